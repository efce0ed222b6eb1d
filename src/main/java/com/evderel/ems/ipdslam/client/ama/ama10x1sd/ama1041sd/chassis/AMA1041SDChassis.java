/*
 * Builds a Swing panel that shows a master DSLAM card plus one card for each row of an SNMP proxy
 * table, in a "Device" tab, with a "Page" tab holding the current settings screen. Construction
 * runs jbInit, which creates the master card, queries the device at port 161 to size the card
 * arrays, wires the mouse handlers and builds the menus. Hovering a card copies its SNMP port into
 * the shared props "PORT" entry and into the static currentCardIndex, and later LED clicks read
 * that index to pick the selected port and popup menu. props stays null until setProperties is
 * called, and the hover handler, the port lookups and customInit all use it, so setProperties
 * comes first.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1041sd.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.Led;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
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

public class AMA1041SDChassis extends JPanel implements CustomRunInterface,
		UpdateEvent {
    
    /**
     * Holds the parameters passed to every SNMPUtil built here, and getParameter consults it
     * before the applet or global parameters.
     */
    public ParameterObject po = new ParameterObject();
    
    /**
     * Managed object name read by the latest port lookup; it is used as the neName filter when
     * reading proxy-port records from user storage.
     */
    private String currentManagedObject;
	/**
	 * the menus implement class
	 */
	AMA1041SDChassisMenus chassisMenu = new AMA1041SDChassisMenus();

	JMenuBar menuBar = null;

	JPopupMenu devicePopupMenu = null;

	JPopupMenu adslPortPopupMenu = null;

	JPopupMenu gbePortPopupMenu = null;

	JPopupMenu mgmtPortPopupMenu = null;

	AMA1041SDMenuAction menuAction = null;

	/**
	 * Shared with the cards and the current page; its "PORT" entry is rewritten by the port
	 * lookups and again on each card hover.
	 */
	public Properties props = null;

	public Applet applet = null;

	BorderLayout borderLayout1 = new BorderLayout();

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JSplitPane jSplitPane1 = new JSplitPane();

	JScrollPane jScrollPane1 = new JScrollPane();

	JScrollPane jScrollPane2 = new JScrollPane();

	/**
	 * Port picked by the last LED click: 1 or 2 for the first two status icons, 3 for the third,
	 * or a DSL interface index for LEDs 3 to 18.
	 */
	public int selectedPortIndex = 0;

	public AMA1041SDDslamCard masterCard = null;// 1st panel device as master.

	public AMA1041SDDslamCard currentCard = null;// currentCard on MOUSE_ENTER.
	
	/**
	 * Static, so it is shared by every chassis instance: 0 means the master card, k means
	 * allCard[k - 1]; it is set when the mouse enters a card.
	 */
	public static int currentCardIndex = 0;	//current card index

	/**
	 * Holds deviceCount cards; allCard[k] sits in device panel k + 1, because panel 0 holds the
	 * master card.
	 */
	public AMA1041SDDslamCard[] allCard = null;

	public AMA1041SDAllDevicePanel allDevicePanel = null;

	/**
	 * Parallel to tftpPort and proxyAddress, one entry per proxy table row, and replaced each time
	 * initDevicePanel finds rows.
	 */
	public static int[] snmpPort = null;

	public static int[] tftpPort = null;

	public static String[] proxyAddress = null;

	public int deviceCount = 1;
	
	/**
	 * Static port chosen by gettargetport: 161 or the proxy port from user storage.
	 */
	public static int menuPort = 161;

	public Component currentPage = null;

	public JPanel jPanel2 = new JPanel();

	public JPanel jPanel3 = new JPanel();

	public CustomInterface currCustIntf = null;

	private Border border = new LineBorder(Color.BLUE, 2);
	
	/**
	 * Child components of the master card; the LED click handler reads indices 0 to 18 of this
	 * array.
	 */
	Object[] cardLeds = null;

	/**
	 * One child-component array per entry of allCard, in the same order.
	 */
	Object[][] allCardLeds = null;

	JPanel jPanel1 = new JPanel();

	JPanel jPanel4 = new JPanel();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public JLabel JLabel1 = new JLabel();

	private static final Logger logger = AskeyLogger.getLogger(AMA1041SDChassis.class.getName());
	
	/**
	 * Writes into props, so setProperties must have supplied it first.
	 */
	public void setPortTo161()
    {
        props.setProperty("PORT","161");
    }

	/**
	 * Any exception from jbInit is only printed, which can leave the panel partly built.
	 */
	public AMA1041SDChassis() {
		logger.debug("Enter AMA1041Chassis()");
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		logger.debug("Exit AMA1041Chassis()");
	}

	public AMA1041SDChassis(Applet applet) {
		logger.debug("Enter AMA1041Chassis(applet)" + applet);
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		logger.debug("Exit AMA1041Chassis(applet)");
	}

	/**
	 * The properties reach po only; the props field stays null until setProperties.
	 */
	public AMA1041SDChassis(Applet applet, Properties props) {
		logger.debug("Enter AMA1041Chassis(applet)" + applet);
        po.setParameters(props);
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		logger.debug("Exit AMA1041Chassis(applet)");
	}

	/**
	 * Runs the same lookup as gettargetport on a new background thread and returns at once.
	 */
	public void getport() {
		new Query().refresh();
	}
	
	/**
	 * Starts from 161 and swaps in the port of the proxy-port record marked "SNMPProxyPort" for
	 * this managed object. It then queries the device directly at 161: a reply of 2 keeps 161,
	 * while no reply, SnmpNull or any other integer uses the proxy port. Example: record port
	 * "1161" and reply 1 give PORT "1161" and menuPort 1161. Any exception is printed and PORT
	 * keeps its last value.
	 */
	public void gettargetport(){
		try{
			String snmptftp_Port1 ="161";
			currentManagedObject = getParameter("ManagedObjectName");
			
			UserStorageAPI usapi = ClientAPIUtil.getUserStorageAPI();
			Properties _filterProp = new Properties();
			_filterProp.setProperty("neName",
					currentManagedObject);
			Vector vec = usapi.getObjects(
					"CCAMA1021SDProxyPort", _filterProp);
			if (vec != null) {
				for (int i = 0; i < vec.size(); i++) {
					CCAMA1021SDProxyPort cp = (CCAMA1021SDProxyPort) vec
							.elementAt(i);
					String snmptftpProxy = cp.getSnmptftpProxy();
					// When several records match, the last one in the vector wins.
					if (snmptftpProxy.equals("SNMPProxyPort")) {
						snmptftp_Port1 = cp.port;
					}
				}
			}

			SNMPUtil snmp = new SNMPUtil(applet);
			snmp.setParameterObject(po);
			// Both overloads are pointed at 161 so this query goes straight to the device whatever
			// props says.
			snmp.setTargetPort("161");
			Properties props = new Properties();
			props.setProperty("PORT", "161");
			snmp.setTargetPort(props);
			Object obj = snmp
					.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
			if (obj == null || (obj instanceof SnmpNull)) {
				this.props.setProperty("PORT", snmptftp_Port1);
				// A non-numeric proxy port makes parseInt throw after PORT has already been
				// written; the catch below prints it.
				menuPort=Integer.parseInt(snmptftp_Port1);
				return;
			}
			// A reply that is not an SnmpInt throws ClassCastException here, caught below, so PORT
			// is left unchanged.
			SnmpInt value = (SnmpInt) ((SnmpVar) obj);
			if (value.toString().equals("2")) {				
				this.props.setProperty("PORT", "161");
				
				menuPort=161;
				menuPort=161;
				
			}else{
				this.props.setProperty("PORT", snmptftp_Port1);
				menuPort=Integer.parseInt(snmptftp_Port1);
				menuPort=Integer.parseInt(snmptftp_Port1);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Lookup order is po, then the applet, then Utility. A missing ManagedObjectName falls back to
	 * the literal string "ManagedObjectName"; other missing names give null.
	 */
	public String getParameter(String parm) {
        if (po != null) {
           if (po.getParameter(parm) != null) {
                return ((String) po.getParameter(parm));
           }
        }

        String param = null;
        if (this.applet != null)
            param = applet.getParameter(parm);
        else
            param = (String) Utility.getParameter(parm);

        if ((param == null) && (parm.equals("ManagedObjectName")))
            param = "ManagedObjectName";

        return param;
    }

	/**
	 * Runs getValue on its own thread; each start first stops any thread of this Query that is
	 * still alive.
	 */
	class Query implements Runnable {
		private Thread thisThread = null;

		boolean isStop = false;

		public void refresh() {
			start();
		}

		/**
		 * Does nothing when no thread has been started.
		 */
		public void stop() {
			if (thisThread != null) {
				isStop = true;
				thisThread.interrupt();
			}
		}

		/**
		 * The live thread is stopped before a new one starts, so each Query runs at most one
		 * lookup at a time.
		 */
		public void start() {
			if (thisThread != null) {
				if (thisThread.isAlive()) {
					thisThread.stop();
				}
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
		 * Same port choice as gettargetport, but menuPort is only updated on the path that is not
		 * 2.
		 */
		public void getValue() {
			try {
				String snmptftp_Port1 ="161";
				currentManagedObject = getParameter("ManagedObjectName");
				
				UserStorageAPI usapi = ClientAPIUtil.getUserStorageAPI();
				Properties _filterProp = new Properties();
				_filterProp.setProperty("neName",
						currentManagedObject);
				Vector vec = usapi.getObjects(
						"CCAMA1021SDProxyPort", _filterProp);
				if (vec != null) {
					for (int i = 0; i < vec.size(); i++) {
						CCAMA1021SDProxyPort cp = (CCAMA1021SDProxyPort) vec
								.elementAt(i);
						String snmptftpProxy = cp.getSnmptftpProxy();
						if (snmptftpProxy.equals("SNMPProxyPort")) {
							snmptftp_Port1 = cp.port;
						}
					}
				}

				SNMPUtil snmp = new SNMPUtil(applet);
				snmp.setParameterObject(po);
				snmp.setTargetPort("161");
				Properties props = new Properties();
				props.setProperty("PORT", "161");
				snmp.setTargetPort(props);
				Object obj = snmp
						.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
				if (obj == null || (obj instanceof SnmpNull)) {
					// The qualified name is needed because the local props above shadows the outer
					// field.
					AMA1041SDChassis.this.props.setProperty("PORT", snmptftp_Port1);
					return;
				}
				SnmpInt value = (SnmpInt) ((SnmpVar) obj);
				if (value.toString().equals("2")) {				
					AMA1041SDChassis.this.props.setProperty("PORT", "161");
				}else{
					AMA1041SDChassis.this.props.setProperty("PORT", snmptftp_Port1);
					menuPort=Integer.parseInt(snmptftp_Port1);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Queries the device at 161. A null, SnmpNull or 0 reply leaves no extra cards. Otherwise each
	 * row of the two-column table becomes one card. Example: two rows give deviceCount 2 and three
	 * device panels: panel 0 holds the master card, and panels 1 and 2 hold cards on snmpPort[0]
	 * and snmpPort[1].
	 */
	void initDevicePanel(AMA1041SDDslamCard masterCard) {
		SNMPUtil snmp = new SNMPUtil(applet);
		snmp.setParameterObject(po);
		snmp.setTargetPort("161");
		Properties props = new Properties();
		props.setProperty("PORT", "161");
		snmp.setTargetPort(props);
		Object ret = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
		if (ret == null || (ret instanceof SnmpNull))
			deviceCount = 0;
		else {
			SnmpVar cur = (SnmpVar) ret;
			// The SnmpInt is turned into a string and parsed, so a non-numeric text would throw
			// NumberFormatException out of jbInit.
			if (Integer.parseInt(((SnmpInt) cur) + "") == 0)
				deviceCount = 0;
			else {
				ret = snmp
						.queryValues(
								new String[] {
										".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2",
										".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3" },
								null, 6);
				if (ret == null || (ret instanceof SnmpNull)) {
					deviceCount = 0;
				} else {
					SnmpVarBind[][] curTv = (SnmpVarBind[][]) ret;
					// One card per returned row; the first column gives the port and address, the
					// second gives the TFTP port.
					deviceCount = curTv.length;
					if (deviceCount != 0) {
						snmpPort = new int[deviceCount];
						tftpPort = new int[deviceCount];
						proxyAddress = new String[deviceCount];
						for (int i = 0; i < deviceCount; i++) {
							String temp = "";
							int[] idArray = curTv[i][0].getObjectID()
									.toIntArray();
							// Element 14 of the row OID is taken as the proxy's SNMP port, so the
							// OID must have at least 15 arcs; a shorter one throws
							// ArrayIndexOutOfBoundsException and construction stops with partly
							// filled arrays.
							temp = temp + idArray[14];
							System.out.println("snmp proxy at port: " + temp);
							snmpPort[i] = Integer.parseInt(temp);
							proxyAddress[i] = curTv[i][0].getVariable()
									.toString();
							// The TFTP column value must parse as an int, or construction stops
							// here.
							tftpPort[i] = Integer.parseInt(curTv[i][1]
									.getVariable().toString());
						}
					}
				}
			}
		}
		allCard = new AMA1041SDDslamCard[deviceCount];
		allCardLeds = new Object[deviceCount][];
		// One panel more than deviceCount, for the master card.
		allDevicePanel = new AMA1041SDAllDevicePanel(deviceCount + 1);
		JPanel[] devicePanels = allDevicePanel.devicePanels;
		for (int i = 0; i < deviceCount + 1; i++) {
			if (i == 0) {
				// The master card always talks on 161. Its LED and click listeners were added in
				// jbInit, so only the hover handler is added here.
				masterCard.snmpPort = 161;
				masterCard.cardIndex = i;
				addMouseEnteredAction(masterCard, masterCard, this);
				devicePanels[i].add(masterCard);
			} else {
				// Each other card gets LED handlers, the device popup click handler and the hover
				// handler, matching what the master card received.
				allCard[i - 1] = new AMA1041SDDslamCard(applet);
				allCard[i - 1].snmpPort = snmpPort[i - 1];
				allCard[i - 1].cardIndex = i;
				allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
				setupLedMouseListener(allCardLeds[i - 1]);
				allCard[i - 1].addMouseListener(new CardMouseAdapterHander());
				addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);
				devicePanels[i].add(allCard[i - 1]);
			}
		}
	}

	/**
	 * Order matters: the master card must exist before initDevicePanel places it in panel 0, and
	 * the SNMP queries there run on the calling thread before any layout is built. initMenu builds
	 * the popups that the click handlers show.
	 */
	void jbInit() throws Exception {
		// create master card
		masterCard = new AMA1041SDDslamCard(applet);
		cardLeds = masterCard.getChildComponents();
		setupLedMouseListener(cardLeds);
		masterCard.addMouseListener(new CardMouseAdapterHander());
		// setup current card
		currentCard = masterCard;
		// create all cards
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
		jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));

		// The device panels live in jPanel3 under the Device tab; jPanel2 under the Page tab is
		// filled by customInit.
		jPanel3.add(allDevicePanel);

		jScrollPane2.getViewport().add(jPanel2);
		jScrollPane1.getViewport().add(jPanel3);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 15));
		initMenu();
		this.add(jTabbedPane1, BorderLayout.CENTER);

		jTabbedPane1.add(jPanel4, "Device");
		jTabbedPane1.add(jPanel1, "Page");
	}

	/**
	 * A new menuAction is created on every call, but the menu bar and popups are built only on the
	 * first call.
	 */
	public void initMenu() {
		menuAction = new AMA1041SDMenuAction(this);
		if (menuBar == null) {
			menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
			devicePopupMenu = chassisMenu.createPopupMenu("system",
					menuAction.systemMenuAction);

			adslPortPopupMenu = chassisMenu.createPopupMenu("adslport",
					menuAction.linePortMenuAction);

			gbePortPopupMenu = chassisMenu.createPopupMenu("wanport",
					menuAction.wanPortMenuAction);

			mgmtPortPopupMenu = chassisMenu.createPopupMenu("mgmtport",
					menuAction.mgmtPortMenuAction);
		}
	}

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	/**
	 * Only StatusIcon and Led entries get the handler; other child components are skipped.
	 */
	void setupLedMouseListener(Object[] ledComps) {
		for (int i = 0; i < ledComps.length; i++) {
			if (ledComps[i] instanceof StatusIcon) {
				((StatusIcon) ledComps[i])
						.addMouseListener(new LedMouseAdapterHandler());
			} else if (ledComps[i] instanceof Led) {
				((Led) ledComps[i]).addMouseListener(new LedMouseAdapterHandler());
			}
		}
	}

	/**
	 * Casts the event component to JPanel for the highlight border, so a source that is not a
	 * JPanel would throw ClassCastException.
	 */
	private class LedMouseAdapterHandler extends MouseAdapter {
		public void mouseEntered(MouseEvent evt) {
			((JPanel) evt.getComponent()).setBorder(border);
			((JPanel) evt.getComponent()).repaint();
		}

		public void mouseExited(MouseEvent evt) {
			((JPanel) evt.getComponent()).setBorder(null);
			((JPanel) evt.getComponent()).repaint();
		}

		/**
		 * Chooses the LED array from currentCardIndex, which the hover handler set. Icons 0 and 1
		 * select ports 1 and 2 with the WAN menu, icon 2 selects port 3 with the management menu,
		 * and LED i selects i - 3 + getMinDslIfIndex(9). Example: LED 5 gives 2 + that minimum. A
		 * popup opens only when isMetaDown is true, which AWT reports for the right button.
		 */
		public void mouseClicked(MouseEvent evt) {
			// if it's on master card
			if (currentCardIndex == 0) {
				if (evt.getSource() instanceof StatusIcon) {
					for (int i = 0; i < 2; i++) {
						if (evt.getSource() == cardLeds[i]) {
							selectedPortIndex = i + 1;
							//=============================================="wanport"=========================================
							if (evt.isMetaDown()){
								gbePortPopupMenu.show(evt.getComponent(), evt
										.getX(), evt.getY());
							}
						}
					}
					if (evt.getSource() == cardLeds[2]) {
						selectedPortIndex = 3;
						//==========================================="mgmtport"=========================================
						if (evt.isMetaDown()){
							mgmtPortPopupMenu.show(evt.getComponent(), evt.getX(),
									evt.getY());
						}
					}
					
				} else if (evt.getSource() instanceof Led) {
					for (int i = 3; i <= 18; i++) {
						if (evt.getSource() == cardLeds[i]) {
							selectedPortIndex = i - 3 + AMAIndexUtil.getMinDslIfIndex(9);
							//===========================================adslport==========================================
							if (evt.isMetaDown())
								adslPortPopupMenu.show(evt.getComponent(), evt
										.getX(), evt.getY());
						}
					}
				}
			} else {
				// Card index k maps to allCardLeds[k - 1], because index 0 is the master card.
				int ccard = currentCardIndex;
				if (evt.getSource() instanceof StatusIcon) {
					for (int i = 0; i < 2; i++) {
						if (evt.getSource() == allCardLeds[ccard - 1][i]) {
							selectedPortIndex = i + 1;
							if (evt.isMetaDown()){
								gbePortPopupMenu.show(evt.getComponent(), evt
										.getX(), evt.getY());
							}
						}
					}
					if (evt.getSource() == allCardLeds[ccard - 1][2]) {
						selectedPortIndex = 3;
						if (evt.isMetaDown())
							mgmtPortPopupMenu.show(evt.getComponent(), evt.getX(),
									evt.getY());
					}
				} else if (evt.getSource() instanceof Led) {
					for (int i = 3; i <= 18; i++) {
						if (evt.getSource() == allCardLeds[ccard - 1][i]) {
							selectedPortIndex = i - 3
									+ AMAIndexUtil.getMinDslIfIndex(9);
							if (evt.isMetaDown()){
								adslPortPopupMenu.show(evt.getComponent(),
										evt.getX(), evt.getY());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Any click on a card shows the device menu at the click point.
	 */
	private class CardMouseAdapterHander extends MouseAdapter {

		
		public void mouseClicked(MouseEvent evt) {
			devicePopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
		}
	}
	
	/**
	 * The handler records ccard as the current card, so callers pass the card itself as both
	 * container and ccard.
	 */
	public void addMouseEnteredAction(Container container, AMA1041SDDslamCard ccard, AMA1041SDChassis chassis) {
		container.addMouseListener(new MouseAdapterHandler(ccard, chassis));
	}

	private class MouseAdapterHandler extends MouseAdapter {
		AMA1041SDDslamCard ccard;

		AMA1041SDChassis chassis;

		MouseAdapterHandler(AMA1041SDDslamCard ccard, AMA1041SDChassis chassis) {
			this.ccard = ccard;
			this.chassis = chassis;
		}

		/**
		 * Points later SNMP operations at the hovered card by writing its port into props and into
		 * the shared page port constant; props must already be set.
		 */
		public void mouseEntered(MouseEvent evt) {
			chassis.currentCard = ccard;
			
			chassis.props.setProperty("PORT",ccard.snmpPort+"");
			AMA10x1SD_ChassicConstants.currentPagePort = ccard.snmpPort;
			currentCardIndex = ccard.cardIndex;
			((JPanel) evt.getComponent()).setBorder(border);
			((JPanel) evt.getComponent()).repaint();
		}

		public void mouseExited(MouseEvent evt) {
			((JPanel) evt.getComponent()).setBorder(null);
			((JPanel) evt.getComponent()).repaint();
		}
	}

	public void updateEvent(Event eve) {
		logger.debug(eve);
	}

	/**
	 * Runs gettargetport synchronously after storing props, which may overwrite the "PORT" entry
	 * that was just supplied.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
		gettargetport();
	}

	/**
	 * Puts the general information page into the Page tab, passes props to the page and to every
	 * card, initialises the cards, then the page. Any exception is printed and the remaining steps
	 * are skipped.
	 */
	public void customInit(Applet applet) {
		logger.debug("Enter AMA1041Chassis's customInit(applet)" + applet);
		try {
			JLabel1.setText("System > General Information");

			currentPage = new SysGeneralInfo(applet);
			jPanel2.removeAll();
			jPanel2.add(currentPage);
			currCustIntf = (SysGeneralInfo) (currentPage);
			currCustIntf.setProperties(props);
			masterCard.setProperties(props);
			masterCard.customInit(applet);
			for (int i = 0; i < deviceCount; i++) {
				allCard[i].setProperties(props);
				allCard[i].customInit(applet);
			}
			currCustIntf.customInit(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		logger.debug("Exit AMA1041Chassis's customInit(applet)" + applet);
	}

	/**
	 * Needs customInit to have run, since currCustIntf is only set there; menuAction is not
	 * released here.
	 */
	public void stopRun() {
		logger.debug("Enter AMA1041Chassis's stopRun()");
		masterCard.destroy();
		for (int i = 0; i < deviceCount; i++) {
			allCard[i].destroy();
		}
		currCustIntf.destroy();
		logger.debug("Exit AMA1041Chassis's stopRun()");
	}

	/**
	 * An exception from any destroy call skips the calls after it and is only printed.
	 */
	public void destroy() {
		logger.debug("Enter AMA1041Chassis's destroy()");
		try {
			menuAction.destroy();
			currCustIntf.destroy();
			masterCard.destroy();
			for (int i = 0; i < deviceCount; i++) {
				allCard[i].destroy();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		logger.debug("Exit AMA1041Chassis's destroy()");
	}
}
