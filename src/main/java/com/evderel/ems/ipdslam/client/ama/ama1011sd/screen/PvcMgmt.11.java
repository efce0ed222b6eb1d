package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class PvcMgmt extends JPanel implements 
		CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener {

	private String gsvAtmVclExtnVciIfIndexOid		= ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.12.";
	private String gsvEoaConfigLowerIfIndexOid		= ".1.3.6.1.4.1.3646.1300.8.1.4.1.1.2.";
	private String dot1dBasePortIfIndexOid			= ".1.3.6.1.2.1.17.1.4.1.2.";
	
	private int[] aal5ToEoa							= null;
	private int[] aal5ToBridge						= null;
	private int[] eoaToAal5 						= null;
	
	private char[] aal5IfIndexs						= null;
	private char[] eoaIfIndexs						= null;
	private char[] bridgeIndexs						= null;
	
	private Vector createdPVCs						= null;
	
	private int neType								= 4;
	private SNMPUtil snmpUtil						= null;
	
	private String currentManagedObject; 	// 当前网元
	JProgressBar statusProgressBar 					= new JProgressBar(1, BAR_MAX_VALUE);
	private int progressStep 						= 1;

	
	private class VpiVciTableModel extends DefaultTableModel implements Runnable, SortInterface {
		
		/**
		 * 获取AAL5IfIndex
		 */
		private boolean getAAL5IfIndex() {
			int queryCnt = 0;
			SnmpOID oid = null;
			int aal5IfIndex = -1;
			CCAMAPVC pvcInfo = null;
			SnmpVarBind[][] result = null;
			
			oid = new SnmpOID(gsvAtmVclExtnVciIfIndexOid);
			int tempInfos[];
			boolean end = false;
			int complete = 1;
			
			SnmpOID[] oids = {oid};
			Properties prop = new Properties(); 
			prop.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			
			while (true) {
				// Only the first request carries the root OID and the bulk settings. Later calls
				// pass null so that snmpUtil continues from where the previous page stopped.
				if (complete == 1) {
					complete = 0;
					result = (SnmpVarBind[][])snmpUtil.queryValues(oids, prop, 5);
				} else {
					result = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[]) null, null, 5);
				}
				
				if (result != null) {
					int length = result[0].length;
					// A page with fewer varbinds than MaxRepetitions means the agent ran out of
					// rows. That page is still processed, and then the walk ends.
					if (length < 4) {
						logger.debug("length < MaxOidsCount");
						end = true;
					}
					for (int i = 0; i < length; i++) {
						// 把返回的OID与请求的Root OID比较，如不在同一子树内，则查询结束
						if (SnmpTarget.isInSubTree(oid, result[0][i].getObjectID())) {
							queryCnt++;
							statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
							tempInfos = result[0][i].getObjectID().toIntArray();
							aal5IfIndex = ((SnmpInt) result[0][i].getVariable()).intValue();
							
							pvcInfo = new CCAMAPVC();
							pvcInfo.setAal5IfIndex(aal5IfIndex);
							pvcInfo.setNeType(neType);
							pvcInfo.setNeName(currentManagedObject);
							// The row OID ends in atmIfIndex.vpi.vci, so the last three
							// sub-identifiers give the line port, the VPI and the VCI.
							pvcInfo.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(tempInfos[tempInfos.length - 3], neType));
							pvcInfo.setVpi(tempInfos[tempInfos.length - 2]);
							pvcInfo.setVci(tempInfos[tempInfos.length - 1]);
							pvcInfo.setPpprIfIndex(1);
	
							logger.debug(pvcInfo);
							// Marks this aal5 ifIndex as used, with the slot counted from the
							// device type's minimum aal5 ifIndex.
							aal5IfIndexs[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = '1';
							
							createdPVCs.add(pvcInfo);
						} else {
							end = true;
							break;
						}
					}
					
					if (end) {
						statusProgressBar.setValue(statusProgressBar.getValue() + 5);
						if (queryCnt != 0) {
							// The remaining budget of 384 progress units is shared among the PVCs
							// found, for use by the later walks. For example, 96 PVCs give a step
							// of 4. With no PVCs the whole budget becomes one step.
							progressStep = 384 / queryCnt;
						} else {
							progressStep = 384;
						}
						
						return true;
					} else {
						continue;
					}					
				} 
				else{ 
					result = null;
					logger.fatal("result==null, " + snmpUtil.getLastErrorString());
					// On an SNMP failure the bar is filled so the progress display ends. The
					// caller receives false.
					statusProgressBar.setValue(statusProgressBar.getMaximum());
 					return false;
				}
			}
		}
		
		/**
		 * 获取aal5IfIndex和eoaIfIndex的对应关系
		 */
		private boolean getEOAIfIndex() {
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;
			CCAMAPVC pvcInfo = null;
			SnmpVarBind[][] result = null;
			 
			SnmpOID oid = new SnmpOID(gsvEoaConfigLowerIfIndexOid);
			int tempInfos[] = null;
			boolean end = false;
			int complete = 1;
			
			SnmpOID[] oids = {oid};
			Properties prop = new Properties(); 
			prop.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			
			while (true) {
				if (complete == 1) {
					complete = 0;
					result = (SnmpVarBind[][])snmpUtil.queryValues(oids, prop, 5);
				} else {
					result = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[]) null, null, 5);
				}
				
				if (result != null) {
					int length = result[0].length;
					if (length < 4) {
						logger.debug("length < MaxOidsCount");
						end = true;
					}
					for (int i = 0; i < length; i++) {
						// 把返回的OID与请求的Root OID比较，如不在同一子树内，则查询结束
						if (SnmpTarget.isInSubTree(oid, result[0][i].getObjectID())) {
							statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
							tempInfos = result[0][i].getObjectID().toIntArray();
							aal5IfIndex = (int)((SnmpUnsignedInt)result[0][i].getVariable()).longValue();
							eoaIfIndex = tempInfos[tempInfos.length - 1];
							
							logger.debug("eoaIfIndex:" + eoaIfIndex + ";  aal5IfIndex:" + aal5IfIndex);
							// The value of this column is the aal5 ifIndex and the last OID
							// sub-identifier is the eoa ifIndex, the reverse of the AAL5 walk.
							// This fills both directions of the mapping.
							aal5ToEoa[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = eoaIfIndex;
							if (eoaIfIndex > 2100) {
								// Eoa ifIndexes above 2100 fall in a block that starts at 2170 and
								// is stored from slot 384, so 2170 maps to slot 384 and 2171 to
								// slot 385.
								eoaIfIndexs[eoaIfIndex - 2170 + 384] = '1';
								eoaToAal5[eoaIfIndex - 2170 + 384]   = aal5IfIndex;
							} else if (eoaIfIndex > 1700) {
								// Eoa ifIndexes from 1701 to 2100 fall in a block that starts at
								// 1785 and is stored from slot 768, so 1785 maps to slot 768. Any
								// value in this range below 1785 lands in the earlier slots
								// instead.
								eoaIfIndexs[eoaIfIndex - 1785 + 768] = '1';
								eoaToAal5[eoaIfIndex - 1785 + 768]   = aal5IfIndex;
							 } else {
								 eoaIfIndexs[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(neType)] = '1';
								 eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(neType)] 	   = aal5IfIndex;
							 }
						} else {
							end = true;
							break;
						}
					}
	
					if (end) {
						return true;
					} else {
						continue;
					}
				} 
				else {
					result = null;
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
				}
			}
		}
		
		private static final String IPOA_TABLE_1_OID = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.2";
		private static final String IPOA_TABLE_2_OID = ".1.3.6.1.4.1.3646.1300.8.1.26.1.1.2";
		
		/**
		 * 获取aal5IfIndex和eoaIfIndex、ppprindex的对应关系
		 */
		private boolean getEOAIfIndexInIPOA() {
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;

			// pppIndexList and eOAIndex are appended together, so the same position in both refers
			// to the same table-1 row.
			Vector pppIndexList = new Vector<Object>();  // 存放table1返回的PPPR值，顺序与eOAIndex一致

			SnmpVarBind[][] result = null;

			SnmpOID oid = new SnmpOID(IPOA_TABLE_1_OID);
			int tempInfos[] = null;

			SnmpOID[] reqOids = {oid};
			Properties prop1 = new Properties(); 
			prop1.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, 6);
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取eoaIndex
			Vector eOAIndex = new Vector();
			Hashtable oackEOA = new Hashtable(); //只是暂时借用这个中间变量
			Hashtable eoaIfIndexStaticNHop = new Hashtable();
			if(result != null) {
				for(int m = 0; m < result.length; m++) {
		        	for(int n = 0; n < result[m].length; n++) {
		        		tempInfos = result[m][n].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[m][n].getVariable()).longValue();
		        		eOAIndex.add(s1);
		        		oackEOA.put(s1, k+"");
		        		pppIndexList.add(k+"");
		            }
		        }
			}
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取download down stream对应的aal5IfIndex
			reqOids[0] = new SnmpOID(IPOA_TABLE_2_OID);
			result = null;
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, 6);
			
			if (result != null) {
				for(int r = 0; r < result.length; r++) {
		        	for(int t = 0; t < result[r].length; t++) {
		        		tempInfos = result[r][t].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[r][t].getVariable()).longValue();
		                eoaIfIndexStaticNHop.put(s1, k+"");
		            }
		        }
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			// Chains two lookups: eoa index to the value from table 1, then that value to the
			// downstream aal5 ifIndex from table 2. If table 2 has no matching row, temp1 is null
			// and parseInt throws on the string "null".
			for (int jj = 0; jj < eOAIndex.size(); jj++) {
				//1 获取downstream
				Object temp1 = eoaIfIndexStaticNHop.get(oackEOA.get(eOAIndex.get(jj)));
				int m = Integer.parseInt(temp1+"");
				
				int eoaIfIndexTem = Integer.parseInt(eOAIndex.get(jj)+"");
				aal5ToEoa[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = eoaIfIndexTem;
				// IPoA entries are always stored in the block starting at 2170, with no range
				// check on the index.
				eoaToAal5[eoaIfIndexTem - 2170 + 384]   = m;
				eoaIfIndexs[eoaIfIndexTem - 2170 + 384] = '1';
				//2 pppr
				int n = Integer.parseInt(pppIndexList.get(jj)+"");
				// IPoA PPPR indexes are stored from slot 0, counted from 968.
				ppprIfIndexs[n - 968] = '1';
				aal5ToPppr[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = n;
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			return true;
		}
		
		private static final String PPPOA_TABLE_1_OID = ".1.3.6.1.4.1.3646.1300.8.1.20.3.1.2";
		private static final String PPPOA_TABLE_2_OID = ".1.3.6.1.4.1.3646.1300.8.1.19.1.1.2";
		
		/**
		 * 获取aal5IfIndex和eoaIfIndex、ppprindex的对应关系
		 */
		private boolean getEOAIfIndexInPPPOA() {
			int eoaIfIndex = -1;
			int aal5IfIndex = -1;

			Vector pppIndexList = new Vector<Object>();  // 存放table1返回的PPPR值，顺序与eOAIndex一致

			SnmpVarBind[][] result = null;

			SnmpOID oid = new SnmpOID(PPPOA_TABLE_1_OID);
			int tempInfos[] = null;

			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			SnmpOID[] reqOids = {oid};
			Properties prop1 = new Properties(); 
			prop1.setProperty("MaxRepetitions", String.valueOf(4));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, 6);
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取eoaIndex
			Vector eOAIndex = new Vector();
			Hashtable oackEOA = new Hashtable(); //只是暂时借用这个中间变量
			Hashtable eoaIfIndexStaticNHop = new Hashtable();
			if(result != null) {
				for(int m = 0; m < result.length; m++) {
		        	for(int n = 0; n < result[m].length; n++) {
		        		tempInfos = result[m][n].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[m][n].getVariable()).longValue();
		        		eOAIndex.add(s1);
		        		oackEOA.put(s1, k+"");
		        		pppIndexList.add(k+"");
		            }
		        }
			}
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			//获取download down stream对应的aal5IfIndex
			reqOids[0] = new SnmpOID(PPPOA_TABLE_2_OID);
			result = null;
			result = (SnmpVarBind[][])snmpUtil.queryValues(reqOids, null, 6);
			
			if (result != null) {
				for(int r = 0; r < result.length; r++) {
		        	for(int t = 0; t < result[r].length; t++) {
		        		tempInfos = result[r][t].getObjectID().toIntArray();
		        		String s1 = ""+tempInfos[tempInfos.length - 1];
		        		int k = (int)((SnmpUnsignedInt)result[r][t].getVariable()).longValue();
		                eoaIfIndexStaticNHop.put(s1, k+"");
		            }
		        }
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			
			for (int jj = 0; jj < eOAIndex.size(); jj++) {
				//1 获取downstream
				Object temp1 = eoaIfIndexStaticNHop.get(oackEOA.get(eOAIndex.get(jj)));
				int m = Integer.parseInt(temp1+"");
				
				int eoaIfIndexTem = Integer.parseInt(eOAIndex.get(jj)+"");
				aal5ToEoa[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = eoaIfIndexTem;
				// PPPoA entries are always stored in the block starting at 1785, which begins at
				// slot 768.
				eoaToAal5[eoaIfIndexTem - 1785 + 768]   = m;
				
				eoaIfIndexs[eoaIfIndexTem - 1785 + 768] = '1';
				//2 pppr
				int n = Integer.parseInt(pppIndexList.get(jj)+"");
				// PPPoA PPPR indexes are stored after the first 384 slots, counted from 1401. For
				// example, 1401 maps to slot 384.
				ppprIfIndexs[n - 1401 + 384] = '1';
				aal5ToPppr[m - AMAIndexUtil.getMinAal5IfIndex(neType)] = n;
			}
			
			statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
			return true;
		}
		
		/**
		 * 获取bridgeIndex与aal5IfIndex的对应关系
		 */
		private boolean getBridgeIndex() {
			int bridgeIndex = -1;
			int eoaIfIndex	= -1;
			int aal5IfIndex = -1;
			SnmpVarBind[][] result = null;
			
			SnmpOID oid = new SnmpOID(dot1dBasePortIfIndexOid);
			boolean end = false;
			int complete = 1;
			
			SnmpOID[] oids = {oid};
			Properties prop = new Properties(); 
			// Bridge ports are fetched one per request. A page that comes back empty ends the
			// walk.
			prop.setProperty("MaxRepetitions", String.valueOf(1));
			Properties cb = new Properties();
			cb.setProperty("AttemptComplete", "true");
			cb.setProperty("VarBindCount", "10");
			
			while (true) {
				if (complete == 1) {
					complete = 0;
					result = (SnmpVarBind[][])snmpUtil.queryValues(oids, prop, 5);
				} else {
					result = (SnmpVarBind[][])snmpUtil.queryValues((SnmpOID[]) null, null, 5);
				}
				
				if (result != null) {
					int length = result[0].length;
					if (length < 1) {
						logger.debug("length < MaxOidsCount");
						end = true;
					}
					for (int i = 0; i < length; i++) {
						if (SnmpTarget.isInSubTree(oid, result[0][i].getObjectID())) {
							statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
							int[] tempInfos = result[0][i].getObjectID().toIntArray();
							eoaIfIndex	= ((SnmpInt) result[0][i].getVariable()).intValue();
							bridgeIndex	= tempInfos[tempInfos.length - 1];
							
							// Only bridge ports 1 to 384 are kept. The walk stops at the first
							// larger index, since bridgeIndexs is filled from index minus one.
							if (bridgeIndex > 384) {
								return true;
							}
							// The bridge port's ifIndex is an eoa ifIndex. It is turned back into
							// its aal5 ifIndex through eoaToAal5, so this walk must run after the
							// eoa mappings have been filled.
							bridgeIndexs[bridgeIndex - 1] = '1';
							if (eoaIfIndex > 2000) {
								// The split here is at 2000, while getEOAIfIndex splits at 2100.
								// An eoa ifIndex from 2001 to 2100 is therefore read from a
								// different slot than the one it was written to.
								aal5IfIndex = eoaToAal5[eoaIfIndex - 2170 + 384];
								
								logger.debug("bridgeIndex:" + bridgeIndex + "; aal5IfIndex:" + aal5IfIndex + ", eoaIfIndex:" + eoaIfIndex);
								aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = bridgeIndex;
							} else if (eoaIfIndex > 1700) {
								aal5IfIndex = eoaToAal5[eoaIfIndex - 1785 + 768];
								
								logger.debug("bridgeIndex:" + bridgeIndex + "; aal5IfIndex:" + aal5IfIndex + ", eoaIfIndex:" + eoaIfIndex);
								aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = bridgeIndex;
							 } else {
								 aal5IfIndex = eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(neType)];
								 
								 logger.debug("bridgeIndex:" + bridgeIndex + "; aal5IfIndex:" + aal5IfIndex + ", eoaIfIndex:" + eoaIfIndex);
								 aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(neType)] = bridgeIndex;
							 }
						} else {
							end = true;
							break;
						}
					}
	
					if (end) {
						return true;
					} else {
						continue;
					}
				} 
				else {
					result = null;
					logger.fatal(snmpUtil.getLastErrorString());
					statusProgressBar.setValue(statusProgressBar.getMaximum());
 					return false;
				}
			}
		}
		
		private static final String bridgeToMacLimit_OID = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1";
		
		/**
		 * 获取各bridgeIndex的MAC限制数
		 */
		private boolean getMACLimit() { 
			int bridgeIndex = -1;
			SnmpVarBind[][] result = null;
			
			SnmpOID oid = new SnmpOID(bridgeToMacLimit_OID);
			
			SnmpOID[] oids = {oid};
			
			// Unlike the paged walks, this call and the IPoA and PPPoA table reads fetch the whole
			// column in one queryValues request, of type 6.
			result = (SnmpVarBind[][])snmpUtil.queryValues(oids, null, 6);
			
			if (result != null) {
				for(int r = 0; r < result.length; r++) {
		        	for(int t = 0; t < result[r].length; t++) {
		        		statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
		        		int[] tempInfos = result[r][t].getObjectID().toIntArray();
		        		String s1 		= ""+tempInfos[tempInfos.length - 1];
		        		int macLimitV 	= (int)((SnmpUnsignedInt) result[r][t].getVariable()).longValue();
		        		
		        		bridgeIndex = Integer.parseInt(s1);
						
						// MAC limits are kept only for bridge ports 1 to 384. Reading stops at the
						// first port beyond that range.
						if (bridgeIndex > 384) {
							return true;
						}
						bridgeToMacLimit[bridgeIndex - 1] = macLimitV;
		            }
		        }
			}
			
			return true;
		}

	}

}
