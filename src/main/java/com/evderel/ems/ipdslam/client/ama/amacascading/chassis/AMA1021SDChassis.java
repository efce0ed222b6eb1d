/*
 * Builds the chassis panel for a managed network element and ties its cards and LEDs to the
 * chassis menus and popup menus. At construction, jbInit creates the master card, then asks the
 * agent on port 161 how many proxied devices sit behind it and builds one extra card per proxy
 * row. All cards are laid out on a "Device" tab beside a "Page" tab. setProperties must come
 * before customInit and before any card hover, since these read or write the shared props.
 * Hovering a card makes it current and points props "PORT" and the static port and index fields at
 * that card's SNMP port; LED clicks then choose a port index and popup menu for it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.chassis;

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

/*
 * Connect the chassis display control panel with its menu's event to logic
 * of the chassis
 * 
 * It associates with AMA1021SDDslamCard for individual slot display.
 */

public class AMA1021SDChassis extends JPanel implements CustomRunInterface, UpdateEvent
{
	/**
	 * Checked first by getParameter; constructors and setProperties load it, and every SNMPUtil
	 * made here is handed it.
	 */
	public  ParameterObject po = new ParameterObject();
  /**
   * Set from the "ManagedObjectName" parameter by gettargetport and Query.getValue, and used to
   * look up stored proxy-port records.
   */
  private String currentManagedObject;
  /** Chassis menu **/
  AMA1021SDChassisMenus      chassisMenu = new AMA1021SDChassisMenus();
  /**
   * The menu bar and the four popup menus are built once by initMenu and stay null until it runs.
   */
  JMenuBar                    menuBar      = null;
  JPopupMenu                  devicePopupMenu = null;
  JPopupMenu                  adslPortPopupMenu = null;
  JPopupMenu                  gbePortPopupMenu = null;
  JPopupMenu                  mgmtPortPopupMenu = null;

  /**
   * Holds the action sets wired into the menus; initMenu replaces it on each call.
   */
  AMA1021SDMenuAction  menuAction = null;

  /** Parameter from Temos Servers **/
  public Properties  props                 = null;
		
  /** applet of Temos Client **/
  public Applet      applet                = null;
  
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Holds two tabs: "Device" with all card panels and "Page" with the current detail page.
   */
  JTabbedPane  jTabbedPane1  = new JTabbedPane();
  JSplitPane   jSplitPane1   = new JSplitPane();
  JScrollPane  jScrollPane1  = new JScrollPane();
  JScrollPane  jScrollPane2  = new JScrollPane();
	

  /** Chassis display menu's target SNMP port number **/
  public static int         currentPagePort = 161;

  /** Special for AMA1021SD, detail menu's index **/
  public int    selectedPortIndex = 0;
	
  /**  Default slot panel **/
  public AMA1021SDDslamCard            masterCard   = null;
  /**
   * The card last hovered; jbInit starts it at the master card, and
   * MouseAdapterHandler.mouseEntered replaces it.
   */
  public AMA1021SDDslamCard            currentCard  = null;
  /**
   * Static index of the last hovered card: 0 is the master card, n is allCard[n-1]; LED clicks
   * read it to pick the LED array.
   */
  public static int                   currentCardIndex   = 0;
  /**
   * One card per proxy row, with no entry for the master card, so allCard[i] shows slot i+1.
   */
  public AMA1021SDDslamCard            allCard[] = null;
  public AMA1021SDAllDevicePanel       allDevicePanel = null;
  /**
   * Static, filled by initDevicePanel with one entry per proxy table row; card i+1 takes
   * snmpPort[i].
   */
  public static int [] snmpPort = null;
  public static int [] tftpPort = null;
  public static String [] proxyAddress = null;
  /**
   * Replaced by initDevicePanel with the proxy row count, or 0 when the agent gives no usable
   * answer.
   */
  public int deviceCount = 1;

  /**
   * Static port chosen by gettargetport, and by Query.getValue in one branch.
   */
  public static int menuPort = 161;

