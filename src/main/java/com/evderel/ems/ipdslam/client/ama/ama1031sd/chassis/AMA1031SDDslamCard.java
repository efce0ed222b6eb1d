/*
 * Draws 24 ADSL LEDs and two Ethernet status icons on a card image and keeps each one in step with
 * polled device state and managed-object severity. The constructors run init(), which builds the
 * beans, the client properties and a ManagementServices instance. start() pushes the SNMP target
 * settings, resets every LED to unknown, and starts the property handler, the notification handler
 * and the heartbeat thread; stop() halts them. Results come in through setProtocolResult,
 * processError, setEventResult and updateEvent, and propertyPortMap tells which port a property
 * belongs to. The three 26-slot status arrays merge device and managed-object state before a LED
 * is repainted, and a run of heartbeat failures turns the whole card to unknown.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd.chassis;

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

public final class AMA1031SDDslamCard extends AMADslamCard implements ChassisCard, ProtocolListener, MSBeansInterface, ExceptionListener, MSEventListener, ParameterChangeListener, UpdateEvent {
    
    /**
     * Kind tags stored at element 0 of each propertyPortMap entry. POWERLED marks the heartbeat
     * SNMP property, and its value 2 is also the offset of the first ADSL slot in the status
     * arrays.
     */
    private static final int ADSLPORT = 0;
    private static final int ETHERNETPORT = 1;
    private static final int POWERLED = 2;
    /**
     * Source tags at element 1 of a propertyPortMap entry: the result came either from a direct
     * SNMP query or from a managed-object client property.
     */
    private static final int SNMP = 0;
    private static final int MANAGEDOBJECT = 1;
    /**
     * Number of failed heartbeat polls in a row after which verifyPowerStatus treats the device as
     * powered off.
     */
    private static final int POWEROFFTHRESHOLD = 3;
    private static final String ADSLPORTNAME = "AdslPort";
    private static final String ETHERNETPORTNAME = "EthernetPort";
    /**
     * First DSL ifIndex. The 24 ADSL LEDs answer to ifIndexes MIN_DSL_IFINDEX through
     * MIN_DSL_IFINDEX + 23, so AdslPort[k] belongs to ifIndex MIN_DSL_IFINDEX + k.
     */
    private static final int MIN_DSL_IFINDEX = AMAIndexUtil.getMinDslIfIndex(7);
    private static final int MAX_DSL_IFINDEX = MIN_DSL_IFINDEX + 24 - 1;
    /**
     * Column OIDs the heartbeat property fetches for the ifIndex set on it. setProtocolResult
     * reads the first value as admin status and the second as oper status.
     */
    private static final String[] oidList = {
        ".1.3.6.1.2.1.2.2.1.7",
        ".1.3.6.1.2.1.2.2.1.8"
    };


    /**
     * Single polling thread. It is started once, and after that stop() and start() only pause and
     * resume it.
     */
    private HeartBeatThread heartBeatThread = null;
    /**
     * Guards init() so a repeated call does not rebuild the beans and properties.
     */
    private boolean initialized = false;
    private Applet applet = null;
    /**
     * True between start() and stop(). Both methods return at once when the flag already has the
     * wanted value.
     */
    private boolean running = false;

    /**
     * Shared GridBag constraints. setConstraints overwrites every field, so each add must use them
     * before the next setConstraints call.
     */
    private GridBagConstraints cons = new GridBagConstraints();
    private Insets inset;

    private ImagePanel Top = null;
    private ImageLabel ImageLabel1 = null;
    private JPanel JPanel1 = null;
    private JPanel JPanel2 = null;
    private JPanel JPanel3 = null;
    private Led powerLed = null;
    private StatusIcon EthernetPort[] = null;
    private Led AdslPort[] = null;

    // Status arrays are indexed 0..1 for the Ethernet ports and 2..25 for the ADSL ports
    private int[] currentLedStatus = null;
    /**
     * Last managed-object severity per slot, written by verifyMoStatus and verifyEventStatus. It
     * is -1 until one arrives after start.
     */
    private int[] currentMOStatus = null;
    /**
     * Last device-level status per slot: 5, 1 or 7 from polling, or an event severity. It is
     * written by verifyStatus and updateEvent and returned by getPortStatus.
     */
    private int currentDeviceStatus[] = null;

    /**
     * Heartbeat polls in a row that ended in an error other than code 2. Any SNMP reply, or a code
     * 2 error, resets it to 0.
     */
    private long timeOutCounter = 0;

    /**
     * Four SNMP client properties. In setProtocolResult each one reports six consecutive ADSL
     * ports.
     */
    private ClientProperty[] adslClientProperties = null;
    private ClientProperty[] ethernetClientProperties = null;

    /**
     * Heartbeat property. HeartBeatThread sets its index and sends it, and it is also the lock
     * under which currentIndex is advanced.
     */
    private SnmpProperty snmpproperty0 = null;
    /**
     * Per-port managed-object client properties. setUpAdvancedParameters sets their
     * ManagedObjectName user property.
     */
    private ClientProperty[] adslMOClientProperties = null;
    private ClientProperty[] ethernetMOClientProperties = null;

    /**
     * Maps each client property to int[]{kind tag, source tag, port number}, which
     * setProtocolResult uses to route a result to its LED.
     */
    private Hashtable propertyPortMap = null;

    /**
     * Built by initializeURLPrefix. Every client property URL is this prefix followed by the
     * property's name.
     */
    private String urlPrefix = null;

    private MultipleClientPropertyHandler propertyHandler = null;
    private ManagementServices ms = null;
    
    private MultipleClientNotificationHandler notificationHandler = null;
    private ClientProperty notification1;

    /**
     * Device name. Per-port names are built from it, and incoming events are matched against it as
     * a prefix.
     */
    private String currentManagedObjectName = "";
    private ParameterObject po = null;
    private AskeyCommonEventObserver observer = null;
    private static final int DeviceClientPropNumber = 4;
    private boolean firstTime = true;
    private EventAPI eventAPI;
    /**
     * ifIndex the heartbeat sends next. The heartbeat thread, refreshPort and processError all
     * change it.
     */
    private int currentIndex;
    /**
     * Whether the device counts as reachable. It changes only through setPowerOn, so listeners
     * hear of every change.
     */
    private boolean powerOn;
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
    /**
     * Host set by the last TargetHost property. Results and errors tagged with another host are
     * ignored.
     */
    private String currentTargetHost;
    private Logger logger = AskeyLogger.getLogger(AMA1031SDDslamCard.class.getName());

    /**
     * Halts both handlers and pauses the heartbeat. The thread keeps looping without sending, so a
     * later start() can resume it.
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
        heartBeatThread.stopPolling();
    }

    /**
     * The order matters: parameters and properties must be in place before the handlers start, and
     * the LEDs are reset to unknown before results can arrive. Each call runs initPropertyHandler
     * again, so a HOST or ManagedObjectName change made while stopped takes effect here.
     */
    public void start() {
        if (running == true) {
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
     * Reads HOST, PORT, ManagedObjectName and COMMUNITY through getParameter, so values in the
     * ParameterObject win over applet values and defaults.
     */
    private void initPropertyHandler() {
        // Setting parameters for notification
        notification1.setURL(urlPrefix + "notification1");
        notificationHandler.add(notification1, "fixed", "notification1");        

        // Setting parameters for SNMP protocol
        setProperty("TargetHost", getParameter("HOST"));
        setProperty("TargetPort", getParameter("PORT"));
        setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
        setProperty("Community", getParameter("COMMUNITY"));
        setProperty("Timeout", "1000");
        setProperty("Retries", "2");

        // Runs after the setProperty calls, which also hand Retries to this property, so this
        // later value is the one it keeps. A failed poll therefore reaches processError and counts
        // toward POWEROFFTHRESHOLD.
        snmpproperty0.setRetries(0);
        snmpproperty0.setResultType(SnmpProperty.RESULT_OBJECT);
        snmpproperty0.setComponent(this);
        snmpproperty0.setObjectIDList(oidList);

        // Tags the heartbeat property as POWERLED. Its port is taken from the ifIndex of each
        // result, not from element 2.
        propertyPortMap.put(snmpproperty0, new int[] {POWERLED, SNMP, 0});

        //MultipleClientPropertyHandler Instance

        propertyHandler.setManagementServiceInstance(ms);
        propertyHandler.setComponent(this);
        notificationHandler.setManagementServiceInstance(ms);
        notificationHandler.setComponent(this);    

        // Needs currentManagedObjectName, which the ManagedObjectName setProperty call above has
        // just updated.
        setUpAdvancedParameters();
    }

    /**
     * Putting -1 in every slot makes the first result for each port differ from the stored value,
     * so the verify methods always repaint it. firstTime is set again so that verifyPowerStatus
     * applies its first-reply rule after every start.
     */
    private void initLedsStatus() {
        timeOutCounter = 0;
        for (int i = 0; i < 26; i++) {
            currentLedStatus[i] = -1;
            currentMOStatus[i] = -1;
            currentDeviceStatus[i] = -1;
        }
        powerOn = false;
        // 7 selects the Unknown threshold on the LEDs and the gray trigger on the icons.
        powerLed.setResult(7);
        firstTime = true;


        for (int i = 0; i<2; i++) {
            EthernetPort[i].setIconResult(7);                     
        }
        for (int i = 0; i<24; i++) {
            AdslPort[i].setResult(7);                    
        } 
    }

    private void startHeartBeatThread() {
        heartBeatThread.startPolling();
    }

    /**
     * Adds 800 pixels of width and 210 of height to the inherited preferred size. initVariables
     * must run first, because setUpGUI and setUpProperties use the beans, handlers and urlPrefix
     * it creates. Any exception from these steps is only logged and initialized is still set, so a
     * failed init is not retried.
     */
    public void init() {

        logger.debug("Begin DslamCard.init()");
        if (initialized == true) {
            return;
        }

        Dimension origin = getPreferredSize();
        int originHeight = 210;
        setPreferredSize(new Dimension(origin.width + 800, origin.height + originHeight));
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
     * Looks in the ParameterObject first, then in the applet or, without an applet, in the library
     * Utility, and last in the fixed defaults below. Only the listed names have defaults; others
     * such as COMMUNITY or XMLFILENAME give null when unset. Example: with no PORT set anywhere,
     * the result is 161.
     */
    public String getParameter(String paramName) {
        logger.debug("DslamCard.getParameter(" + paramName + ")");
        if ((po != null) && (po.getParameter(paramName) != null)) {
            return (String) po.getParameter(paramName);
        }
        String value = null;
        if (applet != null) {
            value = applet.getParameter(paramName);
        } else {
            value = (String) Utility.getParameter(paramName);
        }

        if (value == null) {
            if (paramName.equals("PORT")) {
                value = "161";
            }

            if (paramName.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (paramName.equals("MS_MODE")) {
                value = "3";
            }

            if (paramName.equals("ManagedObjectName")) {
                value = "dslam.example";
            }

            if (paramName.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (paramName.equals("URLPREFIX")) {
                value = ".";
            }

            if (paramName.equals("MS_HOST")) {
                value = "localhost";
            }

            if (paramName.equals("HOST")) {
                value = "localhost";
            }

            if (paramName.equals("MS_PORT")) {
                value = "9001";
            }
        }
        return value;
    }

    /**
     * Does nothing until a ParameterObject exists, which is why the Properties constructor creates
     * one before calling this.
     */
    public void setProperties(Properties p) {
        if (po != null) {
            po.setParameters(p);
        }
    }

    /**
     * Styles every bean, then registers each client property with propertyHandler and tags it in
     * propertyPortMap. It needs urlPrefix and propertyHandler from initVariables.
     */
    public void setUpProperties() {
        try{
          Top.setBackground(new Color(-3355444));
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+Top,propExp);
        }
        try{
          ImageLabel1.setImageName("./images/ama1031sd/AMA1031SD.GIF");
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+ImageLabel1,propExp);
        }
        try{
          JPanel3.setOpaque(false);
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+JPanel3,propExp);
        }
        try{
          // Trigger strings map a result to an icon colour. The numeric ones match the codes
          // passed to setIconResult, so 5 shows green, 1 red and 7 gray.
          EthernetPort[0].setOrangeTriggers(new String[]{"Major","2"});
          EthernetPort[0].setGrayTriggers(new String[]{"Unknown","7","Default"});
          EthernetPort[0].setCyanTriggers(new String[]{"Warning","4"});
          EthernetPort[0].setYellowTriggers(new String[]{"Minor","3"});
          EthernetPort[0].setRedTriggers(new String[]{"Off","1","Down","Critical"});
          EthernetPort[0].setGreenTriggers(new String[]{"On","5","Up","Clear"});
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+EthernetPort[0],propExp);
        }
        try{
          EthernetPort[1].setOrangeTriggers(new String[]{"Major","2"});
          EthernetPort[1].setGrayTriggers(new String[]{"Unknown","7","Default"});
          EthernetPort[1].setCyanTriggers(new String[]{"Warning","4"});
          EthernetPort[1].setYellowTriggers(new String[]{"Minor","3"});
          EthernetPort[1].setRedTriggers(new String[]{"Off","1","Down","Critical"});
          EthernetPort[1].setGreenTriggers(new String[]{"On","5","Up","Clear"});
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+EthernetPort[1],propExp);
        }
        
        try{
          // Thresholds 1 to 7 pair each status code with a label and a colour, so setResult(3)
          // selects the threshold labelled Minor and setResult(7) the one labelled Unknown.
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
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+powerLed,propExp);
        }
        try{
          JPanel2.setOpaque(false);
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+JPanel2,propExp);
        }
        try{
          JPanel1.setOpaque(false);
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+JPanel1,propExp);
        }
        // Each LED has its own try block, so a failure on one port does not leave the rest
        // unstyled.
        for(int i=0;i<24;i++){
        try{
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
        }catch(Exception propExp){
            showStatus("Exception while setting properties for bean "+AdslPort[i],propExp);
        }
        }
        
        //ClientProperty Settings

        for (int i = 0; i < 24; i++) {
            // URLs run from client_Port11 for port 1 to client_Port241 for port 24; the trailing 1
            // is part of each name.
            adslMOClientProperties[i].setURL(urlPrefix + "client_Port" + (i + 1) + "1");
            propertyHandler.add(adslMOClientProperties[i], "variable",
                    "client_Port" + (i + 1) + "1");
            propertyPortMap.put(adslMOClientProperties[i], new int[] {ADSLPORT, MANAGEDOBJECT, i});
        }

        // Four SNMP properties, clientproperty1 to clientproperty4. Element 2 is the group number
        // that setProtocolResult multiplies by six.
        for (int i = 0; i < 4; i++) {
            adslClientProperties[i].setURL(urlPrefix + "clientproperty" + (i + 1));
            propertyHandler.add(adslClientProperties[i], "null",
                    "clientproperty" + (i + 1));
            propertyPortMap.put(adslClientProperties[i], new int[] {ADSLPORT, SNMP, i});
        }

        for (int i = 0; i < 2; i++) {
            // Ethernet names are numbered from 49, so port 0 uses clientproperty49 and
            // client_Port491, and port 1 uses clientproperty50 and client_Port501.
            ethernetClientProperties[i].setURL(urlPrefix + "clientproperty" + (i + 49));
            propertyHandler.add(ethernetClientProperties[i], "variable",
                    "clientproperty" + (i + 49));
            ethernetMOClientProperties[i].setURL(urlPrefix + "client_Port" + (i + 49) + "1");
            propertyHandler.add(ethernetMOClientProperties[i], "variable",
                    "client_Port" + (i + 49) + "1");

            propertyPortMap.put(ethernetClientProperties[i], new int[] {ETHERNETPORT, SNMP, i});
            propertyPortMap.put(ethernetMOClientProperties[i], new int[] {ETHERNETPORT, MANAGEDOBJECT, i});

            // The Index user property is the 1-based port number.
            ethernetClientProperties[i].setUserProperty("Index", String.valueOf(i + 1));
        }

        logger.debug("End DslamCard.setUpProperties()");
    }

    /**
     * Creates every object the card uses but starts nothing. init() runs it before the GUI is laid
     * out.
     */
    public void initVariables() throws Exception {
        logger.debug("Begin DslamCard.initVariables()");
        if (po == null) {
            po = new ParameterObject();
        }
        
        heartBeatThread = new HeartBeatThread(this);

        eventAPI = ClientAPIUtil.getEventAPI();
        
        // Without an EventAPI the card is not added to the shared event observer.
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
        
        // Ethernet
        EthernetPort = new StatusIcon[2];
        ethernetClientProperties = new ClientProperty[2];
        ethernetMOClientProperties = new ClientProperty[2];
        for (int i = 0; i < 2; i++) {
            EthernetPort[i] = new StatusIcon(applet);
            ethernetClientProperties[i] = new ClientProperty();
            ethernetMOClientProperties[i] = new ClientProperty();
        }

        // ADSL
        AdslPort = new Led[24];
        adslClientProperties = new ClientProperty[4];
        for (int i = 0; i < 4; i++) {
            adslClientProperties[i] = new ClientProperty();
        }
        
        // MO
        adslMOClientProperties = new ClientProperty[24];
        for (int i = 0; i < 24; i++) {
            AdslPort[i] = new Led();
            adslMOClientProperties[i] = new ClientProperty();            
        }

        // SNMP
        snmpproperty0 = new SnmpProperty();

        propertyPortMap = new Hashtable();

        // A ManagementServices instance that is already set is kept. Without an applet, the TCP
        // transport is built from MS_HOST and MS_PORT, which getParameter defaults to localhost
        // and 9001.
        if (ms == null) {
            if (applet == null) {
                String strParameter[] = {"TCP", "com.adventnet.management.transport.TcpClientTransportImpl", getParameter("MS_HOST"), getParameter("MS_PORT")};
                if (getParameter("MS_MODE") != null) {
                    ms = ManagementServicesAPI.getInstance(strParameter, Integer.parseInt(getParameter("MS_MODE")));
                }
            } else {
                ms = ManagementServicesAPI.getInstance(applet, Integer.parseInt(getParameter("MS_MODE")));
            }
        }
        propertyHandler = new MultipleClientPropertyHandler(applet);
        // Uses only getParameter, but must run before setUpProperties, which builds every URL from
        // urlPrefix.
        initializeURLPrefix();
        
        //notification 
        notificationHandler = new MultipleClientNotificationHandler(applet);
        notification1 = new ClientProperty();

        currentLedStatus = new int[26];
        currentMOStatus = new int[26];
        currentDeviceStatus = new int[26];

        // Registers this card for ParameterObject changes; po has been created above.
        initializeParameters();

        logger.debug("End DslamCard.initVariables()");
    }

    /**
     * Places beans at absolute bounds inside the card image. Positions are pixel offsets within
     * the 810 by 100 label.
     */
    public void setUpGUI(Container container) {
        logger.debug("Begin DslamCard.setUpGUI(this)");
        
        container.add(Top,"Center");

        Top.setLayout(null);
            ImageLabel1.setBounds(0,0,810,100);
            Top.add(ImageLabel1);

            ImageLabel1.setLayout(null);
                JPanel3.setBounds(619,50,150,40);
                ImageLabel1.add(JPanel3);

                JPanel3.setLayout(null);
                    EthernetPort[0].setBounds(60,0,25,25);
                    JPanel3.add(EthernetPort[0]);
                    EthernetPort[1].setBounds(120,0,25,25);
                    JPanel3.add(EthernetPort[1]);
                    
                JPanel2.setBounds(127,50,20,45);
                ImageLabel1.add(JPanel2);

                JPanel2.setLayout(new GridBagLayout());

                        // Places the power LED in grid cell (0,0) with 6 pixels below it; anchor
                        // 10 is GridBagConstraints.CENTER.
                        inset = new Insets(0, 0, 6, 0);
                        setConstraints(0,0,1,1,0,0,10,0,inset,0,0);
                        JPanel2.add(powerLed,cons);
                        powerLed.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
                        
                        inset = new Insets(6, 0, 0, 0);
                        setConstraints(0,1,1,1,0,0,10,0,inset,0,0);

                JPanel1.setBounds(202, 38,365,25);
                ImageLabel1.add(JPanel1);

                JPanel1.setLayout(null);
                // ADSL LEDs form two rows of twelve, 30 pixels apart. AdslPort[i] sits at x = 5 +
                // 30i, and AdslPort[i + 12] sits below it at y 12; for example AdslPort[13] is at
                // (35, 12).
                for(int i=0;i<12;i++){
                    AdslPort[i].setBounds(5+30*i,0,12,12);
                    JPanel1.add(AdslPort[i]);
                }
                for(int i=0;i<12;i++){
                    AdslPort[i+12].setBounds(5+30*i,12,12,12);
                    JPanel1.add(AdslPort[i+12]);
                }
        logger.debug("End DslamCard.setUpGUI(this)");
    }

    public void setUpConnections() {
    }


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
     * The card has no placeholders, so callers get null rather than an empty array.
     */
    public ChassisPlaceHolder[] getChildren() {
        logger.debug("DslamCard.getChildren()");
        return null;

    }

    public String getInstanceName() {
        logger.debug("DslamCard.getInstanceName()");
        return this.getClass().getName();
    }

    public Object componentAdded(Object source, int index) {
        logger.debug("DlsamCard.componentAdded(Object " + source.getClass().getName() + ",int " + index + ")");
        return source;
    }

    public boolean componentRemoved(Object component1) {
        logger.debug("DlsamCard.componentRemoved(Object " + component1.getClass().getName());
        return true;
    }

    public void setChassisProperty(String key, String value) {
        logger.debug("Begin DlsamCard.setChassisProperty( " + key + "," + value + ")");
    }

    /**
     * Each key goes both to the property handler and to the heartbeat property. A null value makes
     * Properties.setProperty throw NullPointerException, which the catch logs, so the cached host
     * or name keeps its old value.
     */
    public void setProperty(String key, String val) {
        logger.debug("Begin DslamCard.setProperty(" + key + "," + val + ")");
        try {
            propertyHandler.setProperty(key, val);

            Properties p = new Properties();
            p.setProperty(key, val);
            snmpproperty0.setProperties(p);
            
            if (key.equals("ManagedObjectName")) {
                this.currentManagedObjectName = val;
            }
            
            if (key.equals("TargetHost")) {
                this.currentTargetHost = val;
            }
        } catch (Exception ex) {
            showStatus("Exception occured when trying to set property " + key + " with value " + val, ex);
        }
        logger.debug("End DslamCard.setProperty(" + key + "," + val + ")");
    }

    /**
     * Builds names of the form device_AdslPort1 to device_AdslPort24 and device_EthernetPort1 to
     * device_EthernetPort2. setEventResult and updateEvent parse the number after AdslPort or
     * EthernetPort back out of this same form.
     */
    public void setUpAdvancedParameters() {
        logger.debug("Begin DslamCard.setUpAdvancedParameters()");
        for (int i = 0; i < 24; i++) {
            adslMOClientProperties[i].setUserProperty("ManagedObjectName", currentManagedObjectName + "_" + ADSLPORTNAME + (i + 1));
        }
        for (int i = 0; i < 2; i++) {
            ethernetMOClientProperties[i].setUserProperty("ManagedObjectName", currentManagedObjectName + "_" + ETHERNETPORTNAME + (i + 1));
        }
        logger.debug("End DslamCard.setUpAdvancedParameters()");
    }

    /**
     * The order matches the status slots: the two Ethernet icons first, then ADSL ports 1 to 24.
     */
    public Object[] getChildComponents() {
        logger.debug("DslamCard.getChildComponents()");
        return new Object[]{EthernetPort[0], EthernetPort[1], AdslPort[0], AdslPort[1], AdslPort[2], AdslPort[3], AdslPort[4], AdslPort[5], AdslPort[6], AdslPort[7], AdslPort[8], AdslPort[9], AdslPort[10], AdslPort[11], AdslPort[12], AdslPort[13], AdslPort[14], AdslPort[15], AdslPort[16], AdslPort[17], AdslPort[18], AdslPort[19], AdslPort[20], AdslPort[21], AdslPort[22], AdslPort[23]};
    }


    private void initializeParameters() {
        logger.debug("Begin DslamCard.initializeParameter()");
        if (po != null) {
            po.addParameterChangeListener(this);
        }
        logger.debug("End DslamCard.initializeParameter()");
    }

    /**
     * Applies the target settings and per-port names to the handlers again without stopping them.
     * The values come from getParameter, which reads the po field rather than the argument.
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
     * Unregisters from the ParameterObject and the event observer and ends the heartbeat thread.
     * The property and notification handlers are halted only by stop().
     */
    public void destroy() {
        logger.debug("DslamCard Destroy");
        if (po != null) {            
            po.removeParameterChangeListener(this);
        }    
        if (observer != null) {
            observer.removeListener(this);
        }
        if (heartBeatThread != null) {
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

    public void showStatus(String str) {
        logger.debug("Internal Error :" + str);
        logger.fatal("Internal Error :" + str);
    }

    /**
     * Only logs the message and prints the stack trace; nothing is shown in the GUI.
     */
    public void showStatus(String str, Exception ex) {
        logger.debug("Internal Error :" + str);
        ex.printStackTrace();
        logger.fatal("Internal Error :" + ex);
    }

    /**
     * Every constructor ends in init(), so the card is fully built but does not poll until
     * start().
     */
    public AMA1031SDDslamCard() {
        logger.debug("Begin DslamCard()");
        init();
        logger.debug("End DslamCard()");
    }

    public AMA1031SDDslamCard(Applet applet) {
        logger.debug("Enter AMA1031SDDslamCard(applet) " + applet);
        this.applet = applet;
        init();
        logger.debug("Exit AMA1031SDDslamCard(applet) " + applet);
    }
    /**
     * po is created and filled before init(), so values in props take precedence in getParameter
     * during set-up.
     */
    public  AMA1031SDDslamCard(Applet applet,Properties props){
        logger.debug("Enter AMA1031SDDslamCard(applet,props) " + applet);
        this.applet = applet;
        po = new ParameterObject();
        setProperties(props);
        init();
        logger.debug("Exit AMA1031SDDslamCard(applet,props) " + applet);
    }

    public Led[] getAllLinePorts() {
        return AdslPort;
    }

    public StatusIcon[] getAllWanPorts() {
        return EthernetPort;
    }

    /**
     * Example: with URLPREFIX unset it defaults to a dot, and with no XMLFILENAME the prefix
     * becomes
     * ./com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard.xml#com.evderel.ems.ipdslam.client.ama.ama1031sd.chassis.AMA1031SDDslamCard%
     * .
     */
    private void initializeURLPrefix() {
        String xmlFileName = "com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard.xml";
        urlPrefix = getParameter("URLPREFIX");
        if (getParameter("XMLFILENAME") != null) {
            xmlFileName = getParameter("XMLFILENAME");
        }
        urlPrefix = (urlPrefix + "/" + xmlFileName + "#" + getClass().getName()) + "%";
    }

    /**
     * Asks the property handler to query every registered property again. verifyPowerStatus calls
     * it when the device comes back.
     */
    public void refresh() {
        logger.debug("Begin DslamCard.refresh()");
        propertyHandler.refresh();
        logger.debug("End DslamCard.refresh()");
    }

    /**
     * Errors tagged with another TargetHost are dropped. For the heartbeat, code 2 counts as a
     * reply and marks that ifIndex unknown, while any other code counts as a timeout. For the two
     * Ethernet SNMP properties only code 2 is handled; every other case is just logged.
     */
    public void processError(Property property, int errorCode, String errorMessage) {
        logger.debug("DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + errorCode + "," + errorMessage + ")");
        if (!property.getUserProperty("TargetHost").equals(currentTargetHost)) {
            return;
        }
        if (property == snmpproperty0) {
            if (errorCode == 2) {
                timeOutCounter = 0;
                verifyPowerStatus();

                // Example: ifIndex MIN_DSL_IFINDEX + 3 goes to AdslPort[3] and status slot 5,
                // while ifIndex 2 goes to EthernetPort[1] and slot 1.
                int index = Integer.parseInt(((SnmpProperty) property).getIndex());

                logger.debug("snmpproperty0: no such variable for index: "+ index);
                                
                int status = 7; //unknown
                
                if (index >= MIN_DSL_IFINDEX) {
                    synchronized(AdslPort[index-MIN_DSL_IFINDEX]) {
                        int ledIndex = index - MIN_DSL_IFINDEX + POWERLED;
                        if (verifyStatus(status, ledIndex)) {
                            AdslPort[index-MIN_DSL_IFINDEX].setResult(currentLedStatus[ledIndex]);
                        }
                    }
                } else { 
                    synchronized(EthernetPort[index-1]) {
                        if(verifyStatus(status, index - 1)) {
                            EthernetPort[index-1].setIconResult(currentLedStatus[index - 1]);
                        }
                    }
                }
                
            } else {
                logger.debug("snmpproperty0: error index: "+ errorCode);
                // The heartbeat advanced currentIndex right after sending, so putting the failed
                // index back makes the next tick poll the same port again.
                currentIndex = Integer.parseInt(((SnmpProperty) property).getIndex());
                // Three such errors in a row while powered on switch the card off in
                // verifyPowerStatus.
                timeOutCounter = timeOutCounter + 1;
                verifyPowerStatus();
            }
        } else if (property == ethernetClientProperties[1] && errorCode == 2) {
            logger.debug("EthernetPort 2: no such variable");
            timeOutCounter = 0;
            verifyPowerStatus();

            synchronized(EthernetPort[1]) {
                if(verifyStatus(7, 1)) {                
                    EthernetPort[1].setIconResult(currentLedStatus[1]);                   
                }
            }
        } else if (property == ethernetClientProperties[0] && errorCode == 2){
            logger.debug("EthernetPort 1: no such variable");
            timeOutCounter = 0;
            verifyPowerStatus();

            synchronized(EthernetPort[0]) {
                if (verifyStatus(7, 0)) {
                    EthernetPort[0].setIconResult(currentLedStatus[0]);
                }               
            }
        } else {
            logger.debug("Other Error");
            showStatus(propertyHandler.getErrorString(property, errorMessage));
        }       
        logger.debug("End DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + errorCode + "," + errorMessage + ")");
        
    }

    /**
     * Only logs; no LED or power state changes.
     */
    public void processError(Property property, Object error) {
        logger.debug("DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + error + ")");
        logger.debug("End DslamCard.processError(" + propertyHandler.getInstanceName(property) + "," + error + ")");
    }
    
    // adminStatus/operStatus 1.up 2.down; ledStatus 5.green, 1.red, 7.gray (unknown)
    private static int getStatus(int adminStatus, int operStatus) {
        if (adminStatus == 1 && operStatus == 1) {
            return 5;
        } else if (adminStatus == 1 && operStatus == 2) {
            return 1;
        }
        return 7;
    }

    /**
     * Routes each result through propertyPortMap: heartbeat results carry their own ifIndex, ADSL
     * SNMP groups cover six ports, and MO properties carry one port's severity. Every SNMP result
     * resets timeOutCounter and may switch power back on; MO results do not touch it.
     */
    public void setProtocolResult(Property property, Object result) {
        logger.debug("#####setProtocolResult: " + propertyHandler.getInstanceName(property) + ":");
        if (!property.getUserProperty("TargetHost").equals(currentTargetHost)) {
            return;
        }
        int status = -1;

        int[] list = (int[]) propertyPortMap.get(property);

        int portNum = list[2];      
                                
        if (list[0] == POWERLED) { // POWERLED
            timeOutCounter = 0;
            verifyPowerStatus();
            
amasnmp: {
                int index = Integer.parseInt(((SnmpProperty) property).getIndex());
                
                Object[] resultValue = (Object[]) result;
                logger.debug("setProtocolResult(POWERLED):  adminStatus:" + resultValue[0] + "; operStatus:" + resultValue[1]+ "; resultIndex:"+index);

                // Elements are Long values here because the heartbeat property is set to
                // RESULT_OBJECT.
                status = getStatus(((Long) resultValue[0]).intValue(), ((Long) resultValue[1]).intValue());
            	
                if (index >= MIN_DSL_IFINDEX) {
                    int ledIndex = index - MIN_DSL_IFINDEX + POWERLED;
                    synchronized(AdslPort[index-MIN_DSL_IFINDEX]) {
                        logger.debug(ADSLPORTNAME + " " + (index - 4) + ": " + status);
                        if(verifyStatus(status, ledIndex)) {
                            AdslPort[index-MIN_DSL_IFINDEX].setResult(currentLedStatus[ledIndex]);
                        }
                    }
                } else { // Ethernet
                    synchronized(EthernetPort[index-1]) {                    
                        logger.debug(ETHERNETPORTNAME + " " + (index) + ": " + status);
                        if(verifyStatus(status, index-1)) {
                            EthernetPort[index-1].setIconResult(currentLedStatus[index - 1]);
                        }
                    }
                }                        
            }
        } else if (list[0] == ADSLPORT) { // ADSL                
            if (list[1] == SNMP) {
                logger.debug("setProtocolResult(ADSLPORT->SNMP)");
                timeOutCounter = 0;
                verifyPowerStatus();
                
                Object[] resultValue = (Object[]) result;

                // With twelve values the group covers ports portNum*6 to portNum*6+5. Example:
                // clientproperty3 (portNum 2) at i = 4 updates AdslPort[14] and status slot 16.
                int index = portNum * 6;
                for (int i = 0; i < resultValue.length; i = i+2) {
                    int adminStatus = Integer.parseInt(resultValue[i].toString());
                    int operStatus = Integer.parseInt(resultValue[i+1].toString());
                    status = getStatus(adminStatus, operStatus);

                    int adslIndex = index + (i / 2);

                    logger.debug(ADSLPORTNAME + ":  "+ (adslIndex + 1) +";  adminStatus: "+ adminStatus+
                    ";  operStatus: "+operStatus);

                    synchronized(AdslPort[adslIndex]) {
                        // Adding 2 skips the two Ethernet slots at the front of the status arrays.
                        if(verifyStatus(status, adslIndex + 2)) {
                            AdslPort[adslIndex].setResult(currentLedStatus[adslIndex + 2]);
                        }
                    }
                }                
            } 
            else if (list[1] == MANAGEDOBJECT) {
                logger.debug("setProtocolResult(ADSLPORT->MANAGEDOBJECT)");
                // MO results go through verifyMoStatus, which shows them only while the device
                // status of that slot is 5.
                long resultValue = ProtocolUtility.extractLongValue(result, 0);
                synchronized(AdslPort[portNum]) {
                    logger.debug(ADSLPORTNAME + ":  " + (portNum + 1) + ";  resultValue: " + resultValue);                         
                
                    if(verifyMoStatus((int)resultValue, portNum + 2)) {                         
                            AdslPort[portNum].setResult(currentLedStatus[portNum + 2]);
                    }
                }                
           }
        } else if (list[0] == ETHERNETPORT) { // Ethernet                                                 
                        
            if (list[1] == SNMP) {
                logger.debug("setProtocolResult(ETHERNETPORT->SNMP)");
                timeOutCounter = 0;
                verifyPowerStatus();

                // Element 0 is admin status and element 1 is oper status, in the same order as the
                // heartbeat OIDs.
                int adminStatus = ProtocolUtility.extractIntValue(result, 0);
                int operStatus = ProtocolUtility.extractIntValue(result, 1);

                status = getStatus(adminStatus, operStatus);
                logger.debug(ETHERNETPORTNAME + ":  "+ (portNum)+";  adminStatus: "+
                adminStatus+ ";  operStatus: "+ operStatus);
                
                synchronized(EthernetPort[portNum]) {                
                    if(verifyStatus(status, portNum)) {
                        logger.debug("ClientProperty Set Ethernet "+portNum+":"+currentLedStatus[portNum]);
                        EthernetPort[portNum].setIconResult(currentLedStatus[portNum]);
                    }
                }                
            } else if (list[1] == MANAGEDOBJECT) {
                logger.debug("setProtocolResult(ETHERNETPORT->MANAGEDOBJECT)");
                long resultValue = ProtocolUtility.extractLongValue(result, 0);
                synchronized(EthernetPort[portNum]) {
                    if(verifyMoStatus((int) resultValue, portNum)) {                        
                        logger.debug(ETHERNETPORTNAME + ":  " + (portNum) + ";  resultValue: " + resultValue);  
                        logger.debug("ManagedObject Set Ethernet "+portNum+":"+currentLedStatus[portNum]);
                        EthernetPort[portNum].setIconResult(currentLedStatus[portNum]);                        
                    }                    
                }                
            }            
        }
    }

    /**
     * Logs only; the LEDs and the power state stay as they were.
     */
    public void processException(Property property, Exception e) {
        logger.debug("Begin DslamCard.processException(property,ex)");
        logger.fatal(e);
        showStatus(propertyHandler.getErrorString(property, e.getMessage()), e);
        logger.debug("End DslamCard.processException(property,ex)");
    }

    /**
     * A missing name becomes the string null and is logged, so the returned array has one non-null
     * entry per name.
     */
    public String[] getValues(String[] nameArray, Properties prop) {
        String[] valueArray = new String[nameArray.length];
        for (int i = 0; i < nameArray.length; i++) {
            valueArray[i] = prop.getProperty(nameArray[i]);
            if (valueArray[i] == null) {
                valueArray[i] = "null";
                showStatus("The Specified property " + nameArray[i] + " is null");
            }
        }
        return valueArray;
    }

    /**
     * Handles only events for notification1. The port number follows the AdslPort or EthernetPort
     * marker in the managed-object name; for example device_AdslPort7 gives AdslPort[6] and status
     * slot 8. A non-numeric Status or port, or a port outside the arrays, lands in the catch and
     * is logged.
     */
    public void setEventResult(Property property, Object resultObject) {
        Event event = (Event) resultObject;
        Properties p = event.getProperties();
        try {
            if (property == notification1) {
                String propertiesName[] = {"ManagedObjectName"};
                String propertiesValue[] = getValues(propertiesName, p);
                if (propertiesValue != null) {
                    String notifiedMoId = propertiesValue[0];
                    int ledStatus = Integer.parseInt(event.getUserProperty("Status"));

                    if (notifiedMoId.startsWith(currentManagedObjectName)) {
                        int portNumber = -1;
                        
                        if ((portNumber = notifiedMoId.indexOf(ADSLPORTNAME)) != -1) {
                            String port = notifiedMoId.substring(portNumber + ADSLPORTNAME.length());                            
                            
                            portNumber = Integer.parseInt(port) - 1;
                            logger.debug("######   notification1 setEventResult:   port: " + port + "; status: " + ledStatus);
                            synchronized(AdslPort[portNumber]) {
                                if (verifyEventStatus(ledStatus, portNumber + POWERLED)) {
                                    AdslPort[portNumber].setResult(currentLedStatus[portNumber + POWERLED]);
                                }
                            }

                        } else if ((portNumber = notifiedMoId.indexOf(ETHERNETPORTNAME)) != -1) {
                            int id = Integer.parseInt(notifiedMoId.substring(portNumber + ETHERNETPORTNAME.length())) - 1;
                            
                            synchronized(EthernetPort[id]) {
                                if (verifyEventStatus(ledStatus, id)) {
                                    EthernetPort[id].setIconResult(currentLedStatus[id]);                                
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            this.showStatus("Exception occured while processing notification :\n\nPossible reason for exception : " +
                    ex.getMessage() + "\nStack Trace : \n");
            ex.printStackTrace();
            logger.fatal(ex);
        }
    }

    /**
     * Runs after construction, so it replaces the instance that initVariables created. The next
     * start() passes it to both handlers, and the heartbeat sends through it from its next tick.
     */
    public void setManagementServiceInstance(ManagementServices services) {
        logger.debug("Begin DslamCard.setManagementServiceInstance()");
        this.ms = services;
        logger.debug("End DslamCard.setManagementServiceInstance()");
    }

    /**
     * Merges a polled device status with the MO severity: while the device is green, an active MO
     * alarm (1 to 4) is shown instead. Example: device 5 with MO 3 shows 3, and device 1 shows 1
     * whatever the MO. Returns true only when the shown value changed, and callers repaint only
     * then.
     */
    private boolean verifyStatus(int resultStatus, int index) {
        logger.debug("VerifyStatus(" + resultStatus + "," + index + ") called");
        logger.debug("CurrentLedStatus[" + index + "]:" + currentLedStatus[index]);
        boolean result = false;
        currentDeviceStatus[index] = resultStatus;

        if (resultStatus == 5 && currentMOStatus[index] > 0 && currentMOStatus[index] < 5) {
            resultStatus = currentMOStatus[index];
        }

        if (currentLedStatus[index] != resultStatus) {
        	currentLedStatus[index] = resultStatus;
            result = true;
        }
        logger.debug("==>"+currentLedStatus[index]+" "+result);
        return result;
    }

    /**
     * Stores the MO severity and shows it only while the device is green and the severity is below
     * 5. A later 5 or 6 is stored but not shown; the LED changes on the next verifyStatus with
     * device 5, which then finds no alarm and shows 5.
     */
    private boolean verifyMoStatus(int currentMOStatus2, int index) {
        logger.debug("VerifyMOStatus(" + currentMOStatus2 + "," + index + ") called");
        logger.debug("CurrentLedStatus[" + index + "]:" + currentLedStatus[index]);
        boolean result = false;
        currentMOStatus[index] = currentMOStatus2;
        if (currentDeviceStatus[index] == 5 && currentMOStatus2 < 5) {
            if (currentLedStatus[index] != currentMOStatus2) {
                result = true;
                currentLedStatus[index] = currentMOStatus2;
            }
        }
        logger.debug("==>"+currentLedStatus[index]+" "+result);
        return result;
    }

    /**
     * Works like verifyMoStatus, but shows any severity, 5 and 6 included, while the device status
     * of that slot is 5.
     */
    private boolean verifyEventStatus(int currentMOStatus2, int index) {
        logger.debug("VerifyEventStatus(" + currentMOStatus2 + "," + index + ") called");
        logger.debug("CurrentLedStatus[" + index + "]:" + currentLedStatus[index]);
        boolean result = false;

        currentMOStatus[index] = currentMOStatus2;

        if (currentDeviceStatus[index] == 5) {
            if (currentLedStatus[index] != currentMOStatus2) {
                result = true;
                currentLedStatus[index] = currentMOStatus2;
            }
        }
        logger.debug("==>"+currentLedStatus[index]+" "+result);
        return result;
    }

    /**
     * Power state machine driven by timeOutCounter. While on, reaching three failures grays every
     * port and the power LED. While off, a counter below three means a reply arrived. On the first
     * check after start, the card switches on directly if that reply succeeded; otherwise the
     * counter jumps to three and the card stays off. Later recoveries switch on and call refresh()
     * to reload every property.
     */
    private void verifyPowerStatus() {
        if (powerOn) {
            if (timeOutCounter >= POWEROFFTHRESHOLD) {
                // Resetting to -1 rather than 7 forces a repaint on the first result after power
                // returns, because the verify methods compare against this array.
                for (int i = 0; i < 26; i++) {
                    currentLedStatus[i] = -1;
                }

                for (int i = 0; i < 2; i++) {
                    logger.debug("Power of set Ethernet 0: 7");
                    EthernetPort[i].setIconResult(7);
                }
                for (int i = 0; i < 24; i++) {
                    AdslPort[i].setResult(7);
                }
                setPowerOn(false);
                powerLed.setResult(7);

            }
        } else if (timeOutCounter < POWEROFFTHRESHOLD) {
            if (firstTime) {
                firstTime = false;
                if (timeOutCounter == 0) {
                    setPowerOn(true);
                    powerLed.setResult(5);
                } else {
                    // Example: the first heartbeat after start times out and the counter becomes
                    // 1, then 3 here, so power stays off until a reply resets the counter to 0.
                    timeOutCounter = POWEROFFTHRESHOLD;
                }
            } else {
                setPowerOn(true);
                powerLed.setResult(5);
                refresh();
            }
        }
    }

    /**
     * Fills the shared cons field in place and returns nothing; the caller adds a component with
     * cons afterwards.
     */
    public void setConstraints(int x,int y,int w,int h,double weightx,double weighty,int anchor,int fill,Insets i, int ipadx,int ipady){
		cons.gridx = x;
		cons.gridy = y;
		cons.gridwidth = w;
		cons.gridheight = h;
		cons.weightx = weightx;
		cons.weighty = weighty;
		cons.anchor = anchor;
		cons.fill = fill;
		cons.insets = i;
		cons.ipadx = ipadx;
                cons.ipady = ipady;
    }

    /**
     * Handles two kinds of events. An IPAddressChanged event naming this device restarts the card
     * under the new name and host. An InterfaceStatus event with severity 5 or 1 sets one port's
     * device status directly, without waiting for a poll.
     */
    public void updateEvent(com.adventnet.nms.eventdb.Event event) {
        logger.debug("########## DslamCard.updateEvent " + event.getSource());
        try {
            if (event.getEntity().endsWith("IPAddressChanged")) {
                logger.debug("DslamCard.updateEvent ipchanged");
                Properties addInfoProp = event.getUserProperties();
                if ((addInfoProp != null) && currentManagedObjectName.equals(addInfoProp.getProperty("OLDMONAME"))) {
                    // The new values are read back by start(), whose initPropertyHandler takes
                    // HOST and ManagedObjectName from po first.
                    stop();
                    Properties updatedProp = new Properties();
                    updatedProp.setProperty("ManagedObjectName", addInfoProp.getProperty("NEWMONAME"));
                    updatedProp.setProperty("HOST", addInfoProp.getProperty("NEWIP"));
                    po.setParameters(updatedProp);
                    start();
                }
                logger.debug("DslamCald prop null");
            } else {
                String eventObjectName = event.getSource();
                int severity = event.getSeverity();

                if (event.getEntity().endsWith("InterfaceStatus")) {                    
                    logger.debug("DslamCard.updateEvent InterfaceStatus Changed: "+eventObjectName+" "+event.getText());
                    
                    if (severity == 5 || severity == 1) {
                        if (eventObjectName.startsWith(currentManagedObjectName)) {
                            int portNumber = -1;
                            
                            // The search starts after the device name, so a marker inside that
                            // name is not matched. Example: device_AdslPort12 gives portIndex 12,
                            // AdslPort[11] and status slot 13.
                            if ((portNumber = eventObjectName.indexOf(ADSLPORTNAME, currentManagedObjectName.length())) != -1) {
                                int portIndex = Integer.parseInt(eventObjectName.substring(portNumber + ADSLPORTNAME.length()).trim());
                                
                                synchronized(AdslPort[portIndex - 1]) {
                                    // portIndex is 1-based, so slot portIndex + 1 equals
                                    // (portIndex - 1) + 2.
                                    currentDeviceStatus[portIndex + 1] = severity;

                                    // Unlike verifyStatus, a green event copies the MO status even
                                    // when it is 5; with none received yet (-1) it shows 5.
                                    currentLedStatus[portIndex + 1] = (severity == 5 && currentMOStatus[portIndex + 1] > 0) ? currentMOStatus[portIndex + 1] : severity;

                                    AdslPort[portIndex - 1].setResult(currentLedStatus[portIndex + 1]);                               
                                }
                            } else if ((portNumber = eventObjectName.indexOf(ETHERNETPORTNAME, currentManagedObjectName.length())) != -1) {
                                int portIndex = Integer.parseInt(eventObjectName.substring(portNumber + ETHERNETPORTNAME.length()).trim());                                
                                
                                synchronized(EthernetPort[portIndex - 1]) {
                                    // The Ethernet slot is the 1-based port number minus one.
                                    currentDeviceStatus[portIndex - 1] = severity;

                                    currentLedStatus[portIndex - 1] = (severity == 5 && currentMOStatus[portIndex - 1] > 0) ? currentMOStatus[portIndex - 1] : severity;
                                    
                                    EthernetPort[portIndex - 1].setIconResult(currentLedStatus[portIndex - 1]);              
                                }                                
                            }
                        }
                    }
                }
            }
        } catch (NumberFormatException ex) {
            // Only malformed numbers are caught here; a port number outside the arrays throws out
            // of this method.
            ex.printStackTrace();
            logger.fatal(ex);
        }
    }
    
    public boolean isPowerOn() {
		return powerOn;
	}

	/**
	 * Fires through the card's own support object, with which the overridden add methods below
	 * also register listeners. No event goes out when the value does not change.
	 */
	public void setPowerOn(boolean powerOn) {
		boolean oldPowerOn = this.powerOn;
		this.powerOn = powerOn;
		logger.debug("SetPowerOn called. Old Value:"+oldPowerOn+"; New Value:"+this.powerOn);
		propertyChangeListeners.firePropertyChange("powerOn", new Boolean(oldPowerOn),
				new Boolean(powerOn));
	}

    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    	logger.debug("removePropertyChangeListener");
    	super.removePropertyChangeListener(listener);
        propertyChangeListeners.removePropertyChangeListener(listener);
    }
    
    /**
     * Registers with both the inherited support and propertyChangeListeners, because powerOn
     * changes are fired only through the latter.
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
     * Returns the device status, not the value on the LED. It is -1 when no status has arrived
     * since start.
     */
    public int getPortStatus(int portIndex) {
        logger.debug("getPortStatus(2..25 adsl port 0..1 ethernet port); Port: "+portIndex);                    
        return currentDeviceStatus[portIndex];
    }
    
    /**
     * Takes the heartbeat lock so the change does not interleave with a send. The next tick polls
     * this ifIndex, and the round continues from there.
     */
    public void refreshPort(int ifIndex) {
        logger.debug("refreshPort(1,2: GbE Port; 5..52: DSL Port); ifIndex: "+ifIndex);
        synchronized(snmpproperty0) {        
            currentIndex = ifIndex;
        }
    }
   
    /**
     * While polling is set, sends the heartbeat SNMP property for one ifIndex every five seconds.
     * One full round visits 1, 2 and then every DSL ifIndex before wrapping back to 1.
     */
    private static class HeartBeatThread extends Thread {
    	private boolean polling;
        private boolean running;
        private final AMA1031SDDslamCard owner;

        private HeartBeatThread(AMA1031SDDslamCard owner) {
        	this.owner=owner;
            this.polling = false;
            this.running = false;
        }
        
        public void run() {
            while (true) {
                // While paused, the loop still wakes every five seconds but sends nothing.
                if (polling) {
                    synchronized (owner.snmpproperty0) {
                        owner.snmpproperty0.setIndex(String.valueOf(owner.currentIndex));
                        owner.ms.send(owner.snmpproperty0);
                        owner.currentIndex++;

                        // after the two Ethernet ports, continue with the first DSL ifIndex
                        if (owner.currentIndex == 3) {
                            owner.currentIndex = AMAIndexUtil.getMinDslIfIndex(7);
                        }

                        // Example: once the last DSL ifIndex has been sent, the index passes the
                        // maximum and the next tick sends ifIndex 1.
                        if (owner.currentIndex > AMAIndexUtil.getMaxDslIfIndex(7)) {
                            owner.currentIndex = 1;
                        }
                    }
                }
                
                try {
                    sleep(5000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                    owner.logger.fatal(ex);
                }
            }
        }

        public synchronized void stopPolling() {
            if (polling) {
                polling = false;
            }
        }

        /**
         * Thread.start may be called only once, so the first call starts the thread and later
         * calls only set polling again. Both paths restart the round at ifIndex 1.
         */
        private void startPolling() {
            if (!running) {
            	owner.currentIndex = 1;
                running = true;
                polling = true;
                start();
            }
            if (!polling) {
            	owner.currentIndex = 1;
                running = true;
                polling = true;
            }
        }
    }
    
}
