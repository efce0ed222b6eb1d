/*
 * A Swing panel that reads hardware sensor readings and thresholds from a device over SNMP and
 * shows them in a sortable table, with a status note in the first column, and lets the user write
 * new high and low temperature thresholds. setProperties must run before customInit, which reads
 * the card and port from those properties and starts the first query. Each query runs run() on a
 * new thread; the Refresh button, a successful threshold write reported to setResult, and the
 * auto-refresh thread all start one. The auto-refresh thread keeps restarting the query every few
 * seconds until it is interrupted. The isThreadStop and isAutoRefreshStop flags, the buttons, the
 * spinners and the table are shared by the Swing thread and these worker threads, which change
 * them directly.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.HardwareMonitorCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class HardwareMonitor_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Restarts the query on a fixed period until interrupted; the period is read from jSpinner3 on
	 * every pass, so changing the spinner takes effect from the next sleep.
	 */
	static class AutoRefreshThread extends Thread
	{

		/**
		 * Owning screen, whose query thread, flags and controls this thread changes directly.
		 */
		private final HardwareMonitor_Screen screen;

		/**
		 * Each pass starts a query at once and then sleeps, so the first refresh happens as soon
		 * as the thread starts. The loop ends only when sleep is interrupted, which is how
		 * stopAutoRefreshThread ends it.
		 */
		public void run()
		{
			try
			{
				do
				{
					// Stopping first flags and interrupts the previous query thread before a new
					// one replaces the queryThread reference.
					screen.stopQueryThread();
					screen.startQueryThread();
					try
					{
						// Period in seconds converted to milliseconds, e.g. a spinner value of 15
						// gives sleep(15000). An interrupt that arrives while the thread is not
						// sleeping still leaves the interrupt flag set, so this sleep then throws
						// at once.
						sleep(((Integer) screen.jSpinner3.getValue()).intValue() * 1000);
					}
					catch (InterruptedException e)
					{				
						// Marks auto-refresh as stopped so that run() no longer unchecks the box
						// or calls stopAutoRefreshThread on failure, and gives manual refresh back
						// to the user.
						screen.isAutoRefreshStop = true;
						screen.refreshBtn.setEnabled(true);
						break;
					}
				}
				while (true);
			}
			catch (Exception e)
			{
				// Any other exception ends the loop silently, leaving isAutoRefreshStop unchanged.
				e.printStackTrace();
			}
		}

		AutoRefreshThread(HardwareMonitor_Screen _pscreen)
		{
			screen = _pscreen;
		}
	}


	/**
	 * Model installed by initTable(SortTable) and shared by the table as both its sort model and
	 * its table model.
	 */
	SortTableModel sortTableModel;
	/**
	 * Current auto-refresh thread, or null when none has been started or after
	 * stopAutoRefreshThread.
	 */
	HardwareMonitor_Screen.AutoRefreshThread autoRefreshThread;
	/**
	 * False while auto-refresh runs; run() reads it after a failure to decide whether to uncheck
	 * the box and stop auto-refresh. It starts false, so before auto-refresh ever runs a failed
	 * query still takes that path, and stopAutoRefreshThread accepts a null thread.
	 */
	boolean isAutoRefreshStop;
    /**
     * Connection parameters filled by setProperties and handed to miniDslamUtil in customInit.
     */
    private ParameterObject po;
    private Applet applet;
    private SNMPUtil miniDslamUtil;
    private Thread queryThread;
    /**
     * Set by stopQueryThread; run() checks it only once, right after the card type query returns.
     */
    private boolean isThreadStop;
    /**
     * Card and port read in customInit and turned into a physical index at the start of each
     * run().
     */
    private String cardIndex;
    private String portIndex;
    /**
     * The caller's properties, kept unchanged for customInit and for the export headers.
     */
    private Properties props;
    /**
     * Five columns fetched row by row; run() reads them in this order as name, current value,
     * reference value, low threshold and high threshold, so reordering them changes every table
     * column.
     */
    private String queryOIDList[];
    /**
     * Two columns of a card table; run() uses only the second one, taking its row index and value
     * as slot and card type.
     */
    private String cardTypeOID[];
    BorderLayout borderLayout1;
    JPanel jPanel1;
    JPanel jPanel2;
    Border border1;
    JButton exportBtn;
    JButton refreshBtn;
    JScrollPane jScrollPane1;
    BorderLayout borderLayout2;
    SortTable jTable1;
    JPanel jPanel3;
    JLabel jLabel1;
    SpinnerNumberModel spmodel;
    /**
     * High threshold editor, starting at 95 and limited to -20 through 100 in steps of 1.
     */
    JSpinner jSpinner1;
    JButton submitBtn;
    JLabel jLabel2;
    /**
     * Low threshold editor, starting at 5 with the same -20 to 100 range.
     */
    NumberJSpinner jSpinner2;
    JCheckBox jCheckBox1;
    /**
     * Auto-refresh period in seconds, from 15 to 60 in steps of 5.
     */
    NumberJSpinner jSpinner3;
    GridBagLayout gridBagLayout1;

    /**
     * Builds the panel with no applet, so the SNMPUtil created in jbInit receives a null applet;
     * main uses this constructor.
     */
    public HardwareMonitor_Screen()
    {
    	sortTableModel = null;
		autoRefreshThread = null;        po = new ParameterObject();
        applet = null;
        miniDslamUtil = null;
        queryThread = null;
        isThreadStop = false;
        props = null;
        queryOIDList = (new String[] {
        	".1.3.6.1.4.1.3646.1300.100.15.1.1.3", ".1.3.6.1.4.1.3646.1300.100.15.1.1.4", ".1.3.6.1.4.1.3646.1300.100.15.1.1.5", ".1.3.6.1.4.1.3646.1300.100.15.1.1.6", ".1.3.6.1.4.1.3646.1300.100.15.1.1.7"
        });
        cardTypeOID = (new String[] {
            ".1.3.6.1.4.1.3646.1300.100.1.11.1.1", ".1.3.6.1.4.1.3646.1300.100.1.11.1.2"
        });
        borderLayout1 = new BorderLayout();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
        exportBtn = new JButton();
        refreshBtn = new JButton();
        jScrollPane1 = new JScrollPane();
        borderLayout2 = new BorderLayout();
        jTable1 = new SortTable();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        spmodel = new SpinnerNumberModel(95, -20, 100, 1);
        jSpinner1 = new JSpinner(spmodel);
        submitBtn = new JButton();
        jLabel2 = new JLabel();
        jSpinner2 = new NumberJSpinner(5, -20, 100, 1, "");
        jCheckBox1 = new JCheckBox();
        jSpinner3 = new NumberJSpinner(15, 15, 60, 5, "Auto-Refresh");
        gridBagLayout1 = new GridBagLayout();
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Same setup as the no-argument constructor, except that the applet is stored before jbInit.
     */
    public HardwareMonitor_Screen(Applet applet1)
    {
    	sortTableModel = null;
		autoRefreshThread = null;        po = new ParameterObject();
        applet = null;
        miniDslamUtil = null;
        queryThread = null;
        isThreadStop = false;
        props = null;
        queryOIDList = (new String[] {
        	".1.3.6.1.4.1.3646.1300.100.15.1.1.3", ".1.3.6.1.4.1.3646.1300.100.15.1.1.4", ".1.3.6.1.4.1.3646.1300.100.15.1.1.5", ".1.3.6.1.4.1.3646.1300.100.15.1.1.6", ".1.3.6.1.4.1.3646.1300.100.15.1.1.7"
        });
        cardTypeOID = (new String[] {
            ".1.3.6.1.4.1.3646.1300.100.1.11.1.1", ".1.3.6.1.4.1.3646.1300.100.1.11.1.2"
        });
        borderLayout1 = new BorderLayout();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
        exportBtn = new JButton();
        refreshBtn = new JButton();
        jScrollPane1 = new JScrollPane();
        borderLayout2 = new BorderLayout();
        jTable1 = new SortTable();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        spmodel = new SpinnerNumberModel(95, -20, 100, 1);
        jSpinner1 = new JSpinner(spmodel);
        submitBtn = new JButton();
        jLabel2 = new JLabel();
        jSpinner2 = new NumberJSpinner(5, -20, 100, 1, "");
        jCheckBox1 = new JCheckBox();
        jSpinner3 = new NumberJSpinner(15, 15, 60, 5, "Auto-Refresh");
        gridBagLayout1 = new GridBagLayout();
        try
        {
            // Must precede jbInit, because jbInit builds SNMPUtil from the applet field.
            applet = applet1;
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
    
    
    /**
     * Does not stop an existing auto-refresh thread, so callers stop the old one first to avoid
     * two loops running.
     */
    public void startAutoRefreshThread()
	{
		isAutoRefreshStop = false;
		autoRefreshThread = new HardwareMonitor_Screen.AutoRefreshThread(this);
		autoRefreshThread.start();
	}

	/**
	 * Cancels the running query as well as the loop. interrupt wakes the loop from its sleep, and
	 * join waits until it has exited, so no further query starts after this returns. run() also
	 * calls this from the query thread after a failure.
	 */
	public void stopAutoRefreshThread()
	{
		isAutoRefreshStop = true;
		stopQueryThread();
		try
		{
			isThreadStop = true;
			if (autoRefreshThread != null
					&& autoRefreshThread.isAlive())
			{
				autoRefreshThread.interrupt();
				autoRefreshThread.join();
			}
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace();
		}
		autoRefreshThread = null;
	}
	

    /**
     * Stand-alone test window; close operation 3 is JFrame.EXIT_ON_CLOSE, so closing the window
     * ends the program.
     */
    public static void main(String args[])
    {
        JFrame jframe = new JFrame();
        jframe.setTitle("Hardware Monitoring Screen Test");
        jframe.setSize(800, 600);
        HardwareMonitor_Screen hardwaremonitoring_screen = new HardwareMonitor_Screen();
        jframe.getContentPane().add(hardwaremonitoring_screen);
        jframe.setDefaultCloseOperation(3);
        jframe.setVisible(true);
        jframe.show();
        SNMPUtil.initForTest(hardwaremonitoring_screen);
    }

    /**
     * Lays out the threshold form at the top, the table in the centre and Refresh and Export at
     * the bottom, then creates the SNMP helper and registers this panel so that setResult receives
     * the outcome of threshold writes.
     */
    private void jbInit()
        throws Exception
    {
        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel3.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addActionListener(new HardwareMonitor_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new HardwareMonitor_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel3.setPreferredSize(new Dimension(10, 110));
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Temperature High Threshold:");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new HardwareMonitor_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new HardwareMonitor_Screen_submitBtn_actionAdapter(this));
        jLabel2.setText("Temperature Low Threshold:");
        jSpinner2.setMinimumSize(new Dimension(53, 22));
        jSpinner2.setPreferredSize(new Dimension(53, 22));
        jCheckBox1.setText("Auto-Refresh Period(sec):");
        jCheckBox1.addActionListener(new HardwareMonitor_Screen_jCheckBox1_actionAdapter(this));
        add(jPanel1, "Center");
        add(jPanel2, "South");
        jPanel2.add(refreshBtn);
        jPanel2.add(exportBtn);
        add(jPanel3, "North");
        jPanel1.add(jScrollPane1, "Center");
        jScrollPane1.getViewport().add(jTable1);
        // Submit sits in column 2 spanning rows 1 and 2; anchors 10 and 17 are
        // GridBagConstraints.CENTER and WEST.
        jPanel3.add(submitBtn, new GridBagConstraints(2, 1, 1, 2, 0.0D, 0.0D, 10, 0, new Insets(11, 24, 37, 17), 6, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(11, 16, 0, 0), 22, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(15, 16, 0, 0), 23, 0));
        jPanel3.add(jCheckBox1, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(15, 16, 9, 0), 24, -9));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D, 10, 0, new Insets(11, 0, 0, 0), 20, 0));
        jPanel3.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0D, 1.0D, 10, 0, new Insets(14, 0, 0, 0), 20, 0));
        jPanel3.add(jSpinner3, new GridBagConstraints(1, 2, 1, 1, 1.0D, 1.0D, 10, 0, new Insets(14, 0, 9, 0), 31, 0));
        // Must come before the renderer loop, because getColumnCount reads the columns that this
        // call installs.
        initTable(jTable1);
		for (int i = 0; i < jTable1.getColumnCount(); i++)
        {
            // Column 0 holds the note computed in run(), so it gets its own renderer; every other
            // column uses the multicolour renderer.
            if(i==0){
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new HardwareMonitorCellRenderer());
            }else{
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        UIUtil.setAllComponentFont(this);
        // Created after the layout and with the applet already stored by the constructor.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

	/**
	 * Installs a read-only model with seven columns and no rows, and fixes the widths of the first
	 * three columns. jbInit's call with a SortTable resolves to this overload rather than the
	 * JTable one.
	 */
	public void initTable(SortTable table)
	{
		String[] colName =
			{
				"No.",
				"Slot",
				"Name",
				"Current Value",
				"Reference Value",
				"Threshold-Low",
				"Threshold-High",
				
			};
		sortTableModel = new SortTableModel(colName, 0)
		{
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
		
		
		jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
		jTable1.getColumn("Slot").setMaxWidth(60);
		jTable1.getColumn("Slot").setPreferredWidth(60);
		jTable1.getColumn("Name").setMaxWidth(260);
		jTable1.getColumn("Name").setPreferredWidth(260);
	}
	
	
	/**
	 * Variant for a plain JTable that uses a DefaultTableModel with the same columns and widths.
	 */
	void initTable(JTable table)
    {
        table.setModel(new DefaultTableModel() {

            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        }
);
        ((DefaultTableModel)table.getModel()).setColumnIdentifiers(new String[] {
            "No.", "Slot", "Name", "Current Value", "Reference Value", "Threshold-Low", "Threshold-High"
        });
        jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
		jTable1.getColumn("Slot").setMaxWidth(60);
		jTable1.getColumn("Slot").setPreferredWidth(60);
		jTable1.getColumn("Name").setMaxWidth(260);
		jTable1.getColumn("Name").setPreferredWidth(260);
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns all three action buttons on or off together; run() disables them while a query is in
     * progress.
     */
    public void setBtnState(boolean enabled)
    {
        refreshBtn.setEnabled(enabled);
        submitBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
    }

    /**
     * Drops all rows and keeps the columns; run() calls it only after the new data has been fully
     * parsed.
     */
    public void clearScreen()
    {
    	 ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /**
     * Copies the properties so that forcing Timeout to 60 does not change the caller's object.
     */
    public void setProperties(Properties properties)
    {
        props = properties;
        Properties properties1 = new Properties();
        properties1.putAll(properties);
        properties1.setProperty("Timeout", "60");
        po.setParameters(properties1);
    }

    /**
     * Requires setProperties to have run first, since props is read here; a null props would throw
     * here.
     */
    public void customInit(Applet applet1)
    {
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        startQueryThread();
    }

    /**
     * Auto-refresh is stopped before the SNMP resources are released, so the loop cannot start
     * another query afterwards.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        stopAutoRefreshThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Runs this panel's run() on a new thread. It does not stop a thread that is already running;
     * stopQueryThread handles that.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Only flags and interrupts the thread without waiting for it, so an SNMP call already in
     * progress can still finish.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Runs four queries in order: high threshold, low threshold, card types, then sensor rows. If
     * any of them fails it shows a timeout or error dialog, re-enables only Refresh, cancels
     * auto-refresh if it is active, and returns with the table unchanged.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        // Physical index for this card and port; it decides below whether all rows are shown or
        // only one.
        String cardType = IfIndex.SSPtoPhysicalIndex("1", cardIndex, portIndex);
        try
        {
            Object snmpResult = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.15.2.1.0");

            // A null or SnmpNull result means the query failed, and the last error code tells a
            // timeout apart from other errors.
            if(snmpResult != null && !(snmpResult instanceof SnmpNull)){
            	 // A non-numeric value makes new Integer throw, which goes to the outer catch.
            	 jSpinner1.setValue(new Integer(snmpResult.toString()));
            }else{
            	if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {            	
            		SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            	}else{
            		SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",miniDslamUtil.getLastErrorString(), 0);
            	}
            	refreshBtn.setEnabled(true);
            	if (!isAutoRefreshStop)
                { 
                    jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }
            	setNormalCursor();
            	return;
            }
            snmpResult = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.15.2.2.0");
            if(snmpResult != null && !(snmpResult instanceof SnmpNull)){
            	jSpinner2.setValue(new Integer(snmpResult.toString()));
            }else{
            	if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {            	
            		SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            	}else{
            		SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",miniDslamUtil.getLastErrorString(), 0);
            	}
            	refreshBtn.setEnabled(true);
            	setNormalCursor();
            	if (!isAutoRefreshStop)
                { 
                    jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }
            	return;
            }
            
            snmpResult = miniDslamUtil.queryValues(cardTypeOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // If stopQueryThread ran during the card query, the thread returns here before
            // touching the table.
            if(isThreadStop)
                return;
            SnmpVarBind cardTypeVBArray[][] = null;
            if(snmpResult != null && !(snmpResult instanceof SnmpNull))
            {
                cardTypeVBArray = (SnmpVarBind[][])snmpResult;
            } else
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                	
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if (!isAutoRefreshStop)
                { 
                    jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }
                return;
            }
            // Card type per slot index, used below to skip slots of type 1
            String valueArray[][] = (String[][])null;
            Properties properties = new Properties();
            if(cardTypeVBArray != null && cardTypeVBArray.length > 0)
            {
                valueArray = new String[cardTypeVBArray.length][2];
                for(int j = 0; j < valueArray.length; j++)
                {
                    // The row index is element 13 of the OID: for a value under
                    // .1.3.6.1.4.1.3646.1300.100.1.11.1.2.N, elements 0 through 12 are the fixed
                    // prefix and element 13 is N.
                    int oid[] = cardTypeVBArray[j][1].getObjectID().toIntArray();
                    valueArray[j][0] = String.valueOf(oid[13]);
                    valueArray[j][1] = cardTypeVBArray[j][1].getVariable().toString();
                    // Maps slot index to card type for the filter that is applied when rows are
                    // added.
                    properties.setProperty(valueArray[j][0], valueArray[j][1]);
                }

            }
            snmpResult = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(snmpResult == null || (snmpResult instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                	SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);                
                setNormalCursor();
                if (!isAutoRefreshStop)
                { 
                    jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                }
                return;
            }
            SnmpVarBind sourceVBArray[][] = (SnmpVarBind[][])snmpResult;
            String array[][] = (String[][])null;
            if(sourceVBArray != null && sourceVBArray.length > 0)
            {
                // One row per sensor with the table's seven columns; column 0 is filled with the
                // note at the end of the loop.
                array = new String[sourceVBArray.length][jTable1.getColumnCount()];
                for(int i = 0; i < array.length; i++)
                {
                    // The slot index comes from element 13 of the name column's OID, in the same
                    // position as in the card type parse.
                    int oid[] = sourceVBArray[i][0].getObjectID().toIntArray();
                    array[i][1] = String.valueOf(oid[13]);
                    array[i][2] = sourceVBArray[i][0].getVariable().toString();
                    array[i][3] = sourceVBArray[i][1].getVariable().toString();
                    array[i][4] = sourceVBArray[i][2].getVariable().toString();
                    // A reference of 0 is shown as "--" only for names starting with Temperature
                    // or Fan.
                    if(array[i][4].equals("0") && (array[i][2].startsWith("Temperature") || array[i][2].startsWith("Fan")))
                        array[i][4] = "--";
                    array[i][5] = sourceVBArray[i][3].getVariable().toString();
                    array[i][6] = sourceVBArray[i][4].getVariable().toString();
                    // Equal non-zero thresholds hide the low one, e.g. low 70 and high 70 display
                    // as "--" and 70. The classification below still uses the raw values.
                    if(array[i][5].equals(array[i][6]) && !array[i][5].equals("0"))
                        array[i][5] = "--";
                    // Classify the current value against the low/high thresholds by sensor unit
                    String note = "";
                    // Voltage: a value outside [low, high] is critical, and a value within 10% of
                    // the band from either edge is a warning. For example, with low 1100 and high
                    // 1300 the unit is 200 and the margin 20, so 1290 is a warning, 1200 gets no
                    // note and 1350 is critical.
                    if(array[i][2].endsWith("voltage)"))
                    {
                        int unit = Integer.parseInt(sourceVBArray[i][4].getVariable().toString()) - Integer.parseInt(sourceVBArray[i][3].getVariable().toString());
						if (Integer.parseInt(sourceVBArray[i][1].getVariable()
								.toString()) <= Integer
								.parseInt(sourceVBArray[i][4].getVariable()
										.toString())
								&& Integer.parseInt(sourceVBArray[i][1]
										.getVariable().toString()) >= Integer
										.parseInt(sourceVBArray[i][3]
												.getVariable().toString()))
						{
							if (Integer.parseInt(sourceVBArray[i][1]
									.getVariable().toString()) > Integer
									.parseInt(sourceVBArray[i][4].getVariable()
											.toString())
									- 0.1 * unit
									|| Integer
											.parseInt(sourceVBArray[i][1]
													.getVariable().toString()) < Integer
											.parseInt(sourceVBArray[i][3]
													.getVariable().toString())
											+ 0.1 * unit)
								note = "warning";
						}
						else
							note = "critical";
					}
					else
						if (array[i][2].endsWith("centigrade)"))
						{
							// Temperature with distinct thresholds uses a fixed 5-degree margin:
							// with low 0 and high 70, 66 is a warning, 40 gets no note and 72 is
							// critical.
							if (Integer.parseInt(sourceVBArray[i][4]
									.getVariable().toString()) != Integer
									.parseInt(sourceVBArray[i][3].getVariable()
											.toString()))
							{
								if (Integer.parseInt(sourceVBArray[i][1]
										.getVariable().toString()) <= Integer
										.parseInt(sourceVBArray[i][4]
												.getVariable().toString())
										&& Integer.parseInt(sourceVBArray[i][1]
												.getVariable().toString()) >= Integer
												.parseInt(sourceVBArray[i][3]
														.getVariable()
														.toString()))
								{
									if (Integer.parseInt(sourceVBArray[i][1]
											.getVariable().toString()) > Integer
											.parseInt(sourceVBArray[i][4]
													.getVariable().toString())
											- 5
											|| Integer
													.parseInt(sourceVBArray[i][1]
															.getVariable()
															.toString()) < Integer
													.parseInt(sourceVBArray[i][3]
															.getVariable()
															.toString()) + 5)
										note = "warning";
								}
								else
									note = "critical";
							}
							else
							{
								// When the thresholds are equal, 0 takes the place of the low
								// bound: with a high of 70, -1 is critical, 3 is a warning because
								// it is below 5, 67 is a warning and 40 gets no note.
								int reference_value = 0;
								if (Integer.parseInt(sourceVBArray[i][1]
										.getVariable().toString()) <= Integer
										.parseInt(sourceVBArray[i][4]
												.getVariable().toString())
										&& Integer.parseInt(sourceVBArray[i][1]
												.getVariable().toString()) >= reference_value)
								{
									if (Integer.parseInt(sourceVBArray[i][1]
											.getVariable().toString()) > Integer
											.parseInt(sourceVBArray[i][4]
													.getVariable().toString())
											- 5
											|| Integer
													.parseInt(sourceVBArray[i][1]
															.getVariable()
															.toString()) < 5)
										note = "warning";
								}
								else
									note = "critical";
							}
						}
						else
							if (array[i][2].endsWith("rpm)"))
							{
								// Fan speed uses a 100 rpm margin: with low 1000 and high 5000,
								// 1050 is a warning, 3000 gets no note and 800 is critical.
								if (Integer.parseInt(sourceVBArray[i][1]
										.getVariable().toString()) <= Integer
										.parseInt(sourceVBArray[i][4]
												.getVariable().toString())
										&& Integer.parseInt(sourceVBArray[i][1]
												.getVariable().toString()) >= Integer
												.parseInt(sourceVBArray[i][3]
														.getVariable()
														.toString()))
								{
									if (Integer.parseInt(sourceVBArray[i][1]
											.getVariable().toString()) > Integer
											.parseInt(sourceVBArray[i][4]
													.getVariable().toString())
											- 100
											|| Integer
													.parseInt(sourceVBArray[i][1]
															.getVariable()
															.toString()) < Integer
													.parseInt(sourceVBArray[i][3]
															.getVariable()
															.toString()) + 100)
										note = "warning";
								}
								else
									note = "critical";
							}
						// Names ending in none of the three units keep an empty note. A
						// non-integer reading makes parseInt throw before clearScreen, so the
						// previous rows stay.
						array[i][0] = note;
					}

				}
				// Clears only after every row has been parsed, so a failure above leaves the old
				// data on screen.
				clearScreen();
				DefaultTableModel tableModel = (DefaultTableModel) jTable1
						.getModel();
				if (array != null)
				{
					// For the index "10000" every sensor row is listed; for any other index only
					// the rows whose slot equals that index are listed. In both cases slots of
					// card type 1 are skipped.
					if (cardType.equals("10000"))
					{
						for (int i = 0; i < array.length; i++)
						{
							String cardType2 = properties.getProperty(array[i][1]);
							// A slot with no card type entry is shown; a card type that is not
							// numeric throws and ends the update.
							if (cardType2 == null
									|| Integer.parseInt(cardType2) != 1)
								tableModel.addRow(new String[]
								{ array[i][0],
										IfIndex.PhysicalIndextoS_P(array[i][1]),
										array[i][2], array[i][3], array[i][4],
										array[i][5], array[i][6] });
						}
					}
					else
					{
						for (int i = 0; i < array.length; i++)
						{
							String cardType2 = properties.getProperty(array[i][1]);
							if (cardType2 == null
									|| Integer.parseInt(cardType2) != 1)
								if (cardType.equals(array[i][1]))
									tableModel.addRow(new String[]
									{ array[i][0],
											IfIndex.PhysicalIndextoS_P(array[i][1]),
											array[i][2], array[i][3], array[i][4],
											array[i][5], array[i][6] });
						}

					}
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// Reached after success or after a caught exception, so the buttons and the cursor are
			// always restored on these paths.
			setBtnState(true);
			
			setNormalCursor();
			
			// An empty table, whether the device returned no rows or every row was filtered out,
			// ends auto-refresh and shows a message.
			if (jTable1.getRowCount()==0){
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Hardware Monitor","This Card is not online!", 0);
				if (!isAutoRefreshStop)
		        {
		            jCheckBox1.setSelected(false);
		            stopAutoRefreshThread();
		        }
			}
    }

    /**
     * Called by SNMPUtil after the threshold write started in submitBtn_actionPerformed. A success
     * starts a new query, which disables the buttons again and reloads both spinners and the
     * table. A failure only restores the cursor and buttons.
     */
    public void setResult(ConfigResultEvent configresultevent)
    {
        setBtnState(true);
        Vector vector = SNMPUtil.getConfigResult(configresultevent);
        if(!SNMPUtil.isConfigSuccess(vector))
        {
            if(SNMPUtil.isTimeOut(vector))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), vector);
            }

            setNormalCursor();
            refreshBtn.setEnabled(true);
        } else
        {
            startQueryThread();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    /**
     * Builds a header row from the column names and then one row per model row, in model order,
     * with the first cell (the note) replaced by a 1-based sequence number; for example, the third
     * row starts with "3".
     */
    public void exportBtn_actionPerformed(ActionEvent actionevent)
    {
        ExportDialog exportdialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportdialog.addExportHeader("Title", "Hardware Monitor");
        exportdialog.addDefaultExportHeader(props);
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        Vector vector = tableModel.getDataVector();
        Vector vector1 = new Vector();
        Vector vector2 = new Vector();
        for(int i = 0; i < tableModel.getColumnCount(); i++)
        {
            vector2.add(tableModel.getColumnName(i));
        }

        vector1.add(vector2);
        for(int j = 0; j < vector.size(); j++)
        {
            Vector vector3 = new Vector();
            vector3.add((new StringBuffer()).append("").append(j + 1).toString());
            for(int k = 1; k < ((Vector)vector.get(j)).size(); k++)
            {
                vector3.add(((Vector)vector.get(j)).get(k));
            }

            vector1.add(vector3);
        }

        exportdialog.setExportData(vector1);
        exportdialog.setVisible(true);
    }

    /**
     * Cancels auto-refresh first so that a periodic query cannot overwrite the spinners while the
     * write is pending. The buttons stay disabled until setResult runs, unless setValues throws
     * here.
     */
    public void submitBtn_actionPerformed(ActionEvent actionevent)
    {
    	stopAutoRefreshThread();
        jCheckBox1.setSelected(false);
        setBusyCursor();
        setBtnState(false);
        SnmpVar snmpVariable[] = new SnmpVar[2];
        String objectID[] = new String[2];
        objectID[0] = ".1.3.6.1.4.1.3646.1300.100.15.2.1.0";
        objectID[1] = ".1.3.6.1.4.1.3646.1300.100.15.2.2.0";
        // The spinner value is turned into a string and parsed as an int, e.g. 95 becomes
        // SnmpInt(95).
        snmpVariable[0] = new SnmpInt(Integer.parseInt((new StringBuffer()).append(jSpinner1.getValue()).append("").toString()));
        snmpVariable[1] = new SnmpInt(Integer.parseInt((new StringBuffer()).append(jSpinner2.getValue()).append("").toString()));
        try
        {

            miniDslamUtil.setValues(objectID, snmpVariable, SNMPUtil.SET_MULTIPLE_VALUE, "Hardware Monitor Modify Threshold");
        }
        catch(Exception exception)
        {
            setBtnState(true);
            setNormalCursor();
            exception.printStackTrace();
        }
    }

    public void submitBtn_keyReleased(KeyEvent keyevent)
    {
        // Key code 10 is KeyEvent.VK_ENTER; doClick then fires the same action listener as a mouse
        // click.
        if(keyevent.getKeyCode() == 10)
            submitBtn.doClick();
    }
    /**
     * Checking the box replaces any running loop with a new one, which queries at once; unchecking
     * stops the loop and the current query and gives Refresh back to the user.
     */
    public void jCheckBox1_actionPerformed(ActionEvent actionevent)
    {
        if(jCheckBox1.isSelected())
        {
            refreshBtn.setEnabled(false);
            stopAutoRefreshThread();
			startAutoRefreshThread();
        } else
        {
			stopAutoRefreshThread();
            refreshBtn.setEnabled(true);
        }
    }

   
}
