/*
 * Shows the current and previous-day DSL counters for one slot and port. Each side gets its own
 * area: an ATUC table of fourteen rows and an ATUR table of ten, each with three period columns
 * and two interval fields. Choosing a slot or port, pressing Refresh, or pressing Enter on it
 * clears both areas and rebuilds the OID list with the port's interface index appended. It then
 * starts a query whose results arrive in QueryAdapter, which spreads the flat result array by
 * fixed offsets into fields and cells and re-enables Refresh. The query and SNMP helper exist only
 * after construction, and slot and port changes start queries only once customInit has attached
 * their listeners.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * Acts as its own parameter sink. setProperties feeds the shared ParameterObject, customInit reads
 * cardIndex and portIndex from it, and propertyChange reruns customInit when the new value is
 * true.
 */
public class PortDSLCurrentPM2_Screen extends JPanel implements CustomInterface, ParameterChangeListener, PropertyChangeListener {

    private boolean isDebug = false;
    private boolean registered = false;

    /**
     * Starts as an empty object, so setProperties and customInit work before setParameterObject
     * replaces it. destroy sets it to null, so customInit must not run after destroy, because it
     * reads from this object.
     */
    private ParameterObject po = new ParameterObject();

    private SNMPUtil miniDslamUtil = null;
    private AskeyDataQuery query = null;
    private Applet applet = null;
    private static final int ATUC = 1;
    private static final int ATUR = 2;

    /**
     * One-based slot and port numbers chosen in customInit. They match the numbers of the Card and
     * Port items, whose combo index is one less.
     */
    int cardIndex;
    int portIndex;

    // ATUC valid/invalid intervals and table columns, then the same for ATUR;
    // QueryAdapter reads the results back in exactly this order
    private String atucOidList[] = {
            ".1.3.6.1.2.1.10.94.1.1.6.1.7",
            ".1.3.6.1.2.1.10.94.1.1.6.1.8",
            ".1.3.6.1.2.1.10.94.1.1.6.1.9",
            ".1.3.6.1.2.1.10.94.1.1.6.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.14",
            ".1.3.6.1.2.1.10.94.3.1.18.1.7",
            ".1.3.6.1.2.1.10.94.3.1.18.1.8",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.2",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.1",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.3",
            ".1.3.6.1.2.1.10.94.1.1.6.1.15",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.4",
            ".1.3.6.1.2.1.10.94.1.1.10.1.8",
            ".1.3.6.1.2.1.10.94.1.1.10.1.9",
            ".1.3.6.1.2.1.10.94.1.1.10.1.10",
            ".1.3.6.1.2.1.10.94.1.1.10.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.16",
            ".1.3.6.1.2.1.10.94.1.1.6.1.18",
            ".1.3.6.1.2.1.10.94.1.1.6.1.21",
            ".1.3.6.1.2.1.10.94.3.1.18.1.11",
            ".1.3.6.1.2.1.10.94.3.1.18.1.12",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.6",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.5",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.7",
            ".1.3.6.1.2.1.10.94.1.1.6.1.22",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.8",

            ".1.3.6.1.2.1.10.94.1.1.10.1.13",
            ".1.3.6.1.2.1.10.94.1.1.10.1.14",
            ".1.3.6.1.2.1.10.94.1.1.10.1.15",
            ".1.3.6.1.2.1.10.94.1.1.10.1.16",
            ".1.3.6.1.2.1.10.94.1.1.6.1.25",
            ".1.3.6.1.2.1.10.94.1.1.6.1.28",
            ".1.3.6.1.2.1.10.94.3.1.18.1.15",
            ".1.3.6.1.2.1.10.94.3.1.18.1.16",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.10",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.9",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.29",
            ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.12",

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
            ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.1",
            ".1.3.6.1.2.1.10.94.1.1.11.1.8",
            ".1.3.6.1.2.1.10.94.1.1.11.1.9",
            ".1.3.6.1.2.1.10.94.1.1.11.1.10",
            ".1.3.6.1.2.1.10.94.1.1.11.1.11",
            ".1.3.6.1.2.1.10.94.1.1.7.1.12",
            ".1.3.6.1.2.1.10.94.1.1.7.1.14",
            ".1.3.6.1.2.1.10.94.1.1.7.1.16",
            ".1.3.6.1.2.1.10.94.3.1.20.1.5",
            ".1.3.6.1.2.1.10.94.3.1.20.1.6",
            ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.2",

            ".1.3.6.1.2.1.10.94.1.1.11.1.13",
            ".1.3.6.1.2.1.10.94.1.1.11.1.14",
            ".1.3.6.1.2.1.10.94.1.1.11.1.15",
            ".1.3.6.1.2.1.10.94.1.1.11.1.16",
            ".1.3.6.1.2.1.10.94.1.1.7.1.19",
            ".1.3.6.1.2.1.10.94.1.1.7.1.21",
            ".1.3.6.1.2.1.10.94.3.1.20.1.7",
            ".1.3.6.1.2.1.10.94.3.1.20.1.8",
            ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.3",

            ".1.3.6.1.2.1.10.94.1.1.11.1.18",
            ".1.3.6.1.2.1.10.94.1.1.11.1.19",
            ".1.3.6.1.2.1.10.94.1.1.11.1.20",
            ".1.3.6.1.2.1.10.94.1.1.11.1.21",

    };


