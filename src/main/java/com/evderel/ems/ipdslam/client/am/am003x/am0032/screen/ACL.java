/*
 * Shows and edits the source-MAC access list of one xDSL PVC on a device over SNMP. customInit
 * creates the SNMP helper, fills the VPI/VCI combo and starts run on a new thread. run walks the
 * MAC table with get-next queries, fills the table and the state field, then compares the device's
 * MAC count with the row count to decide whether Add stays enabled. Add opens a separate dialog.
 * Its OK handler runs an FDB check, polls the wait and error flags that setResult sets, then
 * writes the row; Delete writes 0 to the selected row. setResult restarts the query thread after a
 * successful write, and setProperties must run before OK because OK reads DEVICE_TYPE from props.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class ACL extends JPanel implements CustomInterface, Runnable, ConfigResultListener{	
	/**
	 * Set by okBtn_actionPerformed before the FDB check; setResult clears wait on success or sets
	 * error on failure, and waitForResponce polls both.
	 */
	private boolean wait = false;
	private boolean error = false;
	/**
	 * "Check FDB" routes the next setResult call to the FDB branch, which then resets it to empty.
	 * Any other value means a result for an add or delete write.
	 */
	private String CONFIG_ACTION = "";
	private Properties props = new Properties();	
	/**
	 * When true, a successful write does not restart the query thread in setResult.
	 */
	private boolean deleteAll = false;
	
	/**
	 * These three values are appended to every table OID as the row index; the combo handler
	 * replaces vpi and vci when another PVC is picked.
	 */
	private String ifIndex;
    private String vpi;
    private String vci;
    
    /**
     * Hosts the add-MAC panels jPanel6 and jPanel8, not this panel itself.
     */
    JDialog addDlg = null;
    
	/**
	 * Receives the same properties as props in setProperties and is handed to the SNMP helper in
	 * customInit.
	 */
	ParameterObject po = new ParameterObject();
		
	private Applet applet = null;
	SNMPUtil miniDslamUtil = null;		
	/**
	 * Holds the most recent query thread; each start creates a new one.
	 */
	private Thread queryThread = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"xDSL PVC");
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4,"Current Control State");
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6,"Controlled Source MAC List");
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField2 = new JTextField();
	JButton cancelBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8,"xDSL PVC");
	Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border11 = new TitledBorder(border10,"Control State");
	Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border13 = new TitledBorder(border12,"Controlled Source MAC Address");
	JButton okBtn = new JButton();
	JButton jButton2 = new JButton();
	XYLayout xYLayout4 = new XYLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField3 = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField jTextField4 = new JTextField();
	MacAddressField jTextField5 = new MacAddressField();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	JLabel jLabel10 = new JLabel();
	JComboBox jComboBox1 = new JComboBox<>();
	JLabel jLabel11 = new JLabel();
	JTextField jTextField6 = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	
	/**
	 * Used when the caller already knows the interface and PVC and supplies the dialog that will
	 * hold the add panels.
	 */
	public ACL(String ifindex,String vpi,String vci,JDialog addDlg) {
		ifIndex = ifindex;
		this.vpi = vpi;
    	this.vci = vci;
    	this.addDlg = addDlg;
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Leaves ifIndex, vpi and vci unset and creates a dialog of its own for the add panels.
	 */
	public ACL(Applet applet) {
		this.applet = applet;
		this.addDlg = new JDialog();
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds two separate layouts. The first is this panel: port, PVC and MAC count, the state
	 * field, the MAC table and the button row. The second is the add dialog: PVC, current and new
	 * state with a note, the MAC field, and OK/Cancel. Fonts are applied to both trees.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
    
		jPanel1.setLayout(gridBagLayout3);
    
    jPanel3.setBorder(border3);
    jPanel3.setMinimumSize(new Dimension(348, 55));
    jPanel3.setPreferredSize(new Dimension(348, 55));
    jPanel3.setLayout(gridBagLayout2);
    jPanel4.setBorder(border5);
    jPanel4.setMinimumSize(new Dimension(347, 55));
    jPanel4.setPreferredSize(new Dimension(347, 55));
    jPanel4.setLayout(gridBagLayout1);
    jPanel5.setBorder(border7);
    jPanel5.setMinimumSize(new Dimension(16, 130));
    jPanel5.setPreferredSize(new Dimension(462, 130));
    jPanel5.setLayout(borderLayout2);
    jLabel1.setText("Port: ");
    jLabel2.setText("State: ");
    cancelBtn.setText("Close");
    cancelBtn.addKeyListener(new ACL_cancelBtn_keyAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new ACL_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new ACL_deleteBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new ACL_addBtn_keyAdapter(this));
    addBtn.addActionListener(new ACL_addBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ACL_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ACL_refreshBtn_actionAdapter(this));
    jTable1.addFocusListener(new ACL_jTable1_focusAdapter(this));
    jPanel6.setLayout(gridBagLayout4);
    jPanel8.setBorder(border1);
    jPanel7.setLayout(xYLayout4);
    jPanel9.setBorder(border9);
    jPanel9.setMinimumSize(new Dimension(12, 65));
    jPanel9.setPreferredSize(new Dimension(12, 65));
    jPanel9.setLayout(gridBagLayout6);
    jPanel11.setBorder(border11);
    jPanel11.setMinimumSize(new Dimension(12, 130));
    jPanel11.setPreferredSize(new Dimension(12, 130));
    jPanel11.setLayout(gridBagLayout7);
    jPanel10.setBorder(border13);
    jPanel10.setMinimumSize(new Dimension(12, 65));
    jPanel10.setPreferredSize(new Dimension(12, 65));
    jPanel10.setLayout(gridBagLayout5);
    okBtn.setText("OK");
    okBtn.addActionListener(new ACL_okBtn_actionAdapter(this));
    jButton2.setText("Cancel");
    jButton2.addKeyListener(new ACL_jButton2_keyAdapter(this));
    jButton2.addActionListener(new ACL_jButton2_actionAdapter(this));
    jLabel3.setText("PVC: ");
    jLabel4.setText("Current State: ");
    jLabel5.setText("New State: ");
    jLabel6.setText("NOTE:");
    jLabel7.setText("MAC Address (Hex): ");
    jRadioButton1.setText("Permit");
    jRadioButton2.setText("Deny");
    jLabel8.setText("If \"New State\" is different to \"Current State\", all currently");
    jLabel9.setText("controlled MACs in this PVC will be cleared.");
    jLabel10.setText("VPI / VCI: ");
    jLabel11.setText("MAC Count: ");
    // The MAC count field is filled only by the query methods, so it stays read-only.
    jTextField6.setEnabled(true);
    jTextField6.setEditable(false);
    jTextField1.setEnabled(true);
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(cancelBtn, null);
    jPanel5.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel8.add(okBtn, null);
    jPanel8.add(jButton2, null);

    // jPanel7 uses absolute positions: the three dialog panels stack at y 0, 65 and 195 with
    // heights 65, 130 and 65, so changing one height means shifting the panels below it.
    jPanel7.add(jPanel9, new XYConstraints(0, 0, 400, 65));
    jPanel7.add(jPanel11, new XYConstraints(0, 65, 400, 130));
    jPanel7.add(jPanel10, new XYConstraints(0, 195, 400, 65));
    jPanel6.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, -1));
    jPanel10.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 34, 11, 28), 194, 0));
    jPanel10.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 11, 0), 0, 0));
    jPanel9.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 11, 0), 0, 0));
    jPanel9.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 116, 11, 28), 194, 0));
    // The add-MAC panels live in the dialog passed to the constructor; the Applet constructor
    // creates its own.
    addDlg.getContentPane().add(jPanel6, BorderLayout.CENTER);
    addDlg.getContentPane().add(jPanel8, BorderLayout.SOUTH);

		jTextField1.setEditable(false);
		jTextField2.setEditable(false);
		
		initTable(jTable1);
		UIUtil.setAllComponentFont(this);
		jTextField3.setEditable(false);
		jTextField4.setEditable(false);
		UIUtil.setAllComponentFont(jPanel6);
		
		buttonGroup1.add(jRadioButton1);
	    buttonGroup1.add(jRadioButton2);
	    jPanel11.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
	    jPanel11.add(jLabel5, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 20, 9, 16), 0, 0));
	    jPanel11.add(jRadioButton2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 63, 0, 28), 13, 0));
	    jPanel11.add(jRadioButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 68, 0, 0), 0, 0));
	    jPanel11.add(jTextField4, new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 68, 0, 28), 188, 0));
	    jPanel11.add(jLabel4, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 0), 0, 0));
	    jPanel11.add(jLabel8, new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 0, 28), 0, 0));
	    jPanel11.add(jLabel9, new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 5, 84), 0, 0));
        
		jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 69, 11, 28), 214, 0));
		jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 40, 11, 0), 0, 0));
    
		jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 40, 0, 28), 214, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 40, 0, 35), 0, 0));
		jPanel3.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 40, 0, 18), 0, 0));
		jPanel3.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 40, 6, 0), 0, 0));

		jPanel3.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 40, 0, 28), 193, 0));
		jPanel3.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 40, 6, 28), 163, 0));
		
    jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 52, 75));
    jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 53, 5));
  	jPanel1.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), -62, 10));
    UIUtil.setAllComponentFont(this);
}	 
		
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Delete is disabled here along with the rest, but run re-enables only Refresh, Add and Close.
	 * Delete comes back only through the table's focus handler.
	 */
	public void setBtnState(boolean able){		
		deleteBtn.setEnabled(able);
		refreshBtn.setEnabled(able);			
		addBtn.setEnabled(able);

		cancelBtn.setEnabled(able);		
	}
	
	/**
	 * One read-only string column. Each value has the form "aa:bb:cc:dd:ee:ff", which
	 * deleteBtn_actionPerformed parses by fixed character positions.
	 */
	void initTable(MultiColorTable mt) {
		mt.setModel(new javax.swing.table.DefaultTableModel() {
            public boolean isCellEditable(int row, int column){
                return false; // none of the cells are editable
            }
        });
        DefaultTableModel tm = (DefaultTableModel)mt.getModel();
        tm.addColumn("Source MAC Address");
	}
	
	public void clearScreen() {
		DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();		
		tm.setRowCount(0);
	}

	/**
	 * props is read later for DEVICE_TYPE in okBtn_actionPerformed, so this must be called before
	 * OK is pressed.
	 */
	public void setProperties(Properties props) {		
		this.props = props;
		po.setParameters(props);							
		
	}

	/**
	 * The order matters. The helper must exist before addvpivci queries the device. The combo
	 * listener is added only after the list is filled and the current PVC selected, so neither
	 * step fires jComboBox1_actionPerformed and starts extra query threads. The port field shows
	 * the converted interface name without its first two characters.
	 */
	public void customInit(Applet applet) {		
		miniDslamUtil = new SNMPUtil(applet);					
		miniDslamUtil.setConfigResultListener(this);		
		miniDslamUtil.setParameterObject(po);		
		String pname = IfIndex.IfIndextoS_S_P(ifIndex);
		jTextField1.setText(pname.substring(2));
		
		addvpivci();
		jComboBox1.setSelectedItem(vpi + " / " + vci);
		jComboBox1.addActionListener(new ACL_jComboBox1_actionAdapter(this));
		startQueryThread();
		
	}

	/**
	 * Only drops the query thread reference; a run already in progress keeps going until its walk
	 * ends.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	/**
	 * A multi-row query over the VPI and VCI columns of this interface. Row i carries vpi in
	 * varb[i][0] and vci in varb[i][1], formatted as "vpi / vci", the exact form the combo handler
	 * splits. On a null or SnmpNull result the combo stays empty after a status message.
	 */
	public void addvpivci() {
		jComboBox1.removeAllItems();
		String[] oids = {
				".1.3.6.1.4.1.3646.1300.100.11.1.1.1." + ifIndex, 			/**pvc vpi */
				".1.3.6.1.4.1.3646.1300.100.11.1.1.2." + ifIndex       		/**pvc vci */
		};
		Object result = null;
			try {				
				result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if ( result == null || (result instanceof SnmpNull)){					
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					}else if (miniDslamUtil.getLastErrorString() != null){
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);
					}
					refreshBtn.setEnabled(true);
					return;
				}			
			
				SnmpVarBind[][] varb = (SnmpVarBind[][])result;
				if (varb != null && varb.length > 0)
				{	 
					for(int i=0 ; i<varb.length ; i++)
					{			
						jComboBox1.addItem(varb[i][0].getVariable().toString()+ " / " + varb[i][1].getVariable().toString());
					}
				}
			}
			catch (Exception e){							
				e.printStackTrace();				
			}
	    
	}
	/**
	 * Reads the count column for the current PVC and shows the first returned value in the MAC
	 * Count field. A failed query leaves the field unchanged.
	 */
	public void refreshmaccount() {
		Object result = null;
		String oid =".1.3.6.1.4.1.3646.1300.100.11.1.1.5." + ifIndex + "." + vpi + "." + vci;
		try
		{	result = miniDslamUtil.queryValues(oid ,SNMPUtil.QUERY_TYPE_MULTI );
			if ( result == null || (result instanceof SnmpNull)){					
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}else if (miniDslamUtil.getLastErrorString() != null){
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				refreshBtn.setEnabled(true);
				return;
			}			
			SnmpVar[] var = (SnmpVar[])result;
			
			jTextField6.setText(var[0].toString());
		}catch (Exception e){							
			e.printStackTrace();				
		}
	}
	/**
	 * Declared synchronized, so overlapping refresh requests from several threads run one after
	 * another on this object's lock. The start OID ends in six zero sub-identifiers, the lowest
	 * possible MAC, so the first get-next returns the PVC's first entry.
	 */
	public synchronized void run() {
		setBusyCursor();
		setBtnState(false);	
		boolean noData = true;	
		Object result = null;
		
		clearScreen();
		refreshmaccount();

		String oid =".1.3.6.1.4.1.3646.1300.100.1.9.4.1.3." + ifIndex  + "." + vpi + "." + vci + ".0.0.0.0.0.0";
				
		try {
			do {
				// Each pass asks for the OID after the last one returned; the loop ends when a
				// query returns nothing, a returned OID leaves this PVC's prefix or an exception
				// is thrown.
				result = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
				if ( result == null || (result instanceof SnmpNull)){
					
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					}else if (miniDslamUtil.getLastErrorString() != null){
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);
					}					
					// Returning below skips the button and cursor restoration at the end of run,
					// so only Refresh is usable afterwards.
					refreshBtn.setEnabled(true);
					// With no error string the walk has nothing more to return, so it ends here.
					if (miniDslamUtil.getLastErrorString() != null){
						return;
					}
					break;
				}
				SnmpVarBind varb = (SnmpVarBind)result;
				String[] Data = null;
				if (varb != null)
				{	
					Data = new String[1];			
					// The trailing dot keeps a longer vci such as 320 from matching 32, so only
					// rows of this PVC pass.
					if (varb.getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.100.1.9.4.1.3."+ifIndex+"."+vpi+"."+vci+".")){
						oid = varb.getObjectID().toString();
						// The table prefix has 14 sub-identifiers, ifIndex, vpi and vci fill
						// indices 14 to 16, and the MAC occupies 17 to 22. For example,
						// …401.0.32.0.17.170.1.2.3 becomes "00:11:aa:01:02:03".
						int macb[] = varb.getObjectID().toIntArray();
						String mac[] = new String[6] ;
						
						// the last six OID sub-identifiers are the MAC address bytes
						for(int a = 0;a < 6; a++)
						{
							// Single hex digits are padded to two so every row keeps the fixed
							// aa:bb layout that the delete parser needs; for example, 1 becomes
							// "01".
							mac[a] = Integer.toHexString(macb[17+a]);
							if (mac[a].length() == 1) {
								mac[a] = "0"+mac[a];
							}
						}
						
						Data[0] = mac[0] + ":" + mac[1]+ ":" + mac[2]+ ":"+ mac[3]+ ":" + mac[4] +":"+ mac[5]; 
					}else {
						break;
					}
					if(Data !=null){
						noData = false;				
						DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();				
						tm.addRow(Data);
					}
					// The row value 5 or 4 matches the Permit/Deny codes written by
					// okBtn_actionPerformed. The field is overwritten on every row, so the last
					// row seen sets it.
					if(varb.getVariable().toString().equals(new String("5")))
					{
						jTextField2.setText(new String("Permit All Listed Source MACs"));
					}
					else if(varb.getVariable().toString().equals(new String("4")))
					{
						jTextField2.setText(new String("Deny All Listed Source MACs"));
					}
				}
			}while (true);		
		}catch (Exception e){							
			e.printStackTrace();
		}
		
		// With no rows the state text is cleared, and refreshaddDlg then defaults the dialog to
		// Permit.
		if(noData){
			jTextField2.setText("");
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
		} else {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
		}

	    // Reads the count again. If it equals the number of rows shown, Add is disabled. For
	    // example, a count of 2 with 2 listed MACs disables Add, while 3 with 2 listed enables it.
	    oid = ".1.3.6.1.4.1.3646.1300.100.11.1.1.5." + ifIndex + "." + vpi + "." + vci;
	   
		try
		{
			SnmpVar[] var = (SnmpVar[])miniDslamUtil.queryValues(oid ,SNMPUtil.QUERY_TYPE_MULTI );
			if (var!=null) {
				if(Integer.parseInt(var[0].toString()) == jTable1.getRowCount()){
					addBtn.setEnabled(false);
				} else {
					addBtn.setEnabled(true);
				}
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}
		
		refreshBtn.requestFocus();
		setNormalCursor();	
	}
	
	/**
	 * Polls every 250 ms, and i counts the milliseconds slept. An error wins over success, and
	 * success is checked before the time limit. With a limit of 1000, for example, the sixth sleep
	 * finds i at 1250 and gives up.
	 */
	boolean waitForResponce() throws InterruptedException { 
		int i = 0;
		do {
			Thread.sleep(250);			
			if (error){
				return false;
			}
			if (!wait){
				return true;
			}
			if (i > SNMPUtil.CONFIGTASK_TIME_OUT){				
				return false;
			}
			i += 250;
		} while (true);
	}

	/**
	 * There are two paths. A "Check FDB" result only updates the wait and error flags for
	 * waitForResponce and shows a message on failure. Any other result is the outcome of an add or
	 * delete write: it restores the buttons that row writes leave disabled and, on success,
	 * refreshes the table unless deleteAll is set.
	 */
	public void setResult(ConfigResultEvent evt) {
		Vector result = SNMPUtil.getConfigResult(evt);
		if (CONFIG_ACTION.equals("Check FDB")){			  												
			if (!SNMPUtil.isConfigSuccess(result)){
				error = true;
				
				if (SNMPUtil.isTimeOut(result)){
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
				}
			}else {				  				
				wait = false;				
			}	
			CONFIG_ACTION = "";
		}else{
			
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			
			if (!SNMPUtil.isConfigSuccess(result)){
				if (SNMPUtil.isTimeOut(result)){
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
				}				
			}else {
				if (!deleteAll){
					startQueryThread();
				}
			}
		}
	}
	
	/**
	 * A new thread is started on every call. Concurrent runs are serialized by run's synchronized
	 * lock, not prevented.
	 */
	public void startQueryThread() {
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	public void stopQueryThread() {
		queryThread = null;		
	}
	
	
	/**
	 * Standalone harness with sample interface and PVC values, running against SNMPUtil's test
	 * setup.
	 */
	public static void main(String[] args){	
		JFrame frame = new JFrame();
		frame.setTitle("ISP Infomation for IP over ATM Test");
		frame.setSize(400,360);
		ACL ta = new ACL("401","0","32",new JDialog());
		frame.getContentPane().add(ta);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	
		frame.setVisible( true );
		frame.show();	
		SNMPUtil.initForTest(ta);		
	}
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}
	/**
	 * Delete is enabled only when the table gains focus with a row selected, and disabled on
	 * losing focus only when nothing is selected.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if(jTable1.getSelectedRow() != -1){
			deleteBtn.setEnabled(true);
		}				
	}
	public void jTable1_focusLost(FocusEvent e) {
		if(jTable1.getSelectedRow() == -1){
			deleteBtn.setEnabled(false);
		}		
	}
	/**
	 * Recovers the six bytes from the displayed text at character positions a*3 and a*3+1. For
	 * example, in "00:11:aa:01:02:03", a = 2 reads chars 6 and 7, "aa", which gives 170. Writing 0
	 * to that row's OID removes the entry. The buttons stay disabled until setResult reports the
	 * write's outcome.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		int row = jTable1.getSelectedRow();

		int[] mac = new int[6];
		for (int a=0;a<6;a++)
			mac[a] = Integer.parseInt("" + jTable1.getValueAt(row,0).toString().charAt(a*3) + jTable1.getValueAt(row,0).toString().charAt(a*3+1),16);
		try{
			miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.100.1.9.4.1.3."+ ifIndex + "." + vpi + "." + vci + "." + mac[0] + "." + mac[1] + "." + mac[2] + "."  + mac[3] + "." + mac[4] + "."  + mac[5] , new SnmpInt(0),"ACL Delete");				
		}catch(Exception ex){			
			setNormalCursor();
		}		
	}
	
	/**
	 * Prepares the dialog from the main panel: the PVC text joins the port and combo item, the MAC
	 * field resets to all zeros, and the radio button follows the current state's prefix, falling
	 * back to Permit when the state is empty.
	 */
	public void refreshaddDlg() {
		jTextField3.setText(jTextField1.getText()+"  "+jComboBox1.getSelectedItem().toString());
		jTextField4.setText(jTextField2.getText());

		jTextField5.setText("00:00:00:00:00:00");
		
		if(jTextField2.getText().startsWith("Permit"))
		{
			jRadioButton1.setSelected(true);
		}
		else if(jTextField2.getText().startsWith("Deny"))
		{
			jRadioButton2.setSelected(true);
		}
		else
		{
			jRadioButton1.setSelected(true);
		}
	}
	
	public void addBtn_actionPerformed(ActionEvent e) {
		
		refreshaddDlg();
		
		addDlg.setTitle("Access Control");
		addDlg.pack();
		UIUtil.centerWindow(addDlg);
		addDlg.setVisible(true);
	}
	public void jButton2_actionPerformed(ActionEvent e) {
    	addDlg.setVisible(false);
	}
	/**
	 * Parses the MAC field the same way as deleteBtn_actionPerformed and maps Permit to 5 and Deny
	 * to 4.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {		
		int[] mac = new int[6];
		for (int a=0;a<6;a++)
		{
			mac[a] = Integer.parseInt("" + jTextField5.getText().charAt(a*3) + jTextField5.getText().charAt(a*3+1),16);
		}
		SnmpInt value = null;
		
		int tmp = 0;
		
		if(jRadioButton1.isSelected())
			tmp = 5;
		else if(jRadioButton2.isSelected())
			tmp = 4;
		
		value = new SnmpInt(tmp);
		
		try{
			// The flags and CONFIG_ACTION must be set before checkFdb, because its result reaches
			// setResult, which reads them. If they were set after, an early result would be routed
			// as a write result.
			wait = true;
			error = false;
			CONFIG_ACTION = "Check FDB";
			FdbCheck.checkFdb(miniDslamUtil,tmp,jTextField5.getText(),Integer.parseInt(ifIndex), Integer.parseInt(vpi),Integer.parseInt(vci),0,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			
			if (!waitForResponce()){
				CONFIG_ACTION = "";
				return;
			}
			// -999 means the check itself failed. Otherwise FdbCheck.checkResult must return -1
			// for the add to proceed; any other value ends the handler with the dialog still open.
			int checkResult = FdbCheck.getCheckResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			if(checkResult == -999)
			{
				JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Check FDB Failed!");
				return;
			}
			else if(FdbCheck.checkResult(UIUtil.getWindow(this), checkResult) != -1)
				return;
      
			miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.100.1.9.4.1.3."+ ifIndex +"."+ vpi + "." + vci  + "." + mac[0] + "." + mac[1] + "." + mac[2] + "."  + mac[3] + "." + mac[4] + "."  + mac[5], value, "ACL Add");
		}catch(Exception ex){
			setNormalCursor();
		}
		
		// Reached after the write is issued or after an exception, and the dialog is hidden in
		// both cases.
		okBtn.setEnabled(true);
		jButton2.setEnabled(true);
		
		addDlg.setVisible(false);
		
	}
	
	/**
	 * Splits a "vpi / vci" item: the VPI is read up to the first space, then the three characters
	 * " / " are skipped. For example, "0 / 32" stops at index 1, giving vpi "0", and reads from
	 * index 4, giving vci "32". The walk then restarts for the new PVC.
	 */
	public void jComboBox1_actionPerformed(ActionEvent e) {
		String tmp = jComboBox1.getSelectedItem().toString();
		String tvpi = "";
		String tvci = "";
		int i;
		// item format is "vpi / vci"
		for(i=0;tmp.charAt(i)!= ' ';i++)
		{
			tvpi = tvpi + tmp.charAt(i);
		}

		for(int j=i+3;j < tmp.length();j++)
			tvci = tvci +tmp.charAt(j);
		
		vpi = tvpi;
		vci = tvci;
		
		startQueryThread();
	}
	/**
	 * Each key handler lets Enter on a focused, enabled button act as a click, running the same
	 * action listener.
	 */
	void jButton2_keyReleased(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled()){
			jButton2.doClick();
		}		
  }
	void refreshBtn_keyReleased(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
			refreshBtn.doClick();
		}		
  }
	void addBtn_keyReleased(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()){
			addBtn.doClick();
		}		
  }
	void deleteBtn_keyReleased(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()){
			deleteBtn.doClick();
		}		
  }
	/**
	 * The Close button gets only this Enter handler; no action listener is attached to it in
	 * jbInit.
	 */
	void cancelBtn_keyReleased(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()){
			cancelBtn.doClick();
		}		
  }
}
