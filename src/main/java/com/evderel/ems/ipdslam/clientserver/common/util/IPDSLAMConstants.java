/*
 * Holds the fixed data an IP DSLAM manager needs to recognise and label devices. It maps integer
 * device-type codes to and from SNMP sysObjectID strings, display names and DSL port counts. It
 * turns hardware entity codes into readable module names. It builds the per-device module name
 * lists for the AMA10x1SD family, and fills arrays of physical entity indexes for the AM00xx
 * chassis. Everything is static and no call order is needed; the shared mutable state is only the
 * debug flag and the working-directory path.
 */
package com.evderel.ems.ipdslam.clientserver.common.util;

import java.util.HashMap;
import java.util.Vector;

/**
 * Constants and naming helpers for IP DSLAM devices and their modules.
 */
public class IPDSLAMConstants {

    /**
     * Public and not final, so any class can switch it at run time, and every reader sees the same
     * shared value.
     */
    public static boolean debug = true;
    /**
     * Built once when the class loads: the JVM working directory with a "webnms" folder appended,
     * joined by a backslash rather than the platform separator.
     */
    public static String dir = System.getProperty("user.dir")+"\\webnms";
    public static final String debugServerIP = "localhost";
 // WebNMS Severity Constants
    public static final int clear     = 5;
    public static final int info      = 4;
    public static final int minor     = 3;
    public static final int major     = 2;
    public static final int critical  = 1;
    
    // cms device type parameter
    public static final String DEVICE_TYPE  = "DEVICE_TYPE";
    
    
    public static final String IPDSLAM_DEVICE = "IPDSLAMDevice";
    
    
    /**
     * Has the same value as DeviceTypeConstants.AMA1021SD (5), so the lookup methods below return
     * the AMA1021SD results for it.
     */
    public static final int DEBUG_DEVICE_TYPE = 5;

    /** Status text of a profile row whose last SNMP operation succeeded. */
    public static final int SNMP_OK = 0;


    /**
     * The type codes are not assigned in declaration order and have a gap before AMV4011SD = 20.
     * Each lookup method is a separate if-chain over these codes, so a new device type needs its
     * constants plus a branch in every chain it should answer to.
     */
    public static final class DeviceTypeConstants{
        /**
         * The code getDeviceType returns when no sysOID matches.
         */
        public static final int UNSUPPORT    = 0;
        
        //DAS-4672
	    public static final int AM0021  = 1;
	    
	    //DAS-4192
        public static final int AM0031      = 2;
        
        //AM0022
        public static final int AM0022      = 11;
        
        //AM0032
        public static final int AM0032      = 12;
	    
	    //AMA1011
	    public static final int AMA1011     = 3;
	    //DAS-3248
	    public static final int AMA1011SD   = 4;
        //AMA1011SD DC Power
        public static final int AMA1011SD_DC   = 6;
        //AMA1021SD
       public static final int AMA1021SD    = 5;
       //AMA1031SD
       public static final int AMA1031SD    = 7;
       //AMA1041SD
       public static final int AMA1041SD    = 9;
       //AMA1031SD DC Power
       public static final int AMA1031SD_DC    = 8;
       //AMA1041SD DC Power
       public static final int AMA1041SD_DC    = 10;

       //AMV4011SD
       public static final int AMV4011SD    = 20;

	    /**
	     * Appended straight after a device name with no separator. The *_MISMATCH_STRING and
	     * *_DISCONNECT_STRING values below are built this way.
	     */
	    public static final String MISMATCH    = "Mismatch";
	    public static final String DISCONNECT  = "Disconnect";
	    
        public static final String AMS_STRING            = "IP DSLAM Manager";
        public static final String AM0021_STRING         = "DAS-4672";
        public static final String AM0031_STRING         = "DAS-4192";
        
        public static final String AM0022_STRING         = "AM0022";
        public static final String AM0032_STRING         = "AM0032";

        public static final String AM0021_Remote_STRING  = "DAS-4672_Remote";
        public static final String AM0031_Remote_STRING  = "DAS-4192_Remote";
        
        public static final String AM0022_Remote_STRING  = "AM0022_Remote";
        public static final String AM0032_Remote_STRING  = "AM0032_Remote";
        public static final String AMA1011_STRING        = "AMA1011";
        public static final String AMA1011SD_STRING      = "DAS-3248";
        public static final String AMA1011SD_DC_STRING   = "AMA1011SD DC";
        public static final String AMA1021SD_STRING      = "AMA1021SD";
        public static final String AMA1031SD_STRING      = "AMA1031SD";
        public static final String AMA1041SD_STRING      = "AMA1041SD";
        public static final String AMA1031SD_DC_STRING   = "AMA1031SD DC";
        public static final String AMA1041SD_DC_STRING   = "AMA1041SD DC";
        public static final String AMV4011SD_STRING      = "AMV4011SD";

