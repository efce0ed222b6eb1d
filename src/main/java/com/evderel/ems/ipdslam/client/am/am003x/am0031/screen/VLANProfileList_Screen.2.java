package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel listing device profiles read over SNMP; it runs a background query thread and
 * receives configuration results. The field panel selects which of the five tables clearScreen
 * empties.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    boolean isThreadStop = false;
    private String[] queryOIDList4 =
    { ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2", ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3" };
    private int panel = 2;
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();
    SortTableModel sortTableModel = null;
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
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    JButton commitBtn = new JButton();

    /**
     * Builds a fresh SortTableModel with the given headers and no rows and installs it on the
     * table. Column 1 reports Number.class so the sorter compares it as a number rather than as
     * text. The model is also kept in sortTableModel, so the last table initialised is the one
     * that field refers to.
     */
    void initTable(SortTable table, String[] columnNames)
    {
        sortTableModel = new SortTableModel(columnNames, 0) {

            public Class getColumnClass(int columnIndex)
            {
                if (columnIndex == 1)
                {
                    return Number.class;
                }
                else
                {
                    return Object.class;
                }
            }

        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);

    }
    
    /**
     * Fixes column widths by header name. getColumn throws IllegalArgumentException when a header
     * is not in the table's model, so these names must match the column names passed to
     * initTable(SortTable, String[]).
     */
    void initTable()
    { 
        jTable1.getColumn("xDSL").setMaxWidth(80);
        jTable1.getColumn("xDSL").setPreferredWidth(80);
        jTable1.getColumn("Channel").setMaxWidth(80);
        jTable1.getColumn("Channel").setPreferredWidth(80);
        jTable1.getColumn("Status").setMaxWidth(80);
        jTable1.getColumn("Status").setPreferredWidth(80);
        
        jTable2.getColumn("Profile Name").setPreferredWidth(100);
        jTable2.getColumn("Profile Name").setMaxWidth(100);
        jTable2.getColumn("Status").setPreferredWidth(100);
        jTable2.getColumn("Status").setMaxWidth(100);
        
        jTable3.getColumn("Queue").setPreferredWidth(60);
        jTable3.getColumn("Queue").setMaxWidth(60);
        jTable3.getColumn("Status").setPreferredWidth(100);
        jTable3.getColumn("Status").setMaxWidth(100);
        
        jTable5.getColumn("ID").setPreferredWidth(60);
        jTable5.getColumn("ID").setMaxWidth(60);
        jTable5.getColumn("Queue").setPreferredWidth(60);
        jTable5.getColumn("Queue").setMaxWidth(60);
        jTable5.getColumn("Status").setPreferredWidth(100);
        jTable5.getColumn("Status").setMaxWidth(100);
        
        jTable4.getColumn("Profile Name").setPreferredWidth(100);
        jTable4.getColumn("Profile Name").setMaxWidth(100);
        jTable4.getColumn("Status").setPreferredWidth(100);
        jTable4.getColumn("Status").setMaxWidth(100);  
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    //Set the button state of current table in all profile panel
    public void setBtnState(boolean state)
    {
        deleteBtn.setEnabled(state);
        detailsBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        templateBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    /**
     * Empties only the table picked by panel (0 to 4 map to jTable1 to jTable5). Any other value
     * does nothing. The cast assumes the model is a DefaultTableModel.
     */
    public void clearScreen()
    {
        if (panel == 0)
        {
            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        }
        else if (panel == 1)
        {
            ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        }
        else if (panel == 2)
        {
            ((DefaultTableModel) jTable3.getModel()).setRowCount(0);
        }
        else if (panel == 3)
        {
            ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
        }
        else if (panel == 4)
        {
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
        }
    }

    /**
     * Keeps the properties and copies them into the ParameterObject that customInit later hands to
     * miniDslamUtil. Call this before customInit.
     */
    public void setProperties(Properties props)
    {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Order matters here. miniDslamUtil must already be set, or the first line throws
     * NullPointerException. Dialogs need the owning frame, so this runs after the panel is placed
     * in a frame. The query thread is started before initTable sets column widths, so the two can
     * run at the same time.
     */
    public void customInit(Applet applet)
    {
        //Set value of ParameterObject into MiniDSLAMUtil object.
        miniDslamUtil.setParameterObject(po);

        // Each profile panel gets its own dialog owned by this screen's frame.
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4 = new JDialog(UIUtil.getFrame(this));
        profileDlg5 = new JDialog(UIUtil.getFrame(this));
        //Create and initialize configuration dialog

        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);
        initCfgDialog(profileDlg2, profilePanel2);
        initCfgDialog(profileDlg3, profilePanel3);
        initCfgDialog(profileDlg4, profilePanel4);
        initCfgDialog(profileDlg5, profilePanel5);

        //Start thread to update the display table
        startQueryThread();
        // Widths are set after the thread starts. This only works because the tables already carry
        // their column headers by this point.
        initTable();
    }

    /**
     * Unhooks listeners from this panel and every profile panel. It then stops the query thread
     * before releasing SNMP resources, so a running query is interrupted rather than left using
     * released resources.
     */
    public void destroy()
    {

        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        RemoveListener.removeAllListener(profilePanel2);
        RemoveListener.removeAllListener(profilePanel3);
        RemoveListener.removeAllListener(profilePanel4);
        RemoveListener.removeAllListener(profilePanel5);

        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag before creating the thread, so the new run() does not see a stop
     * request left from an earlier call.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the flag and interrupts the thread, which wakes it from a sleep or a blocking wait. The
     * reference is dropped so a later start makes a new thread.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Reads the xDSL channel table and appends one row per entry to jTable1. Columns: 0 port, 1
     * "ADSL", 2 Fast/Interleave, 3 rate mode, 4 and 5 rate pairs in thousands, 6 Enable/Disable.
     * Every row costs one extra SNMP query for its channel type.
     */
    public void refreshtable0()
    {
        boolean isError = false;
        Object object = null;

        try
        {

            object = miniDslamUtil.queryValues(queryOIDList1, null, 6);

            // When the query returned nothing: error code 22 shows a timeout message, and
            // otherwise the library's error text is shown if there is any. If an error string
            // exists, the method returns early and only Refresh is re-enabled. Without one,
            // isError is set and processing carries on; the cast below then yields null and no
            // rows are added.
            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            // Each var[j] is one table row, with columns in the order of queryOIDList1. At least
            // 11 columns are indexed, and a shorter row throws an exception that ends the whole
            // refresh.
            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][7];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    // The status value 1 means Enable; any other value, including an unexpected
                    // one, shows as Disable.
                    if (var[j][10].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][6] = "Enable";
                    }
                    else
                        dlsInfo[j][6] = "Disable";

                    dlsInfo[j][0] = var[j][0].getVariable().toString();
                    dlsInfo[j][1] = "ADSL";

                    //Get ADSL channel type (Fast/Interleave)
                    SnmpVar[] snmpVar = (SnmpVar[]) miniDslamUtil.queryValues(
                            ".1.3.6.1.2.1.10.94.3.1.22.1.1."
                                    + (SNMPUtil.strToOid(var[j][0].getVariable().toString())), 2);
                    // Type 2 is Fast and 3 is Interleave. Any other value leaves the column, and
                    // both rate columns, null.
                    if (((SnmpInt) (snmpVar[0])).intValue() == 2)
                        dlsInfo[j][2] = "Fast";
                    else if (((SnmpInt) (snmpVar[0])).intValue() == 3)
                        dlsInfo[j][2] = "Interleave";

                    //Get Channel Rate Type

                    if (((SnmpInt) (var[j][1].getVariable())).intValue() == 1)
                        dlsInfo[j][3] = "Fixed";
                    else if (((SnmpInt) (var[j][1].getVariable())).intValue() == 2)
                        dlsInfo[j][3] = "Adaptive/Startup";
                    else if (((SnmpInt) (var[j][1].getVariable())).intValue() == 3)
                        dlsInfo[j][3] = "Adaptive/Runtime";

                    // Reference comparison works because dlsInfo[j][2] was only ever assigned
                    // these same string literals, which are interned. Fast rates come from columns
                    // 6 to 9 and interleave rates from columns 2 to 5. The division is integer
                    // division, for example 8032000 / 1000 shows as 8032.
                    if (dlsInfo[j][2] == "Fast")
                    {
                        dlsInfo[j][5] = ((Integer.parseInt(var[j][7].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][6].getVariable().toString()) / 1000));
                        dlsInfo[j][4] = ((Integer.parseInt(var[j][9].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][8].getVariable().toString()) / 1000));
                    }
                    else if (dlsInfo[j][2] == "Interleave")
                    {
                        dlsInfo[j][5] = ((Integer.parseInt(var[j][3].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][2].getVariable().toString()) / 1000));
                        dlsInfo[j][4] = ((Integer.parseInt(var[j][5].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][4].getVariable().toString()) / 1000));
                    }

                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable1.getModel()).addRow(dlsInfo[j]);
                    }
               }
              
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        // When the refresh fails, only Add and Refresh come back. Export, Template and Commit stay
        // disabled until a refresh succeeds.
        if (isError)
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else
        {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Fills jTable2 with six columns. Column 0 is the name, columns 1 to 4 are slash-separated
     * triples built from source columns 1 to 12, and column 5 is status from source column 13. The
     * error handling matches refreshtable0.
     */
    public void refreshtable1()
    {
        boolean isError = false;
        Object object = null;
        try
        {

            object = miniDslamUtil.queryValues(queryOIDList2, null, 6);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][6];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    if (var[j][13].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][5] = "Enable";
                    }
                    else
                        dlsInfo[j][5] = "Disable";

                    var[j][0].getVariable().toString();
                    dlsInfo[j][0] = var[j][0].getVariable().toString();

                    //A value of 0 is shown as "---"
                    String[] data = new String[12];
                    // Source columns 1 to 12 go to data[0] to data[11]. A value of 0 becomes
                    // "---", so a triple such as 0, 5, 0 displays as "--- / 5 / ---".
                    for (int i = 1; i < 13; i++)
                    {
                        if (var[j][i].getVariable().toString().equals("0"))
                            data[i - 1] = "---";
                        else
                            data[i - 1] = var[j][i].getVariable().toString();
                    }                 

                    // The grouping is not sequential. Display column 1 joins data 0, 2 and 3,
                    // while column 3 joins data 1, 4 and 5. Changing the order of queryOIDList2
                    // breaks this mapping.
                    dlsInfo[j][1] = data[0] + " / " + data[2] + " / " + data[3];
                    dlsInfo[j][3] = data[1] + " / " + data[4] + " / " + data[5];

                    dlsInfo[j][2] = data[6] + " / " + data[7] + " / " + data[8];
                    dlsInfo[j][4] = data[9] + " / " + data[10] + " / " + data[11];
                    
                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable2.getModel()).addRow(dlsInfo[j]);
                    }
                       
                }
               
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else
        {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Fills jTable3 with five columns: name, priority word, a raw value, the limit shown, and
     * status. The error handling matches refreshtable0.
     */
    public void refreshtable2()
    {

        boolean isError = false;
        Object object = null;
        try
        {

            object = miniDslamUtil.queryValues(queryOIDList3, null, 6);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][5];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    if (var[j][4].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][4] = "Enable";
                    }
                    else
                        dlsInfo[j][4] = "Disable";

                    //The profile name is encoded in the OID index, one character per sub-identifier
                    int[] ss = var[j][0].getObjectID().toIntArray();
                    String tt = "";
                    // Every sub-identifier after the first 14 is one character. Casting through
                    // byte keeps the low 8 bits, so a name component such as 65 gives 'A'. The
                    // code assumes the column OID prefix is exactly 14 sub-identifiers long; a
                    // different prefix length shifts or corrupts the name.
                    for (int i = 14; i < ss.length; i++)
                    {
                        tt += String.valueOf((char) (byte) ss[i]);
                    }

                    dlsInfo[j][0] = tt;
                    // Codes 0 to 3 map to low, medium, high and highest. Any other code leaves the
                    // cell null.
                    if (var[j][1].getVariable().toString().equals("0"))
                        dlsInfo[j][1] = "low";
                    else if (var[j][1].getVariable().toString().equals("1"))
                        dlsInfo[j][1] = "medium";
                    else if (var[j][1].getVariable().toString().equals("2"))
                        dlsInfo[j][1] = "high";
                    else if (var[j][1].getVariable().toString().equals("3"))
                        dlsInfo[j][1] = "highest";

                    dlsInfo[j][2] = var[j][2].getVariable().toString();

                    // Code 0 means no limit and codes 1 to 7 select a fixed value. Codes outside 0
                    // to 7 leave the cell null.
                    if (var[j][3].getVariable().toString().equals("0"))
                        dlsInfo[j][3] = "<no limit>";
                    else if (var[j][3].getVariable().toString().equals("1"))
                        dlsInfo[j][3] = "32";
                    else if (var[j][3].getVariable().toString().equals("2"))
                        dlsInfo[j][3] = "64";
                    else if (var[j][3].getVariable().toString().equals("3"))
                        dlsInfo[j][3] = "128";
                    else if (var[j][3].getVariable().toString().equals("4"))
                        dlsInfo[j][3] = "256";
                    else if (var[j][3].getVariable().toString().equals("5"))
                        dlsInfo[j][3] = "384";
                    else if (var[j][3].getVariable().toString().equals("6"))
                        dlsInfo[j][3] = "512";
                    else if (var[j][3].getVariable().toString().equals("7"))
                        dlsInfo[j][3] = "768";

                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable3.getModel()).addRow(dlsInfo[j]);
                    }                  
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else
        {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Fills jTable4 from queryOIDList4, which has only two columns: one per-row value and the
     * status. The row name comes from the OID index in the same way as in refreshtable2.
     */
    public void refreshtable3()
    {

        boolean isError = false;
        Object object = null;
        try
        {

            object = miniDslamUtil.queryValues(queryOIDList4, null, 6);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            
            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][3];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    if (var[j][1].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][2] = "Enable";
                    }
                    else
                        dlsInfo[j][2] = "Disable";

                    //The profile name is encoded in the OID index, one character per sub-identifier
                    int[] ss = var[j][0].getObjectID().toIntArray();
                    String tt = "";
                    for (int i = 14; i < ss.length; i++)
                    {
                        tt += String.valueOf((char) (byte) ss[i]);
                    }                  
                   
                    dlsInfo[j][0] = tt;

                    // Column 0's value is passed to MulticastServiceProfileBitMap.BitMaptoChannel0
                    // and shown as column 1.
                    String str = var[j][0].getVariable().toString();
                    dlsInfo[j][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(str);

                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable4.getModel()).addRow(dlsInfo[j]);
                    }
                  
                }
                
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else
        {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }

    }

    /**
     * Fills jTable5 with six columns: three raw values, a priority word, a raw value, and status
     * from column 5. The error handling matches refreshtable0.
     */
    public void refreshtable4()
    {
        boolean isError = false;
        Object object = null;

        try
        {

            object = miniDslamUtil.queryValues(queryOIDList5, null, 6);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][6];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    if (var[j][5].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][5] = "Enable";
                    }
                    else
                        dlsInfo[j][5] = "Disable";

                
                    dlsInfo[j][0] = var[j][0].getVariable().toString();
                    dlsInfo[j][1] = var[j][1].getVariable().toString();
                    dlsInfo[j][2] = var[j][2].getVariable().toString();

                    // The same 0 to 3 priority mapping as in refreshtable2 is used. Unknown codes
                    // leave the cell null.
                    if (var[j][3].getVariable().toString().equals("0"))
                        dlsInfo[j][3] = "low";
                    else if (var[j][3].getVariable().toString().equals("1"))
                        dlsInfo[j][3] = "medium";
                    else if (var[j][3].getVariable().toString().equals("2"))
                        dlsInfo[j][3] = "high";
                    else if (var[j][3].getVariable().toString().equals("3"))
                        dlsInfo[j][3] = "highest";

                    dlsInfo[j][4] = var[j][4].getVariable().toString();

                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable5.getModel()).addRow(dlsInfo[j]);
                    }
                }
                
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else
        {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }
  
}
