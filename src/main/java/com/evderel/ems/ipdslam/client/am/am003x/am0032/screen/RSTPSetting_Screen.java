/*
 * Builds a Swing panel for viewing and editing RSTP settings: bridge-wide values plus per-port
 * settings for four ports, shown on tabs GE1 to GE4. customInit hands the shared ParameterObject
 * to the SNMP helper and starts a background thread; run() reads two batches of values and copies
 * them into the controls. Submit runs configure(), which checks the timer values, converts the
 * controls back into 31 integers and sends them in one multi-value set. The result comes back
 * through setResult, which either reports the failure or starts a fresh read. Enable states of the
 * controls are recomputed by setScreenComponetStatus and the setActionJCheckBoxN helpers whenever
 * a status, port or version control changes.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Acts as the screen itself (CustomInterface lifecycle), as the body of the query thread
 * (Runnable) and as the receiver of set results (ConfigResultListener). jbInit registers it with
 * the SNMP helper as that receiver.
 */
public class RSTPSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	boolean gb1Stat = true;
	boolean gb2Stat = true;
	// we get String parameter from Parameter Objects
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the no-argument constructor is used, and is passed as-is to SNMPUtil and
	 * CommitDialog.
	 */
	private Applet applet = null;
	/**
	 * Created at the end of jbInit. Every query and set on this screen goes through this one
	 * instance, until destroy() releases it.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds the most recent read thread. startQueryThread replaces the reference without stopping
	 * an earlier thread, so two reads can overlap if Refresh is pressed while one is running.
	 */
	private Thread queryThread = null;
	/**
	 * Checked by run() after each blocking query, so a thread stopped by destroy() returns before
	 * it touches the controls.
	 */
	private boolean isThreadStop = false;
	// We must know about following OIDs
	private String[] queryOIDList1 = {
		".1.3.6.1.4.1.3646.1300.100.1.17.1.0",
		".1.3.6.1.2.1.17.2.16.0",
		".1.3.6.1.2.1.17.2.2.0",
		".1.3.6.1.2.1.17.2.12.0",
		".1.3.6.1.2.1.17.2.13.0",
		".1.3.6.1.2.1.17.2.14.0",
		".1.3.6.1.2.1.17.2.17.0",
		".1.3.6.1.2.1.17.2.5.0"
	};

	// Per-port OIDs; the port index is appended when querying
	// The OID end with ".1" is for port 1
	// The OID end with ".2" is for port 2
	// The OID end with ".3" is for port 3
	// The OID end with ".4" is for port 4
	private String[] queryOIDList2 = {
		".1.3.6.1.2.1.17.2.15.1.4",
		".1.3.6.1.2.1.17.2.15.1.2",
		".1.3.6.1.2.1.17.2.19.1.6",
		".1.3.6.1.2.1.17.2.15.1.5",
		".1.3.6.1.2.1.17.2.19.1.2",
		".1.3.6.1.2.1.17.2.19.1.4",
		".1.3.6.1.2.1.17.2.19.1.1",
		".1.3.6.1.2.1.17.2.15.1.9"
	};
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1, "RSTP Administrative Status");
	Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border4 = new TitledBorder(border3, "RSTP Bridge Parameter");
	Border border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border6 = new TitledBorder(border5, "RSTP Port Setting");
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * Administrative Enable/Disable pair, made exclusive by buttonGroup1. Their listeners call
	 * setScreenComponetStatus(true/false), and every setActionJCheckBoxN helper does nothing
	 * unless Enable is selected.
	 */
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	/**
	 * Version choice. Item 0 (STP Compatible) is read from and written as 0, and item 1 (RSTP) as
	 * 2. Index 0 also keeps the protocol-migration boxes cleared and disabled.
	 */
	JComboBox jComboBox1 = new JComboBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	/**
	 * Bridge-wide spinners: 1 is bridge priority, 2 max age, 3 hello time, 4 forward delay, 5 Tx
	 * hold count. Spinners 2 to 4 show seconds, while the device values are in hundredths of a
	 * second.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 61440, 4096, "Bridge Priority");
	NumberJSpinner jSpinner2 = new NumberJSpinner(10, 6, 40, 1, "Max Age");
	NumberJSpinner jSpinner3 = new NumberJSpinner(10, 1, 10, 1, "Hello Time");
	NumberJSpinner jSpinner4 = new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
	NumberJSpinner jSpinner5 = new NumberJSpinner(10, 1, 10, 1, "Tx Hold Count");
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JLabel jLabel17 = new JLabel();
	/**
	 * Port 1 and port 2 enable boxes. Clearing one disables the rest of that port's controls
	 * through setActionJCheckBox1/2.
	 */
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	/**
	 * Port priority for ports 1 and 2. Each change listener mirrors the value as hex into
	 * jTextField9 or jTextField8.
	 */
	NumberJSpinner jSpinner6 = new NumberJSpinner(0, 0, 240, 16, "GE1 Port Priority");
	NumberJSpinner jSpinner7 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
	/**
	 * "Default" path-cost boxes for ports 1 and 2. When one is ticked, configure sends 0 as the
	 * path cost and the matching cost spinner is disabled.
	 */
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	/**
	 * Explicit path cost for ports 1 and 2, used only when the matching Default box is clear.
	 */
	NumberJSpinner jSpinner8 = new NumberJSpinner(10, 1, 200000000, 1, "GE1 Path Cost");
	NumberJSpinner jSpinner9 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
	/**
	 * Edge-port flags for ports 1 and 2, written as 1 when ticked and 2 when clear.
	 */
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();
	/**
	 * Point-to-point choice for ports 1 and 2. The item order Yes/No/Auto matters: configure sends
	 * the selected index 0/1/2, and run maps device values 0/1/2 back to these items.
	 */
	JComboBox jComboBox2 = new JComboBox();
	JComboBox jComboBox3 = new JComboBox();
	/**
	 * Protocol-migration boxes for ports 1 and 2, written as 1 (true) or 2 (false).
	 */
	JCheckBox jCheckBox7 = new JCheckBox();
	JCheckBox jCheckBox8 = new JCheckBox();
	JPanel jPanel4 = new JPanel();
	JButton commitBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border7 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabel19 = new JLabel();
	/**
	 * jTextField1 shows the bridge ID from bytesToRootID. Fields 2 to 4 show the port IDs of ports
	 * 1 to 3. All four are read-only.
	 */
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField3 = new JTextField();
	JTextField jTextField4 = new JTextField();
	/**
	 * Port 3 priority, mirrored as hex into jTextField7. It starts disabled until the status and
	 * port 3 enable allow it.
	 */
	NumberJSpinner numberJSpinner1 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
	/**
	 * Port 3 enable (jCheckBox9) and port 3 Default path cost (jCheckBox10).
	 */
	JCheckBox jCheckBox9 = new JCheckBox();
	JCheckBox jCheckBox10 = new JCheckBox();
	JPanel jPanel5 = new JPanel();
	/**
	 * Port 3 explicit path cost, used when jCheckBox10 is clear.
	 */
	NumberJSpinner numberJSpinner2 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
	/**
	 * Port 3 edge flag, point-to-point choice (jComboBox4) and protocol migration (jCheckBox12).
	 * jCheckBox13 belongs to port 4.
	 */
	JCheckBox jCheckBox11 = new JCheckBox();
	JComboBox jComboBox4 = new JComboBox();
	JCheckBox jCheckBox12 = new JCheckBox();
	JCheckBox jCheckBox13 = new JCheckBox();
	 /**
	  * Port 4 point-to-point choice, port ID field, enable box (14), edge box (15) and Default
	  * path-cost box (16).
	  */
	 JComboBox jComboBox5 = new JComboBox();
	 JTextField jTextField5 = new JTextField();
	 JCheckBox jCheckBox14 = new JCheckBox();
	  JCheckBox jCheckBox15 = new JCheckBox();
	  JCheckBox jCheckBox16 = new JCheckBox();
	 /**
	  * Port 4 path cost (numberJSpinner3) and port 4 priority (numberJSpinner4). The priority is
	  * mirrored as hex into jTextField6.
	  */
	 NumberJSpinner numberJSpinner3 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
      NumberJSpinner numberJSpinner4 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
       /**
        * Tab pages GE1 to GE4 in jTabbedPane1, holding the controls of ports 1 to 4 in that order.
        */
       JPanel jPanel9   = new JPanel();
       JPanel jPanel10 = new JPanel();
        JPanel jPanel11 =   new JPanel();
       JPanel jPanel12 = new JPanel();
        BorderLayout borderLayout1 = new BorderLayout();
       JTabbedPane jTabbedPane1 = new JTabbedPane();
        JLabel jLabel11 = new JLabel();
        JLabel jLabel12 = new JLabel();
        JLabel jLabel13 = new JLabel();
        JLabel jLabel14 = new JLabel();
        JLabel jLabel15 = new JLabel();
        JLabel jLabel16 = new JLabel();
        
        JLabel jLabel18 = new JLabel();
        JLabel jLabel20 = new JLabel();
        JLabel jLabel23 = new JLabel();
        JLabel jLabel24 = new JLabel();
        JLabel jLabel25 = new JLabel();
        JLabel jLabel26 = new JLabel();
        JLabel jLabel27 = new JLabel();
       GridBagLayout gridBagLayout7 = new GridBagLayout();
        JLabel jLabel21 = new JLabel();
        JLabel jLabel28 = new JLabel();
        JLabel jLabel29 = new JLabel();
        JLabel jLabel30 = new JLabel();
        JLabel jLabel31 = new JLabel();
        JLabel jLabel32 = new JLabel();
        JLabel jLabel33 = new JLabel();
       GridBagLayout gridBagLayout6 = new GridBagLayout();
        JLabel jLabel22 = new JLabel();
        JLabel jLabel34 = new JLabel();
        JLabel jLabel35 = new JLabel();
        JLabel jLabel36 = new JLabel();
        JLabel jLabel37 = new JLabel();
        JLabel jLabel38 = new JLabel();
        JLabel jLabel39 = new JLabel();
       GridBagLayout gridBagLayout5 = new GridBagLayout();
        /**
         * Read-only hex readouts filled by the change listeners: 6 for port 4 priority, 7 for port
         * 3, 8 for port 2, 9 for port 1, and 10 for bridge priority.
         */
        JTextField jTextField6 = new JTextField();
        JTextField jTextField7 = new JTextField();
        JTextField jTextField8 = new JTextField();
        JTextField jTextField9 = new JTextField();
        JTextField jTextField10 = new JTextField();
        
        GridBagLayout gridBagLayout4 = new GridBagLayout();

	/**
	 * Builds the UI without an applet. Any exception from jbInit is printed and swallowed, which
	 * can leave a partly built panel.
	 */
	public RSTPSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet for SNMPUtil and CommitDialog before jbInit runs, because jbInit passes the
	 * field to the SNMPUtil constructor.
	 */
	public RSTPSetting_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Standalone harness that shows the screen in an 800x600 frame with no applet. The SNMP setup
	 * is then handed to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("RSTP Setting Screen Test");
		frame.setSize(800, 600);
		RSTPSetting_Screen screenTester = new RSTPSetting_Screen();
		frame.getContentPane().add(screenTester);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screenTester);
	}

	/* converts bytes to root id in the format of 0xhhhh-hh:hh:hh:hh:hh:hh */
	public String bytesToRootID(byte[] bytes) {
		// The result grows one byte at a time. An empty array returns just "0x", and one byte
		// gives "0xhh" with no separator.
		String rootID = "0x";

		for (int j = 0, i = 0; i < bytes.length; i++) {
			// Going through Byte.toString and parseInt yields the signed value (-128..127), and
			// adding 256 to negatives maps it onto 0..255. For example, byte 0x80 reads as -128
			// and becomes 128.
			j = Integer.parseInt(Byte.toString(bytes[i]));
			if (j < 0) {
				j += 256;
			}

			// transform int j into two hex number.
			rootID = rootID + Integer.toHexString(j / 16)
					+ Integer.toHexString(j - (j / 16) * 16);

			// Puts a dash after the second byte and a colon after each later byte except the last.
			// Bytes 80 00 00 11 22 33 44 55 give "0x8000-00:11:22:33:44:55", and two bytes give
			// "0x8000-", which callers cut to six characters.
			if (i == 1) {
				rootID = rootID + "-";
			} else if (i != (bytes.length - 1) && i >= 1) {
				rootID = rootID + ":";
			}
		}

		return rootID;
	}

	/**
	 * Sets up borders, labels, listeners, grid positions and combo items, then applies the
	 * disabled starting state and creates the SNMP helper. Listeners are attached before
	 * setSelected and addItem run here, so those calls can already reach the action methods.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jPanel1.setBorder(border2);
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setBorder(border4);
		jPanel2.setLayout(gridBagLayout3);
		jPanel3.setBorder(border6);
		jPanel3.setPreferredSize(new Dimension(397, 270));
		jPanel3.setLayout(borderLayout1);
		jLabel1.setText("Administrative Status: ");
		jLabel2.setMaximumSize(new Dimension(121, 18));
		jLabel2.setMinimumSize(new Dimension(121, 18));
		jLabel2.setPreferredSize(new Dimension(121, 18));
		jLabel2.setText("Version: ");
		jRadioButton1.setText("Enable");
		// Each adapter class forwards its event to the matching *_actionPerformed, *_stateChanged
		// or *_keyReleased method of this screen.
		jRadioButton1.addActionListener(new RSTPSetting_Screen_jRadioButton1_actionAdapter(this));
		jRadioButton2.setText("Disable");
		jRadioButton2.addActionListener(new RSTPSetting_Screen_jRadioButton2_actionAdapter(this));
		jLabel3.setMaximumSize(new Dimension(121, 18));
		jLabel3.setMinimumSize(new Dimension(121, 18));
		jLabel3.setPreferredSize(new Dimension(121, 18));
		jLabel3.setText("Bridge Priority: ");
		jLabel4.setText("Max Age (sec): ");
		jLabel5.setText("Hello time (sec): ");
		jLabel6.setText("Forward Delay (sec): ");
		jLabel7.setText("Tx Hold Count: ");
		jLabel8.setText("");
		jLabel9.setText("");
		jLabel10.setText("");
		jLabel17.setText("Port ID:");
		jCheckBox1.setText("Enable");
		jCheckBox1.addActionListener(new RSTPSetting_Screen_jCheckBox1_actionAdapter(this));
		jCheckBox2.setText("Enable");
		jCheckBox2.addActionListener(new RSTPSetting_Screen_jCheckBox2_actionAdapter(this));
		jCheckBox3.setText("Default");
		jCheckBox3.addActionListener(new RSTPSetting_Screen_jCheckBox3_actionAdapter(this));
		jCheckBox4.setText("Default");
		jCheckBox4.addActionListener(new RSTPSetting_Screen_jCheckBox4_actionAdapter(this));
		jCheckBox5.setText("Edge");
		jCheckBox5.addActionListener(new RSTPSetting_Screen_jCheckBox5_actionAdapter(this));
		jCheckBox6.setText("Edge");
		jCheckBox7.setText("Check");
		jCheckBox8.setText("Check");
		jCheckBox8.addActionListener(new RSTPSetting_Screen_jCheckBox8_actionAdapter(this));
		jSpinner1.setPreferredSize(new Dimension(27, 24));
		// The bridge-priority change listener keeps jTextField10 showing the value in hex.
		jSpinner1.addChangeListener(new RSTPSetting_Screen_jSpinner1_changeAdapter(this));
		jSpinner2.setPreferredSize(new Dimension(27, 24));
		jSpinner3.setPreferredSize(new Dimension(27, 24));
		jSpinner4.setPreferredSize(new Dimension(27, 24));
		jSpinner5.setPreferredSize(new Dimension(27, 24));
		jSpinner6.setPreferredSize(new Dimension(27, 24));
		jSpinner6.addChangeListener(new RSTPSetting_Screen_jSpinner6_changeAdapter(this));
		jSpinner7.setPreferredSize(new Dimension(27, 24));
		jSpinner7.addChangeListener(new RSTPSetting_Screen_jSpinner7_changeAdapter(this));
		jSpinner8.setMaximumSize(new Dimension(32767, 27));
		jSpinner8.setMinimumSize(new Dimension(139, 20));
		jSpinner8.setPreferredSize(new Dimension(27, 24));
		jSpinner9.setPreferredSize(new Dimension(27, 24));
		commitBtn.setText("Commit");
		// Each button gets a key listener as well as an action listener, so that Enter, not only
		// Space, activates the focused button.
		commitBtn.addKeyListener(new RSTPSetting_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new RSTPSetting_Screen_commitBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new RSTPSetting_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new RSTPSetting_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new RSTPSetting_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new RSTPSetting_Screen_refreshBtn_actionAdapter(this));
		jPanel4.setBorder(border7);
		jComboBox1.addActionListener(new RSTPSetting_Screen_jComboBox1_actionAdapter(this));
		jLabel19.setText("Bridge ID:");
		jTextField1.setEditable(false);
		jTextField3.setEditable(false);
		jTextField3.addActionListener(new RSTPSetting_Screen_jTextField3_actionAdapter(this));
		jTextField2.setEditable(false);
		jTextField2.addActionListener(new RSTPSetting_Screen_jTextField2_actionAdapter(this));
		jTextField4.setEditable(false);
		jTextField5.setEditable(false);
		jTextField4.setText("");
		jTextField4.addActionListener(new RSTPSetting_Screen_jTextField4_actionAdapter(this));
                // Port 3 and port 4 controls start disabled. They are enabled only through
                // setScreenComponetStatus or the port-enable helpers.
                numberJSpinner1.setEnabled(false);
                numberJSpinner1.setEditable(false);
                numberJSpinner1.addChangeListener(new RSTPSetting_Screen_numberJSpinner1_changeAdapter(this));
                numberJSpinner1.setPreferredSize(new Dimension(27, 24));
                jCheckBox9.setEnabled(false);
                jCheckBox9.setText("Enable");
                jCheckBox9.addActionListener(new RSTPSetting_Screen_jCheckBox9_actionAdapter(this));
                jCheckBox10.setEnabled(false);
                jCheckBox10.setText("Default");
                jCheckBox10.addActionListener(new RSTPSetting_Screen_jCheckBox10_actionAdapter(this));
                numberJSpinner2.setEnabled(false);
                numberJSpinner2.setPreferredSize(new Dimension(27, 24));
                jCheckBox11.setEnabled(false);
                jCheckBox11.setText("Edge");
                jCheckBox11.addActionListener(new RSTPSetting_Screen_jCheckBox11_actionAdapter(this));
                jCheckBox12.setEnabled(false);
                jCheckBox12.setText("Check");
                jComboBox4.setEnabled(false);
                jComboBox4.setMinimumSize(new Dimension(48, 20));
                jComboBox4.addActionListener(new RSTPSetting_Screen_jComboBox4_actionAdapter(this));
                jCheckBox13.setEnabled(false);
                jCheckBox13.setText("Check");
                jCheckBox13.addActionListener(new RSTPSetting_Screen_jCheckBox13_actionAdapter(this));
        jTextField5.setEnabled(true);
        jTextField5.setText("");
        jCheckBox14.setEnabled(false);
            jCheckBox14.setText("Enable");
        jCheckBox14.addActionListener(new RSTPSetting_Screen_jCheckBox14_actionAdapter(this));
            jCheckBox15.setEnabled(false);
            jCheckBox15.setText("Edge");
            jCheckBox16.setEnabled(false);
            jCheckBox16.setText("Default");
        jCheckBox16.addActionListener(new RSTPSetting_Screen_jCheckBox16_actionAdapter(this));
            numberJSpinner3.setEnabled(false);
            numberJSpinner3.setPreferredSize(new Dimension(27, 24));
        numberJSpinner4.setEnabled(false);
        numberJSpinner4.setEditable(false);
        numberJSpinner4.addChangeListener(new RSTPSetting_Screen_numberJSpinner4_changeAdapter(this));
        numberJSpinner4.setPreferredSize(new Dimension(27, 24));
            jComboBox5.setEnabled(false);
            jComboBox5.setMinimumSize(new Dimension(48, 20));
            jPanel9.setLayout(gridBagLayout4);
                jPanel9.setBorder(null);
               jPanel10.setLayout(gridBagLayout7);
        jComboBox2.addActionListener(new RSTPSetting_Screen_jComboBox2_actionAdapter(this));
               jPanel11.setLayout(gridBagLayout6);
            jPanel12.setLayout(gridBagLayout5);
        jPanel11.setBorder(null);
        jPanel10.setBorder(null);
               jPanel12.setBorder(null);
            jLabel11.setText("Port Enable:");
        jLabel12.setText("Port Priority:");
        jLabel13.setText("Path Cost:");
        jLabel14.setText("Edge Port:");
        jLabel15.setText("Point-to-Point Link:");
        jLabel16.setText("Protocol Migration:");
        jLabel18.setText("Prot ID:");
        jLabel20.setText("Prot Enable:");
        jLabel23.setText("Port Priority:");
        jLabel24.setText("Edige Port:");
        jLabel25.setText("Point-to-Point Link:");
        jLabel26.setText("Path Cost:");
        jLabel27.setText("Protocol Migration:");
                jComboBox3.addActionListener(new RSTPSetting_Screen_jComboBox3_actionAdapter(this));
              jLabel21.setText("Port ID:");
        jLabel28.setText("Port Enable:");
        jLabel29.setText("Port Priority:");
        jLabel30.setText("Path Cost:");
        jLabel31.setText("Edge Port:");
        jLabel32.setText("Protocol Migration:");
        jLabel33.setText("Point-to-Point Link:");
            jLabel22.setText("Port ID:");
        jLabel34.setText("Point-to-Point Link:");
        jLabel35.setText("Edge Port:");
        jLabel36.setText("Port Priority:");
        jLabel37.setText("Patn Cost:");
        jLabel38.setText("Port Enable:");
        jLabel39.setText("Protocol Migration:");
               jTextField6.setEnabled(true);
            jTextField6.setEditable(false);
        jTextField6.setText("");
        jTextField6.addActionListener(new RSTPSetting_Screen_jTextField6_actionAdapter(this));
        jTextField7.setEnabled(true);
            jTextField7.setEditable(false);
              jTextField8.setEnabled(true);
            jTextField8.setEditable(false);
             jTextField9.setEnabled(true);
              jTextField9.setDoubleBuffered(true);
              jTextField9.setEditable(false);
                jComboBox2.setMinimumSize(new Dimension(48, 20));
                 jComboBox3.setMinimumSize(new Dimension(48, 20));
        jTextField10.setEditable(false);
        // Button bar, left to right: Refresh, Submit, Commit.
        jPanel4.add(refreshBtn, null);
		jPanel4.add(submitBtn, null);
		jPanel4.add(commitBtn, null);
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
								5, 10, 0, 30), 0, 0));
		jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
								5, 10, 5, 30), 0, 0));
		jPanel1.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
								5, 0, 0, 0), 0, 0));
		jPanel1.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
								5, 20, 0, 10), 0, 0));
		jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
						, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 0), 0, 0));
		// Grouping makes Enable and Disable mutually exclusive. Selecting one deselects the other
		// without firing the other's listener.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
        this.add(jPanel5, 		 new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Main panel rows: status (0), bridge parameters (1), port tabs (2) and the button bar
		// (3). jPanel5 sits in column 0, row 4.
		this.add(jPanel1,      new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel2,      new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel3,      new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
               
        jTabbedPane1.add(jPanel9,"GE1");
                jTabbedPane1.add(jPanel10,"GE2");
       this.add(jPanel4,   new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
						,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
                // The tab pane fills the port-settings panel. Tabs are appended in GE1..GE4 order,
                // which the tab indices follow.
                jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
                jTabbedPane1.add(jPanel11,"GE3");
               jTabbedPane1.add(jPanel12,"GE4");
        jPanel12.add(jLabel36,           new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 36), 19, 4));
        jPanel12.add(jLabel37,           new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 36), 27, 4));
        jPanel12.add(jLabel38,           new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 36), 17, 4));
        jPanel12.add(jLabel35,            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 36), 27, 4));
        jPanel12.add(jLabel22,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 40, 0, 36), 44, 4));
        jPanel12.add(jLabel34,            new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 0), 17, 4));
        jPanel12.add(jLabel39,            new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 14, 0), 21, 4));
        jPanel12.add(jTextField5,  new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
				     ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 43, 0, 168), 0, 0));
         jPanel12.add(jCheckBox14,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 0, 0), 0, 0));
                jPanel12.add(jCheckBox16,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 0, 0), 0, 0));
               jPanel12.add(jCheckBox15,  new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 0, 0), 0, 0));
                jPanel12.add(jComboBox5,     new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
                                     ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 43, 0, 168), 0, 0));
                jPanel12.add(jCheckBox13, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 14, 0), 0, 0));
        jPanel11.add(jLabel21,          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 40, 0, 36), 59, 4));
        jPanel11.add(jLabel28,          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 29), 32, 4));
      jPanel11.add(jLabel31,              new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 29), 42, 4));
              jPanel11.add(jLabel33,           new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 0), 25, 4));
               jPanel11.add(jLabel32,            new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
				  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 14, 6), 21, 4));
                jPanel11.add(jLabel30,           new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 29), 42, 4));
         jPanel11.add(jLabel29,           new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 29), 34, 4));
          jPanel11.add(jCheckBox9,      new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 0, 0), 0, 0));
        jPanel11.add(jTextField4,  new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 43, 0, 168), 0, 0));
         jPanel11.add(jCheckBox11,       new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 0, 0), 0, 0));
         jPanel11.add(jCheckBox10,      new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 0, 0), 0, 0));
         jPanel11.add(jCheckBox12,             new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
				 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 43, 14, 0), 0, 0));
         jPanel11.add(jComboBox4,  new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 43, 0, 168), 0, 0));
         jPanel10.add(jLabel18,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 40, 0, 36), 70, 4));
        jPanel10.add(jLabel20,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 0), 70, 4));
          jPanel10.add(jLabel23,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
	 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 0), 70, 4));
	jPanel10.add(jLabel26,          new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 10), 70, 4));
        jPanel10.add(jLabel24,             new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 7), 70, 4));
         jPanel10.add(jLabel27,               new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 14, 19), 17, 4));
         jPanel10.add(jLabel25,             new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 13), 21, 4));
jPanel10.add(jComboBox3, new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 43, 0, 168), 0, 0));
                jPanel10.add(jTextField3,  new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
								new Insets(16, 43, 0, 168), 0, 0));
                jPanel10.add(jCheckBox4,                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.NONE,
								new Insets(6, 43, 0, 0), 0, 0));
                jPanel10.add(jCheckBox6,                 new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.NONE,
								new Insets(6, 43, 0, 0), 0, 0));
                jPanel10.add(jCheckBox8,                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.NONE,
								new Insets(6, 43, 14, 0), 0, 0));
                jPanel10.add(jCheckBox2,                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.NONE,
								new Insets(6, 43, 0, 0), 0, 0));
		jPanel2.add(jLabel8,      new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
		jPanel2.add(jLabel9,     new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
		jPanel2.add(jLabel10,      new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
		jPanel2.add(jLabel4,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
		jPanel2.add(jLabel3,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
		jPanel2.add(jLabel19,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
		jPanel2.add(jSpinner3,         new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						 new Insets(5, 0, 0, 10), 0, 0));
		jPanel2.add(jSpinner4,      new GridBagConstraints(4, 1, 1, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 0, 10), 0, 0));
		jPanel2.add(jSpinner5,   new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 10), 0, 0));
		jPanel2.add(jTextField1,   new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 0, 10), 0, 0));
		jPanel2.add(jSpinner2,  new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 0, 10), 0, 0));
		jPanel2.add(jLabel7,  new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 40, 5, 10), 0, 0));
		jPanel2.add(jLabel5,  new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 40, 0, 0), 0, 0));
		jPanel2.add(jLabel6,  new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 40, 0, 0), 0, 0));
                jPanel2.add(jSpinner1,         new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 0, 0, 0), 0, 0));
                jPanel2.add(jTextField10,    new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                       new Insets(5, 0, 0, 10), 0, 0));
               
		jPanel10.add(jSpinner7, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(6, 43, 0, 0), 0, 0));
                jPanel11.add(numberJSpinner1, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
										,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
										new Insets(6, 43, 0, 0), 0, 0));
                 jPanel12.add(numberJSpinner4, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
								   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
								   new Insets(6, 43, 0, 0), 0, 0));
                 jPanel10.add(jTextField8,   new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
        new Insets(6, 0, 0, 168), 0, 0));
               
                jPanel11.add(jTextField7,  new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
					new Insets(6, 0, 0, 168), 0, 0));
                 jPanel11.add(numberJSpinner2,   new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
								  ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
								  new Insets(6, 0, 0, 168), 0, 0));
                 jPanel12.add(numberJSpinner3,  new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
					,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
					new Insets(6, 0, 0, 168), 0, 0));
                jPanel12.add(jTextField6,  new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
					new Insets(6, 0, 0, 168), 0, 0));
                 jPanel10.add(jSpinner9, new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
		       ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
			new Insets(6, 0, 0, 168), 0, 0));
       jPanel9.add(jTextField2,    new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
				   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 43, 0, 168), 0, 0));
        jPanel9.add(jCheckBox1,    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(6, 43, 0, 0), 0, 0));
       jPanel9.add(jSpinner6, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(6, 43, 0, 0), 0, 0));
                jPanel9.add(jTextField9,  new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
					new Insets(6, 0, 0, 168), 0, 0));
                  jPanel9.add(jCheckBox3,                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.NONE,
								new Insets(6, 43, 0, 0), 10, 0));
                  jPanel9.add(jSpinner8, new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
							,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
							new Insets(6, 0, 0, 168), 0, 0));
		jPanel9.add(jCheckBox5,        new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(6, 43, 0, 0), 0, 0));
                 jPanel9.add(jComboBox2, new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
					     ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 43, 0, 168), 0, 0));
                  jPanel9.add(jCheckBox7,         new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
							 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 56, 14, 0), 0, 0));
                      jPanel9.add(jLabel17,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 40, 0, 61), 0, 0));
        jPanel9.add(jLabel11,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 34), 0, 0));
         jPanel9.add(jLabel12,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
						 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 36), 0, 0));
           jPanel9.add(jLabel13,        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
	   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 44), 0, 0));
        jPanel9.add(jLabel14,       new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 44), 0, 0));
        jPanel9.add(jLabel15,      new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 0, 0), 0, 0));
         jPanel9.add(jLabel16,     new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
			  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 40, 14, 0), 0, 0));
            // Called on the three priority spinners, which also have hex readouts.
            jSpinner1.setEditable(false);
                jSpinner6.setEditable(false);
                jSpinner7.setEditable(false);
               
		// Item order must stay fixed, because configure sends the selected index and run selects
		// items by these exact strings.
		jComboBox1.addItem("STP Compatible");
		jComboBox1.addItem("RSTP");
                 jComboBox2.addItem("Yes");
			jComboBox2.addItem("No");
			jComboBox2.addItem("Auto");
              jComboBox3.addItem("Yes");
			jComboBox3.addItem("No");
			jComboBox3.addItem("Auto");
                          jComboBox4.addItem("Yes");
			jComboBox4.addItem("No");
			jComboBox4.addItem("Auto");
                          jComboBox5.addItem("Yes");
			jComboBox5.addItem("No");
			jComboBox5.addItem("Auto");
		// Starts in the Disable state with everything disabled. run() later sets the real status
		// read from the device.
		jRadioButton2.setSelected(true);
		setScreenComponetStatus(false);
		UIUtil.setAllComponentFont(this);
                
		// The helper is created last, after the panel is built. Registering this screen as its
		// listener is what routes set results into setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Busy and normal cursors bracket each read (run) and each set (configure/setResult).
	 */
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Disables all three buttons during a read or set, so Submit cannot overlap a running read.
	 * The buttons are re-enabled in run's last lines, in configure's early returns and in
	 * setResult.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		submitBtn.setEnabled(state);
		commitBtn.setEnabled(state);
	}

	/**
	 * Empty. run() calls it before querying, so the previous values stay visible until new ones
	 * arrive.
	 */
	public void clearScreen() {
	}

	/* gets PO from PO Container */
	public void setProperties(Properties props) {
		// Must run before customInit, which hands the filled po to the SNMP helper.
		po.setParameters(props);
	}

    /* called when this screen is clicked in Navigation Tree */
	public void customInit(Applet applet) {
		// Gives the helper the parameters before the first query, because run uses it at once.
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/* called when switch from this screen to another screen */
	public void destroy() {
		// Order: drop listeners, stop the read thread, then release SNMP resources. Stopping the
		// thread first means a read still in flight sees isThreadStop and returns without updating
		// the screen.
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void startQueryThread() {
		// Clears the stop flag before the new thread starts. A previous thread is not interrupted,
		// only forgotten.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		// Setting the flag is what actually halts run(). interrupt() only helps if the query call
		// reacts to interruption.
		isThreadStop = true;
		if (queryThread != null) {
			 queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Runs on the query thread. It reads 8 bridge values, then 32 per-port values (8 per port for
	 * 4 ports), and writes them straight into Swing controls from this thread.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		try {
			// The first batch follows queryOIDList1's order, as used below: 0 status, 1 version, 2
			// bridge priority, 3 to 5 timers, 6 Tx hold count, 7 bridge ID bytes.
			Object result = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
			// Returning here skips the closing lines, so a stopped thread leaves the buttons and
			// cursor as they are.
			if (isThreadStop)
				return;
			// A null result or SnmpNull means the query failed. The last error code picks between
			// the fixed timeout text and the helper's error string.
			if (result == null || result instanceof SnmpNull) {
				// error code 22 is a time out
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				// Only Refresh is re-enabled before returning. Submit and Commit stay disabled and
				// the busy cursor stays until a later read finishes.
				refreshBtn.setEnabled(true);
				return;
			}

			// Each cast below assumes the device returned SnmpInt at that position. Any
			// ClassCastException or short array jumps to the catch, skipping the remaining fields.
			SnmpVar[] rstpVars = (SnmpVar[]) result;
			// Administrative status
			if (((SnmpInt) rstpVars[0]).intValue() == 1) { // 1 is enable
				// default is disable.
				jRadioButton1.setSelected(true);
				// Re-enabling happens before the port boxes are loaded from the device, so the
				// per-port rules use stale box states here. The setActionJCheckBoxN calls below
				// correct them port by port.
				setScreenComponetStatus(true);
			} else {
				jRadioButton2.setSelected(true);
				setScreenComponetStatus(false);
			}

			// Version
			int index = ((SnmpInt) rstpVars[1]).intValue();
			// Only 0 and 2 are mapped. Any other version value leaves the combo on its previous
			// selection. A change of selection here also fires jComboBox1_actionPerformed.
			if (index == 0) { // 0 is stp status
				jComboBox1.setSelectedIndex(0);
			}
			if (index == 2) { // 2 is rstp status.
				jComboBox1.setSelectedIndex(1);
			}

			// Priority
			int priority = ((SnmpInt) rstpVars[2]).intValue();
			jSpinner1.getModel().setValue(new Integer(priority));

			// Max Age: SNMP unit is 1/100 second
			int maxAge = ((SnmpInt) rstpVars[3]).intValue() / 100;
			jSpinner2.getModel().setValue(new Integer(maxAge));

			// Hello Time: SNMP unit is 1/100 second.
			int helloTime = ((SnmpInt) rstpVars[4]).intValue() / 100;
			jSpinner3.getModel().setValue(new Integer(helloTime));

			// Forward Delay: SNMP unit is 1/100 second.
			int forwardDelay = ((SnmpInt) rstpVars[5]).intValue() / 100;
			jSpinner4.getModel().setValue(new Integer(forwardDelay));

			// Tx Hold Count
			int txHoldCount = ((SnmpInt) rstpVars[6]).intValue();
			jSpinner5.getModel().setValue(new Integer(txHoldCount));

			// Bridge ID of root bridge: 0x8000-xx:xx:xx:xx:xx:xx
			jTextField1.setText(bytesToRootID(rstpVars[7].toBytes()));

			// Builds 32 OIDs: 8 suffixed ".1", then 8 ".2", ".3" and ".4". With length 32, i=10
			// falls in 8..15 and becomes queryOIDList2[2] + ".2".
			String[] oids = new String[4 * queryOIDList2.length];

			// Results come back in this order, so port p (0-based) uses entries 8p+0 to 8p+7:
			// enable, priority, path cost, fallback cost, edge, point-to-point, migration, port
			// ID.
			for (int i = 0; i < oids.length; i++) {
				if (i < oids.length / 4) { // 1st port
					oids[i] = queryOIDList2[i] + ".1";
				} else if (i >= oids.length / 4 && i < oids.length / 2) { // 2nd port
					oids[i] = queryOIDList2[i - oids.length / 4] + ".2";
				} else if (i >= oids.length / 2 && i < oids.length * 3 / 4) { // 3rd port
					oids[i] = queryOIDList2[i - oids.length / 2] + ".3";
				} else { // 4th port
					oids[i] = queryOIDList2[i - (oids.length * 3 / 4)] + ".4";
				}

			}

			// Second query, handled the same way: it returns early if stopped, or shows the error
			// and re-enables only Refresh.
			result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if (isThreadStop)
				return;
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}

				refreshBtn.setEnabled(true);
				return;
			}

			SnmpVar[] dot1wPortVars = (SnmpVar[]) result;
			// Port1 Enable
			if (((SnmpInt) dot1wPortVars[0]).intValue() == 1) { // 1 for enable
				jCheckBox1.setSelected(true);
			} else {
				jCheckBox1.setSelected(false);
			}
			// Recomputes port 1 enable states from the value just loaded. When the status is
			// Disable, this only forces the migration boxes off.
			setActionJCheckBox1();

			// Port1 Priority
			int jSpinner6_value = ((SnmpInt) dot1wPortVars[1]).intValue();
			jSpinner6.getModel().setValue(new Integer(jSpinner6_value));

			// Port1 Path Cost. 0 means this port uses default path cost.
			int pathCost1 = ((SnmpInt) dot1wPortVars[2]).intValue();
			// A path cost of 0 ticks Default, and the spinner then shows the next entry (index 3)
			// instead. Otherwise it shows the explicit cost. For example, 0 with entry 3 = 4 gives
			// Default ticked and spinner 4.
			if (pathCost1 == 0) {
				jCheckBox3.setSelected(true);

				int jSpinner8_value = ((SnmpInt) dot1wPortVars[3]).intValue();
				jSpinner8.getModel().setValue(new Integer(jSpinner8_value));
			} else {
				jCheckBox3.setSelected(false);
				jSpinner8.getModel().setValue(new Integer(pathCost1));
			}
			// Runs after Default is set so that the port 1 cost spinner's enable state matches the
			// box.
			setActionJCheckBox3();

			// Port1 Edge Port
			if (((SnmpInt) dot1wPortVars[4]).intValue() == 1) { // 1 for true
				jCheckBox5.setSelected(true);
			} else {
				jCheckBox5.setSelected(false);
			}

			// Port1 Point-to-Point Link
			int p2p = ((SnmpInt) dot1wPortVars[5]).intValue();
			// Values other than 0, 1 and 2 leave the combo unchanged.
			if (p2p == 0) { // 0 for force-true
				jComboBox2.setSelectedItem("Yes");
			} else if (p2p == 1) { // 1 for force-false
				jComboBox2.setSelectedItem("No");
			} else if (p2p == 2) { // for auto
				jComboBox2.setSelectedItem("Auto");
			}

			// Port1 Protocol Migration
			if (((SnmpInt) dot1wPortVars[6]).intValue() == 1) { // 1 for true
				jCheckBox7.setSelected(true);
			} else {
				jCheckBox7.setSelected(false);
			}
			// Port1 ID
			jTextField2.setText(bytesToRootID(dot1wPortVars[7].toBytes()).substring(0, 6));
			// Port2 Enable
			if (((SnmpInt) dot1wPortVars[8]).intValue() == 1) { // 1 for enable
				jCheckBox2.setSelected(true);
			} else {
				jCheckBox2.setSelected(false);
			}
			// The same pattern as port 1, using entries 8..15. The port ID uses substring(0, 6),
			// which keeps "0x" plus four hex digits and drops the dash. Fewer than two ID bytes
			// would make substring throw into the catch.
			setActionJCheckBox2();

			// Port2 Priority
			int jSpinner7_value = ((SnmpInt) dot1wPortVars[9]).intValue();
			jSpinner7.getModel().setValue(new Integer(jSpinner7_value));

			// Port2 Path Cost. 0 means this port uses default path cost.
			int pathCost2 = ((SnmpInt) dot1wPortVars[10]).intValue();
			if (pathCost2 == 0) {
				jCheckBox4.setSelected(true);

				int jSpinner9_value = ((SnmpInt) dot1wPortVars[11]).intValue();
				jSpinner9.getModel().setValue(new Integer(jSpinner9_value));
			} else {
				jCheckBox4.setSelected(false);
				jSpinner9.getModel().setValue(new Integer(pathCost2));
			}
			setActionJCheckBox4();

			// Port2 Edge Port
			if (((SnmpInt) dot1wPortVars[12]).intValue() == 1) { // 1 for true
				jCheckBox6.setSelected(true);
			} else {
				jCheckBox6.setSelected(false);
			}

			// Port2 Point-to-Point Link
			int port2p2p = ((SnmpInt) dot1wPortVars[13]).intValue();
			if (port2p2p == 0) { // 0 for force-true
				jComboBox3.setSelectedItem("Yes");
			} else if (port2p2p == 1) { // 1 for force-false
				jComboBox3.setSelectedItem("No");
			} else if (port2p2p == 2) { // for auto
				jComboBox3.setSelectedItem("Auto");
			}

			// Port2 Protocol Migration
			if (((SnmpInt) dot1wPortVars[14]).intValue() == 1) { // 1 for true
				jCheckBox8.setSelected(true);
			} else {
				jCheckBox8.setSelected(false);
			}
			// Port2 ID
			jTextField3.setText(bytesToRootID(dot1wPortVars[15].toBytes()).substring(0, 6));
                        // Port3 Enable
                        if (((SnmpInt) dot1wPortVars[16]).intValue() == 1) { // 1 for enable
				jCheckBox9.setSelected(true);
			} else {
				jCheckBox9.setSelected(false);
			}
			// Port 3 (entries 16..23) uses setActionJCheckBox5 and 6, which apply the same rules
			// as the listener paths setActionJCheckBox9 and 10.
			setActionJCheckBox5();
                         // Port3 Priority
                       	int jSpinner6_value1 = ((SnmpInt) dot1wPortVars[17]).intValue();
			numberJSpinner1.getModel().setValue(new Integer(jSpinner6_value1));
                        // port3 path cost
                         int pathCost3 = ((SnmpInt) dot1wPortVars[18]).intValue();
			if (pathCost3 == 0) {
				jCheckBox10.setSelected(true);
                                int jSpinner8_value1 = ((SnmpInt) dot1wPortVars[19]).intValue();
				numberJSpinner2.getModel().setValue(new Integer(jSpinner8_value1));
			} else {
				jCheckBox10.setSelected(false);
				numberJSpinner2.getModel().setValue(new Integer(pathCost3));
			}
			setActionJCheckBox6();
                        // Port3 Edge Port
                         if (((SnmpInt) dot1wPortVars[20]).intValue() == 1) { // 1 for true
				jCheckBox11.setSelected(true);
			} else {
				jCheckBox11.setSelected(false);
			}
                         // Port3 Point-to-Point Link
                         int p2p1 = ((SnmpInt) dot1wPortVars[21]).intValue();
			if (p2p1 == 0) { // 0 for force-true
				jComboBox4.setSelectedItem("Yes");
			} else if (p2p1 == 1) { // 1 for force-false
				jComboBox4.setSelectedItem("No");
			} else if (p2p1 == 2) { // for auto
				jComboBox4.setSelectedItem("Auto");
			}
	                   // Port3 Protocol Migration
                        if (((SnmpInt) dot1wPortVars[22]).intValue() == 1) { // 1 for true
				jCheckBox12.setSelected(true);
			} else {
				jCheckBox12.setSelected(false);
			}
                         // Port3 ID
	                 jTextField4.setText(bytesToRootID(dot1wPortVars[23].toBytes()).substring(0, 6));
                         // Port4 Enable
                         if (((SnmpInt) dot1wPortVars[24]).intValue() == 1) { // 1 for enable
				jCheckBox14.setSelected(true);
			} else {
				jCheckBox14.setSelected(false);
			}
			// Port 4 (entries 24..31) uses setActionJCheckBox7 and 8, which match the listener
			// paths setActionJCheckBox14 and 16.
			setActionJCheckBox7();
                         // Port4 Priority
                       	int jSpinner6_value2 = ((SnmpInt) dot1wPortVars[25]).intValue();
			numberJSpinner4.getModel().setValue(new Integer(jSpinner6_value2));
                         // port4 path cost
                         int pathCost4 = ((SnmpInt) dot1wPortVars[26]).intValue();
			if (pathCost4 == 0) {
				jCheckBox16.setSelected(true);
                                int jSpinner8_value2 = ((SnmpInt) dot1wPortVars[27]).intValue();
				numberJSpinner3.getModel().setValue(new Integer(jSpinner8_value2));
			} else {
				jCheckBox16.setSelected(false);
				numberJSpinner3.getModel().setValue(new Integer(pathCost4));
			}
			setActionJCheckBox8();
                         // Port4 Edge Port
                         if (((SnmpInt) dot1wPortVars[28]).intValue() == 1) { // 1 for true
				jCheckBox15.setSelected(true);
			} else {
				jCheckBox15.setSelected(false);
			}
                         // Port4 Point-to-Point Link
                         int p2p11 = ((SnmpInt) dot1wPortVars[29]).intValue();
			if (p2p11 == 0) { // 0 for force-true
				jComboBox5.setSelectedItem("Yes");
			} else if (p2p11 == 1) { // 1 for force-false
				jComboBox5.setSelectedItem("No");
			} else if (p2p11 == 2) { // for auto
				jComboBox5.setSelectedItem("Auto");
			}
	                   // Port4 Protocol Migration
                        if (((SnmpInt) dot1wPortVars[30]).intValue() == 1) { // 1 for true
				jCheckBox13.setSelected(true);
			} else {
				jCheckBox13.setSelected(false);
			}
                         // Port4 ID
	                 jTextField5.setText(bytesToRootID(dot1wPortVars[31].toBytes()).substring(0, 6));
              
		} catch (Exception e) {
			// Any failure while filling the controls is printed and then falls through to the
			// closing lines, so buttons and cursor are restored with partly updated controls.
			e.printStackTrace();
		}
         // With status Enable, all four migration boxes end up enabled here, whatever the port
         // enable or version states applied above.
         if (jRadioButton1.isSelected()) {
 		jCheckBox7.setEnabled(true);
  		jCheckBox8.setEnabled(true);
                jCheckBox12.setEnabled(true);
  		jCheckBox13.setEnabled(true);
 	}
		// Reached after a full read or a caught exception, but not after the early returns in the
		// try block.
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Runs on the event thread from Submit. It validates, collects 31 values, asks for
	 * confirmation and starts the set. Buttons stay disabled until setResult or an early return
	 * re-enables them.
	 */
	public void configure() {
		setBusyCursor();
		setBtnState(false);

		// 7 bridge OIDs followed by 6 per port. The bridge-ID and port-ID OIDs read in run are not
		// in this list, so value i here does not line up with result i there.
		String[] rstpOIDs = {
			".1.3.6.1.4.1.3646.1300.100.1.17.1.0",
			".1.3.6.1.2.1.17.2.16.0",
			".1.3.6.1.2.1.17.2.2.0",
			".1.3.6.1.2.1.17.2.12.0",
			".1.3.6.1.2.1.17.2.13.0",
			".1.3.6.1.2.1.17.2.14.0",
			".1.3.6.1.2.1.17.2.17.0",
			".1.3.6.1.2.1.17.2.15.1.4.1", // Port1
			".1.3.6.1.2.1.17.2.15.1.2.1",
			".1.3.6.1.2.1.17.2.19.1.6.1",
			".1.3.6.1.2.1.17.2.19.1.2.1",
			".1.3.6.1.2.1.17.2.19.1.4.1",
			".1.3.6.1.2.1.17.2.19.1.1.1",
			".1.3.6.1.2.1.17.2.15.1.4.2", // Port2
			".1.3.6.1.2.1.17.2.15.1.2.2",
			".1.3.6.1.2.1.17.2.19.1.6.2",
			".1.3.6.1.2.1.17.2.19.1.2.2",
			".1.3.6.1.2.1.17.2.19.1.4.2",
			".1.3.6.1.2.1.17.2.19.1.1.2",
			".1.3.6.1.2.1.17.2.15.1.4.3", // Port3
			".1.3.6.1.2.1.17.2.15.1.2.3",
			".1.3.6.1.2.1.17.2.19.1.6.3",
			".1.3.6.1.2.1.17.2.19.1.2.3",
			".1.3.6.1.2.1.17.2.19.1.4.3",
			".1.3.6.1.2.1.17.2.19.1.1.3",
			".1.3.6.1.2.1.17.2.15.1.4.4", // Port4
			".1.3.6.1.2.1.17.2.15.1.2.4",
			".1.3.6.1.2.1.17.2.19.1.6.4",
			".1.3.6.1.2.1.17.2.19.1.2.4",
			".1.3.6.1.2.1.17.2.19.1.4.4",
			".1.3.6.1.2.1.17.2.19.1.1.4"
		};

		// Per-port values start at 7, 13, 19 and 25: enable, priority, path cost, edge,
		// point-to-point, migration.
		int[] rstpValues = new int[rstpOIDs.length];
		// Administrative status: 1 is enable, 2 is disable.
		if (jRadioButton1.isSelected()) {
			rstpValues[0] = 1;
		} else {
			rstpValues[0] = 2;
		}

		// version:
		if (jComboBox1.getSelectedIndex() == 0) {
			// Mirrors the read mapping: index 0 sends 0, and any other index sends 2.
			rstpValues[1] = 0;
		} else {
			rstpValues[1] = 2;
		}

		// Bridge Priority
		rstpValues[2] = ((Integer) jSpinner1.getModel().getValue()).intValue();

		// Max Age: SNMP unit is 1/100 second.
		rstpValues[3] = ((Integer) jSpinner2.getModel().getValue()).intValue() * 100;

		// Hello Time: SNMP unit is 1/100 second.
		rstpValues[4] = ((Integer) jSpinner3.getModel().getValue()).intValue() * 100;

		// Forward Delay: SNMP unit is 1/100 second.
		rstpValues[5] = ((Integer) jSpinner4.getModel().getValue()).intValue() * 100;

		// Tx Hold Count
		rstpValues[6] = ((Integer) jSpinner5.getModel().getValue()).intValue();

		// Both checks work in hundredths of a second. With max age 20, hello 2 and forward delay
		// 15 (2000, 200, 1500), 2000 >= 2*(200+100) = 600 and 2*(1500-100) = 2800 >= 2000, so both
		// pass. A failure shows a warning, restores buttons and cursor, and sends nothing.
		if (rstpValues[3] < 2 * (rstpValues[4] + 100)) { // SNMP unit is 1/100
			// second.
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!",
					"Invalid Value",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null);
			setBtnState(true);
			setNormalCursor();
			return;
		} else if (2 * (rstpValues[5] - 100) < rstpValues[3]) { // SNMP unit is
			// 1/100 second.
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!",
					"Invalid Value",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
 
		// Port1 Enable
		if (jCheckBox1.isSelected()) {
			rstpValues[7] = 1;
		} else {
			rstpValues[7] = 2;
		}
            
		// Port1 priority
		rstpValues[8] = ((Integer) jSpinner6.getModel().getValue()).intValue();

		// Port1 Path Cost
		if (jCheckBox3.isSelected()) {
			// 0 is the same value run treats as "use default", so ticking Default sends 0 in place
			// of the spinner value.
			rstpValues[9] = 0;
		} else {
			rstpValues[9] = ((Integer) jSpinner8.getModel().getValue()).intValue();
		}

		// Port1 Edge Port
		if (jCheckBox5.isSelected()) {
			rstpValues[10] = 1;
		} else {
			rstpValues[10] = 2;
		}

		// Port1 Point-to-Point Link
		rstpValues[11] = jComboBox2.getSelectedIndex();


		// Port1 Protocol Migration
		if (jCheckBox7.isSelected()) {
			rstpValues[12] = 1; // 1 for true
		} else {
			rstpValues[12] = 2; // 2 for false
		}

		// Port2 Enable
		if (jCheckBox2.isSelected()) {
			rstpValues[13] = 1;
		} else {
			rstpValues[13] = 2;
		}

		// Port2 priority
		rstpValues[14] = ((Integer) jSpinner7.getModel().getValue()).intValue();

		// Port2 Path Cost
		if (jCheckBox4.isSelected()) {
			rstpValues[15] = 0;
		} else {
			rstpValues[15] = ((Integer) jSpinner9.getModel().getValue()).intValue();
		}

		// Port2 Edge Port
		if (jCheckBox6.isSelected()) {
			rstpValues[16] = 1;
		} else {
			rstpValues[16] = 2;
		}

		// Port2 Point-to-Point Link
		rstpValues[17] = jComboBox3.getSelectedIndex();


		// Port2 Protocol Migration
		if (jCheckBox8.isSelected()) {
			rstpValues[18] = 1; // 1 for true
		} else {
			rstpValues[18] = 2; // 2 for false
		}
 		// Port3 Enable
                  if (jCheckBox9.isSelected()) {
			rstpValues[19] = 1;
		} else {
			rstpValues[19] = 2;
		}
                // Port3 priority
		rstpValues[20] = ((Integer) numberJSpinner1.getModel().getValue()).intValue();

   		// Port3 Path Cost
		if (jCheckBox10.isSelected()) {
			rstpValues[21] = 0;
		} else {
			rstpValues[21] = ((Integer) numberJSpinner2.getModel().getValue()).intValue();
		}
           
                // Port3 Edge Port
		if (jCheckBox11.isSelected()) {
			rstpValues[22] = 1;
		} else {
			rstpValues[22] = 2;
		}
                 // Port3 Point-to-Point Link
		int   p2p1 =jComboBox4.getSelectedIndex();
		// Sends the index as the value: Yes=0, No=1, Auto=2, the same mapping run uses when
		// reading.
		rstpValues[23] = p2p1;
               
		 // Port3 Protocol Migration
		if (jCheckBox12.isSelected()) {
			rstpValues[24] = 1; // 1 for true
		} else {
			rstpValues[24] = 2; // 2 for false
		}
                     // Port4 Enable
                  if (jCheckBox14.isSelected()) {
			rstpValues[25] = 1;
		} else {
			rstpValues[25] = 2;
		}
                // Port4 priority
		rstpValues[26] = ((Integer) numberJSpinner4.getModel().getValue()).intValue();

   		// Port4 Path Cost
		if (jCheckBox16.isSelected()) {
			rstpValues[27] = 0;
		} else {
			rstpValues[27] = ((Integer) numberJSpinner3.getModel().getValue()).intValue();
		}
           
                // Port4 Edge Port
		if (jCheckBox15.isSelected()) {
			rstpValues[28] = 1;
		} else {
			rstpValues[28] = 2;
		}
                 // Port4 Point-to-Point Link
		int   p2p11 =jComboBox5.getSelectedIndex();
		rstpValues[29] = p2p11;
               
		 // Port4 Protocol Migration
		if (jCheckBox13.isSelected()) {
			rstpValues[30] = 1; // 1 for true
		} else {
			rstpValues[30] = 2; // 2 for false
		}

		// Anything but "Yes" cancels, closing the dialog too.
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				"Are you sure to submit the data?", "Submit",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null) != JOptionPane.YES_OPTION) {
			setBtnState(true);
			setNormalCursor();
			return;
		}

		// Every value goes out as SnmpInt, including the 1/2 flags and the combo indices.
		SnmpVar[] newValues = new SnmpVar[rstpValues.length];
		for (int i = 0; i < newValues.length; i++) {
			newValues[i] = new SnmpInt(rstpValues[i]);
		}
		try {
			// The helper reports the outcome through setResult, not through a return value.
			miniDslamUtil.setValues(rstpOIDs, newValues, SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");
		} catch (Exception ex) {
			// If the set call throws, only the cursor is reset here. The buttons stay disabled
			// unless a result event still arrives.
			setNormalCursor();
		}
	}

	/**
	 * Receives the outcome of the multi-value set started by configure.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);

		// Failure takes one of two paths: a timeout shows the fixed message and disables Submit,
		// and any other failure lists the per-item results.
		Vector results = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(results)) {
			if (SNMPUtil.isTimeOut(results)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				submitBtn.setEnabled(false);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(
						this), results);
			}

			setNormalCursor();
		} else {
			// On success, re-reads the device so the controls show the applied values. That read
			// resets the cursor when it finishes.
			startQueryThread();
		}
	}

	/**
	 * Sets every editable control to status, then, only when enabling, disables the rest of each
	 * port whose enable box is clear, and the cost spinner of each enabled port whose Default box
	 * is ticked. The version combo is not consulted, so migration boxes may be enabled under STP
	 * Compatible.
	 */
	public void setScreenComponetStatus(boolean status) {
		jCheckBox1.setEnabled(status);
		jCheckBox2.setEnabled(status);
		jCheckBox3.setEnabled(status);
		jCheckBox4.setEnabled(status);
		jCheckBox5.setEnabled(status);
		jCheckBox6.setEnabled(status);
		jCheckBox7.setEnabled(status);
		jCheckBox8.setEnabled(status);
                jCheckBox9.setEnabled(status);
                jCheckBox10.setEnabled(status);
                jCheckBox11.setEnabled(status);
                jCheckBox12.setEnabled(status);
                jCheckBox14.setEnabled(status);
                jCheckBox13.setEnabled(status);
                jCheckBox15.setEnabled(status);
                jCheckBox16.setEnabled(status);
		jSpinner1.setEnabled(status);
		jSpinner2.setEnabled(status);
		jSpinner3.setEnabled(status);
		jSpinner4.setEnabled(status);
		jSpinner5.setEnabled(status);
		jSpinner6.setEnabled(status);
		jSpinner7.setEnabled(status);
		jSpinner8.setEnabled(status);
		jSpinner9.setEnabled(status);
                numberJSpinner1.setEnabled(status);
                numberJSpinner2.setEnabled(status);
                numberJSpinner3.setEnabled(status);
                numberJSpinner4.setEnabled(status);
		jComboBox1.setEnabled(status);
		jComboBox2.setEnabled(status);
		jComboBox3.setEnabled(status);
                jComboBox4.setEnabled(status);
                jComboBox5.setEnabled(status);

		// For a disabled port, its own enable box stays usable, so the user can turn the port back
		// on.
		if (status && !jCheckBox1.isSelected()) {
			jCheckBox3.setEnabled(false);
			jCheckBox5.setEnabled(false);
			jCheckBox7.setEnabled(false);
			jSpinner6.setEnabled(false);
			jSpinner8.setEnabled(false);
			jComboBox2.setEnabled(false);
		}

		if (status && !jCheckBox2.isSelected()) {
			jCheckBox4.setEnabled(false);
			jCheckBox6.setEnabled(false);
			jCheckBox8.setEnabled(false);
			jSpinner7.setEnabled(false);
			jSpinner9.setEnabled(false);
			jComboBox3.setEnabled(false);
		}

		// An enabled port with Default ticked keeps its cost spinner disabled, because configure
		// will send 0 for it anyway.
		if (status && jCheckBox1.isSelected()) { // For port 1
			jSpinner8.setEnabled(!jCheckBox3.isSelected());
		}

		if (status && jCheckBox2.isSelected()) { // For port 2
			jSpinner9.setEnabled(!jCheckBox4.isSelected());
		}
                  // Ports 3 and 4 follow the same rules, with their own control sets.
                  if(status&&!jCheckBox9.isSelected()){ // port3
                jCheckBox10.setEnabled(false);
                    jCheckBox11.setEnabled(false);
                    jCheckBox12.setEnabled(false);
			numberJSpinner1.setEnabled(false);
			numberJSpinner2.setEnabled(false);
			jComboBox4.setEnabled(false);
 
                }
                 if(status&&!jCheckBox14.isSelected()){ // port4
                jCheckBox16.setEnabled(false);
                    jCheckBox15.setEnabled(false);
                    jCheckBox13.setEnabled(false);
			numberJSpinner4.setEnabled(false);
			numberJSpinner3.setEnabled(false);
			jComboBox5.setEnabled(false);
 
                }
                  if (status && jCheckBox9.isSelected()) { // For port 3
			numberJSpinner2.setEnabled(!jCheckBox10.isSelected());
		}
                   if (status && jCheckBox14.isSelected()) { // For port 4
			numberJSpinner3.setEnabled(!jCheckBox16.isSelected());
		}
	}

	/* port1 enable */
	public void setActionJCheckBox1() {
		// Applies only under status Enable: port 1's controls follow its enable box, migration
		// stays off under STP Compatible, and the cost spinner stays off while Default is ticked.
		if (jRadioButton1.isSelected()) {
			boolean state = jCheckBox1.isSelected();
			jCheckBox3.setEnabled(state);
			jCheckBox5.setEnabled(state);
			jCheckBox7.setEnabled(state);
			if (jComboBox1.getSelectedIndex() == 0) { // STP is showed, so
				// Protocol Migration is
				// disabled.
				jCheckBox7.setEnabled(false);
			}
			jSpinner6.setEnabled(state);
			jSpinner8.setEnabled(state);
			jComboBox2.setEnabled(state);
			if (jCheckBox1.isSelected()) {
				jSpinner8.setEnabled(!jCheckBox3.isSelected());
			}
		}

		if (jRadioButton2.isSelected()) { // if disable is selected, always
                        // disable Protocol Migration of port 1 and 2
			jCheckBox7.setEnabled(false);
			jCheckBox8.setEnabled(false);
           
		}

	}
        /* port4 enable */
    public void  setActionJCheckBox14(){
            // Port 4 enable listener path. It gives the same result as setActionJCheckBox7 but has
            // no Disable-status branch.
            if(jRadioButton1.isSelected()){
          boolean  state=jCheckBox14.isSelected();
            jCheckBox16.setEnabled(state);
           jCheckBox15.setEnabled(state);
               jCheckBox13.setEnabled(state);
            if(jComboBox1.getSelectedIndex() == 0)
            {
          jCheckBox13.setEnabled(false);
            }
          else{
            jCheckBox13.setEnabled(state);
          }
          numberJSpinner4.setEnabled(state);
        numberJSpinner3.setEnabled(state);
        jComboBox5.setEnabled(state);
               if (jCheckBox14.isSelected()) {
			numberJSpinner3.setEnabled(!jCheckBox16.isSelected());
		}
   
    }

}
    /* port3 enable */
    public void  setActionJCheckBox9(){
        // Port 3 enable listener path. It gives the same result as setActionJCheckBox5.
        if(jRadioButton1.isSelected()){
      boolean  state=jCheckBox9.isSelected();
        jCheckBox10.setEnabled(state);
       jCheckBox11.setEnabled(state);
           jCheckBox12.setEnabled(state);
        if(jComboBox1.getSelectedIndex() == 0)
        {
      jCheckBox12.setEnabled(false);
        }
      else{
          jCheckBox12.setEnabled(state);
      }
      numberJSpinner1.setEnabled(state);
    numberJSpinner2.setEnabled(state);
    jComboBox4.setEnabled(state);
           if (jCheckBox9.isSelected()) {
			numberJSpinner2.setEnabled(!jCheckBox10.isSelected());
		}
}
}
	/* port2 enable */
	public void setActionJCheckBox2() {
		// Port 2 counterpart of setActionJCheckBox1. Its else branch sets migration to the port
		// state when the version is RSTP.
		if (jRadioButton1.isSelected()) {
			boolean state = jCheckBox2.isSelected();
			jCheckBox4.setEnabled(state);
			jCheckBox6.setEnabled(state);
			jCheckBox8.setEnabled(state);
			if (jComboBox1.getSelectedIndex() == 0) { // STP is showed, so
				// Protocol Migration is
				// disabled.
				jCheckBox8.setEnabled(false);
			}else{
                            	jCheckBox8.setEnabled(state);
                        }
			jSpinner7.setEnabled(state);
			jSpinner9.setEnabled(state);
			jComboBox3.setEnabled(state);
			if (jCheckBox2.isSelected()) {
				jSpinner9.setEnabled(!jCheckBox4.isSelected());
			}
		}
	}

	/* port1 default path cost */
	public void setActionJCheckBox3() {
		// Port 1 Default box: toggles the cost spinner, but only while the status is Enable and
		// port 1 is enabled. Otherwise the spinner is already disabled.
		if (jRadioButton1.isSelected()) {
			if (jCheckBox1.isSelected()) { // for port 1
				boolean state = jCheckBox3.isSelected(); // for port 1
				jSpinner8.setEnabled(!state);
			}
		}
	}
     
    /**
     * Port 4 Default box listener path. It matches setActionJCheckBox8.
     */
    public void setActionJCheckBox16(){
 if (jRadioButton1.isSelected()) {
			if (jCheckBox14.isSelected()) { // for port 4
				boolean state = jCheckBox16.isSelected(); // for port 4
				numberJSpinner3.setEnabled(!state);
			}
		}

    }
    /**
     * Port 3 Default box listener path. It matches setActionJCheckBox6.
     */
    public void setActionJCheckBox10(){
         if (jRadioButton1.isSelected()) {
			if (jCheckBox9.isSelected()) { // for port 3
				boolean state = jCheckBox10.isSelected(); // for port 3
				numberJSpinner2.setEnabled(!state);
			}
		}

    }
	/**
	 * Port 2 Default box, used both by its listener and by run.
	 */
	public void setActionJCheckBox4() {
		if (jRadioButton1.isSelected()) {
			if (jCheckBox2.isSelected()) { // for port 2
				boolean state = jCheckBox4.isSelected(); // for port 2
				jSpinner9.setEnabled(!state);
                        	}
		}
  }
	/* port3 enable */
    public void setActionJCheckBox5() {
   		// Called from run after port 3's enable box is loaded. It has no effect while the status
   		// is Disable.
   		if (jRadioButton1.isSelected()) {
                  	boolean state = jCheckBox9.isSelected(); // for port 3
			jCheckBox10.setEnabled(state);
                        jCheckBox11.setEnabled(state);
                        jCheckBox12.setEnabled(state);
                            if (jComboBox1.getSelectedIndex() == 0) { // STP is showed, so
				// Protocol Migration is
				// disabled.
				jCheckBox12.setEnabled(false);
			}else{
                            	jCheckBox12.setEnabled(state);
                        }
                      numberJSpinner1.setEnabled(state);
                             numberJSpinner2.setEnabled(state);
                        jComboBox4.setEnabled(state);
                        if (jCheckBox9.isSelected()) {
			numberJSpinner2.setEnabled(!jCheckBox10.isSelected());
		}
		}
       }
	/* port3 default path cost */
      public void setActionJCheckBox6() {
  		// Called from run after port 3's Default box is loaded.
  		if (jRadioButton1.isSelected()) {
                       if (jCheckBox9.isSelected()) { // for port 3
                        	boolean state = jCheckBox10.isSelected(); // for port 3
			numberJSpinner2.setEnabled(!state);
			}
		}
       }

	/* port4 enable */
     public void setActionJCheckBox7() {
       		// Called from run after port 4's enable box is loaded.
       		if (jRadioButton1.isSelected()) {
                  	boolean state = jCheckBox14.isSelected(); // for port 4
			jCheckBox16.setEnabled(state);
                        jCheckBox15.setEnabled(state);
                        jCheckBox13.setEnabled(state);
                            if (jComboBox1.getSelectedIndex() == 0) { // STP is showed, so
				// Protocol Migration is
				// disabled.
				jCheckBox13.setEnabled(false);
			}else{
                            	jCheckBox13.setEnabled(state);
                        }
                      numberJSpinner4.setEnabled(state);
                             numberJSpinner3.setEnabled(state);
                        jComboBox5.setEnabled(state);
                        if (jCheckBox14.isSelected()) {
			numberJSpinner3.setEnabled(!jCheckBox16.isSelected());
		}
		}
       }
	/* port4 default path cost */
      public void setActionJCheckBox8() {
  		// Called from run after port 4's Default box is loaded.
  		if (jRadioButton1.isSelected()) {
                       if (jCheckBox14.isSelected()) { // for port 4
                        	boolean state = jCheckBox16.isSelected(); // for port 4
			numberJSpinner3.setEnabled(!state);
			}
		}
       }
	//Radio Button.
	public void jRadioButton1_actionPerformed(ActionEvent e) {
		// Enabling the status re-applies the per-port rules through setScreenComponetStatus.
		// Disabling turns every editable control off.
		setScreenComponetStatus(true);
	}

	public void jRadioButton2_actionPerformed(ActionEvent e) {
		setScreenComponetStatus(false);
	}

	// Check Box Action
	public void jCheckBox1_actionPerformed(ActionEvent e) { //  port 1 enable check box.
		setActionJCheckBox1();
	}

	public void jCheckBox2_actionPerformed(ActionEvent e) { //  port 2  enable check box.
		setActionJCheckBox2();
	}

	public void jCheckBox3_actionPerformed(ActionEvent e) {  //  port 1  path cost check box.
		setActionJCheckBox3();
	}
     	public void jCheckBox4_actionPerformed(ActionEvent e) {  //  port 2 path cost check box.
		setActionJCheckBox4();
	}
	/**
	 * Starts a new read without stopping any read already running.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		configure();
	}

	/**
	 * Hands the shared parameters to a CommitDialog, then calls commit() and destroy() in sequence
	 * on the event thread.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dialog = new CommitDialog(
				UIUtil.getFrame(this), applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter acts as a click only while the button is enabled, so it cannot bypass the
		// disabling done during reads and sets.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void submitBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled()) {
			submitBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}

	/**
	 * STP Compatible clears and disables all four migration boxes, so configure then sends 2 for
	 * each. RSTP enables each box whose port is enabled, without checking the status. run() can
	 * also trigger this when it changes the selection.
	 */
	public void jComboBox1_actionPerformed(ActionEvent e) {
		if (this.jComboBox1.getSelectedIndex() == 0) {
			jCheckBox7.setEnabled(false);
			jCheckBox8.setEnabled(false);
			jCheckBox7.setSelected(false);
			jCheckBox8.setSelected(false);
                        jCheckBox12.setEnabled(false);
                        jCheckBox13.setEnabled(false);
                        jCheckBox12.setSelected(false);
 			jCheckBox13.setSelected(false);
		} else {
			if (jCheckBox1.isSelected()) {
				jCheckBox7.setEnabled(true);
			} else {
				jCheckBox7.setEnabled(false);
			}
			if (jCheckBox2.isSelected()) {
				jCheckBox8.setEnabled(true);
			} else {
				jCheckBox8.setEnabled(false);
			}
                      	if (jCheckBox9.isSelected()) {
				jCheckBox12.setEnabled(true);
			} else {
				jCheckBox12.setEnabled(false);
			}
			if (jCheckBox14.isSelected()) {
				jCheckBox13.setEnabled(true);
			} else {
				jCheckBox13.setEnabled(false);
			}
		}
	}

	public void jCheckBox11_actionPerformed(ActionEvent e) {
	}

	public void jComboBox4_actionPerformed(ActionEvent e) {

	}

	public void jCheckBox10_actionPerformed(ActionEvent e) {  //  port 3 path cost check box.
             // Port 3 Default box listener.
             setActionJCheckBox10();
	}

	public void jCheckBox9_actionPerformed(ActionEvent e) { //  port 3 enable check box.
        // Port 3 enable box listener.
        setActionJCheckBox9();
	}

public void jCheckBox14_actionPerformed(ActionEvent e) { //  port 4 enable check box.
           // Port 4 enable box listener.
           setActionJCheckBox14();
	}

	public void jCheckBox16_actionPerformed(ActionEvent e) {   //  port 4 path cost check box.
  		// Port 4 Default box listener.
  		setActionJCheckBox16();
	}

	public void jTextField2_actionPerformed(ActionEvent e) {

	}

	public void jCheckBox5_actionPerformed(ActionEvent e) {

	}

	public void jComboBox2_actionPerformed(ActionEvent e) {

	}

	public void jCheckBox8_actionPerformed(ActionEvent e) {

	}

	public void jTextField3_actionPerformed(ActionEvent e) {

	}

	public void jComboBox3_actionPerformed(ActionEvent e) {

	}

	public void jTextField4_actionPerformed(ActionEvent e) {

	}

	public void jCheckBox13_actionPerformed(ActionEvent e) {

        }

	public void jTextField6_actionPerformed(ActionEvent e) {

        }
     
        /**
         * Mirrors the port 1 priority in hex behind a fixed "0x0" prefix. For example, 32 shows as
         * "0x020" and 240 as "0x0f0".
         */
        public void jSpinner6_stateChanged(ChangeEvent e) {
		int jSpinner6_value = ((Integer) jSpinner6.getModel().getValue()).intValue();
                jTextField9.setText("0x0" + Integer.toHexString(jSpinner6_value));

	}

	/**
	 * Port 2 priority readout, using the same format as port 1.
	 */
	public void jSpinner7_stateChanged(ChangeEvent e) {
	 	int jSpinner7_value = ((Integer) jSpinner7.getModel().getValue()).intValue();
                 jTextField8.setText("0x0" + Integer.toHexString(jSpinner7_value));
	}

          /**
           * Port 3 priority readout into jTextField7.
           */
          public void numberJSpinner1_stateChanged(ChangeEvent e) {
		int  jSpinner6_value = ((Integer) numberJSpinner1.getModel().getValue()).intValue();
                jTextField7.setText("0x0" + Integer.toHexString(jSpinner6_value));

	}

	/**
	 * Port 4 priority readout into jTextField6.
	 */
	public void numberJSpinner4_stateChanged(ChangeEvent e) {
	 	int  jSpinner7_value = ((Integer) numberJSpinner4.getModel().getValue()).intValue();
                 jTextField6.setText("0x0" + Integer.toHexString(jSpinner7_value));
	}
         /**
          * Bridge priority readout. For example, 32768 shows as "0x08000", because the fixed "0x0"
          * prefix adds a digit ahead of the four hex digits.
          */
         public void jSpinner1_stateChanged(ChangeEvent e) {
		int  jSpinner7_value = ((Integer) jSpinner1.getModel().getValue()).intValue();
                 jTextField10.setText("0x0" + Integer.toHexString(jSpinner7_value));
	}
}
