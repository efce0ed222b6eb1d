/*
 * Draws one fixed 191x60 chassis card with a background image, five LEDs and an alarm icon, and
 * keeps them in step with alarms addressed to slot 9. The constructor lays the parts out through
 * jbInit, but images are only loaded by customInit, so that call must come before the card shows
 * anything but defaults. updateLedStatus is the data path: a port 0 alarm picks the alarm icon,
 * and any other port sets one LED and records its status in LedStatus. The alarm-count and
 * severity-filter methods read LedStatus later, and getCurrentCardStatus maps the shown icon back
 * to a severity number.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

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
 * Hover borders come from two static nested listeners that reach the shared border through the
 * card they hold.
 */
public class ReplayCard extends JPanel implements CustomRunInterface
{
    private ImagePanel imagePanel1 = new ImagePanel();
    /**
     * Stays null until customInit, and destroy sets it back to null so the next customInit reloads
     * every image.
     */
    private ImageIcon cardbgImage = null;
    private ImageLabel cardAlarm = new ImageLabel();
    /**
     * Index is the 1-based port index minus 1, so ports 1 to 5 map to entries 0 to 4.
     */
    private Led[] replayLed = new Led[5];
    //可以把边框放到类中没必要每次都new出来
    private Border border = new LineBorder(Color.blue, 2);
    /**
     * Last status written for each port by updateLedStatus, 0 until then; stopRun resets the LEDs
     * but leaves these values as they are.
     */
    private int[] LedStatus = new int[5];
    /**
     * Holds the status of the last port 0 alarm for slot 9, and 5 after stopRun or destroy.
     */
    int cardStatus = 5;
    /**
     * Construct the card
     */
    public ReplayCard()
    {
        // A failure in jbInit is only printed, so the panel can be left partly built.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public ImagePanel getImagePanel()
    {
        return imagePanel1;
    }
    /**
     * Component initialization
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        imagePanel1.setBounds(new Rectangle(0, 0, 191, 60));
        imagePanel1.setLayout(null);
        // cardbgImage is still null here; the real background is set in customInit.
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(191, 60));
        imagePanel1.setMaximumSize(new Dimension(191, 60));
        imagePanel1.setMinimumSize(new Dimension(191, 60));
        imagePanel1.addMouseListener(new MouseAdapterHandler(this));
        // Every LED gets the default properties before it is placed, so the bounds set below are
        // applied last.
        for (int i = 0; i < 5; i++)
        {
            replayLed[i] = new Led();
            SNMPUtil.setDefaultLedProperty(replayLed[i]);
        }
        replayLed[0].setBounds(new Rectangle(48, 28, 12, 12));
        replayLed[1].setBounds(new Rectangle(69, 28, 12, 12));
        replayLed[2].setBounds(new Rectangle(90, 28, 12, 12));
        replayLed[3].setBounds(new Rectangle(111, 28, 12, 12));
        // The fifth LED sits 28 pixels after the fourth, where the others are 21 apart.
        replayLed[4].setBounds(new Rectangle(139, 28, 12, 12));
        this.setMaximumSize(new Dimension(191, 60));
        this.setMinimumSize(new Dimension(191, 60));
        this.setPreferredSize(new Dimension(191, 60));
        // only the first four LEDs get the hover border
        for (int i = 0; i < 4 ; i++)
        {
            replayLed[i].addMouseListener(new LedMouseAdapterHandler(this));
            imagePanel1.add(replayLed[i]);
        }
        // Added without a listener, so it never shows the hover border.
        imagePanel1.add(replayLed[4]);
        cardAlarm.setBounds(new Rectangle(30, 30, 18, 18));
        cardAlarm.setBackground(Color.red);
        cardAlarm.setBgColor(new Color(221, 221, 217));
        imagePanel1.add(cardAlarm);
        // Null layout, so the fixed bounds given above are what places every child.
        this.setLayout(null);
        this.add(imagePanel1, null);
    }
    /**
     * Returns the live array, so changes made through it show on the card.
     */
    public Led[] getPort()
    {
        return replayLed;
    }
    public void setProperties(Properties properties)
    {
    }
    /**
     * Adventnet implementation
     */
    public void customInit(Applet applet)
    {
        // Guarded so images load once per cardbgImage lifetime; icons 1 to 6 are miss, mismatch,
        // blue, orange, yellow and red, and the icon starts on miss.
        if (cardbgImage == null)
        {
            cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0031chassis/am0031_relay.jpg");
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
     * Resets all LEDs and the card status
     */
    public void stopRun()
    {
        // Uses the same value 7 that updateLedStatus gives a disabled port.
        for (int i = 0; i < replayLed.length; i++)
        {
            replayLed[i].setResult(7L);
        }
        cardStatus = 5;
    }
    public void destroy()
    {
        cardbgImage = null;
        cardStatus = 5;
    }
    /**
     * Yields 1 if any port's stored status is 1, otherwise 0, so it never counts past 1; the major
     * and minor versions below test for 2 and 3 the same way.
     */
    public int getCriticalAlarmCount()
    {
        for (int i = 0; i < 5; i++)
        {
            if (LedStatus[i] == 1)
                return 1;
        }
        return 0;
    }
    public int getMajorAlarmCount()
    {
        for (int i = 0; i < 5; i++)
        {
            if (LedStatus[i] == 2)
                return 1;
        }
        return 0;
    }
    public int getMinorAlarmCount()
    {
        for (int i = 0; i < 5; i++)
        {
            if (LedStatus[i] == 3)
                return 1;
        }
        return 0;
    }
    /**
     * Sets to 5 every LED whose stored status is at most 6 minus pSeverity; with pSeverity 3 the
     * limit is 3, so statuses 0 to 3 are cleared, including ports never updated.
     */
    public void clearLedStatus(int pSeverity)
    {
        for (int j = 0; j < 5; j++)
        {
            if (LedStatus[j] <= (6 - pSeverity))
                replayLed[j].setResult(5L);
        }
    }
    /**
     * Undoes clearLedStatus under the same limit by putting back the stored status; with pSeverity
     * 4 only LEDs stored as 0, 1 or 2 are restored.
     */
    public void getLedStatus(int pSeverity)
    {
        for (int j = 0; j < 5; j++)
        {
            if (LedStatus[j] <= (6 - pSeverity))
                replayLed[j].setResult(LedStatus[j]);
        }
    }
    //implementaion of running status update flow
    public void updateLedStatus(DslamAlarm dslamAlarm)
    {
        // flag from bit 31 of the alarm list together with severity 6 disables the port LED
        long mask = -2147483648L;
        // mask is bit 31 set, sign-extended as a long. Masking and dividing by it gives 1 when bit
        // 31 of the alarm list is set and 0 otherwise, so the test is true only when that bit is
        // set and the severity is 6, for a port of slot 9.
        if ( Math.abs ((int) ((dslamAlarm.getAlarmList() & mask)/ mask )) == 1
                            && dslamAlarm.getAlarmSeverity() == 6
                            && dslamAlarm.getSlotIndex() == 9 && dslamAlarm.getPortIndex() != 0 )
        {
            // Port indexes are 1-based, so port 1 maps to replayLed[0]. Anything above 5 would
            // throw ArrayIndexOutOfBoundsException.
            replayLed[dslamAlarm.getPortIndex() - 1].setResult(7L);
            // Storing 7 keeps a disabled port out of both filters above for any pSeverity of 0 or
            // more, since the limit 6 minus pSeverity is then at most 6.
            LedStatus[dslamAlarm.getPortIndex() - 1] = 7;
        }
        else if (dslamAlarm.getSlotIndex() == 9)
        {
            // Port 0 is the card itself and drives the alarm icon, while other ports drive their
            // own LED.
            if (dslamAlarm.getPortIndex() == 0)
            {
                // Saved whatever the vendor types are; a planned type other than 1 or 17 leaves
                // the icon unchanged.
                cardStatus = dslamAlarm.getStatus();
                // Planned type 1 shows mismatch when type 17 is online and miss otherwise.
                if (dslamAlarm.getPlannedVenderType() == 1)
                {
                    if (dslamAlarm.getOnlineVenderType() == 17)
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
                else if (dslamAlarm.getPlannedVenderType() == 17)
                {
                    // For planned type 17, online type 1 shows miss, any other differing type
                    // shows mismatch, and a match picks by status: 1 red, 2 yellow, 3 orange, 4
                    // blue, anything else hides the icon.
                    if (dslamAlarm.getOnlineVenderType() == 1)
                    {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName1());
                    }
                    else if (dslamAlarm.getOnlineVenderType() != dslamAlarm.getPlannedVenderType())
                    {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName2());
                    }
                    else if (dslamAlarm.getStatus() == 1)
                    {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName6());
                    }
                    else if (dslamAlarm.getStatus() == 2)
                    {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName5());
                    }
                    else if (dslamAlarm.getStatus() == 3)
                    {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName4());
                    }
                    else if (dslamAlarm.getStatus() == 4)
                    {
                        cardAlarm.setVisible(true);
                        cardAlarm.setImageName(cardAlarm.getImageName3());
                    }
                    else
                    {
                        cardAlarm.setVisible(false);
                    }
                }
            }
            else
            {
                // Any port from 1 to 5 is accepted here, with the raw status sent to both the LED
                // and LedStatus.
                replayLed[dslamAlarm.getPortIndex() - 1].setResult(dslamAlarm.getStatus());
                LedStatus[dslamAlarm.getPortIndex() - 1] = dslamAlarm.getStatus();
            }
        }
    }
    /**
     * Reverses the icon choice made in updateLedStatus: red gives 1, yellow 2, orange 3, while
     * hidden, blue, miss and mismatch all give 4.
     */
    public int getCurrentCardStatus()
    {
        if (!cardAlarm.isVisible())
        {
            return 4;
        }
        else if (cardAlarm.getImageName().equals(cardAlarm.getImageName6()))
        {
            return 1;
        }
        else if (cardAlarm.getImageName().equals(cardAlarm.getImageName5()))
        {
            return 2;
        }
        else if (cardAlarm.getImageName().equals(cardAlarm.getImageName4()))
        {
            return 3;
        }
        else
        {
            return 4;
        }
    }
    /**
     * static method of main -
     * for standalone execution
     * @param args String[]
     */
    public static void main(String[] args)
    {
        // Shows the card in its own window; customInit is not called, so no background or alarm
        // images are loaded.
        JFrame newFrame = new JFrame();
        newFrame.setTitle("ReplayCard Test");
        newFrame.setSize(800, 600);
        newFrame.getContentPane().add(new ReplayCard());
        newFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        newFrame.setVisible(true);
        newFrame.show();
    }
    /**
     * Puts the card's blue border on the image panel while the pointer is over it and takes it off
     * when the pointer leaves.
     */
    private static class MouseAdapterHandler
                    extends MouseAdapter
    {
        /**
         * Kept only to reach the border the card shares among all its listeners.
         */
        private final ReplayCard card;
        private MouseAdapterHandler ( final ReplayCard card )
        {
            this.card = card;
        }

        public void mouseEntered(MouseEvent mouseEvent)
        {
            ((JPanel)mouseEvent.getComponent()).setBorder(this.card.border);
            ((JPanel)mouseEvent.getComponent()).repaint();
        }
        public void mouseExited(MouseEvent mouseEvent)
        {
            ((JPanel)mouseEvent.getComponent()).setBorder(null);
            ((JPanel)mouseEvent.getComponent()).repaint();
        }
    }
    /**
     * Same hover behaviour as the panel listener, attached to the first four LEDs only.
     */
    private static class LedMouseAdapterHandler
                    extends MouseAdapter
    {
        private final ReplayCard card;
        private LedMouseAdapterHandler ( final ReplayCard card )
        {
            this.card = card;
        }
        public void mouseEntered(MouseEvent mouseEvent)
        {
            ((JPanel)mouseEvent.getComponent()).setBorder(this.card.border);
            ((JPanel)mouseEvent.getComponent()).repaint();
        }
        public void mouseExited(MouseEvent mouseEvent)
        {
            ((JPanel)mouseEvent.getComponent()).setBorder(null);
            ((JPanel)mouseEvent.getComponent()).repaint();
        }
    }
}
