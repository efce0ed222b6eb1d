/*
 * Holds the alarm severity scheme: severity codes 1 to 7 with matching color and label arrays,
 * alarm category names and NE event names. Two methods remap codes 5, 6 and 99 between two
 * numbering schemes. Two setup methods configure a StatusIcon and a Led so their labels, numeric
 * triggers and colors line up with these arrays.
 */
package com.evderel.ems.ipdslam.clientserver.common.util;

import com.adventnet.beans.Led;
import com.adventnet.beans.images.StatusIcon;

import java.awt.Color;

public class AlarmSeverityUtil	{

     // severity value
     public static final Color   COLOR[]    = { Color.red,   Color.orange, Color.yellow, Color.cyan,  Color.green, Color.white, Color.gray };
     /**
      * SEVERITY and COLOR are indexed by severity code minus one, so SEVERITY[CRITICAL - 1] is
      * "Critical" and COLOR[CLEAR - 1] is green.
      */
     public static final String  SEVERITY[] = { "Critical",  "Major",      "Minor",  "Warning",  "Clear",  "Info",  "Unknown"};
     public static final int     CRITICAL   = 1;
     public static final int     MAJOR      = 2;
     public static final int     MINOR      = 3;
     public static final int     WARNING    = 4;
     public static final int     CLEAR      = 5;
     public static final int     INFO       = 6;
     public static final int     UNKNOWN    = 7;

     // Alarm Category
     public static final String  PFMC_ALARM  = "Threshold Alarm";
     public static final String  NE_ALARM   = "NE Alarm";

     // NE event type
     public static final String	 LINK_DOWN   = "LINK_DOWN";
     public static final String	 LINK_UP     = "LINK_UP";
     public static final String	 COLDSTART   = "ColdStart";
     public static final String  WARMSTART   = "WarmStart";


     /**
      * Maps a severity value to the AMS severity: 5 becomes 6 (Info),
      * 99 becomes 5 (Clear); any other value is returned unchanged.
      *
      * @param val the severity value to map
      * @return severity
      */
     public static int getAmsAlarmSeverity(int val) {
          return val == 5 ? 6 : val == 99 ? 5 : val;
     }

     /**
      * Undoes only the 5-to-6 step of getAmsAlarmSeverity, so 5 round-trips as 5 to 6 to 5. The
      * value 99, which that method maps to 5, comes back as 5 rather than 99; every other value
      * passes through.
      */
     public static int getDeviceAlarmSeverity(int val)     {
          return val == 6 ? 5 : val;
     }


     /**
      * Each trigger list pairs a label with its code as a string, for example "Major" and "2", so
      * the icon takes the same color for either form. Info (6) appears in no list. The starting
      * result "Default" is a gray trigger.
      */
     public static void setDefaultStatusIconProperty(StatusIcon icon)   {
          icon.setRedTriggers(new String[] { "Off", "1", "Down", SEVERITY[0] } );
          icon.setOrangeTriggers(new String[] { SEVERITY[1], "2" } );
          icon.setYellowTriggers(new String[] { SEVERITY[2], "3" } );
          icon.setCyanTriggers(new String[] { SEVERITY[3], "4" } );
          icon.setGreenTriggers(new String[] { "On", "5", "Up", SEVERITY[4] } );
          icon.setGrayTriggers(new String[] { SEVERITY[6], "7", "Default" } );
          icon.setIconResult("Default");
    }

     public static void setDefaultLedProperty(Led led)     {
          // Values 1 to 7 match the severity codes and the labels follow SEVERITY order, so
          // threshold N means code N. Any setter exception is printed and swallowed, leaving later
          // properties unset.
          try {
               led.setThresholdLabel1(SEVERITY[0]);
               led.setThresholdLabel2(SEVERITY[1]);
               led.setThresholdLabel3(SEVERITY[2]);
               led.setThresholdLabel4(SEVERITY[3]);
               led.setThresholdLabel5(SEVERITY[4]);
               led.setThresholdLabel6(SEVERITY[5]);
               led.setThresholdLabel7(SEVERITY[6]);
               led.setThresholdColor1(new Color(255, 0, 0));
               led.setThresholdColor2(new Color(255, 200, 0));
               led.setThresholdColor3(new Color(255, 255, 0));
               led.setThresholdColor4(new Color(0, 255, 255));
               led.setThresholdColor5(new Color(51, 255, 51));
               led.setThresholdColor6(new Color(255, 255, 255));
               led.setThresholdColor7(new Color(128, 128, 128));
               led.setThresholdValue1(1L);
               led.setThresholdValue2(2L);
               led.setThresholdValue3(3L);
               led.setThresholdValue4(4L);
               led.setThresholdValue5(5L);
               led.setThresholdValue6(6L);
               led.setThresholdValue7(7L);
               led.setBgColor(new Color(221, 221, 217, 255));
               // Starts the LED at 7, which is Unknown and gray.
               led.setResult(7L);
          } catch(Exception  e)   {
               System.out.println("Exception while setting properties for bean "+led+": ");
               e.printStackTrace();
          }

     }
}
