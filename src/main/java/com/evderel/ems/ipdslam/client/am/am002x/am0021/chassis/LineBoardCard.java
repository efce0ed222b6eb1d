/*
 * Draws one 40×402 line-board card for a chassis view and keeps it in step with alarms. The card
 * has 48 port LEDs in two columns of 24, a card alarm icon and three small tag, vcm and vtp
 * labels. customInit loads the default background and the six alarm icons once. The setBackground
 * methods swap the background and record cardType, which the is…Type methods report.
 * updateLedStatus acts only on alarms whose slot matches index; it writes each LED result and
 * stores the same value in LedStatus, which the alarm-count, clear and get methods read back
 * later.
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
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/*
 * AM0021 line board card panel class
 */
public class LineBoardCard extends JPanel implements CustomRunInterface 
{
	/**
	 * Grid-bag settings that only setConstraints writes; the panel itself uses absolute layout.
	 */
	private GridBagConstraints cons= new GridBagConstraints();
	private ImagePanel imagePanel1 = new ImagePanel();
	/**
	 * Slot number of this card, compared with DslamAlarm.getSlotIndex() so that alarms for other
	 * slots are ignored; it is 1 until setIndex is called.
	 */
	private int index=1;
    private ImageLabel cardAlarm=new ImageLabel();	
	/**
	 * Stays null until customInit runs, and customInit uses that null as its "not yet loaded"
	 * guard; destroy sets it back to null so a later customInit loads the images again.
	 */
	private ImageIcon cardbgImage = null;
	private ImageLabel tagLabel = new ImageLabel();
	private ImageLabel vcmLabel = new ImageLabel();
	private ImageLabel vtpLabel = new ImageLabel();
	
	/**
	 * Alarms give 1-based port numbers, so port n is drawn by adslport[n-1].
	 */
	private Led[] adslport=new Led[48];
	
	private ImageIcon atuc=new ImageIcon(IPDSLAMConstants.dir+"/images/am0021chassis/am0021_atuc_48.jpg");
	private ImageIcon atuc_b=new ImageIcon(IPDSLAMConstants.dir+"/images/am0021chassis/am0021_atuc_b_48.jpg");
	private ImageIcon stuc=new ImageIcon(IPDSLAMConstants.dir+"/images/am0021chassis/am0021_stuc_48.jpg");
	/**
	 * Last result written to each LED by updateLedStatus; 0 means no port alarm has arrived for
	 * that port yet.
	 */
	int LedStatus[] = new int[48];
	/**
	 * Starts at atucType, which matches the ATUC image that customInit loads by default, so
	 * isATUCType is true before any setBackground call.
	 */
	private int cardType=1;
	private final int atucType=1;
	private final int stucType=2;
	private final int atuc_b_Type=3;
	/**
	 * Status of the most recent board-level alarm (port index 0) for this slot.
	 */
	int cardStatus = 5;
    public LineBoardCard()
    {
    	try
    	{
           // Any failure here is only printed, so the card can still be built with part of its
           // layout missing.
           jbInit();

		}
		catch(Exception e)
		{
           e.printStackTrace();
		}
		
	}
	public void setIndex(int i)
	{
		index=i;
	}
	public int getIndex()
	{
		return index;
	}
	public ImagePanel getImagePanel()
	{
		return imagePanel1;
		
	}
	
