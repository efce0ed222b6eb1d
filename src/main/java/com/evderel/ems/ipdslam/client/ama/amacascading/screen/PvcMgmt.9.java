package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
        ListSelectionListener, ParameterChangeListener, PropertyChangeListener,ConfigResultListener{

    private final static String[] columnNames =
            {"Port",
             "VPI",
             "VCI",
             "Status",
             "AAL5IfIndex",
             "EoaIfIndex",
             "BridgeIndex",
             "Type",
             "Priority",
             "c/sVLAN ID",
             "VLAN Tag",
             "Other",
             "PPPr/IPOA Index"};

    /**
     * Static, so the last PPPoA MAC read is shared by all panels.
     */
    private static String pppoaMAC = "";

    private int configAction = 0;

    private int neType = 4;

    JDialog pppoamacDlg = null;

    JPanel setPPPOAMACPanel = new JPanel();

    JTable JTable1 = new JTable();

    JButton addBtn = new JButton();

    JButton refreshBtn = new JButton();

    JButton delBtn = new JButton();

    JButton commitBtn = new JButton();

    JComboBox batchPanelPvcCmb = new JComboBox<>();

    JComboBox confPanelPvcCmb = new JComboBox<>();

    JComboBox eoaMUXCB = new JComboBox<>();

    private VpiVciTableModel tableModel = null;

    private SNMPUtil snmpUtil = null;

    private SNMPUtil snmpUtil1 = null;

    private int timeoutcount = 0;

    private int failcount = 0;

    JComboBox batMuxCB = new JComboBox<>();

    NumberJSpinner eoaMACLSP = new NumberJSpinner(0, 0, 16, 1, "");

    CustomIPAddressField ipoaIPText = new CustomIPAddressField();

    MacAddressField ipoaMACText = new MacAddressField();

    JTextField setPPPOAMACText = new JTextField();

    NumberJSpinner batEOAMACLSP = new NumberJSpinner(0, 0, 16, 1, "");

    CustomIPAddressField batIPOAIPText = new CustomIPAddressField();

    MacAddressField batIPOAMACText = new MacAddressField();

    JButton pppoaMACBtn = new JButton();

    public void eoaRB_actionPerformed(ActionEvent e) {
        eoaMUXCB.setEnabled(true);
        eoaMACLSP.setEnabled(true);
        ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        confPanelPvcCmb.setEnabled(true);
    }

    /**
     * Choosing IPOA disables the PVC combo and resets it to its first entry. The EoA and PPPoA
     * choices enable it again but do not change its selection.
     */
    public void ipoaRB_actionPerformed(ActionEvent e) {
        ipoaIPText.setEditable(true);
        ipoaMACText.setEditable(true);
        eoaMUXCB.setEnabled(false);
        eoaMACLSP.setEnabled(false);
        confPanelPvcCmb.setEnabled(false);
        confPanelPvcCmb.setSelectedIndex(0);
    }

    public void pppoaRB_actionPerformed(ActionEvent e) {
        ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        eoaMUXCB.setEnabled(false);
        eoaMACLSP.setEnabled(false);
        confPanelPvcCmb.setEnabled(true);
    }

    public void batEOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(true);
        batEOAMACLSP.setEnabled(true);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelPvcCmb.setEnabled(true);
    }

    /**
     * The batch-panel handlers mirror the single-PVC ones, but choosing IPOA here does not reset
     * the batch PVC combo.
     */
    public void batIPOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(false);
        batEOAMACLSP.setEnabled(false);
        batIPOAIPText.setEditable(true);
        batIPOAMACText.setEditable(true);
        batchPanelPvcCmb.setEnabled(false);
    }

    public void batPPPOARB_actionPerformed(ActionEvent e) {
        batMuxCB.setEnabled(false);
        batEOAMACLSP.setEnabled(false);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelPvcCmb.setEnabled(true);
    }

    /**
     * The dialog is built on first use and reused after that. Its location is set before setSize,
     * so it uses the dialog's size at that moment. Example: on a new, empty 1920x1080 dialog the
     * position is (480, 270), a quarter of the screen in each direction.
     */
    public void pppoaMACBtn_actionPerformed(ActionEvent e) {
        if (pppoamacDlg == null) {
            pppoamacDlg = new JDialog(UIUtil.getFrame(this), "Set PPPOA MAC", true);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            pppoamacDlg.setLocation(new Point(
                    (screenSize.width / 2 - pppoamacDlg.getSize().width) / 2,
                    (screenSize.height / 2 - pppoamacDlg.getSize().height) / 2));
            pppoamacDlg.setSize(400, 300);
            pppoamacDlg.setModal(true);
            pppoamacDlg.getContentPane().add(setPPPOAMACPanel, "Center");
            pppoamacDlg.setResizable(false);
            UIUtil.setAllComponentFont(setPPPOAMACPanel);
        }
        // The MAC is re-read from the device every time the dialog opens, so the field shows the
        // current value and not the last text typed.
        String mac = getPPPOAMAC();
        setPPPOAMACText.setText(mac);
        pppoamacDlg.setVisible(true);
    }

    /**
     * If the query returns nothing, the text "abcd" is kept and shown. The result is stored in the
     * static pppoaMAC, which is shared by every PvcMgmt instance.
     */
    public String getPPPOAMAC() {
        String oid = ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1";
        String mac = "abcd";
        SnmpVar[] values = (SnmpVar[]) snmpUtil.queryValues(oid, null, 2);
        if (values != null) {
            // Only the first returned variable is used.
            mac = Ten216(values[0]);
        }
        pppoaMAC = mac;
        setPPPOAMACText.setText(mac);
        return mac;
    }

    // converts the octets to lower-case hex pairs separated by ':'
    public String Ten216(SnmpVar var) {
        // Example: the bytes 0x00 and 0x1A give "00:1a". The substring removes the ':' left after
        // the last pair.
        byte[] bytes = var.toBytes();
        String hexDigits = "0123456789abcdef";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The mask turns a negative Java byte into the range 0 to 255 before it is split into
            // two hex digits.
            int value = bytes[i] & 0xff;
            sb.append(hexDigits.charAt(value / 16));
            sb.append(hexDigits.charAt(value % 16));
            sb.append(':');
        }
        String s = sb.toString();
        return s.substring(0, s.length() - 1);
    }

    /**
     * configAction 3 marks this as the PPPoA MAC operation. The delete is sent through snmpUtil1;
     * the new MAC and the row status are then sent together in one request through snmpUtil. Any
     * exception is only printed, and the dialog closes either way.
     */
    public void OK_PPPOAMAC_actionPerformed(ActionEvent e) {
        try {
            configAction = 3;
            // remove the current entry before creating the new one
            snmpUtil1.setValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1",
                    new SnmpInt(6), "delete pppoa mac");
            String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2.1",
                             ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3.1"};
            SnmpVar[] values = {new SnmpAskeyBits(setPPPOAMACText.getText()),
                                new SnmpInt(4)};
            snmpUtil.setValues(oids, values, 2, "set pppoa mac");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pppoamacDlg.setVisible(false);
    }

    public void Cancel_PPPOAMAC_actionPerformed(ActionEvent e) {
        pppoamacDlg.setVisible(false);
    }

    private static class VpiVciTableModel extends DefaultTableModel implements
            Runnable, SortInterface {
        private int[][] portTable;

        private Thread thread;

        int[] currSortColumn;

        private static final int REFRESH_TYPE_ALL = 0;

        private static final int REFRESH_TYPE_PARTIAL = 1;

        private static final int MaxOidsCount = 4;

        private int refreshType;

        private boolean go_on;

        private Object lock;

        private Hashtable refreshList;

        private Vector rowIndexsNeedDelList;

        //key is the real port index, not table index
        private Hashtable portMapAal5IndexAddList;

        //key is the aal5 index, value holds the row data or the related ccamapvc
        private Hashtable aal5IndexMapRowsDataAddList;

        private final PvcMgmt pvcMgmt;

        /**
         * The model starts with no rows and the fixed column headers, and is set to a full
         * refresh.
         */
        private VpiVciTableModel(PvcMgmt pvcMgmt) {
            super(columnNames, 0);
            this.pvcMgmt = pvcMgmt;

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

        /**
         * Stops any refresh that is still running before a new one starts, so only one refresh
         * thread works on the model at a time.
         */
        private void start() {
            if (thread != null && thread.isAlive()) {
                thread.stop();
            }
            thread = new Thread(this);
            thread.start();
        }

        public void run() {
            executeTask();
        }

        public void stop() {
            if (thread != null && thread.isAlive()) {
                thread.stop();
            }
        }

        /**
         * Runs on the refresh thread. Add, delete, commit and the PPPoA MAC button are re-enabled
         * only when the refresh finished. Refresh is always re-enabled. If an exception is thrown,
         * all buttons are re-enabled.
         */
        public void executeTask() {
            try {
                pvcMgmt.setBusyCursor();
                boolean allFinished = false;
                if (refreshType == REFRESH_TYPE_ALL) {
                    allFinished = refreshAll();
                } else {
                    allFinished = refreshPartial();
                }
                if (allFinished) {
                    pvcMgmt.addBtn.setEnabled(true);
                    pvcMgmt.delBtn.setEnabled(true);
                    pvcMgmt.commitBtn.setEnabled(true);
                    pvcMgmt.pppoaMACBtn.setEnabled(true);
                }
                pvcMgmt.refreshBtn.setEnabled(true);
                pvcMgmt.setNormalCursor();
                // The database sync is skipped in debug mode and only logged.
                if (!IPDSLAMConstants.debug) {
                    sync2DataBase();
                } else {
                    logger.debug("sync2DataBase");
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                pvcMgmt.refreshBtn.setEnabled(true);
                pvcMgmt.addBtn.setEnabled(true);
                pvcMgmt.pppoaMACBtn.setEnabled(true);
                pvcMgmt.delBtn.setEnabled(true);
                pvcMgmt.commitBtn.setEnabled(true);
                pvcMgmt.setNormalCursor();
            }
        }

        /**
         * Ports are inserted in ascending order and each port's AAL5 ifIndexes in ascending order.
         * Each insert position is computed against the table as it stands after the earlier
         * inserts, so this order keeps the table sorted.
         */
        private void addRows() {

            //put all rows added into new vector ordered by "portIndex, aal5IfIndex"
            Enumeration e = portMapAal5IndexAddList.keys();
            Vector p = new Vector();
            while (e.hasMoreElements()) {
                p.add(e.nextElement());
            }
            //the key in hashtable is the real port index, not table index
            Collections.sort(p);
            Vector v;
            Integer vo;
            Integer aal5IfIndexInteger;
            int aal5IfIndex;
            int portIndex;
            int insertPosition;
            CCAMAPVC ccamapvc;
            Vector rowsValue;
            String tagSt;

            for (int i = 0; i < p.size(); i++) {

                vo = (Integer) p.elementAt(i);
                v = (Vector) portMapAal5IndexAddList.get(vo);

                //the key in hashtable is the real port index, not table index
                portIndex = vo.intValue();

                Collections.sort(v);

                for (int j = 0; j < v.size(); j++) {

                    aal5IfIndexInteger = (Integer) v.elementAt(j);
                    aal5IfIndex = aal5IfIndexInteger.intValue();

                    logger.debug("aal5IfIndex: " + aal5IfIndex);

                    insertPosition = findInsertPosition((int) portIndex,
                            aal5IfIndex);
                    // A duplicate is reported on the status line and skipped. The rest of the
                    // batch still goes in.
                    if (insertPosition == -1) {
                        pvcMgmt.showStatus("The row with aal5 interface index " +
                                aal5IfIndex + " already exists");
                        continue;
                    }
                    Object obj = aal5IndexMapRowsDataAddList.get(new
                            Integer(aal5IfIndex));
                    // A stored value is either a ready-made row Vector, taken from the device
                    // during refreshPartial, or a CCAMAPVC that is turned into a row here. Its
                    // cells must follow the column order in columnNames.
                    if (obj instanceof Vector) {
                        insertRow(insertPosition, (Vector) obj);
                    } else {
                        ccamapvc = (CCAMAPVC) obj;
                        rowsValue = new Vector();
                        // Any non-zero tag is shown as "True"; only 0 is "False".
                        tagSt = (ccamapvc.getTag() != 0) ? "True" : "False";
                        rowsValue.addElement(new Port(ccamapvc.getPortIndex()));
                        rowsValue.addElement(new Integer(ccamapvc.getVpi()));
                        rowsValue.addElement(new Integer(ccamapvc.getVci()));
                        rowsValue.addElement(new Status(pvcMgmt.tableModel.
                                getCurStatus(ccamapvc)));
                        rowsValue.addElement(new Integer(ccamapvc.getAal5IfIndex()));
                        rowsValue.addElement(new Integer(ccamapvc.getEoaIfIndex()));
                        rowsValue.addElement(new Integer(ccamapvc.getBridgeIndex()));
                        rowsValue.addElement(ccamapvc.getType());
                        rowsValue.addElement(new Integer(ccamapvc.getPriority()));
                        // The c/sVLAN cell joins the two IDs with a slash. Example: cvlan 100 and
                        // svlan 200 give "100/200".
                        rowsValue.addElement(new StringBuffer().append(ccamapvc.
                                getCvlan()).append("/").
                                append(ccamapvc.getSvlan()).toString());
                        rowsValue.addElement(tagSt);
                        // The Other column depends on the type. EOA shows the mux and the MAC
                        // limit, for example "Mux=<encap>; MAC limit=4". IPOA shows getOther() as
                        // it is. Every other type gets a "MAC=" prefix.
                        if (ccamapvc.getType().equals("EOA")) {
                            rowsValue.addElement(new StringBuffer().append("Mux=").
                                    append(new EncapsType(ccamapvc.
                                    getEncapType())).
                                    append(
                                    "; MAC limit=").append(ccamapvc.getEoamaclimit()).
                                    toString());
                        } else if (ccamapvc.getType().equals("IPOA")) {
                            rowsValue.addElement(ccamapvc.getOther());
                        } else {
                            rowsValue.addElement(new StringBuffer().append("MAC=").
                                    append(ccamapvc.
                                    getOther()).
                                    toString());
                        }

                        rowsValue.addElement(new Integer(ccamapvc.getPpprIfIndex()));
                        insertRow(insertPosition, rowsValue);
                    }

                    // Each inserted row is scrolled into view and added to the current selection,
                    // so a batch add leaves all new rows selected.
                    Rectangle cellRect = pvcMgmt.JTable1.getCellRect(insertPosition, 0,
                            false);
                    pvcMgmt.JTable1.scrollRectToVisible(cellRect);
                    pvcMgmt.JTable1.addRowSelectionInterval(insertPosition,
                            insertPosition);
                }

            }

        }

        /**
         * using half search to get the right position to add the row
         * @param portIndex int
         * @param aal5IfIndex int
         * @return int
         */
        private int findInsertPosition(int portIndex, int aal5IfIndex) {

            // The upper bound is getRowCount() - 1, so an empty table gives top 0 and tail -1 and
            // the result is 0.
            return findInsertPosition(0, getRowCount() - 1, portIndex, aal5IfIndex);
        }

        /**
         * Binary search over rows that must already be sorted by port index and then by AAL5
         * ifIndex. It returns the row where the new row keeps that order, or -1 when a row with
         * the same port and AAL5 ifIndex already exists. If the range is empty it returns 0, so
         * the first row into an empty table goes to position 0.
         */
        private int findInsertPosition(int topIndex, int tailIndex,
                                       int portIndex, int aal5IfIndex) {
            if (topIndex > tailIndex) {
                return 0;
            }
            int midIndex = (topIndex + tailIndex) / 2;
            int findingAal5IfIndex = getAal5IfIndex(midIndex);
            int findingPortIndex = getPortIndex(midIndex);

            // A row on a lower port means the new row belongs after it. When mid is already the
            // last row of the range, the answer is the slot just past it.
            if (findingPortIndex < portIndex) {
                if (midIndex == tailIndex) {
                    return midIndex + 1;
                } else {
                    return findInsertPosition(midIndex + 1, tailIndex, portIndex,
                            aal5IfIndex);
                }
            } else if (findingPortIndex > portIndex) {
                if (midIndex == topIndex) {
                    return midIndex;
                } else {
                    return findInsertPosition(topIndex, midIndex - 1, portIndex,
                            aal5IfIndex);
                }
            } else {
                if (findingAal5IfIndex < aal5IfIndex) {
                    if (midIndex == tailIndex) {
                        return midIndex + 1;
                    } else {
                        int startIndex = midIndex + 1;
                        // Example: with mid 10 and tail 40, the next range is rows 11 to 17.
                        int endIndex = Math.min(tailIndex, midIndex + 7);
                        return findInsertPosition(startIndex, endIndex, portIndex,
                                aal5IfIndex);
                    }
                } else if (findingAal5IfIndex > aal5IfIndex) {
                    if (midIndex == topIndex) {
                        return midIndex;
                    } else {
                        // Example: with mid 10 and top 0, the next range is rows 3 to 9.
                        int startIndex = Math.max(topIndex, midIndex - 7);
                        int endIndex = midIndex - 1;
                        return findInsertPosition(startIndex, endIndex, portIndex,
                                aal5IfIndex);
                    }
                } else {
                    return -1;
                }
            }
        }

        /**
         * if get back from device correctly, the row exists already, we should
         * modify the row in table, not add the row again
         * when delete row, delete the latest row firstly
         * @return boolean if all rows refreshed
         */
        private boolean refreshPartial() {

            logger.debug("refreshPartial now...");
            Enumeration e = refreshList.keys();
            Integer portIndexInteger;
            Vector v = new Vector();
            //the key in hashtable is the real port index, not table index
            while (e.hasMoreElements()) {
                v.add(e.nextElement());
            }
            Collections.sort(v);

            Vector aal5IndexVector;
            int deleteIndex;
            int aal5IfIndex;
            int last = v.size() - 1;
            // when deleting, walk the ports from the last one backwards
            boolean isDesc = (pvcMgmt.configAction == 2);
            for (int i = 0; i <= last; i++) {
                portIndexInteger = (Integer) v.elementAt(isDesc ? last - i : i);

                boolean isOwp = false;
                if (pvcMgmt.configAction == 1) {
                    // portTable is indexed by port index minus 1, so port indexes are 1-based
                    // here. isOwp is set when that port's entry holds any non-zero value.
                    int[] portTableChildren = portTable[portIndexInteger.intValue() - 1];
                    for (int m = 0; m < portTableChildren.length; m++)
                        if (portTableChildren[m] != 0) {
                            isOwp = true;
                            break;
                        }
                }

                aal5IndexVector = (Vector) refreshList.get(portIndexInteger);

                //modify all already exists rows, and add those rows needed to be added
                for (Enumeration e1 = aal5IndexVector.elements();
                     e1.hasMoreElements();) {

                    // when deleting, the list holds table row indexes, otherwise aal5 ifindexes
                    deleteIndex = ( (Integer) e1.nextElement()).intValue();
                    int tmpIndex = ( (isDesc) ?
                                    getAal5IfIndex(deleteIndex) : deleteIndex);
                    aal5IfIndex = tmpIndex;

                    Vector rowFromDevice = getRowFromDevice(aal5IfIndex);
                    int vpi = -1;
                    int vci = -1;
                    // A null result means the query failed. An empty Vector means the query worked
                    // but the device has no such entry. For a delete, only that empty case marks
                    // the row for removal.
                    if (rowFromDevice != null) //got the row from device correctly
                    {
                        if (rowFromDevice.size() > 0) {

                            if (pvcMgmt.configAction == 1) {
                                //when add rows, we hold the index and values

                                //the key in hashtable is the real port index, not table index
                                Vector rowsList = (Vector)
                                        portMapAal5IndexAddList.get(
                                                portIndexInteger);
                                if (rowsList == null) {
                                    rowsList = new Vector();
                                    //the key in hashtable is the real port index, not table index
                                    portMapAal5IndexAddList.put(
                                            portIndexInteger, rowsList);
                                }
                                rowsList.add(new Integer(aal5IfIndex));
                                aal5IndexMapRowsDataAddList.put(new Integer(
                                        aal5IfIndex),
                                        rowFromDevice);

                                // The first row read back for a flagged port copies its admin
                                // state onto every existing row of that port. The flag is then
                                // cleared, so this happens once per port. It is set again for the
                                // next port.
                                if (isOwp) {
                                    isOwp = false;
                                    Vector v2 = getRowsIndexByPortIndex(
                                            portIndexInteger);
                                    Status s;
                                    for (int k = 0; k < v2.size(); k++) {
                                        deleteIndex = ( (Integer) v2.
                                                        elementAt(k)).
                                                intValue();
                                        s = (Status) getValueAt(deleteIndex,
                                                3);
                                        //is admin up
                                        s.setAdminUp(( (Status) rowFromDevice.
                                                elementAt(3)).
                                                isAdminUp());
                                    }

                                }

                            } else {
                                // For anything other than an add, deleteIndex is used here as a
                                // table row index and the row is overwritten with the device data.
                                modifyRow(deleteIndex, rowFromDevice);
                            }
                        } else //the cross dosen't exists
                        {
                            if (pvcMgmt.configAction == 2) {
                                rowIndexsNeedDelList.add(new Integer(
                                        deleteIndex));
                            }
                        }
                    } else {
                        //when add rows, we hold the index and values
                        //so get back the data according to aal5IfIndex
                        if (pvcMgmt.configAction == 1) {
                            Object obj = aal5IndexMapRowsDataAddList.get(new
                                    Integer(aal5IfIndex));
                            if (!(obj instanceof Vector) && obj instanceof CCAMAPVC) {
                                vpi = ( (CCAMAPVC) obj).getVpi();
                                vci = ( (CCAMAPVC) obj).getVci();
                            }
                        } else {
                            vpi = getVpi(deleteIndex);
                            vci = getVci(deleteIndex);
                        }
                        String clueMsg = "Refreshing Port " +
                                         portIndexInteger.intValue() +
                                         " (" +
                                         vpi + "/" + vci + ") :";
                        // Error code 22 is the case reported as "Time Out". Only the first timeout
                        // stops the whole run: it returns false, so executeTask does not re-enable
                        // add, delete, commit or the PPPoA MAC button. Later timeouts only add a
                        // line.
                        if (pvcMgmt.snmpUtil.getLastErrorCode() == 22) {
                            pvcMgmt.appendResultLine(clueMsg + " Time Out");
                            pvcMgmt.timeoutcount++;
                            if (pvcMgmt.timeoutcount == 1) {
                                pvcMgmt.appendTimeOutResult();
                                return false;
                            }
                        } else {
                            // Any other error is counted and logged, and the loop moves on to the
                            // next entry.
                            pvcMgmt.failcount++;
                            clueMsg += " Fail";
                            pvcMgmt.appendResultLine(clueMsg);
                            pvcMgmt.appendResultDetails(clueMsg);
                            pvcMgmt.appendResultDetails(
                                    pvcMgmt.snmpUtil.
                                    getLastErrorString() +
                                    "\n");
                        }
                        continue;
                    }
                }
                if (pvcMgmt.configAction == 1) {
                    // isOwp is still true here only if no row of this port came back from the
                    // device. The port's admin status is then read directly and applied to all of
                    // its rows.
                    if (isOwp) {
                        // refresh the dsl port admin status of this port
                        //the key in hashtable is the real port index, not table index
                        int adminStatus = queryAdminStatusFromDevice(
                                AMAIndexUtil.getDslIfIndexByLinePortIndex(
                                        portIndexInteger, pvcMgmt.neType));
                        if (adminStatus == -1) {
                            String clueMsg = "Refreshing Port " +
                                             portIndexInteger.intValue() +
                                             ":";
                            if (pvcMgmt.snmpUtil.getLastErrorCode() == 22) {
                                pvcMgmt.appendResultLine(clueMsg + " Time Out");
                                pvcMgmt.timeoutcount++;
                                if (pvcMgmt.timeoutcount == 1) {
                                    pvcMgmt.appendTimeOutResult();
                                    return false;
                                }
                            } else {
                                pvcMgmt.failcount++;
                                clueMsg += " Fail";
                                pvcMgmt.appendResultLine(clueMsg);
                                pvcMgmt.appendResultDetails(clueMsg);
                                pvcMgmt.appendResultDetails(
                                        pvcMgmt.snmpUtil.
                                        getLastErrorString() +
                                        "\n");
                            }
                        } else { //OK
                            Status s = null;
                            Vector v2 = getRowsIndexByPortIndex(portIndexInteger);
                            for (int x = 0; x < v2.size(); x++) {
                                deleteIndex = ( (Integer) v2.
                                               elementAt(x)).intValue();
                                s = getStatus(deleteIndex);
                                // Only the value 1 counts as admin up; every other value counts as
                                // down.
                                if (adminStatus == 1) {
                                    s.setAdminUp(true);
                                } else {
                                    s.setAdminUp(false);
                                }
                            }
                        }
                    }
                }
            } //END LOOP
            if (pvcMgmt.configAction == 1) {
                addRows();
            } else {
                deleteRows();
            }

            //clear contents
            portMapAal5IndexAddList.clear();
            rowIndexsNeedDelList.clear();
            aal5IndexMapRowsDataAddList.clear();
            refreshList.clear();
            if (pvcMgmt.failcount != 0) {
                pvcMgmt.appendFailResult();
            } else {
                pvcMgmt.appendSuccessResult();
            }
            return true;
        }

        /**
         * Returns the queried integer when the query gives a value. It returns -1 when there is no
         * value and the last error code is non-zero, and 0 when there is no value and no error.
         * The caller treats only -1 as a failure.
         */
        private int queryAdminStatusFromDevice(int ifIndex) {
            int adminStatus = -1;

            // ifAdminStatus
            Object obj = pvcMgmt.snmpUtil.queryValues(
                    ".1.3.6.1.2.1.2.2.1.7." + ifIndex);
            if (obj != null)
                adminStatus = ( (SnmpInt) obj).intValue();
            else if (pvcMgmt.snmpUtil.getLastErrorCode() != 0) {
                adminStatus = -1;
            } else
                adminStatus = 0;

            return adminStatus;
        }

    }

}
