/*
 * Draws a shelf with 14 line slots, two network-card slots, a fan card, a relay card, three shelf
 * severity LEDs and four power LEDs on one absolutely positioned image panel, and keeps them in
 * step with alarm objects from the topology database. customInit loads the background and
 * registers with the shared topology event observer. It then starts a background thread that
 * checks whether the device's interface is reachable and replays the device's alarms through
 * updateShelf, and starts an LED flashing thread. Topology events arrive in updateEvent, which
 * sends this device's alarms to updateShelf and recomputes the shelf LEDs through
 * updateDeviceAlarmLed. Each slot stacks a blank card and one or two real card variants at the
 * same bounds, and visibility decides which one shows. setProperties must be called before
 * customInit, and stopRun or destroy stop both threads and detach from the observer.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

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

/**
 * Panel that draws the AM0021 shelf with its cards and LEDs,
 * and keeps them in step with topology events.
 */


public class AM0021MainShelf extends JPanel implements CustomRunInterface,Runnable,UpdateTopoEvent {
    /**
     * Every card and LED is a child of this panel; its null layout means each child is placed only
     * by the setBounds calls in jbInit.
     */
    private ImagePanel imagePanel1=new ImagePanel();
    /**
     * Loaded on the first customInit and null until then, so the debug branch in jbInit assigns a
     * null background.
     */
    private ImageIcon cardbgImage=null;
    /**
     * Shown over the shelf while the device counts as unreachable; setDisconnected shows it and
     * setConnected hides it.
     */
    private ImageLabel connectStatusLabel = new ImageLabel();
    /**
     * Element 0 serves alarm slot 21 and element 1 serves slot 22 in updateShelf; each network
     * slot has one component in this array and one in each of the next two, all at the same
     * bounds.
     */
    private NetworkCard netWorkCard[]=new NetworkCard[2];
    
    /**
     * Second network-card variant, shown when the planned type is the 4GE CPU module; GE port
     * alarms go to it while it is visible.
     */
    private NetworkCardBCM56500 netWorkCardBCM56500[] = new NetworkCardBCM56500[2];


    /**
     * Placeholders for the two network slots, visible from jbInit until a network card is planned.
     */
    private BlankNetworkCard blankNetworkCard[]=new BlankNetworkCard[2];
    /**
     * Alarm slot index n maps to element n-1, so slots 1 to 14 fill elements 0 to 13.
     */
    private LineBoardCard lineCard[]=new LineBoardCard[14];
    /**
     * Placeholders at the same bounds as lineCard; removeLineCard and setDisconnected switch back
     * to them.
     */
    private BlankLineCard blankCard[]=new BlankLineCard[14];
    private FanCard fanCard=new FanCard();
    private RelayCard relayCard=new RelayCard();
    /**
     * Shelf severity LEDs; updateDeviceAlarmLed sets them from the number of alarms at each
     * status, and the flash thread blinks them.
     */
    private Led criticalLed=new Led();
    private Led majorLed=new Led();
    private Led minorLed=new Led();
    /**
     * Two pairs of power LEDs: updatePowerLed drives elements 0 and 1 from one pair of alarm bits
     * and elements 2 and 3 from another.
     */
    private Led powerLed[]=new Led[4];
    /**
     * These three flags decide whether the flash thread blinks the matching shelf LED; run and
     * stopRun set them back to false.
     */
    private boolean critical=false;
    private boolean major=false;
    private boolean minor=false;
    /**
     * Device description given through setProperties; keys read here are ManagedObjectName,
     * IS_REMOTE, HOST, COMMUNITY, WRITECOMMUNITY and REMOTE_ID.
     */
    private Properties props=null;
    /**
     * Runs run() as the RetrieveLedStatus thread; created in jbInit and created again by
     * customInit after stopRun or destroy has cleared it.
     */
    private Thread thisThread=null;
    private TopoAPI topoAPI=null;
    /**
     * Shared event source; customInit registers this panel on it, so updateEvent is called for
     * topology changes.
     */
    private IPDSLAMTopoEventObserver observer=null;
    /**
     * Shared notifier: its flash and on flags control the flash thread, and its alert listener
     * supplies the severity that thread blinks.
     */
    AudioNotifier audioNotifier=AudioNotifier.getInstance();
    /**
     * Blinking thread started by flash and interrupted by stopRun, by destroy, and by the next
     * call to flash.
     */
    Thread falshLed=null;

