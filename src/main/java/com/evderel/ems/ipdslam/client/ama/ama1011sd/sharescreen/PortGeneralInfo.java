/*
 * Shows a table of per-port DSL status read over SNMP, with a Refresh button that reloads it.
 * Construction runs init once: the widgets are created and laid out, and then setupDefaultValue
 * swaps in a JTable backed by PortGeneralInfoTableModel and builds the SNMPUtil. customInit
 * (reached through propertyChange with true), a Refresh click or an Enter key on the button then
 * calls the model's refresh. That starts a background thread whose run queries each of TOTAL_ADSL
 * ports in turn and passes each finished row to the event thread, which appends it to the shared
 * db Vector under its lock.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.GroupableTableHeader;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Displays general DSL port information
 */
public class PortGeneralInfo extends JPanel implements CustomInterface
        , ListSelectionListener, ParameterChangeListener, PropertyChangeListener {
    private boolean initialized = false;
    private Applet applet = null;
    private boolean running = false;

    JPanel Top = null;
    JPanel JPanel2 = null;
    JButton RefreshBtn = null;
    JPanel JPanel1 = null;
    JScrollPane JScrollPane1 = null;
    JTable JTable1 = null;
    /**
     * One constraint object is reused for every GridBag add; GridBagLayout copies the constraints
     * when a component is added, so later changes to cons do not move components already placed.
     */
    GridBagConstraints cons = new GridBagConstraints();
    Insets inset;

    private ParameterObject po = null;


    private PortGeneralInfoTableModel tableModel = null;
    private com.evderel.ems.ipdslam.client.common.util.SNMPUtil snmpUtil = null;
    /**
     * Number of ports that run reads: loop indexes 0 to 47, which getRowFromDevice turns into port
     * numbers 1 to 48.
     */
    private final int TOTAL_ADSL = 48;
    private boolean registered = false;
    private boolean debug = false;
    /**
     * Read by getOidIndex to pick interface indexes; customInit replaces it with the DEVICE_TYPE
     * parameter, whose built-in default in getParameter is 5.
     */
    private int deviceType = 3;


    /**
     * start and stop only flip the running flag, and a repeated call in the same direction returns
     * without changing anything.
     */
    public void stop() {
        if (!running)
            return;
        running = false;
    }

    public void start() {
        if (running)
            return;
        running = true;
    }

    // Standard init method


    public void init() {
        // Step order matters: initVariables creates the widgets that the later steps configure,
        // and setUpProperties (through setupDefaultValue) must create snmpUtil and tableModel
        // before customInit or a Refresh can use them.
        if (initialized) return;

        setPreferredSize(new Dimension(800, 460));
        setSize(this.getPreferredSize());

        // Set the layout for the panel
        Container content = this;
        content.setLayout(new BorderLayout());

        try {
            initVariables();
            setUpGUI(content);
            setUpProperties();
            setUpConnections();
        } catch (Exception e) {
            showStatus("Error in init method", e);
        }

        // This is set even when a step above threw, so a later init call returns at once and does
        // not retry the failed setup.
        initialized = true;
    }


    /**
     * Looks in three places in order: the ParameterObject, then the applet if one was given or
     * Utility otherwise, then the fixed defaults below. A name with no value and no default
     * returns null. For example, with nothing set, "PORT" falls through to the defaults and
     * returns "161".
     */
    public String getParameter(String name) {
        if (po != null && po.getParameter(name) != null) {
            return (String) po.getParameter(name);
        } else {
            String Value = null;
            if (applet != null) Value = applet.getParameter(name);
            else Value = (String) Utility.getParameter(name);

            if (Value == null) {
                if (name.equals("HOST")) Value = "localhost";
                if (name.equals("MS_HOST")) Value = "localhost";
                if (name.equals("MS_MODE")) Value = "3";
                if (name.equals("PORT")) Value = "161";
                if (name.equals("MS_PORT")) Value = "9001";
                if (name.equals("CLIENT_CLASS_NAME"))
                    Value = "com.adventnet.management.transport.TcpClientTransportImpl";
                if (name.equals("CLIENT_SERVER")) Value = "TCP";
                if (name.equals("URLPREFIX")) Value = "./projects/MiniDslamChassis/xml";
                if (name.equals("DEVICE_TYPE")) Value = String.valueOf(5);
            }
            return Value;
        }
    }

    public void setUpProperties() {
        // setupDefaultValue runs outside both try blocks, so an exception there skips the border
        // and button styling and is caught by init's handler instead.
        setupDefaultValue();
        try {
            JPanel2.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED), "", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), new java.awt.Color(-10066279)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel2, e);
        }
        try {

            RefreshBtn.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
            RefreshBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            RefreshBtn.setText(" Refresh ");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + RefreshBtn, e);
        }
    }


    public void initVariables() {
        // JTable1 made here is only a placeholder; setupDefaultValue later replaces it with the
        // table backed by the model.
        if (po == null) po = new ParameterObject();
        Top = new JPanel();
        JPanel2 = new JPanel();
        RefreshBtn = new JButton();
        JPanel1 = new JPanel();
        JScrollPane1 = new JScrollPane();
        JTable1 = new JTable();

        initializeParameters();
    }


    public void setUpGUI(Container content) {
        content.add(Top, BorderLayout.CENTER);
        Top.setLayout(new GridBagLayout());

        inset = new Insets(0, 0, 0, 0);
        cons.ipady = 0;
        cons.ipadx = 0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = inset;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0;
        cons.weighty = 0;
        // Row 1 with zero weights: the button bar keeps its preferred height beneath the table and
        // only stretches sideways.
        cons.gridx = 0;
        cons.gridy = 1;
        Top.add(JPanel2, cons);
        JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

        JPanel2.add(RefreshBtn);

        inset = new Insets(0, 0, 0, 0);
        cons.ipady = 0;
        cons.ipadx = 0;
        cons.anchor = GridBagConstraints.CENTER;
        cons.fill = GridBagConstraints.BOTH;
        cons.insets = inset;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        // Nonzero weights with fill BOTH give the table panel at row 0 all of the extra space when
        // the panel grows.
        cons.weightx = 0.1;
        cons.weighty = 0.1;
        cons.gridx = 0;
        cons.gridy = 0;
        Top.add(JPanel1, cons);
        JPanel1.setLayout(new GridLayout(1, 0, 5, 5));

        JPanel1.add(JScrollPane1);


        // Adding to the viewport makes JTable1 its view; setupDefaultValue repeats this with the
        // replacement table, which then becomes the view.
        JScrollPane1.getViewport().add(JTable1);

    }

    public void setUpConnections() {
        // Both listeners lead to tableModel.refresh; the key relay acts only on Enter, and only
        // while the button has focus and is enabled.
        RefreshBtn_RefreshBtn_conn lRefreshBtn_RefreshBtn_conn = new RefreshBtn_RefreshBtn_conn();
        RefreshBtn.addActionListener(lRefreshBtn_RefreshBtn_conn);
        RefreshBtn_RefreshBtn_keyAdapter relay = new RefreshBtn_RefreshBtn_keyAdapter(this);
        RefreshBtn.addKeyListener(relay);
    }


    public void showStatus(String s) {
        // Errors go only to standard output; nothing is shown in the window.
        System.out.println("Internal Error :" + s);
        return;
    }

    public void showStatus(String s, Exception e) {
        System.out.println("Internal Error :" + s);
        e.printStackTrace();
    }

    // Default constructor; calls "init" explicitly.

    public PortGeneralInfo() {
        init();
    }

    // Constructor that takes an applet as argument. It may be
    // sub-classed with the init routine overridden.

    public PortGeneralInfo(Applet applet) {
        this.applet = applet;
        init();
    }


    public void setProperties(Properties p) {
        // Hands the properties to the ParameterObject, which getParameter consults before the
        // applet, Utility or the defaults.
        if (po != null) po.setParameters(p);
    }

    private void initializeParameters() {
        if (po != null) po.addParameterChangeListener(this);
    }

    public void parameterChanged(ParameterObject po) {
    }

    public void destroy() {
        if (po != null) po.removeParameterChangeListener(this);
    }

    public void setParameterObject(ParameterObject po) {
        // Swaps in a new ParameterObject and registers this panel as its change listener;
        // parameterChanged itself does nothing.
        this.po = po;
        initializeParameters();
    }

    public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
        // Overwrites every field of the shared cons; this affects only components added after the
        // call.
        cons.gridx = gridx;
        cons.gridy = gridy;
        cons.gridwidth = gridwidth;
        cons.gridheight = gridheight;
        cons.weightx = weightx;
        cons.weighty = weighty;
        cons.anchor = anchor;
        cons.fill = fill;
        cons.insets = insets;
        cons.ipadx = ipadx;
        cons.ipady = ipady;
    }

    /**
     * Set debug.
     */
    public void setDebug(boolean d) {
        this.debug = d;
        // The debug flag is also passed to SNMPUtil through its static setDebug.
        com.evderel.ems.ipdslam.client.common.util.SNMPUtil.setDebug(d);
    }

    /**
     * Handling the list selection event.
     */
    public void valueChanged(ListSelectionEvent event) {
    }


    /**
     * Custom initialization: reads the device type and starts loading the table data
     */
    public void customInit(Applet applet) {
        // Needs a completed init, since snmpUtil and tableModel are created in setupDefaultValue.
        // The applet argument is not used. DEVICE_TYPE must parse as an int, or parseInt throws
        // NumberFormatException. The button disabled here is enabled again by the load thread when
        // it ends or gives up.
        snmpUtil.setParameterObject(po);
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        JTable1.revalidate();
        RefreshBtn.setEnabled(false);
        tableModel.refresh();


    }

    public void setupDefaultValue() {
        snmpUtil = new com.evderel.ems.ipdslam.client.common.util.SNMPUtil(applet);
        tableModel = new PortGeneralInfoTableModel(this);

        // The anonymous subclass makes the header a GroupableTableHeader built on the table's own
        // column model.
        JTable1 = new JTable(tableModel) {
            protected JTableHeader createDefaultTableHeader() {
                GroupableTableHeader header = new GroupableTableHeader(columnModel);
                return header;
            }
        };

        for (int i = 0; i < JTable1.getColumnCount(); i++) {
            JTable1.getColumnModel().getColumn(i).setCellRenderer(new com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer());
        }
        // Single selection, reported to valueChanged, which ignores it.
        JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JTable1.getSelectionModel().addListSelectionListener(this);

        JScrollPane1.getViewport().add(JTable1);

        TableColumnModel columnModel = JTable1.getColumnModel();


        for (int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++) {
            // Width is 8 pixels per header character when that exceeds 60, else 80: "Port ID" (7
            // characters) gives 56, so it gets 80, while "Admin State" (11 characters) gets 88.
            JTable1.getColumnModel().getColumn(i).setPreferredWidth(tableModel.getColumnName(i).length() * 8 > 60 ? tableModel.getColumnName(i).length() * 8 : 80);
            // Each column gets its own header renderer, which takes the tooltip from the model's
            // tipText.
            JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this));
        }


    }

    public void setBusyCursor() {
        this.setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getNormalCursor());
        // The header is reset as well, so the normal cursor returns over the column titles too.
        JTable1.getTableHeader().setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getNormalCursor());
    }

    /**
     * Main method
     */

    public static void main(String args[]) {
        PortGeneralInfo PortGeneralInfoBeanObj = new PortGeneralInfo();
        PortGeneralInfoBeanObj.setDebug(true);
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.getContentPane().add(PortGeneralInfoBeanObj, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
        // SNMP test setup runs only after the frame is visible; init has already built the model
        // and snmpUtil by then.
        SNMPUtil.initForTest(PortGeneralInfoBeanObj);

    }

    /**
     * db holds one Vector of String cells per loaded port. Rows are added and cleared only inside
     * invokeLater tasks, on the event thread, each under db's lock.
     */
    static class PortGeneralInfoTableModel extends AbstractTableModel implements Runnable {
        private String[] columnName;
        public String[] tipText;
        private String[] oidList;
        private SnmpOID[] oidGroup;
        private Vector db;
        private Thread thisThread;
        private final PortGeneralInfo owner;

        public PortGeneralInfoTableModel(PortGeneralInfo _owner) {
            owner = _owner;
            // There are six columns but five OIDs: column 0 is the generated "Port N" label, and
            // columns 1 to 5 take the five query results in order.
            columnName = new String[]{"Port ID", "Admin State", "Operational State", "ATUC Current Tx Rate", "ATUR Current Tx Rate", "Actual Standard"};
            tipText = new String[]{"", "The desired state of the interface", "The current operational state of the interface", "Actual transmit rate on this ATUC channel", "Actual transmit rate on this ATUR channel", "This object provides actual ATU-C configuration based on outcome of negotiation with ATU-R"};
            oidList = null;
            oidGroup = null;
            db = new Vector();
            thisThread = null;
            oidList = new String[]{
                    ".1.3.6.1.2.1.2.2.1.7.",
                    ".1.3.6.1.2.1.2.2.1.8.",
                    ".1.3.6.1.2.1.10.94.1.1.4.1.2.",
                    ".1.3.6.1.2.1.10.94.1.1.5.1.2.",
                    ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.2."
            };

            // A single array that getRowFromDevice refills for each port before querying.
            oidGroup = new SnmpOID[oidList.length];
        }

        public String getTipText(int index) {
            return tipText[index];
        }

        public int getRowCount() {
            // Reads take the same lock as the clear and the adds, since rows are added while the
            // table is shown.
            synchronized (db) {
                return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            Object obj = null;
            synchronized (db) {
                Vector ob1 = (Vector) db.get(rowIndex);
                // Every cell is stored as a String, so the cast holds for each row built by
                // getRowFromDevice.
                obj = (String) ob1.get(columnIndex);
            }
            return obj;
        }

        public Class getColumnClass(int index) {
            // Returns String.class for every column, since each entry in columnName is a String.
            return columnName[index].getClass();
        }

        public String getColumnName(int index) {
            return columnName[index];
        }

        public void start() {
            // A load thread that is still alive is stopped before the new one starts, so a second
            // refresh does not leave two threads querying and adding rows.
            if (thisThread != null && thisThread.isAlive())
                thisThread.stop();
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void refresh() {
            // The old load is stopped first; the clear and its event then run on the event
            // thread, queued ahead of the rows the new load adds there.
            start();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    synchronized (db) {
                        db.clear();
                    }
                    fireTableDataChanged();
                }
            });
        }

        public void run() {
            int index = 0;
            int retry = 1;
            int timeout = 1;
            Vector v_row = null;
            owner.setBusyCursor();
            // Success moves to the next port and resets both counters; a failure is classified by
            // snmpUtil's last error code.
            while (index < owner.TOTAL_ADSL) {
                v_row = getRowFromDevice(index);
                if (v_row != null) {
                    final Vector added = v_row;
                    // Add, tell the table and revalidate on the event thread, so the table grows
                    // while loading continues.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            synchronized (db) {
                                db.add(added);
                            }
                            // The row just appended is the last one, so its index is size minus 1.
                            fireTableRowsInserted(db.size() - 1, db.size() - 1);
                            owner.JTable1.revalidate();
                        }
                    });
                    index++;
                    retry = 1;
                    timeout = 1;
                    continue;
                }
                // Two timeouts with no successful row between them abort the load: the first
                // retries the same port, and the second shows an error dialog, enables Refresh
                // again and returns, keeping the rows loaded so far.
                if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    if (timeout > 1) {
                        owner.setNormalCursor();
                        SNMPUtil.showStatus(com.evderel.ems.ipdslam.client.common.util.UIUtil.getWindow(owner.Top), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", javax.swing.JOptionPane.ERROR_MESSAGE);
                        owner.RefreshBtn.setEnabled(true);
                        return;
                    }
                    timeout++;
                    continue;
                }
                // A missing variable moves straight on to the next port.
                if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
                    index++;
                    retry = 1;
                    Vector v_miss_row = new Vector();
                    for (int i = 0; i < oidList.length; i++)
                        v_miss_row.add("0");
                }
                // Other failures retry the same port: retry goes from 1 to 4 over the first three
                // failures, and the fourth failure skips the port, so a port gets up to four
                // queries.
                if (retry > 3) {
                    index++;
                    retry = 1;
                    Vector v_miss_row = new Vector();
                    for (int i = 0; i < oidList.length; i++)
                        v_miss_row.add("0");
                } else retry++;
            }
            // Normal end after every port was tried: the button becomes usable again and the busy
            // cursor is cleared.
            owner.RefreshBtn.setEnabled(true);
            owner.setNormalCursor();
        }

        public int getOidIndex(int portIndex, int oidIndex) {
            // Positions 0, 1 and 4 take their instance index from getDslIfIndexByLinePortIndex,
            // positions 2 and 3 from getDsliIfIndexByLinePortIndex; any other position stays at
            // -1.
            int index = -1;
            switch (oidIndex) {
                case 0:
                case 1:
                    index = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, owner.deviceType);
                    break;
                case 2:
                case 3:
                    index = AMAIndexUtil.getDsliIfIndexByLinePortIndex(portIndex, owner.deviceType);
                    break;
                case 4:
                    index = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, owner.deviceType);
                    break;
            }
            return index;
        }

        public Vector getRowFromDevice(int row) {
            row += 1; /* row number starts from 0, but port index starts from 1 */
            Vector v_row = new Vector();
            for (int i = 0; i < oidList.length; i++) {
                // Each prefix in oidList ends in a dot, so appending the index completes the
                // instance OID.
                oidGroup[i] = new SnmpOID(oidList[i] + this.getOidIndex(row, i));
            }

            // One multi-variable query fetches all five values; on null, run reads the failure
            // reason from snmpUtil's last error code.
            SnmpVar[] vars = (SnmpVar[]) owner.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
            if (vars == null) {
                SNMPUtil.println(owner.snmpUtil.getLastErrorString());
                return null;
            }
            v_row.add("Port " + row);
            for (int i = 0; i < vars.length; i++) {
                // A single missing value discards the whole row, and run then handles it as a
                // failed query.
                if (vars[i] == null) {
                    return null;
                }
                // Results 0, 1 and 4 are integers turned into display text through MibParams
                // tables, and the others are shown as returned; parseInt throws if one of those
                // three is not a number.
                if (i == 0) {
                    String value = MibParams.translate("OpStatus", Integer.parseInt(vars[i].toString()));
                    v_row.add(value);
                } else if (i == 1) {
                    String value = MibParams.translate("AdminStatus", Integer.parseInt(vars[i].toString()));
                    v_row.add(value);
                } else if (i == 4) {
                    String value = MibParams.translate("PhysicalStatus", Integer.parseInt(vars[i].toString()));
                    v_row.add(value);
                } else {
                    v_row.add(vars[i].toString());
                }
            }
            return v_row;
        }
    }

    // Shows tool tip text on the column header
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
        private final PortGeneralInfo owner;

        public TipHeaderCellRenderer(final PortGeneralInfo _owner) {
            super();
            owner = _owner;

        }

        /**
         * The renderer restyles itself on every call and takes the tooltip from tipText by column
         * index.
         */
        public java.awt.Component getTableCellRendererComponent(
                JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(JLabel.CENTER);
            setToolTipText(owner.tableModel.getTipText(column));
            return this;
        }
    }

    class RefreshBtn_RefreshBtn_conn implements ActionListener, java.io.Serializable {
        /**
         * These are the same three steps as in the Enter-key relay and customInit: revalidate,
         * disable the button, then reload.
         */
        public void actionPerformed(ActionEvent e) {
            JTable1.revalidate();
            RefreshBtn.setEnabled(false);
            tableModel.refresh();
        }
    }

    static class RefreshBtn_RefreshBtn_keyAdapter extends KeyAdapter {
        private final PortGeneralInfo owner;

        RefreshBtn_RefreshBtn_keyAdapter(final PortGeneralInfo _owner) {
            owner = _owner;
        }

        public void keyPressed(KeyEvent e) {
            // Key code 10 is KeyEvent.VK_ENTER. The enabled check stops a second Enter from
            // restarting a load that is still running.
            if ((e.getKeyCode() == 10) && (owner.RefreshBtn.hasFocus()) && (owner.RefreshBtn.isEnabled())) {
                owner.JTable1.revalidate();
                owner.RefreshBtn.setEnabled(false);
                owner.tableModel.refresh();
            }
        }
    }

    public void propertyChange(java.beans.PropertyChangeEvent event) {
        // Expects the event's new value to be a Boolean; only true triggers customInit, and false
        // is ignored.
        if (((Boolean) event.getNewValue()).booleanValue() == true) {
            this.customInit(null);
        }
    }


}
