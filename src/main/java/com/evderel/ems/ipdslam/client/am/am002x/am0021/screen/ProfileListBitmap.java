package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;

import java.io.ByteArrayOutputStream;

import javax.swing.JTable;

/**
 * Bit string value written as hex octets each followed by ':', e.g. "C0:00:00:00:" (bits 1 and 2
 * of the first octet set). toString gives the text in single quotes (SnmpAskeyBits); on the wire
 * the value is the octets themselves.
 */
public class ProfileListBitmap extends SnmpAskeyBits {

  /**
   * Octets of a channel bitmap: 100, one bit per channel 1..800, channel 1 the high bit of the
   * first octet (the layout MulticastServiceProfileBitMap.BitMaptoChannel0 reads).
   */
  private static final int CHANNEL_OCTETS = 100;

  public ProfileListBitmap(String hexOctets) {
    super(hexOctets);
  }

  /**
   * The octets of the text: each ':'-separated group of one or two hex digits is one octet
   * ("0:" and "00:" alike), the surrounding quotes and a trailing ':' are skipped.
   */
  public byte[] toBytes() {
    String[] groups = super.toString().replaceAll("'", "").split(":");
    ByteArrayOutputStream octets = new ByteArrayOutputStream();
    for (int i = 0; i < groups.length; i++) {
      if (groups[i].trim().length() > 0) {
        // Groups must be hex, or parseInt throws. A longer group such as "1FF" writes only its low
        // eight bits, 0xFF.
        octets.write(Integer.parseInt(groups[i].trim(), 16));
      }
    }
    return octets.toByteArray();
  }

  /**
   * Channel bitmap of a channel selection table: column 0 reads "true" for a ticked row (Boolean
   * or text) and column 1 holds its channel number. Unticked rows, and channel numbers outside
   * 1..800, set no bit.
   */
  public static ProfileListBitmap getProfileListBitmap(JTable table) {
    byte[] octets = new byte[CHANNEL_OCTETS];
    for (int row = 0; row < table.getRowCount(); row++) {
      // String.valueOf turns an empty cell into "null", so such a row counts as unticked.
      if ("true".equals(String.valueOf(table.getValueAt(row, 0)))) {
        int channel = Integer.parseInt(table.getValueAt(row, 1).toString().trim());
        if (channel >= 1 && channel <= CHANNEL_OCTETS * 8) {
          // Channel 9 sets 0x80 in octet 1, and channel 10 sets 0x40 in the same octet.
          octets[(channel - 1) / 8] |= 0x80 >>> ((channel - 1) % 8);
        }
      }
    }
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < octets.length; i++) {
      // The 0x100 forces three hex digits, so substring(1) keeps a leading zero. For example, 0x05
      // gives "105" and then "05".
      text.append(Integer.toHexString(0x100 | (octets[i] & 0xFF)).substring(1).toUpperCase());
      text.append(':');
    }
    return new ProfileListBitmap(text.toString());
  }

  /**
   * The same bitmap, as the templates store it: its quoted text is exactly 302 characters, so the
   * callers' substring(1, 301) keeps the 100 octets "XX:" without the quotes.
   */
  public static ProfileListBitmap getProfileListBitmap0(JTable table) {
    return getProfileListBitmap(table);
  }
}
