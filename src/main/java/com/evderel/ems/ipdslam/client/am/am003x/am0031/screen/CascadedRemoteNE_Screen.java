/*
 * Lists, adds, edits, shows and deletes the cascaded remote NE rows of a device over SNMP, in a
 * table panel with one shared modal form dialog. A background thread, started by customInit, by
 * Refresh or after a successful set, reads one scalar holding the device IP plus four table
 * columns, and fills the table. Add and Modify open cfgDlg in a mode kept in action;
 * okBtn_actionPerformed validates the form and sends one multi-value set. The outcome of that set
 * comes back through setResult, which restarts the query on success. Detail reuses the same dialog
 * with OK hidden; the panel is constructed, given properties, started with customInit and torn
 * down with destroy.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class CascadedRemoteNE_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Device IP read from the scalar in run; okBtn_actionPerformed refuses it as a remote NE
     * address.
     */
    String rootIp = "";
    /**
     * Properties given through setProperties; also passed to the export dialog as its default
     * header source.
     */
    Properties props = null;
    /**
     * Raised by stopQueryThread and cleared at the start of run; run checks it only once, after
     * the first query, to skip filling the table.
     */
    boolean isThreadStop = false;

    /**
     * Connection parameters loaded from props; handed to miniDslamUtil in customInit and to
     * CommitDialog on commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in jbInit; performs every SNMP get and set of this panel and reports set outcomes to
     * setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    //Configuration Dialog
    JDialog cfgDlg = new JDialog(UIUtil.getFrame(this))  ;
    /**
     * Mode of the open form, ADD or MODIFY, set by the Add and Modify handlers and read by
     * okBtn_actionPerformed; Detail leaves it as it was and hides OK instead.
     */
    private int action = 0;
    private static int ADD = 1;
    private static int MODIFY = 2;


    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JButton detailBtn = new JButton();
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
    /**
     * Holds the row ID used as the table index; bounded from 1 to Integer.MAX_VALUE in steps of 1.
     */
    JSpinner jSpinner1 = new NumberJSpinner(1, 1, Integer.MAX_VALUE, 1, "");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    CustomIPAddressField customIpAddressField1 = new CustomIPAddressField();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JPasswordField jPasswordField1 = new JPasswordField();
    JLabel jLabel7 = new JLabel();
    JTextField jTextField3 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Used by main; applet stays null and is passed as such to SNMPUtil in jbInit.
     */
    public CascadedRemoteNE_Screen()
    {
        try
        {
            // Exceptions while building are only printed, so the panel can be left partly built.
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    

    
    public CascadedRemoteNE_Screen(Applet applet)
    {
        this.applet = applet;
        
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the main panel with the table and button bar, and cfgPanel with the form; each
     * listener is a small adapter that calls back the matching handler here. It ends by creating
     * miniDslamUtil and registering this panel for set results.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new CascadedRemoteNE_Screen_refreshBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addActionListener(new CascadedRemoteNE_Screen_addBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new CascadedRemoteNE_Screen_modifyBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new CascadedRemoteNE_Screen_deleteBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new CascadedRemoteNE_Screen_commitBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new CascadedRemoteNE_Screen_exportBtn_actionAdapter(this));
        detailBtn.setText("Detail");
        detailBtn.addActionListener(new CascadedRemoteNE_Screen_detailBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout1);
        okBtn.setText("OK");
        okBtn.addActionListener(new CascadedRemoteNE_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new CascadedRemoteNE_Screen_cancelBtn_actionAdapter(this));
        jLabel1.setText("ID:");
        jLabel2.setText("Administrative State:");
        jLabel3.setText("IP Address:");
        jLabel4.setText("SNMP Community:");
        jLabel5.setText("Login User Name:");
        jLabel6.setText("Login Password:");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jTable1.addMouseListener(new CascadedRemoteNE_Screen_jTable1_mouseAdapter(this));
        jLabel7.setText("Note:");
        this.add(jPanel1,  BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(detailBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        cfgPanel.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(okBtn, null);
        jPanel3.add(cancelBtn, null);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        // Form layout rows: 0 ID spinner, 1 admin state radios, 2 IP, 3 community, 4 login user, 5
        // password, 6 note; column 0 holds the labels.
        jPanel4.add(jTextField3, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 27, 34, 51), 191, 0));
        jPanel4.add(jPasswordField1, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(25, 27, 0, 51), 191, 0));
        jPanel4.add(jTextField2, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 27, 0, 51), 191, 0));
        jPanel4.add(jTextField1, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 27, 0, 51), 191, 0));
        jPanel4.add(jRadioButton2, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(28, 45, 47, 69), 0, 0));
        jPanel4.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(28, 27, 47, 0), 0, 0));
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(44, 27, 0, 96), 0, 0));
        jPanel4.add(jLabel7, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 27, 34, 82), 0, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 27, 0, 0), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 27, 0, 48), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 27, 0, 8), 0, 0));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 27, 0, 10), 0, 0));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 27, 0, 18), 0, 0));
        jPanel4.add(customIpAddressField1, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(28, 27, 0, 51), -69, -25));
        jPanel4.add(jSpinner1, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(44, 27, 0, 51), 34, 0));

        UIUtil.setAllComponentFont(this);
        // cfgPanel gets its fonts separately because it sits in the dialog, not inside this
        // panel's component tree.
        UIUtil.setAllComponentFont(cfgPanel);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Results of setValues calls arrive in setResult through this registration.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Attaches the form to the dialog; being modal, setVisible(true) in the Add, Modify and Detail
     * handlers blocks until the dialog is hidden. The fixed 450x500 size replaces the size pack
     * computed.
     */
    void initCfgDialog(JDialog dlg, JPanel panel)
    {
        dlg.getContentPane().add(panel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(450,500);
        dlg.setTitle("Cascaded Remote NE");
        UIUtil.centerWindow(dlg);
    }

    /**
     * Replaces the table model with a read-only one whose five columns line up with the five
     * values run puts in each row.
     */
    void initTable(MultiColorTable tab)
    {
        tab.setModel( new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)tab.getModel();
        model.addColumn("ID");
        model.addColumn("IP Address");
        model.addColumn("Admin State");
        model.addColumn("Oper Status");
        model.addColumn("Note");
    }

    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Stores the properties and loads them into po, the same object customInit later gives to
     * SNMPUtil.
     */
    public void setProperties(Properties prop)
    {
        this.props = prop;
        po.setParameters(props);
    }

    /**
     * Second setup step after construction: binds po to SNMP, builds the table model and the
     * dialog, then starts the first query.
     */
    public void customInit(Applet a)
    {
        miniDslamUtil.setParameterObject(po);
        initTable(jTable1);
        initCfgDialog(cfgDlg, cfgPanel);
        startQueryThread();
    }

    /**
     * Listeners are removed, then the query thread is stopped and joined, and only then are SNMP
     * resources released, so no running query still uses them.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call starts a new thread running run and keeps its reference for stopQueryThread.
     */
    public void startQueryThread()
    {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Raises the stop flag, interrupts the thread and waits for it to end; any exception,
     * including InterruptedException from join, is ignored.
     */
    public void stopQueryThread()
    {
        try
        {
            isThreadStop = true;
            if(queryThread != null)
            {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        }
        catch(Exception e)
        {
        }
    }

    public void clearScreen()
    {
        DefaultTableModel tableMd = (DefaultTableModel)jTable1.getModel();
        tableMd.setRowCount(0);
    }

    /**
     * Runs on the query thread: disables all buttons, clears the table, reads the scalar and then
     * the four columns as rows, converts each row and adds it. At the end only Refresh, Add,
     * Export and Commit come back on; Delete, Modify and Detail wait for a table click.
     */
    public void run()
    {
        isThreadStop = false;

        setBusyCursor();
        setBtnState(false);
        clearScreen();

        boolean readOnly = false;
        // Columns read for each row, in this order: IP address, admin state, oper status, note;
        // data[i][k] follows the same order.
        String[] NECascadedRemoteApRemoveTabOid = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.2",
            ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.8", 
            ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.7",
            ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.3"
        };

        try
        {
            Object tmpIp = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.26.5.0", SNMPUtil.QUERY_TYPE_MULTI);
            
            // A stop requested during the first query ends the run here, before the table is
            // filled.
            if(isThreadStop)
                return;

            Object nedata = miniDslamUtil.queryValues(NECascadedRemoteApRemoveTabOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // On an empty reply a timeout shows a fixed message, otherwise the library error
            // string is shown; with an error string the run ends, without one it goes on with
            // readOnly set.
            if(nedata == null || (nedata instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                       "Query Result",
                                       "Time out. Maybe device is unreachable or SNMP community is read only.",
                                       0);
                else if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);

                refreshBtn.setEnabled(true);
                setNormalCursor();
                if(miniDslamUtil.getLastErrorString() != null)
                    return;
                else
                    readOnly =  true;
            }

            // The first value of the scalar query is kept as the device IP.
            rootIp = ((SnmpVar[])tmpIp)[0].toString();
            SnmpVarBind[][] data = (SnmpVarBind[][])nedata;
            Object[][] newdata = null;
            int[] tmp = null;

            if(data != null && data.length > 0)
            {
                newdata = new Object[data.length][5];

                for(int i=0;i<newdata.length;i++)
                {
                    // the table index is the last sub-identifier of the OID
                    tmp = data[i][0].getObjectID().toIntArray();
                    // For a cell OID such as .1.3.6.1.4.1.3646.1300.6.1.26.4.1.2.5, toIntArray
                    // gives 15 parts and tmp[14] is 5, the row ID shown in column 0.
                    newdata[i][0] = tmp[14]+"";
                    newdata[i][1] = data[i][0].getVariable().toString();

                    // "1" shows as Enable and any other value as Disable; okBtn_actionPerformed
                    // writes 1 or 2 back.
                    if(data[i][1].getVariable().toString().equals("1"))
                        newdata[i][2] = "Enable";
                    else
                        newdata[i][2] = "Disable";
                    // Oper status values 0, 1 and 2 map to text; any other value leaves the cell
                    // null.
                    if(data[i][2].getVariable().toString().equals("0"))	
                    	newdata[i][3] = "Not Active";
                    else if (data[i][2].getVariable().toString().equals("1")) {
                    	newdata[i][3] = "Connected";	
                    }else if (data[i][2].getVariable().toString().equals("2")) {
                    	newdata[i][3] = "Disconnected";	
                    }
                    	
                    newdata[i][4] = data[i][3].getVariable().toString();
                    ((DefaultTableModel)jTable1.getModel()).addRow(newdata[i]);
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        if(readOnly)
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
        else
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
        setNormalCursor();
    }

    /**
     * Switches all seven buttons of the main bar together.
     */
    public void setBtnState(boolean isEnabled)
    {
        addBtn.setEnabled(isEnabled);
        deleteBtn.setEnabled(isEnabled);
        detailBtn.setEnabled(isEnabled);
        exportBtn.setEnabled(isEnabled);
        commitBtn.setEnabled(isEnabled);
        refreshBtn.setEnabled(isEnabled);
        modifyBtn.setEnabled(isEnabled);
    }

    /**
     * Called through ConfigResultListener after a set from OK or Delete. It re-enables the
     * buttons; on failure it shows either the timeout message or the per-variable result. On
     * success it restarts the query, which disables the buttons again until the reload ends.
     */
    public void setResult(ConfigResultEvent evt)
    {
        setBtnState(true);

        Vector configResult = SNMPUtil.getConfigResult(evt);
        if(!SNMPUtil.isConfigSuccess(configResult))
        {
            if(SNMPUtil.isTimeOut(configResult))
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),configResult);
        }
        else
            startQueryThread();

        setNormalCursor();
    }

    /**
     * Standalone entry point: builds the panel without an applet and hands it to
     * SNMPUtil.initForTest instead of going through setProperties and customInit.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setSize(800,600);
        CascadedRemoteNE_Screen scw = new CascadedRemoteNE_Screen();
        frame.getContentPane().add(scw);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(scw);
    }

    /**
     * Builds the export as a Vector with the column names at index 0 followed by each table row as
     * stored; for example 3 table rows give 4 entries.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title", "Cascaded Remote NE");
        exportDlg.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector rows = model.getDataVector();
        Vector exportData = new Vector();
        Vector header = new Vector();
        for(int i=0;i<model.getColumnCount();i++)
            header.add(model.getColumnName(i));
        exportData.add(0, header);
        for(int i=0;i<rows.size();i++)
            exportData.add(i+1, rows.get(i));

        exportDlg.setExportData(exportData);
        exportDlg.setVisible(true);
    }

    /**
     * Commits through a CommitDialog that uses the same po, destroyed right after commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this),applet);
        commitDlg.setParameterObject(po);
        commitDlg.commit();
        commitDlg.destroy();
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * A single left click enables the row buttons; two or more clicks with any button open Detail,
     * which ignores its event, so null is passed.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if((e.getClickCount() == 1) && (e.getButton() == MouseEvent.BUTTON1))
        {
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
            detailBtn.setEnabled(true);

        }
        else if((e.getClickCount() >= 2))
        {
            detailBtn_actionPerformed(null);
        }
    }

    public void addBtn_actionPerformed(ActionEvent e)
    {
        action = ADD;
        okBtn.setVisible(true);
        cancelBtn.setText("Cancel");
        jSpinner1.setEnabled(true);
        jSpinner1.setValue(new Integer(0));
        jRadioButton2.setSelected(true);
        customIpAddressField1.setText("0.0.0.0");
        jTextField1.setText("");
        jTextField2.setText("");
        jPasswordField1.setText("");
        cfgDlg.setVisible(true);
    }

    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        cfgDlg.setVisible(false);
    }

    public void okBtn_actionPerformed(ActionEvent e)
    {
        // The spinner holds the table index that is appended to every column OID below, e.g. ID 5
        // gives ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.2.5".
        int id = Integer.parseInt(jSpinner1.getValue().toString());

        // Checks for adding only: at most 99 rows may already be listed (with 100 the add is
        // refused), and the ID must not already appear in column 0.
        if(action == ADD)
        {
            if(jTable1.getRowCount() >= 100)
            {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
											  "Failed to add Remote NE. Maybe there are too many Remote NEs in system.",
                                              "Remote NE Profile",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                return;
            }

            for(int i=0;i<jTable1.getRowCount();i++)
            {
                if(jTable1.getValueAt(i,0).toString().equals(id+""))
                {
                    JOptionPane.showMessageDialog(cfgDlg, "The ID has existed!");
                    return;
                }
            }
        }

        String ip = customIpAddressField1.getText();
       
        if(action == ADD)
        {
        		// A new enabled entry clashes only with a row that has the same IP, shows Enable
        		// and has a different ID; a disabled entry skips this check.
        		if (jRadioButton1.isSelected())
        		 {
        		        for(int i=0;i<jTable1.getRowCount();i++)
        		        {
        		            if((jTable1.getValueAt(i,1).toString().equals(ip))&&(jTable1.getValueAt(i,2).toString().equalsIgnoreCase("enable"))&&(!jTable1.getValueAt(i,0).toString().equals(id+"")))
        		            {
        		                JOptionPane.showMessageDialog(cfgDlg, "IP address is reserved!");
        		                return;
        		            }
        		        }
        		 }
        }
        else
        	{
        		// When modifying to enabled, any other row with the same IP blocks, whatever that
        		// row's admin state.
        		if (jRadioButton1.isSelected()) {
        			
        		
        		for(int i=0;i<jTable1.getRowCount();i++)
                {
                    if((jTable1.getValueAt(i,1).toString().equals(ip))&&(!jTable1.getValueAt(i,0).toString().equals(id+"")))
                    {
                        JOptionPane.showMessageDialog(cfgDlg, "IP address is reserved!");
                        return;
                    }
                }
        		}
        	}

        // All three text values must pass NameCheck and then must be non-empty; the two checks run
        // in this order.
        if(NameCheck.isInvalidName(jTextField1.getText()) || NameCheck.isInvalidName(jTextField2.getText()) || NameCheck.isInvalidName(jPasswordField1.getText()))
        {
            JOptionPane.showMessageDialog(cfgDlg, "Valid characters are in '0'...'9', 'a'...'z', 'A'...'Z', or'-_@./'.");
            return;
        }

        if(jTextField1.getText().equals("") || jTextField2.getText().equals("") || jPasswordField1.getText().equals(""))
        {
            JOptionPane.showMessageDialog(cfgDlg, "Invalid value!");
            return;
        }

        // The IP must be well formed and must differ from the device IP read in run.
        if(!CustomIPAddressField.isIpAddressValid(customIpAddressField1.getText()) || customIpAddressField1.getText().equals(rootIp))
        {
            JOptionPane.showMessageDialog(cfgDlg, "Incorrect IP address!");
            return;
        }

        // A 25-character note passes; 26 characters are refused.
        if(jTextField3.getText().length()>25)
        {
            JOptionPane.showMessageDialog(cfgDlg, "The length of Note can't be greater than 25!");
            return;
        }

        // The buttons stay disabled until setResult re-enables them.
        setBusyCursor();
        setBtnState(false);

        // Each OID is a column base plus "." and the ID, in the order IP, community, user,
        // password, admin state, note; data below matches by position, as do the values read back
        // in modify and detail.
        String[] NECascadedRemoteApDefaultGatewayIpTabOid = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.2."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.4."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.5."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.6."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.8."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.3."+id
        };

        // Admin state is written as 1 for Enable and 2 for Disable.
        SnmpVar[] data = new SnmpVar[]{
            (SnmpVar)(new SnmpIpAddress(customIpAddressField1.getText())),
            (SnmpVar)(new SnmpString(jTextField1.getText())),
            (SnmpVar)(new SnmpString(jTextField2.getText())),
            (SnmpVar)(new SnmpString(jPasswordField1.getText())),
            (SnmpVar)(new SnmpInt(jRadioButton1.isSelected() ? 1 : 2)),
            (SnmpVar)(new SnmpString(jTextField3.getText()))
        };

        try
        {
            // Add and modify send the same set; its result arrives later in setResult.
            miniDslamUtil.setValues(NECascadedRemoteApDefaultGatewayIpTabOid, data, SNMPUtil.SET_MULTIPLE_VALUE, "Cascaded Remote NE Modify");
        }
        catch(Exception ex)
        {
            setNormalCursor();
        }

        // The dialog is hidden whether or not setValues threw.
        cfgDlg.setVisible(false);
    }

    /**
     * Loads the selected row's six values from the device into the form with the ID locked. It
     * expects a selected row: with none, getSelectedRow gives -1 and getValueAt fails.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        action = MODIFY;
        okBtn.setVisible(true);
        cancelBtn.setText("Cancel");

        int id = Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),0).toString());
        String[] NECascadedRemoteApDefaultGatewayIpTabOid = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.2."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.4."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.5."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.6."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.8."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.3."+id
        };

        // On an empty reply it reports as run does and returns without opening the dialog.
        Object obj = miniDslamUtil.queryValues(NECascadedRemoteApDefaultGatewayIpTabOid,SNMPUtil.QUERY_TYPE_MULTI);
        if(obj == null || (obj instanceof SnmpNull))
        {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                   "Query Result",
                                   "Time out. Maybe device is unreachable or SNMP community is read only.",
                                   0);
            else if(miniDslamUtil.getLastErrorString() != null)
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);

            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }

        // values follows the OID order: 0 IP, 1 community, 2 user, 3 password, 4 admin state, 5
        // note.
        SnmpVar[] values = (SnmpVar[])obj;
        jSpinner1.setEnabled(false);
        jSpinner1.setValue(new Integer(id));

        if(values[4].toString().equals("1"))
            jRadioButton1.setSelected(true);
        else
            jRadioButton2.setSelected(true);

        customIpAddressField1.setText(values[0].toString());
        jTextField1.setText(values[1].toString());
        jTextField2.setText(values[2].toString());
        jPasswordField1.setText(values[3].toString());
        jTextField3.setText(values[5].toString());
        cfgDlg.setVisible(true);
    }

    /**
     * After a Yes confirmation, writes the value 6 to the admin-state column of the selected row's
     * ID; the outcome comes back through setResult.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","VC to VLAN Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null) != JOptionPane.YES_OPTION)
            return;

        setBusyCursor();
        setBtnState(false);

        // The ID comes from column 0 of the selected row.
        int id = Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),0).toString());
        String[] NECascadedRemoteApDefaultGatewayIpTabOid = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.8."+id
        };

        SnmpVar[] data = new SnmpVar[]{
            (SnmpVar)(new SnmpInt(6))
        };

        try
        {
            miniDslamUtil.setValues(NECascadedRemoteApDefaultGatewayIpTabOid, data, SNMPUtil.SET_MULTIPLE_VALUE, "Cascaded Remote NE Delete");
        }
        catch(Exception ex)
        {
            setNormalCursor();
        }
    }

    /**
     * Same query and form fill as Modify, but OK is hidden, Cancel reads Close, and action is left
     * unchanged.
     */
    public void detailBtn_actionPerformed(ActionEvent e)
    {
        okBtn.setVisible(false);
        cancelBtn.setText("Close");

        int id = Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),0).toString());
        String[] NECascadedRemoteApDefaultGatewayIpTabOid = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.2."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.4."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.5."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.6."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.8."+id,
        ".1.3.6.1.4.1.3646.1300.6.1.26.4.1.3."+id
        };

        Object obj = miniDslamUtil.queryValues(NECascadedRemoteApDefaultGatewayIpTabOid,SNMPUtil.QUERY_TYPE_MULTI);
        if(obj == null || (obj instanceof SnmpNull))
        {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                   "Query Result",
                                   "Time out. Maybe device is unreachable or SNMP community is read only.",
                                   0);
            else if(miniDslamUtil.getLastErrorString() != null)
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);

            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }

        SnmpVar[] values = (SnmpVar[])obj;

        jSpinner1.setEnabled(false);
        jSpinner1.setValue(new Integer(id));

        // "1" selects Enable and any other value Disable, the same mapping run uses for the table.
        if(values[4].toString().equals("1"))
            jRadioButton1.setSelected(true);
        else
            jRadioButton2.setSelected(true);

        customIpAddressField1.setText(values[0].toString());
        jTextField1.setText(values[1].toString());
        jTextField2.setText(values[2].toString());
        jPasswordField1.setText(values[3].toString());
        jTextField3.setText(values[5].toString());
        cfgDlg.setVisible(true);
    }
}
