/*
 * Renders a fixed 75 by 402 pixel card face with two port LEDs plus alarm, working/standby and tag
 * icons, and updates them from DslamAlarm records. The constructor only lays the components out;
 * images are attached in customInit, so that must run before alarms are displayed. updateLedStatus
 * is the single entry for alarm data: port 0 drives the card icons, while ports 1 and 2 drive the
 * LEDs and store their status in LedStatus. The count and clear/restore methods read only that
 * array.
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

public class NetworkCard extends JPanel implements CustomRunInterface
{

 private  Logger logger         = AskeyLogger.getLogger(getClass());
 private  ImagePanel imagePanel1      = new ImagePanel();
  private int                index           = 1;
  private ImageLabel         cardAlarm       = new ImageLabel();
  private ImageLabel         cardStatus      = new ImageLabel();
  private ImageIcon          cardbgImage     = null;
  private ImageLabel         tagLabel        = new ImageLabel();

  private Led                GE1             = new Led();
  private Led                GE2             = new Led();

  /**
   * Last status per port, index 0 for port 1; it stays 0 until an alarm for that port arrives.
   */
  private int[]              LedStatus       = new int[2];
  int                preCardStatus   = 5;

  public NetworkCard()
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
   * Both panels use a null layout, so every child is placed by its absolute Rectangle. cardbgImage
   * is still null here, so the background appears only once customInit sets it.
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
    GE1.setBounds(new Rectangle(31, 275, 12, 12));
    SNMPUtil.setDefaultLedProperty(GE2);
    GE2.setBounds(new Rectangle(31, 293, 12, 12));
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
    imagePanel1.add(cardAlarm);
    imagePanel1.add(cardStatus);

    /****** Tag&UnTag Icon ******/
    tagLabel.setBounds(new Rectangle(28, 25, 19, 11));
    tagLabel.setBackground(Color.red);
    tagLabel.setBgColor(new Color(221, 221, 217));
    // Tag is slot 1 and untag is slot 2; updateLedStatus picks between them from the alarm's tag
    // property.
    tagLabel.setImageName1(IPDSLAMConstants.dir + "/icons/" + "tag.png");
    tagLabel.setImageName2(IPDSLAMConstants.dir + "/icons/" + "utg.png");
    this.imagePanel1.add(tagLabel);
  }

  public Led[] getPort()
  {
    Led[] res = new Led[2];
    res[0] = GE1;
    res[1] = GE2;
    return res;
  }

  public void setProperties(Properties prop)
  {
  }

  /**
   * The null check loads the images once; destroy clears cardbgImage, so a later customInit
   * reloads them. updateLedStatus picks alarm icons by slot number, so reordering these setters
   * changes which icon each condition shows.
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
        cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/" + "red-icon.jpg");
        cardAlarm.setImageName(cardAlarm.getImageName1());

        cardStatus.setImageName1(IPDSLAMConstants.dir + "/images/" + "working-icon.jpg");
        cardStatus.setImageName2(IPDSLAMConstants.dir + "/images/" + "standby-icon.jpg");
        cardStatus.setImageName(cardStatus.getImageName1());
     }
  }

  /**
   * Sets both LEDs to 7, the value the severity-6 path also uses, and hides the card icons;
   * LedStatus keeps its values.
   */
  public void stopRun()
  {
    cardAlarm.setVisible(false);
    cardStatus.setVisible(false);
    GE1.setResult(7);
    GE2.setResult(7);

    preCardStatus = 5;
  }

  public void destroy()
  {
    preCardStatus = 5;

    cardbgImage = null;
  }

  /**
   * Returns 1 as soon as any stored port status is 1, else 0, so the result never exceeds 1; the
   * two methods below do the same for 2 and 3.
   */
  public int getCriticalAlarmCount()
  {
    for (int i = 0; i < 2; i++)
    {
      if (LedStatus[i] == 1)
        return 1;
    }
    return 0;
  }

  public int getMajorAlarmCount()
  {
    for (int i = 0; i < 2; i++)
    {
      if (LedStatus[i] == 2)
        return 1;
    }
    return 0;
  }

  public int getMinorAlarmCount()
  {
    for (int i = 0; i < 2; i++)
    {
      if (LedStatus[i] == 3)
        return 1;
    }
    return 0;
  }

  /**
   * A port qualifies when its stored status is at most 6 minus alarmMode: alarmMode 3 gives
   * threshold 3, so statuses 1 to 3 become 5 while 4 or 7 stay. Ports never updated hold 0 and
   * always qualify.
   */
  public void clearLedStatus(int alarmMode)
  {
    if (LedStatus[0] <= (6 - alarmMode))
      GE1.setResult(5);
    if (LedStatus[1] <= (6 - alarmMode))
      GE2.setResult(5);
  }

  /**
   * Uses the same threshold as clearLedStatus, so calling it afterwards restores the stored status
   * on exactly the LEDs that were cleared, if LedStatus has not changed meanwhile.
   */
  public void getLedStatus(int alarmMode)
  {
    if (LedStatus[0] <= (6 - alarmMode))
      GE1.setResult(LedStatus[0]);
    if (LedStatus[1] <= (6 - alarmMode))
      GE2.setResult(LedStatus[1]);
  }

  public void updateLedStatus(DslamAlarm dslamAlarm)
  {
    // This test runs before the slot check, so a matching severity-6 alarm for port 1 or 2 sets
    // that LED to 7 from any slot, and other ports do nothing. A stored 7 exceeds every
    // clear/restore threshold for an alarmMode of 0 or more.
    if (Math.abs((int) ((dslamAlarm.getAlarmList() & 0x80000000)
        / 0x80000000)) == 1
        && dslamAlarm.getAlarmSeverity() == 6)
    {
      if (dslamAlarm.getPortIndex() == 1)
      {
        GE1.setResult(7);
        LedStatus[0] = 7;
      }
      else if (dslamAlarm.getPortIndex() == 2)
      {
        GE2.setResult(7);
        LedStatus[1] = 7;
      }
    }
    // NC
    else if (dslamAlarm.getSlotIndex() == 21
        || dslamAlarm.getSlotIndex() == 22)
    {
      // Port 0 describes the card itself; ports 1 and 2 are LEDs, and other port indexes are
      // ignored.
      if (dslamAlarm.getPortIndex() == 0)
      {
        preCardStatus = dslamAlarm.getStatus();
        
        // Only the working/standby block shows the status icon again, so a missing or unplanned
        // card ends with it hidden.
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
          // Checks run in order, so an online type of 1 reports missing and any other differing
          // type reports mismatch before status is considered. Statuses 1 to 4 map to slots 6 down
          // to 3, and other values hide the icon.
          if (dslamAlarm.getOnlineVenderType() == 1)
          {
            cardAlarm.setVisible(true);
            cardAlarm.setImageName(cardAlarm.getImageName1()); // Card missing
            cardStatus.setVisible(false);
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
          
          
          // Shown only when a card is online: bit 0x80 of the alarm list clear means working and
          // set means standby, e.g. 0x7F gives working and 0x80 gives standby.
          if (dslamAlarm.getOnlineVenderType() != 1)
          {
            // 判斷Working/Standby
            long alarm = dslamAlarm.getAlarmList();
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
        
        // Reserve for NC tag
        if ( (dslamAlarm.getPlannedVenderType() ==  0x7000A) && (dslamAlarm.getPlannedVenderType() ==  dslamAlarm.getOnlineVenderType()) )
        {
         // Requires planned and online types both to be 0x7000A. A missing tag property hides the
         // icon, "true" in any case shows the tag image, and any other value shows the untag
         // image.
         if (dslamAlarm.getUserProperty("tag") == null)
         {
            this.tagLabel.setVisible(false);
         }
         else if (dslamAlarm.getUserProperty("tag").equalsIgnoreCase("true"))
         {
            this.tagLabel.setImageName(this.tagLabel.getImageName1()); // Tag
            this.tagLabel.setVisible(true);
         }
         else
         {
            this.tagLabel.setImageName(this.tagLabel.getImageName2()); // Untag
            this.tagLabel.setVisible(true);
         }
        }
        else
        {
          tagLabel.setVisible(false);
        }

      }
      else if (dslamAlarm.getPortIndex() == 1)
      {
        GE1.setResult(dslamAlarm.getStatus());
        LedStatus[0] = dslamAlarm.getStatus();
      }
      else if (dslamAlarm.getPortIndex() == 2)
      {
        GE2.setResult(dslamAlarm.getStatus());
        LedStatus[1] = dslamAlarm.getStatus();
      }
    }
  }

  /**
   * Preview frame; customInit is not called, so no background or icon images load.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();

    frame.setTitle("NetworkCard Test");
    frame.setSize(800, 600);

    NetworkCard bean1 = new NetworkCard();
    frame.getContentPane().add(bean1);

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
  }
}
