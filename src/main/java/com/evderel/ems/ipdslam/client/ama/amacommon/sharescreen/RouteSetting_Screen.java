/*
 * Shows and edits a device's per-VLAN gateway route table over SNMP. After construction,
 * customInit must run: it hooks the IP octet fields, sets up the table columns, reads
 * ManagedObjectName and DEVICE_TYPE, and starts a background query that walks one table column and
 * adds one row per VLAN index. The Add dialog's OK button and the Delete button send SNMP sets
 * through the shared SNMPUtil. Their outcomes come back to setResult, which on success reruns the
 * query so the table matches the device. Button enabling is shared state: a query disables the
 * buttons, and a finished query or a set result enables them again.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class RouteSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Read in customInit; Add uses it to list stored static VLANs, so Add depends on customInit
	 * having run first.
	 */
	private UserStorageAPI userDbApi = null;
	JDialog addDlg = null;
	/**
	 * Starts at 3 but is replaced by DEVICE_TYPE in customInit; it filters the stored VLAN lookup
	 * in Add.
	 */
	private int deviceType = 3;
	/**
	 * Device name from the ManagedObjectName parameter, used as the deviceName filter for stored
	 * VLANs.
	 */
	private String currentManagedObject = null;

	/**
	 * Content of the Add Route dialog; it is built in jbInit but is only placed into addDlg on the
	 * first Add.
	 */
	JPanel addPanel = new JPanel();    
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	JButton addBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton refreshBtn = new JButton();
  JButton commitBtn = new JButton();
  /**
   * Parameters from setProperties; getParameter checks them first, and they are handed to
   * miniDslamUtil and CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
	private CommitDialog commitDialog = null;
  /**
   * Created in jbInit with this screen as its config result listener; every query and set goes
   * through it.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;	
	private boolean isThreadStop = false;	
	private String [] queryOIDList =
	{
		""
	};  
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton addOKBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JComboBox vlanCBox = new JComboBox();
  /**
   * Its inner text fields are gathered into ipAddressFieldVec in customInit, in component order,
   * and that order gives each field its order index.
   */
  IpAddressField gatewayIP = new IpAddressField();
  private Vector ipAddressFieldVec = new Vector();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  MultiColorTable jTable1 = new MultiColorTable();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout5 = new BorderLayout();
  JButton cancelBtn = new JButton();


	/**
	 * Without an applet, getParameter falls back to Utility and the built-in defaults; any failure
	 * in jbInit is only printed.
	 */
	public RouteSetting_Screen()
	{
		try {
			jbInit();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}


	public RouteSetting_Screen(Applet applet)
	{
    // Storing the applet before jbInit matters, because jbInit passes it to the new SNMPUtil.
    this.applet = applet;
		try {
			jbInit();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}  

 

	public void setProperties(Properties p)
	{
		po.setParameters(p);
	}

	/**
	 * Looks a key up in po first, then in the applet or, when there is no applet, in Utility. If
	 * both give null, a few connection keys get defaults: for example, PORT gives 161 and
	 * DEVICE_TYPE gives 5. Any other key returns null.
	 */
	public String getParameter(String key)
	{
		if(po != null && po.getParameter(key) != null)
			return (String)po.getParameter(key);

		String value = null;

		if(applet != null)
			value = applet.getParameter(key);
		else
			value = (String)Utility.getParameter(key);

		if (value == null)
		{				
      if(key.equals("HOST"))
        value = "localhost";
      if(key.equals("MS_HOST"))
        value = "localhost";
      if(key.equals("MS_MODE"))
        value = "3";      
			if (key.equals("PORT"))    
        value = "161";
      if (key.equals("MS_PORT"))    
        value = "9001";
      if (key.equals("DEVICE_TYPE"))    
        value = String.valueOf(5);           
			if (key.equals("CLIENT_CLASS_NAME"))    
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (key.equals("CLIENT_SERVER"))    
        value = "TCP";
			if(key.equals("URLPREFIX"))
        value = "./projects/MiniDslamChassis/xml";
      if(key.equals("DEVICE_TYPE"))
        value = String.valueOf(5);       
		}
		return value;
	}

	/**
	 * Must run after construction, since it uses the miniDslamUtil made in jbInit; DEVICE_TYPE is
	 * parsed with Integer.parseInt, so a non-numeric value throws before the query thread starts.
	 */
	public void customInit(Applet apl)
	{
    getIPAddressField(gatewayIP, ipAddressFieldVec);
    // The loop index becomes each field's order, which its listener uses to move focus to the
    // field at order + 1.
    for(int i = 0; i < ipAddressFieldVec.size(); i++ )
    {
      JTextField tempFld = (JTextField)ipAddressFieldVec.get(i);
      IPAddressField_IPAddressField_conn conn = new IPAddressField_IPAddressField_conn(this, tempFld, i);
      tempFld.addMouseListener(conn);
      tempFld.addFocusListener(conn);    
      tempFld.addKeyListener(conn);    
    }    

    initTableHeader();
    // Handing po over before the first query lets the SNMP calls use the parameters given through
    // setProperties.
    miniDslamUtil.setParameterObject(po);    

    currentManagedObject = this.getParameter("ManagedObjectName");
    this.deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
    this.userDbApi = ClientAPIUtil.getUserStorageAPI();
		startQueryThread();
	}

  void initTableHeader()
  {
    // The table is read-only; rows come only from run, as two-element vectors that match these two
    // columns.
    jTable1.setModel(
      new DefaultTableModel()
      {
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
          return false;
        }
      }
    );
		DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
		tableModel.addColumn("VLAN ID");    
		tableModel.addColumn("Gateway IP");    
  }


  /**
   * Depth-first walk that appends every JTextField found directly or in nested JPanels to vector,
   * in component order; components inside other container types are not searched.
   */
  public void getIPAddressField(JPanel panel, Vector vector)
  {
    for(int i = 0; i < panel.getComponentCount(); i++)
    {
      Component tempCom = panel.getComponent(i);
      if(tempCom instanceof JTextField)
      {
        vector.add( (JTextField)tempCom); 
      }
      else if(tempCom instanceof JPanel)
      {
        getIPAddressField((JPanel)tempCom, vector);
      }
    }

  }  

  public void destroy() 
	{ 
		stopQueryThread();
	}

	/**
	 * Each call clears the stop flag and starts a fresh thread on run(), which reloads the whole
	 * table.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;

		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the flag, interrupts the running thread if there is one, and drops the reference;
	 * destroy calls this.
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


	public void run()
	{
		// Runs on the query thread: it disables every button, clears the table, then walks the
		// column at the base OID row by row.
		setBusyCursor();  
	
		setBtnState(false);
    deleteBtn.setEnabled(false);
    
		DefaultTableModel tableModel = (DefaultTableModel)(jTable1.getModel());
    tableModel.setRowCount(0);
		
    Object valueObj = miniDslamUtil.queryValues(
                             ".1.3.6.1.4.1.4900.1.2.10.6.4.1.4",
                             null, 
                             SNMPUtil.QUERY_TYPE_MULTI_ROWS);     
      
    if( valueObj == null || valueObj instanceof SnmpNull)
    {
      // On failure only Refresh is enabled again so the user can retry; a timeout gets a fixed
      // hint, other errors get the util's last error text.
      if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
      {
        SNMPUtil.showStatus(UIUtil.getWindow(this), 
                            "Query Result", 
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                             0);    
      }
      else
      {
        SNMPUtil.showStatus(UIUtil.getWindow(this), 
                            "Query Result", 
                            miniDslamUtil.getLastErrorString(),
                            0);    
      }
      refreshBtn.setEnabled(true);        
      return;      
    }
    
    // With QUERY_TYPE_MULTI_ROWS the result is cast to a two-dimensional bind array, and every
    // bind in it becomes one candidate row.
    SnmpVarBind[][] varBindArray = (SnmpVarBind[][])valueObj; 
		for( int i=0; i<varBindArray.length; i++ )
		{
      for( int j=0; j<varBindArray[i].length; j++ )
      { 
        // the sub-identifier right after the base OID is taken as the VLAN index
        String objectName = "" + varBindArray[i][j].getObjectID();
        // The index starts at offset 33, after the base OID plus its dot, and runs up to the next
        // dot, so indexes of any number of digits parse whole.
        int indexEnd = objectName.indexOf('.', 33);
        // For .1.3.6.1.4.1.4900.1.2.10.6.4.1.4.12.0.0.0.0.0.0.0.0, the next dot after offset 33
        // ends the piece 12, so tempObject is "12"; a non-numeric piece makes parseInt throw out
        // of run.
        String tempObject = objectName.substring(33, indexEnd < 0 ? objectName.length() : indexEnd);     
        int vlanIndex = Integer.parseInt(tempObject);     
        // An index of 0 or below adds no row.
        if(vlanIndex <= 0)
          continue;
        Vector valueVector = new Vector();
        valueVector.add(tempObject);
        // The second column shows the bind's value text, which is the gateway address that
        // addOKBtn writes to this same column.
        valueVector.add(varBindArray[i][j].getVariable().toString());				
        tableModel.addRow(valueVector);        
      }
		}		    
    // The buttons come back only after every row is added; Delete stays off until a row is
    // clicked.
    setNormalCursor();
    setBtnState(true);     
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
   * Covers Refresh, Add and Commit only; Delete is switched separately by run, setResult and
   * jTable1_mouseClicked.
   */
  public void setBtnState(boolean enabled)
  {
		refreshBtn.setEnabled(enabled);
    addBtn.setEnabled(enabled);
		commitBtn.setEnabled(enabled);
  }	

  /**
   * Receives the outcome of each SNMP set sent through miniDslamUtil, because jbInit registered
   * this screen as its listener.
   */
  public void setResult(ConfigResultEvent e)
  {
    setBtnState(true);
    Vector resultVector = SNMPUtil.getConfigResult(e);
   	if (!SNMPUtil.isConfigSuccess(resultVector))
		{
      if(SNMPUtil.isTimeOut(resultVector))
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this), 
                            "Configuration Result", 
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                             0);
        // After a timeout only Refresh stays enabled, so the user must reload before sending more
        // sets.
        addBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        commitBtn.setEnabled(false);        
      }
      else
      {
   			SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), resultVector);
      }
 			setNormalCursor();
		}
    else
    {
      // On success the table is reloaded from the device rather than edited locally, so it shows
      // what the device now holds.
      startQueryThread();
    }

  }      

  /**
  *Main is for testing
  */
	public static void main(String [] args)
	{
		// Runs the screen in a plain frame with no applet, so getParameter uses Utility and its
		// defaults.
		JFrame jfr = new JFrame();
    jfr.setTitle("IO Control Test");
    jfr.setSize(800,600);
		RouteSetting_Screen jApplet = new RouteSetting_Screen();
		jfr.getContentPane().add(jApplet);

		jfr.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jfr.setVisible(true);
		jfr.show();		
    SNMPUtil.initForTest(jApplet);
	}

	/**
   *Builds the components and their layout.
   */
	private void jbInit() throws Exception
	{
    // Each adapter forwards its event to the matching method here, and the Enter key adapters call
    // the same actions.
    refreshBtn.addActionListener(new RouteSetting_Screen_refreshBtn_actionAdapter(this));
    deleteBtn.addActionListener(new RouteSetting_Screen_deleteBtn_actionAdapter(this));
    jTable1.addMouseListener(new RouteSetting_Screen_jTable1_mouseAdapter(this));
    cancelBtn.setSelectedIcon(null);
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new RouteSetting_Screen_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new RouteSetting_Screen_cancelBtn_actionAdapter(this));
    addOKBtn.addKeyListener(new RouteSetting_Screen_addOKBtn_keyAdapter(this));
    refreshBtn.addKeyListener(new RouteSetting_Screen_refreshBtn_keyAdapter(this));
    addBtn.addKeyListener(new RouteSetting_Screen_addBtn_keyAdapter(this));
    deleteBtn.addKeyListener(new RouteSetting_Screen_deleteBtn_keyAdapter(this));
    commitBtn.addKeyListener(new RouteSetting_Screen_commitBtn_keyAdapter(this));
    jScrollPane1.getViewport().add(jTable1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout5);
    jPanel3.setBorder(border1);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout1);
    jPanel5.setBorder(border1);

		
		setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel3.setPreferredSize(new Dimension(10, 41));
		addBtn.setText("Add");    
    addBtn.addActionListener(new RouteSetting_Screen_addBtn_actionAdapter(this));
		deleteBtn.setText("Delete");
		refreshBtn.setText("Refresh");
		commitBtn.setText("Commit");     
    commitBtn.addActionListener(new RouteSetting_Screen_commitBtn_actionAdapter(this));
    addPanel.setLayout(borderLayout4);
    jPanel5.setPreferredSize(new Dimension(10, 41));
    addOKBtn.setText("OK");
    addOKBtn.addActionListener(new RouteSetting_Screen_addOKBtn_actionAdapter(this));
    jLabel1.setText("VLAN ID:");
    jLabel2.setText("Gateway IP:");
		add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);    
		jPanel3.add(addBtn);    
		jPanel3.add(deleteBtn);    
		jPanel3.add(commitBtn);    
		jPanel1.add(jPanel2, BorderLayout.CENTER);
    addPanel.add(jPanel4, BorderLayout.CENTER);
    addPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(addOKBtn, null);
    jPanel5.add(cancelBtn, null);
    // Grid for the Add dialog: labels go in column 0, and the VLAN choice and gateway address go
    // in column 1.
    jPanel4.add(vlanCBox,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(83, 31, 0, 46), 179, 3));
    jPanel4.add(jLabel1,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(83, 73, 0, 0), 43, 0));
    jPanel4.add(jLabel2,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(35, 73, 74, 0), 27, 0));
    jPanel4.add(gatewayIP,    new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(32, 31, 74, 46), 0, 0));
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
		// Applied here only to this panel's component tree; addPanel is not part of it and gets
		// its fonts when the dialog is first made.
		UIUtil.setAllComponentFont(this);
		// Created last, after the constructor has set applet; registering this screen as listener
		// sends set outcomes to setResult.
		miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);    	
	}

	public boolean commit()
	{
		// A new CommitDialog is built on every call with the current parameters, and its commit
		// result is returned.
		this.commitDialog = new CommitDialog(this, this.applet);
		this.commitDialog.setParameterObject(po);
		return this.commitDialog.commit();
	}

	public void commitBtn_actionPerformed(ActionEvent e)
	{
		setBusyCursor();	
		// The result of commit is ignored; the cursor is busy only while commit runs on this
		// thread.
		commit();	
		setNormalCursor();
	}

  /**
   * Refills the VLAN choice with the stored static VLANs for this device, device type and the
   * chassis's current page port, then shows the modal dialog.
   */
  public void addBtn_actionPerformed(ActionEvent e)
  {
    DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
    try
    {
     	vlanCBox.removeAllItems();
			Properties condition = new Properties();
			condition.setProperty("deviceName", this.currentManagedObject);
			condition.setProperty("deviceType", String.valueOf(deviceType));
			condition.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");			
    	Enumeration enumeration = userDbApi.getObjects("CCAMAStaticVlan", condition).elements();
			while(enumeration.hasMoreElements())
			{
				CCAMAStaticVlan ccamaStaticVlan = (CCAMAStaticVlan)enumeration.nextElement();
				int vlan_index = ccamaStaticVlan.getVlanIndex();
				boolean isFind = false;
				for(int i=0; i<jTable1.getRowCount(); i++)
				{
					// Each stored VLAN is compared as a number against column 0 of every table
					// row, and a match in any row sets isFind.
					if(vlan_index == Integer.parseInt((tableModel.getValueAt(i,0)+""))) 
					{
						isFind = true;
					}
				}
				// only offer VLANs that have no route yet
				if(!isFind)
				{     
					vlanCBox.addItem(""+ccamaStaticVlan.getVlanIndex());
				}
			}
    }
    catch(Exception ee)
    {
      // A lookup failure is only printed; the dialog still opens, possibly with an empty choice.
      ee.printStackTrace();
    }
    // The dialog is made once and reused, so later Adds keep its size, position and fonts.
    if(addDlg == null)
    {
			addDlg = new JDialog(UIUtil.getFrame(this), "Add Route", true);
			Dimension dmsn = Toolkit.getDefaultToolkit().getScreenSize();
			// The position is computed before setSize, while the new dialog's size is still zero,
			// so a 1280x1024 screen gives (320, 256).
			addDlg.setLocation(new Point((dmsn.width/2 - addDlg.getSize().width)/2,
					(dmsn.height/2 - addDlg.getSize().height)/2));
			addDlg.setSize(500, 400);
			addDlg.setModal(true);
			addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
			addDlg.setResizable(false);
			UIUtil.setAllComponentFont(addPanel);
    }
    // The dialog is modal, so this call blocks until OK or Cancel hides it.
    addDlg.setVisible(true);	
  }


  /**
   * Sends one multi-value set that writes the gateway address into column 4 and 1 into column 11,
   * both indexed by the VLAN followed by eight zero sub-identifiers.
   */
  public void addOKBtn_actionPerformed(ActionEvent e)
  {
    try
    {
			// With no VLAN to choose, it returns at once and leaves the dialog open.
			if(vlanCBox.getItemCount() == 0) return;
      int vlanIndex = Integer.parseInt((vlanCBox.getSelectedItem()+""));
      String gatewayIPStr = gatewayIP.getText();
      
      String [] oidArray =
      {
        ".1.3.6.1.4.1.4900.1.2.10.6.4.1.4." + vlanIndex +".0.0.0.0.0.0.0.0",
        ".1.3.6.1.4.1.4900.1.2.10.6.4.1.11." + vlanIndex +".0.0.0.0.0.0.0.0",        
      }; 
      SnmpVar[] varArray =
      {
        new SnmpIpAddress(gatewayIPStr),
        new SnmpInt(1),
      }; 
      // The outcome arrives later in setResult, which reloads the table on success.
      miniDslamUtil.setValues(oidArray, varArray, SNMPUtil.SET_MULTIPLE_VALUE,"Route Setting Config");
    }
    catch(Exception ee)
    {
      ee.printStackTrace();
      setNormalCursor();
    }
    // Reached both after a send and after a caught exception, so the dialog closes either way.
    addDlg.setVisible(false);
  }

	public void refreshBtn_actionPerformed(ActionEvent e)
	{		
		startQueryThread();
	}  
            
  /**
   * Writes 2 into column 11 for the selected row's VLAN. With no selection, getSelectedRow returns
   * -1, getValueAt throws, and the exception is only printed.
   */
  public void deleteBtn_actionPerformed(ActionEvent e)
  {
    try
    {
	    DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
	    int row = jTable1.getSelectedRow();
	  	int vlan_index = Integer.parseInt((tableModel.getValueAt(row,0)+""));  	
	  	
      String oid = ".1.3.6.1.4.1.4900.1.2.10.6.4.1.11."+vlan_index+".0.0.0.0.0.0.0.0";
      SnmpInt varBind = new SnmpInt(2);
      miniDslamUtil.setValues(oid,varBind, "Route Setting Configuration");
    }
    catch(Exception ee)
    {
      ee.printStackTrace();
      setNormalCursor();
    }
  }


  public void jTable1_mouseClicked(MouseEvent e)
  {
    // Delete is enabled only while Refresh is, so no row can be deleted while a query is running.
    if(refreshBtn.isEnabled())
      deleteBtn.setEnabled(true);
  }

	/**
	 * Listener for one octet field: it selects the whole field on focus or double click so typing
	 * replaces it, and it moves focus on when a period is typed.
	 */
	static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener
	{
		private JTextField textField = null;
    private boolean isSelectAll = true;  
    private int order = 0; 	
    /**
     * Gives access to ipAddressFieldVec, whose positions match the order values given in
     * customInit.
     */
    private final RouteSetting_Screen screen;
		public IPAddressField_IPAddressField_conn(RouteSetting_Screen screen, JTextField textField, int order)
		{
      this.screen = screen;
			this.textField = textField;
      this.order = order;
		}

		public void focusLost(FocusEvent e)
		{
		}

		public void focusGained(FocusEvent e)
		{				
			textField.selectAll();
		}   

		public void mousePressed(MouseEvent e)
		{
		}

		public void mouseClicked(MouseEvent e)
		{
			if(e.getClickCount() >= 2)
			{ 
				textField.selectAll();
			}
		}

		public void mouseExited(MouseEvent e)
		{
		}

    public void keyPressed(KeyEvent e) {}
    // a typed '.' moves the focus on to the next octet field
    public void keyReleased(KeyEvent e) 
    { 
      // The focus check makes the jump happen only while this field still holds focus; index 3 is
      // treated as the last field, so a period there leaves focus in place.
      if( ((e.getKeyCode() == KeyEvent.VK_DECIMAL) 
        || (e.getKeyCode() == KeyEvent.VK_PERIOD) )
        && ((JTextField) screen.ipAddressFieldVec.get(order)).hasFocus())
      {
        if(order == 3)
          return; 
        else
          ((JTextField) screen.ipAddressFieldVec.get(order + 1)).requestFocus();
      }
    }
    public void keyTyped(KeyEvent e) {}    
	}

  /**
   * Enter on the focused, enabled OK button runs the same action; the null event is never read.
   */
  public void addOKBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER 
      && addOKBtn.hasFocus() && addOKBtn.isEnabled() )
    {
      addOKBtn_actionPerformed(null); 
    }
  }

  /**
   * Hides the dialog without sending anything; the VLAN choices are rebuilt on the next Add.
   */
  public void cancelBtn_actionPerformed(ActionEvent e)
  {
    addDlg.setVisible(false);
  }

  public void cancelBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER 
      && cancelBtn.hasFocus() && cancelBtn.isEnabled() )
    {
      cancelBtn_actionPerformed(null); 
    }
  }

  public void refreshBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER 
      && refreshBtn.hasFocus() && refreshBtn.isEnabled() )
    {
      refreshBtn_actionPerformed(null); 
    }
  }

  public void addBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER 
      && addBtn.hasFocus() && addBtn.isEnabled() )
    {
      addBtn_actionPerformed(null); 
    }
  }

  public void deleteBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER 
      && deleteBtn.hasFocus() && deleteBtn.isEnabled() )
    {
      deleteBtn_actionPerformed(null); 
    }
  }

  public void commitBtn_keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER 
      && commitBtn.hasFocus() && commitBtn.isEnabled() )
    {
      commitBtn_actionPerformed(null); 
    }
  }  
}
