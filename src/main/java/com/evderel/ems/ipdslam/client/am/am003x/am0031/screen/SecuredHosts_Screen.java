/*
 * Shows and edits a device's secured-host list over SNMP: a global administrative state plus a
 * table of address ranges, each with a set of allowed services. A background thread started by
 * customInit, Refresh or a successful set runs run(), which reads the state and the table rows and
 * fills the screen. Two modal dialogs, one for the state and one for a single row, send SNMP sets
 * through the shared SNMPUtil. The result of each set comes back to setResult, which reports a
 * failure or starts a new query so the table shows what the device now holds. Callers are expected
 * to construct the panel, call setProperties and customInit, and finally destroy.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

/**
 * Panel that is also the Runnable for its own query thread and the ConfigResultListener that
 * SNMPUtil calls after each set.
 */
public class SecuredHosts_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {
    Properties props = null;
    /**
     * Filled from setProperties and handed to the SNMP helper in customInit, so both share the
     * same parameter object.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in jbInit and used for every query and set, so it exists even before customInit
     * runs.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds only the most recently started query thread, which is the one stopQueryThread
     * interrupts.
     */
    private Thread queryThread = null;
    /**
     * Stays null until customInit runs, so Change State, and likewise Modify with the dialog
     * below, must not be used before then.
     */
    private JDialog dlg0 = null;
    private JDialog dlg1 = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1;
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JTextField jTextField1 = new JTextField();
    JButton changeBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    JPanel changeStatePanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    Border border2;
    Border border3;
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JButton jButton3 = new JButton();
    JButton jButton4 = new JButton();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    CustomIPAddressField ipAddressField2 = new CustomIPAddressField();
    JLabel jLabel4 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Leaves applet null, so the SNMP helper built in jbInit is created with a null applet; main
     * uses this form.
     */
    public SecuredHosts_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SecuredHosts_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {
        // Builds the main view and also the content of both dialogs; changeStatePanel and cfgPanel
        // are only attached to dialogs later, in initCfgDialog.
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        border3 =
        new TitledBorder(border2, "Secured Host Administrative State");
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        jLabel1.setText("Secured Host Administrative State: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jTextField1.setPreferredSize(new Dimension(150, 24));
        jTextField1.setEditable(false);
        changeBtn.setText("Change State");
        changeBtn.addActionListener(new SecuredHosts_Screen_changeBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new SecuredHosts_Screen_modifyBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SecuredHosts_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new SecuredHosts_Screen_refreshBtn_actionAdapter(this));
        changeStatePanel.setLayout(borderLayout3);
        jPanel5.setBorder(border1);
        jPanel4.setBorder(border3);
        jPanel4.setLayout(gridBagLayout1);
        jButton1.setText("OK");
        jButton1.addActionListener(new SecuredHosts_Screen_jButton1_actionAdapter(this));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new SecuredHosts_Screen_jButton2_actionAdapter(this));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        cfgPanel.setLayout(borderLayout4);
        jPanel7.setBorder(border1);
        jPanel6.setBorder(border1);
        jPanel6.setLayout(gridBagLayout2);
        jButton3.setText("OK");
        jButton3.addActionListener(new SecuredHosts_Screen_jButton3_actionAdapter(this));
        jButton4.setText("Cancel");
        jButton4.addActionListener(new SecuredHosts_Screen_jButton4_actionAdapter(this));
        jLabel2.setText("From IP Address: ");
        jLabel3.setText("To IP Address: ");
        jLabel4.setText("Authorized Services: ");
        jCheckBox1.setToolTipText("");
        jCheckBox1.setText("SNMP");
        jCheckBox2.setText("Telnet");
        jCheckBox3.setText("FTP");
        jCheckBox4.setText("TFTP");
        jTable1.addMouseListener(new SecuredHosts_Screen_jTable1_mouseAdapter(this));
        jTable1.addFocusListener(new SecuredHosts_Screen_jTable1_focusAdapter(this));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(changeBtn, null);
        jPanel3.add(modifyBtn, null);
        jPanel3.add(exportBtn, null);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jTextField1, null);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        changeStatePanel.add(jPanel4, BorderLayout.CENTER);
        changeStatePanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(jButton1, null);
        jPanel5.add(jButton2, null);
        // The two radio buttons share one group, so selecting one clears the other.
        buttonGroup1.add(jRadioButton2);
        jPanel4.add(jRadioButton2,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(44, 52, 74, 98), 0, 0));
        jPanel4.add(jRadioButton1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(44, 92, 74, 0), 0, 0));
        buttonGroup1.add(jRadioButton1);
        cfgPanel.add(jPanel6, BorderLayout.CENTER);
        cfgPanel.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jButton3, null);
        jPanel7.add(jButton4, null);
        jPanel6.add(jLabel2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(28, 32, 0, 15), 0, 0));
        jPanel6.add(jLabel3,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(23, 32, 0, 30), 0, 0));
        jPanel6.add(jLabel4,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(22, 32, 0, 0), 0, 0));
        // The four service boxes sit in a 2x2 grid: SNMP and Telnet on row 2, FTP and TFTP on row
        // 3, in columns 1 and 2.
        jPanel6.add(jCheckBox1,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(18, 15, 0, 0), 0, 0));
        jPanel6.add(jCheckBox3,
                    new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(11, 15, 15, 12), 0, 0));
        jPanel6.add(jCheckBox4,
                    new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(11, 48, 15, 62), 0, 0));
        jPanel6.add(jCheckBox2,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(18, 48, 0, 58), 0, 0));
        // The address fields span columns 1 and 2 and take extra width; the negative ipad values
        // shrink their preferred size.
        jPanel6.add(ipAddressField1,
                    new GridBagConstraints(1, 0, 2, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(28, 15, 0, 30), -72, -25));
        jPanel6.add(ipAddressField2,
                    new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(20, 15, 0, 30), -72, -25));
        initTable(jTable1);
        // The dialog panels are not children of this panel, so they need their own font pass.
        UIUtil.setAllComponentFont(changeStatePanel);
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registering this panel is how setResult gets called once an asynchronous set finishes.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a model that refuses all edits, so rows change only through run() and the Modify
     * dialog. Column order matters: run() fills the columns by position, and modify() reads column
     * 0 as the SNMP row index.
     */
    void initTable(MultiColorTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
               return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("Index");
        model.addColumn("From IP Address");
        model.addColumn("To IP Address");
        model.addColumn("Authorized Services");
        model.addColumn("Status");
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Walks the panel tree depth first and appends every JTextField it finds to the caller's
     * vector, recursing into nested JPanels; other containers are not searched.
     */
    public void getIPAddressField(JPanel panel, Vector allField) {
    	for(int i=0; i<panel.getComponentCount(); ++i) {
            Component component = panel.getComponent(i);
            if(component instanceof JTextField) {
            	allField.add((JTextField)component);
            }
            else if(component instanceof JPanel) {
            	getIPAddressField((JPanel)component, allField);
            }
        }
    }

    /**
     * Creates the two dialogs owned by this panel's frame, so it needs the panel to be in a window
     * already, then starts the first query.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        dlg0 = new JDialog(UIUtil.getFrame(this));
        dlg1 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        startQueryThread();
    }

    void initCfgDialog() {
        // Both dialogs are modal, so setVisible(true) in the button handlers blocks until OK or
        // Cancel hides them.
        dlg0.getContentPane().add(changeStatePanel);
        dlg0.setModal(true);
        dlg0.pack();
        dlg0.setTitle("Change Administrative State");
        dlg1.getContentPane().add(cfgPanel);
        dlg1.setModal(true);
        dlg1.pack();
        dlg1.setTitle("Modify Secured Hosts");
        // The explicit size replaces the packed size for the modify dialog.
        dlg1.setSize( 400, 400 );
    }

    /**
     * Detaches the listeners from the buttons and the table, interrupts the query thread and then
     * releases the SNMP helper's resources.
     */
    public void destroy() {
        RemoveListener.removeButtonListener(jButton1);
        RemoveListener.removeButtonListener(jButton2);
        RemoveListener.removeButtonListener(jButton3);
        RemoveListener.removeButtonListener(jButton4);
        RemoveListener.removeButtonListener(changeBtn);
        RemoveListener.removeButtonListener(modifyBtn);
        RemoveListener.removeButtonListener(exportBtn);
        RemoveListener.removeButtonListener(refreshBtn);
        RemoveListener.removeTableListener(jTable1);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void run() {
        // Disables every button while the query runs, so no second query or set can start from the
        // UI partway through.
        setBusyCursor();
        setBtnState( false );
        clearScreen();
        // Reads the single scalar for the global administrative state first; if that fails, the
        // table is not queried at all.
        String[] OIDs0 = { ".1.3.6.1.4.1.3646.1300.6.1.24.1.0" };
        Object result0 = miniDslamUtil.queryValues(OIDs0,
                SNMPUtil.QUERY_TYPE_MULTI);
        // On failure a timeout gets a fixed message, another error shows the helper's error string
        // if there is one, and otherwise nothing is shown. Only Refresh is re-enabled so the user
        // can retry.
        if(result0 == null || result0 instanceof SnmpNull) {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            	SNMPUtil.showStatus(UIUtil.getFrame(this),
                                                     "Query Result",
                                                     "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                     0);
            } else if(miniDslamUtil.getLastErrorString() != null) {
            	SNMPUtil.showStatus(UIUtil.getFrame(this),
        			"Query Result",
        			miniDslamUtil.getLastErrorString(),
        			0);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
        SnmpVar[] result1 = (SnmpVar[])result0;
        // The value 1 shows Enable and 2 shows Disable; any other value leaves the field blank, as
        // clearScreen left it.
        if(result1[0].toString().equals("1")){
          jTextField1.setText("Enable");
        }else if(result1[0].toString().equals("2")){
          jTextField1.setText("Disable");
        }
        // Three columns are read per row: start address, end address and the services bitmap. Each
        // result row holds its bindings in this same order.
        String[] OIDs1 = { ".1.3.6.1.4.1.3646.1300.6.1.24.2.1.2",
        				   ".1.3.6.1.4.1.3646.1300.6.1.24.2.1.3",
        				   ".1.3.6.1.4.1.3646.1300.6.1.24.2.1.4"};
        SnmpVarBind[][] result2 = (SnmpVarBind[][])miniDslamUtil.queryValues(
                OIDs1,
                null,
                SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        Object[][] secureHosts = null;
        if(result2 != null && result2.length > 0){
        	secureHosts = new Object[result2.length][5];
        	for(int i = 0; i < secureHosts.length; ++i) {
        		// The Index column is the row's 1-based position in the query result, not a value
        		// read from the device.
        		secureHosts[i][0] = ""+(i+1);
        		secureHosts[i][1] = result2[i][0].getVariable().toString();
        		secureHosts[i][2] = result2[i][1].getVariable().toString();
        		// first octet of the service bitmap: SNMP, Telnet, FTP, TFTP in the top four bits
        		char tmp = (result2[i][2].getVariable().toString()).charAt(0);
        		String tmpStr = "";
        		// Each test divides the masked bit down to 0 or 1. For example, a first character
        		// of 0xA0 passes the 0x80 and 0x20 tests and gives "SNMP,FTP".
        		if(((tmp & 0x80)/128) == 1){
        			tmpStr = tmpStr + "SNMP";
                  }
        		if(((tmp & 0x40)/64) == 1){
        			if(tmpStr.equals(""))
        				tmpStr = tmpStr + "Telnet";
        			else
        				tmpStr = tmpStr + ",Telnet";
                  }
        		if(((tmp & 0x20)/32) == 1){
        			if(tmpStr.equals(""))
        				tmpStr = tmpStr + "FTP";
        			else
        				tmpStr = tmpStr + ",FTP";
                  }
        		if(((tmp & 0x10)/16) == 1){
        			if(tmpStr.equals(""))
        				tmpStr = tmpStr + "TFTP";
        			else
        				tmpStr = tmpStr + ",TFTP";
                  }
        		secureHosts[i][3] = tmpStr;
        		// The status column is derived here and is not read from the device. It shows
        		// "Enable" only when the start address is not above the end address. The first
        		// octet that differs decides.
        		String[] tmpIpStart = secureHosts[i][1].toString().split("\\.");
        		String[] tmpIpEnd = secureHosts[i][2].toString().split("\\.");
        		boolean state = true;
        		for(int j=0; j<4; j++){
        			if(Integer.parseInt(tmpIpStart[j])<Integer.parseInt(tmpIpEnd[j]))
        				break;
        			else if(Integer.parseInt(tmpIpStart[j])==Integer.parseInt(tmpIpEnd[j]))
        				state = true;
        			else{
        				state = false;
        				break;
        			}
        		}
        		if(state){
        			secureHosts[i][4] = "Enable" ;
                  }else{
                	  secureHosts[i][4] = "Disable" ;
                  }

               if(secureHosts != null) {
            	   ((DefaultTableModel)jTable1.getModel()).addRow(secureHosts[i]);
               }
          }
        }
        // Modify is not re-enabled here; it turns on only when the table gains focus with a row
        // selected.
        refreshBtn.setEnabled(true);
        refreshBtn.requestFocus();
        changeBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Setting the row count to zero removes every row but keeps the columns.
     */
    public void clearScreen() {
    	jTextField1.setText("");
    	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        changeBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        exportBtn.setEnabled(state);
    }

    /**
     * Called by the SNMP helper after a set. On success it starts a fresh query, which refreshes
     * the state field and the table. On failure it shows either the timeout text or the helper's
     * per-variable result dialog. Modify is left as it was.
     */
    public void setResult(ConfigResultEvent event) {
        refreshBtn.setEnabled(true);
        changeBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        Vector resultVector = SNMPUtil.getConfigResult( event );
        if( !SNMPUtil.isConfigSuccess( resultVector ) ) {
            if( SNMPUtil.isTimeOut(resultVector) ) {
            	SNMPUtil.showStatus(UIUtil.getFrame(this),
                                                     "Configuration Result",
                                                     "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                     0);
            } else {
            	SNMPUtil.showSingleConfigResult(UIUtil.
                                                             getWindow(this),
                                                             resultVector );
            }
        } else {
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Each call starts a new thread running run(); the field then refers only to the newest one.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupting only signals the thread; whether a query in progress stops depends on how the
     * SNMP helper reacts.
     */
    public void stopQueryThread() {
        if(queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor( UIUtil.getNormalCursor() );
    }

    /**
     * Runs the panel in a bare frame without setProperties or customInit, so the dialogs are never
     * created; the test setup is left to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Secured Hosts");
        frame.setSize(400, 360);
        SecuredHosts_Screen panel = new SecuredHosts_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Preselects the radio button that matches the current state text, then blocks on the modal
     * dialog. If the field is blank, the previous selection is kept.
     */
    public void changeBtn_actionPerformed(ActionEvent e) {
        if(jTextField1.getText().equals("Enable"))
        	jRadioButton1.setSelected(true);
        else if(jTextField1.getText().equals("Disable"))
        	jRadioButton2.setSelected(true);
        UIUtil.centerWindow(dlg0);
        dlg0.setVisible(true);
    }

    public void jButton2_actionPerformed(ActionEvent e) {
        dlg0.setVisible(false);
    }

    public void jButton1_actionPerformed(ActionEvent e) {
        changeState();
    }

    /**
     * Sends 1 for Enable and 2 for Disable, and 0 if neither button is selected. The dialog closes
     * right after the request is issued; success or failure is reported later through setResult.
     */
    public void changeState() {
    	int radioValue =  0;
    	if(jRadioButton1.isSelected())
    		radioValue = 1;
    	else if(jRadioButton2.isSelected())
    		radioValue = 2;

        SnmpInt bindVar = new SnmpInt(radioValue);
        SnmpVar[] newOID = { bindVar };
        String[] OIDs = { ".1.3.6.1.4.1.3646.1300.6.1.24.1.0" };
        try{
        	miniDslamUtil.setValues(OIDs,
                    newOID,
                    SNMPUtil.SET_MULTIPLE_VALUE,
                    "Change Secured Hosts Administrative State" );
        }
        catch (Exception ex) {
        	 setNormalCursor();
         }
        dlg0.setVisible( false );
    }

    /**
     * Needs a selected row, because it reads columns 1 to 3 of getSelectedRow(). It loads that
     * row's addresses and services into the modify dialog.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
    	int row_num = jTable1.getSelectedRow();
    	ipAddressField1.setText(jTable1.getValueAt(row_num, 1).toString());
    	ipAddressField2.setText(jTable1.getValueAt(row_num, 2).toString());
    	String tmp = jTable1.getValueAt(row_num, 3).toString();
    	if(tmp.indexOf("SNMP")==-1){
        	jCheckBox1.setSelected(false);
        }else{
        	jCheckBox1.setSelected(true);
        }
    	if(tmp.indexOf("Telnet")==-1){
        	jCheckBox2.setSelected(false);
        }else{
        	jCheckBox2.setSelected(true);
        }
    	// "FTP" is also a substring of "TFTP", so when TFTP is present FTP counts only if "FTP,"
    	// appears, since FTP always comes before TFTP in the list. "FTP,TFTP" checks the box,
    	// while "TFTP" or "Telnet,TFTP" do not.
    	if((tmp.indexOf("TFTP")!=-1&&tmp.indexOf("FTP,")!=-1)||(tmp.indexOf("TFTP")==-1&&tmp.indexOf("FTP")!=-1)){
        	jCheckBox3.setSelected(true);
        }else{
        	jCheckBox3.setSelected(false);
        }
    	if(tmp.indexOf("TFTP")==-1){
        	jCheckBox4.setSelected(false);
        }else{
        	jCheckBox4.setSelected(true);
        }
        UIUtil.centerWindow( dlg1 );
        dlg1.setVisible(true);
    }

    public void jButton4_actionPerformed(ActionEvent e) {
    	dlg1.setVisible(false);
    }

    public void jButton3_actionPerformed(ActionEvent e) {
        modify();
    }

    /**
     * Shows a warning with a single OK option; the returned choice is ignored.
     */
    public void showMessage(String message, JPanel checkPanel) {
    	JOptionPane.showConfirmDialog(UIUtil.getWindow(checkPanel),
				message,
    			"Secured Hosts",
    			JOptionPane.DEFAULT_OPTION,
    			JOptionPane.WARNING_MESSAGE,
    			null);
	}

    /**
     * Checks the range, builds the service bitmap and sets all three columns of the selected row
     * in one request. The dialog stays open when the range is rejected.
     */
    public void modify() {

        int[] ip1 = ipAddressField1.getIpAddress();
    	int[] ip2 = ipAddressField2.getIpAddress();
    	boolean checkStart = true;
    	if(ipAddressField1.getText().equals("0.0.0.0")) {
    		checkStart = false;
    	}
    	boolean checkEnd = true;
    	if(ipAddressField2.getText().equals("0.0.0.0")) {
    		checkEnd = false;
    	}
    	boolean state_valid = true;

        for(int i = 0; i < 4; ++i){
        	if(ip1[i]< ip2[i]){
        		state_valid = true;
        		break;
        	}
        	else if(ip1[i] != ip2[i] && ip1[i] > ip2[i]){
        		state_valid = false;
        		break;
        	}
        }

        if(!state_valid) {
        	showMessage( "The value of IP Address is invalid!", cfgPanel );
        	return;
        }

    	// Uses the Index column of the selected row as the table index suffix for the three OIDs.
    	int row_num = Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString());
    	int hex = 0;
    	// Bits match the decoding in run(): SNMP 128, Telnet 64, FTP 32 and TFTP 16.
    	if(jCheckBox1.isSelected()){
    		hex = hex + 128;
    	}
    	if(jCheckBox2.isSelected()){
    		hex = hex + 64;
    	}
    	if(jCheckBox3.isSelected()){
    		hex = hex + 32;
    	}
    	if(jCheckBox4.isSelected()){
    		hex = hex + 16;
    	}

    	// For example, SNMP plus TFTP gives 144, which becomes "90:", and no service at all gives
    	// "0:".
    	String hexString = Integer.toHexString(hex)+":";

        SnmpIpAddress bindVar1 = new SnmpIpAddress(ipAddressField1.getText());

        SnmpIpAddress bindVar2 = new SnmpIpAddress(ipAddressField2.getText());
		
        ProfileListBitmap bindVar3 = new ProfileListBitmap(hexString);
        SnmpVar[] newOID = { bindVar1,bindVar2,bindVar3 };
        // The same row suffix goes on each column OID, so the start, end and services are written
        // together.
        String[] OIDs = { ".1.3.6.1.4.1.3646.1300.6.1.24.2.1.2."+row_num,
        				  ".1.3.6.1.4.1.3646.1300.6.1.24.2.1.3."+row_num,
        				  ".1.3.6.1.4.1.3646.1300.6.1.24.2.1.4."+row_num};
        try{
        	miniDslamUtil.setValues(OIDs,
                    newOID,
                    SNMPUtil.SET_MULTIPLE_VALUE,
                    "Secured Hosts Modify" );
        }
        catch (Exception ex) {
        	 setNormalCursor();
         }
        dlg1.setVisible( false );
    }

    public void jTable1_mouseClicked(MouseEvent e) {
    	// A double click acts like the Modify button; the null event is never read by that
    	// handler.
    	if(e.getClickCount() >= 2) {
            modifyBtn_actionPerformed(null);
        }
    }

    /**
     * Modify is enabled only on focus gain with a selection, and disabled on focus loss only when
     * nothing is selected.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if(jTable1.getSelectedRow()!= -1) {
        	modifyBtn.setEnabled(true);
        }
    }

    public void jTable1_focusLost(FocusEvent e) {
        if(jTable1.getSelectedRow()== -1 ) {
        	modifyBtn.setEnabled(false);
        }
    }

    /**
     * Builds the export rows with the column names first, followed by each table row in order. The
     * row vectors are taken from the model without copying.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        dlg.addExportHeader("Title", "Secured Hosts");
        dlg.addDefaultExportHeader(props);
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector data = model.getDataVector();
        Vector exportData = new Vector();

   	    Vector tmpV = new Vector();
   	    for(int j=0; j<(model.getColumnCount()); j++) {
   		    tmpV.add(model.getColumnName(j));
   	    }
        exportData.add(0, tmpV);

        for(int i=0; i<data.size(); ++i) {
        	exportData.add(i+1, data.get(i));
        }
        dlg.setExportData(exportData);
        dlg.setVisible(true);
    }
}
