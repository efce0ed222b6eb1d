/*
 * Provides a Swing panel that reads and edits a device's spanning tree settings over SNMP: a
 * system-wide STP on/off switch, a per-port switch for the GbE ports that answer on the device,
 * and the standard bridge priority and timer values. A background Query thread clears the form,
 * finds which ports respond, then loads status and bridge data, and enables Submit and Commit only
 * when both reads succeed. Submit validates the fields and sends one multi-variable SNMP set
 * holding only the status entries that differ from the device plus the four bridge values. The set
 * result comes back through setResult, which reloads the panel on success. The oldValue array
 * keeps the last values read so cfgStp can spot an unchanged form, and preSelectedIndex carries
 * the chosen port across reloads.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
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

public class SpanningTreeProtocalCfg extends JPanel implements CustomInterface, ConfigResultListener,ParameterChangeListener,
                               PropertyChangeListener {

    /**
     * Last values read from the device, as raw SNMP strings: 0 and 1 are the GbE 1 and GbE 2 port
     * status, 2 the system status, 3 the priority, and 4 to 6 the bridge max age, hello time and
     * forward delay in hundredths of a second. Slots 3 to 6 are compared with the form in cfgStp
     * to detect "no change".
     */
    String[] oldValue=new String[7];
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
     * Starts as an empty ParameterObject so getParameter and setProperties have an object to use
     * before setParameterObject replaces it.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    private Query query = null;
    private CommitDialog commitDialog = null;
    Border border2;
    Border border3;
    int preSelectedIndex = -1; //keep previous ethComb index
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border4;
    Border border5;
    private boolean registered = false;
    private boolean debug = false;
    JTextField jTextField12 = new JTextField();
    JTextField jTextField13 = new JTextField();
    JTextField jTextField14 = new JTextField();

    /**
     * Builds the layout: system and port status combos in a two-cell grid at the top, a GridBag of
     * read-only bridge data and editable fields in the centre (columns 0 and 1 on the left, timers
     * in columns 2 and 3), and the Refresh, Submit and Commit buttons at the bottom. It ends by
     * registering the panel as a listener on the ParameterObject.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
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
        refreshBtn.addKeyListener(new SpanningTreeProtocalCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                SpanningTreeProtocalCfg_refreshBtn_actionAdapter(this));
        // Submit and Commit stay disabled until Query.getValue has read both status and bridge
        // data successfully.
        cfgBtn.setEnabled(false);
        cfgBtn.setText(" Submit ");
        cfgBtn.addActionListener(new
                SpanningTreeProtocalCfg_cfgBtn_actionAdapter(this));
        cfgBtn.addKeyListener(new SpanningTreeProtocalCfg_cfgBtn_keyAdapter(this));
        commitBtn.setEnabled(false);
        commitBtn.setText(" Commit ");
        commitBtn.addKeyListener(new SpanningTreeProtocalCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
                SpanningTreeProtocalCfg_commitBtn_actionAdapter(this));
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
        // The priority field is one of only four editable fields; along with fields 12 to 14 it
        // gets a digit-only key filter and a clamp on focus loss.
        jTextField2.setEditable(true);
        jTextField2.setText("");
        jTextField2.addKeyListener(new
                SpanningTreeProtocalCfg_jTextField2_keyAdapter(this));
        jTextField2.addFocusListener(new
                SpanningTreeProtocalCfg_jTextField2_focusAdapter(this));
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
        // Fields 12, 13 and 14 hold the bridge max age, hello time and forward delay in whole
        // seconds; their focus handlers clamp to 6..40, 1..10 and 4..30, matching the labels.
        jTextField12.addKeyListener(new SpanningTreeProtocalCfg_jTextField12_keyAdapter(this));
        jTextField12.addFocusListener(new SpanningTreeProtocalCfg_jTextField12_focusAdapter(this));
        jTextField13.addFocusListener(new SpanningTreeProtocalCfg_jTextField13_focusAdapter(this));
        jTextField13.addKeyListener(new SpanningTreeProtocalCfg_jTextField13_keyAdapter(this));
        jTextField14.addFocusListener(new SpanningTreeProtocalCfg_jTextField14_focusAdapter(this));
        jTextField14.addKeyListener(new SpanningTreeProtocalCfg_jTextField14_keyAdapter(this));
        this.add(jPanel1,  BorderLayout.NORTH);
        jPanel4.add(sysStpCb,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel4.add(sysStpLb,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(ethStpCb,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(ethPortIndexCb,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel1.add(jPanel4, null);
        jPanel1.add(jPanel5, null);
        jPanel2.add(jLabel8,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel9,      new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel11,        new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel10,         new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel12,           new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jTextField8,     new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField9,          new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField11,       new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField10,       new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel13,   new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel14,  new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jTextField12,    new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField13,     new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField14,     new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(cfgBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextField2,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel2,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField3,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel3,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel4,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField4,      new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel5,      new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField5,       new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel6,       new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField6,        new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel7,        new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField7,         new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel1,         new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField1,          new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        this.setPreferredSize(new Dimension(800, 460));

        initializeParameters();
    }

    /**
     * Standalone constructor used by main; with no applet, getParameter falls back to
     * Utility.getParameter.
     */
    public SpanningTreeProtocalCfg() {

        try {

            init();

        }

        catch (Exception e) {

            e.printStackTrace();

        }

    }

    public SpanningTreeProtocalCfg(Applet applet)  {

        // The applet must be set before init, because setupDefaultValue hands it to the new
        // SNMPUtil and getParameter reads from it.
        this.applet = applet;

        try {

            init();

        }

        catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Runs jbInit and then setupDefaultValue; setupDefaultValue still runs if jbInit throws, since
     * the exception is only printed.
     */
    public void init() {

        try {

            jbInit();

        }

        catch (Exception e) {

            e.printStackTrace();

        }

        setupDefaultValue();

    }

    /**
     * Looks a key up in order: the ParameterObject, then the applet (or Utility when there is no
     * applet), then a fixed default for a few connection keys such as HOST, PORT and MS_PORT. Keys
     * with no value and no default return null; an empty string found earlier is returned as it
     * is, not replaced by a default.
     */
    public String getParameter(String ip)

    {

        if(po!=null)
        {
            if(po.getParameter(ip)!=null)
            {
                return (String)po.getParameter(ip);
            }
        }

        String value=null;

        if(applet!=null)
        {
            value= applet.getParameter(ip);
        }
        else
        {
            value = (String)Utility.getParameter(ip);
        }

        if(value==null)
        {
            if(ip.equals("HOST"))
            {
                value="localhost";

            }

            if(ip.equals("MS_HOST"))
            {
                value="localhost";

            }

            if(ip.equals("MS_MODE"))
            {
                value="3";

            }

            if(ip.equals("PORT"))
            {
                value="161";

            }

            if(ip.equals("MS_PORT"))
            {
                value="9001";

            }

            if(ip.equals("CLIENT_CLASS_NAME"))
            {
                value="com.adventnet.management.transport.TcpClientTransportImpl";

            }

            if(ip.equals("CLIENT_SERVER"))
            {
                value="TCP";

            }

            if(ip.equals("URLPREFIX"))
            {
                value="./projects/MiniDslamChassis/xml";

            }

        }

        return value ;

    }

    /**
     * Callback for the SNMP set started in cfgStp. A timeout shows a fixed message hinting at an
     * unreachable device or a read-only community; other failures show the per-variable result;
     * success starts a fresh Query so the form shows what the device now holds.
     */
    public void setResult(ConfigResultEvent ev)
    {
        Vector results=SNMPUtil.getConfigResult(ev);
        if(!SNMPUtil.isConfigSuccess(results))
        {
            if(SNMPUtil.isTimeOut(results))
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),results);
            }

        }
        else
        {
            query.refresh();
        }

    }

    public void setProperties(Properties p)
    {
        if(po!=null)
            po.setParameters(p);
    }

    /**
     * Registers this panel for parameter changes; called from jbInit and again whenever a new
     * ParameterObject is supplied.
     */
    private void initializeParameters()
    {
        if(po!=null)
            po.addParameterChangeListener(this);
    }

    public void setDebug(boolean flag) {

        debug = flag;

        SNMPUtil.setDebug(debug);

    }

    public void setParameterObject(ParameterObject apo) {

        po = apo;

        initializeParameters();


    }

    /**
     * Needs setupDefaultValue to have run first, because it uses snmpUtil and query which are
     * created there. It hides the protocol specification row, passes the current ParameterObject
     * to SNMPUtil and starts a background reload; the applet argument is not read.
     */
    public void customInit(Applet i_applet) {
        jLabel1.setVisible(false);
        jTextField1.setVisible(false);
        snmpUtil.setParameterObject(po);
        query.refresh();


    }

    /**
     * Key filter for the numeric fields: backspace and the characters 0 to 9 pass, and every other
     * typed character is consumed so it never reaches the text field.
     */
    public void Consume(KeyEvent e)
    {
        char c=e.getKeyChar();
        if(c==KeyEvent.VK_BACK_SPACE) return;
        if((c>'9'||c<'0'))
        {
            e.consume();
        }

    }

    /**
     * Clamps a field to [base, maximum] after editing. Text that does not parse, including an
     * empty field, becomes base; for example "45" with 6..40 becomes "40" and "" becomes "6".
     * Parsing as long avoids an overflow for very long digit strings typed into the field.
     */
    public void FocusLost(JTextField jt, int base, int maximum )
    {
       long i = 0;
       try{
           i = Long.parseLong(jt.getText());
           if( i < base ){
               i = base;
           }
           if( i > maximum  ){
               i = maximum;
           }
       }
       catch(NumberFormatException e){
           i = base;
       }
       jt.setText(i + "");
    }

    /**
     * Turns all three buttons on or off together; clear and the property listener disable them,
     * and a successful query enables them.
     */
    public void setBtnState(boolean val)
    {
        commitBtn.setEnabled(val);
        cfgBtn.setEnabled(val);
        refreshBtn.setEnabled(val);

    }

    public void destroy()
    {
        if(po != null)
            po.removeParameterChangeListener(this);
    }

    public void configPerformed(ConfigEvent evt)
    {
    }

    public void parameterChanged(ParameterObject parameterObject)
    {
    }

    /**
     * Test entry point that shows the panel in its own frame with SNMP debug output turned on.
     */
    public static void main(String args[]) {

        SpanningTreeProtocalCfg example = new SpanningTreeProtocalCfg();

        example.setDebug(true);

        JFrame obj = new JFrame();

        obj.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        obj.getContentPane().add(example, BorderLayout.CENTER);

        obj.pack();

        obj.setVisible(true);

        SNMPUtil.initForTest(example);

    }

    /**
     * Fills both status combos so that index 0 is "Enable" and index 1 is "Disable"; cfgStp relies
     * on this order by sending index + 1, and the readers map SNMP value 1 to index 0 and 2 to
     * index 1. It also creates the Query runner and the SNMPUtil that reports set results back to
     * setResult.
     */
    public void setupDefaultValue() {
        UIUtil.setAllComponentFont(this);

        sysStpCb.addItem("Enable");
        sysStpCb.addItem("Disable");
        ethStpCb.addItem("Enable");
        ethStpCb.addItem("Disable");
        query = new Query();
        snmpUtil = new SNMPUtil(applet);
        snmpUtil.setConfigResultListener(this);
        // When the user picks another port, only that port's status is read again and shown in
        // ethStpCb; the bridge fields are not reloaded.
        ethPortIndexCb.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent ev) {

                        String ethPortIndex = ethPortIndexCb.getSelectedItem() + "";

                        if (ethPortIndex.equals("GbE 1")) {
                            getEthSTPStatus(385);
                        }
                        else if (ethPortIndex.equals("GbE 2")) {
                            getEthSTPStatus(386);
                        }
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
     * Reads one port's STP status, with idx 385 for GbE 1 and 386 for GbE 2. Value "1" selects
     * Enable and "2" selects Disable, recording the value in oldValue[0] for 385 or oldValue[1]
     * for any other index. Any other value leaves the combo unchanged but still returns true. On
     * failure only a timeout is reported to the user.
     */
    public boolean getEthSTPStatus(int idx)
    {
        String ethOid = ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1."+idx;
        Object ethresults = snmpUtil.queryValues(ethOid, SNMPUtil.QUERY_TYPE_SCALAR);
        if (ethresults != null && !(ethresults instanceof SnmpNull)) {
            SnmpVar ethSTPStatus = (SnmpVar)ethresults;
            if (ethSTPStatus.toString().equals("1" )) {
                this.ethStpCb.setSelectedIndex(0);
                if (idx == 385) {
                    oldValue[0] = "1";
                }
                else {
                    oldValue[1] = "1";
                }
            }
            else if (ethSTPStatus.toString().equals("2")) {
                this.ethStpCb.setSelectedIndex(1);
                if (idx == 385) {
                    oldValue[0] = "2";
                }
                else {
                    oldValue[1] = "2";
                }
            }
            return true;
        }
        else {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                snmpUtil.showStatus(UIUtil.getWindow(this),snmpUtil.getLastErrorString());
            }
            return false;
        }
    }

    /**
     * Reads the system status and the selected port's status in one multi-variable query. Any
     * selection other than "GbE 1", including no selection (which becomes the string "null"), is
     * treated as port 386. The returned array is read in the same order as oids, so index 0 is the
     * system value and index 1 the port value.
     */
    public boolean getSTPStatus()
    {
        String[] oids = new String[2];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0";
        String ethPortIndex = ethPortIndexCb.getSelectedItem() + "";
        int num = 0;
        if (ethPortIndex.equals("GbE 1")) {
            num = 385;
        }
        else { num = 386; }
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1."+num;
        Object results = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (results != null && !(results instanceof SnmpNull)) {
            SnmpVar[] sysSTPStatues = (SnmpVar[])results;
            if (sysSTPStatues[0].toString().equals("1")) {
                sysStpCb.setSelectedIndex(0);
                oldValue[2] = "1";

            }
            else if (sysSTPStatues[0].toString().equals("2")) {
                sysStpCb.setSelectedIndex(1);
                oldValue[2] = "2";
            }

            if (sysSTPStatues[1].toString().equals("1")) {
                ethStpCb.setSelectedIndex(0);
                if (ethPortIndex.equals("GbE 1")) {
                    oldValue[0] = "1";
                }
                else {
                    oldValue[1] = "1";
                }
            }
            else if (sysSTPStatues[1].toString().equals("2")) {
                ethStpCb.setSelectedIndex(1);
                if (ethPortIndex.equals("GbE 1")) {
                    oldValue[0] = "2";
                }
                else {
                    oldValue[1] = "2";
                }
            }
            return true;
        }
        else {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { //time out
                snmpUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else {
                snmpUtil.showStatus(UIUtil.getWindow(this),"Query Result",snmpUtil.getLastErrorString(),0);
            }
            return false;
        }
    }

    /**
     * Returns the device's current system STP value, or -1 if the query fails. cfgStp subtracts 1
     * to compare with the combo index, so a failed read gives -2, which never matches and causes
     * the system entry to be sent.
     */
    public int getBridgeSTPStatus()
    {
        int result_value=-1;
        Object results = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0", SNMPUtil.QUERY_TYPE_SCALAR);
        if (results != null && !(results instanceof SnmpNull)) {
            SnmpVar sysSTPStatus = (SnmpVar)results;
            return Integer.parseInt(sysSTPStatus.toString());
        }
        return result_value;
    }

    /**
     * Same as getBridgeSTPStatus but for the selected port, returning -1 when nothing is selected
     * or the query fails.
     */
    public int getEtherSTPStatus()
    {
        int result_value=-1;
        int num=0;
        String ethPortIndex = (String)ethPortIndexCb.getSelectedItem();
        if(ethPortIndex==null) return result_value;
        // the last digit of the port name maps to ifIndex 385, 386, ...
        num=Integer.parseInt(ethPortIndex.substring(ethPortIndex.length()-1))+384;
        String oid=".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1."+num;
        Object results=snmpUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR);
        if (results != null && !(results instanceof SnmpNull)) {
            SnmpVar etherSTPStatus = (SnmpVar)results;
            return Integer.parseInt(etherSTPStatus.toString());
        }
        return result_value;
    }

    /**
     * Reads the fourteen standard bridge STP objects in one multi-variable request and fills the
     * form; results come back in array order, so statues[n] matches the index noted beside each
     * OID. It returns true whenever the query itself succeeds.
     */
    public boolean getStpInfo()
    {



        String[] stpInfoOids = new String[] {

                   // dot1dStp
                   // 1.3.6.1.2.1.17.2
                   ".1.3.6.1.2.1.17.2.1.0",    // dot1dStpProtocolSpecification   0
                   ".1.3.6.1.2.1.17.2.2.0",    // dot1dStpPriority                1
                   ".1.3.6.1.2.1.17.2.3.0",    // dot1dStpTimeSinceTopologyChange 2
                   ".1.3.6.1.2.1.17.2.4.0",    // dot1dStpTopChanges              3
                   ".1.3.6.1.2.1.17.2.5.0",    // dot1dStpDesignatedRoot          4
                   ".1.3.6.1.2.1.17.2.6.0",    // dot1dStpRootCost                5
                   ".1.3.6.1.2.1.17.2.7.0",    // dot1dStpRootPort                6
                   ".1.3.6.1.2.1.17.2.8.0",    // dot1dStpMaxAge                  7
                   ".1.3.6.1.2.1.17.2.9.0",    // dot1dStpHelloTime               8
                   ".1.3.6.1.2.1.17.2.10.0",    // dot1dStpHoldTime                9
                   ".1.3.6.1.2.1.17.2.11.0",    // dot1dStpForwardDelay            10
                   ".1.3.6.1.2.1.17.2.12.0",    // dot1dStpBridgeMaxAge            11
                   ".1.3.6.1.2.1.17.2.13.0",    // dot1dStpBridgeHelloTime         12
                   ".1.3.6.1.2.1.17.2.14.0"     // dot1dStpBridgeForwardDelay      13
        };

        Object results = snmpUtil.queryValues(stpInfoOids, SNMPUtil.QUERY_TYPE_MULTI);
        if (results != null && !(results instanceof SnmpNull)) {
            SnmpVar[] statues = (SnmpVar[])results;

            jTextField1.setText(MibParams.translate("ProtocolSpecification",
                                                         Integer.parseInt(statues[0].toString())));
            jTextField2.setText(statues[1].toString());
            oldValue[3] = statues[1].toString();
            jTextField3.setText(statues[2].toString());
            jTextField4.setText(statues[3].toString());
            jTextField5.setText(MibParams.translate("DesignatedRoot", statues[4].toString()));
            jTextField6.setText(statues[5].toString());
            jTextField7.setText(statues[6].toString());
            // Timer values are integer-divided into whole seconds for display, so 1950 hundredths
            // shows as 19.
            jTextField8.setText(String.valueOf(Integer.parseInt(statues[7].toString()) / 100));

            jTextField9.setText(String.valueOf(Integer.parseInt(statues[8].toString()) / 100));
            jTextField10.setText(String.valueOf(Integer.parseInt(statues[9].toString()) / 100));
            jTextField11.setText(String.valueOf(Integer.parseInt(statues[10].toString()) / 100));

            // bridge timers are reported in hundredths of a second
            try{
                int age = Integer.parseInt(statues[11].toString());
                jTextField12.setText(String.valueOf(age / 100));
                oldValue[4] = age + "";
                int time = Integer.parseInt(statues[12].toString());
                jTextField13.setText(String.valueOf(time / 100));
                oldValue[5] = time + "";
                int delay = Integer.parseInt(statues[13].toString());
                jTextField14.setText(String.valueOf(delay / 100));
                oldValue[6] = delay + "";

            }
            catch ( NumberFormatException nfe ){}
            return true;
        }
        return false;
    }

    /**
     * Empties every field, removes the combo selections and disables all buttons; Query.run calls
     * it before each reload so stale values never sit beside Submit.
     */
    public void clear()
    {
        setBtnState(false);
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField4.setText("");
        jTextField5.setText("");
        jTextField6.setText("");
        jTextField7.setText("");
        jTextField8.setText("");
        jTextField9.setText("");
        jTextField10.setText("");
        jTextField11.setText("");
        jTextField12.setText("");
        jTextField13.setText("");
        jTextField14.setText("");
        sysStpCb.setSelectedIndex( -1);
        ethStpCb.setSelectedIndex( -1);
    }

    /**
     * Builds the SNMP set. The array has room for 6 entries: up to two status entries, added only
     * when the combo differs from what the device reports now, and the four bridge values, which
     * are always appended once the set goes ahead. Timer fields are turned into hundredths of a
     * second before checking.
     */
    public void cfgStp() {
        String[] cfgEth0Oids = new String[6];
        SnmpVar[] cfgEth0Values = new SnmpVar[cfgEth0Oids.length];
        int i = 0;
        // Combo index + 1 is the SNMP value, so Disable (index 1) is compared with and written as
        // 2.
        if (sysStpCb.getSelectedIndex() != getBridgeSTPStatus()-1) {
            cfgEth0Oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0";
            cfgEth0Values[i++] = new SnmpInt(sysStpCb.getSelectedIndex()+1);
        }
        if (ethStpCb.getSelectedIndex() != getEtherSTPStatus()-1) {
            String ethPortIndex = (String)ethPortIndexCb.getSelectedItem();
            // The port's ifIndex is built from the last character of its name, so "GbE 2" gives 2
            // + 384 = 386.
            int ifIndex=Integer.parseInt(ethPortIndex.substring(ethPortIndex.length()-1))+384;
            cfgEth0Oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1."+ifIndex;
            cfgEth0Values[i++] = new SnmpInt(ethStpCb.getSelectedIndex()+1);
        }
        int priority = 0;
        int _age = 0 ;
        int _time = 0;
        int _delay = 0;
        try{
            priority = Integer.parseInt(jTextField2.getText());
            _age = Integer.parseInt(jTextField12.getText()) * 100;
            _time = Integer.parseInt(jTextField13.getText()) * 100;
            _delay = Integer.parseInt(jTextField14.getText()) * 100;
        }
        catch( Exception e ){
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Illegally",
                                "The input value is incorrect!",
                                "Please check the input."
                    );
            return;
        }
        // msg stays "\n" when every value is in range; each failing field adds its name on its own
        // line and the whole list is shown at once.
        String msg = "\n";
        if(priority < 0 || priority > 65535){
            msg += ( "STP Priority\n" );
        }

        // 600..4000 hundredths is the 6..40 second range shown on the label; hello time is 1..10
        // seconds and forward delay 4..30 seconds.
        if( _age < 600 || _age > 4000){
            msg += ( "Bridge Max Age\n" );
        }

        if( _time < 100 || _time > 1000){
            msg += ( "Bridge Hello Time\n" );
        }

        if( _delay < 400 || _delay > 3000){
            msg += ( "Bridge Forward Delay\n" );
        }

        if( !msg.equals("\n") ){
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Out Of Range",
                                "The input value is incorrect!",
                                "Please check the input of the arribute(s) below:" + msg);
            return;

        }

        // Enforces the timer relationships in hundredths. For example delay 15 s, age 20 s and
        // hello 2 s give 2*(1500-100)=2800 >= 2000 and 2000 >= 2*(200+100)=600, so they pass;
        // delay 4 s with age 20 s gives 600 < 2000 and is rejected.
        if( 2*(_delay - 100) < _age || _age < 2*(_time + 100) ){
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Out Of Range",
                                "The input value is incorrect!",
                                "A bridge shall enforce the following relationships:\n"
                                + "2*(Bridge_Forward_Delay - 1.0 seconds) >= Bridge_Max_Age\n"
                                + "Bridge_Max_Age >= 2*(Bridge_Hello_Time + 1.0 seconds) ");
            return;
        }

        // i == 0 means neither status entry differs from the device, and the four bridge values
        // match what was last read, so nothing is sent.
        if (oldValue[3].equals(priority + "") && oldValue[4].equals(_age + "") && oldValue[5].equals(_time + "") && oldValue[6].equals(_delay + "") && i == 0){
            snmpUtil.showStatus(UIUtil.getWindow(this),"Information","No any Change!","",2);
            return;
        }


        cfgEth0Oids[i] = ".1.3.6.1.2.1.17.2.2.0";
        cfgEth0Values[i++] = new SnmpInt(priority);

        cfgEth0Oids[i] = ".1.3.6.1.2.1.17.2.12.0";
        cfgEth0Values[i++] = new SnmpInt(_age);

        cfgEth0Oids[i] =".1.3.6.1.2.1.17.2.13.0";
        cfgEth0Values[i++] = new SnmpInt(_time);

        cfgEth0Oids[i] =".1.3.6.1.2.1.17.2.14.0";
        cfgEth0Values[i++] = new SnmpInt(_delay);

        // When both status entries were added all six slots are full and the arrays go as they
        // are; otherwise the first i entries are copied into arrays of exactly that size so no
        // null OIDs are sent.
        if (i == cfgEth0Values.length) {
            try
            {
                snmpUtil.setValues(cfgEth0Oids, cfgEth0Values, SNMPUtil.SET_MULTIPLE_VALUE,
                               "SpanningTreeProtocolConfigure");
            }
            catch( Exception e ){
                // The outcome of a sent set arrives later through setResult; here only a thrown
                // exception is handled, by restoring the cursor.
                this.setNormalCursor();
            }
        }
        else {
            String[] cfgOids = new String[i];
            SnmpVar[] cfgValues = new SnmpVar[i];
            for (int j = 0; j < i; j++) {
                cfgOids[j] = cfgEth0Oids[j];
                cfgValues[j] = cfgEth0Values[j];
            }
            try
            {
                snmpUtil.setValues(cfgOids, cfgValues, SNMPUtil.SET_MULTIPLE_VALUE,
                               "SpanningTreeProtocolConfigure");
            }
            catch( Exception e){
                this.setNormalCursor();
            }
        }
    }

    /**
     * Remembers the chosen port so initEthCombx can select it again, disables the buttons and
     * starts the background reload. The cursor goes back to normal at once because the query
     * thread sets and resets its own busy cursor.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        preSelectedIndex = ethPortIndexCb.getSelectedIndex();
        setBtnState(false);
        query.refresh();
        this.setNormalCursor();
    }

    /**
     * Checks that the priority parses and is a multiple of 4096 before submitting; non-numeric
     * text lands in the catch block and shows the same message. The range check itself is done
     * again inside cfgStp.
     */
    void cfgBtn_actionPerformed(ActionEvent e) {

        try {
            if (Integer.parseInt(jTextField2.getText()) % 4096 != 0 ||
                Integer.parseInt(jTextField2.getText()) % 4096 > 61440 ||
                Integer.parseInt(jTextField2.getText()) % 4096 < 0)
            {
                JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Priority should be between 0~61440 and in steps of 4096.");
                return;
            }
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Priority should be between 0~61440 and in steps of 4096.");
            return;
        }
        this.setBusyCursor();
        preSelectedIndex = ethPortIndexCb.getSelectedIndex();
        cfgStp();
        this.setNormalCursor();
    }

    /**
     * Creates a new CommitDialog for each press, passing it the current ParameterObject, and asks
     * it to commit.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        commitDialog = new CommitDialog(this,applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        this.setNormalCursor();
    }

    /**
     * Submits through cfgStp directly, without the multiple-of-4096 check that
     * cfgBtn_actionPerformed does first.
     */
    void okBtn_actionPerformed(ActionEvent e) {
        cfgStp();
    }

    /**
     * The new value is read as a Boolean: true reruns customInit, which reloads the panel, and
     * false disables all three buttons.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        if((Boolean)evt.getNewValue()==true)
        {
            this.customInit(null);
        }
        else
        {
            setBtnState(false);
        }
    }

    /**
     * Enter on the focused, enabled Refresh button acts like a click; the handlers it calls do not
     * read their event argument, so null is passed.
     */
    public void refreshBtn_keyPressed(KeyEvent Ev) {
        if (Ev.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                refreshBtn_actionPerformed(null);
            }
        }

    }

    public void cfgBtn_keyPressed(KeyEvent Ev) {
        if (Ev.getKeyCode() == KeyEvent.VK_ENTER) {
            if (cfgBtn.hasFocus() && cfgBtn.isEnabled()) {
                cfgBtn_actionPerformed(null);
            }
        }

    }

    public void commitBtn_keyPressed(KeyEvent Ev) {
        if (Ev.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
                commitBtn_actionPerformed(null);
            }
        }

    }

    /**
     * Runs the reload on its own thread. Starting a new reload stops any reload still running, so
     * only the most recent one fills the form.
     */
    class Query implements Runnable {
        private Thread thisThread = null;

        /**
         * refresh and queryValue both just start a new reload.
         */
        public void refresh() {
            start();
        }

        public void queryValue() {
            start();
        }

        public void start() {
            if (thisThread != null && thisThread.isAlive())
                thisThread.stop();
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * The order matters: clear first so old values and enabled buttons go away, then rebuild
         * the port list, since getSTPStatus reads the port that is selected there.
         */
        public void run() {
            setBusyCursor();
            clear();
            initEthCombx();
            getValue();

            setNormalCursor();
        }

        /**
         * Submit and Commit are enabled only after the status and bridge info queries succeed. On failure only
         * Refresh is re-enabled.
         */
        public void getValue() {
            // getStpInfo runs only when getSTPStatus succeeds, because && short-circuits.
            if (getSTPStatus() && getStpInfo()) {
                setBtnState(true);
            }

            else {
                        refreshBtn.setEnabled(true);
                    }
            }

        /**
         * Lists only the ports whose status object answers, so the combo may hold zero, one or two
         * entries. The saved index is restored only when it still fits; for example, a saved index
         * of 1 is dropped when only one port answered.
         */
        public void initEthCombx()
        {
            ethPortIndexCb.removeAllItems();
            Object results1 = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.385",SNMPUtil.QUERY_TYPE_SCALAR);
            if (results1 != null && !(results1 instanceof SnmpNull)) {
                ethPortIndexCb.addItem("GbE 1");
            }
            Object results2 = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.386",SNMPUtil.QUERY_TYPE_SCALAR);
            if (results2 != null && !(results2 instanceof SnmpNull)) {
                ethPortIndexCb.addItem("GbE 2");
            }
            if (preSelectedIndex != -1 && preSelectedIndex < ethPortIndexCb.getItemCount() ) {
                ethPortIndexCb.setSelectedIndex(preSelectedIndex);
            }
        }
    }
    /**
     * After FocusLost clamps the value to 0..61440, a value that is not a multiple of 4096 is
     * rounded up: 5000 gives (5000/4096)*4096 = 4096, plus 4096 = 8192. 61000 becomes 61440, so
     * rounding never goes past the maximum.
     */
    public void jTextField2_focusLost(FocusEvent e)
    {
        FocusLost( jTextField2, 0,61440);
        int i = Integer.parseInt(jTextField2.getText());
        // round up to the next multiple of 4096
        if (i % 4096 != 0) {
            i = (i / 4096)*4096 ;
            i = i + 4096;
            jTextField2.setText(i+"");
        }
    }

    public void jTextField2_keyTyped(KeyEvent e)
    {
        Consume(e);
    }

    /**
     * Bridge max age in seconds; cfgStp multiplies by 100 before range and relationship checks.
     */
    public void jTextField12_focusLost(FocusEvent e)
    {
        FocusLost( jTextField12, 6,40);
    }

    public void jTextField12_keyTyped(KeyEvent e)
    {
        Consume(e);
    }

    /**
     * Bridge hello time in seconds, kept within 1..10.
     */
    public void jTextField13_focusLost(FocusEvent e)
    {
        FocusLost( jTextField13, 1,10);
    }

    public void jTextField13_keyTyped(KeyEvent e)
    {
        Consume(e);
    }

    /**
     * Bridge forward delay in seconds, kept within 4..30.
     */
    public void jTextField14_focusLost(FocusEvent e)
    {
        FocusLost( jTextField14, 4,30);
    }

    public void jTextField14_keyTyped(KeyEvent e)
    {
        Consume(e);
    }
}

