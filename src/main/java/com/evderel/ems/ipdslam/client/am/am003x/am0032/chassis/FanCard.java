/*
 * Draws a 60 by 340 fan module with a card alarm icon and one fan LED, and keeps critical, major
 * and minor counts for the card. customInit loads the background and icon images once.
 * updateLedStatus sends each alarm record either to the icon and counts or to the LED, and stores
 * the LED's last status in LedStatus. clearLedStatus and getLedStatus use that stored status to
 * blank or restore the LED, stopRun and destroy zero the counts, and two mouse handlers outline a
 * hovered component with a shared blue border.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class FanCard extends JPanel implements CustomRunInterface{

   
	  private ImagePanel imagePanel1 = new ImagePanel();
	  private ImageIcon cardbgImage=null;
	  private ImageLabel cardAlarm= new ImageLabel();
	  /**
	   * Every record passed to updateLedStatus is logged at debug level.
	   */
	  private Logger logger=AskeyLogger.getLogger(FanCard.class.getName());
	  private Led fanLed = new Led();
	  /**
	   * Last status written to the LED by a record for a non-zero port; it stays 0 until such a
	   * record arrives.
	   */
	  int LedStatus;
	  /**
	   * updateLedStatus sets at most one of these three to 1 at a time; all three start at 0.
	   */
	  int criticals=0;
		int majors=0;
		int minors=0;
	  /**
	   * Shared by both mouse handlers, which reach it through their FanCard reference.
	   */
	  private Border border = new LineBorder(Color.BLUE, 2);
	  public FanCard(){
	    try {
	      jbInit();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  
	  }
	  public ImagePanel getImagePanel(){
			return imagePanel1;
		 
		}
	  private void jbInit() throws Exception {

	      imagePanel1.setBounds(new Rectangle(0, 0, 60, 340));
	      imagePanel1.setLayout(null);
	      imagePanel1.setBackgroundImage(cardbgImage);
	      imagePanel1.setBackgroundImageOption("SCALED");
	      imagePanel1.setPreferredSize(new Dimension(60, 340));
	      imagePanel1.setMaximumSize(new Dimension(60, 340));
	      imagePanel1.setMinimumSize(new Dimension(60, 340));
	      // Hovering over the image panel adds the blue outline, and leaving removes it.
	      imagePanel1.addMouseListener(new MouseAdapterHandler(this));
		    fanLed.setBounds(new Rectangle(14, 65, 12, 12));
		    fanLed.addMouseListener(new LedMouseAdapterHandler(this));
		    setMaximumSize(new Dimension(60, 340));
		    setMinimumSize(new Dimension(60, 340));
		    setPreferredSize(new Dimension(60, 340));
		    cardAlarm.setBounds(new Rectangle(32,300,18,18));
			cardAlarm.setBackground(Color.red);
			cardAlarm.setBgColor(new Color(221,221,217));
			imagePanel1.add(cardAlarm);
			// The LED takes its look from the shared utility and is then added hidden at 14,65.
			SNMPUtil.setDefaultLedProperty(fanLed);
			imagePanel1.add(fanLed);
			fanLed.setVisible(false);
			setLayout(null);
			add(imagePanel1, null);
	  }
	  public void setProperties(Properties props){
	  }
	 
	  /**
	   * Same once-only guard as the background: the six icon slots are filled only here, with slot
	   * 1 selected to start.
	   */
	  public void customInit(Applet applet){
		  if(cardbgImage==null){
			    cardbgImage = new ImageIcon(IPDSLAMConstants.dir+"/images/am0032chassis/am0032_fan.jpg");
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
	   * Only the counts reset; the icon and LED keep whatever they last showed.
	   */
	  public void stopRun(){
	  	this.criticals=0;
	  	this.majors=0;
	  	this.minors=0;
	  }
	  /**
	   * Besides zeroing the counts, dropping the background makes the next customInit load both
	   * the picture and the icon names again.
	   */
	  public void destroy(){
	    cardbgImage=null;
	    this.criticals=0;
		this.majors=0;
		this.minors=0;
	  }
	  public int getCriticalAlarmCount(){
	    return criticals;
	  }
	  public int getMajorAlarmCount(){
	    return majors;
	  }
	  public int getMinorAlarmCount(){
	    return minors;
	  }
	  /**
	   * Writes result 5 to the LED only when the stored status is at most 6 minus index. Example:
	   * index 2 gives a threshold of 4, so LedStatus 3 is blanked and LedStatus 5 is not. While
	   * LedStatus is still 0, any index up to 6 passes.
	   */
	  public void clearLedStatus(int index){
			if(LedStatus <= 6-index){
				fanLed.setResult(5L);
			}
		}
	  /**
	   * Uses the same test as clearLedStatus but writes the stored status back, so calling it with
	   * the same index after clearLedStatus restores what the LED showed.
	   */
	  public void getLedStatus(int index){
			if(LedStatus <= 6-index){
				fanLed.setResult(LedStatus);
			}
		}
	  /**
	   * Port 0 records drive the card icon, and any other port drives the fan LED. The counts
	   * change only when planned and online types match and the status is not 4; a status outside
	   * 1 to 4 clears them. A status of 4, a
	   * type mismatch, or a missing card keeps the previous counts.
	   */
	  public void updateLedStatus(DslamAlarm dslamAlarms){
	  	logger.debug(dslamAlarms);
	  	if(dslamAlarms.getPortIndex()==0){
	  		
	  		// With planned type 1 only the icon changes: online 1 shows miss-icon, and any other
	  		// online type shows mismatch-icon.
	  		if (dslamAlarms.getPlannedVenderType() == 1) {
				if (dslamAlarms.getOnlineVenderType() == 1) {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName1());
				} else {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName2());
				}
			} else if (dslamAlarms.getOnlineVenderType() == 1) {					
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName1());
			} else if (dslamAlarms.getOnlineVenderType() != dslamAlarms.getPlannedVenderType()) {
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName2());
			} else if (dslamAlarms.getStatus() == 1) {
				// Example: matching types with status 1 give counts 1, 0, 0 and the red-icon, and
				// getCriticalAlarmCount returns 1 until a later record or stopRun changes it.
				criticals=1;
				majors=0;
				minors=0;
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName6());
			} else if (dslamAlarms.getStatus() == 2) {
				criticals=0;
				majors=1;
				minors=0;
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName5());
			} else if (dslamAlarms.getStatus() == 3) {
				criticals=0;
				majors=0;
				minors=1;
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName4());
			} else if (dslamAlarms.getStatus() == 4) {
				cardAlarm.setVisible(true);
				cardAlarm.setImageName(cardAlarm.getImageName3());
			} else {
				criticals=0;
				majors=0;
				minors=0;
				cardAlarm.setVisible(false);
			}
		}else{
			// The stored copy is what clearLedStatus and getLedStatus compare against and restore.
			fanLed.setResult(dslamAlarms.getStatus());
			LedStatus=dslamAlarms.getStatus();
		}
	  
	  }
	  /**
	   * Standalone harness that shows one fan card in an 800 by 600 window.
	   */
	  public static void main(String[] args) {
		    JFrame f = new JFrame();
		    f.setTitle("FanCard Test");
		    f.setSize(800, 600);
		    f.getContentPane().add(new FanCard());
		    f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		    f.setVisible(true);
		    f.show();
		  }
	  
	  /**
	   * Static nested handler that holds its FanCard to reach the private border. On enter it puts
	   * the border on the event's component and repaints; on exit it removes the border.
	   */
	  private static class LedMouseAdapterHandler extends MouseAdapter {
		    private final FanCard fanCard;

		    private LedMouseAdapterHandler(FanCard fanCard) {
		      this.fanCard = fanCard;
		    }

		    @Override
		    public void mouseEntered(MouseEvent event) {
		      JPanel panel = (JPanel) event.getComponent();
		      panel.setBorder(this.fanCard.border);
		      panel.repaint();
		    }

		    @Override
		    public void mouseExited(MouseEvent event) {
		      JPanel panel = (JPanel) event.getComponent();
		      panel.setBorder(null);
		      panel.repaint();
		    }
		  }
	  /**
	   * Behaves the same as LedMouseAdapterHandler and is attached to imagePanel1.
	   */
	  private static class MouseAdapterHandler extends MouseAdapter {
		    private final FanCard fanCard;

		    private MouseAdapterHandler(FanCard fanCard) {
		      this.fanCard = fanCard;
		    }

		    @Override
		    public void mouseEntered(MouseEvent event) {
		      JPanel panel = (JPanel) event.getComponent();
		      panel.setBorder(this.fanCard.border);
		      panel.repaint();
		    }

		    @Override
		    public void mouseExited(MouseEvent event) {
		      JPanel panel = (JPanel) event.getComponent();
		      panel.setBorder(null);
		      panel.repaint();
		    }
		  }
}
