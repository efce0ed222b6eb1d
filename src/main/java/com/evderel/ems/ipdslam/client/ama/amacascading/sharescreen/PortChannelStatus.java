/*
 * Shows read-only ATUC and ATUR channel figures for one port of a DSL device, fetched over SNMP
 * and put into text fields on a Swing panel. The constructors call init, which builds the
 * components, lays them out, styles them and wires listeners, and through setUpProperties also
 * creates the SNMP helper and the Query worker. A caller then passes in parameters and calls
 * customInit, which reads the device type and starting port and runs the first query. Each query
 * runs on its own thread that first asks the device which channel ifIndex to use and then fetches
 * eleven values. A thread's results are discarded once a newer query has started.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that can be used on its own, inside an applet, or in a frame through main; parameters come
 * from the ParameterObject first and the applet or Utility after that.
 */
public class PortChannelStatus extends JPanel implements CustomInterface,ParameterChangeListener
{
	/**
	 * Set at the end of init even when a step throws, so a second init call never builds the
	 * components twice.
	 */
	private boolean initialized = false;
	/**
	 * Source of parameters when the panel runs in an applet; when it is null, Utility.getParameter
	 * is used instead.
	 */
	private Applet applet = null;
	
	/**
	 * Toggled by start and stop, which return early when the flag is already in the requested
	 * state; nothing else in this class reads it.
	 */
	private boolean running = false;
	JPanel Top = null;
	JPanel JPanel6 = null;
	JPanel JPanel2 = null;
	JButton refreshBtn = null;
	JPanel JPanel1 = null;
	JPanel JPanel5 = null;
	JLabel JLabel4 = null;
	JTextField aturCRC = null;
	JTextField aturPreTxRate = null;
	JTextField aturCurrentTxRate = null;
	JTextField aturInterleaveDelay = null;
	JLabel JLabel3 = null;
	JLabel JLabel2 = null;
	JLabel JLabel1 = null;
	JPanel JPanel3 = null;
	JComboBox portIndexComb = null;
	JLabel portIndexlbl = null;
	JPanel JPanel4 = null;
	JTextField atucPreTxRate = null;
	JTextField atucCRC = null;
	JTextField atucCurrentTxRate = null;
	JTextField atucInterleaveDelay = null;
	JLabel atucCRClbl = null;
	JLabel atucPreTxRatelbl = null;
	JLabel AtucCurrentTxRatelbl = null;
	JLabel atucinterleavedelaylbl = null;
	JLabel atmstatuslbl = null;
	JLabel rsSymbolslbl = null;
	JLabel rsredundancylbl = null;
	JTextField atmStatus = null;
	JTextField rsSymbols = null;
	JTextField rsRedundancy = null;

	/**
	 * One constraints object shared by all layout calls: setConstraints overwrites it and each add
	 * passes it in, and GridBagLayout keeps its own copy when a component is added, so reusing it
	 * is harmless.
	 */
	GridBagConstraints cons = new GridBagConstraints();
	Insets inset;
	/**
	 * Parameter store that customInit and getParameter read first; initVariables creates a fresh
	 * one only if setParameterObject has not already supplied one.
	 */
	private ParameterObject po = null;
	/**
	 * One-based port number, equal to the combo box index plus one; getLineType turns it into a
	 * device ifIndex.
	 */
	private int portId = 1;
	/**
	 * Background query worker; it is created in setupDefaultValue, so it exists only after init
	 * has reached setUpProperties.
	 */
	private Query query = null;
	private SNMPUtil snmpUtil = null;
	/**
	 * Holds the value fields in the same order as Query.rootOidList, so the i-th SNMP result is
	 * written to fields[i].
	 */
	private JTextField[] fields = null;
	/**
	 * Overwritten in customInit from the DEVICE_TYPE parameter; AMAIndexUtil uses it to map port
	 * numbers to interface indexes.
	 */
	private int deviceType = 3;
	
