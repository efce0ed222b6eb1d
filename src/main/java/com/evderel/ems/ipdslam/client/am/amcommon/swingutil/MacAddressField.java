package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.CustomMACAddressField;

import javax.swing.text.BadLocationException;

/**
 * MAC address entry field of the AM/AMA screens: the project's CustomMACAddressField (lower-case
 * hex, ':' inserted after each pair, isValidMACAddress), except that setText("") empties it. The
 * screens clear the field that way and then refuse any text that is not a full 17-character
 * address, which an all-zero default would pass.
 */
public class MacAddressField extends CustomMACAddressField {

  public void setText(String macText) {
    // Null or empty input skips super.setText and leaves the document with no characters at all.
    if (macText == null || macText.length() == 0) {
      try {
        // Removing 0..getLength() always covers the whole current text.
        getDocument().remove(0, getDocument().getLength());
      } catch (BadLocationException e) {
        e.printStackTrace();
      }
    } else {
      super.setText(macText);
    }
  }
}
