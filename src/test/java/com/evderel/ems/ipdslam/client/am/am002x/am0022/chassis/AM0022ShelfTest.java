package com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis;

import static org.junit.Assert.assertEquals;

import com.adventnet.beans.Led;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AM0022 shelf's line cards know AM0022's port codes (4787xx): the port LEDs show the colours of
 * the alarms the NMS stand-in holds for 127.0.0.13 (dslamalarms.txt).
 */
public class AM0022ShelfTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void portLedsShowTheAlarms() throws Exception {
        AM0022MainShelf shelf = FrameDriver.find(chassis.getContentPane(), AM0022MainShelf.class, null);
        // Indexes are zero-based: card 0, port 4 is LC1 Port5, and card 1, port 0 is LC2 Port1.
        Led lc1Port5 = shelf.getLineCard()[0].getPort()[4];
        Led lc2Port1 = shelf.getLineCard()[1].getPort()[0];
        // an alarmed LED blinks: each must show its colour at least once
        Color port5 = null;
        Color port1 = null;
        // This polls for at most 100 × 100 ms, about 10 s, and stops early once both colours have
        // been seen.
        for (int i = 0; i < 100 && !(Color.ORANGE.equals(port5) && Color.YELLOW.equals(port1)); i++) {
            // Once the expected colour is caught it is kept, so a later dark phase of the blink
            // cannot overwrite it.
            port5 = Color.ORANGE.equals(port5) ? port5 : colour(lc1Port5);
            port1 = Color.YELLOW.equals(port1) ? port1 : colour(lc2Port1);
            Thread.sleep(100);
        }
        assertEquals("LC1 Port5, LOS major", Color.ORANGE, port5);
        assertEquals("LC2 Port1, LOF minor", Color.YELLOW, port1);
    }

    /** The colour the LED paints at its centre. */
    private static Color colour(Led led) {
        // The LED is painted into a 12 × 12 image and pixel (6, 6) is read, which avoids the edge
        // and any border.
        BufferedImage image = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
        led.paint(image.getGraphics());
        return new Color(image.getRGB(6, 6));
    }
}
