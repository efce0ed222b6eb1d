/*
 * Shows the current and previous 15-minute and 1-day counters of one DSL port, read over SNMP, in
 * two read-only tables, one for each line end. A host calls setProperties and then customInit, and
 * customInit starts the first query. The Refresh button, the slot and port boxes and the
 * auto-refresh thread each restart it with stopThread followed by startThread. startThread looks
 * up the slot's planned card type in the topology database, rebuilds the tables if that type
 * changed, and starts a thread whose run method queries the device and fills the tables through
 * invokeAndWait. Those threads share cardIndex, portIndex, the card type, queryThread and the two
 * stop flags.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 *	<p>Title: PortDSLCurrentPM3_Screen </p>
 *
 * 	<p>Description: xDSL current performance of a port </p>
 */

public class PortDSLCurrentPM3_Screen
	extends JPanel implements Runnable, CustomInterface
{
	/**
	 * jbInit replaces this with an instance built with the applet, so every query goes through
	 * that second instance; customInit gives it po, and destroy releases it.
	 */
	SNMPUtil miniDslamUtil = new SNMPUtil();
	/**
	 * The current query thread. stopThread interrupts, joins and clears it, and run's table fill
	 * compares it with its own thread so that a fill from a query that has since been replaced
	 * writes nothing.
	 */
	Thread queryThread = null;
	/**
	 * Non-null while an AutoRefreshThread may be running; stopAutoRefreshThread interrupts it,
	 * joins it and sets this back to null.
	 */
	Thread autoRefreshThread = null;
	/**
	 * Set by setProperties; customInit reads cardIndex and portIndex from it. If setProperties was
	 * never called, this empty default makes customInit fall back to slot 1, port 1.
	 */
	Properties props = new Properties();

	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	/**
	 * Filled by setProperties. queryCardPlannedVenderType takes ManagedObjectName from it to build
	 * the topology lookup, and customInit hands it to the SNMP helper.
	 */
	private ParameterObject po = new ParameterObject();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	
	/**
	 * Planned card type of the selected slot, set by queryCardPlannedVenderType. The value 1 marks
	 * a slot whose type could not be found and selects the empty layout.
	 */
	private int cardPlannedVenderType = 1;
	/**
	 * Type the tables were last built for. Both fields start at 1, so until a valid card type is
	 * found setTableHeader does nothing and the tables keep the zero columns that initTableHeader
	 * gave them.
	 */
	private int lastCardPlannedVenderType = 1;
	/**
	 * Slot and port numbers are 1-based: the selected box index plus one. That gives slot 1-4 and
	 * port 1-48 as jbInit fills the boxes, and both go into IfIndex.SSPtoIfIndex with shelf "1".
	 */
	private int cardIndex;
    private int portIndex;
    private Applet applet = null;
    /**
     * Set by stopThread and stopAutoRefreshThread and cleared by startThread. run checks it after
     * the SNMP requests return, so a stopped query does not write to the tables.
     */
    private boolean isThreadStop = false;
    /**
     * True while auto-refresh is off. startThread and run use it to decide whether Refresh is
     * disabled during a query and re-enabled afterwards, because auto-refresh keeps Refresh
     * disabled. AutoRefreshThread ends its loop once this turns true.
     */
    private boolean isAutoRefreshStop = true;

	/**
	 * 52 OID prefixes for the ATUC side of an ADSL card; run completes each with "." and the
	 * ifIndex. The order is the read order: entries 0 and 1 go to the valid and invalid interval
	 * fields, 2-15 to Current 15 Min, 16-24 to Previous 15 Min, 25-38 to Current 1 Day and 39-51
	 * to Previous 1 Day. Inserting or moving an entry shifts every later cell.
	 */
	private String adslOidListATUC[] =
		{
			".1.3.6.1.2.1.10.94.1.1.6.1.7", ".1.3.6.1.2.1.10.94.1.1.6.1.8",
			".1.3.6.1.2.1.10.94.1.1.6.1.9", ".1.3.6.1.2.1.10.94.1.1.6.1.11", ".1.3.6.1.2.1.10.94.1.1.6.1.14",
			".1.3.6.1.2.1.10.94.3.1.18.1.7", ".1.3.6.1.2.1.10.94.3.1.18.1.8", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.2",
			".1.3.6.1.4.1.3646.1300.100.2.1.10.1.1", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.3",
			".1.3.6.1.2.1.10.94.1.1.6.1.15", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.4", ".1.3.6.1.2.1.10.94.1.1.10.1.8",
			".1.3.6.1.2.1.10.94.1.1.10.1.9", ".1.3.6.1.2.1.10.94.1.1.10.1.10", ".1.3.6.1.2.1.10.94.1.1.10.1.11",
			".1.3.6.1.2.1.10.94.1.1.8.1.3", ".1.3.6.1.2.1.10.94.1.1.8.1.6", ".1.3.6.1.2.1.10.94.3.1.19.1.3",
			".1.3.6.1.2.1.10.94.3.1.19.1.4", ".1.3.6.1.4.1.3646.1300.100.2.1.12.1.2",
			".1.3.6.1.4.1.3646.1300.100.2.1.12.1.1", ".1.3.6.1.4.1.3646.1300.100.2.1.12.1.3",
			".1.3.6.1.2.1.10.94.1.1.8.1.7", ".1.3.6.1.4.1.3646.1300.100.2.1.12.1.4", ".1.3.6.1.2.1.10.94.1.1.6.1.16",
			".1.3.6.1.2.1.10.94.1.1.6.1.18", ".1.3.6.1.2.1.10.94.1.1.6.1.21", ".1.3.6.1.2.1.10.94.3.1.18.1.11",
			".1.3.6.1.2.1.10.94.3.1.18.1.12", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.6",
			".1.3.6.1.4.1.3646.1300.100.2.1.10.1.5", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.7",
			".1.3.6.1.2.1.10.94.1.1.6.1.22", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.8", ".1.3.6.1.2.1.10.94.1.1.10.1.13",
			".1.3.6.1.2.1.10.94.1.1.10.1.14", ".1.3.6.1.2.1.10.94.1.1.10.1.15", ".1.3.6.1.2.1.10.94.1.1.10.1.16",
			".1.3.6.1.2.1.10.94.1.1.6.1.25", ".1.3.6.1.2.1.10.94.1.1.6.1.28", ".1.3.6.1.2.1.10.94.3.1.18.1.15",
			".1.3.6.1.2.1.10.94.3.1.18.1.16", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.10",
			".1.3.6.1.4.1.3646.1300.100.2.1.10.1.9", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.11",
			".1.3.6.1.2.1.10.94.1.1.6.1.29", ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.12", ".1.3.6.1.2.1.10.94.1.1.10.1.18",
			".1.3.6.1.2.1.10.94.1.1.10.1.19", ".1.3.6.1.2.1.10.94.1.1.10.1.20", ".1.3.6.1.2.1.10.94.1.1.10.1.21"
		};

	/**
	 * 36 OID prefixes for the ATUR side, in read order: 0-1 go to the interval fields, 2-11 to
	 * Current 15 Min, 12-16 to Previous 15 Min, 17-26 to Current 1 Day and 27-35 to Previous 1
	 * Day. This matches the 10 ATUR rows that setTable1 builds.
	 */
	private String adslOidListATUR[] =
		{
			".1.3.6.1.2.1.10.94.1.1.7.1.5", ".1.3.6.1.2.1.10.94.1.1.7.1.6",
			".1.3.6.1.2.1.10.94.1.1.7.1.7", ".1.3.6.1.2.1.10.94.1.1.7.1.9", ".1.3.6.1.2.1.10.94.1.1.7.1.11",
			".1.3.6.1.2.1.10.94.3.1.20.1.3", ".1.3.6.1.2.1.10.94.3.1.20.1.4", ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.1",
			".1.3.6.1.2.1.10.94.1.1.11.1.8", ".1.3.6.1.2.1.10.94.1.1.11.1.9", ".1.3.6.1.2.1.10.94.1.1.11.1.10",
			".1.3.6.1.2.1.10.94.1.1.11.1.11", ".1.3.6.1.2.1.10.94.1.1.9.1.3", ".1.3.6.1.2.1.10.94.1.1.9.1.5",
			".1.3.6.1.2.1.10.94.3.1.21.1.1", ".1.3.6.1.2.1.10.94.3.1.21.1.2", ".1.3.6.1.4.1.3646.1300.100.2.1.13.1.1",
			".1.3.6.1.2.1.10.94.1.1.7.1.12", ".1.3.6.1.2.1.10.94.1.1.7.1.14", ".1.3.6.1.2.1.10.94.1.1.7.1.16",
			".1.3.6.1.2.1.10.94.3.1.20.1.5", ".1.3.6.1.2.1.10.94.3.1.20.1.6", ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.2",
			".1.3.6.1.2.1.10.94.1.1.11.1.13", ".1.3.6.1.2.1.10.94.1.1.11.1.14", ".1.3.6.1.2.1.10.94.1.1.11.1.15",
			".1.3.6.1.2.1.10.94.1.1.11.1.16", ".1.3.6.1.2.1.10.94.1.1.7.1.19", ".1.3.6.1.2.1.10.94.1.1.7.1.21",
			".1.3.6.1.2.1.10.94.3.1.20.1.7", ".1.3.6.1.2.1.10.94.3.1.20.1.8", ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.3",
			".1.3.6.1.2.1.10.94.1.1.11.1.18", ".1.3.6.1.2.1.10.94.1.1.11.1.19", ".1.3.6.1.2.1.10.94.1.1.11.1.20",
			".1.3.6.1.2.1.10.94.1.1.11.1.21"
		};

	/**
	 * 22 OID prefixes, read once for the STUC side and once for the STUR side. On each side, 0-5
	 * fill Current 15 Min, 6-10 Previous 15 Min, 11-16 Current 1 Day and 17-21 Previous 1 Day,
	 * matching the six rows that setTable2 builds.
	 */
	private String shdslOidList[] =
		{
			".1.3.6.1.2.1.10.48.1.5.1.9", ".1.3.6.1.2.1.10.48.1.5.1.10",
			".1.3.6.1.2.1.10.48.1.5.1.11", ".1.3.6.1.2.1.10.48.1.5.1.14", ".1.3.6.1.2.1.10.48.1.5.1.13",
			".1.3.6.1.2.1.10.48.1.5.1.12", ".1.3.6.1.2.1.10.48.1.6.1.2", ".1.3.6.1.2.1.10.48.1.6.1.3",
			".1.3.6.1.2.1.10.48.1.6.1.6", ".1.3.6.1.2.1.10.48.1.6.1.5", ".1.3.6.1.2.1.10.48.1.6.1.4",
			".1.3.6.1.2.1.10.48.1.5.1.15", ".1.3.6.1.2.1.10.48.1.5.1.16", ".1.3.6.1.2.1.10.48.1.5.1.17",
			".1.3.6.1.2.1.10.48.1.5.1.20", ".1.3.6.1.2.1.10.48.1.5.1.19", ".1.3.6.1.2.1.10.48.1.5.1.18",
			".1.3.6.1.2.1.10.48.1.7.1.3", ".1.3.6.1.2.1.10.48.1.7.1.4", ".1.3.6.1.2.1.10.48.1.7.1.7",
			".1.3.6.1.2.1.10.48.1.7.1.6", ".1.3.6.1.2.1.10.48.1.7.1.5"
		};
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JButton refreshBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    /**
     * border3, border5 and border7 are TitledBorders kept as fields so that setTable1, setTable2
     * and setTable3 can retitle the outer panel and the two side panels for each card type. The
     * titles given here stay until a card type is first found.
     */
    Border border3 = new TitledBorder(border2, "xDSL Current Performance");
    Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "xTUC");
    Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "xTUR");
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Left table, for the ATUC or STUC side; jTable2 holds the ATUR or STUR side. setTable1 or
     * setTable2 sets each model's columns and rows, and run writes cells by row and column number,
     * so the row layout and the read order must agree.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    BorderLayout borderLayout5 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    MultiColorTable jTable2 = new MultiColorTable();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * jTextField1 and jTextField2 show the ATUC valid and invalid interval counts, and jTextField3
     * and jTextField4 the ATUR ones. Only the ADSL layout enables them, and only the ADSL fill
     * writes them.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JCheckBox jCheckBox1 = new JCheckBox();
    JLabel jLabel8 = new JLabel();
    /**
     * Refresh period in seconds. AutoRefreshThread reads its value as an Integer before each wait.
     */
    NumberJSpinner jSpinner1  = new NumberJSpinner(3, 2, 10, 1, "Refresh Period");

    /**
     * Used by main. No applet is set, so jbInit creates the SNMP helper with a null applet; a
     * failure in jbInit is only printed and leaves a partly built panel.
     */
    public PortDSLCurrentPM3_Screen()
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

    public PortDSLCurrentPM3_Screen(Applet applet)
    {
		// The applet is stored before jbInit runs because jbInit passes it to the SNMP helper it
		// creates.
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

    public static void main(String[] args)
    {
		// Stand-alone harness: shows the panel in an 800 by 600 frame and then passes it to
		// SNMPUtil.initForTest.
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Current Performance Test");
		frame.setSize(800, 600);
		PortDSLCurrentPM3_Screen pm =  new PortDSLCurrentPM3_Screen();
		frame.getContentPane().add(pm);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	
		SNMPUtil.initForTest(pm);
    }
    /**
     * Lays out a top strip with the slot and port boxes, the auto-refresh check box and the period
     * spinner; the two side panels in the centre, each with interval fields above a scrolled
     * table; and the Refresh button at the bottom. It ends by setting empty read-only models and
     * creating the SNMP helper.
     */
    private void jbInit() throws Exception
    {
			this.setLayout(borderLayout1);
			jLabel1.setText("Shelf: ");
			jLabel2.setText("Slot: ");
			jLabel3.setText("Port:");
			jPanel1.setBorder(border1);
			jPanel1.setPreferredSize(new Dimension(302, 41));
			jPanel1.setLayout(flowLayout1);
			flowLayout1.setAlignment(FlowLayout.LEFT);
			jComboBox1.setPreferredSize(new Dimension(80, 24));
			jComboBox2.setPreferredSize(new Dimension(100, 24));
			jComboBox3.setPreferredSize(new Dimension(100, 24));
			
			refreshBtn.setText("Refresh");
			// Enter on the focused button goes through refreshBtn_keyReleased, so it acts like a
			// click.
			refreshBtn.addKeyListener(new java.awt.event.KeyAdapter()
								  {
					  public void keyReleased(KeyEvent e)
					  {
										  refreshBtn_keyReleased(e);
					  }
								  });
			refreshBtn.addActionListener(new java.awt.event.ActionListener()
								 {
			public void actionPerformed(ActionEvent e)
			{
							refreshBtn_actionPerformed(e);
			}
								 });

			jPanel3.setBorder(border1);
			jPanel2.setLayout(gridBagLayout1);
			jPanel2.setBorder(border3);
			jPanel2.setPreferredSize(new Dimension(230, 156));
			jPanel4.setBorder(border5);
			jPanel4.setPreferredSize(new Dimension(109, 128));
			jPanel4.setLayout(borderLayout2);
			jPanel5.setBorder(border7);
			jPanel5.setPreferredSize(new Dimension(109, 128));
			jPanel5.setLayout(borderLayout3);
			jPanel6.setBorder(border1);
			jPanel6.setPreferredSize(new Dimension(97, 92));
			jPanel6.setLayout(gridBagLayout2);
			jPanel7.setBorder(border1);
			jPanel7.setPreferredSize(new Dimension(8, 8));
			jPanel7.setLayout(borderLayout4);
			jPanel8.setBorder(border1);
			jPanel8.setPreferredSize(new Dimension(97, 92));
			jPanel8.setLayout(gridBagLayout3);
			jPanel9.setBorder(border1);
			jPanel9.setPreferredSize(new Dimension(8, 8));
			jPanel9.setLayout(borderLayout5);
			jLabel4.setText("Valid Intervals: ");
			jLabel5.setText("Invalid Intervals: ");
			jTextField1.setPreferredSize(new Dimension(150, 24));
			jTextField1.setEditable(false);
			jTextField1.setText("");
			jTextField2.setPreferredSize(new Dimension(150, 24));
			jTextField2.setEditable(false);
			jTextField2.setText("");
			jLabel6.setText("Valid Intervals: ");
			jLabel7.setText("Invalid Intervals: ");
			jTextField3.setPreferredSize(new Dimension(150, 24));
			jTextField3.setEditable(false);
			jTextField4.setPreferredSize(new Dimension(150, 24));
			jTextField4.setEditable(false);
			jCheckBox1.setText("Atuo-Refresh");
			// Only user clicks or doClick reach this listener. The setSelected(false) calls
			// elsewhere do not fire it, which is why those places also call stopAutoRefreshThread
			// themselves.
			jCheckBox1.addActionListener(new java.awt.event.ActionListener()
								 {
			public void actionPerformed(ActionEvent e)
			{
							jCheckBox1_actionPerformed(e);
			}
								 });
			
			
			jLabel8.setText("Refresh  Period (sec): ");
			jSpinner1.setMinimumSize(new Dimension(100, 24));
			jSpinner1.setPreferredSize(new Dimension(100, 24));
			this.add(jPanel1,  BorderLayout.NORTH);
			jPanel1.add(jLabel1);
			jPanel1.add(jComboBox1);
			jPanel1.add(jLabel2);
			jPanel1.add(jComboBox2);
			jPanel1.add(jLabel3);
			jPanel1.add(jComboBox3);
			jPanel1.add(jCheckBox1);
			jPanel1.add(jLabel8);
			jPanel1.add(jSpinner1);
			this.add(jPanel2, BorderLayout.CENTER);
			this.add(jPanel3,  BorderLayout.SOUTH);
			jPanel3.add(refreshBtn);
			
			
			jPanel2.add(jPanel4,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			jPanel2.add(jPanel5,  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			jPanel4.add(jPanel7,BorderLayout.CENTER);
			jScrollPane1.getViewport().add(jTable1);
			jPanel4.add(jPanel6,  BorderLayout.NORTH);
			jPanel5.add(jPanel8, BorderLayout.NORTH);
			jPanel5.add(jPanel9, BorderLayout.CENTER);
			jPanel7.add(jScrollPane1,BorderLayout.CENTER);
			jPanel9.add(jScrollPane2, BorderLayout.CENTER);
			jScrollPane2.getViewport().add(jTable2);
			jPanel6.add(jTextField1,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
			jPanel6.add(jTextField2,    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
			jPanel6.add(jLabel4,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
			jPanel6.add(jLabel5,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
			jPanel8.add(jLabel6,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
			jPanel8.add(jLabel7,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
			jPanel8.add(jTextField3,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
			jPanel8.add(jTextField4,    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
	
	    // Four slot entries and 48 port entries. Selected index i maps to number i+1 everywhere,
	    // so these counts bound cardIndex and portIndex.
	    for (int i = 1; i <= 4; i++)
	    {
	    	jComboBox2.addItem(new Card(i));
	    }
	
	    for (int i = 1; i <= 48; i++)
	    {
	    	jComboBox3.addItem(new Port(i));
	    }
	
	    //shelf selection is hidden
	    jLabel1.setVisible(false);
	    // The shelf box is never read; every ifIndex is built with shelf "1".
	    jComboBox1.setVisible(false);
	    //default disable
	    jLabel4.setEnabled(false);
	    jLabel5.setEnabled(false);
	    jLabel6.setEnabled(false);
	    jLabel7.setEnabled(false);
	    // The interval labels and fields stay disabled until setTable1 builds the ADSL layout;
	    // setTable2 and setTable3 disable them again.
	    jTextField1.setEnabled(false);
	    jTextField2.setEnabled(false);
	    jTextField3.setEnabled(false);
	    jTextField4.setEnabled(false);

		initTableHeader();
		UIUtil.setAllComponentFont(this);
				
		// Replaces the helper created at field initialisation with one tied to the applet. The
		// applet is null when the no-arg constructor was used.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }
	
	//read-only table models
	void initTableHeader()
	{
		// Both models start with no columns and no rows, and refusing cell edits means only the
		// code writes values. clearTable checks the column count, so it does nothing on this empty
		// state.
		jTable1.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
		
		jTable2.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
	}
	
	/**
	 * Rebuilds the tables only when the card type differs from the last build. For example, going
	 * from ADSL to SHDSL, clearScreen drops the 14 and 10 ADSL rows and setTable2 adds six rows
	 * per table. The same type twice keeps the rows, which run then overwrites. A type that
	 * matches none of the three cases clears the rows but keeps the old columns and titles.
	 */
	public void setTableHeader()
	{
		if(cardPlannedVenderType == lastCardPlannedVenderType)
		{
			return;
		}

		clearScreen();
		
		if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
		{
			setTable1();
		}
		else if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
		{
			setTable2();
		}
		else if(cardPlannedVenderType == 1)
		{
			setTable3();
		}

		lastCardPlannedVenderType = cardPlannedVenderType;
	}

	//ADSL2
	public void setTable1()
	{
		// Sets five column names and one row per counter: 14 for ATUC and 10 for ATUR. Each row
		// starts with its label and blank cells, and the row order must follow the read order that
		// run uses for adslOidListATUC and adslOidListATUR.
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		model.setColumnIdentifiers(new String[]
		                           {
				"Item", "Current 15 Min", "Previous 15 Min",
				"Current 1 Day", "Previous 1 Day"
		                           });

		String strATUCRows[] =
			{
				"Time Elapsed (sec)",
				"LOSs (sec)",
				"ESs (sec)",
				"SESs (sec)",
				"UASs (sec)",
				"TxCells (sec)",
				"RxCells (sec)",
				"CVs",
				"FullInits",
				"FailedInits",
				"TxBlks",
				"RxBlks",
				"CrtBlks",
				"UncrtBlks"
			};

		Object record[] = null;
		for (int i = 0 ; i < strATUCRows.length; i++)
		{	
			model.addRow(new String[]{strATUCRows[i], "", "", ""} );
		}
		jTable1.getColumn("Item").setPreferredWidth(110);

		model = (DefaultTableModel) jTable2.getModel();
		model.setColumnIdentifiers(new String[]
                           {
				"Item", "Current 15 Min", "Previous 15 Min",
				"Current 1 Day", "Previous 1 Day"
                           });

		String strATURRows[] =
			{
				"Time Elapsed (sec)",
				"LOSs (sec)",
				"ESs (sec)",
				"SESs (sec)",
				"UASs (sec)",
				"CVs",
				"TxBlks",
				"RxBlks",
				"CrtBlks",
				"UncrtBlks"
			};

		for (int i = 0 ; i < strATURRows.length; i++)
		{
			model.addRow(new String[]{strATURRows[i], "", "", ""} );
		}
		jTable2.getColumn("Item").setPreferredWidth(110);
		((TitledBorder)border3).setTitle("ADSL Current Performance");
		((TitledBorder)border5).setTitle("ATUC");
		((TitledBorder)border7).setTitle("ATUR");

		// Only the ADSL layout enables the interval labels and fields, because only the ADSL read
		// fetches the two interval counts for each side.
		jLabel4.setEnabled(true);
		jLabel5.setEnabled(true);
		jLabel6.setEnabled(true);
		jLabel7.setEnabled(true);
		jTextField1.setEnabled(true);
		jTextField2.setEnabled(true);
		jTextField3.setEnabled(true);
		jTextField4.setEnabled(true);

		jPanel2.repaint();
	}

	//SHDSL
	public void setTable2()
	{
		// Uses the same column names as the ADSL layout, with six rows on each side. Both sides
		// share their labels because run reads the same 22 SHDSL prefixes for each side.
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		model.setColumnIdentifiers(new String[]
		                           {
				"Item", "Current 15 Min", "Previous 15 Min",
				"Current 1 Day", "Previous 1 Day"
		                           });

		String strATUCRows[] =
			{
				"Time Elapsed (sec)",
				"ESs (sec)",
				"SESs (sec)",
				"UASs (sec)",
				"LOSWs (sec)",
				"CRCs"
			};

		Object record[] = null;
		for (int i = 0 ; i < strATUCRows.length; i++)
		{
			model.addRow(new String[]{strATUCRows[i], "", "", ""} );
		}
		jTable1.getColumn("Item").setPreferredWidth(110);

		model = (DefaultTableModel) jTable2.getModel();
		model.setColumnIdentifiers(new String[]
                           {
				"Item", "Current 15 Min", "Previous 15 Min",
				"Current 1 Day", "Previous 1 Day"
                           });

		String strATURRows[] =
			{
				"Time Elapsed (sec)",
				"ESs (sec)",
				"SESs (sec)",
				"UASs (sec)",
				"LOSWs (sec)",
				"CRCs"
			};

		for (int i = 0 ; i < strATURRows.length; i++)
		{
			model.addRow(new String[]{strATURRows[i], "", "", ""} );
		}
		jTable2.getColumn("Item").setPreferredWidth(110);

		((TitledBorder)border3).setTitle("SHDSL Current Performance");
		((TitledBorder)border5).setTitle("STUC");
		((TitledBorder)border7).setTitle("STUR");

		jLabel4.setEnabled(false);
		jLabel5.setEnabled(false);
		jLabel6.setEnabled(false);
		jLabel7.setEnabled(false);
		jTextField1.setEnabled(false);
		jTextField2.setEnabled(false);
		jTextField3.setEnabled(false);
		jTextField4.setEnabled(false);

		jPanel2.repaint();
	}

	//Invalid : clear and disable TableModel
	public void setTable3()
	{
		//Clear if showed last time
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		// With empty column identifiers, both tables show nothing, and clearTable skips them
		// because they have fewer than four columns.
		model.setColumnIdentifiers(new String[]
		                           {
		                           });
		model = (DefaultTableModel) jTable2.getModel();
		model.setColumnIdentifiers(new String[]
		                           {
		                           });

		((TitledBorder)border3).setTitle("xDSL Current Performance");
		((TitledBorder)border5).setTitle("xTUC");
		((TitledBorder)border7).setTitle("xTUR");

		jLabel4.setEnabled(false);
		jLabel5.setEnabled(false);
		jLabel6.setEnabled(false);
		jLabel7.setEnabled(false);
		jTextField1.setEnabled(false);
		jTextField2.setEnabled(false);
		jTextField3.setEnabled(false);
		jTextField4.setEnabled(false);

		jPanel2.repaint();
	}

	public void setProperties(Properties props)
	{
		// Must be called before customInit: po supplies ManagedObjectName for the card-type
		// lookup, and props supplies the slot and port.
		po.setParameters(props);

		this.props = props;
	}

	//CustomInterface
	public void customInit(Applet applet)
	{
		// Gives po to the SNMP helper before any query runs. A missing or 0 cardIndex or portIndex
		// becomes 1, and a non-numeric value makes Integer.parseInt throw. For example, cardIndex
		// "3" with no portIndex gives slot 3, port 1, selected as box entries 2 and 0.
		miniDslamUtil.setParameterObject(po);
		String strCardIndex = props.getProperty("cardIndex");
		String strPortIndex = props.getProperty("portIndex");

		if(strCardIndex == null)
		{
			cardIndex = 1;
		}
		else
		{
			cardIndex = Integer.parseInt(strCardIndex);
			if(cardIndex == 0)
			{
				cardIndex = 1;
			}
		}

		if(strPortIndex == null)
		{
			portIndex = 1;
		}
		else
		{
			portIndex = Integer.parseInt(strPortIndex);
			if(portIndex == 0)
			{
				portIndex = 1;
			}
		}

		// The selections are set before the listeners are added, so setting them starts no query;
		// the only first query is the startThread call at the end. A cardIndex above 4 or a
		// portIndex above 48 has no box entry, and setSelectedIndex rejects it.
		jComboBox2.setSelectedIndex(cardIndex - 1);
		jComboBox2.addActionListener(new ActionListener()
				{
				public void actionPerformed(ActionEvent e)
				{
					cardIndex = jComboBox2.getSelectedIndex()+1;

					// when change card,stop auto-refresh
					jCheckBox1.setSelected(false);
					// setSelected(false) does not fire the check box's action listener, so
					// auto-refresh is stopped here directly before the query restarts for the new
					// slot.
					stopAutoRefreshThread();
					
					stopThread();
					startThread();
				}
				});

		jComboBox3.setSelectedIndex(portIndex - 1);
		jComboBox3.addActionListener(new ActionListener()
				{
				public void actionPerformed(ActionEvent e)
				{
					portIndex = jComboBox3.getSelectedIndex()+1;
					
					// when change port,stop auto-refresh
					jCheckBox1.setSelected(false);					
					// Same reason as for the slot box: the check box listener does not run, so
					// auto-refresh is stopped explicitly before querying the new port.
					stopAutoRefreshThread();
					
					stopThread();
					startThread();
				}
				});
        
		// Refresh stays disabled until run's closing step or an error step enables it again.
		setBtnState(false);				
		startThread();
	}

	// query AlarmTable , to find cardPlannedVenderType
	public void queryCardPlannedVenderType()
	{
		try
		{
			// Looks up the topology object of type "LC" whose name is the managed object name plus
			// "_LC" and the slot number, for example "dslamA_LC2" for slot 2 of "dslamA". Exactly
			// one match sets the type; no match or several set it to 1, and the exception is only
			// printed. If ManagedObjectName is missing, the toString call fails first and the
			// previous type stays.
			Properties pro = new Properties();
			pro.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
			pro.setProperty("type", "LC");
			pro.setProperty("name", po.getParameter("ManagedObjectName").toString() + 
					"_LC" + String.valueOf(jComboBox2.getSelectedIndex() + 1));

			Vector alarms = topoAPI.getObjects("DslamAlarm", pro);
			if(alarms.size() == 1)
			{
				DslamAlarm dslamAlarm = (DslamAlarm) alarms.get(0);
				cardPlannedVenderType = dslamAlarm.getPlannedVenderType();
			}
			else
			{	
				cardPlannedVenderType=1;
				throw new Exception("An exception occured in " + "getCardPlannedVenderType()");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
    
	public void destroy()
	{
			// Stops auto-refresh first, which also stops the current query. The following
			// stopThread ends any query that the auto-refresh thread started before it saw the
			// flag, and only then are the SNMP helper's resources released.
			stopAutoRefreshThread();
			stopThread();
			miniDslamUtil.releaseResources();
	}

	void setBtnState(boolean state)
	{
		refreshBtn.setEnabled(state);
	}
	
		public void setBusyCursor()
	{
			setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
			setCursor(UIUtil.getNormalCursor());
	}
	
	//Remove all table rows
	public void clearScreen()
	{
		DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
		// setRowCount(0) removes the rows but keeps the columns, so setTable1 or setTable2 can add
		// fresh rows after setting the names.
		model1.setRowCount(0);//remove all rows
		DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
		model2.setRowCount(0);
	}

	//Clear TableBody
	public void clearTable()
	{
		DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
		// Blanks only columns 1 and 2, the 15-minute values, and keeps the labels. Columns 3 and 4
		// keep their values until run writes them again. The check for at least four columns skips
		// models that have no columns.
		if (model1.getColumnCount() >= 4)
		{
			for(int i = 0; i < model1.getRowCount(); i++)
			{
				model1.setValueAt("", i, 1);
				model1.setValueAt("", i, 2);
			}
		}

		DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
		if (model2.getColumnCount() >= 4)
		{
			for(int i = 0; i < model2.getRowCount(); i++)
			{
				model2.setValueAt("", i, 1);
				model2.setValueAt("", i, 2);
			}
		}
	}

	public void startThread()
	{ 
		// Callers run stopThread first, because this method replaces queryThread without stopping
		// the old one. With auto-refresh off, it disables Refresh, the check box and the spinner
		// until the query ends. The card-type lookup and any table rebuild run on the calling
		// thread before the query thread starts, so run sees the type they set.
		logger.debug("Querying IfIndex: " + IfIndex.SSPtoIfIndex("1", cardIndex+"", portIndex+""));
		
		isThreadStop = false;
		setBusyCursor();
		
		if(isAutoRefreshStop)
		{
			setBtnState(false);
			jCheckBox1.setEnabled(false);
			jSpinner1.setEnabled(false);
		}

		queryCardPlannedVenderType();
		//if CardPlannedVenderType changed, table will rebuild
		setTableHeader();
		
		queryThread = null;//clear old thread
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopThread()
	{
		try
		{
			// After the interrupt, join waits until the query thread ends. Clearing queryThread
			// afterwards makes any fill still queued for that thread skip itself. An interrupt of
			// the calling thread during join ends in the catch and is only printed.
			isThreadStop=true;
			if(queryThread != null && queryThread.isAlive())
			{
				queryThread.interrupt();
				queryThread.join();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		queryThread = null;
	}

	public void run()
	{
		String oidsAtucAr[];
		Object resultAtuc;
		String oidsAturAr[];
		Object resultAtur;
		// The read is chosen by the cardPlannedVenderType that startThread set. A query stopped
		// through isThreadStop or an interrupt returns without touching the tables or the
		// controls. Error paths reset Refresh and the cursor through invokeLater, and a successful
		// read reaches the closing step at the end.
		final Thread thisQuery = Thread.currentThread();

		if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
		{
			// Shelf is fixed at "1", and this one index completes every OID of both ADSL reads.
			String cardIfIndex=IfIndex.SSPtoIfIndex("1", cardIndex+"", portIndex+"");
			try
			{
				//Atuc
				oidsAtucAr = new String[adslOidListATUC.length];

				for(int i = 0; i < adslOidListATUC.length; i++)
					{
						oidsAtucAr[i] = adslOidListATUC[i]+"."+cardIfIndex;
						// Entries 16-24, the Previous 15 Min prefixes, get an extra ".1" after the
						// ifIndex. For example, entry 16 becomes adslOidListATUC[16] + "." +
						// cardIfIndex + ".1"; the other entries end at the ifIndex.
						if(i>=16 && i<=24)
						{
							oidsAtucAr[i]=oidsAtucAr[i]+".1";
						}
					}
					// One multi-OID request per side. A failed request shows up as null or
					// SnmpNull, and that is checked only after both requests and the pause.
					resultAtuc = miniDslamUtil.queryValues(oidsAtucAr, null, SNMPUtil.QUERY_TYPE_MULTI);


					//Atur
					oidsAturAr = new String[adslOidListATUR.length];
					for(int i = 0; i < oidsAturAr.length; i++)
					{
						oidsAturAr[i] = adslOidListATUR[i]+"."+cardIfIndex;
						// Entries 12-16 are the ATUR Previous 15 Min prefixes and take the same
						// extra ".1".
						if(i>=12 && i<=16 )
						{
							oidsAturAr[i]=oidsAturAr[i]+".1";
						}
					}
					resultAtur = miniDslamUtil.queryValues(oidsAturAr, null, SNMPUtil.QUERY_TYPE_MULTI);

					// The flag is checked both before and after the pause, so a stop that happens
					// during the requests or during the sleep skips the table update.
					if(isThreadStop) return;
					try
					{
						// The interrupt sent by stopThread ends this sleep, and the stopped query
						// returns without touching the tables.
						Thread.sleep(1500);
					}
					catch(InterruptedException err)
					{
						return;
					}
					if(isThreadStop) return;


					SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							// The 15-minute columns are blanked before the results are checked, so
							// a failed read leaves them empty instead of showing the previous
							// port's values.
							clearTable();
						}
					});
					// If either request failed, both results are dropped. A timeout gets its own
					// message; other failures are shown only when the helper reports a non-zero
					// error index. These dialogs are raised from this query thread.
					if(resultAtuc == null || resultAtuc instanceof SnmpNull || resultAtur == null || resultAtur instanceof SnmpNull)
					{
						int errorCode = miniDslamUtil.getLastErrorCode();

						if(errorCode == SNMPUtil.TIMEOUT)
						{
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
												JOptionPane.ERROR_MESSAGE);
						}
						else if (miniDslamUtil.getLastErrorIndex() != 0)
							{
								SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(),
													JOptionPane.ERROR_MESSAGE);
							}

							// Re-enables Refresh and restores the cursor. Under auto-refresh it
							// also unchecks the box and stops the auto-refresh thread, so a
							// failing device is not polled again.
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									refreshBtn.setEnabled(true);
									if(!isAutoRefreshStop)
									{
										jCheckBox1.setSelected(false);
										stopAutoRefreshThread();
									}
									setNormalCursor();
								}
							});
							return;
					}

					// The casts assume each result is an SnmpVar array in request order. An array
					// shorter than its list makes the fill throw on the event thread;
					// invokeAndWait reports that as InvocationTargetException, which reaches the
					// general catch below.
					final SnmpVar[] resultAtuc4Table = (SnmpVar[]) resultAtuc;
					final SnmpVar[] resultAtur4Table = (SnmpVar[]) resultAtur;

					SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							// If stopThread interrupts the wait for this fill, the fill stays queued;
							// when it runs, another query or none is current, so it is dropped.
							if(queryThread != thisQuery) return;
							String na="N/A";
							int row=0;

							// Entries 0 and 1 go as text straight into the valid and invalid
							// interval fields, without the NULL-to-0 replacement used for the
							// table cells.
							jTextField1.setText(resultAtuc4Table[0].toString());
							jTextField2.setText(resultAtuc4Table[1].toString());

							//Atuc: table values follow the two interval fields
							int index=2;

							row=0;
							// index carries on across the four column loops, so each loop starts
							// where the last one stopped: 2-15, 16-24, 25-38 and 39-51.
							for(int end = index + 14; index < end; index++)
							{
									String atuc = resultAtuc4Table[index].toString();
								    if (atuc.equals("NULL"))
										{
										  atuc="0";  //show missing values as 0
										}
									jTable1.setValueAt(atuc, row++, 1); //Current 15 Min
							}
							row=0;
							// Row 0, Time Elapsed, shows N/A in the previous columns, so the nine
							// Previous 15 Min values fill rows 1-9. Rows 10-13 get "--" because no
							// previous-interval value is read for them.
							jTable1.setValueAt(na, row++, 2);

							for(int end = index + 9; index < end; index++)
							{
									String atuc = resultAtuc4Table[index].toString();
										if (atuc.equals("NULL"))
										{
										  atuc="0";  //show missing values as 0
										}
									jTable1.setValueAt(atuc, row++, 2); //Previous 15 Min
							}
									jTable1.setValueAt("--", row++, 2);
									jTable1.setValueAt("--", row++, 2);
									jTable1.setValueAt("--", row++, 2);
									jTable1.setValueAt("--", row++, 2);
							row=0;
							for(int end = index + 14; index < end; index++)
							{
									String atuc = resultAtuc4Table[index].toString();
											if (atuc.equals("NULL"))
											{
											  atuc="0";  //show missing values as 0
											}
									jTable1.setValueAt(atuc, row++, 3); //Current 1 Day
							}
					
							row=0;
							// Previous 1 Day also starts at row 1, and its 13 values fill rows
							// 1-13.
							jTable1.setValueAt(na, row++, 4);
							for(int end = index + 13; index < end; index++)
									{
											String atuc = resultAtuc4Table[index].toString();
											if (atuc.equals("NULL"))
											{
											  atuc="0";  //show missing values as 0
											}
									
									jTable1.setValueAt(atuc, row++, 4); //Previous 1 Day
									}
	
							jTable1.revalidate();

							//Atur
							jTextField3.setText(resultAtur4Table[0].toString());
							jTextField4.setText(resultAtur4Table[1].toString());

							// ATUR follows the same scheme on 10 rows: 2-11 go to Current 15 Min;
							// N/A plus 12-16 go to Previous 15 Min rows 1-5, with "--" in rows
							// 6-9; 17-26 go to Current 1 Day; and N/A plus 27-35 go to Previous 1
							// Day rows 1-9.
							index=2;
							row=0;
							for(int end = index + 10; index < end; index++)
									{
											String atur = resultAtur4Table[index].toString();
											if (atur.equals("NULL"))
											{
											atur="0";  //show missing values as 0
											}
									jTable2.setValueAt(atur, row++, 1); //Current 15 Min
									}
							row=0;
							jTable2.setValueAt(na, row++, 2);

							for(int end = index + 5; index < end; index++)
									{
											String atur = resultAtur4Table[index].toString();
											if (atur.equals("NULL"))
											{
											  atur="0";  //show missing values as 0
											}
									jTable2.setValueAt(atur, row++, 2); //Previous 15 Min
									}
							jTable2.setValueAt("--", row++, 2);
							jTable2.setValueAt("--", row++, 2);
							jTable2.setValueAt("--", row++, 2);
							jTable2.setValueAt("--", row++, 2);

							row=0;
							for(int end = index + 10; index < end; index++)
									{
											String atur = resultAtur4Table[index].toString();
											if (atur.equals("NULL"))
											{
											  atur="0";  //show missing values as 0
											}
									jTable2.setValueAt(atur, row++, 3); //Current 1 Day
									}
							row=0;
							jTable2.setValueAt(na, row++, 4);
								for(int end = index + 9; index < end; index++)
									{
											String atur = resultAtur4Table[index].toString();
											if (atur.equals("NULL"))
											{
											  atur="0";  //show missing values as 0
											}
									jTable2.setValueAt(atur, row++, 4); //Previous 1 Day
									}

							jTable2.revalidate();
					
							// The check box and spinner come back only after a successful fill.
							// Refresh is enabled again by the closing step after the branches.
							jCheckBox1.setEnabled(true);
							jSpinner1.setEnabled(true);
						}
					});
			}
			catch (InterruptedException err)
			{
				// stopThread interrupted a wait for the event thread; the stopped query returns.
				return;
			}
			catch (Exception err)
			{
					// Any other failure, including an exception thrown inside a fill run by
					// invokeAndWait, prints the trace, re-enables Refresh, unchecks the box under
					// auto-refresh, restores the cursor and ends this query.
					err.printStackTrace();
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							refreshBtn.setEnabled(true);
							if(!isAutoRefreshStop)
							{
								jCheckBox1.setSelected(false);
							}
							setNormalCursor();
						}
					});
					return;
			}
		}

		if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
		{
			try
			{
				//Atuc Atur
				String oidsAr[] = new String[shdslOidList.length * 2]; // one for ATUC and another for ATUR

				// One request covers both sides: the first 22 OIDs end in ".1.2.1" for STUC, and
				// the next 22 repeat the same prefixes with ".2.1.1" for STUR.
				String ifIndex=IfIndex.SSPtoIfIndex("1", cardIndex+"", portIndex+"");
				for(int i = 0 ; i < oidsAr.length ; i++)
				{
					if(i < shdslOidList.length)
					{
						oidsAr[i] = shdslOidList[i]+"."+ifIndex;
						oidsAr[i] = oidsAr[i]+".1.2.1"; // STUC side
					}
					else
					{
						oidsAr[i] = shdslOidList[i-shdslOidList.length]+"."+ifIndex;
						oidsAr[i] = oidsAr[i]+".2.1.1"; // STUR side
					}

					// Adds ".1" at positions 6-10 and 17-21 of each half, the Previous 15 Min and
					// Previous 1 Day prefixes. For example, i = 6 gives shdslOidList[6] + "." +
					// ifIndex + ".1.2.1.1", and i = 28 gives shdslOidList[6] + "." + ifIndex +
					// ".2.1.1.1".
					if((i >= shdslOidList.length-5 && i < shdslOidList.length) || (i >= shdslOidList.length-16 && i < shdslOidList.length-11) || (i >= (2*shdslOidList.length)-5 && i < (2*shdslOidList.length)) || (i >= (2*shdslOidList.length)-16 && i < (2*shdslOidList.length)-11))
					{
						oidsAr[i] = oidsAr[i]+".1";
					}
				}

				final Object result = miniDslamUtil.queryValues(oidsAr, null, SNMPUtil.QUERY_TYPE_MULTI);

				// Unlike the ADSL path there is no pause, so this single check and the fill's
				// thread comparison are what keep a stopped query out of the tables.
				if(isThreadStop) return;

				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						clearTable();
					}
				});
				// A failed request is reported and reset the same way as on the ADSL path,
				// including stopping auto-refresh.
				if(result == null || result instanceof SnmpNull)
				{
					int errorCode = miniDslamUtil.getLastErrorCode();

					if(errorCode == SNMPUtil.TIMEOUT)
					{
						SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
											JOptionPane.ERROR_MESSAGE);
					}
					else if (miniDslamUtil.getLastErrorIndex() != 0)
						{
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(),
												JOptionPane.ERROR_MESSAGE);
						}

					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							refreshBtn.setEnabled(true);
							if(!isAutoRefreshStop)
							{
								jCheckBox1.setSelected(false);
								stopAutoRefreshThread();
							}

							setNormalCursor();
						}
					});
					return;
				}


				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						// If stopThread interrupts the wait for this fill, the fill stays queued;
						// when it runs, another query or none is current, so it is dropped.
						if(queryThread != thisQuery) return;
						// j walks the 44 results in request order across all eight loops: 0-21
						// fill the STUC table and 22-43 fill the STUR table.
						int value = 0;
						int row = 0 ;
						int j = 0 ;

						DefaultTableModel model = (DefaultTableModel) jTable1.getModel();

						for (int i = 0; i < 6; i++, j++)
						{
							// A result that is neither SnmpInt nor SnmpUnsignedInt shows 0, as value is
							// reset after each cell.
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									// longValue is narrowed to int, which keeps the low 32 bits:
									// 4294967295 shows as -1 and 2147483648 as -2147483648.
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable1.setValueAt(String.valueOf(value), row++, 1);
							value = 0;
						}

						row = 0;
						// Row 0, Time Elapsed, shows N/A in the previous columns, so the five
						// previous values fill rows 1-5.
						jTable1.setValueAt("N/A", row++, 2);
						for(int i = 0; i < 5 ; i++, j++)
						{
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable1.setValueAt(String.valueOf(value), row++, 2);
							value = 0;
						}
				
						row = 0;
						for (int i = 0; i < 6 ; i++, j++)
						{
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable1.setValueAt(String.valueOf(value), row++, 3);
							value = 0;
						}

						row = 0;
						jTable1.setValueAt("N/A", row++, 4);
						for(int i = 0; i < 5 ; i++, j++)
						{
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable1.setValueAt(String.valueOf(value), row++, 4);
							value = 0;
						}

						jTable1.revalidate();
				
						row = 0 ;

						// j is now 22, the first STUR result, and the four STUR loops repeat the
						// STUC layout on jTable2.
						for(int i = 0 ; i < 6; i++, j++)
						{
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable2.setValueAt(String.valueOf(value), row++, 1);
							value = 0;
						}

						row = 0 ;
						jTable2.setValueAt("N/A", row++, 2);
						for(int i = 0; i < 5 ; i++, j++)
						{
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable2.setValueAt(String.valueOf(value), row++, 2);
							value = 0;
						}

						row = 0 ;
						for(int i = 0 ; i < 6; i++, j++)
						{
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable2.setValueAt(String.valueOf(value), row++, 3);
							value = 0;
						}

						row = 0;
						jTable2.setValueAt("N/A", row++, 4);
						for(int i = 0; i < 5 ; i++, j++)
						{
							if (((SnmpVar[]) result)[j] instanceof SnmpInt)
								{
									value = ((SnmpInt) ((SnmpVar[]) result)[j]).intValue();
								}
							else if (((SnmpVar[]) result)[j] instanceof SnmpUnsignedInt)
								{
									value = (int) ((SnmpUnsignedInt) ((SnmpVar[]) result)[j]).longValue();
								}

							jTable2.setValueAt(String.valueOf(value), row++, 4);
							value = 0;
						}

						jTable2.revalidate();
				
						jCheckBox1.setEnabled(true);
						jSpinner1.setEnabled(true);
					}
				});
			}
			catch (InterruptedException err)
			{
				return;
			}
			catch (Exception err)
			{
				err.printStackTrace();
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						refreshBtn.setEnabled(true);
						if(!isAutoRefreshStop)
						{
							jCheckBox1.setSelected(false);
						}
						setNormalCursor();
					}
				});
				return;
			}
		}

		//Invalid card type
		if (cardPlannedVenderType == 1)
		{
			// A slot without a single planned-card match gets a modal warning naming the selected
			// slot. This query thread waits there until the warning is dismissed; then Refresh and
			// the cursor are reset and auto-refresh is stopped.
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of " + jComboBox2.getSelectedItem() +  " is invalid!",
					"No Entity", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					refreshBtn.setEnabled(true);
					if(!isAutoRefreshStop)
					{
						jCheckBox1.setSelected(false);
						stopAutoRefreshThread();
					}
					setNormalCursor();
				}
			});
			return;
		}

		// Reached after a successful ADSL or SHDSL read, or when the type matches none of the
		// three cases. Refresh is enabled only when auto-refresh is off, because auto-refresh
		// keeps it disabled.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if(isAutoRefreshStop)
				{
					setBtnState(true);
				}
				setNormalCursor();
			}
		});
	}
	
	//Refresh
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
	    // Reads the boxes again so the query uses the current selection, then stops any running
	    // query before starting a new one.
	    cardIndex = jComboBox2.getSelectedIndex()+1;
	    portIndex = jComboBox3.getSelectedIndex()+1;
	    
		stopThread();
		startThread();
    }

	public void jCheckBox1_actionPerformed(ActionEvent e)
	{		
		// Checking disables Refresh and starts a fresh auto-refresh thread after stopping any old
		// one. Unchecking stops the thread, which also stops the running query, and re-enables
		// Refresh.
		if(jCheckBox1.isSelected())
		{
			refreshBtn.setEnabled(false);
			stopAutoRefreshThread();
			startAutoRefreshThread();
		}
		
		if(!jCheckBox1.isSelected())
		{			
			stopAutoRefreshThread();
			refreshBtn.setEnabled(true);
		}		 
	}
			
	public void startAutoRefreshThread()
	{
		// The flag is cleared before start, so the new thread's first check does not end its loop
		// at once.
		isAutoRefreshStop = false;
		autoRefreshThread = new AutoRefreshThread(this);
		autoRefreshThread.start();
	}
	
	/**
	 * Polls the selected slot and port until isAutoRefreshStop turns true or the thread is
	 * interrupted. Each round stops the previous query, checks the flag, and calls startThread,
	 * which runs the card lookup on this thread. It then sleeps for the spinner's seconds, e.g. 5
	 * gives 5000 ms, counted from the query's start rather than its end.
	 */
	static class AutoRefreshThread extends Thread
	{
		private final PortDSLCurrentPM3_Screen screen;

		AutoRefreshThread(PortDSLCurrentPM3_Screen screen)
		{
			this.screen = screen;
		}

		@Override
		public void run()
		{
			screen.logger.debug("AutoRefreshThread Start");

			try
			{
				while(true)
				{
					screen.cardIndex = screen.jComboBox2.getSelectedIndex()+1;
				    screen.portIndex = screen.jComboBox3.getSelectedIndex()+1;
					
					screen.stopThread();
					// The flag is checked after stopThread because stopAutoRefreshThread sets it
					// before interrupting. If the interrupt lands in stopThread's join, it is only
					// printed there, and this check ends the loop.
					if (screen.isAutoRefreshStop)
						break;
					screen.startThread();
					try {
						// The spinner value is cast to Integer. A value of another type throws
						// ClassCastException, which the outer catch prints before the thread ends.
						sleep((Integer) (screen.jSpinner1.getValue()) * 1000);
					} catch (InterruptedException ex)
					{
						// An interrupt during the wait ends auto-refresh and re-enables Refresh
						// from this thread.
						screen.isAutoRefreshStop = true;
						screen.refreshBtn.setEnabled(true);
						break;
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			screen.logger.debug("AutoRefreshThread End 1");
		}
	}
	
	public void stopAutoRefreshThread()
	{
		// Sets the flag first so the auto-refresh loop's check ends it, stops the running query,
		// then interrupts the auto-refresh thread and waits for it. It is called on the event
		// thread from the box listeners and from run's error steps; with no auto-refresh thread,
		// only the flags and the query are affected.
		isAutoRefreshStop = true;
		stopThread();
		
		try
		{
			isThreadStop=true;
			if(autoRefreshThread != null && autoRefreshThread.isAlive())
			{
				autoRefreshThread.interrupt();
				autoRefreshThread.join();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		autoRefreshThread = null;
		
		logger.debug("AutoRefreshThread End 2");
	}
	
	    void refreshBtn_keyReleased(KeyEvent e)
		{
			// 10 = Enter
			if (e.getKeyCode() == 10 && refreshBtn.isEnabled())
			{
				// doClick fires the button's action listener, so Enter follows the same path as a
				// mouse click. The isEnabled check makes Enter do nothing while Refresh is
				// disabled.
				refreshBtn.doClick();
			}
	    }
}