    /**
     * Builds only the component tree; no thread starts and the topology database is not touched
     * until customInit. An exception in jbInit is printed and leaves a partly built panel.
     */
    public AM0021MainShelf() {
        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

     /**
      * Gives callers the inner panel that holds every card and LED.
      */
     public ImagePanel getImagePanel(){
    	return imagePanel1;
    }
     
    /**
     * Lays out the shelf in fixed pixels on a 758 by 507 canvas. Line slots are 40 wide with a
     * 41-pixel pitch: slots 1 to 7 run from x 17 to 263 (slot 3, element 2, starts at 17 + 2*41 =
     * 99). The two 75-wide network slots sit at 304 and 380, and slots 8 to 14 resume at 456 and
     * end at 702. Blank and real cards share bounds, so only visibility decides what is drawn in a
     * slot.
     */
    private void jbInit() throws Exception {
        // Created here so the panel holds a thread object from the start; it only begins running
        // when customInit calls start.
        thisThread=new Thread(this,"RetrieveLedStatus");
        this.setMaximumSize(new Dimension(758, 507));
        this.setMinimumSize(new Dimension(758, 507));
        this.setPreferredSize(new Dimension(758, 507));
        imagePanel1.setLayout(null);
        // cardbgImage is still null at this point, so the background that is actually drawn is the
        // one customInit sets.
        if(IPDSLAMConstants.debug)
            imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBounds(new Rectangle(0, 0, 758, 507));
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(758, 507));
        imagePanel1.setMaximumSize(new Dimension(758, 507));
        imagePanel1.setMinimumSize(new Dimension(758, 507));
        // Both network slots start with the blank placeholder visible and both real variants
        // hidden; setIndex gets the 1-based position within the pair.
        for(int i=0;i<2;i++){
            netWorkCard[i]=new NetworkCard();
            netWorkCard[i].setVisible(false);
            netWorkCard[i].setIndex(i+1);
            netWorkCardBCM56500[i]=new NetworkCardBCM56500();
            netWorkCardBCM56500[i].setVisible(false);
            netWorkCardBCM56500[i].setIndex(i+1);
            blankNetworkCard[i]=new BlankNetworkCard();
            blankNetworkCard[i].setVisible(true);
            blankNetworkCard[i].setIndex(i+1);
        }
        netWorkCard[0].setBounds(304, 92, 75, 402);
        netWorkCard[1].setBounds(380, 92, 75, 402);
        netWorkCardBCM56500[0].setBounds(304, 92, 75, 402);
        netWorkCardBCM56500[1].setBounds(380, 92, 75, 402);
        blankNetworkCard[0].setBounds(304, 92, 75, 402);
        blankNetworkCard[1].setBounds(380, 92, 75, 402);
        imagePanel1.add(netWorkCard[0], null);
        imagePanel1.add(netWorkCard[1], null);
        imagePanel1.add(netWorkCardBCM56500[0], null);
        imagePanel1.add(netWorkCardBCM56500[1], null);
        imagePanel1.add(blankNetworkCard[0], null);
        imagePanel1.add(blankNetworkCard[1], null);
        fanCard.setBounds(112, 13, 41, 56);
        imagePanel1.add(fanCard, null);
        relayCard.setBounds(168, 8, 153, 70);
        imagePanel1.add(relayCard, null);
        // Every line slot starts blank; updateShelf swaps in the LineBoardCard when an alarm
        // reports a planned line module.
        for(int i=0;i<14;i++){
            lineCard[i]=new LineBoardCard();
            lineCard[i].setVisible(false);
            lineCard[i].setIndex(i+1);
            blankCard[i]=new BlankLineCard();
            blankCard[i].setVisible(true);
            blankCard[i].setIndex(i+1);
        }
        lineCard[13].setBounds(702, 92, 40, 402);
        lineCard[12].setBounds(661, 92, 40, 402);
        lineCard[11].setBounds(620, 92, 40, 402);
        lineCard[10].setBounds(579, 92, 40, 402);
        lineCard[9].setBounds(538, 92, 40, 402);
        lineCard[8].setBounds(497, 92, 40, 402);
        lineCard[7].setBounds(456, 92, 40, 402);
        lineCard[6].setBounds(263, 92, 40, 402);
        lineCard[5].setBounds(222, 92, 40, 402);
        lineCard[4].setBounds(181, 92, 40, 402);
        lineCard[3].setBounds(140, 92, 40, 402);
        lineCard[2].setBounds(99, 92, 40, 402);
        lineCard[1].setBounds(58, 92, 40, 402);
        lineCard[0].setBounds(17, 92, 40, 402);
        blankCard[13].setBounds(702, 92, 40, 402);
        blankCard[12].setBounds(661, 92, 40, 402);
        blankCard[11].setBounds(620, 92, 40, 402);
        blankCard[10].setBounds(579, 92, 40, 402);
        blankCard[9].setBounds(538, 92, 40, 402);
        blankCard[8].setBounds(497, 92, 40, 402);
        blankCard[7].setBounds(456, 92, 40, 402);
        blankCard[6].setBounds(263, 92, 40, 402);
        blankCard[5].setBounds(222, 92, 40, 402);
        blankCard[4].setBounds(181, 92, 40, 402);
        blankCard[3].setBounds(140, 92, 40, 402);
        blankCard[2].setBounds(99, 92, 40, 402);
        blankCard[1].setBounds(58, 92, 40, 402);
        blankCard[0].setBounds(17, 92, 40, 402);
        // Blank and line card of a slot are added as a pair; since they overlap exactly, the code
        // that switches a slot shows one and hides the other.
        for(int i=0;i<14;i++){
            imagePanel1.add(blankCard[i], null);
            imagePanel1.add(lineCard[i], null);
        }
        // The three severity LEDs share x 19 and step down by 14 pixels (24, 38, 52) after
        // SNMPUtil gives them their default look.
        SNMPUtil.setDefaultLedProperty(criticalLed);
        criticalLed.setBounds(19, 24,12 , 12);
        imagePanel1.add(criticalLed,null);
        SNMPUtil.setDefaultLedProperty(majorLed);
        majorLed.setBounds(19, 38,12, 12);
        imagePanel1.add(majorLed,null);
        SNMPUtil.setDefaultLedProperty(minorLed);
        minorLed.setBounds(19, 52,12, 12);
        imagePanel1.add(minorLed,null);
        // The power LEDs form a 2 by 2 grid at x 540 and 561 and y 26 and 43; elements 0 and 1
        // share the x 540 column, and 2 and 3 the x 561 column.
        powerLed[0]=new Led();
        SNMPUtil.setDefaultLedProperty(powerLed[0]);
        powerLed[0].setBounds(540, 26,12, 12);
        imagePanel1.add(powerLed[0],null);
        powerLed[1]=new Led();
        SNMPUtil.setDefaultLedProperty(powerLed[1]);
        powerLed[1].setBounds(540, 43,12, 12);
        imagePanel1.add(powerLed[1],null);
        powerLed[2]=new Led();
        SNMPUtil.setDefaultLedProperty(powerLed[2]);
        powerLed[2].setBounds(561, 26,12, 12);
        imagePanel1.add(powerLed[2],null);
        powerLed[3]=new Led();
        SNMPUtil.setDefaultLedProperty(powerLed[3]);
        powerLed[3].setBounds(561, 43,12, 12);
        imagePanel1.add(powerLed[3],null);
        // Starts hidden with the missing-connection image loaded, so setDisconnected only has to
        // make it visible.
        connectStatusLabel.setBounds(354, 30, 24, 24);
        connectStatusLabel.setBackground(Color.red);
        connectStatusLabel.setBgColor(new Color(221, 221, 217));
        connectStatusLabel.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
        connectStatusLabel.setImageName(connectStatusLabel.getImageName1());
        connectStatusLabel.setVisible(false);
        imagePanel1.add(connectStatusLabel, null);
        this.setLayout(null);
        this.add(imagePanel1,null);
    }
    public void refreshMainShelf(){
    }
    /**
     * Each getter here returns the live array or card rather than a copy, so a caller's changes
     * act directly on the drawn shelf.
     */
    public BlankLineCard[] getBlankCard() {
        return blankCard;
    }

