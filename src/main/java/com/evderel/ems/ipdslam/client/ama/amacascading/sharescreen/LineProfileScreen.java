/*
 * Swing panel that loads the line profile of one DSL port over SNMP, shows it for editing and
 * writes back only the values the user changed. Choosing a port, pressing Refresh or getting a
 * successful set result clears the form and calls getValue. getValue reads 30 values in three
 * batches, and setQueryResult fills the widgets and copies each device value into oldLineProfile.
 * Submit runs inRange, then haveAndSavedConfigParameter, which diffs the form against
 * oldLineProfile through getConfigOIDAndValue and queues grouped sets. setResult receives each set
 * outcome and either reports the failure or reloads the port, so oldLineProfile matches the device
 * again.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The panel is its own listener for set results, property changes and parameter changes, so the
 * SNMP helper, the parameter object and the host all call back into this one instance. Every
 * handler works on the shared widgets and the oldLineProfile array, not on a per-request copy, so
 * a load or a submit always sees what the last load left there.
 */
public class LineProfileScreen extends JPanel implements CustomInterface, 
      PropertyChangeListener, ParameterChangeListener, ConfigResultListener {
  private static final boolean DISABLE = false;
  private static final boolean ENABLE = true;
	/**
	 * Only passed on, to the query object by setDebug and to the commit dialog by
	 * commitBtn_actionPerformed; nothing else in this panel reads it.
	 */
	private boolean isDebug = false;
	private boolean registered = false;
	/**
	 * First source that getParameter consults. setParameterObject replaces it and destroy sets it
	 * to null; after that getParameter falls through to the applet or Utility lookup.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null until ParameterInit runs at the end of jbInit. It performs the batched
	 * synchronous reads in getValue and every set: submit, the annex helpers and the port buttons.
	 */
	private SNMPUtil snmpUtil = null;
	/**
	 * Also created in ParameterInit. It serves the blocking port-status read in getDslStatus and
	 * delivers asynchronous query results to QueryAdapter.
	 */
	private AskeyDataQuery query = null;
	/**
	 * Null when the no-argument constructor is used; getParameter then reads from Utility instead,
	 * and the SNMP objects are built with a null applet.
	 */
	private Applet applet = null;
	/**
	 * Device values from the last successful load, in the order setQueryResult reads them: 0 line
	 * type, 1 the second column read, 2 PSD mask, 3 rate mode, 4-10 ATUC margins and times, 11-14
	 * ATUC rates, 15 ATUC delay, 16-22 ATUR margins and times, 23-26 ATUR rates, 27 ATUR delay.
	 * Rate slots hold the device value, which is the spinner Kbps times 1000. Slots 12 and 13 hold
	 * columns 13 and 12, and slots 24 and 25 hold columns 27 and 26.
	 */
	private int oldLineProfile[] = new int[30];
	/**
	 * Two index parts appended after the ATM interface index when setQueryOIDs builds its
	 * conditional OID.
	 */
	private int pvc[] = new int[2];
	/**
	 * portAdminStatus is set by haveAndSavedConfigParameter and cfgStatus; when it is true,
	 * cfgAnnexType and cfgAtucCfgAndStartBin add a set of the port status to 1.
	 */
	private boolean gotEncapType = false, timeout = false, portAdminStatus = false;
	private boolean standardChanged = false;
	/**
	 * Side groups of OID/value pairs. getConfigOIDAndValue empties and refills them on every call
	 * and returns the vectors themselves inside its result, so a later call also changes a result
	 * a caller still holds. oid2/var2 carry the annex value, oid3/var3 the rate columns that the
	 * current line type does not display, and oid4/var4 the ATM rate.
	 */
	private Vector oid2Vec = new Vector(), var2Vec = new Vector(),
				   oid3Vec = new Vector(), var3Vec = new Vector(),oid4Vec = new Vector(), var4Vec = new Vector();
	private Vector oid5Vec = new Vector(), var5Vec = new Vector();
	/**
	 * Device model code that every AMAIndexUtil conversion takes. It is 3 until customInit
	 * replaces it with the DEVICE_TYPE parameter, which getParameter defaults to 5.
	 */
	private int deviceType = 3;
	/**
	 * Display strings for the combos. Each array lines up by position with the value array of the
	 * same prefix declared below, so an entry's index in one is its index in the other;
	 * standardOption pairs with standerdValue.
	 */
	private String[] standardOption = {"adsl", "adsl2", "adsl2Plus", "readsl2",
					  	  "adsl2Auto", "adsl2PlusAuto"},
					  lineTypeOption = {"fastOnly", "interleavedOnly"},
					  codingTypeOption = {"other", "dmt", "cap", "qam"},
					  psdMskTypeOption = {"adsl", "hsadslM1", "hsadslM2", "msk2Rfi", 
					  "flatMskRfi", "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1", 
					  "adsl2NonovlpM2", "adsl2NonovlpFalt"},
					  rateModeOption = {"fixed", "adaptAtStartup", "adaptAtRuntime"},
					  dmtConfModeOption = {"ecMode", "fdmMode"},
					  dmtOperationOption = {"on", "off"}, 
					  adminStatusOption = {"enabled", "disabled", "testing"}, 
					  encapsOption = {"vcMultiplexRoutedProtocol", "vcMultiplexBridgedProtocol8023", 
					  "vcMultiplexBridgedProtocol8025", "vcMultiplexBridgedProtocol8026", 
					  "vcMultiplexLANemulation8023", "vcMultiplexLANemulation8025", "llcEncapsulation", 
					  "multiprotocolFrameRelaySscs", "other", "unknown"};
	/**
	 * Device values that match the option arrays above. For example, the second line type,
	 * interleavedOnly, maps to 3, and a PSD mask read as 32768 is found at index 3 and selects
	 * msk2Rfi.
	 */
	private int []standerdValue = {4, 26, 27, 28, 29, 30},
				 lineTypeValue = {2, 3},
				 codingTypeValue = {1, 2, 3, 4},
				 psdMskTypeValue = {0, 3, 4, 32768, 32771, 32772, 49152, 275, 291, 259},
				 rateModeValue = {1, 2, 3},
				 dmtConfModeValue = {0, 1},
				 dmtOperationValue = {0, 1},
				 adminStatusValue = {1, 2, 3},
				 encapsValue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox portComb = new JComboBox();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border2= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
  Border border3 = new TitledBorder(border2,"Line Interface");
  Border border4= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
  Border border5 = new TitledBorder(border4,"ATUR");
  Border border6= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
  Border border7 = new TitledBorder(border6,"ATUC");
  JLabel jLabel4 = new JLabel();
  JTextField portStatusTF = new JTextField();
  JLabel jLabel6 = new JLabel();
  JComboBox lineTypeCombx = new JComboBox();
  JLabel jLabel7 = new JLabel();
  JComboBox psdTypeCombx = new JComboBox();
  JPanel jPanel8 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel8 = new JLabel();
  JComboBox rateModeCombx = new JComboBox();
  JComboBox dmtModeCombx = new JComboBox();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  Border border8= BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border9 = new TitledBorder(border8,"SNR Margin(dB/10)");
  Border border10 = BorderFactory.createEmptyBorder();
  Border border11 = new TitledBorder(border10,"Min Time(sec)");
  Border border12 = BorderFactory.createEmptyBorder();
  Border border13 = new TitledBorder(border12,"Tx Rate(Kbps) and Delay(ms)");
  JLabel jLabel11 = new JLabel();
  JTextField atucTargetMarginTF = new JTextField();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JTextField atucMaxMarginTF = new JTextField();
  JTextField atucMinMarginTF = new JTextField();
  JTextField atucUpMarginTF = new JTextField();
  JTextField atucDnMarginTF = new JTextField();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JTextField atucUpTimeTF = new JTextField();
  JTextField atucDnTimeTF = new JTextField();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  JLabel jLabel20 = new JLabel();
  /**
   * ATUC rate spinners work in Kbps. Every read multiplies the value by 1000 before comparing or
   * sending it, and every load divides the device value by 1000 before showing it.
   */
  NumberJSpinner atucMinRateSP = new NumberJSpinner(32, 32, 28000, 32, "");
  NumberJSpinner atucMaxRateSP = new NumberJSpinner(32, 32, 28000, 32, "");
  JTextField atucMaxDelayTF = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  Border border14 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border15 = new TitledBorder(border14,"Min Time(sec)");
  Border border16 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border17 = new TitledBorder(border16,"Tx Rate(Kbps) and Delay(ms)");
  JPanel jPanel12 = new JPanel();
  JPanel jPanel13 = new JPanel();
  JPanel jPanel14 = new JPanel();
  GridLayout gridLayout3 = new GridLayout();
  Border border18= BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border19 = new TitledBorder(border18,"SNR Magin(dB/10)");
  Border border20= BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border21 = new TitledBorder(border20,"Min Time(sec)");
  Border border22 = BorderFactory.createEmptyBorder();
  Border border23 = new TitledBorder(border22,"Tx Rate(Kbps) and Delay(ms)");
  JLabel jLabel21 = new JLabel();
  JTextField aturTargetMarginTF = new JTextField();
  JLabel jLabel22 = new JLabel();
  JTextField aturMaxMarginTF = new JTextField();
  JLabel jLabel23 = new JLabel();
  JTextField aturMinMarginTF = new JTextField();
  JLabel jLabel24 = new JLabel();
  JTextField aturUpMarginTF = new JTextField();
  JLabel jLabel25 = new JLabel();
  JTextField aturDnMarginTF = new JTextField();
  JLabel jLabel26 = new JLabel();
  JLabel jLabel27 = new JLabel();
  JTextField aturUpTimeTF = new JTextField();
  JTextField aturDnTimeTF = new JTextField();
  JLabel jLabel28 = new JLabel();
  JLabel jLabel29 = new JLabel();
  JLabel jLabel30 = new JLabel();
  /**
   * ATUR rate spinners have a lower top value of 2784, and inRange enforces the same bound.
   */
  NumberJSpinner aturMinRateSP = new NumberJSpinner(32, 32, 2784, 32, "");
  NumberJSpinner aturMaxRateSP = new NumberJSpinner(32, 32, 2784, 32, "");
  JTextField aturMaxDelayTF = new JTextField();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  GridBagLayout gridBagLayout8 = new GridBagLayout();
  Border border24= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
  Border border25 = new TitledBorder(border24,"TX Rate(Kbps) and Delay(ms)");
  Border border26= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
  Border border27 = new TitledBorder(border26,"TX Rate(Kbps) and Delay(ms)");
  /**
   * Refresh, Submit and Commit are locked while a load or a set is in progress. Load results,
   * setResult and the submit error paths unlock them.
   */
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  Border border28= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
  Border border29= new TitledBorder(border28,"ATUC");
  Border border30= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
  Border border31= new TitledBorder(border30,"ATUR");
  /**
   * The two port buttons start disabled. Only a load result enables them, according to the port
   * status it reads.
   */
  JButton disableBtn = new JButton();
  JButton enableBtn = new JButton();
  BorderLayout borderLayout4 = new BorderLayout();
  GridBagLayout gridBagLayout9 = new GridBagLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Without an applet, ParameterInit builds the SNMP objects with a null applet, and getParameter
   * reads from Utility. A layout exception is printed and leaves a partly built panel.
   */
  public LineProfileScreen() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
  }

	/**
	 * The applet must be stored before jbInit runs, because ParameterInit inside it passes the
	 * applet to the SNMP helper and the query object.
	 */
	public LineProfileScreen(Applet a) {
		applet = a;
		try {
			jbInit();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Standalone harness. setDebug works here only because the constructor has already created the
	 * query object in ParameterInit, and SNMPUtil.initForTest receives the panel before the frame
	 * shows it.
	 */
	public static void main(String args[]){
			LineProfileScreen lps = new com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen();
			lps.setDebug(true);
			SNMPUtil.initForTest(lps);
			JFrame f = new JFrame();
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.getContentPane().add(lps, BorderLayout.CENTER);
			f.pack();
			f.setVisible(true);
	}

  /**
   * Builds the fixed layout, attaches the input handlers and calls ParameterInit last, so the
   * combos are filled and the SNMP objects are created only after every component exists.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
		this.setPreferredSize(new Dimension(780,460));
		// This call replaces the 780x460 preferred size set on the line before with 790x560 and
		// also sets the minimum size.
		setScreenSize();
    jLabel1.setText("Port: ");
    jPanel2.setLayout(borderLayout2);
    jPanel3.setBorder(BorderFactory.createEtchedBorder());
    jPanel2.setBorder(border1);
    jPanel4.setBorder(border29);
    jPanel4.setLayout(borderLayout3);
    jPanel5.setBorder(border31);
    jPanel5.setPreferredSize(new Dimension( 678, 200 ));
    jPanel5.setLayout(gridLayout3);
    jPanel6.setBorder(border3);
    jPanel6.setPreferredSize(new Dimension(608, 59));
    jPanel6.setLayout(gridBagLayout1);
    jLabel4.setText("Port Status: ");
    jLabel6.setText("Line Type: ");
    jLabel7.setText("Psd Mask Type: ");
    jLabel8.setText("Rate Mode: ");
    jPanel8.setLayout(gridLayout2);
    jPanel9.setBorder(border9);
    jPanel9.setLayout(gridBagLayout3);
    jPanel10.setBorder(border15);
    jPanel10.setLayout(gridBagLayout4);
    jPanel11.setBorder(border25);
    jPanel11.setLayout(gridBagLayout5);
    jLabel11.setText("Target SNR Margin: ");
    jLabel12.setText("Max SNR Margin: ");
    jLabel13.setText("Min SNR Margin:");
    jLabel14.setText("UpShift SNR Margin: ");
    jLabel15.setText("DnShift SNR Margin: ");
    // SNR margin fields accept 0 to 310 in tenths of a dB, as the panel title says. The field's
    // _focusLost handler and inRange use the same bounds.
    atucDnMarginTF.setToolTipText("0~310");
	atucDnMarginTF.setText("");
	// The handlers named after each field further down filter keystrokes with Consume and clamp
	// the value with FocusLost when focus leaves.
	atucDnMarginTF.addKeyListener(new LineProfileScreen_atucDnMarginTF_keyAdapter(this));
	atucDnMarginTF.addFocusListener(new LineProfileScreen_atucDnMarginTF_focusAdapter(this));
    jLabel16.setText("UpShift Time: ");
    jLabel17.setText("DnShift Time: ");
    jLabel18.setToolTipText("");
    jLabel18.setText("Min TX Rate: ");
    jLabel19.setText("Max TX Rate: ");
    jLabel20.setText("Max Interleave Delay: ");
    jPanel12.setBorder(border19);
    jPanel12.setLayout(gridBagLayout6);
    jPanel13.setBorder(border21);
    jPanel13.setLayout(gridBagLayout7);
    jPanel14.setBorder(border27);
    jPanel14.setLayout(gridBagLayout8);
    jLabel21.setText("Target SNR Margin:");
    jLabel22.setText("Max SNR Margin: ");
    jLabel23.setText("Min SNR Margin:");
    jLabel24.setText("UpShift SNR Margin: ");
    jLabel25.setText("DnShift SNR Margin: ");
    jLabel26.setText("UpShift Time: ");
    jLabel27.setText("DnShift Time: ");
    jLabel28.setText("Min TX Rate: ");
    jLabel29.setText("Max TX Rate: ");
    jLabel30.setText("Max Interleave Delay: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new LineProfileScreen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new LineProfileScreen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new LineProfileScreen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new LineProfileScreen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new LineProfileScreen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new LineProfileScreen_commitBtn_actionAdapter(this));
    atucTargetMarginTF.setToolTipText("0~310");
    atucTargetMarginTF.addKeyListener(new LineProfileScreen_atucTargetMarginTF_keyAdapter(this));
    atucTargetMarginTF.addFocusListener(new LineProfileScreen_atucTargetMarginTF_focusAdapter(this));
    atucMaxMarginTF.setToolTipText("0~310");
    atucMaxMarginTF.addKeyListener(new LineProfileScreen_atucMaxMarginTF_keyAdapter(this));
    atucMaxMarginTF.addFocusListener(new LineProfileScreen_atucMaxMarginTF_focusAdapter(this));
    atucMinMarginTF.setToolTipText("0~310");
    atucMinMarginTF.addKeyListener(new LineProfileScreen_atucMinMarginTF_keyAdapter(this));
    atucMinMarginTF.addFocusListener(new LineProfileScreen_atucMinMarginTF_focusAdapter(this));
    atucUpMarginTF.setToolTipText("0~310");
    atucUpMarginTF.addKeyListener(new LineProfileScreen_atucUpMarginTF_keyAdapter(this));
    atucUpMarginTF.addFocusListener(new LineProfileScreen_atucUpMarginTF_focusAdapter(this));
    aturTargetMarginTF.setToolTipText("0~310");
    aturTargetMarginTF.addKeyListener(new LineProfileScreen_aturTargetMarginTF_keyAdapter(this));
    aturTargetMarginTF.addFocusListener(new LineProfileScreen_aturTargetMarginTF_focusAdapter(this));
    aturMaxMarginTF.setToolTipText("0~310");
    aturMaxMarginTF.addKeyListener(new LineProfileScreen_aturMaxMarginTF_keyAdapter(this));
    aturMaxMarginTF.addFocusListener(new LineProfileScreen_aturMaxMarginTF_focusAdapter(this));
    aturMinMarginTF.setToolTipText("0~310");
    aturMinMarginTF.setText("");
    aturMinMarginTF.addKeyListener(new LineProfileScreen_aturMinMarginTF_keyAdapter(this));
    aturMinMarginTF.addFocusListener(new LineProfileScreen_aturMinMarginTF_focusAdapter(this));
    aturUpMarginTF.setToolTipText("0~310");
    aturUpMarginTF.setText("");
    aturUpMarginTF.addKeyListener(new LineProfileScreen_aturUpMarginTF_keyAdapter(this));
    aturUpMarginTF.addFocusListener(new LineProfileScreen_aturUpMarginTF_focusAdapter(this));
    aturDnMarginTF.setToolTipText("0~310");
    aturDnMarginTF.addKeyListener(new LineProfileScreen_aturDnMarginTF_keyAdapter(this));
    aturDnMarginTF.addFocusListener(new LineProfileScreen_aturDnMarginTF_focusAdapter(this));
    // Shift time fields allow 0 to 16383 seconds, the same bound that their focus handlers and
    // inRange use.
    atucUpTimeTF.setToolTipText("0~16383");
    atucUpTimeTF.addKeyListener(new LineProfileScreen_atucUpTimeTF_keyAdapter(this));
    atucUpTimeTF.addFocusListener(new LineProfileScreen_atucUpTimeTF_focusAdapter(this));
    atucDnTimeTF.setToolTipText("0~16383");
    atucDnTimeTF.addKeyListener(new LineProfileScreen_atucDnTimeTF_keyAdapter(this));
    atucDnTimeTF.addFocusListener(new LineProfileScreen_atucDnTimeTF_focusAdapter(this));
    aturUpTimeTF.setToolTipText("0~16383");
    aturUpTimeTF.addKeyListener(new LineProfileScreen_aturUpTimeTF_keyAdapter(this));
    aturUpTimeTF.addFocusListener(new LineProfileScreen_aturUpTimeTF_focusAdapter(this));
    aturDnTimeTF.setToolTipText("0~16383");
    aturDnTimeTF.addKeyListener(new LineProfileScreen_aturDnTimeTF_keyAdapter(this));
    aturDnTimeTF.addFocusListener(new LineProfileScreen_aturDnTimeTF_focusAdapter(this));
    // Interleave delay fields allow 0 to 255 ms, which the delay handlers and inRange check again.
    atucMaxDelayTF.setToolTipText("0~255");
    atucMaxDelayTF.addKeyListener(new LineProfileScreen_atucMaxDelayTF_keyAdapter(this));
    atucMaxDelayTF.addFocusListener(new LineProfileScreen_atucMaxDelayTF_focusAdapter(this));
    aturMaxDelayTF.setToolTipText("0~255");
    aturMaxDelayTF.addKeyListener(new LineProfileScreen_aturMaxDelayTF_keyAdapter(this));
    aturMaxDelayTF.addFocusListener(new LineProfileScreen_aturMaxDelayTF_focusAdapter(this));
    // These tooltips state the bounds that inRange checks for minimum rates. For maximum rates
    // inRange requires at least 64.
    atucMinRateSP.setToolTipText("32~28000, multiple of 32");
    atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
    aturMinRateSP.setToolTipText("32~2784, multiple of 32");
    aturMaxRateSP.setToolTipText("32~2784, multiple of 32");
    // Read-only; setQueryResult writes the status name that getStringByValue finds for the device
    // value.
    portStatusTF.setEditable(false);
    jPanel1.setLayout(gridBagLayout9);
    disableBtn.setText("Disable Port");
    // The disable button calls jButton1_actionPerformed (status 2) and the enable button calls
    // jButton2_actionPerformed (status 1).
    disableBtn.setEnabled(false);
    disableBtn.addActionListener(new LineProfileScreen_jButton1_actionAdapter(this));
    enableBtn.setText("Enable Port");
    enableBtn.setEnabled(false);
    enableBtn.addActionListener(new LineProfileScreen_jButton2_actionAdapter(this));
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(submitBtn, null);
    jPanel3.add(commitBtn, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel6, BorderLayout.NORTH);
    jPanel4.add(jPanel8, BorderLayout.CENTER);
    jPanel8.add(jPanel9, null);
    jPanel8.add(jPanel10, null);
    jPanel8.add(jPanel11, null);
    // Minimum-time panels put labels in column 0 and fields in column 1, which takes all extra
    // width (weightx 1.0).
    jPanel10.add(jLabel16, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel10.add(jLabel17, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel10.add(atucUpTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel10.add(atucDnTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // The rate labels span two columns. The rate-mode listener in ParameterInit removes the min
    // label and spinner and adds them back at these same grid cells, so a change to these
    // constraints must also be made in that listener.
    jPanel11.add(jLabel18, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel11.add(jLabel19, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel11.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel11.add(atucMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel11.add(atucMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel11.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(jPanel12, null);
    jPanel5.add(jPanel13, null);
    jPanel5.add(jPanel14, null);
    jPanel13.add(jLabel26, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel13.add(jLabel27, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel13.add(aturUpTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel13.add(aturDnTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel14.add(jLabel28, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel14.add(jLabel29, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel14.add(jLabel30, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel14.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel14.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel14.add(aturMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel12.add(jLabel21, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(jLabel22, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(jLabel23, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(jLabel24, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(jLabel25, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(aturTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(aturMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(aturUpMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel12.add(aturDnMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(jLabel12, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(jLabel13, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(jLabel14, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(jLabel15, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(atucMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(atucMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(atucUpMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    jPanel9.add(atucDnMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5), 0, 0));
    // ATUR panels go to the south of the centre panel and ATUC panels to its centre, under the
    // line-interface row.
    jPanel2.add(jPanel5, BorderLayout.SOUTH);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
    jPanel1.add(portComb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 30), 0, 0));
    jPanel1.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
    jPanel1.add(disableBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5), 0, 0));
    jPanel1.add(portStatusTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 50), 106, 0));
    jPanel1.add(enableBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 25), 0, 0));
    // Rate mode, PSD mask and line type sit in one row, placed by gridx 0 to 5 rather than by the
    // order of these add calls.
    jPanel6.add(psdTypeCombx, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 6, 8, 0), -6, 0));
    jPanel6.add(lineTypeCombx, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 8, 4), 6, 0));
    jPanel6.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 8, 0), 17, 0));
    jPanel6.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 11, 8, 0), 10, 0));
    jPanel6.add(rateModeCombx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 8, 0), 2, 0));
    jPanel6.add(jLabel6, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 16, 8, 0), 8, 0));
    
    // Must come after every add above: it fills portComb and the other combos and attaches the
    // listeners that start loads.
    ParameterInit();
  }
  /**
   * Empties every field before a load, so values from the previous port do not stay visible if the
   * load fails. Setting the combos to -1 fires the rate-mode listener, which returns at once for a
   * negative index. All five buttons are disabled here, and only a load result or an error path
   * enables them again.
   */
  private void clearScreen() {
	portStatusTF.setText("");
	lineTypeCombx.setSelectedIndex(-1);
	psdTypeCombx.setSelectedIndex(-1);
	rateModeCombx.setSelectedIndex(-1);
	dmtModeCombx.setSelectedIndex(-1);
	aturDnMarginTF.setText("");
	aturDnTimeTF.setText("");
	aturMaxDelayTF.setText("");
	aturMaxMarginTF.setText("");
	aturMinMarginTF.setText("");
	aturTargetMarginTF.setText("");
	aturUpMarginTF.setText("");
	aturUpTimeTF.setText("");
	// Spinners have no empty state, so they are set to 0 instead of cleared.
	atucMaxRateSP.setValue(new Integer(0));
	atucMinRateSP.setValue(new Integer(0));
	atucDnMarginTF.setText("");
	atucDnTimeTF.setText("");
	atucMaxDelayTF.setText("");
	atucMaxMarginTF.setText("");
	atucMinMarginTF.setText("");
	atucTargetMarginTF.setText("");
	atucUpMarginTF.setText("");
	atucUpTimeTF.setText("");
	aturMaxRateSP.setValue(new Integer(0));
	aturMinRateSP.setValue(new Integer(0));
    enableBtn.setEnabled(false);
    disableBtn.setEnabled(false);
	refreshBtn.setEnabled(false);
	submitBtn.setEnabled(false);
	commitBtn.setEnabled(false);
  }
  /**
   * Linear search of a value array. A value that is not in the array falls back to index 0, so the
   * first option is shown; on submit, that option's value differs from the raw value stored in
   * oldLineProfile and is written. Example: PSD value 291 returns 8.
   */
  private int getCbxIndexByValue(int[] s, int value) {
  	for(int i = 0; i < s.length; i++)
  		if(s[i] == value) {
  			return i;
  		}
  	return 0;
  }
  /**
   * Direct lookup with no bounds check. The index must come from a populated selection, because -1
   * from a cleared combo throws ArrayIndexOutOfBoundsException.
   */
  private int getValueByCbxIndex(int[] s, int index) {
  	return s[index];
  }
  /**
   * Reverse lookup through the paired arrays. It returns an empty string when the value is not in
   * v, so an unexpected port status leaves portStatusTF blank.
   */
  private String getStringByValue(String[] s, int[] v, int value) {
  	for(int i = 0; i < v.length; i++)
  		if(v[i] == value)
  			return s[i];
  	return "";
  }
  /**
   * Exact, case-sensitive match on a display string. It returns 0 when nothing matches, which
   * cannot be told apart from a real value of 0 such as the first dmtConfMode.
   */
  private int getValueByString(String[] s, int[] v, String value) {
  	for(int i = 0; i < s.length; i++)
  		if(s[i].equals(value))
  			return v[i];
  	return 0;
  }
  /**
   * Loads the asynchronous query object with 33 OIDs for the selected port under query id 1. The
   * profile-table columns come in the same 11, 13, 12, 14 and 25, 27, 26, 28 order that getValue
   * uses, so the rate slots line up the same way.
   */
  private void setQueryOIDs() {
  	query.resetOIDs();
  	// Combo index 0 is line port 1. AMAIndexUtil turns that number into the profile, ATM and DSL
  	// interface indexes for the current deviceType.
  	int linePortIndex = portComb.getSelectedIndex() + 1;
    String profileIndex  = AMAIndexUtil.getProfileIndexByLinePortIndex(linePortIndex,deviceType);
    String oidHead = ".1.3.6.1.2.1.10.94.1.1.14.1.";
    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex,deviceType);
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,deviceType);
    Vector oid = new Vector();
    oid.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3." + profileIndex + "" );//Line Type
    oid.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12." + profileIndex + "");
    oid.add(".1.3.6.1.2.1.10.94.1.1.1.1.1." + dslIfIndex + "");
    // Both branches add exactly one OID, so the entries after it keep their positions whether
    // gotEncapType is set or not.
    if(gotEncapType)
    	oid.add(".1.3.6.1.2.1.37.1.7.1.11." + atmIfIndex + "." + pvc[0] + "." + pvc[1] + "");//Encaps Type
    else
    	oid.add(".1.3.6.1.2.1.10.94.1.1.1.1.1." + dslIfIndex);
    // Port status OID; getDslStatus reads the same OID and cfgStatus writes it.
    oid.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
    oid.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32." + profileIndex + "");
    oid.add(oidHead + 2 + "." + profileIndex + "");//Rate Mode
    oid.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33." + profileIndex + "");
    oid.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38." + profileIndex + "");
    oid.add(oidHead + 4 + "." + profileIndex + "");//ATUC Target Margin
    oid.add(oidHead + 5 + "." + profileIndex + "");//ATUC Max Margin
    oid.add(oidHead + 6 + "." + profileIndex + "");//ATUC Min Margin
    oid.add(oidHead + 7 + "." + profileIndex + "");//ATUC DnShift Margin
    oid.add(oidHead + 8 + "." + profileIndex + "");//ATUC UpShift Margin
    oid.add(oidHead + 9 + "." + profileIndex + "");//ATUC Min Upshift Time
    oid.add(oidHead + 10 + "." + profileIndex + "");//ATUC Min Dnshift Time
    oid.add(oidHead + 11 + "." + profileIndex + "");
    oid.add(oidHead + 13 + "." + profileIndex + "");
    oid.add(oidHead + 12 + "." + profileIndex + "");
    oid.add(oidHead + 14 + "." + profileIndex + "");
    oid.add(oidHead + 15 + "." + profileIndex + "");
    oid.add(oidHead + 18 + "." + profileIndex + "");//ATUR Target Margin
    oid.add(oidHead + 19 + "." + profileIndex + "");//ATUR Max Margin
    oid.add(oidHead + 20 + "." + profileIndex + "");//ATUR Min Margin
    oid.add(oidHead + 21 + "." + profileIndex + "");//ATUR DnShift Margin
    oid.add(oidHead + 22 + "." + profileIndex + "");//ATUR UpShift Margin
    oid.add(oidHead + 23 + "." + profileIndex + "");//ATUR Min Upshift Time
    oid.add(oidHead + 24 + "." + profileIndex + "");//ATUR Min Dnshift Time
    oid.add(oidHead + 25 + "." + profileIndex + "");
    oid.add(oidHead + 27 + "." + profileIndex + "");
    oid.add(oidHead + 26 + "." + profileIndex + "");
    oid.add(oidHead + 28 + "." + profileIndex + "");
    oid.add(oidHead + 29 + "." + profileIndex + "");
	query.addOIDList(oid, 1);
  }
  private void setScreenSize( ) {
  	setMinimumSize(new Dimension(790,560));
    setPreferredSize(new Dimension(790,560));
  }
  /**
   * Resolves a key from the parameter object first, then from the applet, or from Utility when
   * there is no applet. A fixed fallback is used only if every source gives null, and only for the
   * connection keys listed. For example, DEVICE_TYPE with no source returns "5", which customInit
   * parses into deviceType; an unknown key with no source returns null.
   */
  public String getParameter( String key ) {
    if( po != null && po.getParameter( key ) != null )
      return ( String ) po.getParameter( key );
    String sValue = null;
    if( applet != null )
      sValue = applet.getParameter( key );
    else
      sValue = ( String ) Utility.getParameter( key );

    if( sValue == null ) {
      if( key.equals( "MS_HOST" ) )
        sValue = "localhost";
      if( key.equals( "WriteCommunity" ) )
        sValue = "community-placeholder";
      if( key.equals( "ManagedObjectName" ) )
        sValue = "dslam-node";
      if( key.equals( "ReadCommunity" ) )
        sValue = "community-placeholder";
      if( key.equals( "URLPREFIX" ) )
        sValue = "./projects/MiniDslamChassis/xml";
      if( key.equals( "CLIENT_CLASS_NAME" ) )
        sValue = "com.adventnet.management.transport.TcpClientTransportImpl";
      if( key.equals( "CLIENT_SERVER" ) )
        sValue = "TCP";
      if( key.equals( "MS_MODE" ) )
        sValue = "3";
      if( key.equals( "HOST" ) )
        sValue = "localhost";
      if( key.equals( "PORT" ) )
        sValue = "161";
      if( key.equals( "MS_PORT" ) )
        sValue = "9001";
      if( key.equals( "DEVICE_TYPE" ) ) {
        sValue = String.valueOf( 5 );
      }
    }
    return sValue;
  }
  // Returns pairs of oid/value vectors: changed profile values, annex setting,
  // rate values to set first, ATM rate, and an extra pair.
  private Vector getConfigOIDAndValue() {
  	int lineTypeIndex=0;
    String atuIndex = "",
    		oidHead = ".1.3.6.1.2.1.10.94.1.1.14.1.";
    // Indexes are derived from the selected port in the same way as in getValue. The OIDs written
    // therefore match those that filled oldLineProfile as long as the port has not changed since
    // the load.
    int linePortIndex = portComb.getSelectedIndex() + 1;
    atuIndex  = AMAIndexUtil.getProfileIndexByLinePortIndex(linePortIndex,deviceType);
    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex,deviceType);
    int dslIfIndex = -1;
    dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,deviceType);
    standardChanged = false;
    Vector oid = new Vector(),
    	   val = new Vector(),
    	   configEntry = new Vector();
    int tempIndex = 0,
    	lineType = 0;
  	// lineType is reused as a scratch variable for every field below. lineTypeIndex keeps the
  	// selected line type value, 2 for fastOnly or 3 for interleavedOnly, which decides where the
  	// rate columns go.
  	lineType = getValueByCbxIndex(lineTypeValue, lineTypeCombx.getSelectedIndex());
  	lineTypeIndex = lineType;

  		// Every field follows the same rule: compare with its oldLineProfile slot, and add the OID
  		// and new value to the main list only when they differ. An unchanged form therefore gives
  		// an empty main list.
  		if(oldLineProfile[0] != lineType) {
  			oid.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		// These vectors are fields that persist between calls, so they must be emptied before this
  		// diff refills them.
  		if(!oid2Vec.isEmpty())
  			oid2Vec.removeAllElements();
  		if(!var2Vec.isEmpty())
  			var2Vec.removeAllElements();
  		if(!oid5Vec.isEmpty())
  			oid5Vec.removeAllElements();
  		if(!var5Vec.isEmpty())
  			var5Vec.removeAllElements();
  		// The annex pair always gets exactly one entry, whether or not anything changed: 32 when
  		// the selected line type value equals standerdValue[0], otherwise 6.
  		oid2Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.5." + atuIndex + "");
  		dslIfIndex = -1;
  		if(lineType == standerdValue[0])
  			tempIndex = 32;
  		else
  			tempIndex = 6;
  		var2Vec.add(new SnmpInt(tempIndex));
  		// PSD mask and rate mode are diffed by device value, not combo index. For example,
  		// selecting index 3 compares 32768 with oldLineProfile[2].
  		lineType = getValueByCbxIndex(psdMskTypeValue, psdTypeCombx.getSelectedIndex());
  		if(oldLineProfile[2] != lineType) {
  			oid.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = getValueByCbxIndex(rateModeValue, rateModeCombx.getSelectedIndex());
  		if(oldLineProfile[3] != lineType) {
  			oid.add(oidHead + 2 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		// Relies on inRange having run first. Non-numeric text here throws NumberFormatException,
  		// which submitBtn_actionPerformed catches.
  		lineType = Integer.parseInt(atucTargetMarginTF.getText().trim());
  		if(oldLineProfile[4] != lineType) {
  			oid.add(oidHead + 4 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(atucMaxMarginTF.getText().trim());
  		if(oldLineProfile[5] != lineType) {
  			oid.add(oidHead + 5 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(atucMinMarginTF.getText().trim());
  		if(oldLineProfile[6] != lineType) {
  			oid.add(oidHead + 6 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(atucDnMarginTF.getText().trim());
  		if(oldLineProfile[7] != lineType) {
  			oid.add(oidHead + 7 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(atucUpMarginTF.getText().trim());
  		if(oldLineProfile[8] != lineType) {
  			oid.add(oidHead + 8 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(atucUpTimeTF.getText().trim());
  		if(oldLineProfile[9] != lineType) {
  			oid.add(oidHead + 9 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(atucDnTimeTF.getText().trim());
  		if(oldLineProfile[10] != lineType) {
  			oid.add(oidHead + 10 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		if(!oid3Vec.isEmpty())
  			oid3Vec.removeAllElements();
  		if(!var3Vec.isEmpty())
  			var3Vec.removeAllElements();
  		if(!oid4Vec.isEmpty())
  			oid4Vec.removeAllElements();
  		if(!var4Vec.isEmpty())
  			var4Vec.removeAllElements();
  		
  		// interleavedOnly: columns 12 and 14, which the spinners display for this line type, go to
  		// the main list further down. Columns 11 and 13 receive the same spinner values through
  		// oid3Vec, so both pairs hold the same rates.
  		if(lineTypeIndex == 3) {//interleavedOnly
  				// In fixed mode the rate-mode listener hides the min spinner, so the max spinner
  				// supplies the minimum as well. Example: a max of 2048 Kbps is sent as 2048000 for
  				// both columns.
  				if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
  					lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
  		  			if(oldLineProfile[11] != lineType) {
  		  				oid3Vec.add(oidHead + 11 + "." + atuIndex + "");
  		  				var3Vec.add(new SnmpUnsignedInt(lineType));
  		  			}
  		  		}//No fixed 
  		  		else {
  			  		lineType = ((Integer) atucMinRateSP.getValue()).intValue() * 1000;
  		  			if(oldLineProfile[11] != lineType) {
  		  				oid3Vec.add(oidHead + 11 + "." + atuIndex + "");
  		  				var3Vec.add(new SnmpUnsignedInt(lineType));
  		  			}
  			  	}
  				
  				lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
  				if(oldLineProfile[12] != lineType) {
  					oid3Vec.add(oidHead + 13 + "." + atuIndex + "");
  					var3Vec.add(new SnmpUnsignedInt(lineType));
  					
  					// The ATM rate uses the plain Kbps value, so 2048000 becomes SnmpInt(2048). It
  					// is queued only when column 13 differs from its stored value.
  					oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3." + atmIfIndex + "");
  					var4Vec.add(new SnmpInt(lineType/1000));
  				}
  			
  				if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
  					lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
  		  			if(oldLineProfile[13] != lineType) {
  		  				oid.add(oidHead + 12 + "." + atuIndex + "");
  		  				val.add(new SnmpUnsignedInt(lineType));
  		  			}
  				}
  					else {
  						lineType = ((Integer) atucMinRateSP.getValue()).intValue() * 1000;
  			  			if(oldLineProfile[13] != lineType) {
  			  				oid.add(oidHead + 12 + "." + atuIndex + "");
  			  				val.add(new SnmpUnsignedInt(lineType));
  			  			}
  					}
  					
  					// Column 14 is compared with slot 14, which also drives the order of the rate
  					// groups in haveAndSavedConfigParameter.
  					lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
  				if(oldLineProfile[14] != lineType) {
  					oid.add(oidHead + 14 + "." + atuIndex + "");
  					val.add(new SnmpUnsignedInt(lineType));
  				}
  				
  		}
  		else if(lineTypeIndex == 2) {//fastOnly
			// fastOnly swaps the pairs: columns 12 and 14 go to oid3Vec, with the ATM rate tied to
			// a change of column 14. Columns 11 and 13, which the spinners show for this type, go
			// to the main list.
			if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
	  			lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[13] != lineType) {
	  				oid3Vec.add(oidHead + 12 + "." + atuIndex + "");
	  				var3Vec.add(new SnmpUnsignedInt(lineType));
	  			}
	  		}//No fixed 
	  		else {
		  		lineType = ((Integer) atucMinRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[13] != lineType) {
	  				oid3Vec.add(oidHead + 12 + "." + atuIndex + "");
	  				var3Vec.add(new SnmpUnsignedInt(lineType));
	  			}
		  	}
  			
  			lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
			if(oldLineProfile[14] != lineType) {
				oid3Vec.add(oidHead + 14 + "." + atuIndex + "");
				var3Vec.add(new SnmpUnsignedInt(lineType));
				
				oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3." + atmIfIndex + "");
				var4Vec.add(new SnmpInt(lineType/1000));
			}
			
			if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
				lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[11] != lineType) {
	  				oid.add(oidHead + 11 + "." + atuIndex + "");
	  				val.add(new SnmpUnsignedInt(lineType));
	  			}
	  		}
	  		else {
		  		lineType = ((Integer) atucMinRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[11] != lineType) {
	  				oid.add(oidHead + 11 + "." + atuIndex + "");
	  				val.add(new SnmpUnsignedInt(lineType));
	  			}
		  	}
  			
				lineType = ((Integer) atucMaxRateSP.getValue()).intValue() * 1000;
	  			// This compares against oldLineProfile[12] because the OID written is 13. In
	  			// fastOnly mode slot 12 holds the OID 13 value.
	  			if(oldLineProfile[12] != lineType) {
	  				oid.add(oidHead + 13 + "." + atuIndex + "");
	  				val.add(new SnmpUnsignedInt(lineType));
	  		}
  		}
  		// The ATUR side repeats the same per-field diff with slots 15 to 27 and columns 15 and 18
  		// to 29.
  		lineType = Integer.parseInt(atucMaxDelayTF.getText().trim());
  		if(oldLineProfile[15] != lineType) {
  			oid.add(oidHead + 15 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(aturTargetMarginTF.getText().trim());
  		if(oldLineProfile[16] != lineType) {
  			oid.add(oidHead + 18 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(aturMaxMarginTF.getText().trim());
  		if(oldLineProfile[17] != lineType) {
  			oid.add(oidHead + 19 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(aturMinMarginTF.getText().trim());
  		if(oldLineProfile[18] != lineType) {
  			oid.add(oidHead + 20 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(aturDnMarginTF.getText().trim());
  		if(oldLineProfile[19] != lineType) {
  			oid.add(oidHead + 21 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(aturUpMarginTF.getText().trim());
  		if(oldLineProfile[20] != lineType) {
  			oid.add(oidHead + 22 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(aturUpTimeTF.getText().trim());
  		if(oldLineProfile[21] != lineType) {
  			oid.add(oidHead + 23 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		lineType = Integer.parseInt(aturDnTimeTF.getText().trim());
  		if(oldLineProfile[22] != lineType) {
  			oid.add(oidHead + 24 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		// ATUR rates split like the ATUC ones. For interleavedOnly, columns 26 and 28 go to the
  		// main list and 25 and 27 to oid3Vec. No ATM rate is queued for the ATUR side. Line type
  		// values other than 2 or 3 skip the rate columns on both sides.
  		if(lineTypeIndex == 3) {//interleavedOnly
				if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
					lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
		  			if(oldLineProfile[23] != lineType) {
		  				oid3Vec.add(oidHead + 25 + "." + atuIndex + "");
		  				var3Vec.add(new SnmpUnsignedInt(lineType));
		  			}
		  		}//No fixed 
		  		else {
			  		lineType = ((Integer) aturMinRateSP.getValue()).intValue() * 1000;
		  			if(oldLineProfile[23] != lineType) {
		  				oid3Vec.add(oidHead + 25 + "." + atuIndex + "");
		  				var3Vec.add(new SnmpUnsignedInt(lineType));
		  			}
			  	}
				
				lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
				if(oldLineProfile[24] != lineType) {
					oid3Vec.add(oidHead + 27 + "." + atuIndex + "");
					var3Vec.add(new SnmpUnsignedInt(lineType));
				}
				
				if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
					lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
		  			if(oldLineProfile[25] != lineType) {
		  				oid.add(oidHead + 26 + "." + atuIndex + "");
		  				val.add(new SnmpUnsignedInt(lineType));
		  			}
				}//No fixed 
				else {
					lineType = ((Integer) aturMinRateSP.getValue()).intValue() * 1000;
		  			if(oldLineProfile[25] != lineType) {
		  				oid.add(oidHead + 26 + "." + atuIndex + "");
		  				val.add(new SnmpUnsignedInt(lineType));
		  			}
				}
				
				lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
				if(oldLineProfile[26] != lineType) {
					oid.add(oidHead + 28 + "." + atuIndex + "");
					val.add(new SnmpUnsignedInt(lineType));
				}
  		}
  		else if(lineTypeIndex == 2) {//fastOnly
			if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
	  			lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[25] != lineType) {
	  				oid3Vec.add(oidHead + 26 + "." + atuIndex + "");
	  				var3Vec.add(new SnmpUnsignedInt(lineType));
	  			}
	  		}//No fixed 
	  		else {
		  		lineType = ((Integer) aturMinRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[25] != lineType) {
	  				oid3Vec.add(oidHead + 26 + "." + atuIndex + "");
	  				var3Vec.add(new SnmpUnsignedInt(lineType));
	  			}
		  	}
			
			lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
			if(oldLineProfile[26] != lineType) {
				oid3Vec.add(oidHead + 28 + "." + atuIndex + "");
				var3Vec.add(new SnmpUnsignedInt(lineType));
			}
			
			if(rateModeCombx.getSelectedIndex() == 0) {//Is fixed
				lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[23] != lineType) {
	  				oid.add(oidHead + 25 + "." + atuIndex + "");
	  				val.add(new SnmpUnsignedInt(lineType));
	  			}
	  		}//No fixed 
	  		else {
		  		lineType = ((Integer) aturMinRateSP.getValue()).intValue() * 1000;
	  			if(oldLineProfile[23] != lineType) {
	  				oid.add(oidHead + 25 + "." + atuIndex + "");
	  				val.add(new SnmpUnsignedInt(lineType));
	  			}
		  	}
  			
			lineType = ((Integer) aturMaxRateSP.getValue()).intValue() * 1000;
  			if(oldLineProfile[24] != lineType) {
  				oid.add(oidHead + 27 + "." + atuIndex + "");
  				val.add(new SnmpUnsignedInt(lineType));
  			}
  		}
  		// Slot 27 is the last one filled by a load; slots 28 and 29 are never read or written
  		// here.
  		lineType = Integer.parseInt(aturMaxDelayTF.getText().trim());
  		if(oldLineProfile[27] != lineType) {
  			oid.add(oidHead + 29 + "." + atuIndex + "");
  			val.add(new SnmpInt(lineType));
  		}
  		// The result is read by position in haveAndSavedConfigParameter: 0/1 main changes, 2/3
  		// annex pair, 4/5 other rate pair, 6/7 ATM rate, 8/9 the fifth pair. Elements 2 to 9 are
  		// the field vectors themselves, not copies.
  		configEntry.add(oid);
  		configEntry.add(val);

  		configEntry.add(oid2Vec);
  		configEntry.add(var2Vec);

  		configEntry.add(oid3Vec);
  		configEntry.add(var3Vec);

  		configEntry.add(oid4Vec);
  		configEntry.add(var4Vec);
  		
  		configEntry.add(oid5Vec);
  		configEntry.add(var5Vec);
    return configEntry;
  }
  /**
   * Maps a standard value and a DMT configuration mode to a 32-bit pattern and formats its eight
   * hex digits as four colon-separated bytes. For example, standerdValue[1] gives 0x20000008,
   * printed as 20:00:00:08. dmtConfMode matters only for standerdValue[0] and standerdValue[2].
   */
  private String getTransAtucConfig(int standard, int dmtConfMode) {
  	
  	int config = 0;
  	if(standard == standerdValue[0]) {
  		if(dmtConfMode == dmtConfModeValue[0])
  			config |= 0x10000000;
  		else
  			config |= 0xa0000000;
  	}
  	else if(standard == standerdValue[1]) {
  		config |= 0x20000008;
  	}
  	else if(standard == standerdValue[2]) {
  		if(dmtConfMode == dmtConfModeValue[0])
  			config |= 0x10000010;
  		else
  			config |= 0x20000020;
  	} else if (standard == standerdValue[3]) {
		config |= 0x20000100;
	} else if( standard == standerdValue[4]) {
		config |= 0x20000108;
	} else if( standard == standerdValue[5]) {
		config |= 0x20000128;
	}

  	// Integer.toHexString drops leading zeros, and the charAt calls need eight digits. Every
  	// pattern above sets the top nibble. A standard that matches no branch leaves config at 0,
  	// which prints as "0"; charAt(1) then throws, and the method prints the exception and returns
  	// null.
  	String s = String.valueOf(Integer.toHexString(config));
  	try {
	   return "" + s.charAt(0) + s.charAt(1) + ":"
								   + s.charAt(2) + s.charAt(3) + ":"
								   + s.charAt(4) + s.charAt(5) + ":"
								   + s.charAt(6) + s.charAt(7);}
	  	catch(Exception e){
	  	e.printStackTrace();
	  	return null;
  	}
  }
  /**
   * Parses every margin, time and delay field and reads the four spinners, adding the label of
   * each out-of-range value to one message. The first field that fails to parse stops the check
   * with a generic error dialog and a return of false. The method returns true only when every
   * value is within its bounds.
   */
  private boolean inRange(){
  	boolean ret = true;
  	int temp = -1;
  	String s = "";
  	try {
  		temp = Integer.parseInt(atucTargetMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUC Target SNR Margin, ";
  		
  		temp = Integer.parseInt(atucMaxMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUC Max SNR Margin, ";
  		
  		temp = Integer.parseInt(atucMinMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUC Min SNR Margin, ";
  		
  		temp = Integer.parseInt(atucDnMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUC Dnshift SNR Margin, ";
  		
  		temp = Integer.parseInt(atucUpMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUC Upshift SNR Margin, ";
  		
  		temp = Integer.parseInt(atucUpTimeTF.getText().trim());
  		if(temp < 0 || temp > 16383)
  			s += "ATUC Min Upshift Time, ";
  		
  		temp = Integer.parseInt(atucDnTimeTF.getText().trim());
  		if(temp < 0 || temp > 16383)
  			s += "ATUC Min DnShift Time, ";
  		
  		// Minimum rates must be at least 32 and maximum rates at least 64, so a maximum of 32 is
  		// reported. ATUC rates top out at 28000 Kbps and ATUR rates at 2784.
  		temp = ((Integer)atucMinRateSP.getValue()).intValue();
  		if(temp < 32 || temp > 28000)
  			s += "ATUC Min TX Rate, ";
  		
  		temp = ((Integer)atucMaxRateSP.getValue()).intValue();
  		if(temp < 64 || temp > 28000)
  			s += "ATUC Max TX Rate, ";
  		
  		temp = Integer.parseInt(atucMaxDelayTF.getText().trim());
  		if(temp < 0 || temp > 255)
  			s += "ATUC Max Interleave Delay, ";
  		
  		temp = Integer.parseInt(aturTargetMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUR Target SNR Margin, ";
  		
  		temp = Integer.parseInt(aturMaxMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUR Max SNR Margin, ";
  		
  		temp = Integer.parseInt(aturMinMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUR Min SNR Margin, ";
  		
  		temp = Integer.parseInt(aturDnMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUR Dnshift SNR Margin, ";
  		
  		temp = Integer.parseInt(aturUpMarginTF.getText().trim());
  		if(temp < 0 || temp > 310)
  			s += "ATUR Upshift SNR Margin, ";
  		
  		temp = Integer.parseInt(aturUpTimeTF.getText().trim());
  		if(temp < 0 || temp > 16383)
  			s += "ATUR Min Upshift Time, ";
  		
  		temp = Integer.parseInt(aturDnTimeTF.getText().trim());
  		if(temp < 0 || temp > 16383)
  			s += "ATUR Min DnShift Time, ";
  		
  		temp = ((Integer)aturMinRateSP.getValue()).intValue();
  		if(temp < 32 || temp > 2784)
  			s += "ATUR Min TX Rate, ";
  		
  		temp = ((Integer)aturMaxRateSP.getValue()).intValue();
  		if(temp < 64 || temp > 2784)
  			s += "ATUR Max TX Rate, ";
  		
  		temp = Integer.parseInt(aturMaxDelayTF.getText().trim());
  		if(temp < 0 || temp > 255)
  			s += "ATUR Max Interleave Delay, ";
  		
  	}
  	catch(Exception e){
  		SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Some parameters' value is uncorrect, please check it!", 1);
  		return false;
  	}
  	if(s != "") {
  		// Drops the trailing ", ", so "ATUC Max TX Rate, " is shown as "ATUC Max TX Rate".
  		s = s.substring(0, s.length() - 2);
  		this.snmpUtil.showStatus(UIUtil.getWindow(this), "Error", "Some Parameters' Value is out of Range!", 
                               "Please check the values of parameter below:\n" + s, 
                               1);
  		ret = false;
  	}
  	return ret;
  }
  /**
   * Builds the SNMP group for a submit without sending it: reset the group, validate, diff, read
   * the port status synchronously and queue the sets. It returns true only when the caller should
   * call setValues. It returns false for out-of-range input, for an empty main list and for a
   * failed status read; inRange, the no-change notice or isGetDsl has already shown a message in
   * each case.
   */
  private boolean haveAndSavedConfigParameter() {
    int linePortIndex = portComb.getSelectedIndex() + 1;
    snmpUtil.resetGroupAttributes();
    if(!inRange())
		return false;
    // The diff runs only after inRange passes, so the unguarded parseInt calls inside
    // getConfigOIDAndValue get validated numbers.
    Vector oidAndVal = getConfigOIDAndValue(),
           oid = (Vector)oidAndVal.get(0),
           val = (Vector)oidAndVal.get(1);
    // Only the main list decides whether anything is sent; a change that appears only in the side
    // groups is not counted.
    if(oid.size() == 0) {
  		snmpUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
  		return false;
    }
    Object obj = getDslStatus();
    if(isGetDsl(obj)){
    	// Status 1 is the value that adminStatusOption shows as enabled.
    	if(isDslUp(obj)) {
 	       // the port is disabled around the profile change and enabled again at the end
 	       portAdminStatus = true;
 	       // The same status OID is set to 2 here and to 1 as the last element of the group. The
 	       // rate groups, pair 8/9, the main list and the annex pair are queued between the two.
 	       String str = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,deviceType);
 	       snmpUtil.addGroupAttribute(str, new SnmpInt(2));
 	       // The order of the two rate groups depends on which way the ATUC max rate moves against
 	       // oldLineProfile[14]. When the new rate is lower, the ATM rate pair (elements 6/7) is
 	       // sent before the profile rate pair (elements 4/5). When it is higher, the profile
 	       // rates go first. They also go first when the two are equal, so changes to the other
 	       // rate fields are still sent.
 	       if(((Integer) atucMaxRateSP.getValue()).intValue() * 1000 < oldLineProfile[14]) {
 	    	   	snmpUtil.addGroupAttribute((Vector)oidAndVal.get(6), (Vector)oidAndVal.get(7));
	    		snmpUtil.addGroupAttribute((Vector)oidAndVal.get(4), (Vector)oidAndVal.get(5));	   					    	
	    	}
 	       if(((Integer) atucMaxRateSP.getValue()).intValue() * 1000 >= oldLineProfile[14]) {
    	   		snmpUtil.addGroupAttribute((Vector)oidAndVal.get(4), (Vector)oidAndVal.get(5));
    	   		snmpUtil.addGroupAttribute((Vector)oidAndVal.get(6), (Vector)oidAndVal.get(7));
    	   	}
 	       snmpUtil.addGroupAttribute((Vector)oidAndVal.get(8), (Vector)oidAndVal.get(9));
 	       snmpUtil.addGroupAttribute(oid, val);
 	       snmpUtil.addGroupAttribute((Vector)oidAndVal.get(2), (Vector)oidAndVal.get(3));
 	       
 	       snmpUtil.addGroupAttribute(str, new SnmpInt(1));
         }       
        else {
 	       // Port not up: the same groups are queued in the same order but without status sets
 	       // around them. portAdminStatus false tells the annex helpers not to set the status to
 	       // 1.
 	       portAdminStatus = false;
 	       if(((Integer) atucMaxRateSP.getValue()).intValue() * 1000 < oldLineProfile[14]) {
	    	   	snmpUtil.addGroupAttribute((Vector)oidAndVal.get(6), (Vector)oidAndVal.get(7));
	    		snmpUtil.addGroupAttribute((Vector)oidAndVal.get(4), (Vector)oidAndVal.get(5));	   					    	
	    	}
		       if(((Integer) atucMaxRateSP.getValue()).intValue() * 1000 >= oldLineProfile[14]) {
	    	   		snmpUtil.addGroupAttribute((Vector)oidAndVal.get(4), (Vector)oidAndVal.get(5));
	    	   		snmpUtil.addGroupAttribute((Vector)oidAndVal.get(6), (Vector)oidAndVal.get(7));
	    	   	}
 	       snmpUtil.addGroupAttribute((Vector)oidAndVal.get(8), (Vector)oidAndVal.get(9));
 	       snmpUtil.addGroupAttribute(oid, val);
 	       snmpUtil.addGroupAttribute((Vector)oidAndVal.get(2), (Vector)oidAndVal.get(3));
        }
    }
    else
	   return false;
    
    return true;
  }
  /**
   * Sends only the first annex OID and value as a separate set, with status 1 added when the last
   * submit found the port up. It then removes that entry, so it needs oid2Vec to be non-empty;
   * getConfigOIDAndValue guarantees this, and a second call before the next diff throws from
   * elementAt(0).
   */
  private void cfgAnnexType() { 
  	int linePortIndex = portComb.getSelectedIndex() + 1;
  	String str = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,deviceType);
  	snmpUtil.resetGroupAttributes();
  	snmpUtil.addGroupAttribute(oid2Vec.elementAt(0).toString(), (SnmpVar)var2Vec.elementAt(0));
  	if(portAdminStatus) {
  		snmpUtil.addGroupAttribute(str, new SnmpInt(1));
  	}
  	oid2Vec.remove(0);
  	var2Vec.remove(0);
  	try{
       snmpUtil.setValues("LineProfileConfiguration");
      }
      catch(Exception e){
        e.printStackTrace();
        setNormalCursor();
        clearScreen();
      }	
  }
  /**
   * Sends the whole annex pair, with status 1 when portAdminStatus is set. Unlike cfgAnnexType, it
   * leaves the vectors as they are. A set error restores the cursor and clears the form.
   */
  private void cfgAtucCfgAndStartBin() {
    int linePortIndex = portComb.getSelectedIndex() + 1;
    String str = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,deviceType);
    snmpUtil.resetGroupAttributes();
    snmpUtil.addGroupAttribute(oid2Vec, var2Vec);
    if(portAdminStatus) {
  		snmpUtil.addGroupAttribute(str, new SnmpInt(1));
  	}
    try{
       snmpUtil.setValues("LineProfileConfiguration");
      }
      catch(Exception e){
        e.printStackTrace();
        setNormalCursor();
        clearScreen();
      }
  }
  /**
   * Sets the port status to val directly, 2 from the disable button and 1 from the enable button,
   * and records in portAdminStatus whether it was 1. The result arrives in setResult, which
   * restores the cursor and reloads; if the call throws, the cursor is restored here instead.
   */
  private void cfgStatus(int val) {
    setBusyCursor();
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portComb.getSelectedIndex() + 1,deviceType);
    if(val == 1)
    	portAdminStatus = true;
    else
    	portAdminStatus = false;
    // do the set operation.
    try {
      snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                         new SnmpInt(val), "GeneralConfiguration");
    }
    catch( Exception e ) {
      setNormalCursor( );
    }
  }
  /**
   * Blocking read of the selected port's status through the query object. The result goes to
   * isGetDsl, which treats null as a failed read.
   */
  private Object getDslStatus(){
    int linePortIndex = portComb.getSelectedIndex() + 1;
    String str = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,deviceType);
    return query.queryValuesSynch(str);
  }
  /**
   * Null means the read failed: the query's error text is shown and the cursor restored. A
   * non-null result is assumed to be an SnmpInt.
   */
  private boolean isGetDsl(Object o) {
  	SnmpInt anInt = (SnmpInt) o;
    if (anInt == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),query.getErrorString());
      setNormalCursor( );
      return false;
    }
    return true;
  }
  /**
   * True only for status 1; 2, 3 or any other value counts as not up. It must be called after
   * isGetDsl has ruled out null.
   */
  private boolean isDslUp(Object o){
  	SnmpInt anInt = (SnmpInt) o;
    if( anInt.intValue( ) == 1 ) {
    	return true;
    }
    return false;
  }
  /**
   * Creates the SNMP helper and query object for the applet, which may be null. It registers this
   * panel for set results and QueryAdapter for query results, then fills the combos. Every port
   * selection, including the one customInit makes, clears the form and starts a synchronous load.
   */
  private void ParameterInit() {
	snmpUtil = new SNMPUtil(applet);
	query = new AskeyDataQuery( applet);
	query.addQueryListener( new QueryAdapter (this) );
	UIUtil.setAllComponentFont(this);
	snmpUtil.setConfigResultListener( this );
    // Ports are listed as Port 1 to Port 48. Selected index plus one is the line port that every
    // index conversion uses.
    for(int i = 0; i < 48; i++) {
        portComb.addItem("Port " + (i+1));
    }
    portComb.addActionListener( new ActionListener( ) {
        public void actionPerformed( ActionEvent ae ) {
          setBusyCursor();
          clearScreen();
          getValue();
        }
      });
    for( int i = 0; i < lineTypeOption.length; i++ )
      lineTypeCombx.addItem( lineTypeOption[ i ] );
    for( int i = 0; i < psdMskTypeOption.length; i++ )
      psdTypeCombx.addItem( psdMskTypeOption[ i ] );
    for( int i = 0; i < rateModeOption.length; i++ )
      rateModeCombx.addItem( rateModeOption[ i ] );
    for( int i = 0; i < dmtConfModeOption.length; i++ )
      dmtModeCombx.addItem( dmtConfModeOption[ i ] );
    for( int i = 0; i < dmtOperationOption.length; i++ );
    // Fixed mode hides both minimum-rate labels and spinners and renames the maximum labels to TX
    // Rate. Adaptive modes put them back at their original grid cells. Adding a component that is
    // already in a container moves it, so repeated adaptive selections do not duplicate it.
    rateModeCombx.addActionListener( new ActionListener( ) {
        public void actionPerformed( ActionEvent ae ) {
        	// clearScreen sets the index to -1, which still fires this listener, and
        	// getSelectedItem would then be null.
        	if(rateModeCombx.getSelectedIndex() < 0)
        		return;
            // Matches by display string; rateModeOption[0] is the fixed entry, which also sits at
            // index 0 where getConfigOIDAndValue looks for it.
            if( rateModeCombx.getSelectedItem( ).toString( ).equals( rateModeOption[ 0 ]) ) {//if is fixed
              jPanel11.remove( jLabel18 );
              jLabel19.setText("TX Rate: ");
              jPanel11.remove( atucMinRateSP );
              jPanel14.remove( jLabel28 );
              jLabel29.setText("TX Rate: ");
              jPanel14.remove( aturMinRateSP );

            }else {//if is adaptive
        	  jPanel11.add( jLabel18, new GridBagConstraints( 0, 0, 2, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets( 5, 5, 5, 5 ), 0, 0 ) );
        	  jLabel19.setText("Max TX Rate: ");
        	  jPanel11.add( atucMinRateSP, new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                        new Insets( 5, 5, 5, 5 ), 0, 0 ) );
              jPanel14.add( jLabel28, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        new Insets( 5, 5, 5, 5 ), 0, 0 ) );
              jLabel29.setText("Max TX Rate: ");
              jPanel14.add( aturMinRateSP, new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                        new Insets( 5, 5, 5, 5 ), 0, 0 ) );
              // setQueryResult selects the rate mode before it sets the spinners, so this reset to
              // 32 never overwrites loaded values.
              atucMinRateSP.setValue(new Integer(32));
              aturMinRateSP.setValue(new Integer(32));
           }
        	jPanel11.updateUI();
        	jPanel14.updateUI();
        }
      });
  }
  private void initializeParameters( ){
    if( po != null ) po.addParameterChangeListener( this );
  }
  /**
   * Needs the query object, so it may only be called after construction, as main does.
   */
  public void setDebug( boolean debug ) {
    query.setDebug(debug);
    this.isDebug = debug;
  }
  private void setBusyCursor( ) {
    setCursor( UIUtil.getBusyCursor() );
  }
  private void setNormalCursor( ) {
    setCursor( UIUtil.getNormalCursor() );
  }
/**
 * Callback for every set sent through snmpUtil, from submit or the port buttons. On failure it
 * shows a timeout or the per-OID results and unlocks the three action buttons, leaving the form as
 * the user edited it. On success it clears and reloads, so oldLineProfile matches the device
 * before the next submit.
 */
public void setResult(ConfigResultEvent e) {
	setNormalCursor( );
    Vector results = SNMPUtil.getConfigResult(e);
    if (!SNMPUtil.isConfigSuccess(results)) {
      if (SNMPUtil.isTimeOut(results)) {
      	SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
    	  SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),results);
      }
      setNormalCursor( );
      refreshBtn.setEnabled( true );
      submitBtn.setEnabled( true );
      commitBtn.setEnabled( true );
      return;
    }
    setNormalCursor();
    clearScreen();
    getValue();

}

	/**
	 * Copies the properties into the current parameter object; after destroy has cleared po, this
	 * does nothing.
	 */
	public void setProperties(Properties p) {
		if(po != null) {
			po.setParameters(p);
		}
  	}
	/**
	 * Consumes any typed character that is not a digit, except backspace, so typing puts only
	 * unsigned digits into a field. Pasted text does not pass through here, so FocusLost and
	 * inRange still have to handle non-digits.
	 */
	public void Consume(KeyEvent ke) {
  	char c = ke.getKeyChar();
  	if(c == KeyEvent.VK_BACK_SPACE)
  		return;
  	if(c > '9' || c < '0')
  		ke.consume();
  }
  /**
   * Parses the text as a long, so long digit strings are clamped instead of overflowing an int,
   * then bounds the value to minValue and maxValue. Text that cannot be parsed, including empty
   * text, becomes minValue. Examples for 0 to 310: "400" becomes 310, "" becomes 0, "007" becomes
   * 7.
   */
  public void FocusLost(JTextField tf, int minValue, int maxValue) {
  	long temp;
  	try{
  		temp = Long.parseLong(tf.getText());
  		if(temp < minValue)
  			temp = minValue;
  		if(temp > maxValue)
  			temp = maxValue;
  	}
  	catch(NumberFormatException e){
  		temp = minValue;
  	}
  	tf.setText(temp + "");
  }
	/**
	 * Synchronous load: builds 30 OIDs for the selected port in the exact order setQueryResult
	 * reads them, queries them ten at a time and passes the combined array on. A failed batch
	 * shows a timeout or error message, unlocks only Refresh and returns, leaving the form
	 * cleared.
	 */
	public void getValue() {
	    int linePortIndex = portComb.getSelectedIndex() + 1;
	    String atuIndex  = AMAIndexUtil.getProfileIndexByLinePortIndex(linePortIndex,deviceType);
	    String oidHead = ".1.3.6.1.2.1.10.94.1.1.14.1.";
	    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,deviceType);
	    Vector configVector = new Vector();
	    configVector.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3." + atuIndex + "" );//Line Type
	    configVector.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12." + atuIndex + "");
	    configVector.add(".1.3.6.1.2.1.10.94.1.1.1.1.1." + dslIfIndex + "");
	    configVector.add(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex);
	    configVector.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29." + atuIndex + "");//Psd Mask Type
	    configVector.add(oidHead + 2 + "." + atuIndex + "");//Rate Mode
	    configVector.add(oidHead + 4  + "." + atuIndex + "");//ATUC Target Margin
	    configVector.add(oidHead + 5  + "." + atuIndex + "");//ATUC Max Margin
	    configVector.add(oidHead + 6  + "." + atuIndex + "");//ATUC Min Margin
	    configVector.add(oidHead + 7  + "." + atuIndex + "");//ATUC DnShift Margin
	    configVector.add(oidHead + 8 + "." + atuIndex + "");//ATUC UpShift Margin
	    configVector.add(oidHead + 9 + "." + atuIndex + "");//ATUC Min Upshift Time
	    configVector.add(oidHead + 10 + "." + atuIndex + "");//ATUC Min Dnshift Time
	    configVector.add(oidHead + 11 + "." + atuIndex + "");
	    // Columns 13 and 12 come in that order, so slot 12 of oldLineProfile gets column 13 and
	    // slot 13 gets column 12. The ATUR columns 27 and 26 below follow the same pattern.
	    configVector.add(oidHead + 13 + "." + atuIndex + "");
	    configVector.add(oidHead + 12 + "." + atuIndex + "");
	    configVector.add(oidHead + 14 + "." + atuIndex + "");
	    configVector.add(oidHead + 15 + "." + atuIndex + "");
	    configVector.add(oidHead + 18  + "." + atuIndex + "");//ATUR Target Margin
	    configVector.add(oidHead + 19  + "." + atuIndex + "");//ATUR Max Margin
	    configVector.add(oidHead + 20  + "." + atuIndex + "");//ATUR Min Margin
	    configVector.add(oidHead + 21  + "." + atuIndex + "");//ATUR DnShift Margin
	    configVector.add(oidHead + 22  + "." + atuIndex + "");//ATUR UpShift Margin
	    configVector.add(oidHead + 23 + "." + atuIndex + "");//ATUR Min Upshift Time
	    configVector.add(oidHead + 24 + "." + atuIndex + "");//ATUR Min Dnshift Time
	    configVector.add(oidHead + 25 + "." + atuIndex + "");
	    configVector.add(oidHead + 27 + "." + atuIndex + "");
	    configVector.add(oidHead + 26 + "." + atuIndex + "");
	    configVector.add(oidHead + 28 + "." + atuIndex + "");
	    configVector.add(oidHead + 29 + "." + atuIndex + "");
	    Object result;
	    SnmpVar[] configEntry = new SnmpVar[30];
	    // One ten-slot array is reused and overwritten before each query.
	    String[] oids = new String[10];
	    // the 30 OIDs are queried in three batches of ten
	    for (int j = 0; j < 3; j++) {
	    	for(int c = 0; c < 10; c++) {
	    		// Batch j covers entries 10j to 10j+9; for example, j = 2 reads entries 20 to 29,
	    		// the ATUR times, rates and delay.
	    		oids[c] = configVector.get(10 * j + c) + "";
	    	}
	    	result = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
	    	if(result == null || (result instanceof SnmpNull)) {
	    		if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
	    			SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
	    		else
	    			SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
	    		refreshBtn.setEnabled(true);
	    		setNormalCursor();
	    		return;
	    	}
	    	// Each reply is assumed to hold at least ten values in the order they were requested.
	    	SnmpVar[] batch = (SnmpVar[]) result;
	    	for(int c = 0; c < 10; c++) {
	    		configEntry[j * 10 + c] = batch[c];
	    	}
	     }
	    setQueryResult(configEntry);
	}
  /**
   * Fills the form from 30 values in getValue's order and stores the device value behind each
   * field in oldLineProfile, which the next submit diffs against. The cast at each position is
   * fixed, so a different SNMP type anywhere throws ClassCastException and stops the update
   * partway through. On success it restores the cursor and unlocks Refresh, Submit and Commit.
   */
  public void setQueryResult(SnmpVar[] configEntry) {
  	int i = 0, value;
  	int lineTypeIndex = -1, lineType = 0;
  	lineType = ((SnmpInt) configEntry[i++]).intValue();
	{
		lineTypeIndex = lineType;
		// A line type that is not in the list selects the first option, but oldLineProfile[0]
		// keeps the raw device value.
		lineTypeCombx.setSelectedIndex(getCbxIndexByValue(lineTypeValue, lineType));
		oldLineProfile[0] = lineType;
	}
	value = ((SnmpInt) configEntry[i++]).intValue();
	oldLineProfile[1] = value;
	((SnmpInt) configEntry[i++]).intValue();
	// Port status: 1 enables only the disable button, 2 only the enable button, 3 both. Any other
	// value leaves both disabled, as clearScreen set them.
	value = ((SnmpInt) configEntry[i++]).intValue();
	portStatusTF.setText( getStringByValue( adminStatusOption, adminStatusValue, value ) );
    if(value == 1){
       disableBtn.setEnabled(true);
       enableBtn.setEnabled(false);
    }
    else if( value == 2 ) {
      disableBtn.setEnabled(false);
      enableBtn.setEnabled(true);
    }
    else if( value == 3 ) {
      disableBtn.setEnabled(true);
      enableBtn.setEnabled(true);
    }
   
	value = ((SnmpInt) configEntry[i++]).intValue();
	psdTypeCombx.setSelectedIndex(getCbxIndexByValue(psdMskTypeValue, value));
	oldLineProfile[2] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	// Selecting the rate mode here fires the rate-mode listener, which shows or hides the minimum
	// spinners before their values are set below.
	rateModeCombx.setSelectedIndex(getCbxIndexByValue(rateModeValue, value));
	oldLineProfile[3] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucTargetMarginTF.setText(value + "");
	oldLineProfile[4] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucMaxMarginTF.setText(value + "");
	oldLineProfile[5] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucMinMarginTF.setText(value + "");
	oldLineProfile[6] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucDnMarginTF.setText(value + "");
	oldLineProfile[7] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucUpMarginTF.setText(value + "");
	oldLineProfile[8] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucUpTimeTF.setText(value+"");
	oldLineProfile[9] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucDnTimeTF.setText(value+"");
	oldLineProfile[10] = value;
	// Rates are read as gauges and narrowed to int. The spinners show them divided by 1000, so
	// 2048000 appears as 2048.
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[11] = value;
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[12] = value;
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[13] = value;
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[14] = value;
	// The pair that fills the spinners depends on the line type: fastOnly (2) uses columns 11 and
	// 13, interleavedOnly (3) uses columns 12 and 14. Any other value leaves the spinners at the 0
	// that clearScreen set.
	if(lineTypeIndex == 2) {
		atucMinRateSP.setValue(new Integer( oldLineProfile[11]/1000));
		atucMaxRateSP.setValue(new Integer( oldLineProfile[12]/1000));
	}
	else if(lineTypeIndex == 3) {
		atucMinRateSP.setValue(new Integer( oldLineProfile[13]/1000));
		atucMaxRateSP.setValue(new Integer( oldLineProfile[14]/1000));
	}
	value = ((SnmpInt) configEntry[i++]).intValue();
	atucMaxDelayTF.setText(value+"");
	oldLineProfile[15] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	aturTargetMarginTF.setText(value+"");
	oldLineProfile[16] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	aturMaxMarginTF.setText(value+"");
	oldLineProfile[17] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	aturMinMarginTF.setText(value+"");
	oldLineProfile[18] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	aturDnMarginTF.setText(value+"");
	oldLineProfile[19] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	aturUpMarginTF.setText(value+"");
	oldLineProfile[20] = value;
	value =((SnmpInt) configEntry[i++]).intValue();
	aturUpTimeTF.setText(value+"");
	oldLineProfile[21] = value;
	value = ((SnmpInt) configEntry[i++]).intValue();
	aturDnTimeTF.setText(value+"");
	oldLineProfile[22] = value;
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[23] = value;
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[24] = value;
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[25] = value;
	value = (int) ((SnmpGauge) configEntry[i++]).longValue();
	oldLineProfile[26] = value;
	// ATUR follows the same choice: fastOnly uses columns 25 and 27, interleavedOnly uses columns
	// 26 and 28.
	if(lineTypeIndex == 2) {
		aturMinRateSP.setValue(new Integer( oldLineProfile[23]/1000));
		aturMaxRateSP.setValue(new Integer( oldLineProfile[24]/1000));
	}
	else if(lineTypeIndex == 3) {
		aturMinRateSP.setValue(new Integer( oldLineProfile[25]/1000));
		aturMaxRateSP.setValue(new Integer( oldLineProfile[26]/1000));
	}
	value = ((SnmpInt) configEntry[i++]).intValue();
	aturMaxDelayTF.setText(value+"");
	oldLineProfile[27] = value;
	setNormalCursor( );
	refreshBtn.setEnabled(true);
	submitBtn.setEnabled(true);
	commitBtn.setEnabled(true);
  }
  /**
   * Called through propertyChange once the host reports registration, after po is in place. It
   * hands po to both SNMP objects, reads deviceType, converts PortIndex from a DSL interface index
   * to a 1-based line port and selects that port, which starts the load. Example: a PortIndex
   * equal to the device's minimum DSL interface index selects Port 1; without PortIndex, Port 1 is
   * selected.
   */
  public void customInit( Applet a ) {
    snmpUtil.setParameterObject( po );
    query.setParameterObject( po );
    refreshBtn.setEnabled(false);
    submitBtn.setEnabled(false);
    commitBtn.setEnabled(false);
    // deviceType must be set before the selection below, because every index conversion during the
    // load uses it.
    deviceType = Integer.parseInt( getParameter("DEVICE_TYPE") );  
    int linePort = 1;
    if(po.getParameter("PortIndex")!=null){
    	linePort = Integer.parseInt((String) po.getParameter("PortIndex")) 
    						 - AMAIndexUtil.getMinDslIfIndex(this.deviceType) + 1;
    }
    portComb.setSelectedIndex(linePort-1);
  }
  /**
   * Stops parameter-change notifications and drops po; getParameter then skips straight to the
   * applet or Utility.
   */
  public void destroy() {
     // Unregister listening in here
    if(po != null) {
      po.removeParameterChangeListener(this);
      this.po = null;
    }
    if(query != null) {}
    if(snmpUtil != null){}
  }
  /**
   * Expects a Boolean as the new value: true runs customInit, false locks the three action
   * buttons.
   */
  public void propertyChange(PropertyChangeEvent pc) {
    /* Get the value of the new registered property */
    Boolean b = (Boolean) pc.getNewValue();
    if (b.booleanValue()) {
      customInit(null);
    }
    else {
      submitBtn.setEnabled(false);
      commitBtn.setEnabled(false);
      refreshBtn.setEnabled(false);
    }
  }
  public void parameterChanged(ParameterObject po ) {
  }
	/**
	 * Must be called before customInit, which reads PortIndex from po. It also registers this
	 * panel for parameter changes.
	 */
	public void setParameterObject( ParameterObject po ) {
    this.po = po;
    initializeParameters( );
   }
  /**
   * Receives asynchronous query results from the query object. It fills the same fields and
   * oldLineProfile slots as setQueryResult, but reads rate values as SnmpUnsignedInt.
   */
  class QueryAdapter extends AskeyQueryAdapter {
    LineProfileScreen adaptee = null;
    public QueryAdapter( LineProfileScreen attributePanel ) {
      this.adaptee = attributePanel;
    }

    /**
     * queryId is ignored. A null array means the query failed: error code 22 gets the timeout
     * message, any other code gets the query's error text, and the query is stopped.
     */
    public void setQueryResultSet( SnmpVar[] configEntry,int queryId) {
    	int i = 0, value;
  	int lineTypeIndex = -1, lineType = 0;
    	if(configEntry != null) {
		  	lineType = ((SnmpInt) configEntry[i++]).intValue();
			{
				lineTypeIndex = lineType;
				lineTypeCombx.setSelectedIndex(getCbxIndexByValue(lineTypeValue, lineType));
				oldLineProfile[0] = lineType;
			}
			value = ((SnmpInt) configEntry[i++]).intValue();
			oldLineProfile[1] = value;
			((SnmpInt) configEntry[i++]).intValue();
			value = ((SnmpInt) configEntry[i++]).intValue();
			portStatusTF.setText( getStringByValue( adminStatusOption, adminStatusValue, value ) );
		    if(value == 1){
		       disableBtn.setEnabled(true);
		       enableBtn.setEnabled(false);
		    }
		    else if( value == 2 ) {
		      disableBtn.setEnabled(false);
		      enableBtn.setEnabled(true);
		    }
		    else if( value == 3 ) {
		      disableBtn.setEnabled(true);
		      enableBtn.setEnabled(true);
		    }
		   
			value = ((SnmpInt) configEntry[i++]).intValue();
			psdTypeCombx.setSelectedIndex(getCbxIndexByValue(psdMskTypeValue, value));
			oldLineProfile[2] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			rateModeCombx.setSelectedIndex(getCbxIndexByValue(rateModeValue, value));
			oldLineProfile[3] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucTargetMarginTF.setText(value + "");
			oldLineProfile[4] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucMaxMarginTF.setText(value + "");
			oldLineProfile[5] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucMinMarginTF.setText(value + "");
			oldLineProfile[6] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucDnMarginTF.setText(value + "");
			oldLineProfile[7] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucUpMarginTF.setText(value + "");
			oldLineProfile[8] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucUpTimeTF.setText(value+"");
			oldLineProfile[9] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucDnTimeTF.setText(value+"");
			oldLineProfile[10] = value;
			// Rates are narrowed from the unsigned value to int and divided by 1000 for the
			// spinners, as in setQueryResult.
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[11] = value;
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[12] = value;
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[13] = value;
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[14] = value;
			if(lineTypeIndex == 2) {
				atucMinRateSP.setValue(new Integer( oldLineProfile[11]/1000));
				atucMaxRateSP.setValue(new Integer( oldLineProfile[12]/1000));
			}
			else if(lineTypeIndex == 3) {
				atucMinRateSP.setValue(new Integer( oldLineProfile[13]/1000));
				atucMaxRateSP.setValue(new Integer( oldLineProfile[14]/1000));
			}
			value = ((SnmpInt) configEntry[i++]).intValue();
			atucMaxDelayTF.setText(value+"");
			oldLineProfile[15] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			aturTargetMarginTF.setText(value+"");
			oldLineProfile[16] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			aturMaxMarginTF.setText(value+"");
			oldLineProfile[17] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			aturMinMarginTF.setText(value+"");
			oldLineProfile[18] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			aturDnMarginTF.setText(value+"");
			oldLineProfile[19] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			aturUpMarginTF.setText(value+"");
			oldLineProfile[20] = value;
			value =((SnmpInt) configEntry[i++]).intValue();
			aturUpTimeTF.setText(value+"");
			oldLineProfile[21] = value;
			value = ((SnmpInt) configEntry[i++]).intValue();
			aturDnTimeTF.setText(value+"");
			oldLineProfile[22] = value;
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[23] = value;
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[24] = value;
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[25] = value;
			value = (int) ((SnmpUnsignedInt) configEntry[i++]).longValue();
			oldLineProfile[26] = value;
			if(lineTypeIndex == 2) {
				aturMinRateSP.setValue(new Integer( oldLineProfile[23]/1000));
				aturMaxRateSP.setValue(new Integer( oldLineProfile[24]/1000));
			}
			else if(lineTypeIndex == 3) {
				aturMinRateSP.setValue(new Integer( oldLineProfile[25]/1000));
				aturMaxRateSP.setValue(new Integer( oldLineProfile[26]/1000));
			}
			value = ((SnmpInt) configEntry[i++]).intValue();
			aturMaxDelayTF.setText(value+"");
			oldLineProfile[27] = value;
			setNormalCursor( );
			submitBtn.setEnabled(true);
			commitBtn.setEnabled(true);			
    	}
    	else {
    		setNormalCursor();
    		if(query.getErrorCode() == 22)
    			SNMPUtil.showStatus(UIUtil.getWindow(LineProfileScreen.this.jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    		else
    			SNMPUtil.showStatus(UIUtil.getWindow(LineProfileScreen.this.jPanel1), query.getErrorString());
    		query.breakQuery();
    	}
    	// Refresh is unlocked in both branches; Submit and Commit are unlocked only after a
    	// successful fill.
    	refreshBtn.setEnabled(true);
    }
  }
  /**
   * Clears first so that a failed load cannot leave the previous values in place, then reloads
   * synchronously.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    clearScreen();
    getValue();
  }
  /**
   * Opens the commit dialog with this panel, the applet, the parameters and the debug flag, and
   * restores the cursor when showCommitDialog returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor( );
    CommitScreen.showCommitDialog( this, applet, po, isDebug );
    setNormalCursor( );
  }
  /**
   * Locks the three buttons, then sends the queued group only when haveAndSavedConfigParameter
   * returns true. After a send they stay locked until setResult unlocks them or reloads. Any
   * exception, including a NumberFormatException from the diff, unlocks them here.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
  	try {
      setBusyCursor();
      refreshBtn.setEnabled(false);
      submitBtn.setEnabled(false);
  	  commitBtn.setEnabled(false);
      if (haveAndSavedConfigParameter()) {
      	snmpUtil.setValues("LineProfileConfiguration");
      }
      else {
        setNormalCursor( );
        refreshBtn.setEnabled(true);
        submitBtn.setEnabled(true);
  	    commitBtn.setEnabled(true);
      }
  	}
  	catch( Exception ex ) {
  		ex.printStackTrace();
  		setNormalCursor( );
  		refreshBtn.setEnabled(true);
  		submitBtn.setEnabled(true);
	    commitBtn.setEnabled(true);
  	}
  }

  /**
   * Disables its own button before sending status 2, so a second click cannot send again. The
   * reload after the set result sets both port buttons from the new status.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    disableBtn.setEnabled(false);
    cfgStatus(2);
  }

  /**
   * Same pattern as the disable button, sending status 1, which also sets portAdminStatus to true.
   */
  public void jButton2_actionPerformed(ActionEvent e) {
    enableBtn.setEnabled(false);
    cfgStatus(1);
  }
  /**
   * Enter on a focused, enabled button runs the same action as a click. The other two key handlers
   * follow the same pattern.
   */
  public void refreshBtn_keyPressed(KeyEvent ke) {
    if (ke.getKeyCode( ) == KeyEvent.VK_ENTER && refreshBtn.hasFocus( ) && refreshBtn.isEnabled( )) {
      refreshBtn_actionPerformed(null);
    }
  }
  public void submitBtn_keyPressed(KeyEvent ke) {
    if (ke.getKeyCode( ) == KeyEvent.VK_ENTER && submitBtn.hasFocus( ) && submitBtn.isEnabled( )) {
      submitBtn_actionPerformed(null);
    }
  }
  public void commitBtn_keyPressed(KeyEvent ke) {
    if (ke.getKeyCode( ) == KeyEvent.VK_ENTER && commitBtn.hasFocus( ) && commitBtn.isEnabled( )) {
      commitBtn_actionPerformed(null);
    }
  }

  /**
   * Margin fields are clamped to 0 to 310 when focus leaves, so an empty or oversized entry is
   * corrected before inRange sees it.
   */
  public void atucTargetMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucTargetMarginTF, 0, 310);
  }

  public void atucTargetMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void atucMaxMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucMaxMarginTF, 0, 310);
  }

  public void atucMaxMarginTF_keyTyped(KeyEvent e) {
   Consume(e);
  }

  public void atucMinMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucMinMarginTF, 0, 310);
  }

  public void atucMinMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void atucUpMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucUpMarginTF, 0, 310);
  }

  public void atucUpMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void atucDnMarginTF_focusLost(FocusEvent e) {
    FocusLost(atucDnMarginTF, 0, 310);
  }

  public void atucDnMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  /**
   * Time fields are clamped to 0 to 16383, matching the tooltip and inRange.
   */
  public void atucUpTimeTF_focusLost(FocusEvent e) {
    FocusLost(atucUpTimeTF, 0, 16383);
  }

  public void atucUpTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void atucDnTimeTF_focusLost(FocusEvent e) {
    FocusLost(atucDnTimeTF, 0, 16383);
  }

  public void atucDnTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  /**
   * Delay fields are clamped to 0 to 255, the same bound that inRange checks.
   */
  public void atucMaxDelayTF_focusLost(FocusEvent e) {
    FocusLost(atucMaxDelayTF, 0, 255);
  }

  public void atucMaxDelayTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  /**
   * ATUR fields use the same bounds as their ATUC counterparts.
   */
  public void aturTargetMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturTargetMarginTF, 0, 310);
  }

  public void aturTargetMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void aturMaxMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturMaxMarginTF, 0, 310);
  }

  public void aturMaxMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void aturMinMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturMinMarginTF, 0, 310);
  }

  public void aturMinMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void aturUpMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturUpMarginTF, 0, 310);
  }

  public void aturUpMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void aturDnMarginTF_focusLost(FocusEvent e) {
    FocusLost(aturDnMarginTF, 0, 310);
  }

  public void aturDnMarginTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void aturUpTimeTF_focusLost(FocusEvent e) {
    FocusLost(aturUpTimeTF, 0, 16383);
  }

  public void aturUpTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  public void aturDnTimeTF_focusLost(FocusEvent e) {
    FocusLost(aturDnTimeTF, 0, 16383);
  }

  public void aturDnTimeTF_keyTyped(KeyEvent e) {
    Consume(e);
  }

  /**
   * Last of the field handlers. The ATUR delay is clamped to 0 to 255 like atucMaxDelayTF, and its
   * slot in oldLineProfile is 27.
   */
  public void aturMaxDelayTF_focusLost(FocusEvent e) {
    FocusLost(aturMaxDelayTF, 0, 255);
  }
  public void aturMaxDelayTF_keyTyped(KeyEvent e) {
    Consume(e);
  }
}
