package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener, ParameterChangeListener,
		PropertyChangeListener, ConfigResultListener {

	// 区分是SINGLE 还是 DOUBLE
	public static String vlanmode = "";

	private UserStorageAPI userStorageAPI = null;

	private int[] aal5ToEoa = null;

	private int[] aal5ToPppr = null;

	private int[] aal5ToBridge = null;

	private char[] aal5IfIndexs = null;

	private char[] eoaIfIndexs = null;

	private char[] ppprIfIndexs = null;

	private char[] bridgeIndexs = null;

	private Vector createdPVCs = null;

	private CCAMAIndexEntry amaIndexEntry = null;

	private int progressStep = 1;

	JProgressBar statusProgressBar = new JProgressBar(1,
			BAR_MAX_VALUE);

	private VpiVciTableModel tableModel = null;

	private SNMPUtil snmpUtil1 = null;

	private int neType = 4;

	private String currentManagedObject;

	private class VpiVciTableModel extends DefaultTableModel implements
			Runnable, SortInterface {

		private boolean go_on;

		/**
		 * Formats the bytes of the value as colon separated hex pairs.
		 */
		public String Ten216(SnmpVar cp) {

			byte[] sa = cp.toBytes();
			String smac = "";
			for (int k = 0; k < sa.length; k++) {
				Byte b = new Byte(sa[k]);
				// Adding 256 then taking the remainder maps a signed byte to 0..255; for example
				// -16 gives 240, which prints as "f0".
				int c = (Integer.parseInt(b.toString()) + 256) % 256;
				int ih1 = c / 16;
				int il1 = c % 16;
				if (ih1 == 10) {
					smac += "a";
				} else if (ih1 == 11) {
					smac += "b";
				} else if (ih1 == 12) {
					smac += "c";
				} else if (ih1 == 13) {
					smac += "d";
				} else if (ih1 == 14) {
					smac += "e";
				} else if (ih1 == 15) {
					smac += "f";
				} else {
					smac += ih1;
				}
				if (il1 == 10) {
					smac += "a";
				} else if (il1 == 11) {
					smac += "b";
				} else if (il1 == 12) {
					smac += "c";
				} else if (il1 == 13) {
					smac += "d";
				} else if (il1 == 14) {
					smac += "e";
				} else if (il1 == 15) {
					smac += "f";
				} else {
					smac += il1;
				}
				smac += ":";
			}

			// Drops the trailing colon. An empty byte array would make this substring(0, -1) and
			// throw.
			return smac.substring(0, smac.length() - 1);
		}

		private int[] getAdminStatusAndEncapsType(final int neType,
				final int portIndex, final int vpi, final int vci) {
			// Both values stay -1 when the agent returns nothing for that column.
			int[] statusAndEncapsType = { -1, -1 };

			String[] objectIds = {
					ifAdminStatusOid
							+ AMAIndexUtil.getDslIfIndexByLinePortIndex(
									portIndex, neType),
					atmVccAal5EncapsTypeOid
							+ AMAIndexUtil.getAtmIfIndexByLinePortIndex(
									portIndex, neType) + "." + vpi + "." + vci };

			Object obj = snmpUtil.queryValues(objectIds, 2);
			if (obj != null && !(obj instanceof SnmpNull)) {
				SnmpVar[] result = (SnmpVar[]) obj;
				if (result[0] != null) {
					statusAndEncapsType[0] = ((SnmpInt) result[0]).intValue();
				}
				if (result[1] != null) {
					statusAndEncapsType[1] = ((SnmpInt) result[1]).intValue();
				}
				result = null;
				obj = null;
			} else {
				go_on = false;
			}
			return statusAndEncapsType;
		}

		/**
		 * Fills in the indexes, admin status and encapsulation type of the
		 * created PVCs; returns false when a query fails.
		 */
		private boolean getAdminStatusAndEncapsType() {

			if (amaIndexEntry == null) {
				amaIndexEntry = new CCAMAIndexEntry(neType);
			}
			amaIndexEntry.setNeType(neType);
			amaIndexEntry.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
			amaIndexEntry.setNeName(currentManagedObject);
			amaIndexEntry.setAal5AllIndex(String.valueOf(aal5IfIndexs));
			amaIndexEntry.setEoaAllIndex(String.valueOf(eoaIfIndexs));
			amaIndexEntry.setPpprAllIndex(String.valueOf(ppprIfIndexs));
			amaIndexEntry.setBridgeAllIndex(String.valueOf(bridgeIndexs));

			int[] temp = null;
			for (CCAMAPVC apvc : (Vector<CCAMAPVC>) createdPVCs) {
				// The three lookup arrays are indexed from the lowest AAL5 ifIndex of the NE type,
				// so each PVC's ifIndex must lie at or above that minimum and inside the array
				// length, or this throws.
				apvc.setBridgeIndex(aal5ToBridge[apvc.getAal5IfIndex()
						- AMAIndexUtil.getMinAal5IfIndex(neType)]);
				apvc.setEoaIfIndex(aal5ToEoa[apvc.getAal5IfIndex()
						- AMAIndexUtil.getMinAal5IfIndex(neType)]);
				apvc.setPpprIfIndex(aal5ToPppr[apvc.getAal5IfIndex()
						- AMAIndexUtil.getMinAal5IfIndex(neType)]);
				temp = getAdminStatusAndEncapsType(neType,
						apvc.getPortIndex(), apvc.getVpi(),
						apvc.getVci());

				statusProgressBar.setValue(statusProgressBar.getValue()
						+ progressStep);
				// go_on is cleared by the per-PVC query when the SNMP result is null or SnmpNull.
				// The bar is then filled so it does not stop part way, and the remaining PVCs keep
				// their old status.
				if (!go_on) {
					statusProgressBar.setValue(statusProgressBar.getMaximum());
					return false;
				}
				apvc.setStatus(temp[0]);
				apvc.setEncapType(temp[1]);
				logger.debug("PVC: " + apvc);
			}
			temp = null;
			return true;
		}

		private int getCurStatus(CCAMAPVC pvc) {
			int tmp = 0;
			// Builds a bit set for Status: bit 0 is set when the admin status is not 1, 0x2 when
			// there is no bridge, 0x4 when there is no EoA ifIndex, and 0x8 when there is no AAL5
			// ifIndex. For example, a down PVC with no bridge gives 1 + 2 = 3.
			if (pvc.getStatus() == 1) {
				tmp = 0;
			} else {
				tmp = 1;
			}
			if (pvc.getEoaIfIndex() == 0) {
				tmp += 0x4;
			}
			if (pvc.getAal5IfIndex() == 0) {
				tmp += 0x8;
			}
			if (pvc.getBridgeIndex() == 0) {
				tmp += 0x2;
			}
			return tmp;
		}

		private void clearDatabase() {
			try {
				Properties pro = new Properties();
				pro.setProperty("neName", currentManagedObject);
				pro.setProperty("neType", String.valueOf(neType));
				pro.setProperty("amaCascadPort",
						AMA1021SDChassis.currentPagePort + "");
				// clear table: pvc entry
				CCAMAPVC pvc = null;
				Enumeration e = null;
				Vector useCount = userStorageAPI.getObjects("CCAMAPVC", pro);
				// The store may return null or an empty vector when nothing matches the NE name,
				// type and cascade port, so both cases are skipped.
				if (useCount != null && !useCount.isEmpty()) {
					e = useCount.elements();
					while (e.hasMoreElements()) {
						pvc = (CCAMAPVC) e.nextElement();
						userStorageAPI.deleteObject(pvc, pvc.getKey());
					}
				}

				// clear table: index entry
				CCAMAIndexEntry amaIndexEntry = null;
				useCount = userStorageAPI.getObjects("CCAMAIndexEntry", pro);
				if (useCount != null && !useCount.isEmpty()) {
					e = useCount.elements();
					while (e.hasMoreElements()) {
						amaIndexEntry = (CCAMAIndexEntry) e.nextElement();
						userStorageAPI.deleteObject(amaIndexEntry,
								amaIndexEntry.getKey());
					}
				}

			} catch (Exception ex) {
				// Any store failure is only logged. The caller goes on as if the old rows were
				// gone.
				ex.printStackTrace();
				logger.fatal(ex);
			}
		}


		/**
		 * 把当前数据COPY 到数据库
		 */
		private void sync2DataBase() {

			// Old rows for this NE and cascade port are removed first, so each addObject below
			// starts from an empty set.
			clearDatabase();
			// init data base.
			try {
				char[] temp1 = new char[384];
				char[] temp2 = new char[1152];
				char[] temp3 = new char[384];
				char[] temp4 = new char[768];
				// Every index slot starts as '0', which means free. occupyIndexs marks the slots
				// used by each table row.
				Arrays.fill(temp1, '0');
				Arrays.fill(temp2, '0');
				Arrays.fill(temp3, '0');
				Arrays.fill(temp4, '0');

				amaIndexEntry = null;
				amaIndexEntry = new CCAMAIndexEntry(neType,
						currentManagedObject, String.valueOf(temp3), String
								.valueOf(temp1), String.valueOf(temp2), String
								.valueOf(temp4));
				temp1 = null;
				temp2 = null;
				temp3 = null;
				temp4 = null;
				CCAMAPVC apvc = null;
				int rowCount = tableModel.getRowCount();
				for (int i = 0; i < rowCount; i++) {
					final int aal5IfIndex = tableModel.getAal5IfIndex(i);
					apvc = new CCAMAPVC();
					apvc.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
					apvc.setNeType(neType);
					apvc.setNeName(currentManagedObject);
					apvc.setPortIndex(this.getPortIndex(i));
					apvc.setVpi(this.getVpi(i));
					apvc.setType(this.getEoaType(i));
					apvc.setCvlan(this.getCVLAN(i));
					apvc.setSvlan(this.getSVLAN(i));
					apvc.setTag(this.getVLANTag(i));
					apvc.setPriority(this.getPriority(i));
					apvc.setOther(this.getOther(i));
					apvc.setVci(this.getVci(i));
					apvc.setAal5IfIndex(aal5IfIndex);
					apvc.setEncapType(this.getEncapsType(i));
					apvc.setEoaIfIndex(this.getEoaIfIndex(i));
					apvc.setPpprIfIndex(this.getPpprIfIndex(i));
					apvc.setBridgeIndex(this.getBridgeIndex(i));
					apvc.setStatus(this.getIntfStatus(i));
					String key = apvc.getKey();
					userStorageAPI.addObject(apvc, key);
					amaIndexEntry.occupyIndexs(aal5IfIndex, this
							.getEoaIfIndex(i), this.getPpprIfIndex(i), this
							.getBridgeIndex(i));
				}

				// The raw occupancy strings are kept here because the stored copy gets the
				// getCharByIndex form instead.
				String a5 = amaIndexEntry.getAal5AllIndex();
				String eoa = amaIndexEntry.getEoaAllIndex();
				String bridge = amaIndexEntry.getBridgeAllIndex();

				amaIndexEntry.setAal5AllIndex((getCharByIndex(amaIndexEntry
						.getAal5AllIndex())));
				amaIndexEntry.setEoaAllIndex(getCharByIndex(amaIndexEntry
						.getEoaAllIndex()));
				amaIndexEntry.setBridgeAllIndex(getCharByIndex(amaIndexEntry
						.getBridgeAllIndex()));

				amaIndexEntry.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
				userStorageAPI.addObject(amaIndexEntry, amaIndexEntry.getKey());

				// 某些操作会引用到他们
				amaIndexEntry.setAal5AllIndex(a5);
				amaIndexEntry.setEoaAllIndex(eoa);
				amaIndexEntry.setBridgeAllIndex(bridge);
				a5 = null;
				eoa = null;
				bridge = null;
				apvc = null;
			} catch (Exception ex) {
				ex.printStackTrace();
				logger.fatal(ex);
			}
		}

		private void show() {
			String pppoamac = getPPPOAMAC();
			Hashtable ipoaList = getIP();

			// Clears all rows before rebuilding, so the table shows only createdPVCs.
			setRowCount(0);
			Iterator ite = createdPVCs.iterator();
			String mac1 = null;
			Vector newrow101 = null;
			while (ite.hasNext()) {
				newrow101 = new Vector();
				CCAMAPVC pvc = (CCAMAPVC) ite.next();
				newrow101.addElement(new Port(pvc.getPortIndex()));
				newrow101.addElement(new Integer(pvc.getVpi()));
				newrow101.addElement(new Integer(pvc.getVci()));
				newrow101.addElement(new Status(tableModel.getCurStatus(pvc)));
				newrow101.addElement(new Integer(pvc.getAal5IfIndex()));
				newrow101.addElement(new Integer(pvc.getEoaIfIndex()));
				newrow101.addElement(new Integer(pvc.getBridgeIndex()));
				int prio = 0;
				int cvlan = 0;
				int svlan = 0;
				int macLimit = 0;
				int vlanTag = 0;
				// The bridge arrays are zero-based while bridge indexes start at 1. A bridge index
				// of 0 means there is no bridge, so the VLAN fields keep their zero defaults.
				if (pvc.getBridgeIndex() > 0) {
					prio = bridgeToPriority[pvc.getBridgeIndex() - 1];
					cvlan = bridgeToCvlanID[pvc.getBridgeIndex() - 1];
					svlan = bridgeToSvlanID[pvc.getBridgeIndex() - 1];
					macLimit = bridgeToMacLimit[pvc.getBridgeIndex() - 1];
					vlanTag = bridgeTovlanTag[pvc.getBridgeIndex() - 1];
				}
				String tag = "True";
				if (vlanTag == 0) {
					tag = "False";
				}
				// The PVC type comes from the EoA ifIndex range: above 2000 is IPOA, 1701 to 2000
				// is PPPOA, and anything lower is EOA.
				if (pvc.getEoaIfIndex() > 2000) {
					// PVC Type
					newrow101.addElement("IPOA");
					newrow101.addElement(prio + "");
					newrow101.addElement(cvlan + "/" + svlan);
					newrow101.addElement(tag);
					// When getIP has no entry for this index, the cell shows "null; ".
					mac1 = ipoaList.get(new Integer(pvc.getEoaIfIndex()))
							+ "; ";
					String tem = this.getIPOAMAC(pvc.getEoaIfIndex());
					newrow101.addElement("IP:" + mac1 + tem);
				} else if (pvc.getEoaIfIndex() > 1700) {
					newrow101.addElement("PPPOA");
					newrow101.addElement(prio + "");
					newrow101.addElement(cvlan + "/" + svlan);
					newrow101.addElement(tag);
					newrow101.addElement("MAC=" + pppoamac);
				} else {
					newrow101.addElement("EOA");
					newrow101.addElement(prio + "");
					newrow101.addElement(cvlan + "/" + svlan);
					newrow101.addElement(tag);
					newrow101.addElement("Mux="
							+ new EncapsType(pvc.getEncapType())
							+ "; MAC limit=" + macLimit);
				}
				newrow101.addElement(new Integer(pvc.getPpprIfIndex()));
				addRow(newrow101);
			}
			statusProgressBar.setValue(statusProgressBar.getMaximum());
		}

		private String getIPOAMAC(int eoaIfIndex) {
			String atmip = ".1.3.6.1.4.1.3646.1300.8.1.26.2.1.3." + eoaIfIndex;
			String ipec = "";
			String macadr = "";
			// The first query gives an index. That index is then used to look up the MAC column,
			// so both queries must succeed for a MAC to appear. Otherwise an empty string is
			// returned.
			SnmpVar[] temp = (SnmpVar[]) snmpUtil.queryValues(atmip, null, 2);
			if (temp != null) {
				int st = ((SnmpInt) temp[0]).intValue();
				ipec = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2." + st;
				temp = (SnmpVar[]) snmpUtil.queryValues(ipec, null, 2);
				if (temp != null) {
					macadr = "MAC=" + Ten216(temp[0]);
				}
			}
			return macadr;
		}

		private Hashtable getIP() {
			Hashtable ipl = new Hashtable();
			SnmpVarBind temp[][] = null;
			String[] oid = {
					".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4",
					".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5" };
			Object obj = snmpUtil.queryValues(oid, null, 6);
			if (obj != null && !(obj instanceof SnmpNull)) {
				temp = (SnmpVarBind[][]) obj;
				String ip = "";
				for (int i = 0; i < temp.length; i++) {
					// The bar moves only every fifth row, which limits how many progress steps a
					// long walk uses up.
					if (i % 5 == 0) {
						statusProgressBar.setValue(statusProgressBar.getValue()
								+ progressStep);
					}
					int eoaIfIndex = ((SnmpInt) temp[i][1].getVariable())
							.intValue();
					ip = ((SnmpIpAddress) (temp[i][0].getVariable())).toString();
					// Only EoA ifIndexes above 2100 are kept as IP entries. Rows at or below that
					// are ignored.
					if (eoaIfIndex > 2100) {
						ipl.put(new Integer(eoaIfIndex), ip);
					}
				}
			}
			// One step is added even when the query fails, so the bar still moves forward.
			statusProgressBar.setValue(statusProgressBar.getValue()
					+ progressStep);
			return ipl;
		}


		/**
		 * Fills bridgeToCvlanID from the queried VLAN table.
		 */
		private boolean getCVLAN() {
			SnmpVarBind temp[][] = null;
			// This walks the dot1q VLAN table. The last OID component is the bridge number, and
			// the gauge value becomes its CVLAN ID.
			SnmpOID oid = new SnmpOID(".1.3.6.1.2.1.17.7.1.4.5.1.1");
			SnmpOID[] oids = new SnmpOID[1];
			oids[0] = oid;
			temp = (SnmpVarBind[][]) snmpUtil.queryValues(oids, null, 6);
			if (temp != null) {
				for (int i = 0; i < temp.length; i++) {
					for (int j = 0; j < temp[i].length; j++) {
						statusProgressBar.setValue(statusProgressBar.getValue()
								+ progressStep);
						int[] id = temp[i][j].getObjectID().toIntArray();
						String eoa = "" + id[id.length - 1];
						int bridge = (int) ((SnmpGauge) temp[i][j]
								.getVariable()).longValue();
						int te = Integer.parseInt(eoa);
						// Bridge numbers run from 1 to 384 to fit the array. The first row beyond
						// that ends the walk, and later rows are not read.
						if (te > 384) {
							return true;
						}
						bridgeToCvlanID[te - 1] = bridge;
					}
				}

			}
			return true;
		}

		private boolean getSVLAN() {
			SnmpVarBind temp[][] = null;
			SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2");
			SnmpOID[] oids = new SnmpOID[1];
			oids[0] = oid;
			temp = (SnmpVarBind[][]) snmpUtil.queryValues(oids, null, 6);
			if (temp != null) {
				for (int i = 0; i < temp.length; i++) {
					for (int j = 0; j < temp[i].length; j++) {
						statusProgressBar.setValue(statusProgressBar.getValue()
								+ progressStep);
						int[] id = temp[i][j].getObjectID().toIntArray();
						String sv = "" + id[id.length - 1];
						int bridge = (int) ((SnmpGauge) temp[i][j]
								.getVariable()).longValue();
						int te = Integer.parseInt(sv);
						// Uses the same 1 to 384 bridge limit as getCVLAN. The first row beyond it
						// ends the walk.
						if (te > 384) {
							return true;
						}
						bridgeToSvlanID[te - 1] = bridge;
					}
				}

			}
			return true;
		}

		private void getVLANTag() {
			/**
			 * get vlantag information
			 */
			Hashtable vList = new Hashtable();
			SnmpVarBind temp[][] = null;
			String[] oid = {
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5" };

			// Unlike the other queries, this result is not checked for null, so a failed query
			// throws here.
			temp = (SnmpVarBind[][]) snmpUtil1.queryValues(oid, 6);
			for (int i = 0; i < temp.length; i++) {
				if (i % 5 == 0) {
					statusProgressBar.setValue(statusProgressBar.getValue()
							+ progressStep);
				}
				int[] id = temp[i][0].getObjectID().toIntArray();
				String vid = "" + id[id.length - 1];
				int vl = Integer.parseInt(vid);
				String dot1q = new VlanBridges(temp[i][0]).getBridgesString();
				String untag = new VlanBridges(temp[i][1]).getBridgesString();
				// Each VLAN ID maps to "tagged,|untagged," so the single and double mode parsers
				// can split it on "|".
				vList.put(new Integer(vl), dot1q + ",|" + untag + ",");
			}

			statusProgressBar.setValue(statusProgressBar.getValue()
					+ progressStep);
			// vlanmode is a shared static field. Any value other than "SINGLE", including the
			// initial empty string, takes the double-mode path.
			if (vlanmode.equals("SINGLE")) {
				this.getVLANTagInSingle(vList);
			} else {
				this.getVLANTagInDouble(vList);
			}
			statusProgressBar.setValue(statusProgressBar.getValue()
					+ progressStep);
		}

	}
}
