package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt
	extends JPanel
    implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener
{
    /**
     * Static, so every PvcMgmt instance shares the mode read by the most recent getVLANMode()
     * call.
     */
    public static  String        vlanmode           = ""; 

	private Applet applet = null;
    private UserStorageAPI userStorageAPI=null;
    /**
     * Replaced by DEVICE_TYPE in customInit(); parseInt throws if that parameter is not numeric.
     */
    private int neType=4;

    JScrollPane JScrollPane1 = new JScrollPane();
    JTable JTable1 = new JTable();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();
    JComboBox confPanelPortCmb = new JComboBox();
    JComboBox batchPanelFromCmb = new JComboBox();
    JComboBox batchPanelToCmb = new JComboBox();
    JComboBox batchPanelVpiCmb = new JComboBox();
    JComboBox batchPanelVciCmb = new JComboBox();
    JComboBox batchPanelPvcCmb = new JComboBox();
    JComboBox confPanelVpiCmb = new JComboBox();
    JComboBox confPanelVciCmb = new JComboBox();
    JComboBox confPanelPvcCmb = new JComboBox();
    JComboBox eoaMUXCB = new JComboBox();
    private ParameterObject po = null;
    private VpiVciTableModel tableModel = null;
    private SNMPUtil snmpUtil = null;
    private SNMPUtil snmpUtil1 = null;
    private JDialog actionDlg = null;
    private String currentManagedObject;
    JComboBox batMuxCB = new JComboBox();
    JButton pppoaMACBtn = new JButton();