        /**
         * Example: "DAS-4672" + "Mismatch" gives "DAS-4672Mismatch"; the other mismatch names
         * follow the same pattern.
         */
        public static final String AM0021_MISMATCH_STRING = AM0021_STRING+MISMATCH;
        public static final String AM0031_MISMATCH_STRING = AM0031_STRING+MISMATCH;
        
        public static final String AM0022_MISMATCH_STRING = AM0022_STRING+MISMATCH;
        public static final String AM0032_MISMATCH_STRING = AM0032_STRING+MISMATCH;

        public static final String AMA1011_MISMATCH_STRING        = AMA1011_STRING+MISMATCH;
        public static final String AMA1011SD_MISMATCH_STRING      = AMA1011SD_STRING+MISMATCH;
        public static final String AMA1011SD_DC_MISMATCH_STRING      = AMA1011SD_DC_STRING+MISMATCH;
        public static final String AMA1021SD_MISMATCH_STRING      = AMA1021SD_STRING+MISMATCH;
        public static final String AMA1031SD_MISMATCH_STRING      = AMA1031SD_STRING+MISMATCH;
        public static final String AMA1041SD_MISMATCH_STRING      = AMA1041SD_STRING+MISMATCH;
        public static final String AMA1031SD_DC_MISMATCH_STRING      = AMA1031SD_DC_STRING+MISMATCH;
        public static final String AMA1041SD_DC_MISMATCH_STRING      = AMA1041SD_DC_STRING+MISMATCH;
        public static final String AMV4011SD_MISMATCH_STRING      = AMV4011SD_STRING+MISMATCH;

        /**
         * Example: "DAS-4672" + "Disconnect" gives "DAS-4672Disconnect".
         */
        public static final String AM0021_DISCONNECT_STRING = AM0021_STRING+DISCONNECT;
        public static final String AM0031_DISCONNECT_STRING = AM0031_STRING+DISCONNECT;
        
        public static final String AM0022_DISCONNECT_STRING = AM0022_STRING+DISCONNECT;
        public static final String AM0032_DISCONNECT_STRING = AM0032_STRING+DISCONNECT;

        public static final String AMA1011_DISCONNECT_STRING        = AMA1011_STRING+DISCONNECT;
        public static final String AMA1011SD_DISCONNECT_STRING      = AMA1011SD_STRING+DISCONNECT;
        public static final String AMA1011SD_DC_DISCONNECT_STRING      = AMA1011SD_DC_STRING+DISCONNECT;
        public static final String AMA1021SD_DISCONNECT_STRING      = AMA1021SD_STRING+DISCONNECT;
        public static final String AMA1031SD_DISCONNECT_STRING      = AMA1031SD_STRING+DISCONNECT;
        public static final String AMA1041SD_DISCONNECT_STRING      = AMA1041SD_STRING+DISCONNECT;
        public static final String AMA1031SD_DC_DISCONNECT_STRING      = AMA1031SD_DC_STRING+DISCONNECT;
        public static final String AMA1041SD_DC_DISCONNECT_STRING      = AMA1041SD_DC_STRING+DISCONNECT;
        public static final String AMV4011SD_DISCONNECT_STRING      = AMV4011SD_STRING+DISCONNECT;

        /**
         * sysObjectID values are written with a leading dot. getDeviceType matches them with
         * String.equals, so an OID reported without the dot or with extra characters falls through
         * to UNSUPPORT.
         */
        public static final String AM0021_SYSOID         = ".1.3.6.1.4.1.3646.1300.7";
        public static final String AM0031_SYSOID         = ".1.3.6.1.4.1.3646.1300.6";
        
        public static final String AM0022_SYSOID         = ".1.3.6.1.4.1.3646.1300.101";
        public static final String AM0032_SYSOID         = ".1.3.6.1.4.1.3646.1300.100";
        
        public static final String AMA1011_SYSOID        = ".1.3.6.1.4.1.3646.1300.8";        
        public static final String AMA1011SD_SYSOID      = ".1.3.6.1.4.1.3646.1300.12";        
        public static final String AMA1011SD_DC_SYSOID      = ".1.3.6.1.4.1.3646.1300.11";
        public static final String AMA1021SD_SYSOID      = ".1.3.6.1.4.1.3646.1300.10";        
        public static final String AMA1031SD_SYSOID      = ".1.3.6.1.4.1.3646.1300.14";
        public static final String AMA1031SD_DC_SYSOID      = ".1.3.6.1.4.1.3646.1300.13";
        public static final String AMA1041SD_SYSOID      = ".1.3.6.1.4.1.3646.1300.16";
        public static final String AMA1041SD_DC_SYSOID      = ".1.3.6.1.4.1.3646.1300.15";
        public static final String AMV4011SD_SYSOID      = ".1.3.6.1.4.1.3646.1300.300.20";
        
        /**
         * Returned by getSysOID and getDeviceTypeString for a code their chains do not match, so
         * callers see this text instead of an OID or a model name.
         */
        public static final String UNSUPPORT_DESCRIPTION = "Not Supported Device";

