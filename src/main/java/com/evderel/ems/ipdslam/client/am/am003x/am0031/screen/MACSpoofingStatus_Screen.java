/*
 * Shows MAC addresses that a device reports over SNMP with status 2 or 3, one combo box entry per
 * MAC, and a table of every slot-port, VPI and VCI where the selected MAC appears.
 * startQueryThread runs run() on a worker thread. run() calls getvalue to walk the status rows and
 * the per-VLAN tables into the shared value vector, then addValueToList to fill the combo box.
 * Selecting an entry fills the table, and Export copies that table. setProperties has to run
 * before customInit, which hands the parameters to SNMPUtil and starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MACSpoofingStatus_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    /**
     * Loaded from the Properties in setProperties and handed to miniDslamUtil by customInit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set by getvalue on any failed query, whether a timeout or another error, so run stops before
     * refilling the combo box.
     */
    private boolean isTimeout = false;
    private boolean isThreadStop = false;
    private Properties props = null;
    /**
     * List of MacValue groups built by getvalue and read by addValueToList; it starts empty again
     * on every query.
     */
    private Vector value = null;
    /**
     * Four column OIDs read for each port and VLAN; getvalue appends the port ifIndex and VLAN to
     * each and treats the four results, in this order, as VPI, VCI, MAC and status.
     */
    private String fdbOID[] = { ".1.3.6.1.4.1.3646.1300.6.1.9.1.2", ".1.3.6.1.4.1.3646.1300.6.1.9.1.3", ".1.3.6.1.4.1.3646.1300.6.1.9.1.4", ".1.3.6.1.4.1.3646.1300.6.1.9.1.5"};
	
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JComboBox jComboBox1 = new JComboBox();

    public MACSpoofingStatus_Screen()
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
     * Keeps the applet so jbInit can build the SNMPUtil around it; the no-argument constructor
     * leaves it null.
     */
    public MACSpoofingStatus_Screen(Applet applet)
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
     * Runs the screen in a 600x480 standalone window without an applet, then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main( String[] args )
    {
    	JFrame frame = new JFrame();
    	frame.setTitle("MAC Spoofing Status");
    	frame.setSize(600, 480);
    	MACSpoofingStatus_Screen screen = new MACSpoofingStatus_Screen();
    	frame.getContentPane().add(screen);
    	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	frame.setVisible(true);
    	frame.show();
    	SNMPUtil.initForTest(screen);
		return;
	}

	/**
	 * Puts the label and combo box at the top, the table in the middle and the buttons at the
	 * bottom, and wires each control to its adapter. It then creates the SNMPUtil used by every
	 * later query, with this screen as its result listener.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout3);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(flowLayout1);
		this.setBorder(border1);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new MACSpoofingStatus_Screen_refreshBtn_actionAdapter(this));
		exportBtn.setToolTipText("");
		exportBtn.setText("Export");
		exportBtn.addActionListener(new MACSpoofingStatus_Screen_exportBtn_actionAdapter(this));
		jLabel1.setText("Spoofed MAC Address:");
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jComboBox1.setPreferredSize(new Dimension(220, 24));
		jComboBox1.addActionListener(new MACSpoofingStatus_Screen_jComboBox1_actionAdapter(this));
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);
		jPanel3.add(exportBtn);
		jScrollPane1.getViewport().add(jTable1);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jLabel1);
		jPanel2.add(jComboBox1);

		initTableHeader(jTable1);
		// Runs after every component has been added, so all of them are in place when the fonts
		// are set.
		UIUtil.setAllComponentFont(this);

		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	void initTableHeader(JTable jTable)
	{
		// Cells are read-only; the six columns are added in the same order in which
		// jComboBox1_actionPerformed fills each row array.
		jTable.setModel(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false; // define all cell can not edit
			}
		});

		DefaultTableModel model = (DefaultTableModel) (jTable.getModel());
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("VPI");
		model.addColumn("VCI");
		model.addColumn("MAC Address");
		model.addColumn("Status");
	}

	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean flag)
	{
		refreshBtn.setEnabled(flag);
		exportBtn.setEnabled(flag);
		jComboBox1.setEnabled(flag);
	}

	public void clearScreen()
	{
		((DefaultTableModel)(jTable1.getModel())).setRowCount(0);
	}

	public void setProperties(Properties p)
	{
		props = p;
		po.setParameters(props);
		return;
	}

	/**
	 * setProperties has to have run first so that po carries the loaded parameters when the first
	 * query starts.
	 */
	public void customInit(Applet applet)
	{
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
		return;
	}

	public void destroy()
	{
		stopQueryThread();
		return;
	}

	/**
	 * Each call creates and starts a new worker on run(), and Refresh calls it too, so every press
	 * starts another full query.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
		return;
	}

	public void stopQueryThread()
	{
		isThreadStop = true;
		if(queryThread != null)
		{
			queryThread.interrupt();
		}
		queryThread = null;
		return;
	}

	/**
	 * Worker body: the controls are disabled and the table is emptied while querying. If getvalue
	 * reports a failure, run returns at once and keeps getvalue's own recovery, which restores the
	 * cursor and enables only Refresh; otherwise it fills the combo box and enables all controls.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		isTimeout = false;
		getvalue(); //Get data from MIB
		if (isTimeout)
		{
			return;
		}
		addValueToList(); //Set value to jComboBox
		setBtnState(true);
		setNormalCursor();
		return;
	}

    /**
     * Each MacValue shows as its MAC through toString. Adding the first item to the empty box
     * selects it, which fires jComboBox1_actionPerformed and fills the table. With no group, the
     * String "none" is added instead, and that handler skips it.
     */
    public void addValueToList()
    {
    	jComboBox1.removeAllItems();
    	if(value != null && value.size() > 0) //At least one MAC found
    	{
	    	for (int i = 0;i < value.size() ; i++)
	    	{
	    		jComboBox1.addItem( (MacValue)value.get(i) );
	    	}
    	}
    	else //No MAC should be displayed
    	{
    		jComboBox1.addItem("none");
    	}
    }

    /**
     * Reads the status column of the Ethernet rows, keeps the ports whose value has bit 30 set,
     * and queries eight VLANs for each kept port. Results with status 2 or 3 are grouped by MAC
     * into value.
     */
    public void getvalue()
    {
    	value = new java.util.Vector();

    	Object o = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.12.1.3.1.1.4", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (o == null || o instanceof SnmpNull)  //Query failed
		{
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
			}
			isTimeout = true;
			this.setNormalCursor();
			refreshBtn.setEnabled(true);
			return;
		}
		SnmpVarBind[][] var0 = (SnmpVarBind[][])o;// Ethernet ENG status rows from MIB
		// An empty reply leaves value empty, so addValueToList shows "none".
		if (var0 == null || var0.length <= 0)     // No Ethernet at all
		{
			return;
		}

		for (int i = 0; i < var0.length; i++)
		{
			// The status value is parsed as a decimal number; (sevice & bitchk) / bitchk is 1 when
			// bit 30 is set and 0 otherwise, so 0x40000005 gives 1 and 0x00000005 gives 0.
			long sevice=Long.parseLong( var0[i][0].getVariable().toString() );
			long bitchk=0x40000000; //Mask for bit 30 of the service value
			if ( Math.abs( ( (int)( (sevice&bitchk) / bitchk) ) ) == 1 ) // check ENG isUp or not
			{
				// Element 15, the sixteenth sub-identifier of the row's OID, is the physical index
				// passed to IfIndex.
				int[] portindex = var0[i][0].getObjectID().toIntArray();
				String portifindex = IfIndex.PhysicalIndextoIfIndex(""+portindex[15]);//Get interface's ifindex
				if (IfIndex.IfIndextoSSP(portifindex)[1].equals("5"))//Skip 8-port ETHENG (type 5)
				{
					continue;
				}
				// VLANs 1 to 8 are probed in turn, so each kept port costs eight queries of four
				// OIDs. With ifIndex "12" and VLAN 3, the first OID becomes fdbOID[0] + ".12.3".
				for (int vlan = 1; vlan <= 8; vlan++)
				{
					String[] fdboid = new String[fdbOID.length];
					for (int j = 0; j < fdbOID.length; j++)
					{
						fdboid[j] = fdbOID[j]+"."+ portifindex+"."+vlan;
					}

					SnmpVar[] var1 = (SnmpVar[])miniDslamUtil.queryValues(fdboid, SNMPUtil.QUERY_TYPE_MULTI);
					// A null or empty reply means there is no entry for this port and VLAN, and
					// the loop moves on.
					if (var1 != null && var1.length > 0)
					{
						String[] tmp = new String[5];
						tmp[0] = var1[0].toString(); //VPI
						tmp[1] = var1[1].toString(); //VCI
						tmp[2] = toMac( var1[2].toString() ); //MAC Address
						tmp[3] = var1[3].toString(); //status
						tmp[4] = IfIndex.IfIndextoS_P(portifindex); //Slot-Port
						// Only statuses 2 and 3 are kept; any other value never reaches the combo
						// box or the table.
						if (tmp[3].equals("2") || tmp[3].equals("3"))
						{
							// An empty value and an unmatched MAC both lead to a new single-entry
							// group.
							if (value.size() <= 0) //vector value no element
							{
								MacValue mv = new MacValue();
								mv.add(tmp);
								value.add(mv);
							}
							else //vector value has element
							{
								// A row joins the group whose MAC matches tmp[2]. The matched
								// group is removed and appended again, so the MAC updated most
								// recently ends up last in value and therefore last in the combo
								// box.
								boolean isExisted = false;
								for (int j = 0;j < value.size() ; j++)
								{
									MacValue mva = (MacValue) value.get(j);
									if ( mva.toString().equals(tmp[2]) ) //masAddr:mva.toString()=(String[] tmp)[2]
									{
										isExisted = true;
										value.remove(mva);
										mva.add(tmp);
										value.add(mva);
										break;
									}
								}
								if (!isExisted)
								{
									MacValue mv = new MacValue();
									mv.add(tmp);
									value.add(mv);
								}
							}
						}
					}
				}
			}
		}
    }

    /**
     * Takes the numeric code of each of the first six characters as hex and pads it to two digits,
     * so codes 10 and 255 give "0a" and "ff". The input needs at least six characters, or charAt
     * throws StringIndexOutOfBoundsException.
     */
    public String toMac(String in) //Converts the first six chars to dash-separated hex octets
    {
    	String out[] = new String[6];
    	for (int i=0;i<6 ;i++ )
    	{
    		out[i] = Integer.toHexString(in.charAt(i));
    		if (out[i].length() == 1)
    		{
    			out[i] = "0" + out[i];
    		}
    	}
    	return out[0]+"-"+out[1]+"-"+out[2]+"-"+out[3]+"-"+out[4]+"-"+out[5];
    }

	/**
	 * Required by ConfigResultListener; this screen reads results from the return values of
	 * queryValues, so nothing is done here.
	 */
	public void setResult(ConfigResultEvent event) {}

    /**
     * Rebuilds the table for the selected MAC with one row per stored port and VLAN entry,
     * numbered from 1; the controls are disabled only while the rows are added.
     */
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
    	this.setBusyCursor();
    	setBtnState(false);
    	clearScreen();
    	// The "none" placeholder is a String, so the MacValue cast is reached only for real
    	// entries. A null selection, such as the combo box being empty while it is refilled, shows
    	// nothing.
    	if ( jComboBox1.getSelectedItem() != null
    	    && !jComboBox1.getSelectedItem().toString().equals("none") )
    	{
	    	MacValue current = (MacValue) jComboBox1.getSelectedItem();
	    	for (int num = 0;num < current.size() ; num++ )
	    	{
	    		String all[] = (String[]) current.get(num);
	    		String add[] = new String[6];
	    		add[0] = num+1+"";		//No.
	    		add[1] = all[4];		//Slot-Port
		    	add[2] = all[0];		//VPI
		    	add[3] = all[1];		//VCI
		    	add[4] = all[2];		//MAC Address
				// Statuses 2 and 3 get their text here; getvalue keeps no other codes, so the
				// empty text is only a fallback.
				if (all[3].equals("2"))
				{
					add[5] = "learned-spoofed-active";
				}
				else if (all[3].equals("3"))
				{
					add[5] = "learned-spoofed-inactive";
				}
				else
				{
					add[5] = "";
				}
				((DefaultTableModel)(jTable1.getModel())).addRow(add);
			}
		}
		setBtnState(true);
		this.setNormalCursor();
	}

	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		// Refresh queries the device again and rebuilds the list.
		startQueryThread();
	}

	/**
	 * Fills the export dialog with the title and the default headers built from props. The export
	 * data holds the column names in row 0 and the current table rows, in order, in rows 1 to n.
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
		ed.addExportHeader("Title", "MAC Spoofing Status");
		ed.addDefaultExportHeader(props);

		DefaultTableModel dfm = (DefaultTableModel)jTable1.getModel();

		Vector data = dfm.getDataVector();

		Vector exportData = new Vector();
		Vector column = new Vector();

		for ( int i = 0; i < dfm.getColumnCount(); i++ )
		{
			column.add(dfm.getColumnName(i));
		}

		exportData.add(0, column);
		for (int i=0;i<data.size();i++)
		{
			exportData.add( (i+1), data.get(i) );
		}

		ed.setExportData(exportData);
		ed.setVisible(true);
		return;
	}
	
	/**
	 * One MAC's group: each element is a five-string array from getvalue holding VPI, VCI, MAC,
	 * status and slot-port. toString returns the MAC of the first entry, which the combo box
	 * displays and getvalue matches on; an empty group returns null.
	 */
	private static class MacValue extends Vector
	{
		public String toString()
		{
			if ( (this == null) || (this.size() == 0) )
			{
				return null;
			}
			else
			{
				String[] add = (String[]) this.get(0);
				return add[2];
			}
		}	
	}

}
