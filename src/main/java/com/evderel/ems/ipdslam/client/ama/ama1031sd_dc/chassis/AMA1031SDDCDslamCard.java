/*
 * Drives the front-panel view of a DSLAM card that has 24 ADSL port LEDs, two Ethernet port icons
 * and a power LED. It colours them from three sources: SNMP interface status read through client
 * properties and a polling SnmpProperty, managed-object status properties and notifications, and
 * interface-status and address-change events from an event observer. A constructor runs init,
 * which builds the components and registers each client property in propertyPortMap with a {kind,
 * source, index} triple; start then applies the host parameters, resets the LEDs and begins
 * polling, and stop and destroy undo this. Results reach setProtocolResult, processError,
 * setEventResult and updateEvent, which merge them into three parallel 26-slot arrays through the
 * verify methods and repaint a component only when its merged value changes. A background thread
 * sends snmpproperty0 every five seconds across the port ifIndexes, and its consecutive failures
 * switch the whole card between powered and unpowered display.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd_dc.chassis;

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

/**
 * Every handler relies on one fixed slot layout in the three int status arrays: slots 0 and 1 are
 * EthernetPort[0] and EthernetPort[1], and slot n + 2 is AdslPort[n], so AdslPort[5] reads and
 * writes slot 7. LED values follow the 1 to 7 scale configured in setUpProperties, where 5 is the
 * up state, 1 the down state and 7 unknown, while -1 in the arrays means no value has arrived yet.
 */