        /**
         * Returns the first branch whose code equals type. For example, AMA1031SD (7) gives
         * ".1.3.6.1.4.1.3646.1300.14". UNSUPPORT (0), negative values and unlisted codes all reach
         * the final return and get UNSUPPORT_DESCRIPTION, which is not an OID.
         */
        public static String getSysOID(int type){
        	
        	if( type == 		DeviceTypeConstants.AM0021){
        		return DeviceTypeConstants.AM0021_SYSOID;
        	}
        	else if( type == 	DeviceTypeConstants.AM0031){
        		return DeviceTypeConstants.AM0031_SYSOID;
        	}
        	else if(type == 	DeviceTypeConstants.AM0022){
        		return DeviceTypeConstants.AM0022_SYSOID;
        	}
        	else if(type == 	DeviceTypeConstants.AM0032){
        		return DeviceTypeConstants.AM0032_SYSOID;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1011){
        		return DeviceTypeConstants.AMA1011_SYSOID;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1011SD){
        		return DeviceTypeConstants.AMA1011SD_SYSOID;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1021SD){
        		return DeviceTypeConstants.AMA1021SD_SYSOID;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1031SD){
        		return DeviceTypeConstants.AMA1031SD_SYSOID;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1041SD){
        		return DeviceTypeConstants.AMA1041SD_SYSOID;
        	}	 
        	else if( type == 	DeviceTypeConstants.AMA1011SD_DC){
        		return DeviceTypeConstants.AMA1011SD_DC_SYSOID;
        	}	 
        	else if( type == 	DeviceTypeConstants.AMA1031SD_DC){
        		return DeviceTypeConstants.AMA1031SD_DC_SYSOID;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1041SD_DC){
        		return DeviceTypeConstants.AMA1041SD_DC_SYSOID;
        	}        	
        	
            return DeviceTypeConstants.UNSUPPORT_DESCRIPTION;
        }
        
        /**
         * The reverse of getSysOID for the same twelve OIDs, comparing by exact string equality.
         * ".1.3.6.1.4.1.3646.1300.11" yields AMA1011SD_DC (6), and an unknown OID yields UNSUPPORT
         * (0). A null sysOID throws NullPointerException at the first equals call.
         */
        public static int getDeviceType(String sysOID){
            if( sysOID.equals(AM0021_SYSOID)){
                return AM0021;
            }
            else if( sysOID.equals(AM0031_SYSOID)){
                return AM0031;
            }
            else if( sysOID.equals(AM0022_SYSOID)){
                return AM0022;
            }
            else if( sysOID.equals(AM0032_SYSOID)){
                return AM0032;
            }
            else if( sysOID.equals(AMA1011_SYSOID)){
                return AMA1011;
            }
            else if( sysOID.equals(AMA1011SD_SYSOID)){
                return AMA1011SD;
            }
            else if( sysOID.equals(AMA1021SD_SYSOID)){
                return AMA1021SD;
            }
            else if( sysOID.equals(AMA1031SD_SYSOID)){
                return AMA1031SD;
            }
            else if( sysOID.equals(AMA1041SD_SYSOID)){
                return AMA1041SD;
            }
            else if( sysOID.equals(AMA1011SD_DC_SYSOID)){
                return AMA1011SD_DC;
            }
            else if( sysOID.equals(AMA1031SD_DC_SYSOID)){
                return AMA1031SD_DC;
            }
            else if( sysOID.equals(AMA1041SD_DC_SYSOID)){
                return AMA1041SD_DC;
            }

            return UNSUPPORT;
        }
        
        /**
         * Maps a type code to its display name with the same branch set as getSysOID. For example,
         * AMA1011SD (4) gives "DAS-3248". Codes not listed return UNSUPPORT_DESCRIPTION.
         */
        public static String getDeviceTypeString(int type){
            if( type == DeviceTypeConstants.AM0021){
                return DeviceTypeConstants.AM0021_STRING;
            }
            else if( type == DeviceTypeConstants.AM0031){
                return DeviceTypeConstants.AM0031_STRING;
            }
            else if( type == DeviceTypeConstants.AM0022){
                return DeviceTypeConstants.AM0022_STRING;
            }
            else if( type == DeviceTypeConstants.AM0032){
                return DeviceTypeConstants.AM0032_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1011){
                return DeviceTypeConstants.AMA1011_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1011SD){
                return DeviceTypeConstants.AMA1011SD_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1021SD){
                return DeviceTypeConstants.AMA1021SD_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1031SD){
                return DeviceTypeConstants.AMA1031SD_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1041SD){
                return DeviceTypeConstants.AMA1041SD_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1011SD_DC){
                return DeviceTypeConstants.AMA1011SD_DC_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1031SD_DC){
                return DeviceTypeConstants.AMA1031SD_DC_STRING;
            }
            else if( type == DeviceTypeConstants.AMA1041SD_DC){
                return DeviceTypeConstants.AMA1041SD_DC_STRING;
            }

            return UNSUPPORT_DESCRIPTION;
        }
                
