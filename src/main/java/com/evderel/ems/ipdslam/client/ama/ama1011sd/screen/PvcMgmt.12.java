package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Main panel for PVC management.
 */
public final class PvcMgmt extends JPanel implements CustomInterface, ListSelectionListener,
		ParameterChangeListener, PropertyChangeListener, ConfigResultListener {
	private static String pppoaMAC = "";

	private UserStorageAPI userStorageAPI = null;

	private int[] aal5ToEoa = null;
	private int[] aal5ToPppr = null;
	private int[] aal5ToBridge = null;
	private char[] aal5IfIndexs = null;
	private char[] eoaIfIndexs = null;
	private char[] ppprIfIndexs = null;
	private char[] bridgeIndexs = null;
	private Vector createdPVCs = null;
	private CCAMAIndexEntry amaIndexEntry = null;
	private int neType = 4;

	private VpiVciTableModel tableModel = null;
	private SNMPUtil snmpUtil = null;

	private String currentManagedObject;

	JProgressBar statusProgressBar = new JProgressBar(1,
			BAR_MAX_VALUE);
	private int progressStep = 1;
	
	JTextField setPPPOAMACText = new JTextField(); 
	
	
    private static class VpiVciTableModel extends DefaultTableModel implements
			Runnable, SortInterface {

        private boolean go_on;
      
        private final PvcMgmt pvcMgmt;

        /**
         * The last arc of each returned OID is used as a 1-based bridge index into
         * bridgeToPriority. The walk stops at the first index above 384, and everything after that
         * is ignored. The method always returns true.
         */
        private boolean getPriority() {
            // Starts the bar ten steps in, then adds one step per returned row.
            pvcMgmt.statusProgressBar.setValue(10*pvcMgmt.progressStep);
            SnmpVarBind[][] rtvs = null;
            SnmpOID oid1 = new SnmpOID(".1.3.6.1.2.1.17.6.1.2.1.1.1");

            SnmpOID[] oids = { oid1 };
            rtvs =(SnmpVarBind [][]) pvcMgmt.snmpUtil.queryValues(oids, null,
                  6);
            if (rtvs != null) {
                for (int i = 0; i < rtvs.length; i++) {
                    for (int j = 0; j < rtvs[i].length; j++) {
                        pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);
                        int oid2[] = rtvs[i][j].getObjectID().toIntArray();
                        String trash = ""+oid2[oid2.length-1];
                        int value = (int) ((SnmpInt)rtvs[i][j].getVariable()).longValue();
                        int oidvalue = Integer.parseInt(trash);
                        if (oidvalue > 384) return true;
                        pvcMgmt.bridgeToPriority[oidvalue-1] = value; 
                    }
                }
            }

            return true;
        }
        
		/**
		 * Also stores the result in the static pppoaMAC field and in the text field. Both get an
		 * empty string when the agent does not answer.
		 */
		public String getPPPOAMAC() {		
			String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
			String trash_MAC = "";
			SnmpVar[] response_MAC = (SnmpVar[]) pvcMgmt.snmpUtil.queryValues(oid, null, 2);
			if (response_MAC != null)
				trash_MAC = Ten216(response_MAC[0]);
			pppoaMAC = trash_MAC;
			pvcMgmt.setPPPOAMACText.setText(trash_MAC);
			return trash_MAC;
		}
		
		/**
		 * Turns an octet string into lowercase hex pairs joined by colons, for example bytes 0x00,
		 * 0x1A, 0xFF give "00:1a:ff". An empty byte array leaves the string empty, so the final
		 * substring(0, -1) throws StringIndexOutOfBoundsException.
		 */
		public String Ten216(SnmpVar OctetString) {
			byte[] b = OctetString.toBytes();
			String pppoaMAC = "";

			for (int i = 0, j = 0; i < b.length; i++) {
				// Java bytes are signed, so adding 256 and taking the remainder maps -128..-1 onto
				// 128..255. For example, -1 becomes 255, which prints as "ff".
				int ten = (Integer.parseInt(b[i] + "") + 256) % 256;
				String str;
				// The high nibble is written first and the low nibble second, so every byte gives
				// exactly two characters. For example, 0x1A gives front 1 and back 10, which
				// prints as "1a".
				int front = ten / 16;
				int back = ten % 16;
				if (front == 10)
					str = pppoaMAC + "a";
				else if (front == 11)
					str = pppoaMAC + "b";
				else if (front == 12)
					str = pppoaMAC + "c";
				else if (front == 13)
					str = pppoaMAC + "d";
				else if (front == 14)
					str = pppoaMAC + "e";
				else if (front == 15)
					str = pppoaMAC + "f";
				else
					str = pppoaMAC + front;
				if (back == 10)
					pppoaMAC = str + "a";
				else if (back == 11)
					pppoaMAC = str + "b";
				else if (back == 12)
					pppoaMAC = str + "c";
				else if (back == 13)
					pppoaMAC = str + "d";
				else if (back == 14)
					pppoaMAC = str + "e";
				else if (back == 15)
					pppoaMAC = str + "f";
				else
					pppoaMAC = str + back;

				pppoaMAC = pppoaMAC + ":";
			}
			// Drops the trailing colon that the loop adds after the last byte.
			return pppoaMAC.substring(0, pppoaMAC.length() - 1);
		}

        /**
         * Returns {admin status, AAL5 encapsulation type}. Each entry stays -1 when the agent
         * leaves that varbind null.
         */
        private int[] getAdminStatusAndEncapsType(int neType, int portIndex,
                int vpi, int vci) {
            int[] value = new int[]{-1, -1};
            String[] oid = new String[]{pvcMgmt.ifAdminStatusOid
                    + AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex,
                            neType),
                    pvcMgmt.atmVccAal5EncapsTypeOid
                            + AMAIndexUtil
                                    .getAtmIfIndexByLinePortIndex(portIndex,
                                            neType) + "." + vpi + "." + vci};

            Object objOut = pvcMgmt.snmpUtil.queryValues(oid, 2);
            // A null or SnmpNull reply is treated as a lost agent. go_on is cleared so the
            // caller's loop stops.
            if (objOut == null || objOut instanceof SnmpNull) {
                go_on = false;
                return value;
            }

            SnmpVar[] reply = (SnmpVar[]) objOut;
            if (reply[0] != null) {
                value[0] = (int) ((SnmpInt) reply[0]).intValue();
            }
            if (reply[1] != null) {
                value[1] = (int) ((SnmpInt) reply[1]).intValue();
            }
            oid = null;
            reply = null;
            return value;
        }

        /**
         * Pushes the current NE, cascade port and raw index maps into the index entry before
         * scanning. The entry is created on first use.
         */
        private boolean getAdminStatusAndEncapsType() {
			if (pvcMgmt.amaIndexEntry==null){
				pvcMgmt.amaIndexEntry = new CCAMAIndexEntry(pvcMgmt.neType);
			}
			pvcMgmt.amaIndexEntry.setNeType(pvcMgmt.neType);
			pvcMgmt.amaIndexEntry.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
			pvcMgmt.amaIndexEntry.setNeName(pvcMgmt.currentManagedObject);
			pvcMgmt.amaIndexEntry.setAal5AllIndex(String.valueOf(pvcMgmt.aal5IfIndexs));
			pvcMgmt.amaIndexEntry.setEoaAllIndex(String.valueOf(pvcMgmt.eoaIfIndexs));
			pvcMgmt.amaIndexEntry.setPpprAllIndex(String.valueOf(pvcMgmt.ppprIfIndexs));
			pvcMgmt.amaIndexEntry.setBridgeAllIndex(String.valueOf(pvcMgmt.bridgeIndexs));
           
        
            int[] value;
            
            for (Iterator iter = pvcMgmt.createdPVCs.iterator(); iter
                    .hasNext();) {

                CCAMAPVC pvc = (CCAMAPVC) iter.next();
                // The three lookup arrays are indexed from the lowest AAL5 ifIndex for this NE
                // type. Each PVC's AAL5 ifIndex must therefore lie between that minimum and the
                // array length, or the lookup throws ArrayIndexOutOfBoundsException.
                pvc.setBridgeIndex(pvcMgmt.aal5ToBridge[pvc.getAal5IfIndex()
                        - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);
                pvc.setEoaIfIndex(pvcMgmt.aal5ToEoa[pvc.getAal5IfIndex()
                        - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);
                pvc.setPpprIfIndex(pvcMgmt.aal5ToPppr[pvc.getAal5IfIndex()
                        - AMAIndexUtil.getMinAal5IfIndex(pvcMgmt.neType)]);
                value = getAdminStatusAndEncapsType(pvcMgmt.neType,
                        pvc.getPortIndex(), pvc.getVpi(), pvc.getVci());
                
                pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);
                // go_on is cleared by the per-PVC query when the agent gives no answer. The
                // progress bar is then filled and the scan stops at that PVC. PVCs before it keep
                // the values already set on them.
                if (!go_on) {
                    pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());
                    return false;
                }
                pvc.setStatus(value[0]);
                pvc.setEncapType(value[1]);
                logger.debug("PVC: " + pvc);

            }
            return true;
        }

        /**
         * Builds a bit mask for the Status cell. Bit 1 is set when the admin status is not 1, bit
         * 2 when there is no bridge index, bit 4 when there is no EoA index and bit 8 when there
         * is no AAL5 index. For example, status 2 with bridge index 0 and the other indexes set
         * gives 1 + 2 = 3.
         */
        private int getCurStatus(CCAMAPVC pvc) {
            int statusValue = 0;
            if (pvc.getStatus() == 1) {
                statusValue += 0;
            } else {
                statusValue += 1;
            }
            if (pvc.getEoaIfIndex() == 0) {
                statusValue += 4;
            }
            if(pvc.getAal5IfIndex() == 0)
            {
                statusValue += 8;
			}
            if(pvc.getBridgeIndex() == 0)
            {
                statusValue += 2;
            }

            return statusValue;
        }

        /**
         * Deletes every stored CCAMAPVC and CCAMAIndexEntry that matches this NE name, NE type and
         * cascade port. If an exception occurs, it is logged, and any objects already deleted stay
         * deleted.
         */
        private void clearDatabase() {
            try {
                Properties key = new Properties();
                key.setProperty("neName", pvcMgmt.currentManagedObject);
                key.setProperty("neType", String
                        .valueOf(pvcMgmt.neType));
                key.setProperty("amaCascadPort",
                        AMA1011SDChassis.currentPagePort + "");

                Vector vPvcs = pvcMgmt.userStorageAPI
                        .getObjects("CCAMAPVC", key);
                Enumeration enumerator = null;
                if (vPvcs != null && !vPvcs.isEmpty()) {
                    enumerator = vPvcs.elements();

                    CCAMAPVC pvc = null;
                    while (enumerator.hasMoreElements()) {
                        pvc = (CCAMAPVC) enumerator.nextElement();
                        pvcMgmt.userStorageAPI.deleteObject(pvc, pvc.getKey());
                    }

                  
                }

                Vector vIndexEntry = pvcMgmt.userStorageAPI.getObjects(
                        "CCAMAIndexEntry", key);
                if (vIndexEntry != null && !vIndexEntry.isEmpty()) {
                    enumerator = vIndexEntry.elements();

                    CCAMAIndexEntry indexEntry = null;
                    while (enumerator.hasMoreElements()) {
                        indexEntry = (CCAMAIndexEntry) enumerator.nextElement();
                        pvcMgmt.userStorageAPI.deleteObject(indexEntry, indexEntry
                                .getKey());
                    }
                   
                }
               
            } catch (Exception ex) {
                ex.printStackTrace();
                logger.fatal(ex);
            }
        }

        /**
         * The old stored rows are cleared first. Without this, PVCs that no longer exist on the
         * device would stay in storage under the same NE and cascade-port key.
         */
        private void sync2DataBase() {
            clearDatabase();

            try {
                // Each index map has one character per possible index, and '0' marks an index as
                // free. The sizes fix how many EoA, AAL5, PPPR and bridge indexes can be tracked.
                char[] eoaIfIndex = new char[384];
                char[] aal5IfIndex = new char[1152];
                char[] ppprIfIndex = new char[384];
                char[] bridgeIndex = new char[768];

                Arrays.fill(eoaIfIndex, '0');
                Arrays.fill(aal5IfIndex, '0');
                Arrays.fill(ppprIfIndex, '0');
                Arrays.fill(bridgeIndex, '0');

                pvcMgmt.amaIndexEntry = null;
                pvcMgmt.amaIndexEntry = new CCAMAIndexEntry(pvcMgmt.neType,
                		pvcMgmt.currentManagedObject, String.valueOf(ppprIfIndex), String
                                .valueOf(eoaIfIndex), String
                                .valueOf(aal5IfIndex), String
                                .valueOf(bridgeIndex));

                int pvcArraySize = pvcMgmt.tableModel.getRowCount();
                for (int i = 0; i < pvcArraySize; i++) {
                    int aal5IfIndexValue = pvcMgmt.tableModel.getAal5IfIndex(i);

                    CCAMAPVC pvc = new CCAMAPVC();
                    pvc.setAmaCascadPort(AMA1011SDChassis.currentPagePort);

                    pvc.setNeType(pvcMgmt.neType);
                    pvc.setNeName(pvcMgmt.currentManagedObject);
                    pvc.setPortIndex(getPortIndex(i));
                    pvc.setVpi(getVpi(i));
                    pvc.setType(getEoaType(i));
                    pvc.setCvlan(getCVLAN(i));
                    pvc.setSvlan(getSVLAN(i));
                    pvc.setTag(getVLANTag(i));
                    pvc.setPriority(getPriority(i));
                    pvc.setOther(getOther(i));
                    pvc.setVci(getVci(i));
                    pvc.setAal5IfIndex(aal5IfIndexValue);
                    
                    
                    pvc.setEncapType(getEncapsType(i));
                    pvc.setEoaIfIndex(getEoaIfIndex(i));
                    pvc.setPpprIfIndex(getPpprIfIndex(i));
                    pvc.setBridgeIndex(getBridgeIndex(i));                   

                    pvc.setStatus(getIntfStatus(i));
                    String key = pvc.getKey();
                    pvcMgmt.userStorageAPI.addObject(pvc, key);

                    // Marks this row's indexes as used in the in-memory index entry, so the stored
                    // maps match the rows just added.
                    pvcMgmt.amaIndexEntry.occupyIndexs(aal5IfIndexValue, getEoaIfIndex(i), getPpprIfIndex(i), getBridgeIndex(i));

              }

                // The raw maps are saved here. Only the stored copy goes through getCharByIndex,
                // and the raw forms are put back after addObject so the in-memory entry keeps its
                // original format. The PPPR map is stored as is.
                String store1 = pvcMgmt.amaIndexEntry.getAal5AllIndex();
                String store2 = pvcMgmt.amaIndexEntry.getEoaAllIndex();
                String store3 = pvcMgmt.amaIndexEntry.getBridgeAllIndex();
               
                pvcMgmt.amaIndexEntry.setAal5AllIndex(pvcMgmt.getCharByIndex(pvcMgmt.amaIndexEntry
                        .getAal5AllIndex()));
                pvcMgmt.amaIndexEntry.setEoaAllIndex(pvcMgmt.getCharByIndex(pvcMgmt.amaIndexEntry
                        .getEoaAllIndex()));
                pvcMgmt.amaIndexEntry.setBridgeAllIndex(pvcMgmt.getCharByIndex(pvcMgmt.amaIndexEntry
                        .getBridgeAllIndex()));
                
                pvcMgmt.amaIndexEntry.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
                pvcMgmt.userStorageAPI.addObject(pvcMgmt.amaIndexEntry, pvcMgmt.amaIndexEntry
                        .getKey());
                pvcMgmt.amaIndexEntry.setAal5AllIndex(store1);
                pvcMgmt.amaIndexEntry.setEoaAllIndex(store2);
                pvcMgmt.amaIndexEntry.setBridgeAllIndex(store3);
                
           
            } catch (Exception ex) {
                ex.printStackTrace();
                logger.fatal(ex);
            }

            
        }
        
        /**
         * Rebuilds every table row from createdPVCs. The PPPoA MAC and the IPoA address table are
         * each fetched once, before the loop, and reused for every row.
         */
        private void show() {
            String pppoaMAC = getPPPOAMAC();
            Hashtable ipoa = getIP();
            setRowCount(0);
            int priority;
            int cvlanID;
            int svlanID;
            int tag;
            int macLimit;
            String tag1;
           
            
            Iterator pvcIter = pvcMgmt.createdPVCs.iterator();
            Vector row = null;
            CCAMAPVC pvc = null;
            while (pvcIter.hasNext()) {
                row = new Vector();
               
                pvc = (CCAMAPVC) pvcIter.next();
                row.addElement(new Port(pvc.getPortIndex()));
                row.addElement(new Integer(pvc.getVpi()));
                row.addElement(new Integer(pvc.getVci()));
                row.addElement(new Status(pvcMgmt.tableModel.getCurStatus(pvc)));
                row.addElement(new Integer(pvc.getAal5IfIndex()));
                row.addElement(new Integer(pvc.getEoaIfIndex()));
                row.addElement(new Integer(pvc.getBridgeIndex()));
                
                priority = 0;
                cvlanID = 0;
                svlanID = 0;
                macLimit = 0;
                tag = 0;
                tag1="";
                // Bridge indexes are 1-based, so index n reads slot n-1. Index 0 means no bridge,
                // and the row then shows zeros and tag "False".
                if (pvc.getBridgeIndex()> 0)
                {
                	priority = pvcMgmt.bridgeToPriority[pvc.getBridgeIndex()-1];
                	cvlanID = pvcMgmt.bridgeToCvlanID[pvc.getBridgeIndex()-1];
                	svlanID = pvcMgmt.bridgeToSvlanID[pvc.getBridgeIndex()-1];
                	macLimit = pvcMgmt.bridgeToMacLimit[pvc.getBridgeIndex()-1];
                	tag = pvcMgmt.bridgeTovlanTag[pvc.getBridgeIndex()-1];
                }
                tag1 = "True";
                if (tag==0)
                {tag1 = "False";
                }
				
                // The EoA ifIndex range picks the row type. Above 2000 is IPoA, 1701 to 2000 is
                // PPPoA, and everything else is EoA.
                if (pvc.getEoaIfIndex() > 2000)/*IPOA*/
                {
                	row.addElement("IPOA");
                	row.addElement(priority+"");
                	row.addElement(cvlanID+"/"+svlanID);
                	row.addElement(tag1);
                	String ipoaMAC = getIPOAMAC(pvc.getEoaIfIndex());
                	// If the ifIndex has no entry in the IP table, the cell shows "IP:null".
                	row.addElement("IP:"+ipoa.get(new Integer(pvc.getEoaIfIndex()))+"; "+ipoaMAC);
                }
                else if (pvc.getEoaIfIndex() > 1700) /*PPPOA*/
                {
                	row.addElement("PPPOA");
                	row.addElement(priority+"");
                	row.addElement(cvlanID+"/"+svlanID);
                	row.addElement(tag1);
                	row.addElement("MAC="+pppoaMAC);
                		
                }
                else
                {	
	                row.addElement("EOA");
	                row.addElement(priority+"");
	            	row.addElement(cvlanID+"/"+svlanID);
	            	row.addElement(tag1);
	                row.addElement("Mux="+new EncapsType(pvc.getEncapType())+"; MAC limit="+macLimit);
                }
                row.addElement(new Integer(pvc.getPpprIfIndex()));
                
                addRow(row);
            }
            pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getMaximum());
        }
        
        
        
        /**
         * Two-step lookup. The first query returns a number that becomes the last arc of the MAC
         * query. The result is an empty string when either query gives no reply.
         */
        private String getIPOAMAC(int ifIndex)  
        {
        	String EOA_ATMVCC_ALLOC = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3."+ifIndex;
        	String IPOA_MAC = "";
        	
        	
        	SnmpVar[] response_IPOA = (SnmpVar[]) pvcMgmt.snmpUtil.queryValues(EOA_ATMVCC_ALLOC, null,
                    2);
        	int Spppoa = 0;
        	if (response_IPOA != null)
        	{
        		Spppoa = ((SnmpInt)response_IPOA[0]).intValue();    
        		EOA_ATMVCC_ALLOC = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+Spppoa;
                SnmpVar[] response_MAC_I = (SnmpVar[]) pvcMgmt.snmpUtil.queryValues(EOA_ATMVCC_ALLOC, null,
                        2);
                if (response_MAC_I!=null)
                	IPOA_MAC = "MAC="+Ten216(response_MAC_I[0]);
        	}
        	return IPOA_MAC;
        }
        
        /*
         * Get the IP
         */      
        private Hashtable getIP()
        {
        	Hashtable HT_IPOA= new Hashtable();
        	String[] oid = { ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4", ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5" };
        	Object temp = pvcMgmt.snmpUtil.queryValues(oid, null, 6);
        	if ((temp != null) && !(temp instanceof SnmpNull))
        	{
            SnmpVarBind[][] temparr = (SnmpVarBind[][]) temp;
            int sp=0;
            String IP="";
        	for (int i = 0; i < temparr.length; i++) {
        		// Advances the progress bar once every five rows, so long tables do not move it
        		// too far.
        		if (i%5==0) 
        			pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);        		
        		sp = ((SnmpInt)temparr[i][1].getVariable()).intValue();
        		IP = ((SnmpIpAddress)temparr[i][0].getVariable()).toString(); 
        		if(sp>2100)
        			HT_IPOA.put(new Integer(sp), IP);
        	}
        	}
        	pvcMgmt.statusProgressBar.setValue(pvcMgmt.statusProgressBar.getValue()+pvcMgmt.progressStep);
        	return HT_IPOA;
        }
        
      
    }

}