/**
 * Forwards key presses on the Submit button to cfgBtn_keyPressed so Enter can submit.
 */
class SpanningTreeProtocalCfg_cfgBtn_keyAdapter extends java.awt.event.KeyAdapter {
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_cfgBtn_keyAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.cfgBtn_keyPressed(e);
    }
}

/**
 * Forwards key presses on the Commit button to commitBtn_keyPressed.
 */
class SpanningTreeProtocalCfg_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_commitBtn_keyAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}

/**
 * Forwards Submit clicks to cfgBtn_actionPerformed, which validates the priority before cfgStp
 * runs.
 */
class SpanningTreeProtocalCfg_cfgBtn_actionAdapter implements java.awt.event.ActionListener {
    SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_cfgBtn_actionAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cfgBtn_actionPerformed(e);
    }
}

/**
 * Forwards typed keys in the bridge max age field to the digit-only filter.
 */
class SpanningTreeProtocalCfg_jTextField12_keyAdapter extends KeyAdapter {
    private SpanningTreeProtocalCfg adaptee;
    SpanningTreeProtocalCfg_jTextField12_keyAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {
        adaptee.jTextField12_keyTyped(e);
    }
}

/**
 * Forwards focus loss on the bridge max age field so its value is clamped to 6..40 seconds.
 */
class SpanningTreeProtocalCfg_jTextField12_focusAdapter extends FocusAdapter {
    private SpanningTreeProtocalCfg adaptee;
    SpanningTreeProtocalCfg_jTextField12_focusAdapter(SpanningTreeProtocalCfg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        adaptee.jTextField12_focusLost(e);
    }
}