        /**
         * Gives the number of DSL ports for a device type, for example 576 for AM0021 and AM0022,
         * 24 for AMA1031SD and its DC variant, and 16 for AMA1041SD. These counts match the loop
         * bounds in the AMA10x1SD module-name builders further down the file.
         */
        public static int getDslPortNumber(int type){
        	if( type == 		DeviceTypeConstants.AM0021){
        		return 576;
        	}
        	else if( type == 	DeviceTypeConstants.AM0031){
        		return 192;
        	}
        	else if( type == 	DeviceTypeConstants.AM0022){
        		return 576;
        	}
        	else if( type == 	DeviceTypeConstants.AM0032){
        		return 192;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1011){
        		return 48;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1011SD){
        		return 48;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1021SD){
        		return 48;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1031SD){
        		return 24;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1041SD){
        		return 16;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1011SD_DC){
        		return 48;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1031SD_DC){
        		return 24;
        	}
        	else if( type == 	DeviceTypeConstants.AMA1041SD_DC){
        		return 16;
        	}
            else if( type == 	DeviceTypeConstants.AMV4011SD){
        		return 48;
        	}

            // -1 marks an unlisted type. A caller using the result as a loop bound or array size
            // must check for it first.
            return -1;            
        }
    }

    /**
     * Entity type codes for chassis, slots, boards and ports, plus moduleToString to turn a code
     * into a label. The AM0021, AM0032 and AM0022 families use the same last two digits for the
     * same kind of part and differ by 10000 (458759, 468759, 478759 for the chassis). The AM0031
     * family uses small values from 3 upward.
     */
    public static final class ModuleConstants{       
    	public static final int		noEntity				= 1;
    	public static final int		other					= 2;
    	
    	
    	/**
    	 * Same suffix scheme as the AM0021 block: 59 chassis, 63 ADSL board, 64 power, 65 fan, 67
    	 * ADSL port, 68 GE port, and so on up to 76.
    	 */
    	public static final int			am0022Chassis				= 478759;
    	public static final int			am0022AdslModule		   	= 478763;
    	public static final int			am0022PowerModule			= 478764;
    	public static final int			am0022FanModule			    = 478765;
    	public static final int			am0022AdslPort			 	= 478767;
      	public static final int			am0022GePort				= 478768;
      	public static final int			am0022AlarmRelayModule		= 478769;
      	public static final int			am0022AlarmRelayPort		= 478770;
      	public static final int			am0022VdslModule		 	= 478771;
      	public static final int			am0022ShdslModule		 	= 478772;
      	public static final int			am0022ShdslPort		 	    = 478773;
      	public static final int			am0022CpuModuleX4GE		 	= 478774;
      	public static final int			am0022RelayOutPort          = 478776;
    	
    	/**
    	 * The codes 22 and 23 are not defined here and have no moduleToString entry, so they map
    	 * to "Unknown Module".
    	 */
    	public static final int			am0031Chassis				= 3;
    	public static final int			am0031BackPlane				= 4;
    	public static final int			genericEmptySlot			= 5;
    	public static final int		    cpuSlot						= 6;
    	public static final int		    lineCardSlot				= 7;
    	public static final int			powerSlot					= 8;
    	public static final int			fanSlot						= 9;
    	public static final int			am0031CpuModule				= 10;
    	public static final int			am0031AdslModule			= 11;
      	public static final int			am0031PowerModule			= 12;
      	public static final int			am0031FanModule				= 13;
      	public static final int			genericAdslPort				= 14;
      	public static final int			bcm6430fAdslPort			= 15;
      	public static final int			gePort						= 16;
      	public static final int			alarmRelayModule			= 17;
      	public static final int			alarmRelayPort				= 18;
      	public static final int		    am0031VdslModule			= 19;
      	public static final int		    am0031ShdslModule			= 20;
      	public static final int			am0031ShdslPort				= 21;
      	public static final int			am0031RelayOutPort          = 24;
        
      	public static final int			am0031Adsl_AnnexB_Module    = 25;
        public static final int			am0031Adsl_AnnexB_Port      = 26;
      	
      	
      	
      	/**
      	 * The module names for these codes live in moduleToString as decimal-string keys. Changing
      	 * a value here without changing its map key breaks the lookup.
      	 */
      	public static final int			am0021Chassis				= 458759;
      	public static final int			am0021CpuModule				= 458762;
      	public static final int			am00214GECpuModule		 	= 458774;
    	public static final int			am0021AdslModule		   	= 458763;
    	public static final int			am0021PowerModule			= 458764;
    	public static final int			am0021FanModule			    = 458765;
    	public static final int			am0021AdslPort			 	= 458767;
      	public static final int			am0021GePort				= 458768;
      	public static final int			am0021AlarmRelayModule		= 458769;
      	public static final int			am0021AlarmRelayPort		= 458770;
      	public static final int			am0021VdslModule		 	= 458771;
      	public static final int			am0021ShdslModule		 	= 458772;
      	public static final int			am0021ShdslPort		 	    = 458773;
      	public static final int			am0021AlarmRelayOutPort     = 458776;
      	
