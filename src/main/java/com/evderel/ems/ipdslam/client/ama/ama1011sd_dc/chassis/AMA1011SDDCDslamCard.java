/*
 * Drives a device panel for a card with 48 ADSL port LEDs, two Ethernet status icons and a power
 * LED, coloured from SNMP polling, managed-object status properties and event notifications. The
 * constructors call init, which builds the widgets and registers client properties; start then
 * connects the handlers, resets the LEDs and starts a background thread that sends one
 * ifAdminStatus/ifOperStatus request every five seconds. Every result or error comes back through
 * setProtocolResult, processError, setEventResult or updateEvent. These callbacks share three
 * 50-slot status arrays (slots 0-1 Ethernet, 2-49 ADSL) and a timeout counter that decides whether
 * the device counts as powered.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd_dc.chassis;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.beans.chassis.ChassisCard;
import com.adventnet.beans.management.MSBeansInterface;
import com.adventnet.beans.management.MultipleClientPropertyHandler;
import com.adventnet.beans.management.ProtocolUtility;
import com.adventnet.management.ExceptionListener;
import com.adventnet.management.MSEventListener;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The card is its own result sink: the property handlers, the notification handler and the polling
 * SnmpProperty deliver results, errors and events to the callbacks below. Event-database updates
 * arrive through updateEvent once init has registered the card with the common observer.
 */
