package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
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
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Screen that copies profile tables from the device into user storage, one addNewTemplateN and
 * deleteOldTemplateN pair per table. Line, PM, IP traffic, multicast service and multicast
 * profiles use indices 0 to 4.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * This stays null unless assigned elsewhere before an addNewTemplate method runs. Otherwise
     * the query call throws NullPointerException into that method's catch.
     */
    private SNMPUtil miniDslamUtil = null;

	/**
	 * Get all line-configuration table rows from device and save them to DB keyed by profile name
	 */
	public void addNewTemplate0()
	{  
         String[] vars =  new String[32];
	String alctlLineConfProfileName_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.1";
	String alctlLineConfProfileRateMode_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.2";
	String alctlLineConfTargetSnrMgn_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.3";
	
	String alctlLineConfMinSnrMgn_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.4";
	String alctlLineConfMinSnrMgn_2_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.5";
	String alctlLineConfFastMinTxRate_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.6";
	String alctlLineConfInterleaveMinTxRate_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.7";
	String alctlLineConfFastMaxTxRate_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.8";
	
	String alctlLineConfInterleaveMaxDelay_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.9";
	String alctlLineConfMaxNoiseMgn_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.10";
	String alctlLineConfMaxNoiseMgn_2_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.11";
	String alctlLineConfDownshiftTime_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.12";
	String alctlLineConfLeftrTime_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.13";
	
	String alctlLineConfTrellisCodingOptions_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.14";
	String alctlLineConfPsdLeveling_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.15";
	String alctlLineConfReinInterval_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.16";
	String alctlLineConfReinDelay_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.17";
	String alctlLineConfFixInterleaveDelay_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.18";

	String alctlLineConfBitSwapEnable_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.19";
	String alctlLineConfInterITPEnable_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.20";
	
	
	String alcatelDMTPAENeRateSync_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.21";
	String alcatelUEIBitswapper_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.22";
	String alcatelUEIRtxUs_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.23";
	String alcatelUEIRtxDs_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.24";
	String alcatelUEIRtxCtrl_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.25";
	String alctlLineConfRejoinDelay_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.26";
	String alcatelUEITARScale_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.27";
	String alcatelDMTPAEMaximumBitLoading_TP        = ".1.3.6.1.2.1.10.94.1.1.14.1.28";
	String alcatelUEIMonTime_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.29";
	

	String ifSpeed_TP 					= ".1.3.6.1.2.1.10.94.3.1.22.1.1";

	String confProfileLineType_TP 					= ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1";
	String confProfileATUCPSD_TP 					= ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2";
	
        // Slot order is binding. The parser below reads each row's cols[i] by position, so
        // reordering or inserting an OID here shifts every setter after it.
        vars[0]  =  alctlLineConfProfileName_TP;     
        vars[1]  =  alctlLineConfProfileRateMode_TP;       
        vars[2]  =  alctlLineConfTargetSnrMgn_TP;     
        vars[3]  =  alctlLineConfMinSnrMgn_TP;       
        vars[4]  =  alctlLineConfMinSnrMgn_2_TP;       
        vars[5]  =  alctlLineConfFastMinTxRate_TP;       
        vars[6]  =  alctlLineConfInterleaveMinTxRate_TP;     
        vars[7]  =  alctlLineConfFastMaxTxRate_TP;     
        vars[8]  =  alctlLineConfInterleaveMaxDelay_TP;      
        vars[9]  =  alctlLineConfMaxNoiseMgn_TP;      
        vars[10] =  alctlLineConfMaxNoiseMgn_2_TP;              
        vars[11] =  alctlLineConfDownshiftTime_TP;      
        vars[12] =  alctlLineConfLeftrTime_TP;      
        vars[13] =  alctlLineConfTrellisCodingOptions_TP;      
        vars[14] =  alctlLineConfPsdLeveling_TP;      
        vars[15] =  alctlLineConfReinInterval_TP;      
        vars[16] =  alctlLineConfReinDelay_TP;
        vars[17] =  alctlLineConfFixInterleaveDelay_TP;      
        vars[18] =  alctlLineConfBitSwapEnable_TP;           
        vars[19] =  alctlLineConfInterITPEnable_TP;
        vars[20] =  alcatelDMTPAENeRateSync_TP;        
        vars[21] =  alcatelUEIBitswapper_TP;
        vars[22] =  alcatelUEIRtxUs_TP;        
        vars[23] =  alcatelUEIRtxDs_TP;
        vars[24] =  alcatelUEIRtxCtrl_TP;        
        vars[25] =  alctlLineConfRejoinDelay_TP;
        vars[26] =  alcatelUEITARScale_TP;        
        vars[27] =  alcatelDMTPAEMaximumBitLoading_TP;
        vars[28] =  alcatelUEIMonTime_TP;
        vars[29] =  ifSpeed_TP;
        vars[30] =  confProfileLineType_TP;
        vars[31] =  confProfileATUCPSD_TP;

        try
        {
            Object rows[] = null;
            int sysType = 6;
            // sysType 6 is passed unchanged to every query in this class. The result is expected
            // to be an Object[] of rows, and each row is an Object[] of SnmpVarBind in vars order.
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
            // A null or SnmpNull result means the query produced no table. Error code 22 gets a
            // fixed timeout message, and any other error shows the utility's own message.
            if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                // Returns silently only when no error string is set.
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
            }

            // The cast expects an Object[]. Any other result type throws ClassCastException, which
            // the catch absorbs.
            rows = (Object[])obj1;
            // An empty table stores nothing and leaves the existing storage untouched.
            if(rows!=null && rows.length > 0){

		 for(int iRows = 0; iRows < rows.length; iRows ++){
                   Object[] cols =(Object[]) rows[iRows];
                       LineProfileTemplate temp = new LineProfileTemplate();
                         // Column 0 holds the profile name, and the same string is the storage key
                         // below. deleteOldTemplate0 deletes by getProfileName, so it relies on
                         // the two staying equal.
                         temp.setProfileName(((SnmpVarBind)cols[0]).getVariable().toString());
                         // From here on, every cell is parsed with Integer.parseInt. A non-numeric
                         // or empty value throws NumberFormatException into the catch. Rows
                         // already stored stay stored, and later rows are skipped.
                         temp.setAtucConfRateMode(Integer.parseInt(((SnmpVarBind)cols[1]).getVariable().toString()));
                         temp.setAtucConfRateChanRatio(Integer.parseInt(((SnmpVarBind)cols[2]).getVariable().toString()));
                         temp.setAtucConfTargetSnrMgn(Integer.parseInt(((SnmpVarBind)cols[3]).getVariable().toString()));
                         temp.setAtucConfMaxSnrMgn(Integer.parseInt(((SnmpVarBind)cols[4]).getVariable().toString()));
                         temp.setAtucConfMinSnrMgn(Integer.parseInt(((SnmpVarBind)cols[5]).getVariable().toString()));
                         temp.setAtucConfDownshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[6]).getVariable().toString()));
                         temp.setAtucConfUpshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[7]).getVariable().toString()));
                         temp.setAtucConfMinUpshiftTime(Integer.parseInt(((SnmpVarBind)cols[8]).getVariable().toString()));
                         temp.setAtucConfMinDownshiftTime(Integer.parseInt(((SnmpVarBind)cols[9]).getVariable().toString()));
                         temp.setAtucChanConfFastMinTxRate(Integer.parseInt(((SnmpVarBind)cols[10]).getVariable().toString()));
                         temp.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(((SnmpVarBind)cols[11]).getVariable().toString()));
                         temp.setAtucChanConfFastMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[12]).getVariable().toString()));
                         temp.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[13]).getVariable().toString()));
                         temp.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(((SnmpVarBind)cols[14]).getVariable().toString()));

                         temp.setAturConfRateMode(Integer.parseInt(((SnmpVarBind)cols[15]).getVariable().toString()));
                         temp.setAturConfRateChanRatio(Integer.parseInt(((SnmpVarBind)cols[16]).getVariable().toString()));
                         temp.setAturConfTargetSnrMgn(Integer.parseInt(((SnmpVarBind)cols[17]).getVariable().toString()));
                         temp.setAturConfMaxSnrMgn(Integer.parseInt(((SnmpVarBind)cols[18]).getVariable().toString()));
                         temp.setAturConfMinSnrMgn(Integer.parseInt(((SnmpVarBind)cols[19]).getVariable().toString()));
                         temp.setAturConfDownshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[20]).getVariable().toString()));
                         temp.setAturConfUpshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[21]).getVariable().toString()));
                         temp.setAturConfMinUpshiftTime(Integer.parseInt(((SnmpVarBind)cols[22]).getVariable().toString()));
                         temp.setAturConfMinDownshiftTime(Integer.parseInt(((SnmpVarBind)cols[23]).getVariable().toString()));
                         temp.setAturChanConfFastMinTxRate(Integer.parseInt(((SnmpVarBind)cols[24]).getVariable().toString()));
                         temp.setAturChanConfInterleaveMinTxRate(Integer.parseInt(((SnmpVarBind)cols[25]).getVariable().toString()));
                         temp.setAturChanConfFastMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[26]).getVariable().toString()));
                         temp.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[27]).getVariable().toString()));
                         temp.setAturChanConfMaxInterleaveDelay(Integer.parseInt(((SnmpVarBind)cols[28]).getVariable().toString()));
              	         temp.setConfProfileLineType(Integer.parseInt(((SnmpVarBind)cols[29]).getVariable().toString()));
                         temp.setAtucConfMaxNominalPSD(Integer.parseInt(((SnmpVarBind)cols[30]).getVariable().toString()));
                         temp.setAturConfMaxNominalPSD(Integer.parseInt(((SnmpVarBind)cols[31]).getVariable().toString()));
                            
		         // addObject is called once per device row. Two rows with the same name reach
		         // storage under the same key.
		         storageAPI.addObject(temp,((SnmpVarBind)cols[0]).getVariable().toString());
		}   
            }		    		      

       }catch(Exception e){
       	e.printStackTrace();
       }
	
	}

	/**
	 * Reads the PM threshold table and stores one PMProfileTemplate per row, keyed by the first
	 * column's value.
	 */
	public void addNewTemplate1()
	{  
	     String[] vars =  new String[13];
	     String alctlPMLineTemplateReference_20	=  ".1.3.6.1.2.1.10.94.1.1.15.1.1";
	     String alctlPMLineTemplateATUCES_30    =  ".1.3.6.1.2.1.10.94.1.1.15.1.6";
	     String alctlPMLineTemplateATURES_38    =  ".1.3.6.1.2.1.10.94.1.1.15.1.15";

	     String adslAtucThreshold15MinESs_12       =  ".1.3.6.1.2.1.10.94.3.1.23.1.2"; 
	     String adslAtucThreshold15MinSESs_13	=  ".1.3.6.1.2.1.10.94.3.1.23.1.3";
	     String adslAtucThreshold15MinUASs_14       =  ".1.3.6.1.2.1.10.94.3.1.23.1.4"; 
	     String adslAturThreshold15MinESs_15        =  ".1.3.6.1.2.1.10.94.3.1.23.1.5";
	     

	     String alctlPMLineTemplateATUCES_1    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1";
	     String alctlPMLineTemplateATURES_1    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2";
	     String alctlPMLineTemplateATUCSES_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3";
	     String alctlPMLineTemplateATURSES_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4";
	     String alctlPMLineTemplateATUCUAS_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5";
	     String alctlPMLineTemplateATURUAS_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6";
	     
	     vars[0] = alctlPMLineTemplateReference_20;
	     vars[1] = alctlPMLineTemplateATUCES_30;
	     vars[2] = alctlPMLineTemplateATURES_38;
		 vars[3] = adslAtucThreshold15MinESs_12;
		 vars[4] = adslAtucThreshold15MinSESs_13;
		 vars[5] = adslAtucThreshold15MinUASs_14;
		 vars[6] = adslAturThreshold15MinESs_15;
		 vars[7] = alctlPMLineTemplateATUCES_1;
                 vars[8] = alctlPMLineTemplateATURES_1;
                 vars[9] = alctlPMLineTemplateATUCSES_2;
                 vars[10] = alctlPMLineTemplateATURSES_2;
                 vars[11] = alctlPMLineTemplateATUCUAS_2;
                 vars[12] = alctlPMLineTemplateATURUAS_2;


	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
            }
	    
           Object rows[] = null;
           rows = (Object[])obj1;


           if(rows!=null && rows.length > 0){
		for(int iRows = 0; iRows < rows.length; iRows ++){
                  Object[] cols1 =(Object[]) rows[iRows];
		   int[] realName=((SnmpVarBind)cols1[0]).getObjectID().toIntArray();

                   // name encoded in the OID index after the column prefix
                   String tempName="";   
                   // Decodes the index the same way as the other profile tables. The stored key
                   // and profile name below come from the column value instead, so this string is
                   // not used.
                   for (int j=14;j<  realName.length; j++){
                       char temp = (char) (byte) realName[j];
                       tempName  =  tempName+temp;
                   }

		  PMProfileTemplate temp = new PMProfileTemplate();
		  
		    // The name and the storage key are both taken from the first column's value. The cells
		    // run positionally: columns 1 to 6 are the 15-minute counters and columns 7 to 12 are
		    // the 1-day counters, in the vars order above.
		    temp.setProfileName(((SnmpVarBind)cols1[0]).getVariable().toString());
		    temp.setAtuc15MinES(Integer.parseInt(((SnmpVarBind)cols1[1]).getVariable().toString()));
	            temp.setAtur15MinES(Integer.parseInt(((SnmpVarBind)cols1[2]).getVariable().toString()));
		    temp.setAtuc15MinSES(Integer.parseInt(((SnmpVarBind)cols1[3]).getVariable().toString()));
		    temp.setAtuc15MinUAS(Integer.parseInt(((SnmpVarBind)cols1[4]).getVariable().toString()));
		    temp.setAtur15MinSES(Integer.parseInt(((SnmpVarBind)cols1[5]).getVariable().toString()));
		    temp.setAtur15MinUAS(Integer.parseInt(((SnmpVarBind)cols1[6]).getVariable().toString()));
	            temp.setAtuc1DayES(Integer.parseInt(((SnmpVarBind)cols1[7]).getVariable().toString()));
                    temp.setAtuc1DaySES(Integer.parseInt(((SnmpVarBind)cols1[8]).getVariable().toString()));
                    temp.setAtuc1DayUAS(Integer.parseInt(((SnmpVarBind)cols1[9]).getVariable().toString()));
                    temp.setAtur1DayES(Integer.parseInt(((SnmpVarBind)cols1[10]).getVariable().toString()));
                    temp.setAtur1DaySES(Integer.parseInt(((SnmpVarBind)cols1[11]).getVariable().toString()));
                    temp.setAtur1DayUAS(Integer.parseInt(((SnmpVarBind)cols1[12]).getVariable().toString()));

	            storageAPI.addObject(temp,((SnmpVarBind)cols1[0]).getVariable().toString());
		  
                   }
	      }
  
           }catch(Exception e){
           	e.printStackTrace();
           }
	  
	}

	
	/**
	 * Reads the IP traffic profile table. Its profile name exists only in the row index, so it is
	 * decoded from the OID.
	 */
	public void addNewTemplate2()
	{
	     String[] vars =  new String[4];
	        
              vars[0] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2";
              vars[1] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3";
              vars[2] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4";
              vars[3] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6";

	
	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
            }
	    
           Object rows[] = null;
           rows = (Object[])obj1;


       if(rows!=null && rows.length > 0){
                for(int iRows = 0; iRows < rows.length; iRows ++){
                  Object[] cols2 =(Object[]) rows[iRows];
                   // profile name is encoded in the OID index after the column prefix
                   int[] realName=((SnmpVarBind)cols2[0]).getObjectID().toIntArray();
                   String tempName="";
                   // The queried column OIDs have 14 components, so components from index 14
                   // onward are the row index. Each component is narrowed to a byte and then to a
                   // char, so 65 becomes 'A'. A component above 127 wraps to a negative byte and
                   // yields a char in the high range rather than a Latin-1 letter.
                   for (int j=14;j<  realName.length; j++){
                       char temp = (char) (byte) realName[j];
                       tempName  =  tempName+temp;
                   }			

                    IPTrafficProfileTemplate  temp = new IPTrafficProfileTemplate();
                   // The name comes from the OID index, not from a column value. The same string
                   // is the storage key, so the deleteOldTemplate2 lookup by getProfileName
                   // matches it.
                   temp.setProfileName(tempName);
                   temp.setProfileUsRateLimit(Integer.parseInt(((SnmpVarBind)cols2[0]).getVariable().toString()));
                   temp.setProfileMaxDsRate(Integer.parseInt(((SnmpVarBind)cols2[1]).getVariable().toString()));
                   temp.setProfileDsPriority(Integer.parseInt(((SnmpVarBind)cols2[2]).getVariable().toString()));
                   temp.setProfileDsBcastFilter(Integer.parseInt(((SnmpVarBind)cols2[3]).getVariable().toString()));
		   storageAPI.addObject(temp,tempName);
	            }
 	      }


          }catch(Exception e){
               e.printStackTrace();
          }	

	}
	/**
	 * Reads the multicast service table, a single bitmap column per row whose name comes from the
	 * OID index.
	 */
	public void addNewTemplate3()
	{
	        String[] vars =  new String[1];
	  
               vars[0] = ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2";
       
	
	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
            }
	    
           Object rows[] = null;
           rows = (Object[])obj1;

          if(rows!=null && rows.length > 0){
               for(int iRows = 0; iRows < rows.length; iRows ++){
                   Object[] cols3 =(Object[]) rows[iRows];
                   // profile name is encoded in the OID index after the column prefix
                   int[] realName=((SnmpVarBind)cols3[0]).getObjectID().toIntArray();
                   String tempName="";
                   // Same decoding as the IP traffic profiles: the row index after the
                   // 14-component column prefix is turned into the profile name one char per
                   // component.
                   for (int j=14;j<  realName.length; j++){
                       char temp = (char) (byte) realName[j];
                       tempName  =  tempName+temp;
                   }                   

                   MulticastServiceProfileTemplate  temp1 = new MulticastServiceProfileTemplate();
                   temp1.setProfileName(tempName);  
 
		  // The first queried column is an octet string. Its raw bytes are rendered below rather
		  // than its toString form.
		  byte[] bitMap=((SnmpVarBind)cols3[0]).getVariable().toBytes();
                  // bitmap as two-digit hex bytes separated by ':'
                  String tempBitMap="";
                  // Reads exactly 100 bytes. A shorter bitmap throws
                  // ArrayIndexOutOfBoundsException, which the catch below swallows, and that stops
                  // the remaining rows. The result is "hh:" repeated 100 times, with a trailing
                  // ':' after the last byte.
                  for (int  i=0;i<100;i++){
                       // Each byte becomes exactly two hex digits taken from the end of
                       // Integer.toHexString. A negative byte sign-extends, so -1 gives "ffffffff"
                       // and keeps "ff"; 5 gives "5", which is padded to "05"; 26 gives "1a".
                       char temp=Integer.toHexString(bitMap[i]).charAt(Integer.toHexString(bitMap[i]).length()-1);
                       char temp_1;
                       if ((Integer.toHexString(bitMap[i]).length()-2)<0){
                           temp_1 = '0';
                       }else{
                           temp_1=Integer.toHexString(bitMap[i]).charAt(Integer.toHexString(bitMap[i]).length()-2);
                       }

                     tempBitMap=tempBitMap+temp_1+temp+":";
                 }
                     temp1.setProfileBitMap(tempBitMap);
                  
		   storageAPI.addObject(temp1,tempName);
               }
 	      }

          }catch(Exception e){
               e.printStackTrace();
          }	
           
	}
	/**
	 * Reads the multicast profile table and stores each row under its numeric profile ID.
	 */
	public void addNewTemplate4()
	{
	        String[] vars =  new String[5];
	  
               vars[0] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1";
               vars[1] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2";
               vars[2] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3";
               vars[3] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4";
               vars[4] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5";	
	
	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
            }
	    
           Object rows[] = null;
           rows = (Object[])obj1;


       if(rows!=null && rows.length > 0){
                for(int iRows = 0; iRows < rows.length; iRows ++){
                  Object[] cols4 =(Object[]) rows[iRows];
                  MulticastProfileTemplate  temp = new MulticastProfileTemplate();
                   // The ID is stored parsed as int, but the key uses the raw variable text. A
                   // value with leading zeros would give a key that the delete cannot reproduce.
                   temp.setProfileID(Integer.parseInt(((SnmpVarBind)cols4[0]).getVariable().toString()));
                   temp.setProfileName(((SnmpVarBind)cols4[1]).getVariable().toString());
                   temp.setProfileIPAddress(((SnmpVarBind)cols4[2]).getVariable().toString());
                   temp.setProfileRate(Integer.parseInt(((SnmpVarBind)cols4[3]).getVariable().toString()));
                   temp.setProfilePriority(Integer.parseInt(((SnmpVarBind)cols4[4]).getVariable().toString()));
              // Keyed by the profile ID column text, not the name. deleteOldTemplate4 rebuilds the
              // key with ""+getProfileID, so both ends must use the plain decimal form.
              storageAPI.addObject(temp,((SnmpVarBind)cols4[0]).getVariable().toString());
               }
 	      }

           }catch(Exception e){
               e.printStackTrace();
        }	

	}
	public void deleteOldTemplate0()
	{
		try {
			// Fetches every stored LineProfileTemplate. A null or empty result returns early, so
			// there is nothing to delete. Pairing this with addNewTemplate0 lets the storage be
			// refreshed from the device.
			Vector vt = storageAPI.getObjects("LineProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    // The delete key must equal the key used in addNewTemplate0, which is the profile
			    // name.
			    storageAPI.deleteObject((LineProfileTemplate)temp,((LineProfileTemplate)temp).getProfileName()); 
			}
		}catch(Exception e){
			// Any exception, including a ClassCastException from an unexpected stored type, ends
			// the loop. Objects deleted before that point stay deleted.
			e.printStackTrace();
		}

	}
	public void deleteOldTemplate1()
	{
		try {
			Vector vt = storageAPI.getObjects("PMProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    // Matches the PM profile key, which is the first column's value in
			    // addNewTemplate1.
			    storageAPI.deleteObject((PMProfileTemplate)temp,((PMProfileTemplate)temp).getProfileName());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	public void deleteOldTemplate2()
	{
		try {
			Vector vt = storageAPI.getObjects("IPTrafficProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    // Matches the key decoded from the OID index in addNewTemplate2.
			    storageAPI.deleteObject((IPTrafficProfileTemplate)temp,((IPTrafficProfileTemplate)temp).getProfileName()); 
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	public void deleteOldTemplate3()
	{
		try {
			Vector vt = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    // Matches the key decoded from the OID index in addNewTemplate3.
			    storageAPI.deleteObject((MulticastServiceProfileTemplate)temp,((MulticastServiceProfileTemplate)temp).getProfileName());
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	public void deleteOldTemplate4()
	{
		try {
			Vector vt = storageAPI.getObjects("MulticastProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    // Converts the int ID to its decimal string to match the key written in
			    // addNewTemplate4.
			    storageAPI.deleteObject((MulticastProfileTemplate)temp,""+((MulticastProfileTemplate)temp).getProfileID()); 
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	
}
