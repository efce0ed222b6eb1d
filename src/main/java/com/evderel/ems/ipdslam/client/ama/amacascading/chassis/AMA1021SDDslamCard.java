/*
 * Draws a DSLAM card faceplate as a Swing panel: a background image holding one power LED, 48
 * line-port LEDs in two rows of 24, and three Ethernet status icons, then keeps their colours in
 * step with the device. Construction runs init once, which creates the beans (initVariables),
 * places them (setUpGUI) and applies defaults (setUpProperties), in that order. customInit
 * registers the panel with the topology and event observers and starts a background thread whose
 * run pings the device and sets the LEDs. Later, topology notifications pass matching DslamAlarm
 * objects to updateCard, and event notifications are handled by updateEvent(Event); destroy or
 * stopRun unregisters the panel and stops the thread. Every lookup builds the device key from
 * props, so setProperties must have supplied ManagedObjectName (and HOST for the ping) before
 * customInit or any notification arrives.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.SnmpInterface;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.IPDSLAMTopoEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;
import com.evderel.ems.ipdslam.clientserver.common.util.AlarmSeverityUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class AMA1021SDDslamCard extends JPanel implements CustomRunInterface, UpdateTopoEvent, UpdateEvent, Runnable {

    /**
     * Source of ManagedObjectName and HOST; every device key in this class is ManagedObjectName +
     * "_" + snmpPort, e.g. "dslamA" and 161 give "dslamA_161".
     */
    private Properties props = null;
    private ParameterObject po = null;
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    private Applet applet = null;
    private boolean initialized = false;
    /**
     * Background "RetrieveLedStatus" thread that runs run(); refreshLedStatusWhenConnect reads its
     * interrupt flag, and destroy/stopRun clear it to null so the next customInit can create a
     * fresh one.
     */
    private Thread thisThread = null;
    private String currentManagedObject;

    /**
     * Appended to the managed object name to form the device key and passed as the SNMP port to
     * the ping in run.
     */
    public int snmpPort = 161;
    public int cardIndex = 0;
    private TopoAPI topoAPI = null;
    private IPDSLAMTopoEventObserver observer = null;
    private EventAPI eventAPI = null;
    private AskeyCommonEventObserver eventObserver = null;
    private Led powerLed = null;
    private int powerLedStatus = 0;
    /**
     * Three Ethernet icons, addressed by a 1-based port index minus one; EthernetPortStatus
     * mirrors the value last shown on each.
     */
    private StatusIcon[] EthernetPort = null;
    private int[] EthernetPortStatus = null;

    /**
     * 48 line-port LEDs; portStatus holds what each LED shows, while AdslPortStatus and
     * AdslPortPmStatus hold the two inputs that updateAdslModulePort and updateAdslPmModulePort
     * combine.
     */
    private Led[] port = null;
    private int[] portStatus = null;
    private int[] AdslPortStatus = null;
    private int[] AdslPortPmStatus = null;
    private ImagePanel Top = null;

    private ImageLabel ImageLabel1 = null;
    private JPanel JPanel1 = null;
    private JPanel JPanel2 = null;
    private JPanel JPanel3 = null;

    /**
     * Single constraints object reused for every GridBag add; setConstraints overwrites all its
     * fields, and GridBagLayout copies the constraints when a component is added, so later changes
     * do not move earlier components.
     */
    private GridBagConstraints cons = new GridBagConstraints();
    private Insets inset;
    /**
     * Border put around a hovered container by MouseAdapterHandler and removed when the mouse
     * leaves.
     */
    private Border border = new LineBorder(Color.BLUE, 2);

    /**
     * Builds the GUI without an applet or properties; props stays null until setProperties is
     * called, so no device lookup can succeed before then.
     */
    public AMA1021SDDslamCard() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AMA1021SDDslamCard(Applet applet) {
        this.applet = applet;
        init();
    }

    /**
     * setProperties runs before init, and po is created only inside initVariables, so here p is
     * stored in props but not forwarded to po.
     */
    public AMA1021SDDslamCard(Applet applet, java.util.Properties p) {
        this.applet = applet;
        setProperties(p);
        init();
    }

    private void jbInit() throws Exception {
        init();
    }

    /**
     * The initialized flag turns repeat calls into no-ops; it is set even when building fails, so
     * a failed init is not retried.
     */
    private void init() {

        if (initialized) {
            return;
        }
        // Enlarges the default preferred size by 800 by 210 pixels, room for the 810-pixel-wide
        // faceplate image placed in setUpGUI.
        this.setPreferredSize(new Dimension(super.getPreferredSize().width + 800, super.getPreferredSize().height + 210));
        this.setSize(this.getPreferredSize());

        Container imainPane = this;
        imainPane.setLayout(new BorderLayout());

        // The three steps must run in this order, because setUpGUI and setUpProperties use the
        // beans that initVariables creates; any exception is logged by showStatus and init still
        // completes.
        try {
            //Variables Declaration
            initVariables();

            //GUI Building
            setUpGUI(imainPane);

            //Setting Bean Properties
            setUpProperties();

        } catch (Exception exception) {
            showStatus("Error in init method", exception);
        }

        //Flag has been turned on
        initialized = true;

    }

    /**
     * Each bean is configured in its own try block, so a failure on one is logged and the
     * remaining beans are still configured.
     */
    public void setUpProperties() {
        //  Setting properties for bean Top

        try {
            Top.setBackground(new Color(0xFFCCCCCC));
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + Top, e);
        }
        //  Setting properties for bean ImageLabel1

        try {
            ImageLabel1.setImageName("./images/ama1021sd/AMA1021SD.GIF");
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + ImageLabel1, e);
        }
        //  Setting properties for bean JPanel3

        try {
            JPanel3.setOpaque(false);
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel3, e);
        }
        //  Setting properties for bean JPanel2

        try {
            JPanel2.setOpaque(false);
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel2, e);
        }
        //  Setting properties for bean JPanel1

        try {
            JPanel1.setOpaque(false);
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel1, e);
        }
        //  Setting properties for bean EthernetPort[0]

        try {
            AlarmSeverityUtil.setDefaultStatusIconProperty(EthernetPort[0]);
            // Starts each Ethernet status at 7, the same value setAllLedPowerOff writes, so the
            // mirror matches an icon that has no data yet.
            EthernetPortStatus[0] = 7;
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + EthernetPort[0], e);
        }
        //  Setting properties for bean EthernetPort[1]

        try {
            AlarmSeverityUtil.setDefaultStatusIconProperty(EthernetPort[1]);
            EthernetPortStatus[1] = 7;
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + EthernetPort[1], e);
        }
        //  Setting properties for bean EthernetPort[2]

        try {
            AlarmSeverityUtil.setDefaultStatusIconProperty(EthernetPort[2]);
            EthernetPortStatus[2] = 7;
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + EthernetPort[2], e);
        }
        //  Setting properties for bean powerLed

        try {
            AlarmSeverityUtil.setDefaultLedProperty(powerLed);
        }
        catch (Exception e) {
            showStatus("Exception while setting properties for bean " + powerLed, e);
        }

        // Applies the default LED look to all 48 line ports, again one try block per LED.
        for (int i = 0; i < port.length; i++) {
            try {
                AlarmSeverityUtil.setDefaultLedProperty(port[i]);
            }
            catch (Exception e) {
                showStatus("Exception while setting properties for bean " + port[i], e);
            }
        }
    }

    /**
     * Uses absolute positioning (null layouts) inside the 810 by 100 image label; all bounds are
     * pixel offsets from the parent panel.
     */
    public void setUpGUI(Container iMainPane) {
        //  Setting up the layout for the bean Container 1

        iMainPane.add(Top, "Center");

        //  Setting up the layout for the bean Top

        Top.setLayout(null);
        ImageLabel1.setBounds(0, 0, 810, 100);

        Top.add(ImageLabel1);

        //  Setting up the layout for the bean ImageLabel1

        ImageLabel1.setLayout(null);
        JPanel3.setBounds(615, 50, 154, 40);

        ImageLabel1.add(JPanel3);

        //  Setting up the layout for the bean JPanel3

        JPanel3.setLayout(null);
        // Icons are placed at x = 64, 125 and 0 for indices 0, 1 and 2, so from left to right the
        // screen order is index 2, then 0, then 1.
        EthernetPort[0].setBounds(64, 0, 25, 25);

        JPanel3.add(EthernetPort[0]);
        EthernetPort[1].setBounds(125, 0, 25, 25);

        JPanel3.add(EthernetPort[1]);
        EthernetPort[2].setBounds(0, 0, 25, 25);

        JPanel3.add(EthernetPort[2]);
        // JPanel2 stacks the power LED with a GridBag layout; the 6-pixel bottom inset spaces it
        // within the 20 by 45 panel.
        JPanel2.setBounds(127, 50, 20, 45);

        ImageLabel1.add(JPanel2);

        //  Setting up the layout for the bean JPanel2

        JPanel2.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 6, 0);

        cons = this.cons;
        cons = this.cons;
        setConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);

        JPanel2.add(powerLed, cons);

        //  Setting up the layout for the bean powerLed

        powerLed.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        inset = new Insets(6, 0, 0, 0);

        cons = this.cons;
        cons = this.cons;
        setConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
        // JPanel1 is a 365 by 25 strip that holds both rows of 12-pixel line LEDs.
        JPanel1.setBounds(202, 38, 365, 25);

        ImageLabel1.add(JPanel1);

        //  Setting up the layout for the bean JPanel1

        JPanel1.setLayout(null);

        // First row holds ports 0..23 at x = 2 + 15i, so port[23] starts at x = 347 and ends at
        // 359, inside the 365-pixel strip.
        for (int i = 0; i < 24; i++) {
            port[i].setBounds(2 + i * 15, 0, 12, 12);
            JPanel1.add(port[i]);
        }
        // Second row, at y = 12, holds ports 24..47 with the same x spacing, so port i and port i
        // + 24 sit one above the other.
        for (int i = 0; i < 24; i++) {
            port[i + 24].setBounds(2 + i * 15, 12, 12, 12);
            JPanel1.add(port[i + 24]);
        }
    }

    /**
     * Overwrites every field of the shared cons, so nothing is left over from the previous
     * component; the caller must add its component before the next call.
     */
    public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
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
     * Creates every bean anew on each call, but po only when it is still null; the arrays are
     * sized 3 and 48, so any 1-based port index used later must lie in 1..3 or 1..48, otherwise an
     * ArrayIndexOutOfBoundsException follows.
     */
    public void initVariables() throws Exception {
        //  Declaring Variables
        if (po == null) {
            po = new ParameterObject();
        }

        Top = new com.adventnet.beans.chassis.ImagePanel();
        ImageLabel1 = new com.adventnet.beans.images.ImageLabel(applet);
        JPanel3 = new JPanel();
        JPanel2 = new JPanel();
        JPanel1 = new JPanel();
        powerLed = new com.adventnet.beans.Led();
        EthernetPort = new com.adventnet.beans.images.StatusIcon[3];

        for (int i = 0; i < 3; i++) {
            EthernetPort[i] = new com.adventnet.beans.images.StatusIcon(applet);
        }

        EthernetPortStatus = new int[3];
        port = new com.adventnet.beans.Led[48];
        for (int i = 0; i < 48; i++) {
            port[i] = new com.adventnet.beans.Led();
        }
        // All three status arrays start at zero; nothing sets them until an update arrives.
        portStatus = new int[48];
        AdslPortPmStatus = new int[48];
        AdslPortStatus = new int[48];
    }

    /**
     * Logs at debug level and prints the stack trace without rethrowing, so the caller continues
     * after the failure.
     */
    public void showStatus(String str, Exception e) {
        logger.debug("Internal Error :" + str);
        e.printStackTrace();
    }

    /**
     * Dispatches on the update type string; only objects whose name or parent key equals this
     * card's device key are acted on, and other types are ignored.
     */
    public void updateEvent(TopoNotificationEvent event) {
        logger.debug("updateEvent now:" + event.getOldManagedObject());
        // For Deleted, the old object is the one inspected; a deleted DslamAlarm is still passed
        // to updateCard, so its last state is applied again rather than cleared.
        if (event.getUpdateType().equals("Deleted")) {
            logger.debug("Deleted" + event.getOldManagedObject());
            ManagedObject mg = event.getOldManagedObject();
            if (mg instanceof IPDSLAMDevice) {
                if (mg.getName().equals(props.get("ManagedObjectName") + "_" + snmpPort)) {
                    // The dialog runs on its own Message thread, so this notification callback
                    // returns without waiting for the user.
                    Message message = new Message(this, "This Device has been deleted by other user");
                    message.showMessage();
                }
            } else if (mg instanceof DslamAlarm) {
                if (((DslamAlarm) mg).getParentKey().equals(props.get("ManagedObjectName") + "_" + snmpPort)) {
                    updateCard((DslamAlarm) mg);
                }
            }
        } else if (event.getUpdateType().equals("Added")) {
            logger.debug("Added" + event.getOldManagedObject());
            ManagedObject mg = event.getNewManagedObject();
            if (mg instanceof DslamAlarm) {
                if (((DslamAlarm) mg).getParentKey().equals(props.get("ManagedObjectName") + "_" + snmpPort)) {
                    updateCard((DslamAlarm) mg);
                }
            }
        } else if (event.getUpdateType().equals("Property Update")) {
            logger.debug("Property Update" + event.getOldManagedObject());
            ManagedObject mg = event.getNewManagedObject();
            if (mg instanceof DslamAlarm) {
                logger.debug("AM0031MainShelf Property Update:" + mg.getName());
                if (((DslamAlarm) mg).getParentKey().equals(props.get("ManagedObjectName") + "_" + snmpPort)) {
                    updateCard((DslamAlarm) mg);
                }
            }
        } else if (event.getUpdateType().equals("Status Update")) {
            logger.debug("Status Update" + event.getOldManagedObject());
            ManagedObject mg = event.getNewManagedObject();
            if (mg instanceof DslamAlarm) {
                logger.debug("Status Update: mg instanceof DslamAlarm" + event.getOldManagedObject());
                if (((DslamAlarm) mg).getParentKey().equals(props.get("ManagedObjectName") + "_" + snmpPort)) {
                    updateCard((DslamAlarm) mg);
                }
            } else if (mg instanceof SnmpInterface) {
                logger.debug("Status Update: mg instanceof SnmpInterface" + event.getOldManagedObject());
                SnmpInterface inte = (SnmpInterface) mg;
                // Matched by the name that run looks up; cards behind one HOST share its IP address.
                if (inte.getName().equals("IF-" + props.get("ManagedObjectName") + "_" + snmpPort)) {
                    // Status below 5 turns everything to 7; 5 and above runs a full refresh, which
                    // resets to 5 and reapplies the stored alarms.
                    if (inte.getStatus() < 5) {
                        setAllLedPowerOff();
                    } else {
                        refreshLedStatusWhenConnect();
                    }
                }
            }
        }
    }

    // The LED shows the lower of the port status and the PM status.
    private void updateAdslModulePort(int index, int status) {

        // index is 1-based; the raw port status is stored first so a later PM update can compare
        // against it. Example: PM status 3, then port status 5 arrives; 5 > 3, so the LED shows 3,
        // and port status 2 would show 2.
        AdslPortStatus[index - 1] = status;
        if (status <= AdslPortPmStatus[index - 1]) {
            port[index - 1].setResult(status);
            portStatus[index - 1] = status;
        } else {
            port[index - 1].setResult(AdslPortPmStatus[index - 1]);
            portStatus[index - 1] = AdslPortPmStatus[index - 1];
        }
    }

    /**
     * Mirror of updateAdslModulePort with the roles swapped: stores the PM input and shows the
     * lower of it and the stored port status; setAllLedToStatus does not reset either stored
     * input.
     */
    private void updateAdslPmModulePort(int index, int status) {
        AdslPortPmStatus[index - 1] = status;
        if (status <= AdslPortStatus[index - 1]) {
            port[index - 1].setResult(status);
            portStatus[index - 1] = status;
        } else {
            port[index - 1].setResult(AdslPortStatus[index - 1]);
            portStatus[index - 1] = AdslPortStatus[index - 1];
        }
    }

    /**
     * Decides from the alarm list, severity, entry type (getOnlineVenderType) and status which
     * bean to change; the port index is 1-based and must fit the array for its type.
     */
    public void updateCard(DslamAlarm mg) {
        //alarm list
        long mask = 0xffffffff80000000l;

        // Holds when the masked value divided by the mask has absolute value 1: 0x80000000 gives
        // -1, hence 1, while any non-negative value below 2^31 gives 0 and 2^32 gives 2. Only
        // then, with severity 6, is the LED or icon forced to 7.
        if (Math.abs((int) ((mg.getAlarmList() & mask) / mask)) == 1 && mg.getAlarmSeverity() == 6) {
            //alarm encoding can be used to distinguish the subcard type
            if (mg.getOnlineVenderType() == 2) {
                // This branch writes only the bean, not portStatus or the stored ADSL inputs, so a
                // later min comparison ignores it.
                port[mg.getPortIndex() - 1].setResult(7L);
            } else if (mg.getOnlineVenderType() == 4) {
                EthernetPort[mg.getPortIndex() - 1].setIconResult(7L);
            }
        } else {
            if (mg.getOnlineVenderType() == 1) {
                // power entries are not shown on this card
            } else if (mg.getOnlineVenderType() == 2) {
                if (mg.getStatus() == 1) {
                    updateAdslModulePort(mg.getPortIndex(), 1);
                } else if (mg.getStatus() == 2) {
                    updateAdslModulePort(mg.getPortIndex(), 2);
                } else if (mg.getStatus() == 3) {
                    updateAdslModulePort(mg.getPortIndex(), 3);
                } else if (mg.getStatus() == 4) {
                    updateAdslModulePort(mg.getPortIndex(), 4);
                } else if (mg.getStatus() == 5) {
                    updateAdslModulePort(mg.getPortIndex(), 5);
                } else {
                    updateAdslModulePort(mg.getPortIndex(), 7);
                }

            } else if (mg.getOnlineVenderType() == 3) {
                if (mg.getStatus() == 1) {
                    updateAdslPmModulePort(mg.getPortIndex(), 1);
                } else if (mg.getStatus() == 2) {
                    updateAdslPmModulePort(mg.getPortIndex(), 2);
                } else if (mg.getStatus() == 3) {
                    updateAdslPmModulePort(mg.getPortIndex(), 3);
                } else if (mg.getStatus() == 4) {
                    updateAdslPmModulePort(mg.getPortIndex(), 4);
                } else if (mg.getStatus() == 5) {
                    updateAdslPmModulePort(mg.getPortIndex(), 5);
                } else {
                    updateAdslPmModulePort(mg.getPortIndex(), 7);
                }
            } else if (mg.getOnlineVenderType() == 4) {
                if (mg.getStatus() == 1) {
                    EthernetPort[mg.getPortIndex() - 1].setIconResult(1L);
                    EthernetPortStatus[mg.getPortIndex() - 1] = 1;
                } else if (mg.getStatus() == 2) {
                    EthernetPort[mg.getPortIndex() - 1].setIconResult(2L);
                    EthernetPortStatus[mg.getPortIndex() - 1] = 2;
                } else if (mg.getStatus() == 3) {
                    EthernetPort[mg.getPortIndex() - 1].setIconResult(3L);
                    EthernetPortStatus[mg.getPortIndex() - 1] = 3;
                } else if (mg.getStatus() == 4) {
                    EthernetPort[mg.getPortIndex() - 1].setIconResult(4L);
                    EthernetPortStatus[mg.getPortIndex() - 1] = 4;
                } else if (mg.getStatus() == 5) {
                    EthernetPort[mg.getPortIndex() - 1].setIconResult(5L);
                    EthernetPortStatus[mg.getPortIndex() - 1] = 5;
                } else {
                    EthernetPort[mg.getPortIndex() - 1].setIconResult(7L);
                    EthernetPortStatus[mg.getPortIndex() - 1] = 7;
                }

            }
        }
    }

    /**
     * Writes both the beans and the portStatus and EthernetPortStatus mirrors, but leaves
     * AdslPortStatus and AdslPortPmStatus unchanged.
     */
    private void setAllLedToStatus(int status) {
        powerLed.setResult(status);
        for (int index = 0; index < port.length; index++) {
            port[index].setResult(status);
            portStatus[index] = status;
        }
        for (int index = 0; index < EthernetPort.length; index++) {
            EthernetPort[index].setIconResult(status);
            EthernetPortStatus[index] = status;
        }
    }

    /**
     * 7 is the value used when the device is unreachable or its interface status is below 5.
     */
    private void setAllLedPowerOff() {
        setAllLedToStatus(7);
    }

    /**
     * 5 is the value used as the baseline before the stored alarms are reapplied.
     */
    private void setAllLedPowerOn() {
        setAllLedToStatus(5);
    }

    /**
     * Resets every LED to 5, then fetches all DslamAlarm objects whose parentKey is this card's
     * key and replays each through updateCard, so stored alarms override the baseline. It is
     * called from run, from interface status updates and from NE Alarm events.
     */
    private void refreshLedStatusWhenConnect() {
        try {
            setAllLedPowerOn();
            java.util.Properties criProperties = new java.util.Properties();
            criProperties.setProperty("parentKey", props.get("ManagedObjectName") + "_" + snmpPort);
            Vector vector = topoAPI.getObjects("DslamAlarm", criProperties);
            for (int i = 0; i < vector.size(); i++) {
                logger.debug(vector.get(i));
                // Once the background thread is interrupted, the remaining entries are skipped,
                // which lets destroy and stopRun finish their join sooner.
                if (!thisThread.isInterrupted()) {
                    updateCard((DslamAlarm) vector.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles event notifications for this device: the source must start with the device key, and
     * a null category or entity is ignored.
     */
    public void updateEvent(Event event) {
        logger.debug("DslamCard.updateEvent" + " Source: " + event.getSource() + "; Category: " + event.getCategory() + "; Severity: " + event.getSeverity() + "; Entity: " + event.getEntity());

        try {
            if (!event.getSource().startsWith(props.get("ManagedObjectName") + "_" + snmpPort)) {
                return;
            }

            int severity = event.getSeverity();
            String entity = event.getEntity();
            String category = event.getCategory();
            if (category == null || entity == null) {
                return;
            }
            // NE Alarm triggers a full refresh from the topology store instead of a single LED
            // change.
            if (category.equals("NE Alarm")) {
                refreshLedStatusWhenConnect();
            } else if (category.equals("Threshold Alarm")) {
                //Threshold trap
                String[] entitySplits = entity.split("_");
                if (entitySplits.length != 4) {
                    return;
                } else {
                    int portIndex = Integer.parseInt(entitySplits[2].substring(entitySplits[2].indexOf("port") + 8, entitySplits[2].length()));
                    // Shows the event severity directly, bypassing the min logic of
                    // updateAdslModulePort.
                    port[portIndex - 1].setResult(severity);
                    portStatus[portIndex - 1] = severity;
                }
            } else if (category.equals("LINK_DOWN")) {
                //LINK DOWN trap
                String[] entitySplits = entity.split("_");
                // Link entities must split into exactly 5 parts; the lowercase "port" test is
                // case-sensitive, so it does not match "EthernetPort", and those entities fall
                // through to the second test.
                if (entitySplits.length != 5) {
                    return;
                } else if (entity.indexOf("port") > 0) {
                    int portIndex = Integer.parseInt(entitySplits[2].substring(entitySplits[2].indexOf("port") + 8, entitySplits[2].length()));
                    port[portIndex - 1].setResult(severity);
                    portStatus[portIndex - 1] = severity;
                } else if (entity.indexOf("EthernetPort") > 0) {
                    // Skips the 12 characters of "EthernetPort", so the port digits must follow
                    // directly; the index must be 1..3.
                    int portIndex = Integer.parseInt(entitySplits[2].substring(entitySplits[2].indexOf("EthernetPort") + 12, entitySplits[2].length()));
                    EthernetPort[portIndex - 1].setIconResult(severity);
                    EthernetPortStatus[portIndex - 1] = severity;
                }
            } else if (category.equals("LINK_UP")) {
                //LINK UP  trap
                String[] entitySplits = entity.split("_");

                // Link up always shows 5, the same value as the power-on baseline, whatever the
                // event severity.
                if (entitySplits.length == 5) {
                    if (entity.indexOf("port") > 0) {
                        int portIndex = Integer.parseInt(entitySplits[2].substring(entitySplits[2].indexOf("port") + 8, entitySplits[2].length()));
                        port[portIndex - 1].setResult(5L);
                        portStatus[portIndex - 1] = 5;
                    } else if (entity.indexOf("EthernetPort") > 0) {
                        int portIndex = Integer.parseInt(entitySplits[2].substring(entitySplits[2].indexOf("EthernetPort") + 12, entitySplits[2].length()));
                        EthernetPort[portIndex - 1].setIconResult(5L);
                        EthernetPortStatus[portIndex - 1] = 5;
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     *  Pings the device and sets the LEDs from its current state.
     */
    public void run() {
        try {
            // Looks up the interface named "IF-" + key, the same name that updateEvent matches for
            // interface status updates.
            ManagedObject mg = this.topoAPI.getByName("IF-" + (props.get("ManagedObjectName") + "_" + snmpPort));
            logger.debug("IF-" + (props.get("ManagedObjectName") + "_" + snmpPort));
            RemoteAPIInterface rai = ClientAPIUtil.getRemoteAPIInterface();
            boolean ping_suc = false;
            try {
                // Pings HOST with community "public" on snmpPort; a RemoteException leaves
                // ping_suc false, so the LEDs go to 7.
                ping_suc = rai.snmpping(props.get("HOST").toString(), "public", snmpPort, 1);
                logger.debug("Ping device + " + props.get("HOST").toString() + "_" + snmpPort + ",result is :" + ping_suc);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // No reply gives 7 everywhere; a reply with no interface object, or interface status
            // 5, runs a full refresh; status below 5 powers off; a status above 5 leaves the LEDs
            // unchanged.
            if (!ping_suc) {
                setAllLedToStatus(7);
            } else if (mg == null) {
                refreshLedStatusWhenConnect();
            } else if (mg.getStatus() < 5) {
                logger.debug("IF-" + (props.get("ManagedObjectName") + "_" + snmpPort) + " disconnect!!!");
                setAllLedPowerOff();
            } else if (mg.getStatus() == 5) {
                logger.debug("IF-" + (props.get("ManagedObjectName") + "_" + snmpPort) + " is alive!!!");
                refreshLedStatusWhenConnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Always replaces props, but forwards to po only once initVariables has created it.
     */
    public void setProperties(java.util.Properties p) {
        this.props = p;
        if (po != null) {
            po.setParameters(p);
        }
    }

    /**
     * Gets the topology and event APIs and their observers lazily, registers this panel with both,
     * and starts the LED thread.
     */
    public void customInit(Applet applet) {
        try {
            if (topoAPI == null) {
                topoAPI = ClientAPIUtil.getTopoAPI();
            }
            if (observer == null) {
                observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);
            }
            if (eventAPI == null) {
                eventAPI = ClientAPIUtil.getEventAPI();
            }
            if (eventObserver == null) {
                eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
            }
            //add to event and topology update listeners
            eventObserver.removeListener(this);
            eventObserver.addListener(this);
            observer.removeListener(this);
            observer.addListener(this);

            // A thread is created only after destroy or stopRun has cleared it; starting an
            // already started Thread throws IllegalThreadStateException, which is caught and
            // printed below.
            if (thisThread == null) {
                thisThread = new Thread(this, "RetrieveLedStatus");
                //launch a background thread
            }
            thisThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters first so no further notifications arrive, then interrupts the thread and joins,
     * blocking the caller until run returns.
     */
    public void destroy() {
        try {
            if (observer != null)
                observer.removeListener(this);
            if (eventObserver != null)
                eventObserver.removeListener(this);
            if (thisThread != null && thisThread.isAlive() && !thisThread.isInterrupted()) {
                thisThread.interrupt();
                thisThread.join();
            }
            thisThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as destroy; either one leaves the panel ready for another customInit.
     */
    public void stopRun() {
        try {
            if (observer != null)
                observer.removeListener(this);
            if (eventObserver != null)
                eventObserver.removeListener(this);
            if (thisThread != null && thisThread.isAlive() && !thisThread.isInterrupted()) {
                thisThread.interrupt();
                thisThread.join();
            }
            thisThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 51 entries: the three Ethernet icons in index order, then line ports 0 to 47.
     */
    public Object[] getChildComponents() {
        return new Object[]{
                EthernetPort[0],
                EthernetPort[1],
                EthernetPort[2],
                port[0],
                port[1],
                port[2],
                port[3],
                port[4],
                port[5],
                port[6],
                port[7],
                port[8],
                port[9],
                port[10],
                port[11],
                port[12],
                port[13],
                port[14],
                port[15],
                port[16],
                port[17],
                port[18],
                port[19],
                port[20],
                port[21],
                port[22],
                port[23],
                port[24],
                port[25],
                port[26],
                port[27],
                port[28],
                port[29],
                port[30],
                port[31],
                port[32],
                port[33],
                port[34],
                port[35],
                port[36],
                port[37],
                port[38],
                port[39],
                port[40],
                port[41],
                port[42],
                port[43],
                port[44],
                port[45],
                port[46],
                port[47]
        };
    }

    /**
     * Returns the live array, so changes made by callers affect the displayed LEDs.
     */
    public Led[] getAllLinePorts() {
        return port;
    }

    public StatusIcon[] getAllEthernetPorts() {
        return EthernetPort;
    }

    /**
     * The handler casts the event source to JPanel, so the container passed here must be a JPanel
     * or a ClassCastException is thrown on mouse enter or exit.
     */
    public void addMouseEnteredAction(Container container) {
        container.addMouseListener(new AMA1021SDDslamCard.MouseAdapterHandler(this));
    }

    /**
     *  Shows a message dialog on its own thread.
     */
    static class Message extends Thread {
        String msg;
        private final AMA1021SDDslamCard card;

        /**
         * The default text is replaced at once by msg.
         */
        public Message(AMA1021SDDslamCard card, String msg) {
            this.card = card;
            this.msg = "This Device has been deleted by other user";
            this.msg = msg;
        }

        public Message(AMA1021SDDslamCard card) {
            this.card = card;
            this.msg = "This Device has been deleted by other user";
        }

        public void run() {
            Run();
        }

        /**
         * Shows a confirm dialog with no parent component, on this thread rather than the
         * caller's.
         */
        public void Run() {
            JOptionPane.showConfirmDialog(null, msg);
        }

        /**
         * A Thread can be started only once, so each Message instance shows its dialog at most
         * once.
         */
        public void showMessage() {
            this.start();
        }
    }

    /**
     * Highlights a hovered container with the card's 2-pixel blue border and removes the border
     * when the mouse leaves, repainting each time.
     */
    private static class MouseAdapterHandler extends MouseAdapter {
        private final AMA1021SDDslamCard card;

        private MouseAdapterHandler(AMA1021SDDslamCard card) {
            this.card = card;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(card.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }
    }

}
