/*
 * Draws a shelf as a fixed 758 by 507 Swing panel and keeps its cards and LEDs in step with the
 * device's alarm objects in the topology database. jbInit gives every slot a real card and a blank
 * card with the same bounds, so a module appears or disappears by showing one and hiding the
 * other. customInit fetches the topology API and event observer, registers this panel as a
 * listener, and starts a status thread. That thread's run decides whether the device is connected
 * and, if it is, replays every DslamAlarm of the device through updateShelf. Later topology events
 * reach updateEvent, which routes alarms to updateShelf and refreshes the three summary LEDs
 * through updateDeviceAlarmLed. stopRun and destroy undo this by unregistering, interrupting the
 * status and LED-flashing threads, and resetting the cards.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis;

import com.adventnet.nms.topodb.IpAddress;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.mapui.AudioNotifier;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.IPDSLAMTopoEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoEvent;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JOptionPane;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.BlankLineCard;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.BlankNetworkCard;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.FanCard;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.NetworkCardBCM56500;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.RelayCard;

/**
 * Implements UpdateTopoEvent so the observer can deliver topology notifications to updateEvent,
 * and Runnable so thisThread can run the one-off connection check in run.
 */
public class AM0022MainShelf extends javax.swing.JPanel implements CustomRunInterface, Runnable,UpdateTopoEvent{
    
    /**
     * Holds every card, LED and the connect label under a null layout, so all positions below are
     * absolute pixel rectangles.
     */
    private com.adventnet.beans.chassis.ImagePanel imagePanel1 = new com.adventnet.beans.chassis.ImagePanel();
    /**
     * Stays null until customInit loads the shelf picture, and customInit loads it only while it
     * is still null.
     */
    private javax.swing.ImageIcon cardbgImage = null;
    
    /**
     * Shown by setDisconnected and hidden by setConnected, so it marks a device that is not
     * reachable.
     */
    private com.adventnet.beans.images.ImageLabel connectStatusLabel = new com.adventnet.beans.images.ImageLabel();
    
    /**
     * The three network-slot arrays hold one entry for slot 21 at index 0 and one for slot 22 at
     * index 1, with matching bounds; updateShelf and setDisconnected choose which entry is
     * visible.
     */
    private NetworkCard[] networkCard = new NetworkCard[2];
    private NetworkCardBCM56500[] networkCardBCM56500 = new NetworkCardBCM56500[2];
    private BlankNetworkCard[] blankNetworkCard = new BlankNetworkCard[2];
    /**
     * Index i of lineCard and of blankCard is slot i+1; both cards of a slot share one rectangle.
     */
    private LineBoardCard[] lineCard = new LineBoardCard[14];
    private BlankLineCard[] blankCard = new BlankLineCard[14];
    private FanCard fanCard = new FanCard();
    private RelayCard relayCard = new RelayCard();
    /**
     * Summary LEDs, written by updateDeviceAlarmLed, setCriticalLed, setMajorLed, setMinorLed and
     * the flashing thread.
     */
    private com.adventnet.beans.Led criticalLed = new com.adventnet.beans.Led();
    private com.adventnet.beans.Led majorLed = new com.adventnet.beans.Led();
    private com.adventnet.beans.Led minorLed = new com.adventnet.beans.Led();
    /**
     * Four power LEDs in two pairs: indexes 0 and 1 follow alarm bits 0x20 and 0x80, and indexes 2
     * and 3 follow bits 0x40 and 0x100 in updatePowerLed.
     */
    private com.adventnet.beans.Led[] powerLed = new com.adventnet.beans.Led[4];
    
    /**
     * The flashing thread reads these flags to decide whether to blink the matching summary LED;
     * run and stopRun reset them to false.
     */
    private boolean critical = false;
    private boolean major = false;
    private boolean minor = false;
    
    /**
     * Must be set through setProperties before customInit starts the thread, because run,
     * isRemoteNeConnected, setConnected, updateDeviceAlarmLed and updateEvent read keys such as
     * ManagedObjectName, IS_REMOTE and HOST from it directly.
     */
    private java.util.Properties props = null;
    /**
     * Created unstarted in jbInit and started by customInit; stopRun and destroy interrupt it,
     * join it and null it, and customInit builds a fresh one when it finds null.
     */
    private Thread thisThread = null;
    /**
     * Both are fetched lazily in customInit and then reused for the life of the panel.
     */
    private TopoAPI topoAPI = null;
    private IPDSLAMTopoEventObserver observer = null;
    
