/*
 * Swing panel that reads and edits a device's trunk VLAN settings over SNMP, shown either as a
 * three-column single-VLAN table or a five-column double-VLAN table. A background thread reads the
 * VLAN mode and then fills the table from the matching SNMP tables. customInit, Refresh and a
 * successful configuration result each start that thread. Add, Modify and Delete build SNMP sets
 * from the selected row or from the shared add/modify dialog. SNMPUtil reports each set back
 * through setResult, which on success restarts the query to redraw the table. The edit handlers
 * tell single from double mode by the table model's column count, so that count must match the
 * last completed load.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.StringTokenizer;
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
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class TrunkVlan_Screen
		extends JPanel
		implements CustomInterface, Runnable, ConfigResultListener
{

	/**
	 * Set to ADD or MODIFY by the button that opened the shared dialog; okBtn_actionPerformed
	 * takes the add path only when it equals ADD and treats anything else as modify.
	 */
	String ACTION = "";

	/**
	 * Overwritten in customInit from the DEVICE_TYPE parameter; this initial value holds only
	 * until then.
	 */
	private int deviceType = 3;

	private String currentManagedObject = null;

	Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	
	/**
	 * Parameter store that getParameter checks first; setProperties fills it, and customInit and
	 * commit pass it on to SNMPUtil and CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Null when built with the no-argument constructor, in which case getParameter falls back to
	 * Utility.getParameter.
	 */
	private Applet applet = null;

	private CommitDialog commitDialog = null;

	/**
	 * Created in jbInit, so both constructors provide it before customInit calls
	 * setParameterObject; every query and set in this panel goes through it.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Replaced on each startQueryThread; stopQueryThread interrupts it and drops the reference.
	 */
	private Thread queryThread = null;

	private boolean isThreadStop = false;
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	/**
	 * Index 0 is single mode and index 1 double mode; submit writes index + 1, and run maps a read
	 * value of 1 back to index 0.
	 */
	JComboBox vlanModeCB = new JComboBox();
	/**
	 * Its model's column count is 5 after initTableHeader or a double-mode load and 3 after a
	 * single-mode load, and the edit handlers rely on that count.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	JLabel jLabel7 = new JLabel();
	JPanel jPanel4 = new JPanel();
	JButton addBtn = new JButton();
	JButton deleteBtn = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout3 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JButton modifyBtn = new JButton();
	/**
	 * Built lazily by whichever of Add or Modify runs first, then reused by both; it holds
	 * addPanel and is hidden by OK and Cancel.
	 */
	JDialog addDlg = null;
	JPanel addPanel = new JPanel();
	JLabel jLabel2 = new JLabel();
	JComboBox ethCB = new JComboBox();
	JLabel jLabel3 = new JLabel();
	/**
	 * Range 1 to 4096, step 1; in single mode this spinner is hidden and the VLAN ID is taken from
	 * svlanSP instead.
	 */
	JSpinner cvlanSP = new JSpinner(new SpinnerNumberModel(1,1,4096,1));
	JLabel jLabel4 = new JLabel();
	JSpinner svlanSP = new JSpinner(new SpinnerNumberModel(1,1,4096,1));
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JComboBox cvlanTgCB = new JComboBox();
	JComboBox svlanTgCB = new JComboBox();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));

	
	public TrunkVlan_Screen()
	{
		try
		{
			// A failure here is only printed, which leaves the panel partly built.
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public TrunkVlan_Screen(Applet applet)
	{
		// Kept so getParameter can read applet parameters before falling back to the defaults.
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
	 * @see com.evderel.ems.ipdslam.client.common.util.CustomInterface#customInit(Applet)
	 */
	public void customInit(Applet applet)
	{
		// The table needs its columns and the SNMP helper its parameters before the query thread
		// starts reading, hence this order.
		initTableHeader();

		this.miniDslamUtil.setParameterObject(po);

		currentManagedObject = getParameter("ManagedObjectName");

		// getParameter supplies 5 when no source has DEVICE_TYPE, but a non-numeric value makes
		// parseInt throw before the query thread starts.
		deviceType =
				 Integer.parseInt(this.getParameter("DEVICE_TYPE"));

		startQueryThread();
	}

	void initTableHeader()
	{
		// Cells are read-only; all changes go through the dialog and SNMP sets.
		jTable1.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
		DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
		dtm.addColumn("Ethernet Port");
		dtm.addColumn("CVLAN ID");
		dtm.addColumn("SVLAN ID");
		dtm.addColumn("CVLAN Tagged");
		dtm.addColumn("SVLAN Tagged");

	}

	public void destroy()
	{
		stopQueryThread();
	}

	/**
	 * Each call starts a fresh thread running run() and neither waits for nor stops an earlier
	 * one.
	 */
	public void startQueryThread()
	{
		this.isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread()
	{
		this.isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();

		queryThread = null;
	}

	public void run()
	{
			// Runs on the query thread: it disables the controls, empties the table, reads the
			// mode scalar and hands off to a loader, which re-enables the buttons on success.
			setBusyCursor();
			setBtnState(false);
			// Delete and Modify stay off until the next row click, because the selection they read
			// disappears when the rows are cleared.
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
			DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
			dtm.setRowCount(0);
			// QUERY_TYPE_MULTI yields an SnmpVar array here; only its first entry, the mode value,
			// is used.
			Object rows = miniDslamUtil.queryValues(".1.3.6.1.4.1." + "4900.1.2.10.6.2.30.0", SNMPUtil.QUERY_TYPE_MULTI);
			if (rows == null || rows instanceof SnmpNull)
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(
						UIUtil.getWindow(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.YES_OPTION);
				else
					SNMPUtil.showStatus(
						UIUtil.getWindow(this),
						"Query Result",
						miniDslamUtil.getLastErrorString(), JOptionPane.YES_OPTION);
				// Only Refresh comes back so the user can retry; the other buttons stay disabled.
				refreshBtn.setEnabled(true);
			}
			else
			{
				SnmpVar[] vars = (SnmpVar[])rows;
				// mode 1 is single VLAN, anything else double VLAN
				if (((SnmpInt)vars[0]).intValue() == 1 ){
					vlanModeCB.setSelectedIndex(0);
					getDataInSingleMode();
				}
				else {
					vlanModeCB.setSelectedIndex(1);
					getDataInDoubleMode();
				}
			}
			// Reached on both paths; the loaders also reset the cursor themselves when they return
			// early on an error.
			setNormalCursor();
	}
	
	
	/**
	 * Queries the OIDs two at a time and packs results in input order, so four OIDs take two
	 * requests that fill slots 0-1 and then 2-3. The first failed pair makes the whole call return
	 * null and drops pairs already read; with an odd length the last OID is never queried and its
	 * slot stays null.
	 */
	public SnmpVar[] getMutiDataByMultiTimes(String[] oids){
		
	SnmpVar[] allVar=	new SnmpVar[oids.length];
		String[] tmp=new String[2];
		for(int i=0;i<oids.length/2;i++){
			 tmp[0]=oids[2*i];
			 tmp[1]=oids[2*i+1];
			 Object rows = miniDslamUtil.queryValues(tmp, SNMPUtil.QUERY_TYPE_MULTI);
				if (rows == null || rows instanceof SnmpNull)
				{
					   return null;
				}
				else
				{
					SnmpVar[] vars = (SnmpVar[])rows;
					allVar[2*i]=vars[0];
					allVar[2*i+1]=vars[1];
				}
		}
		
		return allVar;
	}

	public void getDataInDoubleMode()
	{
		DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
		// run has already emptied the rows; this only resets the header, so an earlier single-mode
		// layout becomes five columns again.
		dtm.setColumnCount(0);
		dtm.addColumn("Ethernet Port");
		dtm.addColumn("CVLAN ID");
		dtm.addColumn("SVLAN ID");
		dtm.addColumn("CVLAN Tagged");
		dtm.addColumn("SVLAN Tagged");
		Vector port1 = new Vector();
		Vector port2 = new Vector();
		// QUERY_TYPE_MULTI_ROWS yields a two-level SnmpVarBind array, one inner array per returned
		// row.
		Object rows = miniDslamUtil.queryValues(".1.3.6.1.4.1." + "4900.1.2.10.3.20.1.3", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (rows == null || rows instanceof SnmpNull)
		{
			System.out.println("snmp error in get vlan id");
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(
					UIUtil.getFrame(this),
					"Query Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.YES_OPTION);
			else
				SNMPUtil.showStatus(
					UIUtil.getFrame(this),
					"Query Result",
					miniDslamUtil.getLastErrorString(), JOptionPane.YES_OPTION);
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

		else
		{
			Vector cvlanId = new Vector();
			Vector svlanId = new Vector();
			Vector ifIndexes = new Vector();
			SnmpVarBind[][] vars = (SnmpVarBind[][])rows;

			for (int i = 0; i < vars.length; i++)
			{
				for (int j = 0; j < vars[i].length; j++)
				{
					String objectId = vars[i][j].getObjectID().toString();
					// The cell value is kept as the key into the bridge-list columns queried
					// below, while the OID's index supplies the two IDs shown in the table.
					cvlanId.add(vars[i][j].getVariable().toString());

					// the two index parts follow the column OID prefix
					String str = objectId.substring(34);
					StringTokenizer st = new StringTokenizer(str, ".");
					String ifid1 = st.nextToken();
					svlanId.add(st.nextToken());
					ifIndexes.add(ifid1);
				}
			}
			// An empty table re-enables the buttons and returns with the table left empty.
			if (cvlanId.size() == 0){
				setBtnState(true);
				return;
			}

			// Two OIDs per value: slot 2i holds the bridge list and slot 2i+1 the untagged list
			// for value i, and the results come back in the same slots.
			String[] oids = new String[2 * cvlanId.size()];
			for (int i = 0; i < cvlanId.size(); i++)
			{
				oids[2 * i] =
					".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.2." + cvlanId.get(i);
				oids[2 * i + 1] =
					".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.3." + cvlanId.get(i);
			}
			
			SnmpVar[] getMutiDataByMultiTimes=getMutiDataByMultiTimes(oids);
			
			if(getMutiDataByMultiTimes==null){
				
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.YES_OPTION);
				else
					SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						miniDslamUtil.getLastErrorString(), JOptionPane.YES_OPTION);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
			
			
			VlanBridges vlanBridges;
			Vector vBr1 = new Vector();
			Vector vBr2 = new Vector();
			for(int i=0;i<cvlanId.size();i++){
				vlanBridges = new VlanBridges(getMutiDataByMultiTimes[2*i]);
						String brs = vlanBridges.getBridgesString();
						vlanBridges = new VlanBridges(getMutiDataByMultiTimes[2*i +1 ]);
						String brstag = vlanBridges.getBridgesString();
						// Each value can yield up to two rows, one for each port code found in its
						// bridge list; that port's presence in the untagged list sets the tag
						// cells.
						if (brs.indexOf("385") > -1)
						{
							// Rows are built as port, CVLAN, SVLAN, tag, tag; both IDs are the
							// two index parts parsed from the OID, in index order.
							Vector br = new Vector();
							br.add("Ethernet-1");
							br.add(ifIndexes.get(i));
							br.add(svlanId.get(i));
							if (brstag.indexOf("385") > -1)
							{

								// Both tag columns get the same text, since only one untagged list
								// is read per value.
								br.add("Untagged");
								br.add("Untagged");
							}
							else
							{
								br.add("Tagged");
								br.add("Tagged");
							}

							vBr1.add(br);
							
						}
						if (brs.indexOf("386") > -1)
						{
							Vector br = new Vector();
							br.add("Ethernet-2");
							br.add(ifIndexes.get(i));
							br.add(svlanId.get(i));
							
							if (brstag.indexOf("386") > -1)
							{

								br.add("Untagged");
								br.add("Untagged");
							}
							else
							{
								br.add("Tagged");
								br.add("Tagged");
							}

							vBr2.add(br);
							
						}
			}
				// All Ethernet-1 rows are added before any Ethernet-2 rows, so the table is
				// grouped by port rather than by query order.
				for (int i = 0; i < vBr1.size(); i++)
				{
					dtm.addRow((Vector)vBr1.get(i));
				}
				for (int i = 0; i < vBr2.size(); i++)
				{

					dtm.addRow((Vector)vBr2.get(i));
				}
				setBtnState(true);


		}

	}

	public void getDataInSingleMode()
	{

		String[] oids =
			{
				".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.2",
				".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.3"};
		// One multi-row walk reads both bridge-list columns; in each returned row, index 0 holds
		// that VLAN's bridge list and index 1 its untagged list.
		Object rows = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (rows == null || rows instanceof SnmpNull)
		{
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(
					UIUtil.getFrame(this),
					"Query Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.YES_OPTION);
			else
				SNMPUtil.showStatus(
					UIUtil.getFrame(this),
					"Query Result",
					miniDslamUtil.getLastErrorString(), JOptionPane.YES_OPTION);
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

		else
		{
			SnmpVarBind[][] vars = (SnmpVarBind[][])rows;
			Vector br1 = new Vector();
			Vector br2 = new Vector();
			System.out.println("var.length:"+vars.length);
			for(int a=0;a<vars.length;a++){
				// Drops a fixed 33-character prefix, which is the length of the first column OID
				// above plus a dot, so what remains is the row index used as the VLAN ID.
				String vlan=vars[a][0].getObjectID().toString().substring(33,vars[a][0].getObjectID().toString().length());
				String brs = new VlanBridges(vars[a][0]).getBridgesString();
				String brstag = new VlanBridges(vars[a][1]).getBridgesString();
				Vector b1 = new Vector();
				// A VLAN adds a row for each port code it contains, Ethernet-1 for 385 and
				// Ethernet-2 for 386, tagged unless the same code is in the untagged list.
				if (brs.indexOf("385") > -1)
				{
					b1.add("Ethernet-1");
					b1.add(vlan);


					if (brstag.indexOf("385") > -1)
						b1.add("Untagged");
					else
						b1.add("Tagged");
					br1.add(b1);
					
				}
				Vector b2 = new Vector();
				if (brs.indexOf("386") > -1)
				{
					b2.add("Ethernet-2");
					b2.add(vlan);
					if (brstag.indexOf("386") > -1)
						b2.add("Untagged");
					else
						b2.add("Tagged");
					br2.add(b2);
					
				}

			}

			
			final DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
			// Rows and columns are reset only after the walk succeeds, so a failed walk keeps the
			// previous header. The three-column layout is what marks single mode to the edit
			// handlers.
			dtm.setRowCount(0);
			dtm.setColumnCount(0);
			dtm.addColumn("Ethernet port");
			dtm.addColumn("VLAN ID");
			dtm.addColumn("VLAN Tagged");
			for (int a = 0; a < br1.size(); a++){
				dtm.addRow((Vector)br1.get(a));
			}
			for (int a = 0; a < br2.size(); a++)
					dtm.addRow((Vector)br2.get(a));

			setBtnState(true);
			

		}

	}

	

	/**
	 * Gets the parameter, falling back to defaults for known names.
	 * 
	 * @param paramName
	 *            the parameter name
	 * @return the parameter value
	 */
	public String getParameter(String paramName)
	{
		String paramKey = null;
		// Lookup order is the ParameterObject, then the applet or, without one,
		// Utility.getParameter, then the defaults below; a name with none of these returns null.
		if (po != null && po.getParameter(paramName) != null)
		{
			paramKey = (String)po.getParameter(paramName);
			return paramKey;
		}
		if (applet == null)
		{
			paramKey = (String)Utility.getParameter(paramName);
		}
		else
		{
			paramKey = applet.getParameter(paramName);
		}
		if (paramKey == null)
		{
			if (paramName.equals("HOST"))
				paramKey = "localhost";
			if (paramName.equals("MS_HOST"))
				paramKey = "localhost";
			if (paramName.equals("MS_MODE"))
				paramKey = "3";
			if (paramName.equals("PORT"))
				paramKey = "161";
			if (paramName.equals("MS_PORT"))
				paramKey = "9001";
			if (paramName.equals("DEVICE_TYPE"))
				paramKey = String.valueOf(5);
			if (paramName.equals("CLIENT_CLASS_NAME"))
				paramKey = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (paramName.equals("CLIENT_SERVER"))
				paramKey = "TCP";
			if (paramName.equals("URLPREFIX"))
				paramKey = "./projects/MiniDslamChassis/xml";
			if (paramName.equals("DEVICE_TYPE"))
				paramKey = String.valueOf(5);

		}

		return paramKey;
	}

	/**
	 * 
	 * @param props
	 *            the parameters to use
	 */
	public void setProperties(Properties props)
	{
		po.setParameters(props);
	}

	/**
	 * Sets the enabled state of the controls.
	 * 
	 */
	public void setBtnState(boolean state)
	{
		// Delete and Modify are not touched here; only a table click enables them.
		refreshBtn.setEnabled(state);
		addBtn.setEnabled(state);

		commitBtn.setEnabled(state);
	}

	/**
	 * Sets the result.
	 * 
	 * @param event
	 *            The ConfigResultEvent.
	 */
	public void setResult(ConfigResultEvent event)
	{
		// Called by SNMPUtil when a set finishes. On failure it shows the result and restores only
		// Refresh and the cursor; on success it restarts the query, whose loader re-enables the
		// buttons.
		Vector vecResults = SNMPUtil.getConfigResult(event);

		if (SNMPUtil.isConfigSuccess(vecResults) == false)
		{
			if (SNMPUtil.isTimeOut(vecResults))
			{
				SNMPUtil.showStatus(
					UIUtil.getFrame(this),
					"Configuration Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.YES_OPTION);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), vecResults);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		else
		{
			startQueryThread();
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
	 * Test Main.
	 * 
	 * @param args
	 *            command line arguments
	 */
	public static void main(String[] args)
	{

		// Stand-alone test with no applet, so parameters come from Utility or the defaults in
		// getParameter.
		TrunkVlan_Screen ioc = new TrunkVlan_Screen();
		JFrame jf = new JFrame();
		jf.setTitle("IO Control Test");
		jf.setSize(800, 600);
		jf.getContentPane().add(ioc);
		jf.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		jf.setVisible(true);
		jf.show();
		SNMPUtil.initForTest(ioc);
	}
	private void jbInit() throws Exception
	{
		jPanel2.setBorder(border2);
		jPanel3.setBorder(border2);
		jPanel4.setBorder(border2);
		jPanel5.setBorder(border2);
		jPanel6.setBorder(border2);
		// Item order matters elsewhere: ethCB index 0 or 1 becomes port code 385 or 386 in okBtn,
		// and tag combo index 1 is the untagged choice that okBtn detects with startsWith("U").
		ethCB.addItem("Ethernet port-1");
		ethCB.addItem("Ethernet port-2");
		cvlanTgCB.addItem("Tagged");
		cvlanTgCB.addItem("UnTagged");
		svlanTgCB.addItem("Tagged");
		svlanTgCB.addItem("UnTagged");
		vlanModeCB.addItem("Single VLAN");
		vlanModeCB.addItem("Double VLAN");
		
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new TrunkVlan_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new TrunkVlan_Screen_modifyBtn_actionAdapter(this));
		jTable1.addMouseListener(new TrunkVlan_Screen_jTable1_mouseAdapter(this));
		addPanel.setLayout(borderLayout4);
		jLabel2.setText("Ethernet Port:");
		jLabel2.setBounds(new Rectangle(111, 79, 111, 18));
		jLabel3.setText("CVLAN:");
		jLabel3.setBounds(new Rectangle(111, 124, 111, 18));
		jLabel4.setText("SVLAN:");
		jLabel4.setBounds(new Rectangle(111, 170, 111, 18));
		jLabel5.setText("CVLAN Tagged:");
		jLabel5.setBounds(new Rectangle(109, 215, 111, 18));
		jLabel6.setText("SVLAN Tagged:");
		jLabel6.setBounds(new Rectangle(111, 260, 111, 18));
		jPanel6.setPreferredSize(new Dimension(10, 40));
		okBtn.setText("OK");
		okBtn.addKeyListener(new TrunkVlan_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new TrunkVlan_Screen_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new TrunkVlan_Screen_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new TrunkVlan_Screen_cancelBtn_actionAdapter(this));
		// With a null layout, the setBounds calls place the dialog fields.
		jPanel5.setLayout(null);
		cvlanSP.setBounds(new Rectangle(245, 122, 131, 22));
		cvlanTgCB.setBounds(new Rectangle(245, 213, 131, 22));
		svlanTgCB.setBounds(new Rectangle(245, 258, 131, 22));
		svlanSP.setBounds(new Rectangle(245, 168, 131, 22));
		ethCB.setBounds(new Rectangle(245, 77, 131, 22));
		submitBtn.addKeyListener(new TrunkVlan_Screen_submitBtn_keyAdapter(this));
		refreshBtn.addKeyListener(new TrunkVlan_Screen_refreshBtn_keyAdapter(this));
		addBtn.addKeyListener(new TrunkVlan_Screen_addBtn_keyAdapter(this));
		deleteBtn.addKeyListener(new TrunkVlan_Screen_deleteBtn_keyAdapter(this));
		commitBtn.addKeyListener(new TrunkVlan_Screen_commitBtn_keyAdapter(this));
		jScrollPane1.getViewport().add(jTable1);
		jPanel2.setBorder(border1);
		jPanel2.setPreferredSize(new Dimension(1, 58));
		jPanel2.setLayout(gridBagLayout1);
		jPanel3.setBorder(border1);
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel3.setPreferredSize(new Dimension(10, 41));
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new TrunkVlan_Screen_refreshBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn.addActionListener(new TrunkVlan_Screen_submitBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new TrunkVlan_Screen_commitBtn_actionAdapter(this));
		jLabel1.setText("VLAN mode:");
		jLabel7.setText("It'll work after commit and reboot.");
		addBtn.setText("Add");
		addBtn.addActionListener(new TrunkVlan_Screen_addBtn_actionAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addActionListener(new TrunkVlan_Screen_deleteBtn_actionAdapter(this));
		jPanel4.setLayout(borderLayout3);
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(addBtn, null);
		jPanel3.add(deleteBtn, null);
		jPanel3.add(modifyBtn,null);
		jPanel3.add(commitBtn, null);

		jPanel1.add(jPanel4, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.NORTH);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jPanel2.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 12, 11, 0), 16, 4));
		jPanel2.add(submitBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 55, 11, 6), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 35, 11, 0), 18, 0));
		jPanel2.add(vlanModeCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 14, 11, 0), 40, 1));
		jPanel5.add(ethCB, null);
		jPanel5.add(svlanSP, null);
		jPanel5.add(cvlanSP, null);
		jPanel5.add(cvlanTgCB, null);
		jPanel5.add(svlanTgCB, null);
		jPanel5.add(jLabel6, null);
		jPanel5.add(jLabel2, null);
		jPanel5.add(jLabel4, null);
		jPanel5.add(jLabel3, null);
		jPanel5.add(jLabel5, null);
		addPanel.add(jPanel5, BorderLayout.CENTER);
		addPanel.add(jPanel6, BorderLayout.SOUTH);
		jPanel6.add(okBtn, null);
		jPanel6.add(cancelBtn, null);

		//call the function of class 'UIUtil' ,it can deal with multi-language
		UIUtil.setAllComponentFont( this );

		// The helper is created last and registers this panel as its result listener, so setResult
		// receives the outcome of each set sent here.
		this.miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		this.miniDslamUtil.setConfigResultListener(this);
	}
	public boolean commit()
	{
		// A new CommitDialog is built on each call with the current parameters, and its commit
		// result is returned to the caller.
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		return commitDialog.commit();
	}
	

	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		this.startQueryThread();
	}
	public void submitBtn_actionPerformed(ActionEvent e)
	{

		try{
			String[] mode={".1.3.6.1.4.1.4900.1.2.10.6.2.30.0"};
			// Selected index + 1 means Single VLAN sends 1 and Double VLAN sends 2; on success,
			// setResult reloads the table in the new mode.
			SnmpVar[] var={new SnmpInt(vlanModeCB.getSelectedIndex()+1)};
			
			miniDslamUtil.setValues(mode, var,SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan mode setting");
			
		}catch(Exception ex){
			
			ex.printStackTrace();
			setNormalCursor();
		}
		
	}
	public void commitBtn_actionPerformed(ActionEvent e)
	{
		setBusyCursor();
		this.commit();
		setNormalCursor();
	}
	public void addBtn_actionPerformed(ActionEvent e)
	{
		ACTION = "ADD";
		if (addDlg == null)
		{
			addDlg = new JDialog(UIUtil.getFrame(this), "Add Trunk VLAN", true);
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// The location is computed before setSize, while the dialog still has zero size, so a
			// 1280 by 1024 screen places it at (320, 256).
			addDlg.setLocation(new Point((screenSize.width / 2 - addDlg.getSize().width) / 2, (screenSize.height / 2 - addDlg.getSize().height) / 2));
			addDlg.setSize(500, 400);
			addDlg.setModal(true);
			addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
			addDlg.setResizable(false);

			//call the function of class 'UIUtil' ,it can deal with multi-language
			UIUtil.setAllComponentFont( addPanel );

		}
		DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
		// The dialog follows the table's mode: with three columns the CVLAN fields are hidden and
		// the SVLAN spinner and tag box are relabelled as the plain VLAN fields.
		if (dtm.getColumnCount() == 3)
		{
			jLabel3.setVisible(false);
			cvlanSP.setVisible(false);
			jLabel5.setVisible(false);
			cvlanTgCB.setVisible(false);
			jLabel4.setText("VLAN:");
			jLabel6.setText("VLAN Tagged:");
		}
		else
		{
			jLabel3.setVisible(true);
			cvlanSP.setVisible(true);
			jLabel5.setVisible(true);
			cvlanTgCB.setVisible(true);
			jLabel4.setText("SVLAN:");
			jLabel6.setText("SVLAN Tagged:");

		}
		// Re-enabled because Modify disables the port and ID fields of this same dialog.
		ethCB.setEnabled(true);
		cvlanSP.setEnabled(true);
		svlanSP.setEnabled(true);
		addDlg.setTitle("Add Trunk VLAN");
		addDlg.setVisible(true);
	}
	public void deleteBtn_actionPerformed(ActionEvent e)
	{
		try
		{

			DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
			if (dtm.getColumnCount() == 3)//single VLAN mode
			{
				// The port code comes from the row label: Ethernet-2 gives 386, and any other
				// label gives 385.
				String br = "385";
				String eth = dtm.getValueAt(jTable1.getSelectedRow(), 0) + "";
				if (eth.equals("Ethernet-2"))
					br = "386";
				Integer id =
					Integer.valueOf(dtm.getValueAt(jTable1.getSelectedRow(), 1) + "");

				String[] oids =
					{
						".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.2." + id};
				// The current bridge list is read so that only this port's code is removed; if the
				// read fails, the method returns without a message.
				Object rows = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
				if (rows == null || rows instanceof SnmpNull)
				{
					return;
				}
				else
				{

					SnmpVar[] vars = (SnmpVar[])rows;
					VlanBridges vlanBridges = new VlanBridges(vars[0]);
					String brs = vlanBridges.getBridgesString();
					if (brs.indexOf(br) > -1)
					{

						// remove the bridge from the comma separated list
						int index = brs.indexOf(br);
						String delBr = null;
						// Codes are three digits joined by commas: removing 386 from "385,386"
						// (index 4) keeps substring(0,3) + substring(7) = "385", removing 385
						// (index 0) keeps substring(4) = "386", and a list equal to the code
						// becomes empty.
						if (brs.equals(br))
							delBr = "";
						else if (index == 0)
							delBr = brs.substring(4, brs.length());
						else
							delBr =
								brs.substring(0, index - 1)
									+ brs.substring(index + 3, brs.length());
						System.out.println("delete:" + delBr);
						// VlanCurrentState.translate and SnmpAskeyBits turn the edited list into
						// the bit value that is written back to the same OID.
						SnmpVar[] var =
							new SnmpVar[] {
								SnmpAskeyBits
									.getSnmpAskeyBits(VlanCurrentState.translate(delBr))};
						miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
					}
				}

			}
			else
			{

				Integer cvlanId =
					Integer.valueOf(dtm.getValueAt(jTable1.getSelectedRow(), 1) + "");
				Integer svlanId =
					Integer.valueOf(dtm.getValueAt(jTable1.getSelectedRow(), 2) + "");

				// Double mode deletes by row index: a row with CVLAN 100 and SVLAN 200 writes 6 to
				// the status column at index 100.200.
				String[] oids =
					{
						".1.3.6.1.4.1."
							+ "4900.1.2.10.3.20.1.4."
							+ cvlanId
							+ "."
							+ svlanId};
				SnmpVar[] var = new SnmpVar[] { new SnmpInt(6)};
				miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
				// The busy cursor and disabled buttons remain until setResult reloads the table or
				// reports failure; single-mode delete does not set them.
				this.setBusyCursor();
				this.setBtnState(false);
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			setNormalCursor();
		}

	}
	public void modifyBtn_actionPerformed(ActionEvent e)
	{
		try
		{

			ACTION = "MODIFY";
			if (addDlg == null)
			{
				addDlg = new JDialog(UIUtil.getFrame(this), "Modify Trunk VLAN", true);
				Dimension screenSize =
					Toolkit.getDefaultToolkit().getScreenSize();
				addDlg.setLocation(
					new Point(
						(screenSize.width / 2 - addDlg.getSize().width) / 2,
						(screenSize.height / 2 - addDlg.getSize().height) / 2));
				addDlg.setSize(500, 400);
				addDlg.setModal(true);
				addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
				addDlg.setResizable(false);

				//call the function of class 'UIUtil' ,it can deal with multi-language
				UIUtil.setAllComponentFont( addPanel );

			}
			// Port and IDs are locked because the entry being changed is taken from the table
			// selection, not from these fields.
			ethCB.setEnabled(false);
			cvlanSP.setEnabled(false);
			svlanSP.setEnabled(false);
			addDlg.setTitle("Modify Trunk VLAN");
			DefaultTableModel dtm =
				(DefaultTableModel)jTable1.getModel();
			int cl = dtm.getColumnCount();
			// With no row selected the index is -1 and getValueAt throws; the catch below prints
			// the error and the dialog is not shown.
			String eth = dtm.getValueAt(jTable1.getSelectedRow(), 0) + "";
			if (cl == 3)//single VLAN mode
			{
				jLabel3.setVisible(false);
				cvlanSP.setVisible(false);
				jLabel5.setVisible(false);
				cvlanTgCB.setVisible(false);
				jLabel4.setText("VLAN:");
				jLabel6.setText("VLAN Tagged:");
				Integer vlanId =
					Integer.valueOf(dtm.getValueAt(jTable1.getSelectedRow(), 1) + "");
				String tmp = dtm.getValueAt(jTable1.getSelectedRow(), 2) + "";

				// Tag text starting with "Un" selects combo index 1 (UnTagged); anything else
				// selects index 0.
				if(tmp.startsWith("Un")){
					svlanTgCB.setSelectedIndex(1);
				}else{
					svlanTgCB.setSelectedIndex(0);
				}
				if (eth.equals("Ethernet-1"))
					ethCB.setSelectedIndex(0);
				else
					ethCB.setSelectedIndex(1);

				// The single-mode VLAN ID goes into the SVLAN spinner, because that is the spinner
				// single-mode add reads.
				svlanSP.setValue(vlanId);

			}
			else
			{
				jLabel3.setVisible(true);
				cvlanSP.setVisible(true);
				jLabel5.setVisible(true);
				cvlanTgCB.setVisible(true);
				jLabel4.setText("SVLAN:");
				jLabel6.setText("SVLAN Tagged:");
				Integer cvlanId =
					Integer.valueOf(dtm.getValueAt(jTable1.getSelectedRow(), 1) + "");
				Integer svlanId =
					Integer.valueOf(dtm.getValueAt(jTable1.getSelectedRow(), 2) + "");
				String cvlanTag =
					dtm.getValueAt(jTable1.getSelectedRow(), 3) + "";
				String svlanTag =
					dtm.getValueAt(jTable1.getSelectedRow(), 4) + "";
				
				if(cvlanTag.startsWith("Un")){
					cvlanTgCB.setSelectedIndex(1);
				}else{
					cvlanTgCB.setSelectedIndex(0);
				}
				if(svlanTag.startsWith("Un")){
					svlanTgCB.setSelectedIndex(1);
				}else{
					svlanTgCB.setSelectedIndex(0);
				}
				if (eth.equals("Ethernet-1"))
					ethCB.setSelectedIndex(0);
				else
					ethCB.setSelectedIndex(1);

				cvlanSP.setValue(cvlanId);
				svlanSP.setValue(svlanId);
			}
			addDlg.setVisible(true);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	public void jTable1_mouseClicked(MouseEvent e)
	{
		// Any click enables both buttons, including a click that leaves no row selected.
		modifyBtn.setEnabled(true);
		deleteBtn.setEnabled(true);
	}
	
	public void okBtn_actionPerformed(ActionEvent e)
	{
		try
		{
			DefaultTableModel dtm =
				(DefaultTableModel)jTable1.getModel();
			int cl = dtm.getColumnCount();

			// ACTION chooses add or modify and the column count chooses the mode, which gives four
			// paths through this method.
			if (ACTION.equals("ADD"))
			{ //add
				if (cl == 3)//single VLAN mode
				{

					// Both lists of the VLAN in the SVLAN spinner are read so the port is appended
					// to the current values rather than replacing them; if the read fails, nothing
					// is written.
					String[] oids =
						{
							".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.2." + svlanSP.getValue(),
							".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.3." + svlanSP.getValue()};
					Object rows = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
					if (rows != null && !(rows instanceof SnmpNull))
					{
						SnmpVar[] vars = (SnmpVar[])rows;
						VlanBridges vlanBridges = new VlanBridges(vars[0]);
						String b1 = vlanBridges.getBridgesString();
						vlanBridges = new VlanBridges(vars[1]);
						String b2 = vlanBridges.getBridgesString();
						// The port code is 385 plus the port combo index, so Ethernet port-2
						// (index 1) appends ",386"; an Untagged choice also appends it to the
						// untagged list.
						b1 += "," + (385 + ethCB.getSelectedIndex());
						if(svlanTgCB.getSelectedItem()
							.toString()
							.startsWith("U")){
							b2 += "," + (385 + ethCB.getSelectedIndex());
						}
						
						SnmpVar[] var =
							new SnmpVar[] {
								SnmpAskeyBits
									.getSnmpAskeyBits(VlanCurrentState.translate(b1)),								
								SnmpAskeyBits
									.getSnmpAskeyBits(VlanCurrentState.translate(b2))
									};
						miniDslamUtil.setValues(oids, var,SNMPUtil.SET_MULTIPLE_VALUE,  "Trunk vlan config");
						
					}

					

				}
				else
				{

					// Double-mode add writes 5 to the status column at index cvlan.svlan; spinners
					// set to 100 and 200 give index 100.200.
					String c = cvlanSP.getValue() + "";
					String s = svlanSP.getValue() + "";
					
					String[] oids =
						{
							".1.3.6.1.4.1." + "4900.1.2.10.3.20.1.4." + c + "." + s};
					SnmpVar[] var = new SnmpVar[] { new SnmpInt(5)};
					miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
				}

			}
			else
			{ //modify

				if (cl == 3)//single VLAN mode
				{
					// Single-mode modify changes only the untagged list of the selected row's VLAN
					// and port: Untagged adds the port code if it is missing, and Tagged removes
					// it using the same splice as delete.
					String br = "385";
					String eth =
						dtm.getValueAt(jTable1.getSelectedRow(), 0) + "";
					if (eth.equals("Ethernet-2"))
						br = "386";
					String id = dtm.getValueAt(jTable1.getSelectedRow(), 1) + "";
					

					String[] oids =
						{
							".1.3.6.1.4.1." + "4900.1.2.10.3.9.1.3." + id};
					Object rows = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
					if (rows != null && !(rows instanceof SnmpNull))
					{

						SnmpVar[] vars = (SnmpVar[])rows;
						VlanBridges vlanBridges =
							new VlanBridges(vars[0]);
						String brs = vlanBridges.getBridgesString();
						if (svlanTgCB.getSelectedItem()
							.toString()
							.startsWith("U"))
						{ //untag
							
							if (brs.indexOf(br) < 0)
							{
								String modBr = null;
								// An empty list takes the code alone, with no leading comma;
								// otherwise "385" becomes "385,386".
								if (brs.equals(""))
									modBr = br;
								else
									modBr = brs + "," + br;
								System
									.out
									.println("modify:" + modBr);
								SnmpVar[] var =
									new SnmpVar[] {
										SnmpAskeyBits
											.getSnmpAskeyBits(
												VlanCurrentState
													.translate(modBr))};
								miniDslamUtil.setValues(oids, var,SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
								
							}
						}
						else
						{ //tag
							if (brs.indexOf(br) > -1)
							{

								int index = brs.indexOf(br);
								String delBr = null;
								if (brs.equals(br))
									delBr = "";
								else if (index == 0)
									delBr = brs.substring(4, brs.length());
								else
									delBr =
										brs.substring(0, index - 1)
											+ brs.substring(index + 3, brs.length());
								System.out.println("modify:" + delBr);
								SnmpVar[] var =
									new SnmpVar[] {
										SnmpAskeyBits
											.getSnmpAskeyBits(
												VlanCurrentState
													.translate(delBr))};
								miniDslamUtil.setValues(oids, var,SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
								
							}
						}

					}
					else
					{
						// After a failed read the dialog is closed without the busy state, since
						// no set was sent.
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), JOptionPane.YES_OPTION);
						addDlg.setVisible(false);
						return;
					}

				}

			}
			// These stay in place until setResult handles the result of the set.
			setBusyCursor();
			setBtnState(false);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			setNormalCursor();
		}

		// Hides the dialog after a normal send and also after a caught exception.
		addDlg.setVisible(false);

	}
	public void cancelBtn_actionPerformed(ActionEvent e)
	{
		// Only hides the dialog; the field values stay and are reused on the next open.
		addDlg.setVisible(false);
	}

	public void submitBtn_keyPressed(KeyEvent e)
	{
		// Enter on a focused, enabled button runs that button's action with a null event, which
		// the action methods never read; each key handler below works the same way.
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.submitBtn.hasFocus() &&
			this.submitBtn.isEnabled())
		{

			submitBtn_actionPerformed(null);
		}
	}
	public void refreshBtn_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.refreshBtn.hasFocus() &&
			this.refreshBtn.isEnabled())
		{

			refreshBtn_actionPerformed(null);
		}
	}
	public void addBtn_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.addBtn.hasFocus() &&
			this.addBtn.isEnabled())
		{

			addBtn_actionPerformed(null);
		}
	}
	public void deleteBtn_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.deleteBtn.hasFocus() &&
			this.deleteBtn.isEnabled())
		{

			deleteBtn_actionPerformed(null);
		}
	}
	public void modifyBtn_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.modifyBtn.hasFocus() &&
			this.modifyBtn.isEnabled())
		{

			modifyBtn_actionPerformed(null);
		}
	}
	public void commitBtn_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.commitBtn.hasFocus() &&
			this.commitBtn.isEnabled())
		{

			commitBtn_actionPerformed(null);
		}
	}
	public void okBtn_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.okBtn.hasFocus() &&
			this.okBtn.isEnabled())
		{

			okBtn_actionPerformed(null);
		}
	}
	public void cancelBtn_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
			this.cancelBtn.hasFocus() &&
			this.cancelBtn.isEnabled())
		{

			cancelBtn_actionPerformed(null);
		}
	}
}
