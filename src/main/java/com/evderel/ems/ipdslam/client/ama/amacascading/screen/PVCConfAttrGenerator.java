/*
 * Builds ordered batches of SNMP set varbinds that create or tear down the ATM PVCs of one DSL
 * port and the PPPoA, IPoA or EoA interfaces stacked on them. getAddGroupAttributes and
 * getDeleteGroupAttributes collect Object[2] pairs of SnmpOID and value into one Vector per batch
 * and gather those batches in an outer Vector. covertResultVector then turns each batch into
 * parallel OID and value arrays, keeping the order in which the pairs were added. Because of that
 * order, the port is set admin down before rows are created or destroyed, and it is set up again
 * afterwards: always in getDeleteGroupAttributes, and in getAddGroupAttributes when isAdminStatus
 * is set. translate turns a port number into a one-bit byte mask, and main shows a PvcMgmt panel
 * in a frame for manual testing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.snmp.snmp2.SnmpBits;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class PVCConfAttrGenerator{

  /**
   * In getAddGroupAttributes, only a type equal to FULL also creates the ATM interface row over
   * the DSL port, and any other value acts as PARTIAL. FULL's value 1 is also written to the
   * admin-status OID to bring the port back up.
   */
  public static final int FULL = 1;
  public static final int PARTIAL = 0;

  /**
   * These are standard SNMPv2 RowStatus values: 4 creates a row and activates it, 5 creates it
   * inactive, and 6 deletes it. This class writes only CREATEANDGO and DESTROY.
   */
  public static final int CREATEANDGO=4;
  public static final int CREATEANDWAIT=5;
  public static final int DESTROY=6;

  public static final int DISABLE = 2; //admin down

  /**
   * Every OID prefix ends with a dot so the instance index can be appended directly; for example,
   * OID_IF_STATUS + 12 addresses the ifAdminStatus of interface 12.
   */
  private static final String OID_IF_STATUS = ".1.3.6.1.2.1.2.2.1.7.";
  private static final String OID_ATM_IF_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.10.";
  private static final String OID_ATM_LOWER_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.1.";
  private static final String OID_AAL5_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
  private static final String OID_AAL5_IF_ROWSTATUS = ".1.3.6.1.2.1.37.1.7.1.13.";
  private static final String OID_EOA_IF_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.8.";
  private static final String OID_EOA_LOWER_IF_INDEX = ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
  private static final String OID_BRIDGE_LOWER_IF_INDEX = ".1.3.6.1.2.1.17.1.4.1.2.";
  private static final String OID_BRIDGE_ADMINSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";
  private static final String OID_BRIDGE_ROWSTATUS = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1.";
  private static final String OID_EOA_MACLIMIT = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
  private static final String OID_CVLANID = ".1.3.6.1.2.1.17.7.1.4.5.1.1.";
  private static final String OID_SVLANID = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2.";
  private static final String OID_PRIORITY = ".1.3.6.1.2.1.17.6.1.2.1.1.1.";

  private static final String adslAtucChanConfFastMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.13.";
  private static final String adslAtucChanConfInterleaveMaxTxRateOid = ".1.3.6.1.2.1.10.94.1.1.14.1.14.";
  private static final String adslAtucChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.15.";
  private static final String adslAturChanConfMaxInterleaveDelayOid = ".1.3.6.1.2.1.10.94.1.1.14.1.29.";
  private static final String gsvAdslLineConfProfileExtnPsdMaskTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32.";
  private static final String adslAtucConfRateModeOid = ".1.3.6.1.2.1.10.94.1.1.14.1.2.";
  private static final String gsvAdslLineConfProfileExtnLineDmtConfModeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.";
  private static final String atmVccAal5EncapsTypeOid =  ".1.3.6.1.2.1.37.1.7.1.11.";
  private static final String gsvAtmVclExtnOamLoopBackLocationOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.3.";


  /**
   * Returns the creation batches, in covertResultVector form, for the PVCs in vector whose port
   * index equals port. Each matching PVC gets its own batch, and the optional admin-down and
   * FULL-only ATM entries ride in the first PVC's batch. A final batch holds the admin-up entry,
   * or an up-then-down toggle of the port if it would otherwise be empty. Example: isAdminStatus
   * true, type FULL and two matching PVCs give three batches: down plus the ATM row plus PVC 1,
   * then PVC 2, then up.
   */
  public static Vector getAddGroupAttributes(int chl,int type,
                                             int port,
                                             int encapsType,
                                             boolean isAdminStatus,
                                             Vector vector){

    Vector commondVector=new Vector();
    Vector resultVector=new Vector();

    // Both indexes come from AMAIndexUtil with (port, chl). localport is the DSL interface whose
    // admin status is set, and aal5Index is the ATM interface that indexes every AAL5 OID below;
    // it is distinct from the per-PVC aal5IfIndex.
    int localport = AMAIndexUtil.getDslIfIndexByLinePortIndex(port,chl);
    int aal5Index = AMAIndexUtil.getAtmIfIndexByLinePortIndex(port,chl);

    if(isAdminStatus){
      //set ifTable
      Object[] tmp = new Object[2];
      tmp[0] = new SnmpOID(OID_IF_STATUS +localport);
      tmp[1] = new SnmpInt(DISABLE);
      commondVector.add(tmp);
    }

    //set ifStack if full

    if(type==FULL){
      //set ifStack
      Object[] tmp = new Object[2];
      // Stacks the ATM interface on the DSL interface before the next pair activates its row with
      // CREATEANDGO.
      tmp[0] = new SnmpOID(OID_ATM_LOWER_IF_INDEX +aal5Index);
      tmp[1] = new SnmpInt(localport);
      commondVector.add(tmp);
      //create dsl
      Object[] tmp2 = new Object[2];
      tmp2[0] = new SnmpOID(OID_ATM_IF_ROWSTATUS +aal5Index);
      tmp2[1] = new SnmpInt(CREATEANDGO);
      commondVector.add(tmp2);
    }

    //get vc info from table
    String type0 = null;
    int vpi = -1;
    int vci = -1;
    int portidx = -1;
    int aal5IfIndex = -1;
    int eoaIfIndex = -1;
    int ppprIfIndex = -1;
    String ipoaMAC = null;

    // Every element of vector must be a CCAMAPVC or the cast throws ClassCastException. Elements
    // for other ports are skipped only after their fields have been read.
    Enumeration enum1 = vector.elements();
    while(enum1.hasMoreElements()){
      CCAMAPVC ccpvc = (CCAMAPVC)enum1.nextElement();
      type0 = ccpvc.getType();
      ipoaMAC = ccpvc.getIpoaMAC();
      aal5IfIndex = ccpvc.getAal5IfIndex();
      eoaIfIndex = ccpvc.getEoaIfIndex();
      ppprIfIndex = ccpvc.getPpprIfIndex();
      vpi = ccpvc.getVpi();
      vci = ccpvc.getVci();
      portidx = ccpvc.getPortIndex();

      if(portidx!=port){
        continue;
      }

      //set aal5
      Object[] tmp = new Object[2];
      // AAL5 entries are indexed by aal5Index.vpi.vci; for example, aal5Index 5, VPI 0 and VCI 35
      // give the suffix 5.0.35. The PVC's own aal5IfIndex is the value written, after which its
      // row is activated and given the caller's encapsType.
      tmp[0] = new SnmpOID(OID_AAL5_IF_INDEX +aal5Index+"."+vpi+"."+vci);
      tmp[1] = new SnmpInt(aal5IfIndex);
      commondVector.add(tmp);

      //set aal5 rowstate
      Object[] tmp3 = new Object[2];
      tmp3[0] = new SnmpOID(OID_AAL5_IF_ROWSTATUS +aal5Index+"."+vpi+"."+vci);
      tmp3[1] = new SnmpInt(CREATEANDGO);
      commondVector.add(tmp3);

      //set aal5 encaps type
      Object[] tmp4 = new Object[2];
      tmp4[0] = new SnmpOID(atmVccAal5EncapsTypeOid +aal5Index+"."+vpi+"."+vci);
      tmp4[1] = new SnmpInt(encapsType);
      commondVector.add(tmp4);

      // type0 selects the upper layer; a type other than PPPOA, IPOA or EOA adds only the three
      // AAL5 pairs above.
      if(type0.equals("PPPOA")){

        //set ifStack
        Object[] tmp2 = new Object[2];
        // Stacks the PPP interface ppprIfIndex on the AAL5 interface; the literal 4 in the next
        // pair equals CREATEANDGO. The chain then stacks eoaIfIndex on the PPP interface and
        // activates that row, and getDeleteGroupAttributes later destroys these rows through the
        // same .19.1.1.9 and .20.3.1.11 columns.
        tmp2[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2."+ppprIfIndex);
        tmp2[1] = new SnmpGauge(aal5IfIndex);
        commondVector.add(tmp2);

        Object[] tmp6 = new Object[2];
        tmp6[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9."+ppprIfIndex);
        tmp6[1] = new SnmpInt(4);
        commondVector.add(tmp6);

        //set eoa
        Object[] tmp8 = new Object[2];
        tmp8[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2."+eoaIfIndex);
        tmp8[1] = new SnmpGauge(ppprIfIndex);
        commondVector.add(tmp8);

        Object[] tmp9 = new Object[2];
        tmp9[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.6."+eoaIfIndex);
        tmp9[1] = new SnmpInt(1);
        commondVector.add(tmp9);

        Object[] tmp10 = new Object[2];
        tmp10[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11."+eoaIfIndex);
        tmp10[1] = new SnmpInt(CREATEANDGO);
        commondVector.add(tmp10);

      }else if(type0.equals("IPOA")){

        //set ifStack
        Object[] tmp2 = new Object[2];
        // IPoA repeats the PPPoA chain in the .26 subtree, again using the literal 4 as the
        // CREATEANDGO value. Only the first two slots of the six-slot tmp8 are read later by
        // covertResultVector.
        tmp2[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2."+ppprIfIndex);
        tmp2[1] = new SnmpGauge(aal5IfIndex);
        commondVector.add(tmp2);

        Object[] tmp7 = new Object[2];
        tmp7[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4."+ppprIfIndex);
        tmp7[1] = new SnmpInt(4);
        commondVector.add(tmp7);

        //create ipoa
        Object[] tmp8 = new Object[6];
        tmp8[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2."+eoaIfIndex);
        tmp8[1] = new SnmpGauge(ppprIfIndex);
        commondVector.add(tmp8);

        Object[] tmp11 = new Object[2];
        tmp11[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7."+eoaIfIndex);
        tmp11[1] = new SnmpInt(CREATEANDGO);
        commondVector.add(tmp11);

        Object[] tmp9 = new Object[2];
        tmp9[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3."+eoaIfIndex);
        // ipoaMAC must be a decimal integer string; anything else makes Integer.parseInt throw
        // NumberFormatException, which ends the whole call.
        tmp9[1] = new SnmpInt(Integer.parseInt(ipoaMAC));
        commondVector.add(tmp9);

      }else if(type0.equals("EOA")){

        //set ifStack
        Object[] tmp2 = new Object[2];
        // EoA stacks eoaIfIndex directly on the AAL5 interface and activates it, with no PPP layer
        // between them.
        tmp2[0] = new SnmpOID(OID_EOA_LOWER_IF_INDEX+eoaIfIndex);
        tmp2[1] = new SnmpGauge(aal5IfIndex);
        commondVector.add(tmp2);

        Object[] tmp40 = new Object[2];
        tmp40[0] = new SnmpOID(OID_EOA_IF_ROWSTATUS+eoaIfIndex);
        tmp40[1] = new SnmpInt(CREATEANDGO);
        commondVector.add(tmp40);

      }

      // Closes this PVC's batch and starts a fresh one so that each PVC is sent as its own set
      // request.
      resultVector.add(commondVector);
      commondVector = new Vector();

    }

    // Runs after every PVC batch is closed, so the port is brought back up with value FULL, that
    // is 1, only behind all creation batches.
    if(isAdminStatus){
      //set ifTable
      Object[] tmp = new Object[2];
      tmp = new Object[2];
      tmp[0] = new SnmpOID(OID_IF_STATUS +localport);
      tmp[1] = new SnmpInt(FULL);
      commondVector.add(tmp);
    }

    //per-PVC interface enable entries are built here but not queued
    Enumeration enum2 = vector.elements();
    while(enum2.hasMoreElements()){
      CCAMAPVC ccpvc = (CCAMAPVC)enum2.nextElement();
      eoaIfIndex = ccpvc.getEoaIfIndex();
      if(ccpvc.getPortIndex()!=port){
        continue;
      }
      Object[] tmp = new Object[2];
      tmp[0] = new SnmpOID(OID_IF_STATUS +eoaIfIndex);
      tmp[1] = new SnmpInt(1);
    }

    //nothing left to send: toggle the port status
    if(commondVector.size()==0){
      // Writes 1 and then DISABLE, so the port ends admin down. This is reached only when
      // isAdminStatus is false and either a PVC closed the previous batch or no entry was added at
      // all.
      Object[] tmp = new Object[2];
      tmp[0] = new SnmpOID(OID_IF_STATUS +localport);
      tmp[1] = new SnmpInt(1);
      commondVector.add(tmp);
      Object[] tmp2 = new Object[2];
      tmp2[0] = new SnmpOID(OID_IF_STATUS +localport);
      tmp2[1] = new SnmpInt(DISABLE);
      commondVector.add(tmp2);
    }

    // When no PVC matched, this last batch also carries the admin-down and ATM entries added
    // before the loop.
    resultVector.add(commondVector);
    return covertResultVector(resultVector);
  }



  /**
   * Parses str as a port number n and sets the bit for n in a zeroed byte array: bit (n mod 8)
   * - 1 of byte n/8, or the top bit of byte n/8 - 1 when n is a multiple of 8. For example, n = 10
   * sets 0x02 in byte 1. The byte array is (n + 7) / 8 bytes long, just enough to hold that bit;
   * n = 0 fails with ArrayIndexOutOfBoundsException, because
   * the index is -1.
   */
  public static byte[] translate(String str){
    byte[] end1={(byte)0};
    int forward = 0x80;
    // Surrounding whitespace is trimmed, and a non-numeric str throws NumberFormatException.
    int length = Integer.parseInt(str.trim()); //Ports number
    byte[] end = new byte[(length + 7) / 8];

    int num = length % 8;
    int index = length / 8;

    switch(num){
    case 0:
      // For n = 16: num is 0, index is 2 and the array length is 2, so 0x80 is set in byte 1, the
      // last byte.
      end[index-1] |= forward;
      break;
    case 1:
      end[index] |= 0x01;
      break;
    case 2:
      end[index] |= 0x02;
      break;
    case 3:
      end[index] |= 0x04;
      break;
    case 4:
      end[index] |= 0x08;
      break;
    case 5:
      end[index] |= 0x10;
      break;
    case 6:
      end[index] |= 0x20;
      break;
    case 7:
      end[index] |= 0x40;
      break;
    default:break;
    }
    SnmpBits sb = new SnmpBits(end);
    return end;
  }

  /**
   * Returns a single batch that disables the DSL port, then destroys the stacked rows and the AAL5
   * row of every PVC in vector whose port index equals chl, then re-enables the port. Here
   * AMAIndexUtil is called with (chl, portIndex).
   */
  public static Vector getDeleteGroupAttributes(int portIndex,
                                                int chl,
                                                boolean isAdminStatus,
                                                Vector vector){

    String type0 = null;
    int portidx = -1;
    int vpi = -1;
    int vci = -1;

    int status=-1;

    int dslif = AMAIndexUtil.getDslIfIndexByLinePortIndex(chl,portIndex);
    int aalif = AMAIndexUtil.getAtmIfIndexByLinePortIndex(chl,portIndex);
    Vector varsVector=new Vector();
    Vector resultVector = new Vector();

    //disable port
    Object[] tmp = new Object[2];
    tmp = new Object[2];
    tmp[0] = new SnmpOID(OID_IF_STATUS +dslif);
    tmp[1] = new SnmpInt(DISABLE);
    varsVector.add(tmp);


    Enumeration enum1 = vector.elements();
    while(enum1.hasMoreElements()){

      CCAMAPVC ccapvc = (CCAMAPVC)enum1.nextElement();
      portidx = ccapvc.getPortIndex();
      if(portidx !=chl ){
        continue;
      }
      int brgindex = ccapvc.getBridgeIndex();
      int eoaindex = ccapvc.getEoaIfIndex();
      int aal5index = ccapvc.getAal5IfIndex();
      type0 = ccapvc.getType();
      int pppindex = ccapvc.getPpprIfIndex();
      vpi = ccapvc.getVpi();
      vci = ccapvc.getVci();
      status = ccapvc.getStatus();
      

      // Status wraps the stored status value. The bridge row is destroyed unless isNoBridge() is
      // true, and the upper and PPP rows are destroyed unless isNoEOA() is true.
      Status sts = new Status(status);

      if(!sts.isNoBridge()){
        System.out.println("______________________isNoBridge");
        //disable bridge
        Object[] tmp00 = new Object[2];
        tmp00[0] = new SnmpOID(OID_BRIDGE_ROWSTATUS+brgindex);
        tmp00[1] = new SnmpInt(DESTROY);
        varsVector.add(tmp00);
      }

      if(!sts.isNoEOA()){

        System.out.println("______________________isNoEOA"+
                           "eoa:"+eoaindex+",pppr:"+pppindex);
        //disable eoa
        if(eoaindex>2169){
          Object[] tmp6 = new Object[2];
          tmp6[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.2.1.7."+eoaindex);
          tmp6[1] = new SnmpInt(DESTROY);
          varsVector.add(tmp6);
        }else if(eoaindex>1700){
          Object[] tmp6 = new Object[2];
          tmp6[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.20.3.1.11."+eoaindex);
          tmp6[1] = new SnmpInt(DESTROY);
          varsVector.add(tmp6);
        }else if(eoaindex>500){
          Object[] tmp6 = new Object[2];
          tmp6[0] = new SnmpOID(OID_EOA_IF_ROWSTATUS+eoaindex);
          tmp6[1] = new SnmpInt(DESTROY);
          varsVector.add(tmp6);
        }

        //disable ppp
        if(pppindex>1400){
          Object[] tmp6 = new Object[2];
          tmp6[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.19.1.1.9."+pppindex);
          tmp6[1] = new SnmpInt(DESTROY);
          varsVector.add(tmp6);
        }else if(pppindex>900){
          Object[] tmp6 = new Object[2];
          tmp6[0] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.26.1.1.4."+pppindex);
          tmp6[1] = new SnmpInt(DESTROY);
          varsVector.add(tmp6);
        }

      }

      

      //disable aal5
      Object[] tmp2 = new Object[2];
      // The AAL5 row is addressed by aalif plus the PVC's VPI and VCI, and it is destroyed after
      // the layers stacked on it.
      tmp2[0] = new SnmpOID(OID_AAL5_IF_ROWSTATUS +aalif+"."+vpi+"."+vci);
      tmp2[1] = new SnmpInt(DESTROY);
      varsVector.add(tmp2);


    }

    //enable port
    Object[] tmp0 = new Object[2];
    // Re-enables the port with value FULL, that is 1, after every destroy in the same batch.
    tmp0 = new Object[2];
    tmp0[0] = new SnmpOID(OID_IF_STATUS +dslif);
    tmp0[1] = new SnmpInt(FULL);
    varsVector.add(tmp0);

    resultVector.add(varsVector);

    return covertResultVector(resultVector);
  }

  /**
   * Turns each batch of Object[2] pairs into an Object[2][] whose row 0 is an SnmpOID[] and row 1
   * the matching SnmpVar[], in pair order. An empty batch yields two zero-length arrays, and a
   * pair of other types throws ClassCastException.
   */
  private static Vector covertResultVector(Vector v){
    Vector result = new Vector();

    for(int i=0;i<v.size();i++){
      Vector submibs= (Vector)v.elementAt(i);
      int size=submibs.size();
      Object[][] mibs=new Object[2][];
      mibs[0]=new SnmpOID[size];
      mibs[1]=new SnmpVar[size];

      for(int j=0;j<size;j++){
        Object[] mib=(Object[])submibs.elementAt(j);
        mibs[0][j]=(SnmpOID)mib[0];
        mibs[1][j]=(SnmpVar)mib[1];
      }

      result.add(mibs);
    }
    return result;
  }

  /**
   * Passes a new PvcMgmt panel to SNMPUtil.initForTest, then shows it in a packed frame that exits
   * the JVM when closed.
   */
  public static void main(String[] args){
    PvcMgmt pvc = new PvcMgmt();
    SNMPUtil.initForTest(pvc);
    JFrame testFrame = new JFrame();
    testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    Container contentPane = testFrame.getContentPane();
    contentPane.add(pvc,BorderLayout.CENTER);
    testFrame.pack();
    testFrame.setVisible(true);
  }

}  // @jve:visual-info  decl-index=0 visual-constraint="10,10"
