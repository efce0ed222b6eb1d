/*
 * Lists subscriber records from user storage in a sortable table, and adds, changes or deletes
 * them through a modal dialog. A query runs on its own thread through `run` and `getValue`.
 * `getValue` turns the filter fields into storage criteria and finds NE IP addresses in the
 * topology. For each record tied to an NE it reads port state over SNMP before adding a row. Two
 * chains of combo boxes cascade: the filter row (`jComboBox1` → `jTextField7` →
 * `jTextField8`/`9`/`10`) and the dialog (`locationCB` → `neCB` → `shelfCB`/`slotCB`/`portCB`).
 * `customInit` must follow construction to create the dialog, fill the filter locations and start
 * the first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SubscriberManagement;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable lets `run` perform a query on a new thread, and ConfigResultListener lets the SNMP
 * helper deliver set results to `setResult`.
 */
public class SubscriberManagement_Screen extends JPanel implements CustomInterface,  Runnable, ConfigResultListener
{   
    /**
     * Extra export settings, set through `setProperties` and handed to the export dialog as
     * default headers. They stay null until that call.
     */
    Properties props = null;
    
    /**
     * Storage for the records. Each record is read, added, updated and deleted by its subscriber
     * ID as the key.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * One parameter object shared by every SNMP read. `getValue` overwrites its parameters with
     * each device's host and communities before the query, so the helper always targets the device
     * set last.
     */
    private ParameterObject po = new ParameterObject(); 
    private Applet applet = null;
    /**
     * Created in `jbInit` with the applet given to the constructor. `customInit` and
     * `getPortSetting` depend on it being set.
     */
    private SNMPUtil miniDslamUtil = null; 
    
    /**
     * Holds only the most recently started query thread. `stopQueryThread` interrupts this one and
     * no earlier one.
     */
    private Thread queryThread = null;
    /**
     * Monitor held for the whole of `run`, so overlapping queries clear and fill the table one
     * after another instead of interleaving rows.
     */
    private final Object queryLock = new Object();
    
    /**
     * Values for `actionType`. They pick whether OK runs `add` or `modify`.
     */
    public static final int ADD    = 1;
    public static final int MODIFY = 2;

    /**
     * Written by the Add and Modify handlers and read by `okBtn_actionPerformed`. It starts as
     * ADD.
     */
    private int actionType = ADD; 

    /**
     * Built by `initTable`. Query rows are added to it and `clearScreen` empties it.
     */
    SortTableModel sortTableModel = null;
    /**
     * Modal dialog showing `cfgPanel`. It stays null until `customInit` creates it, so the Add and
     * Modify handlers, which show it, need `customInit` to have run.
     */
    JDialog cfgDlg = null;
    /**
     * The location listener instance that `customInit` registers. The Add and Modify handlers
     * remove and re-add this same instance while they rebuild the location list.
     */
    SubscriberManagement_Screen_locationCB_actionAdapter action1
        = new SubscriberManagement_Screen_locationCB_actionAdapter(this);    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * One border object shared by the main panels and the dialog panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * Filter fields for subscriber ID, name and telephone. Each non-empty text becomes an exact
     * storage criterion in `getValue`.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton queryBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    SortTable jTable1 = new SortTable();
    /**
     * While checked, rows for records that have an NE IP are shown. Toggling it also enables or
     * disables the location, NE, shelf, slot and port filters.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    /**
     * While checked, rows for records without an NE IP are shown.
     */
    JCheckBox jCheckBox2 = new JCheckBox();
    /**
     * Content of the add/modify dialog: the fields in `jPanel4` and OK and Cancel in `jPanel5`.
     */
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    /**
     * Dialog fields for ID, name and telephone. The ID field is read-only in modify mode, because
     * the ID is the storage key.
     */
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    /**
     * Dialog cascade. A location fills the NE names, and an NE fills the shelf, slot and port
     * lists. `add` and `modify` store the shelf, slot and port as selected index plus one.
     */
    JComboBox locationCB = new JComboBox();
    JComboBox neCB = new JComboBox();
    JComboBox shelfCB = new JComboBox();
    JComboBox slotCB = new JComboBox();
    JComboBox portCB = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    /**
     * Filter cascade. `jComboBox1` holds "none" and the locations, `jTextField7` the NE names, and
     * `jTextField8` to `jTextField10` the shelf, slot and port values as text.
     */
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jTextField7 = new JComboBox();
    JComboBox jTextField8 = new JComboBox();
    JComboBox jTextField9 = new JComboBox();
    JComboBox jTextField10 = new JComboBox();
    JButton serviceBtn = new JButton();
    public JButton closeBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    
    /**
     * Builds the panel without an applet, so the SNMP helper is created with a null applet. An
     * exception from `jbInit` is only printed and leaves the panel partly built.
     */
    public SubscriberManagement_Screen() 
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
    public SubscriberManagement_Screen(Applet applet) 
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
     * Builds the main panel and the dialog panel, wires every listener, creates the table,
     * disables Delete and Modify, and creates the SNMP helper. `customInit` completes the setup
     * later.
     */
    private void jbInit() throws Exception 
    {	
        setLayout(borderLayout1);
        
        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(247, 200));
        jPanel1.setPreferredSize(new Dimension(48, 200));
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
 
