package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

@SuppressWarnings(value="unchecked")
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface ,Runnable,ConfigResultListener {
    
    /**
     * Stored templates are read from here. Each addNewProfile method pushes one template type to
     * the device.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;
    
    /**
     * wait and error are reset before every set in addNewProfile2 to addNewProfile4, so the result
     * of an earlier request never carries over to waitForResponce.
     */
    private boolean wait = false;
    private boolean error = false;
	
	/**
	 * addNewProfile2 to addNewProfile4 advance this bar by template position, not by the number of
	 * profiles sent.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();

    // Returns 1 if the device has at least one IP traffic profile, 0 if none, -1 if the query failed.
    public int hasIpTrafficProfile()
    {
        // This is the IP traffic profile column also written first by addNewProfile2. The request
        // type 3 returns the next varbind after this OID, which may lie outside the column.
        String oidStr=".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5";
        Object rObject = miniDslamUtil.queryValues(oidStr,3);
        if(rObject != null && ! (rObject instanceof SnmpNull))
        {
            SnmpVarBind varBind = (SnmpVarBind)rObject;
            // The "." suffix keeps a sibling column that shares the prefix (for example ".50")
            // from counting as a row in this column. A varbind past the column means the table is
            // empty.
            if(varBind.getObjectID().toString().startsWith(oidStr+"."))
                return 1;
            return 0;
        }
        else
        {
            // Error code 22 gets a fixed timeout message. Any other failure shows the SNMP error
            // string if there is one. Either way the method returns -1, so callers must tell -1
            // apart from 0.
            if (miniDslamUtil.getLastErrorCode() == 22)
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else if (miniDslamUtil.getLastErrorString() != null)
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
            }
        }
        return -1;
    }
    
    /**
     * Pushes every stored line profile template to the device, one set request per template. A
     * null or empty store sends nothing. Exceptions are printed, not rethrown.
     */
    public void addNewProfile0()
    {
        try{
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("LineProfileTemplate", null);
            if (Object_collection == null || Object_collection.size() == 0) {
                return ;
            }
            
            templates = Object_collection;
            Object templateObject = null;

            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext()) {
                count_profile++;
                LineProfileTemplate template = (LineProfileTemplate)templateIteraor.next();
                // vals and OIDs are parallel arrays: vals[i] is written to OIDs[i]. Both hold 32
                // entries, and reordering or adding an entry in one needs the same change in the
                // other. The rate fields use SnmpGauge and the others SnmpInt, and that type must
                // stay with its position.
                SnmpVar[] vals = {
                        new SnmpInt(template.getConfProfileLineType()),
                        new SnmpInt(template.getAtucConfMaxNominalPSD()),
                        new SnmpInt(template.getAturConfMaxNominalPSD()),
                        new SnmpInt(template.getAtucConfRateMode()),
                        new SnmpInt(template.getAtucConfRateChanRatio()),
                        new SnmpInt(template.getAtucConfTargetSnrMgn()),
                        new SnmpInt(template.getAtucConfMaxSnrMgn()),
                        new SnmpInt(template.getAtucConfMinSnrMgn()),
                        new SnmpInt(template.getAtucConfDownshiftSnrMgn()),
                        new SnmpInt(template.getAtucConfUpshiftSnrMgn()),
                        new SnmpInt(template.getAtucConfMinUpshiftTime()),
                        new SnmpInt(template.getAtucConfMinDownshiftTime()),
                        new SnmpGauge(template.getAtucChanConfFastMinTxRate()),
                        new SnmpGauge(template.getAtucChanConfInterleaveMinTxRate()),
                        new SnmpGauge(template.getAtucChanConfFastMaxTxRate()),
                        new SnmpGauge(template.getAtucChanConfInterleaveMaxTxRate()),
                        new SnmpInt(template.getAtucChanConfMaxInterleaveDelay()),

                        new SnmpInt(template.getAturConfRateMode()),
                        new SnmpInt(template.getAturConfRateChanRatio()),
                        new SnmpInt(template.getAturConfTargetSnrMgn()),
                        new SnmpInt(template.getAturConfMaxSnrMgn()),
                        new SnmpInt(template.getAturConfMinSnrMgn()),
                        new SnmpInt(template.getAturConfDownshiftSnrMgn()),
                        new SnmpInt(template.getAturConfUpshiftSnrMgn()),
                        new SnmpInt(template.getAturConfMinUpshiftTime()),
                        new SnmpInt(template.getAturConfMinDownshiftTime()),
                        new SnmpGauge(template.getAturChanConfFastMinTxRate()),
                        new SnmpGauge(template.getAturChanConfInterleaveMinTxRate()),
                        new SnmpGauge(template.getAturChanConfFastMaxTxRate()),
                        new SnmpGauge(template.getAturChanConfInterleaveMaxTxRate()),
                        new SnmpInt(template.getAturChanConfMaxInterleaveDelay()),
                        new SnmpInt(1)
                };
                // Every OID ends with the profile name turned into an index by strToOid, so all 32
                // columns land in the same table row. The last entry is column 30, the same column
                // deleteOldProfile0 walks and sets to 6.
                String[] OIDs = {
                        ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(template.getProfileName()),

                        ".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(template.getProfileName())
                        
                };
                
                // The counter in the label gives each request a distinct name, for example "New
                // Line Profile Add3" for the third template. This loop does not wait for a reply
                // before sending the next template.
                miniDslamUtil.setValues(OIDs, vals, 2,"New Line Profile Add"+count_profile);
                
            }//End while
            
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }

    /**
     * Pushes every stored PM profile template, one set per template, without waiting for replies.
     * A null or empty store sends nothing.
     */
    public void addNewProfile1()
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            
            Object_collection = storageAPI.getObjects("PMProfileTemplate", null);	            
            if (Object_collection == null || Object_collection.size() == 0)
            {
                return ;
            }
            
            templates = Object_collection;
            Object templateObject = null;

            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                PMProfileTemplate template = (PMProfileTemplate)templateIteraor.next();
                // Positions pair with OIDs by index, not by getter name. The first value goes to
                // column .2 and the second to column .1. Keep all 13 entries aligned with the OID
                // list below.
                SnmpVar[] vals = {
                            new SnmpInt(template.getAtuc1DaySES()),                            
                            new SnmpInt(template.getAtuc1DayES()),
                            new SnmpInt(template.getAtuc1DayUAS()),
                            new SnmpInt(template.getAtur1DayES()),
                            new SnmpInt(template.getAtur1DaySES()),
                            new SnmpInt(template.getAtur1DayUAS()),
                        
                            new SnmpInt(template.getAtuc15MinSES()),
                            new SnmpInt(template.getAtuc15MinUAS()),
                            new SnmpInt(template.getAtur15MinSES()),
                            new SnmpInt(template.getAtur15MinUAS()),

                            new SnmpInt(template.getAtuc15MinES()),
                            new SnmpInt(template.getAtur15MinES()),
                            new SnmpInt(1)
                           };
                // The rows span an enterprise table and two standard tables, all indexed by the
                // same encoded profile name.
                String[] OIDs = {
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."+SNMPUtil.strToOid(template.getProfileName()),
                
                    ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                            
                    ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(template.getProfileName())
                };
                miniDslamUtil.setValues(OIDs, vals, 2,"New PM Profile Add"+count_profile);
                
            }//End while
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }        
    }

    /**
     * Sends only the stored IP traffic templates whose name is in profiles, waiting for each reply
     * before sending the next. Returns false when the store returns null, when a reply fails, or
     * on an exception. An empty store returns true.
     */
    public boolean addNewProfile2(Vector profiles)
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (Object_collection == null)
            {
                return false;
            }
            
            templates = Object_collection;
            Object templateObject = null;
            
            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                IPTrafficProfileTemplate template = (IPTrafficProfileTemplate)templateIteraor.next();
                // A template that does not match is skipped, but count_profile still counts it.
                // With three templates and only the third selected, the bar jumps straight to 3.
                if (profiles.contains(template.getProfileName()))
                {                    
                    // The first value, 4, goes to column .5, the column hasIpTrafficProfile
                    // probes. The remaining values fill columns .4, .3, .2 and .6 in that order.
                    SnmpVar[] vals = {
                        new SnmpInt(4),
                        new SnmpInt(template.getProfileDsPriority()),
                        new SnmpInt(template.getProfileMaxDsRate()),
                        new SnmpInt(template.getProfileUsRateLimit()),
                        new SnmpInt(template.getProfileDsBcastFilter())
                    };
                    String[] OIDs = {
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6."+SNMPUtil.strToOid(template.getProfileName())
                    };
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(OIDs, vals, 2,"New IP Profile Add"+count_profile);
                    // This stops at the first failed reply. Profiles already sent stay on the
                    // device and are not rolled back.
                    if(!waitForResponce())
                      return false;
                    
                    jProgressBar1.setValue(count_profile);
                }
            }//End while
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }        
    }
    
    /**
     * This works the same way as addNewProfile2, for multicast service templates matched by name.
     * The bitmap is sent through ProfileListBitmap and the second column is set to 1.
     */
    public boolean addNewProfile3(Vector profiles)
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (Object_collection == null)
            {
                return false;
            }
            
            templates = Object_collection;
            Object templateObject = null;
            
            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                MulticastServiceProfileTemplate template = (MulticastServiceProfileTemplate)templateIteraor.next();
                if (profiles.contains(template.getProfileName()))
                {                    
                    SnmpVar[] vals = {
                        new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ProfileListBitmap(template.getProfileBitMap()),
                        new SnmpInt(1)
                    };
                    String[] OIDs = {
                        ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3."+SNMPUtil.strToOid(template.getProfileName())
                    };

                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(OIDs, vals, 2,"New Multicast Service Profile Add"+count_profile);
                    if(!waitForResponce())
                      return false;
                    
                    jProgressBar1.setValue(count_profile);
                }
            }//End while
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }        
    }

    /**
     * Multicast templates are selected and indexed by numeric profile ID, not by name. profiles
     * must therefore hold IDs as strings.
     */
    public boolean addNewProfile4(Vector profiles)
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (Object_collection == null)
            {
                return false;
            }
            
            templates = Object_collection;
            Object templateObject = null;
            
            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                MulticastProfileTemplate template = (MulticastProfileTemplate)templateIteraor.next();
                // The empty string concatenation turns the ID into a String, so it matches string
                // entries in profiles. An Integer entry would never match.
                if (profiles.contains(""+template.getProfileID()))
                {
                    
                    SnmpVar[] vals = {
                        new SnmpString(template.getProfileName()),
                        new SnmpIpAddress(template.getProfileIPAddress()),
                        new SnmpInt(template.getProfilePriority()),
                        new SnmpInt(template.getProfileRate()),
                        new SnmpInt(1)
                    };
                    // The row index is the plain ID appended as one sub-identifier, with no
                    // strToOid encoding. For ID 7 the first OID ends in ".2.7".
                    String[] OIDs = {
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6."+template.getProfileID()
                    };
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(OIDs, vals, 2,"New Multicast Profile Add"+count_profile);
                    if(!waitForResponce())
                      return false;
                    
                    jProgressBar1.setValue(count_profile);
                }
            }//End while
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }        
    }
    
    /**
     * Walks column 30 of the line profile table and sets each row found there to 6. This runs one
     * request per row, without waiting for replies.
     */
    public void deleteOldProfile0()
    {
        String[] OIDs = {
            ".1.3.6.1.2.1.10.94.1.1.14.1.30"
        };

        try
        {
            // The request type 6 returns a two-dimensional varbind array, one row per table entry
            // and one column per requested OID. Only one OID is requested, so [i][0] is that row's
            // column-30 instance.
            Object rObject = miniDslamUtil.queryValues(OIDs,null,6);
            SnmpVarBind[][] nextobjs = null;
            
            if(rObject == null || (rObject instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                // A failure that leaves no error string ends the method quietly, after any timeout
                // message has been shown.
                if(miniDslamUtil.getLastErrorString() == null)
                    return;
            }                
            nextobjs = (SnmpVarBind[][])rObject;
            
            if(nextobjs != null && nextobjs.length > 0)
            {
                for(int i=0;i<nextobjs.length;i++)
                {
                    // 6 = destroy the existing line profile row
                    SnmpVar[] vals = {
                        new SnmpInt(6)
                    };
                    // The OID returned by the walk already carries the row index, so it is reused
                    // directly as the target of the set.
                    String[] rowOIDs = {
                        nextobjs[i][0].getObjectID().toString()
                    };

                    miniDslamUtil.setValues(rowOIDs, vals, 2,"Old Line Profile Delete"+(i+1));
                }
            }            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
