/*
 * Shows, for one block of VLAN IDs picked in a combo box, each VLAN's admin status and MAC limit
 * read by SNMP, and lets the user change one row through a modal dialog. setProperties is called
 * first, then customInit builds the table, the dialog and the 41 range entries, and starts a
 * background query. run reads the range one VLAN at a time and hands each row to the event thread.
 * On OK, a limit check runs first and is awaited by polling the wait and error flags that
 * setResult updates. Only then are the two values sent, and a successful result triggers a fresh
 * query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable supplies the body of the query thread, and ConfigResultListener receives the SNMP
 * results through setResult.
 */
public class MacLimit_Screen  extends JPanel implements  CustomInterface, Runnable, ConfigResultListener{
	
	/**
	 * Set true by okBtn_actionPerformed before the limit check and cleared only by a successful
	 * check result in setResult; it is volatile so the polling loop in waitForResponce sees that
	 * write.
	 */
	private volatile boolean wait=false;
	/**
	 * Set by setResult when the limit check fails, which makes waitForResponce return false at its
	 * next poll.
	 */
	private volatile boolean error=false;
	/**
	 * Tags the pending request: "Check PVC" sends the next setResult call into the check branch,
	 * which resets it to empty so the later set result takes the normal path.
	 */
	private volatile String CONFIG_ACTION="";
	/**
	 * Kept so okBtn_actionPerformed can read DEVICE_TYPE; it stays null until setProperties is
	 * called.
	 */
	Properties props = null;
	boolean isThreadStop = false;  
	  /* Parameter object built from the properties */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Replaced on every startQueryThread call, so stopQueryThread can only interrupt the most
	 * recently started thread.
	 */
	private Thread queryThread = null;

	/**
	 * Modal dialog holding cfgPanel; it is created in customInit and stays null until then.
	 */
	JDialog dlg = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton refreshBtn = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	SortTable jTable1 = new SortTable();
	SortTableModel sortTableModel = null;
	/**
	 * Content of the Modify dialog; it is never added to this panel, so fonts and listener removal
	 * are applied to it separately.
	 */
	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton cancelBtn = new JButton();
	JButton okBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	/**
	 * Read-only; modifyBtn_actionPerformed fills it with the selected VLAN ID, and
	 * okBtn_actionPerformed parses it back as an int.
	 */
	JTextField jTextField1 = new JTextField();
	/**
	 * Enable is sent as 1 and Disable as 2; if neither button is selected, 0 is sent.
	 */
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	NumberJSpinner jSpinner1 = new NumberJSpinner (1,1,1536,1,"MAC Limit");
	ButtonGroup buttonGroup1 = new ButtonGroup();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel5 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel4 = new JLabel();
	/**
	 * The selected index chooses the VLAN range queried by run, with index 40 as the special last
	 * range.
	 */
	JComboBox jComboBox1 = new JComboBox();
	
