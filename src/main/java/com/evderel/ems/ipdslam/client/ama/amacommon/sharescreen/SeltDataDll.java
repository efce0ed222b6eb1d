/*
 * Exposes functions of the native SeltDataDll library as static methods: one taking three ints,
 * five returning strings and four returning double arrays.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

public class SeltDataDll
{
  /**
   * Runs once when the class is initialized; if the library cannot be found, UnsatisfiedLinkError
   * is thrown and no method here is usable.
   */
  static
  {
    System.loadLibrary("SeltDataDll");
  }
  
  public static native void setFile(int first, int second, int third);
  
  public static native String getLoopLength();
  
  public static native String getTerimnation();
  
  public static native String getGauge();
  
  public static native String getUpstream();
  
  public static native String getDownstream();
  
  public static native double[] getTable1();
  
  public static native double[] getTable2();
  
  public static native double[] getTable3();
  
  public static native double[] getTable4();
  
  public static void main(String[] args) {}
}
