package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Swing panel that pushes stored ADSL-related profile templates to the device via SNMP SETs. Each
 * add method reads one template type from user storage and sends one SET request per template.
 */
public class ADSLProfileTemplate_Screen
        extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    boolean  template = true;

    private UserStorageAPI  storageAPI = ClientAPIUtil.getUserStorageAPI();

    private SNMPUtil		miniDslamUtil = null;

    private boolean wait = false;
    private boolean error = false;
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Sends every stored line profile template whose name is in the given list, one at a time. It
     * waits for each reply before the next send. Returns false if storage yields no list, a reply
     * fails or an exception is thrown; templates already sent stay on the device. Returns true
     * when no name matches.
     */
    public boolean addNewProfile0(Vector profile) {
    	try{
    		Vector line_profile = storageAPI.getObjects("LineProfileTemplate", null);
            if (line_profile == null)
                return false;
            LineProfileTemplate lpt = null;
            int count = 0;
            // count advances for every stored template, matched or not, so the progress value is
            // the template's position in storage. With a match at positions 1 and 4, the bar shows
            // 1 and then 4.
            for (Iterator itr = line_profile.iterator(); itr.hasNext();) {
            	count++;
            	lpt = (LineProfileTemplate)itr.next();
                // Matching uses Vector.contains, so names must be equal strings; a null or empty
                // list sends nothing.
                if (profile.contains(lpt.getProfileName())) {
                	// Position i here is written to oid_array[i]. Both arrays hold 41 entries and
                	// must keep the same order, or values land on the wrong columns.
                	SnmpVar vb[] = {new SnmpInt(lpt.getConfProfileLineType())
                			,new SnmpInt(lpt.getAtucConfMaxNominalPSD())
                			,new SnmpInt(lpt.getAturConfMaxNominalPSD())
                			,new SnmpInt(lpt.getPowerMode())
                			,new SnmpGauge(lpt.getPowerL2MinRate()*1000)
                			,new SnmpGauge(lpt.getPowerL2MaxRate()*1000)
                			,new SnmpInt(lpt.getPowerL0Time())
                			,new SnmpInt(lpt.getPowerL2Time())
                			,new SnmpInt(lpt.getCpeL3State())
                			,new SnmpInt(lpt.getAtucMinINP())
                			,new SnmpInt(lpt.getAturMinINP())
                			,new SnmpInt(lpt.getAtucConfRateMode())
                			,new SnmpInt(lpt.getAtucConfRateChanRatio())
                			,new SnmpInt(lpt.getAtucConfTargetSnrMgn())
                			,new SnmpInt(lpt.getAtucConfMaxSnrMgn())
                			,new SnmpInt(lpt.getAtucConfMinSnrMgn())
                			,new SnmpInt(lpt.getAtucConfDownshiftSnrMgn())
                			,new SnmpInt(lpt.getAtucConfUpshiftSnrMgn())
                			,new SnmpInt(lpt.getAtucConfMinUpshiftTime())
                			,new SnmpInt(lpt.getAtucConfMinDownshiftTime())
                			,new SnmpGauge(lpt.getAtucChanConfFastMinTxRate())
                			,new SnmpGauge(lpt.getAtucChanConfInterleaveMinTxRate())
                			,new SnmpGauge(lpt.getAtucChanConfFastMaxTxRate())
                			,new SnmpGauge(lpt.getAtucChanConfInterleaveMaxTxRate())
                			,new SnmpInt(lpt.getAtucChanConfMaxInterleaveDelay())
                			,new SnmpInt(lpt.getAturConfRateMode())
                			,new SnmpInt(lpt.getAturConfRateChanRatio())
                			,new SnmpInt(lpt.getAturConfTargetSnrMgn())
                			,new SnmpInt(lpt.getAturConfMaxSnrMgn())
                			,new SnmpInt(lpt.getAturConfMinSnrMgn())
                			,new SnmpInt(lpt.getAturConfDownshiftSnrMgn())
                			,new SnmpInt(lpt.getAturConfUpshiftSnrMgn())
                			,new SnmpInt(lpt.getAturConfMinUpshiftTime())
                			,new SnmpInt(lpt.getAturConfMinDownshiftTime())
                			,new SnmpGauge(lpt.getAturChanConfFastMinTxRate())
                			,new SnmpGauge(lpt.getAturChanConfInterleaveMinTxRate())
                			,new SnmpGauge(lpt.getAturChanConfFastMaxTxRate())
                			,new SnmpGauge(lpt.getAturChanConfInterleaveMaxTxRate())
                			,new SnmpInt(lpt.getAturChanConfMaxInterleaveDelay())
                			,new SnmpInt(1)
                			,new SnmpInt(lpt.getLineStandard())
                	};

                	// Every OID ends with the profile name turned into an OID index by strToOid,
                	// so all columns address the same table row.
                	String oid_array[] = new String[]{
                			".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.7."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.8."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.9."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.10."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.11."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.12."+SNMPUtil.strToOid(lpt.getProfileName())
                	};
                    // Both flags are reset before each request so one profile's outcome does not
                    // carry into the next.
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(oid_array, vb, 2, "New Line Profile Add"+count);
                    if(!waitForResponce()) return false;
                    // The bar is advanced only after a successful reply.
                    jProgressBar1.setValue(count);
                }
            }
            return true;
    	}catch(Exception ex){
    		ex.printStackTrace();
    		return false;
    	}
    }

    /**
     * Same flow as addNewProfile0 for PM (alarm threshold) templates, with 13 parallel values and
     * OIDs. Returns false on a missing list, a failed reply or an exception.
     */
    public boolean addNewProfile1(Vector profile) {
    	try{
    		Vector line_profile = storageAPI.getObjects("PMProfileTemplate", null);
            if (line_profile == null)
                return false;
            PMProfileTemplate lpt = null;
            int count = 0;
            for (Iterator itr = line_profile.iterator(); itr.hasNext();) {
            	count++;
            	lpt = (PMProfileTemplate)itr.next();
                if (profile.contains(lpt.getProfileName())) {
                	// Order differs between the getters and the column numbers, for example
                	// Atuc1DaySES goes to column 2 and Atuc1DayES to column 1. Keep each value
                	// aligned with its OID by position, not by name.
                	SnmpVar vb[] = {new SnmpInt(lpt.getAtuc1DaySES())
                			,new SnmpInt(lpt.getAtuc1DayES())
                			,new SnmpInt(lpt.getAtuc1DayUAS())
	                		,new SnmpInt(lpt.getAtur1DayES())
		                	,new SnmpInt(lpt.getAtur1DaySES())
		                	,new SnmpInt(lpt.getAtur1DayUAS())
                			,new SnmpInt(lpt.getAtuc15MinSES())
                			,new SnmpInt(lpt.getAtuc15MinUAS())
                			,new SnmpInt(lpt.getAtur15MinSES())
                			,new SnmpInt(lpt.getAtur15MinUAS())
			                ,new SnmpInt(lpt.getAtuc15MinES())
			                ,new SnmpInt(lpt.getAtur15MinES())
			                ,new SnmpInt(1)
                	};

                	String oid_array[] = new String[]{
                			".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(lpt.getProfileName())
                	};
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(oid_array, vb, 2, "New PM Profile Add"+count);
                    if(!waitForResponce()) return false;
                    jProgressBar1.setValue(count);
                }
            }
            return true;
    	}catch(Exception ex){
    		ex.printStackTrace();
    		return false;
    	}
    }

    /**
     * Sends every stored IP traffic template, with no name filter. It does not wait for replies or
     * update the progress bar, so all requests go out back to back. An empty or missing list sends
     * nothing, and an exception stops the remaining sends silently.
     */
    public void addNewProfile2(){
    	try{
    		Vector ip_traffice_profile = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if(ip_traffice_profile == null || ip_traffice_profile.size() == 0)
                return ;
            IPTrafficProfileTemplate pt=null;
            int count = 0;
            for (Iterator itr = ip_traffice_profile.iterator(); itr.hasNext();) {
            	count++;
            	pt = (IPTrafficProfileTemplate)itr.next();
                // The constant 4 is written to column 5. The other three values go to columns 4, 3
                // and 2 in that order.
                SnmpVar vb[] = {new SnmpInt(4)
                		,new SnmpInt(pt.getProfileDsPriority())
                		,new SnmpInt(pt.getProfileMaxDsRate())
                		,new SnmpInt(pt.getProfileUsRateLimit())
                };
                String oid_array[] = new String[] {
                		".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2." + SNMPUtil.strToOid(pt.getProfileName())
                };
                miniDslamUtil.setValues(oid_array, vb, 2, "New IP Profile Add"+count);
            }
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }

    /**
     * Sends every stored multicast service template the same way as addNewProfile2: no filter, no
     * waiting, and the loop stops on the first exception.
     */
    public void addNewProfile3(){
    	try{
    		Vector ip_multicast_profile = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if(ip_multicast_profile == null || ip_multicast_profile.size() == 0)
                return ;
            MulticastServiceProfileTemplate pt=null;
            int count = 0;
            for (Iterator itr = ip_multicast_profile.iterator(); itr.hasNext();) {
            	count++;
            	pt = (MulticastServiceProfileTemplate)itr.next();
                // Entries 0 and 2 address the same OID (column 3), first with 4 and then with 1,
                // inside a single request. The bitmap goes to column 2.
                SnmpVar vb[] = {new SnmpInt(4)
                		,new ProfileListBitmap(pt.getProfileBitMap())
                		,new SnmpInt(1)
                };
                String oid_array[] = new String[] {
                		".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid(pt.getProfileName())
                };
                miniDslamUtil.setValues(oid_array, vb, 2, "New Multicast Service Profile Add"+count);
            }
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }

}
