/*
 * Shows a Swing panel that lists and edits gateway routes on a device over SNMP, in one of two
 * layouts: single VLAN, or stacked SVLAN/CVLAN pairs, chosen by a mode value read from the device.
 * A background thread, started by customInit, Refresh or a successful configuration result, reads
 * that mode, resets the table columns and fills the rows. The table's column count then tells the
 * Add dialog which layout to show, and the mode field steers OK and Delete. Add and Delete write
 * through the shared SNMPUtil, which reports back through setResult. customInit must run after
 * construction, because it wires the octet fields, builds the table model and loads DEVICE_TYPE
 * and ManagedObjectName before the first query.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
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
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * The route setting screen.
 */
public class RouteSetting_Screen
    extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * Fetched again from ClientAPIUtil each time the single-mode Add dialog is filled.
     */
    private UserStorageAPI userDbApi = null;
    /**
     * Built on the first Add and reused after that. It is modal, so setVisible(true) blocks the
     * caller until OK or Cancel hides it.
     */
    JDialog addDlg = null;
    /**
     * Replaced in customInit by the parsed DEVICE_TYPE parameter, and passed as "deviceType" to
     * the static VLAN lookup in addBtn_actionPerformed.
     */
    private int deviceType = 0x03;

    /**
     * Read from the "ManagedObjectName" parameter in customInit and used as "deviceName" in the
     * static VLAN lookup.
     */
    private String currentManagedObject = null;
    JPanel addPanel = new JPanel();

    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    JButton addBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton commitBtn = new JButton();
    /**
     * First source for getParameter, filled by setProperties. The same object is handed to the
     * SNMPUtil and to each CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null with the no-argument constructor, and getParameter then falls back to
     * Utility.getParameter.
     */
    private Applet applet = null;

    private CommitDialog commitDialog = null;
    /**
     * Created at the end of jbInit with this panel as its config result listener, so every query
     * and set below goes through this one instance.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds only the most recently started query thread. Earlier ones are not tracked.
     */
    private Thread queryThread = null;
    private boolean isThreadStop = false;

    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton addOKBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * In single mode this lists the static VLANs not yet in the table, and its selection is the
     * VLAN that gets added.
     */
    JComboBox cvlanCBox = new JComboBox();
    /**
     * Its inner JTextFields are collected into ipAddressFieldVec in customInit so that each one
     * gets the octet listener.
     */
    CustomIPAddressField gatewayIP = new CustomIPAddressField();

    /**
     * Octet text fields in component order. A field's index here is the order value its listener
     * uses to find the next field.
     */
    private Vector ipAddressFieldVec = new Vector();
    /**
     * Holds two columns in single mode and three in double mode. addBtn_actionPerformed uses that
     * count to tell the modes apart.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout5 = new BorderLayout();
    JButton cancelBtn = new JButton();
    JLabel jLabel3 = new JLabel();
    JComboBox svlanCBox = new JComboBox();
    JSpinner svlanSP = new NumberJSpinner(1,1,4095,1,"SVLAN ID");
    JSpinner cvlanSP = new NumberJSpinner(1,1,4095,1,"CVLAN ID");
    /**
     * Set by run to "Single" or "Double". It stays "" until the first mode query succeeds, and any
     * value other than "Single" sends OK and Delete down the double-mode path.
     */
    String mode = "";
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Leaves applet null. Parameters then come from setProperties or Utility, and the SNMPUtil is
     * built with a null applet.
     */
    public RouteSetting_Screen()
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

    public RouteSetting_Screen(Applet applet)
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
     * Call this before customInit so that getParameter sees these values when it reads DEVICE_TYPE
     * and ManagedObjectName.
     */
    public void setProperties(Properties properties)
    {
        po.setParameters(properties);
    }

    /**
     * Looks the key up in three places in turn: the ParameterObject, then the applet if one is set
     * (otherwise Utility), then a fixed default for a few known keys. For example, DEVICE_TYPE
     * with no other source gives "5", and a key with no default gives null.
     */
    public String getParameter(String key)
    {
        if (po!=null && po.getParameter(key)!=null)
        {
            return (String)po.getParameter(key);
        }
        else
        {
            String value  = null;
            if(applet!=null)
                value = applet.getParameter(key);
            else
                value = (String)Utility.getParameter(key);

            if(value==null)
            {
                if(key.equals("HOST"))              value = "localhost";
                if(key.equals("MS_HOST"))           value = "localhost";
                if(key.equals("MS_MODE"))           value = "3";
                if(key.equals("PORT"))              value = "161";
                if(key.equals("MS_PORT"))           value = "9001";
                if(key.equals("DEVICE_TYPE"))       value = String.valueOf(5);
                if(key.equals("CLIENT_CLASS_NAME")) value = "com.adventnet.management.transport.TcpClientTransportImpl";
                if(key.equals("CLIENT_SERVER"))     value = "TCP";
                if(key.equals("URLPREFIX"))         value = "./projects/MiniDslamChassis/xml";
                if(key.equals("DEVICE_TYPE"))       value = String.valueOf(5);
            }
            return value;
        }
    }

    /**
     * Needs jbInit to have run first, because miniDslamUtil is created there. The table header is
     * built before the thread starts because run and the fill methods cast the model to
     * DefaultTableModel.
     */
    public void customInit(Applet applet)
    {
        getIPAddressField(gatewayIP,ipAddressFieldVec);
        for(int i=0;i<ipAddressFieldVec.size();i++)
        {
            JTextField tf = (JTextField)ipAddressFieldVec.get(i);
            // i is the field's position in ipAddressFieldVec, which the listener uses to move
            // focus to field i+1.
            IPAddressField_IPAddressField_conn listener = new IPAddressField_IPAddressField_conn(this,tf,i);
            tf.addMouseListener(listener);
            tf.addFocusListener(listener);
            tf.addKeyListener(listener);
        }

        initTableHeader();
        miniDslamUtil.setParameterObject(po);
        currentManagedObject = getParameter("ManagedObjectName");
        // Integer.parseInt throws NumberFormatException if the parameter is not numeric. With no
        // source at all the default "5" applies.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        startQueryThread();
    }

    /**
     * Installs a model whose cells are never editable. The fill methods later replace its columns
     * but keep this model.
     */
    void initTableHeader()
    {
        jTable1.setModel(new javax.swing.table.DefaultTableModel()
            {
                public boolean isCellEditable(int row,int column){return false;}
            });
        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        dtm.addColumn("VLAN ID");
        dtm.addColumn("Gateway IP");
    }

    /**
     * Walks the panel depth-first: it adds JTextFields in the order they appear, recurses into
     * nested JPanels and ignores any other component. The vector is appended to, not cleared, so
     * calling it twice adds the fields twice.
     */
    public void getIPAddressField(JPanel panel,Vector v)
    {
        for(int i = 0;i<panel.getComponentCount();i++)
        {
            Component comp = panel.getComponent(i);
            if(comp instanceof JTextField)
                v.add((JTextField)comp);
            else if(comp instanceof JPanel)
                getIPAddressField((JPanel)comp,v);
            else
                continue;
        }
    }

    /**
     * Used to destroy the class
     */
    public void destroy()
    {
        // Only stops the query thread. The dialog and the SNMPUtil are left as they are.
        stopQueryThread();
    }

    /**
     * Used to start a Query thread
     */
    public void startQueryThread()
    {
        // Each call starts a new thread. Because run is synchronized on this panel, a thread
        // started while another is still querying waits until that one has finished.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Used to stop a Query thread
     * */

    public void stopQueryThread()
    {
        // Interrupts the current thread and drops the reference. It does not wait for the thread
        // to end.
        isThreadStop = true;
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Runs off the event thread. It disables the buttons, reads the VLAN mode scalar, then
     * rebuilds the table for that mode. The columns are rebuilt on the event thread, so a table being
     * painted never sees them change; the other widgets are updated directly from this thread.
     */
    public synchronized void run()
    {
        setBusyCursor();
        setBtnState(false);
        // setBtnState leaves Delete alone, so Delete is switched off here and is only switched
        // back on by a table click once Refresh is enabled again.
        deleteBtn.setEnabled(false);
        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        // A QUERY_TYPE_MULTI result is cast to SnmpVar[] below, and its first element holds the
        // mode as an SnmpInt.
        Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0",SNMPUtil.QUERY_TYPE_MULTI);

        if (obj == null || obj instanceof SnmpNull)
        {
            /**
             *  Query value failed!
             */
            System.out.println("get vlan mode failed.");
            // A timeout gets a fixed hint about reachability or a read-only community. Any other
            // failure shows SNMPUtil's last error text.
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            }
            else
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
            }
            // Only Refresh is re-enabled, so the user can retry while Add and Commit stay
            // disabled.
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
        else
        {
            int vlanMode = ((SnmpInt)((SnmpVar[]) obj)[0]).intValue();
            // Only the value 1 selects single mode. Every other integer the device returns is
            // treated as double mode.
            if(vlanMode == 1)
            {
                mode = "Single";
                getDataInSingleMode();
            }
            else
            {
                mode = "Double";
                getDataInDoubleMode();
            }
        }

    }

    /**
     * Resets the table to the single-mode columns, walks one table column and adds a row of VLAN
     * and gateway for each entry whose second index sub-id is 0.
     */
    public void getDataInSingleMode()
    {
        final DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        // invokeAndWait blocks until the columns are reset, so the rows added below never land in
        // the old column layout.
        try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() {
        dtm.setRowCount(0);
        dtm.setColumnCount(0);
        dtm.addColumn("VLAN ID");
        dtm.addColumn("Gateway IP");
        } }); } catch (Exception e) { e.printStackTrace(); }
        // A QUERY_TYPE_MULTI_ROWS walk comes back as SnmpVarBind[][], one inner array per batch of
        // rows.
        Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4",null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);

        if (obj == null || obj instanceof SnmpNull)
        {
            /**
             *  Query value failed!
             */
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            }
            else
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
            }
            refreshBtn.setEnabled(true);
        }
        else
        {
            SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;

            for (int i = 0; i < varBinds.length; i++)
            {
                for (int j = 0 ; j < varBinds[i].length ; j++)
                {
                    String oidStr = varBinds[i][j].getObjectID()+"";
                    // Drops the table column prefix as it is printed, which is 34 characters with
                    // its leading dot. This leaves the index, for example ".5.0.0.0.0.0.0.0.0". The
                    // first sub-id is the VLAN and the second is the one checked below.
                    oidStr = oidStr.substring(34,oidStr.length());
                    StringTokenizer st = new StringTokenizer(oidStr,".");
                    String vid = st.nextToken();
                    String mgmt = st.nextToken();
                    // For example, the index ".5.0.0.0.0.0.0.0.0" gives vid 5 and mgmt 0 and is
                    // kept. An index starting ".5.1" or ".0" is skipped.
                    if (Integer.parseInt(vid)<=0 || Integer.parseInt(mgmt)!=0)continue;
                    Vector v = new Vector();
                    v.add(vid);
                    // The variable's printed form goes into the Gateway IP column as is.
                    v.add(varBinds[i][j].getVariable().toString());
                    dtm.addRow(v);
                }
            }
            setNormalCursor();
            setBtnState(true);
        }
    }

    /**
     * Resets the table to three columns, walks the SVLAN/CVLAN table, and for each entry reads the
     * gateway of the route index stored in that entry.
     */
    public void getDataInDoubleMode()
    {
        final DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() {
        dtm.setRowCount(0);
        dtm.setColumnCount(0);
        dtm.addColumn("SVLAN ID");
        dtm.addColumn("CVLAN ID");
        dtm.addColumn("Gateway IP");
        } }); } catch (Exception e) { e.printStackTrace(); }

        Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3",null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);

        // Two outcomes are kept apart here. SnmpNull is a failed query and shows an error, while
        // null further down is taken as an empty table and simply re-enables the buttons.
        if (obj instanceof SnmpNull)
        {
            /**
             *  Query value failed!
             */
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            }
            else
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
            }
            refreshBtn.setEnabled(true);
            return;
        }
        else if(obj == null)
        {
            setNormalCursor();
            setBtnState(true);
            return;
        }
        else
        {
            SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;

            for (int i = 0; i < varBinds.length; i++)
            {
                for (int j = 0 ; j < varBinds[i].length ; j++)
                {
                    // For example, the index ".100.20" gives svid 100 and cvid 20. If that entry's
                    // value is 7, the gateway is then read from index 7 followed by eight zero
                    // sub-ids.
                    String oidStr = varBinds[i][j].getObjectID()+"";
                    // The prefix of this column is 35 characters as printed, one longer than the
                    // single-mode one. What remains starts with ".svid.cvid".
                    oidStr = oidStr.substring(35,oidStr.length());
                    StringTokenizer st = new StringTokenizer(oidStr,".");
                    String svid = st.nextToken();
                    String cvid = st.nextToken();
                    String rid = ((SnmpGauge)varBinds[i][j].getVariable()).toString();
                    String ridoid = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+rid+".0.0.0.0.0.0.0.0";
                    // This is one extra SNMP round trip per table entry, so a long table takes
                    // that many more queries to fill.
                    Object obj1 = miniDslamUtil.queryValues(ridoid,null,SNMPUtil.QUERY_TYPE_MULTI);
                    // A route whose gateway cannot be read is left out of the table, and no error
                    // is shown.
                    if (obj1 == null || obj1 instanceof SnmpNull) continue;
                    SnmpVar[] si = (SnmpVar[])obj1;
                    String gateway = ((SnmpIpAddress)si[0]).toString();
                    Vector v = new Vector();
                    v.add(svid);
                    v.add(cvid);
                    v.add(gateway);
                    dtm.addRow(v);
                }
            }
            setNormalCursor();
            setBtnState(true);
        }
    }

    /**
     * Used to set the cursor to busy
     */
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Used to set the cursor to normal
     */
    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Used to set the buttons state
     */
    public void setBtnState(boolean enabled)
    {
        refreshBtn.setEnabled(enabled);
        addBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
    }

    /**
     * Receives the outcome of the set requests sent through miniDslamUtil, because jbInit
     * registered this panel as its config result listener.
     */
    public void setResult(ConfigResultEvent ev)
    {
        // All three buttons are re-enabled first. On a timeout, Add and Commit are then switched
        // off again, along with Delete, which leaves only Refresh usable.
        setBtnState(true);
        Vector v = SNMPUtil.getConfigResult(ev);
        boolean result = SNMPUtil.isConfigSuccess(v);

        /**
         * Show status message
         */
        if (!result)
        {
            if(SNMPUtil.isTimeOut(v))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                addBtn.setEnabled(false);
                deleteBtn.setEnabled(false);
                commitBtn.setEnabled(false);
            }
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),v);
            setNormalCursor();
        }
        else
        {
            // On success the pause runs on whichever thread delivers the result, and then the
            // table is re-read from the device.
            try
            {
                // This pauses the calling thread.
                Thread.sleep(500);
            }
            catch(Exception ex){}
            startQueryThread();
        }


    }
    /**
     * For testing
     */
    public static void main(String[] args)
    {
        // Builds the panel with the no-argument constructor and hands it to SNMPUtil.initForTest.
        // customInit is not called here.
        JFrame frame = new JFrame();
        frame.setTitle("IO Control Test");
        frame.setSize(800,600);
        RouteSetting_Screen sam = new RouteSetting_Screen();
        frame.getContentPane().add(sam);
        frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(sam);
    }


    private void jbInit() throws Exception
    {
        // Both combo boxes start hidden. addBtn_actionPerformed shows cvlanCBox in single mode,
        // and svlanCBox is never shown by this code.
        svlanCBox.setVisible(false);
        cvlanCBox.setVisible(false);
        refreshBtn.addActionListener(new RouteSetting_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.addActionListener(new RouteSetting_Screen_deleteBtn_actionAdapter(this));
        jTable1.addMouseListener(new RouteSetting_Screen_jTable1_mouseAdapter(this));
        cancelBtn.setSelectedIcon(null);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new RouteSetting_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new RouteSetting_Screen_cancelBtn_actionAdapter(this));
        addOKBtn.addKeyListener(new RouteSetting_Screen_addOKBtn_keyAdapter(this));
        refreshBtn.addKeyListener(new RouteSetting_Screen_refreshBtn_keyAdapter(this));
        addBtn.addKeyListener(new RouteSetting_Screen_addBtn_keyAdapter(this));
        deleteBtn.addKeyListener(new RouteSetting_Screen_deleteBtn_keyAdapter(this));
        commitBtn.addKeyListener(new RouteSetting_Screen_commitBtn_keyAdapter(this));
        jLabel3.setText("SVLAN ID:");
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout5);
        jPanel3.setBorder(border1);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout1);
        jPanel5.setBorder(border1);
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel3.setPreferredSize(new Dimension(10, 41));
        addBtn.setText("Add");
        addBtn.addActionListener(new RouteSetting_Screen_addBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        refreshBtn.setText("Refresh");
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new RouteSetting_Screen_commitBtn_actionAdapter(this));
        addPanel.setLayout(borderLayout4);
        jPanel5.setPreferredSize(new Dimension(10, 41));
        addOKBtn.setText("OK");
        addOKBtn.addActionListener(new RouteSetting_Screen_addOKBtn_actionAdapter(this));
        jLabel1.setText("CVLAN ID:");
        jLabel2.setText("Gateway IP:");
        this.add(jPanel1, java.awt.BorderLayout.CENTER);
        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(addBtn, null);
        jPanel3.add(deleteBtn, null);
        jPanel3.add(commitBtn, null);
        jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);
        addPanel.add(jPanel4, BorderLayout.CENTER);
        addPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(addOKBtn,null);
        jPanel5.add(cancelBtn,null);
        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        // add dialog contents
        jPanel4.add(jLabel2, new GridBagConstraints(0,2, 1, 1, 0.0,0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(29, 71, 56, 0), 23, -2));
        // Each label goes in column 0 of the dialog grid: CVLAN/VLAN in row 0, SVLAN in row 1 and
        // Gateway IP in row 2.
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(69, 71, 0, 0), 30, -2));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(30, 71, 0, 0), 31, -2));
        // svlanCBox and svlanSP share cell (1,1), and cvlanCBox and cvlanSP share cell (1,0). Only
        // visibility decides which of each pair the user sees.
        jPanel4.add(svlanCBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(27, 32, 0, 47), 183, 1));
        jPanel4.add(svlanSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(27, 32, 0, 47), 183, 1));
        jPanel4.add(cvlanCBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(69, 32, 0, 47), 183, 1));
        jPanel4.add(cvlanSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(69, 32, 0, 47), 183, 1));
        jPanel4.add(gatewayIP, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(26, 32, 56, 47), 0, 0));
            UIUtil.setAllComponentFont(this);
        // The SNMPUtil is created after the widgets and registers this panel for configuration
        // results.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }


    /**
     * Builds a new CommitDialog on each call, gives it the shared parameters and returns its
     * commit result.
     */
    public boolean commit()
    {
        commitDialog = new CommitDialog(this,applet);
        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }

    public void commitBtn_actionPerformed(ActionEvent e)
    {
        // The cursor change and commit both run on the event thread, so the panel does not repaint
        // until commit returns.
        setBusyCursor();
        commit();
        setNormalCursor();
    }

    /**
     * Shows the Add dialog in the layout that matches the table's current column count. In single
     * mode it first loads the VLAN choices from user storage.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        if(addDlg == null)
        {
            addDlg = new JDialog(UIUtil.getFrame(this),"Add Route",true);
            Dimension frameSize = (Toolkit.getDefaultToolkit()).getScreenSize();
            // The dialog's size is still zero when this runs, so the point works out to a quarter
            // of the screen. A 1280x1024 screen gives (320, 256). setSize comes afterwards and
            // does not move it.
            addDlg.setLocation(new Point(((frameSize.width / 2) - (addDlg.getSize().width) ) / 2,((frameSize.height / 2) - (addDlg.getSize().height) ) / 2));
            addDlg.setSize(500,400);
            addDlg.setModal(true);
            addDlg.getContentPane().add(addPanel,BorderLayout.CENTER);
            addDlg.setResizable(false);
            UIUtil.setAllComponentFont(addPanel);
        }
        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        // Two columns means the last fill was in single mode. Before the first fill the header
        // from initTableHeader also has two columns.
        if(dtm.getColumnCount() == 2)
        {
            jLabel1.setText("VLAN ID:");
            jLabel3.setVisible(false);
            cvlanCBox.setVisible(true);
            cvlanSP.setVisible(false);
            svlanSP.setVisible(false);
            try
            {
                cvlanCBox.removeAllItems();
                svlanCBox.removeAllItems();
                Properties prop = new Properties();
                prop.setProperty("deviceName",currentManagedObject);
                prop.setProperty("deviceType",String.valueOf(deviceType));
                prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
                userDbApi = ClientAPIUtil.getUserStorageAPI();
                // Static VLANs are looked up by device name, device type and the cascade port
                // currently shown in AMA1021SDChassis.
                Vector vtVt = userDbApi.getObjects("CCAMAStaticVlan",prop);

                for(Enumeration e1 = vtVt.elements();e1.hasMoreElements();)
                {
                    CCAMAStaticVlan staticvlan = (CCAMAStaticVlan)e1.nextElement();
                    int value = staticvlan.getVlanIndex();
                    boolean isExist = false;
                    // A VLAN already in column 0 of the table is skipped. For example, with rows 5
                    // and 7, the stored VLANs 5, 6 and 7 leave only 6 to choose from.
                    for(int i=0;i<jTable1.getRowCount();i++)
                    {
                        int val = Integer.parseInt(dtm.getValueAt(i,0)+"");
                        if(value == val)
                            isExist = true;
                    }
                    if(isExist)
                        continue;
                    cvlanCBox.addItem(staticvlan.getVlanIndex()+"");
                    // svlanCBox gets the same items as cvlanCBox, although single mode only reads
                    // the cvlanCBox selection.
                    svlanCBox.addItem(staticvlan.getVlanIndex()+"");
                }
            }
            catch(Exception ey){ey.printStackTrace();}
            addDlg.setVisible(true);
        }
        else
        {
            cvlanCBox.setVisible(false);
            cvlanSP.setVisible(true);
            svlanSP.setVisible(true);
            jLabel1.setText("CVLAN ID:");
            jLabel3.setVisible(true);
            addDlg.setVisible(true);
        }
    }

    /**
     * The gateway IP is checked before anything else, and the dialog stays open when it is
     * invalid.
     */
    public void addOKBtn_actionPerformed(ActionEvent e)
    {
        if(!gatewayIP.isValidIpAddress())
        {
            JOptionPane.showMessageDialog(this,"Invalid IP Address!","Information",JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        if(mode.equals("Single"))
        {
            // With nothing to choose, OK does nothing and the dialog stays open.
            if(cvlanCBox.getItemCount()==0)
                return;
            AddInSingleMode();
            addDlg.setVisible(false);
        }
        else
        {
            // The dialog closes only when AddInDoubleMode returns true. That method returns false
            // only when the SVLAN/CVLAN pair is not found.
            if(AddInDoubleMode())
                addDlg.setVisible(false);
        }
    }

    /**
     * Sends two separate set requests indexed by the chosen VLAN. The first is one value on a row
     * keyed by the VLAN alone. The second writes gateway and two integers on the route row, whose
     * index is the VLAN followed by eight zero sub-ids.
     */
    public void AddInSingleMode()
    {
        try
        {

            jLabel1.setText("VLAN ID:");
            jLabel3.setVisible(false);

            // Reads the selection's string form, so a null selection would make parseInt throw,
            // and the catch below would handle it.
            int vlanid = Integer.parseInt(cvlanCBox.getSelectedItem()+"");
            String ip  = gatewayIP.getText();

            String[] oidStr = new String[1];
            oidStr[0] = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+vlanid;
            SnmpVar[] si = new SnmpVar[1];
            si[0] = new SnmpInt(4);
            miniDslamUtil.setValues(oidStr,si,SNMPUtil.SET_MULTIPLE_VALUE,"Add Rid Config");

            String[] oids = new String[3];
            SnmpVar[] snmpVars = new SnmpVar[3];

            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+vlanid+".0.0.0.0.0.0.0.0";
            snmpVars[0] = new SnmpIpAddress(ip);
            oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."+vlanid +".0.0.0.0.0.0.0.0";
            snmpVars[1] = new SnmpInt(-1);
            oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+vlanid+".0.0.0.0.0.0.0.0";
            snmpVars[2] = new SnmpInt(1);

            miniDslamUtil.setValues(oids,snmpVars,SNMPUtil.SET_MULTIPLE_VALUE,"Route Setting Config");
        }
        catch(Exception exc)
        {
            exc.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Finds the route index stored for the SVLAN/CVLAN pair in the spinners, then sends the same
     * two writes as single mode with that index in place of a VLAN.
     */
    public boolean AddInDoubleMode()
    {
        try
        {
            jLabel1.setText("CVLAN ID:");
            jLabel3.setVisible(true);

            int cvlanid = Integer.parseInt(cvlanSP.getValue()+"");
            int svlanid = Integer.parseInt(svlanSP.getValue()+"");
            String ip   = gatewayIP.getText();
            String oidstr = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." +svlanid+"."+cvlanid;
            // The query reads the single instance svid.cvid. A value comes back only if that pair
            // already exists on the device.
            Object obj = miniDslamUtil.queryValues(oidstr,SNMPUtil.QUERY_TYPE_MULTI);
            if (obj instanceof SnmpNull)
            {
                /**
                 *  Query value failed!
                 */
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                // A failed query still returns true, so OK closes the dialog after the error is
                // shown.
                return true;
            }
            else if (obj != null)
            {
                // The Gauge value is narrowed from long to int before it goes into the OIDs.
                int rid = (int)((SnmpGauge)((SnmpVar[])obj)[0]).longValue();
                String oidstr1 = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+rid;
                SnmpInt si1 = new SnmpInt(4);
                // This single-value overload of setValues is used for the row write, and the route
                // values then go as one multi-value set.
                miniDslamUtil.setValues(oidstr1,si1,"add rid Configuration");

                String[] oids = new String[3];
                SnmpVar[] snmpVars = new SnmpVar[3];

                oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."+rid+".0.0.0.0.0.0.0.0";
                snmpVars[0] = new SnmpIpAddress(ip);
                oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5."+rid  +".0.0.0.0.0.0.0.0";
                snmpVars[1] = new SnmpInt(-1);
                oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+rid+".0.0.0.0.0.0.0.0";
                snmpVars[2] = new SnmpInt(1);

                miniDslamUtil.setValues(oids,snmpVars,SNMPUtil.SET_MULTIPLE_VALUE,"Route Setting Config");
                return true;
            }
            else
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","The cvlan/svlan is not exist!",0);
            // Reached only when the query returned null. The pair was not found, so the dialog
            // stays open for the user to correct the IDs.
            return false;
        }
        catch(Exception exc)
        {
            exc.printStackTrace();
            setNormalCursor();
            // An exception also returns true, which closes the dialog after the stack trace is
            // printed.
            return true;
        }
    }

    public void AddInDoubleMode_old()
    {
        try
        {
            jLabel1.setText("CVLAN ID:");
            jLabel3.setVisible(true);
            String[] oids = new String[1];
            oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3";
            Object obj = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(obj==null || obj instanceof SnmpNull)
                return ;
            SnmpVarBind[][] si = (SnmpVarBind[][])obj;

            // find the lowest unused vlan index
            int vlanindex = 0;
            boolean canAdd = true;
            // Counts entries in walk order and stops at the first one whose last sub-id differs
            // from the count. Indexes 1, 2, 4 give 3. Indexes 1, 2, 3 run through, so canAdd stays
            // true and the result becomes 4.
            for (int i = 0; i < si.length; i++)
            {
                for (int j = 0 ; j < si[i].length ; j++)
                {
                    if(canAdd==false)
                        break;
                    vlanindex ++;
                    int[] values = si[i][j].getObjectID().toIntArray();

                    if(Integer.parseInt(values[values.length-1]+"")!=vlanindex)
                        canAdd = false;
                }
            }
            if(canAdd)
                vlanindex ++;
            System.out.println("the min vlan is : " + vlanindex);
            String[] oids_vlan = new String[5];
            SnmpVar[] si_vlan = new SnmpVar[5];
            oids_vlan[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+vlanindex;
            si_vlan[0]   = new SnmpString("vlan-"+vlanindex); ;
            oids_vlan[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+vlanindex;
            si_vlan[1]   = SnmpAskeyBits.getSnmpAskeyBits(com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanCurrentState.translate(""));
            oids_vlan[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+vlanindex;
            si_vlan[2]   = SnmpAskeyBits.getSnmpAskeyBits(com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanCurrentState.translate(""));
            oids_vlan[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+vlanindex;
            si_vlan[3] = SnmpAskeyBits.getSnmpAskeyBits(com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanCurrentState.translate(""));
            oids_vlan[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+vlanindex;
            si_vlan[4] = new SnmpInt(4);

            int cvlanid = Integer.parseInt(cvlanSP.getValue()+"");
            int svlanid = Integer.parseInt(svlanSP.getValue()+"");
            String ip   = gatewayIP.getText();

            String oid1 = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." +svlanid+"."+cvlanid;
            String oid2 = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."  +svlanid+"."+cvlanid;
            // These three route OIDs use the fixed index 2 rather than vlanindex.
            String oid3 = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4.2.0.0.0.0.0.0.0.0";
            String oid4 = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5.2.0.0.0.0.0.0.0.0";
            String oid5 = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11.2.0.0.0.0.0.0.0.0";

            String[] oids1 = new String[4];
            oids1[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2." +svlanid;
            oids1[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3." +svlanid;
            oids1[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4."+svlanid;
            oids1[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5." +svlanid;

            SnmpVar[] si1 = new SnmpVar[4];

            si1[0] = new SnmpInt(2);
            si1[1] = new SnmpInt(1);
            si1[2] = new SnmpInt(2);
            si1[3] = new SnmpInt(4);

            String[] oidsStr = new String[3];
            oidsStr[0] = oid3; oidsStr[1] = oid4; oidsStr[2] = oid5;

            SnmpVar[] siVal = new SnmpVar[3];
            siVal[0] = new SnmpIpAddress(ip);
            siVal[1] = new SnmpInt(-1);
            siVal[2] = new SnmpInt(1);

            miniDslamUtil.setValues(oidsStr,siVal,SNMPUtil.SET_MULTIPLE_VALUE,"Route Setting Config1");

            String[] oidstr1 = new String[2];
            oidstr1[0] = oid1; oidstr1[1] = oid2;
            SnmpVar[] siVar = new SnmpVar[2];
            siVar[0] = new SnmpUnsignedInt(vlanindex); siVar[1] = new SnmpInt(4);
        }
        catch(Exception exc)
        {
            exc.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Starts a new query thread. The thread itself disables the buttons once it gets the panel
     * lock.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * Goes by mode, not by the table's column count, so the branch follows the last successful
     * mode query.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        if(mode.equals("Single"))
            DeleteInSingleMode();
        else
            DeleteInDoubleMode();
    }

    /**
     * Clears the route row for the selected VLAN, then the row keyed by the VLAN alone, which is
     * the reverse of the order AddInSingleMode writes them in.
     */
    public void DeleteInSingleMode()
    {
        try
        {
            DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
            int selectRowIndex = jTable1.getSelectedRow();
            // With no row selected, getSelectedRow returns -1 and getValueAt throws. The catch
            // below prints the trace and sends nothing.
            int vlanid = Integer.parseInt(dtm.getValueAt(selectRowIndex,0)+"");

            String oidName = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+vlanid+".0.0.0.0.0.0.0.0";
            SnmpInt var    = new SnmpInt(2);
            miniDslamUtil.setValues(oidName,var,"Route Setting Configuration");
            String oidstr1 = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+vlanid;
            SnmpInt var1 = new SnmpInt(6);
            miniDslamUtil.setValues(oidstr1,var1,"delete rid Configuration");
        }
        catch(Exception exc)
        {
            exc.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Looks up the route index for the selected SVLAN/CVLAN pair, then sends the same two deletes
     * as single mode on that index.
     */
    public void DeleteInDoubleMode()
    {
        try
        {
            DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
            int selectRowIndex = jTable1.getSelectedRow();
            // Column 0 holds the SVLAN and column 1 the CVLAN, matching the order
            // getDataInDoubleMode adds them in.
            int cvlanid = Integer.parseInt(dtm.getValueAt(selectRowIndex,1)+"");
            int svlanid = Integer.parseInt(dtm.getValueAt(selectRowIndex,0)+"");

            String oidStr = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." +svlanid+"."+cvlanid;
            Object obj = miniDslamUtil.queryValues(oidStr,null,SNMPUtil.QUERY_TYPE_MULTI);
            // If the lookup fails or finds nothing, the method returns without a message and
            // nothing is deleted.
            if (obj == null || obj instanceof SnmpNull)
            {
                return;
            }
            else
            {
                SnmpVar[] si = (SnmpVar[])obj;
                String rid =  ((SnmpGauge)si[0]).toString();
                String oidName = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11."+rid+".0.0.0.0.0.0.0.0";
                SnmpOID[] snmpoids = new SnmpOID[1];
                snmpoids[0] = new SnmpOID(oidName);
                SnmpVar[] vars = new SnmpVar[1];
                vars[0] = new SnmpInt(2);
                miniDslamUtil.setValues(snmpoids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Route Setting Configuration");
                String oidstr1 = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."+rid;
                SnmpInt var1 = new SnmpInt(6);
                miniDslamUtil.setValues(oidstr1,var1,"delete rid Configuration");
            }

        }
        catch(Exception exc)
        {
            exc.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Refresh is disabled while a query runs, so clicking the table during a fill does not enable
     * Delete.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if(refreshBtn.isEnabled())
            deleteBtn.setEnabled(true);
    }

    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        addDlg.setVisible(false);
    }

    /**
     * Enter on the focused, enabled OK button runs the same code as a click. The event passed on
     * is null, and the action methods never read it.
     */
    public void addOKBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() != KeyEvent.VK_ENTER || !addOKBtn.hasFocus() || !addOKBtn.isEnabled())
            return;
        addOKBtn_actionPerformed(null);
    }

    public void cancelBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() != KeyEvent.VK_ENTER || !cancelBtn.hasFocus() || !cancelBtn.isEnabled())
            return;
        cancelBtn_actionPerformed(null);
    }

    public void refreshBtn_keyPressed(KeyEvent e)
    {
        // Key code 10 is the value of KeyEvent.VK_ENTER, so these four handlers behave like the
        // two above.
        if(e.getKeyCode() != 10 || !refreshBtn.hasFocus() || !refreshBtn.isEnabled())
            return;
        refreshBtn_actionPerformed(null);
    }

    public void addBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() != 10 || !addBtn.hasFocus() || !addBtn.isEnabled())
            return;
        addBtn_actionPerformed(null);
    }

    public void deleteBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() != 10 || !deleteBtn.hasFocus() || !deleteBtn.isEnabled())
            return;
        deleteBtn_actionPerformed(null);
    }

    public void commitBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() != 10 || !commitBtn.hasFocus() || !commitBtn.isEnabled())
            return;
        commitBtn_actionPerformed(null);
    }

    /**
     * Listener attached to each octet field of the gateway address. order is the field's index in
     * the owning screen's ipAddressFieldVec.
     */
    static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable ,KeyListener
    {
        private JTextField textField;
        private boolean isSelectAll;
        private int order;
        private final RouteSetting_Screen screen;

        /**
         * order must be a valid index into screen.ipAddressFieldVec, because keyReleased reads
         * that entry.
         */
        public IPAddressField_IPAddressField_conn(RouteSetting_Screen screen,JTextField textField,int order)
        {
            this.screen = screen;
            this.textField = null;
            isSelectAll = true;
            this.order = 0;

            this.textField = textField;
            this.order = order;
        }

        public void focusLost(FocusEvent  e)
        {
        }

        /**
         * Selecting all text when a field gains focus means typing replaces the octet instead of
         * adding to it.
         */
        public void focusGained(FocusEvent  e)
        {
            textField.selectAll();
        }

        public void mousePressed(MouseEvent  e)
        {
        }

        /**
         * A double click also selects the whole octet, however it was focused.
         */
        public void mouseClicked(MouseEvent  e)
        {
            if(e.getClickCount()>=2)
            textField.selectAll();
        }

        public void mouseExited(MouseEvent  e)
        {
        }

        public void keyPressed(KeyEvent e)
        {
        }


        /**
         * Codes 110 and 46 are KeyEvent.VK_DECIMAL and VK_PERIOD, so the keypad and main-keyboard
         * dot both count. The field at index 3 has no next field, so there the dot changes
         * nothing.
         */
        public void keyReleased(KeyEvent e)
        {
            // a typed dot moves the focus to the next octet field
            if((e.getKeyCode()==110||e.getKeyCode()==46)&&((JTextField)screen.ipAddressFieldVec.get(order)).hasFocus())
            {
                if(order!=3)
                    ((JTextField)screen.ipAddressFieldVec.get(order+1)).requestFocus();
            }
        }

        public void keyTyped(KeyEvent e)
        {
        }

    }
}