	private void jbInit() throws Exception {
		// The card uses a null layout, so every child below is placed by fixed pixel bounds inside
		// this 40×402 panel.
		imagePanel1.setBounds(new Rectangle(0, 0, 40, 402));
		imagePanel1.setLayout(null);
		// cardbgImage is still null at this point, so the panel has no background until customInit
		// or a setBackground method runs.
		imagePanel1.setBackgroundImage(cardbgImage);
		imagePanel1.setBackgroundImageOption("SCALED");
		imagePanel1.setPreferredSize(new Dimension(40, 402));
		imagePanel1.setMaximumSize(new Dimension(40, 402));
		imagePanel1.setMinimumSize(new Dimension(40, 402));
		cardAlarm.setBounds(new Rectangle(11, 9, 18, 18));
		cardAlarm.setBackground(Color.red);
		cardAlarm.setBgColor(new Color(221,221,217));
		
		this.setMaximumSize(new Dimension(40, 402));
		this.setMinimumSize(new Dimension(40, 402));
		this.setPreferredSize(new Dimension(40, 402));
		tagLabel.setBounds(new Rectangle(10, 23, 19, 11));
		tagLabel.setBackground(Color.red);
		tagLabel.setBgColor(new Color(221,221,217));
		
		tagLabel.setImageName1(IPDSLAMConstants.dir+"/icons/tag.png");
		tagLabel.setImageName2(IPDSLAMConstants.dir+"/icons/utg.png");
		imagePanel1.add(tagLabel);
		
		vcmLabel.setBounds(new Rectangle(0, 362, 19, 11));
		vcmLabel.setBackground(Color.red);
		vcmLabel.setBgColor(new Color(221,221,217));
		vcmLabel.setImageName(IPDSLAMConstants.dir+"/icons/vcm.png");
		imagePanel1.add(vcmLabel);
		
		vtpLabel.setBounds(new Rectangle(19, 362, 19, 11));
		vtpLabel.setBackground(Color.red);
		vtpLabel.setBgColor(new Color(221,221,217));
		vtpLabel.setImageName(IPDSLAMConstants.dir+"/icons/vtp.png");
		imagePanel1.add(vtpLabel);
		
		
		for(int i=0;i<48;i++)
		{
			adslport[i]=new Led();
			// Default LED properties are applied before any bounds are set, and the LEDs are added
			// to the panel only after every bounds call.
			SNMPUtil.setDefaultLedProperty(adslport[i]);
		}
		// Ports 1–24 sit in the column at x=9 and ports 25–48 in the column at x=19, in four
		// groups of six per column. Within a group the spacing is about 12 pixels; between groups
		// there is a larger gap, for example y=94 to y=120.
		adslport[0].setBounds(new Rectangle(9, 34, 10, 10));
		adslport[1].setBounds(new Rectangle(9, 46, 10, 10));
		adslport[2].setBounds(new Rectangle(9, 58, 10, 10));
		adslport[3].setBounds(new Rectangle(9, 70, 10, 10));
		adslport[4].setBounds(new Rectangle(9, 82, 10, 10));
		adslport[5].setBounds(new Rectangle(9, 94, 10, 10));
		adslport[6].setBounds(new Rectangle(9, 120, 10, 10));
		adslport[7].setBounds(new Rectangle(9, 132, 10, 10));
		adslport[8].setBounds(new Rectangle(9, 144, 10, 10));
		adslport[9].setBounds(new Rectangle(9, 156, 10, 10));
		adslport[10].setBounds(new Rectangle(9, 168, 10, 10));
		adslport[11].setBounds(new Rectangle(9, 180, 10, 10));
		
		adslport[12].setBounds(new Rectangle(9, 206, 10, 10));
		adslport[13].setBounds(new Rectangle(9, 218, 10, 10));
		adslport[14].setBounds(new Rectangle(9, 230, 10, 10));
		adslport[15].setBounds(new Rectangle(9, 242, 10, 10));
		adslport[16].setBounds(new Rectangle(9, 254, 10, 10));
		adslport[17].setBounds(new Rectangle(9, 266, 10, 10));
		adslport[18].setBounds(new Rectangle(9, 291, 10, 10));
		adslport[19].setBounds(new Rectangle(9, 303, 10, 10));
		adslport[20].setBounds(new Rectangle(9, 316, 10, 10));
		adslport[21].setBounds(new Rectangle(9, 328, 10, 10));
		adslport[22].setBounds(new Rectangle(9, 340, 10, 10));
		adslport[23].setBounds(new Rectangle(9, 352, 10, 10));
		
		adslport[24].setBounds(new Rectangle(19, 34, 10, 10));
		adslport[25].setBounds(new Rectangle(19, 46, 10, 10));
		adslport[26].setBounds(new Rectangle(19, 58, 10, 10));
		adslport[27].setBounds(new Rectangle(19, 70, 10, 10));
		adslport[28].setBounds(new Rectangle(19, 82, 10, 10));
		adslport[29].setBounds(new Rectangle(19, 94, 10, 10));
		adslport[30].setBounds(new Rectangle(19, 120, 10, 10));
		adslport[31].setBounds(new Rectangle(19, 132, 10, 10));
		adslport[32].setBounds(new Rectangle(19, 144, 10, 10));
		adslport[33].setBounds(new Rectangle(19, 156, 10, 10));
		adslport[34].setBounds(new Rectangle(19, 168, 10, 10));
		adslport[35].setBounds(new Rectangle(19, 180, 10, 10));
		
		adslport[36].setBounds(new Rectangle(19, 206, 10, 10));
		adslport[37].setBounds(new Rectangle(19, 218, 10, 10));
		adslport[38].setBounds(new Rectangle(19, 230, 10, 10));
		adslport[39].setBounds(new Rectangle(19, 242, 10, 10));
		adslport[40].setBounds(new Rectangle(19, 254, 10, 10));
		adslport[41].setBounds(new Rectangle(19, 266, 10, 10));
		adslport[42].setBounds(new Rectangle(19, 291, 10, 10));
		adslport[43].setBounds(new Rectangle(19, 303, 10, 10));
		adslport[44].setBounds(new Rectangle(19, 316, 10, 10));
		adslport[45].setBounds(new Rectangle(19, 328, 10, 10));
		adslport[46].setBounds(new Rectangle(19, 340, 10, 10));
		adslport[47].setBounds(new Rectangle(19, 352, 10, 10));
		
		for(int i=0;i<48;i++)
			imagePanel1.add(adslport[i]);
		// The outer panel also uses absolute layout, so imagePanel1 keeps the 0,0 bounds set
		// above; the alarm icon is added after the LEDs.
		this.setLayout(null);
		this.add(imagePanel1, null);
		imagePanel1.add(cardAlarm);
	}	
	public Led[] getPort()
	{
		 return adslport;
	}  
	
