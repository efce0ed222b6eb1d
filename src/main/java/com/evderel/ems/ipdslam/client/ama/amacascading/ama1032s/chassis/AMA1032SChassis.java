/*
 * Builds and runs the chassis view for a master device and the cascaded devices reached through
 * it, which it finds over SNMP. Construction runs jbInit, which wires the master card and calls
 * initDevicePanel to read the device table on port 161 and create one card per row. It then lays
 * out a Device tab holding every card and a Page tab holding the current screen. Hovering over a
 * card makes it current: its SNMP port goes into the shared props PORT entry and its index into
 * currentCardIndex, which later LED clicks and popup menus rely on. setProperties resolves the
 * target port, customInit passes the same props to the page and each card, and stopRun or destroy
 * releases them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1032s.chassis;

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
 * applet, po, props, menuPort, deviceCount, the per-device port arrays and the current port and
 * index fields come from AMAChassis; this class fills them and its listeners read them back.
 */
public class AMA1032SChassis extends AMAChassis implements CustomRunInterface, UpdateEvent
{
    /**
     * Name of the managed object whose stored proxy-port records are looked up; getParameter
     * refreshes it on each port lookup.
     */
    private String currentManagedObject;

    AMA1032SChassisMenus chassisMenu = new AMA1032SChassisMenus();
    JMenuBar menuBar = null;
    /**
     * initMenu builds these once; the card listener shows devicePopupMenu, and the LED listener
     * picks one of the three port menus according to which LED was clicked.
     */
    JPopupMenu devicePopupMenu = null;
    JPopupMenu adslPortPopupMenu = null;
    JPopupMenu gbePortPopupMenu = null;
    JPopupMenu mgmtPortPopupMenu = null;

	AMA1032SMenuAction menuAction = null;

    BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * masterCard sits in slot 0 and is given port 161; currentCard is whichever card the mouse
     * last entered, starting as the master.
     */
    public AMA1032SDslamCard masterCard = null;
    public AMA1032SDslamCard currentCard = null;

	/**
	 * One card per row of the device table, so its length equals deviceCount; allCard[i] sits in
	 * panel slot i + 1 with cardIndex i + 1.
	 */
	public AMA1032SDslamCard [] allCard = null;

	public AMA1032SAllDevicePanel allDevicePanel = null;

    /**
     * Screen shown in the Page tab; customInit puts a SysGeneralInfo here and also keeps it as
     * currCustIntf for passing properties and for teardown.
     */
    public Component currentPage = null;

    public JPanel jPanel2 = new JPanel();
    public JPanel jPanel3 = new JPanel();

    public CustomInterface currCustIntf = null;

    /**
     * One highlight shared by every card and LED listener, drawn on enter and cleared on exit.
     */
    private Border border = new LineBorder(Color.BLUE, 2);
    /**
     * Child components of the master card, and in allCardLeds those of each cascaded card in
     * allCard order; the LED click handler matches event sources against these by position.
     */
    Object[] cardLeds = null;
    Object[][] allCardLeds = null;

	JPanel jPanel1 = new JPanel();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	public JLabel JLabel1 = new JLabel();
	private static final Logger logger = AskeyLogger.getLogger(AMA1032SChassis.class.getName());

    public AMA1032SChassis()
    {
        logger.debug("Enter AMA1032Chassis()");
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        logger.debug("Exit AMA1032Chassis()");
    }

    public AMA1032SChassis(Applet applet)
    {
        logger.debug("Enter AMA1032Chassis(applet)" + applet);
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        logger.debug("Exit AMA1032Chassis(applet)");
    }

    /**
     * The properties go into po before jbInit, so the SNMP queries made during construction can
     * see them.
     */
    public AMA1032SChassis(Applet applet, Properties properties)
    {
        logger.debug("Enter AMA1032Chassis(applet)" + applet);
        po.setParameters(properties);
        this.applet = applet;

        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        logger.debug("Exit AMA1032Chassis(applet)");
    }

	public void setPortTo161()
	{
		props.setProperty("PORT", "161");
	}

	/**
	 * Runs the same port resolution as gettargetport on a new background thread through Query and
	 * returns at once, so props may not hold the new port yet when this returns.
	 */
	public void getport()
	{
		Query query = new Query();
		query.refresh();
	}