    	public static final int			am0021Adsl_AnnexB_Module    = 458777;
        public static final int			am0021Adsl_AnnexB_Port      = 458778;
      	
        public static final int			am0032Chassis				= 468759;
    	public static final int			am0032AdslModule		   	= 468763;
    	public static final int			am0032PowerModule			= 468764;
    	public static final int			am0032FanModule			    = 468765;
    	public static final int			am0032AdslPort			 	= 468767;
      	public static final int			am0032GePort				= 468768;
      	public static final int			am0032AlarmRelayModule		= 468769;
      	public static final int			am0032AlarmRelayPort		= 468770;
      	public static final int			am0032VdslModule		 	= 468771;
      	public static final int			am0032ShdslModule		 	= 468772;
      	public static final int			am0032ShdslPort		 	    = 468773;
      	public static final int			am0032CpuModuleX4GE		 	= 468774;
      	public static final int			am0032RelayOutPort          = 468776;
      	
      	
        
      	/**
      	 * Looks up the label for an entity code. For example, 458767 gives "DAS-4672 ADSL AnnexA
      	 * Port" and 10 gives "DAS-4192 Network Board". Several codes in different families share a
      	 * generic label such as "GePort".
      	 */
      	public static String moduleToString(int index){
      		// A raw HashMap is filled again on every call. Nothing is cached between calls, and
      		// the cast on lookup assumes every value is a String.
      		HashMap map = new HashMap();
      		
      		map.put("1","No Entity");
      		map.put("2","Other");
      		//AM0031
        	map.put("3", 	"DAS-4192 Chassis");
        	map.put("4", 	"DAS-4192 BackPlane");
        	map.put("5", 	"Generic EmptySlot");
        	map.put("6", 	"Cpu Slot");
        	map.put("7", 	"Line Card Slot");
        	map.put("8", 	"Power Slot");
        	map.put("9", 	"Fan Slot");
        	map.put("10", 	 "DAS-4192 Network Board");
        	map.put("11", 	 "DAS-4192 ADSL AnnexA Board");
        	map.put("12", 	"DAS-4192 Power Module");
        	map.put("13", 	"DAS-4192 Fan Module");
        	map.put("14", 	"ADSL AnnexA Port");
        	map.put("15", 	"Bcm6430f Adsl Port");
        	map.put("16", 	"GePort");
        	map.put("17", 	"Alarm Relay Module");
        	map.put("18", 	"Alarm RelayIn Port");
        	map.put("19", 	"DAS-4192 VDSL Module");
        	map.put("20", 	"DAS-4192 SHDSLx48 Board");
        	map.put("21", 	"DAS-4192 SHDSL Port");
        	map.put("24", 	"Alarm RelayOut Port");
        	map.put("25", 	"DAS-4192 ADSL AnnexB Board");
        	map.put("26", 	"ADSL AnnexB Port");
        	
        	
        	//AM0021
        	map.put("458759", 	"DAS-4672 Chassis");
        	map.put("458762", 	"DAS-4672 Network Board");
        	map.put("458763", 	"DAS-4672 ADSL AnnexA Board");
        	map.put("458764", 	"DAS-4672 Power Module");
        	map.put("458765", 	"DAS-4672 Fan Module");
        	map.put("458767", 	"DAS-4672 ADSL AnnexA Port");
        	map.put("458768", 	"GePort");
        	map.put("458769", 	"Alarm Relay Module");
        	map.put("458770", 	"Alarm RelayIn Port");
        	map.put("458771", 	"DAS-4672 VDSL Module");
        	map.put("458772", 	"DAS-4672 SHDSLx48 Board");
        	map.put("458773", 	"DAS-4672 SHDSL Port");
        	map.put("458774",   "DAS-4672 Network Board");
        	map.put("458776", 	"Alarm RelayOut Port");
        	map.put("458777", 	"DAS-4672 ADSL AnnexB Board");
        	map.put("458778", 	"DAS-4672 ADSL AnnexB Port");
        	
        	//AM0032
        	map.put("468759", 	"AM0032 Chassis");
            map.put("468763", 	"AM0032 ADSLx48 Board");
            map.put("468764", 	"AM0032 Power Module");
            map.put("468765", 	"AM0032 Fan Module");
            map.put("468767", 	"AM0032 Adsl Port");
            map.put("468768", 	"GePort");
            map.put("468769", 	"Alarm Relay Module");
            map.put("468770", 	"Alarm RelayIn Port");
            map.put("468771", 	"AM0032 VDSL Module");
            map.put("468772", 	"AM0032 SHDSLx48 Board");
            map.put("468773", 	"AM0032 SHDSL Port");
            map.put("468774",   "AM0032 Network Board");
            map.put("468776", 	"Alarm RelayOut Port");
            
            
            //AM0022
        	map.put("478759", 	"AM0022 Chassis");
            map.put("478763", 	"AM0022 ADSLx48 Board");
            map.put("478764", 	"AM0022 Power Module");
            map.put("478765", 	"AM0022 Fan Module");
            map.put("478767", 	"AM0022 Adsl Port");
            map.put("478768", 	"GePort");
            map.put("478769", 	"Alarm Relay Module");
            map.put("478770", 	"Alarm RelayIn Port");
            map.put("478771", 	"AM0022 VDSL Module");
            map.put("478772", 	"AM0022 SHDSLx48 Board");
            map.put("478773", 	"AM0022 SHDSL Port");
            map.put("478774",   "AM0022 Network Board");
            map.put("478776", 	"Alarm RelayOut Port");

        	// The int is turned into its decimal text ("" + 478759 gives "478759") because the
        	// keys are strings. A key written with a leading zero or spaces would never match.
        	String return_string = (String)map.get(""+index);
        	// Any code without a map entry gets the fixed text "Unknown Module"; the method never
        	// returns null.
        	if(return_string==null){
        		return "Unknown Module";
        	}
        	else{
        		return return_string;
        	}
      	}
      	
    }   


