/*
 * A Swing panel for viewing and editing a device's SNMP trap host table over SNMP, holding up to
 * MAXSIZE rows. A background thread fetches the table with a multi-row query, decodes each host
 * address from the row's OID suffix, and fills a read-only JTable on the event thread. Add, Modify
 * and Delete open a shared modal dialog or a confirmation and send SNMP sets through the SNMPUtil
 * instance. setResult then reports a failure or starts a fresh query. Callers construct the panel,
 * pass connection properties with setProperties, then call customInit before any dialog is used,
 * and call destroy to detach listeners and stop the thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class SnmpTrapCfg
        extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Filled by setProperties and handed to both the SNMP helper in customInit and the commit
     * dialog, so every request this screen makes uses the same connection parameters.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when built with the no-argument constructor, and is passed as-is to SNMPUtil and
     * CommitDialog.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds the most recent query thread only; startQueryThread overwrites it without joining the
     * previous one.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked by run after its query returns and by addTrapHost before
     * it queries, so a stopped screen skips its remaining work.
     */
    private boolean isThreadStop = false;

    private Properties props = null;

    /**
     * Queried as one multi-row request; each returned row holds its varbinds in this order, which
     * run relies on when it reads index 0, 1 and 2.
     */
    private String[] queryOIDList = new String[]
            {
            ".1.3.6.1.4.1.3646.1300.6.1.6.1.1.2", // trap community
            ".1.3.6.1.4.1.3646.1300.6.1.6.1.1.3", // trap SNMP version
            ".1.3.6.1.4.1.3646.1300.6.1.6.1.1.4" // row status
    };

    private String[] communityOIDList = new String[]
            {
            ".1.3.6.1.4.1.3646.1300.6.1.7.1.1.2"
    };

    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Set by whichever opener showed the dialog last, and read by okBtn_actionPerformed to choose
     * between adding and modifying.
     */
    private int actionType = ADD;

    /**
     * Upper bound on table rows; setBtnState disables Add once the table holds this many.
     */
    public static final int MAXSIZE = 8;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton commitBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,
            new Color(165, 163, 151));
    BorderLayout borderLayout3 = new BorderLayout();
    JButton cancelCfgBtn = new JButton();
    JButton okCfgBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    /**
     * Editable only in add mode; in modify mode it shows the host being edited, whose text becomes
     * the OID index of the set.
     */
    CustomIPAddressField trapHostAf = new CustomIPAddressField();
    JTextField trapCommCb = new JTextField();
    JComboBox trapVersionCb = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Created in customInit, so the add, modify and cancel handlers that use it need customInit to
     * have run first.
     */
    JDialog cfgDlg;
    JButton exportBtn = new JButton();


    public SnmpTrapCfg()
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

    public SnmpTrapCfg(Applet applet)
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
     * Stand-alone harness that shows the panel in a frame without an applet.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        SnmpTrapCfg snmpTrapCfg = new SnmpTrapCfg();
        frame.getContentPane().add(snmpTrapCfg, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

        //for test only
        SNMPUtil.initForTest(snmpTrapCfg);
    }

    /**
     * Builds the button bar, the table and the dialog form, then creates the SNMP helper and
     * registers this panel as its config result listener.
     */
    private void jbInit()
            throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setMaximumSize(new Dimension(79, 27));
        refreshBtn.setMinimumSize(new Dimension(79, 27));
        refreshBtn.setPreferredSize(new Dimension(79, 27));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SnmpTrapCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SnmpTrapCfg_refreshBtn_actionAdapter(this));
        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setMaximumSize(new Dimension(55, 27));
        addBtn.setMinimumSize(new Dimension(55, 27));
        addBtn.setPreferredSize(new Dimension(55, 27));
        addBtn.setMnemonic('0');
        addBtn.setText("Add");
        addBtn.addKeyListener(new SnmpTrapCfg_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SnmpTrapCfg_addBtn_actionAdapter(this));
        modifyBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        modifyBtn.setMaximumSize(new Dimension(69, 27));
        modifyBtn.setMinimumSize(new Dimension(69, 27));
        modifyBtn.setPreferredSize(new Dimension(69, 27));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new SnmpTrapCfg_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new SnmpTrapCfg_modifyBtn_actionAdapter(this));
        deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        deleteBtn.setMaximumSize(new Dimension(71, 27));
        deleteBtn.setMinimumSize(new Dimension(71, 27));
        deleteBtn.setPreferredSize(new Dimension(71, 27));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SnmpTrapCfg_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SnmpTrapCfg_deleteBtn_actionAdapter(this));
        commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        commitBtn.setMaximumSize(new Dimension(79, 27));
        commitBtn.setMinimumSize(new Dimension(79, 27));
        commitBtn.setPreferredSize(new Dimension(79, 27));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SnmpTrapCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SnmpTrapCfg_commitBtn_actionAdapter(this));
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        cfgPanel.setLayout(borderLayout3);
        cancelCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        cancelCfgBtn.setMaximumSize(new Dimension(73, 27));
        cancelCfgBtn.setMinimumSize(new Dimension(73, 27));
        cancelCfgBtn.setPreferredSize(new Dimension(73, 27));
        cancelCfgBtn.setText("Cancel");
        cancelCfgBtn.addKeyListener(new SnmpTrapCfg_cancelCfgBtn_keyAdapter(this));
        cancelCfgBtn.addActionListener(new SnmpTrapCfg_cancelBtn_actionAdapter(this));
        okCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        okCfgBtn.setMaximumSize(new Dimension(51, 27));
        okCfgBtn.setMinimumSize(new Dimension(51, 27));
        okCfgBtn.setPreferredSize(new Dimension(51, 27));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(new SnmpTrapCfg_okCfgBtn_keyAdapter(this));
        okCfgBtn.addActionListener(new SnmpTrapCfg_okBtn_actionAdapter(this));
        jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel4.setBorder(border1);
        jPanel4.setPreferredSize(new Dimension(130, 174));
        jPanel4.setLayout(gridBagLayout1);
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setText("Trap Host: ");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setText("Community: ");
        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel4.setText("Trap Version: ");
        trapHostAf.setFont(new java.awt.Font("SansSerif", 0, 12));
        trapHostAf.setMinimumSize(new Dimension(33, 24));
        trapHostAf.setPreferredSize(new Dimension(307, 24));
        trapCommCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        trapVersionCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel5.setBorder(border1);
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jScrollPane1.setMaximumSize(new Dimension(32767, 32767));
        jTable1.setMaximumSize(new Dimension(0, 0));
        jTable1.addMouseListener(new SnmpTrapCfg_jTable1_mouseAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SnmpTrapCfg_exportBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel5.add(okCfgBtn);
        jPanel5.add(cancelCfgBtn);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        // The form rows use grid y 0, 2 and 3; only the column with weight 0.1 grows, so the input
        // fields take the extra width and the labels keep their size.
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(trapHostAf, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(trapCommCb, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(trapVersionCb, new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        // The version box gets a single item, so index 0 is the only selection
        // addBtn_actionPerformed can make.
        trapVersionCb.addItem("v2c");

        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        // applet may be null here when the no-argument constructor was used.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registration routes the outcome of every later setValues call to setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Places the shared form panel in the dialog and gives it a fixed 600 by 480 size, centred;
     * addBtn_actionPerformed calls it again before each add.
     */
    void initCfgDialog()
    {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(600, 480);
        UIUtil.centerWindow(cfgDlg);
    }

    /**
     * Installs a model that refuses every cell edit, so table contents change only through run and
     * clearScreen.
     */
    void initTable(JTable table)
    {
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        dtm.addColumn("IP Address");
        dtm.addColumn("Trap Community");
        dtm.addColumn("Trap Version");
        dtm.addColumn("Status");

        // Column 3 holds the Enable or Disable text written by run and gets the status renderer;
        // the other three columns share the multi-colour renderer.
        for (int i = 0; i < jTable1.getColumnCount(); i++)
        {
            if (i == 3)
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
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
     * Add follows the other buttons except at the row cap; for example, with 8 rows and isEnable
     * true, Add stays disabled while the rest are enabled.
     */
    public void setBtnState(boolean isEnable)
    {
        refreshBtn.setEnabled(isEnable);
        commitBtn.setEnabled(isEnable);
        modifyBtn.setEnabled(isEnable);
        deleteBtn.setEnabled(isEnable);
        exportBtn.setEnabled(isEnable);

        if (isEnable && jTable1.getRowCount() >= MAXSIZE)
        {
            addBtn.setEnabled(false);
        }
        else
        {
            addBtn.setEnabled(isEnable);
        }
    }

    public void clearScreen()
    {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Must come before customInit for the helper to receive these parameters, because po is only
     * filled here.
     */
    public void setProperties(Properties prop)
    {
        this.props = prop;
        po.setParameters(props);
    }

    /**
     * The dialog is parented to the frame found from this panel, so the panel should already be in
     * a window; it then starts the first query.
     */
    public void customInit(Applet a)
    {
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();

        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }


    /**
     * Detaches listeners from every button and the table, sets the stop flag, and releases the
     * helper's resources.
     */
    public void destroy()
    {
        RemoveListener.removeButtonListener(refreshBtn);
        RemoveListener.removeButtonListener(addBtn);
        RemoveListener.removeButtonListener(modifyBtn);
        RemoveListener.removeButtonListener(deleteBtn);
        RemoveListener.removeButtonListener(commitBtn);
        RemoveListener.removeButtonListener(cancelCfgBtn);
        RemoveListener.removeButtonListener(okCfgBtn);
        RemoveListener.removeButtonListener(exportBtn);
        RemoveListener.removeTableListener(jTable1);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call starts a new query thread; the previous one is not stopped here, so two refreshes
     * run one after the other.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The flag is read by the running thread when its query returns; interrupt is also sent in
     * case that thread is waiting.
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
     * Runs the task directly on the event thread, otherwise blocks with invokeAndWait until the
     * task finishes, so later steps see its effect; failures from the wait are only printed.
     */
    private void runOnEventThread(Runnable r)
    {
        try
        {
            if (SwingUtilities.isEventDispatchThread())
            {
                r.run();
            }
            else
            {
                SwingUtilities.invokeAndWait(r);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs off the event thread and fills the table model on the event thread; the screen is
     * cleared first so stale rows never mix with new ones.
     */
    public synchronized void run()
    {
        // The buttons stay disabled until the end of the method, so no edit can be started while
        // the table is being rebuilt.
        setBusyCursor();
        setBtnState(false);
        runOnEventThread(new Runnable()
        {
            public void run()
            {
                clearScreen();
            }
        });

        Object value = null;
        boolean isEmpty = false;
        try
        {
            // Blocks this worker thread until the device answers or the request fails.
            value = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (isThreadStop)
            {
                return;
            }

            // A missing result is split into two cases: an error string means the query failed and
            // the method returns with only Refresh enabled, while no error string is treated as an
            // empty table.
            if (value == null || (value instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                refreshBtn.setEnabled(true);
                setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isEmpty = true;
                }
            }

            // A null value casts to null, so the empty case skips row building and goes straight
            // to the button state below.
            SnmpVarBind[][] varbinds = (SnmpVarBind[][]) value;

            String[][] dataSource = null;
            if (varbinds != null && varbinds.length > 0)
            {
                // One String row per returned table row, as wide as the model's four columns.
                dataSource = new String[varbinds.length][jTable1.getModel().getColumnCount()];
                for (int i = 0; i < dataSource.length; i++)
                {
                    int[] s = varbinds[i][0].getObjectID().toIntArray();
                    dataSource[i][0] = (new StringBuffer()).append(s[14]).append(".").append(s[15]).append(".").append(s[16]).append(".").append(s[17]).toString();
                    dataSource[i][1] = varbinds[i][0].getVariable().toString();
                    // The second varbind is read as an SnmpInt; only the value 2 shows as v2c, and
                    // every other value shows as v1.
                    if (((SnmpInt) varbinds[i][1].getVariable()).intValue() == 2)
                    {
                        dataSource[i][2] = "v2c";
                    }
                    else
                    {
                        dataSource[i][2] = "v1";
                    }

                    // The status is compared as text, so only a value printing as "1" shows Enable
                    // and anything else shows Disable.
                    if (varbinds[i][2].getVariable().toString().equals("1"))
                    {
                        dataSource[i][3] = "Enable";
                    }
                    else
                    {
                        dataSource[i][3] = "Disable";
                    }
                }
            }

            if (dataSource != null)
            {
                // The copy is final so the anonymous task can read it, and the rows are added on
                // the event thread because the model backs a visible table.
                final String[][] rows = dataSource;
                runOnEventThread(new Runnable()
                {
                    public void run()
                    {
                        for (int i = 0; i < rows.length; i++)
                        {
                            ((DefaultTableModel) jTable1.getModel()).addRow(rows[i]);
                        }
                    }
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // With an empty table only Refresh and Add are enabled, since there is nothing to modify,
        // delete, commit or export.
        if (isEmpty)
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else
        {
            // Modify and Delete are disabled right after a refresh, because no row is selected
            // yet; a click on a row enables them again.
            setBtnState(true);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
        setNormalCursor();
    }

    /**
     * Receives the outcome of a setValues call made by add, modify or delete. On success it
     * re-runs the query so the table shows the device's current rows, and that query also restores
     * the cursor and buttons.
     */
    public void setResult(ConfigResultEvent e)
    {
        setBtnState(true);

        Vector vResult = SNMPUtil.getConfigResult(e);
        if (!SNMPUtil.isConfigSuccess(vResult))
        {
            if (SNMPUtil.isTimeOut(vResult))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), vResult);
            }

            // After a failure the selection no longer drives the buttons, so Modify and Delete
            // need a new row click.
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            setNormalCursor();
        }
        else
        {
            startQueryThread();
        }
    }

    /**
     * Rejects an invalid address or one ending in .255. It then queries the device's own addresses
     * and rejects a match, or an address whose first or last octet is 0, and rejects a host
     * already in the table. Only then does it write the community and status for the new row,
     * using the host as the OID index.
     */
    public void addTrapHost()
    {
        String ipstring = trapHostAf.getText();
        // Each early return leaves the dialog open, so the user can correct the address.
        if (!CustomIPAddressField.isIpAddressValid(ipstring) || ipstring.endsWith(".255"))
        {
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Incorrect IP address!");
            return;
        }

        // addresses held by the device itself, which cannot be used as a trap host
        String[] queyOID = {
                ".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0",
                ".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0",
                ".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0",
                ".1.3.6.1.4.1.3646.1300.6.1.26.5.0"
        };
        Object value = null;
        try
        {
            if (isThreadStop)
            {
                return;
            }
            // The four addresses come back as a single SnmpVar array, one entry per OID, compared
            // one by one below.
            value = miniDslamUtil.queryValues(queyOID, SNMPUtil.QUERY_TYPE_MULTI);

            if (value == null || (value instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                refreshBtn.setEnabled(true);
                return;
            }

            SnmpVar[] result = (SnmpVar[]) value;
            for (int i = 0; i < result.length; i++)
            {
                String[] ipByte = trapHostAf.getText().split("\\.");
                int[] ip =
                        {
                        0, 0, 0, 0};
                for (int j = 0; j < ipByte.length; j++)
                {
                    ip[j] = new Integer(ipByte[j]).intValue();
                }
                StringBuffer ipadd = new StringBuffer();
                ipadd.append(ip[0]).append(".").append(ip[1]).append(".").append(ip[2]).append(".").append(ip[3]);
                if (ipadd.toString().equals(result[i].toString()) || ip[0] == 0 || ip[3] == 0)
                {
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "IP Address is reserved!");
                    return;
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        setBusyCursor();
        setBtnState(false);

        String strComm = trapCommCb.getText();
        String strHost = trapHostAf.getText();

        // Duplicates are found by exact text match with column 0, which holds the dotted addresses
        // built by run.
        int rows = jTable1.getRowCount();
        if (rows > 0)
        {
            for (int i = 0; i < rows; i++)
            {
                if (strHost.equals(jTable1.getValueAt(i, 0).toString()))
                {
                    JOptionPane.showConfirmDialog(cfgDlg, "The host has already configured to device!", "Invalid Host IP", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    setBtnState(true);
                    setNormalCursor();
                    return;
                }
            }
        }

        // The two values pair by position with the two OIDs below: the community string for the
        // community column and the integer 1 for the column run reads as status.
        SnmpVar[] snmpTrapCommunity = new SnmpVar[]
                {
                new SnmpString(strComm), new SnmpInt(1)};
        String[] oidname = new String[]
                {
                (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.6.1.6.1.1.2.").append(strHost).toString(),
                (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.6.1.6.1.1.4.").append(strHost).toString()};

        try
        {
            // The result arrives through setResult, which either reports the error or refreshes
            // the table.
            miniDslamUtil.setValues(oidname, snmpTrapCommunity, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
        // Hides the form once the set has been sent, whether the call threw or not.
        cfgDlg.setVisible(false);
    }

    /**
     * Sends only the community string for the existing row, indexed by the host shown in the
     * read-only address field; the selected version is not part of the set.
     */
    public void modifyTrapHost()
    {
        setBusyCursor();
        setBtnState(false);

        String strHost = trapHostAf.getText();
        String strComm = trapCommCb.getText();
        int intVer = trapVersionCb.getSelectedIndex() + 1;

        SnmpVar[] snmpTrapCommunity = new SnmpVar[]
                {
                new SnmpString(strComm)};
        String[] oidname = new String[]
                {
                (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.6.1.6.1.1.2.").append(strHost).toString()};

        try
        {
            miniDslamUtil.setValues(oidname, snmpTrapCommunity, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
        cfgDlg.setVisible(false);
    }

    /**
     * Asks for confirmation, then writes the value 6 to the status column of every selected row in
     * a single multi-value set; choosing No restores the buttons and cursor.
     */
    public void deleteTrapHost()
    {
        setBusyCursor();
        setBtnState(false);
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SNMP Trap", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
        {
            setBusyCursor();
            setBtnState(false);
            String strHost = null;

            // Every selected row is included, and each host text becomes the OID index in the same
            // dotted form that run decodes.
            int[] row = jTable1.getSelectedRows();
            SnmpVar[] snmpTrapCommunity = new SnmpVar[row.length];
            String[] oidname = new String[row.length];
            for (int i = 0; i < row.length; i++)
            {
                strHost = jTable1.getValueAt(row[i], 0).toString();
                snmpTrapCommunity[i] = new SnmpInt(6);
                oidname[i] = (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.6.1.6.1.1.4.").append(strHost).toString();
            }

            try
            {
                miniDslamUtil.setValues(oidname, snmpTrapCommunity, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                refreshBtn.setEnabled(true);
                setNormalCursor();
            }
        }
        else
        {
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    public void addBtn_actionPerformed(ActionEvent e)
    {
        actionType = ADD;
        trapHostAf.setEditable(true);
        trapHostAf.setText("0.0.0.0");
        trapCommCb.setText("");
        trapVersionCb.setSelectedIndex(0);
        initCfgDialog();
        cfgDlg.setTitle("Add Snmp Trap Configuration");
        cfgDlg.setVisible(true);
    }

    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        // Guards an empty table; with rows but no selection, getSelectedRow returns -1 and the
        // dialog is not opened.
        if (((DefaultTableModel) jTable1.getModel()).getRowCount() == 0)
        {
            JOptionPane.showConfirmDialog(this, "No data is available!", "SNMP Community Configuration", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        int row = jTable1.getSelectedRow();
        if (row < 0)
        {
            return;
        }
        // Modify mode locks the address, because the host is the row's OID index and cannot be
        // changed by this set.
        actionType = MODIFY;
        trapHostAf.setEditable(false);
        trapHostAf.setText(jTable1.getValueAt(row, 0).toString());
        trapCommCb.setText(jTable1.getValueAt(row, 1).toString());
        trapVersionCb.setSelectedItem(jTable1.getValueAt(row, 2).toString());

        cfgDlg.setTitle("Modify Snmp Trap Configuration");
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        deleteTrapHost();
    }

    /**
     * Sends the commit using the same connection parameters as the rest of the screen, then
     * disposes the commit dialog.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDlg.setParameterObject(po);
        commitDlg.commit();
        commitDlg.destroy();
    }

    /**
     * A blank community is rejected before either path runs; in both cases the dialog stays open
     * so the user can correct it.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        if (trapCommCb.getText().equals(""))
        {
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community is blank!");
            return;
        }
        if (actionType == ADD)
        {
            addTrapHost();
        }
        else if (actionType == MODIFY)
        {
            modifyTrapHost();
        }
    }

    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        cfgDlg.setVisible(false);
    }

    /**
     * A double click delivers one event with click count 1 and then one with count 2. The first
     * enables Modify and Delete, so the second can open the modify dialog for the selected row.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        // Only a single left click enables row actions; right clicks and other buttons leave them
        // unchanged.
        if ((e.getClickCount() == 1) && (e.getButton() == MouseEvent.BUTTON1))
        {
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
        }
        else if (e.getClickCount() == 2 && modifyBtn.isEnabled())
        {
            // Fills the form the same way modifyBtn_actionPerformed does, but without its
            // empty-table and no-selection checks, relying on the click having selected a row.
            int row = jTable1.getSelectedRow();
            DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
            actionType = MODIFY;
            trapHostAf.setEditable(false);
            trapHostAf.setText(jTable1.getValueAt(row, 0).toString());
            trapCommCb.setText(jTable1.getValueAt(row, 1).toString());
            trapVersionCb.setSelectedItem(jTable1.getValueAt(row, 2).toString());

            cfgDlg.setTitle("Modify Snmp Trap Configuration");
            cfgDlg.setVisible(true);
        }
    }

    /**
     * Builds the export data as a header row of column names followed by the model's row vectors;
     * for example, two table rows give a three-element vector.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
        ed.addExportHeader("Title", "SNMP Trap Configuration");
        ed.addDefaultExportHeader(props);

        DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
        Vector dv = dtm.getDataVector();
        Vector data = new Vector();

        Vector vHeader = new Vector();
        for (int i = 0; i < dtm.getColumnCount(); i++)
        {
            String colName = dtm.getColumnName(i);
            vHeader.add(colName);
        }
        // The header goes in at index 0, so table row i lands at index i + 1.
        data.add(0, vHeader);
        for (int i = 0; i < dv.size(); i++)
        {
            data.add(i + 1, dv.get(i));
        }
        ed.setExportData(data);
        ed.setVisible(true);
    }

    /**
     * Pressing Enter on a focused button clicks it only while it is enabled, so the keyboard
     * cannot bypass the button states set by setBtnState; the handlers below follow the same
     * pattern.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && addBtn.isEnabled())
        {
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && modifyBtn.isEnabled())
        {
            modifyBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && deleteBtn.isEnabled())
        {
            deleteBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled())
        {
            commitBtn.doClick();
        }
    }

    void okCfgBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && okCfgBtn.isEnabled())
        {
            okCfgBtn.doClick();
        }
    }

    void cancelCfgBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && cancelCfgBtn.isEnabled())
        {
            cancelCfgBtn.doClick();
        }
    }
}