    /**
     * Shared notifier whose flash, on and alertLis.severity fields drive the LED-blinking thread
     * started in flash.
     */
    AudioNotifier audioNotifier = AudioNotifier.getInstance();
    /**
     * At most one blinking thread per panel is kept here; flash interrupts the previous one before
     * starting another.
     */
    Thread falshLed = null;
    
    
    /**
     * Any exception from jbInit is only printed, so the panel can come out partly built.
     */
    public AM0022MainShelf() {
	try {
            
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    /**
     * Returns the live panel itself, so callers act on the displayed components.
     */
    public com.adventnet.beans.chassis.ImagePanel getImagePanel()
    {
        return imagePanel1;
    }    
    //Component initialization
    private void jbInit() throws Exception  {
        
        // Only created here, not started; customInit starts it, so a panel built by the
        // constructor alone, as in main, makes no topology or SNMP calls.
        thisThread = new Thread(this,"RetrieveLedStatus");
        
	// The outer panel, the image panel and all card bounds below assume this fixed 758 by 507
	// size.
	this.setMaximumSize(new Dimension(758, 507));
	this.setMinimumSize(new Dimension(758, 507));
        this.setPreferredSize(new Dimension(758, 507));
        
        imagePanel1.setLayout(null);
        
        
        // setting background card image
        if(IPDSLAMConstants.debug) {
            imagePanel1.setBackgroundImage(cardbgImage);
       }
        imagePanel1.setBounds(new Rectangle(0, 0, 758, 507));
        imagePanel1.setBackgroundImageOption("SCALED");
	imagePanel1.setPreferredSize(new Dimension(758, 507));
        imagePanel1.setMaximumSize(new Dimension(758, 507));
	imagePanel1.setMinimumSize(new Dimension(758, 507));
        
	// Each network slot gets three candidates; only the blank one starts visible, and setIndex
	// receives the 1-based slot position.
	for(int i=0;i<2;i++) {
	    networkCard[i] = new NetworkCard();
	    networkCard[i].setVisible(false);
	    networkCard[i].setIndex(i+1);
	    
	    networkCardBCM56500[i] = new NetworkCardBCM56500();
	    networkCardBCM56500[i].setVisible(false);
	    networkCardBCM56500[i].setIndex(i+1);
	    
	    blankNetworkCard[i] = new BlankNetworkCard();
	    blankNetworkCard[i].setVisible(true);
	    blankNetworkCard[i].setIndex(i+1);
	}
	// Network slots are 75 pixels wide at x 304 and 380, so slot 0 ends at 378 and slot 1 starts
	// one pixel later; all three variants of a slot use the same rectangle.
	networkCard[0].setBounds(new Rectangle(304, 92, 75, 402));
	networkCard[1].setBounds(new Rectangle(380, 92, 75, 402));
        
        networkCardBCM56500[0].setBounds(new Rectangle(304, 92, 75, 402));
	networkCardBCM56500[1].setBounds(new Rectangle(380, 92, 75, 402));
	
	blankNetworkCard[0].setBounds(new Rectangle(304, 92, 75, 402));
	blankNetworkCard[1].setBounds(new Rectangle(380, 92, 75, 402));
        
	imagePanel1.add(networkCard[0], null);
	imagePanel1.add(networkCard[1], null);
        imagePanel1.add(networkCardBCM56500[0], null);
	imagePanel1.add(networkCardBCM56500[1], null);
	imagePanel1.add(blankNetworkCard[0], null);
	imagePanel1.add(blankNetworkCard[1], null);
        
	// The fan and relay cards sit in the strip above the card cage, next to the summary LEDs.
	fanCard.setBounds(new Rectangle(112, 13, 41, 56));
	imagePanel1.add(fanCard, null);
	relayCard.setBounds(new Rectangle(168, 8, 153, 70));
	imagePanel1.add(relayCard, null);
        
	// Fourteen line slots; setIndex gets i+1, matching the slot numbers 1 to 14 that updateShelf
	// tests.
	for(int i=0;i<14;i++) {
	    lineCard[i] = new LineBoardCard();
	    lineCard[i].setVisible(false);
	    lineCard[i].setIndex(i+1);
	    
	    blankCard[i] = new BlankLineCard();
	    blankCard[i].setVisible(true);
	    blankCard[i].setIndex(i+1);
	}
	// Line slots are 40 wide on a 41-pixel pitch. Cards 0 to 6 lie left of the network slots and
	// cards 7 to 13 lie right of them: lineCard[6] at 263 plus 41 gives 304, the x of
	// networkCard[0], and networkCard[1] at 380 plus 75 plus 1 gives 456, the x of lineCard[7].
	lineCard[13].setBounds(new Rectangle(702, 92, 40, 402));
	lineCard[12].setBounds(new Rectangle(661, 92, 40, 402));
	lineCard[11].setBounds(new Rectangle(620, 92, 40, 402));
	lineCard[10].setBounds(new Rectangle(579, 92, 40, 402));
	lineCard[9].setBounds(new Rectangle(538, 92, 40, 402));
	lineCard[8].setBounds(new Rectangle(497, 92, 40, 402));
	lineCard[7].setBounds(new Rectangle(456, 92, 40, 402));
	lineCard[6].setBounds(new Rectangle(263, 92, 40, 402));
	lineCard[5].setBounds(new Rectangle(222, 92, 40, 402));
	lineCard[4].setBounds(new Rectangle(181, 92, 40, 402));
	lineCard[3].setBounds(new Rectangle(140, 92, 40, 402));
	lineCard[2].setBounds(new Rectangle(99, 92, 40, 402));
	lineCard[1].setBounds(new Rectangle(58, 92, 40, 402));
	lineCard[0].setBounds(new Rectangle(17, 92, 40, 402));
	
	// Blank cards copy the line-card rectangles exactly, so toggling visibility swaps one for the
	// other in place.
	blankCard[13].setBounds(new Rectangle(702, 92, 40, 402));
	blankCard[12].setBounds(new Rectangle(661, 92, 40, 402));
	blankCard[11].setBounds(new Rectangle(620, 92, 40, 402));
	blankCard[10].setBounds(new Rectangle(579, 92, 40, 402));
	blankCard[9].setBounds(new Rectangle(538, 92, 40, 402));
	blankCard[8].setBounds(new Rectangle(497, 92, 40, 402));
	blankCard[7].setBounds(new Rectangle(456, 92, 40, 402));
	blankCard[6].setBounds(new Rectangle(263, 92, 40, 402));
	blankCard[5].setBounds(new Rectangle(222, 92, 40, 402));
	blankCard[4].setBounds(new Rectangle(181, 92, 40, 402));
	blankCard[3].setBounds(new Rectangle(140, 92, 40, 402));
	blankCard[2].setBounds(new Rectangle(99, 92, 40, 402));
	blankCard[1].setBounds(new Rectangle(58, 92, 40, 402));
	blankCard[0].setBounds(new Rectangle(17, 92, 40, 402));
        
	// Both cards of each slot go into the same panel; which one shows is decided only by
	// setVisible.
	for(int i=0;i<14;i++)
	{
	    imagePanel1.add(blankCard[i], null);
	    imagePanel1.add(lineCard[i], null);
	}
        
        // The three summary LEDs stack at x 19, 14 pixels apart at y 24, 38 and 52.
        SNMPUtil.setDefaultLedProperty(criticalLed);
        criticalLed.setBounds(19, 24, 12, 12);
        imagePanel1.add(criticalLed, null);
        
        
        SNMPUtil.setDefaultLedProperty(majorLed);
        majorLed.setBounds(19, 38, 12, 12);
        imagePanel1.add(majorLed, null);
        
        SNMPUtil.setDefaultLedProperty(minorLed);
        minorLed.setBounds(19, 52, 12, 12);
        imagePanel1.add(minorLed, null);
        
        // The power LEDs form a 2 by 2 grid at x 540 and 561 and y 26 and 43; the first column is
        // pair 0/1 and the second is pair 2/3.
        powerLed[0] = new com.adventnet.beans.Led();
        SNMPUtil.setDefaultLedProperty(powerLed[0]);
        powerLed[0].setBounds(540, 26, 12, 12);
        imagePanel1.add(powerLed[0], null);
        
        powerLed[1] = new com.adventnet.beans.Led();
        SNMPUtil.setDefaultLedProperty(powerLed[1]);
        powerLed[1].setBounds(540, 43, 12, 12);
        imagePanel1.add(powerLed[1], null);
        
        powerLed[2] = new com.adventnet.beans.Led();
        SNMPUtil.setDefaultLedProperty(powerLed[2]);
        powerLed[2].setBounds(561, 26, 12, 12);
        imagePanel1.add(powerLed[2], null);
        
        powerLed[3] = new com.adventnet.beans.Led();
        SNMPUtil.setDefaultLedProperty(powerLed[3]);
        powerLed[3].setBounds(561, 43, 12, 12);
        imagePanel1.add(powerLed[3], null);
        
	// The label shows the missing-connection image from IPDSLAMConstants.dir and starts hidden
	// until setDisconnected shows it.
	connectStatusLabel.setBounds(new Rectangle(354, 30, 24, 24));
	connectStatusLabel.setBackground(Color.red);
	connectStatusLabel.setBgColor(new Color(221,221,217));
	connectStatusLabel.setImageName1(IPDSLAMConstants.dir +
	    "/images/miss-icon.jpg");
	connectStatusLabel.setImageName(connectStatusLabel.getImageName1());
	connectStatusLabel.setVisible(false);
	imagePanel1.add(connectStatusLabel, null);
        
        // A null layout keeps the image panel at its absolute bounds instead of letting a layout
        // manager resize it.
        this.setLayout(null);
        this.add(imagePanel1, null);
        
    }
    public void refreshMainShelf(){
        
    }
    /**
     * This getter and the ones below return the field arrays and cards themselves, not copies, so
     * visibility changes made through them act on the displayed shelf; setDisconnected relies on
     * this.
     */
    public BlankLineCard[] getBlankCard()
    {
	return blankCard;
    }
    public LineBoardCard[] getLineCard()
    {
	return lineCard;
    }
    public BlankNetworkCard[] getBlankNCCard()
    {
	return blankNetworkCard;
    }
    
    public NetworkCard[] getNCCard()
    {
	return networkCard;
    }
    
    public NetworkCardBCM56500[] getNCCardBCM56500()
    {
	return networkCardBCM56500;
    }
    
    public FanCard getFanCard()
    {
	return fanCard;
    }
    
    public RelayCard getRelayCard()
    {
	return relayCard;
    }
    
    /**
     * Must be called before customInit, because the status thread reads these properties as soon
     * as it starts.
     */
    public void setProperties(java.util.Properties props)
    {
	this.props = props;
    }
    /**
     * Gets the panel running: it loads the background once, resolves the topology API and observer
     * once, initialises every child card, registers for events, starts the status thread and
     * possibly the blinking thread.
     */
    public void customInit(Applet applet)
    {
	try {
	    if(cardbgImage == null) {
		
		cardbgImage = new javax.swing.ImageIcon(IPDSLAMConstants.dir + "/images/am0022chassis/am0022_shelf_null_new.jpg");
		imagePanel1.setBackgroundImage(cardbgImage);
	    }
	    if(topoAPI == null) {
		topoAPI = ClientAPIUtil.getTopoAPI();
	    }
	    if(observer == null) {
		observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);
	    }
	    // Hidden cards are initialised too, so updateShelf can later make any of them visible
	    // without further setup.
	    for(int i=0;i<14;i++) {
		blankCard[i].customInit(applet);
		lineCard[i].customInit(applet);
	    }
	    fanCard.customInit(applet);
	    networkCard[0].customInit(applet);
	    networkCard[1].customInit(applet);
            networkCardBCM56500[0].customInit(applet);
	    networkCardBCM56500[1].customInit(applet);
	    blankNetworkCard[0].customInit(applet);
	    blankNetworkCard[1].customInit(applet);
	    
	    relayCard.customInit(applet);
	    
	    // Removing before adding keeps a repeated customInit from registering this panel with the
	    // observer a second time.
	    observer.removeListener(this);
	    observer.addListener(this);
	    
	    // After stopRun or destroy the field is null and a new thread is built; on the first call
	    // the thread made in jbInit is used.
	    if(thisThread == null)
		thisThread = new Thread(this,"RetrieveLedStatus");
	    thisThread.start();
            // Starts the blinker only when audioNotifier.flash is true at this moment; nothing
            // here watches for it turning true later.
            flash();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    
    /**
     * Returns the view to an empty shelf and stops all activity; because thisThread ends as null,
     * a later customInit can start a new status thread.
     */
    public void stopRun()
    {
        
	try {
	    // Summary LEDs get value 7, the same value setDisconnected and updateDeviceAlarmLed use
	    // when there is no alarm to show.
	    criticalLed.setResult(7);
	    majorLed.setResult(7);
	    minorLed.setResult(7);
	    
	    critical = false;
	    major = false;
	    minor = false;
	    
	    fanCard.stopRun();
	    networkCard[0].stopRun();
	    networkCard[1].stopRun();
            networkCardBCM56500[0].stopRun();
	    networkCardBCM56500[1].stopRun();
	    blankNetworkCard[0].stopRun();
	    blankNetworkCard[1].stopRun();
	    relayCard.stopRun();
	    
	    // Every line slot goes back to showing its blank card, whatever module was displayed
	    // before.
	    for(int i=0;i<14;i++) {
		lineCard[i].stopRun();
		blankCard[i].stopRun();
		
		lineCard[i].setVisible(false);
		blankCard[i].setVisible(true);
	    }
	    // Unregistering stops the observer from calling updateEvent on this panel while it is
	    // being stopped.
	    if(observer != null)
		observer.removeListener(this);
	    if(falshLed != null){
		falshLed.interrupt();
		falshLed = null;
	    }
            
	    // Interrupt, then join: setConnected checks thisThread.isInterrupted between alarms, so a
	    // long alarm replay ends early and join returns once run has finished.
	    if(thisThread != null && thisThread.isAlive()){
                if(!thisThread.isInterrupted()){
                    thisThread.interrupt();
                    thisThread.join();
                }
            }
	    thisThread = null;
            
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    /**
     * Destroys every child card, then tears down the status thread, the listener and the blinker
     * as stopRun does, without resetting card visibility or LEDs.
     */
    public void destroy()
    {
	try {
	    
	    fanCard.destroy();
	    networkCard[0].destroy();
	    networkCard[1].destroy();
            networkCardBCM56500[0].destroy();
	    networkCardBCM56500[1].destroy();
	    blankNetworkCard[0].destroy();
	    blankNetworkCard[1].destroy();
	    relayCard.destroy();
	    
	    for(int i=0;i<14;i++) {
		lineCard[i].destroy();
		blankCard[i].destroy();
	    }
	    if(thisThread != null && thisThread.isAlive()){
                if(!thisThread.isInterrupted()){
                    thisThread.interrupt();
                    thisThread.join();
                }
            }
	    thisThread = null;
	    if(observer != null) {
		observer.removeListener(this);
	    }
	    if(falshLed != null){
		falshLed.interrupt();
		falshLed = null;
	    }
	    
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    /**
     * Asks a remote device over SNMP whether it is connected. It returns true only when the single
     * variable read back is the string "1".
     */
    public boolean isRemoteNeConnected(IPDSLAMDevice node) {
	// The target comes from the HOST, COMMUNITY and WRITECOMMUNITY properties, with 3 retries and
	// a timeout of 5.
	SnmpTarget st = new SnmpTarget();
	st.setAttemptComplete(true);
	st.setRetries(3);
	st.setTimeout(5);
	st.setTargetHost(this.props.getProperty("HOST"));
	st.setCommunity(this.props.getProperty("COMMUNITY"));
	st.setWriteCommunity(this.props.getProperty("WRITECOMMUNITY"));
	st.setSnmpVersion(1);
	
	// The OID prefix is chosen by device type; for a type matching none of the four branches the
	// prefix stays empty and only the suffix is requested.
	String objId = "";
	if(node.getDeviceType()== IPDSLAMConstants.DeviceTypeConstants.AM0032 ) {
	    objId = ".1.3.6.1.4.1.3646.1300.100";
	}
        else if(node.getDeviceType()== IPDSLAMConstants.DeviceTypeConstants.AM0022 ) {
	    objId = ".1.3.6.1.4.1.3646.1300.101";
	}
	else if(node.getDeviceType()== IPDSLAMConstants.DeviceTypeConstants.AM0031 ) {
	    objId = ".1.3.6.1.4.1.3646.1300.6";
	}
	else if(node.getDeviceType()== IPDSLAMConstants.DeviceTypeConstants.AM0021 ) {
	    objId = ".1.3.6.1.4.1.3646.1300.7";
	}
	
	// The suffix ends in REMOTE_ID; for example an AM0022 node with REMOTE_ID "3" queries
	// ".1.3.6.1.4.1.3646.1300.101.1.26.4.1.7.3".
	objId += ".1.26.4.1.7." + this.props.getProperty("REMOTE_ID");
	
	st.setObjectIDList(new String[] { objId });
	
	// A null result and any value other than "1" both count as not connected.
	SnmpVar val = st.snmpGetVariable();
	if(val != null && val.toString().equals("1"))
	    return true;
	return false;
    }
    
    /**
     * Body of the RetrieveLedStatus thread: one pass that decides connected or disconnected and,
     * when connected, fills the shelf from the stored alarms. Exceptions, including a missing
     * IS_REMOTE or ManagedObjectName property, are only printed.
     */
    public void run()
    {
	critical = false;
	major = false;
	minor = false;
	try {
	    
            // Local device: its interface object is named "IF-" plus the device name, and a status
            // below 5 counts as disconnected. If no such object exists, the shelf is left
            // unchanged.
            if(this.props.getProperty("IS_REMOTE").equals("false")) {
                ManagedObject ip = topoAPI.getByName("IF-"+props.get("ManagedObjectName").toString());
                if(ip != null) {
                    if(ip.getStatus() < 5) {
                        setDisconnected();
                    }
                    else {
                        setConnected();
                    }
                }
            }
            else if(this.props.getProperty("IS_REMOTE").equals("true")) {
		// Remote device: the object's parent key names the parent device, and both the parent's
		// interface status and the SNMP check in isRemoteNeConnected must pass before the shelf is
		// shown as connected.
		ManagedObject ip = topoAPI.getByName(props.get("ManagedObjectName").toString());
		IPDSLAMDevice node = (IPDSLAMDevice)topoAPI.getByName(ip.getParentKey());
		ManagedObject parentInterface = topoAPI.getByName("IF-" + node.getName());
		if(parentInterface != null) {
		    if(parentInterface.getStatus() < 5) {
			setDisconnected();
		    }
		    else {
			if(isRemoteNeConnected(node)) {
			    setConnected();
			}
			else {
			    setDisconnected();
			}
		    }
		}
            }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    /**
     * Applies one alarm object to the picture, for shelf 1 only. Slots 1 to 14 are line cards, 21
     * and 22 are network cards, 23 is the fan, 24 is the relay, and 0 is the power LEDs; any other
     * slot is ignored.
     */
    public void updateShelf(DslamAlarm event)
    {
	if(event.getShelfIndex() == 1) {
	    int index = event.getSlotIndex();
	    if(index >= 1 && index <= 14) {
		
		// Port 0 describes the slot's module itself and decides which card is shown; any other
		// port only updates LEDs on the line card.
		if(event.getPortIndex() == 0) {
		    
		    // A planned type of 1 always ends with the blank card showing. The blank takes its LED
		    // state from the event, except when the online type is also 1, in which case its image
		    // is cleared instead.
		    if(event.getPlannedVenderType() == 1) {
			
			if(event.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0022AdslModule) {
			    
			    blankCard[index-1].updateLedStatus(event);
			    removeLineCard(index);
			}
			else if(event.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0022ShdslModule) {
			    
			    blankCard[index-1].updateLedStatus(event);
			    removeLineCard(index);
			}
			else if(event.getOnlineVenderType() == 1) {
			    
			    blankCard[index-1].setImageNull();;
			    removeLineCard(index);
			} else {
			    blankCard[index-1].updateLedStatus(event);
			    removeLineCard(index);
			}
		    } else if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022AdslModule) {
			
			// A planned ADSL module shows the line card with its ATUC background; for example, an
			// event for slot 5 hides blankCard[4] and shows lineCard[4].
			blankCard[index-1].setVisible(false);
			lineCard[index-1].setBackgroundATUC();
			lineCard[index-1].setVisible(true);
			lineCard[index-1].updateLedStatus(event);
			
		    } else if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022ShdslModule) {
			
			// A planned SHDSL module uses the same swap with the STUC background.
			blankCard[index-1].setVisible(false);
			lineCard[index-1].setBackgroundSTUC();
			lineCard[index-1].setVisible(true);
			lineCard[index-1].updateLedStatus(event);
			
		    }
		}
		else
		    lineCard[index-1].updateLedStatus(event);
		
	    }//endif lineindex
	    
	    else if(event.getSlotIndex() == 21) {
		
		// Slot 21 drives index 0 of the network arrays; slot 22 below repeats the same logic for
		// index 1.
		if(event.getPortIndex() == 0) {
		    
		    // With no module planned, the blank card is shown and both real variants are hidden;
		    // the blank takes the event's LEDs unless the online type is also 1.
		    if(event.getPlannedVenderType() == 1) {
			
			if(event.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE) {
			    
			    blankNetworkCard[0].updateLedStatus(event);
			    blankNetworkCard[0].setVisible(true);
			    networkCard[0].setVisible(false);
			    networkCardBCM56500[0].setVisible(false);
			    
			}
			else if(event.getOnlineVenderType() == 1) {
			    
			    blankNetworkCard[0].setVisible(true);
			    networkCard[0].setVisible(false);
			    networkCardBCM56500[0].setVisible(false);
			    
			} else {
			    blankNetworkCard[0].updateLedStatus(event);
			    blankNetworkCard[0].setVisible(true);
			    networkCard[0].setVisible(false);
			    networkCardBCM56500[0].setVisible(false);
			}
		    } else if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE) {
			
			// A planned CPU module shows networkCard in place of the blank; the BCM56500 variant
			// keeps whatever visibility it already had.
			blankNetworkCard[0].setVisible(false);
			networkCard[0].setVisible(true);
			networkCard[0].updateLedStatus(event);
		    }
		    
		} else {
		    // Port-level alarms are routed by planned type: CPU-module ports go to networkCard and
		    // GE ports go to the BCM56500 card. Other types are dropped.
		    if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE){
                        networkCard[0].updateLedStatus(event);
                    }
                    else if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022GePort){
                        networkCardBCM56500[0].updateLedStatus(event);
                    }
                }
            } else if(event.getSlotIndex() == 22) {
		
		// Same handling as slot 21, applied to index 1 of the network arrays.
		if(event.getPortIndex() == 0) {
		    
		    if(event.getPlannedVenderType() == 1) {
			
			if(event.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE) {
			    
			    blankNetworkCard[1].updateLedStatus(event);
			    blankNetworkCard[1].setVisible(true);
			    networkCard[1].setVisible(false);
			    networkCardBCM56500[1].setVisible(false);
			}
			else if(event.getOnlineVenderType() == 1) {
			    
			    blankNetworkCard[1].setVisible(true);
			    networkCard[1].setVisible(false);
                            networkCardBCM56500[1].setVisible(false);
			} else {
			    blankNetworkCard[1].updateLedStatus(event);
			    blankNetworkCard[1].setVisible(true);
			    networkCard[1].setVisible(false);
                            networkCardBCM56500[1].setVisible(false);
			}
		    } else if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE) {
			
			blankNetworkCard[1].setVisible(false);
			networkCard[1].setVisible(true);
			networkCard[1].updateLedStatus(event);
		    }
		    
		} else {
                    if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE){
                        networkCard[1].updateLedStatus(event);
                    }
                    else if(event.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022GePort){
                        networkCardBCM56500[1].updateLedStatus(event);                    
                    }
                }
            } else if(event.getSlotIndex() == 23) {
		// Fan, relay and power alarms are passed on without any port or type checks.
		fanCard.updateLedStatus(event);
	    } else if(event.getSlotIndex() == 24) {
		relayCard.updateLedStatus(event);
	    } else if(event.getSlotIndex() == 0) {
		updatePowerLed(event);
	    }
	    
	}
    }
    
    /**
     * (alarm & mask) / mask is 1 exactly when that bit is set, because the masked value is either
     * 0 or the mask. Within each pair the first bit wins: with an alarm list of 0xA0, bits 0x20
     * and 0x80 are both set, so LED 0 becomes 5 and LED 1 becomes 2. With only 0x80 set, both LEDs
     * of the pair become 7.
     */
    private void updatePowerLed(DslamAlarm event) {
	if((event.getAlarmList() & 0x20L)/32L == 1L ) {
	    powerLed[0].setResult(5L);
	    powerLed[1].setResult(2L);
	} else if((event.getAlarmList() & 0x80L)/128L == 1L){
	    powerLed[0].setResult(7L);
	    powerLed[1].setResult(7L);
	} else {
	    powerLed[0].setResult(5L);
	    powerLed[1].setResult(7L);
	}
	if((event.getAlarmList() & 0x40L)/64L == 1L ) {
	    powerLed[2].setResult(5L);
	    powerLed[3].setResult(2L);
	} else if((event.getAlarmList() & 0x100L)/256L == 1L){
	    powerLed[2].setResult(7L);
	    powerLed[3].setResult(7L);
	} else {
	    powerLed[2].setResult(5L);
	    powerLed[3].setResult(7L);
	}
    }
    
    /**
     * Looks for child objects of this device with status "1", then "2", then "3". The first
     * non-empty result lights just one summary LED and sets the other two to 7; for example, if
     * objects with status 2 and 3 both exist, only majorLed changes, to 2. Errors are printed and
     * leave the LEDs as they were.
     */
    public void updateDeviceAlarmLed(){
        
        try{
            TopoAPI topo = ClientAPIUtil.getTopoAPI();
            java.util.Properties _props = new java.util.Properties();
            // The device name from ManagedObjectName is the parentKey that ties alarm objects to
            // this shelf.
            _props.setProperty("parentKey", this.props.get("ManagedObjectName").toString());
            _props.setProperty("status", "1");
            java.util.Vector v = topo.getObjectNamesWithProps(_props);
            if( v != null && !v.isEmpty()){
                criticalLed.setResult(1L);
                majorLed.setResult(7L);
                minorLed.setResult(7L);
            }
            else{
                _props.setProperty("status", "2");
                v = topo.getObjectNamesWithProps(_props);
                if( v != null && !v.isEmpty()){
                    criticalLed.setResult(7L);
                    majorLed.setResult(2L);
                    minorLed.setResult(7L);
                }
                else{
                    _props.setProperty("status", "3");
                    v = topo.getObjectNamesWithProps(_props);
                    if( v != null && !v.isEmpty()){
			criticalLed.setResult(7L);
			majorLed.setResult(7L);
			minorLed.setResult(3L);
                    }
                    else{
                        criticalLed.setResult(7L);
                        majorLed.setResult(7L);
                        minorLed.setResult(7L);
                    }
                }
            }
	} catch(Exception e){
	    e.printStackTrace();
	}                           
    }
    
    
    /**
     * index is the 1-based slot number, 1 to 14; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void removeLineCard(int index)
    {
	lineCard[index-1].setVisible(false);
	blankCard[index-1].setVisible(true);
    }
    
    /**
     * Topology callback. It filters by update type and by object, keeping only events for this
     * device; ManagedObjectName is compared with the device name, the alarm's parent key, or the
     * IP address.
     */
    public void updateEvent(TopoNotificationEvent tne)
    {
	// Deletions carry the removed object in getOldManagedObject, so that is what is inspected
	// here.
	if(tne.getUpdateType().equals("Deleted")) {
	    ManagedObject obj = tne.getOldManagedObject();
	    if(obj instanceof IPDSLAMDevice) {
		if(obj.getName().equals(props.get("ManagedObjectName").toString())) {
		    // The message runs on its own thread, so this callback returns without waiting for the
		    // user to close the dialog.
		    Message msg= new Message(this,"This Device has been deleted by other user");
		    msg.showMessage();
		    
		}
	    } else if(obj instanceof DslamAlarm) {
		if(obj.getParentKey().equals(props.get("ManagedObjectName").toString())) {
		    // A deleted alarm on a line slot affects only that line card; deleted alarms on other
		    // slots change nothing but the summary LEDs refreshed below.
		    if(((DslamAlarm)obj).getSlotIndex() >=1 && ((DslamAlarm)obj).getSlotIndex() <=14 ) {
			if(((DslamAlarm)obj).getPortIndex() == 0) {
			    removeLineCard(((DslamAlarm)obj).getSlotIndex());
			} else {
			    updateShelf((DslamAlarm)obj);
			}
		    }
		    updateDeviceAlarmLed();
		}
	    }
	} else if(tne.getUpdateType().equals("Added")) {
	    // Added, property-updated and status-updated alarms all go through updateShelf, followed
	    // by a summary LED refresh.
	    ManagedObject obj = tne.getNewManagedObject();
	    if(obj instanceof DslamAlarm) {
		if(obj.getParentKey().equals(props.get("ManagedObjectName").toString())) {
		    updateShelf((DslamAlarm)obj);
		    //update device alarmLed
		    updateDeviceAlarmLed();
		}
	    }
	} else if(tne.getUpdateType().equals("Property Update")) {
	    ManagedObject obj = tne.getNewManagedObject();
	    if(obj instanceof DslamAlarm) {
		if(obj.getParentKey().equals(props.get("ManagedObjectName").toString())) {
		    updateShelf((DslamAlarm)obj);
		    //update device alarmLed
		    updateDeviceAlarmLed();
		}
	    }
	} else if(tne.getUpdateType().equals("Status Update")) {
	    ManagedObject obj = tne.getNewManagedObject();
	    if(obj instanceof DslamAlarm) {
		if(obj.getParentKey().equals(props.get("ManagedObjectName").toString())) {
		    updateShelf((DslamAlarm)obj);
		    
		    //update device alarmLed
		    updateDeviceAlarmLed();
		    
		}
	    } else if(obj instanceof IpAddress) {
		// An IP address status uses the same threshold as run: below 5 is disconnected.
		IpAddress ip = (IpAddress)obj;
                if(ip.getIpAddress().equals(props.get("ManagedObjectName").toString())) {
		    if(ip.getStatus() < 5) {
			setDisconnected();
		    }
		    else {
			setConnected();
		    }
		}
	    }
	}
    }
    
    /**
     * Hides the missing-connection label, fetches every DslamAlarm whose parent is this device,
     * replays each through updateShelf, then refreshes the summary LEDs. Any exception is
     * swallowed silently.
     */
    private void setConnected() {
	try {
	    
	    connectStatusLabel.setVisible(false);
	    // This local props shadows the field; the device name is read through this.props.
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("parentKey", this.props.get("ManagedObjectName").toString());
	    java.util.Vector v = topoAPI.getObjects("DslamAlarm", props);
	    int size = v.size();
	    for(int i = 0; i < size; i++) {
		// Checking the interrupt between alarms lets stopRun and destroy end a long replay before
		// their join.
		if(thisThread.isInterrupted()) return;
		updateShelf((DslamAlarm)v.get(i));
	    }
	    
	    //update device alarmLed
	    updateDeviceAlarmLed();
	    
	} catch(Exception e) {
	}
    }
    
    /**
     * Shows the device as unreachable: label visible, summary and power LEDs at 7, network and
     * line slots back to blank, and relay and fan stopped.
     */
    private void setDisconnected() {
	
	connectStatusLabel.setVisible(true);
        
        criticalLed.setResult(7L);
        majorLed.setResult(7L);
        minorLed.setResult(7L);
        
	NetworkCard[] interfaceCard = getNCCard();
	BlankNetworkCard[] blankncCard = getBlankNCCard();
	
	for(int i = 0; i < interfaceCard.length; i++) {
	    interfaceCard[i].setVisible(false);
	    blankncCard[i].setVisible(true);
	}
	
	// This local blankCard shadows the field but refers to the same array through getBlankCard.
	LineBoardCard xCT1Card[] = getLineCard();
	BlankLineCard blankCard[] = getBlankCard();
	
	for(int i = 0; i < xCT1Card.length; i++) {
	    xCT1Card[i].setVisible(false);
	    blankCard[i].setVisible(true);
	}
	getRelayCard().stopRun();
        
        for( int i = 0; i< powerLed.length; i++)
        {
            powerLed[i].setResult(7L);
        }
        getFanCard().stopRun();
    }
    
    /**
     * Starts a thread that blinks LEDs for as long as audioNotifier.flash and on stay true. Each
     * cycle clears the LEDs, waits 2 seconds, restores them, and waits 2 seconds more, so one
     * blink takes 4 seconds.
     */
    public void flash(){
        if(audioNotifier.flash) {
            if(falshLed != null){
                falshLed.interrupt();
                falshLed = null;
            }
            
            falshLed = new Thread(new Runnable(){
                public synchronized void run(){
                    while(audioNotifier.flash && audioNotifier.on){
                        // Severity is read again on every cycle, so a change in the notifier takes
                        // effect on the next blink.
                        int severity = audioNotifier.alertLis.severity;
                        try{
                            
                            // The first half-cycle clears LEDs at the current severity on visible
                            // network cards and on all line cards, the fan and the relay; the
                            // matching getLedStatus calls below restore them.
                            fanCard.clearLedStatus(severity);
                            if(networkCard[0].isVisible()){
                                networkCard[0].clearLedStatus(severity);
			    }
			    if(networkCard[1].isVisible()){
				networkCard[1].clearLedStatus(severity);
                            }
                            if(networkCardBCM56500[0].isVisible()){
                                networkCardBCM56500[0].clearLedStatus(severity);
			    }
			    if(networkCardBCM56500[1].isVisible()){
				networkCardBCM56500[1].clearLedStatus(severity);
			    }
			    for(int n = 0; n < 14; n++){
				lineCard[n].clearLedStatus(severity);
			    }
			    relayCard.clearLedStatus(severity);
			    // Summary LEDs blink only when their flag is set and severity is within the
			    // threshold: with severity 4, critical and major may blink but minor does not.
			    if(critical && severity<= 5){
				criticalLed.setResult(5);
			    }
			    if(major && severity <= 4){
				majorLed.setResult(5);
			    }
			    if(minor && severity <= 3){
				minorLed.setResult(5);
                            }
			    // An interrupt during either sleep ends the loop. An interrupt that arrives while
			    // LEDs are being set leaves the flag set, so the next sleep throws at once and the
			    // loop ends there.
			    try{
				Thread.sleep(2000);
				
			    }catch(InterruptedException ie){
				break;
			    }
			    
			    fanCard.getLedStatus(severity);
			    if(networkCard[0].isVisible()){
				networkCard[0].getLedStatus(severity);
			    }
			    if(networkCard[1].isVisible()){
				networkCard[1].getLedStatus(severity);
			    }
                            if(networkCardBCM56500[0].isVisible()){
                                networkCardBCM56500[0].getLedStatus(severity);
			    }
			    if(networkCardBCM56500[1].isVisible()){
				networkCardBCM56500[1].getLedStatus(severity);
			    }
			    for(int n = 0; n < 14; n++){
				lineCard[n].getLedStatus(severity);
			    }
			    relayCard.getLedStatus(severity);
			    if(critical && severity<= 5){
				criticalLed.setResult(1);
			    }
			    if(major && severity <= 4){
				majorLed.setResult(2);
			    }
			    if(minor && severity <= 3){
				minorLed.setResult(3);
			    }
			    try{
				Thread.sleep(2000);
				
			    }catch(InterruptedException ie){
				break;
			    }
			}catch(Exception e){
			    e.printStackTrace();
			}
			
		    }//endwhile
		}
	    });
	    
	    falshLed.start();
	    
	}
    }
    
    
    /**
     * Lights criticalLed with 1 as soon as any visible card reports a nonzero critical count,
     * checking the fan, network cards, line cards, blank line cards and blank network cards in
     * that order. If none does, it sets 5.
     */
    public void setCriticalLed(){
	
	int size = 0;
	if(fanCard.isVisible()){
	    if(fanCard.getCriticalAlarmCount() != 0){
		criticalLed.setResult(1);
		return;
	    }
	}
	if(networkCard[0].isVisible()){
	    if(networkCard[0].getCriticalAlarmCount() != 0){
		criticalLed.setResult(1);
		return;
	    }
	}
	if(networkCard[1].isVisible()){
	    if(networkCard[1].getCriticalAlarmCount() != 0){
		criticalLed.setResult(1);
		return;
	    }
	}
        if(networkCardBCM56500[0].isVisible()){
            if(networkCardBCM56500[0].getCriticalAlarmCount() != 0){
                criticalLed.setResult(1);
                return;
            }
        }
        if(networkCardBCM56500[1].isVisible()){
            if(networkCardBCM56500[1].getCriticalAlarmCount() != 0){
                criticalLed.setResult(1);
                return;
            }
        }
	size = lineCard.length;
	for(int i = 0; i < size; i++){
	    if(lineCard[i].isVisible()){
		if(lineCard[i].getCriticalAlarmCount() != 0){
		    criticalLed.setResult(1);
		    return;
		}
	    }
	}
	size = blankCard.length;
	for(int i = 0; i < size; i++){
	    if(blankCard[i].isVisible()){
		if(blankCard[i].getCriticalAlarmCount() != 0){
		    criticalLed.setResult(1);
		    return;
		}
	    }
	}
	size = blankNetworkCard.length;
	for(int i = 0; i < size; i++){
	    if(blankNetworkCard[i].isVisible()){
		if(blankNetworkCard[i].getCriticalAlarmCount() != 0){
		    criticalLed.setResult(1);
		    return;
		}
	    }
	}
        
        criticalLed.setResult(5);
    }
    /**
     * Same first-match scan for major alarms, setting 2, with the relay card also checked after
     * the blank line cards; 5 is the fallback.
     */
    public void setMajorLed(){
	int size = 0;
	if(fanCard.isVisible()){
	    if(fanCard.getMajorAlarmCount() != 0){
		majorLed.setResult(2);
		return;
	    }
	}
	if(networkCard[0].isVisible()){
	    if(networkCard[0].getMajorAlarmCount() != 0){
		majorLed.setResult(2);
		return;
	    }
	}
	if(networkCard[1].isVisible()){
	    if(networkCard[1].getMajorAlarmCount() != 0){
		majorLed.setResult(2);
		return;
	    }
	}
        if(networkCardBCM56500[0].isVisible()){
            if(networkCardBCM56500[0].getMajorAlarmCount() != 0){
                majorLed.setResult(2);
                return;
            }
        }
        if(networkCardBCM56500[1].isVisible()){
            if(networkCardBCM56500[1].getMajorAlarmCount() != 0){
                majorLed.setResult(2);
                return;
            }
        }    
            size = lineCard.length;
	for(int i = 0; i < size; i++){
	    if(lineCard[i].isVisible()){
		if(lineCard[i].getMajorAlarmCount() != 0){
		    majorLed.setResult(2);
		    return;
		}
	    }
	}
	
	size = blankCard.length;
	for(int i = 0; i < size; i++){
	    if(blankCard[i].isVisible()){
		if(blankCard[i].getMajorAlarmCount() != 0){
		    majorLed.setResult(2);
		    return;
		}
	    }
	}
		
	if(relayCard.isVisible()){
	    if(relayCard.getMajorAlarmCount() != 0){
		majorLed.setResult(2);
		return;
	    }
	}
	
	size = blankNetworkCard.length;
	for(int i = 0; i < size; i++){
	    if(blankNetworkCard[i].isVisible()){
		if(blankNetworkCard[i].getCriticalAlarmCount() != 0){
		    majorLed.setResult(2);
		    return;
		}
	    }
	}
	
	majorLed.setResult(5);
    }
    /**
     * Same first-match scan for minor alarms, setting 3, with the relay checked after the blank
     * line cards; 5 is the fallback.
     */
    public void setMinorLed(){
	int size = 0;
	if(fanCard.isVisible()){
	    if(fanCard.getMinorAlarmCount() != 0){
		minorLed.setResult(3);
		return;
	    }
	}
	if(networkCard[0].isVisible()){
	    if(networkCard[0].getMinorAlarmCount() != 0){
		minorLed.setResult(3);
		return;
	    }
	}
	if(networkCard[1].isVisible()){
	    if(networkCard[1].getMinorAlarmCount() != 0){
		minorLed.setResult(3);
		return;
	    }
	}
        if(networkCardBCM56500[0].isVisible()){
            if(networkCardBCM56500[0].getMinorAlarmCount() != 0){
                minorLed.setResult(3);
                return;
            }
        }
        if(networkCardBCM56500[1].isVisible()){
            if(networkCardBCM56500[1].getMinorAlarmCount() != 0){
                minorLed.setResult(3);
                return;
            }
        }
	for(int i = 0; i < lineCard.length; i++){
	    if(lineCard[i].isVisible()){
		if(lineCard[i].getMinorAlarmCount() != 0){
		    minorLed.setResult(3);
		    return;
		}
	    }
	}
	for(int i = 0; i < blankCard.length; i++){
	    if(blankCard[i].isVisible()){
		if(blankCard[i].getMinorAlarmCount() != 0){
		    minorLed.setResult(3);
		    return;
		}
	    }
	}
	
	if(relayCard.isVisible()){
	    if(relayCard.getMinorAlarmCount() != 0){
		minorLed.setResult(3);
		return;
	    }
	}
	
	size = blankNetworkCard.length;
	for(int i = 0; i < size; i++){
	    if(blankNetworkCard[i].isVisible()){
		if(blankNetworkCard[i].getCriticalAlarmCount() != 0){
		    minorLed.setResult(3);
		    return;
		}
	    }
	}
	
	minorLed.setResult(5);
	
    } 
    
    //main method for testing
    public static void main(String[] args) {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.setTitle("MainShelf Test");
        frame.setSize(800,600);
        frame.getContentPane().add(new AM0022MainShelf());
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }
    
    /**
     * One-shot thread that shows a confirm dialog, keeping the modal dialog off the caller's
     * thread.
     */
    static class Message extends Thread
    {
	String msg;
	private final AM0022MainShelf mainShelf;
	public Message (AM0022MainShelf mainShelf, String txt){
	    this.mainShelf=mainShelf;
	    msg=txt;
	}
	public Message (AM0022MainShelf mainShelf){
	    this.mainShelf=mainShelf;
	    msg="This Device has been deleted by other user";
	}
	// Thread.start() invokes run(), so route it to Run()
	public void run(){
	    Run();
	}
	public void Run(){
	    
	    // The dialog blocks only this Message thread until the user answers; the answer is not
	    // read.
	    JOptionPane.showConfirmDialog(null, msg);
	    
	}
	/**
	 * Each Message can be shown only once, because a Thread can be started only once and a second
	 * start throws IllegalThreadStateException.
	 */
	public void showMessage() {
	    start();
	}
	
    }
    
    
}
