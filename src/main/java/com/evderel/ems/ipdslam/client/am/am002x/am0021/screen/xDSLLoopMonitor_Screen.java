/*
 * Runs an ADSL loop diagnostic on one port over SNMP and shows the per-tone results in two tables.
 * Pressing Start runs run() on a background thread. It checks the slot's vendor types through the
 * topology database, reads the port status and writes the start request, then only advances the
 * progress bar. The SNMP helper has this panel as its result listener and passes each
 * configuration result to setResult, which hands a normal result to a SetResultThread; that thread
 * polls the test status and fills the tables through the getResultData decoders. Cancel writes a
 * stop value and raises isCancelAction so the next setResult takes its cancel branch. The flags
 * isTestEnd and isCancelAction, and the cardIndex and portIndex strings, are shared by the Swing
 * thread and both worker threads.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Acts as its own Runnable for queryThread and as the result listener of miniDslamUtil, so run()
 * and setResult() are both entry points that are not driven by button events directly.
 */
public class xDSLLoopMonitor_Screen extends JPanel implements CustomInterface, Runnable,
                ConfigResultListener
{
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	/**
	 * Holds the properties given to setProperties; customInit hands it to miniDslamUtil, and
	 * queryCardVenderType reads ManagedObjectName from it.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Runs run(); a new one is made on each Start, and stopQueryThread interrupts it.
	 */
	private Thread queryThread = null;
	/**
	 * Polls the device once the start write's result arrives; stopQueryThread interrupts it, which
	 * ends its one-second sleeps.
	 */
	private SetResultThread setResultThread = null;
	/**
	 * Set once a test is over or stopped. The progress loop in run() exits when it sees true, and
	 * cancelBtn_actionPerformed sends a cancel only while it is false.
	 */
	private boolean isTestEnd = false;
	/**
	 * True between a cancel write and its result, so setResult takes the cancel branch instead of
	 * starting a poller; run() also returns silently if it sees it after its first query.
	 */
	private boolean isCancelAction = false;
	/**
	 * Last ifIndex built by getInterfaceID, slot times 100 plus port.
	 */
	private int interfaceID = 0;
	/**
	 * Slot and port numbers as strings, set by customInit and getInterfaceID; the graph dialog
	 * builds its labels from these, not from the current combo selection.
	 */
	private String cardIndex,portIndex;
	private Properties props = null;
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	/**
	 * Vendor types from the topology record of the selected slot. run() treats 1 as no entity, and
	 * 1 is also the starting value; a lookup that doesn't find exactly one record resets only the
	 * planned type to 1.
	 */
	private int cardPlannedVenderType = 1;
	private int cardOnlineVenderType  = 1;

    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JButton startBtn = new JButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton graphBtn = new JButton();
    JButton exportBtn = new JButton();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextArea jTextArea1 = new JTextArea();
    ExportDialog exportDlg = null;
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Builds the panel without an applet; a jbInit failure is only printed, which can leave the
     * panel partly built.
     */
    public xDSLLoopMonitor_Screen()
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
	 * The applet is stored before jbInit because jbInit builds the SNMPUtil from that field.
	 */
	public xDSLLoopMonitor_Screen(Applet applet)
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
  	 * Shows the panel in an 800x600 frame for standalone use; customInit isn't called here, so no
  	 * properties are set.
  	 */
  	public static void main(String[] args)
	{
	    JFrame frame = new JFrame();
	    frame.setTitle("ADSL Loop Monitor");
	    frame.setSize(800,600);

	    xDSLLoopMonitor_Screen panel = new xDSLLoopMonitor_Screen();
	    frame.getContentPane().add(panel);
	    frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
	    frame.setVisible(true);
	    frame.show();
	    SNMPUtil.initForTest(panel);
    }

    /*Component initialization*/
    private void jbInit() throws Exception
    {
        setLayout(gridBagLayout1);
        jPanel1.setLayout(borderLayout1);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
		jPanel1.setBorder(null);
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");

        jComboBox1.setEnabled(false);
        jComboBox1.setPreferredSize(new Dimension(125, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));


        jPanel5.setLayout(gridBagLayout3);
        jPanel2.setLayout(borderLayout2);
        jPanel6.setBorder(border1);
        jPanel6.setDoubleBuffered(false);
        jPanel6.setLayout(gridBagLayout4);
		jPanel2.setBorder(null);
        jLabel4.setText("Status: ");
        jLabel5.setText("Reason for Failure: ");

        jTextField1.setEditable(false);
        jTextField1.setText("");

        startBtn.setPreferredSize(new Dimension(75, 27));
        startBtn.setText("Start");
        startBtn.addKeyListener(new xDSLLoopMonitor_Screen_startBtn_keyAdapter(this));
        startBtn.addActionListener(new xDSLLoopMonitor_Screen_startBtn_actionAdapter(this));
        jPanel7.setLayout(gridBagLayout5);

        jPanel3.setLayout(borderLayout3);
        graphBtn.setPreferredSize(new Dimension(75, 27));
        graphBtn.setText("Graph");
        graphBtn.addKeyListener(new xDSLLoopMonitor_Screen_graphBtn_keyAdapter(this));
        graphBtn.addActionListener(new xDSLLoopMonitor_Screen_graphBtn_actionAdapter(this));
        exportBtn.setPreferredSize(new Dimension(75, 27));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new xDSLLoopMonitor_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new xDSLLoopMonitor_Screen_exportBtn_actionAdapter(this));
        jPanel10.setLayout(gridBagLayout6);
        jPanel8.setLayout(borderLayout4);
        jPanel9.setLayout(borderLayout5);
        jScrollPane1.setPreferredSize(new Dimension(4, 4));
        jTextArea1.setEditable(false);
        jTextArea1.setText("");
        jTextArea1.setLineWrap(true);
		jPanel3.setBorder(null);
        jPanel3.setPreferredSize(new Dimension(192, 69));
        jTabbedPane1.setBorder(border1);
        jPanel10.setBorder(null);
        jPanel7.setBorder(null);
        jPanel5.setBorder(null);
        jPanel11.setLayout(borderLayout6);
        jPanel12.setBorder(border1);
        jPanel12.setLayout(gridBagLayout7);

        jLabel6.setPreferredSize(new Dimension(75, 27));
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new xDSLLoopMonitor_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new xDSLLoopMonitor_Screen_cancelBtn_actionAdapter(this));
        jPanel1.add(jPanel4, BorderLayout.CENTER);
        jPanel1.add(jPanel5, BorderLayout.EAST);
        // Row 0 holds the selectors, row 1 the status area and row 2 the result tabs; only row 2
        // has weight, so it takes any extra height.
        add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        jScrollPane1.getViewport().add(jTextArea1);
        jTabbedPane1.add(jPanel8, "Magnitude");
        jPanel8.add(jScrollPane2, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel9, "Quiet Line PSD");
        jPanel9.add(jScrollPane3, BorderLayout.CENTER);
        jScrollPane3.getViewport().add(jTable2);
        jScrollPane2.getViewport().add(jTable1);
        add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel10, BorderLayout.EAST);
        jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel11.add(jPanel6, BorderLayout.CENTER);
        jPanel2.add(jPanel7, BorderLayout.EAST);
        jPanel2.add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(jPanel12, BorderLayout.SOUTH);
        jPanel12.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel6.add(jScrollPane1, new GridBagConstraints(1, 1, 0, 0, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 50));
        jPanel10.add(graphBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel10.add(exportBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel5.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel7.add(startBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(-10, 10, 20, 10), 0, 0));
        jPanel7.add(cancelBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(-10, 10, 20, 10), 0, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		// Every control starts disabled; customInit's call to setFailedBtnState later enables
		// Start and the selectors.
		setCancelActionBtnState(false);

		// The shelf selector holds only "1" and is hidden below. In the slot and port lists,
		// position i stands for number i+1, which getInterfaceID and customInit rely on.
		jComboBox1.addItem("1");
		for ( int i = 1; i <= 14; i++ )
		{
			jComboBox2.addItem(new Card(i));
		}

		for ( int i = 1; i <= 48; i++ )
		{
			jComboBox3.addItem(new Port(i));
		}
		jLabel1.setVisible(false);
		jComboBox1.setVisible(false);

		initCfgTable(jTable1);
		initCfgTable(jTable2);

		UIUtil.setAllComponentFont(this);
		// Created only after the applet field is set; registering this panel makes write results
		// come back through setResult.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
    }

	/**
	 * Gives the table a Tone, Upstream and Downstream model with 512 rows, one per tone 0 to 511.
	 * Upstream shows "--" only for tones 0 to 63, the range the 64-entry upstream decoders fill;
	 * later upstream cells stay blank.
	 */
	void initCfgTable(JTable table)
	{
		// Cells are read-only to the user; values change only through setValueAt in
		// getSuccessResult and clearScreen.
		table.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
		tableModel.addColumn("Tone");
		tableModel.addColumn("Upstream (dB)");
		tableModel.addColumn("Downstream (dB)");

		String[] tableValue = null;
		for ( int i = 0; i < 512; i++ )
		{
			if ( i < 64 )
			{
			tableValue =  new String[] { String.valueOf(i),"--","--" };
			}
			else
			{
				tableValue =  new String[] { String.valueOf(i),"","--" };
			}
			tableModel.addRow(tableValue);
		}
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
	 * Cancel always gets the opposite of the others. With false, a test is running and only Cancel
	 * is on; with true, after a successful result, Graph and Export become usable.
	 */
	public void setBtnState(boolean b)
	{
		startBtn.setEnabled(b);
		cancelBtn.setEnabled(!b);
		graphBtn.setEnabled(b);
		exportBtn.setEnabled(b);
		jComboBox2.setEnabled(b);
		jComboBox3.setEnabled(b);
	}

	/**
	 * Used after any failure or refusal: a new test can be started, but Graph and Export stay off
	 * because the tables hold no valid result.
	 */
	public void setFailedBtnState()
	{
		startBtn.setEnabled(true);
		cancelBtn.setEnabled(false);
		graphBtn.setEnabled(false);
		exportBtn.setEnabled(false);
		jComboBox2.setEnabled(true);
		jComboBox3.setEnabled(true);
	}

	/**
	 * Disables every control, both at startup and while a cancel result is awaited.
	 */
	public void setCancelActionBtnState(boolean b)
	{
		startBtn.setEnabled(b);
		cancelBtn.setEnabled(b);
		graphBtn.setEnabled(b);
		exportBtn.setEnabled(b);
		jComboBox2.setEnabled(b);
		jComboBox3.setEnabled(b);
	}

	/**
	 * Restores the placeholders written by initCfgTable so values from a previous test don't
	 * remain, then clears the status and reason fields.
	 */
	public void clearScreen()
	{
		DefaultTableModel tableModel1 = (DefaultTableModel) jTable1.getModel();

		for (int i = 0; i < tableModel1.getRowCount(); i++)
		{
			if ( i < 64 )
			{
				tableModel1.setValueAt("--",i,1);
			}
			else
			{
				tableModel1.setValueAt("",i,1);
			}
			tableModel1.setValueAt("--",i,2);
		}

		DefaultTableModel tableModel2 = (DefaultTableModel) jTable2.getModel();

		for (int i = 0; i < tableModel2.getRowCount(); i++)
		{
			if ( i < 64 )
			{
				tableModel2.setValueAt("--",i,1);
			}
			else
			{
				tableModel2.setValueAt("",i,1);
			}
			tableModel2.setValueAt("--",i,2);
		}

		jTextField1.setText("");
		jTextArea1.setText("");
	}

	/**
	 * Builds the ifIndex as slot*100+port from the combo positions, e.g. slot 3, port 5 gives 305.
	 * As a side effect it stores both numbers in cardIndex and portIndex.
	 */
	public int getInterfaceID()
	{
		int cardID = jComboBox2.getSelectedIndex() + 1;
		int portID = jComboBox3.getSelectedIndex() + 1;
		cardIndex = String.valueOf(cardID);
		portIndex = String.valueOf(portID);
		return (cardID*100+portID);
	}

	/**
	 * Must run before customInit, which reads cardIndex and portIndex from these properties.
	 */
	public void setProperties(Properties p) 
	{
		this.props = p;
		po.setParameters(props);
	}

	/**
	 * Preselects slot and port from the cardIndex and portIndex properties. Both must parse as
	 * integers, or parseInt throws. A nonzero value must lie within 1 to 14 or 1 to 48, since
	 * setSelectedIndex rejects an out-of-range index. Example: cardIndex 3 with portIndex 0
	 * selects slot 3, port 1. A zero slot selects slot 1 and port 1 whatever the port value.
	 */
	public void customInit(Applet applet)
	{
		cancelBtn.setVisible(false);
		miniDslamUtil.setParameterObject(po);
		cardIndex  = props.getProperty("cardIndex");
		portIndex = props.getProperty("portIndex");

		if(Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) != 0)
		{
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
			jComboBox3.setSelectedIndex(Integer.parseInt(portIndex)-1);
		}
		else if(Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) == 0)
		{
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
			jComboBox3.setSelectedIndex(0);
		}
		else
		{
			jComboBox2.setSelectedIndex(0);
			jComboBox3.setSelectedIndex(0);
		}
		setFailedBtnState();
	}

	/**
	 * Detaches listeners, stops both worker threads and releases the SNMP helper's resources.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Finds the selected slot's line-card record by parent key, type LC and a name made of the
	 * managed object name plus "_LC" and the slot number (slot 3 gives the suffix "_LC3"). With
	 * exactly one match, both vendor types are copied. Otherwise the planned type becomes 1, and
	 * the exception thrown for that is caught and printed here, so callers only see the field
	 * values.
	 */
	public void queryCardVenderType()
	{
		try
		{
			Properties props = new Properties();
			props.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
			props.setProperty("type", "LC");
			props.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_LC" + (jComboBox2.getSelectedIndex()+1));
			Vector v = topoAPI.getObjects("DslamAlarm",props);
			if ( v.size() != 1 )
			{
				cardPlannedVenderType = 1;
				throw new Exception("An exception occured in getCardPlannedVenderType()");
			}
				DslamAlarm target = (DslamAlarm)v.get(0);
				cardPlannedVenderType = target.getPlannedVenderType();
				cardOnlineVenderType  = target.getOnlineVenderType();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Clears the flags and thread fields left by any earlier run, including a cancel whose result
	 * failed, then runs run() on a new thread. Earlier threads are dropped here without being
	 * interrupted.
	 */
	public void startQueryThread()
	{
		isTestEnd = false;
		queryThread = null;
		setResultThread = null;
		isCancelAction = false;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets isTestEnd first so the progress loop stops even if an interrupt lands outside its
	 * sleep, then interrupts and forgets both threads. Because it clears isCancelAction,
	 * setCancelAction must raise that flag after calling this.
	 */
	public void stopQueryThread()
	{
		isTestEnd = true;
		if (setResultThread != null)
		{
			setResultThread.interrupt ();
		}
		setResultThread = null;
		isCancelAction = false;
		if (queryThread != null)
		{
			queryThread.interrupt ();
		}
		queryThread = null;
	}

	/**
	 * Pre-checks, start request and progress display for one test, on queryThread. Refusal and
	 * error paths set isTestEnd, re-enable Start through setFailedBtnState and restore the cursor
	 * before returning; the exception is the silent return when a cancel is seen. The device's
	 * result is handled by setResult, not here.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		int nSleepTime = 1000;
		int maxValue = 15;
		int currValue = maxValue;
		int count = 0;
		int presentCount = 0;
		int value = 0;
		int cardType = 0;
		int cardStatus = 0;

		String OID[]  = null;
		Object result = null;

//Check CardPlannedVenderType and CardOnlineVenderType first
		queryCardVenderType();
		// A value of 1 for either the planned or the installed card means no entity, which
		// includes a failed topology lookup.
		if (cardPlannedVenderType == 1 || cardOnlineVenderType == 1)
		{
			isTestEnd = true;
			jTextField1.setText("No Entity");
			jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is invalid!");
			setFailedBtnState();
			setNormalCursor();
			return;
		}
		// only the ADSL line card vendor type is supported
		else if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule && cardOnlineVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule)
		{
			interfaceID = getInterfaceID();
			cardType = jComboBox2.getSelectedIndex() + 1;
			// The first OID is indexed by 100*slot+10000 (slot 3 gives 10300), the second by the
			// port ifIndex (e.g. 305). Only the second value, the port status, is read below.
			OID  = new String[] {".1.3.6.1.4.1.3646.1300.7.1.11.1.2."+String.valueOf(100*cardType+10000), ".1.3.6.1.4.1.3646.1300.7.1.12.1.1.2."+interfaceID};

			try
			{
				result = miniDslamUtil.queryValues(OID,OID.length);
				// When a cancel was issued during the query, this run ends silently and
				// setResult's cancel branch updates the screen.
				if ( isCancelAction )
				{
					return;
				}
				if ((result == null) || (result instanceof SnmpNull) )
				{
					int errorCode = miniDslamUtil.getLastErrorCode();
					if ( errorCode == SNMPUtil.TIMEOUT )
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
					}
					else
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",miniDslamUtil.getLastErrorString(),0);
					}
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					return;
				}

				String portName = null;

				SnmpVar[] sbValue = (SnmpVar[]) result;
				// The ifIndex string is turned into a shelf-slot-port name, and its first two
				// characters are dropped for the message.
				portName = IfIndex.IfIndextoS_S_P(String.valueOf(interfaceID));
				portName = portName.substring(2,portName.length());
				// Only status 1 allows the test. If the query throws, the catch below restores the
				// buttons and cursor and the method ends.
				cardStatus = ((SnmpInt)sbValue[1]).intValue();
				if(cardStatus != 1)
				{
					isTestEnd = true;
					jTextField1.setText("Link-down");
					jTextArea1.setText("Port " + portName + " is link-down status now. " +
										"Please config it to be link-up status first.");
					setFailedBtnState();
					setNormalCursor();
					return;
				}
				else
				{
					jTextField1.setText("Available");
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return;
			}

			if (cardStatus == 1)
			{
				interfaceID = getInterfaceID();
				logger.debug("Port InterfaceID: " + interfaceID);
				// Writes the ifIndex to the first object and 1 to the second; setCancelAction
				// later writes 2 to that same second object.
				SnmpVar[] sbValue = new SnmpVar[] { new SnmpInt(interfaceID),new SnmpInt(1) };
				String [] OID2  = new String[] { ".1.3.6.1.4.1.3646.1300.7.2.1.14.1.0", ".1.3.6.1.4.1.3646.1300.7.2.1.14.2.0" };
				try
				{
					miniDslamUtil.setValues( OID2,sbValue,OID2.length,"Start ADSLLoopMonitor");

					// Animation only. presentCount runs from 0 to 15, and the bar shows
					// 100*presentCount/15, e.g. 20 at step 3 and 100 at step 15, about 16 seconds
					// in all. It ends early when isTestEnd turns true or the sleep is interrupted,
					// and it never changes the buttons.
					while(presentCount <= currValue)
					{
						int progress = 100*presentCount/maxValue;
						int step = presentCount;
						if(!isTestEnd)
							jProgressBar1.setValue(progress);
						if (isTestEnd)
							return;
						try
						{
							Thread.sleep(nSleepTime);
							presentCount++;
						}
						catch(InterruptedException e)
						{
							return;
						}
					}
					return;
				}
				catch( Exception e)
				{
					// A failed start write stops both threads, this one included, and returns to
					// the failed state.
					SNMPUtil.showStatus(UIUtil.getWindow(this), e.toString());
					e.printStackTrace();
					stopQueryThread();
					setFailedBtnState();
					setNormalCursor();
				}
			}
			return;
		}
		else 
		{
			// Any other vendor-type pair is refused; only the ADSL pair above reaches the device.
			isTestEnd = true;
			jTextField1.setText("Wrong Entity Type");
			jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is wrong! " +
								"Only ADSL Card is supported by this function. SHDSL Card is not supported.");
			setFailedBtnState();
			setNormalCursor();
			return;
		}
	}

	/**
	 * Receives a configuration result from the SNMP helper. In a normal run it passes the event to
	 * a new SetResultThread, so the polling in setResultMethod does not run on the caller's
	 * thread. During a cancel the result is handled here: the screen is cleared and set to the
	 * failed state. A successful cancel write then shows Cancelled and clears isCancelAction; a
	 * failed one returns with the flag still set, and the next startQueryThread clears it.
	 */
	public void setResult(ConfigResultEvent event)
	{
		if(!isCancelAction)
		{
			setResultThread = new SetResultThread(this,event);
			setResultThread.start();
			logger.debug("setResultThread Start");
		}
		else
		{
			logger.debug("cancelAction Start");
			clearScreen();
			setFailedBtnState();
			Vector v = SNMPUtil.getConfigResult( event );
			if(!SNMPUtil.isConfigSuccess(v))
			{
				if(SNMPUtil.isTimeOut(v))
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Cancel Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
				}
				else
				{
					SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this) , v);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return;
			}
			else
			{
				jTextField1.setText("Cancelled");
				setNormalCursor();
			}

			isCancelAction = false;
			logger.debug("cancelAction End");
			// setCancelAction set the bar to 100; it is reset once the cancel is confirmed.
			jProgressBar1.setValue(0);
		}
	}

	/**
	 * Runs on SetResultThread. A failed start write ends the test at once; otherwise the status
	 * object is polled until a final value arrives. Success fills both tables through
	 * getSuccessResult and, when that works, enables Graph and Export. Failed and no-status each
	 * write the reason through getFailedResult, and both end in the failed state.
	 */
	public void setResultMethod(ConfigResultEvent event)
	{
		Object result  = null;
		Vector v = SNMPUtil.getConfigResult(event);
		if(!SNMPUtil.isConfigSuccess(v))
		{
			// Setting isTestEnd stops the progress loop in run() as well.
			isTestEnd = true;
			if(SNMPUtil.isTimeOut(v))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",  "Time out. Maybe device is unreachable or SNMP community is read only.",0);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this) , v);
			}
			isTestEnd = true;
			setFailedBtnState();
			setNormalCursor();
			return;
		}

		// The status OID is polled once a second. 1 means running, 2 success, 3 failed, and 0 no
		// status. Any other value is polled again after the same one-second sleep. If the query throws,
		// result keeps its last value, and on the first pass it is still null.
		while(true)
		{
			String oid  = new String(".1.3.6.1.4.1.3646.1300.7.2.1.14.3.0");
			try
			{
				result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
				if ((result == null) || (result instanceof SnmpNull) )
				{
					isTestEnd = true;
					int errorCode = miniDslamUtil.getLastErrorCode();
					if ( errorCode == SNMPUtil.TIMEOUT )
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
					}
					else
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",miniDslamUtil.getLastErrorString(),0);
					}
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					return;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			if(((SnmpVar)result).toString().equals("1"))
			{
				jTextField1.setText("On Process");
				try
				{
					Thread.sleep(1000);
				}
				catch(InterruptedException e)
				{
					return;
				}
			}
			else if(((SnmpVar)result).toString().equals("2"))
			{
				jTextField1.setText("Success");
				jProgressBar1.setValue(100);
				// A query or decoding failure keeps Graph and Export off, so incomplete tables
				// can't be charted or exported.
				if(!getSuccessResult())
				{
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					jProgressBar1.setValue(0);
					return;
				}
				isTestEnd = true;
				setBtnState(true);
				setNormalCursor();
				jProgressBar1.setValue(0);
				return;
			}
			else if(((SnmpVar)result).toString().equals("3"))
			{
				jTextField1.setText("Failed");
				jProgressBar1.setValue(100);
				// The reason text is best effort: the failed state follows whether or not the
				// reason could be read.
				if(!getFailedResult())
				{
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					jProgressBar1.setValue(0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				jProgressBar1.setValue(0);
				return;
			}
			else if(((SnmpVar)result).toString().equals("0"))
			{
				jTextField1.setText("No Status");
				jProgressBar1.setValue(100);
				if(!getFailedResult())
				{
					isTestEnd = true;
					setFailedBtnState();
					setNormalCursor();
					jProgressBar1.setValue(0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				jProgressBar1.setValue(0);
				return;
			}
			else
			{
				try
				{
					Thread.sleep(1000);
				}
				catch(InterruptedException e)
				{
					return;
				}
			}
		}
	}

	/**
	 * Stops the local threads first, then raises isCancelAction before writing 2 to the object
	 * run() set to 1, so the resulting setResult call takes the cancel branch; raising the flag
	 * before stopQueryThread would be undone by it. Controls stay disabled and the cursor busy
	 * until that result arrives. Returns false only if the write throws.
	 */
	public boolean setCancelAction()
	{
		stopQueryThread();
		jProgressBar1.setValue(100);
		setCancelActionBtnState(false);
		setBusyCursor();
		SnmpVar[] sbValue = new SnmpVar[] { new SnmpInt(2)};
		String [] OID  = new String[] { ".1.3.6.1.4.1.3646.1300.7.2.1.14.2.0" };
		try
		{
			isCancelAction = true;
			miniDslamUtil.setValues( OID,sbValue,OID.length,"Cancel ADSLLoopMonitor");
			return true;
		}
		catch( Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads two objects for the Magnitude tab and two for the Quiet Line PSD tab, then decodes
	 * each byte string down a table column. The first of each pair goes to Downstream (512 rows),
	 * the second to Upstream (64 rows). Returns false on a null or SnmpNull reply or any
	 * exception, including a byte string shorter than its decoder expects; the Magnitude table may
	 * already be updated by then.
	 */
	public boolean getSuccessResult()
	{
		String [] oid1 =  new String[] { ".1.3.6.1.4.1.3646.1300.6.2.1.14.5.0",".1.3.6.1.4.1.3646.1300.6.2.1.14.6.0" };
		Object result1 = null;
		String[] resultData = null;

		try
		{

			result1 = miniDslamUtil.queryValues(oid1,oid1.length);
			if ((result1 == null) || (result1 instanceof SnmpNull) )
			{
				int errorCode = miniDslamUtil.getLastErrorCode();
				if ( errorCode == SNMPUtil.TIMEOUT )
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result","Time out. Maybe device is unreachable. if not, please try it again.",0);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",miniDslamUtil.getLastErrorString(),0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return false;
			}
			SnmpVar[] sbValue1 = (SnmpVar[]) result1;
					DefaultTableModel tableModel1 = (DefaultTableModel) jTable1.getModel();
					resultData = getResultData1(sbValue1[0].toBytes());
					for ( int i = 0; i < resultData.length; i++ )
					{
						tableModel1.setValueAt(resultData[i],i,2);
					}
					resultData = getResultData2(sbValue1[1].toBytes());
					for ( int i = 0; i < resultData.length; i++ )
					{
						tableModel1.setValueAt(resultData[i],i,1);
					}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}

		String [] oid3 =  new String[] { ".1.3.6.1.4.1.3646.1300.6.2.1.14.7.0",".1.3.6.1.4.1.3646.1300.6.2.1.14.8.0" };
		Object result3 = null;
		try
		{

			result3 = miniDslamUtil.queryValues(oid3,oid3.length);
			if ((result3 == null) || (result3 instanceof SnmpNull) )
			{
				int errorCode = miniDslamUtil.getLastErrorCode();
				if ( errorCode == SNMPUtil.TIMEOUT )
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result","Time out. Maybe device is unreachable. if not, please try it again.",0);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",miniDslamUtil.getLastErrorString(),0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return false;
			}
			SnmpVar[] sbValue2 = (SnmpVar[]) result3;
					DefaultTableModel tableModel2 = (DefaultTableModel) jTable2.getModel();
					resultData = getResultData3(sbValue2[0].toBytes());
					for ( int i = 0; i < resultData.length; i++ )
					{
						tableModel2.setValueAt(resultData[i],i,2);
					}
					resultData = getResultData4(sbValue2[1].toBytes());
					for ( int i = 0; i < resultData.length; i++ )
					{
						tableModel2.setValueAt(resultData[i],i,1);
					}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Decodes 1024 bytes as 512 big-endian unsigned 16-bit values. The pair 3,255 (value 1023)
	 * means no data and becomes NA. Any other value v becomes 6 - v/10, rounded to one decimal,
	 * e.g. bytes 1,44 give 300 and then -24.0. Bytes past 1024 are ignored; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String[] getResultData1(byte[] valueByte)
	{
		int[] value = new int[1024];
		String[] downstream = new String[512];

		for ( int i = 0; i < value.length; i++ )
		{
			// Java bytes are signed, so parsing yields -128 to 127; adding 256 to negatives maps
			// them to 0 to 255, e.g. -56 becomes 200.
			value[i] = Integer.parseInt(Byte.toString(valueByte[i]));

			if ( value[i] < 0 )
			{
				value[i] += 256;
			}
		}

		for ( int i = 0; i < downstream.length; i++ )
		{
			if ( value[2*i] == 3 && value[2*i+1] == 255 )
			{
				downstream[i] = "NA";
			}
			else
			{
				// Multiplying by 10, rounding and dividing by 10.0 keeps one decimal; e.g. v=205
				// gives 6-20.5, shown as -14.5.
				float test = (6f-(256*value[2*i]+value[2*i+1])/10f);
				downstream[i] = String.valueOf((float)(Math.round(test*10f)/10.0));
			}
		}
		return downstream;
	}

	/**
	 * Same decoding as getResultData1, over 128 bytes, giving the 64 upstream tones for rows 0 to
	 * 63.
	 */
	public String[] getResultData2(byte[] valueByte)
	{
		int[] value = new int[128];
		String[] upstream = new String[64];

		for ( int i = 0; i < value.length; i++ )
		{
			value[i] = Integer.parseInt(Byte.toString(valueByte[i]));

			if ( value[i] < 0 )
			{
				value[i] += 256;
			}
		}

		for ( int i = 0; i < upstream.length; i++ )
		{
			if ( value[2*i] == 3 && value[2*i+1] == 255 )
			{
				upstream[i] = "NA";
			}
			else
			{
				float test = (6f-(256*value[2*i]+value[2*i+1])/10f);
				upstream[i] = String.valueOf((float)(Math.round(test*10f)/10.0));
			}
		}
		return upstream;
	}

	/**
	 * Decodes 512 bytes, one per tone. 255 means no data (NA); any other byte v becomes -23 - v/2,
	 * e.g. 40 gives -43.0 and 0 gives -23.0. The results fill Downstream on the Quiet Line PSD
	 * tab.
	 */
	public String[] getResultData3(byte[] valueByte)
	{
		int[] value = new int[512];
		String[] downstream = new String[512];

		for ( int i = 0; i < value.length; i++ )
		{
			value[i] = Integer.parseInt(Byte.toString(valueByte[i]));

			if ( value[i] < 0 )
			{
				value[i] += 256;
			}
		}

		for ( int i = 0; i < downstream.length; i++ )
		{
			if ( value[i] == 255 )
			{
				downstream[i] = "NA";
			}
			else
			{
				float test = (-23f-value[i]/2f);
				downstream[i] = String.valueOf((float)(Math.round(test*10f)/10.0));
			}
		}
		return downstream;
	}

	/**
	 * Same rule as getResultData3, over 64 bytes, filling Upstream rows 0 to 63 of the Quiet Line
	 * PSD tab.
	 */
	public String[] getResultData4(byte[] valueByte)
	{
		int[] value = new int[64];
		String[] upstream = new String[64];

		for ( int i = 0; i < value.length; i++ )
		{
			value[i] = Integer.parseInt(Byte.toString(valueByte[i]));

			if ( value[i] < 0 )
			{
				value[i] += 256;
			}
		}

		for ( int i = 0; i < upstream.length; i++ )
		{
			if ( value[i] == 255 )
			{
				upstream[i] = "NA";
			}
			else
			{
				float test = (-23f-value[i]/2f);
				upstream[i] = String.valueOf((float)(Math.round(test*10f)/10.0));
			}
		}
		return upstream;
	}

	/**
	 * Reads the failure-reason object and maps codes 1 to 10 to fixed messages in the reason area;
	 * any other code is shown after "Unknown Fail Reason". Returns false when the reply is null or
	 * SnmpNull or the read throws, and the reason area then keeps what clearScreen left.
	 */
	public boolean getFailedResult()
	{
		String oid1  = new String(".1.3.6.1.4.1.3646.1300.7.2.1.14.4.0");
		Object result1 = null;
		try
		{
			result1 = miniDslamUtil.queryValues(oid1, SNMPUtil.QUERY_TYPE_SCALAR);
			if ((result1 == null) || (result1 instanceof SnmpNull) )
			{
				int errorCode = miniDslamUtil.getLastErrorCode();
				if ( errorCode == SNMPUtil.TIMEOUT )
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",miniDslamUtil.getLastErrorString(),0);
				}
				isTestEnd = true;
				setFailedBtnState();
				setNormalCursor();
				return false;
			}

			if(((SnmpVar)result1).toString().equals("1"))
			{
				jTextArea1.setText("IfIndex is not invalid.");
			}
			else if(((SnmpVar)result1).toString().equals("2"))
			{
				jTextArea1.setText("Used profile does not exist or is inactive.");
			}
			else if(((SnmpVar)result1).toString().equals("3"))
			{
				jTextArea1.setText("Line card does not exist.");
			}
			else if(((SnmpVar)result1).toString().equals("4"))
			{
				jTextArea1.setText("HWAPI return error.");
			}
			else if(((SnmpVar)result1).toString().equals("5"))
			{
				jTextArea1.setText("Cancelled by user.");
			}
			else if(((SnmpVar)result1).toString().equals("6"))
			{
				jTextArea1.setText("Line initialization fail.");
			}
			else if(((SnmpVar)result1).toString().equals("7"))
			{
				jTextArea1.setText("No atu-r is detected.");
			}
			else if(((SnmpVar)result1).toString().equals("8"))
			{
				jTextArea1.setText("Line doesn't enter show-time state.");
			}
			else if(((SnmpVar)result1).toString().equals("9"))
			{
				jTextArea1.setText("Timeout, result is not available.");
			}
			else if(((SnmpVar)result1).toString().equals("10"))
			{
				jTextArea1.setText("Port monitoring is performing, loop diag can not perform at the same time.");
			}
			else
			{
				jTextArea1.setText("Unknown Fail Reason: " + ((SnmpVar)result1).toString());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Only launches the worker; run() itself disables the controls.
	 */
	public void startBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	/**
	 * Cancel is disabled at once to block a second click; the cancel request goes out only while a
	 * test is still running.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e)
	{
			cancelBtn.setEnabled(false);
			if(!isTestEnd)
				setCancelAction();
	}

	/**
	 * Opens a modal chart from the row vectors of both tables, labelled with the slot and port of
	 * the last test (cardIndex and portIndex), not the current selection. If neither customInit
	 * nor a test has set those strings, parseInt throws and the catch prints it.
	 */
	public void graphBtn_actionPerformed(ActionEvent e)
	{
		try
		{
			DefaultTableModel tableModel1 = (DefaultTableModel) jTable1.getModel();
			DefaultTableModel tableModel2 = (DefaultTableModel) jTable2.getModel();
			Vector value1 = tableModel1.getDataVector();
			Vector value2 = tableModel2.getDataVector();

			JDialog dlg = new JDialog(UIUtil.getFrame(this));
			dlg.setTitle("ADSL Loop Monitor");
			xDSLLoopMonitorChart panel = new xDSLLoopMonitorChart();
			panel.setPreferredSize(new Dimension(1024,650));
			dlg.setContentPane(panel);
			dlg.pack();
			dlg.setModal(true);
			panel.paintChart(value1,value2,new Card(Integer.parseInt(cardIndex)),new Port(Integer.parseInt(portIndex)));
			UIUtil.centerWindow(dlg);
			dlg.setVisible(true);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Exports the tab on screen. The data vector holds the column names first, then each table row
	 * vector, and it is preceded by a title header and the default headers built from props.
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		Vector headerInfo = new Vector();
		Vector dataInfo = new Vector();

		// jbInit adds exactly two tabs, so one of these branches runs.
		if ( jTabbedPane1.getSelectedIndex() == 0 )
		{
			dlg.addExportHeader("Title","ADSL Loop Diagnosis - Magnitude");
			dlg.addDefaultExportHeader(props);
			DefaultTableModel tableModel1 = (DefaultTableModel) jTable1.getModel();

			Vector value1 = tableModel1.getDataVector();
			for ( int i = 0; i < tableModel1.getColumnCount(); i++ )
			{
				headerInfo.add(tableModel1.getColumnName(i));
			}
			dataInfo.add(headerInfo);

			for ( int i = 0; i < value1.size(); i++ )
			{
				dataInfo.add(value1.get(i));
			}

			dlg.setExportData(dataInfo);
		}
		else if ( jTabbedPane1.getSelectedIndex() == 1 )
		{
			dlg.addExportHeader("Title","ADSL Loop Diagnosis - Quite Line PSD");
			dlg.addDefaultExportHeader(props);
			DefaultTableModel tableModel2 = (DefaultTableModel) jTable2.getModel();

			Vector value2 = tableModel2.getDataVector();
			for ( int i = 0; i < tableModel2.getColumnCount(); i++ )
			{
				headerInfo.add(tableModel2.getColumnName(i));
			}
			dataInfo.add(headerInfo);

			for ( int i = 0; i < value2.size(); i++ )
			{
				dataInfo.add(value2.get(i));
			}

			dlg.setExportData(dataInfo);
		}

		dlg.setVisible(true);
	}

	/**
	 * Key code 10 is Enter; a released Enter acts as a click only while the button is enabled, and
	 * the three handlers below follow the same rule.
	 */
	void startBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10 && startBtn.isEnabled()) {
			startBtn.doClick();
		}
	}

	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10 && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}

	void graphBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10 && graphBtn.isEnabled()) {
			graphBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10 && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}
	/**
	 * Declared after the methods, but field initializers run before the constructor body, so
	 * jbInit can already use them.
	 */
	JLabel jLabel6 = new JLabel();
	JButton cancelBtn = new JButton();

	/**
	 * Carries one configuration result to setResultMethod away from the listener caller's thread.
	 * Any exception escaping the polling is printed, and the end is logged either way.
	 */
	static class SetResultThread extends Thread
	{
		private ConfigResultEvent event;
		private final xDSLLoopMonitor_Screen screen;

		public SetResultThread(xDSLLoopMonitor_Screen screen1,ConfigResultEvent event1)
		{
			screen = screen1;
			event = null;
			event = event1;
		}

		public void run()
		{
			try
			{
				screen.setResultMethod(event);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			screen.logger.debug("setResultThread End");
		}
	}
}
