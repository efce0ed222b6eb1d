/*
 * Shows the interface status of one DSL line port in three read-only tables, and lets the user
 * toggle that port's admin state over SNMP. customInit reads the device type and host, loads the
 * device's PVC records from user storage into portIndexMapPvcs, and selects a port. Selecting a
 * port, pressing Refresh, or a successful set reported to setResult each clear the tables, rebuild
 * the OID lists in setQueryOID and start an asynchronous query. Each OID list carries a query id,
 * and QueryAdapter.setQueryResultSet uses that id to pick the table for the reply row and to spot
 * the last reply. portPvcNum is the state the two share: it sets how many AAL5 and EoA lists are
 * sent and which id ends the refresh and re-enables the buttons.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class PortLayerStatus extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener,
    PropertyChangeListener {
    /**
     * Supplies parameters ahead of the applet, since getParameter checks it first. destroy sets it
     * to null, and after that setProperties and getParameter skip it.
     */
    private ParameterObject po = new ParameterObject();

    private boolean registered = false;

    /**
     * Set by setDebug, which also passes the flag to SNMPUtil and to the query.
     */
    private boolean isDebug = false;

    /**
     * Null when the no-arg constructor is used. getParameter then falls back to
     * Utility.getParameter, and the query and SNMP helper are created with a null applet.
     */
    private Applet applet = null;

    /**
     * Static, so every instance shares whichever handle setupDefaultValue fetched last.
     * getPvcFromDB returns false while it is null.
     */
    private static UserStorageAPI userDbApi = null;

    /**
     * Maps an Integer port number, 1-based as in the combo, to a Vector of AMAPVC records in the
     * order storage returned them. getPvcFromDB rebuilds it.
     */
    private Hashtable portIndexMapPvcs = null;

    private static final Logger logger = AskeyLogger.getLogger(PortLayerStatus.class.getName());

    /**
     * Used for the single get and set of the DSL admin state. Its config results come back through
     * setResult.
     */
    private SNMPUtil snmpUtil = null;

    /**
     * Device type code passed to every AMAIndexUtil call. customInit replaces it with the
     * DEVICE_TYPE parameter, which getParameter defaults to 5.
     */
    private int deviceType = 3;

    /**
     * Asynchronous multi-OID query. Each list added with addOIDList is answered through
     * QueryAdapter under the id it was added with.
     */
    private AskeyDataQuery query = null;

    // id
    private static final int DSL = 1;

    /**
     * Ids 1 to 4 name the four per-port line layers, and each answers with one row in jTable1.
     */
    private static final int INTERLEAVE = 2;

    private static final int FAST = 3;

    private static final int ATM = 4;

    /**
     * AAL5 lists use id AAL5 + i for PVC i, so the first PVC gets 5. Ids up to 12 still fall in
     * QueryAdapter's AAL5 branch, which tests queryID < EOA.
     */
    private static final int AAL5 = 5;

    /**
     * EoA lists use id EOA + i, so with 2 PVCs they are 13 and 14. The reply with id EOA - 1 +
     * portPvcNum = 14 is treated as the last of the refresh.
     */
    private static final int EOA = 13;

    /**
     * Number of PVCs queried for the current port. setQueryOID sets it before the query starts,
     * and QueryAdapter reads it to spot the final reply; 0 means the ATM reply is the last.
     */
    private int portPvcNum = 0;

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel3 = new JPanel();

    JLabel jLabel1 = new JLabel();

    /**
     * Holds 48 entries, Port 1 to Port 48. The selected index plus one is the port number used for
     * index lookups and as the key into the PVC map.
     */
    JComboBox portCmb = new JComboBox();

    Border border1;

    TitledBorder titledBorder1;

    Border border2;

    TitledBorder titledBorder2;

    Border border3;

    TitledBorder titledBorder3;

    Border border4;

    TitledBorder titledBorder4;

    Border border5;

    JScrollPane jScrollPane1 = new JScrollPane();

    Border border6;

    TitledBorder titledBorder5;

    Border border7;

    TitledBorder titledBorder6;

    JTable aal5Table = new JTable();

    JScrollPane jScrollPane2 = new JScrollPane();

    JTable eoaTable = new JTable();

    Border border8;

    TitledBorder titledBorder7;

    JButton refreshBtn = new JButton();

    /**
     * Its label doubles as its state. dslStatusBtn_actionPerformed enables the port when the label
     * reads Enable DSL Port, and the DSL reply rewrites the label from the admin state.
     */
    JButton dslStatusBtn = new JButton();

    GridBagLayout gridBagLayout5 = new GridBagLayout();

    GridBagLayout gridBagLayout6 = new GridBagLayout();

    GridBagLayout gridBagLayout7 = new GridBagLayout();

    GridBagLayout gridBagLayout8 = new GridBagLayout();

    JScrollPane jScrollPane3 = new JScrollPane();

    /**
     * One row per line layer (DSL, interleave, fast, ATM), filled by QueryAdapter.
     */
    JTable jTable1 = new JTable();

    Border border9;

    public PortLayerStatus() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet must be stored before jbInit runs, because setupDefaultValue, called from it,
     * creates the query and SNMP helper with that applet.
     */
    public PortLayerStatus(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout: the port selector row, the stacked Interface, AAL5 and EOA tables, and
     * the Refresh row. It then runs setupDefaultValue, so the query and SNMP helper exist once
     * construction ends.
     */
    void jbInit() throws Exception {

        // Each table gets a model that refuses all edits. setupDefaultValue later casts these
        // models to DefaultTableModel to add columns and rows.
        eoaTable.setModel(new javax.swing.table.DefaultTableModel() {
            @Override
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        });

        aal5Table.setModel(new javax.swing.table.DefaultTableModel() {
            @Override
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        });

        jTable1.setModel(new javax.swing.table.DefaultTableModel() {
            @Override
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        });

        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border7 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        border8 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, "DSL");

        titledBorder2 = new TitledBorder(border2, "Interleave");

        titledBorder3 = new TitledBorder(border3, "Fast");

        titledBorder4 = new TitledBorder(border4, "ATM");

        titledBorder5 = new TitledBorder(border6, "AAL5");

        titledBorder6 = new TitledBorder(border7, "EOA");

        titledBorder7 = new TitledBorder(border8, "EOA");

        border9 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),
                                   "Interface");

        portCmb.setPreferredSize(new Dimension(100, 22));
        this.setLayout(gridBagLayout8);
        jPanel1.setLayout(gridBagLayout6);
        jPanel2.setLayout(gridBagLayout5);
        jPanel3.setBorder(border5);
        jPanel3.setMinimumSize(new Dimension(193, 40));
        jPanel3.setPreferredSize(new Dimension(193, 40));
        jPanel3.setRequestFocusEnabled(true);
        jPanel3.setLayout(gridBagLayout7);
        jLabel1.setMaximumSize(new Dimension(30, 16));
        jLabel1.setMinimumSize(new Dimension(30, 16));
        jLabel1.setPreferredSize(new Dimension(30, 16));
        jLabel1.setText("Port: ");
        jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jScrollPane1.setBorder(titledBorder5);
        jScrollPane1.setPreferredSize(new Dimension(462, 175));
        jScrollPane2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jScrollPane2.setBorder(titledBorder7);
        jScrollPane2.setPreferredSize(new Dimension(462, 175));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                refreshBtn_keyPressed(e);
            }
        });
        refreshBtn.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                refreshBtn_actionPerformed(e);
            }
        });
        dslStatusBtn.setMaximumSize(new Dimension(111, 25));
        dslStatusBtn.setMinimumSize(new Dimension(111, 25));
        dslStatusBtn.setPreferredSize(new Dimension(111, 25));
        dslStatusBtn.setText("Enable DSL Port");
        dslStatusBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                dslStatusBtn_keyPressed(e);
            }
        });
        dslStatusBtn.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dslStatusBtn_actionPerformed(e);
            }
        });
        jScrollPane3.setBorder(border9);
        jScrollPane3.setPreferredSize(new Dimension(462, 110));
        // Row 0 of jPanel1 holds the Port label followed by the combo.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        jPanel1.add(portCmb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Inside jPanel2 the rows run top to bottom as Interface (row 0), AAL5 (row 1) and EOA
        // (row 2), all with equal weights so they share spare space equally.
        jPanel2.add(jScrollPane2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jScrollPane3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane3.getViewport().add(jTable1, null);
        jScrollPane1.getViewport().add(aal5Table, null);
        jScrollPane2.getViewport().add(eoaTable, null);
        jPanel3.add(refreshBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                                       GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
        // The panel stacks the selector (row 1), the tables (row 2, the only row that grows
        // vertically) and the button bar (row 3).
        this.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel3, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // Runs last, after the tables have their models and sit in their scroll panes.
        setupDefaultValue();
    }

    @Override
    public void setProperties(java.util.Properties properties) {
        // Ignored once destroy has cleared po.
        if (po != null) {
            po.setParameters(properties);
        }
    }

    private void initializeParameters() {
        if (po != null) {
            // parameterChanged is empty, so this registration has no visible effect in this class.
            po.addParameterChangeListener(this);
        }
    }

    @Override
    public void destroy() {
        // Unregisters from the parameter object and stops any running query. After this,
        // getParameter no longer sees po's values.
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (query != null) {
            query.breakQuery();
        }
        if (snmpUtil != null) {
        }
    }

    @Override
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    @Override
    public void parameterChanged(ParameterObject po) {}

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
        SNMPUtil.setDebug(isDebug);
        // Relies on query, which exists once the constructor has finished.
        query.setDebug(isDebug);
    }

    public static void main(String[] args) {
        // Runs the panel alone in a frame. With no applet, parameters come from
        // Utility.getParameter or from the defaults in getParameter.
        PortLayerStatus pls = new PortLayerStatus();
        pls.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(pls, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(pls);
    }

    public void setBusyCursor() {
        // Sets the busy cursor on the panel, all three tables and their headers, and
        // setNormalCursor undoes the same set. A refresh calls this before querying, and
        // QueryAdapter resets it on the final reply or on an error.
        aal5Table.setCursor(UIUtil.getBusyCursor());
        eoaTable.setCursor(UIUtil.getBusyCursor());
        jTable1.setCursor(UIUtil.getBusyCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
        aal5Table.setCursor(UIUtil.getBusyCursor());
        aal5Table.getTableHeader().setCursor(UIUtil.getBusyCursor());
        eoaTable.setCursor(UIUtil.getBusyCursor());
        eoaTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        aal5Table.setCursor(UIUtil.getNormalCursor());
        eoaTable.setCursor(UIUtil.getNormalCursor());
        jTable1.setCursor(UIUtil.getNormalCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
        aal5Table.setCursor(UIUtil.getNormalCursor());
        aal5Table.getTableHeader().setCursor(UIUtil.getNormalCursor());
        eoaTable.setCursor(UIUtil.getNormalCursor());
        eoaTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setButtonState(boolean state) {
        // Switches Refresh and the DSL toggle together. customInit turns both off, and the last
        // reply of a refresh or an error turns them back on.
        refreshBtn.setEnabled(state);
        dslStatusBtn.setEnabled(state);
    }

    public void setComboBoxHeight(JPanel jPanel) {
        // Walks the component tree recursively, through nested JPanels only, giving each JComboBox
        // found a 100 by 22 preferred size. Combos inside other container types are not reached.
        Component[] com = jPanel.getComponents();
        int i = 0;
        int len = com.length;
        while (i < len) {
            Component c = com[i];
            if (c instanceof JComboBox) {
                JComboBox tmpJComboBox = (JComboBox) c;
                tmpJComboBox.setPreferredSize(new Dimension(100, 22));
            } else if (c instanceof JPanel) {
                setComboBoxHeight((JPanel) c);
            }
            i++;
        }
    }

    public void setScreenSize() {
        this.setPreferredSize(new Dimension(760, 460));
        setPreferredSize(new Dimension(760, 460));
    }

    public void setupDefaultValue() {

        // Starts empty, and customInit fills it before the first port is selected.
        portIndexMapPvcs = new Hashtable();

        setScreenSize();

        // The query listener and config listener registered below are what bring query replies to
        // QueryAdapter and set results to setResult.
        query = new AskeyDataQuery(applet);
        snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        setComboBoxHeight(this);
        snmpUtil.setConfigResultListener(this);

        query.addQueryListener(new QueryAdapter(this));

        // The last four headings follow the order QueryAdapter reads from each reply: speed, admin
        // state, oper state and last change. The first column holds the layer type in jTable1 and
        // the PVC number in the other two tables.
        DefaultTableModel atableModel = (DefaultTableModel) aal5Table.getModel();
        atableModel.addColumn("AAL5 Layer");
        atableModel.addColumn("Speed (bps)");
        atableModel.addColumn("Desired State");
        atableModel.addColumn("Operational State");
        atableModel.addColumn("Up Time");

        DefaultTableModel etableModel = (DefaultTableModel) eoaTable.getModel();
        etableModel.addColumn("EOA Layer");
        etableModel.addColumn("Speed (bps)");
        etableModel.addColumn("Desired State");
        etableModel.addColumn("Operational State");
        etableModel.addColumn("Up Time");

        DefaultTableModel jTableModel = (DefaultTableModel) jTable1.getModel();
        jTableModel.addColumn("Type");
        jTableModel.addColumn("Speed (bps)");
        jTableModel.addColumn("Desired State");
        jTableModel.addColumn("Operational State");
        jTableModel.addColumn("Up Time");

        // Always 48 ports, whatever the device type.
        for (int i = 1; i <= 48; i++) {
            portCmb.addItem("Port " + i);
        }
        // Every selection, including the one made in customInit, clears the tables and queries the
        // new port. Only Refresh is disabled here; the DSL button keeps its state until the final
        // reply.
        portCmb.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                clearScreen();
                refreshBtn.setEnabled(false);
                setBusyCursor();
                setQueryOID();
                query.queryValues();
            }
        });
        // Renderers are set only after addColumn, since the column model has no columns to
        // configure before that.
        for (int i = 0; i < eoaTable.getColumnCount(); i++) {
            eoaTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        for (int i = 0; i < aal5Table.getColumnCount(); i++) {
            aal5Table.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }

        // Stored in the static field, replacing any handle an earlier instance fetched.
        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

    @Override
    public void customInit(Applet ownerApplet) {

        // Hands the parameter object to both helpers and disables the buttons first. deviceType
        // must be parsed before getPvcFromDB uses it as a constraint, and the PVC map must be
        // filled before the selection below triggers setQueryOID. The ownerApplet argument is not
        // used.
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        setButtonState(false);

        // Parsed directly, so DEVICE_TYPE must be numeric; with nothing set, getParameter supplies
        // 5.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

        getPvcFromDB();

        int index = 1;
        // PortIndex is an interface index. Subtracting the device's minimum DSL ifIndex and adding
        // one gives the 1-based port, so a PortIndex equal to that minimum selects Port 1 (combo
        // index 0). Without it, Port 1 is chosen.
        if (po.getParameter("PortIndex") != null) {
            int mIndex = Integer.parseInt((String) po.getParameter("PortIndex"));
            index = mIndex - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
            logger.debug("PortIndex: " + index);
        }
        // Selecting the index fires the combo's action listener, which starts the first query for
        // this port.
        portCmb.setSelectedIndex(index - 1);

        // Refresh stays off until QueryAdapter sees the final reply.
        refreshBtn.setEnabled(false);
    }

    /**
     * Set the query list and the OID list
     * 
     */
    public void setQueryOID() {
        // Reset first, so a port without PVCs leaves it at 0 and the ATM reply ends the refresh.
        portPvcNum = 0;
        int port = portCmb.getSelectedIndex() + 1;
        int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
        int dsliIfIndex = AMAIndexUtil.getDsliIfIndexByLinePortIndex(port, deviceType);
        int dslfIfIndex = AMAIndexUtil.getDslfIfIndexByLinePortIndex(port, deviceType);
        int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(port, deviceType);

        // Drops the lists of the port queried before. Without this, the new lists would be added
        // to the old ones.
        query.resetOIDs();
        // Each list reads five IF-MIB ifTable columns of one interface in a fixed order: ifSpeed
        // (.5), ifType (.3), ifAdminStatus (.7), ifOperStatus (.8) and ifLastChange (.9).
        // QueryAdapter reads the reply by these positions, vbs[0] to vbs[4].
        String[] disOIDs = { ".1.3.6.1.2.1.2.2.1.5." + dslIfIndex, ".1.3.6.1.2.1.2.2.1.3." + dslIfIndex,
                            ".1.3.6.1.2.1.2.2.1.7." + dslIfIndex, ".1.3.6.1.2.1.2.2.1.8." + dslIfIndex,
                            ".1.3.6.1.2.1.2.2.1.9." + dslIfIndex, };
        query.addOIDList(disOIDs, DSL);

        String[] intOIDs = { ".1.3.6.1.2.1.2.2.1.5." + dsliIfIndex, ".1.3.6.1.2.1.2.2.1.3." + dsliIfIndex,
                            ".1.3.6.1.2.1.2.2.1.7." + dsliIfIndex, ".1.3.6.1.2.1.2.2.1.8." + dsliIfIndex,
                            ".1.3.6.1.2.1.2.2.1.9." + dsliIfIndex, };
        query.addOIDList(intOIDs, INTERLEAVE);

        String[] fastOIDs = { ".1.3.6.1.2.1.2.2.1.5." + dslfIfIndex, ".1.3.6.1.2.1.2.2.1.3." + dslfIfIndex,
                             ".1.3.6.1.2.1.2.2.1.7." + dslfIfIndex, ".1.3.6.1.2.1.2.2.1.8." + dslfIfIndex,
                             ".1.3.6.1.2.1.2.2.1.9." + dslfIfIndex, };
        query.addOIDList(fastOIDs, FAST);
        String[] atmOIDs = { ".1.3.6.1.2.1.2.2.1.5." + atmIfIndex, ".1.3.6.1.2.1.2.2.1.3." + atmIfIndex,
                            ".1.3.6.1.2.1.2.2.1.7." + atmIfIndex, ".1.3.6.1.2.1.2.2.1.8." + atmIfIndex,
                            ".1.3.6.1.2.1.2.2.1.9." + atmIfIndex, };
        query.addOIDList(atmOIDs, ATM);

        // For PVC
        Vector portPvcs = (Vector) portIndexMapPvcs.get(new Integer(port));
        // Without PVCs, only the four line-layer lists are queried.
        if (portPvcs == null || portPvcs.isEmpty()) {
            return;
        }
        if (portPvcs.size() < 1) {
            return;
        }
        // Example: a port with 3 PVCs gets AAL5 ids 5, 6 and 7 and EoA ids 13, 14 and 15, and
        // QueryAdapter ends the refresh on id 15.
        portPvcNum = portPvcs.size();
        AMAPVC pvc = null;
        int aal5IfIndex = -1;
        // Sychronize the oids and requests
        for (int i = 0; i < portPvcNum; i++) {
            pvc = (AMAPVC) portPvcs.elementAt(i);
            logger.debug(pvc);
            aal5IfIndex = pvc.getAal5IfIndex();
            String[] aal5OIDs = { ".1.3.6.1.2.1.2.2.1.5." + aal5IfIndex, ".1.3.6.1.2.1.2.2.1.3." + aal5IfIndex,
                                 ".1.3.6.1.2.1.2.2.1.7." + aal5IfIndex, ".1.3.6.1.2.1.2.2.1.8." + aal5IfIndex,
                                 ".1.3.6.1.2.1.2.2.1.9." + aal5IfIndex, };
            // The PVC's position i in the Vector becomes its id offset, and QueryAdapter shows i +
            // 1 as the row label.
            query.addOIDList(aal5OIDs, (AAL5 + i));
        }

        int eoaIfIndex = -1;
        // Sychronize the oids and requests
        for (int i = 0; i < portPvcNum; i++) {
            pvc = (AMAPVC) portPvcs.elementAt(i);
            eoaIfIndex = pvc.getEoaIfIndex();
            String[] eoaOIDs = { ".1.3.6.1.2.1.2.2.1.5." + eoaIfIndex, ".1.3.6.1.2.1.2.2.1.3." + eoaIfIndex,
                                ".1.3.6.1.2.1.2.2.1.7." + eoaIfIndex, ".1.3.6.1.2.1.2.2.1.8." + eoaIfIndex,
                                ".1.3.6.1.2.1.2.2.1.9." + eoaIfIndex, };
            query.addOIDList(eoaOIDs, (EOA + i));
        }
    }

    /**
     * Empties all three tables, so each refresh's rows replace rather than append to the previous
     * ones.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        ((DefaultTableModel) eoaTable.getModel()).setRowCount(0);
        ((DefaultTableModel) aal5Table.getModel()).setRowCount(0);
    }

    @Override
    public void setResult(ConfigResultEvent ev) {
        // Restores the cursor first, since the set is over either way.
        setNormalCursor();
        Vector vec = SNMPUtil.getConfigResult(ev);
        if (!SNMPUtil.isConfigSuccess(vec)) {
            if (SNMPUtil.isTimeOut(vec)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vec);
            }
        } else {
            clearScreen();
            setBusyCursor();
            setQueryOID();
            query.queryValues();
        }
    }

    /**
     * Get the port line string
     * 
     * @param lineType
     * @return port line type
     */
    public String getLineTypeString(String lineType) {
        // Null or empty gives an empty string, and any number outside the five listed gives Other.
        // Example: a reply carrying 94 in the ifType position is shown as ADSL.
        if (lineType == null || lineType.equals("")) {
            return "";
        }
        int type = Integer.parseInt(lineType);
        logger.debug("lineType: " + type);
        switch (type) {
            case 125:
                return "Fast";
            case 124:
                return "Interleave";
            case 49:
                return "AAL5";
            case 37:
                return "ATM";
            case 94:
                return "ADSL";
            default:
                return "Other";
        }
    }

    /**
     * Get the admin status value
     * 
     * @param adminStatus
     * @return admin status
     */
    public String getAdminStatusString(String adminStatus) {
        // Null or empty gives an empty string, and text that does not parse as an integer is
        // returned unchanged. A number is used directly as an index into
        // MibParams.ifAdminStatusArray, so 1 gives element 1 of that array.
        int status = 0;
        if (adminStatus != null && !adminStatus.equals("")) {

            try {
                status = Integer.parseInt(adminStatus);
            } catch (Exception e) {
                return adminStatus;
            }

            return MibParams.ifAdminStatusArray[status];

        }

        return "";
    }

    /**
     * Get the operator status value
     * 
     * @param operStatus
     * @return operator status
     */
    public String getOperStatusString(String operStatus) {
        // Same rules as getAdminStatusString, but it indexes MibParams.ifOperStatusArray.
        int status = 0;
        if (operStatus != null && !operStatus.equals("")) {

            try {
                status = Integer.parseInt(operStatus);
            } catch (Exception e) {
                return operStatus;
            }

            return MibParams.ifOperStatusArray[status];
        }

        return "";
    }

    /**
     * Get dsl status
     * 
     * @param portIndex
     * @return dsl status
     */
    public Object getDslStatus(int portIndex) {
        // Reads the port's ifAdminStatus with one scalar get, outside the asynchronous query.
        // setDslStatus treats a null result as a failure and shows snmpUtil's last error.
        String qLinePortOID = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
        return snmpUtil.queryValues(qLinePortOID, SNMPUtil.QUERY_TYPE_SCALAR);
    }

    /**
     * Set dsl status
     * 
     * @param portIndex
     * @param value
     */
    public void setDslStatus(int portIndex, int value) {
        int curStatus = 0;
        String sLinePortOID = null;
        Object var = null;
        SnmpVar snmpVar = null;
        var = getDslStatus(portIndex);
        if (var == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
            return;
        }
        // check current status first, if current status is same as target,
        // don't send set request to agent.
        curStatus = Integer.parseInt(((SnmpVar) var).toString());
        // Example: enabling a port whose admin state already reads 1 sends no set request and
        // leaves the tables as they are.
        if (curStatus != value) {
            sLinePortOID = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
            try {
                snmpVar = new SnmpInt(value);
                // setResult is registered on snmpUtil as the config result listener, and that is
                // where a successful set re-queries the port.
                snmpUtil.setValues(sLinePortOID, snmpVar, "PortStatusConfiguration");
            } catch (Exception e) {
                e.printStackTrace();
                setNormalCursor();
            }
        }
    }

    /**
     * Get all pvcs
     * 
     * @return boolean
     */
    public boolean getPvcFromDB() {
        // Groups this device's PVC records by port. Returns false when the storage API is missing,
        // no records match, or the lookup throws. When no records match, the map stays empty, so
        // every port is queried without PVC lists.
        if (userDbApi == null) {
            System.out.println("userDbAPI is null");
            return false;
        }

        // Cleared first, so a repeated customInit does not add the same PVCs twice.
        if (!portIndexMapPvcs.isEmpty()) {
            portIndexMapPvcs.clear();
        }

        Vector pvcs = new Vector();
        Properties constraints = new Properties();
        // Records are matched on the HOST parameter and the current deviceType, so deviceType must
        // already be set.
        constraints.setProperty("neName", getParameter("HOST"));
        constraints.setProperty("neType", String.valueOf(deviceType));

        try {
            pvcs = userDbApi.getObjects("AMAPVC", constraints);

            if (pvcs == null || pvcs.size() == 0) {
                return false;
            }

            AMAPVC pvc = null;
            int portIndex = -1;
            Vector vPvcs = null;
            for (int i = 0; i < pvcs.size(); i++) {
                pvc = (AMAPVC) pvcs.elementAt(i);
                logger.debug(pvc);
                portIndex = pvc.getPortIndex();

                vPvcs = (Vector) portIndexMapPvcs.get(new Integer(portIndex));

                // The first PVC seen for a port creates its Vector, and later ones are appended in
                // storage order. That order sets each PVC's query id offset.
                if (vPvcs == null) {
                    vPvcs = new Vector();
                }
                vPvcs.add(pvc);
                portIndexMapPvcs.put(new Integer(portIndex), vPvcs);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Get a parameter from the parameter object, the applet or a default value
     * 
     * @param parameter
     * @return parameter value
     */
    public String getParameter(String parameter) {
        // Looks in the parameter object first, then the applet, or Utility.getParameter when there
        // is no applet, then built-in defaults for a fixed set of names. Any other missing name
        // returns null. Example: with nothing set, DEVICE_TYPE gives 5 and PORT gives 161.
        if (po != null && po.getParameter(parameter) != null) {
            return (String) po.getParameter(parameter);
        }
        String value = null;
        if (applet != null) {
            value = applet.getParameter(parameter);
        } else {
            value = (String) Utility.getParameter(parameter);
        }
        if (value == null) {
            if (parameter.equals("HOST")) {
                value = "localhost";
            }
            if (parameter.equals("MS_HOST")) {
                value = "localhost";
            }
            if (parameter.equals("MS_MODE")) {
                value = "3";
            }
            if (parameter.equals("PORT")) {
                value = "161";
            }
            if (parameter.equals("MS_PORT")) {
                value = "9001";
            }
            if (parameter.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (parameter.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (parameter.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (parameter.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    public void enablePort() {
        // Sets admin state 1 on the selected port, and disablePort sets 2. These match the DSL
        // reply check, where 1 relabels the button Disable DSL Port.
        setDslStatus(portCmb.getSelectedIndex() + 1, 1);
    }

    public void disablePort() {
        setDslStatus(portCmb.getSelectedIndex() + 1, 2);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a Boolean. True reruns customInit, which reloads PVCs and
        // re-queries the selected port; false only disables the buttons.
        boolean show = ((Boolean) evt.getNewValue()).booleanValue();
        if (show) {
            customInit(null);
        } else {
            setButtonState(false);
        }
    }

    /** inner class */
    class QueryAdapter extends AskeyQueryAdapter {
        PortLayerStatus adaptee = null;

        public QueryAdapter(PortLayerStatus adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void setQueryResultSet(SnmpVar[] vbs, int queryID) {
            if (vbs != null) {
                logger.debug("Created PVC For This Port: " + portPvcNum + "; " + "id: " + queryID);

                if (queryID == DSL) {
                    DefaultTableModel ltableModel = (DefaultTableModel) jTable1.getModel();
                    String[] newRow = new String[] { getLineTypeString(vbs[1].toString()), vbs[0].toString(),
                            getAdminStatusString(vbs[2].toString()), getOperStatusString(vbs[3].toString()),
                            vbs[4].toString(), };
                    ltableModel.addRow(newRow);
                    // vbs[2] is ifAdminStatus. For 1 the button offers to disable the port, and
                    // for any other value it offers to enable it.
                    if (((SnmpInt) vbs[2]).intValue() == 1) {
                        dslStatusBtn.setText("Disable DSL Port");
                    } else {
                        dslStatusBtn.setText("Enable DSL Port");
                    }

                } else if (queryID == INTERLEAVE) {
                    DefaultTableModel ltableModel = (DefaultTableModel) jTable1.getModel();
                    // Set value
                    String[] newRow = new String[] { getLineTypeString(vbs[1].toString()), vbs[0].toString(),
                            getAdminStatusString(vbs[2].toString()), getOperStatusString(vbs[3].toString()),
                            vbs[4].toString(), };
                    ltableModel.addRow(newRow);

                } else if (queryID == FAST) {
                    DefaultTableModel ltableModel = (DefaultTableModel) jTable1.getModel();
                    // Set value
                    String[] newRow = new String[] { getLineTypeString(vbs[1].toString()), vbs[0].toString(),
                            getAdminStatusString(vbs[2].toString()), getOperStatusString(vbs[3].toString()),
                            vbs[4].toString(), };
                    ltableModel.addRow(newRow);

                } else if (queryID == ATM) {
                    DefaultTableModel ltableModel = (DefaultTableModel) jTable1.getModel();
                    // Set value
                    String[] newRow = new String[] { getLineTypeString(vbs[1].toString()), vbs[0].toString(),
                            getAdminStatusString(vbs[2].toString()), getOperStatusString(vbs[3].toString()),
                            vbs[4].toString(), };
                    ltableModel.addRow(newRow);
                    // With no PVCs, no AAL5 or EoA lists were sent, so this is the last reply.
                    if (portPvcNum == 0) {
                        setNormalCursor();
                        setButtonState(true);
                    }
                } else if (queryID >= AAL5 && queryID < EOA) {
                    DefaultTableModel atableModel = (DefaultTableModel) aal5Table.getModel();
                    String[] newRow = new String[] { "" + (queryID - AAL5 + 1), vbs[0].toString(),
                            getAdminStatusString(vbs[2].toString()), getOperStatusString(vbs[3].toString()),
                            vbs[4].toString(), };
                    atableModel.addRow(newRow);

                } else if (queryID >= EOA && queryID < (EOA + 8)) {
                    DefaultTableModel etableModel = (DefaultTableModel) eoaTable.getModel();
                    String[] newRow = new String[] { "" + (queryID - EOA + 1), vbs[0].toString(),
                            getAdminStatusString(vbs[2].toString()), getOperStatusString(vbs[3].toString()),
                            vbs[4].toString(), };
                    etableModel.addRow(newRow);
                    // Only the reply for the last PVC ends the refresh; with 2 PVCs that is id 14.
                    if (queryID == EOA - 1 + portPvcNum) {
                        setButtonState(true);
                        setNormalCursor();
                    }
                }
            } else {
                // For error code 2 the refresh is ended only if the failed id is the last EOA id,
                // or the ATM id of a port with no PVCs. Otherwise the remaining replies are still awaited and no dialog is shown.
                if (query.getErrorCode() == 2) {
                    if (queryID == EOA - 1 + portPvcNum || (queryID == ATM && portPvcNum == 0)) {
                        setNormalCursor();
                        setButtonState(true);
                    }
                    return;
                }
                // Any other error ends the refresh at once.
                setNormalCursor();
                setButtonState(true);

                // Error 22 is reported as a timeout: the query is stopped and a dialog shown. The
                // buttons are disabled around the dialog call and enabled again after it.
                if (query.getErrorCode() == 22) {
                    query.breakQuery();
                    setButtonState(false);
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        "QUERY Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                    setNormalCursor();
                    setButtonState(true);
                } else {
                    // Any other code shows the query's own error text, then stops the query.
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
                    query.breakQuery();
                }
            }
        }
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        // Same sequence as the combo listener, except that Refresh is not disabled: clear, busy
        // cursor, rebuild the OIDs for the selected port, then query.
        clearScreen();
        setBusyCursor();
        setQueryOID();
        query.queryValues();
    }

    void dslStatusBtn_actionPerformed(ActionEvent e) {
        // The button label, not a stored flag, picks the action, so this relies on the label set
        // by the last DSL reply.
        if (dslStatusBtn.getText().equals("Enable DSL Port")) {
            enablePort();
        } else {
            disablePort();
        }
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
        // Enter on the focused, enabled button does the same as a click. The handler does not use
        // its event argument.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void dslStatusBtn_keyPressed(KeyEvent e) {
        // Same Enter handling, for the DSL toggle.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && dslStatusBtn.hasFocus() && dslStatusBtn.isEnabled()) {
            dslStatusBtn_actionPerformed(null);
        }
    }
}
