package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpObjectIdentifier;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Panel that pulls profile tables from the device over SNMP and mirrors each row into user storage
 * as a template object. Each addNewTemplateN stores one table; the deleteOldTemplate methods clear
 * the stored copies by type.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;

    /**
     * Reads the line profile table and stores one LineProfileTemplate per row. The oids array has
     * 41 columns, and tableResult[i][k] is the value of oids[k]. Reordering or inserting an OID
     * therefore shifts every index used below.
     */
    public void addNewTemplate0(){
        String[] oids= {".1.3.6.1.2.1.10.94.1.1.14.1.1",".1.3.6.1.2.1.10.94.1.1.14.1.2",".1.3.6.1.2.1.10.94.1.1.14.1.3",
                ".1.3.6.1.2.1.10.94.1.1.14.1.4",".1.3.6.1.2.1.10.94.1.1.14.1.5",".1.3.6.1.2.1.10.94.1.1.14.1.6",
                ".1.3.6.1.2.1.10.94.1.1.14.1.7",".1.3.6.1.2.1.10.94.1.1.14.1.8",".1.3.6.1.2.1.10.94.1.1.14.1.9",
                ".1.3.6.1.2.1.10.94.1.1.14.1.10",".1.3.6.1.2.1.10.94.1.1.14.1.11",".1.3.6.1.2.1.10.94.1.1.14.1.12",
                ".1.3.6.1.2.1.10.94.1.1.14.1.13",".1.3.6.1.2.1.10.94.1.1.14.1.14",".1.3.6.1.2.1.10.94.1.1.14.1.15",
                ".1.3.6.1.2.1.10.94.1.1.14.1.16",".1.3.6.1.2.1.10.94.1.1.14.1.17",".1.3.6.1.2.1.10.94.1.1.14.1.18",
                ".1.3.6.1.2.1.10.94.1.1.14.1.19",".1.3.6.1.2.1.10.94.1.1.14.1.20",".1.3.6.1.2.1.10.94.1.1.14.1.21",
                ".1.3.6.1.2.1.10.94.1.1.14.1.22",".1.3.6.1.2.1.10.94.1.1.14.1.23",".1.3.6.1.2.1.10.94.1.1.14.1.24",
                ".1.3.6.1.2.1.10.94.1.1.14.1.25",".1.3.6.1.2.1.10.94.1.1.14.1.26",".1.3.6.1.2.1.10.94.1.1.14.1.27",
                ".1.3.6.1.2.1.10.94.1.1.14.1.28",".1.3.6.1.2.1.10.94.1.1.14.1.29",".1.3.6.1.2.1.10.94.3.1.22.1.1"
                ,".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4",
                ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7",
                ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10",
                ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12"};
        try{
            // Each returned row holds one SnmpVarBind per requested OID, in the order of the oids
            // array.
            Object result = this.miniDslamUtil.queryValues(oids,null, 6);
            if((result==null)||(result instanceof SnmpNull)){
                // Error code 22 gets a fixed timeout text; any other failure shows the library's
                // error string, if it has one.
                if(this.miniDslamUtil.getLastErrorCode()==22){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                // Returns early only when the failed query left no error text.
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    LineProfileTemplate template = new LineProfileTemplate();
                    // Column 0 is the profile name. It is used both as the template name and as
                    // the storage key below, so rows with the same name share one key.
                    template.setProfileName(tableResult[i][0].getVariable().toString());
                    // Every numeric column goes through Integer.parseInt on the variable's text. A
                    // non-numeric value throws, which ends the loop and is caught below; rows
                    // already added stay stored.
                    template.setAtucConfRateMode(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    template.setAtucConfRateChanRatio(Integer.parseInt(tableResult[i][2].getVariable().toString()));
                    template.setAtucConfTargetSnrMgn(Integer.parseInt(tableResult[i][3].getVariable().toString()));
                    template.setAtucConfMaxSnrMgn(Integer.parseInt(tableResult[i][4].getVariable().toString()));
                    template.setAtucConfMinSnrMgn(Integer.parseInt(tableResult[i][5].getVariable().toString()));
                    template.setAtucConfDownshiftSnrMgn(Integer.parseInt(tableResult[i][6].getVariable().toString()));
                    template.setAtucConfUpshiftSnrMgn(Integer.parseInt(tableResult[i][7].getVariable().toString()));
                    template.setAtucConfMinUpshiftTime(Integer.parseInt(tableResult[i][8].getVariable().toString()));
                    template.setAtucConfMinDownshiftTime(Integer.parseInt(tableResult[i][9].getVariable().toString()));
                    template.setAtucChanConfFastMinTxRate(Integer.parseInt(tableResult[i][10].getVariable().toString()));
                    template.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(tableResult[i][11].getVariable().toString()));
                    template.setAtucChanConfFastMaxTxRate(Integer.parseInt(tableResult[i][12].getVariable().toString()));
                    template.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(tableResult[i][13].getVariable().toString()));
                    template.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(tableResult[i][14].getVariable().toString()));
                    template.setAturConfRateMode(Integer.parseInt(tableResult[i][15].getVariable().toString()));
                    template.setAturConfRateChanRatio(Integer.parseInt(tableResult[i][16].getVariable().toString()));
                    template.setAturConfTargetSnrMgn(Integer.parseInt(tableResult[i][17].getVariable().toString()));
                    template.setAturConfMaxSnrMgn(Integer.parseInt(tableResult[i][18].getVariable().toString()));
                    template.setAturConfMinSnrMgn(Integer.parseInt(tableResult[i][19].getVariable().toString()));
                    template.setAturConfDownshiftSnrMgn(Integer.parseInt(tableResult[i][20].getVariable().toString()));
                    template.setAturConfUpshiftSnrMgn(Integer.parseInt(tableResult[i][21].getVariable().toString()));
                    template.setAturConfMinUpshiftTime(Integer.parseInt(tableResult[i][22].getVariable().toString()));
                    template.setAturConfMinDownshiftTime(Integer.parseInt(tableResult[i][23].getVariable().toString()));
                    template.setAturChanConfFastMinTxRate(Integer.parseInt(tableResult[i][24].getVariable().toString()));
                    template.setAturChanConfInterleaveMinTxRate(Integer.parseInt(tableResult[i][25].getVariable().toString()));
                    template.setAturChanConfFastMaxTxRate(Integer.parseInt(tableResult[i][26].getVariable().toString()));
                    template.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(tableResult[i][27].getVariable().toString()));
                    template.setAturChanConfMaxInterleaveDelay(Integer.parseInt(tableResult[i][28].getVariable().toString()));
                    template.setConfProfileLineType(Integer.parseInt(tableResult[i][29].getVariable().toString()));
                    template.setAtucConfMaxNominalPSD(Integer.parseInt(tableResult[i][30].getVariable().toString()));
                    template.setAturConfMaxNominalPSD(Integer.parseInt(tableResult[i][31].getVariable().toString()));
                    template.setPowerMode(Integer.parseInt(tableResult[i][32].getVariable().toString()));
                    // The device value is divided by 1000 with integer division before storing,
                    // e.g. 256000 becomes 256 and 1999 becomes 1.
                    template.setPowerL2MinRate(Integer.parseInt(tableResult[i][33].getVariable().toString())/1000);
                    template.setPowerL2MaxRate(Integer.parseInt(tableResult[i][34].getVariable().toString())/1000);
                    template.setPowerL0Time(Integer.parseInt(tableResult[i][35].getVariable().toString()));
                    template.setPowerL2Time(Integer.parseInt(tableResult[i][36].getVariable().toString()));
                    template.setCpeL3State(Integer.parseInt(tableResult[i][37].getVariable().toString()));
                    template.setAtucMinINP(Integer.parseInt(tableResult[i][38].getVariable().toString()));
                    template.setAturMinINP(Integer.parseInt(tableResult[i][39].getVariable().toString()));
                    template.setLineStandard(Integer.parseInt(tableResult[i][40].getVariable().toString()));
                    // Stored under the profile name, the same key deleteOldTemplate0 uses to
                    // remove it.
                    storageAPI.addObject(template,tableResult[i][0].getVariable().toString());
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Removes every stored LineProfileTemplate, keyed by profile name. A null or empty result from
     * storage leaves nothing to do.
     */
    public void deleteOldTemplate0(){
        try{
            Vector objectSet = storageAPI.getObjects("LineProfileTemplate", null);
            LineProfileTemplate data =null;
            if(objectSet!=null&&objectSet.size()!=0){
                Iterator ite = objectSet.iterator();
                for (; ite.hasNext();) {
                    data = (LineProfileTemplate)ite.next();
                    // The key must match the one used in addNewTemplate0 for the delete to find
                    // the entry.
                    storageAPI.deleteObject(data,data.getProfileName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the performance threshold table and stores one PMProfileTemplate per row. Indices 1 to
     * 12 follow the order of the oids array.
     */
    public void addNewTemplate1(){
        String[] oids= {".1.3.6.1.2.1.10.94.1.1.15.1.1",".1.3.6.1.2.1.10.94.1.1.15.1.6",".1.3.6.1.2.1.10.94.1.1.15.1.15",
                ".1.3.6.1.2.1.10.94.3.1.23.1.2",".1.3.6.1.2.1.10.94.3.1.23.1.3",".1.3.6.1.2.1.10.94.3.1.23.1.4",
                ".1.3.6.1.2.1.10.94.3.1.23.1.5",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2",
                ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5",
                ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, 6);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==22){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    PMProfileTemplate template = new PMProfileTemplate();
                    // The name comes from column 0's value, not from the OID suffix decoded above,
                    // and is also the storage key.
                    template.setProfileName(tableResult[i][0].getVariable().toString());
                    template.setAtuc15MinES(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    template.setAtur15MinES(Integer.parseInt(tableResult[i][2].getVariable().toString()));
                    template.setAtuc15MinSES(Integer.parseInt(tableResult[i][3].getVariable().toString()));
                    template.setAtuc15MinUAS(Integer.parseInt(tableResult[i][4].getVariable().toString()));
                    template.setAtur15MinSES(Integer.parseInt(tableResult[i][5].getVariable().toString()));
                    template.setAtur15MinUAS(Integer.parseInt(tableResult[i][6].getVariable().toString()));
                    template.setAtuc1DayES(Integer.parseInt(tableResult[i][7].getVariable().toString()));
                    template.setAtuc1DaySES(Integer.parseInt(tableResult[i][8].getVariable().toString()));
                    template.setAtuc1DayUAS(Integer.parseInt(tableResult[i][9].getVariable().toString()));
                    template.setAtur1DayES(Integer.parseInt(tableResult[i][10].getVariable().toString()));
                    template.setAtur1DaySES(Integer.parseInt(tableResult[i][11].getVariable().toString()));
                    template.setAtur1DayUAS(Integer.parseInt(tableResult[i][12].getVariable().toString()));
                    storageAPI.addObject(template,tableResult[i][0].getVariable().toString());
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Removes every stored PMProfileTemplate, keyed by profile name, as stored in addNewTemplate1.
     */
    public void deleteOldTemplate1(){
        try{
            Vector objectSet = storageAPI.getObjects("PMProfileTemplate", null);
            PMProfileTemplate data =null;
            if(objectSet!=null&&objectSet.size()!=0){
                Iterator iterator = objectSet.iterator();
                for (; iterator.hasNext();) {
                    data = (PMProfileTemplate)iterator.next();
                    storageAPI.deleteObject(data,data.getProfileName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the IP traffic profile table. The profile name is not a column here; it is carried in
     * the index part of each row's OID.
     */
    public void addNewTemplate2(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3",".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, 6);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==22){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    // The column OID has 14 arcs (indices 0 to 13), so arcs from index 14 on are
                    // the row index.
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    // Each index arc becomes one character by keeping its low byte. For example,
                    // arcs 65, 66 give "AB".
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    IPTrafficProfileTemplate template = new IPTrafficProfileTemplate();
                    template.setProfileName(templateName);
                    template.setProfileUsRateLimit(Integer.parseInt(tableResult[i][0].getVariable().toString()));
                    template.setProfileMaxDsRate(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    template.setProfileDsPriority(Integer.parseInt(tableResult[i][2].getVariable().toString()));
                    // Stored under the name decoded from the OID, so two rows that decode to the
                    // same name share a key.
                    storageAPI.addObject(template,templateName);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reads the multicast service profile table. Its single column is a bitmap, and the name is
     * decoded from the OID index as in addNewTemplate2.
     */
    public void addNewTemplate3(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, 6);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==22){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
                    template.setProfileName(templateName);
                    // The bitmap is read as raw bytes. The loop below indexes 100 of them, so a
                    // shorter value throws ArrayIndexOutOfBoundsException and ends processing.
                    byte[] bitMapBytes = tableResult[i][0].getVariable().toBytes();
                    String bitMap="";
                    for (int j=0;j<100;j++){
                        // Integer.toHexString sees the byte widened to int with its sign, so a
                        // value from 0 to 15 gives one hex digit.
                        if(Integer.toHexString(bitMapBytes[j]).length()==1){
                            bitMap=bitMap+"0"+bitMapBytes[j]+":";
                        }else if(Integer.toHexString(bitMapBytes[j]).length()==8){
                            bitMap=bitMap+Integer.toHexString(bitMapBytes[j]).charAt(6)+Integer.toHexString(bitMapBytes[j]).charAt(7)+":";
                        }
                    }
                    // The bitmap is kept as colon-separated two-character groups, each followed by
                    // ':'.
                    template.setProfileBitMap(bitMap);
                    storageAPI.addObject(template,templateName);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Reads the traffic policing table and stores one TrafficPolicingProfileTemplate per row,
     * named from the OID index.
     */
    public void addNewTemplate5(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2",".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, 6);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==22){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    // Same index decoding as addNewTemplate2: the column OID has 14 arcs, and each
                    // later arc contributes its low byte as a character.
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    TrafficPolicingProfileTemplate template = new TrafficPolicingProfileTemplate();
                    template.setProfileName(templateName);
                    // Column 0 is CIR and column 1 is the action. Only two columns are queried, so
                    // PIR is not read from the device.
                    template.setCIR(Integer.parseInt(tableResult[i][0].getVariable().toString()));
                    // Every stored template gets PIR 0 regardless of the device.
                    template.setPIR(0);
                    template.setAction(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    storageAPI.addObject(template,templateName);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reads the multicast profile table. Column 0 is a numeric ID, which is also the storage key,
     * and column 1 is the name.
     */
    public void addNewTemplate4(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1",".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2",".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3",
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4",".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, 6);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==22){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    MulticastProfileTemplate template = new MulticastProfileTemplate();
                    // The ID must parse as an integer; otherwise the exception ends the loop.
                    template.setProfileID(Integer.parseInt(tableResult[i][0].getVariable().toString()));
                    template.setProfileName(tableResult[i][1].getVariable().toString());
                    template.setProfileIPAddress(tableResult[i][2].getVariable().toString());
                    template.setProfileRate(Integer.parseInt(tableResult[i][3].getVariable().toString()));
                    template.setProfilePriority(Integer.parseInt(tableResult[i][4].getVariable().toString()));
                    // Keyed by the ID's text rather than the name, so two profiles with the same
                    // name but different IDs are stored separately.
                    storageAPI.addObject(template,tableResult[i][0].getVariable().toString());
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
