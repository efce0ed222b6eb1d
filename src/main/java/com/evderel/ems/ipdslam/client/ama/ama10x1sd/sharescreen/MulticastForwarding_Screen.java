/*
 * Shows a device's multicast forwarding entries in a read-only four-column table: MAC address,
 * port as VPI/VCI, VLAN ID, and static or dynamic. The host calls setProperties and then
 * customInit, which builds the table and the SNMP helper and starts a background thread. The
 * Refresh button starts another run of the same thread body. Each run loads the stored PVC bridges
 * for the device and the current cascade port, then queries two SNMP tables. It decodes the MAC
 * and VLAN from each row's OID index, matches bridge indexes against the stored PVCs, and posts
 * table changes to the Swing event thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class MulticastForwarding_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Last properties given to setProperties; po holds the same values and is what the queries
     * read.
     */
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in init, so getStatic and getDynamic need customInit to have run first.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Most recently started worker; stopQueryThread interrupts it.
     */
    private Thread queryThread = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color( 148,145,140));
    JButton refreshBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();

    public MulticastForwarding_Screen()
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

    public MulticastForwarding_Screen(Applet ap)
    {
        this.applet = ap;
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
     * Standalone test harness: shows the panel in a frame without an applet and hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
        JFrame f = new JFrame();
        f.setTitle("Access Control List");
        f.setSize(400, 360);
        MulticastForwarding_Screen p = new MulticastForwarding_Screen();
        f.getContentPane().add(p);
        f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        // For test
        SNMPUtil.initForTest(p);
    }

    /**
     * Puts the table in a scroll pane in the centre and the Refresh button at the bottom; the
     * table has no columns until initTable runs.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new MulticastForwarding_Screen_refreshBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
    }

    // Get VCC
    private Vector getBridge()
    {
        // Look up the stored PVCs of this NE and the current cascade port
        Properties userAttr = new Properties();
        // This line is outside the try, so setProperties must have supplied ManagedObjectName
        // before any query runs.
        userAttr.setProperty("neName",
                             po.getParameter("ManagedObjectName").toString());
        // currentPagePort is a shared static, so the lookup follows whatever port value it holds
        // when the query runs.
        userAttr.setProperty("amaCascadPort", AMA10x1SD_ChassicConstants.currentPagePort+"");

        UserStorageAPI store = ClientAPIUtil.getUserStorageAPI();
        try
        {
            Vector vlans = store.getObjects("CCAMAPVC", userAttr);
            Vector bridge = new Vector();

            // Null rather than an empty Vector signals that there are no PVCs; run treats it as a
            // prompt to refresh PVCs first.
            if (vlans == null || vlans.size() <= 0)
            {
                return null;
            }
            else
            {
                for (int i = 0; i < vlans.size(); i++)
                {
                    // Each stored record becomes a Bridge of port index, bridge index, VPI and
                    // VCI; run matches on bridge index and shows the Bridge's toString in the port
                    // column.
                    bridge.add(new Bridge( ((CCAMAPVC)vlans.get(i)).getPortIndex(),
                                          ((CCAMAPVC)vlans.get(i)).getBridgeIndex(),
                                          ((CCAMAPVC)vlans.get(i)).getVpi(),
                                          ((CCAMAPVC)vlans.get(i)).getVci()));
                }
            }
            return bridge;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only when the storage lookup throws.
        return null;
    }

    /**
     * Queries one column and returns rows of varbinds whose OID index carries the VLAN, MAC and
     * bridge index decoded in run. On a null or SnmpNull result it shows an error dialog and
     * returns null: error code 22 gets the timeout text, otherwise the helper's last error string
     * is shown if it has one. An exception also yields null.
     */
    public SnmpVarBind[][] getDynamic()
    {
        String[] sysDesc =
            {
            ".1.3.6.1.4.1.3646.1300.8.1.8.4.1.9",
        };
        try
        {
            // Query
            Object result = this.miniDslamUtil.queryValues(sysDesc, null, 6);
            if (result == null || result instanceof SnmpNull)
            {
                int wd = this.miniDslamUtil.getLastErrorCode();
                if (wd == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",0);
                }
                else if (this.miniDslamUtil.getLastErrorString() != null)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        this.miniDslamUtil.getLastErrorString(),0);
                }
                result = null;
                return (SnmpVarBind[][]) result;
            }
            else
            {
                return (SnmpVarBind[][]) result;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same error handling as getDynamic, but asks for two columns, so each returned row has the
     * value column at [0] and the status column at [1], which run reads in that order.
     */
    public SnmpVarBind[][] getStatic()
    {
        String[] sysDesc =
            {
            ".1.3.6.1.2.1.17.7.1.3.2.1.3",
            ".1.3.6.1.2.1.17.7.1.3.2.1.5",
        };
        try
        {
            // Query
            Object result = this.miniDslamUtil.queryValues(sysDesc, null, 6);

            if (result == null || result instanceof SnmpNull)
            {
                int wd = this.miniDslamUtil.getLastErrorCode();
                if (wd == 22)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",0);
                }
                else if (this.miniDslamUtil.getLastErrorString() != null)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        this.miniDslamUtil.getLastErrorString(),0);
                }
                result = null;
                return (SnmpVarBind[][]) result;
            }
            else
            {
                return (SnmpVarBind[][]) result;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the worker thread. Every return path restores the cursor and re-enables Refresh.
     * Static rows are added before dynamic ones, and if the dynamic query fails the static rows
     * already queued stay in the table.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        // clearScreen's invokeLater is queued before any addTableRow call of this run, so the
        // event thread empties the table before new rows land.
        clearScreen();

        Vector bridge = getBridge();
        if (bridge == null)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Please refresh pvc first!",0);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // static
        SnmpVarBind[][] staticVar = getStatic();
        if (staticVar != null)
        {
            for (int i = 0; i < staticVar.length; i++)
            {
                // Only rows whose status column reads exactly "1" are shown; rows with any other
                // status add nothing.
                if (staticVar[i][1].getVariable().toString().equals("1"))
                {
                    // The OID ends with the VLAN, six MAC octets and one more index: an OID ending
                    // .10.1.0.94.0.0.5.3 gives VLAN 10 and MAC 01:00:5e:00:00:05, and the final
                    // element is not used for static entries.
                    int[] temp = staticVar[i][0].getObjectID().toIntArray();
                    String[] data = new String[4];
                    data[0] = getMacAddress(
                        new int[] {temp[temp.length - 7], temp[temp.length - 6],
                        temp[temp.length - 5], temp[temp.length - 4],
                        temp[temp.length - 3], temp[temp.length - 2]});
                    data[2] = temp[temp.length - 8] + "";
                    data[3] = "static";
                    // VlanBridges decodes the first column's value into the bridges it lists; an
                    // empty or null list gives a single row with port None.
                    VlanBridges egressePorts = new VlanBridges(staticVar[i][0].getVariable());
                    Vector actibridges = egressePorts.getBridges();
                    if (actibridges == null || actibridges.size() == 0)
                    {
                        data[1] = "None";
                        addTableRow(data);
                    }
                    else
                    {
                        // One row per listed bridge that matches a stored PVC by bridge index;
                        // listed bridges with no stored match add nothing, so an entry can produce
                        // no row at all.
                        for (int n = 0; n < actibridges.size(); n++)
                        {
                            for (int b = 0; b < bridge.size(); b++)
                            {
                                if (((Bridge)actibridges.get(n)).getBridgeIndex() ==
                                    ( (Bridge)bridge.get(b)).getBridgeIndex())
                                {
                                    data[1] = ( (Bridge)bridge.get(b)).toString();
                                    addTableRow(data);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // dynamic
        SnmpVarBind[][] dynamicVar = getDynamic();
        if (dynamicVar == null)
        {
            // The dynamic query failed, and this path returns before the final reset, so it
            // restores the button and cursor itself.
            System.out.println("dynamicVar == null");
            setBtnState(true);
            setNormalCursor();
            return;
        }
        for (int i = 0; i < dynamicVar.length; i++)
        {
            System.out.println("dynamicVar[i][0].getObjectID() = " +
                               dynamicVar[i][0].getObjectID().toString());
            // Same index layout as the static case, but here the last element is the bridge index
            // matched against the stored PVCs; the first match wins and no match gives port None.
            int[] temp = dynamicVar[i][0].getObjectID().toIntArray();
            String[] data = new String[4];
            data[0] = getMacAddress(
                      new int[] {temp[temp.length - 7], temp[temp.length - 6],
                      temp[temp.length - 5], temp[temp.length - 4],
                      temp[temp.length - 3], temp[temp.length - 2]});
            data[2] = temp[temp.length - 8] + "";
            data[3] = "dynamic";
            boolean isFound = false;
            for (int b = 0; b < bridge.size(); b++)
            {
                if ( ( (Bridge)bridge.get(b)).getBridgeIndex() ==
                    temp[temp.length - 1])
                {
                    data[1] = ( (Bridge)bridge.get(b)).toString();
                    addTableRow(data);
                    isFound = true;
                    break;
                }
            }
            if (isFound == false)
            {
                data[1] = "None";
                addTableRow(data);
            }
        }

        setNormalCursor();
        setBtnState(true);
    }

    /**
     * Formats each value as lowercase hex, zero-padded to two digits and joined with colons: {1,
     * 0, 94, 0, 0, 5} gives 01:00:5e:00:00:05. Values above 255 or negative give longer hex
     * strings that are not trimmed, and an empty array gives an empty string.
     */
    public String getMacAddress(int[] address)
    {
        String mac = "";
        for (int l = 0; l < address.length; l++)
        {
            String temp = "";
            temp = temp + Integer.toHexString(address[l]);
            if (temp.length() == 1)
            {
                temp = "0" + temp;
            }
            mac += temp + ":";
        }
        // Drops the colon appended after the last octet.
        return mac.length() > 0 ?
            mac.substring(0,
                                        mac.length() - 1) : "";
    }

    /**
     * Required by ConfigResultListener; this screen reads results from queryValues' return value,
     * so events are ignored.
     */
    public void setResult(ConfigResultEvent event)
    {
    }

    public void setProperties(Properties properties)
    {
        props = properties;
        // po is handed to the SNMP helper in customInit and read by getBridge, so this call must
        // come before customInit.
        po.setParameters(props);
    }

    void initTable()
    {
        //table Data init
        jTable1.setModel(new DefaultTableModel() {
            // Cells are read-only; the table only displays results.
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        // Column order must match the data[0..3] slots filled in run.
        tableModel.addColumn("MAC Address");
        tableModel.addColumn("Port (VPI/VCI)");
        tableModel.addColumn("VLAN ID");
        tableModel.addColumn("Status");
    }

    private void init()
    {
        // initTable replaces the model, so it must run before any row is added.
        initTable();
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(this.applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     *  Clear the screen
     */
    public void clearScreen()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ( (DefaultTableModel)jTable1.getModel()).setRowCount(0);
            }
        });
    }

    /**
     * Adds a copy of the row on the event thread, since run() reuses its array for the next row.
     */
    private void addTableRow(String[] data)
    {
        final String[] row = (String[])data.clone();
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ( (DefaultTableModel)jTable1.getModel()).addRow(row);
            }
        });
    }

    /**
     * Call once after setProperties: it builds the table and SNMP helper, gives the helper the
     * device parameters, then starts the first query. The argument is not used; the applet passed
     * to the constructor is.
     */
    public void customInit(Applet ap)
    {
        init();

        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy()
    {
        stopQueryThread();
    }

    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void startQueryThread()
    {
        // Each call starts a new thread; run disables the Refresh button while it works.
        this.queryThread = null;
        this.queryThread = new Thread(this);
        this.queryThread.start();
    }

    public void stopQueryThread()
    {
        if (this.queryThread != null)
        {
            // destroy calls this; the worker is interrupted and its reference dropped.
            this.queryThread.interrupt();
        }
        this.queryThread = null;
    }

    public void setBtnState(boolean state)
    {
        this.refreshBtn.setEnabled(state);
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }


}
