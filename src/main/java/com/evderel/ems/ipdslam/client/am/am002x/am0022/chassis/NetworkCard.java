/*
 * Draws the front panel of a network card: four large port LEDs, two small indicator LEDs per
 * port, an alarm icon, a work/standby icon and a tag label, all placed at fixed pixel positions.
 * The constructor builds the layout through jbInit. customInit then loads the background and icon
 * images, and updateLedStatus should run only after that, because it selects icons by the names
 * customInit sets. Each DslamAlarm passed to updateLedStatus changes the indicators and records
 * the port's status in LedStatus. The alarm-count, clear and restore methods read that array, and
 * stopRun puts every indicator back to its idle state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis;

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

public class NetworkCard extends JPanel
        implements CustomRunInterface
{
    /**
     * Used only for debug output in updateLedStatus.
     */
    private Logger logger = AskeyLogger.getLogger(getClass());

    private ImagePanel imagePanel1 = new ImagePanel();
    /**
     * Only setIndex and getIndex touch this value; layout and alarm handling here never read it.
     */
    private int index = 1; // network card index
    private ImageLabel cardAlarm = new ImageLabel();
    private ImageLabel cardStatus = new ImageLabel();
    /**
     * Stays null until customInit runs and goes back to null in destroy, so it also records
     * whether the images are loaded.
     */
    private ImageIcon cardbgImage = null;
    //TAG
    private ImageLabel tagLabel = new ImageLabel();

    /**
     * Main LEDs of ports 1 to 4; positions 0 to 3 of LedStatus and of the array from getPort.
     */
    private Led GE1 = new Led();
    private Led GE2 = new Led();
    private Led GE3 = new Led();
    private Led GE4 = new Led();
    
    /**
     * Small LEDs to the left of each main LED; updateLedStatus gives one the value 5 when the
     * port's ge_prop property is "1".
     */
    private Led GE1_1 = new Led();
    private Led GE2_1 = new Led();
    private Led GE3_1 = new Led();
    private Led GE4_1 = new Led();
    
    /**
     * Second small LED of each port, stacked below the main LEDs; it gets 5 when ge_prop is "2".
     */
    private Led GE1_2 = new Led();
    private Led GE2_2 = new Led();
    private Led GE3_2 = new Led();
    private Led GE4_2 = new Led();

    /**
     * Last status seen for each port, 0 until the first update. updateLedStatus and stopRun write
     * it; the alarm-count, clearLedStatus and getLedStatus methods only read it.
     */
    private int[] LedStatus = new int[4];
    
    /**
     * 5 at start and again after stopRun or destroy; a card-level alarm (port 0) replaces it with
     * that alarm's status.
     */
    int preCardStatus = 5;

    public NetworkCard()
    {
        try
        {
            // An exception here is only printed, so the object still exists but its layout may be
            // incomplete.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    public ImagePanel getImagePanel()
    {
        return imagePanel1;
    }

    /**
     * Builds a 75 by 402 pixel panel with absolute positions; the background is still null at this
     * point and is set later by customInit.
     */
    private void jbInit() throws Exception
    {
        imagePanel1.setBounds(new Rectangle(0, 0, 75, 402));
        imagePanel1.setLayout(null);
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(75, 402));
        imagePanel1.setMaximumSize(new Dimension(75, 402));
        imagePanel1.setMinimumSize(new Dimension(75, 402));
        
        // Main LEDs share x = 23 and step 40 pixels down per port: 114, 154, 194, 234.
        SNMPUtil.setDefaultLedProperty(GE1);
        GE1.setBounds(new Rectangle(23, 114, 12, 12));

        SNMPUtil.setDefaultLedProperty(GE2);
        GE2.setBounds(new Rectangle(23, 154, 12, 12));

        SNMPUtil.setDefaultLedProperty(GE3);
        GE3.setBounds(new Rectangle(23, 194, 12, 12));

        SNMPUtil.setDefaultLedProperty(GE4);
        GE4.setBounds(new Rectangle(23, 234, 12, 12));
        
        // first ge_prop indicator of each port
        SNMPUtil.setDefaultLedProperty(GE1_1);
        GE1_1.setBounds(new Rectangle(14, 114, 6, 6));
        
        SNMPUtil.setDefaultLedProperty(GE2_1);
        GE2_1.setBounds(new Rectangle(14, 154, 6, 6));
        
        SNMPUtil.setDefaultLedProperty(GE3_1);
        GE3_1.setBounds(new Rectangle(14, 194, 6, 6));
        
        SNMPUtil.setDefaultLedProperty(GE4_1);
        GE4_1.setBounds(new Rectangle(14, 234, 6, 6));
        
        // second ge_prop indicator of each port
        SNMPUtil.setDefaultLedProperty(GE1_2);
        // The second small LEDs form their own column lower down, about 23 pixels apart (254, 277,
        // 300, 324).
        GE1_2.setBounds(new Rectangle(15, 254, 6, 6));
        
        SNMPUtil.setDefaultLedProperty(GE2_2);
        GE2_2.setBounds(new Rectangle(15, 277, 6, 6));
        
        SNMPUtil.setDefaultLedProperty(GE3_2);
        GE3_2.setBounds(new Rectangle(15, 300, 6, 6));
        
        SNMPUtil.setDefaultLedProperty(GE4_2);
        GE4_2.setBounds(new Rectangle(15, 324, 6, 6));

        cardAlarm.setBounds(new Rectangle(28, 6, 18, 18));
        cardAlarm.setBackground(Color.red);
        cardAlarm.setBgColor(new Color(221, 221, 217));

        // Card status
        cardStatus.setBounds(new Rectangle(28, 349, 18, 18));
        cardStatus.setBackground(Color.red);
        cardStatus.setBgColor(new Color(221, 221, 217));

        // A null layout means every child is drawn exactly at the bounds given above, and the
        // fixed sizes keep a parent layout from resizing the card.
        setLayout(null);
        setMaximumSize(new Dimension(75, 402));
        setMinimumSize(new Dimension(75, 402));
        setPreferredSize(new Dimension(75, 402));
        this.add(imagePanel1, null);

        imagePanel1.add(GE1);
        imagePanel1.add(GE2);
        imagePanel1.add(GE3);
        imagePanel1.add(GE4);
        
        imagePanel1.add(GE1_1);
        imagePanel1.add(GE2_1);
        imagePanel1.add(GE3_1);
        imagePanel1.add(GE4_1);
        
        imagePanel1.add(GE1_2);
        imagePanel1.add(GE2_2);
        imagePanel1.add(GE3_2);
        imagePanel1.add(GE4_2);
        
        imagePanel1.add(cardAlarm);
        imagePanel1.add(cardStatus);
        
        // The tag images are set here at construction, unlike the alarm and status icons, which
        // wait for customInit.
        tagLabel.setBounds(new Rectangle(28, 22, 19, 11));
        tagLabel.setBackground(Color.red);
        tagLabel.setBgColor(new Color(221, 221, 217));
        tagLabel.setImageName1(IPDSLAMConstants.dir + "/icons/tag.png");
        tagLabel.setImageName2(IPDSLAMConstants.dir + "/icons/utg.png");

        imagePanel1.add(tagLabel);
    }
    /**
     * Builds a new four-element array on each call, but it holds the same Led objects the panel
     * shows, so a caller's changes to them appear on screen.
     */
    public Led[] getPort()
    {
    	Led led[] = new Led[4];
    	led[0] = GE1;
    	led[1] = GE2;
    	led[2] = GE3;
    	led[3] = GE4;
    	
    	return led;
    }
    public void setProperties(Properties prop)
    {}

    public void customInit(Applet applet)
    {
        // The null check makes repeated calls cheap; after destroy clears the image, the next call
        // loads everything again.
        if(cardbgImage == null)
        {
	   	    cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0022chassis/am0022_cpu.jpg");
	   	    imagePanel1.setBackgroundImage(cardbgImage);
	        
	        // updateLedStatus refers to these six names only by slot: 1 and 2 for vendor-type
	        // cases, 6 down to 3 for status 1 to 4.
	        cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/miss-icon.jpg");
	        cardAlarm.setImageName2(IPDSLAMConstants.dir + "/images/mismatch-icon.jpg");
	        cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/blue-icon.jpg");
	        cardAlarm.setImageName4(IPDSLAMConstants.dir + "/images/orange-icon.jpg");
	        cardAlarm.setImageName5(IPDSLAMConstants.dir + "/images/yellow-icon.jpg");
	        cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/red-icon.jpg"); 
	        // Starts the alarm icon on its first image until an alarm says otherwise.
	        cardAlarm.setImageName(cardAlarm.getImageName1());
	        
            cardStatus.setImageName1(IPDSLAMConstants.dir + "/images/working-icon.jpg");
		    cardStatus.setImageName2(IPDSLAMConstants.dir + "/images/standby-icon.jpg");
            cardStatus.setImageName(cardStatus.getImageName1());
        }

    }

    /**
     * Hides both icons and sets every LED, small ones included, and every LedStatus entry to 7.
     * After this the alarm-count methods return 0 until new alarms arrive.
     */
    public void stopRun()
    {
    	cardAlarm.setVisible(false);
    	cardStatus.setVisible(false);
        GE1.setResult(7L);
        LedStatus[0]= 7;
        GE2.setResult(7L);
        LedStatus[1]= 7;
        GE3.setResult(7L);
        LedStatus[2]= 7;
        GE4.setResult(7L);
        LedStatus[3]= 7;
        
        GE1_1.setResult(7L);
        GE2_1.setResult(7L);
        GE3_1.setResult(7L);
        GE4_1.setResult(7L);
        
        GE1_2.setResult(7L);
        GE2_2.setResult(7L);
        GE3_2.setResult(7L);
        GE4_2.setResult(7L);
        preCardStatus = 5;
    }

    /**
     * Only resets two fields; the LEDs keep their current look until stopRun or a new alarm.
     */
    public void destroy()
    {  	
    	preCardStatus = 5;
        cardbgImage = null;         
    }

    /**
     * All four LedStatus entries are checked. The result is 0 or 1,
     * not a count.
     */
    public int getCriticalAlarmCount()
    {
        for (int i=0; i<4; i++)
        {
            if (LedStatus[i] == 1)
            {
                return 1;
            }
        }
        return 0;
    }
    /**
     * Same early-return test as the critical count, matching the value 2.
     */
    public int getMajorAlarmCount()
    {
        for (int i=0; i<4; i++)
        {
            if (LedStatus[i] == 2)
            {
                return 1;
            }
        }
        return 0;
    }
    /**
     * Same test matching the value 3.
     */
    public int getMinorAlarmCount()
    {
        for (int i=0; i<4; i++)
        {
            if (LedStatus[i] == 3)
            {
                return 1;
            }
        }
        return 0;
    }
    
    /**
     * Sets to 5 every main LED whose stored status is at most 6 minus the argument. With 3 the
     * limit is 3, so ports holding 0 to 3 change and ports holding 7 keep their LED. LedStatus
     * itself is not changed, so getLedStatus with the same argument can restore the LEDs.
     */
    public void clearLedStatus(int alarmStarus)
    {
        if (LedStatus[0] <= (6 - alarmStarus))
        {
            GE1.setResult(5L);
        }
        if (LedStatus[1] <= (6 - alarmStarus))
        {
            GE2.setResult(5L);
        }
        if (LedStatus[2] <= (6 - alarmStarus))
        {
            GE3.setResult(5L);
        }
        if (LedStatus[3] <= (6 - alarmStarus))
        {
            GE4.setResult(5L);
        }
    }

    /**
     * The counterpart of clearLedStatus: the same limit, 6 minus the argument, chooses which LEDs
     * get their stored status back. With 2 the limit is 4, so a stored 7 is skipped.
     */
    public void getLedStatus(int alarmStarus)
    {
        if (LedStatus[0] <= (6 - alarmStarus))
        {
            GE1.setResult(LedStatus[0]);
        }
        if (LedStatus[1] <= (6 - alarmStarus))
        {
            GE2.setResult(LedStatus[1]);
        }
        if (LedStatus[2] <= (6 - alarmStarus))
        {
            GE3.setResult(LedStatus[2]);
        }
        if (LedStatus[3] <= (6 - alarmStarus))
        {
            GE4.setResult(LedStatus[3]);
        }
    }
    
    /**
     * First checks the suppress bit, which affects only ports 1 to 4. Otherwise only slots 21 and
     * 22 are handled: port 0 updates the card-level icons and tag, and ports 1 to 4 update one
     * port's LEDs and its LedStatus entry.
     */
    public void updateLedStatus(DslamAlarm dslamAlarm)
    {
        // alarm-suppress bit of the alarm list
        long alarm = -2147483648L;
        long alarmList = dslamAlarm.getAlarmList();
        // The mask is the long value -2^31. An alarm list of 0x80000000 masks to 2147483648,
        // divided by the mask gives -1, and abs makes 1. A list without that bit masks to 0,
        // giving 0.
        int supress = Math.abs((int)((alarmList & alarm) / alarm));

        if (supress == 1)
        {
            // A suppressed alarm for any port other than 1 to 4 changes nothing.
            if(dslamAlarm.getPortIndex() == 1)
            {
                GE1.setResult(7L);
                LedStatus[0] = 7;
                
                GE1_1.setResult(7L);
                GE1_2.setResult(7L);
                
            }
            else if(dslamAlarm.getPortIndex() == 2)
            {
                GE2.setResult(7L);
                LedStatus[1] = 7;
                
                GE2_1.setResult(7L);
                GE2_2.setResult(7L);

            }
            else if(dslamAlarm.getPortIndex() == 3)
            {
                GE3.setResult(7L);
                LedStatus[2] = 7;
                
                GE3_1.setResult(7L);
                GE3_2.setResult(7L);
            }
            else if(dslamAlarm.getPortIndex() == 4)
            {
                GE4.setResult(7L);
                LedStatus[3] = 7;
                
                GE4_1.setResult(7L);
                GE4_2.setResult(7L);
            }
        }
        else
        {
        	// Alarms for any other slot are ignored unless suppressed.
        	if(dslamAlarm.getSlotIndex() == 21 || dslamAlarm.getSlotIndex() == 22)
        	{
        		if(dslamAlarm.getPortIndex() == 0)
        		{
        			// Port 0 is the card itself.
        			preCardStatus = dslamAlarm.getStatus();
        			// Hidden first and shown again only in the branch below where the planned type
        			// is the 4GE module and the online type is not 1.
        			cardStatus.setVisible(false);
        			//Show Card state Light
        			if (dslamAlarm.getPlannedVenderType() == 1)
                    {
    				   	// With planned type 1, an online 4GE module shows the second alarm image
    				   	// and anything else shows the first.
    				   	if (dslamAlarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE)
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
        			else if(dslamAlarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE)
        			{
        				// Planned and online types are compared in order: online 1 gives image 1,
        				// any other difference gives image 2, and a match goes on to the status
        				// ladder.
        				if(dslamAlarm.getOnlineVenderType() == 1)
        				{
        				    cardAlarm.setVisible(true);
        				    cardAlarm.setImageName(cardAlarm.getImageName1());
                            cardStatus.setVisible(false);
        				}
        				else if(dslamAlarm.getOnlineVenderType() != dslamAlarm.getPlannedVenderType())
        				{
        				    cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName2());
        				}
        				else
        				{
        				    // Status 1, 2, 3 and 4 pick images 6, 5, 4 and 3; any other status
        				    // hides the alarm icon.
        				    if(dslamAlarm.getStatus() == 1)
        				    {
        				        cardAlarm.setVisible(true);
        				        cardAlarm.setImageName(cardAlarm.getImageName6());
        				    }
        				    else if(dslamAlarm.getStatus() == 2)
        				    {
        				        cardAlarm.setVisible(true);
        				        cardAlarm.setImageName(cardAlarm.getImageName5());
        				    }
        					else if(dslamAlarm.getStatus() == 3)
        					{
        					    cardAlarm.setVisible(true);
        					    cardAlarm.setImageName(cardAlarm.getImageName4());
        					}
        					else if(dslamAlarm.getStatus() == 4)
        					{
        					    cardAlarm.setVisible(true);
        					    cardAlarm.setImageName(cardAlarm.getImageName3());
        					}
        					else
        					{
        					    cardAlarm.setVisible(false);
        					}
        				}
        				// Runs after the alarm icon is chosen, so a mismatched but present module
        				// still shows work or standby.
        				if(dslamAlarm.getOnlineVenderType() != 1)
        				{	    						    						
        					//Show Card Work / Standby status
        					long status = (dslamAlarm.getAlarmList());
        					logger.debug(Long.toHexString(status));
        					long num = status & 0x80L;
        					// Isolates bit 7 of the alarm list: 0x80 gives 1 (second, standby
        					// image) and 0x7F gives 0 (first, working image).
        					int bit = (int)(num/128L);
        					if(bit==0)
        					{
        						// The slot minus 20 names the card in the log, so slot 21 logs
        						// "NC1" and slot 22 "NC2".
        						logger.debug("NC" + (dslamAlarm.getSlotIndex() - 20) + " is Working");
        						cardStatus.setVisible(true);
        						cardStatus.setImageName(cardStatus.getImageName1());
        					}
        					else
        					{
        						logger.debug("NC" + (dslamAlarm.getSlotIndex() - 20) + " is Standby");
        						cardStatus.setVisible(true);
        						cardStatus.setImageName(cardStatus.getImageName2());
        					}	
        				}
        			}
        			// The tag is shown only when the planned type is the 4GE module and the online
        			// type matches it; every other case hides it.
        			if (dslamAlarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE
        				&& dslamAlarm.getPlannedVenderType() == dslamAlarm.getOnlineVenderType())
        			{	    						    						
        				// A missing "tag" property hides the label; "true" in any letter case
        				// picks the first image, and any other value picks the second.
        				if( dslamAlarm.getUserProperty("tag") == null )
        				{
        					tagLabel.setVisible(false);
        				}
        				else if( dslamAlarm.getUserProperty("tag").equalsIgnoreCase("true"))
        				{
        					tagLabel.setImageName(tagLabel.getImageName1());
        					tagLabel.setVisible(true);
        				}
        				else
        				{
        					tagLabel.setImageName(tagLabel.getImageName2());
        					tagLabel.setVisible(true);
        				}    					
        			} 
		   	   		else
					{
		   	   			tagLabel.setVisible(false);
					}    				
        		
        		}
        		else
        		{
        			// Ports 1 to 4 each set their main LED and LedStatus entry from the alarm
        			// status, then light at most one of the port's two small LEDs.
        			if(dslamAlarm.getPortIndex() == 1)  
        			{
        				logger.debug("GE1 Status:" + dslamAlarm.getStatus());
        				GE1.setResult(dslamAlarm.getStatus());
        				LedStatus[0] = dslamAlarm.getStatus();
        				//Show ge_prop Light
        				String geProp = String.valueOf(dslamAlarm.getUserProperty("ge_prop"));
        				// String.valueOf turns a missing property into the text "null", which
        				// matches neither "1" nor "2", so both small LEDs get 7.
        				if(geProp.equals("1"))
        				{
        					GE1_1.setResult(5L);
        					GE1_2.setResult(7L);
        				}
        				else if(geProp.equals("2"))
        				{
        					GE1_1.setResult(7L);
        					GE1_2.setResult(5L);
        				}
        				else
        				{
        					GE1_1.setResult(7L);
        					GE1_2.setResult(7L);
        				}
        			}
        			else if(dslamAlarm.getPortIndex() == 2)  
                    {
        			    // Same handling as port 1, using the second LedStatus entry and the GE2
        			    // LEDs.
        			    logger.debug("GE2 Status:" + dslamAlarm.getStatus());
        			    GE2.setResult(dslamAlarm.getStatus());
        			    LedStatus[1] = dslamAlarm.getStatus();
        			    String geProp = String.valueOf(dslamAlarm.getUserProperty("ge_prop"));
        			    if(geProp.equals("1"))
        			    {
        			    	GE2_1.setResult(5L);
        			    	GE2_2.setResult(7L);
        			    }
        			    else if(geProp.equals("2"))
        			    {
        			    	GE2_1.setResult(7L);
        			    	GE2_2.setResult(5L);
        			    }
        			    else
        			    {
        			    	GE2_1.setResult(7L);
        			    	GE2_2.setResult(7L);
        			    }
                    }
        			else if(dslamAlarm.getPortIndex() == 3)  
                    {
        				logger.debug("GE3 Status:" + dslamAlarm.getStatus());
        				GE3.setResult(dslamAlarm.getStatus());
        				LedStatus[2] = dslamAlarm.getStatus();
        				String geProp = String.valueOf(dslamAlarm.getUserProperty("ge_prop"));
        				if(geProp.equals("1"))
        				{
        					GE3_1.setResult(5L);
        					GE3_2.setResult(7L);
        				}
        				else if(geProp.equals("2"))
        				{
        					GE3_1.setResult(7L);
        					GE3_2.setResult(5L);
        				}
        				else
        				{
        					GE3_1.setResult(7L);
        					GE3_2.setResult(7L);
        				}
                    }
        			else if(dslamAlarm.getPortIndex() == 4)  
                    {
        			    // Same handling as port 1, using the last LedStatus entry and the GE4
        			    // LEDs.
        			    logger.debug("GE4 Status:" + dslamAlarm.getStatus());
        			    GE4.setResult(dslamAlarm.getStatus());
        			    LedStatus[3] = dslamAlarm.getStatus();
        			    String geProp = String.valueOf(dslamAlarm.getUserProperty("ge_prop"));
        			    if(geProp.equals("1"))
        			    {
        			    	GE4_1.setResult(5L);
        			    	GE4_2.setResult(7L);
        			    }
        			    else if(geProp.equals("2"))
        			    {
        			    	GE4_1.setResult(7L);
        			    	GE4_2.setResult(5L);
        			    }
        			    else{
        			    	GE4_1.setResult(7L);
        			    	GE4_2.setResult(7L);
        			    }
                    }
        		}
        	}
        }
    }

    /**
     * Opens the card in an 800 by 600 window for a quick look; customInit is not called, so no
     * background or icon images are loaded.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("NetworkCard Test");
        frame.setSize(800, 600);
        frame.getContentPane().add(new NetworkCard());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }
}
