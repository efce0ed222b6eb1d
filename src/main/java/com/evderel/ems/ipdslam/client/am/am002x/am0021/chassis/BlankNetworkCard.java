package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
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

/**
 * Placeholder panel for an empty network-card slot, 75 x 402 pixels. Its alarm counts are always
 * zero.
 */
public class BlankNetworkCard extends JPanel implements CustomRunInterface {
    private ImagePanel imagePanel1 = new ImagePanel();
    private int index = 1;
    private ImageLabel cardAlarm = new ImageLabel();
    private ImageIcon cardbgImage = null;

    /**
     * BlankNetworkCard Constructor.
     */
    public BlankNetworkCard() {
        // A failure while building the layout is printed and swallowed, so the object is still
        // created.
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the index which represents the number for the Card.
     *
     * @param index  The index which represents the number for the Card
     */
    public void setIndex (int index){
        this.index = index;
    }

    /**
     * Gets the index which represents the number for the Card.
     *
     * @return index   The index which represents the number for the Card
     */
    public int getIndex (){
        return this.index;
    }

    /**
     * Gets the ImagePanel object where the card image is shown.
     * 
     * @return ImagePanel
     */
    public ImagePanel getImagePanel (){
        return this.imagePanel1;
    }

    /**
     * Unlike the line card, no icon paths are set here. Until customInit runs, the alarm label has
     * no images to switch between.
     */
    private void jbInit() throws Exception{
        imagePanel1.setBounds(new Rectangle(0, 0, 75, 402));
        imagePanel1.setLayout(null);
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(75, 402));
        imagePanel1.setMaximumSize(new Dimension(75, 402));
        imagePanel1.setMinimumSize(new Dimension(75, 402));
        cardAlarm.setBounds(new Rectangle(28, 9, 18, 18));
        cardAlarm.setBackground(Color.red);
        cardAlarm.setBgColor(new Color(221,221,217));
        
        // Absolute layout, so the bounds set above and the fixed sizes fully determine where the
        // panel and icon sit.
        this.setLayout(null);
        this.setMaximumSize(new Dimension(75, 402));
        this.setMinimumSize(new Dimension(75, 402));
        this.setPreferredSize(new Dimension(75, 402));
        this.add(imagePanel1, null);
        imagePanel1.add(cardAlarm);
    }

    public void setProperties(Properties properties) {
    }

    public void customInit(Applet applet) {
        // The background image and all six icon paths are loaded together, and only on the first
        // call (or the first call after destroy). The icon starts on image 1, the missing icon.
        if(cardbgImage == null) {
            cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0021chassis/am0021_cpu_blank.jpg");
            imagePanel1.setBackgroundImage(cardbgImage);
            cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/miss-icon.jpg");
            cardAlarm.setImageName2(IPDSLAMConstants.dir + "/images/mismatch-icon.jpg");
            cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/blue-icon.jpg");
            cardAlarm.setImageName4(IPDSLAMConstants.dir + "/images/orange-icon.jpg");
            cardAlarm.setImageName5(IPDSLAMConstants.dir + "/images/yellow-icon.jpg");
            cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/red-icon.jpg");
            cardAlarm.setImageName(cardAlarm.getImageName1());      
        }
    }

    /**
     * Hides the card alarm icon.
     */
    public void stopRun() {
        cardAlarm.setVisible(false);
    }

    public void destroy() {
        cardbgImage = null;
    }

    /**
     * Gets the Alarm Count for Critical.
     *
     * @return criticals    The Alarm Count for Critical
     */
    public int getCriticalAlarmCount(){
        return 0;
    }

    /**
     * Gets the Alarm Count for Major.
     *
     * @return majors    The Alarm Count for Major
     */
    public int getMajorAlarmCount(){
        return 0;       
    }

    /**
     * Gets the Alarm Count for Minor.
     *
     * @return minors    The Alarm Count for Minor
     */
    public int getMinorAlarmCount(){
        return 0;
    }

    /**
     * UpdateLedStatus is called when alarms are generated and correspondingly the Leds are updated.
     *
     * @param alarm  The alarm object which is used to update the Led statuses.
     */
    public void updateLedStatus(DslamAlarm alarm){
        // Only port-0 alarms for slots 21 and 22 are handled; all others leave the icon unchanged.
        // With a planned type of 1, an online type of 0x7000A shows mismatch and any other online
        // type shows missing. With a planned type of 0x7000A, an online type of 1 shows missing
        // and a different online type shows mismatch. When the planned and online types match, the
        // alarm status selects the colour.
        if (((alarm.getSlotIndex() == 21) || (alarm.getSlotIndex() == 22)) && (alarm.getPortIndex() == 0)) {
            if (alarm.getPlannedVenderType() == 1) {
                if (alarm.getOnlineVenderType() == 0x7000A) {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName2());
                } else {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName1());
                }
            } else if (alarm.getPlannedVenderType() == 0x7000A) {
                if (alarm.getOnlineVenderType() == 1) {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName1());
                } else if (alarm.getOnlineVenderType() != alarm.getPlannedVenderType()) {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName2());
                } else {    // when alarm.getOnlineVenderType() == alarm.getPlannedVenderType
                    // Status 1 to 4 map to icons 6 down to 3, so for example status 2 shows image
                    // 5. Any other status hides the icon.
                    if (alarm.getStatus() == 1) {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName6());
                    } else if (alarm.getStatus() == 2) {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName5());
                    } else if (alarm.getStatus() == 3) {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName4());
                    } else if (alarm.getStatus() == 4) {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName3());
                    } else {
                        cardAlarm.setVisible(false);
                    }
                }
            }
        }
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("BlankNetworkCard Test");
        frame.setSize(800,600);
        frame.getContentPane().add(new BlankNetworkCard());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }
}
