package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class PvcMgmt extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, 
PropertyChangeListener, ConfigResultListener
{
	private static String pppoaMAC = "";
	private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
	private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
	private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";
	
	private int[] aal5ToEoa = null;
	private int[] aal5ToBridge = null;
	private int[] eoaToAal5 = null;
	private char[] aal5IfIndexs = null;
	private char[] eoaIfIndexs = null;
	private char[] bridgeIndexs = null;
	private Vector createdPVCs=null;
	private int neType=4;
    private SNMPUtil snmpUtil =null;  
    private String currentManagedObject;
    JProgressBar statusProgressBar = new JProgressBar(
			1, BAR_MAX_VALUE);
    private int progressStep = 1;
    JTextField setPPPOAMACText = new JTextField();
    private class VpiVciTableModel extends DefaultTableModel 
	implements Runnable,SortInterface
	{
		
		private boolean getAAL5IfIndex(){
			int result=0;
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(gsvAtmVclExtnVciIfIndexOid);
        	int lastPassFlag  = 0;
        	boolean firstBulk=true;
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	int maxlen = 4;
			while (true) {
				if(firstBulk){
					firstBulk=false;
					// Only the first call carries the base OID and the MaxRepetitions setting. The
					// later null-argument calls continue the same walk from where it stopped.
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray, defaultProperties, 5);
				}else{
					
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[])null, null, 5);
				}
				// A null reply aborts the walk. The progress bar is filled to its maximum so the
				// UI does not appear to hang.
				if (resultgetNextValues == null){
					logger.fatal("result==null, "+snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
				}
            	int len = resultgetNextValues[0].length;
           	 	// A reply shorter than maxlen (the MaxRepetitions value) means the agent ran past
           	 	// the end, so this pass is treated as the last.
           	 	if (len < maxlen) {
           	 		logger.debug("length < MaxOidsCount");
               	 	lastPassFlag = 1;
				}
            
            	for(int i = 0 ; i < len; i++) {
                	// The first varbind outside the base subtree means the column is finished. The
                	// loop stops there and does not process the rest of the reply.
                	if (SnmpTarget.isInSubTree(base,resultgetNextValues[0][i].getObjectID())) {
    					result++;
                    	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
                    	int [] tempOid=resultgetNextValues[0][i].getObjectID().toIntArray();
                    	int aal5IfIndex = ((SnmpInt)resultgetNextValues[0][i].getVariable()).intValue();
                    	CCAMAPVC pvc=new CCAMAPVC();
                    	pvc.setAal5IfIndex(aal5IfIndex);
                    	pvc.setNeType(neType);
                    	pvc.setNeName(currentManagedObject);
                    	// The last three OID components are the ATM ifIndex, the VPI and the VCI,
                    	// in that order; the port index is derived from the first of them.
                    	pvc.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(tempOid[tempOid.length - 3],neType));
                    	pvc.setVpi(tempOid[tempOid.length - 2]);
                    	pvc.setVci(tempOid[tempOid.length - 1]);
                    	pvc.setPpprIfIndex(1);
                    	logger.debug(pvc);
                    	// Marks this aal5 ifIndex as in use. Its slot is the ifIndex minus the
                    	// per-type minimum, so the array must be at least as large as the index
                    	// range for neType.
                    	aal5IfIndexs[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]='1';
                    	createdPVCs.add(pvc);
                    	
                	} else {
                    	lastPassFlag = 1;
                    	break;
                	}
            	}
            	if (lastPassFlag == 1) {
                	/* end of loop. */
                	statusProgressBar.setValue(statusProgressBar.getValue() + 5);
                	// progressStep is recomputed from the number of PVCs found, so the later
                	// passes advance the bar in proportion to that count. For example, 96 PVCs
                	// give 384/96 = 4 per row. With none found, it falls back to 384.
                	if(result!=0)
                		progressStep=384/result;
                	else
                		progressStep=384;
                	return true;
            	}
			}
		}
		
		private boolean getEOAIfIndex(){
			int eoaIfIndex=-1;
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(gsvEoaConfigLowerIfIndexOid);
        	int lastPassFlag  = 0;
        	boolean firstBulk=true;
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	int maxlen = 4;
			while (true) {
				if(firstBulk){
					firstBulk=false;
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray, defaultProperties, 5);
				}else{
					
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[])null, null, 5);
				}
				if (resultgetNextValues == null){
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
        		}
            	int len = resultgetNextValues[0].length;
           	 	if (len < maxlen) {
           	 		logger.debug("length < MaxOidsCount");
               	 	lastPassFlag = 1;
				}
            
            	for(int i = 0 ; i < len; i++) {
                	if (SnmpTarget.isInSubTree(base,resultgetNextValues[0][i].getObjectID())) {
                    	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
                    	int [] tempOid=resultgetNextValues[0][i].getObjectID().toIntArray();
                    	// This column is read as an unsigned value and narrowed to int, while
                    	// getAAL5IfIndex reads its column as SnmpInt. Each cast must match the
                    	// type the agent sends, or a ClassCastException is thrown.
                    	int aal5IfIndex = (int)((SnmpUnsignedInt)resultgetNextValues[0][i].getVariable()).longValue();
                    	eoaIfIndex=tempOid[tempOid.length - 1];
                    	logger.debug("eoaIfIndex:"+eoaIfIndex+";  aal5IfIndex:"+aal5IfIndex);
                    	// Records the aal5-to-EoA direction here. The reverse mapping is stored
                    	// below, using the band offset.
                    	aal5ToEoa[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=eoaIfIndex;
                    	if(eoaIfIndex>2100){
                    		// Indexes above 2100 go into the slot range that starts at 384; for
                    		// example, eoaIfIndex 2171 lands in slot 2171 - 2170 + 384 = 385.
                    		// eoaIfIndexs and eoaToAal5 must share this offset so the two arrays
                    		// stay aligned slot for slot.
                    		eoaIfIndexs[eoaIfIndex-2170+384]='1';
                    		eoaToAal5[eoaIfIndex-2170+384]=aal5IfIndex;
                    	}else if(eoaIfIndex>1700){
                    		// Indexes from 1701 to 2100 go into the range that starts at 768; for
                    		// example, eoaIfIndex 1786 lands in slot 1786 - 1785 + 768 = 769.
                    		// getBridgeIndex and getEOAIfIndexInPPPOA use the same offset to read
                    		// these slots back.
                    		eoaIfIndexs[eoaIfIndex-1785+768]='1';
                    		eoaToAal5[eoaIfIndex-1785+768]=aal5IfIndex;
                    	}else{
                    		// The lowest band is offset by the per-type minimum, so its slots
                    		// start at 0 and sit below the two fixed bands.
                    		eoaIfIndexs[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(neType)]='1';
                    		eoaToAal5[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(neType)]=aal5IfIndex;
                    	}
                    	
                	} else {
                    	lastPassFlag = 1;
                    	break;
                	}
            	}
            	if (lastPassFlag == 1) {
                	/* end of loop. */
                	
                	return true;
            	}
			}
		}
		private boolean getEOAIfIndexInIPOA(){
			Vector pppr = new Vector();
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2");
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	
        	// Unlike the bulk walks above, this is a single query with no continuation loop and no
        	// MaxRepetitions. A null reply just skips the loop, and the method still returns true.
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, 6);
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
		
			Vector indexs = new Vector();
		Hashtable table1 = new Hashtable();
		Hashtable table2 = new Hashtable();
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
						// indexs keeps the reply order; the Hashtables do not, which is why the
						// mapping loop below walks indexs.
						indexs.add(key);
						table1.put(key,  val + "");
						pppr.add(val + "");
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	
        	baseOidarray = new SnmpOID[1];
        	baseOidarray[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2");
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, 6);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
			
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
						
						table2.put(key,  val + "");
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);

        	for(int y=0;y<indexs.size();y++)
	    	{
				// table1 maps an index taken from this table's OID to its value. That value is
				// then used as the key into table2, and table2's value is the aal5 ifIndex. A key
				// missing from table2 yields the string "null", and parseInt throws on it.
				int aal5=Integer.parseInt((table2.get(table1.get(indexs.get(y)))) + "");
			
				int eoaif=Integer.parseInt(indexs.get(y) + "" );
				aal5ToEoa[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=eoaif;
			
				// Uses the same 2170/384 offset that getEOAIfIndex applies to indexes above 2100,
				// so getBridgeIndex can read the mapping back.
				eoaToAal5[eoaif-2170+384]=aal5;
				
	    		eoaIfIndexs[eoaif-2170+384]='1';
				// pppr was filled in the same order as indexs, so position y in both lists belongs
				// to the same row.
				int ir=Integer.parseInt(pppr.get(y) +"" );
				
				// For example, ir 969 marks slot 969 - 968 = 1.
				ppprIfIndexs[ir-968]='1';
				aal5ToPppr[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=ir;
	   		}
				statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	return true;
		}
		
		private boolean getEOAIfIndexInPPPOA(){
			Vector pppr = new Vector();
			SnmpVarBind[][] resultgetNextValues = null;
    		
    		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	SnmpOID base = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2");
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(4));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, 6);
        	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        
        	Vector indexs = new Vector();
        	Hashtable table1 = new Hashtable();
        	Hashtable table2 = new Hashtable();
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
			
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
						indexs.add(key);
						table1.put(key,  val + "");
						pppr.add(val + "");
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	
        	baseOidarray = new SnmpOID[1];
        	baseOidarray[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2");
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, 6);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
						
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];

						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
	    				
						table2.put(key,  val + "");
	
	    			}
            	}
        	}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);

        	for(int y=0;y<indexs.size();y++)
	    	{
				int aal5=Integer.parseInt((table2.get(table1.get(indexs.get(y)))) + "");
			
				int eoaif=Integer.parseInt(indexs.get(y) + "" );
				aal5ToEoa[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=eoaif;
			
				// Uses the same 1785/768 offset that getEOAIfIndex applies to indexes from 1701 to
				// 2100.
				eoaToAal5[eoaif-1785+768]=aal5;
				
	    		eoaIfIndexs[eoaif-1785+768]='1';
				int ir=Integer.parseInt(pppr.get(y) +"" );
				
				// For example, ir 1402 marks slot 1402 - 1401 + 384 = 385, above the range used by
				// the IPoA path.
				ppprIfIndexs[ir-1401+384]='1';
				aal5ToPppr[aal5-AMAIndexUtil.getMinAal5IfIndex(neType)]=ir;
				
	   		}
		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        	return true;
		}
		private boolean getBridgeIndex() {
			int bridgeIndex=-1;
			int aal5IfIndex=-1;
			int eoaIfIndex=-1;
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(dot1dBasePortIfIndexOid);
        	int lastPassFlag  = 0;
        	boolean firstBulk=true;
        	SnmpOID[] baseOidarray = {base};
        	Properties defaultProperties = new Properties();
        	// This walk uses one repetition per request, so each call returns a single varbind and
        	// maxlen is 1 to match.
        	defaultProperties.setProperty("MaxRepetitions", String.valueOf(1));
        	Properties terminateProperties = new Properties();
        	terminateProperties.setProperty("AttemptComplete","true");
        	terminateProperties.setProperty("VarBindCount", "10");
        	int maxlen = 1;
			while (true) {
				if(firstBulk){
					firstBulk=false;
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray, defaultProperties, 5);
				}else{
					
					resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[])null, null, 5);
				}
				if (resultgetNextValues == null){
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
        		}
            	int len = resultgetNextValues[0].length;
           	 	if (len < maxlen) {
           	 		logger.debug("length < MaxOidsCount");
               	 	lastPassFlag = 1;
				}
            	for(int i = 0 ; i < len; i++) {
                	if (SnmpTarget.isInSubTree(base,resultgetNextValues[0][i].getObjectID())) {
                    	statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
                    	int [] tempOid=resultgetNextValues[0][i].getObjectID().toIntArray();
                    	// In this table the value is the EoA ifIndex and the last OID component is
                    	// the bridge port.
                    	eoaIfIndex=((SnmpInt)resultgetNextValues[0][i].getVariable()).intValue();
                    	bridgeIndex=tempOid[tempOid.length - 1];
                    	// Only bridge ports 1 to 384 fit bridgeIndexs. The first port above that
                    	// ends the whole walk, not just this entry, so ports returned after it are
                    	// never recorded.
                    	if(bridgeIndex>384){
                    		return true;
                    	}
                    	bridgeIndexs[bridgeIndex-1]='1';
                    	
                    	// The thresholds here (2000, 1700) must pick the same eoaToAal5 slot that
                    	// getEOAIfIndex wrote. With the 2000 cutoff, an index from 2001 to 2100 is
                    	// read from the 384-based band, while getEOAIfIndex wrote it into the
                    	// 768-based band.
                    	if(eoaIfIndex>2000){
                    		aal5IfIndex=eoaToAal5[eoaIfIndex-2170+384];
                    		logger.debug("bridgeIndex:"+bridgeIndex+"; aal5IfIndex:"+aal5IfIndex+", eoaIfIndex:"+eoaIfIndex);
                    		aal5ToBridge[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=bridgeIndex;
                    	}else if(eoaIfIndex>1700){
                    		aal5IfIndex=eoaToAal5[eoaIfIndex-1785+768];
                    		logger.debug("bridgeIndex:"+bridgeIndex+"; aal5IfIndex:"+aal5IfIndex+", eoaIfIndex:"+eoaIfIndex);
                    		aal5ToBridge[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=bridgeIndex;
                    	}else{
                    		aal5IfIndex=eoaToAal5[eoaIfIndex-AMAIndexUtil.getMinEoaIfIndex(neType)];
                    		logger.debug("bridgeIndex:"+bridgeIndex+"; aal5IfIndex:"+aal5IfIndex+", eoaIfIndex:"+eoaIfIndex);
                    		aal5ToBridge[aal5IfIndex-AMAIndexUtil.getMinAal5IfIndex(neType)]=bridgeIndex;
                    	}
                    	
                	} else {
                    	lastPassFlag = 1;
                    	break;
                	}
            	}
            	if (lastPassFlag == 1) {
                	/* end of loop. */
                	
                	return true;
            	}
			}
		}
		/**
		 * get bridge mac address limit.
		 * @return boolean always true
		 */
		private boolean getMACLimit(){
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1");
        	SnmpOID[] baseOidarray = {base};
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, 6);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
            		for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
	    				statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
						int val=(int)((SnmpUnsignedInt)resultgetNextValues[i][j].getVariable()).longValue();
	    				int p=Integer.parseInt(key);
	    				// Ports above 384 end the loop and the method returns immediately. Any
	    				// later ports in the reply are skipped, and the method still returns true.
	    				if(p>384){
		                	return true;
	                	}
	    				// Bridge port p is stored at p - 1, so port 1 is slot 0.
	    				bridgeToMacLimit[p-1]=val;
	    				
	    			}
            	}
        	}
        	return true;
		}
		/**
		 * get bridge port priority.
		 * @return boolean always true
		 */
		private boolean getPriority(){
			// The bar is set to an absolute value here, replacing whatever the earlier passes had
			// accumulated.
			statusProgressBar.setValue(progressStep*10);
			SnmpVarBind[][] resultgetNextValues = null;
        	SnmpOID base = new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1");
        	SnmpOID[] baseOidarray = {base};
        	resultgetNextValues = (SnmpVarBind[][])snmpUtil.queryValues(baseOidarray,null, 6);
        	if (resultgetNextValues != null){
            	for(int i = 0 ; i < resultgetNextValues.length; i++) {
                	for(int j=0;j<resultgetNextValues[i].length;j++)
	    			{
	    				statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
						int [] tempOid=resultgetNextValues[i][j].getObjectID().toIntArray();
						String key="" + tempOid[tempOid.length-1];
						// The value is read as SnmpInt here, unlike the unsigned values in
						// getMACLimit.
						int val=(int)((SnmpInt)resultgetNextValues[i][j].getVariable()).longValue();
	    				int p=Integer.parseInt(key);
	    				if(p>384){
		                	return true;
	                	}
	    				bridgeToPriority[p-1]=val;
	    				
	    			}
            	}
        	}
        	return true;
		}

		public String getPPPOAMAC() {
			String OidString = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
			String retData = "";
			SnmpVar[]  data  = (SnmpVar[])
                    snmpUtil.queryValues(OidString,null,
                    		2);
			if (data != null) {
				// Only the first returned variable is converted. An empty result array would throw
				// here rather than leave the text empty.
				retData = Ten216(data[0]);
			}
			// The result is also stored in the static field, so every PvcMgmt instance sees the
			// last value read.
			pppoaMAC = retData;
			setPPPOAMACText.setText(retData);
			return retData;
		}
	}
}
