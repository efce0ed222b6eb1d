/*
 * Presents a Swing panel that reads spanning tree settings from an SNMP agent and writes changes
 * back. The nested Query runnable refreshes on a background thread: it clears every field,
 * rebuilds the port list by probing two per-port OIDs, then fills the combos and text fields and
 * records the values read in oldValue. Submit checks the priority, then cfgStp compares the combos
 * with live device values and the text fields with oldValue, and sends the changed settings
 * through SNMPUtil. setResult refreshes after a successful write, and Commit passes the shared
 * ParameterObject to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class SpanningTreeProtocalCfg
    extends JPanel
    implements CustomInterface ,ConfigResultListener,ParameterChangeListener,
    PropertyChangeListener
{
    /**
     * Values last read from the device, by slot: 0 and 1 hold the GbE 1 and GbE 2 port status, 2
     * the system status, 3 the priority text as received, and 4 to 6 max age, hello time and
     * forward delay as raw hundredths of a second. cfgStp compares slots 3 to 6 against the edited
     * fields, which is why those timers are kept unscaled.
     */
    String []oldValue=new String [7];
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel sysStpLb = new JLabel();
    JComboBox ethPortIndexCb = new JComboBox();
    JComboBox sysStpCb = new JComboBox();
    JComboBox ethStpCb = new JComboBox();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton cfgBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JTextField jTextField7 = new JTextField();
    JTextField jTextField8 = new JTextField();
    JTextField jTextField9 = new JTextField();
    JTextField jTextField10 = new JTextField();
    JTextField jTextField11 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    /**
     * Parameter source read first by getParameter and handed to snmpUtil and CommitDialog;
     * setParameterObject may replace it after construction.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    /**
     * Created in setupDefaultValue together with snmpUtil, so both stay null until init has run.
     */
    private Query query = null;
    private CommitDialog commitDialog = null;
    Border border2;
    Border border3;
    /**
     * Port combo index saved before a refresh or submit so initEthCombx can select the same port
     * again after rebuilding the list; -1 means nothing is saved.
     */
    int preSelectedIndex = -1;
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border4;
    Border border5;
    /**
     * Keeps customInit from adding the powerOn listener more than once when it runs again on each
     * power-on event.
     */
    private boolean registered = false;

    /**
     * When true, the powerOn listener on the card is neither added nor removed, so the panel can
     * run without a surrounding card; main sets it.
     */
    private boolean debug = false;
    JTextField jTextField12 = new JTextField();
    JTextField jTextField13 = new JTextField();
    JTextField jTextField14 = new JTextField();

    /**
     * Builds the layout: the north panel has the system status combo on one row and the port combo
     * beside its status combo on the other; the center grid holds the bridge values; the south row
     * holds the buttons. Only fields 2, 12, 13 and 14 can be edited. Submit and Commit start
     * disabled and are enabled only after a read succeeds.
     */
    void jbInit() throws Exception
    {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165,
            163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        sysStpLb.setPreferredSize(new Dimension(119, 16));
        sysStpLb.setText("System STP Status: ");
        jPanel1.setLayout(gridLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(308, 80));
        jPanel1.setPreferredSize(new Dimension(308, 80));
        jPanel2.setBorder(border2);
        jPanel2.setLayout(gridBagLayout2);
        jPanel3.setBorder(border3);
        refreshBtn.setText("Refresh");
        // Enter on a focused button is handled by key adapters that call the same action method as
        // a click.
        refreshBtn.addKeyListener(new SpanningTreeProtocalCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SpanningTreeProtocalCfg_refreshBtn_actionAdapter(this));
        // Starts disabled so nothing can be written before the first successful read has filled
        // oldValue.
        cfgBtn.setEnabled(false);
        cfgBtn.setText(" Submit ");
        cfgBtn.addActionListener(new SpanningTreeProtocalCfg_cfgBtn_actionAdapter(this));
        cfgBtn.addKeyListener(new SpanningTreeProtocalCfg_cfgBtn_keyAdapter(this));
        commitBtn.setEnabled(false);
        commitBtn.setText(" Commit ");
        commitBtn.addKeyListener(new SpanningTreeProtocalCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SpanningTreeProtocalCfg_commitBtn_actionAdapter(this));
        jLabel1.setText("Protocol Specfication: ");
        jLabel2.setText("STP Priority (0..61440, in steps of 4096): ");
        jLabel3.setText("Time Since Top Changed: ");
        jLabel4.setText("Top Changes: ");
        jLabel5.setText("Designated Root: ");
        jLabel6.setText("Root Cost: ");
        jLabel7.setText("Root Port: ");
        jLabel8.setText("Max Age (secs): ");
        jLabel9.setText("Hello Time (secs): ");
        jLabel10.setText("Hold Time (secs): ");
        jLabel11.setText("Forward Delay (secs): ");
        jLabel12.setText("Bridge Max Age (6..40 secs): ");
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jTextField2.setDoubleBuffered(false);
        jTextField2.setEditable(true);
        jTextField2.setText("");
        jTextField2.addKeyListener(new SpanningTreeProtocalCfg_jTextField2_keyAdapter(this));
        jTextField2.addFocusListener(new SpanningTreeProtocalCfg_jTextField2_focusAdapter(this));
        jTextField3.setPreferredSize(new Dimension(150, 22));
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jTextField5.setEditable(false);
        jTextField5.setText("");
        jTextField6.setEditable(false);
        jTextField6.setText("");
        jTextField7.setDoubleBuffered(false);
        jTextField7.setEditable(false);
        jTextField7.setText("");
        jTextField8.setEditable(false);
        jTextField8.setText("");
        jTextField9.setEditable(false);
        jTextField9.setText("");
        jTextField10.setDoubleBuffered(false);
        jTextField10.setPreferredSize(new Dimension(150, 22));
        jTextField10.setEditable(false);
        jTextField10.setText("");
        jTextField11.setDoubleBuffered(false);
        jTextField11.setEditable(false);
        jLabel13.setText("Bridge Hello Time (1..10 secs): ");
        jLabel14.setText("Bridge Forward Delay (4..30 secs): ");
        ethPortIndexCb.setPreferredSize(new Dimension(112, 22));
        ethPortIndexCb.setActionCommand("comboBoxChanged");
        jPanel5.setLayout(gridBagLayout1);
        jPanel4.setLayout(gridBagLayout3);
        jPanel4.setBorder(border4);
        jPanel5.setBorder(border4);
        jTextField12.setText("");
        // Typed keys reach Consume, which drops non-digits, and losing focus clamps the value to
        // 6..40 seconds through FocusLost.
        jTextField12.addKeyListener(new SpanningTreeProtocalCfg_jTextField12_keyAdapter(this));
        jTextField12.addFocusListener(new SpanningTreeProtocalCfg_jTextField12_focusAdapter(this));
        // Losing focus clamps the hello time to 1..10 seconds through jTextField13_focusLost.
        jTextField13.addFocusListener(new SpanningTreeProtocalCfg_jTextField13_focusAdapter(this));
        jTextField13.addKeyListener(new SpanningTreeProtocalCfg_jTextField13_keyAdapter(this));
        jTextField14.addFocusListener(new SpanningTreeProtocalCfg_jTextField14_focusAdapter(this));
        jTextField14.addKeyListener(new SpanningTreeProtocalCfg_jTextField14_keyAdapter(this));
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel4.add(sysStpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel4.add(sysStpLb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        jPanel5.add(ethStpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(ethPortIndexCb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel1.add(jPanel4, null);
        jPanel1.add(jPanel5, null);
        // Columns 2 and 3 of the center grid hold the timer labels and fields, and columns 0 and
        // 1, filled further down, hold priority, topology and root values.
        jPanel2.add(jLabel8, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel9, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel11, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel10, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel12, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jTextField8, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField9, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField11, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField10, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel13, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel14, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jTextField12, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField13, new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField14, new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(cfgBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField6, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));

        jPanel2.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        jPanel2.add(jTextField7, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));

        jPanel2.add(jLabel1, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        jPanel2.add(jTextField1, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        this.setPreferredSize(new Dimension(800, 460));
        // Registers this panel on the default ParameterObject so it gets parameter change
        // callbacks.
        this.initializeParameters();
    }

    /**
     * Any exception from building the panel is printed and not thrown, so a half-built panel can
     * still be returned.
     */
    public SpanningTreeProtocalCfg()
    {
        try {
            this.init();
          }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is used by getParameter and is passed to SNMPUtil and CommitDialog; it may be
     * null.
     */
    public SpanningTreeProtocalCfg(Applet a)
    {
        this.applet = a;
        try {
            this.init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jbInit must run before setupDefaultValue, and setupDefaultValue still runs if jbInit fails.
     * setupDefaultValue creates query and snmpUtil, which customInit, refresh and every SNMP read
     * need.
     */
    public void init()
    {
        try{
            this.jbInit();
            }
         catch (Exception ex) {
            ex.printStackTrace();
        }

        this.setupDefaultValue();
    }

    /**
     * Lookup order is the ParameterObject, then applet parameters or, without an applet, Utility
     * parameters, then fixed defaults for a few known keys. For example, "PORT" with nothing set
     * anywhere returns "161". An unknown key with no value returns null.
     */
    public String getParameter(String key)
    {
        String value = null;

        if ( (this.po != null) && (this.po.getParameter(key) != null))
            return (String)this.po.getParameter(key);

        if (this.applet != null)
            value = applet.getParameter(key);
        else
            value = (String)Utility.getParameter(key);

        if (value == null) {
            if (key.equals("HOST"))
                value = "localhost";
            if (key.equals("MS_HOST"))
                value = "localhost";
            if (key.equals("MS_MODE"))
                value = "3";
            if (key.equals("PORT"))
                value = "161";
            if (key.equals("MS_PORT"))
                value = "9001";
            if (key.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (key.equals("CLIENT_SERVER"))
                value = "TCP";
            if (key.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
        }
        return value;
    }

    /**
     * Callback for the writes sent through snmpUtil, on which setupDefaultValue registered this
     * panel. A timeout shows a fixed hint and any other failure shows the per-variable result. On
     * success a refresh reads the device again so the fields and oldValue match what was written.
     */
    public void setResult(ConfigResultEvent cre)
    {
        Vector result = SNMPUtil.getConfigResult(cre);
        if (!SNMPUtil.isConfigSuccess(result))
        {
            if (SNMPUtil.isTimeOut(result))
                SNMPUtil.showStatus(UIUtil.getWindow(this) ,
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this) , result);
        }
        else {
            query.refresh();
        }
    }

    public void setProperties(Properties pr)
    {
        if (po != null)
            po.setParameters(pr);
    }

    /**
     * Called from jbInit and setParameterObject so that whichever ParameterObject is current has
     * this panel as a listener.
     */
    private void initializeParameters()
    {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    public void setDebug(boolean debug)
    {
        this.debug = debug;
        // Also switches the debug flag inside SNMPUtil.
        SNMPUtil.setDebug(debug);
    }

    public void setParameterObject(ParameterObject po)
    {
        this.po = po;
        this.initializeParameters();
    }

    /**
     * Runs when the panel is shown and again on each power-on event; it needs snmpUtil and query
     * from setupDefaultValue. It hides the protocol row and registers once for the card's powerOn
     * property unless in debug. It then passes the current ParameterObject to snmpUtil before
     * starting a background refresh, so the reads use the current parameters.
     */
    public void customInit(Applet applet)
    {
        jLabel1.setVisible(false);
        jTextField1.setVisible(false);
        if (!this.debug && !registered){
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
            registered = true;
        }
        this.snmpUtil.setParameterObject(this.po);
        this.query.refresh();
    }


    /**
     * Key filter for the numeric fields: backspace passes and any other typed character outside
     * '0'..'9' is consumed, so a minus sign or a letter never reaches the field.
     */
    public void Consume(KeyEvent e)
    {
        char keyChar = e.getKeyChar();

        if (keyChar == KeyEvent.VK_BACK_SPACE) return;
        if (keyChar > '9' || keyChar < '0') e.consume();
    }

    /**
     * Normalizes a field when it loses focus. The text is parsed as a long, so a long digit string
     * is clamped and does not overflow an int. Empty or non-numeric text becomes minValue. With
     * range 6..40: "75" becomes "40", "3" becomes "6", and "" becomes "6".
     */
    public void FocusLost(JTextField jtf, int minValue, int maxValue)
    {
       long value = 0;
        try {
           value = Long.parseLong(jtf.getText());
          if (value < minValue) value = minValue;
          if (value > maxValue) value = maxValue;
        }
        catch (NumberFormatException ex) {
           value = minValue;
        }
        jtf.setText(value + "");
    }

    public void setBtnState(boolean state)
    {
        this.commitBtn.setEnabled(state);
        this.cfgBtn.setEnabled(state);
        this.refreshBtn.setEnabled(state);
    }

    /**
     * Undoes the registrations made by initializeParameters and, outside debug, by customInit.
     */
    public void destroy()
    {
        if (this.po != null)
            this.po.removeParameterChangeListener(this);
        if (!this.debug)
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
    }

    public void configPerformed(ConfigEvent configevent)
    {
    }

    public void parameterChanged(ParameterObject po)
    {
    }

    /**
     * Standalone run: debug mode skips the card lookup, and close operation 3 exits the JVM when
     * the frame closes.
     */
    public static void main(String[] args)
    {
        SpanningTreeProtocalCfg stpc = new SpanningTreeProtocalCfg();
        stpc.setDebug(true);
        JFrame jf = new JFrame();
        jf.setDefaultCloseOperation(3);
        jf.getContentPane().add(stpc, BorderLayout.CENTER);
        jf.pack();
        jf.setVisible(true);
        SNMPUtil.initForTest(stpc);
    }
    /**
     * The Enable/Disable order matters: index 0 pairs with device value 1 and index 1 with value
     * 2, and getSTPStatus and cfgStp convert between them by adding or subtracting one.
     */
    public void setupDefaultValue()
    {
        UIUtil.setAllComponentFont(this);
        sysStpCb.addItem("Enable");
        sysStpCb.addItem("Disable");

        ethStpCb.addItem("Enable");
        ethStpCb.addItem("Disable");

        this.query = new Query();
        this.snmpUtil = new SNMPUtil(this.applet);
        this.snmpUtil.setConfigResultListener(this);
        // Reads the status of the newly selected port into ethStpCb. GbE 1 uses port index 385 and
        // GbE 2 uses 386. The listener also fires while initEthCombx empties and refills the list.
        // With nothing selected the concatenation gives "null", which matches neither name, so
        // nothing is queried.
        this.ethPortIndexCb.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                String ethortName=ethPortIndexCb.getSelectedItem()+"";
                if(ethortName.equals("GbE 1"))
                    getEthSTPStatus(385);
                else if(ethortName.equals("GbE 2"))
                    getEthSTPStatus(386);
            }
        });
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
     * Reads one port's status. On a missing or SnmpNull reply it shows an error only for a timeout
     * and returns false. A reply of "1" or "2" selects index 0 or 1 and is stored in oldValue[0]
     * for port 385, otherwise in oldValue[1]. Any other reply leaves the combo as it was and still
     * returns true.
     */
    public boolean getEthSTPStatus(int portIndex)
    {
        String oid=".1.3.6.1.4.1.4900.1.2.10.3.11.1.1."+portIndex;
        Object obj=this.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
        if (obj == null || obj instanceof SnmpNull) {
           if(this.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
           SNMPUtil.showStatus(UIUtil.getWindow(this),this.snmpUtil.getLastErrorString());
           return false;
       }
        SnmpVar sv=(SnmpVar)obj ;
        if(sv.toString().equals("1")){
            this.ethStpCb.setSelectedIndex(0);
            if(portIndex==385)
                oldValue[0]="1";
            else
            oldValue[1]="1";
        }
        else if(sv.toString().equals("2")){
           this.ethStpCb.setSelectedIndex(1);
            if(portIndex==385)
                 oldValue[0]="2";
             else
             oldValue[1]="2";
        }
        return true;

    }
    /**
     * Reads system and port status in one multi-get. Any name other than "GbE 1", including "null"
     * for an empty combo, is treated as port 386. Both timeout and other failures show an error
     * dialog and return false.
     */
    public boolean getSTPStatus()
    {
       String []oid=new String[2];
       oid[0]=".1.3.6.1.4.1.4900.1.2.10.3.10.1.0";
       String ethortName=this.ethPortIndexCb.getSelectedItem()+"";
       int portIndex=0;
       if(ethortName.equals("GbE 1"))
            portIndex=385;
        else
            portIndex=386;
       oid[1]=".1.3.6.1.4.1.4900.1.2.10.3.11.1.1."+portIndex;

       Object obj=this.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
       if (obj == null || obj instanceof SnmpNull) {
           if(this.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
           SNMPUtil.showStatus(UIUtil.getWindow(this),
                               "Query Result"  ,
                               "Time out. Maybe device is unreachable or SNMP community is read only.",
                               JOptionPane.ERROR_MESSAGE);
            else
                SNMPUtil.showStatus(UIUtil.getWindow(this) , "Query Result" , this.snmpUtil.getLastErrorString() ,
                                    JOptionPane.ERROR_MESSAGE);
           return false;
       }
        // Results follow the oid array order, so sv[0] is the system status and sv[1] is the port
        // status.
        SnmpVar[] sv = (SnmpVar[]) obj;
        if(sv[0].toString().equals("1"))
            {
            this.sysStpCb.setSelectedIndex(0);
            oldValue[2]="1";
            }
        else if(sv[0].toString().equals("2")){
            this.sysStpCb.setSelectedIndex(1);
           oldValue[2]="2";
        }
        if(sv[1].toString().equals("1"))
                {
                this.ethStpCb.setSelectedIndex(0);
                if(ethortName.equals("GbE 1"))
                      oldValue[0]="1";
                     else
                        oldValue[1]="1";
                }
        else if(sv[1].toString().equals("2")){
                this.ethStpCb.setSelectedIndex(1);
               if(ethortName.equals("GbE 1"))
                       oldValue[0]="2";
                       else 
                       oldValue[1]="2";
            }
       return true;


    }

    /**
     * Returns the device's raw system status or -1 on no reply. cfgStp subtracts one before
     * comparing with the combo index, so a failed read gives -2, which differs from every index
     * and puts the system status into the write.
     */
    public int getBridgeSTPStatus()
    {
       int stpStatus=-1;
       String oid=".1.3.6.1.4.1.4900.1.2.10.3.10.1.0";
       Object obj=snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
       if (obj == null || obj instanceof SnmpNull){
           return stpStatus;
       }
        SnmpVar sv=(SnmpVar)obj ;
        stpStatus=Integer.parseInt(sv.toString());
        return stpStatus;
    }
    /**
     * Takes the port number from the last character of the selected name and adds 384: "GbE 2"
     * gives 2 and port 386. With no selection it returns -1 without querying.
     */
    public int getEtherSTPStatus()
    {
       int stpStatus=-1;
       Object obj=null;
       String strSelected=((String)ethPortIndexCb.getSelectedItem());
       if (strSelected == null){
           return stpStatus;
       }
       // "GbE n" maps to port index 384 + n
       int index = Integer.parseInt(strSelected.substring(strSelected.length() - 1));
       int portIndex=index+384;
       String oid=".1.3.6.1.4.1.4900.1.2.10.3.11.1.1."+portIndex;
       obj=snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
       if (obj == null || obj instanceof SnmpNull){
           return stpStatus;
       }
        SnmpVar sv=(SnmpVar)obj ;
        stpStatus=Integer.parseInt(sv.toString());
        return stpStatus;
    }

    public boolean getStpInfo()
    {
       // Fourteen consecutive scalars of the standard bridge MIB spanning tree group; the read
       // code depends on this order.
       String oid[] ={
           ".1.3.6.1.2.1.17.2.1.0",
           ".1.3.6.1.2.1.17.2.2.0",
           ".1.3.6.1.2.1.17.2.3.0",
           ".1.3.6.1.2.1.17.2.4.0",
           ".1.3.6.1.2.1.17.2.5.0",
           ".1.3.6.1.2.1.17.2.6.0",
           ".1.3.6.1.2.1.17.2.7.0",
           ".1.3.6.1.2.1.17.2.8.0",
           ".1.3.6.1.2.1.17.2.9.0",
           ".1.3.6.1.2.1.17.2.10.0",
           ".1.3.6.1.2.1.17.2.11.0",
           ".1.3.6.1.2.1.17.2.12.0",
           ".1.3.6.1.2.1.17.2.13.0",
           ".1.3.6.1.2.1.17.2.14.0"
       };
       Object obj = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
       // Returns false without touching the fields when the whole multi-get fails, so clear()
       // leaves them blank.
       if (obj != null && ! (obj instanceof SnmpNull))
       {
               int index = 0;
               // index walks sv once in oid order, so jTextField1 to jTextField11 take answers 1
               // to 11 and jTextField12 to jTextField14 take answers 12 to 14.
               SnmpVar[] sv = (SnmpVar[]) obj;
               // The protocol and the designated root are shown through MibParams translations.
               // Timer answers are shown in whole seconds; all other answers are shown as received.
               this.jTextField1.setText(MibParams.translate("ProtocolSpecification",Integer.parseInt(sv[index++].toString())) );
               this.jTextField2.setText(sv[index++].toString());
               // Keeps the priority exactly as received so cfgStp can compare it with the number
               // typed in the field.
               oldValue[3]=sv[index-1].toString();
                this.jTextField3.setText(sv[index++].toString());
               this.jTextField4.setText(sv[index++].toString());
               this.jTextField5.setText(MibParams.translate("DesignatedRoot",(sv[index++].toString())));
               this.jTextField6.setText(sv[index++].toString());
               this.jTextField7.setText(sv[index++].toString());
               // Integer division truncates, so a timer value of 2050 is shown as 20 seconds.
               this.jTextField8.setText(String.valueOf(Integer.parseInt(sv[index++].toString())/100));
               this.jTextField9.setText(String.valueOf(Integer.parseInt(sv[index++].toString())/100));
               this.jTextField10.setText(String.valueOf(Integer.parseInt(sv[index++].toString())/100));
               this.jTextField11.setText(String.valueOf(Integer.parseInt(sv[index++].toString())/100));
               // bridge timers are reported in hundredths of a second
               try{
               // The three slots keep the full hundredths value, for example 2000 for a 20 second
               // max age, matching cfgStp, which multiplies the typed seconds by 100. A
               // non-numeric answer stops the rest of this block, leaving the later fields empty
               // and their slots as before, and the method still returns true.
               int temp1=Integer.parseInt(sv[index++].toString());
               this.jTextField12.setText(String.valueOf(temp1/100));
               oldValue[4]=temp1+"";
               int temp2=Integer.parseInt(sv[index++].toString());
               this.jTextField13.setText(String.valueOf(temp2/100));
               oldValue[5]=temp2+"";
               int temp3=Integer.parseInt(sv[index++].toString());
               this.jTextField14.setText(String.valueOf(temp3/100));
               oldValue[6]=temp3+"";
               }
               catch(NumberFormatException ne){

               }
               return true;
       }
        return false;


    }

    /**
     * Runs at the start of every refresh. Disabling all three buttons here means only a successful
     * getValue enables them again. Selection -1 blanks both status combos.
     */
    public void clear()
    {
        setBtnState(false);
        this.jTextField1.setText("");
        this.jTextField2.setText("");
        this.jTextField3.setText("");
        this.jTextField4.setText("");
        this.jTextField5.setText("");
        this.jTextField6.setText("");
        this.jTextField7.setText("");
        this.jTextField8.setText("");
        this.jTextField9.setText("");
        this.jTextField10.setText("");
        this.jTextField11.setText("");
        this.jTextField12.setText("");
        this.jTextField13.setText("");
        this.jTextField14.setText("");
        this.sysStpCb.setSelectedIndex( -1);
        this.ethStpCb.setSelectedIndex(-1);
    }

    /**
     * Builds up to six variables to write. System and port status go in only when they differ from
     * the values just read from the device. The priority and the three timers always go in, so at
     * least four variables are sent. No write is sent if input fails to parse, is out of range,
     * breaks the timer relationship, or nothing changed.
     */
    public void cfgStp()
    {
      String[] oid=new String[6];
      SnmpVar[]  value=new SnmpVar[6];
      int numIndex=0;
        // Compares the combo index with the device value minus one: device value 1 against index 0
        // means no change and nothing is added.
        if (this.sysStpCb.getSelectedIndex() != this.getBridgeSTPStatus()-1)
        {
            oid[numIndex]=".1.3.6.1.4.1.4900.1.2.10.3.10.1.0";
            value[numIndex++]=new SnmpInt(this.sysStpCb.getSelectedIndex() + 1);
        }
        if (this.ethStpCb.getSelectedIndex() != this.getEtherSTPStatus()-1)
        {
            String strSelected=((String)ethPortIndexCb.getSelectedItem());
            int index = Integer.parseInt(strSelected.substring(strSelected.length() - 1));
            int portIndex=index+384;
            oid[numIndex]=".1.3.6.1.4.1.4900.1.2.10.3.11.1.1." + portIndex;
            value[numIndex++]=new SnmpInt( this.ethStpCb.getSelectedIndex() + 1);
        }

        // Timers are typed in seconds and sent in hundredths: 20 in jTextField12 becomes 2000. An
        // empty field throws NumberFormatException and ends here with the input message.
        int priority=0;
        int bridgeMaxAge=0;
        int bridgeHelloTime=0;
        int bridgeForwardDelay=0;
        try{
                 priority=Integer.parseInt(this.jTextField2.getText());
                 bridgeMaxAge=Integer.parseInt(this.jTextField12.getText()) * 100;
                 bridgeHelloTime=Integer.parseInt(this.jTextField13.getText()) * 100;
                 bridgeForwardDelay=Integer.parseInt(this.jTextField14.getText()) * 100;
         }
        catch(Exception ex){

            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input Illegally",
                                "The input value is incorrect!" ,
                                "Please check the input.");
            return;
        }
          String msg="\n";
          // msg gathers one line per out-of-range attribute; it stays "\n" when every value is
          // within its range.
          if(priority<0||priority>65535)
              msg+="STP Priority\n";
          if(bridgeMaxAge<(6*100)||bridgeMaxAge>(40*100))
              msg+="Bridge Max Age\n";
          if(bridgeHelloTime<(100)||bridgeHelloTime>(10*100))
              msg+="Bridge Hello Time\n";
           if(bridgeForwardDelay<(4*100)||bridgeForwardDelay>(30*100))
              msg+="Bridge Forward Delay\n";

           if(!msg.equals("\n"))
           {
               SNMPUtil.showStatus(UIUtil.getWindow(this),
                                   "Out Of Range",
                                   "The input value is incorrect!" ,
                                   "Please check the input of the arribute(s) below:"+msg);
               return;
           }
       // Checks the timer relationship on the hundredths values. Forward delay 15, max age 20 and
       // hello 2 give 2*(1500-100)=2800>=2000 and 2000>=2*(200+100)=600, so they pass. Forward
       // delay 10 gives 1800<2000, so they are rejected.
       if (!( 2*(bridgeForwardDelay-100)>= bridgeMaxAge&&bridgeMaxAge>=2*(bridgeHelloTime+100))){

                              SNMPUtil.showStatus(UIUtil.getWindow(this),
                                                  "Out Of Range",
                                                  "The input value is incorrect!" ,
                                                  "A bridge shall enforce the following relationships:\n" + "2*(Bridge_Forward_Delay - 1.0 seconds) >= Bridge_Max_Age\n" +
                                                  "Bridge_Max_Age >= 2*(Bridge_Hello_Time + 1.0 seconds) " );
                              return;
            }
            // numIndex==0 means neither combo differs from the device, so together with unchanged
            // fields there is nothing to write.
            if (oldValue[3].equals(priority+"") &&oldValue[4].equals( bridgeMaxAge+"") && oldValue[5].equals(bridgeHelloTime+"")&& oldValue[6].equals(bridgeForwardDelay+"")&&numIndex==0)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Information",
                                    "No any Change!",
                                    "", JOptionPane.WARNING_MESSAGE);
                return;
            }

                  // The bridge values are appended after any status variables, so numIndex ends
                  // between 4 and 6.
                  oid[numIndex] = ".1.3.6.1.2.1.17.2.2.0";
                  value[numIndex++] =new SnmpInt(priority);
                  oid[numIndex] = ".1.3.6.1.2.1.17.2.12.0";
                  value[numIndex++] =new SnmpInt(bridgeMaxAge);
                  oid[numIndex] = ".1.3.6.1.2.1.17.2.13.0";
                  value[numIndex++] = new SnmpInt(bridgeHelloTime);
                  oid[numIndex] = ".1.3.6.1.2.1.17.2.14.0";
                  value[numIndex++] =new SnmpInt(bridgeForwardDelay);

                // When all six slots are filled the arrays are sent as they are. Otherwise the
                // first numIndex entries are copied into exact-size arrays so no null slot is
                // sent. For example, a change to the system status alone gives 5 entries.
                if(numIndex==value.length)
                    {
                    try {
                            this.snmpUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "SpanningTreeProtocolConfigure");
                        }
                    catch (Exception e)
                        {
                            // An exception from setValues only restores the cursor; no message is
                            // shown.
                            setNormalCursor();
                        }
                    }
                else{
                       String []oidtemp=new String[numIndex];
                       SnmpVar[] valuetemp=new SnmpVar[numIndex];
                       for(int i=0;i<numIndex;i++)
                       {
                                   oidtemp[i]=oid[i];
                               valuetemp[i]=value[i];
                       }
                   try{
                     this.snmpUtil.setValues(oidtemp, valuetemp, SNMPUtil.SET_MULTIPLE_VALUE, "SpanningTreeProtocolConfigure");
                   }
                    catch (Exception e)
                    {
                        setNormalCursor();
                    }
               }

        return;
    }

    /**
     * Saves the port selection for initEthCombx and disables the buttons. The query then runs on
     * its own thread, which sets its own busy cursor, so the normal cursor set here comes back at
     * once.
     */
    void refreshBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        preSelectedIndex = this.ethPortIndexCb.getSelectedIndex();
        setBtnState(false);
        this.query.refresh();
        this.setNormalCursor();

    }
    /**
     * Runs the panel's reads on one background thread at a time; refresh and queryValue both go
     * through start.
     */
    class Query implements Runnable
    {
        private Thread thisThread = null;
        public void refresh()
        {
            this.start();
        }
        public void queryValue()
        {
            start();
        }

        public void start()
        {
            // A thread from an earlier refresh that is still running is stopped before a new one
            // starts, so two reads never fill the fields at once.
            if (thisThread != null && thisThread.isAlive())
                thisThread.stop();
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Order matters: clear disables the buttons first, and initEthCombx builds the port list
         * before getValue reads the selected port from it.
         */
        public void run()
        {
            setBusyCursor();
            clear();
            initEthCombx();
            getValue();
            setNormalCursor();
        }

        /**
         * Buttons are re-enabled only after successful status and bridge info reads. On failure only Refresh
         * comes back, so no write can be made from stale fields.
         */
        public void getValue()
        {

            // The && skips getStpInfo when getSTPStatus fails, so one failure is reported only
            // once.
            if (getSTPStatus() && getStpInfo()){
                setBtnState(true);
            }
            else{
                refreshBtn.setEnabled(true);
            }
        }

        /**
         * A port is listed only when its status OID answers, so the list can hold both ports, one,
         * or none. The first item added becomes selected, which fires the port combo listener and
         * reads that port's status. The saved index is restored only if it still fits: a saved 1
         * with only GbE 1 present leaves index 0.
         */
        public void initEthCombx()
        {
            ethPortIndexCb.removeAllItems();
            Object obj = snmpUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.3.11.1.1.385", SNMPUtil.QUERY_TYPE_SCALAR);
            if (obj != null && ! (obj instanceof SnmpNull)) {
                ethPortIndexCb.addItem("GbE 1");
            }
            obj = snmpUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.3.11.1.1.386", SNMPUtil.QUERY_TYPE_SCALAR);
            if (obj != null && ! (obj instanceof SnmpNull)) {
                ethPortIndexCb.addItem("GbE 2");
           }
           if (preSelectedIndex != -1 && preSelectedIndex < ethPortIndexCb.getItemCount()) {
              ethPortIndexCb.setSelectedIndex(preSelectedIndex);
           }
        }
    }
    /**
     * Only divisibility by 4096 decides the outcome here, because a remainder of 0 also meets the
     * other two tests. For example, 8192 passes, while 5000 or an empty field shows the message
     * and sends nothing. The upper bound comes from jTextField2_focusLost and the range check in
     * cfgStp.
     */
    void cfgBtn_actionPerformed(ActionEvent e)
    {
        try{
	   if(Integer.parseInt(jTextField2.getText())%4096==0 && Integer.parseInt(jTextField2.getText())%4096 <= 61440&&Integer.parseInt(jTextField2.getText())%4096>=0) {
        }
        else{
            JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                        ("Priority should be between 0~61440 and in steps of 4096."));
            return;
             }
        }
        catch(Exception ex){
            JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                        ("Priority should be between 0~61440 and in steps of 4096."));
        return;
        }
        setBusyCursor();
        preSelectedIndex =ethPortIndexCb.getSelectedIndex();
        cfgStp();
        this.setNormalCursor();

    }

    /**
     * A new CommitDialog is made for each press and given the current ParameterObject before
     * commit is called.
     */
    void commitBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        this.commitDialog = new CommitDialog(this, applet);
        this.commitDialog.setParameterObject(po);
        this.commitDialog.commit();
        this.setNormalCursor();
    }

    /**
     * Runs cfgStp directly, without the 4096-step priority check that cfgBtn_actionPerformed does
     * first.
     */
    void okBtn_actionPerformed(ActionEvent actionevent)
    {
        cfgStp();
    }

    /**
     * Reacts to the card's powerOn property. A true value restarts the panel through customInit,
     * which also refreshes it. A false value disables all three buttons, including Refresh.
     */
    public void propertyChange(PropertyChangeEvent pce)
    {
        if((Boolean)pce.getNewValue())
            customInit(null);
        else{
            setBtnState(false);
        }
    }

    /**
     * Enter counts only when the button has focus and is enabled, so a disabled button cannot be
     * fired from the keyboard; the action method gets a null event.
     */
    public void refreshBtn_keyPressed(KeyEvent e)
    {
       if(e.getKeyCode()==KeyEvent.VK_ENTER
          && this.refreshBtn.hasFocus()
          && this.refreshBtn.isEnabled())
       this.refreshBtn_actionPerformed(null);
    }

    public void cfgBtn_keyPressed(KeyEvent e)
    {
       if(e.getKeyCode()==KeyEvent.VK_ENTER
          && this.cfgBtn.hasFocus()
          && this.cfgBtn.isEnabled())
       this.cfgBtn_actionPerformed(null);
    }
    public void commitBtn_keyPressed(KeyEvent e)
    {
       if(e.getKeyCode()==KeyEvent.VK_ENTER
          && this.commitBtn.hasFocus()
          && this.commitBtn.isEnabled())
       this.commitBtn_actionPerformed(null);
    }

    /**
     * Clamps to 0..61440 and then rounds up to a multiple of 4096. 5000 becomes 8192 and 61000
     * becomes 61440. The result never goes past 61440 because 61440 is itself a multiple of 4096.
     */
    public void jTextField2_focusLost(FocusEvent fe)
    {
        FocusLost(this.jTextField2, 0, 61440);
        // Parsing cannot fail here because FocusLost always leaves a plain number in the field.
        int priority=Integer.parseInt(this.jTextField2.getText());
        // round up to the next multiple of 4096
        if(priority%4096!=0){
            priority=(priority/4096)*4096+4096;
            this.jTextField2.setText(priority+"");
        }


    }

    public void jTextField2_keyTyped(KeyEvent ke)
    {
        Consume(ke);
    }



    /**
     * The 6..40 second range matches the label and the max age check in cfgStp.
     */
    public void jTextField12_focusLost(FocusEvent fe)
    {
        FocusLost(this.jTextField12, 6, 40);
    }

    public void jTextField12_keyTyped(KeyEvent ke)
    {
        Consume(ke);
    }

    /**
     * The 1..10 second range matches the label and the hello time check in cfgStp.
     */
    public void jTextField13_focusLost(FocusEvent fe)
    {
        FocusLost(this.jTextField13, 1, 10);
    }

    public void jTextField13_keyTyped(KeyEvent ke)
    {
        Consume(ke);
    }

    /**
     * The 4..30 second range matches the label and the forward delay check in cfgStp.
     */
    public void jTextField14_focusLost(FocusEvent fe)
    {
        FocusLost(this.jTextField14, 4, 30);
    }

    public void jTextField14_keyTyped(KeyEvent ke)
    {
        Consume(ke);
    }
}

/**
 * Sends Submit clicks to cfgBtn_actionPerformed, which checks the priority before calling cfgStp.
 */
class SpanningTreeProtocalCfg_cfgBtn_actionAdapter
    implements java.awt.event.ActionListener
{
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_cfgBtn_actionAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.cfgBtn_actionPerformed(e);
    }
}

/**
 * Sends Commit clicks to commitBtn_actionPerformed.
 */
class SpanningTreeProtocalCfg_commitBtn_actionAdapter
    implements java.awt.event.ActionListener
{
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_commitBtn_actionAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}



/**
 * Only keyPressed is forwarded, because cfgBtn_keyPressed checks the key code, which key-pressed
 * events carry.
 */
class SpanningTreeProtocalCfg_cfgBtn_keyAdapter
    implements java.awt.event.KeyListener
{
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_cfgBtn_keyAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.cfgBtn_keyPressed(e);
    }

    public void keyReleased(KeyEvent e)
    {
    }
}

