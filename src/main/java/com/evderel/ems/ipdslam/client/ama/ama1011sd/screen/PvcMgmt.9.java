package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class PvcMgmt extends JPanel implements CustomInterface,
                                                     ListSelectionListener,
                                                     ParameterChangeListener, PropertyChangeListener,
                                                     ConfigResultListener {

    private static String pppoaMAC = "";
    private static final String[] columnNames = {"Port", "VPI", "VCI", "Status", "AAL5IfIndex", "EoaIfIndex",
            "BridgeIndex", "Type", "Priority", "c/sVLAN ID", "VLAN Tag", "Other", "PPPr/IPOA Index"};
    private int configAction = 0;
    private int neType = 4;

    JDialog pppoamacDlg = null;
    JPanel setPPPOAMACPanel = new JPanel();
    JTable JTable1 = new JTable();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();
    JComboBox batchPanelPvcCmb = new JComboBox();
    private VpiVciTableModel tableModel = null;
    private SNMPUtil snmpUtil = null;
    private SNMPUtil snmpUtil1 = null;
    private int timeoutcount = 0;
    private int failcount = 0;
    JComboBox batMuxCB = new JComboBox();
    JTextField setPPPOAMACText = new JTextField();
    NumberJSpinner batEOAMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
    CustomIPAddressField batIPOAIPText = new CustomIPAddressField();
    MacAddressField batIPOAMACText = new MacAddressField();
    JButton pppoaMACBtn = new JButton();

    private static class VpiVciTableModel extends DefaultTableModel implements Runnable, SortInterface {

        private int portTable[][];
        int currSortColumn[];
        private Thread thread;
        private static final int REFRESH_TYPE_ALL = 0;
        private static final int REFRESH_TYPE_PARTIAL = 1;
        private int refreshType;
        private boolean go_on;
        private Object lock;
        //key: Integer (port index) value: Vector (a vector of PVC index)
        private Hashtable refreshList;
        private Vector rowIndexsNeedDelList;
        private final static int MaxOidsCount = 4;

        private Hashtable portMapAal5IndexAddList;
        private Hashtable aal5IndexMapRowsDataAddList;
        

        private final PvcMgmt owner;

        private VpiVciTableModel(PvcMgmt owner) {

            super(columnNames, 0);
            this.owner = owner;
            thread = null;
            refreshType = REFRESH_TYPE_ALL;
            go_on = false;
            refreshList = new Hashtable();
            rowIndexsNeedDelList = new Vector();
            portMapAal5IndexAddList = new Hashtable();
            aal5IndexMapRowsDataAddList = new Hashtable();
        }

        private void refresh() {

            start();
        }

        private void start() {

            // Any running refresh thread is stopped before a new one starts, so only one refresh
            // touches the model at a time.
            if (thread != null) {

                if (thread.isAlive()) {

                    thread.stop();
                }
            }
            thread = new Thread(this);
            thread.start();
        }

        public void run() {
            executeTask();
        }

        public void stop() {

            if (thread != null) {

                if (thread.isAlive()) {

                    thread.stop();
                }
            }
        }
        
        /**
         * Runs on the refresh thread. The edit buttons are re-enabled only when the refresh was
         * not aborted by a timeout. Refresh is always re-enabled and the cursor restored,
         * including when an exception is thrown.
         */
        public void executeTask(){
        	try{
        		boolean timeoutflag;
	        	owner.setBusyCursor();
	            if (refreshType == REFRESH_TYPE_ALL) {

	                timeoutflag=refreshAll();

	            } else {

	                timeoutflag=refreshPartial();
	            }
				if(timeoutflag){
					owner.addBtn.setEnabled(true);
					owner.delBtn.setEnabled(true);
					owner.commitBtn.setEnabled(true);
					owner.pppoaMACBtn.setEnabled(true);
				}
				
				owner.refreshBtn.setEnabled(true);
				owner.setNormalCursor();
				// The result is written to the database only outside debug mode; in debug mode it
				// is only logged.
				if (!IPDSLAMConstants.debug) {
					sync2DataBase();
				} else {
					logger.debug("sync2DataBase");
				}
			}catch(Exception ex){
				ex.printStackTrace();
			 	owner.refreshBtn.setEnabled(true);
			 	owner.addBtn.setEnabled(true);
			 	owner.pppoaMACBtn.setEnabled(true);
			 	owner.delBtn.setEnabled(true);
			    owner.commitBtn.setEnabled(true);
			    owner.setNormalCursor();
			}
        }
        
        
        /**
         * Inserts the collected new rows. Ports and AAL5 ifIndexes are sorted first so the
         * positions found here follow table order. Each entry is either a ready row Vector or a
         * CCAMAPVC that is turned into one with the column layout of columnNames.
         */
        private void addRows(){
            Enumeration rit = portMapAal5IndexAddList.keys();
            Vector portIndexs = new Vector();
            while (rit.hasMoreElements()) {
                portIndexs.add(rit.nextElement());
            }
            Collections.sort(portIndexs);
            for (int i = 0; i < portIndexs.size(); i++) {
                Integer portIndex = (Integer) portIndexs.elementAt(i);
                Vector aal5IfIndexs = (Vector) portMapAal5IndexAddList.get(portIndex);
                // This sorts the Vector stored in portMapAal5IndexAddList in place.
                Collections.sort(aal5IfIndexs);
                for (int j = 0; j < aal5IfIndexs.size(); j++) {
                    Integer aal5IfIndex = (Integer) aal5IfIndexs.elementAt(j);
                    logger.debug("aal5IfIndex: " + aal5IfIndex.intValue());

                    int insertPos = findInsertPosition(portIndex.intValue(), aal5IfIndex.intValue());
                    if (insertPos != -1) {
                        Object rowData = aal5IndexMapRowsDataAddList.get(aal5IfIndex);
                        if (rowData instanceof Vector) {
                            insertRow(insertPos, (Vector) rowData);
                        } else {
                        	CCAMAPVC pvc = (CCAMAPVC) rowData;
                            Vector vec = new Vector();
                            String tagstr = "True";
                            if(pvc.getTag() == 0)
                            	tagstr = "False";
                            vec.addElement(new Port(pvc.getPortIndex()));
                            vec.addElement(new Integer(pvc.getVpi()));
                            vec.addElement(new Integer(pvc.getVci()));
                            vec.addElement(new Status(owner.tableModel.getCurStatus(pvc)));
                            vec.addElement(new Integer(pvc.getAal5IfIndex()));
                            vec.addElement(new Integer(pvc.getEoaIfIndex()));
                            vec.addElement(new Integer(pvc.getBridgeIndex()));
                            vec.addElement(pvc.getType());
                            vec.addElement(new Integer(pvc.getPriority()));
                            vec.addElement(pvc.getCvlan() + "/" + pvc.getSvlan());
                            vec.addElement(tagstr);
                            if (pvc.getType().equals("EOA")) {
                                vec.addElement("Mux=" + new EncapsType(pvc.getEncapType()) 
                                                      + "; MAC limit=" + pvc.getEoamaclimit());
                            } else if (pvc.getType().equals("IPOA")) {
                            	vec.addElement(pvc.getOther());
                            } else {
                                vec.addElement("MAC=" + pvc.getOther());
                            }
                            vec.addElement(new Integer(pvc.getPpprIfIndex()));
                            insertRow(insertPos, vec);
                        }
                        Rectangle rect = owner.JTable1.getCellRect(insertPos, 0, false);
                        owner.JTable1.scrollRectToVisible(rect);
                        owner.JTable1.addRowSelectionInterval(insertPos, insertPos);
                    } else {
                        // A duplicate port/AAL5 pair is reported in the status area and not
                        // inserted.
                        owner.showStatus("The row with aal5 interface index " + aal5IfIndex + " already exists");
                    }
                }
            }
        }
        
        private int findInsertPosition(int portIndex, int aal5IfIndex){
            return findInsertPosition(0, getRowCount() - 1, portIndex, aal5IfIndex);
        }

        /**
         * Recursive binary search over the table rows, which are kept sorted by port index and
         * then by AAL5 ifIndex. It returns the row to insert at, or -1 when a row with the same
         * port and AAL5 ifIndex already exists. An empty range returns 0, so an empty table
         * inserts at row 0.
         */
        private int findInsertPosition(int start, int end, int portIndex, int aal5IfIndex){
            if (start > end) {
                return 0;
            }

            int middle = (start + end) / 2;
            int midAal5IfIndex = getAal5IfIndex(middle);
            int midPortIndex = getPortIndex(middle);

            if (midPortIndex < portIndex) {
                if (middle == end) {
                    // The middle row is the last candidate and its port sorts below the new one,
                    // so the insert goes right after it.
                    return middle + 1;
                } else {
                    return findInsertPosition(middle+1, end, portIndex, aal5IfIndex);
                }
            } else if (midPortIndex > portIndex) {
                if (middle == start) {
                    return middle;
                } else {
                    return findInsertPosition(start, middle - 1, portIndex, aal5IfIndex);
                }
            } else {
                if (midAal5IfIndex < aal5IfIndex) {
                    if (middle == end) {
                        return middle + 1;
                    } else {
                        // Within one port the search narrows to at most 7 rows past the middle
                        // instead of the whole upper half. A port whose rows span more than that
                        // window can therefore get a position that is not fully ordered.
                        return findInsertPosition(middle + 1, Math.min(end, middle + 7), portIndex, aal5IfIndex);
                    }
                } else if (midAal5IfIndex > aal5IfIndex) {
                    if (middle == start) {
                        return middle;
                    } else {
                        // This mirrors the upper case, with the lower bound clamped to at most 7
                        // rows before the middle.
                        return findInsertPosition(Math.max(start, middle - 7), middle - 1, portIndex, aal5IfIndex);
                    }
                } else {
                    //row already exists
                    return -1;
                }
            }
        }
        
        /**
         * Re-reads only the PVCs queued in refreshList for the last configAction. Action 1
         * collects the new rows and adds them at the end. Any other action modifies rows in place
         * or queues them for deletion. Returns false only when the first timeout aborts the run;
         * the caller uses that to leave the edit buttons disabled.
         */
        private boolean refreshPartial() {
            logger.debug("refreshPartial now...");
            Enumeration rit = refreshList.keys();
            Vector portIndexs = new Vector();
            while (rit.hasMoreElements()) {
                portIndexs.add(rit.nextElement());
            }
            Collections.sort(portIndexs);

            int lastIndex = portIndexs.size() - 1;
            // For action 2, ports are walked from highest to lowest, and the queued values are row
            // numbers that are mapped to AAL5 ifIndexes. For other actions, the queued values are
            // used directly as AAL5 ifIndexes.
            boolean reverseOrder = (owner.configAction == 2);
            for (int i = 0; i <= lastIndex; i++) {
                int index = reverseOrder ? (lastIndex - i) : i;
                Integer portIndex = (Integer) portIndexs.elementAt(index);
                boolean needRefreshLineInfo = false;
                if (owner.configAction == 1) {
                    // portTable is indexed by port index minus 1, so port 1 is entry 0. Any
                    // non-zero entry means the port already has PVCs, and their admin status is
                    // then refreshed too.
                    int[] table = portTable[portIndex.intValue() - 1];
                    for (int k = 0; k < table.length; k++) {
                        if (table[k] != 0) {
                            needRefreshLineInfo = true;
                            break;
                        }
                    }
                }
                Enumeration en = ((Vector) refreshList.get(portIndex)).elements();
                while (en.hasMoreElements()) {
                    int row = ((Integer) en.nextElement()).intValue();
                    int aal5IfIndex = reverseOrder ? getAal5IfIndex(row) : row;
                    Vector rowData = getRowFromDevice(aal5IfIndex);
                    if (rowData == null) {
                        int vpi = -1;
                        int vci = -1;
                        if (owner.configAction == 1) {
                            Object rowElData = aal5IndexMapRowsDataAddList.get(new Integer(aal5IfIndex));
                            if (!(rowElData instanceof Vector)) {
                                if (rowElData instanceof CCAMAPVC){
                                    vpi = ((CCAMAPVC)rowElData).getVpi();
                                    vci = ((CCAMAPVC)rowElData).getVci();
                                }
                            }
                        } else {
                            vpi = getVpi(row);
                            vci = getVci(row);
                        }
                        String repeatDiaStr = "Refreshing Port " + portIndex.intValue()
                                   + " (" + vpi + "/" + vci + ") :";
                        if(owner.snmpUtil.getLastErrorCode() == 22){
                            String msg ="Time Out";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.timeoutcount++;
                            // Only the first timeout of the whole run aborts; timeoutcount lives
                            // on the owner and is not reset here. Later timeouts skip just that
                            // PVC without counting it as a failure.
                            if(owner.timeoutcount == 1){
                                owner.appendTimeOutResult();
                                return false;
                            }else{
                                continue;
                            }
                        }else{
                            owner.failcount++;
                        }
                            // This block runs for every failure that is not a timeout, even though
                            // its indentation suggests otherwise.
                            String msg = "Fail";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(owner.snmpUtil.getLastErrorString()+"\n");
                    } else if (rowData.size() > 0) {
                        if (owner.configAction == 1) {
                            Integer portIndexInt = portIndex;
                            Vector current = (Vector) portMapAal5IndexAddList.get(portIndexInt);
                            if (current == null) {
                                current = new Vector();
                                portMapAal5IndexAddList.put(portIndexInt, current);
                            }
                            current.add(new Integer(aal5IfIndex));
                            aal5IndexMapRowsDataAddList.put(new Integer(aal5IfIndex), rowData);
                            if (needRefreshLineInfo) {
                                // The admin status read with the first new row is copied to the
                                // port's existing rows, so the extra query after the loop is not
                                // needed for that port.
                                needRefreshLineInfo = false;
                                Vector rowInds = getRowsIndexByPortIndex(portIndex);
                                for (int k = 0; k < rowInds.size(); k++) {
                                    Status status = (Status) getValueAt(((Integer) rowInds.elementAt(k)).intValue(), 3);
                                    status.setAdminUp(((Status) rowData.elementAt(3)).isAdminUp());
                                }
                            }
                        } else {
                            modifyRow(row, rowData);
                        }
                    } else {
                        // An empty result means the PVC no longer exists on the device. Only a
                        // delete, action 2, removes its row.
                        if (owner.configAction == 2) {
                            rowIndexsNeedDelList.add(new Integer(row));
                        }
                    }
                }
                // Reached only when no new row came back for a port that has existing rows. In
                // that case ifAdminStatus is queried directly for the port's DSL interface.
                if (owner.configAction == 1 && needRefreshLineInfo) {
                    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex.intValue(), owner.neType);
                    int adminStatus = queryAdminStatusFromDevice(dslIfIndex);

                    //refresh status
                    if (adminStatus == -1) {
                        String repeatDiaStr = "Refreshing Port " + portIndex.intValue() + ":";
                        if(owner.snmpUtil.getLastErrorCode() == 22){
                            String msg ="Time Out";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.timeoutcount++;
                            if(owner.timeoutcount == 1){
                                owner.appendTimeOutResult();
                                // Unlike the per-PVC loop, a repeated timeout here is neither
                                // logged nor counted.
                                return false;
                            }
                        }else{
                            owner.failcount++;
                            String msg = "Fail";
                            owner.appendResultLine(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(repeatDiaStr+" "+msg);
                            owner.appendResultDetails(owner.snmpUtil.getLastErrorString()+"\n");
                        }
                    } else {
                        Vector rowInds = getRowsIndexByPortIndex(portIndex);
                        for (int k = 0; k < rowInds.size(); k++) {
                            Status status = getStatus(((Integer) rowInds.elementAt(k)).intValue());
                            // Only ifAdminStatus 1 counts as up. Any other value, including the 0
                            // returned for an empty answer, shows the port as down.
                            if (adminStatus == 1) {
                                //adminup
                                status.setAdminUp(true);
                            } else {
                                status.setAdminUp(false);
                            }
                        }
                    }
                }
            }
            if (owner.configAction == 1) {
                addRows();
            } else {
                deleteRows();
            }

            // The work lists are cleared after every partial refresh so the next action starts
            // empty.
            portMapAal5IndexAddList.clear();
            rowIndexsNeedDelList.clear();
            aal5IndexMapRowsDataAddList.clear();
            refreshList.clear();

            if(owner.failcount!=0){
                owner.appendFailResult();
            }else{
                owner.appendSuccessResult();
            }
            return true;
        }

        /**
         * Returns ifAdminStatus for the given ifIndex. It returns -1 when the query fails with an
         * error code, and 0 when there is no value and no error.
         */
        private int queryAdminStatusFromDevice(int ifIndex) {
            int adminStatus = -1;
            String oid = ".1.3.6.1.2.1.2.2.1.7" + "." + ifIndex;
            Object obj = owner.snmpUtil.queryValues(oid);
            if (obj != null) {
                SnmpVar value = (SnmpVar) obj;
                adminStatus = ((SnmpInt) value).intValue();
            } else {
                if (owner.snmpUtil.getLastErrorCode() != 0) {
                    //failed
                    adminStatus = -1;
                } else {
                    adminStatus = 0;
                }
            }
            return adminStatus;
        }

    }

    public void batPPPOARB_actionPerformed(ActionEvent ae) {
        batMuxCB.setEnabled(false);
        batEOAMACLSP.setEnabled(false);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelPvcCmb.setEnabled(true);
    }

    public void pppoaMACBtn_actionPerformed(ActionEvent ae) {
        if (pppoamacDlg == null) {
            pppoamacDlg = new JDialog(UIUtil.getFrame(this), "Set PPPOA MAC", true);
            Dimension scdim = Toolkit.getDefaultToolkit().getScreenSize();
            // The dialog is positioned while it still has its initial size, before setSize(400,
            // 300) is called.
            pppoamacDlg.setLocation(new Point((scdim.width / 2 - pppoamacDlg.getSize().width) / 2,
                                              (scdim.height / 2 - pppoamacDlg.getSize().height) / 2));
            pppoamacDlg.setSize(400, 300);
            pppoamacDlg.setModal(true);
            pppoamacDlg.getContentPane().add(setPPPOAMACPanel, BorderLayout.CENTER);
            pppoamacDlg.setResizable(false);
            UIUtil.setAllComponentFont(setPPPOAMACPanel);
        }

        String mac = getPPPOAMAC();
        setPPPOAMACText.setText(mac);
        pppoamacDlg.setVisible(true);
    }
    
    public String getPPPOAMAC() {
        String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
        String mac = "abcd";
        // When the query returns nothing, the placeholder "abcd" is shown and stored as pppoaMAC.
        SnmpVar[] value = (SnmpVar[]) snmpUtil.queryValues(oid, null, 2);
        if (value != null) {
        	mac = Ten216(value[0]);
        }
        pppoaMAC = mac;
        setPPPOAMACText.setText(mac);
        return mac;
    }
    
    /**
     * Formats the bytes as lowercase two-digit hex pairs joined by ':'. For example, the bytes
     * 0x0A and 0xFF give "0a:ff". (d+256)%256 turns the signed byte into 0..255. Empty input makes
     * substring(0, -1) throw.
     */
    public String Ten216(SnmpVar var){
    	byte[] b=var.toBytes();
    	String s="";
    	for(int i=0;i<b.length;i++){
    		byte c=b[i];
    		int d=Integer.parseInt(c+"");
    		int f=(d+256)%256;
    		int x=f/16;
    		int y=f%16;
    		if(x==10)
    			s+="a";
    		else if(x==11)
    			s+="b";
    		else if(x==12)
    			s+="c";
    		else if(x==13)
    			s+="d";
    		else if(x==14)
    			s+="e";
    		else if(x==15)
    			s+="f";
    		else
    			s+=x;
    		if(y==10)
    			s+="a";
    		else if(y==11)
    			s+="b";
    		else if(y==12)
    			s+="c";
    		else if(y==13)
    			s+="d";
    		else if(y==14)
    			s+="e";
    		else if(y==15)
    			s+="f";
    		else
    			s+=y;
    		s+=":";
    	}
    	return s.substring(0, s.length()-1);
    }

    /**
     * First the existing entry is set to row status 6 (destroy) through snmpUtil1. Then the MAC
     * and row status 4 (createAndGo) are sent together in one set. The delete must come first so
     * that the create does not hit an existing row. Errors are only printed, and the dialog closes
     * either way.
     */
    public void OK_PPPOAMAC_actionPerformed(ActionEvent ae) {
        try {
            configAction = 3;
            String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1";
            snmpUtil1.setValues(oid, new SnmpInt(6), "delete pppoa mac");
            String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1",
                                          ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1"};
            SnmpVar[] vars = new SnmpVar[] {new SnmpAskeyBits(setPPPOAMACText.getText()),
                                            new SnmpInt(4)};
            snmpUtil.setValues(oids, vars, 2, "set pppoa mac");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pppoamacDlg.setVisible(false);
    }

    public void Cancel_PPPOAMAC_actionPerformed(ActionEvent ae) {
        pppoamacDlg.setVisible(false);
    }

}
