/*
 * Shows and changes a per-bridge limit on learned MAC addresses over SNMP. customInit loads the
 * managed object's PVC records from user storage and fills the combo box with two fixed Ethernet
 * entries followed by the sorted PVC entries. Choosing an entry or pressing Refresh reads the
 * limit and shows it. Submit checks the text, refuses an Ethernet port whose queried value matches
 * HOST, and sends one grouped SNMP set, then reads the value back. getLimitMac keeps bridgeIndex,
 * limitMACNumber and oldValue current for setLimitMac and showValue, and the buttons stay disabled
 * until a read succeeds.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.apache.log4j.Logger;

/**
 * Limit Mac 页面
 */
public class LimitMACScreen extends JPanel implements ParameterChangeListener, CustomInterface, ConfigResultListener, PropertyChangeListener {
    private Applet applet = null;
    private ParameterObject po = new ParameterObject();

    /**
     * Built in paraInit from the applet, which is null when the no-argument constructor is used;
     * registered with this panel as its config result listener.
     */
    private SNMPUtil snmpUtil = null;
    private boolean debug = false;
    private CommitDialog commitDialog = null;

    private boolean registered = false;
    /**
     * AMAPVC records loaded by getPVCsFromDB; initCombx needs this to be non-null because it sizes
     * its array from it.
     */
    private Vector pvcs = null;
    /**
     * Last value read by getLimitMac; -1 means the last query got no reply, and showValue then
     * prints a "doesn't exist" message instead of a number.
     */
    private long limitMACNumber = -1;
    /**
     * Recomputed from the combo selection by each SNMP method; showValue also uses it to pick the
     * range shown in the label.
     */
    private int bridgeIndex = -1;
    private String currentManagedObject = null;
    private int deviceType = 3;

    /**
     * Text of the last value read, compared by setLimitMac with the trimmed input so an unchanged
     * value is not written again.
     */
    String oldValue = null;

    /**
     * Static, so it is shared by every instance; each paraInit call assigns it again.
     */
    private static UserStorageAPI userDbApi = null;

