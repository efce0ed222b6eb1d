/*
 * Draws a 221x60 power card face with two supply LEDs and an alarm icon. It updates them, along
 * with three alarm flags, from DslamAlarm records whose port index is 0. updateLedStatus sets the
 * flags from the status, the LEDs from bits of the alarm list, and the icon and background from
 * the planned and online vendor types. The background image comes from setImagePanel and the icon
 * names from customInit, and later alarms use what these stored. Hovering over the image panel
 * draws a blue border.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class PowerCard extends JPanel  implements CustomRunInterface
{

    private ImagePanel imagePanel1 = new ImagePanel();
    private ImageIcon cardbgImage=null;
    /**
     * Shared by both mouse handlers through their PowerCard reference.
     */
    private Border border=new LineBorder(Color.BLUE ,2);
    private ImageLabel cardAlarm =  new ImageLabel();
	/**
	 * Each flag is 0 or 1 as set by updateLedStatus; stopRun and destroy set them back to zero.
	 */
	int criticals=0;
	int majors=0;
	int minors=0;
	private Led []powerLed =new Led[2];
	private int [] powerStatus = new int[2];
    public PowerCard() {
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
    
        // Null layout with fixed sizes; there is no background until setImagePanel is called.
        imagePanel1.setBounds(new Rectangle(0, 0, 221, 60));
        imagePanel1.setLayout(null);
      
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(221, 60));
        imagePanel1.setMaximumSize(new Dimension(221, 60));
        imagePanel1.setMinimumSize(new Dimension(221, 60));
        // Hover border handler; see MouseAdapterHandler.
        imagePanel1.addMouseListener(new MouseAdapterHandler(this));
                
		// The powerLed entries are created here, and until then the array holds nulls.
		for(int i=0;i<2;i++)
		{
			powerLed[i]= new Led();
			SNMPUtil.setDefaultLedProperty(powerLed[i]);
		}
        powerLed[0].setBounds(new Rectangle(160, 11, 12, 12));
        powerLed[1].setBounds(new Rectangle(160, 34, 12, 12));
		
		for(int i=0;i<2;i++)
			imagePanel1.add(powerLed[i]);
        
        this.setLayout(null);
        this.setMaximumSize(new Dimension(221, 60));
        this.setMinimumSize(new Dimension(221, 60));
        this.setPreferredSize(new Dimension(221, 60));
        this.add(imagePanel1, null);
        
        cardAlarm.setBounds(new Rectangle(30, 30, 18, 18));
        cardAlarm.setBackground(Color.red);
		cardAlarm.setBgColor(new java.awt.Color(221,221,217));
		imagePanel1.add(cardAlarm);
        
    }

	/**
	 * Stores the image so updateLedStatus can restore it after a planned type 1 alarm has cleared
	 * the background; it is also shown at once.
	 */
	public void setImagePanel(String imagePath)
	{		
		cardbgImage = new  ImageIcon (imagePath);
		imagePanel1.setBackgroundImage(cardbgImage);
	}

	public void setProperties(Properties pr) {
	}

	/**
	 * There is no guard here, so each call resets the icon to image 1.
	 */
	public void customInit(Applet ap) {
        cardAlarm.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
        cardAlarm.setImageName2(IPDSLAMConstants.dir+"/images/mismatch-icon.jpg");
        cardAlarm.setImageName3(IPDSLAMConstants.dir+"/images/blue-icon.jpg");
        cardAlarm.setImageName4(IPDSLAMConstants.dir+"/images/yellow-icon.jpg");
        cardAlarm.setImageName5(IPDSLAMConstants.dir+"/images/orange-icon.jpg");
        cardAlarm.setImageName6(IPDSLAMConstants.dir+"/images/red-icon.jpg");
        cardAlarm.setImageName(cardAlarm.getImageName1());
	}
		

	/**
	 * Only zeroes the flags; the LEDs, icon and background stay as they are.
	 */
	public void destroy() {

		
		criticals=0;
		majors=0;
		minors=0;
	}

	/**
	 * Also sets both LEDs to 7, but leaves the alarm icon as it is.
	 */
	public void stopRun() {
		criticals=0;
		majors=0;
		minors=0;
		for(int i=0;i<powerLed.length;i++)
			powerLed[i].setResult(7L);
	}


	public int getCriticalAlarmCount() {
	return criticals;
		
	}

	public int getMajorAlarmCount() {
		return majors;
	}

	public int getMinorAlarmCount() {
		return minors;
	}

	public void updateLedStatus(DslamAlarm dslamAlarms) {
		
		// Alarms for any other port index are ignored entirely.
		if (dslamAlarms.getPortIndex()==0){

			// At most one counter is 1 after this. For status 4 or others, all counts are cleared.
			if(dslamAlarms.getStatus()==1)
			{
				criticals=1;
				majors=0;
				minors=0;
			}
			else if (dslamAlarms.getStatus()==2 )
			{
				criticals=0;
				majors=1;
				minors=0;
			}
			else if (dslamAlarms.getStatus()==3 )
			{
				criticals=0;
				majors=0;
				minors=1;
			}
			else
			{
				criticals=0;
				majors=0;
				minors=0;
			}

        // LED results come from alarm-list bits only for online type 12; other types set both LEDs
        // to 7. Example: 0x30 has bit 0 clear and bits 4 and 5 set, giving 7 and 2, while 0x00
        // gives 5 and 7.
        if (dslamAlarms.getOnlineVenderType()==12){			
			long bit0=0x00000001;
			long bit4=0x00000010;        
	        // Bit 0 takes precedence over bits 4 and 5. Since bit 5 alone also gives 7 and 2, once
	        // bit 0 is clear it is bit 5 that decides whether the second LED shows 2.
	        if((dslamAlarms.getAlarmList()& bit0)/bit0==(long)1){
            	powerLed[0].setResult(7L);
            	powerLed[1].setResult(7L);
            }
	        else if(((dslamAlarms.getAlarmList()& bit4)/bit4==(long)1)&&((dslamAlarms.getAlarmList()& 0x00000020)/32==(long)1)){

				powerLed[0].setResult(7L);
				powerLed[1].setResult(2L);

			}
	        else if(((dslamAlarms.getAlarmList()& bit4)/bit4==(long)1))
			{
				powerLed[0].setResult(7L);
				powerLed[1].setResult(7L);
			}
			
	        else if(((dslamAlarms.getAlarmList()& 0x00000020)/32==(long)1))
				{
					powerLed[0].setResult(7L);
					powerLed[1].setResult(2L);
				}
	        else
				{
					powerLed[0].setResult(5L);
					powerLed[1].setResult(7L);
				}
        }
        else{
        	powerLed[0].setResult(7L);
        	powerLed[1].setResult(7L);
        }
		
		// Planned type 1 removes the background and shows image 2 whatever the online type.
		if(dslamAlarms.getPlannedVenderType()==1){
			imagePanel1.setBackgroundImage(null);
			if (dslamAlarms.getOnlineVenderType()==12){

				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName2());
			}
			else
			{	
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName2());
			}
		}
		else
		{
			// Restores the stored background, which stays null if setImagePanel was never called.
			imagePanel1.setBackgroundImage(cardbgImage);
		if (dslamAlarms.getOnlineVenderType()==1){  // channel not install
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName1());
		} 
		else if (dslamAlarms.getOnlineVenderType()!=dslamAlarms.getPlannedVenderType()){	 
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName2());
		}
		else{
				// Planned and online types match here. Statuses 1 to 4 map to images 6 down to 3;
				// any other status hides the icon but keeps its last image name.
				if (dslamAlarms.getStatus() == 1){
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName6());
				} else if (dslamAlarms.getStatus() == 2){
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName5());
				} else if (dslamAlarms.getStatus() == 3){
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName4());
					
				} else if (dslamAlarms.getStatus() == 4){
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName3());
				}
				else{
                    cardAlarm.setVisible(false);
                }						
			}
		}
		
		}
	}
		
	

    public static void main(String[] arg)
    {
        JFrame frame = new JFrame();
        frame.setTitle("PowerCard Test");
        frame.setSize(800, 600);
        frame.getContentPane().add(new PowerCard());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }
	/**
	 * Sets the card's border on the component it listens to when the pointer enters, and removes
	 * it on exit, validating that component each time. As a static class, it reaches the border
	 * through the card passed in.
	 */
	private static class MouseAdapterHandler extends MouseAdapter {
		private final PowerCard powerCard;
		private MouseAdapterHandler(PowerCard card) {
			powerCard = card;
		}
		public void mouseEntered(MouseEvent e) {
			((JPanel)e.getComponent()).setBorder(powerCard.border);
			((JPanel)e.getComponent()).validate();
		}
		public void mouseExited(MouseEvent e) {
			((JPanel)e.getComponent()).setBorder(null);
			((JPanel)e.getComponent()).validate();
		}
	}
	/**
	 * Same hover border as MouseAdapterHandler, but it repaints instead of validating.
	 */
	private static class LedMouseAdapterHandler extends MouseAdapter {
		private final PowerCard powerCard;
		private LedMouseAdapterHandler(PowerCard card) {
			powerCard = card;
		}
		public void mouseEntered(MouseEvent e) {
			((JPanel)e.getComponent()).setBorder(powerCard.border);
			((JPanel)e.getComponent()).repaint();
		}
		public void mouseExited(MouseEvent e) {
			((JPanel)e.getComponent()).setBorder(null);
			((JPanel)e.getComponent()).repaint();
		}
	}
}
