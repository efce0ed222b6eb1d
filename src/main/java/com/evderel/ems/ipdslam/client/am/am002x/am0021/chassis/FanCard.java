package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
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

/**
 * Fan tray panel with one LED. It keeps at most one nonzero alarm count, taken from the latest
 * alarm, and remembers that alarm's status for later filtering.
 */
public class FanCard extends JPanel implements CustomRunInterface {
    private ImagePanel imagePanel1 = new ImagePanel();
    private ImageIcon cardbgImage = null ;
    private Led fanLed = new Led();
    private Border border = new LineBorder(Color.BLUE, 2);
    int criticals =0; 
    int majors = 0; 
    int minors = 0; 
    /**
     * Holds the last alarm status passed to updateLedStatus. It is 0 until the first alarm
     * arrives, so the level checks pass before then.
     */
    int LedStatus;

    /**
     * FanCard Constructor.
     */
    public FanCard() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the ImagePanel object where the card image is shown.
     * 
     * @return ImagePanel
     */
    public ImagePanel getImagePanel(){
        return this.imagePanel1;
    }

    private void jbInit() throws Exception{
        // The bounds are 41 x 56, but the size hints are 34 x 39. With a null layout, only the
        // bounds decide the drawn size.
        imagePanel1.setBounds(new Rectangle(0, 0, 41, 56));
        imagePanel1.setLayout(null);
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(34, 39));
        imagePanel1.setMaximumSize(new Dimension(34, 39));
        imagePanel1.setMinimumSize(new Dimension(34, 39));
        fanLed.setBounds(new Rectangle(14, 13, 12, 12));
        this.setMaximumSize(new Dimension(60, 340));
        this.setMinimumSize(new Dimension(60, 340));
        this.setPreferredSize(new Dimension(60, 340));
        // The shared default LED properties are applied before the LED is added to the panel.
        SNMPUtil.setDefaultLedProperty(fanLed);
        imagePanel1.add(fanLed);
        this.setLayout(null);
        this.add(imagePanel1, null);

    }

    public void setProperties(Properties properties) {
    }

    /**
     * Sets the image for the card.
     */

    public void customInit(Applet applet) {
        if(cardbgImage == null) {
            cardbgImage = new ImageIcon(IPDSLAMConstants.dir +"/images/am0021chassis/am0021_fan.jpg");
            imagePanel1.setBackgroundImage(cardbgImage);
        }        
    }  

    /**
     * Resets the alarm counts and the fan Led.
     */
    public void stopRun() {
        criticals = 0;
        majors = 0;
        minors = 0;
        // Result 7 is the value this class uses for a reset LED, which is separate from the
        // cleared value of 5 used in clearLedStatus.
        fanLed.setResult(7L);
    }

    public void destroy(){
        criticals = 0;
        majors = 0;
        minors = 0;
        cardbgImage = null;
    }

    /**
     * Gets the Alarm Count for Critical.
     *
     * @return criticals    The Alarm Count for Critical
     */
    public int getCriticalAlarmCount() {
        return criticals;
    }

    /**
     * Gets the Alarm Count for Major.
     *
     * @return majors    The Alarm Count for Major
     */
    public int getMajorAlarmCount(){
        return majors;
    }

    /**
     * Gets the Alarm Count for Minor.
     *
     * @return minors    The Alarm Count for Minor
     */
    public int getMinorAlarmCount(){
        return minors;
    }

    /**
     * Clears the fan Led when the stored status is within the given level.
     *
     * @param i     The level compared against the stored Led status.
     */
    public void clearLedStatus(int i) {
        // The stored status must be at most 6 - i. For example, i = 3 only affects statuses up to
        // 3.
        if ((LedStatus <= 6-i)){
            fanLed.setResult(5L);
        }
    }

    /**
     * Shows the stored Led status when it is within the given level.
     *
     * @param i     The level compared against the stored Led status.
     */
    public void getLedStatus(int i) {
        // Same threshold as clearLedStatus. The stored status is shown again only when it falls
        // within 6 - i.
        if ((LedStatus <= 6-i)) {
            fanLed.setResult(LedStatus);
        }
    }

    /**
     * UpdateLedStatus is called when alarms are generated and correspondingly the Leds are updated.
     *
     * @param alarm  The alarm object which is used to update the Led statuses.
     */
    public void updateLedStatus(DslamAlarm alarm){
        // Statuses 1 to 3 set exactly one count to 1 and the others to 0. Status 4 leaves the
        // counts as they were and any other status clears them; either is still sent to the LED
        // and stored below.
        if (alarm.getStatus() == 1) {
            criticals = 1;
            majors = 0;
            minors = 0;
        } else if( alarm.getStatus() == 2 ) {
            criticals = 0;
            majors = 1;
            minors =0;
        } else if( alarm.getStatus() == 3 ) {
            criticals = 0;
            majors = 0;
            minors =1;
        } else if( alarm.getStatus() != 4 ) {
            criticals = 0;
            majors = 0;
            minors = 0;
        }       
        fanLed.setResult(alarm.getStatus());
        LedStatus=alarm.getStatus();
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("FanCard Test");
        frame.setSize(800,600);
        frame.getContentPane().add(new FanCard());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }
}
