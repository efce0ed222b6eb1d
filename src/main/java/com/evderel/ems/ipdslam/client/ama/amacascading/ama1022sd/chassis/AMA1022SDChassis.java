/*
 * Shows a chassis view of one master card plus one card for each proxied device found over SNMP. A
 * "Device" tab holds the card panels and a "Page" tab holds the current configuration screen.
 * Construction runs jbInit, which builds the master card, probes the device table through
 * initDevicePanel, and lays out the tabs and menus. Callers then run setProperties before
 * customInit, because customInit hands the resolved props to the page and every card. Mouse
 * handlers share state through the chassis: hovering a card sets currentCard, PORT,
 * currentPagePort and currentCardIndex, and LED clicks use currentCardIndex to pick the LED array
 * and set selectedPortIndex.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1022sd.chassis;

import com.adventnet.apiutils.Utility;
import com.adventnet.beans.Led;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMA1021SDProxyPort;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

/**
 * Hover and click handlers are static nested classes that hold an explicit reference back to this
 * chassis, since they read and write its fields.
 */
public class AMA1022SDChassis extends AMAChassis implements CustomRunInterface, UpdateEvent {
	private static final Logger logger =
			AskeyLogger.getLogger(AMA1022SDChassis.class.getName());
	/**
	 * Filled from the "ManagedObjectName" parameter and used as the neName filter when looking up
	 * stored proxy-port records.
	 */
	private String currentManagedObject;

	/**
	 * initMenu builds the menu bar and the four popup menus from this object only once, while
	 * menuBar is still null.
	 */
	AMA1022SDChassisMenus chassisMenu = new AMA1022SDChassisMenus();

	JMenuBar menuBar = null;
	JPopupMenu devicePopupMenu = null;
	JPopupMenu adslPortPopupMenu = null;
	JPopupMenu gbePortPopupMenu = null;
	JPopupMenu mgmtPortPopupMenu = null;
	AMA1022SDMenuAction menuAction = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JSplitPane jSplitPane1 = new JSplitPane();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();

	/**
	 * The master card is card index 0, and allCard[i] holds the card with cardIndex i+1;
	 * currentCard follows the card under the mouse.
	 */
	public AMA1022SDDslamCard masterCard = null;
	public AMA1022SDDslamCard currentCard = null;
	public AMA1022SDDslamCard allCard[] = null;
	public AMA1022SDAllDevicePanel allDevicePanel = null;
	public Component currentPage = null;

	public JPanel jPanel2 = new JPanel();
	public JPanel jPanel3 = new JPanel();

	public CustomInterface currCustIntf = null;

	private javax.swing.border.Border border = new LineBorder(Color.BLUE, 2);

	/**
	 * LED arrays come from getChildComponents: positions 0-1 and 2 are read as StatusIcon port
	 * entries, and positions 3-50 as Led line entries, by LedMouseAdapterHandler.
	 */
	Object[] cardLeds = null;
	Object[][] allCardLeds = null;

	JPanel jPanel1 = new JPanel();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	public JLabel JLabel1 = new JLabel();

