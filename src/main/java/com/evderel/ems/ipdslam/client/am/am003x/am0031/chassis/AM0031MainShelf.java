/*
 * Draws one AM0031 shelf as a fixed 745x406 panel of card widgets and keeps it in step with the
 * topology database. customInit needs setProperties to have run first. It loads the background,
 * registers with the topology event observer, starts a thread whose run checks the device's
 * connection, and starts an LED blink thread; stopRun and destroy undo these steps. Alarm objects
 * that arrive through updateEvent, or that setConnected replays, go to updateShelf, which picks
 * the blank or the real card for each slot and passes the alarm to it; updateDeviceAlarmLed then
 * sets the three shelf LEDs. The props map, the card widgets and the LED flags are shared by the
 * event callbacks, the status thread and the blink thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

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
import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.BlankLineCard;
import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.BlankNetworkCard;
import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.FanCard;

/**
 * Implements Runnable so the same object is the body of the status-check thread, and
 * UpdateTopoEvent so the topology observer can call updateEvent on it.
 */
public class AM0031MainShelf extends JPanel implements CustomRunInterface,
		Runnable, UpdateTopoEvent {

	/**
	 * Holds every card and LED at absolute positions; with its null layout, each child's setBounds
	 * alone decides where it appears.
	 */
	private ImagePanel imagePanel1 = new ImagePanel();

	private ImageIcon cardbgImage = null;

	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	
	private ImageLabel connectStatusLabel = new ImageLabel();

	private FanCard fanCard = new FanCard();

	private NetworkCard networkCard = new NetworkCard();

	private BlankNetworkCard blankNetworkCard = new BlankNetworkCard();

	/**
	 * Index i holds the card for slot i+1. Each one shares its rectangle with blankCard[i], and
	 * the code keeps only one of the pair visible at a time.
	 */
	private LineBoardCard[] lineCard = new LineBoardCard[4];

	private BlankLineCard[] blankCard = new BlankLineCard[4];

	private ReplayCard replayCard = new ReplayCard();

    private PowerCard powerCard1 = new PowerCard();

    private PowerCard powerCard2 = new PowerCard();

	private Led criticalLed = new Led();

	private Led majorLed = new Led();

	private Led minorLed = new Led();
	
    /**
     * These flags decide whether the blink thread toggles the matching shelf LED; run and stopRun
     * reset all three to false.
     */
    private boolean critical = false;
    private boolean major = false;
    private boolean minor = false;

	/**
	 * Supplies ManagedObjectName, IS_REMOTE, HOST, COMMUNITY, WRITECOMMUNITY and REMOTE_ID.
	 * setProperties must come before customInit, because run, the event handler and the LED
	 * methods read it without a null check.
	 */
	private Properties props = null;

	/**
	 * Runs this object's run once per start. jbInit creates it, and customInit makes a new one
	 * after stopRun or destroy has set it to null.
	 */
	private Thread thisThread = null;

	private TopoAPI topoAPI = null;

	private IPDSLAMTopoEventObserver observer = null;
	
	/**
	 * Only destroy clears this; the blink loop tests it on every pass.
	 */
	private boolean on = true;
	AudioNotifier audioNotifier = AudioNotifier.getInstance();
	/**
	 * Blink thread built by flash; an interrupt during one of its sleeps ends its loop.
	 */
	Thread flashLed = null;

	public AM0031MainShelf() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ImagePanel getImagePanel() {
		return imagePanel1;
	}

	private void jbInit() throws Exception {
        // Created but not started here; customInit starts it once the topology API and the
        // properties are in place.
        thisThread = new Thread(this, "RetrieveLedStatus");
        
		this.setMaximumSize(new Dimension(745, 406));
		this.setMinimumSize(new Dimension(745, 406));
		this.setPreferredSize(new Dimension(745, 406));
		imagePanel1.setLayout(null);
		if (IPDSLAMConstants.debug) {
			imagePanel1.setBackgroundImage(this.cardbgImage);
		}
		imagePanel1.setBounds(new Rectangle(0, 0, 745, 406));
		imagePanel1.setBackgroundImageOption("SCALED");
		imagePanel1.setPreferredSize(new Dimension(745, 406));
		imagePanel1.setMaximumSize(new Dimension(745, 406));
		imagePanel1.setMinimumSize(new Dimension(745, 406));
		// The real and the blank network card share one rectangle; the blank one starts visible
		// until an alarm reports a planned card.
		networkCard.setBounds(83, 43, 635, 55);
		networkCard.setVisible(false);
		imagePanel1.add(networkCard, null);
		blankNetworkCard.setBounds(83, 43, 635, 55);
		blankNetworkCard.setVisible(true);
		imagePanel1.add(blankNetworkCard, null);
		fanCard.setBounds(22, 43, 60, 340);
		imagePanel1.add(fanCard, null);
		replayCard.setBounds(305, 323, 191, 60);
		imagePanel1.add(replayCard, null);
		powerCard1.setBounds(84, 323, 221, 60);
		powerCard1.setImagePanel(IPDSLAMConstants.dir
                        + "/images/am0031chassis/am0031_power_1.jpg");
		imagePanel1.add(powerCard1, null);
		powerCard2.setBounds(497, 323, 221, 60);
		powerCard2.setImagePanel(IPDSLAMConstants.dir
                        + "/images/am0031chassis/am0031_power_2.jpg");
		imagePanel1.add(powerCard2, null);
		// Both cards of a slot get the same 1-based index, so slot i+1 is described the same way
		// whichever card is showing.
		for (int i = 0; i < 4; i++) {
			lineCard[i] = new LineBoardCard();
			lineCard[i].setVisible(false);
			lineCard[i].setIndex(i + 1);

			blankCard[i] = new BlankLineCard();
			blankCard[i].setVisible(true);
			blankCard[i].setIndex(i + 1);
		}

		// Slot 1 is the bottom row. Rows step up by 56 pixels (55 high plus a 1-pixel gap), so
		// lineCard[0] sits at y=267 and lineCard[3] at y=99.
		lineCard[3].setBounds(83, 99, 635, 55);
		lineCard[2].setBounds(83, 155, 635, 55);
		lineCard[1].setBounds(83, 211, 635, 55);
		lineCard[0].setBounds(83, 267, 635, 55);

		blankCard[3].setBounds(83, 99, 635, 55);
		blankCard[2].setBounds(83, 155, 635, 55);
		blankCard[1].setBounds(83, 211, 635, 55);
		blankCard[0].setBounds(83, 267, 635, 55);

		// Each blank card is added just before its line card, in the same rectangle.
		for (int i = 0; i < 4; i++) {

			imagePanel1.add(blankCard[i], null);
			imagePanel1.add(lineCard[i], null);
		}
		
		// The three shelf LEDs sit in a row along the top edge at x=41, 83 and 121.
		SNMPUtil.setDefaultLedProperty(criticalLed);
		
		criticalLed.setBounds(41, 12, 12, 12);
		imagePanel1.add(criticalLed, null);

        SNMPUtil.setDefaultLedProperty(majorLed);
	    
		majorLed.setBounds(83, 12, 12, 12);
		imagePanel1.add(majorLed, null);

		SNMPUtil.setDefaultLedProperty(minorLed);
		
		minorLed.setBounds(121, 12, 12, 12);
		imagePanel1.add(minorLed, null);
		
		// The miss icon stays hidden until setDisconnected shows it; setConnected hides it again.
		connectStatusLabel.setBounds(220, 12, 24, 24);
		connectStatusLabel.setBackground(Color.red);
		connectStatusLabel.setBgColor(new Color(221, 221, 217));
		connectStatusLabel.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
		connectStatusLabel.setImageName(connectStatusLabel.getImageName1());
		connectStatusLabel.setVisible(false);
		imagePanel1.add(connectStatusLabel, null);
		
		this.setLayout(null);
		this.add(imagePanel1, null);

	}

	public void refreshMainShelf() {
	}

	public BlankLineCard[] getBlankCard() {
		return this.blankCard;
	}

	public LineBoardCard[] getLineCard() {
		return this.lineCard;
	}

	public NetworkCard getNCCard() {
		return this.networkCard;
	}

	public BlankNetworkCard getBlankNCCard() {
		return this.blankNetworkCard;
	}

	public FanCard getFanCard() {
		return this.fanCard;
	}

	public ReplayCard getReplayCard() {
		return this.replayCard;
	}

	/**
	 * Builds a new two-element array on each call, so writing into the returned array does not
	 * replace the shelf's own power cards.
	 */
	public PowerCard[] getPowerCard() {
        
        PowerCard[] powerCard = new PowerCard[2];
        
        powerCard[0] = powerCard1;
        powerCard[1] = powerCard2;

		return powerCard;
	}

	public void setProperties(Properties properties) {
		this.props = properties;
	}

	public void customInit(Applet applet) {
		try {

			// The background image is loaded only on the first call; later calls keep the same
			// icon.
			if (this.cardbgImage == null) {
				this.cardbgImage = new ImageIcon(IPDSLAMConstants.dir
                                + "/images/am0031chassis/am0031_shelf_null_new.jpg");
				imagePanel1.setBackgroundImage(this.cardbgImage);
			}
			

			if(topoAPI == null)
				topoAPI = ClientAPIUtil.getTopoAPI();
            
	            // The observer is fetched once, with the topology API obtained just above.
	            if(observer == null)	            
	        		observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);

            // Each card gets its own customInit before the status thread starts, so the cards are
            // ready when run replays alarms into them.
            for (int i = 0; i < 4; i++) {
				blankCard[i].customInit(applet);
				lineCard[i].customInit(applet);
			}
			fanCard.customInit(applet);
			networkCard.customInit(applet);
			blankNetworkCard.customInit(applet);
			powerCard1.customInit(applet);
			powerCard2.customInit(applet);
			replayCard.customInit(applet);
	        
				// Removing before adding keeps a repeated customInit from registering this panel
				// twice, so each topology event reaches updateEvent once.
				observer.removeListener(this);
	       		observer.addListener(this);

            // stopRun and destroy set the thread to null, so a new one is made here before it is
            // started.
            if(thisThread == null) {
            	thisThread = new Thread(this, "RetrieveLedStatus");
            }
            thisThread.start(); 
       		flash();         

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns LEDs off and shows blank cards. It then interrupts the LED thread and waits for it to
	 * end before dropping it, so a later customInit can start a new one. The blink thread is
	 * stopped too; customInit starts it again.
	 */
	public void stopRun() {

		try {
			// LED results: 1 critical, 2 major, 3 minor, 5 off, 7 disabled
			criticalLed.setResult(7L);
	
			majorLed.setResult(7L);
	
			minorLed.setResult(7L);
			
			this.critical = false;
			this.major = false;
			this.minor = false;
			
			fanCard.stopRun();

			networkCard.stopRun();
			
			blankNetworkCard.stopRun();

			powerCard1.stopRun();
	
            powerCard2.stopRun();
            
			replayCard.stopRun();
	
			for (int i = 0; i < 4; i++) {
				lineCard[i].stopRun();
				blankCard[i].stopRun();
				lineCard[i].setVisible(false);
				blankCard[i].setVisible(true);
			}

            if(observer != null) {
                observer.removeListener(this);
            }
            if(flashLed != null) {
                flashLed.interrupt();
                flashLed = null;
            }
            
        	// join blocks the caller until run has returned; setConnected checks the interrupt
        	// flag between replayed alarms so that it can stop early.
        	if(thisThread != null && thisThread.isAlive() && !thisThread.isInterrupted()){
        		thisThread.interrupt();
        		thisThread.join();
        	}
			thisThread = null;
        
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void destroy() {

		try {
			
			// Clearing on ends the blink loop at its next test of the flag, which may come only
			// after up to two 2-second sleeps.
			on = false;
			fanCard.destroy();

			networkCard.destroy();
			
			blankNetworkCard.destroy();

			powerCard1.destroy();
	
            powerCard2.destroy();
            
			replayCard.destroy();
	
			for (int i = 0; i < 4; i++) {
				lineCard[i].destroy();
				blankCard[i].destroy();
			}

        	// Same shutdown of the status thread as in stopRun: interrupt it, wait for it to end,
        	// then drop it.
        	if(thisThread != null && thisThread.isAlive() && !thisThread.isInterrupted()){
        		thisThread.interrupt();
        		thisThread.join();
        	}
			thisThread = null;

			if(observer != null) {
				observer.removeListener(this);
			}
			
        
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Asks the agent at the HOST property over SNMP for one variable that reports whether the
	 * remote unit REMOTE_ID is linked to neDevice. It returns true only when the reply reads "1".
	 */
	public boolean isRemoteNeConnected(IPDSLAMDevice neDevice){
		
		SnmpTarget snmpTarget = new SnmpTarget();
		
		snmpTarget.setAttemptComplete(true);
		snmpTarget.setRetries(3);
		snmpTarget.setTimeout(5);
		snmpTarget.setTargetHost(this.props.getProperty("HOST"));

        snmpTarget.setCommunity(this.props.getProperty("COMMUNITY"));
        snmpTarget.setWriteCommunity(this.props.getProperty("WRITECOMMUNITY"));
        snmpTarget.setSnmpVersion(1);        
        
		String remoteNeSlfAdrsTbl = "";
		
		// The parent's device type picks the table prefix. The full OID is that prefix, then
		// .1.26.4.1.7., then the REMOTE_ID property, so exactly one variable is read.
		if(neDevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032){
			remoteNeSlfAdrsTbl = ".1.3.6.1.4.1.3646.1300.100";
		}
		else if(neDevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0022){
			remoteNeSlfAdrsTbl = ".1.3.6.1.4.1.3646.1300.101";
		}
		else if(neDevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031){
			remoteNeSlfAdrsTbl = ".1.3.6.1.4.1.3646.1300.6";
		}
		else if(neDevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021){
			remoteNeSlfAdrsTbl = ".1.3.6.1.4.1.3646.1300.7";
		}
		
		snmpTarget.setObjectIDList(new String[]{remoteNeSlfAdrsTbl+".1.26.4.1.7."+this.props.getProperty("REMOTE_ID")});
		
        SnmpVar snmpVar = snmpTarget.snmpGetVariable();

        // No reply gives null and counts as disconnected, as does any value other than "1".
        if(snmpVar != null){
        	if(snmpVar.toString().equals("1")){
        		return true;
        	}
        }
		
		
		return false;
	}
	/**
	 * Body of the status thread. It decides whether the shelf is reachable and then either replays
	 * its alarms (setConnected) or blanks it (setDisconnected). A local shelf is judged by its own
	 * IF- object. A remote shelf is judged by its parent's IF- object and then by an SNMP query to
	 * the parent.
	 */
	public void run() {
		
		this.critical = false;
		this.major = false;
		this.minor = false;
		try {
			if (this.props.getProperty("IS_REMOTE").equals("false")) {

				   ManagedObject neMo = topoAPI.getByName("IF-"+this.props.get("ManagedObjectName").toString());       
				   if(neMo != null){
					   
					   // A status below 5 counts as down. For example, status 4 calls
					   // setDisconnected, while status 5 or higher calls setConnected.
					   if(neMo.getStatus() < 5){
						   setDisconnected();						   
					   }
					   else{
						   setConnected();	   
					   }
				   }
				
			}
            else if (this.props.getProperty("IS_REMOTE").equals("true")) {

            	// The remote shelf's own object gives only the parent key; reachability is then
            	// judged on the parent device's IF- object.
            	ManagedObject neMo = topoAPI.getByName(this.props.get("ManagedObjectName").toString());       
            	IPDSLAMDevice parentDevice = (IPDSLAMDevice)topoAPI.getByName(neMo.getParentKey());
            	
         	   neMo = topoAPI.getByName("IF-"+parentDevice.getName());       

         	   if(neMo != null){
					   
					   if(neMo.getStatus() < 5){
						   setDisconnected();						   
					   }
					   else{
	
						   // Even with the parent up, the remote unit is shown as connected only
						   // if the parent answers "1" over SNMP.
						   boolean isConnect = isRemoteNeConnected(parentDevice);
						   
						   if(isConnect){
							   setConnected();
						   }					   
						   else{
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
     * Applies one alarm to the widget for its slot. For card-level alarms (port 0), it also
     * chooses whether the real or the blank card is shown.
     */
    public void updateShelf(DslamAlarm dslamAlarm){
        
        // Only shelf 1 is drawn; alarms for any other shelf index are ignored.
        if (dslamAlarm.getShelfIndex() == 1) {
            int slotIndex = dslamAlarm.getSlotIndex();
            
            // slots 1-4 hold line cards, slot 5 the network card
            if (slotIndex >= 1 && slotIndex <= 4) {
            	            
                // Port 0 alarms describe the card itself and decide which card of the pair shows.
                // Alarms for other ports only update the line card's LEDs.
                if (dslamAlarm.getPortIndex() == 0) {
                    
                    //unplaned
                    if(dslamAlarm.getPlannedVenderType() == 1){
                        if (dslamAlarm.getOnlineVenderType() == 11) {
                            blankCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                            removeLineCard(slotIndex);
                        }
                        else if (dslamAlarm.getOnlineVenderType() ==25){                          
                            blankCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                            removeLineCard(slotIndex);
                        }
                        else if(dslamAlarm.getOnlineVenderType() == 20){                    
                            blankCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                            removeLineCard(slotIndex);
                        }
                        else if(dslamAlarm.getOnlineVenderType() == 1){
                            blankCard[slotIndex - 1].setImageNull(); 
                            removeLineCard(slotIndex);
                        }
                        else{
                            //Online
                            blankCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                            removeLineCard(slotIndex);
                        }
                        return;
                    }
                    else if (dslamAlarm.getPlannedVenderType() == 11) {
                        blankCard[slotIndex - 1].setVisible(false);
                        lineCard[slotIndex - 1].setBackgroundATUC();
                        lineCard[slotIndex - 1].setVisible(true);
                        lineCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                        
                    }else if(dslamAlarm.getPlannedVenderType()==25){
                        blankCard[slotIndex - 1].setVisible(false);
                        lineCard[slotIndex - 1].setBackgroundATUC_B();
                        lineCard[slotIndex - 1].setVisible(true);
                        lineCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                    }
                    else if (dslamAlarm.getPlannedVenderType() == 20) {
                        blankCard[slotIndex - 1].setVisible(false);
                        lineCard[slotIndex - 1].setBackgroundSTUC();
                        lineCard[slotIndex - 1].setVisible(true);
                        lineCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                    }                    
                } else {
                    // A port alarm goes to the line card even while that card is hidden.
                    lineCard[slotIndex - 1].updateLedStatus(dslamAlarm);
                }
            } else if (dslamAlarm.getSlotIndex() == 5) {
                
                // The network slot follows the same rule: planned type 1 keeps the blank card
                // shown, and planned type 10 swaps in the real card.
                if (dslamAlarm.getPortIndex() == 0) {

                    //unplaned
                    if(dslamAlarm.getPlannedVenderType() == 1){
                        if (dslamAlarm.getOnlineVenderType() == 10) {
                            blankNetworkCard.updateLedStatus(dslamAlarm);
                            blankNetworkCard.setVisible(true);
                            networkCard.setVisible(false);
                        }
                        else if (dslamAlarm.getOnlineVenderType() == 1) {
                            blankNetworkCard.setVisible(true);
                            networkCard.setVisible(false);
                        } 
                        else{
                            //Online
                            blankNetworkCard.updateLedStatus(dslamAlarm);
                            blankNetworkCard.setVisible(true);
                            networkCard.setVisible(false);
                        }
                        return;
                    }
                    else if (dslamAlarm.getPlannedVenderType() == 10) {
                        blankNetworkCard.setVisible(false);
                        networkCard.setVisible(true);
                        networkCard.updateLedStatus(dslamAlarm);
                        
                    }
                } else {
                    // Port-level alarms for slot 5 go to the real network card whether or not it
                    // is showing.
                    networkCard.updateLedStatus(dslamAlarm);
                }
            } else if (dslamAlarm.getSlotIndex() == 6) {
                // Slots 6 to 9 map directly to power card 1, power card 2, the fan card and the
                // replay card; any other slot index is ignored.
                powerCard1.updateLedStatus(dslamAlarm);
            } else if (dslamAlarm.getSlotIndex() == 7) {
                powerCard2.updateLedStatus(dslamAlarm);
            } else if (dslamAlarm.getSlotIndex() == 8) {
                fanCard.updateLedStatus(dslamAlarm);
            } else if (dslamAlarm.getSlotIndex() == 9) {
                replayCard.updateLedStatus(dslamAlarm);
            }

        }
    }

	/**
	 * Sets the three shelf LEDs from this device's child objects, giving status 1 precedence over
	 * 2 and 2 over 3. For example, if objects with status 2 and with status 3 both exist, only the
	 * major LED is lit.
	 */
	public void updateDeviceAlarmLed() {
		try {
		       
		       // Fetches its own TopoAPI instead of using the field, so it does not depend on
		       // customInit having set topoAPI.
		       TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
		        Properties properties = new Properties();
		        
		        // The same property set is reused for each query; only the status value changes
		        // from query to query.
		        properties.setProperty("parentKey",props.get("ManagedObjectName").toString());
		        properties.setProperty("status","1");
		        Vector v = topoAPI.getObjectNamesWithProps(properties);
		        if(v!=null && !v.isEmpty()){
		        	criticalLed.setResult(1L);
		        	majorLed.setResult(7L);
		        	minorLed.setResult(7L);
		        	return;
		        }

		        properties.setProperty("status","2");
		        v = topoAPI.getObjectNamesWithProps(properties);
		        if(v!=null && !v.isEmpty()){
		        	criticalLed.setResult(7L);
		        	majorLed.setResult(2L);
		        	minorLed.setResult(7L);
		        	return;
		        }
		       
		        properties.setProperty("status","3");
		        v = topoAPI.getObjectNamesWithProps(properties);
		        if(v!=null && !v.isEmpty()){
		        	criticalLed.setResult(7L);
		        	majorLed.setResult(7L);
		        	minorLed.setResult(3L);
		        	return;
		        }  
		        // No child object has status 1, 2 or 3, so all three LEDs get the disabled value.
		        criticalLed.setResult(7L);
		    	majorLed.setResult(7L);
		    	minorLed.setResult(7L);
		        
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * slotIndex is 1-based, as in the alarms; a value outside 1 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void removeLineCard(int slotIndex) {
    	lineCard[slotIndex -1].setVisible(false);
    	blankCard[slotIndex - 1].setVisible(true);
    }
    
    /**
     * Reacts to the topology events whose parent key, or own name, matches this shelf's
     * ManagedObjectName. Added, property-updated and status-updated alarms are drawn through
     * updateShelf. Deleted alarms may blank their slot. A deleted device raises a dialog, and a
     * status change of the matching IP address object switches the connection view.
     */
    public void updateEvent(TopoNotificationEvent event) {
        if(event.getUpdateType().equals("Deleted")){
	        ManagedObject moOld = event.getOldManagedObject();
	        // Deleted an device or an alarm
	        if(moOld instanceof IPDSLAMDevice){
	        	// Delete itself
	        	if(moOld.getName().equals(this.props.get("ManagedObjectName").toString())){
					// The dialog runs on its own thread, so this callback returns without waiting
					// for the user.
					Message msgDialog = new Message(
							this,
							"This Device has been deleted by other user");
					msgDialog.showMessage();
	        	}
	        }
	        else if(moOld instanceof DslamAlarm){
	        	// it's alarm of the same dslam
	        	if(moOld.getParentKey().equals(this.props.get("ManagedObjectName").toString())){
	            	DslamAlarm dslamAlarm = (DslamAlarm)moOld;
	            	
	            	// Only a card-level alarm (port 0) in slots 1 to 4 blanks its slot, but the
	            	// LEDs are recomputed for any deleted alarm of this device.
	            	if(dslamAlarm.getSlotIndex() >=1 && dslamAlarm.getSlotIndex() <=4 && dslamAlarm.getPortIndex() == 0)
	            	removeLineCard(dslamAlarm.getSlotIndex());
	            	updateDeviceAlarmLed();
	        	}
	        }
	        	
        }
        else if(event.getUpdateType().equals("Added")){
	        ManagedObject newObject = event.getNewManagedObject();
	        // add alarm of the same dslam        
	        if(newObject instanceof DslamAlarm){
	        	if(newObject.getParentKey().equals(this.props.get("ManagedObjectName").toString())){	            	
		            DslamAlarm dslamAlarm = (DslamAlarm)newObject;
		            this.updateShelf(dslamAlarm);
		            updateDeviceAlarmLed();
	        	}
	        }
        }		
        else if(event.getUpdateType().equals("Property Update")){
	        ManagedObject newObject = event.getNewManagedObject();
	        // alarm of the same dslam        
	        if(newObject instanceof DslamAlarm){
	            // Logged before the parent check, so property updates for other devices' alarms
	            // appear in the log too.
	            logger.debug("AM0031MainShelf Property Update:"+newObject.getName());
	        	if(newObject.getParentKey().equals(this.props.get("ManagedObjectName").toString())){	            	
		            DslamAlarm dslamAlarm = (DslamAlarm)newObject;
		            this.updateShelf(dslamAlarm);
		            updateDeviceAlarmLed();
	        	}
	        }
        }		
        else if(event.getUpdateType().equals("Status Update")){
	        ManagedObject newObject = event.getNewManagedObject();
	        // alarm of the same dslam        
	        if(newObject instanceof DslamAlarm){
	        	if(newObject.getParentKey().equals(this.props.get("ManagedObjectName").toString())){	            	
		            DslamAlarm dslamAlarm = (DslamAlarm)newObject;
		            this.updateShelf(dslamAlarm);
		            updateDeviceAlarmLed();
	        	}
	        }
	        else if(newObject instanceof IpAddress){
	        	IpAddress ipAddress = (IpAddress)newObject;
	        	// Matches only an address object whose text equals this shelf's ManagedObjectName;
	        	// the same below-5 rule as in run decides connected or disconnected.
	        	if(ipAddress.getIpAddress().equals(this.props.get("ManagedObjectName").toString())){
				   if(ipAddress.getStatus() < 5){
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
	 * Hides the miss icon, replays every alarm stored for this device through updateShelf to
	 * redraw the slots, and then recomputes the shelf LEDs.
	 */
	private void setConnected(){
		   try{
			   connectStatusLabel.setVisible(false);

				Properties dslamAlarmProp = new Properties();
				dslamAlarmProp.setProperty("parentKey", this.props.get("ManagedObjectName").toString());
				Vector dslamAlarms = null;
				dslamAlarms = topoAPI.getObjects("DslamAlarm",dslamAlarmProp);				
				for(int i= 0 ;i<dslamAlarms.size(); i++){
					logger.debug(dslamAlarms.get(i));
					// Lets the interrupt from stopRun or destroy cut the replay short between
					// alarms; in that case the LEDs are not recomputed.
					if(thisThread.isInterrupted()) {
						return;
					}					
					updateShelf((DslamAlarm)dslamAlarms.get(i));
				}
				
				updateDeviceAlarmLed();
				
			   }catch (Exception e2){}			   
	}
	
	/**
	 * Shows the shelf as unreachable: the miss icon appears, the shelf LEDs get the disabled
	 * value, the network and line slots fall back to blank cards, and the replay and power cards
	 * are stopped.
	 */
	private void setDisconnected(){
		   connectStatusLabel.setVisible(true);
		   criticalLed.setResult(7L);
		   majorLed.setResult(7L);
		   minorLed.setResult(7L);				

		   getNCCard().setVisible(false);

		   getBlankNCCard().setVisible(true);

		   LineBoardCard[] lineCards = getLineCard();

		   BlankLineCard[] blankCards = getBlankCard();

		   for (int i = 0; i < lineCards.length; i++) {
			 lineCards[i].setVisible(false);
			 blankCards[i].setVisible(true);
		   }

		   getReplayCard().stopRun();

		   PowerCard[] powerCards = getPowerCard();

		   for (int i = 0; i < powerCards.length; i++) {

			 powerCards[i].stopRun();
		   }
	}
	
	/**
	 * Starts a new blink thread, but only when the audio notifier has flashing turned on. Any
	 * earlier blink thread is interrupted first, so at most one blink thread started here is
	 * running.
	 */
	public void flash(){
    	if (audioNotifier.flash) {

            if (flashLed != null) {
                flashLed.interrupt();
                flashLed = null;
            }

            flashLed = new Thread(new Runnable() {

                public synchronized void run() {

                    // The loop keeps going while the shelf is alive and the notifier still has
                    // both flashing and sound on. Each pass takes about 4 seconds: LEDs are
                    // cleared for 2 seconds and then restored for 2 seconds.
                    while (on && audioNotifier.flash && audioNotifier.on) {
                        
                        // Severity is reread on every pass, so a change in the notifier's current
                        // alert takes effect within one cycle.
                        int severity = audioNotifier.alertLis.severity;
                         try{
                             fanCard.clearLedStatus(severity);
                             networkCard.clearLedStatus(severity);
                             for (int i = 0; i < 4; i++) {
                                 lineCard[i].clearLedStatus(severity);
                             }
                             replayCard.clearLedStatus(severity);
                             // A lower severity blinks more LEDs. For example, severity 4 blinks
                             // the major and minor LEDs when their flags are set, but leaves the
                             // critical LED alone, since that needs 5 or less.
                             if (critical && severity <= 5) {
                                 criticalLed.setResult(5L);
                             }
                             if (major && severity <= 4) {
                                 majorLed.setResult(5L);
                             }
                             if (minor && severity <= 3) {
                                 minorLed.setResult(5L);
                             }
                             // An interrupt that arrives outside a sleep leaves the interrupt flag
                             // set, so the next sleep throws at once and the loop still ends.
                             try {
                                 Thread.sleep(2000);
                             } catch (InterruptedException e) {
                                 break;
                             }
                             
                            fanCard.getLedStatus(severity);
                            networkCard.getLedStatus(severity);
                            for (int i = 0; i < 4; i++) {
                                lineCard[i].getLedStatus(severity);
                            }
                            replayCard.getLedStatus(severity);
                            if (critical && severity <= 5) {
                                criticalLed.setResult(1L);
                            }
                            if (major && severity <= 4) {
                                majorLed.setResult(2L);
                            }
                            if (minor && severity <= 3) {
                                minorLed.setResult(3L);
                            }
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                break;
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            });

            flashLed.start();
        }
    }
	/**
	 * Lights the critical LED if any visible card reports a critical alarm count, checking the
	 * fan, network, line, blank, replay and power cards in that order and stopping at the first
	 * hit. Hidden cards are skipped, so a hidden line card's count is ignored while its blank card
	 * is the one showing.
	 */
	public void setCriticalLed() {
		
		if(fanCard.isVisible()){
			if(fanCard.getCriticalAlarmCount()!=0){
				criticalLed.setResult(1L);
				return;
				}
		}
		
		if(networkCard.isVisible()){
			if(networkCard.getCriticalAlarmCount()!=0){
				criticalLed.setResult(1L);
				return;
				}
		}
		
		for(int i = 0;i<lineCard.length;i++){
			if(lineCard[i].isVisible()){
				if(lineCard[i].getCriticalAlarmCount()!=0){
					criticalLed.setResult(1L);
					return;
					}
			}
		}
		
		for(int i = 0;i<blankCard.length;i++){
			if(blankCard[i].isVisible()){
				if(blankCard[i].getCriticalAlarmCount()!=0){
					criticalLed.setResult(1L);
					return;
					}
			}
		}
		
		if(replayCard.isVisible()){
			if(replayCard.getCriticalAlarmCount()!=0){
				criticalLed.setResult(1L);
				return;
				}
		}
		
		if (powerCard1.isVisible()){
		    if (powerCard1.getCriticalAlarmCount()!=0) {
		        criticalLed.setResult(1L);
		        return;
		        }
		}
        
        if (powerCard2.isVisible()){
            if (powerCard2.getCriticalAlarmCount()!=0) {
                criticalLed.setResult(1L);
                return;
                }
        }
        
		// No visible card has a critical alarm, so the LED is turned off.
		criticalLed.setResult(5L);
	}
	
	/**
	 * Same scan as setCriticalLed, but over major alarm counts; a hit lights the LED with 2, and
	 * no hit turns it off with 5.
	 */
	public void setMajorLed() {

		if(fanCard.isVisible()){
			if(fanCard.getMajorAlarmCount()!=0){
				majorLed.setResult(2L);
				return;
				}
		}
		
		if(networkCard.isVisible()){
			if(networkCard.getMajorAlarmCount()!=0){
				majorLed.setResult(2L);
				return;
				}
		}
		
		for(int i = 0;i<lineCard.length;i++){
			if(lineCard[i].isVisible()){
				if(lineCard[i].getMajorAlarmCount()!=0){
					majorLed.setResult(2L);
					return;
					}
			}
		}
		
		for(int i = 0;i<blankCard.length;i++){
			if(blankCard[i].isVisible()){
				if(blankCard[i].getMajorAlarmCount()!=0){
					majorLed.setResult(2L);
					return;
					}
			}
		}
		
		if(replayCard.isVisible()){
			if(replayCard.getMajorAlarmCount()!=0){
				majorLed.setResult(2L);
				return;
				}
		}
		
        if (powerCard1.isVisible()){
            if (powerCard1.getMajorAlarmCount()!=0) {
                majorLed.setResult(2L);
                return;
                }
        }
        
        if (powerCard2.isVisible()){
            if (powerCard2.getMajorAlarmCount()!=0) {
                majorLed.setResult(2L);
                return;
                }
        }
        
		majorLed.setResult(5L);
	}
	/**
	 * Same scan as setCriticalLed, but over minor alarm counts; a hit lights the LED with 3, and
	 * no hit turns it off with 5.
	 */
	public void setMinorLed() {

		if(fanCard.isVisible()){
			if(fanCard.getMinorAlarmCount()!=0){
				minorLed.setResult(3L);
				return;
				}
		}
		
		if(networkCard.isVisible()){
			if(networkCard.getMinorAlarmCount()!=0){
				minorLed.setResult(3L);
				return;
				}
		}
		
		for(int i = 0;i<lineCard.length;i++){
			if(lineCard[i].isVisible()){
				if(lineCard[i].getMinorAlarmCount()!=0){
					minorLed.setResult(3L);
					return;
					}
			}
		}
		
		for(int i = 0;i<blankCard.length;i++){
			if(blankCard[i].isVisible()){
				if(blankCard[i].getMinorAlarmCount()!=0){
					minorLed.setResult(3L);
					return;
					}
			}
		}
		
		if(replayCard.isVisible()){
			if(replayCard.getMinorAlarmCount()!=0){
				minorLed.setResult(3L);
				return;
				}
		}
		
        if (powerCard1.isVisible()){
            if (powerCard1.getMinorAlarmCount()!=0) {
                minorLed.setResult(3L);
                return;
                }
        }
        
        if (powerCard2.isVisible()){
            if (powerCard2.getMinorAlarmCount()!=0) {
                minorLed.setResult(3L);
                return;
                }
        }
        
        minorLed.setResult(5L);
	}
	
	/**
	 * Shows a message in a modal dialog on its own thread, so the caller is not held until the
	 * user answers.
	 */
	static class Message extends Thread {
		String msg = "This Device has been deleted by other user";
		private final AM0031MainShelf mainShelf;

		public Message(AM0031MainShelf mainShelf,String msg) {
			this.mainShelf = mainShelf;
			this.msg = msg;
		}

		/**
		 * Leaves msg at its default deleted-device text.
		 */
		public Message(AM0031MainShelf mainShelf) {
			this.mainShelf = mainShelf;
		}

		public void run() {
			Run();
		}

		/**
		 * With a null parent, Swing uses a default frame for the dialog; only this thread waits
		 * for the answer.
		 */
		public void Run() {
			JOptionPane.showConfirmDialog(null, msg);
		}

		public void showMessage() {
			this.start();
		}
	}
    
    /**
     * Shows the panel in a bare frame for a quick look at the layout. customInit is not called
     * here, so there is no background image, no topology link and no threads.
     */
    public static void main(String[] args) {
        JFrame testFrame = new JFrame();
        testFrame.setTitle("MainShelf Test");
        testFrame.setSize(800, 600);
        testFrame.getContentPane().add(new AM0031MainShelf());
        // 3 is JFrame.EXIT_ON_CLOSE, so closing the test window ends the JVM.
        testFrame.setDefaultCloseOperation(3);
        testFrame.setVisible(true);
        testFrame.show();
    }
}
