/*
 * Displays the ATU-C and ATU-R physical values of one ADSL line and reloads them on demand. The
 * host calls setProperties and then customInit, which builds the port list from the device type,
 * selects the starting port and starts the first query. After that, the combo box and the Refresh
 * button each start a new query thread. run builds ten OIDs from the ifIndex of the selected port,
 * sends them in one SNMP request and copies the answers into the two columns of text fields.
 * getParameter merges po, the applet or Utility parameters and a device-type default, and destroy
 * interrupts the latest thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Swing panel that shows the current physical status of one ADSL line, ATU-C and ATU-R side by
 * side (ADSL-LINE-MIB adslAtucPhysTable and adslAturPhysTable). Each query runs on its own
 * thread.
 */
public class ADSLLineStatus extends JPanel implements CustomInterface, Runnable
{
    /**
     * The columns read for each side, in the order of the rows of the panel: SNR margin,
     * attenuation, status, output power and attainable rate.
     */
    private static final String[] ATUC_OIDS = {
        ".1.3.6.1.2.1.10.94.1.1.2.1.4.",
        ".1.3.6.1.2.1.10.94.1.1.2.1.5.",
        ".1.3.6.1.2.1.10.94.1.1.2.1.6.",
        ".1.3.6.1.2.1.10.94.1.1.2.1.7.",
        ".1.3.6.1.2.1.10.94.1.1.2.1.8."
    };
    /**
     * Index i here and in ATUC_OIDS feed row i, so both tables and ROW_NAMES must keep the same
     * length. run sizes its OID array from the two tables but fills the text fields by
     * ROW_NAMES.length.
     */
    private static final String[] ATUR_OIDS = {
        ".1.3.6.1.2.1.10.94.1.1.3.1.4.",
        ".1.3.6.1.2.1.10.94.1.1.3.1.5.",
        ".1.3.6.1.2.1.10.94.1.1.3.1.6.",
        ".1.3.6.1.2.1.10.94.1.1.3.1.7.",
        ".1.3.6.1.2.1.10.94.1.1.3.1.8."
    };
    /**
     * Its length also sizes rowLbl, atucTF and aturTF.
     */
    private static final String[] ROW_NAMES = {
        "SNR Margin (0.1 dB): ",
        "Attenuation (0.1 dB): ",
        "Status: ",
        "Output Power (0.1 dBm): ",
        "Attainable Rate (bps): "
    };

    Properties props = null;
    /**
     * Filled by setProperties; getParameter and snmpUtil both read it.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Null when the no-argument constructor is used; getParameter then falls back to
     * Utility.getParameter.
     */
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    /**
     * Holds the thread most recently started by startQueryThread; stopQueryThread interrupts it
     * and clears the field.
     */
    private Thread queryThread = null;
    /**
     * Stays 3 until customInit parses DEVICE_TYPE; getParameter uses the same 3 as its default.
     */
    private int deviceType = 3;
    /**
     * Number of items added to jComboBox1, one Port per line from 1 to ports.
     */
    private int ports;

