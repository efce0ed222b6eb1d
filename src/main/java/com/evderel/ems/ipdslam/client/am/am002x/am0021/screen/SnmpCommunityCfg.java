/*
 * Shows the device's SNMP community table in a Swing panel and lets the user add, modify and
 * delete entries through a modal dialog. Reading runs on a background thread: run queries two
 * table columns through SNMPUtil, rebuilds each community name from its row's OID suffix and fills
 * a read-only table model. Writes go through SNMPUtil.setValues, and this panel is registered as
 * the ConfigResultListener, so setResult receives each outcome and starts a fresh query when it
 * succeeds. The host is expected to call setProperties, then customInit (which creates the dialog
 * and starts the first query), and destroy at the end. Button enabling is shared state switched by
 * setBtnState, run and setResult, so that Modify and Delete wait for a row click and Add stops at
 * MAXSIZE rows.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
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
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * SNMP Community Configuration
 */
public class SnmpCommunityCfg extends javax.swing.JPanel implements CustomInterface, Runnable, ConfigResultListener {
    // for custom properties
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the panel is built with the no-argument constructor; it is handed to
     * SNMPUtil in jbInit and to CommitDialog on commit.
     */
    private Applet applet = null;
    /**
     * Created in jbInit and used for every query and set in this panel; the results of its set
     * operations come back through setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    
    // for query data
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread. run and deleteCommunity test it only after their query call returns,
     * so a result that arrives after a stop is dropped instead of shown.
     */
    private boolean isThreadStop = false;
    /**
     * Kept from setProperties. deleteCommunity reads the COMMUNITY and WRITECOMMUNITY keys from it
     * and the export header is built from it, so both expect setProperties to have been called
     * first.
     */
    private Properties props = null;
    /**
     * Column order matters: run reads the permission from the first varbind of each row and the
     * status from the second, and takes the community name from the first varbind's OID suffix.
     */
    private String[] queryOIDList = {
	".1.3.6.1.4.1.3646.1300.7.1.7.1.1.2", // access permission
        ".1.3.6.1.4.1.3646.1300.7.1.7.1.1.3", // status
    };
    
    /**
     * Set by whichever handler opens the dialog; okBtn_actionPerformed dispatches on it to
     * addCommunity or modifyCommunity.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    
    /**
     * Upper bound on table rows. With 8 rows, setBtnState keeps Add disabled even when it enables
     * the other buttons, and addCommunity refuses with a warning.
     */
    public final static int MAXSIZE = 8;
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton commitBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
    JButton modifyBtn = new JButton();
    
