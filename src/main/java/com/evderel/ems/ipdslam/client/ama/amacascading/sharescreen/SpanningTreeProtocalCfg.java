/*
 * Shows the spanning-tree state of a device in a Swing panel, reads it over SNMP and writes user
 * changes back. Construction lays out the widgets and creates the SNMPUtil helper and a Query
 * worker. A read starts from customInit or Refresh and runs on a background thread: it clears the
 * fields, probes which GbE ports answer, then reads the status and bridge values. Submit validates
 * the editable fields and sends one multi-value set through cfgStp, and the result comes back
 * through setResult, which re-reads on success. The oldValue array carries the last values read
 * into cfgStp's "no change" check.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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

public class SpanningTreeProtocalCfg extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener, PropertyChangeListener {
    /**
     * Last values read from the device: slot 0 is the GbE 1 port status and slot 1 the GbE 2 port
     * status. Slot 2 is the system status and slot 3 the priority. Slots 4..6 hold max age, hello
     * time and forward delay in raw device units, taken before the division by 100. cfgStp
     * compares slots 3..6 with the new input, scaled the same way.
     */
    String[] oldValue = new String[7];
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
     * First source consulted by getParameter. setParameterObject replaces it, and the panel
     * registers itself as a change listener on whichever object is current.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    /**
     * Created in setupDefaultValue, so refresh calls made before init has run find it null.
     */
    private Query query = null;
    private CommitDialog commitDialog = null;
    Border border2;
    Border border3;

    /**
     * Index of the port combo entry remembered before Refresh or Submit, so that initEthCombx can
     * reselect it after rebuilding the list. A value of -1 means nothing to restore.
     */
    int preSelectedIndex = -1;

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
     * Builds the panel. The north area holds the system status combo and, beside it, the port
     * selector with that port's status combo. The center grid holds label and field pairs in two
     * column pairs, and the south row holds the three buttons. The method ends by registering with
     * po.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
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
        refreshBtn.addKeyListener(new SpanningTreeProtocalCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SpanningTreeProtocalCfg_refreshBtn_actionAdapter(this));
        // Submit and Commit stay disabled until Query.getValue sees a successful read.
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
        // Read-only fields show device values. Only jTextField2 (priority) and jTextField12..14
        // (bridge timers) are left editable, and each of those gets a digit filter and a
        // clamp-on-focus-lost handler.
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jTextField2.setDoubleBuffered(false);
        jTextField2.setEditable(true);
        jTextField2.setText("");
        // Typed keys go through Consume; on focus loss the value is clamped to 0..61440 and
        // rounded to a multiple of 4096.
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
        // The three bridge timer fields are clamped on focus loss to 6..40, 1..10 and 4..30
        // seconds respectively.
        jTextField12.addKeyListener(new SpanningTreeProtocalCfg_jTextField12_keyAdapter(this));
        jTextField12.addFocusListener(new SpanningTreeProtocalCfg_jTextField12_focusAdapter(this));
        jTextField13.addFocusListener(new SpanningTreeProtocalCfg_jTextField13_focusAdapter(this));
        jTextField13.addKeyListener(new SpanningTreeProtocalCfg_jTextField13_keyAdapter(this));
        jTextField14.addFocusListener(new SpanningTreeProtocalCfg_jTextField14_focusAdapter(this));
        jTextField14.addKeyListener(new SpanningTreeProtocalCfg_jTextField14_keyAdapter(this));
        this.add(jPanel1, BorderLayout.NORTH);

        // jPanel4 holds the system STP label and combo; jPanel5 holds the port selector and the
        // port STP combo. The two share jPanel1's grid layout.
        jPanel4.add(sysStpCb,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel4.add(sysStpLb,
            new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(ethStpCb,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(ethPortIndexCb,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel1.add(jPanel4, null);
        jPanel1.add(jPanel5, null);

        // Columns 2 and 3 of the center grid: the read-only timers in rows 0..3, then the editable
        // bridge timers in rows 4..6.
        jPanel2.add(jLabel8,
            new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel9,
            new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel11,
            new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel10,
            new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel12,
            new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jTextField8,
            new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField9,
            new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField11,
            new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField10,
            new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel13,
            new GridBagConstraints(2, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel2.add(jLabel14,
            new GridBagConstraints(2, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));

        jPanel2.add(jTextField12,
            new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField13,
            new GridBagConstraints(3, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField14,
            new GridBagConstraints(3, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(cfgBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        // Columns 0 and 1 of the center grid: the priority in row 0, then read-only bridge values
        // in rows 1..6.
        jPanel2.add(jTextField2,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel2,
            new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField3,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel3,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLabel4,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField4,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel5,
            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField5,
            new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel6,
            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField6,
            new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel7,
            new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField7,
            new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jPanel2.add(jLabel1,
            new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jTextField1,
            new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        this.setPreferredSize(new Dimension(800, 460));
        // Registers the panel with the current po. setParameterObject calls this again after
        // swapping the object.
        initializeParameters();
    }

    /**
     * Builds the panel without an applet, so getParameter falls back to Utility instead of applet
     * parameters.
     */
    public SpanningTreeProtocalCfg() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SpanningTreeProtocalCfg(Applet applet) {
        this.applet = applet;
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs jbInit, then setupDefaultValue. Layout exceptions are only printed, so
     * setupDefaultValue still runs and query and snmpUtil are still created.
     */
    public void init() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setupDefaultValue();
    }

    /**
     * Looks a key up in po first, then in the applet (or Utility when there is no applet), and
     * finally in the built-in defaults. For example, "PORT" missing everywhere yields "161". Keys
     * without a default return null.
     */
    public String getParameter(String key) {
        if ((po != null) && (po.getParameter(key) != null)) {
            return (String) po.getParameter(key);
        } else {
            String retStr = null;
            if (applet != null) {
                retStr = applet.getParameter(key);
            } else {
                retStr = (String) Utility.getParameter(key);
            }
            if (retStr == null) {
                if (key.equals("HOST")) {
                    retStr = "localhost";
                }
                if (key.equals("MS_HOST")) {
                    retStr = "localhost";
                }
                if (key.equals("MS_MODE")) {
                    retStr = "3";
                }
                if (key.equals("PORT")) {
                    retStr = "161";
                }
                if (key.equals("MS_PORT")) {
                    retStr = "9001";
                }
                if (key.equals("CLIENT_CLASS_NAME")) {
                    retStr = "com.adventnet.management.transport.TcpClientTransportImpl";
                }
                if (key.equals("CLIENT_SERVER")) {
                    retStr = "TCP";
                }
                if (key.equals("URLPREFIX")) {
                    retStr = "./projects/MiniDslamChassis/xml";
                }
            }
            return retStr;
        }
    }

    /**
     * Receives the outcome of snmpUtil.setValues. On success it starts a fresh read so the fields
     * show what the device now holds. On failure it shows a fixed timeout message, or otherwise
     * the per-value result.
     */
    public void setResult(ConfigResultEvent event) {
        Vector results = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(results)) {
            if (SNMPUtil.isTimeOut(results)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
            }
        } else {
            query.refresh();
        }
    }

    /**
     * Copies the properties into po; getParameter then prefers these values.
     */
    public void setProperties(Properties props) {
        if (po != null) {
            po.setParameters(props);
        }
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Also switches SNMPUtil's static debug flag, so the setting reaches every user of that class.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        SNMPUtil.setDebug(debug);
    }

    /**
     * Swaps the parameter store and registers the panel on the new one.
     */
    public void setParameterObject(ParameterObject paramObj) {
        this.po = paramObj;
        initializeParameters();
    }

    /**
     * Hides the protocol specification row, hands po to the SNMP helper and starts a background
     * read. It needs setupDefaultValue to have run, because snmpUtil and query are created there.
     */
    public void customInit(Applet applet) {
        this.jLabel1.setVisible(false);
        this.jTextField1.setVisible(false);
        this.snmpUtil.setParameterObject(po);
        query.refresh();
    }

    public void configPerformed(ConfigEvent event) {
    }

    /**
     * Key-typed filter for the numeric fields. Digits and backspace pass; every other character is
     * consumed, so a minus sign cannot be typed.
     */
    public void Consume(KeyEvent e) {
        char keyPressed = e.getKeyChar();
        if (keyPressed == '\b') {
        } else if ((keyPressed > '9') || (keyPressed < '0')) {
            e.consume();
        }
    }
    
    /**
     * Clamps the field to [minValue, maxValue] and writes the result back. Empty or non-numeric
     * text becomes minValue, and so does a digit string too long for a long. For example, "45"
     * with a range of 6..40 becomes "40", and "" becomes "6".
     */
    public void FocusLost(JTextField tField, int minValue, int maxValue) {
		long val = minValue;
		try {
			val = Long.parseLong(tField.getText());
			if (val < minValue)
				val = minValue;
			if (val > maxValue)
				val = maxValue;
		} catch (NumberFormatException e) {
			val = minValue;
		}
		tField.setText(val + "");
	}

    public void parameterChanged(ParameterObject paramObj) {
    }

    /**
     * Enables or disables all three buttons together. clear disables them before a read, and a
     * successful read enables them.
     */
    public void setBtnState(boolean enabled) {
        commitBtn.setEnabled(enabled);
        cfgBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
    }

    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }

    /**
     * Standalone harness that puts the panel in a frame with debug output and hands it to
     * SNMPUtil's test setup.
     */
    public static void main(String[] args) {
        SpanningTreeProtocalCfg frame = new SpanningTreeProtocalCfg();
        frame.setDebug(true);

        JFrame jframe = new JFrame();
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jframe.getContentPane().add(frame, BorderLayout.CENTER);
        jframe.pack();
        jframe.setVisible(true);

        SNMPUtil.initForTest(frame);
    }

    /**
     * Fills both status combos so that index 0 is "Enable" and index 1 is "Disable". Everywhere in
     * the class, the device value equals the combo index plus 1. It also creates the query worker
     * and the SNMP helper and routes set results to setResult.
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

        ethPortIndexCb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // A null selection becomes the string "null", which matches neither entry, so no
                // query is made. "GbE 1" maps to index 385 and "GbE 2" to 386.
                String selected = ethPortIndexCb.getSelectedItem() + "";
                if (selected.equals("GbE 1"))
                    getEthSTPStatus(385);
                else if (selected.equals("GbE 2"))
                    getEthSTPStatus(386);
            }
        });
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Reads one port's status as a scalar. A value of "1" selects Enable and "2" selects Disable,
     * and the value is recorded in oldValue[0] for 385 or oldValue[1] otherwise. Any other value
     * leaves the combo unchanged but still returns true. On failure a message is shown only for a
     * timeout.
     */
    public boolean getEthSTPStatus(int index) {
        String query_stp_oid = ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1." + index;
        Object value = snmpUtil.queryValues(query_stp_oid, SNMPUtil.QUERY_TYPE_SCALAR);
        if ((value != null) && (!(value instanceof SnmpNull))) {
            SnmpVar var = (SnmpVar) value;
            if (var.toString().equals("1")) {
                ethStpCb.setSelectedIndex(0);
                if (index == 385)
                    oldValue[0] = "1";
                else
                    oldValue[1] = "1";
            } else if (var.toString().equals("2")) {
                ethStpCb.setSelectedIndex(1);
                if (index == 385)
                    oldValue[0] = "2";
                else
                    oldValue[1] = "2";
            }
            return true;
        } else {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
            }
            return false;
        }
    }

    /**
     * Reads the system status and the selected port's status in one multi-value request. Any
     * selection other than "GbE 1", including an empty combo, uses index 386. Unlike
     * getEthSTPStatus, every failure is reported, not only a timeout.
     */
    public boolean getSTPStatus() {
        String[] query_stp_oids = new String[2];
        query_stp_oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0";
        String strIndex = ethPortIndexCb.getSelectedItem() + "";
        int index = 0;
        if (strIndex.equals("GbE 1"))
            index = 385;
        else
            index = 386;
        query_stp_oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1." + index;
        Object value = snmpUtil.queryValues(query_stp_oids, SNMPUtil.QUERY_TYPE_MULTI);
        if ((value != null) && (!(value instanceof SnmpNull))) {
            SnmpVar[] varValues = (SnmpVar[]) value;
            // varValues[0] is the system status and varValues[1] the port status, in the order of
            // query_stp_oids.
            if (varValues[0].toString().equals("1")) {
                sysStpCb.setSelectedIndex(0);
                oldValue[2] = "1";
            } else if (varValues[0].toString().equals("2")) {
                sysStpCb.setSelectedIndex(1);
                oldValue[2] = "2";
            }
            if (varValues[1].toString().equals("1")) {
                ethStpCb.setSelectedIndex(0);
                if (strIndex.equals("GbE 1"))
                    oldValue[0] = "1";
                else
                    oldValue[1] = "1";
            } else if (varValues[1].toString().equals("2")) {
                ethStpCb.setSelectedIndex(1);
                if (strIndex.equals("GbE 1"))
                    oldValue[0] = "2";
                else
                    oldValue[1] = "2";
            }

            return true;
        } else {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
    }

    /**
     * Returns the device's system status value (1 or 2 when the read works), or -1 when the read
     * fails. cfgStp compares this minus 1 against the combo index; -1 becomes -2, which no combo
     * index equals, so a failed read counts as a change.
     */
    public int getBridgeSTPStatus() {
        int state = -1;
        Object value = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0", SNMPUtil.QUERY_TYPE_SCALAR);
        if ((value != null) && (!(value instanceof SnmpNull))) {
            state = Integer.parseInt(((SnmpVar) value).toString());
        }
        return state;
    }

    /**
     * Returns the selected port's status value, or -1 when nothing is selected or the read fails.
     */
    public int getEtherSTPStatus() {
        int state = -1;
        Object keys = null;
        String sId = (String) ethPortIndexCb.getSelectedItem();
        if (sId == null) {
            return state;
        }
        // "GbE n" maps to device port index 384 + n
        String tempStr = sId.substring(sId.length() - 1);
        // Uses only the last character of the item, so "GbE 2" gives "2", which becomes 2 + 384 =
        // 386.
        int nId = Integer.parseInt(tempStr) + 384;

        String query_stp_oid = ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1." + nId;
        Object value = snmpUtil.queryValues(query_stp_oid, SNMPUtil.QUERY_TYPE_SCALAR);
        if ((value != null) && (!(value instanceof SnmpNull))) {
            state = Integer.parseInt(((SnmpVar) value).toString());
        }
        return state;
    }

    /**
     * Reads the 14 bridge values in one request and fills the fields in array order, matching the
     * labels. Values 7..13 are device units divided by 100 to give the seconds shown. Integer
     * division truncates, so 1500 becomes 15 and 150 becomes 1. A parse failure in slots 0 or
     * 7..10 is not caught here.
     */
    public boolean getStpInfo() {
        String query_BridgeSTPStatus[] = {".1.3.6.1.2.1.17.2.1.0", ".1.3.6.1.2.1.17.2.2.0", ".1.3.6.1.2.1.17.2.3.0",
            ".1.3.6.1.2.1.17.2.4.0", ".1.3.6.1.2.1.17.2.5.0", ".1.3.6.1.2.1.17.2.6.0", ".1.3.6.1.2.1.17.2.7.0", ".1.3.6.1.2.1.17.2.8.0",
            ".1.3.6.1.2.1.17.2.9.0", ".1.3.6.1.2.1.17.2.10.0", ".1.3.6.1.2.1.17.2.11.0", ".1.3.6.1.2.1.17.2.12.0", ".1.3.6.1.2.1.17.2.13.0",
            ".1.3.6.1.2.1.17.2.14.0"};
        Object values = snmpUtil.queryValues(query_BridgeSTPStatus, SNMPUtil.QUERY_TYPE_MULTI);
        if ((values != null) && (!(values instanceof SnmpNull))) {
            SnmpVar[] varValues = (SnmpVar[]) values;
            // The protocol specification and designated root go through MibParams.translate to
            // produce display text; the other values are shown as returned.
            jTextField1.setText(MibParams.translate("ProtocolSpecification", Integer.parseInt(varValues[0].toString())));
            jTextField2.setText(varValues[1].toString());
            oldValue[3] = varValues[1].toString();
            jTextField3.setText(varValues[2].toString());
            jTextField4.setText(varValues[3].toString());
            jTextField5.setText(MibParams.translate("DesignatedRoot", varValues[4].toString()));
            jTextField6.setText(varValues[5].toString());
            jTextField7.setText(varValues[6].toString());
            jTextField8.setText(String.valueOf(Integer.parseInt(varValues[7].toString()) / 100));
            jTextField9.setText(String.valueOf(Integer.parseInt(varValues[8].toString()) / 100));
            jTextField10.setText(String.valueOf(Integer.parseInt(varValues[9].toString()) / 100));
            jTextField11.setText(String.valueOf(Integer.parseInt(varValues[10].toString()) / 100));
            // The three editable timers are kept raw in oldValue[4..6] so cfgStp can compare them
            // with input times 100. If one parse fails, the remaining fields keep the empty text
            // that clear left.
            try{
                int temp = Integer.parseInt(varValues[11].toString());
                jTextField12.setText(String.valueOf(temp/100));
                oldValue[4] = temp + "";
                temp = Integer.parseInt(varValues[12].toString());
                jTextField13.setText(String.valueOf(temp/100));
                oldValue[5] = temp + "";
                temp = Integer.parseInt(varValues[13].toString());
                jTextField14.setText(String.valueOf(temp/100));
                oldValue[6] = temp + "";
            }
            catch(NumberFormatException nfe){
            }
            
            return true;
        } else
            return false;
    }

    /**
     * Disables the buttons first, so nothing can be submitted while the fields are blank.
     * Selecting index -1 empties both combos.
     */
    public void clear() {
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
        sysStpCb.setSelectedIndex(-1);
        ethStpCb.setSelectedIndex(-1);
    }

    /**
     * Builds up to six values to set. Each status is included only if the combo differs from a
     * fresh device read. The four bridge parameters are always sent once any change exists. Checks
     * run in order: parse, range, timer relationship, then no-change. Each failed check shows a
     * message and sends nothing.
     */
    public void cfgStp() {

        String oids[] = new String[6];
        SnmpVar values[] = new SnmpVar[6];
        int count = 0;

        // For example, with "Disable" selected (index 1) and the device reporting 1, 0 differs
        // from 1, so the value 2 is queued.
        if (sysStpCb.getSelectedIndex() != (getBridgeSTPStatus() - 1)) {
            oids[count] = ".1.3.6.1.4.1.3646.1300.8.1.3.10.1.0";
            values[count++] = new SnmpInt(sysStpCb.getSelectedIndex() + 1);
        }

        // Re-reads the port status now instead of trusting oldValue, so the comparison uses the
        // device's current value.
        if (ethStpCb.getSelectedIndex() != (getEtherSTPStatus() - 1)) {
            String sId = (String) ethPortIndexCb.getSelectedItem();
            String tempStr = sId.substring(sId.length() - 1);
            int nId = Integer.parseInt(tempStr) + 384;

            oids[count] = ".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1." + nId;
            values[count++] = new SnmpInt(ethStpCb.getSelectedIndex() + 1);
        }

        int priValue, maxAge, hello, delay;
        try {
            // Seconds are multiplied by 100 into device units, so 20 becomes 2000. An empty or
            // non-numeric field throws and aborts the submit.
            priValue = Integer.parseInt(jTextField2.getText());
            maxAge = Integer.parseInt(jTextField12.getText())*100;
            hello = Integer.parseInt(jTextField13.getText())*100;
            delay = Integer.parseInt(jTextField14.getText())*100;
        } catch (Exception e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Illegally", "The input value is incorrect!",
                "Please check the input.");
            return;
        }
        String message = "\n";
        // Each out-of-range field appends its name, so one dialog lists every bad field. The
        // 4096-step rule for priority is checked earlier, in cfgBtn_actionPerformed.
        if (priValue < 0 || priValue > 65535)
            message += "STP Priority\n";
        if (maxAge < 600 || maxAge > 4000)
            message += "Bridge Max Age\n";
        if (hello < 100 || hello > 1000)
            message += "Bridge Hello Time\n";
        if (delay < 400 || delay > 3000)
            message += "Bridge Forward Delay\n";

        if (!message.equals("\n")) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Out Of Range", "The input value is incorrect!",
                "Please check the input of the arribute(s) below:" + message);
            return;
        }

        // Worked case: forward delay 15 s (1500), max age 20 s (2000) and hello 2 s (200). Then
        // 2*(1500-100) = 2800 >= 2000 and 2000 >= 2*(200+100) = 600, so the check passes. With
        // forward delay 4 s, only a max age of 6 s fits.
        if (!((2 * (delay - 100) >= maxAge) && (maxAge >= 2 * (hello + 100)))) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Out Of Range", "The input value is incorrect!",
                "A bridge shall enforce the following relationships:\n" + "2*(Bridge_Forward_Delay - 1.0 seconds) >= Bridge_Max_Age\n"
                    + "Bridge_Max_Age >= 2*(Bridge_Hello_Time + 1.0 seconds) ");
            return;
        }

        // Values are compared as strings in device units, for example oldValue[4] "2000" against
        // maxAge 2000. count == 0 means neither status combo differs from the device.
        if (oldValue[3].equals(priValue + "") && oldValue[4].equals(maxAge+"") && oldValue[5].equals(hello+"") && oldValue[6].equals(delay+"") && count == 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Appended after the status entries, so count ends between 4 and 6 here.
        oids[count] = ".1.3.6.1.2.1.17.2.2.0";
        values[count++] = new SnmpInt(priValue);

        oids[count] = ".1.3.6.1.2.1.17.2.12.0";
        values[count++] = new SnmpInt(maxAge);

        oids[count] = ".1.3.6.1.2.1.17.2.13.0";
        values[count++] = new SnmpInt(hello);

        oids[count] = ".1.3.6.1.2.1.17.2.14.0";
        values[count++] = new SnmpInt(delay);

        // If all six slots are filled, the arrays are sent as they are. Otherwise the first count
        // entries are copied into arrays of exactly that length before sending.
        if (count == values.length) {
            try {
                snmpUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "SpanningTreeProtocolConfigure");
            } catch (Exception e) {
                setNormalCursor();
            }
        } else {
            String[] newOids = new String[count];
            SnmpVar[] newVlues = new SnmpVar[count];
            for (int i = 0; i < count; ++i) {
                newOids[i] = oids[i];
                newVlues[i] = values[i];
            }
            try {
                snmpUtil.setValues(newOids, newVlues, SNMPUtil.SET_MULTIPLE_VALUE, "SpanningTreeProtocolConfigure");
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Remembers the selected port, disables the buttons and starts the background read. The cursor
     * is reset at once because the read runs on its own thread, which manages the cursor itself.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        preSelectedIndex = ethPortIndexCb.getSelectedIndex();
        setBtnState(false);
        query.refresh();
        setNormalCursor();
    }

    /**
     * Accepts only priorities divisible by 4096: 8192 passes, while 5000 or non-numeric text shows
     * the message. cfgStp then runs on the event thread.
     */
    void cfgBtn_actionPerformed(ActionEvent e) {
        try {
            if (Integer.parseInt(jTextField2.getText()) % 4096 != 0 || Integer.parseInt(jTextField2.getText()) % 4096 > 61440 || Integer.parseInt(jTextField2.getText()) % 4096 < 0) {
                JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Priority should be between 0~61440 and in steps of 4096.");
                return;
            }
        } catch (Exception er) {
            JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Priority should be between 0~61440 and in steps of 4096.");
            return;
        }
        setBusyCursor();
        preSelectedIndex = ethPortIndexCb.getSelectedIndex();
        cfgStp();
        setNormalCursor();

    }

    /**
     * Creates a new CommitDialog for each press and gives it the current po before committing.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        setNormalCursor();
    }

    /**
     * Calls cfgStp directly, without the 4096-step priority check done by cfgBtn_actionPerformed.
     */
    void okBtn_actionPerformed(ActionEvent e) {
        cfgStp();
    }

    /**
     * Runs device reads off the event thread. Only one read thread is kept at a time, because
     * start stops a running one before launching the next.
     */
    class Query implements Runnable {
        private Thread thisThread = null;

        /**
         * refresh and queryValue both restart the read the same way.
         */
        public void refresh() {
            start();
        }

        public void queryValue() {
            start();
        }

        /**
         * Stops any thread still running the previous read, then starts a new one on this
         * runnable.
         */
        public void start() {
            if (thisThread != null)
                if (thisThread.isAlive())
                    thisThread.stop();
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * The order matters: clear disables the buttons, initEthCombx rebuilds the port list that
         * getSTPStatus reads from, and getValue re-enables buttons according to the outcome.
         */
        public void run() {
            setBusyCursor();
            clear();
            initEthCombx();
            getValue();
            setNormalCursor();
        }

        /**
         * Submit and Commit come back only after the status and bridge info reads succeed. On failure only Refresh
         * is re-enabled, so the user can retry without submitting stale or empty fields.
         */
        public void getValue() {
            // Short-circuit evaluation means getStpInfo runs only after getSTPStatus succeeds.
            if (getSTPStatus() && getStpInfo()) {
                setBtnState(true);
            } else {
                refreshBtn.setEnabled(true);
            }
        }

        /**
         * Probes the 385 and 386 indexes and lists only the ports that answer with a non-null
         * value. The remembered index is restored only if it is still in range; for example, index
         * 1 is dropped when only "GbE 1" remains.
         */
        public void initEthCombx() {
            ethPortIndexCb.removeAllItems();
            Object value = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.385", SNMPUtil.QUERY_TYPE_SCALAR);
            if ((value != null) && (!(value instanceof SnmpNull))) {
                ethPortIndexCb.addItem("GbE 1");
            }
            value = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.11.1.1.386", SNMPUtil.QUERY_TYPE_SCALAR);
            if ((value != null) && (!(value instanceof SnmpNull))) {
                ethPortIndexCb.addItem("GbE 2");
            }
            if ((preSelectedIndex != -1) && (preSelectedIndex < ethPortIndexCb.getItemCount())) {
                ethPortIndexCb.setSelectedIndex(preSelectedIndex);
            }
        }

    }

    /**
     * Expects a Boolean new value. True runs customInit, which starts a read, and false disables
     * the buttons.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (((Boolean) evt.getNewValue()).booleanValue())
            customInit(null);
        else
            setBtnState(false);
    }

    /**
     * Enter pressed on a focused, enabled button triggers the same action as a click; the other
     * two buttons follow the same rule.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled())
            refreshBtn_actionPerformed(null);
    }

    public void cfgBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgBtn.hasFocus() && cfgBtn.isEnabled())
            cfgBtn_actionPerformed(null);
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled())
            commitBtn_actionPerformed(null);
    }

    /**
     * Clamps to 0..61440, then rounds any remainder up to the next multiple of 4096. For example,
     * 5000 gives 5000/4096 = 1, then 8192. 61439 rounds to 61440, the top value, so the result
     * stays within range; empty text becomes 0.
     */
    public void jTextField2_focusLost(FocusEvent e) {
        FocusLost(jTextField2, 0, 61440);
        int i = Integer.parseInt(jTextField2.getText());
        if (i % 4096 != 0) {
            i = i / 4096 * 4096 + 4096;
            jTextField2.setText(i + "");
        }
    }

    /**
     * Only digits and backspace reach the priority field.
     */
    public void jTextField2_keyTyped(KeyEvent e) {
        Consume(e);
    }

    /**
     * Bridge max age is kept within 6..40 seconds, the range cfgStp checks as 600..4000.
     */
    public void jTextField12_focusLost(FocusEvent e) {
        FocusLost(jTextField12, 6, 40);
    }

    public void jTextField12_keyTyped(KeyEvent e) {
        Consume(e);
    }

    /**
     * Bridge hello time is kept within 1..10 seconds, checked in cfgStp as 100..1000.
     */
    public void jTextField13_focusLost(FocusEvent e) {
        FocusLost(jTextField13, 1, 10);
    }

    public void jTextField13_keyTyped(KeyEvent e) {
        Consume(e);
    }

    /**
     * Bridge forward delay is kept within 4..30 seconds, checked in cfgStp as 400..3000.
     */
    public void jTextField14_focusLost(FocusEvent e) {
        FocusLost(jTextField14, 4, 30);
    }

    public void jTextField14_keyTyped(KeyEvent e) {
        Consume(e);
    }

}
