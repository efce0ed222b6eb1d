/*
 * Reads the PVC layout of one network element over SNMP and saves it through UserStorageAPI,
 * running as a thread whose progress and error state other threads can poll. run calls five steps
 * in order: walk the AAL5 ifIndex table to create one AMAPVC per VCL, walk the EoA table to map
 * EoA and AAL5 ifIndexes both ways, walk the bridge port table to map AAL5 ifIndexes to bridge
 * ports, query admin status and encapsulation for each PVC, then store the index entry and the
 * PVCs. Each step reads the 384-slot maps and bitmaps filled by the earlier steps. A failing step
 * clears go_on so the later steps are skipped.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

public class AMAEntryQueryThread extends Thread
{
  private static final Logger logger = AskeyLogger.getLogger(AMAEntryQueryThread.class.getName());
  /**
   * Copied from IPDSLAMConstants.debug; when set, init skips fetching the storage API, and run
   * skips sync2db through the same constant.
   */
  private boolean debug = IPDSLAMConstants.debug;
  private SNMPUtil snmpUtil = null;
  private int neType = -1;
  private String neName = null;
  /**
   * Stop flag read by run between steps; the three walks set it from their result and the per-PVC
   * status query clears it on failure. init does not set it back to true.
   */
  private boolean go_on = true;

  /**
   * Applet or ParameterObject parameter holding the numeric device type.
   */
  private static final String NE_TYPE = "DEVICE_TYPE";

  //	 all oids
  private String gsvAtmVclExtnVciIfIndexOid       = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
  /**
   * Table prefixes end in a dot so that an index can be appended; the walks also use them as
   * subtree roots to detect the end of a table.
   */
  private String gsvEoaConfigLowerIfIndexOid      = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
  private String dot1dBasePortIfIndexOid          = ".1.3.6.1.2.1.17.1.4.1.2.";
  /**
   * ifAdminStatus and atmVccAal5EncapsType are read with a plain get after appending an interface
   * index, or an ATM ifIndex plus VPI and VCI.
   */
  private String ifAdminStatusOid                 = ".1.3.6.1.2.1.2.2.1.7.";
  private String atmVccAal5EncapsTypeOid          = ".1.3.6.1.2.1.37.1.7.1.11.";


  /**
   * Entries stay 0 until a walk maps the slot, so a PVC without a mapping later gets EoA or bridge
   * index 0.
   */
  private int[] aal5ToEoa    = null;//eoa index = aal5ToEoa[i - MIN_ATM_INDEX]
  private int[] aal5ToBridge = null;//bridge index = aal5ToBridge[i - MIN_ATM_INDEX]
  private int[] eoaToAal5    = null;//aal5 index = eoaToAal5[j - MIN_EOA_INDEX]

  /**
   * One character per slot, filled with '0'; the walks set '1' for each AAL5, EoA and bridge
   * index found, and all three are stored as strings in the index entry.
   */
  private char[] aal5IfIndexs  = null;
  private char[] eoaIfIndexs   = null;
  private char[] bridgeIndexs  = null;

  /**
   * AMAPVC objects created by the AAL5 walk, one per in-range VCL, completed by later steps and
   * kept after run for getCreatedPVCs.
   */
  private Vector AMAPVCs = null;

  /**
   * Holds the three bitmaps as strings and is saved first in sync2db, under the key neType tab
   * neName.
   */
  private AMAIndexEntry amaIndexEntry = null;
  private UserStorageAPI userStorageAPI = null;
  
  /**
   * the max number of oid to be queryed once.
   */
  private static final int MaxOidsCount = 4;

  private Applet applet = null;
  private ParameterObject po = null;

  /**
   * Ratio finishLen / TOTAL_LEN, written only in addPercent and read through getPercent.
   */
  private double finishPercent = 0;
  /**
   * 进度条相关的变量
   */
  private double TOTAL_LEN = 1920;
  /**
   * Progress units added per counted item; it stays 1 during the AAL5 walk, then becomes 384
   * divided by the PVC count. TOTAL_LEN of 1920 is five times 384.
   */
  private double stepLen   = 1;
  private double finishLen = 0;
  /**
   * Set when an SNMP request returns nothing; success stays true only if no request failed.
   */
  private String errString = null;
  private int errCode = -1;
  private boolean success = true;

  /**
   * Leaves po null, so init reads the device type only from the applet and neName stays null.
   */
  public AMAEntryQueryThread(Applet applet)
  {
    this.applet = applet;
  }

  public AMAEntryQueryThread(Applet applet, ParameterObject po)
  {
    this.applet = applet;
    this.po = po;
  }

  /**
   * Prepares one run: creates SNMPUtil, the arrays, the vector and the index entry only when they
   * are null, then clears them and resets progress and error fields so a reused instance starts
   * empty.
   */
  private void init()
  {
    if (null == snmpUtil)
    {
      snmpUtil = new SNMPUtil(applet);
    }
    if(null != po)
    {
      snmpUtil.setParameterObject(po);
    }
    // Device type defaults to 3. The applet parameter wins over the ParameterObject, and a
    // non-numeric value makes parseInt throw NumberFormatException, which run does not catch.
    neType = 3;
    String strType = null;
    if (null != applet)
    {
      strType = applet.getParameter(NE_TYPE);
    }
    if(null == strType && null != po)
    {
      strType = (String)po.getParameter(NE_TYPE);
    }

    if (null != strType)
    {
      neType = Integer.parseInt(strType);
    }
    else
    {
      logger.fatal("can't get deviceType when create instance for AMAEntryQueryThread");
      neType = 3;
    }

    if(null != po)
    {
      // neName becomes part of every storage key in sync2db.
      neName = (String)po.getParameter("HOST");
    }

    if(debug)
    {
      logger.debug("neName: " + neName);
    }

    if(null == aal5ToEoa)
    {
      // All six arrays have 384 slots; device indexes are turned into offsets and checked with
      // isIndexInRange before any write.
      aal5ToEoa = new int[384];
    }

    if(null == aal5ToBridge)
    {
      aal5ToBridge = new int[384];
    }

    if(null == eoaToAal5)
    {
      eoaToAal5 = new int[384];
    }


    if(null == AMAPVCs)
    {
      AMAPVCs =  new Vector<AMAPVC>();
    }

    if(null == amaIndexEntry)
    {
      amaIndexEntry = new AMAIndexEntry(neType);
    }

    if(null == aal5IfIndexs)
    {
      aal5IfIndexs =  new char[384];
    }
    if(null == eoaIfIndexs)
    {
      eoaIfIndexs =  new char[384];
    }
    if(null == bridgeIndexs)
    {
      bridgeIndexs  = new char[384];
    }

    if(null == userStorageAPI)
    {
      // The storage API is needed only by sync2db, which run also skips in debug mode.
      if(!debug)
      {
        userStorageAPI = ClientAPIUtil.getUserStorageAPI();
      }
    }

    //init value
    AMAPVCs.removeAllElements();
    // Zero means unmapped and '0' means absent; getAdminStatusAndEncapsType and sync2db rely on
    // these defaults.
    Arrays.fill(aal5ToEoa, 0);
    Arrays.fill(aal5ToBridge, 0);
    Arrays.fill(eoaToAal5, 0);

    Arrays.fill(aal5IfIndexs, '0');
    Arrays.fill(eoaIfIndexs,  '0');
    Arrays.fill(bridgeIndexs, '0');

    finishPercent = 0;
    TOTAL_LEN = 1920;
    stepLen   = 1;
    finishLen = 0;
    errString = null;
    errCode = -1;
    success   = true;
  }
  
  public void run()
  {
    // An InterruptedException from sleep ends run without calling destroyVariables.
    logger.debug("AMAEntryQueryThread start to run################################################3");
    try
    {
      init();

      int index = 0;
      // index++ compares before incrementing, so the body sees index 1 to 5. The loop also stops
      // after a step clears go_on, or when interrupted() finds a pending interrupt, which it
      // clears.
      while(!interrupted() && go_on && index++ < 5)
      {
        if(index == 1)
        {
          go_on = getAAL5IfIndex();
        }
        else if(index == 2)
        {
          go_on = getEOAIfIndex();
        }
        else if(index == 3)
        {
          go_on = getBridgeIndex();
        }
        else if(index == 4)
        {
          // Returns no status; it clears go_on itself if an SNMP get fails, and that skips
          // sync2db.
          getAdminStatusAndEncapsType();
        }
        else if(index == 5
                && !IPDSLAMConstants.debug)
        {
          sync2db();
        }
        sleep(1);
      }

      // AMAPVCs and amaIndexEntry are kept so callers can read them after the thread ends.
      destroyVariables();
    }
    catch(InterruptedException e)
    {
      e.printStackTrace();
    }
  }


  //////////////////////////////////////////////////////////////////
  /**
   * gsvAtmVclExtnVciIfIndex : 1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.aal123.vpi.vci
   *                          indicate the index for VCI's extn object. */
  private boolean getAAL5IfIndex()
  {
    // Bulk-walks the VCL extension table, up to four rows per round, and creates an AMAPVC per
    // row: the last three OID components give ATM ifIndex, VPI and VCI, and the integer value is
    // the AAL5 ifIndex. Returns true when the walk ends and false after a failed request.
    boolean more = false;

    int dlen = -1;
    byte[] data = null;

    SnmpVarBind[][] snmpVarBinds = null;

    SnmpOID INITIAL_OID = new SnmpOID(gsvAtmVclExtnVciIfIndexOid);
    boolean finished = false;
    int i = 0;
    int count = 0;
    int traversed_vector = 1;

    SnmpOID oids[]  = null;
    //now query the oids actually.
    oids = new SnmpOID[]
    {
      INITIAL_OID
    };
    Properties properties = null;
    properties = new Properties();
    properties.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
    Properties setproperty = new Properties();
    setproperty.setProperty("AttemptComplete","true");
    setproperty.setProperty("VarBindCount","10");
    while (!finished)
    {
      if (more)
      {
        // Only the first round sends the start OID and MaxRepetitions; later rounds pass null for
        // both.
        oids = null;
        properties = null;
        snmpVarBinds = (SnmpVarBind[][])snmpUtil.queryValues(oids, properties, SNMPUtil.QUERY_TYPE_BULK);
      }
      else
      {
        more = true;
        snmpVarBinds = (SnmpVarBind[][])snmpUtil.queryValues(oids, properties, SNMPUtil.QUERY_TYPE_BULK);
      }
      //now, we do get the values
      if (snmpVarBinds != null)
      {
        int len = snmpVarBinds[0].length;

        // A short response ends the walk, but its rows are still processed below before returning.
        if (len < MaxOidsCount)
        {
          logger.debug("length < MaxOidsCount");
          finished = true;
        }
        for (i = 0; i < len; i++)
        {
          // Stops at the first OID outside the table, comparing it with the start OID.
          if (SnmpTarget.isInSubTree(INITIAL_OID,
                                     snmpVarBinds[0][i].getObjectID()))
          {
          }
          else//the oid has left the queried subtree.
          {
            finished = true;
            break;
          }

          //oid's format is:     1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.aal123.vpi.vci
          //now, gsvAtmVclExtnVciIfIndex is indexed by: aal123.vpi.vci.
          count++;
          int[] pvcoid = snmpVarBinds[0][i].getObjectID().toIntArray();
          int pvcatmvalue = ((SnmpInt)snmpVarBinds[0][i].getVariable()).intValue();
          // count rises before this check, so rows skipped here still count toward the step
          // length. Example: with minimum M, the value M+5 gives offset 5 and marks
          // aal5IfIndexs[5].
          if (!isIndexInRange(aal5ToEoa, pvcatmvalue - AMAIndexUtil.getMinAal5IfIndex(neType)))
          {
            logger.fatal("aal5 ifindex out of range: " + pvcatmvalue);
            continue;
          }
          AMAPVC amapvc = new AMAPVC();
          amapvc.setAal5IfIndex(pvcatmvalue);
          amapvc.setNeType(neType);
          amapvc.setNeName(neName);
          // The ATM ifIndex from the OID becomes a line port index, later used to build the status
          // and encapsulation OIDs.
          amapvc.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(pvcoid[pvcoid.length -  3], neType));
          amapvc.setVpi(pvcoid[pvcoid.length -  2]);
          amapvc.setVci(pvcoid[pvcoid.length -  1]);

          logger.debug(amapvc);

          AMAPVCs.add(amapvc);
          aal5IfIndexs[pvcatmvalue - AMAIndexUtil.getMinAal5IfIndex(neType)] = '1';

          //计算进度
          addPercent();
        }

        if (finished)
        {
          traversed_vector = count;
          // with no PVCs the default step is kept
          if (traversed_vector > 0)
          {
            // Integer division: 100 PVCs give 384 / 100 = 3, so each later step adds about 300
            // units; more than 384 PVCs give 0 and progress stops moving.
            stepLen = 384 / traversed_vector;
          }
          logger.debug("Step: " + stepLen + ";  PVCs: " + traversed_vector);
          return true;
        }
      }
      else
      {//execute error.
        // A null result from queryValues counts as a failed request; the error is recorded, and
        // false stops run.
        success = false;
        errCode = snmpUtil.getLastErrorCode();
        errString = snmpUtil.getLastErrorString();

        more = true;
         logger.fatal(snmpUtil.getLastErrorString());
         return false;
      }
    }//end while

    return true;
  }

  /**
   *  gsvEoaConfigLowerIfIndex : .1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.eoaidx
   *                            indexed by the EOA ifindex, the value is its lower AAL5 ifindex.
   */
  private boolean getEOAIfIndex()
  {
    // Bulk-walks the EoA table the same way as the AAL5 walk: the last OID component is the EoA
    // ifIndex, and the unsigned value, narrowed to int, is its AAL5 ifIndex. Fills both directions
    // of the map and the EoA bitmap.
    boolean isSuccess = true;
    boolean more = false;

    int dlen = -1;
    byte[] data = null;

    SnmpVarBind[][] snmpVarBinds = null;

    SnmpOID INITIAL_OID = new SnmpOID(gsvEoaConfigLowerIfIndexOid);
    boolean finished = false;
    int i = 0;
    int handledNumber = 0;
    SnmpOID oids[]  = null;
    //now query the oids actually.
    oids = new SnmpOID[]{INITIAL_OID};

    Properties properties = null;
    //now we do param the properties, for make performance up.
    properties = new Properties();
    properties.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
    Properties setproperty = new Properties();
    setproperty.setProperty("AttemptComplete","true");
    setproperty.setProperty("VarBindCount","10");

    //trace the eoa index
    int traceEOAIndex = -1;
    //trace the aal5ifindex
    int traceAal5Index = -1;
    while (!finished)
    {
      if (more)
      {
        oids = null;
        properties = null;
        snmpVarBinds = (SnmpVarBind[][])snmpUtil.queryValues(oids, properties, SNMPUtil.QUERY_TYPE_BULK);
      }
      else
      {
        more = true;
        snmpVarBinds = (SnmpVarBind[][])snmpUtil.queryValues(oids, properties, SNMPUtil.QUERY_TYPE_BULK);
      }
      //now, we do get the values
      if (snmpVarBinds != null)
      {
        int len = snmpVarBinds[0].length;

        if (len < MaxOidsCount)
        {
          logger.debug("length < MaxOidsCount");
          finished = true;
        }
        for (i = 0; i < len; i++)
        {
          if (SnmpTarget.isInSubTree(INITIAL_OID,
                                     snmpVarBinds[0][i].getObjectID()))
          {
          }
          else//the oid has left the queried subtree.
          {
            finished = true;
            break;
          }

          int[] indexs = snmpVarBinds[0][i].getObjectID().toIntArray();
          int aal5ifindex= (int )((SnmpUnsignedInt)snmpVarBinds[0][i].getVariable()).longValue();
          int eoaIfindex = indexs[indexs.length - 1];

          logger.debug(new StringBuffer().append(eoaIfindex).append(" : ").append(aal5ifindex).toString());
          int aal5Offset = aal5ifindex - AMAIndexUtil.getMinAal5IfIndex(neType);
          int eoaOffset = eoaIfindex - AMAIndexUtil.getMinEoaIfIndex(neType);
          // A row is dropped when either side falls outside its 384 slots, so the two maps always
          // hold matching pairs.
          if (!isIndexInRange(aal5ToEoa, aal5Offset) || !isIndexInRange(eoaToAal5, eoaOffset))
          {
            logger.fatal("eoa/aal5 ifindex out of range: " + eoaIfindex + " : " + aal5ifindex);
            continue;
          }
          aal5ToEoa[aal5Offset] = eoaIfindex;
          eoaToAal5[eoaOffset] = aal5ifindex;
          eoaIfIndexs[eoaOffset] = '1';

          //计算进度
          addPercent();
        }
        if (finished)
        {
          return true;
        }
      }
      else
      {//execute error.
        success = false;
        errCode = snmpUtil.getLastErrorCode();
        errString = snmpUtil.getLastErrorString();
        isSuccess = false;
        more = true;
         logger.fatal(snmpUtil.getLastErrorString());
         return isSuccess;//just return false.
      }
    }//end while

    return isSuccess;
  }


  /**
   * dot1dBasePortIfIndex : .1.3.6.1.2.1.17.1.4.1.2.bridgeIndex
   *                        indexed by the bridge port, the value is the EOA ifindex.
   * */
  private boolean getBridgeIndex()
  {
    // Walks the bridge port table one row per round. Each port's EoA ifIndex is turned into an
    // AAL5 ifIndex through eoaToAal5, so getEOAIfIndex must run first.
    boolean isSuccess = true;
    int maxRepetitions = 1;

    boolean more = false;

    //for each eoa, get lower ifIndex
    SnmpVarBind[][] snmpVarBinds = null;
    int aal5ifIndex = -1;
    SnmpOID oids[]  = null;
    SnmpOID INITIAL_OID = new SnmpOID(dot1dBasePortIfIndexOid);
    boolean finished = false;
    int i = 0;
    int handledNumber = 0;
    
    oids = new SnmpOID[]
      {
      INITIAL_OID
      };    
    
    Properties properties = null;
    //now we do param the properties, for make performance up.
    properties = new Properties();
    properties.setProperty("MaxRepetitions", String.valueOf(maxRepetitions));
    Properties setproperty = new Properties();
    setproperty.setProperty("AttemptComplete","true");
    setproperty.setProperty("VarBindCount","10");

    while (!finished)
    {
      if (more)
      {
        oids = null;
        properties = null;
        snmpVarBinds = (SnmpVarBind[][])snmpUtil.queryValues(oids, properties, SNMPUtil.QUERY_TYPE_BULK);
      }
      else
      {
        more = true;
        snmpVarBinds = (SnmpVarBind[][])snmpUtil.queryValues(oids, properties, SNMPUtil.QUERY_TYPE_BULK);
      }
      //now, we do get the values
      if (snmpVarBinds != null)
      {
        int len = snmpVarBinds[0].length;
        
        // With one repetition, only an empty response ends the walk here.
        if (len < maxRepetitions)
        {
          logger.debug("length < MaxOidsCount");
          finished = true;
        }
        
        for (i = 0; i < len; i++)
        {
          if (SnmpTarget.isInSubTree(INITIAL_OID,
                                     snmpVarBinds[0][i].getObjectID()))
          {
          }
          else//the oid has left the queried subtree.
          {
            finished = true;
            break;
          }

          int[]indexs = snmpVarBinds[0][i].getObjectID().toIntArray();
          int eoaifindex = ((SnmpInt)snmpVarBinds[0][i].getVariable()).intValue();
          int bridgeIndex = indexs[indexs.length - 1];

          // Bridge ports are 1-based, so port 384 uses slot 383, and any higher port ends the walk
          // as a success.
          if (bridgeIndex > 384)
          {//bridge ports beyond the tracked range end the walk.
            return true;
          }

          int eoaOffset = eoaifindex - AMAIndexUtil.getMinEoaIfIndex(neType);
          if (bridgeIndex < 1 || !isIndexInRange(eoaToAal5, eoaOffset))
          {
            logger.fatal("bridge/eoa index out of range: " + bridgeIndex + " : " + eoaifindex);
            continue;
          }

          // The bridge bit is set even if the AAL5 lookup below fails.
          bridgeIndexs[bridgeIndex-1]='1';

          // An EoA not seen by the EoA walk yields 0 here, and its offset is rejected whenever the
          // AAL5 minimum is positive.
          aal5ifIndex = eoaToAal5[eoaOffset];

          logger.debug(new StringBuffer().append(bridgeIndex).append(" : ").append(aal5ifIndex).toString());

          int aal5Offset = aal5ifIndex - AMAIndexUtil.getMinAal5IfIndex(neType);
          if (!isIndexInRange(aal5ToBridge, aal5Offset))
          {
            logger.fatal("aal5 ifindex out of range: " + aal5ifIndex);
            continue;
          }
          aal5ToBridge[aal5Offset] = bridgeIndex;

          //计算进度
          addPercent();
        }
        if (finished)
        {
          return true;
        }
      }
      else
      {//execute error.
        success = false;
        errCode = snmpUtil.getLastErrorCode();
        errString = snmpUtil.getLastErrorString();
        isSuccess = false;
        more = true;
         logger.fatal(snmpUtil.getLastErrorString());
         return isSuccess;//just return false.
      }
    }//end while

    return isSuccess;
  }


  /**
   * query the admin status and encaps type for the input argument.
   */
  private int[] getAdminStatusAndEncapsType(int neType, int linePortIndex, int vpi, int vci)
  {
    // Reads the DSL interface admin status and the VCC AAL5 encapsulation in one multi-OID get;
    // each value stays -1 if its slot is null. On failure it clears go_on so the caller stops.
    int variableLength = 2;//adminStatus and encap type.
    int[] result = new int[variableLength];

    //set default values.
    result[0] = -1;
    result[1] = -1;

    String[] oids = new String[2];

    //set the value.
    oids[0] = new StringBuffer().append(ifAdminStatusOid).append(AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, neType)).toString();
    // Example: line port p with VPI 0 and VCI 35 gives atmVccAal5EncapsType.<ATM ifIndex of
    // p>.0.35.
    oids[1] = new StringBuffer().append(atmVccAal5EncapsTypeOid).append(AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, neType)).append(".").append(vpi).append(".").append(vci).toString();

    Object obj = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
    SnmpVar[] outs = null;
    // An SnmpNull result counts as a failure, the same as null.
    if (null != obj && (!(obj instanceof SnmpNull)))
    {//success.
      outs = (SnmpVar[])obj;
      //set return values.
      if(null != outs[0]){
        result[0] = ((SnmpInt)outs[0]).intValue();
      }
      if(null != outs[1]){
        result[1] = ((SnmpInt)outs[1]).intValue();
      }

      //free some memory.
      obj = null;
      outs = null;
    }
    else
    {//failed.
      success = false;
      errCode = snmpUtil.getLastErrorCode();
      errString = snmpUtil.getLastErrorString();

      go_on = false;
    }

    return result;
  }

  private void getAdminStatusAndEncapsType()
  {
    // Copies the three bitmaps into the index entry, then gives each PVC its bridge and EoA
    // indexes (0 when unmapped) and its admin status and encapsulation.
    if(null == amaIndexEntry){
      amaIndexEntry = new AMAIndexEntry(neType);
    }
    amaIndexEntry.setNeType(neType);
    amaIndexEntry.setNeName(neName);
    amaIndexEntry.setAal5AllIndex(String.valueOf(aal5IfIndexs));
    amaIndexEntry.setEoaAllIndex(String.valueOf(eoaIfIndexs));
    amaIndexEntry.setBridgeAllIndex(String.valueOf(bridgeIndexs));

    //query the admin status and encap type for every pvc.
    AMAPVC p = null;
    int[] nums = null;
    for(Iterator iterator = AMAPVCs.iterator(); iterator.hasNext(); )
    {
      p = (AMAPVC)iterator.next();
      p.setBridgeIndex(aal5ToBridge[p.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex(neType)]);
      p.setEoaIfIndex(aal5ToEoa[p.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex(neType)]);
      
      nums = getAdminStatusAndEncapsType(neType, p.getPortIndex(), p.getVpi(), p.getVci());
      // After a failed get the loop stops, so later PVCs are not given a status or encapsulation.
      if(!go_on){
        break;
      }

      p.setStatus(nums[0]);
      p.setEncapType(nums[1]);
      //计算进度
      addPercent();
    }

  }

  private void sync2db()
  {
    // Saves the index entry, then each PVC, trying updateObject first and addObject when the
    // update returns false. Keys are tab-joined: neType 3, neName host and bridge port 7 give
    // 3<tab>host<tab>7 for a PVC.
    int num = 0;
    int total = 0;

    //firstly, save the amaIndexEntry.
    boolean successed = false;
    try{
      if(debug){
        logger.debug("amaIndexEntry when save to db: " + amaIndexEntry);
      }
      successed = userStorageAPI.updateObject(amaIndexEntry, new StringBuffer().append(neType).append("\t").append(neName).toString());
      if(!successed){
        
        successed = userStorageAPI.addObject(amaIndexEntry, new StringBuffer().append(neType).append("\t").append(neName).toString());
        if(!successed){
          logger.fatal("add AMAIndexEntry failed!");
        }
      }
    }catch(Exception e)
    {
      e.printStackTrace();
      logger.fatal(e);
    }

    //second, save the amaPVCs.
    AMAPVC pvc = null;
    for (Iterator iterator = AMAPVCs.iterator();
         iterator.hasNext(); )
    {
      pvc = (AMAPVC) iterator.next();
      if(debug){
        logger.debug("pvc when save to db: " + pvc);
      }
       //update to database
      try
      {
        // A PVC with no bridge mapping uses 0 as the last part of its key.
        successed = userStorageAPI.updateObject(pvc, new StringBuffer().append(neType).append("\t").append(neName).append("\t").append(aal5ToBridge[pvc.getAal5IfIndex()  - AMAIndexUtil.getMinAal5IfIndex(neType)]).toString());
        if(!successed)
        {
          successed = userStorageAPI.addObject(pvc, new StringBuffer().append(neType).append("\t").append(neName).append("\t").append(aal5ToBridge[pvc.getAal5IfIndex()  - AMAIndexUtil.getMinAal5IfIndex(neType)]).toString());
          if (!successed)
          {
            logger.fatal("add AMAPVC failed!");
          }
        }
          
        //计算进度
        addPercent();
      }
      catch (Exception e)
      {
        // Each PVC has its own try, so one failed save does not stop the rest; progress does not
        // advance for that PVC.
        e.printStackTrace();
        logger.fatal(e);
      }
    }
  }

  /**
   * Returns the live entry, which stays set after run because destroyVariables does not clear it.
   */
  public AMAIndexEntry getAmaIndexEntry(){
    return amaIndexEntry;
  }

  public Vector getCreatedPVCs(){
    return AMAPVCs;
  }

  private void destroyVariables(){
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
  
  /**
   * override the finalize(), for resource recycle.
   */
  protected void finalize()
  {
    //should clear the AMAPVCs and amaIndexEntry.
    AMAPVCs = null;
    amaIndexEntry = null;
  }

  
  /**
   * Guards every write indexed by a device-supplied value; a null table gives false.
   */
  private static boolean isIndexInRange(int[] table, int offset){
    return null != table && offset >= 0 && offset < table.length;
  }

  /**
   * Synchronized with getPercent, so a polling thread reads a finishPercent computed under the
   * same lock.
   */
  private synchronized void addPercent(){
    finishLen += stepLen;
    finishPercent = finishLen/TOTAL_LEN;
  }
  
  public synchronized double getPercent(){
    return finishPercent;
  }
  
  /**
   * The next init uses it for the device type, but does not pass it to an SNMPUtil that already
   * exists.
   */
  public void updateApplet(Applet applet){
    this.applet = applet;
  }

  /**
   * The next init passes it to SNMPUtil and rereads the device type and HOST from it.
   */
  public void updateParameterObject(ParameterObject po){
    this.po = po;
  }
  /**
   * Callers may read this during or after run; it is false once any SNMP request has failed.
   */
  public synchronized boolean isSuccess()
  {
    return success;
  }

  public synchronized int getErrorCode()
  {
    return errCode;
  }

  public synchronized String getErrorString()
  {
    return errString;
  }

}