	public void stop()
	{
		if (!running) return; 
		running = false;
	}
	public void start()
	{
		if (running) return;
		running = true;
	}
	/**
	 * Must run before customInit or any refresh, because it creates every component, the SNMP
	 * helper and the Query instance. A failure in a middle step is only printed, and later steps
	 * are skipped.
	 */
	public void init()
	{	
		if (initialized) return;
		// Grows the preferred size by 612 by 400 pixels over what the empty panel reports, then
		// sizes the panel to match.
		Dimension newSize = getPreferredSize();
		newSize.width += 612;
		newSize.height += 400;
		setPreferredSize(newSize);
		setSize(getPreferredSize());
		Container container1 = this ;
		container1.setLayout(new BorderLayout());
		
		try
		{	
			// The order of these calls matters: setUpGUI adds components that initVariables
			// created, and setUpProperties fills the combo box and creates query before
			// setUpConnections attaches listeners that call query.
			initVariables();		
			setUpGUI(container1);		
			setUpProperties();	
			setUpConnections();
			
		}
		catch(Exception e)
		{
			showStatus("Error in init method", e) ;
		}
		initialized = true;
	}
	/**
	 * Looks the name up in the ParameterObject first, then in the applet when one was given,
	 * otherwise in Utility. A built-in default applies only when all of these return null, and any
	 * name without a default comes back as null.
	 */
	public String getParameter(String name)
	{	
		// A ParameterObject value must be a String, because it is cast without a check.
		if (po != null && (po.getParameter(name) != null))
			return (String)po.getParameter(name);
		
		String param = null;
		if (applet != null)
			param = applet.getParameter(name);
		else
			param = (String)Utility.getParameter(name);
		
		// Defaults for running without a host page; DEVICE_TYPE defaults to 5 here, so customInit
		// replaces the field's initial value of 3 even when no parameter is set.
		if(param == null)
		{
			if(name.equals("MS_HOST"))
				param = "localhost";
			
			if(name.equals("WriteCommunity"))
				param = "COMMUNITY_PLACEHOLDER";
			
			if(name.equals("ManagedObjectName"))
				param = "dslam-node.example";
			
			if(name.equals("ReadCommunity"))
				param = "COMMUNITY_PLACEHOLDER";
			
			if(name.equals("URLPREFIX"))
				param = "./projects/MiniDslamChassis/xml";
			
			if(name.equals("CLIENT_CLASS_NAME"))
				param = "com.adventnet.management.transport.TcpClientTransportImpl";
			
			if(name.equals("CLIENT_SERVER"))
				param = "TCP";			
			
			if(name.equals("MS_MODE"))
				param = "3";
			
			if(name.equals("HOST"))
				param = "localhost";
			
			if(name.equals("PORT"))
				param = "161";
			
			if(name.equals("MS_PORT"))
				param = "9001";
				
			if(name.equals("DEVICE_TYPE"))
				param = String.valueOf(5);
		}
		
		return param;
	}
	/**
	 * Styles each component in its own try block, so one failure is printed and the remaining
	 * components are still styled. It also calls setupDefaultValue, which creates snmpUtil, query
	 * and the fields array.
	 */
	public void setUpProperties()
	{		
		try{
		refreshBtn.setFont(new Font("SansSerif", 0, 12));
		refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		refreshBtn.setText("Refresh");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(refreshBtn).toString(),e);}
	// Runs after the refresh button is styled and before the remaining components are styled; it
	// needs portIndexComb and all the labels and fields that initVariables created.
	setupDefaultValue();
		