        jLabel1.setText("ID: ");
        jLabel2.setText("Name: ");
        jLabel3.setText("Tel: ");        
        addBtn.setToolTipText("");
        addBtn.setText("Add");
        addBtn.addActionListener(new SubscriberManagement_Screen_addBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new SubscriberManagement_Screen_modifyBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new SubscriberManagement_Screen_deleteBtn_actionAdapter(this));
        queryBtn.setText("Query");
        queryBtn.addActionListener(new SubscriberManagement_Screen_queryBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SubscriberManagement_Screen_exportBtn_actionAdapter(this));
        jCheckBox1.setText("Subscriber");
        jCheckBox1.addActionListener(new SubscriberManagement_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("Ordering");
        jTable1.addFocusListener(new SubscriberManagement_Screen_jTable1_focusAdapter(this));
        
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
        jPanel5.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new SubscriberManagement_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addActionListener(new SubscriberManagement_Screen_okBtn_actionAdapter(this));
        jLabel4.setText("Subscriber ID: ");
        jLabel5.setText("Name: ");
        jLabel6.setText("Telephone: ");
        jLabel7.setText("Location: ");
        jLabel8.setText("NE: ");
        jLabel9.setText("Shelf: ");
        jLabel10.setText("Slot: ");
        jLabel11.setText("Port: ");        
        jTable1.addMouseListener(new SubscriberManagement_Screen_jTable1_mouseAdapter(this));
        neCB.addActionListener(new SubscriberManagement_Screen_neCB_actionAdapter(this));
        jLabel12.setText("Location: ");
        jLabel13.setText("NE: ");
        jLabel14.setText("Shelf: ");
        jLabel15.setText("Slot: ");
        jLabel16.setText("Port: ");
        
        serviceBtn.setText("Service");
        serviceBtn.addActionListener(new SubscriberManagement_Screen_serviceBtn_actionAdapter(this));
        closeBtn.setText("Close");
        closeBtn.addActionListener(new SubscriberManagement_Screen_closeBtn_actionAdapter(this));
        
        // The filter NE, shelf, slot and port boxes are editable, so a user can type a value that
        // is not listed. `getValue` reads whatever `getSelectedItem` returns, typed text included.
        jTextField7.setMinimumSize(new Dimension(85, 24));
        jTextField7.setPreferredSize(new Dimension(85, 24));
        jTextField7.setEditable(true);
        jTextField7.addActionListener(
            new SubscriberManagement_Screen_jTextField7_actionAdapter(this));        
        jTextField8.setMinimumSize(new Dimension(85, 24));
        jTextField8.setPreferredSize(new Dimension(85, 24));
        jTextField8.setEditable(true);        
        jTextField9.setMinimumSize(new Dimension(85, 24));
        jTextField9.setPreferredSize(new Dimension(85, 24));
        jTextField9.setEditable(true);
        jTextField10.setMinimumSize(new Dimension(85, 24));
        jTextField10.setPreferredSize(new Dimension(85, 24));
        jTextField10.setEditable(true);        
        jComboBox1.setMinimumSize(new Dimension(85, 24));
        jComboBox1.setPreferredSize(new Dimension(85, 24));
        jComboBox1.addActionListener(
            new SubscriberManagement_Screen_jComboBox1_actionAdapter(this));
        jTextField3.setMinimumSize(new Dimension(85, 24));
        jTextField3.setPreferredSize(new Dimension(85, 24));
        jTextField2.setMinimumSize(new Dimension(85, 24));
        jTextField2.setPreferredSize(new Dimension(85, 24));
        jTextField1.setMinimumSize(new Dimension(85, 24));
        jTextField1.setPreferredSize(new Dimension(85, 24));
        locationCB.addActionListener(new SubscriberManagement_Screen_locationCB_actionAdapter(this));
        
        // Main layout: the button row at the bottom, the filter grid at the top, and the table in
        // a scroll pane filling the middle.
        add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(addBtn, null);
        jPanel3.add(modifyBtn, null);
        jPanel3.add(deleteBtn, null);
        jPanel3.add(queryBtn, null);
        jPanel3.add(serviceBtn, null);
        jPanel3.add(exportBtn, null);
        jPanel3.add(closeBtn, null);
        add(jPanel1, BorderLayout.NORTH);
        add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn, null);
        jPanel5.add(cancelBtn, null);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        
        // Dialog grid: labels in column 0 and inputs in column 1, rows 0 to 7 in the order ID,
        // name, telephone, location, NE, shelf, slot, port.
        jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 73, 0, 0), 0, 0));
        jPanel4.add(jLabel11, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 37, 53), 0, 0));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 41), 0, 0));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 16), 0, 0));
        jPanel4.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 28), 0, 0));
        jPanel4.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 73, 0, 58), 0, 0));
        jPanel4.add(jLabel9, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 47), 0, 0));
        jPanel4.add(jLabel10, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
        	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 54), 0, 0));
        jPanel4.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 139, 0));
        jPanel4.add(locationCB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(shelfCB, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
        	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(slotCB, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(jTextField4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(36, 25, 0, 72), 139, 0));
        jPanel4.add(jTextField5, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 139, 0));
        jPanel4.add(neCB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 25, 0, 72), 116, 0));
        jPanel4.add(portCB, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 37, 72), 116, 0));
        // Filter grid: columns 0 and 1 hold ID, name, telephone and the two check boxes, and
        // columns 2 and 3 hold location, NE, shelf, slot and port.
        jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(9, 10, 0, 0), 134, 0));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 30, 0, 22), 0, 0));
		jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 0, 0));
		jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 30, 0, 17), 0, 0));
		jPanel1.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 10, 0, 0), 134, 0));
		jPanel1.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 10, 0, 0), 134, 0));
		jPanel1.add(jCheckBox1, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 10, 0, 6), 128, -3));
		jPanel1.add(jCheckBox2, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 15, 6), 140, -3));
		jPanel1.add(jLabel12, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 31, 0, 0), 0, 0));
		jPanel1.add(jLabel13, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 31, 0, 30), 0, 0));
		jPanel1.add(jLabel14, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 31, 0, 19), 0, 0));
		jPanel1.add(jLabel15, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 31, 0, 26), 0, 0));
		jPanel1.add(jLabel16, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 31, 15, 25), 0, 0));
		jPanel1.add(jTextField10, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 17, 15, 45), 134, 0));
		jPanel1.add(jTextField9, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 17, 0, 45), 134, 0));
				jPanel1.add(jTextField8, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 17, 0, 45), 134, 0));
				jPanel1.add(jTextField7, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 17, 0, 45), 134, 0));
				jPanel1.add(jComboBox1, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 17, 0, 45), 134, 0));

		initTable();
        
        // Delete and Modify wait until the table gains focus with a row selected.
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(this);    
        
        miniDslamUtil = new SNMPUtil(applet);  
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel so SNMP configuration results reach `setResult`.
        miniDslamUtil.setConfigResultListener(this);
    }
    /**
     * Creates the twelve-column model with every cell read-only. The column order matches the
     * `args` array that `getValue` builds, and columns 10 and 11 get the status renderers.
     */
    public void initTable() 
    {
        String[] columnNames = 
        {
            "ID", "Name", "Telephone", "Location", "NE", "NE IP Address", 
            "Shelf", "Slot", "Port", "Service Type", "Admin Status", "Link Status"
        };
        sortTableModel = new SortTableModel(columnNames, 0) 
        {
            public boolean isCellEditable(int row, int column) 
            {
                return false;
            }
        };
        // The model is given both to the sort support and to the table, so sorting and display use
        // the same rows.
        jTable1.setSortTableModel(sortTableModel);
        
        jTable1.setModel(sortTableModel);   
        
        for (int i = 0; i < jTable1.getColumnCount(); i++)
    	{
            // Index 10 is "Admin Status" and 11 is "Link Status". Every other column uses the
            // multi-colour renderer.
            if (i == 10)
    		    jTable1.getColumnModel().getColumn(i).setCellRenderer(
    		        new AdminStatusCellRenderer(SwingConstants.CENTER));        
            else if(i == 11)
            	jTable1.getColumnModel().getColumn(i).setCellRenderer(
    		        new LinkStatusCellRenderer(SwingConstants.CENTER));         
            else
            	jTable1.getColumnModel().getColumn(i).setCellRenderer(
    		        new MultiColorTableCellRenderer());
    	}
    }    
    public void setProperties(Properties props)
    {
        this.props = props;
    }
    
    /**
     * Puts the panel in the dialog and makes it modal, so `setVisible(true)` blocks until OK or
     * Cancel hides it. The fixed 420 by 450 size replaces the packed size, and the dialog is then
     * centred.
     */
    void initCfgDialog(JDialog cfgDlg, JPanel cfgPanel)
    {
        cfgDlg.getContentPane().add(cfgPanel);    
        cfgDlg.setModal(true);
        cfgDlg.setTitle("Subscriber");       
        cfgDlg.pack();
        cfgDlg.setSize(420, 450);
        UIUtil.centerWindow(cfgDlg);
    }    
    /**
     * Appends the keys of all children of a location to the dialog's location box, then recurses
     * into each child. For example, root children A and B, with A1 under A and B1 under B, come
     * out as A, B, A1, B1. `nameKind` is only tested for null and passed down, and the key is
     * always what gets added.
     */
    public void insertChildLocation(MapLocation maplocation, String nameKind)
    {
    	try
    	{
    		TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    		Properties properties = new Properties();
    		properties.setProperty("parentKey", maplocation.getName());
    		// Children are found by parentKey equal to the parent's name. An exception stops only
    		// the branch being walked.
    		Vector vector = topoapi.getObjects("MapLocation", properties);
    		for(int i = 0; i < vector.size(); i++)
    		{
    			MapLocation maplocation1 = (MapLocation)vector.get(i);
    			locationCB.addItem(maplocation1.getKey());
    		}

    		for(int j = 0; j < vector.size(); j++)
    		{
    			MapLocation maplocation2 = (MapLocation)vector.get(j);
    			if(nameKind == null)
    				insertChildLocation(maplocation2, maplocation2.getDisplayName());
    			else
    				insertChildLocation(maplocation2, maplocation2.getKey());
    		}
    	}
    	catch(Exception e)
    	{ 
    		e.printStackTrace();
    	}
    }
    /**
     * Fills the filter location box. "none" sits at index 0, which `getValue` treats as no
     * location filter. The root follows as a `LocationItem` whose text is its name, then every
     * descendant as a key string.
     */
    void addLocation0()
    {
		jComboBox1.addItem("none");
    	try
		{
			TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    		// If the root lookup throws, only "none" remains in the box.
    		MapLocation maplocation = (MapLocation)topoapi.getByName("rootlocation");
    		jComboBox1.addItem(new LocationItem("rootlocation", "rootlocation"));
			insertChildLocation0(maplocation, null);
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
    }   
    /**
     * Same depth-first walk as `insertChildLocation`, filling the filter location box `jComboBox1`
     * instead.
     */
    public void insertChildLocation0(MapLocation maplocation, String nameKind)
    {
    	try
    	{
    		TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    		Properties properties = new Properties();
    		properties.setProperty("parentKey", maplocation.getName());
    		Vector vector = topoapi.getObjects("MapLocation", properties);
    		for(int i = 0; i < vector.size(); i++)
    		{
    			MapLocation maplocation1 = (MapLocation)vector.get(i);
    			jComboBox1.addItem(maplocation1.getKey());
    		}

    		for(int j = 0; j < vector.size(); j++)
    		{
    			MapLocation maplocation2 = (MapLocation)vector.get(j);
    			if(nameKind == null)
    				insertChildLocation0(maplocation2, maplocation2.getDisplayName());
    			else
    				insertChildLocation0(maplocation2, maplocation2.getKey());
    		}
    	}
    	catch(Exception e)
    	{ 
    		e.printStackTrace();
    	}
    }  
    /**
     * Fills the dialog location box after the caller has added "none". Unlike `addLocation0`, it
     * adds the root as its string, so this box holds only strings, and `modifyBtn_actionPerformed`
     * can select a location by the table's text.
     */
    void addLocation()
    {
    	try
		{
			TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    		MapLocation maplocation = (MapLocation)topoapi.getByName("rootlocation");
    		locationCB.addItem(new LocationItem("rootlocation", "rootlocation").toString());
			insertChildLocation(maplocation, null);
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
    }   
    
    /*********************************************************************
     * Common use methods for actively bean.
     *********************************************************************/
    public void customInit(Applet applet)
    {	
        // Points the SNMP helper at the shared parameter object, then builds the dialog on the
        // panel's frame. Both check boxes start checked, so both kinds of rows show. Export is
        // hidden, and the filter locations are filled before the first query starts.
        miniDslamUtil.setParameterObject(po);
    	cfgDlg = new JDialog(UIUtil.getFrame(this));
    	initCfgDialog(cfgDlg, cfgPanel);
    	        
        jCheckBox1.setSelected(true);
        jCheckBox2.setSelected(true);
        
        locationCB.addActionListener(action1);
        
        exportBtn.setVisible(false);
        
        addLocation0();
        startQueryThread();
    }
    /**
     * Interrupts the latest query thread and forgets it.
     */
    public void destroy()
    {
        stopQueryThread();
    }
    /**
     * Starting a query does not stop an earlier query thread. Because run holds queryLock, the
     * queries fill the table one after another.
     */
    public void startQueryThread()
    {
    	queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    public void stopQueryThread() 
    {
        if(queryThread != null) 
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }    
    /**
     * Removes every row and keeps the columns.
     */
    public void clearScreen()
    {
        jTable1.getSortTableModel().setRowCount(0);
    }
    /**
     * Under `queryLock` it sets the busy cursor, disables the buttons, clears the table and fills
     * it. It then re-enables only Query, Add and Export, so Modify and Delete stay off until the
     * table regains focus with a selection. These Swing calls are made from the query thread.
     */
    public void run()
    {
        synchronized (queryLock) {
            setBusyCursor();
            setBtnState(false);
            clearScreen();
            getValue();
            queryBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            setNormalCursor();
        }
    }  
    /**
     * Returns the IP addresses of devices whose parentKey equals the selected filter location and
     * whose type passes the two-type filter. Devices in deeper locations are not included. On an
     * exception the vector is returned empty or partly filled.
     */
    public Vector getAllIP0()
    {
    	String node = jComboBox1.getSelectedItem().toString();
    	Vector ip = new Vector();
    	IPDSLAMDevice ipdslamdevice = null;
    	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    	Properties properties = new Properties();
		properties.setProperty("parentKey", node);
		try
		{
			Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
			for(int i = 0; i < vector.size(); i++)
			{
			    ipdslamdevice = (IPDSLAMDevice)vector.get(i);		
                if(ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
                		|| ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
                {
            		ip.add(ipdslamdevice.getIpAddress());
                }
			}
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
		
		return ip;
    }    
    /**
     * Returns the IPs of devices of the two accepted types whose display name equals the NE filter
     * text, in any location. Several devices with that name give several IPs and so several query
     * passes.
     */
    public Vector getAllIP1()
    {
    	String node = jTextField7.getSelectedItem().toString();
    	Vector ip = new Vector();
    	IPDSLAMDevice ipdslamdevice = null;
    	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    	Properties properties = new Properties();
		properties.setProperty("displayName", node);
		try
		{
			Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
			for(int i = 0; i < vector.size(); i++)
			{
			    ipdslamdevice = (IPDSLAMDevice)vector.get(i);		
                if(ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
                		|| ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
                {
            		ip.add(ipdslamdevice.getIpAddress());
                }
			}
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
		
		return ip;
    }    
    /**
     * Returns the IP of the first device matching both the filter location (as parentKey) and the
     * NE name. No type filter is applied. It returns null when nothing matches or the lookup
     * throws.
     */
    public String getAllIP2()
    {
    	String node = jComboBox1.getSelectedItem().toString();
    	String node2 = jTextField7.getSelectedItem().toString();
    	String ipadd = null;
    	IPDSLAMDevice ipdslamdevice = null;
    	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    	Properties properties = new Properties();
		properties.setProperty("parentKey", node);
		properties.setProperty("displayName", node2);
		try
		{
			Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
			if(vector != null && vector.size() != 0)
    		{
				ipdslamdevice = (IPDSLAMDevice)vector.get(0);
    		   
                ipadd = ipdslamdevice.getIpAddress();
    		}
			
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
		
		return ipadd;
    }     
    /**
     * Runs one query into the table. It builds storage criteria from the non-empty filters and
     * decides how many passes to make. Each pass fetches records and turns each into a row with
     * topology and SNMP data. `i` is the number of passes and `neIPs` gives each pass its NE IP.
     */
    public void getValue()
    {
        String subID   = jTextField1.getText();
        String subName = jTextField2.getText();
        String subTel  = jTextField3.getText();
        String neName;
        if (jTextField7.getSelectedItem() != null)
        	neName = jTextField7.getSelectedItem().toString();
        else 
        	neName = "";
        String shelf;
        if (jTextField8.getSelectedItem() != null)
        	shelf = jTextField8.getSelectedItem().toString();
        else 
        	shelf = "";
        String slot;
        if (jTextField9.getSelectedItem() != null)
        	slot = jTextField9.getSelectedItem().toString();
        else
        	slot = "";
        String port;
        if (jTextField10.getSelectedItem() != null)
        	port = jTextField10.getSelectedItem().toString();
        else
        	port = "";
        
        // By default there is a single pass with no NE IP list. `neIPs` stays null unless one of
        // the first two NE cases below applies.
        int i = 1;
        Vector neIPs = null;
        Iterator iterator;
        Properties properties = new Properties();
        // The criteria become null only when every text filter is empty and the location is at
        // index 0. None of the setters below runs in that case, since each needs a non-empty field
        // or another index, so storage gets a null filter.
        if (subID.equals("") && subName.equals("")
        		&& subTel.equals("") && !(jComboBox1.getSelectedIndex() != 0)
        		&& neName.equals("") && shelf.equals("")
        		&& slot.equals("") && port.equals(""))
        	properties = null;
        if (subID.equals("") == false) 
        	properties.setProperty("SubID", subID);
        if (subName.equals("") == false)
        	properties.setProperty("SubName", subName);
        if (subTel.equals("") == false)
        	properties.setProperty("SubTel", subTel);
        if (shelf.equals("") == false)
        	properties.setProperty("SubShelf", shelf);       
        if (slot.equals("") == false)
        	properties.setProperty("SubSlot", slot);
        if (port.equals("") == false)
        	properties.setProperty("SubPort", port);        
        // Location chosen and no NE name: one pass per qualifying device under that location. For
        // example, two devices give `i` = 2, and the two passes share every other criterion but
        // differ in SubNEIP. No devices give zero passes and an empty table.
        if (!(jComboBox1.getSelectedIndex() == 0) && neName.equals(""))
        {
        	neIPs = getAllIP0();
        	i = neIPs.size();
        }
        // NE name typed with no location: one pass per device of that name anywhere.
        if (neName.equals("") == false && jComboBox1.getSelectedIndex() == 0)
        {
        	neIPs = getAllIP1();
        	i = neIPs.size();
        }
        // Both chosen: a single pass with the one matching IP, or an empty SubNEIP when none
        // matches. `getAllIP2` runs twice here, each time a topology query.
        if (neName.equals("") == false && !(jComboBox1.getSelectedIndex() == 0))
        {
        	if (getAllIP2() != null)
        		properties.setProperty("SubNEIP", getAllIP2());
        	else
        		properties.setProperty("SubNEIP", "");
        }
        for (int j = 0; j < i; j++)
        {	
	        try
	        {
	            // Overwrites the SubNEIP of the previous pass, so the other criteria carry over
	            // unchanged.
	            if (neIPs != null)
	            	properties.setProperty("SubNEIP", neIPs.get(j).toString());
	            Vector vector = storageAPI.getObjects("SubscriberManagement", properties);        
	            // An empty result for one IP skips only that pass. The remaining IPs in `neIPs`
	            // are still queried.
	            if(vector == null || vector.size() == 0) 
	            	continue;
	            iterator = null;
	            for(iterator = vector.iterator(); iterator.hasNext();)
	            {
	                // One entry per table column. Entries not assigned below stay null in the row.
	                String args[] = new String[12];
	                SubscriberManagement subscribermanagement = (SubscriberManagement)iterator.next();
                    // String concatenation turns a null field into the text "null".
                    args[0] = "" + subscribermanagement.getSubID();
	            	args[1] = "" + subscribermanagement.getSubName();
	            	args[2] = "" + subscribermanagement.getSubTel();
	                // Records with a non-empty NE IP take this branch and show only while
	                // `jCheckBox1` is checked. The rest take the else branch and show only while
	                // `jCheckBox2` is checked. The topology and SNMP work below runs even when the
	                // row will not be added.
	                if (subscribermanagement.getSubNEIP() != null 
	                		&& subscribermanagement.getSubNEIP().equals("") == false)
	                {
                    	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();	
                    	IPDSLAMDevice ipdslamdevice = null;
                        Properties properties2 = new Properties();
                        properties2.setProperty("ipAddress", subscribermanagement.getSubNEIP());
                        Vector vector2 = topoapi.getObjects("IPDSLAMDevice", properties2);
                        // The first device whose `ipAddress` matches supplies the Location and NE
                        // columns. With no such device this subscriber is skipped.
                        if (vector2 == null || vector2.size() == 0)
                        	continue;
                        ipdslamdevice = (IPDSLAMDevice)vector2.get(0);
		            	// The Location column is the device's parentKey and the NE column its
		            	// display name. `modifyBtn_actionPerformed` later selects the dialog boxes
		            	// by these texts.
		            	args[3] = "" + ipdslamdevice.getParentKey();
		            	args[4] = "" + ipdslamdevice.getDisplayName();
		            	args[5] = "" + subscribermanagement.getSubNEIP();
                        args[6] = "" + subscribermanagement.getSubShelf();
                        args[7] = "" + subscribermanagement.getSubSlot();
                        args[8] = "" + subscribermanagement.getSubPort();
                        // Port state is read only when the topology object named "IF-" plus the NE
                        // IP has status 5. Otherwise the three state columns get unknown text. An
                        // exception here, for example when no object has that name, goes to the
                        // catch at the end of the pass, and the rest of that pass's records are
                        // not added.
                        if (topoapi.getByName("IF-" + subscribermanagement.getSubNEIP()).getStatus() 
                        		== 5)
                        {
                        	// Builds the SNMP target from the device: host, read and write
                        	// community, and port. It goes into the shared parameter object and is
                        	// handed to the helper before the read.
                        	Properties properties3 = new Properties();
                            properties3.setProperty("ManagedObjectName", ipdslamdevice.getIpAddress()); 
                            properties3.setProperty("HOST", ipdslamdevice.getIpAddress());
                            properties3.setProperty("COMMUNITY", ipdslamdevice.getCommunity());
                            properties3.setProperty("WRITECOMMUNITY", ipdslamdevice.getWriteCommunity());
                            properties3.setProperty("PORT", "" + ipdslamdevice.getSnmpport());
                            po.setParameters(properties3);
        			        miniDslamUtil.setParameterObject(po);
                        	// The ifIndex comes from the record's shelf, slot and port, so each
                        	// subscriber's port is read separately.
                        	SnmpVar[] aportEntry = (SnmpVar[])getPortSetting(
                        	        IfIndex.SSPtoIfIndex(subscribermanagement.getSubShelf(), 
                        					subscribermanagement.getSubSlot(), subscribermanagement.getSubPort()));                         	
                            // The `aportEntry` indices follow the OID order in `getPortSetting`: 0
                            // is ifAdminStatus, 1 is ifOperStatus and 2 is the value used for the
                            // service type. A null return from `getPortSetting` skips this
                            // subscriber.
                            if (aportEntry == null)
                            	continue;
                            // The admin values 1, 2 and 3 map to Enable, Disable and Testing. Any
                            // other value leaves column 10 null.
                            if (aportEntry[0].toString().equals("1"))
                    		{
                                args[10] = "Enable";
                    		}
                    		else if (aportEntry[0].toString().equals("2"))
                    		{
                    		 	args[10] = "Disable";
                    		}
                    		else if (aportEntry[0].toString().equals("3"))
                    		{
                        		args[10] = "Testing";
                    		}
                    		// The link values 1, 2 and 3 map to Up, Down and Testing. Any other
                    		// value leaves column 11 null.
                    		if (aportEntry[1].toString().equals("1"))
                    		{
                        		args[11] = "Up";
                    		}
                    		else if (aportEntry[1].toString().equals("2"))
                    		{
                        		args[11] = "Down";
                    		}
                    		else if (aportEntry[1].toString().equals("3"))
                    		{
                        		args[11] = "Testing";
                    		}
                    		// Each service type accepts two alternative values of the third
                    		// variable, compared as text. Anything else gets the unknown text.
                    		if (aportEntry[2].toString().equals("11") 
                    				|| aportEntry[2].toString().equals("458763"))
                    		{
                        		args[9] = "ADSL";
                    		}
                    		else if (aportEntry[2].toString().equals("20") 
                    				|| aportEntry[2].toString().equals("458772"))
                    		{
                        		args[9] = "SHDSL";
                    		}
                    		else if (aportEntry[2].toString().equals("19") 
                    				|| aportEntry[2].toString().equals("458771"))
                    		{
                        		args[9] = "VDSL";
                    		}
                    		else
                    		{
                    			args[9] = "Unkonw";
                    		}
                        }
                        else
                        {
                            args[9] = "Unkonw";  
                            args[10] = "Unknown";
                            args[11] = "Unknown";
                        }
                        if (jCheckBox1.isSelected())
	                        ((DefaultTableModel)jTable1.getModel()).addRow(args);
	                }
	                else
	                {
	                	// Records without an NE get blank location fields and "Unknown" statuses,
	                	// so `modifyBtn_actionPerformed` can recognise them by the empty Location
	                	// cell.
	                	args[3] = "";
	                	args[4] = "";
	                	args[5] = "";
	                	args[6] = "";
	                	args[7] = "";
	                	args[8] = "";
	                	args[9] = "";
	                	args[10] = "Unknown";
	                	args[11] = "Unknown";	
	                    if (jCheckBox2.isSelected())
	                    	((DefaultTableModel)jTable1.getModel()).addRow(args);
	                }	            
	            }
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
        }
    }
    
    /**
     * Reads three variables of one port in a single multi-variable request. The first two are
     * standard interface-table columns indexed by ifIndex, and the third is indexed by a derived
     * physical index. On a null or SnmpNull result it shows the timeout message or the helper's
     * last error and returns null. It shows this once per subscriber whose read fails.
     */
    Object getPortSetting(String ifIndex)
    {
        // Keeps the first three characters of the physical index and appends "00". For example,
        // "10203" becomes "10200". This line runs before the try, so a result shorter than three
        // characters throws to the caller's catch instead of returning null.
        String physicalIndex = IfIndex.IfIndextoPhysicalIndex(ifIndex).substring(0,3)+"00";
        String[] oids = {
                   ".1.3.6.1.2.1.2.2.1.7."+ifIndex,
                   ".1.3.6.1.2.1.2.2.1.8."+ifIndex,
                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.2."+physicalIndex
                   };
        try
        {
             Object obj = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
             if (obj == null || obj instanceof SnmpNull)
             {
                 if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
                 {
                     SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                         "Time out. Maybe device is unreachable or SNMP community is read only.", 
                         0); 
                 }
                 else
                 {
                     SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                         miniDslamUtil.getLastErrorString(), 0);
                 }
                 return null;
             }
             else
             {
                  return obj;
             }
        }
        catch(Exception e)
        {
             e.printStackTrace();
             return null;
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
     * Sets all five main buttons together. Service and Close are not touched.
     */
    public void setBtnState(boolean state)
    {
        deleteBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        queryBtn.setEnabled(state);
        exportBtn.setEnabled(state);
    }
    /**
     * Called by the SNMP helper with a configuration result. A failure shows either the timeout
     * message or the detailed result, and the cursor is reset in every case.
     */
    public void setResult(ConfigResultEvent event)
    {
        Vector result = SNMPUtil.getConfigResult(event);
        if(SNMPUtil.isConfigSuccess(result) == false) 
        {
            if(SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.", 
                    0); 
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }
        setNormalCursor();
    }    
    /**
     * Runs the panel alone in a closing frame. `customInit` is not called, so the filter
     * locations, the dialog and the first query are not set up, and `SNMPUtil.initForTest`
     * receives the panel.
     */
    public static void main(String[] args)
    {
        JFrame jFrame = new JFrame();
        jFrame.setTitle("Subscriber");
        jFrame.setSize(600, 480);
        SubscriberManagement_Screen panel = new SubscriberManagement_Screen();
        jFrame.getContentPane().add(panel);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
        SNMPUtil.initForTest(panel);
    }    
    /**
     * After confirmation it deletes the record whose ID is in column 0 of the selected row, then
     * re-queries. Any exception, including one with no row selected, is swallowed, and the query
     * still runs.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
                "Are you sure to delete?", "Subscriber", 
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, 
                null) != JOptionPane.YES_OPTION) 
        {
            return;
        }
        // The buttons disabled here come back through `run`, except Modify and Delete.
        setBusyCursor();
        setBtnState(false);
        try 
        {
            int selectedRow = jTable1.getSelectedRow();            
            String name = jTable1.getValueAt(selectedRow, 0).toString();
            Object obj = storageAPI.getObject(name, "SubscriberManagement");
            // When the record is already gone, nothing is deleted and the table is queried again.
            if(obj != null) 
            {
                storageAPI.deleteObject(obj, name);
            }
        }
        catch(Exception e2) 
        {}
        startQueryThread();
        setNormalCursor();
    }
    /**
     * Enables Modify and Delete only when focus arrives with a row selected. They stay enabled
     * until the next query disables them.
     */
    public void jTable1_focusGained(FocusEvent e)
    {
        if(jTable1.getSelectedRow() != -1) 
        {
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
    }
    public void queryBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }
    /**
     * Switches to add mode, clears and unlocks the text fields, and rebuilds the location list
     * with `action1` detached. It clears the NE, shelf, slot and port lists and shows the modal
     * dialog, which blocks here until OK or Cancel hides it.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
    	actionType = ADD;
    	jTextField4.setEditable(true);
    	jTextField4.setText("");
    	jTextField5.setText("");
    	jTextField6.setText("");

    	locationCB.removeActionListener(action1);
		locationCB.removeAllItems();
		locationCB.addItem("none");
		addLocation();
		locationCB.addActionListener(action1);
		neCB.removeAllItems();
		shelfCB.removeAllItems();
		slotCB.removeAllItems();
		portCB.removeAllItems();
		cfgDlg.setVisible(true);
    }    
    /**
     * Looks up the first device under the dialog's location whose display name is the selected NE,
     * without a type filter. When nothing matches, `get(0)` throws, which is caught, and null is
     * returned and stored as the NE IP.
     */
    public String getIPAddress()
    {
    	String node = locationCB.getSelectedItem().toString();
    	String node2 = neCB.getSelectedItem().toString();
    	String ipadd = null;
    	IPDSLAMDevice ipdslamdevice = null;
    	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
    	Properties properties = new Properties();
    	properties.setProperty("parentKey", node);
    	properties.setProperty("displayName", node2);
    	try
    	{
    		Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
    		ipdslamdevice = (IPDSLAMDevice)vector.get(0);
    		ipadd = ipdslamdevice.getIpAddress();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	
    	return ipadd;
    }    
    /**
     * Appends the display names of devices of the two accepted types under the selected dialog
     * location. It does not clear the box, so callers clear it first.
     */
    public void addNE()
    {
        try
        { 	
        	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();     	
        	Properties properties = new Properties();
			properties.setProperty("parentKey", locationCB.getSelectedItem().toString());      
			Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
			IPDSLAMDevice ipdslamdevice = null;
			for(int i = 0; i < vector.size(); i++)
			{
			    ipdslamdevice = (IPDSLAMDevice)vector.get(i);				
			    if(ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
			    		|| ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
                {
			    	neCB.addItem(ipdslamdevice.getDisplayName());
                }
			}
		}
        catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    /**
     * Filter counterpart of `addNE`. It appends names to `jTextField7` for the location chosen in
     * `jComboBox1`.
     */
    public void addNE0()
    {
        try
        { 	
			TopoAPI topoapi = ClientAPIUtil.getTopoAPI();			
			Properties properties = new Properties();
			properties.setProperty("parentKey", jComboBox1.getSelectedItem().toString());
			Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
			IPDSLAMDevice ipdslamdevice = null;
			for(int i = 0; i < vector.size(); i++)
			{
			    ipdslamdevice = (IPDSLAMDevice)vector.get(i);				
			    if(ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
			    		|| ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
                {
			    	jTextField7.addItem(ipdslamdevice.getDisplayName());
                }
			}			 
		}
        catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }    
    /**
     * Any location other than "none" refills the NE list. Adding the first name to the empty list
     * selects it, which fires the NE listener, and `addSSP` then fills shelf, slot and port for
     * that NE.
     */
    public void locationCB_actionPerformed(ActionEvent e)
    {
    	if (locationCB.getSelectedItem() != "none") 
    	{
    		neCB.removeAllItems();
        	addNE();
    	}
    	else
    		neCB.removeAllItems();
    }
    /**
     * Fills the dialog shelf, slot and port lists for the selected NE. There are 4 or 14 slots
     * depending on which of the two type strings the device has, or none for any other type, a
     * single shelf "1", and 48 ports. With no slot listed, `add` stores a slot of "0", since the
     * index -1 plus one is 0.
     */
    void addSSP()
    {
        try
        {
        	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();    	
        	Properties properties = new Properties();
			properties.setProperty("parentKey", locationCB.getSelectedItem().toString());
			IPDSLAMDevice ipdslamdevice = null;
			Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
			// The NE box's selected index is used as a position among the devices that pass the
			// type filter of `addNE`, in the order `getObjects` returns them.
			Vector listed = new Vector();
			for (int i = 0; i < vector.size(); i++)
			{
				IPDSLAMDevice device = (IPDSLAMDevice)vector.get(i);
				if(device.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
						|| device.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
					listed.add(device);
			}
			// An index outside `listed` throws, which is caught below and leaves the lists empty.
			ipdslamdevice = (IPDSLAMDevice)listed.get(neCB.getSelectedIndex());
			if(ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
					|| ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
            {	
		    	// The slot count is chosen by the device's type text, not by the numeric device
		    	// type tested above.
		    	String displayname = ipdslamdevice.getType().toString();
		    	if (displayname.equals("AM0032"))
		    	{
		    		for (int i = 1; i <= 4; i++)
		    			slotCB.addItem(new Card(i));
		    	}
		    	else if (displayname.equals("DAS-4672"))
		    	{
		    		for (int i = 1; i <= 14; i++)
		    			slotCB.addItem(new Card(i));
		    	}
		    	shelfCB.addItem("1");
		    	
		    	for (int i = 1; i <= 48; i++)
		    		portCB.addItem(new Port(i));
            }
        }   
        catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    /**
     * Filter counterpart of `addSSP`. It stores plain number strings, so `getValue` reads them as
     * criterion text such as "3".
     */
    void addSSP0()
    {
        try
        {
        	TopoAPI topoapi = ClientAPIUtil.getTopoAPI();    	
        	Properties properties = new Properties();
			properties.setProperty("parentKey", jComboBox1.getSelectedItem().toString());
			IPDSLAMDevice ipdslamdevice = null;
			Vector vector = topoapi.getObjects("IPDSLAMDevice", properties);
			// Same positional rule as `addSSP`, using the NE filter box's index against the
			// devices under the filter location that pass the type filter.
			Vector listed = new Vector();
			for (int i = 0; i < vector.size(); i++)
			{
				IPDSLAMDevice device = (IPDSLAMDevice)vector.get(i);
				if(device.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
						|| device.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
					listed.add(device);
			}
			// Typed NE text that is not in the list gives index -1, which throws here and leaves
			// the shelf, slot and port lists empty.
			ipdslamdevice = (IPDSLAMDevice)listed.get(jTextField7.getSelectedIndex());
			if(ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032 
					|| ipdslamdevice.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021)
            {	
		    	String displayname = ipdslamdevice.getType().toString();
		    	if (displayname.equals("AM0032"))
		    	{
		    		for (int i = 1; i <= 4; i++)
		    			jTextField9.addItem("" + i);
		    	}
		    	else if (displayname.equals("DAS-4672"))
		    	{
		    		for (int i = 1; i <= 14; i++)
		    			jTextField9.addItem("" + i);
		    	}
		    	jTextField8.addItem("1");
		    	
		    	for (int i = 1; i <= 48; i++)
		    		jTextField10.addItem("" + i);
            }
        }   
        catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }    
    /**
     * Switches to modify mode and copies ID, name and telephone from the selected row. It rebuilds
     * the location list and shows the modal dialog. Double-clicking a row also calls this.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
    	actionType = MODIFY;
    	jTextField4.setEditable(false);
    	jTextField4.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString());
    	jTextField5.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString());
    	jTextField6.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString());

    	locationCB.removeActionListener(action1);
		locationCB.removeAllItems();
		locationCB.addItem("none");
		addLocation();
		locationCB.addActionListener(action1);
		// A non-empty Location marks a row with an NE. Selecting the location fires its listener,
		// which fills the NE list and, through the first NE, the slot lists. Selecting the NE then
		// refills them for that NE.
		if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString().equals("") == false)
		{
			locationCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString());
			neCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 4).toString());
			// Each stored number becomes an index one lower, so slot "3" selects index 2. A
			// non-numeric cell throws from `parseInt`, which is not caught here, and the dialog is
			// then not shown.
			shelfCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 6).toString())-1);
			slotCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 7).toString())-1);
			portCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 8).toString())-1);
		}
		else
		{
			// The location handler is called directly so that the NE list, and through it shelf,
			// slot and port, end up empty.
			locationCB.setSelectedItem("none");
			locationCB_actionPerformed(null);
		}
		cfgDlg.setVisible(true);        
    }
    /**
     * Saves a new record keyed by the dialog ID. If that ID already exists it warns and returns
     * with the dialog still open. Any exception is printed and the dialog is hidden.
     */
    void add()
    {
    	try
        {
    		String id  = jTextField4.getText();
			SubscriberManagement submana = (SubscriberManagement)storageAPI.getObject(id, "SubscriberManagement");
			if(submana != null)
            {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), 
                    "The ID has existed!", "Subscriber", 
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            }
			String name = jTextField5.getText();
			String tel = jTextField6.getText();
    		submana = new SubscriberManagement();
    		submana.setSubID(id);
    		submana.setSubName(name);
    		submana.setSubTel(tel);
    		// The comparison is by reference. It matches because the "none" item is added from the
    		// same string literal, which Java interns. Subscribers saved with "none" selected, or
    		// with a location that has no NE, keep no NE IP, shelf, slot or port.
    		if (locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null)
    		{
    			submana.setSubNEIP(getIPAddress());
        		// Positions are stored as index plus one. For example, the fifth port entry is
        		// saved as "5".
        		submana.setSubShelf("" + (shelfCB.getSelectedIndex()+1));
        		submana.setSubSlot("" + (slotCB.getSelectedIndex()+1));
        		submana.setSubPort("" + (portCB.getSelectedIndex()+1));
    		}
			storageAPI.addObject(submana, id);
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
		cfgDlg.setVisible(false);
    }
    /**
     * Replaces an existing record with a freshly built one rather than editing the fetched object.
     * Fields not set here, such as the NE IP when "none" is chosen, are absent from the update. It
     * returns with the dialog still open when the ID no longer exists.
     */
    void modify()
    {
    	try
    	{
    		String id = jTextField4.getText();
    		SubscriberManagement submana = (SubscriberManagement)storageAPI.getObject(id, "SubscriberManagement");
			if(submana == null) 
				return;
			submana = new SubscriberManagement();
			submana.setSubID(id);
			submana.setSubName(jTextField5.getText());
			submana.setSubTel(jTextField6.getText());
			if (locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null)
    		{
    			submana.setSubNEIP(getIPAddress());
        		submana.setSubShelf("" + (shelfCB.getSelectedIndex()+1));
        		submana.setSubSlot("" + (slotCB.getSelectedIndex()+1));
        		submana.setSubPort("" + (portCB.getSelectedIndex()+1));
    		}
			storageAPI.updateObject(submana, id);
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
		cfgDlg.setVisible(false);
    }
    /**
     * Runs add or modify, then resets the filter location to "none" and copies the dialog ID into
     * the ID filter. The re-query then targets that subscriber, while the name and telephone
     * filters still apply as typed.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
    	setBusyCursor();  	
    	if (actionType == ADD)
    		add();
    	else if ( actionType == MODIFY)
    		modify();
    	// Selecting index 0 fires the location filter's listener, which empties the NE filter box.
    	jComboBox1.setSelectedIndex(0);
    	jTextField1.setText(jTextField4.getText());
    	startQueryThread();
    	setNormalCursor();
    }
    /**
     * Hides the dialog without saving. The blocked Add or Modify handler then returns.
     */
    public void cancelBtn_actionPerformed(ActionEvent e)
    {
    	cfgDlg.setVisible(false);
    }
    public void jTable1_mouseClicked(MouseEvent e)
    {
    	if(e.getClickCount() >= 2) 
    		modifyBtn_actionPerformed(null);  
    }
    /**
     * Builds export data as a header row of column names followed by each of the model's row
     * vectors, which are passed as they are.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {        
        ExportDialog dialog = ExportDialog.getInstance(
            UIUtil.getWindow(this));
        dialog.addExportHeader("Title", "Suberscriber Management");
        dialog.addDefaultExportHeader(props);
        
        DefaultTableModel tablemodel = (DefaultTableModel)jTable1.getModel();
        Vector vector = tablemodel.getDataVector();
        Vector vectorData = new Vector();
        Vector vectorHead = new Vector();
        for(int i = 0; i < tablemodel.getColumnCount(); i++)
        {
            vectorHead.add(tablemodel.getColumnName(i));
        }
        vectorData.add(0, vectorHead);
        for(int j = 0; j < vector.size(); j++)
        {
            vectorData.add(j + 1, vector.get(j));
        }
        dialog.setExportData(vectorData);
        dialog.setVisible(true);
    }
    
    /**
     * Clears shelf, slot and port whenever the NE selection changes, and refills them only for a
     * non-null NE.
     */
    public void neCB_actionPerformed(ActionEvent e)
    {    	
	    if (neCB.getSelectedItem() != null )
	    {
	    	shelfCB.removeAllItems();
			slotCB.removeAllItems();
			portCB.removeAllItems();
	    	addSSP();
	    }
	    else
	    {
	    	shelfCB.removeAllItems();
			slotCB.removeAllItems();
			portCB.removeAllItems();
	    }
    }
    
    /**
     * Pairs display text with a location ID. `toString` returns the text, so a combo box shows it
     * and `getSelectedItem().toString()` yields it.
     */
    class LocationItem
    {
        String descr;
        String locationID;

        public LocationItem(String descr, String locationID)
        {
            this.descr = descr;
            this.locationID = locationID;
        }
        
        public String getID()
        {
            return locationID;
        }
        
        public String toString()
        {
            return descr;
        }
    }
    
    /**
     * Both branches reset the location filter to "none" and blank the NE, shelf, slot and port
     * filters. Checking the box enables those filters and unchecking disables them.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e)
    {
        if (jCheckBox1.isSelected() )
        {
        	jComboBox1.setSelectedIndex(0);
	        jComboBox1.setEnabled(true);
	        jTextField7.setSelectedItem("");
	        jTextField7.setEnabled(true);
	        jTextField8.setSelectedItem("");
	        jTextField8.setEnabled(true);
	        jTextField9.setSelectedItem("");
	        jTextField9.setEnabled(true);
	        jTextField10.setSelectedItem("");
	        jTextField10.setEnabled(true);
        }
        else
		{
			jComboBox1.setSelectedIndex(0);
			jComboBox1.setEnabled(false);
			jTextField7.setSelectedItem("");
	        jTextField7.setEnabled(false);
	        jTextField8.setSelectedItem("");
	        jTextField8.setEnabled(false);
			jTextField9.setSelectedItem("");
	        jTextField9.setEnabled(false);
			jTextField10.setSelectedItem("");
	        jTextField10.setEnabled(false);
        }
    }
    public void serviceBtn_actionPerformed(ActionEvent e)
    {
    }
    /**
     * Hides the enclosing frame only. A running query thread is not stopped.
     */
    public void closeBtn_actionPerformed(ActionEvent e)
    {
        UIUtil.getFrame(this).setVisible(false);		
    }
    /**
     * Filter counterpart of `locationCB_actionPerformed`. Adding the first NE name selects it,
     * which fires `jTextField7`'s listener and runs `addSSP0`.
     */
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
        if (jComboBox1.getSelectedItem() != "none") 
        {
        	jTextField7.removeAllItems();
        	addNE0();
    	}
    	else
    		jTextField7.removeAllItems();
    }
    /**
     * Also fires when a name is typed and Enter is pressed. It always clears the filter's shelf,
     * slot and port lists before refilling them from the selected NE.
     */
    public void jTextField7_actionPerformed(ActionEvent e)
    {
    	if (jTextField7.getSelectedItem() != null )
	    {
	    	jTextField8.removeAllItems();
			jTextField9.removeAllItems();
			jTextField10.removeAllItems();
	    	addSSP0();
	    }
	    else
	    {
	    	jTextField8.removeAllItems();
			jTextField9.removeAllItems();
			jTextField10.removeAllItems();
	    }
    }
}
