package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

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

/**
 * Placeholder panel for an empty line-card slot, 40 x 402 pixels, with one alarm icon that only
 * shows a missing or mismatched card. Its alarm counts are always zero, so it never adds to
 * chassis totals.
 */
public class BlankLineCard extends JPanel implements CustomRunInterface {
    
    private GridBagConstraints cons = new GridBagConstraints();
    private ImagePanel imagePanel1 = new ImagePanel();
    private int index = 1;
    private ImageIcon cardbgImage = null;
    ImageLabel cardAlarm = new ImageLabel();

    /**
     * BlankLineCard Constructor.
     */
    public BlankLineCard(){
        // A failure while building the layout is printed and swallowed, so the object is still
        // created but may be only partly laid out.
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
    public ImagePanel getImagePanel(){
        return this.imagePanel1;
    }

    /**
     * Uses absolute positioning (null layouts), so the fixed bounds and the equal preferred,
     * minimum and maximum sizes are what keep the card at 40 x 402 inside its parent.
     */
    void jbInit() throws Exception{
        imagePanel1.setBounds(new Rectangle(0, 0, 40, 402));
        imagePanel1.setLayout(null);
        // cardbgImage is still null at this point; the real background is only loaded later in
        // customInit.
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(40, 402));
        imagePanel1.setMaximumSize(new Dimension(40, 402));
        imagePanel1.setMinimumSize(new Dimension(40, 402));
        cardAlarm.setBounds(new Rectangle(11, 9, 18, 18));
        cardAlarm.setBackground(Color.red);
        cardAlarm.setBgColor(new Color(236, 233, 216));
        // The six icon paths are set here, before any alarm arrives, so updateLedStatus can pick
        // from them without customInit having run.
        cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/miss-icon.jpg");
        cardAlarm.setImageName2(IPDSLAMConstants.dir + "/images/mismatch-icon.jpg");
        cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/blue-icon.jpg");
        cardAlarm.setImageName4(IPDSLAMConstants.dir + "/images/orange-icon.jpg");
        cardAlarm.setImageName5(IPDSLAMConstants.dir + "/images/yellow-icon.jpg");
        cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/red-icon.jpg");
        cardAlarm.setImageName(cardAlarm.getImageName1());
        // Hidden until an alarm for this slot reports a planned type of 1.
        cardAlarm.setVisible(false);
        this.setMaximumSize(new Dimension(40, 402));
        this.setMinimumSize(new Dimension(40, 402));
        this.setPreferredSize(new Dimension(40, 402));
        this.setLayout(null);
        imagePanel1.add(cardAlarm);
        this.add(imagePanel1, null);
    }

    public void setProperties(Properties properties) {
    }

    /**
     * Sets the image for the card.
     */
    public void customInit(Applet applet){    
         // The null check makes repeated calls load the image only once. After destroy clears it,
         // the next call loads it again.
         if(cardbgImage == null) {
            cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0021chassis/am0021_atuc_48_blank.jpg");
            imagePanel1.setBackgroundImage(cardbgImage);
        }
    }

    /**
     * Hides the card alarm icon.
     */
    public void stopRun() {
        cardAlarm.setVisible(false);
    }

    /**
     * Hides the card alarm icon.
     */
    public void setImageNull() {
        cardAlarm.setVisible(false);
    }

    public void destroy(){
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
     * @param alarm The alarm object which is used to update the Led statuses.
     */
    public void updateLedStatus(DslamAlarm alarm){
        // Only alarms for port 0 with a planned type of 1 are handled; any other alarm leaves the
        // icon as it is. An online type of 1 hides the icon. Every other online type, including
        // the two listed explicitly, shows the mismatch icon (image 2).
        if ((alarm.getPortIndex() == 0) && (alarm.getPlannedVenderType() == 1)) { 
            if (alarm.getOnlineVenderType() == 0x7000B) {
                cardAlarm.setImageName(cardAlarm.getImageName2());
                cardAlarm.setVisible(true);
            } else if (alarm.getOnlineVenderType() == 0x70014) {
                cardAlarm.setImageName(cardAlarm.getImageName2());
                cardAlarm.setVisible(true);
            } else if (alarm.getOnlineVenderType() == 1) {
                cardAlarm.setVisible(false);
            }  else {
                cardAlarm.setImageName(cardAlarm.getImageName2());
                cardAlarm.setVisible(true);
            }
        }
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("BlankLineCard Test");
        frame.setSize(800,600);
        frame.getContentPane().add(new BlankLineCard());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }
}
