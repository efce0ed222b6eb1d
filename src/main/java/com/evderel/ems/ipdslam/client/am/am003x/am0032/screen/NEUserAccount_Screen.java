/*
 * Lists the user accounts held on a network element and lets the user add, modify or delete them
 * over SNMP. A background thread reads two table columns through the SNMPUtil helper and fills a
 * read-only table with one row per account: name, role and status. Add and Modify use a modal
 * dialog, and Delete uses the table selection; each builds an SNMP set request for the helper. The
 * helper reports back through setResult, and a successful write restarts the query so the table
 * reloads. Button enablement ties these flows together: submitting disables the buttons and shows
 * a busy cursor, and the query or result path restores them. setProperties supplies the
 * parameters, customInit hands them to the helper and starts the first query, and destroy stops
 * the thread and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class NEUserAccount_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Filled from the properties in setProperties and given to the SNMP helper in customInit, so
     * setProperties must run first for the helper to get them.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Built in jbInit with this panel as its config-result listener, so every set request sent
     * through it comes back through setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run checks it only after queryValues
     * returns, so a stopped query still finishes its network call but its rows are discarded.
     */
    private boolean isThreadStop = false;
    private Properties props = null;
    /**
     * Queried together as a multi-row request, so each returned row holds the role varbind at
     * index 0 and the status varbind at index 1; run depends on that order.
     */
    private String[] queryOIDList = {
        ".1.3.6.1.4.1.3646.1300.100.1.19.1.3", // account role
        ".1.3.6.1.4.1.3646.1300.100.1.19.1.4", // account status
        };

    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Chosen when the dialog is opened and read by okBtn_actionPerformed to decide whether OK adds
     * or modifies.
     */
    private int actionType = ADD;

    /**
     * setBtnState keeps Add disabled once the table holds this many rows.
     */
    public static final int MAXSIZE = 8; // the max number of user account          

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
    
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"NE User Account");

    /**
     * customInit replaces this with a new JDialog, and initCfgDialog fills whichever instance is
     * current.
     */
    JDialog cfgDlg = new JDialog(UIUtil.getFrame(this));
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
    /**
     * Both radio buttons are added to this group at the end of jbInit, so selecting one clears the
     * other; Administrator maps to role value 2 and Guest to 1 when writing.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();

    /**
     * With no applet the SNMP helper is built with a null applet; main uses this form.
     */
    public NEUserAccount_Screen()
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
    
    public NEUserAccount_Screen(Applet applet)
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
     * Standalone test harness: shows the panel in an 800x600 frame, then passes it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
	    JFrame jf = new JFrame();
	    jf.setTitle("NE User Account Test");
	    jf.setSize(800,600);

	    NEUserAccount_Screen panel = new NEUserAccount_Screen();
    	jf.getContentPane().add(panel);

    	jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	jf.setVisible(true);
    	jf.show();
    
    	SNMPUtil.initForTest(panel);    	    	
	} //main

    /**
     * Builds both the main panel and cfgPanel, which is only shown inside cfgDlg. Every button
     * gets a key adapter beside its action adapter so that releasing Enter on it triggers the same
     * action. The SNMP helper is created here, so an exception thrown before that point leaves it
     * null, and the constructor only prints the trace.
     */
    private void jbInit() throws Exception
    {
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
		
        // cfg panel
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
        
        // cfg panel layout
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        
        jPanel4.add(okBtn);
        jPanel4.add(cancelBtn);

        // Labels sit in column 0, rows 0 to 3. The text and password fields span columns 1 and 2
        // with horizontal fill. The two role radio buttons share row 3, one in column 1 and one in
        // column 2.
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
        
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
    	miniDslamUtil.setConfigResultListener(this);

    	buttonGroup1.add(jRadioButton1);
    	buttonGroup1.add(jRadioButton2);
    }

    /**
     * Runs each time the dialog is opened; the size set after pack overrides the packed size.
     * Because the dialog is modal, setVisible(true) in the callers blocks until OK or Cancel hides
     * it.
     */
    void initCfgDialog()
    {
	    cfgDlg.getContentPane().add(cfgPanel);
   		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(400,250);
		UIUtil.centerWindow(cfgDlg);
    }

    /**
     * The anonymous model returns false for every cell, so double clicks reach the mouse handler
     * instead of starting an edit. Column 2 (Status) gets the status renderer and the other
     * columns the multi-colour renderer.
     */
    void initTable()
    {
        jTable1.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        tableModel.addColumn("User Name");
        tableModel.addColumn("Role");
        tableModel.addColumn("Status");

		for (int i = 0; i < jTable1.getColumnCount(); i++)
		{
		    if (i == 2)
	            jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
	        else
			    jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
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
     * Sets Refresh, Modify, Delete and Export directly; Add follows the flag except at the cap.
     * Example: with 8 rows and flag true, Add stays disabled while the rest are enabled; with flag
     * false all five are disabled.
     */
    public void setBtnState(boolean flag)
    {
    	refreshBtn.setEnabled(flag);
    	modifyBtn.setEnabled(flag);
    	deleteBtn.setEnabled(flag);
    	exportBtn.setEnabled(flag);
    	
    	if (flag && (jTable1.getRowCount() >= MAXSIZE))
    		addBtn.setEnabled(false);
    	else
    		addBtn.setEnabled(flag);
    }

    /**
     * Drops every row by setting the model row count to zero.
     */
    public void clearScreen()
    {
    	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
		tableModel.setRowCount(0);
    }

    public void clearCfgScreen()
    {
    }

    public void setProperties(Properties props)
    {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Rebuilds the dialog, passes the parameter object to the helper and starts the first query;
     * the applet argument is not read here.
     */
    public void customInit(Applet applet)
    {
    	cfgDlg = new JDialog(UIUtil.getFrame(this));
    	initCfgDialog();
    	miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Listeners are removed from both the panel and the dialog content before the thread is
     * stopped and the helper's resources are released.
     */
    public void destroy()
    {
    	RemoveListener.removeAllListener(this);
    	RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag before starting, so a previous stopQueryThread does not make the new
     * run discard its results. Each call starts a new thread and only replaces the field
     * reference.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupting does not end queryValues early as far as this code shows; the flag makes run
     * return once the call comes back.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Disables the buttons and empties the table, runs one multi-row query, turns each returned
     * row into table strings, and then restores the buttons according to how the query ended.
     */
    public void run()
    {
        setBusyCursor();
		setBtnState(false);
		clearScreen();

		boolean isMiniDlsamUtilError = false;
		Object obj = null;
        try
        {
        	// Returns a two-dimensional varbind array: one row per account, with one column per
        	// entry of queryOIDList.
        	obj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // if operation is canceled, stop the thread
            if (isThreadStop)
                return;
            
            // A null or SnmpNull result means the helper failed. When it has an error string, the
            // method returns with only Refresh re-enabled. When it has none, execution falls
            // through with the error flag set.
            if (obj == null || (obj instanceof SnmpNull))
            {
                // SNMPUtil error occures
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null)
                	return;
                isMiniDlsamUtilError = true;
            }            
            
		    // If obj is an SnmpNull here, the cast throws and the catch prints it; the error flag
		    // still decides the button state at the end.
		    SnmpVarBind[][] sbs = (SnmpVarBind[][])obj;
		    String[][] rows = null;
		    
            if (sbs != null && sbs.length > 0)
            {
            	// Each row is sized to the table's column count, which is 3.
            	rows = new String[sbs.length][jTable1.getModel().getColumnCount()];
            	for (int i = 0; i < rows.length; i++)
            	{
            		// the user name is carried in the OID index after the column OID
            		int[] tmpInt = sbs[i][0].getObjectID().toIntArray();
            		String tmpString = new String(); 
            		// The column OID has 13 components, so the account index starts at position
            		// 13. Each remaining component is cast to byte and then to char. Example:
            		// trailing components 97 and 98 give "ab"; a component above 127 wraps
            		// negative through the byte cast.
            		for (int j = 13; j < tmpInt.length; j++)
            			tmpString = tmpString + (char)(byte)tmpInt[j];
            		rows[i][0] = tmpString;
            		
            		// The role comes from the value of the first varbind: 2 becomes Administrator
            		// and 1 becomes Guest. Any other value leaves the Role cell null.
            		int tmpInt1 = ((SnmpInt)sbs[i][0].getVariable()).intValue();
            		if (tmpInt1 == 2)
            			rows[i][1] = "Administrator";
            		else if (tmpInt1 == 1)
            			rows[i][1] = "Guest";
            		
            		// The status is compared as text; only "1" shows Enable, and every other value
            		// shows Disable.
            		if (sbs[i][1].getVariable().toString().equals("1"))
            			rows[i][2] = "Enable";
            		else
            			rows[i][2] = "Disable";            		
            	}
            }            

			// Rows are added only after the whole result has been converted, so a conversion
			// exception leaves the table empty.
			if (rows != null)
			{
				for (int i = 0; i < rows.length; i++)
                    ((DefaultTableModel)jTable1.getModel()).addRow(rows[i]);
            }
       	}
        catch(Exception e)
        {
            e.printStackTrace();
        }        

        // After a helper error only Refresh and Add come back. Otherwise the normal state is
        // restored, but Modify and Delete stay off until a row is clicked.
        if (isMiniDlsamUtilError)
        {
        	refreshBtn.setEnabled(true);
	    	addBtn.setEnabled(true);   
        }
        else
        {
		    setBtnState(true);
        	modifyBtn.setEnabled(false);
	        deleteBtn.setEnabled(false);
	    }
	    setNormalCursor();
    }

    /**
     * Called by the helper once a set request finishes. On failure it shows a timeout message or
     * the helper's per-item result and restores the cursor. On success it restarts the query,
     * which reloads the table and resets the buttons and cursor itself.
     */
    public void setResult(ConfigResultEvent evt)
    {
        setBtnState(true);

	    Vector resultVector = SNMPUtil.getConfigResult(evt);
    	if (!SNMPUtil.isConfigSuccess(resultVector))
    	{
            if (SNMPUtil.isTimeOut(resultVector))
            {
            	SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
            	SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), resultVector);
            }
            setNormalCursor();
    	}
    	else
    	{
            startQueryThread();
    	}
    }

	/**
	 * Checks run in this order: blank name, name over 16 characters, name already in the table,
	 * mismatched passwords, blank password, password over 16 characters. Each failure warns the
	 * user, restores the buttons and cursor, and leaves the dialog open for correction. Example:
	 * "oper1" with matching 6-character passwords passes every check and is sent.
	 */
	public void addAccount()
	{
        setBusyCursor();
		setBtnState(false);

		String userID = jTextField1.getText();
		String pwd = String.valueOf(jPasswordField1.getPassword());
		String pwd2 = String.valueOf(jPasswordField2.getPassword());
		
		// Only an exactly empty name is rejected; a name of spaces passes this check.
		if (userID.equals(""))
		{		
			JOptionPane.showConfirmDialog(this, "User name is blank!", "Invalid User Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;	
		}		
		
		if (userID.length() > 16)
		{		
			JOptionPane.showConfirmDialog(this, "User name is too long! Its proper length must be no more than 16.", "Invalid User Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;	
		}
			
		int rowCount = jTable1.getRowCount();
		
		if (rowCount > 0)
		{
			for (int i = 0; i < rowCount; i++)
			{
				// Compared case-sensitively and without trimming against the User Name column.
				if (userID.equals(jTable1.getValueAt(i, 0).toString()))
				{					
				    JOptionPane.showConfirmDialog(cfgDlg, "The user name has already configured to device!", "Invalid User Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);					
				    setBtnState(true);
				    setNormalCursor();
				    return;	
				}
			}
		}
				
		// Two empty passwords are equal, so they pass this check and are stopped by the blank
		// check that follows.
		if (!pwd.equals(pwd2))
		{
		    JOptionPane.showConfirmDialog(this, "The passwords are inconsistent!", "Invalid Password", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);		    
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
		
		if ((pwd.length() == 0) || (pwd2.length() == 0))
		{
		    JOptionPane.showConfirmDialog(this, "The passwords are blank!", "Invalid Password", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);		    
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
				
		if ((pwd.length() > 16) || (pwd.length() > 16))		
		{
		    JOptionPane.showConfirmDialog(cfgDlg, "Password is too long! Its proper length must be no more than 16.", "Invalid Password", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);		    
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
			
		// Administrator maps to "2" and Guest to "1", the same values run decodes from the role
		// column.
		String role = "2";
		if (jRadioButton1.isSelected())
			role = "2";
		else
			role = "1";
		
		String myType = "AddNEUserAccount";
	    // The values line up with oids by position: password, then role, then 4 for the status
	    // column. All three OIDs carry the account name as their index through strToOid.
	    SnmpVar[] vars = {new SnmpString(pwd),
	    				  new SnmpInt(Integer.valueOf(role).intValue()),
	    				  new SnmpInt(4)};
		
	    String[] oids = {".1.3.6.1.4.1.3646.1300.100.1.19.1.2."+SNMPUtil.strToOid(userID),
	    				 ".1.3.6.1.4.1.3646.1300.100.1.19.1.3."+SNMPUtil.strToOid(userID),
	    				 ".1.3.6.1.4.1.3646.1300.100.1.19.1.4."+SNMPUtil.strToOid(userID)};
		
		try
		{
            // The result arrives later through setResult. If the call throws, only Refresh is
            // re-enabled here.
            miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, myType);
    	}
   	    catch(Exception e)
   	    {
    		e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
   	    }
   	    
   	    // The dialog is hidden once the request has been handed off, and also after an exception.
   	    cfgDlg.setVisible(false);
	}

	/**
	 * Performs the same checks as addAccount, except for the blank-name and duplicate-name checks,
	 * because the name field is read-only and filled from the table. It then asks for confirmation
	 * and writes only role and password, leaving the status column untouched.
	 */
	public void modifyAccount()
	{	    
        setBusyCursor();
		setBtnState(false);
		
		String userID = jTextField1.getText();
		String pwd = String.valueOf(jPasswordField1.getPassword());
		String pwd2 = String.valueOf(jPasswordField2.getPassword());
		
		if (userID.length() > 16)
		{		
			JOptionPane.showConfirmDialog(this, "User name is too long! Its proper length must be no more than 16.", "Invalid User Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;	
		}		
				
		if (!pwd.equals(pwd2))
		{
		    JOptionPane.showConfirmDialog(this, "The passwords are inconsistent!", "Invalid Password", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);		    
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
		
		if ((pwd.length() == 0) || (pwd2.length() == 0))
		{
		    JOptionPane.showConfirmDialog(this, "The passwords are blank!", "Invalid Password", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);		    
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
		
		if ((pwd.length() > 16) || (pwd.length() > 16))		
		{
		    JOptionPane.showConfirmDialog(cfgDlg, "Password is too long! Its proper length must be no more than 16.", "Invalid Password", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);		    
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
				
		String role = "2";
		if (jRadioButton1.isSelected())
			role = "2";
		else
			role = "1";
		
	    int confirm = JOptionPane.showConfirmDialog(cfgDlg, "Are you sure to submit the data?",
												 "Submit",
												 JOptionPane.YES_NO_OPTION,
												 JOptionPane.QUESTION_MESSAGE,
												 null);
        // Anything but Yes cancels. Closing the confirm dialog returns CLOSED_OPTION and the
        // change is not submitted.
        if (confirm != JOptionPane.YES_OPTION)
        {
        	setBtnState(true);
        	setNormalCursor();
            return;
        }
        
		String myType = "ModifyNEUserAccount";
	    // The values are ordered to match oids: role for column .3, then password for column .2.
	    SnmpVar[] vars = {new SnmpInt(Integer.valueOf(role).intValue()),
				  new SnmpString(pwd)};
			
		String[] oids = {".1.3.6.1.4.1.3646.1300.100.1.19.1.3."+SNMPUtil.strToOid(userID),
			 ".1.3.6.1.4.1.3646.1300.100.1.19.1.2."+SNMPUtil.strToOid(userID)};
			
		try
		{
            miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, myType);
    	}
   	    catch(Exception e)
   	    {
    		e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
   	    }
   	    
   	    cfgDlg.setVisible(false);
	}

	/**
	 * Builds one write of 6 to the status column for each selected row and sends them in one
	 * request after confirmation. If any selected name trims to admin or guest, the whole delete
	 * is abandoned without a message and nothing is sent. Example: selecting user1 and admin
	 * returns at the second row. With no selection, the arrays are empty and setValues is called
	 * with them.
	 */
	public void deleteAccount()
	{
        setBusyCursor();
		setBtnState(false);

		int rowNum[] = jTable1.getSelectedRows();
		
		int confirm = JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to delete?",
												 "NE User Account",
												 JOptionPane.YES_NO_OPTION,
												 JOptionPane.QUESTION_MESSAGE,
												 null);
		if (confirm == JOptionPane.YES_OPTION)
		{
			SnmpVar[] vars = new SnmpVar[rowNum.length];
			String[] oids = new String[rowNum.length];
			for (int i = 0; i < rowNum.length; i++)
			{
				String userID = jTable1.getValueAt(rowNum[i], 0).toString();
				if (userID.trim().equals("admin") || userID.trim().equals("guest"))
				{
					setBtnState(true);
					setNormalCursor();
					return;
				}
					
			    vars[i] = new SnmpInt(6);
			    oids[i] = ".1.3.6.1.4.1.3646.1300.100.1.19.1.4."+SNMPUtil.strToOid(userID);
			}
			
			try
			{
	            miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "deleteNEUserAccount");
            }
            catch(Exception e)
            {
        		e.printStackTrace();
                refreshBtn.setEnabled(true);
                setNormalCursor();
            }
		}
		else
		{
			setBtnState(true);
			setNormalCursor();
		}
	}

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * Resets the dialog to an empty, editable name with Administrator preselected and both roles
     * enabled. The modal dialog then blocks until it is hidden.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
		actionType = ADD;
		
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
     * Warns and returns when the table is empty. Otherwise it prefills the dialog from the
     * selected row with blank passwords, and locks both role buttons for the admin and guest
     * accounts.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
		actionType = MODIFY;

		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
		int rowSize = model.getRowCount();
		if (rowSize == 0)
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "No data is available!", "NE User Account", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    		return;
		}

        int rowNum = jTable1.getSelectedRow();
		actionType = MODIFY;
		
		jTextField1.setEditable(false);
		jTextField1.setText(jTable1.getValueAt(rowNum, 0).toString());
		jPasswordField1.setText("");
		jPasswordField2.setText("");
		// If the Role cell is neither text (a null role renders as empty), the radio selection is
		// left as it was.
		if (jTable1.getValueAt(rowNum, 1).toString().trim().equals("Administrator"))
			jRadioButton1.setSelected(true);
		else
			if (jTable1.getValueAt(rowNum, 1).toString().trim().equals("Guest"))
				jRadioButton2.setSelected(true);
			
		if (jTable1.getValueAt(rowNum, 0).toString().trim().equals("admin") || jTable1.getValueAt(rowNum, 0).toString().trim().equals("guest"))
		{
			jRadioButton1.setEnabled(false);
			jRadioButton2.setEnabled(false);
		}
		else
		{
			jRadioButton1.setEnabled(true);
			jRadioButton2.setEnabled(true);
		}
		
		initCfgDialog();		
		cfgDlg.setTitle("Modiy NE User Account");
		cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e)
    {
		deleteAccount();
    }

    /**
     * The export data's first row holds the column names, followed by the model's own row vectors
     * in table order.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
	    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title","NE User Account");
		exportDialog.addDefaultExportHeader(props);

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        Vector data = tableModel.getDataVector();
		Vector exportData = new Vector();
		Vector title = new Vector();
		for (int i = 0; i < tableModel.getColumnCount(); i++)
	  	   title.add(tableModel.getColumnName(i));
		exportData.add(title);
		
	    for (int i = 0; i < data.size(); i++)
	  	   exportData.add(data.get(i));
	  	
	    exportDialog.setExportData(exportData);		
	    exportDialog.setVisible(true);
    }

    /**
     * A single left click enables Modify, and enables Delete only when the clicked row is not
     * admin or guest. A double click repeats the Modify setup for the row under the pointer. The
     * double click's first event has a click count of 1 and enables Modify, so the check at the
     * second event passes.
     */
    public void jTable1_mouseClicked(MouseEvent e) 
    {
    	if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1)
    	{
    		if (!jTable1.getValueAt(jTable1.getSelectedRow(), 0).equals("admin") && !jTable1.getValueAt(jTable1.getSelectedRow(), 0).equals("guest"))
    		    deleteBtn.setEnabled(true);    				
    		else
    		    deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(true);    				
    	}

    	if (e.getClickCount() >= 2)
    	{
    		if (modifyBtn.isEnabled())
    		{
                int rowNum = jTable1.rowAtPoint(e.getPoint());
                
		        DefaultTableModel model =
		        	(DefaultTableModel)jTable1.getModel();
		        
				this.actionType = MODIFY;
				jTextField1.setEditable(false);
				jTextField1.setText(jTable1.getValueAt(rowNum, 0).toString());
				jPasswordField1.setText("");
				jPasswordField2.setText("");

				if (jTable1.getValueAt(rowNum, 1).toString().trim().equals("Administrator"))
					jRadioButton1.setSelected(true);
				else
					if (jTable1.getValueAt(rowNum, 1).toString().trim().equals("Guest"))
						jRadioButton2.setSelected(true);
					
				if (jTable1.getValueAt(rowNum, 0).toString().trim().equals("admin") || jTable1.getValueAt(rowNum, 0).toString().trim().equals("guest"))
				{
					jRadioButton1.setEnabled(false);
					jRadioButton2.setEnabled(false);
				}
				else
				{
					jRadioButton1.setEnabled(true);
					jRadioButton2.setEnabled(true);
				}
				
				initCfgDialog();		
				cfgDlg.setTitle("Modiy NE User Account");
				cfgDlg.setVisible(true);        
    		}
    	}
    }

    //OK
    public void okBtn_actionPerformed(ActionEvent e)
    {
        // Dispatches on the mode set when the dialog was opened; each path validates and leaves
        // the dialog open when validation fails.
        if (actionType == ADD)
        	addAccount();
        else if (actionType == MODIFY)
        	modifyAccount();
    }

	//Cancel
    public void cancelBtn_actionPerformed(ActionEvent e)
    {
    	// Only hides the dialog; its fields are reset the next time Add or Modify opens it.
    	cfgDlg.setVisible(false);
    }

    /**
     * These key handlers make releasing Enter on a focused, enabled button call doClick, which
     * runs the same action listener as a mouse click.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            deleteBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }

    void okBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
            okBtn.doClick();
    }

    void cancelBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
            cancelBtn.doClick();
    }

}
