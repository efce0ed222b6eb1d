/*
 * Draws a chassis view for a master device and the devices cascaded behind it, and tracks which
 * device and port the user is pointing at. During construction, jbInit builds the master card,
 * then initDevicePanel asks the master over SNMP for cascade rows and adds one card per row, each
 * with its own SNMP port. Mouse handlers share state through the chassis: entering a card rewrites
 * the shared "PORT" property and currentCardIndex, and clicking an LED records selectedPortIndex
 * and can open a port popup. After construction, setProperties works out the target port,
 * customInit passes props to the page and every card, and stopRun or destroy shut them down.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1021s.chassis;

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

public class AMA1021SChassis extends AMAChassis implements CustomRunInterface,
		UpdateEvent
{
	/**
	 * Builds the menu bar and the four popup menus in initMenu. The popups open on a card click or
	 * an LED right-click.
	 */
	AMA1021SChassisMenus chassisMenu = new AMA1021SChassisMenus();
	private String currentManagedObject;

	JMenuBar menuBar = null;
	JPopupMenu devicePopupMenu = null;
	JPopupMenu adslPortPopupMenu = null;
	JPopupMenu gbePortPopupMenu = null;
	JPopupMenu mgmtPortPopupMenu = null;

	AMA1021SMenuAction menuAction = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JSplitPane jSplitPane1 = new JSplitPane();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	/**
	 * The card at device panel 0. Its SNMP port is fixed at 161 and its cardIndex at 0.
	 */
	public AMA1021SDslamCard masterCard = null;
	/**
	 * Set to the card the pointer last entered, starting with the master card.
	 */
	public AMA1021SDslamCard currentCard = null;
	/**
	 * Holds the cascaded cards. allCard[i] has cardIndex i + 1 and uses snmpPort[i], so the array
	 * length equals deviceCount.
	 */
	public AMA1021SDslamCard[] allCard = null;
	public AMA1021SAllDevicePanel allDevicePanel = null;
	public Component currentPage = null;

	public JPanel jPanel2 = new JPanel();
	public JPanel jPanel3 = new JPanel();

	public CustomInterface currCustIntf = null;
	private Border border = new LineBorder(Color.BLUE, 2);
	/**
	 * The master card's child components, in the LED order that
	 * LedMouseAdapterHandler.mouseClicked expects.
	 */
	Object[] cardLeds = null;
	/**
	 * Holds one component array per cascaded card, with the same layout as cardLeds.
	 * allCardLeds[k] belongs to cardIndex k + 1.
	 */
	Object[][] allCardLeds = null;
	JPanel jPanel1 = new JPanel();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	public JLabel JLabel1 = new JLabel();

	/**
	 * Each constructor calls jbInit, which does SNMP queries, so building this panel is a blocking
	 * network call. An exception there is only printed, and the layout stays unbuilt.
	 */
	public AMA1021SChassis()
	{
		logger.debug("Enter AMA1022Chassis()");

		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		logger.debug("Exit AMA1022Chassis()");
	}

	public AMA1021SChassis(Applet applet)
	{
		logger.debug("Enter AMA1022Chassis(applet)" + applet);
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		logger.debug("Exit AMA1022Chassis(applet)");
	}

	/**
	 * Stores the properties in po before jbInit runs, so the SNMP calls in initDevicePanel use
	 * these parameters.
	 */
	public AMA1021SChassis(Applet applet, Properties props)
	{
		logger.debug("Enter AMA1022Chassis(applet)" + applet);
		this.po.setParameters(props);
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		logger.debug("Exit AMA1022Chassis(applet)");
	}

	public void setPortTo161()
	{
		props.setProperty("PORT", "161");
	}

	/**
	 * Resolves the port on a new background thread and returns at once. The "PORT" property
	 * changes later, when the thread finishes.
	 */
	public void getport()
	{
		Query q = new Query();
		q.refresh();
	}

	/**
	 * Runs the port-resolution steps of gettargetport on its own thread. Unlike gettargetport, it
	 * sets menuPort only when the SNMP reply is present and is not 2.
	 */
	class Query implements Runnable
	{
		private Thread thisThread = null;

		boolean isStop = false;

		public Query()
		{

		}

		public void refresh()
		{
			start();
		}

		public void stop()
		{
			if (thisThread != null)
			{
				isStop = true;
				thisThread.interrupt();
			}
		}

		/**
		 * If a thread from this same Query is still alive, it is stopped before a new one starts.
		 */
		public void start()
		{
			if (thisThread != null && thisThread.isAlive())
			{
				thisThread.stop();
			}
			thisThread = null;
			isStop = false;

			thisThread = new Thread(this);
			thisThread.start();
		}

		public void run()
		{
			getValue();
		}

		public void getValue()
		{
			try
			{

				String target = "161";

				// Reads the current ManagedObjectName each time. If it is missing, getParameter
				// supplies the literal name as the value.
				currentManagedObject = getParameter("ManagedObjectName");

				UserStorageAPI userStorageAPI = ClientAPIUtil
						.getUserStorageAPI();
				Properties filters = new Properties();
				filters.setProperty("neName", currentManagedObject);
				Vector v = userStorageAPI.getObjects("CCAMA1021SDProxyPort",
						filters);
				if (v != null)
				{

					for (int i = 0; i < v.size(); i++)
					{
						CCAMA1021SDProxyPort cc = (CCAMA1021SDProxyPort) v
								.elementAt(i);
						if (cc.getSnmptftpProxy().equals("SNMPProxyPort"))
						{
							target = cc.port;
						}

					}
				}

				SNMPUtil snmp = new SNMPUtil(applet);
				snmp.setParameterObject(po);
				snmp.setTargetPort("161");
				Properties p = new Properties();
				p.setProperty("PORT", "161");
				snmp.setTargetPort(p);
				Object ko = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
				if (ko == null || ko instanceof SnmpNull)
				{
					props.setProperty("PORT", target);
				}
				else
				{
					SnmpInt sv = (SnmpInt) ko;
					if (sv.toString().equals("2"))
					{
						props.setProperty("PORT", "161");
					}
					else
					{
						props.setProperty("PORT", target);
						menuPort = Integer.parseInt(target);
					}
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Runs synchronously. target starts as "161", and each stored proxy-port record for this
	 * device with type "SNMPProxyPort" replaces it, so the last match wins. The scalar is then
	 * read on port 161. If there is no reply or the reply is SnmpNull, PORT becomes target. A
	 * reply of 2 forces 161, and any other value also uses target. Example: stored port "1161"
	 * with a reply of 1 gives PORT=1161 and menuPort=1161. A reply of 2 gives PORT=161.
	 */
	public void gettargetport()
	{
		try
		{

			String target = "161";

			// Matches proxy-port records by their neName, so the managed object name has to be
			// resolved first.
			currentManagedObject = getParameter("ManagedObjectName");

			UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
			Properties filters = new Properties();
			filters.setProperty("neName", currentManagedObject);
			Vector v = userStorageAPI.getObjects("CCAMA1021SDProxyPort",
					filters);
			if (v != null)
			{

				for (int i = 0; i < v.size(); i++)
				{
					CCAMA1021SDProxyPort cc = (CCAMA1021SDProxyPort) v
							.elementAt(i);
					if (cc.getSnmptftpProxy().equals("SNMPProxyPort"))
					{
						target = cc.port;
					}

				}
			}

			SNMPUtil snmp = new SNMPUtil(applet);
			snmp.setParameterObject(po);
			// This query always goes to port 161, whatever "PORT" says, so the check reaches the
			// master device itself.
			snmp.setTargetPort("161");

			Properties p = new Properties();
			p.setProperty("PORT", "161");
			snmp.setTargetPort(p);
			Object ko = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
			if (ko == null || ko instanceof SnmpNull)
			{
				props.setProperty("PORT", target);
				menuPort = Integer.parseInt(target);
			}
			else
			{
				// Assumes any reply that is neither null nor SnmpNull is an SnmpInt. Any other
				// type throws ClassCastException, which is caught and printed, and "PORT" is then
				// left as it was.
				SnmpInt sv = (SnmpInt) ko;
				if (sv.toString().equals("2"))
				{
					props.setProperty("PORT", "161");
					menuPort = 161;
				}
				else
				{
					props.setProperty("PORT", target);
					menuPort = Integer.parseInt(target);
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Looks in po first, then in the applet, then in Utility. A null from po falls through to the
	 * next source.
	 */
	public String getParameter(String paramName)
	{
		if (po != null && po.getParameter(paramName) != null)
		{
			return (String) po.getParameter(paramName);
		}
		else
		{
			Object param = null;

			if (applet != null)
			{
				param = applet.getParameter(paramName);
			}
			else
			{
				param = Utility.getParameter(paramName);
			}

			// Only ManagedObjectName gets a fallback value. Other missing parameters return null.
			if (param == null && paramName.equals("ManagedObjectName"))
				param = "ManagedObjectName";

			return (String) param;
		}
	}

	/**
	 * Sets deviceCount from the master's scalar reply. No reply, SnmpNull or a value of 0 gives 0.
	 * Otherwise deviceCount is the number of rows in the two-column table. Example: two rows give
	 * deviceCount 2, allDevicePanel gets 3 panels, and allCard[0] and allCard[1] get cardIndex 1
	 * and 2.
	 */
	void initDevicePanel(AMA1021SDslamCard masterCard)
	{
		SNMPUtil snmp = new SNMPUtil(applet);
		snmp.setParameterObject(po);
		snmp.setTargetPort("161");
		Properties p = new Properties();
		p.setProperty("PORT", "161");
		snmp.setTargetPort(p);
		Object ko = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
		// Any exception from these queries or parses leaves this method early, so jbInit stops
		// before the layout is built.
		if (ko == null || ko instanceof SnmpNull)
		{
			deviceCount = 0;
		}
		else
		{
			SnmpVar sv = (SnmpVar) ko;
			int version = Integer.parseInt(((SnmpInt) sv).toString() + "");
			if (version == 0)
			{
				deviceCount = 0;
			}
			else
			{
				Object res = snmp.queryValues(new String[] {
						".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2",
						".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3" }, null, 6);
				if (res == null || res instanceof SnmpNull)
					deviceCount = 0;
				else
				{
					// Each row holds the varbinds for the two requested columns in order.
					// data[i][0] gives the proxy address and the port in its index, and data[i][1]
					// gives the TFTP port.
					SnmpVarBind[][] data = (SnmpVarBind[][]) res;
					deviceCount = data.length;
					if (deviceCount != 0)
					{
						snmpPort = new int[deviceCount];
						tftpPort = new int[deviceCount];
						proxyAddress = new String[deviceCount];
						for (int i = 0; i < deviceCount; i++)
						{
							int[] snmpPortStr = data[i][0].getObjectID()
									.toIntArray();
							// Element 14 of the row OID is taken as the proxy's SNMP port; the
							// value bound to that row becomes the proxy address, so the port lives
							// in the index rather than the value.
							String snp = snmpPortStr[14] + "";
							System.out.println("snmp proxy at port: " + snp);
							snmpPort[i] = Integer.parseInt(snp);
							proxyAddress[i] = data[i][0].getVariable().toString();

							tftpPort[i] = Integer.parseInt(data[i][1].getVariable()
									.toString());
						}
					}
				}
			}
		}

		// These arrays are sized even when deviceCount is 0, so customInit, stopRun and destroy
		// can loop over allCard without null checks.
		allCard = new AMA1021SDslamCard[deviceCount];
		allCardLeds = new Object[deviceCount][];
		allDevicePanel = new AMA1021SAllDevicePanel(deviceCount + 1);
		JPanel[] devicePanel = allDevicePanel.devicePanels;

		// Panel 0 holds the master card, the others the cascaded devices
		for (int i = 0; i < deviceCount + 1; i++)
		{
			if (i == 0)
			{
				// The master card's LED and click listeners are added in jbInit. This step only
				// gives it the hover handler and places it in panel 0.
				masterCard.snmpPort = 161;
				masterCard.cardIndex = i;
				this.addMouseEnteredAction(masterCard, masterCard, this);
				devicePanel[i].add(masterCard);

			}
			else
			{
				allCard[i - 1] = new AMA1021SDslamCard(applet);
				allCard[i - 1].snmpPort = snmpPort[i - 1];
				allCard[i - 1].cardIndex = i;
				allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
				// Each cascaded card gets the same set of LED, click and hover listeners that the
				// master gets across jbInit and this method.
				setupLedMouseListener(allCardLeds[i - 1]);
				allCard[i - 1].addMouseListener(new CardMouseAdapterHander(
						this));
				this.addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);
				devicePanel[i].add(allCard[i - 1]);
			}
		}
	}

	void jbInit() throws Exception
	{
		// The master card and its LED listeners have to exist before initDevicePanel, which places
		// the card in panel 0.
		masterCard = new AMA1021SDslamCard(applet);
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
		// Both panels share one GridBagLayout. This works because each panel keeps its own
		// constraints for each component.
		jPanel4.setLayout(gridBagLayout1);
		JLabel1.setText("System > General Information");
		jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
		jPanel3.setLayout(new GridLayout(1, 0, 5, 5));
		jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 0, 10, 0), 0, 0));
		jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		// Builds the Device tab from allDevicePanel. The Page tab's jPanel2 stays empty until
		// customInit adds the current page.
		jPanel3.add(allDevicePanel);

		jScrollPane2.getViewport().add(jPanel2);
		jScrollPane1.getViewport().add(jPanel3);
		JLabel1.setFont(new java.awt.Font("SansSerif", 1, 15));

		this.initMenu();
		this.add(jTabbedPane1, BorderLayout.CENTER);

		jTabbedPane1.add(jPanel4, "Device");
		jTabbedPane1.add(jPanel1, "Page");
	}

	/**
	 * Replaces menuAction on every call but builds the menus only once. After a second call, the
	 * menus still use the actions of the first AMA1021SMenuAction.
	 */
	public void initMenu()
	{
		menuAction = new AMA1021SMenuAction(this);
		if (this.menuBar == null)
		{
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

	public JMenuBar getMenuBar()
	{
		return menuBar;
	}

	/**
	 * Adds the hover and click handler only to StatusIcon and Led components and skips other
	 * children.
	 */
	void setupLedMouseListener(Object[] components)
	{
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof StatusIcon)
			{
				StatusIcon si = (StatusIcon) components[i];
				si.addMouseListener(new LedMouseAdapterHandler(this));
			}
			else if (components[i] instanceof Led)
			{
				Led si = (Led) components[i];
				si.addMouseListener(new LedMouseAdapterHandler(this));
			}
		}
	}

	/**
	 * Both call sites pass this chassis as vdslChassis, so the handler updates the same instance
	 * it reports to.
	 */
	public void addMouseEnteredAction(Container obj,
			AMA1021SDslamCard ampcCard, AMA1021SChassis vdslChassis)
	{
		obj.addMouseListener(new MouseAdapterHandler(this, ampcCard,
				vdslChassis));
	}

	public void updateEvent(Event event)
	{
		AMA1021SChassis.logger.debug(event);
	}

	/**
	 * Sets the shared props, then resolves the port synchronously, so "PORT" is final when this
	 * method returns.
	 */
	public void setProperties(Properties props)
	{
		this.props = props;
		po.setParameters(props);
		gettargetport();
	}

	/**
	 * Creates a new general-information page each time and shares the same props with the page and
	 * every card. The page's own customInit runs last, after all cards are set up.
	 */
	public void customInit(Applet applet)
	{
		logger.debug("Enter AMA1022Chassis's customInit(applet)" + applet);
		try
		{
			this.JLabel1.setText("System > General Information");
			currentPage = new SysGeneralInfo(applet);
			jPanel2.removeAll();
			jPanel2.add(currentPage);
			currCustIntf = (SysGeneralInfo) currentPage;
			currCustIntf.setProperties(props);
			masterCard.setProperties(props);
			masterCard.customInit(applet);
			for (int i = 0; i < deviceCount; i++)
			{
				allCard[i].setProperties(props);
				allCard[i].customInit(applet);
			}
			currCustIntf.customInit(null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		logger.debug("Exit AMA1022Chassis's customInit(applet)" + applet);
	}

	/**
	 * Unlike destroy, this does not release menuAction and has no try block. An exception from any
	 * card stops the remaining teardown.
	 */
	public void stopRun()
	{
		logger.debug("Enter AMA1022Chassis's stopRun()");
		masterCard.destroy();
		for (int i = 0; i < deviceCount; i++)
		{
			allCard[i].destroy();
		}
		currCustIntf.destroy();
		logger.debug("Exit AMA1022Chassis's stopRun()");
	}

	/**
	 * Releases the menu actions first, then the page and each card. An exception ends the
	 * sequence, and only its stack trace is printed.
	 */
	public void destroy()
	{
		logger.debug("Enter AMA1022Chassis's destroy()");
		try
		{
			menuAction.destroy();
			currCustIntf.destroy();
			masterCard.destroy();
			for (int i = 0; i < deviceCount; i++)
			{
				allCard[i].destroy();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		logger.debug("Exit AMA1022Chassis's destroy()");
	}

	/**
	 * Opens the device popup for any mouse button at the click position.
	 */
	private static class CardMouseAdapterHander extends MouseAdapter
	{
		private final AMA1021SChassis outer;

		private CardMouseAdapterHander(AMA1021SChassis outer)
		{
			this.outer = outer;
		}

		public void mouseClicked(MouseEvent e)
		{
			outer.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * Highlights LEDs on hover and maps a clicked LED to a port index. It assumes every LED
	 * component it listens to is a JPanel.
	 */
	private static class LedMouseAdapterHandler extends MouseAdapter
	{
		private final AMA1021SChassis outer;

		private LedMouseAdapterHandler(AMA1021SChassis outer)
		{
			this.outer = outer;
		}

		public void mouseEntered(MouseEvent e)
		{
			((JPanel) e.getComponent()).setBorder(outer.border);
			((JPanel) e.getComponent()).repaint();
		}

		public void mouseExited(MouseEvent e)
		{
			((JPanel) e.getComponent()).setBorder(null);
			((JPanel) e.getComponent()).repaint();
		}

		// Leds 0-1 are the GbE ports, 2 the management port, 3-50 the ADSL ports
		public void mouseClicked(MouseEvent e)
		{
			// currentCardIndex was set when the pointer entered the card, so it names the card
			// that holds this LED. Index 0 uses cardLeds, and n uses allCardLeds[n - 1].
			if (outer.currentCardIndex == 0)
			{
				if (e.getSource() instanceof StatusIcon)
				{
					for (int i = 0; i < 2; i++)
					{
						if (e.getSource() == outer.cardLeds[i])
						{
							// selectedPortIndex is recorded for any button, but the popup opens
							// only when isMetaDown reports the right button.
							outer.selectedPortIndex = 1 + i;
							if (e.isMetaDown())
								outer.gbePortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
						}
					}
					if (e.getSource() == outer.cardLeds[2])
					{
						outer.selectedPortIndex = 3;
						if (e.isMetaDown())
							outer.mgmtPortPopupMenu.show(e.getComponent(),
									e.getX(), e.getY());
					}
				}
				else if (e.getSource() instanceof Led)
				{
					for (int i = 3; i <= 50; i++)
					{
						if (e.getSource() == outer.cardLeds[i])
						{
							// Turns the LED position into a DSL interface index. Example: LED 5
							// gives 2 + getMinDslIfIndex(19).
							outer.selectedPortIndex = i - 3
									+ AMAIndexUtil.getMinDslIfIndex(19);
							if (e.isMetaDown())
								outer.adslPortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
						}
					}
				}
			}
			else
			{
				int index = outer.currentCardIndex;
				if (e.getSource() instanceof StatusIcon)
				{
					for (int i = 0; i < 2; i++)
					{
						if (e.getSource() == outer.allCardLeds[index - 1][i])
						{
							outer.selectedPortIndex = 1 + i;
							if (e.isMetaDown())
								outer.gbePortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
						}
					}
					if (e.getSource() == outer.allCardLeds[index - 1][2])
					{
						outer.selectedPortIndex = 3;
						if (e.isMetaDown())
							outer.mgmtPortPopupMenu.show(e.getComponent(),
									e.getX(), e.getY());
					}
				}
				else if (e.getSource() instanceof Led)
				{
					for (int i = 3; i <= 50; i++)
					{
						if (e.getSource() == outer.allCardLeds[index - 1][i])
						{
							outer.selectedPortIndex = i - 3
									+ AMAIndexUtil.getMinDslIfIndex(19);
							if (e.isMetaDown())
								outer.adslPortPopupMenu.show(e.getComponent(),
										e.getX(), e.getY());
						}
					}
				}
			}
		}
	}

	/**
	 * Tracks the card under the pointer. It also redirects later SNMP work by rewriting the shared
	 * "PORT" property.
	 */
	private static class MouseAdapterHandler extends MouseAdapter
	{
		AMA1021SDslamCard ampcCard;
		AMA1021SChassis vdslChassis;

		private final AMA1021SChassis outer;

		MouseAdapterHandler(AMA1021SChassis outer, AMA1021SDslamCard ampcCard,
				AMA1021SChassis vdslChassis)
		{
			this.outer = outer;
			this.ampcCard = ampcCard;
			this.vdslChassis = vdslChassis;
		}

		public void mouseEntered(MouseEvent e)
		{
			vdslChassis.currentCard = ampcCard;
			// Every component that reads props now targets this card. Example: entering the card
			// at panel 2 sets PORT to snmpPort[1].
			vdslChassis.props.setProperty("PORT", ampcCard.snmpPort + "");
			vdslChassis.currentPagePort = ampcCard.snmpPort;
			outer.currentCardIndex = ampcCard.cardIndex;
			((JPanel) e.getComponent()).setBorder(outer.border);
			((JPanel) e.getComponent()).repaint();
		}

		public void mouseExited(MouseEvent e)
		{
			((JPanel) e.getComponent()).setBorder(null);
			((JPanel) e.getComponent()).repaint();
		}
	}

	/**
	 * Filled lazily by the logger's initializer below. It is declared first so it is still null
	 * when that initializer runs.
	 */
	static Class chassisClass;
	private static final Logger logger = AskeyLogger
			.getLogger((chassisClass == null ? (chassisClass = loadClass("com.evderel.ems.ipdslam.client.ama.amacascading.ama1021s.chassis.AMA1021SChassis"))
					: chassisClass).getName());

	/**
	 * Turns a missing class into NoClassDefFoundError. A failure while the static logger is being
	 * set up then stops the class from loading.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