    public LineBoardCard[] getLineCard() {
        return lineCard;
    }

    public BlankNetworkCard[] getBlankNCCard() {
        return blankNetworkCard;
    }

    public NetworkCard[] getNCCard() {
        return netWorkCard;
    }
    
    public NetworkCardBCM56500[] getNCCardBCM56500() {
    	return netWorkCardBCM56500;
    }

    public FanCard getFanCard() {
        return fanCard;
    }

    public RelayCard getRelayCard() {
        return relayCard;
    }

    /**
     * Must come before customInit: run, updateEvent, setConnected, updateDeviceAlarmLed and
     * isRemoteNeConnected all read this object, and a null value fails inside them.
     */
    public void setProperties(Properties props) {
        this.props = props;
    }

    /**
     * Starts the live view: background, topology API and observer are fetched once and reused on
     * later calls, every child card gets the same applet, and then the status thread and the
     * blinker start. An exception anywhere is printed, and later steps are skipped.
     */
    public void customInit(Applet pp) {

        try {
            if(cardbgImage==null){
                cardbgImage=new ImageIcon(IPDSLAMConstants.dir+"/images/am0021chassis/am0021_shelf_null_new.jpg");
                imagePanel1.setBackgroundImage(cardbgImage);
            }
            if (topoAPI == null)
                topoAPI = ClientAPIUtil.getTopoAPI();
            if (observer == null)
                observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);
            for(int i=0;i<14;i++){
                blankCard[i].customInit(pp);
                lineCard[i].customInit(pp);
            }
            fanCard.customInit(pp);
            netWorkCard[0].customInit(pp);
            netWorkCard[1].customInit(pp);
            
            netWorkCardBCM56500[0].customInit(pp);
            netWorkCardBCM56500[1].customInit(pp);
            
            blankNetworkCard[0].customInit(pp);
            blankNetworkCard[1].customInit(pp);
            relayCard.customInit(pp);
            // Removing before adding means a second customInit leaves one registration, so each
            // event is handled once.
            observer.removeListener(this);
            observer.addListener(this);
            // stopRun and destroy set thisThread to null, and a Thread can be started only once,
            // so a fresh one is built after a stop.
            if (thisThread == null)
                thisThread=new Thread(this,"RetrieveLedStatus");
            thisThread.start();
            // flash does nothing unless the audio notifier's flash flag is set.
            flash();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the panel to its startup look and stops its activity. The shelf LEDs get code 7,
     * every card is stopped, and each line slot goes back to its blank card. The listener is
     * removed so no more events arrive, the blinker is interrupted, and the status thread is
     * interrupted and joined. setConnected checks for the interrupt between alarms, so the join
     * does not wait for a full replay.
     */
    public void stopRun() {
        try {
            criticalLed.setResult(7);
            majorLed.setResult(7);
            minorLed.setResult(7);
            critical=false;
            major=false;
            minor=false;
            fanCard.stopRun();
            netWorkCard[0].stopRun();
            netWorkCard[1].stopRun();
            
            netWorkCardBCM56500[0].stopRun();
            netWorkCardBCM56500[1].stopRun();
            
            blankNetworkCard[0].stopRun();
            blankNetworkCard[1].stopRun();
            relayCard.stopRun();
            for(int i=0;i<14;i++){
                lineCard[i].stopRun();
                blankCard[i].stopRun();
                lineCard[i].setVisible(false);
                blankCard[i].setVisible(true);
            }
            if(observer!=null)
                observer.removeListener(this);
            if(falshLed!=null){
                falshLed.interrupt();
                falshLed=null;
            }
            if(thisThread!=null) {
                // Only a live thread that has not yet been interrupted is interrupted and waited
                // for; a finished thread is just dropped.
                if(thisThread.isAlive() && !thisThread.isInterrupted()) {
                    thisThread.interrupt();
                    thisThread.join();
                }
                thisThread=null;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same thread and listener teardown as stopRun, but every card gets destroy instead of
     * stopRun, and the LEDs and slot visibility are left as they are. Here the status thread is
     * joined before the listener is removed.
     */
    public void destroy() {
        try {
            fanCard.destroy();
            netWorkCard[0].destroy();
            netWorkCard[1].destroy();
            
            netWorkCardBCM56500[0].destroy();
            netWorkCardBCM56500[1].destroy();
            
            blankNetworkCard[0].destroy();
            blankNetworkCard[1].destroy();
            relayCard.destroy();
            for(int i=0;i<14;i++){
                lineCard[i].destroy();
                blankCard[i].destroy();
            }
            if(thisThread!=null) {
                if(thisThread.isAlive() && !thisThread.isInterrupted()) {
                    thisThread.interrupt();
                    thisThread.join();
                }
                thisThread=null;
            }
            if(observer!=null)
                observer.removeListener(this);
            if(falshLed!=null){
                falshLed.interrupt();
                falshLed=null;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the remote unit's parent over SNMP whether the unit is connected. The target uses HOST
     * and the two community strings from props, with 3 retries and a timeout of 5. The base OID is
     * picked by the parent's device type, and REMOTE_ID is appended as the table index: REMOTE_ID
     * "4" asks for base + ".1.26.4.1.7.4". The result is true only when a value comes back whose
     * string form is "1"; no response or any other value gives false.
     */
    public boolean isRemoteNeConnected(IPDSLAMDevice parent) {

        SnmpTarget target = new SnmpTarget();
        target.setAttemptComplete(true);
        target.setRetries(3);
        target.setTimeout(5);
        target.setTargetHost(props.getProperty("HOST"));
        target.setCommunity(props.getProperty("COMMUNITY"));
        target.setWriteCommunity(props.getProperty("WRITECOMMUNITY"));
        target.setSnmpVersion(1);
        // Stays empty for a device type outside the four compared below, so only the suffix is
        // requested.
        String OID = "";
        if (parent.getDeviceType()==IPDSLAMConstants.DeviceTypeConstants.AM0032) {
            OID =".1.3.6.1.4.1.3646.1300.100";
        } else if (parent.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0022) {
            OID =".1.3.6.1.4.1.3646.1300.101";
        } else if (parent.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
            OID =".1.3.6.1.4.1.3646.1300.6";
        } else if (parent.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021) {
            OID =".1.3.6.1.4.1.3646.1300.7";
        }
        target.setObjectIDList(new String[] {
           OID + ".1.26.4.1.7."+props.getProperty("REMOTE_ID") });
        SnmpVar var = target.snmpGetVariable();
        if (var != null && var.toString().equals("1"))
            return true;
        else
            return false;
    }

    /**
     * Body of the RetrieveLedStatus thread; it decides between setConnected and setDisconnected
     * from the status of an interface object named "IF-" plus a device name, so a device named X
     * is looked up as "IF-X". A status below 5 counts as disconnected. For a remote unit, the
     * parent device's interface is checked first, and the SNMP query decides only when that
     * interface is up. If the interface object is missing, nothing on the shelf changes.
     * Exceptions, including a missing key, are printed.
     */
    public void run() {
        critical=false;
        major=false;
        minor=false;
        try {
            // IS_REMOTE must be present; a value other than "false" or "true" leaves the shelf
            // untouched.
            if(props.getProperty("IS_REMOTE").equals("false")) {
                ManagedObject moIF=topoAPI.getByName("IF-"+props.get("ManagedObjectName").toString());
                if(moIF!=null) {
                    if(moIF.getStatus()<5) {
                        setDisconnected();
                    } else
                        setConnected();
                }
            } else if (props.getProperty("IS_REMOTE").equals("true")) {
                // The remote unit's own object only supplies its parent key; reachability is
                // judged through the parent device.
                ManagedObject ipMO=topoAPI.getByName(props.get("ManagedObjectName").toString());
                IPDSLAMDevice parent=(IPDSLAMDevice)topoAPI.getByName(ipMO.getParentKey());
                ManagedObject moIF=topoAPI.getByName("IF-"+parent.getName());
                if(moIF!=null) {
                    if(moIF.getStatus()<5) {
                        setDisconnected();
                    } else {
                        if(isRemoteNeConnected(parent))
                            setConnected();
                        else
                            setDisconnected();
                    }
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies one alarm to the drawn shelf; only shelf 1 alarms have any effect. The slot index
     * chooses the target: 1 to 14 line cards, 21 and 22 network cards, 23 fan, 24 relay, 0 power
     * LEDs. Port index 0 marks a card-level alarm that can change which card is shown; any other
     * port index goes to the card's own LEDs. Example: shelf 1, slot 9, port 0, planned SHDSL
     * hides blankCard[8], gives lineCard[8] the STUC background and shows it.
     */
    public void updateShelf(DslamAlarm alarm) {
        int slotIndex=0;
        if(alarm.getShelfIndex()==1) {
            slotIndex=alarm.getSlotIndex();
            // Slot n uses element n-1 of lineCard and blankCard, so slot 1 is element 0 and slot
            // 14 is element 13.
            if(slotIndex>=1&&slotIndex<=14) {
                if(alarm.getPortIndex()==0) {
                    // A planned type of 1 keeps the slot blank, whatever is online; the online
                    // type only decides whether the blank card takes the alarm's LEDs.
                    if(alarm.getPlannedVenderType()==1) {
                        if(alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am0021AdslModule) { 

                            blankCard[slotIndex-1].updateLedStatus(alarm);
                            removeLineCard(slotIndex);
                        } else if(alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) { 

                            blankCard[slotIndex-1].updateLedStatus(alarm);
                            removeLineCard(slotIndex);
                        } else if(alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am0021ShdslModule) { 

                            blankCard[slotIndex-1].updateLedStatus(alarm);
                            removeLineCard(slotIndex);
                        } else if(alarm.getOnlineVenderType()==1) {
                            blankCard[slotIndex-1].setImageNull();
                            removeLineCard(slotIndex);
                        } 
                        else {
                            blankCard[slotIndex-1].updateLedStatus(alarm);
                            removeLineCard(slotIndex);
                        }
                    } else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021AdslModule) {
                        blankCard[slotIndex-1].setVisible(false);
                        lineCard[slotIndex-1].setBackgroundATUC();
                        lineCard[slotIndex-1].setVisible(true);
                        lineCard[slotIndex-1].updateLedStatus(alarm);
                    } 
                    else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) {
                        blankCard[slotIndex-1].setVisible(false);
                        lineCard[slotIndex-1].setBackgroundATUC_B();
                        lineCard[slotIndex-1].setVisible(true);
                        lineCard[slotIndex-1].updateLedStatus(alarm);
                    } 
                    else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
                        blankCard[slotIndex-1].setVisible(false);
                        lineCard[slotIndex-1].setBackgroundSTUC();
                        lineCard[slotIndex-1].setVisible(true);
                        lineCard[slotIndex-1].updateLedStatus(alarm);
                    }
                } else
                    lineCard[slotIndex-1].updateLedStatus(alarm);
            } else if(alarm.getSlotIndex()==21) { 

                // Slot 21 is the first network slot and uses element 0 of the three network-card
                // arrays.
                if(alarm.getPortIndex()==0) {
                    // With a planned type of 1, the blank network card is shown and both real
                    // variants are hidden in every branch; only the online type 1 case skips
                    // passing the alarm to the blank card.
                    if(alarm.getPlannedVenderType()==1) {
                        if(alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am0021CpuModule) { 

                            blankNetworkCard[0].updateLedStatus(alarm);
                            blankNetworkCard[0].setVisible(true);
                            netWorkCard[0].setVisible(false);
                            
                            // network card bcm56500
                            netWorkCardBCM56500[0].setVisible(false);
                            
                        } 
                        else if(alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am00214GECpuModule) { 

                            blankNetworkCard[0].updateLedStatus(alarm);
                            blankNetworkCard[0].setVisible(true);
                            netWorkCard[0].setVisible(false);
                            // network card bcm56500
                            netWorkCardBCM56500[0].setVisible(false);
                        } 
                        else if(alarm.getOnlineVenderType()==1) {
                            blankNetworkCard[0].setVisible(true);
                            netWorkCard[0].setVisible(false);
                            
                            // network card bcm56500
                            netWorkCardBCM56500[0].setVisible(false);
                        } 
                        else { 

                            blankNetworkCard[0].updateLedStatus(alarm);
                            blankNetworkCard[0].setVisible(true);
                            netWorkCard[0].setVisible(false);
                            
                            // network card bcm56500
                            netWorkCardBCM56500[0].setVisible(false);
                        }
                    } else{ 
                    	
                    	// The planned type selects the variant: the CPU module shows
                    	// netWorkCard[0], and the 4GE CPU module shows netWorkCardBCM56500[0].
                    	if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021CpuModule){
		                        blankNetworkCard[0].setVisible(false);
		                        netWorkCard[0].setVisible(true);
		                        netWorkCard[0].updateLedStatus(alarm);
                    	}
                    	else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am00214GECpuModule){
    	                        blankNetworkCard[0].setVisible(false);
    	                        
    	                        // network card bcm56500
    	                        netWorkCardBCM56500[0].setVisible(true);
    	                        netWorkCardBCM56500[0].updateLedStatus(alarm);
                        }
                    }
                } 
                else 
                { 
                	// Both network card variants have GE ports (458768): the shown variant takes them.
                	if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021GePort && !netWorkCardBCM56500[0].isVisible())
                		netWorkCard[0].updateLedStatus(alarm);
                	else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021GePort){
                		 // network card bcm56500
                		netWorkCardBCM56500[0].updateLedStatus(alarm);
                	}
                }
            } else if(alarm.getSlotIndex()==22) { 

                // Slot 22 follows the same rules as slot 21, using element 1 of each network-card
                // array.
                if(alarm.getPortIndex()==0) {
                    if(alarm.getPlannedVenderType()==1) {
                        if(alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am0021CpuModule) { 

                            blankNetworkCard[1].updateLedStatus(alarm);
                            blankNetworkCard[1].setVisible(true);
                            netWorkCard[1].setVisible(false);
                            
                            // network card bcm56500
                            netWorkCardBCM56500[1].setVisible(false);
                            
                        } 
                        else if(alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am00214GECpuModule) { 

                            blankNetworkCard[1].updateLedStatus(alarm);
                            blankNetworkCard[1].setVisible(true);
                            netWorkCard[1].setVisible(false);
                            // network card bcm56500
                            netWorkCardBCM56500[1].setVisible(false);
                        } 
                        else if(alarm.getOnlineVenderType()==1) {
                            blankNetworkCard[1].setVisible(true);
                            netWorkCard[1].setVisible(false);
                            
                            // network card bcm56500
                            netWorkCardBCM56500[1].setVisible(false);
                        } 
                        else { 

                            blankNetworkCard[1].updateLedStatus(alarm);
                            blankNetworkCard[1].setVisible(true);
                            netWorkCard[1].setVisible(false);
                            
                            // network card bcm56500
                            netWorkCardBCM56500[1].setVisible(false);
                        }
                    }
                    else 
                    { 
                    	if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021CpuModule){
                            blankNetworkCard[1].setVisible(false);
                            netWorkCard[1].setVisible(true);
                            netWorkCard[1].updateLedStatus(alarm);
                    	}
                    	else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am00214GECpuModule){
                            blankNetworkCard[1].setVisible(false);
    	                        
    	                        // network card bcm56500
	                        netWorkCardBCM56500[1].setVisible(true);
	                        netWorkCardBCM56500[1].updateLedStatus(alarm);
                        }
                    } 
                } 
                else 
                { 
                	// Both network card variants have GE ports (458768): the shown variant takes them.
                	if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021GePort && !netWorkCardBCM56500[1].isVisible())
                		netWorkCard[1].updateLedStatus(alarm);
                	else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0021GePort){
                		 // network card bcm56500
                		netWorkCardBCM56500[1].updateLedStatus(alarm);
                	}
                }
            } else if(alarm.getSlotIndex()==23) { 

                // Slot 23 alarms go straight to the fan card with no visibility change.
                fanCard.updateLedStatus(alarm);
            } else if(alarm.getSlotIndex()==24) { 

                // Slot 24 alarms go straight to the relay card.
                relayCard.updateLedStatus(alarm);
            } else if(alarm.getSlotIndex()==0) {
                // Slot 0 carries shelf-level power bits, decoded in updatePowerLed.
                updatePowerLed(alarm);
            }
        }
    }

