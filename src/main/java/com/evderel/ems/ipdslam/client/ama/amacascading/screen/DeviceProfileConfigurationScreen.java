/*
 * Shows which line profile each of 48 DSL ports uses, in a Swing panel, and writes a chosen
 * profile name to a range of ports over SNMP. queryAll asks the device for every port's profile
 * name through AskeyDataQuery. QueryAdapter fills a 5-by-10 table in which port p sits at row
 * p/10, column p%10. Submit writes the selected name to the chosen ports through SNMPUtil; the
 * device's answer arrives in setResult, which blanks the table and queries again. customInit hands
 * the parameter object to both helpers and reads DEVICE_TYPE before the first query. A second path
 * builds a full per-port profile write as one grouped SET, ordered by the port's interface status
 * and by the change in transmit rate.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Implements the callbacks it registers for: propertyChange starts or disables the screen,
 * setResult receives SNMP SET outcomes from snmpUtil, and parameterChanged does nothing.
 */
public class DeviceProfileConfigurationScreen extends JPanel
	implements CustomInterface, PropertyChangeListener,ParameterChangeListener,ConfigResultListener{
    /* Debug Variable  */ 
	 private boolean isDebug = false;
	 
	 private boolean registered = false;
	 
    /* ParameterObject 接口类   */
	 private ParameterObject po = new ParameterObject();
	 
    /* SNMPUtil for configuration */
	 private SNMPUtil snmpUtil = null;
	
	 /* Queryer*/
	 private AskeyDataQuery query = null;
	 
	 /**
	  * getParameter reads this applet's parameters when po lacks a key, and parameterInit passes
	  * it to SNMPUtil and AskeyDataQuery. It is null with the no-argument constructor, in which
	  * case Utility supplies the parameters.
	  */
	 private Applet applet = null;

	 /**
	  * Stored profile templates. getConfigOIDAndValue, getCfgValues and cfgDevice look a template
	  * up by profileCbx's selected index, so this list must hold the same entries in the same
	  * order as the combo. When it is null, parameterInit leaves the combo to getDataFromDevice.
	  */
	 private Vector profiles = null;
	 
	 /**
	  * One template per port, kept in slot port-1. setQueryResultSetbak writes the slots; the port
	  * detail dialog and cfgDevice's rate comparison read them.
	  */
	 private AMAProfileTemplate[] portProfiles = new AMAProfileTemplate[48];
	 
	 /**
	  * Static store that getProfilesFromDB reads under tableName.
	  */
	 private static UserStorageAPI userDbApi = null;
	 
	 /* The database table name used to store the profile */
	 private String tableName = "AMAProfileTemplate";
	 
	 /* 将要修改的端口的开始索引 */
	 private int beginIndex = -1;
	 
	 /* 将要修改的端口的末尾索引 */
	 private int endIndex = -1;
	 
	 /* 将要修改的端口数 */
	 private int cfgCount = -1;
	 
	 /* 要修改的配置, 参见被选中的选项*/
	 private String cfgProfileName = "";
	 
	 private AMAProfileTemplate cfgProfile = null;
	 private Vector cfgOids = null;
	 private Vector cfgValues = null;  	
	 
	 /**
	  * Device type passed to AMAIndexUtil to turn a port number into table indexes. It stays 3
	  * until customInit replaces it with DEVICE_TYPE, whose fallback in getParameter is 5.
	  */
	 private int deviceType = 3;
	 
	 /**
	  * Scratch vectors reused by every getConfigOIDAndValue call. Each is emptied and refilled
	  * there, and the returned result holds these same objects, so one port's result must be used
	  * before the next port is built.
	  */
	 private Vector oid2Vec = new Vector();
	 private Vector var2Vec = new Vector();
	 private Vector oid3Vec = new Vector();
	 private Vector var3Vec = new Vector();
	 private Vector oid4Vec = new Vector();
	 private Vector var4Vec = new Vector();
	 private Vector oid5Vec = new Vector();
	 private Vector var5Vec = new Vector();
	 
	 private String[] standardOption  ={"adsl","adsl2","adsl2Plus",""};
	 /**
	  * getTransAtucConfig compares a standard value against these entries position by position (4,
	  * 26, 27, 28, 29, 30), and getConfigOIDAndValue checks the first entry. dmtConfModeValue[0]
	  * is the DMT mode that picks one of two constants for the first and third standards.
	  */
	 private int[] standerdValue = {4,26,27,28,29,30};
	 private int[] dmtConfModeValue = {0,1}; 
	 
	 /* 更改的配置的OID */
	 String oidList[] = {
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12." ,   // Standard
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3.", // Line Type
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29.",
			 ".1.3.6.1.2.1.10.94.1.1.14.1.2." , // Rate Mode
			 ".1.3.6.1.2.1.10.94.1.1.14.1.4." , // Atuc Target Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.5." , // Atuc Max Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.6." , // Atuc Min Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.7." , // ATUC DownShift Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.8." , // ATUC UpShift Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.9." , // ATUC Up Time
			 ".1.3.6.1.2.1.10.94.1.1.14.1.10." , // ATUC Down Time 
			 ".1.3.6.1.2.1.10.94.1.1.14.1.11." , // ATUC ConfigTxRate
			 ".1.3.6.1.2.1.10.94.1.1.14.1.13." , // Atuc Max TxRate
			 ".1.3.6.1.2.1.10.94.1.1.14.1.15." , // ATUC Max Delay
			 ".1.3.6.1.2.1.10.94.1.1.14.1.18." , // Atur Target Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.19." , // Atur Max Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.20." , // Atur Min Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.21." , // Atur DownShift Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.22." , // Atur Up Shift Margin
			 ".1.3.6.1.2.1.10.94.1.1.14.1.23." , // Atur Up Time
			 ".1.3.6.1.2.1.10.94.1.1.14.1.24." , // Atur Down Time
			 ".1.3.6.1.2.1.10.94.1.1.14.1.25." , // Atur ConfigTxRate
			 ".1.3.6.1.2.1.10.94.1.1.14.1.27." , // Atur Max TxRate
			 ".1.3.6.1.2.1.10.94.1.1.14.1.29." , // Atur Max Delay
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.37." ,
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38." ,
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.39." ,
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.40." ,
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41." ,
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.49." ,
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.48." ,
			 ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.50." ,
	 };
	 /**
	  * Column headers are the units digit of a port number, and the row labels below give the tens
	  * digit, so cell (row, col) shows port row*10+col; port 23 is row 2, column 3. Cells (0,0)
	  * and (4,9) map to 0 and 49, which are not ports.
	  */
	 String columnName[] = {
			 "0","1","2","3","4",
			 "5","6","7","8","9"
	 };
	 /**
	  * Five row labels serve as the row header list and, through getSize, as the table model's row
	  * count.
	  */
	 ListModel listModel = new AbstractListModel() {
	    String[] columnNames =  {
			   "   0   ", 
			   "   1   ", 
			   "   2   ", 
			   "   3   ", 
			   "   4   "
	    };
	    
		public int getSize() {
			return columnNames.length; 
		}
		
		public Object getElementAt(int index) {
			return columnNames[index]; 
		}
	 };
	 /**
	  * Built from ten column names and five rows, which covers ports 1 to 48 at row port/10,
	  * column port%10.
	  */
	 DeviceProfileTableModel tableModel = new DeviceProfileTableModel(columnName,listModel.getSize());      
	 JPanel jPanel1 = new JPanel();
	 JPanel jPanel2 = new JPanel();
	 BorderLayout borderLayout1 = new BorderLayout();
	 JLabel jLabel1 = new JLabel();
	 XYLayout xYLayout1 = new XYLayout();
	 JComboBox profileCbx = new JComboBox();
	 JButton detailsBtn = new JButton();
	 JLabel jLabel2 = new JLabel();
	 JComboBox beginCbx = new JComboBox();
	 JLabel jLabel3 = new JLabel();
	 JComboBox endCbx = new JComboBox();
	 JButton submitBtn = new JButton();
	 XYLayout xYLayout2 = new XYLayout();
	 GridBagLayout gridBagLayout1 = new GridBagLayout();
	 JPanel jPanel4 = new JPanel();
	 BorderLayout borderLayout2 = new BorderLayout();
	 /**
	  * Horizontal bar (orientation 0) with a range of 10 to 480, ten units per port; jbInit hides
	  * it at start.
	  */
	 JProgressBar jProgressBar1 = new JProgressBar(0,10,10*48);
	 JButton refreshBtn = new JButton();
	 JButton portDetailsBtn = new JButton();
	 GridBagLayout gridBagLayout2 = new GridBagLayout();
	 Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	 Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	 /**
	  * Shares tableModel with the rest of the screen; setTableToolTipText replaces its column
	  * renderers after the layout is built.
	  */
	 JTable jTable1 = new JTable(tableModel);
	 JScrollPane jScrollPane1 = new JScrollPane();
	 
    /**
     * Leaves applet null, so parameters come from po, then Utility, then built-in defaults; main
     * uses this form for a standalone window.
     */
    public DeviceProfileConfigurationScreen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit, because parameterInit passes it to SNMPUtil and
     * AskeyDataQuery while building them.
     */
    public DeviceProfileConfigurationScreen(Applet a){
        try {
            applet = a;
            jbInit();
        } catch (Exception e){
        	e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception    {
        // The port detail button and the progress bar start hidden; the remaining setup wires
        // text, key and action adapters to each button.
        portDetailsBtn.setVisible(false);
    	jProgressBar1.setVisible(false);
        this.setLayout(borderLayout1);
        jLabel1.setText("Profile: ");
        jPanel2.setLayout(gridBagLayout1);
        jLabel2.setText("From: ");
        jLabel3.setText("To: ");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(
        		new DeviceProfileConfigurationScreen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(
        		new DeviceProfileConfigurationScreen_submitBtn_actionAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jPanel4.setLayout(gridBagLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(this));
        refreshBtn.setEnabled(false);
        refreshBtn.addActionListener(new DeviceProfileConfigurationScreen_refreshBtn_actionAdapter(this));
        portDetailsBtn.setText("Port Details");
        portDetailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(this));
        portDetailsBtn.addActionListener(new DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter(this));
        detailsBtn.setText("Details");
        detailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_detailsBtn_keyAdapter(this));
        detailsBtn.addActionListener(new DeviceProfileConfigurationScreen_detailsBtn_actionAdapter(this));
        jPanel1.setBorder(border1);
        jPanel2.setBorder(border2);
        this.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel4.add(jProgressBar1, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        // The row height is set before the row header list copies it, so each of the five header
        // labels lines up with its table row.
        jTable1.setRowHeight(22);
        JList rowHeader = new JList(listModel);
        rowHeader.setFixedCellHeight(jTable1.getRowHeight());
        // RowHeaderRenderer takes its colours, font and border from the table header, so the row
        // labels look like header cells.
        rowHeader.setCellRenderer(new RowHeaderRenderer(this,jTable1));
        rowHeader.setBackground(new Color(205,205,205));
        jScrollPane1.getViewport().add(jTable1);
        jScrollPane1.setRowHeaderView(rowHeader);
        jPanel4.add(portDetailsBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));
        jPanel2.add(profileCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 10, 10, 10), 0, 0));
        jPanel2.add(detailsBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        jPanel2.add(beginCbx, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0, 0));
        jPanel2.add(endCbx, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, 0));
        jPanel4.add(refreshBtn, new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));
        jPanel2.add(submitBtn, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, -2));
        // The order matters: parameterInit creates snmpUtil, so setParameterObject can only follow
        // it, and setTableToolTipText works on the finished table.
        screenInit();
        parameterInit();
        snmpUtil.setParameterObject(po);
        setTableToolTipText(jTable1);
    }

	/**
	 * ScreenInit
	 */
	private void screenInit(){
		// Buttons start disabled. parameterInit may enable Details, and the rest come on when a
		// query finishes or fails, or when a configuration step resets the UI.
		this.setPreferredSize(new Dimension(800,460));
		setBtnEnabled(false);
		// Item i-1 is Port i, so submitBtn adds 1 to a selected index to get the port number.
		for(int i = 1;i <= 48;i++){
			beginCbx.addItem("Port " + i);
			endCbx.addItem("Port " + i);
		}
		
		// Keeps From no greater than To: moving From past To drags To up to it. For example, From
		// at Port 10 with To at Port 5 sets To to Port 10.
		beginCbx.addActionListener(new java.awt.event.ActionListener(){
			 public void actionPerformed(java.awt.event.ActionEvent e) {
				 endCbx.setSelectedIndex(endCbx.getSelectedIndex() >= beginCbx.getSelectedIndex()?endCbx.getSelectedIndex():beginCbx.getSelectedIndex());
			 }
		});
	   
		// The mirror rule: moving To below From drags From down. For example, To at Port 3 with
		// From at Port 7 sets From to Port 3.
		endCbx.addActionListener(new java.awt.event.ActionListener(){
			 public void actionPerformed(java.awt.event.ActionEvent e) {
			 	beginCbx.setSelectedIndex(beginCbx.getSelectedIndex() <= endCbx.getSelectedIndex()?beginCbx.getSelectedIndex():endCbx.getSelectedIndex());
			 }
		});
		
		
	}

	private Vector getProfilesFromDB(){
		try {
			// Reads every stored profile under tableName with an empty Properties object; any
			// exception is printed and null is returned.
			return userDbApi.getObjects(tableName,new Properties());
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    }

	/**
	 * Creates the SNMP helpers and fills the profile list
	 */
	private void parameterInit(){
		// Both helpers are built with the constructor's applet, which may be null.
		snmpUtil = new SNMPUtil(applet);
		query = new AskeyDataQuery(applet);
		query.addQueryListener(new QueryAdapter(this));
		// Cell selection is enabled so that a single cell, meaning one port, can be picked for
		// Port Details; table mouse events go to DeviceProfileTable_mouseAdapter.
		jTable1.addMouseListener(new DeviceProfileTable_mouseAdapter(this));
		jTable1.setCellSelectionEnabled(true);
		UIUtil.setAllComponentFont(jPanel2);
		UIUtil.setAllComponentFont(jPanel4);
		// Routes SET outcomes reported by snmpUtil to setResult.
		snmpUtil.setConfigResultListener(this);
		// With no stored profiles the combo stays empty here, and Details is not enabled by this
		// method.
		if(profiles == null){
			return;
		}
		detailsBtn.setEnabled(true);
		// Combo positions follow profiles positions, which later code relies on when it fetches a
		// template by the selected index.
		for(int i = 0; i < profiles.size(); i++){
			profileCbx.addItem(((AMAProfileTemplate)profiles.get(i)).getProfileName());
		}
	}

    /**
     * Gets data from Device
     */
    public boolean getDataFromDevice(){
		// Walks one column of profile names as multiple rows; each row carries its name in the OID
		// instance, not in the value.
		String[] oids = new String[1];
		oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.2";
		// With QUERY_TYPE_MULTI_ROWS the result is one varbind array per row, and only the first
		// varbind's OID in each row is read.
		SnmpVarBind[][] retval = (SnmpVarBind[][])snmpUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        if (retval != null && retval.length > 0){
			for (int i = 0; i < retval.length; i++){
				int[] instance = retval[i][0].getObjectID().toIntArray();
				StringBuffer strBuf = new StringBuffer();
				// The column prefix has 14 sub-identifiers, position 14 holds the name length, and
				// positions 15 onward are character codes. For example, a name "ab" ends in
				// .2.97.98 and yields "ab". A row with 15 or fewer sub-identifiers adds an empty
				// item.
				if (instance.length > 15){ // format is 1.3.6.1.4.1.3646.1300.8.2.7.1.1.2.length.name
					for (int j = 15; j < instance.length; j++)
						strBuf.append((char)(instance[j]));
				}
				profileCbx.addItem(strBuf.toString());
			}
        }
        else if(snmpUtil.getLastErrorCode() != 0 || snmpUtil.getLastExceptionCode() != 0){
					// An empty or null answer raises a dialog only when snmpUtil recorded an error
					// or exception code; otherwise the combo is left as it was.
					SNMPUtil.showStatus(UIUtil.getWindow(null),
										 "Configuration Result",
										 snmpUtil.getLastErrorString(),
										 0);
				}
		// Returns true whatever the outcome, so callers learn of failures only through the dialog.
		return true;
	}

	/**
	 * 设置表格的Tool Tip
	 */
	private void setTableToolTipText(JTable table){		
		try{	
			DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer(){
				public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
					// Maps the cell to its port number as row*10+col. Cells 1 to 48 name their
					// port; cells 0 and 49 get the general hint. For example, row 3, column 5
					// shows "Port 35".
					int index = row * 10 + column;
					if(index > 0 && index < 49){
						this.setToolTipText("Port " + index + "; Double click to see detail"); 
					}
					else{
						this.setToolTipText("Double click to see each port's profile detail");
					}
					return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				}
			}; 
			// The outer loop gives every column the tooltip renderer; the inner row loop repeats
			// the same assignment once per row.
			for (int i = 0; i < table.getColumnCount(); i++) {
				for(int j=0; j < table.getRowCount(); j++){
					table.getColumn(table.getColumnName(i)).setCellRenderer(cellRenderer);
				}
			} 
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// Runs after the loop above and sets a new MultiColorTableCellRenderer on every column, so
		// these are the renderers the columns hold when the method returns.
		if(table != null) {
			for(int i=0;i<table.getColumnCount();i++) {
				TableColumnModel columnModel = table.getColumnModel();
				columnModel.getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			}
		}
	}


    /**
     * Gets the Index
     * @param port
     */
    private String getIndex(int port){
       	// Converts a port number to the profile-table index for the current deviceType; every OID
       	// built from oidList or adslMibOid ends with this suffix.
       	return AMAIndexUtil.getProfileIndexByLinePortIndex(port,deviceType);
    }

    /**
     * Queries the data from the device
     */
    private void queryAll(){
	// Clears the selection, shows the busy cursor and disables the buttons until QueryAdapter
	// reaches the last port or hits an error. resetOIDs runs before the 48 requests are added.
	jTable1.clearSelection();
    	setBusyCursor();
    	setBtnEnabled(false);
    	query.resetOIDs();

		// Adds one request per port from 1 to 48, keyed by port number, so each answer tells
		// QueryAdapter which cell to fill.
		for(int i = 1; i <= 48;i++){
			setQueryProfileOIDS(i);
		}
				
    	// Answers come back through QueryAdapter.setQueryResultSet, together with the port key.
    	query.queryValues();
    }
    
    /**
     * Queries the Profile Names
     * @param port line Port
     */
    private void setQueryProfileOIDS(int port) {
	Vector oids = new Vector();
	// Each port gets one OID: the profile-name column of the port mapping table, indexed directly
	// by port number rather than by getIndex. submitBtn writes this same column.
	oids.add(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2."+ port);
	query.addOIDList(oids,port);
    }
    /**
     * Sets Query OIDS and the Data
     * @param port line Port
     */
    private void setQueryOIDs(int port) {
	// Builds the 32 column OIDs of oidList for the port's profile index, in the order that
	// setQueryResultSetbak reads their values.
	String index = getIndex(port);
	Vector oids = new Vector();
	for(int i = 0; i < oidList.length; i++)
	    // Next Index Value
	    oids.add(oidList[i]+index);
	query.addOIDList(oids,port);
    }

    /**
     * Gets the profile name
     * @param profile
     * @return profile name, or "Undefined" if none matches
     */
    private String  getProfileName(AMAProfileTemplate profile){
	// Linear search using AMAProfileTemplate.equals. The first stored template that matches
	// supplies the name, and no match gives "Undefined".
	for(int i = 0; i < profiles.size(); i++) {
	    AMAProfileTemplate temp = (AMAProfileTemplate)profiles.get(i);
	    if(temp.equals(profile)) {
		return temp.getProfileName();
	    }
	}
	return "Undefined";
    }
    public String getParameter(String key){
		// Lookup order is the ParameterObject, then the applet or Utility, then a fixed default
		// for known keys. An unknown key with no source returns null.
		if (po != null && po.getParameter(key) != null){ // 1.Get parameters from bean.
			return (String)po.getParameter(key);
		}
		else{ // 2.Get parameters from Applet/Application or assign default values.
			String param = null;
			if (applet != null){
				param = applet.getParameter(key);
			}
			else{
				param = (String)Utility.getParameter(key);				
			}
			if (param == null){
				if (key.equals("HOST")) param = "localhost";  
				if (key.equals("MS_HOST")) param = "localhost"; 
				if (key.equals("MS_MODE")) param = "3"; 
				if (key.equals("PORT")) param = "161"; 
				if (key.equals("MS_PORT")) param = "9001"; 
				if (key.equals("CLIENT_CLASS_NAME")) param = "com.adventnet.management.transport.TcpClientTransportImpl"; 
				if (key.equals("CLIENT_SERVER")) param = "TCP"; 
				if (key.equals("URLPREFIX")) param = "./projects/MiniDslamChassis/xml";
				// customInit parses this value into deviceType.
				if (key.equals("DEVICE_TYPE")) param = String.valueOf(5);
			}
			return param;
		}
	}
	
    /**
     * Static Main
     * @param args
     */
    public static void main(String[] args) {
		// Standalone test. setDebug needs query, which exists once the constructor's jbInit has
		// run; SNMPUtil.initForTest receives the screen before the frame is shown.
		DeviceProfileConfigurationScreen tempScreen = 
				new DeviceProfileConfigurationScreen(); 
		tempScreen.setDebug(true);
		SNMPUtil.initForTest(tempScreen); // For Test.
		JFrame testFrame = new JFrame();
		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		testFrame.getContentPane().add(tempScreen,BorderLayout.CENTER);
		testFrame.pack();
		testFrame.setVisible(true);
    }

	public void mouseClickedTable(MouseEvent me){
	} 

	private void initializeParameters(){
		// Registers this screen for changes on the current po and skips a null po.
		if(po != null){
		po.addParameterChangeListener(this);
	}
	}
	public void setDebug(boolean debug){
		// Calls query first, so it works only after parameterInit has created the query helper.
		query.setDebug(debug);
		isDebug = debug;
	}

	private void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}
	
	private void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	private Object getDslStatus(int index){
		// Synchronous read of one interface column for the port's DSL interface index. isGetDsl
		// and isDslUp treat the result as an SnmpInt or null.
		String oid = ".1.3.6.1.2.1.2.2.1.7." +  
		             AMAIndexUtil.getDslIfIndexByLinePortIndex(index,deviceType);
		return query.queryValuesSynch(oid);
	}
	
	private boolean isGetDsl(Object rows){
		// A null status stops the configuration step: the error is shown, the cursor, buttons and
		// progress bar are reset, and false tells cfgDevice to send nothing.
		if((SnmpInt)rows == null){
			SNMPUtil.showStatus(UIUtil.getWindow(this),query.getErrorString());
			setNormalCursor();
			setBtnEnabled(true);
			jProgressBar1.setValue(0);
			return false;
		}
		return true;
	}
	
	private boolean isDslUp(Object rows){
		// Only the value 1 counts as up; every other value takes cfgDevice's other branch.
		if(((SnmpInt)rows).intValue() == 1){
			return true;
		}
		return false;
	}
	
	private void setBtnEnabled(boolean flag){
		// Toggles all four buttons together, which blocks new actions while a query or SET is
		// pending.
		refreshBtn.setEnabled(flag);
		portDetailsBtn.setEnabled(flag);
		detailsBtn.setEnabled(flag);
		submitBtn.setEnabled(flag);
	}
	
	public void setResult(ConfigResultEvent cre){
		// snmpUtil calls this with the outcome of a SET.
		Vector result = SNMPUtil.getConfigResult(cre);
        if(!SNMPUtil.isConfigSuccess(result)){
			// On failure, a timeout gets a fixed message and any other error gets the per-varbind
			// result dialog. The UI is then restored and nothing is re-read.
			if(SNMPUtil.isTimeOut(result)){
				SNMPUtil.showStatus(UIUtil.getWindow(this),
									"Configuration Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
			}
			else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
			}
			setNormalCursor();
			setBtnEnabled(true);
			jProgressBar1.setValue(0);
			return;
		}
		setBusyCursor();
		// On success all 50 cells are blanked, then queryAll re-reads every port's profile name so
		// the table shows what the device now holds.
		for(int row = 0; row < 5;row++){
			for(int col = 0; col < 10; col++){
				jTable1.setValueAt("",row,col);
			}
		}
		queryAll();
	}

	public void setProperties(Properties props){
		  // Merges the properties into po only when a parameter object is present.
		  if (po != null) po.setParameters(props);
	}
	
    /**
     * Customized Init
     * @param applet
     */
    public void customInit(java.applet.Applet applet){
	    // Hands po to both helpers before any request. It then parses DEVICE_TYPE, where an
	    // unparsable value throws NumberFormatException, and loads the port table and the device's
	    // profile names.
	    snmpUtil.setParameterObject(po);
	    query.setParameterObject(po);
	    this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
	    queryAll();
	    getDataFromDevice();
	}
	
    public void destroy(){  
		// Unregisters from po and drops it, after which getParameter goes straight to the applet
		// or Utility.
		if(po != null){
			po.removeParameterChangeListener(this);
			po = null;
		}
		if(query != null){
		}
		if(snmpUtil != null){
		}
    }
	
	public void propertyChange(PropertyChangeEvent evt) {      
		// Expects a Boolean new value: true starts the screen through customInit, and false
		// disables the buttons.
		if((Boolean)evt.getNewValue() == true){ 
			customInit(null);
		}
		else{
			setBtnEnabled(false);
		}  	
	}

	public void parameterChanged(ParameterObject paramObj){
	}

	public void setParameterObject(ParameterObject po){
		// Replaces po and registers for its changes; snmpUtil and query receive the new object
		// only at the next customInit.
		this.po = po;
		initializeParameters(); 
	}
	
    /**
     * Receives per-port answers from AskeyDataQuery and writes them into the table and, in the
     * alternate handler, into portProfiles.
     */
    class QueryAdapter extends AskeyQueryAdapter{
	DeviceProfileConfigurationScreen adaptee = null;
	
			public QueryAdapter(DeviceProfileConfigurationScreen adaptee){
				this.adaptee = adaptee;
			}
		
			public void setQueryResultSet(SnmpVar[] rows,int port){
				if(rows != null){
					// The first value is taken as the port's profile name and placed at row
					// port/10, column port%10; for example, port 17 goes to row 1, column 7.
					String profileName = ((SnmpString)rows[0]).toString();
					jTable1.setValueAt(profileName,port/10,port%10);
					// 10*port >= 480 holds only from port 48 on, so the busy state ends when port
					// 48's answer arrives.
					if(10 * port >= 48 * 10){
						adaptee.jProgressBar1.setValue(0);
						adaptee.setNormalCursor();
						adaptee.setBtnEnabled(true);
					}
				}
				else{
					// A null answer ends the run at once. The UI is restored, error code 22 gets
					// the timeout message and any other code the query's error string, and
					// breakQuery stops the remaining ports.
					adaptee.setNormalCursor();
					adaptee.setBtnEnabled(true);
					if(query.getErrorCode() == 22){
						SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
										"QUERY Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
					}
					else{
						SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
											query.getErrorString());
					}
					adaptee.jProgressBar1.setValue(0);
					//如果发生异常需要停止Query Processor 的工作
					query.breakQuery();
				}
			}
			
			/**
			 * Alternate handler that decodes the 32 values requested by setQueryOIDs into a
			 * template, in oidList order, and caches it in portProfiles.
			 */
			public void setQueryResultSetbak(SnmpVar[] rows,int port){
				if(rows != null){
					// Reuses the port's cached template when there is one, so fields this method
					// does not set, such as DMT mode and trellis, keep their earlier values.
					AMAProfileTemplate row = adaptee.portProfiles[port - 1];
					if(row == null){
					 row = new AMAProfileTemplate();
					}
					int i = 0;
					int n = 0;
					// Enumerated columns become display strings through ProfileConstants. n
					// advances once per read, so the reads must stay in oidList order.
					row.setStandard(ProfileConstants.getStandardString(((SnmpInt)rows[n++]).intValue()));
					row.setLineType(ProfileConstants.getLineTypeString(((SnmpInt)rows[n++]).intValue()));
					row.setPsdMaskType(ProfileConstants.getPsdMaskTypeString(((SnmpInt)rows[n++]).intValue()));
					row.setRateMode(ProfileConstants.getRateModeString(((SnmpInt)rows[n++]).intValue()));
					row.setAtucTargetMargin(((SnmpInt)rows[n++]).intValue());
					row.setAtucMaxMargin(((SnmpInt)rows[n++]).intValue());
					row.setAtucMinMargin(((SnmpInt)rows[n++]).intValue());
					row.setAtucDownMargin(((SnmpInt)rows[n++]).intValue());
					row.setAtucUpMargin(((SnmpInt)rows[n++]).intValue());
					row.setAtucUpTime(((SnmpInt)rows[n++]).intValue());
					row.setAtucDownTime(((SnmpInt)rows[n++]).intValue());
					// Transmit rates are divided by 1000 here and multiplied by 1000 again when
					// written; for example, 8,000,000 from the device is kept as 8000.
					row.setAtucMinTXRate(((SnmpUnsignedInt)rows[n++]).longValue() /1000);
					row.setAtucMaxTXRate(((SnmpUnsignedInt)rows[n++]).longValue()/ 1000);
					row.setAtucMaxDelay(((SnmpInt)rows[n++]).intValue());
					row.setAturTargetMargin(((SnmpInt)rows[n++]).intValue());
					row.setAturMaxMargin(((SnmpInt)rows[n++]).intValue());
					row.setAturMinMargin(((SnmpInt)rows[n++]).intValue());
					row.setAturDownMargin(((SnmpInt)rows[n++]).intValue());
					row.setAturUpMargin(((SnmpInt)rows[n++]).intValue());
					row.setAturUpTime(((SnmpInt)rows[n++]).intValue());
					row.setAturDownTime(((SnmpInt)rows[n++]).intValue());
					row.setAturMinTXRate(((SnmpUnsignedInt)rows[n++]).longValue() /1000);
					row.setAturMaxTXRate(((SnmpUnsignedInt)rows[n++]).longValue()/ 1000);
					row.setAturMaxDelay(((SnmpInt)rows[n++]).intValue());
					// Only the first byte of the power-management bitmap is checked, as a signed
					// Java byte: 0x40 is 64, 0x80 is -128 and 0xC0 is -64. Any other first byte
					// leaves pmState unchanged.
					byte[] tmp = rows[n++].toBytes();
					if(Integer.parseInt(""+tmp[0]) == 0){
						row.setPmState("00:00:00:00:");
					}
					else if(Integer.parseInt(""+tmp[0]) == 64){
						row.setPmState("40:00:00:00:");
					}
					else if(Integer.parseInt(""+tmp[0]) == -128){
						row.setPmState("80:00:00:00:");
					}
					else if(Integer.parseInt(""+tmp[0]) == -64){
						row.setPmState("C0:00:00:00:");
					}
					row.setL0Time( ((SnmpInt)rows[n++]).intValue() );
					row.setL2Time( ((SnmpInt)rows[n++]).intValue() );
					row.setL2ATPR( ((SnmpInt)rows[n++]).intValue() );
					// The L2 rates are read as SnmpInt and scaled by 1000 like the transmit rates.
					// The last read uses n without incrementing it, ending at position 31.
					row.setL2MinRate( ((SnmpInt)rows[n++]).intValue() / 1000 );
					row.setL2ExitThresholdRate( ((SnmpInt)rows[n++]).intValue() / 1000 );
					row.setL2EntryThresholdRate( ((SnmpInt)rows[n++]).intValue() / 1000 );
					row.setL2EntryRateMinTime( ((SnmpInt)rows[n]).intValue() );
					
					adaptee.portProfiles[port - 1] = row;
					// Set Value
					adaptee.jTable1.setValueAt(adaptee.getProfileName(row),port/10,port%10);
					// Progress moves 10 per port, so port 48 reaches the bar's maximum of 480 and
					// the busy state ends.
					adaptee.jProgressBar1.setValue(10 *  port);
					if(10 *  port >= 48 * 10){
						adaptee.jProgressBar1.setValue(0);
						adaptee.setNormalCursor();
						adaptee.setBtnEnabled(true);
					}
				} 
				else{
					adaptee.setNormalCursor();
					adaptee.setBtnEnabled(true);
					if(query.getErrorCode() == 22){
						SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
										"QUERY Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
					}
					else{
						SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
											query.getErrorString());
					}
					adaptee.jProgressBar1.setValue(0);
					//如果发生异常需要停止Query Processor 的工作
					query.breakQuery();
				}
			}
    }
	
	/**
	 * One JLabel is reused for every row label and styled like the table header.
	 */
	static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
	private final DeviceProfileConfigurationScreen screen;
    
    RowHeaderRenderer(DeviceProfileConfigurationScreen screen,JTable table) {
		this.screen = screen;
        JTableHeader header = table.getTableHeader();
        setOpaque(true);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setHorizontalAlignment(CENTER);
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setFont(header.getFont());
    }
	
    public Component getListCellRendererComponent(
                        JList list,Object value,
						int index,
						boolean isSelected,
						boolean cellHasFocus){
		// A null label becomes an empty string. Selection and focus are ignored, so the row labels
		// never highlight.
		setText((value == null) ? "" : value.toString());
        return this;
	} 
	} 

	/**
	 * Performs the same reset as a successful SET: it blanks all 50 cells, then re-reads every
	 * port's profile name.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e){
	setBusyCursor();
	for(int row = 0; row < 5;row++){
		for(int col = 0; col < 10; col++){
			jTable1.setValueAt("",row,col);
		}
	}
	queryAll();
	}

	public void portDetailsBtn_actionPerformed(ActionEvent e){
		// The port number comes from the selected cell as row*10+col; for example, row 2, column 3
		// gives port 23.
		int n = jTable1.getSelectedRow();
		int i = jTable1.getSelectedColumn();
		int index = n * 10 + i;
		// No selection gives -1 for both row and column (index -11), and cells 0 and 49 are not
		// ports; in each of these cases port 1 is opened instead.
		if(index < 1 || index > 48){
			index = 1;
		}
		// The dialog receives the whole portProfiles cache together with the port number.
		new PortProfileScreen(portProfiles,index,applet,po,UIUtil.getFrame(this)).showScreen();
	}

	public void detailsBtn_actionPerformed(ActionEvent e) {
    	// Needs a selected profile; the selected item's string form is passed by name to
    	// ProfileManagementScreen together with snmpUtil.
    	if (profileCbx.getSelectedIndex() < 0){
    		return;
    	}
    	String profileName = profileCbx.getSelectedItem() + "";
    	new ProfileManagementScreen(3,profileName,snmpUtil,UIUtil.getFrame(this),null,null).showScreen();
       
	}



    /**
     * Picks a four-byte constant for the standard value by checking standerdValue in order. For
     * the first and third standards, a DMT mode equal to dmtConfModeValue[0] selects a different
     * constant than any other mode. The constant is returned as colon-separated hex pairs.
     */
    private String getTransAtucConfig(int standardValue,int dmtConfVale) {
    	int transAtucConfig = 0;
    	if(standardValue == standerdValue[0] ){//adsl
    		if(dmtConfVale == dmtConfModeValue[0]){
    			transAtucConfig = 0x10000000;
    		}
    		else{
    			transAtucConfig = 0xa0000000;
    		}
		}
    	else if(standardValue == standerdValue[1] ){//adsl2
    		transAtucConfig = 0x20000008;
		}
    	else if(standardValue == standerdValue[2] ){//adsl2Plus
    		if(dmtConfVale == dmtConfModeValue[0]){
    			transAtucConfig = 0x10000010;
    		}
    		else{
    			transAtucConfig = 0x20000020;
    		}
		}
    	else if(standardValue == standerdValue[3] ){
    		transAtucConfig = 0x20000100;
		}
    	else if(standardValue == standerdValue[4] ){
    		transAtucConfig = 0x20000108;
		}
    	else if(standardValue == standerdValue[5] ){
    		transAtucConfig = 0x20000128;
		}
    	
    	// Each constant has eight hex digits, so Integer.toHexString yields eight characters,
    	// which are split into pairs. For example, 0x20000008 becomes "20000008" and then
    	// "20:00:00:08", with no trailing colon.
    	String  hexValue = "";
    	hexValue = String.valueOf(Integer.toHexString(transAtucConfig));
        try{
            hexValue = "";
            	String hexValue1 = String.valueOf(hexValue);
            	String hexValue2 = String.valueOf(Integer.toHexString(transAtucConfig));
            	hexValue = hexValue1+
            				hexValue2.charAt(0)+ hexValue2.charAt(1)+":"+
            				hexValue2.charAt(2)+ hexValue2.charAt(3)+":"+
            				hexValue2.charAt(4)+ hexValue2.charAt(5)+":"+
            				hexValue2.charAt(6)+ hexValue2.charAt(7);
        	// Both strings are printed to standard output on every call.
        	System.out.println(hexValue2);
        	System.out.println(hexValue);
            return hexValue;
        }
        catch(Exception e){
          // A standard that matches no entry leaves 0, whose hex string "0" has a single
          // character; charAt(1) then throws, and the method returns null.
          e.printStackTrace();
          return null;
        }
    	
    }
    
    
    /**
     * Builds every SET value for one port from the selected profile and returns ten vectors in
     * fixed positions: 0/1 main OIDs and values, 2/3 the standard-related group, 4/5 transmit-rate
     * columns, 6/7 the ATM rate, 8/9 power-management settings. cfgDevice reads them by these
     * positions.
     */
    private Vector getConfigOIDAndValue(int port) {
    	String index = null;
    	int atmMaxRate = 0;
    	
    	String adslMibOid = ".1.3.6.1.2.1.10.94.1.1.14.1.";
    	String atmMaxRateConfigMibOid ="";
    	
    	// index addresses the profile table, dslSubIndex the DSL interface table and atmSubIndex
    	// the ATM table; all three come from AMAIndexUtil for the same port and deviceType.
    	index = getIndex(port);
    	int dslSubIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port,deviceType);
    	int atmSubIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(port,deviceType) ;
        int standardValue = -1;  
        int lineType = -1;
    	Vector allResult = new Vector();
    	Vector  oids = new Vector();
    	Vector  values = new Vector();
    	// The template is looked up by the combo's selected index, so profiles and profileCbx must
    	// agree; no selection gives -1, and elementAt throws.
    	int cfgProfileIndex = profileCbx.getSelectedIndex();
		AMAProfileTemplate cfgProfile = (AMAProfileTemplate)profiles.elementAt(cfgProfileIndex);
		lineType = ProfileConstants.getLineTypeValue(cfgProfile.getLineType());
		oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3." + index);
		values.add(new SnmpInt(lineType));
		
		
		 standardValue = ProfileConstants.getStandardValue(cfgProfile.getStandard());
		 	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12." + index);
		 	values.add(new SnmpInt(standardValue));
		 	
		 	// The group 2 vectors are fields that are emptied here before refilling, so vectors
		 	// returned by the previous call change too.
		 	if(oid2Vec.isEmpty()==false)oid2Vec.removeAllElements();
		 	if(var2Vec.isEmpty()==false)var2Vec.removeAllElements();
	 		oid2Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.25." + index);
		 	// Column 25 gets 0 when the standard equals the value for "adsl", and 5 otherwise.
		 	if(standardValue==ProfileConstants.getStandardValue("adsl")){
		 		var2Vec.add(new SnmpInt(0));
		 	}
		 	else{
		 		 var2Vec.add(new SnmpInt(5));
		 	}
		 	
		 	oid2Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.10.1.11." + dslSubIndex);
		 	int dmtConfMode = ProfileConstants.getDmtConfModeValue(cfgProfile.getDmtCfgMode());
		 	// The bitmap holds the colon-separated hex string from getTransAtucConfig and is
		 	// written to the DSL interface table, not the profile table.
		 	ProfileListBitmap atucConfigBitmap=new ProfileListBitmap(this.getTransAtucConfig(standardValue,dmtConfMode));
		 	
		 	var2Vec.add(atucConfigBitmap);
		 	
		 	oid2Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.5." + index);
		 	// Column 5 gets 32 when the standard equals standerdValue[0] (4), and 6 otherwise.
		 	if(standardValue==standerdValue[0]){
		 		var2Vec.add(new SnmpInt(32));
		 	}
		 	else{
		 		var2Vec.add(new SnmpInt(6));
		 	}

	 	int psdMaskType = -1;  
    	psdMaskType = ProfileConstants.getPsdMaskTypeValue(cfgProfile.getPsdMaskType());
    	// The main group starts with line type and standard, then PSD mask, rate mode, DMT mode
    	// and trellis option, each converted to its numeric value by ProfileConstants.
    	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32." + index);
    	values.add(new SnmpInt(psdMaskType));

    	int rateMode = -1;  
    	rateMode = ProfileConstants.getRateModeValue(cfgProfile.getRateMode());
    	oids.add(adslMibOid + "2." + index);
    	values.add(new SnmpInt(rateMode));
    	
    	int dmtConfModeTemp = -1;
    	dmtConfModeTemp = ProfileConstants.getDmtConfModeValue(cfgProfile.getDmtCfgMode());
    	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33." + index);
    	values.add(new SnmpInt(dmtConfModeTemp));
    	
    	int dmTrellisOpTemp = -1;
    	dmTrellisOpTemp = ProfileConstants.getDmtTrellisValue(cfgProfile.getDmtTrellisOp());
    	oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38." + index);
    	values.add(new SnmpInt(dmTrellisOpTemp));
    	
    	int atucTargetMargin = -1;
    	
    	// Margins are copied as stored; the up and down times pass through a string round trip
    	// into int.
    	atucTargetMargin = cfgProfile.getAtucTargetMargin();
    	oids.add(adslMibOid + "4." + index);
    	values.add(new SnmpInt(atucTargetMargin));
    	
    	int atucMaxMargin = -1;
    	
    	atucMaxMargin = cfgProfile.getAtucMaxMargin();
    	oids.add(adslMibOid + "5." + index);
    	values.add(new SnmpInt(atucMaxMargin));
        
    	
    	int atucMinMargin = -1;
    	
    	atucMinMargin = cfgProfile.getAtucMinMargin();
    	oids.add(adslMibOid + "6." + index);
    	values.add(new SnmpInt(atucMinMargin));

    	int atucDownMargin = -1;
    	
    	atucDownMargin = cfgProfile.getAtucDownMargin();
    	oids.add(adslMibOid + "7." + index);
    	values.add(new SnmpInt(atucDownMargin));

    	int atucUpMargin = -1;
    	
    	atucUpMargin = cfgProfile.getAtucUpMargin();
    	oids.add(adslMibOid + "8." + index);
    	values.add(new SnmpInt(atucUpMargin));
    	
    	int atucUpTime = -1;
    	
    	atucUpTime = Integer.parseInt(cfgProfile.getAtucUpTime() +"");
    	oids.add(adslMibOid + "9." + index);
    	values.add(new SnmpInt(atucUpTime));

    	int atucDownTime = -1;
    	
    	atucDownTime = Integer.parseInt(cfgProfile.getAtucDownTime() + "");
    	oids.add(adslMibOid + "10." + index);
    	values.add(new SnmpInt(atucDownTime));

    	
    	if(oid3Vec.isEmpty()==false)oid3Vec.removeAllElements();
    	if(var3Vec.isEmpty()==false)var3Vec.removeAllElements();
    	if(oid4Vec.isEmpty()==false)oid4Vec.removeAllElements();
    	if(var4Vec.isEmpty()==false)var4Vec.removeAllElements();
    	long atucMinTxRate = -1;
    	long atucMaxTxRate = -1;
    	// Which rate columns go where depends on line type. For type 2, group 3 takes adslMibOid
    	// columns 11 and 13 and the main group takes 12 and 14; for type 3 the two sets swap. Any
    	// other type writes none of them and leaves groups 3 and 4 empty.
    	if(lineType == 2){
    		// Rate mode 1 puts the maximum rate into the first column of each pair, and any other
    		// mode puts the minimum rate there; the second column always gets the maximum.
    		if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, atucMaxTxRate
    			// Stored rates are multiplied by 1000 before sending; for example, 8000 becomes
    			// 8,000,000.
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    			oid3Vec.add(adslMibOid + "11." + index);
    	    	var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate));
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAtucMinTXRate())*1000;
    			oid3Vec.add(adslMibOid + "11." + index);
    	    	var3Vec.add(new SnmpUnsignedInt(atucMinTxRate));
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    	    oid3Vec.add(adslMibOid + "13." + index);
    	    var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate));
    	    
    	    // The ATM column gets the ATU-C maximum rate scaled up and back down by 1000, so it
    	    // receives the stored value unchanged, for example 8000.
    	    atmMaxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    	    atmMaxRateConfigMibOid =	".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3."+ atmSubIndex;
    	    oid4Vec.add(atmMaxRateConfigMibOid);
    	    var4Vec.add(new SnmpInt(atmMaxRate/1000));
    	    
    	    if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, atucMaxTxRate
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    			oids.add(adslMibOid + "12." + index);
    			values.add(new SnmpUnsignedInt(atucMaxTxRate));
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAtucMinTXRate())*1000;
    			oids.add(adslMibOid + "12." + index);
    			values.add(new SnmpUnsignedInt(atucMinTxRate));
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    	    oids.add(adslMibOid + "14." + index);
    	    values.add(new SnmpUnsignedInt(atucMaxTxRate));
    	    
    	}else if(lineType == 3){
    		if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, atucMaxTxRate
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    			oid3Vec.add(adslMibOid + "12." + index);
    			var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate));
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAtucMinTXRate())*1000;
    			oid3Vec.add(adslMibOid + "12." + index);
    			var3Vec.add(new SnmpUnsignedInt(atucMinTxRate));
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    	    oid3Vec.add(adslMibOid + "14." + index);
    	    var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate));
    	    
    	    atmMaxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    	    atmMaxRateConfigMibOid =	".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3." + atmSubIndex;
    	    oid4Vec.add(atmMaxRateConfigMibOid);
    	    var4Vec.add(new SnmpInt(atmMaxRate/1000));
    	    
    	    if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, atucMaxTxRate
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    			oids.add(adslMibOid + "11." + index);
    			values.add(new SnmpUnsignedInt(atucMaxTxRate));
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAtucMinTXRate())*1000;
    			oids.add(adslMibOid + "11." + index);
    			values.add(new SnmpUnsignedInt(atucMinTxRate));
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAtucMaxTXRate())*1000;
    	    oids.add(adslMibOid + "13." + index);
    	    values.add(new SnmpUnsignedInt(atucMaxTxRate));
    	}  
    	
    	int atucMaxDelay = -1;
    	atucMaxDelay = cfgProfile.getAtucMaxDelay();
    	oids.add(adslMibOid + "15." + index);
    	values.add(new SnmpInt(atucMaxDelay));

    	int aturTargetMargin = -1;
    	aturTargetMargin = cfgProfile.getAturTargetMargin();
    	oids.add(adslMibOid + "18." + index);
    	values.add(new SnmpInt(aturTargetMargin));

    	int aturMaxMargin = -1;
    	aturMaxMargin = cfgProfile.getAturMaxMargin();
    	oids.add(adslMibOid + "19." + index);
    	values.add(new SnmpInt(aturMaxMargin));
    	int aturMinMargin = -1;
    	aturMinMargin = cfgProfile.getAturMinMargin();
    	oids.add(adslMibOid + "20." + index);
    	values.add(new SnmpInt(aturMinMargin));

    	int aturDownMargin =-1;
    	aturDownMargin = cfgProfile.getAturDownMargin();
    	oids.add(adslMibOid + "21." + index);
    	values.add(new SnmpInt(aturDownMargin));
    
    	int aturUpMargin = -1;
    	aturUpMargin = cfgProfile.getAturUpMargin();
    	oids.add(adslMibOid + "22." + index);
    	values.add(new SnmpInt(aturUpMargin));

    	int aturUpTime = -1;
    	aturUpTime = Integer.parseInt(cfgProfile.getAturUpTime() + "");
    	oids.add(adslMibOid + "23." + index);
    	values.add(new SnmpInt(aturUpTime));

    	int aturDownTime = -1;
    	aturDownTime = Integer.parseInt(cfgProfile.getAturDownTime() + "");
    	oids.add(adslMibOid + "24." + index);
    	values.add(new SnmpInt(aturDownTime));
    
    	// The ATU-R rates follow the same split: type 2 puts columns 25 and 27 in group 3 and 26
    	// and 28 in the main group, and type 3 does the reverse. They reuse the atuc rate
    	// variables.
    	if(lineType == 2){
    		if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, aturMaxTxRate
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    			oid3Vec.add(adslMibOid + "25." + index);
    	    	var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate)); 
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAturMinTXRate())*1000;
    			oid3Vec.add(adslMibOid + "25." + index);
    	    	var3Vec.add(new SnmpUnsignedInt(atucMinTxRate)); 
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    	    oid3Vec.add(adslMibOid + "27." + index);
    	    var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate)); 
	    	    
    	    if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, aturMaxTxRate
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    			oids.add(adslMibOid + "26." + index);
    			values.add(new SnmpUnsignedInt(atucMaxTxRate)); 
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAturMinTXRate())*1000;
    			oids.add(adslMibOid + "26." + index);
    			values.add(new SnmpUnsignedInt(atucMinTxRate)); 
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    	    oids.add(adslMibOid + "28." + index);
    	    values.add(new SnmpUnsignedInt(atucMaxTxRate)); 	    
    	}else if(lineType == 3){
    		if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, aturMaxTxRate
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    			oid3Vec.add(adslMibOid + "26." + index);
    	    	var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate)); 
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAturMinTXRate())*1000;
    			oid3Vec.add(adslMibOid + "26." + index);
    	    	var3Vec.add(new SnmpUnsignedInt(atucMinTxRate)); 
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    	    oid3Vec.add(adslMibOid + "28." + index);
    	    var3Vec.add(new SnmpUnsignedInt(atucMaxTxRate)); 
    	    
    	    if(ProfileConstants.getRateModeValue(cfgProfile.getRateMode()) == 1) {//fix rate mode, aturMaxTxRate
    			atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    			oids.add(adslMibOid + "25." + index);
    			values.add(new SnmpUnsignedInt(atucMaxTxRate)); 
    		}else{
    			atucMinTxRate = Integer.parseInt(""+cfgProfile.getAturMinTXRate())*1000;
    			oids.add(adslMibOid + "25." + index);
    			values.add(new SnmpUnsignedInt(atucMinTxRate)); 
    		}
    	    atucMaxTxRate = Integer.parseInt(""+cfgProfile.getAturMaxTXRate())*1000;
    	    oids.add(adslMibOid + "27." + index);
    	    values.add(new SnmpUnsignedInt(atucMaxTxRate)); 
    	}  
    	
    	int aturMaxDelay = -1;
    	aturMaxDelay = cfgProfile.getAturMaxDelay();
    	oids.add(adslMibOid + "29." + index);
    	values.add(new SnmpInt(aturMaxDelay));
    	
    	if(oid5Vec.isEmpty()==false)oid5Vec.removeAllElements();
    	if(var5Vec.isEmpty()==false)var5Vec.removeAllElements();
    	
    	String pmStateTemp = "";
    	

    	// Group 5 starts with the PM state bitmap at column 41. The OID is added before the check,
    	// and a value is added only when the stored string is one of the four known forms.
    	pmStateTemp = cfgProfile.getPmState();
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41." + index);
    	if(cfgProfile.getPmState().equals("00:00:00:00:")){
    	var5Vec.add(new ProfileListBitmap("00:00:00:00:"));
    	}
    	else if(cfgProfile.getPmState().equals("40:00:00:00:")){
    	var5Vec.add(new ProfileListBitmap("40:00:00:00:"));
    	}
    	else if(cfgProfile.getPmState().equals("80:00:00:00:")){
    	var5Vec.add(new ProfileListBitmap("80:00:00:00:"));
    	}
    	else if(cfgProfile.getPmState().equals("C0:00:00:00:")){
    	var5Vec.add(new ProfileListBitmap("C0:00:00:00:"));
    	}

    	int powerL0Time = -1;
    	powerL0Time = cfgProfile.getL0Time();
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.42." + index);
    	var5Vec.add(new SnmpInt(powerL0Time));

    	int powerL2Time = -1;
    	powerL2Time = cfgProfile.getL2Time();
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.43." + index);
    	var5Vec.add(new SnmpInt(powerL2Time));

    	int powerL2ATPR = -1;
    	powerL2ATPR = cfgProfile.getL2ATPR();
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.44." + index);
    	var5Vec.add(new SnmpInt(powerL2ATPR));
    	
    	// L2 rates are scaled by 1000 like the transmit rates. The exit rate goes to column 53,
    	// the entry rate to 52, and the minimum entry time, unscaled, to 54.
    	int powerL2MinRate = -1;
    	powerL2MinRate = Integer.parseInt(""+cfgProfile.getL2MinRate()) *1000;
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.45." + index);
    	var5Vec.add(new SnmpInt(powerL2MinRate));

    	int powerL2ExitRate = -1;
    	powerL2ExitRate=Integer.parseInt(""+cfgProfile.getL2ExitThresholdRate())*1000;
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.53." + index);
    	var5Vec.add(new SnmpInt(powerL2ExitRate));
    	
    	int l2EntryRate = 0;
    	l2EntryRate=Integer.parseInt(""+cfgProfile.getL2EntryThresholdRate())*1000;
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.52." + index);
    	var5Vec.add(new SnmpInt(l2EntryRate));
    	
    	int l2EntryRateMinTime = 0;
    	l2EntryRateMinTime=Integer.parseInt(""+cfgProfile.getL2EntryRateMinTime());
    	oid5Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.11.1.54." + index);
    	var5Vec.add(new SnmpInt(l2EntryRateMinTime));

    	// These positions are what cfgDevice reads with result.get(0) through result.get(9).
    	allResult.add(oids);
    	allResult.add(values);
    	allResult.add(oid2Vec);
    	allResult.add(var2Vec);
    	allResult.add(oid3Vec);
    	allResult.add(var3Vec);
    	allResult.add(oid4Vec);
    	allResult.add(var4Vec);
    	allResult.add(oid5Vec);
    	allResult.add(var5Vec);
    	return allResult;
     
    }
	/**
	 * Writes the selected profile name into the port mapping column for ports From through To;
	 * nothing is sent when every cell in the range already shows that name.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		// An empty profile list stops with an information dialog before any state changes.
		if(profileCbx.getItemCount() == 0){
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Information","Please create a ADSL line profile first!","",
					2);
			return;
		}
		setBusyCursor();
    	setBtnEnabled(false);
     	// Combo indexes are 0-based and port numbers 1-based, so Port 5 is index 4.
     	beginIndex = beginCbx.getSelectedIndex() + 1;
		endIndex = endCbx.getSelectedIndex() + 1;
		cfgProfileName = profileCbx.getSelectedItem() + "";
		// cfgCount is the number of ports in the range whose cell text differs from the chosen
		// name. When it is 0, the UI is restored and nothing is sent.
		cfgCount = getCfgCount();
		if(cfgCount <= 0){
			setNormalCursor();
			setBtnEnabled(true);
    		SNMPUtil.showStatus(UIUtil.getWindow(this),"Information","No any Change!","",
            				   2);
            return;
		}
		// The full range 1 to 48 is sent as two SETs of 24 ports each, reusing the same arrays,
		// rather than as one request with 48 varbinds.
		if(beginIndex == 1 && endIndex == 48){
		            	int size = 24;
		            	SnmpOID[] oids = new SnmpOID[size];
		            	SnmpVar[] vars = new SnmpVar[size];
		            	for(int i = 1; i <=size; i++){
		            		oids[i-1] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2."+ i);
		            		vars[i-1] = new SnmpString(cfgProfileName); 
		            	}
		            	try{
							snmpUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"DSL Line Profile Mapping" + " 1");
						}
						catch(Exception ex){
							
						} 
                        
                        // The second batch overwrites the arrays from slot 0, so port 25 goes to
                        // slot 0 and port 48 to slot 23.
                        for(int j = 25;j <=48;j++){
		            		oids[j-25] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2."+ j);
		            		vars[j-25] = new SnmpString(cfgProfileName); 
		            	}
		            	try{
							snmpUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"DSL Line Profile Mapping"+" 2");
						}
						catch(Exception ex){
							
						}       		      	
		}
		else{
			// Any other range is one SET with one varbind per port; for example, ports 5 to 8 give
			// four OIDs ending .5 to .8. Every port in the range is written, including ports
			// already showing the name.
			SnmpOID[] oids = new SnmpOID[endIndex - beginIndex + 1];
			SnmpVar[] vars = new SnmpVar[endIndex - beginIndex + 1];
			for(int i = beginIndex; i <= endIndex; i++){
				oids[i-beginIndex] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2."+ i);
				vars[i-beginIndex] = new SnmpString(cfgProfileName); 
			}
			// Exceptions from setValues are discarded; the outcome reaches the screen through
			// setResult, which also re-enables the buttons.
			try{
				snmpUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"DSL Line Profile Mapping");
			}
			catch(Exception ex){
								
			}
		}  
		
		
	}
	 
	/**
	 * 获取每个端口的OID
	 * @param port 端口号
	 * @return 每个端口的OID
	 */
	private Vector getCfgOids(int port){
		// Produces the same 32 column OIDs as setQueryOIDs, for the port's profile index.
		Vector oids = new Vector();
		String index = getIndex(port);
		for(int i = 0; i < oidList.length; i++){
			// Next Index Value
			oids.addElement(oidList[i]+index);
		}
		return oids;
	}
	
	/**
	 * 获取每个端口的值
	 * @return 每个端口的值
	 */
	private Vector getCfgValues(){
		// Builds values from the selected template: enumerations go through ProfileConstants, and
		// transmit and L2 rates are multiplied by 1000.
		Vector values = new Vector();
		int cfgProfileIndex = profileCbx.getSelectedIndex();
		AMAProfileTemplate cfgProfile = (AMAProfileTemplate)profiles.elementAt(cfgProfileIndex);
		
		
		values.addElement(new SnmpInt(ProfileConstants.getStandardValue(cfgProfile.getStandard())));
		values.addElement(new SnmpInt(ProfileConstants.getLineTypeValue(cfgProfile.getLineType())));
		values.addElement(new SnmpInt(ProfileConstants.getPsdMaskTypeValue(cfgProfile.getPsdMaskType())));
		values.addElement(new SnmpInt(ProfileConstants.getRateModeValue(cfgProfile.getRateMode())));
		values.addElement(new SnmpInt(ProfileConstants.getDmtConfModeValue(cfgProfile.getDmtCfgMode())));
		values.addElement(new SnmpInt(ProfileConstants.getDmtTrellisValue(cfgProfile.getDmtTrellisOp())));
		values.addElement(new SnmpInt(cfgProfile.getAtucTargetMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAtucMaxMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAtucMinMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAtucDownMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAtucUpMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAtucUpTime()));
		values.addElement(new SnmpInt(cfgProfile.getAtucDownTime()));
		values.addElement(new SnmpUnsignedInt(cfgProfile.getAtucMinTXRate() * 1000));
		values.addElement(new SnmpUnsignedInt(cfgProfile.getAtucMaxTXRate() * 1000));
		values.addElement(new SnmpInt(cfgProfile.getAtucMaxDelay()));
		values.addElement(new SnmpInt(cfgProfile.getAturTargetMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAturMaxMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAturMinMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAturDownMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAturUpMargin()));
		values.addElement(new SnmpInt(cfgProfile.getAturUpTime()));
		values.addElement(new SnmpInt(cfgProfile.getAturDownTime()));
		values.addElement(new SnmpUnsignedInt(cfgProfile.getAturMinTXRate() * 1000));
		values.addElement(new SnmpUnsignedInt(cfgProfile.getAturMaxTXRate() * 1000));
		values.addElement(new SnmpInt(cfgProfile.getAturMaxDelay()));
		// When the PM state matches none of the four strings, no value is added at this position.
		if(cfgProfile.getPmState().equals("00:00:00:00:")){
			values.addElement(new ProfileListBitmap("00:00:00:00:"));
		}
		else if(cfgProfile.getPmState().equals("40:00:00:00:")){
			values.addElement(new ProfileListBitmap("40:00:00:00:"));
		}
		else if(cfgProfile.getPmState().equals("80:00:00:00:")){
			values.addElement(new ProfileListBitmap("80:00:00:00:"));
		}
		else if(cfgProfile.getPmState().equals("C0:00:00:00:")){
			values.addElement(new ProfileListBitmap("C0:00:00:00:"));
		}
		values.addElement(new SnmpInt( cfgProfile.getL0Time() ) );
		values.addElement(new SnmpInt( cfgProfile.getL2Time() ) );
		values.addElement(new SnmpInt( cfgProfile.getL2ATPR() ));
		values.addElement(new SnmpInt( cfgProfile.getL2MinRate()  *1000 ));
		values.addElement(new SnmpInt( cfgProfile.getL2ExitThresholdRate() *1000 ));
		values.addElement(new SnmpInt( cfgProfile.getL2EntryThresholdRate() *1000));
		values.addElement(new SnmpInt( cfgProfile.getL2EntryRateMinTime() ));
	
		return values;
	}
	
	/**
	 * 获取更改端口的总数
	 * @return 更改端口的总数
	 */
	private int getCfgCount(){
		// Also refreshes cfgProfileName from the combo. For example, a range of 1 to 3 showing A,
		// B, A with A selected gives 1.
		int count = 0;
		cfgProfileName = profileCbx.getSelectedItem().toString();
		for(int i = beginIndex; i <= endIndex; i++){
			// Port i is read from row i/10, column i%10, the same placement QueryAdapter uses.
			if(!jTable1.getValueAt(i/10,i%10).toString().equals(cfgProfileName)){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * 获取将要配置的端口索引
	 * @return 返回将要配置的端口索引值，没有则为-1。
	 */
	private int getNextCfgPortIndex(){
		// Advances the beginIndex field itself to the first port that does not yet show
		// cfgProfileName, so successive calls walk the range; the result is -1 when no such port
		// is left.
		int retval = -1;
		for(; beginIndex <= endIndex; beginIndex++){
			if(!jTable1.getValueAt(beginIndex/10,beginIndex%10).toString().equals(cfgProfileName)){
				retval = beginIndex;
				break;
			}
		}
		// Each call adds 120/cfgCount to the bar, for example 30 for four ports. cfgCount must be
		// positive here, because integer division by zero throws.
		jProgressBar1.setValue(jProgressBar1.getValue()+120/cfgCount);
		return retval;
	}
	
	/**
	 * Writes the selected profile's full settings to one port in a single grouped SET; ports
	 * outside 1 to 48 only restore the UI.
	 */
	private void cfgDevice(int port){
		if(port >= 1 && port <= 48){
			cfgOids = getCfgOids(beginIndex);
			
			// The interface status is read synchronously before the request is built, and the
			// group attributes are reset so nothing from an earlier port is sent.
			Object rows = getDslStatus(port);
			snmpUtil.resetGroupAttributes();
			
			int i =port;
			
			// cfgProfileTemplate is the selected template, and portProfiles[i-1] is the port's
			// cached template, which must already be filled for the rate comparison below.
			AMAProfileTemplate cfgProfileTemplate = (AMAProfileTemplate)profiles.elementAt(profileCbx.getSelectedIndex());
			
			// getConfigOIDAndValue returns the screen's shared group vectors, so this port's pairs
			// are queued before any other port is built.
			Vector result = getConfigOIDAndValue(i);
			Vector cfgOids = (Vector)result.get(0);
    		Vector cfgVars = (Vector)result.get(1);
			Vector oid2Vec = (Vector)result.get(2);
			Vector var2Vec = (Vector)result.get(3);
			Vector oid3Vec = (Vector)result.get(4);
			Vector var3Vec = (Vector)result.get(5);
			Vector oid4Vec = (Vector)result.get(6);
			Vector var4Vec = (Vector)result.get(7);
			Vector oid5Vec = (Vector)result.get(8);
			Vector var5Vec = (Vector)result.get(9);

			if(isGetDsl(rows)){
				if(isDslUp(rows)){
					// When the status is 1, the request begins by writing 2 to this status column
					// and ends by writing 1, so the other settings sit between the two writes.
					String dslSubStatusMibOid = ".1.3.6.1.2.1.2.2.1.7." +  
	                	AMAIndexUtil.getDslIfIndexByLinePortIndex(i,deviceType);
					snmpUtil.addGroupAttribute(dslSubStatusMibOid,new SnmpInt(2));	
					
					// The order of the rate groups depends on the change in ATU-C maximum rate. A
					// lower new rate queues the ATM rate (positions 6/7) before the line rates
					// (positions 4/5), a higher rate does the reverse, and an equal rate queues
					// neither group.
					if(Integer.parseInt(""+cfgProfileTemplate.getAtucMaxTXRate())*1000 < Integer.parseInt(""+portProfiles[i-1].getAtucMaxTXRate())*1000){
						
						snmpUtil.addGroupAttribute((Vector)result.get(6),(Vector)result.get(7));	
					    snmpUtil.addGroupAttribute((Vector)result.get(4),(Vector)result.get(5));	
					}
					if(Integer.parseInt(""+cfgProfileTemplate.getAtucMaxTXRate())*1000 > Integer.parseInt(""+portProfiles[i-1].getAtucMaxTXRate())*1000){
						snmpUtil.addGroupAttribute((Vector)result.get(4),(Vector)result.get(5));	
						snmpUtil.addGroupAttribute((Vector)result.get(6),(Vector)result.get(7));
					}
					
			     	// Next come the main group, the standard group and the power-management group,
			     	// each only when it has OIDs.
			     	if(cfgOids.size() != 0){
			     	    snmpUtil.addGroupAttribute(cfgOids,cfgVars);
			     	}
	
			     	if(((Vector)result.get(2)).size() != 0){
			     		snmpUtil.addGroupAttribute(oid2Vec,var2Vec);
			     	}
			     	if(((Vector)result.get(8)).size() != 0){
			     	snmpUtil.addGroupAttribute(oid5Vec,var5Vec);
			     	}
			     		     	
			     	snmpUtil.addGroupAttribute(dslSubStatusMibOid,new SnmpInt(1));
			     	
				} //if(isDslUp(rows))
				
				
				else{//DslDown
					// For a status other than 1, the same groups go in the same order, without the
					// status writes.
					if(Integer.parseInt(""+cfgProfileTemplate.getAtucMaxTXRate())*1000 < Integer.parseInt(""+portProfiles[i-1].getAtucMaxTXRate())*1000){
				     snmpUtil.addGroupAttribute((Vector)result.get(6),(Vector)result.get(7));	
					 snmpUtil.addGroupAttribute((Vector)result.get(4),(Vector)result.get(5));	
					}
				
					if(Integer.parseInt(""+cfgProfileTemplate.getAtucMaxTXRate())*1000 > Integer.parseInt(""+portProfiles[i-1].getAtucMaxTXRate())*1000){
						snmpUtil.addGroupAttribute((Vector)result.get(4),(Vector)result.get(5));
						snmpUtil.addGroupAttribute((Vector)result.get(6),(Vector)result.get(7));
					}
				
					 if(cfgOids.size() != 0){
					  snmpUtil.addGroupAttribute(cfgOids,cfgVars);
					 }
				
					 if(((Vector)result.get(2)).size() != 0){
					 	snmpUtil.addGroupAttribute(oid2Vec,var2Vec);
					 }
					 
					 if(((Vector)result.get(8)).size() != 0){
					 	snmpUtil.addGroupAttribute(oid5Vec,var5Vec);
					 }
				
				}
				
				try{
					// Progress moves by another 120/cfgCount before the SET. The result arrives
					// through setResult, which re-reads the table on success.
					jProgressBar1.setValue(jProgressBar1.getValue()+120/cfgCount);
				
					snmpUtil.setValues("ProfileConfiguration4Port" + port);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		else{
			// An out-of-range port ends the run by restoring the cursor, the buttons and the
			// progress bar.
			setNormalCursor();
			setBtnEnabled(true);
			jProgressBar1.setValue(0);
		}
	}
	

	/**
	 * refreshBtn_keyPressed
	 */
	//  刷新
	public void refreshBtn_keyPressed(KeyEvent e){
		// Enter triggers the same action as a click only while the button has focus and is
		// enabled; the event passed on is null, which the action method does not read.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && 
			refreshBtn.hasFocus() && refreshBtn.isEnabled()){
			refreshBtn_actionPerformed(null);
		}
	}
	
	public void portDetailsBtn_keyPressed(KeyEvent e){
		// The same Enter rule applies to the port detail button.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && 
			portDetailsBtn.hasFocus() && portDetailsBtn.isEnabled()){
			portDetailsBtn_actionPerformed(null);
		}
	}
	
	public void detailsBtn_keyPressed(KeyEvent e){
		// The same Enter rule applies to the Details button.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && 
			detailsBtn.hasFocus() && detailsBtn.isEnabled()){
			detailsBtn_actionPerformed(null);
		}
	}
	
	public void submitBtn_keyPressed(KeyEvent e){
		// The same Enter rule applies to Submit, so Enter goes through submitBtn_actionPerformed's
		// empty-list and no-change checks.
		if(e.getKeyCode() == KeyEvent.VK_ENTER &&
			submitBtn.hasFocus() && submitBtn.isEnabled()){
			submitBtn_actionPerformed(null);
		}
	}
	
}
