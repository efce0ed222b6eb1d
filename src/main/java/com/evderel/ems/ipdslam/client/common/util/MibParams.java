/*
 * Converts between SNMP values and the text shown for them. Static label arrays are indexed
 * directly by an enumerated MIB value, getSnmpType and getSnmpTypeString map type names to numeric
 * tags and back, and the three translate overloads render a MAC-style octet string, a keyed
 * enumeration integer, or the bytes of an SnmpVar. All members are static, and the public arrays
 * are the only state; any caller can read or replace them. binToHex serves the MAC translation by
 * turning one nibble into a hex digit.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.snmp.snmp2.SnmpVar;

public class MibParams {

	/**
	 * Arrays with a leading empty string serve enumerations that start at 1, so the MIB value is
	 * the index: an ifAdminStatus of 2 reads ifAdminStatusArray[2], "Down". A value past the end
	 * throws ArrayIndexOutOfBoundsException, so callers must range-check before indexing.
	 */
	public static String [] ifAdminStatusArray = new String [] {"", "Up", "Down", "Testing"};
	/**
	 * Values 1 to 7 have labels here, and index 0 is the blank placeholder that keeps value and
	 * index equal.
	 */
	public static String [] ifOperStatusArray = new String [] {"", "Up", 
		"Down", "Testing", "Unknown", "Dormant", "Not Present", "Lower Layer Down"};
	/**
	 * Zero-based: index 0 is "No Defect", in the same order as the "CurrStatus" branch of
	 * translate(String,int), so either can label the same value.
	 */
	public static String [] adslCurrStatusArray = new String [] {"No Defect", "Loss Of Framing", 
		"Loss Of Signal", "Loss Of Power", "Loss Of Signal Quality", "Loss Of Link", 	"Data Init Failure", 
		"Config Init Failure", "Protocol Init Failure", "No Peer ATU Present"};
		//adslLineType
	public static String [] adslLineType = new String [] {"No Channel", "FastOnly", "InterleavedOnly", 
		"Fast Or Interleaved", "Fast And Interleaved"};
	/**
	 * Like the arrays around it that have no blank first entry, this one is zero-based, so value 0
	 * reads "Fixed".
	 */
	public static String [] adslLineRateMode = new String [] {"Fixed", "Adapt At Startup", "Adapt At Runtime"};
		//adslLineCoding
	public  static String [] adslLineCoding = new String [] {"DSL System Not Created", "Other", "DMT", "CAP", "QAM"};
	
	//gsvAdslAtucChanExtnCurrAtmStatus
	public static String [] gsvAdslAtucChanExtnCurrAtmStatus = new String [] 
	        {"No ATM Defect", "No Cell Delineation", "Loss Of Cell Delineation"};
		//gsvEtherConfigPortSpeed
	public static String [] gsvEtherConfigPortSpeed = new String [] {"Auto", "10Mby", "100Mbt", "1000Mbt"};
		//gsvEtherConfigIftype
	public static String [] gsvEtherConfigIftype = new String [] {"", "Net", "Slave"};
		//gsvEtherIftype
	public static String [] gsvEtherIftype = new String [] {"", "net(uplink)", "slave(downlink)"};
		//gsvEtherConfigPktType
	public static String [] gsvEtherConfigPktType = new String [] {"Mcast", "Bcast", "UnknownUcast"};
		//gsvEtherConfigDuplex
	public static String [] gsvEtherConfigDuplex = new String [] {"", "Auto", "Half", "Full"};
		//gsvEtherConfigActualDuplexMode
	public static String [] gsvEtherConfigActualDuplexMode = new String [] {"", "Auto", "Half", "Full", "Aneg In Progress"};
		//gsvDslSystemDslType
	public static String [] gsvDslSystemDslType = new String [] {"DSJ System Not Created", "ADSL", "SDSL", "SHDSL"};
	/**
	 * The index equals the RowStatus value, from 1 for Active through 6 for Destroy.
	 */
	public static String [] rowStatus = new String [] 
		{"", "Active", "NotInService", "NotReady", "CreateAndGo", "CreateAndWait", "Destroy"};
	/**
	 * Index 0 is "V1" and index 1 is "V2C".
	 */
	public static String [] trapVersion = new String [] {"V1", "V2C"};
	
	//snmp access
	public static String [] commAccess = new String [] {"", "Read Only", "Read-Write"};

  /** Returns SNMP data type from input String
      @param typeName - SNMP data type String
      @return SNMP data type Integer **/
  public static int getSnmpType(String typeName) {
    // Matching is exact and case-sensitive, so "integer" yields -1, and a null name throws
    // NullPointerException. The numbers are the BER tags SNMP uses: universal tags 2 to 6, and
    // application tags from 0x40 (64) upward.
    if (typeName.equals("INTEGER"))
      return 2;
    if (typeName.equals("BITSTRING"))
      return 3;
    if (typeName.equals("STRING"))
      return 4;
    if (typeName.equals("NULLOBJ"))
      return 5;
    if (typeName.equals("OBJID"))
      return 6;
    if (typeName.equals("IPADDRESS"))
      return 64;
    if (typeName.equals("COUNTER"))
      return 65;
    if (typeName.equals("GAUGE"))
      return 66;
    if (typeName.equals("TIMETICKS"))
      return 67;
    if (typeName.equals("OPAQUE"))
      return 68;
    if (typeName.equals("NSAP"))
      return 69;
    if (typeName.equals("COUNTER64"))
      return 70;
    if (typeName.equals("UINTEGER32"))
      return 71;
    // Any name not checked above falls through to -1.
    return -1;
  }


  /** Returns SNMP data type String from input Integer
      @param type - SNMP data type Integer
      @return SNMP data type String **/
  public static String getSnmpTypeString(int type) {
  	 // Reverses getSnmpType for the same codes, checking in order with the first match winning.
  	 // For example, 65 gives "COUNTER", and getSnmpType("COUNTER") gives 65 back.
  	 if (type == 2)
  	   return "INTEGER";
    if (type == 4)
      return "STRING";
    if (type == 6)
      return "OBJID";
    if (type == 5)
      return "NULLOBJ";
    if (type == 64)
      return "IPADDRESS";
    if (type == 3)
      return "BITSTRING";
    if (type == 65)
      return "COUNTER";
    if (type == 66)
      return "GAUGE";
    if (type == 66)
      return "UNSIGNED32";
    if (type == 67)
      return "TIMETICKS";
    if (type == 68)
      return "OPAQUE";
    if (type == 69)
      return "NSAP";
    if (type == 70)
      return "COUNTER64";
    if (type == 71)
      return "UINTEGER32";

  	// Codes with no check above, including -1 from getSnmpType, give "UNKNOWN".
  	return "UNKNOWN";
  }
  //return a String represent a MAC address
  //byte array is represent 2 different value in MAC address
  public static String translate(String type,String octetstring){
  	// Stays empty unless type is "DesignatedRoot" or "MAC", so any other type returns "". A null
  	// type throws NullPointerException at the equals call.
  	String out="";
  	
  	if(type.equals("DesignatedRoot")||type.equals("MAC")){
	  	// Each char carries one octet, and the cast to byte keeps only its low 8 bits.
	  	char [] cdata=octetstring.toCharArray();
	  	for(int i=0;i<cdata.length;i++){
	  		byte data=(byte)cdata[i];
												//in java byte is the signed type!!!!!!!!
	  		byte [] data1={0x00,0x00};	//the highest cbit is a sign bit!!
	  		// The high nibble is masked, shifted and masked again. For char 0xAB, data is -85,
	  		// data&0xF0 is 0xA0 (byte -96), >>4 sign-extends it to -6, and &0x0F leaves 10, which
	  		// binToHex prints as "a".
	  		data1[0]=(byte)(data&0xF0);
	  		data1[0]=(byte)((int)data1[0]>>4);  //shift--> so the byte1 is the value 
	  		// Without this mask, a high nibble of 8 or more would stay negative after the shift
	  		// and print with a minus sign, e.g. -8 for 0x80.
	  		data1[0]=(byte)((int)data1[0]&0x0F);
	  		
	  		// The low nibble needs no shift: 0xAB gives 11, printed as "b", so this octet adds
	  		// "ab:".
	  		data1[1]=(byte)(data&0x0F);
	  		out=out+binToHex(data1[0]);
	  		out=out+binToHex(data1[1]);
	  		out=out+":";
	  	}
	  	// Six octets give 18 characters ending in a colon, and keeping 17 drops that colon, e.g.
	  	// "00:1a:2b:3c:4d:5e". Input needs at least six chars or substring throws
	  	// StringIndexOutOfBoundsException, and chars past the sixth are cut off.
	  	out=out.substring(0,17);
  	}
  	return out;
  }
  //covert(0~15) into hex
  public static String binToHex(byte data){
  	// Only 10 to 15 become letters. Values 0 to 9 skip the switch and reach the decimal string
  	// below, so 7 gives "7".
  	if(data>9){
  		switch(data){
  			case 0x0A:return "a";
  			case 0x0B:return "b";
  			case 0x0C:return "c";
  			case 0x0D:return "d";
  			case 0x0E:return "e";
  			case 0x0F:return "f";
  		}
  	}
  	
  	return (data+"");
  }
  
   /**
    * Picks a value table by exact, case-sensitive type name, including names with spaces such as
    * "IGMP Snooping" and "Leave Mode". Some names share one table, and some tables start at 0
    * while others start at 1.
    */
   public static String translate(String type,int data){
  	String out="";
  	
  	if(type.equals("ProtocolSpecification")){
	  	switch(data){
	  		case 1:return "Unknown";
	  		case 2:return "DEC LAN Bridge 100";
	  		case 3:return "IEEE.802.1d";
	  	}
	  }
	 else if(type.equals("Status")){
	  	switch(data){
	  		case 1:return "Enable" ;
	  		case 2:return "Disable";
	  		case 3:return "Throttle";
	  	}
	  }
  	else if(type.equals("AcceptableFrameTypes")){
  		switch(data){
  			case 1:return "All" ;
  			case 2:return "Tagged Only";
  		}
  	}
  	else if(type.equals("FullBridgingStatus")){
  		switch(data){
  			case 1:return "Restricted";
  			case 2:return "Unrestricted";
  			case 3:return "Residential";
  		}
  	}
  	else if(type.equals("TruthValue")){
  		switch(data){
  			case 1:return "True";
  			case 2:return "False";
  		}
  	}
  	else if(type.equals("IGMP Snooping")){
  		switch(data){
  			// This table starts at 0, unlike the 1-based Status and TruthValue tables, so 2 gives
  			// the error string here.
  			case 0:return "Disable";
  			case 1:return "Enable" ;
			
			}
  	}
  	else if(type.equals("AdminStatus")||type.equals("OpStatus")){
  			switch (data){
  				case 1 : return "Up";
  				case 2 : return "Down";
  				case 3 : return "Testing";
  			}
  		
  	}
  	else if(type.equals("PhysicalStatus")||type.equals("ActualStd")){
   		// The codes are sparse, so values between the listed ones, such as 7 or 31, fall through
   		// to the error string.
   		switch(data){
  			case 0:return "T1413";
  			case 1:return "GLite";
  			case 2:return "GDMT";
  			case 3:return "Alctl14";
  			case 4:return "Multi mode";
  			case 5:return "Adi";
  			case 6:return "Alctl";
  			case 9: return "T1413 Auto";
  			case 26:return "ADSL2";
  			case 27:return "ADSL2 Plus";
  			case 28:return "READSL2";
  			case 29:return "ADSL2 Auto";
  			case 30:return "ADSL2 Plus Auto";
  			case 48:return "ADSL Plus";
  			case 64:return "Gspan Plus";
  		}
  	}
  	else if(type.equals("CurrStatus")){
  		// Uses the same labels and order as adslCurrStatusArray, so a CurrStatus of 2 gives "Loss
  		// Of Signal" either way.
  		switch(data){
  			case 0:return "No Defect";
  			case 1:return "Loss Of Framing";
  			case 2:return "Loss Of Signal";
  			case 3:return "Loss Of Power";
  			case 4:return "Loss Of Signal Quality";
  			case 5:return "Loss Of Link";
  			case 6:return "Data Init Failure";
  			case 7:return "Config Init Failure";
  			case 8:return "Protocol Init Failure";
  			case 9:return "No Peer ATU Present";
  		}
  		
  		
  	}
  	else if(type.equals("OpState")){
  		// The codes are sparse and out of order; 1 ("Data") is listed last, but a switch matches
  		// by value, not by position.
  		switch(data){
  			case 0:   return "Idle";
  			case 8:   return "Bootup Load";
  			case 16:  return  "Hand Shake";
  			case 24:  return  "Training";
  			case 26:  return  "Framer Sync";
  			case 27:  return  "Fast Retrain In Prog";
  			case 46:  return  "Discovery";
  			case 128: return  "Ll Test";
  			case 131: return  "Dl Test";
  			case 132: return  "Tx Test";
  			case 133: return  "ATM Loop Test";
  			case 139: return  "DELT Training";
  			case 140: return  "DELT";
  			case 1:   return  "Data";

  		}
  		
  	}
  	else if(type.equals("BertSync")){
  			switch(data){
  				// Only 0 and 128 are recognised, and any other value gives the error string.
  				case 0:return "Bert Out Of Sync";
  				case 128:return "Bert In Sync";
  		}
  	}
  	else if(type.equals("ParametricTestResult")){
  		switch(data){
  			case 0:return "Ok";
  			case 1:return "Fail";
  			case 2:return "DSP If Fail";
  			
  		}
  	}
  	else if(type.equals("DataBoostStatus")){
  	  switch (data){
				case 0:return "Disabled";
				// Enabled is the single value 0x8000 (32768), not any nonzero value, so 1 gives
				// the error string.
				case 0x8000:return "Enabled";
				
  	   }
  	}
    else if(type.equals("AtucPhysExtnDeltLastTxState")){
		// Codes 0 to 32 map one-to-one, and 33 or above gives the error string.
		switch (data) {
		case 0:return "Dmtatucg9941";
		case 1:return "Dmtatucquiet1";
		case 2:return "Dmtatuccomb1";
		case 3:return "Dmtatucquiet2";	
		case 4:return "Dmtatuccomb2";	
		case 5:return "Dmtatucicomb1";	
		case 6:return "Dmtatuclineprob";	
		case 7:return "Dmtatucquiet3";	
		case 8:return "Dmtatuccomb3";	
		case 9:return "Dmtatucicomb2";	
		case 10:return "Dmtatucmsgfmt";	
		case 11:return "Dmtatucmsgpcb";	
		case 12:return "Dmtatucquiet4";	
		case 13:return "Dmtatucreverb1";	
		case 14:return "Dmtatuctref1";	
		case 15:return "Dmtatucreverb2";	
		case 16:return "Dmtatucect";	
		case 17:return "Dmtatucreverb3";	
		case 18:return "Dmtatuctref2";	
		case 19:return "Dmtatucreverb4";	
		case 20:return "Dmtatucsegue1";	
		case 21:return "Dmtatucmsg1";	
		case 22:return "Dmtatucreverb5";	
		case 23:return "Dmtatucsegue2";	
		case 24:return "Dmtatucmedley";	
		case 25:return "Dmtatucexchmarker";	
		case 26:return "Dmtatucmsg2";	
		case 27:return "Dmtatucreverb6";	
		case 28:return "Dmtatucsegue3";	
		case 29:return "Dmtatucparams";	
		case 30:return "Dmtatucreverb7";	
		case 31:return "Dmtatucsegue4";	
		case 32:return "Dmtatucshowtime";	
		}
	}
    else if(type.equals("PMState")){
      	// There is no label for 1, so it falls through to the error string.
      	switch (data){
      		case 0:return "L0";
      		case 2:return "L2";
      		case 3:return "L3";
      		case 4:return "Disable";
      	}
    }
    else if(type.equals("PsdStatus")){
    	switch(data){
	    	case 1:	return "True";
	    	case 2:return "Fasle";
    	}
    }
    
    else if(type.equals("AturPhysExtnDeltLastTxState")){
		// Codes run 0 to 31 here, one fewer than the Atuc table, and entries 0 to 11 carry the
		// same labels as that table.
		switch (data) {
		case 0:return "Dmtatucg9941";
		case 1:return "Dmtatucquiet1";
		case 2:return "Dmtatuccomb1";
		case 3:return "Dmtatucquiet2";	
		case 4:return "Dmtatuccomb2";	
		case 5:return "Dmtatucicomb1";	
		case 6:return "Dmtatuclineprob";	
		case 7:return "Dmtatucquiet3";	
		case 8:return "Dmtatuccomb3";	
		case 9:return "Dmtatucicomb2";	
		case 10:return "Dmtatucmsgfmt";	
		case 11:return "Dmtatucmsgpcb";	
		case 12:return "Dmtaturreverb1";	
		case 13:return "Dmtaturquiet4";	
		case 14:return "Dmtaturreverb2";	
		case 15:return "Dmtaturquiet5";	
		case 16:return "Dmtaturreverb3";	
		case 17:return "Dmtaturect";	
		case 18:return "Dmtaturreverb4";	
		case 19:return "Dmtatursegue1";	
		case 20:return "Dmtaturreverb5";	
		case 21:return "Dmtatursegue2";	
		case 22:return "Dmtaturmsg1";	
		case 23:return "Dmtaturmedley";	
		case 24:return "Dmtaturexchmarker";	
		case 25:return "Dmtaturmsg2";	
		case 26:return "Dmtaturreverb6";	
		case 27:return "Dmtatursegue3";	
		case 28:return "Dmtaturparams";	
		case 29:return "Dmtaturreverb7";	
		case 30:return "Dmtatursegue4";	
		case 31:return "Dmtaturshowtime";	
		}
	}
    else if(type.equals("DslType")){
		switch (data) {
		case 0: return "DSL System Not Created";		
		case 1: return "ADSL";		
		case 2: return "SDSL";		
		case 3: return "SHDSL";	
		}
	}
    else if(type.equals("LineCodingType")){
		switch (data) {
		case 0: return "DSL System Not Created";		
		case 1: return "Other";		
		case 2: return "DMT";		
		case 3: return "Cap";		
		case 4: return "Qam";	
		}
	}
    else if(type.equals("PMConfPMSF")){
		switch (data) {
		case 0: return "L3 To L0 State";		
		case 1: return "L0 To L2 State";		
		case 2: return "L3 State";		
		case 3: return "L2 To L0 State";
		}
	}
    else if(type.equals("PMMode")){
		switch (data) {
		case 0: return "Disable";		
		case 1: return "L3 Enable";		
		case 2: return "L2 Enable";		
		case 3: return "L2&L3 Enable";	
		}
	}
    else if(type.equals("Leave Mode")){
  	   switch(data){
  				case 1:return "Normal";
  				case 2:return "Fast";
  				case 3:return "FastNormal";
  		}
  		
  	}
  	// Reached both for an unknown type and for a known type whose value has no case, since no
  	// branch returns a default of its own.
  	return "error input value";
  }
  //translate a data to a string for OctetString
	public static String translate(String type, SnmpVar data){
  	String out="";

  	if(type.equals("OCTET STRING")){
  		byte [] snmpData=data.toBytes();
  		for(int i=0;i<snmpData.length;i++){
  			byte data1=(byte)(snmpData[i]& 0xF0);
  			out=out+data1;
  			byte data2=(byte)(snmpData[i]& 0x0F);
  			out=out+data2;
  			out=out+" ";
  		}
  	}
  	return out;
  }

}
