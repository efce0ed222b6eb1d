/*
 * Shows and edits a device's DHCP broadcast rate-limit entries over SNMP, one table row per VLAN,
 * with add, modify, detail, delete, commit and export actions. setProperties must run before
 * customInit, which reads cardIndex and portIndex from the properties, builds the modal dialog and
 * starts the background query. run() first reads a global admin-state scalar, then walks five
 * table columns and turns each returned row into a display row. Add and modify share one dialog
 * and are told apart by actionType. OK writes four columns, delete writes the row status, and set
 * results arrive later through setResult, which re-queries on success.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Implements CustomInterface for the host lifecycle (setProperties, customInit, destroy), Runnable
 * so run() can serve as the query thread body, and ConfigResultListener so SNMP set outcomes reach
 * setResult, registered at the end of jbInit.
 */
public class DHCPBroadcastList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {

  /**
   * Null until setProperties is called; customInit parses card and port indexes from it, and the
   * export reads its default headers from it.
   */
  Properties props = null;
  /**
   * Loaded from props in setProperties, then handed to the SNMP helper in customInit and to each
   * CommitDialog, so every request uses the same parameters.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  JDialog cfgDlg = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  /**
   * Set to ADD by addBtn and to MODIFY by modifyBtn; okBtn runs its duplicate VLAN check only when
   * this is ADD.
   */
  private int actionType = ADD;
  boolean isThreadStop = false;
  private boolean wait = false;
  private boolean error = false;
  private String CONFIG_ACTION = "";
  /**
   * Parsed with Integer.parseInt in customInit, so a missing or non-numeric property throws
   * NumberFormatException there.
   */
  private int cardIndex;
  private int portIndex;


  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1;
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border6 = BorderFactory.createEmptyBorder();

