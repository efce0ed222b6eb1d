/*
 * Swing panel that lists, adds and deletes filter sub rules on a device over SNMP. It keeps one
 * read-only table per sub-rule kind plus a combined summary table, and shows whichever one
 * refreshTypeCB selects. Refreshes run on a background thread through run(), which queries seven
 * sub-rule tables in a fixed order and stops at the first that fails. Adds and deletes first read
 * the parent rule's state, disable an enabled rule, send an asynchronous set, then re-enable the
 * rule. Set outcomes reach setResult, which reaches the waiting thread only through the
 * CONFIG_ACTION, wait and error fields, so every set assigns all three before calling setValues.
 * customInit must run before any query or set, because it creates the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Implements CustomInterface for the host's customInit, destroy and setProperties calls, Runnable
 * so that run() is the refresh body, and ConfigResultListener so that setResult receives the
 * outcome of every set this panel sends.
 */
public class FilterSubRule_Main_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

	///////////////config
	JDialog dialog;
	/**
	 * One configuration panel, reused by every Add. Its OK button is wired to add() in init. add
	 * reads the rule ID, the sub rule ID, the sub-rule kind and the per-kind fields from it.
	 */
	FilterSubRule_Cfg_Screen  cfgPanel = new FilterSubRule_Cfg_Screen();
	/**
	 * Names the set in flight. setResult compares it case-insensitively with "Disable Filter Rule"
	 * and "Enable Filter Rule" to decide whether a successful set starts a refresh. A new action
	 * name is therefore treated like an add or a delete unless it is added to those tests.
	 */
	private String CONFIG_ACTION = "";
	/**
	 * Cleared by setResult when a set succeeds; waitForResponce returns true once it reads false.
	 * Volatile because setResult writes it and the polling loop reads it, and the two may run on
	 * different threads.
	 */
	volatile boolean wait = true;
	/**
	 * Set by setResult when a set fails, which makes waitForResponce return false at its next
	 * check. Each action resets it to false before sending.
	 */
	volatile boolean error = false;

	/**
	 * Last properties given to setProperties; their values are also pushed into po.
	 */
	Properties props = null;
    /**
     * Parameter object handed to the SNMP helper in customInit and filled by setProperties.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; init passes it to SNMPUtil as it is.
     */
    private Applet applet = null;
    /**
     * SNMP helper for every query and set. It is null until init runs, so no query may happen
     * before customInit.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Most recently started refresh thread. startQueryThread chains each new thread behind this
     * one, and stopQueryThread interrupts it.
     */
    private Thread queryThread = null;

    public static final String[] tansportHeader = {"Ethernet", "PPPoE"};
    /**
     * Items of refreshTypeCB. Index 0 to 7 selects table_all, then Ethernet, IP, ICMP, IGMP, TCP,
     * UDP and PPP, in both refreshTypeCB_actionPerformed and deleteBtn_actionPerformed. add() maps
     * cfgPanel.subRuleTypeCB index 0 to Ethernet, so the two indexings differ by one.
     */
    public static final String[] subRuleType = {"All Sub Rule", "Ethernet Sub Rule", "IP Sub Rule", "ICMP Sub Rule", "IGMP Sub Rule", "TCP Sub Rule", "UDP Sub Rule", "PPP Sub Rule"};
    /**
     * Titles for the eight tables, applied by initTable in init. The refresh methods build rows of
     * the same widths in the same order: 4 for all, 7 for Ethernet, 6 for IP, 5 for ICMP, 6 for
     * IGMP, 5 for TCP, 5 for UDP, 3 for PPP.
     */
    String[] column_all = {"Rule ID", "Sub Rule ID", "Type", "Description"};
    String[] column_ethernet = {"Rule ID", "Ethernet Sub Rule ID", "Source MAC Address Range", "Destination MAC Address Range","VLAN ID Range", "Priority Tag Range","Ethernet Type"};
    String[] column_ip = {"Rule ID", "IP Sub Rule ID", "Source MAC Address Range", "Destination MAC Address Range", "Protocol Type Range", "Transport Header"};
    String[] column_icmp = {"Rule ID", "ICMP Sub Rule ID", "ICMP Type", "ICMP Code", "Tansport Header"};
    String[] column_igmp = {"Rule ID", "IGMP Sub Rule ID", "IGMP Type", "IGMP Code", "Group Address Range", "Tansport Header"};
    String[] column_tcp = {"Rule ID", "TCP Sub Rule ID", "Source Port Range", "Destination Port Range", "Tansport Header"};
    String[] column_udp = {"Rule ID", "UDP Sub Rule ID", "Source Port Range", "Destination Port Range", "Tansport Header"};
    String[] column_ppp = {"Rule ID", "PPP Sub Rule ID", "Protocol Type Range"};

    /**
     * Labels for the match-type codes read back from the device. Code n displays as type[n-1], so
     * 1 is "equal", 7 is "any" and 8 is "in range". The add methods write a combo's selected index
     * + 1 as the code, so index 0 reads back as "equal".
     */
    public static final String[] type = {"equal", "unequal", "less than", "less than and equal", "greater than", "greater than and equal", "any", "in range", "out range"};
    /**
     * Three-entry list used for ICMP and IGMP type and code. addIcmp and addIgmp map index 0, 1, 2
     * to codes 1, 2, 7. Those are the positions of the same words in type, plus one.
     */
    public static final String[] type2 = {"equal", "unequal", "any"};

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * One border instance shared by the selector row, the table area and the button row.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox refreshTypeCB = new JComboBox();
    JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();

    /**
     * Summary table filled by run(), one row per sub rule of any kind. Its column 2 holds the kind
     * label that deleteBtn_actionPerformed maps back to a base OID.
     */
    MultiColorTable table_all = new MultiColorTable();
    MultiColorTable table_ethernet = new MultiColorTable();
    MultiColorTable table_ip = new MultiColorTable();
    MultiColorTable table_icmp = new MultiColorTable();
    MultiColorTable table_igmp = new MultiColorTable();
    MultiColorTable table_udp = new MultiColorTable();
    MultiColorTable table_tcp = new MultiColorTable();
    MultiColorTable table_ppp = new MultiColorTable();

    /**
     * Standalone constructor, used by main. applet stays null and reaches SNMPUtil as null in
     * init. Layout errors are printed, not thrown.
     */
    public FilterSubRule_Main_Screen()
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
     * Constructor for the hosted case. It keeps the applet for init, which is the one SNMPUtil
     * receives; the argument of customInit is not used for this.
     */
    public FilterSubRule_Main_Screen(Applet applet)
    {
        this.applet = applet;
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
     * Test launcher: shows the panel in a 400x360 frame and hands it to SNMPUtil.initForTest. main
     * itself does not call customInit.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("Access Control List");
        frame.setSize(400, 360);
        FilterSubRule_Main_Screen screen = new FilterSubRule_Main_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    /**
     * Builds the static layout only: the selector row in NORTH, the scroll pane for the current
     * table in CENTER and the three buttons in SOUTH. No SNMP work happens here, and the tables
     * get their models later, in init.
     */
    private void jbInit() throws Exception
    {
    	// Items go in before the action listener is attached. Adding the first item to an empty
    	// JComboBox selects it and fires an action event, which here would start a refresh before
    	// miniDslamUtil exists.
    	addItems2JComboBox(refreshTypeCB, subRuleType);
        setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Select a kind of Sub Rule:");
        refreshTypeCB.setPreferredSize(new Dimension(150,24));
        refreshTypeCB.addActionListener(new FilterSubRule_Main_Screen_refreshTypeCB_actionAdapter(this));
        deleteBtn.setText("Delete Sub Rule");
        deleteBtn.addActionListener(new FilterSubRule_Main_Screen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add Sub Rule");
        addBtn.addActionListener(new FilterSubRule_Main_Screen_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FilterSubRule_Main_Screen_refreshBtn_actionAdapter(this));
        jPanel4.setBorder(border1);

        jPanel1.add(jLabel1);
        jPanel1.add(refreshTypeCB);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jScrollPane1,BorderLayout.CENTER);
        this.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(refreshBtn);
        jPanel4.add(addBtn);
        jPanel4.add(deleteBtn);
        this.add(jPanel1, BorderLayout.NORTH);
    }

    /**
     * Second-stage setup, run from customInit. It needs the panel already inside a frame for the
     * dialog owner, and it creates the helper that every query and set uses. Each call adds
     * another OK listener and replaces dialog, so it should run once.
     */
    private void init()
    {
    	dialog = new JDialog(UIUtil.getFrame(this), "Add Sub Rule");
        // Each table gets a fresh non-editable model with its own titles, so the refresh methods
        // can append rows of the matching width.
        initTable(table_all, column_all);
        initTable(table_ethernet, column_ethernet);
        initTable(table_ip, column_ip);
        initTable(table_icmp, column_icmp);
        initTable(table_igmp, column_igmp);
        initTable(table_tcp, column_tcp);
        initTable(table_udp, column_udp);
        initTable(table_ppp, column_ppp);
        UIUtil.setAllComponentFont(this);

        // The helper is created after the tables so that any refresh triggered later finds both in
        // place.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Routes every set outcome from this helper to setResult, which is what releases
        // waitForResponce.
        miniDslamUtil.setConfigResultListener(this);
        
        // The OK handler calls add() directly, so the existence probes, the rule-state read and
        // the waits in waitForResponce all run on the thread that delivers the button event.
        cfgPanel.okBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{				
				add();
			}
		});
    }
    
    /**
     * Handles the dialog's OK button. It refuses a missing rule ID, then probes the row-status
     * column of each of the seven sub-rule tables at ruleId.subRuleId. A pair found in any table
     * is rejected, so a sub rule ID is unique under its rule across all kinds. Only then does it
     * validate the chosen kind's panel and call the matching addX method.
     */
    void add()
    {
    	if (cfgPanel.ruleId_CB.getSelectedItem() == null)
    	{
			showMessage("Please select a Rule ID!", cfgPanel);
			return;
		}
    	// ruleId is the text of an item that refreshRuleId put into the combo; subRuleId is the
    	// spinner value's text. For example, rule 3 and sub rule 5 give the instance suffix
    	// ".3.5".
    	String ruleId = cfgPanel.ruleId_CB.getSelectedItem().toString();
    	String subRuleId = cfgPanel.subRuleId_SP.getValue().toString();
    	if(!checkFilterRule(ruleId, subRuleId))
    		return;
    	
		// Instance OID is the row-status column OID + "." + ruleId + "." + subRuleId, for example
		// ...2.1.31.3.5. Any non-null result counts as an existing row; only null lets the add go
		// on.
		String  filter1 = ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31."+ruleId+"."+subRuleId;
	    Object results = miniDslamUtil.queryValues(filter1);	
	    if(results != null)
	    {
	    	showMessage("This Sub Rule is existed!", cfgPanel);
			return;
	    }
	    
	    // Same probe against the IP table's row-status column, the one addIp creates. The five
	    // probes after it cover ICMP, IGMP, TCP, UDP and PPP, in that order.
	    String  filter2 = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20."+ruleId+"."+subRuleId;
	    results = miniDslamUtil.queryValues(filter2);	
	    if(results != null)
	    {
	    	showMessage("This Sub Rule is existed!", cfgPanel);
			return;
	    }
	    
	    String  filter3 = ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.9."+ruleId+"."+subRuleId;
	    results = miniDslamUtil.queryValues(filter3);	
	    if(results != null)
	    {
	    	showMessage("This Sub Rule is existed!", cfgPanel);
			return;
	    }
	    
	    String  filter4 = ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.12."+ruleId+"."+subRuleId;
	    results = miniDslamUtil.queryValues(filter4);	
	    if(results != null)
	    {
	    	showMessage("This Sub Rule is existed!", cfgPanel);
			return;
	    }
	    
	    String  filter5 = ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.11."+ruleId+"."+subRuleId;
	    results = miniDslamUtil.queryValues(filter5);	
	    if(results != null)
	    {
	    	showMessage("This Sub Rule is existed!", cfgPanel);
			return;
	    }
	    
	    String  filter6 = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11."+ruleId+"."+subRuleId;
	    results = miniDslamUtil.queryValues(filter6);	
	    if(results != null)
	    {
	    	showMessage("This Sub Rule is existed!", cfgPanel);
			return;
	    }
	    
	    String  filter7 = ".1.3.6.1.4.1.3646.1300.8.1.10.15.1.7."+ruleId+"."+subRuleId;
	    results = miniDslamUtil.queryValues(filter7);	
	    if(results != null)
	    {
	    	showMessage("This Sub Rule is existed!", cfgPanel);
			return;
	    }
    	
    	// Index of cfgPanel.subRuleTypeCB, not refreshTypeCB: 0 is Ethernet here and 6 is PPP.
    	int index = cfgPanel.subRuleTypeCB.getSelectedIndex();
    	// Every branch except ICMP runs its panel's checkVaule first. When that fails, the method
    	// returns with the dialog still open so that the user can correct the input.
    	if(index == 0)
		{
			if(!cfgPanel.ethernetPanel.checkVaule())
	    		return;
			
			addEthernet(ruleId, subRuleId);
		}
		else if(index == 1)
		{
			if(!cfgPanel.ipPanel.checkVaule())
	    		return;
			
			addIp(ruleId, subRuleId);
		}
		else if(index == 2)
			addIcmp(ruleId, subRuleId);
		else if(index == 3)
		{
			if(!cfgPanel.igmpPanel.checkVaule())
	    		return;
			
			addIgmp(ruleId, subRuleId);
		}
		else if(index == 4)
		{
			if(!cfgPanel.tcpPanel.checkVaule())
	    		return;
			
			addTcp(ruleId, subRuleId);
		}
		else if(index == 5)
		{
			if(!cfgPanel.udpPanel.checkVaule())
	    		return;
			
			addUdp(ruleId, subRuleId);
		}
		else if(index == 6)
		{
			if(!cfgPanel.pppPanel.checkVaule())
	    		return;
			
			addPpp(ruleId, subRuleId);
		}
		
		// Reached after any addX call, whatever it returned, and also for an index outside 0..6.
		// The dialog therefore closes whenever validation passed, and a failed set is reported
		// through setResult or queryRuelState instead.
		dialog.setVisible(false);
    }
    
    /**
     * Reads rule-table column .15 for ruleId. It returns 1 when the value's text is exactly "1", 2
     * for any other value, and -1 when the query fails or throws. On a null or SnmpNull result it
     * reports a timeout or the helper's error text, then re-enables the buttons and restores the
     * cursor. The add methods and delete treat 1 as enabled.
     */
    private int queryRuelState(String ruleId)
    {
    	String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15."+ruleId };
	    try
	    {
			Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
			if ((result == null) || (result instanceof SnmpNull)){
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
				}		
				else{
					if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
				}
				setBtnState(true);	
				setNormalCursor();
				return -1;
			}
			
			SnmpVar[] results = (SnmpVar[]) result; 
			// For example, a value of 1 gives 1, and a value of 2 or 0 gives 2. Only the first
			// varbind of the single-OID query is read.
			if(!results[0].toString().equals("1"))
				return 2;
			else
				return 1;
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    }
	    return -1;
    }
    
    /**
     * Polls the shared flags every 250 ms after an asynchronous set. error is tested before wait,
     * and the time limit is tested only after both. timeTag counts the milliseconds already slept,
     * so with a limit of 1000 the passes see 0, 250, ..., 1000, 1250, and the sixth returns false
     * after about 1.5 s. The calling thread is blocked for the whole wait.
     */
    boolean waitForResponce() throws InterruptedException
    {
    	int timeTag = 0;
    	while (true)
    	{
    		// The sleep comes first, so even an immediate reply costs 250 ms. An interrupt during
    		// the sleep propagates to the caller as InterruptedException.
    		Thread.sleep(250);
    		if (error == true)
    		{
    			return false;
    		}
    		if (wait == false)
    		{
    			return true;
    		}
    		// A timeout returns false without touching wait or error, so a late callback can still
    		// change them, and the next action resets them.
    		if (timeTag > SNMPUtil.CONFIGTASK_TIME_OUT)
    		{
				return false;
			}
    		timeTag += 250;
		}
	}
    
    /**
     * Writes 2 to the rule's column .5 and waits for the result. setResult sets error for this
     * action when the set fails, so a true return means the set succeeded.
     */
    private boolean disableRule(String ruleId)
    {
    	SnmpVar[] results = new SnmpVar[1];
		results[0] = new SnmpInt(2);	
	    String[] oids = new String[1];
	    oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5."+ruleId;
	    try
	    {
	    	// All three shared fields are set before setValues. A callback that arrives at once
	    	// then finds this action's name and fresh flags; setting them after the send could
	    	// lose the reply.
	    	CONFIG_ACTION = "Disable Filter Rule";
    		wait = true;
    		error = false;
    		miniDslamUtil.setValues(oids, results, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
    		if(waitForResponce() == true)
    		{
				return true;
    		}
    		else
    		{				
				return false;
    		}
	    }
	    catch (Exception e)
	    {
	    	// Exception path: the buttons and cursor are restored here, since no callback will do
	    	// it, and the caller sees false.
	    	e.printStackTrace();
	    	setBtnState(true);	
			setNormalCursor();
	    }
	    return false;
    }
    
    /**
     * Counterpart of disableRule. It writes 1 to the same column and gets the same treatment in
     * setResult, so a failure returns false.
     */
    private boolean enableRule(String ruleId)
    {
    	SnmpVar[] results = new SnmpVar[1];
		results[0] = new SnmpInt(1);	
	    String[] oids = new String[1];
	    oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5."+ruleId;
	    try
	    {
	    	// Same ordering as in disableRule. setResult recognises "Enable Filter Rule" and, on
	    	// success, only clears wait, without refreshing.
	    	CONFIG_ACTION = "Enable Filter Rule";
    		wait = true;
    		error = false;
    		miniDslamUtil.setValues(oids, results, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
    		if(waitForResponce() == true)
    		{
				return true;
    		}
    		else
    		{				
				return false;
    		}
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    	setBtnState(true);	
			setNormalCursor();
	    }
	    return false;
    }
    
    /**
     * Adds an Ethernet sub rule as one multi-varbind set. When the rule is enabled (state 1), the
     * rule is disabled first and re-enabled after the add. When the add set fails, the rule is
     * re-enabled before the method returns false.
     */
    private boolean addEthernet(String ruleId, String subRuleId)
    {
    	// -1 means the state read failed and has already been reported. 2 means the rule is not
    	// enabled, so the add goes straight through without disable or enable sets.
    	int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return false;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return false;
	    }
	    
	    // values and oids are kept index-aligned: every step appends one entry to each, so varbind
	    // i pairs oids[i] with values[i].
	    Vector values = new Vector();
	    Vector oids = new Vector();
    
	    // The row-status varbind goes first in the same set as the column values, so the row and
	    // its columns are sent in one request.
	    values.add(new SnmpInt(4));//createAndWait
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31."+ruleId+"."+subRuleId);
    	
    	// Range ends are included only when the text field is editable or the spinner is enabled.
    	// A disabled field leaves that column out of the set entirely.
    	if(cfgPanel.ethernetPanel.saFrom_TF.isEditable())
		{
    		// The field text becomes an SnmpMACAddress value for the source range start, column
    		// .3; the next three fields fill .4, .5 and .6.
    		values.add(new SnmpMACAddress(cfgPanel.ethernetPanel.saFrom_TF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ethernetPanel.saTo_TF.isEditable())
		{
    		values.add(new SnmpMACAddress(cfgPanel.ethernetPanel.saTo_TF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ethernetPanel.daFrom_TF.isEditable())
		{
    		values.add(new SnmpMACAddress(cfgPanel.ethernetPanel.daFrom_TF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ethernetPanel.daTo_TF.isEditable())
		{
    		values.add(new SnmpMACAddress(cfgPanel.ethernetPanel.daTo_TF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ethernetPanel.vidFrom_SP.isEnabled())
		{
    		// The spinner value's text is parsed with parseInt. A value that is not an integer
    		// throws here, before any set is sent.
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.vidFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ethernetPanel.vidTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.vidTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ethernetPanel.priorityFrom_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.priorityFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ethernetPanel.priorityTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.ethernetPanel.priorityTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12."+ruleId+"."+subRuleId);
		}
		
		// The four match-type codes are always sent, as the combo index + 1: index 0 gives 1
		// ("equal") and index 7 gives 8 ("in range"). These are the same codes refreshEthernetList
		// turns back into labels through type.
		values.add(new SnmpInt(cfgPanel.ethernetPanel.saType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17."+ruleId+"."+subRuleId);
		
		values.add(new SnmpInt(cfgPanel.ethernetPanel.daType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18."+ruleId+"."+subRuleId);
		
		values.add(new SnmpInt(cfgPanel.ethernetPanel.vidType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20."+ruleId+"."+subRuleId);
		
		values.add(new SnmpInt(cfgPanel.ethernetPanel.priorityType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21."+ruleId+"."+subRuleId);
	    
	    // The vectors are copied into typed arrays because setValues takes String[] and SnmpVar[].
	    // The counts match because every step appended to both.
	    Object[] t_oids = oids.toArray();
		Object[] t_values = values.toArray();
	    String[] results_oids = new String[t_oids.length];
	    SnmpVar[] results_values = new SnmpVar[t_values.length];
	    for (int i = 0; i < t_oids.length; i++)
	    {
	    	results_oids[i] = (String)t_oids[i];
			results_values[i] = (SnmpVar)t_values[i];
		}
	    try
		{
			// Shared fields are reset just before the send, as in disableRule, so the reply to
			// this add is judged on its own.
			CONFIG_ACTION = "Add Filter Sub Rule";
			wait = true;
			error = false;
			miniDslamUtil.setValues(results_oids, results_values, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
			// On failure, a rule that was enabled before is re-enabled and the result of that call
			// is ignored. The method reports false in either case.
			if(waitForResponce() == false)
			{				
				if(ruleState == 1)
					enableRule(ruleId);
				return false;
			}
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	return false;
	    }
	    
	    // After a successful add, setResult starts a refresh, and enableRule then sends its own
	    // set. A failure there makes the method return false even though the sub rule now exists.
	    if(ruleState == 1)
	    {
	    	if(!enableRule(ruleId))
	    		return false;
	    }
	    
	    return true;
    }
    
    /**
     * Same disable, set, re-enable flow as addEthernet, for the IP table. Address fields become
     * SnmpIpAddress values, the protocol range spinners become integers, and a transport-header
     * literal is always added.
     */
    private boolean addIp(String ruleId, String subRuleId)
    {
    	int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return false;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return false;
	    }
	    
	    Vector values = new Vector();
	    Vector oids = new Vector();
    
	    // The row-status varbind for the IP table (column .20) goes first; add probes the same
	    // column for existence.
	    values.add(new SnmpInt(4));//createAndWait
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20."+ruleId+"."+subRuleId);
    	
    	if(cfgPanel.ipPanel.saFrom_IPTF.isEditable())
		{
    		values.add(new SnmpIpAddress(cfgPanel.ipPanel.saFrom_IPTF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ipPanel.saTo_IPTF.isEditable())
		{
    		values.add(new SnmpIpAddress(cfgPanel.ipPanel.saTo_IPTF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ipPanel.daFrom_IPTF.isEditable())
		{
    		values.add(new SnmpIpAddress(cfgPanel.ipPanel.daFrom_IPTF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ipPanel.daTo_IPTF.isEditable())
		{
    		values.add(new SnmpIpAddress(cfgPanel.ipPanel.daTo_IPTF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ipPanel.protocolFrom_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.ipPanel.protocolFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.7."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.ipPanel.protocolTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.ipPanel.protocolTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.8."+ruleId+"."+subRuleId);
		}
		
		// Source, destination and protocol match types are sent as combo index + 1, the codes
		// refreshIpList reads from its indexes 4, 5 and 8.
		values.add(new SnmpInt(cfgPanel.ipPanel.saType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9."+ruleId+"."+subRuleId);
		
		values.add(new SnmpInt(cfgPanel.ipPanel.daType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10."+ruleId+"."+subRuleId);
		
		values.add(new SnmpInt(cfgPanel.ipPanel.protocolType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.11."+ruleId+"."+subRuleId);
		
		// Transport-header literal: combo index 0 sends the Ethernet pattern, and any other index
		// sends the PPPoE one. getTransportHeader later classifies the stored value from bits 0x80
		// and 0x40 of its first character.
		String value = "";
		if(cfgPanel.ipPanel.transType_CB.getSelectedIndex() == 0)//ethernet 
			value = "'80:00:00:00:'";	
		else//pppoe
			value = "'40:00:00:00:'";
		values.add(new SnmpString(value));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.15."+ruleId+"."+subRuleId);
	    
	    Object[] t_oids = oids.toArray();
		Object[] t_values = values.toArray();
	    String[] results_oids = new String[t_oids.length];
	    SnmpVar[] results_values = new SnmpVar[t_values.length];
	    for (int i = 0; i < t_oids.length; i++)
	    {
	    	results_oids[i] = (String)t_oids[i];
			results_values[i] = (SnmpVar)t_values[i];
		}
	    try
		{
			CONFIG_ACTION = "Add Filter Sub Rule";
			wait = true;
			error = false;
			miniDslamUtil.setValues(results_oids, results_values, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
			if(waitForResponce() == false)
			{				
				if(ruleState == 1)
					enableRule(ruleId);
				return false;
			}
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	return false;
	    }
	    
	    if(ruleState == 1)
	    {
	    	if(!enableRule(ruleId))
	    		return false;
	    }
	    
	    return true;
    }
    
    /**
     * Same flow for the ICMP table. add runs no panel check before this method, the two match
     * types use the three-entry mapping, and the transport header is always sent.
     */
    private boolean addIcmp(String ruleId, String subRuleId)
    {
    	int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return false;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return false;
	    }
	    
	    Vector values = new Vector();
	    Vector oids = new Vector();
    
	    values.add(new SnmpInt(4));//createAndWait
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.9."+ruleId+"."+subRuleId);
    	
    	// The ICMP type and code are single values, not ranges: one spinner each, included only
    	// when enabled.
    	if(cfgPanel.icmpPanel.icmpType_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.icmpPanel.icmpType_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.3."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.icmpPanel.icmpCode_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.icmpPanel.icmpCode_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.4."+ruleId+"."+subRuleId);
		}
		
		// tag maps the three-entry combo to codes: 0 gives 1 (equal), 1 gives 2 (unequal), 2 gives
		// 7 (any). These are the positions of those words in type, plus one.
		int tag = 0;
		if(cfgPanel.icmpPanel.icmpType_CB.getSelectedIndex() == 0)
			tag = 1;//equal
		else if(cfgPanel.icmpPanel.icmpType_CB.getSelectedIndex() == 1)
			tag = 2;//unequal
		else if(cfgPanel.icmpPanel.icmpType_CB.getSelectedIndex() == 2)
			tag = 7;//any
		values.add(new SnmpInt(tag));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.5."+ruleId+"."+subRuleId);
		
		if(cfgPanel.icmpPanel.icmpCode_CB.getSelectedIndex() == 0)
			tag = 1;//equal
		else if(cfgPanel.icmpPanel.icmpCode_CB.getSelectedIndex() == 1)
			tag = 2;//unequal
		else if(cfgPanel.icmpPanel.icmpCode_CB.getSelectedIndex() == 2)
			tag = 7;//any
		values.add(new SnmpInt(tag));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.6."+ruleId+"."+subRuleId);
		
		String value = "";
		if(cfgPanel.icmpPanel.transType_CB.getSelectedIndex() == 0)//ethernet
			value = "'80:00:00:00:'";	
		else//pppoe
			value = "'40:00:00:00:'";
		values.add(new SnmpString(value));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.4.1.8."+ruleId+"."+subRuleId);
	    
	    Object[] t_oids = oids.toArray();
		Object[] t_values = values.toArray();
	    String[] results_oids = new String[t_oids.length];
	    SnmpVar[] results_values = new SnmpVar[t_values.length];
	    for (int i = 0; i < t_oids.length; i++)
	    {
	    	results_oids[i] = (String)t_oids[i];
			results_values[i] = (SnmpVar)t_values[i];
		}
	    try
		{
			CONFIG_ACTION = "Add Filter Sub Rule";
			wait = true;
			error = false;
			miniDslamUtil.setValues(results_oids, results_values, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
			if(waitForResponce() == false)
			{				
				if(ruleState == 1)
					enableRule(ruleId);
				return false;
			}
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	return false;
	    }
	    
	    if(ruleState == 1)
	    {
	    	if(!enableRule(ruleId))
	    		return false;
	    }
	    
	    return true;
    }
    
    /**
     * Same flow for the IGMP table. Type and code are single spinners, the group address range is
     * two IP fields, and the match types use the three-entry mapping for type and code and index +
     * 1 for the group address.
     */
    private boolean addIgmp(String ruleId, String subRuleId)
    {
    	int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return false;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return false;
	    }
	    
	    Vector values = new Vector();
	    Vector oids = new Vector();
    
	    values.add(new SnmpInt(4));//createAndWait
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.12."+ruleId+"."+subRuleId);
    	
    	if(cfgPanel.igmpPanel.igmpType_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.igmpPanel.igmpType_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.3."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.igmpPanel.igmpCode_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.igmpPanel.igmpCode_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.4."+ruleId+"."+subRuleId);
		}
		
		// Group address ends are sent as SnmpIpAddress values, only when the field is editable,
		// like the IP source and destination ranges.
		if(cfgPanel.igmpPanel.groupAddressFrom_IPTF.isEditable())
		{
    		values.add(new SnmpIpAddress(cfgPanel.igmpPanel.groupAddressFrom_IPTF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.5."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.igmpPanel.groupAddressTo_IPTF.isEditable())
		{
    		values.add(new SnmpIpAddress(cfgPanel.igmpPanel.groupAddressTo_IPTF.getText()));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.6."+ruleId+"."+subRuleId);
		}
		
		int tag = 0;
		if(cfgPanel.igmpPanel.igmpType_CB.getSelectedIndex() == 0)
			tag = 1;//equal
		else if(cfgPanel.igmpPanel.igmpType_CB.getSelectedIndex() == 1)
			tag = 2;//unequal
		else if(cfgPanel.igmpPanel.igmpType_CB.getSelectedIndex() == 2)
			tag = 7;//any
		values.add(new SnmpInt(tag));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.7."+ruleId+"."+subRuleId);
		
		// tag is reset before the code combo is mapped, so an index outside 0..2 sends 0 here.
		tag = 0;
		if(cfgPanel.igmpPanel.igmpCode_CB.getSelectedIndex() == 0)
			tag = 1;//equal
		else if(cfgPanel.igmpPanel.igmpCode_CB.getSelectedIndex() == 1)
			tag = 2;//unequal
		else if(cfgPanel.igmpPanel.igmpCode_CB.getSelectedIndex() == 2)
			tag = 7;//any
		values.add(new SnmpInt(tag));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.8."+ruleId+"."+subRuleId);
		
		// The group address match type uses the full list: combo index + 1, the code
		// refreshIgmpList reads from its index 6.
		values.add(new SnmpInt(cfgPanel.igmpPanel.groupAddressType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.9."+ruleId+"."+subRuleId);
		
		String value = "";
		if(cfgPanel.igmpPanel.transType_CB.getSelectedIndex() == 0)//ethernet
			value = "'80:00:00:00:'";	
		else//pppoe
			value = "'40:00:00:00:'";
		values.add(new SnmpString(value));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.5.1.11."+ruleId+"."+subRuleId);
	    
	    Object[] t_oids = oids.toArray();
		Object[] t_values = values.toArray();
	    String[] results_oids = new String[t_oids.length];
	    SnmpVar[] results_values = new SnmpVar[t_values.length];
	    for (int i = 0; i < t_oids.length; i++)
	    {
	    	results_oids[i] = (String)t_oids[i];
			results_values[i] = (SnmpVar)t_values[i];
		}
	    try
		{
			CONFIG_ACTION = "Add Filter Sub Rule";
			wait = true;
			error = false;
			miniDslamUtil.setValues(results_oids, results_values, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
			if(waitForResponce() == false)
			{				
				if(ruleState == 1)
					enableRule(ruleId);
				return false;
			}
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	return false;
	    }
	    
	    if(ruleState == 1)
	    {
	    	if(!enableRule(ruleId))
	    		return false;
	    }
	    
	    return true;
    }
    
    /**
     * Same flow for the TCP table: the four port spinners, each sent only when enabled, two match
     * types as index + 1, and the transport-header literal.
     */
    private boolean addTcp(String ruleId, String subRuleId)
    {
    	int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return false;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return false;
	    }
	    
	    Vector values = new Vector();
	    Vector oids = new Vector();
    
	    values.add(new SnmpInt(4));//createAndWait
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.11."+ruleId+"."+subRuleId);
    	
    	if(cfgPanel.tcpPanel.spFrom_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.spFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.3."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.tcpPanel.spTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.spTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.4."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.tcpPanel.dpFrom_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.dpFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.5."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.tcpPanel.dpTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.tcpPanel.dpTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.6."+ruleId+"."+subRuleId);
		}
		
		// Source and destination port match codes, read back by refreshTcpList from its indexes 4
		// and 5.
		values.add(new SnmpInt(cfgPanel.tcpPanel.spType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.7."+ruleId+"."+subRuleId);
		
		values.add(new SnmpInt(cfgPanel.tcpPanel.dpType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.8."+ruleId+"."+subRuleId);
		
		String value = "";
		if(cfgPanel.tcpPanel.transType_CB.getSelectedIndex() == 0)//ethernet
			value = "'80:00:00:00:'";	
		else//pppoe
			value = "'40:00:00:00:'";
		values.add(new SnmpString(value));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.6.1.10."+ruleId+"."+subRuleId);
	    
	    Object[] t_oids = oids.toArray();
		Object[] t_values = values.toArray();
	    String[] results_oids = new String[t_oids.length];
	    SnmpVar[] results_values = new SnmpVar[t_values.length];
	    for (int i = 0; i < t_oids.length; i++)
	    {
	    	results_oids[i] = (String)t_oids[i];
			results_values[i] = (SnmpVar)t_values[i];
		}
	    try
		{
			CONFIG_ACTION = "Add Filter Sub Rule";
			wait = true;
			error = false;
			miniDslamUtil.setValues(results_oids, results_values, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
			if(waitForResponce() == false)
			{				
				if(ruleState == 1)
					enableRule(ruleId);
				return false;
			}
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	return false;
	    }
	    
	    if(ruleState == 1)
	    {
	    	if(!enableRule(ruleId))
	    		return false;
	    }
	    
	    return true;
    }
    
    /**
     * UDP counterpart of addTcp, with the same field layout under the UDP table's column numbers
     * (row status .11, ports .3 to .6, match types .7 and .8, header .10).
     */
    private boolean addUdp(String ruleId, String subRuleId)
    {
    	int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return false;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return false;
	    }
	    
	    Vector values = new Vector();
	    Vector oids = new Vector();
    
	    values.add(new SnmpInt(4));//createAndWait
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11."+ruleId+"."+subRuleId);
    	
    	if(cfgPanel.udpPanel.spFrom_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.spFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.udpPanel.spTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.spTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.4."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.udpPanel.dpFrom_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.dpFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.5."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.udpPanel.dpTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.udpPanel.dpTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.6."+ruleId+"."+subRuleId);
		}
		
		values.add(new SnmpInt(cfgPanel.udpPanel.spType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7."+ruleId+"."+subRuleId);
		
		values.add(new SnmpInt(cfgPanel.udpPanel.dpType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.8."+ruleId+"."+subRuleId);
		
		String value = "";
		if(cfgPanel.udpPanel.transType_CB.getSelectedIndex() == 0)//ethernet
			value = "'80:00:00:00:'";	
		else//pppoe
			value = "'40:00:00:00:'";
		values.add(new SnmpString(value));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.7.1.10."+ruleId+"."+subRuleId);
	    
	    Object[] t_oids = oids.toArray();
		Object[] t_values = values.toArray();
	    String[] results_oids = new String[t_oids.length];
	    SnmpVar[] results_values = new SnmpVar[t_values.length];
	    for (int i = 0; i < t_oids.length; i++)
	    {
	    	results_oids[i] = (String)t_oids[i];
			results_values[i] = (SnmpVar)t_values[i];
		}
	    try
		{
			CONFIG_ACTION = "Add Filter Sub Rule";
			wait = true;
			error = false;
			miniDslamUtil.setValues(results_oids, results_values, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
			if(waitForResponce() == false)
			{				
				if(ruleState == 1)
					enableRule(ruleId);
				return false;
			}
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	return false;
	    }
	    
	    if(ruleState == 1)
	    {
	    	if(!enableRule(ruleId))
	    		return false;
	    }
	    
	    return true;
    }
    
    /**
     * Same flow for the PPP table, with only a protocol-type range and its match type, and no
     * transport header.
     */
    private boolean addPpp(String ruleId, String subRuleId)
    {
    	int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return false;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return false;
	    }
	    
	    Vector values = new Vector();
	    Vector oids = new Vector();
    
	    values.add(new SnmpInt(4));//createAndWait
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.7."+ruleId+"."+subRuleId);
    	
    	if(cfgPanel.pppPanel.protocolTypeFrom_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.pppPanel.protocolTypeFrom_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.3."+ruleId+"."+subRuleId);
		}
		
		if(cfgPanel.pppPanel.protocolTypeTo_SP.isEnabled())
		{
    		values.add(new SnmpInt(Integer.parseInt(cfgPanel.pppPanel.protocolTypeTo_SP.getValue().toString())));
    		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.4."+ruleId+"."+subRuleId);
		}
		
		// Protocol range match type as combo index + 1, the code refreshPppList reads from its
		// index 2.
		values.add(new SnmpInt(cfgPanel.pppPanel.protocolType_CB.getSelectedIndex()+1));
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.10.15.1.5."+ruleId+"."+subRuleId);
	    
	    Object[] t_oids = oids.toArray();
		Object[] t_values = values.toArray();
	    String[] results_oids = new String[t_oids.length];
	    SnmpVar[] results_values = new SnmpVar[t_values.length];
	    for (int i = 0; i < t_oids.length; i++)
	    {
	    	results_oids[i] = (String)t_oids[i];
			results_values[i] = (SnmpVar)t_values[i];
		}
	    try
		{
			CONFIG_ACTION = "Add Filter Sub Rule";
			wait = true;
			error = false;
			miniDslamUtil.setValues(results_oids, results_values, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
			if(waitForResponce() == false)
			{				
				if(ruleState == 1)
					enableRule(ruleId);
				return false;
			}
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	return false;
	    }
	    
	    if(ruleState == 1)
	    {
	    	if(!enableRule(ruleId))
	    		return false;
	    }
	    
	    return true;
    }
    
    /**
     * Appends each string in order, keeping existing items. It does nothing for a null combo, a
     * null array or an empty array.
     */
    public static void addItems2JComboBox(JComboBox jCombo, String[] str) {
        if ((jCombo == null) || (str == null) || str.length <= 0) {
            return;
        }
        for (int i = 0; i < str.length; i++)
        {
        	jCombo.addItem(str[i]);
        }
    }

    /**
     * Installs a fresh DefaultTableModel whose cells are never editable and adds the titles as
     * columns in order, so the table's column count equals the title array's length. Any previous
     * model and its rows are discarded.
     */
    public void initTable(JTable table, String[] columnTitles)
    {
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int rowIndex, int mColIndex)
            {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        int i = 0;
        for (i = 0; i < columnTitles.length; i++)
        {
            model.addColumn(columnTitles[i]);
        }
    }

    /**
     * Entry point from the host. init runs first because it creates miniDslamUtil, then the helper
     * gets the parameter object, then one call to the selector handler shows the current table and
     * starts the first refresh.
     */
    public void customInit(
            Applet applet)
    {
        init();
        miniDslamUtil.setParameterObject(po);
        refreshTypeCB_actionPerformed(null);
    }

    /**
     * Stops only the latest refresh thread; see stopQueryThread for what that reaches.
     */
    public void destroy()
    {
    	stopQueryThread();
    }

    /**
     * Keeps the properties and copies them into po, the object the SNMP helper was given in
     * customInit.
     */
    public void setProperties(Properties props)
    {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Toggles all three buttons together. They are disabled during a refresh or delete and
     * re-enabled on every exit path of run and on every failure that ends an action.
     */
    public void setBtnState(boolean enable){
    	
    	refreshBtn.setEnabled(enable);
        addBtn.setEnabled(enable);
        deleteBtn.setEnabled(enable);       	
    }

    /**
     * Full refresh, run on the thread from startQueryThread. It empties every table, then queries
     * the seven sub-rule tables in a fixed order. Each refreshX fills its own table and returns
     * its rows, or returns null after reporting a failure, and the remaining kinds are then
     * skipped. When all succeed, the rows are merged into table_all with a kind label and a
     * one-line description.
     */
    public void run(){
    	
    	setBusyCursor();

    	setBtnState(false);
    	          	
    	// Because clearing happens first, a failed query leaves the earlier kinds filled and the
    	// later ones empty.
    	clearScreen();
    	
    	String[][] ethernet = refreshEthernetList();
    	// null means the query failed and was already reported, so this exit only restores the
    	// buttons and cursor. An empty array is not a failure.
    	if (ethernet == null)
    	{
    		setBtnState(true);	
        	setNormalCursor();
			return;
		}
    	String[][] ip = refreshIpList();
    	if (ip == null)
    	{
    		setBtnState(true);	
        	setNormalCursor();
			return;
		}
    	String[][] icmp = refreshIcmpList();
    	if (icmp == null)
    	{
    		setBtnState(true);	
        	setNormalCursor();
			return;
		}
    	String[][] igmp = refreshIgmpList();
    	if (igmp == null)
    	{
    		setBtnState(true);	
        	setNormalCursor();
			return;
		}
    	String[][] tcp = refreshTcpList();
    	if (tcp == null)
    	{
    		setBtnState(true);	
        	setNormalCursor();
			return;
		}
    	String[][] udp = refreshUdpList();
    	if (udp == null)
    	{
    		setBtnState(true);	
        	setNormalCursor();
			return;
		}
    	String[][] ppp = refreshPppList();
    	if (ppp == null)
    	{
    		setBtnState(true);	
        	setNormalCursor();
			return;
		}
    	
    	// Sized for the rows of every kind. Each loop below adds its rows to table_all right after
    	// building them, so table_all lists Ethernet rows first and PPP rows last.
    	String[][] all = new String[ethernet.length+ip.length+icmp.length+igmp.length+tcp.length+udp.length+ppp.length][4];
    	if(ethernet.length > 0)
    	{
    		for(int i=0; i<ethernet.length; i++)
    		{
    			all[i][0] = ethernet[i][0];
    			all[i][1] = ethernet[i][1];
    			// This label, like "IP", "ICMP" and the others below, is what
    			// deleteBtn_actionPerformed reads from column 2 to choose the base OID, so the two
    			// sets of strings must match exactly.
    			all[i][2] = "Ethernet";
    			// Description joins the already formatted range strings, for example "SA any , DA
    			// equal: 00:11:22:33:44:55 , VLAN ID in range: 10 ~ 20 , ...".
    			all[i][3] = "SA "+ethernet[i][2]+" , DA "+ethernet[i][3]+" , VLAN ID "+ethernet[i][4]+" , Priority Tag "+ethernet[i][5]+" , Ethernet Type "+ethernet[i][6];
    			((DefaultTableModel) table_all.getModel()).addRow(all[i]);	
    		}
    	}
    	
    	if(ip.length > 0)
    	{
    		for(int i=0; i<ip.length; i++)
    		{
    			all[i][0] = ip[i][0];
    			all[i][1] = ip[i][1];
    			all[i][2] = "IP";
    			all[i][3] = "SA "+ip[i][2]+" , DA "+ip[i][3] +" , Priority Tag "+ip[i][4]+" , Tansport Header "+ip[i][5];
    			((DefaultTableModel) table_all.getModel()).addRow(all[i]);	
    		}
    	}
    	
    	if(icmp.length > 0)
    	{
    		for(int i=0; i<icmp.length; i++)
    		{
    			all[i][0] = icmp[i][0];
    			all[i][1] = icmp[i][1];
    			all[i][2] = "ICMP";
    			all[i][3] = "ICMP Type "+icmp[i][2]+" , ICMP Code "+icmp[i][3]+" , Tansport Header "+icmp[i][4];
    			((DefaultTableModel) table_all.getModel()).addRow(all[i]);	
    		}
    	}
    	
    	if(igmp.length > 0)
    	{
    		for(int i=0; i<igmp.length; i++)
    		{
    			all[i][0] = igmp[i][0];
    			all[i][1] = igmp[i][1];
    			all[i][2] = "IGMP";
    			all[i][3] = "IGMP Type "+igmp[i][2]+" , IGMP Code "+igmp[i][3]+" , Group Address "+igmp[i][4]+" , Tansport Header "+igmp[i][5];
    			((DefaultTableModel) table_all.getModel()).addRow(all[i]);	
    		}
    	}
    	
    	if(tcp.length > 0)
    	{
    		for(int i=0; i<tcp.length; i++)
    		{
    			all[i][0] = tcp[i][0];
    			all[i][1] = tcp[i][1];
    			all[i][2] = "TCP";
    			all[i][3] = "Source Port "+tcp[i][2]+" , Destination Port "+tcp[i][3] +" , Tansport Header "+tcp[i][4];
    			((DefaultTableModel) table_all.getModel()).addRow(all[i]);	
    		}
    	}
    	
    	if(udp.length > 0)
    	{
    		for(int i=0; i<udp.length; i++)
    		{
    			all[i][0] = udp[i][0];
    			all[i][1] = udp[i][1];
    			all[i][2] = "UDP";
    			all[i][3] = "Source Port "+udp[i][2]+" , Destination Port "+udp[i][3] +" , Tansport Header "+udp[i][4];
    			((DefaultTableModel) table_all.getModel()).addRow(all[i]);	
    		}
    	}
    	
    	if(ppp.length > 0)
    	{
    		for(int i=0; i<ppp.length; i++)
    		{
    			all[i][0] = ppp[i][0];
    			all[i][1] = ppp[i][1];
    			all[i][2] = "PPP";
    			all[i][3] = "Protocol Type "+ppp[i][2];
    			((DefaultTableModel) table_all.getModel()).addRow(all[i]);	
    		}
    	}
    	
    	// Buttons and cursor come back only after every table has been filled.
    	setBtnState(true);	
        setNormalCursor();
    }
    
    /**
     * Walks fifteen Ethernet sub-rule columns as a table and formats each row into seven strings:
     * rule ID, sub rule ID, then the source MAC, destination MAC, VLAN ID, priority and Ethernet
     * type ranges. Each row is added to table_ethernet as it is built, and the array is returned
     * for run() to summarise.
     */
    private String[][] refreshEthernetList()
    {
    	// Column order sets the result indexes used below: 0-3 the MAC range ends, 4-5 the VLAN
    	// IDs, 6-7 the priorities, 8-11 their four match types, 12-13 the Ethernet type ends and
    	// 14 its match type. The OIDs are not in numeric order, so keep the indexes in step when
    	// editing.
    	String[] columns = new String[] {
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.7",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.8",
        		".1.3.6.1.4.1.3646.1300.8.1.10.2.1.19"         		
	    };
        
    	// With QUERY_TYPE_MULTI_ROWS the result is cast to SnmpVarBind[row][column], with the
    	// columns in the order of the array above.
    	Object result = miniDslamUtil.queryValues(columns, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	// On failure the status is shown, and null is returned only when the helper has an error
    	// string. A plain null result without one falls through and yields an empty array.
    	if ((result == null) || (result instanceof SnmpNull)){
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
    		}		
    		else{
    			if (miniDslamUtil.getLastErrorString() != null)
    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
    		}
    		if (miniDslamUtil.getLastErrorString() != null)    			 
    			return null;    		
    	}
    	SnmpVarBind[][] results = (SnmpVarBind[][]) result;
    
    	String s = "";
    	// Empty default, so a table with no rows returns a zero-length array instead of null and
    	// run() carries on.
    	String[][] str = new String[0][7];
    	if (results != null && results.length > 0)
    	{
    		str = new String[results.length][7];
    		for (int row = 0; row < results.length; row++)
    		{
    			// A row's instance OID ends in ruleId.subRuleId, so the last two elements fill the
    			// first two display columns. For example, ...2.1.3.3.5 gives rule 3, sub rule 5.
    			long[] oidElements = results[row][0].getObjectID().toLongArray();
    			str[row][0] = ""+oidElements[oidElements.length-2];
    			str[row][1] = ""+oidElements[oidElements.length-1];
    			
    			String sa = "";
    			String sa1 = "";
    			String sa2 = "";
    			
    			String[] str_sa1 = new String[6];
    			// MAC bytes come from the first six characters of the value's string form. Each
    			// character code becomes lowercase hex padded to two digits: code 10 gives "a",
    			// then "0a". The string must have at least six characters.
    			for (int i = 0; i < 6; i++)
    			{
    				s = Integer.toHexString((int) results[row][0].getVariable().toString().charAt(i));
    				if (s.length() == 1){s = "0"+s;}
        			str_sa1[i] = s;		
    			}
    			sa1 = " "+str_sa1[0] + ":" + str_sa1[1] + ":" + str_sa1[2]+ ":" + str_sa1[3]+ ":" + str_sa1[4]+ ":" + str_sa1[5];    			
    			
    			String[] str_sa2 = new String[6];
    			for (int i = 0; i < 6; i++)
    			{
    				s = Integer.toHexString((int) results[row][1].getVariable().toString().charAt(i));
    				if (s.length() == 1){s = "0"+s;}
        			str_sa2[i] = s;		
    			}
    			sa2 = " ~ "+str_sa2[0] + ":" + str_sa2[1] + ":" + str_sa2[2]+ ":" + str_sa2[3]+ ":" + str_sa2[4]+ ":" + str_sa2[5];
    			 
    			// the match mode comes first, the range values follow it
    			int saType = Integer.parseInt(results[row][8].getVariable().toString());
    			// Match-type formatting shared by every range below. Codes 1-6 show the label and
    			// only the lower end, as in "equal: 00:11:22:33:44:55"; 8 and 9 show both ends, as
    			// in "in range: a ~ b"; 7 shows just "any". Any other code shows both ends with no
    			// label.
    			if(saType>=1&&saType<=6)
    			{
    				sa = type[saType-1]+":";
    				sa2 = "";
    			}
    			else if(saType==9||saType==8)
    			{
    				sa = type[saType-1]+":";
    			}
    			else if(saType==7)
    			{
    				sa = type[saType-1];
    				sa1 = "";
    				sa2 = "";
    			}
    			
    			str[row][2] = sa+sa1+sa2;
    			
    			
    			String da = "";
    			String da_1 = "";
    			String da_2 = "";
    			
    			String[] str_da1 = new String[6];
    			for (int i = 0; i < 6; i++)
    			{
    				s = Integer.toHexString((int) results[row][2].getVariable().toString().charAt(i));
    				if (s.length() == 1){s = "0"+s;}
        			str_da1[i] = s;		
    			}
    			da_1 = " "+str_da1[0] + ":" + str_da1[1] + ":" + str_da1[2]+ ":" + str_da1[3]+ ":" + str_da1[4]+ ":" + str_da1[5];    			
    			
    			String[] str_da2 = new String[6];
    			for (int i = 0; i < 6; i++)
    			{
    				s = Integer.toHexString((int) results[row][3].getVariable().toString().charAt(i));
    				if (s.length() == 1){s = "0"+s;}
        			str_da2[i] = s;		
    			}
    			da_2 = " ~ "+str_da2[0] + ":" + str_da2[1] + ":" + str_da2[2]+ ":" + str_da2[3]+ ":" + str_da2[4]+ ":" + str_da2[5];
    			
    			int daType = Integer.parseInt(results[row][9].getVariable().toString());
    			if(daType>=1&&daType<=6)
    			{
    				da = type[daType-1]+":";
    				da_2 = "";
    			}
    			else if(daType==9||daType==8)
    			{
    				da = type[daType-1]+":";
    			}
    			else if(daType==7)
    			{
    				da = type[daType-1];
    				da_1 = "";
    				da_2 = "";
    			}
    			
    			str[row][3] = da+da_1+da_2;
    			
    			
    			String vid = "";
    			String vid_1 = "";
    			String vid_2 = "";
    			
    			// VLAN ID and priority ends are shown as the values' text, with the same
    			// match-type rules as the MAC ranges.
    			vid_1 = " "+(results[row][4].getVariable().toString());   			
    			vid_2 = " ~ "+(results[row][5].getVariable().toString());
    			
    			int vidType = Integer.parseInt(results[row][10].getVariable().toString());
    			if(vidType>=1&&vidType<=6)
    			{
    				vid = type[vidType-1]+":";
    				vid_2 = "";
    			}
    			else if(vidType==9||vidType==8)
    			{
    				vid = type[vidType-1]+":";
    			}
    			else if(vidType==7)
    			{
    				vid = type[vidType-1];
    				vid_1 = "";
    				vid_2 = "";
    			}
    			
    			str[row][4] = vid+vid_1+vid_2;
    			
    			
    			String pt = "";
    			String pt_1 = "";
    			String pt_2 = "";
    			
    			
    			pt_1 = " "+(results[row][6].getVariable().toString());   			
    			pt_2 = " ~ "+(results[row][7].getVariable().toString());
    			
    			
    			int ptType = Integer.parseInt(results[row][11].getVariable().toString());
    			if(ptType>=1&&ptType<=6)
    			{
    				pt = type[ptType-1]+":";
    				pt_2 = "";
    			}
    			else if(ptType==9||ptType==8)
    			{
    				pt = type[ptType-1]+":";
    			}
    			else if(ptType==7)
    			{
    				pt = type[ptType-1];
    				pt_1 = "";
    				pt_2 = "";
    			}
    			
    			str[row][5] = pt+pt_1+pt_2;
    			
    			
    			String et = "";
    			String et_1 = "";
    			String et_2 = "";
    			
    			// The Ethernet type's lower end prints as "0x" plus at least four hex digits: 2048
    			// gives "800", then " 0x0800". The upper end is padded the same way but printed
    			// after " ~ " without the prefix.
    			String et_3= Integer.toHexString(Integer.parseInt(results[row][12].getVariable().toString()));
    			while(et_3.length() < 4){
    				et_3 = "0" + et_3;
    			}
    			et_1 = " 0x"+et_3;
    			
    			String et_4= Integer.toHexString(Integer.parseInt(results[row][13].getVariable().toString()));
    			while(et_4.length() < 4){
    				et_4 = "0" + et_4;
    			}
    			et_2 = " ~ "+et_4;
    			
    			
    			int etType = Integer.parseInt(results[row][14].getVariable().toString());
    			if(etType>=1&&etType<=6)
    			{
    				et = type[etType-1]+":";
    				et_2 = "";
    			}
    			else if(etType==9||etType==8)
    			{
    				et = type[etType-1]+":";
    			}
    			else if(etType==7)
    			{
    				et = type[etType-1];
    				et_1 = "";
    				et_2 = "";
    			}
    			
    			str[row][6] = et+et_1+et_2;
    			    			
    			if(str != null)
    			{
    				((DefaultTableModel) table_ethernet.getModel()).addRow(str[row]);
        		}        			
    		}    
    	}
    	
    	// Rows are already in table_ethernet; the array is returned only for the summary built in
    	// run().
    	return str;
    }
    
    /**
     * Same scheme for the IP table. Address ends print as the values' text, protocol ends as
     * numbers, and the transport header goes through getTransportHeader, giving six display
     * columns.
     */
    private String[][] refreshIpList()
    {
    	// Indexes used below: 0-1 the source ends, 2-3 the destination ends, 4-5 their match
    	// types, 6-7 the protocol ends, 8 its match type, 9 the transport header.
    	String[] columns = new String[] {
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.7",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.8",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.11",
        		".1.3.6.1.4.1.3646.1300.8.1.10.3.1.15",         		
	    };
           	          	
    	Object result = miniDslamUtil.queryValues(columns, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	if ((result == null) || (result instanceof SnmpNull)){
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
    		}		
    		else{
    			if (miniDslamUtil.getLastErrorString() != null)
    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
    		}
    		if (miniDslamUtil.getLastErrorString() != null)        		 
    			return null;        		
    	}
    	
    	String[][] str = new String[0][6];    	
    	SnmpVarBind[][] results = (SnmpVarBind[][]) result;
    	
    	if (results != null && results.length > 0)
    	{
    		str = new String[results.length][6];

    		for (int row = 0; row < results.length; row++)
    		{
    			long[] oidElements = results[row][0].getObjectID().toLongArray();
    			str[row][0] = ""+oidElements[oidElements.length-2];
    			str[row][1] = ""+oidElements[oidElements.length-1];
    			
    			String sa = "";
    			String sa1 = "";
    			String sa2 = "";
    			 
    			// IP address ends use the SnmpVar's own text form, unlike the Ethernet MAC ends,
    			// which are rebuilt byte by byte.
    			sa1 = " " + results[row][0].getVariable().toString();
    			sa2 = " ~ " + results[row][1].getVariable().toString();
    			
    			int saType = Integer.parseInt(results[row][4].getVariable().toString());
    			if(saType>=1&&saType<=6)
    			{
    				sa = type[saType-1]+":";
    				sa2 = "";
    			}
    			else if(saType==9||saType==8)
    			{
    				sa = type[saType-1]+":";
    			}
    			else if(saType==7)
    			{
    				sa = type[saType-1];
    				sa1 = "";
    				sa2 = "";
    			}
    			
    			str[row][2] = sa+sa1+sa2;
    			
    			
    			String da = "";
    			String da_1 = "";
    			String da_2 = "";
    			 
    			da_1 = " "+results[row][2].getVariable().toString();
    			da_2 = " ~ "+results[row][3].getVariable().toString();
    			
    			int daType = Integer.parseInt(results[row][5].getVariable().toString());
    			if(daType>=1&&daType<=6)
    			{
    				da = type[daType-1]+":";
    				da_2 = "";
    			}
    			else if(daType==9||daType==8)
    			{
    				da = type[daType-1]+":";
    			}
    			else if(daType==7)
    			{
    				da = type[daType-1];
    				da_1 = "";
    				da_2 = "";
    			}
    			
    			str[row][3] = da+da_1+da_2;
    			
    			
    			String pt = "";
    			String pt_1 = "";
    			String pt_2 = "";
    			
    			
    			pt_1 = " "+(results[row][6].getVariable().toString());   			
    			pt_2 = " ~ "+(results[row][7].getVariable().toString());
    			
    			
    			int ptType = Integer.parseInt(results[row][8].getVariable().toString());
    			if(ptType>=1&&ptType<=6)
    			{
    				pt = type[ptType-1]+":";
    				pt_2 = "";
    			}
    			else if(ptType==9||ptType==8)
    			{
    				pt = type[ptType-1]+":";
    			}
    			else if(ptType==7)
    			{
    				pt = type[ptType-1];
    				pt_1 = "";
    				pt_2 = "";
    			}
    			
    			str[row][4] = pt+pt_1+pt_2;
    			
    			
    			// Column .15 holds the transport-header value written by addIp. It is classified,
    			// not printed raw.
    			str[row][5] = getTransportHeader(results[row][9]);
    			    			
    			if(str != null)
    			{
    				((DefaultTableModel) table_ip.getModel()).addRow(str[row]);
        		}        			
    		}    
    	}
    	
    	return str;
    }
    
    /**
     * ICMP list: single-value type and code with their match types, plus the transport header,
     * giving five display columns.
     */
    private String[][] refreshIcmpList()
    {
    	// Indexes used below: 0 the type, 1 the code, 2-3 their match types, 4 the transport
    	// header.
    	String[] columns = new String[] {
        		".1.3.6.1.4.1.3646.1300.8.1.10.4.1.3",
        		".1.3.6.1.4.1.3646.1300.8.1.10.4.1.4",
        		".1.3.6.1.4.1.3646.1300.8.1.10.4.1.5",
        		".1.3.6.1.4.1.3646.1300.8.1.10.4.1.6",
        		".1.3.6.1.4.1.3646.1300.8.1.10.4.1.8",
	    };
    	
    	Object result = miniDslamUtil.queryValues(columns, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	if ((result == null) || (result instanceof SnmpNull)){
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
    		}		
    		else{
    			if (miniDslamUtil.getLastErrorString() != null)
    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
    		}
    		if (miniDslamUtil.getLastErrorString() != null)      		 
    			return null;   		
    	}
    	
    	String[][] str = new String[0][5];    	
    	SnmpVarBind[][] results = (SnmpVarBind[][]) result;
    	
    	if (results != null && results.length > 0)
    	{
    		str = new String[results.length][5];

    		for (int row = 0; row < results.length; row++)
    		{
    			long[] oidElements = results[row][0].getObjectID().toLongArray();
    			str[row][0] = ""+oidElements[oidElements.length-2];
    			str[row][1] = ""+oidElements[oidElements.length-1];
    			
    			String sa = "";
    			String sa1 = "";
    			String sa2 = "";
    			
    			 
    			// The ICMP type is one column, so both range ends print it. addIcmp writes only
    			// codes 1, 2 and 7, each of which drops the " ~ " part.
    			sa1 = " " + results[row][0].getVariable().toString();
    			sa2 = " ~ " + results[row][0].getVariable().toString();
    			
    			int saType = Integer.parseInt(results[row][2].getVariable().toString());
    			if(saType>=1&&saType<=6)
    			{
    				sa = type[saType-1]+":";
    				sa2 = "";
    			}
    			else if(saType==9||saType==8)
    			{
    				sa = type[saType-1]+":";
    			}
    			else if(saType==7)
    			{
    				sa = type[saType-1];
    				sa1 = "";
    				sa2 = "";
    			}
    			
    			str[row][2] = sa+sa1+sa2;
    			
    			
    			String da = "";
    			String da_1 = "";
    			String da_2 = "";
    			 
    			da_1 = " "+results[row][1].getVariable().toString();
    			da_2 = " ~ "+results[row][1].getVariable().toString();
    			
    			int daType = Integer.parseInt(results[row][3].getVariable().toString());
    			if(daType>=1&&daType<=6)
    			{
    				da = type[daType-1]+":";
    				da_2 = "";
    			}
    			else if(daType==9||daType==8)
    			{
    				da = type[daType-1]+":";
    			}
    			else if(daType==7)
    			{
    				da = type[daType-1];
    				da_1 = "";
    				da_2 = "";
    			}
    			
    			str[row][3] = da+da_1+da_2;	
    			
    			str[row][4] = getTransportHeader(results[row][4]);
    			    			
    			if(str != null)
    			{
    				((DefaultTableModel) table_icmp.getModel()).addRow(str[row]);
        		}        			
    		}    
    	}
    	
    	return str;
    }
    
    /**
     * IGMP list: type and code as in ICMP, plus a group address range, giving six display columns.
     */
    private String[][] refreshIgmpList()
    {
    	// Indexes used below: 0 the type, 1 the code, 2-3 the group address ends, 4-5 the type and
    	// code match types, 6 the group address match type, 7 the transport header.
    	String[] columns = new String[] {
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.3",
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.4",
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.5",
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.6",
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.7",
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.8",
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.9",
        		".1.3.6.1.4.1.3646.1300.8.1.10.5.1.11",
	    };
    	
    	Object result = miniDslamUtil.queryValues(columns, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	if ((result == null) || (result instanceof SnmpNull)){
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
    		}		
    		else{
    			if (miniDslamUtil.getLastErrorString() != null)
    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
    		}
    		if (miniDslamUtil.getLastErrorString() != null)       		 
    			return null;      		
    	}
    	
    	String[][] str = new String[0][6];    	
    	SnmpVarBind[][] results = (SnmpVarBind[][]) result;
    	
    	if (results != null && results.length > 0)
    	{
    		str = new String[results.length][6];

    		for (int row = 0; row < results.length; row++)
    		{
    			long[] oidElements = results[row][0].getObjectID().toLongArray();
    			str[row][0] = ""+oidElements[oidElements.length-2];
    			str[row][1] = ""+oidElements[oidElements.length-1];
    			
    			String sa = "";
    			String sa1 = "";
    			String sa2 = "";
    			
    			 
    			// As in ICMP, the single type value fills both ends, and codes 1, 2 and 7 from
    			// addIgmp leave only the lower end or none.
    			sa1 = " " + results[row][0].getVariable().toString();
    			sa2 = " ~ " + results[row][0].getVariable().toString();
    			
    			int saType = Integer.parseInt(results[row][4].getVariable().toString());
    			if(saType>=1&&saType<=6)
    			{
    				sa = type[saType-1]+":";
    				sa2 = "";
    			}
    			else if(saType==9||saType==8)
    			{
    				sa = type[saType-1]+":";
    			}
    			else if(saType==7)
    			{
    				sa = type[saType-1];
    				sa1 = "";
    				sa2 = "";
    			}
    			
    			str[row][2] = sa+sa1+sa2;
    			
    			
    			String da = "";
    			String da_1 = "";
    			String da_2 = "";
    			
    			 
    			da_1 = " "+results[row][1].getVariable().toString();
    			da_2 = " ~ "+results[row][1].getVariable().toString();
    			
    			int daType = Integer.parseInt(results[row][5].getVariable().toString());
    			if(daType>=1&&daType<=6)
    			{
    				da = type[daType-1]+":";
    				da_2 = "";
    			}
    			else if(daType==9||daType==8)
    			{
    				da = type[daType-1]+":";
    			}
    			else if(daType==7)
    			{
    				da = type[daType-1];
    				da_1 = "";
    				da_2 = "";
    			}
    			
    			str[row][3] = da+da_1+da_2;
    			

    			
    			// The group address range follows the full match-type table, so codes 8 and 9 show
    			// "from ~ to".
    			String ga = "";
    			String ga_1 = "";
    			String ga_2 = "";
    			
    			
    			ga_1 = " "+(results[row][2].getVariable().toString());	
    			ga_2 = " ~ "+(results[row][3].getVariable().toString());
    			
    			int gaType = Integer.parseInt(results[row][6].getVariable().toString());
    			if(gaType>=1&&gaType<=6)
    			{
    				ga = type[gaType-1]+":";
    				ga_2 = "";
    			}
    			else if(gaType==9||gaType==8)
    			{
    				ga = type[gaType-1]+":";
    			}
    			else if(gaType==7)
    			{
    				ga = type[gaType-1];
    				ga_1 = "";
    				ga_2 = "";
    			}
    			
    			str[row][4] = ga+ga_1+ga_2;
    			
    			
    			str[row][5] = getTransportHeader(results[row][7]);
    			    			
    			if(str != null)
    			{
    				((DefaultTableModel) table_igmp.getModel()).addRow(str[row]);
        		}        			
    		}    
    	}
    	
    	return str;
    }
    
    /**
     * TCP list: source and destination port ranges and the transport header, giving five display
     * columns.
     */
    private String[][] refreshTcpList()
    {
    	// Indexes used below: 0-1 the source port ends, 2-3 the destination port ends, 4-5 their
    	// match types, 6 the transport header.
    	String[] columns = new String[] {
        		".1.3.6.1.4.1.3646.1300.8.1.10.6.1.3",
        		".1.3.6.1.4.1.3646.1300.8.1.10.6.1.4",
        		".1.3.6.1.4.1.3646.1300.8.1.10.6.1.5",
        		".1.3.6.1.4.1.3646.1300.8.1.10.6.1.6",
        		".1.3.6.1.4.1.3646.1300.8.1.10.6.1.7",
        		".1.3.6.1.4.1.3646.1300.8.1.10.6.1.8",
        		".1.3.6.1.4.1.3646.1300.8.1.10.6.1.10",
	    };
    	
    	Object result = miniDslamUtil.queryValues(columns, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	if ((result == null) || (result instanceof SnmpNull)){
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
    		}		
    		else{
    			if (miniDslamUtil.getLastErrorString() != null)
    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
    		}
    		if (miniDslamUtil.getLastErrorString() != null)       		 
    			return null;       		
    	}
    	
    	String[][] str = new String[0][5];    	
    	SnmpVarBind[][] results = (SnmpVarBind[][]) result;
    	
    	if (results != null && results.length > 0)
    	{
    		str = new String[results.length][5];

    		for (int row = 0; row < results.length; row++)
    		{
    			long[] oidElements = results[row][0].getObjectID().toLongArray();
    			str[row][0] = ""+oidElements[oidElements.length-2];
    			str[row][1] = ""+oidElements[oidElements.length-1];
    			
    			String sa = "";
    			String sa1 = "";
    			String sa2 = "";
    			
    			 
    			sa1 = " " + results[row][0].getVariable().toString();
    			sa2 = " ~ " + results[row][1].getVariable().toString();
    			
    			int saType = Integer.parseInt(results[row][4].getVariable().toString());
    			if(saType>=1&&saType<=6)
    			{
    				sa = type[saType-1]+":";
    				sa2 = "";
    			}
    			else if(saType==9||saType==8)
    			{
    				sa = type[saType-1]+":";
    			}
    			else if(saType==7)
    			{
    				sa = type[saType-1];
    				sa1 = "";
    				sa2 = "";
    			}
    			
    			str[row][2] = sa+sa1+sa2;
    			
    			
    			String da = "";
    			String da_1 = "";
    			String da_2 = "";
    			
    			 
    			da_1 = " "+results[row][2].getVariable().toString();
    			da_2 = " ~ "+results[row][3].getVariable().toString();
    			
    			int daType = Integer.parseInt(results[row][5].getVariable().toString());
    			if(daType>=1&&daType<=6)
    			{
    				da = type[daType-1]+":";
    				da_2 = "";
    			}
    			else if(daType==9||daType==8)
    			{
    				da = type[daType-1]+":";
    			}
    			else if(daType==7)
    			{
    				da = type[daType-1];
    				da_1 = "";
    				da_2 = "";
    			}
    			
    			str[row][3] = da+da_1+da_2;    			
    			
    			

    			str[row][4] =getTransportHeader(results[row][6]);
    			
    			    			
    			if(str != null)
    			{
    				((DefaultTableModel) table_tcp.getModel()).addRow(str[row]);
        		}        			
    		}    
    	}
    	
    	return str;
    }
    
    /**
     * UDP counterpart of refreshTcpList, with the same index layout over the UDP table's columns.
     */
    private String[][] refreshUdpList()
    {
    	String[] columns = new String[] {
        		".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3",
        		".1.3.6.1.4.1.3646.1300.8.1.10.7.1.4",
        		".1.3.6.1.4.1.3646.1300.8.1.10.7.1.5",
        		".1.3.6.1.4.1.3646.1300.8.1.10.7.1.6",
        		".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7",
        		".1.3.6.1.4.1.3646.1300.8.1.10.7.1.8",
        		".1.3.6.1.4.1.3646.1300.8.1.10.7.1.10",
	    };
    	
    	Object result = miniDslamUtil.queryValues(columns, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	if ((result == null) || (result instanceof SnmpNull)){
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
    		}		
    		else{
    			if (miniDslamUtil.getLastErrorString() != null)
    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
    		}
    		if (miniDslamUtil.getLastErrorString() != null)       		 
    			return null;      		
    	}
    	
    	String[][] str = new String[0][5];    	
    	SnmpVarBind[][] results = (SnmpVarBind[][]) result;
    	
    	if (results != null && results.length > 0)
    	{
    		str = new String[results.length][5];

    		for (int row = 0; row < results.length; row++)
    		{
    			long[] oidElements = results[row][0].getObjectID().toLongArray();
    			str[row][0] = ""+oidElements[oidElements.length-2];
    			str[row][1] = ""+oidElements[oidElements.length-1];
    			
    			String sa = "";
    			String sa1 = "";
    			String sa2 = "";
    			 
    			sa1 = " " + results[row][0].getVariable().toString();
    			sa2 = " ~ " + results[row][1].getVariable().toString();
    			
    			int saType = Integer.parseInt(results[row][4].getVariable().toString());
    			if(saType>=1&&saType<=6)
    			{
    				sa = type[saType-1]+":";
    				sa2 = "";
    			}
    			else if(saType==9||saType==8)
    			{
    				sa = type[saType-1]+":";
    			}
    			else if(saType==7)
    			{
    				sa = type[saType-1];
    				sa1 = "";
    				sa2 = "";
    			}
    			
    			str[row][2] = sa+sa1+sa2;
    			
    			
    			String da = "";
    			String da_1 = "";
    			String da_2 = "";
    			
    			da_1 = " "+results[row][2].getVariable().toString();
    			da_2 = " ~ "+results[row][3].getVariable().toString();
    			
    			int daType = Integer.parseInt(results[row][5].getVariable().toString());
    			if(daType>=1&&daType<=6)
    			{
    				da = type[daType-1]+":";
    				da_2 = "";
    			}
    			else if(daType==9||daType==8)
    			{
    				da = type[daType-1]+":";
    			}
    			else if(daType==7)
    			{
    				da = type[daType-1];
    				da_1 = "";
    				da_2 = "";
    			}
    			
    			str[row][3] = da+da_1+da_2;    			
    			
  			
    			str[row][4] = getTransportHeader(results[row][6]);
    			
    			    			
    			if(str != null)
    			{
    				((DefaultTableModel) table_udp.getModel()).addRow(str[row]);
        		}        			
    		}    
    	}
    	
    	return str;
    }
    
    /**
     * PPP list: only the protocol-type range, giving three display columns.
     */
    private String[][] refreshPppList()
    {
    	// Indexes used below: 0-1 the protocol type ends, 2 their match type.
    	String[] columns = new String[] {
        		".1.3.6.1.4.1.3646.1300.8.1.10.15.1.3",
        		".1.3.6.1.4.1.3646.1300.8.1.10.15.1.4",
        		".1.3.6.1.4.1.3646.1300.8.1.10.15.1.5",
	    };
    	
    	Object result = miniDslamUtil.queryValues(columns, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    	if ((result == null) || (result instanceof SnmpNull)){
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
    		}		
    		else{
    			if (miniDslamUtil.getLastErrorString() != null)
    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
    		}
    		if (miniDslamUtil.getLastErrorString() != null)       		 
    			return null;      		
    	}
    	
    	String[][] str = new String[0][3];    	
    	SnmpVarBind[][] results = (SnmpVarBind[][]) result;
    	
    	if (results != null && results.length > 0)
    	{
    		str = new String[results.length][3];

    		for (int row = 0; row < results.length; row++)
    		{
    			long[] oidElements = results[row][0].getObjectID().toLongArray();
    			str[row][0] = ""+oidElements[oidElements.length-2];
    			str[row][1] = ""+oidElements[oidElements.length-1];
    			
    			String sa = "";
    			String sa1 = "";
    			String sa2 = "";
    			      			
    			sa1 = " " + results[row][0].getVariable().toString();
    			sa2 = " ~ " + results[row][1].getVariable().toString();
    			
    			int saType = Integer.parseInt(results[row][2].getVariable().toString());
    			if(saType>=1&&saType<=6)
    			{
    				sa = type[saType-1]+":";
    				sa2 = "";
    			}
    			else if(saType==9||saType==8)
    			{
    				sa = type[saType-1]+":";
    			}
    			else if(saType==7)
    			{
    				sa = type[saType-1];
    				sa1 = "";
    				sa2 = "";
    			}
    			
    			str[row][2] = sa+sa1+sa2;
    			 			
    			    			
    			if(str != null)
    			{
    				((DefaultTableModel) table_ppp.getModel()).addRow(str[row]);
        		}        			
    		}    
    	}
    	
    	return str;
    }
    
    /**
     * Classifies a transport-header value by the first character of its text: bit 0x80 set gives
     * "ethernet", otherwise bit 0x40 set gives "pppoe", otherwise "unkonwn". A first character
     * with code 0xC0 has both bits and reads as ethernet. The text must not be empty.
     */
    private String getTransportHeader(SnmpVarBind bind)
    {
		char[] str = bind.getVariable().toString().toCharArray();
		// The 0x80 test runs in float: (c & 0x80) is 0 or 128, and dividing by 128 gives exactly
		// 0.0 or 1.0, so the equality check is exact.
		float tag = str[0] & 0x80;
		tag = tag / 128;
		if(tag == 1.0)
			return "ethernet";
		else if(((str[0] & 0x40)/64) == 1)
			return "pppoe";
		else
			return "unkonwn";
    }
    
    /**
     * Drops all rows from all eight tables; models and columns stay.
     */
    public void clearScreen(){
    	
    	((DefaultTableModel) table_all.getModel()).setRowCount(0);
    	((DefaultTableModel) table_ethernet.getModel()).setRowCount(0);
    	((DefaultTableModel) table_ip.getModel()).setRowCount(0);
    	((DefaultTableModel) table_icmp.getModel()).setRowCount(0);
    	((DefaultTableModel) table_igmp.getModel()).setRowCount(0);
    	((DefaultTableModel) table_udp.getModel()).setRowCount(0);
    	((DefaultTableModel) table_tcp.getModel()).setRowCount(0);
    	((DefaultTableModel) table_ppp.getModel()).setRowCount(0);
    }
    
    /**
     * Callback for every asynchronous set. An enable or disable failure sets error and re-enables
     * the buttons, so the add or delete that triggered it stops. Other failures set error, report
     * the result and re-enable the buttons. Other successes start a full refresh.
     */
    public void setResult(ConfigResultEvent event)
    {
		// Success or failure is decided first; the current CONFIG_ACTION then picks the follow-up.
		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)){
			if(CONFIG_ACTION.equalsIgnoreCase("Disable Filter Rule")||CONFIG_ACTION.equalsIgnoreCase("Enable Filter Rule"))
			{
				// For these two actions only the flag and the UI are updated, with no popup. The
				// caller learns of the failure through waitForResponce.
				error = true;
				setBtnState(true);
				setNormalCursor();
				return;
			}
			// wait stays true on failure, so waitForResponce depends on error alone to return
			// early.
			error = true;
			if (SNMPUtil.isTimeOut(result))
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			setBtnState(true);
			setNormalCursor();
		}
		else
		{
			// Cleared before anything else so that the polling caller can go on. Enable and
			// disable replies stop here without a refresh, since the add or delete around them
			// triggers one.
			wait = false;
			if(CONFIG_ACTION.equalsIgnoreCase("Disable Filter Rule")||CONFIG_ACTION.equalsIgnoreCase("Enable Filter Rule"))
			{
				setNormalCursor();
				return;
			}
			// Success of an add or delete: a new chained refresh reloads every table.
			startQueryThread();
			setNormalCursor();
		}
    }

    public void setBusyCursor(){
       	setCursor(UIUtil.getBusyCursor());
	}

    public void setNormalCursor(){
       	setCursor(UIUtil.getNormalCursor());
	}

    /**
     * Starts a new query thread each time. Any thread still running is not stopped; the new one
     * waits for it to finish, so refreshes run one at a time.
     */
    public void startQueryThread(){
        // The new thread captures the old one before the field is overwritten. A burst of clicks
        // therefore forms a chain in which each refresh waits for the one started just before it.
        final Thread previous = queryThread;
        queryThread = new Thread(new Runnable() {
            public void run() {
                if (previous != null) {
                    try {
                        previous.join();
                    } catch (InterruptedException e) {
                        // Interrupted while waiting for its predecessor: this refresh is dropped.
                        return;
                    }
                }
                FilterSubRule_Main_Screen.this.run();
            }
        });
        queryThread.start();
    }

    /**
     * Interrupts only the latest thread and forgets it. A thread still in join returns without
     * refreshing. run() has no interrupt checks of its own, so a thread already refreshing goes
     * on. The next startQueryThread has no predecessor to wait for.
     */
    public void stopQueryThread(){
        if(queryThread != null) queryThread.interrupt();
        queryThread = null;
    }
    
    /**
     * Puts the table matching the selector into the scroll pane (0 all, 1 Ethernet, ..., 7 PPP),
     * then starts a full refresh, so changing the view re-reads every kind from the device.
     * customInit also calls it with a null event.
     */
    public void refreshTypeCB_actionPerformed(ActionEvent e)
    {
    	if(refreshTypeCB.getSelectedIndex() == 0)
     	{
    		// The viewport holds one view, so the old table is removed before the new one is
    		// added.
    		jScrollPane1.getViewport().removeAll();
    		jScrollPane1.getViewport().add(table_all);
     	}
     	else if(refreshTypeCB.getSelectedIndex() == 1)
     	{
     		jScrollPane1.getViewport().removeAll();
     		jScrollPane1.getViewport().add(table_ethernet);
     	}
     	else if(refreshTypeCB.getSelectedIndex() == 2)
     	{
     		jScrollPane1.getViewport().removeAll();
     		jScrollPane1.getViewport().add(table_ip);
     	}
     	else if(refreshTypeCB.getSelectedIndex() == 3)
     	{
     		jScrollPane1.getViewport().removeAll();
     		jScrollPane1.getViewport().add(table_icmp);
     	}
     	else if(refreshTypeCB.getSelectedIndex() == 4)
     	{
     		jScrollPane1.getViewport().removeAll();
     		jScrollPane1.getViewport().add(table_igmp);
     	}
     	else if(refreshTypeCB.getSelectedIndex() == 5)
     	{
     		jScrollPane1.getViewport().removeAll();
     		jScrollPane1.getViewport().add(table_tcp);
     	}
     	else if(refreshTypeCB.getSelectedIndex() == 6)
     	{
     		jScrollPane1.getViewport().removeAll();
     		jScrollPane1.getViewport().add(table_udp);
     	}
     	else if(refreshTypeCB.getSelectedIndex() == 7)
     	{
     		jScrollPane1.getViewport().removeAll();
     		jScrollPane1.getViewport().add(table_ppp);
     	}
    		
    	startQueryThread();
    }

    /**
     * Same full refresh as a selector change, chained behind any refresh still running.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
      startQueryThread();
    }
    
    /**
     * Works out the table and kind label for the current view, then the row-status column base for
     * that kind. In the All view the kind comes from column 2 of the selected summary row, so that
     * case checks the selection before reading it. The per-kind views use a fixed label.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
    	int index = refreshTypeCB.getSelectedIndex();
    	String message = "";
    	String temp = "";
    	MultiColorTable mct = null;
    	if(index == 0)
    	{
    		mct = table_all;
    		if(mct.getSelectedRow() < 0)
    		{
    			showMessage("Please select a Sub Rule!", this);
    			return;
    		}
    		message = mct.getValueAt(mct.getSelectedRow(), 2).toString();
    	}
    	else if(index == 1)
    	{
    		mct = table_ethernet;
    		message = "Ethernet";
    	}
    	else if(index == 2)
    	{
    		mct = table_ip;
    		message = "IP";
    	}
    	else if(index == 3)
    	{
    		mct = table_icmp;
    		message = "ICMP";
    	}
    	else if(index == 4)
    	{
    		mct = table_igmp;
    		message = "IGMP";
    	}
    	else if(index == 5)
    	{
    		mct = table_tcp;
    		message = "TCP";
    	}
    	else if(index == 6)
    	{
    		mct = table_udp;
    		message = "UDP";
    	}
    	else if(index == 7)
    	{
    		mct = table_ppp;
    		message = "PPP";
    	}
    	else
    		return;
    	
    	// Selection check for the per-kind views; for the All view it repeats the earlier check.
    	if(mct.getSelectedRow() < 0)
		{
			showMessage("Please select a Sub Rule!", this);
			return;
		}
    	
    	// Label to base OID. These are the same row-status columns that add probes and the addX
    	// methods create.
    	if(message.equals("Ethernet"))
			temp = ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31";
		else if(message.equals("IP"))
			temp = ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20";
		else if(message.equals("ICMP"))
			temp = ".1.3.6.1.4.1.3646.1300.8.1.10.4.1.9";
		else if(message.equals("IGMP"))
			temp = ".1.3.6.1.4.1.3646.1300.8.1.10.5.1.12";
		else if(message.equals("TCP"))
			temp = ".1.3.6.1.4.1.3646.1300.8.1.10.6.1.11";
		else if(message.equals("UDP"))
			temp = ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11";
		else if(message.equals("PPP"))
			temp = ".1.3.6.1.4.1.3646.1300.8.1.10.15.1.7";
		else
			return;
		
		// The rule and sub rule IDs are read from the table's first two columns, which every
		// refresh fills from the instance OID.
		int row = mct.getSelectedRow();
		
		String ruleId = mct.getValueAt(row, 0).toString();
		String subRuleId = mct.getValueAt(row, 1).toString();
		// Sub rule 1 of rules 1 and 2 is protected: rule 2 with sub rule 1 is refused, but rule 2
		// with sub rule 3, or rule 3 with sub rule 1, may be deleted. The IDs are compared as the
		// strings shown in the table.
		if((ruleId.equals("1")||ruleId.equals("2"))&&subRuleId.equals("1"))
		{
			showMessage("The Default Sub Rule ID can't be delete!", FilterSubRule_Main_Screen.this);
			return;
		}
		
		delete(temp, ruleId, subRuleId);
    }
    
    /**
     * Asks for confirmation, then locks the buttons and runs the same disable, set, re-enable
     * sequence as the add methods, with one varbind on the base column at ruleId.subRuleId. A
     * successful delete reaches setResult, whose refresh re-enables the buttons at its end.
     */
    private void delete(String base, String ruleId, String subRuleId)
    {
    	int res = JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to delete?",
				"Filter Rule", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null);
		// No, or closing the dialog, returns before the buttons are locked.
		if (res != JOptionPane.YES_OPTION)			 
			return;
		
		setBusyCursor();
		setBtnState(false);
		
		// On -1, queryRuelState has already re-enabled the buttons and restored the cursor for a
		// null result.
		int ruleState = queryRuelState(ruleId);
	    if(ruleState == -1)
	    	return;
	    else if(ruleState == 1)//enable
	    {
	    	if(!disableRule(ruleId))
	    		return;
	    }
	    
    	SnmpVar[] results = new SnmpVar[1];
		// 6 is written to the same row-status column that the add methods create with 4.
		results[0] = new SnmpInt(6);	
	    String[] oids = new String[1];
	    oids[0] = base+"."+ruleId+"."+subRuleId;
	    try
	    {
	    	// Same ordering rule as every set: action name and flags first, then setValues.
	    	CONFIG_ACTION = "Delete Filter Sub Rule";
    		wait = true;
    		error = false;
    		miniDslamUtil.setValues(oids, results, SNMPUtil.SET_MULTIPLE_VALUE, CONFIG_ACTION);
    		// A failed delete re-enables a rule that was enabled before and ignores the result of
    		// that call.
    		if(waitForResponce() == false)
    		{				
				if(ruleState == 1)
					enableRule(ruleId);
				return;
    		}
    		
    		if(ruleState == 1)
		    {
		    	if(!enableRule(ruleId))
		    		return;
		    }
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    	setBtnState(true);	
			setNormalCursor();
			return;
	    }
    }
    
    /**
     * Returns true for any rule and sub rule ID, so add always proceeds past this check to the
     * existence probes.
     */
    public boolean checkFilterRule(String ruleId, String subRuleId)
	{
    	return true;
	}
    
    /**
     * Shows info as a warning with a single default button, owned by the window that holds jpanel.
     * The returned choice is ignored.
     */
    public void showMessage(String info, JPanel jpanel)
	{		
		JOptionPane.showConfirmDialog(UIUtil.getWindow(jpanel), info, "Filter Rule",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);				
	}
    
    /**
     * Resets the config panel, appends the device's rule IDs to its rule combo, and shows the
     * dialog at 800x500, centred. The dialog was created with the non-modal JDialog constructor,
     * and the panel is added to its content pane on every click.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
    	cfgPanel.clearClean();
    	refreshRuleId();
    	dialog.getContentPane().add(cfgPanel);
		dialog.setSize(800, 500);
		UIUtil.centerWindow(dialog);
		dialog.setVisible(true);
    }
    
    /**
     * Walks rule-table column .2 and appends the last element of each row's instance OID to
     * cfgPanel.ruleId_CB as a rule ID. Rows whose element before it is 1 are skipped. Failures are
     * reported like the list refreshes, and nothing is added.
     */
    public void refreshRuleId()
    {
    	String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2"};
	    try
	    {
			Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if ((result == null) || (result instanceof SnmpNull)){
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);	    	
				}		
				else{
					if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);	
				}
				if (miniDslamUtil.getLastErrorString() != null)       		 
					return;       		
			}
			
			SnmpVarBind[][] results = (SnmpVarBind[][]) result;	
			int[] oidElements;
			if (results != null && results.length > 0)
			{
				for (int row = 0; row < results.length; row++)
				{
					// Uses toIntArray here, while the list refreshes use toLongArray. The elements
					// are compared and printed as ints.
					oidElements = results[row][0].getObjectID().toIntArray();
	    			if(oidElements[oidElements.length-2] != 1)
	    				cfgPanel.ruleId_CB.addItem(""+oidElements[oidElements.length-1]);
				}
			}
	    }
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    }
    }
}

