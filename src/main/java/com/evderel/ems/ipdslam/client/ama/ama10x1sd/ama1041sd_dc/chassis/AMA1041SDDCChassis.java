/*
 * Builds a Swing panel showing a master DSLAM card, any extra cards listed in an SNMP device
 * table, a general-information page, and menus and popups for the cards and their port LEDs. The
 * constructors run jbInit, which creates the master card and calls initDevicePanel to read the
 * device table over port 161 and add one card per row, then lays out the Device and Page tabs and
 * the menus. setProperties stores the SNMP properties and calls gettargetport, which writes PORT
 * as 161 or a stored proxy port; customInit then passes those properties to the page and every
 * card. Mouse handlers share state through the chassis. Hovering a card sets currentCard, the
 * static currentCardIndex and PORT. Clicking a LED uses currentCardIndex to set selectedPortIndex
 * and show a popup.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1041sd_dc.chassis;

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

/**
 * This is the <code>AMA1041SDDCChassis</code>.<BR>
 * <P>
 * AMA1041SDDCChassis display the general information of the DSLAM, card structure, card status and allow access
 * the cards. Clicking a graphical representation of a card or one of its leds shows a popup menu.
 * This class have integrates many of inner classes and other graphical user interface component. 
 * </P>
 *
 */
public class AMA1041SDDCChassis extends JPanel implements CustomRunInterface, UpdateEvent {
  
	/**
	 * Filled from the Properties given to the constructor or setProperties. getParameter checks it
	 * before the applet, and every SNMPUtil built here receives it.
	 */
	public ParameterObject po = new ParameterObject();
    
	/**
	 * Read from the "ManagedObjectName" parameter and used as the neName key when looking up
	 * stored proxy ports.
	 */
	private String currentManagedObject;
	
	AMA1041SDDCChassisMenus chassisMenu = new AMA1041SDDCChassisMenus();
	JMenuBar menuBar = null;
	/**
	 * Built once in initMenu. The device popup opens on any card click; the port popups open only
	 * on a meta-down click of a matching LED.
	 */
	JPopupMenu devicePopupMenu = null;
	JPopupMenu adslPortPopupMenu = null;
	JPopupMenu gbePortPopupMenu = null;
	JPopupMenu mgmtPortPopupMenu = null;
	
	/**
	 * Created in initMenu. Its action groups are bound to the menus, and destroy calls its destroy
	 * first.
	 */
	AMA1041SDDCMenuAction menuAction = null;

    /**
     * Stays null until setProperties is called, so that must happen before gettargetport, Query or
     * a card hover, since all of them write PORT into it.
     */
    public Properties props = null;
    public Applet applet  = null;
    
	BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Set by LED clicks. The first two status icons give 1 or 2 and the third gives 3. LEDs 3 to
     * 18 give a DSL interface index.
     */
    public int selectedPortIndex = 0;
    
    /**
     * The card in device-panel slot 0. Its SNMP port is fixed at 161 and its LEDs sit in cardLeds.
     */
    public AMA1041SDDCDslamCard masterCard = null;
    
    public AMA1041SDDCDslamCard currentCard = null;
    /**
     * 0 means the master card and k >= 1 means allCard[k-1]. It is static, so every chassis
     * instance shares the value set by the last hover.
     */
    public static int currentCardIndex = 0;
    
    /**
     * Has length deviceCount; entry i-1 holds the card in panel slot i.
     */
    public AMA1041SDDCDslamCard[] allCard = null;
    public AMA1041SDDCAllDevicePanel allDevicePanel = null;
    /**
     * One entry per device-table row, filled by initDevicePanel. They are reassigned only when the
     * table has rows, so other instances see the latest values.
     */
    public static int[] snmpPort = null;
    public static int[] tftpPort = null;
    public static String[] proxyAddress = null;
    
    // for cascade
    public int deviceCount = 1; 

    /**
     * Starts at 161 and is rewritten by gettargetport, and by Query in one branch, with the chosen
     * port.
     */
    public static int menuPort = 161;
    
