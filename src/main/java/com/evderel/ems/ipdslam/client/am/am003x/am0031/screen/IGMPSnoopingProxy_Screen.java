/*
 * A Swing panel that reads and writes ten scalar SNMP values for IGMP snooping and proxy settings
 * through SNMPUtil. The host sets connection parameters with setProperties, then calls customInit,
 * which starts a background query thread whose run method fills the controls. The Refresh button
 * and every successful set start that thread again. Submit (configure) builds one SnmpInt per OID
 * in the same index order and sends them as a single multi-value set. The outcome arrives later in
 * setResult, because jbInit registers the panel as the ConfigResultListener. Commit hands the
 * shared ParameterObject to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * CustomInterface supplies the host lifecycle (setProperties, customInit, destroy), Runnable is
 * the body of the query thread, and ConfigResultListener receives the result of each set started
 * by configure.
 */
public class IGMPSnoopingProxy_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
	/**
	 * Filled by setProperties; the same instance goes to SNMPUtil in customInit and to
	 * CommitDialog on commit, so all SNMP traffic from this screen uses one set of parameters.
	 */
	private ParameterObject                  po = new ParameterObject();
	/**
	 * Stays null when the no-argument constructor is used; it is passed as-is to SNMPUtil in
	 * jbInit and to CommitDialog.
	 */
	private java.applet.Applet               applet = null;
	private SNMPUtil                         miniDslamUtil = null;
	private Thread                           queryThread = null;
	/**
	 * Set by stopQueryThread so a query that returns after the screen was stopped exits without
	 * touching the controls; startQueryThread clears it.
	 */
	private boolean                          isThreadStop = false;
	/**
	 * The position of each OID is the contract shared by run and configure: 0 goes to the
	 * administrative-state radios, 1 to the query-version radios, 2 to the report/leave-version
	 * radios, 3 to jSpinner1, 4 to jCheckBox2, 5 to jSpinner4 and 6 to jSpinner5 (snooping panel),
	 * then 7 to jSpinner2, 8 to jSpinner3 and 9 to jCheckBox1 (proxy panel).
	 */
	private String[]                         queryOIDList = {".1.3.6.1.4.1.3646.1300.6.1.16.3.1.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.1.16.3.2.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.1.16.3.3.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.3.1.3.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.3.1.5.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.3.1.6.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.3.1.7.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.14.2.0", 
	                                                         ".1.3.6.1.4.1.3646.1300.6.14.3.0",
	                                                         ".1.3.6.1.4.1.3646.1300.6.14.4.0"};
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton submitBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"IGMP Snooping / Proxy Setting");
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4,"IGMP Snooping Setting");
	Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6,"IGMP Proxy Parameter");
	JLabel jLabel1 = new JLabel();
	NumberJSpinner jSpinner1 = new NumberJSpinner(30,1,600,1,"Aging Time");
	NumberJSpinner jSpinner2 = new NumberJSpinner(2,1,5,1,"Robustness (Query Retry)");
	NumberJSpinner jSpinner3 = new NumberJSpinner(100,1,6000,1,"Query Response Interval");
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JCheckBox jCheckBox1 = new JCheckBox();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JButton commitBtn = new JButton();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	NumberJSpinner jSpinner4 = new NumberJSpinner(2,1,5,1,"");
	NumberJSpinner jSpinner5 = new NumberJSpinner(100,1,6000,1,"");
	JCheckBox jCheckBox2 = new JCheckBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel5 = new JPanel();
	Border border8 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8,"IGMP Setting");
	Border border10 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	FlowLayout flowLayout1 = new FlowLayout();
	GridLayout gridLayout1 = new GridLayout();
	Border border11 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border12 = new TitledBorder(border11,"IGMP Proxy Setting");
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JRadioButton jRadioButton4 = new JRadioButton();
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();
	JRadioButton jRadioButton7 = new JRadioButton();
	JRadioButton jRadioButton8 = new JRadioButton();
	JRadioButton jRadioButton9 = new JRadioButton();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	ButtonGroup buttonGroup3 = new ButtonGroup();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Used by main for standalone testing, so applet stays null.
	 */
	public IGMPSnoopingProxy_Screen()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public IGMPSnoopingProxy_Screen(java.applet.Applet applet)
	{
		this.applet = applet;       
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Test harness that shows the panel in a frame and calls SNMPUtil.initForTest only after the
	 * frame is visible.
	 */
	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		frame.setTitle("IGMP Snooping/Proxy Test");
		frame.setSize(600,480);
		IGMPSnoopingProxy_Screen igmpSnoopingProxy_Screen = new IGMPSnoopingProxy_Screen();
		frame.getContentPane().add(igmpSnoopingProxy_Screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(igmpSnoopingProxy_Screen);
	}
	
	/**
	 * Builds the layout, then creates miniDslamUtil and registers this panel for set results;
	 * customInit, configure and destroy all depend on that object, so this must run in the
	 * constructor before any of them.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		submitBtn.setToolTipText("");
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new IGMPSnoopingProxy_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new IGMPSnoopingProxy_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new IGMPSnoopingProxy_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter(this));
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(gridLayout1);
		jRadioButton1.setText("Disable");
		jRadioButton2.setText("Enable Snooping");
		jRadioButton3.setText("Enable Proxy");
		jPanel3.setBorder(border5);
		jPanel3.setLayout(gridBagLayout2);
		jPanel4.setBorder(border12);
		jPanel4.setLayout(gridBagLayout3);
		jLabel1.setMaximumSize(new Dimension(172, 18));
		jLabel1.setMinimumSize(new Dimension(172, 18));
		jLabel1.setPreferredSize(new Dimension(172, 18));
		jLabel1.setText("Aging Time (sec): ");
		jLabel2.setText("Query Retries: ");
		jLabel3.setText("Query Response Interval (0.1sec): ");
		jLabel4.setText("Immediate Leave: ");
		jSpinner1.setMinimumSize(new Dimension(31, 22));
		jSpinner1.setPreferredSize(new Dimension(31, 22));
		jSpinner2.setMinimumSize(new Dimension(200, 22));
		jSpinner2.setPreferredSize(new Dimension(200, 22));
		jSpinner3.setMinimumSize(new Dimension(200, 22));
		jSpinner3.setPreferredSize(new Dimension(200, 22));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new IGMPSnoopingProxy_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new IGMPSnoopingProxy_Screen_commitBtn_actionAdapter(this));
		jLabel5.setText("Query Response Interval (0.1sec): ");
		jLabel6.setText("Query Retries: ");
		jLabel7.setText("Immediate Leave: ");
		jSpinner5.setMinimumSize(new Dimension(31, 22));
		jSpinner5.setPreferredSize(new Dimension(31, 22));
		jPanel5.setBorder(border9);
		jPanel5.setLayout(gridBagLayout1);
		// Three rows hold jPanel5 (administrative state and versions), jPanel3 (snooping) and
		// jPanel4 (proxy), added in that order below.
		gridLayout1.setRows(3);
		jLabel8.setText("Administrative State:");
		jLabel9.setText("Query Version:");
		jLabel10.setText("Report / Leave Version:");
		jRadioButton4.setText("IGMPv2");
		jRadioButton5.setText("IGMPv3");
		jRadioButton6.setText("Auto");
		jRadioButton7.setText("IGMPv2");
		jRadioButton8.setText("IGMPv3");
		jRadioButton9.setText("Auto");
		this.add(jPanel1,BorderLayout.CENTER);
		this.add(jPanel2,BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(submitBtn);
		jPanel2.add(commitBtn);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup1.add(jRadioButton3);
		// The proxy section: the retries and response-interval spinners in rows 0 and 1, and the
		// immediate-leave check box in row 2.
		jPanel4.add(jLabel2,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
		jPanel4.add(jLabel3,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
		jPanel4.add(jLabel4,       new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 10, 0), 0, 0));
		jPanel4.add(jCheckBox1,       new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 15), 0, 0));
		jPanel4.add(jSpinner2,       new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
		jPanel4.add(jSpinner3,       new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
		// The snooping section: aging time, retries, response interval and immediate leave in rows
		// 0 to 3, with labels in column 0 and controls in column 1.
		jPanel3.add(jLabel6,                   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 19, 0, 24), 0, 0));
		jPanel3.add(jLabel7,                   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 16, 71), 0, 0));
		jPanel3.add(jLabel5,           new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 0, 0), 0, 0));
		jPanel3.add(jLabel1,           new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 19, 0, 0), 0, 0));
		jPanel3.add(jSpinner5,               new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 26, 0, 111), 173, 0));
		jPanel3.add(jSpinner4,               new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 26, 0, 111), 173, 0));
		jPanel3.add(jCheckBox2,                      new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 26, 16, 290), 0, 0));
		jPanel3.add(jSpinner1,                   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 26, 0, 111), 173, 0));
		jPanel1.add(jPanel5, null);
        jPanel1.add(jPanel3, null);
        jPanel1.add(jPanel4, null);
		buttonGroup2.add(jRadioButton4);
		buttonGroup2.add(jRadioButton5);
		buttonGroup2.add(jRadioButton6);
		buttonGroup3.add(jRadioButton7);
		// In jPanel5, column 0 holds the labels and columns 1 to 3 the radio buttons. The
		// query-version buttons sit in row 1 and span two rows with a large bottom inset, and the
		// report/leave buttons sit in row 2.
		jPanel5.add(jRadioButton5,          new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 61, 54), 0, 0));
		jPanel5.add(jRadioButton7,          new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 31, 22, 0), 0, 0));
		jPanel5.add(jRadioButton9,          new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 28, 22, 149),  0, 0));
		jPanel5.add(jRadioButton6,          new GridBagConstraints(3, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 61, 149), 0, 0));
		jPanel5.add(jRadioButton8,          new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 30, 22, 54), 0, 0));
		jPanel5.add(jLabel10,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 19, 22, 0), 0, 0));
		jPanel5.add(jLabel9,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 0, 47), 0, 0));
		jPanel5.add(jLabel8,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 19, 0, 16), 0, 0));
		jPanel5.add(jRadioButton4,    new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 61, 0), 0, 0));
		jPanel5.add(jRadioButton1,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 0, 0), 0, 0));
		jPanel5.add(jRadioButton2,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 0, 0), 0, 0));
		jPanel5.add(jRadioButton3,     new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 0, 101), 0, 0));
		// jRadioButton8 and 9 join buttonGroup3 here, after jRadioButton7 was added above; only
		// group membership makes 7 to 9 mutually exclusive, and add order does not affect that.
		buttonGroup3.add(jRadioButton8);
		buttonGroup3.add(jRadioButton9);
		// Runs after all children are added so the font change reaches every nested component.
		UIUtil.setAllComponentFont(this);
		this.miniDslamUtil = new SNMPUtil(this.applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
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
	 * Toggles only Refresh and Submit; the Commit button keeps whatever state it has.
	 */
	public void setBtnState(boolean isEnable)
	{
		refreshBtn.setEnabled(isEnable);
		submitBtn.setEnabled(isEnable);
	}
	
	/**
	 * Empty, so run leaves the previous values on screen until the new query result replaces them.
	 */
	public void clearScreen()
	{
	}
	
	public void setProperties(Properties prop)
	{
		po.setParameters(prop);
	}
	
	/**
	 * Expects setProperties to have filled po already; it binds po to the SNMP helper and then
	 * starts the first query.
	 */
	public void customInit(java.applet.Applet applet)
	{
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}
	
	/**
	 * Listeners are removed and the query thread is stopped before the SNMP helper is released, so
	 * no running query is left using released resources.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	
	/**
	 * Each call creates and starts a new thread running run.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * The flag is set before the interrupt, so run sees it as soon as queryValues returns and
	 * skips all screen updates.
	 */
	public void stopQueryThread()
	{
		isThreadStop = true;
		if(queryThread != null)
		{
			queryThread.interrupt();
		}
		queryThread = null;
	}
	
	/**
	 * Shows the busy cursor and disables the buttons, fetches all ten values in one request, and
	 * maps them onto the controls by index. On success it re-enables the buttons and restores the
	 * cursor.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		
		try
		{
			// On success the result is an SnmpVar array in queryOIDList order; null or SnmpNull
			// signals failure.
			Object result = miniDslamUtil.queryValues(queryOIDList,SNMPUtil.QUERY_TYPE_MULTI);
			if(isThreadStop)
				return;
			
			// A timeout gets a fixed hint about reachability or a read-only community, and any
			// other failure shows the helper's last error text. Only Refresh is re-enabled, so the
			// user can retry but cannot submit stale values.
			if(result == null || result instanceof SnmpNull)
			{
				// error code 22: SNMP request timed out
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				}
				else
				{
					SNMPUtil.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				return;
			}
			
			SnmpVar[] vars = (SnmpVar[])result;
			
			// A value of 3 selects Disable, 1 selects Enable Snooping, and any other value, for
			// example 2, selects Enable Proxy; configure writes 1, 2 and 3 for the same three
			// buttons.
			int enableValue = ((SnmpInt)vars[0]).intValue();
			if(enableValue == 3)
			{
				jRadioButton1.setSelected(true);
			}
			else if(enableValue == 1)
			{
				jRadioButton2.setSelected(true);
			}
			else
			{
				jRadioButton3.setSelected(true);
			}
			
			// A value of 2 selects IGMPv2, 3 selects IGMPv3, and anything else selects Auto;
			// configure writes 100 for Auto, which falls into that else branch.
			int v2v3V3v2 = ((SnmpInt)vars[1]).intValue();
			if(v2v3V3v2 == 2)
			{
				jRadioButton4.setSelected(true);
			}
			else if(v2v3V3v2 == 3)
			{
				jRadioButton5.setSelected(true);
			}
			else
			{
				jRadioButton6.setSelected(true);
			}
			int v2v3V3v2_1 = ((SnmpInt)vars[2]).intValue();
			if(v2v3V3v2_1 == 2)
			{
				jRadioButton7.setSelected(true);
			}
			else if(v2v3V3v2_1 == 3)
			{
				jRadioButton8.setSelected(true);
			}
			else
			{
				jRadioButton9.setSelected(true);
			}
			// Indices are read out of order: 3 goes to snooping aging, 7 to 9 go to the proxy
			// panel, and 4 to 6 go back to the snooping panel.
			int igmpSnoopingAgingTime = ((SnmpInt)vars[3]).intValue();
			jSpinner1.getModel().setValue(new Integer(igmpSnoopingAgingTime));
			
			
			int robustness = ((SnmpInt)vars[7]).intValue();
			jSpinner2.getModel().setValue(new Integer(robustness));
			
			int qriTime = ((SnmpInt)vars[8]).intValue();
			jSpinner3.getModel().setValue(new Integer(qriTime));
			
			int immediateLeave = ((SnmpInt)vars[9]).intValue();
			// Only 1 checks the box; configure writes 2 for unchecked, and any other value also
			// clears it.
			if(immediateLeave == 1)
			{
				jCheckBox1.setSelected(true);
			}
			else
			{
				jCheckBox1.setSelected(false);
			}

			int immediateLeave1 = ((SnmpInt)vars[4]).intValue();
			if(immediateLeave1 == 1)
			{
				jCheckBox2.setSelected(true);
			}
			else
			{
				jCheckBox2.setSelected(false);
			}
			
			int queryRetries1 = ((SnmpInt)vars[5]).intValue();
			jSpinner4.getModel().setValue(new Integer(queryRetries1));
			
			int qriTime2 = ((SnmpInt)vars[6]).intValue();
			jSpinner5.getModel().setValue(new Integer(qriTime2));
		}
		catch(Exception e)
		{
			// For example, if an element is not an SnmpInt the cast throws; controls already set
			// keep their new values, and execution falls through to re-enable the buttons below.
			e.printStackTrace();
		}
		
		setBtnState(true);
		setNormalCursor();
	}
	
	/**
	 * Asks for confirmation, collects the control values into an array indexed like queryOIDList,
	 * and sends them in one multi-value set. The reply comes asynchronously to setResult, so on
	 * the normal path the cursor stays busy and the buttons stay disabled here.
	 */
	public void configure()
	{
		String msg = "Are you sure to submit the data?";
		// Choosing Enable Snooping replaces the generic prompt with a warning about uplink ports
		// wired to another NE's subtending port.
		if(jRadioButton2.isSelected())
		{
			msg = "IGMP snooping may be malfunctioned if the uplink port is " +
			"connected to another NE's subtending port.\n Are you sure to modify the data? ";
		}
		int confirm = JOptionPane.showConfirmDialog(
				UIUtil.getFrame(this),
				msg,
				"Submit",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null);
		// Any answer other than Yes, including closing the dialog, leaves the screen unchanged.
		if(confirm != JOptionPane.YES_OPTION)
		{
			return;
		}
		
		setBusyCursor();
		setBtnState(false);
		
		// Sized from queryOIDList so values[i] always pairs with OID i when the SnmpInt array is
		// built.
		int[] values = new int[this.queryOIDList.length];
		
		if(jRadioButton2.isSelected())
		{
			values[0] = 1;
		}
		else if(jRadioButton3.isSelected())
		{
			values[0] = 2;
		}
		else
		{
			values[0] = 3;
		}
		
		// Auto is sent as 100 for both version groups, and run maps any value other than 2 or 3
		// back to Auto.
		if(jRadioButton4.isSelected())
	    {
			values[1] = 2;
		}
	    else if(jRadioButton5.isSelected())
	    {
		    values[1] = 3;
	    }
	    else
	    {
		    values[1] = 100;
	    }
		   
		if(jRadioButton7.isSelected())
	    {
			values[2] = 2;
		}
	    else if(jRadioButton8.isSelected())
	    {
		    values[2] = 3;
	    }
	    else
	    {
		    values[2] = 100;
	    }
		
		// Spinner models hold Integer objects; the same types are written into them by run.
		values[3] = ((Integer)this.jSpinner1.getModel().getValue()).intValue();
		
		values[7] = ((Integer)this.jSpinner2.getModel().getValue()).intValue();

		values[8] = ((Integer)this.jSpinner3.getModel().getValue()).intValue();
		
		// Immediate leave is sent as 1 when checked and 2 when not; the snooping box at index 4
		// follows the same rule.
		if(this.jCheckBox1.isSelected())
		{
			values[9] = 1;
		}
		else
		{
			values[9] = 2;
		}
		
		if(this.jCheckBox2.isSelected())
		{
			values[4] = 1;
		}
		else
		{
			values[4] = 2;
		}
		values[5] = ((Integer)this.jSpinner4.getModel().getValue()).intValue();
		values[6] = ((Integer)this.jSpinner5.getModel().getValue()).intValue();
		
		// Wraps each value in the same order as queryOIDList; reordering either array would send
		// values to the wrong OIDs.
		SnmpVar[] vars = {new SnmpInt(values[0]),
				          new SnmpInt(values[1]),
				          new SnmpInt(values[2]),
				          new SnmpInt(values[3]),
				          new SnmpInt(values[4]),
				          new SnmpInt(values[5]),
				          new SnmpInt(values[6]),
				          new SnmpInt(values[7]),
		                  new SnmpInt(values[8]),
		                  new SnmpInt(values[9])};                  
		                  
		try
		{
			// The string is passed to the helper together with the multi-value flag, and the set's
			// outcome is later delivered to setResult.
			miniDslamUtil.setValues(queryOIDList,vars,SNMPUtil.SET_MULTIPLE_VALUE,"MACandIGMPConfiguration");
		}
		catch(Exception e)
		{
			// On an exception no result event is expected, so the error is shown and the buttons
			// and cursor are reset here.
			e.printStackTrace();
			SNMPUtil.showStatus(UIUtil.getFrame(this),
					"Configuration Result",
					String.valueOf(e.getMessage()),
					JOptionPane.ERROR_MESSAGE);
			setBtnState(true);
			setNormalCursor();
		}
	}
	
	/**
	 * Re-enables the buttons first. A failed set restores the cursor here and shows either the
	 * timeout hint or the per-variable result. A timeout also disables Submit again, leaving only
	 * Refresh. A successful set starts a new query, whose run restores the cursor and reloads the
	 * values the device now holds.
	 */
	public void setResult(ConfigResultEvent e)
	{
		setBtnState(true);
		
		Vector result = SNMPUtil.getConfigResult(e);
		if(!SNMPUtil.isConfigSuccess(result))
		{
			if(SNMPUtil.isTimeOut(result))
			{
				SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
				submitBtn.setEnabled(false);
			}
			else
			{				
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
			}
			
			setNormalCursor();
		}
		else
		{
			startQueryThread();
		}
	}
	
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}
	
	public void submitBtn_actionPerformed(ActionEvent e)
	{
		configure();
	}
	/**
	 * Opens a CommitDialog with the screen's parameters, runs commit, and destroys the dialog once
	 * commit returns; the query and set state of this screen is not touched.
	 */
	public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
        dialog.setParameterObject(this.po);
        dialog.commit();
        dialog.destroy();
    }
	/**
	 * Enter only triggers doClick while the button is enabled, so the keyboard cannot start a
	 * query while one is in progress; the submit and commit handlers below follow the same rule.
	 */
	void refreshBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER&&this.refreshBtn.isEnabled())
		{
			this.refreshBtn.doClick();
		}
	}
	
	void submitBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER&&this.submitBtn.isEnabled())
		{
			this.submitBtn.doClick();
		}
	}
	void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER&&this.commitBtn.isEnabled())
        {
            this.commitBtn.doClick();
        }
    }

}
