/*
 * Reads fan and temperature alarm state from a device over SNMP and shows it in four read-only
 * fields, querying on a background thread. Properties given to setProperties are held in a
 * ParameterObject that customInit hands to the SNMPUtil before starting the first query, so
 * setProperties must be called first. Each start, whether from customInit or from the Refresh
 * button through its action adapter, makes a new thread that runs run: it queries four OIDs in one
 * multi-value request and fills the fields or shows an error dialog. stopQueryThread, also called
 * by destroy, raises a flag that run checks once the query returns.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class AlarmSensor_Screen extends JPanel implements CustomInterface,
        Runnable
{
    /**
     * Filled by setProperties; if customInit runs first, the SNMPUtil receives this still-empty
     * object.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Stays null with the no-argument constructor and is passed to SNMPUtil in jbInit.
     */
    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    /**
     * Cleared by startQueryThread and set by stopQueryThread; run reads it once, right after
     * queryValues returns.
     */
    private boolean isThreadStop = false;

    private Thread queryThread = null;

    /**
     * Order matters, because run reads the result array by position: index 0 feeds fanTF, 1
     * TempraTF, 2 localTempraTF and 3 RemoteTempraTF.
     */
    private String[] queryOIDList = {
        ".1.3.6.1.4.1.3646.1300.8.2.2.2.1.0", //Fan status
        ".1.3.6.1.4.1.3646.1300.8.2.2.2.2.0", //temperature
        ".1.3.6.1.4.1.3646.1300.8.2.2.2.3.0", //local temperature
        ".1.3.6.1.4.1.3646.1300.8.2.2.2.4.0" }; //remote temperature

    /**
     * Leaves applet null, so SNMPUtil is created without one; main uses this form.
     */
    public AlarmSensor_Screen()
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
     * The applet must be stored before SNMPUtil is created, so it is set before jbInit runs.
     */
    public AlarmSensor_Screen(Applet applet)
    {
        try
        {
            this.applet = applet;
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 初始化元件狀態
     */
    private void jbInit() throws Exception
    {
        // The components are field initializers, which run before this constructor body, so they
        // all exist here.
        setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn
                .addActionListener(new AlarmSensor_Screen_refreshBtn_actionAdapter(
                        this));
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Fan:");
        jLabel2.setText("Temperature:");
        jLabel3.setText("Local temperature:");
        jLabel4.setText("Remote temperature:");
        fanTF.setEditable(false);
        TempraTF.setEditable(false);
        localTempraTF.setEditable(false);
        RemoteTempraTF.setEditable(false);
        add(jPanel1, BorderLayout.CENTER);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(21, 22, 0, 0), 107, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(57, 22, 0, 0), 57, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(58, 22, 0, 0), 28, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(57, 22, 50, 0), 14, 0));
        jPanel1.add(fanTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(21, 11, 0, 131), 167, 0));
        jPanel1.add(TempraTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(54, 11, 0, 131), 167, 0));
        jPanel1.add(localTempraTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(55, 11, 0, 131), 167, 0));
        jPanel1.add(RemoteTempraTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(54, 11, 50, 131), 167, 0));
        // Created once per panel and shared by every query thread started later.
        miniDslamUtil = new SNMPUtil(applet);
        // Reads the debug flag when the panel is built, so main's later assignment to
        // IPDSLAMConstants.debug does not pass through this call.
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        UIUtil.setAllComponentFont(this);
    }

    public void setProperties(Properties prop)
    {
        po.setParameters(prop);
    }

    /**
     * theApplet is ignored; SNMPUtil keeps the applet given to the constructor.
     */
    public void customInit(Applet theApplet)
    {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * 停止查詢值用的Thread
     */
    public void stopQueryThread()
    {
        // Because run checks this flag after the query returns, a stopped query's result is
        // discarded even if the interrupt does not cut the query short.
        isThreadStop = true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void destroy()
    {
        stopQueryThread();
    }

    public void run()
    {
        try
        {
            SnmpVar[] snmpVars = null;
            // No properties are passed, so the result comes only from the return value. On failure
            // the return is null or SnmpNull.
            Object ret = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI);

            //isThreadStop用來確認是否有中斷查詢
            if (isThreadStop)
                return;

            // A timeout shows a fixed message and any other error shows the stored error string; a
            // null error string returns at once, with no dialog and without reaching the re-enable
            // below.
            if (ret == null || ret instanceof SnmpNull)
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(AlarmSensor_Screen.this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() == null)
                    return;
                else
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(AlarmSensor_Screen.this),
                            "Query Result", miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);
                return;
            }

            // The result is read by position, so an array shorter than four or a null element
            // throws, the catch below handles it, and the remaining fields are left unchanged.
            snmpVars = (SnmpVar[])ret;

            String fanTextStr = snmpVars[0].toString();
            // Only the exact text "1" counts as an alarm; any other value, such as "0" or "2",
            // shows Normal.
            if (fanTextStr.equals("1"))
            {
                fanTF.setText("Alarm");
            }
            else
            {
                fanTF.setText("Normal");
            }

            String temperatureTextStr = snmpVars[1].toString();
            if (temperatureTextStr.equals("1"))
            {
                TempraTF.setText("Alarm");
            }
            else
            {
                TempraTF.setText("Normal");
            }
            // Both temperature readings are shown as each SnmpVar's raw text, without conversion.
            localTempraTF.setText(snmpVars[2].toString());
            RemoteTempraTF.setText(snmpVars[3].toString());
        }
        catch (Exception ex)
        {
        	// The exception is printed and swallowed, so the thread ends and the fields keep
        	// whatever was last written.
        	ex.printStackTrace();
        }

    }

    /**
     * 用來啟動Thread
     */
    public void startQueryThread()
    {
        // Each call starts another thread; a thread already running is not stopped, and
        // queryThread keeps only the newest one.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * 用來Frame或Applet執行AlarmSensor tab的載入
     */
    public static void main(String[] args)
    {
        // Builds the panel before setting debug to true, so jbInit's SNMPUtil.setDebug call saw
        // the earlier value.
        JFrame jf = new JFrame();
        jf.setTitle("Alarm Definition List Test");
        jf.setSize(600, 480);
        AlarmSensor_Screen panel = new AlarmSensor_Screen();
        jf.getContentPane().add(panel);
        jf.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();
        IPDSLAMConstants.debug = true;
        SNMPUtil.initForTest(panel);
    }

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JButton refreshBtn = new JButton();

    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();

    JLabel jLabel3 = new JLabel();

    JLabel jLabel4 = new JLabel();

    JTextField fanTF = new JTextField();

    JTextField TempraTF = new JTextField();

    JTextField localTempraTF = new JTextField();

    JTextField RemoteTempraTF = new JTextField();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Reached through AlarmSensor_Screen_refreshBtn_actionAdapter; every click starts a new query
     * thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

}
