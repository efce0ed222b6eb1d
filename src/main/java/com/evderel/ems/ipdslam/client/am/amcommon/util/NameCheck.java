/*
 * Checks a name against an allowed character set of ASCII letters, digits and - _ @ . /.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.util;

public class NameCheck {
  private static String value = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_@./";
  /**
   * Returns true at the first disallowed character; an empty string yields false, and a null
   * string throws.
   */
  public static boolean isInvalidName(String str){
    boolean result = false;
    String chars = "";
    int length = str.length();
    for(int i=0;i<length;i++){
      chars = ""+str.charAt(i);
      if(value.indexOf(chars)<0){
        result=true;
        break;
      }
    }
    return result;
  }
  public static void main(String[] args){
    System.out.println(NameCheck.isInvalidName("sdf#$%"));
    System.out.println(value.indexOf("#")  );
  }
}
