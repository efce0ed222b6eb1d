/*
 * Runs in a background thread to read the PVC setup of one DSL device over SNMP, builds one AMAPVC
 * per VCC plus an AMAIndexEntry summary, and stores them through UserStorageAPI. run calls init
 * and then five steps in a fixed order, and each step reads the arrays the earlier ones filled.
 * Step 1 creates the PVCs and marks AAL5 indexes, step 2 fills the AAL5/EoA maps, step 3 uses
 * eoaToAal5 to fill aal5ToBridge, step 4 copies the maps into each PVC and queries live values,
 * and step 5 saves everything. Every per-index array has 384 slots, addressed by an ifIndex minus
 * a per-neType minimum from AMAIndexUtil. Other threads poll getPercent, isSuccess and the error
 * getters, then read the results through getAmaIndexEntry and getCreatedPVCs.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;

public class AMAEntryQueryThread extends Thread {
	private final static Logger logger = AskeyLogger.getLogger(AMAEntryQueryThread.class.getName());
	/**
	 * This is captured at construction and decides debug logging and whether init fetches
	 * userStorageAPI, while run checks IPDSLAMConstants.debug directly to skip step 5.
	 */
	private boolean debug = IPDSLAMConstants.debug;
	private SNMPUtil snmpUtil = null;
	private int neType = -1;
	private String neName = null;
	/**
	 * A failing step sets this to false, which stops run's step loop before any later step.
	 */
	private boolean go_on = true;
	
	private final static String NE_TYPE = "DEVICE_TYPE";
	
	/**
	 * table gsvAtmVccExtnTable, index ifindex, vpi, vci, value vciIfIndex
	 * 1.3.6.1.4.1.3646.1300.8.1.1.4.1.12
	 */
	private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";

	/**
	 * table gsvEoaConfigTable, index gsvEoaConfigIfIndex，value
	 * gsvEoaConfigLowerIfIndex
	 * 1.3.6.1.4.1.3646.1300.8.1.4.1.1.2
	 */
	private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";

	/**
	 * table dot1dBasePortIfIndex， index dot1dBasePortIfIndex value bridgePort
	 * 1.3.6.1.2.1.17.1.4.1.2
	 */
	private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";

	private String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7.";

	private String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";

	/**
	 * AAL5 port to EOA port map <br>
	 * key: aal5If; value: eoaIf
	 */
	private int[] aal5ToEoa = null;
	
	/**
	 * AAL5 port to Bridge port map <br>
	 * key: aal5If; value: bridgePort
	 */
	private int[] aal5ToBridge = null;
	
	/**
	 * EOA port to AAL5 port map <br>
	 * key: eoaIf; value: aal5If
	 */
	private int[] eoaToAal5 = null;
	
	/**
	 * One char per aal5If, value '0' or '1'
	 */
	private char[] aal5IfIndexs = null;
	/**
	 * One char per eoaIf, value '0' or '1'
	 */
	private char[] eoaIfIndexs = null;

	/**
	 * One char per bridgePort, '1' marks a bridgePort found on the device
	 */
	private char[] bridgeIndexs = null;

	private Vector AMAPVCs = null;
	private AMAIndexEntry amaIndexEntry = null;
	private UserStorageAPI userStorageAPI = null;

	/**
	 * This serves both as MaxRepetitions for the AAL5 and EoA bulk walks and as the threshold
	 * below which a batch counts as the last one.
	 */
	private final static int MaxOidsCount = 4;

	private Applet applet = null;
	private ParameterObject po = null;

	private double finishPercent = 0;
	/**
	 * The total is 5 × 384, one 384-slot span per step, so finishPercent is finishLen divided by
	 * 1920.
	 */
	private double TOTAL_LEN = 1920;
	/**
	 * This stays 1 during step 1 and is then rescaled by getAAL5IfIndex from the number of PVCs
	 * found.
	 */
	private double stepLen = 1;
	private double finishLen = 0;
	private String errString = null;
	private int errCode = -1;
	private boolean success = true;
	
	/**
	 * Without a ParameterObject, init can read DEVICE_TYPE only from the applet, and neName stays
	 * null.
	 */
	public AMAEntryQueryThread( Applet applet) {
		this.applet = applet;
	}
	
	public AMAEntryQueryThread( Applet applet, ParameterObject po ) {
		this.applet = applet;
		this.po = po;
	}
	
    private void init() {
    	// snmpUtil is built once, with the applet present on the first run, so updateApplet does
    	// not change it.
    	if ( snmpUtil == null ) {
    		snmpUtil = new SNMPUtil(applet);
    	}
    	
    	if ( this.po != null ) {
    		snmpUtil.setParameterObject( this.po );
    	}
    	
    	/*
    	 *  get neType
    	 */
    	neType = 3;
    	// neType starts at 3 and stays 3 when neither the applet nor po supplies DEVICE_TYPE.
    	String deviceType = null;
    	if ( applet != null ) {
    		deviceType = applet.getParameter(NE_TYPE);
    	}
    	
		/*
		 *  if DEVICE_TYPE isn't an applet param, fall back to the parameter object
		 */
		if ( deviceType == null && po != null ) {
			deviceType = (String) po.getParameter(NE_TYPE);
		}
		if ( deviceType != null ) {
			// A non-numeric DEVICE_TYPE makes parseInt throw NumberFormatException, which run does
			// not catch, so the thread ends.
			neType  = Integer.parseInt(deviceType);
		} else {
			logger.fatal( "can't get deviceType when create instance for AMAEntryQueryThread");
			neType = 3;
		}
    	
		/*
		 * get neName
		 */
		if ( po != null ) {
			// neName comes only from po's HOST parameter and forms part of every storage key in
			// sync2db.
			neName = (String) po.getParameter("HOST");
		}
		if( debug ) {
			logger.debug( "neName: " + neName );
		}
		
		if ( aal5ToEoa == null ) {
			// Arrays are allocated only when null, so they are reused across runs and reallocated
			// after destroyVariables has cleared them.
			aal5ToEoa = new int[ 384 ];
		}
    	
		if ( aal5ToBridge == null ) {
			aal5ToBridge = new int[ 384 ];
		}
		
    	if ( eoaToAal5 == null ) {
    		eoaToAal5 = new int[ 384 ];
    	}
    	
    	if ( AMAPVCs == null ) {
    		AMAPVCs = new Vector();
    	}
    	
    	if ( amaIndexEntry == null ) {
    		amaIndexEntry = new AMAIndexEntry(neType);
    	}
    	
    	if ( aal5IfIndexs == null ) {
    		aal5IfIndexs = new char[ 384 ];
    	}
    	
    	if ( eoaIfIndexs == null ) {
    		eoaIfIndexs = new char[ 384 ];
    	}
    	
    	if ( bridgeIndexs == null ) {
    		bridgeIndexs = new char[ 384 ];
    	}
    	
    	// Step 5 calls userStorageAPI, and it is fetched only outside debug mode, where step 5
    	// also runs.
    	if ( userStorageAPI == null && !debug ) {
    		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    	}
    	
    	
		/*
		 * init all primary variables
		 */
    	AMAPVCs.removeAllElements();
    	// The reset lets a second run start from empty state, and 0 in the int maps means that no
    	// mapping was found.
    	Arrays.fill( aal5ToEoa, 0 );
    	Arrays.fill( aal5ToBridge, 0 );
    	Arrays.fill( eoaToAal5, 0 );
    	Arrays.fill( aal5IfIndexs, '0' );
    	Arrays.fill( eoaIfIndexs, '0' );
    	Arrays.fill( bridgeIndexs, '0' );
    	finishPercent = 0.0;
    	TOTAL_LEN = 1920;
    	stepLen = 1;
    	finishLen = 0;
    	errString = null;
    	errCode = -1;
    	success = true;
    }
	
	/*
	 * query the PVC tables step by step, then store the result
	 */
	public void run() {
		logger.debug("AMAEntryQueryThread start to run################################################3");
		try {
			init();
			int stepNum = 0;
			
			// The post-increment compares the old value and then advances it, so the bodies see
			// stepNum 1 to 5 and the loop ends after step 5 or as soon as go_on is false.
			while ( !interrupted() && go_on && (stepNum++ < 5) ) {
				if ( stepNum == 1 ) {
					go_on = getAAL5IfIndex();
				} else if ( stepNum == 2 ) {
					go_on = getEOAIfIndex();
				} else if ( stepNum == 3 ) {
					go_on = getBridgeIndex();
				} else if ( stepNum == 4 ) {
					// The return value is not used, because a failed query inside clears go_on,
					// which ends the loop before sync2db.
					getAdminStatusAndEncapsType();
				} else if ( stepNum == 5 && !IPDSLAMConstants.debug ) {
					/*
					 * this step is skipped in debug mode
					 */
					sync2db();
				}
				// An InterruptedException from sleep goes to the catch below and skips
				// destroyVariables.
				sleep(1);
			}
			
			// AMAPVCs and amaIndexEntry are left in place so that the getters still return the
			// results after the thread ends.
			destroyVariables();

		} catch( InterruptedException e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Walks the VCC extension table, creates one AMAPVC per row in AMAPVCs and marks its AAL5
	 * slot, returning false only when a query returns null.
	 */
	private boolean getAAL5IfIndex() {
		SnmpVarBind[][] varbindsIn = null;
		SnmpVarBind[][] varbindsOut = null;
		int pvcCount = 0;

		/* MIB list pack the objectIDs into an array of Objects (of type SnmpOID) */
		SnmpOID _oid = new SnmpOID(gsvAtmVclExtnVciIfIndexOid);
		boolean complete = false;
		boolean firstFlag = true;
		SnmpOID[] query = new SnmpOID[] { _oid };
		/* Create query parameter */
		Properties GetBulkQueryObject = new Properties();
		GetBulkQueryObject.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
		Properties Propobj = new Properties();
		Propobj.setProperty("AttemptComplete", "true");
		Propobj.setProperty("VarBindCount", "10");

		while (true) {
			if (firstFlag) {
				firstFlag = false;
				// The first call starts a bulk walk at the table OID, and later calls pass no OIDs
				// and leave continuing the walk to snmpUtil.
				varbindsOut = (SnmpVarBind[][]) snmpUtil.queryValues(query, GetBulkQueryObject, SNMPUtil.QUERY_TYPE_BULK);
			} else {
				varbindsOut = (SnmpVarBind[][]) snmpUtil.queryValues((SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
			}

			if (varbindsOut == null) {
				// A null batch ends the loop and goes to the failure path below, which records
				// snmpUtil's last error.
				break;
			}
			
			varbindsIn = varbindsOut;
			int veclen = varbindsIn[0].length;

			/* End of Reading */
			if (veclen < MaxOidsCount) {
				// A batch shorter than MaxOidsCount is treated as the last one, but its rows are
				// still processed.
				logger.debug("length < MaxOidsCount");
				complete = true;
			}

			/* Check the results now */
			int t = 0;
			for (; t < veclen; t++) {
				/* check to validate that the current OID has the subtree prefix */
				if (!SnmpTarget.isInSubTree(_oid, varbindsIn[0][t].getObjectID())) {
					// The first OID outside the table's subtree ends the walk, and that row is not
					// counted.
					complete = true;
					break;
				}

				pvcCount ++;
				// The OID ends in ifIndex.vpi.vci, so the third-last arc is the ATM ifIndex and
				// the last two are the VPI and VCI.
				int[] _sublist = varbindsIn[0][t].getObjectID().toIntArray();
				int aal5Index = ((SnmpInt) varbindsIn[0][t].getVariable()).intValue();
				AMAPVC pvc = new AMAPVC();
				pvc.setAal5IfIndex( aal5Index );
				pvc.setNeType(neType);
				pvc.setNeName(neName);
                pvc.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(_sublist[_sublist.length-3],neType));
				pvc.setVpi( _sublist[_sublist.length-2] );
				pvc.setVci( _sublist[_sublist.length-1] );
				logger.debug(pvc);
				AMAPVCs.add( pvc );
				// The AAL5 ifIndex minus the neType minimum must fall in 0..383, or the array
				// access throws and ends the thread.
				aal5IfIndexs[ aal5Index - AMAIndexUtil.getMinAal5IfIndex( neType ) ] = '1';
				addPercent();
			}

			/* The end of the reading */
			if (complete) {
				if ( pvcCount > 0 ) {
					// Integer division is used, so 100 PVCs give 384/100 = 3 and each later
					// addPercent adds 3/1920, while more than 384 PVCs give 0.
					stepLen = 384 / pvcCount;
				}
				logger.debug( "Step: " + stepLen + ";  PVCs: " + pvcCount );
				return true;
			}
		}
		
        // This is reached only through the null-batch break, and it marks the run failed so that
        // run stops.
        success = false;
        errCode = snmpUtil.getLastErrorCode();
        errString = snmpUtil.getLastErrorString();
        logger.fatal(snmpUtil.getLastErrorString());
        return false;
	}

	/**
	 * Walks the EoA config table, where the OID's last arc is the EoA ifIndex and the value is its
	 * lower AAL5 ifIndex, and fills both maps plus the EoA marks.
	 */
	private boolean getEOAIfIndex() {
		int index = -1;
		int eoa = -1;
		SnmpVarBind[][] varbindsIn = null;
		SnmpVarBind[][] varbindsOut = null;

		SnmpOID _oid = new SnmpOID(gsvEoaConfigLowerIfIndexOid);
		boolean complete = false;
		boolean firstFlag = true;
		SnmpOID[] query = new SnmpOID[] { _oid };
		Properties GetBulkQueryObject = new Properties();
		GetBulkQueryObject.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
		Properties Propobj = new Properties();
		Propobj.setProperty("AttemptComplete", "true");
		Propobj.setProperty("VarBindCount", "10");

		while (true) {
			if (firstFlag) {
				firstFlag = false;
				varbindsOut = (SnmpVarBind[][]) snmpUtil.queryValues(query, GetBulkQueryObject, SNMPUtil.QUERY_TYPE_BULK);
			} else {
				varbindsOut = (SnmpVarBind[][]) snmpUtil.queryValues((SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
			}

			if (varbindsOut == null) {
				break;
			}
			varbindsIn = varbindsOut;
			int veclen = varbindsIn[0].length;

			if (veclen < MaxOidsCount) {
				logger.debug("length < MaxOidsCount");
				complete = true;
			}

			int t = 0;
			for (; t < veclen; t++) {

				if (!SnmpTarget.isInSubTree(_oid, varbindsIn[0][t].getObjectID())) {
					complete = true;
					break;
				}

				int[] _sublist = varbindsIn[0][t].getObjectID().toIntArray();
				// The unsigned SNMP value is read as a long and narrowed to int.
				index = (int) ((SnmpUnsignedInt) varbindsIn[0][t].getVariable()).longValue();
				eoa = _sublist[_sublist.length - 1];
				logger.debug( eoa + " : " + index );
				
				// Both offsets must lie in 0..383, and a later row with the same AAL5 index
				// overwrites the earlier EoA in aal5ToEoa.
				aal5ToEoa[ index - AMAIndexUtil.getMinAal5IfIndex( neType ) ] = eoa;
				eoaToAal5[ eoa-AMAIndexUtil.getMinEoaIfIndex( neType ) ]  = index;
				eoaIfIndexs[ eoa-AMAIndexUtil.getMinEoaIfIndex( neType ) ] = '1';
				addPercent();
			}

			if (complete) {
				return true;
			}
		}

        success = false;
        errCode = snmpUtil.getLastErrorCode();
        errString = snmpUtil.getLastErrorString();
        logger.fatal(snmpUtil.getLastErrorString());
        return false;
	}

	/**
	 * Walks the bridge port table, marking each bridge port and mapping it back to an AAL5 index
	 * through eoaToAal5, so it must run after getEOAIfIndex.
	 */
	private boolean getBridgeIndex() {
		// With one repetition per request, a batch counts as short only when it is empty, so the
		// walk normally ends at the subtree check.
		int maxRepetitions = 1;
		int index = -1;
		int bridge = -1;
		int eoa = -1;
		SnmpVarBind[][] varbindsIn = null;
		SnmpVarBind[][] varbindsOut = null;

		SnmpOID _oid = new SnmpOID(dot1dBasePortIfIndexOid);
		boolean complete = false;
		boolean firstFlag = true;
		SnmpOID[] query = new SnmpOID[] { _oid };
		Properties GetBulkQueryObject = new Properties();
		GetBulkQueryObject.setProperty("MaxRepetitions", String.valueOf(maxRepetitions));
		Properties Propobj = new Properties();
		Propobj.setProperty("AttemptComplete", "true");
		Propobj.setProperty("VarBindCount", "10");

		while (true) {
			if (firstFlag) {
				firstFlag = false;
				varbindsOut = (SnmpVarBind[][]) snmpUtil.queryValues(query, GetBulkQueryObject, SNMPUtil.QUERY_TYPE_BULK);
			} else {
				varbindsOut = (SnmpVarBind[][]) snmpUtil.queryValues((SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
			}

			if (varbindsOut == null) {
				break;
			}
			
			varbindsIn = varbindsOut;
			int veclen = varbindsIn[0].length;

			if (veclen < maxRepetitions) {
				logger.debug("length < MaxOidsCount");
				complete = true;
			}

			int t = 0;
			for (; t < veclen; t++) {

				if (!SnmpTarget.isInSubTree(_oid, varbindsIn[0][t].getObjectID())) {
					complete = true;
					break;
				}

				int[] _sublist = varbindsIn[0][t].getObjectID().toIntArray();
				index = ((SnmpInt) varbindsIn[0][t].getVariable()).intValue();
				bridge = _sublist[_sublist.length - 1];
				// The first bridge port above 384 ends the step successfully and skips any rows
				// after it.
				if ( bridge > 384 ) {
					return true;
				}
				// Bridge ports are 1-based here, so port 1 uses slot 0, and a port of 0 would
				// throw.
				bridgeIndexs[bridge-1] = '1';
				// Despite its name, eoa holds the AAL5 ifIndex that eoaToAal5 maps this port's
				// ifIndex to. It is 0 when no EoA row was seen or the ifIndex is not an EoA
				// index, and then no AAL5 mapping is stored.
				int eoaOffset = index - AMAIndexUtil.getMinEoaIfIndex( neType );
				eoa = ( eoaOffset >= 0 && eoaOffset < eoaToAal5.length ) ? eoaToAal5[ eoaOffset ] : 0;
				
				logger.debug( bridge + " : " + eoa );
				if ( eoa != 0 ) {
					// The AAL5 index from eoaToAal5 is shifted by the AAL5 minimum, so this relies
					// on the EoA table holding only AAL5 indexes in range.
					aal5ToBridge[ eoa - AMAIndexUtil.getMinAal5IfIndex( neType ) ] = bridge;
				}
				addPercent();
			}

			if (complete) {
				return true;
			}
		}

        success = false;
        errCode = snmpUtil.getLastErrorCode();
        errString = snmpUtil.getLastErrorString();
        logger.fatal(snmpUtil.getLastErrorString());
        return false;
	}

	/**
	 * 
	 * @param neType
	 * @param portIndex
	 * @param vpi
	 * @param vci
	 * @return int[0,1], value is "-1" means has some error
	 */
	private int[] getAdminStatusAndEncapsType( int neType, int portIndex, int vpi, int vci ) {
		// Both entries start at -1, and each one is replaced only when the agent returns a
		// non-null value for it.
		int[] adminStatusAndEncapsType = {-1, -1};
		String[] targetOids = new String[2];
		// Admin status is read from the DSL interface of the PVC's line port.
		targetOids[0] = ifAdminStatusOid + AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex,neType);
		// The encapsulation OID carries the row index atmIfIndex.vpi.vci, for example ….5.0.35 for
		// an ATM ifIndex of 5, VPI 0 and VCI 35.
		targetOids[1] = atmVccAal5EncapsTypeOid + AMAIndexUtil.getAtmIfIndexByLinePortIndex(portIndex,neType) + "." + vpi + "." +vci;
		Object ret = snmpUtil.queryValues( targetOids, SNMPUtil.QUERY_TYPE_MULTI );
		// The result is cast to SnmpInt, so an agent that answers with another type causes a
		// ClassCastException.
		if ( ret != null && !(ret instanceof SnmpNull) ) {
			SnmpVar[] result = (SnmpVar[])ret;
			if ( result[0] != null ) {
				adminStatusAndEncapsType[0] = ((SnmpInt)result[0]).intValue() ;
			}
			if ( result[1] != null ) {
				adminStatusAndEncapsType[1] = ((SnmpInt)result[1]).intValue() ;
			}
			return adminStatusAndEncapsType;
		}

        success = false;
        errCode = snmpUtil.getLastErrorCode();
        errString = snmpUtil.getLastErrorString();
        // Clearing go_on stops the caller's PVC loop and also run's step loop, so nothing is saved
        // after a failed query.
        go_on = false;
		return adminStatusAndEncapsType;
	}
	
	/**
	 * Copies the step 2 and 3 maps into each PVC and queries its live status. The index strings
	 * are taken from aal5IfIndexs and the other char arrays, which steps 1 to 3 mark with '1'
	 * for each index found.
	 */
	private void getAdminStatusAndEncapsType() {
		// init has already created amaIndexEntry, so this only matters when the method is reached
		// without it.
		if ( amaIndexEntry == null ) {
			amaIndexEntry = new AMAIndexEntry(neType);
		}
		/*
		 * set value to amaIndexEntry
		 */
		amaIndexEntry.setNeType(neType);
		amaIndexEntry.setNeName(neName);
		// Each string holds one character per slot, so slot k reads '1' when the index for minimum
		// + k was found.
		amaIndexEntry.setAal5AllIndex( new String(aal5IfIndexs) );
		amaIndexEntry.setEoaAllIndex( new String(eoaIfIndexs) );
		amaIndexEntry.setBridgeAllIndex( new String(bridgeIndexs) );
		AMAPVC pvc = null;
		int [] adminStatusAndEncapsType;
		for ( Iterator itr = AMAPVCs.iterator(); itr.hasNext(); ) {
			pvc = (AMAPVC) itr.next();
			// A PVC without a bridge or EoA mapping gets 0 from the reset arrays.
			pvc.setBridgeIndex( aal5ToBridge[ pvc.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex( neType )] );
			pvc.setEoaIfIndex( aal5ToEoa[ pvc.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex( neType )] );
			adminStatusAndEncapsType = getAdminStatusAndEncapsType( neType, pvc.getPortIndex(), pvc.getVpi(), pvc.getVci() );
			// The break comes before the setters, so the PVC whose query failed, and every PVC
			// after it, keep their previous status and encapsulation type.
			if ( ! go_on ) {
				break;
			}
			pvc.setStatus( adminStatusAndEncapsType[0] );
			pvc.setEncapType( adminStatusAndEncapsType[1] );
			addPercent();
		}
	}

	private void sync2db() {
		int addCount = 0;
		int updateCount = 0;
		//sync amaIndexEntry table
		try {
			if( debug ) {
				logger.debug( "amaIndexEntry when save to db: " + amaIndexEntry );
			}
			// addObject is tried only when updateObject returns false, and the key is neType and
			// neName joined by a tab.
			if ( userStorageAPI.updateObject( amaIndexEntry, neType + "\t" + neName ) || userStorageAPI.addObject( amaIndexEntry, neType + "\t" + neName ) ) {
				;
			} else {
				logger.fatal( "add AMAIndexEntry failed!" );
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			logger.fatal( e );
		}
		
		AMAPVC pvc = null;
		//sync AMAPVCs table
		for ( Iterator itr = AMAPVCs.iterator(); itr.hasNext(); ) {
			pvc = (AMAPVC) itr.next();
			if ( debug ) {
				logger.debug( "pvc when save to db: " + pvc );
			}
			try {
				// The PVC key adds the bridge port as a third tab-separated field, so unbridged
				// PVCs on one device all share a key ending in 0.
				if ( userStorageAPI.updateObject( pvc, neType + "\t" + neName + "\t" + aal5ToBridge[ pvc.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex( neType )]  ) || 
						userStorageAPI.addObject( pvc, neType + "\t" + neName + "\t" + aal5ToBridge[ pvc.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex( neType )]  )  ) {
					;
				} else {
					logger.fatal( "add AMAPVC failed!" );
				}
			// When the storage call throws, the exception is logged, addPercent is skipped for
			// that PVC and the loop goes on with the next one.
			addPercent();
			} catch (Exception e ) {
				e.printStackTrace();
				logger.fatal( e );
			}
		}
	}
	
	public AMAIndexEntry getAmaIndexEntry() {
		return amaIndexEntry;
	}
	
	/**
	 * The live Vector is returned, and it is cleared again by init if the thread runs once more.
	 */
	public Vector getCreatedPVCs() {
		return AMAPVCs;
	}
	
	
	/**
	 * releases the references used only while querying.
	 */
	private void destroyVariables() {
		// Only working arrays and OID strings are dropped, and the result objects stay available.
		gsvAtmVclExtnVciIfIndexOid = null;
		gsvEoaConfigLowerIfIndexOid = null;
		dot1dBasePortIfIndexOid = null;
		aal5ToEoa = null;
		aal5ToBridge = null;
		eoaToAal5 = null;
		aal5IfIndexs = null;
		eoaIfIndexs = null;
		bridgeIndexs = null;
		userStorageAPI = null;
	}
	
	
	/*
	 * try to let all variables unreferred. 
	 */
	protected void finalize() {
		// The results are dropped only when the thread object itself is finalized.
		AMAPVCs = null;
		amaIndexEntry = null;
	}

	/**
	 * Progress is synchronized because the worker writes it while another thread reads it through
	 * getPercent.
	 */
	private synchronized void addPercent() {
		finishLen += stepLen;
		finishPercent = finishLen / TOTAL_LEN;
	}

	public synchronized double getPercent() {
		return finishPercent;
	}

	/**
	 * The new applet is used only by the next init, for the DEVICE_TYPE lookup.
	 */
	public void updateApplet( Applet applet ) {
		this.applet = applet;
	}

	public void updateParameterObject( ParameterObject po ) {
		this.po = po;
	}
	
	/**
	 * The value becomes false when any SNMP step fails, and errCode and errString then hold
	 * snmpUtil's last error.
	 */
	public synchronized boolean isSuccess() {
		return success;
	}
	
	public synchronized int getErrorCode() {
		return errCode;
	}

	public synchronized String getErrorString() {
		return errString;
	}
}
