/*
 * Shows a device's VLAN table in a Swing panel and opens a modal details dialog that lays each
 * VLAN's bridges out on a port-by-PVC grid. The constructors run init(), which creates the
 * widgets, builds the layout, creates the table and model and wires the buttons, and then
 * jbInit(), which builds the details panel. A refresh, started by a button click, Enter, or
 * customInit, makes CurrentVLANTableModel run a background thread. That thread walks six SNMP
 * table columns with get-next requests, queues each row onto the event thread, and then loads
 * bridge records from user storage into bridgeIndex2Bridge. The walk fills vlanAllIndex, which
 * supplies the details combo box, and setDetailsValue reads bridgeIndex2Bridge to place each
 * bridge's PVC in its port's row.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpBits;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Listens to its own table's selection to enable the details button, and to property changes so
 * that a true new value triggers a load through customInit.
 */
public class VlanCurrentState extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener 
{
	/**
	 * Set at the end of init() even when a step inside it threw, so a second init() call never
	 * rebuilds the panel.
	 */
	private boolean initialized = false;
	private java.applet.Applet applet = null;
	/**
	 * Only start() and stop() read or write this flag.
	 */
	private boolean running = false;
	JPanel Top = null;
	JPanel JPanel2 = null;
	JButton refreshBtn = null;
	JButton detailsBtn = null;
	JPanel JPanel1 = null;
	JScrollPane JScrollPane1 = null;
	private ParameterObject po = null;
	JTable JTable1 = null;
	/**
	 * Created in setupDefaultValue; it owns the row data and the background walk that fills it.
	 */
	private CurrentVLANTableModel tableModel = null;
	private SNMPUtil snmpUtil = null;
	private boolean registered = false;
	private boolean debug = false;
	
	private static final Logger logger = AskeyLogger.getLogger(VlanCurrentState.class.getName());
	
	/**
	 * Maps an Integer bridge index to a Bridge built from a storage record. getPVCsFromDB refills
	 * it on every successful walk, and setDetailsValue and getBridgePVCs read it.
	 */
	private Hashtable bridgeIndex2Bridge = new Hashtable();
	
	/**
	 * Static, so every instance shares it, and each initVariables call replaces it with whatever
	 * ClientAPIUtil returns at that moment.
	 */
	private static UserStorageAPI userDbApi = null; 
	
		/**
		 * Standalone harness: turns debug on, so SNMPUtil's debug flag is set too, shows the panel
		 * in a frame that exits on close, and then hands the panel to SNMPUtil.initForTest.
		 */
		public static void main(String[] args) 
   		{
	   		VlanCurrentState vc = new VlanCurrentState();
	   		vc.setDebug(true);
	   		JFrame af = new JFrame();
	   		af.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	   		af.getContentPane().add(vc, BorderLayout.CENTER);
	   		af.pack();
	   		af.setVisible(true);
	   		SNMPUtil.initForTest(vc);
		}
	
  public void stop() {
    if (!running) return;
    running = false;
  }

  public void start() {
    if (running) return;
    running = true;
  }

  public void init() 
  {
		// The guard makes repeated calls harmless, because the constructor and any later caller
		// share the one flag.
		if (initialized)
		  return;
		Dimension pageDimension = new Dimension(800, 460);
		this.setPreferredSize(pageDimension);
		this.setSize(getPreferredSize());

    Container pane = this;
		pane.setLayout(new BorderLayout());

    // Order matters: initVariables creates the buttons and panels that setUpGUI lays out, and
    // setUpProperties creates JTable1 and the model before setUpConnections attaches listeners. If
    // any step throws, the later ones are skipped and only a status line is printed.
    try {
      initVariables();
   	  setUpGUI(pane);		
      setUpProperties();
      setUpConnections();
      } catch (Exception e) {
        showStatus("Error in init method", e);
      }
        
    initialized = true;
  }

  /**
   * jbInit has to run after init(), because it adds key listeners to refreshBtn and detailsBtn,
   * which init() creates. Its exceptions are only printed.
   */
  public VlanCurrentState(java.applet.Applet applet) 
  {
  	this.applet = applet;
	init();
	
	try 
	{ 
		jbInit(); 
	} 
	catch(Exception e) 
	{
		e.printStackTrace();
	}
	
  }

  public VlanCurrentState() 
  {
  	init();
	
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
   * Looks up the value in the ParameterObject first, then in the applet when one was given, and
   * otherwise in Utility. For example, with no source holding "PORT", the fallback below returns
   * "161".
   */
  public String getParameter(String key) {
    String param = null;

    if ((po != null) && (po.getParameter(key) != null)) {
      param = (String)po.getParameter(key);
    } else {
			if (applet != null)
  			param = applet.getParameter(key);
			else
			  param = (String)Utility.getParameter(key);
      // Only the keys listed here get a default. Any other missing key returns null.
      if (param == null) {
	if(key.equals("HOST"))
	{	  
	    param = "localhost";
	}	    
	if(key.equals("MS_HOST"))
	{
	    param = "localhost";
	}    
	if(key.equals("MS_MODE"))
	{	    
	param = "3";
	}	    
	if(key.equals("PORT"))
	{	    
	    param = "161";
	}       
	if(key.equals("MS_PORT"))
	{	
	    param = "9001";
	}       
	if(key.equals("CLIENT_CLASS_NAME"))
	{	  
	    param = "com.adventnet.management.transport.TcpClientTransportImpl";
	}
	if(key.equals("CLIENT_SERVER"))
	{	
	    param = "TCP";
	}
	if(key.equals("URLPREFIX"))
	{	    
	    param="./projects/MiniDslamChassis/xml";
	}
      }
    }
    return param;
  }
	
  public void setUpProperties() 
  {
		// setupDefaultValue runs first because it creates JTable1, the model and SNMPUtil, which
		// the rest of the panel depends on.
		setupDefaultValue();
		try 
		{
			JScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + JScrollPane1,ex);
		}

		try 
		{
			refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + refreshBtn,ex);
		}

