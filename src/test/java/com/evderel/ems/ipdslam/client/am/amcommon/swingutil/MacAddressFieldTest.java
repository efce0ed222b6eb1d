package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * FilterSubRule_Screen clears its MAC range fields with setText("") and refuses any text that is
 * not 17 characters long.
 */
public class MacAddressFieldTest {

  @Test
  public void clearedFieldIsEmptyAndTypedPairsAreSeparated() throws Exception {
    MacAddressField jTextField3 = new MacAddressField();
    jTextField3.setText("00:11:22:33:44:55");
    // This is how FilterSubRule_Screen clears the field. It must come back empty with no
    // separators left, or later text is counted wrongly.
    jTextField3.setText("");
    assertEquals(0, jTextField3.getText().length());
    String typed = "001122aabbcc";
    // Characters go in one at a time at the end, as typing does, so the field must add each colon
    // itself. The 12 hex digits become 17 characters.
    for (int i = 0; i < typed.length(); i++) {
      jTextField3.getDocument().insertString(jTextField3.getText().length(),
          typed.substring(i, i + 1), null);
    }
    assertEquals("00:11:22:aa:bb:cc", jTextField3.getText());
    assertTrue(jTextField3.isValidMACAddress());
  }
}