public final class AMA1031SDDCDslamCard extends AMADslamCard
    implements ChassisCard, ProtocolListener, MSBeansInterface,
               ExceptionListener, MSEventListener, ParameterChangeListener, UpdateEvent
{

    /**
     * First element of each propertyPortMap entry, naming which kind of component a result belongs
     * to; setProtocolResult branches on it.
     */
    private static final int ADSLPORT = 0;
    private static final int ETHERNETPORT = 1;
    private static final int POWERLED = 2;

    /**
     * Second element of each propertyPortMap entry: whether the result is an SNMP admin/oper
     * status pair or a managed-object severity.
     */
    private static final int SNMP = 0;
    private static final int MANAGEDOBJECT = 1;

    /**
     * Number of consecutive failed heartbeat results after which verifyPowerStatus shows the
     * device as unpowered, which is roughly three five-second heartbeat cycles.
     */
    private static final int POWEROFFTHRESHOLD = 3;

    /**
     * Port names that setUpAdvancedParameters appends to the managed object name; the event
     * handlers search for them in event sources to recover the 1-based port number that follows
     * them.
     */
    private static final String ADSLPORTNAME = "AdslPort";
    private static final String ETHERNETPORTNAME = "EthernetPort";

    /**
     * Lowest ifIndex the heartbeat uses for ADSL ports. Subtracting it from a polled index gives
     * the AdslPort position, so MIN_DSL_IFINDEX + 5 lands on AdslPort[5] and status slot 7.
     * Indexes below it are treated as Ethernet ports 1 and 2.
     */
    private static final int MIN_DSL_IFINDEX =
        AMAIndexUtil.getMinDslIfIndex(8);
    private static final int MAX_DSL_IFINDEX =
        MIN_DSL_IFINDEX + 24 - 1;

    /**
     * NOTE:
     * The following property ID list is used by SNMP polling process.
     * The results are read by position (admin status, then oper status).
     */
    private static final String[] oidList =
        {
          ".1.3.6.1.2.1.2.2.1.7",
          ".1.3.6.1.2.1.2.2.1.8"
        };

    /**
     * Background poller that sends snmpproperty0. initVariables creates it, start and stop start
     * or pause it, and destroy ends it.
     */
    private HeartBeatThread heartBeatThread = null;

    /**
     * Makes init a no-op after the first run, so the GUI and the property registrations are built
     * only once.
     */
    private boolean initialized = false;
    private Applet applet = null;
    /**
     * True between start and stop; it makes a second start or a second stop in a row return at
     * once.
     */
    private boolean running = false;

    /**
     * Shared constraints object that setConstraints fills just before each GridBag add.
     */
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
     * This is the value actually painted in each of the 26 slots; new merged values are compared
     * against it so that a component is repainted only when the value changes.
     */
    private int[] currentLedStatus = null;  //Detached LED'S final status
    /**
     * Latest managed-object severity per slot, written by verifyMoStatus and verifyEventStatus; it
     * overrides an up device status when shown.
     */
    private int[] currentMOStatus = null;   //ManagedObject status
    /**
     * Latest status per slot from SNMP results or interface events. Only a value of 5 here lets a
     * managed-object severity be painted.
     */
    private int[] currentDeviceStatus = null; //Device report status
    /**
     * Counts heartbeat errors other than no-such-variable; any SNMP result or no-such-variable
     * error resets it to 0.
     */
    private long timeOutCounter = 0;        //check power status

    /**
     * Four SNMP client properties for the ADSL ports; each returns admin/oper pairs for six
     * consecutive ports.
     */
    private ClientProperty[] adslClientProperties = null;
    private ClientProperty[] ethernetClientProperties = null;
    /**
     * Heartbeat property that HeartBeatThread sends with one ifIndex at a time. It is also the
     * lock that keeps index changes by the thread and by refreshPort apart.
     */
    private SnmpProperty snmpproperty0 = null;

    /**
     * One managed-object property per port; setUpAdvancedParameters sets the ManagedObjectName
     * user property on each.
     */
    private ClientProperty[] adslMOClientProperties = null;
    private ClientProperty[] ethernetMOClientProperties = null;

    /**
     * Maps each registered property to int[]{kind, source, index}. setProtocolResult looks results
     * up here, so any property that can deliver a result must be entered first.
     */
    private Hashtable propertyPortMap = null;

    /**
     * Built in initializeURLPrefix; each property URL is this prefix followed by the property's
     * name.
     */
    private String urlPrefix = null;

    /**
     * Handler for the port client properties; it is started and stopped together with the card.
     */
    private MultipleClientPropertyHandler propertyHandler = null;
    /**
     * Management services instance used by both handlers and by the heartbeat thread's send.
     */
    private ManagementServices ms = null;
    private MultipleClientNotificationHandler notificationHandler = null;
    /**
     * Notification property; its events are handled in setEventResult.
     */
    private ClientProperty notification1;

    // Advance properties
    private String currentManagedObjectName = "";

    /**
     * First source that getParameter consults. initVariables creates it if no constructor supplied
     * one.
     */
    private ParameterObject po = null;
    /**
     * Event observer that calls updateEvent; it exists only when ClientAPIUtil returns an
     * EventAPI.
     */
    private AskeyCommonEventObserver observer = null;
    /**
     * True until verifyPowerStatus has handled the first result after start; it decides whether an
     * initial error marks the device as off at once.
     */
    private boolean firstTime = true;
    private EventAPI eventAPI;
    /**
     * ifIndex that the heartbeat sends next: 1 and 2 for the Ethernet ports, then the DSL range.
     */
    private int currentIndex;
    /**
     * Whether the card is shown as powered; it is changed only through setPowerOn, so that
     * listeners are told.
     */
    private boolean powerOn;
    /**
     * Separate listener list for the powerOn property, filled by the overridden add and remove
     * methods.
     */
    private transient PropertyChangeSupport propertyChangeListeners =
        new PropertyChangeSupport(this);
    private static final int DeviceClientPropNumber = 4;
    /**
     * current target host
     * Results whose TargetHost differs from it are ignored.
     */
    private String currentTargetHost;

    private Logger logger =
      AskeyLogger.getLogger(AMA1031SDDCDslamCard.class.getName());

    /**
     * Function stops the notification thread,the property thread
     * and the heartbeat polling.
     * @param -
     * @return void
     */
    public void stop()
    {
        // Returns at once unless start has run since the last stop, so repeated calls leave the
        // handlers and polling alone.
        if (!running)
        {
            return;
        }

        running = false;

        // Stops both handlers and pauses heartbeat polling. The heartbeat thread itself keeps
        // sleeping in its loop until destroy.
        propertyHandler.stop();
        notificationHandler.stop();

        stopHeartBeatThread();
    }

    private void stopHeartBeatThread()
    {
        // Only clears the polling flag. The thread stays alive so that a later start can resume
        // it, because a Thread object can be started only once.
        heartBeatThread.stopPolling();
    }

    /**
     * Function starts the notification thread
     * and the property handler thread
     * @param -
     * @return void
     */
    public void start()
    {
        // Blocks a second start while running, which would otherwise re-register notification1 and
        // reset every LED.
        if (running)
        {
            return;
        }

        running = true;

        // Order matters here. The target host and properties must be set before the LEDs are reset
        // and before the handlers and heartbeat begin delivering results, because those results
        // are filtered by currentTargetHost.
        initPropertyHandler();
        initLedsStatus();

        propertyHandler.start();
        notificationHandler.start();

        startHeartBeatThread();
    }

    private void initPropertyHandler()
    {
        // Redone on every start; the URL is the shared prefix followed by the property name.
        notification1.setURL(urlPrefix + "notification1");
        notificationHandler.add(notification1, "fixed", "notification1");

        // Values come from getParameter, so after an address change the new HOST and
        // ManagedObjectName stored in po take effect here. These calls also update
        // currentTargetHost and currentManagedObjectName.
        setProperty("TargetHost", getParameter("HOST"));
        setProperty("TargetPort", getParameter("PORT"));
        setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
        setProperty("Community", getParameter("COMMUNITY"));
        // Timeout and Retries reach both the port handler and snmpproperty0 through setProperty.
        setProperty("Timeout", "1000");
        setProperty("Retries", "2");

        // Set after the setProperty calls, so this value is the last one applied to snmpproperty0.
        snmpproperty0.setRetries(0);
        // With RESULT_OBJECT, setProtocolResult receives an Object[]; it reads element 0 as the
        // admin status and element 1 as the oper status, both cast to Long.
        snmpproperty0.setResultType(SnmpProperty.RESULT_OBJECT);
        snmpproperty0.setComponent(this);
        snmpproperty0.setObjectIDList(oidList);
        // The 0 in this entry is not used for the heartbeat; the port comes from the
        // SnmpProperty's own index in setProtocolResult and processError.
        propertyPortMap.put(snmpproperty0,
                            new int[] {POWERLED, SNMP, 0});

        propertyHandler.setManagementServiceInstance(ms);
        propertyHandler.setComponent(this);

        notificationHandler.setManagementServiceInstance(ms);
        notificationHandler.setComponent(this);

        // Must follow the ManagedObjectName setProperty above, so that the per-port names use the
        // current name.
        setUpAdvancedParameters();
    }

    private void initLedsStatus()
    {
        // Sets the error count to 0 and every slot of the three status arrays to -1, so the first
        // result for each slot counts as a change and gets painted.
        timeOutCounter = 0;

        for (int i = 0; i < 26; ++i)
        {
            currentLedStatus[i] = -1;
            currentMOStatus[i] = -1;
            currentDeviceStatus[i] = -1;
        }

        // The card starts unpowered with every component grey (7) until the first heartbeat
        // result; firstTime lets verifyPowerStatus decide from that first result.
        powerOn = false;
        powerLed.setResult(7L);

        firstTime = true;
        for (int i = 0; i < 2; ++i)
        {
            EthernetPort[i].setIconResult(7L);
        }

        for (int i = 0; i < 24; ++i)
        {
            AdslPort[i].setResult(7L);
        }
    }

    private void startHeartBeatThread()
    {
        heartBeatThread.startPolling();
    }

    /**
     * Initializes the DslamCard GUI components, sets Properties
     * and also sets up the connections between them.
     */
    public void init()
    {
        logger.debug("Begin DslamCard.init()");

        // The constructors call init; this flag turns any later call into a no-op.
        if (initialized)
        {
            return;
        }

        // Grows the inherited preferred size and fixes the size to it, so the absolute layout in
        // setUpGUI has room.
        this.setPreferredSize(new Dimension(getPreferredSize().width + 800,
                                            getPreferredSize().height + 210));

        this.setSize(this.getPreferredSize());

        Container container = this;
        container.setLayout(new BorderLayout());

        // The steps depend on each other: setUpGUI and setUpProperties use the components,
        // handlers and urlPrefix that initVariables creates. An exception in any step is logged
        // and skips the steps after it, but initialized still becomes true.
        try
        {
            initVariables();
            setUpGUI(container);
            setUpProperties();
            setUpConnections();
        }
        catch (Exception e)
        {
            showStatus("Error in init method", e);
        }

        initialized = true;
    }

    /**
     * returns the propertyvalue for a propertyname
     * @param propertyName which is the name of the property
     * @return String propertyvalue
     */
    public String getParameter(String propertyName)
    {
        logger.debug("DslamCard.getParameter(" + propertyName + ")");

        String propertyValue;

        // Lookup order is the ParameterObject first, then the applet, then Utility. The fixed
        // defaults below apply only when the source consulted after po returns null. Names without
        // a default, such as COMMUNITY and XMLFILENAME, can return null.
        if (po != null && po.getParameter(propertyName) != null)
        {
            return (String) po.getParameter(propertyName);
        }

        if (applet != null)
        {
            propertyValue = applet.getParameter(propertyName);
        }
        else
        {
            propertyValue = (String) Utility.getParameter(propertyName);
        }

        // Defaults: SNMP port 161, a TCP client transport to a management server at localhost:9001
        // with MS_MODE 3, target host localhost, managed object testnode and URL prefix ".".
        if (propertyValue == null)
        {
            if (propertyName.equals("PORT"))
            {
                propertyValue = "161";
            }

            if (propertyName.equals("CLIENT_CLASS_NAME"))
            {
                propertyValue =
                    "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (propertyName.equals("MS_MODE"))
            {
                propertyValue = "3";
            }

            if (propertyName.equals("ManagedObjectName"))
            {
                propertyValue = "testnode";
            }

            if (propertyName.equals("CLIENT_SERVER"))
            {
                propertyValue = "TCP";
            }

            if (propertyName.equals("URLPREFIX"))
            {
                propertyValue = ".";
            }

            if (propertyName.equals("MS_HOST"))
            {
                propertyValue = "localhost";
            }

            if (propertyName.equals("HOST"))
            {
                propertyValue = "localhost";
            }

            if (propertyName.equals("MS_PORT"))
            {
                propertyValue = "9001";
            }
        }

        return propertyValue;
    }

    /**
     * sets the given properties
     * @param Properties
     * @return void
     */
    public void setProperties(Properties props)
    {
        // Without a ParameterObject the properties are dropped. The Applet-and-Properties
        // constructor creates po before calling this, so its properties are kept.
        if (po != null)
        {
            po.setParameters(props);
        }
    }

    /**
     * Function for setting the properties  of the Dslam Card components
     * @param -
     * @return void
     */
    public void setUpProperties()
    {
        int index;
        try
        {
            // Each bean is configured in its own try block, so a failure on one bean is logged and
            // the remaining beans are still configured.
            Top.setBackground(new Color(-3355444));
        }
        catch (Exception _ex)
        {
            showStatus((new StringBuffer())
                       .append("Exception while setting properties for bean ")
                       .append(Top).toString(), _ex);
        }

        try
        {
            ImageLabel1.setImageName("./images/ama1031sddc/AMA1031SDDC.GIF");
        }
        catch (Exception _ex)
        {
            showStatus((new StringBuffer())
                       .append("Exception while setting properties for bean ")
                       .append(ImageLabel1).toString(), _ex);
        }

        try
        {
            JPanel3.setOpaque(false);
        }
        catch (Exception _ex)
        {
            showStatus((new StringBuffer())
                       .append("Exception while setting properties for bean ")
                       .append(JPanel3).toString(), _ex);
        }

        // The trigger lists pair each colour with severity labels and with the numeric values that
        // setIconResult receives: 5, Up or On shows green, 1, Down or Critical red, 7 or Unknown
        // grey, and 2, 3 and 4 orange, yellow and cyan.
        for (index = 0; index < 1; ++index)
        {
            try
            {
                String orangetrig[] = new String[2];
                orangetrig[0] = "Major";
                orangetrig[1] = "2";
                EthernetPort[index].setOrangeTriggers(orangetrig);
                String greytrig[] = new String[3];
                greytrig[0] = "Unknown";
                greytrig[1] = "7";
                greytrig[2] = "Default";
                EthernetPort[index].setGrayTriggers(greytrig);
                String cyantrig[] = new String[2];
                cyantrig[0] = "Warning";
                cyantrig[1] = "4";
                EthernetPort[index].setCyanTriggers(cyantrig);
                String yellowtrig[] = new String[2];
                yellowtrig[0] = "Minor";
                yellowtrig[1] = "3";
                EthernetPort[index].setYellowTriggers(yellowtrig);
                String redtrig[] = new String[4];
                redtrig[0] = "Off";
                redtrig[1] = "1";
                redtrig[2] = "Down";
                redtrig[3] = "Critical";
                EthernetPort[index].setRedTriggers(redtrig);
                String greentrig[] = new String[4];
                greentrig[0] = "On";
                greentrig[1] = "5";
                greentrig[2] = "Up";
                greentrig[3] = "Clear";
                EthernetPort[index].setGreenTriggers(greentrig);
            }
            catch (Exception _ex)
            {
                showStatus((new StringBuffer())
                           .append("Exception while setting properties for bean ")
                           .append(EthernetPort[index]).toString(), _ex);
            }
        }

        // Applies the same trigger set as the loop above to the second Ethernet icon.
        for (index = 1; index < 2; ++index)
        {
            try
            {
                String orangetrig[] = new String[2];
                orangetrig[0] = "Major";
                orangetrig[1] = "2";
                EthernetPort[index].setOrangeTriggers(orangetrig);
                String greytrig[] = new String[3];
                greytrig[0] = "Unknown";
                greytrig[1] = "7";
                greytrig[2] = "Default";
                EthernetPort[index].setGrayTriggers(greytrig);
                String cyantrig[] = new String[2];
                cyantrig[0] = "Warning";
                cyantrig[1] = "4";
                EthernetPort[index].setCyanTriggers(cyantrig);
                String yellowtrig[] = new String[2];
                yellowtrig[0] = "Minor";
                yellowtrig[1] = "3";
                EthernetPort[index].setYellowTriggers(yellowtrig);
                String redtrig[] = new String[4];
                redtrig[0] = "Off";
                redtrig[1] = "1";
                redtrig[2] = "Down";
                redtrig[3] = "Critical";
                EthernetPort[index].setRedTriggers(redtrig);
                String greentrig[] = new String[4];
                greentrig[0] = "On";
                greentrig[1] = "5";
                greentrig[2] = "Up";
                greentrig[3] = "Clear";
                EthernetPort[index].setGreenTriggers(greentrig);
            }
            catch (Exception _ex)
            {
                showStatus((new StringBuffer())
                           .append("Exception while setting properties for bean ")
                           .append(EthernetPort[index]).toString(), _ex);
            }
        }

        try
        {
            // The labels and threshold values 1 to 7 line up with the values that getStatus and
            // the verify methods produce: 1 is Critical, 5 Clear and 7 Unknown. Colours are set
            // here only for thresholds 2 to 7.
            powerLed.setThresholdLabel1("Critical");
            powerLed.setThresholdLabel2("Major");
            powerLed.setThresholdLabel3("Minor");
            powerLed.setThresholdLabel4("Warning");
            powerLed.setThresholdLabel5("Clear");
            powerLed.setThresholdLabel6("Information");
            powerLed.setThresholdLabel7("Unknown");
            powerLed.setThresholdValue1(1L);
            powerLed.setThresholdColor2(new Color(-14336));
            powerLed.setThresholdColor3(new Color(-256));
            powerLed.setThresholdColor4(new Color(-16711681));
            powerLed.setThresholdColor5(new Color(-13369549));
            powerLed.setThresholdColor6(new Color(-1));
            powerLed.setThresholdColor7(new Color(-8355712));
            powerLed.setThresholdValue2(2L);
            powerLed.setThresholdValue3(3L);
            powerLed.setThresholdValue4(4L);
            powerLed.setThresholdValue5(5L);
            powerLed.setThresholdValue6(6L);
            powerLed.setThresholdValue7(7L);
            powerLed.setBgColor(new Color(-3355444));
        }
        catch (Exception _ex)
        {
            showStatus((new StringBuffer())
                       .append("Exception while setting properties for bean ")
                       .append(powerLed).toString(), _ex);
        }

        try
        {
            JPanel2.setOpaque(false);
        }
        catch (Exception _ex)
        {
            showStatus((new StringBuffer())
                       .append("Exception while setting properties for bean ")
                       .append(JPanel2).toString(), _ex);
        }

        try
        {
            JPanel1.setOpaque(false);
        }
        catch (Exception _ex)
        {
            showStatus((new StringBuffer())
                       .append("Exception while setting properties for bean ")
                       .append(JPanel1).toString(), _ex);
        }

        // Each ADSL LED gets the same 1 to 7 threshold scheme as the power LED.
        for (index = 0; index < 24; ++index)
        {
            try
            {
                AdslPort[index].setThresholdLabel1("Critical");
                AdslPort[index].setThresholdLabel2("Major");
                AdslPort[index].setThresholdLabel3("Minor");
                AdslPort[index].setThresholdLabel4("Warning");
                AdslPort[index].setThresholdLabel5("Clear");
                AdslPort[index].setThresholdLabel6("Information");
                AdslPort[index].setThresholdLabel7("Unknown");
                AdslPort[index].setThresholdValue1(1L);
                AdslPort[index].setThresholdColor2(new Color(-14336));
                AdslPort[index].setThresholdColor3(new Color(-256));
                AdslPort[index].setThresholdColor4(new Color(-16711681));
                AdslPort[index].setThresholdColor5(new Color(-13369549));
                AdslPort[index].setThresholdColor6(new Color(-1));
                AdslPort[index].setThresholdColor7(new Color(-8355712));
                AdslPort[index].setThresholdValue2(2L);
                AdslPort[index].setThresholdValue3(3L);
                AdslPort[index].setThresholdValue4(4L);
                AdslPort[index].setThresholdValue5(5L);
                AdslPort[index].setThresholdValue6(6L);
                AdslPort[index].setThresholdValue7(7L);
                AdslPort[index].setBgColor(new Color(-3355444));
            }
            catch (Exception _ex)
            {
                showStatus((new StringBuffer())
                           .append("Exception while setting properties for bean ")
                           .append(AdslPort[index]).toString(), _ex);
            }
        }

        // Registers the 24 managed-object properties. The URL and name of port i end in its
        // 1-based number followed by 1, so i = 0 gives client_Port11 and i = 23 gives
        // client_Port241. The map entry routes their results to slot i + 2.
        for (int i = 0; i < 24; ++i)
        {
            adslMOClientProperties[i].setURL(urlPrefix + "client_Port" +
                                             (i + 1) + "1");
            propertyHandler.add(adslMOClientProperties[i],
                                "variable", "client_Port" + (i + 1) + "1");

            propertyPortMap.put(adslMOClientProperties[i], new int[]
                                {ADSLPORT, MANAGEDOBJECT, i});
        }

        // The four SNMP properties clientproperty1 to clientproperty4 cover the ADSL ports in
        // groups of six; their map index is the group number that setProtocolResult multiplies by
        // 6.
        for (int i = 0; i < 4; ++i)
        {
            adslClientProperties[i].setURL(urlPrefix +
                                           "clientproperty" + (i + 1));
            propertyHandler.add(adslClientProperties[i],
                                "null", "clientproperty" + (i + 1));
            propertyPortMap.put(adslClientProperties[i], new int[]
                                {ADSLPORT, SNMP, i});
        }

        // Ethernet properties use the numbers 49 and 50 in their names (clientproperty49 and
        // clientproperty50 for SNMP, client_Port491 and client_Port501 for the managed object),
        // and both kinds map to Ethernet slot i.
        for (int i = 0; i < 2; ++i)
        {
            ethernetClientProperties[i].setURL(urlPrefix +
                                               "clientproperty" + (i + 49));
            propertyHandler.add(ethernetClientProperties[i],
                                "variable", "clientproperty" + (i + 49));

            ethernetMOClientProperties[i].setURL(urlPrefix + "client_Port" +
                                                 (i + 49) + "1");
            propertyHandler.add(ethernetMOClientProperties[i],
                                "variable", "client_Port" + (i + 49) + "1");

            propertyPortMap.put(ethernetClientProperties[i],
                                new int[]
                                {ETHERNETPORT,
                                 SNMP, i});

            propertyPortMap.put(ethernetMOClientProperties[i],
                                new int[]
                                {ETHERNETPORT,
                                 MANAGEDOBJECT, i});

            ethernetClientProperties[i].setUserProperty("Index",
                    String.valueOf(i + 1));
        }

        logger.debug("End DslamCard.setUpProperties()");
    }

    /**
     * Function for initializing the declared variables of the
     * Dslam Card components
     * @param -
     * @return void
     */
    public void initVariables()
        throws Exception
    {
        logger.debug("Begin DslamCard.initVariables()");

        // Keeps a ParameterObject that the Applet-and-Properties constructor has already created.
        if (po == null)
        {
            po = new ParameterObject();
        }

        // The thread is created here, but only startHeartBeatThread starts it.
        heartBeatThread = new HeartBeatThread(this);

        eventAPI = ClientAPIUtil.getEventAPI();

        // Without an EventAPI no observer is registered, so interface and address events do not
        // reach updateEvent through it.
        if (eventAPI != null)
        {
            observer = AskeyCommonEventObserver.getInstance(eventAPI);
            observer.addListener(this);
        }

        Top = new ImagePanel();
        ImageLabel1 = new ImageLabel(applet);
        JPanel3 = new JPanel();
        JPanel2 = new JPanel();
        JPanel1 = new JPanel();
        powerLed = new Led();
        // Two Ethernet icons, each with an SNMP and a managed-object property; together with the
        // 24 ADSL LEDs they fix the 2 + 24 slot layout.
        EthernetPort = new StatusIcon[2];
        ethernetClientProperties = new ClientProperty[2];

        ethernetMOClientProperties = new ClientProperty[2];

        for (int i = 0; i < 2; ++i)
        {
            EthernetPort[i] = new StatusIcon(applet);
            ethernetClientProperties[i] = new ClientProperty();
            ethernetMOClientProperties[i] = new ClientProperty();
        }

        AdslPort = new Led[24];
        adslClientProperties = new ClientProperty[4];

        for (int i = 0; i < 4; ++i)
        {
            adslClientProperties[i] = new ClientProperty();
        }

        adslMOClientProperties = new ClientProperty[24];

        for (int i = 0; i < 24; ++i)
        {
            AdslPort[i] = new Led();
            adslMOClientProperties[i] = new ClientProperty();
        }

        snmpproperty0 = new SnmpProperty();

        propertyPortMap = new Hashtable();

        // A management services instance is built only if none was set. Without an applet it is a
        // TCP client to MS_HOST:MS_PORT; with an applet it is obtained through the applet. If
        // MS_MODE does not parse as an int, the exception reaches init's catch.
        if (ms == null)
        {
            if (applet == null)
            {
                String msProperties[] =
                    {
                      "TCP",
                      "com.adventnet.management.transport.TcpClientTransportImpl",
                      getParameter("MS_HOST"), getParameter("MS_PORT")
                    };

                if (getParameter("MS_MODE") != null)
                {
                    ms = ManagementServicesAPI
                        .getInstance(msProperties,
                                     Integer.parseInt(
                                         getParameter("MS_MODE")));
                }
            }
            else
            {
                ms = ManagementServicesAPI.getInstance(applet,
                        Integer.parseInt(getParameter("MS_MODE")));
            }
        }

        // initializeURLPrefix must run before setUpProperties and start build property URLs from
        // urlPrefix.
        propertyHandler = new MultipleClientPropertyHandler(applet);

        initializeURLPrefix();

        notificationHandler = new MultipleClientNotificationHandler(applet);
        notification1 = new ClientProperty();

        // 26 slots: two Ethernet ports followed by 24 ADSL ports.
        currentLedStatus = new int[26];
        currentMOStatus = new int[26];
        currentDeviceStatus = new int[26];

        // Registers for ParameterObject changes; po is guaranteed to exist by this point.
        initializeParameters();

        logger.debug("End DslamCard.initVariables()");
    }

    /**
     * Function for creating and placing the DslamCard GUI.
     * @param Container that actually adds the objects
     * @return void
     */
    public void setUpGUI(Container container)
    {
        logger.debug("Begin DslamCard.setUpGUI(this)");

        // Everything below uses null layouts with fixed pixel bounds laid over the card image, so
        // the positions must match the picture shown by ImageLabel1.
        container.add(Top, "Center");

        Top.setLayout(null);          //Fixed place
        ImageLabel1.setBounds(0, 0, 810, 100);
        Top.add(ImageLabel1);

        ImageLabel1.setLayout(null);  //Fixed place
        // Panel that holds the two Ethernet icons over the image; inside it the icons sit at x 60
        // and x 120.
        JPanel3.setBounds(619, 50, 150, 40);
        ImageLabel1.add(JPanel3);
        JPanel3.setLayout(null);       //Fixed place

        // add the ethernet port icons
        EthernetPort[0].setBounds(60, 0, 25, 25);
        JPanel3.add(EthernetPort[0]);

        EthernetPort[1].setBounds(120, 0, 25, 25);
        JPanel3.add(EthernetPort[1]);

        // add the DSLAM power icon
        JPanel2.setBounds(127, 50, 20, 45);
        ImageLabel1.add(JPanel2);

        // GridBag keeps the single power LED centred in its 20x45 panel: anchor 10 is
        // GridBagConstraints.CENTER and fill 0 is NONE.
        JPanel2.setLayout(new GridBagLayout());

        inset = new Insets(0, 0, 6, 0);
        setConstraints(0, 0, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);
        JPanel2.add(powerLed, cons);

        // FlowLayout alignment 1 is FlowLayout.CENTER.
        powerLed.setLayout(new FlowLayout(1, 5, 5));
        inset = new Insets(6, 0, 0, 0);
        setConstraints(0, 1, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);

        // add the dslam adsl port icon
        JPanel1.setBounds(202, 38, 365, 25);
        ImageLabel1.add(JPanel1);

        // The ADSL LEDs form two rows of twelve 12x12 LEDs spaced 30 px apart: AdslPort[i] is at x
        // = 5 + 30i, y = 0, and AdslPort[i + 12] is below it at y = 12, so AdslPort[11] sits at x
        // 335.
        JPanel1.setLayout(null);
        for (int i = 0; i < 12; ++i)
        {
            AdslPort[i].setBounds(5 + 30 * i, 0, 12, 12);
            JPanel1.add(AdslPort[i]);
        }

        for (int i = 0; i < 12; ++i)
        {
            AdslPort[i + 12].setBounds(5 + 30 * i, 12, 12, 12);
            JPanel1.add(AdslPort[i + 12]);
        }

        logger.debug("End DslamCard.setUpGUI(this)");
    }

    /**
     * Function defining the connections between components.
     * @param -
     * @return void
     */
    public void setUpConnections()
    {
    }

    /**
     * Function called by Chassis when it wants to set the index of the card.
     * @param String index of the card
     * @return void
     */
    public void setIndex(String index)
    {
        // Only logs; the card stores no chassis index.
        logger.debug("Begin DslamCard.setIndex(" + index + ")");
        logger.debug("End DslamCard.setIndex(" + index + ")");
    }

    /**
     * Function which will be called when the Chassis container wants to arrange
     * the child components.
     * @param -
     * @return Insets
     */
    public Insets getPadding()
    {
        logger.debug("DslamCard.getPadding()");
        // No padding around the card inside the chassis.
        return new Insets(0, 0, 0, 0);
    }

    /**
     * Function called by the Chassis to clear the card.
     * This is to be called by explorer when it disposes/removes chassis
     * while closing or switching chassis.
     *
     * @param -
     * @return void
     */
    public void disposeOf()
    {
        // Only logs; stop and destroy do the actual release.
        logger.debug("DslamCard.disposeOf()");
    }

    /**
     * Function which returns the children of the Card.
     * @param -
     * @return children of the card
     */
    public ChassisPlaceHolder[] getChildren()
    {
        logger.debug("DslamCard.getChildren()");
        // Returns null rather than an array of placeholders.
        return null;
    }

    /**
     * Function which returns the class name of the Card
     * @param -
     * @return the class name of the card
     */
    public String getInstanceName()
    {
        logger.debug("DslamCard.getInstanceName()");
        return getClass().getName();
    }

    /**
     * Function which will be called by the Chassis when somebody adds
     * member(component) to the card.
     * @param component to be added to the card
     * @param the card index
     * @return component to be added to the card.
     */
    public Object componentAdded(Object component, int index)
    {
        logger.debug("DlsamCard.componentAdded(Object " +
                     component.getClass().getName() + "," + "int " + index + ")");
        // Accepts any component unchanged and stores nothing.
        return component;
    }

    /**
     * Function which will be called by the Chassis when somebody remove
     * member(component) from the card.
     * @param component to be removed from the card
     * @return boolean since the component is successfully removed from the card.
     */
    public boolean componentRemoved(Object component)
    {
        logger.debug("DlsamCard.componentRemoved(Object " +
                     component.getClass().getName());
        // Always reports success without removing anything.
        return true;
    }

    /**
     * Function for setting the properties specific to this card.
     * @param property type
     * @param value
     * @return -
     */
    public void setChassisProperty(String s, String s1)
    {
        // Only logs; chassis properties are not applied.
        logger.debug("Begin DlsamCard.setChassisProperty( " + s + "," + s1 + ")");
    }

    /**
     * Function sets the property identified by the 'name' with the value
     * 'value' with the propertyHandler and snmpproperty0.
     * It also remembers the current ManagedObjectName and TargetHost.
     * @param name - name of the Property
     * @param value - value of the property
     * @return void
     */
    public void setProperty(String name, String value)
    {
        logger.debug("Begin DslamCard.setProperty(" + name + "," + value + ")");

        try
        {
            // The value goes to both the port handler and the heartbeat property, so both poll the
            // same target. A null value, such as an unset COMMUNITY, makes Properties.setProperty
            // throw after the handler call; the catch logs it, and the stored name and host are
            // then not updated.
            propertyHandler.setProperty(name, value);

            Properties props = new Properties();
            props.setProperty(name, value);
            snmpproperty0.setProperties(props);

            // These copies are used for the TargetHost check in processError and setProtocolResult
            // and for matching port names in the event handlers.
            if (name.equals("ManagedObjectName"))
            {
                currentManagedObjectName = value;
            }

            if (name.equals("TargetHost"))
            {
                currentTargetHost = value;
            }
        }
        catch (Exception ex)
        {
            showStatus("Exception occured when trying to set property "
                       + name + " with value " + value, ex);
        }

        logger.debug("End DslamCard.setProperty(" + name + "," + value + ")");
    }

    /**
     * Sets the managed object names of the port client properties
     * from the current ManagedObjectName.
     * @param -
     * @return void
     */
    public void setUpAdvancedParameters()
    {
        logger.debug("Begin DslamCard.setUpAdvancedParameters()");

        // Per-port names are the managed object name, an underscore, the port name and the 1-based
        // number. With the default name, ADSL index 0 becomes testnode_AdslPort1 and Ethernet
        // index 1 becomes testnode_EthernetPort2; the event handlers parse the number back out of
        // these names.
        for (int i = 0; i < 24; ++i)
        {
            adslMOClientProperties[i]
                .setUserProperty("ManagedObjectName",
                (new StringBuffer())
                .append(currentManagedObjectName)
                .append("_").append(ADSLPORTNAME).append((i + 1))
                .toString());
        }

        for (int i = 0; i < 2; ++i)
        {
            ethernetMOClientProperties[i]
                .setUserProperty("ManagedObjectName",
                (new StringBuffer())
                .append(currentManagedObjectName)
                .append("_").append(ETHERNETPORTNAME).append((i + 1))
                .toString());
        }

        logger.debug("End DslamCard.setUpAdvancedParameters()");
    }

    /**
     * returns the child ports
     * @param -
     * @return array of java.lang.Object
     */
    public Object[] getChildComponents()
    {
        logger.debug("DslamCard.getChildComponents()");

        // Order is both Ethernet icons first, then the 24 ADSL LEDs by index, which matches the
        // status slot layout.
        return new Object[]
            {
              EthernetPort[0], EthernetPort[1], AdslPort[0], AdslPort[1],
              AdslPort[2], AdslPort[3],
              AdslPort[4], AdslPort[5], AdslPort[6], AdslPort[7],
              AdslPort[8], AdslPort[9],
              AdslPort[10], AdslPort[11], AdslPort[12], AdslPort[13],
              AdslPort[14], AdslPort[15],
              AdslPort[16], AdslPort[17], AdslPort[18], AdslPort[19],
              AdslPort[20], AdslPort[21],
              AdslPort[22], AdslPort[23]
            };
    }

    /**
     * Registers this card as listener for changes of the ParameterObject.
     * @param -
     * @return void
     */
    private void initializeParameters()
    {
        logger.debug("Begin DslamCard.initializeParameter()");

        // Called from initVariables and from setParameterObject, so a ParameterObject supplied
        // later is also observed.
        if (po != null)
        {
            po.addParameterChangeListener(this);
        }

        logger.debug("End DslamCard.initializeParameter()");
    }

    /**
     * triggers if the change occurs in the ParameterObject
     * @param -
     * @return void
     */
    public void parameterChanged(ParameterObject parameterobject)
    {
        logger.debug("DslamCard.parameterChanged(po)");

        // Updates the target, community and per-port names in place; the handlers and the
        // heartbeat keep running without a restart.
        setProperty("TargetHost", getParameter("HOST"));
        setProperty("TargetPort", getParameter("PORT"));
        setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
        setProperty("Community", getParameter("COMMUNITY"));
        setUpAdvancedParameters();
        logger.debug("End DslamCard.parameterChanged(po)");
    }

    /**
     * End/Destroy the this component and release the listeners and the heartbeat thread
     * @param -
     *
     * @return
     */
    public void destroy()
    {
        logger.debug("DslamCard Destroy");

        // Detaches this card from its parameter and event sources.
        if (po != null)
        {
            po.removeParameterChangeListener(this);
        }

        if (observer != null)
        {
            observer.removeListener(this);
        }

        // stopPolling alone would leave the thread looping, so it is ended with Thread.stop and
        // dropped, which makes a second destroy skip this step.
        if (heartBeatThread != null)
        {
            heartBeatThread.stop();
            heartBeatThread = null;
        }

        logger.debug("End DslamCard.destroy()");
    }

    /**
     * Setting the parameter object po
     * @param ParameterObject
     *
     * @return void
     */
    public void setParameterObject(ParameterObject parameterobject)
    {
        logger.debug("Begin DslamCard.setParameterObject(po)");
        // Replaces the first source that getParameter consults; the new values apply at the next
        // start or parameter change.
        po = parameterobject;
        initializeParameters();
        logger.debug("End DslamCard.setParameterObject(po)");
    }

    /**
     * error message
     * @param String err
     * @return void
     */
    public void showStatus(String err)
    {
        logger.debug((new StringBuffer())
                     .append("Internal Error :")
                     .append(err).toString());
        logger.fatal((new StringBuffer())
                     .append("Internal Error :")
                     .append(err).toString());
    }

    /**
     * exception occurs
     * @param String err
     * @param Exception ex
     *
     * @return
     */
    public void showStatus(String err, Exception ex)
    {
        // Logs the message at debug level, prints the stack trace to standard error, and logs the
        // exception text at fatal level.
        logger.debug((new StringBuffer())
                     .append("Internal Error :")
                     .append(err).toString());
        ex.printStackTrace();
        logger.fatal((new StringBuffer())
                     .append("Internal Error :")
                     .append(ex).toString());
    }

    public AMA1031SDDCDslamCard()
    {
      // init runs with applet null, so parameters come from Utility and a TCP management services
      // instance is created.
      logger.debug("Begin DslamCard()");
      init();
      logger.debug("End DslamCard()");
    }

    /**
     * A constructor that accepts an Applet instance.
     * This constructor is instantiated inside the applet.
     * @param Applet
     *
     */
    public AMA1031SDDCDslamCard(Applet applet)
    {
      logger.debug((new StringBuffer()).append("Enter AMA1031SDDCDslamCard(applet) ").append(
          applet).toString());
      // The applet must be set before init, so that getParameter, the image beans and management
      // services use it.
      this.applet = applet;
      init();
      logger.debug((new StringBuffer()).append("Exit AMA1031SDDCDslamCard(applet) ").append(
          applet).toString());
    }

    /**
     * A constructor that accepts an Applet instance and Properties instance.
     * This constructor is instantiated inside the applet.
     * @param Applet, Properties
     *
     */
    public AMA1031SDDCDslamCard(Applet applet, Properties properties)
    {
      logger.debug((new StringBuffer()).append("Enter AMA1031SDDCDslamCard(applet,props) ").
                   append(applet).toString());
      // po and its properties are in place before init, so initVariables keeps this po and
      // getParameter already sees the properties during setup.
      this.applet = applet;
      po = new ParameterObject();
      setProperties(properties);
      init();
      logger.debug((new StringBuffer()).append("Exit AMA1031SDDCDslamCard(applet,props) ").
                   append(applet).toString());
    }

    public Led[] getAllLinePorts()
    {
        // Returns the card's own array, not a copy, indexed 0 to 23.
        return AdslPort;
    }

    public StatusIcon[] getAllWanPorts()
    {
        // Returns the card's own two-element array, not a copy.
        return EthernetPort;
    }

    /**
     * Initializes the URL Prefix for the client properties
     * @param -
     *
     * @return void
     */
    private void initializeURLPrefix()
    {
        // Default XML file, used when XMLFILENAME is not set.
        String xmlFileName = "com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard.xml";
        urlPrefix = getParameter("URLPREFIX");

        if (getParameter("XMLFILENAME") != null)
        {
            xmlFileName = getParameter("XMLFILENAME");
        }

        // The prefix takes the form URLPREFIX/xmlfile#classname%. With the defaults it starts with
        // ./ followed by the default XML name, then #, this class's full name and %; appending
        // clientproperty1 then names one property.
        urlPrefix = (new StringBuffer()).append(urlPrefix).append("/").append(
            xmlFileName).
            append("#").append(getClass().getName()).append("%").toString();
    }

    /**
     * performs a refresh of the DSLAMCard
     * @param -
     *
     * @return void
     */
    public void refresh()
    {
        logger.debug("Begin DslamCard.refresh()");
        // Asks the port handler to fetch all its properties again; verifyPowerStatus calls this
        // when the device comes back on.
        propertyHandler.refresh();
        logger.debug("End DslamCard.refresh()");
    }

    /**
     * Function to process the errors that have occurred while trying to receive
     * the result for the property alongwith an error code and an error msg.
     * @param Property property
     * @param int errorCode
     * @param String message
     * @return void
     */
    public void processError(Property property, int errType, String errMsg)
    {
        logger.debug((new StringBuffer()).append("DslamCard.processError(").
                     append(propertyHandler.getInstanceName(property)).append(",").
                     append(
                             errType).append(",").append(errMsg).append(")").toString());

        // Drops errors that belong to a previous target host, for example after updateEvent has
        // switched hosts.
        if (!property.getUserProperty("TargetHost").equals(currentTargetHost))
        {
            return;
        }

        // For heartbeat errors, error type 2 means the agent answered but the ifIndex does not
        // exist. The device then counts as reachable and only that port becomes 7; any other error
        // type counts toward power-off.
        if (property == snmpproperty0)
        {
            // 2: no such variable
            if (errType == 2)
            {

                // Any answer, even an error answer, resets the failure count before the power
                // check.
                timeOutCounter = 0;
                verifyPowerStatus();

                // The port comes from the ifIndex this poll was sent for. Indexes at or above
                // MIN_DSL_IFINDEX select an ADSL LED and slot (index - MIN_DSL_IFINDEX) + 2; lower
                // indexes select EthernetPort[index - 1].
                int resultIndex = Integer.parseInt(((SnmpProperty)property).getIndex());
                logger.debug((new StringBuffer())
                    .append("snmpproperty0: no such variable for index: ")
                    .append(resultIndex).toString());

                int resultStatus = 7;
                if (resultIndex >= MIN_DSL_IFINDEX)
                {
                    synchronized (AdslPort[resultIndex - MIN_DSL_IFINDEX])
                    {
                        // for main status led
                        int testIndex =
                            resultIndex - MIN_DSL_IFINDEX + 2;

                        if (verifyStatus(resultStatus, testIndex))
                        {
                            AdslPort[resultIndex - MIN_DSL_IFINDEX]
                                .setResult(currentLedStatus[testIndex]);
                        }
                    }
                }
                else
                {
                    synchronized (EthernetPort[resultIndex - 1])
                    {
                        // for main status led
                        if (verifyStatus(resultStatus, resultIndex - 1))
                        {
                            EthernetPort[resultIndex - 1]
                                .setIconResult(currentLedStatus[resultIndex - 1]);
                        }
                    }
                }
            }
            else
            {
                logger.debug((new StringBuffer())
                    .append("snmpproperty0: error index: ").append(errType)
                    .toString());
                // Saving the failed index makes the next heartbeat send that same index again,
                // because the thread sends whatever currentIndex holds.
                currentIndex =
                    Integer.parseInt(((SnmpProperty)property).getIndex());

                // Counts toward POWEROFFTHRESHOLD; the check that follows may switch the whole
                // card to unpowered.
                ++timeOutCounter;

                verifyPowerStatus();
            }
        }
        else if (property == ethernetClientProperties[1] && errType == 2)
        {
            logger.debug("EthernetPort 2: no such variable");
            // A no-such-variable error on an Ethernet SNMP property also shows that the device
            // answered, so the count resets and that port is marked unknown (7) in its slot.
            timeOutCounter = 0;
            verifyPowerStatus();
            synchronized (EthernetPort[1])
            {
                if (verifyStatus(7, 1))
                {
                    EthernetPort[1].setIconResult(currentLedStatus[1]);
                }
            }
        }
        else if (property == ethernetClientProperties[0] && errType == 2)
        {
            logger.debug("EthernetPort 1: no such variable");
            timeOutCounter = 0;
            verifyPowerStatus();
            synchronized (EthernetPort[0])
            {
                if (verifyStatus(7, 0))
                {
                    EthernetPort[0].setIconResult(currentLedStatus[0]);
                }
            }
        }
        else
        {
            // Any other error is only logged; the LEDs stay as they are.
            logger.debug("Other Error");
            showStatus(propertyHandler.getErrorString(property, errMsg));
        }

        logger.debug((new StringBuffer()).append("End DslamCard.processError(").
                     append(propertyHandler.getInstanceName(property)).append(",").
                     append(
                             errType).append(",").append(errMsg).append(")").toString());
    }

    /**
     *  Function for processing the Error for the Property
     *@param Property property
     *@param Object result
     */
    public void processError(Property property, Object result)
    {
        // Only logs the property and result; no state changes.
        logger.debug(
                (new StringBuffer()).append("DslamCard.processError(").
                append(
                        propertyHandler.getInstanceName(property)).append(",").
                append(result).append(")").toString());
        logger.debug(
                (new StringBuffer()).append("End DslamCard.processError(").
                append(
                        propertyHandler.getInstanceName(property)).append(",").
                append(result).append(")").toString());
    }

    /**
     * Maps admin/oper status to a LED value: 5 when both are up,
     * 1 when admin is up and oper is down, otherwise 7.
     */
    private static int getStatus(int adminStatus, int operStatus)
    {
        if (adminStatus == 1 &&
            operStatus == 1)
        {
           return 5;
        }
        else if(adminStatus == 1 &&
            operStatus == 2)
        {
           return 1;
        }
        else
        {
           return 7;
        }
    }

    /**
     * Function is notified about the results for the Property
     *@param property
     *@param result
     */
    public void setProtocolResult(Property property, Object result)
    {
        logger.debug("#####setProtocolResult: " +
                     propertyHandler.getInstanceName(property) + ":");

        // Results for a previous target host are dropped, as in processError.
        if (!property.getUserProperty("TargetHost").equals(currentTargetHost))
        {
            return;
        }

        int resultIndex = 0;

        // The {kind, source, index} entry registered in setUpProperties or initPropertyHandler
        // selects the branch, and resultPort is its index.
        int[] obj = (int[])propertyPortMap.get(property);
        int resultPort = obj[2];

        if (obj[0] == POWERLED)
        {
            // Any heartbeat result shows the device is reachable, so the failure count resets and
            // power may turn on.
            timeOutCounter = 0;
            verifyPowerStatus();

            resultIndex = Integer.parseInt(((SnmpProperty)property).getIndex());
            Object[] resultsArray = (Object[])result;
            logger.debug("setProtocolResult(POWERLED): " +
                         " adminStatus:" + resultsArray[0] +
                         "; operStatus:" + resultsArray[1] +
                         "; resultIndex:" + resultIndex);

            // Both values arrive as Long because of RESULT_OBJECT, and getStatus combines them
            // into 5, 1 or 7.
            int resultStatus = getStatus(((Long)resultsArray[0]).intValue(),
                        ((Long)resultsArray[1]).intValue());

            if (resultIndex >= MIN_DSL_IFINDEX)
            {
                // for main status led
                int testIndex =
                    resultIndex - MIN_DSL_IFINDEX + 2;
                // An ifIndex of MIN_DSL_IFINDEX + n updates AdslPort[n] and slot n + 2. Locking
                // the component keeps this update apart from the event handlers' updates of the
                // same port.
                synchronized (AdslPort[resultIndex - MIN_DSL_IFINDEX])
                {
                    logger.debug(("AdslPort " + (resultIndex - 4) + ": " + resultStatus));
                    if (verifyStatus(resultStatus, testIndex))
                    {
                        AdslPort[resultIndex - MIN_DSL_IFINDEX]
                            .setResult(currentLedStatus[testIndex]);
                    }
                }
            }
            else
            {
                synchronized (EthernetPort[resultIndex - 1])
                {
                    // for main status led
                    logger.debug(("EthernetPort " + (resultIndex) + ": " + resultStatus));
                    if (verifyStatus(resultStatus, resultIndex - 1))
                    {
                        EthernetPort[resultIndex - 1]
                            .setIconResult(currentLedStatus[resultIndex - 1]);
                    }
                }
            }
        }
        else if (obj[0] == ADSLPORT)
        {
            // ADSL SNMP results carry admin and oper values for six consecutive ports, alternating
            // admin then oper.
            if (obj[1] == SNMP)
            {
                logger.debug("setProtocolResult(ADSLPORT->SNMP)");
                timeOutCounter = 0;
                verifyPowerStatus();
                Object[] resultsArray = (Object[])result;

                // each client property covers 6 ports, given as admin/oper status pairs
                int led = resultPort * 6;

                // For clientproperty3, resultPort is 2, so led = 12 and the six pairs update
                // AdslPort[12] to AdslPort[17] in slots 14 to 19.
                for (int i = 0; i < resultsArray.length; i += 2)
                {
                    // Values are parsed from their string form, so any numeric result object whose
                    // text is a plain integer works.
                    int resultAdminStatus =
                        Integer.parseInt(resultsArray[i].toString());
                    int resultOperStatus =
                        Integer.parseInt(resultsArray[i + 1].toString());

                    int resultStatus = getStatus(resultAdminStatus, resultOperStatus);

                    int port = led + i / 2;
                    logger.debug((new StringBuffer()).append("AdslPort:  ").
                                 append((port
                                         + 1)).append(";  adminStatus: ").append(
                                         resultAdminStatus).append(
                                         ";  operStatus: ").append(
                                         resultOperStatus).toString());

                    synchronized (AdslPort[port])
                    {

                        if (verifyStatus(resultStatus, port + 2))
                        {
                            AdslPort[port]
                                .setResult(currentLedStatus[port + 2]);
                        }
                    }
                }
            }
            else if (obj[1] == MANAGEDOBJECT)
            {
                logger.debug("setProtocolResult(ADSLPORT->MANAGEDOBJECT)");

                // A managed-object result is one severity value for the port in resultPort;
                // verifyMoStatus decides whether it may be shown.
                long resultValue = ProtocolUtility.extractLongValue(result, 0);

                synchronized (AdslPort[resultPort])
                {
                    logger.debug((new StringBuffer()).append("AdslPort:  ").
                                 append((resultPort + 1)).
                                 append(";  resultValue: ").
                                 append(resultValue).toString());

                    if (verifyMoStatus((int)resultValue, resultPort + 2))
                    {
                        AdslPort[resultPort].setResult(currentLedStatus[resultPort
                            + 2]);
                    }
                }
            }
        }
        else if (obj[0] == ETHERNETPORT)
        {
            if (obj[1] == SNMP)
            {
                logger.debug("setProtocolResult(ETHERNETPORT->SNMP)");
                // Ethernet SNMP results also count as heartbeat success and reset the failure
                // count.
                timeOutCounter = 0;
                verifyPowerStatus();

                // Here admin and oper are read through ProtocolUtility as elements 0 and 1 of the
                // result.
                int resultAdminStatus = ProtocolUtility.extractIntValue(result, 0);
                int resultOperStatus = ProtocolUtility.extractIntValue(result, 1);

                int resultStatus = getStatus(resultAdminStatus, resultOperStatus);

                logger.debug((new StringBuffer()).append("EthernetPort:  ").
                             append((resultPort)).append(
                                     ";  adminStatus: ").append(resultAdminStatus).
                             append(";  operStatus: ")
                             .append(resultOperStatus).toString());

                synchronized (EthernetPort[resultPort])
                {

                    if (verifyStatus(resultStatus, resultPort))
                    {
                        logger.debug((new StringBuffer()).append(
                                "ClientProperty Set Ethernet ").
                                   append(resultPort).
                                   append(":").append(currentLedStatus[resultPort])
                                   .toString());

                        EthernetPort[resultPort]
                            .setIconResult(currentLedStatus[resultPort]);
                    }
                }
            }
            else if (obj[1] == MANAGEDOBJECT)
            {
                logger.debug("setProtocolResult(ETHERNETPORT->MANAGEDOBJECT)");

                // Only the first value of the result is read.
                int length = 1;
                for (int i = 0; i < length; ++i)
                {

                    long resultValue =
                        ProtocolUtility.extractLongValue(result, i);

                    synchronized (EthernetPort[resultPort])
                    {

                        if (verifyMoStatus((int)resultValue, resultPort))
                        {
                            logger.debug((new StringBuffer()).append(
                                    "EthernetPort:  ").append(resultPort).append(
                                    ";  resultValue: ").append(resultValue).toString());

                            logger.debug((new StringBuffer()).append(
                                    "ManagedObject Set Ethernet ").append(resultPort).append(
                                    ":").append(currentLedStatus[resultPort]).
                                       toString());

                            EthernetPort[resultPort].setIconResult(currentLedStatus[resultPort]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Function to process the Exception that occured during the getting of the
     * Property result from SNMP.
     * @param property
     * @param ex
     */
    public void processException(Property property, Exception ex)
    {
        logger.debug("Begin DslamCard.processException(property,ex)");
        // Only logged; exceptions leave the LEDs and the failure count unchanged, so they do not
        // count toward power-off.
        logger.fatal(ex);
        showStatus(propertyHandler.getErrorString(property, ex.getMessage()),
                   ex);

        logger.debug("End DslamCard.processException(property,ex)");
    }

    /**
     * Function to retrieve the property value for the given property name
     * from the set of properties(Properties).
     * @param String[] propNames
     * @param Properties props
     */
    public String[] getValues(String argv[], Properties properties)
    {
        // Returns one value per requested name, in order. An absent name yields the string "null"
        // plus a log entry, so the returned array contains no null entries.
        String part[] = new String[argv.length];

        for (int i = 0; i < argv.length; ++i)
        {
            part[i] = properties.getProperty(argv[i]);

            if (part[i] == null)
            {
                part[i] = "null";
                showStatus((new StringBuffer())
                           .append("The Specified property ")
                           .append(argv[i]).append(
                        " is null").toString());
            }
        }

        return part;
    }

    /**
     * sets the result for the event,if any.
     * @param -
     * @return void
     */
    public void setEventResult(Property property, Object result)
    {
        // The result must be an Event; any other type throws ClassCastException before the try
        // block is reached.
        Event eventObject = (Event) result;
        Properties eventProperties = eventObject.getProperties();
        try
        {
            // Only notification1 is handled; events for other properties are ignored.
            if (property == notification1)
            {
                String propertyList[]
                    = {
                          "ManagedObjectName"
                      };

                String propList[] = getValues(propertyList, eventProperties);

                if (propList != null)
                {
                    String str = propList[0];
                    // Status is the severity held in the event's user properties. An absent or
                    // non-numeric value throws NumberFormatException, which the catch below logs.
                    int status = Integer.parseInt(eventObject.getUserProperty("Status"));

                    // Only names that start with the current managed object name are used, so
                    // events for other devices are skipped.
                    if (str.startsWith(currentManagedObjectName))
                    {
                        int physicalPort = -1;
                        int index;
                        // The port number follows AdslPort in the name, so testnode_AdslPort12
                        // gives 12, physical port 11 and slot 13. A number outside 1 to 24 throws,
                        // and the catch below logs it.
                        if ((index = str.indexOf(ADSLPORTNAME)) != -1)
                        {
                            String portString = str.substring(index +
                                                              ADSLPORTNAME
                                                              .length());
                            physicalPort =
                                Integer.parseInt(portString)
                                - 1;

                            logger.debug((new StringBuffer())
                                       .append("######   notification1 setEventResult:")
                                       .append("   port: ").append(portString)
                                       .append("; status: ").append(status)
                                       .toString());

                            synchronized (AdslPort[physicalPort])
                            {

                                // verifyEventStatus stores the severity and paints it only while
                                // the device status in that slot is 5.
                                if (verifyEventStatus(status, physicalPort + 2))
                                {
                                    AdslPort[physicalPort]
                                        .setResult(currentLedStatus[physicalPort + 2]);
                                }
                            }
                        }
                        else if ((index = str.indexOf(ETHERNETPORTNAME)) != -1)
                        {
                            // Ethernet names parse the same way: testnode_EthernetPort2 gives
                            // index 1, which is also its slot.
                            physicalPort =
                                Integer.parseInt(str.substring(index +
                                ETHERNETPORTNAME.
                                length()));
                            physicalPort = physicalPort - 1;
                            synchronized (EthernetPort[physicalPort])
                            {

                                if (verifyEventStatus(status, physicalPort))
                                {
                                    EthernetPort[physicalPort]
                                        .setIconResult(currentLedStatus[physicalPort]);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            showStatus((new StringBuffer())
                       .append(
                    "Exception occured while processing notification :\n\n").
                       append("Possible reason for exception : ").
                       append(ex.getMessage())
                       .append("\n").append("Stack Trace : ").
                       append("\n").toString());
            ex.printStackTrace();
            logger.fatal(ex);
        }
    }

    /**
     * Function is notified with a ManagementServices instance that is
     * encapsulated with the EventResults.
     * @param ms
     */
    public void setManagementServiceInstance(ManagementServices ms)
    {
        logger.debug("Begin DslamCard.setManagementServiceInstance()");
        // The heartbeat thread reads ms at each send, so a new instance is used from the next
        // poll; the handlers receive it at the next start.
        this.ms = ms;
        logger.debug("End DslamCard.setManagementServiceInstance()");
    }

    private boolean verifyStatus(int val, int resultPort)
    {
        logger.debug((new StringBuffer()).append("VerifyStatus(").append(
                val).append(",").append(resultPort).append(")").append(
                " called").toString());
        logger.debug((new StringBuffer()).append("CurrentLedStatus[").
                     append(resultPort).append("]:").
                     append(currentLedStatus[resultPort]).toString());

        boolean change = false;

        // Stores the raw device value before merging, so verifyMoStatus, verifyEventStatus and
        // getPortStatus see the latest device state.
        currentDeviceStatus[resultPort] = val;

        // a device "up" shows the managed object's alarm severity, if any
        if ( val == 5 &&
             currentMOStatus[resultPort] > 0 &&
             currentMOStatus[resultPort] < 5 )
        {
            val = currentMOStatus[resultPort];

        }

        // A device value of 5 with MO status 3 paints 3; device 1 paints 1 whatever the MO status;
        // device 5 with MO -1 or 5 paints 5. Returns true only when the painted value changes.
        if (currentLedStatus[resultPort] != val)
        {
            change = true;
            currentLedStatus[resultPort] = val;
        }

        logger.debug((new StringBuffer()).append("==>").
                     append(currentLedStatus[resultPort]).append(" ").
                     append(change).toString());
        return change;
    }

    private boolean verifyMoStatus(int val, int resultPort)
    {
        logger.debug((new StringBuffer())
                     .append("VerifyMOStatus(")
                     .append(val).append(",").append(resultPort).append(")")
                     .append(" called").toString());
        logger.debug((new StringBuffer())
                     .append("CurrentLedStatus[").append(resultPort)
                     .append("]:")
                     .append(currentLedStatus[resultPort]).toString());

        boolean change = false;

        // Stores the managed-object severity even when it cannot be shown yet, so that a later
        // device value of 5 in verifyStatus picks it up.
        currentMOStatus[resultPort] = val;

        // Paints the severity only while the device is up and the value is below 5. Example:
        // device 5, LED 5 and MO 2 give LED 2 and true; a following MO value of 5 is stored but
        // leaves the LED at 2 and returns false.
        if (currentDeviceStatus[resultPort] == 5 &&
                val < 5 &&
                currentLedStatus[resultPort] != val)
        {

            change = true;
            currentLedStatus[resultPort] = val;
        }

        logger.debug((new StringBuffer())
                     .append("==>").append(currentLedStatus[resultPort]).append(" ")
                     .append(change).toString());

        return change;
    }

    private boolean verifyEventStatus(int val, int resultPort)
    {
        logger.debug((new StringBuffer()).append("VerifyEventStatus(").append(
                val).append(",").append(resultPort).append(")").
                     append(" called").toString());
        logger.debug((new StringBuffer()).append("CurrentLedStatus[").append(
                resultPort).append("]:").
                     append(currentLedStatus[resultPort]).toString());

        boolean change = false;

        // Like verifyMoStatus, but any severity, including 5, is painted while the device status
        // is 5; for example device 5, LED 2 and event 5 repaint the LED to 5.
        currentMOStatus[resultPort] = val;

        if (currentDeviceStatus[resultPort] == 5 &&
            currentLedStatus[resultPort] != val)
        {

            change = true;
            currentLedStatus[resultPort] = val;
        }

        logger.debug((new StringBuffer()).append("==>").append(
                currentLedStatus[resultPort]).
                     append(" ").append(change).toString());

        return change;
    }

    private void verifyPowerStatus()
    {
        // Two-state switch driven by timeOutCounter: a powered card goes off once the count
        // reaches POWEROFFTHRESHOLD, and an unpowered card comes on when the count is below it.
        if (powerOn)
        {

            if (timeOutCounter >= POWEROFFTHRESHOLD)
            {
                // Only the painted values are reset to -1, while the device and MO values are
                // kept, so the next result for each slot counts as a change and repaints the port
                // after power returns.
                for (int i = 0; i < 26; ++i)
                {
                    currentLedStatus[i] = -1;
                }

                for (int i = 0; i < 2; ++i)
                {
                    logger.debug("Power of set Ethernet 0: 7");
                    EthernetPort[i].setIconResult(7L);
                }

                for (int i = 0; i < 24; ++i)
                {
                    AdslPort[i].setResult(7L);
                }

                // setPowerOn notifies powerOn listeners before the power LED turns grey.
                setPowerOn(false);
                powerLed.setResult(7L);
            }
        }
        else
        {
            if (timeOutCounter < POWEROFFTHRESHOLD)
            {

                // For the first result after start, a success (count 0) turns power on, while an
                // error raises the count to the threshold, so the card stays off until a later
                // success resets the count to 0.
                if (firstTime)
                {
                    firstTime = false;
                    if (timeOutCounter == 0)
                    {
                        setPowerOn(true);
                        powerLed.setResult(5L);
                    }
                    else
                    {
                        timeOutCounter = POWEROFFTHRESHOLD;
                    }
                }
                else
                {
                    // After an off period, a success that resets the count from, say, 3 to 0 lands
                    // here: power comes back on and all port properties are fetched again to
                    // repaint them.
                    setPowerOn(true);
                    powerLed.setResult(5L);
                    refresh();
                }

            }
        }
    }

    /**
     * A utility method that sets up the grid bag constraints.
     * @param gridx the x grid
     * @param gridy the y grid
     * @param gridwidth grid width
     * @param gridheight grid height
     * @param weightx x weight
     * @param weighty y weight
     * @param anchor the anchor
     * @param fill the fill
     * @param insets the insets
     * @param ipadx the ipadx
     * @param ipady the ipady
     *
     * @return void
     * @see java.awt.GridBagConstraints
     */
    public void setConstraints(int gridx, int gridy, int gridwidth,
                               int gridheight, double weightx, double weighty,
                               int anchor, int fill, Insets insets, int ipadx, int ipady)
    {
        // Overwrites the shared cons; each caller must add its component before the next
        // setConstraints call.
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

    public void updateEvent(com.adventnet.nms.eventdb.Event event)
    {
        logger.debug("########## DslamCard.updateEvent " + event.getSource());

        try
        {
            // For address-change events, if the old managed object name is this card's, the card
            // restarts against the new host and name.
            if (event.getEntity().endsWith("IPAddressChanged"))
            {
                logger.debug("DslamCard.updateEvent ipchanged");
                Properties userProperties = event.getUserProperties();

                if (userProperties != null && currentManagedObjectName
                    .equals(userProperties.getProperty("OLDMONAME")))
                {
                    // Stop, store the new parameters in po, then start. Start's
                    // initPropertyHandler reads HOST and ManagedObjectName back through
                    // getParameter, where po takes precedence, and resets all LEDs.
                    stop();

                    Properties props = new Properties();
                    props.setProperty("ManagedObjectName",
                                      userProperties.getProperty("NEWMONAME"));
                    props.setProperty("HOST",
                                      userProperties.getProperty("NEWIP"));

                    po.setParameters(props);
                    start();
                }

                logger.debug("DslamCald prop null");
            }
            else
            {
                String source = event.getSource();
                int severity = event.getSeverity();

                // Interface-status events act only for severity 5 or 1 and only on a source that
                // begins with this card's managed object name; other severities are ignored.
                if (event.getEntity().endsWith("InterfaceStatus"))
                {
                    logger.debug((new StringBuffer())
                               .append("DslamCard.updateEvent InterfaceStatus Changed: ")
                               .append(source).append(" ").append(event.getText())
                               .toString());

                    if ( (severity == 5 || severity == 1) &&
                         source.startsWith(currentManagedObjectName) )
                    {
                        int physicalPort = -1;
                        int index;
                        // The port name is searched only after the managed object name.
                        // testnode_AdslPort3 gives physical port 3, LED AdslPort[2] and slot 4
                        // (the number plus 1).
                        if ((index = source.indexOf(ADSLPORTNAME,
                                                    currentManagedObjectName
                                                    .length())) != -1)
                        {
                            physicalPort =
                                (Integer.parseInt(source.substring(index
                                    + ADSLPORTNAME.length())
                                .trim()));

                            synchronized (AdslPort[physicalPort - 1])
                            {
                                // The event severity becomes the device status, so later
                                // managed-object values may be painted over it while it is 5.
                                currentDeviceStatus[physicalPort + 1]
                                    = severity;

                                // A Clear interface event restores the stored managed object
                                // severity rather than showing 5, unless no MO result has
                                // arrived yet (-1); then it shows 5.
                                currentLedStatus[physicalPort + 1] =
                                    severity == 5 && currentMOStatus[physicalPort + 1] > 0
                                    ? currentMOStatus[physicalPort + 1]
                                    : severity;

                                AdslPort[physicalPort - 1]
                                        .setResult(currentLedStatus[
                                                physicalPort + 1] );
                            }
                        }
                        else if ((index = source.indexOf(ETHERNETPORTNAME,
                            currentManagedObjectName.length()))
                                 != -1)
                        {

                            // testnode_EthernetPort1 gives port 1, icon EthernetPort[0] and slot 0
                            // (the number minus 1).
                            physicalPort =
                                (Integer.parseInt(source.substring(index +
                                ETHERNETPORTNAME.length())
                                .trim()));

                            synchronized (EthernetPort[physicalPort - 1])
                            {
                                currentDeviceStatus[physicalPort - 1] =
                                    severity;

                                currentLedStatus[physicalPort - 1] =
                                    severity == 5 && currentMOStatus[physicalPort - 1] > 0
                                    ? currentMOStatus[physicalPort - 1]
                                    : severity;

                                EthernetPort[physicalPort - 1]
                                        .setIconResult(currentLedStatus[
                                                physicalPort - 1]);
                            }
                        }
                    }
                }
            }
        }
        catch (NumberFormatException nfe)
        {
            // Only number-parsing errors are caught here; they are printed and logged.
            nfe.printStackTrace();
            logger.fatal(nfe);
        }
    }

    public boolean isPowerOn()
    {
        return powerOn;
    }

    public void setPowerOn(boolean powerOn)
    {
        boolean oldPowerOn = this.powerOn;
        this.powerOn = powerOn;

        logger.debug("SetPowerOn called. Old Value:" + (oldPowerOn)
                     + "; New Value:" + (this.powerOn));

        // PropertyChangeSupport does not fire when the old and new values are equal, so listeners
        // hear only real on/off transitions.
        propertyChangeListeners
            .firePropertyChange("powerOn", new Boolean(oldPowerOn),
                                new Boolean(powerOn));
    }

    /**
     * Each listener is registered both with the inherited component support and with
     * propertyChangeListeners, the list on which setPowerOn fires.
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener
        propertychangelistener)
    {
        logger.debug("removePropertyChangeListener");
        super.removePropertyChangeListener(propertychangelistener);
        propertyChangeListeners
            .removePropertyChangeListener(propertychangelistener);
    }

    public synchronized void addPropertyChangeListener(PropertyChangeListener
        propertychangelistener)
    {
        logger.debug("addPropertyChangeListener");
        super.addPropertyChangeListener(propertychangelistener);
        propertyChangeListeners
            .addPropertyChangeListener(propertychangelistener);
    }

    public synchronized void addPropertyChangeListener(String s,
        PropertyChangeListener
        propertychangelistener)
    {
        logger.debug("addPropertyChangeListener");
        super.addPropertyChangeListener(s, propertychangelistener);
        propertyChangeListeners
            .addPropertyChangeListener(s, propertychangelistener);
    }

    public synchronized void removePropertyChangeListener(String s,
        PropertyChangeListener
        propertychangelistener)
    {
        logger.debug("removePropertyChangeListener");
        super.removePropertyChangeListener(s, propertychangelistener);
        propertyChangeListeners
            .removePropertyChangeListener(s, propertychangelistener);
    }

    public int getPortStatus(int port)
    {
        logger.debug((new StringBuffer())
                     .append("getPortStatus(2..49 adsl port 0..1 ethernet port); Port: ")
                     .append(port).toString());

        // Returns the device status rather than the painted value: slots 0 and 1 are Ethernet, 2
        // to 25 ADSL, and -1 means no result yet.
        return currentDeviceStatus[port];
    }

    public void refreshPort(int ifIndex)
    {
        logger.debug((new StringBuffer())
                     .append("refreshPort(1,2: GbE Port; 5..52: DSL Port); ifIndex: ")
                     .append(ifIndex).toString());

        // Uses the same lock as the heartbeat loop, so the new index does not fall between the
        // thread's setIndex and its increment; the next poll sends this ifIndex and continues from
        // there.
        synchronized (snmpproperty0)
        {
            // polling continues from this index
            currentIndex = ifIndex;
        }
    }

    private static class HeartBeatThread extends Thread
    {
        /**
         * polling pauses and resumes the sends, while running records that Thread.start has
         * already been called.
         */
        private boolean polling;
        private boolean running;
        private final AMA1031SDDCDslamCard owner;

        private HeartBeatThread(AMA1031SDDCDslamCard owner)
        {
            this.owner = owner;

            polling = false;
            running = false;
        }

        public void run()
        {
            // Loops until destroy ends the thread; while polling is paused it only sleeps.
            for ( ;; )
            {
                if (polling)
                {
                    // The lock keeps setIndex, send and the index advance together against
                    // refreshPort.
                    synchronized (owner.snmpproperty0)
                    {
                        owner.snmpproperty0.setIndex(String.valueOf(owner.currentIndex));
                        owner.ms.send(owner.snmpproperty0);

                        // The index sequence is 1, 2, then getMinDslIfIndex(8) up to
                        // getMaxDslIfIndex(8), then back to 1, with one ifIndex per five-second
                        // cycle.
                        ++owner.currentIndex;

                        if (owner.currentIndex == 3)
                        {
                            // after the two Ethernet ports continue with the first DSL port
                            owner.currentIndex = AMAIndexUtil.getMinDslIfIndex(8);
                        }

                        if (owner.currentIndex > AMAIndexUtil.getMaxDslIfIndex(8))
                        {
                            owner.currentIndex = 1;
                        }
                    }
                }

                try
                {
                    // Sleeps five seconds whether or not polling is on; an interrupt is logged and
                    // the loop continues.
                    sleep(5000L);
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                    owner.logger.fatal(ex);
                }
            }

        }

        public synchronized void stopPolling()
        {
            if (polling)
            {
                polling = false;
            }
        }

        private void startPolling()
        {
            // A Thread can be started only once, so the first call starts it and later calls only
            // resume polling; both paths restart from ifIndex 1.
            if (!running)
            {
                owner.currentIndex = 1;
                running = true;
                polling = true;

                this.start();
            }
            else
            {
                if (!polling)
                {
                    owner.currentIndex = 1;
                    running = true;
                    polling = true;
                }
            }
        }

    }

}
