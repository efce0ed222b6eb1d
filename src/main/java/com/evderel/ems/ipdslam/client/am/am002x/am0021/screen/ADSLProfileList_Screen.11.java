package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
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
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	
	/**
	 * This field is used without a null check by every addNewTemplate method, so it must be set
	 * before any of them runs. Otherwise the first call throws NullPointerException, which the
	 * catch block absorbs.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Reads every line profile row from the device and adds one LineProfileTemplate per row to
	 * user storage. Any exception ends the method after it prints the stack trace.
	 */
	public void addNewTemplate0() {
        String[] oids = {
                        ".1.3.6.1.2.1.10.94.1.1.14.1.1",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.2",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.3",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.4",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.5",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.6",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.7",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.8",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.9",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.10",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.11",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.12",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.13",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.14",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.15",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.16",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.17",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.18",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.19",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.20",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.21",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.22",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.23",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.24",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.25",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.26",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.27",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.28",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.29",
                        ".1.3.6.1.2.1.10.94.3.1.22.1.1",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12",
        };


        try {
                // The third argument is passed through unchanged to queryValues.
                Object result = miniDslamUtil.queryValues(oids, null, 6);

                // A dialog is shown only for error code 22 or a non-null error string. The method
                // returns early only when there is no error string. Otherwise execution falls
                // through: a null result gives a null array that the check below skips, and an
                // SnmpNull fails the cast and ends in the catch block.
                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == 22) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                // Each row holds one table entry, and column k matches oids[k]. Reordering or
                // removing an OID shifts every index used below.
                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                    	LineProfileTemplate lpt = new LineProfileTemplate();
                    	lpt.setProfileName(var[i][0].getVariable().toString());
                    	// Integer.parseInt throws on any non-numeric value. The catch block then
                    	// stops the whole loop, so earlier rows stay stored and later rows are
                    	// skipped.
                    	lpt.setAtucConfRateMode(Integer.parseInt(var[i][1].getVariable().toString()));
            			lpt.setAtucConfRateChanRatio(Integer.parseInt(var[i][2].getVariable().toString()));
            			lpt.setAtucConfTargetSnrMgn(Integer.parseInt(var[i][3].getVariable().toString()));
            			lpt.setAtucConfMaxSnrMgn(Integer.parseInt(var[i][4].getVariable().toString()));
            			lpt.setAtucConfMinSnrMgn(Integer.parseInt(var[i][5].getVariable().toString()));
            			lpt.setAtucConfDownshiftSnrMgn(Integer.parseInt(var[i][6].getVariable().toString()));
            			lpt.setAtucConfUpshiftSnrMgn(Integer.parseInt(var[i][7].getVariable().toString()));
                		lpt.setAtucConfMinUpshiftTime(Integer.parseInt(var[i][8].getVariable().toString()));
                		lpt.setAtucConfMinDownshiftTime(Integer.parseInt(var[i][9].getVariable().toString()));
                		lpt.setAtucChanConfFastMinTxRate(Integer.parseInt(var[i][10].getVariable().toString()));
                		lpt.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(var[i][11].getVariable().toString()));
                		lpt.setAtucChanConfFastMaxTxRate(Integer.parseInt(var[i][12].getVariable().toString()));
                		lpt.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(var[i][13].getVariable().toString()));
                		lpt.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(var[i][14].getVariable().toString()));
            			lpt.setAturConfRateMode(Integer.parseInt(var[i][15].getVariable().toString()));
            			lpt.setAturConfRateChanRatio(Integer.parseInt(var[i][16].getVariable().toString()));
            			lpt.setAturConfTargetSnrMgn(Integer.parseInt(var[i][17].getVariable().toString()));
            			lpt.setAturConfMaxSnrMgn(Integer.parseInt(var[i][18].getVariable().toString()));
            			lpt.setAturConfMinSnrMgn(Integer.parseInt(var[i][19].getVariable().toString()));
            			lpt.setAturConfDownshiftSnrMgn(Integer.parseInt(var[i][20].getVariable().toString()));
            			lpt.setAturConfUpshiftSnrMgn(Integer.parseInt(var[i][21].getVariable().toString()));
                		lpt.setAturConfMinUpshiftTime(Integer.parseInt(var[i][22].getVariable().toString()));
                		lpt.setAturConfMinDownshiftTime(Integer.parseInt(var[i][23].getVariable().toString()));
                		lpt.setAturChanConfFastMinTxRate(Integer.parseInt(var[i][24].getVariable().toString()));
                		lpt.setAturChanConfInterleaveMinTxRate(Integer.parseInt(var[i][25].getVariable().toString()));
                		lpt.setAturChanConfFastMaxTxRate(Integer.parseInt(var[i][26].getVariable().toString()));
                		lpt.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(var[i][27].getVariable().toString()));
                		lpt.setAturChanConfMaxInterleaveDelay(Integer.parseInt(var[i][28].getVariable().toString()));
                		lpt.setConfProfileLineType(Integer.parseInt(var[i][29].getVariable().toString()));
                		lpt.setAtucConfMaxNominalPSD(Integer.parseInt(var[i][30].getVariable().toString()));
            			lpt.setAturConfMaxNominalPSD(Integer.parseInt(var[i][31].getVariable().toString()));
            			lpt.setPowerMode(Integer.parseInt(var[i][32].getVariable().toString()));
            			// The device value is divided by 1000 with integer division, so 64000 is
            			// stored as 64 and 64999 is also stored as 64.
            			lpt.setPowerL2MinRate(Integer.parseInt(var[i][33].getVariable().toString())/1000);
            			// This uses the same integer division by 1000 as the minimum rate, so
            			// 1024500 is stored as 1024.
            			lpt.setPowerL2MaxRate(Integer.parseInt(var[i][34].getVariable().toString())/1000);
            			lpt.setPowerL0Time(Integer.parseInt(var[i][35].getVariable().toString()));
            			lpt.setPowerL2Time(Integer.parseInt(var[i][36].getVariable().toString()));
            			lpt.setCpeL3State(Integer.parseInt(var[i][37].getVariable().toString()));
            			lpt.setAtucMinINP(Integer.parseInt(var[i][38].getVariable().toString()));
            			lpt.setAturMinINP(Integer.parseInt(var[i][39].getVariable().toString()));
            			lpt.setLineStandard(Integer.parseInt(var[i][40].getVariable().toString()));

            			// The row is stored under its profile name, which deleteOldTemplate0 uses
            			// as the key when deleting.
            			storageAPI.addObject(lpt, var[i][0].getVariable().toString());
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
    }

	/**
	 * Reads the PM threshold rows and stores one PMProfileTemplate for each row.
	 */
	public void addNewTemplate1() {
        String[] oids = {
                        ".1.3.6.1.2.1.10.94.1.1.15.1.1",
                        ".1.3.6.1.2.1.10.94.1.1.15.1.6",
                        ".1.3.6.1.2.1.10.94.1.1.15.1.15",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.2",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.3",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.4",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.5",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6",
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, 6);

                // This uses the same fall-through rule as addNewTemplate0: the method returns
                // early only when the error string is null.
                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == 22) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                // Each row holds one table entry, and column k matches oids[k].
                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                		int[] intKK = var[i][0].getObjectID().toIntArray();                        	
                        String sKK="";
                        for(int j=14; j<intKK.length; j++)
                             sKK= sKK+String.valueOf((char)(byte)intKK[j]);
                    	PMProfileTemplate pmt = new PMProfileTemplate();
                    	pmt.setProfileName(var[i][0].getVariable().toString());
                    	pmt.setAtuc15MinES(Integer.parseInt(var[i][1].getVariable().toString()));
            			pmt.setAtur15MinES(Integer.parseInt(var[i][2].getVariable().toString()));
            			pmt.setAtuc15MinSES(Integer.parseInt(var[i][3].getVariable().toString()));
            			pmt.setAtuc15MinUAS(Integer.parseInt(var[i][4].getVariable().toString()));
            			pmt.setAtur15MinSES(Integer.parseInt(var[i][5].getVariable().toString()));
            			pmt.setAtur15MinUAS(Integer.parseInt(var[i][6].getVariable().toString()));
            			pmt.setAtuc1DayES(Integer.parseInt(var[i][7].getVariable().toString()));
             			pmt.setAtuc1DaySES(Integer.parseInt(var[i][8].getVariable().toString()));
            			pmt.setAtuc1DayUAS(Integer.parseInt(var[i][9].getVariable().toString()));
            			pmt.setAtur1DayES(Integer.parseInt(var[i][10].getVariable().toString()));
            			pmt.setAtur1DaySES(Integer.parseInt(var[i][11].getVariable().toString()));
            			pmt.setAtur1DayUAS(Integer.parseInt(var[i][12].getVariable().toString()));
            			// The row is stored under the value of the first column, which
            			// deleteOldTemplate1 passes back as the profile name when deleting.
            			storageAPI.addObject(pmt, var[i][0].getVariable().toString());
            			
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	
	/**
	 * Reads the IP traffic profile rows and stores one IPTrafficProfileTemplate for each row.
	 * Columns 0 to 2 are the upstream limit, the maximum downstream rate and the priority.
	 */
	public void addNewTemplate2() {
        String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3",
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4"
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, 6);

                // This uses the same fall-through rule as addNewTemplate0: the method returns
                // early only when the error string is null.
                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == 22) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                // Each row holds one table entry, and column k matches oids[k].
                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                    	int[] intKK = var[i][0].getObjectID().toIntArray();                        	
                        String sKK="";
                        for(int j=14; j<intKK.length; j++) {
                             // Casting through byte keeps only the low 8 bits of each index arc.
                             // For example, an index tail of 84.86 yields the name "TV".
                             sKK= sKK+String.valueOf((char)(byte)intKK[j]);
                        }
                    	IPTrafficProfileTemplate iptpt = new IPTrafficProfileTemplate();
                    	iptpt.setProfileName(sKK);
            			iptpt.setProfileUsRateLimit(Integer.parseInt(var[i][0].getVariable().toString()));
            			iptpt.setProfileMaxDsRate(Integer.parseInt(var[i][1].getVariable().toString()));
            			iptpt.setProfileDsPriority(Integer.parseInt(var[i][2].getVariable().toString()));
            			// The key is the name decoded from the OID index, not a column value.
            			storageAPI.addObject(iptpt,sKK);
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	
	/**
	 * Reads the multicast service profile rows. Each bitmap is stored as text in colon-separated
	 * form.
	 */
	public void addNewTemplate3() {
        String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2"
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, 6);

                // This uses the same fall-through rule as addNewTemplate0: the method returns
                // early only when the error string is null.
                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == 22) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                    	int[] intKK = var[i][0].getObjectID().toIntArray();                        	
                        String sKK="";
                        for(int j=14; j<intKK.length; j++) {
                             // Casting through byte keeps only the low 8 bits of each arc, so
                             // every arc maps to one character of the name.
                             sKK= sKK+String.valueOf((char)(byte)intKK[j]);
                        }
                    	MulticastServiceProfileTemplate mspt = new MulticastServiceProfileTemplate();
                    	mspt.setProfileName(sKK);
                    	
            			// The loop below reads exactly 100 bytes. A shorter octet string throws
            			// ArrayIndexOutOfBoundsException, the catch block swallows it, and the
            			// rows not yet stored are dropped.
            			byte[] kk= var[i][0].getVariable().toBytes();
            			String kkk="";
            			
            			// builds the bitmap as colon separated bytes
            			for(int j=0;j<100; j++) {
            				
            					if(Integer.toHexString(kk[j]).length()==1) {
               					kkk=kkk+"0"+kk[j]+":";	
            					} else if(Integer.toHexString(kk[j]).length()==8){
            						kkk=kkk+Integer.toHexString(kk[j]).charAt(6)+Integer.toHexString(kk[j]).charAt(7)+":";
            					}
            			}
            			
                    	mspt.setProfileBitMap(kkk);
           
            			// The key is the name decoded from the OID index, so it matches the
            			// profile name set above.
            			storageAPI.addObject(mspt,sKK);
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	
	/**
	 * Reads the multicast profile rows. Column 0 is both the profile ID and the storage key.
	 */
	public void addNewTemplate4() {
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5",
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, 6);

                // This uses the same fall-through rule as addNewTemplate0: the method returns
                // early only when the error string is null.
                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == 22) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                // Each row holds one table entry, and column k matches oids[k].
                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                    	MulticastProfileTemplate mpt = new MulticastProfileTemplate();
                    	mpt.setProfileID(Integer.parseInt(var[i][0].getVariable().toString()));
                    	mpt.setProfileName(var[i][1].getVariable().toString());
            			mpt.setProfileIPAddress(var[i][2].getVariable().toString());
            			mpt.setProfileRate(Integer.parseInt(var[i][3].getVariable().toString()));
            			mpt.setProfilePriority(Integer.parseInt(var[i][4].getVariable().toString()));
                    	// The row is stored under the numeric profile ID as a string, not under
                    	// its name.
                    	storageAPI.addObject(mpt, var[i][0].getVariable().toString());	
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
    }
	
	/**
	 * Reads the traffic policing rows. Only CIR and the action come from the device.
	 */
	public void addNewTemplate5() {
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2",
                ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4",
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, 6);

                // This uses the same fall-through rule as addNewTemplate0: the method returns
                // early only when the error string is null.
                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == 22) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                // Each row holds one table entry, and column k matches oids[k].
                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                		int[] intKK = var[i][0].getObjectID().toIntArray();                        	
                        String sKK="";
                        for(int j=14; j<intKK.length; j++) {
                             // Casting through byte keeps only the low 8 bits of each arc, so
                             // every arc maps to one character of the name.
                             sKK= sKK+String.valueOf((char)(byte)intKK[j]);
                        }
                    	TrafficPolicingProfileTemplate tppt = new TrafficPolicingProfileTemplate();
                    	tppt.setProfileName(sKK);
                    	tppt.setCIR(Integer.parseInt(var[i][0].getVariable().toString()));
            			// PIR is always set to 0 because no OID for it is queried.
            			tppt.setPIR(0);
                    	tppt.setAction(Integer.parseInt(var[i][1].getVariable().toString()));
                    	// The key is the name decoded from the OID index.
                    	storageAPI.addObject(tppt, sKK);	
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	

	
	/**
	 * Removes every stored LineProfileTemplate, keyed by its profile name.
	 */
	public void deleteOldTemplate0() {
		Vector vec=null;
		try {
		  vec=storageAPI.getObjects("LineProfileTemplate", null);	 
		  if(vec!=null && vec.size()!=0) {
	           LineProfileTemplate template = null;
	           // The delete sits in the loop's update clause, so it runs after each next() has
	           // assigned the template. This means every fetched template is deleted, including
	           // the last one.
	           for(Iterator iterator = vec.iterator(); iterator.hasNext(); storageAPI.deleteObject(template, template.getProfileName()))
	             template = (LineProfileTemplate)iterator.next();
		  }
		} catch(Exception ex) {
	        ex.printStackTrace();
		}		
	}
	
	/**
	 * Removes every stored PMProfileTemplate, keyed by its profile name.
	 */
	public void deleteOldTemplate1() {
		Vector vec=null;
		try {
		  vec=storageAPI.getObjects("PMProfileTemplate", null);			  
		  if(vec!=null && vec.size()!=0) {
	           PMProfileTemplate template = null;
	           // The delete sits in the update clause, so it runs after each assignment and covers
	           // the last element as well.
	           for(Iterator iterator = vec.iterator(); iterator.hasNext(); storageAPI.deleteObject(template, template.getProfileName()))
	             template = (PMProfileTemplate)iterator.next();
		  }
		} catch(Exception ex) {
	        ex.printStackTrace();
		}
	}
	
}
