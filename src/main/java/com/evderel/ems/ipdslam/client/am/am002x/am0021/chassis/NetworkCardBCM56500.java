/*
 * Renders a fixed 75 by 402 pixel card face with four port LEDs plus alarm and working/standby
 * icons, and updates them from DslamAlarm records. Construction only lays the components out;
 * customInit attaches images and must run before alarms are displayed. updateLedStatus routes port
 * 0 of slots 21 and 22 to the card icons, and ports 1 to 4 to the LEDs, storing each port's status
 * in LedStatus. The count and clear/restore methods read only that array.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class NetworkCardBCM56500 extends JPanel implements CustomRunInterface
{

 private  Logger logger         = AskeyLogger.getLogger(getClass());
 private  ImagePanel imagePanel1      = new ImagePanel();
  private int                index           = 1;
  private ImageLabel         cardAlarm       = new ImageLabel();
  private ImageLabel         cardStatus      = new ImageLabel();
  private ImageIcon          cardbgImage     = null;

  private Led                GE1             = new Led();
  private Led                GE2             = new Led();
  private Led                GE3             = new Led();
  private Led                GE4             = new Led();

  /**
   * Last status per port, index 0 for port 1 through index 3 for port 4; it stays 0 until that
   * port reports.
   */
  private int[]              LedStatus       = new int[4];
  int                preCardStatus   = 5;

  public NetworkCardBCM56500()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public int getIndex()
  {
    return index;
  }

  public ImagePanel getImagePanel() {
    return this.imagePanel1;
  }

  /**
   * Null layouts mean each child sits at its absolute Rectangle; the four LEDs step down 18 pixels
   * from y 275 to y 329. The background stays empty until customInit.
   */
  private void jbInit() throws Exception
  {
    this.imagePanel1.setBounds(new Rectangle(0, 0, 75, 402));
    this.imagePanel1.setLayout(null);
    this.imagePanel1.setBackgroundImage(this.cardbgImage);
    this.imagePanel1.setBackgroundImageOption("SCALED");
    this.imagePanel1.setPreferredSize(new Dimension(75, 402));
    this.imagePanel1.setMaximumSize(new Dimension(75, 402));
    this.imagePanel1.setMinimumSize(new Dimension(75, 402));
    SNMPUtil.setDefaultLedProperty(GE1);
    GE1.setBounds(new Rectangle(31, 275, 12, 12)); // GE1             
    SNMPUtil.setDefaultLedProperty(GE2);
    GE2.setBounds(new Rectangle(31, 293, 12, 12));
    SNMPUtil.setDefaultLedProperty(GE3);
    GE3.setBounds(new Rectangle(31, 311, 12, 12));
    SNMPUtil.setDefaultLedProperty(GE4);
    GE4.setBounds(new Rectangle(31, 329, 12, 12));
    cardAlarm.setBounds(new Rectangle(28, 9, 18, 18));
    cardAlarm.setBackground(Color.red);
    cardAlarm.setBgColor(new Color(221, 221, 217));
    cardStatus.setBounds(new Rectangle(28, 345, 18, 18));
    cardStatus.setBackground(Color.red);
    cardStatus.setBgColor(new Color(221, 221, 217));

    this.setLayout(null);
    this.setMaximumSize(new Dimension(75, 402));
    this.setMinimumSize(new Dimension(75, 402));
    this.setPreferredSize(new Dimension(75, 402));
    this.add(imagePanel1, null);

    imagePanel1.add(GE1);
    imagePanel1.add(GE2);
    
    imagePanel1.add(GE3);
    imagePanel1.add(GE4);     
    
    imagePanel1.add(cardAlarm);
    imagePanel1.add(cardStatus);
  }

  /**
   * Returns a fresh array in port order, element 0 for port 1.
   */
  public Led[] getPort()
  {
    Led[] res = new Led[4];
    res[0] = GE1;
    res[1] = GE2;
    res[2] = GE3;
    res[3] = GE4;
    
    return res;
  }

  public void setProperties(Properties prop)
  {
  }

  /**
   * Loads once thanks to the null check; destroy nulls cardbgImage, so a later call reloads. Alarm
   * icons are chosen by slot number, so changing the setter order changes the icon shown for each
   * condition.
   */
  public void customInit(Applet applet)
  {
     if (this.cardbgImage == null)
     {
        cardbgImage = new ImageIcon(IPDSLAMConstants.dir + "/images/am0021chassis/" + "am0021_cpu.jpg");
        this.imagePanel1.setBackgroundImage(cardbgImage);

        cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/" + "miss-icon.jpg"); // missing
        cardAlarm.setImageName2(IPDSLAMConstants.dir + "/images/" + "mismatch-icon.jpg"); // mismatch
        cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/" + "blue-icon.jpg");
        cardAlarm.setImageName4(IPDSLAMConstants.dir + "/images/" + "orange-icon.jpg");
        cardAlarm.setImageName5(IPDSLAMConstants.dir + "/images/" + "yellow-icon.jpg");
        // Slot 6, used for status 1 below, holds red-icon.jpg.
        cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/" + "red-icon.jpg");
        cardAlarm.setImageName(cardAlarm.getImageName1());

        cardStatus.setImageName1(IPDSLAMConstants.dir + "/images/" + "working-icon.jpg");
        cardStatus.setImageName2(IPDSLAMConstants.dir + "/images/" + "standby-icon.jpg");
        cardStatus.setImageName(cardStatus.getImageName1());
     }
  }

  /**
   * Forces all four LEDs to 7 and hides the card icons; LedStatus is untouched, so the counts
   * still reflect the last alarms.
   */
  public void stopRun()
  {
    cardAlarm.setVisible(false);
    cardStatus.setVisible(false);
    GE1.setResult(7);
    GE2.setResult(7);
    GE3.setResult(7);
    GE4.setResult(7);
    
    preCardStatus = 5;
  }

  public void destroy()
  {
    preCardStatus = 5;

    cardbgImage = null;
  }

  /**
   * Yields 1 when any of the four stored statuses is 1, otherwise 0, never a per-port count; the
   * next two methods test for 2 and 3.
   */
  public int getCriticalAlarmCount()
  {
    for (int i = 0; i < 4; i++)
    {
      if (LedStatus[i] == 1)
        return 1;
    }
    return 0;
  }

  public int getMajorAlarmCount()
  {
    for (int i = 0; i < 4; i++)
    {
      if (LedStatus[i] == 2)
        return 1;
    }
    return 0;
  }

  public int getMinorAlarmCount()
  {
    for (int i = 0; i < 4; i++)
    {
      if (LedStatus[i] == 3)
        return 1;
    }
    return 0;
  }

  /**
   * Each port is reset to 5 when its stored status is at most 6 minus alarmMode; for alarmMode 4
   * the threshold is 2, so statuses 1 and 2 clear and 3 stays. Unreported ports hold 0 and always
   * clear.
   */
  public void clearLedStatus(int alarmMode)
  {
    if (LedStatus[0] <= (6 - alarmMode))
      GE1.setResult(5);
    if (LedStatus[1] <= (6 - alarmMode))
      GE2.setResult(5);
    if (LedStatus[2] <= (6 - alarmMode))
      GE3.setResult(5);
    if (LedStatus[3] <= (6 - alarmMode))
      GE4.setResult(5);      
  }

  /**
   * Reapplies the stored statuses under the same threshold, undoing clearLedStatus for the same
   * alarmMode while LedStatus is unchanged.
   */
  public void getLedStatus(int alarmMode)
  {
    if (LedStatus[0] <= (6 - alarmMode))
      GE1.setResult(LedStatus[0]);
    if (LedStatus[1] <= (6 - alarmMode))
      GE2.setResult(LedStatus[1]);
    if (LedStatus[2] <= (6 - alarmMode))
      GE3.setResult(LedStatus[2]);
    if (LedStatus[3] <= (6 - alarmMode))
      GE4.setResult(LedStatus[3]);      
  }

  /**
   * Alarms from slots other than 21 and 22 are ignored, and this message goes to standard output
   * on every call.
   */
  public void updateLedStatus(DslamAlarm dslamAlarm)
  {
      	System.out.println("NetworkCardBCM56500 updateLedStatus");	
    // NC
    if (dslamAlarm.getSlotIndex() == 21
        || dslamAlarm.getSlotIndex() == 22)
    {
      if (dslamAlarm.getPortIndex() == 0)
      {
        // Port 0 describes the card; ports 1 to 4 are LEDs, and other port indexes do nothing.
        preCardStatus = dslamAlarm.getStatus();
        
        // Hidden first; under planned type 1 nothing shows it again.
        cardStatus.setVisible(false);
        
        // 無插卡
        if (dslamAlarm.getPlannedVenderType() == 1)
        {
          // 非無插卡的Board
          if (dslamAlarm.getOnlineVenderType() == 0x7000A)
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName2()); // Type Mismatch
          }
          else
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName1()); // Card missing
          }
        }
        // 有Plan
        else if (dslamAlarm.getPlannedVenderType() == 0x7000A)
        {
          // Order matters: online type 1 reports missing, another differing type reports mismatch,
          // and only a matching type reaches the status tests. There, statuses 1 to 4 take slots 6
          // down to 3, and other values hide the icon.
          if (dslamAlarm.getOnlineVenderType() == 1)
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName1()); // Card missing
          }
          else if (dslamAlarm.getOnlineVenderType() != dslamAlarm.getPlannedVenderType()) // Mismatch
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName2()); // Type Mismatch
          }
          else if (dslamAlarm.getStatus() == 1)
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName6()); // red-icon.jpg
          }
          else if (dslamAlarm.getStatus() == 2)
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName5()); // yellow-icon.jpg
          }
          else if (dslamAlarm.getStatus() == 3)
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName4()); // orange-icon.jpg
          }
          else if (dslamAlarm.getStatus() == 4)
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName3()); // blue-icon.jpg
          }
          else
            // 無錯誤訊息
          {
            cardAlarm.setVisible(false);
          }
          
            // 判斷Working/Standby
            long alarm = dslamAlarm.getAlarmList();
            
            // Runs whenever the planned type is 0x7000A, including when the online type is 1. Bit
            // 0x80 clear means working and set means standby, so 0x7F gives working and 0x80 gives
            // standby.
            logger.debug(Long.toHexString(alarm));
            if( (int)((alarm & 0x80L)/0x80L) == 0 )
            {
              logger.debug("NC" + (dslamAlarm.getSlotIndex() - 20) + " is Working");
              cardStatus.setVisible(true);
              cardStatus.setImageName(cardStatus.getImageName1()); // Working
            }
            else
            {
              logger.debug("NC" + (dslamAlarm.getSlotIndex() - 20) + " is Standby");
              cardStatus.setVisible(true);
              cardStatus.setImageName(cardStatus.getImageName2()); // Standby
            }
        }

      }
      else if (dslamAlarm.getPortIndex() == 1)
      {
        // Ports 1 to 4 copy the raw status both to the LED and into LedStatus for the count and
        // clear/restore methods.
        GE1.setResult(dslamAlarm.getStatus());
        LedStatus[0] = dslamAlarm.getStatus();
      }
      else if (dslamAlarm.getPortIndex() == 2)
      {
        GE2.setResult(dslamAlarm.getStatus());
        LedStatus[1] = dslamAlarm.getStatus();
      }
      else if (dslamAlarm.getPortIndex() == 3)
      {
        GE3.setResult(dslamAlarm.getStatus());
        LedStatus[2] = dslamAlarm.getStatus();
      }
      else if (dslamAlarm.getPortIndex() == 4)
      {
        GE4.setResult(dslamAlarm.getStatus());
        LedStatus[3] = dslamAlarm.getStatus();
      }      
    }
  }

  /**
   * Preview frame only; without customInit no images load.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();

    frame.setTitle("NetworkCard Test");
    frame.setSize(800, 600);

    NetworkCardBCM56500 bean1 = new NetworkCardBCM56500();
    frame.getContentPane().add(bean1);

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
  }
}
