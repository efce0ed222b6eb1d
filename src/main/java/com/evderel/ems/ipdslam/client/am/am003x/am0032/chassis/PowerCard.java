/*
 * Draws a fixed 221x60 power card panel with two status Leds and an alarm icon, and turns each
 * DslamAlarm for port 0 into Led results, an alarm icon and one-hot critical, major and minor
 * counters. The constructor lays out the components through jbInit. customInit must then fill the
 * six icon paths that updateLedStatus picks from, and setImagePanel supplies the background that
 * updateLedStatus later restores. stopRun and destroy reset the counters, and stopRun also sets
 * both Leds to result 7. A hover listener draws the shared blue border around the image panel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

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

public class PowerCard
        extends JPanel
        implements CustomRunInterface {
    private ImagePanel imagePanel1 = new ImagePanel();
    private ImageIcon cardbgImage = null;
    /**
     * One border instance, shared by the hover handlers through their card reference.
     */
    private Border border = new LineBorder(Color.BLUE, 2);
    private ImageLabel cardAlarm = new ImageLabel();
    /**
     * Each counter is 0 or 1, and at most one of them is 1; only a port 0 alarm in updateLedStatus
     * sets them.
     */
    int criticals = 0, majors = 0, minors = 0;
    /**
     * Index 0 is the upper Led at y 11 and index 1 the lower Led at y 34.
     */
    private Led[] powerLed = new Led[2];
    private int[] powerStatus = new int[2];

    public PowerCard() {
        try {
            // A failure inside jbInit is printed and construction goes on, so the card may be only
            // partly laid out.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImagePanel getImagePanel() {
        return imagePanel1;
    }

    private void jbInit() throws Exception {
        // The layout is null, so every child relies on its own setBounds, and every size is pinned
        // to the 221x60 card image.
        this.imagePanel1.setBounds(new Rectangle(0, 0, 221, 60));
        this.imagePanel1.setLayout(null);
        this.imagePanel1.setBackgroundImageOption("SCALED");
        this.imagePanel1.setPreferredSize(new Dimension(221, 60));
        this.imagePanel1.setMaximumSize(new Dimension(221, 60));
        this.imagePanel1.setMinimumSize(new Dimension(221, 60));
        /*Add the mouser listener that enables the Border when mouse is
                 over the component.*/
        this.imagePanel1.addMouseListener(new MouseAdapterHandler(this));

        /*Construct the Led components with the default Led properties.*/
        for (int i = 0; i < 2; i++) {
            powerLed[i] = new Led();
            // Default properties are applied before the bounds are set.
            SNMPUtil.setDefaultLedProperty(powerLed[i]);
        }

        /*Set the Bounds for the Leds which corresponds to the Led
        positioning in the background Card Image */
        powerLed[0].setBounds(new Rectangle(160, 11, 12, 12));
        powerLed[1].setBounds(new Rectangle(160, 34, 12, 12));

        for (int i = 0; i < 2; i++) {
            imagePanel1.add(powerLed[i]);
        }

        // The outer panel also uses a null layout, with the same 221x60 sizes, so the image panel
        // fills it at 0,0.
        this.setLayout(null);
        this.setMaximumSize(new Dimension(221, 60));
        this.setMinimumSize(new Dimension(221, 60));
        this.setPreferredSize(new Dimension(221, 60));
        this.add(imagePanel1, null);

        // The alarm icon sits at 30,30 on the image panel and is added after the Leds.
        this.cardAlarm.setBounds(new Rectangle(30, 30, 18, 18));
        this.cardAlarm.setBackground(Color.red);
        this.cardAlarm.setBgColor(new Color(221, 221, 217));
        this.imagePanel1.add(cardAlarm);

    }

    public void setImagePanel(String filename) {
        // The icon is kept in cardbgImage so that updateLedStatus can put it back after clearing
        // the background for planned type 1.
        cardbgImage = new ImageIcon(filename);
        imagePanel1.setBackgroundImage(cardbgImage); /*setting the card background image in the card panel */
    }


    /**
     * Properties are ignored for this card.
     */
    public void setProperties(Properties props) {
    }


    /**custom init*/
    public void customInit(Applet applet) {
        // Slots 1 to 6 are the images that updateLedStatus chooses from; slot 1 is shown until the
        // first port 0 alarm arrives.
        cardAlarm.setImageName1(IPDSLAMConstants.dir+ "/images/miss-icon.jpg");
        cardAlarm.setImageName2(IPDSLAMConstants.dir+ "/images/mismatch-icon.jpg");
        cardAlarm.setImageName3(IPDSLAMConstants.dir+ "/images/blue-icon.jpg");
        cardAlarm.setImageName4(IPDSLAMConstants.dir+ "/images/yellow-icon.jpg");
        cardAlarm.setImageName5(IPDSLAMConstants.dir+ "/images/orange-icon.jpg");
        cardAlarm.setImageName6(IPDSLAMConstants.dir+ "/images/red-icon.jpg");
        cardAlarm.setImageName(cardAlarm.getImageName1());
    }

    public void destroy() {
        // Only the counters are reset here; the Leds keep their last result.
        criticals = 0;
        majors = 0;
        minors = 0;
    }

    public void stopRun() {
        criticals = 0;
        majors = 0;
        minors = 0;
        // Every Led gets result 7, the same value updateLedStatus uses when the online module is
        // not the power module.
        for (int i = 0; i < powerLed.length; i++) {
            powerLed[i].setResult(7);
        }
    }

    /**this methode is called to get the number of critical alarm camin from this
     * Chassis object
     */
    public int getCriticalAlarmCount() {
        // Returns 0 or 1, as set by the last port 0 alarm.
        return criticals;
    }

    /**this methode is called to get the number of major alarm camin from this
     * Chassis object
     */
    public int getMajorAlarmCount() {
        return majors;
    }

    /**this methode is called to get the number of minor alarm camin from this
     * Chassis object
     */
    public int getMinorAlarmCount() {
        return minors;
    }


    /**
     * Only alarms with port index 0 change this card, and the slot index is not checked.
     */
    public void updateLedStatus(DslamAlarm alarm) {

        // A status outside 1 to 3 clears all the counters. Status 4 still picks
        // the blue icon below.
        if (alarm.getPortIndex() == 0) {
            if (alarm.getStatus() == 1) {
                criticals = 1;
                majors = 0;
                minors = 0;
            }
            else if (alarm.getStatus() == 2) {
                criticals = 0;
                majors = 1;
                minors = 0;
            }
            else if (alarm.getStatus() == 3) {
                criticals = 0;
                majors = 0;
                minors = 1;
            }
            else {
                criticals = 0;
                majors = 0;
                minors = 0;
            }

            /*The power Leds follow the bits 0x01, 0x10 and 0x20 of the alarm list*/
            if (alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032PowerModule) {

                // For a single-bit mask, (x & m) / m is 1 exactly when that bit is set. The bits
                // are tested in the order 0x01, 0x10, 0x20, so the first set bit wins. For
                // example, 0x21 makes both Leds 7, 0x20 alone gives 5 and 2, and 0x00 gives 5 and
                // 7.
                if ((alarm.getAlarmList() & 0x01) / 0x01 == 1) {

                    powerLed[0].setResult(7);
                    powerLed[1].setResult(7);

                }
                else if ((alarm.getAlarmList() & 0x10) / 0x10 == 1) {
                 powerLed[0].setResult(7);
                powerLed[1].setResult(7);
                }
                else if ((alarm.getAlarmList() & 0x20) / 0x20 == 1) {

                powerLed[0].setResult(5);
                powerLed[1].setResult(2);
                }
            else {
                powerLed[0].setResult(5);
                powerLed[1].setResult(7);
            }

            }
            else {
               // Any other online module type sets both Leds to result 7.
               powerLed[0].setResult(7);
                               powerLed[1].setResult(7);
            }
            //updating the cardAlarm image
            if (alarm.getPlannedVenderType() == 1) {
                imagePanel1.setBackgroundImage(null);
                if (alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032PowerModule) {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName2());
                }
                else {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName1());
                }
            }
            else {
                // Here the background is restored from cardbgImage, which is still null if
                // setImagePanel was never called.
                imagePanel1.setBackgroundImage(cardbgImage);

                // The checks run in order: online type 1 gives slot 1, then an online type
                // different from the planned one gives slot 2, then status 1 to 4 gives slots 6,
                // 5, 4 and 3, and anything else hides the icon. For example, matching types with
                // status 2 show orange-icon.jpg.
                if (alarm.getOnlineVenderType() == 1) {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName1());
                }

                else if (alarm.getOnlineVenderType() !=
                         alarm.getPlannedVenderType()) {
                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName2());
                }
                else if (alarm.getStatus() == 1) {

                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName6());
                }
                else if (alarm.getStatus() == 2) {

                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName5());
                }
                else if (alarm.getStatus() == 3) {

                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName4());
                }
                else if (alarm.getStatus() == 4) {

                    cardAlarm.setVisible(true);
                    cardAlarm.setImageName(cardAlarm.getImageName3());
                }
                else
                    cardAlarm.setVisible(false);

            }
        }

    }

    /**Shows this card alone in a test frame.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("PowerCard Test");
        frame.setSize(800, 600);
        frame.getContentPane().add(new PowerCard());
        // 3 is the value of WindowConstants.EXIT_ON_CLOSE, so closing the frame ends the program.
        frame.setDefaultCloseOperation(3);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Sets the card's border on mouse entry and removes it on exit; the cast requires the listened
     * component to be a JPanel.
     */
    private static class MouseAdapterHandler
            extends MouseAdapter {
        private final PowerCard card;

        private MouseAdapterHandler(PowerCard card) {
            this.card = card;
        }

        public void mouseEntered(MouseEvent e) {
            JPanel obj = (JPanel) e.getComponent();
            obj.setBorder(card.border);
            // The validate call lays the panel out again after its border insets change.
            obj.validate();
        }

        public void mouseExited(MouseEvent e) {
            JPanel obj = (JPanel) e.getComponent();
            obj.setBorder(null);
            obj.validate();
        }
    }

    /**
     * Does the same border toggle as MouseAdapterHandler but repaints instead of validating.
     */
    private static class LedMouseAdapterHandler
            extends MouseAdapter {
        private final PowerCard card;

        private LedMouseAdapterHandler(PowerCard card) {
            this.card = card;
        }

        public void mouseEntered(MouseEvent e) {
            JPanel led = (JPanel) e.getComponent();
            led.setBorder(card.border);
            led.repaint();
        }

        public void mouseExited(MouseEvent e) {
            JPanel led1 = (JPanel) e.getComponent();
            led1.setBorder(null);
            led1.repaint();
        }
    }
}
