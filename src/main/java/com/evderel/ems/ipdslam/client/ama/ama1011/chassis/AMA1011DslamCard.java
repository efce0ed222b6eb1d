/*
 * Draws a DSLAM card with one power LED, two Ethernet status icons and 48 ADSL LEDs, and keeps
 * them in step with the device. A heartbeat thread sends one SNMP request every five seconds for
 * the ifAdminStatus and ifOperStatus of one interface, cycling through the card's indices, while
 * property and notification handlers deliver group polls, managed-object statuses and events.
 * Replies reach setProtocolResult, failures processError, and events setEventResult and
 * updateEvent. Each writes into three 50-slot status arrays, slots 0 and 1 for Ethernet and 2 to
 * 49 for ADSL, and most paths repaint a bean only when its shown status changes. Failed polls
 * drive the power state. Each constructor runs init; start then begins polling and stop pauses it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011.chassis;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ChassisCard;
import com.adventnet.beans.chassis.ChassisPlaceHolder;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.beans.management.MSBeansInterface;
import com.adventnet.beans.management.ProtocolUtility;
import com.adventnet.management.ExceptionListener;
import com.adventnet.management.MSEventListener;
import com.adventnet.management.ManagementServices;
import com.adventnet.management.Property;
import com.adventnet.management.ProtocolListener;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import org.apache.log4j.Logger;

public final class AMA1011DslamCard extends AMADslamCard implements ChassisCard, ProtocolListener, MSBeansInterface,
		ExceptionListener, MSEventListener, ParameterChangeListener, UpdateEvent {

	/**
	 * Codes in the first slot of each propertyPortMap entry: 0 for ADSL and 1 for Ethernet, while
	 * 2 marks the heartbeat property. In processError the first two also serve as positions 0 and
	 * 1 of the Ethernet arrays.
	 */
	private static final int ADSLPORT = 0;
	private static final int ETHERNETPORT = 1;
	/**
	 * Also the offset of ADSL ports in the 50-slot status arrays, e.g. AdslPort[0] uses slot 2.
	 */
	private static final int POWERLED = 2;

	/**
	 * Source codes for the second slot of a map entry. setProtocolResult also uses both constants
	 * as plain indices 0 and 1 into map entries and reply values.
	 */
	private static final int SNMP = 0;
	private static final int MANAGEDOBJECT = 1;

	/**
	 * Number of failed heartbeat polls, with no reply between them, at which verifyPowerStatus
	 * shows the card as powered off.
	 */
	private static final int POWEROFFTHRESHOLD = 3;

	private static final String ADSLPORTNAME = "AdslPort";
	private static final String ETHERNETPORTNAME = "EthernetPort";
	/**
	 * First interface index of the 48 consecutive ADSL ports; setProtocolResult maps heartbeat
	 * index n to AdslPort[n minus this value].
	 */
	private static final int MIN_DSL_IFINDEX = AMAIndexUtil.getMinDslIfIndex(3);
	private static final int MAX_DSL_IFINDEX = MIN_DSL_IFINDEX + 48 - 1;

	/**
	 * Column OIDs of ifAdminStatus and ifOperStatus in the standard IF-MIB interfaces table; the
	 * heartbeat sets one interface index for both.
	 */
	private static final String[] oidList = { ".1.3.6.1.2.1.2.2.1.7", ".1.3.6.1.2.1.2.2.1.8" };

	/**
	 * Created in initVariables but started only by the first startPolling call.
	 */
	private HeartBeatThread heartBeatThread = null;

	private boolean initialized = false;
	private java.applet.Applet applet = null;

	/**
	 * True between start and stop; it keeps each of them from running twice in a row.
	 */
	private boolean running = false;

	private java.awt.GridBagConstraints cons = new java.awt.GridBagConstraints();

	private java.awt.Insets inset;

	private com.adventnet.beans.chassis.ImagePanel Top = null;
	private com.adventnet.beans.images.ImageLabel ImageLabel1 = null;
	private javax.swing.JPanel JPanel1 = null;
	private javax.swing.JPanel JPanel2 = null;
	private javax.swing.JPanel JPanel3 = null;
	private com.adventnet.beans.Led powerLed = null;
	private com.adventnet.beans.images.StatusIcon EthernetPort[] = null;
	private com.adventnet.beans.Led AdslPort[] = null;

	/**
	 * Slots 0 and 1 are the Ethernet ports and 2 to 49 the ADSL ports. currentLedStatus holds what
	 * is shown, currentMOStatus the last managed-object or notification status, and
	 * currentDeviceStatus the last polled or event status; -1 means none yet.
	 */
	private int currentLedStatus[] = null;
	private int currentMOStatus[] = null;
	private int currentDeviceStatus[] = null;

	/**
	 * Counts failed heartbeat polls; any reply resets it to 0.
	 */
	private long timeOutCounter = 0;

	private com.adventnet.management.client.ClientProperty[] adslClientProperties = null;
	private com.adventnet.management.client.ClientProperty ethernetClientProperties[] = null;
	private com.adventnet.management.snmp.SnmpProperty snmpproperty0 = null;
	private com.adventnet.management.client.ClientProperty adslMOClientProperties[] = null;
	private com.adventnet.management.client.ClientProperty ethernetMOClientProperties[] = null;

	/**
	 * Maps each property object to an int[3] that setProtocolResult reads to route its replies.
	 */
	private java.util.Hashtable propertyPortMap = null;

	private String urlPrefix = null;

	private com.adventnet.beans.management.MultipleClientPropertyHandler propertyHandler = null;

	private com.adventnet.management.ManagementServices ms = null;

	private com.adventnet.beans.management.MultipleClientNotificationHandler notificationHandler = null;
	private com.adventnet.management.client.ClientProperty notification1;

	/**
	 * Set through setProperty. Events are matched against it and the port managed-object names are
	 * built from it.
	 */
	private String currentManagedObjectName = "";
	private com.adventnet.apiutils.ParameterObject po = null;
	private com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver observer = null;

	/**
	 * True until verifyPowerStatus first runs after start, so that first result alone decides
	 * whether power comes on.
	 */
	private boolean firstTime = true;

	private com.adventnet.nms.eventdb.EventAPI eventAPI;
	
	/**
	 * Interface index the heartbeat polls next: 1, 2, then 5 to 52. The heartbeat thread advances
	 * it while holding the snmpproperty0 lock.
	 */
	private int currentIndex;
	
	private boolean powerOn;

	transient private java.beans.PropertyChangeSupport propertyChangeListeners = new java.beans.PropertyChangeSupport(
			this);

	private static final int DeviceClientPropNumber = 8;

	/**
	 * Replies and errors whose TargetHost user property differs from this value are ignored.
	 */
	private String currentTargetHost;

	private Logger logger = AskeyLogger.getLogger(AMA1011DslamCard.class.getName());

	/**
	 * Runs its loop for the life of the card; stopPolling only pauses sending while the loop keeps
	 * sleeping.
	 */
	private static class HeartBeatThread extends Thread {
		private boolean polling;
		private boolean running;
		private final AMA1011DslamCard card;

		private HeartBeatThread(AMA1011DslamCard card) {
			this.card = card;
			this.polling = false;
			this.running = false;
		}

		/**
		 * Each pass sends at most one request and sleeps five seconds, so a full cycle of 50
		 * interfaces takes about 250 seconds. An interrupt is only printed and the loop goes on.
		 */
		public void run() {
			while (true) {
				if (polling) {
					// The lock stops refreshPort from changing currentIndex between setting the
					// request index and advancing it.
					synchronized (card.snmpproperty0) {
						card.snmpproperty0.setIndex(String.valueOf(card.currentIndex));
						card.ms.send(card.snmpproperty0);
						card.currentIndex++;
						// Indices 3 and 4 are skipped and anything past 52 wraps to 1: after 2
						// comes 5, and after 52 comes 1. This covers two Ethernet and 48 ADSL
						// indices.
						if (card.currentIndex == 3) {
							card.currentIndex = 5;
						}
						if (card.currentIndex > 52) {
							card.currentIndex = 1;
						}
					}
				}
				try {
					sleep(5000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		public synchronized void stopPolling() {
			if (polling) {
				polling = false;
			}
		}

		/**
		 * The first call resets the index to 1 and starts the thread. A later call after
		 * stopPolling resets the index and resumes the same thread, since a Thread can be started
		 * only once.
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
	 * Stops both handlers and pauses polling; the heartbeat thread itself stays alive and idle.
	 */
	public void stop() {
		if (!this.running) {
			return;
		}
		this.running = false;
		this.propertyHandler.stop();
		this.notificationHandler.stop();
		stopHeartBeatThread();
	}

	private void stopHeartBeatThread() {
		this.heartBeatThread.stopPolling();
	}

	/**
	 * Properties are configured and every LED is reset to -1 before the handlers and polling
	 * begin, so first replies compare against -1 and count as changes.
	 */
	public void start() {
		if (this.running) {
			return;
		}
		this.running = true;
		initPropertyHandler();
		initLedsStatus();
		this.propertyHandler.start();
		this.notificationHandler.start();
		startHeartBeatThread();
	}

	/**
	 * Runs on each start, so host, port, community and managed object name are read again from
	 * getParameter. setUpAdvancedParameters comes last because it uses the name that setProperty
	 * has just stored.
	 */
	private void initPropertyHandler() {
		this.notification1.setURL(this.urlPrefix + "notification1");
		this.notificationHandler.add(this.notification1, "fixed", "notification1");

		setProperty("TargetHost", getParameter("HOST"));
		setProperty("TargetPort", getParameter("PORT"));
		setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
		setProperty("Community", getParameter("COMMUNITY"));
		setProperty("Timeout", "1000");
		setProperty("Retries", "2");

		// This runs after the setProperty calls, which also gave snmpproperty0 a Retries value of
		// 2, so only the heartbeat property ends with 0 retries.
		this.snmpproperty0.setRetries(0);
		this.snmpproperty0.setResultType(com.adventnet.management.snmp.SnmpProperty.RESULT_OBJECT);
		this.snmpproperty0.setComponent(this);
		this.snmpproperty0.setObjectIDList(oidList);
		// Port type 2 marks heartbeat replies in setProtocolResult; the source and index slots are
		// not read for it.
		this.propertyPortMap.put(this.snmpproperty0, new int[] { 2, 0, 0 });

		this.propertyHandler.setManagementServiceInstance(this.ms);
		this.propertyHandler.setComponent(this);
		this.notificationHandler.setManagementServiceInstance(this.ms);
		this.notificationHandler.setComponent(this);

		setUpAdvancedParameters();
	}

	/**
	 * Puts the card into its startup state: no known statuses, counter cleared, power off, and
	 * every bean showing 7. firstTime is set so verifyPowerStatus treats the next result as the
	 * first.
	 */
	private void initLedsStatus() {
		this.timeOutCounter = 0L;

		for (int i = 0; i < 50; i++) {
			this.currentLedStatus[i] = -1;
			this.currentMOStatus[i] = -1;
			this.currentDeviceStatus[i] = -1;
		}

		this.powerOn = false;
		this.powerLed.setResult(7L);
		this.firstTime = true;
		for (int i = 0; i < 2; i++) {
			this.EthernetPort[i].setIconResult(7L);
		}
		for (int i = 0; i < 48; i++) {
			this.AdslPort[i].setResult(7L);
		}
	}

	private void startHeartBeatThread() {
		this.heartBeatThread.startPolling();
	}

	/**
	 * Runs once. The flag is set even when a step throws, so a failed init is not retried. The
	 * steps run in this order because setUpGUI and setUpProperties use the beans, handlers and URL
	 * prefix that initVariables creates.
	 */
	public void init() {
		if (this.initialized) {
			return;
		}

		// Enlarges the preferred size by 800 by 210 pixels to fit the card image laid out in
		// setUpGUI.
		setPreferredSize(new Dimension(getPreferredSize().width + 800, getPreferredSize().height + 210));
		setSize(getPreferredSize());

		Container container = this;
		container.setLayout(new BorderLayout());
		try {
			initVariables();
			setUpGUI(container);
			setUpProperties();
			setUpConnections();
		} catch (Exception e) {
			showStatus("Error in init method", e);
		}
		this.initialized = true;
	}

	// Looks up a parameter in the parameter object, the applet or the application, with defaults
	public String getParameter(String pname) {

		String pvalue = null;
		if ((this.po != null) && (this.po.getParameter(pname) != null)) {
			return (String) this.po.getParameter(pname);
		}

		if (this.applet != null) {
			pvalue = this.applet.getParameter(pname);
		} else {
			pvalue = (String) com.adventnet.apiutils.Utility.getParameter(pname);
		}
		// Defaults apply only when no source has the name. PORT falls back to 161, the standard
		// SNMP port, and names not listed here, such as COMMUNITY and XMLFILENAME, stay null.
		if (pvalue == null) {
			if (pname.equals("PORT")) {
				pvalue = "161";
			}
			if (pname.equals("CLIENT_CLASS_NAME")) {
				pvalue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (pname.equals("MS_MODE")) {
				pvalue = "3";
			}
			if (pname.equals("ManagedObjectName")) {
				pvalue = "sample-node";
			}
			if (pname.equals("CLIENT_SERVER")) {
				pvalue = "TCP";
			}
			if (pname.equals("URLPREFIX")) {
				pvalue = ".";
			}
			if (pname.equals("MS_HOST")) {
				pvalue = "localhost";
			}
			if (pname.equals("HOST")) {
				pvalue = "localhost";
			}
			if (pname.equals("MS_PORT")) {
				pvalue = "9001";
			}
		}

		return pvalue;
	}

	/**
	 * Does nothing until po exists. The constructor that passes Properties creates po before
	 * calling this, so those values are stored there.
	 */
	public void setProperties(java.util.Properties properties) {
		if (this.po != null) {
			this.po.setParameters(properties);
		}
	}

	/**
	 * Styles the beans, then registers every client property with the handler and records its port
	 * map entry. The property URLs depend on urlPrefix, so initVariables must run first.
	 */
	public void setUpProperties() {

		try {
			this.Top.setBackground(new java.awt.Color(-3355444));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.Top, e);
		}

		try {
			this.ImageLabel1.setImageName("./images/ama1011/AMA1011.GIF");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.ImageLabel1, e);
		}
		try {
			this.JPanel3.setOpaque(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.JPanel3, e);
		}
		try {
			// Each trigger list names the results that select a colour, giving both the severity
			// word and its number, so result 5 turns an icon green, 1 red and 7 gray. Both
			// Ethernet icons get identical lists.
			String[] orangeTriggers = new String[2];
			orangeTriggers[0] = "Major";
			orangeTriggers[1] = "2";

			this.EthernetPort[0].setOrangeTriggers(orangeTriggers);
			String[] grayTriggers = new String[3];
			grayTriggers[0] = "Unknown";
			grayTriggers[1] = "7";
			grayTriggers[2] = "Default";

			this.EthernetPort[0].setGrayTriggers(grayTriggers);
			String[] cyanTriggers = new String[2];
			cyanTriggers[0] = "Warning";
			cyanTriggers[1] = "4";

			this.EthernetPort[0].setCyanTriggers(cyanTriggers);
			String[] yellowTriggers = new String[2];
			yellowTriggers[0] = "Minor";
			yellowTriggers[1] = "3";

			this.EthernetPort[0].setYellowTriggers(yellowTriggers);
			String[] redTriggers = new String[4];
			redTriggers[0] = "Off";
			redTriggers[1] = "1";
			redTriggers[2] = "Down";
			redTriggers[3] = "Critical";

			this.EthernetPort[0].setRedTriggers(redTriggers);
			String[] greenTriggers = new String[4];
			greenTriggers[0] = "On";
			greenTriggers[1] = "5";
			greenTriggers[2] = "Up";
			greenTriggers[3] = "Clear";

			this.EthernetPort[0].setGreenTriggers(greenTriggers);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.EthernetPort[0], e);
		}
		try {
			String[] orangeTriggers = new String[2];
			orangeTriggers[0] = "Major";
			orangeTriggers[1] = "2";

			this.EthernetPort[1].setOrangeTriggers(orangeTriggers);
			String[] grayTriggers = new String[3];
			grayTriggers[0] = "Unknown";
			grayTriggers[1] = "7";
			grayTriggers[2] = "Default";

			this.EthernetPort[1].setGrayTriggers(grayTriggers);
			String[] cyanTriggers = new String[2];
			cyanTriggers[0] = "Warning";
			cyanTriggers[1] = "4";

			this.EthernetPort[1].setCyanTriggers(cyanTriggers);
			String[] yellowTriggers = new String[2];
			yellowTriggers[0] = "Minor";
			yellowTriggers[1] = "3";

			this.EthernetPort[1].setYellowTriggers(yellowTriggers);
			String[] redTriggers = new String[4];
			redTriggers[0] = "Off";
			redTriggers[1] = "1";
			redTriggers[2] = "Down";
			redTriggers[3] = "Critical";

			this.EthernetPort[1].setRedTriggers(redTriggers);
			String[] greenTriggers = new String[4];
			greenTriggers[0] = "On";
			greenTriggers[1] = "5";
			greenTriggers[2] = "Up";
			greenTriggers[3] = "Clear";

			this.EthernetPort[1].setGreenTriggers(greenTriggers);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.EthernetPort[1], e);
		}
		try {
			// Pairs each status number from 1 to 7 with a label and a colour, the same set every
			// ADSL LED gets below.
			this.powerLed.setThresholdLabel1("Critical");
			this.powerLed.setThresholdLabel2("Major");
			this.powerLed.setThresholdLabel3("Minor");
			this.powerLed.setThresholdLabel4("Warning");
			this.powerLed.setThresholdLabel5("Clear");
			this.powerLed.setThresholdLabel6("Information");
			this.powerLed.setThresholdLabel7("Unknown");

			this.powerLed.setThresholdValue1(1L);
			this.powerLed.setThresholdColor2(new java.awt.Color(-14336));
			this.powerLed.setThresholdColor3(new java.awt.Color(-256));
			this.powerLed.setThresholdColor4(new java.awt.Color(-16711681));
			this.powerLed.setThresholdColor5(new java.awt.Color(-13369549));
			this.powerLed.setThresholdColor6(new java.awt.Color(-1));
			this.powerLed.setThresholdColor7(new java.awt.Color(-8355712));

			this.powerLed.setThresholdValue2(2L);
			this.powerLed.setThresholdValue3(3L);
			this.powerLed.setThresholdValue4(4L);
			this.powerLed.setThresholdValue5(5L);
			this.powerLed.setThresholdValue6(6L);
			this.powerLed.setThresholdValue7(7L);

			this.powerLed.setBgColor(new java.awt.Color(-3355444));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.powerLed, e);
		}
		try {
			this.JPanel2.setOpaque(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.JPanel2, e);
		}
		try {
			this.JPanel1.setOpaque(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + this.JPanel1, e);
		}

		for (int i = 0; i < 48; i++) {
			try {
				this.AdslPort[i].setThresholdLabel1("Critical");
				this.AdslPort[i].setThresholdLabel2("Major");
				this.AdslPort[i].setThresholdLabel3("Minor");
				this.AdslPort[i].setThresholdLabel4("Warning");
				this.AdslPort[i].setThresholdLabel5("Clear");
				this.AdslPort[i].setThresholdLabel6("Information");
				this.AdslPort[i].setThresholdLabel7("Unknown");

				this.AdslPort[i].setThresholdValue1(1L);
				this.AdslPort[i].setThresholdColor2(new java.awt.Color(-14336));
				this.AdslPort[i].setThresholdColor3(new java.awt.Color(-256));
				this.AdslPort[i].setThresholdColor4(new java.awt.Color(-16711681));
				this.AdslPort[i].setThresholdColor5(new java.awt.Color(-13369549));
				this.AdslPort[i].setThresholdColor6(new java.awt.Color(-1));
				this.AdslPort[i].setThresholdColor7(new java.awt.Color(-8355712));
				this.AdslPort[i].setThresholdValue2(2L);
				this.AdslPort[i].setThresholdValue3(3L);
				this.AdslPort[i].setThresholdValue4(4L);
				this.AdslPort[i].setThresholdValue5(5L);
				this.AdslPort[i].setThresholdValue6(6L);
				this.AdslPort[i].setThresholdValue7(7L);

				this.AdslPort[i].setBgColor(new java.awt.Color(-3355444));
			} catch (Exception e) {
				showStatus("Exception while setting properties for bean " + this.AdslPort[i], e);
			}
		}

		// Map entries are { port type, SNMP or managed object source, index }
		for (int i = 0; i < 48; i++) {
			// URL fragments name the 1-based port and end in 1, e.g. ADSL port 3 gets
			// client_Port31 after the prefix.
			this.adslMOClientProperties[i].setURL(this.urlPrefix + "client_Port" + (i + 1) + "1");
			this.propertyHandler.add(this.adslMOClientProperties[i], "variable", "client_Port" + (i + 1) + "1");
			this.propertyPortMap.put(this.adslMOClientProperties[i], new int[] { 0, 1, i });
		}

		// Eight group properties cover the 48 ADSL ports, six ports each; setProtocolResult starts
		// each reply at port index times 6.
		for (int i = 0; i < 8; i++) {
			this.adslClientProperties[i].setURL(this.urlPrefix + "clientproperty" + (i + 1));
			this.propertyHandler.add(this.adslClientProperties[i], "null", "clientproperty" + (i + 1));
			this.propertyPortMap.put(this.adslClientProperties[i], new int[] { 0, SNMP, i });
		}

		// Ethernet properties continue the numbering at 49 and 50, e.g. clientproperty49 and
		// client_Port491. The SNMP one carries its interface index, 1 or 2, as the Index user
		// property.
		for (int i = 0; i < 2; i++) {
			this.ethernetClientProperties[i].setURL(this.urlPrefix + "clientproperty" + (i + 49));
			this.propertyHandler.add(this.ethernetClientProperties[i], "variable", "clientproperty" + (i + 49));
			this.ethernetMOClientProperties[i].setURL(this.urlPrefix + "client_Port" + (i + 49) + "1");
			this.propertyHandler.add(this.ethernetMOClientProperties[i], "variable", "client_Port" + (i + 49) + "1");
			this.propertyPortMap.put(this.ethernetClientProperties[i], new int[] { 1, SNMP, i });
			this.propertyPortMap.put(this.ethernetMOClientProperties[i], new int[] { 1, MANAGEDOBJECT, i });
			this.ethernetClientProperties[i].setUserProperty("Index", String.valueOf(i + 1));
		}

	}

	/**
	 * Builds every bean, property and handler, and must precede setUpGUI and setUpProperties. A
	 * parameter object set up beforehand is kept.
	 */
	public void initVariables() throws Exception {

		if (this.po == null) {
			this.po = new com.adventnet.apiutils.ParameterObject();
		}

		this.heartBeatThread = new HeartBeatThread(this);

		// When an event API is available, updateEvent receives events through the shared observer;
		// otherwise no such events reach this card.
		this.eventAPI = ClientAPIUtil.getEventAPI();
		if (eventAPI != null) {
			this.observer = com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver
					.getInstance(eventAPI);
			this.observer.addListener(this);
		}
		this.Top = new com.adventnet.beans.chassis.ImagePanel();
		this.ImageLabel1 = new com.adventnet.beans.images.ImageLabel(this.applet);
		this.JPanel3 = new javax.swing.JPanel();
		this.JPanel2 = new javax.swing.JPanel();
		this.JPanel1 = new javax.swing.JPanel();
		this.powerLed = new com.adventnet.beans.Led();
		this.EthernetPort = new com.adventnet.beans.images.StatusIcon[2];
		this.ethernetClientProperties = new com.adventnet.management.client.ClientProperty[2];
		this.ethernetMOClientProperties = new com.adventnet.management.client.ClientProperty[2];
		for (int i = 0; i < 2; i++) {
			this.EthernetPort[i] = new com.adventnet.beans.images.StatusIcon(this.applet);
			this.ethernetClientProperties[i] = new com.adventnet.management.client.ClientProperty();
			this.ethernetMOClientProperties[i] = new com.adventnet.management.client.ClientProperty();
		}
		this.AdslPort = new com.adventnet.beans.Led[48];
		this.adslClientProperties = new com.adventnet.management.client.ClientProperty[8];
		for (int i = 0; i < 8; i++) {
			this.adslClientProperties[i] = new com.adventnet.management.client.ClientProperty();
		}
		this.adslMOClientProperties = new com.adventnet.management.client.ClientProperty[48];
		for (int i = 0; i < 48; i++) {
			this.AdslPort[i] = new com.adventnet.beans.Led();
			this.adslMOClientProperties[i] = new com.adventnet.management.client.ClientProperty();
		}
		this.snmpproperty0 = new com.adventnet.management.snmp.SnmpProperty();

		this.propertyPortMap = new java.util.Hashtable<Object, Object>();

		// Without an applet the client connects over TCP to MS_HOST and MS_PORT in the mode given
		// by MS_MODE; with an applet it connects through that applet.
		if (this.ms == null) {
			if (this.applet == null) {
				String[] params = { "TCP", "com.adventnet.management.transport.TcpClientTransportImpl",
						getParameter("MS_HOST"), getParameter("MS_PORT") };
				if (getParameter("MS_MODE") != null) {
					this.ms = com.adventnet.management.ManagementServicesAPI.getInstance(params, Integer
							.parseInt(getParameter("MS_MODE")));
				}
			} else {
				this.ms = com.adventnet.management.ManagementServicesAPI.getInstance(this.applet, Integer
						.parseInt(getParameter("MS_MODE")));
			}
		}

		this.propertyHandler = new com.adventnet.beans.management.MultipleClientPropertyHandler(this.applet);

		// Must run before setUpProperties, which builds every property URL from this prefix.
		initializeURLPrefix();

		this.notificationHandler = new com.adventnet.beans.management.MultipleClientNotificationHandler(this.applet);
		this.notification1 = new com.adventnet.management.client.ClientProperty();

		// Two Ethernet slots followed by 48 ADSL slots, the same order as getChildComponents.
		this.currentLedStatus = new int[50];
		this.currentMOStatus = new int[50];
		this.currentDeviceStatus = new int[50];
		initializeParameters();
	}

	/**
	 * Places beans at absolute positions over the card image: the Ethernet icons at the right, the
	 * power LED in a small panel at the left, and the ADSL LEDs in two rows of 24.
	 */
	public void setUpGUI(Container container) {
		container.add(this.Top, "Center");
		this.Top.setLayout(null);

		this.ImageLabel1.setBounds(0, 0, 810, 100);
		this.Top.add(this.ImageLabel1);
		this.ImageLabel1.setLayout(null);

		this.JPanel3.setBounds(619, 50, 150, 40);
		this.ImageLabel1.add(this.JPanel3);

		this.JPanel3.setLayout(null);

		this.EthernetPort[0].setBounds(60, 0, 25, 25);
		this.JPanel3.add(this.EthernetPort[0]);
		this.EthernetPort[1].setBounds(120, 0, 25, 25);
		this.JPanel3.add(this.EthernetPort[1]);

		this.JPanel2.setBounds(127, 50, 20, 45);
		this.ImageLabel1.add(this.JPanel2);

		this.JPanel2.setLayout(new GridBagLayout());

		// The power LED is added with the shared cons object, which setConstraints fills just
		// before the add.
		this.inset = new Insets(0, 0, 6, 0);
		java.awt.GridBagConstraints constraints0 = this.cons;
		java.awt.GridBagConstraints constraints1 = this.cons;
		setConstraints(0, 0, 1, 1, 0.0D, 0.0D, 10, 0, this.inset, 0, 0);
		this.JPanel2.add(this.powerLed, this.cons);
		this.powerLed.setLayout(new java.awt.FlowLayout(1, 5, 5));

		this.inset = new Insets(6, 0, 0, 0);
		java.awt.GridBagConstraints constraints2 = this.cons;
		java.awt.GridBagConstraints constraints3 = this.cons;
		setConstraints(0, 1, 1, 1, 0.0D, 0.0D, 10, 0, this.inset, 0, 0);

		this.JPanel1.setBounds(202, 38, 365, 25);
		this.ImageLabel1.add(this.JPanel1);

		this.JPanel1.setLayout(null);

		// Ports 1 to 24 form the top row and 25 to 48 the bottom, 15 pixels apart. For example,
		// AdslPort[30] is i 6 of the second loop, placed at x 92 and y 12.
		for (int i = 0; i < 24; i++) {
			this.AdslPort[i].setBounds(2 + 15 * i, 0, 12, 12);
			this.JPanel1.add(this.AdslPort[i]);
		}
		for (int i = 0; i < 24; i++) {
			this.AdslPort[(i + 24)].setBounds(2 + 15 * i, 12, 12, 12);
			this.JPanel1.add(this.AdslPort[(i + 24)]);
		}
	}

	public void setUpConnections() {
	}

	public void setIndex(String indx) {
	}

	public java.awt.Insets getPadding() {
		return new java.awt.Insets(0, 0, 0, 0);
	}

	public void disposeOf() {
	}

	public ChassisPlaceHolder[] getChildren() {
		return null;
	}

	public String getInstanceName() {
		return getClass().getName();
	}

	public Object componentAdded(Object obj, int i) {
		return obj;
	}

	public boolean componentRemoved(Object obj) {
		return true;
	}

	public void setChassisProperty(String name, String value) {
	}

	/**
	 * Sends the setting to every property the handler holds and to the heartbeat property, and
	 * keeps the two values used for filtering and naming. A failure is only logged.
	 */
	public void setProperty(String name, String value) {

		try {
			this.propertyHandler.setProperty(name, value);

			java.util.Properties properties = new java.util.Properties();
			properties.setProperty(name, value);
			this.snmpproperty0.setProperties(properties);
			if (name.equals("ManagedObjectName")) {
				this.currentManagedObjectName = value;
			}
			if (name.equals("TargetHost")) {
				this.currentTargetHost = value;
			}
		} catch (Exception e) {
			showStatus("Exception occured when trying to set property " + name + " with value " + value, e);
		}
	}

	/**
	 * Each port's managed object is named as the card's name, an underscore, the port word and its
	 * 1-based number, e.g. sample-node_AdslPort7 with the default name. setEventResult and
	 * updateEvent parse these names back.
	 */
	public void setUpAdvancedParameters() {

		for (int i = 0; i < 48; i++) {
			this.adslMOClientProperties[i].setUserProperty("ManagedObjectName", this.currentManagedObjectName + "_"
					+ "AdslPort" + (i + 1));
		}
		for (int i = 0; i < 2; i++) {
			this.ethernetMOClientProperties[i].setUserProperty("ManagedObjectName", this.currentManagedObjectName
					+ "_" + "EthernetPort" + (i + 1));
		}
	}

	/**
	 * Slots follow the status arrays: the Ethernet ports at 0 and 1, and AdslPort[k] at k plus 2.
	 */
	public Object[] getChildComponents() {
		Object[] children = new Object[50];

		children[0] = this.EthernetPort[0];
		children[1] = this.EthernetPort[1];
		children[2] = this.AdslPort[0];
		children[3] = this.AdslPort[1];
		children[4] = this.AdslPort[2];
		children[5] = this.AdslPort[3];
		children[6] = this.AdslPort[4];
		children[7] = this.AdslPort[5];
		children[8] = this.AdslPort[6];
		children[9] = this.AdslPort[7];
		children[10] = this.AdslPort[8];
		children[11] = this.AdslPort[9];
		children[12] = this.AdslPort[10];
		children[13] = this.AdslPort[11];
		children[14] = this.AdslPort[12];
		children[15] = this.AdslPort[13];
		children[16] = this.AdslPort[14];
		children[17] = this.AdslPort[15];
		children[18] = this.AdslPort[16];
		children[19] = this.AdslPort[17];
		children[20] = this.AdslPort[18];
		children[21] = this.AdslPort[19];
		children[22] = this.AdslPort[20];
		children[23] = this.AdslPort[21];
		children[24] = this.AdslPort[22];
		children[25] = this.AdslPort[23];
		children[26] = this.AdslPort[24];
		children[27] = this.AdslPort[25];
		children[28] = this.AdslPort[26];
		children[29] = this.AdslPort[27];
		children[30] = this.AdslPort[28];
		children[31] = this.AdslPort[29];
		children[32] = this.AdslPort[30];
		children[33] = this.AdslPort[31];
		children[34] = this.AdslPort[32];
		children[35] = this.AdslPort[33];
		children[36] = this.AdslPort[34];
		children[37] = this.AdslPort[35];
		children[38] = this.AdslPort[36];
		children[39] = this.AdslPort[37];
		children[40] = this.AdslPort[38];
		children[41] = this.AdslPort[39];
		children[42] = this.AdslPort[40];
		children[43] = this.AdslPort[41];
		children[44] = this.AdslPort[42];
		children[45] = this.AdslPort[43];
		children[46] = this.AdslPort[44];
		children[47] = this.AdslPort[45];
		children[48] = this.AdslPort[46];
		children[49] = this.AdslPort[47];

		return children;
	}

	private void initializeParameters() {

		if (this.po != null) {
			this.po.addParameterChangeListener(this);
		}
	}

	/**
	 * Reapplies the four connection settings and rebuilds the port names; Timeout and Retries keep
	 * the values from initPropertyHandler.
	 */
	public void parameterChanged(com.adventnet.apiutils.ParameterObject parameterobject) {

		setProperty("TargetHost", getParameter("HOST"));
		setProperty("TargetPort", getParameter("PORT"));
		setProperty("ManagedObjectName", getParameter("ManagedObjectName"));
		setProperty("Community", getParameter("COMMUNITY"));

		setUpAdvancedParameters();
	}

	/**
	 * Unregisters from both sources and ends the heartbeat thread with Thread.stop; stopPolling
	 * alone would leave it looping.
	 */
	public void destroy() {

		if (this.po != null) {
			this.po.removeParameterChangeListener(this);
		}
		if (this.observer != null) {
			this.observer.removeListener(this);
		}
		if (this.heartBeatThread != null) {
			this.heartBeatThread.stop();
			this.heartBeatThread = null;
		}
	}

	/**
	 * Registers this card on the new object, so later changes to it reach parameterChanged.
	 */
	public void setParameterObject(com.adventnet.apiutils.ParameterObject parameterobject) {
		this.po = parameterobject;
		initializeParameters();
	}

	/**
	 * Both variants log at debug level only and never reach the user.
	 */
	public void showStatus(String message) {

		this.logger.debug("Internal Error :" + message);
	}

	public void showStatus(String message, Exception e) {
		this.logger.debug("Internal Error :" + message);
		e.printStackTrace();
	}

	/**
	 * Each constructor runs init at once, so the card is built but does not poll until start.
	 */
	public AMA1011DslamCard() {
		init();
	}

	public AMA1011DslamCard(Applet applet) {
		this.applet = applet;
		init();
	}

	/**
	 * The parameter object is created before setProperties runs, so the given properties take
	 * precedence over applet parameters in getParameter.
	 */
	public AMA1011DslamCard(Applet applet, java.util.Properties properties) {
		this.applet = applet;
		this.po = new com.adventnet.apiutils.ParameterObject();
		setProperties(properties);
		init();
	}

	/**
	 * Returns the live bean arrays themselves, not copies.
	 */
	public Led[] getAllLinePorts() {
		return this.AdslPort;
	}

	public StatusIcon[] getAllWanPorts() {
		return this.EthernetPort;
	}

	/**
	 * With default parameters the prefix is "./", then the AMADslamCard XML name, then "#", this
	 * class name and "%". Property URLs append fragments such as clientproperty1 to it.
	 */
	private void initializeURLPrefix() {
		String str = "com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard.xml";

		this.urlPrefix = getParameter("URLPREFIX");
		if (getParameter("XMLFILENAME") != null) {
			str = getParameter("XMLFILENAME");
		}
		this.urlPrefix = (this.urlPrefix + "/" + str + "#" + getClass().getName() + "%");
	}

	/**
	 * Asks the property handler to fetch all its properties again; verifyPowerStatus calls it when
	 * power comes back.
	 */
	public void refresh() {
		this.propertyHandler.refresh();
	}

	/**
	 * For the heartbeat property, error code 2 is handled like a reply: the counter is cleared and
	 * the port shows 7. Any other code counts a failed poll and sets currentIndex back to the
	 * failed index, so the next heartbeat retries it.
	 */
	public void processError(com.adventnet.management.Property property, int errorCode, String message) {
		if (!property.getUserProperty("TargetHost").equals(this.currentTargetHost)) {
			return;
		}
		if (property == this.snmpproperty0) {
			if (errorCode == 2) {

				this.timeOutCounter = 0L;
				verifyPowerStatus();
				int i = Integer.parseInt(((com.adventnet.management.snmp.SnmpProperty) property).getIndex());
				int badStatus = 7;

				// Indices above 4 are ADSL, e.g. index 5 is AdslPort[0] in slot 2. Indices 1 and 2
				// are the Ethernet ports in slots 0 and 1.
				if (i > 4) {
					synchronized (this.AdslPort[(i - 5)]) {
						if (verifyStatus(badStatus, i - 3)) {
							this.AdslPort[(i - 5)].setResult(this.currentLedStatus[(i - 3)]);
						}
					}
				} else {
					synchronized (this.EthernetPort[(i - 1)]) {
						if (verifyStatus(badStatus, i - 1)) {
							this.EthernetPort[(i - 1)].setIconResult(this.currentLedStatus[(i - 1)]);
						}
					}
				}
			} else {
				this.currentIndex = Integer.parseInt(((com.adventnet.management.snmp.SnmpProperty) property)
						.getIndex());
				// Three such failures with no reply between them reach POWEROFFTHRESHOLD, and
				// verifyPowerStatus then shows every LED as unknown.
				this.timeOutCounter += 1L;
				verifyPowerStatus();
			}
		} else if ((property == this.ethernetClientProperties[ETHERNETPORT]) && (errorCode == 2)) {
			this.timeOutCounter = 0L;
			verifyPowerStatus();
			synchronized (this.EthernetPort[ETHERNETPORT]) {
				if (verifyStatus(7, ETHERNETPORT)) {
					this.EthernetPort[ETHERNETPORT].setIconResult(this.currentLedStatus[ETHERNETPORT]);
				}
			}
		} else if ((property == this.ethernetClientProperties[ADSLPORT]) && (errorCode == 2)) {
			this.timeOutCounter = 0L;
			verifyPowerStatus();
			synchronized (this.EthernetPort[ADSLPORT]) {
				if (verifyStatus(7, ADSLPORT)) {
					this.EthernetPort[ADSLPORT].setIconResult(this.currentLedStatus[ADSLPORT]);
				}
			}
		} else {
			// Errors from other properties, and codes other than 2 from the Ethernet ones, are
			// only logged.
			showStatus(this.propertyHandler.getErrorString(property, message));
		}
	}

	public void processError(Property paramProperty, Object paramObject) {
	}

	// Maps ifAdminStatus and ifOperStatus to a LED status: 5 up, 1 down, 7 unknown
	private static int getStatus(int param1, int param2) {
		// For example, admin 1 with oper 1 gives 5 and admin 1 with oper 2 gives 1. Admin 2, or
		// any other pair, gives 7.
		if ((param1 == 1) && (param2 == 1)) {
			return 5;
		}
		if ((param1 == 1) && (param2 == 2)) {
			return 1;
		}
		return 7;
	}

	/**
	 * Routes a reply by its propertyPortMap entry: port type 2 is the heartbeat, 0 the ADSL
	 * properties and 1 the Ethernet ones. The last two are split by source into polled status and
	 * managed-object status. Replies for another target host are dropped.
	 */
	public void setProtocolResult(com.adventnet.management.Property property, Object obj) {
		if (!property.getUserProperty("TargetHost").equals(this.currentTargetHost)) {
			return;
		}
		int i = 0;
		int status = 0;
		int portIndex = 0;
		Object[] values = null;
		int[] portInfo = (int[]) this.propertyPortMap.get(property);
		portIndex = portInfo[2];
		// A heartbeat reply holds ifAdminStatus and ifOperStatus as Long values, in oidList order.
		if (portInfo[SNMP] == 2) {
			this.timeOutCounter = 0L;
			verifyPowerStatus();
			int n = 0;
			n = Integer.parseInt(((com.adventnet.management.snmp.SnmpProperty) property).getIndex());
			values = (Object[]) obj;
			status = getStatus(((Long) values[SNMP]).intValue(), ((Long) values[MANAGEDOBJECT]).intValue());

			// For example, with n equal to MIN_DSL_IFINDEX plus 4, AdslPort[4] is updated from
			// slot 6. Smaller indices are Ethernet port n minus 1.
			if (n >= MIN_DSL_IFINDEX) {
				synchronized (this.AdslPort[(n - MIN_DSL_IFINDEX)]) {
					int m = n - MIN_DSL_IFINDEX + POWERLED;
					if (verifyStatus(status, m)) {
						this.AdslPort[(n - MIN_DSL_IFINDEX)].setResult(this.currentLedStatus[m]);
					}
				}
			} else {
				synchronized (this.EthernetPort[(n - 1)]) {
					if (verifyStatus(status, n - 1)) {
						this.EthernetPort[(n - 1)].setIconResult(this.currentLedStatus[(n - 1)]);
					}
				}
			}
		} else if (portInfo[SNMP] == ADSLPORT) {
			if (portInfo[MANAGEDOBJECT] == SNMP) {
				this.timeOutCounter = 0L;
				verifyPowerStatus();
				values = (Object[]) obj;
				// Each group reply holds admin and oper pairs for six consecutive ports; for
				// example, group 2 with 12 values updates AdslPort[12] through AdslPort[17].
				int n = portIndex * 6;
				int m = 0;
				for (int i1 = 0; m < values.length; i1++) {
					status = getStatus(Integer.parseInt(values[m].toString()), Integer.parseInt(values[(m + 1)]
							.toString()));
					int i2 = n + i1;
					synchronized (this.AdslPort[i2]) {
						if (verifyStatus(status, i2 + POWERLED)) {
							this.AdslPort[i2].setResult(this.currentLedStatus[(i2 + POWERLED)]);
						}
					}
					m += 2;
				}
			} else if (portInfo[MANAGEDOBJECT] == MANAGEDOBJECT) {
				// The managed-object status is the reply's first value. It goes through
				// verifyMoStatus, which changes the LED only while the port is polled up.
				long moStatus = ProtocolUtility.extractLongValue(obj, SNMP);
				synchronized (this.AdslPort[portIndex]) {
					if (verifyMoStatus((int) moStatus, portIndex + POWERLED)) {
						this.AdslPort[portIndex].setResult(this.currentLedStatus[(portIndex + POWERLED)]);
					}
				}
			}
		} else if (portInfo[SNMP] == MANAGEDOBJECT) {
			if (portInfo[MANAGEDOBJECT] == SNMP) {
				this.timeOutCounter = 0L;
				verifyPowerStatus();
				status = getStatus(ProtocolUtility.extractIntValue(obj, SNMP),
						ProtocolUtility.extractIntValue(obj, MANAGEDOBJECT));

				synchronized (this.EthernetPort[portIndex]) {
					if (verifyStatus(status, portIndex)) {
						this.EthernetPort[portIndex].setIconResult(this.currentLedStatus[portIndex]);
					}
				}
			} else if (portInfo[MANAGEDOBJECT] == MANAGEDOBJECT) {
				long moStatus = ProtocolUtility.extractLongValue(obj, SNMP);
				synchronized (this.EthernetPort[portIndex]) {
					if (verifyMoStatus((int) moStatus, portIndex)) {
						this.EthernetPort[portIndex].setIconResult(this.currentLedStatus[portIndex]);
					}
				}
			}
		}
	}

	/**
	 * Logs with the handler's error text; no LED changes.
	 */
	public void processException(com.adventnet.management.Property property, Exception e) {
		showStatus(this.propertyHandler.getErrorString(property, e.getMessage()), e);
	}

	/**
	 * A missing name comes back as the string "null" and is logged, so the result array holds no
	 * null entries.
	 */
	public String[] getValues(String[] names, Properties properties) {
		String[] values = new String[names.length];

		for (int i = 0; i < names.length; i++) {
			values[i] = properties.getProperty(names[i]);
			if (values[i] == null) {
				values[i] = "null";
				showStatus("The Specified property " + names[i] + " is null");
			}
		}
		return values;
	}

	/**
	 * Handles notification1 events: the event's ManagedObjectName picks the port and its Status
	 * user property gives the new status. For example, sample-node_AdslPort12 updates AdslPort[11]
	 * in slot 13. Names for another card are ignored, and parse errors are logged.
	 */
	public void setEventResult(Property property, Object result) {
		com.adventnet.management.Event event = (com.adventnet.management.Event) result;
		java.util.Properties properties = event.getProperties();
		try {
			String str;
			if (property == this.notification1) {
				String[] propValues = getValues(new String[] { "ManagedObjectName" }, properties);
				if (propValues != null) {
					str = propValues[0];
					int statusCode = Integer.parseInt(event.getUserProperty("Status"));
					if (str.startsWith(this.currentManagedObjectName + "_")) {
						int k = -1;
						int index;
						// ADSL names are tested first. The number after the port word is 1-based.
						if ((k = str.indexOf(ADSLPORTNAME)) != -1) {
							index = Integer.parseInt(str.substring(k + ADSLPORTNAME.length())) - 1;
							synchronized (this.AdslPort[index]) {
								if (verifyEventStatus(statusCode, index + POWERLED)) {
									this.AdslPort[index].setResult(this.currentLedStatus[index + POWERLED]);
								}
							}
						} else if ((k = str.indexOf(ETHERNETPORTNAME)) != -1) {
							index = Integer.parseInt(str.substring(k + ETHERNETPORTNAME.length())) - 1;
							synchronized (this.EthernetPort[index]) {
								if (verifyEventStatus(statusCode, index)) {
									this.EthernetPort[index].setIconResult(this.currentLedStatus[index]);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			showStatus("Exception occured while processing notification :\n" + "\n" + "Possible reason for exception : "
					+ e.getMessage() + "\n" + "Stack Trace : \n");

			e.printStackTrace();
		}

	}

	/**
	 * The heartbeat uses ms on its next send; the handlers receive it at the next start, through
	 * initPropertyHandler.
	 */
	public void setManagementServiceInstance(ManagementServices instance) {
		this.ms = instance;
	}

	/**
	 * Stores a polled status and works out what the LED shows. A port polled up (5) shows a stored
	 * managed-object alarm from 1 to 4, so polled 5 with stored 3 shows 3, while polled 1 or 7
	 * shows as is. Returns true only when the shown value changes, and callers repaint only then.
	 */
	private boolean verifyStatus(int status, int indx) {

		boolean changed = false;

		this.currentDeviceStatus[indx] = status;
		if ((status == 5) && (this.currentMOStatus[indx] > 0) && (this.currentMOStatus[indx] < 5)) {
			status = this.currentMOStatus[indx];
		}
		if (this.currentLedStatus[indx] != status) {
			this.currentLedStatus[indx] = status;
			changed = true;
		}

		return changed;
	}

	/**
	 * Stores a managed-object status. The LED takes it only while the polled status is 5 and the
	 * new value is below 5 and differs. A value of 5 or more is stored but leaves the LED
	 * unchanged.
	 */
	private boolean verifyMoStatus(int status, int indx) {
		boolean changed = false;
		this.currentMOStatus[indx] = status;
		if ((this.currentDeviceStatus[indx] == 5) && (status < 5) && (this.currentLedStatus[indx] != status)) {
			changed = true;
			this.currentLedStatus[indx] = status;
		}
		return changed;
	}

	/**
	 * Like verifyMoStatus but without the below-5 limit, so a notification can set any status on a
	 * port that is polled up.
	 */
	private boolean verifyEventStatus(int status, int indx) {
		boolean changed = false;
		this.currentMOStatus[indx] = status;
		if ((this.currentDeviceStatus[indx] == 5) && (this.currentLedStatus[indx] != status)) {
			changed = true;
			this.currentLedStatus[indx] = status;

		}
		return changed;
	}

	/**
	 * Derives the power state from timeOutCounter after each reply or failure. When power is on
	 * and the counter reaches 3, every shown status is reset to -1 so later replies count as
	 * changes, all beans show 7, and power goes off. When power is off and the counter is below 3,
	 * power comes back on and the handler refreshes.
	 */
	private void verifyPowerStatus() {

		if (this.powerOn) {
			if (this.timeOutCounter >= POWEROFFTHRESHOLD) {

				for (int i = 0; i < 50; i++) {
					this.currentLedStatus[i] = -1;
				}
				for (int i = 0; i < 2; i++) {
					this.EthernetPort[i].setIconResult(7L);
				}
				for (int i = 0; i < 48; i++) {
					this.AdslPort[i].setResult(7L);
				}
				setPowerOn(false);
				this.powerLed.setResult(7L);
			}
		} else if (this.timeOutCounter < POWEROFFTHRESHOLD) {
			// The first result after start decides alone. A reply turns power on without a
			// refresh. A failure sets the counter to the threshold, so power stays off until a
			// later reply resets it to 0.
			if (this.firstTime) {
				this.firstTime = false;
				if (this.timeOutCounter == 0L) {
					setPowerOn(true);
					this.powerLed.setResult(5L);
				} else {
					this.timeOutCounter = POWEROFFTHRESHOLD;
				}
			} else {
				setPowerOn(true);
				this.powerLed.setResult(5L);
				refresh();
			}
		}
	}

	/**
	 * Sets every field of the shared constraints object cons.
	 */
	public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double wx, double wy, int anchor, int fill,
			java.awt.Insets insets, int ipadx, int ipady) {
		this.cons.gridx = gridx;
		this.cons.gridy = gridy;
		this.cons.gridwidth = gridwidth;
		this.cons.gridheight = gridheight;
		this.cons.weightx = wx;
		this.cons.weighty = wy;
		this.cons.anchor = anchor;
		this.cons.fill = fill;
		this.cons.insets = insets;
		this.cons.ipadx = ipadx;
		this.cons.ipady = ipady;
	}

	/**
	 * Handles events from the observer. An IPAddressChanged event for this card's managed object
	 * restarts the card under the new name and host. An InterfaceStatus event with severity 5 or 1
	 * for one of its ports sets that port's status directly, without the verify methods.
	 */
	public void updateEvent(com.adventnet.nms.eventdb.Event event) {
		try {
			if (event.getEntity().endsWith("IPAddressChanged")) {
				java.util.Properties userProperties = event.getUserProperties();
				if ((userProperties != null)
						&& (this.currentManagedObjectName.equals(userProperties.getProperty("OLDMONAME")))) {
					// Polling stops before the parameters change; start then reads them again
					// through initPropertyHandler and resets every LED.
					stop();
					java.util.Properties properties = new java.util.Properties();
					properties.setProperty("ManagedObjectName", userProperties.getProperty("NEWMONAME"));
					properties.setProperty("HOST", userProperties.getProperty("NEWIP"));
					this.po.setParameters(properties);
					start();
				}
			} else {
				String source = event.getSource();
				int severity = event.getSeverity();

				if ((event.getEntity().endsWith("InterfaceStatus"))
						&& ((severity == 5) || (severity == 1))
						&& (source.startsWith(this.currentManagedObjectName + "_"))) {
					int k = -1;
					// The search begins after the card's name, so a port word inside that name is
					// skipped. The parsed number is 1-based: source sample-node_AdslPort4 gives j
					// 4, AdslPort[3] and slot 5.
					if ((k = source.indexOf(ADSLPORTNAME, this.currentManagedObjectName.length())) != -1) {
						int j = Integer.parseInt(source.substring(k + ADSLPORTNAME.length()).trim());

						synchronized (this.AdslPort[(j - 1)]) {
							// Slot j plus 1 belongs to ADSL port j, since AdslPort[j-1] sits at
							// slot j-1 plus 2.
							this.currentDeviceStatus[(j + 1)] = severity;
							// Severity 5 shows the stored managed-object status, once one has
							// arrived, instead of plain up.
							this.currentLedStatus[(j + 1)] = (severity == 5 && this.currentMOStatus[(j + 1)] > 0 ? this.currentMOStatus[(j + 1)]
									: severity);
							this.AdslPort[(j - 1)].setResult(this.currentLedStatus[(j + 1)]);
						}
					} else if ((k = source.indexOf(ETHERNETPORTNAME, this.currentManagedObjectName.length())) != -1) {
						int j = Integer.parseInt(source.substring(k + ETHERNETPORTNAME.length()).trim());

						synchronized (this.EthernetPort[(j - 1)]) {
							this.currentDeviceStatus[(j - 1)] = severity;
							this.currentLedStatus[(j - 1)] = (severity == 5 && this.currentMOStatus[(j - 1)] > 0 ? this.currentMOStatus[(j - 1)]
									: severity);
							this.EthernetPort[(j - 1)].setIconResult(this.currentLedStatus[(j - 1)]);
						}
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	public boolean isPowerOn() {
		return this.powerOn;
	}

	/**
	 * Fires powerOn to listeners added through this class; PropertyChangeSupport sends nothing
	 * when the old and new values are equal.
	 */
	public void setPowerOn(boolean newPowerOn) {
		boolean oldValue = this.powerOn;
		this.powerOn = newPowerOn;
		this.propertyChangeListeners.firePropertyChange("powerOn", new Boolean(oldValue), new Boolean(newPowerOn));
	}

	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		super.removePropertyChangeListener(listener);
		this.propertyChangeListeners.removePropertyChangeListener(listener);
	}

	/**
	 * Registers the listener both with the superclass and with the local support that fires
	 * powerOn.
	 */
	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
		this.propertyChangeListeners.addPropertyChangeListener(listener);
	}

	public synchronized void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		super.addPropertyChangeListener(propertyName, listener);
		this.propertyChangeListeners.addPropertyChangeListener(propertyName, listener);
	}

	public synchronized void removePropertyChangeListener(String propertyName,
			java.beans.PropertyChangeListener listener) {
		super.removePropertyChangeListener(propertyName, listener);
		this.propertyChangeListeners.removePropertyChangeListener(propertyName, listener);
	}

	
	/**
	 * The index uses the 50-slot layout. Returns the last polled or event status, not what the LED
	 * shows, and -1 before any has arrived.
	 */
	public int getPortStatus(int index) {
		return this.currentDeviceStatus[index];
	}

	/**
	 * Makes the next heartbeat poll use this interface index, in the heartbeat's numbering of 1, 2
	 * and 5 to 52. It takes the lock the heartbeat thread holds while advancing the index.
	 */
	public void refreshPort(int indx) {
		synchronized (this.snmpproperty0) {
			this.currentIndex = indx;
		}
	}

}
