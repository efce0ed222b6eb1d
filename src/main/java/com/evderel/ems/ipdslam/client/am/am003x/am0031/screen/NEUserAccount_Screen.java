/*
 * Shows the device's user accounts in a three-column table and lets the operator refresh, add,
 * modify, delete and export them over SNMP. startQueryThread runs run() on a new thread, which
 * reads the name, role and status columns as multiple rows, turns the role and status codes into
 * text and fills the table. A modal dialog collects the form. Its OK button calls addAccount or
 * modifyAccount depending on actionType, which the Add button, the Modify button or a table
 * double-click sets just before showing the dialog. Writes go through miniDslamUtil.setValues, and
 * setResult, registered as the config result listener, re-runs the query on success or reports the
 * error.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 *  This class implements NE User profile
 */
public class NEUserAccount_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Filled from the properties in setProperties and handed to miniDslamUtil in customInit, so
     * queries and sets both use these parameters.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked by run() once the blocking query returns, so a stopped
     * query does not go on to fill the table.
     */
    private boolean isThreadStop = false;
    /**
     * Kept only so exportBtn_actionPerformed can add the default export headers.
     */
    private Properties props = null;
    /**
     * The order of these three columns fixes the indices run() uses on each returned row: 0 for
     * the name, 1 for the role and 2 for the status.
     */
    private String[] queryOIDList = new String[] {
                                    ".1.3.6.1.4.1.3646.1300.6.1.19.1.1",	// user name
                                    ".1.3.6.1.4.1.3646.1300.6.1.19.1.3",     	// role
                                    ".1.3.6.1.4.1.3646.1300.6.1.19.1.4"      	// status
                                    };

    /**
     * Read by okBtn_actionPerformed to choose between addAccount and modifyAccount. The Add button
     * sets ADD, while the Modify button and a table double-click set MODIFY.
     */
    private int actionType = ADD;
    public static final int ADD = 1;
    public static final int MODIFY = 2;

    /**
     * Row count at which setBtnState keeps Add off. For example, with 8 rows shown,
     * setBtnState(true) enables every button except Add.
     */
    public static final int MAXSIZE = 8;


    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JTable jTable1 = new JTable();

    JPanel cfgPanel=new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"NE User Account");
	/**
	 * customInit replaces this instance with a new dialog, and initCfgDialog adds cfgPanel to
	 * whichever instance is current at the time.
	 */
	JDialog cfgDlg=new JDialog(UIUtil.getFrame(this));
	JButton cancelBtn = new JButton();
	JButton okBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JPasswordField jPasswordField1 = new JPasswordField();
	JPasswordField jPasswordField2 = new JPasswordField();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	ButtonGroup buttonGroup1=new ButtonGroup();

    /**
     * Leaves applet null, so jbInit builds miniDslamUtil with a null applet. main uses this
     * constructor.
     */
    public NEUserAccount_Screen(){
        try {
            jbInit();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public NEUserAccount_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone test entry: it shows the panel in a frame and then calls SNMPUtil.initForTest
     * instead of going through setProperties and customInit.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setTitle("NE User Account Test");
        frame.setSize(800, 600);
        NEUserAccount_Screen panel = new NEUserAccount_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Builds two separate trees: the main panel (a table above a row of buttons) and cfgPanel (the
     * user form with OK and Cancel), which only goes into cfgDlg later. It also wires each
     * button's key and action adapter and creates miniDslamUtil with this panel as its result
     * listener.
     */
    private void jbInit() throws Exception {
       		this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new NEUserAccount_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new NEUserAccount_Screen_exportBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new NEUserAccount_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new NEUserAccount_Screen_deleteBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new NEUserAccount_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new NEUserAccount_Screen_modifyBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new NEUserAccount_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new NEUserAccount_Screen_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new NEUserAccount_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new NEUserAccount_Screen_refreshBtn_actionAdapter(this));
        jTable1.addMouseListener(new NEUserAccount_Screen_jTable1_mouseAdapter(this));



		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel3.setBorder(border3);
		jPanel3.setLayout(gridBagLayout1);
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new NEUserAccount_Screen_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new NEUserAccount_Screen_cancelBtn_actionAdapter(this));
		okBtn.setText("OK");
		okBtn.addKeyListener(new NEUserAccount_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new NEUserAccount_Screen_okBtn_actionAdapter(this));
		jLabel1.setText("User Name: ");
		jLabel2.setText("Password: ");
		jLabel3.setText("Verification:");
		jLabel4.setText("Role: ");

		jPasswordField1.setText("");
		jPasswordField2.setText("");
        jRadioButton1.setText("Administrator");
        jRadioButton2.setText("Guest");

		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(addBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(exportBtn);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);





		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okBtn);
		jPanel4.add(cancelBtn);

		// Form grid: column 0 holds the labels on rows 0 to 3 (name, password, verification,
		// role). The text and password fields span columns 1 and 2, and the two role buttons take
		// one column each on row 3.
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 20), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 20), 0, 0));
		jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 20), 0, 0));

		jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
		jPanel3.add(jPasswordField1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
		jPanel3.add(jPasswordField2, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 20), 0, 0));
		jPanel3.add(jRadioButton1, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 10), 4, 0));
		jPanel3.add(jRadioButton2, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 10), 0, 0));


        initTable();
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        // Created here, in the constructor path, so it already exists when setProperties and
        // customInit hand it the parameter object.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

        // Grouping makes the role buttons mutually exclusive, so addAccount and modifyAccount can
        // derive the role from jRadioButton1 alone.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
    }

    /**
     * Runs before every showing of the dialog. The explicit 400 by 250 size replaces the packed
     * size. Because the dialog is modal, setVisible(true) in the callers blocks until OK or Cancel
     * hides it.
     */
    void initCfgDialog(){
		cfgDlg.getContentPane().add(cfgPanel);
      		cfgDlg.setModal(true);
        	cfgDlg.pack();
        	cfgDlg.setSize(400,250);
        	UIUtil.centerWindow(cfgDlg);
    }

    void initTable() {
		// Cells are never editable, so table content changes only through the model calls in run()
		// and clearScreen().
		jTable1.setModel(new DefaultTableModel() {
	            	public boolean isCellEditable(int row,int column) {
                		return false;
            	}
        	});

        	// add columns
        	DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        	model.addColumn("User Name");
        	model.addColumn("Role");
        	model.addColumn("Status");

        	// set table cell renderer
        	for (int i = 0; i < jTable1.getColumnCount(); i++) {
            		// Column 2 is Status and uses AdminStatusCellRenderer; the name and role
            		// columns use MultiColorTableCellRenderer.
            		if (i == 2) {
                	    jTable1.getColumnModel().getColumn(i).setCellRenderer(
                      		new AdminStatusCellRenderer());
            		} else {
                	    jTable1.getColumnModel().getColumn(i).setCellRenderer(
                      		new MultiColorTableCellRenderer());
            		}
        	}

    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Sets Refresh, Modify, Delete and Export to state. Add also depends on the row count: it is
     * on only when state is true and fewer than MAXSIZE rows are shown, so 7 rows enable it and 8
     * do not.
     */
    public void setBtnState(boolean state) {

        refreshBtn.setEnabled(state);
      	modifyBtn.setEnabled(state);
      	deleteBtn.setEnabled(state);
		exportBtn.setEnabled(state);

      	if (state && jTable1.getRowCount()>=MAXSIZE){
      		addBtn.setEnabled(false);
        } else {
        	addBtn.setEnabled(state);
        }

    }

    /**
     * run() calls this before every query, so rows from an earlier refresh never pile up with new
     * ones.
     */
    public void clearScreen() {

        	((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Has no body; the Add and Modify handlers reset the form fields themselves.
     */
    public void clearCfgScreen(){
    }


    /**
     * po is the same object already given to, or later given to, miniDslamUtil, so its parameters
     * are what the SNMP calls see.
     */
    public void setProperties(Properties prop)
    {
        this.props=prop;
        po.setParameters(prop);

    }

    /**
     * Creates a fresh dialog owned by the frame that UIUtil.getFrame returns at this point, gives
     * miniDslamUtil the parameter object, then starts the first query.
     */
    public void customInit(Applet applet) {

		this.cfgDlg=new JDialog(UIUtil.getFrame(this));
    	initCfgDialog();

		miniDslamUtil.setParameterObject(po);
		startQueryThread();
    }

    /**
     * Removes listeners from both component trees, stops the query thread, then releases the SNMP
     * helper's resources.
     */
    public void destroy(){
	    	RemoveListener.removeAllListener(this);

	    	RemoveListener.removeAllListener(this.cfgPanel);

	    	stopQueryThread();

	    	miniDslamUtil.releaseResources();
    }

    /**
     * Resets the stop flag before starting, so a new run is not cut short by an earlier
     * stopQueryThread call. Each call starts a new thread running run().
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }


    /**
     * Interrupts the thread as well as setting the flag; run() only looks at the flag after
     * queryValues returns.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Disables the buttons, clears the table and queries the three columns as rows. It then builds
     * one String row per returned row and adds them all to the model. At the end it restores the
     * buttons in one of two ways and resets the cursor.
     */
    public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();

        // set when the query returns no data without an error
        boolean isAlarmBitNull = false;
        try {
            // query mini dslam
            Object queryResult = miniDslamUtil.queryValues(queryOIDList, null,
                SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (isThreadStop) {
                return;
            }

            // A null or SnmpNull result means either an error or an empty device table. On a
            // timeout or an error string a message is shown. When an error string exists the
            // method returns here. Otherwise it continues with isAlarmBitNull set.
            if (queryResult == null || (queryResult instanceof SnmpNull)) {
          	  	// check result
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(),
                        JOptionPane.ERROR_MESSAGE);
                }
              	// Refresh is turned back on before the possible return below, so the operator can
              	// retry after an error.
              	refreshBtn.setEnabled(true);

                // error occurs
               	if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
                isAlarmBitNull = true;

            }


       		// With a null result the cast gives null and no rows are built. An SnmpNull result
       		// makes this cast throw instead; the catch below absorbs the exception, and
       		// isAlarmBitNull still decides the button state.
       		SnmpVarBind[][] valueList = (SnmpVarBind[][]) queryResult;
			String[][] rowList = null;

			if(valueList!=null&&valueList.length>0){
				// Each row gets as many cells as the model has columns, which is three as set up
				// by initTable.
				rowList=new String[valueList.length][jTable1.getModel().getColumnCount()];

				for(int i=0;i<rowList.length;i++){

					//UserName
					rowList[i][0]=valueList[i][0].getVariable().toString();

					// The role value must be an SnmpInt. A value of 2 becomes Administrator and 1
					// becomes Guest, the same codes addAccount writes. Any other value leaves the
					// cell null.
					int currentValue=((SnmpInt)valueList[i][1].getVariable()).intValue();

					//Role
					if(currentValue==2){
						rowList[i][1]="Administrator";
					}else if(currentValue==1){
						rowList[i][1]="Guest";
					}

					//Status
					if((valueList[i][2].getVariable().toString()).equals("1")){
						// Status is compared as text, so only a value printing as "1" shows
						// Enable; any other value, for example 2, shows Disable.
						rowList[i][2]="Enable";
					}else {
						rowList[i][2]="Disable";
					}



				}

			}

			// Rows are added only after the whole array is built, so an exception part way through
			// the loop adds none of them.
			if(rowList!=null){
				for(int i=0;i<rowList.length;i++){
					((DefaultTableModel) jTable1.getModel()).addRow(rowList[i]);
				}
			}


        } catch (Exception e) {
            e.printStackTrace();
        }

        // On the empty-result path only Refresh and Add come back. Otherwise setBtnState(true)
        // restores everything, and Modify and Delete are then turned off until a row is clicked in
        // jTable1_mouseClicked.
        if (isAlarmBitNull) {
            // recover
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            // recover
            setBtnState(true);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
        setNormalCursor();
    }

    /**
     * The method that listener use to setup configuration result.
     */
    public void setResult(ConfigResultEvent event) {
        // Receives the outcome of the sets made by addAccount, modifyAccount and deleteAccount.
        // Buttons come back first. On failure it shows either the timeout message or the per-item
        // result and resets the cursor. On success it starts a new query, whose run() resets the
        // cursor and button states and shows the changed table.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(result)) {
            // timeout or error occurs
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                    "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                    JOptionPane.ERROR_MESSAGE);
            } else
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            setNormalCursor();

        } else {
            startQueryThread();
        }
    }



    /**
     * Checks the form in this order: row limit, blank name, name longer than 16, name already in
     * the table, password mismatch, blank password, password length. After the row-limit check,
     * each failure shows a warning, restores buttons and cursor and returns with the dialog still
     * open. If all checks pass, it sends one SET creating the row.
     */
    public void addAccount(){

		setBusyCursor();
		setBtnState(false);

			if(jTable1.getRowCount()>=21){
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					    "Failed to add NE User. Maybe there are too many NE Users in system.",
					    "NE User Profile",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			return;
		}

		String username=jTextField1.getText();
 		String password1=String.valueOf(jPasswordField1.getPassword());
 		String password2=String.valueOf(jPasswordField2.getPassword());
 		if(username.equals("")){

			JOptionPane.showConfirmDialog(this,
					    "User name is blank!",
					    "Invalid User Name",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			setBtnState(true);
		    	setNormalCursor();
			return;
 		}

 		if(username.length()>16){

 			JOptionPane.showConfirmDialog(this,
					    "User name is too long! Its proper length must be no more than 16.",
					    "Invalid User Name",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			setBtnState(true);
		    	setNormalCursor();
			return;
 		}

 		// The comparison is exact and case-sensitive against column 0, so "Bob" is accepted when
 		// "bob" is already listed.
 		int rowCount=jTable1.getRowCount();
 		if (rowCount>0){
 			for(int i=0;i<rowCount;i++){
	 			if(username.equals(jTable1.getValueAt(i,0).toString())){
	 				JOptionPane.showConfirmDialog(cfgDlg,
						    "The user name has already configured to device!",
						    "Invalid User Name",
						    JOptionPane.DEFAULT_OPTION,
						    JOptionPane.WARNING_MESSAGE,
						    null);
	 				setBtnState(true);
		    		setNormalCursor();
					return;
	 			}
			}
 		}



 		// Mismatch is tested before blankness, so one filled field and one empty field report
 		// inconsistent passwords rather than blank ones.
 		if(!password1.equals(password2)){

 			JOptionPane.showConfirmDialog(this,
 					    "The passwords are inconsistent!",
					    "Invalid Password",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);

 			setBtnState(true);
		    	setNormalCursor();
			return;

 		}

 		if(password1.length() == 0||password2.length() == 0){

 			JOptionPane.showConfirmDialog(this,
					    "The passwords are blank!",
					    "Invalid Password",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			setBtnState(true);
		    	setNormalCursor();
			return;
 		}


 		if(password1.length()>16||password1.length()>16){

 			JOptionPane.showConfirmDialog(cfgDlg,
					    "Password is too long! Its proper length must be no more than 16.",
					    "Invalid Password",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			setBtnState(true);
		    	setNormalCursor();
			return;
 		}


		// Administrator is 2 and Guest is 1, matching how run() decodes the Role column.
		int roleValue;
		if(jRadioButton1.isSelected()){
			//Administrator
			roleValue=2;
		}else{
			//Guest
			roleValue=1;
		}


		SnmpVar varb[] = { new SnmpString(password1),
				   new SnmpInt(roleValue),
				   new SnmpInt(4) // row status: createAndGo
				  };
		// All three OIDs use the same row index, SNMPUtil.strToOid(username). Column .2 takes the
		// password, .3 the role and .4 the row status; .3 and .4 are the columns run() reads back.
		String oids[] = {".1.3.6.1.4.1.3646.1300.6.1.19.1.2."+SNMPUtil.strToOid(username),
						 ".1.3.6.1.4.1.3646.1300.6.1.19.1.3."+SNMPUtil.strToOid(username),
						 ".1.3.6.1.4.1.3646.1300.6.1.19.1.4."+SNMPUtil.strToOid(username)};
		try {
			// After a normal return the buttons stay disabled until setResult runs. If setValues
			// throws, Refresh and the cursor are restored here.
			miniDslamUtil.setValues(oids, varb, SNMPUtil.SET_MULTIPLE_VALUE,"AddNEUserAccount");
		} catch (Exception e) {
		e.printStackTrace();
		refreshBtn.setEnabled(true);
		setNormalCursor();
		}
		// The dialog is hidden whether or not setValues threw.
		cfgDlg.setVisible(false);

	}

	/**
	 * Runs the name-length and password checks of addAccount but not the row-limit, blank-name or
	 * duplicate checks. The callers fill the name from an existing row and make it read-only.
	 * After an explicit Yes it sets the role and password of that row.
	 */
	public void modifyAccount(){

		setBusyCursor();
		setBtnState(false);

		String username=jTextField1.getText();
 		String password1=String.valueOf(jPasswordField1.getPassword());
 		String password2=String.valueOf(jPasswordField2.getPassword());

 		if(username.length()>16){

 			JOptionPane.showConfirmDialog(this,
					    "User name is too long! Its proper length must be no more than 16.",
					    "Invalid User Name",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			setBtnState(true);
		    	setNormalCursor();
			return;
		}

		if(!password1.equals(password2)){
 			JOptionPane.showConfirmDialog(this,
 					    "The passwords are inconsistent!",
					    "Invalid Password",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);

 			setBtnState(true);
		    	setNormalCursor();
			return;

 		}

 		if(password1.length() == 0||password2.length() == 0){

 			JOptionPane.showConfirmDialog(this,
					    "The passwords are blank!",
					    "Invalid Password",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			setBtnState(true);
		    	setNormalCursor();
			return;
 		}


 		if(password1.length()>16||password1.length()>16){

 			JOptionPane.showConfirmDialog(cfgDlg,
					    "Password is too long! Its proper length must be no more than 16.",
					    "Invalid Password",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			setBtnState(true);
		    	setNormalCursor();
			return;
 		}

		int roleValue;
		if(jRadioButton1.isSelected()){
			//Administrator
			roleValue=2;
		}else{
			//Guest
			roleValue=1;
		}

		// Only an explicit Yes submits. No, or closing the confirm box (CLOSED_OPTION), cancels
		// the submit.
		int selection = JOptionPane.showConfirmDialog(cfgDlg,
						"Are you sure to submit the data?",
						"Submit",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						null);
		if (selection != JOptionPane.YES_OPTION) {
			// enbale botton
			setBtnState(true);
			setNormalCursor();
			return;
		}


         	// Only the role and password columns are written, in one SET. No row status value is
         	// sent, unlike addAccount.
         	SnmpVar varb[] = { new SnmpInt(roleValue),
               		   new SnmpString(password1)};
         	String oids[] = { ".1.3.6.1.4.1.3646.1300.6.1.19.1.3."+SNMPUtil.strToOid(username),
							  ".1.3.6.1.4.1.3646.1300.6.1.19.1.2."+SNMPUtil.strToOid(username)};

			try {
				miniDslamUtil.setValues(oids, varb, SNMPUtil.SET_MULTIPLE_VALUE,"ModifyNEUserAccount");
			} catch (Exception e) {
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}

		cfgDlg.setVisible(false);

	}




    /**
     * Asks once for all selected rows. On Yes it builds one SET that writes the destroy value to
     * the status column of each selected user, and setResult then handles the outcome. On any
     * other answer it restores buttons and cursor without writing.
     */
    public void deleteAccount(){

        setBusyCursor();
        setBtnState(false);

        int []selectedRow=jTable1.getSelectedRows();

		int selection = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
						"Are you sure to delete?",
						"NE User Account",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						null);


		if (selection == JOptionPane.YES_OPTION) {

			//delete from snmp
			SnmpVar varb[] = new SnmpVar[selectedRow.length];
	     	         	String oids[] = new String[selectedRow.length];

			for(int i=0;i<selectedRow.length;i++){
				// Names come from the table, so each OID index is built the same way addAccount
				// built it, with strToOid on the user name.
				String username=jTable1.getValueAt(selectedRow[i],0).toString();
             varb[i] = new SnmpInt(6); // row status: destroy
				oids[i]=".1.3.6.1.4.1.3646.1300.6.1.19.1.4."+SNMPUtil.strToOid(username);
			}

			try {
				miniDslamUtil.setValues(oids, varb, SNMPUtil.SET_MULTIPLE_VALUE,"deleteNEUserAccount");
			} catch (Exception e) {
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}


		} else {
            // enbale botton
            setBtnState(true);
            setNormalCursor();
		}

    }


    public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
    }

    /**
     * Resets the form to a blank, editable name, empty passwords and Administrator selected with
     * both role buttons on. It then shows the modal dialog.
     */
    public void addBtn_actionPerformed(ActionEvent e) {

		actionType=ADD;

		jTextField1.setEditable(true);
		jTextField1.setText("");
		jPasswordField1.setText("");
	    jPasswordField2.setText("");
	    jRadioButton1.setSelected(true);
	    jRadioButton1.setEnabled(true);
	    jRadioButton2.setEnabled(true);

        initCfgDialog();
        cfgDlg.setTitle("Add NE User Account");
        cfgDlg.setVisible(true);

    }

    /**
     * With an empty table it warns and stops. Otherwise it loads the selected row's name
     * (read-only) and role into the form and clears both passwords. For the row named "admin" both
     * role buttons are disabled, so modifyAccount sends the role loaded from the row.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {

		actionType=MODIFY;

		DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
		int selectedRow;

		if(model.getRowCount()==0){
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					    "No data is available!",
					    "NE User Account",
					    JOptionPane.DEFAULT_OPTION,
					    JOptionPane.WARNING_MESSAGE,
					    null);
			return;
		}
		selectedRow=jTable1.getSelectedRow();
		actionType=MODIFY;

		jTextField1.setEditable(false);
		jTextField1.setText(jTable1.getValueAt(selectedRow,0).toString());
		jPasswordField1.setText("");
	    jPasswordField2.setText("");
	    // Role text is trimmed before matching. If it matches neither label, the radio buttons
	    // keep their earlier selection.
	    if(jTable1.getValueAt(selectedRow,1).toString().trim().equals("Administrator")){
			jRadioButton1.setSelected(true);

		}else if(jTable1.getValueAt(selectedRow,1).toString().trim().equals("Guest")){
			jRadioButton2.setSelected(true);
		}

		if(jTable1.getValueAt(selectedRow,0).toString().trim().equals("admin")){
			jRadioButton1.setEnabled(false);
			jRadioButton2.setEnabled(false);
	    } else {
			jRadioButton1.setEnabled(true);
			jRadioButton2.setEnabled(true);
	    }



	 	initCfgDialog();
  		cfgDlg.setTitle("Modiy NE User Account");
  		cfgDlg.setVisible(true);


    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
		deleteAccount();
    }

    /**
     * Export data is a header row of the model's column names followed by the model's own row
     * vectors. It is preceded by a title header and the default headers built from props.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
         ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));

         // add regional header
         ed.addExportHeader("Title", "NE User Account");

         // add default header
         ed.addDefaultExportHeader(props);


         // set export data
         DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
         Vector rowdata = model.getDataVector();
         Vector data = new Vector();

         Vector hearder = new Vector();
         for (int i = 0; i < model.getColumnCount(); i++) {
              hearder.add(model.getColumnName(i));
         }
         data.add(hearder);

         for (int i = 0; i < rowdata.size(); i++) {
              data.add(rowdata.get(i));
         }

         ed.setExportData(data);

        ed.setVisible(true);
    }

    /**
     * A double click opens the modify dialog for the row under the pointer, not the selected row,
     * and only while Modify is on. After a refresh Modify is off, but the first click of a double
     * click arrives with count 1 and enables it, so the count-2 event passes the check.
     */
    public void jTable1_mouseClicked(MouseEvent e) {

        if(e.getClickCount()==1&&e.getButton() == MouseEvent.BUTTON1){

			// Delete is turned off while the "admin" row is among the selected rows, and Modify is
			// turned on by any left single click.
			boolean adminSelected = false;
			int[] selRows = jTable1.getSelectedRows();
			for(int i=0; i<selRows.length; i++){
				if(jTable1.getValueAt(selRows[i],0).equals("admin"))
					adminSelected = true;
			}
			if (adminSelected){
				deleteBtn.setEnabled(false);
			}else{
				deleteBtn.setEnabled(true);
			}
			modifyBtn.setEnabled(true);
		}
        if (e.getClickCount() >= 2 && modifyBtn.isEnabled()) {

			// rowAtPoint gives the row under the pointer; the form is filled the same way as in
			// modifyBtn_actionPerformed.
			int rowNumSelected = jTable1.rowAtPoint(e.getPoint());

			DefaultTableModel model=(DefaultTableModel)jTable1.getModel();

			actionType=MODIFY;

			jTextField1.setEditable(false);
			jTextField1.setText(jTable1.getValueAt(rowNumSelected,0).toString());
			jPasswordField1.setText("");
	        jPasswordField2.setText("");
	        if(jTable1.getValueAt(rowNumSelected,1).toString().trim().equals("Administrator")){
				jRadioButton1.setSelected(true);

			}else if(jTable1.getValueAt(rowNumSelected,1).toString().trim().equals("Guest")){
				jRadioButton2.setSelected(true);
			}

			if(jTable1.getValueAt(rowNumSelected,0).toString().trim().equals("admin")){
				jRadioButton1.setEnabled(false);
				jRadioButton2.setEnabled(false);
			} else {
				jRadioButton1.setEnabled(true);
				jRadioButton2.setEnabled(true);
			}


	 		initCfgDialog();
	  		cfgDlg.setTitle("Modiy NE User Account");
	  		cfgDlg.setVisible(true);
        }

    }

    /**
     * Dispatches on actionType; the dialog stays open until the chosen method hides it on success
     * or after a set attempt.
     */
    public void okBtn_actionPerformed(ActionEvent e) {

		if(actionType==ADD){

			addAccount();

		}else if(actionType==MODIFY){

			modifyAccount();

		}
    }

    /**
     * Only hides the dialog. The form keeps its contents until the next Add or Modify handler
     * resets them.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
         cfgDlg.setVisible(false);

    }

	/**
	 * Enter released on a focused, enabled button runs its action handler through doClick. The key
	 * handlers below follow the same pattern for Add, Modify, Delete, Export, OK and Cancel.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

	void okBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
			okBtn.doClick();
		}
	}

	void cancelBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}



}
