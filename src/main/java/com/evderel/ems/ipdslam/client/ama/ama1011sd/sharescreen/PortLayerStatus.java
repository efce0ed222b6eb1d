/*
 * Shows the interface-layer status of one DSL line port and lets the user switch that port's
 * administrative state over SNMP. Choosing a port in the combo box, or pressing Refresh, calls
 * setQueryOID. That method turns the port into interface indexes and registers one five-OID list
 * per layer under a numeric id. The inner QueryAdapter then receives each list's values by id and
 * adds a row to the interface, AAL5 or EOA table. Per-port PVC records are loaded from user
 * storage once in customInit and grouped by port, and their count decides which id ends a refresh.
 * The enable/disable button sends an SNMP set whose outcome reaches setResult, which re-queries on
 * success.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Swing panel that is also the listener for parameter changes, SNMP configuration results and a
 * Boolean property change that triggers initialization. The constructors build the UI, and
 * customInit must run after setParameterObject, because customInit reads the parameter object
 * without a null check.
 */
public class PortLayerStatus
    extends JPanel
    implements CustomInterface, ConfigResultListener, ParameterChangeListener, PropertyChangeListener {

	/**
	 * Screen parameters such as HOST, DEVICE_TYPE and PortIndex; getParameter reads this first,
	 * before the applet or global defaults. destroy sets it to null.
	 */
	private ParameterObject   po                 = new ParameterObject();
	private boolean           registered         = false;
	private boolean           isDebug            = false;
	private Applet            applet             = null;

	/**
	 * Static, so every instance shares one storage handle; each setupDefaultValue call replaces
	 * it.
	 */
	private static UserStorageAPI userDbApi	            = null;
	
	/**
	 * Maps an Integer port number to a Vector of AMAPVC records for that port. getPvcFromDB fills
	 * it and setQueryOID reads it using the 1-based combo position as the key.
	 */
	private Hashtable portIndexMapPvcs = null; //get All PVCs
	
	private static final Logger logger = AskeyLogger.getLogger(PortLayerStatus.class.getName());

    private SNMPUtil          snmpUtil           = null;
    /**
     * Starts at 3 but is overwritten from the DEVICE_TYPE parameter in customInit, so the index
     * lookups depend on customInit having run.
     */
    private int deviceType =  3;
    private AskeyDataQuery    query              = null;
    /**
     * Query-list ids: each layer's five OIDs are registered under one of these ids, and
     * QueryAdapter dispatches on the id to choose the table and row format.
     */
    private static final int DSL                 = 1;
    private static final int INTERLEAVE          = 2;
    private static final int FAST                = 3;
    private static final int ATM                 = 4;
    /**
     * One id per PVC, from 5 for the first PVC up to 12 for the eighth; the AAL5 table shows id
     * minus 4 as the PVC number.
     */
    private static final int AAL5                = 5; //5~12, for 8 pvcs      	
    /**
     * EOA ids run from 13 for the first PVC upward; QueryAdapter accepts ids below 21 for the EOA
     * table.
     */
    private static final int EOA                 = 13; //13~20, for 8 pvcs
    /**
     * Number of PVCs queried for the selected port, set by setQueryOID and read by QueryAdapter to
     * spot the final result. Zero means the ATM result ends the refresh.
     */
    private int               portPvcNum         = 0;

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JLabel jLabel1 = new JLabel();

	JComboBox portCmb = new JComboBox();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	TitledBorder titledBorder2;
	Border border3;
	TitledBorder titledBorder3;
	Border border4;
	TitledBorder titledBorder4;
	Border border5;
	JScrollPane jScrollPane1 = new JScrollPane();
	Border border6;
	TitledBorder titledBorder5;
	Border border7;
	TitledBorder titledBorder6;
	JTable aal5Table = new JTable();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTable eoaTable = new JTable();
	Border border8;
	TitledBorder titledBorder7;
	JButton refreshBtn = new JButton();
	JButton dslStatusBtn = new JButton();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();
	JScrollPane jScrollPane3 = new JScrollPane();
	JTable jTable1 = new JTable();
	Border border9;

    /**
     * Builds the UI without an applet, so getParameter falls back to Utility.getParameter and the
     * built-in defaults.
     */
    public PortLayerStatus()
    {
        try
        {
            jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

    }

    /**
     * The applet is kept for parameter lookup and is passed to the query and SNMP helpers created
     * in setupDefaultValue.
     */
    public PortLayerStatus(Applet applet)
    {
        this.applet = applet;

        try
        {
            jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

	/**
	 * Builds the three read-only tables, the titled borders and the grid-bag layout, then calls
	 * setupDefaultValue. Top to bottom the layout is: port selector, tables panel, button row.
	 */
	void jbInit() throws Exception {
		// Each table gets a DefaultTableModel subclass whose cells are never editable.
		// setupDefaultValue and clearScreen cast the models back to DefaultTableModel, so these
		// must stay DefaultTableModel instances.
		eoaTable.setModel(new DefaultTableModel() {
		 // Returns false to indicate that the cell at
		 // row 'rowIndex' and column 'columnIndex'
		   public boolean isCellEditable(int rowIndex, int columnIndex) {
		     return false;
		   }
		 });
		aal5Table.setModel(new DefaultTableModel() {
		 // Returns false to indicate that the cell at
		 // row 'rowIndex' and column 'columnIndex'
		   public boolean isCellEditable(int rowIndex, int columnIndex) {
		     return false;
		   }
		 });
		jTable1.setModel(new DefaultTableModel() {
		 // Returns false to indicate that the cell at
		 // row 'rowIndex' and column 'columnIndex'
		   public boolean isCellEditable(int rowIndex, int columnIndex) {
		     return false;
		   }
		 });
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"DSL");
		border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border2,"Interleave");
		border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder3 = new TitledBorder(border3,"Fast");
		border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder4 = new TitledBorder(border4,"ATM");
		border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder5 = new TitledBorder(border6,"AAL5");
		border7 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder6 = new TitledBorder(border7,"EOA");
		border8 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder7 = new TitledBorder(border8,"EOA");
		border9 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Interface");
		portCmb.setPreferredSize(new Dimension(100, 22));
		this.setLayout(gridBagLayout8);
		jPanel1.setLayout(gridBagLayout6);
		jPanel2.setLayout(gridBagLayout5);
		jPanel3.setBorder(border5);
		jPanel3.setMinimumSize(new Dimension(193, 40));
		jPanel3.setPreferredSize(new Dimension(193, 40));
		jPanel3.setRequestFocusEnabled(true);
		jPanel3.setLayout(gridBagLayout7);
		jLabel1.setMaximumSize(new Dimension(30, 16));
		jLabel1.setMinimumSize(new Dimension(30, 16));
		jLabel1.setPreferredSize(new Dimension(30, 16));
		jLabel1.setText("Port: ");
		jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jScrollPane1.setBorder(titledBorder5);
		jScrollPane1.setPreferredSize(new Dimension(462, 175));
		jScrollPane2.setFont(new java.awt.Font("SansSerif", 0, 12));
		jScrollPane2.setBorder(titledBorder7);
		jScrollPane2.setPreferredSize(new Dimension(462, 175));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				refreshBtn_keyPressed(e);
			}
		});
		refreshBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshBtn_actionPerformed(e);
			}
		});
		dslStatusBtn.setMaximumSize(new Dimension(111, 25));
		dslStatusBtn.setMinimumSize(new Dimension(111, 25));
		dslStatusBtn.setPreferredSize(new Dimension(111, 25));
		dslStatusBtn.setText("Enable DSL Port");
		dslStatusBtn.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				dslStatusBtn_keyPressed(e);
			}
		});
		dslStatusBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dslStatusBtn_actionPerformed(e);
			}
		});
		jScrollPane3.setBorder(border9);
		jScrollPane3.setPreferredSize(new Dimension(462, 110));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
		jPanel1.add(portCmb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		// Inside jPanel2 the interface table sits in row 0, the AAL5 table in row 1 and the EOA
		// table in row 2, each with equal weight so they share extra height.
		jPanel2.add(jScrollPane2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jScrollPane3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane3.getViewport().add(jTable1, null);
		jScrollPane1.getViewport().add(aal5Table, null);
		jScrollPane2.getViewport().add(eoaTable, null);
		jPanel3.add(refreshBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
		this.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel3, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // Must run after the table models are set above, because it adds columns to them and
        // attaches renderers by column count.
        setupDefaultValue();
	}


    /**
     * Copies the given properties into the parameter object. Nothing happens after destroy has
     * cleared it.
     */
    public void setProperties(Properties properties)
    {
        if(po != null)
            po.setParameters(properties);
    }

    /**
     * Registers this panel for parameter changes; parameterChanged currently ignores them.
     */
    private void initializeParameters()
    {
        if(po != null)
            po.addParameterChangeListener(this);
    }

    /**
     * Unregisters from the parameter object and drops it, then stops any running query. Later
     * getParameter calls fall back to the applet or the defaults.
     */
    public void destroy()
    {
        if(po != null)
        {
            po.removeParameterChangeListener(this);
            po = null;
        }
        
        if (query != null) {
            query.breakQuery();
        }
        
        if(snmpUtil != null) {
        }
    }

    /**
     * Replaces the parameter object and registers for its changes. It must be called before
     * customInit, which uses po directly.
     */
    public void setParameterObject(ParameterObject parameterobject)
    {
        po = parameterobject;
        initializeParameters();
    }

    public void parameterChanged(ParameterObject parameterobject)
    {
    }

    /**
     * Also switches debug mode for SNMPUtil and for this panel's query. query exists from
     * construction onward, because setupDefaultValue creates it.
     */
    public void setDebug(boolean boolean1)
    {
        isDebug = boolean1;
        SNMPUtil.setDebug(isDebug);
        query.setDebug(isDebug);
    }

    /**
     * Standalone test harness: shows the panel in a frame that exits the application on close
     * (close operation 3) and prepares SNMPUtil for test use.
     */
    public static void main(String args[])
    {
        PortLayerStatus dSLAMTest = new PortLayerStatus();
        dSLAMTest.setDebug(true);
        JFrame jFrame = new JFrame();
        jFrame.setDefaultCloseOperation(3);
        jFrame.getContentPane().add(dSLAMTest, "Center");
        jFrame.pack();
        jFrame.setVisible(true);
        SNMPUtil.initForTest(dSLAMTest);
    }

    /**
     * Shows the busy cursor over every table, every table header and the panel while a query or
     * set is running. setNormalCursor reverses it.
     */
    public void setBusyCursor()
    {
        aal5Table.setCursor(UIUtil.getBusyCursor());
        eoaTable.setCursor(UIUtil.getBusyCursor());
        jTable1.setCursor(UIUtil.getBusyCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
        aal5Table.setCursor(UIUtil.getBusyCursor());
        aal5Table.getTableHeader().setCursor(UIUtil.getBusyCursor());
        eoaTable.setCursor(UIUtil.getBusyCursor());
        eoaTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        aal5Table.setCursor(UIUtil.getNormalCursor());
        eoaTable.setCursor(UIUtil.getNormalCursor());
        jTable1.setCursor(UIUtil.getNormalCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
        aal5Table.setCursor(UIUtil.getNormalCursor());
        aal5Table.getTableHeader().setCursor(UIUtil.getNormalCursor());
        eoaTable.setCursor(UIUtil.getNormalCursor());
        eoaTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables or disables Refresh and the DSL status button together. They stay disabled from the
     * start of a query until its last result or an error arrives.
     */
    public void setButtonState(boolean queryButtonEnalbed)
    {
    	refreshBtn.setEnabled(queryButtonEnalbed);
    	dslStatusBtn.setEnabled(queryButtonEnalbed);
    }

    /**
     * Walks the component tree but descends only into nested JPanels, giving every JComboBox it
     * finds a preferred size of 100 by 22.
     */
    public void setComboBoxHeight(JPanel panel)
    {
        Component acomponent[] = panel.getComponents();
        for(int i = 0; i < acomponent.length; i++)
            if(acomponent[i] instanceof JComboBox)
                ((JComboBox)acomponent[i]).setPreferredSize(new Dimension(100, 22));
            else
            if(acomponent[i] instanceof JPanel)
                setComboBoxHeight((JPanel)acomponent[i]);
    }

    public void setScreenSize() {
        setPreferredSize(new Dimension(760, 460));
        setPreferredSize(new Dimension(760, 460));
    }

    /**
     * Runs once from jbInit. It creates the PVC map, the data query and the SNMP helper, registers
     * this panel as their listener, and builds the table columns and the port list. The combo
     * listener is attached only after the 48 items are added, so filling the list does not start a
     * query.
     */
    public void setupDefaultValue()
    {
        portIndexMapPvcs = new Hashtable();
        
        setScreenSize();
        query = new AskeyDataQuery(applet);
        snmpUtil = new SNMPUtil(applet);
        
        UIUtil.setAllComponentFont(this);

        setComboBoxHeight(this);

        // Sends the outcome of SNMP sets to setResult.
        snmpUtil.setConfigResultListener(this);

        // Query results come back through QueryAdapter.setQueryResultSet, one call per registered
        // OID list id.
        query.addQueryListener(new QueryAdapter(this));

        // Initializes JTable Header
        DefaultTableModel tModel = (DefaultTableModel) aal5Table.getModel();
        // Five columns match the five values each query list returns: speed, type, admin status,
        // oper status and last change. The AAL5 and EOA tables put the PVC number in the first
        // column instead of a type.
        tModel.addColumn("AAL5 Layer");
        tModel.addColumn("Speed (bps)");
        tModel.addColumn("Desired State");
        tModel.addColumn("Operational State");
        tModel.addColumn("Up Time");
        
        tModel = (DefaultTableModel) eoaTable.getModel();
        tModel.addColumn("EOA Layer");
        tModel.addColumn("Speed (bps)");
        tModel.addColumn("Desired State");
        tModel.addColumn("Operational State");
        tModel.addColumn("Up Time");
        
        tModel = (DefaultTableModel) jTable1.getModel();
        tModel.addColumn("Type");
        tModel.addColumn("Speed (bps)");
        tModel.addColumn("Desired State");
        tModel.addColumn("Operational State");
        tModel.addColumn("Up Time");
        
        // Adds the port number to the drop down 
        for (int i = 1; i <= 48; i++) {
            // Entry i is the 1-based port number; combo index 0 is "Port 1", and later code adds 1
            // to the selected index to get the line port index.
            portCmb.addItem("Port " + i);
        }
        
        // Listens the drop down for any change        
        portCmb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // A selection change clears the old rows, disables Refresh, shows the busy cursor
                // and starts a fresh query for the new port. QueryAdapter turns the cursor and
                // buttons back on when the last result arrives.
                clearScreen();

                refreshBtn.setEnabled(false);
                setBusyCursor();
                setQueryOID();
                query.queryValues();
            }
        });

        // These loops run after the columns are added; before that getColumnCount is 0 and no
        // renderer would be attached.
        for (int column = 0; column < eoaTable.getColumnCount(); column++)
        {
            eoaTable.getColumnModel().getColumn(column).setCellRenderer(new MultiColorTableCellRenderer());
        }        
        for (int column = 0; column < aal5Table.getColumnCount(); column++)
        {
            aal5Table.getColumnModel().getColumn(column).setCellRenderer(new MultiColorTableCellRenderer());
        }
        for (int column = 0; column < jTable1.getColumnCount(); column++)
        {
            jTable1.getColumnModel().getColumn(column).setCellRenderer(new MultiColorTableCellRenderer());
        }
        
        //Set the User Storage API
        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

	/**
	 * Runs the first load once parameters are known. It passes the parameter object to both
	 * helpers, reads the device type, loads PVCs from storage and then selects the starting port,
	 * which fires the combo listener and starts the query. The applet argument is not used.
	 */
	public void customInit(Applet applet) {
		snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        
        setButtonState(false);
        
        // Integer.parseInt always gets a value here, because getParameter supplies "5" when
        // DEVICE_TYPE is set nowhere.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        // PVCs must be loaded before the port is selected, since the query the selection starts
        // reads portIndexMapPvcs.
        getPvcFromDB();

        int port = 1;
        if (po.getParameter("PortIndex") != null) {
        	port = Integer.parseInt((String) po.getParameter("PortIndex"));
        	// PortIndex is an interface index, not a port number. Subtracting the device's minimum
        	// DSL ifIndex and adding 1 gives the 1-based port, e.g. PortIndex equal to the minimum
        	// plus 4 gives port 5 and combo index 4.
        	port = port - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        	logger.debug("PortIndex: "+port);
        }
        // With no PortIndex parameter, port stays 1 and combo index 0 is selected.
        portCmb.setSelectedIndex(port - 1);
        
        //Disables the refresh button
        refreshBtn.setEnabled(false);
	}
	
    /**
     * Rebuilds the query's OID lists for the selected port. There is one list each for the DSL
     * line, interleave channel, fast channel and ATM interfaces, then one AAL5 list and one EOA
     * list per stored PVC. For a port with two PVCs the ids are 1 to 4, then 5 and 6, then 13 and
     * 14.
     */
    public void setQueryOID()
    {
    	//dsl, interleave, fast, atm, aal5 (5~12), eoa (13~20)
    	portPvcNum = 0;
    	// Line port index is the 1-based combo position, and AMAIndexUtil maps it to each layer's
    	// ifIndex for the current device type.
    	int linePortIndex = portCmb.getSelectedIndex() + 1;
    	int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, deviceType);
    	int dsliIfIndex = AMAIndexUtil.getDsliIfIndexByLinePortIndex(linePortIndex, deviceType);
    	int dslfIfIndex = AMAIndexUtil.getDslfIfIndexByLinePortIndex(linePortIndex, deviceType);
    	int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, deviceType);
    	
    	// Clears the previous port's lists so results from two ports are never mixed.
    	query.resetOIDs();
    	
		// Each list reads five columns of the interfaces table row for one ifIndex, in a fixed
		// order. QueryAdapter relies on that order: index 0 is speed, 1 is type, 2 is admin
		// status, 3 is oper status and 4 is up time.
		String[] dslOIDs = {		
    	    		".1.3.6.1.2.1.2.2.1.5." + dslIfIndex, 
    				".1.3.6.1.2.1.2.2.1.3." + dslIfIndex,
    				".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
    				".1.3.6.1.2.1.2.2.1.8." + dslIfIndex,
					".1.3.6.1.2.1.2.2.1.9." + dslIfIndex};
		query.addOIDList(dslOIDs, DSL);
		
		String[] dsliOIDs = {	
	    		".1.3.6.1.2.1.2.2.1.5." + dsliIfIndex, 
				".1.3.6.1.2.1.2.2.1.3." + dsliIfIndex,
				".1.3.6.1.2.1.2.2.1.7." + dsliIfIndex,
				".1.3.6.1.2.1.2.2.1.8." + dsliIfIndex,
				".1.3.6.1.2.1.2.2.1.9." + dsliIfIndex};
		query.addOIDList(dsliOIDs, INTERLEAVE);
		
		String[] dslfOIDs = {	
	    		".1.3.6.1.2.1.2.2.1.5." +dslfIfIndex, 
				".1.3.6.1.2.1.2.2.1.3." + dslfIfIndex,
				".1.3.6.1.2.1.2.2.1.7." + dslfIfIndex,
				".1.3.6.1.2.1.2.2.1.8." + dslfIfIndex,
				".1.3.6.1.2.1.2.2.1.9." + dslfIfIndex};
		query.addOIDList(dslfOIDs, FAST);
		
		String[] atmOIDs = {	
	    		".1.3.6.1.2.1.2.2.1.5." + atmIfIndex, 
				".1.3.6.1.2.1.2.2.1.3." + atmIfIndex,
				".1.3.6.1.2.1.2.2.1.7." + atmIfIndex,
				".1.3.6.1.2.1.2.2.1.8." + atmIfIndex,
				".1.3.6.1.2.1.2.2.1.9." + atmIfIndex};
		query.addOIDList(atmOIDs, ATM);
		
		// A port with no entry or an empty Vector leaves portPvcNum at 0, so only the four layer
		// lists are queried.
		Vector pvcsForThisPort = (Vector)portIndexMapPvcs.get(new Integer(linePortIndex));
		
		if (pvcsForThisPort == null) {			
			return;
		}
		
		if (pvcsForThisPort.isEmpty() || pvcsForThisPort.size() < 1) {			
			return;
		}
		
		// Recording the PVC count here lets QueryAdapter know that id EOA plus portPvcNum minus 1
		// is the last result.
		portPvcNum = pvcsForThisPort.size();
		
		AMAPVC pvc = null;
		int aal5IfIndex = -1;
		
		for (int i = 0; i < portPvcNum; i++) {
			pvc = (AMAPVC)pvcsForThisPort.elementAt(i);
			logger.debug(pvc);
			aal5IfIndex = pvc.getAal5IfIndex();
			
			String[] aal5OIDs = {	
		    		".1.3.6.1.2.1.2.2.1.5." + aal5IfIndex, 
					".1.3.6.1.2.1.2.2.1.3." + aal5IfIndex,
					".1.3.6.1.2.1.2.2.1.7." + aal5IfIndex,
					".1.3.6.1.2.1.2.2.1.8." + aal5IfIndex,
					".1.3.6.1.2.1.2.2.1.9." + aal5IfIndex};
			// The PVC's position in the port's Vector sets its id, so the i-th PVC gets AAL5 id
			// 5+i and EOA id 13+i.
			query.addOIDList(aal5OIDs, (AAL5 + i));
		}
		
		int eoaIfIndex = -1;
		for (int i = 0; i < portPvcNum; i++) {
			pvc = (AMAPVC)pvcsForThisPort.elementAt(i);
			eoaIfIndex = pvc.getEoaIfIndex();
			
			String[] eoaOIDs = {	
		    		".1.3.6.1.2.1.2.2.1.5." + eoaIfIndex, 
					".1.3.6.1.2.1.2.2.1.3." + eoaIfIndex,
					".1.3.6.1.2.1.2.2.1.7." + eoaIfIndex,
					".1.3.6.1.2.1.2.2.1.8." + eoaIfIndex,
					".1.3.6.1.2.1.2.2.1.9." + eoaIfIndex};
			query.addOIDList(eoaOIDs, (EOA + i));
		}		    	
    }

	/**
	 * Empties all three tables; this runs before each new query, since results are only ever
	 * appended.
	 */
	public void clearScreen() {		
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
		((DefaultTableModel) eoaTable.getModel()).setRowCount(0);
		((DefaultTableModel) aal5Table.getModel()).setRowCount(0);		
	}
	
	/**
	 * Handles the result of the SNMP set sent by setDslStatus. On failure it shows a timeout
	 * message or the detailed result. On success it reloads the port, so the DSL row and the
	 * button label show the new admin status.
	 */
	public void setResult(ConfigResultEvent event) {
        setNormalCursor();
        Vector result = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        } else {   
            clearScreen();
            
            setBusyCursor();
            setQueryOID();
            query.queryValues();
        }
    }
    
    /**
     * Converts the numeric interface type into the label shown in the Type column. Null or empty
     * gives an empty string, unlisted numbers give "Other", and non-numeric text makes
     * Integer.parseInt throw.
     */
    public String getLineTypeString(String type)
    {
    	if (type == null || type.equals("")) {
    		return "";
    	}
    	
    	int lineType = Integer.parseInt(type);
    	logger.debug("lineType: "+lineType);
    	
    	switch (lineType) {
    	case 94: // type 94, ADSLine
    		return "ADSL";
    	case 124: // type 124, adsl interleave channel
    		return "Interleave";
    	case 125:
    		return "Fast";
    	case 37:
    		return "ATM";
    	case 49: // type 49, AAL5
    		return "AAL5";
    	default:
    		return "Other";
    	} 	    	
    }

	/**
	 * Turns a numeric admin status into its label by using the number as an index into
	 * MibParams.ifAdminStatusArray. Null or empty gives an empty string, non-numeric text is
	 * returned unchanged, and a number must lie within the array.
	 */
	public String getAdminStatusString(String adminStatus) {
	    if (adminStatus == null)
		return ("");
	    if (adminStatus.equals(""))
		return ("");

	    int t1 = 0;

	    try {
		t1 = Integer.parseInt(adminStatus);
	    } catch (Exception e) {
		return (adminStatus);
	    }

	    return (MibParams.ifAdminStatusArray[t1]);
	}

	/**
	 * Works like getAdminStatusString, but looks the number up in MibParams.ifOperStatusArray.
	 */
	public String getOperStatusString(String operStatus) {
	    if (operStatus == null)
		return ("");
	    if (operStatus.equals(""))
		return ("");

	    int t2 = 0;

	    try {
		t2 = Integer.parseInt(operStatus);
	    } catch (Exception e) {
		return (operStatus);
	    }

	    return (MibParams.ifOperStatusArray[t2]);
	}

	/**
	 * Reads the current admin status of the port's DSL interface with a single scalar SNMP get.
	 * The result is whatever snmpUtil.queryValues returns, and setDslStatus treats null as
	 * failure.
	 */
	public Object getDslStatus(int port) {
		int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
        String oid = ".1.3.6.1.2.1.2.2.1.7." + ifIndex;
        return snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
	}
    
	/**
	 * Sets the DSL interface admin status of a 1-based port (1 from enablePort, 2 from
	 * disablePort). It first reads the current value and sends no set when the value already
	 * matches, so no setResult follows in that case.
	 */
	public void setDslStatus(int port, int status) {
		Object oldStatus = getDslStatus(port);

		if (oldStatus == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
			return;
		}

		// The current value is compared by its string form, so it must parse as an integer.
		if (Integer.parseInt(((SnmpVar) oldStatus).toString()) == status) {
			return;
		}

		int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
        String oid = ".1.3.6.1.2.1.2.2.1.7." + ifIndex;
		try {
			// The set's outcome is reported to setResult through the config listener registered in
			// setupDefaultValue. The label names the operation for the result display.
			snmpUtil.setValues(oid, new SnmpInt(status), "PortStatusConfiguration");
		} catch (Exception e) {
			e.printStackTrace();
			setNormalCursor();
		}
	}
	
	//Get all PVCs of this device, grouped by port index.
	public boolean getPvcFromDB()
	{		
		// Returns false without touching the map when the storage API was not available at setup.
		if (userDbApi == null) {
			System.out.println("userDbAPI is null");
			return false;
		}
		
		// Clearing first keeps repeated customInit calls from adding each PVC twice.
		if (!portIndexMapPvcs.isEmpty())
			portIndexMapPvcs.clear();

		Vector pvcs = new Vector();
        Properties where = new Properties();
        where.setProperty("neName", getParameter("HOST"));
        where.setProperty("neType", String.valueOf(deviceType));
        
        try {
            // Selects AMAPVC records whose neName equals HOST and whose neType equals the current
            // device type. When none match, the method returns false and the map stays empty.
            pvcs = userDbApi.getObjects("AMAPVC", where);
            
            if (pvcs == null || pvcs.size() == 0)
            	return false;
            
            AMAPVC pvc = null;
            int port  = -1;
            
            Vector pvcsForThisPort = null;
        	
            // Groups records by their own port index. A new Vector is created the first time a
            // port appears, and re-putting it is harmless because the same Vector is stored again.
            for (int i = 0; i < pvcs.size(); i++) {
            	pvc = (AMAPVC) pvcs.elementAt(i);
                logger.debug(pvc);
                
                port = pvc.getPortIndex();
                
                pvcsForThisPort = (Vector)portIndexMapPvcs.get(new Integer(port));
                
                if (pvcsForThisPort == null) {
                	pvcsForThisPort = new Vector();
                }
                
                pvcsForThisPort.add(pvc);
                
                portIndexMapPvcs.put(new Integer(port), pvcsForThisPort);
            }
            
        } catch (Exception e) {
        	e.printStackTrace();
            return false;
        }        
        
        return true;
	}
	
	/**
	 * Resolves a parameter in this order: the parameter object, then the applet or, without one,
	 * Utility.getParameter. Built-in defaults cover a fixed set of names, and any other missing
	 * name returns null.
	 */
	public String getParameter(String name)
	{
	    if(po != null && po.getParameter(name) != null)
	        return (String)po.getParameter(name);
	    
	    String param = null;
	    if(applet != null)
	        param = applet.getParameter(name);
	    else
	    	param = (String)Utility.getParameter(name);
	    
	    if(param == null){
	    	
	    	if(name.equals("HOST"))
	            param = "localhost";
	    	if(name.equals("MS_HOST"))
	            param = "localhost";
	    	if(name.equals("MS_MODE"))
	            param = "3";
	    	if(name.equals("PORT"))
	            param = "161";
	    	if(name.equals("MS_PORT"))
	            param = "9001";
	    	if(name.equals("CLIENT_CLASS_NAME"))
	            param = "com.adventnet.management.transport.TcpClientTransportImpl";
	    	if(name.equals("CLIENT_SERVER"))
	            param = "TCP";
	    	if(name.equals("URLPREFIX"))
	    		param = "./projects/MiniDslamChassis/xml";
	    	if(name.equals("DEVICE_TYPE"))
	    		param = String.valueOf(5);
	    }
	    return  param;
	}

    /**
     * Sets the selected port's DSL admin status to 1, which the existing comment calls up.
     */
    public void enablePort() {
        int port = portCmb.getSelectedIndex() + 1;

        // ifAdminStatus up
        setDslStatus(port, 1);
    }

    /**
     * Sets the selected port's DSL admin status to 2, which the existing comment calls down.
     */
    public void disablePort() {
        int port = portCmb.getSelectedIndex() + 1;

        // ifAdminStatus down
        setDslStatus(port, 2);
    }

	/**
	 * Expects a Boolean new value: true runs the initial load through customInit, and false only
	 * disables the buttons.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if ((Boolean)evt.getNewValue()) {
			customInit(null);
		} else {
			setButtonState(false);
		}		
	}

	/**
	 * Reloads the current port in the same way a combo change does: clear the tables, show the
	 * busy cursor, rebuild the OIDs and start the query.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {		
		clearScreen();
		
   	 	setBusyCursor();
        setQueryOID();
        query.queryValues();
	}
	
    /**
     * Chooses enable or disable from the button's current label. QueryAdapter sets that label from
     * the DSL row's admin status, so it reflects the last completed query.
     */
    void dslStatusBtn_actionPerformed(ActionEvent e) {
    	if (dslStatusBtn.getText().equals("Enable DSL Port"))
    		enablePort();
    	else
    		disablePort();
	}
	
	/**
	 * Enter on the focused, enabled Refresh button acts like a click. The handler passes null
	 * because the action method ignores its event.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        if ((keyCode == KeyEvent.VK_ENTER) && refreshBtn.hasFocus()
            && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    /**
     * Enter on the focused, enabled status button acts like a click, with a null event as above.
     */
    public void dslStatusBtn_keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        if ((keyCode == KeyEvent.VK_ENTER) && dslStatusBtn.hasFocus()
            && dslStatusBtn.isEnabled()) {
        	dslStatusBtn_actionPerformed(null);
        }
    }
    
    /**
     * Receives each OID list's results by id and appends a table row. When the final id of the
     * refresh arrives, it restores the cursor and the buttons.
     */
    class QueryAdapter extends AskeyQueryAdapter {

        PortLayerStatus adaptee = null;

        public QueryAdapter(PortLayerStatus adaptee)
        {
            this.adaptee = adaptee;
        }
        
        /**
         * A non-null qResults holds the five values in the order set by setQueryOID. A null
         * qResults means that list failed, and the query's error code decides how the refresh
         * continues.
         */
        public void setQueryResultSet(SnmpVar[] qResults, int id)
        {
            if (qResults != null) {
                logger.debug("Created PVC For This Port: "+ portPvcNum+"; id: " + id);
                // The DSL line row also drives the status button label: admin status 1 offers
                // "Disable DSL Port", and anything else offers "Enable DSL Port".
                if (id == DSL) {
                	DefaultTableModel tModel = (DefaultTableModel) jTable1.getModel();
                	String[] resultData = new String[5];
                	
                	resultData[0] = getLineTypeString(qResults[1].toString());
                    resultData[1] = qResults[0].toString();
                    resultData[2] = getAdminStatusString(qResults[2].toString());
                    resultData[3] = getOperStatusString(qResults[3].toString());
                    resultData[4] = qResults[4].toString();

                    tModel.addRow(resultData);
                    
                    // ifAdminStatus up
                    if (((SnmpInt)qResults[2]).intValue() == 1) {
                    	dslStatusBtn.setText("Disable DSL Port");
                    }
                    else {
                    	dslStatusBtn.setText("Enable DSL Port");
                    }                    
                } else if (id == INTERLEAVE) {
                	// Interleave, fast and ATM rows go into the same interface table as the DSL
                	// row, in the order the results arrive.
                	DefaultTableModel tModel = (DefaultTableModel) jTable1.getModel();
                	String[] resultData = new String[6];
                	
                	resultData[0] = getLineTypeString(qResults[1].toString());
                    resultData[1] = qResults[0].toString();
                    resultData[2] = getAdminStatusString(qResults[2].toString());
                    resultData[3] = getOperStatusString(qResults[3].toString());
                    resultData[4] = qResults[4].toString();

                    tModel.addRow(resultData);
                } else if (id == FAST) {
                	DefaultTableModel tModel = (DefaultTableModel) jTable1.getModel();
                	String[] resultData = new String[6];
                	
                	resultData[0] = getLineTypeString(qResults[1].toString());
                    resultData[1] = qResults[0].toString();
                    resultData[2] = getAdminStatusString(qResults[2].toString());
                    resultData[3] = getOperStatusString(qResults[3].toString());
                    resultData[4] = qResults[4].toString();

                    tModel.addRow(resultData);
                } else if (id == ATM) {
                	DefaultTableModel tModel = (DefaultTableModel) jTable1.getModel();
                	String[] resultData = new String[6];
                	
                	resultData[0] = getLineTypeString(qResults[1].toString());
                    resultData[1] = qResults[0].toString();
                    resultData[2] = getAdminStatusString(qResults[2].toString());
                    resultData[3] = getOperStatusString(qResults[3].toString());
                    resultData[4] = qResults[4].toString();

                    tModel.addRow(resultData);
                    
                    // With no PVCs the ATM list is the last one registered, so its arrival ends
                    // the refresh.
                    if(portPvcNum == 0 ){
                    	setNormalCursor();
						setButtonState(true);
                    }
                } else if (id >= AAL5 && id < EOA) {
                    // AAL5 rows (ids 5 to 12) put the PVC number in the first column, e.g. id 6
                    // gives "2"; the interface type value is not shown.
                    DefaultTableModel tModel = (DefaultTableModel) aal5Table.getModel();
                    String resultData[] = new String[6];
                    resultData[0] = "" + (id - AAL5 + 1);
                    resultData[1] = qResults[0].toString();                    
                    resultData[2] = getAdminStatusString(qResults[2].toString());
                    resultData[3] = getOperStatusString(qResults[3].toString());
                    resultData[4] = qResults[4].toString();
                    tModel.addRow(resultData);
                    
                } else if (id >= EOA && id < EOA + 8 ) {
                    DefaultTableModel tModel = (DefaultTableModel) eoaTable.getModel();
                    String resultData[] = new String[6];

                    // EOA numbering works the same way: id 14 gives PVC "2".
                    resultData[0] = "" + (id - EOA + 1);
                    resultData[1] = qResults[0].toString();
                    resultData[2] = getAdminStatusString(qResults[2].toString());
                    resultData[3] = getOperStatusString(qResults[3].toString());
                    resultData[4] = qResults[4].toString();

                    tModel.addRow(resultData);
                    
                    // For a port with two PVCs the last EOA id is 13+2-1 = 14, and only that
                    // result re-enables the buttons.
                    if(id == EOA + portPvcNum -1){                    
                    	setButtonState(true);
                    	setNormalCursor();
                    }
                }
            } else {
            	// Error code 2 is taken as a per-interface failure that is only skipped. It still
            	// counts as the end of the refresh when it is the last EOA id, or the ATM id of a
            	// port with no PVCs, so the buttons are not left disabled.
            	if(query.getErrorCode() == 2){
         			
            		if(id == EOA + portPvcNum -1 || (portPvcNum == 0 && id == ATM)){//last query of this port
	    	    		setNormalCursor();
	    	    		setButtonState(true);
                    }
         			return;
         		}
                // Any other error ends the refresh early: the cursor and buttons are restored and
                // the rest of the query is stopped, either after the timeout message or together
                // with the query's error text.
                setNormalCursor();
                setButtonState(true);

                // query timed out
                if (query.getErrorCode() == 22) {
                    // After a timeout the query is stopped before the message is shown, and the
                    // buttons are briefly disabled and then re-enabled around the dialog.
                    query.breakQuery();
                    setButtonState(false);
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"QUERY Result","Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                    setNormalCursor();
                    setButtonState(true);
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),query.getErrorString());
                    query.breakQuery();
                }
            }
        }
    }
}
