package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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

public final class PvcMgmt extends JPanel
    implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener {
        
    private static final String[] OIDS_VPIVCI = {
            ".1.3.6.1.4.1.3646.1300.8.1.1.5.1.2.", //vpi .1.3.6.1.4.1.3646.1300.8.1.1.5.1.2
            ".1.3.6.1.4.1.3646.1300.8.1.1.5.1.3.", //vci .1.3.6.1.4.1.3646.1300.8.1.1.5.1.3  
    };

    private int neType = 4;
    private SNMPUtil snmpUtil = null, snmpUtil1 = null;

    private class VpiVciTableModel extends DefaultTableModel implements Runnable, SortInterface {

        private int[][] portTable;
        int[] currSortColumn;
        private boolean go_on;
        private Object lock;
        private Vector rowIndexsNeedDelList;

        /**
         * Deletes from the highest row index down, so each removal leaves the lower indexes still
         * waiting in the list unshifted. Row indexes must be Integers, and duplicates in the list
         * would remove a second row.
         */
        private synchronized void deleteRows() {
            Collections.sort(rowIndexsNeedDelList);
            if (IPDSLAMConstants.debug) {
                int rowIndex;
                for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
                    rowIndex = ( (Integer)rowIndexsNeedDelList.elementAt(i)).intValue();
                }
            }

            for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
                removeRow( (Integer)rowIndexsNeedDelList.elementAt(i));
            }

        }

        private void modifyRow(int row, Vector v) {
            for (int col = 0; col < getColumnCount(); col++) {
                setValueAt(v.elementAt(col), row, col);
            }
        }

        /**
         * Searches the add list when configAction is 1 and the delete list otherwise, matching on
         * AAL5 ifIndex only. Returns null when nothing matches.
         */
        private CCAMAPVC getFailedPVC(int aal5IfIndex) {
            Enumeration e = (configAction == 1 ? pvcsNeed2Add : pvcsNeed2Delete).
                    elements();
            CCAMAPVC pvc = null;
            while (e.hasMoreElements()) {
                pvc = (CCAMAPVC)e.nextElement();
                if (pvc.getAal5IfIndex() == aal5IfIndex) {
                    return pvc;
                }
            }
            return null;
        }

        
        private Vector getRowFromDevice(int aal5IfIndex) {
            Vector v = null;
            String[] oids = new String[OIDS_VPIVCI.length];
            for (int i = 0; i < oids.length; i++) {
                oids[i] = OIDS_VPIVCI[i] + aal5IfIndex;
            }
            SnmpVar[] vars =
                    (SnmpVar[])
                    snmpUtil.queryValues(oids, 2);
            if (vars != null) {
                v = new Vector();
                // The row stays empty unless the device returned an integer VPI. The VCI in slot 1
                // is cast without a check.
                if (vars[0] instanceof SnmpInt) {
                    int vpi = ( (SnmpInt)vars[0]).intValue();
                    int vci = ( (SnmpInt)vars[1]).intValue();
                    // The PVC comes from the pending list, not from the device, so a null from
                    // getFailedPVC throws right here. A VPI or VCI that differs from the device is
                    // only logged, and the row still shows the pending values.
                    CCAMAPVC pvc = getFailedPVC(aal5IfIndex);
                    if ( (vpi != pvc.getVpi()) || (vci != pvc.getVci())) {
                        logger.fatal("(vpi!=pvc.getVpi())||(vci!=pvc.getVci())");
                    }
                    pvc = queryStatus(pvc);
                    v.add(new Port(pvc.getPortIndex())); //0 Port    
                    v.add(new Integer(pvc.getVpi())); //1 Integer
                    v.add(new Integer(pvc.getVci())); //2 Integer
                    v.add(new Status(pvc.getStatus())); //3 Status
                    v.add(new Integer(pvc.getAal5IfIndex()));//4 Integer
                    v.add(new Integer(pvc.getEoaIfIndex()));//5 Integer
                    v.add(new Integer(pvc.getBridgeIndex()));//6 Integer
                    v.add(pvc.getType()); //7 String
                    v.add(new Integer(pvc.getPriority()));
                    v.add(new Integer(pvc.getCvlan())); 
                    v.add(new Integer(pvc.getTag()));
                    // EoA ifIndexes above 1700 show the PVC's own text in the column. Lower ones
                    // build an encapsulation and MAC limit summary, which getEncapsType later
                    // searches for "llcmux".
                    if (pvc.getEoaIfIndex() > 2100) {
                        v.add(pvc.getOther());
                    }
                    else if (pvc.getEoaIfIndex() > 1700) {
                        v.add(pvc.getOther());
                    }
                    else {
                        v.add("MUX=" + new EncapsType(pvc.getEncapType()) + "; MAC limit=" +
                              pvc.getEoamaclimit());
                    }
                    v.add(new Integer(pvc.getPpprIfIndex()));
                }
            }
            return v;
        }

        /**
         * Works on a clone, so the PVC kept in the pending lists keeps its indexes even when a
         * missing layer here sets one to -1.
         */
        private CCAMAPVC queryStatus(CCAMAPVC pvc) {
            CCAMAPVC returnPVC = (CCAMAPVC)pvc.clone();
            int portIndex = pvc.getPortIndex();
            int vpi = pvc.getVpi();
            int vci = pvc.getVci();
            int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, neType);
            int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(portIndex, neType);
            String[] oids = {
                    OIDS_STATUS[0] + dslIfIndex, OIDS_STATUS[1] + atmIfIndex + "." + vpi + "." + vci,
                    OIDS_STATUS[2] + atmIfIndex + "." + vpi + "." + vci,
                    OIDS_STATUS[3] + pvc.getEoaIfIndex(),
                    OIDS_STATUS[4] + pvc.getBridgeIndex(),
                    ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + pvc.getBridgeIndex()
            };
            // Six varbinds come back in request order. Slot 0 is the DSL line status, 1 the
            // encapsulation, and 2 to 4 are the AAL5, EoA and bridge entries whose absence sets
            // the flag bits below.
            SnmpVar[] vars = (SnmpVar[])snmpUtil1.queryValues(oids, 2);
            int status = -1;
            if (vars != null) {
                if (! (vars[0] instanceof SnmpNull)) {
                    // Bit 0 is 1 only when the line reports 2, and stays -1 when the line entry is
                    // missing. For example, line value 2 with the EoA entry missing gives 1 + 4 =
                    // 5.
                    status = ( ( (SnmpInt)vars[0]).intValue() == 2) ? 1 : 0;
                }
                if (! (vars[1] instanceof SnmpNull)) {
                    returnPVC.setEncapType( ( (SnmpInt)vars[1]).intValue());
                }
                // flag the first missing layer: AAL5, then EoA, then bridge
                if (vars[2] instanceof SnmpNull) {
                    status += 1 << 3;
                    returnPVC.setAal5IfIndex( -1);
                }
                else if (vars[3] instanceof SnmpNull) {
                    status += 1 << 2;
                    returnPVC.setEoaIfIndex( -1);
                }
                else if (vars[4] instanceof SnmpNull) {
                    status += 1 << 1;
                    returnPVC.setBridgeIndex( -1);
                }
                returnPVC.setStatus(status);
            }
            return returnPVC;
        }

        /**
         * Reuses the arrays across refreshes and fills the slot and index tables again every time.
         * portTable holds 48 ports of 8 PVC slots each, and a 0 marks a free slot.
         */
        private void init() {
            if (portTable == null) {
                portTable = new int[48][8];
            } else {
                for (int i = 0; i < 48; i++) {
                    Arrays.fill(portTable[i], 0);
                }
            }
            if (aal5ToEoa == null) {
                aal5ToEoa = new int[384];
            }
            if (aal5ToPppr == null) {
                aal5ToPppr = new int[384];
            }
            if (aal5ToBridge == null) {
                aal5ToBridge = new int[384];
            }
            if (eoaToAal5 == null) {
                eoaToAal5 = new int[1152];
            }
            if (bridgeToMacLimit == null) {
                bridgeToMacLimit = new int[384];
            }
            if (bridgeToPriority == null) {
                bridgeToPriority = new int[384];
            }
            if (bridgeToCvlanID == null) {
                bridgeToCvlanID = new int[384];
            }
             if (bridgeToSvlanID == null) {
                bridgeToSvlanID = new int[384];
            }
            if (bridgeTovlanTag == null) {
                bridgeTovlanTag = new int[384];
            }
            if (createdPVCs == null) {
                createdPVCs = new Vector();
            }  
            else {
                createdPVCs.removeAllElements();
            }
            if (amaIndexEntry == null) {
                amaIndexEntry = new CCAMAIndexEntry(neType);
            }
            if (aal5IfIndexs == null) {
                aal5IfIndexs = new char[384];
            }
            Arrays.fill(aal5IfIndexs, '0');
            if (eoaIfIndexs == null) {
                eoaIfIndexs = new char[1152];
            }
            Arrays.fill(eoaIfIndexs, '0');
            if (ppprIfIndexs == null) {
                ppprIfIndexs = new char[384*2];
            }
            Arrays.fill(ppprIfIndexs, '0');            
            if(eoaIfIndexsIPOA == null){
                eoaIfIndexsIPOA = new char[384];
            }
            Arrays.fill(eoaIfIndexsIPOA, '0');
            if(eoaIfIndexsPPPOA == null){
                eoaIfIndexsPPPOA = new char[384];
            }
            Arrays.fill(eoaIfIndexsPPPOA, '0');
            if (bridgeIndexs == null) {
                bridgeIndexs = new char[384];
            }
            Arrays.fill(bridgeIndexs, '0');
            progressStep = 1;
            statusProgressBar.setValue(statusProgressBar.getValue() + progressStep);
        }

        
        /**
         * Each query step runs only while the earlier ones succeeded. Priority, MAC limit, VLAN,
         * IPoA, PPPoA, VLAN tag and PPPoA MAC lookups ignore the flag, and their results do not
         * stop the refresh. The sort runs even after a failure.
         */
        private boolean refreshAll() {
            setRowCount(0);
            go_on = true;
            init();
            PvcMgmt.this.getPriority();
            getMACLimit();
            PvcMgmt.this.getCVLAN();
            PvcMgmt.this.getSVLAN();
            if (go_on) {
                go_on = getAAL5IfIndex();
            }
            if (go_on) {
                go_on = getEOAIfIndex();
                getEOAIfIndexInIPOA();
                getEOAIfIndexInPPPOA();
            }
            if (go_on) {
                go_on = PvcMgmt.this.getBridgeIndex();
                PvcMgmt.this.getVLANTag();
            }
            if (go_on) {
                go_on = getAdminStatusAndEncapsType();
            }
            getPPPOAMAC();            
            if (go_on) {
                show();
            }
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(JPanel1),
                                    "Query Result",
                                    snmpUtil.getLastErrorString(), 0);
            }
            sort(new int[] {0, 4}, true);
            statusProgressBar.setValue(0);
            return go_on;
        }

        private int getAal5IfIndex(int row) {
            return ( (Integer)getValueAt(row, 4)).intValue();
        }

        private String getEoaType(int row) {
            return getValueAt(row, 7) + "";
        }

        private String getOther(int row) {
            return getValueAt(row, 11) + "";
        }

        private int getPriority(int row) {
            int priority = 0;
            try {
                // The parse only rejects cells whose text is not a number. The cast then throws
                // for a numeric String cell, and either failure leaves the priority at 0.
                priority = Integer.parseInt(getValueAt(row, 8) + "");
                priority = ( (Integer)getValueAt(row, 8)).intValue();
            }
            catch (Exception e) {
            }
            return priority;
        }
		
        /**
         * The column holds "cvlan/svlan". Text shorter than 2 characters falls back to "1/1", and
         * text with no "/" makes getSVLAN throw.
         */
        private int getCVLAN(int row) {
            String vlanStr = getValueAt(row, 9) + "";
            if (vlanStr.length()<2)
                vlanStr = "1/1"; 
			StringTokenizer st = new StringTokenizer(vlanStr,"/");		
            return (Integer.parseInt(st.nextToken()));
        }

        private int getSVLAN(int row) {
            String vlanStr = getValueAt(row, 9) + "";
            if (vlanStr.length()<2)
                vlanStr = "1/1"; 
			StringTokenizer st = new StringTokenizer(vlanStr,"/");		
			st.nextToken();
            return (Integer.parseInt(st.nextToken()));
        }

        /**
         * Only a tag text that starts with "T" gives 1, and anything else gives 0.
         */
        private int getVLANTag(int row) {
            int vlanTag = 0;
			String tagStr = getValueAt(row, 10) + "";
			if (tagStr.startsWith("T"))
				vlanTag = 1;
			return vlanTag;
        }

        private int getEoaIfIndex(int row) {
            return ( ( (Integer)getValueAt(row, 5)).intValue());
        }

        private int getPpprIfIndex(int row) {
            return ( ( (Integer)getValueAt(row, 12)).intValue());
        }
        
        /**
         * indexOf must be above 0, so "llcmux" at the very start of the text still gives 1.
         */
        private int getEncapsType(int row) {
            int encapsType = 1;
            if (getValueAt(row, 11).toString().indexOf("llcmux") > 0) {
                encapsType = 7;
            }
            return encapsType;
        }
        
        private int getBridgeIndex(int row) {
            return ( ( (Integer)getValueAt(row, 6)).intValue());
        }

        private int getPortIndex(int row) {
            return ( (Port)getValueAt(row, 0)).getIndex();
        }

        /**
         * Takes a 1-based port index and returns the 1-based slot, or -1 when all 8 are used. A
         * slot counts as free when its value is below 1.
         */
        private int getEmptyPVCIndex(int portIndex) { //index of portTable not dslIfIndex
            int[] aal5IfIndexs = portTable[portIndex - 1];
            for (int i = 0; i < 8; i++) {
                if (aal5IfIndexs[i] < 1) {
                    return i + 1;
                }
            }
            return -1;
        }

        /**
         * Returns the 1-based slot holding this AAL5 ifIndex, or -1 when the port does not hold
         * it.
         */
        private int getPVCIndex(int portIndex, int aal5IfIndex) { //index of portTable not dslIfIndex
            int[] aal5IfIndexs = portTable[portIndex - 1];
            for (int i = 0; i < 8; i++) {
                if (aal5IfIndexs[i] == aal5IfIndex) {
                    return i + 1;
                }
            }
            return -1;
        }

        /**
         * A negative row falls back to row 0, which throws on an empty table.
         */
        private Vector getRowData(int row) {
            return (Vector) ( (Vector)getDataVector()).get(row < 0 ? 0 : row);
        }

        /**
         * A row index here can be -1 when the table order no longer matches port index then AAL5
         * ifIndex.
         */
        private Vector getRowsIndexByPortIndex(int portIndex) {
            Vector vector = new Vector();
            int[] aal5IfIndexs = portTable[portIndex - 1];
            int rowIndex, aal5IfIndex;
            int j = 0, cnt = 0;
            for (int i = 0; i < 8; i++) {
                if (aal5IfIndexs[i] > 0) {
                    aal5IfIndex = aal5IfIndexs[i];
                    rowIndex = findRowIndexByAAL5IfIndex(portIndex, aal5IfIndex);
                    logger.debug("portIndex: " + portIndex + "; row:" + rowIndex +
                                 "; aal5IfIndex" + aal5IfIndex);
                    vector.add(new Integer(rowIndex));
                }
            }
            return vector;
        }

        public int findRowIndexByAAL5IfIndex(int portIndex, int aal5IfIndex) {
            return findRowByAAL5IfIndex(0, getRowCount() - 1, portIndex, aal5IfIndex);
        }

        /**
         * Binary search over rows that must already be sorted by port index and then AAL5 ifIndex,
         * the order refreshAll sets with sort(new int[] {0, 4}). Returns -1 when start passes end,
         * which also covers an empty table.
         */
        public int findRowByAAL5IfIndex(int start, int end, int portIndex, int aal5IfIndex) {
            if (start > end) {
                return -1;
            }
            int index = (start + end) / 2;
            int index_aal5IfIndex = getAal5IfIndex(index);
            int index_portIndex = getPortIndex(index);

            if (index_portIndex < portIndex) {
                return findRowByAAL5IfIndex(index + 1, end, portIndex, aal5IfIndex);
            }
            if (index_portIndex > portIndex) {
                return findRowByAAL5IfIndex(start, index - 1, portIndex, aal5IfIndex);
            }
            if (index_aal5IfIndex == aal5IfIndex) {
                return index;
            }
            // a port holds at most 8 rows, so the match lies within 7 rows of this one
            if (index_aal5IfIndex > aal5IfIndex) {
                start = Math.max(start, index - 7);
                end = index - 1;
            }
            else {
                start = index + 1;
                end = Math.min(end, index + 7);
            }
            return findRowByAAL5IfIndex(start, end, portIndex, aal5IfIndex);
        }

        private int getRowCountByPortIndex(int portIndex) {
            int[] aal5IfIndexs = portTable[portIndex - 1];
            int rows = 0;
            for (int i = 0; i < aal5IfIndexs.length; i++) {
                if (aal5IfIndexs[i] != 0) {
                    rows++;
                }
            }
            return rows;
        }

        /**
         * Takes the admin state from the first booked PVC of the port. Only a port with no PVCs
         * asks the card, at portIndex + 1, where status 1 or 5 counts as up.
         */
        private boolean isPortAdminUp(int portIndex) {
            int[] aal5IfIndexs = portTable[portIndex - 1];
            for (int i = 0; i < aal5IfIndexs.length; i++) {
                if (aal5IfIndexs[i] > 0) {
                    return getStatus(findRowIndexByAAL5IfIndex(portIndex, aal5IfIndexs[i])).
                            isAdminUp();
                }
            }
            if (IPDSLAMConstants.debug) {
                return getAdminStatus(portIndex);
            }
            else {
                int dslPortStatus = dslamCard.getPortStatus(portIndex + 1);
                if ( (dslPortStatus == 1) ||
                    (dslPortStatus == 5)) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }

        private Status getStatus(int row) {
            return (Status) (getValueAt(row, 3));
        }

        /**
         * Any status code of 1 or more maps to 2, and 0 or below maps to 1.
         */
        private int getIntfStatus(int row) {
            int statusCode = getStatus(row).intValue();
            return (statusCode >= 1 ? 2 : 1);
        }

        private int[] getPortIndex(int[] rows) {
            int[] portIndexs = new int[rows.length];
            for (int i = 0; i < portIndexs.length; i++) {
                portIndexs[i] = getPortIndex(rows[i]);
            }
            return portIndexs;
        }

        private int[] getAal5IfIndex(int[] rows) {
            int[] aal5IfIndexs = new int[rows.length];
            for (int i = 0; i < aal5IfIndexs.length; i++) {
                aal5IfIndexs[i] = getAal5IfIndex(rows[i]);
            }
            return aal5IfIndexs;
        }

        private int[] getEoaIfIndex(int[] rows) {
            int[] eoaIfIndexs = new int[rows.length];
            for (int i = 0; i < eoaIfIndexs.length; i++) {
                eoaIfIndexs[i] = getEoaIfIndex(rows[i]);
            }
            return eoaIfIndexs;
        }

        private int[] getBridgeIndex(int[] rows) {
            int[] bridgeIndexs = new int[rows.length];
            for (int i = 0; i < bridgeIndexs.length; i++) {
                bridgeIndexs[i] = getBridgeIndex(rows[i]);
            }
            return bridgeIndexs;
        }

        private int[] getVLANIndex(int[] rows) {
            int[] vlanIndexs = new int[rows.length];
            for (int i = 0; i < vlanIndexs.length; i++) {
                vlanIndexs[i] = getCVLAN(rows[i]);
            }
            return vlanIndexs;
        }

        private int getVpi(int row) {
            return ( ( (Integer)getValueAt(row, 1)).intValue());
        }

        private int getVci(int row) {
            return ( ( (Integer)getValueAt(row, 2)).intValue());
        }

        public Object elementAt(int index) {
            return new Integer(index);
        }

        /**
         * Compares the given sort columns in turn, and the first column that differs decides.
         * Cells must be Comparable, and equal rows give false.
         */
        public boolean lt(Object left, Object right) {
            if (currSortColumn != null) {
                int cmp;
                for (int i = 0; i < currSortColumn.length; i++) {
                    cmp = ( (Comparable)getValueAt( ( (Integer)left).intValue(),
                                                   currSortColumn[i])).
                        compareTo( ( (Comparable)getValueAt( ( (Integer)right).intValue(),
                                                            currSortColumn[i])));
                    if (cmp > 0) {
                        return false;
                    }
                    else if (cmp < 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * The ascend flag is ignored, so the order is always ascending.
         */
        public void sort(int[] columns, boolean ascend) {
            currSortColumn = columns;
            Sort.quickSort(this, 0, getRowCount() - 1);
        }

        public void sort(int column, boolean ascend) {
        }

        /**
         * Swaps the row vectors in place and fires only updates, so portTable, which is keyed by
         * port and not by row, stays valid.
         */
        public void swap(int i, int j) {
            Vector vector = getDataVector();
            Object obj = vector.get(i);
            vector.set(i, vector.get(j));
            vector.set(j, obj);
            fireTableRowsUpdated(i, i);
            fireTableRowsUpdated(j, j);
        }

        public void setLock(Object lock) {
            this.lock = lock;
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * Clears this row's slot in portTable before the row leaves the model, so a slot is only
         * freed while the row's port and AAL5 ifIndex can still be read. If the AAL5 ifIndex is
         * not in the port's slots, pvcIndex is -1 and the array write throws.
         */
        public synchronized void removeRow(int row) {
            int portIndex = getPortIndex(row);
            int pvcIndex = getPVCIndex(portIndex, getAal5IfIndex(row));
            portTable[portIndex - 1][pvcIndex - 1] = 0;            
            super.removeRow(row);
        }

        public synchronized Object getValueAt(int row, int column) {
            return super.getValueAt(row, column);
        }

        /**
         * Inserts first, then reads the row back to book its AAL5 ifIndex into the port's first
         * free slot. If all 8 slots of the port are taken, getEmptyPVCIndex returns -1 and the
         * array write throws after the row is already in.
         */
        public void insertRow(int row, Vector rowData) {
            super.insertRow(row, rowData);
            int portIndex = getPortIndex(row);
            int aal5IfIndex = getAal5IfIndex(row);
            int pvcIndex = getEmptyPVCIndex(portIndex);
            portTable[portIndex - 1][pvcIndex - 1] = aal5IfIndex;
        }

        public synchronized int getRowCount() {
            return super.getRowCount();
        }
    }
}