  /**  Center panel's content display **/
  public Component           currentPage   = null;
  /**
   * Holds the single current detail page shown on the "Page" tab.
   */
  public JPanel              jPanel2       = new JPanel();
  /**
   * Holds allDevicePanel inside the "Device" tab's scroll pane.
   */
  public JPanel              jPanel3       = new JPanel();

  /**  Functionality provider interface **/
  public CustomInterface     currCustIntf  = null;
	
  /** LED's mouse event Handler **/
  private Border             border        = new LineBorder(Color.BLUE,2);  
  /**
   * The master card's child components; LED clicks on card index 0 match the event source by
   * position in this array.
   */
  Object[]                   cardLeds      = null;
  /**
   * allCardLeds[i] holds allCard[i]'s child components, used the same way as cardLeds for card
   * index i+1.
   */
  Object[][]                 allCardLeds   = null;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel4 = new JPanel();

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  public JLabel JLabel1 = new JLabel();

  private static final Logger logger = AskeyLogger.getLogger(AMA1021SDChassis.class.getName());

  /**
   * Constructor
   */
  public  AMA1021SDChassis()
  {
	  logger.debug("Enter AMA1021Chassis()");
    try {
      // Exceptions from jbInit are only printed, so the panel may be left partly built.
      jbInit();
    }catch ( Exception e ) {
      e.printStackTrace();
    }
	  logger.debug("Exit AMA1021Chassis()");
   
  }

  /*
   * Constrctor (With applet)
   */
  public AMA1021SDChassis( Applet applet )
  {
	  logger.debug("Enter AMA1021Chassis(applet)"+applet);
    this.applet = applet;
    try {
      jbInit();
    }catch ( Exception e ) {
      e.printStackTrace();
    }
	  logger.debug("Exit AMA1021Chassis(applet)");
  }

 
  /**
   * Constrctor (With applet and Property)
   */
  public AMA1021SDChassis( Applet applet , Properties props )
  {
	  logger.debug("Enter AMA1021Chassis(applet)"+applet);
    // Parameters are loaded before jbInit because initDevicePanel's SNMP queries get this po.
    po.setParameters(props);
    this.applet = applet;
    try {
      jbInit();
    }catch ( Exception e ) {
      e.printStackTrace();
    }
	  logger.debug("Exit AMA1021Chassis(applet)");
  }

	
  /**
   * props must already be set by setProperties, or this throws NullPointerException.
   */
  public void setPortTo161() {
    props.setProperty("PORT", "161");
  }


  /** Determine the target port in a background thread **/
  public void getport() {
         Query qthread;

	// Each call makes a new Query, so getValue runs on a fresh background thread.
	qthread = new Query();
	qthread.refresh();  
   }


  /**
   * Need to run this method only to determine which port to use initially
   **/

  public void gettargetport()
  {
    try {
        // Defaults to 161 unless a stored record for this element names an SNMP proxy port.
        String portNumber = "161";
        currentManagedObject = getParameter("ManagedObjectName");
        UserStorageAPI userApi = ClientAPIUtil.getUserStorageAPI();
        Properties prop =new Properties();
        prop.setProperty("neName", currentManagedObject);
     
        Vector vect =userApi.getObjects("CCAMA1021SDProxyPort",prop );
        if(vect!=null)
          for(int i=0;i<vect.size();i++)
           {
        
              CCAMA1021SDProxyPort ccSdProxyPort = (CCAMA1021SDProxyPort)vect.elementAt(i);
              // Each matching record overwrites portNumber, so the last matching record in the
              // vector wins.
              if(ccSdProxyPort.getSnmptftpProxy().equals("SNMPProxyPort"))
				portNumber = ccSdProxyPort.port;
           }
        SNMPUtil snmp = new SNMPUtil(this.applet);
		snmp.setParameterObject(po);
        snmp.setTargetPort("161");
        Properties snmpProperties = new Properties();
        snmpProperties.setProperty("PORT", "161");
        snmp.setTargetPort(snmpProperties);
        // This scalar is always read from the agent on port 161, whatever port was found above.
        Object vars = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
        // With no answer, the stored proxy port (or 161) is used for both props "PORT" and
        // menuPort.
        if (vars == null || vars instanceof SnmpNull) {
            this.props.setProperty("PORT", portNumber);
            // menuPort is static, so this assignment through this changes it for every chassis
            // instance.
            this.menuPort = Integer.parseInt(portNumber);
            return;
        }
        // A reply that is not an SnmpInt throws ClassCastException, which is caught and printed
        // below, leaving PORT unchanged.
        String vstr = ((SnmpInt)(SnmpVar)vars).toString();
    	if(vstr.equals("2"))//has SNMP proxy
        {
        	// A reply of "2" keeps everything on 161; any other value switches to the stored port,
        	// e.g. a stored "1161" sets PORT "1161" and menuPort 1161.
        	this.props.setProperty("PORT", "161");
        	this.menuPort = 161;
		    this.menuPort = 161;
        }
        else
        {
        	this.props.setProperty("PORT", portNumber);
        	this.menuPort = Integer.parseInt(portNumber);
        	this.menuPort = Integer.parseInt(portNumber);
        }
      } catch ( Exception e ) {e.printStackTrace();}
    
  }
  
