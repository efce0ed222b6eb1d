package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    boolean isThreadStop = false;
    /**
     * Each OID list gives the columns of one table walk. The order of the entries sets the binding
     * index each refresh method reads, so reordering or inserting an entry changes which column
     * means what.
     */
    private String[] queryOIDList4 = {".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2",
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3"};
    private String[] queryOIDList6 = {".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2",
            ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4",
            ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5"};
    /**
     * The panel index selects the table that clearScreen empties.
     */
    private int panel = 0;
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    JDialog profileDlg6 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
    JButton commitBtn = new JButton();
    SortTable jTable6 = new SortTable();

    public void clearScreen() {
        // Only panels 0 to 4 are cleared, and panel 2 clears jTable6, which is the table that
        // refreshtable5 fills. Other panel values clear nothing. Rows are not cleared by the
        // refresh methods themselves, so calling a refresh without clearing first appends
        // duplicate rows.
        if(panel == 0){
            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        }
        else if(panel == 1){
            ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        }
        else if(panel == 2){
            ((DefaultTableModel) jTable6.getModel()).setRowCount(0);
        }else if(panel == 3){
            ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
        }else if(panel == 4){
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
        }
    }

    /**
     * The properties are handed to the ParameterObject, which customInit then passes to
     * miniDslamUtil. This must therefore be called before customInit.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * miniDslamUtil must already be set, or the first line throws. Every dialog is created and
     * bound to its profile panel before the query thread starts.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4 = new JDialog(UIUtil.getFrame(this));
        profileDlg5 = new JDialog(UIUtil.getFrame(this));
        profileDlg6 = new JDialog(UIUtil.getFrame(this));

        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);
        initCfgDialog(profileDlg2, profilePanel2);
        initCfgDialog(profileDlg3, profilePanel3);
        initCfgDialog(profileDlg4, profilePanel4);
        initCfgDialog(profileDlg5, profilePanel5);
        initCfgDialog(profileDlg6, profilePanel6);
        startQueryThread();
        initTable();
    }

    /**
     * Listeners are removed from this screen and from every profile panel before the query thread
     * is stopped and the SNMP resources are released. The util is released after the thread has
     * been interrupted.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        RemoveListener.removeAllListener(profilePanel2);
        RemoveListener.removeAllListener(profilePanel3);
        RemoveListener.removeAllListener(profilePanel4);
        RemoveListener.removeAllListener(profilePanel5);
        RemoveListener.removeAllListener(profilePanel6);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * A new thread is started on each call. Any earlier thread is not stopped here, so call
     * stopQueryThread first to avoid two threads running.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The stop flag is set before the interrupt so the running loop can see it after waking. The
     * reference is then dropped, so a later start always creates a new thread.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void refreshtable0() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList1, null, 6);

            // Every refresh method handles failure the same way. A null or SnmpNull result shows a
            // timeout message for error code 22, and otherwise shows the device's error string if
            // there is one. When an error string is present, the method returns after re-enabling
            // only Refresh. When there is none, it continues with noResult set, so Add also
            // becomes available.
            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            // When res was SnmpNull without an error string, this cast throws. The catch below
            // logs it, and the buttons are still re-enabled at the end.
            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][7];
                for (int row = 0; row < columndata.length; row++) {
                    // Column 10 holds the row's state; only the exact string "1" shows as
                    // "Enable", and any other value, including an empty or unexpected one, shows
                    // as "Disable".
                    if(bindings[row][10].getVariable().toString().equals("1")){
                        columndata[row][6] = "Enable";
                    }else{
                        columndata[row][6] = "Disable";
                    }
                    columndata[row][0] = bindings[row][0].getVariable().toString();
                    columndata[row][1] = "ADSL";
                 // A second per-row query runs, keyed by the profile name converted to an OID
                 // suffix. It fails with an exception when no SnmpInt comes back, which ends the
                 // whole loop and leaves the rows already added.
                 SnmpVar[] result1 = (SnmpVar[])miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(bindings[row][0].getVariable().toString()), 2);
                 if(((SnmpInt)result1[0]).intValue()==2) {
                     columndata[row][2] = "Fast";
                 }else if(((SnmpInt)result1[0]).intValue()==3) {
                     columndata[row][2] = "Interleave";
                 }
                 // Values 1 to 3 map to rate-adaptation labels. Any other value leaves column 3
                 // null.
                 if(((SnmpInt)bindings[row][1].getVariable()).intValue()==1) {
                     columndata[row][3] = "Fixed";
                 }else if(((SnmpInt)bindings[row][1].getVariable()).intValue()==2) {
                     columndata[row][3] = "Adaptive/Startup";
                 }else if(((SnmpInt)bindings[row][1].getVariable()).intValue()==3) {
                     columndata[row][3] = "Adaptive/Runtime";
                 }
                 // Column 2 was set just above to either the "Fast" or the "Interleave" literal,
                 // or was left null. A null, meaning an index value other than 2 or 3, fills
                 // neither rate column, and those cells stay empty.
                 if(columndata[row][2]=="Fast") {
                     // Rates are shown as two values divided by 1000 with integer division, so
                     // 8160 and 640 display as "8 / 0". Fast mode uses bindings 6 to 9 and
                     // interleave mode uses bindings 2 to 5.
                     columndata[row][5] = Integer.parseInt(bindings[row][7].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][6].getVariable().toString())/1000;

                     columndata[row][4] = Integer.parseInt(bindings[row][9].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][8].getVariable().toString())/1000;
                 }else if(columndata[row][2]=="Interleave") {
                     columndata[row][5] = Integer.parseInt(bindings[row][3].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][2].getVariable().toString())/1000;
                     columndata[row][4] = Integer.parseInt(bindings[row][5].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][4].getVariable().toString())/1000;
                 }
                    // columndata is never null inside the loop. Each row is appended to the model
                    // as soon as it is built, so a failure partway through leaves the earlier rows
                    // visible.
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Buttons are re-enabled here whatever the outcome, even after an exception. Export,
        // template and commit are enabled only when the query did not come back empty.
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    public void refreshtable1() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList2, null, 6);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][6];
                for (int row = 0; row < columndata.length; row++) {
                    // Binding 13 is the state flag, so each row must carry at least 14 bindings,
                    // or an index exception ends the loop.
                    if(bindings[row][13].getVariable().toString().equals("1")){//enable or  disable
                        columndata[row][5] = "Enable";
                    }else{
                        columndata[row][5] = "Disable";
                    }
                    bindings[row][0].getVariable().toString();
                    columndata[row][0] = bindings[row][0].getVariable().toString();//profileName
                    // Bindings 1 to 12 are copied into number1[0..11], and a "0" is shown as
                    // "---". The four display columns are then built from triples of those
                    // entries, in the order used below, not in binding order.
                    String[] number1 = new String[12];
                    for(int length = 1;length < 13;length ++){
                        if(bindings[row][length].getVariable().toString().equals("0")){
                            number1[length-1] = "---";
                        }else{
                            number1[length-1] = bindings[row][length].getVariable().toString();
                        }
                    }
                    // Column 1 joins entries 0, 2 and 3, while entry 1 goes to column 3. Keep this
                    // grouping when changing the OID list.
                    columndata[row][1] = number1[0]+" / "+ number1[2]+" / "+number1[3];
                    columndata[row][3] = number1[1]+ " / "+ number1[4] + " / "+ number1[5];
                    columndata[row][2] = number1[6]+ " / "+ number1[7] + " / "+ number1[8] ;
                    columndata[row][4] = number1[9]+ " / "+ number1[10] + " / "+ number1[11];
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);

        }
    }

    public void refreshtable2() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList3, null, 6);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][5];
                for (int row = 0; row < columndata.length; row++) {
                    if(bindings[row][4].getVariable().toString().equals("1")){
                        columndata[row][4] = "Enable";
                    }else{
                        columndata[row][4] = "Disable";
                    }
                    // the profile name is encoded in the OID index, one character per sub-identifier
                    int[] profileName = bindings[row][0].getObjectID().toIntArray();
                    String Name = "";
                    // The profile name is read from the OID index, not from a column value,
                    // starting at sub-identifier 14; everything before that is the fixed table
                    // prefix. Each sub-identifier is narrowed to a byte and then to a char, so
                    // index values 65 and 66 become "AB".
                    for( int val = 14;val < profileName.length;val ++){
                        Name = Name + String.valueOf((char)(byte)profileName[val]);
                    }
                    columndata[row][0] = Name;
                    // Values 0 to 3 map to priority labels. Any other value leaves the cell null.
                    if(bindings[row][1].getVariable().toString().equals("0")){
                        columndata[row][1] = "low";
                    }else if(bindings[row][1].getVariable().toString().equals("1")){
                        columndata[row][1] = "medium";
                    }else if(bindings[row][1].getVariable().toString().equals("2")){
                        columndata[row][1] = "high";
                    }else if(bindings[row][1].getVariable().toString().equals("3")){
                        columndata[row][1] = "highest";
                    }
                    columndata[row][2] = bindings[row][2].getVariable().toString();
                    // Values 0 to 7 map to a fixed list of display rates, and 0 means no limit.
                    // Any other value leaves the cell null.
                    if(bindings[row][3].getVariable().toString().equals("0")){
                        columndata[row][3] = "<no limit>";
                    }else if(bindings[row][3].getVariable().toString().equals("1")){
                        columndata[row][3] = "32";
                    }else if(bindings[row][3].getVariable().toString().equals("2")){
                        columndata[row][3] = "64";
                    }else if(bindings[row][3].getVariable().toString().equals("3")){
                        columndata[row][3] = "128";
                    }else if(bindings[row][3].getVariable().toString().equals("4")){
                        columndata[row][3] = "256";
                    }else if(bindings[row][3].getVariable().toString().equals("5")){
                        columndata[row][3] = "384";
                    }else if(bindings[row][3].getVariable().toString().equals("6")){
                        columndata[row][3] = "512";
                    }else if(bindings[row][3].getVariable().toString().equals("7")){
                        columndata[row][3] = "768";
                    }
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    public void refreshtable3() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList4, null, 6);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][3];
                for (int row = 0; row < columndata.length; row++) {
                    if(bindings[row][1].getVariable().toString().equals("1")){
                        columndata[row][2] = "Enable";
                    }else{
                        columndata[row][2] = "Disable";
                    }
                    // The name decoding matches refreshtable2: sub-identifiers from position 14
                    // onward become one character each. If the OID has no index, the loop does not
                    // run and the name stays empty.
                    int[] profileName = bindings[row][0].getObjectID().toIntArray();
                    String Name = "";
                    for(int val = 14;val < profileName.length;val ++){
                        Name = Name + String.valueOf((char)(byte)profileName[val]);
                    }
                    columndata[row][0] = Name;
                    // The bitmap is taken from the value of column 0, while the name comes from
                    // that column's OID index. These are two different sources in the same
                    // binding.
                    String hex = bindings[row][0].getVariable().toString();
                    columndata[row][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(hex);

                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable4.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    public void refreshtable5() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList6, null, 6);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][5];
                for (int row = 0; row < columndata.length; row++) {
                    if(bindings[row][2].getVariable().toString().equals("1")){
                        columndata[row][3] = "Enable";
                    }else{
                        columndata[row][3] = "Disable";
                    }
                    // The name decoding matches refreshtable2: sub-identifiers from position 14
                    // onward become one character each.
                    int[] profileName = bindings[row][0].getObjectID().toIntArray();
                    String Name = "";
                    for(int val = 14;val < profileName.length;val ++){
                        Name = Name + String.valueOf((char)(byte)profileName[val]);
                    }
                    columndata[row][0] = Name;
                    columndata[row][1] = bindings[row][0].getVariable().toString();
                    // Values 0 to 15 map to policing actions. Any other value leaves the cell
                    // null.
                    if(bindings[row][1].getVariable().toString().equals("0")){
                        columndata[row][2] = "no action";
                    }else if(bindings[row][1].getVariable().toString().equals("1")){
                        columndata[row][2] = "drop";
                    }else if(bindings[row][1].getVariable().toString().equals("2")){
                        columndata[row][2] = "change DSCP as Best Effort";
                    }else if(bindings[row][1].getVariable().toString().equals("3")){
                        columndata[row][2] = "change DSCP as AF11";
                    }else if(bindings[row][1].getVariable().toString().equals("4")){
                        columndata[row][2] = "change DSCP as AF12";
                    }else if(bindings[row][1].getVariable().toString().equals("5")){
                        columndata[row][2] = "change DSCP as AF13";
                    }else if(bindings[row][1].getVariable().toString().equals("6")){
                        columndata[row][2] = "change DSCP as AF21";
                    }else if(bindings[row][1].getVariable().toString().equals("7")){
                        columndata[row][2] = "change DSCP as AF22";
                    }else if(bindings[row][1].getVariable().toString().equals("8")){
                        columndata[row][2] = "change DSCP as AF23";
                    }else if(bindings[row][1].getVariable().toString().equals("9")){
                        columndata[row][2] = "change DSCP as AF31";
                    }else if(bindings[row][1].getVariable().toString().equals("10")){
                        columndata[row][2] = "change DSCP as AF32";
                    }else if(bindings[row][1].getVariable().toString().equals("11")){
                        columndata[row][2] = "change DSCP as AF33";
                    }else if(bindings[row][1].getVariable().toString().equals("12")){
                        columndata[row][2] = "change DSCP as AF41";
                    }else if(bindings[row][1].getVariable().toString().equals("13")){
                        columndata[row][2] = "change DSCP as AF42";
                    }else if(bindings[row][1].getVariable().toString().equals("14")){
                        columndata[row][2] = "change DSCP as AF43";
                    }else if(bindings[row][1].getVariable().toString().equals("15")){
                        columndata[row][2] = "change DSCP as Expedited Forwarding";
                    }
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable6.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }
}
