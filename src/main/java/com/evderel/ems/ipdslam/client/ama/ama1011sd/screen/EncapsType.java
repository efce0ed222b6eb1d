/*
 * Wraps an integer encapsulation code and renders it as text: only code 7 prints as llcmux, while
 * every other code, such as 1, prints as vcmux.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

public class EncapsType {
  public static final int VCMUX_ENCAPSULATION = 1;
  public static final int LLCMUX_ENCAPSULATION = 7;
  private int encapsType = -1;

  public EncapsType(int encapsType) {
    this.encapsType = encapsType;
  }

  public int getEncapsType() {
    return encapsType;
  }

  public String toString() {
    if (encapsType == LLCMUX_ENCAPSULATION)
      return "llcmux";
    return "vcmux";
  }

}