    /**
     * Each test (list & b)/b == 1 is true exactly when bit b is set. For LEDs 0 and 1, bit 32 is
     * checked before bit 128; for LEDs 2 and 3, bit 64 is checked before bit 256; with neither bit
     * set, a pair gets 5 and 7. Example: a list of 96 (32 + 64) sets both pairs to 5 and 2. A list
     * of 128 sets LEDs 0 and 1 to 7 and 7 and, with 64 and 256 clear, LEDs 2 and 3 to 5 and 7.
     */
    private void updatePowerLed(DslamAlarm alarm) {
        if((alarm.getAlarmList()&32)/32==1) {
            powerLed[0].setResult(5);
            powerLed[1].setResult(2);
        } else if((alarm.getAlarmList()&128)/128==1) {
            powerLed[0].setResult(7);
            powerLed[1].setResult(7);
        } else {
            powerLed[0].setResult(5);
            powerLed[1].setResult(7);
        }
        if((alarm.getAlarmList()&64)/64==1) {
            powerLed[2].setResult(5);
            powerLed[3].setResult(2);
        } else if((alarm.getAlarmList()&256)/256==1) {
            powerLed[2].setResult(7);
            powerLed[3].setResult(7);
        } else {
            powerLed[2].setResult(5);
            powerLed[3].setResult(7);
        }
    }

