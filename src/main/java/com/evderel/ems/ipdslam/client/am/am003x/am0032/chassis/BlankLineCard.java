/*
 * Draws a blank line-card slot as a fixed 635 by 55 panel that holds a background image panel with
 * one small alarm icon on it. The constructor builds the layout, customInit loads the background
 * picture lazily, and updateLedStatus shows or hides the icon according to alarm records. stopRun
 * and setImageNull hide the icon again, and destroy drops the picture so that the next customInit
 * reloads it. All three alarm count methods report zero.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class BlankLineCard extends JPanel implements CustomRunInterface {

	  private GridBagConstraints cons = new GridBagConstraints();  
	  private ImagePanel imagePanel1 = new ImagePanel();
	  /**
	   * Starts at 1; this class only stores and returns it.
	   */
	  private int index = 1;
	  private ImageIcon cardbgImage=null;
	  /**
	   * Positioned at 32,20 inside imagePanel1, which has a null layout.
	   */
	  ImageLabel cardAlarm=new ImageLabel();
	    
	  public BlankLineCard() {
	    try {
	    	jbInit();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	   
	    
	  }

	  public void setIndex(int index){
			this.index=index;
		}
		public int getIndex(){
			return index;
	     }
		public ImagePanel getImagePanel(){
			return imagePanel1;
		 
		}

	  /**
	   * The icon image slots are filled here at construction, so updateLedStatus can pick slot 2
	   * even before customInit runs. The icon starts hidden with slot 1 selected. Null layouts
	   * keep children at the bounds set here, and equal minimum, preferred and maximum sizes stop
	   * a parent layout from stretching the card.
	   */
	  void jbInit() throws Exception {

	      imagePanel1.setBounds(new Rectangle(0, 0, 635, 55));
	      imagePanel1.setLayout(null);
	      // cardbgImage is still null at this point; the real picture is set by customInit.
	      imagePanel1.setBackgroundImage(cardbgImage);
	      imagePanel1.setBackgroundImageOption("SCALED");
	      imagePanel1.setPreferredSize(new Dimension(635, 55));
	      imagePanel1.setMaximumSize(new Dimension(635, 55));
	      imagePanel1.setMinimumSize(new Dimension(635, 55));
	      cardAlarm.setBounds(new Rectangle(32, 20, 18, 18));
	      cardAlarm.setBackground(Color.red);
	      cardAlarm.setBgColor(new Color(236,233,216));
	      cardAlarm.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
			cardAlarm.setImageName2(IPDSLAMConstants.dir+"/images/mismatch-icon.jpg");
			cardAlarm.setImageName3(IPDSLAMConstants.dir+"/images/blue-icon.jpg");
			cardAlarm.setImageName4(IPDSLAMConstants.dir+"/images/orange-icon.jpg");
			cardAlarm.setImageName5(IPDSLAMConstants.dir+"/images/yellow-icon.jpg");
			cardAlarm.setImageName6(IPDSLAMConstants.dir+"/images/red-icon.jpg");
			cardAlarm.setImageName(cardAlarm.getImageName1());
			cardAlarm.setVisible(false);
	      this.setMaximumSize(new Dimension(635, 55));
	      this.setMinimumSize(new Dimension(635, 55));
	      this.setPreferredSize(new Dimension(635, 55));
	      this.setLayout(null);
	      imagePanel1.add(cardAlarm);
	      add(imagePanel1, null);
	     

	  }

	  public void setProperties(Properties props) {
	  }
	  public void customInit(Applet applet) {
		  // The null check stops repeat calls from reloading the picture; after destroy clears it,
		  // the next call loads it again.
		  if(cardbgImage==null){
			    cardbgImage = new ImageIcon(IPDSLAMConstants.dir+"/images/am0032chassis/am0032_blank.jpg");
			    imagePanel1.setBackgroundImage(cardbgImage);
			  }
	  }
	  public void stopRun() {
		  cardAlarm.setVisible(false);
	  }
	  public void destroy() {
	    cardbgImage=null;
	  }
	  public int getCriticalAlarmCount() {
		  return 0;
	  }
	  public int getMajorAlarmCount() {
		  return 0;
	  }
	  public int getMinorAlarmCount() {
		  return 0;
	  }
	  public void setImageNull(){
		  cardAlarm.setVisible(false);
	  }
	  /**
	   * Only records for port 0 with planned type 1 act here; any other record leaves the icon as
	   * it was. The two module constants, and any online value that reaches the final else, show
	   * slot 2 (mismatch-icon). An online type of 1 that reaches the third test hides the icon.
	   * Example: planned 1 with online am0032ShdslModule makes the mismatch icon visible.
	   */
	  public void updateLedStatus(DslamAlarm dslamAlarms){
		if (dslamAlarms.getPortIndex() == 0) {
			if (dslamAlarms.getPlannedVenderType() == 1) {
				if (dslamAlarms.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032AdslModule) {
					cardAlarm.setImageName(cardAlarm.getImageName2());
					cardAlarm.setVisible(true);
				} else if (dslamAlarms.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032ShdslModule) {
					cardAlarm.setImageName(cardAlarm.getImageName2());
					cardAlarm.setVisible(true);
				} else if (dslamAlarms.getOnlineVenderType() == 1) {					
					cardAlarm.setVisible(false);
				}else{
					cardAlarm.setImageName(cardAlarm.getImageName2());
					cardAlarm.setVisible(true);
				}
			}
		}
	}
	  /**
	   * Standalone harness that shows one card in an 800 by 600 window and exits when it closes.
	   */
	  public static void main(String[] args) {
		    JFrame f = new JFrame();
		    f.setTitle("BlankLineCard Test");
		    f.setSize(800, 600);
		    f.getContentPane().add(new BlankLineCard());
		    f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		    f.setVisible(true);
		    f.show();
		  }
}