    //===================build GUI===================//
    JPanel jPanel1 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();

    JComboBox portCbx = new JComboBox();
    JComboBox slotCbx = new JComboBox();

    JButton refreshBtn = new JButton();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border2 = new TitledBorder(border1, "ATUC", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("SansSerif", 0, 12));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border4 = new TitledBorder(border3, "ATUR", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("SansSerif", 0, 12));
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
     * Headers of the three value columns. The previous-day column has no elapsed-time reading, so
     * QueryAdapter writes N/A in its first row.
     */
    String[] columnName = {"Current 15 Min", "Current 1 Day", "Previous 1 Day"};

    /**
     * Row labels for each table. The same models feed the JList row headers, and their getSize
     * gives the row counts of the table models below: 14 for ATUC and 10 for ATUR.
     */
    ListModel atuclm = new AtucHeaderListModel(this);
    ListModel aturlm = new AturHeaderListModel(this);

    /**
     * Three columns by as many rows as there are labels. atuclm and aturlm are declared above, so
     * field initializers in textual order have them ready when getSize is called here.
     */
    DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm.getSize());
    DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm.getSize());

    /**
     * Null until screenInit builds them, so jbInit must call screenInit before these are added to
     * panels.
     */
    JScrollPane jScrollPane1 = null;
    JScrollPane jScrollPane2 = null;

    JTable atucTable = null;
    JTable aturTable = null;

    JSplitPane jSplitPane1 = new JSplitPane();
    JLabel jLabel4 = new JLabel();

    /**
     * Without an applet, null reaches SNMPUtil and AskeyDataQuery. Any exception from jbInit is
     * printed and swallowed, leaving the panel partly built.
     */
    public PortDSLCurrentPM2_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit, because ParameterInit hands this field to the SNMP helper
     * and the query.
     */
    public PortDSLCurrentPM2_Screen(Applet applet) {
        this.applet = applet;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. screenInit must come first, because it creates the tables and scroll
     * panes that the layout code and renderer loops use. ParameterInit comes last, creating the
     * query and filling the slot and port lists.
     */
    private void jbInit() throws Exception {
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
        aturValidTF.addActionListener(new ActionListener() {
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
        jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(atucValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                        new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(atucInvalidTF, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                          GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                          new Insets(10, 1, 10, 1), 0, 0));
        jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
        jPanel8.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(aturValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                        new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(aturInvalidTF, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                          GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                          new Insets(10, 1, 10, 1), 0, 0));
        jPanel5.add(jPanel9, BorderLayout.CENTER);
        jPanel9.add(jScrollPane2);

        jPanel4.add(jPanel7, BorderLayout.CENTER);
        jPanel7.add(jScrollPane1);

        jPanel4.add(jPanel6, BorderLayout.NORTH);
        jSplitPane1.add(jPanel4, JSplitPane.TOP);
        // Sets the divider 430 pixels from the top, so the fourteen-row ATUC area gets most of the
        // split pane's height.
        jSplitPane1.setDividerLocation(430);
        this.add(jSplitPane1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(portCbx, new XYConstraints(201, 3, 95, -1));
        jPanel1.add(jLabel1, new XYConstraints(166, 6, -1, -1));
        jPanel1.add(slotCbx, new XYConstraints(47, 2, 96, -1));
        jPanel1.add(jLabel4, new XYConstraints(8, 5, -1, -1));
        //================ table cell renderers ===================//
        for (int i = 0; i < atucTable.getColumnCount(); i++) {
            // Runs only after screenInit has built atucTable. Each of the three columns receives
            // its own renderer instance.
            atucTable.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
        }

        for (int i = 0; i < aturTable.getColumnCount(); i++) {
            aturTable.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
        }
        // Creates the query and SNMP helper. Until this runs, setDebug, customInit and every
        // refresh path would dereference null.
        ParameterInit();
    }

    /**
     * Builds both tables and their scroll panes from the models prepared as fields. Rows are 22
     * pixels high, and the tables are disabled so they display values without editing or
     * selection.
     */
    private void screenInit() {
        atucTable = new JTable(atucdm);
        aturTable = new JTable(aturdm);
        atucTable.setRowHeight(22);
        aturTable.setRowHeight(22);
        atucTable.setEnabled(false);
        aturTable.setEnabled(false);

        JList rowHeader1 = new JList(atuclm);
        // Fixing the label height to the table's row height keeps each label level with its row.
        // This must follow setRowHeight so it reads 22.
        rowHeader1.setFixedCellHeight(atucTable.getRowHeight());
        rowHeader1.setCellRenderer(new RowHeaderRenderer(this, atucTable));
        rowHeader1.setBackground(new Color(205, 205, 205));

        JList rowHeader2 = new JList(aturlm);
        rowHeader2.setFixedCellHeight(aturTable.getRowHeight());
        rowHeader2.setCellRenderer(new RowHeaderRenderer(this, aturTable));
        rowHeader2.setBackground(new Color(205, 205, 205));

        // The JList becomes the scroll pane's row header, so labels scroll vertically with the
        // table rows but stay in place horizontally.
        jScrollPane1 = new JScrollPane(atucTable);
        jScrollPane1.setWheelScrollingEnabled(true);
        jScrollPane1.setRowHeaderView(rowHeader1);

        jScrollPane2 = new JScrollPane(aturTable);
        jScrollPane2.setWheelScrollingEnabled(true);
        jScrollPane2.setRowHeaderView(rowHeader2);

    }


    /**
     * Builds the SNMP helper and query from the applet field, which is null after the no-argument
     * constructor. It then registers QueryAdapter to receive the query's results.
     */
    private void ParameterInit() {
        miniDslamUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);

        // Ports are numbered 1 to 48 and slots 1 to 4, so a combo index is always the number minus
        // one, and customInit relies on this. Example: port 5 sits at index 4.
        for (int i = 0; i < 48; i++)
            portCbx.addItem(new Port((i + 1)));

        for (int i = 0; i < 4; i++)
            slotCbx.addItem(new Card((i + 1)));
    }


    // ===================
    // Query
    // -------------------

    class QueryAdapter extends AskeyQueryAdapter {
        PortDSLCurrentPM2_Screen adaptee = null;
        public QueryAdapter(PortDSLCurrentPM2_Screen adaptee) {
            this.adaptee = adaptee;
        }
        /**
         * Maps the flat result array onto the screen by fixed offsets that follow atucOidList.
         * Indices 0 and 1 are the ATUC intervals. Indices 2 to 15, 16 to 29 and 30 to 42 fill ATUC
         * columns 0, 1 and 2. Indices 43 and 44 are the ATUR intervals. Indices 45 to 54, 55 to 64
         * and 65 to 73 fill ATUR columns 0, 1 and 2. A null array means the query failed. Adding
         * or removing an OID shifts every later offset.
         */
        public void setQueryResultSet(SnmpVar[] snmpVars, int type) {
            if (snmpVars != null) {
                int i = 0;
                int j = 0;
                int n = 0;

                long p = ((SnmpInt)snmpVars[j]).intValue();
                atucValidTF.setText(String.valueOf(p));
                p = ((SnmpInt)snmpVars[++j]).intValue();
                atucInvalidTF.setText(String.valueOf(p));
                //===========================Column0=======================//
                j++;

                // Indexes 2..15 go to rows 0..13 of column 0. Unsigned values are kept as long
                // for display.
                for (int k = j; k < j + 14; k++) {
                    // Example: an unsigned counter of 3000000000 lies above the int range, so it
                    // is read as a long and prints as 3000000000.
                    if (snmpVars[k] instanceof SnmpInt)
                        p = ((SnmpInt)snmpVars[k]).intValue();
                    else if (snmpVars[k] instanceof SnmpUnsignedInt)
                        p = ((SnmpUnsignedInt)snmpVars[k]).longValue();
                    // p may still hold the previous cell's number, so the type is tested again
                    // here. Any other value type prints N/A instead of a stale number.
                    atucTable.setValueAt((snmpVars[k] instanceof SnmpInt || snmpVars[k] instanceof SnmpUnsignedInt) ? String.valueOf(p) : "N/A", i, 0);
                    i++;
                }

                //===========================Column1========================//	
                i = 0;
                // Column 1 continues where column 0 stopped: with j at 2, indices 16 to 29 fill
                // rows 0 to 13.
                for (int k = j + 14; k < j + 28; k++) {
                    if (snmpVars[k] instanceof SnmpInt)
                        p = ((SnmpInt)snmpVars[k]).intValue();
                    else if (snmpVars[k] instanceof SnmpUnsignedInt)
                        p = ((SnmpUnsignedInt)snmpVars[k]).longValue();
                    atucTable.setValueAt((snmpVars[k] instanceof SnmpInt || snmpVars[k] instanceof SnmpUnsignedInt) ? String.valueOf(p) : "N/A", i, 1);
                    i++;
                }
                //===========================Column2========================//
                j = j + 28;
                // Column 2 starts at index 30. Its row 0, Time Elapsed, has no queried value and
                // is set to N/A, so only 13 values fill rows 1 to 13.
                n = 0;
                atucTable.setValueAt("N/A", n, 2);
                n = 1;
                for (int l = j; l < j + 13; l++) {
                    if (snmpVars[l] instanceof SnmpInt)
                        p = ((SnmpInt)snmpVars[l]).intValue();
                    else if (snmpVars[l] instanceof SnmpUnsignedInt)
                        p = ((SnmpUnsignedInt)snmpVars[l]).longValue();
                    atucTable.setValueAt((snmpVars[l] instanceof SnmpInt || snmpVars[l] instanceof SnmpUnsignedInt) ? String.valueOf(p) : "N/A", n, 2);
                    n++;
                }
                // j becomes 43, the first ATUR index, which matches the 43 ATUC entries at the
                // start of atucOidList.
                j += 13;
                atucTable.revalidate();

                //==================ATUR=====================//
                int k = j;
                // The ATUR valid and invalid intervals sit at 43 and 44. k is left at 44, which is
                // why each loop below starts at k + 1.
                p = ((SnmpInt)snmpVars[k]).intValue();
                aturValidTF.setText(String.valueOf(p));
                p = ((SnmpInt)snmpVars[++k]).intValue();
                aturInvalidTF.setText(String.valueOf(p));
                //===========================Column0=======================//	
                i = 0;
                // Indices 45 to 54 fill the ten rows of column 0.
                for (int l = k + 1; l < k + 11; l++) {
                    if (snmpVars[l] instanceof SnmpInt)
                        p = ((SnmpInt)snmpVars[l]).intValue();
                    else if (snmpVars[l] instanceof SnmpUnsignedInt)
                        p = ((SnmpUnsignedInt)snmpVars[l]).longValue();
                    aturTable.setValueAt((snmpVars[l] instanceof SnmpInt || snmpVars[l] instanceof SnmpUnsignedInt) ? String.valueOf(p) : "N/A", i, 0);
                    i++;
                }

                //===========================Column1========================//	
                k += 10;
                i = 0;
                // With k moved to 54, indices 55 to 64 fill column 1.
                for (int l = k + 1; l < k + 11; l++) {
                    if (snmpVars[l] instanceof SnmpInt)
                        p = ((SnmpInt)snmpVars[l]).intValue();
                    else if (snmpVars[l] instanceof SnmpUnsignedInt)
                        p = ((SnmpUnsignedInt)snmpVars[l]).longValue();
                    aturTable.setValueAt((snmpVars[l] instanceof SnmpInt || snmpVars[l] instanceof SnmpUnsignedInt) ? String.valueOf(p) : "N/A", i, 1);
                    i++;
                }
                //===========================Column2========================//
                k += 10;
                n = 0;
                aturTable.setValueAt("N/A", n, 2);
                n = 1;
                // With k at 64, indices 65 to 73 fill rows 1 to 9 of column 2, ending at the 74th
                // and last OID. Row 0 was set to N/A just above.
                for (int l = k + 1; l < k + 10; l++) {
                    if (snmpVars[l] instanceof SnmpInt)
                        p = ((SnmpInt)snmpVars[l]).intValue();
                    else if (snmpVars[l] instanceof SnmpUnsignedInt)
                        p = ((SnmpUnsignedInt)snmpVars[l]).longValue();
                    aturTable.setValueAt((snmpVars[l] instanceof SnmpInt || snmpVars[l] instanceof SnmpUnsignedInt) ? String.valueOf(p) : "N/A", n, 2);
                    n++;
                }

                j += 9;
                aturTable.revalidate();


                // Re-enables Refresh and restores the cursor that setBusyCursor changed.
                setNormalCursor();
            }
            else {

                setNormalCursor();

                // Error code 22 gets a timeout message; other errors show the query's own error
                // string. Both dialogs use the window holding jPanel1 as parent.
                if (query.getErrorCode() == 22)
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                            "QUERY Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                            query.getErrorString());

                // Stops the failed query. The cursor was already restored above, so the screen
                // accepts new selections.
                query.breakQuery();
            }
            refreshBtn.setEnabled(true);

        }
    }

    // ===================
    // Main method
    // -------------------
    public static void main(String[] args) {
        // Standalone test harness with no applet. setDebug works here only because the constructor
        // has already created the query in ParameterInit.
        PortDSLCurrentPM2_Screen ThresholdPerf_Screen = new PortDSLCurrentPM2_Screen();
        ThresholdPerf_Screen.setDebug(true);
        SNMPUtil.initForTest(ThresholdPerf_Screen);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(ThresholdPerf_Screen, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }


    // ===================
    // Method: For Parameter
    // -------------------
    private void clearScreen() {
        // Blanks the interval fields and every cell of both tables, so the previous port's values
        // are not shown while a new query runs or after it fails.
        atucValidTF.setText("");
        atucInvalidTF.setText("");
        aturValidTF.setText("");
        aturInvalidTF.setText("");

        for (int col = 0; col < atucTable.getColumnCount(); col++) {
            for (int row = 0; row < atucTable.getRowCount(); row++) {
                atucTable.setValueAt("", row, col);
            }
        }
        atucTable.revalidate();

        for (int col = 0; col < aturTable.getColumnCount(); col++) {
            for (int row = 0; row < aturTable.getRowCount(); row++) {
                aturTable.setValueAt("", row, col);
            }
        }
        aturTable.revalidate();
    }

    /**
     * Replaces the query's OID list with every entry of atucOidList, each suffixed with the
     * interface index of the selected slot and port. The array order is kept, because
     * QueryAdapter's offsets depend on it.
     */
    private void setQueryOIDs() {
        query.resetOIDs();
        Card card = (Card)slotCbx.getSelectedItem();
        Port port = (Port)portCbx.getSelectedItem();
        // The first argument is fixed at 1, and slot and port come from the selected combo items.
        // Both combos must therefore already be filled by ParameterInit.
        String ifIndex = IfIndex.SSPtoIfIndex("1", "" + card.getIndex(), "" + port.getIndex());
        Vector vector = new Vector();

        for (int i = 0; i < atucOidList.length; i++) {
            vector.add(atucOidList[i] + "." + ifIndex);
        }

        // ATUC and ATUR OIDs go into one list under the ATUC code. This matches QueryAdapter,
        // which splits a single result array by offset.
        query.addOIDList(vector, ATUC);
    }

    /**
     * Uses the same sequence as the slot and port listeners: busy cursor with Refresh disabled,
     * clear, rebuild OIDs for the current selection, then query. The button is re-enabled only in
     * QueryAdapter, once a result or an error arrives.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        clearScreen();
        setQueryOIDs();
        query.queryValues();
    }

    //===================
    //Parameter Change Listener
    //-------------------
    public void setProperties(Properties p) {
        // Copies the properties into the parameter object, and does nothing once destroy has
        // cleared it.
        if (po != null)
            po.setParameters(p);
    }

    /**
     * Hands the parameter object to the SNMP helper and query, then selects the slot and port
     * named by the cardIndex and portIndex parameters; the applet argument is unused. Values must
     * be numeric, or Integer.parseInt throws. They must also lie within 1 to 4 and 1 to 48 (0 is
     * accepted too), or setSelectedIndex rejects the index.
     */
    public void customInit(Applet applet) {

        miniDslamUtil.setParameterObject(po);
        query.setParameterObject(po);

        // Refresh stays disabled until QueryAdapter handles a result.
        refreshBtn.setEnabled(false);

        Object cardParam = po.getParameter("cardIndex");
        Object portParam = po.getParameter("portIndex");
        String cardIndexStr = (cardParam == null) ? null : cardParam.toString();
        String portIndexStr = (portParam == null) ? null : portParam.toString();


        // A missing parameter selects slot 3 and port 3, and a value of 0 is treated as 1.
        // Example: cardIndex "2" gives combo index 1.
        if (cardIndexStr == null)
            cardIndex = 3;
        else {
            cardIndex = Integer.parseInt(cardIndexStr);
            if (cardIndex == 0)
                cardIndex = 1;
        }
        if (portIndexStr == null)
            portIndex = 3;
        else {
            portIndex = Integer.parseInt(portIndexStr);
            if (portIndex == 0)
                portIndex = 1;
        }

        // The slot is selected before its listener exists, so this selection does not start a
        // query by itself.
        slotCbx.setSelectedIndex(cardIndex - 1);
        slotCbx.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setBusyCursor();
                        clearScreen();
                        setQueryOIDs();
                        query.queryValues();
                    }
                });
        portCbx.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setBusyCursor();
                        clearScreen();
                        setQueryOIDs();
                        query.queryValues();
                    }
                });
        // The port listener is already attached, so this selection can fire it and start the first
        // query for the chosen slot and port.
        portCbx.setSelectedIndex(portIndex - 1);
    }

    /**
     * Detaches this panel from the parameter object and drops the object, after which
     * setProperties does nothing.
     */
    public void destroy() {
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
     * The event's new value must be a Boolean. True reruns customInit; false only disables
     * Refresh.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (((Boolean)e.getNewValue()).booleanValue()) {
            customInit(null);
        } else
            refreshBtn.setEnabled(false);
    }

    public void parameterChanged(ParameterObject p) {
    }

    /**
     * Registers this panel for parameter changes. Only setParameterObject calls this, so the
     * default object created with the field gets no listener.
     */
    private void initializeParameters() {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    /**
     * Needs the query created by ParameterInit, so it can only be called after construction.
     */
    public void setDebug(boolean debug) {
        query.setDebug(debug);
        isDebug = debug;
    }

    /**
     * Disabling Refresh here also stops refreshBtn_keyReleased from starting an overlapping query,
     * since that method checks isEnabled.
     */
    private void setBusyCursor() {
        refreshBtn.setEnabled(false);
        setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        refreshBtn.setEnabled(true);
        setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Replaces the parameter object and registers for its changes. Call this before customInit so
     * the helper and query receive the new object.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    void aturValidTF_actionPerformed(ActionEvent e) {

    }

    /**
     * Enter acts only while the button is enabled, and doClick runs the same action listeners as a
     * mouse click.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    /**
     * Draws row labels with the table header's border, colours and font and with centred text, so
     * the JList row header matches the column header.
     */
    static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
        private final PortDSLCurrentPM2_Screen screen;

        RowHeaderRenderer(PortDSLCurrentPM2_Screen owner, JTable table) {
            this.screen = owner;
            JTableHeader header = table.getTableHeader();
            setOpaque(true);
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(CENTER);
            setForeground(header.getForeground());
            setBackground(header.getBackground());
            setFont(header.getFont());
        }

        /**
         * One label instance is reused for every row and only its text changes. Selection and
         * focus are ignored, and a null value shows as empty.
         */
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            setText((value == null) ? "" : value.toString());
            return this;
        }
    }

}