    /**
     * Lookup order is ParameterObject, then applet, then Utility, then the fixed defaults below; a
     * name with no default returns null.
     */
    public String getParameter(String name)
    {
        if(po != null && po.getParameter(name) != null)
        {
            return (String)po.getParameter(name);
        }
        String value;
        if(applet != null)
        {
            value = applet.getParameter(name);
        }
        else
        {
            value = (String)Utility.getParameter(name);
        }
        // fall back to defaults when running without parameters
        if(value == null)
        {
            if(name.equals("MS_HOST"))
                value = "localhost";
            if(name.equals("WriteCommunity"))
                value = "<write-community>";
            if(name.equals("ManagedObjectName"))
                value = "demo-node";
            if(name.equals("ReadCommunity"))
                value = "<read-community>";
            if(name.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
            if(name.equals("CLIENT_CLASS_NAME"))
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(name.equals("CLIENT_SERVER"))
                value = "TCP";
            if(name.equals("MS_MODE"))
                value = "3";
            if(name.equals("HOST"))
                value = "localhost";
            if(name.equals("PORT"))
                value = "161";
            if(name.equals("MS_PORT"))
                value = "9001";
            // The DEVICE_TYPE default of 5 differs from neType's initial value of 4.
            if(name.equals("DEVICE_TYPE"))
                value = String.valueOf(5);
        }
        return value;
    }

    private void showStatus(String message)
    {
        System.out.println("Internal Error :" + message);
    }

    private void showStatus(String message, Exception ex)
    {
        System.out.println("Internal Error :" + message);
        ex.printStackTrace();
    }

	public PvcMgmt()
	{
		try {
			this.jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}		
	}
	
    public PvcMgmt(Applet appl)
    {
        applet = appl;
        try
        {
            this.jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setProperties(Properties props)
    {
        if(po != null)
        {
            po.setParameters(props);
        }
    }

    private void initializeParameters()
    {
        if(po != null)
        {
            po.addParameterChangeListener(this);
        }
    }

    public void parameterChanged(ParameterObject po)
    {
    }

    public void destroy()
    {
        // Throws NullPointerException if setupDefaultValue() never created the model.
        tableModel.stop();

        if(po != null)
        {
            po.removeParameterChangeListener(this);
        }
    }

    /**
     * Registers this panel as a listener; calling it twice with the same object may register it
     * twice.
     */
    public void setParameterObject(ParameterObject po)
    {
        this.po = po;
        initializeParameters();
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Only enables the button; clearing the selection does not disable it again.
        if(JTable1.getSelectedRow() >= 0)
        	delBtn.setEnabled(true);
    }

    /**
     * Stops table updates before switching devices and clears the rows before refresh() loads new
     * ones.
     */
    public void customInit(Applet applet)
    {
        tableModel.stop();
        currentManagedObject=getParameter("ManagedObjectName");
        actionDlg.setTitle("Configuring "+getParameter("HOST"));
        // Must be set before the ParameterObject is handed to both SNMPUtil instances below so
        // they use SNMP v1; po must not be null here.
        po.setParameter("SNMPVERSION", "1"); // this setting will affects the snmpUtil.
        snmpUtil.setParameterObject(po);
        snmpUtil1.setParameterObject(po);
        tableModel.setRowCount(0);

        refreshBtn.setEnabled(true);
		
		addBtn.setEnabled(true);
		delBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		pppoaMACBtn.setEnabled(true);
        
        // Read before getVLANMode() and refresh(), so both see the current device type.
        neType = Integer.parseInt(getParameter("DEVICE_TYPE"));

        JTable1.revalidate();
        // A failed VLAN-mode query only shows a message; refresh() still runs.
        getVLANMode();
        refresh();
    }
    
    public void getVLANMode()
    {
        // Reads one scalar from the device with snmpUtil; the result is expected to be an SnmpVar
        // array whose first element is an SnmpInt.
        Object vlanModeInfo = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", 2);

        // A null or SnmpNull result leaves vlanmode at its previous value, which is "" if the
        // query never succeeded.
        if(vlanModeInfo == null || vlanModeInfo instanceof SnmpNull)
        {
            // Error code 22 and any other error show the same message here.
            if(snmpUtil.getLastErrorCode() == 22)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
            }
            else
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
            }
            this.refreshBtn.setEnabled(true);

            return;
        }
        // A value of 1 means single mode; any other integer is treated as double.
        if( ((SnmpInt)((SnmpVar[])vlanModeInfo)[0]).intValue()==1)
            vlanmode="SINGLE";
        else
            vlanmode="DOUBLE";


    }


    public void setupDefaultValue()
    {
        for(int i = 1; i <= 48; i++)
        {
            confPanelPortCmb.addItem("Port "+i);

            batchPanelFromCmb.addItem("Port "+i);
            batchPanelToCmb.addItem("Port "+i);
        }

        batMuxCB.addItem(new EncapsType(7));
        batMuxCB.addItem(new EncapsType(1));
        for(int i=1;i<=8;i++)
            batchPanelPvcCmb.addItem(new Integer(i));
        batchPanelFromCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // The last port cannot start a range because "To" must stay above "From", so index
                // 47 (Port 48) is pushed back to 46.
                if(batchPanelFromCmb.getSelectedIndex()==47)
                    batchPanelFromCmb.setSelectedIndex(46);
                // Keeps To > From, e.g. From = Port 10 (index 9) moves To to at least Port 11
                // (index 10).
                if(batchPanelToCmb.getSelectedIndex()<=batchPanelFromCmb.getSelectedIndex())
                    batchPanelToCmb.setSelectedIndex(batchPanelFromCmb.getSelectedIndex()+1);
            }
        });
        batchPanelToCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Port 1 cannot end a range, so To is held at index 1 or higher.
                if(batchPanelToCmb.getSelectedIndex()==0)
                    batchPanelToCmb.setSelectedIndex(1);
                // Moving From here fires the From listener again; it then finds To > From and
                // changes nothing, so the two listeners settle after one round.
                if(batchPanelToCmb.getSelectedIndex()<=batchPanelFromCmb.getSelectedIndex())
                    batchPanelFromCmb.setSelectedIndex(batchPanelToCmb.getSelectedIndex()-1);
            }
        });
        batchPanelVpiCmb.addItem("No Change");
        batchPanelVpiCmb.addItem("Increase");
        batchPanelVpiCmb.addItem("Decrease");

        batchPanelVciCmb.addItem("No Change");
        batchPanelVciCmb.addItem("Increase");
        batchPanelVciCmb.addItem("Decrease");

        confPanelVpiCmb.addItem("No Change");
        confPanelVpiCmb.addItem("Increase");
        confPanelVpiCmb.addItem("Decrease");

        confPanelVciCmb.addItem("No Change");
        confPanelVciCmb.addItem("Increase");
        confPanelVciCmb.addItem("Decrease");

        batchPanelVpiCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // With more than one PVC, at least one of VPI and VCI must step, and only one may;
                // with one PVC both stay "No Change". This listener and the three below keep that
                // rule for each panel.
                Object selectedItem     = batchPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)batchPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)batchPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    // setSelectedItem calls inside these listeners fire the paired listener; both
                    // reach the same state, so the chain stops after one extra call.
                    if(pvcCnt > 1)
                    {
                        // The equals check alone settles the test; the == comparison adds nothing.
                        if (vpiValue.equals("No Change") || vpiValue == "No Change")
                        {
                            if (vciValue.equals("No Change") || vciValue == "No Change")
                            {
                                batchPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            batchPanelVciCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        batchPanelVpiCmb.setSelectedItem("No Change");
                        batchPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        batchPanelVciCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                Object selectedItem     = batchPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)batchPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)batchPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    if(pvcCnt > 1)
                    {
                        if (vciValue.equals("No Change") || vciValue == "No Change")
                        {
                            if (vpiValue.equals("No Change") || vpiValue == "No Change")
                            {
                                batchPanelVpiCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            batchPanelVpiCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        batchPanelVpiCmb.setSelectedItem("No Change");
                        batchPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        confPanelVpiCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                Object selectedItem     = confPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)confPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)confPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    if(pvcCnt > 1)
                    {
                        if (vpiValue.equals("No Change") || vpiValue == "No Change")
                        {
                            if (vciValue.equals("No Change") || vciValue == "No Change")
                            {
                                confPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            confPanelVciCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        confPanelVpiCmb.setSelectedItem("No Change");
                        confPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        confPanelVciCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                Object selectedItem     = confPanelPvcCmb.getSelectedItem();
                String vciValue         = (String)confPanelVciCmb.getSelectedItem();
                String vpiValue         = (String)confPanelVpiCmb.getSelectedItem();
                int pvcCnt              = -1;
                if(selectedItem        != null)
                {
                    pvcCnt = ((Integer)selectedItem).intValue();
                    if(pvcCnt > 1)
                    {
                        if (vciValue.equals("No Change") || vciValue == "No Change")
                        {
                            if (vpiValue.equals("No Change") || vpiValue == "No Change")
                            {
                                confPanelVpiCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                            confPanelVpiCmb.setSelectedItem("No Change");
                    }
                    else
                    {
                        confPanelVpiCmb.setSelectedItem("No Change");
                        confPanelVciCmb.setSelectedItem("No Change");
                    }
                }
            }
        });

        confPanelPvcCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    Object selectedItem     = confPanelPvcCmb.getSelectedItem();
                    int pvcCnt              = -1;
                    if(selectedItem        != null)
                    {
                        pvcCnt = ((Integer)selectedItem).intValue();
                        if(pvcCnt > 1)
                        {
                            // getSelectedItem() may be null before items are added; the catch
                            // below swallows the resulting exception.
                            if (confPanelVpiCmb.getSelectedItem().equals("No Change") &&
                                    confPanelVciCmb.getSelectedItem().equals("No Change"))
                            {
                                confPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                        {
                            confPanelVpiCmb.setSelectedItem("No Change");
                            confPanelVciCmb.setSelectedItem("No Change");
                        }
                    }
                }
                catch(Exception ex)
                { }
            }
        });
        batchPanelPvcCmb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    Object selectedItem     = batchPanelPvcCmb.getSelectedItem();
                    int pvcCnt              = -1;
                    if(selectedItem        != null)
                    {
                        pvcCnt = ((Integer)selectedItem).intValue();
                        if(pvcCnt > 1)
                        {
                            if (batchPanelVpiCmb.getSelectedItem().equals("No Change") &&
                                    batchPanelVciCmb.getSelectedItem().equals("No Change"))
                            {
                                batchPanelVciCmb.setSelectedItem("Increase");
                            }
                        }
                        else
                        {
                            batchPanelVpiCmb.setSelectedItem("No Change");
                            batchPanelVciCmb.setSelectedItem("No Change");
                        }
                    }
                }
                catch(Exception ex)
                { }
            }
        });

        eoaMUXCB.addItem(new EncapsType(7));
        eoaMUXCB.addItem(new EncapsType(1));

        // Index 1 is "Increase", so VCI steps by default. This runs before the PVC listeners see a
        // count above 1.
        batchPanelVciCmb.setSelectedIndex(1);
        confPanelVciCmb.setSelectedIndex(1);

        snmpUtil                               = new SNMPUtil(applet);
        snmpUtil1                              = new SNMPUtil(applet);
        snmpUtil.setConfigResultListener(this);
        // The model is created only here, so destroy() and customInit() throw NullPointerException
        // unless setupDefaultValue() ran first.
        tableModel                             = new VpiVciTableModel(this);

        JTable1.setModel(tableModel);

        for(int i=0; i<JTable1.getColumnCount(); i++)
        {
            JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            // Sets column 11 on every pass and assumes the model has at least 12 columns; fewer
            // would throw.
            JTable1.getColumnModel().getColumn(11).setPreferredWidth(100);
            // Columns 4 to 6 and 12 are shrunk to zero width instead of removed, so model column
            // indexes stay unchanged.
            if (i>3 && i<7)//hidden unless in debug mode
            {
                if(!IPDSLAMConstants.debug)
                {
                    JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                    JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                    JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
                }
            }
            if ((i==12))//hidden unless in debug mode
            {
                if(!IPDSLAMConstants.debug)
                {
                    JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                    JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                    JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
                }
            }            
        }
        
        JTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        ListSelectionModel rowSM               = JTable1.getSelectionModel();
		JTable1.setFocusable(false);
        rowSM.addListSelectionListener(this);

        JScrollPane1.getViewport().add(JTable1);
    }

	
	public static void main(String[] args) {
		PvcMgmt config = new PvcMgmt();
		// Test entry point; SNMPUtil supplies test parameters because no applet is given.
		SNMPUtil.initForTest(config);
		
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(config, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

    private void setBusyCursor()
    {
        JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());		
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor()
    {
        JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }

    private HashSet bridgeInVLAN;
    /**
     * Builds the cached port set on first call only; later calls reuse it whatever vlanIndex they
     * pass, so the VLAN skipped is the one given on the first call until bridgeInVLAN is reset to
     * null.
     */
    private boolean isInVlan(int port, int vlanIndex){
    	try{
    		if(bridgeInVLAN == null){
    			bridgeInVLAN = new HashSet();
    			Properties property = new Properties();
    			property.setProperty("deviceName",currentManagedObject);
    			property.setProperty("amaCascadPort",AMA1011SDChassis.currentPagePort + "");
    			Vector staticVlans = userStorageAPI.getObjects("CCAMAStaticVlan", property);
    			if (staticVlans != null){
    				for (int i = 0; i < staticVlans.size(); i ++){
    					CCAMAStaticVlan vlan = (CCAMAStaticVlan)staticVlans.elementAt(i);
        				// The VLAN being edited is left out so its own ports do not count as
        				// already taken.
        				if (vlanIndex == vlan.getVlanIndex()){
        					continue;
        				}
        				
        				Vector tempVector = vlan.forbiddenPorts();
        				for (int j = 0; j < tempVector.size(); j++){
        					bridgeInVLAN.add(tempVector.elementAt(j));
        				}
        				
        				// VLAN index 1 adds only its forbidden ports, never its egress ports;
        				// every other VLAN adds both.
        				if (vlan.getVlanIndex() != 1){
        					tempVector = vlan.egressPorts();
        					for (int j = 0; j < tempVector.size(); j++){
        						bridgeInVLAN.add(tempVector.elementAt(j));
        					}
        				}    					
        			}    				
    			}
    		}
    		
    		// The set holds whatever element type forbiddenPorts() and egressPorts() return, and
    		// the lookup uses an Integer, so a port matches only if those vectors hold Integer
    		// values.
    		if (!bridgeInVLAN.contains(new Integer(port))){
    			return false;
    		}else{
    			return true;
    		}
    	}catch(Exception e){
			e.printStackTrace();
		}
		return false;
    }
    
    /**
     * Same as the two-argument form but skips no VLAN; both forms fill the one shared
     * bridgeInVLAN, so whichever runs first decides its contents.
     */
    private boolean isInVlan(int port){
    	try{
    		if(bridgeInVLAN == null){
    			bridgeInVLAN = new HashSet();
    			Properties property = new Properties();
    			property.setProperty("deviceName",currentManagedObject);
    			property.setProperty("amaCascadPort",AMA1011SDChassis.currentPagePort + "");
    			Vector staticVlans = userStorageAPI.getObjects("CCAMAStaticVlan", property);
    			if (staticVlans != null){
    				for (int i = 0; i < staticVlans.size(); i ++){
    					CCAMAStaticVlan vlan = (CCAMAStaticVlan)staticVlans.elementAt(i);
        				
        				Vector tempVector = vlan.forbiddenPorts();
        				for (int j = 0; j < tempVector.size(); j++){
        					bridgeInVLAN.add(tempVector.elementAt(j));
        				}
        				
        				if (vlan.getVlanIndex() != 1){
        					tempVector = vlan.egressPorts();
        					for (int j = 0; j < tempVector.size(); j++){
        						bridgeInVLAN.add(tempVector.elementAt(j));
        					}
        				}    					
        			}    				
    			}
    		}
    		
    		if (!bridgeInVLAN.contains(new Integer(port))){
    			return false;
    		}else{
    			return true;
    		}
    	}catch(Exception e){
			e.printStackTrace();
		}
		return false;
    }
	
}
