package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.beans.Led;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AM0021 shelf's alarm LEDs follow the alarms the NMS stand-in holds for 127.0.0.11 (dslamalarms.txt):
 * the fan failure is its only critical one.
 */
public class AM0021ShelfTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void deletingTheCriticalAlarmPutsOutTheCriticalLed() throws Exception {
        AM0021MainShelf shelf = FrameDriver.find(chassis.getContentPane(), AM0021MainShelf.class, null);
        // Coordinates are relative to the LED's parent panel; if no LED sits at 19, 24, ledAt
        // returns null and colour() fails.
        Led critical = ledAt(shelf, 19, 24);
        Color criticalColour = NmsClientUtil.severityInfo.getColor(1);
        // Polls for up to 10 s (100 tries of 100 ms) and stops as soon as the colour matches, so
        // the assert below only fails after the full wait.
        for (int i = 0; i < 100 && !criticalColour.equals(colour(critical)); i++) {
            Thread.sleep(100);
        }
        assertEquals("critical LED with the fan failure", criticalColour, colour(critical));

        // Deleting the fan object and its sub-elements is what removes its alarm; the assert also
        // checks that the deletion is reported as done.
        assertTrue(ClientAPIUtil.getTopoAPI().deleteObjectAndSubElements("127.0.0.11_Fan"));
        // Polls for up to 5 s for the colour to leave severity 1's colour.
        for (int i = 0; i < 50 && criticalColour.equals(colour(critical)); i++) {
            Thread.sleep(100);
        }
        assertNotEquals("critical LED once the fan failure is deleted", criticalColour, colour(critical));
    }

    /** The LED placed at x, y in its panel. */
    private static Led ledAt(Container root, int x, int y) {
        // Searches depth-first and returns the first match.
        for (Component c : root.getComponents()) {
            if (c instanceof Led && c.getX() == x && c.getY() == y) {
                return (Led) c;
            }
            if (c instanceof Container) {
                Led inner = ledAt((Container) c, x, y);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The colour the LED paints at its centre. */
    private static Color colour(Led led) {
        // The 12x12 image is larger than the area sampled; pixel 6, 6 is taken as the LED's
        // centre.
        BufferedImage image = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
        led.paint(image.getGraphics());
        return new Color(image.getRGB(6, 6));
    }
}
