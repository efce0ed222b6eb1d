/*
 * Builds a panel that, for one chosen slot and port, fetches a fixed set of counters over SNMP and
 * shows them in two read-only tables, each with current 15-minute, current day and previous day
 * columns, plus valid and invalid interval fields. The refresh button, either combo box and
 * customInit all run the same steps: disable the button and show a busy cursor, blank every field,
 * build the OID list for the selected port, then start the query. QueryAdapter receives the
 * answers, writes them by position into the tables, and restores the cursor and button. The
 * constructor creates the query objects, so customInit must come after construction and after
 * setParameterObject or setProperties.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

public class PortDSLCurrentPM2_Screen extends JPanel implements CustomInterface, ParameterChangeListener,
        PropertyChangeListener {
    private boolean isDebug = false;
    /**
     * Makes customInit add the two combo box listeners only on its first call. customInit runs
     * again on each true property change, and without this flag every selection would start one
     * query per registration.
     */
    private boolean registered = false;
    /**
     * True only while customInit moves the slot selection. The slot listener returns early then,
     * so only the port selection that follows starts a query.
     */
    private boolean selectingSlot = false;
    /**
     * Replaced by setParameterObject and set to null by destroy; setProperties and destroy both
     * check for null.
     */
    private ParameterObject po = new ParameterObject();
    private SNMPUtil miniDslamUtil = null;
    private AskeyDataQuery query = null;

    private Applet applet = null;

    private static final int ATUC = 1;
    private static final int ATUR = 2;

    /**
     * One-based slot and port numbers chosen in customInit; the matching combo index is one less.
     */
    int cardIndex;
    int portIndex;

    //combine two query oid list
    private String[] atucOidList =
        new String[] {".1.3.6.1.2.1.10.94.1.1.6.1.7", ".1.3.6.1.2.1.10.94.1.1.6.1.8", ".1.3.6.1.2.1.10.94.1.1.6.1.9",
            ".1.3.6.1.2.1.10.94.1.1.6.1.11", ".1.3.6.1.2.1.10.94.1.1.6.1.14", ".1.3.6.1.2.1.10.94.3.1.18.1.7",
            ".1.3.6.1.2.1.10.94.3.1.18.1.8", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.2", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.1",
            ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.3", ".1.3.6.1.2.1.10.94.1.1.6.1.15", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.4",
            ".1.3.6.1.2.1.10.94.1.1.10.1.8", ".1.3.6.1.2.1.10.94.1.1.10.1.9", ".1.3.6.1.2.1.10.94.1.1.10.1.10",
            ".1.3.6.1.2.1.10.94.1.1.10.1.11", ".1.3.6.1.2.1.10.94.1.1.6.1.16", ".1.3.6.1.2.1.10.94.1.1.6.1.18",
            ".1.3.6.1.2.1.10.94.1.1.6.1.21", ".1.3.6.1.2.1.10.94.3.1.18.1.11", ".1.3.6.1.2.1.10.94.3.1.18.1.12",
            ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.6", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.5", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.7",
            ".1.3.6.1.2.1.10.94.1.1.6.1.22", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.8", ".1.3.6.1.2.1.10.94.1.1.10.1.13",
            ".1.3.6.1.2.1.10.94.1.1.10.1.14", ".1.3.6.1.2.1.10.94.1.1.10.1.15", ".1.3.6.1.2.1.10.94.1.1.10.1.16",
            ".1.3.6.1.2.1.10.94.1.1.6.1.25", ".1.3.6.1.2.1.10.94.1.1.6.1.28", ".1.3.6.1.2.1.10.94.3.1.18.1.15",
            ".1.3.6.1.2.1.10.94.3.1.18.1.16", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.10", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.9",
            ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.11", ".1.3.6.1.2.1.10.94.1.1.6.1.29", ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.12",
            ".1.3.6.1.2.1.10.94.1.1.10.1.18", ".1.3.6.1.2.1.10.94.1.1.10.1.19", ".1.3.6.1.2.1.10.94.1.1.10.1.20",
            ".1.3.6.1.2.1.10.94.1.1.10.1.21", ".1.3.6.1.2.1.10.94.1.1.7.1.5", ".1.3.6.1.2.1.10.94.1.1.7.1.6",
            ".1.3.6.1.2.1.10.94.1.1.7.1.7", ".1.3.6.1.2.1.10.94.1.1.7.1.9", ".1.3.6.1.2.1.10.94.1.1.7.1.11",
            ".1.3.6.1.2.1.10.94.3.1.20.1.3", ".1.3.6.1.2.1.10.94.3.1.20.1.4", ".1.3.6.1.4.1.3646.1300.101.2.1.11.1.1",
            ".1.3.6.1.2.1.10.94.1.1.11.1.8", ".1.3.6.1.2.1.10.94.1.1.11.1.9", ".1.3.6.1.2.1.10.94.1.1.11.1.10",
            ".1.3.6.1.2.1.10.94.1.1.11.1.11", ".1.3.6.1.2.1.10.94.1.1.7.1.12", ".1.3.6.1.2.1.10.94.1.1.7.1.14",
            ".1.3.6.1.2.1.10.94.1.1.7.1.16", ".1.3.6.1.2.1.10.94.3.1.20.1.5", ".1.3.6.1.2.1.10.94.3.1.20.1.6",
            ".1.3.6.1.4.1.3646.1300.101.2.1.11.1.2", ".1.3.6.1.2.1.10.94.1.1.11.1.13", ".1.3.6.1.2.1.10.94.1.1.11.1.14",
            ".1.3.6.1.2.1.10.94.1.1.11.1.15", ".1.3.6.1.2.1.10.94.1.1.11.1.16", ".1.3.6.1.2.1.10.94.1.1.7.1.19",
            ".1.3.6.1.2.1.10.94.1.1.7.1.21", ".1.3.6.1.2.1.10.94.3.1.20.1.7", ".1.3.6.1.2.1.10.94.3.1.20.1.8",
            ".1.3.6.1.4.1.3646.1300.101.2.1.11.1.3", ".1.3.6.1.2.1.10.94.1.1.11.1.18", ".1.3.6.1.2.1.10.94.1.1.11.1.19",
            ".1.3.6.1.2.1.10.94.1.1.11.1.20", ".1.3.6.1.2.1.10.94.1.1.11.1.21"
        };

    JPanel jPanel1 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox portCbx = new JComboBox();
    JButton refreshBtn = new JButton();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(165, 163, 151));
    Border border2 =
        new TitledBorder(border1, "ATUC",
            TitledBorder.DEFAULT_JUSTIFICATION,
            TitledBorder.DEFAULT_POSITION,
            new java.awt.Font("SansSerif", Font.PLAIN, 12));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(165, 163, 151));
    Border border4 =
        new TitledBorder(border3, "ATUR",
            TitledBorder.DEFAULT_JUSTIFICATION,
            TitledBorder.DEFAULT_POSITION,
            new java.awt.Font("SansSerif", Font.PLAIN, 12));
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
     * Three column titles, so both table models get three columns, and the result handler writes
     * columns 0, 1 and 2 in this order.
     */
    String[] columnName = { "Current 15 Min", "Current 1 Day", "Previous 1 Day" };

    /**
     * These header models must be initialized before the table models below, because those take
     * their row counts from them: 14 rows for ATUC and 10 for ATUR. Field initializers run top to
     * bottom, so moving these after atucdm would dereference null.
     */
    ListModel atuclm = new AtucRowHeaderModel(this);
    ListModel aturlm = new AturRowHeaderModel(this);

    /**
     * One row per header label and one column per title. All cells start as null until clearScreen
     * sets them to empty strings or the handler fills them.
     */
    DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm
            .getSize());
    DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm
            .getSize());

    /**
     * Tables and scroll panes are created in screenInit, which jbInit calls before any layout code
     * touches them.
     */
    JScrollPane jScrollPane1 = null;
    JScrollPane jScrollPane2 = null;
    JTable atucTable = null;
    JTable aturTable = null;
    JSplitPane jSplitPane1 = new JSplitPane();
    JLabel jLabel4 = new JLabel();
    JComboBox slotCbx = new JComboBox();

    //Construct the panel

    public PortDSLCurrentPM2_Screen() {
        // Setup errors are printed and not rethrown, so the caller still receives a panel even if
        // building it stopped partway.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PortDSLCurrentPM2_Screen(Applet p) {
        // applet must be set before jbInit, because ParameterInit hands it to SNMPUtil and
        // AskeyDataQuery.
        applet = p;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization

    private void jbInit() throws Exception {

        // Must run first: it creates both tables and scroll panes that the layout code and the
        // renderer loops below use, and these would otherwise still be null.
        screenInit();

        this.setLayout(borderLayout1);
        // This 800 by 460 preferred size is what frame.pack in main sizes the window to.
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
        // Fixed 150 by 24 sizes keep the interval fields from shrinking to the width of their
        // short numbers, since the grid cells use NONE fill and preferred sizes.
        atucValidTF.setMinimumSize(new Dimension(150, 24));
        atucValidTF.setPreferredSize(new Dimension(150, 24));
        atucInvalidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        atucInvalidTF.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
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
        this.add(jPanel3, java.awt.BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel5.add(jPanel8, java.awt.BorderLayout.NORTH);
        // Two-by-two grid with labels in column 0 and fields in column 1. The weightx of 1.0 on
        // the first field gives column 1 all spare width, and the WEST anchors keep everything
        // left-aligned.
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

        // ATUC goes in the top half of the split and ATUR in the bottom half.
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
        jPanel5.add(jPanel9, java.awt.BorderLayout.CENTER);
        jPanel9.add(jScrollPane2);
        jPanel4.add(jPanel7, java.awt.BorderLayout.CENTER);
        jPanel7.add(jScrollPane1);
        jPanel4.add(jPanel6, java.awt.BorderLayout.NORTH);
        jSplitPane1.add(jPanel4, JSplitPane.TOP);
        // The divider starts 430 pixels down, giving ATUC's 14 rows more room than ATUR's 10.
        jSplitPane1.setDividerLocation(430);
        this.add(jSplitPane1, java.awt.BorderLayout.CENTER);
        this.add(jPanel1, java.awt.BorderLayout.NORTH);
        // Absolute positions in the north strip: slot label and combo on the left, port label and
        // combo to their right.
        jPanel1.add(portCbx, new XYConstraints(201, 3, 95, -1));
        jPanel1.add(jLabel1, new XYConstraints(166, 6, -1, -1));
        jPanel1.add(slotCbx, new XYConstraints(47, 2, 96, -1));
        jPanel1.add(jLabel4, new XYConstraints(8, 5, -1, -1));

        // Each column gets its own MultiColorTableCellRenderer. This relies on the three columns
        // that the table models already created in screenInit.
        for (int i = 0; i < atucTable.getColumnCount(); i++)
            atucTable.getColumnModel().getColumn(i).setCellRenderer(
                    new MultiColorTableCellRenderer());
        for (int i = 0; i < aturTable.getColumnCount(); i++)
            aturTable.getColumnModel().getColumn(i).setCellRenderer(
                    new MultiColorTableCellRenderer());
        // Runs last: it creates the query objects and fills the combos. No combo listener exists
        // yet, so filling them starts no query.
        ParameterInit();

    }

    /**
     * Each table gets a JList row header over the same model that sized it. Giving the list the
     * table's 22-pixel row height keeps label i level with row i. The tables are disabled, so
     * their cells can't be edited or selected.
     */
    private void screenInit() {

        atucTable = new JTable(atucdm);
        aturTable = new JTable(aturdm);
        atucTable.setRowHeight(22);
        aturTable.setRowHeight(22);
        atucTable.setEnabled(false);
        aturTable.setEnabled(false);

        JList rowHeader = new JList(atuclm);
        rowHeader.setFixedCellHeight(atucTable.getRowHeight());
        rowHeader.setCellRenderer(new RowHeaderRenderer(this, atucTable));
        rowHeader.setBackground(new Color(205, 205, 205));

        JList rowHeader2 = new JList(aturlm);
        rowHeader2.setFixedCellHeight(aturTable.getRowHeight());
        rowHeader2.setCellRenderer(new RowHeaderRenderer(this, aturTable));
        rowHeader2.setBackground(new Color(205, 205, 205));

        jScrollPane1 = new JScrollPane(atucTable);
        jScrollPane1.setWheelScrollingEnabled(true);
        jScrollPane1.setRowHeaderView(rowHeader);

        jScrollPane2 = new JScrollPane(aturTable);
        jScrollPane2.setWheelScrollingEnabled(true);
        jScrollPane2.setRowHeaderView(rowHeader2);
    }

    private void ParameterInit() {

        miniDslamUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        // Query answers and failures come back through QueryAdapter.setQueryResultSet.
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);

        // Items are numbered from 1: ports 1 to 48 and slots 1 to 14. Combo index k therefore
        // holds number k+1, which customInit relies on when it selects cardIndex - 1 and portIndex
        // - 1.
        for (int i = 0; i < 48; i++) {
            Port port = new Port(i + 1);
            portCbx.addItem(port);
        }
        for (int i = 0; i < 14; i++) {
            Card card = new Card(i + 1);
            slotCbx.addItem(card);
        }

    }

    /**
     * Blanks all four interval fields and every table cell. The result handler skips answers of an
     * unexpected type, so without this those cells would keep the previous port's numbers.
     */
    private void clearScreen() {
        atucValidTF.setText("");
        atucInvalidTF.setText("");
        aturValidTF.setText("");
        aturInvalidTF.setText("");
        // The loops use the models' actual counts (3 columns, 14 and 10 rows), so they follow any
        // change to the header lists.
        for (int j = 0; j < atucTable.getColumnCount(); j++)
            for (int i = 0; i < atucTable.getRowCount(); i++)
                atucTable.setValueAt("", i, j);
        atucTable.revalidate();
        for (int j = 0; j < aturTable.getColumnCount(); j++)
            for (int i = 0; i < aturTable.getRowCount(); i++)
                aturTable.setValueAt("", i, j);
        aturTable.revalidate();
    }

    private void setQueryOIDs() {
        // Drops the previous request, so the list holds only this port's OIDs.
        query.resetOIDs();

        Card selectedCard = (Card) slotCbx.getSelectedItem();
        Port selectedPort = (Port) portCbx.getSelectedItem();
        // The first argument is always "1"; the other two come from the selected slot and port
        // items. Both combos must have a selection when this runs.
        String ssp = IfIndex.SSPtoIfIndex("1", "" + selectedCard.getIndex(),
                "" + selectedPort.getIndex());

        // Every entry of atucOidList gets the same suffix, "." plus ssp. The 74 entries cover both
        // tables: the handler reads the first 43 for ATUC and the last 31 for ATUR, so this list
        // and the handler's loop counts must change together.
        Vector oidlist = new Vector();

        for (int i = 0; i < atucOidList.length; i++) {
            oidlist.add(atucOidList[i] + "." + ssp);
        }
        query.addOIDList(oidlist, 1);
    }

    /**
     * Standalone harness. setDebug works here because the constructor has already created query,
     * and SNMPUtil.initForTest receives the panel before it is shown.
     */
    public static void main(String[] args) {
        PortDSLCurrentPM2_Screen no = new PortDSLCurrentPM2_Screen();
        no.setDebug(true);
        SNMPUtil.initForTest(no);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(no, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Same four steps as the combo listeners. The button stays disabled until setQueryResultSet
     * re-enables it, which also stops Enter from starting a second query meanwhile.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        clearScreen();
        setQueryOIDs();
        query.queryValues();
    }

    /**
     * Passes the given properties to the parameter object
     */
    public void setProperties(Properties props) {
        // After destroy, po is null and new properties are dropped.
        if (po != null) {
            po.setParameters(props);
        }
    }

    /**
     * Needs query and miniDslamUtil from the constructor. A missing cardIndex or portIndex
     * defaults to 3, so with no parameters slot 3 and port 3 are shown. A non-numeric value throws
     * NumberFormatException.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        query.setParameterObject(po);
        // Stays disabled until the query started by the port selection below has answered.
        refreshBtn.setEnabled(false);
        Object cardParam = po.getParameter("cardIndex");
        Object portParam = po.getParameter("portIndex");
        String indexString = cardParam == null ? null : cardParam.toString();
        String portString = portParam == null ? null : portParam.toString();
        if (indexString == null) {
            cardIndex = 3;
        }
        else {
            cardIndex = Integer.parseInt(indexString);
            // 0 is mapped to 1 because index 0 - 1 = -1 would clear the combo instead of choosing
            // an item. Values above 14 slots or 48 ports make setSelectedIndex throw
            // IllegalArgumentException.
            if (cardIndex == 0) {
                cardIndex = 1;
            }
        }
        if (portString == null) {
            portIndex = 3;
        }
        else {
            portIndex = Integer.parseInt(portString);
            if (portIndex == 0) {
                portIndex = 1;
            }
        }
        // The slot is selected with its listener suppressed, so this selection starts no query
        // by itself.
        selectingSlot = true;
        try {
            slotCbx.setSelectedIndex(cardIndex - 1);
        }
        finally {
            selectingSlot = false;
        }
        // Later calls reuse the listeners added here; adding them again would start two queries
        // per selection.
        if (!registered) {
        registered = true;
        slotCbx.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Ignores only the selection customInit makes itself; a user's slot choice still
                // queries.
                if (selectingSlot) {
                    return;
                }
                PortDSLCurrentPM2_Screen.this.setBusyCursor();
                PortDSLCurrentPM2_Screen.this.clearScreen();
                PortDSLCurrentPM2_Screen.this.setQueryOIDs();
                PortDSLCurrentPM2_Screen.this.query.queryValues();
            }
        });
        portCbx.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                PortDSLCurrentPM2_Screen.this.setBusyCursor();
                PortDSLCurrentPM2_Screen.this.clearScreen();
                PortDSLCurrentPM2_Screen.this.setQueryOIDs();
                PortDSLCurrentPM2_Screen.this.query.queryValues();
            }
        });
        }

        // Runs after the listeners exist, so this selection fires the port listener, which clears
        // the screen and starts the query for the chosen slot and port. JComboBox fires its action
        // event even when the index is unchanged.
        portCbx.setSelectedIndex(portIndex - 1);
    }

    public void destroy() {

        // Detaches this screen from the parameter object and drops it, so setProperties ignores
        // anything sent afterwards.
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }

        if (query != null) {

        }

        if (miniDslamUtil != null) {

        }
    }

    //implementation for PropertyChangeListener
    public void propertyChange(PropertyChangeEvent e) {
        // Expects a Boolean new value. True reruns customInit, which reselects the slot and port
        // and queries again; false only disables refresh.
        if (((Boolean) e.getNewValue()).booleanValue()) {
            customInit(null);

        }
        else {
            refreshBtn.setEnabled(false);
        }
    }

    //implementation for ParameterChangeListener
    public void parameterChanged(ParameterObject aObject) {
    }

    /**
     * Called from setParameterObject, so each new parameter object gets this screen as its
     * listener.
     */
    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    public void setDebug(boolean b) {
        // query is created during construction, so this works only on a constructed screen.
        query.setDebug(b);
        isDebug = b;
    }

    /**
     * Used at the start of every query path shown here. setNormalCursor undoes it on both outcomes
     * of setQueryResultSet.
     */
    private void setBusyCursor() {
        this.refreshBtn.setEnabled(false);
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        this.refreshBtn.setEnabled(true);
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setParameterObject(ParameterObject parameterObject) {
        po = parameterObject;
        initializeParameters();
    }

    /**
     * Receives the query's answer array and writes it into the outer screen's fields and tables.
     */
    class QueryAdapter extends AskeyQueryAdapter {

        PortDSLCurrentPM2_Screen adaptee = null;

        public QueryAdapter(PortDSLCurrentPM2_Screen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * Treats elementValue as one answer per OID in atucOidList order; type is not read.
         * Positions 0 and 1 are the ATUC valid and invalid intervals, 2-15 the 15-minute column,
         * 16-29 the one-day column, and 30-42 previous-day rows 1-13. Then 43 and 44 are the ATUR
         * intervals, and 45-54, 55-64 and 65-73 fill its three columns.
         */
        public void setQueryResultSet(SnmpVar[] elementValue, int type) {
            if (elementValue != null) {
                // varbindIndex walks the array once across both tables, and each loop bound is
                // taken from its current position. i is the table row and also advances for
                // skipped answers, so later values stay in their own rows.
                int i = 0, j = 0, varbindIndex = 0;
                int value = 0;

                //atuc
                value = ((SnmpInt) elementValue[varbindIndex++]).intValue();
                atucValidTF.setText(String.valueOf(value));

                value = ((SnmpInt) elementValue[varbindIndex++]).intValue();
                atucInvalidTF.setText(String.valueOf(value));
                //15 min
                i = 0;
                for (int len = varbindIndex + 14; varbindIndex < len; varbindIndex++) {
                    // Unsigned counters are narrowed to int. Values above 2147483647 wrap
                    // negative, for example 3000000000 shows as -1294967296. An answer of neither
                    // type leaves its cell blank.
                    if (elementValue[varbindIndex] instanceof SnmpInt) {
                        value = ((SnmpInt) elementValue[varbindIndex]).intValue();
                    }
                    else if (elementValue[varbindIndex] instanceof SnmpUnsignedInt) {
                        value = (int) ((SnmpUnsignedInt) elementValue[varbindIndex]).longValue();
                    }
                    else {
                        i++;
                        continue;
                    }
                    atucTable.setValueAt(String.valueOf(value), i++, 0);
                }
                //1 day
                i = 0;
                for (int len = varbindIndex + 14; varbindIndex < len; varbindIndex++) {
                    if (elementValue[varbindIndex] instanceof SnmpInt) {
                        value = ((SnmpInt) elementValue[varbindIndex]).intValue();
                    }
                    else if (elementValue[varbindIndex] instanceof SnmpUnsignedInt) {
                        value = (int) ((SnmpUnsignedInt) elementValue[varbindIndex]).longValue();
                    }
                    else {
                        i++;
                        continue;
                    }
                    atucTable.setValueAt(String.valueOf(value), i++, 1);
                }
                //Prev 1 day
                i = 0;
                // Row 0 of the previous-day column has no answer in the list. It shows N/A, and
                // the 13 answers fill rows 1 to 13.
                atucTable.setValueAt("N/A", i++, 2);
                for (int len = varbindIndex + 13; varbindIndex < len; varbindIndex++) {
                    if (elementValue[varbindIndex] instanceof SnmpInt) {
                        value = ((SnmpInt) elementValue[varbindIndex]).intValue();
                    }
                    else if (elementValue[varbindIndex] instanceof SnmpUnsignedInt) {
                        value = (int) ((SnmpUnsignedInt) elementValue[varbindIndex]).longValue();
                    }
                    else {
                        i++;
                        continue;
                    }
                    atucTable.setValueAt(String.valueOf(value), i++, 2);
                }
                atucTable.revalidate();

                // The ATUR block starts at position 43, right after ATUC's 2 + 14 + 14 + 13
                // answers.
                value = ((SnmpInt) elementValue[varbindIndex++]).intValue();
                aturValidTF.setText(String.valueOf(value));

                value = ((SnmpInt) elementValue[varbindIndex++]).intValue();
                aturInvalidTF.setText(String.valueOf(value));
                //15 min
                i = 0;
                // Same three-column pattern over ATUR's 10 rows: 10 answers, 10 answers, then N/A
                // plus 9.
                for (int len = varbindIndex + 10; varbindIndex < len; varbindIndex++) {
                    if (elementValue[varbindIndex] instanceof SnmpInt) {
                        value = ((SnmpInt) elementValue[varbindIndex]).intValue();
                    }
                    else if (elementValue[varbindIndex] instanceof SnmpUnsignedInt) {
                        value = (int) ((SnmpUnsignedInt) elementValue[varbindIndex]).longValue();
                    }
                    else {
                        i++;
                        continue;
                    }
                    aturTable.setValueAt(String.valueOf(value), i++, 0);
                }
                //1 day
                i = 0;
                for (int len = varbindIndex + 10; varbindIndex < len; varbindIndex++) {
                    if (elementValue[varbindIndex] instanceof SnmpInt) {
                        value = ((SnmpInt) elementValue[varbindIndex]).intValue();
                    }
                    else if (elementValue[varbindIndex] instanceof SnmpUnsignedInt) {
                        value = (int) ((SnmpUnsignedInt) elementValue[varbindIndex]).longValue();
                    }
                    else {
                        i++;
                        continue;
                    }
                    aturTable.setValueAt(String.valueOf(value), i++, 1);
                }
                //Prev 1 day
                i = 0;
                aturTable.setValueAt("N/A", i++, 2);
                for (int len = varbindIndex + 9; varbindIndex < len; varbindIndex++) {
                    if (elementValue[varbindIndex] instanceof SnmpInt) {
                        value = ((SnmpInt) elementValue[varbindIndex]).intValue();
                    }
                    else if (elementValue[varbindIndex] instanceof SnmpUnsignedInt) {
                        value = (int) ((SnmpUnsignedInt) elementValue[varbindIndex]).longValue();
                    }
                    else {
                        i++;
                        continue;
                    }
                    aturTable.setValueAt(String.valueOf(value), i++, 2);
                }
                aturTable.revalidate();
                setNormalCursor();
            }
            else {
                // A null array means the query failed. The cursor is restored, a dialog reports
                // the error, and breakQuery is called.
                setNormalCursor();
                // Error code 22 gets a fixed timeout message; any other code shows the query's own
                // error string.
                if (query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(PortDSLCurrentPM2_Screen.this.jPanel1),
                            "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getWindow(PortDSLCurrentPM2_Screen.this.jPanel1), 
                            query.getErrorString());
                }
                query.breakQuery();
            }
            // Reached on both paths, so the button is usable again after every answer or failure.
            refreshBtn.setEnabled(true);
        }
    }

    void aturValidTF_actionPerformed(ActionEvent e) {

    }

    /**
     * Enter on the focused button acts as a click, but only while it is enabled. Each query path
     * disables the button until its answer, so Enter can't overlap queries.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * One label renders every row header. Its colors, font and border are copied once from the
     * given table's header, and each call only swaps the text, using an empty string for null.
     */
    static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
        private final PortDSLCurrentPM2_Screen screen;

        RowHeaderRenderer(PortDSLCurrentPM2_Screen screen, JTable table) {
            this.screen = screen;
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
            setText((value == null) ? "" : value.toString());
            return this;
        }
    }
}