    /**
     * The page shown in the Page tab; customInit replaces it.
     */
    public Component currentPage = null;
    public JPanel jPanel2 = new JPanel();
    public JPanel jPanel3 = new JPanel();
    public CustomInterface currCustIntf = null;
    /**
     * Shared by the hover handlers to outline the panel under the mouse; cleared on exit.
     */
    private Border border = new LineBorder(Color.BLUE,2);
    /**
     * The master card's child components. The LED click handler reads indices 0 to 18 of this
     * array, so the card must supply at least 19.
     */
    Object[] cardLeds = null;
    /**
     * Row k-1 holds the child components of card k, indexed like cardLeds.
     */
    Object[][] allCardLeds = null;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    public JLabel JLabel1 = new JLabel();
    
    /**
     * Log4j logger used for the enter and exit traces of each lifecycle method.
     */
    private static final Logger logger = AskeyLogger.getLogger(AMA1041SDDCChassis.class.getName());
    
    /**
     * Constructs a <code>AMA1041SDDCChassis</code> with no parameters.
     */
    public AMA1041SDDCChassis() {
    	logger.debug("Enter AMA1041Chassis()"); 
        try {
            // Any failure in jbInit is printed and swallowed, so a failed build still returns a
            // panel with only the parts made before the failure.
            jbInit();
        } catch(Exception e) {
        	e.printStackTrace();
        }
        logger.debug("Exit AMA1041Chassis()");
    }
    
    /**
     * Constructs a <code>AMA1041SDDCChassis</code> with an <code>Applet</code> which given while the process
     * initialized from the parent applet. 
     * 
     * <P> 
     * 
     * The parameter <code>Applet</code> enable the applet to access
     * and utilize services available to the applets container.
     * </p>
     * 
     * @param applet
     *            a reference to the caller applet container
     * 
     */
    public AMA1041SDDCChassis(Applet applet) {
        logger.debug("Enter AMA1041Chassis(applet)" + applet);
        
        // Must be set before jbInit, because the cards and the SNMPUtil used in initDevicePanel
        // are built from it.
        this.applet = applet;         
        try{    
            jbInit();      
        }catch(Exception e) {
          e.printStackTrace();
        }
        logger.debug("Exit AMA1041Chassis(applet)");
    }
    
    /**
     * Constructs a <code>AMA1041SDDCChassis</code> with an <code>Applet</code> which given while the process
     * initialized from the parent applet. 
     * 
     * <P> 
     * 
     * The parameter <code>Applet</code> enable the applet to access
     * and utilize services available to the applets container.
     * The second parameter <code>Properties</code> is used by this class to query snmp data.
     * </p>
     * 
     * @param applet
     *            a reference to the caller applet container
     * 
     * @param properties
     * 			  property of snmp.
     * 
     */
    
    public AMA1041SDDCChassis(Applet applet, Properties properties) {
        logger.debug("Enter AMA1041Chassis(applet)" + applet);
        // Stored before jbInit so the SNMP query in initDevicePanel runs with these parameters.
        po.setParameters(properties);
        this.applet = applet;         
        try{    
            jbInit();      
        }catch(Exception e) {
          e.printStackTrace();
        }
        logger.debug("Exit AMA1041Chassis(applet)");
    }
    
    public void setPortTo161() {
    	// Throws NullPointerException if setProperties has not run yet.
    	props.setProperty("PORT", "161");
    }

    public void getport() {
        // Runs the same port choice as gettargetport on a new background thread using a fresh
        // Query, and returns at once.
        new Query().refresh();
    }
    