		try{
		// new Color(-16777216) has zero red, green and blue bits, so the titled borders and labels
		// are drawn in black.
		JPanel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), "ATUR", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(-16777216)));
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(JPanel5).toString(),e);}
		
		try{
		JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel4.setFont(new Font("SansSerif", 0, 12));
		JLabel4.setForeground(new Color(-16777216));
		JLabel4.setHorizontalTextPosition(SwingConstants.RIGHT);
		JLabel4.setText("CRC Block Length (byte): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(JLabel4).toString(),e);}
		
		try{
		aturCRC.setHorizontalAlignment(SwingConstants.LEFT);
		aturCRC.setFont(new Font("SansSerif", 0, 12));
		// Every value field is set to read-only; Query.getValue and clear are the only places that
		// change their text.
		aturCRC.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(aturCRC).toString(),e);}
		
		try{
		aturPreTxRate.setHorizontalAlignment(SwingConstants.LEFT);
		aturPreTxRate.setFont(new Font("SansSerif", 0, 12));
		aturPreTxRate.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(aturPreTxRate).toString(),e);}
		
		try{
		aturCurrentTxRate.setHorizontalAlignment(SwingConstants.LEFT);
		aturCurrentTxRate.setFont(new Font("SansSerif", 0, 12));
		aturCurrentTxRate.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(aturCurrentTxRate).toString(),e);}
		
		try{
		aturInterleaveDelay.setHorizontalAlignment(SwingConstants.LEFT);
		aturInterleaveDelay.setFont(new Font("SansSerif", 0, 12));
		aturInterleaveDelay.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(aturInterleaveDelay).toString(),e);}
		
		try{
		JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel3.setFont(new Font("SansSerif", 0, 12));
		JLabel3.setForeground(new Color(-16777216));
		JLabel3.setHorizontalTextPosition(SwingConstants.RIGHT);
		JLabel3.setText("Previous TX Rate (bps): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(JLabel3).toString(),e);}
		
		try{
		JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel2.setFont(new Font("SansSerif", 0, 12));
		JLabel2.setForeground(new Color(-16777216));
		JLabel2.setHorizontalTextPosition(SwingConstants.RIGHT);
		JLabel2.setText("Current Tx Rate (bps): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(JLabel2).toString(),e);}
		
		try{
		JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel1.setFont(new Font("SansSerif", 0, 12));
		JLabel1.setForeground(new Color(-16777216));
		JLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
		JLabel1.setText("Interleave Delay (ms): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(JLabel1).toString(),e);}
		
		try{
		portIndexComb.setFont(new Font("SanSerif", 0, 12));
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(portIndexComb).toString(),e);}
		
		try{
		portIndexlbl.setHorizontalAlignment(SwingConstants.LEFT);
		portIndexlbl.setFont(new Font("SansSerif", 0, 12));
		portIndexlbl.setForeground(new Color(-16777216));
		portIndexlbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		portIndexlbl.setText("Port: ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(portIndexlbl).toString(),e);}
		
		try{
		JPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), "ATUC", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(-16777216)));
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(JPanel4).toString(),e);}
		
		try{
		atucPreTxRate.setHorizontalAlignment(SwingConstants.LEFT);
		atucPreTxRate.setFont(new Font("SansSerif", 0, 12));
		atucPreTxRate.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atucPreTxRate).toString(),e);}
		
		try{
		atucCRC.setHorizontalAlignment(SwingConstants.LEFT);
		atucCRC.setFont(new Font("SansSerif", 0, 12));
		atucCRC.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atucCRC).toString(),e);}
		
		try{
		atucCurrentTxRate.setHorizontalAlignment(SwingConstants.LEFT);
		atucCurrentTxRate.setFont(new Font("SansSerif", 0, 12));
		atucCurrentTxRate.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atucCurrentTxRate).toString(),e);}
		
		try{
		atucInterleaveDelay.setHorizontalAlignment(SwingConstants.LEFT);
		atucInterleaveDelay.setFont(new Font("SansSerif", 0, 12));
		atucInterleaveDelay.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atucInterleaveDelay).toString(),e);}
		
		try{
		atucCRClbl.setHorizontalAlignment(SwingConstants.LEFT);
		atucCRClbl.setFont(new Font("SansSerif", 0, 12));
		atucCRClbl.setForeground(new Color(-16777216));
		atucCRClbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		atucCRClbl.setText("CRC Block Length (byte): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atucCRClbl).toString(),e);}
		
		try{
		atucPreTxRatelbl.setHorizontalAlignment(SwingConstants.LEFT);
		atucPreTxRatelbl.setFont(new Font("SansSerif", 0, 12));
		atucPreTxRatelbl.setForeground(new Color(-16777216));
		atucPreTxRatelbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		atucPreTxRatelbl.setText("Previous TX Rate (bps): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atucPreTxRatelbl).toString(),e);}
		
		try{
		AtucCurrentTxRatelbl.setHorizontalAlignment(SwingConstants.LEFT);
		AtucCurrentTxRatelbl.setFont(new Font("SansSerif", 0, 12));
		AtucCurrentTxRatelbl.setForeground(new Color(-16777216));
		AtucCurrentTxRatelbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		AtucCurrentTxRatelbl.setText("Current TX Rate (bps): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(AtucCurrentTxRatelbl).toString(),e);}
		
		try{
		atucinterleavedelaylbl.setHorizontalAlignment(SwingConstants.LEFT);
		atucinterleavedelaylbl.setFont(new Font("SansSerif", 0, 12));
		atucinterleavedelaylbl.setForeground(new Color(-16777216));
		atucinterleavedelaylbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		atucinterleavedelaylbl.setText("Interleave Delay (ms): ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atucinterleavedelaylbl).toString(),e);}
		
		
		try{
		atmstatuslbl.setHorizontalAlignment(SwingConstants.LEFT);
		atmstatuslbl.setFont(new Font("SansSerif", 0, 12));
		atmstatuslbl.setForeground(new Color(-16777216));
		atmstatuslbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		atmstatuslbl.setText("ATM Status :");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atmstatuslbl).toString(),e);}
		
		
		try{
		rsSymbolslbl.setHorizontalAlignment(SwingConstants.LEFT);
		rsSymbolslbl.setFont(new Font("SansSerif", 0, 12));
		rsSymbolslbl.setForeground(new Color(-16777216));
		rsSymbolslbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		rsSymbolslbl.setText("RsSymbols: ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(rsSymbolslbl).toString(),e);}
		
		
		try{
		rsredundancylbl.setHorizontalAlignment(SwingConstants.LEFT);
		rsredundancylbl.setFont(new Font("SansSerif", 0, 12));
		rsredundancylbl.setForeground(new Color(-16777216));
		rsredundancylbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		rsredundancylbl.setText("RsRedundancy: ");
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(rsredundancylbl).toString(),e);}
		
		
		try{
		atmStatus.setHorizontalAlignment(SwingConstants.LEFT);
		atmStatus.setFont(new Font("SansSerif", 0, 12));
		atmStatus.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(atmStatus).toString(),e);}
		
		
		try{
		rsSymbols.setHorizontalAlignment(SwingConstants.LEFT);
		rsSymbols.setFont(new Font("SansSerif", 0, 12));
		rsSymbols.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(rsSymbols).toString(),e);}
		
		
		try{
		rsRedundancy.setHorizontalAlignment(SwingConstants.LEFT);
		rsRedundancy.setFont(new Font("SansSerif", 0, 12));
		rsRedundancy.setEditable(false);
	}
	catch(Exception e){showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(rsRedundancy).toString(),e);}
	}
	/**
	 * Creates every Swing component as a fresh instance, so the GUI is rebuilt only when init
	 * runs, which happens once per panel.
	 */
	public void initVariables()
	{
	if (po == null)
		po = new ParameterObject();
	Top = new JPanel();
	JPanel6 = new JPanel();
	JPanel2 = new JPanel();
	refreshBtn = new JButton();
	JPanel1 = new JPanel();
	JPanel5 = new JPanel();
	JLabel4 = new JLabel();
	aturCRC = new JTextField();
	aturPreTxRate = new JTextField();
	aturCurrentTxRate = new JTextField();
	aturInterleaveDelay = new JTextField();
	JLabel3 = new JLabel();
	JLabel2 = new JLabel();
	JLabel1 = new JLabel();
	JPanel3 = new JPanel();
	portIndexComb = new JComboBox();
	portIndexlbl = new JLabel();
	JPanel4 = new JPanel();
	atucPreTxRate = new JTextField();
	atucCRC = new JTextField();
	atucCurrentTxRate = new JTextField();
	atucInterleaveDelay = new JTextField();
	atucCRClbl = new JLabel();
	atucPreTxRatelbl = new JLabel();
	AtucCurrentTxRatelbl = new JLabel();
	atucinterleavedelaylbl = new JLabel();
	atmstatuslbl = new JLabel();
	rsSymbolslbl = new JLabel();
	rsredundancylbl = new JLabel();
	atmStatus = new JTextField();
	rsSymbols = new JTextField();
	rsRedundancy = new JTextField();
	// Registers this panel as a listener on the ParameterObject, which is either newly created or
	// supplied earlier.
	initializeParameters();
	
	}
	/**
	 * Nests GridBag panels. Top holds JPanel6; JPanel6 holds JPanel1 at row 0 and the refresh
	 * button's JPanel2 at row 1. JPanel1 stacks the port selector in JPanel3, the ATUC box in
	 * JPanel4 and the ATUR box in JPanel5 at rows 0, 1 and 2.
	 */
	public void setUpGUI(Container con)
	{
	
		con.add(Top, BorderLayout.CENTER);		
		Top.setLayout(new GridBagLayout());
		inset = new Insets( 0,0,0,0 );
			setConstraints(0, 0, 1,1,0.1, 0.1,GridBagConstraints.NORTH, GridBagConstraints.BOTH, inset, 0,0);
		Top.add(JPanel6,cons);
		JPanel6.setLayout(new GridBagLayout());
		// A 10-pixel top inset and an 11-pixel bottom inset leave space above and below the
		// refresh button row.
		inset = new Insets( 10,0,11,0 );
			setConstraints(0, 1, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel6.add(JPanel2,cons);
		JPanel2.setLayout(new GridBagLayout());
		inset = new Insets( 0,0,0,0 );
			setConstraints(0, 0, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0,0);
		JPanel2.add(refreshBtn,cons);
		inset = new Insets( 0,0,0,0 );
			setConstraints(0, 0, 1,1,0.1, 0.1,GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0,0);
		JPanel6.add(JPanel1,cons);
		JPanel1.setLayout(new GridBagLayout());
		inset = new Insets( 0,0,0,0 );
			setConstraints(0, 2, 1,1,0.1, 0.1,GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0,0);
		JPanel1.add(JPanel5,cons);
		JPanel5.setLayout(new GridBagLayout());
		inset = new Insets( 5,5,0,0 );
			// In each channel box, labels go in column 0 and fields in column 1. Rows 0 to 3 hold
			// interleave delay, current rate, previous rate and CRC block length, with labels and
			// fields paired by row.
			setConstraints(0, 3, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(JLabel4,cons);
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 3, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(aturCRC,cons);
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 2, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(aturPreTxRate,cons);
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 1, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(aturCurrentTxRate,cons);
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 0, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(aturInterleaveDelay,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 2, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(JLabel3,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 1, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(JLabel2,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 0, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel5.add(JLabel1,cons);
		inset = new Insets( 0,0,0,0 );
			setConstraints(0, 0, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel1.add(JPanel3,cons);
		JPanel3.setLayout(new GridBagLayout());
		// The 85-pixel left inset sets the combo box's horizontal position relative to the "Port:"
		// label in column 0.
		inset = new Insets( 0,85,0,25 );
			setConstraints(1, 0, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel3.add(portIndexComb,cons);
		inset = new Insets( 0,10,0,0 );
			setConstraints(0, 0, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel3.add(portIndexlbl,cons);
		inset = new Insets( 0,0,0,0 );
			setConstraints(0, 1, 1,1,0.1, 0.1,GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0,0);
		JPanel1.add(JPanel4,cons);
		JPanel4.setLayout(new GridBagLayout());
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 2, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atucPreTxRate,cons);
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 3, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atucCRC,cons);
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 1, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atucCurrentTxRate,cons);
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 0, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atucInterleaveDelay,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 3, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atucCRClbl,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 2, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atucPreTxRatelbl,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 1, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(AtucCurrentTxRatelbl,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 0, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atucinterleavedelaylbl,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 4, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		// Extra ATUC rows: ATM status at row 4, RsSymbols at row 5 and RsRedundancy at row 7, with
		// each field placed at the same row as its label.
		JPanel4.add(atmstatuslbl,cons);
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 5, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(rsSymbolslbl,cons);
		
		inset = new Insets( 5,5,0,0 );
			setConstraints(0, 7, 1,1,0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(rsredundancylbl,cons);
		
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 4, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(atmStatus,cons);
		
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 5, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(rsSymbols,cons);
		
		inset = new Insets( 5,40,0,20 );
			setConstraints(1, 7, 1,1,0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0,0);
		JPanel4.add(rsRedundancy,cons);
	}
	/**
	 * Both the mouse-click and Enter-key handlers read the selected port again before refreshing,
	 * so the query uses the combo box's current value.
	 */
	public void setUpConnections()
	{
		refreshBtn_refreshBtn_conn refreshBtn_refreshBtn_conn_var = new refreshBtn_refreshBtn_conn(this);
		refreshBtn.addMouseListener(refreshBtn_refreshBtn_conn_var);
		refreshBtn_refreshBtn_keyAdapter refreshBtn_refreshBtn_keyAdapter_var = new refreshBtn_refreshBtn_keyAdapter(this);
		refreshBtn.addKeyListener(refreshBtn_refreshBtn_keyAdapter_var);
	}
	
	public void showStatus( String msg )
	{
		System.out.println( new StringBuffer().append( "Internal Error :" ).append( msg ).toString() ) ;
	}
	/**
	 * Prints the message and the stack trace to standard output and standard error; the user sees
	 * nothing in the panel.
	 */
	public void showStatus( String msg , Exception e)
	{
		System.out.println( new StringBuffer().append( "Internal Error :" ).append( msg ).toString() ) ;
		e.printStackTrace() ;
	}
	/**
	 * PortChannelStatus Constructor
	 */
	public PortChannelStatus()
	{
		super();
		// All components are built here, so callers can use the panel as soon as the constructor
		// returns, but they must still call customInit to load data.
		init();
	}
	/**
	 * PortChannelStatus Constructor
	 */
	public PortChannelStatus(Applet applet)
	{
		super();
		// Stored before init so that getParameter can reach the applet from the start.
		this.applet = applet;
		init() ;
	}
	/**
	 * Copies the properties into the existing ParameterObject; if there is none, the call does
	 * nothing.
	 */
	public void setProperties(Properties p)
	{
         if (po != null) {	
         	po.setParameters(p);
        }
	}
	private void initializeParameters()
	{
    	if (po != null)
			po.addParameterChangeListener(this);    
	}
	/**
	 * Template method which can be overriden by the developer to perform cleanup operation.
	 */
	public void destroy()
	{
		// Unregisters this panel from the ParameterObject that is current when it is called.
		if (po != null)
			po.removeParameterChangeListener(this);	
	}
	/**
	 * PortChannelStatus Bean Set Parameter Object.
	 */
	public void setParameterObject(ParameterObject p)
	{
		// Replaces the parameter store and registers this panel on the new one; if this happens
		// before init, initVariables keeps the supplied object.
		po = p;
		initializeParameters();
	}
	
	/**
	 * Parameter changes trigger nothing; new values take effect only through a later customInit or
	 * getParameter call.
	 */
	public  void parameterChanged(ParameterObject source){}
	// Constructing grid specific layout
	public void setConstraints (   int gridx        ,int gridy           ,  
								   int gridwidth    ,int gridheight      , 
								   double weightx   ,double  weighty     , 
							       int anchor		,int fill            , 
								   Insets insets    ,int ipadx           , 
								   int ipady               			     
	                             ) 
	{	
		// Overwrites every field of the shared cons, so each add call sees exactly the values
		// passed here and nothing from the previous component.
		cons.gridx           = gridx ;                   
		cons.gridy           = gridy ;                   
		cons.gridwidth       = gridwidth ;               
		cons.gridheight      = gridheight ;              
		cons.weightx         = weightx ;                 
		cons.weighty         = weighty ;                 
		cons.anchor          = anchor ;                  
		cons.fill            = fill ;                    
		cons.insets          = insets ;                  
		cons.ipadx           = ipadx ;                   
		cons.ipady           = ipady ;                   
	}	
	public void setPortIndex(int portIndex){
		portId = portIndex;
	}
	/**
	 * Precondition: init has run, because snmpUtil, query and portIndexComb are used here. The
	 * applet argument is not read.
	 */
	public void customInit(Applet applet){
		
		// The SNMP helper receives the same parameter store so that its queries use the host and
		// community values set for this panel.
		snmpUtil.setParameterObject(po);
		// Integer.parseInt throws NumberFormatException here if DEVICE_TYPE is not a whole number,
		// and no query is started.
		String type= getParameter("DEVICE_TYPE");
        deviceType=Integer.parseInt(type);
        
		if(po.getParameter("PortIndex")!=null)
		{
			String str = (String)po.getParameter("PortIndex");
			// Converts a device ifIndex to a one-based port: with minimum index M, a PortIndex of
			// M+4 gives portId 5 and selects combo entry 4. A value outside the 48 entries makes
			// setSelectedIndex throw.
			portId= Integer.parseInt(str)-AMAIndexUtil.getMinDslIfIndex(deviceType)+1;
			// If this changes the selection, the combo box's action listener also starts a query,
			// so the refresh below may start a second one that replaces it.
			portIndexComb.setSelectedIndex(portId-1);
		}
		// Starts the first query.
		query.refresh();
	}
	public void setupDefaultValue() {
	  // Fills the selector with "Port 1" to "Port 48", so combo index i stands for port i+1.
	  for(int i = 1; i<=48; i++)
		{
		  String item= new StringBuffer().append("Port ").append(i).toString();
		  portIndexComb.addItem(item);
		}
	  portIndexComb.addActionListener(new ActionListener()
	  {
		  public void actionPerformed(ActionEvent e)
		  {
			  // Every selection change, including a programmatic setSelectedIndex, updates portId
			  // and starts a new query.
			  portId = portIndexComb.getSelectedIndex()+1;
			  query.refresh();
		  }
	  });  
  	
	  atucCRClbl.setToolTipText("Length of the ATUC channel data-block on which the CRC operates(byte)");
  	atucPreTxRatelbl.setToolTipText("The rate at the time of the last ATUC rate change trap event(bps)");
  	AtucCurrentTxRatelbl.setToolTipText("Actual transmit rate on this ATUC channel(bps)");
  	atucinterleavedelaylbl.setToolTipText("Interleave delay for this ATUC channel(milli-seconds)");
  	
  	atmstatuslbl.setToolTipText("Current ATM Status");
  	rsSymbolslbl.setToolTipText("Number of DMT symbols per Reed-solomon code word");
  	rsredundancylbl.setToolTipText("Number of Redundant bytes per Reed-solomon code");
	  
	  JLabel4.setToolTipText("Length of the ATUR channel data-block on which the CRC operates(byte)");
  	JLabel3.setToolTipText("The rate at the time of the last ATUR rate change trap event(bps)");
  	JLabel2.setToolTipText("Actual transmit rate on this ATUR channel(bps)");
  	JLabel1.setToolTipText("Interleave delay for this ATUR channel(milli-seconds)");

	  // The order must match Query.rootOidList entry for entry, because getValue writes result i
	  // to fields[i]; reordering one without the other puts values under the wrong labels.
	  fields = new JTextField[] {atmStatus, rsSymbols, rsRedundancy, atucInterleaveDelay,
			  atucCurrentTxRate, atucPreTxRate, atucCRC, aturInterleaveDelay, aturCurrentTxRate, aturPreTxRate, aturCRC};
	  // These are created last, so query is null during the addItem calls above; the action
	  // listener is added after the items, so those calls never reach it.
	  snmpUtil = new SNMPUtil(applet);
	  query = new Query();
  }
	/**
	 * Runs the panel in a frame that closes the application on exit, using SNMPUtil.initForTest
	 * for setup.
	 */
	public static void main(String[] args)
	{
		PortChannelStatus portChannelStatus = new PortChannelStatus();
		SNMPUtil.initForTest(portChannelStatus);
		JFrame frame = new JFrame();
	    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	    frame.getContentPane().add(portChannelStatus, BorderLayout.CENTER);
	    frame.pack();
	    frame.setVisible(true);
	}
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}
	/**
	 * Worker that runs each refresh on a new thread. The volatile thisThread marks the newest
	 * query, and each step checks it so that an older thread stops without touching the fields.
	 */
	class Query implements Runnable
	{
		private volatile Thread thisThread = null;
		/**
		 * Column roots, each ending in a dot; refreshOidList appends the channel ifIndex to every
		 * entry. Index 0 is turned into text through MibParams, and the others are shown as
		 * returned.
		 */
		private String[] rootOidList = {
				".1.3.6.1.4.1.3646.1300.8.1.2.6.1.1.",	//  0. gsvAdslAtucChanExtnCurrAtmStatus
				".1.3.6.1.4.1.3646.1300.8.1.2.6.1.2.",	//  1. gsvAdslAtucChanExtnCurrTxRsSymbols
				".1.3.6.1.4.1.3646.1300.8.1.2.6.1.4.",	//  2. gsvAdslAtucChanExtnCurrTxRsRedundancy
				
				".1.3.6.1.2.1.10.94.1.1.4.1.1.",				//  3. atucInterleaveDelay
				".1.3.6.1.2.1.10.94.1.1.4.1.2.",				//  4. atucCurrentTxRate
				".1.3.6.1.2.1.10.94.1.1.4.1.3.",				//  5. atucPreviousTxRate
				".1.3.6.1.2.1.10.94.1.1.4.1.4.",				//  6. atucCrcBlockLength

				".1.3.6.1.2.1.10.94.1.1.5.1.1.",				//  7. aturInterleaveDelay
				".1.3.6.1.2.1.10.94.1.1.5.1.2.",				//  8. aturCurrentTxRate
				".1.3.6.1.2.1.10.94.1.1.5.1.3.",				//  9. aturPreviousTxRate
				".1.3.6.1.2.1.10.94.1.1.5.1.4.",				//  10.aturCrcBlockLength
		};
		
		/**
		 * Full OIDs for the current query; refreshOidList fills this array, and all entries are
		 * set to null when no channel ifIndex was found.
		 */
		private String oidList[] = new String[rootOidList.length];
		public Query() {
		   
		  }
		  public void refreshOidList() {
			  
			  // The channel ifIndex is looked up on every query because it depends on the port's
			  // current line type; a return of 0 clears oidList, and no query follows.
			  int linePortType = getLineType(portId);
			// The network lookup above can take long; a thread that is no longer the newest leaves
			// oidList alone so that it does not overwrite the newer query's list.
			if(Thread.currentThread() != thisThread) return;
			if(linePortType==0) {
				Arrays.fill(oidList, null);
				return;
			}
			
		  	// Example: if getLineType returns 1025, entry 4 becomes
		  	// ".1.3.6.1.2.1.10.94.1.1.4.1.2.1025".
		  	for(int i=0; i<oidList.length; i++) {
		  		oidList[i] = rootOidList[i] + linePortType;	    
		  	}
		  }

		  /**
		   * refresh and queryValue both just start a new query thread.
		   */
		  public void refresh() {	    
		    start();
		  }
		  
		  public void queryValue()
		  {		
			  start();
		  }
		  		  
		  public void start() {
			  
		    // Any earlier query thread still alive is left to end on its own; only the newest
		    // thread fills the fields, so rapid clicks or port changes drop the previous query's
		    // results rather than queue behind it.
		    thisThread = null;
		    thisThread = new Thread(this);
		    thisThread.start();
		  }
		  
		  /**
		   * Shows the busy cursor and empties the fields before querying. The normal cursor is
		   * restored only by the newest thread, so an outdated thread finishing early does not
		   * reset the cursor while the newer query is still running.
		   */
		  public void run() {
			setBusyCursor();
		  	clear();
		    getValue();		    		    
		    if(Thread.currentThread() == thisThread)
		    	setNormalCursor();
		  }

		  public void getValue()
		  {	    
			  refreshOidList();
			  // A null first entry means getLineType found no channel, so no query is sent and the
			  // fields stay empty.
			  if(Thread.currentThread() != thisThread || oidList[0] == null) return;
			  
			// Sends all eleven OIDs in one multi-value request.
			Object obj = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
			// Discards the reply if another query started while this one waited on the device.
			if(Thread.currentThread() != thisThread) return;

		    if (obj == null) {
		    	// Only a timeout produces a dialog; any other failure just leaves the fields
		    	// empty.
		    	if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
		    		SNMPUtil.showStatus(UIUtil.getWindow(Top), "QUERY Result",
		                  "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
		    	}
		    }
		    else {
		    	// Rule: the reply must have at most as many entries as fields (eleven), in
		    	// rootOidList order, because each entry i goes to fields[i].
		    	SnmpVar[] varList = (SnmpVar[])obj;
		        for (int i=0; i< varList.length; i++) {
		        	
		        	if(i==0){
		        		// The ATM status value is parsed as an integer and used as an index into
		        		// the MibParams text array; a reply of "2" shows that array's element 2.
		        		fields[i].setText(MibParams.gsvAdslAtucChanExtnCurrAtmStatus[Integer.parseInt(varList[i].toString())]);
		        	}else{
		        		fields[i].setText(varList[i].toString());
		        	}
		        }
		        
		        setNormalCursor();
		    }	
		  }	  
		  
		  /**
		   * Empties every value field, so old figures never stay next to a newly selected port.
		   */
		  public void clear() {
			  for(int i = 0; i<fields.length; i++)
				  fields[i].setText("");
		  }

		  public int getLineType(int port) {
			  // Channel ifIndex matching the port's line type, or 0 if it cannot be determined
			  int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
			  
			  // Appends the port's dslIfIndex to a fixed column root and reads that single value
			  // as a scalar.
			  String xdslStmd = ".1.3.6.1.2.1.10.94.1.1.1.1.2." + dslIfIndex;
				
				Object vals = snmpUtil.queryValues(xdslStmd, SNMPUtil.QUERY_TYPE_SCALAR);
				
				// A failed or empty reply returns 0, which refreshOidList treats as "no channel".
				if(vals==null)
				{
					return 0;
				}
					
				SnmpVar val = (SnmpVar)vals;
				// Replies "3" and "1" map to the Dsli index and "2" to the Dslf index; any other
				// reply returns 0.
				if(val.toString().equals("3"))
				{
					return AMAIndexUtil.getDsliIfIndexByLinePortIndex(port, deviceType);
				}
				else if(val.toString().equals("2"))
				{
					return AMAIndexUtil.getDslfIfIndexByLinePortIndex(port, deviceType);
				}
				else if(val.toString().equals("1"))
				{
					return AMAIndexUtil.getDsliIfIndexByLinePortIndex(port, deviceType);
				}
				
				return 0;
		  }
	}
	/**
	 * Mouse handler for the refresh button: it reads the combo selection and starts a query, with
	 * the same effect as choosing a port.
	 */
	static class refreshBtn_refreshBtn_conn  extends MouseAdapter implements Serializable
	{
		private final PortChannelStatus target;
		refreshBtn_refreshBtn_conn ( PortChannelStatus t )
		{
			target = t  ;
		}	
		public void mouseClicked(MouseEvent event)
		{
			// Writes the outer panel's private portId directly; the nested class has access to it.
			target.portId = target.portIndexComb.getSelectedIndex()+1;
			target.query.refresh();
		}	
	}
	/**
	 * Keyboard handler so that Enter on the focused refresh button does the same as a click.
	 */
	static class refreshBtn_refreshBtn_keyAdapter extends KeyAdapter 
	{
		private final PortChannelStatus target;
		refreshBtn_refreshBtn_keyAdapter(PortChannelStatus t )
		{
			target = t ;
		}
		public void keyPressed(KeyEvent event)
        {
			// Reacts only to Enter, and only while the button has focus and is enabled.
			if (event.getKeyCode() == KeyEvent.VK_ENTER && target.refreshBtn.hasFocus() && target.refreshBtn.isEnabled() )
			{
				  target.portId = target.portIndexComb.getSelectedIndex()+1;
				  target.query.refresh();
			}
		}	   	
	}
}