	/**
	 * Builds 100 names in a fixed order: the chassis, then 48 pairs of AdslPort and AdslPortPM,
	 * then three EthernetPorts. Every name starts with sysName + "_" + ipAddress + "_", so with
	 * "sys" and "ip" the first is "sys_ip_Chassis".
	 */
	public static Vector getAMA1021SDModuleName(String sysName, String ipAddress ) {
		
		Vector v= new Vector();
		v.add(sysName+"_"+ipAddress+"_Chassis");

		// The port and PM names are interleaved: AdslPort1, AdslPortPM1, AdslPort2, and so on.
		// Numbering starts at 1, which matches the index that transAMA1021SDIndex2ModuleName
		// appends.
		for( int i=1 ; i<=48 ; i++) {
	         v.add(sysName+"_"+ipAddress+"_AdslPort"+i);
	         v.add(sysName+"_"+ipAddress+"_AdslPortPM"+i);
		}
		for( int i=1 ; i<=3 ; i++) {
	         v.add(sysName+"_"+ipAddress+"_EthernetPort"+i);
		}
		return v;
	}
	
	/**
	 * Rebuilds one name from a module index and an entry index, using the same pattern as
	 * getAMA1021SDModuleName. moduleIndex 2 with index 5 gives sysName_ipAddress_AdslPort5. For
	 * moduleIndex 1 the index is ignored. There is no range check, so index 60 yields a name the
	 * 48-port list does not contain.
	 */
	public static String transAMA1021SDIndex2ModuleName(String sysName, String ipAddress,int moduleIndex, int index ) {
		String return_string="";
		
		if(moduleIndex ==1){
			return_string = sysName+"_"+ipAddress+"_Chassis";
		}else if(moduleIndex ==2){
			return_string = sysName+"_"+ipAddress+"_AdslPort"+index;
		}else if(moduleIndex ==3){
			return_string = sysName+"_"+ipAddress+"_AdslPortPM"+index;
		}else if(moduleIndex ==4){
			return_string = sysName+"_"+ipAddress+"_EthernetPort"+index;
		}

		// Stays "" when moduleIndex is outside 1 to 4.
		return return_string;
	}
	
	/**
	 * Classifies a module name by substring search over the whole name, the sysName and ipAddress
	 * prefix included. A name that contains none of the four keywords is reported as "AMA1021SD".
	 */
	public static String getAMA1021SDModuleType(String module) {
		String  return_string="";

	    // "AdslPortPM" must be tested before "AdslPort", because every PM name also contains
	    // "AdslPort" and would otherwise be classified as a plain port. The Chassis test comes
	    // first, so a sysName containing "Chassis" makes every name classify as Chassis.
	    if(module.indexOf("Chassis") !=-1)
	    	return_string = "Chassis";
	    else if(module.indexOf("AdslPortPM") !=-1)
	    	return_string = "AdslPortPM";
	    else if(module.indexOf("AdslPort") !=-1)
	    	return_string = "AdslPort";
	    else if(module.indexOf("EthernetPort") !=-1)
	    	return_string = "EthernetPort";
	    else
	    	return_string = "AMA1021SD";

		return return_string;
	}
	
	/**
	 * The values 1 to 4 match the moduleIndex branches of transAMA1021SDIndex2ModuleName: chassis,
	 * ADSL port, ADSL port PM and Ethernet port.
	 */
	public static final class Ama1021sdConstants{

