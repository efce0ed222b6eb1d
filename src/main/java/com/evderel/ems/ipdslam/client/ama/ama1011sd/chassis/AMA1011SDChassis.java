/*
 * Builds a Swing view of a DSL chassis as a tabbed panel. The "Device" tab shows a master card
 * plus one card for each SNMP proxy row the device reports, and the "Page" tab hosts the System >
 * General Information screen. Construction runs jbInit, which queries the device over port 161 to
 * size and fill the card list, then lays out cards, menus and tabs. setProperties must come before
 * customInit, because customInit hands props to the page and every card. Mouse handlers share
 * static state: hovering a card sets currentCardIndex and rewrites PORT, and LED clicks read
 * currentCardIndex to pick the port and popup menu.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis;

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

public class AMA1011SDChassis  extends JPanel implements CustomRunInterface,UpdateEvent {

    /**
     * Filled from the constructor's props or from setProperties; getParameter looks here before
     * the applet.
     */
    public ParameterObject po = new ParameterObject();
	private String currentManagedObject;

    AMA1011SDChassisMenus  chassisMenu = new AMA1011SDChassisMenus();
    JMenuBar  menuBar = null;
    JPopupMenu devicePopupMenu=null;
    JPopupMenu adslPortPopupMenu=null;
    JPopupMenu gbePortPopupMenu=null;
	JPopupMenu mgmtPortPopupMenu=null;
    AMA1011SDMenuAction menuAction=null;

	/**
	 * Stays null until setProperties runs. setPortTo161, Query, gettargetport and the hover
	 * handler all write "PORT" into it, so they need it set first.
	 */
	public Properties props = null;
    public  Applet applet = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
    JSplitPane jSplitPane1 = new JSplitPane();
	JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
	/**
	 * Static, so every chassis instance shares it; the hover handler sets it to the hovered card's
	 * SNMP port.
	 */
	public static int currentPagePort = 161;
	public int selectedPortIndex=0;
	public AMA1011SDDslamCard masterCard = null;
	public AMA1011SDDslamCard currentCard = null;
	/**
	 * 0 means the master card, and n >= 1 means allCard[n-1]. The hover handler sets it, and LED
	 * clicks read it to pick an LED array.
	 */
	public static int currentCardIndex = 0;
	public AMA1011SDDslamCard[] allCard = null;
	public AMA1011SDAllDevicePanel allDevicePanel=null;
	/**
	 * Static arrays indexed by proxy row, with snmpPort[i] backing allCard[i]; initDevicePanel
	 * replaces them whenever the table query returns rows.
	 */
	public static int[] snmpPort=null;
	public static int[] tftpPort=null;
	public static String[] proxyAddress=null;
	/**
	 * Counts proxy cards only; the device panel gets deviceCount+1 slots, and slot 0 holds the
	 * master card.
	 */
	public int deviceCount = 1;
	public static int menuPort = 161;
	public Component currentPage = null;
	public  JPanel jPanel2  = new JPanel();
    public  JPanel jPanel3  = new JPanel();
	public CustomInterface currCustIntf = null;

	// highlight border shown while the mouse is over a card or port
	private Border border = new LineBorder(Color.BLUE, 2 ) ;

	/**
	 * Child components of the master card. The click handler treats entries 0-1 as WAN ports,
	 * entry 2 as the management port and entries 3..50 as DSL line LEDs.
	 */
	Object[] cardLeds = null;
	/**
	 * allCardLeds[i] holds the child components of allCard[i], in the same layout as cardLeds.
	 */
	Object[][] allCardLeds = null;

	JPanel jPanel1 = new JPanel();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	public JLabel JLabel1 = new JLabel();

    private static final Logger logger = AskeyLogger.getLogger(AMA1011SDChassis.class.getName());

    /**
     * Every constructor runs jbInit, which performs SNMP queries; exceptions are only printed, so
     * a failed query can leave fields such as allDevicePanel unset.
     */
    public AMA1011SDChassis()
    {
        logger.debug("Enter AMA1011Chassis()" );
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1011Chassis()" );
    }

    /**
     * @param applet
     */
    public AMA1011SDChassis(Applet applet)

    {
        logger.debug("Enter AMA1011Chassis(applet)" + applet );
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1011Chassis(applet)" );
    }
	public AMA1011SDChassis(Applet applet,Properties props)

	{
		logger.debug("Enter AMA1011Chassis(applet)" + applet );
		// Parameters are stored before jbInit so the SNMPUtil built in initDevicePanel can read
		// them through po.
		po.setParameters(props);
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		logger.debug("Exit AMA1011Chassis(applet)" );
	}


    public  void setPortTo161()
    {
        props.setProperty("PORT" , "161");
    }

    /**
     * Returns at once; the "PORT" property is written later on Query's worker thread.
     */
    public void getport()
    {
            new Query().refresh();
    }

    /**
     * Runs the same port lookup as gettargetport on a background thread. When the scalar is
     * missing, it sets only "PORT" and leaves menuPort unchanged.
     */
    class Query implements Runnable
    {
		 private Thread thisThread=null;
		 boolean isStop=false;
		public void  refresh()
		{
			start();

		}

        /**
         * Does nothing before start; otherwise it flags and interrupts the worker thread.
         */
        public void stop ()
         {

             if(thisThread!= null){
                 isStop=true;
                 thisThread.interrupt();
                 }

         }

         /**
          * Stops any live earlier thread before starting a new one, so one Query runs at most one
          * worker at a time.
          */
         public void start ()
         {
             if(thisThread!=null && thisThread.isAlive())
                     {
                         thisThread.stop();

                     }
                     thisThread=null;
             isStop=false;
             thisThread=new Thread(this);
             thisThread.start();
         }
        public void run() {
            getValue();
        }
        public void getValue()
        {
		    	try {

					// Used when no stored proxy-port record matches the managed object.
					String port = "161";
					currentManagedObject=getParameter("ManagedObjectName");
					 UserStorageAPI api=ClientAPIUtil.getUserStorageAPI();
					 Properties pro=new Properties();
                     pro.setProperty("neName",currentManagedObject);
					 // The loop keeps the last record whose kind is "SNMPProxyPort"; for example,
					 // matching records with ports "2001" and then "2002" leave port "2002".
					 Vector v=api.getObjects("CCAMA1021SDProxyPort",pro);
					 if(v!=null){
						 for(int i=0;i<v.size();i++){
							 CCAMA1021SDProxyPort obj=(CCAMA1021SDProxyPort)v.elementAt(i);
							 if(obj.getSnmptftpProxy().equals("SNMPProxyPort")){
								 port = obj.port;
							 }
						 }
					 }

					// Both forms of setTargetPort are given 161, so this query goes to port 161
					// whatever port the records held.
					SNMPUtil snmputil = new SNMPUtil(applet);
					snmputil.setParameterObject(po);
					snmputil.setTargetPort("161");
					Properties  pt = new Properties();
					pt.setProperty("PORT","161");
					snmputil.setTargetPort(pt);
					Object valueObj = snmputil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
					// With no usable value, falls back to the stored proxy port.
					if(valueObj == null  || valueObj instanceof SnmpNull){
	    				props.setProperty("PORT" , port);
						return ;
					}
					SnmpVar sv = (SnmpVar)valueObj;
					// A value of 2 selects port 161. Any other value selects the stored port and
					// updates menuPort; for example, value 1 with record port "2001" gives PORT
					// "2001" and menuPort 2001. A non-numeric port throws NumberFormatException,
					// which the catch below prints.
					if(((SnmpInt) sv).toString().equals("2")){
						props.setProperty("PORT" , "161");
					}else{
	    				props.setProperty("PORT" , port);
						menuPort = Integer.parseInt(port);
					}
			 	}catch(Exception e) {
                    e.printStackTrace();
                }
        }


	}

	/**
	 * Lookup order is po, then the applet, then Utility. A null entry in po falls through to the
	 * next source, and a missing "ManagedObjectName" yields the literal "ManagedObjectName".
	 */
	public String getParameter(String paramName) {
		if(po!=null){
			if(po.getParameter(paramName)!=null) {
				return (String)po.getParameter(paramName);
			}
		}
		String s = null;
		if (applet != null)
			s = applet.getParameter(paramName);
		else
			s = (String)Utility.getParameter(paramName);

		if (s == null) {
			if (paramName.equals("ManagedObjectName"))
				s = "ManagedObjectName";
		}
		return s;
	}


