/*
 * Swing panel that reads and writes a device's DHCP relay agent and PPPoE intermediate agent
 * settings over SNMP, both globally and for each interface. customInit supplies parameters and
 * starts a background query thread; its run method fills the global fields from ten OIDs and then
 * rebuilds the interface list from PVC records in user storage. Choosing an interface in pvcCB
 * queries that interface's status, option and circuit values. Submit writes the selected
 * interface's values together with the two global enables. SNMPUtil reports the set outcome
 * through setResult, which on success starts a fresh query so the screen shows what the device now
 * holds, while Commit hands the shared parameter object to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements Runnable so the device query runs on its own thread, and ConfigResultListener so the
 * outcome of each SNMP set arrives in setResult.
 */
public class DHCPPPPOERelay_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Bridge index strings kept in the same order as the PVC entries of pvcCB, so combo item k
	 * maps to element k-2, because the first two combo items are the fixed Ethernet entries.
	 */
	Vector bridgeVec = null;
	/**
	 * Starts at 3; customInit replaces it with the parsed DEVICE_TYPE parameter, for which
	 * getParameter falls back to 5.
	 */
	private int deviceType = 3;
	private String currentManagedObject = null;
	/**
	 * Static, so every instance shares the storage handle fetched by the latest customInit;
	 * getDataFromDB needs it to be set first.
	 */
	private static UserStorageAPI userDbApi = null;
    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	/**
	 * Parameter holder that getParameter consults first. setProperties fills it, and it is shared
	 * with the SNMPUtil and with each CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Null when the panel is built with the no-argument constructor, in which case getParameter
	 * reads through Utility instead.
	 */
	private Applet applet = null;
	private CommitDialog commitDialog = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Monitor held for the whole body of run, so a refresh started while an earlier one is still
	 * running waits instead of interleaving its field updates.
	 */
	private final Object queryLock = new Object();
	private boolean isThreadStop = false;
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	TitledBorder titleborder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(44, 44, 44)),"Relay");	
	TitledBorder titleborder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(44, 44, 44)),"Agent");	
	JPanel jPanel4 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JCheckBox circCKB = new JCheckBox();
	JCheckBox accessCKB = new JCheckBox();
	JCheckBox chassisCKB = new JCheckBox();
	JCheckBox rackCKB = new JCheckBox();
	JCheckBox frameCKB = new JCheckBox();
	JCheckBox slotCKB = new JCheckBox();
	JCheckBox subslotCKB = new JCheckBox();
	JCheckBox l2CKB = new JCheckBox();
	JCheckBox portCKB = new JCheckBox();
	JCheckBox vpiCKB = new JCheckBox();
	JCheckBox vciCKB = new JCheckBox();
	JCheckBox remoteCKB = new JCheckBox();
	JCheckBox entypeCKB = new JCheckBox();
	JCheckBox accessloopCKB = new JCheckBox();
	JTextField prefixText = new JTextField();
	JComboBox accessCB = new JComboBox();
	JTextField accessText = new JTextField();
	/**
	 * Each location spinner accepts 0 to 99 in steps of 1 and is enabled only while its matching
	 * checkbox is ticked.
	 */
	JSpinner chassisSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
	JSpinner rackSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
	JSpinner frameSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
	JSpinner slotSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
	JSpinner subslotSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
	/**
	 * Interface selector holding two fixed Ethernet entries followed by PVC labels of the form
	 * "port N (vpi/vci)". The PVC labels are parsed by pvcCB_actionPerformed and mapped to rows
	 * through bridgeVec.
	 */
	JComboBox pvcCB = new JComboBox();
	JLabel jLabel3 = new JLabel();
	JComboBox dhcpCB = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JComboBox dStatusCB = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JComboBox dOptionCB = new JComboBox();
	JLabel jLabel6 = new JLabel();
	JTextField dRemoteText = new JTextField();
	JLabel jLabel7 = new JLabel();
	JTextField dCircuitText = new JTextField();
	JLabel jLabel8 = new JLabel();
	JComboBox pppoeCB = new JComboBox();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JComboBox pStatusCB = new JComboBox();
	JComboBox pOptionCB = new JComboBox();
	JTextField pRemoteText = new JTextField();
	JTextField pCircuitText = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Used by main; applet stays null, so parameters come from po or Utility. An exception from
	 * jbInit is only printed, and the panel is still created.
	 */
	public DHCPPPPOERelay_Screen()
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

	/**
	 * Keeps the applet for getParameter and CommitDialog; customInit still has to be called to
	 * load parameters and start the first query.
	 */
	public DHCPPPPOERelay_Screen(Applet applet)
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
	 * Must run before any query. It fetches the storage handle and rebuilds the SNMPUtil for the
	 * given applet, with this panel as result listener and the shared po. It then reads
	 * ManagedObjectName and DEVICE_TYPE and starts the first refresh; values passed earlier to
	 * setProperties take priority over applet parameters here.
	 */
	public void customInit(Applet applet)
	{
		userDbApi = ClientAPIUtil.getUserStorageAPI();
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setConfigResultListener(this);
		miniDslamUtil.setParameterObject(po);
		currentManagedObject = getParameter("ManagedObjectName");
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		startQueryThread();
	}

	public void destroy()
	{
		stopQueryThread();
	}

	/**
	 * Each call creates a new thread, so every Refresh press and every successful set starts
	 * another run; queryLock makes those runs execute one after another.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag, interrupts the current query thread if there is one, and drops the
	 * reference to it.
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
	 * Body of each query thread. It reads the global relay settings in one multi-OID request,
	 * copies them into the Agent fields, and then reloads the interface list from storage whether
	 * or not the device answered.
	 */
	public void run()
	{
		synchronized(queryLock)
		{
		setBusyCursor();
		setBtnState(false);

		// The response is read by position: r[0], r[8] and r[9] are cast to integers and r[1] to
		// r[7] to strings. Reordering or adding OIDs means changing the casts below in step.
		String oids[] = {
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.2.1",
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.3.1",
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.4.1",
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.7.1",
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.8.1",
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.9.1",
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.10.1",
		".1.3.6.1.4.1.4900.1.2.10.29.1.1.11.1",
		".1.3.6.1.4.1.4900.1.2.10.29.4.1.0",
		".1.3.6.1.4.1.4900.1.2.10.29.8.1.0"
		};
		Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		// A null or SnmpNull result means the request failed. A timeout gets a fixed message, any
		// other failure gets the SNMPUtil's last error text, and Refresh is re-enabled so the user
		// can retry.
		if(result == null || result instanceof SnmpNull)
		{
			if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			{
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
			}
			else
			{
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
			}
			refreshBtn.setEnabled(true);
		}
		else
		{
			SnmpVar r[] = (SnmpVar[])result;
			int o1 = ((SnmpInt)r[0]).intValue();
			String s1 = ((SnmpString)r[1]).toString();
			String s2 = ((SnmpString)r[2]).toString();
			String s3 = ((SnmpString)r[3]).toString();
			String s4 = ((SnmpString)r[4]).toString();
			String s5 = ((SnmpString)r[5]).toString();
			String s6 = ((SnmpString)r[6]).toString();
			String s7 = ((SnmpString)r[7]).toString();
			int o2 = ((SnmpInt)r[8]).intValue();
			int o3 = ((SnmpInt)r[9]).intValue();
			// Value 1 selects "auto." and any other value selects "config". setSelectedIndex fires
			// accessCB_actionPerformed, which clears accessText, so the text is written only after
			// the selection has been made.
			if(o1 == 1)
				accessCB.setSelectedIndex(0);
			else
				accessCB.setSelectedIndex(1);
			if(accessCB.getSelectedIndex() == 0)
			{
				accessText.setText("");
				accessText.setEditable(false);
			}
			else
			{
				accessText.setText(s1);
				accessText.setEditable(true);
			}
			prefixText.setText(s2);
			// An empty string means the location element is not set, so the checkbox is cleared
			// and the spinner disabled. Otherwise the string is parsed as an integer; for example
			// "3" ticks Chassis No. and shows 3. setSelected fires no action event, so each
			// spinner's enabled state is set here directly.
			if(s3.equals(""))
			{
				chassisCKB.setSelected(false);
				chassisSP.setEnabled(false);
			}
			else
			{
				chassisCKB.setSelected(true);
				chassisSP.setEnabled(true);
				chassisSP.setValue(new Integer(s3));
			}
			if(s4.equals(""))
			{
				rackCKB.setSelected(false);
				rackSP.setEnabled(false);
			}
			else
			{
				rackCKB.setSelected(true);
				rackSP.setEnabled(true);
				rackSP.setValue(new Integer(s4));
			}
			if(s5.equals(""))
			{
				frameCKB.setSelected(false);
				frameSP.setEnabled(false);
			}
			else
			{
				frameCKB.setSelected(true);
				frameSP.setEnabled(true);
				frameSP.setValue(new Integer(s5));
			}
			if(s6.equals(""))
			{
				slotCKB.setSelected(false);
				slotSP.setEnabled(false);
			}
			else
			{
				slotCKB.setSelected(true);
				slotSP.setEnabled(true);
				slotSP.setValue(new Integer(s6));
			}
			if(s7.equals(""))
			{
				subslotCKB.setSelected(false);
				subslotSP.setEnabled(false);
			}
			else
			{
				subslotCKB.setSelected(true);
				subslotSP.setEnabled(true);
				subslotSP.setValue(new Integer(s7));
			}
			// Device value 1 maps to Enable (index 0) and any other value to Disable, which is the
			// reverse of the index+1 encoding used in submit.
			if(o2 == 1)
				pppoeCB.setSelectedIndex(0);
			else
				pppoeCB.setSelectedIndex(1);
			if(o3 == 1)
				dhcpCB.setSelectedIndex(0);
			else
				dhcpCB.setSelectedIndex(1);
			setBtnState(true);
		}
		// Runs on both the success and the failure path, so the interface list is rebuilt even
		// after a failed query.
		getDataFromDB();
		setNormalCursor();
		}
	}

	/**
	 * Loads the PVC records for the managed object and for the cascade port that AMA1021SDChassis
	 * currently shows, then rebuilds pvcCB and bridgeVec. With no records it shows an information
	 * dialog, disables Submit and Commit and returns false; otherwise it enables both buttons and
	 * returns true.
	 */
	public boolean getDataFromDB()
	{
		Vector pvcObjects = new Vector();
		Properties properties = new Properties();
		properties.setProperty("neName", currentManagedObject);
		properties.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");
		try
		{
			// If this lookup throws, pvcObjects stays the empty vector created above, so the
			// no-records branch handles it.
			pvcObjects = userDbApi.getObjects("CCAMAPVC", properties);
		}
		catch(Exception _ex)
		{
			_ex.printStackTrace();
		}
		if(pvcObjects == null || pvcObjects.size() == 0)
		{
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", JOptionPane.OK_OPTION);
			setNormalCursor();
			submitBtn.setEnabled(false);
			commitBtn.setEnabled(false);
			return false;
		}
		int port = -1;
		int tmpSize = -1;
		int vpi = -1;
		int vci = -1;
		Object obj = null;
		int ports[] = new int[pvcObjects.size()];
		String names[] = new String[pvcObjects.size()];
		String ids[] = new String[pvcObjects.size()];
		// Emptying and refilling pvcCB changes its selection, which fires pvcCB_actionPerformed.
		// The first item added becomes selected, so the Ethernet-1 query runs as a side effect of
		// this rebuild.
		pvcCB.removeAllItems();
		pvcCB.addItem("Ethernet-1");
		pvcCB.addItem("Ethernet-2");
		Vector pvctmp = new Vector();
		bridgeVec = new Vector();
		Vector bridgeVectemp = new Vector();
		// Collects each record's bridge index and label in storage order; bridgeVectemp and pvctmp
		// share indexes so the next loop can move them together.
		for(int i = 0; i < pvcObjects.size(); i++)
		{
				CCAMAPVC pvc = (CCAMAPVC)pvcObjects.elementAt(i);
				port = pvc.getPortIndex();
				int bridgeIndex = pvc.getBridgeIndex();
				bridgeVectemp.add(bridgeIndex+"");
				vpi = pvc.getVpi();
				vci = pvc.getVci();
				// For example, port 3 with VPI 0 and VCI 35 gives the label "port 3 (0/35)".
				String pvcLabel = "port "+port+" ("+vpi+"/"+vci+")";
				pvctmp.add(pvcLabel);
				ports[i] = port;
				ids[i] = pvcLabel;
		}
		// list the PVCs ordered by port, keeping each one's bridge index alongside
		for(int i = 1; i < 49; i++)
		{
			// All labels are scanned once for each port from 1 to 48. Records on the same port
			// keep their storage order, and a record whose port is outside that range is never
			// listed. Matching on "port i (" rather than "port i" keeps port 1 from also picking
			// up ports 10 to 19.
			for(int j = 0; j < pvctmp.size(); j++)
			{
				if(pvctmp.get(j).toString().startsWith("port "+i+" ("))
					{
						pvcCB.addItem(pvctmp.get(j));
						// Added in the same step as the combo item, which keeps bridgeVec.get(k)
						// paired with pvcCB item k+2.
						bridgeVec.add(bridgeVectemp.get(j));
					}
			}
	}
		tmpSize = pvcObjects.size();
		// Bubble sort on ports that swaps names and ids in step, so each position keeps its three
		// values together.
		for(int i = 0; i < tmpSize - 1; i++)
		{
			for(int j = 0; j < (tmpSize - 1) - i; j++)
			{
				if(ports[j] > ports[j + 1])
				{
					int t1 = ports[j];
					ports[j] = ports[j + 1];
					ports[j + 1] = t1;
					String t2 = names[j];
					names[j] = names[j + 1];
					names[j + 1] = t2;
					String t3 = ids[j];
					ids[j] = ids[j + 1];
					ids[j + 1] = t3;
				}
			}
		}
		for(int i = 0; i < tmpSize; i++)
		{
		}
		submitBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		return true;
	}

	/**
	 * Lookup order is po first, then the applet's parameters, or Utility when there is no applet.
	 * A value still missing falls back to a fixed default for the listed keys, and any other key
	 * returns null; for example, DEVICE_TYPE with nothing supplied yields "5" and PORT yields
	 * "161".
	 */
	public String getParameter(String s)
	{
		if(po != null && po.getParameter(s) != null)
		{
			return (String)po.getParameter(s);
		}
		String s1 = null;
		if(applet != null)
		{
			s1 = applet.getParameter(s);
		}
		else
		{
			s1 = (String)Utility.getParameter(s);
		}
		if(s1 == null)
		{
			if(s.equals("HOST"))
			{
				s1 = "localhost";
			}
			if(s.equals("MS_HOST"))
			{
				s1 = "localhost";
			}
			if(s.equals("MS_MODE"))
			{
				s1 = "3";
			}
			if(s.equals("PORT"))
			{
				s1 = "161";
			}
			if(s.equals("MS_PORT"))
			{
				s1 = "9001";
			}
			if(s.equals("DEVICE_TYPE"))
			{
				s1 = String.valueOf(5);
			}
			if(s.equals("CLIENT_CLASS_NAME"))
			{
				s1 = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if(s.equals("CLIENT_SERVER"))
			{
				s1 = "TCP";
			}
			if(s.equals("URLPREFIX"))
			{
				s1 = "./projects/MiniDslamChassis/xml";
			}
			if(s.equals("DEVICE_TYPE"))
			{
				s1 = String.valueOf(5);
			}
		}
		return s1;
	}

	/**
	 * Values given here take priority over applet parameters in getParameter. They must be set
	 * before customInit to affect the managed object name and the device type.
	 */
	public void setProperties(Properties properties)
	{
		po.setParameters(properties);
	}

	public void setBtnState(boolean flag)
	{
	}

	/**
	 * Called through SNMPUtil after a set. On failure it shows either the timeout message or the
	 * per-variable result and restores the cursor. On success it starts a new query thread, whose
	 * run restores the cursor when it finishes.
	 */
	public void setResult(ConfigResultEvent configresultevent)
	{
		Vector v = SNMPUtil.getConfigResult(configresultevent);
		if(!SNMPUtil.isConfigSuccess(v))
		{
			if(SNMPUtil.isTimeOut(v))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), v);
			}
			setNormalCursor();
		}
		else
		{
			startQueryThread();
		}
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
	 * Standalone harness that shows the panel in an 800 by 600 frame, exits the VM when the frame
	 * closes, and passes the panel to SNMPUtil.initForTest.
	 */
	public static void main(String args[])
	{
		DHCPPPPOERelay_Screen nw = new DHCPPPPOERelay_Screen();
		JFrame frame = new JFrame();
		frame.setTitle("DHCPPPPOE Relay Test");
		frame.setSize(800, 600);
        frame.getContentPane().add(nw);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(nw);
	}
	/**
	 * Builds the layout: the Agent panel (jPanel4) goes north, the Relay panel (jPanel2) in the
	 * centre and the button bar (jPanel3) south.
	 */
	private void jbInit() throws Exception
	{
		// Item order here is the index encoding the rest of the class relies on. Index 0 is
		// "auto." or Enable and index 1 is "config" or Disable, and submit sends index+1.
		accessCB.addItem("auto.");
		accessCB.addItem("config");
		pppoeCB.addItem("Enable");
		pppoeCB.addItem("Disable");
		dhcpCB.addItem("Enable");
		dhcpCB.addItem("Disable");
		jPanel2.setBorder(titleborder1);
		jPanel4.setBorder(titleborder2);
		jPanel3.setBorder(border1);
		this.setLayout(borderLayout1);
		jPanel2.setLayout(gridBagLayout2);
		jPanel1.setLayout(borderLayout2);
		jPanel3.setPreferredSize(new Dimension( 10, 41 ));
		refreshBtn.setText("Refresh");
		// Each button gets both a key adapter and an action adapter, so pressing Enter on a
		// focused button acts like a click.
		refreshBtn.addKeyListener(new DHCPPPPOERelay_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new DHCPPPPOERelay_Screen_refreshBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new DHCPPPPOERelay_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new DHCPPPPOERelay_Screen_submitBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new DHCPPPPOERelay_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new DHCPPPPOERelay_Screen_commitBtn_actionAdapter(this));
		jPanel4.setPreferredSize(new Dimension( 10, 430 ));
		jPanel4.setLayout(gridBagLayout1);
		jLabel1.setText("Sub option");
		jLabel2.setText("Prefix string");
		circCKB.setText("Circuit ID");
		accessCKB.setText("Access node identifier");
		chassisCKB.setText("Chassis No.");
		// Only the five location checkboxes have listeners, each of which enables or disables the
		// spinner beside it.
		chassisCKB.addActionListener(new DHCPPPPOERelay_Screen_chassisCKB_actionAdapter(this));
		rackCKB.setText("Rack No.");
		rackCKB.addActionListener(new DHCPPPPOERelay_Screen_rackCKB_actionAdapter(this));
		frameCKB.setText("Frame No.");
		frameCKB.addActionListener(new DHCPPPPOERelay_Screen_frameCKB_actionAdapter(this));
		slotCKB.setText("Slot No.");
		slotCKB.addActionListener(new DHCPPPPOERelay_Screen_slotCKB_actionAdapter(this));
		subslotCKB.setText("Sub slot No.");
		subslotCKB.addActionListener(new DHCPPPPOERelay_Screen_subslotCKB_actionAdapter(this));
		l2CKB.setText("L2 type");
		portCKB.setText("Port");
		vpiCKB.setText("VPI");
		vciCKB.setText("VCI");
		remoteCKB.setText("Remote ID");
		entypeCKB.setText("Encapsulation type");
		accessloopCKB.setText("Access loop characteristic");
		prefixText.setText("");
		accessCB.addActionListener(new DHCPPPPOERelay_Screen_accessCB_actionAdapter(this));
		accessText.setText("");
		pvcCB.addActionListener(new DHCPPPPOERelay_Screen_pvcCB_actionAdapter(this));
		jLabel3.setText("DHCP relay agent status");
		jLabel4.setText("Status");
		jLabel5.setText("option82");
		jLabel6.setText("Remote ID");
		dRemoteText.setText("");
		jLabel7.setText("Circuit ID");
		// Both circuit fields are read-only; pvcCB_actionPerformed fills them from the device.
		dCircuitText.setEditable(false);
		dCircuitText.setText("");
		jLabel8.setText("PPPoE intermediate agent status");
		jLabel9.setText("Status");
		jLabel10.setText("Remote ID");
		jLabel11.setText("VSA option");
		jLabel12.setText("Circuit ID");
		pRemoteText.setText("");
		pCircuitText.setEditable(false);
		pCircuitText.setText("");
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(submitBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel4, BorderLayout.NORTH);
		jPanel4.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 26), 92, 0));
		jPanel4.add(jLabel2,  new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 0, 0, 10), 74, 0));
		jPanel4.add(accessCKB,  new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 0, 0, 0), 1, -9));
		jPanel4.add(chassisCKB,  new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 0, 0, 10), 43, -13));
		jPanel4.add(rackCKB,  new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 0, 0, 10), 63, -13));
		jPanel4.add(frameCKB,  new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 0, 0, 10), 55, -14));
		jPanel4.add(slotCKB,  new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 0, 0, 10), 69, -13));
		jPanel4.add(remoteCKB,  new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 15, 0, 14), 78, -9));
		jPanel4.add(rackSP,  new GridBagConstraints(4, 4, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
		jPanel4.add(frameSP,  new GridBagConstraints(4, 5, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
		jPanel4.add(slotSP,  new GridBagConstraints(4, 6, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
		jPanel4.add(subslotSP,  new GridBagConstraints(4, 7, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
		jPanel4.add(prefixText,  new GridBagConstraints(4, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 47), 165, -2));
		jPanel4.add(accessloopCKB,  new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 15, 20, 0), 8, -9));
		jPanel4.add(entypeCKB,  new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 15, 0, 14), 34, -9));
		jPanel4.add(circCKB,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 15, 0, 25), 77, -9));
		jPanel4.add(subslotCKB,  new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 0, 0, 10), 45, -13));
		jPanel4.add(accessText,  new GridBagConstraints(5, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 13, 0, 47), 86, -2));
		jPanel4.add(vciCKB,  new GridBagConstraints(4, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 0, 0, 8), 2, -9));
		jPanel2.add(jLabel5,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 0, 0, 19), 35, 0));
		jPanel2.add(dOptionCB,  new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 102, 0));
		jPanel2.add(jLabel7,  new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 9, 0, 22), 14, 0));
		jPanel2.add(jLabel10,  new GridBagConstraints(4, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 9, 0, 22), 5, 0));
		jPanel2.add(jLabel12,  new GridBagConstraints(4, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 9, 10, 27), 9, 0));
		jPanel2.add(pStatusCB,  new GridBagConstraints(2, 5, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 102, 0));
		jPanel2.add(pvcCB,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 20, 0, 0), 101, 0));
		jPanel2.add(pOptionCB,  new GridBagConstraints(2, 6, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 10, 0), 102, 0));
		jPanel2.add(jLabel11,  new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 0, 10, 19), 24, 0));
		jPanel2.add(jLabel9,  new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 0, 0, 19), 48, 0));
		jPanel2.add(jLabel6,  new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 9, 0, 0), 27, 0));
		jPanel2.add(jLabel4,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 0, 0, 19), 48, 0));
		jPanel2.add(jLabel3,  new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 101, 0, 0), 13, 0));
		jPanel2.add(dhcpCB,  new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 14, 0));
		jPanel2.add(jLabel8,  new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 101, 0, 0), 15, 0));
		jPanel2.add(pppoeCB,  new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 5, 0));
		jPanel2.add(pCircuitText,  new GridBagConstraints(5, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 10, 24), 50, -1));
		jPanel2.add(pRemoteText,  new GridBagConstraints(5, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 24), 50, -1));
		jPanel2.add(dCircuitText,  new GridBagConstraints(5, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 24), 50, -1));
		jPanel2.add(dRemoteText,  new GridBagConstraints(5, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 0, 0, 24), 50, -1));
		jPanel2.add(dStatusCB,  new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 0, 0, 0), 102, 0));
		jPanel4.add(l2CKB,  new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 2, 0, -2), 4, -9));
		jPanel4.add(vpiCKB,  new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 2, 0, -2), 7, -9));
		jPanel4.add(portCKB,  new GridBagConstraints(2, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 13, 0, 16), 8, -9));
		jPanel4.add(chassisSP,  new GridBagConstraints(4, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 27, 1));
		jPanel4.add(accessCB,  new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 0, 0, 0), 10, -1));
		UIUtil.setAllComponentFont(this);
		// Creates an SNMPUtil with whatever applet is set so far, which is null for the
		// no-argument constructor. customInit later replaces it with one bound to its own applet
		// argument and to po.
		this.miniDslamUtil = new SNMPUtil(this.applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Opens a new CommitDialog on each call, sharing po with it, and returns whatever its commit
	 * reports.
	 */
	public boolean commit()
	{
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		return commitDialog.commit();
	}

	/**
	 * The commit runs on the calling thread, with the busy cursor shown around it.
	 */
	public void commitBtn_actionPerformed(ActionEvent actionEvent)
	{
		setBusyCursor();
		commit();
		setNormalCursor();
	}

	/**
	 * Starts a full reload, the same path that runs after a successful submit.
	 */
	public void refreshBtn_actionPerformed(ActionEvent actionEvent)
	{
		startQueryThread();
	}

	/**
	 * Writes the selected interface's settings plus the two global enables in one multi-value set;
	 * the outcome arrives later in setResult.
	 */
	public void submitBtn_actionPerformed(ActionEvent actionEvent)
	{
		try
		{
			int i = pvcCB.getSelectedIndex();
			// Indexes 0 and 1 are the fixed Ethernet items. The value -1, returned when nothing is
			// selected, also takes this branch and uses row 386.
			if(i < 2)
			{
				// Ethernet-1 / Ethernet-2
				String index = "386";
				if(pvcCB.getSelectedIndex() == 0)
					index = "385";
				String oids[] = {
				".1.3.6.1.4.1.4900.1.2.10.29.2.1.4."+index+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.5.1.4."+index+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.4.1.0",
				".1.3.6.1.4.1.4900.1.2.10.29.8.1.0"
				};
				// The Ethernet status list holds Disable and Server; Disable (index 0) is sent as
				// 1 and Server (index 1) as 3.
				int tmp1 = pStatusCB.getSelectedIndex()+1;
				if(pStatusCB.getSelectedIndex() == 1)
					tmp1 = pStatusCB.getSelectedIndex()+2;
				int tmp2 = dStatusCB.getSelectedIndex()+1;
				if(dStatusCB.getSelectedIndex() == 1)
					tmp2 = dStatusCB.getSelectedIndex()+2;
				// Column 4 of the .2 table takes the PPPoE status and column 4 of the .5 table
				// takes the DHCP status, the same rows that pvcCB_actionPerformed reads back.
				SnmpVar values[] = {
				new SnmpInt(tmp1),
				new SnmpInt(tmp2),
				new SnmpInt(pppoeCB.getSelectedIndex()+1),
				new SnmpInt(dhcpCB.getSelectedIndex()+1)
				};
				miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP PPPOE Relay setting");
			}
			else
			{
				// Combo index i maps to bridgeVec element i-2; for example, the first PVC item, at
				// index 2, uses bridgeVec.get(0).
				String bridgeIndex = bridgeVec.get(i-2).toString();
				System.out.println("bridgeIndex:"+bridgeIndex);
				String oids[] = {
				".1.3.6.1.4.1.4900.1.2.10.29.2.1.4."+bridgeIndex+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.2.1.5."+bridgeIndex+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.2.1.7."+bridgeIndex+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.5.1.4."+bridgeIndex+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.5.1.5."+bridgeIndex+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.5.1.7."+bridgeIndex+".4097",
				".1.3.6.1.4.1.4900.1.2.10.29.4.1.0",
				".1.3.6.1.4.1.4900.1.2.10.29.8.1.0"
				};

				// Every per-PVC value is encoded as index+1: status Disable is 1 and Client 2;
				// option entries are 1, 2 and 3 in list order. The remote ID texts are sent
				// exactly as typed.
				int tmp1 = pStatusCB.getSelectedIndex()+1;
				int tmp2 = pOptionCB.getSelectedIndex()+1;
				String tmp3 = pRemoteText.getText();
				int tmp4 = dStatusCB.getSelectedIndex()+1;
				int tmp5 = dOptionCB.getSelectedIndex()+1;
				String tmp6 = dRemoteText.getText();
				// Value order follows the OID list: three .2 columns for PPPoE, then three .5
				// columns for DHCP, then the PPPoE and DHCP global enables.
				SnmpVar values[] = {
				new SnmpInt(tmp1),
				new SnmpInt(tmp2),
				new SnmpString(tmp3),
				new SnmpInt(tmp4),
				new SnmpInt(tmp5),
				new SnmpString(tmp6),
				new SnmpInt(pppoeCB.getSelectedIndex()+1),
				new SnmpInt(dhcpCB.getSelectedIndex()+1)
				};
				miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP PPPOE Relay setting");
			}
		}
		catch(Exception ex)
		{
			// Any exception raised while building or sending the request is only printed, and no
			// set is sent.
			ex.printStackTrace();
		}
	}

	/**
	 * Choosing either mode clears the identifier text, and only "config" (index 1) makes it
	 * editable.
	 */
	public void accessCB_actionPerformed(ActionEvent actionEvent)
	{
		if(accessCB.getSelectedIndex() == 0)
		{
			accessText.setText("");
			accessText.setEditable(false);
		}
		else
		{
			accessText.setText("");
			accessText.setEditable(true);
		}
	}

	/**
	 * Keeps the chassis spinner enabled exactly while its checkbox is ticked; the four handlers
	 * below do the same for rack, frame, slot and sub slot.
	 */
	public void chassisCKB_actionPerformed(ActionEvent actionEvent)
	{
		if(chassisCKB.isSelected())
			chassisSP.setEnabled(true);
		else
			chassisSP.setEnabled(false);
	}

	public void rackCKB_actionPerformed(ActionEvent actionEvent)
	{
		if(rackCKB.isSelected())
			rackSP.setEnabled(true);
		else
			rackSP.setEnabled(false);
	}

	public void frameCKB_actionPerformed(ActionEvent actionEvent)
	{
		if(frameCKB.isSelected())
			frameSP.setEnabled(true);
		else
			frameSP.setEnabled(false);
	}

	public void slotCKB_actionPerformed(ActionEvent actionEvent)
	{
		if(slotCKB.isSelected())
			slotSP.setEnabled(true);
		else
			slotSP.setEnabled(false);
	}

	public void subslotCKB_actionPerformed(ActionEvent actionEvent)
	{
		if(subslotCKB.isSelected())
			subslotSP.setEnabled(true);
		else
			subslotSP.setEnabled(false);
	}

	/**
	 * Pressing Enter on the focused, enabled Refresh button runs the click handler with a null
	 * event, which that handler never reads; the Submit and Commit key handlers below work the
	 * same way.
	 */
	public void refreshBtn_keyPressed(KeyEvent keyEvent)
	{
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(refreshBtn.hasFocus() && refreshBtn.isEnabled())
			{
				refreshBtn_actionPerformed(null);
			}

		}
	}

	public void submitBtn_keyPressed(KeyEvent keyEvent)
	{
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(submitBtn.hasFocus() && submitBtn.isEnabled())
			{
				submitBtn_actionPerformed(null);
			}

		}
	}

	public void commitBtn_keyPressed(KeyEvent keyEvent)
	{
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(commitBtn.hasFocus() && commitBtn.isEnabled())
			{
				commitBtn_actionPerformed(null);
			}

		}
	}

	/**
	 * Reconfigures both agent sections for the selected interface and reads its values from the
	 * device. It runs synchronously on whatever thread changed the selection, including the query
	 * thread during the rebuild in getDataFromDB.
	 */
	public void pvcCB_actionPerformed(ActionEvent actionEvent)
	{
		// The combo fires this handler while it is being emptied, so an empty list returns here.
		if(pvcCB.getItemCount() == 0)
		{
			return;
		}
		// Ethernet items offer Disable and Server, have no option list and no editable remote ID,
		// and read only the two status columns.
		if(pvcCB.getSelectedItem().toString().startsWith("Eth"))
		{
			pStatusCB.removeAllItems();
			pStatusCB.addItem("Disable");
			pStatusCB.addItem("Server");
			pOptionCB.removeAllItems();
			pOptionCB.setEnabled(false);
			pRemoteText.setEditable(false);
			pRemoteText.setText("");
			pCircuitText.setText("");

			dStatusCB.removeAllItems();
			dStatusCB.addItem("Disable");
			dStatusCB.addItem("Server");
			dOptionCB.removeAllItems();
			dOptionCB.setEnabled(false);
			dRemoteText.setEditable(false);
			dRemoteText.setText("");
			dCircuitText.setText("");

			// Ethernet-1 (index 0) uses row 385 and Ethernet-2 uses 386, the same rows that submit
			// writes.
			String index = "386";
			if(pvcCB.getSelectedIndex() == 0)
				index = "385";
			String oids[] = {
			".1.3.6.1.4.1.4900.1.2.10.29.2.1.4."+index+".4097",
			".1.3.6.1.4.1.4900.1.2.10.29.5.1.4."+index+".4097",
			};
			Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if(result == null || result instanceof SnmpNull)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
				}
				refreshBtn.setEnabled(true);
			}
			else
			{
				SnmpVar r[] = (SnmpVar[])result;
				int o1 = ((SnmpInt)r[0]).intValue();
				int o2 = ((SnmpInt)r[1]).intValue();
				// Device status 1 selects Disable and any other value selects Server.
				if(o1 == 1)
					pStatusCB.setSelectedIndex(0);
				else
					pStatusCB.setSelectedIndex(1);
				if(o2 == 1)
					dStatusCB.setSelectedIndex(0);
				else
					dStatusCB.setSelectedIndex(1);
			}
		}
		else
		{
			// PVC items offer Disable and Client, a three-entry option list and an editable remote
			// ID.
			pStatusCB.removeAllItems();
			pStatusCB.addItem("Disable");
			pStatusCB.addItem("Client");
			pOptionCB.removeAllItems();
			pOptionCB.setEnabled(true);
			pOptionCB.addItem("Disalbe");
			pOptionCB.addItem("Add Always");
			pOptionCB.addItem("Add if not exists");
			pRemoteText.setEditable(true);

			dStatusCB.removeAllItems();
			dStatusCB.addItem("Disable");
			dStatusCB.addItem("Client");
			dOptionCB.removeAllItems();
			dOptionCB.setEnabled(true);
			dOptionCB.addItem("Disalbe");
			dOptionCB.addItem("Add Always");
			dOptionCB.addItem("Add if not exists");
			dRemoteText.setEditable(true);

			int i = pvcCB.getSelectedIndex();
			// A non-Ethernet item below index 2 has no bridgeVec entry, so the query is skipped.
			if(i < 2)
				return;
			String bridgeIndex = bridgeVec.get(i-2).toString();
			String oids[] = {
			".1.3.6.1.4.1.4900.1.2.10.29.2.1.4."+bridgeIndex+".4097",
			".1.3.6.1.4.1.4900.1.2.10.29.2.1.5."+bridgeIndex+".4097",
			".1.3.6.1.4.1.4900.1.2.10.29.2.1.7."+bridgeIndex+".4097",
			".1.3.6.1.4.1.4900.1.2.10.29.5.1.4."+bridgeIndex+".4097",
			".1.3.6.1.4.1.4900.1.2.10.29.5.1.5."+bridgeIndex+".4097",
			".1.3.6.1.4.1.4900.1.2.10.29.5.1.7."+bridgeIndex+".4097"
			};
			Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if(result == null || result instanceof SnmpNull)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
				}
				refreshBtn.setEnabled(true);
			}
			else
			{
				// item text has the form "port N (vpi/vci)"
				String tmp = pvcCB.getSelectedItem()+"";
				int tmp1 = tmp.indexOf("(");
				// The port is the text between the five-character "port " prefix and " (". For
				// "port 3 (0/35)" that gives 3, and pp becomes ":0:35".
				int port = Integer.parseInt(tmp.substring(5, tmp.indexOf(" (")));
				String vpivci = tmp.substring(tmp.indexOf("(")+1, tmp.indexOf(")"));
				String pp = ":"+vpivci.replaceAll("/", ":");
				SnmpVar r[] = (SnmpVar[])result;
				int o1 = ((SnmpInt)r[0]).intValue();
				int o2 = ((SnmpInt)r[1]).intValue();
				String s1 = ((SnmpString)r[2]).toString();
				// The remote IDs shown are built locally rather than read from the device: prefix
				// text, identifier text, " atm", slot spinner value, "/", port plus 149, then pp.
				// With prefix "AN", an empty identifier, slot 2 and the item above, this gives "AN
				// atm2/152:0:35".
				String s2 = prefixText.getText()+""+accessText.getText()+" atm"+slotSP.getValue()+"/"+(port+149)+pp;
				int o3 = ((SnmpInt)r[3]).intValue();
				int o4 = ((SnmpInt)r[4]).intValue();
				String s3 = ((SnmpString)r[5]).toString();
				String s4 = prefixText.getText()+""+accessText.getText()+" atm"+slotSP.getValue()+"/"+(port+149)+pp;
				if(o1 == 1)
					pStatusCB.setSelectedIndex(0);
				else
					pStatusCB.setSelectedIndex(1);
				// Option 1 selects the first entry, 2 selects Add Always and any other value
				// selects Add if not exists, matching submit's index+1 encoding.
				if(o2 == 1)
					pOptionCB.setSelectedIndex(0);
				else if(o2 == 2)
					pOptionCB.setSelectedIndex(1);
				else
					pOptionCB.setSelectedIndex(2);
				// The device's own column 7 strings go into the read-only circuit fields, while
				// the locally built strings fill the remote ID fields.
				pRemoteText.setText(s2);
				pCircuitText.setText(s1);
				if(o3 == 1)
					dStatusCB.setSelectedIndex(0);
				else
					dStatusCB.setSelectedIndex(1);
				if(o4 == 1)
					dOptionCB.setSelectedIndex(0);
				else if(o4 == 2)
					dOptionCB.setSelectedIndex(1);
				else
					dOptionCB.setSelectedIndex(2);
				dRemoteText.setText(s4);
				dCircuitText.setText(s3);
			}
		}
	}
}