/**
 * Only keyPressed is forwarded, so Enter on a focused, enabled Commit button acts like a click.
 */
class SpanningTreeProtocalCfg_commitBtn_keyAdapter
    implements java.awt.event.KeyListener
{
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_commitBtn_keyAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.commitBtn_keyPressed(e);
    }

    public void keyReleased(KeyEvent e)
    {
    }
}




/**
 * Forwards keyTyped, the event whose key character Consume checks, so non-digits are dropped
 * before they reach the max age field.
 */
class SpanningTreeProtocalCfg_jTextField12_keyAdapter
    implements java.awt.event.KeyListener
{
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_jTextField12_keyAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
        adaptee.jTextField12_keyTyped(e);
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }
}

/**
 * Forwards focus loss to jTextField12_focusLost, which clamps the max age to 6..40 seconds.
 */
class SpanningTreeProtocalCfg_jTextField12_focusAdapter
    implements java.awt.event.FocusListener
{
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_jTextField12_focusAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        adaptee.jTextField12_focusLost(e);
    }
}

/**
 * Forwards focus loss to jTextField13_focusLost, which clamps the hello time to 1..10 seconds.
 */
class SpanningTreeProtocalCfg_jTextField13_focusAdapter
    implements java.awt.event.FocusListener
{
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_jTextField13_focusAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        adaptee.jTextField13_focusLost(e);
    }
}

