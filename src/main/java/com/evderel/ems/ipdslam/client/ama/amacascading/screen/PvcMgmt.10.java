package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener, ParameterChangeListener, PropertyChangeListener,
		ConfigResultListener {

	private static final String[] OIDS_VPIVCI = new String[] {
			".1.3.6.1.4.1.3646.1300.8.1.1.5.1.2.",
			".1.3.6.1.4.1.3646.1300.8.1.1.5.1.3." };

	private int neType = 4;

	private SNMPUtil snmpUtil = null;

	private SNMPUtil snmpUtil1 = null;

	private class VpiVciTableModel extends DefaultTableModel implements
			Runnable, SortInterface {

		private int[][] portTable;

		int[] currSortColumn;

		private boolean go_on;

		private Object lock;

		private Vector rowIndexsNeedDelList;

		/**
		 * Rows are removed from the highest index down so earlier removals do not shift the
		 * indexes still waiting in the list.
		 */
		private synchronized void deleteRows() {
			Collections.sort(rowIndexsNeedDelList);
			if (IPDSLAMConstants.debug) {
				Integer delRow = null;
				for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
					 delRow = (Integer) rowIndexsNeedDelList.elementAt(i);
				}
			}
			for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
				removeRow((Integer) rowIndexsNeedDelList.elementAt(i));
			}
		}

		private void modifyRow(int modifyRowIndex, Vector oldRowData) {
			for (int i = 0; i < getColumnCount(); i++) {
				setValueAt(oldRowData.elementAt(i), modifyRowIndex, i);
			}
		}

		private CCAMAPVC getFailedPVC(int aal5IfIndex) {
			Vector failedPvcs = PvcMgmt.this.configAction == 1 ? PvcMgmt.this.pvcsNeed2Add
					: PvcMgmt.this.pvcsNeed2Delete;
			CCAMAPVC pvc = null;
			for (Enumeration e = failedPvcs.elements(); e.hasMoreElements();) {
				pvc = (CCAMAPVC) e.nextElement();
				if (pvc.getAal5IfIndex() == aal5IfIndex) {
					return pvc;
				}
			}
			return null;
		}

		/**
		 * Returns null when the query gives no values, and an empty row when the VPI value is not
		 * an integer.
		 */
		private Vector getRowFromDevice(int aal5IfIndex) {
			StringBuffer oid = null;
			String[] oids = new String[OIDS_VPIVCI.length];
			for (int i = 0; i < oids.length; i++) {
				oid = new StringBuffer();
				oid.append(OIDS_VPIVCI[i]).append(aal5IfIndex);
				oids[i] = oid.toString();
			}

			SnmpVar[] values = (SnmpVar[]) PvcMgmt.this.snmpUtil.queryValues(oids,
					2);

			Vector rv = null;
			if (values != null) {
				rv = new Vector();
				if (values[0] instanceof SnmpInt) {
					int vpi = ((SnmpInt) values[0]).intValue();
					int vci = ((SnmpInt) values[1]).intValue();
					// Assumes the PVC is among those pending in the current action; a null here
					// would throw on getVpi.
					CCAMAPVC failedPVC = getFailedPVC(aal5IfIndex);
					if (vpi != failedPVC.getVpi()
							|| vci != failedPVC.getVci()) {
						logger
								.fatal("(vpi!=pvc.getVpi())||(vci!=pvc.getVci())");
					}

					CCAMAPVC pvc = queryStatus(failedPVC); // need update many
							// values
					rv.add(new Port(pvc.getPortIndex()));
					rv.add(new Integer(pvc.getVpi()));
					rv.add(new Integer(pvc.getVci()));
					rv.add(new Status(pvc.getStatus()));

					rv.add(new Integer(pvc.getAal5IfIndex()));
					rv.add(new Integer(pvc.getEoaIfIndex()));
					rv.add(new Integer(pvc.getBridgeIndex()));
					rv.add(pvc.getType());
					rv.add(new Integer(pvc.getPriority()));
					rv.add(new Integer(pvc.getCvlan()));
					rv.add(new Integer(pvc.getTag()));

					// An EOA ifIndex above 1700 takes the prebuilt "other" text as is; lower ones
					// get the encapsulation and MAC limit composed here, the form
					// getEncapsType(row) later searches for "llcmux".
					if(pvc.getEoaIfIndex()>1700){
							rv.add(pvc.getOther());
					}else{
						rv.add("MUX=" + new EncapsType(pvc.getEncapType())
								+ "; MAC limit=" + pvc.getEoamaclimit());
					}
					rv.add(new Integer(pvc.getPpprIfIndex()));
				}
			}
			return rv;
		}

		/**
		 * Works on a clone, so the PVC passed in is left unchanged.
		 */
		private CCAMAPVC queryStatus(CCAMAPVC pvc) {

			CCAMAPVC rv = (CCAMAPVC) pvc.clone();

			int portIndex = pvc.getPortIndex();
			int vpi = pvc.getVpi();
			int vci = pvc.getVci();

			int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
					portIndex, PvcMgmt.this.neType);
			int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(
					portIndex, PvcMgmt.this.neType);

			StringBuffer ifAdminStatusOID = new StringBuffer();
			ifAdminStatusOID.append(OIDS_STATUS[0]).append(dslIfIndex);

			StringBuffer atmVclLowIfIndexOID = new StringBuffer();
			atmVclLowIfIndexOID.append(OIDS_STATUS[1]).append(atmIfIndex)
					.append(".").append(vpi).append(".").append(vci);

			StringBuffer atmVclOperStatusOID = new StringBuffer();
			atmVclOperStatusOID.append(OIDS_STATUS[2]).append(atmIfIndex)
					.append(".").append(vpi).append(".").append(vci);

			StringBuffer bridgeDot1dBasePortIfIndexOID = new StringBuffer();
			bridgeDot1dBasePortIfIndexOID.append(OIDS_STATUS[3]).append(
					pvc.getEoaIfIndex());

			StringBuffer dot1dBasePortCircuitOID = new StringBuffer();
			dot1dBasePortCircuitOID.append(OIDS_STATUS[4]).append(
					pvc.getBridgeIndex());

			StringBuffer dot1qVlanStaticName = new StringBuffer();
			dot1qVlanStaticName.append(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.").append(
					pvc.getBridgeIndex());

			String[] oids = new String[] { ifAdminStatusOID.toString(),
					atmVclLowIfIndexOID.toString(),
					atmVclOperStatusOID.toString(),
					bridgeDot1dBasePortIfIndexOID.toString(),
					dot1dBasePortCircuitOID.toString(),
					dot1qVlanStaticName.toString() };

			SnmpVar[] values = (SnmpVar[]) PvcMgmt.this.snmpUtil1.queryValues(oids,
					2);
			int status = -1;
			if (values != null) {
				// admin status 2 maps to 1, any other value to 0; stays -1 when missing
				if (!(values[0] instanceof SnmpNull)) {
					if (((SnmpInt) values[0]).intValue() == 2) {
						status = 1;
					} else {
						status = 0;
					}
				}

				if (!(values[1] instanceof SnmpNull)) {
					rv.setEncapType(((SnmpInt) values[1]).intValue());
				}

				// Only the first missing layer counts: a missing VCL adds 8, else a missing EOA
				// port adds 4, else a missing bridge circuit adds 2. For example admin status 2
				// with a missing VCL gives 1 + 8 = 9.
				if (values[2] instanceof SnmpNull) {
					status += 8;
					rv.setAal5IfIndex(-1);
				} else if (values[3] instanceof SnmpNull) {
					status += 4;
					rv.setEoaIfIndex(-1);
				} else if (values[4] instanceof SnmpNull) {
					status += 2;
					rv.setBridgeIndex(-1);
				}

				rv.setStatus(status);
			}

			return rv;
		}
		
		/**
		 * Reuses existing arrays and resets them so a refresh starts from empty slot and index
		 * tables; portTable holds 48 ports with 8 PVC slots each.
		 */
		private void init() {
			if (portTable == null){
				portTable = new int[48][8];
			}else{
				for (int i = 0; i < 48; i++) {
					Arrays.fill(portTable[i], 0);
				}
			}
			
			if(PvcMgmt.this.aal5ToEoa==null){
				PvcMgmt.this.aal5ToEoa = new int[384];
			}
			if(PvcMgmt.this.aal5ToPppr==null){
				PvcMgmt.this.aal5ToPppr = new int[384];
			}
			if(PvcMgmt.this.aal5ToBridge==null){
				PvcMgmt.this.aal5ToBridge = new int[384];
			}
			
			if(PvcMgmt.this.eoaToAal5==null)
				PvcMgmt.this.eoaToAal5 = new int[1152];
			
			if(PvcMgmt.this.bridgeToMacLimit==null)
				PvcMgmt.this.bridgeToMacLimit = new int[384];
			
			if(PvcMgmt.this.bridgeToPriority==null)
				PvcMgmt.this.bridgeToPriority = new int[384];
			
			if(PvcMgmt.this.bridgeToCvlanID==null)
				PvcMgmt.this.bridgeToCvlanID = new int[384];
			
			if(PvcMgmt.this.bridgeToSvlanID==null)
				PvcMgmt.this.bridgeToSvlanID = new int[384];
			
			if(PvcMgmt.this.bridgeTovlanTag==null)
				PvcMgmt.this.bridgeTovlanTag = new int[384];

			if(PvcMgmt.this.createdPVCs==null)
				PvcMgmt.this.createdPVCs = new Vector();
			else
				PvcMgmt.this.createdPVCs.removeAllElements();

			if (PvcMgmt.this.amaIndexEntry == null) {
				PvcMgmt.this.amaIndexEntry = new CCAMAIndexEntry(PvcMgmt.this.neType);
			} 
			
			if(PvcMgmt.this.aal5IfIndexs==null)		
				PvcMgmt.this.aal5IfIndexs = new char[384];
			// '0' marks an index as free in each of these character tables.
			Arrays.fill(PvcMgmt.this.aal5IfIndexs, '0');

			
			if(PvcMgmt.this.eoaIfIndexs==null)
				PvcMgmt.this.eoaIfIndexs = new char[1152];
			Arrays.fill(PvcMgmt.this.eoaIfIndexs, '0');

			if(PvcMgmt.this.ppprIfIndexs==null)
				PvcMgmt.this.ppprIfIndexs =new char[768];
			//initial ppprIfIndexs
			Arrays.fill(PvcMgmt.this.ppprIfIndexs, '0');
				
			//for ipoa 
			if(PvcMgmt.this.eoaIfIndexsIPOA==null)
				PvcMgmt.this.eoaIfIndexsIPOA = new char[384];
			Arrays.fill(PvcMgmt.this.eoaIfIndexsIPOA, '0'); 

			if(PvcMgmt.this.eoaIfIndexsPPPOA==null)
				PvcMgmt.this.eoaIfIndexsPPPOA = new char[384];
			Arrays.fill(PvcMgmt.this.eoaIfIndexsPPPOA, '0');

			if(PvcMgmt.this.bridgeIndexs==null)
				PvcMgmt.this.bridgeIndexs= new char[384];

			Arrays.fill(PvcMgmt.this.bridgeIndexs, '0'); 	
			
	
			PvcMgmt.this.progressStep = 1;
			PvcMgmt.this.statusProgressBar.setValue(PvcMgmt.this.statusProgressBar
					.getValue()
					+ PvcMgmt.this.progressStep);			
		}

		/**
		 * The queries run in a fixed order, and each step after getAAL5IfIndex runs only while the
		 * earlier ones succeeded; priority, MAC limit, VLAN and PPPoA MAC queries run regardless.
		 */
		private boolean refreshAll() {
			setRowCount(0); // clear the previous results
			go_on = true;
			init();

			PvcMgmt.this.getPriority();

			PvcMgmt.this.getMACLimit();

			PvcMgmt.this.getCVLAN();

			PvcMgmt.this.getSVLAN();

			if (go_on) {
				go_on = PvcMgmt.this.getAAL5IfIndex();
			}

			if (go_on) {
				go_on = PvcMgmt.this.getEOAIfIndex();
				
				PvcMgmt.this.getEOAIfIndexInIPOA();
				
				PvcMgmt.this.getEOAIfIndexInPPPOA();
			}

			if (go_on) {
				go_on = PvcMgmt.this.getBridgeIndex();
				
				PvcMgmt.this.getVLANTag();
			}

			if (go_on) {
				go_on = PvcMgmt.this.getAdminStatusAndEncapsType();
			}
			
			PvcMgmt.this.getPPPOAMAC();

			if (go_on) {
				PvcMgmt.this.show();
			} else {
				SNMPUtil.showStatus(UIUtil.getWindow(PvcMgmt.this.JPanel1),
						"Query Result", PvcMgmt.this.snmpUtil.getLastErrorString(),
						0);
			}
			// Sorting by port then aal5IfIndex is what findRowByAAL5IfIndex relies on for its
			// binary search.
			sort(new int[] { 0, 4 }, true);
			PvcMgmt.this.statusProgressBar.setValue(0);
			return go_on;
		}

		private int getAal5IfIndex(int row) {
			return ((Integer) getValueAt(row, 4)).intValue();
		}

		private String getEoaType(int row) {
			return getValueAt(row, 7) + "";
		}

		private String getOther(int row) {
			return getValueAt(row, 11) + "";
		}

		/**
		 * The value is parsed first only to fall into the catch for non-numeric cells, leaving 0.
		 */
		private int getPriority(int row) {
			int rv = 0;
			try {
				rv = Integer.parseInt(getValueAt(row, 8) + "");
				rv =((Integer)getValueAt(row, 8)).intValue();
			} catch (Exception e) {
			}

			return rv;
		}

		/**
		 * Column 9 holds "cvlan/svlan"; values shorter than two characters fall back to "1/1",
		 * giving 1.
		 */
		private int getCVLAN(int row) {
			String str = getValueAt(row, 9) + "";
			if (str.length() < 2) {
				str = "1/1";
			}
			return Integer
					.parseInt((new StringTokenizer(str, "/")).nextToken());
		}

		private int getSVLAN(int row) {
			String str = getValueAt(row, 9) + "";
			if (str.length() < 2) {
				str = "1/1";
			}
			StringTokenizer st = new StringTokenizer(str, "/");
			st.nextToken();
			return Integer.parseInt(st.nextToken());
		}

		/**
		 * Tagged rows are those whose column 10 text starts with "T"; any other value gives 0.
		 */
		private int getVLANTag(int row) {
			int rv = 0;
			String v = getValueAt(row, 10) + "";
			if (v.startsWith("T")) {
				rv = 1;
			}
			return rv;
		}

		private int getEoaIfIndex(int row) {
			return ((Integer) getValueAt(row, 5)).intValue();
		}

		private int getPpprIfIndex(int row) {
			return ((Integer) getValueAt(row, 12)).intValue();
		}

		/**
		 * Only "llcmux" found after the first character selects 7; everything else gives 1.
		 */
		private int getEncapsType(int row) {

			int rv = 1;
			String str = getValueAt(row, 11).toString();
			if (str.indexOf("llcmux") > 0) {
				rv = 7;
			} 
			
			return rv;
		}

		private int getBridgeIndex(int row) {
			return ((Integer) getValueAt(row, 6)).intValue();
		}

		private int getPortIndex(int row) {
			return ((Port) getValueAt(row, 0)).getIndex();
		}

		/**
		 * Returns the first free slot as 1 to 8, or -1 when all eight are in use; portIndex is
		 * 1-based.
		 */
		private int getEmptyPVCIndex(int portIndex) {
			int[] pvcs = portTable[portIndex - 1];
			int pvcIndex = -1;
			for (int i = 0; i < 8; i++) {
				if (pvcs[i] < 1) {
					pvcIndex = i + 1; // pvcIndex:1-8
					return pvcIndex;
				}
			}

			return pvcIndex;
		}

		/**
		 * Returns the 1-based slot holding aal5IfIndex, or -1 when the port has none with it.
		 */
		private int getPVCIndex(int portIndex, int aal5IfIndex) {
			int[] pvcs = portTable[portIndex - 1];
			int pvcIndex = -1;
			for (int i = 0; i < 8; i++) {
				if (pvcs[i] == aal5IfIndex) {// pvcIndex:1-8
					pvcIndex = i + 1;
					break;
				}
			}
			return pvcIndex;
		}

		private Vector getRowData(int row) {
			// Negative rows are clamped to 0, so an empty table still throws here.
			row = row < 0 ? 0 : row;
			return (Vector) getDataVector().get(row);
		}

		/**
		 * get the row indexes of all PVCs of a port
		 */
		private Vector getRowsIndexByPortIndex(int portIndex) {
			Vector ret = new Vector();
			int[] pvcs = portTable[portIndex - 1];
			int row, aal5IfIndex;
			for (int i = 0; i < 8; i++) {
				if (pvcs[i] > 0) {
					aal5IfIndex = pvcs[i];
					row = findRowIndexByAAL5IfIndex(portIndex, aal5IfIndex);
					logger.debug("portIndex: " + portIndex + "; row:" + row
							+ "; aal5IfIndex" + aal5IfIndex);
					ret.add(new Integer(row));
				}
			}
			return ret;
		}

		public int findRowIndexByAAL5IfIndex(int portIndex, int aal5IfIndex) {
			int row = findRowByAAL5IfIndex(0, getRowCount() - 1, portIndex,
					aal5IfIndex);
			return row;
		}

		/**
		 * binary search over rows sorted by port index and aal5IfIndex
		 */
		public int findRowByAAL5IfIndex(int startRow, int endRow,
				int portIndex, int aal5IfIndex) {

			if (startRow > endRow)
				return -1;
			int middle = (startRow + endRow) / 2;
			int middleRowAAL5IfIndex = getAal5IfIndex(middle);
			int middleRowPortIndex = getPortIndex(middle);

			if (middleRowPortIndex < portIndex) {
				return findRowByAAL5IfIndex(middle + 1, endRow, portIndex,
						aal5IfIndex);
			} else if (middleRowPortIndex > portIndex) {
				return findRowByAAL5IfIndex(startRow, middle - 1, portIndex,
						aal5IfIndex);
			} else {
				if (middleRowAAL5IfIndex == aal5IfIndex) {
					return middle;
				} else if (middleRowAAL5IfIndex > aal5IfIndex) {
					// Each port holds at most 8 PVCs, so once the port matches, the search narrows
					// to 7 rows on either side of the middle instead of the whole remaining range.
					return findRowByAAL5IfIndex(Math.max(startRow, middle
							- 7), middle - 1,
							portIndex, aal5IfIndex);
				} else {
					return findRowByAAL5IfIndex(middle + 1, Math.min(endRow,
							middle + 7),
							portIndex, aal5IfIndex);
				}

			}
		}

		/**
		 * get rows count by port index
		 */
		private int getRowCountByPortIndex(int portIndex) {
			int count = 0;
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] != 0) {
					count++;
				}
			}
			return count;
		}

		/**
		 * whether the port is administratively up
		 */
		private boolean isPortAdminUp(int portIndex) {
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] > 0) {
					int row = findRowIndexByAAL5IfIndex(portIndex, pvcs[i]);
					return getStatus(row).isAdminUp();
				}
			}
			if (IPDSLAMConstants.debug)
				return PvcMgmt.this.getAdminStatus(portIndex);
			else{
				// The card is asked for portIndex + 1 rather than portIndex.
				int oper = PvcMgmt.this.dslamCard.getPortStatus(portIndex+1);
				return oper==1||oper==5;
			}
		}

		private Status getStatus(int row) {
			return (Status) getValueAt(row, 3);
		}

		/**
		 * A status below 1 maps to interface status 1, anything else to 2.
		 */
		private int getIntfStatus(int row) {
			if (getStatus(row).intValue() < 1) {
				return 1;
			} else {
				return 2;
			}
		}

		private int[] getPortIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getPortIndex(rows[i]);
			}
			return ret;
		}

		private int[] getAal5IfIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getAal5IfIndex(rows[i]);
			}
			return ret;
		}

		private int[] getEoaIfIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getEoaIfIndex(rows[i]);
			}
			return ret;
		}

		private int[] getBridgeIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getBridgeIndex(rows[i]);
			}
			return ret;
		}

		private int[] getVLANIndex(int[] rows) {
			int[] ret = new int[rows.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = getCVLAN(rows[i]);
			}
			return ret;
		}

		private int getVpi(int row) {
			return ((Integer) getValueAt(row, 1)).intValue();
		}

		private int getVci(int row) {
			return ((Integer) getValueAt(row, 2)).intValue();
		}

		public Object elementAt(int index) {
			return new Integer(index);
		}

		/**
		 * Compares row indexes column by column in currSortColumn; equal rows are not less-than,
		 * which keeps the comparison strict.
		 */
		public boolean lt(Object a, Object b) {
			int temp;
			if (currSortColumn != null) {
				for (int i = 0; i < currSortColumn.length; i++) {
					temp = ((Comparable) getValueAt(((Integer) a).intValue(),
							currSortColumn[i])).compareTo((Comparable) ((Comparable) getValueAt(
							((Integer) b).intValue(), currSortColumn[i])));
					if (temp > 0) {
						return false;
					} else if (temp < 0) {
						return true;
					}
				}
			}

			return false;
		}

		public void sort(int[] columns, boolean b) {
			currSortColumn = columns;
			Sort.quickSort(this, 0, getRowCount() - 1);
		}

		public void sort(int column, boolean b) {
		}

		/**
		 * Swaps whole row vectors in place, so portTable stays valid because it keys on
		 * aal5IfIndex, not on row position.
		 */
		public void swap(int a, int b) {

			Vector v = getDataVector();
			Object tmp = v.get(a);

			v.set(a, v.get(b));
			v.set(b, tmp);

			fireTableRowsUpdated(a, a);
			fireTableRowsUpdated(b, b);
		}

		public void setLock(Object lock) {
			this.lock = lock;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return false;
		}

		/**
		 * Frees the port's PVC slot before removing the row, because the port and aal5IfIndex are
		 * read from the row itself and are gone afterwards.
		 */
		public synchronized void removeRow(int row) {
			int portIndex = getPortIndex(row);
			int aal5IfIndex = getAal5IfIndex(row);
			int pvcIndex = getPVCIndex(portIndex, aal5IfIndex);
			// If the aal5IfIndex is not in portTable, getPVCIndex returns -1 and this index goes
			// out of bounds.
			portTable[portIndex - 1][pvcIndex - 1] = 0;
			super.removeRow(row);
		}

		public synchronized Object getValueAt(int row, int column) {
			return super.getValueAt(row, column);
		}

		/**
		 * The row is inserted first so its port and aal5IfIndex can be read back; the first free
		 * slot of that port then records the aal5IfIndex.
		 */
		public void insertRow(int row, Vector rowData) {
			super.insertRow(row, rowData);

			int portIndex = getPortIndex(row);
			int aal5IfIndex = getAal5IfIndex(row);
			int pvcIndex = getEmptyPVCIndex(portIndex);
			// Throws when the port already has 8 PVCs, since getEmptyPVCIndex then returns -1.
			portTable[portIndex - 1][pvcIndex - 1] = aal5IfIndex;

		}

		public synchronized int getRowCount() {
			return super.getRowCount();
		}
	}

	
}