		try 
		{
			refreshBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + refreshBtn,ex);
		}

		try 
		{
			refreshBtn.setText("Refresh");
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + refreshBtn,ex);
		}
		
		try 
		{
			detailsBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + detailsBtn,ex);
		}

		try 
		{
			detailsBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + detailsBtn,ex);
		}

		try 
		{
			detailsBtn.setText("View Details");
			// The details button starts disabled and is enabled only by a table selection or by a
			// successful load in the model's run().
			detailsBtn.setEnabled(false);
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + detailsBtn,ex);
		}

		try 
		{
			JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,null,null),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.PLAIN, 12),new Color(102,102,153)));
		} 
		catch(Exception ex) 
		{
			showStatus("Exception while setting properties for bean " + JPanel2,ex);
		}

  }
  
	/**
	 * Keeps an existing ParameterObject, such as one given through setParameterObject, and creates
	 * one only when none is set. The table itself is created later, in setupDefaultValue.
	 */
	public void initVariables() 
	{
		if (po == null)
    		po = new ParameterObject();
		Top = new JPanel();
		JPanel2 = new JPanel();
		refreshBtn = new JButton();
		detailsBtn = new JButton();
		JScrollPane1 = new JScrollPane();
		JPanel1 = new JPanel();
		
		initializeParameters();
		this.userDbApi = ClientAPIUtil.getUserStorageAPI();

	}
	
	/**
	 * The layout is Top filling the panel, with the button strip in Top's south and a one-row grid
	 * holding the scroll pane in its center.
	 */
	public void setUpGUI(Container pane) 
	{
		Container Top_container = Top;
	    pane.add(Top, BorderLayout.CENTER);
	    Top_container.setLayout(new BorderLayout(5,5));
		Container JPanel2_container = JPanel2;
	    Top_container.add(JPanel2, BorderLayout.SOUTH);
	    JPanel2_container.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
	    JPanel2_container.add(refreshBtn);
	    JPanel2_container.add(detailsBtn);
		Container JPanel1_container = JPanel1;
	    Top_container.add(JPanel1, BorderLayout.CENTER);
	    JPanel1_container.setLayout(new GridLayout(1,0,5,5));
	    JPanel1_container.add(JScrollPane1);
	    // The table created in setupDefaultValue is put into this same viewport, which makes it
	    // the scroll pane's view.
	    Container JScrollPane1_container = JScrollPane1.getViewport();
	    JScrollPane1_container.add(JTable1);
	}
	
    /**
     * Both buttons react through mouse listeners. Keyboard Enter is handled separately by the key
     * listeners that jbInit adds.
     */
    public void setUpConnections() 
    {
      refreshBtn_refreshBtn_conn refreshBtn_conn1 = new refreshBtn_refreshBtn_conn(this);
      refreshBtn.addMouseListener(refreshBtn_conn1);
      detailsBtn_detailsBtn_conn detailsBtn_conn1 = new detailsBtn_detailsBtn_conn(this);
      detailsBtn.addMouseListener(detailsBtn_conn1);
    }
	

  /**
   * Both overloads only print to standard output and never show anything in the GUI.
   */
  public void showStatus(String msg) {
    System.out.println("Internal Error :" + msg);
  }
  
  public void showStatus(String msg,Exception e) {
    System.out.println("Internal Error :" + msg);
    e.printStackTrace();
  }


  public void setProperties(Properties prop) {
    if (po != null) {
  	  po.setParameters(prop);
    }
  }

    /**
     * Registers this panel for parameter changes on whichever ParameterObject is current.
     * parameterChanged does nothing with them.
     */
    private void  initializeParameters(){

    	if(po != null){
        
    		po.addParameterChangeListener(this);
		}
	}

    public void  parameterChanged(ParameterObject paramObj){

    }

	/**
	 * Undoes the registration made in initializeParameters for the current ParameterObject.
	 */
	public void  destroy() 
	{	
	    if(po != null)
	    {
	      po.removeParameterChangeListener(this);
	    }
	}
	
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }
  
  public void setDebug(boolean debug) {
  	this.debug = debug;
  	SNMPUtil.setDebug(debug);
  }

  /**
   * Builds the table and its model and sets the column widths, header tooltips, cell renderers and
   * hidden columns.
   */
  public void setupDefaultValue() 
  {
		vlanAllIndex = new Vector();
		snmpUtil = new SNMPUtil(applet);
		tableModel = new CurrentVLANTableModel(this);
		JTable1 = new JTable(tableModel);
		JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTable1.getSelectionModel().addListSelectionListener(this);
		JTable1.addMouseListener(new CurrentVlanTable_mouseAdapter(this,this));
		
		Container JScrollPane1_container = JScrollPane1.getViewport();
	    JScrollPane1_container.add(JTable1);
	    
	    // The width is six pixels per header character when that exceeds 60, else 80. For example,
	    // "VLAN ID" gives 7*6=42, so the column gets 80, while "Full Bridging Status" gives
	    // 20*6=120.
	    for(int i=0;i<JTable1.getTableHeader().getColumnModel().getColumnCount();i++){
	    	JTable1.getColumnModel().getColumn(i).setPreferredWidth(this.tableModel.getColumnName(i).length()*6>60?
                this.tableModel.getColumnName(i).length()*6:80);
	    	JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new VlanCurrentState.TipHeaderCellRenderer(this,this.tableModel));
	    }
	    
	    for(int i=0;i<JTable1.getColumnCount();i++){
	    	JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
	    	
	    	// only VLAN ID and Status stay visible outside debug mode
	    	if(i==1 || i==2 || i>3)
	    	{	    		
	    		if(IPDSLAMConstants.debug == false)
	    		{
			    	JTable1.getColumnModel().getColumn(i).setMinWidth(0);
			    	JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
			    	JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
	    		}
	    	}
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
	 * Keeps the details button in step with the selection: it is enabled only while a row is
	 * selected.
	 */
	public void valueChanged(ListSelectionEvent event) 
	{
		if(JTable1.getSelectedRow() > -1)
			detailsBtn.setEnabled(true);
		else 
			detailsBtn.setEnabled(false);
	}
	
  /**
   * Disables both buttons before the refresh. The model's run() re-enables refresh when the walk
   * ends, and enables details only when both the walk and the storage load succeed.
   */
  public void customInit(java.applet.Applet applet) {
	snmpUtil.setParameterObject(po);
	detailsBtn.setEnabled(false);
	refreshBtn.setEnabled(false);
	JTable1.revalidate();
	this.tableModel.refresh();
  }
  
  JDialog detailsDlg;
  JFrame detailsFrame = null;
  /**
   * Builds the frame and the dialog lazily, only on the first call, refills the VLAN combo box,
   * and opens the dialog on the selected row, or on row 0 when nothing is selected.
   */
  private void showDetailsDlg()
  {
  	if(detailsFrame == null)
  	{
  		detailsFrame = new JFrame();
  		Image frameIcon = UIUtil.getFrameIcon();
    	detailsFrame.setIconImage(frameIcon);
  	}
  	// The dialog and its combo listener are created only once, so the listener is never added
  	// twice.
  	if(detailsDlg == null)
  	{
  		detailsDlg = new JDialog(UIUtil.getFrame(this));
  		detailsDlg.setTitle("VLAN Details");
		
		detailsDlg.setSize(800,460);
		
		detailsDlg.setModal(true);
		detailsDlg.getContentPane().add(this.jPanel5);
		UIUtil.setAllComponentFont(jPanel5);
		vlanIndexCb.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent event) 
        	{
        		// When the combo box has no selection, index stays 0, and setDetailsValue then
        		// changes nothing unless some row's VLAN ID is "0".
        		int index = 0;
        		if(vlanIndexCb.getSelectedItem() != null)
        			index  = Integer.parseInt(vlanIndexCb.getSelectedItem() + "");
        		
        		setDetailsValue(index);
        	}
        });
  	}

  	
  	// The combo box is rebuilt from vlanAllIndex, the VLAN IDs collected by the last walk, in walk
  	// order.
  	if(vlanIndexCb.getItemCount() > 0)
  		vlanIndexCb.removeAllItems();
  	
  	for(int index=0;index<vlanAllIndex.size();index++)
  	
  		vlanIndexCb.addItem(vlanAllIndex.elementAt(index));
  	
  	// With no selection, row 0 is used, so a double-click outside the rows still shows the first
  	// VLAN.
  	int row = JTable1.getSelectedRow() ;  	
  	if(row > -1) {
  		row = row;
  	}
  	else {
  		row = 0;
  	}
  	 
  	// With an empty table the dialog is not shown at all.
  	if(JTable1.getRowCount() > row) {
  		int id = Integer.parseInt(JTable1.getValueAt(row,0) + "");
  		this.setDetailsValue(id);
  																					
		Dimension dd = Toolkit.getDefaultToolkit().getScreenSize();			
		detailsDlg.setLocation(new Point(dd.width / 2 - detailsDlg.getSize().width / 2,dd.height / 2 - detailsDlg.getSize().height / 2));
		
		// The dialog is modal, so this call blocks until OK or close hides it.
		detailsDlg.setVisible(true);
  	}
  }
  
  
  /**
   * Expands a comma-separated list of numbers and ranges into string entries. For example, "1-3,
   * 5" gives "1", "2", "3", "5".
   */
  public Vector getConfiguredBridgesList(String configBridgeVal) {
		Vector configBridgeList = new Vector();
		StringTokenizer str = new StringTokenizer(configBridgeVal.trim(), ",");
		while (str.hasMoreTokens()) {
			String tempStr = str.nextToken().trim();
			if (tempStr.indexOf("-") > 0) {
				
				int index = tempStr.indexOf("-");
				
				// A token such as "5-", whose dash is its last character, adds nothing. A token
				// such as "-5", whose dash is its first character, goes to the single-number
				// branch and adds "-5".
				if (index >= 0 && index != tempStr.length() - 1) {
				
					String startIndexStr = tempStr.substring(0, index).trim();
					String endIndexStr = tempStr.substring(index + 1, tempStr.length());
					
					int startIndex = Integer.parseInt(startIndexStr);
					int endIndex = Integer.parseInt(endIndexStr);
					
					// A range whose start exceeds its end, such as "7-4", adds nothing. A
					// non-numeric range end throws NumberFormatException out of this method.
					for (int k = startIndex; k <= endIndex; k++) {
					
						configBridgeList.addElement(new Integer(k) + "");
					}
				}
			} else {
			
				// A non-numeric single token is printed and skipped, and the rest of the list is
				// still parsed.
				try {
				
					int pvc = Integer.parseInt(tempStr);
					configBridgeList.addElement(new Integer(pvc) + "");
				} 
				catch (NumberFormatException e) {
				
					e.printStackTrace();
				}
			}
		}
		return configBridgeList;
	}

	
	
	/**
	 * Finds the table row whose VLAN ID string equals id, shows its Status, and rebuilds the port
	 * grid from its egress and untagged bridges. If no row matches, the dialog keeps its previous
	 * contents.
	 */
	public void setDetailsValue(int id) 
	{
		
		for(int i=0;i<JTable1.getRowCount();i++)
		{
			if(JTable1.getValueAt(i,0).equals(id + ""))
			{
				vlanIndexCb.setSelectedItem(id + "");
				// Column 3 is the Status text produced by translate("CurrentStatus", ...).
				jTextField7.setText(JTable1.getValueAt(i,3)+"");
				
				// The first header is blank because column 0 holds the port label, and the next
				// eight columns are PVC slots.
				String portPvc[] = {"","PVC 1","PVC 2","PVC 3","PVC 4","PVC 5","PVC 6","PVC 7","PVC 8",};
				
				// 48 DSL ports followed by 2 GbE ports
				String[][] vlanData = new String[50][9];
				
				// Rows 0 to 47 are labelled "Port 1" to "Port 48", and rows 48 and 49 are labelled
				// "GbE 1" and "GbE 2", so Bridge port index n lands in row n-1.
				for (int p = 0; p < 50; p++) {
				
					Arrays.fill(vlanData[p], "");
					
					if (p < 48)
						vlanData[p][0] = "Port " + (p + 1);
					else
						vlanData[p][0] = "GbE " + (p - 47);
				}
				
				// Columns 1 and 2 hold the Vectors of Bridge that VlanBridges produced during the
				// walk.
				Vector egressTemp = (Vector) JTable1.getValueAt(i, 1);
				Vector untaggedTemp = (Vector) JTable1.getValueAt(i, 2);
				Vector taggedTemp = new Vector();
				
				// Tagged bridges are the egress bridges that untaggedTemp does not contain, as
				// judged by Vector.contains.
				Enumeration enu = egressTemp.elements();
				Bridge temp = null;
				while (enu.hasMoreElements()) {
					temp = (Bridge) enu.nextElement();
					
					if (!untaggedTemp.contains(temp)) {
						taggedTemp.addElement(temp);
						logger.debug(temp);
					}
				}
				
			Bridge bridge;	
			
			// Tagged bridges are placed before untagged ones, so on a shared port the "T" entries
			// take the lower PVC slots.
			for (int k = 0; k < taggedTemp.size(); k++) {
			
				int bi = ((Bridge)taggedTemp.elementAt(k)).getBridgeIndex();
				// A bridge index missing from bridgeIndex2Bridge, for example one whose storage
				// record has status above 2, leaves no entry in the grid.
				bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bi));
				
				if (bridge != null) {
				
					// Each entry goes into the first empty slot of columns 1 to 8, so a port holds
					// at most eight entries and any further ones are dropped. The port index must
					// be between 1 and 50, or the array access throws.
					for (int a = 1; a < 9; a++) {
					
						if (vlanData[bridge.getPortIndex() - 1][a] == "" || vlanData[bridge.getPortIndex() - 1][a].equals("")) {
						
							vlanData[bridge.getPortIndex() - 1][a] = bridge.getPVC() + "  T";
							break;
						} 
					}
				}
			}
			
			for (int k = 0; k < untaggedTemp.size(); k++) {
			
				int bi = ((Bridge)untaggedTemp.elementAt(k)).getBridgeIndex();
				bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bi));
				
				if (bridge != null) {
				
					for (int a = 1; a < 9; a++) {
					
						if (vlanData[bridge.getPortIndex() - 1][a] == "" || vlanData[bridge.getPortIndex() - 1][a].equals("")) {
						
							vlanData[bridge.getPortIndex() - 1][a] = bridge.getPVC() + "  U";
							break;
						} 
					}
				}
			}
			
			// A fresh model and table are built on every call, and the new table replaces the
			// previous view in jScrollPane9's viewport.
			DefaultTableModel dm = new DefaultTableModel(vlanData,portPvc);
			
			jTable1 = new JTable(dm);
			jTable1.setEnabled(false);
			jScrollPane9.getViewport().add(jTable1,null);
			for(int b=0;b<jTable1.getColumnCount();b++){
		    	jTable1.getColumnModel().getColumn(b).setCellRenderer(new MultiColorTableCellRenderer());
		    }
				
				// Stops at the first matching row, so a repeated VLAN ID shows only its first row.
				break;
			}
		}
}

	
	/**
	 * Maps a numeric MIB value to its label for one of four column names. For example,
	 * ("CurrentStatus", 2) gives "Permanent". An unknown value under a known name gives "", and an
	 * unknown name prints a message and also gives "".
	 */
	public static String translate(String id,int value)
  {
   		String status = "";
  	if(id.equals("FullBridgingStatus")){
	  	switch(value) {
	  	case 1: status = "Restricted";  break;
	  	case 2: status = "Unrestricted";  break;
		case 3: status = "Residential";  break;
	  	}
	}
	else if(id.equals("FloodSupportStatus")||id.equals("BcastSupportStatus")){
	  	switch(value) {
	  	case 1: status = "Enable";  break;
	  	case 2: status = "Disable";  break;
	  	}
	}
	else if(id.equals("CurrentStatus")){
	  	switch(value) {
	  	case 1: status = "Other";  break;
	  	case 2: status = "Permanent";  break;
		  case 3: status = "Dynamic";  break;
	  	}
	}
  	else{
  	  System.out.println("You have input wrong name: " + id);
    }
  	return status;
  }

	/**
	 * Inverse of the label mapping above. For example, ("FullBridgingStatus", "Unrestricted")
	 * gives 2. An unknown status or name prints a message and returns the default 1.
	 */
	public static int translate(String id,String status) {

		int result = 1;
		if (id.equals("FullBridgingStatus")) {

			if (status.equals("Restricted")) {
				result = 1;
			} else if (status.equals("Unrestricted")) {
				result = 2;
			} else if (status.equals("Residential")) {
				result = 3;
			} else {
				System.out.println("You have input wrong status: " + status);
			}

		} else if (id.equals("FloodSupportStatus") || id.equals("BcastSupportStatus")) {

			if (status.equals("Enable")) {
				result = 1;
			} else if (status.equals("Disable")) {
				result = 2;
			} else {
				System.out.println("You have input wrong status: " + status);
			}
		} else if (id.equals("CurrentStatus")) {

			if (status.equals("Other")) {
				result = 1;
			} else if (status.equals("Permanent")) {
				result = 2;
			} else if (status.equals("Dynamic")) {
				result = 3;
			} else {
				System.out.println("You have input wrong status: " + status);
			}
		} else {

			System.out.println("You have input wrong name: " + id);
		}

		return result;
	}
  
  /**
   * Lists the 1-based positions of the non-zero bytes. For example, bytes {0, 5, 0, 1} give "2,
   * 4", and an all-zero value gives "".
   */
  public static String translate(SnmpVar sb){

    String result = "";
    byte[] temp = sb.toBytes();
    
    for(int i=1; i<=temp.length;i++)
    {
        if(temp[i-1] != 0){
            if(result =="")  
                result += i;
            else 
                result += ", "+i;
        }
    }
    return result;
  }
 
  
  /**
   * Decodes a port bitmap, least significant bit first within each octet: bit 0x01 of octet i is
   * port 8i-7 and bit 0x80 is port 8i. For example, a first octet of 0x05 gives ports 1 and 3.
   */
  public static String translate(SnmpVarBind sb)
  {
  	int port = 0;
  	String result = "";
  	byte[] temp = sb.getVariable().toBytes();
  	
    // Reads exactly 49 octets, ports 1 to 392, so the value must hold at least 49 bytes or the
    // loop throws.
    for(int i=1; i<50;i++)
    {
    	int octet = temp[i-1];
    	if((octet & 0x01) == 0x01){
    		port = i*8-7;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
  	 	if((octet & 0x02) == 0x02) {
    		port = i*8-6;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
  	 	if((octet & 0x04) == 0x04) {
    		port = i*8-5;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
  	 	if((octet & 0x08) == 0x08){
    		port = i*8-4;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
  	 	if((octet & 0x10) == 0x10) {
    		port = i*8-3;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
  	 	if((octet & 0x20) == 0x20) {
    		port = i*8-2;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
  	 	if((octet & 0x40) == 0x40) {
    		port = i*8-1;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
  	 	if((octet & 0x80) == 0x80) {
    		port = i*8;
  		  	result += DataConverter.dataFormat(port) +", ";
  	 	}
    }
  	
  	// Removes the trailing ", " left by the last port. An empty bitmap returns "".
  	if(result.length() > 2)
  	  result = result.substring(0,result.length()-2);
    return result;
  }

  /**
   * Same bitmap decoding as translate(SnmpVarBind), applied to the characters of a string. The
   * string needs at least 49 characters.
   */
  static public String getPortsList(String egressStr) {
		String result = "";

		char[] temp = egressStr.toCharArray();
		int port;

		for (int i = 1; i < 50; i++) {
			// Only the low eight bits of each char are tested, so each char stands for one octet.
			char octet = temp[i - 1];

			port = 0;
			if ((octet & 0x01) == 0x01) {
				port = i * 8 - 7;
				result += DataConverter.dataFormat(port) + ", ";
			}
			if ((octet & 0x02) == 0x02) {
				port = i * 8 - 6;
				result += DataConverter.dataFormat(port) + ", ";
			}
			if ((octet & 0x04) == 0x04) {
				port = i * 8 - 5;
				result += DataConverter.dataFormat(port) + ", ";
			}
			if ((octet & 0x08) == 0x08) {
				port = i * 8 - 4;
				result += DataConverter.dataFormat(port) + ", ";
			}
			if ((octet & 0x10) == 0x10) {
				port = i * 8 - 3;
				result += DataConverter.dataFormat(port) + ", ";
			}
			if ((octet & 0x20) == 0x20) {
				port = i * 8 - 2;
				result += DataConverter.dataFormat(port) + ", ";
			}
			if ((octet & 0x40) == 0x40) {
				port = i * 8 - 1;
				result += DataConverter.dataFormat(port) + ", ";
			}
			if ((octet & 0x80) == 0x80) {
				port = i * 8;
				result += DataConverter.dataFormat(port) + ", ";
			}
		}

		if (result.length() > 2)
			result = result.substring(0, result.length() - 2);
		return result;
	}
  
  // packs a comma separated port list into a port bitmap, 8 ports per octet
  public static byte[] translate(String str)  
  {
    // Output is always 49 bytes, the same length the two decoders read, and invalid tokens are
    // skipped silently rather than reported.
    int i;
    byte[] result = new byte[49];
    for(i=0; i< result.length;i++){
        result[i]=0;
    }

    // The literal text "null" yields an all-zero bitmap.
    if(!str.equals("null")) {
      StringTokenizer st = new StringTokenizer(str.trim(), ",");
      while (st.hasMoreTokens()) {
        String portStr = st.nextToken().trim();

        // Tokens longer than three characters, such as "1000", are skipped before any parse, and
        // tokens containing a non-digit are skipped next.
        if(portStr.length()>3){
            continue;
        }

        boolean isNumVal=true;

        char[] forCheck=portStr.toCharArray();
        for(i=0;i<forCheck.length;i++){
            boolean isNum=Character.isDigit(forCheck[i]);
            if(isNum==false){
                isNumVal=false;
            }
        }

        if(isNumVal==false) {
            continue;
        }

        int port = Integer.parseInt(portStr.trim());
        // Ports outside 1 to 386 are dropped.
        if(port<=0 || port > 386) {
            continue;
        }

	// The bit order matches the decoders. Port 9 gives bit 1 and octet 1, so result[1] gets 0x01,
	// which decodes back to 2*8-7=9. Port 16 gives bit 0 and octet 2, so result[1] gets 0x80,
	// which decodes to 2*8=16.
	int bit = port % 8;

        int octet = port / 8;
        switch(bit) {
	case 0: result[octet - 1 ] = (byte) (result[octet-1] | 0x80); break;
	case 1: result[octet ] |= 0x01; break;
	case 2: result[octet ] |= 0x02; break;
	case 3: result[octet ] |= 0x04; break;
	case 4: result[octet ] |= 0x08; break;
	case 5: result[octet ] |= 0x10; break;
	case 6: result[octet ] |= 0x20; break;
	case 7: result[octet ] |= 0x40; break;
	}

      }
    }

    new SnmpBits(result);

    return result;
  }

	/**
	 * Fills the combo box with the walk's VLAN IDs as strings and loads the clicked row's details.
	 * A negative row is treated as row 0. This method does not open the dialog.
	 */
	public void handleCurVlanTableDoubleClick(int curRow) 
	{
  	if(curRow < 0) curRow = 0;
  	
  	if(vlanIndexCb.getItemCount() > 0)
  		vlanIndexCb.removeAllItems();

  	for(int index=0;index<vlanAllIndex.size();index++)
  		vlanIndexCb.addItem(vlanAllIndex.elementAt(index) + "");
  		
  	this.setDetailsValue(Integer.parseInt(JTable1.getValueAt(curRow,0) + ""));
  	vlanIndexCb.setSelectedItem(JTable1.getValueAt(curRow,0));
  	
  	Toolkit.getDefaultToolkit().getScreenSize();
  }
  
   /**
    * Header renderer that centers the column name and uses the model's per-column tip text as its
    * tooltip.
    */
   static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer 
   {
		AbstractTableModel tableModel = null;

		public TipHeaderCellRenderer(VlanCurrentState vc,AbstractTableModel tableModel) 
		{
			this.tableModel = tableModel;
		}

		public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column) 
		{
			// One JLabel is returned for every header cell, so each property is set again on every
			// call.
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif",Font.PLAIN,12));
			setText(value.toString());
			setHorizontalAlignment(JLabel.CENTER);

			if(tableModel instanceof CurrentVLANTableModel)
			{
				setToolTipText(
				((CurrentVLANTableModel) tableModel).getColumnTipText(column));
			}
			return this;
		}
	}
  
  /**
   * Opens the details dialog on a double-click, after adding the clicked row to the selection.
   */
  static class CurrentVlanTable_mouseAdapter extends java.awt.event.MouseAdapter 
  {
	  VlanCurrentState adaptee;

	  CurrentVlanTable_mouseAdapter(VlanCurrentState vcs,VlanCurrentState adaptee) 
	  {
	    this.adaptee = adaptee;
	  }

	  public void mouseClicked(MouseEvent e) 
	  {
	    if(e.getClickCount() >= 2)
	    {
	    	int selectedRow = adaptee.JTable1.rowAtPoint(e.getPoint());
	    	
	    		adaptee.JTable1.addRowSelectionInterval(selectedRow,selectedRow);
  	
	    	adaptee.showDetailsDlg();
	    }
	  }
  }


  /**
   * Table model whose rows are Vectors in column order: VLAN ID, egress bridges, untagged bridges,
   * then four status labels. As a Runnable, it also carries the background walk that fills those
   * rows.
   */
  static class CurrentVLANTableModel extends AbstractTableModel implements Runnable
  {
  	private String columnName[];
  	private String columnTipText[];
  	private String[] oidGroup = null;
  	   
  	/**
  	 * Prefix of the first walked column, without a trailing dot. The walk ends once the first
  	 * returned OID no longer starts with it.
  	 */
  	private String rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2";
  
  	/**
  	 * The list of row Vectors. Reads and the refresh clear lock on it, and rows are appended on
  	 * the event thread.
  	 */
  	private Vector db = new Vector();
  	
	/**
	 * The current walk thread. start() replaces it, so at most one walk is tracked at a time.
	 */
	private Thread thisThread = null;
	private final VlanCurrentState panel;

  public CurrentVLANTableModel(VlanCurrentState panel1) 
  {
    panel = panel1;
    columnName = new String[]{"VLAN ID","Egress Ports","Untagged Ports","Status","Full Bridging Status","Flood Support Status", "Bcast Support Status"};
    columnTipText = new String[]{"The VLAN-ID or other identifier referring to this VLAN",
        "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames",
        "The set of ports which are transmitting traffic for this VLAN as untagged frames",
        "This object indicates the status of this entry",
        "This specifies the state of full bridging for the Vlan",
        "This tells if the flooding shall be done for unknown unicast packets for this vlan or not",
		    "This tells if the broadcast shall be done for this vlan or not"};
  	
  	// Six column OIDs, .2 to .7 under the same entry. Their order fixes which response index feeds
  	// which table column in getDataFromDevice.
  	oidGroup = new String [] {".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2.",
    												".1.3.6.1.4.1.3646.1300.8.1.3.9.1.3.",
    												".1.3.6.1.4.1.3646.1300.8.1.3.9.1.4.",
    												".1.3.6.1.4.1.3646.1300.8.1.3.9.1.5.",
    												".1.3.6.1.4.1.3646.1300.8.1.3.9.1.6.",
    												".1.3.6.1.4.1.3646.1300.8.1.3.9.1.7."}; 
  }
  

  public String getColumnTipText(int column)
  {
  	return columnTipText[column];
  }

  public int getRowCount()
  {
  	int result = 0;
  	if(db != null)
  	{
  		// The lock is shared with getValueAt and the clear in refresh.
  		synchronized(db)
  		{
  			result = db.size();
  		}
  	}
	return result;
  }

  public int getColumnCount()
  {
  	return columnName.length;
  }
  
  public Object getValueAt(int r,int c)
  {
  	Object obj = null;
  	if(db != null)
  	{
  		synchronized(db)
  		{
  			obj = ((Vector)db.get(r)).get(c);
  		}
  	}
  	return obj;
  }
  
  /**
   * Every column reports String.class, because the class of the header name is returned rather
   * than the class of the column's data.
   */
  public Class getColumnClass(int columnIndex)
  {
  	return columnName[columnIndex].getClass();
  }
  
  public String getColumnName(int i)
  {
	return columnName[i];
  }
  	
  /**
   * Any walk still running is stopped before a new one starts, so two walks never fill db at
   * once.
   */
  public void start()
  {
  	if(thisThread != null && thisThread.isAlive())
  		thisThread.stop();
  	thisThread = null;
  	
	thisThread = new Thread(this);
	thisThread.start();
  }
  
  /**
   * The old walk is stopped first; the clear, under the same lock that getRowCount and getValueAt
   * use, and its event then run on the event thread, queued ahead of the rows the new walk adds
   * there.
   */
  public void refresh()
  {
	start();
	SwingUtilities.invokeLater(new Runnable() {
		public void run() {
			if(db != null)
			{
				synchronized(db)
				{
					db.clear();
				}
			}
			fireTableDataChanged();
		}
	});
  }
  
  /**
   * Runs on the walk thread. It loads storage only after a complete walk, and on either failure it
   * leaves the details button disabled.
   */
  public void run()
  {
  	panel.setBusyCursor();
  	if(getDataFromDevice())
  	{
  		if(!getPVCsFromDB()) {
			SNMPUtil.showStatus(UIUtil.getWindow(panel.Top),
						"QUERY Database Result",
						"Get the value failed, please refresh PVC first!", 0);
		}
		else
		   	panel.detailsBtn.setEnabled(true);
  	}
  	else
  		panel.detailsBtn.setEnabled(false);
  	
  	// Refresh is re-enabled on every outcome, so a failed walk can be retried.
  	panel.refreshBtn.setEnabled(true);
	panel.JTable1.revalidate();
	panel.setNormalCursor();
  }
  
	/**
	 * Rebuilds bridgeIndex2Bridge from the CCAMAPVC records of this host and cascade port. It
	 * returns false when the API is missing, when no record is found, or when the query throws.
	 */
	private boolean getPVCsFromDB() 
	{
	  	if(VlanCurrentState.userDbApi == null)
	  	{
	  		logger.fatal("userDbApi == null");
	  		return false;
	  	}
	  	// The map is emptied before the query, so after any failure it stays empty and the details
	  	// grid shows no PVCs.
	  	if (panel.bridgeIndex2Bridge == null) {
			panel.bridgeIndex2Bridge = new Hashtable();
		} else {
			panel.bridgeIndex2Bridge.clear();
		}
		Properties props = new Properties();
		// The query is keyed by the HOST parameter, which defaults to "localhost", and by the
		// chassis page's current cascade port.
		props.setProperty("neName", panel.getParameter("HOST"));
		props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort	+ "");
		Vector serviceProfile = null;
		try 
		{
			serviceProfile = userDbApi.getObjects("CCAMAPVC", props);
			if((serviceProfile == null) || (serviceProfile.size() == 0))
				return false;
			
			CCAMAPVC ccAPAPVC;
			for (int i = 0; i < serviceProfile.size(); i++) 
			{
				ccAPAPVC = (CCAMAPVC) serviceProfile.elementAt(i);
				// Only records with status 2 or lower become Bridges. Others are left out of the
				// map.
				if(ccAPAPVC.getStatus() <= 2)
				{
					Bridge newB = new Bridge(ccAPAPVC.getPortIndex(), ccAPAPVC
							.getBridgeIndex(), ccAPAPVC.getVpi(), ccAPAPVC
							.getVci());
	
					// Records sharing a bridge index overwrite each other, so the last one wins.
					panel.bridgeIndex2Bridge.put(new Integer(ccAPAPVC
							.getBridgeIndex()), newB);
				}
			}
	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			logger.fatal(e);
			return false;
		}
	}
  
	/**
	 * Joins the port-PVC text of each Integer bridge index found in the map with "; ", skipping
	 * unknown indexes. For example, two known bridges give "a; b", and none give "".
	 */
	private String getBridgePVCs(Vector bridges) {
		String result = "";
		String temp = "";
		Object bridgeObj = null;
		Object portPvcStr = null;

		Enumeration enu = bridges.elements();
		while (enu.hasMoreElements()) {

			Integer value = (Integer) enu.nextElement();
			bridgeObj = panel.bridgeIndex2Bridge.get(value);

			if (bridgeObj != null) {
				portPvcStr = ((Bridge) bridgeObj).getPortPVC();
				temp = (String) portPvcStr;
				result = result + temp + "; ";
			}
		}

		if (result.length() > 2)
			result = result.substring(0, result.length() - 2);
		else
			result = "";
			
		return result;
	}
  
	// walks the VLAN table row by row with get-next requests
	public boolean getDataFromDevice() 
	{
		// Becomes true only when the walk leaves the table's subtree. A failed request or an
		// exception leaves it false.
		boolean isOK = false;
		
		// The previous walk's VLAN IDs are dropped so the combo box lists only this walk's IDs.
		if(panel.vlanAllIndex.size() > 0)
			panel.vlanAllIndex.clear();
		
		try 
		{
			SnmpOID snmpOids[] = new SnmpOID [oidGroup.length];  
			for(int i = 0 ; i < oidGroup.length ; i++)
				snmpOids[i] = new SnmpOID(oidGroup[i]);
			
			// Each pass sends one multi-column get-next and so reads one table row.
			while(!isOK) 
			{
				SnmpVarBind[] snmpValues = (SnmpVarBind[]) panel.snmpUtil.queryValues(snmpOids, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

				if (snmpValues != null) 
				{
					String rowOid = "";
					String vlanId = "";
					
					if (snmpValues[0].getObjectID().toString().startsWith(rootoid))
					{
						Vector eachRow = new Vector();
						rowOid = snmpValues[0].getObjectID().toString();
						// The VLAN ID is the last arc of the first returned OID. For example,
						// "...9.1.2.100" gives "100".
						vlanId = rowOid.substring(rowOid.lastIndexOf(".") + 1);
						
						panel.vlanAllIndex.addElement(vlanId);
						eachRow.add(vlanId);
	
						for(int i=0;i<snmpValues.length;i++)
						{
							// Each returned OID becomes the next request's OID, which moves the
							// walk one row forward.
							snmpOids[i] = snmpValues[i].getObjectID();
							if(snmpValues[i] != null)
							{
								// Response index 0 fills the egress column, 1 the untagged column,
								// and 2 to 5 the status labels, in the same order as the column
								// names.
								if(i == 0)
								{ 
		   				  			  VlanBridges bridges = new VlanBridges(snmpValues[i]);
		   				  			  eachRow.add(bridges.getBridges());
								}
								else if(i == 1) 
								{
									VlanBridges bridgesUntagged = new VlanBridges(snmpValues[i]);
									eachRow.add(bridgesUntagged.getBridges());
								}
								else if(i == 2)
								{
									eachRow.add(translate("CurrentStatus",Integer.parseInt(snmpValues[i].getVariable() + "")));
								}
								else if(i == 3) 
								{
									eachRow.add(translate("FullBridgingStatus",Integer.parseInt(snmpValues[i].getVariable() + "")));
								}
								else if(i == 4) 
								{
									eachRow.add(translate("FloodSupportStatus",Integer.parseInt(snmpValues[i].getVariable() + "")));
								}
								else if(i == 5)
								{
									eachRow.add(translate("BcastSupportStatus",Integer.parseInt(snmpValues[i].getVariable() + "")));
								}
							}
						}
						
						// A short response is padded with nulls.
						if(snmpValues.length < oidGroup.length)
						{
							for(int i=snmpValues.length;i<oidGroup.length;i++)
								eachRow.add(null);
						}
						// The row is appended on the event thread, so the table updates while the
						// walk continues.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								db.add(eachRow);
								fireTableRowsInserted(db.size() - 1, db.size() - 1);
								panel.JTable1.revalidate();
							}
						});
					}
					else
					{
							// The normal end: the response has moved past the table.
							isOK = true;
					}		
				}
				else
				{
					// 22: the request timed out
					if(panel.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					{
						SNMPUtil.showStatus(UIUtil.getWindow(panel.Top),
							"QUERY Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					}
					else
					{
						SNMPUtil.showStatus(UIUtil.getWindow(panel.Top),
							"QUERY Result",
							"Get the value failed!", 0);
					}
					// A missing response shows a dialog and ends the walk, and the method returns
					// false.
					break;
				}
			}
		} catch (Exception ex) {
			// Any exception during the walk ends it, prints a line, and returns false, with the
			// rows queued so far kept.
			System.err.println("Snmp Get Failed!");
		}
		return isOK;
	}
  
  }
  
   /**
    * Opens details only while a row is selected, matching the Enter-key path in
    * detailsBtn_keyPressed.
    */
   static class detailsBtn_detailsBtn_conn extends MouseAdapter implements Serializable
  {
    private final VlanCurrentState panel;
    detailsBtn_detailsBtn_conn(VlanCurrentState panel) {
	    this.panel = panel;
	}
    public void mouseClicked(MouseEvent e) {
      if(panel.JTable1.getSelectedRow() >= 0)
	    	panel.showDetailsDlg();
    }
  }
  
  /**
   * Clears the selection and disables both buttons before the reload, the same steps as the Enter
   * path in refreshBtn_keyPressed.
   */
  static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable
  {
    private final VlanCurrentState panel;
    refreshBtn_refreshBtn_conn(VlanCurrentState panel) {
        this.panel = panel;
    }
    public void mouseClicked(MouseEvent e) {
      panel.JTable1.clearSelection();
      panel.detailsBtn.setEnabled(false);
      panel.refreshBtn.setEnabled(false);
      panel.JTable1.revalidate();
      panel.tableModel.refresh();
    }
  }
  
  /**
   * Widgets of the details dialog, built by jbInit. jTable1 and jScrollPane9 hold the port grid
   * that setDetailsValue replaces.
   */
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  Border border5;
  Border border6;
  JLabel jLabel21 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel19 = new JLabel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel20 = new JLabel();
  JTextField jTextField5 = new JTextField();
  JLabel jLabel18 = new JLabel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane9 = new JScrollPane();
  JPanel jPanel7 = new JPanel();
  JTextField jTextField6 = new JTextField();
  JPanel jPanel6 = new JPanel();
  JButton jButton1 = new JButton();
  JComboBox vlanIndexCb = new JComboBox();
  JLabel jLabel22 = new JLabel();
  GridLayout gridLayout2 = new GridLayout();
  JTextField jTextField7 = new JTextField();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JTextField jTextField8 = new JTextField();
  JTable jTable1 = new JTable();

	/**
	 * Builds jPanel5, the dialog content: an OK button in the south, and in the center a form on
	 * the west beside a grid panel holding the port table's scroll pane.
	 */
	private void jbInit() throws Exception 
	{
	border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(165, 163, 151));
	border3 = BorderFactory.createLineBorder(new Color(155, 155, 155),1);
	border4 = BorderFactory.createLineBorder(new Color(127, 157, 185),1);
	border5 = BorderFactory.createLineBorder(new Color(127, 157, 185),1);
	border6 = BorderFactory.createLineBorder(new Color(174, 175, 175),1);
	
	jLabel21.setText("Flood Support Status: ");
	jLabel19.setText("Current Status: ");
	jPanel4.setLayout(gridLayout2);
	jLabel20.setText("Full Bridging Status: ");
	// Only the VLAN ID combo box and the Current Status field stay visible. The bridging, flood
	// and broadcast rows are hidden, and nothing in setDetailsValue fills them.
	jTextField5.setVisible(false);
	jTextField6.setVisible(false);
	jTextField8.setVisible(false);
	jLabel20.setVisible(false);
	jLabel21.setVisible(false);
	jLabel22.setVisible(false);
	jTextField5.setEditable(false);
	jTextField5.setText("");
	jLabel18.setText("VLAN ID: ");
	jPanel7.setPreferredSize(new Dimension(240, 10));
	jPanel7.setLayout(gridBagLayout3);
	jTextField6.setEditable(false);
	jTextField6.setText("");
	jPanel6.setRequestFocusEnabled(true);
	jButton1.setText("OK");
	jButton1.addKeyListener(new CurrentVLAN_jButton1_keyAdapter(this));
	jButton1.addActionListener(new CurrentVLAN_jButton1_actionAdapter(this));
	jLabel22.setText("Bcast Support Status: ");
	jTextField7.setEditable(false);
	jTextField7.setText("");
	jPanel8.setLayout(borderLayout3);
	jPanel8.setRequestFocusEnabled(true);
	jPanel5.setLayout(borderLayout2);
	jTextField8.setEditable(false);
	jTextField8.setText("");
    refreshBtn.addKeyListener(new CurrentVLAN_refreshBtn_keyAdapter(this));
    detailsBtn.addKeyListener(new CurrentVLAN_detailsBtn_keyAdapter(this));
	jPanel5.add(jPanel6, BorderLayout.SOUTH);
	jPanel6.add(jButton1, null);
	jPanel5.add(jPanel8, BorderLayout.CENTER);
	jPanel8.add(jPanel7, BorderLayout.WEST);
	jPanel7.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 5, 10, 5), 0, 0));
	jPanel7.add(jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
	jPanel7.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
	jPanel7.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
	jPanel7.add(jLabel22, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
		        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 30, 5), 0, 0));
   jPanel7.add(vlanIndexCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
		      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 10, 5), 0, 0));
	jPanel7.add(jTextField7, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
	jPanel7.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
	jPanel7.add(jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
	jPanel7.add(jTextField8, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 30, 5), 0, 0));
	
	jPanel8.add(jPanel4, BorderLayout.CENTER);
	jPanel4.add(jScrollPane9, null);
	jScrollPane9.add(jTable1, null);

	}
	
	  /**
	   * Hides the modal dialog, which returns control to the showDetailsDlg call that opened it.
	   */
	  void okBtn_actionPerformed(ActionEvent e) {
		    detailsDlg.setVisible(false);
	  }
		
		/**
		 * Assigned in setupDefaultValue, after this initializer has run. It holds the VLAN ID
		 * strings collected by the last walk.
		 */
		private Vector vlanAllIndex = null;
		
	 /**
	  * The new value must be a Boolean or the cast throws. Only true starts a load, and false is
	  * ignored.
	  */
	 public void propertyChange(PropertyChangeEvent evt) {
       if(((Boolean)evt.getNewValue()).booleanValue()){
        	customInit(null);
          }
    }
	
  
  
  /**
   * Keeps at least 800 by 460. For example, 700 by 500 becomes 800 by 500.
   */
  void detailsDlg_componentResized(ComponentEvent e) {
    Component c = e.getComponent();
    c.setSize(new Dimension(c.getSize().width < 800 ? 800 : c.getSize().width,
        c.getSize().height < 460 ? 460 : c.getSize().height));
  }
  void jButton1_actionPerformed(ActionEvent e) {
		detailsDlg.setVisible(false);
  }
  
    public void refreshBtn_keyPressed(KeyEvent e){
      int i = e.getKeyCode();
      // Enter acts only when this button has focus and is enabled, so a refresh in progress, with
      // the button disabled, cannot be started twice.
      if ((i == KeyEvent.VK_ENTER) && (refreshBtn.hasFocus() && refreshBtn.isEnabled())){
          JTable1.clearSelection();
          detailsBtn.setEnabled(false);
        refreshBtn.setEnabled(false);
        JTable1.revalidate();
        tableModel.refresh();   
      }
    }

    public void detailsBtn_keyPressed(KeyEvent e){
      int i = e.getKeyCode();
      // As with the mouse path, the dialog opens only while a row is selected.
      if ((i == KeyEvent.VK_ENTER) && (detailsBtn.hasFocus() && detailsBtn.isEnabled())){
            if(JTable1.getSelectedRow() >= 0) 
          this.showDetailsDlg();
      }
    }

	 public void jButton1_keyPressed(KeyEvent e){
	      int i = e.getKeyCode();
	      // Enter on OK hides the dialog, the same as clicking it.
	      if ((i == KeyEvent.VK_ENTER) && (jButton1.hasFocus() && jButton1.isEnabled())){
	        this.jButton1_actionPerformed(null);
	      }
	    }


}
