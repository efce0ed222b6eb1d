/*
 * Draws a network card face at a fixed 635x55 size, with a background image panel that holds two
 * port LEDs, an alarm icon and a tag icon, and keeps them in step with incoming DslamAlarm
 * records. updateLedStatus is the entry point for alarm data. It writes each port status both to
 * that port's LED and to the LedStatus array, and the alarm-flag methods and the clear/restore
 * pair read that array back. customInit sets the icon image names that updateLedStatus and
 * getCurrentCardStatus choose from, so it belongs before alarm handling. stopRun and destroy
 * return the shown state and cardStatus to their idle values.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class NetworkCard extends JPanel  implements CustomRunInterface
{

	private Logger logger = AskeyLogger.getLogger(getClass().getName());
	private ImagePanel imagePanel1 = new ImagePanel();
	private int index = 1;
    private ImageLabel cardAlarm =  new ImageLabel();	
    private ImageIcon cardbgImage=null;
	private ImageLabel tagLabel = new ImageLabel();
	private Led GE1 =new Led();
	private Led GE2 =new Led();
	/**
	 * Last status written to each port LED, with index 0 for the first port and 1 for the second,
	 * so the flag and restore methods can read it without asking the LED.
	 */
	private int [] LedStatus = new int[2];
	/**
	 * Card status from the latest port-0 alarm on slot 5; 5 is the idle value that stopRun and
	 * destroy restore.
	 */
	int cardStatus=5;

    /**
     * Any exception from jbInit is printed and swallowed, so the panel is still built, though
     * possibly only partly laid out.
     */
    public NetworkCard() {
		super();

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ImagePanel getImagePanel()
	{		
		return imagePanel1 ;
	}

	private void jbInit() throws Exception
	{
	
		// Absolute layout at fixed pixel sizes; the background image is still null here and is
		// only set by customInit.
		imagePanel1.setBounds(new Rectangle(0, 0, 635, 55));
		imagePanel1.setLayout(null);
		imagePanel1.setBackgroundImage(cardbgImage);
		imagePanel1.setBackgroundImageOption("SCALED");
		imagePanel1.setPreferredSize(new Dimension(635,55));
		imagePanel1.setMaximumSize(new Dimension(635,55));
		imagePanel1.setMinimumSize(new Dimension(635,55));
		
		// LED positions are absolute pixel offsets inside imagePanel1, which uses a null layout.
		SNMPUtil.setDefaultLedProperty(GE1);	
		GE1.setBounds(new Rectangle(319, 24, 12, 12));
		SNMPUtil.setDefaultLedProperty(GE2);	
		GE2.setBounds(new Rectangle(350, 24, 12, 12));
		
		cardAlarm.setBounds(new Rectangle(28, 9, 18, 18));
		cardAlarm.setBackground(Color.red);
		cardAlarm.setBgColor(new java.awt.Color(221,221,217));
		
		
		this.setLayout(null);
		this.setMaximumSize(new Dimension(635,55));
		this.setMinimumSize(new Dimension(635,55));
		this.setPreferredSize(new Dimension(635,55));
		this.add(imagePanel1, null);
		imagePanel1.add(GE1);
		imagePanel1.add(GE2);
		imagePanel1.add(cardAlarm);
                
        // Image 1 is shown for a tag property of true, and image 2 for any other value; see
        // updateLedStatus.
        tagLabel.setBounds(new Rectangle(552, 27, 19, 11));
        tagLabel.setBackground(Color.red);
		tagLabel.setBgColor(new java.awt.Color(221,221,217));
        tagLabel.setImageName1(IPDSLAMConstants.dir+"/icons/tag.png");
        tagLabel.setImageName2(IPDSLAMConstants.dir+"/icons/utg.png");
        imagePanel1.add(tagLabel);
	}
	
	public Led[] getPort()
	{
		// A new array is built on each call, but it holds the same Led objects, so a caller that
		// changes an entry's result changes the LED on screen.
		Led[] Portarray=new Led[2];
		Portarray[0]=GE1;
		Portarray[1]=GE2;
		return Portarray;
	}


	public void setProperties(Properties arg0) {
		
	}


	public void customInit(Applet arg0) {
	    // The null check makes repeated calls load images only once; destroy nulls cardbgImage, so
	    // the next call loads them again.
	    if(cardbgImage==null){
            cardbgImage = new  ImageIcon (IPDSLAMConstants.dir+"/images/am0031chassis/AM0031_cpu.jpg");
            imagePanel1.setBackgroundImage(cardbgImage);
            
            cardAlarm.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
            cardAlarm.setImageName2(IPDSLAMConstants.dir+"/images/mismatch-icon.jpg");
            cardAlarm.setImageName3(IPDSLAMConstants.dir+"/images/blue-icon.jpg");
            cardAlarm.setImageName4(IPDSLAMConstants.dir+"/images/yellow-icon.jpg");
            cardAlarm.setImageName5(IPDSLAMConstants.dir+"/images/orange-icon.jpg");
            cardAlarm.setImageName6(IPDSLAMConstants.dir+"/images/red-icon.jpg");
            // Image 1 is the starting icon, and stopRun restores it too.
            cardAlarm.setImageName(cardAlarm.getImageName1());
        }
	}


	public void stopRun() {


		// Status 7 is stored as well as shown, so afterwards neither entry is 1, 2 or 3 and all
		// three flag methods return 0.
		cardAlarm.setVisible(false);
		cardAlarm.setImageName(cardAlarm.getImageName1());
		GE1.setResult(7L);
		LedStatus[0]=7;
		GE2.setResult(7L);
		LedStatus[1]=7;
		cardStatus=5;
	}
	
	public void destroy(){
		cardbgImage=null;
		cardStatus=5;
	}	


	public int getCriticalAlarmCount() {
		// Returns 1 if either port's stored status is 1, else 0, so the result is a flag, not a
		// count. For example, statuses {3,1} give 0 on the first pass and then 1.
		int critical=0;
		for(int i=0;i<2;i++)
		{
			if(LedStatus[i]==1)
				{
					critical=1;				
					break;
				}
			else
			{
				critical=0;
			}
		}
		return critical;
	}


	/**
	 * Same scan as the critical check, flagging a stored status of 2.
	 */
	public int getMajorAlarmCount() {
		int Major=0;
		for(int i=0;i<2;i++)
		{
			if(LedStatus[i]==2)			
			{
				Major=1;
				break;
			}				
			else
				Major=0;
		}
		return Major;
	}


	/**
	 * Same scan again, flagging a stored status of 3.
	 */
	public int getMinorAlarmCount() {
		int Minor=0;
		for(int i=0;i<2;i++)
		{
			if(LedStatus[i]==3)			
			{
				Minor=1;
				break;
			}
				
			else
				Minor=0;
		}
		return Minor;
	}


	public void clearLedStatus(int index) {
		
		// The threshold falls as index rises. With index 3, a port whose stored status is 3 or
		// lower is shown as 5, while 4 and above stay as they are. LedStatus is not changed, so
		// getLedStatus can put the stored value back.
		if(LedStatus[0]<=6-index)
			GE1.setResult(5L);
		if(LedStatus[1]<=6-index)
			GE2.setResult(5L);
		
	}


	public void getLedStatus(int index) {
		
		// Uses the same threshold as clearLedStatus and re-shows the stored status, which undoes
		// that clear for the same index.
		if(LedStatus[0]<=6-index)
		GE1.setResult((long)LedStatus[0]);
		if(LedStatus[1]<=6-index)
		GE2.setResult((long)LedStatus[1]);
	}


	public void updateLedStatus(DslamAlarm dslamAlarms) {
		// int literal, sign-extended to a mask over bits 31..63
		long mask = 0x80000000;
		// With severity 6 and this bit test passing, the named port is forced to 7 without any
		// slot check. Example: an alarm list of 0x80000000 masks to 2^31; dividing by the negative
		// mask gives -1, whose absolute value is 1, so the test passes.
		if(Math.abs((int)((dslamAlarms.getAlarmList() & mask)/mask))==1 && dslamAlarms.getAlarmSeverity()==6)
		{
			if(dslamAlarms.getPortIndex()==1)
			{
				GE1.setResult(7L);
				LedStatus[0]=7;
			}
			else if(dslamAlarms.getPortIndex()==2)
			{
				GE2.setResult(7L);
				LedStatus[1]=7;
			}					
		}
		else
		{				

			logger.debug(dslamAlarms);
			// Everything below applies only to slot 5; alarms for other slots are logged and
			// otherwise ignored.
			if(dslamAlarms.getSlotIndex() == 5 ){//NC at slot5
				if(dslamAlarms.getPortIndex() == 0){//NC
					// keep the new status
					cardStatus=dslamAlarms.getStatus();
					// Planned type 1 always shows an icon: image 2 when the online type is 10, and
					// image 1 otherwise.
					if(dslamAlarms.getPlannedVenderType()==1){
						if (dslamAlarms.getOnlineVenderType()==10)
						{							
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName2());
						}
						else
						{	
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName1());
						}
					}
					else if(dslamAlarms.getPlannedVenderType()==10)
					{
						if (dslamAlarms.getOnlineVenderType()==1){  // channel not install
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName1());
						}
						else if (dslamAlarms.getOnlineVenderType()!=dslamAlarms.getPlannedVenderType()){
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName2());
						}
						else
						{
							// Planned and online types are both 10 here. Statuses 1 to 4 map to
							// images 6 down to 3; any other status hides the icon and resets it to
							// image 1, which getCurrentCardStatus then reads as 4.
							if (dslamAlarms.getStatus() == 1) {
								cardAlarm.setVisible(true);
								cardAlarm.setImageName(cardAlarm.getImageName6());
							} else if (dslamAlarms.getStatus() == 2) {
								cardAlarm.setVisible(true);
								cardAlarm.setImageName(cardAlarm.getImageName5());
							} else if (dslamAlarms.getStatus() == 3) {
								cardAlarm.setVisible(true);
								cardAlarm.setImageName(cardAlarm.getImageName4());
							} else if (dslamAlarms.getStatus() == 4) {
								cardAlarm.setVisible(true);
								cardAlarm.setImageName(cardAlarm.getImageName3());
							}
							else{
								cardAlarm.setVisible(false);
								cardAlarm.setImageName(cardAlarm.getImageName1());
							}
						}
					}
					// The tag icon shows only when planned and online types are both 10. A missing
					// tag property hides it, "true" in any letter case shows image 1, and any
					// other value shows image 2.
					if ( dslamAlarms.getPlannedVenderType()==10
							&& dslamAlarms.getPlannedVenderType()==dslamAlarms.getOnlineVenderType()){
						if (dslamAlarms.getUserProperty("tag")==null){
							tagLabel.setVisible(false);
						}
						else if (dslamAlarms.getUserProperty("tag").equalsIgnoreCase("true")){
							tagLabel.setImageName(tagLabel.getImageName1());
							tagLabel.setVisible(true);
						}
						else{
							tagLabel.setImageName(tagLabel.getImageName2());
							tagLabel.setVisible(true);
						}
					}
					else
						tagLabel.setVisible(false);
				}
				else if (dslamAlarms.getPortIndex() == 1) {// NC GE1
					logger.debug("GE1 Status:" + dslamAlarms.getStatus());
					// The status goes to the LED and to LedStatus together, so the flags and
					// restores match what is shown.
					GE1.setResult((long) dslamAlarms.getStatus());
					LedStatus[0] = dslamAlarms.getStatus();
				} 
				else if (dslamAlarms.getPortIndex() == 2) {// NC GE2
					logger.debug("GE2 Status:" + dslamAlarms.getStatus());
					GE2.setResult((long) dslamAlarms.getStatus());
					LedStatus[1] = dslamAlarms.getStatus();
				}
			}
		}
	}


	/**
	 * Derives the card status from the alarm icon currently shown.
	 * @return 1, 2, 3, or 4 for anything else
	 */
	public int getCurrentCardStatus(){
		// Names are compared by equality, so images 1, 2 and 3 all fall through to 4.
		if (cardAlarm.getImageName().equals(cardAlarm.getImageName6())) {
			return 1;
		} else if (cardAlarm.getImageName().equals(cardAlarm.getImageName5())) {
			return 2;
		} else if (cardAlarm.getImageName().equals(cardAlarm.getImageName4())) {
			return 3;
		} else {
			return 4;
		}
	}
	
	
	
	public static void main(String[] arg)
	{
		// Opens the card alone in a window; customInit is not called here, so the background and
		// alarm icon names stay unset.
		JFrame frame = new JFrame();
		frame.setTitle("NetworkCard Test");
		frame.setSize(800, 600);
		frame.getContentPane().add(new NetworkCard());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	}

}