	/**
	 * These checks report only the most recent setBackground call; cardType has no other writer.
	 */
	public boolean isATUC_B_Type()
	{
		if(cardType == atuc_b_Type)
			 return true;
		 else
			 return false;
	}
	public boolean isATUCType()
	{
		 if (cardType == atucType)
			 return true;
		 else
		 	return false; 
	}
	 
	 public boolean isSTUCType()
	 {
		 if (cardType == stucType)
			 return true;
		 else
			 return false; 
	 }
	 public void setBackgroundATUC_B()
	 {
		 imagePanel1.setBackgroundImage(atuc_b);
		 cardType = atuc_b_Type;
	 }
	 public void setBackgroundATUC()
	 {
		 imagePanel1.setBackgroundImage(atuc);
		 cardType = atucType;
	 }
	 public void setBackgroundSTUC()
	 {
		 imagePanel1.setBackgroundImage(stuc);
		 cardType = stucType;
	 }
	 
	 /**
	  * Left empty; no properties are read.
	  */
	 public void setProperties(Properties props)
	 {
	 }
	 
	 /**
	  * Runs only while cardbgImage is null, so repeated calls do nothing until destroy clears it.
	  * The six icons are indexed so that updateLedStatus can pick them: 1 and 2 for card type
	  * problems, 6, 5, 4 and 3 for statuses 1, 2, 3 and 4.
	  */
	 public void customInit(Applet applet)
	 {
		 if(cardbgImage==null)
		 {
			 cardbgImage = new ImageIcon(IPDSLAMConstants.dir+"/images/am0021chassis/am0021_atuc_48.jpg");
			 imagePanel1.setBackgroundImage(cardbgImage);
			 cardAlarm.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
			 cardAlarm.setImageName2(IPDSLAMConstants.dir+"/images/mismatch-icon.jpg");
			 cardAlarm.setImageName3(IPDSLAMConstants.dir+"/images/blue-icon.jpg");
			 cardAlarm.setImageName4(IPDSLAMConstants.dir+"/images/orange-icon.jpg");
			 cardAlarm.setImageName5(IPDSLAMConstants.dir+"/images/yellow-icon.jpg");
			 cardAlarm.setImageName6(IPDSLAMConstants.dir+"/images/red-icon.jpg");
			 cardAlarm.setImageName(cardAlarm.getImageName1());
		 }	
	 }
	 
