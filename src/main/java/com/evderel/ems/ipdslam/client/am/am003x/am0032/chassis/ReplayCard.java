/*
 * Draws a fixed 191x60 card panel with five port Leds and an alarm icon, and applies DslamAlarm
 * updates for slot 9 to it. updateLedStatus sends port 0 alarms to the card icon and cardStatus,
 * and port 1 to 5 alarms to the matching Led and the LedStatus array. The alarm-count getters,
 * clearLedStatus and getLedStatus all read LedStatus, so that array is the card's memory of the
 * port statuses, while the Leds show what is currently displayed. customInit must run before
 * alarms arrive so that the icon slots and the background are loaded. getCurrentCardStatus maps
 * the visible icon back to a severity.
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

/**
 * This cardType has 5 replayLed ports.
 */
public class ReplayCard
        extends JPanel
        implements CustomRunInterface {
    private ImagePanel imagePanel1 = new ImagePanel();
    private ImageIcon cardbgImage = null;
    private ImageLabel cardAlarm = new ImageLabel();
    /**
     * Array index i holds port i+1, since updateLedStatus subtracts 1 from the port index; a port
     * index above 5 is outside the array.
     */
    private Led[] replayLed = new Led[5];
    private Border border = new LineBorder(Color.BLUE, 2);
    /**
     * Holds the last status stored for each port; it starts at 0, so every alarm count is 0 until
     * a port alarm arrives.
     */
    private int[] LedStatus = new int[5];
    /**
     * Holds the status of the last port 0 alarm, and stopRun and destroy put it back to 5.
     */
    int cardStatus = 5;

    public ReplayCard() {
        try {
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

        this.imagePanel1.setBounds(new Rectangle(0, 0, 191, 60));
        this.imagePanel1.setLayout(null);
        // cardbgImage is still null at this point; customInit sets the real background later.
        this.imagePanel1.setBackgroundImage(cardbgImage);
        this.imagePanel1.setBackgroundImageOption("SCALED");
        this.imagePanel1.setPreferredSize(new Dimension(191, 60));
        this.imagePanel1.setMaximumSize(new Dimension(191, 60));
        this.imagePanel1.setMinimumSize(new Dimension(191, 60));

        /*Add the mouser listener that enables the Border when mouse is
                 over the component.*/
        imagePanel1.addMouseListener(new MouseAdapterHandler(this));

        /*Construct the Led components with the default Led properties.*/
        for (int i = 0; i < 5; i++) {
            replayLed[i] = new Led();
            SNMPUtil.setDefaultLedProperty(replayLed[i]);
        }

        /*Set the Bounds for the Leds which corresponds to the Led
        positioning in the background Card Image */
        replayLed[0].setBounds(new Rectangle(48, 28, 12, 12));
        // The first four Leds are 21 px apart, and the fifth is 28 px after the fourth.
        replayLed[1].setBounds(new Rectangle(69, 28, 12, 12));
        replayLed[2].setBounds(new Rectangle(90, 28, 12, 12));
        replayLed[3].setBounds(new Rectangle(111, 28, 12, 12));
        replayLed[4].setBounds(new Rectangle(139, 28, 12, 12));

        this.setMaximumSize(new Dimension(191, 60));
        this.setMinimumSize(new Dimension(191, 60));
        this.setPreferredSize(new Dimension(191, 60));

        /*Create the MouseListener and add to Leds Array*/
        for (int i = 0; i < 4; i++) {
            replayLed[i].addMouseListener(new LedMouseAdapterHandler(this));
            imagePanel1.add(replayLed[i]);
        }
        imagePanel1.add(replayLed[4]);

        // The alarm icon is added last, so it comes after the five Leds on the image panel.
        this.cardAlarm.setBounds(new Rectangle(30, 30, 18, 18));
        this.cardAlarm.setBackground(Color.red);
        this.cardAlarm.setBgColor(new Color(221, 221, 217));
        this.imagePanel1.add(cardAlarm);

        // With a null layout the image panel keeps its 0,0 bounds inside the card.
        this.setLayout(null);
        this.add(imagePanel1, null);

    }

    /**
     * Returns the card's own array, so changes to its entries change the Leds this card updates.
     */
    public Led[] getPort() {
        return replayLed;
    }

    public void setProperties(Properties props) {
    }

    /**
     * custom init method
     */

    public void customInit(Applet applet) {
        //if cardbgImage is null
        if (cardbgImage == null) {
            // The null test makes this block run only once, until destroy clears cardbgImage and
            // the next call loads everything again.
            cardbgImage =
                    new ImageIcon(IPDSLAMConstants.dir +
                                  "/images/am0032chassis/AM0032_relay.jpg");
            imagePanel1.setBackgroundImage(cardbgImage);
            cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/miss-icon.jpg");
            cardAlarm.setImageName2(IPDSLAMConstants.dir +
                                    "/images/mismatch-icon.jpg");
            cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/blue-icon.jpg");
            cardAlarm.setImageName4(IPDSLAMConstants.dir +
                                    "/images/yellow-icon.jpg");
            cardAlarm.setImageName5(IPDSLAMConstants.dir +
                                    "/images/orange-icon.jpg");
            cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/red-icon.jpg");
            cardAlarm.setImageName(cardAlarm.getImageName1());
        }

    }

    public void stopRun() {
        for (int i = 0; i < replayLed.length; i++) {
            // LedStatus is left as it was, so the alarm counts still report the last port statuses
            // and getLedStatus can restore them.
            replayLed[i].setResult(7);
        }
        cardStatus = 5;
    }

    public void destroy() {
        // Only the field is cleared; the image panel keeps showing the icon it already has.
        cardbgImage = null;
        cardStatus = 5;
    }

    /**this methode is called to get the number of critical alarm camin from this
     * Chassis object
     */
    public int getCriticalAlarmCount() {
        // Returns 1 if any port has stored status 1, otherwise 0, however many ports match. For
        // example, LedStatus {2,1,0,0,0} gives 1 here, 1 for major and 0 for minor.
        for (int i = 0; i < 5; i++) {
            if (LedStatus[i] == 1) {
                return 1;
            }
        }
        return 0;
    }

    /**this methode is called to get the number of major alarm camin from this
     * Chassis object
     */
    public int getMajorAlarmCount() {
        for (int i = 0; i < 5; i++) {
            if (LedStatus[i] == 2) {
                return 1;
            }
        }
        return 0;
    }

    /**this methode is called to get the number of minor alarm camin from this
     * Chassis object
     */
    public int getMinorAlarmCount() {
        for (int i = 0; i < 5; i++) {
            if (LedStatus[i] == 3) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * set the Led status based on the severity parameter: every port Led
     * whose stored status is not greater than 6-severity is set to result 5.
     *
     * @param severity the severity that selects the Leds
     */
    public void clearLedStatus(int severity) {
        for (int j = 0; j < 5; j++) {
            // For example, severity 3 gives a limit of 3, so ports with status 0 to 3 are set to 5
            // while a port at 7 is left alone.
            if (LedStatus[j] <= 6 - severity) {
                replayLed[j].setResult(5);
            }
        }
    }

    /**
     * restores the stored status of LedStatus[] on every port Led
     * whose stored status is not greater than 6-severity
     */
    public void getLedStatus(int severity) {
        for (int j = 0; j < 5; j++) {
            if (LedStatus[j] <= 6 - severity) {
                // This uses the same selection as clearLedStatus, so clearing and then restoring
                // with the same severity affects the same ports. A port never updated gets result
                // 0.
                replayLed[j].setResult(LedStatus[j]);
            }
        }

    }

    public void updateLedStatus(DslamAlarm alarm) {
        // 0x80000000 is an int literal, so en holds -2147483648 after widening to long; Math.abs
        // lets a quotient of either 1 or -1 pass the test.
        long en = 0x80000000;
        // When bit 31 is set with severity 6 for a port of slot 9, the port Led is forced to 7.
        if (Math.abs((int) ((alarm.getAlarmList() & en) / en)) == 1 &&
            alarm.getAlarmSeverity() == 6 &&
            alarm.getSlotIndex() == 9 && alarm.getPortIndex() != 0) {
            // LedStatus is also set to 7, so a later getLedStatus shows 7 again and the alarm
            // counts ignore this port.
            replayLed[alarm.getPortIndex() - 1].setResult(7);
            LedStatus[alarm.getPortIndex() - 1] = 7;
        }
        else {
            // Only alarms for slot 9 change this card.
            if (alarm.getSlotIndex() == 9) {
                //Update the CardLed
                if (alarm.getPortIndex() == 0) {

                    // cardStatus takes every port 0 status for slot 9, before any module type
                    // check.
                    cardStatus = alarm.getStatus();
                    // Unlike PowerCard, the background is left unchanged here. Online type 17
                    // gives slot 2 and any other type gives slot 1.
                    if (alarm.getPlannedVenderType() == 1) {
                        if (alarm.getOnlineVenderType() ==
                            17) {
                            //Update the alrmImage
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName2());
                        }
                        else {
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName1());
                        }
                    }
                    else if (alarm.getPlannedVenderType() ==
                             17) {
                        // These checks follow the same order as PowerCard: online type 1, then a
                        // type mismatch, then status 1 to 4 for slots 6, 5, 4 and 3, otherwise
                        // hidden. A planned type other than 1 or 17 leaves the icon unchanged.
                        if (alarm.getOnlineVenderType() ==
                            1) {
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName1());
                        }
                        else if (alarm.getOnlineVenderType() !=
                                 alarm.getPlannedVenderType()) {
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName2());
                        }
                        else if (alarm.getStatus() ==
                                 1) {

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
                        else if (alarm.getStatus() ==
                                 4) {

                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName3());

                        }
                        else
                            cardAlarm.setVisible(false);

                    } //end if
                }
                else { //update Port Led
                    // For example, port 3 with status 2 sets replayLed[2] to result 2 and
                    // LedStatus[2] to 2, and getMajorAlarmCount then returns 1.
                    replayLed[alarm.getPortIndex() - 1].setResult(alarm.getStatus());
                    LedStatus[alarm.getPortIndex() - 1] = alarm.getStatus();

                }
            }
        }
    }

    /**
     * Compares the current image path with the stored slot paths. Slot 6 gives 1, slot 5 gives 2
     * and slot 4 gives 3, while a hidden icon or slots 1 to 3 give 4.
     */
    public int getCurrentCardStatus() {
        if (!this.cardAlarm.isVisible()) {
            return 4;
        }
        else if (this.cardAlarm.getImageName().equals(cardAlarm.getImageName6())) {
            return 1;
        }
        else if (this.cardAlarm.getImageName().equals(cardAlarm.getImageName5())) {
            return 2;
        }
        else if (this.cardAlarm.getImageName().equals(cardAlarm.getImageName4())) {
            return 3;
        }
        else {
            return 4;
        }

    }

    /**Shows this card alone in a test frame.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("ReplayCard Test");
        frame.setSize(800, 600);
        frame.getContentPane().add(new ReplayCard());
        // 3 is the value of WindowConstants.EXIT_ON_CLOSE.
        frame.setDefaultCloseOperation(3);
        frame.setVisible(true);
        frame.show();

    }

    /**
     * Shows the card's border while the pointer is over the image panel and removes it on exit.
     */
    private static class MouseAdapterHandler
            extends MouseAdapter {
        private final ReplayCard card;

        private MouseAdapterHandler(ReplayCard owner) {

            card = owner;
        }

        public void mouseEntered(MouseEvent e) {
            JPanel obj = (JPanel) e.getComponent();
            obj.setBorder(card.border);
            obj.repaint();
        }

        public void mouseExited(MouseEvent e) {
            JPanel obj = (JPanel) e.getComponent();
            obj.setBorder(null);
            obj.repaint();
        }

    }

    /**
     * Attached to the first four Leds, and the cast requires each of them to be a JPanel; it
     * toggles the same shared border and repaints only that Led.
     */
    private static class LedMouseAdapterHandler
            extends MouseAdapter {
        private final ReplayCard card;

        private LedMouseAdapterHandler(ReplayCard owner) {
            card = owner;
        }

        public void mouseEntered(MouseEvent me) {
            Object obj = me.getComponent();
            JPanel led = (JPanel) obj;
            led.setBorder(card.border);
            led.repaint();
        }

        public void mouseExited(MouseEvent me) {
            JPanel led = (JPanel) me.getComponent();
            led.setBorder(null);
            led.repaint();
        }

    }

}
