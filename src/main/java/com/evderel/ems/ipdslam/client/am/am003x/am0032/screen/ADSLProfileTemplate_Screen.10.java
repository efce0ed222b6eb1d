package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface ,Runnable,ConfigResultListener {
	
    public int step=0;
    boolean template=true;
      
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;
    
    private boolean wait = false;
    private boolean error = false;
    
    JProgressBar jProgressBar1 = new JProgressBar();

	//a Traffic Policing Profile Template is being Added
	//
	public boolean addNewProfile5(Vector true_string){
		try{
		       
			// The list is read from user storage; a null result means nothing can be pushed, so
			// this reports failure rather than success.
			Vector profileVec = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
			
			if (profileVec == null) return false;
			
			String[] oid = null;
			SnmpVar[] vals = null;

			Iterator iter = profileVec.iterator();
			
			// Counts every stored template, skipped ones included, so the progress value and the
			// request label follow the position in the stored list, not the number of profiles
			// sent.
			int i=0;
			
			
			while(iter.hasNext())
		       {	        	
		        	i++;
		        	
		        	TrafficPolicingProfile00x2Template aTemplateObj = (TrafficPolicingProfile00x2Template)iter.next();
		        	
		        	//profiles whose names are not in the given list are skipped
		        	//
		        	if (!true_string.contains(aTemplateObj.getProfileName())) continue;
		        	
		        	 
					// Values pair with the OIDs below by array position, so both arrays must keep
					// the same length and order.
					vals = new SnmpVar[]{
							new SnmpGauge(aTemplateObj.getCIR()),
							new SnmpGauge(aTemplateObj.getCBS()),
							new SnmpGauge(aTemplateObj.getPIR()),
							new SnmpGauge(aTemplateObj.getPBS()),
							new SnmpInt(aTemplateObj.getCIR_CBS_Action()),
							new SnmpInt(aTemplateObj.getPIR_PBS_Action()),
							new SnmpInt(1)
					};	
			        	
		        	// Every column is indexed by the encoded profile name, so all seven sets
		        	// address the same table row.
		        	oid = new String[]{
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.2." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.3." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.4." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.5." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.6." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.7." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8." + SNMPUtil.strToOid(aTemplateObj.getProfileName())
		        	};
		        	
		        	
		        	// Both flags are reset right before each set so that the wait below only sees
		        	// the outcome of this request.
		        	wait = true;
					error = false;		        	
					
					miniDslamUtil.setValues(oid, vals,2,"New Traffic Policing Profile Add" + i);
					// The first request that fails stops the loop, and later profiles are not
					// sent.
					if (!waitForResponce()) return false;
					
					jProgressBar1.setValue(i);
					
		        	}
			
			
		} catch (Exception ee) {
			ee.printStackTrace();
			return false;
		}
		
		return true;
  }
	
	//Multicast Profile Template is being Added
	public void addNewProfile4(){
		try{
		       
			String[] oid = null;
			SnmpVar[] vals = null;
			
			
			Vector profileVec = storageAPI.getObjects("MulticastProfileTemplate", null);

			// An empty list returns here as well, so no request is built.
			if (profileVec == null || profileVec.size() == 0) return;
			
			@SuppressWarnings("unchecked")
			Iterator iter = profileVec.iterator();
			
			int i=0;
			
			while(iter.hasNext())
		       {	        	
		        	i++;
		        	
		        	MulticastProfileTemplate aTemplateObj = (MulticastProfileTemplate)iter.next();
		        	
					// Values pair with the OIDs below by position. The priority goes to column 5
					// and the rate to column 4, so the column order is not ascending here.
					vals = new SnmpVar[]{
							new SnmpString(aTemplateObj.getProfileName()),
							new SnmpIpAddress(aTemplateObj.getProfileIPAddress()),
		        			new SnmpInt(aTemplateObj.getProfilePriority()),
		        			new SnmpInt(aTemplateObj.getProfileRate()),
		        			new SnmpInt(1)
					};	
		        	
		        	oid = new String[]{
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6." + aTemplateObj.getProfileID()
		        	};
		        	
		        	// No wait follows this call, so the sets are issued back to back without
		        	// checking each result.
		        	miniDslamUtil.setValues(oid,vals,2,"New Multicast Profile Add" + i);
		        	
				}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

  }
	
	/**
	 * Line Profiles
	 * @return names of the line profiles that are in use, or null if a delete failed
	 */
	public Vector deleteOldProfile0(){
		Object atmLineProfilesObj = null;
		Vector true_string = new Vector();
		
		Properties lineProfile_string = new Properties();
		
		try{
			
			// This first pass collects the profile names the lines currently reference. Empty
			// names are ignored so they never count as in use.
			atmLineProfilesObj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4",6);
			
			// Step 1 marks that the reference query has finished; step 2 marks the cleanup pass.
			step = 1;
			
			if (atmLineProfilesObj != null && !(atmLineProfilesObj instanceof SnmpNull))
			{
				SnmpVarBind[][] atmLineProfilesArr = (SnmpVarBind[][])atmLineProfilesObj;
				for (int i=0; i < atmLineProfilesArr.length; i++)
				{
					String profName = (atmLineProfilesArr[i][0].getVariable()).toString();
					if (!profName.equals(""))
						lineProfile_string.setProperty(profName, "true");
				}
			}
			else if (miniDslamUtil.getLastErrorCode() == 22)//timeout
				template = false;
			else if (miniDslamUtil.getLastErrorString() != null)
				template = false;
		
			
			step = 2;
			
			//profiles that are in use are kept, the others are deleted
			//
			String[] lineOid = new String[]{ 
					".1.3.6.1.2.1.10.94.1.1.14.1.30" ,
			};
			
			Object lineResultObj = miniDslamUtil.queryValues(lineOid,null,6);
			
			if (lineResultObj == null || lineResultObj instanceof SnmpNull)
			{
				if (miniDslamUtil.getLastErrorCode() == 22)//timeout
					template = false;
				else if (miniDslamUtil.getLastErrorString() != null)
					template = false;
			
				// A null result with no error string means the table is empty, so there is nothing
				// to delete. With an error string, the code goes on, lineResult is null, and the
				// same empty list is returned.
				if (miniDslamUtil.getLastErrorString() == null) return true_string;
			}
			
			SnmpVarBind[][] lineResult = (SnmpVarBind[][]) lineResultObj;
			
			if (lineResult != null && lineResult.length > 0)
			{
				String ifDescr = "";

				for(int i=0; i<lineResult.length; i++)
				{
					int oidArray[] = ((lineResult[i][0]).getObjectID()).toIntArray();
					
					ifDescr = "";
					// The column OID ".1.3.6.1.2.1.10.94.1.1.14.1.30" has 13 arcs, so the row
					// index starts at position 13. Each index arc keeps its low 8 bits as one
					// character, so 65 and 321 both give 'A'.
					for(int k=13;k<oidArray.length;k++)//the profile name is encoded in the OID index
						ifDescr = ifDescr + String.valueOf((char)(byte)oidArray[k]);
					
					// A row whose name is referenced is kept and reported back to the caller.
					// Every other row is set to 6.
					if (lineProfile_string.getProperty(ifDescr) != null)
					{
						true_string.add(ifDescr);
						continue;
					}
					
					
					SnmpVar[] vals = new SnmpVar[]{
		        			new SnmpInt(6),//deleted
					};
					String[] lineOid1 = new String[]{ 
							lineResult[i][0].getObjectID().toString(),
					};
					
					// The flags are reset before each delete so that the wait reflects only this
					// request.
					wait = true;
					error = false;
					
					miniDslamUtil.setValues(lineOid1, vals,2,"Old Line Profile Delete" + (i+1));
					
					// Null tells the caller a delete failed. Rows not yet visited stay on the
					// device.
					if (!waitForResponce()) return null;
						
				} 
			}
			
		}
		catch(Exception e){
			// An exception clears template, and the names gathered so far are still returned.
			template = false;
			e.printStackTrace();
		}
		
		return true_string;
		
	}
	
	/**
	 * PM Profiles
	 * @return names of the PM profiles that are in use, or null if a delete failed
	 */
	public Vector deleteOldProfile1(){
		
		Object atmPMProfilesObj = null;
		
		Properties lineProfile_string = new Properties();
		
		Vector true_string = new Vector();
		
		try{
			
			// Same flow as deleteOldProfile0, but it uses the PM profile column of the line table.
			atmPMProfilesObj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5",6);
			
			step = 1;
			
			if (atmPMProfilesObj != null && !(atmPMProfilesObj instanceof SnmpNull))
			{
				SnmpVarBind[][] atmPMProfilesArr = (SnmpVarBind[][])atmPMProfilesObj;
				for (int i=0; i < atmPMProfilesArr.length; i++)
				{
					String profName = (atmPMProfilesArr[i][0].getVariable()).toString();
					if (!profName.equals(""))
						lineProfile_string.setProperty(profName, "true");
				}
			}
			else if (miniDslamUtil.getLastErrorCode() == 22)//timeout
				template = false;
			else if (miniDslamUtil.getLastErrorString() != null)
				template = false;
		
			
			step = 2;
			
			//profiles that are in use are kept, the others are deleted
			//
			String[] lineOid = new String[]{ 
					".1.3.6.1.2.1.10.94.1.1.15.1.20" ,
			};
			
			Object lineResultObj = miniDslamUtil.queryValues(lineOid,null,6);
			
			if (lineResultObj == null || lineResultObj instanceof SnmpNull)
			{
				if (miniDslamUtil.getLastErrorCode() == 22)//timeout
					template = false;
				else if (miniDslamUtil.getLastErrorString() != null)
					template = false;
			
				if (miniDslamUtil.getLastErrorString() == null) return true_string;
			}
			
			SnmpVarBind[][] lineResult = (SnmpVarBind[][]) lineResultObj;
			
			if (lineResult != null && lineResult.length > 0)
			{
				String ifDescr = "";

				for(int i=0; i<lineResult.length; i++)
				{
					int oidArray[] = ((lineResult[i][0]).getObjectID()).toIntArray();
					
					ifDescr = "";
					// The column OID ".1.3.6.1.2.1.10.94.1.1.15.1.20" also has 13 arcs, so the
					// name starts at position 13.
					for(int k=13;k<oidArray.length;k++)//the profile name is encoded in the OID index
						ifDescr = ifDescr + String.valueOf((char)(byte)oidArray[k]);
					
					if (lineProfile_string.getProperty(ifDescr) != null)
					{
						true_string.add(ifDescr);
						continue;
					}
					
					
					SnmpVar[] vals = new SnmpVar[]{
		        			new SnmpInt(6),//deleted
					};
					String[] lineOid1 = new String[]{ 
							lineResult[i][0].getObjectID().toString(),
					};
					
					wait = true;
					error = false;
					
					miniDslamUtil.setValues(lineOid1, vals,2,"Old PM Profile Delete" + (i+1));
					
					// Null means a delete failed, and the remaining rows are left as they are.
					if (!waitForResponce()) return null;
						
				} 
			}
			
		}
		catch(Exception e){
			template = false;
			e.printStackTrace();
		}
		
		return true_string;
		
	}
	
	//IP Profile Template is being Deleted
	public void deleteOldProfile2(){
	       
			String[] IPTemplateOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5" ,
			};
			
			try{
				// Every row in this column is set to 6. No in-use check is made and there is no
				// wait between requests.
				Object atmIPTemplateObj = miniDslamUtil.queryValues(IPTemplateOid,null,6);
	
				if (atmIPTemplateObj == null || atmIPTemplateObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == 22)//timeout
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);	
				
					// A null result with no error string means there are no rows. After an error
					// is shown, the null cast makes the loop below skip.
					if (miniDslamUtil.getLastErrorString() == null) return;
				}
				
	            SnmpVarBind[][] atmIPTemplateArr = (SnmpVarBind[][])atmIPTemplateObj;
	            
	            if (atmIPTemplateArr != null && atmIPTemplateArr.length > 0)
					{
						for (int i=0; i<atmIPTemplateArr.length; i++)
						{
		            		SnmpVar[] vals = new SnmpVar[]{
		            			new SnmpInt(6),//deleted
							};
							String[] atmIPTemplateOid = new String[]{ 
		            			atmIPTemplateArr[i][0].getObjectID().toString(),
							};
							
							miniDslamUtil.setValues(atmIPTemplateOid, vals,2,"Old IP Profile Delete" + (i+1));
						}
					}
				
			} catch(Exception se){se.printStackTrace();}
			  
	}	
	
	//Multicast Service Profile Template is being Deleted
	public void deleteOldProfile3(){
	       
			String[] MultiTemplateOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3" ,
			};
			
			try{	
				// Every row is set to 6 without an in-use check or a wait, as in
				// deleteOldProfile2.
				Object atmMultiTemplateObj = miniDslamUtil.queryValues(MultiTemplateOid, null,6);
	
				if (atmMultiTemplateObj == null || atmMultiTemplateObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == 22)//timeout
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);	
				
					// Same empty-versus-error handling as deleteOldProfile2.
					if (miniDslamUtil.getLastErrorString() == null) return;
				}
				
	            SnmpVarBind[][] atmMultiTemplate = (SnmpVarBind[][])atmMultiTemplateObj;
	            
	            if (atmMultiTemplate != null && atmMultiTemplate.length > 0)
					{
						for (int i=0; i < atmMultiTemplate.length; i++)
						{
							SnmpVar[] vals = new SnmpVar[]{	            			
		            			new SnmpInt(6),//deleted
							};
							String[] atmMulticastOid = new String[]{ 
		            			atmMultiTemplate[i][0].getObjectID().toString(),
							};
							
							miniDslamUtil.setValues(atmMulticastOid, vals,2,"Old Multicast Service Profile Delete" + (i+1));
						}
					}
			} catch(Exception se){se.printStackTrace();}
			  
	}	

	//Multicast Profile Template is being Deleted
	public void deleteOldProfile4(){
	       
			String[] MulticastTemplateOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6" ,
			};
			
			try {
				// All rows of this column are set to 6. These rows are keyed by profile ID, the
				// same ID that addNewProfile4 uses to write them back.
				Object atmMulticastTemplateObj = miniDslamUtil.queryValues(MulticastTemplateOid, null,6);
	
				if (atmMulticastTemplateObj == null || atmMulticastTemplateObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == 22)//timeout
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);	
				
					if (miniDslamUtil.getLastErrorString() == null) return;
				}
				
	            SnmpVarBind[][] atmMulticastTemplate = (SnmpVarBind[][])atmMulticastTemplateObj;
	            
	            if (atmMulticastTemplate != null && atmMulticastTemplate.length > 0)
					{
						for (int i=0, len=atmMulticastTemplate.length; i<len; i++)
						{
							SnmpVar[] vals = new SnmpVar[]{
		            			new SnmpInt(6),//deleted
							};
							String[] atmMulticastOid = new String[]{ 
		            			atmMulticastTemplate[i][0].getObjectID().toString(),
							};
							
							miniDslamUtil.setValues(atmMulticastOid, vals,2,"Old Multicast Profile Delete" + (i+1));
						}
					}
            
			} catch(Exception se){se.printStackTrace();}
			  
	}	

	//Traffic Policing Profile Template is being Deleted
	public Vector deleteOldProfile5(){
		Object atmTrafficObj = null;
		Vector true_string = new Vector();
		
		Properties lineProfile_string = new Properties();
		
		try{
			
			// The names read here are the ones still referenced; only rows not named here are
			// deleted below.
			atmTrafficObj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.16.1.1.1.1",6);

			step = 1;
			
			if (atmTrafficObj != null && !(atmTrafficObj instanceof SnmpNull))
			{
				SnmpVarBind[][] atmTrafficArr = (SnmpVarBind[][])atmTrafficObj;
				for (int i=0; i < atmTrafficArr.length; i++)
				{
					String profName = (atmTrafficArr[i][0].getVariable()).toString();
					if (!profName.equals(""))
						lineProfile_string.setProperty(profName, "true");
				}
			}
			else if (miniDslamUtil.getLastErrorCode() == 22)//timeout
				template = false;
			else if (miniDslamUtil.getLastErrorString() != null)
				template = false;
		
			
			step = 2;
			
			//profiles that are in use are kept, the others are deleted
			//
			String[] trafficOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8" ,
			};
			
			

				Object trafficObj = miniDslamUtil.queryValues(trafficOid, null,6);
	
				if (trafficObj == null || trafficObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == 22)//timeout
						template = false;
					else if (miniDslamUtil.getLastErrorString() != null)
						template = false;
				
					// An empty table returns the empty list. After an error, the null result skips
					// the loop.
					if (miniDslamUtil.getLastErrorString() == null) return true_string;
				}
				
			SnmpVarBind[][] trafficResult = (SnmpVarBind[][]) trafficObj;
			
			if (trafficResult != null && trafficResult.length > 0)
			{
				String ifDescr = "";

				for(int i=0; i<trafficResult.length; i++)
				{
					int oidArray[] = ((trafficResult[i][0]).getObjectID()).toIntArray();
					
					ifDescr = "";
					// The column OID ".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8" has 14 arcs, so the
					// name starts at position 14. Each arc keeps its low 8 bits as one character.
					for(int k=14;k<oidArray.length;k++)//the profile name is encoded in the OID index
						ifDescr = ifDescr + String.valueOf((char)(byte)oidArray[k]);
					
					if (lineProfile_string.getProperty(ifDescr) != null)
					{
						// The kept names are returned so that the caller can pass them to
						// addNewProfile5, which only rewrites those profiles.
						true_string.add(ifDescr);
						continue;//profiles in use are not deleted
					}
					
					
					SnmpVar[] vals = new SnmpVar[]{
		        			new SnmpInt(6),//deleted
					};
					String[] trafficOid1 = new String[]{ 
							trafficResult[i][0].getObjectID().toString(),
					};
					
					wait = true;
					error = false;
					
					miniDslamUtil.setValues(trafficOid1, vals,2,"Old IP Profile Delete" + (i+1));
					
					// Null tells the caller a delete failed, and the rows after it are not
					// processed.
					if (!waitForResponce()) return null;
						
				} 
			}
			
		}
		catch(Exception e){
			template = false;
			e.printStackTrace();
		}
		
		return true_string;
		
	}	
	
}