	 /**
	  * Hides the card icon and sets every LED to result 7, but leaves LedStatus untouched, so a
	  * later getLedStatus can restore the stored results.
	  */
	 public void stopRun()
	 {
		 cardAlarm.setVisible(false);
		 for(int i=0;i<adslport.length;i++)
		 {
			adslport[i].setResult(7L);
		 }
	 }
	 public void destroy()
	 {
		 cardbgImage=null;
	 }
	 
	 /**
	  * Returns 1 if any port has status 1 and 0 otherwise, not the number of such ports; the major
	  * and minor variants do the same for statuses 2 and 3.
	  */
	 public int getCriticalAlarmCount()
	 {
	 	for(int i=0; i< 48; i++)
		{
			if(LedStatus[i] == 1)
			{
				return 1;
			}	
		}
		
		return 0;	 
	 }
	 
	 public int getMajorAlarmCount()
	 {
	 	for(int i=0; i< 48; i++)
		{
			if(LedStatus[i] == 2)
			{
				return 1;
			}	
		}
		
		return 0;	 
	 }
	 
	 public int getMinorAlarmCount()
	 {
	 	for(int i=0; i< 48; i++)
		{
			if(LedStatus[i] == 3)
			{
				return 1;
			}	
		}
		
		return 0;	 
	 }
	 /**
	  * Resets to result 5 every port whose stored status is no higher than 6−selectindex, except
	  * ports with status 7. Example: with selectindex 3 the threshold is 3, so ports with status
	  * 0–3 show 5 while ports with status 4, 5 or 7 keep their LED.
	  */
	 public void clearLedStatus(int selectindex)
	 {
	 	for(int i=0;i < 48; i++)
		{
			if(LedStatus[i] <= (6-selectindex) && LedStatus[i] != 7)
				adslport[i].setResult(5L);
		}
	 }
	 /**
	  * Uses the same filter as clearLedStatus but writes back the stored status, so calling clear
	  * and then get with different selectindex values switches which severities are shown. Ports
	  * never alarmed (status 0) pass the filter and receive result 0.
	  */
	 public void getLedStatus(int selectindex)
	 {
	 	for(int i=0;i < 48; i++)
		{
			if(LedStatus[i] <= (6-selectindex) && LedStatus[i] != 7)
				adslport[i].setResult(LedStatus[i]);
		}
	 }
	 
	 /*
     * Updates the card alarm icon, the tag/vcm/vtp labels or a port LED from an alarm.
     */	
	 public void updateLedStatus(DslamAlarm alarm)
	 {
	 	// Used only by the bit test below, which needs this exact sign behaviour.
	 	long temp00000008 = 0x80000000;
		
		// The mask is an int literal, so widened to long it is negative with every high bit set.
		// For an alarm list of 0x80000001 the masked value is 2147483648, divided by -2147483648
		// that gives -1, and Math.abs turns it into 1. Any list without bit 31 gives 0. This
		// branch marks the port only when the alarm names this card's slot.
		if(Math.abs((int)((alarm.getAlarmList()&temp00000008)/temp00000008)) == 1 && alarm.getAlarmSeverity()== 6 && alarm.getSlotIndex() == index && alarm.getPortIndex() > 0)
		{
			// Port indexes in alarms are 1-based, so port 1 maps to adslport[0]. Board info (port
			// index 0) does not come here.
			adslport[alarm.getPortIndex()-1].setResult(7L);
			// Stored as well, so the filters in clearLedStatus and getLedStatus skip this port
			// from now on.
			LedStatus[alarm.getPortIndex()-1] = 7;
		}
		else 
		{
			// Alarms for any other slot leave the card unchanged.
			if (alarm.getSlotIndex() == index)
			{
				// Port index 0 describes the board itself rather than one of its ports.
				if(alarm.getPortIndex()==0)
				{
					cardStatus = alarm.getStatus();
					// When the planned type is 1, the icon shows image 2 if a known AM0021 module
					// is online; any other online type shows image 1.
					if(alarm.getPlannedVenderType() == 1)
					{
						if(alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0021AdslModule)
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName2());
						}
						
						else if( alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module)
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName2());
						}
						
						else if(alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0021ShdslModule)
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
					else if( (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021AdslModule) ||  (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) ||  (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021ShdslModule))
					{
						// The planned type is a known module here. If the online type is 1, image
						// 1 is shown; if a different module is online, image 2 is shown; if the
						// module matches, the status picks the colour icon.
						if(alarm.getOnlineVenderType() == 1)
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName1());
						}	
						
