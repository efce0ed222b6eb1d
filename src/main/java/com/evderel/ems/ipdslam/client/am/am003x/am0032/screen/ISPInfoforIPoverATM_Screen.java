/*
 * Shows a device table of next-hop entries (name, IP, VLAN, MAC address, status) in a Swing panel
 * and adds or deletes entries over SNMP. setProperties and then customInit must be called first.
 * customInit starts a background thread that runs run(), which reads the table columns listed in
 * queryOIDList and fills jTable1, rebuilding each row's name from its OID index. Add opens a modal
 * dialog whose OK button calls configure(), and Delete calls delete(); both send SNMP sets through
 * miniDslamUtil. The result of each set comes back in setResult, which restores the buttons and
 * starts a fresh query. Buttons are disabled and the cursor is busy while work is in progress;
 * run, setResult or the early-exit paths restore them.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class ISPInfoforIPoverATM_Screen extends JPanel implements CustomInterface,
        Runnable,
        ConfigResultListener {
    /**
     * Used by exportBtn_actionPerformed for its default export headers. setProperties also loads
     * it into po, so it must be set before customInit hands po on.
     */
    Properties props = null;
    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir +
                                     "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir +
                                     "/icons/Disable.png");
    /**
     * startQueryThread clears this flag and stopQueryThread sets it. run reads it once, before it
     * sends its query, so a stop only prevents a query that has not yet gone out.
     */
    boolean isThreadStop = false;
    /**
     * Loaded from the properties in setProperties and shared by miniDslamUtil and by each
     * CommitDialog that commitBtn creates.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * The order of these OIDs fixes the positions run reads in each result row: 0 is the next-hop
     * IP, 1 the VLAN, 2 the MAC and 3 the status. The name column is not queried because run
     * rebuilds the name from the OID index.
     */
    private String[] queryOIDList = { ".1.3.6.1.4.1.3646.1300.100.6.1.1.2", // NextHop IP
                                      ".1.3.6.1.4.1.3646.1300.100.6.1.1.4", // VLAN ID
                                      ".1.3.6.1.4.1.3646.1300.100.6.1.1.3", // ATM LAN MAC
                                      ".1.3.6.1.4.1.3646.1300.100.6.1.1.5" }; // RowStatus
    private String[] configOidList = {
            ".1.3.6.1.4.1.3646.1300.100.6.1.1.1", // NextHop Name
            ".1.3.6.1.4.1.3646.1300.100.6.1.1.2", // NextHop IP
            ".1.3.6.1.4.1.3646.1300.100.6.1.1.4", // VLAN ID
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
            new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JTable jTable1 = new JTable();
    JPanel cfgPanel = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton cancelCfgBtn = new JButton();
    JButton okCfgBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(0, Color.white,
            new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Next-hop Informaition"); //NextHop Information
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
    /**
     * Stays null until customInit creates it with the panel's frame as owner.
     * addBtn_actionPerformed, configure and cancelCfgBtn_actionPerformed all dereference it, so
     * they need customInit to have run first.
     */
    JDialog cfgDlg = null;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton commitBtn = new JButton();

    /**
     * Builds the UI with a null applet, and that null is what jbInit passes to SNMPUtil; main uses
     * this constructor.
     */
    public ISPInfoforIPoverATM_Screen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ISPInfoforIPoverATM_Screen(Applet applet) {

        // The applet must be stored before jbInit, because jbInit passes it to the SNMPUtil
        // constructor, and commitBtn later passes it to CommitDialog.
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wires each button to its action and key adapters. It lays out the main panel with the table
     * in the centre and the buttons at the bottom, and the dialog panel as three label and field
     * rows on a grid. It then creates miniDslamUtil and registers this panel as its config result
     * listener, which is how setResult is reached after a set.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new
                ISPInfoforIPoverATM_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
         refreshBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
         deleteBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new
                ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ISPInfoforIPoverATM_Screen_addBtn_actionAdapter(this));
      
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        cfgPanel.setLayout(borderLayout3);
        cancelCfgBtn.setText("Cancel");
        cancelCfgBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_cancelCfgBtn_keyAdapter(this));
        cancelCfgBtn.addActionListener(new
                ISPInfoforIPoverATM_Screen_cancelCfgBtn_actionAdapter(this));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_okCfgBtn_keyAdapter(this));
        okCfgBtn.addActionListener(new
                ISPInfoforIPoverATM_Screen_okCfgBtn_actionAdapter(this));
    
        jPanel3.setLayout(gridBagLayout1);
        jPanel3.setBorder(border3);
        jPanel4.setBorder(border1);
        jLabel1.setText("Name: "); //Name
        jLabel2.setText("IP Address: "); //NextHop IP Address
        jLabel3.setText("VLAN ID: "); //VLAN ID
        jTextField1.setPreferredSize(new Dimension(100, 24));
        jTextField1.setText("");
        ipAddressField1.setPreferredSize(new Dimension(100, 24));
        jSpinner1.setPreferredSize(new Dimension(100, 24));
        jTable1.addFocusListener(new ISPInfoforIPoverATM_Screen_jTable1_focusAdapter(this));
        commitBtn.setToolTipText("");
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
                ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        cfgPanel.add(jPanel3, java.awt.BorderLayout.CENTER);
        cfgPanel.add(jPanel4, java.awt.BorderLayout.SOUTH);
        jPanel4.add(okCfgBtn, null);
        jPanel4.add(cancelCfgBtn, null);
        jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(15, 15, 71, 15), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(15, 15, 6, 0), 0, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(64, 45, 0, 30), 132, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(64, 15, 0, 26), 0, 0));
        jPanel3.add(ipAddressField1, new GridBagConstraints(1, 1, 1, 1, 1.0,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(15, 45, 0, 30), 132, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(15, 45, 65, 30), 132, 0));
        // Delete starts disabled; only jTable1_focusGained enables it, and only when a row is
        // selected.
        deleteBtn.setEnabled(false);
        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);

        // Registering the listener connects the asynchronous outcome of every setValues call in
        // delete and configure to setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor () {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor () {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState (boolean state) {
        deleteBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        addBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    /**
     * Adds the shared cfgPanel to the dialog. Because the dialog is modal, setVisible(true) in
     * addBtn_actionPerformed blocks until the dialog is hidden. The fixed 400 by 350 size set
     * after pack replaces the packed size.
     */
    void initCfgDialog () {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400, 350);
    }

    /**
     * Installs a model that refuses all cell edits, so the table is display-only and changes go
     * only through the dialog and SNMP. The column renderers and widths are applied to jTable1
     * rather than to the argument, so this works as intended only when it is called with jTable1,
     * as jbInit does.
     */
    void initTable (JTable table) {

        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable (int row, int column) {
                return false;
            }
        });
        DefaultTableModel defaultTableModel1 = (DefaultTableModel) table.
                                               getModel();
        defaultTableModel1.addColumn("No.");
        defaultTableModel1.addColumn("Next-hop Name");
        defaultTableModel1.addColumn("Next-hop IP");
        defaultTableModel1.addColumn("VLAN");
        defaultTableModel1.addColumn("MAC Address");
        defaultTableModel1.addColumn("Status");

        // Index 5 is the Status column, which gets the admin-status renderer; every other column
        // uses the multi-colour renderer.
        for (int i = 0; i < jTable1.getColumnCount(); i++) {

           if (i == 5) // Status
              jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
           else
              jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        // Only No., Next-hop IP and VLAN have fixed widths; the name, MAC and status columns share
        // the remaining width.
        jTable1.getColumn("No.").setMaxWidth(60); // No.
        jTable1.getColumn("No.").setPreferredWidth(60); // No.
        jTable1.getColumn("Next-hop IP").setMaxWidth(100);
        jTable1.getColumn("Next-hop IP").setPreferredWidth(100);
        jTable1.getColumn("VLAN").setMaxWidth(100);
        jTable1.getColumn("VLAN").setPreferredWidth(100);
    }

    /**
     * Setting the row count to zero drops every row, which makes run's row numbering start again
     * at 1.
     */
    public void clearScreen () {
        DefaultTableModel defaultTableModel = (DefaultTableModel) jTable1.
                                              getModel();
        defaultTableModel.setRowCount(0);
    }

    public void setProperties (Properties props) {
        this.props = props;
        // customInit later gives po to miniDslamUtil, so this call has to come first for queries
        // and sets to use these parameters.
        po.setParameters(props);
    }

    /**
     * Ignores its applet argument; the one passed to the constructor is used. The dialog is
     * created here rather than in jbInit, because UIUtil.getFrame needs the panel to already be
     * placed in a frame. The first query is started at the end.
     */
    public void customInit (Applet applet) {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        startQueryThread();
    }

    /**
     * Removes the listeners from both the main panel and the dialog panel, asks the query thread
     * to stop, and then releases the SNMP resources held by miniDslamUtil.
     */
    public void destroy () {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();

        miniDslamUtil.releaseResources();
    }

    /**
     * Runs on the query thread. It disables the buttons, empties the table, reads all the rows in
     * one multi-row query, turns each row of bindings into six display columns and appends it,
     * then restores the buttons and the cursor.
     */
    public void run () {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean isQueryValid = false;
        try {
            // Checked once, after the table has already been cleared; a stop requested later does
            // not interrupt the query.
            if (isThreadStop) {
                return;
            }
            // Each element of the result is one device row, holding one binding per entry in
            // queryOIDList, in that order.
            Object result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // On a null or SnmpNull result, a timeout or error message is shown. If an error
            // string exists, the method returns at once with only Refresh enabled and the busy
            // cursor still set, because the return skips the restore code at the end. Without an
            // error string it falls through: a null result adds no rows, and an SnmpNull fails the
            // cast below and is caught.
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
                isQueryValid = true;

            }
            SnmpVarBind[][] bindings = (SnmpVarBind[][]) result;
            Object[][] data = (Object[][]) null;

            if (bindings != null && bindings.length > 0) {
                // Six slots per row, matching the six table columns from initTable.
                data = new Object[bindings.length][6];

                for (int i = 0; i < data.length; i++) {
                	// Binding 3 is the status: the value "1" is shown as Enable and any other
                	// value as Disable.
                	if (bindings[i][3].getVariable().toString().equals("1"))
                		data[i][5] = "Enable";
                	else 
                		data[i][5] = "Disable";
                	
                	// Rows are appended one at a time after clearScreen, so the current row count
                	// plus one numbers them 1, 2, 3 and so on.
                	data[i][0] = String.valueOf((jTable1.getRowCount() + 1));
                	// The next-hop name is encoded in the OID index after the table column prefix
                	int[] oidInt = bindings[i][0].getObjectID().toIntArray();
                	String Name = "";
                	// The first 13 components belong to the IP column's own OID
                	// (1.3.6.1.4.1.3646.1300.100.6.1.1.2), so the components from index 13 onward
                	// are the row index. Each one is cast to byte and then to char, so an index
                	// ending in 65.66.67 becomes the name "ABC".
                	for (int j = 13; j < oidInt.length; j++)
                		Name +=  String.valueOf((char) (byte) oidInt[j]);
                	data[i][1] = Name;
                    data[i][2] = bindings[i][0].getVariable().toString(); // IP Address
                    data[i][3] = bindings[i][1].getVariable().toString(); // VLAN ID

                    // Reads the first six characters of the MAC value's string form and turns each
                    // character code into lowercase hex, padded to two digits. For example, codes
                    // 0, 10 and 255 give "00", "0a" and "ff", so the result looks like
                    // "00-0a-ff-...". A value shorter than six characters throws here, which ends
                    // the fill for this row and all later rows.
                    String[] strMac = new String[6];
                	for (int j = 0; j < 6; j++)
                	{
                		strMac[j] = Integer.toHexString(bindings[i][2].getVariable().toString().charAt(j));
                		if (strMac[j].length() == 1) 
                			strMac[j] = "0" + strMac[j];
                	}
                	data[i][4] = strMac[0] + "-" + strMac[1] + "-" + strMac[2] + "-" + strMac[3] + "-" + strMac[4] + "-" + strMac[5]; // ATM Lan MAC

                    if (data != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable1.
                                                  getModel();
                        model.addRow(data[i]);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (! isQueryValid)
        {
        	refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
        else 
        {
        	refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
        
        // With exactly four rows in the table Add is disabled, otherwise it is enabled. This
        // overrides the enable just above. Delete is not touched here; it stays disabled until a
        // table row is selected.
        if(jTable1.getRowCount() == 4)
        	addBtn.setEnabled(false);
        else
        	addBtn.setEnabled(true);

        setNormalCursor();
        refreshBtn.requestFocus();
    }

    /**
     * Called through ConfigResultListener after a setValues from delete or configure completes. It
     * re-enables every button except Delete and reports a failed set either as a timeout or
     * through the per-result dialog. In every case it then starts a new query, so the table shows
     * the device's state after the change.
     */
    public void setResult (ConfigResultEvent ce) {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);

        Vector result = SNMPUtil.getConfigResult(ce);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }

        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Each call starts a new thread running run. A thread that is already running is not stopped;
     * only the reference is replaced, so two fills can overlap.
     */
    public void startQueryThread(){
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the flag and interrupts the thread. run reads the flag only before its query, so a
     * query already sent still completes and fills the table.
     */
    public void stopQueryThread(){
        isThreadStop = true;
        if(queryThread != null){
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Standalone check: shows the panel in a frame that exits on close, then passes the panel to
     * SNMPUtil.initForTest.
     */
    public static void main (String[] args) {
        JFrame jFrame = new JFrame();
        jFrame.setTitle("ISP Infomation for IP over ATM Test");
        jFrame.setSize(400, 360);
        ISPInfoforIPoverATM_Screen isPforIpoverATM_Screen1 = new
                ISPInfoforIPoverATM_Screen();
        jFrame.getContentPane().add(isPforIpoverATM_Screen1);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
        SNMPUtil.initForTest(isPforIpoverATM_Screen1);
    }

    public void addBtn_actionPerformed (ActionEvent e) {	
    	
    	jTextField1.setText ("");
    	ipAddressField1.setText ("0.0.0.0");
    	jSpinner1.setValue(new Integer(1));
        cfgDlg.setTitle("Add Next-hop Infomation for IP over ATM");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }
    
    public void deleteBtn_actionPerformed(ActionEvent e) {    	
        delete ();
    }
    
    /**
     * Asks for confirmation, then refuses if the selected name is still in use. Otherwise it
     * writes the value 6 to the row's status column, and the outcome arrives in setResult.
     */
    public void delete () {
    	 if (JOptionPane.showConfirmDialog (UIUtil.getFrame(this),
                 "Are you sure to delete?",
                 "Next-hop Information", JOptionPane.YES_NO_OPTION,
                 JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
         {     	
    	 setBusyCursor();
         setBtnState(false);
         // The name is taken from column 1 of the selected row. Delete is normally enabled only
         // while a row is selected, through the table focus handlers.
         int row = jTable1.getSelectedRow();
         String name = jTable1.getValueAt(row, 1).toString();
         
         SnmpVar[] values = null;
         // The target row is indexed by the name as encoded by strToOid, the same index that run
         // turns back into a name.
         SnmpInt val1 = new SnmpInt(6);
         values = new SnmpVar[] {val1};            
         String[] oids = {
                 ".1.3.6.1.4.1.3646.1300.100.6.1.1.5." + SNMPUtil.strToOid(name), // NextHop Name RowStatus
         };
         
        try {
        	 // Reads column .11.1.1.7 across every row of another table. If any value equals the
        	 // name, the delete is refused with the message shown, and every button except Delete
        	 // is restored, because setBtnState(false) ran above.
        	 Object rs = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.11.1.1.7", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	 if (rs != null && !(rs instanceof SnmpNull)){
        		 SnmpVarBind[][] result1 = (SnmpVarBind[][]) rs;
        		 if (result1 != null && result1.length > 0) {
        			 for (int i = 0; i < result1.length; i++){
        				 if(result1[i][0].getVariable().toString().equals(name)){
        					 JOptionPane.showMessageDialog (UIUtil.getWindow(this), 
        							 "Failed to delete data. It is still used on PVC.");
        					 refreshBtn.setEnabled(true);
        					 addBtn.setEnabled(true);
        					 commitBtn.setEnabled(true);
        					 exportBtn.setEnabled(true);
        					 setNormalCursor();
        					 return;
        				 }
        			 }      		 		
        		 }        		
        	 }
        	 else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        		 SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                         0);
        		 refreshBtn.setEnabled(true);
        		 setNormalCursor(); 
        		 return;
        	 }
        	// The set completes asynchronously; setResult then restores the buttons and reloads
        	// the table.
        	miniDslamUtil.setValues(oids, values,
                                    SNMPUtil.SET_MULTIPLE_VALUE,
                                    "Next-hop Information Delete");
            }
        	catch (Exception ex) {
        		// Only the cursor is reset here; the buttons stay disabled until the next refresh.
        		setNormalCursor();
            }
         }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {      
       startQueryThread();

    }

    /**
     * Builds a list whose first element is the vector of column names and whose following elements
     * are the model's row vectors in table order, so three table rows give four entries. The list
     * is passed to the shared ExportDialog instance, which is then shown.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {

        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title", "Next-hop Information");
        exportDlg.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector colData = model.getDataVector();

        Vector expData = new Vector();
        Vector colNameData = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            colNameData.add(model.getColumnName(i));
        }
        expData.add(0, colNameData);

        for (int i = 0; i < colData.size(); i++) {

            expData.add(i + 1, colData.get(i));
        }
        exportDlg.setExportData(expData);

        exportDlg.setVisible(true);
    }

    public void configure () {
    	
    	if (jTextField1.getText ().equals(""))
        {
            JOptionPane.showConfirmDialog (UIUtil.getWindow(cfgPanel),
                                           "Please enter the name!", 
                                           "Next-hop Information",
                                           JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.WARNING_MESSAGE, null);
            
            return;
        }
        
    	else if(jTextField1.getText ().length() > 32)
        {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        			"Next-hop name is too long! Its proper length must be no more than 32.",
        			"Invalid Next-hop name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
    	else if(Integer.parseInt(ipAddressField1.getText ().split("\\.")[3]) == 0)
    	{
    		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        			"IP Address is invalid, please input right ip address!",
        			"Invalid IP Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    		return;
    	}
    	
        // A name or IP that matches column 1 or column 2 of any row currently shown is refused
        // before anything is sent. An existing name that is not shown is still caught by the
        // device query below; an existing IP is not.
        if(jTable1.getRowCount () > 0)
        {
        	for (int i = 0; i < jTable1.getRowCount (); i ++)
        	{
        		if (jTextField1.getText ().toString().equals (jTable1.getValueAt (i, 1).toString()) )
        		{

        			JOptionPane.showConfirmDialog (UIUtil.getWindow(cfgPanel),
                                                   "The name has existed!", 
                                                   "Next-hop Information",
                                                   JOptionPane.DEFAULT_OPTION,
                                                   JOptionPane.WARNING_MESSAGE, null);
        			return;
        		}
        		if (ipAddressField1.getText ().toString().equals (jTable1.getValueAt (i, 2).toString()) )
        		{
        			JOptionPane.showConfirmDialog (UIUtil.getWindow(cfgPanel),
                                                   "The IP has existed!", 
                                                   "Next-hop Information",
                                                   JOptionPane.DEFAULT_OPTION,
                                                   JOptionPane.WARNING_MESSAGE, null);
        			return;
        		} 		
        	}
        }
        
        // From here the buttons stay disabled until setResult, the existing-name branch or the
        // next query restores them.
        setBusyCursor();
        setBtnState(false);
   
        String name = jTextField1.getText();
        // The same strToOid encoding of the name is the row index for this read and for the three
        // sets below.
        String isName = ".1.3.6.1.4.1.3646.1300.100.6.1.1.1." + SNMPUtil.strToOid(name);
        // The name column is read first; a null result means no row with this index exists, and
        // only then is the row created. If a row exists, nothing is sent, a warning is shown, the
        // buttons are restored and the dialog stays open.
        Object result = miniDslamUtil.queryValues(isName);
        if (result == null)
        {
        	String ip = ipAddressField1.getText();
            // For an Integer value, hashCode returns the int itself, so a spinner value of 100 is
            // sent as 100.
            int vlan = jSpinner1.getValue().hashCode();
            SnmpVar[] values = null;
            SnmpIpAddress val1 = new SnmpIpAddress (ip);
            SnmpInt val2 = new SnmpInt(vlan);
            // One set writes the IP, the VLAN and the status of the new row together. The status
            // gets 1, the value run displays as Enable.
            SnmpInt val3 = new SnmpInt(1);
            values = new SnmpVar[] {val1, val2, val3};
            String[] oids = {
                    ".1.3.6.1.4.1.3646.1300.100.6.1.1.2." + SNMPUtil.strToOid(name), // NextHop IP
                    ".1.3.6.1.4.1.3646.1300.100.6.1.1.4." + SNMPUtil.strToOid(name), // VLAN ID
                    ".1.3.6.1.4.1.3646.1300.100.6.1.1.5." + SNMPUtil.strToOid(name), // Status
            };
           try {
                miniDslamUtil.setValues(oids, values,
                                        SNMPUtil.SET_MULTIPLE_VALUE,
                                        "Next-hop Information Add");
            }
            catch (Exception ex){
                // A throw resets only the cursor, so the buttons stay disabled and no setResult
                // call follows to restore them.
                setNormalCursor();
            }
            // The dialog is hidden whether or not setValues threw.
            cfgDlg.setVisible(false);
        }
        else
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The name has existed!", "Next-hop Information", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            commitBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    public void okCfgBtn_actionPerformed (ActionEvent e) {

            // OK only delegates to configure, which hides the dialog itself, and only on the path
            // that sends the set.
            configure();
    }

    public void cancelCfgBtn_actionPerformed (ActionEvent e) {

        cfgDlg.setVisible(false);
    }

    /**
     * A selected row enables Delete whenever the table gains focus. With no selection the button
     * is left unchanged.
     */
    public void jTable1_focusGained (FocusEvent e) {

        int i = jTable1.getSelectedRow();
        if (i == -1) {
            ;
        } else {
            deleteBtn.setEnabled(true);
            
        }
    }

    /**
     * Delete is disabled only when focus leaves the table with no row selected, so it stays
     * enabled while focus moves from a selected row to the Delete button.
     */
    public void jTable1_focusLost (FocusEvent e) {

        int i = jTable1.getSelectedRow();
        if (i == -1) {
            deleteBtn.setEnabled(false);
        }
    }

    /**
     * Runs a commit through a new CommitDialog that shares po, then destroys the dialog. The table
     * is not refreshed afterwards.
     */
    public void commitBtn_actionPerformed (ActionEvent e) {
       CommitDialog commit = new CommitDialog (UIUtil.getFrame(this), applet);
       commit.setParameterObject(po);
       commit.commit();
       commit.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
    	// Key code 10 on an enabled button calls doClick, which runs the same action listener as a
    	// mouse click. The key handlers below follow the same pattern for the other buttons.
    	if ((e.getKeyCode() == 10) && refreshBtn.isEnabled()) {
           refreshBtn.doClick();
       }
    }
    
    void addBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == 10) && addBtn.isEnabled()) {
            addBtn.doClick();
        }
     }
    
    void deleteBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == 10) && deleteBtn.isEnabled()) {
        	deleteBtn.doClick();
        }
     }
    
    void commitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == 10) && commitBtn.isEnabled()) {
        	commitBtn.doClick();
        }
     }
    
    void exportBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == 10) && exportBtn.isEnabled()) {
        	exportBtn.doClick();
        }
     }
    
    void okCfgBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == 10) && okCfgBtn.isEnabled()) {
        	okCfgBtn.doClick();
        	}
     }
    
    void cancelCfgBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == 10) && cancelCfgBtn.isEnabled()) {
        	cancelCfgBtn.doClick();
        	}
     }
    
    // Focus, mouse and key handling for the parts of an IP address field
    static class IPAddressField_IPAddressField_conn extends MouseAdapter
            implements FocusListener, Serializable, KeyListener {

		/**
		 * The text field for a single part of the address, whose text is selected on focus or on a
		 * double click.
		 */
		private JTextField textField = null;
        /**
         * Holds the address parts in order; keyReleased casts the entry at order and at order + 1
         * to JTextField.
         */
        private Vector ipAddressFieldVec = null;
        private boolean isSelectAll = true;
        /**
         * The position of this part in ipAddressFieldVec. The value 3 marks the last part, from
         * which focus does not move on.
         */
        private int order = 0;
        private final ISPInfoforIPoverATM_Screen screen;

        public IPAddressField_IPAddressField_conn (ISPInfoforIPoverATM_Screen screen, JTextField tf, Vector vec,
                                                  int order) {
        	this.screen = screen;
            this.textField = tf;
            this.ipAddressFieldVec = vec;
            this.order = order;
        }

        public void focusGained (FocusEvent e) {
            // Selecting all the text on focus means typing replaces the whole part rather than
            // inserting into it.
            textField.selectAll();
        }

        public void focusLost (FocusEvent e) {

        }

        public void mouseClicked (MouseEvent e) {
            // A click count of two or more selects the whole part, matching the behaviour on
            // focus.
            if (e.getClickCount () >= 2) {
                textField.selectAll ();
            }

        }

        public void mousePressed (MouseEvent e) {

        }

        public void mouseExited (MouseEvent e) {

        }

        public void keyPressed (KeyEvent e) {
            
        }

        public void keyReleased (KeyEvent e) {
        	// When a period or keypad decimal is released while this part's field has focus, and
        	// this is not part 3, focus moves to the next part.
        	if (((e.getKeyCode() == KeyEvent.VK_DECIMAL) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) && ((JTextField)ipAddressFieldVec.get (order)).hasFocus () && (order != 3))
             {
                   ((JTextField)ipAddressFieldVec.get (order + 1)).requestFocus();
             }
}
       		

		public void keyTyped(KeyEvent e) {

		}
	}



}
