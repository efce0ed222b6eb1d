package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastServiceProfileBitMap;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The channel bitmap of a multicast service profile: built from the channel selection table,
 * stored as the templates store it and read back by MulticastServiceProfileBitMap.
 */
public class ProfileListBitmapTest {

  @Test
  public void tickedChannelsRoundTrip() {
    // Column 0 holds the tick. Both the string "true" and Boolean.TRUE must count as ticked, and
    // "false" must not.
    DefaultTableModel model = new DefaultTableModel(new Object[] { "", "ID", "Channel Name" }, 0);
    model.addRow(new Object[] { "true", "1", "a" });
    model.addRow(new Object[] { Boolean.TRUE, "2", "b" });
    model.addRow(new Object[] { "false", "3", "c" });
    model.addRow(new Object[] { Boolean.TRUE, "10", "d" });
    JTable jTable1 = new JTable(model);

    // Drops the first character and keeps 300 characters: 100 octets written as "XX:", 3
    // characters each. Channels 1 and 2 set the top two bits of octet 0 (C0), and channel 10 sets
    // the second bit of octet 1 (40).
    String stored = ProfileListBitmap.getProfileListBitmap0(jTable1).toString().substring(1, 301);
    assertEquals(300, stored.length());
    assertEquals("C0:40:00:", stored.substring(0, 9));

    // Each "XX:" group gives one byte, so 300 characters give 100 bytes.
    byte[] octets = new ProfileListBitmap(stored).toBytes();
    assertEquals(100, octets.length);
    // ISO_8859_1 maps each byte to one char from 0 to 255, so the bitmap survives the trip through
    // a String.
    assertEquals("1,2,10", MulticastServiceProfileBitMap.BitMaptoChannel0(
        new String(octets, java.nio.charset.StandardCharsets.ISO_8859_1)));
    assertEquals(4, new ProfileListBitmap("C0:00:00:00:").toBytes().length);
    // SHDSLProfileList_Screen sends Integer.toHexString(snrBitmap) + ":", e.g. "0:" or "c0:"
    assertEquals(1, new ProfileListBitmap("0:").toBytes().length);
    // Lower-case hex is accepted as well.
    assertEquals((byte) 0xC0, new ProfileListBitmap("c0:").toBytes()[0]);
  }
}