	/*
	 * Get parameter
	 */
	public String getParameter( String parameter )
	{
		// Lookup order is po, then the applet, then Utility when there is no applet.
		if(po != null && po.getParameter(parameter) != null) {
			return (String)po.getParameter(parameter);
		}
		String value = null;
		if (this.applet != null ) {
			value = this.applet.getParameter(parameter);
		} else {
			value = (String)Utility.getParameter(parameter);
		}
		// Only "ManagedObjectName" gets a fallback: its own name is returned as the value when
		// nothing else supplies it.
		if(value == null && parameter.equals("ManagedObjectName")) {
			value = "ManagedObjectName";
		}
		return value;
	}



  /**
   * Query details of equipment card in slot
   */
  void initDevicePanel(AMA1021SDDslamCard defaultCard)
  {
    // Counts and lists the proxied devices by querying the agent on port 161, then builds one slot
    // panel per device plus slot 0 for defaultCard.
    SNMPUtil snmp = new SNMPUtil(this.applet);
	snmp.setParameterObject(po);
    snmp.setTargetPort("161");
    Properties snmpProperties = new Properties();
    snmpProperties.setProperty("PORT", "161");
    snmp.setTargetPort(snmpProperties);
    Object vars = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
    if (vars == null || vars instanceof SnmpNull) {
      this.deviceCount = 0;
    }else {
      SnmpVar sVar = (SnmpVar)vars;
      // The count is parsed from the SnmpInt's string form; 0 or no answer leaves only the master
      // card.
      int deviceCount = Integer.parseInt(""+(SnmpInt)sVar);
      if(deviceCount == 0) {
        this.deviceCount = 0;
      }else {
        // Columns .2 and .3 of the same table are read together, one row per proxied device.
        String[] proxyTableOIDs = new String[]{".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2",
            ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3"};
        vars = snmp.queryValues(proxyTableOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);                
        if (vars == null || vars instanceof SnmpNull) {
          this.deviceCount = 0;
        }else {
          SnmpVarBind[][] varbinds = (SnmpVarBind[][])vars;
          // The row count, not the scalar read above, decides how many extra cards are made.
          this.deviceCount = varbinds.length;
          if(this.deviceCount != 0) {
            snmpPort = new int[this.deviceCount];
            tftpPort = new int[this.deviceCount];
            proxyAddress = new String[this.deviceCount];
            for(int i=0; i<varbinds.length; i++) {
              // The first column's OID index is read here so that its last sub-identifier can be
              // used as the SNMP port.
              int[] nameIndex = varbinds[i][0].getObjectID().toIntArray();
              // The proxy's SNMP port is carried in the OID index
              String strNumber = ""+(nameIndex[nameIndex.length - 1]);
              System.out.println("snmp proxy at port: " + strNumber);
              snmpPort[i] = Integer.parseInt(strNumber);
              // Column .2's value is the proxy address and column .3's value is parsed as the TFTP
              // port.
              proxyAddress[i] = varbinds[i][0].getVariable().toString();
              tftpPort[i] = Integer.parseInt(varbinds[i][1].getVariable().toString());
            }
          }
        }
      }
    }
    // Sized by deviceCount, while the device panel gets deviceCount + 1 slots; e.g. 2 proxy rows
    // give allCard[2] and 3 panels.
    this.allCard = new AMA1021SDDslamCard[this.deviceCount];
    this.allCardLeds = new Object[this.deviceCount][];
    this.allDevicePanel = new AMA1021SDAllDevicePanel(this.deviceCount + 1);
    AMA1021SDDslamCard card = null;
    JPanel[] panels = this.allDevicePanel.devicePanels;
    // Slot 0 always holds defaultCard on port 161; slot i takes allCard[i-1] with snmpPort[i-1].
    for(int i=0; i<this.deviceCount + 1; i++) {
      if(i==0) {
        defaultCard.snmpPort = 161;
        defaultCard.cardIndex = i;
        // Only slot 0 gets the hover handler here; its LED and click handlers were added in
        // jbInit.
        addMouseEnteredAction(defaultCard, defaultCard, this);
        panels[i].add(defaultCard);
      }else {
        card = new AMA1021SDDslamCard(this.applet);
        card.snmpPort = AMA1021SDChassis.snmpPort[i-1];
        card.cardIndex = i;
        this.allCard[i-1] = card;
        allCardLeds[i-1] = card.getChildComponents();
        // Each extra card gets the same LED, click and hover handlers that jbInit gives the master
        // card.
        setupLedMouseListener(allCardLeds[i-1]);
        card.addMouseListener(new CardMouseAdapterHander(this));
        addMouseEnteredAction(this.allCard[i-1], this.allCard[i-1], this);
        panels[i].add(this.allCard[i-1]);
      }
    }
  }

  /** UI build block. **/
  void jbInit() throws Exception
  {
    // Default slot display.
    this.masterCard   = new AMA1021SDDslamCard(this.applet);
    this.cardLeds     = this.masterCard.getChildComponents();
    setupLedMouseListener(this.cardLeds);
    this.masterCard.addMouseListener(new CardMouseAdapterHander(this));
    this.currentCard = this.masterCard;                  //Default is master card
    // Runs before the layout code below, because jPanel3 adds allDevicePanel, which this call
    // creates.
    initDevicePanel(masterCard);
    /** Default layout **/
    this.setLayout(borderLayout1);
    // The split pane is configured but never added to this panel.
    this.jSplitPane1.setDividerLocation(110);
    this.jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);	
    this.jSplitPane1.setDividerSize(5);
    this.jPanel1.setLayout(gridBagLayout1);
    this.jPanel4.setLayout(gridBagLayout1);
    this.JLabel1.setText("System > General Information");
    jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
    jPanel3.setLayout(new GridLayout(1, 0, 5, 5));
    jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Nesting is jPanel4 > jScrollPane1 > jPanel3 > allDevicePanel for "Device", and jPanel1 >
    // jScrollPane2 > jPanel2 > current page for "Page".
    this.jPanel3.add(this.allDevicePanel);
    this.jScrollPane2.getViewport().add(jPanel2);
    this.jScrollPane1.getViewport().add(jPanel3);
    this.JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    /** Menu initialization and card display **/
    initMenu();
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel4, "Device");
    jTabbedPane1.add(jPanel1, "Page");
  }


  /** UI build block. **/
  public void initMenu()
  {
    // A new action object is made on every call, but the menus are built only on the first call,
    // so later calls do not rewire them.
    this.menuAction       = new AMA1021SDMenuAction(this);
    if(this.menuBar == null) {
       this.menuBar          = chassisMenu.createMenuBar(menuAction.systemMenuAction);
       this.devicePopupMenu  = chassisMenu.createPopupMenu("system", this.menuAction.systemMenuAction);
       this.adslPortPopupMenu = chassisMenu.createPopupMenu("adslport", this.menuAction.linePortMenuAction);
       this.gbePortPopupMenu = chassisMenu.createPopupMenu("wanport", this.menuAction.wanPortMenuAction);
       this.mgmtPortPopupMenu = chassisMenu.createPopupMenu("mgmtport", this.menuAction.mgmtPortMenuAction);
    }
  }

  /** Put out menu/popmenu **/
  public JMenuBar  getMenuBar()                     { return this.menuBar;               }
	
  /** Setup mouse handler **/
  void setupLedMouseListener( Object[] childComp)
  {
    // Only StatusIcon and Led children get the LED handler; all other child components are
    // skipped.
    for(int i=0; i<childComp.length; i++) {
       if(childComp[i] instanceof StatusIcon) {
       ((StatusIcon)childComp[i]).addMouseListener(new LedMouseAdapterHandler(this));
     }else if(childComp[i] instanceof Led){
       ((Led)childComp[i]).addMouseListener(new LedMouseAdapterHandler(this));
     }
   }
  }


  public void addMouseEnteredAction(Container comp, AMA1021SDDslamCard card, com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis chassis)
  {
    // Every caller passes the same card as comp and card, so the hovered panel is the card made
    // current.
    comp.addMouseListener(new MouseAdapterHandler(this, card, chassis));
  }


  /** UI event handler **/
  public void updateEvent(Event e)              { logger.debug(e);          }

  /**
   * Add parameter from Temos server to local
   */
  public void setProperties( Properties props )
  {
    // props is set before gettargetport runs because that method writes "PORT" into it; po is
    // loaded first so getParameter can find "ManagedObjectName".
    this.props = props;
    this.po.setParameters(props);
    gettargetport();
  }
	
  public void  customInit( Applet applet )
  {
	  logger.debug("Enter AMA1021Chassis's customInit(applet)"+applet);
    try
    {
   
      /** Page display page. **/
      this.JLabel1.setText("System > General Information");
      // A new general-information page replaces whatever jPanel2 held.
      this.currentPage = new SysGeneralInfo(applet);
      this.jPanel2.removeAll();
      this.jPanel2.add(currentPage);
      this.currCustIntf = (SysGeneralInfo)currentPage;
      this.currCustIntf.setProperties(this.props);

      /** Card display page. **/
      this.masterCard.setProperties(this.props);            	// Card
      this.masterCard.customInit(applet);
      for(int i=0; i<this.deviceCount; i++) {
        this.allCard[i].setProperties(this.props);
        this.allCard[i].customInit(applet);
      }
      // The page is initialised last, after all cards, and is given null instead of the applet.
      this.currCustIntf.customInit(null);         //Don't use applet
    }catch ( Exception e ) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1021Chassis's customInit(applet)"+applet);
  }


  public void  stopRun()
  {
	  logger.debug("Enter AMA1021Chassis's stopRun()");
    // Not wrapped in try, so a null currCustIntf (customInit never run) throws
    // NullPointerException after the cards are destroyed.
    this.masterCard.destroy();
    for(int i=0; i<this.deviceCount; i++) {
      this.allCard[i].destroy();
    }
    this.currCustIntf.destroy();
	  logger.debug("Exit AMA1021Chassis's stopRun()");
  }


  public void  destroy()
  {
	logger.debug("Enter AMA1021Chassis's destroy()");
	try
	{
      /** Destroy **/
      this.menuAction.destroy();
      this.currCustIntf.destroy();
      this.masterCard.destroy();
      for(int i=0; i<this.deviceCount; i++) {
        this.allCard[i].destroy();
      }
	 }catch (Exception e )
	  {
		e.printStackTrace();
	  }
	logger.debug("Exit AMA1021Chassis's destroy()");
  }

 /**
   * Handler definition: Click handler of device slot
   **/  
  private static class CardMouseAdapterHander extends MouseAdapter  
  {   
  	/**
  	 * Shows the device popup menu wherever a card is clicked.
  	 */
  	private final AMA1021SDChassis outer;  

  	private CardMouseAdapterHander( AMA1021SDChassis outer){ this.outer = outer; }

    public void mouseClicked(java.awt.event.MouseEvent event)
    {
	  outer.devicePopupMenu.show(event.getComponent(), event.getX(), event.getY());
	}
  }
  
  /** Background query of the target port **/
  class Query implements Runnable{
    /**
     * Only start assigns thisThread, and stop interrupts it.
     */
    private Thread thisThread = null;
    boolean isStop=false;

    /** Start the query **/
    public void refresh() { start();  }
    
    /** Stop the query thread **/
    public void stop()
    {
      if(this.thisThread != null) {
        this.isStop = true;
        this.thisThread.interrupt();
     }
    }

    /** Start a new query thread, stopping a running one **/ 
    public void start() 
    {
		  // A thread this Query started earlier and that is still alive is stopped before a new
		  // one starts.
		  if (this.thisThread!=null) {
            if(this.thisThread.isAlive()) this.thisThread.stop();
          }
		  this.thisThread = null;
		  this.isStop = false;
		  this.thisThread = new Thread(this);
		  this.thisThread.start();
    }
    
    /**
     * Runs getValue on the background thread.
     */
    public void run() {
       getValue();
    }



  /**
   * Need to run this method only to determine which port to use initially
   **/

  public void getValue()
  {
    // Follows the same steps as gettargetport, but in the no-answer and "2" branches only props
    // "PORT" is set and menuPort is left unchanged.
    try {
        String portNumber = "161";
        currentManagedObject = getParameter("ManagedObjectName");
        UserStorageAPI userApi = ClientAPIUtil.getUserStorageAPI();
        Properties prop =new Properties();
        prop.setProperty("neName", currentManagedObject);
     
        Vector vect =userApi.getObjects("CCAMA1021SDProxyPort",prop );
        if(vect!=null)
          for(int i=0;i<vect.size();i++)
           {
        
              CCAMA1021SDProxyPort ccSdProxyPort = (CCAMA1021SDProxyPort)vect.elementAt(i);
              if(ccSdProxyPort.getSnmptftpProxy().equals("SNMPProxyPort"))
				portNumber = ccSdProxyPort.port;
           }
        SNMPUtil snmp = new SNMPUtil(applet);
		snmp.setParameterObject(po);
        snmp.setTargetPort("161");
        Properties snmpProperties = new Properties();
        snmpProperties.setProperty("PORT", "161");
        snmp.setTargetPort(snmpProperties);
        Object vars = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
        if (vars == null || vars instanceof SnmpNull) {
            // props must be set before getport is called, or this throws NullPointerException,
            // which is caught and printed.
            AMA1021SDChassis.this.props.setProperty("PORT", portNumber);
            return;
        }
        String vstr = ((SnmpInt)(SnmpVar)vars).toString();
    	if(vstr.equals("2"))//has SNMP proxy
        {
        	AMA1021SDChassis.this.props.setProperty("PORT", "161");
        }
        else
        {
        	AMA1021SDChassis.this.props.setProperty("PORT", portNumber);
            // Only this branch updates the static menuPort from the background thread.
            menuPort  = Integer.parseInt(portNumber);

        }
      } catch ( Exception e ) {e.printStackTrace();}
  }

}

  
  /**
   * Handler definition: Mouse entered handler for card click and focus
   */
  private static class MouseAdapterHandler extends MouseAdapter
  {
    /**
     * Each handler is bound to one card; in every call shown, chassis and outer are the same
     * object.
     */
    AMA1021SDDslamCard ccard = null;
    AMA1021SDChassis chassis = null;
	private final AMA1021SDChassis outer;	
	MouseAdapterHandler( AMA1021SDChassis outer, AMA1021SDDslamCard card, AMA1021SDChassis chassis) 
	{
      this.outer = outer;
      this.ccard = card;
      this.chassis = chassis;
    }

    public void mouseEntered(java.awt.event.MouseEvent event)
    {
      // Hovering makes this card current: props "PORT", currentPagePort and currentCardIndex all
      // switch to it, so props must already be set.
      this.chassis.currentCard = this.ccard;
      this.chassis.props.setProperty("PORT", ""+this.ccard.snmpPort);
      AMA1021SDChassis.currentPagePort = this.ccard.snmpPort;
      AMA1021SDChassis.currentCardIndex = this.ccard.cardIndex;
      ((JPanel)event.getComponent()).setBorder(outer.border);
      ((JPanel)event.getComponent()).repaint();
    }

    /**
     * Removes the hover border; the source component must be a JPanel or the cast throws.
     */
    public void mouseExited(java.awt.event.MouseEvent event)
    {
      ((JPanel)event.getComponent()).setBorder(null);
      ((JPanel)event.getComponent()).repaint();
    }
  }

  /**
   * Handler definition: LED Click Handler
   */
  private static class LedMouseAdapterHandler extends MouseAdapter  
  {   
  	private final AMA1021SDChassis outer;	
  	private LedMouseAdapterHandler( AMA1021SDChassis outer){ this.outer = outer; }
  
    /**
     * Highlights the LED under the mouse with the same blue border as the cards.
     */
    public void mouseEntered(java.awt.event.MouseEvent event)
    {
      ((JPanel)event.getComponent()).setBorder(outer.border);
      ((JPanel)event.getComponent()).repaint();
    }

    public void mouseExited(java.awt.event.MouseEvent event)
    {
      ((JPanel)event.getComponent()).setBorder(null);
      ((JPanel)event.getComponent()).repaint();
    }

    public void mouseClicked(java.awt.event.MouseEvent event)
    {
		// Uses the card index from the last hover, so a click on an LED counts for the card the
		// mouse entered before it.
		int index = currentCardIndex;
      if(index == 0) {
        if(event.getSource() instanceof StatusIcon) {
          // Positions 0 and 1 are the two WAN-port icons and give port index 1 or 2; isMetaDown,
          // which AWT sets for the right button, also shows the WAN popup.
          for(int i=0; i<2; i++) {
            if(event.getSource() == outer.cardLeds[i]) {
              outer.selectedPortIndex = i + 1;
              if(event.isMetaDown()) {
                outer.gbePortPopupMenu.show(event.getComponent(), event.getX(), event.getY());
              }
            }
          }
          // Position 2 is the management port and gives index 3.
          if(event.getSource() == outer.cardLeds[2]) {
            outer.selectedPortIndex = 3;
            if(event.isMetaDown()) {
              outer.mgmtPortPopupMenu.show(event.getComponent(), event.getX(), event.getY());
            }
          }
        }else if(event.getSource() instanceof Led){
          // Positions 3 to 50 are 48 DSL LEDs; the array must hold at least 51 entries for this
          // loop to finish.
          for(int i=3; i<=50; i++){
            if(event.getSource() == outer.cardLeds[i]) {
              // For example, position 3 gives getMinDslIfIndex(5) and position 50 gives that value
              // plus 47.
              outer.selectedPortIndex = i - 3 + AMAIndexUtil.getMinDslIfIndex(5);
              if(event.isMetaDown()) {
                outer.adslPortPopupMenu.show(event.getComponent(), event.getX(), event.getY());
              }
            }
          }  
        } 
      }else {
        // Cards 1 and up use the same position map on allCardLeds[index-1].
        if(event.getSource() instanceof StatusIcon) {
          for(int i=0; i<2; i++) {
            if(event.getSource() == outer.allCardLeds[index-1][i]) {
              outer.selectedPortIndex = i + 1;
              if(event.isMetaDown()) {
                outer.gbePortPopupMenu.show(event.getComponent(), event.getX(), event.getY());
              }
            }
          }
          if(event.getSource() == outer.allCardLeds[index-1][2]) {
            outer.selectedPortIndex = 3;
            if(event.isMetaDown()) {
              outer.mgmtPortPopupMenu.show(event.getComponent(), event.getX(), event.getY());
            }
          }
        }else if(event.getSource() instanceof Led){
          for(int i=3; i<=50; i++){
            if(event.getSource() == outer.allCardLeds[index-1][i]) {
              outer.selectedPortIndex = i - 3 + AMAIndexUtil.getMinDslIfIndex(5);
              if(event.isMetaDown()) {
                outer.adslPortPopupMenu.show(event.getComponent(), event.getX(), event.getY());
              }
            }
          }  
        }
      }
    }
  }

	/**
 	* Load a class by name.
 	*/
	static Class class$(String name) 
	{
		// A missing class is rethrown as NoClassDefFoundError carrying the same message.
		try {
		  return Class.forName(name);
		}catch(ClassNotFoundException e) {
		  throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
