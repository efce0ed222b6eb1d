package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for adding and deleting PVCs on the ports of the managed element,
 * including the batch configuration dialogs and the VLAN/bridge bookkeeping
 * that goes with them.
 */
final public class PvcMgmt extends JPanel implements 
        CustomInterface,
        ListSelectionListener,
        ParameterChangeListener,
        PropertyChangeListener,
        ConfigResultListener {

    /**
     * vlan mode
     */
    public static String vlanmode = "";
    public static int createCountInEOA = 0;
    Vector eoaconfigVec = new Vector();
    Vector bridgeconfigVec = new Vector();
    private static String pppoaMAC = "";
    private UserStorageAPI userStorageAPI = null;
    private static final String[] columnNames =
            {"Port", "VPI", "VCI", "Status", "AAL5IfIndex",
        "EoaIfIndex", "BridgeIndex", "Type", "Priority", "c/sVLAN ID",
        "VLAN Tag", "Other", "PPPr/IPOA Index"};
    private Vector pvcsNeed2Delete = null;
    private Vector pvcsNeed2Add = new Vector();
    private CCAMAIndexEntry amaIndexEntry = null;
    private int encapsType = -1;
    private int configAction = 0;
    private int neType = 4;
    JTable JTable1 = new JTable();
    JButton refreshBtn = new JButton();
    private VpiVciTableModel tableModel = null;
    private SNMPUtil snmpUtil = null;
    private JDialog configDlg = null;
    JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);

    private Hashtable portRefreshList = new Hashtable();
    private Hashtable portMapCfgOidsList = new Hashtable();
    private Vector configPorts = new Vector();
    private int currentConfIndex;
    private String currentManagedObject;

    private boolean verifyBatchPanelInput() {
        return verifyPVCInput(batchPanelVpiFld.getText(),
                batchPanelVciFld.getText());
    }

    private void processConfPort(int aInPortIndex, int aInVpiStart,
            int aInVciStart, int aInVpiStep, int aInVciStep,
            int aInNum, String aInType, int aInCVlan,
            int aInSVlan, int aInPriority,
            int aInTag, int aInEoaMacLimit,
            String aInIPOAIP, String aInIPOAMAC, int aInIpoaMacId) {

        int[][] pvcArray = createPvcArray(aInPortIndex, aInVpiStart,
                aInVciStart,
                aInVpiStep,
                aInVciStep,
                aInNum);


        int tag = 0;
        // The tag argument is inverted before it is stored: an argument of 0 is stored as 1, and
        // any other value is stored as 0.
        if (aInTag == 0) {
            tag = 1;
        }

        Vector aal5List = new Vector();

        eoaconfigVec = new Vector();
        bridgeconfigVec = new Vector();

        boolean isPortAdminUp = tableModel.isPortAdminUp(aInPortIndex);


        CCAMAPVC newPVC = null;
        Integer aal5 = null;
        // The PVC array is read as 8 rows of {vpi, vci}. A row with VCI 0 counts as an empty slot
        // and is skipped.
        for (int i = 0; i < 8; i++) {
            if (pvcArray[i][1] == 0) {
                continue;
            }

            // Each getAndOccupy call below claims an index in amaIndexEntry as soon as it is
            // called, even if the configuration later fails.
            aal5 = new Integer(amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex());
            aal5List.add(aal5);
            newPVC = new CCAMAPVC();

            newPVC.setType(aInType);
            newPVC.setEoamaclimit(aInEoaMacLimit);
            newPVC.setCvlan(aInCVlan);
            newPVC.setSvlan(aInSVlan);
            newPVC.setPriority(aInPriority);
            newPVC.setTag(tag);
            newPVC.setIpoaIP(aInIPOAIP);
            newPVC.setIpoaMAC("" + aInIpoaMacId);


            newPVC.setNeName(currentManagedObject);
            newPVC.setNeType(neType);

            // 1 = enabled, 2 = disabled
            newPVC.setStatus(isPortAdminUp ? 1 : 2);

            newPVC.setEncapType(encapsType);
            newPVC.setVpi(pvcArray[i][0]);
            newPVC.setVci(pvcArray[i][1]);
            newPVC.setPortIndex(aInPortIndex);
            newPVC.setAal5IfIndex(aal5);


            newPVC.setEoaIfIndex(amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex(aInType));

            newPVC.setPpprIfIndex(amaIndexEntry.getAndOccupyMinEmptyPpprIfIndex(aInType));

            newPVC.setBridgeIndex(amaIndexEntry.getAndOccupyMinEmptyBridgeIndex());

            // pvcsNeed2Add is never cleared here, so the attribute group built for this port also
            // contains PVCs that were queued for ports processed earlier.
            pvcsNeed2Add.add(newPVC);
            if (aInType.equals("EOA")) {
                newPVC.setOther("MUX:" + encapsType + ",maclimit" + aInEoaMacLimit);
            } else if (aInType.equals("IPOA")) {
                newPVC.setOther("ip:" + aInIPOAIP + ",mac:" + aInIPOAMAC);
            } else {
                newPVC.setOther("mac:" + pppoaMAC);
            }

            // These vectors are reset for each port, so they only hold the EOA and bridge indexes
            // of the PVCs created for the most recent port processed.
            eoaconfigVec.add(newPVC.getEoaIfIndex() + "");
            bridgeconfigVec.add(newPVC.getBridgeIndex() + "");
            System.out.println("__________________aal5:" + newPVC.getAal5IfIndex() + "eoa:" + newPVC.getEoaIfIndex() + "bridge:" + newPVC.getBridgeIndex() + "pppr:" + newPVC.getPpprIfIndex());
            tableModel.aal5IndexMapRowsDataAddList.put(aal5, newPVC);
        }

        portRefreshList.put(new Integer(aInPortIndex), aal5List);

        int count = tableModel.getRowCountByPortIndex(aInPortIndex);

        // The ATM layer only needs configuring when the port has no PVC rows yet and the device
        // reports no ATM layer for that port.
        int isAtmTbaleCfg = 0;
        if (count == 0) {
            if (!isAtmLayerExist(aInPortIndex)) {
                isAtmTbaleCfg = 1;
            }
        }


        Vector cfgAttributes = PVCConfAttrGenerator.getAddGroupAttributes(neType,
                isAtmTbaleCfg, aInPortIndex, encapsType, isPortAdminUp, pvcsNeed2Add);

        portMapCfgOidsList.put(new Integer(aInPortIndex), cfgAttributes);
        configPorts.add(new Integer(aInPortIndex));


    }

    void batchPanelCancelBtn_actionPerformed(ActionEvent e) {
        configDlg.dispose();
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        statusProgressBar.setValue(0);
        refreshFromDevice();
    }

    JPanel addPanel = new JPanel();
    JComboBox confPanelPortCmb = new JComboBox();
    JPanel multiAddPanel = new JPanel();
    JComboBox batchPanelToCmb = new JComboBox();
    JTextField batchPanelVpiFld = new JTextField();
    JTextField batchPanelVciFld = new JTextField();
    JTable confPanelPvcTable = new JTable();
    JComboBox confPanelPvcCmb = new JComboBox();
    
    void addBtn_actionPerformed(ActionEvent e) {

        batchPanelToCmb.setSelectedIndex(1);

        eoaRB.doClick();
        batEOARB.doClick();


        // The VLAN mode is read from the device every time the dialog opens. A reply of 1 selects
        // single-VLAN mode, and any other value selects double (cVLAN/sVLAN).
        Object result = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", 2);
        if (result == null || result instanceof SnmpNull) {
            // 22 = timeout
            if (snmpUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        javax.swing.JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                        "Query Result", snmpUtil.getLastErrorString(),
                        javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            return;
        }

        // The cast assumes the reply is an SnmpVar array whose first element is an SnmpInt.
        int vlanmodetemp = ((SnmpInt) ((SnmpVar[]) result)[0]).intValue();
        getPPPOAMAC();

        if (vlanmodetemp == 1) {
            this.vlanmode = "SINGLE";

            jLabel1.setText("VLAN ID:");

            jLabel2.setVisible(false);
            svlanSP.setVisible(false);
//MUX 
            jLabel10.setText("VLAN ID:");

            jLabel11.setVisible(false);
            batSVLANSP.setVisible(false);



        } else {
            this.vlanmode = "DOUBLE";
            jLabel1.setText("cVLAN ID:");

            jLabel2.setVisible(true);
            svlanSP.setVisible(true);
//MUX 
            jLabel10.setText("cVLAN ID:");
            jLabel11.setVisible(true);
            batSVLANSP.setVisible(true);

        }

        pppoaMACText.setText(pppoaMAC);
        batPPPOAMACText.setText(pppoaMAC);
        




        // With no row selected, the first row is used. With an empty table, port 1 is used.
        int rowIndex = JTable1.getSelectedRow();
        if (rowIndex == -1) {
            rowIndex = 0;
        }

        int selectPortIndex = 1;
        if (JTable1.getRowCount() > 0) {
            selectPortIndex = tableModel.getPortIndex(rowIndex);
        }

        initConfPanel(selectPortIndex);
        // Port entries in the combo box start at port 1, which is index 0.
        confPanelPortCmb.setSelectedIndex(selectPortIndex - 1);

        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(addPanel, java.awt.BorderLayout.CENTER);
        configDlg.setTitle("Add VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        configDlg.setSize(580, 560);
        configDlg.setResizable(false);
        configDlg.setVisible(true);
    }

    private void initConfPanel(int aInPortIndex) {
        Vector rowsIndex = tableModel.getRowsIndexByPortIndex(aInPortIndex);
        DefaultTableModel dft = new DefaultTableModel(columnNames, 0);

        for (int i = 0; i < rowsIndex.size(); i++) {
            dft.addRow(tableModel.getRowData(((Integer) rowsIndex.elementAt(i)).intValue()));
        }

        confPanelPvcCmb.removeAllItems();


        // The choices run from 0 to 8, matching the 8 PVC slots on a port.
        for (int i = 0; i < 9; i++) {
            confPanelPvcCmb.addItem(new Integer(i));
        }
        int rowcnt = dft.getRowCount();
        // Each port holds at most 8 PVCs, so this is the number of slots still free on the chosen
        // port.
        this.createCountInEOA = 8 - rowcnt;
        // The cases fall through on purpose. Starting at the current row count, every entry above
        // the free count is removed, and 0 is removed too unless the port is full. Example: with 5
        // rows, items 4 through 8 and 0 are removed, which leaves 1, 2 and 3.
        switch (rowcnt) {
            case 8:
                confPanelPvcCmb.removeItem(new Integer(1));
            case 7:
                confPanelPvcCmb.removeItem(new Integer(2));
            case 6:
                confPanelPvcCmb.removeItem(new Integer(3));
            case 5:
                confPanelPvcCmb.removeItem(new Integer(4));
            case 4:
                confPanelPvcCmb.removeItem(new Integer(5));

            case 3:
                confPanelPvcCmb.removeItem(new Integer(6));
            case 2:
                confPanelPvcCmb.removeItem(new Integer(7));
            case 1:
                confPanelPvcCmb.removeItem(new Integer(8));
            case 0:
                if (rowcnt != 8) {
                    confPanelPvcCmb.removeItem(new Integer(0));
                }
        }


        confPanelPvcTable.setModel(dft);

        for (int i = 0; i < confPanelPvcTable.getColumnCount(); i++) {
            confPanelPvcTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            // Only the first five columns (Port through AAL5IfIndex) stay visible. The other
            // columns are squeezed to zero width but remain in the model.
            if (i > 4) {
                confPanelPvcTable.getColumnModel().getColumn(i).setMinWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setPreferredWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setMaxWidth(0);
            }
        }

    }

    void confPanelBatchBtn_actionPerformed(ActionEvent e) {
        configDlg.dispose();
        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(multiAddPanel, java.awt.BorderLayout.CENTER);
        configDlg.setTitle("Add Multi VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        configDlg.setSize(580, 560);
        configDlg.setResizable(false);
        configDlg.setVisible(true);
    }

    void confPanelCancelBtn_actionPerformed(ActionEvent e) {
        configDlg.dispose();
    }
    private SNMPUtil snmpUtil1 = null;

    /**
     * Removes the given bridges from the untagged and tagged member lists of
     * their VLANs on the device.
     */
    public void deleteBrdigeFormVLAN(int[] bridgeidtemp, int vlanidtemp[]) {
        try {
            Vector vlanidList = new Vector();
            int count = 0;
            // VLAN ids already handled are kept in vlanidList, so a VLAN that occurs on several
            // selected rows is queried and written only once.
            for (int i = 0; i < vlanidtemp.length; i++) {
                boolean isinlist = false;
                for (int j = 0; j < vlanidList.size(); j++) {
                    if (vlanidtemp[i] == Integer.parseInt(vlanidList.get(j) + "")) {
                        isinlist = true;
                    }
                }
                if (!isinlist) {
                    int vlanid = vlanidtemp[i];
                    vlanidList.add(vlanid + "");
                    String[] oids =
                    {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanid
                    };
                    String uGroupBridges = "";
                    String tGroupBridges = "";
                    // Index 1 of the reply is the .3 column and index 3 is the .5 column. Those
                    // two are the untagged and tagged member lists rewritten below, and the
                    // remaining columns that were read are not used.
                    SnmpVar[] varse = (SnmpVar[]) snmpUtil1.queryValues(oids, 2);
                    uGroupBridges = new VlanBridges(varse[1]).getBridgesString();
                    tGroupBridges = new VlanBridges(varse[3]).getBridgesString();

                    // Every selected row carrying the same VLAN id is handled in this one pass, so
                    // each VLAN is read and written once even when several of its bridges are
                    // removed.
                    for (int j = 0; j < vlanidtemp.length; j++) {
                        if (vlanidtemp[i] == vlanidtemp[j]) {
                            String bridgeidinfo = bridgeidtemp[j] + "";
                            // The lists are wrapped in commas so that removing bridge 1 matches
                            // only ",1," and leaves entries such as 10 or 21 untouched. Example:
                            // "1,10,21" becomes ",1,10,21," and then ",10,21,".
                            String ugroup = "," + uGroupBridges + ",";
                            String tgroup = "," + tGroupBridges + ",";
                            ugroup = ugroup.replaceAll("," + bridgeidinfo + ",", ",");
                            tgroup = tgroup.replaceAll("," + bridgeidinfo + ",", ",");
                            // Collapsing ",," tidies the joins left by each removal. The leading
                            // and trailing commas stay in the string that is handed to
                            // VlanCurrentState.translate.
                            uGroupBridges = ugroup.replaceAll(",,", ",");
                            tGroupBridges = tgroup.replaceAll(",,", ",");
                        }
                    }
                    oids = new String[]
                    {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanid,
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanid
                    };
                    SnmpVar[] values = null;
                    // The values go out in the same order as the oids above. Column .4 is written
                    // as an empty list, and column .20 is set to 1.
                    values = new SnmpVar[]
                    {
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(uGroupBridges)),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(tGroupBridges)),
                        new SnmpInt(1)
                    };

                    snmpUtil1.setValues(oids, values, 2, "modify vlan Config");
                    Thread t = new Thread();

                    // Thread.sleep is static, so this pauses the calling thread for 400 ms after
                    // each VLAN write before the next VLAN is handled.
                    t.sleep(400);
                }

            }
        } catch (Exception e) {
        }


    }

    void delBtn_actionPerformed(ActionEvent e) {
        configAction = 2;

        // The vector is reused between deletions, so it is cleared rather than allocated again.
        if (pvcsNeed2Delete == null) {
            pvcsNeed2Delete = new Vector();
        } else {
            pvcsNeed2Delete.clear();
        }

        int[] z = JTable1.getSelectedRows();

        if (z.length != 0) {

            beginConfig();

            int rowIndex = 1;

            int[] portIndexList = tableModel.getPortIndex(z);
            int[] aal5IfIndexList = tableModel.getAal5IfIndex(z);
            int[] bridgeIndexList = tableModel.getBridgeIndex(z);
            int[] vlanIndexList = tableModel.getVLANIndex(z);

            // VLAN membership is removed on the device before the pre-check. The isInVlan check
            // below therefore sees the state after that removal.
            deleteBrdigeFormVLAN(bridgeIndexList, vlanIndexList);

            appendResultLine("Pre-Configuration Check : ");

            for (int i = 0; i < bridgeIndexList.length; i++) {
                if (isInVlan(bridgeIndexList[i], vlanIndexList[i])) {

                    appendResultLine("Port " + portIndexList[i] + " with bridge id "
                            + bridgeIndexList[i] + " is in VLAN table. Please remove it" + " first from the table.");

                    // Marking a port as -1 is intended to keep that port out of the mapping to
                    // refresh rows.
                    portIndexList[i] = -1;

                    continue;
                }
                if (isInAcl(bridgeIndexList[i])) {
                    appendResultLine("Port " + portIndexList[i] + " with bridge id "
                            + bridgeIndexList[i] + " is in ACL table. Please remove it" + " first from the table.");
                    portIndexList[i] = -1;
                }

            }

            appendResultLine("Pre-Configuration Check Finish.");

            portRefreshList = mappintPortToRow(portIndexList, z);
            pvcsNeed2Delete = mappingRowsToPvcs(z);


            if (portRefreshList.size() == 0) {
                appendSuccessResult();
                endConfig();
            } else {

                // Ports are configured in ascending order because their keys are sorted below. A
                // Hashtable has no order of its own.
                configAction = 2;

                snmpUtil.resetGroupAttributes();

                Enumeration portKeys = portRefreshList.keys();
                Enumeration sortportKeys = portRefreshList.keys();
        
                Vector portVec = new Vector();
                while(sortportKeys.hasMoreElements()){
                    portVec.add(sortportKeys.nextElement());
                }
        
                Collections.sort(portVec);
              
                for (int i = 0; i < portVec.size(); i++) {
                    Integer portIndex = (Integer) portVec.elementAt(i);
                    int port = portIndex.intValue();
                    Vector rowsIndexList = (Vector) portRefreshList.get(portIndex);

                    // The port's admin state is taken from the first row selected on that port.
                    boolean isPortAdminUp =
                            tableModel.getStatus((Integer) rowsIndexList.elementAt(0)).isAdminUp();


                    Vector cfgAttributes =
                            PVCConfAttrGenerator.getDeleteGroupAttributes(neType,
                            port, isPortAdminUp, pvcsNeed2Delete);

                    portMapCfgOidsList.put(new Integer(port), cfgAttributes);
                    configPorts.add(new Integer(port));
                }



                currentConfIndex = 0;
                appendResultLine("Begin Configuration : ");

                // Configuration runs one port at a time, starting from index 0. If the first port
                // cannot be started, the whole run is reported as an exception.
                if (!configNextPort()) {
                    appendExceptionResult();
                    endConfig();
                }
            }
        }


        // This always runs after a delete, even when nothing was selected. It flags every stored
        // refresh record for this element, type and cascade port, so that other views reload.
        try {
            Properties conditions = new Properties();
            conditions.setProperty("amaNEName", getParameter("ManagedObjectName"));
            conditions.setProperty("neType", String.valueOf(neType));
            conditions.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");

            Vector result = userStorageAPI.getObjects(
                    "CCAMAPVCRefresh", conditions);
            Enumeration e1 = result.elements();
            while (e1.hasMoreElements()) {
                CCAMAPVCRefresh needRefresh = (CCAMAPVCRefresh) e1.nextElement();
                needRefresh.setNeedRefresh(1);
                userStorageAPI.updateObject(needRefresh, needRefresh.getKey());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JRadioButton eoaRB = new JRadioButton();
    JTextField pppoaMACText = new JTextField();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    NumberJSpinner batSVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JRadioButton batEOARB = new JRadioButton();
    JTextField batPPPOAMACText = new JTextField();
}
