package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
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
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;

public class VLANProfileList_Screen extends javax.swing.JPanel implements CustomInterface, Runnable, ConfigResultListener  {
	
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	
	private SNMPUtil miniDslamUtil = null;
	
	
	/**
	 * Reads every row of the line profile table and stores one LineProfileTemplate per row, keyed
	 * by profile name.
	 */
	public void addNewTemplate0() 
	{
		// Column order matters: snmpVB[i][k] is the value of oid[k] for row i, so reordering or
		// inserting an entry here shifts every setter index below.
		String[] oid = {".1.3.6.1.2.1.10.94.1.1.14.1.1", ".1.3.6.1.2.1.10.94.1.1.14.1.2", ".1.3.6.1.2.1.10.94.1.1.14.1.3", 
						".1.3.6.1.2.1.10.94.1.1.14.1.4", ".1.3.6.1.2.1.10.94.1.1.14.1.5", ".1.3.6.1.2.1.10.94.1.1.14.1.6",
						".1.3.6.1.2.1.10.94.1.1.14.1.7", ".1.3.6.1.2.1.10.94.1.1.14.1.8", ".1.3.6.1.2.1.10.94.1.1.14.1.9",
						".1.3.6.1.2.1.10.94.1.1.14.1.10", ".1.3.6.1.2.1.10.94.1.1.14.1.11", ".1.3.6.1.2.1.10.94.1.1.14.1.12",
						".1.3.6.1.2.1.10.94.1.1.14.1.13", ".1.3.6.1.2.1.10.94.1.1.14.1.14", ".1.3.6.1.2.1.10.94.1.1.14.1.15",
						".1.3.6.1.2.1.10.94.1.1.14.1.16", ".1.3.6.1.2.1.10.94.1.1.14.1.17", ".1.3.6.1.2.1.10.94.1.1.14.1.18",
						".1.3.6.1.2.1.10.94.1.1.14.1.19", ".1.3.6.1.2.1.10.94.1.1.14.1.20", ".1.3.6.1.2.1.10.94.1.1.14.1.21",
						".1.3.6.1.2.1.10.94.1.1.14.1.22", ".1.3.6.1.2.1.10.94.1.1.14.1.23", ".1.3.6.1.2.1.10.94.1.1.14.1.24",
						".1.3.6.1.2.1.10.94.1.1.14.1.25", ".1.3.6.1.2.1.10.94.1.1.14.1.26", ".1.3.6.1.2.1.10.94.1.1.14.1.27",
						".1.3.6.1.2.1.10.94.1.1.14.1.28", ".1.3.6.1.2.1.10.94.1.1.14.1.29", 
						".1.3.6.1.2.1.10.94.3.1.22.1.1",
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1", ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2"};
			
		try 
		{			
			// Each result row holds one varbind per requested column, in the order of the oid
			// array.
			Object versionObj = miniDslamUtil.queryValues(oid, null, 6);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				// Error code 22 gets a fixed timeout message; any other error shows the library's
				// own text.
				int error = miniDslamUtil.getLastErrorCode();
				if( error == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				// Returns only when no error text is set; when text is set, flow goes on and the
				// null check below skips the loop.
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
			}
			
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			// An empty result stores nothing and leaves the storage as it was.
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{

					LineProfileTemplate lineProfileTemplate = new LineProfileTemplate();
					
					// Column 0 serves both as the stored name and as the storage key.
					lineProfileTemplate.setProfileName( snmpVB[i][0].getVariable().toString() );
					
					// Integer.parseInt throws on any non-numeric value; the catch below then stops
					// the import, and rows already stored stay stored.
					lineProfileTemplate.setAtucConfRateMode( Integer.parseInt( snmpVB[i][1].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfRateChanRatio( Integer.parseInt( snmpVB[i][2].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfTargetSnrMgn( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMaxSnrMgn( Integer.parseInt( snmpVB[i][4].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMinSnrMgn( Integer.parseInt( snmpVB[i][5].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfDownshiftSnrMgn( Integer.parseInt( snmpVB[i][6].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfUpshiftSnrMgn( Integer.parseInt( snmpVB[i][7].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMinUpshiftTime( Integer.parseInt( snmpVB[i][8].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMinDownshiftTime( Integer.parseInt( snmpVB[i][9].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfFastMinTxRate( Integer.parseInt( snmpVB[i][10].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfInterleaveMinTxRate( Integer.parseInt( snmpVB[i][11].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfFastMaxTxRate( Integer.parseInt( snmpVB[i][12].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate( Integer.parseInt( snmpVB[i][13].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfMaxInterleaveDelay( Integer.parseInt( snmpVB[i][14].getVariable().toString() ) );
					
					lineProfileTemplate.setAturConfRateMode( Integer.parseInt( snmpVB[i][15].getVariable().toString() ) );
					lineProfileTemplate.setAturConfRateChanRatio( Integer.parseInt( snmpVB[i][16].getVariable().toString() ) );
					lineProfileTemplate.setAturConfTargetSnrMgn( Integer.parseInt( snmpVB[i][17].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMaxSnrMgn( Integer.parseInt( snmpVB[i][18].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMinSnrMgn( Integer.parseInt( snmpVB[i][19].getVariable().toString() ) );
					lineProfileTemplate.setAturConfDownshiftSnrMgn( Integer.parseInt( snmpVB[i][20].getVariable().toString() ) );
					lineProfileTemplate.setAturConfUpshiftSnrMgn( Integer.parseInt( snmpVB[i][21].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMinUpshiftTime( Integer.parseInt( snmpVB[i][22].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMinDownshiftTime( Integer.parseInt( snmpVB[i][23].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfFastMinTxRate( Integer.parseInt( snmpVB[i][24].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfInterleaveMinTxRate( Integer.parseInt( snmpVB[i][25].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfFastMaxTxRate( Integer.parseInt( snmpVB[i][26].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate( Integer.parseInt( snmpVB[i][27].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfMaxInterleaveDelay( Integer.parseInt( snmpVB[i][28].getVariable().toString() ) );
					
					lineProfileTemplate.setConfProfileLineType( Integer.parseInt( snmpVB[i][29].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMaxNominalPSD( Integer.parseInt( snmpVB[i][30].getVariable().toString() ) );
	            	lineProfileTemplate.setAturConfMaxNominalPSD( Integer.parseInt( snmpVB[i][31].getVariable().toString() ) );


					// Stored under the same name that deleteOldTemplate0 passes to deleteObject,
					// so both sides must use getProfileName.
					storageAPI.addObject(lineProfileTemplate, snmpVB[i][0].getVariable().toString());
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	
	
	/**
	 * Imports the PM profile rows into PMProfileTemplate objects keyed by profile name, with the
	 * same column-order rule as addNewTemplate0.
	 */
	public void addNewTemplate1() 
	{
		// The 13 columns map to snmpVB[i][0..12] in this order; index 0 is the name.
		String[] oid = {".1.3.6.1.2.1.10.94.1.1.15.1.1", ".1.3.6.1.2.1.10.94.1.1.15.1.6", ".1.3.6.1.2.1.10.94.1.1.15.1.15", 
						".1.3.6.1.2.1.10.94.3.1.23.1.2", ".1.3.6.1.2.1.10.94.3.1.23.1.3", ".1.3.6.1.2.1.10.94.3.1.23.1.4",
						".1.3.6.1.2.1.10.94.3.1.23.1.5", 
						".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3",
						".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6"
					};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, 6);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{
					
					int[] temp = snmpVB[i][0].getObjectID().toIntArray();
					
					String index = "";
					
					for(int j=14;j<temp.length;j++)
					{
						index += (char)(byte)temp[j];
					}
					
					
					PMProfileTemplate pMProfileTemplate = new PMProfileTemplate();
					
					pMProfileTemplate.setProfileName( snmpVB[i][0].getVariable().toString() );
					
					pMProfileTemplate.setAtuc15MinES( Integer.parseInt( snmpVB[i][1].getVariable().toString() ) );
					pMProfileTemplate.setAtur15MinES( Integer.parseInt( snmpVB[i][2].getVariable().toString() ) );
					pMProfileTemplate.setAtuc15MinSES( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );
					pMProfileTemplate.setAtuc15MinUAS( Integer.parseInt( snmpVB[i][4].getVariable().toString() ) );
					pMProfileTemplate.setAtur15MinSES( Integer.parseInt( snmpVB[i][5].getVariable().toString() ) );
					pMProfileTemplate.setAtur15MinUAS( Integer.parseInt( snmpVB[i][6].getVariable().toString() ) );
					pMProfileTemplate.setAtuc1DayES( Integer.parseInt( snmpVB[i][7].getVariable().toString() ) );
					pMProfileTemplate.setAtuc1DaySES( Integer.parseInt( snmpVB[i][8].getVariable().toString() ) );
					pMProfileTemplate.setAtuc1DayUAS( Integer.parseInt( snmpVB[i][9].getVariable().toString() ) );
					pMProfileTemplate.setAtur1DayES( Integer.parseInt( snmpVB[i][10].getVariable().toString() ) );
					pMProfileTemplate.setAtur1DaySES( Integer.parseInt( snmpVB[i][11].getVariable().toString() ) );
					pMProfileTemplate.setAtur1DayUAS( Integer.parseInt( snmpVB[i][12].getVariable().toString() ) );
					

					storageAPI.addObject(pMProfileTemplate, snmpVB[i][0].getVariable().toString());
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	
	
	/**
	 * Imports IP traffic profiles; unlike the other tables, the name comes from the row's OID
	 * index, not from a column value.
	 */
	public void addNewTemplate2() 
	{
		// Each column OID here has exactly 14 sub-identifiers, which is why the index decoding
		// below starts at position 14.
		String[] oid = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2", ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3",
						".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4", ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6"};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, 6);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{
					
					int[] temp = snmpVB[i][0].getObjectID().toIntArray();
					
					String index = "";
					
					// the profile name is encoded in the OID index, one character per sub-identifier
					for(int j=14;j<temp.length;j++)
					{
						// The (byte) cast keeps only the low 8 bits before widening to char, so 65
						// gives 'A', while 200 becomes byte -56 and then char 0xFFC8, not 'È'.
						index += (char)(byte)temp[j];
					}
					
					
					IPTrafficProfileTemplate iPTrafficProfileTemplate = new IPTrafficProfileTemplate();
					
					// The decoded index is the name and, below, the storage key, so it has to
					// match what deleteOldTemplate2 reads back through getProfileName.
					iPTrafficProfileTemplate.setProfileName( index );
					
					// Here column 0 is a numeric value, not the name, so the four setters use
					// indexes 0 to 3.
					iPTrafficProfileTemplate.setProfileUsRateLimit( Integer.parseInt( snmpVB[i][0].getVariable().toString() ) );
					iPTrafficProfileTemplate.setProfileMaxDsRate( Integer.parseInt( snmpVB[i][1].getVariable().toString() ) );
					iPTrafficProfileTemplate.setProfileDsPriority( Integer.parseInt( snmpVB[i][2].getVariable().toString() ) );
					iPTrafficProfileTemplate.setProfileDsBcastFilter( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );

					storageAPI.addObject(iPTrafficProfileTemplate, index);
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	

	
	/**
	 * Imports multicast service profiles: the name comes from the OID index, and column 0 is a
	 * byte bitmap stored as text.
	 */
	public void addNewTemplate3() 
	{
		String[] oid = {".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2"};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, 6);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{
					
					int[] temp = snmpVB[i][0].getObjectID().toIntArray();
					
					String index = "";

					// The single column OID has 14 sub-identifiers, so positions 14 and up are the
					// name characters.
					for(int j=14;j<temp.length;j++)
					{
						index += (char)(byte)temp[j];
					}
					
					
					MulticastServiceProfileTemplate multicastServiceProfileTemplate = new MulticastServiceProfileTemplate();
					
					multicastServiceProfileTemplate.setProfileName(index);
					
					
					// The loop below reads exactly 100 bytes; a shorter value throws
					// ArrayIndexOutOfBoundsException, which the catch handles, ending the import
					// for all later rows.
					byte[] temp2 = snmpVB[i][0].getVariable().toBytes();
					
					String temp3 = "";
					
					// bitmap as two hex digits per byte, each followed by ':'
					for(int j = 0;j<100;j++)
					{	
						// Integer.toHexString sign-extends negative bytes, so only the last two
						// hex digits are kept: byte -128 gives "ffffff80", which becomes "80".
						char char1 = (Integer.toHexString(temp2[j])).charAt( (Integer.toHexString(temp2[j])).length()-1 );
						char char2 = 0;
						// A one-digit string such as "5" from byte 0x05 gets a leading '0', so
						// every byte yields exactly two digits: "05".
						if( ( (Integer.toHexString(temp2[j])).length() - 2 ) < 0 )
						{
							char2 = '0';
						}
						else
						{
							char2 = (Integer.toHexString(temp2[j])).charAt( (Integer.toHexString(temp2[j])).length()-2 );
						}
						
						
						// Each byte adds three characters, so the stored map is 300 characters
						// long and ends with ':', for example "05:80:...".
						temp3 += char2 + "" + char1 + ":"; 
					}
					
					
					
					multicastServiceProfileTemplate.setProfileBitMap( temp3 );

				
					storageAPI.addObject(multicastServiceProfileTemplate, index);
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	

	/**
	 * Imports multicast profiles keyed by the numeric profile ID, not by name.
	 */
	public void addNewTemplate4() 
	{
		String[] oid = {".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1", ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2", 
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3", ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4",
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5"
					};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, 6);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{

					
					
					MulticastProfileTemplate multicastProfileTemplate = new MulticastProfileTemplate();
					
					// Column 0 must parse as an int, since it is both the ID and, as a string, the
					// storage key.
					multicastProfileTemplate.setProfileID( Integer.parseInt( snmpVB[i][0].getVariable().toString() ) );
					multicastProfileTemplate.setProfileName( snmpVB[i][1].getVariable().toString() );
					// The address is kept in whatever text form the varbind's toString gives.
					multicastProfileTemplate.setProfileIPAddress( snmpVB[i][2].getVariable().toString() );
					multicastProfileTemplate.setProfileRate( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );
					multicastProfileTemplate.setProfilePriority( Integer.parseInt( snmpVB[i][4].getVariable().toString() ) );


					// The key is the raw column-0 text; deleteOldTemplate4 rebuilds it from
					// getProfileID, so both only match when that text is the plain decimal number.
					storageAPI.addObject(multicastProfileTemplate, snmpVB[i][0].getVariable().toString());
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	
	
	
	/**
	 * Removes every stored LineProfileTemplate; with no stored objects (null or empty) it does
	 * nothing.
	 */
	public void deleteOldTemplate0() 
	{
		
		try 
		{
			// Objects are looked up by the simple class-name string, so renaming the class breaks
			// this lookup.
			Vector vector = storageAPI.getObjects("LineProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				LineProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (LineProfileTemplate) iter.next();
					
					// Deletes with the same key used by addObject in addNewTemplate0, the profile
					// name.
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Removes every stored PMProfileTemplate, keyed by profile name as in addNewTemplate1.
	 */
	public void deleteOldTemplate1() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("PMProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				PMProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (PMProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * Removes every stored IPTrafficProfileTemplate; the key is the name decoded from the OID
	 * index in addNewTemplate2.
	 */
	public void deleteOldTemplate2() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("IPTrafficProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				IPTrafficProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (IPTrafficProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	

	/**
	 * Removes every stored MulticastServiceProfileTemplate, keyed by the index-decoded name from
	 * addNewTemplate3.
	 */
	public void deleteOldTemplate3() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				MulticastServiceProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (MulticastServiceProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * Removes every stored MulticastProfileTemplate.
	 */
	public void deleteOldTemplate4() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("MulticastProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				MulticastProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (MulticastProfileTemplate) iter.next();
					
					// The key is the ID turned back into a decimal string, to match what
					// addNewTemplate4 used.
					storageAPI.deleteObject(delobject, delobject.getProfileID() + "");
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	

}
