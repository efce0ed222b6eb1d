/*
 * Swing panel that runs a one-shot loopback cell test over SNMP on a virtual circuit chosen from a
 * combo box. customInit, which also runs when propertyChange receives true, loads the circuit
 * records for the current element and cascade port from user storage and fills the combo with them
 * in sorted order. A button click, or Enter on the button, switches to a busy cursor and calls
 * AtmOAMCellPing. That method reads the circuit's status and, only if the status reads "1", sends
 * a set request and remembers the circuit in pendingBridge. The outcome arrives later in
 * setResult, which reads the test result for pendingBridge, reports it and restores the cursor.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class OAMTest extends JPanel implements ConfigResultListener,
        CustomInterface, ParameterChangeListener, PropertyChangeListener {

    /**
     * Used for parameter lookups and handed to SNMPUtil; stays null with the no-argument
     * constructor, and getParameter then falls back to Utility.
     */
    private Applet applet = null;

    /**
     * First source for getParameter and for customInit; replaced by setParameterObject and set to
     * null by destroy, after which getParameter skips it.
     */
    private ParameterObject po = new ParameterObject();

    private SNMPUtil snmpUtil = null;

    private boolean debug = false;

    private boolean registered = false;

    /**
     * Circuit records from the last refreshFromDB; created lazily and emptied at the start of each
     * refresh.
     */
    private Vector pvcs = null;

    /**
     * Circuit the last set request was sent for; AtmOAMCellPing assigns it just before the set and
     * setResult reads it when the answer arrives.
     */
    private Bridge pendingBridge = null;

    Border border4;

    private final static int REFRESH_FROM_DB = 1;

    private final static int REFRESH_FROM_DEVICE = 2;

    /**
     * refreshFromDB loads records only while this equals REFRESH_FROM_DB.
     */
    private int refreshType = REFRESH_FROM_DB;

    /**
     * Taken from the ManagedObjectName parameter in customInit and used as the neName filter of
     * the storage query.
     */
    private String currentManagedObject;

    /**
     * Parsed from DEVICE_TYPE in customInit; used as the neType filter and as input to
     * AMAIndexUtil when building OIDs.
     */
    private int deviceType;

    UserStorageAPI userStorageAPI = null;

    JButton jButton1 = new JButton();

    JComboBox bridgeCmb = new JComboBox();

    JLabel jLabel2 = new JLabel();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JEditorPane jEditorPane1 = new JEditorPane();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    FlowLayout flowLayout1 = new FlowLayout();

    Border border1;

    Border border2;

    JPanel jPanel3 = new JPanel();

    JPanel jPanel4 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel5 = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151));

    /**
     * Constructor of the screen.
     */
    public OAMTest() {
        // Errors from jbInit are printed rather than thrown, so a failure before setupDefaultValue
        // leaves snmpUtil null.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Constructor of the screen.
     * 
     * @param applet
     *            The applet instance of the browser.
     */
    public OAMTest(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * jPanel4 holds the description pane (inside jPanel1) at the top and the port row (label,
     * combo and button in jPanel2 inside jPanel3) at the bottom.
     */
    void jbInit() throws Exception {

        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(165, 163, 151));
        border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(165, 163, 151));
        border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                165, 163, 151));

        this.setLayout(gridBagLayout1);

        jButton1.setText("OAM Test");
        // Both adapters route into this panel; a key press only acts when it is Enter, see
        // jButton1_keyPressed.
        jButton1.addKeyListener(new OAM_Screen_jButton1_keyAdapter(this));
        jButton1.addMouseListener(new OAM_Screen_jButton1_mouseAdapter(this));

        jLabel2.setText("Port: ");
        jPanel2.setLayout(flowLayout1);

        jEditorPane1.setBackground(UIManager.getColor("Label.background"));

        jEditorPane1.setBorder(border3);
        jEditorPane1.setMinimumSize(new Dimension(200, 40));
        jEditorPane1.setPreferredSize(new Dimension(350, 50));
        jEditorPane1.setDisabledTextColor(new Color(212, 208, 200));
        jEditorPane1.setEditable(false);
        jEditorPane1
                .setText("This Button starts the OAM Cell Loopback test on the VC just for once. Please wait for about five seconds to receive response.");

        bridgeCmb.setMinimumSize(new Dimension(200, 22));
        bridgeCmb.setPreferredSize(new Dimension(200, 27));
        jPanel1.setMinimumSize(new Dimension(200, 50));
        jPanel1.setPreferredSize(new Dimension(300, 120));
        jPanel1.setLayout(gridBagLayout2);
        jPanel2.setBorder(border4);
        jPanel2.setMaximumSize(new Dimension(500, 32767));
        jPanel2.setMinimumSize(new Dimension(200, 39));
        jPanel2.setPreferredSize(new Dimension(300, 50));
        jPanel4.setLayout(borderLayout1);
        jPanel4.setBorder(border4);
        jPanel4.setPreferredSize(new Dimension(300, 180));
        jPanel1.setBorder(border4);
        jPanel3.setMinimumSize(new Dimension(200, 49));
        jPanel3.setPreferredSize(new Dimension(300, 51));
        jPanel3.setLayout(borderLayout2);
        this.setPreferredSize(new Dimension(600, 300));

        jPanel5.setPreferredSize(new Dimension(10, 30));
        jPanel2.add(jLabel2, null);
        jPanel2.add(bridgeCmb, null);
        jPanel2.add(jButton1, null);
        jPanel4.add(jPanel5, BorderLayout.CENTER);
        jPanel4.add(jPanel3, BorderLayout.SOUTH);
        jPanel4.add(jPanel1, BorderLayout.NORTH);
        jPanel3.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel4, new GridBagConstraints(0, 0, 8, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(14, 0, 60, 0), 228, 75));
        jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(25, 24, 25, 24),
                0, 0));

        // Runs after every child has been added, so the nested components are present when the
        // fonts are set.
        UIUtil.setAllComponentFont(this);

        // Must come last: it creates snmpUtil and registers this panel as its config result
        // listener, which is how setResult receives the answer to the set sent by AtmOAMCellPing.
        setupDefaultValue();
    }

    /**
     * Sets the parameters. It can be treated as a convenient method to set all
     * the parameters.
     * 
     * @param p
     *            The parameters.
     */
    public void setProperties(Properties p) {
        if (po != null) {
            po.setParameters(p);
        }
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Destroys the objects. It is called when being closed.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (snmpUtil != null) {
        }
    }

    /**
     * Sets the ParameterObject.
     * 
     * @param po
     *            The ParameterObject.
     */
    public void setParameterObject(ParameterObject po) {
        // Must run before customInit, which reads ManagedObjectName from po and hands po to
        // snmpUtil.
        this.po = po;
        initializeParameters();
    }

    /**
     * The method invoked when parameters change.
     * 
     * @param po
     *            The ParameterObject with changed parameters.
     */
    public void parameterChanged(ParameterObject po) {

    }

    /**
     * Main method for testing.
     * 
     * @param args
     *            The command-line parameters.
     */
    public static void main(String[] args) {
        // Standalone harness: turns on debug mode, prepares SNMPUtil through initForTest, then
        // shows the panel in a frame that exits the JVM when closed.
        OAMTest screen = new OAMTest();
        screen.setDebug(true);
        SNMPUtil.initForTest(screen);
        JFrame mainWindow = new JFrame();
        mainWindow.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        mainWindow.getContentPane().add(screen, java.awt.BorderLayout.CENTER);
        mainWindow.pack();
        mainWindow.setVisible(true);

    }

    /**
     * Sets whether the debugging mode is enabled.
     * 
     * @param flag
     *            The flag of whether the debugging mode is enabled.
     */
    public void setDebug(boolean flag) {
        this.debug = flag;
        SNMPUtil.setDebug(flag);
    }

    /**
     * Gets the parameter value of a specific parameter.
     * 
     * @param key
     *            The parameter key.
     */
    public String getParameter(String key) {
        // Lookup order: po, then the applet or, without one, Utility, then the built-in defaults
        // below; a key with no default returns null.
        if (po != null && po.getParameter(key) != null) {
            return (String) po.getParameter(key);
        }

        ParameterObject tempPO = null;
        String value = null;

        if (applet != null) {
            value = applet.getParameter(key);
        } else {
            value = (String) Utility.getParameter(key);
        }
        // Defaults apply only when neither source has the key; for example DEVICE_TYPE falls back
        // to "5", which customInit parses to 5.
        if (value == null) {
            if (key.equals("HOST")) {
                value = "localhost";
            }
            if (key.equals("MS_HOST")) {
                value = "localhost";
            }
            if (key.equals("MS_MODE")) {
                value = "3";
            }
            if (key.equals("PORT")) {
                value = "161";
            }
            if (key.equals("MS_PORT")) {
                value = "9001";
            }
            if (key.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (key.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (key.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (key.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /**
     * Sets up the default values.
     */
    public void setupDefaultValue() {
        snmpUtil = new SNMPUtil(applet);
        snmpUtil.setConfigResultListener(this);
    }

    /**
     * Initializes the custom parts.
     * 
     * @param applet
     *            The applet instance, not used here.
     */
    public void customInit(Applet applet) {
        // Re-enables the button that propertyChange disables when it receives false.
        this.jButton1.setEnabled(true);
        this.currentManagedObject = (String) this.po.getParameter("ManagedObjectName");
        userStorageAPI = ClientAPIUtil.getUserStorageAPI();
        snmpUtil.setParameterObject(po);
        // Integer.parseInt throws NumberFormatException if DEVICE_TYPE is not numeric.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

        // refreshFromDB resets this cursor on its load path and on its error path.
        this.setBusyCursor();
        refreshFromDB();
    }

    /**
     * Refreshes the PVC data from the UserStorage database.
     * 
     */
    public void refreshFromDB() {
        // pvcs is reused across refreshes, so it is emptied first; otherwise records from the
        // previous load would pile up.
        if (pvcs == null) {
            pvcs = new Vector();
        }
        if (!pvcs.isEmpty()) {
            pvcs.clear();
        }
        try {
            if (refreshType == REFRESH_FROM_DB) {
                Properties props = new Properties();
                // The filter includes the static AMA1011SDChassis.currentPagePort, so the result
                // depends on that shared value at the moment of the call.
                props.setProperty("neName", currentManagedObject);
                props.setProperty("neType", String.valueOf(deviceType));
                props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");

                Vector tempCCAMAPVCs = userStorageAPI.getObjects("CCAMAPVC", props);

                CCAMAPVC pvc = null;
                if (null != tempCCAMAPVCs && tempCCAMAPVCs.size() > 0) {

                    // Copies the records in reverse order; the sort below sets the final order
                    // anyway.
                    for (int i = tempCCAMAPVCs.size() - 1; i >= 0; i--) {
                        pvc = (CCAMAPVC) tempCCAMAPVCs.elementAt(i);
                        pvcs.add(pvc);
                    }

                    Bridge[] bridges = new Bridge[pvcs.size()];

                    Bridge bridge = null;
                    int c = 0;
                    Enumeration pvcEnum = pvcs.elements();
                    while (pvcEnum.hasMoreElements()) {
                        pvc = (CCAMAPVC) pvcEnum.nextElement();
                        bridge = new Bridge(pvc.getPortIndex(), pvc.getBridgeIndex(), pvc.getVpi(),
                                pvc.getVci());
                        bridges[c++] = bridge;
                    }
                    // Arrays.sort uses Bridge's natural ordering, so Bridge must implement
                    // Comparable, otherwise it throws ClassCastException, which the catch below
                    // prints.
                    Arrays.sort(bridges); // Sort the bridges

                    // Old entries are removed only when new records exist; with no records the
                    // combo keeps its previous items and a status message is shown instead.
                    if (this.bridgeCmb.getItemCount() > 0) {
                        this.bridgeCmb.removeAllItems();
                    }

                    for (int i = 0; i < bridges.length; i++) {
                        this.bridgeCmb.addItem(bridges[i]);
                    }
                } else {
                    SNMPUtil.showStatus(null, "Please Refresh PVC first");
                }
                this.setNormalCursor();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.setNormalCursor();
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Every early return restores the cursor; when the set request goes out without error, the
     * cursor stays busy until setResult handles the answer.
     */
    public void AtmOAMCellPing() {
        String query = null;
        String oidDecentPrefix = ".1.3.6.1.2.1.37.1.7.1.4.";
        String oidPrefix = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.5.";
        String oid = null;
        Bridge selectedBridge = (Bridge) bridgeCmb.getSelectedItem();
        int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(selectedBridge.getPortIndex(),
                deviceType);

        // Check the VCC
        oid = oidDecentPrefix + atmIfIndex + "." + selectedBridge.getVpi() + "."
                + selectedBridge.getVci();
        // The OID is the prefix followed by the interface index, vpi and vci; for example index 3,
        // vpi 0 and vci 35 give the prefix plus "3.0.35". A null reply means the query failed.
        SnmpVar value = (SnmpVar) snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
        if (value == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
            this.setNormalCursor();
            return;
        } else {
            // Any status other than "1" is reported as DOWN and no set is sent.
            if (!value.toString().equals("1")) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ",
                        selectedBridge.toString() + " is DOWN.", 2);
                this.setNormalCursor();
                return;
            }
        }
        // Same index suffix as the status query but under the second prefix; the set below writes
        // the integer 1 to it.
        oid = oidPrefix + atmIfIndex + "." + selectedBridge.getVpi() + "."
                + selectedBridge.getVci();
        try {
            // Stored before the request so that setResult, which runs when the answer arrives,
            // reads the circuit this test was sent for.
            pendingBridge = selectedBridge;
            snmpUtil.setValues(oid, new SnmpInt(1), "OAMTest");
        } catch (Exception e) {
            e.printStackTrace();
            this.setNormalCursor();
        }
        // Checked even after an exception, so an error recorded by snmpUtil is still shown and the
        // cursor reset.
        if (snmpUtil.getLastErrorCode() != 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
            this.setNormalCursor();
        }
    }

    /**
     * The callback of the ConfigResultListener interface.
     */
    public void setResult(ConfigResultEvent cre) {
        // Answer to the set sent by AtmOAMCellPing. On failure the cursor is reset, either a
        // timeout message or the per-variable result is shown, and no test result is read.
        Vector result = SNMPUtil.getConfigResult(cre);

        String value = null;
        if (!SNMPUtil.isConfigSuccess(result)) {
            this.setNormalCursor();
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
            return;
        }

        String query = null;
        // Uses the VC the test was started on, so changing the selection before the result
        // arrives does not change which VC is read.
        Bridge selectedBridge = pendingBridge;
        int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(selectedBridge.getPortIndex(),
                deviceType);
        // The outcome is read under this prefix with the same index suffix that AtmOAMCellPing
        // built, here from pendingBridge.
        String oidDecentPrefix = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.4.";

        String oid = null;
        String oidDescr = null;

        oid = oidDecentPrefix + atmIfIndex + "." + selectedBridge.getVpi() + "."
                + selectedBridge.getVci();
        SnmpVar testResult = (SnmpVar) snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

        if (testResult == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
            this.setNormalCursor();
            return;
        } else {
            // Only a value of "2" counts as success; any other value is reported as failed.
            if (testResult.toString().equals("2")) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ",
                        selectedBridge.toString() + " Loopback Success.", 2);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ",
                        selectedBridge.toString() + " Loopback Failed.", 2);
            }
        }

        // Restores the cursor that jButton1_mouseClicked set to busy, which ends one test cycle.
        setNormalCursor();
    }

    void jButton1_mouseClicked(MouseEvent e) {
        // A selected combo entry is required because AtmOAMCellPing casts the selected item to
        // Bridge and dereferences it.
        if (jButton1.isEnabled() && bridgeCmb.getSelectedIndex() >= 0) {
            this.setBusyCursor();
            AtmOAMCellPing();
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Expects a Boolean new value: true runs customInit, false disables the test button.
        if (((Boolean) evt.getNewValue()).booleanValue()) {
            customInit(null);
        } else {
            this.jButton1.setEnabled(false);
        }

    }

    public void jButton1_keyPressed(KeyEvent e) {
        // Enter on the focused, enabled button acts like a click; passing null is fine because
        // jButton1_mouseClicked never reads its event.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled()) {
            jButton1_mouseClicked(null);
        }
    }
}
