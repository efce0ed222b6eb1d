package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

/**
 * <p><b>Class description:</b></p>
 * <pre>
 * Configure VC-to/from-VLAN mapping table
 * </pre>
 *
 * @see JPanel
 * @see CustomInterface
 * @see Runnable
 * @see ConfigResultListener
 */

public class VCtoVLAN_Screen extends JPanel implements CustomInterface,
        Runnable, ConfigResultListener {
    private boolean wait = false;

    private boolean error = false;

    private String CONFIG_ACTION = "";

    boolean dhcpEnable = true;

    boolean pppoeEnable = true;

    VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new VCtoVLAN_Screen_jComboBox2_actionAdapter(this);

    VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new VCtoVLAN_Screen_jComboBox3_actionAdapter(this);

    private int cardIndex;
    private int portIndex;

    /**
     * properties values collection
     */
    Properties props = null;

    /**
     * thread control flag
     */
    boolean isThreadStop = false;

    /**
     * parameter object collection
     */
    private ParameterObject po = new ParameterObject();

    /**
     * A java enviorement connetor using snmp based on adventnet api
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * background query thread
     */
    private Thread queryThread = null;

    /**
     *  ACL Screen jdialog
     */
    JDialog aclDlg = null;


    /**
     * flag set while an OAM loopback test is running
     */
    private boolean isOAMTest = false;

    /**
      * VC-to/from-VLAN table
     */
     SortTable jTable1 = new SortTable();

    /**
      *  IP base / count table
     */
     MultiColorTable jTable2 = new MultiColorTable();

    /**
     * jTable1 Model
     */
    SortTableModel sortTableModel = null;

    /**
     * jTable2 Model
     */
    DefaultTableModel defaultTableModel = null;

    /**
     * common used button object
     */
    JButton exportBtn = new JButton();

    /**
     * common used button object
     */
    JButton deleteBtn = new JButton();

    /**
     * common used button object
     */
    JButton addBtn = new JButton();

    /**
     * common used button object
     */
    JButton modifyBtn = new JButton();

    /**
     * common used button object
     */
    JButton showBtn = new JButton();

    /**
     * common used button object
     */
    JButton testBtn = new JButton();

    /**
     * common used button object
     */
    JButton jButton6 = new JButton();


    /**
     * common used panel object
     */
    JPanel cfgPanel = new JPanel();

    /**
     * common used tabbed pane object
     */
    JTabbedPane jTabbedPane1 = new JTabbedPane();

    /**
     * common used button object
     */
    JButton cancelBtn = new JButton();

    /**
     * common used button object
     */
    JButton okCfgBtn = new JButton();

    /**
     * common used global shelf's label object
     */
    JLabel jLabel1 = new JLabel();

    /**
     * common used global shelf's config object
     */
    JComboBox shelfCb = new JComboBox();

    /**
     * common used global card's config object
     */
    JComboBox slotCb = new JComboBox();

    /**
     * common used global port's config object
     */
    JComboBox portCb = new JComboBox();

    /**
     * common used global combobox's config object
     */
    JComboBox rfc2684modeCb = new JComboBox();

    /**
     * common used global spinner's config object
     */
    JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");

    /**
     * common used global spinner's config object
     */
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
    
    /**
     * common used global default jDialog's config' object
     */
    JDialog cfgDlg = null;


    /**
     * common used global dialog's config object
     */
    JDialog ispDlg = null;

    /**
     * common used global dialog's config object
     */
    JDialog profileDlg = null;

    /**
     * common used global dialog's config object
     */
    JDialog ipaDlg = null;

    /**
     * common used global dialog's config object
     */
    JDialog oamDlg = null;
    
    

    XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();

    JButton refreshBtn = new JButton();

    JLabel jLabel15 = new JLabel();

    JComboBox jComboBox1 = new JComboBox();

    JComboBox jComboBox2 = new JComboBox();

    JComboBox jComboBox3 = new JComboBox();

    JPanel ispPanel = new JPanel();

    JPanel oamPanel = new JPanel();

    JRadioButton jRadioButton1 = new JRadioButton();

    JRadioButton jRadioButton2 = new JRadioButton();

    JRadioButton jRadioButton3 = new JRadioButton();

    JButton oamTestBtn = new JButton();

    JButton aclBtn = new JButton();

    JButton commitBtn = new JButton();
    
    JRadioButton jRadioButton4 = new JRadioButton();

    JPanel ipaDlgPanel = new JPanel();

    void initCfgDialog(JDialog profileDlg, JPanel profilePanel){
    	profileDlg.getContentPane().add(profilePanel);
    	profileDlg.setModal(true);
    	profileDlg.pack();
    	profileDlg.setSize(350, 450);       
    }
    void initIpaDlg(JDialog ipaDlg, JPanel panel){
    	ipaDlg.getContentPane().add(panel);
  	   	ipaDlg.setModal(true);
  	   	ipaDlg.pack();
  	   	ipaDlg.setSize(360, 300);        
    }
    void initoamDlg(){
    	oamDlg.setModal(true);
     	oamDlg.pack();
     	oamDlg.setSize(400, 350);
    
    }
    void initispDlg(){
    	ispDlg.getContentPane().add(ispPanel);
    	ispDlg.setModal(true);
    	ispDlg.pack();
    	ispDlg.setSize(400, 350);
    }
    void initCfgDialog(){
 	   cfgDlg.getContentPane().add(cfgPanel);
	   cfgDlg.setModal(true);
	   cfgDlg.pack();
	   cfgDlg.setSize(500, 650);

       shelfCb.addItem("1");
       shelfCb.setEnabled(false);

       // Ports 1 to 48 and slots 1 to 4 match the ranges checked in customInit.
       for(int i = 1; i < 49; i++){
         portCb.addItem(new Port(i));
       }

       for(int i = 1; i <= 4; i++){
         slotCb.addItem(new Card(i));
       }

       rfc2684modeCb.addItem("bridged");
       rfc2684modeCb.addItem("routed");
       jRadioButton4.setSelected(true);

    }

    private void initTable1(MultiColorTable jTable2) {
        String[] columns = {
                "IP base", "Count"};

        defaultTableModel = new DefaultTableModel(columns, 0) {
        };
        jTable2.setModel(defaultTableModel);
    }

    /**
     * initialize all table object
      @param table SortTable
     */
    void initTable(SortTable table) {
        String[] columns = {"No.", "Slot-Port", "VPI", "VCI", "RFC2684 Mode", "VLAN / Next-hop Name",
        		            "IP Traffic Profile", "Configured Service Type", "Base IP / Count", "Status", "Service Type Control", "Run-Time Server Type"};


        sortTableModel = new SortTableModel(columns, 0) {

            final String columnName[] = {"No.", "Slot-Port", "VPI", "VCI", "RFC2684 Mode", "VLAN / Next-hop Name",
		            "IP Traffic Profile", "Configured Service Type", "Base IP / Count", "Status", "Service Type Control", "Run-Time Server Type"};

            public Class getColumnClass(int columnIndex){
                return String.class;
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                  return false;
            }

            public String getColumnName(int i){
                return columnName[i];
            }

        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
        for(int i = 0; i < jTable1.getColumnCount(); i++) {
        	// Column 9 (Status) gets the admin-status renderer; every other column uses the
        	// multi-color renderer.
        	if(i == 9) {
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
        		continue;
        	}

        	jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }

        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);

        jTable1.getColumn("Slot-Port").setMaxWidth(100);
        jTable1.getColumn("Slot-Port").setPreferredWidth(100);

        jTable1.getColumn("VPI").setMaxWidth(60);
        jTable1.getColumn("VPI").setPreferredWidth(60);

        jTable1.getColumn("VCI").setMaxWidth(60);
        jTable1.getColumn("VCI").setPreferredWidth(60);

        jTable1.getColumn("RFC2684 Mode").setMaxWidth(120);
        jTable1.getColumn("RFC2684 Mode").setPreferredWidth(120);
        
        // A zero minimum, maximum and preferred width hides the Base IP / Count column while
        // keeping its data in the model.
        jTable1.getColumn("Base IP / Count").setMinWidth(0);
        jTable1.getColumn("Base IP / Count").setMaxWidth(0);
        jTable1.getColumn("Base IP / Count").setPreferredWidth(0);
       
	}

    public void setBusyCursor(){
         setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
         setCursor(UIUtil.getNormalCursor());
         cfgPanel.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * enable/disable button
     * @param enabled boolean
     */
    public void setBtnState(boolean enabled){
        showBtn.setEnabled(enabled);
        modifyBtn.setEnabled(enabled);
        deleteBtn.setEnabled(enabled);
        addBtn.setEnabled(enabled);
        oamTestBtn.setEnabled(enabled);
        aclBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
    }


    public void clearScreen(){
        ((DefaultTableModel) jTable1.getModel() ).setRowCount(0);
    }

    public void setProperties(Properties properties) {
        props = properties;
        po.setParameters(properties);
    }

    /**
     * initialize table an inner data
     *
     * @param applet Applet
     */
    public void customInit(Applet applet) {
        jLabel1.setVisible(false);
        shelfCb.setVisible(false);
        jComboBox1.setVisible(false);
        jLabel15.setVisible(false);

        miniDslamUtil.setParameterObject(po);        

        aclDlg = new JDialog(UIUtil.getFrame(this));
        cfgDlg = new JDialog(UIUtil.getFrame(this));

        // The ISP, profile and IP dialogs take their owner frame from cfgDlg, so they open over
        // the configuration dialog.
        ispDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        ipaDlg = new JDialog(UIUtil.getFrame(cfgDlg));       
        oamDlg = new JDialog(UIUtil.getFrame(this));
        
        initCfgDialog(profileDlg, profilePanel);
        initIpaDlg(ipaDlg, ipaDlgPanel);
        initCfgDialog();

        
        oamDlg.getContentPane().add(oamPanel,BorderLayout.CENTER);
        initispDlg();
        ispDlg.getContentPane().add(ispPanel,BorderLayout.CENTER);
        ispDlg.getContentPane().add(ispPanel,BorderLayout.CENTER);
        initoamDlg();

        // Properties must hold numeric cardIndex and portIndex, or parseInt throws. Values outside
        // 1 to 4 or 1 to 48 fall back to the first slot and port.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        if (cardIndex >= 1 && cardIndex <= 4) {
            jComboBox2.setSelectedIndex(cardIndex - 1);
        } else {
            jComboBox2.setSelectedIndex(0);
        }

        if (portIndex >= 1 && portIndex <= 48) {
            jComboBox3.setSelectedIndex(portIndex - 1);
        } else {
            jComboBox3.setSelectedIndex(0);
        }
        // Listeners are added only after the initial selection, so setting the index here does not
        // start an extra query before startQueryThread.
        jComboBox2.addActionListener(action1);
        jComboBox3.addActionListener(action2);

        startQueryThread();
    }

    /**
     * stop thread and release used resource
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        RemoveListener.removeAllListener(profilePanel);
        RemoveListener.removeAllListener(ispPanel);
        RemoveListener.removeAllListener(oamPanel);
        RemoveListener.removeAllListener(ipaDlgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }


    /**
     * start background thread to get data
     *
     */
    public void startQueryThread() {
        // The flag is cleared before the new thread starts so that run() does not return at once.
        // A thread that is already running is not stopped here.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * stop background thread if it is not end yet
     *
     */
    public void stopQueryThread() {
        // run() checks isThreadStop only once before the SNMP queries, so a stop during a query
        // still lets that query's results reach the table.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }


    /**
     *  The background thread which is used as query snmp status and set to screen
     */
    public void run() {
	dhcpEnable = true;
        pppoeEnable = true;
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        final int noneList = 0;
	final int checkError  = 1;
        int results = noneList;

        String[] branchOIDs = new String[queryOIDList.length];

        // The shelf is fixed at "1" and the combo box indexes are zero-based, so index 0 of the
        // slot and port boxes maps to slot 1 and port 1 in the ifIndex.
        String ifIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(jComboBox2.getSelectedIndex()+1), Integer.toString(jComboBox3.getSelectedIndex()+1));
        for (int i = 0; i < branchOIDs.length; i++) {
            branchOIDs[i] = queryOIDList[i] + "." + ifIndex;
        }


        try {
            if( isThreadStop ){
                setNormalCursor();
                return;
            }
       

            // Queries every column OID under the selected slot/port ifIndex in one walk; each
            // returned row is an array of bindings indexed in the same order as queryOIDList, so
            // the row-building code below reads positions 0 to 7 by that order.
            Object varResult = miniDslamUtil.queryValues(branchOIDs, null, 6);
            //service status
            Object adminStatus = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.11.1.15." +
                IfIndex.SSPtoPhysicalIndex("1", Integer.toString(jComboBox2.getSelectedIndex()+1), "0"), null, 2);


            // A null or SnmpNull result means the walk failed. Error code 22 is reported as a
            // timeout; any other error with a message shows that message and ends the thread with
            // only Refresh re-enabled.
            if (varResult == null ||
                varResult instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode()
                    == 22
                    ) {
                      SNMPUtil.showStatus(UIUtil.getFrame(this),
                                          "Query Result",
                                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                                          JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                                            "Query Result",
                                            miniDslamUtil.getLastErrorString(),
                                            JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);
          	setNormalCursor();
		// When no error string is available the thread goes on with results set to checkError, and
		// the cast and length check below find no rows.
		if (miniDslamUtil.getLastErrorString() != null)
		{
          	    setNormalCursor();
	          return;
	    	}
		results = checkError;
            }


            SnmpVar[] admin = (SnmpVar[]) adminStatus;
            SnmpVarBind[][] varData = (SnmpVarBind[][]) varResult;

            Object[][] rowD = null;

            if(varData != null && varData.length > 0)
            {
                rowD = new Object[varData.length][jTable1.getColumnCount()];

                for (int i = 0; i < rowD.length; i++) {
                    if(varData[i][7].getVariable().toString().equals("1")) {
                        rowD[i][9] = "Enable";
                    }
                    else {
                        rowD[i][9] = "Disable";
                    }

                  // Row numbers count the rows already in the table, and each row is added right
                  // after it is built, so the numbers run 1, 2, 3 in walk order.
                  rowD[i][0] = String.valueOf(jTable1.getRowCount() + 1);

                  // The row's slot-port and VPI/VCI come from the instance part of the returned
                  // OID, not from a value. Position 13 holds the ifIndex and positions 14 and 15
                  // hold VPI and VCI when present; a short OID of 15 or fewer parts shows VPI 1
                  // and VCI 1.
                  int[] oidx = varData[i][0].getObjectID().toIntArray();
	          // substring(2) drops the leading shelf part of the "S-S-P" string so only slot-port
	          // is shown, for example "1-3-5" becomes "3-5".
	          rowD[i][1] = IfIndex.IfIndextoS_S_P(String.valueOf(oidx[13])).substring(2);
                  if(oidx.length <= 15) {
		      	rowD[i][2] = "1";
     		      	rowD[i][3] = "1";
		  }
		  else {
     		      rowD[i][2] = String.valueOf(oidx[14]);
                      rowD[i][3] = String.valueOf(oidx[15]);
		  }

	          // The mode value picks which column holds the name: value 1 is routed and reads the
	          // next-hop name from binding 2, value 2 is bridged and reads the VLAN name from
	          // binding 1. Any other value leaves columns 4 and 5 null.
	          if(varData[i][0].getVariable().toString().equals("1"))
	          {
		    rowD[i][4] = "routed";
	            rowD[i][5] = varData[i][2].getVariable().toString();
	          }
	          else if(varData[i][0].getVariable().toString().equals("2"))
	          {
		  	rowD[i][4] = "bridged";
		        rowD[i][5] = varData[i][1].getVariable().toString();
	          }

	          rowD[i][6] = varData[i][3].getVariable().toString();

	          if(varData[i][4].getVariable().toString().equals("0"))
	          {
	                rowD[i][7] = "Unknow";
	          }
	          else if(varData[i][4].getVariable().toString().equals("1"))
	          {
	                // Finding an existing PPPoE or DHCP service clears the matching flag for this
	                // port; both flags are reset to true at the start of each query.
	                rowD[i][7] = "PPPoE";
			pppoeEnable = false;
	          }
	          else if(varData[i][4].getVariable().toString().equals("2"))
	          {
	                rowD[i][7] = "DHCP";
			dhcpEnable = false;
	          }
	          else if(varData[i][4].getVariable().toString().equals("3"))
	          {
	                rowD[i][7] = "PPPoE + DHCP";
	          }
	          else if(varData[i][4].getVariable().toString().equals("4"))
	          {
	                rowD[i][7] = "Static IP";
	          }
	          else if(varData[i][4].getVariable().toString().equals("5"))
	          {
	                rowD[i][7] = "PPPoE + Static IP";
	          }
	          else if(varData[i][4].getVariable().toString().equals("6"))
	          {
	                rowD[i][7] = "Transparent";
	          }

               	rowD[i][8] = varData[i][5].getVariable().toString() + " / " + varData[i][6].getVariable().toString();
	          
	          // The service type control is read once per card from the physical index with port
	          // "0" and applies to every row. When it is 1 (Enable) the run-time type equals the
	          // configured type; when it is 2 (Disable) the run-time type follows the RFC2684
	          // mode.
	          if(admin[0].toString().equals("1")) {
	        	  rowD[i][10] = "Enable";
	        	  rowD[i][11] = rowD[i][7];
	          }
	        	else if (admin[0].toString().equals("2")) {
	        		rowD[i][10] = "Disable";
	        		// Column 4 is null when the mode value was neither 1 nor 2, and this call then
	        		// throws NullPointerException; the catch below ends the loop and leaves the
	        		// rows added so far.
	        		if(rowD[i][4].equals("bridged")) {
	        			rowD[i][11] = "Pure-bridge";
	        		}
	        		else {
	        			rowD[i][11] = "Routed";
	        		}	            
	          }
	          else {
	            	rowD[i][10] = "Unkonwn";
	            	rowD[i][11] = "Unkonwn";
	          } 

	          if (rowD != null) {
                      ((DefaultTableModel)jTable1.getModel()).addRow(rowD[i]);
		  }
	      }
	    }
        } catch (Exception ex) {
          ex.printStackTrace();
        }


        // Both branches re-enable the same four buttons. Show, Modify, Delete, OAM test and ACL
        // stay disabled after a query until something else enables them.
        if (results != noneList) {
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
        setNormalCursor();
    }

    /**
     * Polls every 250 ms until setResult clears wait (success) or sets error (failure), and gives
     * up once the elapsed time passes SNMPUtil.CONFIGTASK_TIME_OUT. The caller must set wait to
     * true and error to false before it sends the request.
     */
    boolean waitForResponce() throws InterruptedException{
        int waitTime = 0;
        while(true){
          Thread.sleep(250);
          if(error) return false;
          if(!wait) return true;
          if(waitTime > SNMPUtil.CONFIGTASK_TIME_OUT)
              return false;
          else
              waitTime+=250;
        }
    }

    /**
       * This method will be called when the configuration task is finished.
       *
       * @param event ConfigResultEvent
       */
    public void setResult(ConfigResultEvent event) {
        Vector resultvector = SNMPUtil.getConfigResult(event);
        setBusyCursor();

        // A "Check PVC" result only releases waitForResponce; it returns early, so it never
        // re-enables buttons, never re-queries and leaves the busy cursor set.
        if(CONFIG_ACTION.equals("Check PVC"))
        {
            if(!SNMPUtil.isConfigSuccess(resultvector))
            {
                error = true;
                if (SNMPUtil.isTimeOut(resultvector))
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                }
                else
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                                    resultvector);
            }
            else
                wait = false;
            CONFIG_ACTION = "";
            return;
        }

        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);

	// For an ordinary configuration result the table is always re-queried, even after a failure,
	// so it shows the device's current state.
	if(!isOAMTest)
	{
	    if (!SNMPUtil.isConfigSuccess(resultvector))
	    {
	        if (SNMPUtil.isTimeOut(resultvector))
        	    SNMPUtil.showStatus(UIUtil.getFrame(this),
	                                "Configuration Result",
            	                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                            	    JOptionPane.ERROR_MESSAGE);
	        else
	            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						    resultvector);
	    }
	    startQueryThread();
	}
	else
	{
	    if (!SNMPUtil.isConfigSuccess(resultvector))
        	JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg),
	                                       "ATM F5 OAM-Loopback Test failed!");
	    else
		JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg),
						"ATM F5 OAM-Loopback Test success!");
	    // Clearing isOAMTest means the next result is handled as an ordinary configuration again.
	    isOAMTest = false;

	    oamDlg.setCursor(UIUtil.getNormalCursor());

            testBtn.setEnabled(true);
            jButton6.setEnabled(true);
            jRadioButton1.setEnabled(true);
            jRadioButton2.setEnabled(true);
            jRadioButton3.setEnabled(true);

	}
        setNormalCursor();
    }


    public static void main(String[] args) {
       JFrame frame = new JFrame();
       frame.setTitle("VC to VLAN Configuration Test");
       frame.setSize(600, 480);
       VCtoVLAN_Screen campo = new VCtoVLAN_Screen();
       frame.getContentPane().add(campo);
       frame.setDefaultCloseOperation(
         javax.swing.WindowConstants.EXIT_ON_CLOSE);

       frame.setVisible(true);
       frame.show ();
       SNMPUtil.initForTest(campo);
   }


   public void showBtn_actionPerformed(ActionEvent e)
   {
       setBusyCursor();
       okCfgBtn.setVisible(false);
       cancelBtn.setText("Close");
       cancelBtn.setEnabled(true);
       slotCb.setEnabled(false);
       portCb.setEnabled(false);
       vpiSpin.setEnabled(false);
       vciSpin.setEnabled(false);
      
       jTabbedPane1.setSelectedIndex(0);
       ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
       // Dialog contents are loaded on a separate thread because the modal setVisible call below
       // blocks until the dialog closes.
       new Thread(new Runnable() {
           public void run() {
         	refreshdlg();
           }
       }).start();
       
       cfgDlg.setTitle("Show VC-to-VLAN Configuration");
       UIUtil.centerWindow(cfgDlg);
       cfgDlg.setVisible(true);
       setNormalCursor();
   }

}
