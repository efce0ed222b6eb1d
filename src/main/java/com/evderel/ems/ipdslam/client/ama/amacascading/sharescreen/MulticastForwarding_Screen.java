/*
 * Shows a read-only table of multicast forwarding entries fetched from a device over SNMP, each
 * tagged static or dynamic and joined to locally stored PVC records by bridge index. The host
 * calls setProperties and then customInit, which builds the table and SNMP helper and starts run
 * on a worker thread; the Refresh button starts run again. run loads the PVC list from user
 * storage, queries the static and dynamic tables, decodes VLAN and MAC from each returned OID, and
 * queues rows onto the Swing event thread. The parameter object filled by setProperties is shared
 * by the storage lookup and the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MulticastForwarding_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {

    Properties props = null;
	/**
	 * Filled by setProperties; supplies ManagedObjectName to getBridge and is handed to
	 * miniDslamUtil in customInit.
	 */
	private ParameterObject po = new ParameterObject(); 
    private Applet applet = null;
	/**
	 * Created in init, so it is null until customInit has run.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null; 
    /**
     * Supplies currentPagePort for the storage lookup; only the constructor taking a chassis sets
     * it, so getBridge needs that constructor.
     */
    AMAChassis chassis ;
	BorderLayout borderLayout1 = new BorderLayout();
	
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JButton refreshBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();

	public MulticastForwarding_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public MulticastForwarding_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Only builds the layout; no data is loaded until customInit.
	 */
	public MulticastForwarding_Screen(Applet applet,AMAChassis chassis) {
        this.chassis = chassis;
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Standalone test harness: shows the panel in a frame without chassis or properties and passes
	 * it to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setTitle("Access Control List");
		f.setSize(400, 360);

		MulticastForwarding_Screen acl = new MulticastForwarding_Screen();
		f.getContentPane().add(acl);

		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		SNMPUtil.initForTest(acl);
	}

	/**
	 * Puts the table in a scroll pane at the centre and the Refresh button at the bottom, both
	 * panels sharing one etched border; the table has no columns until initTable runs.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new MulticastForwarding_Screen_refreshBtn_actionAdapter(this));
		this.add(jPanel1, java.awt.BorderLayout.CENTER);

		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, java.awt.BorderLayout.SOUTH);

		jPanel2.add(refreshBtn, null);
	}
	/**
	 * Turns each stored CCAMAPVC record into a Bridge with port, bridge index, VPI and VCI.
	 * Returns null both when nothing matches and when the lookup throws, and run treats either
	 * case as a missing PVC refresh.
	 */
	private Vector getBridge()
	{
	    Properties p = new Properties();
        // Filter keys are the element name from the parameter object and the chassis page port as
        // text, e.g. port 3 becomes "3".
        p.setProperty("neName",po.getParameter("ManagedObjectName").toString());
        p.setProperty("amaCascadPort", chassis.currentPagePort+"");
        UserStorageAPI usapi = ClientAPIUtil.getUserStorageAPI();
        Vector vecobjects = null;
       
        try {
            vecobjects = usapi.getObjects("CCAMAPVC",p);
            Vector v = new Vector();
            if(vecobjects==null || vecobjects.size()<=0)
                return null;
            for(int i=0;i<vecobjects.size();i++)
                v.add(new Bridge(((CCAMAPVC)vecobjects.get(i)).getPortIndex(),((CCAMAPVC)vecobjects.get(i)).getBridgeIndex(),((CCAMAPVC)vecobjects.get(i)).getVpi(),((CCAMAPVC)vecobjects.get(i)).getVci()));
            return v;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}
	/**
	 * Returns the rows as [row][column], or null after showing the failure to the user; the caller
	 * cannot tell a failure from an empty result.
	 */
	public SnmpVarBind[][] getDynamic() {
		String[] bases = { ".1.3.6.1.4.1.3646.1300.8.1.8.4.1.9"};

		try {
			Object res = miniDslamUtil.queryValues(bases, null, 6);

			if (res == null || (res instanceof SnmpNull)) {
				// One error code gets a fixed timeout message; any other failure shows the
				// helper's last error text, or nothing if it has none.
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							JOptionPane.OK_OPTION);
				} else {
					if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
				}
				return null;
			}
			return (SnmpVarBind[][]) res;
				
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Same query-and-report pattern as getDynamic but with two columns, so each row holds the port
	 * value at [0] and a status value at [1].
	 */
	public SnmpVarBind[][] getStatic() {
		String[] bases = {".1.3.6.1.2.1.17.7.1.3.2.1.3" ,  ".1.3.6.1.2.1.17.7.1.3.2.1.5"};

		try {
			Object staticRes = miniDslamUtil.queryValues(bases, null, 6);

			if (staticRes == null || (staticRes instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							JOptionPane.OK_OPTION);
				} else {
					if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
				}
				return null;
			}
			return (SnmpVarBind[][]) staticRes;
				
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Runs off the event thread. Refresh stays disabled and the cursor busy for the whole pass;
	 * every return path restores both.
	 */
	public void run() {
	    System.out.println("run...");
	    setBusyCursor();
	    setBtnState(false);
		// Queued before any addTableRow, and invokeLater runs tasks in order, so old rows are
		// removed before new ones arrive.
		clearScreen();
		Vector bridges  = getBridge();
		System.out.println("bridges:"+bridges);
		if (bridges == null) {
		    SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
		            "Please refresh pvc first!", JOptionPane.OK_OPTION);
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
		
		SnmpVarBind[][] staticVar = getStatic();
		System.out.println("staticVar:"+staticVar);
		// A failed static query only skips static rows; the dynamic query still runs.
		if(staticVar!=null){
		    for(int i=0;i<staticVar.length;i++)
		    {
		        // Keeps only rows whose second column reads "1"; others produce no table row.
		        if(!staticVar[i][1].getVariable().toString().equals("1"))
		                continue;
		    int[] oids = staticVar[i][0].getObjectID().toIntArray();
		    String[] tableRow = new String[4];
		    tableRow[0] = getMacAddress(new int[]{oids[oids.length-7],oids[oids.length-6],oids[oids.length-5],
                    oids[oids.length-4],oids[oids.length-3],oids[oids.length-2]});
            tableRow[2] = ""+oids[oids.length-8];
		    
		    tableRow[3] = "static";
		    // Decodes the entry's port value into Bridge objects so they can be compared by bridge
		    // index.
		    VlanBridges vlanBridges = new VlanBridges(staticVar[i][0].getVariable());
		    Vector ports = vlanBridges.getBridges();
		    // An entry with no ports is still shown once, with "None".
		    if(ports==null || ports.size()==0)
		    {
		        tableRow[1] = "None";
		        addTableRow(tableRow);
		    }
		    else
		    {
		        
		        // Adds one row per decoded port that matches a stored bridge; unmatched ports add
		        // nothing, so an entry whose ports all miss stays off the table. The same array is
		        // overwritten for each match, which is why addTableRow clones it.
		        for(int j=0;j<ports.size();j++)
		        {
		            for(int k=0;k<bridges.size();k++)
		            {
		                if(((Bridge)ports.get(j)).getBridgeIndex() == ((Bridge)bridges.get(k)).getBridgeIndex())
		                {
		                    tableRow[1] = ((Bridge)bridges.get(k)).toString();
		                    addTableRow(tableRow);
		                    break;
		                }
		            }
		        }
		    }
		    }
		}
		
		 SnmpVarBind[][] dynamicVar = getDynamic();
		System.out.println("dynamicVar:"+dynamicVar);
		// Static rows already queued stay on screen.
		if (dynamicVar == null){
		    System.out.println("dynamicVar == null");
		    setBtnState(true);
		    setNormalCursor();
			return;
		}
			
		
		for(int i=0;i<dynamicVar.length;i++)
		{
		    System.out.println("dynamicVar[i][0].getObjectID() = "+dynamicVar[i][0].getObjectID().toString());
		    // Index tail layout shared with static rows: eighth-from-last is the VLAN ID, the next
		    // six are MAC bytes, the last is the bridge index; e.g. tail 10.0.17.34.51.68.85.2
		    // gives VLAN 10, MAC 00:11:22:33:44:55, bridge 2.
		    int[] oids = dynamicVar[i][0].getObjectID().toIntArray();
		    String[] tableRow = new String[4];
		    tableRow[0] = getMacAddress(new int[]{oids[oids.length-7],oids[oids.length-6],oids[oids.length-5],
		                                          oids[oids.length-4],oids[oids.length-3],oids[oids.length-2]});
		    tableRow[2] = ""+oids[oids.length-8];
		    
		    tableRow[3] = "dynamic";
		    boolean flag = false;
		    // The first stored bridge with that index supplies the port text; with no match the
		    // row still appears, with "None".
		    for(int j=0;j<bridges.size();j++)
		    {
			    if(((Bridge)bridges.get(j)).getBridgeIndex() == oids[oids.length-1])
			    {
			        flag = true;
			        tableRow[1] = ((Bridge)bridges.get(j)).toString();
			        addTableRow(tableRow);
			        break;
			    }
		    }
		    if(!flag)
		    {
		        tableRow[1] = "None";
		        addTableRow(tableRow);
		    }
		}
		setNormalCursor();
        setBtnState(true);
	}

	/**
	 * Joins the numbers as two-digit lowercase hex separated by colons, e.g. {0,17,34,51,68,255}
	 * gives "00:11:22:33:44:ff"; an empty array gives "".
	 */
	public String getMacAddress(int[] add) {
		String mac = "";
		for (int i = 0; i < add.length; i++) {
			String tmp = "" + Integer.toHexString(add[i]);
			if (tmp.length() == 1)
				tmp = "0" + tmp;
			mac += tmp + ":";
		}
		// Drops the trailing colon.
		return mac.length() > 0 ? mac.substring(0, mac.length() - 1) : "";

	}

	public void setResult(ConfigResultEvent event) {

	}

	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Installs a model whose cells never edit, with columns in the order run fills tableRow: MAC,
	 * port, VLAN, status.
	 */
	void initTable() {
		jTable1.setModel(new DefaultTableModel() {

			public boolean isCellEditable(int row, int column) {
				return false;
			}

		});
		DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
		
		m.addColumn("MAC Address");
		m.addColumn("Port (VPI/VCI)");
		m.addColumn("VLAN ID");
		m.addColumn("Status");
	}
	
	/**
	 * Also routes the helper's config results to setResult.
	 */
	private void init() {
		initTable();
		com.evderel.ems.ipdslam.client.common.util.UIUtil.setAllComponentFont(this);

		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

	}
	public void clearScreen() {
		// Goes through the event thread because run calls this from the worker.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				((DefaultTableModel) jTable1.getModel()).setRowCount(0);
			}
		});
	}
	/**
	 * Adds a copy of the row on the event thread, since run() reuses its array for the next row.
	 */
	private void addTableRow(String[] tableRow) {
		final String[] row = (String[]) tableRow.clone();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				((DefaultTableModel) jTable1.getModel()).addRow(row);
			}
		});
	}
	/**
	 * Order matters: init creates miniDslamUtil before po is handed to it, and the first query
	 * starts only after both.
	 */
	public void customInit(Applet applet) {
		init();

		this.miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * dispose all resource
	 */
	public void destroy() {
		stopQueryThread();
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Each call starts a new thread on this panel and overwrites the reference, so stopQueryThread
	 * reaches only the latest one.
	 */
	public void startQueryThread() {
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}
	
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
	}
    /**
     * Reached through the adapter on the event thread; the query itself runs on the new thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }	

}