    /**
     * Content of the add/modify dialog. It is laid out in jbInit but only placed into cfgDlg by
     * initCfgDialog.
     */
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    Border border3 = new TitledBorder(border2, "Snmp Community Information");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField communityTf = new JTextField();
    JComboBox permissionCb = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Created only in customInit, because its owner is the frame found from this panel, which must
     * already be inside one.
     */
    JDialog cfgDlg;
    JButton exportBtn = new JButton();
    
    
    /**
     * Leaves applet null, so the SNMPUtil built in jbInit gets a null applet; main uses this form.
     */
    public SnmpCommunityCfg() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The applet is stored before jbInit runs, because jbInit passes it to the new SNMPUtil.
     */
    public SnmpCommunityCfg(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * For test
     */
    public static void main(String[] args) {
        // Manual test harness: the panel is shown in an exiting frame and then handed to
        // SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SnmpCommunityCfg comp = new SnmpCommunityCfg();
        frame.setSize(600, 480);
        frame.getContentPane().add(comp, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(comp);
    }
    
    /**
     * GUI initializer
     */
    private void jbInit() throws Exception {
        // Each button gets both an action adapter and a key adapter, so releasing Enter on a
        // focused button reaches the matching keyReleased handler, which clicks it.
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SnmpCommunityCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SnmpCommunityCfg_commitBtn_actionAdapter(this));
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SnmpCommunityCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SnmpCommunityCfg_refreshBtn_actionAdapter(this));
        deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SnmpCommunityCfg_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SnmpCommunityCfg_deleteBtn_actionAdapter(this));
        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setText("Add");
        addBtn.addKeyListener(new SnmpCommunityCfg_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SnmpCommunityCfg_addBtn_actionAdapter(this));
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        jPanel2.setPreferredSize(new Dimension(708, 41));
        jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new SnmpCommunityCfg_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new SnmpCommunityCfg_modifyBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new SnmpCommunityCfg_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new SnmpCommunityCfg_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new SnmpCommunityCfg_okBtn_keyAdapter(this));
        okBtn.addActionListener(new SnmpCommunityCfg_okBtn_actionAdapter(this));
        jPanel3.setBorder(border3);
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Community Name: ");
        jLabel2.setText("Permission: ");
        communityTf.setText("");
        jTable1.addMouseListener(new SnmpCommunityCfg_jTable1_mouseAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new SnmpCommunityCfg_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new SnmpCommunityCfg_exportBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        // Two-column grid: labels sit in column 0 anchored west, and the name field and permission
        // box sit in column 1 with weight 1.0 so they take the spare width.
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel3.add(permissionCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel3.add(communityTf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        
        
        // Item order is the protocol mapping: index 0 is sent as 1 and index 1 as 2. The texts
        // must equal the ones run writes into the table, or setSelectedItem in the modify paths
        // finds no match.
        permissionCb.addItem("Read Only");
        permissionCb.addItem("Read & Write");
        
        initTable(jTable1);
        
        // cfgPanel is given fonts separately because it is not part of this panel's component
        // tree.
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // Registering this panel as the listener is what routes the results of setValues into
        // setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Initialize config dialog
     */
    void initCfgDialog() {
        // Called each time the dialog opens, so the dialog is re-packed and re-centred. setSize
        // after pack fixes it at 600 by 480 whatever size pack chose.
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(600, 480);
        UIUtil.centerWindow(cfgDlg);
    }
    
    /**
     * Initialize the table used to display data.
     */
    void initTable(JTable table) {
        // Any earlier model is replaced with one whose cells cannot be edited, so values change
        // only through run and clearScreen.
        table.setModel(new DefaultTableModel() {
	    // cells are read-only
	    public boolean isCellEditable(int row, int column) { 
		return false;
	    }
	});
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("SNMP Community");
        model.addColumn("Access Permission");
        model.addColumn("Status");
        
        // Column 2 (Status) gets AdminStatusCellRenderer; columns 0 and 1 get
        // MultiColorTableCellRenderer.
        for (int i=0; i<jTable1.getColumnCount(); i++) {
            if (i == 2) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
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
     * With enable false every button, Add included, is disabled. With enable true all are enabled
     * except Add once the table holds MAXSIZE or more rows.
     */
    public void setBtnState(boolean enable) {
        refreshBtn.setEnabled(enable);
        commitBtn.setEnabled(enable);
        modifyBtn.setEnabled(enable);
        deleteBtn.setEnabled(enable);
        exportBtn.setEnabled(enable);
        if (enable && jTable1.getRowCount() >= MAXSIZE) {
            // too many is not allowed.
            addBtn.setEnabled(false); 
        }
        else {
            addBtn.setEnabled(enable); 
        }
    }
    
    /**
     * Clear data in the screen
     */
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }
    
    /**
     * Set user-defined parameters.
     */
    public void setProperties(Properties props) {
        // Also copied into po, which customInit hands to SNMPUtil and commitBtn_actionPerformed
        // hands to CommitDialog.
        this.props = props;
        po.setParameters(props);
    }
    
    /**
     * Initialize the dialog and start querying.
     */
    public void customInit(java.applet.Applet a) {
        // Needs the panel to be in a frame already, since the dialog owner is looked up from it.
        // The util receives its parameters before the first query starts.
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }
    
    /**
     * Release resources.
     */
    public void destroy() {
        // Teardown order: listeners are removed from every button and from the table, then the
        // query thread is stopped, then the util's resources are released.
        RemoveListener.removeButtonListener(refreshBtn);
        RemoveListener.removeButtonListener(addBtn);
        RemoveListener.removeButtonListener(modifyBtn);
        RemoveListener.removeButtonListener(deleteBtn);
        RemoveListener.removeButtonListener(commitBtn);
        RemoveListener.removeButtonListener(exportBtn);
        RemoveListener.removeButtonListener(okBtn);
        RemoveListener.removeButtonListener(cancelBtn);
        
        RemoveListener.removeTableListener(jTable1);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    
    // ------------- Query methods ------------------
    
    /**
     * Start query thread.
     */
    public void startQueryThread() {
	// Clears the stop flag and starts a new thread running run(). An earlier thread is not stopped
	// here; only its reference in queryThread is replaced.
	isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    
    /**
     * Stop query thread.
     */
    public void stopQueryThread() {
        // Because run tests isThreadStop only after queryValues returns, this flag is what decides
        // whether a pending result is still shown.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }
    
    
    /**
     * Invoked when thread.start.
     */
    public void run() {
        
        // Buttons are disabled and the table emptied before querying. Old rows never mix with new
        // ones, and Refresh cannot start a second query meanwhile.
        setBusyCursor();
        setBtnState(false);
        clearScreen(); // important

	
        boolean exception = false;
        try {
	    // QUERY_TYPE_MULTI_ROWS yields one SnmpVarBind array per table row, ordered like
	    // queryOIDList, which the cast below relies on.
	    Object result =  miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	    
	    if (isThreadStop) {
		return;
	    }
	    
            // A null or SnmpNull result counts as a failure and a timeout or error text is shown.
            // The method returns here only when an error string exists; otherwise it carries on
            // with the same result and ends with only Refresh and Add enabled.
            if (result == null || result instanceof SnmpNull) {
		exception = true;
		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
		    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
					"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
		}
                else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
			miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                setNormalCursor();
                refreshBtn.setEnabled(true);
                
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
            }

            SnmpVarBind[][] snmpVarBinds = (SnmpVarBind[][])result;
            String[][] data = null;
            
            if(snmpVarBinds != null && snmpVarBinds.length > 0) {
                data = new String[snmpVarBinds.length][jTable1.getModel().getColumnCount()];
		
                for (int i= 0; i < data.length; i++) {
		    // get community from the OID index
                    int[] oid = (snmpVarBinds[i][0].getObjectID()).toIntArray();
		    String tmp = new String();
		    for (int j=14; j<oid.length; j++) {
			tmp = tmp + String.valueOf(((char)(byte)oid[j]));
		    }
		    data[i][0] = tmp;
		    // get permission
                    int perm = ((SnmpInt)snmpVarBinds[i][0].getVariable()).intValue();
                    if (perm == 1) {
                        data[i][1] = "Read Only";
                    }
                    else {
			data[i][1] = "Read & Write";
		    }
		    // get community status
                    String status = snmpVarBinds[i][1].getVariable().toString();
                    // Status is compared as text: only 1 shows Enable, and every other value shows
                    // Disable.
                    if (status.equals("1")) {
                        data[i][2] = "Enable";
                    }
                    else {
			data[i][2] = "Disable";
		    }
                }
            }
            
            if (data != null) {
                for (int i=0; i<data.length; i++) {
                    ((DefaultTableModel)jTable1.getModel()).addRow(data[i]);
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // On failure only Refresh and Add come back. On success every button follows setBtnState,
        // and then Modify and Delete are turned off until a row click in jTable1_mouseClicked
        // enables them.
        if (exception) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
            setBtnState(true); // important
            modifyBtn.setEnabled(false); // important
            deleteBtn.setEnabled(false); // important
            
        }
        
        setNormalCursor();
    }


    /**
     * Receives the outcome of a set. Buttons are restored first; on success a new query reloads
     * the table and resets the buttons itself, otherwise a timeout message or the single config
     * result is shown.
     */
    public void setResult(ConfigResultEvent event) {
	
	setBtnState(true);

	Vector result = SNMPUtil.getConfigResult(event);
	
	if (SNMPUtil.isConfigSuccess(result)) {
	    startQueryThread();
	    return;
	}
	
	if (SNMPUtil.isTimeOut(result)) { // for snmp
	    SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
				"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
	}
	else {
	    SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
	}

	// After a failed set, Modify and Delete again need a row click, as after a query.
	modifyBtn.setEnabled(false); // important
	deleteBtn.setEnabled(false); // important
	setNormalCursor();
    }
    
    /**
     * Do config to add community
     */
    public void addCommunity() {
        
        // Row-limit check comes before any button or cursor change, so this early return has
        // nothing to restore.
        if (jTable1.getRowCount() >= MAXSIZE) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), 
                "Failed to add Community. Maybe there are too many Communities in system.", 
                "Community Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        
        setBusyCursor();
        setBtnState(false);
        // Validation failures restore buttons and cursor but leave the dialog open, so the name
        // can be corrected.
        String name = communityTf.getText();
        
        // community name must not be blank or longer than 20 characters
        if (name.length() == 0) {
            JOptionPane.showConfirmDialog(cfgDlg, "Community name is blank!", 
                "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        if (name.length() > 20) {
            JOptionPane.showConfirmDialog(cfgDlg, "Community name is too long! Its proper length must be no more than 20.", 
                "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        
        // check if duplicated community exists
        int count = jTable1.getRowCount();
        // Exact, case-sensitive match against column 0: with public in the table, public is
        // refused but Public is accepted.
        if (count > 0) {
            for (int i=0; i<count; i++) {
                String commName = jTable1.getValueAt(i, 0).toString();
                if (name.equals(commName)) {
                    JOptionPane.showConfirmDialog(cfgDlg, "The community has already configured to device!", 
                        "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
                    setBtnState(true);
                    setNormalCursor();
                    return;
                }
            }
        }
        
        // Example: Read & Write selected gives index 1, which is sent as access 2.
        int perm = permissionCb.getSelectedIndex();
        int access = perm + 1; // 1: read only 2: read & write
        
        SnmpVar[] comVar = new SnmpVar[3];
        comVar[0] = new SnmpInt(1); // status
        comVar[1] = new SnmpInt(access); // access permission
        comVar[2] = new SnmpInt(1); // status
        
        // Each OID is a column prefix followed by SNMPUtil.strToOid(name) as the row index, and
        // all three go out in one set.
        String[] varOID = new String[3];
        varOID[0] = ".1.3.6.1.4.1.3646.1300.7.1.7.1.1.3." + SNMPUtil.strToOid(name);
        varOID[1] = ".1.3.6.1.4.1.3646.1300.7.1.7.1.1.2." + SNMPUtil.strToOid(name);
        varOID[2] = ".1.3.6.1.4.1.3646.1300.7.1.7.1.1.3." + SNMPUtil.strToOid(name);
        
        // If setValues throws, only Refresh is re-enabled; otherwise the outcome arrives later in
        // setResult. The dialog is hidden in both cases.
        try {
            miniDslamUtil.setValues(varOID, comVar, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
	catch(Exception e) {
	    e.printStackTrace();
	    refreshBtn.setEnabled(true);
	    setNormalCursor();
        }
        cfgDlg.setVisible(false);
    }
    
    /**
     * Do config to modify community
     */
    public void modifyCommunity() {
        setBusyCursor();
        setBtnState(false);
        
        // The field is read-only in modify mode and holds the name copied from the chosen row.
        String name = communityTf.getText();
        
        // default communities cannot be modified
        if (name.equals("netman")
            || name.equals("public")) {
            // Unlike the add checks, this rejection also closes the dialog.
            JOptionPane.showConfirmDialog(cfgDlg, "Community " + name + " is not allowed to modify by default!", 
                "Invalid Community modification", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
            setBtnState(true);
            setNormalCursor();
            cfgDlg.setVisible(false);
            return;
        }
        
        int perm = permissionCb.getSelectedIndex();
        int access = perm + 1; // 1: read only 2: read & write
        
        // Only the access-permission column is written; the row's status is left as it is.
        SnmpVar[] comVar = new SnmpVar[1];
        comVar[0] = new SnmpInt(access); // access permission
        
        String[] varOID = new String[1];
        varOID[0] = ".1.3.6.1.4.1.3646.1300.7.1.7.1.1.2." + SNMPUtil.strToOid(name);
        try {
            miniDslamUtil.setValues(varOID, comVar, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
	catch(Exception e) {
	    e.printStackTrace();
	    refreshBtn.setEnabled(true);
	    setNormalCursor();
        }
        cfgDlg.setVisible(false);
    }
    
    /**
     * Do config to delete community
     */
    public void deleteCommunity() {
        setBusyCursor();
        setBtnState(false);
        
        // A second table is read first. For each of its rows, OID components 14 to 17 joined with
        // dots form the label shown in messages, and the first column's value is the community it
        // names; only the first varbind of each row is read.
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.7.1.6.1.1.2",
	    ".1.3.6.1.4.1.3646.1300.7.1.6.1.1.3"
        };
        
        try {
            Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	    // Same stop check as in run, made right after the query returns.
	    if (isThreadStop) {
		return;
	    }
	    
            SnmpVarBind[][] snmpVarBinds = (SnmpVarBind[][])result;
            String[][] data = null;
            
            if(snmpVarBinds != null && snmpVarBinds.length > 0) {
                data = new String[snmpVarBinds.length][2];
                for (int i= 0; i < data.length; i++) {
                    int[] oid = (snmpVarBinds[i][0].getObjectID()).toIntArray();
                    data[i][0] = oid[14] + "." + oid[15] + "." + oid[16] + "." + oid[17];
                    data[i][1] = snmpVarBinds[i][0].getVariable().toString();
                }
            }
	    
	    // Every selected row is checked before anything is sent. The first row that fails aborts
	    // the whole deletion, so nothing is deleted for the other rows either.
	    int rows[] = jTable1.getSelectedRows();
                        
            for (int j = 0; j < rows.length; j++) {
		String comName = jTable1.getValueAt(rows[j], 0).toString();
		// can't delete public and netman
		if (comName.equals("netman") || comName.equals("public")) {
		    JOptionPane.showConfirmDialog(cfgDlg, "Community " + comName + " is not allowed to delete by default!", 
						  "Invalid Community Deletion", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
		
		// can't delete current readComm and readWritecomm
		if (comName.equals(props.getProperty("COMMUNITY")) || comName.equals(props.getProperty("WRITECOMMUNITY"))) {
		    JOptionPane.showConfirmDialog(cfgDlg, "Community " + comName + " is still in use on current device!", 
						  "Invalid Community Deletion", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
		    setBtnState(true);
		    setNormalCursor();
		    return;
		}
		
		
		// can't delete if community configured in trap hosts.
		if (data != null) {
                    for (int i = 0; i < data.length; i++) {
			if (comName.equals(data[i][1])) {
			    JOptionPane.showConfirmDialog(cfgDlg, "Community " + comName + " is still in use on trap host " + data[i][0] + "!", 
							  "Invalid Community Deletion", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
			    setBtnState(true);
			    setNormalCursor();
			    return;
			}
		    }
                }
            }
            
            // Confirmation is asked only after all checks pass; any answer other than Yes restores
            // the buttons and sends nothing.
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
                "Are you sure to delete?", "SNMP Community", 
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
                
                setBtnState(true);
                setNormalCursor();
                return;
            }
            
            // One varbind per selected row, all in a single set, each writing 6 into that row's
            // status column.
            SnmpVar[] comVar = new SnmpVar[rows.length];
            String[] varOID = new String[rows.length];
            
            for (int i = 0; i < rows.length; i++) {
                String comName = jTable1.getValueAt(rows[i], 0).toString();
                
                comVar[i] = new SnmpInt(6); // destroy
                varOID[i] = ".1.3.6.1.4.1.3646.1300.7.1.7.1.1.3." + SNMPUtil.strToOid(comName);
            }
            
            // Same recovery as in addCommunity: if the call throws, only Refresh comes back;
            // otherwise setResult handles the outcome.
            try {
                miniDslamUtil.setValues(varOID, comVar, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
            }
	    catch(Exception e) {
		e.printStackTrace();
		refreshBtn.setEnabled(true);
		setNormalCursor();
            }
	}
	catch(Exception e) {
	    // This catch covers the trap-host query and the checks, with the same recovery as a failed
	    // set.
	    e.printStackTrace();
	    refreshBtn.setEnabled(true);
	    setNormalCursor();
        }
    }
    
    // ------------- Events ---------------
    
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }
    
    public void addBtn_actionPerformed(ActionEvent e) {
        // Resets the form for a new entry. The name field is editable only in add mode, since the
        // name forms the row index.
        actionType = ADD;
        communityTf.setEditable(true);
        communityTf.setText("");
        permissionCb.setSelectedIndex(0);
        initCfgDialog();
        cfgDlg.setTitle("Add Snmp Community Configuration");
        cfgDlg.setVisible(true);
    }
    
    public void modifyBtn_actionPerformed(ActionEvent e) {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
	// With an empty table a warning is shown and no dialog opens.
	if (model.getRowCount() == 0) {
	    JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No data is available!", 
		"SNMP Community Configuration", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
	    return;
	}
	    
        // Uses the current selection; with no row selected nothing is opened.
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            return;
        }
        
        actionType = MODIFY;
        communityTf.setEditable(false);
        communityTf.setText(jTable1.getValueAt(row, 0).toString());
        // Picks the combo item whose text equals the table cell, which works because run writes
        // the same two strings the combo holds.
        permissionCb.setSelectedItem(jTable1.getValueAt(row, 1).toString());
        initCfgDialog();
        cfgDlg.setTitle("Modify Snmp Community Configuration");
        cfgDlg.setVisible(true);
    }
    
    public void deleteBtn_actionPerformed(ActionEvent e) {
        deleteCommunity();
    }
    
    public void commitBtn_actionPerformed(ActionEvent e) {
        // A one-off CommitDialog is built with the same parameter object and destroyed as soon as
        // commit returns.
        CommitDialog cmitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
        cmitDlg.setParameterObject(po);
        cmitDlg.commit();
        cmitDlg.destroy();
    }
    
    public void okBtn_actionPerformed(ActionEvent e) {
        

        // actionType was set by whichever handler opened the dialog, so OK runs the matching
        // operation.
        if (actionType == ADD) {
            addCommunity();
        }
        else if (actionType == MODIFY) {
            modifyCommunity();
        }
    }
    
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }
    
    public void jTable1_mouseClicked(MouseEvent e) {
        // A single left click enables Modify and Delete. A double click opens the modify dialog
        // for the row under the pointer, but only while Modify is enabled, which the first left
        // click of the pair does.
        if (e.getClickCount() == 1
            && e.getButton() == MouseEvent.BUTTON1) {
            modifyBtn.setEnabled(true);
	    deleteBtn.setEnabled(true);
        }
        else if (e.getClickCount() >= 2
            && modifyBtn.isEnabled()) {
            
            int row = jTable1.rowAtPoint(e.getPoint());
            
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();

            actionType = MODIFY;
            communityTf.setEditable(false);
            communityTf.setText(jTable1.getValueAt(row, 0).toString());
            permissionCb.setSelectedItem(jTable1.getValueAt(row, 1).toString());
            initCfgDialog();
            cfgDlg.setTitle("Modify SNMP Community Configuration");
            cfgDlg.setVisible(true);
        }
    }
    
    public void exportBtn_actionPerformed(ActionEvent e) {
        // Builds a Vector whose element 0 holds the column names and whose later elements are the
        // model's own row Vectors, added without copying; with 3 rows it has 4 elements.
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "SNMP Community Configuration");
        exportDialog.addDefaultExportHeader(props);
        
	DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
	
	Vector dataVector = model.getDataVector();
	Vector data = new Vector();
	

	Vector columnIdentifiers = new Vector();
	for (int i=0; i<model.getColumnCount(); i++) {
	    columnIdentifiers.add(model.getColumnName(i));
	}
	
	data.add(0, columnIdentifiers);

	for (int i=0; i<dataVector.size(); i++) {
	    data.add(i+1, dataVector.get(i));
	}
        
        exportDialog.setExportData(data);
        exportDialog.setVisible(true);
        
    }
    
    /**
     * Enter released on a focused, enabled button calls doClick, which runs the same action
     * handler as a mouse click; the key handlers below follow the same pattern.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }
    
    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }
    
    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }
    
    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            deleteBtn.doClick();
    }
    
    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }
    
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }
    
    void okBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
            okBtn.doClick();
    }
    
    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
            cancelBtn.doClick();
    }
}
