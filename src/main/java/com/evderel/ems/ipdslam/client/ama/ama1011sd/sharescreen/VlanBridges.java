/*
 * Converts a set of bridge indexes between three forms: a bitmap read from an SNMP value, a
 * comma-separated string, and Bridge objects held in one Vector. A constructor fills that Vector
 * once, and the getters render it as a string, an Integer list or a 49-byte bitmap. In the bitmap,
 * bit 0x01 of byte 0 stands for index 1 and bit 0x80 of byte 0 for index 8.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class VlanBridges {
  private Vector bridges = new Vector();

  /**
   * Reads bytes 0 to 48, so the value needs at least 49 bytes; byte i-1 covers indexes 8i-7 to 8i,
   * lowest bit first. Example: byte 1 equal to 0x05 adds indexes 9 and 11.
   */
  public VlanBridges(SnmpVar bytes) {
    byte[] ba = bytes.toBytes();
    int baseIndex;
    for (int i=1; i<50; i++){
      baseIndex = i*8;
      byte value = ba[i-1];
      if ((value & 0x01) == 0x01) bridges.add(new Bridge(-1,baseIndex - 7,-1,-1));
      if ((value & 0x02) == 0x02) bridges.add(new Bridge(-1,baseIndex - 6,-1,-1));
      if ((value & 0x04) == 0x04) bridges.add(new Bridge(-1,baseIndex - 5,-1,-1));
      if ((value & 0x08) == 0x08) bridges.add(new Bridge(-1,baseIndex - 4, -1,-1));
      if ((value & 0x10) == 0x10) bridges.add(new Bridge(-1,baseIndex - 3, -1,-1));
      if ((value & 0x20) == 0x20) bridges.add(new Bridge(-1,baseIndex - 2, -1,-1));
      if ((value & 0x40) == 0x40) bridges.add(new Bridge(-1,baseIndex - 1, -1,-1));
      if ((value & 0x80) == 0x80) bridges.add(new Bridge(-1,baseIndex, -1,-1));
    }


  }

  public VlanBridges(SnmpVarBind b){
    this(b.getVariable());
  }

  // Comma-separated list of bridge indexes
  public VlanBridges(String s) {
    // Null or empty input leaves the list empty.
    if (s == null || s.equals("")) return;
    StringTokenizer st = new StringTokenizer(s.trim(), ",");
    String t;
    while (st.hasMoreTokens()) {
      t = st.nextToken().trim();
      int index = 0;
      // A token that is not a number is reported and left at 0, so the range check below drops it;
      // values outside 1 to 386 are dropped too.
      try {
        index = Integer.parseInt(t.trim());
      }catch (NumberFormatException nfe) {
        nfe.printStackTrace();
      }
      if (index > 0 && index <= 386) bridges.add(new Bridge(-1,index,-1,-1));
    }
  }

  /**
   * Returns the internal Vector itself, so changes made by the caller alter this object.
   */
  public Vector getBridges() {
    return bridges;
  }
  public String getBridgesString(){
    String bridgesStr ="";
    Enumeration e = bridges.elements();
    Bridge b = null;
    while (e.hasMoreElements()) {
      b = (Bridge)e.nextElement();
      bridgesStr += (b.getBridgeIndex()+",");
    }
    // Strips the trailing comma, so indexes 3 and 12 give "3,12"; an empty list gives an empty
    // string.
    return bridgesStr.length()>1?bridgesStr.substring(0,bridgesStr.length()-1):"";
  }
  public Vector getBridgesIndex(){
    Vector bridgesIndex = new Vector();
    for (Iterator i = bridges.iterator(); i.hasNext();) {
      Bridge b = (Bridge)i.next();
      bridgesIndex.add(new Integer(b.getBridgeIndex()));
    }
    return bridgesIndex;
  }
  public byte[] getBridgesByte(){
    byte[] bb = new byte[49];
    for (int i=0; i<bb.length;i++){
      bb[i] = 0;
    }
    int bridgeIndex, arrayIndex, bitIndex;
    for (Iterator i = bridges.iterator(); i.hasNext();){
      Bridge item = (Bridge) i.next();
      bridgeIndex = item.getBridgeIndex();
      // Inverse of the byte constructor: index 9 gives bitIndex 1 and arrayIndex 1, setting 0x01
      // in byte 1, while index 8 gives bitIndex 0 and lands in the previous byte as 0x80 in byte
      // 0.
      bitIndex = bridgeIndex%8;
      arrayIndex = bridgeIndex/8;
      switch (bitIndex){
      case 0: bb[arrayIndex-1] |= 0x80; break;
      case 1: bb[arrayIndex] |= 0x01; break;
      case 2: bb[arrayIndex] |= 0x02; break;
      case 3: bb[arrayIndex] |= 0x04; break;
      case 4: bb[arrayIndex] |= 0x08; break;
      case 5: bb[arrayIndex] |= 0x10; break;
      case 6: bb[arrayIndex] |= 0x20; break;
      case 7: bb[arrayIndex] |= 0x40; break;
      }
    }

    return bb;
  }

}
