/*
 * Shows a device's bridge settings in a Swing panel, reads them over SNMP and writes edited values
 * back. The constructor calls init, which must run its steps in this order: initVariables creates
 * the widgets, setUpGUI lays them out, setUpProperties styles them and (through setupDefaultValue)
 * fills the combo boxes and creates the shared SNMPUtil and Query objects, and setUpConnections
 * attaches the button listeners. A refresh runs on a background thread from Query: it clears every
 * widget, disables the buttons, then refreshBridgeValue fetches eleven values in one multi-get,
 * fills the widgets and records a snapshot in oldValue. Submit calls CfgBridgeValue, which
 * validates the three aging fields, compares the form to the snapshot and sends nine values in one
 * set. The outcome of that set arrives in setResult, which starts a new refresh on success; Commit
 * hands the ParameterObject to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that is built entirely in its constructors; customInit, customizeInit and the Refresh
 * button all depend on the snmpUtil and query fields that init creates, so none of them may be
 * called on a half-built instance.
 */
public class BridgeInfoCfg
    extends JPanel
    implements CustomInterface, ConfigResultListener,
    ParameterChangeListener, PropertyChangeListener
{

    /**
     * Set at the end of init even if a step threw, so a second init call returns at once and does
     * not retry a failed setup.
     */
    private boolean initialized = false;
    /**
     * Null for the no-argument constructor; when set, getParameter reads from it, and it is passed
     * to SNMPUtil in setupDefaultValue and to CommitDialog in commit.
     */
    private Applet applet       = null;
    /**
     * Toggled only by start and stop; both return early when the flag already has the requested
     * value.
     */
    private boolean running     = false;
    JPanel Top        = null;
    JPanel JPanel3    = null;
    JButton RefreshBtn   = null;
    JButton CommitBtn    = null;
    JButton ConfigureBtn = null;
    JPanel JPanel2    = null;
    JLabel JLabel13   = null;
    JComboBox fullBridgingOfBridgeCB  = null;
    JPanel JPanel1              = null;
    JLabel JLabel1              = null;
    JLabel JLabel2              = null;
    JLabel JLabel3              = null;
    JLabel JLabel4              = null;
    JLabel JLabel5              = null;
    JLabel JLabel6              = null;
    JLabel JLabel7              = null;
    JLabel JLabel8              = null;
    JLabel JLabel9              = null;
    JLabel JLabel10             = null;
    JLabel JLabel11             = null;
    JLabel JLabel12             = null;
    JTextField agingTimeTF        = null;
    JTextField slaveAgingTimeTF   = null;
    JTextField netAgingTimeTF     = null;
    JTextField fullBridgingStatusTF = null;
    JTextField residenttialTF       = null;
    JComboBox floodSupportCB  = null;
    JComboBox bcastSupportCB  = null;
    JComboBox mcastSupportCB  = null;
    JComboBox mcastDropCB = null;
    JComboBox dropIfFullCB = null;
    /**
     * One constraints object shared by every add in setUpGUI; setConstraints overwrites all its
     * fields before each add, and GridBagLayout keeps its own copy per component, so reusing this
     * object does not change earlier components.
     */
    GridBagConstraints cons = new GridBagConstraints();
    Insets inset;
    /**
     * Snapshot, as strings, of the nine writable values from the last successful refresh. Indexes
     * 0 to 6 take reply elements 0 to 6, index 7 takes reply element 8 and index 8 takes reply
     * element 10, so the indexes line up with the nine values CfgBridgeValue sends. Reply elements
     * 7 and 9 are only displayed.
     */
    String oldValue[] = new String[9];
    /**
     * Parameter source consulted first by getParameter, given to CommitDialog on commit and to
     * snmpUtil in customInit; this panel registers on it as a change listener.
     */
    private ParameterObject po = null;
    private CommitDialog commitDialog = null;
    /**
     * Created in setupDefaultValue; it stays null until init has reached setUpProperties.
     */
    private Query query = null;
    private SNMPUtil snmpUtil = null;
    private boolean registered = false;
    private boolean debug = false;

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

    /**
     * Runs only once per instance. Each step relies on the one before: setUpGUI adds the widgets
     * that initVariables created, and setUpConnections attaches listeners that call query, which
     * setUpProperties creates. An exception in any step is printed, and the remaining steps are
     * skipped.
     */
    public void init() {
        if (initialized)
            return;
        // 800 by 500 pixels; the three inner panels get preferred heights of 370, 70 and 60 in
        // setUpProperties, which add up to this 500.
        setPreferredSize(new Dimension(800, 500));
        setSize(getPreferredSize());

        Container thisContainer = this;
        thisContainer.setLayout(new BorderLayout());
        try {
            initVariables();
            setUpGUI(thisContainer);
            setUpProperties();
            setUpConnections();
        } catch (Exception e) {
            showStatus("Error in init method", e);
        }
        initialized = true;
    }

    /**
     * Looks a key up in three places in turn: the ParameterObject, then the applet if there is
     * one, otherwise the Utility parameter store. Only when all give null are built-in defaults
     * used for eight known keys; any other missing key returns null. Example: "PORT" set nowhere
     * returns "161".
     */
    public String getParameter(String param) {
        if (po != null) {
            // A non-null value stored in the ParameterObject is cast to String, so values stored
            // under these keys must be Strings.
            if (po.getParameter(param) != null)
                return (String) po.getParameter(param);
        }
        Object obj = null;
        String str = null;
        if (applet != null)
            str = applet.getParameter(param);
        else
            str = (String) Utility.getParameter(param);

        // Each if sets str only for its own key, so at most one of these defaults applies to a
        // given call.
        if (str == null) {
            if (param.equals("HOST"))
                str = "localhost";
            if (param.equals("MS_HOST"))
                str = "localhost";
            if (param.equals("MS_MODE"))
                str = "3";
            if (param.equals("PORT"))
                str = "161";
            if (param.equals("MS_PORT"))
                str = "9001";
            if (param.equals("CLIENT_CLASS_NAME"))
                str =
                    "com.adventnet.management.transport.TcpClientTransportImpl";
            if (param.equals("CLIENT_SERVER"))
                str = "TCP";
            if (param.equals("URLPREFIX"))
                str = "./projects/MiniDslamChassis/xml";
        }
        return str;
    }

    /**
     * Each widget is styled inside its own try block, so a failure on one widget is reported
     * through showStatus and the rest are still styled.
     */
    public void setUpProperties() {

    	// Must come first: it fills the combo boxes, clears the fields, disables the buttons and
    	// creates snmpUtil and query, which later refresh and submit calls need.
    	setupDefaultValue();

        try {
            JPanel3.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.
                RAISED), "",
                                               TitledBorder.DEFAULT_JUSTIFICATION,
                                               TitledBorder.DEFAULT_POSITION,
                                               new Font("Dialog", Font.PLAIN, 12),
                                               new Color(0xFF666699)));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JPanel3, ex);
        }
        try {
            RefreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            RefreshBtn.setHorizontalTextPosition(javax.swing.SwingConstants.
                                                 RIGHT);
            RefreshBtn.setText(" Refresh ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       RefreshBtn, ex);
        }
        try {
            CommitBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            CommitBtn.setHorizontalTextPosition(javax.swing.SwingConstants.
                                                RIGHT);
            CommitBtn.setText(" Commit ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       CommitBtn, ex);
        }
        try {
            ConfigureBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            ConfigureBtn.setHorizontalTextPosition(javax.swing.SwingConstants.
                                                   RIGHT);
            // This button runs CfgBridgeValue, which sends the SNMP set; the separate Commit
            // button opens CommitDialog.
            ConfigureBtn.setText(" Submit ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       ConfigureBtn, ex);
        }
        try {
            JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.
                RAISED), "",
                                               TitledBorder.DEFAULT_JUSTIFICATION,
                                               TitledBorder.DEFAULT_POSITION,
                                               new Font("Dialog", Font.PLAIN, 12),
                                               new Color(0xFF666699)));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JPanel2, ex);
        }
        try {
            JLabel13.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel13.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel13.setForeground(new Color(0xFF000000));
            JLabel13.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT)
                ;
            // The trailing spaces widen the label's preferred width, which moves the combo box in
            // the next grid column further to the right.
            JLabel13.setText("Status of full bridging on the bridge:                                                                        "
                             );
            JLabel13.setToolTipText("This option will work after \"commit and reboot\" action.");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel13, ex);
        }
        try {
            fullBridgingOfBridgeCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
            fullBridgingOfBridgeCB.setMinimumSize(new Dimension(80, 27));
            fullBridgingOfBridgeCB.setPreferredSize(new Dimension(80, 27));
            fullBridgingOfBridgeCB.setToolTipText("This option will work after \"commit and reboot\" action.");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       fullBridgingOfBridgeCB, ex);
        }
        try {
            JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.
                RAISED), "",
                                               TitledBorder.DEFAULT_JUSTIFICATION,
                                               TitledBorder.DEFAULT_POSITION,
                                               new Font("Dialog", Font.PLAIN, 12),
                                               new Color(0xFF666699)));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JPanel1, ex);
        }
        try {
            JLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel1.setForeground(new Color(0xFF000000));
            JLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            // The range in this label and the two below matches the bounds FocusLost and
            // islegalInt enforce for the three aging fields: 10 to 1000000.
            JLabel1.setText("Aging Time (10..1000000 seconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel1, ex);
        }
        try {
            JLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel2.setForeground(new Color(0xFF000000));
            JLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel2.setText("Slave Aging Time (10..1000000 seconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel2, ex);
        }
        try {
            JLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel3.setForeground(new Color(0xFF000000));
            JLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel3.setText("Net Aging Time (10..1000000 seconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel3, ex);
        }
        try {
            JLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel4.setForeground(new Color(0xFF000000));
            JLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel4.setText("Full Bridging Status: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel4, ex);
        }
        try {
            JLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel5.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel5.setForeground(new Color(0xFF000000));
            JLabel5.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel5.setText("Throttling Rate (0..65535): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel5, ex);
        }
        try {
            JLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel6.setForeground(new Color(0xFF000000));
            JLabel6.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel6.setText("Polling Frequence (100..1000 milliseconds): ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel6, ex);
        }
        try {
            JLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel7.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel7.setForeground(new Color(0xFF000000));
            JLabel7.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel7.setText("Flood Support: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel7, ex);
        }
        try {
            JLabel8.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel8.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel8.setForeground(new Color(0xFF000000));
            JLabel8.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel8.setText("Broadcast Support: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel8, ex);
        }
        try {
            JLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel9.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel9.setForeground(new Color(0xFF000000));
            JLabel9.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel9.setText("Multicast Support: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel9, ex);
        }
        try {
            JLabel10.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel10.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel10.setForeground(new Color(0xFF000000));
            JLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel10.setText("Multicast Drop: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel10, ex);
        }
        try {
            JLabel11.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel11.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel11.setForeground(new Color(0xFF000000));
            JLabel11.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel11.setText("Drop If  Fdb Full: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel11, ex);
        }
        try {
            JLabel12.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            JLabel12.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel12.setForeground(new Color(0xFF000000));
            JLabel12.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            JLabel12.setText("Residential Net Learning: ");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       JLabel12, ex);
        }
        try {
            agingTimeTF.setHorizontalAlignment(javax.swing.SwingConstants.
                                               LEFT);
            agingTimeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       agingTimeTF, ex);
        }
        try {
            slaveAgingTimeTF.setHorizontalAlignment(javax.swing.SwingConstants.
                LEFT);
            slaveAgingTimeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       slaveAgingTimeTF, ex);
        }
        try {
            netAgingTimeTF.setHorizontalAlignment(javax.swing.SwingConstants.
                                                  LEFT);
            netAgingTimeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       netAgingTimeTF, ex);
        }
        try {
            fullBridgingStatusTF.setHorizontalAlignment(javax.swing.
                SwingConstants.LEFT);
            fullBridgingStatusTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // Read-only because it shows reply element 7, which is displayed but never sent in
            // CfgBridgeValue.
            fullBridgingStatusTF.setEditable(false);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       fullBridgingStatusTF, ex);
        }
        try {
            residenttialTF.setHorizontalAlignment(javax.swing.SwingConstants.
                                                  LEFT);
            residenttialTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
            residenttialTF.setPreferredSize(new Dimension(80, 22));
            residenttialTF.setMinimumSize(new Dimension(80, 22));
            // Read-only: it shows reply element 9 translated as a status, and that value is not
            // sent in CfgBridgeValue.
            residenttialTF.setEditable(false);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       residenttialTF, ex);
        }
        try {
            floodSupportCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
            floodSupportCB.setMinimumSize(new Dimension(80, 27));
            floodSupportCB.setPreferredSize(new Dimension(80, 27));
            floodSupportCB.setMaximumSize(new Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       floodSupportCB, ex);
        }
        try {
            bcastSupportCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
            bcastSupportCB.setMinimumSize(new Dimension(80, 27));
            bcastSupportCB.setPreferredSize(new Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       bcastSupportCB, ex);
        }
        try {
            mcastSupportCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
            mcastSupportCB.setMinimumSize(new Dimension(80, 27));
            mcastSupportCB.setPreferredSize(new Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       mcastSupportCB, ex);
        }
        try {
            mcastDropCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
            mcastDropCB.setMinimumSize(new Dimension(80, 27));
            mcastDropCB.setPreferredSize(new Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       mcastDropCB, ex);
        }
        try {
            dropIfFullCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
            dropIfFullCB.setPreferredSize(new Dimension(80, 27));
            dropIfFullCB.setMinimumSize(new Dimension(80, 27));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " +
                       dropIfFullCB, ex);
        }
        // The three heights, 370 plus 60 plus 70, add up to the 500-pixel height set in init.
        JPanel1.setPreferredSize(new Dimension(780, 370));
        JPanel3.setPreferredSize(new Dimension(780, 60));
        JPanel2.setPreferredSize(new Dimension(780, 70));
    }

    /**
     * Creates a ParameterObject only if none has been set yet, then builds every widget with no
     * properties; styling and items come later in setUpProperties. It ends by registering this
     * panel as a listener on the ParameterObject.
     */
    public void initVariables() {
        if (po == null) {
            po = new ParameterObject();
        }
        Top = new JPanel();
        JPanel3 = new JPanel();
        RefreshBtn = new JButton();
        CommitBtn = new JButton();
        ConfigureBtn = new JButton();
        JPanel2 = new JPanel();
        JLabel13 = new JLabel();
        fullBridgingOfBridgeCB = new JComboBox();
        JPanel1 = new JPanel();
        JLabel1 = new JLabel();
        JLabel2 = new JLabel();
        JLabel3 = new JLabel();
        JLabel4 = new JLabel();
        JLabel5 = new JLabel();
        JLabel6 = new JLabel();
        JLabel7 = new JLabel();
        JLabel8 = new JLabel();
        JLabel9 = new JLabel();
        JLabel10 = new JLabel();
        JLabel11 = new JLabel();
        JLabel12 = new JLabel();
        agingTimeTF = new JTextField();
        slaveAgingTimeTF = new JTextField();
        netAgingTimeTF = new JTextField();
        fullBridgingStatusTF = new JTextField();
        residenttialTF = new JTextField();
        floodSupportCB = new JComboBox();
        bcastSupportCB = new JComboBox();
        mcastSupportCB = new JComboBox();
        mcastDropCB = new JComboBox();
        dropIfFullCB = new JComboBox();
        initializeParameters();

    }

    /**
     * Top fills the panel. JPanel1 in its north slot holds a five-row grid: labels in column 0,
     * text fields in column 1, labels in column 2, combo boxes in column 3. JPanel2 in the centre
     * holds the full-bridging label and combo box, and JPanel3 in the south holds the buttons in
     * the order Refresh, Submit, Commit.
     */
    public void setUpGUI(Container thisContainer) {
        thisContainer.add(Top, java.awt.BorderLayout.CENTER);
        Top.setLayout(new BorderLayout(5, 5));
        Top.add(JPanel3, java.awt.BorderLayout.SOUTH);
        JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        JPanel3.add(RefreshBtn);
        JPanel3.add(ConfigureBtn);
        JPanel3.add(CommitBtn);
        Top.add(JPanel2, java.awt.BorderLayout.CENTER);
        JPanel2.setLayout(new GridBagLayout());
        inset = new java.awt.Insets(5, 5, 5, 5);
        setConstraints(0, 0, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel2.add(JLabel13, cons);
        inset = new java.awt.Insets(5, 5, 5, 5);
        // Weight 0.1 with horizontal fill lets the input absorb extra width, while the label
        // beside it, with weight 0, keeps its natural size.
        setConstraints(1, 0, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel2.add(fullBridgingOfBridgeCB, cons);
        Top.add(JPanel1, java.awt.BorderLayout.NORTH);
        JPanel1.setLayout(new GridBagLayout());
        inset = new java.awt.Insets(15, 5, 5, 5);
        setConstraints(0, 0, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel1, cons);
        inset = new java.awt.Insets(15, 5, 5, 5);
        setConstraints(0, 1, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel2, cons);
        inset = new java.awt.Insets(15, 5, 5, 5);
        setConstraints(0, 2, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel3, cons);
        inset = new java.awt.Insets(15, 5, 5, 5);
        setConstraints(0, 3, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel4, cons);
        inset = new java.awt.Insets(15, 5, 5, 5);
        setConstraints(0, 4, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel12, cons);

        // The 50-pixel left inset separates the second label column from the first column of
        // inputs.
        inset = new java.awt.Insets(15, 50, 5, 5);
        setConstraints(2, 0, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel7, cons);
        inset = new java.awt.Insets(15, 50, 5, 5);
        setConstraints(2, 1, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel8, cons);
        inset = new java.awt.Insets(15, 50, 5, 5);
        setConstraints(2, 2, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel9, cons);
        inset = new java.awt.Insets(15, 50, 5, 5);
        setConstraints(2, 3, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel10, cons);
        inset = new java.awt.Insets(15, 50, 5, 5);
        setConstraints(2, 4, 1, 1, 0, 0, cons.WEST, cons.NONE, inset, 0, 0);
        JPanel1.add(JLabel11, cons);
        // A left inset of 0 places each input directly after its label, since the label already
        // has a 5-pixel right inset.
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(1, 0, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(agingTimeTF, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(1, 1, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(slaveAgingTimeTF, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(1, 2, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(netAgingTimeTF, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(1, 3, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(fullBridgingStatusTF, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(1, 4, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(residenttialTF, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(3, 0, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(floodSupportCB, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(3, 1, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(bcastSupportCB, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(3, 2, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(mcastSupportCB, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(3, 3, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(mcastDropCB, cons);
        inset = new java.awt.Insets(15, 0, 5, 5);
        setConstraints(3, 4, 1, 1, 0.1, 0, cons.CENTER, cons.HORIZONTAL, inset, 0,
                       0);
        JPanel1.add(dropIfFullCB, cons);

        // The focus listeners clamp the value when the field loses focus, and the key adapters
        // added below filter keystrokes; together they keep the aging fields numeric and in range
        // before Submit is pressed.
        agingTimeTF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e) {
                agingTimeTF_focusLost(e);
            }
        });

        slaveAgingTimeTF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e) {
                slaveAgingTimeTF_focusLost(e);
            }
        });
        netAgingTimeTF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e) {
                netAgingTimeTF_focusLost(e);
            }
        });
        netAgingTimeTF.addKeyListener(new BridgeInfoCfg.
                                      netAgingTimeTF_keyAdapter(this));
        agingTimeTF.addKeyListener(new BridgeInfoCfg.
                                   agingTimeTF_keyAdapter(this));
        slaveAgingTimeTF.addKeyListener(new BridgeInfoCfg.
                                        slaveAgingTimeTF_keyAdapter(this));
    }

    /**
     * Uses the same 10 to 1000000 bounds that CfgBridgeValue checks through islegalInt.
     */
    public void agingTimeTF_focusLost(FocusEvent e) {
        FocusLost(agingTimeTF, 10, 1000000);
    }

    public void slaveAgingTimeTF_focusLost(FocusEvent e) {
        FocusLost(slaveAgingTimeTF, 10, 1000000);
    }

    public void netAgingTimeTF_focusLost(FocusEvent e) {
        FocusLost(netAgingTimeTF, 10, 1000000);
    }

    // Lets only digits and backspace reach the text field.
    public void Consume(java.awt.event.KeyEvent e) {
        char evtChar = e.getKeyChar();
        if (evtChar == 8) {
            return;
        }
        // Consuming the keyTyped event stops the character from being inserted. Only typed keys
        // are checked, so text that reaches the field another way is left for FocusLost and
        // islegalInt to catch.
        if (evtChar > '9' || evtChar < '0') {
            e.consume();
        }
    }

    // Clamps the field's value into [low, max]; unparsable input becomes low.
    public void FocusLost(JTextField tf, int low, int max) {
        long ret;
        try {
            // Parsing as a long lets values above the int range still be clamped: "5" becomes 10,
            // "2000000" becomes 1000000, and "0042" becomes 42 once it is written back.
            ret = Long.parseLong(tf.getText());
            if (ret < low) {
                ret = low;
            }
            if (ret > max) {
                ret = max;
            }
        } catch (NumberFormatException ex) {
            // Empty or non-numeric text, or a number too large even for a long, falls back to the
            // lower bound, so leaving an empty field sets it to "10".
            ret = low;
        }
        tf.setText("" + ret);
    }

    /**
     * Each button gets a click listener and an Enter-key adapter that do the same thing. The
     * adapters act only when their button has focus and is enabled, so Enter cannot bypass the
     * disabled state that setDefaultValue4All sets.
     */
    public void setUpConnections() {
        RefreshBtn_RefreshBtn_conn conn1 = new RefreshBtn_RefreshBtn_conn();
        RefreshBtn.addActionListener(conn1);
        ConfigureBtn_ConfigureBtn_conn conn2 =
            new ConfigureBtn_ConfigureBtn_conn();
        ConfigureBtn.addActionListener(conn2);
        CommitBtn_CommitBtn_conn conn3 = new CommitBtn_CommitBtn_conn();
        CommitBtn.addActionListener(conn3);
        BridgeInfoCfg_CommitBtn_keyAdapter keyadap = new
            BridgeInfoCfg_CommitBtn_keyAdapter(this);
        CommitBtn.addKeyListener(keyadap);
        ConfigureBtn_ConfigureBtn_keyAdapter keyadap1 = new
            ConfigureBtn_ConfigureBtn_keyAdapter(this);
        ConfigureBtn.addKeyListener(keyadap1);

        RefreshBtn_RefreshBtn_keyAdapter keyadap3 = new
            RefreshBtn_RefreshBtn_keyAdapter(this);
        RefreshBtn.addKeyListener(keyadap3);
    }

    /**
     * Writes to standard output only; no dialog is shown to the user.
     */
    public void showStatus(String str) {
        System.out.println("Internal Error :" + str);
    }

    public void showStatus(String str, Exception e) {
        System.out.println("Internal Error :" + str);
        e.printStackTrace();
    }

    /**
     * No-applet path, used by main, so getParameter reads from Utility and SNMPUtil is created
     * with a null applet. jbInit runs after init and is empty.
     */
    public BridgeInfoCfg() {
        init();
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BridgeInfoCfg(Applet applet) {
        // Must be assigned before init, because init reaches setupDefaultValue, which passes the
        // applet to SNMPUtil.
        this.applet = applet;
        init();
    }

    /**
     * Stores the properties in the ParameterObject so getParameter can find them; after init po is
     * always set, so the guard only matters if setParameterObject was given null.
     */
    public void setProperties(Properties props) {
        if (po != null) {
            po.setParameters(props);
        }
    }

    /**
     * Overwrites every field of the shared constraints, so the caller must call it immediately
     * before each add.
     */
    public void setConstraints(int gridx,
                               int gridy,
                               int gridwidth,
                               int gridheight,
                               double weightx,
                               double weighty,
                               int anchor,
                               int fill,
                               Insets insets,
                               int ipadx,
                               int ipady) {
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
     * Registers this panel so that changes on the ParameterObject reach parameterChanged.
     */
    private void initializeParameters() {
        if (po == null)
            return;
        po.addParameterChangeListener(this);
    }

    /**
     * Builds a new CommitDialog on each call, hands it the current ParameterObject and returns its
     * result, with the busy cursor shown during the call.
     */
    public boolean commit() {
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        boolean ret = commitDialog.commit();
        setNormalCursor();
        return ret;
    }

    public void parameterChanged(ParameterObject src) {}

    /**
     * Undoes the registration made in initializeParameters.
     */
    public void destroy() {
        if (po != null)
            po.removeParameterChangeListener(this);
    }

    /**
     * Replaces the parameter source and registers this panel as a listener on the new object.
     */
    public void setParameterObject(ParameterObject po1) {
        po = po1;
        initializeParameters();
    }

    /**
     * Standalone run: opens the panel in a frame that exits on close, turns on debug output, then
     * has SNMPUtil set it up for testing once the frame is visible.
     */
    public static void main(String[] args) {
        final BridgeInfoCfg client = new BridgeInfoCfg();

        client.setDebug(true);

        JFrame frame = new JFrame();

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.getContentPane().add(client, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

        SNMPUtil.initForTest(client);
    }

    /**
     * The applet argument is not used. This needs init to have finished, because it uses snmpUtil
     * and query; it points snmpUtil at the current parameters, then starts a background refresh.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(po);
        query.refresh();
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Called with the outcome of the set started in CfgBridgeValue, because setupDefaultValue
     * registers this panel as snmpUtil's result listener. On failure it shows either a timeout
     * message or the per-variable result; on success it refreshes, so the widgets and the oldValue
     * snapshot match the device again.
     */
    public void setResult(ConfigResultEvent evt) {
        boolean success = true;
        Vector resultVec = SNMPUtil.getConfigResult(evt);
        success = SNMPUtil.isConfigSuccess(resultVec);
        if (!success) {
            if (SNMPUtil.isTimeOut(resultVec)) { //Time out
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVec);
            }
        } else { //After successfully configured , we should refresh data .
            query.refresh();
        }
    }

    public void setDebug(boolean flag) {
        this.debug = flag;
        SNMPUtil.setDebug(flag);
    }

    /**
     * The order of items sets the integer sent to the device, which is the selected index plus 1:
     * Enable is 1 and Disable is 2; Restricted is 1, Unrestricted is 2 and Residential is 3.
     * refreshBridgeValue reverses this for three of the boxes by selecting the reply value minus
     * 1. The SNMPUtil created here gets the applet field, which is null for the no-argument
     * constructor.
     */
    public void setupDefaultValue() {
        floodSupportCB.addItem("Enable");
        floodSupportCB.addItem("Disable");
        bcastSupportCB.addItem("Enable");
        bcastSupportCB.addItem("Disable");
        mcastSupportCB.addItem("Enable");
        mcastSupportCB.addItem("Disable");
        mcastDropCB.addItem("Enable");
        mcastDropCB.addItem("Disable");
        dropIfFullCB.addItem("Enable");
        dropIfFullCB.addItem("Disable");
        fullBridgingOfBridgeCB.addItem("Restricted");
        fullBridgingOfBridgeCB.addItem("Unrestricted");
        fullBridgingOfBridgeCB.addItem("Residential");
        setDefaultValue4All();
        this.snmpUtil = new SNMPUtil(applet);
        this.snmpUtil.setConfigResultListener(this);
        this.query = new Query();
    }

    /**
     * Same effect as the Refresh button, without the cursor change.
     */
    public void customizeInit() {
        query.refresh();
    }

    /**
     * Runs refreshes off the calling thread. Each start stops a previous query thread that is
     * still alive before launching a new one, so one Query instance never has two refreshes
     * running at once. refresh and queryValue are both just start.
     */
    class Query
        implements Runnable {
        private Thread thisThread = null;

        public void refresh() {
            start();
        }

        public void queryValue() {
            start();
        }

        public void start() {
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Clears every widget and disables the buttons first, so a failed query leaves the form
         * empty with only Refresh re-enabled.
         */
        public void run() {
            setBusyCursor();
            setDefaultValue4All();
            refreshBridgeValue();
            setNormalCursor();
        }

    }

    /**
     * Sends one multi-get for eleven values and writes the reply into the widgets by position.
     * Text fields take the raw value, some combo boxes select the label from MibParams.translate,
     * and others select index value minus 1; for example, a broadcast value of 2 selects index 1,
     * "Disable". It also records the snapshot in oldValue.
     */
    public void refreshBridgeValue() {

        String[] bridgeIndex = {
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.1.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.2.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.3.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.4.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.5.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.6.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.7.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.8.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.9.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.10.0",
            ".1.3.6.1.4.1.3646.1300.8.1.6.2.15.0" /*Get The default full bridging mode. */
        };

        //Here do the SNMP Operation /Retrieve operation  /      
        Object objValue = this.snmpUtil.queryValues(bridgeIndex,
            SNMPUtil.QUERY_TYPE_MULTI);
        // The query counts as failed when nothing or an SnmpNull comes back; the message shown
        // then depends on snmpUtil's last error code.
        boolean allNull = true;
        if (objValue != null && !(objValue instanceof SnmpNull)) {
            allNull = false;
        }
        if (allNull) {
            if (this.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    this.snmpUtil.getLastErrorString(),
                                    0);
            }
        } else {
            // Submit and Commit are enabled only after a reply that is not null, so there is
            // always a snapshot to compare against when they are used.
            ConfigureBtn.setEnabled(true);
            CommitBtn.setEnabled(true);

            // The cast and the indexes up to 10 assume the multi-query returns an SnmpVar array
            // with at least eleven entries, in the same order as bridgeIndex.
            SnmpVar[] snmpVArray = (SnmpVar[]) objValue;
            agingTimeTF.setText(snmpVArray[0].toString());
            oldValue[0] = snmpVArray[0].toString();
            slaveAgingTimeTF.setText(snmpVArray[1].toString());
            oldValue[1] = snmpVArray[1].toString();
            netAgingTimeTF.setText(snmpVArray[2].toString());
            oldValue[2] = snmpVArray[2].toString();
            // Selection by translated label only takes effect when the label equals one of the
            // combo's items; with a non-editable JComboBox, an item not in the list leaves the
            // selection unchanged.
            floodSupportCB.setSelectedItem(MibParams.translate("Status",
                Integer.parseInt(snmpVArray[3].toString())));
            oldValue[3] = snmpVArray[3].toString();
            bcastSupportCB.setSelectedIndex(Integer.parseInt(snmpVArray[4].toString()) -1);
            oldValue[4] = snmpVArray[4].toString();
            mcastSupportCB.setSelectedIndex(Integer.parseInt(snmpVArray[5].toString())-1);
            oldValue[5] = snmpVArray[5].toString();
            mcastDropCB.setSelectedIndex(Integer.parseInt(snmpVArray[6].toString()) -1);
            oldValue[6] = snmpVArray[6].toString();
            // Element 7 is shown but not stored in oldValue, because CfgBridgeValue does not send
            // it.
            fullBridgingStatusTF.setText(MibParams.translate("FullBridgingStatus",
                Integer.parseInt(snmpVArray[7].toString())));
            dropIfFullCB.setSelectedItem(MibParams.translate("Status",
                Integer.parseInt(snmpVArray[8].toString())));
            // Element 8 goes to snapshot slot 7 so that slot 7 matches the eighth value
            // CfgBridgeValue sends, the drop-if-full box.
            oldValue[7] = snmpVArray[8].toString();
            // Element 9 is shown only; it has no snapshot slot and is not sent.
            residenttialTF.setText(MibParams.translate("Status",
                Integer.parseInt(snmpVArray[9].toString())));
            fullBridgingOfBridgeCB.setSelectedItem(MibParams.translate("FullBridgingStatus",
                Integer.parseInt(snmpVArray[10].toString())));
            // Slot 8 holds the full-bridging mode, compared in CfgBridgeValue with the selected
            // index plus 1 of fullBridgingOfBridgeCB.
            oldValue[8] = snmpVArray[10].toString();
        }
        // Refresh is re-enabled whether or not the query worked, so the user can always try again.
        RefreshBtn.setEnabled(true);
    }

    /**
     * Selecting null clears each combo box, so getSelectedIndex returns -1 until a refresh selects
     * a value. All three buttons are disabled here and only refreshBridgeValue enables them again.
     */
    public void setDefaultValue4All() {

        agingTimeTF.setText("");
        slaveAgingTimeTF.setText("");
        netAgingTimeTF.setText("");
        fullBridgingStatusTF.setText("");
        residenttialTF.setText("");
        floodSupportCB.setSelectedItem(null);
        bcastSupportCB.setSelectedItem(null);
        mcastSupportCB.setSelectedItem(null);
        mcastDropCB.setSelectedItem(null);
        dropIfFullCB.setSelectedItem(null);
        fullBridgingOfBridgeCB.setSelectedItem(null);
        ConfigureBtn.setEnabled(false);
        CommitBtn.setEnabled(false);
        RefreshBtn.setEnabled(false);
    }

    //this function rounds the input down to a multiple of 100
    public int getCfgPollingInterval(String bandwidth) {
        // Integer division truncates toward zero: "1250" gives 1200, "99" gives 0 and "-150" gives
        // -100. Non-numeric text throws NumberFormatException.
        return (Integer.parseInt(bandwidth) / 100) * 100;
    }

    /**
     * Sends nine values whose positions line up with mySnmpVArray below and with oldValue indexes
     * 0 to 8. It returns without sending when an aging field fails islegalInt (stopping at the
     * first failure, which shows its own dialog) or when nothing differs from the snapshot.
     */
    public void CfgBridgeValue() {
        String[] bridgeIndex = {
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.1.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.2.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.3.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.4.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.5.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.6.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.7.0",
            ".1.3.6.1.4.1.3646.1300.8.1.3.5.9.0" ,
            ".1.3.6.1.4.1.3646.1300.8.1.6.2.15.0"
        };

        if (!islegalInt("AgingTime", agingTimeTF.getText(), 10, 1000000)) {
            return;
        }
        if (!islegalInt("slaveAgingTime", slaveAgingTimeTF.getText(), 10, 1000000)) {
            return;
        }
        if (!islegalInt("Net AgingTime", netAgingTimeTF.getText(), 10, 1000000)) {
            return;
        }

        // Combo boxes are compared as selected index plus 1, turned into a string; for example,
        // Disable at index 1 compares as "2". Text fields are compared as raw text with the value
        // last read.
        if (agingTimeTF.getText().equals(oldValue[0])  && slaveAgingTimeTF.getText().equals(oldValue[1])
                 && netAgingTimeTF.getText().equals(oldValue[2]) && (floodSupportCB.getSelectedIndex() + 1+"").equals(oldValue[3])
                 && (bcastSupportCB.getSelectedIndex()+1+"").equals(oldValue[4]) && (mcastSupportCB.getSelectedIndex() + 1+"").equals(oldValue[5])
                 && (mcastDropCB.getSelectedIndex() + 1+"").equals(oldValue[6]) && (dropIfFullCB.getSelectedIndex()+1+"").equals(oldValue[7])
                 && (fullBridgingOfBridgeCB.getSelectedIndex() + 1+"").equals(oldValue[8])){
             
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Information",
                                "No any Change!", "",
                                2);
                return;
            }
        
        // Each parseInt here cannot fail, because islegalInt has already accepted all three texts.
        // A combo box with nothing selected would contribute 0, since -1 plus 1 is 0.
        SnmpVar[] mySnmpVArray =
                     {new SnmpInt(Integer.parseInt(agingTimeTF.getText())),
                     new SnmpInt(Integer.parseInt(slaveAgingTimeTF.getText())),
                     new SnmpInt(Integer.parseInt(netAgingTimeTF.getText())),
                     new SnmpInt(floodSupportCB.getSelectedIndex()+1),
                     new SnmpInt(bcastSupportCB.getSelectedIndex()+1),
                     new SnmpInt(mcastSupportCB.getSelectedIndex()+1),
                     new SnmpInt(mcastDropCB.getSelectedIndex()+1),
                     new SnmpInt(dropIfFullCB.getSelectedIndex()+1),
                     new SnmpInt(fullBridgingOfBridgeCB.getSelectedIndex()+1)
        };
     
        // Only an exception thrown by the call itself is handled here, by restoring the cursor;
        // the result of a set that was sent arrives later in setResult.
        try {
        	//Do the snmp set operation 
            this.snmpUtil.setValues(bridgeIndex, mySnmpVArray,
                                     SNMPUtil.SET_MULTIPLE_VALUE,
                                     "BridgeInfoConfiguration");
        } catch (Exception ex) {
            setNormalCursor();
        }
    }

    /**
     * Accepts text only if every character is a digit, it parses as an int and it lies in the
     * inclusive range from start to end, showing a dialog named after msg otherwise. Examples:
     * "abc" gives Illegal Char; "5" with 10..1000000 gives Out Of Range; "" passes the digit loop
     * but fails parsing, so it also gives Out Of Range; so does "99999999999", which overflows
     * int.
     */
    public boolean islegalInt(String msg, String tmp, int start, int end) {
        char[] value = tmp.toCharArray();
        boolean ret = true;
        for (int i = 0; i < value.length; i++) {
            if (!Character.isDigit(value[i])) {
                ret = false;
            }
        }
        if (ret) {
            int number = 0;
            try {
                number = Integer.parseInt(tmp.trim());
            } catch (NumberFormatException e) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Input Error: Out Of Range",
                                    "Please check the input value of the attribute: " +
                                    msg, "");
                return false;
            }
            if (number < start || number > end) {
                ret = false;
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Input Error: Out Of Range",
                                    "Please check the input value of the attribute: " +
                                    msg, "");
            }
        } else {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error: Illegal Char",
                                "Please check the input value of the attribute: " +
                                msg, "");
        }
        return ret;
    }

    /**
     * Leaves Refresh untouched and only switches Submit and Commit.
     */
    public void setBtnState(boolean flag) {
        CommitBtn.setEnabled(flag);
        ConfigureBtn.setEnabled(flag);

    }

    /**
     * The new value of the event must be a Boolean: true triggers customInit and so a fresh query,
     * false disables Submit and Commit.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (((Boolean) evt.getNewValue()).booleanValue()) {
            customInit(null);
        } else {
            setBtnState(false);
        }
    }

    private void jbInit() throws Exception {

    }

    /**
     * The cursor is restored at once because query.refresh only starts a thread; the query thread
     * shows its own busy cursor while it runs.
     */
    class RefreshBtn_RefreshBtn_conn
        implements ActionListener, java.io.Serializable {
        public void actionPerformed(ActionEvent e) {
            setBusyCursor();
            query.refresh();
            setNormalCursor();
        }
    }

    /**
     * CfgBridgeValue runs on the event thread here, so the busy cursor covers validation and the
     * call to setValues.
     */
    class ConfigureBtn_ConfigureBtn_conn
        implements ActionListener, java.io.Serializable {
        public void actionPerformed(ActionEvent e) {
            setBusyCursor();
            CfgBridgeValue();
            setNormalCursor();
        }
    }

    /**
     * Makes Enter on the focused, enabled Submit button do the same as a click.
     */
    static class ConfigureBtn_ConfigureBtn_keyAdapter
        extends KeyAdapter {
        private final BridgeInfoCfg owner;

        ConfigureBtn_ConfigureBtn_keyAdapter(BridgeInfoCfg owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER &&
                owner.ConfigureBtn.hasFocus() &&
                owner.ConfigureBtn.isEnabled()) {
                owner.setBusyCursor();
                owner.CfgBridgeValue();
                owner.setNormalCursor();
            }
        }
    }

    /**
     * Makes Enter on the focused, enabled Commit button open the commit dialog, just as a click
     * does.
     */
    static class BridgeInfoCfg_CommitBtn_keyAdapter
        extends KeyAdapter {
        private final BridgeInfoCfg owner;

        BridgeInfoCfg_CommitBtn_keyAdapter(BridgeInfoCfg owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER &&
                owner.CommitBtn.hasFocus() &&
                owner.CommitBtn.isEnabled()) {
                owner.setBusyCursor();
                owner.commit();
                owner.setNormalCursor();
            }
        }
    }

    /**
     * Makes Enter on the focused, enabled Refresh button start a background query, just as a click
     * does.
     */
    static class RefreshBtn_RefreshBtn_keyAdapter
        extends KeyAdapter {
        private final BridgeInfoCfg owner;

        RefreshBtn_RefreshBtn_keyAdapter(BridgeInfoCfg owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER &&
                owner.RefreshBtn.hasFocus() &&
                owner.RefreshBtn.isEnabled()) {
                owner.setBusyCursor();
                owner.query.refresh();
                owner.setNormalCursor();
            }
        }
    }

    class CommitBtn_CommitBtn_conn
        implements ActionListener, java.io.Serializable {
        public void actionPerformed(ActionEvent e) {
            setBusyCursor();
            commit();
            setNormalCursor();
        }
    }

    /**
     * Passes each typed key of its field to Consume; the two adapters below do the same for the
     * other aging fields.
     */
    static class netAgingTimeTF_keyAdapter
        extends KeyAdapter {
        private final BridgeInfoCfg adaptee;

        netAgingTimeTF_keyAdapter(BridgeInfoCfg adaptee) {
            this.adaptee = adaptee;
        }

        public void keyTyped(java.awt.event.KeyEvent e) {
            adaptee.Consume(e);
        }
    }

    static class agingTimeTF_keyAdapter
        extends KeyAdapter {
        private final BridgeInfoCfg adaptee;

        agingTimeTF_keyAdapter(BridgeInfoCfg adaptee) {
            this.adaptee = adaptee;
        }

        public void keyTyped(java.awt.event.KeyEvent e) {
            adaptee.Consume(e);
        }
    }

    static class slaveAgingTimeTF_keyAdapter
        extends KeyAdapter {
        private final BridgeInfoCfg adaptee;

        slaveAgingTimeTF_keyAdapter(BridgeInfoCfg adaptee) {
            this.adaptee = adaptee;
        }

        public void keyTyped(KeyEvent e) {
            adaptee.Consume(e);
        }
    }
}
