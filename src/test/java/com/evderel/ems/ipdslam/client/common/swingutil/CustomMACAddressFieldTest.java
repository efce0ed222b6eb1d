package com.evderel.ems.ipdslam.client.common.swingutil;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Keys typed into the MAC field go through replaceSelection, as a key press does (on the event
 * thread, so the caret follows).
 */
public class CustomMACAddressFieldTest {

  @Test
  public void typingOverASelectedDigitReplacesIt() throws Exception {
    String[] texts = FrameDriver.onEdt(new Callable<String[]>() {
      public String[] call() {
        CustomMACAddressField field = new CustomMACAddressField();
        String typed = "001122aabbcc";
        for (int i = 0; i < typed.length(); i++) {
          field.replaceSelection(typed.substring(i, i + 1));
        }
        String full = field.getText();
        field = new CustomMACAddressField();
        field.replaceSelection("a");
        field.replaceSelection("b");
        field.select(1, 2);
        field.replaceSelection("c");
        return new String[] {full, field.getText()};
      }
    });
    assertEquals("00:11:22:aa:bb:cc", texts[0]);
    assertEquals("ac", texts[1]);
  }
}