    /**
     * Sets the shelf LEDs from the topology database rather than from card state. It queries this
     * device's children with status 1, then 2, then 3; the first non-empty result lights one LED
     * (critical with 1, major with 2, minor with 3) and turns the other two to 7. With no children
     * at those statuses, all three get 7. So one alarm at status 1 outweighs any number at status
     * 2 or 3.
     */
    public void updateDeviceAlarmLed() {
        try {
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            // This local Properties is only the query filter; the device name still comes from the
            // field through this.props.
            Properties props = new Properties();
            props.setProperty("parentKey", this.props.get("ManagedObjectName").toString());
            props.setProperty("status","1");
            Vector alarmVect = topoAPI.getObjectNamesWithProps(props);
            if ((alarmVect != null) && (!alarmVect.isEmpty())) {
                criticalLed.setResult(1);
                majorLed.setResult(7);
                minorLed.setResult(7);
                return;
            }
            props.setProperty("status","2");
            alarmVect = topoAPI.getObjectNamesWithProps(props);
            if ((alarmVect != null) && (!alarmVect.isEmpty())) {
                criticalLed.setResult(7);
                majorLed.setResult(2);
                minorLed.setResult(7);
                return;
            }
            props.setProperty("status", "3");
            alarmVect = topoAPI.getObjectNamesWithProps(props);
            if ((alarmVect != null) && (!alarmVect.isEmpty())) {
                criticalLed.setResult(7);
                majorLed.setResult(7);
                minorLed.setResult(3);
                return;
            }
            criticalLed.setResult(7);
            majorLed.setResult(7);
            minorLed.setResult(7);

        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Callers pass a 1-based slot from 1 to 14, so slot 1 maps to element 0.
     */
    public void removeLineCard(int slotIndex) {
        lineCard[slotIndex-1].setVisible(false);
        blankCard[slotIndex-1].setVisible(true);
    }

    /**
     * Dispatches on the event's update-type string; only "Deleted", "Added", "Property Update" and
     * "Status Update" are handled. Alarms count only when their parent key equals
     * ManagedObjectName. A deleted line-card alarm with port 0 puts the slot back to blank, and
     * one with a nonzero port is replayed from the old object. A deleted alarm for any other slot
     * changes only the shelf LEDs. Added, property and status updates all go through updateShelf
     * and then updateDeviceAlarmLed.
     */
    public void updateEvent(TopoNotificationEvent arg0) {
        if(arg0.getUpdateType().equals("Deleted")) {
            ManagedObject object=arg0.getOldManagedObject();
            if(object instanceof IPDSLAMDevice) {
                if(object.getName().equals(props.get("ManagedObjectName").toString()))
                    new Message(this,"This Device has been deleted by other user").showMessage();
            } else if(object instanceof DslamAlarm) {
                if(object.getParentKey().equals(props.get("ManagedObjectName").toString())) {
                    DslamAlarm alarm=(DslamAlarm)object;
                    if(alarm.getSlotIndex()>=1 && alarm.getSlotIndex()<=14) {
                        if(alarm.getPortIndex()==0)
                            removeLineCard(alarm.getSlotIndex());
                        else
                            updateShelf(alarm);
                    }
                    // Runs for every deleted alarm of this device, whatever its slot, because the
                    // database counts have changed.
                    updateDeviceAlarmLed();
                }
            }
        } else if(arg0.getUpdateType().equals("Added")) {
            ManagedObject object=arg0.getNewManagedObject();
            if(object instanceof DslamAlarm) {
                if(object.getParentKey().equals(props.get("ManagedObjectName").toString())) {
                    updateShelf((DslamAlarm)object);
                    updateDeviceAlarmLed();
                }
            }
        } else if(arg0.getUpdateType().equals("Property Update")) {
            ManagedObject alarmMo=arg0.getNewManagedObject();
            if(alarmMo instanceof DslamAlarm) {
                if(alarmMo.getParentKey().equals(props.get("ManagedObjectName").toString())) {
                    DslamAlarm alarm=(DslamAlarm)alarmMo;
                    updateShelf(alarm);
                    updateDeviceAlarmLed();
                }
            }
        } else if(arg0.getUpdateType().equals("Status Update")) {
            ManagedObject mo=arg0.getNewManagedObject();
            if(mo instanceof DslamAlarm) {
                if(mo.getParentKey().equals(props.get("ManagedObjectName").toString())) {
                    DslamAlarm alarm=(DslamAlarm)mo;
                    updateShelf(alarm);
                    updateDeviceAlarmLed();
                }
            } else if((Object)mo instanceof IpAddress) {
                IpAddress address=(IpAddress)(Object)mo;
                // Matches only when the address string equals ManagedObjectName, so this branch
                // acts for devices named by their IP address; a status below 5 counts as
                // disconnected, as in run.
                if(address.getIpAddress().equals(props.get("ManagedObjectName").toString())) {
                    if(address.getStatus()<5)
                        setDisconnected();
                    else
                        setConnected();
                }
            }
        }
    }

    /**
     * Hides the disconnected icon, then fetches every DslamAlarm whose parent is this device and
     * replays each through updateShelf so the cards reappear, before recomputing the shelf LEDs.
     * Any exception is swallowed without a trace, and a failure midway leaves the shelf partly
     * redrawn.
     */
    private void setConnected() {
        try {
            connectStatusLabel.setVisible(false);
            Properties props=new Properties();
            props.setProperty("parentKey", this.props.get("ManagedObjectName").toString());
            Vector alarmVect=topoAPI.getObjects("DslamAlarm", props);
            for (int i=0;i<alarmVect.size();i++) {
                // This lets stopRun's interrupt end a long replay between two alarms, so its join
                // returns quickly.
                if(thisThread.isInterrupted())
                    return;
                DslamAlarm alarm=(DslamAlarm)alarmVect.get(i);
                updateShelf(alarm);
            }
            updateDeviceAlarmLed();
        } catch(Exception ex) {
        }
    }

    /**
     * Draws the unreachable state: icon shown, shelf and power LEDs set to 7, every network and
     * line slot back to its blank card, and the relay and fan cards stopped. The network loop uses
     * ncCard.length, which is 2, to index netWorkCardBCM56500, which also holds 2.
     */
    private void setDisconnected() {
        connectStatusLabel.setVisible(true);
        criticalLed.setResult(7);
        majorLed.setResult(7);
        minorLed.setResult(7);
        NetworkCard[] ncCard=getNCCard();
        BlankNetworkCard blankNCCard[]=getBlankNCCard();
        for(int i=0;i<ncCard.length;i++) {
            ncCard[i].setVisible(false);
            netWorkCardBCM56500[i].setVisible(false);
            blankNCCard[i].setVisible(true);
        }

        LineBoardCard lineCard[]=getLineCard();
        BlankLineCard blankCard[]=getBlankCard();
        for(int i=0;i<lineCard.length;i++) {
            lineCard[i].setVisible(false);
            blankCard[i].setVisible(true);
        }
        RelayCard relayCard=getRelayCard();
        relayCard.stopRun();
        for(int i=0;i<powerLed.length;i++) {
            powerLed[i].setResult(7);
        }
        FanCard fanCard=getFanCard();
        fanCard.stopRun();
    }

    /**
     * Starts a blinking thread only when the notifier's flash flag is set, and first interrupts
     * any earlier blinker so only one runs. Each cycle reads the alert severity once, clears the
     * LEDs of that severity on the fan, the visible network cards, all 14 line cards and the
     * relay, and waits 2 seconds. It then restores them through getLedStatus and waits another 2
     * seconds, so one blink takes 4 seconds. The shelf LEDs blink only when their flag is set and
     * the severity is low enough: with severity 4, critical (at most 5) and major (at most 4)
     * qualify, but minor (at most 3) does not.
     */
    public void flash(){
        if(audioNotifier.flash){
            if(falshLed!=null){
                falshLed.interrupt();
                falshLed=null;
            }
            falshLed=new Thread(new Runnable(){
                public synchronized void run(){
                    // Both notifier flags are read again at the top of each cycle, so turning
                    // either off ends the loop within one 4-second cycle.
                    while(audioNotifier.flash && audioNotifier.on){
                        int severity=audioNotifier.alertLis.severity;
                        try{
                            fanCard.clearLedStatus(severity);
                            if(netWorkCard[0].isVisible())
                                netWorkCard[0].clearLedStatus(severity);
                            if(netWorkCard[1].isVisible())
                                netWorkCard[1].clearLedStatus(severity);
                            
                            // network card bcm56500
                            if(netWorkCardBCM56500[0].isVisible())
                            	netWorkCardBCM56500[0].clearLedStatus(severity);
                            if(netWorkCardBCM56500[1].isVisible())
                            	netWorkCardBCM56500[1].clearLedStatus(severity);
                            
                            // Line cards are blinked whether or not they are visible, unlike the
                            // network cards above.
                            for(int i=0;i<14;i++)
                                lineCard[i].clearLedStatus(severity);
                            relayCard.clearLedStatus(severity);
                            if(critical && severity <=5){
                                criticalLed.setResult(5);
                            }if(major && severity <=4){
                                majorLed.setResult(5);
                            }if(minor && severity <=3){
                                minorLed.setResult(5);
                            }
                            // An interrupt that lands outside a sleep leaves the flag set, so the
                            // next sleep throws at once and the loop still ends.
                            try{
                                Thread.sleep(2000);
                            }catch(InterruptedException ie){
                                break;
                            }
                            fanCard.getLedStatus(severity);
                            if(netWorkCard[0].isVisible())
                                netWorkCard[0].getLedStatus(severity);
                            if(netWorkCard[1].isVisible())
                                netWorkCard[1].getLedStatus(severity);
                            // network card bcm56500
                            if(netWorkCardBCM56500[0].isVisible())
                            	netWorkCardBCM56500[0].getLedStatus(severity);
                            if(netWorkCardBCM56500[1].isVisible())
                            	netWorkCardBCM56500[1].getLedStatus(severity);
                            
                            
                            for(int i=0;i<14;i++)
                                lineCard[i].getLedStatus(severity);
                            relayCard.getLedStatus(severity);
                            if(critical && severity <=5){
                                criticalLed.setResult(1);
                            }if(major && severity <=4){
                                majorLed.setResult(2);
                            }if(minor && severity <=3){
                                minorLed.setResult(3);
                            }
                            try{
                                Thread.sleep(2000);
                            }catch(InterruptedException ie){
                                break;
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
            });
            falshLed.start();
        }
    }

    /**
     * Scans the cards in a fixed order: fan, both network cards, both BCM variants, line cards,
     * blank line cards, blank network cards. Only visible cards count, and the first one with a
     * nonzero critical count sets code 1 and returns. If none has one, the LED gets 5. Every hit
     * sets the same code, so the order affects only how soon the scan stops.
     */
    public void			 setCriticalLed(){
        if(fanCard.isVisible() && fanCard.getCriticalAlarmCount()!=0){
            criticalLed.setResult(1);
            return;
        }else if(netWorkCard[0].isVisible() && netWorkCard[0].getCriticalAlarmCount()!=0){
            criticalLed.setResult(1);
            return;
        }else if(netWorkCard[1].isVisible() && netWorkCard[1].getCriticalAlarmCount()!=0){
            criticalLed.setResult(1);
            return;
        } else if(netWorkCardBCM56500[0].isVisible() && netWorkCardBCM56500[0].getCriticalAlarmCount()!=0){
            criticalLed.setResult(1);
            return;
        }else if(netWorkCardBCM56500[1].isVisible() && netWorkCardBCM56500[1].getCriticalAlarmCount()!=0){
            criticalLed.setResult(1);
            return;
        }
        else{
            for(int i=0;i<lineCard.length;i++){
                if(lineCard[i].isVisible() && lineCard[i].getCriticalAlarmCount()!=0){
                    criticalLed.setResult(1);
                    return;
                }
            }
        }
        for(int i=0;i<blankCard.length;i++){
            if(blankCard[i].isVisible() && blankCard[i].getCriticalAlarmCount() !=0){
                criticalLed.setResult(1);
                return;
            }
        }
        for(int i=0;i<blankNetworkCard.length;i++){
            if(blankNetworkCard[i].isVisible() && blankNetworkCard[i].getCriticalAlarmCount()!=0){
                criticalLed.setResult(1);
                return;
            }
        }
        criticalLed.setResult(5);
    }

    /**
     * Same scan as setCriticalLed on major counts, with the relay card added after the blank line
     * cards; any hit sets code 2, and no hit sets 5.
     */
    public void setMajorLed(){
        if(fanCard.isVisible() && fanCard.getMajorAlarmCount()!=0){
            majorLed.setResult(2);
            return;
        }else if(netWorkCard[0].isVisible() && netWorkCard[0].getMajorAlarmCount()!=0){
            majorLed.setResult(2);
            return;
        }else if(netWorkCard[1].isVisible() && netWorkCard[1].getMajorAlarmCount()!=0){
            majorLed.setResult(2);
            return;
        } else if(netWorkCardBCM56500[0].isVisible() && netWorkCardBCM56500[0].getMajorAlarmCount()!=0){
            majorLed.setResult(2);
            return;
        }
        else if(netWorkCardBCM56500[1].isVisible() && netWorkCardBCM56500[1].getMajorAlarmCount()!=0){
            majorLed.setResult(2);
            return;
        }else{
            for(int i=0;i<lineCard.length;i++){
                if(lineCard[i].isVisible() && lineCard[i].getMajorAlarmCount()!=0){
                    majorLed.setResult(2);
                    return;
                }
            }
        }
        for(int i=0;i<blankCard.length;i++){
            if(blankCard[i].isVisible() && blankCard[i].getMajorAlarmCount()!=0){
                majorLed.setResult(2);
                return;
            }
        }
        if(relayCard.isVisible() && relayCard.getMajorAlarmCount()!=0){
            majorLed.setResult(2);
            return ;
        }
        for(int i=0;i<blankNetworkCard.length;i++){
            if(blankNetworkCard[i].isVisible() && blankNetworkCard[i].getCriticalAlarmCount()!=0){
                majorLed.setResult(2);
                return;
            }
        }
        majorLed.setResult(5);
    }

    /**
     * Same scan on minor counts, again including the relay; any hit sets code 3, and no hit sets
     * 5.
     */
    public void setMinorLed(){
        if(fanCard.isVisible() && fanCard.getMinorAlarmCount()!=0){
            minorLed.setResult(3);
            return;
        }else if(netWorkCard[0].isVisible() && netWorkCard[0].getMinorAlarmCount()!=0){
            minorLed.setResult(3);
            return;
        }else if(netWorkCard[1].isVisible() && netWorkCard[1].getMinorAlarmCount()!=0){
            minorLed.setResult(3);
            return;
        }else if(netWorkCardBCM56500[0].isVisible() && netWorkCardBCM56500[0].getMinorAlarmCount()!=0){
            minorLed.setResult(3);
            return;
        }
        else if(netWorkCardBCM56500[1].isVisible() && netWorkCardBCM56500[1].getMinorAlarmCount()!=0){
            minorLed.setResult(3);
            return;
        }else{
            for(int i=0;i<lineCard.length;i++){
                if(lineCard[i].isVisible() && lineCard[i].getMinorAlarmCount()!=0){
                    minorLed.setResult(3);
                    return;
                }
            }
        }
        for(int i=0;i<blankCard.length;i++){
            if(blankCard[i].isVisible() && blankCard[i].getMinorAlarmCount()!=0){
                minorLed.setResult(3);
                return;
            }
        }
        if(relayCard.isVisible() && relayCard.getMinorAlarmCount()!=0){
            minorLed.setResult(3);
            return ;
        }
        for(int i=0;i<blankNetworkCard.length;i++){
            if(blankNetworkCard[i].isVisible() && blankNetworkCard[i].getCriticalAlarmCount()!=0){
                minorLed.setResult(3);
                return;
            }
        }
        minorLed.setResult(5);
    }

    /**
     * Opens the shelf in a plain window without calling customInit, so no thread or listener
     * starts and every slot shows its blank card.
     */
    public static void main(String args[]) {
        JFrame jf=new JFrame();
        jf.setTitle("MainShelf Test");
        jf.setSize(new Dimension(800,600));
        jf.getContentPane().add(new AM0021MainShelf());
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();
    }
    /**
     * Thread that shows one text in a confirm dialog; the shelf reference is stored but never read
     * in the shown code.
     */
    static class Message extends Thread{
        String msg;
        private final AM0021MainShelf shelf;
        /**
         * The given text replaces the default message set on the line before.
         */
        public Message(AM0021MainShelf am0021MainShelf,String msg) {
            shelf =am0021MainShelf;
            this.msg="This Device has been deleted by other user";
            this.msg=msg;
        }

        /**
         * Uses the default deleted-device message.
         */
        public Message(AM0021MainShelf am0021MainShelf) {
            shelf =am0021MainShelf;
            this.msg="This Device has been deleted by other user";
        }

        /**
         * Runs the dialog on this thread, so the caller does not wait for the user.
         */
        public void run(){
            Run();
        }

        public void Run(){
            JOptionPane.showConfirmDialog(null,this.msg);
        }
        /**
         * Starts the thread, so each Message can be shown only once; a second call throws because
         * a Thread can be started once.
         */
        public void showMessage(){
            this.start();
        }
    }
}
