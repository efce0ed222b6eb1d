/*
 * Swing panel that runs an ADSL loop test on one slot and port over SNMP, then shows the status,
 * failure reason, cable type and reach length. jbInit builds the layout and the SNMP helper.
 * setProperties must be called before customInit, which reads the parameters and preselects the
 * slot and port from their cardIndex and portIndex values. Start, by click or Enter, launches a
 * new thread that runs run(): it checks the card types in the topology database, refuses
 * unsupported or busy ports, writes two config values, polls four status values and displays them.
 * setResult handles configuration outcomes and clears the screen, and destroy interrupts the
 * thread and releases SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class XDSLLoopSELT_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener
{
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Filled from the properties in setProperties and handed to the SNMP helper in customInit; its
     * "ManagedObjectName" value also builds the topology query in queryCardVenderType.
     */
    private ParameterObject po= new ParameterObject();
    /**
     * Set only by the applet constructor and passed to SNMPUtil in jbInit; it stays null when the
     * no-argument constructor is used, as main does.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Replaced by a new thread on every Start, and interrupted and cleared by stopQueryThread.
     */
    private Thread queryThread = null;
    boolean isThreadStop = false;
    /**
     * Stored by setProperties; customInit reads cardIndex and portIndex from it, so it must be set
     * first.
     */
    Properties props = null;

	/**
	 * 1-based slot and port numbers read as strings in customInit, where "0" means no preset
	 * selection.
	 */
	private String cardIndex ;
	private String portIndex ;
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

	// 1: no valid card type found
	private int cardPlannedVenderType = 1;
	/**
	 * Overwritten together with the planned type only when the topology lookup finds exactly one
	 * card; run treats either one still at 1 as no entity.
	 */
	private int cardOnlineVenderType = 1;

	/**
	 * Queried together; run reads element 0 as the test status, 1 as a failure reason code, 2 as a
	 * cable type code and 3 as the reach length shown unchanged.
	 */
	String [] oidList = new String[]{".1.3.6.1.4.1.3646.1300.101.2.1.15.3.0",
			".1.3.6.1.4.1.3646.1300.101.2.1.15.4.0",
			".1.3.6.1.4.1.3646.1300.101.2.1.15.5.0",
			".1.3.6.1.4.1.3646.1300.101.2.1.15.6.0"};

	/**
	 * Written together when a test starts: the first receives the port's ifIndex and the second
	 * the value 1.
	 */
	String [] configOidList = new String[]{".1.3.6.1.4.1.3646.1300.101.2.1.15.1.0",
		        ".1.3.6.1.4.1.3646.1300.101.2.1.15.2.0"};


	BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton startBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * Shelf selector, hidden and fixed to "1"; jComboBox2 holds slots and jComboBox3 holds ports,
     * and everywhere the selected index plus one gives the number.
     */
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Test Result");
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Test Result");
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * JProgressBar's default range of 0 to 100 matches the percentages run computes.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * jTextField1 shows the status, jTextField2 the cable type and jTextField3 the reach length;
     * jTextArea1 holds the failure reason.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JTextArea jTextArea1 = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    GridBagLayout gridBagLayout2 = new GridBagLayout();


    public XDSLLoopSELT_Screen() {
        try {
            jbInit();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public XDSLLoopSELT_Screen(Applet applet) {
    	this.applet = applet;
        try {
            jbInit();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the two-row centre grid with the status panel above the result panel, the selector
     * bar on top and Start at the bottom, then fills the selectors. It ends by creating the SNMP
     * helper and registering this panel as its config result listener, so setResult gets the
     * outcome of the set done in run.
     */
    private void jbInit()
            throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setMinimumSize(new Dimension(400, 320));
        jPanel2.setPreferredSize(new Dimension(400, 320));
        jPanel2.setLayout(gridLayout1);
        jPanel3.setBorder(border1);
        startBtn.setText("Start");
        startBtn.addKeyListener(new XDSLLoopSELT_Screen_startBtn_keyAdapter(this));
        startBtn.addActionListener(new XDSLLoopSELT_Screen_startBtn_actionAdapter(this));
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Port: ");
        jLabel3.setText("Slot: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jComboBox1.setPreferredSize(new Dimension(80, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox2.addActionListener(new XDSLLoopSELT_Screen_jComboBox2_actionAdapter(this));
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        jComboBox3.addActionListener(new XDSLLoopSELT_Screen_jComboBox3_actionAdapter(this));
        gridLayout1.setRows(2);
        jPanel4.setBorder(border5);
        jPanel4.setLayout(gridBagLayout1);
        jPanel5.setBorder(null);
        jPanel5.setLayout(borderLayout2);
        jPanel7.setBorder(border1);
        jPanel7.setLayout(borderLayout3);
        jPanel6.setBorder(border1);
        jPanel6.setLayout(gridBagLayout2);
        jLabel4.setText("Status: ");
        jLabel5.setText("Reason for Failure: ");
        jLabel6.setText("Cable Type: ");
        jLabel7.setText("Reach Length (ft.): ");
        jTextField1.setToolTipText("");
        this.add(jPanel2,  BorderLayout.CENTER);
        jPanel2.add(jPanel5, null);
        jPanel5.add(jPanel6, BorderLayout.CENTER);
        jPanel2.add(jPanel4, null);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(startBtn, null);
        this.add(jPanel1,  BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jComboBox1, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(jComboBox2, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jComboBox3, null);
        jPanel5.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jProgressBar1, BorderLayout.CENTER);
        jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 40, 0, 35), 0, 0));
        jPanel4.add(jLabel7,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 40, 35, 0), 0, 0));
        jPanel4.add(jTextField2,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 27, 0, 24), 184, 0));
        jPanel4.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(25, 27, 35, 24), 184, 0));
        jScrollPane1.getViewport().add(jTextArea1, null);
        jPanel6.add(jTextField1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 22, 0, 32), 184, 0));
        jPanel6.add(jLabel4,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 40, 0, 67), 0, 0));
        jPanel6.add(jScrollPane1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(14, 22, 16, 32), 190, 32));
        jPanel6.add(jLabel5,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(14, 40, 51, 0), 0, -3));
        // Only shelf "1" exists, and run passes "1" as the shelf when it builds the ifIndex, so
        // the selector stays hidden.
        jComboBox1.setVisible(false);
        jLabel1.setVisible(false);
        jComboBox1.addItem("1");
        // Slot i goes in at index i-1, and ports 1 to 48 follow the same rule; customInit and run
        // depend on this mapping.
        for (int i = 1; i <= 14; i++)
    	{
    		jComboBox2.addItem(new Card(i));
    	}

    	for (int i = 1; i <= 48; i++)
    	{
    		jComboBox3.addItem(new Port(i));
    	}

        jTextArea1.setEditable(false);
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        jTextField3.setEditable(false);
        // Runs after every component has been added, so all of them get the common font.
        UIUtil.setAllComponentFont(this);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Both values are parsed with Integer.parseInt, so a missing or non-numeric property throws
     * NumberFormatException. A number beyond the list, such as slot 15 giving index 14 of 14
     * items, makes setSelectedIndex throw IllegalArgumentException. Example: cardIndex "3" with
     * portIndex "0" selects slot 3 and port 1. A zero slot falls to the last branch even when the
     * port is set.
     */
    public void customInit(Applet applet)
    {
    	miniDslamUtil.setParameterObject(po);

		cardIndex = props.getProperty("cardIndex");
		portIndex = props.getProperty("portIndex");

	    if ((Integer.parseInt(cardIndex) != 0) && (Integer.parseInt(portIndex) != 0))
	    {
	    	jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
	    	jComboBox3.setSelectedIndex(Integer.parseInt(portIndex)-1);
		}
		else if ((Integer.parseInt(cardIndex) != 0) && (Integer.parseInt(portIndex) == 0))
		{
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
	    	jComboBox3.setSelectedIndex(0);
		}
		else
		{
			jComboBox2.setSelectedIndex(0);
			jComboBox3.setSelectedIndex(0);
		}
    }

    /**
     * Listeners are removed and the query thread is interrupted before the SNMP helper releases
     * its resources.
     */
    public void destroy()
    {
		RemoveListener.removeAllListener(this);
    	stopQueryThread();
    	miniDslamUtil.releaseResources();
    }

    /**
     * Must come before customInit, which uses both props and po.
     */
    public void setProperties(Properties props)
    {
    	this.props = props;
        po.setParameters(props);
    }

    /**
     * Called at the start of each run and after every configuration result; it also resets the
     * progress bar.
     */
    public void clearScreen()
    {
    	jTextArea1.setText("");
    	jTextField1.setText("");
    	jTextField2.setText("");
    	jTextField3.setText("");
    	jProgressBar1.setValue(0);
    }

    /**
     * Searches the topology database for an "LC" object under the managed object whose name is the
     * managed object name plus "_LC" and the slot number. For example, a managed object "d1" with
     * slot index 2 gives "d1_LC3". Exactly one match must be found. Otherwise the planned type is
     * reset to 1, but the online type keeps its earlier value. Any exception is printed, not
     * passed on, so run always goes on to check the two fields.
     */
    public void queryCardVenderType()
	{
		try
		{
			Properties p = new Properties();
			p.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
			p.setProperty("type","LC");
			p.setProperty("name",po.getParameter("ManagedObjectName").toString()+"_LC"+String.valueOf(jComboBox2.getSelectedIndex()+1));

			Vector vector = topoAPI.getObjects("DslamAlarm",p);


			if (vector.size() != 1)
			{
				cardPlannedVenderType = 1;
				throw new Exception ("An exception occured in getCardPlannedVenderType()");
			}

			DslamAlarm dslamAlarm = (DslamAlarm)vector.get(0);

			cardPlannedVenderType = dslamAlarm.getPlannedVenderType();
			cardOnlineVenderType = dslamAlarm.getOnlineVenderType();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

    /**
     * Runs on the query thread. It locks the selectors and the Start button, checks the card type,
     * rejects a port whose test is already running, starts the test and polls every 2 seconds. It
     * then shows status, failure reason, cable type and reach length. Every early return
     * re-enables the controls.
     */
    public void run()
    {
        setBusyCursor();
        startBtn.setEnabled(false);
    	clearScreen();
    	jComboBox2.setEnabled(false);
        jComboBox3.setEnabled(false);

        // Results come back only through the two card-type fields, which this method reads next.
        queryCardVenderType();

	    if ((cardPlannedVenderType == 1) || (cardOnlineVenderType == 1))
	    {
	    	jTextField1.setText("No Entity");
	        jTextArea1.setText("Entity type of "+jComboBox2.getSelectedItem()+" is invalid!");
	        startBtn.setEnabled(true);
	        jComboBox2.setEnabled(true);
	        jComboBox3.setEnabled(true);
	        setNormalCursor();
	        return;
	    }
	    // 478763 is the only card type this test supports
	    else if (!((cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0022AdslModule) && (cardOnlineVenderType == IPDSLAMConstants.ModuleConstants.am0022AdslModule)))
	    {
	    	jTextField1.setText("Wrong Entity Type");
	        jTextArea1.setText("Entity type of "+jComboBox2.getSelectedItem()+" is wrong! "+
	                           "Only ADSL Card is supported by this function. "+
	                           "SHDSL Card is not supported.");
	        startBtn.setEnabled(true);
	        jComboBox2.setEnabled(true);
	        jComboBox3.setEnabled(true);
	        setNormalCursor();
	        return;
	    }

	    Object obj = null;
		try
		{
		    // Do a query first, see if the port is in diagnostic
		    obj = miniDslamUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
			// A null or SnmpNull result means the query failed. A timeout gets a fixed message and
			// any other error shows the helper's last error text. The two polls below handle
			// errors the same way.
			if ((obj == null) || (obj instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}
				else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				}

				startBtn.setEnabled(true);
				jComboBox2.setEnabled(true);
				jComboBox3.setEnabled(true);
				setNormalCursor();
				return;
			}

			// The cast assumes an array in oidList order; a different result type ends in the
			// catch below.
			SnmpVar[] snmpvar = (SnmpVar[])obj;
			// A status of "1" means a test is already running on this port, so nothing is written
			// and the test is not restarted.
			if (snmpvar[0].toString().equals("1")) { // running

				startBtn.setEnabled(true);
				jComboBox2.setEnabled(true);
		        jComboBox3.setEnabled(true);
		        jTextField1.setText("occupied");
		        setNormalCursor();
		        return;

			}

			// Built from shelf "1" and the 1-based slot and port numbers; the string must parse as
			// an int, or NumberFormatException goes to the catch below.
			String ifIndex = IfIndex.SSPtoIfIndex("1",(jComboBox2.getSelectedIndex()+1)+"",(jComboBox3.getSelectedIndex()+1)+"");

			SnmpVar[] snmpvar1 = {new SnmpInt(Integer.parseInt(ifIndex)),new SnmpInt(1)};

			// Writes the ifIndex and the value 1 in configOidList order; failures in this set are
			// reported through setResult.
			miniDslamUtil.setValues(configOidList,snmpvar1,SNMPUtil.SET_MULTIPLE_VALUE,"ADSLLoopSELT");

			// poll ADSLLoopSELTStatus
			boolean inProgress = true;
			// Progress assumes the test takes about 60 seconds. The loop ends when the status stops
			// being 1, on interruption, on a query error, or once those 60 seconds have passed.
			int totalProcessTimeSeconds = 60;
			int timeCounter = 0;
			int percentage = 0;
			int interval = 2;  // 2 seconds

			// With a 2-second interval and a limit of 60, the loop runs at most 31 times, because
			// a counter of 60 still passes the test.
			while (inProgress && timeCounter <= totalProcessTimeSeconds)
			{
				try
				{
					// The sleep comes before each poll, so the first status read happens 2 seconds
					// after the set.
					Thread.sleep(interval * 1000);
				}
				catch(InterruptedException e)
				{
					// An interrupt from stopQueryThread ends polling early, but the final query
					// below still runs.
					break;
				}

				obj = miniDslamUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
				if ((obj == null) || (obj instanceof SnmpNull))
				{
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
					}
					else {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
					}

					startBtn.setEnabled(true);
					jComboBox2.setEnabled(true);
					jComboBox3.setEnabled(true);
					setNormalCursor();
					return;
				}

				SnmpVar[] snmpvar2 = (SnmpVar[])obj;

				// Shown on every poll, whatever the status; the text that remains is set after the
				// loop.
				jTextField1.setText("on process");

				// Polling goes on only while the status reads 1; a non-numeric status throws and
				// falls to the catch.
				inProgress = Integer.parseInt(snmpvar2[0].toString()) == 1;
				// Progress is taken from elapsed time before it is incremented. Polls at 0, 2 and
				// 4 seconds show 0%, 3% and 6%; the poll at 60 seconds shows 100%.
				percentage = (timeCounter * 100) / totalProcessTimeSeconds;
				jProgressBar1.setValue(percentage);
				timeCounter += interval;
			}

        	// Set to 100 whether the test finished, the time ran out or the thread was
        	// interrupted.
        	jProgressBar1.setValue(100);

			// This final query supplies the values that are displayed.
			obj = miniDslamUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
			if ((obj == null) || (obj instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}
				else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				}

				startBtn.setEnabled(true);
				jComboBox2.setEnabled(true);
				jComboBox3.setEnabled(true);
				setNormalCursor();
				return;
			}

			SnmpVar[] snmpvar2 = (SnmpVar[])obj;

			// A status outside 0 to 3 leaves the field as it was after the last poll.
			if (snmpvar2[0].toString().equals("0")) {
				jTextField1.setText("no status");
			}
			else if (snmpvar2[0].toString().equals("1")) {
				jTextField1.setText("on process");
			}
			else if (snmpvar2[0].toString().equals("2")) {
				jTextField1.setText("succeeded");
			}
			else if (snmpvar2[0].toString().equals("3")) {
				jTextField1.setText("failed");
			}

			// Reason codes not listed here, such as 2 or 5 to 8, leave the text area unchanged.
			if (snmpvar2[1].toString().equals("0")) {
				jTextArea1.setText("");
			}
			else if (snmpvar2[1].toString().equals("1")) {
				jTextArea1.setText("IfIndex is not invalid");
			}
			else if (snmpvar2[1].toString().equals("3")) {
				jTextArea1.setText("Line card does not exist");
			}
			else if (snmpvar2[1].toString().equals("4")) {
				jTextArea1.setText("HWAPI return error");
			}
			else if (snmpvar2[1].toString().equals("9")) {
				jTextArea1.setText("timeout, result is not available");
			}
			else if (snmpvar2[1].toString().equals("10")) {
				jTextArea1.setText("port monitoring is performing, loop diag can not perform at the same time");
			}

			// A cable type other than 0, 1 or 2 leaves the field unchanged.
			if (snmpvar2[2].toString().equals("0")) {
				jTextField2.setText("unknow");
			}
			else if (snmpvar2[2].toString().equals("1")) {
				jTextField2.setText("24 AWG");
			}
			else if (snmpvar2[2].toString().equals("2")) {
				jTextField2.setText("26 AWG");
			}

			// The raw value is shown; the label gives the unit as feet.
			jTextField3.setText(snmpvar2[3].toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// Reached after a normal finish or a caught exception; the early returns above do their
		// own re-enabling.
		startBtn.setEnabled(true);
        jComboBox2.setEnabled(true);
        jComboBox3.setEnabled(true);
        setNormalCursor();
    }

    /**
     * On success nothing is shown. A timeout gets a fixed message, and other failures show the
     * detailed result. Every call ends by clearing the result fields and the progress bar.
     */
    public void setResult(ConfigResultEvent evt)
    {
        Vector vector = SNMPUtil.getConfigResult(evt);
        if(SNMPUtil.isConfigSuccess(vector)) {
        	// do nothing.
        }
        else {
        	if (SNMPUtil.isTimeOut(vector))
        	{
        		SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
    				"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        	}
        	else
            {
	        	SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
	        }
        }
        clearScreen();
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Each call makes and starts a new thread running run(); the earlier reference is overwritten,
     * not stopped.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The interrupt wakes the sleep in run's polling loop.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if(queryThread != null) queryThread.interrupt();
        queryThread = null;
    }


    /**
     * Opens the panel in its own window with the no-argument constructor, then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
        JFrame jframe = new JFrame();
        jframe.setTitle("ADSL Loop SELT");
        jframe.setSize(800, 600);
        XDSLLoopSELT_Screen loopscreen = new XDSLLoopSELT_Screen();
        jframe.getContentPane().add(loopscreen);
        jframe.setDefaultCloseOperation(jframe.EXIT_ON_CLOSE);
        jframe.setVisible(true);
        jframe.show();

        SNMPUtil.initForTest((CustomInterface)loopscreen);
    }

    /**
     * Runs the test on its own thread, so the event thread is not held by the SNMP queries and
     * 2-second sleeps.
     */
    public void startBtn_actionPerformed(ActionEvent actionevent)
    {
         startQueryThread();
    }

    /**
     * Changing the slot only resets the progress bar; earlier results stay on screen.
     */
    public void jComboBox2_actionPerformed(ActionEvent actionevent)
    {
    	jProgressBar1.setValue(0);
    }

    /**
     * Changing the port only resets the progress bar; earlier results stay on screen.
     */
    public void jComboBox3_actionPerformed(ActionEvent actionevent)
    {
    	jProgressBar1.setValue(0);
    }

    /**
     * Only an Enter release on an enabled button clicks it. doClick fires the action listeners and
     * starts a run. While run has the button disabled, Enter cannot start a second test.
     */
    void startBtn_keyReleased(KeyEvent k)
	{
		if ((k.getKeyCode() == KeyEvent.VK_ENTER) && (startBtn.isEnabled()))
		{
			startBtn.doClick();
		}
	}


}
