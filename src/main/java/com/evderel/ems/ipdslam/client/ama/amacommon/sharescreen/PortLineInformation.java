/*
 * Shows SNMP-read status of one DSL port in a Swing panel and lets the user pick the port and
 * re-read it. The constructor runs init, which builds and lays out the components. customInit must
 * follow, because it creates the Query worker and the SNMPUtil it uses, fills the port combo and
 * may preselect a port. Choosing a port in the combo, clicking refreshBtn or pressing Enter on it
 * sets the shared portId and starts a new Query thread. That thread builds the OIDs for the port's
 * interface index, fetches them in one multi-value call and writes decoded text into the read-only
 * fields. Parameters come from a ParameterObject, the applet or Utility, with per-key defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PortLineInformation extends JPanel implements CustomInterface, ParameterChangeListener
{
    /**
     * Number of ports listed in the combo, derived from the device type in customInit; it stays 0
     * until then, which would leave the combo empty.
     */
    private int ports;
    /**
     * Set at the end of init even when a step threw, so any later init call returns at once and
     * never retries the build.
     */
    private boolean initialized = false;
    /**
     * Applet given to the second constructor; when null, getParameter asks Utility instead and
     * SNMPUtil is built with null.
     */
    private java.applet.Applet applet = null;
    /**
     * Toggled by start and stop, each of which returns early when the flag is already in the
     * requested state.
     */
    private boolean running = false;
    /**
     * Starts at 3 and is replaced in customInit by the parsed "DEVICE_TYPE" parameter;
     * refreshOidList and the PortIndex offset both read it.
     */
    private int deviceType = 3;

    public void stop()
    {
        if (!running)
        {
            return;
        }

        running = false;
    }

    public void start()
    {
        if (running)
        {
            return;
        }

        running = true;
    }

    /**
     * The steps run in a fixed order because each needs the ones before it: initVariables creates
     * every component and the ParameterObject, setUpGUI places them, setUpProperties styles them
     * and setUpConnections hooks listeners onto refreshBtn. An exception in any step is logged and
     * the remaining steps are skipped.
     */
    public void init()
    {
        if (initialized)
        {
            return;
        }

        // Fixes the preferred size at what the panel reports before any child is added; once it is
        // set, Swing returns this fixed value instead of computing it from the children.
        setPreferredSize(new Dimension(getPreferredSize().width, getPreferredSize().height));
        setSize(getPreferredSize());

        Container container = this;
        // BorderLayout lets Top, added at CENTER in setUpGUI, take the whole panel.
        container.setLayout(new BorderLayout());

        try
        {
            // do any necessary component initialization
            initVariables();
            setUpGUI(container);
            setUpProperties();
            setUpConnections();
        }
        catch (Exception e)
        {
            showStatus("Error in init method", e);
        }
        initialized = true;
    }

    /**
     * Looks first in the ParameterObject, then in the applet if one was given, otherwise in
     * Utility; only when that yields null is a per-key default used, and a key without a default
     * returns null. For example "DEVICE_TYPE" with nothing set anywhere returns "5", which
     * customInit parses.
     */
    public String getParameter(String key)
    {
        // A value held in po wins over the applet's; it must be a String, or the cast throws
        // ClassCastException.
        if (po != null && po.getParameter(key) != null)
        {
            return (String) po.getParameter(key);
        }

        String value = null;

        if (applet != null)
        {
            value = applet.getParameter(key);
        }
        else
        {
            value = (String) Utility.getParameter(key);
        }

        if (value == null)
        {
            // The key checks are separate ifs rather than else-ifs, but since the keys differ, at
            // most one of them can match.
            if (key.equals("MS_HOST"))
            {
                value = "localhost";
            }
            if (key.equals("WriteCommunity"))
            {
                value = "<WRITE_COMMUNITY>";
            }
            if (key.equals("ManagedObjectName"))
            {
                value = "node-one";
            }
            if (key.equals("ReadCommunity"))
            {
                value = "<READ_COMMUNITY>";
            }
            if (key.equals("URLPREFIX"))
            {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (key.equals("CLIENT_CLASS_NAME"))
            {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (key.equals("CLIENT_SERVER"))
            {
                value = "TCP";
            }
            if (key.equals("MS_MODE"))
            {
                value = "3";
            }
            if (key.equals("HOST"))
            {
                value = "localhost";
            }
            if (key.equals("PORT"))
            {
                value = "161";
            }
            if (key.equals("MS_PORT"))
            {
                value = "9001";
            }
            if (key.equals("DEVICE_TYPE"))
            {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /**
     * Each component is styled in its own try, so one failure is logged and the rest still receive
     * their settings. The text fields are made non-editable because only Query.getValue fills
     * them.
     */
    public void setUpProperties()
    {
        try
        {
            refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            refreshBtn.setLabel("Refresh");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + refreshBtn, e);
        }
        try
        {
            portIndexComb.setFont(new Font("SansSerif", Font.PLAIN, 12));
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + portIndexComb, e);
        }
        try
        {
            lineCoding.setHorizontalAlignment(SwingConstants.LEFT);
            lineCoding.setFont(new Font("SansSerif", Font.PLAIN, 12));
            lineCoding.setEditable(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + lineCoding, e);
        }
        try
        {
            lineType.setHorizontalAlignment(SwingConstants.LEFT);
            lineType.setFont(new Font("SansSerif", Font.PLAIN, 12));
            lineType.setEditable(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + lineType, e);
        }
        try
        {
            portIndexlbl.setHorizontalAlignment(SwingConstants.LEFT);
            portIndexlbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            portIndexlbl.setForeground(new Color(0, 0, 0));
            portIndexlbl.setHorizontalTextPosition(SwingConstants.RIGHT);
            portIndexlbl.setText("Port: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + portIndexlbl, e);
        }
        try
        {
            linetypelbl.setHorizontalAlignment(SwingConstants.LEFT);
            linetypelbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            linetypelbl.setForeground(new Color(0, 0, 0));
            linetypelbl.setHorizontalTextPosition(SwingConstants.RIGHT);
            linetypelbl.setText("Line Type: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + linetypelbl, e);
        }
        try
        {
            linecodinglbl.setHorizontalAlignment(SwingConstants.LEFT);
            linecodinglbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
            linecodinglbl.setForeground(new Color(0, 0, 0));
            linecodinglbl.setHorizontalTextPosition(SwingConstants.RIGHT);
            linecodinglbl.setText("Line Coding: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + linecodinglbl, e);
        }
        try
        {
            JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel1.setForeground(new Color(0, 0, 0));
            JLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel1.setText("Action: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + JLabel1, e);
        }
        try
        {
            action.setHorizontalAlignment(SwingConstants.LEFT);
            action.setFont(new Font("SansSerif", Font.PLAIN, 12));
            action.setEditable(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + action, e);
        }
        try
        {
            JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel2.setForeground(new Color(0, 0, 0));
            JLabel2.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel2.setText("The transmission mode that the ATU-C is capable of supporting: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + JLabel2, e);
        }
        try
        {
            transModeOfAtuc.setHorizontalAlignment(SwingConstants.LEFT);
            transModeOfAtuc.setFont(new Font("SansSerif", Font.PLAIN, 12));
            transModeOfAtuc.setEditable(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + transModeOfAtuc, e);
        }
        try
        {
            JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel3.setForeground(new Color(0, 0, 0));
            JLabel3.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel3.setText("The transmission mode of the ATU-C: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + JLabel3, e);
        }
        try
        {
            transModeOfAtur.setHorizontalAlignment(SwingConstants.LEFT);
            transModeOfAtur.setFont(new Font("SansSerif", Font.PLAIN, 12));
            transModeOfAtur.setEditable(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + transModeOfAtur, e);
        }
        try
        {
            JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel4.setForeground(new Color(0, 0, 0));
            JLabel4.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel4.setText("Admin Status: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + JLabel4, e);
        }
        try
        {
            operStatus.setHorizontalAlignment(SwingConstants.LEFT);
            operStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
            operStatus.setEditable(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + operStatus, e);
        }
        try
        {
            JLabel6.setHorizontalAlignment(SwingConstants.LEFT);
            JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 12));
            JLabel6.setForeground(new Color(0, 0, 0));
            JLabel6.setHorizontalTextPosition(SwingConstants.RIGHT);
            JLabel6.setText("Operation Status: ");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + JLabel6, e);
        }
        try
        {
            adminStatus.setHorizontalAlignment(SwingConstants.LEFT);
            adminStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
            adminStatus.setEditable(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + adminStatus, e);
        }

    }

    /**
     * po is created only when none exists yet. Every component is then newly constructed,
     * replacing any earlier instance, and last this panel is registered as a listener on po.
     */
    public void initVariables()
    {
        if (po == null)
        {
            po = new ParameterObject();
        }
        Top = new JPanel();
        JPanel3 = new JPanel();
        JPanel2 = new JPanel();
        refreshBtn = new JButton();
        JPanel1 = new JPanel();
        portIndexComb = new JComboBox();
        lineCoding = new JTextField();
        lineType = new JTextField();
        portIndexlbl = new JLabel();
        linetypelbl = new JLabel();
        linecodinglbl = new JLabel();
        JLabel1 = new JLabel();
        action = new JTextField();
        JLabel2 = new JLabel();
        transModeOfAtuc = new JTextField();
        JLabel3 = new JLabel();
        transModeOfAtur = new JTextField();
        JLabel4 = new JLabel();
        operStatus = new JTextField();
        JLabel6 = new JLabel();
        adminStatus = new JTextField();
        initializeParameters();
    }

    /**
     * Builds nested GridBagLayouts. Top holds JPanel3. JPanel3 holds the form JPanel1 in row 0,
     * which takes the spare weight, and JPanel2 with refreshBtn in row 1. In JPanel1 labels sit in
     * column 0 and fields in column 1; rows 3 and 4 hold nothing, so they take no space.
     */
    public void setUpGUI(Container container)
    {
        container.add(Top, BorderLayout.CENTER);
        Top.setLayout(new GridBagLayout());
        // cons and inset are shared fields overwritten before every add. GridBagLayout copies the
        // constraints when a component is added, so changing cons afterwards does not move
        // components already placed.
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.NORTH, GridBagConstraints.BOTH, inset, 0, 0);
        Top.add(JPanel3, cons);
        JPanel3.setLayout(new GridBagLayout());
        inset = new Insets(10, 0, 11, 0);
        setConstraints(0, 1, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel3.add(JPanel2, cons);
        JPanel2.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
        JPanel2.add(refreshBtn, cons);
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        JPanel3.add(JPanel1, cons);
        JPanel1.setLayout(new GridBagLayout());
        // Fields get 40 pixels of left inset, 10 on the right and horizontal weight 0.1, while
        // labels get 10 on the left and weight 0, so extra width on resize goes to the fields.
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 0, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(portIndexComb, cons);
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 1, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(lineCoding, cons);
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 2, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(lineType, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(portIndexlbl, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(linetypelbl, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(linecodinglbl, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(JLabel1, cons);
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 5, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(action, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(JLabel2, cons);
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 6, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(transModeOfAtuc, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(JLabel3, cons);
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 7, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(transModeOfAtur, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 8, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(JLabel4, cons);
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 9, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(operStatus, cons);
        inset = new Insets(5, 10, 0, 0);
        setConstraints(0, 9, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(JLabel6, cons);
        inset = new Insets(5, 40, 0, 10);
        setConstraints(1, 8, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(adminStatus, cons);

    }

    /**
     * A mouse click and an Enter key press on refreshBtn both lead to the same refresh path; combo
     * selections refresh through the listener added in setupDefaultValue.
     */
    public void setUpConnections()
    {
        // Register the listener for each component
        refreshBtn_refreshBtn_conn mouseListener = new refreshBtn_refreshBtn_conn(this);
        refreshBtn.addMouseListener(mouseListener);
        refreshBtn_refreshBtn_keyAdapter keyListener = new refreshBtn_refreshBtn_keyAdapter(this);
        refreshBtn.addKeyListener(keyListener);
    }

    /**
     * Both overloads only print to standard output, and the second also prints the stack trace, so
     * errors never appear in the UI.
     */
    public void showStatus(String message)
    {
        System.out.println("Internal Error :" + message);
    }

    public void showStatus(String message, Exception e)
    {
        System.out.println("Internal Error :" + message);
        e.printStackTrace();
    }

    // These are the beans
    JPanel Top = null;
    JPanel JPanel3 = null;
    JPanel JPanel2 = null;
    JButton refreshBtn = null;
    JPanel JPanel1 = null;
    JComboBox portIndexComb = null;
    JTextField lineCoding = null;
    JTextField lineType = null;
    JLabel portIndexlbl = null;
    JLabel linetypelbl = null;
    JLabel linecodinglbl = null;
    JLabel JLabel1 = null;
    JTextField action = null;
    JLabel JLabel2 = null;
    JTextField transModeOfAtuc = null;
    JLabel JLabel3 = null;
    JTextField transModeOfAtur = null;
    JLabel JLabel4 = null;
    JTextField operStatus = null;
    JLabel JLabel6 = null;
    JTextField adminStatus = null;
    /**
     * Reused for every add in setUpGUI and filled field by field through setConstraints.
     */
    GridBagConstraints cons = new GridBagConstraints();
    Insets inset;

    /**
     * Builds the components at once through init; customInit must still be called before any
     * refresh, since it creates query and snmpUtil.
     */
    public PortLineInformation()
    {
        init();
    }

    public PortLineInformation(java.applet.Applet applet)
    {
        // The applet is stored before init so that getParameter and, later, setupDefaultValue can
        // use it.
        this.applet = applet;
        init();
    }

    /**
     * Replaces the parameters held in po. After init po is non-null unless setParameterObject was
     * given null, in which case the call does nothing.
     */
    public void setProperties(Properties prop)
    {
        if (po != null)
        {
            po.setParameters(prop);
        }
    }

    /**
     * Registers this panel so that parameterChanged runs on changes. It is called from
     * initVariables and again from setParameterObject.
     */
    private void initializeParameters()
    {
        if (po != null)
        {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Undoes initializeParameters for whichever object po currently holds.
     */
    public void destroy()
    {
        if (po != null)
        {
            po.removeParameterChangeListener(this);
        }
    }

    private com.adventnet.apiutils.ParameterObject po = null;

    /**
     * Replaces po and registers on the new object. customInit reads "PortIndex" from po and hands
     * po to snmpUtil, so call this before customInit if those values should reach the query.
     */
    public void setParameterObject(com.adventnet.apiutils.ParameterObject po)
    {
        this.po = po;
        initializeParameters();
    }

    /**
     * Stub method which can be overridden. <br>
     * Called when the parameter object values are changed.
     */
    public void parameterChanged(com.adventnet.apiutils.ParameterObject pObject)
    {
        // Code inserted here will be executed when there is any change in Parameter Object values
    }

    /**
     * Keeps a reference to the panel it serves. A click maps the 0-based combo index to the
     * 1-based portId and starts a query; query is null until setupDefaultValue has run.
     */
    static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable
    {
        private final PortLineInformation portLineInformation;

        refreshBtn_refreshBtn_conn(PortLineInformation portLineInformation)
        {
            this.portLineInformation = portLineInformation;
        }

        public void mouseClicked(MouseEvent e)
        {
            // Selecting "Port 3" gives combo index 2, so portId becomes 3.
            portLineInformation.portId = portLineInformation.portIndexComb.getSelectedIndex() + 1;
            portLineInformation.query.refresh();
        }
    } // refreshBtn_refreshBtn_conn class

    /**
     * Acts only on Enter, and only while refreshBtn has focus and is enabled, then does the same
     * as a click.
     */
    static class refreshBtn_refreshBtn_keyAdapter extends KeyAdapter
    {
        private final PortLineInformation portLineInformation;

        refreshBtn_refreshBtn_keyAdapter(PortLineInformation portLineInformation)
        {
            this.portLineInformation = portLineInformation;
        }

        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                if (portLineInformation.refreshBtn.hasFocus() && portLineInformation.refreshBtn.isEnabled())
                {
                    portLineInformation.portId = portLineInformation.portIndexComb.getSelectedIndex() + 1;
                    portLineInformation.query.refresh();
                }
            }
        }
    } // refreshBtn_refreshBtn_keyAdapter class

    /**
     * Copies all eleven arguments into the shared cons: i1 becomes the anchor, i2 the fill, i3 the
     * insets, and iPad1 and iPad2 the internal padding. The Insets object itself is stored, so
     * setUpGUI creates a new one before each call.
     */
    public void setConstraints(int iGridX, int iGridY, int iGridWidth, int iGridHeight, double dWeightX, double dWeightY,
            int i1, int i2, Insets i3, int iPad1, int iPad2)
    {
        cons.gridx = iGridX;
        cons.gridy = iGridY;
        cons.gridwidth = iGridWidth;
        cons.gridheight = iGridHeight;
        cons.weightx = dWeightX;
        cons.weighty = dWeightY;
        cons.anchor = i1;
        cons.fill = i2;
        cons.insets = i3;
        cons.ipadx = iPad1;
        cons.ipady = iPad2;

    }

    /**
     * 1-based port number. The worker thread reads it in refreshOidList; the combo, the button
     * listeners, setPortIndex and customInit set it.
     */
    private int portId = 1;
    /**
     * query and snmpUtil are created in setupDefaultValue and stay null until customInit runs.
     */
    private Query query = null;
    private SNMPUtil snmpUtil = null;

    /**
     * Sets the port for the next query only; it neither moves the combo nor starts a query.
     */
    public void setPortIndex(int index)
    {
        portId = index;
    }

    /**
     * Walks the eight bytes from byte 0, highest bit first, and appends a label plus ", " for each
     * set bit that has a label, then cuts the final separator. Any length other than eight returns
     * "". Example: bytes C0 00 00 00 00 00 00 00 collect "ansit1413, etsi, ", which becomes
     * "ansit1413, etsi". All-zero input leaves str empty.
     */
    public String getCapabilities(byte[] temp)
    {
        String str = "";

        if (temp.length != 8)
        {
            return "";
        }

        // The byte is sign-extended to int, but masking with one bit leaves either 0 or that bit's
        // positive value, so the "> 0" test works even for negative bytes.
        if ((temp[0] & 0x80) > 0)
        {
            str = str + "ansit1413, ";
        }
        if ((temp[0] & 0x40) > 0)
        {
            str = str + "etsi, ";
        }
        if ((temp[0] & 0x20) > 0)
        {
            str = str + "q9921PotsNonOverlapped, ";
        }
        if ((temp[0] & 0x10) > 0)
        {
            str = str + "q9921PotsOverlapped, ";
        }
        if ((temp[0] & 0x08) > 0)
        {
            str = str + "q9921IsdnNonOverlapped, ";
        }
        if ((temp[0] & 0x04) > 0)
        {
            str = str + "q9921IsdnOverlapped, ";
        }
        if ((temp[0] & 0x02) > 0)
        {
            str = str + "q9921TcmIsdnNonOverlapped, ";
        }
        if ((temp[0] & 0x01) > 0)
        {
            str = str + "q9921TcmIsdnOverlapped, ";
        }
        if ((temp[1] & 0x80) > 0)
        {
            str = str + "q9922PotsNonOverlapped, ";
        }
        if ((temp[1] & 0x40) > 0)
        {
            str = str + "q9922PotsOverlapped, ";
        }
        if ((temp[1] & 0x20) > 0)
        {
            str = str + "q9922TcmIsdnNonOverlapped, ";
        }
        if ((temp[1] & 0x10) > 0)
        {
            str = str + "q9922TcmIsdnOverlapped, ";
        }
        if ((temp[1] & 0x08) > 0)
        {
            str = str + "q9921TcmIsdnSymmetric, ";
        }
        if ((temp[1] & 0x04) > 0)
        {
            str = str + "adslPlusPotsNonOverlapped, ";
        }
        if ((temp[1] & 0x02) > 0)
        {
            str = str + "";
        }
        if ((temp[1] & 0x01) > 0)
        {
            str = str + "";
        }
        if ((temp[2] & 0x80) > 0)
        {
            str = str + "";
        }
        if ((temp[2] & 0x40) > 0)
        {
            str = str + "";
        }
        if ((temp[2] & 0x20) > 0)
        {
            str = str + "adslPlusPotsOverlapped, ";
        }
        if ((temp[2] & 0x10) > 0)
        {
            str = str + "";
        }
        if ((temp[2] & 0x08) > 0)
        {
            str = str + "";
        }
        if ((temp[2] & 0x04) > 0)
        {
            str = str + "";
        }
        if ((temp[2] & 0x02) > 0)
        {
            str = str + "q9923Readsl2PotsOverlapped, ";
        }
        if ((temp[2] & 0x01) > 0)
        {
            str = str + "q9923Readsl2PotsNonOverlapped, ";
        }
        if ((temp[3] & 0x80) > 0)
        {
            str = str + "";
        }
        if ((temp[3] & 0x40) > 0)
        {
            str = str + "";
        }
        if ((temp[3] & 0x20) > 0)
        {
            str = str + "q9925Adsl2PlusPotsNonOverlapped, ";
        }
        if ((temp[3] & 0x10) > 0)
        {
            str = str + "q9925Adsl2PlusPotsOverlapped, ";
        }
        if ((temp[3] & 0x08) > 0)
        {
            str = str + "q9923Adsl2PotsNonOverlapped, ";
        }
        if ((temp[3] & 0x04) > 0)
        {
            str = str + "q9923Adsl2PotsOverlapped, ";
        }
        if ((temp[3] & 0x02) > 0)
        {
            str = str + "q9921GspanPlusPotsOverlapped, ";
        }
        if ((temp[3] & 0x01) > 0)
        {
            str = str + "q9921GspanPlusPotsNonOverlapped, ";
        }
        if ((temp[4] & 0x80) > 0)
        {
            str = str + "";
        }
        if ((temp[4] & 0x40) > 0)
        {
            str = str + "";
        }
        if ((temp[4] & 0x20) > 0)
        {
            str = str + "";
        }
        if ((temp[4] & 0x10) > 0)
        {
            str = str + "";
        }
        if ((temp[4] & 0x08) > 0)
        {
            str = str + "";
        }
        if ((temp[4] & 0x04) > 0)
        {
            str = str + "";
        }
        if ((temp[4] & 0x02) > 0)
        {
            str = str + "";
        }
        if ((temp[4] & 0x01) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x80) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x40) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x20) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x10) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x08) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x04) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x02) > 0)
        {
            str = str + "";
        }
        if ((temp[5] & 0x01) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x80) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x40) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x20) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x10) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x08) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x04) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x02) > 0)
        {
            str = str + "";
        }
        if ((temp[6] & 0x01) > 0)
        {
            str = str + "";
        }
        if ((temp[7] & 0x80) > 0)
        {
            str = str + "GSMIB_q9923AnnexMPotsExtUsNonOverlapped, ";
        }
        if ((temp[7] & 0x40) > 0)
        {
            str = str + "";
        }
        if ((temp[7] & 0x20) > 0)
        {
            str = str + "";
        }
        if ((temp[7] & 0x10) > 0)
        {
            str = str + "";
        }
        if ((temp[7] & 0x08) > 0)
        {
            str = str + "GSMIB_q9925AnnexMPotsExtUsNonOverlapped, ";
        }
        if ((temp[7] & 0x04) > 0)
        {
            str = str + "GSMIB_q9925AnnexMPotsExtUsOverlapped, ";
        }
        if ((temp[7] & 0x02) > 0)
        {
            str = str + "";
        }
        if ((temp[7] & 0x01) > 0)
        {
            str = str + "";
        }
        // Every appended label ends in ", ", so dropping the last two characters removes the
        // trailing separator; an empty str skips the cut.
        if (str.length() > 1)
        {
            str = str.substring(0, str.length() - 2);
        }
        return str;
    }

    /**
     * Compares the decimal text against fixed codes, so "101" gives "Shutdown". Any code not
     * listed, such as "1", gives "Unknown", and a null argument throws NullPointerException.
     */
    public String getActionString(String strAction)
    {
        String tmp = null;

        if (strAction.equals("0"))
        {
            tmp = "Startup";
        }
        else if (strAction.equals("5"))
        {
            tmp = "SpectrumReverb";
        }
        else if (strAction.equals("6"))
        {
            tmp = "AnalogLb";
        }
        else if (strAction.equals("7"))
        {
            tmp = "DigitalLb";
        }
        else if (strAction.equals("10"))
        {
            tmp = "AtmLp";
        }
        else if (strAction.equals("26"))
        {
            tmp = "SpectrumMedley";
        }
        else if (strAction.equals("27"))
        {
            tmp = "SpectrumPilot";
        }
        else if (strAction.equals("30"))
        {
            tmp = "SpectrumCMtpr";
        }
        else if (strAction.equals("32"))
        {
            tmp = "SpectrumRMtpr";
        }
        else if (strAction.equals("33"))
        {
            tmp = "HybridLossTest";
        }
        else if (strAction.equals("34"))
        {
            tmp = "RcvLinearityTest";
        }
        else if (strAction.equals("35"))
        {
            tmp = "RcvFilterTest";
        }
        else if (strAction.equals("36"))
        {
            tmp = "RcvPowerPerBinTest";
        }
        else if (strAction.equals("37"))
        {
            tmp = "IdleNoisePerBinTest";
        }
        else if (strAction.equals("38"))
        {
            tmp = "TotalIdleNoiseTest";
        }
        else if (strAction.equals("4134"))
        {
            tmp = "Selt";
        }
        else if (strAction.equals("101"))
        {
            tmp = "Shutdown";
        }
        else if (strAction.equals("102"))
        {
            tmp = "Wakeup";
        }
        else
        {
            tmp = "Unknown";
        }
        return tmp;
    }

    /**
     * The value is parsed as a decimal int and used directly as the array index, so "1" reads
     * element 1. Non-numeric text throws NumberFormatException, and a number outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getAdminStatusString(String status)
    {
        return MibParams.ifAdminStatusArray[Integer.parseInt(status)];
    }

    /**
     * Same direct mapping as getAdminStatusString, into ifOperStatusArray.
     */
    public String getOperStatusString(String iOperStatus)
    {
        return MibParams.ifOperStatusArray[Integer.parseInt(iOperStatus)];
    }

    /**
     * Unlike the other lookups, this one subtracts one, so the value "1" reads element 0 and "0"
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getLineTypeString(String lineType)
    {
        return MibParams.adslLineType[Integer.parseInt(lineType) - 1];

    }

    /**
     * The parsed value is the index with no offset, so "0" reads element 0.
     */
    public String getLineCodingString(String type)
    {
        return MibParams.adslLineCoding[Integer.parseInt(type)];
    }

    /**
     * The order of steps matters here. setupDefaultValue() must run first, because it creates
     * snmpUtil and query and fills the port combo that the later steps use. Both "DEVICE_TYPE"
     * reads go through getParameter(), which falls back to the default.
     */
    public void customInit(Applet applet)
    {
        // Non-numeric "DEVICE_TYPE" text throws NumberFormatException here, before anything else
        // is set up.
        ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(getParameter("DEVICE_TYPE")));
        setupDefaultValue();
        // snmpUtil gets po only after setupDefaultValue has created it.
        snmpUtil.setParameterObject(po);
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

        if (po.getParameter("PortIndex") != null)
        {
            // Converts the absolute interface index in "PortIndex" to a 1-based port number. For
            // example, were the minimum DSL index 10, a PortIndex of 12 would give 12 - 10 + 1 = 3
            // and combo index 2.
            this.portId = Integer.parseInt(((String) po.getParameter("PortIndex")))
                    - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
            // setSelectedIndex notifies the combo's action listener, which starts the first query.
            // An index outside the combo's range throws IllegalArgumentException.
            portIndexComb.setSelectedIndex(portId - 1);
        }
    }

    public void setDebug(boolean debug)
    {
        // Debug is a static SNMPUtil setting, so it affects every SNMPUtil user, not only this
        // panel.
        SNMPUtil.setDebug(debug);
    }

    /**
     * Adds "Port 1" to "Port n" for n = ports, so zero ports leave the combo empty. The listener
     * is attached only after the items, so the selection that the first addItem makes starts no
     * query.
     */
    public void setupDefaultValue()
    {
        for (int i = 1; i <= ports; i++)
        {
            portIndexComb.addItem("Port " + i);
        }
        portIndexComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // Same 0-based to 1-based mapping as the button listeners. query is assigned below
                // before the method returns, so it is set by the time a user can pick an entry.
                portId = portIndexComb.getSelectedIndex() + 1;
                query.refresh();
            }
        });
        query = new Query();
        snmpUtil = new SNMPUtil(applet);
    }

    /**
     * Runs each request on its own thread. It builds the OID list for the current row, fetches all
     * values in one multi-value call and writes the decoded text into the fields. thisThread marks
     * the latest worker, so earlier workers drop their results.
     */
    class Query implements Runnable
    {
        private volatile Thread thisThread = null;
        private String rootoid = ".1.3.6.1.2.1.10.94.1.1.1.1."; // the row index is appended in refreshOidList
        private String rootOidList[] = { rootoid + "1", // line coding
                rootoid + "2", // line type
                rootoid + "4",
                rootoid + "5",
                ".1.3.6.1.4.1.4900.1.2.10.2.10.1.1", // action
                ".1.3.6.1.4.1.4900.1.2.10.2.10.1.4", // ATU-C supported transmission modes
                ".1.3.6.1.4.1.4900.1.2.10.2.10.1.5", // ATU-C transmission mode
                ".1.3.6.1.2.1.2.2.1.7", // ifAdminStatus
                ".1.3.6.1.2.1.2.2.1.8", // ifOperStatus 
        };

        /**
         * Parallel to rootOidList and rebuilt before each query; positions in the result array
         * follow the same order.
         */
        private String oidList[] = new String[rootOidList.length];

        public Query()
        {
        }

        /**
         * Each OID gets "." plus the interface index for portId on deviceType, so the whole list
         * addresses one table row per query.
         */
        public void refreshOidList()
        {
            for (int i = 0; i < oidList.length; i++)
            {
                // append the table row index ( ifIndex )
                oidList[i] = rootOidList[i] + "."
                        + AMAIndexUtil.getDslIfIndexByLinePortIndex(portId, deviceType);

            }
        }

        /**
         * refresh and queryValue both only start a new worker.
         */
        public void refresh()
        {
            start();
        }

        public void queryValue()
        {
            start();
        }

        public void start()
        {
            // Replacing thisThread before the new thread starts makes any running worker
            // non-current, which run and getValue check.
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Each call starts a new worker thread. A worker still alive from an earlier refresh is left
         * to end and its results are discarded, so only the latest port selection goes on to fill
         * the fields. Interrupting it would end its query with a time-out on the SnmpTarget that the
         * new query shares.
         */
        public void run()
        {
            // Every worker shows the busy cursor and clears the fields, but only the current one
            // restores the normal cursor, so the busy cursor stays while a newer query is still
            // running.
            setBusyCursor();
            clear();
            getValue();
            if (Thread.currentThread() == thisThread)
            {
                setNormalCursor();
            }
        }

        /**
         * Returns early on a stale thread or a null result and leaves the cleared fields empty.
         * Only a timeout shows a dialog; other errors are silent.
         */
        public void getValue()
        {
            refreshOidList();

            SnmpVar[] result = null;
            Object objResult = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            // Checked after the blocking call, so a superseded worker cannot overwrite the fields
            // with an earlier port's values.
            if (Thread.currentThread() != thisThread)
            {
                return;
            }
            if (objResult == null)
            {
                // 22: request timed out
                if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(Top), "QUERY Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                return;
            }
            // Positions follow rootOidList: 0 line coding, 1 line type, 4 action, 5 and 6 the two
            // transmission-mode bit sets read as bytes, 7 admin status and 8 oper status.
            result = (SnmpVar[]) objResult;

            // setting results to field
            lineCoding.setText(getLineCodingString(result[0].toString()));
            lineType.setText(getLineTypeString(result[1].toString()));
            action.setText(getActionString(result[4].toString()));
            transModeOfAtuc.setText(getCapabilities(result[5].toBytes()));
            transModeOfAtur.setText(getCapabilities(result[6].toBytes()));
            adminStatus.setText(getAdminStatusString(result[7].toString()));
            operStatus.setText(getOperStatusString(result[8].toString()));
        }

        /**
         * Clears the seven display fields before the query, so values of the previous port are not
         * shown while waiting.
         */
        public void clear()
        {
            lineCoding.setText("");
            lineType.setText("");
            action.setText("");
            transModeOfAtuc.setText("");
            transModeOfAtur.setText("");
            adminStatus.setText("");
            operStatus.setText("");
        }
    }

    /**
     * Main method for testing
     */
    public static void main(String args[])
    {
        // Builds the panel, which runs init, and shows it in a frame that ends the JVM when
        // closed.
        PortLineInformation frame = new PortLineInformation();
        frame.setDebug(true);
        SNMPUtil.initForTest(frame);

        JFrame f = new JFrame();
        f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        f.getContentPane().add(frame, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
    }

    /**
     * Called from Query.run on the worker thread, as is setNormalCursor.
     */
    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }
} // CLASS END
