/*
 * Draws one chassis card as a fixed 635x55 panel and keeps its LEDs, alarm icon and tag label in
 * step with incoming alarms. The constructor lays out twelve LEDs on an image panel with absolute
 * bounds (four main port LEDs, each with two small companion LEDs), plus the alarm icon and tag
 * label. customInit then loads the background and the six alarm icon names that later calls choose
 * among. updateLedStatus is the main input path: it sets LED results, records each main port's
 * status in LedStatus and switches the icon and tag. The alarm-count getters and
 * clearLedStatus/getLedStatus read LedStatus back, and stopRun resets every LED and the icon.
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
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class NetworkCard extends JPanel implements CustomRunInterface {
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

    /**
     * Parent of every LED and label on the card, sized to match this panel; getImagePanel hands it
     * out so callers can reach it directly.
     */
    private ImagePanel imagePanel1 = new ImagePanel();
    private int index = 1;
    private ImageLabel cardAlarm = new ImageLabel();

    /**
     * Stays null until customInit runs, and doubles as the flag that keeps customInit from
     * reloading images; destroy nulls it again.
     */
    private ImageIcon cardbgImage = null;

    private ImageLabel tagLabel = new ImageLabel();

    /**
     * Main port LEDs, 12x12 at y=14 and 50 px apart; only these four are returned by getPort and
     * mirrored in LedStatus.
     */
    private Led GE1 = new Led();
    private Led GE2 = new Led();
    private Led GE3 = new Led();
    private Led GE4 = new Led();

    /**
     * Small LEDs placed directly under each main LED (same x, y=30); updateLedStatus sets them to
     * 5 when the port's ge_prop is "1".
     */
    private Led GE1_1 = new Led();
    private Led GE2_1 = new Led();
    private Led GE3_1 = new Led();
    private Led GE4_1 = new Led();

    /**
     * Small LEDs in a row to the right (x 405 to 493); set to 5 when the port's ge_prop is "2".
     */
    private Led GE1_2 = new Led();
    private Led GE2_2 = new Led();
    private Led GE3_2 = new Led();
    private Led GE4_2 = new Led();

    /**
     * Last status per main port, slot 0 for port 1 through slot 3 for port 4; written by
     * updateLedStatus and stopRun, read by the count getters and by clearLedStatus/getLedStatus.
     */
    private int[] LedStatus = new int[4];

    public ImagePanel getImagePanel() {
        return imagePanel1;
    }

    public NetworkCard() {
        // Exceptions from layout are printed and swallowed, so a failure leaves a partly built
        // panel rather than failing construction.
        try {
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        // With cardbgImage null, a later customInit loads the images again; the image panel keeps
        // its current background until then.
        cardbgImage = null;
        cardStatus = 5;
    }

    private void jbInit() throws Exception {
        // The panel uses a null layout, so every child needs explicit bounds or it is not shown.
        imagePanel1.setBounds(new Rectangle(0, 0, 635, 55));
        imagePanel1.setLayout(null);
        // cardbgImage is still null here, so the card has no background until customInit supplies
        // one.
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new java.awt.Dimension(635, 55));
        imagePanel1.setMaximumSize(new java.awt.Dimension(635, 55));
        imagePanel1.setMinimumSize(new java.awt.Dimension(635, 55));

        SNMPUtil.setDefaultLedProperty(GE1);
        GE1.setBounds(new Rectangle(228, 14, 12, 12));
        SNMPUtil.setDefaultLedProperty(GE2);
        GE2.setBounds(new Rectangle(278, 14, 12, 12));
        SNMPUtil.setDefaultLedProperty(GE3);
        GE3.setBounds(new Rectangle(328, 14, 12, 12));
        SNMPUtil.setDefaultLedProperty(GE4);
        GE4.setBounds(new Rectangle(378, 14, 12, 12));

        SNMPUtil.setDefaultLedProperty(GE1_1);
        GE1_1.setBounds(new Rectangle(228, 30, 6, 6));
        SNMPUtil.setDefaultLedProperty(GE2_1);
        GE2_1.setBounds(new Rectangle(278, 30, 6, 6));
        SNMPUtil.setDefaultLedProperty(GE3_1);
        GE3_1.setBounds(new Rectangle(328, 30, 6, 6));
        SNMPUtil.setDefaultLedProperty(GE4_1);
        GE4_1.setBounds(new Rectangle(378, 30, 6, 6));

        SNMPUtil.setDefaultLedProperty(GE1_2);
        GE1_2.setBounds(new Rectangle(405, 28, 6, 6));
        SNMPUtil.setDefaultLedProperty(GE2_2);
        GE2_2.setBounds(new Rectangle(435, 28, 6, 6));
        SNMPUtil.setDefaultLedProperty(GE3_2);
        GE3_2.setBounds(new Rectangle(464, 28, 6, 6));
        SNMPUtil.setDefaultLedProperty(GE4_2);
        GE4_2.setBounds(new Rectangle(493, 28, 6, 6));

        cardAlarm.setBounds(new Rectangle(28, 9, 18, 18));
        cardAlarm.setBackground(Color.red);
        cardAlarm.setBgColor(new Color(221, 221, 217));

        // Fixing minimum, preferred and maximum size to the same 635x55 keeps a parent layout from
        // stretching the absolutely placed children out of line with the background.
        this.setLayout(null);
        this.setMaximumSize(new java.awt.Dimension(635, 55));
        this.setMinimumSize(new java.awt.Dimension(635, 55));
        this.setPreferredSize(new java.awt.Dimension(635, 55));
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

        // Unlike cardAlarm, the tag label gets its two image names here rather than in customInit,
        // so it works even if customInit never runs.
        tagLabel.setBounds(new Rectangle(552, 27, 19, 11));
        tagLabel.setBackground(Color.red);
        tagLabel.setBgColor(new Color(221, 221, 217));
        tagLabel.setImageName1(IPDSLAMConstants.dir + "/icons/tag.png");
        tagLabel.setImageName2(IPDSLAMConstants.dir + "/icons/utg.png");

        imagePanel1.add(tagLabel);
    }

    public Led[] getPort() {
        // Builds a fresh four-element array on each call; the small companion LEDs are not
        // included.
        Led[] v = new Led[4];

        v[0] = GE1;
        v[1] = GE2;
        v[2] = GE3;
        v[3] = GE4;

        return v;
    }

    public void setProperties(Properties prop) {
    }

    public void customInit(Applet applet) {
        // Runs only once per load; calling it again before destroy changes nothing.
        if (cardbgImage == null) {
            cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0032chassis/am0032_cpu.jpg");

            imagePanel1.setBackgroundImage(cardbgImage);

            cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/miss-icon.jpg");
            cardAlarm.setImageName2(IPDSLAMConstants.dir + "/images/mismatch-icon.jpg");
            cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/blue-icon.jpg");
            cardAlarm.setImageName4(IPDSLAMConstants.dir + "/images/orange-icon.jpg");
            cardAlarm.setImageName5(IPDSLAMConstants.dir + "/images/yellow-icon.jpg");
            cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/red-icon.jpg");
            // Starts the icon on image 1, the same image stopRun returns to.
            cardAlarm.setImageName(cardAlarm.getImageName1());
        }
    }

    /**
     * Card-level status from the last slot-5, port-0 alarm; stopRun and destroy put it back to 5.
     */
    int cardStatus = 5;

    public void stopRun() {
        // Hides the icon and puts every LED and every LedStatus entry at 7, so the count getters
        // return 0 until new alarms arrive.
        cardAlarm.setVisible(false);
        cardAlarm.setImageName(cardAlarm.getImageName1());
        GE1.setResult(7L);
        LedStatus[0] = 7;
        GE2.setResult(7L);
        LedStatus[1] = 7;
        GE3.setResult(7L);
        LedStatus[2] = 7;
        GE4.setResult(7L);
        LedStatus[3] = 7;

        GE1_1.setResult(7L);
        GE2_1.setResult(7L);
        GE3_1.setResult(7L);
        GE4_1.setResult(7L);

        GE1_2.setResult(7L);
        GE2_2.setResult(7L);
        GE3_2.setResult(7L);
        GE4_2.setResult(7L);

        cardStatus = 5;
    }

    public int getCriticalAlarmCount() {
        // All four LedStatus entries (GE1 to GE4) are counted, and the result is 0 or 1, not a
        // true count. The same holds for the major and minor counts below.
        for (int i = 0; i < 4; i++) {
            if (LedStatus[i] == 1) {
                return 1;
            }
        }
        return 0;
    }

    public int getMajorAlarmCount() {
        for (int i = 0; i < 4; i++) {
            if (LedStatus[i] == 2) {
                return 1;
            }
        }
        return 0;
    }

    public int getMinorAlarmCount() {
        for (int i = 0; i < 4; i++) {
            if (LedStatus[i] == 3) {
                return 1;
            }
        }
        return 0;
    }

    public void clearLedStatus(int index) {
        // Sets each main LED to 5 when its stored status is at most 6 minus index, leaving
        // LedStatus itself untouched. For index 3 the limit is 3: ports with status 1, 2 or 3 are
        // set to 5, while status 4 or 7 stays as drawn.
        if (LedStatus[0] <= 6 - index)
            GE1.setResult(5L);
        if (LedStatus[1] <= 6 - index)
            GE2.setResult(5L);
        if (LedStatus[2] <= 6 - index)
            GE3.setResult(5L);
        if (LedStatus[3] <= 6 - index)
            GE4.setResult(5L);
    }

    public void getLedStatus(int index) {
        // Writes the stored status back to each main LED under the same limit as clearLedStatus,
        // so calling the two with the same index switches the same ports between 5 and their
        // recorded status.
        if (LedStatus[0] <= 6 - index)
            GE1.setResult(LedStatus[0]);
        if (LedStatus[1] <= 6 - index)
            GE2.setResult(LedStatus[1]);
        if (LedStatus[2] <= 6 - index)
            GE3.setResult(LedStatus[2]);
        if (LedStatus[3] <= 6 - index)
            GE4.setResult(LedStatus[3]);
    }

    public void updateLedStatus(DslamAlarm alarm) {
        // any flag from bit 31 upward switches the port's LEDs off
        if (Math.abs((int) ((alarm.getAlarmList() & -2147483648L) / -2147483648L)) == 1) {
            // This branch does not check the slot index, and a port index outside 1 to 4 changes
            // nothing.
            if (alarm.getPortIndex() == 1) {
                GE1.setResult(7L);
                LedStatus[0] = 7;
                GE1_1.setResult(7L);
                GE1_2.setResult(7L);
            } else if (alarm.getPortIndex() == 2) {
                GE2.setResult(7L);
                LedStatus[1] = 7;
                GE2_1.setResult(7L);
                GE2_2.setResult(7L);
            } else if (alarm.getPortIndex() == 3) {
                GE3.setResult(7L);
                LedStatus[2] = 7;
                GE3_1.setResult(7L);
                GE3_2.setResult(7L);
            } else if (alarm.getPortIndex() == 4) {
                GE4.setResult(7L);
                LedStatus[3] = 7;
                GE4_1.setResult(7L);
                GE4_2.setResult(7L);
            }
        } else {
            logger.debug(alarm);
            // Alarms for any other slot are logged and ignored.
            if (alarm.getSlotIndex() == 5) {
                if (alarm.getPortIndex() == 0) {
                    cardStatus = alarm.getStatus();
                    // Planned and online vendor types decide the icon first: a difference between
                    // them shows image 2, a value of 1 on one side shows image 1, and a planned
                    // type that is neither 1 nor the X4GE constant leaves the icon as it was.
                    if (alarm.getPlannedVenderType() == 1) {
                        if (alarm.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE) {
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName2());
                        } else {
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName1());
                        }
                    } else if (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE) {
                        if (alarm.getOnlineVenderType() == 1) {
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName1());
                        } else if (alarm.getOnlineVenderType() != alarm.getPlannedVenderType()) {
                            cardAlarm.setVisible(true);
                            cardAlarm.setImageName(cardAlarm.getImageName2());
                        } else if (alarm.getStatus() == 1) {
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
                            cardAlarm.setImageName(cardAlarm.getImageName1());
                        }
                    }

                    // The tag label appears only for a matching X4GE card; a "tag" property of
                    // "true" in any case shows image 1, any other non-null value shows image 2,
                    // and no property hides it.
                    if (alarm.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE && alarm.getPlannedVenderType() == alarm.getOnlineVenderType()) {
                        if (alarm.getUserProperty("tag") == null) {
                            tagLabel.setVisible(false);
                        } else if (alarm.getUserProperty("tag").equalsIgnoreCase("true")) {
                            tagLabel.setImageName(tagLabel.getImageName1());
                            tagLabel.setVisible(true);
                        } else {
                            tagLabel.setImageName(tagLabel.getImageName2());
                            tagLabel.setVisible(true);
                        }
                    } else {
                        tagLabel.setVisible(false);
                    }
                }
                // Port Alarm
                else {
                    // Port alarms set the main LED to the raw status and record it, then use the
                    // port's ge_prop to light at most one of the two small LEDs.
                    if (alarm.getPortIndex() == 1) {
                        logger.debug("GE1 Status:" + alarm.getStatus());
                        GE1.setResult(alarm.getStatus());
                        LedStatus[0] = alarm.getStatus();
                        // String.valueOf turns a missing property into "null", so it falls to the
                        // last branch and both small LEDs get 7.
                        final String ge1_prop = String.valueOf(alarm.getUserProperty("ge_prop"));
                        if (ge1_prop.equals("1")) {
                            GE1_1.setResult(5L);
                            GE1_2.setResult(7L);
                        } else if (ge1_prop.equals("2")) {
                            GE1_1.setResult(7L);
                            GE1_2.setResult(5L);
                        } else {
                            GE1_1.setResult(7L);
                            GE1_2.setResult(7L);
                        }
                    } else if (alarm.getPortIndex() == 2) {
                        logger.debug("GE2 Status:" + alarm.getStatus());
                        GE2.setResult(alarm.getStatus());
                        LedStatus[1] = alarm.getStatus();
                        final String ge2_prop = String.valueOf(alarm.getUserProperty("ge_prop"));
                        if (ge2_prop.equals("1")) {
                            GE2_1.setResult(5L);
                            GE2_2.setResult(7L);
                        } else if (ge2_prop.equals("2")) {
                            GE2_1.setResult(7L);
                            GE2_2.setResult(5L);
                        } else {
                            GE2_1.setResult(7L);
                            GE2_2.setResult(7L);
                        }
                    } else if (alarm.getPortIndex() == 3) {
                        logger.debug("GE3 Status:" + alarm.getStatus());
                        GE3.setResult(alarm.getStatus());
                        LedStatus[2] = alarm.getStatus();
                        final String ge3_prop = String.valueOf(alarm.getUserProperty("ge_prop"));
                        if (ge3_prop.equals("1")) {
                            GE3_1.setResult(5L);
                            GE3_2.setResult(7L);
                        } else if (ge3_prop.equals("2")) {
                            GE3_1.setResult(7L);
                            GE3_2.setResult(5L);
                        } else {
                            GE3_1.setResult(7L);
                            GE3_2.setResult(7L);
                        }
                    } else if (alarm.getPortIndex() == 4) {
                        logger.debug("GE4 Status:" + alarm.getStatus());
                        GE4.setResult(alarm.getStatus());
                        LedStatus[3] = alarm.getStatus();
                        final String ge4_prop = String.valueOf(alarm.getUserProperty("ge_prop"));
                        if (ge4_prop.equals("1")) {
                            GE4_1.setResult(5L);
                            GE4_2.setResult(7L);
                        } else if (ge4_prop.equals("2")) {
                            GE4_1.setResult(7L);
                            GE4_2.setResult(5L);
                        } else {
                            GE4_1.setResult(7L);
                            GE4_2.setResult(7L);
                        }
                    }
                }
            }
        }
    }

    public int getCurrentCardStatus() {
        // Recovers a status from the icon currently shown, the reverse of the mapping in
        // updateLedStatus: image 6 gives 1, image 5 gives 2, image 4 gives 3. Images 1, 2 and 3
        // all give 4, as does a hidden icon still set to one of them.
        if (cardAlarm.getImageName().equals(cardAlarm.getImageName6())) {
            return 1;
        } else {
            if (cardAlarm.getImageName().equals(cardAlarm.getImageName5())) {
                return 2;
            } else {
                if (cardAlarm.getImageName().equals(cardAlarm.getImageName4())) {
                    return 3;
                } else {
                    return 4;
                }
            }
        }
    }

    public static void main(String[] args) {
        // Standalone test window. customInit is never called here, so the card appears without
        // background or alarm images.
        JFrame frame1 = new JFrame();
        frame1.setTitle("NetworkCard Test");
        frame1.setSize(800, 600);
        NetworkCard d = new NetworkCard();
        frame1.getContentPane().add(d);

        frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame1.setVisible(true);
        frame1.show();

    }
}
