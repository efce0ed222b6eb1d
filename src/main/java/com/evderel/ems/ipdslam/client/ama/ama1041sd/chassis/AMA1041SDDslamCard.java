/*
 * Draws the front panel of a DSLAM card: one power LED, two Ethernet status icons and sixteen ADSL
 * LEDs. It keeps their colours current from SNMP polls, property-handler results and two kinds of
 * event. A background heartbeat thread sends one SNMP request every five seconds, cycling through
 * the Ethernet ifIndexes and then the DSL range. Its replies and errors set both the port LEDs and
 * the power state, which switches off after three consecutive failed polls. Result and event
 * handlers merge a device status with a managed-object severity through the shared status arrays
 * before repainting. init builds everything once, start and stop bring the handlers and heartbeat
 * up and down, and a managed-object IP change restarts them with new parameters.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd.chassis;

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

public final class AMA1041SDDslamCard extends AMADslamCard implements ChassisCard, ProtocolListener,
        MSBeansInterface, ExceptionListener, MSEventListener, ParameterChangeListener, UpdateEvent {
    /**
     * First element of each propertyPortMap entry, selecting the port family. POWERLED marks the
     * heartbeat SNMP property, whose replies carry their own ifIndex instead of a fixed port.
     */
    private static final int ADSLPORT = 0;
    private static final int ETHERNETPORT = 1;
    private static final int POWERLED = 2;
    /**
     * Second element of a propertyPortMap entry: whether the property returns SNMP admin/oper
     * status values or a managed-object severity.
     */
    private static final int SNMP = 0;
    private static final int MANAGEDOBJECT = 1;
    /**
     * Consecutive failed heartbeat polls after which verifyPowerStatus greys every port and
     * switches power off. At one poll per five seconds, that is at least fifteen seconds without a
     * usable reply.
     */
    private static final int POWEROFFTHRESHOLD = 3;
    /**
     * Name fragments used both to build per-port managed-object names such as "node_AdslPort3" and
     * to find the port number in incoming event sources.
     */
    private static final String ADSLPORTNAME = "AdslPort";
    private static final String ETHERNETPORTNAME = "EthernetPort";
    /**
     * The sixteen DSL ifIndexes start here. A polled ifIndex at or above it maps to ADSL LED
     * ifIndex - MIN_DSL_IFINDEX and to status slot that value plus 2.
     */
    private static final int MIN_DSL_IFINDEX = AMAIndexUtil.getMinDslIfIndex(9);
    private static final int MAX_DSL_IFINDEX = MIN_DSL_IFINDEX + 16 - 1;
    /**
     * Columns requested by the heartbeat SNMP property. With RESULT_OBJECT each reply is an
     * Object[] whose two entries setProtocolResult reads as admin status, then oper status.
     */
    private static final String[] oidList = new String[]{".1.3.6.1.2.1.2.2.1.7", ".1.3.6.1.2.1.2.2.1.8"};
    /**
     * Created in initVariables; the thread is started on the first start() and only paused by
     * stop().
     */
    private HeartBeatThread heartBeatThread = null;

    /**
     * Lets init run its setup only once, even though every constructor calls it.
     */
    private boolean initialized = false;
    private Applet applet;
    /**
     * True between start and stop, so repeated calls to either return at once.
     */
    private boolean running;

    private GridBagConstraints cons = new GridBagConstraints();
    private Insets inset;

    private ImagePanel Top;
    private ImageLabel ImageLabel1;
    private JPanel JPanel1;
    private JPanel JPanel2;
    private JPanel JPanel3;
    private Led powerLed;
    private StatusIcon[] EthernetPort;
    private Led[] AdslPort;
    /**
     * Three parallel caches of 26 slots, with 0..1 for the Ethernet ports and 2..17 for the ADSL
     * ports; -1 means no value yet. currentLedStatus holds what is painted, currentDeviceStatus
     * the latest SNMP or interface status, and currentMOStatus the latest managed-object severity.
     */
    private int[] currentLedStatus;
    private int[] currentMOStatus;
    private int[] currentDeviceStatus;
    /**
     * Consecutive failed heartbeat polls. A successful reply or a "no such variable" error resets
     * it to 0.
     */
    private long timeOutCounter;
    /**
     * DeviceClientPropNumber SNMP status properties; the results of the one at index n start at
     * ADSL port n * 6.
     */
    private ClientProperty[] adslClientProperties;
    private ClientProperty[] ethernetClientProperties;
    /**
     * Heartbeat SNMP property, whose index is the ifIndex being polled. It also serves as the lock
     * that guards currentIndex between the heartbeat thread and refreshPort.
     */
    private SnmpProperty snmpproperty0;
    private ClientProperty[] adslMOClientProperties;
    private ClientProperty[] ethernetMOClientProperties;

    /**
     * Maps each registered property to int[]{port family, SNMP or MANAGEDOBJECT, port index};
     * setProtocolResult dispatches on it.
     */
    private Hashtable propertyPortMap;
    /**
     * Built by initializeURLPrefix; each property's URL is this prefix followed by its id.
     */
    private String urlPrefix;
    private MultipleClientPropertyHandler propertyHandler;
    private ManagementServices ms;
    private MultipleClientNotificationHandler notificationHandler;
    /**
     * Notification property registered in initPropertyHandler; events on it arrive in
     * setEventResult.
     */
    private ClientProperty channelIPChanged;
    /**
     * Base for per-port managed-object names and the filter for incoming events; setProperty
     * updates it from ManagedObjectName.
     */
    private String currentManagedObjectName = "";

    private ParameterObject po;
    private AskeyCommonEventObserver observer;
    /**
     * Reset by initLedsStatus so verifyPowerStatus can treat the first poll after start
     * differently from later recoveries.
     */
    private boolean firstTime = true;
    private EventAPI eventAPI;

    /**
     * Next ifIndex the heartbeat polls: 1, 2, then the DSL range, then back to 1.
     */
    private int currentIndex;

    /**
     * Current power state; setPowerOn fires a "powerOn" property change for each change.
     */
    private boolean powerOn;

    /**
     * A separate support object, so that "powerOn" changes reach listeners registered through this
     * class's overrides.
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

    /**
     * Number of adslClientProperties created and registered.
     */
    private static final int DeviceClientPropNumber = 3;
    /**
     * Target host now in use; results whose TargetHost user property differs are dropped.
     */
    private String currentTargetHost;
    private Logger logger;

    /**
     * Polls one ifIndex per five-second tick through the card's snmpproperty0 while polling is
     * true. The thread is started once and keeps looping after stopPolling, idling until
     * startPolling sets polling again.
     */
    private static class HeartBeatThread extends Thread {
        private final AMA1041SDDslamCard card;
        private boolean polling;
        private boolean running;

        private HeartBeatThread(AMA1041SDDslamCard card) {
            this.card = card;
            polling = false;
            running = false;
        }

        public void run() {
            while (true) {
                if (polling) {
                    // Holding the snmpproperty0 lock keeps setIndex, send and the index advance
                    // together, so refreshPort cannot change currentIndex halfway through.
                    synchronized (card.snmpproperty0) {
                        card.snmpproperty0.setIndex(String.valueOf(card.currentIndex));
                        card.ms.send(card.snmpproperty0);
                        card.currentIndex++;
                        // after the two Ethernet ifIndexes, continue with the DSL range
                        if (card.currentIndex == 3) {
                            card.currentIndex = AMAIndexUtil.getMinDslIfIndex(9);
                        }
                        // Past the last DSL ifIndex the cycle restarts, giving the sequence 1, 2,
                        // first DSL ifIndex … last DSL ifIndex, 1.
                        if (card.currentIndex > AMAIndexUtil.getMaxDslIfIndex(9)) {
                            card.currentIndex = 1;
                        }
                    }
                }
                try {
                    // An interrupt is logged and does not end the loop.
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    card.logger.fatal(e);
                }
            }
        }

        /**
         * Pauses polling only; the thread stays alive and keeps sleeping.
         */
        public synchronized void stopPolling() {
            if (polling) {
                polling = false;
            }
        }

        /**
         * The first call starts the thread, and a call after stopPolling resumes it. Both paths
         * restart the cycle at ifIndex 1; a call while already polling changes nothing.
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

    /**
     * Stops both handlers and pauses heartbeat polling; does nothing if the card is not started.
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

    private void stopHeartBeatThread() {
        this.heartBeatThread.stopPolling();
    }

    /**
     * Order matters here. The properties must be configured and the LED caches reset before the
     * handlers and the heartbeat start delivering results that read them.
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

    /**
     * Reapplies the connection settings from the current parameters on every start. As a result,
     * stop followed by start after a parameter change (as updateEvent does) polls the new host.
     */
    private void initPropertyHandler() {
        this.channelIPChanged.setURL(urlPrefix + "notification1");

        notificationHandler.add(channelIPChanged, "fixed", "notification1");

        // Each setProperty goes to both the property handler and snmpproperty0, and records
        // TargetHost and ManagedObjectName for later filtering.
        setProperty("TargetHost", getParameter("HOST"));
        setProperty("TargetPort", getParameter("PORT"));
        setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
        setProperty("Community", getParameter("COMMUNITY"));
        setProperty("Timeout", "1000");
        setProperty("Retries", "2");

        // With no retries, each failed heartbeat request counts once toward POWEROFFTHRESHOLD in
        // processError.
        snmpproperty0.setRetries(0);
        snmpproperty0.setResultType(SnmpProperty.RESULT_OBJECT);
        snmpproperty0.setComponent(this);
        snmpproperty0.setObjectIDList(oidList);

        // The index fields of this entry are unused, because heartbeat replies are mapped by the
        // ifIndex they carry.
        propertyPortMap.put(snmpproperty0, new int[]{POWERLED, 0, 0});

        propertyHandler.setManagementServiceInstance(ms);
        propertyHandler.setComponent(this);
        notificationHandler.setManagementServiceInstance(ms);
        notificationHandler.setComponent(this);

        // Runs last because it needs the currentManagedObjectName that setProperty has just set.
        setUpAdvancedParameters();
    }

    /**
     * Forgets every cached status (-1) and paints all LEDs with 7, the value configured as
     * Unknown/grey in setUpProperties, so colours from a previous run are not shown.
     */
    private void initLedsStatus() {
        timeOutCounter = 0;
        // 2 Ethernet + 16 ADSL + 8 more slots make 26, the size of the cache arrays.
        for (int i = 0; i < 2 + 16 + 8; i++) {
            currentLedStatus[i] = -1;
            currentMOStatus[i] = -1;
            currentDeviceStatus[i] = -1;
        }

        powerOn = false;
        powerLed.setResult(7);
        firstTime = true;
        for (int i = 0; i < 2; i++) {
            EthernetPort[i].setIconResult(7);
        }

        for (int i = 0; i < 16; i++) {
            AdslPort[i].setResult(7);
        }
    }

    private void startHeartBeatThread() {
        this.heartBeatThread.startPolling();
    }

    /**
     * Runs once. It sizes the panel, then creates the beans, lays them out and registers the
     * properties in that order, since each step uses objects created by the one before. An
     * exception is logged, and init is still marked done, so it is not retried.
     */
    public void init()

    {
        logger.debug("Begin DslamCard.init()");

        if (initialized) {
            return;
        }

        // Grows the preferred size by 800 x 210 over the size the superclass reports.
        setPreferredSize(new Dimension(getPreferredSize().width + 800, getPreferredSize().height + 210));
        setSize(getPreferredSize());

        Container container = this;
        container.setLayout(new BorderLayout());

        try {
            initVariables();
            setUpGUI(container);
            setUpProperties();
            setUpConnections();
        } catch (Exception ex) {
            showStatus("Error in init method", ex);
        }
        initialized = true;
    }

    /**
     * Looks up a value in three places in turn: the ParameterObject, then the applet (or the
     * global Utility store when there is no applet), then built-in defaults for a few names. For
     * example, PORT set nowhere gives "161"; names without a default, such as COMMUNITY or
     * XMLFILENAME, give null.
     */
    public String getParameter(String paramName) {
        logger.debug("DslamCard.getParameter(" + paramName + ")");

        if (po != null) {
            if (po.getParameter(paramName) != null) {
                return (String) po.getParameter(paramName);
            }
        }

        String result = null;
        if (applet != null) {
            result = applet.getParameter(paramName);
        } else {
            result = (String) Utility.getParameter(paramName);
        }

        if (result == null) {
            if (paramName.equals("PORT")) {
                result = "161";
            }

            if (paramName.equals("CLIENT_CLASS_NAME")) {
                result = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (paramName.equals("MS_MODE")) {
                result = "3";
            }

            if (paramName.equals("ManagedObjectName")) {
                result = "sample-node";
            }

            if (paramName.equals("CLIENT_SERVER")) {
                result = "TCP";
            }

            if (paramName.equals("URLPREFIX")) {
                result = ".";
            }

            if (paramName.equals("MS_HOST")) {
                result = "localhost";
            }

            if (paramName.equals("HOST")) {
                result = "localhost";
            }

            if (paramName.equals("MS_PORT")) {
                result = "9001";
            }

        }
        return result;
    }

    /**
     * Has an effect only when a ParameterObject exists; otherwise props are ignored.
     */
    public void setProperties(Properties props) {
        if (po != null) {
            po.setParameters(props);
        }
    }

    /**
     * Configures the look of the beans, then registers every per-port property with the handler
     * and records its propertyPortMap entry. It runs from init, so the handler knows every
     * property before start runs.
     */
    public void setUpProperties() {
        try {
            this.Top.setBackground(new Color(0xcccccc));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.Top, ex);
        }

        try {
            this.ImageLabel1.setImageName("./images/ama1041sd/AMA1041SD.GIF");
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.ImageLabel1, ex);
        }

        try {
            this.JPanel3.setOpaque(false);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.JPanel3, ex);
        }

        // The Ethernet icons map status values to colours: 5/On/Up/Clear green,
        // 1/Off/Down/Critical red, 7/Unknown grey, and 2, 3, 4 orange, yellow and cyan. These are
        // the values the status code passes to setIconResult.
        try {
            String[] triggers = new String[2];
            triggers[0] = "Major";
            triggers[1] = "2";
            this.EthernetPort[0].setOrangeTriggers(triggers);
            triggers = new String[3];
            triggers[0] = "Unknown";
            triggers[1] = "7";
            triggers[2] = "Default";
            this.EthernetPort[0].setGrayTriggers(triggers);
            triggers = new String[2];
            triggers[0] = "Warning";
            triggers[1] = "4";
            this.EthernetPort[0].setCyanTriggers(triggers);
            triggers = new String[2];
            triggers[0] = "Minor";
            triggers[1] = "3";
            this.EthernetPort[0].setYellowTriggers(triggers);
            triggers = new String[4];
            triggers[0] = "Off";
            triggers[1] = "1";
            triggers[2] = "Down";
            triggers[3] = "Critical";
            this.EthernetPort[0].setRedTriggers(triggers);
            triggers = new String[4];
            triggers[0] = "On";
            triggers[1] = "5";
            triggers[2] = "Up";
            triggers[3] = "Clear";
            this.EthernetPort[0].setGreenTriggers(triggers);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.EthernetPort[0], ex);
        }

        try {
            String[] triggers = new String[2];
            triggers[0] = "Major";
            triggers[1] = "2";
            this.EthernetPort[1].setOrangeTriggers(triggers);
            triggers = new String[3];
            triggers[0] = "Unknown";
            triggers[1] = "7";
            triggers[2] = "Default";
            this.EthernetPort[1].setGrayTriggers(triggers);
            triggers = new String[2];
            triggers[0] = "Warning";
            triggers[1] = "4";
            this.EthernetPort[1].setCyanTriggers(triggers);
            triggers = new String[2];
            triggers[0] = "Minor";
            triggers[1] = "3";
            this.EthernetPort[1].setYellowTriggers(triggers);
            triggers = new String[4];
            triggers[0] = "Off";
            triggers[1] = "1";
            triggers[2] = "Down";
            triggers[3] = "Critical";
            this.EthernetPort[1].setRedTriggers(triggers);
            triggers = new String[4];
            triggers[0] = "On";
            triggers[1] = "5";
            triggers[2] = "Up";
            triggers[3] = "Clear";
            this.EthernetPort[1].setGreenTriggers(triggers);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.EthernetPort[1], ex);
        }

        // Thresholds 1..7 on the power LED use the same scale as the port icons, from 1 Critical
        // through 5 Clear to 7 Unknown.
        try {
            this.powerLed.setThresholdLabel1("Critical");
            this.powerLed.setThresholdLabel2("Major");
            this.powerLed.setThresholdLabel3("Minor");
            this.powerLed.setThresholdLabel4("Warning");
            this.powerLed.setThresholdLabel5("Clear");
            this.powerLed.setThresholdLabel6("Information");
            this.powerLed.setThresholdLabel7("Unknown");
            this.powerLed.setThresholdValue1(1);
            this.powerLed.setThresholdColor2(new Color(0xffc800));
            this.powerLed.setThresholdColor3(new Color(0xffff00));
            this.powerLed.setThresholdColor4(new Color(0x00ffff));
            this.powerLed.setThresholdColor5(new Color(0x33ff33));
            this.powerLed.setThresholdColor6(new Color(0xffffff));
            this.powerLed.setThresholdColor7(new Color(0x808080));
            this.powerLed.setThresholdValue2(2);
            this.powerLed.setThresholdValue3(3);
            this.powerLed.setThresholdValue4(4);
            this.powerLed.setThresholdValue5(5);
            this.powerLed.setThresholdValue6(6);
            this.powerLed.setThresholdValue7(7);
            this.powerLed.setBgColor(new Color(0xcccccc));
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.powerLed, ex);
        }

        try {
            this.JPanel2.setOpaque(false);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.JPanel2, ex);
        }

        try {

            this.JPanel1.setOpaque(false);
        } catch (Exception ex) {
            showStatus("Exception while setting properties for bean " + this.JPanel1, ex);
        }

        // Each ADSL LED gets the same seven-level scale as the power LED.
        for (int i = 0; i < 16; i++) {
            try {
                this.AdslPort[i].setThresholdLabel1("Critical");
                this.AdslPort[i].setThresholdLabel2("Major");
                this.AdslPort[i].setThresholdLabel3("Minor");
                this.AdslPort[i].setThresholdLabel4("Warning");
                this.AdslPort[i].setThresholdLabel5("Clear");
                this.AdslPort[i].setThresholdLabel6("Information");
                this.AdslPort[i].setThresholdLabel7("Unknown");
                this.AdslPort[i].setThresholdValue1(1);
                this.AdslPort[i].setThresholdColor2(new Color(0xffc800));
                this.AdslPort[i].setThresholdColor3(new Color(0xffff00));
                this.AdslPort[i].setThresholdColor4(new Color(0x00ffff));
                this.AdslPort[i].setThresholdColor5(new Color(0x33ff33));
                this.AdslPort[i].setThresholdColor6(new Color(0xffffff));
                this.AdslPort[i].setThresholdColor7(new Color(0x808080));
                this.AdslPort[i].setThresholdValue2(2);
                this.AdslPort[i].setThresholdValue3(3);
                this.AdslPort[i].setThresholdValue4(4);
                this.AdslPort[i].setThresholdValue5(5);
                this.AdslPort[i].setThresholdValue6(6);
                this.AdslPort[i].setThresholdValue7(7);
                this.AdslPort[i].setBgColor(new Color(0xcccccc));
            } catch (Exception ex) {
                showStatus("Exception while setting properties for bean " + this.AdslPort[i], ex);
            }
        }

        // ADSL managed-object property ids are the 1-based port number followed by a 1: index 0
        // gives "client_Port11" and index 9 gives "client_Port101".
        for (int i = 0; i < 16; i++) {
            adslMOClientProperties[i].setURL(urlPrefix + "client_Port" + (i + 1) + "1");
            propertyHandler.add(adslMOClientProperties[i], "variable", "client_Port" + (i + 1) + "1");
            propertyPortMap.put(adslMOClientProperties[i], new int[]{ADSLPORT, MANAGEDOBJECT, i});
        }

        // Device SNMP properties get the ids clientproperty1..3; their array index in the map
        // entry decides which block of ports their results cover.
        for (int i = 0; i < DeviceClientPropNumber; i++) {
            adslClientProperties[i].setURL(urlPrefix + "clientproperty" + (i + 1));
            propertyHandler.add(adslClientProperties[i], "null",
                    "clientproperty" + (i + 1));
            propertyPortMap.put(adslClientProperties[i], new int[]{ADSLPORT, SNMP, i});
        }

        // Ethernet properties use the numbers 49 and 50 (clientproperty49, client_Port491 and so
        // on). The Index user property is 1 or 2.
        for (int i = 0; i < 2; i++) {
            ethernetClientProperties[i].setURL(urlPrefix + "clientproperty" + (i + 49));
            propertyHandler.add(ethernetClientProperties[i], "variable",
                    "clientproperty" + (i + 49));
            ethernetMOClientProperties[i].setURL(urlPrefix + "client_Port" + (i + 49) + "1");
            propertyHandler.add(ethernetMOClientProperties[i], "variable",
                    "client_Port" + (i + 49) + "1");

            propertyPortMap.put(ethernetClientProperties[i], new int[]{ETHERNETPORT, SNMP, i});
            propertyPortMap.put(ethernetMOClientProperties[i], new int[]{ETHERNETPORT, MANAGEDOBJECT, i});

            ethernetClientProperties[i].setUserProperty("Index", String.valueOf(i + 1));
        }
        logger.debug("End DslamCard.setUpProperties()");
    }

    /**
     * Creates every bean, property and cache the later steps use, so it must run before setUpGUI
     * and setUpProperties.
     */
    public void initVariables()
            throws Exception {
        logger.debug("Begin DslamCard.initVariables()");

        // An existing object, such as the one filled by the (applet, props) constructor, is kept.
        if (po == null) {
            po = new ParameterObject();
        }

        heartBeatThread = new HeartBeatThread(this);
        // The card subscribes for updateEvent callbacks only when an event API is available.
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
        adslClientProperties = new ClientProperty[DeviceClientPropNumber];
        for (int i = 0; i < DeviceClientPropNumber; i++) {
            adslClientProperties[i] = new ClientProperty();
        }

        adslMOClientProperties = new ClientProperty[16];
        for (int i = 0; i < 16; i++) {
            AdslPort[i] = new Led();
            adslMOClientProperties[i] = new ClientProperty();
        }
        snmpproperty0 = new SnmpProperty();

        propertyPortMap = new Hashtable();

        // Management services are built only when none is present. Without an applet they come
        // over TCP from MS_HOST:MS_PORT; with one they come from the applet. In both cases MS_MODE
        // defaults to 3.
        if (ms == null) {
            if (applet == null) {
                String[] mscomponents = new String[]{"TCP",
                        "com.adventnet.management.transport.TcpClientTransportImpl", getParameter("MS_HOST"),
                        getParameter("MS_PORT")};
                if (getParameter("MS_MODE") != null) {
                    ms = ManagementServicesAPI.getInstance(mscomponents, Integer.parseInt(getParameter("MS_MODE")));
                }
            } else {
                ms = ManagementServicesAPI.getInstance(applet, Integer.parseInt(getParameter("MS_MODE")));
            }
        }

        propertyHandler = new MultipleClientPropertyHandler(applet);
        // Needs getParameter, and must run before setUpProperties, which builds every property URL
        // from urlPrefix.
        initializeURLPrefix();
        notificationHandler = new MultipleClientNotificationHandler(applet);
        channelIPChanged = new ClientProperty();

        // One slot per Ethernet and ADSL port plus the extra slots cleared in initLedsStatus.
        currentLedStatus = new int[26];
        currentMOStatus = new int[26];
        currentDeviceStatus = new int[26];
        initializeParameters();
        logger.debug("End DslamCard.initVariables()");
    }

    /**
     * Places the beans at absolute coordinates over the card image: the Ethernet icons at x 60 and
     * 120 in JPanel3, the power LED in JPanel2 and the ADSL LEDs in JPanel1.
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
        JPanel2.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 6, 0);
        setConstraints(0, 0, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);
        JPanel2.add(powerLed, cons);
        powerLed.setLayout(new FlowLayout(1, 5, 5));
        inset = new Insets(6, 0, 0, 0);
        setConstraints(0, 1, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);
        JPanel1.setBounds(202, 38, 365, 25);
        ImageLabel1.add(JPanel1);
        JPanel1.setLayout(null);

        // Ports 1..8 form the top row and ports 9..16 a row 12 px below, 48 px apart. AdslPort[3]
        // and AdslPort[11] therefore both sit at x = 5 + 48 * 3 = 149.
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
    }

    /**
     * Only logs; the card keeps no index of its own.
     */
    public void setIndex(String index) {
        logger.debug("Begin DslamCard.setIndex(" + index + ")");
        logger.debug("End DslamCard.setIndex(" + index + ")");
    }

    public Insets getPadding() {
        logger.debug("DslamCard.getPadding()");
        return new Insets(0, 0, 0, 0);
    }

    public void disposeOf() {
        logger.debug("DslamCard.disposeOf()");
    }

    /**
     * Returns null because the card has no chassis placeholders.
     */
    public ChassisPlaceHolder[] getChildren() {
        logger.debug("DslamCard.getChildren()");
        return null;
    }

    public String getInstanceName() {
        logger.debug("DslamCard.getInstanceName()");
        return getClass().getName();
    }

    public Object componentAdded(Object component, int index) {
        logger.debug("DlsamCard.componentAdded(Object " + component.getClass().getName() + ",int " + index + ")");
        return component;
    }

    public boolean componentRemoved(Object component) {
        logger.debug("DlsamCard.componentRemoved(Object " + component.getClass().getName());
        return true;
    }

    public void setChassisProperty(String propName, String propValue) {
        logger.debug("Begin DlsamCard.setChassisProperty( " + propName + "," + propValue + ")");
    }

    /**
     * Forwards one connection setting to both the property handler and the heartbeat SNMP
     * property, and remembers ManagedObjectName and TargetHost, which filter results and events.
     * Failures are logged, not thrown.
     */
    public void setProperty(String propertyName, String propertyValue) {
        logger.debug("Begin DslamCard.setProperty(" + propertyName + "," + propertyValue + ")");
        try {
            propertyHandler.setProperty(propertyName, propertyValue);
            Properties props = new Properties();
            props.setProperty(propertyName, propertyValue);
            snmpproperty0.setProperties(props);

            if (propertyName.equals("ManagedObjectName")) {
                currentManagedObjectName = propertyValue;
            }

            if (propertyName.equals("TargetHost")) {
                currentTargetHost = propertyValue;
            }
        } catch (Exception ex) {
            showStatus("Exception occured when trying to set property " + propertyName + " with value "
                    + propertyValue, ex);
        }
        logger.debug("End DslamCard.setProperty(" + propertyName + "," + propertyValue + ")");
    }

    /**
     * Derives per-port managed-object names from the current one: "sample-node" gives
     * "sample-node_AdslPort3" and "sample-node_EthernetPort2". It must run after ManagedObjectName
     * has been set.
     */
    public void setUpAdvancedParameters() {
        logger.debug("Begin DslamCard.setUpAdvancedParameters()");
        for (int i = 0; i < 16; i++) {
            adslMOClientProperties[i].setUserProperty("ManagedObjectName", currentManagedObjectName + "_"
                    + ADSLPORTNAME + (i + 1));
        }
        for (int i = 0; i < 2; i++) {
            ethernetMOClientProperties[i].setUserProperty("ManagedObjectName", currentManagedObjectName + "_"
                    + ETHERNETPORTNAME + (i + 1));
        }
        logger.debug("End DslamCard.setUpAdvancedParameters()");
    }

    /**
     * Lists the two Ethernet icons first, then the sixteen ADSL LEDs in port order.
     */
    public Object[] getChildComponents() {
        logger.debug("DslamCard.getChildComponents()");
        return new Object[]{EthernetPort[0], EthernetPort[1], AdslPort[0], AdslPort[1], AdslPort[2], AdslPort[3],
                AdslPort[4], AdslPort[5], AdslPort[6], AdslPort[7], AdslPort[8], AdslPort[9], AdslPort[10], AdslPort[11],
                AdslPort[12], AdslPort[13], AdslPort[14], AdslPort[15]};
    }

    /**
     * Subscribes to ParameterObject changes; called from initVariables and again by
     * setParameterObject.
     */
    private void initializeParameters() {
        logger.debug("Begin DslamCard.initializeParameter()");
        if (po != null) {
            po.addParameterChangeListener(this);
        }
        logger.debug("End DslamCard.initializeParameter()");
    }

    /**
     * Reapplies host, port, managed-object name and community, then rebuilds the per-port names.
     * Timeout and retries keep the values set in initPropertyHandler.
     */
    public void parameterChanged(ParameterObject po) {
        logger.debug("DslamCard.parameterChanged(po)");
        setProperty("TargetHost", getParameter("HOST"));
        setProperty("TargetPort", getParameter("PORT"));
        setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
        setProperty("Community", getParameter("COMMUNITY"));
        setUpAdvancedParameters();
        logger.debug("End DslamCard.parameterChanged(po)");
    }

    /**
     * Detaches from the parameter and event sources and ends the heartbeat thread. The property
     * and notification handlers are not stopped here; stop() does that.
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
            heartBeatThread.stop();
            heartBeatThread = null;
        }
        logger.debug("End DslamCard.destroy()");
    }

    public void setParameterObject(ParameterObject po) {
        logger.debug("Begin DslamCard.setParameterObject(po)");
        this.po = po;
        initializeParameters();
        logger.debug("End DslamCard.setParameterObject(po)");
    }

    public void showStatus(String s) {
        logger.debug("Internal Error :" + s);
        logger.fatal("Internal Error :" + s);
    }

    public void showStatus(String s, Exception ex) {
        logger.debug("Internal Error :" + s);
        ex.printStackTrace();
        logger.fatal("Internal Error :" + ex);
    }

    /**
     * The logger must be assigned before init, which logs from its first line.
     */
    public AMA1041SDDslamCard() {
        logger = AskeyLogger.getLogger(AMA1041SDDslamCard.class.getName());
        logger.debug("Begin DslamCard()");
        init();
        logger.debug("End DslamCard()");
    }

    public AMA1041SDDslamCard(Applet applet) {
        logger = AskeyLogger.getLogger(AMA1041SDDslamCard.class.getName());
        logger.debug("Enter AMA1041SDDslamCard(applet) " + applet);
        this.applet = applet;
        init();
        logger.debug("Exit AMA1041SDDslamCard(applet) " + applet);
    }

    /**
     * Parameters are loaded before init so that initVariables and initializeURLPrefix already see
     * them.
     */
    public AMA1041SDDslamCard(Applet applet, Properties props) {
        logger = AskeyLogger.getLogger(AMA1041SDDslamCard.class.getName());
        logger.debug("Enter AMA1041SDDslamCard(applet,props) " + applet);
        this.applet = applet;
        po = new ParameterObject();
        setProperties(props);
        init();
        logger.debug("Exit AMA1041SDDslamCard(applet,props) " + applet);
    }

    /**
     * Returns the card's own array, so changes to its elements affect the panel.
     */
    public Led[] getAllLinePorts() {
        return AdslPort;
    }

    public StatusIcon[] getAllWanPorts() {
        return EthernetPort;
    }

    /**
     * Builds "<URLPREFIX>/<xml file>#<class name>%". For example, URLPREFIX "." and XMLFILENAME
     * "card.xml" give "./card.xml#" followed by this class's name and "%"; each property id is
     * then appended.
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
     * Asks the property handler to fetch every registered property again; verifyPowerStatus calls
     * it when power comes back.
     */
    public void refresh() {
        logger.debug("Begin DslamCard.refresh()");
        propertyHandler.refresh();
        logger.debug("End DslamCard.refresh()");
    }

    /**
     * Handles failed requests, ignoring errors meant for a previous target host. Error index 2
     * (logged as no such variable) still shows the device answered, so the timeout count resets
     * and the port shows 7 (Unknown). Any other error on the heartbeat property counts toward
     * power-off.
     */
    public void processError(Property property, int errorIndex, String errorString) {
        logger.debug("DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + errorIndex + ","
                + errorString + ")");

        if (!property.getUserProperty("TargetHost").equals(this.currentTargetHost)) {
            return;
        }

        if (property == snmpproperty0) {
            if (errorIndex == 2) {
                timeOutCounter = 0;
                verifyPowerStatus();

                int ledIndex;
                int index = Integer.parseInt(((SnmpProperty) property).getIndex());
                logger.debug("snmpproperty0: no such variable for index: " + index);

                int status = 7;
                // Same mapping as setProtocolResult: ifIndex MIN_DSL_IFINDEX + 4 is ADSL LED 4 in
                // slot 6, and ifIndex 2 is Ethernet icon 1 in slot 1.
                if (index >= MIN_DSL_IFINDEX) {
                    ledIndex = index - MIN_DSL_IFINDEX + 2;
                    synchronized (AdslPort[index - MIN_DSL_IFINDEX]) {
                        if (verifyStatus(status, ledIndex)) {
                            AdslPort[index - MIN_DSL_IFINDEX].setResult(currentLedStatus[ledIndex]);
                        }
                    }
                } else {
                    ledIndex = index - 1;
                    synchronized (EthernetPort[index - 1]) {
                        if (verifyStatus(status, ledIndex)) {
                            EthernetPort[index - 1].setIconResult(currentLedStatus[ledIndex]);
                        }
                    }
                }
            } else {
                logger.debug("snmpproperty0: error index: " + errorIndex);
                // Rewinds the heartbeat to the failed ifIndex, so the next tick polls the same
                // ifIndex again instead of moving on.
                currentIndex = Integer.parseInt(((SnmpProperty) property).getIndex());
                timeOutCounter++;
                verifyPowerStatus();
            }
        } else if (property == ethernetClientProperties[1] && errorIndex == 2) {
            logger.debug("EthernetPort 2: no such variable");
            timeOutCounter = 0;
            verifyPowerStatus();

            synchronized (EthernetPort[1]) {
                if (verifyStatus(7, 1)) {
                    EthernetPort[1].setIconResult(currentLedStatus[1]);
                }
            }
        } else if (property == ethernetClientProperties[0] && errorIndex == 2) {
            logger.debug("EthernetPort 1: no such variable");
            timeOutCounter = 0;
            verifyPowerStatus();

            synchronized (EthernetPort[0]) {
                if (verifyStatus(7, 0)) {
                    EthernetPort[0].setIconResult(currentLedStatus[0]);
                }
            }
        } else {
            // Errors on any other property, or with another index, are only reported.
            logger.debug("Other Error");
            showStatus(propertyHandler.getErrorString(property, errorString));
        }
        logger.debug("End DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + errorIndex
                + "," + errorString + ")");
    }

    /**
     * Only logs; no LED changes.
     */
    public void processError(Property property, Object errorValue) {
        logger.debug("DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + errorValue + ")");
        logger.debug("End DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + errorValue + ")");
    }

    /**
     * Maps admin and oper status to a LED value. (1,1) gives 5, shown green; (1,2) gives 1, shown
     * red; any other pair, such as (2,2), gives 7, shown grey.
     */
    private static int getStatus(int adminStatus, int operStatus) {
        int status = 7;
        if (adminStatus == 1 && operStatus == 1) {
            status = 5;
        } else if (adminStatus == 1 && operStatus == 2) {
            status = 1;
        }
        return status;
    }

    /**
     * Dispatches a successful result by its propertyPortMap entry, dropping results from a
     * previous target host. SNMP results go through verifyStatus as device status and
     * managed-object results through verifyMoStatus; a LED is repainted only when the helper
     * reports a change. Every SNMP reply also resets the timeout count and may switch power back
     * on.
     */
    public void setProtocolResult(Property property, Object result) {
        logger.debug("#####setProtocolResult: " + propertyHandler.getInstanceName(property) + ":");

        if (!property.getUserProperty("TargetHost").equals(this.currentTargetHost)) {
            return;
        }

        int status;
        int ledIndex = 0;
        int[] array = (int[]) propertyPortMap.get(property);

        int portIndex = array[2];

        if (array[0] == POWERLED) {
            timeOutCounter = 0;
            verifyPowerStatus();

            int resultIndex = Integer.parseInt(((SnmpProperty) property).getIndex());
            Object[] poweroffResult = (Object[]) result;
            logger.debug("setProtocolResult(POWERLED):  adminStatus:" + poweroffResult[0] + "; operStatus:"
                    + poweroffResult[1] + "; resultIndex:" + resultIndex);

            // RESULT_OBJECT replies carry Long values, converted to int here.
            status = getStatus(((Long) poweroffResult[0]).intValue(), ((Long) poweroffResult[1]).intValue());

            if (resultIndex >= MIN_DSL_IFINDEX) {
                ledIndex = resultIndex - MIN_DSL_IFINDEX + 2;
                synchronized (AdslPort[resultIndex - MIN_DSL_IFINDEX]) {
                    logger.debug("AdslPort " + (resultIndex - 4) + ": " + status);
                    if (verifyStatus(status, ledIndex)) {
                        AdslPort[resultIndex - MIN_DSL_IFINDEX].setResult(currentLedStatus[ledIndex]);
                    }
                }
            } else {
                ledIndex = resultIndex - 1;
                synchronized (EthernetPort[ledIndex]) {
                    logger.debug("EthernetPort " + resultIndex + ": " + status);
                    if (verifyStatus(status, ledIndex)) {
                        EthernetPort[ledIndex].setIconResult(currentLedStatus[ledIndex]);
                    }
                }
            }

        } else if (array[0] == ADSLPORT) {
            if (array[1] == SNMP) {
                logger.debug("setProtocolResult(ADSLPORT->SNMP)");
                timeOutCounter = 0;
                verifyPowerStatus();

                Object[] intArray = (Object[]) result;
                // The result holds admin/oper pairs for consecutive ports starting at portIndex *
                // 6. For adslClientProperties[2], pair i = 4 is ADSL port index 12 + 2 = 14, in
                // cache slot 16.
                int firstPort = portIndex * 6;

                for (int i = 0; i < intArray.length; i += 2) {
                    int adminStatus = Integer.parseInt(intArray[i].toString());
                    int operStatus = Integer.parseInt(intArray[i + 1].toString());
                    status = getStatus(adminStatus, operStatus);

                    ledIndex = firstPort + (i / 2);
                    logger.debug("AdslPort:  " + (ledIndex + 1) + ";  adminStatus: " + adminStatus
                            + ";  operStatus: " + operStatus);

                    synchronized (AdslPort[ledIndex]) {
                        if (verifyStatus(status, ledIndex + 2)) {
                            AdslPort[ledIndex].setResult(currentLedStatus[ledIndex + 2]);
                        }
                    }
                }
            } else if (array[1] == MANAGEDOBJECT) {
                logger.debug("setProtocolResult(ADSLPORT->MANAGEDOBJECT)");
                // The value is a severity; verifyMoStatus shows it only while the port's device
                // status is 5.
                long resultValue = ProtocolUtility.extractLongValue(result, 0);

                synchronized (AdslPort[portIndex]) {
                    logger.debug("AdslPort:  " + (portIndex + 1) + ";  resultValue: " + resultValue);
                    if (verifyMoStatus((int) resultValue, portIndex + 2)) {
                        AdslPort[portIndex].setResult(currentLedStatus[portIndex + 2]);
                    }
                }
            }
        } else if (array[0] == ETHERNETPORT) {
            if (array[1] == SNMP) {
                logger.debug("setProtocolResult(ETHERNETPORT->SNMP)");
                timeOutCounter = 0;
                verifyPowerStatus();

                // An Ethernet SNMP result holds a single admin/oper pair at positions 0 and 1.
                int adminStatus = ProtocolUtility.extractIntValue(result, 0);
                int operStatus = ProtocolUtility.extractIntValue(result, 1);
                status = getStatus(adminStatus, operStatus);
                logger.debug("EthernetPort:  " + portIndex + ";  adminStatus: " + adminStatus + ";  operStatus: "
                        + operStatus);

                synchronized (EthernetPort[portIndex]) {
                    if (verifyStatus(status, portIndex)) {
                        logger.debug("ClientProperty Set Ethernet " + portIndex + ":" + currentLedStatus[portIndex]);
                        EthernetPort[portIndex].setIconResult(currentLedStatus[portIndex]);
                    }
                }
            } else if (array[1] == MANAGEDOBJECT) {
                logger.debug("setProtocolResult(ETHERNETPORT->MANAGEDOBJECT)");

                long resultValue = ProtocolUtility.extractLongValue(result, 0);
                synchronized (EthernetPort[portIndex]) {
                    if (verifyMoStatus((int) resultValue, portIndex)) {
                        logger.debug("EthernetPort:  " + portIndex + ";  resultValue: " + resultValue);
                        logger.debug("ManagedObject Set Ethernet " + portIndex + ":" + currentLedStatus[portIndex]);
                        EthernetPort[portIndex].setIconResult(currentLedStatus[portIndex]);
                    }
                }
            }
        }
    }

    /**
     * Logs the exception; the LED and power state are left unchanged.
     */
    public void processException(Property property, Exception ex) {
        logger.debug("Begin DslamCard.processException(property,ex)");
        logger.fatal(ex);
        showStatus(propertyHandler.getErrorString(property, ex.getMessage()), ex);
        logger.debug("End DslamCard.processException(property,ex)");
    }

    /**
     * Missing keys become the string "null" and are logged, so the array always has one entry per
     * key.
     */
    public String[] getValues(String[] keys, Properties props) {
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = props.getProperty(keys[i]);
            if (values[i] == null) {
                values[i] = "null";
                showStatus("The Specified property " + keys[i] + " is null");
            }
        }
        return values;
    }

    /**
     * Handles notification1 events. A managed-object name under the current one identifies the
     * port: "sample-node_AdslPort12" gives port index 11 and cache slot 13. The event's Status
     * user property becomes that port's managed-object severity. Parse errors and out-of-range
     * ports are caught and logged.
     */
    public void setEventResult(Property property, Object event) {
        Event mgEvent = (Event) event;
        Properties props = mgEvent.getProperties();

        try {
            if (property == channelIPChanged) {
                String[] values = getValues(new String[]{"ManagedObjectName"}, props);
                if (values == null) {
                    return;
                }

                String managedObjectName = values[0];
                int status = Integer.parseInt(mgEvent.getUserProperty("Status"));

                if (managedObjectName.startsWith(currentManagedObjectName)) {
                    int index = -1;
                    // ADSL names are checked first; a name matching neither fragment is ignored.
                    if ((index = managedObjectName.indexOf(ADSLPORTNAME)) != -1) {
                        String portStr = managedObjectName.substring(index + ADSLPORTNAME.length());

                        int port = Integer.parseInt(portStr) - 1;
                        logger.debug("######   notification1 setEventResult:   port: " + portStr + "; status: "
                                + status);

                        synchronized (AdslPort[port]) {
                            if (verifyEventStatus(status, port + 2)) {
                                AdslPort[port].setResult(currentLedStatus[port + 2]);
                            }
                        }
                        return;
                    }

                    if ((index = managedObjectName.indexOf(ETHERNETPORTNAME)) != -1) {
                        String portStr = managedObjectName.substring(index + ETHERNETPORTNAME.length());
                        int port = Integer.parseInt(portStr) - 1;

                        synchronized (EthernetPort[port]) {
                            if (verifyEventStatus(status, port)) {
                                EthernetPort[port].setIconResult(currentLedStatus[port]);
                            }
                        }
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            showStatus("Exception occured while processing notification :\n\n"
                    + "Possible reason for exception : " + ex.getMessage() + "\n" + "Stack Trace : " + "\n");
            ex.printStackTrace();
            logger.fatal(ex);
        }
    }

    /**
     * The handlers pick the new instance up at the next start through initPropertyHandler, while
     * the heartbeat reads ms directly on every tick.
     */
    public void setManagementServiceInstance(ManagementServices ms) {
        logger.debug("Begin DslamCard.setManagementServiceInstance()");
        this.ms = ms;
        logger.debug("End DslamCard.setManagementServiceInstance()");
    }

    /**
     * Records a device status and recomputes the LED value. When the device reports 5 and a
     * managed-object severity of 1..4 is stored, that severity is shown; otherwise the device
     * status is shown. Device 5 with stored 2 shows 2, device 1 shows 1, and device 5 with nothing
     * stored shows 5. Returns true only when the value changed.
     */
    private boolean verifyStatus(int currentDevStatus, int ledIndex) {
        logger.debug("VerifyStatus(" + currentDevStatus + "," + ledIndex + ") called");
        logger.debug("CurrentLedStatus[" + ledIndex + "]:" + currentLedStatus[ledIndex]);

        boolean needUpdate = false;
        int currentState = currentDevStatus;
        currentDeviceStatus[ledIndex] = currentDevStatus;

        if ((currentDevStatus == 5)) {
            if (currentMOStatus[ledIndex] > 0 && currentMOStatus[ledIndex] < 5) {
                currentState = currentMOStatus[ledIndex];
            }
        }

        if (currentLedStatus[ledIndex] != currentState) {
            currentLedStatus[ledIndex] = currentState;
            needUpdate = true;
        }
        logger.debug("==>" + currentLedStatus[ledIndex] + " " + needUpdate);
        return needUpdate;
    }

    /**
     * Stores a managed-object severity but shows it only when the device status is 5 and the
     * severity is below 5; otherwise the LED keeps its value. Device 5 with severity 3 turns the
     * LED to 3, while device 1 leaves it at 1.
     */
    private boolean verifyMoStatus(int currentMoStatus, int ledIndex) {
        logger.debug("VerifyMOStatus(" + currentMoStatus + "," + ledIndex + ") called");
        logger.debug("CurrentLedStatus[" + ledIndex + "]:" + currentLedStatus[ledIndex]);
        boolean needUpdate = false;

        currentMOStatus[ledIndex] = currentMoStatus;

        if ((currentDeviceStatus[ledIndex] == 5)) {
            if (currentMoStatus < 5) {
                if (currentLedStatus[ledIndex] != currentMoStatus) {
                    needUpdate = true;
                    currentLedStatus[ledIndex] = currentMoStatus;
                }
            }
        }
        logger.debug("==>" + currentLedStatus[ledIndex] + " " + needUpdate);
        return needUpdate;
    }

    /**
     * Like verifyMoStatus, but accepts any severity while the device status is 5, so an event
     * carrying 5 turns the LED to 5.
     */
    private boolean verifyEventStatus(int currentMoStatus, int ledIndex) {
        logger.debug("VerifyEventStatus(" + currentMoStatus + "," + ledIndex + ") called");
        logger.debug("CurrentLedStatus[" + ledIndex + "]:" + currentLedStatus[ledIndex]);
        boolean needUpdate = false;

        currentMOStatus[ledIndex] = currentMoStatus;

        if ((currentDeviceStatus[ledIndex] == 5)) {
            if (currentLedStatus[ledIndex] != currentMoStatus) {
                needUpdate = true;
                currentLedStatus[ledIndex] = currentMoStatus;
            }
        }
        logger.debug("==>" + currentLedStatus[ledIndex] + " " + needUpdate);
        return needUpdate;
    }

    /**
     * Derives the power state from timeOutCounter after each reply or error. While on, three or
     * more consecutive failures clear the LED cache, grey every port and the power LED, and switch
     * power off. While off, a count below three switches power on and shows 5.
     */
    private void verifyPowerStatus() {
        if (powerOn) {
            if (timeOutCounter >= POWEROFFTHRESHOLD) {
                // Setting -1 makes the next result repaint each LED even if its value has not
                // changed.
                for (int i = 0; i < 26; i++) {
                    currentLedStatus[i] = -1;
                }
                int i;
                for (i = 0; i < 2; i++) {
                    logger.debug("Power of set Ethernet 0: 7");
                    EthernetPort[i].setIconResult(7);
                }
                for (i = 0; i < 16; i++) {
                    AdslPort[i].setResult(7);
                }

                setPowerOn(false);
                powerLed.setResult(7);
            }
        } else {
            if (timeOutCounter < POWEROFFTHRESHOLD) {
                // On the first result after start, a success turns power on without a refresh,
                // while an error raises the count to the threshold so power stays off. For
                // example: error, count 1 becomes 3; next success, count 0, firstTime false, so
                // power on plus refresh.
                if (firstTime) {
                    firstTime = false;
                    if (timeOutCounter == 0) {
                        setPowerOn(true);
                        powerLed.setResult(5);
                    } else {
                        timeOutCounter = POWEROFFTHRESHOLD;
                    }
                } else {
                    setPowerOn(true);
                    powerLed.setResult(5);
                    // Re-requests every handler property so the ports fill in again after the
                    // power-off period.
                    refresh();
                }
            }
        }
    }

    /**
     * Fills the shared cons object, which the next add with cons uses.
     */
    public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
                               int anchor, int fill, Insets inset, int ipadx, int ipady) {
        cons.gridx = gridx;
        cons.gridy = gridy;
        cons.gridwidth = gridwidth;
        cons.gridheight = gridheight;
        cons.weightx = weightx;
        cons.weighty = weighty;
        cons.anchor = anchor;
        cons.fill = fill;
        cons.insets = inset;
        cons.ipadx = ipadx;
        cons.ipady = ipady;
    }

    /**
     * Handles event-database events. An IPAddressChanged event for the current managed object
     * restarts the card with the new name and host. An InterfaceStatus event with severity 5 or 1
     * for one of this card's ports sets that port's status and repaints it without a change check.
     * Number parse errors are logged.
     */
    public void updateEvent(com.adventnet.nms.eventdb.Event event) {
        logger.debug("########## DslamCard.updateEvent " + event.getSource());

        try {
            if (event.getEntity().endsWith("IPAddressChanged")) {
                logger.debug("DslamCard.updateEvent ipchanged");
                Properties prop = event.getUserProperties();
                if (prop != null) {
                    // Compares with equals on the current name, so an event without OLDMONAME does
                    // not match.
                    if (currentManagedObjectName.equals(prop.getProperty("OLDMONAME"))) {
                        // Stops before changing the parameters and starts afterwards, because
                        // initPropertyHandler re-reads HOST and ManagedObjectName on start.
                        stop();
                        Properties props = new Properties();

                        props.setProperty("ManagedObjectName", prop.getProperty("NEWMONAME"));
                        props.setProperty("HOST", prop.getProperty("NEWIP"));

                        po.setParameters(props);
                        start();
                    }
                }
                logger.debug("DslamCald prop null");
            } else {
                String source = event.getSource();
                int severity = event.getSeverity();

                if (event.getEntity().endsWith("InterfaceStatus")) {
                    logger.debug("DslamCard.updateEvent InterfaceStatus Changed: " + source + " " + event.getText());

                    if ((severity != 5) && (severity != 1)) {
                        return;
                    }

                    if (!source.startsWith(currentManagedObjectName)) {
                        return;
                    }

                    int index = -1;
                    // The search starts after the managed-object prefix. "sample-node_AdslPort7"
                    // gives port 7, which is AdslPort[6] in cache slot 8.
                    if ((index = source.indexOf(ADSLPORTNAME, currentManagedObjectName.length())) != -1) {
                        String portStr = source.substring(index + ADSLPORTNAME.length()).trim();

                        int port = Integer.parseInt(portStr);

                        synchronized (AdslPort[port - 1]) {
                            currentDeviceStatus[port + 1] = severity;
                            // With severity 5 (up) the LED falls back to the stored managed-object
                            // severity, once one has arrived; otherwise the severity itself is shown.
                            currentLedStatus[port + 1] = (severity == 5 && currentMOStatus[port + 1] > 0 ? currentMOStatus[port
                                    + 1] : severity);
                            AdslPort[port - 1].setResult(currentLedStatus[port + 1]);
                        }
                    } else if ((index = source.indexOf(ETHERNETPORTNAME, currentManagedObjectName.length())) != -1) {
                        String portStr = source.substring(index + ETHERNETPORTNAME.length()).trim();

                        int port = Integer.parseInt(portStr);

                        synchronized (EthernetPort[port - 1]) {
                            // Ethernet port n uses slot n - 1, so "…_EthernetPort2" updates slot
                            // 1.
                            currentDeviceStatus[port - 1] = severity;
                            currentLedStatus[port - 1] = (severity == 5 && currentMOStatus[port - 1] > 0 ? currentMOStatus[port
                                    - 1] : severity);
                            EthernetPort[port - 1].setIconResult(currentLedStatus[port - 1]);
                        }
                    }
                }
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            logger.fatal(ex);
        }
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    /**
     * PropertyChangeSupport fires no event when the old and new values are equal.
     */
    public void setPowerOn(boolean powerOn) {
        boolean oldPowerOn = this.powerOn;
        this.powerOn = powerOn;

        logger.debug("SetPowerOn called. Old Value:" + oldPowerOn + "; New Value:" + this.powerOn);
        propertyChangeListeners.firePropertyChange("powerOn", new Boolean(oldPowerOn),
                new Boolean(powerOn));
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        logger.debug("removePropertyChangeListener");
        super.removePropertyChangeListener(listener);
        propertyChangeListeners.removePropertyChangeListener(listener);
    }

    /**
     * Listeners are added to both the superclass support and the card's own, because "powerOn" is
     * fired only through the card's own.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        logger.debug("addPropertyChangeListener");
        super.addPropertyChangeListener(listener);
        propertyChangeListeners.addPropertyChangeListener(listener);
    }

    public synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        logger.debug("addPropertyChangeListener");
        super.addPropertyChangeListener(propertyName, listener);
        propertyChangeListeners.addPropertyChangeListener(propertyName, listener);
    }

    public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        logger.debug("removePropertyChangeListener");
        super.removePropertyChangeListener(propertyName, listener);
        propertyChangeListeners.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Returns the latest device status from the given cache slot (0..1 Ethernet, 2..17 ADSL), or
     * -1 until a status has arrived.
     */
    public int getPortStatus(int ifIndex) {
        logger.debug("getPortStatus(2..49 adsl port 0..1 ethernet port); Port: " + ifIndex);
        return currentDeviceStatus[ifIndex];
    }

    /**
     * Makes the given ifIndex the next one the heartbeat polls, holding the lock the heartbeat
     * holds while sending. The cycle then continues from that index.
     */
    public void refreshPort(int ifIndex) {
        logger.debug("refreshPort(1,2: GbE Port; 5..52: DSL Port); ifIndex: " + ifIndex);

        synchronized (snmpproperty0) {
            currentIndex = ifIndex;
        }
    }
}