						else if( (alarm.getOnlineVenderType() != alarm.getPlannedVenderType()) ) 
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName2());
						}
						else
						{
						if(alarm.getStatus() == 1)
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName6());
						}
						else if(alarm.getStatus() == 2)
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName5());
						}
						else if(alarm.getStatus() == 3)
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName4());
						}
						else if(alarm.getStatus() == 4)
						{
							cardAlarm.setVisible(true);
							cardAlarm.setImageName(cardAlarm.getImageName3());
						}
						else
						{
							// Statuses outside 1–4 hide the icon. If the planned type is neither 1
							// nor a known module, none of the branches above runs and the icon
							// keeps its previous state.
							cardAlarm.setVisible(false);		
						}
						}
					}
					// The tag, vcm and vtp labels are refreshed only when the planned module is
					// online. The three branches are identical: a missing tag hides its label,
					// "true" shows image 1 and any other value shows image 2, while vcm and vtp
					// show their label only for "true".
					if((alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021AdslModule) &&  (alarm.getPlannedVenderType() == alarm.getOnlineVenderType()))
					{
						if(alarm.getUserProperty("tag") == null)
						{
							tagLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("tag").equalsIgnoreCase("true"))
						{
							tagLabel.setImageName(tagLabel.getImageName1());
							tagLabel.setVisible(true);
						}					
						else{
							tagLabel.setImageName(tagLabel.getImageName2());
							tagLabel.setVisible(true);
						}
						//// for vcm property 
						if(alarm.getUserProperty("vcm") == null)
						{
							vcmLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("vcm").equalsIgnoreCase("true"))
						{
							vcmLabel.setVisible(true);
						}
						else
							vcmLabel.setVisible(false);
						//// for vtp property 
						if(alarm.getUserProperty("vtp") == null)
						{
							vtpLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("vtp").equalsIgnoreCase("true"))
						{
							vtpLabel.setVisible(true);
						}
						else 
							vtpLabel.setVisible(false);
					}
					else if((alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) &&  (alarm.getPlannedVenderType() == alarm.getOnlineVenderType()))
					{
						if(alarm.getUserProperty("tag") == null)
						{
							tagLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("tag").equalsIgnoreCase("true"))
						{
							tagLabel.setImageName(tagLabel.getImageName1());
							tagLabel.setVisible(true);
						}					
						else{
							tagLabel.setImageName(tagLabel.getImageName2());
							tagLabel.setVisible(true);
						}
						//// for vcm property 
						if(alarm.getUserProperty("vcm") == null)
						{
							vcmLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("vcm").equalsIgnoreCase("true"))
						{
							vcmLabel.setVisible(true);
						}
						else
							vcmLabel.setVisible(false);
						//// for vtp property 
						if(alarm.getUserProperty("vtp") == null)
						{
							vtpLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("vtp").equalsIgnoreCase("true"))
						{
							vtpLabel.setVisible(true);
						}
						else 
							vtpLabel.setVisible(false);
					}
					else if((alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) &&  (alarm.getPlannedVenderType() == alarm.getOnlineVenderType()))
					{
						if(alarm.getUserProperty("tag") == null)
						{
							tagLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("tag").equalsIgnoreCase("true"))
						{
							tagLabel.setImageName(tagLabel.getImageName1());
							tagLabel.setVisible(true);
						}					
						else{
							tagLabel.setImageName(tagLabel.getImageName2());
							tagLabel.setVisible(true);
						}
						//// for vcm property 
						if(alarm.getUserProperty("vcm") == null)
						{
							vcmLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("vcm").equalsIgnoreCase("true"))
						{
							vcmLabel.setVisible(true);
						}
						else
							vcmLabel.setVisible(false);
						//// for vtp property 
						if(alarm.getUserProperty("vtp") == null)
						{
							vtpLabel.setVisible(false);
						}
						else if(alarm.getUserProperty("vtp").equalsIgnoreCase("true"))
						{
							vtpLabel.setVisible(true);
						}
						else 
							vtpLabel.setVisible(false);
					}
					else
					{
						// Any other planned/online combination hides all three labels.
						tagLabel.setVisible(false);
						vcmLabel.setVisible(false);
						vtpLabel.setVisible(false);
					}
				}
				else if( (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021AdslPort) ||  (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Port) ||  (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0021ShdslPort))
				{
					// In a port alarm, a mismatch between the planned and online port type marks
					// the LED 7. Otherwise statuses 1–4 are copied directly to the LED, and any
					// other status becomes 5. A port index outside 1–48 throws
					// ArrayIndexOutOfBoundsException here.
					if(alarm.getPlannedVenderType() != alarm.getOnlineVenderType())
					{
						adslport[alarm.getPortIndex()-1].setResult(7L);
						LedStatus[alarm.getPortIndex()-1] = 7;
					}	
					else if(alarm.getStatus() == 1)
					{
						adslport[alarm.getPortIndex()-1].setResult(1L);
						LedStatus[alarm.getPortIndex()-1] = 1;
					}
					else if(alarm.getStatus() == 2)
					{
						adslport[alarm.getPortIndex()-1].setResult(2L);
						LedStatus[alarm.getPortIndex()-1] = 2;
					}
					else if(alarm.getStatus() == 3)
					{
						adslport[alarm.getPortIndex()-1].setResult(3L);
						LedStatus[alarm.getPortIndex()-1] = 3;
					}
					else if(alarm.getStatus() == 4)
					{
						adslport[alarm.getPortIndex()-1].setResult(4L);
						LedStatus[alarm.getPortIndex()-1] = 4;
					}
					else
					{
						adslport[alarm.getPortIndex()-1].setResult(5L);
						LedStatus[alarm.getPortIndex()-1] = 5;
					}
				}
				else
				{
					// Port alarms whose planned type is not one of the three port types are marked
					// 7, just like a type mismatch.
					System.out.println("4");
					adslport[alarm.getPortIndex()-1].setResult(7L);
					LedStatus[alarm.getPortIndex()-1] = 7;
				}
			} 
		}
	 }

	 /**
	  * Copies each argument into cons without applying it to any component.
	  */
	 public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight,double weightx, 
	 						double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady)
	 {
			cons.gridx = gridx;
			cons.gridy = gridy;
			cons.gridwidth = gridwidth;
			cons.gridheight = gridheight;
			cons.weightx = weightx;
			cons.weighty = weighty;
			cons.anchor = anchor;
			cons.fill = fill;
			cons.insets = insets;
			cons.ipadx = ipadx;
			cons.ipady = ipady;
	 }
	 
	 /**
	  * Both overloads only write to standard output; the second also prints the stack trace.
	  */
	 public void showStatus(String s) 
	 {
	 	 System.out.println("Internal Error :" + s);     
	 }
	 public void showStatus(String s, Exception e) 
	 {
	 	System.out.println("Internal Error :" + s);
		e.printStackTrace();    
	 }
	 /**
	  * Shows the card alone in a frame. customInit is never called, so it appears without a
	  * background or alarm icons.
	  */
	 public static void main(String[] data)
		{
			JFrame frame = new JFrame();
			frame.setTitle("LineBoardCard Test");
			frame.setSize(800, 600);
			frame.getContentPane().add(new LineBoardCard());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
			frame.show();
		}

}