	/**
	 * Chooses the port that later queries use and writes it to props PORT and menuPort. Starting
	 * from 161, the stored records for the managed object can supply another port. A value of 2
	 * read from the device on port 161 keeps 161; any other value, or no answer, picks the stored
	 * port. Example: a stored port of 16101 and an answer of 1 give PORT 16101.
	 */
	public void gettargetport()
	{
		try
		{
			String neControlPort = "161";
        currentManagedObject = getParameter("ManagedObjectName");
        UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
        Properties criter = new Properties();
        criter.setProperty("neName", currentManagedObject);
        Vector vector = userStorageAPI.getObjects("CCAMA1021SDProxyPort", criter);
        CCAMA1021SDProxyPort ccaProxyPort = null;
        if(vector != null)
        {
            for(int i = 0; i < vector.size(); i++)
            {
                ccaProxyPort = (CCAMA1021SDProxyPort)vector.elementAt(i);
                // When several records match, the last one wins; when none match, neControlPort
                // stays 161.
                if(ccaProxyPort.getSnmptftpProxy().equals("SNMPProxyPort"))
                {
                    neControlPort = ccaProxyPort.port;
                }
            }

        }
        SNMPUtil snmputil = new SNMPUtil(applet);
        snmputil.setParameterObject(po);
        // The query itself always goes to port 161, whatever port is stored; its answer only
        // decides which port is written to props.
        snmputil.setTargetPort("161");
        Properties Confrprops = new Properties();
        String getPropertyport = "161";
        Confrprops.setProperty("PORT", getPropertyport);
        snmputil.setTargetPort(Confrprops);
        String uDM = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";
        Object obj = snmputil.queryValues(uDM);
        // The cast expects the answer to be an integer, and the test compares its text form.
        if(obj != null && ! (obj instanceof SnmpNull))
        {
			SnmpVar snmpvar  = (SnmpVar)obj;
			SnmpInt si = (SnmpInt)snmpvar ;
			String temp2 = si.toString();
			if(temp2.equals("2"))
			{

				props.setProperty("PORT", "161");
				menuPort = 161;
				menuPort = 161;
			}
			else
			{
				props.setProperty("PORT", neControlPort);
				menuPort = Integer.parseInt(neControlPort);
				menuPort = Integer.parseInt(neControlPort);
			}
        }
        else
        {
            props.setProperty("PORT", neControlPort);
            menuPort = Integer.parseInt(neControlPort);
        }
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
    }

        /**
         * Looks the name up in po first, then in the applet, or in Utility when no applet is set.
         * Only ManagedObjectName has a fallback: when every source returns null, the name itself
         * is returned, while other names may yield null.
         */
        public String getParameter(String s)
    {
        if(po != null && po.getParameter(s) != null)
            return (String)po.getParameter(s);
        String s1 = null;
        if(applet != null)
            s1 = applet.getParameter(s);
        else
            s1 = (String)Utility.getParameter(s);
        if(s1 == null)
            if(s.equals("ManagedObjectName"))
                s1 = "ManagedObjectName";
        return s1;
    }
	/**
	 * Finds the cascaded devices and places a card for each, with topDeviceCard first. A zero read
	 * on port 161 means no cascaded devices. Otherwise the two-column table is read, and each row
	 * gives one device's SNMP port, proxy address and TFTP port. Every failure path sets
	 * deviceCount to 0, so only the top card is shown.
	 */
	void initDevicePanel(AMA1032SDslamCard topDeviceCard)
	{
				SNMPUtil snmputil = new SNMPUtil(applet);
				snmputil.setParameterObject(po);
				snmputil.setTargetPort("161");
				Properties Confrprops = new Properties();
					 Confrprops.setProperty("PORT", "161");
					 snmputil.setTargetPort(Confrprops);
						String proxyNumConfig = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";

		Object obj = snmputil.queryValues(proxyNumConfig);
		if(obj != null && !(obj instanceof SnmpNull))
		{
			SnmpVar snmpvar  = (SnmpVar)obj;
			// Zero here skips the table read entirely.
			if(Integer.parseInt((SnmpInt)snmpvar + "") == 0)
			{
				deviceCount = 0;
			}
			else
			{
		String deviceIdx = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2";
		String tftpPortConfig = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3";
		String [] colArray ={deviceIdx , tftpPortConfig};
		obj = snmputil.queryValues(colArray, null, 6);
		if(obj != null && ! (obj instanceof SnmpNull))
		{
			SnmpVarBind [][] amaDeviceTable = (SnmpVarBind [][])obj;
			// Each returned row is one cascaded device.
			deviceCount = amaDeviceTable.length;
			if(deviceCount != 0)
			{
					snmpPort = new int[deviceCount];
					tftpPort = new int [deviceCount];
					proxyAddress = new String[deviceCount];
				for(int i = 0; i < deviceCount; i++)
				{
					// the SNMP proxy port is the last sub-identifier of the row OID
					int[] rowOid = amaDeviceTable[i][0].getObjectID().toIntArray();
					int tempObjectId = rowOid[rowOid.length - 1];
					String hh = "" + tempObjectId;
					System.out.println("snmp proxy at port: " + hh);
					snmpPort[i] = Integer.parseInt(hh);

					// Both values come from the same row: the first column's value is the proxy
					// address, and the second column's value is parsed as the TFTP port.
					proxyAddress[i] = amaDeviceTable[i][0].getVariable().toString();
					tftpPort[i] = Integer.parseInt(amaDeviceTable[i][1].getVariable().toString());

				}
			}
			else
			{
				deviceCount = 0;
			}
		}
		else
		{
			deviceCount = 0;
		}
			}
		}
		else
		{
			deviceCount = 0;
		}
    	// The arrays match deviceCount, but the panel gets one extra slot for the top card.
    	// Example: two rows give allCard length 2 and three slots, and slot 2 holds allCard[1]
    	// with snmpPort[1] and cardIndex 2.
    	allCard = new AMA1032SDslamCard[deviceCount];
		allCardLeds = new Object[deviceCount][];
		allDevicePanel = new AMA1032SAllDevicePanel(deviceCount + 1);
		JPanel [] dPanel = allDevicePanel.devicePanels;

		//first device is master card
		for (int i=0; i< deviceCount + 1; i++)
		{
			if( i == 0)
			{
				// The top card gets port 161 and index 0, which the LED handler treats as the
				// master and maps to cardLeds. It gets only the enter/exit listener here, since
				// jbInit already added its LED and click listeners.
				topDeviceCard.snmpPort = 161;
				topDeviceCard.cardIndex = i;
				addMouseEnteredAction(topDeviceCard, topDeviceCard, this);
				dPanel[i].add(topDeviceCard);
			}
			else
			{
				// Each cascaded card gets its own LED, click and enter listeners; entering it
				// later switches the shared port to this card's snmpPort.
				allCard[i - 1] = new AMA1032SDslamCard(applet);
				allCard[i - 1].snmpPort = snmpPort[i - 1];
				allCard[i - 1].cardIndex = i;
				allCardLeds[i -  1] = allCard[i - 1].getChildComponents();
				setupLedMouseListener(allCardLeds[i - 1]);
				allCard[i - 1].addMouseListener(new CardMouseAdapterHander(this));
				addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);

				dPanel[i].add(allCard[i - 1]);

			}
		}
	}
    /**
     * The master card and its LED array must exist before initDevicePanel, which places that card
     * in slot 0. allDevicePanel must also be built before it is added to jPanel3 below.
     */
    void jbInit() throws Exception
    {
        masterCard = new AMA1032SDslamCard(applet);
        cardLeds = masterCard.getChildComponents();
        setupLedMouseListener(cardLeds);
        masterCard.addMouseListener(new CardMouseAdapterHander(this));
        currentCard = masterCard;

		//update allDevicePanel data arrays
		initDevicePanel(masterCard);

        setLayout(borderLayout1);
        jSplitPane1.setDividerLocation(110);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setDividerSize(5);
		jPanel1.setLayout(gridBagLayout1);
		jPanel4.setLayout(gridBagLayout1);

		JLabel1.setText("System > General Information");
		// One row with as many columns as needed, so a single page or device panel fills the
		// width.
		jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
		jPanel3.setLayout(new GridLayout(1, 0, 5, 5));

		jPanel1.add(JLabel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
		jPanel1.add(jScrollPane2,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// Device tab: jPanel4 holds jScrollPane1, then jPanel3, then allDevicePanel, which scrolls
		// its own stacked cards. Page tab: jPanel1 holds the title label above jScrollPane2, whose
		// jPanel2 is where customInit places the current page.
		jPanel3.add(allDevicePanel);
		jScrollPane2.getViewport().add(jPanel2, null);
		jScrollPane1.getViewport().add(jPanel3, null);

		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 15));
        initMenu();

        add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel4, "Device");
		jTabbedPane1.add(jPanel1, "Page");
    }


    /**
     * Each call replaces menuAction, which destroy releases, but the menu bar and the four popups
     * are built only when no bar exists yet.
     */
    public void initMenu()
    {
		menuAction = new AMA1032SMenuAction(this);
        if(menuBar==null)
        {
            menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
            devicePopupMenu = chassisMenu.createPopupMenu("system", menuAction.systemMenuAction);
            adslPortPopupMenu = chassisMenu.createPopupMenu("adslport", menuAction.linePortMenuAction);
            gbePortPopupMenu = chassisMenu.createPopupMenu("wanport", menuAction.wanPortMenuAction);
            mgmtPortPopupMenu = chassisMenu.createPopupMenu("mgmtport", menuAction.mgmtPortMenuAction);
        }
    }

    public JMenuBar getMenuBar()
    {
        return menuBar;
    }



    /**
     * Adds a hover and click handler to each StatusIcon or Led in the array and skips any other
     * component; skipped entries still count toward the positions the click handler matches.
     */
    void setupLedMouseListener(Object[] ledArr)
    {
        for (int k = 0;k < ledArr.length; k++)
        {
            if(ledArr[k] instanceof com.adventnet.beans.images.StatusIcon)
            {
                ((StatusIcon)ledArr[k]).addMouseListener(new LedMouseAdapterHandler(this));
            }
            else if(ledArr[k] instanceof com.adventnet.beans.Led)
            {
                ((Led)ledArr[k]).addMouseListener(new LedMouseAdapterHandler(this));

            }
        }
    }

    /**
     * Every call in this class passes this chassis as Chassis, so the handler's two chassis
     * references are the same object.
     */
    public void addMouseEnteredAction(Container top, AMA1032SDslamCard card, AMA1032SChassis Chassis)
    {
		top.addMouseListener(new MouseAdapterHandler(this, card, Chassis));

	}
    /**
     * Makes a card current when the mouse enters it, so the menu actions and LED clicks that
     * follow address that device.
     */
    private static class MouseAdapterHandler extends MouseAdapter
    {

			AMA1032SDslamCard ccard = null;
			AMA1032SChassis chassis = null;
			private final AMA1032SChassis outer;
			MouseAdapterHandler(AMA1032SChassis owner, AMA1032SDslamCard card, AMA1032SChassis Chassis)
			{
				outer = owner;
				ccard = card;
				chassis = Chassis;
			}
            /**
             * Writes the card's port into props PORT and currentPagePort and its index into
             * currentCardIndex before drawing the highlight. Leaving does not restore the previous
             * card, so the last card entered stays current.
             */
            public void mouseEntered(MouseEvent e)
            {
				chassis.currentCard = ccard;

				chassis.props.setProperty("PORT", "" + ccard.snmpPort );
				chassis.currentPagePort = ccard.snmpPort;
				outer.currentCardIndex = ccard.cardIndex;

                ((JPanel)e.getComponent()).setBorder(outer.border);
                ((JPanel)e.getComponent()).repaint();
            }

            public void mouseExited(MouseEvent e)
            {
                ((JPanel)e.getComponent()).setBorder(null);
                ((JPanel)e.getComponent()).repaint();
            }
	}

    public void updateEvent(Event arg0)
    {
        logger.debug(arg0);

    }

	/**
	 * Replaces props and loads them into po, then resolves the target port on this thread, so
	 * props PORT holds the result when this returns.
	 */
	public void setProperties(Properties Props)
    {
        props = Props;
        po.setParameters(props);
		gettargetport();

    }

    /**
     * Shows SysGeneralInfo in the Page tab and hands the same props to it and to every card before
     * starting each one. Cards start in slot order, master first, and the page starts last with a
     * null applet.
     */
    public void customInit(Applet applet)
    {
        logger.debug("Enter AMA1032Chassis's customInit(applet)"+ applet);
        try
        {
			JLabel1.setText("System > General Information");
            currentPage = new SysGeneralInfo(applet);
            jPanel2.removeAll();
            jPanel2.add(currentPage);
			currCustIntf = (SysGeneralInfo)currentPage;

			currCustIntf.setProperties(props);

			masterCard.setProperties(props);
			masterCard.customInit(applet);
			for (int i=0; i<deviceCount; i++)
			{
				allCard[i].setProperties(props);
				allCard[i].customInit(applet);

			}
			currCustIntf.customInit(null);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1032Chassis's customInit(applet)"+ applet);
    }


    /**
     * Expects customInit to have run, since currCustIntf is set there. Unlike destroy, this leaves
     * menuAction alive and catches no exceptions.
     */
    public void stopRun()
    {
		logger.debug("Enter AMA1032Chassis's stopRun()");

        masterCard.destroy();
		for (int i=0; i<deviceCount; i++)
		{
			allCard[i].destroy();
		}
        currCustIntf.destroy();
        logger.debug("Exit AMA1032Chassis's stopRun()");
    }

        /**
         * Releases menuAction, the page and every card inside one try, so an exception stops the
         * remaining releases and is only printed.
         */
        public void destroy()
    {

		logger.debug("Enter AMA1032Chassis's destroy()");
        try
        {
            menuAction.destroy();
            currCustIntf.destroy();
            masterCard.destroy();
			for (int i=0; i<deviceCount; i++)
			{
				allCard[i].destroy();
			}
		}
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
		logger.debug("Exit AMA1032Chassis's destroy()");
    }
	/**
	 * Runs the port lookup on its own thread; each refresh stops any thread still running and then
	 * starts a fresh one.
	 */
	class Query implements Runnable {

      private Thread thisThread = null;

      boolean isStop = false;

      public void refresh()
      {
        start();
      }

      /**
       * Sets isStop and interrupts the thread only when one has been started.
       */
      public void stop()
      {
        if (thisThread != null)
        {
          isStop = true;
          thisThread.interrupt();
        }
      }

      public void start()
      {
        if (thisThread != null && thisThread.isAlive())
            // a previous query is still running, stop it
          thisThread.stop();
        thisThread = null;

        isStop = false;
        thisThread = new Thread(this);
        thisThread.start();
      }

      public void run()
      {
		  getValue();

      }

      /**
       * Same lookup as gettargetport: the stored SNMPProxyPort record and the answer read on port
       * 161 decide props PORT. Here menuPort changes only when an answer other than 2 picks the
       * stored port; no answer, or an answer of 2, leaves menuPort as it was.
       */
      public void getValue()
      {
		try
		{
		String neControlPort = "161";
        currentManagedObject = getParameter("ManagedObjectName");
        UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
        Properties criter = new Properties();
        criter.setProperty("neName", currentManagedObject);
        Vector vector = userStorageAPI.getObjects("CCAMA1021SDProxyPort", criter);
        CCAMA1021SDProxyPort ccaProxyPort = null;
        if(vector != null)
        {
            for(int i = 0; i < vector.size(); i++)
            {
                ccaProxyPort = (CCAMA1021SDProxyPort)vector.elementAt(i);
                if(ccaProxyPort.getSnmptftpProxy().equals("SNMPProxyPort"))
                {
                    neControlPort = ccaProxyPort.port;
                }
            }

        }
        SNMPUtil snmputil = new SNMPUtil(applet);
        snmputil.setParameterObject(po);
        snmputil.setTargetPort("161");
        Properties Confrprops = new Properties();
        String getPropertyport = "161";
        Confrprops.setProperty("PORT", getPropertyport);
        snmputil.setTargetPort(Confrprops);
        String uDM = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";
        Object obj = snmputil.queryValues(uDM);
        if(obj == null || (obj instanceof SnmpNull))
        {
            props.setProperty("PORT", neControlPort);
        }
        else
        {
			SnmpVar snmpvar  = (SnmpVar)obj;

			SnmpInt si = (SnmpInt)snmpvar ;
			String temp2 = si.toString();
			if(temp2.equals("2"))
			{

				props.setProperty("PORT", "161");
			}
			else
			{
				props.setProperty("PORT", neControlPort);
				menuPort = Integer.parseInt(neControlPort);
			}
        }
        }
        catch (Exception ex) {
              ex.printStackTrace();

 }
	 }
	}

    /**
     * Shows the device popup at the click point for any click on a card, whatever the button.
     */
    private static class CardMouseAdapterHander extends MouseAdapter
    {
		private final AMA1032SChassis outer;
		private CardMouseAdapterHander(AMA1032SChassis owner)
        {

            outer = owner;
        }

        public void mouseClicked(MouseEvent e)
        {
			outer.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());

		}
	}

    /**
     * Highlights LEDs on hover and turns a click into a selected port index, plus the popup for
     * that port type on a right-button click.
     */
    private static class LedMouseAdapterHandler extends MouseAdapter
    {
		private final AMA1032SChassis outer;
		private LedMouseAdapterHandler(AMA1032SChassis owner)
        {
            outer = owner;
        }

		public void mouseEntered(MouseEvent e)
        {
            ((JPanel)e.getComponent()).setBorder(outer.border);
            ((JPanel)e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e)
        {
            ((JPanel)e.getComponent()).setBorder(null);
            ((JPanel)e.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent e)
        {
			// Index 0 is the master, whose components are in cardLeds; any other index n reads
			// allCardLeds[n - 1], the array of allCard[n - 1]. The index comes from the last card
			// entered, so the pointer must have passed over this LED's card.
			if (outer.currentCardIndex == 0)
			{
            if(e.getSource() instanceof com.adventnet.beans.images.StatusIcon)
            {
				// Positions 0 and 1 are status icons for ports 1 and 2, and position 2 is port 3.
				// Every click sets selectedPortIndex, and only a right-button click (isMetaDown)
				// also opens the matching menu.
				for (int j=0; j<2; j++)
				{
					if(e.getSource() == outer.cardLeds[j])
					{
						outer.selectedPortIndex = j + 1;
						if(e.isMetaDown()){
							outer.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}
                }
                if(e.getSource()==outer.cardLeds[2])
                {
                    outer.selectedPortIndex = 3;
					if(e.isMetaDown()){
						outer.mgmtPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
					}
                }
            }
            else if(e.getSource() instanceof com.adventnet.beans.Led)
            {
                // Positions 3 to 26 are the 24 line LEDs, numbered upward from the smallest DSL
                // interface index that AMAIndexUtil gives for 202. Example: position 5 gives that
                // index plus 2.
                for (int j=3; j<27; j++)
				{
					if(e.getSource() == outer.cardLeds[j])
					{
						outer.selectedPortIndex = j - 3 + AMAIndexUtil.getMinDslIfIndex(202);
						if(e.isMetaDown())
						{
							outer.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}
                }


			}
			}
			else
			{
				// Same position mapping as the master branch, but using this card's own array.
				int portIndex = outer.currentCardIndex;
            if(e.getSource() instanceof com.adventnet.beans.images.StatusIcon)
            {
				for (int j=0; j<2; j++)
				{
					if(e.getSource() == outer.allCardLeds[portIndex - 1][j])
					{
						outer.selectedPortIndex = j + 1;
						if(e.isMetaDown()){
							outer.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}
                }
                if(e.getSource()==outer.allCardLeds[portIndex - 1][2])
                {
                    outer.selectedPortIndex = 3;
					if(e.isMetaDown()){
						outer.mgmtPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
					}
                }
            }
            else if(e.getSource() instanceof com.adventnet.beans.Led)
            {
                for (int j=3; j<27; j++)
				{
					if(e.getSource() == outer.allCardLeds[portIndex - 1][j])
					{
						outer.selectedPortIndex = j - 3 + AMAIndexUtil.getMinDslIfIndex(202);
						if(e.isMetaDown())
						{
							outer.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}
                }


			}
			}
		}
	}
}