	/**
	 * Constructor when used as an application.
	 */
	public MacLimit_Screen()
	{
		try
		{
			// Layout failures are only printed, so the panel can come up partly built.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Constructor when used as an Applet.
	 * 
	 * @param applet reference to the applet that uses this Panel to connect 
	 * 	to the mini DSLAM server.
	 */
	public MacLimit_Screen(Applet applet)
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
	 * Builds both the main panel and the separate cfgPanel, then creates the SNMP helper; with the
	 * no-argument constructor the applet passed to it is null.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new MacLimit_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new MacLimit_Screen_exportBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new MacLimit_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new MacLimit_Screen_modifyBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new MacLimit_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new MacLimit_Screen_refreshBtn_actionAdapter(this));
		jTable1.addFocusListener(new MacLimit_Screen_jTable1_focusAdapter(this));
		jTable1.addMouseListener(new MacLimit_Screen_jTable1_mouseAdapter(this));
		cfgPanel.setLayout(borderLayout3);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(gridBagLayout1);
		jPanel4.setBorder(border1);
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new MacLimit_Screen_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new MacLimit_Screen_cancelBtn_actionAdapter(this));
		okBtn.setText("OK");
		okBtn.addKeyListener(new MacLimit_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new MacLimit_Screen_okBtn_actionAdapter(this));
		jLabel1.setText("VLAN ID: ");
		jLabel2.setText("Administrative State: ");
		jLabel3.setText("MAC Limit: ");
		jTextField1.setEditable(false);
		jTextField1.setText("");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jPanel5.setBorder(border1);
		jPanel5.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel4.setText("VLAN:");
		jComboBox1.setMinimumSize(new Dimension(120, 24));
		jComboBox1.setPreferredSize(new Dimension(120, 24));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(modifyBtn, null);
		jPanel2.add(exportBtn, null);
		this.add(jPanel5, BorderLayout.NORTH);
		jPanel5.add(jLabel4, null);
		jPanel5.add(jComboBox1, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okBtn, null);
		jPanel4.add(cancelBtn, null);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54, 65, 0, 55), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(44, 65, 0, 0), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(44, 65, 61, 49), 0, 0));
		jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(54, 22, 0, 62), 139, 0));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(41, 22, 61, 62), 118, 0));
		jPanel3.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(40, 22, 116, 0), 0, 0));
		jPanel3.add(jRadioButton2, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(40, 17, 116, 72), 0, 0));
		
		UIUtil.setAllComponentFont(this);
		// cfgPanel is not inside this panel, so the first call does not reach it.
		UIUtil.setAllComponentFont(cfgPanel);

		//initialize miniDslamUtil for use later.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		
		// Registers this panel so that results of the check and set requests arrive in setResult.
		miniDslamUtil.setConfigResultListener(this);
	}
	
	/**
	 * Set cursor as Busy.
	 */
	public void setBusyCursor()
	{
		setCursor(UIUtil.getBusyCursor());
	}
	
	/**
	 * Set cursor back to normal.
	 */
	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Method needed for CustomInterface.
	 * 
	 * @param props contains the properties (from configuration) for this object.
	 */
	public void setProperties(Properties props)
	{
		this.props = props;
		// Initialize the po object.
		po.setParameters(props);
	}
	
	/**
	 * Method of custom interface that is called after
	 * all initializations are done.
	 * 
	 * @param applet reference to the applet that uses this Panel to connect 
	 * 	to the mini DSLAM server.
	 */
	public void customInit(Applet applet)
	{
	    // The helper receives the parameters loaded by setProperties before any query runs, so
	    // setProperties has to be called first.
	    miniDslamUtil.setParameterObject(po);
		// Has to run before the renderer loop, because the column count comes from the model
		// created here (three columns).
		initTableHeader(jTable1);
		//set different cell renderer for different columns
        for(int index=0;index<jTable1.getColumnCount();index++){
            // Column 1 holds the "Unknown"/"Enable"/"Disable" text built in run.
            if(index==1)
              jTable1.getColumnModel().getColumn(index).setCellRenderer(new AdminStatusCellRenderer());
            else
              jTable1.getColumnModel().getColumn(index).setCellRenderer(new MultiColorTableCellRenderer());
        }
			
        //set dialog properties for Modify dialog.
        dlg = new JDialog(UIUtil.getFrame(this));
	    dlg.setTitle("MAC Limit");
	    initDialog(dlg,cfgPanel);
		 
	    // Adds "1 - 100", "101 - 200" and so on up to "3901 - 4000"; the next step gives i = 4001,
	    // which ends the loop after 40 items (indices 0 to 39).
	    for(int i=1,j=100;i<=4000;i=j+1,j+=100){
		  jComboBox1.addItem(new StringBuffer().append(i).append(" - ").append(j).toString());
	    }
	    // The last block is shorter and sits at index 40, which run handles separately.
	    jComboBox1.addItem("4001 - 4094");
	    jComboBox1.addActionListener(new MacLimit_Screen_jComboBox1_actionAdapter(this));
		startQueryThread();
	}
	
	/**
	 * init Dialog method.
	 */
    void initDialog(JDialog dialog,JPanel panel){
	 
	  dialog.getContentPane().add(panel);
	  dialog.setModal(true);
	  dialog.pack();
	  dialog.setResizable(false);
	  dialog.setSize(500,350);
	}
	
    /**
	 * Initialize the Table Header and and set the SortTableModel.
	 */
	public void initTableHeader(SortTable table) {
		// This order must match the row array built in run: ID, status text, raw limit.
		String[] columns = { "VLAN ID", "Admin Status","MAC Limit"};

		// No cell can be edited in place, so changes are made only through the Modify dialog.
		sortTableModel = new SortTableModel(columns,0) {
			public boolean isCellEditable(int row,int column)
			{
				return false;
			}
		};
		
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
	}

	public void destroy()
	{
		// Listeners are removed before the thread is stopped and the SNMP helper is released.
		RemoveListener.removeAllListener(this);
		//cfgPanel is not a child of this panel, so its listeners are removed separately.
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	
	/**
	 * Each call starts a fresh thread running run() without waiting for an earlier one; it is
	 * called on refresh, on a combo change and after a successful set.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	public void stopQueryThread()
	{
		// Interrupting the thread only affects it while it is blocked or sleeping.
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}
	
	/**
	 * Clear the table on screen.
	 */
	public void clearScreen()
	{		
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Covers the combo box and the three main buttons, not the dialog's OK and Cancel buttons.
	 */
	public void setBtnState(boolean state)
	{
		  jComboBox1.setEnabled(state);
		  exportBtn.setEnabled(state);
		  refreshBtn.setEnabled(state);
		  modifyBtn.setEnabled(state);
		
	}
	
	/**********************run method**********************/
	public void run() 
	{
		// Everything here runs on the query thread; Swing updates are passed to the event thread.
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				setBusyCursor();
				setBtnState(false);
				clearScreen();
			}
		});
        // Any exception inside the loop stops reading the remaining VLANs, but the final
        // invokeLater still runs and restores the controls.
        try{
		int startVLAN,endVLAN;
		//set startVLAN,endVLAN value based on jComboBox select.
		if(jComboBox1.getSelectedIndex()==40){
		    startVLAN=4001;
		    endVLAN=4094;
		}
		else{
		    // For example, index 2 gives 201 to 300, and index 39 gives 3901 to 4000.
		    startVLAN = jComboBox1.getSelectedIndex()*100+1;
		    endVLAN = jComboBox1.getSelectedIndex()*100+100;
			} 
		// One SNMP request is made per VLAN: 100 requests per block, or 94 for the last one.
		for(int i=startVLAN;i<=endVLAN;i++){
		//MAC limit and admin status of VLAN i
        String[] varStr = {".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.2."+String.valueOf(i),".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.3."+String.valueOf(i)};
		// The code reads tmp[0] (first OID) as the MAC limit column and tmp[1] (second OID) as the
		// admin status code.
		Object obj = null;
        //get query value from device
		obj = miniDslamUtil.queryValues(varStr, SNMPUtil.QUERY_TYPE_MULTI);
		// A timeout gets a fixed message; otherwise the helper's last error string is shown if
		// there is one, and Refresh and the combo box are re-enabled.
		if (obj == null || (obj instanceof SnmpNull)) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			else if (miniDslamUtil.getLastErrorString() != null)
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
			//set Btns
			SwingUtilities.invokeLater(new Runnable(){
				public void run(){
					refreshBtn.setEnabled(true);
					jComboBox1.setEnabled(true);
				}
			});
			}//if
		  SnmpVar[] tmp = (SnmpVar[])obj;
          final Object[] ob = new Object[3];
		  ob[0] = new StringBuffer().append("").append(i).toString();
		 // Status code 0 maps to Unknown, 1 to Enable and 2 to Disable; any other code leaves the
		 // cell null.
		 if(Integer.parseInt(tmp[1].toString())==0)
		 	ob[1] = "Unknown";
		 else if(Integer.parseInt(tmp[1].toString())==1)
		  	ob[1] = "Enable";
		 else if(Integer.parseInt(tmp[1].toString())==2)
		  	ob[1] = "Disable";
		 // The limit is stored as text; modifyBtn_actionPerformed later parses it back with
		 // Integer.parseInt.
		 ob[2] = tmp[0].toString();
		 // ob is a new array for each VLAN, so each queued addRow gets its own row values.
		 SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				((DefaultTableModel)jTable1.getModel()).addRow(ob);
			}
		 });
		}//for
		}catch(Exception e){
			e.printStackTrace();
		}
		// Re-enables the controls but leaves Modify disabled until the table regains focus with a
		// row selected.
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				setBtnState(true);
				modifyBtn.setEnabled(false);
				refreshBtn.requestFocus();
				setNormalCursor();
			}
		});
	}

	  /**
	   * Sleeps 250 ms before each check and tests error before wait, so a failed check wins even
	   * if wait was cleared. cnt counts the milliseconds slept before the current pass, so the
	   * method gives up at the first pass where that total exceeds SNMPUtil.CONFIGTASK_TIME_OUT.
	   * It blocks the calling thread throughout, and an interrupt propagates as
	   * InterruptedException.
	   */
	  boolean waitForResponce() throws InterruptedException{
	    final int waitFor = 250;
	    int cnt = 0;
	    do{
	      Thread.sleep(waitFor);
	      if(error){
	        return false;
	      }      
	      else if(!wait){
	        return true;
	      }
	      else if(cnt> SNMPUtil.CONFIGTASK_TIME_OUT){
	        return false;
	      }
	      else{
	        cnt += waitFor;
	      }
	    }while(true);
	  }
	  
	public void setResult(ConfigResultEvent e) {
	    Vector vt = SNMPUtil.getConfigResult(e);
	    // Check results only set the flags for waitForResponce; the cursor and buttons are
	    // untouched because okBtn_actionPerformed changes them only after the check passes.
	    if(CONFIG_ACTION.equals("Check PVC")){
	        if (!SNMPUtil.isConfigSuccess(vt)) {
	          error = true;
	          if (SNMPUtil.isTimeOut(vt)) {
	            SNMPUtil.showStatus(UIUtil.getFrame(this),
	                                "Configuration Result",
	                                "Time out. Maybe device is unreachable or SNMP community is read only.",
	                                JOptionPane.ERROR_MESSAGE);
	          }
	          else {
	            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vt);
	          }
	        }
	        else{
	          // wait is cleared only on success; a failure leaves it true and sets error instead.
	          wait = false;
	        }
	        // Resetting the tag sends the following set result to the normal branch below.
	        CONFIG_ACTION = "";
	        return;
	    }
	    else{
	    // Result of the set sent by okBtn_actionPerformed: a failure re-enables the buttons, and a
	    // success re-queries the current range so the table shows the new values.
	    if (!SNMPUtil.isConfigSuccess(vt)) {
	      if (SNMPUtil.isTimeOut(vt)) {
	        SNMPUtil.showStatus(UIUtil.getFrame(this),
	                            "Configuration Result",
	                            "Time out. Maybe device is unreachable or SNMP community is read only.",
	                            JOptionPane.ERROR_MESSAGE);
	      }
	      else {
	      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vt);
	      }
	      setBtnState(true);
	    }
	    else {
	      /* refresh the list */
	      startQueryThread();
	    }
	    }
	    /* Set normal cursor back */
	    setNormalCursor();
	  }
	/**
	 * Test as an Application.
	 */
	public static void main(String args[])
	{
		JFrame ft = new JFrame();
		ft.setTitle("xDSL Profile List Test");
		ft.setSize(600,480);
		
		MacLimit_Screen screen = new MacLimit_Screen();
		
		ft.getContentPane().add(screen);
		ft.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ft.setVisible(true);
		ft.show();
		
		// Just for test.
		SNMPUtil.initForTest(screen);
	}
	
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}
	
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		
		// Set export title
		dlg.addExportHeader("Title", "MAC Limite");
		// Add in default export headers, such as system time and device status and name
		// Note that the po object has all these values.
		dlg.addDefaultExportHeader(po);
		    
		// The export's first row is the column names, followed by every row of the table as it
		// currently stands.
		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
  		    
		// Get all table data, put to a Vector.
		Vector data  = model.getDataVector();
		Vector exportData = new Vector();
		Vector colNames = new Vector();
		for (int i=0; i<model.getColumnCount(); i++)
		{
			colNames.add(model.getColumnName(i));
		}
		exportData.add(colNames);
		for (int j = 0; j < data.size(); j++)
			exportData.add(data.get(j));
		
		dlg.setExportData(exportData);
		dlg.setVisible(true);
		
	}
	
	/**
	 * Refresh is disabled while a query is running, so Modify cannot be enabled in the middle of a
	 * refresh.
	 */
	public void jTable1_focusGained(FocusEvent e) 
	{
		if(jTable1.getSelectedRow()!=-1&&refreshBtn.isEnabled())
			modifyBtn.setEnabled(true);
	}
	
	public void jTable1_focusLost(FocusEvent e) 
	{
		if(jTable1.getSelectedRow()==-1)
			modifyBtn.setEnabled(false);
	}
	
	 /**
	  * Needs a selected row whose limit cell is numeric. Unknown or null status leaves the radio
	  * buttons as they were from the previous edit.
	  */
	 public void modifyBtn_actionPerformed(ActionEvent e) {
	  int selRow = jTable1.getSelectedRow();
	  jTextField1.setText(jTable1.getValueAt(selRow,0).toString());
	  jSpinner1.setValue(new Integer(Integer.parseInt(jTable1.getValueAt(selRow,2).toString())));
	  if(jTable1.getValueAt(selRow,1).toString().equals("Enable"))
        jRadioButton1.setSelected(true);
	  else if(jTable1.getValueAt(selRow,1).toString().equals("Disable"))
	    jRadioButton2.setSelected(true);
	  
	  // setVisible blocks here until OK or Cancel hides the modal dialog.
	  UIUtil.centerWindow(dlg);
	  dlg.setVisible(true);
	}

	public void jTable1_mouseClicked(MouseEvent e) {

		 // A double-click opens the dialog only when Modify is enabled, which requires a selected
		 // row and no running query.
		 if (e.getClickCount() >= 2) {
			if( modifyBtn.isEnabled())
		    modifyBtn_actionPerformed(null);
		 }

	}
	public void cancelBtn_actionPerformed(ActionEvent e) {
	    dlg.setVisible(false);
	}

	/**
	 * Runs the limit check first and sends the new limit and status only if the check passes. Each
	 * early return leaves the dialog open so the user can change the values.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		int vlanID = Integer.parseInt(jTextField1.getText());
		// set values to device
		String[] varStr = {".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.2."+vlanID,".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.3."+vlanID};
		// temp is the new MAC limit, and temp2 is the status code: 1 or 2, or 0 if neither radio
		// button is selected.
		int temp = Integer.parseInt(jSpinner1.getValue().toString());
		int temp2 =0;
		if(jRadioButton1.isSelected())
		  temp2=1;
		else if(jRadioButton2.isSelected())
		  temp2=2;
		// Values are in the same order as varStr: limit for the first OID, status for the second.
		SnmpVar[] obj_1 = {new SnmpInt(temp),new SnmpInt(temp2)};
		try{
			// The flags and tag are set before the check is issued, so a fast result in setResult
			// cannot arrive before them.
			wait =true;
		    error=false;
		    CONFIG_ACTION="Check PVC";
			PvcCheck.checkMacLimit(miniDslamUtil,vlanID,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // A false return means the check failed, was reported by setResult, or timed out.
            if(!waitForResponce()){
              return;
            }
			int checkReturn = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
	        // -999 is the value the check result uses to report failure.
	        if(checkReturn==-999)
    	    {
    	      JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Check MAC Limit Failed!");
      	      return;
    	    }
	        // Rejected only when enabling: for example, 300 in use with a new limit of 200 and
	        // Enable is refused, but the same values with Disable are sent.
	        if(checkReturn>temp&&temp2==1)
			{
		      JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Sum of used MAC limits is greater than VLAN MAC limit!");
			  return;
			}
		    // The busy cursor and disabled buttons stay until setResult handles the set result.
		    setBusyCursor(); 
		    setBtnState(false);
		    miniDslamUtil.setValues(varStr,obj_1,SNMPUtil.SET_MULTIPLE_VALUE,"MAC Limit Modify");
		} catch (Exception ex) {
	        setNormalCursor();
	    }
		dlg.setVisible(false);
	}
	/**
	 * Each key handler clicks its button only when Enter is released and the button is enabled, so
	 * disabled buttons ignore the key.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER)
		{
			if(refreshBtn.isEnabled())
				refreshBtn.doClick();
		}
	}
	
	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER)
		{
			if(modifyBtn.isEnabled())
				modifyBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER)
		{
			if(exportBtn.isEnabled())
				exportBtn.doClick();
		}
	}

	void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER)
		{
			if(okBtn.isEnabled())
			okBtn.doClick();
		}
	}

	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER)
		{
			if(cancelBtn.isEnabled())
			cancelBtn.doClick();
		}
	}

	/**
	 * Every change of range starts a new query that clears and refills the table.
	 */
	public void jComboBox1_actionPerformed(ActionEvent e) {
	  startQueryThread();
	}
}
