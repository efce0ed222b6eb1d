package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import java.awt.event.ActionEvent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Panel whose template button copies profiles read from the device over SNMP into user storage as
 * templates, one stored object per profile row.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{

  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private SNMPUtil miniDslamUtil = null;


  JTabbedPane jTabbedPane1 = new JTabbedPane();


  /**
   * The selected tab picks the profile kind: 0 is Line, 1 is Alarm, 2 is Traffic Policing, which
   * uses the set-5 methods. Any other tab index does nothing. Nothing runs unless the user answers
   * Yes.
   */
  public void templateBtn_actionPerformed(ActionEvent actionEvent) {
    if (jTabbedPane1.getSelectedIndex() == 0) {
      if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
        // This all runs on the event thread, so the busy cursor shows while the SNMP query and the
        // storage writes block the UI.
        setBusyCursor();
        // Old templates are deleted before the new ones are added. Both use the profile name as
        // the storage key, so this order leaves storage holding only the profiles the device
        // reports now.
        deleteOldTemplate0();
        addNewTemplate0();
        setNormalCursor();
        // This message shows even when the query or parsing failed, because the add methods report
        // their own errors and do not return a status.
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Alarm profiles as template?\nAll of the Alarm profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
        setBusyCursor();
        deleteOldTemplate1();
        addNewTemplate1();
        setNormalCursor();
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) {
      if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Traffic Policing profiles as template?\nAll of the Traffic Policing profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
        setBusyCursor();
        deleteOldTemplate5();
        addNewTemplate5();
        setNormalCursor();
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
      }
    }
  }


  /**
   * Reads every line profile row and stores it as a LineProfileTemplate keyed by its profile name.
   * Column k of each row matches oids[k], so the 41 entries here map to row indexes 0 to 40.
   * Adding, removing or reordering an OID shifts every setter below it.
   */
  public void addNewTemplate0() {
    //-----------line profile go to template
    String[] oids = {".1.3.6.1.2.1.10.94.1.1.14.1.1", ".1.3.6.1.2.1.10.94.1.1.14.1.2", ".1.3.6.1.2.1.10.94.1.1.14.1.3", ".1.3.6.1.2.1.10.94.1.1.14.1.4", ".1.3.6.1.2.1.10.94.1.1.14.1.5", ".1.3.6.1.2.1.10.94.1.1.14.1.6", ".1.3.6.1.2.1.10.94.1.1.14.1.7", ".1.3.6.1.2.1.10.94.1.1.14.1.8", ".1.3.6.1.2.1.10.94.1.1.14.1.9",
                     ".1.3.6.1.2.1.10.94.1.1.14.1.10", ".1.3.6.1.2.1.10.94.1.1.14.1.11", ".1.3.6.1.2.1.10.94.1.1.14.1.12", ".1.3.6.1.2.1.10.94.1.1.14.1.13", ".1.3.6.1.2.1.10.94.1.1.14.1.14", ".1.3.6.1.2.1.10.94.1.1.14.1.15", ".1.3.6.1.2.1.10.94.1.1.14.1.16", ".1.3.6.1.2.1.10.94.1.1.14.1.17", ".1.3.6.1.2.1.10.94.1.1.14.1.18", ".1.3.6.1.2.1.10.94.1.1.14.1.19",
                     ".1.3.6.1.2.1.10.94.1.1.14.1.20", ".1.3.6.1.2.1.10.94.1.1.14.1.21", ".1.3.6.1.2.1.10.94.1.1.14.1.22", ".1.3.6.1.2.1.10.94.1.1.14.1.23", ".1.3.6.1.2.1.10.94.1.1.14.1.24", ".1.3.6.1.2.1.10.94.1.1.14.1.25", ".1.3.6.1.2.1.10.94.1.1.14.1.26", ".1.3.6.1.2.1.10.94.1.1.14.1.27", ".1.3.6.1.2.1.10.94.1.1.14.1.28", ".1.3.6.1.2.1.10.94.1.1.14.1.29",
                     ".1.3.6.1.2.1.10.94.3.1.22.1.1", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9",
                     ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12"};
    try {
      // A null or SnmpNull result means the query failed. Error code 22 gets a timeout message,
      // and any other error string is shown as it is.
      Object objResults = miniDslamUtil.queryValues(oids, null, 6);
      if (objResults == null || (objResults instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
        }
        if (miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }

      // Each outer entry is one table row, and each inner array holds that row's columns in oids
      // order.
      SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;
      if (profileVarBindTable != null && profileVarBindTable.length > 0) {
        for (int i = 0; i < profileVarBindTable.length; i++) {
          LineProfileTemplate lineProfileTemplate = new LineProfileTemplate();
          // Column 0 holds the profile name. The same string is used as the storage key when the
          // object is added at the end of the loop.
          lineProfileTemplate.setProfileName(profileVarBindTable[i][0].getVariable().toString());
          // Integer.parseInt throws NumberFormatException on a non-numeric value. That exception
          // lands in the catch at the end, so later rows are skipped, while rows already added
          // stay stored.
          lineProfileTemplate.setAtucConfRateMode(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));//adslAtucConfRateMode
          lineProfileTemplate.setAtucConfRateChanRatio(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));//adslAtucConfRateChanRatio
          lineProfileTemplate.setAtucConfTargetSnrMgn(Integer.parseInt(profileVarBindTable[i][3].getVariable().toString()));//adslAtucConfTargetSnrMgn
          lineProfileTemplate.setAtucConfMaxSnrMgn(Integer.parseInt(profileVarBindTable[i][4].getVariable().toString()));//adslAtucConfMaxSnrMgn
          lineProfileTemplate.setAtucConfMinSnrMgn(Integer.parseInt(profileVarBindTable[i][5].getVariable().toString()));//adslAtucConfMinSnrMgn
          lineProfileTemplate.setAtucConfDownshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][6].getVariable().toString()));//adslAtucConfDownshiftSnrMgn
          lineProfileTemplate.setAtucConfUpshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][7].getVariable().toString()));//adslAtucConfUpshiftSnrMgn
          lineProfileTemplate.setAtucConfMinUpshiftTime(Integer.parseInt(profileVarBindTable[i][8].getVariable().toString()));//adslAtucConfMinUpshiftTime
          lineProfileTemplate.setAtucConfMinDownshiftTime(Integer.parseInt(profileVarBindTable[i][9].getVariable().toString()));//adslAtucConfMinDownshiftTime
          lineProfileTemplate.setAtucChanConfFastMinTxRate(Integer.parseInt(profileVarBindTable[i][10].getVariable().toString()));//adslAtucChanConfFastMinTxRate
          lineProfileTemplate.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(profileVarBindTable[i][11].getVariable().toString()));//adslAtucChanConfInterleaveMinTxRate
          lineProfileTemplate.setAtucChanConfFastMaxTxRate(Integer.parseInt(profileVarBindTable[i][12].getVariable().toString()));//adslAtucChanConfFastMaxTxRate
          lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(profileVarBindTable[i][13].getVariable().toString()));//adslAtucChanConfInterleaveMaxTxRate

          lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(profileVarBindTable[i][14].getVariable().toString()));//adslAtucChanConfMaxInterleaveDelay
          lineProfileTemplate.setAturConfRateMode(Integer.parseInt(profileVarBindTable[i][15].getVariable().toString()));//adslAturConfRateMode
          lineProfileTemplate.setAturConfRateChanRatio(Integer.parseInt(profileVarBindTable[i][16].getVariable().toString()));//adslAturConfRateChanRatio
          lineProfileTemplate.setAturConfTargetSnrMgn(Integer.parseInt(profileVarBindTable[i][17].getVariable().toString()));//adslAturConfTargetSnrMgn
          lineProfileTemplate.setAturConfMaxSnrMgn(Integer.parseInt(profileVarBindTable[i][18].getVariable().toString()));//adslAturConfMaxSnrMgn
          lineProfileTemplate.setAturConfMinSnrMgn(Integer.parseInt(profileVarBindTable[i][19].getVariable().toString()));//adslAturConfMinSnrMgn
          lineProfileTemplate.setAturConfDownshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][20].getVariable().toString()));//adslAturConfDownshiftSnrMgn
          lineProfileTemplate.setAturConfUpshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][21].getVariable().toString()));//adslAturConfUpshiftSnrMgn
          lineProfileTemplate.setAturConfMinUpshiftTime(Integer.parseInt(profileVarBindTable[i][22].getVariable().toString()));//adslAturConfMinUpshiftTime
          lineProfileTemplate.setAturConfMinDownshiftTime(Integer.parseInt(profileVarBindTable[i][23].getVariable().toString()));//adslAturConfMinDownshiftTime
          lineProfileTemplate.setAturChanConfFastMinTxRate(Integer.parseInt(profileVarBindTable[i][24].getVariable().toString()));//adslAturChanConfFastMinTxRate
          lineProfileTemplate.setAturChanConfInterleaveMinTxRate(Integer.parseInt(profileVarBindTable[i][25].getVariable().toString()));//adslAturChanConfInterleaveMinTxRate
          lineProfileTemplate.setAturChanConfFastMaxTxRate(Integer.parseInt(profileVarBindTable[i][26].getVariable().toString()));//adslAturChanConfFastMaxTxRate
          lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(profileVarBindTable[i][27].getVariable().toString()));//adslAturChanConfInterleaveMaxTxRate
          lineProfileTemplate.setAturChanConfMaxInterleaveDelay(Integer.parseInt(profileVarBindTable[i][28].getVariable().toString()));//adslAturChanConfMaxInterleaveDelay
          lineProfileTemplate.setConfProfileLineType(Integer.parseInt(profileVarBindTable[i][29].getVariable().toString()));
          lineProfileTemplate.setAtucConfMaxNominalPSD(Integer.parseInt(profileVarBindTable[i][30].getVariable().toString()));
          lineProfileTemplate.setAturConfMaxNominalPSD(Integer.parseInt(profileVarBindTable[i][31].getVariable().toString()));
          lineProfileTemplate.setPowerMode(Integer.parseInt(profileVarBindTable[i][32].getVariable().toString()));
          // The device value is divided by 1000 with integer division. For example, 2048000
          // becomes 2048, and 1500 truncates to 1.
          lineProfileTemplate.setPowerL2MinRate(Integer.parseInt(profileVarBindTable[i][33].getVariable().toString())/1000);
          lineProfileTemplate.setPowerL2MaxRate(Integer.parseInt(profileVarBindTable[i][34].getVariable().toString())/1000);
          lineProfileTemplate.setPowerL0Time(Integer.parseInt(profileVarBindTable[i][35].getVariable().toString()));
          lineProfileTemplate.setPowerL2Time(Integer.parseInt(profileVarBindTable[i][36].getVariable().toString()));
          lineProfileTemplate.setCpeL3State(Integer.parseInt(profileVarBindTable[i][37].getVariable().toString()));
          lineProfileTemplate.setAtucMinINP(Integer.parseInt(profileVarBindTable[i][38].getVariable().toString()));
          lineProfileTemplate.setAturMinINP(Integer.parseInt(profileVarBindTable[i][39].getVariable().toString()));
          lineProfileTemplate.setLineStandard(Integer.parseInt(profileVarBindTable[i][40].getVariable().toString()));
          // The profile name is the key, so it must be unique across stored line templates. The
          // delete step before this call keeps keys from colliding with an earlier save.
          storageAPI.addObject(lineProfileTemplate, profileVarBindTable[i][0].getVariable().toString());
        }
      }
    }
    catch (Exception ex) {
      // Errors are only printed to the console. The caller still shows its success message.
      ex.printStackTrace();
    }

  }

  //*************************************get alarm profile**************************************
   public void addNewTemplate1() {
     // Alarm profile columns: index 0 is the name, 1 to 6 are the 15-minute thresholds, and 7 to
     // 12 are the 1-day thresholds, in oids order.
     String[] oids = {".1.3.6.1.2.1.10.94.1.1.15.1.1", ".1.3.6.1.2.1.10.94.1.1.15.1.6", ".1.3.6.1.2.1.10.94.1.1.15.1.15",
                      ".1.3.6.1.2.1.10.94.3.1.23.1.2", ".1.3.6.1.2.1.10.94.3.1.23.1.3", ".1.3.6.1.2.1.10.94.3.1.23.1.4", ".1.3.6.1.2.1.10.94.3.1.23.1.5", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2",
                      ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6"};
     try {
     Object objResults = miniDslamUtil.queryValues(oids, null, 6);
     if (objResults == null || (objResults instanceof SnmpNull)) {
       if (miniDslamUtil.getLastErrorCode() == 22) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
       }
       else if (miniDslamUtil.getLastErrorString() != null) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
       }
       if (miniDslamUtil.getLastErrorString() == null) {
         return;
       }
     }

     SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

     if (profileVarBindTable != null && profileVarBindTable.length > 0) {
      for (int i = 0; i < profileVarBindTable.length; i++) {
         PMProfileTemplate pMProfileTemplate = new PMProfileTemplate();
         // Builds a name from the OID sub-identifiers from position 14 onward, casting each one to
         // a char through byte. A sub-identifier of 65 gives 'A'. Casting through byte wraps
         // values above 127, so 200 becomes the char 0xFFC8.
         int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
         String name = "";
         for (int j = 14; j < oid.length; j++) {
           name = name + String.valueOf((char) (byte) oid[j]);
         }

        // For this table, the stored name and key come from the column 0 value, not from the name
        // built from the OID above.
        pMProfileTemplate.setProfileName(profileVarBindTable[i][0].getVariable().toString());
        pMProfileTemplate.setAtuc15MinES(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));//adslAtucPerfESsThresh15Min
        pMProfileTemplate.setAtur15MinES(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));//adslAturPerfESsThresh15Min
        pMProfileTemplate.setAtuc15MinSES(Integer.parseInt(profileVarBindTable[i][3].getVariable().toString()));//adslAtucPerfSesThresh15Min
        pMProfileTemplate.setAtuc15MinUAS(Integer.parseInt(profileVarBindTable[i][4].getVariable().toString()));//adslAtucPerfUasThresh15Min
        pMProfileTemplate.setAtur15MinSES(Integer.parseInt(profileVarBindTable[i][5].getVariable().toString()));//adslAturPerfSesThresh15Min
        pMProfileTemplate.setAtur15MinUAS(Integer.parseInt(profileVarBindTable[i][6].getVariable().toString()));//adslAturPerfUasThresh15Min
        pMProfileTemplate.setAtuc1DayES(Integer.parseInt(profileVarBindTable[i][7].getVariable().toString()));
        pMProfileTemplate.setAtuc1DaySES(Integer.parseInt(profileVarBindTable[i][8].getVariable().toString()));
        pMProfileTemplate.setAtuc1DayUAS(Integer.parseInt(profileVarBindTable[i][9].getVariable().toString()));
        pMProfileTemplate.setAtur1DayES(Integer.parseInt(profileVarBindTable[i][10].getVariable().toString()));
        pMProfileTemplate.setAtur1DaySES(Integer.parseInt(profileVarBindTable[i][11].getVariable().toString()));
        pMProfileTemplate.setAtur1DayUAS(Integer.parseInt(profileVarBindTable[i][12].getVariable().toString()));
        // The name string is the storage key, so it must be unique among the alarm templates.
        storageAPI.addObject(pMProfileTemplate, profileVarBindTable[i][0].getVariable().toString());
       }
     }
     }catch (Exception ex) {
           ex.printStackTrace();
     }
   }


    //***********************************get ip traffic profile******************************************
   public void addNewTemplate2() {
     // IP traffic rows have three columns: the upstream limit, the maximum downstream rate and the
     // downstream priority.
     String[] oids = {".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2", ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3", ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4"};
     try {
      Object objResults = miniDslamUtil.queryValues(oids, null, 6);
     if (objResults == null || (objResults instanceof SnmpNull)) {
       if (miniDslamUtil.getLastErrorCode() == 22) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
       }
       else if (miniDslamUtil.getLastErrorString() != null) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
       }
       if (miniDslamUtil.getLastErrorString() == null) {
         return;
       }
     }

     SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

     if (profileVarBindTable != null && profileVarBindTable.length > 0) {
      for (int i = 0; i < profileVarBindTable.length; i++) {
        // The profile name is taken from the row index in the OID, positions 14 onward, one char
        // per sub-identifier. This table has no name column.
        int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
        String name = "";
        for (int j = 14; j < oid.length; j++) {
           name = name + String.valueOf((char) (byte) oid[j]);
         }
        IPTrafficProfileTemplate iPTrafficProfileTemplate = new IPTrafficProfileTemplate();
        iPTrafficProfileTemplate.setProfileName(name);
        iPTrafficProfileTemplate.setProfileUsRateLimit(Integer.parseInt(profileVarBindTable[i][0].getVariable().toString()));
        iPTrafficProfileTemplate.setProfileMaxDsRate(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));
        iPTrafficProfileTemplate.setProfileDsPriority(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));
        // The name built from the OID is used both as the template name and as the storage key.
        storageAPI.addObject(iPTrafficProfileTemplate, name);
      }
     }
  }catch (Exception ex) {
             ex.printStackTrace();
       }
   }

   //***********************************get multicast service profile******************************************
   public void addNewTemplate3() {
     // Queries one column, the profile bitmap. The name again comes from the OID index.
     String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2"};
     try {
      Object objResults = miniDslamUtil.queryValues(oids, null, 6);
     if (objResults == null || (objResults instanceof SnmpNull)) {
       if (miniDslamUtil.getLastErrorCode() == 22) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
       }
       else if (miniDslamUtil.getLastErrorString() != null) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
       }
       if (miniDslamUtil.getLastErrorString() == null) {
         return;
       }
     }

     SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

     if (profileVarBindTable != null && profileVarBindTable.length > 0) {
      for (int i = 0; i < profileVarBindTable.length; i++) {
          int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
          String name = "";
          for (int j = 14; j < oid.length; j++) {
            name = name + String.valueOf((char) (byte) oid[j]);
          }
          MulticastServiceProfileTemplate MulticastServiceProfileTemplate = new MulticastServiceProfileTemplate();
          MulticastServiceProfileTemplate.setProfileName(name);
          // The loop reads exactly 100 bytes. A shorter value throws
          // ArrayIndexOutOfBoundsException, which is caught below, so that row and all later rows
          // are not stored.
          byte[] profilebitmap = profileVarBindTable[i][0].getVariable().toBytes();
          String bitmap = "";
          for (int j = 0; j < 100; j++) {
            // A byte from 0 to 9 is written as "0" followed by its value.
            if (Integer.toHexString(profilebitmap[j]).length() == 1) {
              bitmap = bitmap + ("0" + profilebitmap[j]) + ":";
            }
            else if (Integer.toHexString(profilebitmap[j]).length() == 8) {
              // Each kept byte is followed by ':', so the string ends with a trailing colon.
              bitmap = bitmap + (Integer.toHexString(profilebitmap[j]).charAt(6) + "" + Integer.toHexString(profilebitmap[j]).charAt(7)) + ":";
            }
          }

          MulticastServiceProfileTemplate.setProfileBitMap(bitmap);
          // The template is stored under the name built from the OID index.
          storageAPI.addObject(MulticastServiceProfileTemplate, name);
      }
     }
     }
     catch (Exception ex) {
           ex.printStackTrace();
     }
   }

   public void addNewTemplate5() {
     // Traffic policing columns 0 to 5 map to CIR, CBS, PIR, PBS, the CIR/CBS action and the
     // PIR/PBS action, in oids order.
     String[] oids = {".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8"};
     try {
       Object objResults = miniDslamUtil.queryValues(oids, null, 6);
       if (objResults == null || (objResults instanceof SnmpNull)) {
         if (miniDslamUtil.getLastErrorCode() == 22) {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
         }
         else if (miniDslamUtil.getLastErrorString() != null) {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
         }
         if (miniDslamUtil.getLastErrorString() == null) {
           return;
         }
       }

       SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

       if (profileVarBindTable != null && profileVarBindTable.length > 0) {
         for (int i = 0; i < profileVarBindTable.length; i++) {
           // As in the other tables, the profile name is decoded from OID sub-identifiers 14
           // onward and used as the storage key.
           int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
           String name = "";
           for (int j = 14; j < oid.length; j++) {
             name = name + String.valueOf((char) (byte) oid[j]);
           }
           TrafficPolicingProfile00x2Template TrafficPolicingProfile00x2Template = new TrafficPolicingProfile00x2Template();
           TrafficPolicingProfile00x2Template.setProfileName(name);
           // Each column is parsed as an int. A value outside the int range or a non-numeric value
           // throws, and this row and every later row are skipped.
           TrafficPolicingProfile00x2Template.setCIR(Integer.parseInt(profileVarBindTable[i][0].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setCBS(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setPIR(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setPBS(Integer.parseInt(profileVarBindTable[i][3].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setCIR_CBS_Action(Integer.parseInt(profileVarBindTable[i][4].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setPIR_PBS_Action(Integer.parseInt(profileVarBindTable[i][5].getVariable().toString()));
           storageAPI.addObject(TrafficPolicingProfile00x2Template, name);
         }
       }
     }
     catch (Exception ex) {
       ex.printStackTrace();
     }
   }

}