    public ADSLLineStatus()
    {
        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public ADSLLineStatus(Applet applet)
    {
        // Assigned before jbInit runs, so the SNMPUtil created there receives this applet rather
        // than null.
        this.applet = applet;
        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * One etched border shared by jPanel1 and jPanel3, and used inside the titled border of
     * jPanel2.
     */
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton refreshBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel atucLbl = new JLabel();
    JLabel aturLbl = new JLabel();
    JLabel[] rowLbl = new JLabel[ROW_NAMES.length];
    JTextField[] atucTF = new JTextField[ROW_NAMES.length];
    JTextField[] aturTF = new JTextField[ROW_NAMES.length];

    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setBorder(new TitledBorder(border1, "ADSL Line Status"));
        jPanel2.setLayout(gridBagLayout2);
        jPanel3.setBorder(border1);

        jLabel1.setText("Port: ");
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new ADSLLineStatus_Screen_refreshBtn_actionAdapter(this));
        atucLbl.setText("ATU-C");
        aturLbl.setText("ATU-R");

        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 10), 0, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 20), 80, 0));

        jPanel2.add(atucLbl, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0));
        jPanel2.add(aturLbl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0));
        // Data row i goes to grid row i + 1 because row 0 holds the ATU-C and ATU-R headings.
        // Column 0 holds the label, column 1 the ATU-C field and column 2 the ATU-R field.
        for (int i = 0; i < ROW_NAMES.length; i++)
        {
            rowLbl[i] = new JLabel(ROW_NAMES[i]);
            atucTF[i] = new JTextField();
            aturTF[i] = new JTextField();
            atucTF[i].setEditable(false);
            aturTF[i].setEditable(false);
            jPanel2.add(rowLbl[i], new GridBagConstraints(0, i + 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 5, 10), 0, 0));
            jPanel2.add(atucTF[i], new GridBagConstraints(1, i + 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 120, 0));
            jPanel2.add(aturTF[i], new GridBagConstraints(2, i + 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 20), 120, 0));
        }

        jPanel3.add(refreshBtn, null);
        jPanel4.setLayout(new BorderLayout());
        // Placed NORTH so the status grid keeps its preferred height instead of stretching with
        // the panel.
        jPanel4.add(jPanel2, BorderLayout.NORTH);
        add(jPanel1, BorderLayout.NORTH);
        add(jPanel4, BorderLayout.CENTER);
        add(jPanel3, BorderLayout.SOUTH);
        UIUtil.setAllComponentFont(this);

        // For the no-argument constructor applet is still null here.
        snmpUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
    }

    /**
     * Runs on the query thread: reads both sides of the selected port in one request. The combo
     * box and the button stay disabled while the query runs.
     */
    public void run()
    {
        setBusyCursor();
        refreshBtn.setEnabled(false);
        jComboBox1.setEnabled(false);
        // Combo items are Port(1) to Port(ports), so selected index 0 means port 1. With no
        // selection the index is -1 and port becomes 0.
        int port = jComboBox1.getSelectedIndex() + 1;
        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
        try
        {
            // The first half holds the ATU-C OIDs and the second half the ATU-R OIDs. For example,
            // with ifIndex 12, oids[0] is ATUC_OIDS[0] + "12" and oids[5] is ATUR_OIDS[0] + "12".
            String[] oids = new String[ATUC_OIDS.length + ATUR_OIDS.length];
            for (int i = 0; i < ATUC_OIDS.length; i++)
            {
                oids[i] = ATUC_OIDS[i] + ifIndex;
                oids[ATUC_OIDS.length + i] = ATUR_OIDS[i] + ifIndex;
            }
            // The returned array is indexed like oids, so snmpVars[5 + i] belongs to the ATU-R
            // side of row i.
            SnmpVar[] snmpVars = (SnmpVar[]) snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // A null result is reported as a time-out, and all ten fields are cleared so that no
            // stale values remain.
            if (snmpVars == null)
            {
                for (int i = 0; i < ROW_NAMES.length; i++)
                {
                    atucTF[i].setText("");
                    aturTF[i].setText("");
                }
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else
            {
                for (int i = 0; i < ROW_NAMES.length; i++)
                {
                    // A single missing variable blanks only its own field.
                    atucTF[i].setText(snmpVars[i] == null ? "" : snmpVars[i].toString());
                    aturTF[i].setText(snmpVars[ATUC_OIDS.length + i] == null ? ""
                            : snmpVars[ATUC_OIDS.length + i].toString());
                }
            }
        } catch (Exception ex)
        {
            // Exceptions are only printed; execution then falls through to the lines below.
            ex.printStackTrace();
        }
        // Placed after the try/catch, so the cursor and controls are restored even when the query
        // throws.
        setNormalCursor();
        jComboBox1.setEnabled(true);
        refreshBtn.setEnabled(true);
    }

    /**
     * Must run after setProperties, because it reads DEVICE_TYPE and PortIndex from po. PortIndex
     * is an ifIndex; it selects the port ifIndex - minimum DSL ifIndex + 1.
     */
    public void customInit(Applet applet)
    {
        // Must come before the first query, so that snmpUtil works with the parameters loaded into
        // po.
        snmpUtil.setParameterObject(po);
        // Throws NumberFormatException if DEVICE_TYPE is present but not numeric; the default "3"
        // applies only when it is absent.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(deviceType);
        for (int i = 1; i <= ports; i++)
        {
            jComboBox1.addItem(new Port(i));
        }
        int index = 1;
        if (po.getParameter("PortIndex") != null)
        {
            // Converts an ifIndex to a 1-based port number. For example, if the minimum DSL
            // ifIndex were 100, a PortIndex of "104" gives index 5 and selects combo index 4. A
            // non-numeric value throws.
            index = Integer.parseInt((String) po.getParameter("PortIndex"))
                    - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        }
        // Out-of-range results, including ifIndex values below the minimum, fall back to port 1.
        if (index < 1 || index > ports)
        {
            index = 1;
        }
        // Skipped when the device type has no ports, because setSelectedIndex(0) on an empty combo
        // box would throw.
        if (ports > 0)
        {
            jComboBox1.setSelectedIndex(index - 1);
        }
        // Added after the first selection, so that only startQueryThread below loads the page.
        jComboBox1.addActionListener(new ADSLLineStatus_Screen_jComboBox1_actionAdapter(this));
        startQueryThread();
    }

    public void destroy()
    {
        stopQueryThread();
    }

    public void setProperties(Properties properties)
    {
        props = properties;
        po.setParameters(props);
    }

    public void startQueryThread()
    {
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Can be called when no thread is running; it interrupts the thread and drops the reference.
     */
    public void stopQueryThread()
    {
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
     * Checks po first, then the applet or Utility parameters, and finally the default device
     * type.
     */
    public String getParameter(String param)
    {
        if (po != null && po.getParameter(param) != null)
        {
            return (String) po.getParameter(param);
        }
        String ret = null;
        if (applet != null)
        {
            ret = applet.getParameter(param);
        } else
        {
            ret = (String) Utility.getParameter(param);
        }
        // Only DEVICE_TYPE has a default; any other missing parameter returns null.
        if (ret == null && param.equals("DEVICE_TYPE"))
        {
            ret = String.valueOf(3);
        }
        return ret;
    }

    /**
     * Every selection change starts a fresh query thread for the newly chosen port.
     */
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * Re-reads the currently selected port on a new thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }
}
