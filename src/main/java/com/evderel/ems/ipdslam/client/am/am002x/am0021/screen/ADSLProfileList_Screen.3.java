package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class ADSLProfileList_Screen extends JPanel
    implements CustomInterface,Runnable,ConfigResultListener {
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * This flag is written by one thread and read by the query thread without being volatile.
     */
    boolean isThreadStop = false;
    private String[] queryOIDList4 ={
          /*0*/ ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2",
          /*1*/ ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3"
    };
    private String[] queryOIDList6 = {
          ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2",
          ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4",
          ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5"
    };
    private int panel=0;
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    SortTable jTable1 =new SortTable();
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
    XDSLLineProfile profilePanel0=new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1=new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    JButton commitBtn = new JButton();
    SortTable jTable6 = new SortTable();
    public void clearScreen()
    {

    // Only one table is cleared, chosen by the panel value: 0 clears jTable1, 1 clears jTable2, 2
    // clears jTable6, 3 clears jTable4, and 4 clears jTable5. Any other value clears nothing.
    if(panel==0)
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);

    else if(panel==1)
    ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    else if(panel==2)
    ((DefaultTableModel)jTable6.getModel()).setRowCount(0);
    else if(panel==3)
    ((DefaultTableModel)jTable4.getModel()).setRowCount(0);
    else if(panel==4)
    ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    }
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }
    /**
     * The frame lookup and dialog setup must come before the query thread starts. The thread is
     * started before initTable runs, so a refresh may race with table setup.
     */
    public void customInit(Applet applet) {
        // This requires miniDslamUtil to be non-null. The field starts out null and nothing shown
        // assigns it.
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4= new JDialog(UIUtil.getFrame(this));
        profileDlg5= new JDialog(UIUtil.getFrame(this));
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
     * Listeners are removed before the thread is stopped. The SNMP resources are released last,
     * after the query thread has been told to stop.
     */
    public void destroy(){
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
     * This always creates a new thread. Calling it twice without stopQueryThread leaves the first
     * thread running with no reference kept to it.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The isThreadStop flag is set before the interrupt so that the thread sees the stop request
     * when it wakes. The reference is then dropped whether or not the thread has finished.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }
    public void refreshtable0() {
        boolean errorFlag=false;
        try {
            // The trailing argument 6 is passed unchanged to SNMPUtil.queryValues. The result is
            // expected to be a table of rows, one SnmpVarBind[] per profile.
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList1, null, 6);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                // Error code 22 is reported as a timeout. Any other code shows the utility's last
                // error string, if there is one.
                if (errorCode ==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }

                this.refreshBtn.setEnabled(true);
                // When an error string is present, the method returns without the button re-enable
                // block at the end. Only refresh is re-enabled, by the line above.
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                // With a null or SnmpNull result and no error string, execution falls through.
                // binds then ends up null (or the cast throws), no rows are added, and only
                // refresh and add are re-enabled.
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                // Each row has 7 display columns: name, type "ADSL", channel mode, rate pair, rate
                // pair, and status.
                data = new Object[binds.length][7];
                for (int j = 0; j < data.length; j++) {
                    SnmpVarBind[] var=binds[j];
                    // Column 10 of the row holds the status. Only "1" shows as Enable; any other
                    // value, including a missing value, shows as Disable.
                    if(var[10].getVariable().toString().equals("1"))
                        data[j][6]="Enable";
                    else
                        data[j][6]="Disable";
                    data[j][0] = var[0].getVariable().toString();
                    data[j][1] = "ADSL";
                    // per-profile channel mode is fetched with a separate request
                    SnmpVar[] var3=(SnmpVar[])this.miniDslamUtil.queryValues(new StringBuffer()
                            .append(".1.3.6.1.2.1.10.94.3.1.22.1.1.").append(SNMPUtil.strToOid(binds[j][0].getVariable().toString())).toString(),2);

                    // The mode comes from var3[0] of the extra per-row query. If the value is
                    // neither 2 nor 3, column 2 stays null, and neither rate branch below runs.
                    if (((SnmpInt)var3[0]).intValue() == 2)
                        data[j][2] = "Fast";
                    else if (((SnmpInt)var3[0]).intValue() == 3)
                        data[j][2] = "Interleave";
                    if(((SnmpInt)var[1].getVariable()).intValue()==1)
                        data[j][3] = "Fixed";
                    else if(((SnmpInt)var[1].getVariable()).intValue()==2)
                        data[j][3] = "Adaptive/Startup";
                    else if(((SnmpInt)var[1].getVariable()).intValue()==3)
                        data[j][3] = "Adaptive/Runtime";
                    // This is a reference comparison. It only matches because column 2 was set
                    // from the same string literals just above. Copying or rebuilding that string
                    // would break the match.
                    if(data[j][2]=="Fast"){
                        // Rates are integer-divided by 1000 and shown as "a / b". For example,
                        // 8032000 and 1024000 give "8032 / 1024". Fast mode uses columns 6 to 9,
                        // and Interleave uses 2 to 5.
                        data[j][5] = "" + Integer.parseInt(var[7].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[6].getVariable().toString())/1000;
                        data[j][4] = "" + Integer.parseInt(var[9].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[8].getVariable().toString())/1000;
                    }
                    else if(data[j][2]=="Interleave"){
                        data[j][5] = "" + Integer.parseInt(var[3].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[2].getVariable().toString())/1000;
                        data[j][4] = "" + Integer.parseInt(var[5].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[4].getVariable().toString())/1000;
                    }


                    // data is never null here because it was allocated before the loop. Each row
                    // is added to the table as soon as it is built, so an exception partway
                    // through leaves the earlier rows shown.
                    if (data != null)
                        ((DefaultTableModel) jTable1.getModel()).addRow(data[j]);
                }
            }

        } catch (Exception exception) {
            // Any failure while parsing or casting is printed and swallowed. The buttons are then
            // re-enabled as if the query succeeded, because errorFlag is still false.
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
          this.addBtn.setEnabled(true);
          this.refreshBtn.setEnabled(true);
          this.exportBtn.setEnabled(true);
          this.templateBtn.setEnabled(true);
          this.commitBtn.setEnabled(true);
        }
    }
    public void refreshtable1() {
       boolean errorFlag=false;
       try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList2, null, 6);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
            } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }

                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][6];
                for (int j = 0; j < data.length; j++) {
                   SnmpVarBind[] var=binds[j];
                   // Column 13 of the row holds the status. Only "1" shows as Enable.
                   if(var[13].getVariable().toString().equals("1"))
                       data[j][5]="Enable";
                   else
                       data[j][5]="Disable";
                   // This statement's result is discarded. It only fails early if column 0 is
                   // null.
                   var[0].getVariable().toString();
                   data[j][0] = var[0].getVariable().toString();

                   // a value of 0 is shown as "---"
                   String[] tmpStr=new String[12];
                   // Columns 1 to 12 map to tmpStr[0] to tmpStr[11]. This needs at least 14
                   // varbinds per row, or an exception stops the refresh.
                   for(int i=1;i<13;i++){
                       if(var[i].getVariable().toString().equals("0"))
                           tmpStr[i - 1] = "---";
                       else
                           tmpStr[i - 1] = var[i].getVariable().toString();
                   }
                   // The grouping is deliberately not in column order. Table column 1 takes values
                   // 1, 3 and 4, and table column 3 takes values 2, 5 and 6.
                   data[j][1] = tmpStr[0] + " / " + tmpStr[2] + " / " +
                                 tmpStr[3];
                   data[j][3] = tmpStr[1] + " / " + tmpStr[4] + " / " +
                                 tmpStr[5];
                   data[j][2] = tmpStr[6]  + " / " + tmpStr[7] +" / "+ tmpStr[8];
                   data[j][4] = tmpStr[9]  + " / " + tmpStr[10] +" / "+ tmpStr[11];

                   if (data != null)
                       ((DefaultTableModel)this.jTable2.getModel()).addRow(data[j]);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }
    }
    public void refreshtable2() {
        boolean errorFlag=false;
        try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList3, null, 6);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][5];
                for (int j = 0; j < data.length; j++) {
                    // Column 4 holds the status. Only "1" shows as Enable.
                    if(binds[j][4].getVariable().toString().equals("1"))
                       data[j][4]="Enable";
                    else
                       data[j][4]="Disable";
                    // the profile name is encoded in the OID index, one character per sub-identifier
                    String oid = "";
                    int[] oidValue = binds[j][0].getObjectID().toIntArray();
                        // Sub-identifiers from position 14 to the end form the table index. The
                        // first 14 are taken to be the column prefix; a different prefix length
                        // would corrupt the name.
                        for (int i = 14; i < oidValue.length; i++) {
                            // Keeps only the low 8 bits of each sub-identifier and maps them
                            // straight to a char. For example, sub-identifiers 65 and 66 give
                            // "AB", and 321 also gives 'A'.
                            char c = (char) (byte) oidValue[i];
                            oid = oid + String.valueOf(c);
                        }
                    data[j][0] = oid;
                    // Codes 0 to 3 map to a priority label. An unknown code leaves the cell null.
                    if(binds[j][1].getVariable().toString().equals("0"))
                      data[j][1]="low";
                    else if(binds[j][1].getVariable().toString().equals("1"))
                      data[j][1]="medium";
                    else if(binds[j][1].getVariable().toString().equals("2"))
                      data[j][1]="high";
                    else if(binds[j][1].getVariable().toString().equals("3"))
                      data[j][1]="highest";

                    data[j][2] = binds[j][2].getVariable().toString();
                   // Codes 0 to 7 map to a limit label, with 0 meaning no limit. Any other code
                   // leaves the cell null.
                   if(binds[j][3].getVariable().toString().equals("0"))
                      data[j][3]="<no limit>";
                   else if(binds[j][3].getVariable().toString().equals("1"))
                      data[j][3]="32";
                    else if(binds[j][3].getVariable().toString().equals("2"))
                      data[j][3]="64";
                    else if(binds[j][3].getVariable().toString().equals("3"))
                      data[j][3]="128";
                    else if(binds[j][3].getVariable().toString().equals("4"))
                      data[j][3]="256";
                    else if(binds[j][3].getVariable().toString().equals("5"))
                      data[j][3]="384";
                    else if(binds[j][3].getVariable().toString().equals("6"))
                      data[j][3]="512";
                    else if(binds[j][3].getVariable().toString().equals("7"))
                      data[j][3]="768";

                    if (data != null)
                        ((DefaultTableModel)this.jTable3.getModel()).addRow(data[j]);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }
    }
    public void refreshtable3() {
        boolean errorFlag=false;
        try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList4, null, 6);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][3];
                for (int j = 0; j < data.length; j++) {
                    if(binds[j][1].getVariable().toString().equals("1"))
                        data[j][2]="Enable";
                    else
                        data[j][2]="Disable";
                    String oid = "";
                    int[] oidValue = binds[j][0].getObjectID().toIntArray();
                        for (int i = 14; i < oidValue.length; i++) {
                            char c = (char) (byte) oidValue[i];
                            oid = oid + String.valueOf(c);
                        }
                    data[j][0] = oid;
                    String s1 = binds[j][0].getVariable().toString();
                    // Column 0's value is converted for display by
                    // MulticastServiceProfileBitMap.BitMaptoChannel0. The profile name itself
                    // comes from the OID index, not from the value.
                    data[j][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(s1);

                    if (data != null)
                        ((DefaultTableModel)this.jTable4.getModel()).addRow(data[j]);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }
    }

    public void refreshtable5() {
        boolean errorFlag=false;
        try {
            // queryOIDList6 has three columns. That makes row indexes 0 to 2 valid, and those are
            // the only ones used below.
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList6, null, 6);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                // Rows are sized for 5 columns, but only columns 0 to 3 are filled, so column 4
                // stays null.
                data = new Object[binds.length][5];
                for (int j = 0; j < data.length; j++) {
                    if(binds[j][2].getVariable().toString().equals("1"))
                        data[j][3]="Enable";
                    else
                        data[j][3]="Disable";
                    String oid = "";
                    int[] oidValue = binds[j][0].getObjectID().toIntArray();
                        for (int i = 14; i < oidValue.length; i++) {
                            char c = (char) (byte) oidValue[i];
                            oid = oid + String.valueOf(c);
                        }
                    data[j][0] = oid;
                    // Column 1 shows the raw value of the first varbind, and column 0 shows the
                    // name decoded from its OID.
                    data[j][1] = binds[j][0].getVariable().toString();

                    // Codes 0 to 15 map to a policing action. Any other code leaves the cell null.
                    if(binds[j][1].getVariable().toString().equals("0"))
                        data[j][2]="no action";
                   else if(binds[j][1].getVariable().toString().equals("1"))
                        data[j][2]="drop";
                    else if(binds[j][1].getVariable().toString().equals("2"))
                        data[j][2]="change DSCP as Best Effort";
                    else if(binds[j][1].getVariable().toString().equals("3"))
                        data[j][2]="change DSCP as AF11";
                    else if(binds[j][1].getVariable().toString().equals("4"))
                        data[j][2]="change DSCP as AF12";
                    else if(binds[j][1].getVariable().toString().equals("5"))
                        data[j][2]="change DSCP as AF13";
                    else if(binds[j][1].getVariable().toString().equals("6"))
                        data[j][2]="change DSCP as AF21";
                    else if(binds[j][1].getVariable().toString().equals("7"))
                        data[j][2]="change DSCP as AF22";
                    else if(binds[j][1].getVariable().toString().equals("8"))
                        data[j][2]="change DSCP as AF23";
                    else if(binds[j][1].getVariable().toString().equals("9"))
                        data[j][2]="change DSCP as AF31";
                    else if(binds[j][1].getVariable().toString().equals("10"))
                        data[j][2]="change DSCP as AF32";
                    else if(binds[j][1].getVariable().toString().equals("11"))
                        data[j][2]="change DSCP as AF33";
                    else if(binds[j][1].getVariable().toString().equals("12"))
                        data[j][2]="change DSCP as AF41";
                    else if(binds[j][1].getVariable().toString().equals("13"))
                        data[j][2]="change DSCP as AF42";
                    else if(binds[j][1].getVariable().toString().equals("14"))
                        data[j][2]="change DSCP as AF43";
                    else if(binds[j][1].getVariable().toString().equals("15"))
                        data[j][2]="change DSCP as Expedited Forwarding";

                    if (data != null)
                        ((DefaultTableModel)this.jTable6.getModel()).addRow(data[j]);
                }
            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }

    }
}