    	public static final int		ama1021sdSensorModule			= 1;
    	public static final int		ama1021sdAdslModule						= 2;
    	public static final int		ama1021sdAdslPMModule					= 3;
    	public static final int		ama1021sdGeModule						= 4;
      	
	}
	
	/**	Get ama10x1sd module names built from
	 * 	module and index
	 */
	
	public static Vector getAMA1011SD_ModuleName(String sysName, String ipAddress ) {
		// Produces the same 100 names in the same order as getAMA1021SDModuleName: the chassis, 48
		// interleaved port and PM pairs, then three Ethernet ports.
		Vector v= new Vector();
		v.add(sysName+"_"+ipAddress+"_Chassis");

		for( int i=1 ; i<=48 ; i++) {
			v.add(sysName+"_"+ipAddress+"_AdslPort"+i);
			v.add(sysName+"_"+ipAddress+"_AdslPortPM"+i);
		}
		for( int i=1 ; i<=3 ; i++) {
			v.add(sysName+"_"+ipAddress+"_EthernetPort"+i);
		}
		return v;
	}
	
	/**
	 * The 24-port variant: 1 + 24 × 2 + 3 = 52 names, in the same interleaved order.
	 */
	public static Vector getAMA1031SD_ModuleName(String sysName, String ipAddress ) {
		Vector v= new Vector();
		v.add(sysName+"_"+ipAddress+"_Chassis");

		for( int i=1 ; i<=24 ; i++) {
			v.add(sysName+"_"+ipAddress+"_AdslPort"+i);
			v.add(sysName+"_"+ipAddress+"_AdslPortPM"+i);
		}
		for( int i=1 ; i<=3 ; i++) {
			v.add(sysName+"_"+ipAddress+"_EthernetPort"+i);
		}
		return v;
	}
	
	/**
	 * The 16-port variant: 1 + 16 × 2 + 3 = 36 names. The loop bounds 48, 24 and 16 in these
	 * builders agree with getDslPortNumber for the matching device types.
	 */
	public static Vector getAMA1041SD_ModuleName(String sysName, String ipAddress ) {
		Vector v= new Vector();
		v.add(sysName+"_"+ipAddress+"_Chassis");

		for( int i=1 ; i<=16 ; i++) {
			v.add(sysName+"_"+ipAddress+"_AdslPort"+i);
			v.add(sysName+"_"+ipAddress+"_AdslPortPM"+i);
		}
		for( int i=1 ; i<=3 ; i++) {
			v.add(sysName+"_"+ipAddress+"_EthernetPort"+i);
		}
		return v;
	}
	
	/**	Get module name of ama10x1sd from module index and index
	 */
	public static String transAMA10x1SDIndex2ModuleName(String sysName, String ipAddress,int moduleIndex, int index ) {
		// Same name pattern and the same 1-to-4 moduleIndex branches as
		// transAMA1021SDIndex2ModuleName. Unknown module indexes return "", and index is not
		// checked against the device's port count.
		String return_string="";
		
		if(moduleIndex ==1){
			return_string = sysName+"_"+ipAddress+"_Chassis";
		}else if(moduleIndex ==2){
			return_string = sysName+"_"+ipAddress+"_AdslPort"+index;
		}else if(moduleIndex ==3){
			return_string = sysName+"_"+ipAddress+"_AdslPortPM"+index;
		}else if(moduleIndex ==4){
			return_string = sysName+"_"+ipAddress+"_EthernetPort"+index;
		}

		return return_string;
	}
	
	/** Get module type from the module name, falling back to the device name
	 */
	public static String getAMA10x1SDModuleType(String module, String deviceName) {
		// Tests the keywords in the same order as getAMA1021SDModuleType, with PM before the plain
		// port. A name matching none of them is classified as the supplied deviceName rather than
		// a fixed model string.
		String  return_string="";

	    if(module.indexOf("Chassis") !=-1)
	    	return_string = "Chassis";
	    else if(module.indexOf("AdslPortPM") !=-1)
	    	return_string = "AdslPortPM";
	    else if(module.indexOf("AdslPort") !=-1)
	    	return_string = "AdslPort";
	    else if(module.indexOf("EthernetPort") !=-1)
	    	return_string = "EthernetPort";
	    else
	    	return_string = deviceName;

		return return_string;
	}

	/**
	 * The values 1 to 4 are the moduleIndex values that transAMA10x1SDIndex2ModuleName accepts.
	 */
	public static final class Ama10x1sdConstants{

    	public static final int		ama10x1sdSensorModule			= 1;
    	public static final int		ama10x1sdAdslModule				= 2;
    	public static final int		ama10x1sdAdslPMModule			= 3;
    	public static final int		ama10x1sdGeModule				= 4;
	}
	
