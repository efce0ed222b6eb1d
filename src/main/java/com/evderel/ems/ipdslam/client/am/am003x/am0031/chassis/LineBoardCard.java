/*
 * Draws one 48-port line card as a fixed 635 by 55 pixel Swing panel and keeps its alarm display
 * in step with DslamAlarm events. jbInit places a card alarm icon, three tag/vcm/vtp labels and 48
 * LEDs on an absolutely positioned ImagePanel, and customInit then loads the background and alarm
 * icon images once. updateLedStatus is the main entry point. Alarms whose slot matches index drive
 * the card icon when the port is 0, or one LED when the port is 1..48. Each LED's code is mirrored
 * in LedStatus so the alarm-count and view-filter methods can read or restore it without querying
 * the Led beans, and stopRun puts every LED back to code 7 and cardStatus back to 5.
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
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class LineBoardCard extends JPanel implements CustomRunInterface {
    private GridBagConstraints cons = new GridBagConstraints();

    private ImagePanel imagePanel1 = new ImagePanel();

    /**
     * Slot number this card stands for; updateLedStatus ignores any alarm whose slot index
     * differs. It stays 1 until setIndex is called.
     */
    private int index = 1;

    private ImageLabel cardAlarm = new ImageLabel();

    /**
     * Null until customInit loads it, and customInit treats null as "not yet initialised"; destroy
     * sets it back to null so a later customInit loads the images again.
     */
    private ImageIcon cardbgImage = null;

    private ImageLabel tagLabel = new ImageLabel();
    private ImageLabel vcmLabel = new ImageLabel();
    private ImageLabel vtpLabel = new ImageLabel();    
    /**
     * LED at index i shows port i+1; indexes 0-23 form the top row and 24-47 the bottom row.
     */
    private Led[] adslport=new Led[48];
    /**
     * Shadow of each LED's last code, needed because clearLedStatus blanks LEDs without touching
     * this array and getLedStatus copies it back. Codes written here are 1 critical, 2 major, 3
     * minor, 4, 5 for any other status, and 7 as the reset value.
     */
    int[] LedStatus=new int[48];
    
    private ImageIcon atuc=new ImageIcon(IPDSLAMConstants.dir + "/images/am0031chassis/am0031_atuc_48.jpg");
    private ImageIcon atuc_b=new ImageIcon(IPDSLAMConstants.dir + "/images/am0031chassis/am0031_atuc_b_48.jpg");    
    private ImageIcon stuc=new ImageIcon(IPDSLAMConstants.dir + "/images/am0031chassis/am0031_stuc_48.jpg");   
    /**
     * Current card variant, one of the three constants below; it starts as atucType although no
     * background image exists until customInit or a setBackground method runs.
     */
    private int cardType=1;
    private final int atucType=1;
    private final int stucType=2;
    private final int atuc_b_Type=3;
    /**
     * Last board status copied from a port-0 alarm; 5 is the value stopRun and destroy restore.
     */
    int cardStatus = 5; 
    

    public void setIndex(int index) {
        this.index = index;
    } //set board index
	public int getIndex() {
		return index;
	}
    public ImagePanel getImagePanel(){
    	return imagePanel1;
    }

    /**
     * Constructor
     */
    public LineBoardCard() {
        super();

        // Layout errors are only printed, so a failing jbInit leaves a partly built card instead
        // of failing construction.
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialize the bean
     */
    private void jbInit() throws Exception {
        imagePanel1.setBounds(new Rectangle(0, 0, 635, 55));
        // With a null layout every child below is placed by its absolute bounds, so moving an
        // element means editing its Rectangle.
        imagePanel1.setLayout(null);
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(635, 55));
        imagePanel1.setMaximumSize(new Dimension(635, 55));
        imagePanel1.setMinimumSize(new Dimension(635, 55));
        
        cardAlarm.setBounds(new java.awt.Rectangle(32, 20, 18, 18));
        cardAlarm.setBackground(java.awt.Color.red);
        cardAlarm.setBgColor(new Color(221, 221, 217));
        this.setMaximumSize(new Dimension(635, 55));
        this.setMinimumSize(new Dimension(635, 55));
        this.setPreferredSize(new Dimension(635, 55));
        imagePanel1.add(cardAlarm);  
        tagLabel.setBounds(new java.awt.Rectangle(552, 10, 19, 11));
        tagLabel.setBackground(java.awt.Color.red);
        tagLabel.setBgColor(new Color(221, 221, 217));
        tagLabel.setImageName1(IPDSLAMConstants.dir + "/icons/tag.png");
        tagLabel.setImageName2(IPDSLAMConstants.dir + "/icons/utg.png");
        imagePanel1.add(tagLabel);              
        vcmLabel.setBounds(new java.awt.Rectangle(552, 21, 19, 11));
        vcmLabel.setBackground(java.awt.Color.red);
        vcmLabel.setBgColor(new Color(221, 221, 217));
        vcmLabel.setImageName(IPDSLAMConstants.dir + "/icons/vcm.png");
        imagePanel1.add(vcmLabel); 
        vtpLabel.setBounds(new java.awt.Rectangle(552, 32, 19, 11));
        vtpLabel.setBackground(java.awt.Color.red);
        vtpLabel.setBgColor(new Color(221, 221, 217));
        vtpLabel.setImageName(IPDSLAMConstants.dir + "/icons/vtp.png");
        imagePanel1.add(vtpLabel);         
        // Each shadow entry starts at 7, the same code stopRun and port clears use, so a fresh
        // card reports no alarms from the count methods.
        for(int i=0;i<48;i++){
        	adslport[i]= new Led();
        	
        	LedStatus[i] = 7;
        	
        	SNMPUtil.setDefaultLedProperty(adslport[i]);
  	    }      	
        // Top row at y 15, with LEDs about 17-18 pixels apart and wider gaps after the 6th (150 to
        // 175), 12th (264 to 337) and 18th (425 to 450), giving four groups of six.
        adslport[0].setBounds(new java.awt.Rectangle(64, 15,12, 12));
        adslport[1].setBounds(new java.awt.Rectangle(81, 15,12, 12));
        adslport[2].setBounds(new java.awt.Rectangle(99, 15,12, 12));
        adslport[3].setBounds(new java.awt.Rectangle(116, 15,12, 12));
        adslport[4].setBounds(new java.awt.Rectangle(133, 15,12, 12));
        adslport[5].setBounds(new java.awt.Rectangle(150, 15,12, 12));
        adslport[6].setBounds(new java.awt.Rectangle(175, 15, 12, 12));
        adslport[7].setBounds(new java.awt.Rectangle(193, 15,12, 12));
        adslport[8].setBounds(new java.awt.Rectangle(211, 15, 12, 12));
        adslport[9].setBounds(new java.awt.Rectangle(230, 15,12, 12));
        adslport[10].setBounds(new java.awt.Rectangle(247, 15, 12, 12));
        adslport[11].setBounds(new java.awt.Rectangle(264, 15,12, 12));
        adslport[12].setBounds(new java.awt.Rectangle(337, 15, 12, 12));
        adslport[13].setBounds(new java.awt.Rectangle(354, 15, 12, 12));
        adslport[14].setBounds(new java.awt.Rectangle(372, 15, 12, 12));
        adslport[15].setBounds(new java.awt.Rectangle(390, 15, 12, 12));
        adslport[16].setBounds(new java.awt.Rectangle(407, 15, 12, 12));
        adslport[17].setBounds(new java.awt.Rectangle(425, 15, 12, 12));
        adslport[18].setBounds(new java.awt.Rectangle(450, 15, 12, 12));
        adslport[19].setBounds(new java.awt.Rectangle(467, 15, 12, 12));
        adslport[20].setBounds(new java.awt.Rectangle(484, 15, 12, 12));
        adslport[21].setBounds(new java.awt.Rectangle(501, 15, 12, 12));
        adslport[22].setBounds(new java.awt.Rectangle(519, 15, 12, 12));
        adslport[23].setBounds(new java.awt.Rectangle(536, 15, 12, 12));
         
        // Bottom row at y 28 repeats the top row's x positions, so port 25 (index 24) sits
        // directly under port 1 at x 64.
        adslport[24].setBounds(new java.awt.Rectangle(64, 28, 12, 12));
        adslport[25].setBounds(new java.awt.Rectangle(81, 28, 12, 12));
        adslport[26].setBounds(new java.awt.Rectangle(99, 28, 12, 12));
        adslport[27].setBounds(new java.awt.Rectangle(116, 28, 12, 12));
        adslport[28].setBounds(new java.awt.Rectangle(133, 28,12, 12));
        adslport[29].setBounds(new java.awt.Rectangle(150, 28,12, 12));
        adslport[30].setBounds(new java.awt.Rectangle(175, 28,12, 12));
        adslport[31].setBounds(new java.awt.Rectangle(193, 28, 12, 12));
        adslport[32].setBounds(new java.awt.Rectangle(211, 28, 12, 12));
        adslport[33].setBounds(new java.awt.Rectangle(230, 28,12, 12));
        adslport[34].setBounds(new java.awt.Rectangle(247, 28,12, 12));
        adslport[35].setBounds(new java.awt.Rectangle(264, 28, 12, 12));
        adslport[36].setBounds(new java.awt.Rectangle(337, 28, 12, 12));
        adslport[37].setBounds(new java.awt.Rectangle(354, 28, 12, 12));
        adslport[38].setBounds(new java.awt.Rectangle(372, 28, 12, 12));
        adslport[39].setBounds(new java.awt.Rectangle(390, 28, 12, 12));
        adslport[40].setBounds(new java.awt.Rectangle(407, 28, 12, 12));
        adslport[41].setBounds(new java.awt.Rectangle(425, 28,12, 12));
        adslport[42].setBounds(new java.awt.Rectangle(450, 28,12, 12));
        adslport[43].setBounds(new java.awt.Rectangle(467, 28, 12, 12));
        adslport[44].setBounds(new java.awt.Rectangle(484, 28, 12, 12));
        adslport[45].setBounds(new java.awt.Rectangle(501, 28,12, 12));
        adslport[46].setBounds(new java.awt.Rectangle(519, 28,12, 12));
        adslport[47].setBounds(new java.awt.Rectangle(536, 28,12, 12));
        
        for(int i=0;i<48;i++){
        	this.imagePanel1.add(adslport[i]);
  	    }        
        this.setLayout(null);        
        this.add(imagePanel1,null);
    }

    /**
     * Hands out the array held by this card, so a caller that changes an Led changes what is
     * shown, while LedStatus keeps its old code.
     */
    public Led[] getPort(){
    	return adslport; 
    }
    
   
    /**
     * Each is...Type check reports the variant last recorded by a setBackground method, or ATUC if
     * none has run.
     */
    public boolean isATUCType(){
    	if(cardType==atucType){
    		return true;
    	}	
    	return false;
    }
    public boolean isATUC_B_Type(){
      if(cardType==atuc_b_Type){
    	  return true;
      }
      return false;
    }
      
    public boolean isSTUCType(){
    	if(cardType==stucType){
    		return true;
    	}	
    	return false;
    }

    /**
     * Each setBackground method swaps the panel image and records the matching cardType together,
     * keeping the type checks in step with what is drawn.
     */
    public void setBackgroundATUC_B() {
    	imagePanel1.setBackgroundImage(atuc_b);
    	cardType=atuc_b_Type;
    }
    public void setBackgroundATUC() {
    	imagePanel1.setBackgroundImage(atuc);
    	cardType=atucType;
    }
    public void setBackgroundSTUC() {
        imagePanel1.setBackgroundImage(stuc);
        cardType=stucType;
    }
    
    public void setProperties(Properties props)
    {
    	
    }
    public void customInit(Applet applet) {
    	
    	// The body runs only while cardbgImage is null, that is on the first call or the first
    	// call after destroy.
    	if(cardbgImage==null){
    		cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0031chassis/am0031_atuc_48.jpg");
    		imagePanel1.setBackgroundImage(cardbgImage);
        
    		cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/miss-icon.jpg");
    		cardAlarm.setImageName2(IPDSLAMConstants.dir + "/images/mismatch-icon.jpg");
        
    		cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/blue-icon.jpg");
    		cardAlarm.setImageName4(IPDSLAMConstants.dir + "/images/orange-icon.jpg");
    		cardAlarm.setImageName5(IPDSLAMConstants.dir + "/images/yellow-icon.jpg");
    		cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/red-icon.jpg");
    		// The icon starts on image 1; getCurrentCardStatus later compares the current image
    		// name with images 4 to 6 set above.
    		cardAlarm.setImageName(cardAlarm.getImageName1());
    	}
    	
    }
    
    /**
     * Returns the display to idle: icon hidden, every LED and shadow entry back to 7, cardStatus
     * to 5; background and tag/vcm/vtp labels are left as they are.
     */
    public void stopRun()
    {
    	cardAlarm.setVisible(false);
        for(int i = 0; i<adslport.length; i++)
        {
        	adslport[i].setResult(7L);
        	LedStatus[i] = 7;
        }
         
        cardStatus = 5; 
    }
    
  
    /**
     * Only drops the background reference and resets cardStatus, so the next customInit reloads
     * images; LEDs and labels keep their state.
     */
    public void destroy()
    {
    	cardbgImage = null;
    	cardStatus = 5; 
    }


 
    public int getCriticalAlarmCount(){  //1 if any port has a critical alarm
     	for(int i = 0;i<48;i++){
     		if(LedStatus[i]==1)
     			return 1;
     	}
        return 0;
    }
    
    public int getMajorAlarmCount(){  //1 if any port has a major alarm
     	for(int i = 0;i<48;i++){
     		if(LedStatus[i]==2)
     			return 1;
     	}    	
     	return 0;
    }

    public int getMinorAlarmCount(){  //1 if any port has a minor alarm
     	for(int i = 0;i<48;i++){
     		if(LedStatus[i]==3)
     			return 1;
     	}    	
     	return 0;
    }
    
    /**
     * Example: viewstatus 3 gives threshold 3, so LEDs with codes 1, 2 or 3 are set to 5 while
     * codes 4, 5 and 7 stay; viewstatus 6 or more clears nothing. LedStatus is left unchanged so
     * getLedStatus can undo this.
     */
    public void clearLedStatus(int viewstatus){ //turns off LEDs whose status is at most 6 - viewstatus
    	for(int i=0;i<48;i++){
    		if(LedStatus[i]<=(6-viewstatus)&&LedStatus[i]!=7)
    		{
    			adslport[i].setResult(5L);
    		}	
    	}	
    }

    /**
     * Uses the same threshold as clearLedStatus, so calling it with the same viewstatus restores
     * exactly the LEDs that were blanked, taking each code from LedStatus.
     */
    public void getLedStatus(int viewstatus){  //restores LEDs whose status is at most 6 - viewstatus
    	
    	for(int i=0;i<48;i++){
    		if(LedStatus[i]<=(6-viewstatus)&&LedStatus[i]!=7)
    		{
    			adslport[i].setResult(LedStatus[i]);
    		}	
    		
    	}	
    }    
    
    /**
     * Updates the card alarm icon, the tag/vcm/vtp labels and the port LEDs
     * from the given alarm.
     */
    public void updateLedStatus(DslamAlarm alarm)  
    {
        long alarmInt = alarm.getAlarmList();
        // The int literal 0x80000000 widens to a negative long, so the mask keeps bit 31 and every
        // higher bit of the alarm list.
        long topAlarmBit = 0x80000000;
        
       
        // Example: alarm list 0x80000005 masks to 0x80000000, divides by the negative mask to -1,
        // and the absolute value gives 1; a list of 0x5 masks to 0 and gives 0.
        int alarmNumInList = Math.abs((int)((alarmInt & topAlarmBit) / topAlarmBit));
        
        // Top alarm bit set and the alarm is cleared: reset the port LED
        if (alarmNumInList == 1   &&  alarm.getAlarmSeverity() == 6 && alarm.getSlotIndex() == this.index
                && alarm.getPortIndex() > 0)
        {
            // Only a port alarm (port 1..48) of this card's slot resets its port LED; board info
            // (port 0) goes on to the branch below.
            adslport[alarm.getPortIndex()-1].setResult(7L);
            // Resetting the shadow entry to 7 as well stops the count methods and view filters
            // from still seeing the old severity.
            LedStatus[alarm.getPortIndex()-1] = 7;
        }
        else if (alarm.getSlotIndex() == this.index)  //This slot alarm
        {
        	if (alarm.getPortIndex() == 0)  //Board info
        	{
        		// cardStatus is taken from every board alarm for this slot, before and regardless
        		// of the vendor-type checks that follow.
        		cardStatus = alarm.getStatus();
        		// Planned type 1 with online type 11, 25 or 20 shows the mismatch icon (image 2),
        		// online type 1 hides the icon, and any other online type shows image 1. Planned
        		// types outside 1, 11, 25 and 20 leave the icon as it was.
        		if (alarm.getPlannedVenderType() == 1)
        		{
        			if (alarm.getOnlineVenderType() == 11)
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName2());
        			}
        			else if (alarm.getOnlineVenderType() == 25)
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName2());
        			}
        			else if (alarm.getOnlineVenderType() == 20)
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName2());
        			}
        			else if (alarm.getOnlineVenderType() == 1)
        			{
        				cardAlarm.setVisible(false);
        			}
        			else
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName1());
        			}
        		}
        		else if (alarm.getPlannedVenderType() == 11 || alarm.getPlannedVenderType() == 25
        				|| alarm.getPlannedVenderType() == 20)
        		{  
        			// Example: planned 25, online 25 and status 2 pass both checks and show image
        			// 5, while planned 25 with online 20 shows image 2 whatever the status.
        			if (alarm.getOnlineVenderType() == 1)
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName1());
        			}
        			else if (alarm.getOnlineVenderType() != alarm.getPlannedVenderType()) 
        				//Online vendor type is not same as Planned vendor type
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName2());
        			}
        			else if (alarm.getStatus() == 1) //Critical alarm
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName6());
        			}
        			else if (alarm.getStatus() == 2) //Major alarm
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName5());
        			}
        			else if (alarm.getStatus() == 3) //Minor alarm
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName4());
        			}
        			else if (alarm.getStatus() == 4)
        			{
        				cardAlarm.setVisible(true);
        				cardAlarm.setImageName(cardAlarm.getImageName3());
        			}
        			else
        			{
        			    cardAlarm.setVisible(false);
        			}
        		}
        		
        		//Update tag, vcm and vtp labels
        		if (alarm.getPlannedVenderType() == 11 && alarm.getPlannedVenderType() == alarm.getOnlineVenderType() ||
        			alarm.getPlannedVenderType() == 25 && alarm.getPlannedVenderType() == alarm.getOnlineVenderType() ||
        			alarm.getPlannedVenderType() == 20 && alarm.getPlannedVenderType() == alarm.getOnlineVenderType()) 
        		//Planned vendor type is 11, 25 or 20 and equals to online vendor type
        		{        			
        			// Labels are shown only when planned and online types match on 11, 25 or 20;
        			// otherwise the else branch below hides all three. A present tag property
        			// picks image 1 for "true" in any case and image 2 for any other value.
        			if(alarm.getUserProperty("tag") == null)
        			{
        				tagLabel.setVisible(false);
        			}
        			else if (alarm.getUserProperty("tag").equalsIgnoreCase("true"))
        			{
        				tagLabel.setImageName(tagLabel.getImageName1());
        				tagLabel.setVisible(true);
        			}
        			else
        			{
        				tagLabel.setImageName(tagLabel.getImageName2());
        				tagLabel.setVisible(true);
        			}

        			// vcm and vtp only switch visibility, since each has the single image set in
        			// jbInit.
        			if (alarm.getUserProperty("vcm") == null)
        			{
        				vcmLabel.setVisible(false);
        			}
        			else if (alarm.getUserProperty("vcm").equalsIgnoreCase("true"))
        			{
        				vcmLabel.setVisible(true);
        			}
        			else  //"false"
        			{
        				vcmLabel.setVisible(false);
        			}
        			
        			if (alarm.getUserProperty("vtp") == null)
        			{
        				vtpLabel.setVisible(false);
        			}
        			else if (alarm.getUserProperty("vtp").equalsIgnoreCase("true"))
        			{
        				vtpLabel.setVisible(true);
        			}
        			else //"false"
        			{
        				vtpLabel.setVisible(false);
        			}
        				
        		}
        		else
        		{
        			tagLabel.setVisible(false);
        			vcmLabel.setVisible(false);
        			vtpLabel.setVisible(false);      			
        		}        			
        	}
        	else  //Port alarm
        	{             
        		
        		if (alarm.getPlannedVenderType() != 11 && alarm.getPlannedVenderType() != 25 && alarm.getPlannedVenderType() != 21)
        			//Planned vendor type is none of 11, 25 or 21
        		{
        			adslport[alarm.getPortIndex()-1].setResult(7L);
            		LedStatus[alarm.getPortIndex()-1] = 7;
                }
                
        		// Port index must be 1..48 here because it is used minus one as an array index.
        		// Example: planned = online = 11 with status 2 sets both the LED and LedStatus to
        		// 2, after which getMajorAlarmCount returns 1.
        		if (alarm.getPlannedVenderType() != alarm.getOnlineVenderType() )  
        			//Planned vendor type is not same as online vendor type
        		{        			
        			adslport[alarm.getPortIndex()-1].setResult(7L);
            		LedStatus[alarm.getPortIndex()-1] = 7;
                }
                else if (alarm.getStatus() == 1) //Critical alarm
                {
                    adslport[alarm.getPortIndex()-1].setResult(1L);
                    LedStatus[alarm.getPortIndex()-1] = 1; 
                }
                else if (alarm.getStatus() == 2) //Major alarm
                {
                    adslport[alarm.getPortIndex()-1].setResult(2L);
                    LedStatus[alarm.getPortIndex()-1] = 2;
                }
                else if (alarm.getStatus() == 3) //Minor alarm
                {
                    adslport[alarm.getPortIndex()-1].setResult(3L);
                    LedStatus[alarm.getPortIndex()-1] = 3;
                }	
                else if (alarm.getStatus() == 4)
                {
                    adslport[alarm.getPortIndex()-1].setResult(4L);
                    LedStatus[alarm.getPortIndex()-1] = 4;
                }	
                else
                {
                    // Any status other than 1-4 shows code 5, the same code clearLedStatus uses
                    // for blanked LEDs.
                    adslport[alarm.getPortIndex()-1].setResult(5L);
                    LedStatus[alarm.getPortIndex()-1] = 5;
                }	
        	}
        	
        }
    }    

    /**
     * Severity is read from the icon's current image name, not from cardStatus: image 6 gives 1,
     * image 5 gives 2, image 4 gives 3, and anything else, including a hidden icon or the mismatch
     * image, gives 4.
     */
    public int getCurrentCardStatus()
    {
    	if (cardAlarm.getImageName().equals(cardAlarm.getImageName6()))
    		return 1;
    	else if (cardAlarm.getImageName().equals(cardAlarm.getImageName5()))
    		return 2;
    	else if (cardAlarm.getImageName().equals(cardAlarm.getImageName4()))
    		return 3;
    	else
    		return 4;
    }
     
    /**
     * Copies all eleven values into this card's own GridBagConstraints, overwriting the earlier
     * ones; nothing is applied to a layout in this method.
     */
    public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight,
                              double weightx, double weighty, int anchor,
                              int fill, Insets insets, int ipadx,
                              int ipady)
    {
        cons.gridx = gridx;
        cons.gridy = gridy;
        cons.gridwidth = gridwidth; //顯示幾格　＊gridx
        cons.gridheight = gridheight; //顯示幾格　＊gridy
        cons.weightx = weightx;
        cons.weighty = weighty;
        cons.anchor = anchor;
        cons.fill = fill;
        cons.insets = insets;
        cons.ipadx = ipadx;
        cons.ipady = ipady;
    }

    /**
     * Print an internal error message
     */
    public void showStatus(String msg) {
        System.out.println("Internal Error :" + msg);
    }

    /**
     * Print an internal error message and the stack trace
     */
    public void showStatus(String msg, Exception ex) {
        System.out.println("Internal Error :" + msg);
        ex.printStackTrace();
    }

    /**
     * Standalone preview that shows one card in an 800 by 600 frame without calling customInit, so
     * the background and alarm icon images are not loaded.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("LineBoardCard Test");
        frame.setSize(800, 600);

        frame.getContentPane().add(new LineBoardCard());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setVisible(true);
        frame.show();
    }
}
