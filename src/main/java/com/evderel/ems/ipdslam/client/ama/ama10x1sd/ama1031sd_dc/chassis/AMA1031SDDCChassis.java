/*
 * Builds a Swing chassis view of a managed device. It shows a master card plus one card per proxy
 * row returned by an SNMP table query in a "Device" tab, and a general-information page in a
 * "Page" tab. Construction runs jbInit, which creates the master card, runs the SNMP discovery in
 * initDevicePanel and lays out the tabs and popup menus. setProperties must come before customInit
 * and before any mouse hover, because both use the shared props object. Hovering a card makes it
 * current and rewrites the "PORT" property and static port fields; clicks on that card's LEDs then
 * set selectedPortIndex and show the matching popup menu.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1031sd_dc.chassis;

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

public class AMA1031SDDCChassis
    extends JPanel
    implements CustomRunInterface, UpdateEvent {
  /**
   * Read first by getParameter and handed to every SNMPUtil built here; the object itself is never
   * null, only its entries may be.
   */
  public ParameterObject po = new ParameterObject();
  private String currentManagedObject;
  // menu stuff.
  AMA1031SDDCChassisMenus chassisMenu = new
      AMA1031SDDCChassisMenus();
  JMenuBar menuBar = null;
  JPopupMenu devicePopupMenu = null;
  JPopupMenu adslPortPopupMenu = null;
  JPopupMenu gbePortPopupMenu = null;
  JPopupMenu mgmtPortPopupMenu = null;
  AMA1031SDDCMenuAction menuAction = null;

  // main parent.
  public Properties props = null;
  public Applet applet = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JSplitPane jSplitPane1 = new JSplitPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Set by the last LED click: 1 or 2 for the first two status icons, 3 for the third, or an
   * offset DSL interface index for LEDs 3 to 26.
   */
  public int selectedPortIndex = 0;

  // card
  public AMA1031SDDCDslamCard masterCard = null;
  public AMA1031SDDCDslamCard currentCard = null;
  /**
   * Static, so shared by all instances; 0 means the master card, and n means allCard[n-1] and
   * allCardLeds[n-1].
   */
  public static int currentCardIndex = 0;
  public AMA1031SDDCDslamCard[] allCard = null;
  public AMA1031SDDCAllDevicePanel allDevicePanel = null;
  /**
   * Filled per discovered row by initDevicePanel and indexed like allCard; they are not reassigned
   * when discovery finds no rows.
   */
  public static int[] snmpPort = null;
  public static int[] tftpPort = null;
  public static String[] proxyAddress = null;

  public int deviceCount = 1;
  /**
   * Static port written by gettargetport and Query; starts at 161.
   */
  public static int menuPort = 161;

  public Component currentPage = null;
    public JPanel jPanel2 = new JPanel();
    public JPanel jPanel3 = new JPanel();
  public CustomInterface currCustIntf = null;

  private Border border = new LineBorder(Color.BLUE, 2);
  /**
   * LED components of the master card; clicks compare the event source against these by identity.
   */
  Object[] cardLeds = null;
  /**
   * One LED array per discovered card, in the same order as allCard.
   */
  Object[][] allCardLeds = null;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    public JLabel JLabel1 = new JLabel();

  private static final Logger logger = AskeyLogger.getLogger(AMA1031SDDCChassis.class.getName());


  public AMA1031SDDCChassis() {
    logger.debug("Enter AMA1031Chassis()");

    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    logger.debug("Exit AMA1031Chassis()");
  }

  public AMA1031SDDCChassis(Applet a) {
    logger.debug("Enter AMA1031Chassis(applet)" + a);
    applet = a;

    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    logger.debug("Exit AMA1031Chassis(applet)");
  }

  public AMA1031SDDCChassis(Applet a, Properties p) {
    logger.debug("Enter AMA1031Chassis(applet)" + a);
    // Loading po before jbInit lets the SNMP queries that initDevicePanel runs during construction
    // use these parameters; the other constructors leave po empty at that point.
    po.setParameters(p);

    applet = a;

    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    logger.debug("Exit AMA1031Chassis(applet)");
  }

  /**
   * props must already be set through setProperties, or this throws NullPointerException.
   */
  public void setPortTo161() {
    props.setProperty("PORT", "161");
  }

  
  /**
   * Runs the port lookup of gettargetport on a new Query thread and returns at once.
   */
  public void getport() {
	  new Query().refresh();	  	  
  }
  
  /**
   * Resolves the "PORT" property. It uses the stored proxy port for this managed object unless the
   * device answers the scalar query on port 161 with "2", in which case it uses 161. For example,
   * a stored port "16101" and an answer of 1 give PORT "16101" and menuPort 16101, while an answer
   * of 2 gives 161.
   */
  public void gettargetport(){
	 try {
		 String pt="161";
		 currentManagedObject=getParameter("ManagedObjectName");
		 UserStorageAPI userStrApi=ClientAPIUtil.getUserStorageAPI();
		 Properties p=new Properties();
		 p.setProperty("neName",currentManagedObject);
		
		 // Each stored entry whose type is "SNMPProxyPort" overwrites pt, so the last match in the
		 // returned order wins; with no match, pt stays "161".
		 Vector v=userStrApi.getObjects("CCAMA1021SDProxyPort",p);
		 if(v!=null){
			 for(int i=0;i<v.size();i++){
				 CCAMA1021SDProxyPort cc=(CCAMA1021SDProxyPort)v.elementAt(i);
				 if(cc.getSnmptftpProxy().equals("SNMPProxyPort"))
					 pt=cc.port;
			 }
		 }
		 
	     SNMPUtil snmp=new SNMPUtil(applet);
	   
	     snmp.setParameterObject(po);
	   
	     // The query is always sent to port 161, whatever props currently holds.
	     snmp.setTargetPort("161");
	   
	     Properties pr=new Properties();
	   
	     pr.setProperty("PORT","161");
	   
		 snmp.setTargetPort(pr);
		 Object objects=snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
	   
		 // No answer falls back to the stored proxy port; any exception is only printed and leaves
		 // props as it was.
		 if(objects==null||objects instanceof SnmpNull){
			   props.setProperty("PORT",pt);
			   menuPort=Integer.parseInt(pt);
			   return ;
		 }
	   
	     SnmpVar value = (SnmpVar) objects;
	  
	     if(((SnmpInt) value).toString().equals("2")){
	    		props.setProperty("PORT","161");
	   		 	menuPort=161;
		   		menuPort=161;
	    	   
	    	   
	     }else{
	           	props.setProperty("PORT",pt);
	           	menuPort=Integer.parseInt(pt);
	           	menuPort=Integer.parseInt(pt);
	       	   
	     }	
	 }catch(Exception ex){
		 ex.printStackTrace();
	 }  
 }
  
  /**
   * Lookup order is po, then the applet's parameter, then Utility when there is no applet. A
   * missing "ManagedObjectName" yields the literal text "ManagedObjectName"; other missing
   * parameters return null.
   */
  public String getParameter(String param) {
	// Find the value of param either using ParameterObject
	// or using applet's otherwise	
	if(po==null || po.getParameter(param)==null)
	{ 
	  String value = null;
	  if(applet != null)
		value = applet.getParameter(param);
	  else
		value = (String)Utility.getParameter(param);
	  	if(value==null){
	  		if(param.equals("ManagedObjectName")){
	  			value="ManagedObjectName";
	  		}
	  	}
	  return value;
	}
	else 
	  return (String)po.getParameter(param);
  }
  
  /**
   * Discovers extra cards over SNMP on port 161 and builds one device panel per card, with the
   * master card in slot 0. A missing answer or a scalar value of 0 sets deviceCount to 0, so only
   * the master card is shown.
   */
  void initDevicePanel(AMA1031SDDCDslamCard masterCard) {

  SNMPUtil snmp = new SNMPUtil(applet);
  snmp.setParameterObject(po);
  snmp.setTargetPort("161");
  Properties pr=new Properties();
  pr.setProperty("PORT","161");
  snmp.setTargetPort(pr);
  Object value = null;
  SnmpVar pnoSnmpVar = null;
  int pno = 0;
  

  value = snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");

  if ((value == null) || (value instanceof SnmpNull)) {
    this.deviceCount = 0;
  } else {
    pnoSnmpVar = (SnmpVar) value;
    // The SnmpInt is turned into its string form and parsed back to an int.
    pno=Integer.parseInt((SnmpInt)pnoSnmpVar+"");

	if (pno == 0) { 
      deviceCount = 0; 
	}
	else {
      //get snmp port
      String[] oids = new String[] {
          ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2",
          ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3"
      };
      // Reads two table columns together; each returned row holds one binding per column, in the
      // order of oids.
      value = snmp.queryValues(oids, null, 6);
      if ((value == null) || (value instanceof SnmpNull)) {
        deviceCount = 0;
      }
      else {
        SnmpVarBind[][] v = (SnmpVarBind[][]) value;

        // One card per returned row: two rows give deviceCount 2, three device panels, and cards
        // with cardIndex 1 and 2 in allCard[0] and allCard[1].
        deviceCount = v.length;
        if (deviceCount != 0) {
		  snmpPort = new int[deviceCount];
		  tftpPort = new int[deviceCount];
		  proxyAddress = new String[deviceCount];

          for (int i = 0; i < deviceCount; i++) { 
            // Element 14 of the returned row OID is the row index, read here as the card's SNMP
            // proxy port. For a base OID of 14 arcs, ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2.16101"
            // gives 16101.
            String iInfo = v[i][0].getObjectID().toIntArray()[14] + "";
            System.out.println("snmp proxy at port: " + iInfo);
            snmpPort[i] = Integer.parseInt(iInfo);
			// Column one gives the proxy address as text and column two the TFTP port. A
			// non-numeric port throws out of jbInit, so the constructor prints it and skips the
			// rest of the layout.
			proxyAddress[i] = v[i][0].getVariable().toString();
			tftpPort[i] = Integer.parseInt(v[i][1].getVariable().toString());
          }
        }
      }
    }
  }
	

  // Sized from deviceCount even when it is 0; there is one more panel slot than cards because slot
  // 0 holds the master card.
  allCard = new AMA1031SDDCDslamCard[deviceCount];
  allCardLeds = new Object[deviceCount][];
  allDevicePanel = new AMA1031SDDCAllDevicePanel(deviceCount + 1);
    JPanel[] tempDevicePanel=allDevicePanel.devicePanels;
  for (int i = 0; i < deviceCount + 1; i++) {
    if (i == 0) {
      ((masterCard)).snmpPort = 161;
      ((masterCard)).cardIndex = i;
      addMouseEnteredAction( (masterCard), (masterCard), this);
      tempDevicePanel[i].add( (masterCard));
    }
    else {
      allCard[i - 1] = new AMA1031SDDCDslamCard(applet);
      // Card i takes the port read from row i-1.
      allCard[i - 1].snmpPort = snmpPort[i - 1];
      allCard[i - 1].cardIndex = i;
      allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
      setupLedMouseListener(allCardLeds[i - 1]);
      allCard[i - 1].addMouseListener(new
                                      AMA1031SDDCChassis.
                                      CardMouseAdapterHander());
      addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);
      tempDevicePanel[i].add(allCard[i - 1]);
    }
  }
}

	/**
	 * The master card is built and wired first because initDevicePanel places it in slot 0. The
	 * Page tab's jPanel2 stays empty until customInit fills it.
	 */
	void jbInit() throws Exception {
     
	masterCard = new AMA1031SDDCDslamCard(applet);
   
	cardLeds = masterCard.getChildComponents();

	setupLedMouseListener(cardLeds);
	masterCard.addMouseListener(new AMA1031SDDCChassis.CardMouseAdapterHander());
   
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
      jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,0,10,0), 0, 0));
      jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));                                         
      // Device tab: jPanel4 holds jScrollPane1, which shows jPanel3, which holds allDevicePanel.
      // Page tab: jPanel1 holds the title label above jScrollPane2, which shows jPanel2.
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
   * A new menuAction is created on every call, but the menu bar and popups are built only once, so
   * later calls keep the menus bound to the first menuAction's actions.
   */
  public void initMenu() {
    menuAction = new AMA1031SDDCMenuAction(this);

    if (menuBar == null) {
      menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
      devicePopupMenu = chassisMenu.createPopupMenu("system",
          menuAction.systemMenuAction);

      adslPortPopupMenu = chassisMenu.createPopupMenu(
          "adslport", menuAction.linePortMenuAction);

      gbePortPopupMenu = chassisMenu.createPopupMenu(
         "wanport", menuAction.wanPortMenuAction);
	  
      mgmtPortPopupMenu = chassisMenu.createPopupMenu(
          "mgmtport", menuAction.mgmtPortMenuAction);
    }
  }
  public JMenuBar getMenuBar() {
    return menuBar;
  }

  /**
   * Components other than StatusIcon and Led are skipped; the handler's hover code casts the event
   * component to JPanel.
   */
  void setupLedMouseListener(Object[] leds) {
    for (int i = 0; i < leds.length; i++) {
      if ((leds[i]) instanceof StatusIcon) {
        ( (StatusIcon) leds[i]).addMouseListener(new
                                                 AMA1031SDDCChassis.
                                                 LedMouseAdapterHandler());
      }
      else if ((leds[i]) instanceof Led) {
        ( (Led) leds[i]).addMouseListener(new
                                          AMA1031SDDCChassis.
                                          LedMouseAdapterHandler());
      }
    }
  }
     
  /**
   * Adds the hover listener that makes mycard current; every call here passes the same card as jq
   * and mycard.
   */
  public void addMouseEnteredAction(Container jq, AMA1031SDDCDslamCard mycard,
                                    AMA1031SDDCChassis chassis) {
    jq.addMouseListener(new
                        AMA1031SDDCChassis.MouseAdapterHandler(mycard,
        chassis));
  }

  public void updateEvent(Event event) {
    logger.debug(event);
  }

  /**
   * Must run before customInit and before the first hover. It also calls gettargetport
   * synchronously, so an SNMP query runs on the calling thread.
   */
  public void setProperties(Properties p) {
      props = p;
      po.setParameters(props);
  	  gettargetport();
  }

  /**
   * Replaces the Page tab content with a new general-information page. It then passes props to the
   * page, the master card and each discovered card and runs their customInit; the page's own
   * customInit runs last.
   */
  public void customInit(Applet applet) {
    logger.debug("Enter AMA1031Chassis's customInit(applet)" + applet);

    try {

      JLabel1.setText("System > General Information");
     currentPage = new SysGeneralInfo(applet);

      jPanel2.removeAll();
      jPanel2.add(currentPage);
      currCustIntf = (SysGeneralInfo) currentPage;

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

    logger.debug("Exit AMA1031Chassis's customInit(applet)" + applet);
  }

  /**
   * Exceptions here reach the caller, and a card that throws stops the remaining cards and the
   * page from being destroyed.
   */
  public void stopRun() {
    logger.debug("Enter AMA1031Chassis's stopRun()");

    masterCard.destroy();
    for (int i = 0; i < deviceCount; i++) {
      allCard[i].destroy();
    }
    currCustIntf.destroy();

    logger.debug("Exit AMA1031Chassis's stopRun()");
  }

  /**
   * Failures are printed, and the first one skips the remaining steps.
   */
  public void destroy() {
    logger.debug("Enter AMA1031Chassis's destroy()");

    try {
      menuAction.destroy();
      currCustIntf.destroy();
      
	  masterCard.destroy();
      for (int i = 0; i < deviceCount; i++) {
        allCard[i].destroy();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    logger.debug("Exit AMA1031Chassis's destroy()");
  }

  private class LedMouseAdapterHandler extends MouseAdapter {

	  public void mouseEntered(MouseEvent me) {
		((JPanel) me.getComponent()).setBorder(border);
    	((JPanel) me.getComponent()).repaint();
    }

	  public void mouseExited(MouseEvent me) {
    	((JPanel) me.getComponent()).setBorder(null);
    	((JPanel) me.getComponent()).repaint();
    }

	  public void mouseClicked(MouseEvent me) {
        
	  // currentCardIndex comes from the last card hovered, so that card's LED array is searched.
	  if(currentCardIndex==0){
        if (me.getSource() instanceof StatusIcon) {
          // Status icons 0 and 1 select ports 1 and 2 and use the "wanport" popup. isMetaDown is
          // true only for a right-button click, so a left click just records the port.
          for (int i = 0; i < 2; i++) {	
            if (me.getSource() == cardLeds[i]) {
              selectedPortIndex = i + 1;
              if (me.isMetaDown()) {
                gbePortPopupMenu.show(me.getComponent(), me.getX(),
                                      me.getY());
              }
            }
          }
          if (me.getSource() == cardLeds[2]) {
	  	    selectedPortIndex = 3;
            if (me.isMetaDown()) {
              mgmtPortPopupMenu.show(me.getComponent(), me.getX(),
                                     me.getY());
            }
          }

          return;
        }	

        if (me.getSource() instanceof Led) {
          // LED i maps to i - 3 + AMAIndexUtil.getMinDslIfIndex(8): LED 3 gives that minimum and
          // LED 26 gives the minimum plus 23. Every click on an Led reads indexes 3 to 26, so the
          // array needs at least 27 entries.
          for (int i = 3; i <= 26; i++) {
            if (me.getSource() == cardLeds[i]) {
              selectedPortIndex = i - 3 + AMAIndexUtil.getMinDslIfIndex(8);
              if (me.isMetaDown()) {
                adslPortPopupMenu.show(me.getComponent(), me.getX(), me.getY());
               }
            }
           }
          return;
        }
	  }
	  else{
		  // Card n's LEDs are stored at allCardLeds[n-1].
		  int index=currentCardIndex;
		
		  if (me.getSource() instanceof StatusIcon) {
			  for (int i = 0; i < 2; i++) {	
				  if (me.getSource() == allCardLeds[index-1][i]) {
					  selectedPortIndex = i + 1;
					  if (me.isMetaDown()) {
						  gbePortPopupMenu.show(me.getComponent(), me.getX(),
								  me.getY());
					  }
				  }
			  }
			  if (me.getSource() == allCardLeds[index-1][2]) {
				  selectedPortIndex = 3;
				  if (me.isMetaDown()) {
					  mgmtPortPopupMenu.show(me.getComponent(), me.getX(),
							  me.getY());
				  }
			  }

			  return;
		  }	

		  if (me.getSource() instanceof Led) {
			  for (int i = 3; i <= 26; i++) {
				  if (me.getSource() == allCardLeds[index-1][i]) {
					  selectedPortIndex = i - 3 + AMAIndexUtil.getMinDslIfIndex(8);
					  if (me.isMetaDown()) {
						  adslPortPopupMenu.show(me.getComponent(), me.getX(), me.getY());
					  }
				  }
			  }
			  return;
		  }
	  	}
      }
  }

  /**
   * Any click on a card's own area, left or right, shows the device popup.
   */
  private class CardMouseAdapterHander extends MouseAdapter {

	  public void mouseClicked(MouseEvent me) {
	    	devicePopupMenu.show(me.getComponent(), me.getX(), me.getY());
	  }
  }

  private class MouseAdapterHandler extends MouseAdapter {

	  AMA1031SDDCDslamCard ccard;
	  AMA1031SDDCChassis chassis;

	  MouseAdapterHandler(AMA1031SDDCDslamCard card,
	                          AMA1031SDDCChassis chassis) {
		ccard = card;
		this.chassis = chassis;
	  }

	  public void mouseEntered(MouseEvent me) {
		// Points the shared "PORT" property and currentPagePort at the hovered card, for example
		// "16101" for a discovered card or "161" for the master card. It needs props to be set
		// first.
		chassis.currentCard = ccard; chassis.props.setProperty(
	      "PORT",
	    	      new StringBuffer().append(ccard.snmpPort).append("").toString());
	    	      AMA10x1SD_ChassicConstants.currentPagePort = ccard.snmpPort;
	    	      AMA1031SDDCChassis.currentCardIndex = ccard.cardIndex;
	    	      ((JPanel) me.getComponent()).setBorder(border);
	    	      ((JPanel) me.getComponent()).repaint();
	  }

	  public void mouseExited(MouseEvent me) {
	    	((JPanel) me.getComponent()).setBorder(null);
	    	((JPanel) me.getComponent()).repaint();
	  }
   }
  
   /**
    * Background version of gettargetport used by getport; a new start halts a still-running
    * earlier thread before launching the next one.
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

  	public void start() {
          if ((thisThread != null) && thisThread.isAlive()) {
              thisThread.stop();
          }

          thisThread = null;
          isStop = false;
          thisThread = new Thread(this);
          thisThread.start();
      }

  	/**
  	 * Performs one lookup, after which the thread ends.
  	 */
  	public void run() {	
  		getValue();
  	}


  	 public void getValue() { 
 		 try {
			 String pt="161";
			 currentManagedObject=getParameter("ManagedObjectName");
			 UserStorageAPI userStrApi=ClientAPIUtil.getUserStorageAPI();
			 Properties p=new Properties();
			 p.setProperty("neName",currentManagedObject);
			
			 Vector v=userStrApi.getObjects("CCAMA1021SDProxyPort",p);
			 if(v!=null){
				 for(int i=0;i<v.size();i++){
					 CCAMA1021SDProxyPort cc=(CCAMA1021SDProxyPort)v.elementAt(i);
					 if(cc.getSnmptftpProxy().equals("SNMPProxyPort"))
						 pt=cc.port;
				 }
			 }
		
		     SNMPUtil snmp=new SNMPUtil(applet);
	   
		     snmp.setParameterObject(po);
	   
		     snmp.setTargetPort("161");
		   
		     Properties pr=new Properties();
	   
		     pr.setProperty("PORT","161");
		   
			 snmp.setTargetPort(pr);
	  		 Object objects=snmp.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
	   

			 // Unlike gettargetport, menuPort is left unchanged here and when the answer is "2";
			 // only the last branch updates it.
			 if(objects==null||objects instanceof SnmpNull){
				   props.setProperty("PORT",pt);
				   return ;
			 }
	   
		     SnmpVar value = (SnmpVar) objects;
	  
		     if(((SnmpInt) value).toString().equals("2")){
		    		props.setProperty("PORT","161");
		    	   
		    	   
		    	   
		     }else{
		           	props.setProperty("PORT",pt);
		           	menuPort=Integer.parseInt(pt);
		       	   
		     }	
		 }catch(Exception ex){
			 ex.printStackTrace();
		 }  
  	}
  }
}