  JButton modifyBtn = new JButton();
  JButton commitBtn = new JButton();
  JButton detailBtn = new JButton();

  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border8 = new TitledBorder(border7,"ADSL Port");
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border10 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
  ButtonGroup buttonGroup1 = new ButtonGroup();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JPanel jPanel3 = new JPanel();
  Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border12 = new TitledBorder(border11,"ADSL Port");
  Border border13 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
  Border border14 = new TitledBorder(border13,"Port Authentication Setting");
  Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border16 = new TitledBorder(border15,"Port Authentication Setting");
  JButton deleteBtn = new JButton();
  JPanel jPanel6 = new JPanel();
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border5 = new TitledBorder(border3,"DHCP Broadcast Control");
  JLabel jLabel1 = new JLabel();
  Border border17 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel4 = new JLabel();
  /**
   * Allows VLAN IDs 1 to 4094, starting at 1. Untagged entries are chosen with jCheckBox1 instead
   * and are written and deleted with index 0.
   */
  NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,4094,1,"vlan id");
  JCheckBox jCheckBox1 = new JCheckBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border19 = new TitledBorder(border18,"Limiter ID");
  Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border21 = new TitledBorder(border20,"DHCP Broadcast Control Setting");
  /**
   * Rate limit runs from 1 to 100 and starts at 1; clearCfgDlg resets it to the same start value.
   */
  NumberJSpinner jSpinner2 = new NumberJSpinner(1,1,100,1,"rate limit"); 
  /**
   * Burst tolerance runs from 0 to 100 and starts at 0.
   */
  NumberJSpinner jSpinner3 = new NumberJSpinner(0,0,100,1,"brust tolerance"); 
  /**
   * The item position (0 to 3) is the action code: okBtn writes the selected index, and run()
   * turns the read digit back into the same item text.
   */
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton addBtn = new JButton();


  /**
   * Used by main; applet stays null, and that null is what SNMPUtil receives in jbInit.
   */
  public DHCPBroadcastList_Screen() {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public DHCPBroadcastList_Screen(Applet applet) {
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
   * Builds two trees. The main panel holds the admin-state field at the top, the table in the
   * centre and the buttons at the bottom. cfgPanel holds the VLAN section at the top, the settings
   * grid in the centre and OK/Cancel at the bottom, and appears only after initCfgDialog places it
   * in cfgDlg. It ends by creating the SNMP helper and registering this object for set results.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);

    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new DHCPBroadcastList_Screen_refreshBtn_actionAdapter(this));

    exportBtn.setText("Export");
    exportBtn.addActionListener(new DHCPBroadcastList_Screen_exportBtn_actionAdapter(this));

    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new DHCPBroadcastList_Screen_modifyBtn_actionAdapter(this));

    commitBtn.setText("Commit");
    commitBtn.addActionListener(new DHCPBroadcastList_Screen_commitBtn_actionAdapter(this));
    
    detailBtn.setText("Detail");
    detailBtn.addActionListener(new DHCPBroadcastList_Screen_detailBtn_actionAdapter(this));

    cfgPanel.setLayout(borderLayout3);

    jPanel4.setBorder(border21);
    jPanel4.setLayout(gridBagLayout2);
    jPanel5.setBorder(BorderFactory.createEtchedBorder());

    okBtn.setText("OK");
    okBtn.addActionListener(new DHCPBroadcastList_Screen_okBtn_actionAdapter(this));
    
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new DHCPBroadcastList_Screen_cancelBtn_actionAdapter(this));

    jLabel2.setText("Administractive State:");

    jLabel3.setText("Rate Limit(packets/sec):"); 

    jRadioButton1.setText("Enable");
    jRadioButton1.addActionListener(new DHCPBroadcastList_Screen_jRadioButton1_actionAdapter(this));

    jRadioButton2.setText("Disable");
    jPanel3.setBorder(border19);
    jPanel3.setLayout(gridBagLayout1);
    
    jTable1.addMouseListener(new DHCPBroadcastList_Screen_jTable1_mouseAdapter(this));

    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new DHCPBroadcastList_Screen_deleteBtn_actionAdapter(this));
    jPanel6.setBorder(border5);
    jPanel6.setLayout(gridBagLayout3);
  
    jLabel1.setText("Administrative State:");
    jTextField1.setEnabled(true);
    jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
    jTextField1.setEditable(false);

    jLabel4.setText("VALN ID:");  
    
    jCheckBox1.setText("Untagged VALN");
    jCheckBox1.addActionListener(new DHCPBroadcastList_Screen_jCheckBox1_actionAdapter(this));
    
    jLabel5.setText("Burst Tolerance(packets):");
    jLabel6.setText("Action:");
    jComboBox1.addActionListener(new DHCPBroadcastList_Screen_jComboBox1_actionAdapter(this));
    // Added in the same order as the numeric action codes 0 to 3, which okBtn and run() depend on.
    jComboBox1.addItem("no Action");
    jComboBox1.addItem("Drop");
    jComboBox1.addItem("Alarm");
    jComboBox1.addItem("Drop And Alarm");
    addBtn.setText("Add");
    addBtn.addActionListener(new DHCPBroadcastList_Screen_addBtn_actionAdapter(this));

    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn);
    jPanel2.add(modifyBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(detailBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn, null);
    this.add(jPanel6,BorderLayout.NORTH);
    
  

    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn);
    jPanel5.add(cancelBtn);
    cfgPanel.add(jPanel3, BorderLayout.NORTH);
    // Grouping keeps one admin-state choice selected at a time; clearCfgDlg and refreshdlg each
    // select exactly one.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);  
    
    
    jPanel6.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 53, 0, 0), 0, 0)); 
    jPanel6.add(jTextField1,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 36, 0, 116), 68, -4));
    
    jPanel3.add(jCheckBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 50, 0, 80), 0, 0));          
    jPanel3.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 80, 10, 0), 0, 0));

    
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 45, 0, 0), 24, 0));
    jPanel4.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 29, 0, 0), 0, 0));
    jPanel4.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 7, 0, 73), 0, 0));
   
    jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 8, 0)); 
    jPanel4.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 0, 0)); 
    jPanel4.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 33, 0), 105, 0)); 
    
    jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 83, 10, 80), 0, 0)); 
    jPanel4.add(jComboBox1, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 33, 73), 0, 0)); 
    jPanel4.add(jSpinner3, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0)); 
    jPanel4.add(jSpinner2, new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0));
    
    
    // Must run before the renderer is attached, because it installs a new model that creates the
    // columns; index 5 is Admin State.
    initTableHeader(jTable1);
    jTable1.getColumnModel().getColumn(5).setCellRenderer(new AdminStatusCellRenderer());
    
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    // With the no-argument constructor, applet is still null at this point.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);

    miniDslamUtil.setConfigResultListener(this);


  }


  /**
   * Installs a read-only model with seven columns. The other methods rely on these indexes: 1 VLAN
   * text, 2 rate limit, 3 burst tolerance, 4 action text, 5 admin state.
   */
  void initTableHeader(JTable table){

    table.setModel(new DefaultTableModel(){
      public boolean isCellEditable(int rowIndex,int mColIndex){
        return false;
      }
    });

    DefaultTableModel model = (DefaultTableModel)table.getModel();
    model.addColumn("No.");
    model.addColumn("VLAN ID");
    model.addColumn("Rate Limit");
    model.addColumn("Burst Tolerance");
    model.addColumn("Action");
    model.addColumn("Admin State");
    model.addColumn("Over Limit Occur Time");
   
  }


  /**
   * Needs cfgDlg to exist first, so customInit creates it just before calling this. Because the
   * dialog is modal, setVisible(true) blocks its caller until the dialog is hidden, so the cursor
   * resets in the add, modify and detail handlers run only after close.
   */
  void initCfgDialog(){
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(480,400);
  }


  public void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Leaves Detail, Modify and Delete alone, because those depend on a table selection and are
   * switched separately.
   */
  public void setBtnState(boolean state){

    refreshBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    commitBtn.setEnabled(state);
    addBtn.setEnabled(state);
  }

  public void clearScreen(){
    
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
   
  }

  public void setProperties(Properties props){
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Order matters: the helper gets its parameters before any query, and the dialog is built before
   * the first query thread starts.
   */
  public void customInit(Applet applet){
   
    miniDslamUtil.setParameterObject(po);
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    startQueryThread();
  }


  /**
   * Detaches listeners from the screen and the dialog panel, stops the query thread, then frees
   * the SNMP helper.
   */
  public void destroy(){
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(this.cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a new thread running run(); the earlier thread reference is replaced, not
   * interrupted.
   */
  public void startQueryThread(){
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread(){
    isThreadStop = true;
    if(queryThread != null){
      queryThread.interrupt();
    }
    queryThread = null;
  }




  /**
   * Locks the buttons and empties the table, reads the admin-state scalar into jTextField1, then
   * fetches all rows and appends them. The success path and the second error path restore the
   * buttons and the cursor.
   */
  public void run(){
    setBusyCursor();
    setBtnState(false);
    detailBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    clearScreen();
    // Five column OIDs, each ending in .1. A multi-row query returns SnmpVarBind[row][column] in
    // this same order: rate limit, burst tolerance, action, admin status, over-limit time.
    String [] oids1 = new String[5];

    oids1[0] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.3.1";
    oids1[1] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.4.1";
    oids1[2] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.5.1";
    oids1[3] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.6.1";
    oids1[4] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.7.1";
    
    String oid = ".1.3.6.1.4.1.3646.1300.100.7.5.1.0";
    String [] rowValues = new String[7];
    try {
    
    	Object result = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR);
    	
    	// On a timeout or other error, only Refresh is re-enabled before returning; the other
    	// buttons stay disabled and the cursor stays busy.
    	if(result == null || result instanceof SnmpNull) {
    		// error code 22: request timed out
    		if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
    		}else{
    			SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
    		}
    		this.refreshBtn.setEnabled(true);
    		return;
    	}
    	
    	SnmpVar var = (SnmpVar)result;
    	
    	// A value of 1 shows Enable and any other value shows Disable. The cast assumes an integer
    	// value; any exception is caught at the end of run().
    	if(((SnmpInt)var).intValue() == 1) {
    		jTextField1.setText("Enable");
    	} else {
			jTextField1.setText("Disable");
		}
    	
      Object re1 = miniDslamUtil.queryValues(oids1,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);      
            
    	// Unlike the scalar check, a null result with error code 0 shows no message and only
    	// restores the buttons and cursor.
    	if(re1 == null || re1 instanceof SnmpNull) {
    		if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
    			SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
    		}else if(miniDslamUtil.getLastErrorCode() != 0){
    			SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
    		}
    		setBtnState(true);
    		setNormalCursor();
    		return;
    	}

    	SnmpVarBind[][] results1 =(SnmpVarBind[][]) re1;
      
      for(int i = 0; i < results1.length;i++){
     
        // the last sub-identifier of the OID is the VLAN ID
        int [] oidLength = results1[i][0].getObjectID().toIntArray();
        int oidlength = oidLength.length;
        int vId = oidLength[oidlength - 1];
       
        // Keeps the text after the first ':' of the varbind string, untrimmed; refreshdlg trims it
        // later before parsing.
        int length = results1[i][0].toString().length();
        int index = results1[i][0].toString().indexOf(":");
        String rLimit = results1[i][0].toString().substring(index+1,length);
        
        int length1 = results1[i][1].toString().length();
        int index1 = results1[i][1].toString().indexOf(":");
        String burstTL = results1[i][1].toString().substring(index1+1,length1);
        int length2 = results1[i][2].toString().length();
        // Keeps only the last character, so the action and admin-status codes are read as single
        // digits; for example, a string ending in "3" gives "3".
        String aId = results1[i][2].toString().substring(length2-1,length2);
        int length3 = results1[i][3].toString().length();
        String adminStu = results1[i][3].toString().substring(length3-1,length3);
        int length4 = results1[i][4].toString().length();
        int index2 = results1[i][4].toString().indexOf(":");
        // Trimmed here so an empty value can be detected and shown as N/A.
        String overLimitTime = results1[i][4].toString().substring(index2+1,length4).trim();

        // Rows are numbered from 1 upward, because clearScreen emptied the table at the start of
        // this run.
        rowValues[0] = String.valueOf(jTable1.getRowCount()+1);
        // Index 0 is shown as "Untagged"; refreshdlg, okBtn and deleteBtn turn that text back into
        // 0.
        rowValues[1] = vId == 0?"Untagged":vId + "";
        rowValues[2] = rLimit;
        rowValues[3] = burstTL;
        // Digits 0 to 3 become the same texts the combo box holds, so refreshdlg can select the
        // item by its text.
        if(aId.equals("0")){
          rowValues[4] = "no Action";
        }else if(aId.equals("1")){
          rowValues[4] = "Drop";
        }else if(aId.equals("2")){
          rowValues[4] = "Alarm";
        }else if(aId.equals("3")){
          rowValues[4] = "Drop And Alarm";
        }
        if(adminStu.equals("1")){
          rowValues[5] = "Enable";
        }else{
          rowValues[5] = "Disable";
        }
        if(overLimitTime.equals("")){
          rowValues[6] = "N/A";
        }else {
          rowValues[6] = overLimitTime;
        }

        ((DefaultTableModel)jTable1.getModel()).addRow(rowValues);
              
        
      }
    }catch(Exception e){

      // Any exception while parsing rows stops the loop; the lines below still restore the buttons
      // and cursor.
      e.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }


  /**
   * Standalone harness: shows the screen in a frame and hands it to SNMPUtil.initForTest without
   * the usual setProperties/customInit sequence.
   */
  public static void main (String [] args){

    JFrame frame = new JFrame();
    frame.setTitle("DHCP Broadcast Control List");
    frame.setSize(600,500);
    DHCPBroadcastList_Screen dHCP = new DHCPBroadcastList_Screen();
    frame.getContentPane().add(dHCP);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(dHCP);
   
  }


  void portCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Builds a Vector whose first element is the column-name row, followed by every table row, and
   * passes it to the shared export dialog titled with this screen's name.
   */
  void exportBtn_actionPerformed(ActionEvent e) {

    ExportDialog expdlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    expdlg.addExportHeader("Title","DHCP Broadcast Control List Screen");
    expdlg.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    // DefaultTableModel returns its own Vector of row Vectors, so the rows added below are the
    // live table rows.
    Vector v = model.getDataVector();
    Vector out = new Vector();
    Vector headers = new Vector();
    for(int i=0;i<model.getColumnCount();i++){
      headers.add(model.getColumnName(i));
    }
    out.add(0,headers);

    for(int i=0;i<v.size();i++){
      out.add(v.get(i));
    }

    expdlg.setExportData(out);
    expdlg.setVisible(true);
  }

  /**
   * Loads the selected table row into the dialog. The VLAN controls are disabled because detail
   * and modify keep the entry's index fixed. Rate limit and burst tolerance are parsed from the
   * trimmed table text, for example " 50" becomes 50.
   */
  private void refreshdlg(){
    
    jCheckBox1.setEnabled(false);
    jSpinner1.setEnabled(false);
    int row = jTable1.getSelectedRow();
    String vId = jTable1.getValueAt(row,1).toString().trim();
    int limitRate = Integer.parseInt(jTable1.getValueAt(row,2).toString().trim());
    int bTolerance = Integer.parseInt(jTable1.getValueAt(row,3).toString().trim());
    String action = jTable1.getValueAt(row,4).toString().trim();
    String aState = jTable1.getValueAt(row,5).toString().trim();

    if(vId.equals("Untagged")){
      jCheckBox1.setSelected(true);
      jSpinner1.setValue(new Integer(0));
    }else{
      jCheckBox1.setSelected(false);
      jSpinner1.setValue(new Integer(Integer.parseInt(vId)));
    }
   
    jSpinner2.setValue(new Integer(limitRate));
    jSpinner3.setValue(new Integer(bTolerance));
    
    // Selects by item text, which matches the action strings run() put in column 4.
    jComboBox1.getModel().setSelectedItem(action);
    if(aState.equals("Enable")){
      
      jRadioButton1.setSelected(true);
    }else {
      
      jRadioButton2.setSelected(true);
    }
   
  }

  /**
   * Opens the dialog read-only: OK is hidden and Cancel becomes Close. Filling starts on a
   * separate thread because setVisible below blocks until the modal dialog closes.
   */
  public void detailBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    okBtn.setVisible(false);
    cancelBtn.setText("Close");
    cancelBtn.setEnabled(true);
    new Thread(new Runnable(){
      public void run(){
        refreshdlg();
      }
    }).start();
     
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);

    setNormalCursor();
   
 
  }


  /**
   * Any click enables the row actions; a double-click also opens the same read-only view as
   * Detail.
   */
  public void jTable1_mouseClicked(MouseEvent e1) {
    if(e1.getClickCount() > 0){
    	detailBtn.setEnabled(true);
    	modifyBtn.setEnabled(true);
    	deleteBtn.setEnabled(true);
    } else {
    	detailBtn.setEnabled(false);
    	modifyBtn.setEnabled(false);
    	deleteBtn.setEnabled(false);
    }
    if(e1.getClickCount()>=2){
      setBusyCursor();
      okBtn.setVisible(false);
      cancelBtn.setText("Close");
      cancelBtn.setEnabled(true);
      new Thread(new Runnable(){
        public void run(){
          refreshdlg();
        }
      }).start();
       
      cfgDlg.setTitle("Show Port Control");
      UIUtil.centerWindow(cfgDlg);
      cfgDlg.setVisible(true);
      setNormalCursor();
    }
  }

  /**
   * Only hides the dialog; its fields keep their values until clearCfgDlg or refreshdlg sets them
   * again.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Same dialog as Detail but with OK visible, and actionType set to MODIFY so okBtn skips the
   * duplicate check.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    cancelBtn.setText("Cancel");
    okBtn.setVisible(true);
    cancelBtn.setEnabled(true);
    
    actionType = MODIFY ;
    new Thread(new Runnable(){
      public void run(){
        refreshdlg();
      }
    }).start();
     
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);

    setNormalCursor();
  }

  /**
   * When adding, rejects a VLAN already in column 1. A checked untagged box is compared with
   * "Untagged"; otherwise the spinner text is compared, so spinner 100 matches a row showing
   * "100". It then sends one multi-value set for the entry.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    if(actionType == ADD ){
      for(int i = 0; i < jTable1.getRowCount();i++){
        if(jCheckBox1.isSelected()){
          if(jTable1.getValueAt(i,1).toString().equals("Untagged")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
            "This VLAN ID is existed!","Port Control",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
          }

        }else{
          if(jTable1.getValueAt(i,1).toString().equals(jSpinner1.getValue().toString())){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
            "This VLAN ID is existed!","Port Control",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
          }
        }
      }
    }

    okBtn.setEnabled(false);
    cancelBtn.setEnabled(false);
    cfgDlg.setCursor(UIUtil.getBusyCursor());

    // This index is appended to every column OID; 0 stands for untagged, the same value run()
    // shows as "Untagged".
    String index = "";
    if(jCheckBox1.isSelected()){
      index = "0";
    }else {
      index = jSpinner1.getValue().toString();
    }
    
    int status = 0;
    // Writes 1 for Enable and 2 for Disable; on reading, run() treats only 1 as Enable.
    if(jRadioButton1.isSelected()){

      status = 1;
    }else {
      status = 2;
    }
    
    int rateLimit = Integer.parseInt(jSpinner2.getValue().toString().trim());
    int burstTolerance = Integer.parseInt(jSpinner3.getValue().toString().trim());
    int actionInt = 0;
    // The selected index is used as the action code unchanged, 0 to 3.
    if(jComboBox1.getSelectedIndex() == 0){
      
      actionInt = 0;
    }else if(jComboBox1.getSelectedIndex() == 1){
     
      actionInt = 1;
    }else if(jComboBox1.getSelectedIndex() == 2){
     
      actionInt = 2;
    }else if(jComboBox1.getSelectedIndex() == 3){

      
      actionInt = 3;
    }
   
  
    // The value order must match oids1 below: rate limit and burst tolerance as gauges, then
    // action and status as integers.
    SnmpVar[] valuesnmp = new SnmpVar[4];
    valuesnmp[0] = new SnmpGauge(rateLimit);
    valuesnmp[1] = new SnmpGauge(burstTolerance);
    valuesnmp[2] = new SnmpInt(actionInt);
    valuesnmp[3] = new SnmpInt(status);
  
    String[] oids1 = new String[4];

    oids1[0] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.3.1." + index;
    oids1[1] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.4.1." + index;
    oids1[2] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.5.1." + index;
    oids1[3] = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.6.1." + index;
    
    try {
      // The outcome is delivered later through setResult; the dialog is hidden right after this
      // call either way.
      miniDslamUtil.setValues(oids1,valuesnmp,SNMPUtil.SET_MULTIPLE_VALUE,"DHCP Broadcast Control list");
    }catch(Exception e1){
      okBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
      cfgPanel.setCursor(UIUtil.getNormalCursor());
      e1.printStackTrace();
    }
    okBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    cfgDlg.setCursor(UIUtil.getNormalCursor());
    cfgDlg.setVisible(false);
    
  

  }

  /**
   * Sends a commit through CommitDialog using the same parameter object, then disposes of it.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this),applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
   
  }

  /**
   * Re-enables the main buttons and sets a busy cursor. On success it starts a fresh query, whose
   * thread restores the normal cursor when it ends. On failure it shows a timeout message or the
   * per-item result.
   */
  public void setResult(ConfigResultEvent evt){

    setBtnState(true);
    Vector events = SNMPUtil.getConfigResult(evt);

    setBusyCursor();
    if(!SNMPUtil.isConfigSuccess(events)){
        if(SNMPUtil.isTimeOut(events)){
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
        }else{
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),events);
        }
    }
    else{
        startQueryThread();
    }
   
  }
  /**
   * Untagged entries take no VLAN number, so the spinner is disabled while the box is checked.
   */
  public void jCheckBox1_actionPerformed(ActionEvent e) {
    if(jCheckBox1.isSelected()){
      jSpinner1.setEnabled(false);
    }else {
      jSpinner1.setEnabled(true);
    }
    
  }

  public void jComboBox1_actionPerformed(ActionEvent e) {
    
   
  }


  public void jRadioButton1_actionPerformed(ActionEvent e) {

  }

  /**
   * Resets the dialog for a new entry: VLAN fields editable, tagged VLAN 1, rate limit 1, burst 0,
   * no Action, admin state Disable.
   */
  private void clearCfgDlg(){
    jCheckBox1.setEnabled(true);
    jCheckBox1.setSelected(false);
    jSpinner1.setEnabled(true);
    jRadioButton2.setSelected(true);
    jSpinner1.getModel().setValue(new Integer(1));
    jSpinner2.getModel().setValue(new Integer(1));
    jSpinner3.getModel().setValue(new Integer(0));
    jComboBox1.setSelectedIndex(0);
    
  }
  /**
   * Clears the dialog before showing it, because the modal setVisible blocks until the user closes
   * it.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    cancelBtn.setText("Cancel");
    okBtn.setVisible(true);
    cancelBtn.setEnabled(true);
    actionType = ADD;
   
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    clearCfgDlg();
    cfgDlg.setVisible(true);
    setNormalCursor();
  }

  /**
   * Deletes the selected entry by writing to its row status. Buttons stay disabled until setResult
   * re-enables them and re-queries.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    setBtnState(false);
    detailBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    String index;
    int row = jTable1.getSelectedRow();

    index = jTable1.getValueAt(row,1).toString().trim();
    if (index.equals("Untagged")){
      index = "0";
    }

    // writing 6 (destroy) to the row status column removes the entry
    String oid = ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.6.1." + index;
    try {
        // On an exception only the cursor is restored; the buttons stay disabled.
        miniDslamUtil.setValues(oid,new SnmpInt(6),"DHCP Broadcast Control delete");
    }catch(Exception e1){
        setNormalCursor();
    }
   
  }

  
}