	/**
	 * Constructor
	 */
	public AMA1022SDChassis() {
		logger.debug("Enter AMA1022Chassis()");

		try {
			// A failure inside jbInit is only printed, so the panel can come out partly built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		logger.debug("Exit AMA1022Chassis()");
	}

	/**
	 * Constructor
	 */
	public AMA1022SDChassis(Applet applet) {
		logger.debug("Enter AMA1022Chassis(applet)" + applet);

		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		logger.debug("Exit AMA1022Chassis(applet)");
	}

	/**
	 * Constructor
	 */
	public AMA1022SDChassis(Applet applet, Properties pp) {
		logger.debug("Enter AMA1022Chassis(applet)" + applet);
		// Parameters are loaded into po before jbInit, because jbInit's SNMP probes and
		// getParameter read po.
		po.setParameters(pp);
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		logger.debug("Exit AMA1022Chassis(applet)");
	}

	/**
	 * Puts PORT back to 161 in props without changing menuPort.
	 */
	public void setPortTo161() {
		props.setProperty("PORT", 161 + "");

	}

	/**
	 * Runs the port lookup of Query on a fresh background thread, so PORT in props is updated
	 * later, not before this returns.
	 */
	public void getport() {
		Query query = new Query();
		query.refresh();
	}

	/**
	 * Picks the SNMP port. The default is 161. A stored proxy record for this managed object whose
	 * type is "SNMPProxyPort" overrides it, and the last matching record wins. The device at 161
	 * is then asked for a scalar: a reply of 2 keeps 161, while any other reply or none uses the
	 * stored port. For example, stored "1161" and reply 1 give PORT "1161" and menuPort 1161.
	 */
	public void gettargetport() {
		String defaultPort = "161";
		try {
			currentManagedObject = getParameter("ManagedObjectName");
			UserStorageAPI us = ClientAPIUtil.getUserStorageAPI();
			Properties prop2 = new Properties();
			prop2.setProperty("neName", currentManagedObject);
			Vector proxyPort = us.getObjects("CCAMA1021SDProxyPort", prop2);
			if (proxyPort != null) {
				for (int i = 0; i < proxyPort.size(); i++) {
					CCAMA1021SDProxyPort ccama1021ProxyPort =
							(CCAMA1021SDProxyPort) proxyPort.elementAt(i);
					// Each match overwrites defaultPort, so with several matching records the last
					// one in the Vector is used.
					if (ccama1021ProxyPort.getSnmptftpProxy()
							.equals("SNMPProxyPort")) {
						defaultPort = ccama1021ProxyPort.port;
					}
				}
			}
			SNMPUtil snmp = new SNMPUtil(applet);
			snmp.setParameterObject(po);
			// Both setTargetPort forms are given 161, so this probe targets 161 whatever PORT
			// props currently holds.
			snmp.setTargetPort("161");

			Properties p=new Properties();
			p.setProperty("PORT", "161");
			snmp.setTargetPort(p);
			
			
			Object value =
					snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
			if (value != null && !(value instanceof SnmpNull)) {
				SnmpVar oidValue = (SnmpVar) value;
				// A reply that is not an SnmpInt throws ClassCastException here; the catch prints
				// it and leaves PORT as it was.
				String protxy2 = ((SnmpInt) oidValue).toString();
				if (protxy2.equals("2")) {
					props.setProperty("PORT", "161");
					menuPort = 161;
				} else {
					props.setProperty("PORT", defaultPort);
					// A stored port that is not numeric makes parseInt throw after PORT is already
					// set; the catch leaves menuPort unchanged.
					menuPort = Integer.parseInt(defaultPort);
				}

			} else {
				props.setProperty("PORT", defaultPort);
				menuPort = Integer.parseInt(defaultPort);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Lookup order is po, then the applet, then Utility when there is no applet. A missing
	 * "ManagedObjectName" comes back as the literal key text, and other missing keys return null.
	 */
	public String getParameter(String key) {
		if ((po != null) && (po.getParameter(key) != null)) {
			return ((String) po.getParameter(key));
		}

		Object tmp = null;
		String temp = null;
		if (applet != null) {
			temp = applet.getParameter(key);
		} else {
			tmp = Utility.getParameter(key);
			temp = (String) tmp;
		}
		if (temp == null) {
			if (key.equals("ManagedObjectName")) {
				temp = "ManagedObjectName";
			}
		}
		return temp;
	}

	/**
	 * Counts devices and builds one panel per card. deviceCount stays 0 when the scalar is
	 * missing, SnmpNull or 0, or when the table walk returns nothing. Otherwise each table row i
	 * fills snmpPort[i] from the row OID, proxyAddress[i] from the first column and tftpPort[i]
	 * from the second. Panel 0 then gets the given card at port 161, and panel i gets a new card
	 * using snmpPort[i-1]. For example, two rows give three panels, with allCard[0] as cardIndex 1
	 * and allCard[1] as cardIndex 2.
	 */
	void initDevicePanel(AMA1022SDDslamCard card) {
		SNMPUtil snmp = new SNMPUtil(applet);
		snmp.setParameterObject(po);
		snmp.setTargetPort("161");

		Properties p=new Properties();
		p.setProperty("PORT", "161");
		snmp.setTargetPort(p);
		Object value =
				snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
		if (value == null || (value instanceof SnmpNull)) {
			deviceCount = 0;

		} else {
			SnmpVar v = (SnmpVar) value;
			String device =
					((SnmpInt) v) + "";
			if (Integer.parseInt(device) == 0) {
				deviceCount = 0;
			} else {
				String[] oids = {".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2",
						".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3"};

				Object oidValues =
						snmp.queryValues(oids, null, 6);
				if (oidValues == null || (oidValues instanceof SnmpNull)) {
					deviceCount = 0;
				} else {
					// Rows come back as the first index, and each row holds the two requested
					// columns in the order of oids.
					SnmpVarBind rs[][] = (SnmpVarBind[][]) oidValues;

					deviceCount = rs.length;
					if (deviceCount != 0) {
						snmpPort = new int[deviceCount];
						tftpPort = new int[deviceCount];
						proxyAddress = new String[deviceCount];
						for (int i = 0; i < deviceCount; i++) {
							// the proxy's SNMP port is the 15th sub-identifier of the OID
							int[] oid = rs[i][0].getObjectID().toIntArray();
							String snmpPortstr = "" + oid[14];
							System.out.println("snmp proxy at port: "
									+ snmpPortstr);
							snmpPort[i] = Integer.parseInt(snmpPortstr);
							proxyAddress[i] = rs[i][0].getVariable().toString();
							tftpPort[i] =
									Integer.parseInt(rs[i][1].getVariable()
											.toString());
						}
					}
				}

			}

		}
		// The arrays are allocated even when deviceCount is 0; the loop then adds only the master
		// card in panel 0.
		allCard = new AMA1022SDDslamCard[deviceCount];
		allCardLeds = new Object[deviceCount][];
		allDevicePanel = new AMA1022SDAllDevicePanel(deviceCount + 1);
		JPanel[] devicePanels = allDevicePanel.devicePanels;

		for (int i = 0; i < deviceCount + 1; i++) {
			if (i == 0) {
				// The master card always talks to port 161 as index 0. Its LED and click listeners
				// were already added in jbInit, so only the hover handler is added here.
				card.snmpPort = 161;
				card.cardIndex = i;
				addMouseEnteredAction(card, card, this);
				devicePanels[i].add(card);
			} else {
				allCard[i - 1] = new AMA1022SDDslamCard(applet);
				allCard[i - 1].snmpPort = snmpPort[i - 1];
				allCard[i - 1].cardIndex = i;
				allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
				// Each device card's LEDs get their own handlers, which the click handler later
				// finds through allCardLeds[cardIndex-1].
				setupLedMouseListener(allCardLeds[i - 1]);

				allCard[i - 1].addMouseListener(new CardMouseAdapterHander(
						this));
				addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);
				devicePanels[i].add(allCard[i - 1]);
			}
		}
	}

	/**
	 * initDevicePanel must run before the layout code, because it creates allDevicePanel, which is
	 * added to jPanel3 further down. It also means construction issues SNMP requests.
	 */
	void jbInit() throws Exception {
		masterCard = new AMA1022SDDslamCard(applet);
		cardLeds = masterCard.getChildComponents();
		setupLedMouseListener(cardLeds);

		masterCard.addMouseListener(new CardMouseAdapterHander(this));

		currentCard = masterCard;
		initDevicePanel(masterCard);

		this.setLayout(borderLayout1);
		jSplitPane1.setDividerLocation(110);
		jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane1.setDividerSize(5);
		jPanel1.setLayout(gridBagLayout1);
		jPanel4.setLayout(gridBagLayout1);
		JLabel1.setText("System > General Information");
		jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
		jPanel3.setLayout(new GridLayout(1, 0, 5, 5));
		// The title sits in row 0 without stretching, and the scroll pane in row 1 takes all extra
		// space.
		jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						10, 0, 10, 0), 0, 0));
		jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));

		jPanel3.add(allDevicePanel);
		jScrollPane2.getViewport().add(jPanel2);

		jScrollPane1.getViewport().add(jPanel3);
		JLabel1.setFont(new java.awt.Font("SansSerif", 1, 15));

		initMenu();
		this.add(jTabbedPane1, BorderLayout.CENTER);

		// "Device" is added first, so it is the tab shown at start.
		this.jTabbedPane1.add(jPanel4, "Device");
		this.jTabbedPane1.add(jPanel1, "Page");
	}

	/**
	 * menuAction is replaced on every call, but the menus are built only on the first call, so
	 * later calls leave the existing menus bound to the first menuAction's actions.
	 */
	public void initMenu() {
		menuAction = new AMA1022SDMenuAction(this);
		if (menuBar == null) {
			menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
			devicePopupMenu =
					chassisMenu.createPopupMenu("system",
							menuAction.systemMenuAction);
			adslPortPopupMenu =
					chassisMenu.createPopupMenu("adslport",
							menuAction.linePortMenuAction);
			gbePortPopupMenu =
					chassisMenu.createPopupMenu("wanport",
							menuAction.wanPortMenuAction);
			mgmtPortPopupMenu =
					chassisMenu.createPopupMenu("mgmtport",
							menuAction.mgmtPortMenuAction);

		}
	}

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	/**
	 * Only StatusIcon and Led entries get a handler; any other child component is skipped.
	 */
	void setupLedMouseListener(Object usedLeds[]) {
		for (int i = 0; i < usedLeds.length; i++) {
			if (usedLeds[i] instanceof StatusIcon) {
				StatusIcon tmp = (StatusIcon) usedLeds[i];
				tmp.addMouseListener(new LedMouseAdapterHandler(this));
			} else if (usedLeds[i] instanceof Led) {
				Led tmp = (Led) usedLeds[i];
				tmp.addMouseListener(new LedMouseAdapterHandler(this));
			}
		}
	}

	private static class LedMouseAdapterHandler extends MouseAdapter {

		/**
		 * Draws the shared blue border around the LED under the pointer.
		 */
		public void mouseEntered(MouseEvent e) {
			((JPanel) e.getComponent()).setBorder(outer.border);
			((JPanel) e.getComponent()).repaint();
		}

		// Method Name(mouseExited)
		public void mouseExited(MouseEvent e) {
			((JPanel) e.getComponent()).setBorder(null);
			((JPanel) e.getComponent()).repaint();
		}

		// Method Name(mouseClicked)
		public void mouseClicked(MouseEvent e) {
			// currentCardIndex is set by the card hover handler, so 0 means the master card's LEDs
			// and any other value n means allCardLeds[n-1].
			if (outer.currentCardIndex == 0) {
				if (e.getSource() instanceof StatusIcon) {
					// Icons 0 and 1 map to port indexes 1 and 2 and open the GbE popup on a
					// meta-down click.
					for (int i = 0; i < 2; i++) {
						if (e.getSource() == outer.cardLeds[i]) {
							outer.selectedPortIndex = i + 1;
							if (e.isMetaDown()) {
								outer.gbePortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
							}

						}
					}
					if (e.getSource() == outer.cardLeds[2]) {
						outer.selectedPortIndex = 3;
						if (e.isMetaDown()) {
							// Add Mouse Right
							// Menu to Mgmt
							// Port Gui
							outer.mgmtPortPopupMenu.show(e.getComponent(),
									e.getX(), e.getY());

						}
					}
				} else if (e.getSource() instanceof Led) {
					// The 48 line LEDs at positions 3-50 map to consecutive indexes starting at
					// getMinDslIfIndex(201). For example, position 10 gives that minimum plus 7. A
					// plain click still updates selectedPortIndex; only a meta-down click opens
					// the popup.
					for (int i = 3; i <= 50; i++) {
						if (e.getSource() == outer.cardLeds[i]) {
							outer.selectedPortIndex = i - 3
									+ AMAIndexUtil.getMinDslIfIndex(201);
							if (e.isMetaDown()) {
								outer.adslPortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
							}

						}
					}
				}
			} else {
				// Same mapping as the master branch, applied to the LED array of the hovered
				// device card.
				int currentIndex = outer.currentCardIndex;
				if (e.getSource() instanceof StatusIcon) {
					for (int i = 0; i < 2; i++) {
						if (e.getSource() == outer.allCardLeds[currentIndex - 1][i]) {
							outer.selectedPortIndex = i + 1;
							if (e.isMetaDown()) {
								outer.gbePortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
							}

						}
					}
					if (e.getSource() == outer.allCardLeds[currentIndex - 1][2]) {
						outer.selectedPortIndex = 3;
						if (e.isMetaDown()) {
							outer.mgmtPortPopupMenu.show(e.getComponent(),
									e.getX(), e.getY());
						}
					}
				} else if (e.getSource() instanceof Led) {
					for (int i = 3; i <= 50; i++) {
						if (e.getSource() == outer.allCardLeds[currentIndex - 1][i]) {
							outer.selectedPortIndex = i - 3
									+ AMAIndexUtil.getMinDslIfIndex(201);
							if (e.isMetaDown()) {
								outer.adslPortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
							}

						}
					}
				}
			}
		}

		private final AMA1022SDChassis outer;

		private LedMouseAdapterHandler(AMA1022SDChassis owner) {
			outer = owner;
		}
	}

	/**
	 * Any click on a card, whichever button, opens the device popup at the click point.
	 */
	private static class CardMouseAdapterHander extends MouseAdapter {

		public void mouseClicked(MouseEvent e) {
			outer.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
		}

		private final AMA1022SDChassis outer;

		private CardMouseAdapterHander(AMA1022SDChassis owner) {
			outer = owner;
		}
	}

	/**
	 * In every call shown, container and ccard are the same card and chassis is this object, so
	 * owner and chassis refer to one chassis.
	 */
	public void addMouseEnteredAction(Container container,
			AMA1022SDDslamCard ccard, AMA1022SDChassis chassis) {
		container.addMouseListener(new MouseAdapterHandler(this, ccard, chassis));
	}

	/**
	 * Hovering a card makes it current: it sets PORT in props to the card's snmpPort and records
	 * its index. For example, entering allCard[1] with snmpPort 16102 sets PORT to "16102" and
	 * currentCardIndex to 2.
	 */
	private static class MouseAdapterHandler extends MouseAdapter {

		public void mouseEntered(MouseEvent e) {
			chassis.currentCard = ccard;
			chassis.props.setProperty("PORT", ccard.snmpPort + "");

			chassis.currentPagePort = ccard.snmpPort;
			outer.currentCardIndex = ccard.cardIndex;

			((JPanel) e.getComponent()).setBorder(outer.border);
			((JPanel) e.getComponent()).repaint();
		}

		// Method Name(mouseExited)
		public void mouseExited(MouseEvent e) {
			((JPanel) e.getComponent()).setBorder(null);
			((JPanel) e.getComponent()).repaint();
		}

		AMA1022SDDslamCard ccard;
		AMA1022SDChassis chassis;
		private final AMA1022SDChassis outer;

		MouseAdapterHandler(AMA1022SDChassis owner, AMA1022SDDslamCard ccard,
				AMA1022SDChassis chassis) {
			outer = owner;
			this.ccard = ccard;
			this.chassis = chassis;
		}
	}

	/*
	 * Receive event updates and log them.
	 */
	public void updateEvent(Event event) {
		// Events are only logged at debug level.
		logger.debug(event);
	}

	/*
	 * Collect the appropriate properties such as host address before custom
	 * initialization
	 */
	public void setProperties(Properties prop) {
		// props takes the caller's object itself, so the PORT written by gettargetport is visible
		// to the caller and to everything later given props.
		props = prop;
		po.setParameters(prop);
		gettargetport();
	}

	/**
	 * Puts a new general-information page into the Page tab and gives the same props object to the
	 * page, the master card and each device card before their customInit calls. The page's
	 * customInit runs last, with a null applet.
	 */
	public void customInit(Applet applet) {
		logger.debug("Enter AMA1022Chassis's customInit(applet)" + applet);
		try {
			JLabel1.setText("System > General Information");
			currentPage = new SysGeneralInfo(applet);
			jPanel2.removeAll();
			jPanel2.add(currentPage);
			currCustIntf = ((CustomInterface) currentPage);
			currCustIntf.setProperties(props);
			masterCard.setProperties(props);
			masterCard.customInit(applet);

			for (int i = 0; i < deviceCount; i++) {
				allCard[i].setProperties(props);
				allCard[i].customInit(applet);
			}

			currCustIntf.customInit(null);

		} catch (Exception e2) {
			e2.printStackTrace();
		}

		logger.debug("Exit AMA1022Chassis's customInit(applet)" + applet);
	}

	/**
	 * Needs customInit to have set currCustIntf. Unlike destroy, nothing here is caught, so one
	 * failing destroy stops the rest.
	 */
	public void stopRun() {
		logger.debug("Enter AMA1022Chassis's stopRun()");
		
		masterCard.destroy();

		for (int i = 0; i < deviceCount; i++) {
			allCard[i].destroy();
		}

		currCustIntf.destroy();
		
		logger.debug("Exit AMA1022Chassis's stopRun()");
	}

	/*
	 * Destroy the menu actions, the current page and the cards
	 */
	public void destroy() {
		logger.debug("Enter AMA1022Chassis's destroy()");
		try {
			menuAction.destroy();
			currCustIntf.destroy();
			masterCard.destroy();

			for (int i = 0; i < deviceCount; i++) {
				allCard[i].destroy();
			}
		} catch (Exception e3) {
			e3.printStackTrace();
		}

		logger.debug("Exit AMA1022Chassis's destroy()");
	}

	/**
	 * Background version of the port lookup, run by getport.
	 */
	class Query implements Runnable {
		private Thread thisThread = null;

		boolean isStop = false;

		public void refresh() {
			start();

		}

		public void stop() {
			if (thisThread != null) {
				isStop = true;
				thisThread.interrupt();
			}

		}

		/**
		 * A thread that is still alive from an earlier refresh is stopped before the new one
		 * starts, so only the latest lookup keeps running.
		 */
		public void start() {
			if ((thisThread != null) && (thisThread.isAlive())) {
				thisThread.stop();
			}
			thisThread = null;

			isStop = false;
			thisThread = new Thread(this);
			thisThread.start();
		}

		public void run() {

			getValue();
		}

		/**
		 * Same lookup as gettargetport, except that menuPort changes only when the reply is
		 * something other than 2. With no reply, or a reply of 2, only PORT in props is written.
		 */
		public void getValue() {
			String defaultPort = "161";
			try {
				currentManagedObject = getParameter("ManagedObjectName");
				UserStorageAPI us = ClientAPIUtil.getUserStorageAPI();
				Properties prop2 = new Properties();
				prop2.setProperty("neName", currentManagedObject);
				Vector proxyPort = us.getObjects("CCAMA1021SDProxyPort", prop2);
				if (proxyPort != null) {
					for (int i = 0; i < proxyPort.size(); i++) {
						CCAMA1021SDProxyPort ccama1021ProxyPort =
								(CCAMA1021SDProxyPort) proxyPort.elementAt(i);
						if (ccama1021ProxyPort.getSnmptftpProxy()
								.equals("SNMPProxyPort")) {
							defaultPort = ccama1021ProxyPort.port;
						}
					}
				}
				SNMPUtil snmp = new SNMPUtil(applet);
				snmp.setParameterObject(po);
				snmp.setTargetPort("161");

					Properties p=new Properties();
					p.setProperty("PORT", "161");
					snmp.setTargetPort(p);
				
				Object value =
						snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
				if (value == null || (value instanceof SnmpNull)) {

					props.setProperty("PORT", defaultPort);

				} else {
					SnmpVar oidValue = (SnmpVar) value;
					String protxy2 =
							((SnmpInt) oidValue).toString();
					if (protxy2.equals("2")) {
						props.setProperty("PORT", "161");
					} else {
						props.setProperty("PORT", defaultPort);
						menuPort = Integer.parseInt(defaultPort);
					}

				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}
}
