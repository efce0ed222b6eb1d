/*
 * Shows the VLAN table of a DSLAM device, read by an SNMP walk, and combines it with PVC records
 * from user storage to show which PVCs of each port carry each VLAN. The flow starts when
 * customInit runs, either directly or when a "powerOn" property change reports true. It starts a
 * refresh on the table model, whose worker thread walks six VLAN columns and queues one row per
 * VLAN onto the event thread. The worker then rebuilds the bridge-index-to-Bridge map from stored
 * PVC records. The details dialog reads the selected row's egress and untagged bridge sets and
 * looks each bridge up in that map, so it relies on a walk having finished. The static translate
 * helpers convert status codes to labels and back, and port lists to 49-byte bitmaps and back.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpBits;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

public class VlanCurrentState extends JPanel implements CustomInterface,
		ListSelectionListener, ParameterChangeListener, PropertyChangeListener {

    /**
     * Number of DSL port rows in the details grid, taken from DEVICE_TYPE in customInit; it stays
     * 0 until customInit runs.
     */
    private int ports;

    /**
     * Makes init run only once, so a second call cannot rebuild the widgets.
     */
    private boolean initialized = false;

    private Applet applet = null;

    private boolean running = false;

    JPanel Top = null;

    JPanel JPanel2 = null;

    JButton refreshBtn = null;

    JButton detailsBtn = null;

    JPanel JPanel1 = null;

    JScrollPane JScrollPane1 = null;

    /**
     * Parameter source that getParameter checks first and customInit reads DEVICE_TYPE from;
     * initVariables creates an empty one only when none was set.
     */
    private ParameterObject po = null;

    JTable JTable1 = null;

    /**
     * Model behind JTable1; its rows hold the VLAN index, the egress and untagged bridge vectors
     * and four translated status labels, in column order.
     */
    private CurrentVLANTableModel tableModel = null;

    private SNMPUtil snmpUtil = null;

    /**
     * Set once the "powerOn" listener is added, so repeated customInit calls, including those the
     * listener itself triggers, do not register it again.
     */
    private boolean registered = false;

    /**
     * In debug mode no "powerOn" listener is added or removed, and main turns this on for
     * standalone runs.
     */
    private boolean debug = false;

    private static final Logger logger = AskeyLogger
            .getLogger(VlanCurrentState.class.getName());

    /**
     * Maps a bridge index, boxed as Integer, to the Bridge built from a stored PVC record;
     * getPVCsFromDB rebuilds it after each walk and setDetailsValue reads it.
     */
    private Hashtable bridgeIndex2Bridge = new Hashtable();

    /**
     * Static, so every instance shares it, and each call to initVariables replaces it.
     */
    private static UserStorageAPI userDbApi = null;

    /**
     * VLAN index strings in walk order; it feeds the combo box in the details dialog and is
     * cleared at the start of each walk.
     */
    private Vector vlanAllIndex = null;

    /**
     * Modal details dialog, built on first use in showDetailsDlg and reused afterwards.
     */
    JDialog detailsDlg;

    JFrame detailsFrame = null;

    Border border1;

    Border border2;

    Border border3;

    Border border4;

    Border border5;

    Border border6;

    JLabel jLabel21 = new JLabel();

    GridBagLayout gridBagLayout3 = new GridBagLayout();

    JLabel jLabel19 = new JLabel();

    JPanel jPanel4 = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    JLabel jLabel20 = new JLabel();

    JTextField jTextField5 = new JTextField();

    JLabel jLabel18 = new JLabel();

    BorderLayout borderLayout3 = new BorderLayout();

    JScrollPane jScrollPane9 = new JScrollPane();

    JPanel jPanel7 = new JPanel();

    JTextField jTextField6 = new JTextField();

    JPanel jPanel6 = new JPanel();

    JButton jButton1 = new JButton();

    /**
     * Lists every VLAN index in the details dialog; picking one reloads the grid through the
     * listener added in showDetailsDlg.
     */
    JComboBox vlanIndexCb = new JComboBox();

    JLabel jLabel22 = new JLabel();

    GridLayout gridLayout2 = new GridLayout();

    /**
     * Shows the Status column of the chosen VLAN; it is the only visible value field in the
     * dialog, since jbInit hides the others.
     */
    JTextField jTextField7 = new JTextField();

    JPanel jPanel8 = new JPanel();

    JPanel jPanel5 = new JPanel();

    JTextField jTextField8 = new JTextField();

    /**
     * Per-port PVC grid in the details dialog; setDetailsValue replaces it with a new table each
     * time it runs.
     */
    JTable jTable1 = new JTable();

    /**
     * Runs the panel in its own frame with debug on, so no "powerOn" listener is used, then hands
     * the bean to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        VlanCurrentState bean = new VlanCurrentState();

        bean.setDebug(true);

        JFrame frame = new JFrame();

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.getContentPane().add(bean, BorderLayout.CENTER);

        frame.pack();

        frame.setVisible(true);

        SNMPUtil.initForTest(bean);
    }

    public void stop() {
        if (!running) {
            return;
        }

        running = false;
    }

    public void start() {
        if (running) {
            return;
        }

        running = true;
    }

    /**
     * The steps run in order: initVariables creates the widgets, setUpGUI lays them out, and
     * setUpProperties builds the table model and JTable1. setUpConnections then attaches the
     * button listeners. An exception in any step is only printed, and initialized is still set.
     */
    public void init() {
        if (initialized) {
            return;
        }

        // The details dialog is given the same 800 by 460 size, and detailsDlg_componentResized
        // uses the same minimum.
        this.setPreferredSize(new Dimension(800, 460));

        this.setSize(getPreferredSize());

        Container parent = this;

        parent.setLayout(new BorderLayout());

        try {
            // Must come first, since the later steps use the panels and buttons it creates.
            initVariables();

            setUpGUI(parent);

            setUpProperties();

            setUpConnections();
        } catch (Exception e) {
            showStatus("Error in init method", e);
        }

        initialized = true;
    }

    /**
     * Looks a key up in three places in order: the ParameterObject, then the applet or Utility
     * parameters, then the hard-coded defaults below. For example, "PORT" with no other source
     * gives "161", while an unlisted key with no source gives null.
     */
    public String getParameter(String key) {
        // A null parameter here falls through to the applet or global lookup, not to the defaults.
        if ((po != null) && (po.getParameter(key) != null)) {
            return (String) po.getParameter(key);
        }

        String defaultValue = null;

        if (applet != null) {
            defaultValue = applet.getParameter(key);
        } else {
            defaultValue = (String) Utility.getParameter(key);
        }

        // The defaults apply only when no source gave a value, so a value found earlier is never
        // overridden.
        if (defaultValue == null) {
            if (key.equals("HOST")) {
                defaultValue = "localhost";
            }

            if (key.equals("MS_HOST")) {
                defaultValue = "localhost";
            }

            if (key.equals("MS_MODE")) {
                defaultValue = "3";
            }

            if (key.equals("PORT")) {
                defaultValue = "161";
            }

            if (key.equals("MS_PORT")) {
                defaultValue = "9001";
            }

            if (key.equals("CLIENT_CLASS_NAME")) {
                defaultValue = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (key.equals("CLIENT_SERVER")) {
                defaultValue = "TCP";
            }

            if (key.equals("URLPREFIX")) {
                defaultValue = "." + "/projects/MiniDslamChassis/xml";
            }
        }

        return defaultValue;
    }

    /**
     * setupDefaultValue runs first because it creates JTable1 and the table model, which setUpGUI
     * could not yet place.
     */
    public void setUpProperties() {
        setupDefaultValue();

        try {
            JScrollPane1.setHorizontalScrollBarPolicy(30);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + JScrollPane1, e);
        }

        try {
            refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));

            refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);

            refreshBtn.setText("Refresh");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + refreshBtn, e);
        }

        try {
            detailsBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));

            detailsBtn.setHorizontalTextPosition(SwingConstants.RIGHT);

            detailsBtn.setText("View Details");

            // Details stays disabled until a row is selected or a walk finishes.
            detailsBtn.setEnabled(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + detailsBtn, e);
        }

        try {
            JPanel2.setBorder(new TitledBorder(new EtchedBorder(0), "",
                    TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                    new Font("Dialog", Font.PLAIN, 12), new Color(-10066279)));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                    + JPanel2, e);
        }
    }

    /**
     * Creates the layout panels and buttons, but JTable1 is created later, in setupDefaultValue.
     */
    public void initVariables() {
        if (po == null) {
            po = new ParameterObject();
        }

        Top = new JPanel();

        JPanel2 = new JPanel();

        refreshBtn = new JButton();

        detailsBtn = new JButton();

        JScrollPane1 = new JScrollPane();

        JPanel1 = new JPanel();

        // Registers this panel as a listener on po, which may be the ParameterObject created just
        // above.
        initializeParameters();

        // Replaces the shared static storage handle that getPVCsFromDB checks before querying.
        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

    /**
     * JTable1 is still null when this runs; setupDefaultValue later puts the real table into the
     * same viewport.
     */
    public void setUpGUI(Container parent) {
        parent.add(Top, BorderLayout.CENTER);

        Top.setLayout(new BorderLayout(5, 5));

        Top.add(JPanel2, BorderLayout.SOUTH);

        JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

        JPanel2.add(refreshBtn);

        JPanel2.add(detailsBtn);

        Top.add(JPanel1, BorderLayout.CENTER);

        JPanel1.setLayout(new GridLayout(1, 0, 5, 5));

        JPanel1.add(JScrollPane1);

        // This viewport entry is replaced when setupDefaultValue adds the table it creates.
        JScrollPane1.getViewport().add(JTable1);
    }

    /**
     * Only mouse clicks are handled here; the Enter key on these buttons goes through the key
     * adapters registered in jbInit, which call the keyPressed methods.
     */
    public void setUpConnections() {
        refreshBtn_refreshBtn_conn conn1 = new refreshBtn_refreshBtn_conn(this);

        refreshBtn.addMouseListener(conn1);

        detailsBtn_detailsBtn_conn conn3 = new detailsBtn_detailsBtn_conn(this);

        detailsBtn.addMouseListener(conn3);
    }

    public void showStatus(String s) {
        System.out.println("Internal Error :" + s);
    }

    public void showStatus(String s, Exception ex) {
        System.out.println("Internal Error :" + s);

        ex.printStackTrace();
    }

    /**
     * init must run before jbInit, because jbInit adds key listeners to refreshBtn and detailsBtn,
     * which init creates.
     */
    public VlanCurrentState() {
        init();

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeping the applet before init lets getParameter and the SNMPUtil built in setupDefaultValue
     * use it.
     */
    public VlanCurrentState(Applet a) {
        applet = a;

        init();

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored when there is no ParameterObject yet.
     */
    public void setProperties(Properties properties) {
        if (po != null) {
            po.setParameters(properties);
        }
    }

    /**
     * Called again by setParameterObject, so a new ParameterObject gets this panel as its
     * listener.
     */
    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    public void parameterChanged(ParameterObject parameterobject) {
    }

    /**
     * Undoes the registrations made in initializeParameters and customInit.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }

        // Matches customInit, which adds the listener only outside debug mode.
        if (debug == false) {
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn",
                    this);
        }
    }

    /**
     * The new object does not reach snmpUtil until customInit calls snmpUtil.setParameterObject.
     */
    public void setParameterObject(ParameterObject param) {
        this.po = param;

        initializeParameters();
    }

    /**
     * Also sets SNMPUtil's debug flag, which is static, so it affects every panel that uses
     * SNMPUtil.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;

        SNMPUtil.setDebug(debug);
    }

    /**
     * set init value initialize swing component add event listener for swing
     * component set swing component properties
     */
    public void setupDefaultValue() {
        // A new vector and a new SNMPUtil, built with the applet, on each call; the table model
        // and JTable1 are also rebuilt, so any earlier rows are dropped.
        vlanAllIndex = new Vector();
        snmpUtil = new SNMPUtil(applet);

        // The model gets this panel so its worker thread can reach the buttons, the cursor and the
        // shared maps.
        tableModel = new CurrentVLANTableModel(this);

        JTable1 = new JTable(tableModel);

        JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JTable1.getSelectionModel().addListSelectionListener(this);

        JTable1.addMouseListener(new CurrentVlanTable_mouseAdapter(
                VlanCurrentState.this, this));

        JScrollPane1.getViewport().add(JTable1);

        // Each column gets a preferred width of six pixels per character of its name, with a floor
        // of 80. For example, "VLAN ID" has 7 characters, 42 pixels, so it gets 80, while "Flood
        // Support Status" has 20 characters and gets 120.
        for (int i = 0; i < JTable1.getTableHeader().getColumnModel()
                .getColumnCount(); i++) {
            JTable1
                    .getColumnModel()
                    .getColumn(i)
                    .setPreferredWidth(
                            tableModel.getColumnName(i).length() * 6 > 60 ? tableModel
                                    .getColumnName(i).length() * 6 : 80);

            // A new renderer for each header cell, which gives each column its tooltip from the
            // model.
            JTable1.getTableHeader().getColumnModel().getColumn(i)
                    .setHeaderRenderer(
                            new TipHeaderCellRenderer(
                                    VlanCurrentState.this, tableModel));
        }

        // When IPDSLAMConstants.debug is off, only column 0, the VLAN ID, and column 3, the
        // Status, keep a width; the other five columns are squeezed to zero.
        for (int i = 0; i < JTable1.getColumnCount(); i++) {
            JTable1.getColumnModel().getColumn(i).setCellRenderer(
                    new MultiColorTableCellRenderer());
            
            // Hide the port set and bridging columns unless debugging
            if((i==1||i==2||i>3) && !IPDSLAMConstants.debug)
            {
                JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
            }
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Ties the Details button to whether a row is selected; a selection cleared by Refresh
     * disables it again.
     */
    public void valueChanged(ListSelectionEvent lse) {
        if (JTable1.getSelectedRow() > -1) {
            detailsBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
        }
    }

    /**
     * The applet argument is not read. DEVICE_TYPE must be a numeric string in po, or parsing
     * fails before the refresh starts.
     */
    public void customInit(Applet applet) {
        ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer
                .parseInt(po.getParameter("DEVICE_TYPE").toString()));
        // The flag keeps the listener single even though propertyChange calls back into this
        // method.
        if (!debug && !registered) {
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn",
                    this);

            registered = true;
        }

        snmpUtil.setParameterObject(po);

        detailsBtn.setEnabled(false);

        refreshBtn.setEnabled(false);

        // Both buttons stay disabled until the model's worker thread finishes and run() turns them
        // back on.
        JTable1.revalidate();

        // Starts a new walk on a worker thread and returns at once; the rows come in later on the
        // event thread.
        tableModel.refresh();
    }

    /**
     * Fills the combo with the current VLAN indexes, shows the selected row's details, or the
     * first row's if none is selected, and opens the modal dialog in the middle of the screen.
     * When the table has no rows, nothing opens.
     */
    private void showDetailsDlg() {
        if (detailsFrame == null) {
            detailsFrame = new JFrame();

            Image frameIcon = UIUtil.getFrameIcon();

            detailsFrame.setIconImage(frameIcon);
        }

        // The dialog and its combo listener are created only once, so the listener is never added
        // twice.
        if (detailsDlg == null) {
            detailsDlg = new JDialog(UIUtil.getFrame(this));

            detailsDlg.setTitle("VLAN Details");

            detailsDlg.setSize(800, 460);

            detailsDlg.setModal(true);

            detailsDlg.getContentPane().add(jPanel5);

            UIUtil.setAllComponentFont(jPanel5);

            vlanIndexCb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int vlanIndex = 0;

                    // With no selection, index 0 is passed, which matches no row, so the grid
                    // stays as it was.
                    if (vlanIndexCb.getSelectedItem() != null) {
                        vlanIndex = Integer.parseInt(vlanIndexCb
                                .getSelectedItem()
                                + "");
                    }

                    setDetailsValue(vlanIndex);
                }
            });
        }

        // Refilling the combo can fire the listener above, which calls setDetailsValue for the
        // newly selected item; the explicit call below then shows the row that is meant.
        if ((vlanIndexCb.getItemCount() > 0)) {
            vlanIndexCb.removeAllItems();
        }

        for (int i = 0; i < vlanAllIndex.size(); i++) {
            vlanIndexCb.addItem(vlanAllIndex.elementAt(i));
        }

        // Falls back to row 0, so the dialog opens on the first VLAN when nothing is selected.
        int row = JTable1.getSelectedRow();

        row = row > -1 ? row : 0;

        if (JTable1.getRowCount() > row) {
            int vlanIndex = Integer.parseInt(JTable1.getValueAt(row, 0) + "");

            setDetailsValue(vlanIndex);

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            // Places the dialog in the middle of the screen: on a 1920 by 1080 screen, an 800 by
            // 460 dialog lands at (560, 310).
            detailsDlg.setLocation(new Point(screenSize.width / 2
                    - detailsDlg.getSize().width / 2, screenSize.height / 2
                    - detailsDlg.getSize().height / 2));

            // The dialog is modal, so this call returns only after OK hides it.
            detailsDlg.setVisible(true);
        }
    }

    /**
     * Expands a comma list of numbers and ranges into number strings. For example, "1-3, 5" gives
     * "1", "2", "3", "5". A reversed range such as "5-3" gives nothing.
     */
    public Vector getConfiguredBridgesList(String bridgeList) {
        Vector vec = new Vector();

        StringTokenizer st = new StringTokenizer(bridgeList.trim(), ",");

        while (st.hasMoreTokens()) {
            String token = st.nextToken().trim();

            // A dash at position 0, as in "-4", does not count as a range; that token is parsed
            // below as the number -4.
            if (token.indexOf("-") > 0) {
                int pos = token.indexOf("-");

                // A token ending in a dash, as in "7-", is skipped.
                if ((pos < 0) || (pos == (token.length() - 1))) {
                    continue;
                }

                String starStr = token.substring(0, pos).trim();

                String endStr = token.substring(pos + 1, token.length());

                int starBridge = Integer.parseInt(starStr);

                int endBridge = Integer.parseInt(endStr);

                // The range bounds are parsed outside any try, so a non-numeric bound throws out
                // of this method, while a bad single number below is only printed and skipped.
                for (int bridge = starBridge; bridge <= endBridge; bridge++) {
                    vec.addElement(bridge + "");
                }
            } else {
                try
                {
                    int bridge = Integer.parseInt(token);
                    vec.addElement(bridge + "");
                }
                catch (NumberFormatException ex)
                {
                    ex.printStackTrace();
                }
            }
        }

        return vec;
    }

    /**
     * Finds the JTable1 row whose column 0 equals the index as a string and fills the dialog from
     * it; an index that matches no row leaves the dialog unchanged. Each tagged bridge, and then
     * each untagged one, is looked up in bridgeIndex2Bridge. Its PVC goes into the first empty of
     * the eight PVC cells in the row for its port index minus one.
     */
    public void setDetailsValue(int vlanIndex) {
        for (int i = 0; i < JTable1.getRowCount(); i++) {
            // Column 0 holds the index as a String, so vlanIndex is turned into a string to
            // compare.
            if (JTable1.getValueAt(i, 0).equals(vlanIndex + "")) {
                vlanIndexCb.setSelectedItem(vlanIndex + "");

                // Column 3 is the translated Status label.
                jTextField7.setText(JTable1.getValueAt(i, 3) + "");

                String[] columnName = { "", "PVC 1", "PVC 2", "PVC 3",
                        "PVC 4", "PVC 5", "PVC 6", "PVC 7", "PVC 8" };

		// Rows for the DSL ports, followed by the two GbE uplinks
		int rownum = 51;
                // Every cell starts as "" so that the empty-cell test below and the row pruning
                // work.
                String[][] data = new String[rownum][9];

                for (int ii = 0; ii < rownum; ii++) {
                    Arrays.fill(data[ii], "");

                    // Port rows take the first ports rows. When ports is below 49, iterations 49
                    // and 50 write "GbE 1" and "GbE 2" into rows 48 and 49, so a bridge with port
                    // index 49 or 50 lands on the GbE rows.
                    if (ii < ports) {
                        data[ii][0] = "Port " + (ii + 1);
                    }
                    else if (ii==50 || ii==49) {
                        data[ii-1][0] = "GbE " + (ii - 48);
                    }
                }

                // Columns 1 and 2 hold the vectors built from VlanBridges.getBridges, and are cast
                // here to vectors of Bridge.
                Vector egressExportSet = (Vector)JTable1.getValueAt(i, 1);
                Vector untaggedSet = (Vector)JTable1.getValueAt(i, 2);

                // Tagged bridges are the egress bridges that are not in the untagged set;
                // membership uses Bridge's equals.
                Vector taggedSet = new Vector();

		Enumeration em = egressExportSet.elements();
                int bridgeIndex = -1;

                 // For example, egress {b5, b7} and untagged {b7} give tagged {b5}; b5 is marked T
                 // below and b7 is marked U.
                 while(em.hasMoreElements()){
                     Bridge bridge = (Bridge)em.nextElement();
                     if(!untaggedSet.contains(bridge)){
                         taggedSet.addElement(bridge);
                         logger.debug(bridge);
                     }
                 }

		// A bridge missing from the stored PVC map is skipped. A port index outside 1 to 51 would
		// index past the grid.
		for(int j=0;j<taggedSet.size();j++){
                    bridgeIndex = ((Bridge)taggedSet.elementAt(j)).getBridgeIndex();
		    Bridge bridge = (Bridge) bridgeIndex2Bridge
                            .get(new Integer(bridgeIndex));

                    if (bridge != null) {
			// Each port shows at most eight PVCs; a ninth bridge on the same port finds no empty
			// cell and is dropped.
			for (int k = 1; k < 9; k++) 
			{
                            if (data[bridge.getPortIndex() - 1][k] == ""
                                    || data[bridge.getPortIndex() - 1][k]
                                            .equals("")) {
                                data[bridge.getPortIndex() - 1][k] = bridge
                                        .getPVC()
                                        + "  T";

                                break;
                            }
                        }
                    }
                }

		// Untagged PVCs are placed after all tagged ones, so on a shared port the T entries fill
		// the leftmost cells.
		for(int jj =0;jj<untaggedSet.size();jj++){
                    int untaggedBridgeIndex = ((Bridge)untaggedSet.elementAt(jj)).getBridgeIndex();

                    Bridge bridge = (Bridge) bridgeIndex2Bridge
                            .get(new Integer(untaggedBridgeIndex));

                    if (bridge != null) {
			for (int k = 1; k < 9; k++)  
			{
                            if (data[bridge.getPortIndex() - 1][k] == ""
                                    || data[bridge.getPortIndex() - 1][k]
                                            .equals("")) {
                                data[bridge.getPortIndex() - 1][k] = bridge
                                        .getPVC()
                                        + "  U";

                                break;
                            }
                        }
                    }
                }

                // The first data column has an empty header because it holds the port labels.
                DefaultTableModel model = new DefaultTableModel(data, columnName);

                // A new table replaces the old details grid on each call instead of updating the
                // old model.
                jTable1 = new JTable(model);

		// Drop the rows that have no port label
		int rowCount = model.getRowCount();
		// After a removal the next row shifts into rowIndex, so only rowCount is reduced and rowIndex is
		// not advanced.
		int rowIndex = 0;
		while (rowIndex < rowCount) {
		    if (model.getValueAt(rowIndex, 0) != null
			&& model.getValueAt(rowIndex, 0) != "") {
			rowIndex++;
			continue;
		    }
		    model.removeRow(rowIndex);
		    rowCount--;
		}
		
		// Disabled, so the grid is read-only and cannot be selected.
		jTable1.setEnabled(false);

                jScrollPane9.getViewport().add(jTable1, null);

                for (int ii=0;ii<jTable1.getColumnCount();ii++) {
                    jTable1.getColumnModel().getColumn(ii).setCellRenderer(
                            new MultiColorTableCellRenderer());
                }

                // Only the first matching row is used.
                break;
            }
        }
    }

    /**
     * Turns a status code into its label, by status name. An unknown code gives "", and an unknown
     * status name is also printed. For example, ("CurrentStatus", 3) gives "Dynamic".
     */
    public static String translate(String statusName, int s) {
        String s1 = "";

        if (statusName.equals("FullBridgingStatus")) {
            switch (s) {
            case 1:
                s1 = "Restricted";

                break;

            case 2:
                s1 = "Unrestricted";

                break;

            case 3:
                s1 = "Residential";

                break;
            }
        } else if (statusName.equals("FloodSupportStatus")
                || statusName.equals("BcastSupportStatus")) {
            switch (s) {
            case 1:
                s1 = "Enable";

                break;

            case 2:
                s1 = "Disable";

                break;
            }
        } else if (statusName.equals("CurrentStatus")) {
            switch (s) {
            case 1:
                s1 = "Other";

                break;

            case 2:
                s1 = "Permanent";

                break;

            case 3:
                s1 = "Dynamic";

                break;
            }
        } else {
            System.out.println("You have input wrong name: " + statusName);
        }

        return s1;
    }

    /**
     * Inverse of the label translation. An unknown label or name is printed and gives 1, so it
     * cannot be told apart from the first valid code.
     */
    public static int translate(String statusName, String name) {
        int s = 1;

        if (statusName.equals("FullBridgingStatus")) {
            if (name.equals("Restricted")) {
                s = 1;
            } else if (name.equals("Unrestricted")) {
                s = 2;
            } else if (name.equals("Residential")) {
                s = 3;
            } else {
                System.out.println("You have input wrong status: " + name);
            }
        } else if (statusName.equals("FloodSupportStatus")
                || statusName.equals("BcastSupportStatus")) {
            if (name.equals("Enable")) {
                s = 1;
            } else if (name.equals("Disable")) {
                s = 2;
            } else {
                System.out.println("You have input wrong status: " + name);
            }
        } else if (statusName.equals("CurrentStatus")) {
            if (name.equals("Other")) {
                s = 1;
            } else if (name.equals("Permanent")) {
                s = 2;
            } else if (name.equals("Dynamic")) {
                s = 3;
            } else {
                System.out.println("You have input wrong status: " + name);
            }
        } else {
            System.out.println("You have input wrong name: " + statusName);
        }

        return s;
    }

    /**
     * Lists the 1-based positions of non-zero bytes, joined by ", ". For example, bytes {0, 5, 0,
     * 1} give "2, 4".
     */
    public static String translate(SnmpVar snmpvar) {
        String s = "";
        byte abyte0[] = snmpvar.toBytes();

        for (int i = 1; i <= abyte0.length; i++) {
            if (abyte0[i - 1] != 0) {
                if (s == "") {
                    s = s + i;
                } else {
                    s = s + ", " + i;
                }
            }
        }

        return s;
    }

    /**
     * Decodes a port bitmap: bit k of byte n, counted from the least significant bit, stands for
     * port 8(n-1)+k+1. Each port number is formatted by DataConverter.dataFormat. For example, a
     * first byte of 0x05 gives ports 1 and 3. The value must have at least 49 bytes, or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String translate(SnmpVarBind snmpvarbind) {
        String s = "";
        byte abyte0[] = snmpvarbind.getVariable().toBytes();

        // Reads exactly bytes 1 to 49, which covers ports 1 to 392.
        for (int n = 1; n < 50; n++) {
            int m = 0;

            byte byte0 = abyte0[n - 1];

            // The byte becomes an int for the mask, so a negative byte still tests its 0x80 bit
            // correctly.
            if ((byte0 & 0x01) == 1) {
                s = s + DataConverter.dataFormat(n * 8 - 7) + ", ";
            }

            if ((byte0 & 0x02) == 2) {
                s = s + DataConverter.dataFormat(n * 8 - 6) + ", ";
            }

            if ((byte0 & 0x04) == 4) {
                s = s + DataConverter.dataFormat(n * 8 - 5) + ", ";
            }

            if ((byte0 & 0x08) == 8) {
                s = s + DataConverter.dataFormat(n * 8 - 4) + ", ";
            }

            if ((byte0 & 0x10) == 16) {
                s = s + DataConverter.dataFormat(n * 8 - 3) + ", ";
            }

            if ((byte0 & 0x20) == 32) {
                s = s + DataConverter.dataFormat(n * 8 - 2) + ", ";
            }

            if ((byte0 & 0x40) == 64) {
                s = s + DataConverter.dataFormat(n * 8 - 1) + ", ";
            }

            if ((byte0 & 0x80) == 128) {
                s = s + DataConverter.dataFormat((n * 8)) + ", ";
            }
        }

        // Drops the trailing ", "; with no bits set the result is "".
        if (s.length() > 2) {
            s = s.substring(0, s.length() - 2);
        }

        return s;
    }

    /**
     * Same decoding as translate(SnmpVarBind), but on the low bits of each character of a string,
     * which must be at least 49 characters long.
     */
    public static String getPortsList(String bits) {
        String s = "";

        char abyte0[] = bits.toCharArray();

        for (int n = 1; n < 50; n++) {
            int m = 0;

            char byte0 = abyte0[n - 1];

	    if ((byte0 & 0x01) == 1) {
                s = s + DataConverter.dataFormat(n * 8 - 7) + ", ";
            }

            if ((byte0 & 0x02) == 2) {
                s = s + DataConverter.dataFormat(n * 8 - 6) + ", ";
            }

            if ((byte0 & 0x04) == 4) {
                s = s + DataConverter.dataFormat(n * 8 - 5) + ", ";
            }

            if ((byte0 & 0x08) == 8) {
                s = s + DataConverter.dataFormat(n * 8 - 4) + ", ";
            }

            if ((byte0 & 0x10) == 16) {
                s = s + DataConverter.dataFormat(n * 8 - 3) + ", ";
            }

            if ((byte0 & 0x20) == 32) {
                s = s + DataConverter.dataFormat(n * 8 - 2) + ", ";
            }

            if ((byte0 & 0x40) == 64) {
                s = s + DataConverter.dataFormat(n * 8 - 1) + ", ";
            }

            if ((byte0 & 0x80) == 128) {
                s = s + DataConverter.dataFormat((n * 8)) + ", ";
            }
        }

        if (s.length() > 2) {
            s = s.substring(0, s.length() - 2);
        }

        return s;
    }

    /**
     * Builds the 49-byte bitmap that the decoders above read: port p sets bit (p-1) mod 8 of byte
     * (p-1)/8. For example, "10" sets 0x02 in result[1], and "8" sets 0x80 in result[0]. The
     * string "null" gives all zeros.
     */
    public static byte[] translate(String allPorts) {
        byte result[] = new byte[49];

        for (int i = 0; i < result.length; i++) {
            result[i] = 0x00;
        }

        // Only the literal text "null" is handled here; a null reference is not.
        if (allPorts.equals("null")) {
            return result;
        }

        StringTokenizer st = new StringTokenizer(allPorts.trim(), ",");

        while (st.hasMoreTokens()) {
            String token = st.nextToken().trim();

            // Tokens longer than three characters are skipped, which matches the port limit of
            // 386.
            if (token.length() > 3) {
                continue;
            }

            char[] chars = token.toCharArray();

            boolean allDigit = true;

            for (int i = 0; i < chars.length; i++) {
                if (!Character.isDigit(chars[i])) {
                    allDigit = false;
                }
            }

            // Tokens with any non-digit character, such as "3a" or "-2", are skipped, not parsed.
            if (allDigit) {
                int port = Integer.parseInt(token.trim());

                // Port 0 and ports above 386 are skipped; 386 fits in byte 48, the last byte.
                if ((port <= 0) || (port > 386)) {
                    continue;
                }

                // step is the bit position inside a byte, counted from 1; loc is the byte index
                // for steps 1 to 7.
                int step = port % 8;

                int loc = port / 8;

                switch (step) {
                // A multiple of 8 is the top bit of the byte before loc; for example, port 16 has
                // loc 2, so bit 0x80 of result[1] is set.
                case 0:
                    result[loc - 1] |= 0x80;

                    break;

                case 1:
                    result[loc] |= 0x01;

                    break;

                case 2:
                    result[loc] |= 0x02;

                    break;

                case 3:
                    result[loc] |= 0x04;

                    break;

                case 4:
                    result[loc] |= 0x08;

                    break;

                case 5:
                    result[loc] |= 0x10;

                    break;

                case 6:
                    result[loc] |= 0x20;

                    break;

                case 7:
                    result[loc] |= 0x40;

                    break;
                }
            }
        }

        new SnmpBits(result);

        return result;
    }

    /**
     * Refills the combo and fills the dialog for the given row, with negative rows treated as 0,
     * but does not open the dialog. The row must exist in JTable1.
     */
    public void handleCurVlanTableDoubleClick(int row) {
        if (row < 0) {
            row = 0;
        }

        if ((vlanIndexCb.getItemCount() > 0)) {
            vlanIndexCb.removeAllItems();
        }

        for (int i = 0; i < vlanAllIndex.size(); i++) {
            vlanIndexCb.addItem(vlanAllIndex.elementAt(i) + "");
        }

        setDetailsValue(Integer.parseInt(JTable1.getValueAt(row, 0) + ""));

        vlanIndexCb.setSelectedItem(JTable1.getValueAt(row, 0));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    }

    /**
     * Builds the details dialog content in jPanel5: the VLAN ID combo and the Status field on the
     * left, the PVC grid in the centre and the OK button below. It also adds the Enter-key
     * adapters to the two panel buttons.
     */
    private void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(165, 163, 151));

        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(165, 163, 151));

        border3 = BorderFactory.createLineBorder(new Color(155, 155, 155), 1);

        border4 = BorderFactory
                .createLineBorder(new Color(127, 157, 185), 1);

        border5 = BorderFactory
                .createLineBorder(new Color(127, 157, 185), 1);

        border6 = BorderFactory
                .createLineBorder(new Color(174, 175, 175), 1);

        jLabel21.setText("Flood Support Status: ");

        jLabel19.setText("Current Status: ");

        jPanel4.setLayout(gridLayout2);

        jLabel20.setText("Full Bridging Status: ");

        // The fields and labels for full bridging, flood and broadcast status stay hidden, so the
        // dialog shows only the VLAN ID and Status.
        jTextField5.setVisible(false);

        jTextField6.setVisible(false);

        jTextField8.setVisible(false);

        jLabel20.setVisible(false);

        jLabel21.setVisible(false);

        jLabel22.setVisible(false);

        jTextField5.setEditable(false);

        jTextField5.setText("");

        jLabel18.setText("VLAN ID: ");

        jPanel7.setPreferredSize(new Dimension(240, 10));

        jPanel7.setLayout(gridBagLayout3);

        jTextField6.setEditable(false);

        jTextField6.setText("");

        jPanel6.setRequestFocusEnabled(true);

        jButton1.setText("OK");

        // The key adapter and the action adapter both lead to hiding the dialog;
        // jButton1_keyPressed acts only on Enter.
        jButton1.addKeyListener(new CurrentVLAN_jButton1_keyAdapter(this));

        jButton1.addActionListener(new CurrentVLAN_jButton1_actionAdapter(
                VlanCurrentState.this));

        jLabel22.setText("Bcast Support Status: ");

        jTextField7.setEditable(false);

        jTextField7.setText("");

        jPanel8.setLayout(borderLayout3);

        jPanel8.setRequestFocusEnabled(true);

        jPanel5.setLayout(borderLayout2);

        jTextField8.setEditable(false);

        jTextField8.setText("");

        // These adapters hand key presses to refreshBtn_keyPressed and detailsBtn_keyPressed,
        // which act only on Enter.
        refreshBtn.addKeyListener(new CurrentVLAN_refreshBtn_keyAdapter(this));

        detailsBtn.addKeyListener(new CurrentVLAN_detailsBtn_keyAdapter(this));

        jPanel5.add(jPanel6, java.awt.BorderLayout.SOUTH);

        jPanel6.add(jButton1, null);

        jPanel5.add(jPanel8, java.awt.BorderLayout.CENTER);

        jPanel8.add(jPanel7, java.awt.BorderLayout.WEST);

        jPanel7.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        30, 5, 10, 5), 0, 0));

        jPanel7.add(jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        5, 5, 5, 5), 0, 0));

        jPanel7.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        5, 5, 5, 5), 0, 0));

        jPanel7.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        5, 5, 5, 5), 0, 0));

        jPanel7.add(jLabel22, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        10, 5, 30, 5), 0, 0));

        jPanel7.add(vlanIndexCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(30, 5, 10, 5), 0, 0));

        jPanel7.add(jTextField7, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 10, 5), 0, 0));

        jPanel7.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 10, 5), 0, 0));

        jPanel7.add(jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 10, 5), 0, 0));

        jPanel7.add(jTextField8, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 30, 5), 0, 0));

        jPanel8.add(jPanel4, java.awt.BorderLayout.CENTER);

        jPanel4.add(jScrollPane9, null);

        // This first grid is replaced when setDetailsValue puts a new table into the viewport.
        jScrollPane9.add(jTable1, null);
    }

    /**
     * Only hides the dialog, so the dialog is reused on the next showDetailsDlg.
     */
    void okBtn_actionPerformed(ActionEvent e) {
        detailsDlg.setVisible(false);
    }

    /**
     * Fires only for "powerOn", which customInit subscribes to; a true value starts a full
     * refresh.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a Boolean; any other type fails the cast.
        boolean power = ((Boolean) evt.getNewValue()).booleanValue();

        if (power) {
            customInit(null);
        }
    }

    /**
     * Keeps the component at least 800 by 460: a resize to 600 by 500 becomes 800 by 500.
     */
    void detailsDlg_componentResized(ComponentEvent e) {
        Component c = e.getComponent();

        c.setSize(new Dimension((c.getSize().width < 800 ? 800 : c.getSize().width), (c.getSize().height < 460 ? 460
                : c.getSize().height)));
    }

    void jButton1_actionPerformed(ActionEvent e) {
        detailsDlg.setVisible(false);
    }

    /**
     * Enter does the same as a mouse click on Refresh, but only while the button has focus and is
     * enabled, so a refresh already running, which leaves it disabled, is not started again.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus()) {
                if (refreshBtn.isEnabled()) {
                    JTable1.clearSelection();

                    detailsBtn.setEnabled(false);

                    refreshBtn.setEnabled(false);

                    JTable1.revalidate();

                    tableModel.refresh();
                }
            }
        }
    }

    /**
     * Enter opens the dialog only while the button is focused and enabled and a row is selected,
     * the same as the mouse connection.
     */
    public void detailsBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailsBtn.hasFocus()) {
                if (detailsBtn.isEnabled()) {
                    if (JTable1.getSelectedRow() >= 0) {
                        showDetailsDlg();
                    }
                }
            }
        }
    }

    /**
     * Enter on OK hides the dialog, the same as clicking it.
     */
    public void jButton1_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton1.hasFocus()) {
                if (jButton1.isEnabled()) {
                    jButton1_actionPerformed(null);
                }
            }
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked-exception handling.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    /**
     * Header renderer that shows the column name in the middle and, for the VLAN table model, that
     * column's tooltip from getColumnTipText.
     */
    static class TipHeaderCellRenderer extends JLabel implements
            TableCellRenderer {
	private final VlanCurrentState owner;

        AbstractTableModel tableModel;

        public TipHeaderCellRenderer(VlanCurrentState owner, AbstractTableModel tableModel) {
	    super();
	    
	    this.owner = owner;

            this.tableModel = null;

            this.tableModel = tableModel;
        }

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int col) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));

            setFont(new Font("SansSerif", Font.PLAIN, 12));

            // The header value must be non-null, or toString fails.
            setText(value.toString());

            setHorizontalAlignment(SwingConstants.CENTER);
            
            // Other models get no tooltip, but the label is still drawn.
            if (tableModel instanceof CurrentVLANTableModel) {
                setToolTipText(((CurrentVLANTableModel)tableModel).getColumnTipText(col));
            }
            return this ;
        }
    }

    /**
     * Opens the details dialog on a double click on the row under the pointer.
     */
    static class CurrentVlanTable_mouseAdapter extends MouseAdapter {
        VlanCurrentState adaptee;
        private final VlanCurrentState owner;

        CurrentVlanTable_mouseAdapter(VlanCurrentState owner, VlanCurrentState adaptee) {
            this.owner = owner;
            this.adaptee = adaptee;
        }

        public void mouseClicked(MouseEvent e) {
            // Any click count of two or more counts, so a triple click opens the dialog again
            // after the modal one closes.
            if (e.getClickCount() >= 2) {
                int row =
                    owner.JTable1.rowAtPoint(e.getPoint());

                // In single-selection mode, adding an interval replaces the selection, so only the
                // clicked row stays selected.
                owner.JTable1.addRowSelectionInterval(row, row) ;

                owner.showDetailsDlg();
            }
        }
    }

    /**
     * Mouse-click link for the Details button; without a selected row it does nothing.
     */
    static class detailsBtn_detailsBtn_conn extends MouseAdapter implements Serializable {
        private final VlanCurrentState owner;

        detailsBtn_detailsBtn_conn(VlanCurrentState owner) {
            this.owner = owner;
        }

        public void mouseClicked(MouseEvent event) {
            if (owner.JTable1.getSelectedRow() >= 0) {
                owner.showDetailsDlg();
            }
        }
    }

    /**
     * Mouse-click link for Refresh: it clears the selection, disables both buttons and starts a
     * new walk, the same as refreshBtn_keyPressed.
     */
    static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable {
        private final VlanCurrentState owner;

        refreshBtn_refreshBtn_conn(VlanCurrentState owner) {
            this.owner = owner;
        }

        public void mouseClicked(MouseEvent event) {
            // Clearing the selection fires valueChanged, which also disables Details.
            owner.JTable1.clearSelection();
   
            owner.detailsBtn.setEnabled(false);

            owner.refreshBtn.setEnabled(false);

            owner.JTable1.revalidate();

            owner.tableModel.refresh();
        }
    }

    /**
     * Table model whose rows are filled by an SNMP walk on its own thread. Each row is a Vector:
     * the index, then one value for each of the six column OIDs, matching the seven column names.
     * db is read under its own lock, and rows are added only on the event thread.
     */
    static class CurrentVLANTableModel extends AbstractTableModel implements Runnable {

        private String[] columnName;
        private String[] columnTipText;

        private String[] oidGroup = null;

        /**
         * A returned OID that no longer starts with this prefix, the first column OID without its
         * trailing dot, ends the walk.
         */
        private String rootoid = ".1.3.6.1.4.1.4900.1.2.10.3.9.1.2";

        /**
         * Each element is one row Vector with seven entries, and entries may be null when the
         * agent returned fewer values.
         */
        private Vector db = new Vector(); // db.elementAt(row).get(col)

        /**
         * Holds the current walk thread, so start can stop it before starting another.
         */
        private Thread thisThread = null;
	
	private final VlanCurrentState owner;
	
        public CurrentVLANTableModel(VlanCurrentState owner) {
	    super();
	    
	    this.owner = owner;

            columnName = new String[] { "VLAN ID", "Egress Ports",
                    "Untagged Ports", "Status", "Full Bridging Status",
                    "Flood Support Status", "Bcast Support Status" };
            columnTipText = new String[] {"The VLAN-ID or other identifier referring to this VLAN", 
			    "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames", 
			    "The set of ports which are transmitting traffic for this VLAN as untagged frames", 
			    "This object indicates the status of this entry", 
			    "This specifies the state of full bridging for the Vlan", 
			    "This tells if the flooding shall be done for unknown unicast packets for this vlan or not", 
			    "This tells if the broadcast shall be done for this vlan or not"};

            // The order matters: getDataFromDevice turns the first two columns into bridge vectors
            // and the next four into CurrentStatus, FullBridging, Flood and Bcast labels.
            oidGroup = new String[] { ".1.3.6.1.4.1.4900.1.2.10.3.9.1.2.",
                    ".1.3.6.1.4.1.4900.1.2.10.3.9.1.3.",
                    ".1.3.6.1.4.1.4900.1.2.10.3.9.1.4.",
                    ".1.3.6.1.4.1.4900.1.2.10.3.9.1.5.",
                    ".1.3.6.1.4.1.4900.1.2.10.3.9.1.6.",
                    ".1.3.6.1.4.1.4900.1.2.10.3.9.1.7."
            };
        }
	
	public String getColumnTipText(int col) {
	    return columnTipText[col];
	}
	
        /**
         * The db lock keeps the count in line with rows being added on the event thread.
         */
        public int getRowCount() {
            int nums = 0;

            if (db != null) {
                // db is filled on the event thread with the rows the walk thread queues; reads
                // lock it.
                synchronized (db) {
                    nums = db.size();
                }
            }

            return nums;
        }

        public int getColumnCount() {
            return columnName.length;
        }

        /**
         * A row outside the current size throws from Vector.get, so callers must stay below
         * getRowCount.
         */
        public Object getValueAt(int row, int col) {
            Object value = null;

            if (db != null) {
                synchronized (db) {
                    value = ((Vector) db.get(row)).get(col);
                }
            }

            return value;
        }

        /**
         * Returns String.class for every column, because column names are Strings, even for the
         * two columns that hold Vectors.
         */
        public Class getColumnClass(int col) {
            return columnName[col].getClass();
        }

        public String getColumnName(int col) {
            return columnName[col];
        }

        /**
         * Any running walk is stopped before a new one starts, so only one walk fills db.
         */
        public void start() {
            if (thisThread != null && (thisThread.isAlive())) {
                thisThread.stop();
            }

            thisThread = null;

            thisThread = new Thread(this);

            thisThread.start();
        }

        /**
         * The old walk is stopped first; db is then cleared, and the table told, on the event
         * thread, ahead of the new walk's rows, so the rows are not added twice.
         */
        public void refresh() {
            start();

            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (db != null) {
                        synchronized (db) {
                            db.clear();
                        }
                    }

                    fireTableDataChanged();
                }
            });
        }

        /**
         * Runs on the walk thread. It reads the device, and after a successful walk reloads the
         * PVC map, then turns Refresh back on and the cursor back to normal, whatever the outcome.
         */
        public void run() {
            owner.setBusyCursor();

            // The PVC map is loaded only when the walk reached its end; a failed walk has already
            // shown its own error.
            if (getDataFromDevice()) {
                if (getPVCsFromDB() == false) {
                    SNMPUtil.showStatus(UIUtil.getWindow(owner.Top),
                            "QUERY Database Result",
                            "Get the value failed, please refresh PVC first!",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    owner.detailsBtn.setEnabled(true);
                }
            } else {
                owner.detailsBtn.setEnabled(false);
            }

            // Refresh is turned back on whether the walk succeeded or failed.
            owner.refreshBtn.setEnabled(true);

            owner.JTable1.revalidate();

            owner.setNormalCursor();
        }

        /**
         * Rebuilds bridgeIndex2Bridge from the AMAPVC records whose neName is the HOST parameter.
         * It returns false when there is no storage API, when no records are found or when the
         * query throws.
         */
        private boolean getPVCsFromDB() {
            if (userDbApi == null) {
                logger.fatal("userDbApi == null");

                return false;
            }

            // The map is cleared before the query, so an empty result leaves it empty, not holding
            // entries from an earlier walk.
            if (owner.bridgeIndex2Bridge == null)  {
                owner.bridgeIndex2Bridge = new Hashtable();
            } else {
                owner.bridgeIndex2Bridge.clear();
            }

            Vector pvcVec = new Vector();

            Properties condition = new Properties();

            // Records are matched by the HOST parameter, which defaults to "localhost" when
            // nothing else sets it.
            condition.setProperty("neName", owner.getParameter("HOST"));

            try {
                Vector pvcs = userDbApi.getObjects(
                        "AMAPVC", condition);

                if (pvcs == null || pvcs.size() == 0) {
                    return false;
                }

                Bridge bridge = null;

                for (int i = 0; i < pvcs.size(); i++) {
                    AMAPVC dbpvc = (AMAPVC) pvcs.elementAt(i);

                    // Records with a status above 2 are left out of the map.
                    if (dbpvc.getStatus() > 2) {
                        continue;
                    }

                    bridge = new Bridge(dbpvc.getPortIndex(),
                            dbpvc.getBridgeIndex(),
                            dbpvc.getVpi(), dbpvc.getVci());

                    // Two records with the same bridge index keep only the later one.
                    owner.bridgeIndex2Bridge.put(new Integer(dbpvc.getBridgeIndex()),
                            bridge);
                }

                return true;
            } catch (Exception ex) {
                ex.printStackTrace();

                logger.fatal(ex);

                return false;
            }
        }

        /**
         * Joins the port and PVC text of each known bridge index with "; ". Unknown indexes are
         * skipped, so two known bridges give "a; b", and no known bridge gives "".
         */
        private String getBridgePVCs(Vector bridgeIndexs) {
            String pvcs = "";

            String port = "";

            String pvc = null;

            Bridge bridge = null;

            Integer bridgeIndex = null;

            for (Enumeration e = bridgeIndexs.elements(); e.hasMoreElements();) {
                bridgeIndex = (Integer) e.nextElement();

                bridge = (Bridge) owner.bridgeIndex2Bridge.get(bridgeIndex);

                if (bridge != null) {
                    pvc = bridge.getPortPVC();

                    pvcs += (pvc + "; ");
                }
            }

            // Removes the trailing "; " when at least one PVC was added.
            if (pvcs.length() > 2) {
                pvcs = pvcs.substring(0, pvcs.length() - 2);
            } else {
                pvcs = "";
            }

            return pvcs;
        }

        /**
         * Walks the six columns with repeated multi-GETNEXT requests, feeding each response's OIDs
         * into the next request. It returns true only when the walk moves past the column prefix.
         * It returns false on a null response, after showing a timeout or failure dialog, and on
         * any exception.
         */
        public boolean getDataFromDevice() {
            Vector dataVec = null;

            // Cleared on the walk thread before any row is queued, so the combo cannot mix indexes
            // from two walks.
            if (owner.vlanAllIndex.size() > 0) {
                owner.vlanAllIndex.clear();
            }

            int row = 0;

            int col = 0;

            boolean end = false;

            try {
                SnmpVarBind[] vars = null;

                SnmpOID[] oids = null;

                oids = new SnmpOID[oidGroup.length];

                for (int i = 0; i < oidGroup.length; i++) {
                    oids[i] = new SnmpOID(oidGroup[i]);
                }

                // Each pass asks for the next value in all six columns at once, so one pass yields
                // one VLAN row.
                while (end == false) {
                    vars = (SnmpVarBind[]) owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                    if (vars != null) {
                        int i = 0;

                        // Only the first column is tested for leaving the subtree; the other
                        // columns are assumed to step in line with it.
                        if (vars[0].getObjectID().toString().startsWith(rootoid)) {
                            dataVec = new Vector();

                            String oid = vars[0].getObjectID().toString();

                            // The index is the last OID arc; for example, an OID ending in ".100"
                            // gives "100".
                            String index = oid.substring(oid.lastIndexOf(".") + 1);

                            owner.vlanAllIndex.addElement(index);

                            row = 0;

                            dataVec.add(index);

                            for (i = 0; i < vars.length; i++) {
                                // Keeping the returned OIDs as the next request makes each pass
                                // advance one row.
                                oids[i] = vars[i].getObjectID();

                                col = 1;

                                if (vars[i] != null) {
                                    if (i == 0) {
                                        dataVec.add(new VlanBridges(vars[i]).getBridges());
                                    } else if (i == 1) {
                                        dataVec.add(new VlanBridges(vars[i]).getBridges());
                                    } else if (i == 2) {
                                        dataVec.add(translate("CurrentStatus",
                                                Integer.parseInt(vars[i].getVariable()
                                                        .toString())));
                                    } else if (i == 3) {
                                        dataVec.add(translate("FullBridgingStatus",
                                                Integer.parseInt(vars[i].getVariable()
                                                        .toString())));
                                    } else if (i == 4) {
                                        dataVec.add(translate("FloodSupportStatus",
                                                Integer.parseInt(vars[i].getVariable()
                                                        .toString())));
                                    } else if (i == 5) {
                                        dataVec.add(translate("BcastSupportStatus",
                                                Integer.parseInt(vars[i].getVariable()
                                                        .toString())));
                                    }
                                }

                                col++;
                            }

                            // Pad the row when fewer values came back than requested
                            if (i < oidGroup.length) {
                                for (int i1 = i; i1 < oidGroup.length; i1++) {
                                    dataVec.add(null);
                                }
                            }

                            // A final copy of the row, so the event-thread task below can add it.
                            final Vector added = dataVec;

                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    db.add(added);

                                    fireTableRowsInserted(db.size() - 1, db.size() - 1);

                                    owner.JTable1.revalidate();
                                }
                            });
                        } else {

                            // Leaving the subtree is the normal end of the walk, and
                            // getDataFromDevice then returns true.
                            end = true;
                        }
                    } else {
                        // A timeout gets its own message; any other failure gets a generic one.
                        if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            SNMPUtil
                                    .showStatus(
                                            UIUtil.getWindow(owner.Top),
                                            "QUERY Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                                            JOptionPane.ERROR_MESSAGE);
                        } else {
                            SNMPUtil.showStatus(UIUtil.getWindow(owner.Top),
                                    "QUERY Result", "Get the value failed!",
                                    JOptionPane.ERROR_MESSAGE);
                        }
                        // end is still false here, so a failed query returns false.
                        return end;
                    }
                }
            } catch (Exception e) {
                System.err.println("Snmp Get Failed!");

                // Any exception, for example a status value that is not numeric, stops the walk
                // and returns false; rows already queued stay in the table.
                return end;
            }
            // Reached only after a normal end, so this returns true.
            return end;
        }
    }
}
