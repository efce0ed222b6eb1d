/*
 * Shows a device's static filtering database entries, read over SNMP, in a read-only table, and
 * adds or deletes entries with SNMP sets. A background thread (run) walks three table columns and
 * fills the table. The Add dialog builds an entry OID from slot, port, VPI, VCI and MAC, runs an
 * FDB check, waits for that check's callback and then sets the row. Delete sets a value on the OID
 * of each selected row. Set results arrive in setResult, which shares the wait, error and
 * CONFIG_ACTION flags with okBtn_actionPerformed and reloads the table after a successful set.
 * setProperties is expected before customInit, since customInit hands the parameter object to the
 * SNMP helper and the add path reads DEVICE_TYPE from the properties.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * One object serves as the screen, the query thread body and the config-result listener, so the
 * SNMP helper reports set results back to this panel.
 */
public class StaticFdb_Screen extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener
{
    /**
     * Set true by okBtn_actionPerformed before the FDB check and cleared by setResult when the
     * check succeeds; waitForResponce polls it.
     */
    private boolean wait = false;
    /**
     * Set by setResult when the FDB check fails, so that waitForResponce stops polling on its next
     * pass.
     */
    private boolean error = false;
    /**
     * Tags the pending set: "Check FDB" sends the next setResult into the check branch, which
     * resets it to empty so later results take the normal path.
     */
    private String CONFIG_ACTION = "";
    /**
     * Properties from setProperties; the export header and the DEVICE_TYPE lookup in the add path
     * read them.
     */
    Properties props = null;
    boolean isThreadStop = false;
    /**
     * Carries the properties as parameters; customInit gives it to the SNMP helper and commit
     * passes it to the commit dialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Helper for every query and set; jbInit creates it with this panel registered as its result
     * listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Thread currently running run; startQueryThread replaces it on each refresh.
     */
    private Thread queryThread = null;
    /**
     * Modal add dialog wrapping cfgPanel; it is built only in customInit, so Add relies on
     * customInit having run.
     */
    JDialog cfgDlg = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JComboBox shelfCb = new JComboBox();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    NumberJSpinner vpiSpinner = new NumberJSpinner(0, 0, 255, 1, "");
    NumberJSpinner vciSpinner = new NumberJSpinner(32, 32, 65535, 1, "");
    MacAddressField macTf = new MacAddressField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public StaticFdb_Screen()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The applet is kept for the SNMP helper and the commit dialog; the no-arg constructor leaves
     * it null.
     */
    public StaticFdb_Screen(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Lays out the main panel (table plus button bar) and the add-dialog grid (shelf, slot, port,
     * VPI, VCI, MAC), then creates the SNMP helper last with this.applet, so the applet field must
     * be set before this runs.
     */
    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(10, 10));
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new
            StaticFdb_Screen_refreshBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addActionListener(new StaticFdb_Screen_addBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new
            StaticFdb_Screen_deleteBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new
            StaticFdb_Screen_commitBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new StaticFdb_Screen_exportBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);
        okBtn.setText("OK");
        okBtn.addActionListener(new StaticFdb_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new StaticFdb_Screen_cancelBtn_actionAdapter(this));
        jLabel1.setText("Shelf:");
        jLabel2.setText("Slot:");
        jLabel3.setText("Port:");
        jLabel4.setText("VPI:");
        jLabel5.setText("VCI:");
        jLabel6.setText("MAC Address:");
        macTf.setText("");
        jTable1.addMouseListener(new StaticFdb_Screen_jTable1_mouseAdapter(this));
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jLabel1,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                         , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 44, 0, 43), 0, 0));
        jPanel3.add(jLabel6,      new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                                         , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 44, 18, 0), 0, 0));
        jPanel3.add(shelfCb,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                          , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(25, 39, 0, 66), 149, 0));
        jPanel3.add(slotCb,    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                          , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 39, 0, 66), 149, 0));
        jPanel3.add(portCb,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                          , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 39, 0, 66), 149, 0));
        jPanel3.add(jLabel2,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 44, 0, 50), 0, 0));
        jPanel3.add(jLabel3,   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 44, 0, 49), 0, 0));
        jPanel3.add(jLabel4,   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 44, 0, 52), 0, 0));
        jPanel3.add(jLabel5,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 44, 0, 51), 0, 0));
        jPanel3.add(macTf,    new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                                                          , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 39, 18, 66),
                                                         170, 0));
        jPanel3.add(vpiSpinner,     new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                                          , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 39, 0, 66), 149, 0));
        jPanel3.add(vciSpinner,    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                                          , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 39, 0, 66), 149, 0));

        // Shelf is fixed at "1" and disabled. Slots 1 to 4 and ports 1 to 48 are added in order,
        // so selected index plus one is the number okBtn_actionPerformed uses.
        shelfCb.addItem("1");
        shelfCb.setEnabled(false);
        for (int i = 1; i <= 4; i++)
        {
            slotCb.addItem(new Card(i));
        }
        for (int i = 1; i <= 48; i++)
        {
            portCb.addItem(new Port(i));
        }
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a model whose cells are never editable and adds seven columns. run fills rows in
     * this order, and deleteBtn and getTag read columns by index, so the order must not change.
     */
    void initTableHeader(JTable table)
    {
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        DefaultTableModel tmodel = (DefaultTableModel) table.getModel();
        tmodel.addColumn("No.");
        tmodel.addColumn("Slot-Port");
        tmodel.addColumn("VPI");
        tmodel.addColumn("VCI");
        tmodel.addColumn("MAC Address");
        tmodel.addColumn("VLAN ID");
        tmodel.addColumn("Type");
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches all five bar buttons together; callers later re-enable only the ones each state
     * allows.
     */
    public void setBtnState(boolean enable)
    {
        refreshBtn.setEnabled(enable);
        addBtn.setEnabled(enable);
        deleteBtn.setEnabled(enable);
        commitBtn.setEnabled(enable);
        exportBtn.setEnabled(enable);
    }

    public void clearScreen()
    {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Stores the properties and copies them into the parameter object.
     */
    public void setProperties(Properties properties)
    {
        this.props = properties;
        po.setParameters(props);
    }
    
    /**
     * Gives the helper its parameters, builds the add dialog, runs the tag query on the calling
     * thread and then starts the table query thread.
     */
    public void customInit(Applet ap)
    {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(cfgDlg, cfgPanel);
        getTag();
        startQueryThread();
    }
    
    /**
     * Reads one scalar to decide whether the VLAN ID column is shown. On failure it reports a
     * timeout or the helper's error text, enables only Refresh and returns; on success it enables
     * Refresh and Export.
     */
    public void getTag()
    {
        setBusyCursor();
        setBtnState(false);
        try
        {
            String oid = ".1.3.6.1.4.1.3646.1300.100.1.11.1.18.10500";
            Object obj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);
            if (obj != null && !(obj instanceof SnmpNull))
            {
                // value "2" hides the VLAN ID column
                if(((SnmpVar[])obj)[0].toString().equals("2"))
                {
                    // Column 5 is VLAN ID. Zero min, max and preferred widths plus no resizing
                    // keep it collapsed, while its data stays in the model and in exports.
                    jTable1.getColumnModel().getColumn(5).setMinWidth(0);
                    jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
                    jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
                    jTable1.getColumnModel().getColumn(5).setResizable(false);
                }
            }
            else
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
                }
                else if(miniDslamUtil.getLastErrorString()!=null)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(),
                        0);
                }
                // Only Refresh comes back, so the user can retry the query.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }

    void initCfgDialog(JDialog dlg, JPanel panel)
    {
        dlg.getContentPane().add(panel);
        dlg.setTitle("Static Filtering Database");
        dlg.setModal(true);
        dlg.pack();
        // pack sizes the dialog to its content, but the fixed 450 by 450 size set afterwards takes
        // effect.
        dlg.setSize(450, 450);
    }

    /**
     * Removes listeners from both panels, stops the query thread and releases the helper; the
     * panel is not meant to be used after this.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag and starts a new thread running run; every refresh creates a fresh
     * thread.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the thread. run checks the flag once, before its query, so
     * a thread already inside the query carries on.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Disables the bar, clears the table, reads three columns of the FDB table as rows and adds
     * one table row per entry. It then re-enables Refresh, Add, Commit and Export, while Delete
     * stays off until a table click.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try
        {
            if (isThreadStop)
            {
                return;
            }
            String xDsl_Fdb_Oids[] =
                {".1.3.6.1.4.1.3646.1300.100.1.9.6.1.1",
                ".1.3.6.1.4.1.3646.1300.100.1.9.6.1.2",
                ".1.3.6.1.4.1.3646.1300.100.1.9.6.1.3"};
            // MULTI_ROWS returns one SnmpVarBind array per table row, holding the three columns in
            // the order requested.
            Object obj = miniDslamUtil.queryValues(xDsl_Fdb_Oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull)
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
                }
                else if(miniDslamUtil.getLastErrorString()!=null)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(),
                        0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                // Leaves early only when the helper reports error text.
                if(miniDslamUtil.getLastErrorString()!=null)
                   return;
            }
            SnmpVarBind[][] varbindsArry = (SnmpVarBind[][]) obj;
            String data[][] = (String[][]) null;
            int ifIndex;
            int vpi, vci;
            String mac = "";
            String type = "";
            if (varbindsArry != null )
            {
                if (varbindsArry.length > 0)
                {
                    data = new String[varbindsArry.length][jTable1.getColumnCount()];
                    for (int i = 0; i < data.length; i++)
                    {
                        // ifIndex, VPI and VCI are taken from the instance part of the OID
                        int macoid[] = varbindsArry[i][0].getObjectID().
                            toIntArray();
                        data[i][0] = String.valueOf(i + 1);
                        // The column OID has 14 components (indices 0 to 13), so the instance
                        // starts at index 14. Index 14 holds ifIndex, 15 VPI and 16 VCI, and six
                        // MAC bytes follow; add and delete rebuild this same layout.
                        ifIndex = macoid[14];
                        data[i][1] = IfIndex.IfIndextoS_P(ifIndex + "");
                        vpi = macoid[15];
                        data[i][2] = vpi + "";
                        vci = macoid[16];
                        data[i][3] = vci + "";
                        // Bind 0 holds the MAC octets, bind 1 the type code and bind 2 the VLAN
                        // ID, matching the order of the three requested column OIDs.
                        mac = varbindsArry[i][0].getVariable().toString();
                        data[i][4] = getMacAddress(mac);
                        data[i][5] = varbindsArry[i][2].getVariable().toString();
                        type = varbindsArry[i][1].getVariable().toString();
                        data[i][6] = getAMFdbConfigType(type);
                        ((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached after a full load, after a failed query with no error text, or after an
        // exception; Delete is left disabled.
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Maps the entry type code to a label: "4" gives ACL Deny, "5" ACL Permit, "7" Static and "8"
     * Learned Unique Non-aged. Any other code gives an empty string; the argument must not be
     * null.
     */
    public String getAMFdbConfigType(String index)
    {
        if (index.equals("4"))
        {
            return "ACL Deny";
        }
        else if (index.equals("5"))
        {
            return "ACL Permit";
        }
        else if (index.equals("7"))
        {
            return "Static";
        }
        else if (index.equals("8"))
        {
            return "Learned Unique Non-aged";
        }
        else
        {
            return "";
        }
    }

    /**
     * Converts each character of the octet string to lowercase hex, left-pads single digits with 0
     * and joins them with colons. For example, characters with values 0, 26 and 255 give
     * "00:1a:ff"; null or empty input gives "".
     */
    public String getMacAddress(String macOctetString)
    {
        if (macOctetString == null || (macOctetString.equals("")))
        {
            return "";
        }
        String temp = "";
        char index[] = macOctetString.toCharArray();
        for (int i = 0; i < macOctetString.length(); i++)
        {
            String value = "" + Integer.toHexString(index[i]);
            if (value.length() == 1)
            {
                value = "0" + value;
            }
            temp = temp + value + ":";
        }
        if (temp.length() > 0)
        {
            // Drops the colon appended after the last octet.
            return temp.substring(0,temp.length()-1);
        }
        return "";
    }

    /**
     * Polls every 250 ms. It returns false as soon as error is set, true once wait is cleared, and
     * false when the counter, raised by 250 each pass, exceeds SNMPUtil.CONFIGTASK_TIME_OUT. Error
     * is tested first, so it wins if both flags change in the same pass, and even an early result
     * costs one 250 ms sleep.
     */
    boolean waitForResponce() throws InterruptedException
    {
        int i = 0;
        while (true)
        {
            Thread.sleep(250);
            if (error)
            {
                return false;
            }
            if (wait == false)
            {
                return true;
            }
            else if (i > SNMPUtil.CONFIGTASK_TIME_OUT)
            {
                return false;
            }
            i += 250;
        }
    }

    /**
     * Callback for each finished set. A pending "Check FDB" only sets error or clears wait for
     * waitForResponce and leaves the buttons alone. Any other set re-enables the bar, shows
     * failures and, on success, restarts the query thread to reload the table.
     */
    public void setResult(ConfigResultEvent cr)
    {
        Vector configList = SNMPUtil.getConfigResult(cr);
        if (CONFIG_ACTION.equals("Check FDB"))
        {
            if (!SNMPUtil.isConfigSuccess(configList))
            {
                error = true;
                if (SNMPUtil.isTimeOut(configList))
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
                }
                else
                {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                        configList);
                }
            }
            else
            {
                wait = false;
            }
            // Reset so that the following add or delete set is handled by the normal branch below.
            CONFIG_ACTION = "";
            return;
        }
        setBtnState(true);
        if (!SNMPUtil.isConfigSuccess(configList))
        {
            if (SNMPUtil.isTimeOut(configList))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                    "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                    0);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                    configList);
            }
        }
        else
        {
            // The query thread manages cursor and buttons itself, so success only needs to start
            // it.
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Stand-alone test entry: shows a no-arg panel in an 800 by 600 frame and passes it to
     * SNMPUtil.initForTest; customInit is not called here.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("Filtering Database Entry List");
        frame.setSize(800, 600);
        StaticFdb_Screen customScreen = new StaticFdb_Screen();
        frame.getContentPane().add(customScreen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(customScreen);
    }

    /**
     * Opens a commit dialog with the current parameters, runs its commit and destroys it, all on
     * the calling thread.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog cfmdg = new CommitDialog(UIUtil.getFrame(this), applet);
        cfmdg.setParameterObject(po);
        cfmdg.commit();
        cfmdg.destroy();
    }

    /**
     * Builds the export rows as the column names in row 0 followed by every model row in table
     * order, including the VLAN ID column even when it is collapsed.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title", "Bridge Filtering Database");
        exportDlg.addDefaultExportHeader(props);
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector vector = model.getDataVector();
        Vector exportData = new Vector();
        Vector title = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++)
        {
            title.add(model.getColumnName(i));
        }
        exportData.add(0, title);
        for (int i = 0; i < vector.size(); i++)
        {
            exportData.add(i + 1, vector.get(i));
        }
        exportDlg.setExportData(exportData);
        exportDlg.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * Resets the dialog to slot 1, port 1, VPI 0, VCI 32 and an all-zero MAC. The OK handler
     * rejects that MAC, so the user must type one; the modal dialog blocks until it is hidden.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        slotCb.setSelectedIndex(0);
        portCb.setSelectedIndex(0);
        vpiSpinner.setValue(new Integer("0"));
        vciSpinner.setValue(new Integer("32"));
        macTf.setText("00:00:00:00:00:00");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    /**
     * After confirmation, builds one OID per selected row from the displayed values and writes 6
     * to each in a single multi-value set; setResult then re-enables the bar and reloads the
     * table.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        int choice = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "Are you sure to delete?", "Static Filtering Database",
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (choice == JOptionPane.YES_OPTION)
        {
            setBusyCursor();
            setBtnState(false);
            int seleteRow[] = jTable1.getSelectedRows();
            String fdbOids[] = new String[seleteRow.length];
            SnmpVar fdbvalue[] = new SnmpVar[seleteRow.length];
            for (int i = 0; i < fdbvalue.length; i++)
            {
                int row = seleteRow[i];
                // The Slot-Port cell is prefixed with "1-" so the ifIndex is rebuilt with shelf 1.
                String ifIndex = IfIndex.S_S_PtoIfIndex("1-" +
                    jTable1.getValueAt(row, 1).toString());
                String vpi = jTable1.getValueAt(row, 2).toString();
                String vci = jTable1.getValueAt(row, 3).toString();
                String mac = jTable1.getValueAt(row, 4).toString();
                String macoctet[] = mac.split(":");
                fdbvalue[i] = new SnmpInt(6);
                // Octets are parsed in base 16 into decimal components. For example, VPI 0, VCI 35
                // and MAC "00:1a:2b:3c:4d:5e" append ".0.35.0.26.43.60.77.94" after the ifIndex.
                fdbOids[i] = ".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4." + ifIndex + "." + vpi + "." + vci
                    + "." + Integer.parseInt(macoctet[0], 16)
                    + "." + Integer.parseInt(macoctet[1], 16)
                    + "." + Integer.parseInt(macoctet[2], 16)
                    + "." + Integer.parseInt(macoctet[3], 16)
                    + "." + Integer.parseInt(macoctet[4], 16)
                    + "." + Integer.parseInt(macoctet[5], 16);
            }
            // With no rows selected nothing is sent, and the buttons and cursor are restored.
            if (fdbOids.length > 0)
            {
                try
                {
                    miniDslamUtil.setValues(fdbOids,
                        fdbvalue, SNMPUtil.SET_MULTIPLE_VALUE, "Static Filtering Database Delete");
                }
                catch (Exception ex)
                {
                    setNormalCursor();
                }
            }
            else
            {
                setBtnState(true);
                setNormalCursor();
            }
        }
    }

    /**
     * Any click on the table enables Delete, which run leaves disabled after each load.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        deleteBtn.setEnabled(true);
    }

    /**
     * Hides the dialog without changing the table.
     */
    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        cfgDlg.setVisible(false);
    }

    /**
     * Validates the MAC, builds the row OID, runs the FDB check, waits for its result through
     * setResult and only then sets the new row. A failed or timed-out check, or a check result
     * other than -1, returns with the dialog still open. After the set, or on any exception, the
     * dialog is hidden.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        // Selected index 0 means slot 1 or port 1, because the combos hold 1 to 4 and 1 to 48 in
        // order; shelf is always "1".
        String ifIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(slotCb.getSelectedIndex() + 1), Integer.toString(portCb.getSelectedIndex() + 1));
        // For an Integer value, hashCode equals the int itself, so this reads the spinner's
        // number.
        int vpi = vpiSpinner.getValue().hashCode();
        int vci = vciSpinner.getValue().hashCode();
        String mac = macTf.getText().toString();
        String macoctet[] = mac.split(":");
        for (int j=0;j<macoctet.length;j++)
        {
            if(macoctet[j].equals("")||macoctet[j]==null)
            {
                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
                    "Invalid MAC Address!");
                return;
            }
        }
        // The MAC must split into at least six colon-separated parts and must not be all zeros;
        // "00:1a:2b", for example, fails with three parts.
        if ((macoctet.length < 6) || (macTf.getText().equals("00:00:00:00:00:00")))
        {
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Invalid MAC Address!");
            return;
        }
        SnmpVar value[] = {
            new SnmpInt(1)};
        // Uses the same OID layout as delete. For example, VPI 0, VCI 32 and MAC
        // "00:1A:2B:3C:4D:5E" give ".0.32.0.26.43.60.77.94" after the ifIndex.
        String oids[] = {
            ".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4." + ifIndex + "." + vpi + "." + vci + "." + Integer.parseInt(macoctet[0], 16) + "." + Integer.parseInt(macoctet[1], 16) + "." + Integer.parseInt(macoctet[2], 16) + "." + Integer.parseInt(macoctet[3], 16) + "." + Integer.parseInt(macoctet[4], 16) + "." + Integer.parseInt(macoctet[5], 16)};
        try
        {
            // The flags are set before the check is sent, so setResult sends the check's result to
            // its check branch and waitForResponce starts from a clean state.
            wait = true;
            error = false;
            CONFIG_ACTION = "Check FDB";
            // DEVICE_TYPE must parse as an int; if it is missing or not numeric, the exception
            // lands in the catch and the dialog is hidden.
            FdbCheck.checkFdb(miniDslamUtil, 7,
                macTf.getText().toString(), Integer.parseInt(ifIndex), vpi, vci, 0,
                Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            if (!waitForResponce())
            {
                return;
            }
            int result = FdbCheck.getCheckResult(miniDslamUtil,
                Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // getCheckResult returning -999 is treated as a failed check.
            if (result == -999)
            {
                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check FDB Failed!");
                return;
            }
            // Only -1 lets the add go on; any other value returns here.
            if (FdbCheck.checkResult(UIUtil.getWindow(cfgPanel), result) != -1)
            {
                return;
            }
            setBusyCursor();
            setBtnState(false);
            // The table is cleared before the set, and the reload after a successful set refills
            // it.
            clearScreen();
          miniDslamUtil.setValues(oids, value, SNMPUtil.SET_SCALAR_VALUE,"Static Filtering Database Add");
        }
        catch (Exception ex)
        {
            setNormalCursor();
        }
        cfgDlg.setVisible(false);
    }

}