	/** for snmpGet AdslLinePhysTable
	 */
	public static final int[] getAM0031PhysicalIndex()
	{
		// The array length must equal the number of values written: 1 chassis + 4 × 49 ADSL + 3
		// CPU + 1 + 1 + 1 + 6 power + 1 other = 210. Adding an entry without growing the array
		// throws ArrayIndexOutOfBoundsException, and removing one leaves trailing zeros.
		int[] array = new int[210];
		
		int i =0;
		//for Chassis
		array[i++] = 10000;

		//for AdslAnnexA Module & port
		int tmpNum =100;
		// tmpNum takes the values 100, 200, 300 and 400, and j runs from 0 to 48. Each block is
		// the base value plus 48 following ones, for example 10100 to 10148, giving 49 values per
		// block.
		while (tmpNum <= 400){
			for (int j=0;j <=48;j++){
				array[i++] = 10000 + tmpNum + j;
			}	
			tmpNum += 100;
		}
		
		//for CpuModule
		for (int j=0;j <=2;j++){
			// Writes 10500, 10501 and 10502. The later fixed values 10600, 10700 and 10800
			// continue the hundreds-step layout.
			array[i++] =10500 + j;		
		}	
		
		//Cpu1
		array[i++] = 10600;
		
		//Cpu2
		array[i++] = 10700;
		
		//BackPlane
		array[i++] = 10800;
		
		//Power
		for (int j=0;j <=5;j++){
			array[i++] = 10900 + j;
		}
		
		//Other
		array[i++] = 99999;
		
		// At this point i equals 210, so every slot has been written, and the last one holds
		// 99999.
		return array;
		
	}
	
	public static final int[] getAM0021PhysicalIndex()
	{
		// Counted as 1 + 14 × 49 + 3 + 3 + 1 + 9 + 1 = 704, which exactly fills the array.
		int[] array = new int[704];
		int i =0;
		
		//for Chassis
		array[i++] = 10000;

		//for AdslAnnexA Module & port
		int tmpNum =100;
		// 14 blocks, for tmpNum 100 to 1400, cover 10100 to 11448. The CPU range then starts at
		// 12100, leaving a gap after the ADSL indexes.
		while (tmpNum <= 1400){
			for (int j=0;j <=48;j++){
				array[i++] = 10000 + tmpNum + j;
			}	
			tmpNum += 100;
		}
		
		//CpuModule
		for (int j=0;j <=2;j++){
			array[i++] = 12100 + j;
		}	

		//BackPlane
		for (int j=0;j <=2;j++){
			array[i++] = 12200 + j;
		}	
		
		
		//Power
		array[i++] = 12300;

		//Fan for 1-9
		for (int j=0;j <=8;j++){
			array[i++] = 12400 + j;
		}			
		
		//Other
		array[i++] = 99999;	
		
		return array;		
	}

	
	public static final int[] getAM0032PhysicalIndex()
	{
		// Written as 210 + 2 because the layout is the AM0031 one with a CPU loop of five values
		// instead of three: 1 + 196 + 5 + 3 + 6 + 1 = 212.
		int[] array = new int[210 + 2];
		int i =0;
		
		//for Chassis
		array[i++] = 10000;

		//for AdslAnnexA Module & port
		int tmpNum =100;
		while (tmpNum <= 400){
			for (int j=0;j <=48;j++){
				array[i++] = 10000 + tmpNum + j;
			}	
			tmpNum += 100;
		}
		
		//for CpuModule
		for (int j=0;j <=4;j++){
			// j from 0 to 4 writes 10500 to 10504, two more entries than the AM0031 layout. This
			// is why the array is two slots longer.
			array[i++] = 10500 + j;
		}	
		
		//Cpu1
		array[i++] = 10600;
		
		//Cpu2
		array[i++] = 10700;
		
		//BackPlane
		array[i++] = 10800;
		
		//Power
		for (int j=0;j <=5;j++){
			array[i++] = 10900 + j;
		}
		
		//Other
		array[i++] = 99999;
		
		return array;
		
	}
	
	public static final int[] getAM0022PhysicalIndex()
	{
		// The AM0021 layout with five CPU and five backplane values instead of three each: 1 + 686
		// + 5 + 5 + 1 + 9 + 1 = 708.
		int[] array = new int[708];		
		int i =0;

		//for Chassis
		array[i++] = 10000;

		//for ADSLx48 Module & port
		int tmpNum =100;
		// Same 14 blocks of 49 as the AM0021 array, from 10100 up to 11448.
		while (tmpNum <= 1400){
			for (int j=0;j <=48;j++){
				array[i++] = 10000 + tmpNum + j;
			}
			tmpNum += 100;
		}
		
		//CpuModule
		for (int j=0;j <=4;j++){
			array[i++] = 12100 + j;
		}	

		//BackPlane
		for (int j=0;j <=4;j++){
			array[i++] = 12200 + j;
		}	
		
		//Power
		array[i++] = 12300;

		//Fan for 1-9
		for (int j=0;j <=8;j++){
			array[i++] = 12400 + j;
		}

		//Other
		array[i++] = 99999;

		// i has reached 708 here, so the array comes back fully populated, and the final slot
		// holds 99999.
		return array;

	}

}
