/*
 * Shows the alarm inputs of one managed device as a read-only table and lets the user edit one
 * input's name, normal state and admin state over SNMP. run works on a background thread started
 * by startQueryThread: it reads alarm severities from the topology database, walks five table
 * columns with SNMPUtil, and fills the six-column table. Modify copies the chosen row into a modal
 * dialog, and OK validates the input and sends one SNMP set of three values. The outcome arrives
 * in setResult, which reloads the table after a pause. The host must call setProperties before
 * customInit, because both the query and the set read the managed object from the shared
 * ParameterObject; destroy stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.RelayInputCellRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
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
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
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

public class RelayInputList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{   
    /**
     * Holds the properties given to setProperties; run reads "ManagedObjectName" from it, and
     * customInit and commitBtn_actionPerformed hand it to the SNMP helper and CommitDialog.
     */
    private ParameterObject po   = new ParameterObject();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	/**
	 * Stays null when the screen is built by the no-argument constructor, as in main; it is passed
	 * on to SNMPUtil and CommitDialog.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
    
    /**
     * The latest query thread; startQueryThread replaces it and stopQueryThread interrupts and
     * clears it.
     */
    private Thread queryThread    = null;
    /**
     * Set by stopQueryThread; run checks it once, after the SNMP walk returns, and then leaves
     * without touching the table.
     */
    private boolean isThreadStop  = false;

    /**
     * Instance number of the row being edited, taken from the ID column in
     * modifyBtn_actionPerformed and turned into an OID suffix in modifySetting.
     */
    private int currentRelayIndex = 1;
    /**
     * Kept for the export header built in exportBtn_actionPerformed.
     */
    private Properties props      = null;
    
    /**
     * Column OIDs walked by run; their order fixes the second index of the varBind array it reads,
     * so varBind[i][2] is the normal state of row i.
     */
    private String [] queryOIDList =new String[] 
	{
        ".1.3.6.1.4.1.3646.1300.101.12.1.5.1.1",	//relayInputIndex
		".1.3.6.1.4.1.3646.1300.101.12.1.5.1.2", 	//relayInputName
		".1.3.6.1.4.1.3646.1300.101.12.1.5.1.3",	//relayInputNormalState
		".1.3.6.1.4.1.3646.1300.101.12.1.5.1.4",	//relayInputAdminState
		".1.3.6.1.4.1.3646.1300.101.12.1.5.1.5" 	//relayInputPresentState
	};
  
    BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
	JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel cfgPanel = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Alarm Input Setting");
    Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Normal Status");
    /**
     * Created only in customInit, so Modify, OK and Cancel depend on customInit having run first.
     */
    JDialog cfgDlg = null;
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel8 = new JLabel();
    JButton commitBtn = new JButton();
    Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"Alarm Input Setting");
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    /**
     * jRadioButton1 and jRadioButton2 form the admin state group (Enable/Disable), and
     * jRadioButton3 and jRadioButton4 the normal state group (Close/Open), as grouped in jbInit.
     */
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    ButtonGroup buttonGroup2 = new ButtonGroup();

    /**
     * Exceptions from building the layout are printed rather than thrown, which can leave a partly
     * built panel.
     */
    public RelayInputList_Screen()
    {
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public RelayInputList_Screen(Applet applet) {
		this.applet = applet;
		try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
	}
    
    /**
     * Opens the screen in a plain frame with no applet, then calls SNMPUtil.initForTest on it.
     */
    public static void main(String[] args)
    {
        JFrame testFrame = new JFrame();
        testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        RelayInputList_Screen testScr = new RelayInputList_Screen();
        testFrame.setSize(600, 480);
        testFrame.getContentPane().add(testScr,BorderLayout.CENTER);
        testFrame.pack();
        testFrame.setVisible(true);
        SNMPUtil.initForTest(testScr);
    }
    
	/**
	 * Builds both the main panel and cfgPanel, which is later placed in cfgDlg. It then creates
	 * the SNMP helper and registers this screen as its config result listener, so setResult
	 * receives set outcomes.
	 */
	private void jbInit() throws Exception
    {    	
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new RelayInputList_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new RelayInputList_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new RelayInputList_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new RelayInputList_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RelayInputList_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new RelayInputList_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
		jPanel3.setLayout(borderLayout3);
		jPanel3.setBorder(null);

        jLabel1.setText("Critical");
        jLabel2.setText("Major");
        jLabel3.setText("Minor");
        jLabel4.setText("Information");
        jLabel5.setText("Disable");
        jLabel1.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/critical.png"));
        jLabel2.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/major.png"));
        jLabel3.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/minor.png"));
        jLabel4.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/event.png"));
        jLabel5.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/disable.png"));

        jLabel8.setText("Normal");
        jLabel8.setIcon(new ImageIcon(IPDSLAMConstants.dir + "/icons/normal.png"));
        
        jPanel4.setBorder(null);
        jPanel4.setLayout(gridBagLayout2);
        jPanel1.setBorder(border1);
        cfgPanel.setLayout(borderLayout2);
        jPanel6.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new RelayInputList_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addActionListener(new RelayInputList_Screen_okBtn_actionAdapter(this));
        jPanel5.setBorder(border1);
        jPanel5.setLayout(gridBagLayout3);
        jPanel8.setBorder(border7);
        jPanel8.setMinimumSize(new Dimension(1, 1));
        jPanel8.setPreferredSize(new Dimension(1, 1));
        jPanel8.setLayout(gridBagLayout5);
        jPanel7.setBorder(border5);
        jPanel7.setMinimumSize(new Dimension(1, 1));
        jPanel7.setPreferredSize(new Dimension(1, 1));
        jPanel7.setLayout(gridBagLayout4);
        jLabel6.setText("ID: ");
        jLabel7.setText("Name: ");
        // Clicks on the table drive jTable1_mouseClicked, which either enables Modify or opens the
        // editor.
        jTable1.addMouseListener(new RelayInputList_Screen_jTable1_mouseAdapter(this));
        // The ID field is display only; the edited instance comes from currentRelayIndex.
        jTextField1.setEditable(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new RelayInputList_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new RelayInputList_Screen_commitBtn_actionAdapter(this));
        jLabel9.setText("Administrative State:");
        jLabel10.setText("Normal State:");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jRadioButton3.setText("Close");
        jRadioButton4.setText("Open");
		
		this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(refreshBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        this.add(jPanel2, BorderLayout.SOUTH);
        jScrollPane1.getViewport().add(jTable1);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jPanel1.add(jPanel3,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel4,      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel5, BorderLayout.CENTER);
        cfgPanel.add(jPanel6,  BorderLayout.SOUTH);
        jPanel6.add(okBtn);
        jPanel6.add(cancelBtn);
        jPanel5.add(jPanel7,     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jLabel6,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel7.add(jLabel7,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 0));
        jPanel7.add(jTextField2,       new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        jPanel7.add(jTextField1,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        // jPanel4 is a legend row under the table: four severity labels plus Normal and Disable,
        // with Disable placed last at grid x 5.
        jPanel4.add(jLabel5,  new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));     
        jPanel4.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));     
        jPanel4.add(jLabel2,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel3,  new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));    
        jPanel4.add(jLabel4, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel8, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel8.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 18, 0, 0), 0, 0));
        jPanel8.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 18, 0, 36), 0, 0));
        jPanel8.add(jRadioButton1,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 22, 0, 0), 0, 0));
        jPanel8.add(jRadioButton2,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 82, 0, 17), 0, 0));
        jPanel8.add(jRadioButton3,   new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 22, 0, 6), 0, 0));
        jPanel8.add(jRadioButton4,   new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 0, 31), 0, 0));
        
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
    	
		jPanel5.add(jPanel8,               new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// initTable must run before run fills rows, since run sizes each row by the model's column
		// count.
		initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
		// applet is null here when the screen is built by the no-argument constructor.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
    }
	
	/**
	 * Called from customInit and again on every Modify, so the dialog is repacked, resized to 400
	 * by 400 and recentred each time.
	 */
	void initCfgDialog()
	{
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400, 400);
        UIUtil.centerWindow(cfgDlg);
	}
    
	/**
	 * Installs RelayInputCellRender for every cell and a model whose cells can't be edited. run
	 * fills the six columns by position, and exportBtn_actionPerformed treats the last one,
	 * Severity, as a numeric code.
	 */
	void initTable(JTable table)
	{
		table.setDefaultRenderer(Object.class, new RelayInputCellRender());
        DefaultTableModel tModel = new DefaultTableModel()
        {   
            public boolean isCellEditable(int row,int col)
            {   
                return false;
            }
		};
		table.setModel(tModel);
        
		tModel = (DefaultTableModel)table.getModel();
		tModel.addColumn("ID");
		tModel.addColumn("Name");
		tModel.addColumn("Normal State");
		tModel.addColumn("Admin State");
        tModel.addColumn("Current State");
        tModel.addColumn("Severity");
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
     * Also covers the dialog's OK and Cancel buttons, so a pending query or set blocks them too.
     */
    public void setBtnState(boolean bean)
    {
        refreshBtn.setEnabled(bean);
        modifyBtn.setEnabled(bean);
        commitBtn.setEnabled(bean);
        exportBtn.setEnabled(bean);
        okBtn.setEnabled(bean);
        cancelBtn.setEnabled(bean);
    }
    
    public void clearScreen()
    {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }
    
	/**
	 * Must be called before customInit and before any query, because run reads the managed object
	 * name from po.
	 */
	public void setProperties(Properties props)
	{
		this.props = props;
		po.setParameters(props);
	}
    
    /**
     * Creates the dialog owned by this panel's frame, gives the SNMP helper the parameters and
     * starts the first load; the applet argument is not used here.
     */
    public void customInit(Applet applet)
    {
		cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
    }
	
	/**
	 * Listeners are removed and the query thread is stopped before the SNMP helper is released.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
		miniDslamUtil.releaseResources();
	}
     
	/**
	 * Clears isThreadStop so the new run may fill the table, then starts a fresh thread;
	 * queryThread afterwards refers to that thread.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
		queryThread.start();  
	}
	
	/**
	 * The interrupt can end a blocked wait early; run itself only looks at isThreadStop after the
	 * walk returns.
	 */
	public void stopQueryThread()
	{
		isThreadStop = true;
		if (queryThread != null) queryThread.interrupt();
		queryThread = null;
	}

    /**
     * Runs off the caller's thread. It disables the buttons, empties the table, then loads
     * severities and SNMP rows. At the end it re-enables the buttons but leaves Modify off until a
     * row is clicked.
     */
    public void run()
    {
		setBusyCursor();
        setBtnState(false);
		clearScreen();

		try
		{
            // Selects the RelayInputPort alarms whose parent key is this managed object.
            Properties criterias = new Properties();
            criterias.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            criterias.setProperty("type", "RelayInputPort");

            Vector v = topoAPI.getObjects("DslamAlarm", criterias);
            // Four slots, one for each physical index from 12401 to 12404. An alarm with any other
            // index is ignored, and a missing alarm leaves its slot null.
            String severities[] = new String[4];

            for(int i=0; i<v.size(); i++)
            {
                DslamAlarm alarm = (DslamAlarm)v.get(i);
                if(alarm.getPhysicalIndex() == 12401)
                {
                    severities[0] = String.valueOf(alarm.getAlarmSeverity());
                }else if(alarm.getPhysicalIndex() == 12402)
                {
                    severities[1] = String.valueOf(alarm.getAlarmSeverity());
                }else if(alarm.getPhysicalIndex() == 12403)
                {
                    severities[2] = String.valueOf(alarm.getAlarmSeverity());
                }else if(alarm.getPhysicalIndex() == 12404)
                {
                    severities[3] = String.valueOf(alarm.getAlarmSeverity());
                }
            }
            

			// Walks the five columns as multiple rows; a non-null result is cast below to a
			// row-by-column SnmpVarBind array.
			Object value = miniDslamUtil.queryValues(queryOIDList,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            

			// A stop request made while the walk ran ends the method here, so the table stays
			// empty and the buttons and cursor are not restored.
			if(isThreadStop == true) return;
            // On failure only Refresh is re-enabled, so the user can retry; the other buttons stay
            // disabled.
            if(value == null || (value instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        		{
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result"
                        ,"Time out. Maybe device is unreachable or SNMP community is read only." ,JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result"
    					,miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

			SnmpVarBind varBind[][] = (SnmpVarBind[][])value;
			String[][] rowDatas = null;
			if(varBind != null && varBind.length > 0)
            {
    			// One String row per device row, as wide as the table model (six columns).
    			rowDatas = new String[varBind.length][jTable1.getModel().getColumnCount()];
    			for (int i=0; i<rowDatas.length; i++)
                {
    				// The ID is the row position, not the walked index column, so the first
    				// returned row gets "1"; modifySetting relies on this to rebuild the instance
    				// suffix.
    				rowDatas[i][0] = String.valueOf(i+1);
                    //The instance index is started by ".124xx"
                    rowDatas[i][1] = varBind[i][1].getVariable().toString();
                    
                    // Normal state 1 shows "Open" and 2 shows "Close"; any other value leaves the
                    // cell null.
                    int normalStateVal = ((SnmpInt)varBind[i][2].getVariable()).intValue();
                    //open
                    if(normalStateVal == 1){
                        rowDatas[i][2] = "Open";
                    }else if(normalStateVal == 2){ //close
                        rowDatas[i][2] = "Close";
                    }

                    // The current state is read only when the admin state is 1 (Enable); with 2
                    // (Disable) the cell shows "N/A" whatever the device reports.
                    int adminStateVal = ((SnmpInt)varBind[i][3].getVariable()).intValue();
                    //enable
                    if(adminStateVal == 1){
                        rowDatas[i][3] = "Enable";
                        
                        //handle CurrentState value
                        int currentStateVal = ((SnmpInt)varBind[i][4].getVariable()).intValue(); 
                        //open
                        if(currentStateVal == 1){
                            rowDatas[i][4] = "Open";
                        }else if(currentStateVal == 2){ //close
                            rowDatas[i][4] = "Close";
                        }
                    }else if(adminStateVal == 2){ //disable
                        rowDatas[i][3] = "Disable";
                        rowDatas[i][4] = "N/A";
                    }

                    // Row i takes severities[i], so the first row shows the severity of physical
                    // index 12401, the second that of 12402, and so on.
                    rowDatas[i][5] = severities[i];
    			}
			} 

            // Rows are added only after all are built, so an exception midway leaves the table
            // empty and goes to the catch.
            DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
            if(rowDatas != null)
            {
                for (int i=0; i<rowDatas.length; i++)
                {
                    dm.addRow(rowDatas[i]);
                }
            }
    	}
        catch(Exception e)
    	{
    	    // Any failure, such as an unexpected value type, is only printed; the buttons and
    	    // cursor are still restored below.
    	    e.printStackTrace();
    	}

        setBtnState(true);
		// Modify waits for a single click on a row, which jTable1_mouseClicked handles.
		modifyBtn.setEnabled(false);
		setNormalCursor();
    }
    
	/**
	 * SNMPUtil calls this with the outcome of a set. The buttons are re-enabled first. On failure,
	 * a timeout gets its own message and other errors go to showSingleConfigResult. On success it
	 * waits two seconds and then reloads the table; an interrupt during the wait skips the reload.
	 */
	public void setResult(ConfigResultEvent event)
	{
		setBtnState(true);
		Vector result =	SNMPUtil.getConfigResult(event);
		if(!SNMPUtil.isConfigSuccess(result))
		{
			if(SNMPUtil.isTimeOut(result))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result"
					,"Time out. Maybe device is unreachable or SNMP community is read only."
                    ,JOptionPane.ERROR_MESSAGE);	
			}else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
			}
			setNormalCursor();	
		}else{
            try{
                Thread.sleep(2000);
            }catch (InterruptedException e) {
                return;
            }
			startQueryThread();			
		}
	}

    /**
     * Refresh reloads the table by starting a new query thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
		startQueryThread();
    }
  
    /**
     * Validates the name, reads both radio groups, asks the user to confirm, and sends one SNMP
     * set of three values for the instance in currentRelayIndex. Every early return re-enables the
     * buttons. Once the set is sent, the dialog hides and OK and Cancel stay off until setResult
     * re-enables them.
     */
    public void modifySetting()
    {
		setBusyCursor();
		okBtn.setEnabled(false);
		cancelBtn.setEnabled(false);

        //name length limit 32 characters
        String name = jTextField2.getText();
        if(name.length() > 32){
            JOptionPane.showConfirmDialog(cfgDlg,"Name is too long! Its proper length must be no more than 32."
						,"Invalid Name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			setBtnState(true);
			setNormalCursor();
            return;
        }

        //Valid characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'
        String tempStr=name.toLowerCase();        
        for(int x=48; x<=57; x++){
            tempStr = tempStr.replaceAll(String.valueOf((char)x), "");
        }	    
        for(int x=97; x<=122; x++){
                tempStr = tempStr.replaceAll(String.valueOf((char)x), "");
        }
        // The dot is escaped because replaceAll takes a regular expression.
        if((tempStr.replaceAll("-", "").replaceAll("_", "").replaceAll("\\.", "").replaceAll("@", "")).length() != 0){
            JOptionPane.showConfirmDialog(cfgDlg,"Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'."
						,"Invalid Name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			setBtnState(true);
			setNormalCursor();
            return;
        }

        //get admin state value 	
        int adminState = 0;
		// Anything other than Enable being selected, including no selection, sends 2 (disable).
		if (jRadioButton1.isSelected())
			adminState = 1; //enable
		else
			adminState = 2; //disable

        //get normal state value
        int normalState = 0;
		// Close sends 2 and anything else sends 1 (open), the same codes run reads back.
		if (jRadioButton3.isSelected())
			normalState = 2; //close
		else
			normalState = 1; //open
		
        if (JOptionPane.showConfirmDialog(cfgDlg, "Are you sure to modify the data?"
                , "Modify", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
		{
			setBtnState(true);
			setNormalCursor();
			return;		
		}

		// The values pair by position with oids below: name, normal state, admin state.
		SnmpVar value[] = {
            new SnmpString(name), new SnmpInt(normalState)
            ,new SnmpInt(adminState)
		};

        String oidtmp = new String();
        // Builds ".124" plus a two-digit index, so row 3 gives ".12403" and row 12 gives ".12412";
        // an index of 100 would give ".124100".
        String index = ".124" + ((currentRelayIndex<10) ? "0" : "") + String.valueOf(currentRelayIndex);
		String oids[] = {
			".1.3.6.1.4.1.3646.1300.101.12.1.5.1.2" + index //Name
			,".1.3.6.1.4.1.3646.1300.101.12.1.5.1.3"+ index //normalState
			,".1.3.6.1.4.1.3646.1300.101.12.1.5.1.4"+ index //adminState
        };
		try
		{ 
			// If this call throws, only the cursor is reset, and the dialog is still hidden below.
			miniDslamUtil.setValues(oids,value,SNMPUtil.SET_MULTIPLE_VALUE,"Alarm Input Settings");
		}
		catch(Exception e)
		{
			setNormalCursor();
		}
        cfgDlg.setVisible(false);
    }
    
	/**
	 * Copies the selected row, or the first row when none is selected, into the dialog; on an
	 * empty table it warns and returns. The ID becomes currentRelayIndex, and the state text
	 * chooses the radio buttons.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e)
	{
		DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
		String[] dataTmp = new String[dm.getColumnCount()];

		if(dm.getRowCount() == 0)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"No data is available!"
						,"Board Setting",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		int row = jTable1.getSelectedRow();
		if(row == -1) row = 0;
		for (int j=0; j<dm.getColumnCount(); j++)
		{
            dataTmp[j] = (String)dm.getValueAt(row, j);
		}
		
        //set variable currentRelayIndex
        currentRelayIndex = Integer.parseInt(dataTmp[0]);

        jTextField1.setText(dataTmp[0]);
		jTextField2.setText(dataTmp[1]);

        // Text other than "Open" or "Close" leaves the group's earlier selection as it was.
        if (dataTmp[2].equals("Open"))
        {
			jRadioButton4.setSelected(true);
		}
        else if (dataTmp[2].equals("Close"))
        {
            jRadioButton3.setSelected(true);
		}

		if (dataTmp[3].equals("Enable"))
        {
			jRadioButton1.setSelected(true);
		}
        else if (dataTmp[3].equals("Disable"))
        {
            jRadioButton2.setSelected(true);
		}
	   
        initCfgDialog();
        cfgDlg.setTitle("Alarm Input List Modify");		
        cfgDlg.setVisible(true);
    }
    
    /**
     * Exports a header row of column names followed by one row per table row, with the numeric
     * severity code in the last column turned into a word.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title","Alarm Input List");
		exportDialog.addDefaultExportHeader(props);

		DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
		// The outer vector is cloned, so the export has its own list of rows; the row vectors
		// themselves are only read.
		Vector exportData = (Vector)tableModel.getDataVector().clone();
		Vector exportTitle = new Vector();
		Vector exportDataTmp0 = new Vector();
	
		for(int i=0;i<tableModel.getColumnCount();i++){
 			exportTitle.add(tableModel.getColumnName(i));
		}
		exportDataTmp0.add(exportTitle);

		for(int i=0;i<exportData.size();i++){
			Vector exportDataTmp1 = new Vector();
			// Copies every column except the last one, Severity, which is mapped below.
			for(int j=0;j<((Vector)exportData.get(i)).size()-1;j++){
				exportDataTmp1.add(((Vector)exportData.get(i)).get(j));
			}
  
            String severity="";
			// A null cell becomes "null" through String.valueOf and, like any unlisted code,
			// exports as an empty string.
			String severityData = String.valueOf(((Vector)exportData.get(i)).get(((Vector)exportData.get(i)).size()-1));
            if(severityData.equals("1")){
                severity = "Critical";
            }else if(severityData.equals("2")){
                severity = "Major";
            }else if(severityData.equals("3")){
                severity = "Minor";
            }else if(severityData.equals("4")){
                severity = "Warning";
            }else if(severityData.equals("99")){
                severity = "Normal";
            }
			exportDataTmp1.add(severity);
			exportDataTmp0.add(exportDataTmp1);
		}

		exportDialog.setExportData(exportDataTmp0);
        exportDialog.setVisible(true);
	}
    
    /**
     * The dialog stays open when validation fails or the user declines the confirmation.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        modifySetting();
    }
    
    /**
     * Cancel only hides the dialog; the table and currentRelayIndex are unchanged.
     */
    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        cfgDlg.setVisible(false);
    }
    
    /**
     * One click enables Modify after a load has turned it off; a double click opens the editor
     * directly, even while Modify is disabled.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
		if(e.getClickCount() == 1 && modifyBtn.isEnabled() == false)
        {
			modifyBtn.setEnabled(true);
		}
		if(e.getClickCount() >= 2)
        {
			modifyBtn_actionPerformed(null);
		}
    }

    /**
     * Runs CommitDialog with the same parameters and then destroys it, all on the calling thread.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
		CommitDialog commit = new CommitDialog(UIUtil.getFrame(this),applet);
		commit.setParameterObject(po);
		commit.commit();
		commit.destroy();
    }

	/**
	 * Enter on a focused, enabled button runs its normal action through doClick; the next three
	 * handlers do the same for their buttons.
	 */
	void refreshBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
		{
			refreshBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
		{
			modifyBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
		{
			commitBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
		{
			exportBtn.doClick();
		}
	}
}