    /*
     * use the proxy port rather than real port
     */
	public void gettargetport() {
		// Picks the PORT value. It defaults to 161, replaces that with any stored SNMP proxy port
		// for this element, and then reads one SNMP value on port 161. If the value is 2, PORT
		// stays 161. Any other value, or no answer, selects the proxy port. Example: a stored port
		// "1161" and a reading of 5 give PORT "1161" and menuPort 1161.
		try {
			String targetport = "161";
			currentManagedObject = getParameter("ManagedObjectName");
			UserStorageAPI userstorageapi = ClientAPIUtil.getUserStorageAPI();
			Properties otherproperties = new Properties();
			otherproperties.setProperty("neName", currentManagedObject);
			Vector vector = userstorageapi.getObjects("CCAMA1021SDProxyPort",
					otherproperties);
			if (vector != null) {
				// If several stored entries are marked "SNMPProxyPort", the last one in the vector
				// wins.
				for (int i = 0; i < vector.size(); i++) {
					CCAMA1021SDProxyPort ccama1021sdproxyport = (CCAMA1021SDProxyPort) vector
							.elementAt(i);
					if (ccama1021sdproxyport.getSnmptftpProxy().equals(
							"SNMPProxyPort")) {
						targetport = ccama1021sdproxyport.port;
					}
				}
			}

			SNMPUtil util = new SNMPUtil(applet);
			util.setParameterObject(po);

			Properties tmpprop = new Properties();
			// The query always goes to port 161, whatever PORT currently holds, because the
			// temporary properties override it.
			util.setTargetPort("161");
			tmpprop.setProperty("PORT", "161");
			util.setTargetPort(tmpprop);
			Object result = util.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");

			if (result == null || result instanceof SnmpNull) {
				// PORT is written before the parse below, so a non-numeric stored port leaves PORT
				// set but menuPort unchanged once the exception is caught.
				props.setProperty("PORT", targetport);
				AMA1041SDDCChassis.menuPort = Integer.parseInt(targetport);
			} else {
				// The cast assumes an SnmpInt. Any other type throws ClassCastException, which is
				// caught below and leaves PORT untouched.
				int resultvalue = Integer.parseInt(((SnmpInt) result).toString());
				if (resultvalue == 2) {
					props.setProperty("PORT", "161");
					AMA1041SDDCChassis.menuPort = 161;
					AMA1041SDDCChassis.menuPort = 161;
				} else {
					props.setProperty("PORT", targetport);
					AMA1041SDDCChassis.menuPort = Integer.parseInt(targetport);
					AMA1041SDDCChassis.menuPort = Integer.parseInt(targetport);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

   
    /**
     * Returns the parameter specified by the <code>String name</code> parameter.
     * 
     * <P>
     * 
     * First get the parameter value from <code>name</code> <code>ParamterObject</code>, 
     * if it is null, then retrieve it from <code>applet</code>.      
     * </P>    
     *     
     * @param name
     *            parameter name
     *            
     * @returns <code>String</code> the value of the parameter specified by
     *          the <code>String</code> name.
     * 
     */    
    public String getParameter(String name) {
        // The parameter object wins over the applet. Without an applet, the global Utility
        // parameters are used instead.
        if(po != null && po.getParameter(name) != null) {
            return ((String)po.getParameter(name));
        }
        Object value = null;
        value = applet != null ? applet.getParameter(name) :(String) Utility.getParameter(name);
        // A missing ManagedObjectName falls back to the literal name, so the neName lookup in
        // gettargetport always gets a non-null key.
        if(value == null && name.equals("ManagedObjectName")) {
            value = "ManagedObjectName";
        }
        return (String)value;
    }
    
    /**
     * Initializes <code>AMA1041SDDCDslamCard</code>s and inits <code>AMA1041SDDCAllDevicePanel</code>
     * 
     * <P>
     * Use snmp call to init <code>AMA1041SDDCDslamCard</code> and use initiated result to init <code>AMA1041SDDCAllDevicePanel</code> by instantializing its contents. 
     * </P>
     *     
     * @param masterCard
     *            an instantiated <code>AMA1041SDDCDslamCard</code>
     * 
     */    
    void initDevicePanel(AMA1041SDDCDslamCard masterCard) {
        // Reads the device table and builds deviceCount + 1 panel slots: slot 0 holds the master
        // card and slot i holds allCard[i-1].
        SNMPUtil util = new SNMPUtil(applet);
        
        util.setParameterObject(po);    
        util.setTargetPort("161");
    
        Properties tmpprop = new Properties();
        tmpprop.setProperty("PORT","161");
        util.setTargetPort(tmpprop);  
        // A missing or SnmpNull answer, or a value of 0, leaves only the master card (deviceCount
        // 0). Any other value triggers the table read below.
        Object result = util.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
        if( (result != null) && (! (result instanceof SnmpNull))){
        SnmpVar var = (SnmpVar)result;            
                int intval = Integer.parseInt( (SnmpInt)var+"");
                if(intval==0)
                	deviceCount=0;
                else{
                	// Each returned row holds the two requested columns in order: [0] gives the
                	// proxy address and [1] gives the TFTP port.
                	result = util.queryValues(new String[]{".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2",".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3"}, null, 6);              
                	if ( (result != null) && ( ! (result instanceof SnmpNull))){               
                		SnmpVarBind[][] devRows = (SnmpVarBind[][]) result;               
                		// Example: three rows give deviceCount 3, three extra cards, and a device
                		// panel with four slots.
                		deviceCount = devRows.length; 
                		if(deviceCount!=0){   
                			snmpPort = new int[deviceCount];            	     
                			tftpPort = new int[deviceCount];
                			proxyAddress = new String[deviceCount];
                			for ( int k = 0; k < deviceCount; k++) {                  	   
                				// The component at position 14 of the row's OID (the row index) is
                				// taken as that device's SNMP proxy port. If the table's OID layout
                				// changes, this position must change with it.
                				int[] objs = devRows[k][0].getObjectID().toIntArray();               	   
                				// Example: a row OID .1.3.6.1.4.1.3646.1300.8.2.6.2.1.2.1161 has
                				// 15 components, so objs[14] is 1161 and becomes snmpPort[k].
                				String portTmp = "" + objs[14];
                				System.out.println("snmp proxy at port: "+portTmp);
                				snmpPort[k] = Integer.parseInt( portTmp );   
                				proxyAddress[k] = devRows[k][0].getVariable().toString();
                				// A non-numeric TFTP value throws NumberFormatException. It
                				// propagates through jbInit to the constructor, which prints it,
                				// so the remaining cards are never built.
                				tftpPort[k] = Integer.parseInt(devRows[k][1].getVariable().toString());
                			}
                		}
                	}else
                		deviceCount = 0;
                }
        }
        else{ // snmp agent can't be traversed
        	deviceCount = 0;
        }
                        
        // Both arrays are sized deviceCount, while the panel gets one more slot for the master
        // card.
        allCard = new AMA1041SDDCDslamCard[deviceCount];
        allCardLeds = new Object[deviceCount][];
        allDevicePanel = new AMA1041SDDCAllDevicePanel(deviceCount + 1);

        JPanel[] jPanels = allDevicePanel.devicePanels;  

        for(int i = 0; i < deviceCount + 1; i++) {

            if( i == 0 ) {
                // The master card's LED and click listeners were already attached in jbInit, so
                // only the hover handler is added here.
                masterCard.snmpPort = 161;
                masterCard.cardIndex = i;
                addMouseEnteredAction( masterCard, masterCard, this);
                jPanels[i].add(masterCard);
            } else {
                // Each extra card gets its port from the matching row and a cardIndex equal to its
                // slot, which the hover handler copies into currentCardIndex.
                allCard[i - 1] = new AMA1041SDDCDslamCard(applet);
                allCard[i - 1].snmpPort = snmpPort[i-1];
                allCard[i - 1].cardIndex = i;
                
                // LEDs are captured before listeners are attached, so their positions in
                // allCardLeds[i-1] match the indices the click handler tests.
                allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
                this.setupLedMouseListener(allCardLeds[i - 1]);            
                allCard[i - 1].addMouseListener(new CardMouseAdapterHander(this));
                addMouseEnteredAction( allCard[i - 1], allCard[i - 1], this);
                jPanels[i].add(allCard[i - 1]);
            }
        }
    }
    
    /**
     * Initializes <code>AMA1041SDDCChassis</code> and <code>AMA1041SDDCAllDevicePanel</code>, retrieves leds from master card. 
     * 
     * <P>
     * Use snmp call to init <code>AMA1041SDDCDslamCard</code> and use initiated result to init <code>AMA1041SDDCAllDevicePanel</code>.After this call leds in master card are retrieved.  
     * </P>
     */    
    void jbInit() throws Exception {
    	
        // The master card must exist before initDevicePanel, which places it in slot 0. It also
        // starts as currentCard.
        masterCard = new AMA1041SDDCDslamCard(applet);  
        this.cardLeds = masterCard.getChildComponents(); 
        this.setupLedMouseListener(this.cardLeds);  
        masterCard.addMouseListener(new CardMouseAdapterHander(this));

        this.currentCard = masterCard;
        initDevicePanel(this.masterCard);
        
        this.setLayout(borderLayout1);
        jSplitPane1.setDividerLocation(110);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setDividerSize(5);
        jPanel1.setLayout(gridBagLayout1);
        jPanel4.setLayout(gridBagLayout1);
                
        JLabel1.setText("System > General Information");

        jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
        jPanel3.setLayout(new GridLayout(1, 0, 5, 5));
    
        // The Page tab shows a title row at grid row 0 and the scrolled current page (jPanel2)
        // below it, taking all the extra space.
        jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,
                0, 10, 0), 0, 0));

        jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,
                0, 0, 0), 0, 0));
                
        // The Device tab holds only the scroll pane wrapping jPanel3, which carries
        // allDevicePanel.
        jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,
                    0, 0, 0), 0, 0));        

        jPanel3.add(allDevicePanel);

        jScrollPane2.getViewport().add(jPanel2);
        jScrollPane1.getViewport().add(jPanel3);
        JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
        
        // The menus must exist before any click, since the mouse handlers show these popups
        // without checking for null.
        initMenu();
        this.add(jTabbedPane1, BorderLayout.CENTER);
        // Device is added first, so it is the tab shown initially.
        jTabbedPane1.add(jPanel4, "Device");
        jTabbedPane1.add(jPanel1, "Page");
        
    }
    /**
     * Initializes <code>AMA1041SDDCMenuAction</code> and top menu, also some popup menu including device popup menu, adsl port
     * popup menu, wan port popup menu and mgmt port popup menu.
     * @see AMA1041SDDCMenuAction
     */
    public void initMenu(){
    	menuAction = new AMA1041SDDCMenuAction(this);
    	// The menu bar and popups are built only on the first call, guarded by the null check.
    	if(menuBar == null){
    		menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
    		devicePopupMenu = chassisMenu.createPopupMenu("system", menuAction.systemMenuAction);
    		adslPortPopupMenu = chassisMenu.createPopupMenu("adslport", menuAction.linePortMenuAction);
    		gbePortPopupMenu = chassisMenu.createPopupMenu("wanport", menuAction.wanPortMenuAction);
    		mgmtPortPopupMenu = chassisMenu.createPopupMenu("mgmtport", menuAction.mgmtPortMenuAction);
    	}
    }
    /**
     * 
     * @return <code>JMenuBar</code> updated menuBar 
     */
    public JMenuBar getMenuBar(){
    	return menuBar;
    }
    /**
     * Add mouse listeners to the given leds of a card.
     * @param leds
     *
     */
    void setupLedMouseListener(Object[] leds) {
        // Only StatusIcon and Led children get the click and hover handler; other child components
        // are skipped.
        for(int k = 0; k<leds.length; k++) {
            if(leds[k] instanceof StatusIcon) {
                ((StatusIcon)leds[k]).addMouseListener(new LedMouseAdapterHandler(this));
            }else if(leds[k] instanceof Led) {
                ((Led)leds[k]).addMouseListener(new LedMouseAdapterHandler(this));
            }
        }
    }
    
    /**
     * Add mouse entered action, makes the card under the mouse the current card and highlights it.
     * @param con
     * @param ccard
     * @param chassis
     */
    public void addMouseEnteredAction( Container con, AMA1041SDDCDslamCard ccard, AMA1041SDDCChassis chassis){      
        // Every caller here passes the same card as both con and ccard, so hovering a card selects
        // that card.
        con.addMouseListener(new MouseAdapterHandler(this, ccard, chassis));
    }
            
    /**
     * <code>updateEvent</code> logs the event.
     * @param event
     */
    public void updateEvent(Event event) {
        logger.debug(event);        
    }
    
    public void setProperties(Properties props) {
        // props is stored before gettargetport runs, because that method writes PORT into it.
        this.props = props;
        po.setParameters(props);
        // This must run after po is updated, because gettargetport reads ManagedObjectName through
        // getParameter.
        gettargetport();
    }  
    /**
     * customInits the general information page, the master card and the sub cards.
     * 
     * @param applet
     */
    public void customInit(Applet applet) {
    	logger.debug("Enter AMA1041Chassis's customInit(applet)" + applet);
    	try {        
            // Each call replaces the page with a new SysGeneralInfo and resets the title to match.
            JLabel1.setText("System > General Information");
            currentPage = new SysGeneralInfo(applet);
            jPanel2.removeAll();
            jPanel2.add(currentPage);         
            this.currCustIntf = (SysGeneralInfo)currentPage;            
            // The page gets its properties before the cards initialize, but its own customInit
            // runs only after all cards have finished.
            currCustIntf.setProperties(this.props);
            
            masterCard.setProperties(this.props);
            masterCard.customInit(applet);
            // check the cascading of domains
            for(int k = 0; k < deviceCount; k++) {
                // allCard has exactly deviceCount entries, so this loop covers every extra card.
                allCard[k].setProperties(this.props);
                allCard[k].customInit(applet);
            }
            
            currCustIntf.customInit(null);
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	logger.debug("Exit AMA1041Chassis's customInit(applet)" + applet);
    }
    
    /**
     * <code>stopRun</code> destroies master card and sub cards.
     */
    public void stopRun() {
    	// Unlike destroy, nothing is caught here, so an exception from one card skips the
    	// remaining cards and the page.
    	logger.debug("Enter AMA1041Chassis's stopRun()");
    	masterCard.destroy();
        for(int k = 0; k<deviceCount; k++) {
            allCard[k].destroy();
        }
    	this.currCustIntf.destroy();
    	logger.debug("Exit AMA1041Chassis's stopRun()");
    }
    
    /**
     * <code>destroy</code> destroies menuAction, currCustIntf, masterCard, and sub cards.
     */
    public void destroy() {
    	logger.debug("Enter AMA1041Chassis's destroy()");
    	try {
    		// Releases the menu actions, then the page, then the master card, then each extra
    		// card. The first exception ends the sequence and is printed.
    		menuAction.destroy();
    		this.currCustIntf.destroy();
	        masterCard.destroy();
	        for(int k = 0; k<deviceCount; k++) {
	            allCard[k].destroy();
	        }
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	logger.debug("Exit AMA1041Chassis's destroy()");
    }
    /**
     * Handles hover and clicks on a card's LEDs. The click mapping depends on currentCardIndex,
     * which the card hover handler set when the mouse entered that card.
     */
    private static class LedMouseAdapterHandler extends MouseAdapter {
        private final AMA1041SDDCChassis owner;

        private LedMouseAdapterHandler(AMA1041SDDCChassis owner) {
            this.owner = owner;
        }

        /**
         * The source is cast to JPanel, so each LED and status icon must be a JPanel or this
         * throws ClassCastException.
         */
        public void mouseEntered(MouseEvent e) {
            ((JPanel)e.getComponent()).setBorder(owner.border);
            ((JPanel)e.getComponent()).repaint();
        }
        
        public void mouseExited(MouseEvent e) {
            ((JPanel)e.getComponent()).setBorder(null);
            ((JPanel)e.getComponent()).repaint();
        }
             
        /**
         * The clicked source is matched by identity against the current card's components. Any
         * click sets selectedPortIndex, but a popup opens only when isMetaDown is true.
         */
        public void mouseClicked(MouseEvent me) {                 		
            if(owner.currentCardIndex==0) {            	
                if(me.getSource() instanceof StatusIcon) {
                    // Status icons at indices 0 and 1 map to ports 1 and 2 and the gbe popup.
                    // Index 2 maps to port 3 and the mgmt popup.
                    for(int i=0; i<2; i++) {
                        if(me.getSource() == owner.cardLeds[i]) {
                            owner.selectedPortIndex = i+1;
                            if(me.isMetaDown()) {
                                owner.gbePortPopupMenu.show(me.getComponent(), me.getX(), me.getY());
                            }
                        }
                    }
                    if(me.getSource() == owner.cardLeds[2]) {
                        owner.selectedPortIndex = 3;
                        if(me.isMetaDown()) {
                            owner.mgmtPortPopupMenu.show(me.getComponent(), me.getX(), me.getY());
                        }
                    }
                }else if(me.getSource() instanceof Led) {
                    // The 16 LEDs at indices 3 to 18 map to consecutive DSL indices. Example:
                    // index 5 gives 2 + getMinDslIfIndex(10).
                    for(int i=3; i<=18; i++) {
                        if(me.getSource() == owner.cardLeds[i]) {
                            owner.selectedPortIndex = i-3+AMAIndexUtil.getMinDslIfIndex(10);
                            if( me.isMetaDown() ) {
                                owner.adslPortPopupMenu.show(me.getComponent(), me.getX(), me.getY());
                            }
                        }
                    }
                }
            } else {
            	// For an extra card, k is its cardIndex, so its components are in
            	// allCardLeds[k-1].
            	int k = owner.currentCardIndex;            	
            	if(me.getSource() instanceof StatusIcon) {
                    for(int i=0; i<2; i++) {
                        if(me.getSource() == owner.allCardLeds[k-1][i]) {
                        	owner.selectedPortIndex = i+1;                        	
                            if(me.isMetaDown()) {
                                owner.gbePortPopupMenu.show(me.getComponent(), me.getX(), me.getY());
                            }
                        }
                    }
                    if(me.getSource() == owner.allCardLeds[k-1][2]) {
                    	owner.selectedPortIndex = 3;
                        if(me.isMetaDown()) {
                            owner.mgmtPortPopupMenu.show(me.getComponent(), me.getX(), me.getY());
                        }
                    }
                }else if(me.getSource() instanceof Led) {
                    for(int i=3; i<=18; i++) {
                        if(me.getSource() == owner.allCardLeds[k-1][i]) {
                        	owner.selectedPortIndex = i-3+AMAIndexUtil.getMinDslIfIndex(10);
                            if( me.isMetaDown() ) {
                                owner.adslPortPopupMenu.show(me.getComponent(),  me.getX(), me.getY());
                            }    
                        }
                    }
                }
            }
        }
    }      
    /**
     * Handles clicks on a card itself. Any mouse button shows the device popup at the click point.
     */
    private static class CardMouseAdapterHander extends MouseAdapter {
        private final AMA1041SDDCChassis owner;

        private CardMouseAdapterHander(AMA1041SDDCChassis owner) {
            this.owner = owner;
        }
        
        public void mouseClicked(MouseEvent me) {
            // Clicking a LED can also reach here if the event bubbles, but only components with
            // listeners receive it.
            owner.devicePopupMenu.show(me.getComponent(),  me.getX(), me.getY());
        }
    }      
    /**
     * Makes the card under the mouse current and outlines it. owner supplies the border and
     * chassis receives the state, and every call here passes the same chassis for both.
     */
    private static class MouseAdapterHandler extends MouseAdapter {
        AMA1041SDDCDslamCard ccard;
        AMA1041SDDCChassis chassis;

        private final AMA1041SDDCChassis owner;
        MouseAdapterHandler(AMA1041SDDCChassis owner, AMA1041SDDCDslamCard ccard, AMA1041SDDCChassis chassis) {
            this.owner = owner;
            this.ccard = ccard;
            this.chassis = chassis;
        }

        public void mouseEntered(MouseEvent e) {
            chassis.currentCard = ccard;
            // PORT becomes the card's port, so later reads of props see the hovered card. Example:
            // hovering slot 2 with snmpPort[1] = 1162 gives PORT "1162" and currentCardIndex 2.
            chassis.props.setProperty("PORT",ccard.snmpPort+"");
            // The same port is also published in a static constant that other screens can read.
            AMA10x1SD_ChassicConstants.currentPagePort = ccard.snmpPort;
            chassis.currentCardIndex = ccard.cardIndex;
            ((JPanel)e.getComponent()).setBorder(owner.border);
            ((JPanel)e.getComponent()).repaint();
        }       
        /**
         * Leaving removes only the outline; the last hovered card stays current.
         */
        public void mouseExited(MouseEvent e) {
            ((JPanel)e.getComponent()).setBorder(null);
            ((JPanel)e.getComponent()).repaint();
        }
    }

/**
 * Inner class that uses the chassis fields applet, po, props and currentManagedObject from a
 * worker thread.
 */
class Query implements Runnable {
       
		/**
		 * The running worker; start replaces it.
		 */
		private Thread thisThread = null;
            boolean isStop = false;
            public void refresh() {
                start();
            }

            public void stop() {
                if (thisThread != null) {
                    // Sets isStop and interrupts the thread; getValue itself does not read isStop.
                    isStop = true; 
                    thisThread.interrupt();
                }
            }
            public void start() {
                // A still-running worker is stopped before a new one starts, so at most one thread
                // per Query runs this query.
                if (thisThread != null && thisThread.isAlive()) {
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
             * Makes the same port choice as gettargetport, but menuPort is written only when the
             * reading is present and not 2. A missing reading or a 2 leaves it unchanged.
             */
            public void getValue() {
                try {
					String targetport = "161";
					currentManagedObject = getParameter("ManagedObjectName");
					UserStorageAPI userstorageapi = ClientAPIUtil.getUserStorageAPI();
					Properties otherproperties = new Properties();
					otherproperties.setProperty("neName", currentManagedObject);
					Vector vector = userstorageapi.getObjects(
							"CCAMA1021SDProxyPort", otherproperties);
					if (vector != null) {
						for (int i = 0; i < vector.size(); i++) {
							CCAMA1021SDProxyPort ccama1021sdproxyport = (CCAMA1021SDProxyPort) vector
									.elementAt(i);
							if (ccama1021sdproxyport.getSnmptftpProxy().equals(
									"SNMPProxyPort")) {
									// As in gettargetport, the last matching stored entry decides
									// the proxy port.
									targetport = ccama1021sdproxyport.port;
							}
						}
					}

					SNMPUtil util = new SNMPUtil(applet);

					util.setParameterObject(po);

					Properties tmpprop = new Properties();
					util.setTargetPort("161");
					tmpprop.setProperty("PORT", "161");
					util.setTargetPort(tmpprop);
					Object result = util
							.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");

					if (result == null || result instanceof SnmpNull) {
						// No answer selects the stored proxy port, or 161 if none was found.
						props.setProperty("PORT", targetport);
					} else {
						int resultvalue = Integer.parseInt(((SnmpInt) result)
								.toString());
						if (resultvalue == 2) {
							props.setProperty("PORT", "161");
						} else {
							props.setProperty("PORT", targetport);
							AMA1041SDDCChassis.menuPort = Integer.parseInt(targetport);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	  }
}
