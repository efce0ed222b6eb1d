/*
 * Drives a Swing chassis-card view of one DSLAM card: a power LED, two Ethernet status icons and
 * sixteen ADSL port LEDs whose colors follow SNMP replies, managed-object client properties,
 * notifications and event-database updates. init builds the beans, registers client properties
 * with a MultipleClientPropertyHandler and wires the management service. start configures the SNMP
 * heartbeat property, resets all status state and starts the handlers and a polling thread; stop
 * pauses them. Every result path funnels into the verify methods, which merge a device reading and
 * an alarm reading per port in three parallel status arrays and repaint a bean only when its shown
 * value changes. Replies for a host other than the current TargetHost are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd_dc.chassis;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ChassisCard;
import com.adventnet.beans.chassis.ChassisPlaceHolder;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.beans.management.MSBeansInterface;
import com.adventnet.beans.management.MultipleClientNotificationHandler;
import com.adventnet.beans.management.MultipleClientPropertyHandler;
import com.adventnet.beans.management.ProtocolUtility;
import com.adventnet.management.Event;
import com.adventnet.management.ExceptionListener;
import com.adventnet.management.MSEventListener;
import com.adventnet.management.ManagementServices;
import com.adventnet.management.ManagementServicesAPI;
import com.adventnet.management.Property;
import com.adventnet.management.ProtocolListener;
import com.adventnet.management.client.ClientProperty;
import com.adventnet.management.snmp.SnmpProperty;
import com.adventnet.nms.eventdb.EventAPI;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public final class AMA1041SDDCDslamCard extends AMADslamCard implements ChassisCard, ProtocolListener, MSBeansInterface,
        ExceptionListener, MSEventListener, ParameterChangeListener, UpdateEvent {

    /**
     * The first three constants fill the kind slot of the int[] values in propertyPortMap ({kind,
     * source, port index}); SNMP and MANAGEDOBJECT fill the source slot, so the numbers 0 and 1
     * mean different things depending on the slot.
     */
    private static final int ADSLPORT = 0;
    private static final int ETHERNETPORT = 1;
    private static final int POWERLED = 2;
    private static final int SNMP = 0;
    private static final int MANAGEDOBJECT = 1;
    /**
     * Number of consecutive failed heartbeat replies after which verifyPowerStatus greys out the
     * whole card and sets the power LED to 7.
     */
    private static final int POWEROFFTHRESHOLD = 3;

    /**
     * These suffixes build the per-port managed-object names in setUpAdvancedParameters and are
     * searched for again when notification and event source names are parsed, so both sides must
     * keep them in step.
     */
    private static final String ADSLPORTNAME = "AdslPort";
    private static final String ETHERNETPORTNAME = "EthernetPort";

    /**
     * ifIndex of the first ADSL port; a heartbeat index j at or above it maps to AdslPort[j -
     * MIN_DSL_IFINDEX] and status slot j - MIN_DSL_IFINDEX + 2, so MIN_DSL_IFINDEX + 3 lands on
     * AdslPort[3] and slot 5.
     */
    private static final int MIN_DSL_IFINDEX = AMAIndexUtil.getMinDslIfIndex(10);
    private static final int MAX_DSL_IFINDEX = MIN_DSL_IFINDEX + 16 - 1;

    private static final int DeviceClientPropNumber = 3;

    /**
     * Background poller that sends snmpproperty0 for one ifIndex every five seconds; created in
     * initVariables and resumed or paused by start and stop.
     */
    private HeartBeatThread heartBeatThread = null;

    private boolean initialized = false;
    private Applet applet = null;
    private boolean running = false;
    private GridBagConstraints cons = new GridBagConstraints();
    private Insets inset;

    private ImagePanel Top = null;
    private ImageLabel ImageLabel1 = null;
    private JPanel JPanel1 = null;
    private JPanel JPanel2 = null;
    private JPanel JPanel3 = null;

    private Led powerLed = null;
    private StatusIcon[] EthernetPort = null;
    private Led[] AdslPort = null;

    /**
     * Parallel per-port arrays: slots 0 and 1 are the Ethernet ports and slot 2 + n is ADSL port n
     * (0-based). currentDeviceStatus holds the last SNMP or interface reading, currentMOStatus the
     * last alarm severity, and currentLedStatus the value actually painted; -1 means nothing known
     * since start.
     */
    private int[] currentLedStatus = null;
    private int[] currentMOStatus = null;
    private int[] currentDeviceStatus = null;
    /**
     * Count of consecutive failed heartbeat replies; any good SNMP reply resets it to 0, and
     * verifyPowerStatus compares it with POWEROFFTHRESHOLD.
     */
    private long timeOutCounter = 0;
    private ClientProperty[] adslClientProperties = null;
    private ClientProperty[] ethernetClientProperties = null;
    private SnmpProperty snmpproperty0 = null;
    private ClientProperty[] adslMOClientProperties = null;
    private ClientProperty[] ethernetMOClientProperties = null;
    /**
     * Maps each registered Property to an int[] {kind, source, index} so setProtocolResult can
     * route a reply by identity lookup.
     */
    private Hashtable propertyPortMap = null;
    /**
     * Common URL head built by initializeURLPrefix; each client property URL is this plus its
     * instance name.
     */
    private String urlPrefix = null;
    private MultipleClientPropertyHandler propertyHandler = null;
    private ManagementServices ms = null;
    private MultipleClientNotificationHandler notificationHandler = null;
    private ClientProperty notification1;
    /**
     * Base managed-object name; per-port MO names, notification filtering and event parsing all
     * rely on it, and setProperty keeps it in step with the ManagedObjectName property.
     */
    private String currentManagedObjectName = "";
    private ParameterObject po = null;
    private AskeyCommonEventObserver observer = null;
    /**
     * Lets verifyPowerStatus tell the first reply after start from later ones.
     */
    private boolean firstTime = true;
    private EventAPI eventAPI;

    /**
     * Next ifIndex the heartbeat thread will query; the thread advances it, while processError and
     * refreshPort may set it so the next poll targets a chosen port.
     */
    private int currentIndex;
    private boolean powerOn;
    /**
     * Each heartbeat request fetches these two columns for the current index, and
     * setProtocolResult reads the reply as {adminStatus, operStatus} in this order.
     */
    private static final String[] oidList = {".1.3.6.1.2.1.2.2.1.7", ".1.3.6.1.2.1.2.2.1.8"};

    /**
     * Own listener list for the bound "powerOn" property fired by setPowerOn; the add and remove
     * overrides below register listeners both here and with the superclass.
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
    /**
     * Host whose replies are accepted; processError and setProtocolResult return early for any
     * property whose TargetHost user property differs, so replies for an earlier host are dropped.
     */
    private String currentTargetHost;
    private Logger logger = AskeyLogger.getLogger(AMA1041SDDCDslamCard.class.getName());

    /**
     * Pauses updates without tearing anything down; the running flag makes repeated calls return
     * early and lets start run again later. The heartbeat thread stays alive but stops sending.
     */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        propertyHandler.stop();
        notificationHandler.stop();
        stopHeartBeatThread();

    }

    /**
     * Only clears the polling flag; the thread keeps looping and sleeping, so startPolling can
     * resume it without creating a new thread.
     */
    private void stopHeartBeatThread() {
        heartBeatThread.stopPolling();
    }

    /**
     * Order matters: initPropertyHandler must set host, community and MO names before the handlers
     * start, and initLedsStatus must clear the status arrays and power flags before the first
     * reply can arrive from the handlers or the heartbeat thread.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        initPropertyHandler();
        initLedsStatus();
        propertyHandler.start();
        notificationHandler.start();
        startHeartBeatThread();
    }

    private void initPropertyHandler() {
        // The notification property is registered here rather than in setUpProperties, so this
        // runs on every start.
        notification1.setURL(urlPrefix + "notification1");
        notificationHandler.add(notification1, "fixed", "notification1");

        // setProperty pushes each value both to the property handler and to snmpproperty0, so the
        // heartbeat probe uses the same host, port and community as the client properties.
        setProperty("TargetHost", getParameter("HOST"));
        setProperty("TargetPort", getParameter("PORT"));
        setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
        setProperty("Community", getParameter("COMMUNITY"));
        setProperty("Timeout", "1000");
        setProperty("Retries", "2");
        // Comes after the setProperty calls so that this retry count is the last one set on
        // snmpproperty0, and each heartbeat failure counts toward POWEROFFTHRESHOLD.
        snmpproperty0.setRetries(0);

        // Object results let setProtocolResult cast the heartbeat reply to Object[] and read both
        // columns as Long.
        snmpproperty0.setResultType(SnmpProperty.RESULT_OBJECT);
        snmpproperty0.setComponent(this);
        snmpproperty0.setObjectIDList(oidList);
        // The heartbeat property is routed as POWERLED; its port comes from its current request
        // index, not from the 0 stored here.
        propertyPortMap.put(snmpproperty0, new int[]{POWERLED, SNMP, 0});
        propertyHandler.setManagementServiceInstance(ms);
        propertyHandler.setComponent(this);
        notificationHandler.setManagementServiceInstance(ms);
        notificationHandler.setComponent(this);
        // The per-port MO names are built from currentManagedObjectName, which was just set above,
        // so this call must stay last.
        setUpAdvancedParameters();
    }

    /**
     * Sets every slot to -1 so the first real reading always differs and repaints; all beans show
     * 7 until then, and the power flags return to their first-reply state.
     */
    private void initLedsStatus() {
        timeOutCounter = 0;
        for (int i = 0; i < 26; i++) {
            currentLedStatus[i] = -1;
            currentMOStatus[i] = -1;
            currentDeviceStatus[i] = -1;
        }
        powerOn = false;
        powerLed.setResult(7L);
        firstTime = true;
        for (int i = 0; i < 2; i++) {
            EthernetPort[i].setIconResult(7L);          // for Gig and Eth
        }
        for (int i = 0; i < 16; i++) {
            AdslPort[i].setResult(7L);
        }
    }

    private void startHeartBeatThread() {
        heartBeatThread.startPolling();
    }

    /**
     * Runs once per instance and is called by every constructor. A failure in any of the four
     * setup steps is only logged and initialized is still set, so a later call does not retry.
     */
    public void init() {
        logger.debug("Begin DslamCard.init()");
        if (initialized) {
            return;
        }
        // Grows the preferred size by fixed amounts so the absolutely placed faceplate and its
        // panels fit.
        setPreferredSize(new Dimension(getPreferredSize().width + 800, getPreferredSize().height + 210));
        setSize(getPreferredSize());
        Container container = this;
        container.setLayout(new BorderLayout());
        try {
            // Order matters: initVariables creates every bean and array that setUpGUI and
            // setUpProperties use, and setUpProperties needs urlPrefix and propertyHandler from
            // it.
            initVariables();
            setUpGUI(container);
            setUpProperties();
            setUpConnections();
        } catch (Exception e) {
            showStatus("Error in init method", e);
        }
        initialized = true;
    }

    /**
     * Looks a parameter up in three layers: the ParameterObject first, then the applet or, without
     * one, the Utility parameter store, and finally the built-in defaults below. A value in po
     * therefore wins over applet parameters; after updateEvent puts a new HOST into po, this
     * returns that host instead of the applet's.
     */
    public String getParameter(String name) {
        logger.debug("DslamCard.getParameter(" + name + ")");
        if ((po != null) && (po.getParameter(name) != null)) {
            return (String) po.getParameter(name);
        }
        Object o = null;
        String parameter = null;
        if (applet != null) {
            parameter = applet.getParameter(name);
        } else {
            parameter = (String) Utility.getParameter(name);
        }
        // Defaults exist only for the listed names; any other missing name, such as COMMUNITY or
        // XMLFILENAME, returns null.
        if (parameter == null) {
            if (name.equals("PORT")) {
                parameter = "161";
            }
            if (name.equals("CLIENT_CLASS_NAME")) {
                parameter = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (name.equals("MS_MODE")) {
                parameter = "3";
            }
            if (name.equals("ManagedObjectName")) {
                parameter = "demo-dslam";
            }
            if (name.equals("CLIENT_SERVER")) {
                parameter = "TCP";
            }
            if (name.equals("URLPREFIX")) {
                parameter = ".";
            }
            if (name.equals("MS_HOST")) {
                parameter = "localhost";
            }
            if (name.equals("HOST")) {
                parameter = "localhost";
            }
            if (name.equals("MS_PORT")) {
                parameter = "9001";
            }

        }
        return parameter;
    }

    /**
     * Has effect only once po exists; the three-argument constructor creates po first for that
     * reason.
     */
    public void setProperties(Properties properties) {
        if (po != null) {
            po.setParameters(properties);
        }
    }

    /**
     * Styles the beans and registers each client property with the handler and with
     * propertyPortMap; each bean is styled in its own try block so one failure does not stop the
     * others.
     */
    public void setUpProperties() {
        try {
            Top.setBackground(new Color(-3355444));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + Top, e);
        }

        try {
            ImageLabel1.setImageName("./images/ama1041sddc/AMA1041SDDC.GIF");
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + ImageLabel1, e);
        }

        try {
            JPanel3.setOpaque(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel3, e);
        }

        try {
            // Trigger lists map status labels and numeric results to icon colors, for example a
            // result of 5 or the text "Up" selects green and 7 selects gray; they use the same
            // 1..7 scale that getStatus and the verify methods produce.
            String[] orangeTriggers = new String[2];
            orangeTriggers[0] = "Major";
            orangeTriggers[1] = "2";
            EthernetPort[0].setOrangeTriggers(orangeTriggers);
            String[] grayTriggers = new String[3];
            grayTriggers[0] = "Unknown";
            grayTriggers[1] = "7";
            grayTriggers[2] = "Default";
            EthernetPort[0].setGrayTriggers(grayTriggers);
            String[] cyanTriggers = new String[2];
            cyanTriggers[0] = "Warning";
            cyanTriggers[1] = "4";
            EthernetPort[0].setCyanTriggers(cyanTriggers);
            String[] yellowTriggers = new String[2];
            yellowTriggers[0] = "Minor";
            yellowTriggers[1] = "3";
            EthernetPort[0].setYellowTriggers(yellowTriggers);
            String[] redTriggers = new String[4];
            redTriggers[0] = "Off";
            redTriggers[1] = "1";
            redTriggers[2] = "Down";
            redTriggers[3] = "Critical";
            EthernetPort[0].setRedTriggers(redTriggers);
            String[] greenTriggers = new String[4];
            greenTriggers[0] = "On";
            greenTriggers[1] = "5";
            greenTriggers[2] = "Up";
            greenTriggers[3] = "Clear";
            EthernetPort[0].setGreenTriggers(greenTriggers);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + EthernetPort[0], e);
        }

        // Same trigger table for the second Ethernet icon.
        try {
            String[] orangeTriggers = new String[2];
            orangeTriggers[0] = "Major";
            orangeTriggers[1] = "2";
            EthernetPort[1].setOrangeTriggers(orangeTriggers);
            String[] grayTriggers = new String[3];
            grayTriggers[0] = "Unknown";
            grayTriggers[1] = "7";
            grayTriggers[2] = "Default";
            EthernetPort[1].setGrayTriggers(grayTriggers);
            String[] cyanTriggers = new String[2];
            cyanTriggers[0] = "Warning";
            cyanTriggers[1] = "4";
            EthernetPort[1].setCyanTriggers(cyanTriggers);
            String[] yellowTriggers = new String[2];
            yellowTriggers[0] = "Minor";
            yellowTriggers[1] = "3";
            EthernetPort[1].setYellowTriggers(yellowTriggers);
            String[] redTriggers = new String[4];
            redTriggers[0] = "Off";
            redTriggers[1] = "1";
            redTriggers[2] = "Down";
            redTriggers[3] = "Critical";
            EthernetPort[1].setRedTriggers(redTriggers);
            String[] greenTriggers = new String[4];
            greenTriggers[0] = "On";
            greenTriggers[1] = "5";
            greenTriggers[2] = "Up";
            greenTriggers[3] = "Clear";
            EthernetPort[1].setGreenTriggers(greenTriggers);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + EthernetPort[1], e);
        }

        // Thresholds 1..7 carry the labels Critical through Unknown, so a result of 5 shows the
        // "Clear" color and 7 the "Unknown" color.
        try {
            powerLed.setThresholdLabel1("Critical");
            powerLed.setThresholdLabel2("Major");
            powerLed.setThresholdLabel3("Minor");
            powerLed.setThresholdLabel4("Warning");
            powerLed.setThresholdLabel5("Clear");
            powerLed.setThresholdLabel6("Information");
            powerLed.setThresholdLabel7("Unknown");
            powerLed.setThresholdValue1(1);
            powerLed.setThresholdColor2(new Color(-14336));
            powerLed.setThresholdColor3(new Color(-256));
            powerLed.setThresholdColor4(new Color(-16711681));
            powerLed.setThresholdColor5(new Color(-13369549));
            powerLed.setThresholdColor6(new Color(-1));
            powerLed.setThresholdColor7(new Color(-8355712));
            powerLed.setThresholdValue2(2);
            powerLed.setThresholdValue3(3);
            powerLed.setThresholdValue4(4);
            powerLed.setThresholdValue5(5);
            powerLed.setThresholdValue6(6);
            powerLed.setThresholdValue7(7);
            powerLed.setBgColor(new Color(-3355444));
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + powerLed, e);
        }

        try {
            JPanel2.setOpaque(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel2, e);
        }
        try {
            JPanel1.setOpaque(false);
        } catch (Exception e) {
            showStatus("Exception while setting properties for bean " + JPanel1, e);
        }
        // Every ADSL LED gets the same thresholds as the power LED, so a given status shows the
        // same color on both.
        for (int i = 0; i < 16; i++) {
            try {
                AdslPort[i].setThresholdLabel1("Critical");
                AdslPort[i].setThresholdLabel2("Major");
                AdslPort[i].setThresholdLabel3("Minor");
                AdslPort[i].setThresholdLabel4("Warning");
                AdslPort[i].setThresholdLabel5("Clear");
                AdslPort[i].setThresholdLabel6("Information");
                AdslPort[i].setThresholdLabel7("Unknown");
                AdslPort[i].setThresholdValue1(1);
                AdslPort[i].setThresholdColor2(new Color(-14336));
                AdslPort[i].setThresholdColor3(new Color(-256));
                AdslPort[i].setThresholdColor4(new Color(-16711681));
                AdslPort[i].setThresholdColor5(new Color(-13369549));
                AdslPort[i].setThresholdColor6(new Color(-1));
                AdslPort[i].setThresholdColor7(new Color(-8355712));
                AdslPort[i].setThresholdValue2(2);
                AdslPort[i].setThresholdValue3(3);
                AdslPort[i].setThresholdValue4(4);
                AdslPort[i].setThresholdValue5(5);
                AdslPort[i].setThresholdValue6(6);
                AdslPort[i].setThresholdValue7(7);
                AdslPort[i].setBgColor(new Color(-3355444));
            } catch (Exception e) {
                showStatus("Exception while setting properties for bean " + AdslPort[i], e);
            }
        }
        // One managed-object property per ADSL port, instance names client_Port11 through
        // client_Port161; the map tags each with its 0-based port so setProtocolResult finds
        // AdslPort[i] and slot 2 + i.
        for (int i = 0; i < 16; i++) {
            adslMOClientProperties[i].setURL(urlPrefix + "client_Port" + (i + 1) + "1");
            propertyHandler.add(adslMOClientProperties[i], "variable", "client_Port" + (i + 1) + "1");
            propertyPortMap.put(adslMOClientProperties[i], new int[]{ADSLPORT, MANAGEDOBJECT, i});
        }
        // Three SNMP table properties, clientproperty1..3, tagged with index 0..2;
        // setProtocolResult multiplies that index by 6 to find the first port of the block a reply
        // covers.
        for (int i = 0; i < 3; i++) {
            adslClientProperties[i].setURL(urlPrefix + "clientproperty" + (i + 1));
            propertyHandler.add(adslClientProperties[i], "null", "clientproperty" + (i + 1));
            propertyPortMap.put(adslClientProperties[i], new int[]{ADSLPORT, SNMP, i});
        }
        // Ethernet properties use instance numbers 49 and 50 (clientproperty49, client_Port491,
        // client_Port501); each port gets an SNMP and a managed-object entry in the map with port
        // index 0 or 1, and the SNMP one carries an Index user property of 1 or 2.
        for (int i = 0; i < 2; i++) {
            ethernetClientProperties[i].setURL(urlPrefix + "clientproperty" + (i + 49));
            propertyHandler.add(ethernetClientProperties[i], "variable", "clientproperty" + (i + 49));
            ethernetMOClientProperties[i].setURL(urlPrefix + "client_Port" + (i + 49) + "1");
            propertyHandler.add(ethernetMOClientProperties[i], "variable", "client_Port" + (i + 49) + "1");

            propertyPortMap.put(ethernetClientProperties[i], new int[]{ETHERNETPORT, SNMP, i});
            propertyPortMap.put(ethernetMOClientProperties[i], new int[]{ETHERNETPORT, MANAGEDOBJECT, i});
            ethernetClientProperties[i].setUserProperty("Index", String.valueOf(i + 1));
        }
        logger.debug("End DslamCard.setUpProperties()");
    }

    /**
     * Builds the fields in the order their users need: po before any getParameter call, beans and
     * client properties before setUpGUI and setUpProperties, and urlPrefix before setUpProperties
     * builds URLs.
     */
    public void initVariables() throws Exception {
        logger.debug("Begin DslamCard.initVariables()");
        if (po == null) {
            po = new ParameterObject();
        }

        // The thread is only constructed here; startPolling starts it on the first start call.
        heartBeatThread = new HeartBeatThread(this);

        // Without an event API this card is not added to the event observer, so event-database
        // updates do not reach updateEvent through it.
        eventAPI = ClientAPIUtil.getEventAPI();

        if (eventAPI != null) {
            observer = AskeyCommonEventObserver.getInstance(eventAPI);
            observer.addListener(this);
        }
        Top = new ImagePanel();
        ImageLabel1 = new ImageLabel(applet);
        JPanel3 = new JPanel();
        JPanel2 = new JPanel();
        JPanel1 = new JPanel();
        powerLed = new Led();
        EthernetPort = new StatusIcon[2];
        ethernetClientProperties = new ClientProperty[2];
        ethernetMOClientProperties = new ClientProperty[2];
        for (int i = 0; i < 2; i++) {
            EthernetPort[i] = new StatusIcon(applet);
            ethernetClientProperties[i] = new ClientProperty();
            ethernetMOClientProperties[i] = new ClientProperty();
        }
        AdslPort = new Led[16];
        adslClientProperties = new ClientProperty[3];
        for (int i = 0; i < 3; i++) {
            adslClientProperties[i] = new ClientProperty();
        }
        adslMOClientProperties = new ClientProperty[16];
        for (int i = 0; i < 16; i++) {
            AdslPort[i] = new Led();
            adslMOClientProperties[i] = new ClientProperty();
        }
        snmpproperty0 = new SnmpProperty();
        propertyPortMap = new Hashtable();

        // A management service injected earlier through setManagementServiceInstance is kept.
        // getParameter falls back to "3" for MS_MODE, so a mode is always available; a non-numeric
        // value throws NumberFormatException, which init only logs.
        if (ms == null) {
            if (applet == null) {
                String[] msParams = new String[]{"TCP", "com.adventnet.management.transport.TcpClientTransportImpl", getParameter("MS_HOST"), getParameter("MS_PORT")};
                if (getParameter("MS_MODE") != null) {
                    ms = ManagementServicesAPI.getInstance(msParams, Integer.parseInt(getParameter("MS_MODE")));
                }
            } else {
                ms = ManagementServicesAPI.getInstance(applet, Integer.parseInt(getParameter("MS_MODE")));
            }
        }

        propertyHandler = new MultipleClientPropertyHandler(applet);
        initializeURLPrefix();
        notificationHandler = new MultipleClientNotificationHandler(applet);
        notification1 = new ClientProperty();
        // 26 slots cover the two Ethernet ports plus the ADSL slots from index 2 upward.
        currentLedStatus = new int[26];
        currentMOStatus = new int[26];
        currentDeviceStatus = new int[26];
        // Subscribes this card to po so later parameter changes reach parameterChanged.
        initializeParameters();
        logger.debug("End DslamCard.initVariables()");
    }

    /**
     * Places the beans with absolute bounds over the faceplate image, except the power LED, which
     * sits in a GridBag panel.
     */
    public void setUpGUI(Container container) {
        logger.debug("Begin DslamCard.setUpGUI(this)");
        container.add(Top, "Center");
        Top.setLayout(null);

        ImageLabel1.setBounds(0, 0, 810, 100);
        Top.add(ImageLabel1);
        ImageLabel1.setLayout(null);

        JPanel3.setBounds(619, 50, 150, 40);
        ImageLabel1.add(JPanel3);
        JPanel3.setLayout(null);

        EthernetPort[0].setBounds(60, 0, 25, 25);
        JPanel3.add(EthernetPort[0]);

        EthernetPort[1].setBounds(120, 0, 25, 25);
        JPanel3.add(EthernetPort[1]);

        JPanel2.setBounds(127, 50, 20, 45);
        ImageLabel1.add(JPanel2);
        //layout code for JPanel2 starts here
        JPanel2.setLayout(new GridBagLayout());
        //layout code for JPanel2 ends here

        inset = new Insets(0, 0, 6, 0);
        // setConstraints fills the shared cons object; GridBagLayout stores a copy when a
        // component is added, so reusing cons for a later component leaves this one unchanged.
        setConstraints(0, 0, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);
        JPanel2.add(powerLed, cons);

        powerLed.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

        inset = new Insets(6, 0, 0, 0);
        setConstraints(0, 1, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);

        JPanel1.setBounds(202, 38, 365, 25);
        ImageLabel1.add(JPanel1);
        JPanel1.setLayout(null);

        // Two rows of eight LEDs 48 pixels apart: port i sits at x = 5 + 48*i in the top row and
        // port i + 8 at the same x, 12 pixels lower, so AdslPort[3] is at (149, 0) and
        // AdslPort[11] at (149, 12).
        for (int i = 0; i < 8; i++) {
            AdslPort[i].setBounds(5 + 48 * i, 0, 12, 12);
            JPanel1.add(AdslPort[i]);
        }

        for (int i = 0; i < 8; i++) {
            AdslPort[i + 8].setBounds(5 + 48 * i, 12, 12, 12);
            JPanel1.add(AdslPort[i + 8]);
        }

        logger.debug("End DslamCard.setUpGUI(this)");
    }

    public void setUpConnections() {
        //none
    }

    /**
     * Accepts the chassis index but keeps nothing; it only logs.
     */
    public void setIndex(String s) {
        logger.debug("Begin DslamCard.setIndex(" + s + ")");
        logger.debug("End DslamCard.setIndex(" + s + ")");
    }

    public Insets getPadding() {
        logger.debug("DslamCard.getPadding()");
        return new Insets(0, 0, 0, 0);
    }

    public void disposeOf() {
        logger.debug("DslamCard.disposeOf()");
    }

    /**
     * This card has no chassis children, so null is returned.
     */
    public ChassisPlaceHolder[] getChildren() {
        logger.debug("DslamCard.getChildren()");
        return null;
    }

    public String getInstanceName() {
        logger.debug("DslamCard.getInstanceName()");
        return (getClass().getName());
    }

    public Object componentAdded(Object obj, int i) {
        logger.debug("DlsamCard.componentAdded(Object " + obj.getClass().getName() + ",int " + i + ")");
        return obj;
    }

    public boolean componentRemoved(Object obj) {
        logger.debug("DlsamCard.componentRemoved(Object " + obj.getClass().getName());
        return true;
    }

    /**
     * Chassis properties are only logged; connection settings go through setProperty.
     */
    public void setChassisProperty(String name, String value) {
        logger.debug("Begin DlsamCard.setChassisProperty( " + name + "," + value + ")");
    }

    /**
     * Forwards one connection property to the property handler and to the heartbeat SnmpProperty,
     * and mirrors ManagedObjectName and TargetHost into fields; the TargetHost copy is what
     * processError and setProtocolResult compare replies against. If a forward throws, the failure
     * is logged and the mirrored fields keep their old values.
     */
    public void setProperty(String name, String value) {
        logger.debug("Begin DslamCard.setProperty(" + name + "," + value + ")");
        try {
            propertyHandler.setProperty(name, value);
            Properties properties = new Properties();
            properties.setProperty(name, value);
            snmpproperty0.setProperties(properties);
            if (name.equals("ManagedObjectName")) {
                currentManagedObjectName = value;
            }
            if (name.equals("TargetHost")) {
                currentTargetHost = value;
            }
        } catch (Exception e) {
            showStatus("Exception occured when trying to set property " + name + " with value " + value, e);
        }
        logger.debug("End DslamCard.setProperty(" + name + "," + value + ")");
    }

    /**
     * Derives each port's managed-object name from the base name, so the base "demo-dslam" gives
     * "demo-dslam_AdslPort1" through "demo-dslam_AdslPort16" and "demo-dslam_EthernetPort1" and
     * "demo-dslam_EthernetPort2"; notifications and events are parsed back with the same pattern.
     */
    public void setUpAdvancedParameters() {
        logger.debug("Begin DslamCard.setUpAdvancedParameters()");
        for (int i = 0; i < 16; i++) {
            adslMOClientProperties[i].setUserProperty("ManagedObjectName", currentManagedObjectName + "_" + ADSLPORTNAME + (i + 1));
        }
        for (int i = 0; i < 2; i++) {
            ethernetMOClientProperties[i].setUserProperty("ManagedObjectName", currentManagedObjectName + "_" + ETHERNETPORTNAME + (i + 1));
        }
        logger.debug("End DslamCard.setUpAdvancedParameters()");
    }

    /**
     * Ethernet icons come first, then the ADSL LEDs in port order.
     */
    public Object[] getChildComponents() {
        logger.debug("DslamCard.getChildComponents()");
        return new Object[]{EthernetPort[0], EthernetPort[1], AdslPort[0], AdslPort[1], AdslPort[2], AdslPort[3], AdslPort[4], AdslPort[5], AdslPort[6], AdslPort[7], AdslPort[8], AdslPort[9], AdslPort[10], AdslPort[11], AdslPort[12], AdslPort[13], AdslPort[14], AdslPort[15]};
    }

    /**
     * Skips the subscription when po is null; setParameterObject calls this again for a new
     * object.
     */
    private void initializeParameters() {
        logger.debug("Begin DslamCard.initializeParameter()");
        if (po != null) {
            po.addParameterChangeListener(this);
        }
        logger.debug("End DslamCard.initializeParameter()");
    }

    /**
     * Re-reads the four connection parameters through getParameter's po-first lookup and rebuilds
     * the port MO names; unlike initPropertyHandler it does not touch Timeout, Retries or the
     * handler wiring.
     */
    public void parameterChanged(ParameterObject parameterobject) {
        logger.debug("DslamCard.parameterChanged(po)");
        setProperty("TargetHost", getParameter("HOST"));
        setProperty("TargetPort", getParameter("PORT"));
        setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
        setProperty("Community", getParameter("COMMUNITY"));
        setUpAdvancedParameters();
        logger.debug("End DslamCard.parameterChanged(po)");
    }

    /**
     * Detaches from po and the event observer and ends the heartbeat thread; stopping the property
     * handlers is left to stop.
     */
    public void destroy() {
        logger.debug("DslamCard Destroy");
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
        if (observer != null) {
            observer.removeListener(this);
        }
        if (this.heartBeatThread != null) {
            this.heartBeatThread.stop();
            this.heartBeatThread = null;
        }

        logger.debug("End DslamCard.destroy()");
    }

    /**
     * Replaces po and subscribes this card to it; later getParameter calls read the new object
     * first.
     */
    public void setParameterObject(ParameterObject parameterobject) {
        logger.debug("Begin DslamCard.setParameterObject(po)");
        po = parameterobject;
        initializeParameters();
        logger.debug("End DslamCard.setParameterObject(po)");
    }

    /**
     * Reports problems only through the log, at debug and fatal level; the two-argument form also
     * prints the stack trace.
     */
    public void showStatus(String s) {
        logger.debug("Internal Error :" + s);
        logger.fatal("Internal Error :" + s);
    }

    public void showStatus(String s, Exception exception) {
        logger.debug("Internal Error :" + s);
        exception.printStackTrace();
        logger.fatal("Internal Error :" + exception);
    }

    /**
     * Each constructor runs init at once, so the card is built but does not poll until start is
     * called.
     */
    public AMA1041SDDCDslamCard() {
        logger.debug("Begin DslamCard()");
        init();
        logger.debug("End DslamCard()");
    }

    public AMA1041SDDCDslamCard(Applet applet) {
        logger.debug("Enter AMA1041SDDCDslamCard(applet) " + applet);
        this.applet = applet;
        init();
        logger.debug("Exit AMA1041SDDCDslamCard(applet) " + applet);
    }

    /**
     * po is created here, before setProperties, so the given properties are kept; init keeps
     * an existing po.
     */
    public AMA1041SDDCDslamCard(Applet applet, Properties properties) {
        logger.debug("Enter AMA1041SDDCDslamCard(applet,props) " + applet);
        this.applet = applet;
        po = new ParameterObject();
        setProperties(properties);
        init();
        logger.debug("Exit AMA1041SDDCDslamCard(applet,props) " + applet);
    }

    /**
     * Method to return all the Lineports of the DslamCard
     */
    public Led[] getAllLinePorts() {
        return AdslPort;
    }

    /**
     * Method to return all the Wanports of the DslamCard
     */
    public StatusIcon[] getAllWanPorts() {
        return EthernetPort;
    }

    /**
     * Builds "<URLPREFIX>/<xml file>#<class name>%", with XMLFILENAME overriding the shared
     * default file; with the default prefix "." the notification URL becomes
     * "./com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard.xml#com.evderel.ems.ipdslam.client.ama.ama1041sd_dc.chassis.AMA1041SDDCDslamCard%notification1".
     */
    private void initializeURLPrefix() {
        String xmlFileName = "com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard.xml";
        urlPrefix = getParameter("URLPREFIX");
        if (getParameter("XMLFILENAME") != null) {
            xmlFileName = getParameter("XMLFILENAME");
        }
        urlPrefix = urlPrefix + "/" + xmlFileName + "#" + getClass().getName() + "%";
    }

    /**
     * Asks the handler to re-query its registered properties; verifyPowerStatus calls this when
     * the card comes back after a power-off.
     */
    public void refresh() {
        logger.debug("Begin DslamCard.refresh()");
        propertyHandler.refresh();
        logger.debug("End DslamCard.refresh()");
    }

    /**
     * Handles a failed request. For the heartbeat property, error code 2 still shows the device
     * answered, so it resets the failure count and gives that ifIndex's port status 7; any other
     * code counts as a timeout toward POWEROFFTHRESHOLD. For the two Ethernet SNMP properties only
     * code 2 is handled, the same way; everything else is only logged.
     */
    public void processError(Property property, int i, String s) {
        logger.debug("DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + i + "," + s + ")");
        if (!property.getUserProperty("TargetHost").equals(currentTargetHost)) {
            return;
        }
        if (property == snmpproperty0) {
            // error code 2: no such variable
            if (i == 2) {
                timeOutCounter = 0;
                verifyPowerStatus();
                // The port comes from the failed request's own index rather than currentIndex,
                // because the thread has already advanced; the mapping matches setProtocolResult.
                int index = Integer.parseInt(((SnmpProperty) property).getIndex());
                logger.debug("snmpproperty0: no such variable for index: " + index);
                int status = 7;
                if (index >= MIN_DSL_IFINDEX) {
                    synchronized (AdslPort[index - MIN_DSL_IFINDEX]) {
                        int n = index - MIN_DSL_IFINDEX + 2;
                        if (verifyStatus(status, n)) {
                            AdslPort[index - MIN_DSL_IFINDEX].setResult(currentLedStatus[n]);
                        }
                    }
                } else {
                    synchronized (EthernetPort[index - 1]) {
                        if (verifyStatus(status, index - 1)) {
                            EthernetPort[index - 1].setIconResult(currentLedStatus[index - 1]);
                        }
                    }
                }
            } else {
                logger.debug("snmpproperty0: error index: " + i);
                // Setting currentIndex back to the failed ifIndex makes the next heartbeat poll
                // ask the same port again; three failures with no good reply in between turn the
                // card off in verifyPowerStatus.
                currentIndex = Integer.parseInt(((SnmpProperty) property).getIndex());
                timeOutCounter++;
                verifyPowerStatus();
            }
        } else if ((property == ethernetClientProperties[1]) && (i == 2)) {
            logger.debug("EthernetPort 2: no such variable");
            timeOutCounter = 0;
            verifyPowerStatus();
            synchronized (EthernetPort[1]) {
                if (verifyStatus(7, 1)) {
                    EthernetPort[1].setIconResult(currentLedStatus[1]);
                }
            }
        } else if ((property == ethernetClientProperties[0]) && (i == 2)) {
            logger.debug("EthernetPort 1: no such variable");
            timeOutCounter = 0;
            verifyPowerStatus();
            synchronized (EthernetPort[0]) {
                if (verifyStatus(7, 0)) {
                    EthernetPort[0].setIconResult(currentLedStatus[0]);
                }
            }
        } else {
            logger.debug("Other Error");
            showStatus(propertyHandler.getErrorString(property, s));
        }
        logger.debug("End DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + i + "," + s + ")");
    }

    public void processError(Property property, Object obj) {
        logger.debug("DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + obj + ")");
        logger.debug("End DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + obj + ")");
    }

    /**
     * Maps the two readings to the display scale: admin 1 with oper 1 gives 5, admin 1 with oper 2
     * gives 1, and every other pair, including any admin value other than 1, gives 7.
     */
    private static int getStatus(int adminStatus, int operStatus) {
        if (adminStatus == 1 && operStatus == 1) {
            return 5;
        }
        if (adminStatus == 1 && operStatus == 2) {
            return 1;
        }
        return 7;
    }

    /**
     * Routes a reply through propertyPortMap: the heartbeat property uses its request index to
     * find one port, table SNMP replies update a block of ports, and managed-object replies update
     * one port's alarm state. SNMP replies also reset the failure count and let verifyPowerStatus
     * turn the card back on.
     */
    public void setProtocolResult(Property property, Object obj) {
        logger.debug("#####setProtocolResult: " + propertyHandler.getInstanceName(property) + ":");
        int result;
        if (!property.getUserProperty("TargetHost").equals(currentTargetHost)) {
            return;
        }
        int i = 0;
        // The lookup relies on the handler handing back the same Property instance that
        // setUpProperties or initPropertyHandler put into the map.
        int arr[] = (int[]) propertyPortMap.get(property);
        int index = arr[2];
        if (arr[0] == POWERLED) {
            timeOutCounter = 0;
            verifyPowerStatus();
            // An index of MIN_DSL_IFINDEX + 3 updates AdslPort[3] through slot 5, while index 1 or
            // 2 updates EthernetPort[0] or [1] through slot 0 or 1.
            int j = Integer.parseInt(((SnmpProperty) property).getIndex());
            logger.debug("setProtocolResult(POWERLED):  adminStatus:" + ((Object[]) obj)[0] + "; operStatus:" + ((Object[]) obj)[1] + "; resultIndex:" + j);
            // Reply columns arrive as Long in oidList order, admin status first.
            int k = getStatus(((Long) ((Object[]) obj)[0]).intValue(), ((Long) ((Object[]) obj)[1]).intValue());
            if (j >= MIN_DSL_IFINDEX) {
                index = j - MIN_DSL_IFINDEX + 2;
                synchronized (AdslPort[j - MIN_DSL_IFINDEX]) {
                    logger.debug("AdslPort " + (j - 4) + ": " + k);
                    if (verifyStatus(k, index)) {
                        AdslPort[j - MIN_DSL_IFINDEX].setResult(currentLedStatus[index]);
                    }
                }
            } else {
                synchronized (EthernetPort[j - 1]) {
                    logger.debug("EthernetPort " + j + ": " + k);
                    if (verifyStatus(k, j - 1)) {
                        EthernetPort[j - 1].setIconResult(currentLedStatus[j - 1]);
                    }
                }
            }
            //end SNMP setResult POWERLED
        } else if (arr[0] == ADSLPORT) { //adsl port
            if (arr[1] == SNMP) {
                logger.debug("setProtocolResult(ADSLPORT->SNMP)");
                timeOutCounter = 0;
                verifyPowerStatus();
                Object compValues[] = (Object[]) obj;
                // Each table property covers a block of six ports: reply entries come in
                // admin/oper pairs, so pair a/2 belongs to port index*6 + a/2. For clientproperty2
                // (index 1) with 12 values, the pairs update AdslPort[6] through AdslPort[11] via
                // slots 8..13.
                int arrayIndex = index * 6;
                for (int a = 0; a < compValues.length; a = a + 2) {
                    int adminStatus = Integer.parseInt(compValues[a].toString());
                    int operStatus = Integer.parseInt(compValues[a + 1].toString());
                    result = getStatus(adminStatus, operStatus);
                    int x = arrayIndex + a / 2;
                    logger.debug("AdslPort:  " + (x + 1) + ";  adminStatus: " + adminStatus + ";  operStatus: " + operStatus);
                    // Locking the bean serialises this update with the heartbeat, notification and
                    // event paths that touch the same port.
                    synchronized (AdslPort[x]) {
                        if (verifyStatus(result, 2 + x)) {
                            AdslPort[x].setResult(currentLedStatus[2 + x]);
                        }
                    }
                }
                //end SNMP setResult ADSLPORT
            } else if (arr[1] == MANAGEDOBJECT) {
                logger.debug("setProtocolResult(ADSLPORT->MANAGEDOBJECT)");
                // A managed-object reply carries the port's alarm severity; it reaches the LED
                // only through verifyMoStatus.
                long resultValue = ProtocolUtility.extractLongValue(obj, 0);
                synchronized (AdslPort[index]) {
                    logger.debug("AdslPort:  " + (index + 1) + ";  resultValue: " + resultValue);
                    if (verifyMoStatus((int) resultValue, 2 + index)) {
                        AdslPort[index].setResult(currentLedStatus[2 + index]);
                    }
                }
            }
            //end MANAGEDOBJECT setResult ADSLPORT
        } else if (arr[0] == ETHERNETPORT) {
            if (arr[1] == SNMP) {
                logger.debug("setProtocolResult(ETHERNETPORT->SNMP)");
                timeOutCounter = 0;
                verifyPowerStatus();
                // Unlike the heartbeat reply, these values are read with ProtocolUtility rather
                // than cast to Long.
                int adminStatus = ProtocolUtility.extractIntValue(obj, 0);
                int operStatus = ProtocolUtility.extractIntValue(obj, 1);
                result = getStatus(adminStatus, operStatus);
                logger.debug("EthernetPort:  " + index + ";  adminStatus: " + adminStatus + ";  operStatus: " + operStatus);
                synchronized (EthernetPort[index]) {
                    if (verifyStatus(result, index)) {
                        logger.debug("ClientProperty Set Ethernet " + index + ":" + currentLedStatus[index]);
                        EthernetPort[index].setIconResult(currentLedStatus[index]);
                    }
                }
            } else if (arr[1] == MANAGEDOBJECT) {
                logger.debug("setProtocolResult(ETHERNETPORT->MANAGEDOBJECT)");
                long resultValue = ProtocolUtility.extractLongValue(obj, 0);
                synchronized (EthernetPort[index]) {
                    if (verifyMoStatus((int) resultValue, index)) {
                        logger.debug("EthernetPort:  " + index + ";  resultValue: " + resultValue);
                        logger.debug("ManagedObject Set Ethernet " + index + ":" + currentLedStatus[index]);
                        EthernetPort[index].setIconResult(currentLedStatus[index]);
                    }
                }
            }
        }
    }

    public void processException(Property property, Exception ex) {
        logger.debug("Begin DslamCard.processException(property,ex)");
        logger.fatal(ex);
        showStatus(propertyHandler.getErrorString(property, ex.getMessage()), ex);
        logger.debug("End DslamCard.processException(property,ex)");
    }

    public String[] getValues(String args[], Properties properties) {
        String values[] = new String[args.length];
        for (int a = 0; a < args.length; a++) {
            values[a] = properties.getProperty(args[a]);
            if (values[a] == null) {
                values[a] = "null";
                showStatus("The Specified property " + args[a] + " is null");
            }
        }
        return values;
    }

    /**
     * Handles notifications on notification1: the event's ManagedObjectName must start with the
     * base name, and the digits after "AdslPort" or "EthernetPort" give the 1-based port. For
     * example "demo-dslam_AdslPort3" with Status 2 updates AdslPort[2] through slot 4. A missing
     * Status or malformed port number throws and is logged by the catch below.
     */
    public void setEventResult(Property property, Object obj) {
        Event o = (Event) obj;
        Properties props = o.getProperties();
        try {
            if (property == notification1) {
                String[] values;
                // getValues replaces a missing ManagedObjectName with the text "null" and logs it,
                // rather than returning null.
                if ((values = getValues(new String[]{"ManagedObjectName"}, props)) != null) {
                    String moname = values[0];
                    int status = Integer.parseInt(o.getUserProperty("Status"));
                    if (moname.startsWith(currentManagedObjectName)) {
                        int index = -1;
                        int pos1, pos2;
                        if (((pos1 = moname.indexOf(ADSLPORTNAME)) != -1)) {
                            String port = moname.substring(pos1 + ADSLPORTNAME.length());
                            int a = Integer.parseInt(port) - 1;
                            logger.debug("######   notification1 setEventResult:   port: " + port + "; status: " + status);
                            synchronized (AdslPort[a]) {
                                if (verifyEventStatus(status, a + 2)) {
                                    AdslPort[a].setResult((long) currentLedStatus[a + 2]);
                                }
                            }
                        } else if (((pos2 = moname.indexOf(ETHERNETPORTNAME)) != -1)) {
                            String portAsString = moname.substring(pos2 + ETHERNETPORTNAME.length());
                            int a = Integer.parseInt(portAsString) - 1;
                            synchronized (EthernetPort[a]) {
                                if (verifyEventStatus(status, a)) {
                                    EthernetPort[a].setIconResult(currentLedStatus[a]);
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception ex) {
            showStatus("Exception occured while processing notification :\n\nPossible reason for exception : " + ex.getMessage() + "\nStack Trace : \n");
            ex.printStackTrace();
            logger.fatal(ex);
        }
    }

    /**
     * A service set here before start is the one initPropertyHandler hands to both handlers, and
     * the heartbeat thread reads ms on every send.
     */
    public void setManagementServiceInstance(ManagementServices managementservices) {
        logger.debug("Begin DslamCard.setManagementServiceInstance()");
        ms = managementservices;
        logger.debug("End DslamCard.setManagementServiceInstance()");
    }

    /**
     * Records a device reading for a slot and decides what to show: a reading of 5 is replaced by
     * a stored alarm severity 1..4, so an alarm stays visible while the port is up. Returns true
     * only when the shown value changes: led 7, reading 5 and alarm 3 give led 3 and true; the
     * same inputs again give false.
     */
    private boolean verifyStatus(int status, int index) {
        logger.debug("VerifyStatus(" + status + "," + index + ") called");
        logger.debug("CurrentLedStatus[" + index + "]:" + currentLedStatus[index]);
        boolean flag = false;
        currentDeviceStatus[index] = status;
        // a device "on" state shows a pending managed-object alarm instead
        if (status == 5 && currentMOStatus[index] > 0 && currentMOStatus[index] < 5) {
            status = currentMOStatus[index];
        }
        if (currentLedStatus[index] != status) {
            currentLedStatus[index] = status;
            flag = true;
        }
        logger.debug("==>" + currentLedStatus[index] + " " + flag);
        return flag;
    }

    /**
     * Records an alarm severity and shows it only when the port's last device reading is 5 and the
     * severity is below 5; otherwise the value is only stored for verifyStatus. Device 5, led 5
     * and alarm 2 give led 2 and true; device 1 and alarm 2 leave the led and return false.
     */
    private boolean verifyMoStatus(int status, int index) {
        logger.debug("VerifyMOStatus(" + status + "," + index + ") called");
        logger.debug("CurrentLedStatus[" + index + "]:" + currentLedStatus[index]);
        boolean flag = false;
        currentMOStatus[index] = status;
        if (currentDeviceStatus[index] == 5) {
            if (status < 5) {
                if (currentLedStatus[index] != status) {
                    flag = true;
                    currentLedStatus[index] = status;
                }
            }
        }
        logger.debug("==>" + currentLedStatus[index] + " " + flag);
        return flag;
    }

    /**
     * Like verifyMoStatus, but any severity, including 5, is shown while the device reading is 5,
     * so a notification can also return a port from an alarm color to the normal one.
     */
    private boolean verifyEventStatus(int status, int index) {
        logger.debug("VerifyEventStatus(" + status + "," + index + ") called");
        logger.debug("CurrentLedStatus[" + index + "]:" + currentLedStatus[index]);
        boolean flag = false;
        currentMOStatus[index] = status;
        if (currentDeviceStatus[index] == 5) {
            if (currentLedStatus[index] != status) {
                flag = true;
                currentLedStatus[index] = status;
            }
        }
        logger.debug("==>" + currentLedStatus[index] + " " + flag);
        return flag;
    }

    /**
     * Drives the power LED from timeOutCounter. While on, reaching POWEROFFTHRESHOLD paints all
     * beans 7 and turns power off. While off and under the threshold, a good reply turns power on,
     * and after the first reply since start it also calls refresh so all ports are re-read.
     */
    private void verifyPowerStatus() {
        if (isPowerOn()) {
            if (timeOutCounter >= (long) POWEROFFTHRESHOLD) {
                for (int i = 0; i < 26; i++) {
                    // Only currentLedStatus is cleared; device and alarm readings are kept, and -1
                    // forces the next reading for each port to repaint.
                    currentLedStatus[i] = -1;
                }
                for (int j = 0; j < 2; j++) {
                    logger.debug("Power of set Ethernet 0: 7");
                    EthernetPort[j].setIconResult(7L);
                }
                for (int k = 0; k < 16; k++) {
                    AdslPort[k].setResult(7L);
                }
                setPowerOn(false);
                powerLed.setResult(7L);
            }
        } else if (timeOutCounter < (long) POWEROFFTHRESHOLD) {
            // The first reply after start decides the initial state: a success turns power on
            // without a refresh, while a failure pushes the counter straight to the threshold so
            // the card stays off until a reply succeeds. If the first reply is a timeout, the
            // counter goes from 1 to 3; a later good reply sets it to 0 and takes the else branch
            // below.
            if (firstTime) {
                firstTime = false;
                if (timeOutCounter == 0) {
                    setPowerOn(true);
                    powerLed.setResult(5L);
                } else {
                    timeOutCounter = (long) POWEROFFTHRESHOLD;
                }
            } else {
                setPowerOn(true);
                powerLed.setResult(5L);
                refresh();
            }
        }
    }

    /**
     * Fills the shared cons object field by field; callers pass it to add right after.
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
     * Handles event-database updates. An IPAddressChanged event for this card's managed object
     * restarts the card with the new name and host placed in po, so getParameter returns them when
     * start reapplies the properties. InterfaceStatus events set a port's device status directly
     * and repaint it.
     */
    public void updateEvent(com.adventnet.nms.eventdb.Event event) {
        logger.debug("########## DslamCard.updateEvent " + event.getSource());
        try {
            if (event.getEntity().endsWith("IPAddressChanged")) {
                logger.debug("DslamCard.updateEvent ipchanged");
                Properties props = event.getUserProperties();
                // The match on the old name restricts the restart to this card's device; start
                // re-sends TargetHost, so replies for the old host are ignored from then on.
                if ((props != null) && (currentManagedObjectName.equals(props.getProperty("OLDMONAME")))) {
                    stop();
                    Properties prop = new Properties();
                    prop.setProperty("ManagedObjectName", props.getProperty("NEWMONAME"));
                    prop.setProperty("HOST", props.getProperty("NEWIP"));
                    po.setParameters(prop);
                    start();
                }

                logger.debug("DslamCald prop null");
                return;
            }
            String moname = event.getSource();
            int port, status = event.getSeverity();
            int index, pos2;
            if (event.getEntity().endsWith("InterfaceStatus")) {
                logger.debug("DslamCard.updateEvent InterfaceStatus Changed: " + moname + " " + event.getText());
                // Only up (5) and down (1) severities are applied; other severities leave the port
                // as it is.
                if (status == 5 || status == 1) {
                    if (moname.startsWith(currentManagedObjectName)) {
                        int  pos1;
                        // The search starts after the base name, so a base name that itself
                        // contains "AdslPort" is not taken for the port part.
                        if (((pos1 = moname.indexOf(ADSLPORTNAME, currentManagedObjectName.length())) != -1)) {
                            String portName = moname.substring(pos1 + ADSLPORTNAME.length());
                            port = Integer.parseInt(portName.trim());
                            // ADSL port n (1-based) uses AdslPort[n - 1] and status slot n + 1, so
                            // "demo-dslam_AdslPort3" updates AdslPort[2] through slot 4; the LED
                            // is repainted every time, not only on change.
                            synchronized (AdslPort[port - 1]) {
                                currentDeviceStatus[port + 1] = status;
                                // When the port is on, the last alarm status, once one has
                                // arrived, is shown instead.
                                currentLedStatus[port + 1] = (status == 5 && currentMOStatus[port + 1] > 0) ? currentMOStatus[port + 1] : status;
                                AdslPort[port - 1].setResult(currentLedStatus[port + 1]);
                            }
                        } else if (((pos2 = moname.indexOf(ETHERNETPORTNAME, currentManagedObjectName.length())) != -1)) {
                            String portAsString = moname.substring(pos2 + ETHERNETPORTNAME.length());
                            port = Integer.parseInt(portAsString.trim());
                            // Ethernet port n uses EthernetPort[n - 1] and slot n - 1. Unlike
                            // verifyStatus, any stored alarm above 0, even 5 or higher, replaces
                            // an up reading here.
                            synchronized (EthernetPort[port - 1]) {
                                currentDeviceStatus[port - 1] = status;
                                currentLedStatus[port - 1] = (status == 5 && currentMOStatus[port - 1] > 0) ? currentMOStatus[port - 1] : status;
                                EthernetPort[port - 1].setIconResult(currentLedStatus[port - 1]);
                            }
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            logger.fatal(e);
        }
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    /**
     * Fires "powerOn" to listeners on the card's own support on every call; PropertyChangeSupport
     * sends nothing when the old and new values are equal.
     */
    public void setPowerOn(boolean powerOn) {
        boolean oldcon = this.powerOn;
        this.powerOn = powerOn;
        logger.debug("SetPowerOn called. Old Value:" + oldcon + "; New Value:" + this.powerOn);
        propertyChangeListeners.firePropertyChange("powerOn", new Boolean(oldcon), new Boolean(powerOn));
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener pchange) {
        logger.debug("removePropertyChangeListener");
        super.removePropertyChangeListener(pchange);
        propertyChangeListeners.removePropertyChangeListener(pchange);
    }

    /**
     * Listeners are kept in both lists so they receive the superclass's property events and the
     * "powerOn" events fired from the local support.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener pchange) {
        logger.debug("addPropertyChangeListener");
        super.addPropertyChangeListener(pchange);
        propertyChangeListeners.addPropertyChangeListener(pchange);
    }

    public synchronized void addPropertyChangeListener(String pname, PropertyChangeListener pchange) {
        logger.debug("addPropertyChangeListener");
        super.addPropertyChangeListener(pname, pchange);
        propertyChangeListeners.addPropertyChangeListener(pname, pchange);
    }

    public synchronized void removePropertyChangeListener(String pname, PropertyChangeListener pchange) {
        logger.debug("removePropertyChangeListener");
        super.removePropertyChangeListener(pname, pchange);
        propertyChangeListeners.removePropertyChangeListener(pname, pchange);
    }

    /**
     * Returns the last device reading for a slot: 0 and 1 are the Ethernet ports and 2 + n is ADSL
     * port n; -1 means no reading since start.
     */
    public int getPortStatus(int portIndex) {
        logger.debug("getPortStatus(2..49 adsl port 0..1 ethernet port); Port: " + portIndex);
        return currentDeviceStatus[portIndex];
    }

    /**
     * Takes an ifIndex, not a slot: the next heartbeat poll queries this index and continues from
     * it. Locking snmpproperty0 keeps the change from landing between the thread's setIndex and
     * its increment.
     */
    public void refreshPort(int portIndex) {
        logger.debug("refreshPort(1,2: GbE Port; 5..52: DSL Port); ifIndex: " + portIndex);
        synchronized (snmpproperty0) {
            currentIndex = portIndex;
        }
    }

    /**
     * Polls one ifIndex every five seconds in a loop that does not exit on its own; destroy ends
     * it with Thread.stop, and stopPolling only makes iterations skip the send.
     */
    private static class HeartBeatThread extends Thread {

        private boolean polling;
        private boolean running;
        private final AMA1041SDDCDslamCard card;

        private HeartBeatThread(AMA1041SDDCDslamCard card) {
            this.card = card;
            polling = false;
            running = false;
        }

        /**
         * Index sequence: 1, 2, then the minimum DSL ifIndex up to the maximum, then back to 1.
         * The jump happens when the counter reaches 3 after index 2, and the wrap when it passes
         * getMaxDslIfIndex(10). Each step runs under the snmpproperty0 lock, so refreshPort cannot
         * change the index mid-step.
         */
        public void run() {
            while (true) {
                if (polling) {
                    synchronized (card.snmpproperty0) {
                        card.snmpproperty0.setIndex(String.valueOf(card.currentIndex));
                        card.ms.send(card.snmpproperty0);
                        card.currentIndex += 1;
                        if (card.currentIndex == 3) {
                            card.currentIndex = AMAIndexUtil.getMinDslIfIndex(10);
                        }
                        if (card.currentIndex > AMAIndexUtil.getMaxDslIfIndex(10)) {
                            card.currentIndex = 1;
                        }
                    }
                }
                try {
                    sleep(5000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    card.logger.fatal(e);
                }
            }
        }

        public synchronized void stopPolling() {
            if (polling) {
                polling = false;
            }
        }

        /**
         * The first call starts the thread; a call after stopPolling resumes it. Both paths
         * restart the cycle at ifIndex 1, and a call while already polling changes nothing.
         */
        private void startPolling() {
            if (!running) {
                card.currentIndex = 1;
                running = true;
                polling = true;
                start();
            }
            if (!polling) {
                card.currentIndex = 1;
                running = true;
                polling = true;
            }
        }
    }
}
