/*
 * Draws a fixed 745 by 406 view of one device's shelf: line, network, fan, power and replay cards
 * at absolute positions, three shelf alarm LEDs and a hidden disconnect icon. setProperties must
 * supply the device keys before customInit loads images, registers with the topology observer and
 * starts a one-shot thread. That thread either greys the shelf out or replays every stored
 * DslamAlarm of the device through updateShelf. After that, pushed topology events route alarm
 * changes to updateShelf and updateDeviceAlarmLed. A device deletion pops a message. stopRun and
 * destroy undo the setup, and an optional thread blinks LEDs while the audio notifier is in flash
 * mode.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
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
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoEvent;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * - This is Chassis Main Panel<br>
 * - To show Device 's Shelf structure and Card LED status
 */

@SuppressWarnings("serial")
public class AM0032MainShelf extends JPanel implements CustomRunInterface,Runnable,UpdateTopoEvent{
	/**
	 * Parent of every card, LED and the status icon. Its layout is set to null in jbInit, so each
	 * child is placed only by its setBounds rectangle.
	 */
	private ImagePanel imagePanel1 = new ImagePanel();
	/**
	 * Loaded on the first customInit only; the null check there keeps later calls from reloading
	 * it.
	 */
	private ImageIcon cardbgImage = null;
	private Logger logger = AskeyLogger.getLogger(getClass().getName());
    /**
     * Visible only while the device is judged disconnected; setDisconnected shows it and
     * setConnected hides it.
     */
    private ImageLabel connectStatusLabel = new ImageLabel();
	private FanCard fanCard = new FanCard();
	/**
	 * The network card and the blank network card share the same bounds, and every change toggles
	 * them as a pair so only one shows.
	 */
	private NetworkCard networkCard = new NetworkCard();
	private BlankNetworkCard blankNetworkCard = new BlankNetworkCard();
	/**
	 * Indexed by slot minus one. Slot 1 is lineCard[0], drawn lowest at y 267, and slot 4 is
	 * lineCard[3], drawn at y 99. Each line card lies over the blank card with the same index.
	 */
	private LineBoardCard [] lineCard = new LineBoardCard[4];
	private BlankLineCard [] blankCard = new BlankLineCard[4];
	private ReplayCard replayCard = new ReplayCard();
    /**
     * powerCard1 takes alarms for slot 6 and powerCard2 for slot 7; the image file set in jbInit
     * is the only other difference.
     */
    private PowerCard powerCard1 = new PowerCard();
	private PowerCard powerCard2 = new PowerCard();
    /**
     * Led status 
     */
	private Led criticalLed = new Led();
	private Led majorLed = new Led();
	private Led minorLed = new Led();
	/**
	 * Read by the flash thread to decide which shelf LEDs blink. run and stopRun reset them to
	 * false.
	 */
	private boolean critical = false;
	private boolean major = false;
	private boolean minor = false;
	/**
	 * Keys read here: ManagedObjectName, IS_REMOTE, HOST, COMMUNITY, WRITECOMMUNITY and REMOTE_ID.
	 * Most methods dereference it, so it must be set before customInit.
	 */
	private Properties props = null;
	/**
	 * Runs this panel's run method once per start; stopRun and destroy null it so the next
	 * customInit builds a fresh one.
	 */
	private Thread thisThread = null;
	private TopoAPI topoAPI = null;
    private IPDSLAMTopoEventObserver observer = null;
	/**
	 * Loop condition of the flash thread; only destroy clears it, and nothing sets it back.
	 */
	private boolean on = true;
	AudioNotifier audioNotifier = AudioNotifier.getInstance();
	/**
	 * At most one flash thread is kept here; flash interrupts the previous one before replacing
	 * it.
	 */
	Thread flashLed = null;
	public AM0032MainShelf() {
		try{
			jbInit();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
    public ImagePanel getImagePanel(){
        return imagePanel1;
    }
    private void jbInit() throws Exception {
        // Created here but started only by customInit.
        thisThread = new Thread(this, "RetrieveLedStatus");
        this.setMaximumSize(new Dimension(745, 406));
    	this.setMinimumSize(new Dimension(745, 406));
    	this.setPreferredSize(new Dimension(745, 406));
    	imagePanel1.setLayout(null);
        // cardbgImage is still null at this point, so the shelf picture actually appears only once
        // customInit loads it.
        if(IPDSLAMConstants.debug){
        	imagePanel1.setBackgroundImage(cardbgImage);
        }
    	imagePanel1.setBounds(new Rectangle(0, 0, 745, 406));
    	imagePanel1.setBackgroundImageOption("SCALED");
    	imagePanel1.setPreferredSize(new Dimension(745, 406));
    	imagePanel1.setMaximumSize(new Dimension(745, 406));
    	imagePanel1.setMinimumSize(new Dimension(745, 406));
    	networkCard.setBounds(new Rectangle(83, 43, 635, 55));
    	networkCard.setVisible(false);
    	imagePanel1.add(networkCard, null);
    	blankNetworkCard.setBounds(new Rectangle(83, 43, 635, 55));
    	blankNetworkCard.setVisible(true);
    	imagePanel1.add(blankNetworkCard, null);
    	fanCard.setBounds(new Rectangle(22, 43, 60, 340));
    	imagePanel1.add(fanCard, null);
    	replayCard.setBounds(new Rectangle(305, 323, 191, 60));
        imagePanel1.add(replayCard, null);
    	powerCard1.setBounds(new Rectangle(84, 323, 221, 60));
        powerCard1.setImagePanel(IPDSLAMConstants.dir +
                                 "/images/am0032chassis/am0032_power_1.jpg");
    	imagePanel1.add(powerCard1, null);
        powerCard2.setBounds(new Rectangle(497, 323, 221, 60));
        powerCard2.setImagePanel(IPDSLAMConstants.dir +
                                 "/images/am0032chassis/am0032_power_2.jpg");
    	imagePanel1.add(powerCard2, null);
    	// Each slot starts with a hidden line card and a visible blank card. setIndex gives both
    	// the 1-based slot number.
    	for(int i=0;i<4;i++){
		    lineCard[i] = new LineBoardCard();
		    lineCard[i].setVisible(false);
		    lineCard[i].setIndex(i+1);
		    blankCard[i] = new BlankLineCard();
		    blankCard[i].setVisible(true);
		    blankCard[i].setIndex(i+1);
    	}
    	// Rows are 56 pixels apart (99, 155, 211, 267) and 55 high, so slot 4 sits just below the
    	// network row at y 43.
    	lineCard[3].setBounds(new Rectangle(83, 99, 635, 55));
    	lineCard[2].setBounds(new Rectangle(83, 155, 635, 55));
    	lineCard[1].setBounds(new Rectangle(83, 211, 635, 55));
    	lineCard[0].setBounds(new Rectangle(83, 267, 635, 55));
    	blankCard[3].setBounds(new Rectangle(83, 99, 635, 55));
    	blankCard[2].setBounds(new Rectangle(83, 155, 635, 55));
    	blankCard[1].setBounds(new Rectangle(83, 211, 635, 55));
    	blankCard[0].setBounds(new Rectangle(83, 267, 635, 55));
    	// Both cards of a slot go into the same rectangle; which one shows is decided only by
    	// visibility.
    	for(int i=0;i<4;i++){
    		imagePanel1.add(blankCard[i], null);
    		imagePanel1.add(lineCard[i], null);
    	}
	    // The three shelf LEDs sit in the top strip at y 12, left to right critical, major and
	    // minor.
	    SNMPUtil.setDefaultLedProperty(criticalLed);
	    criticalLed.setBounds(new Rectangle(41, 12, 12, 12));
	    imagePanel1.add(criticalLed, null);
    	SNMPUtil.setDefaultLedProperty(majorLed);
    	majorLed.setBounds(new Rectangle(83, 12, 12, 12));
    	imagePanel1.add(majorLed, null);
    	SNMPUtil.setDefaultLedProperty(minorLed);
    	minorLed.setBounds(new Rectangle(121, 12, 12, 12));
    	imagePanel1.add(minorLed, null);
        connectStatusLabel.setBounds(new Rectangle(220, 12, 24, 24));
        connectStatusLabel.setBackground(Color.red);
        connectStatusLabel.setBgColor(new Color(221,221,217));
        connectStatusLabel.setImageName1(IPDSLAMConstants.dir +
                                         "/images/miss-icon.jpg");
        // Copies the miss icon path into the displayed image so the label shows it as soon as it
        // becomes visible.
        connectStatusLabel.setImageName(connectStatusLabel.getImageName1());
        connectStatusLabel.setVisible(false);
    	imagePanel1.add(connectStatusLabel, null);

        this.setLayout(null);
    	this.add(imagePanel1, null);
    }
	public void refreshMainShelf(){
	}
	public BlankLineCard[] getBlankCard() {
	    return blankCard;
	}
	public LineBoardCard[] getLineCard() {
		return lineCard;
	}
    public NetworkCard getNCCard(){
        return networkCard;
    }
    public BlankNetworkCard getBlankNCCard(){
        return blankNetworkCard;
    }
    public FanCard getFanCard(){
        return fanCard;
    }
    public ReplayCard getReplayCard(){
        return replayCard;
    }
    public PowerCard[] getPowerCard() {
        PowerCard[] cards = new PowerCard[2];
        cards[0] = powerCard1;
        cards[1] = powerCard2;
        return cards;
    }
	/**
	 * Must be called before customInit, since run and the event handlers read these keys without
	 * checking for null.
	 */
	public void setProperties(Properties props) {
		this.props = props;
	}
    /**
     * Wires up images, the topology API and the observer, initialises every card with the applet,
     * and then starts the status thread and the flash thread. The thread is started only after the
     * cards are initialised and the listener is added, because run may update cards.
     */
    public void customInit(Applet applet) {
    	try{
			if(cardbgImage == null){
    			cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0032chassis/am0032_shelf_null_new.jpg");
    			imagePanel1.setBackgroundImage(cardbgImage);
			}
			if(topoAPI == null){
	            topoAPI = ClientAPIUtil.getTopoAPI();
			}
	        if(observer == null){
	            observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);
	        }
		    for(int i=0;i<4;i++){
		    	blankCard[i].customInit(applet);
				lineCard[i].customInit(applet);
		    }
		    fanCard.customInit(applet);
		    networkCard.customInit(applet);
		    blankNetworkCard.customInit(applet);
		    powerCard1.customInit(applet);
		    powerCard2.customInit(applet);
		    replayCard.customInit(applet);
            // The remove-then-add pair lets customInit be called again without depending on
            // whether the observer already holds this panel.
            observer.removeListener(this);
            observer.addListener(this);
		    if(thisThread == null){
		    	thisThread = new Thread(this, "RetrieveLedStatus");
		    }
		    // A Thread may be started only once. A second customInit without a stopRun or destroy
		    // in between fails here, and the exception is caught below.
		    thisThread.start();
		    // Starts the blink thread only when the audio notifier is in flash mode; otherwise no
		    // blink thread is started.
		    flash();
    	}
		catch(Exception e){
			e.printStackTrace();
		}
    }
	/**
	 * Resets the LEDs and every card and unregisters the listener. It then interrupts the retrieve
	 * thread and waits for it to finish. The flash thread is stopped; customInit starts it again.
	 */
	public void stopRun(){ // When remove panel.
		try{
			// Result 7 is the same value setDisconnected and updateDeviceAlarmLed use when no
			// alarm applies.
			criticalLed.setResult(7);
			majorLed.setResult(7);
			minorLed.setResult(7);
	    	critical = false;
			major = false;
			minor = false;
			fanCard.stopRun();
			networkCard.stopRun();
			blankNetworkCard.stopRun();
			powerCard1.stopRun();
			powerCard2.stopRun();
			replayCard.stopRun();
			// Returning every slot to its blank card restores the layout jbInit built, so a later
			// customInit starts from it.
			for(int i=0;i<4;i++){
				lineCard[i].stopRun();
				blankCard[i].stopRun();
				lineCard[i].setVisible(false);
				blankCard[i].setVisible(true);
			}
            if(observer != null){
                observer.removeListener(this);
            }
            if(flashLed != null){
                flashLed.interrupt();
                flashLed = null;
            }
		    // join blocks the caller until run returns. run does a single pass, so the wait is at
		    // most one connectivity check, including any SNMP wait.
		    if(thisThread != null && thisThread.isAlive() && !thisThread.isInterrupted()){
		    	thisThread.interrupt();
		    	thisThread.join();
		    }
		    thisThread = null;
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
    /**
     * Unlike stopRun, this clears on so the flash loop stops at its next check, and calls destroy
     * on each card. It leaves LEDs, card visibility and flashLed untouched, so a sleeping flash
     * thread may finish its current cycle first.
     */
    public void destroy(){ // When bye bye !
		try{
			on=false;
			fanCard.destroy();
			networkCard.destroy();
			blankNetworkCard.destroy();
			powerCard1.destroy();
			powerCard2.destroy();
			replayCard.destroy();
			for(int i=0;i<4;i++){
				lineCard[i].destroy();
				blankCard[i].destroy();
			}
		    if(thisThread != null && thisThread.isAlive() && !thisThread.isInterrupted()){
		    	thisThread.interrupt();
		    	thisThread.join();
		    }
		    thisThread = null;
            if(observer != null){
                observer.removeListener(this);
            }
		}
		catch(Exception e){
			e.printStackTrace();
		}
    }
	/**
	 * Asks the device over SNMP whether a remote unit is up. It queries one object whose OID is
	 * built from the device type and REMOTE_ID. Returns true only when the reply's text is exactly
	 * 1.
	 */
	public boolean isRemoteNeConnected(IPDSLAMDevice device){
		boolean connect=false;
			SnmpTarget target1 = new SnmpTarget();
			target1.setAttemptComplete(true);
			target1.setRetries(3);
			target1.setTimeout(5);
			// The target host and communities come from props, so setProperties must have been
			// called.
			target1.setTargetHost(props.getProperty("HOST"));
			target1.setCommunity(props.getProperty("COMMUNITY"));
			target1.setWriteCommunity(props.getProperty("WRITECOMMUNITY"));
			target1.setSnmpVersion(1);
			String s="";
			// Each supported device type selects its own OID prefix.
			if(device.getDeviceType()==IPDSLAMConstants.DeviceTypeConstants.AM0032)
			    s=".1.3.6.1.4.1.3646.1300.100";
			else if(device.getDeviceType()==IPDSLAMConstants.DeviceTypeConstants.AM0022)
			    s=".1.3.6.1.4.1.3646.1300.101";
			else if(device.getDeviceType()==IPDSLAMConstants.DeviceTypeConstants.AM0031)
			    s=".1.3.6.1.4.1.3646.1300.6";
			else if(device.getDeviceType()==IPDSLAMConstants.DeviceTypeConstants.AM0021)
			    s=".1.3.6.1.4.1.3646.1300.7";
			// For an AM0032 device with REMOTE_ID 3, the queried OID is
			// .1.3.6.1.4.1.3646.1300.100.1.26.4.1.7.3.
			target1.setObjectIDList(new String[]{ s+".1.26.4.1.7."+
					props.getProperty("REMOTE_ID") });
			SnmpVar var2 =  target1.snmpGetVariable();

if(var2!=null) {

    // A null reply or any value other than 1 leaves connect false.
    if(var2.toString().equals("1")){
		connect = true;
	}
}
			return connect;
	}
	/**
	 * One pass only. It decides from the device's interface object whether the shelf is connected,
	 * then calls setConnected or setDisconnected. If IS_REMOTE is neither false nor true, nothing
	 * is changed; if it is missing, the exception is caught and printed.
	 */
	public void run() {
		critical = false;
		major = false;
		minor = false;
		try{
			// A local device's interface is named IF- plus ManagedObjectName.
			if(props.getProperty("IS_REMOTE").equals("false")){
	    		ManagedObject manObj = topoAPI.getByName("IF-"+props.get("ManagedObjectName").toString());
	    		if(manObj != null){
	    			// An interface status below 5 counts as disconnected; 5 or above counts as
	    			// connected.
	    			if(manObj.getStatus() < 5){
			            setDisconnected();
	    			}
	    			else{
			            setConnected();
	    			}
	    		}
			}
			else if(props.getProperty("IS_REMOTE").equals("true")){
	    		ManagedObject manObj = topoAPI.getByName(props.get("ManagedObjectName").toString());
	            // For a remote unit, the parent device is found through the managed object's
	            // parent key, and the check uses that device's interface.
	            IPDSLAMDevice device = (IPDSLAMDevice)topoAPI.getByName(manObj.getParentKey());
	    		manObj = topoAPI.getByName("IF-"+device.getName());
	    		if(manObj != null){
	    			// The SNMP query runs only when the interface status is 5 or more. A reachable
	    			// interface whose remote reply is not 1 still counts as disconnected.
	    			if(manObj.getStatus() < 5){
	    				setDisconnected();
	    			}
	    			else if(isRemoteNeConnected(device)){
	    				setConnected();
	    			}
	    			else{
	    				setDisconnected();
	    			}
	    		}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Applies one alarm to the card for its slot. Only shelf 1 is handled; other shelves and slots
	 * outside 1 to 9 are ignored. Port 0 alarms describe the card itself and can swap a slot
	 * between its blank card and its line card. Other ports only update LEDs on the line card.
	 */
	public void updateShelf(DslamAlarm alarm) {
			if(alarm.getShelfIndex() == 1){
				int slotIndex = alarm.getSlotIndex();
				if(slotIndex >= 1 && slotIndex <= 4){
					// Example: slot 3, port 0, planned type ADSL module hides blankCard[2] and
					// shows lineCard[2] with the ATUC background.
					if(alarm.getPortIndex() == 0){
						// Planned vendor type 1 keeps the slot blank whatever card is online. Each
						// branch below also calls removeLineCard to hide any line card shown
						// earlier.
						if(alarm.getPlannedVenderType() == 1){
							if(alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032AdslModule){
						    	blankCard[slotIndex-1].updateLedStatus(alarm);
						    	removeLineCard(slotIndex);
							}
							else if(alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032ShdslModule){
						    	blankCard[slotIndex-1].updateLedStatus(alarm);
						    	removeLineCard(slotIndex);
							}
							else if(alarm.getOnlineVenderType() == 1){
						    	// Online type 1 clears the blank card's image instead of updating
						    	// its LEDs.
						    	blankCard[slotIndex-1].setImageNull();
						    	removeLineCard(slotIndex);
							}
							else{
						    	blankCard[slotIndex-1].updateLedStatus(alarm);
						    	removeLineCard(slotIndex);
							}
						}
						else if(alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0032AdslModule){
							// Planed Card
							blankCard[slotIndex-1].setVisible(false);
							lineCard[slotIndex-1].setBackgroundATUC(); // if planed card, set backgroundImage
							lineCard[slotIndex-1].setVisible(true);
							lineCard[slotIndex-1].updateLedStatus(alarm);
						}
						else if(alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0032ShdslModule){
							// Planed Card
							blankCard[slotIndex-1].setVisible(false);
							lineCard[slotIndex-1].setBackgroundSTUC(); // if planed card, set backgroundImage
							lineCard[slotIndex-1].setVisible(true);
							lineCard[slotIndex-1].updateLedStatus(alarm);
						}
					}
					else{
						// Port alarms go to the line card even while it is hidden, so its LED
						// state is current if the slot is later shown.
						lineCard[slotIndex-1].updateLedStatus(alarm);
					}
				}
				else if(alarm.getSlotIndex() == 5){
					if(alarm.getPortIndex() == 0){
						if(alarm.getPlannedVenderType() == 1){
							if(alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE){
						    	blankNetworkCard.updateLedStatus(alarm);
						    	blankNetworkCard.setVisible(true);
						    	networkCard.setVisible(false);
							}
							else if(alarm.getOnlineVenderType() == 1){
						    	// Online type 1 swaps back to the blank network card without
						    	// touching its LEDs.
						    	blankNetworkCard.setVisible(true);
						    	networkCard.setVisible(false);
							}
							else{
						    	blankNetworkCard.updateLedStatus(alarm);
						    	blankNetworkCard.setVisible(true);
						    	networkCard.setVisible(false);
							}
						}
						else if(alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE){
							// Planed Card
							blankNetworkCard.setVisible(false);
							networkCard.setVisible(true);
							networkCard.updateLedStatus(alarm);
						}
					}
					else{
						// Non-zero ports on slot 5 update the network card whether or not it is
						// visible.
						networkCard.updateLedStatus(alarm);
					}
				}
				else if(alarm.getSlotIndex() == 6){
					// Slots 6 to 9 map to powerCard1, powerCard2, fanCard and replayCard, with no
					// visibility changes.
					powerCard1.updateLedStatus(alarm);
				}
				else if(alarm.getSlotIndex() == 7){
					powerCard2.updateLedStatus(alarm);
				}
				else if(alarm.getSlotIndex() == 8){
					fanCard.updateLedStatus(alarm);
				}
				else if(alarm.getSlotIndex() == 9){
					replayCard.updateLedStatus(alarm);
				}
			}
	}
	/**
	 * Sets the shelf alarm LEDs from the most severe alarm status of the device's alarms.
	 */
	public void updateDeviceAlarmLed(){
		// Asks the topology database for this device's child objects with status 1, then 2, then
		// 3, and stops at the first non-empty result. Status 1 lights critical with result 1, 2
		// lights major with 2, and 3 lights minor with 3, so at most one shelf LED is lit. If none
		// match, all three get 7.
		try{
            // Fetches its own TopoAPI rather than using the field set by customInit.
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            Properties p = new Properties();
            p.setProperty("parentKey", props.get("ManagedObjectName").toString());
            p.setProperty("status", "1");
            Vector vec = topoAPI.getObjectNamesWithProps(p);
            // Example: with one status 2 child and one status 3 child, the status 1 query is empty
            // and the status 2 query is not, so only major is lit.
            if (vec != null && !vec.isEmpty()) {
				criticalLed.setResult(1);
				majorLed.setResult(7);
				minorLed.setResult(7);
			}
			else{
	            p = new Properties();
	            p.setProperty("parentKey", props.get("ManagedObjectName").toString());
	            p.setProperty("status", "2");
	            vec = topoAPI.getObjectNamesWithProps(p);
	            if (vec != null && !vec.isEmpty()) {
					criticalLed.setResult(7);
					majorLed.setResult(2);
					minorLed.setResult(7);
				}
				else{
		            p = new Properties();
		            p.setProperty("parentKey", props.get("ManagedObjectName").toString());
		            p.setProperty("status", "3");
		            vec = topoAPI.getObjectNamesWithProps(p);
		            if (vec != null && !vec.isEmpty()) {
						criticalLed.setResult(7);
						majorLed.setResult(7);
						minorLed.setResult(3);
					}
					else{
						criticalLed.setResult(7);
						majorLed.setResult(7);
						minorLed.setResult(7);
					}
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * slotIndex must be 1 to 4; it is turned into an array index by subtracting 1.
	 */
	public void removeLineCard(int slotIndex){
		lineCard[slotIndex-1].setVisible(false);
		blankCard[slotIndex-1].setVisible(true);
	}
	/**
	 * Dispatches on the update type string. Only objects whose name or parent key equals
	 * ManagedObjectName affect this shelf. Alarm events first update the card, then recompute the
	 * shelf LEDs, so the LEDs reflect the card state after the change.
	 */
	public void updateEvent(TopoNotificationEvent e) {
		if(e.getUpdateType().equals("Deleted")){
			ManagedObject manObj = e.getOldManagedObject();
			if(manObj instanceof IPDSLAMDevice){
				// A device match is by name; the message is the only reaction, and the shelf is
				// left as it is.
				if(manObj.getName().equals(props.get("ManagedObjectName").toString())){
                    // Device has been deleted
					Message m = new Message(this,"This Device has been deleted by other user");
					// The modal dialog runs on its own thread, so this handler returns without
					// waiting for the user.
					m.showMessage();
				}
			}
			else if(manObj instanceof DslamAlarm){ // Remove planed card; Remove line board
				if(manObj.getParentKey().equals(props.get("ManagedObjectName").toString())){
					DslamAlarm alarm = (DslamAlarm)manObj;
					// Only a deleted card-level alarm (port 0) in a line slot hides the line card;
					// other deletions just refresh the shelf LEDs.
					if(alarm.getSlotIndex() >= 1 && alarm.getSlotIndex() <= 4
					   && alarm.getPortIndex() == 0){
						removeLineCard(alarm.getSlotIndex());
					}
					updateDeviceAlarmLed();
				}
			}
		}
		else if(e.getUpdateType().equals("Added")){ // Add new Alarm
			ManagedObject manObj = e.getNewManagedObject();
			if(manObj instanceof DslamAlarm){
				if(manObj.getParentKey().equals(props.get("ManagedObjectName").toString())){
					updateShelf((DslamAlarm)manObj);
					updateDeviceAlarmLed();
				}
			}
		}
		else if(e.getUpdateType().equals("Property Update")){
			ManagedObject manObj = e.getNewManagedObject();
			if(manObj instanceof DslamAlarm){
				logger.debug("AM0032MainShelf Property Update:"+manObj.getName());
				if(manObj.getParentKey().equals(props.get("ManagedObjectName").toString())){
					updateShelf((DslamAlarm)manObj);
					updateDeviceAlarmLed();
				}
			}
		}
		else if(e.getUpdateType().equals("Status Update")){
			ManagedObject manObj = e.getNewManagedObject();
			if(manObj instanceof DslamAlarm){
				if(manObj.getParentKey().equals(props.get("ManagedObjectName").toString())){
					updateShelf((DslamAlarm)manObj);
					updateDeviceAlarmLed();
				}
			}
            else if(manObj instanceof IpAddress){
                // The IpAddress whose address equals ManagedObjectName uses the same rule as run:
                // status below 5 is disconnected, otherwise the alarms are replayed.
                IpAddress addr = (IpAddress)manObj;
                if(addr.getIpAddress().equals(props.get("ManagedObjectName").toString())){
                    if(addr.getStatus() < 5){
                        setDisconnected();
                    }
                    else{
                        setConnected();
                    }
                }
            }
		}
	}
    /**
     * Hides the miss icon, loads every DslamAlarm whose parent key is this device, and replays
     * each one through updateShelf before recomputing the shelf LEDs. Any exception, including a
     * null alarm list, is swallowed, which can leave the shelf partly updated.
     */
    private void setConnected(){
    	try{
    	    connectStatusLabel.setVisible(false);
    		Properties p = new Properties();
    		p.setProperty("parentKey",props.get("ManagedObjectName").toString());
    		Vector vec = null;
    		vec = topoAPI.getObjects("DslamAlarm",p);
    		for(int i=0;i<vec.size();i++){
    			 logger.debug(vec.get(i));
    			 // Checks the retrieve thread's interrupt flag between alarms, so stopRun's
    			 // interrupt cuts a long replay short before LEDs are recomputed.
    			 if(this.thisThread.isInterrupted()){
    			 	return;
    			 }
     			 updateShelf((DslamAlarm)vec.get(i));
    		}
    		updateDeviceAlarmLed();
    	}
		catch(Exception e){}
    }
    /**
     * Shows the miss icon, sets the three shelf LEDs to 7 and returns the network slot and every
     * line slot to their blank cards. The fan card is left untouched.
     */
    private void setDisconnected(){
        connectStatusLabel.setVisible(true);
        criticalLed.setResult(7);
        majorLed.setResult(7);
        minorLed.setResult(7);
        getNCCard().setVisible(false);
        getBlankNCCard().setVisible(true);
        LineBoardCard[] lineCard = getLineCard();
        BlankLineCard[] blankCard = getBlankCard();
        for(int i = 0; i < lineCard.length; i++){
            lineCard[i].setVisible(false); // remove planed card
            blankCard[i].setVisible(true);
        }
        // Only the replay and power cards are stopped here.
        getReplayCard().stopRun();
        PowerCard[] powerCard = getPowerCard();
        for(int i = 0; i < powerCard.length; i++){
            powerCard[i].stopRun();
        }
    }
	/**
	 * Starts a blink thread only when the audio notifier's flash flag is set. Each cycle lasts
	 * about four seconds: LEDs cleared for two, then restored for two. The loop ends when on is
	 * false, either notifier flag is off, or the thread is interrupted during a sleep.
	 */
	public void flash(){

		if(audioNotifier.flash){
			// Interrupting the old thread breaks it out of its sleep, so two blink threads do not
			// run together.
			if (flashLed != null ){ flashLed.interrupt(); flashLed =null;
			}
            flashLed = new Thread(new Runnable(){
                public synchronized void run() {
                    while (on) {
                	if (audioNotifier.flash&&audioNotifier.on) {
	            		// The severity of the notifier's current alert bounds which LEDs blink on
	            		// both the cards and the shelf.
	            		int severity=audioNotifier.alertLis.severity;
	            		try{

	            		// Blank cards and power cards are not blinked; only fan, network, line and
	            		// replay cards are.
	            		fanCard.clearLedStatus(severity);
	            		networkCard.clearLedStatus(severity);
	            		for(int i=0;i<4;i++){
	    			    	lineCard[i].clearLedStatus(severity);
	    		        }
	            		replayCard.clearLedStatus(severity);
	            		// Example: severity 4 with all three flags set blinks critical and major
	            		// but not minor, since minor needs severity 3 or less.
	            		if(critical&&severity<=5){
	            			criticalLed.setResult(5);
	            		}
					    if(major&&severity<=4){
							majorLed.setResult(5);
							}
					    if(minor&&severity<=3){
					    	minorLed.setResult(5);
					    }

				    	try{
				            Thread.sleep(2000);
				        }
				        catch(InterruptedException ex){
				            break;
				        }

			    	// Restores each card's LED state after the dark half of the cycle, using the
			    	// same severity.
			    	fanCard.getLedStatus(severity);
            		networkCard.getLedStatus(severity);
            		for(int i=0;i<4;i++){
    			    	lineCard[i].getLedStatus(severity);
    		        }

            		replayCard.getLedStatus(severity);
            		  if(critical&&severity<=5){
                  		criticalLed.setResult(1);
    				}
    			    if(major&&severity<=4){
    			    	majorLed.setResult(2);
    					}
    			    if(minor&&severity<=3){
    			    	minorLed.setResult(3);
    			    }

				    	try{
				            Thread.sleep(2000);
				        }
				        catch(InterruptedException ex){
				            break;
				        }
            		}
            		catch(Exception e){
            			e.printStackTrace();
            		}
                    }
            		else break;
                    }
                }
            });
            flashLed.start();}
	}
	/**
	 * Checks visible cards in a fixed order: fan, network, line cards, blank cards, replay, then
	 * power 1 and 2. The first one with a non-zero critical count sets result 1 and returns; if
	 * none has one, the LED gets 5. Hidden cards are skipped, so alarms on a slot's hidden card do
	 * not count.
	 */
	public void setCriticalLed(){
		if(fanCard.isVisible() && fanCard.getCriticalAlarmCount() != 0){
			criticalLed.setResult(1);
			return;
		}
	    if(networkCard.isVisible() && networkCard.getCriticalAlarmCount() != 0){
	    	criticalLed.setResult(1);
	    	return;
	    }
	    for(int i=0;i<lineCard.length;i++){
		    if(lineCard[i].isVisible() && lineCard[i].getCriticalAlarmCount() != 0){
		    	criticalLed.setResult(1);
		    	return;
		    }
	    }
	    for(int i=0;i<blankCard.length;i++){
		    if(blankCard[i].isVisible() && blankCard[i].getCriticalAlarmCount() != 0){
		    	criticalLed.setResult(1);
		    	return;
		    }
	    }
		if(replayCard.isVisible() && replayCard.getCriticalAlarmCount() != 0){
			criticalLed.setResult(1);
			return;
		}
		if(powerCard1.isVisible() && powerCard1.getCriticalAlarmCount() != 0){
			criticalLed.setResult(1);
			return;
		}
		if(powerCard2.isVisible() && powerCard2.getCriticalAlarmCount() != 0){
			criticalLed.setResult(1);
			return;
		}
		criticalLed.setResult(5);
	}
	/**
	 * Same scan and order as setCriticalLed, using each card's major count and result 2.
	 */
	public void setMajorLed(){
		if(fanCard.isVisible() && fanCard.getMajorAlarmCount() != 0){
			majorLed.setResult(2);
	    	return;
		}
		if(networkCard.isVisible() && networkCard.getMajorAlarmCount() != 0){
			majorLed.setResult(2);
	    	return;
		}
	    for(int i=0;i<lineCard.length;i++){
		    if(lineCard[i].isVisible() && lineCard[i].getMajorAlarmCount() != 0){
		    	majorLed.setResult(2);
		    	return;
		    }
	    }
	    for(int i=0;i<blankCard.length;i++){
		    if(blankCard[i].isVisible() && blankCard[i].getMajorAlarmCount() != 0){
		    	majorLed.setResult(2);
		    	return;
		    }
	    }
	    if(replayCard.isVisible()&& replayCard.getMajorAlarmCount() != 0){
	    	majorLed.setResult(2);
	    	return;
	    }
		if(powerCard1.isVisible() && powerCard1.getMajorAlarmCount() != 0){
			majorLed.setResult(2);
			return;
		}
		if(powerCard2.isVisible() && powerCard2.getMajorAlarmCount() != 0){
			majorLed.setResult(2);
			return;
		}
	    majorLed.setResult(5);
	}
	/**
	 * Same scan and order as setCriticalLed, using each card's minor count and result 3.
	 */
	public void setMinorLed(){
		if(fanCard.isVisible() && fanCard.getMinorAlarmCount() != 0){
			minorLed.setResult(3);
			return;
		}
	    if(networkCard.isVisible() && networkCard.getMinorAlarmCount() != 0){
	    	minorLed.setResult(3);
	    	return;
	    }
	    for(int i=0;i<lineCard.length;i++){
		    if(lineCard[i].isVisible()&& lineCard[i].getMinorAlarmCount() != 0){
		    	minorLed.setResult(3);
		    	return;
		    }
	    }
	    for(int i=0;i<blankCard.length;i++){
		    if(blankCard[i].isVisible()&& blankCard[i].getMinorAlarmCount() != 0){
		    	minorLed.setResult(3);
		    	return;
		    }
	    }
	    if(replayCard.isVisible() && replayCard.getMinorAlarmCount() != 0){
	    	minorLed.setResult(3);
	    	return;
	    }
		if(powerCard1.isVisible() && powerCard1.getMinorAlarmCount() != 0){
			minorLed.setResult(3);
			return;
		}
		if(powerCard2.isVisible() && powerCard2.getMinorAlarmCount() != 0){
			minorLed.setResult(3);
			return;
		}
	    minorLed.setResult(5);
	}
	/**
	 * Shows the bare shelf in a frame. customInit is never called, so no images, observer or
	 * threads are set up.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("MainShelf Test");
		frame.setSize(800,600);
		frame.getContentPane().add(new AM0032MainShelf());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	}
    /**
     * Shows a modal message on a separate thread; showMessage starts it.
     */
    static class Message extends Thread{
    	String msg;
		private final AM0032MainShelf mainShelf;
		/**
		 * Uses the given text; the other constructor supplies a fixed deletion message.
		 */
		public Message(AM0032MainShelf mainShelf,String msg){
			this.mainShelf = mainShelf;
			this.msg = "This Device has been deleted by other user";
    		this.msg = msg;
    	}
		public Message(AM0032MainShelf mainShelf){
			this.mainShelf = mainShelf;
			this.msg = "This Device has been deleted by other user";
		}
    	/**
    	 * Blocks this thread until the user closes the dialog; the dialog has no parent component.
    	 */
    	public void Run(){
    		JOptionPane.showConfirmDialog(null,msg);
    	}
    	// Thread.start() invokes run(), so delegate to Run()
    	public void run(){
    		Run();
    	}
    	public void showMessage(){
    		// Thread.start may be called only once, so each Message object can show its dialog
    		// only once.
    		this.start();
    	}
    }
}
