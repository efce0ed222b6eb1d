/*
 * Swing panel that draws a relay card as a scaled background image with eight LEDs in two rows of
 * four, and keeps each LED's last alarm status. customInit loads the images once. updateLedStatus
 * applies alarms for slot 24 to a single LED and its stored status, or to cardStatus when the port
 * index is 0. The alarm-flag methods and getLedStatus/clearLedStatus then read that stored status.
 * stopRun and destroy reset the card's state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class RelayCard extends JPanel implements CustomRunInterface {
	private ImagePanel imagePanel1 = new ImagePanel();
	private ImageLabel cardAlarm = new ImageLabel();

    private ImageIcon cardbgImage = null;
	/**
	 * Port index p maps to element p-1 in this array and in LedStatus; LedStatus starts at 0 for
	 * every LED until an alarm sets it.
	 */
	private Led [] relayLed = new Led[8];
	private int [] LedStatus = new int[8];
	private Border border = new LineBorder(Color.BLUE, 2);
	int cardStatus = 5;
	
	public RelayCard() {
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
		
		imagePanel1.setBounds(new Rectangle(0, 0, 153, 70));
		imagePanel1.setLayout(null);
		imagePanel1.setBackgroundImage(cardbgImage);
		imagePanel1.setBackgroundImageOption("SCALED");		
		imagePanel1.setPreferredSize(new Dimension(85, 51));
		imagePanel1.setMaximumSize(new Dimension(85, 51));
		imagePanel1.setMinimumSize(new Dimension(85, 51));
		
		// Top row holds LEDs 0-3 at y=20, with x = 59, 78, 97, 116 for i = 0..3.
		for (int i = 0; i < 4; i++) {
			relayLed[i] = new Led();
			SNMPUtil.setDefaultLedProperty(relayLed[i]);
			relayLed[i].setBounds(59 + 19*i, 20, 12, 12);
			imagePanel1.add(relayLed[i], null);
		}
		// Bottom row holds LEDs 4-7 at y=37, using the same x positions as the top row via i-4.
		for (int i = 4;i<8;i++) {
			relayLed[i] = new Led();
			SNMPUtil.setDefaultLedProperty(relayLed[i]);
			relayLed[i].setBounds(59 + 19*(i-4), 37, 12, 12);
			imagePanel1.add(relayLed[i], null);
		}
		
		
		this.setMaximumSize(new Dimension(85, 51));
		this.setMinimumSize(new Dimension(85, 51));
		this.setPreferredSize(new Dimension(85, 51));		
		this.setLayout(null);
		this.add(imagePanel1, null);

	}
	
	public Led [] getPort() {
		return relayLed;
	}

	public void setProperties(Properties properties) {
	}

	public void customInit(java.applet.Applet applet) {
        // Images are loaded only on the first call; destroy nulls cardbgImage, so a later
        // customInit loads them again.
        if (cardbgImage == null) {
            cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0021chassis/am0021_relay.jpg");
            imagePanel1.setBackgroundImage( cardbgImage );

            cardAlarm.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
            cardAlarm.setImageName2(IPDSLAMConstants.dir+"/images/mismatch-icon.jpg");
            cardAlarm.setImageName3(IPDSLAMConstants.dir+"/images/blue-icon.jpg");
            cardAlarm.setImageName4(IPDSLAMConstants.dir+"/images/orange-icon.jpg");
            cardAlarm.setImageName5(IPDSLAMConstants.dir+"/images/yellow-icon.jpg");
            cardAlarm.setImageName6(IPDSLAMConstants.dir+"/images/red-icon.jpg");

            cardAlarm.setImageName(cardAlarm.getImageName1());
        }
	}

	public void stopRun() {
        for (int i = 0; i < relayLed.length; i++) {
        	// Sets every LED to result 7 without touching LedStatus, so getLedStatus can later
        	// restore the stored values.
        	relayLed[i].setResult(7L);
        }
		cardStatus = 5;
	}

	public void destroy() {
		cardbgImage = null;
		cardStatus = 5;
	}
	/**
	 * Returns 1 if any of the eight stored statuses equals 1, else 0, so the result is a flag
	 * rather than a count.
	 */
	public int getCriticalAlarmCount ()
	{
		
		for(int i=0;i<8;i++){
			if(LedStatus[i]==1) return 1;
		}
		return 0;
	}
	public int getMajorAlarmCount ()
	{
		for(int i=0;i<8;i++){
			if(LedStatus[i]==2) return 1;
		}
		return 0;
	}
	public int getMinorAlarmCount ()
	{
		for(int i=0;i<8;i++){
			if(LedStatus[i]==3 ) return 1;
		}
		return 0;
	}
	public void clearLedStatus (int flag )
	{
		for (int j = 0 ; j < 8;j++) {
			// The threshold is 6 - flag: with flag 3, statuses 0 to 3 are set to 5 and statuses 4
			// and up are left unchanged.
			if (LedStatus [j] <= ( 6 - flag))
			relayLed[j].setResult(5L);
		}
	}	
	public void getLedStatus (int flag)
	{
		
		for(int j = 0 ;j<8;j++) {
			// Uses the same 6 - flag threshold as clearLedStatus, so it restores exactly the LEDs
			// that call would reset.
			if (LedStatus[j] <= (6 - flag)) relayLed[j].setResult( LedStatus[j] );
		
		}
		
	}
	public void updateLedStatus (DslamAlarm newAlarm)
	{
		// tests bit 31 of the alarm list
		long mask = -2147483648 ;
		int port = 0;
		// For an alarm list of 0x80000000, the AND gives 2147483648, dividing by mask gives -1,
		// and abs gives 1; with bit 31 and higher bits clear the result is 0.
		port =  Math.abs((int)((newAlarm.getAlarmList() & mask)/mask));
		// A bit-31 alarm with severity 6 for a port of slot 24 turns the port LED to state 7.
		if (( port == 1) && (newAlarm.getAlarmSeverity() ==  6)
				&& (newAlarm.getSlotIndex() == 24) && (newAlarm.getPortIndex() != 0)) {
			// Port indices 1 to 8 map to elements 0 to 7; an index above 8 throws
			// ArrayIndexOutOfBoundsException.
			relayLed[newAlarm.getPortIndex()-1].setResult(7L);	
			LedStatus[newAlarm.getPortIndex()-1] =  7;
		} else {
		
		// Alarms for any other slot are ignored.
		if ((newAlarm.getSlotIndex()) == 24) {
			if (newAlarm.getPortIndex() == 0) {
					// Port index 0 stands for the card itself and changes only cardStatus, not any
					// LED.
					cardStatus=newAlarm.getStatus();	
			} 
			else {				
				relayLed[newAlarm.getPortIndex()-1].setResult(newAlarm.getStatus());	
				LedStatus[newAlarm.getPortIndex()-1] =  newAlarm.getStatus();
			} 
			
		}
		
		
		}
	}


	/**
	 * Shows the card in a frame without calling customInit, so no background image is loaded.
	 */
	public static void main (String args[]) {
		JFrame jf = new JFrame();
		jf.setTitle("RelayCard Test");
		jf.setSize(800,600);
		jf.getContentPane().add(new RelayCard());
		jf.setDefaultCloseOperation(jf.EXIT_ON_CLOSE);
		jf.setVisible(true);
		jf.show();
	}
	
	
	
}
