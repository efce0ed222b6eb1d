/*
 * A Swing panel that shows and changes the administrative status of one DSL port over SNMP. The
 * host passes parameters through setProperties and then calls customInit, which fills the port
 * list and starts the first status read; destroy stops the read thread. Each read runs run on a
 * fresh thread, which queries the port, writes Enable, Disable or Testing into the read-only field
 * and re-enables the controls. The Enable and Disable buttons send a set through cfgStatus, and
 * SNMPUtil reports the outcome to setResult, which restores the controls and starts another read.
 * The parameter object po is shared by getParameter, customInit and the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Serves as the screen, as the body of its own query threads and as the listener for SNMP set
 * results, so all three roles share the same components and fields.
 */
public class PortStatusMgmt extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Last properties given to setProperties, which also hands them to po.
     */
    Properties props = null;
    /**
     * Set to false by startQueryThread and to true by stopQueryThread.
     */
    boolean isThreadStop = false;
    /**
     * Holds the parameters from setProperties; getParameter looks here first, and customInit
     * passes it to the SNMP helper.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Null when the panel is built with the no-argument constructor; getParameter then uses
     * Utility.getParameter, and the SNMP helper is built with null.
     */
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    /**
     * Replaced on every startQueryThread call, so only the newest thread can be interrupted.
     */
    private Thread queryThread = null;
    /**
     * Starts at 3 and is replaced in customInit by DEVICE_TYPE; it decides how a port number maps
     * to an interface index.
     */
    private int deviceType = 3;
    /**
     * Number of DSL ports for the device type, set in customInit and used as the number of combo
     * items.
     */
    private int ports;

    public PortStatusMgmt()
    {
        try
        {
            // A failure here is only printed, which leaves the panel partly built.
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public PortStatusMgmt(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0,
                                                                        Color.
                                                                        white,
                                                                        new Color(148,
            145, 140));
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton enableBtn = new JButton();
    JButton disableBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * The SNMP helper is created only after the components, and it registers this panel so that
     * set results arrive in setResult.
     */
    private void jbInit() throws Exception
    {
        setLayout(gridBagLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setPreferredSize(new Dimension(180, 150));
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridBagLayout2);

        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new PortStatus_Screen_refreshBtn_actionAdapter(this));
        enableBtn.setText("Enable");
        enableBtn.addActionListener(new PortStatus_Screen_enableBtn_actionAdapter(this));
        disableBtn.setText("Disable");
        disableBtn.addActionListener(new PortStatus_Screen_disableBtn_actionAdapter(this));
        jLabel1.setText("Port: ");
        jLabel2.setText("Port Status: ");
        jTextField1.setEditable(false);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(enableBtn, null);
        jPanel3.add(disableBtn, null);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(54, 35, 0, 61), 84, 0));
        jPanel2.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(36, 35, 50, 61), 107, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(39, 45, 50, 0), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(54, 45, 0, 38), 0, 0));
        add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(31, 39, 32, 33), 314, 223));
        UIUtil.setAllComponentFont(this);

        snmpUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        this.snmpUtil.setConfigResultListener(this);
    }
    
    /**
     * Switches all three buttons together; callers then turn off Enable or Disable to match the
     * status on display.
     */
    public void setBtnState(boolean flag)
    {
        
        refreshBtn.setEnabled(flag);
        enableBtn.setEnabled(flag);
        disableBtn.setEnabled(flag);
    }

    /**
     * Reads the selected port's status on the calling thread with the controls locked, then
     * unlocks them. The port number is the combo index plus 1, so item 0 is port 1, matching the
     * 1..ports order in which customInit adds the items.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        
        jComboBox1.setEnabled(false);
        int port = jComboBox1.getSelectedIndex() + 1;
        try
        {
          // ifAdminStatus of the selected port
          String[] oids = {new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.")
              .append(AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType)).toString()};
            SnmpVar[] snmpVars = (SnmpVar[]) snmpUtil.queryValues(oids,
                    SNMPUtil.QUERY_TYPE_MULTI);
            // A null result means the query failed or timed out. Only Refresh is re-enabled so the
            // user can retry; Enable and Disable stay off because the status is unknown.
            if (snmpVars == null)
            {                
             setNormalCursor();
             jComboBox1.setEnabled(true);
             setBtnState(false);
             refreshBtn.setEnabled(true);
             SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",0);                
             return;
            }
            else
            {
              // Values 1, 2 and 3 map to the three texts; any other value leaves the field's
              // previous text as it was.
              if (snmpVars[0].toString().equals("1")==true)
              {
               jTextField1.setText("Enable");
              }
              else if (snmpVars[0].toString().equals("2")==true)
              {
               jTextField1.setText("Disable");
              }
              else if (snmpVars[0].toString().equals("3")==true)
              {
               jTextField1.setText("Testing");
              }
            }
                            
        } catch (Exception ex)
        {
            // After an exception the method still falls through to the unlock steps below, so the
            // controls are not left disabled.
            ex.printStackTrace();
        }
        
        setNormalCursor();
        jComboBox1.setEnabled(true);
        setBtnState(true);
        
        // Disables the button for the state the port already has, so only the opposite change is
        // offered; Testing or an empty field leaves both buttons enabled.
        if(jTextField1.getText().equals("Enable"))
        {
          enableBtn.setEnabled(false);
        }
        else if(jTextField1.getText().equals("Disable"))
        {
          disableBtn.setEnabled(false);
        }        
    }

    /**
     * Must run after setProperties, because it reads DEVICE_TYPE and PortIndex from po. If po has
     * no DEVICE_TYPE, the value comes from the getParameter fallback.
     */
    public void customInit(Applet applet)
    {
      // DEVICE_TYPE comes through getParameter, so a value in po wins and the fallback default
      // applies when nothing sets it; a non-numeric value throws NumberFormatException.
      ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(getParameter("DEVICE_TYPE")));
      snmpUtil.setParameterObject(po);
      deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        // Items are Port objects numbered 1..ports in order, so combo index i stands for port i+1
        // throughout the class.
        for (int i = 1; i <= ports; i++)
        {
           jComboBox1.addItem(new Port(i));
        }
        
        int index = 1;
        // PortIndex is an interface index: subtracting the minimum DSL ifIndex and adding 1 gives
        // a 1-based port. For example, with a minimum of 3 and a PortIndex of 7, index is 5 and
        // combo item 4 is selected.
        if (po.getParameter("PortIndex") != null) 
        {
          index = Integer.parseInt((String) po.getParameter("PortIndex")) - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        }
        // JComboBox.setSelectedIndex accepts -1 as no selection and throws
        // IllegalArgumentException for anything below that or past the last item.
        jComboBox1.setSelectedIndex(index - 1);
        // The listener is added after the initial selection so that setting the selection does not
        // start a query; the explicit startQueryThread below does the first read.
        jComboBox1.addActionListener(new PortStatus_Screen_jComboBox1_actionAdapter(this));
        startQueryThread();
    }

    public void destroy()
    {
        // Sets the stop flag and interrupts the latest query thread.
        stopQueryThread();
    }

    public void setProperties(Properties properties)
    {
        props = properties;
        // Once set, po answers getParameter and the SNMP helper before any applet or default
        // values.
        po.setParameters(props);
    }

    /**
     * Called by the SNMP helper when a set sent by cfgStatus completes. It restores the controls
     * the same way run ends, reports any failure, and then starts a query so the field shows the
     * status read back from the device.
     */
    public void setResult(ConfigResultEvent event)
    {
        setBtnState(true);
        if(jTextField1.getText().equals("Enable"))
        {
          enableBtn.setEnabled(false);
        }
        else if(jTextField1.getText().equals("Disable"))
        {
          disableBtn.setEnabled(false);
        }
        jComboBox1.setEnabled(true);
        
        Vector v = SNMPUtil.getConfigResult(event);
        // A success shows nothing. A failure is split into a timeout, which gets a fixed message,
        // and any other error, which goes to the helper's result dialog.
        if (!SNMPUtil.isConfigSuccess(v))
        {
            if (SNMPUtil.isTimeOut(v))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",0);
            } else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
            }
        }
        startQueryThread();        
        setNormalCursor();
    }

    /**
     * Starts a fresh thread that runs run on each call; an earlier thread is neither stopped nor
     * awaited, and only its reference is dropped.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        // With no thread running, this call only sets the flag.
        isThreadStop = true;

        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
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
     * Looks up a parameter in po first, then in the applet, or through Utility.getParameter when
     * there is no applet. If that also gives null, the nine names below get fixed defaults and any
     * other name returns null.
     */
    public String getParameter(String param)
    {
        String value = null;
        if (po != null && po.getParameter(param) != null)
        {
            value = (String) po.getParameter(param);
            return value;
        }
        String ret = null;
        if (applet != null)
        {
            ret = applet.getParameter(param);
        } else
        {
            ret = (String) Utility.getParameter(param);
        }
        if (ret == null)
        {
            if (param.equals("HOST"))
            {
                ret = "localhost";
            }
            if (param.equals("MS_HOST"))
            {
                ret = "localhost";
            }
            if (param.equals("MS_MODE"))
            {
                ret = "3";
            }
            if (param.equals("PORT"))
            {
                ret = "161";
            }
            if (param.equals("MS_PORT"))
            {
                ret = "9001";
            }
            if (param.equals("CLIENT_CLASS_NAME"))
            {
                ret =
                        "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (param.equals("CLIENT_SERVER"))
            {
                ret = "TCP";
            }
            if (param.equals("URLPREFIX"))
            {
                ret = "./projects/MiniDslamChassis/xml";
            }
            if (param.equals("DEVICE_TYPE"))
            {
                ret = String.valueOf(5);
            }
        }
        return ret;
    }
    
    /**
     * Shows the panel in a frame for standalone testing with no applet, then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
            JFrame frame = new JFrame();
            frame.setTitle("Port Status");
            frame.setSize(400,360);
            PortStatusMgmt sc=new PortStatusMgmt();
            frame.getContentPane().add(sc);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
            frame.show();
            SNMPUtil.initForTest(sc);           
    }
       
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
       // A new selection starts a read for that port.
       startQueryThread();
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        // Rereads the status of the currently selected port.
        startQueryThread();
    }
    
    /**
     * Sends an ifAdminStatus set for the selected port. The controls stay disabled until setResult
     * runs; if the send throws, the cursor is put back, the error is shown and a new query restores the
     * controls.
     */
    private void cfgStatus(int status)
    {
      setBtnState(false);
      jComboBox1.setEnabled(false);
      
      setBusyCursor();      
      // Uses the same index rule as run: the combo index plus 1 is the port, which AMAIndexUtil
      // turns into the interface index for this device type.
      int index= jComboBox1.getSelectedIndex() + 1;
       int dslift = AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
                    
      try
      {
        // ifAdminStatus of the selected port
        String oid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(dslift).toString();
        // The outcome arrives later through setResult, which re-enables the controls and rereads
        // the status.
        snmpUtil.setValues(oid, new SnmpInt(status), "Port Status Configuration");
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        setNormalCursor();
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Configuration failed: " + ex.getMessage(), 0);
        startQueryThread();
      }
    }
    
    public void enableBtn_actionPerformed(ActionEvent e)
    {
      // 1 is the value that run shows as Enable.
      cfgStatus(1);     
    }

    public void disableBtn_actionPerformed(ActionEvent e)
    {
      // 2 is the value that run shows as Disable.
      cfgStatus(2);      
    }
}