/**
 * Builds the device panel: the master card plus one card per SNMP proxy reported by the device.
 */
void initDevicePanel(AMA1011SDDslamCard masterCard){
	SNMPUtil snmputil = new SNMPUtil(applet);
    snmputil.setParameterObject(po);
    snmputil.setTargetPort("161");
	// This local shadows the props field, so the "PORT" set here applies only to this query's
	// SNMPUtil.
	Properties  props = new Properties();
	props.setProperty("PORT","161");
	snmputil.setTargetPort(props);

	Object valueObj = snmputil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
	if(valueObj != null && !(valueObj instanceof SnmpNull)){
	SnmpVar sv = (SnmpVar)valueObj;
		// A scalar of 0, or a missing scalar, means no proxy cards. Any other value only triggers
		// the table walk, and deviceCount then comes from the number of rows returned, not from
		// the scalar.
		if (Integer.parseInt(((SnmpInt) sv) + "") == 0){
		deviceCount  = 0;

		}else{

	// Fetches two columns row by row; varBinds[i][0] supplies the address and the port index, and
	// varBinds[i][1] supplies the TFTP port.
	Object objs = snmputil.queryValues(new String[] {".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2", ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3"}, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	if (objs != null && !(objs instanceof SnmpNull)) {
		SnmpVarBind[][] varBinds = (SnmpVarBind[][])objs;
    	deviceCount = varBinds.length;
		if(deviceCount != 0){
	    snmpPort=new int[deviceCount];
		tftpPort=new int[deviceCount];
		proxyAddress=new String[deviceCount];

		for (int i = 0; i < deviceCount; i++) {
            int[] objectID = varBinds[i][0].getObjectID().toIntArray();

            // Element 14 of the first column's OID is read as the proxy's SNMP port; it is the
            // first sub-id after the 14-part column prefix. A shorter OID would throw
            // ArrayIndexOutOfBounds here.
            String index = "" + objectID[14];

            System.out.println("snmp proxy at port: " + index);
            snmpPort[i] = Integer.parseInt(index);
			proxyAddress[i] = varBinds[i][0].getVariable().toString();
			// A non-numeric TFTP value throws NumberFormatException, which leaves initDevicePanel
			// and jbInit and reaches the constructor's catch.
			tftpPort[i] = Integer.parseInt(varBinds[i][1].getVariable().toString());
		}
	}}
	else{
		deviceCount  = 0;
	}
	}
	}   else
	{deviceCount  = 0;

	}

	// Sized after deviceCount is final; when deviceCount is 0 these arrays are empty and only the
	// master slot is filled.
	allCard = new AMA1011SDDslamCard[deviceCount];
	allCardLeds = new Object[deviceCount][];

	allDevicePanel=new AMA1011SDAllDevicePanel(deviceCount+1);
    JPanel[] devicePanel = allDevicePanel.devicePanels;

    for (int i = 0; i < deviceCount + 1; i++) {
		if (i == 0) {
                // The master card always uses port 161 and index 0, which matches the meaning of
                // currentCardIndex 0.
                masterCard.snmpPort = 161;
				masterCard.cardIndex = i;
                addMouseEnteredAction(masterCard, masterCard, this);
                devicePanel[i].add(masterCard);
            } else {
				// For example, with deviceCount 2, slot 1 gets allCard[0] with index 1 and port
				// snmpPort[0], and slot 2 gets allCard[1] with index 2.
				allCard[i - 1] = new AMA1011SDDslamCard(applet);
				allCard[i - 1].snmpPort = snmpPort[i - 1];
				allCard[i - 1].cardIndex = i;
				allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
				setupLedMouseListener(allCardLeds[i-1]);

				// Each proxy card gets a click listener for the device popup and a hover handler.
				// The master card's LED and click listeners are added in jbInit instead.
				allCard[i - 1].addMouseListener(new CardMouseAdapterHander(this));
				addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);
				devicePanel[i].add(allCard[i - 1]);
            }
	}
	}

  /**
   * The master card and its listeners must exist before initDevicePanel places it in slot 0.
   * allDevicePanel must exist before jPanel3.add, and initMenu builds the popups the click
   * handlers show.
   */
  void jbInit() throws Exception {

	masterCard = new AMA1011SDDslamCard(applet);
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
		// jPanel1 and jPanel4 share one GridBagLayout instance.
		jPanel4.setLayout(gridBagLayout1);
		JLabel1.setText("System > General Information");
		jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
        jPanel3.setLayout(new GridLayout(1, 0, 5, 5));
        jPanel1.add(JLabel1,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));

        jPanel1.add(jScrollPane2,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jScrollPane1,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(allDevicePanel);

		// jPanel2 holds the current page; customInit replaces its contents with the
		// general-information screen.
		jScrollPane2.getViewport().add(jPanel2);
        jScrollPane1.getViewport().add(jPanel3);


		JLabel1.setFont(new Font("SansSerif", 1, 15));
		initMenu();
        add(jTabbedPane1, "Center");

		jTabbedPane1.add(jPanel4, "Device");
		jTabbedPane1.add(jPanel1, "Page");
	}


	/**
	 * Menus are created only on the first call. Each call still builds a new menuAction, which
	 * destroy later releases.
	 */
	public void initMenu(){
		menuAction = new AMA1011SDMenuAction(this);
		if (menuBar == null) {
            menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
			devicePopupMenu = chassisMenu.createPopupMenu("system",menuAction.systemMenuAction);
            adslPortPopupMenu = chassisMenu.createPopupMenu("adslport",menuAction.linePortMenuAction);
			gbePortPopupMenu = chassisMenu.createPopupMenu("wanport",menuAction.wanPortMenuAction);
			mgmtPortPopupMenu = chassisMenu.createPopupMenu("mgmtport",menuAction.mgmtPortMenuAction);

		}

	}
  	public JMenuBar getMenuBar() {
         return menuBar ;
     }

	/**
	 * Only StatusIcon and Led children get the LED handler; other children are skipped.
	 */
	void setupLedMouseListener(Object[] leds){
	for(int i=0;i<leds.length;i++){
		if(leds[i] instanceof StatusIcon)
			((StatusIcon) leds[i]).addMouseListener(new LedMouseAdapterHandler(this));
		else if(leds[i] instanceof Led )
			((Led) leds[i]).addMouseListener(new LedMouseAdapterHandler(this));
		}
	}

   /**
 * @param container
 * @param _card
 * @param _device
 */