public final class AMA1011SDDCDslamCard extends AMADslamCard implements
		ChassisCard, ProtocolListener, MSBeansInterface, ExceptionListener,
		MSEventListener, ParameterChangeListener, UpdateEvent {
	/**
	 * Values for slot 0 of the int[] triples in propertyPortMap: the kind of widget a property
	 * feeds. POWERLED marks the heartbeat SnmpProperty, whose answers also prove the device is
	 * reachable.
	 */
	private static final int ADSLPORT = 0;
	private static final int ETHERNETPORT = 1;
	private static final int POWERLED = 2;

	/**
	 * Values for slot 1 of the propertyPortMap triples: whether the value is a live SNMP status or
	 * a managed-object severity.
	 */
	private static final int SNMP = 0;
	private static final int MANAGEDOBJECT = 1;

	/**
	 * Number of timeout counts that turns the device off. Each failed heartbeat adds one and each
	 * answer resets the count to 0, so three failures with no answer between them grey the panel.
	 */
	private static final int POWEROFFTHRESHOLD = 3;

	private static final String ADSLPORTNAME = "AdslPort";
	private static final String ETHERNETPORTNAME = "EthernetPort";

	/**
	 * First ifIndex of the ADSL ports. The 48 ports take consecutive ifIndexes, so ifIndex
	 * MIN_DSL_IFINDEX + k belongs to AdslPort[k] and status slot k + 2.
	 */
	private static final int MIN_DSL_IFINDEX = AMAIndexUtil.getMinDslIfIndex(6);
	private static final int MAX_DSL_IFINDEX = MIN_DSL_IFINDEX + 48 - 1;

	private static final String[] oidList = { ".1.3.6.1.2.1.2.2.1.7", // ifAdminStatus
			".1.3.6.1.2.1.2.2.1.8" };// ifOperStatus

	/**
	 * Polls one interface at a time. It is created in initVariables, started on the first start
	 * call and only paused by stop.
	 */
	private HeartBeatThread heartBeatThread = null;

	private boolean initialized = false;

	private java.applet.Applet applet = null;

	private boolean running = false;

	private GridBagConstraints cons = new GridBagConstraints();

	private Insets inset;

	private com.adventnet.beans.chassis.ImagePanel Top = null;
	private com.adventnet.beans.images.ImageLabel ImageLabel1 = null;
	private javax.swing.JPanel JPanel1 = null;
	private javax.swing.JPanel JPanel2 = null;
	private javax.swing.JPanel JPanel3 = null;
	private com.adventnet.beans.Led powerLed = null;
	private com.adventnet.beans.images.StatusIcon[] EthernetPort = null;
	private com.adventnet.beans.Led[] AdslPort = null;

	/**
	 * Value now shown on each widget, indexed as the other two arrays. -1 means nothing is shown
	 * yet, so the next status always differs from it and forces a repaint.
	 */
	private int[] currentLedStatus = null;
	/**
	 * Last managed-object severity received per slot, kept so an up port can show it in place of
	 * plain "up".
	 */
	private int[] currentMOStatus = null;
	/**
	 * Last SNMP-derived or event status per slot. The managed-object checks require 5 here before
	 * they change a LED.
	 */
	private int[] currentDeviceStatus = null;
	/**
	 * Counts heartbeat failures since the last answer; verifyPowerStatus compares it with
	 * POWEROFFTHRESHOLD.
	 */
	private long timeOutCounter = 0;
	private ClientProperty[] adslClientProperties = null;
	private ClientProperty[] ethernetClientProperties = null;
	private SnmpProperty snmpproperty0 = null;

	private ClientProperty[] adslMOClientProperties = null;
	private ClientProperty[] ethernetMOClientProperties = null;

	/**
	 * Maps each registered property object to {widget kind, source, index}. setProtocolResult
	 * looks up this triple to route a result, so every property that can report must be put here
	 * first.
	 */
	private Hashtable propertyPortMap = null;

	private String urlPrefix = null;

	private MultipleClientPropertyHandler propertyHandler = null;
	private com.adventnet.management.ManagementServices ms = null;
	private com.adventnet.beans.management.MultipleClientNotificationHandler notificationHandler = null;
	private com.adventnet.management.client.ClientProperty notification1 = null;

	/**
	 * Prefix of every managed-object name this card accepts. The per-port property names and
	 * incoming events are matched against "<prefix>_AdslPort<n>" and "<prefix>_EthernetPort<n>".
	 */
	private String currentManagedObjectName = "";

	private com.adventnet.apiutils.ParameterObject po = null;

	private AskeyCommonEventObserver observer = null;

	/**
	 * True until verifyPowerStatus has run once after start. The first result then decides the
	 * power state without a refresh.
	 */
	private boolean firstTime = true;
	private EventAPI eventAPI;

	/**
	 * Next ifIndex the heartbeat thread polls. It is read and written under the snmpproperty0 lock
	 * by the thread, refreshPort and the error path.
	 */
	private int currentIndex;
	private boolean powerOn;
	/**
	 * Separate listener list for the powerOn property. The overridden add/remove methods keep it
	 * in step with the superclass list.
	 */
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(
			this);
	/**
	 * Number of ADSL group properties. Each one returns admin/oper pairs for six consecutive
	 * ports, so 8 groups cover the 48 ports.
	 */
	private static final int DeviceClientPropNumber = 8;
	/**
	 * Host of the current target. Results and errors whose TargetHost user property differs are
	 * dropped, which drops late replies after a host change.
	 */
	private String currentTargetHost;

	private org.apache.log4j.Logger logger = AskeyLogger
			.getLogger(AMA1011SDDCDslamCard.class.getName());

	/**
	 * Reverses start. The running flag makes a repeated stop a no-op. Polling is only paused here;
	 * the thread itself stays alive so a later start can resume it.
	 */
	public void stop() {
		if (running == false) {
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
	 * start must come after init, because it uses the handlers, arrays and widgets that init
	 * allocates. Properties are configured before the handlers start, so the first polls already
	 * carry host, port and names.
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
	 * Applies the connection parameters to both handlers and to the heartbeat SnmpProperty, then
	 * registers the heartbeat in propertyPortMap. This runs on every start, which is how a new
	 * HOST or ManagedObjectName takes effect after updateEvent restarts the card.
	 */
	private void initPropertyHandler() {
		// Sets the notification URL, for example "./<xml file>#<class name>%notification1" with
		// the default prefix.
		notification1.setURL(urlPrefix + "notification1");

		notificationHandler.add(notification1, "fixed", "notification1");

		// getParameter checks the parameter object first, so values pushed into po by updateEvent
		// take precedence here.
		setProperty("TargetHost", getParameter("HOST"));
		setProperty("TargetPort", getParameter("PORT"));
		setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
		setProperty("Community", getParameter("COMMUNITY"));
		setProperty("Timeout", "1000");
		setProperty("Retries", "2");

		// Set after the setProperty calls, which also hand every name/value pair to snmpproperty0.
		// With zero retries, each lost heartbeat reaches processError and counts toward the
		// power-off threshold.
		snmpproperty0.setRetries(0);
		snmpproperty0.setResultType(com.adventnet.management.snmp.SnmpProperty.RESULT_OBJECT);
		// Directs the heartbeat results to this card's setProtocolResult and processError.
		snmpproperty0.setComponent(this);
		snmpproperty0.setObjectIDList(oidList);
		// Slot 2 stays 0 because a heartbeat result is routed by the ifIndex it carries, not by
		// this index.
		propertyPortMap.put(snmpproperty0, new int[] { POWERLED, SNMP, 0 });

		propertyHandler.setManagementServiceInstance(ms);
		propertyHandler.setComponent(this);

		notificationHandler.setManagementServiceInstance(ms);
		notificationHandler.setComponent(this);

		// Must follow the ManagedObjectName setProperty call, because the per-port names are built
		// from currentManagedObjectName.
		setUpAdvancedParameters();
	}

	/**
	 * Clears all 50 slots of the three status arrays to -1 so that no stale status suppresses the
	 * first repaint. It then shows every widget as 7 (Unknown, grey) until the device answers.
	 * firstTime is set again so the first result after a restart decides the power state afresh.
	 */
	private void initLedsStatus() {
		timeOutCounter = 0;

		for (int i = 0; i < 50; i++) {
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

		for (int i = 0; i < 48; i++) {
			AdslPort[i].setResult(7);
		}
	}

	private void startHeartBeatThread() {
		heartBeatThread.startPolling();
	}

	/**
	 * Runs once per instance. The initialized flag blocks a second run from re-creating the
	 * widgets.
	 */
	public void init() {

		logger.debug("Begin DslamCard.init()");

		if (initialized != false) {
			return;
		}

		// Adds 800 x 210 pixels to the inherited preferred size, which leaves room for the 810 x
		// 100 faceplate image.
		setPreferredSize(new Dimension(getPreferredSize().width + 800,
				getPreferredSize().height + 210));

		setSize(getPreferredSize());

		java.awt.Container container = this;
		container.setLayout(new java.awt.BorderLayout());

		// The steps depend on each other in this order: initVariables allocates everything the
		// others use, setUpGUI places the widgets, and setUpProperties registers client properties
		// with the handler created in initVariables.
		try {
			initVariables();
			setUpGUI(container);
			setUpProperties();
			setUpConnections();
		} catch (Exception ex) {
			// A failure is only reported. initialized still becomes true, so init is not retried.
			showStatus("Error in init method", ex);
		}
		initialized = true;
	}

	/**
	 * Looks up a name in the parameter object first, then in the applet parameters, or in the
	 * apiutils Utility store when no applet is set. Some names fall back to built-in defaults; any
	 * other missing name, COMMUNITY included, returns null.
	 */
	public String getParameter(String parameterName) {
		logger.debug("DslamCard.getParameter(" + parameterName + ")");
		if (po != null && po.getParameter(parameterName) != null) {
			return ((String) po.getParameter(parameterName));
		}
		java.lang.Object result = null;
		String parameterValue = null;
		if (applet != null) {
			parameterValue = applet.getParameter(parameterName);
		} else {
			parameterValue = (String) com.adventnet.apiutils.Utility
					.getParameter(parameterName);
		}
		if (parameterValue == null) {
			if (parameterName.equals("PORT")) {
				parameterValue = "161";
			}
			if (parameterName.equals("CLIENT_CLASS_NAME")) {
				parameterValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (parameterName.equals("MS_MODE")) {
				parameterValue = "3";
			}
			if (parameterName.equals("ManagedObjectName")) {
				parameterValue = "samplehost";
			}
			if (parameterName.equals("CLIENT_SERVER")) {
				parameterValue = "TCP";
			}
			if (parameterName.equals("URLPREFIX")) {
				parameterValue = ".";
			}
			if (parameterName.equals("MS_HOST")) {
				parameterValue = "localhost";
			}
			if (parameterName.equals("HOST")) {
				parameterValue = "localhost";
			}
			if (parameterName.equals("MS_PORT")) {
				parameterValue = "9001";
			}
		}
		return parameterValue;
	}

	/**
	 * Has effect only once a parameter object exists. The (applet, Properties) constructor creates
	 * one before calling this, so its properties are in place before init reads them.
	 */
	public void setProperties(java.util.Properties properties) {
		if (po != null) {
			po.setParameters(properties);
		}
	}

	/**
	 * Configures widget appearance and then registers every per-port client property with the
	 * property handler and propertyPortMap. It must run after initVariables, which allocates these
	 * objects and creates urlPrefix.
	 */
	public void setUpProperties() {
		try {
			Top.setBackground(new Color(-3355444));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + Top,
					ex);
		}
		try {
			ImageLabel1
					.setImageName("./images/ama1011sddc/AMA1011SDDC.GIF");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean "
					+ ImageLabel1, ex);
		}
		try {
			JPanel3.setOpaque(false);
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JPanel3,
					ex);
		}
		try {
			// Each trigger list maps result strings to an icon colour. setIconResult(7) therefore
			// turns the icon grey, 1 turns it red and 5 turns it green.
			String[] oranges2 = new String[2];
			oranges2[0] = "Major";
			oranges2[1] = "2";
			EthernetPort[0].setOrangeTriggers(oranges2);
			String[] grays2 = new String[3];
			grays2[0] = "Unknown";
			grays2[1] = "7";
			grays2[2] = "Default";
			EthernetPort[0].setGrayTriggers(grays2);
			String[] cyans2 = new String[2];
			cyans2[0] = "Warning";
			cyans2[1] = "4";
			EthernetPort[0].setCyanTriggers(cyans2);
			String[] yellows2 = new String[2];
			yellows2[0] = "Minor";
			yellows2[1] = "3";
			EthernetPort[0].setYellowTriggers(yellows2);
			String[] reds2 = new String[4];
			reds2[0] = "Off";
			reds2[1] = "1";
			reds2[2] = "Down";
			reds2[3] = "Critical";
			EthernetPort[0].setRedTriggers(reds2);
			String[] greens2 = new String[4];
			greens2[0] = "On";
			greens2[1] = "5";
			greens2[2] = "Up";
			greens2[3] = "Clear";
			EthernetPort[0].setGreenTriggers(greens2);
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean "
					+ EthernetPort[0], ex);
		}
		try {
			String[] oranges3 = new String[2];
			oranges3[0] = "Major";
			oranges3[1] = "2";
			EthernetPort[1].setOrangeTriggers(oranges3);
			String[] grays3 = new String[3];
			grays3[0] = "Unknown";
			grays3[1] = "7";
			grays3[2] = "Default";
			EthernetPort[1].setGrayTriggers(grays3);
			String[] cyans3 = new String[2];
			cyans3[0] = "Warning";
			cyans3[1] = "4";
			EthernetPort[1].setCyanTriggers(cyans3);
			String[] yellows3 = new String[2];
			yellows3[0] = "Minor";
			yellows3[1] = "3";
			EthernetPort[1].setYellowTriggers(yellows3);
			String[] reds3 = new String[4];
			reds3[0] = "Off";
			reds3[1] = "1";
			reds3[2] = "Down";
			reds3[3] = "Critical";
			EthernetPort[1].setRedTriggers(reds3);
			String[] greens3 = new String[4];
			greens3[0] = "On";
			greens3[1] = "5";
			greens3[2] = "Up";
			greens3[3] = "Clear";
			EthernetPort[1].setGreenTriggers(greens3);
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean "
					+ EthernetPort[1], ex);
		}
		// Threshold values 1 to 7 label the LED from Critical to Unknown, so setResult(5) shows
		// Clear and setResult(7) shows Unknown. The same scale comes out of getStatus.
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
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + powerLed,
					ex);
		}
		try {
			JPanel2.setOpaque(false);
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JPanel2,
					ex);
		}
		try {
			JPanel1.setOpaque(false);
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JPanel1,
					ex);
		}
		// Every ADSL LED gets the same seven-level scale as the power LED. A failure on one LED is
		// reported and the loop goes on with the others.
		for (int i = 0; i < 48; i++) {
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
			} catch (Exception ex) {
				showStatus("Exception while setting properties for bean "
						+ AdslPort[i], ex);
			}
		}

		// Managed-object property for port i+1 gets the URL suffix "client_Port<n>1"; for example
		// port 12 becomes "client_Port121". The map entry points at slot i of AdslPort.
		for (int i = 0; i < 48; i++) {
			adslMOClientProperties[i].setURL(urlPrefix + "client_Port" + (i + 1)
					+ "1");
			propertyHandler.add(adslMOClientProperties[i], "variable",
					"client_Port" + (i + 1) + "1");
			propertyPortMap.put(adslMOClientProperties[i],
					new int[] { ADSLPORT, MANAGEDOBJECT, i });
		}

		// Group property i covers ADSL ports 6i to 6i+5; setProtocolResult expands its pairs from
		// that base.
		for (int i = 0; i < DeviceClientPropNumber; i++) {
			adslClientProperties[i].setURL(urlPrefix + "clientproperty" + (i + 1));
			propertyHandler.add(adslClientProperties[i], "null", "clientproperty"
					+ (i + 1));

			propertyPortMap.put(adslClientProperties[i], new int[] { ADSLPORT,
					SNMP, i });
		}

		// The Ethernet properties take names 49 and 50, after the 48 ADSL ports, for example
		// "clientproperty49" and "client_Port491" for the first Ethernet port.
		for (int i = 0; i < 2; i++) {
			ethernetClientProperties[i].setURL(urlPrefix + "clientproperty"
					+ (i + 49));
			propertyHandler.add(ethernetClientProperties[i], "variable",
					"clientproperty" + (i + 49));

			ethernetMOClientProperties[i].setURL(urlPrefix + "client_Port"
					+ (i + 49) + "1");
			propertyHandler.add(ethernetMOClientProperties[i], "variable",
					"client_Port" + (i + 49) + "1");

			propertyPortMap.put(ethernetClientProperties[i], new int[] {
					ETHERNETPORT, SNMP, i });
			propertyPortMap.put(ethernetMOClientProperties[i], new int[] {
					ETHERNETPORT, MANAGEDOBJECT, i });

			// Index user property is 1-based: "1" for the first Ethernet port and "2" for the
			// second.
			ethernetClientProperties[i].setUserProperty("Index", "" + (i + 1));

		}
		logger.debug("End DslamCard.setUpProperties()");
	}

	/**
	 * Creates every object the card needs, and only when init calls it. The heartbeat thread is
	 * created here but not started.
	 */
	public void initVariables() throws Exception {
		logger.debug("Begin DslamCard.initVariables()");
		int i = 0;
		if (po == null) {
			po = new com.adventnet.apiutils.ParameterObject();
		}

		heartBeatThread = new HeartBeatThread(this);

		eventAPI = ClientAPIUtil.getEventAPI();
		 // Without an event API, the card gets no event-database updates, so updateEvent is never
		 // called.
		 if (eventAPI != null){
		     observer = AskeyCommonEventObserver.getInstance(eventAPI);
		     observer.addListener(this);
		 }

		Top = new com.adventnet.beans.chassis.ImagePanel();
		ImageLabel1 = new com.adventnet.beans.images.ImageLabel(applet);
		JPanel3 = new javax.swing.JPanel();
		JPanel2 = new javax.swing.JPanel();
		JPanel1 = new javax.swing.JPanel();
		powerLed = new com.adventnet.beans.Led();
		EthernetPort = new com.adventnet.beans.images.StatusIcon[2];
		ethernetClientProperties = new ClientProperty[2];
		ethernetMOClientProperties = new ClientProperty[2];
		for (i = 0; i < 2; i++) {
			EthernetPort[i] = new com.adventnet.beans.images.StatusIcon(applet);
			ethernetClientProperties[i] = new ClientProperty();
			ethernetMOClientProperties[i] = new ClientProperty();

		}
		AdslPort = new com.adventnet.beans.Led[48];

		adslClientProperties = new ClientProperty[DeviceClientPropNumber];
		for (i = 0; i < DeviceClientPropNumber; i++) {
			adslClientProperties[i] = new ClientProperty();
		}
		adslMOClientProperties = new ClientProperty[48];
		for (i = 0; i < 48; i++) {
			AdslPort[i] = new com.adventnet.beans.Led();
			adslMOClientProperties[i] = new ClientProperty();
		}
		snmpproperty0 = new SnmpProperty();

		propertyPortMap = new Hashtable();

		// A management-services instance supplied earlier is kept. Without an applet the instance
		// is created from MS_HOST, MS_PORT and MS_MODE (defaults localhost, 9001 and 3); with one,
		// the applet and MS_MODE are used.
		if (ms == null) {
			if (applet == null) {
				String ms_HOST = getParameter("MS_HOST");
				String ms_PORT = getParameter("MS_PORT");

				String[] servers = { "TCP",
						"com.adventnet.management.transport.TcpClientTransportImpl",
						ms_HOST, ms_PORT };
				if (getParameter("MS_MODE") != null) {
					int ms_MODE = Integer.parseInt(getParameter("MS_MODE"));
					ms = com.adventnet.management.ManagementServicesAPI
							.getInstance(servers, ms_MODE);
				}
			} else {
				int ms_MODE = Integer.parseInt(getParameter("MS_MODE"));
				ms = com.adventnet.management.ManagementServicesAPI
						.getInstance(applet, ms_MODE);
			}
		}

		propertyHandler = new MultipleClientPropertyHandler(
				applet);

		// Runs before setUpProperties and initPropertyHandler, which build every property URL from
		// urlPrefix.
		initializeURLPrefix();

		notificationHandler = new com.adventnet.beans.management.MultipleClientNotificationHandler(
				applet);
		notification1 = new ClientProperty();

		// 50 slots: 0-1 for the two Ethernet ports and 2-49 for the 48 ADSL ports.
		currentLedStatus = new int[50];
		currentMOStatus = new int[50];
		currentDeviceStatus = new int[50];
		// Registers the card as a listener on the parameter object, so later parameter changes
		// reach parameterChanged.
		initializeParameters();
		logger.debug("End DslamCard.initVariables()");
	}

	/**
	 * Lays the widgets out with absolute bounds over the faceplate image. The ADSL LEDs sit in two
	 * rows of 24, 15 pixels apart: AdslPort[30], for example, lands at x = 2 + 15*6 = 92 in the
	 * second row (y = 12).
	 */
	public void setUpGUI(java.awt.Container container) {
		logger.debug("Begin DslamCard.setUpGUI(this)");
		int i = 0;
		container.add(Top, BorderLayout.CENTER);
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
		// The power LED sits alone in a GridBag panel, with 6 pixels of padding below it.
		inset = new Insets(0, 0, 6, 0);
		setConstraints(0, 0, 1, 1, 0.0D, 0.0D, cons.CENTER, cons.NONE, inset,
				0, 0);
		JPanel2.add(powerLed, cons);
		powerLed.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		inset = new Insets(6, 0, 0, 0);
		setConstraints(0, 1, 1, 1, 0.0D, 0.0D, cons.CENTER, cons.NONE, inset,
				0, 0);

		JPanel1.setBounds(202, 38, 365, 25);
		ImageLabel1.add(JPanel1);
		JPanel1.setLayout(null);

		for (i = 0; i < 24; i++) {
			AdslPort[i].setBounds(2 + 15 * i, 0, 12, 12);
			JPanel1.add(AdslPort[i]);
		}
		for (i = 0; i < 24; i++) {
			AdslPort[i + 24].setBounds(2 + 15 * i, 12, 12, 12);
			JPanel1.add(AdslPort[i + 24]);
		}
		logger.debug("End DslamCard.setUpGUI(this)");
	}

	public void setUpConnections() {
	}

	public void setIndex(String index) {
		logger.debug("Begin DslamCard.setIndex(" + index + ")");
		logger.debug("End DslamCard.setIndex(" + index + ")");
	}

	public java.awt.Insets getPadding() {
		logger.debug("DslamCard.getPadding()");
		return new java.awt.Insets(0, 0, 0, 0);
	}

	public void disposeOf() {
		logger.debug("DslamCard.disposeOf()");
	}

	public com.adventnet.beans.chassis.ChassisPlaceHolder[] getChildren() {
		logger.debug("DslamCard.getChildren()");
		return null;
	}

	public String getInstanceName() {
		logger.debug("DslamCard.getInstanceName()");
		return this.getClass().getName();
	}

	public Object componentAdded(Object component, int i) {
		logger.debug("DlsamCard.componentAdded(Object "
				+ component.getClass().getName() + ",int " + i + ")");
		return component;
	}

	public boolean componentRemoved(Object component) {
		logger.debug("DlsamCard.componentRemoved(Object "
				+ component.getClass().getName());
		return true;
	}

	public void setChassisProperty(String name, String value) {
		logger.debug("Begin DlsamCard.setChassisProperty( " + name + "," + value
				+ ")");
	}

	/**
	 * Passes one connection property to both the property handler and the heartbeat SnmpProperty
	 * so that both reach the same agent. It also keeps the managed-object name and target host
	 * that the result callbacks compare against. A failure is reported, not thrown.
	 */
	public void setProperty(String propName, String value) {
		logger.debug("Begin DslamCard.setProperty(" + propName + "," + value
				+ ")");
		try {
			propertyHandler.setProperty(propName, value);

			java.util.Properties a = new java.util.Properties();
			a.setProperty(propName, value);
			snmpproperty0.setProperties(a);

			if (propName.equals("ManagedObjectName")) {
				currentManagedObjectName = value;
			}

			if (propName.equals("TargetHost")) {
				currentTargetHost = value;
			}

		} catch (Exception ex) {
			showStatus("Exception occured when trying to set property "
					+ propName + " with value " + value, ex);
		}
		logger.debug("End DslamCard.setProperty(" + propName + "," + value + ")");
	}

	/**
	 * Gives each per-port managed-object property the name "<object name>_AdslPort<n>" or "<object
	 * name>_EthernetPort<n>", with n 1-based. For example, port 7 of "dev" becomes
	 * "dev_AdslPort7", the same form that setEventResult and updateEvent parse back into a port
	 * number.
	 */
	public void setUpAdvancedParameters() {
		logger.debug("Begin DslamCard.setUpAdvancedParameters()");

		for (int i = 0; i < 48; i++) {
			adslMOClientProperties[i].setUserProperty("ManagedObjectName",
					(currentManagedObjectName + "_" + ADSLPORTNAME + (i + 1)));
		}

		for (int i = 0; i < 2; i++) {
			ethernetMOClientProperties[i].setUserProperty("ManagedObjectName",
					(currentManagedObjectName + "_" + ETHERNETPORTNAME + (i + 1)));
		}

		logger.debug("End DslamCard.setUpAdvancedParameters()");
	}

	/**
	 * Lists the widgets in status-slot order: the two Ethernet icons first, then ADSL ports 0 to
	 * 47.
	 */
	public java.lang.Object[] getChildComponents() {
		logger.debug("DslamCard.getChildComponents()");
		return new java.lang.Object[] { EthernetPort[0],
				EthernetPort[1],
				AdslPort[0],
				AdslPort[1],
				AdslPort[2],
				AdslPort[3],
				AdslPort[4],
				AdslPort[5],
				AdslPort[6],
				AdslPort[7],
				AdslPort[8],
				AdslPort[9],
				AdslPort[10],
				AdslPort[11],
				AdslPort[12],
				AdslPort[13],
				AdslPort[14],
				AdslPort[15],
				AdslPort[16],
				AdslPort[17],
				AdslPort[18],
				AdslPort[19],
				AdslPort[20],
				AdslPort[21],
				AdslPort[22],
				AdslPort[23],
				AdslPort[24],
				AdslPort[25],
				AdslPort[26],
				AdslPort[27],
				AdslPort[28],
				AdslPort[29],
				AdslPort[30],
				AdslPort[31],
				AdslPort[32],
				AdslPort[33],
				AdslPort[34],
				AdslPort[35],
				AdslPort[36],
				AdslPort[37],
				AdslPort[38],
				AdslPort[39],
				AdslPort[40],
				AdslPort[41],
				AdslPort[42],
				AdslPort[43],
				AdslPort[44],
				AdslPort[45],
				AdslPort[46],
				AdslPort[47] };
	}

	/**
	 * Does nothing when no parameter object is set; setParameterObject calls it again once one is
	 * supplied.
	 */
	private void initializeParameters() {
		logger.debug("Begin DslamCard.initializeParameter()");
		if (po != null) {
			po.addParameterChangeListener(this);
		}
		logger.debug("End DslamCard.initializeParameter()");
	}

	/**
	 * Re-applies host, port, managed-object name and community, then renames the per-port
	 * properties. Polling is not restarted and no status is reset.
	 */
	public void parameterChanged(com.adventnet.apiutils.ParameterObject newPO) {
		logger.debug("DslamCard.parameterChanged(po)");

		setProperty("TargetHost", getParameter("HOST"));
		setProperty("TargetPort", getParameter("PORT"));
		setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
		setProperty("Community", getParameter("COMMUNITY"));

		setUpAdvancedParameters();
		logger.debug("End DslamCard.parameterChanged(po)");
	}

	/**
	 * Detaches the card from the parameter object and the event observer. It then ends the
	 * heartbeat thread with Thread.stop, because its run loop never exits by itself.
	 */
	public void destroy() {
		logger.debug("DslamCard Destroy");
		if (po != null) {
			po.removeParameterChangeListener(this);
		}
		if (observer != null){
		    observer.removeListener(this);
		}
		if (heartBeatThread != null) {
			heartBeatThread.stop();
			heartBeatThread = null;
		}
		logger.debug("End DslamCard.destroy()");
	}

	/**
	 * Registers the card with the new parameter object. A listener on any earlier object is not
	 * removed here.
	 */
	public void setParameterObject(com.adventnet.apiutils.ParameterObject po) {
		logger.debug("Begin DslamCard.setParameterObject(po)");
		this.po = po;
		initializeParameters();
		logger.debug("End DslamCard.setParameterObject(po)");
	}

	public void showStatus(String error) {
		logger.debug("Internal Error :" + error);
		logger.fatal("Internal Error :" + error);
	}

	/**
	 * Prints the stack trace and logs the exception at fatal level; the message text itself only
	 * goes to the debug log.
	 */
	public void showStatus(String error, Exception ex) {
		logger.debug("Internal Error :" + error);
		ex.printStackTrace();
		logger.fatal("Internal Error :" + ex);
	}

	/**
	 * Each constructor finishes with init, so a new card already has its widgets and properties
	 * but does no polling until start is called.
	 */
	public AMA1011SDDCDslamCard() {
		super();
		logger.debug("Begin DslamCard()");
		init();
		logger.debug("End DslamCard()");
	}

	/**
	 * The applet is stored before init, because initVariables passes it to the image beans and
	 * handlers and uses it to pick how management services are obtained.
	 */
	public AMA1011SDDCDslamCard(java.applet.Applet applet) {
		super();
		logger.debug("Enter AMA1011SDDCDslamCard(applet) " + applet);
		this.applet = applet;
		init();
		logger.debug("Exit AMA1011SDDCDslamCard(applet) " + applet);
	}

	public AMA1011SDDCDslamCard(java.applet.Applet applet,
			java.util.Properties p) {
		super();
		logger.debug("Enter AMA1011SDDCDslamCard(applet,props) " + applet);
		this.applet = applet;
		po = new com.adventnet.apiutils.ParameterObject();
		setProperties(p);
		init();
		logger.debug("Exit AMA1011SDDCDslamCard(applet,props) " + applet);
	}

	public com.adventnet.beans.Led[] getAllLinePorts() {
		return AdslPort;
	}

	/**
	 * @return com.adventnet.beans.images.StatusIcon[]
	 */
	public com.adventnet.beans.images.StatusIcon[] getAllWanPorts() {
		return EthernetPort;
	}

	/**
	 * Background poller. It runs until the thread is stopped, and polling only controls whether a
	 * pass sends a request. Each request carries ifAdminStatus and ifOperStatus for the ifIndex in
	 * the owner's currentIndex; the answer arrives through the owner's setProtocolResult or
	 * processError.
	 */
	private static class HeartBeatThread extends Thread {
		private boolean polling;

		private boolean running;
		private final AMA1011SDDCDslamCard owner;

		private HeartBeatThread(AMA1011SDDCDslamCard owner) {
			this.owner = owner;
			this.polling = false;
			this.running = false;
		}

		public void run() {

			while (true) {
				if (this.polling) {
					// The lock on the SnmpProperty keeps the index change, the send and the
					// advance together against refreshPort and processError, which also rewrite
					// currentIndex.
					synchronized (this.owner.snmpproperty0) {
						this.owner.snmpproperty0.setIndex(String
								.valueOf(this.owner.currentIndex));
						this.owner.ms.send(this.owner.snmpproperty0);
						// Walks ifIndex 1 and 2 (the Ethernet ports), then jumps from 3 to the
						// first ADSL ifIndex and wraps to 1 after the last one. With one request
						// every five seconds, a full cycle of 50 interfaces takes about 250
						// seconds.
						++this.owner.currentIndex;
						if (this.owner.currentIndex == 3) {
							this.owner.currentIndex = AMAIndexUtil.getMinDslIfIndex(6);
						}
						if (this.owner.currentIndex > AMAIndexUtil.getMaxDslIfIndex(6)) {
							this.owner.currentIndex = 1;
						}

					}
				}
				try {
					sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					this.owner.logger.fatal(e);
				}
			}
		}

		/**
		 * Only clears the flag. The loop keeps sleeping and resumes sending when startPolling sets
		 * the flag again.
		 */
		public synchronized void stopPolling() {
			if (this.polling) {
				this.polling = false;
			}
		}

		/**
		 * The first call starts the thread. Later calls after a stopPolling only set the flag
		 * again. Either way polling begins again at ifIndex 1.
		 */
		private void startPolling() {
			if (!this.running) {
				this.owner.currentIndex = 1; // Ethernet first
				this.running = true;
				this.polling = true;
				start();
			}
			if (!this.polling) {
				this.owner.currentIndex = 1; // Ethernet first
				this.running = true;
				this.polling = true;
			}
		}
	}

	/**
	 * Builds "<URLPREFIX>/<xml file>#<class name>%". With the default prefix "." and no
	 * XMLFILENAME, this is "./com.evderel...AMADslamCard.xml#<this class>%", and each property
	 * appends its own name.
	 */
	private void initializeURLPrefix() {
		String xmlFileName = "com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard.xml";
		urlPrefix = getParameter("URLPREFIX");
		if (getParameter("XMLFILENAME") != null) {
			xmlFileName = getParameter("XMLFILENAME");
		}
		urlPrefix = urlPrefix + "/" + xmlFileName + "#"
				+ this.getClass().getName() + "%";
	}

	/**
	 * Refreshes all the properties handled by the property handler.
	 */
	public void refresh() {
		logger.debug("Begin DslamCard.refresh()");
		propertyHandler.refresh();
		logger.debug("End DslamCard.refresh()");
	}

	/**
	 * Handles polling errors. Error code 2 is treated as an answer that reports status 7
	 * (Unknown). Any other heartbeat error is a timeout. Errors from other properties are only
	 * reported.
	 */
	public void processError(com.adventnet.management.Property property,
			int error, java.lang.String msg) {
		logger.debug("DslamCard.processError("
				+ propertyHandler.getInstanceName(property) + "," + error + ","
				+ msg + ")");

		// Errors from an earlier target host are ignored, so they cannot change the counters after
		// a host change.
		String tarHost = property.getUserProperty("TargetHost");
		if (!tarHost.equals(currentTargetHost)) {
			return;
		}

		if (property == snmpproperty0) {
			if (error == 2) {
				// An error-2 reply still proves the device responded, so the timeout count resets
				// like a normal answer.
				timeOutCounter = 0;
				verifyPowerStatus();
				int resultIndex = Integer
						.parseInt(((SnmpProperty) property).getIndex());
				logger.debug("snmpproperty0: no such variable for index: "
						+ resultIndex);

				int status = 7;
				// The ifIndex picks the slot: ADSL ifIndexes map to AdslPort[ifIndex - MIN] and
				// slot ifIndex - MIN + 2, and ifIndex 1 and 2 map to Ethernet slots 0 and 1.
				if (resultIndex >= MIN_DSL_IFINDEX) { // Adsl
					synchronized (AdslPort[resultIndex - MIN_DSL_IFINDEX]) {
						int ledStatusIndex = (resultIndex - MIN_DSL_IFINDEX) + 2;
						if (verifyStatus(status, ledStatusIndex)) {
							AdslPort[resultIndex - MIN_DSL_IFINDEX].setResult(currentLedStatus[ledStatusIndex]);
						}
					}
				} else { //Ethernet
					synchronized (EthernetPort[resultIndex - 1]) {
						if (verifyStatus(status, resultIndex - 1)) {
							EthernetPort[resultIndex - 1].setIconResult(currentLedStatus[resultIndex - 1]);
						}
					}
				}
			} else {
				logger.debug("snmpproperty0: error index: " + error);
				// Sets currentIndex back to the ifIndex that failed, undoing the thread's advance,
				// so the next pass retries the same interface instead of skipping it. Three such
				// failures in a row reach POWEROFFTHRESHOLD.
				currentIndex = Integer.parseInt(((SnmpProperty) property)
						.getIndex());
				timeOutCounter += 1;
				verifyPowerStatus();
			}
		} else if ((property == ethernetClientProperties[1]) && (error == 2)) {
			logger.debug("EthernetPort 2: no such variable");
			timeOutCounter = 0;
			verifyPowerStatus();
			synchronized (EthernetPort[1]) {
				if (verifyStatus(7, 1)) {
					EthernetPort[1].setIconResult(currentLedStatus[1]);
				}
			}
		} else if ((property == ethernetClientProperties[0]) && (error == 2)) {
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
			showStatus(propertyHandler.getErrorString(property, msg));
		}

		logger.debug("End DslamCard.processError("
				+ propertyHandler.getInstanceName(property) + "," + error + ","
				+ msg + ")");
	}

	public void processError(com.adventnet.management.Property property,
			java.lang.Object obj) {
		logger.debug("DslamCard.processError("
				+ propertyHandler.getInstanceName(property) + "," + obj + ")");

		logger.debug("End DslamCard.processError("
				+ propertyHandler.getInstanceName(property) + "," + obj + ")");
	}

	/**
	 * Turns an ifAdminStatus/ifOperStatus pair into the LED scale: admin up (1) with oper up (1)
	 * gives 5 (Clear/green), admin up with oper down (2) gives 1 (Critical/red), and every other
	 * pair gives 7 (Unknown/grey).
	 */
	private static int getStatus(int adminStatus, int operStatus) {
		if ((adminStatus == 1) && (operStatus == 1)) {
			return 5;
		}
		if ((adminStatus == 1) && (operStatus == 2)) {
			return 1;
		}
		return 7;
	}

	/**
	 * Updates the port LEDs from a received result.
	 */
	public void setProtocolResult(
			com.adventnet.management.Property property, java.lang.Object obj) {
		logger.debug("#####setProtocolResult: "
				+ propertyHandler.getInstanceName(property) + ":");
		String tarHost = property.getUserProperty("TargetHost");
		if (!tarHost.equals(currentTargetHost)) {
			return;
		}

		int adminStatus = 0;
		int operStatus = 0;

		
		// Routes the result by the triple registered for this property.
		int[] propertyPortNumber = (int[]) propertyPortMap.get(property);
		int portNumber = propertyPortNumber[2];

		// Heartbeat answer: the value is an Object[] with the two Long column values, in the order
		// of oidList, for the polled ifIndex.
		if (propertyPortNumber[0] == POWERLED) {
			// Any answer resets the timeout count. verifyPowerStatus then switches the panel on if
			// needed before the port is painted.
			timeOutCounter = 0;
			verifyPowerStatus();

			int resultIndex = Integer
					.parseInt(((SnmpProperty) property).getIndex());

			Object[] result = (Object[]) obj;
			logger.debug("setProtocolResult(POWERLED):  adminStatus:"
					+ result[0] + "; operStatus:" + result[1] + "; resultIndex:"
					+ resultIndex);
			adminStatus = ((Long) result[0]).intValue();
			operStatus = ((Long) result[1]).intValue();

			int status = getStatus(adminStatus, operStatus);
			// For example, if MIN_DSL_IFINDEX were 5, ifIndex 9 would update AdslPort[4] through
			// slot 6, while ifIndex 2 would update EthernetPort[1] through slot 1.
			if (resultIndex >= MIN_DSL_IFINDEX) { // Adsl
				int ledStatusIndex = (resultIndex - MIN_DSL_IFINDEX) + 2;
				synchronized (AdslPort[resultIndex - MIN_DSL_IFINDEX]) {
					logger.debug("AdslPort " + (resultIndex - 4) + ": "
							+ status);
					if (verifyStatus(status, ledStatusIndex)) {
						AdslPort[resultIndex - MIN_DSL_IFINDEX].setResult(currentLedStatus[ledStatusIndex]);
					}
				}
			} else { //Ethernet
				synchronized (EthernetPort[resultIndex - 1]) {
					logger.debug("EthernetPort " + resultIndex + ": " + status);
					if (verifyStatus(status, resultIndex - 1)) {
						EthernetPort[resultIndex - 1].setIconResult(currentLedStatus[resultIndex - 1]);
					}
				}
			}
		} else if (propertyPortNumber[0] == ADSLPORT) {
			if (propertyPortNumber[1] == SNMP) {
				logger.debug("setProtocolResult(ADSLPORT->SNMP)");
				timeOutCounter = 0;
				verifyPowerStatus();

				// Group answer: alternating admin/oper values, each pair for the next port from
				// the base portNumber*6. For example, group 2 with 12 values updates ports 12 to
				// 17 in slots 14 to 19.
				Object[] result1 = (Object[]) obj;
				int index = 0;
				int localIndex = portNumber * 6;
				for (int i = 0; i < result1.length; i += 2, index++) {
					adminStatus = Integer.parseInt(result1[i].toString());
					operStatus = Integer.parseInt(result1[i + 1].toString());

					int status = getStatus(adminStatus, operStatus);
					int ledStatusIndex = localIndex + index;
					logger.debug("AdslPort:  " + (ledStatusIndex + 1)
							+ ";  adminStatus: " + adminStatus
							+ ";  operStatus: " + operStatus);
					synchronized (AdslPort[ledStatusIndex]) {
						if (verifyStatus(status, ledStatusIndex + 2)) {
							AdslPort[ledStatusIndex].setResult(currentLedStatus[ledStatusIndex + 2]);
						}
					}
				}
			} else if (propertyPortNumber[1] == MANAGEDOBJECT) {
				logger.debug("setProtocolResult(ADSLPORT->MANAGEDOBJECT)");
				// A managed-object result is a severity on the same 1-7 scale. It can only change
				// the LED while the port is up; see verifyMoStatus.
				long resultValue = ProtocolUtility.extractLongValue(obj, 0);
				synchronized (AdslPort[portNumber]) {
					logger.debug("AdslPort:  " + (portNumber + 1)
							+ ";  resultValue: " + resultValue);
					if (verifyMoStatus((int) resultValue, portNumber + 2)) {
						AdslPort[portNumber].setResult(currentLedStatus[portNumber + 2]);
					}
				}
			}
		} else if (propertyPortNumber[0] == ETHERNETPORT) {
			if (propertyPortNumber[1] == SNMP) {
				logger.debug("setProtocolResult(ETHERNETPORT->SNMP)");
				timeOutCounter = 0;
				verifyPowerStatus();

				// Ethernet answers carry one admin/oper pair, at offsets 0 and 1.
				int offset = 0;

				adminStatus = ProtocolUtility.extractIntValue(obj, offset);
				operStatus = ProtocolUtility.extractIntValue(obj, offset + 1);

				int status = getStatus(adminStatus, operStatus);
				logger.debug("EthernetPort:  " + portNumber
						+ ";  adminStatus: " + adminStatus + ";  operStatus: "
						+ operStatus);

				synchronized (EthernetPort[portNumber]) {
					if (verifyStatus(status, portNumber)) {
						logger.debug("ClientProperty Set Ethernet " + portNumber
								+ ":" + currentLedStatus[portNumber]);
						EthernetPort[portNumber].setIconResult(currentLedStatus[portNumber]);
					}
				}
			} else if (propertyPortNumber[1] == MANAGEDOBJECT) {
				logger.debug("setProtocolResult(ETHERNETPORT->MANAGEDOBJECT)");
				long resultValue = ProtocolUtility.extractLongValue(obj, 0);
				synchronized (EthernetPort[portNumber]) {
					if (verifyMoStatus((int) resultValue, portNumber)) {
						logger.debug("EthernetPort:  " + portNumber
								+ ";  resultValue: " + resultValue);
						logger.debug("ManagedObject Set Ethernet "
								+ portNumber + ":"
								+ currentLedStatus[portNumber]);
						EthernetPort[portNumber].setIconResult(currentLedStatus[portNumber]);
					}
				}
			}
		}
	}

	public void processException(com.adventnet.management.Property property,
			java.lang.Exception ex) {
		logger.debug("Begin DslamCard.processException(property,ex)");
		logger.fatal(ex);
		showStatus(propertyHandler.getErrorString(property, ex.getMessage()),
				ex);
		logger.debug("End DslamCard.processException(property,ex)");
	}

	/**
	 * Returns one value per requested key, in order. A missing key becomes the string "null" and
	 * is reported, so the array itself is never null.
	 */
	public String[] getValues(String[] ObjectID, java.util.Properties props) {
		String values[] = new String[ObjectID.length];
		for (int i = 0; i < ObjectID.length; i++) {
			values[i] = props.getProperty(ObjectID[i]);
			if (values[i] == null) {
				values[i] = "null";
				showStatus("The Specified property " + ObjectID[i]
						+ " is null");
			}
		}
		return values;
	}

	/**
	 * Updates the port LEDs from a notification event.
	 */
	public void setEventResult(com.adventnet.management.Property property,
			java.lang.Object obj) {

		// Only events for notification1 are processed. The managed-object name in the event
		// properties says which port an event is for, and the user property "Status" carries its
		// severity.
		com.adventnet.management.Event event = (com.adventnet.management.Event) obj;
		Properties valueProperties = event.getProperties();

		try {
			if (property == notification1) {
				String deviceName = null;
				String currentResult = null;
				int portNumber = -1;

				String[] properties = { "ManagedObjectName" };
				String[] returnValue = getValues(properties, valueProperties);
				if (returnValue != null) {
					int currentStatus = -1;

					deviceName = returnValue[0];
					currentStatus = Integer.parseInt(event
							.getUserProperty("Status"));
					int index = -1;

					// The part after the port-name marker is the 1-based port number. For example,
					// "<name>_AdslPort12" gives port index 11 and status slot 13. A suffix that is
					// not a number, or an out-of-range port, throws and is caught below.
					if (deviceName.startsWith(currentManagedObjectName)) {
						if ((index = deviceName.indexOf(ADSLPORTNAME)) != -1) {

							currentResult = deviceName.substring(index
									+ ADSLPORTNAME.length());
							portNumber = Integer.parseInt(currentResult) - 1;

							logger.debug("######   notification1 setEventResult:   port: "
									+ currentResult
									+ "; status: "
									+ currentStatus);

							synchronized (AdslPort[portNumber]) {
								if (verifyEventStatus(currentStatus,
										portNumber + 2)) {
									AdslPort[portNumber].setResult(currentLedStatus[portNumber + 2]);
								}
							}
						} else if ((index = deviceName
								.indexOf(ETHERNETPORTNAME)) != -1) {

							currentResult = deviceName.substring(index
									+ ETHERNETPORTNAME.length());
							portNumber = Integer.parseInt(currentResult) - 1;
							synchronized (EthernetPort[portNumber]) {
								if (verifyEventStatus(currentStatus,
										portNumber)) {
									EthernetPort[portNumber].setIconResult(currentLedStatus[portNumber]);
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			showStatus("Exception occured while processing notification :\n\nPossible reason for exception : "
					+ ex.getMessage() + "\nStack Trace : \n");
			ex.printStackTrace();
			logger.fatal(ex);
		}
	}

	public void setManagementServiceInstance(
			com.adventnet.management.ManagementServices ms1) {
		logger.debug("Begin DslamCard.setManagementServiceInstance()");
		this.ms = ms1;
		logger.debug("End DslamCard.setManagementServiceInstance()");
	}

	/**
	 * Records the SNMP status for slot index and works out what to show. An up port (5) shows a
	 * stored managed-object severity from 1 to 4 in its place, so that 5 with a stored 2 shows
	 * Major. If no severity is stored (-1), the slot shows 5. It returns true only when the shown
	 * value changes, so callers repaint only then.
	 */
	private boolean verifyStatus(int status, int index) {
		logger.debug("VerifyStatus(" + status + "," + index + ") called");
		logger.debug("CurrentLedStatus[" + index + "]:"
				+ currentLedStatus[index]);

		boolean needUpdate = false;
		currentDeviceStatus[index] = status;

		if ((status == 5) && (currentMOStatus[index] > 0)
				&& (currentMOStatus[index] < 5)) {
			status = currentMOStatus[index];
		}

		if (currentLedStatus[index] != status) {
			currentLedStatus[index] = status;
			needUpdate = true;
		}

		logger.debug("==>" + currentLedStatus[index] + " " + needUpdate);
		return needUpdate;
	}

	/**
	 * Records a managed-object severity. It is shown only when the port's SNMP status is up (5)
	 * and the severity is below 5. Otherwise it is only stored, so a later verifyStatus call can
	 * use it.
	 */
	private boolean verifyMoStatus(int status, int index) {
		logger.debug("VerifyMOStatus(" + status + "," + index + ") called");
		logger.debug("CurrentLedStatus[" + index + "]:"
				+ currentLedStatus[index]);

		boolean needUpdate = false;
		currentMOStatus[index] = status;

		if ((currentDeviceStatus[index] == 5) && (status < 5)) {
			if (currentLedStatus[index] != status) {
				needUpdate = true;
				currentLedStatus[index] = status;
			}
		}

		logger.debug("==>" + currentLedStatus[index] + " " + needUpdate);
		return needUpdate;
	}

	/**
	 * Same as verifyMoStatus, except that an event severity of 5 or more also replaces the shown
	 * value while the port is up.
	 */
	private boolean verifyEventStatus(int status, int index) {
		logger.debug("VerifyEventStatus(" + status + "," + index + ") called");
		logger.debug("CurrentLedStatus[" + index + "]:"
				+ currentLedStatus[index]);

		boolean needUpdate = false;
		currentMOStatus[index] = status;

		if ((currentDeviceStatus[index] == 5)) {
			if (currentLedStatus[index] != status) {
				needUpdate = true;
				currentLedStatus[index] = status;
			}
		}

		logger.debug("==>" + currentLedStatus[index] + " " + needUpdate);
		return needUpdate;
	}

	/**
	 * Keeps the power state in step with timeOutCounter. When powered and at the threshold, every
	 * widget turns grey. The shown slots reset to -1 so the next answers repaint them, but device
	 * and managed-object statuses are kept.
	 */
	private void verifyPowerStatus() {
		if (powerOn == true) {
			if (timeOutCounter >= POWEROFFTHRESHOLD) {
				for (int i = 0; i < 50; i++) {
					currentLedStatus[i] = -1;
				}
				for (int i = 0; i < 2; i++) {
					logger.debug("Power of set Ethernet 0: 7");
					EthernetPort[i].setIconResult(7);
				}
				for (int i = 0; i < 48; i++) {
					AdslPort[i].setResult(7);
				}
				setPowerOn(false);
				powerLed.setResult(7);
			}
		} else if (timeOutCounter < POWEROFFTHRESHOLD) {
			if (firstTime == true) {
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
				refresh();
			}
		}
	}

	/**
	 * Fills the shared GridBagConstraints field; the caller passes cons to add() right after,
	 * before the next call overwrites it.
	 */
	public void setConstraints(int x, int y, int w, int h, double r, double s,
			int i, int j, Insets insets, int k, int l) {
		cons.gridx = x;
		cons.gridy = y;
		cons.gridwidth = w;
		cons.gridheight = h;
		cons.weightx = r;
		cons.weighty = s;
		cons.anchor = i;
		cons.fill = j;
		cons.insets = insets;
		cons.ipadx = k;
		cons.ipady = l;
	}

	/**
	 * Handles event-database updates. An IPAddressChanged event for this card's managed object
	 * restarts polling against the new host and name. InterfaceStatus events with severity 1 or 5
	 * set a port's status directly; other severities are ignored.
	 */
	public void updateEvent(com.adventnet.nms.eventdb.Event event) {
		logger.debug("########## DslamCard.updateEvent "
				+ event.getSource());
		int indexOf = -1;
		try {
			if (event.getEntity().endsWith("IPAddressChanged")) {
				logger.debug("DslamCard.updateEvent ipchanged");

				Properties prop = event.getUserProperties();
				if (prop != null) {

					if (currentManagedObjectName
							.equals(prop.getProperty("OLDMONAME"))) {

						// stop pauses polling and the handlers, so the restart below goes through
						// initPropertyHandler and initLedsStatus. These re-read HOST and
						// ManagedObjectName from po and grey all widgets until the new host
						// answers.
						stop();
						java.util.Properties p = new java.util.Properties();
						p.setProperty("ManagedObjectName", (prop
								.getProperty("NEWMONAME")));
						p.setProperty("HOST", (prop.getProperty("NEWIP")));
						po.setParameters(p);

						start();
					}
				}
				logger.debug("DslamCald prop null");

			} else {

				String currentResult = null;
				int portNumber = -1;
				String deviceName = event.getSource();
				int currentStatus = event.getSeverity();
				if (event.getEntity().endsWith("InterfaceStatus")) {
					logger.debug("DslamCard.updateEvent InterfaceStatus Changed: "
							+ event.getSource() + " " + event.getText());
					// Severity 5 (up) shows the stored managed-object severity instead, once one
					// has arrived, while severity 1 shows as is.
					if (currentStatus == 1 || currentStatus == 5) {

						if (deviceName.startsWith(currentManagedObjectName)) {
							// The search for the port name starts after the managed-object prefix,
							// so a prefix that itself contains "AdslPort" is not taken for the
							// port marker.
							if ((indexOf = deviceName.indexOf(ADSLPORTNAME,
									currentManagedObjectName.length())) != -1) {
								currentResult = deviceName
										.substring(
												indexOf + ADSLPORTNAME.length())
										.trim();
								portNumber = Integer.parseInt(currentResult);
								synchronized (AdslPort[portNumber - 1]) {
									// portNumber is 1-based here, so ADSL slot portNumber + 1
									// equals (portNumber - 1) + 2. Unlike verifyStatus, any
									// positive managed-object severity, even 5 or more, replaces
									// an up status, and the LED is repainted even when unchanged.
									currentDeviceStatus[portNumber + 2 - 1] = currentStatus;
									currentLedStatus[portNumber + 2 - 1] = (currentStatus == 5 && currentMOStatus[portNumber + 2 - 1] > 0) ? currentMOStatus[portNumber + 2 - 1]
											: currentStatus;
									AdslPort[portNumber - 1].setResult(currentLedStatus[portNumber + 2 - 1]);
								}
							} else if ((indexOf = deviceName.indexOf(
									ETHERNETPORTNAME,
									currentManagedObjectName.length())) != -1) {
								currentResult = deviceName.substring(
										indexOf + ETHERNETPORTNAME.length())
										.trim();
								portNumber = Integer.parseInt(currentResult);
								synchronized (EthernetPort[portNumber - 1]) {
									currentDeviceStatus[portNumber
											- 1] = currentStatus;
									currentLedStatus[portNumber
											- 1] = (currentStatus == 5 && currentMOStatus[portNumber - 1] > 0) ? currentMOStatus[portNumber - 1]
											: currentStatus;
									EthernetPort[portNumber - 1].setIconResult(currentLedStatus[portNumber - 1]);
								}
							}
						}

					}
				}
			}
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			logger.fatal(nfe);
		}

	}

	public boolean isPowerOn() {
		return powerOn;
	}

	/**
	 * Notifies listeners registered through this class's add methods with a "powerOn" change.
	 * PropertyChangeSupport fires nothing when the old and new values are equal.
	 */
	public void setPowerOn(boolean powerOn) {
		boolean oldPowerOn = this.powerOn;
		this.powerOn = powerOn;
		logger.debug("SetPowerOn called. Old Value:" + oldPowerOn
				+ "; New Value:" + this.powerOn);
		propertyChangeListeners.firePropertyChange("powerOn", new Boolean(
				oldPowerOn), new Boolean(powerOn));
	}

	/**
	 * Each listener method updates both the inherited list and the local powerOn list, so one
	 * registration receives both kinds of change.
	 */
	public synchronized void removePropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		logger.debug("removePropertyChangeListener");
		super.removePropertyChangeListener(listener);
		propertyChangeListeners.removePropertyChangeListener(listener);
	}

	public synchronized void addPropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		logger.debug("addPropertyChangeListener");
		super.addPropertyChangeListener(listener);
		propertyChangeListeners.addPropertyChangeListener(listener);
	}

	public synchronized void addPropertyChangeListener(java.lang.String name,
			java.beans.PropertyChangeListener listener) {
		logger.debug("addPropertyChangeListener");
		super.addPropertyChangeListener(name, listener);
		propertyChangeListeners.addPropertyChangeListener(name, listener);
	}

	public synchronized void removePropertyChangeListener(java.lang.String name,
			java.beans.PropertyChangeListener listener) {
		logger.debug("removePropertyChangeListener");
		super.removePropertyChangeListener(name, listener);
		propertyChangeListeners.removePropertyChangeListener(name, listener);
		
	}

	/**
	 * Returns the last SNMP or event status for a slot: 0-1 Ethernet and 2-49 ADSL, with -1 before
	 * any result.
	 */
	public int getPortStatus(int portIndex) {
		logger.debug("getPortStatus(2..49 adsl port 0..1 ethernet port); Port: "
				+ portIndex);
		return currentDeviceStatus[portIndex];
	}

	/**
	 * Points the heartbeat at this ifIndex for its next pass, so the port refreshes within about
	 * five seconds. Polling then carries on from there instead of going back to where it was.
	 */
	public void refreshPort(int portIndex) {
		logger.debug("refreshPort(1,2: GbE Port; 5..52: DSL Port); ifIndex: "
				+ portIndex);
		synchronized (snmpproperty0) {
			currentIndex = portIndex;
		}
	}
}
