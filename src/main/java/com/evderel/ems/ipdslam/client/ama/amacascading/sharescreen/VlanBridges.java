/*
 * Keeps a list of bridge indices as Bridge objects and converts it between an SNMP octet-string
 * bitmap, a comma-separated string and a list of Integers. Each bitmap byte covers eight
 * consecutive indices, least significant bit first, so the byte constructor and getBridgesByte
 * undo each other over 49 bytes. Only the second Bridge argument varies; the other three are
 * always -1.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class VlanBridges{
	
    private Vector bridges;  
    
    public VlanBridges(SnmpVar var){
	bridges=new Vector();
	byte[] bridges_str=var.toBytes();
    	// Reads exactly 49 bytes: byte i-1 covers indices i*8-7 to i*8, so byte 0 holds 1..8 and
    	// byte 48 holds 385..392; a shorter array throws ArrayIndexOutOfBoundsException and extra
    	// bytes are ignored. Example: a first byte of 0x05 adds indices 1 and 3, in ascending
    	// order.
    	for(int i=1;i<50;i++){
	    int temp=0;
	    byte tempv=bridges_str[i-1];
	    int tempnum=0;
	    tempnum=tempv&1;
	    if(tempnum==1) bridges.add(new Bridge(-1,i*8-7,-1,-1));
	    tempnum=tempv&2;
	    if(tempnum==2) bridges.add(new Bridge(-1,i*8-6,-1,-1));
	    tempnum=tempv&4;
	    if(tempnum==4) bridges.add(new Bridge(-1,i*8-5,-1,-1));
	    tempnum=tempv&8;
	    if(tempnum==8) bridges.add(new Bridge(-1,i*8-4,-1,-1));
	    tempnum=tempv&16;
	    if(tempnum==16) bridges.add(new Bridge(-1,i*8-3,-1,-1));
	    tempnum=tempv&32;
	    if(tempnum==32) bridges.add(new Bridge(-1,i*8-2,-1,-1));
	    tempnum=tempv&64;
	    if(tempnum==64) bridges.add(new Bridge(-1,i*8-1,-1,-1));
	    tempnum=tempv&128;
	    if(tempnum==128) bridges.add(new Bridge(-1,i*8,-1,-1));

	}
    }

    public VlanBridges(SnmpVarBind var){
	this(var.getVariable());
    }

    public VlanBridges(String bridgesStr){
    	bridges=new Vector();
    	if((bridgesStr==null)||(bridgesStr.equals(""))) return;
    	StringTokenizer st=new StringTokenizer(bridgesStr.trim(),",");
    	while(st.hasMoreTokens()){
    	    String token = st.nextToken().trim();
    	    int indexnum=0;
    	    try{
		indexnum = Integer.parseInt(token.trim());
		}catch(NumberFormatException e){
		    e.printStackTrace();
		}
    	    // Accepts only 1..386; an unparseable token prints a trace and leaves indexnum at 0,
    	    // so it is skipped, and duplicates are kept. Example: " 3, x ,400,7" yields 3 and 7.
    	    if((indexnum>0)&&(indexnum<=386)) bridges.add(new Bridge(-1,indexnum,-1,-1));
    	}
    }

    /**
     * Returns the internal Vector itself, so a caller that modifies it changes this object's list.
     */
    public Vector getBridges(){
	return this.bridges;
    }

    public String getBridgesString(){
    	String bridgeStr="";
    	Bridge myBridge=null;
    	Enumeration e=bridges.elements();
    	while(e.hasMoreElements()){
    	    myBridge=(Bridge)e.nextElement();
    	    bridgeStr+=myBridge.getBridgeIndex()+",";
	}
    	// Strips the trailing comma: indices 1 and 3 build "1,3," and return "1,3"; an empty list
    	// returns "".
    	if(bridgeStr.length()>1) return bridgeStr.substring(0,bridgeStr.length()-1);
    	else return "";
    }

    public Vector getBridgesIndex(){
	Vector list=new Vector();
	for(Iterator it=bridges.iterator();it.hasNext();){
	    Bridge bridge = (Bridge)it.next();
	    list.add(new Integer(bridge.getBridgeIndex()));
	}
	return list;
    }

    public byte[] getBridgesByte(){
	byte[] bridgebyte = new byte[49];
	for(int l=0;l<bridgebyte.length;l++){
	    bridgebyte[l]=0;
	}

	Bridge[] bridges_array = new Bridge[bridges.size()];
    	bridges.toArray(bridges_array);
    	for(int k=0;k<bridges_array.length;k++){
    	    int temp = bridges_array[k].getBridgeIndex();
	    
	    // A remainder of 0 marks the last bit of the previous byte: index 8 gives q=1, r=0 and
	    // sets 128 in byte 0, while index 9 gives q=1, r=1 and sets 1 in byte 1; a repeated index
	    // sets the same bit again.
	    int tempq = temp/8;
	    int tempr = temp%8;
	    switch (tempr){
		case 1:  bridgebyte[tempq]|=1; break;			
		case 2:  bridgebyte[tempq]|=2; break;
		case 3:  bridgebyte[tempq]|=4; break;
		case 4:  bridgebyte[tempq]|=8; break;
		case 5:  bridgebyte[tempq]|=16;	break;
		case 6:  bridgebyte[tempq]|=32; break;
		case 7:  bridgebyte[tempq]|=64; break;
		case 0:  bridgebyte[tempq-1]|=128; break;
	    }
    	}
	return bridgebyte;
    }
}