public void addMouseEnteredAction(Container container, AMA1011SDDslamCard _card, AMA1011SDChassis _device)
{
	// owner and _device are both this chassis at every call site; the handler updates the current
	// card on hover.
	container.addMouseListener(new MouseAdapterHandler(this, _card, _device));
}

     /**
      * Only logs the event.
      */
     public void updateEvent(Event event)
     {
            logger.debug(event);
     }
	 /**
	  * Keeps a reference to prop1, so "PORT" changes written later by the hover handler reach
	  * every page and card given this object. gettargetport then runs synchronously on the
	  * caller's thread.
	  */
	 public void setProperties(Properties prop1 )
	 {
		this.props =prop1;
		po.setParameters(props);
		gettargetport();
	 }

	 /**
	  * Same lookup as Query.getValue, except that menuPort is also set when the scalar is missing.
	  * For example, no value and a record port of "3001" give PORT "3001" and menuPort 3001.
	  */
	 public void gettargetport()
	 {
              try {

					String port = "161";
					currentManagedObject=getParameter("ManagedObjectName");
					 UserStorageAPI api=ClientAPIUtil.getUserStorageAPI();
					 Properties pro=new Properties();
                     pro.setProperty("neName",currentManagedObject);
					 Vector v=api.getObjects("CCAMA1021SDProxyPort",pro);
					 if(v!=null){
						 for(int i=0;i<v.size();i++){
							 CCAMA1021SDProxyPort obj=(CCAMA1021SDProxyPort)v.elementAt(i);
							 if(obj.getSnmptftpProxy().equals("SNMPProxyPort")){
								 port = obj.port;
							 }
						 }
					 }


					SNMPUtil snmputil = new SNMPUtil(applet);
					snmputil.setParameterObject(po);
					snmputil.setTargetPort("161");
					Properties  pt = new Properties();
					pt.setProperty("PORT","161");
					snmputil.setTargetPort(pt);
					Object valueObj = snmputil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
					if(valueObj == null  || valueObj instanceof SnmpNull){
	    				props.setProperty("PORT" , port);
						menuPort = Integer.parseInt(port);
						return ;
					}
					SnmpVar sv = (SnmpVar)valueObj;
					if(((SnmpInt) sv).toString().equals("2")){
						props.setProperty("PORT" , "161");
						menuPort = 161;
						menuPort = 161;
					}else{
	    				props.setProperty("PORT" , port);
						menuPort = Integer.parseInt(port);
						menuPort = Integer.parseInt(port);
					}
			 	}catch(Exception e) {
                    e.printStackTrace();
                }

	 }



	 /**
	  * Needs setProperties first, since props is passed to the page and to every card. The page's
	  * own customInit runs last, after all cards are initialised.
	  */
	 public void customInit(Applet applet)
	 {
		 logger.debug("Enter AMA1011Chassis's customInit(applet)" + applet );

		try{
 		JLabel1.setText("System > General Information");
		currentPage = new SysGeneralInfo(applet);
		jPanel2.removeAll();
	 	jPanel2.add(currentPage);
		currCustIntf = (SysGeneralInfo)currentPage;
		currCustIntf.setProperties(props);

		masterCard.setProperties(props);
		masterCard.customInit(applet);
		for (int i = 0; i < deviceCount; i++) {
			allCard[i].setProperties(props);
			allCard[i].customInit(applet);
		}

		currCustIntf.customInit(null);
		}catch(Exception exe){
			exe.printStackTrace();
		}
		logger.debug("Exit AMA1011Chassis's customInit(applet)" + applet );

	 }

	 /**
	  * Releases the cards and the page but not menuAction. It has no try block, so an exception
	  * stops the remaining teardown.
	  */
	 public void stopRun()
	 {
		 logger.debug("Enter AMA1011Chassis's stopRun()" );
		this.masterCard.destroy();
		for (int i = 0; i < deviceCount; i++) {
			allCard[i].destroy();
		}
		currCustIntf.destroy();

		 	logger.debug("Exit AMA1011Chassis's stopRun()" );
	 }

     /**
      * A single try covers every step, so a failure in menuAction or the page skips the cards that
      * follow.
      */
     public  void destroy()
     {
         logger.debug("Enter AMA1011Chassis's destroy()" );
		 try{
        menuAction.destroy();
		currCustIntf.destroy();
		this.masterCard.destroy();
		for (int i = 0; i < deviceCount; i++) {
			allCard[i].destroy();
		}
		}catch(Exception e ){ e.printStackTrace(); }
        logger.debug("Exit AMA1011Chassis's destroy()" );
     }

	 /**
	  * Highlights an LED on hover and, on click, records selectedPortIndex and shows a popup when
	  * the meta (right) button is down.
	  */
	 private static class LedMouseAdapterHandler  extends MouseAdapter
	{
		private final AMA1011SDChassis owner;

		private LedMouseAdapterHandler(final AMA1011SDChassis owner )
		{
			this.owner = owner;
		}

		public void mouseEntered(MouseEvent e)
		{
			((JPanel)e.getComponent()).setBorder(owner.border);
			((JPanel)e.getComponent()).repaint();
		}
		public void mouseExited(MouseEvent e)
		{
			((JPanel)e.getComponent()).setBorder(null);
			((JPanel)e.getComponent()).repaint();
		}
	   /**
	    * The LED array is chosen from currentCardIndex, which the last hovered card set. Entries
	    * 0-1 give ports 1-2 with the WAN popup, entry 2 gives port 3 with the management popup,
	    * and entry i in 3..50 gives i-3 plus getMinDslIfIndex(4); for example, entry 10 gives 7
	    * plus that minimum.
	    */
	   public void mouseClicked(final MouseEvent e)
	   {
		   //first, check out master card's ports
		   if ( currentCardIndex == 0 ){

			  if(e.getSource() instanceof StatusIcon ){

				  for(int i=0;i<2;i++)
				  {
						if(e.getSource() ==  owner.cardLeds[i]) {
						   owner.selectedPortIndex=i+1;
						   if (e.isMetaDown())
								{
									owner.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
								}
							}
				   }

				  if(e.getSource() ==  owner.cardLeds[2]) {
					   owner.selectedPortIndex=3;
					   if (e.isMetaDown())
						{
						owner.mgmtPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
				   }

		   }   else
			   if(e.getSource() instanceof Led ){
				  // Scans entries 3 through 50, so the card must supply at least 51 child
				  // components.
				  for(int i=3;i<=50;i++) {
					   {
						  if (e.getSource() ==  owner.cardLeds[i]) {
							  owner.selectedPortIndex=i-3+AMAIndexUtil.getMinDslIfIndex(4);

							  if (e.isMetaDown())
								{
									owner.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
								}
						   }
			}
				  }
			   }
		   }
 		   else{ // for the DSLAMCARDS

			   // Card index n maps to allCardLeds[n-1], so index 1 uses the first proxy card's
			   // LEDs.
			   int cardIndex = currentCardIndex;
			 if(e.getSource() instanceof StatusIcon ){

			for(int i=0;i<2;i++)
			{
					if(e.getSource() ==  owner.allCardLeds[cardIndex-1][i]) {
					owner.selectedPortIndex=i+1;

					if (e.isMetaDown())
						{
							owner.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}
			   }
			   	if(e.getSource() ==  owner.allCardLeds[cardIndex-1][2]) {
					owner.selectedPortIndex=3;

					if (e.isMetaDown())
						{
							owner.mgmtPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
				   }

		   }   else
			   if(e.getSource() instanceof Led ){

			for(int i=3;i<=50;i++)
			{
					if(e.getSource() ==  owner.allCardLeds[cardIndex-1][i]){
						owner.selectedPortIndex=i-3+AMAIndexUtil.getMinDslIfIndex(4);

						if (e.isMetaDown())
						{
							owner.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}

			 }            }

	}
	}
	}


	private static class MouseAdapterHandler extends MouseAdapter
	{
		/**
		 * chassis and owner refer to the same object at every call site in this class.
		 */
		AMA1011SDChassis  chassis;
		AMA1011SDDslamCard ccard;
		private final AMA1011SDChassis owner;
		MouseAdapterHandler(final AMA1011SDChassis owner, final AMA1011SDDslamCard card, final AMA1011SDChassis _device)
		{
			this.owner = owner;
			ccard = card;
			chassis= _device;
		}

		// makes the hovered card the current one and points the SNMP port at it
		public void mouseEntered(MouseEvent e)
		{
			// Writes shared state: currentPagePort and currentCardIndex are static, and "PORT"
			// goes into the shared props, which must already be set.
			chassis.currentCard=ccard;
			chassis.props.setProperty("PORT",ccard.snmpPort + "");
			currentPagePort = ccard.snmpPort;
			currentCardIndex = ccard.cardIndex;

			((JPanel) e.getComponent()).setBorder(owner.border);
			((JPanel) e.getComponent()).repaint();
		}
		public void mouseExited(MouseEvent e)
		{
			((JPanel) e.getComponent()).setBorder(null);
			((JPanel) e.getComponent()).repaint();
		}
	}
   /**
    * Any click on a card shows the device popup, whichever mouse button is used.
    */
   private static class CardMouseAdapterHander  extends MouseAdapter
	{
		private final AMA1011SDChassis owner;

		private CardMouseAdapterHander(final AMA1011SDChassis owner )
		{
			this.owner = owner;
		}

	   public void mouseClicked(final MouseEvent e)
	   {
		   {

		   owner.devicePopupMenu.show(e.getComponent(),e.getX(),e.getY());
	   }
	   }
    }
}