    private Logger logger = AskeyLogger.getLogger(LimitMACScreen.class.getName());

    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));
    Border border3 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();

    JLabel jLabel1 = new JLabel();
    JComboBox portIndexCbx = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JTextField maxNumberTF = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /** Empty constructor */
    public LimitMACScreen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LimitMACScreen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout and wires the button and text-field adapters, then calls paraInit so that
     * snmpUtil exists as soon as the constructor returns.
     */
    private void jbInit() throws Exception {
        // paraInit later replaces this preferred size with 576x385.
        setPreferredSize(new Dimension(400, 300));
        jPanel1.setBorder(border1);
        jPanel2.setBorder(border2);
        jPanel2.setLayout(gridBagLayout2);
        jPanel3.setBorder(border3);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new LimitMACScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LimitMACScreen_refreshBtn_actionAdapter(this));
        // Submit and Commit start disabled; they are enabled only after getLimitMac reads a value
        // or setResult reports success.
        submitBtn.setEnabled(false);
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new LimitMACScreen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new LimitMACScreen_submitBtn_actionAdapter(this));
        commitBtn.setEnabled(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new LimitMACScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new LimitMACScreen_commitBtn_actionAdapter(this));

        jLabel1.setText("Select Index: ");
        jLabel2.setText("Limit MAC Number (0..16): ");

        jPanel1.setLayout(borderLayout1);
        jPanel1.setMinimumSize(new Dimension(400, 280));
        jPanel1.setPreferredSize(new Dimension(400, 280));
        this.setLayout(gridBagLayout1);
        maxNumberTF.addKeyListener(new LimitMACScreen_maxNumberTF_keyAdapter(this));
        maxNumberTF.addFocusListener(new LimitMACScreen_maxNumberTF_focusAdapter(this));

        this.add(jPanel1);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);

        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(portIndexCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(maxNumberTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        maxNumberTF.setToolTipText("ADSL port's Limit MAC number is 0..16, Ethernet port's Limit MAC number is 0..256.");

        paraInit();
    }

    /**
     * Returns true only when the queried value's text equals the HOST parameter; an exception,
     * including a missing HOST, is caught and gives false.
     */
    boolean isAdminPort(int portIndex) {
        boolean isAdmin = false;
        try {
            String[] index = new String[1];
            // The instance suffix is the port index minus 384, so 385 queries suffix 1 and 386
            // queries suffix 2.
            index[0] = ".1.3.6.1.4.1.4900.1.2.10.4.2.1.2." + (portIndex - 384);
            SnmpVar[] var = (SnmpVar[]) snmpUtil.queryValues(index, SNMPUtil.QUERY_TYPE_MULTI);
            if (!var[0].toString().equals(po.getParameter("HOST").toString())) {
                return false;
            } else {
                isAdmin = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isAdmin;
    }

    /**
     * 从userDb中获取PVCs List
     * @return boolean
     */
    private boolean getPVCsFromDB() {
        Properties props = new Properties();
        props.setProperty("neName", currentManagedObject);
        try {
            // If this throws, pvcs keeps whatever it held before, so the check below sees the
            // earlier list.
            pvcs = userDbApi.getObjects("AMAPVC", props);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pvcs == null || pvcs.size() == 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
            return false;
        } else
            return true;
    }

    /**
     * Rebuilds the choices: the two fixed entries always occupy items 0 and 1, so later code
     * treats an index above 1 as a PVC.
     */
    private void initCombx() {
        // Remove all items
        if (portIndexCbx.getItemCount() > 0)
            portIndexCbx.removeAllItems();

        // Built with the same argument order as the PVC entries below, so 385 and 386 sit in the
        // bridge-index position.
        portIndexCbx.addItem(new Bridge(49, 385, 0, 0));
        portIndexCbx.addItem(new Bridge(50, 386, 0, 0));

        Bridge[] bridge = new Bridge[pvcs.size()];
        int j = 0;
        Enumeration en = pvcs.elements();
        AMAPVC c;
        Bridge b;
        while (en.hasMoreElements()) {
            c = (AMAPVC) en.nextElement();
            b = new Bridge(c.getPortIndex(), c.getBridgeIndex(), c.getVpi(), c.getVci());
            bridge[j++] = b;
        }

        // The order comes from Bridge's own comparison; the fixed entries stay first because they
        // are added before the sort.
        Arrays.sort(bridge);
        for (int l = 0; l < bridge.length; l++)
            portIndexCbx.addItem(bridge[l]);
    }

    /**
     * Gives -1 when nothing is selected, which every SNMP method below treats as "do nothing".
     */
    private int getBridgeIndex() {
        if (portIndexCbx.getSelectedIndex() < 0)
            return -1;
        return ((Bridge) portIndexCbx.getSelectedItem()).getBridgeIndex();
    }

    /**
     * Queries the limit for the selected bridge and, on a reply, stores it in limitMACNumber and
     * oldValue and enables all buttons; returns false without a selection or a reply.
     */
    private boolean getLimitMac() {
        String limitMacOid = ".1.3.6.1.4.1.4900.1.2.10.3.7.1.1.";
        Object o = null;
        bridgeIndex = getBridgeIndex();
        // Without a selection, limitMACNumber and oldValue keep their earlier values.
        if (bridgeIndex < 0)
            return false;
        o = snmpUtil.queryValues(limitMacOid + bridgeIndex);

        if (o == null) {
            limitMACNumber = -1;
            return false;
        } else {
            setBtnState(true);
            // The reply is cast to an unsigned integer, so the agent's value must be of that SNMP
            // type.
            limitMACNumber = ((SnmpUnsignedInt) o).longValue();
            oldValue = limitMACNumber + "";
            return true;
        }
    }

    /**
     * Returns the bridge's admin status as an integer, or -1 when the query gets no reply.
     */
    private int getBasePortAdminStatus() {
        Object o = null;
        bridgeIndex = getBridgeIndex();
        String limitMacAdminStatusOid = ".1.3.6.1.4.1.4900.1.2.10.3.7.1.4.";
        o = snmpUtil.queryValues(limitMacAdminStatusOid + bridgeIndex);
        if (o == null)
            return -1;
        return ((SnmpInt) o).intValue();
    }

    /**
     * Validates the typed number and writes it. Each rejected case shows a message where one
     * applies, restores the cursor and buttons, and sends nothing.
     */
    private void setLimitMac() {
        String limitMacOid = ".1.3.6.1.4.1.4900.1.2.10.3.7.1.1.";
        String limitMacAdminStatusOid = ".1.3.6.1.4.1.4900.1.2.10.3.7.1.4.";
        bridgeIndex = getBridgeIndex();
        // Only the two fixed Ethernet entries get the HOST comparison.
        if (bridgeIndex == 385 || bridgeIndex == 386) {
            if (isAdminPort(bridgeIndex)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Cann't modify this ethernet port!", "", 2);
                setNormalCursor();
                setBtnState(true);
                return;
            }
        }

        if (bridgeIndex < 0) {
            return;
        }

        int newNumber = 0;
        try {
            // Parsing comes before the equality check, so non-numeric text always reaches the
            // input-error branch.
            newNumber = Integer.parseInt(maxNumberTF.getText().trim());

            // The comparison is on text, so with a stored 8 the input "08" is not treated as
            // unchanged and is written.
            if (maxNumberTF.getText().trim().equals(oldValue)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
                setNormalCursor();
                setBtnState(true);
                return;
            }
        } catch (NumberFormatException nfe) {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
            setNormalCursor();
            setBtnState(true);
            return;
        }

        // For example, bridge index 385 allows 0..256, while an index of 100 allows 0..16.
        int max = (bridgeIndex > 384) ? 256 : 16;
        if (newNumber > max || newNumber < 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
            setNormalCursor();
            setBtnState(true);
            return;
        }

        // Read before any attribute is queued; no reply aborts the write completely.
        int basePortAdminStatus = getBasePortAdminStatus();
        if (basePortAdminStatus == -1) {
            setNormalCursor();
            setBtnState(true);
            return;
        }
        // Clears attributes queued earlier so that only this write's attributes go out in the
        // group.
        snmpUtil.resetGroupAttributes();

        SnmpUnsignedInt limitMacValue = new SnmpUnsignedInt(newNumber);
        // All the attributes go in one grouped set: with the port enabled, the order is disable,
        // write the limit, then enable again.
        if (basePortAdminStatus == 1) { //enabled
            //set BasePort To disabled
            snmpUtil.addGroupAttribute(limitMacAdminStatusOid + bridgeIndex, new SnmpInt(2));
            //set limitMaxMACNum
            snmpUtil.addGroupAttribute(limitMacOid + bridgeIndex, limitMacValue);
            //set BasePort To enabled
            snmpUtil.addGroupAttribute(limitMacAdminStatusOid + bridgeIndex, new SnmpInt(1));
        } else {
            //set limitMaxMACNum
            snmpUtil.addGroupAttribute(limitMacOid + bridgeIndex, limitMacValue);
        }

        try {
            // On failure the cursor and buttons are restored, but the method still waits and reads
            // the value back below.
            snmpUtil.setValues("LimitMACConfigration");
        } catch (Exception e) {
            setNormalCursor();
            setBtnState(true);
            e.printStackTrace();
        }

        try {
            // The current thread blocks for 0x320 ms (800 ms) before reading back.
            Thread.sleep(0x320);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The read-back refreshes limitMACNumber and oldValue, so the next Submit compares against
        // what the device now holds.
        getLimitMac();
        showValue();
    }

    /**
     * 显示一些提示字样
     */
    private void showValue() {
        // Only the label's range is changed here; the limit itself is enforced in setLimitMac and
        // maxNumberTF_focusLost.
        if (bridgeIndex > 384)
            jLabel2.setText("Limit MAC Number (0..256): ");
        else
            jLabel2.setText("Limit MAC Number (0.. 16): ");

        if (limitMACNumber > -1L)
            maxNumberTF.setText(String.valueOf(limitMACNumber));
        else
            maxNumberTF.setText(portIndexCbx.getSelectedItem() + " doesn't exist");
    }

    /**
     * A standalone frame for testing; debug set to true makes customInit skip the powerOn
     * registration.
     */
    public static void main(String[] args) {
        LimitMACScreen limitmac = new LimitMACScreen();
        limitmac.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(limitmac, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.setDebug(true);
        SNMPUtil.initForTest(limitmac);
    }

    /**
     * Port indexes 1, 2 and 3 select items 0, 1 and 2 directly. Higher indexes search the PVC
     * items for a matching port index, and with no match the selection stays as it is.
     */
    private void setDefaultIndex(int portIndex) {
        logger.debug("portIndex: " + portIndex);
        if (portIndex < 4) {
            portIndexCbx.setSelectedIndex(portIndex - 1);
        } else {
            for (int i = 2; i < portIndexCbx.getItemCount(); i++) { // items 0 and 1 are the ethernet ports
                if (((Bridge) portIndexCbx.getItemAt(i)).getPortIndex() == portIndex) {
                    portIndexCbx.setSelectedIndex(i); // portIndex >= 4
                    return;
                }
            }
        }
    }

    /**
     * Creates the SNMP helper, sets fonts and the storage API, and adds the selection and focus
     * listeners that jbInit does not.
     */
    private void paraInit() {
        setPreferredSize(new java.awt.Dimension(576, 385));
        setSize(new java.awt.Dimension(576, 385));
        setBorder(BorderFactory.createEtchedBorder());
        snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
        userDbApi = ClientAPIUtil.getUserStorageAPI();

        // Selecting an entry repeats the Refresh steps: all buttons are disabled, a successful
        // read enables them again, and Refresh is always enabled afterwards.
        portIndexCbx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setBusyCursor();
                setBtnState(false);
                getLimitMac();
                showValue();
                refreshBtn.setEnabled(true);
                setNormalCursor();
            }
        });

        // A second focus listener that selects the text on focus; leaving the field is handled by
        // the adapter added in jbInit.
        maxNumberTF.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent evt) {
                maxNumberTF.selectAll();
            }

            public void focusLost(FocusEvent evt) {
            }
        });
    }

    /**
     * 设置按钮状态
     * @param b boolean
     */
    public void setBtnState(boolean b) {
        submitBtn.setEnabled(b);
        commitBtn.setEnabled(b);
        refreshBtn.setEnabled(b);
    }

    // Used only while testing
    private void setDebug(boolean exit) {
        debug = exit;
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Looks in the parameter object first, then in the applet, or in Utility when there is no
     * applet, and finally in the fixed defaults below.
     */
    public String getParameter(String parameterName) {
        if ((po != null) && (po.getParameter(parameterName) != null)) {
            return (String) po.getParameter(parameterName);
        } else {
            String param = null;
            if (applet != null)
                param = applet.getParameter(parameterName);
            else
                param = (String) Utility.getParameter(parameterName);
            // Names not listed here stay null.
            if (param == null) // fall back to defaults
            {
                if (parameterName.equals("HOST"))
                    param = "localhost";
                if (parameterName.equals("MS_HOST"))
                    param = "localhost";
                if (parameterName.equals("MS_MODE"))
                    param = "3";
                if (parameterName.equals("PORT"))
                    param = "161";
                if (parameterName.equals("MS_PORT"))
                    param = "9001";
                if (parameterName.equals("CLIENT_CLASS_NAME"))
                    param = "com.adventnet.management.transport.TcpClientTransportImpl";
                if (parameterName.equals("CLIENT_SERVER"))
                    param = "TCP";
                if (parameterName.equals("URLPREFIX"))
                    param = "./projects/MiniDslamChassis/xml";
                if (parameterName.equals("DEVICE_TYPE"))
                    param = String.valueOf(5);
            }
            return param;
        }
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    // Reinitialise on power on, disable submit & commit on power off
    public void propertyChange(PropertyChangeEvent evt) {
        if (((Boolean) evt.getNewValue()).booleanValue())
            customInit(null);
        else {
            submitBtn.setEnabled(false);
            commitBtn.setEnabled(false);
        }
    }

    /**
     * Stops listening to the parameter object and to the card's powerOn events, then drops po.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
    }

    /**
     * Keeps the panel and its SNMP helper on the same parameter object whenever it changes.
     */
    public void parameterChanged(ParameterObject poj) {
        po = poj;
        snmpUtil.setParameterObject(po);
    }

    /**
     * Each call adds this panel as a listener to the object it is given.
     */
    public void setParameterObject(ParameterObject pob) {
        po = pob;
        initializeParameters();
    }

    private void initializeParameters() {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    public void setProperties(Properties props) {
        if (po != null)
            po.setParameters(props);
    }

    public void customInit(Applet applt) {
        if (!this.debug) {
            // Registers for powerOn at most once, even though propertyChange calls customInit
            // again.
            if (!this.registered) {
                if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
                this.registered = true;
            }
        }

        if (snmpUtil != null) {
            snmpUtil.setParameterObject(po);
        }
        // Disable the buttons until a value has been read.
        setBtnState(false);
        // DEVICE_TYPE defaults to 5, but a present non-numeric value throws NumberFormatException
        // here.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        currentManagedObject = getParameter("ManagedObjectName");
        // With no PVC records, a message is shown and the combo box keeps its earlier items.
        if (getPVCsFromDB()) {
            initCombx();
            if (po.getParameter("PortIndex") != null) {
                String portIndex = (String) po.getParameter("PortIndex");
                // The default is selected after initCombx has rebuilt the list.
                setDefaultIndex(Integer.parseInt(portIndex));
            }
        }
    }

    /**
     * A success enables all buttons; a failure shows the result and leaves Submit and Commit as
     * they were. Refresh is always enabled again.
     */
    public void setResult(ConfigResultEvent e) {
        if (SNMPUtil.isConfigSuccess(e)) {
            setBtnState(true);
        } else {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), e);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Rereads and shows the value; the other buttons are enabled again only if getLimitMac gets a
     * reply.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setBtnState(false);
        getLimitMac();
        showValue();
        refreshBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Buttons are disabled before the write; setLimitMac enables them again on its error paths,
     * and a successful read-back enables them through getLimitMac.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        setBtnState(false);
        setBusyCursor();
        setLimitMac();
    }

    /**
     * Commit goes through a new CommitDialog that shares this panel's parameter object.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        setNormalCursor();
    }

    /**
     * Enter on the focused, enabled button runs the same handler as a click, with a null event.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                refreshBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Enter on the focused, enabled Submit button runs the same write as a click.
     */
    public void submitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (submitBtn.hasFocus() && submitBtn.isEnabled()) {
                submitBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Enter on the focused, enabled Commit button opens the commit dialog, as a click does.
     */
    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
                commitBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Only digits and backspace pass, so '-' or '.' never reach the field by typing.
     */
    public void maxNumberTF_keyTyped(KeyEvent e) {
        char point = e.getKeyChar();

        if (point == KeyEvent.VK_BACK_SPACE)
            return;

        if ((point > '9') || (point < '0'))
            e.consume();
    }

    public void maxNumberTF_focusLost(FocusEvent e) {
        long min = 0L;
        // Items above index 1 are PVCs with a limit of 16; the two Ethernet items allow 256. So
        // 300 becomes 256 on Ethernet, and 20 becomes 16 on a PVC.
        long max = (portIndexCbx.getSelectedIndex() > 1) ? 16L : 256L;
        long number = 0L;

        try {
            number = Long.parseLong(maxNumberTF.getText());
            if (number < min)
                number = min;
            if (number > max)
                number = max;
        } catch (NumberFormatException ex) {
            // Empty text or text too long for a long becomes 0.
            number = min;
        }

        maxNumberTF.setText(number + "");
    }
}
