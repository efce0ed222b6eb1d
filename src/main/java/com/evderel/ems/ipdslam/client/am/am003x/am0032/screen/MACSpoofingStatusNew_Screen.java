/*
 * Swing panel that lists spoofed MAC addresses read from a device over SNMP and lets the user
 * permit or deny one. A background thread runs run, whose getValue walk keeps only rows with
 * status 2 or 3, groups them by MAC into MacValue lists and loads those into the combo box;
 * choosing a MAC fills the table with its rows. Clicking a row reads that entry's current action
 * to decide which of Permit and Deny is enabled. Permit first runs an FDB check and blocks on the
 * wait/error flags until setResult reports it, then writes 1; Deny writes 2 directly. Each write's
 * result comes back through setResult, which re-enables the controls and restarts the query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MACSpoofingStatusNew_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener{
    /**
     * wait, error and CONFIG_ACTION form a handshake between permitBtn_actionPerformed,
     * waitForResponce and setResult: permit sets wait true and CONFIG_ACTION to "Check FDB", then
     * setResult clears wait on success or sets error on failure.
     */
    private  boolean wait = false;
    private  boolean error = false;
    private  String CONFIG_ACTION = "";
    /**
     * Set by each getValue call through TaggedCheck; when false the VLAN ID column is shrunk to
     * zero width. Being static, it is shared by every instance of this screen.
     */
    private static boolean tagged = false;
    /**
     * Filled from the properties in setProperties and handed to the SNMP helper in customInit.
     */
    private ParameterObject po = new ParameterObject();
    private java.applet.Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private boolean isTimeout=false;
    private boolean isThreadStop=false;
    /**
     * Read for DEVICE_TYPE in the permit handler and for the default export headers.
     */
    private Properties props=null;
    /**
     * Groups built by the latest getValue, one MacValue per spoofed MAC; the combo box items are
     * these same objects.
     */
    private Vector value=null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 =
            BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
            new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton permitBtn = new JButton();
    JButton denyBtn = new JButton();
    JButton exportBtn = new JButton();

    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();

    public MACSpoofingStatusNew_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jbInit passes this applet on to the SNMP helper, while the no-argument constructor leaves it
     * null.
     */
    public MACSpoofingStatusNew_Screen(Applet applet) {
    	this.applet = applet;
    	try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Standalone entry that shows the screen in a frame and then lets SNMPUtil.initForTest set it
	 * up.
	 */
	public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setTitle("MAC Spoofing Status");
        frame.setSize(600, 480);

        MACSpoofingStatusNew_Screen screen = new MACSpoofingStatusNew_Screen();
		frame.getContentPane().add(screen);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(screen);
    }

    /**
     * Puts the table in the centre, the buttons at the bottom and the MAC selector at the top,
     * then creates the SNMP helper.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);

        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);

        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter(this));
        permitBtn.setText("Permit");
        permitBtn.addActionListener(new MACSpoofingStatusNew_Screen_permitBtn_actionAdapter(this));       
        denyBtn.setText("Deny All");
        denyBtn.addActionListener(new MACSpoofingStatusNew_Screen_denyBtn_actionAdapter(this));        
        exportBtn.setText("Export");
        exportBtn.addActionListener(new MACSpoofingStatusNew_Screen_exportBtn_actionAdapter(this));

        flowLayout1.setAlignment(FlowLayout.LEFT);

        jLabel1.setText("Spoofed MAC Address:");
        jComboBox1.setPreferredSize(new Dimension(220, 24));
        jComboBox1.addActionListener(new
                MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter(this));

        jTable1.addMouseListener(new MACSpoofingStatusNew_Screen_jTable1_mouseAdapter(this));

        //==============================
        //Add component to panel
        //==============================
        add(jPanel1,  BorderLayout.CENTER);

        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);

        add(jPanel2,  BorderLayout.SOUTH);

        jPanel2.add(refreshBtn);
        jPanel2.add(permitBtn);
        jPanel2.add(denyBtn);
        jPanel2.add(exportBtn);

        add(jPanel3,  BorderLayout.NORTH);

        jPanel3.add(jLabel1);
        jPanel3.add(jComboBox1);
        //==============================
        //Add component to panel
        //==============================

        //==============================
        //Init Table
        //==============================
        initTableHeader(jTable1);
        //==============================
        //Init Table
        //==============================
    
        UIUtil.setAllComponentFont(this);

        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Registering this screen routes every setValues result, including the FDB check's, into
        // setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

	/**
	 * Installs a read-only model with seven columns; other methods read cells by position (1
	 * slot-port, 2 VPI, 3 VCI, 4 MAC, 6 VLAN ID), so reordering columns here breaks them.
	 */
	void initTableHeader(JTable table) {
		table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("MAC Address");
        model.addColumn("Status");
        model.addColumn("VLAN ID");
	}

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Callers that finish work re-enable everything and then turn Permit and Deny off again, since
     * those two are only enabled by a row click.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        
        permitBtn.setEnabled(state);
        denyBtn.setEnabled(state);   
        
        jComboBox1.setEnabled(state);
    }
    
    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.setRowCount(0);
    }
    
    /**
     * Must be called before customInit, which hands po to the SNMP helper and starts the first
     * query.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }
    
    public void customInit(Applet applet) {
    	miniDslamUtil.setParameterObject(po);

    	startQueryThread();
    }
    
    public void destroy() {
        stopQueryThread();
    }
 
 	/**
 	 * Each call starts a new thread running run; the field then refers to the newest thread.
 	 */
 	public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;

        queryThread = new Thread(this);
        queryThread.start();
    }
    
    /**
     * Sets the stop flag and interrupts the current query thread if there is one.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if(queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Reads two columns as multi-row results, where the first column of a row is taken as the
     * status and the second as the VLAN ID, and rebuilds value from scratch.
     */
    public void getValue() {
        value = new Vector();
                 
        String oids[] = new String[] {
            ".1.3.6.1.4.1.3646.1300.100.1.9.2.1.3",
            ".1.3.6.1.4.1.3646.1300.100.1.9.2.1.2"
        };
        
        // Zero minimum, maximum and preferred widths hide column 6 without removing it from the
        // model, so export still includes it.
        tagged = TaggedCheck.isTagged(miniDslamUtil, 12);

        if(!tagged) {
            jTable1.getColumnModel().getColumn(6).setMinWidth(0);
            jTable1.getColumnModel().getColumn(6).setMaxWidth(0);
            jTable1.getColumnModel().getColumn(6).setPreferredWidth(0);
        } else {
            jTable1.getColumnModel().getColumn(6).setMinWidth(0);
            jTable1.getColumnModel().getColumn(6).setMaxWidth(500);
            jTable1.getColumnModel().getColumn(6).setPreferredWidth(100);                  
        }
        
        Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        
        // With no result a timeout shows a dialog; either way value stays empty, so run shows
        // "none".
        if (obj == null || obj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(MACSpoofingStatusNew_Screen.this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.OK_OPTION);
            }
            setNormalCursor();
            refreshBtn.setEnabled(true);
           return;
        }
        
        SnmpVarBind sv[][] = (SnmpVarBind[][]) obj;
            
        
        if (sv != null && sv.length > 0) {
            for (int i=0; i < sv.length; i++) {
                // Row identity comes from the first column's OID: components 14 to 19 are the six
                // MAC bytes, 20 is an interface index turned into slot-port text, and 21 and 22
                // fill VPI and VCI.
                int[] index = sv[i][0].getObjectID().toIntArray();
                
        		// Layout: 0 VPI, 1 VCI, 2 MAC, 3 status, 4 slot-port, 5 VLAN ID;
        		// jComboBox1_actionPerformed maps these into table columns.
        		String[] str = new String[6];      		
	    			
	   		        // When component 20 is 21 or 22, VPI, VCI and VLAN ID are left empty instead
	   		        // of read from the index.
	   		        if (index[20] != 21 && index[20] != 22) {
	   		        	
		        	 str[0] = "" + index[21]; //Vpi
		           	 str[1] = "" + index[22]; //Vci
		           	 str[2] = getMacAddress(new int[]{index[14], index[15], index[16], index[17], index[18], index[19]});
		           	 str[3] = sv[i][0].getVariable().toString(); //Status
		           	 str[4] = IfIndex.IfIndextoS_P("" + index[20]);
		           	 str[5] = sv[i][1].getVariable().toString();
	            } else {
	            	 str[0] = ""; //Vpi
		           	 str[1] = ""; //Vci
		           	 str[2] = getMacAddress(new int[]{index[14], index[15], index[16], index[17], index[18], index[19]});
		           	 str[3] = sv[i][0].getVariable().toString(); //Status
		           	 str[4] = IfIndex.IfIndextoS_P("" + index[20]);
		           	 str[5] = "";
	            }
	
	                  
	            // Only statuses 2 and 3 are kept, grouped by MAC text through MacValue.toString.
	            // Example: rows for MAC A, B, A give [A], then [A, B], then, since a match is
	            // removed and appended, [B, A] with A holding two rows.
	            if (str[3].equals("2") || str[3].equals("3") ) {
	            	if (value.size() <= 0) {
	            		MacValue mac = new MacValue();
	            		mac.add(str);
	            		value.add(mac);
	            	} else {
	            		boolean exist = false;
	            		for (int j=0; j < value.size(); j ++) {
	            			MacValue mac = (MacValue) value.get(j);
	            			if (mac.toString().equals(str[2])) {
	            				exist = true;
	            				value.remove(mac);
	            				mac.add(str);
	            				value.add(mac);
	            				break;
	            			}
	            		}
	            		
	            		if (!exist) {
	            			MacValue mac = new MacValue();
		            		mac.add(str);
		            		value.add(mac);
	            		}
	            	}
	              
	          
	            }
	        }
        }       
    }

    /**
     * Joins the values as two-digit lower-case hex separated by colons, e.g. {0,17,10,255,1,2}
     * gives "00:11:0a:ff:01:02"; an empty array gives "".
     */
    public String getMacAddress(int index[]) {
    	String mac = "";
    	
    	for (int j=0; j < index.length; j ++) {
    		String index2 = "" + Integer.toHexString(index[j]);
    		if (index2.length() == 1) {
    			index2 = "0" + index2;
    		}
    		mac = mac + index2 + ":";
    	}
    	
    	if (mac.length() > 0)
    		return mac.substring(0,mac.length()-1);
    	else
    		return "";
    }
    
    /**
     * Runs on queryThread: locks the controls, clears the table, reloads value and refills the
     * selector.
     */
    public void run() {
		setBusyCursor();
        setBtnState(false);        
        clearScreen();               
    	getValue();

        // removeAllItems and the first addItem each change the selection and fire
        // jComboBox1_actionPerformed; the first added item becomes selected, so its rows appear
        // without a user click, and the null check there covers the cleared case.
        jComboBox1.removeAllItems();
        
        if (value != null && value.size() > 0) {
            for (int i=0; i < value.size(); i ++) {
                jComboBox1.addItem((MacValue)value.get(i));
            }
        } else {
            // Placeholder that the combo handler skips.
            jComboBox1.addItem("none");
        }

        setBtnState(true);
        // Permit and Deny stay off until a row click has read that entry's current action.
        permitBtn.setEnabled(false);
        denyBtn.setEnabled(false);
        setNormalCursor();
    }

	/**
	 * Polls every 250 ms: false once setResult sets error, true once it clears wait, and false
	 * when the elapsed count passes SNMPUtil.CONFIGTASK_TIME_OUT. Error is checked first, so a
	 * failure wins over a cleared wait.
	 */
	boolean waitForResponce() throws InterruptedException {
        int t = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (t > SNMPUtil.CONFIGTASK_TIME_OUT)
                return false;
            t += 250;
        }
    }
                       
	/**
	 * While CONFIG_ACTION is "Check FDB" this only updates the handshake flags and resets the
	 * action, letting waitForResponce return; any other result is treated as the outcome of a
	 * Permit or Deny write.
	 */
	public void setResult(ConfigResultEvent e) {
            Vector result = SNMPUtil.getConfigResult(e);
            if (CONFIG_ACTION.equals("Check FDB")) {
                if (!SNMPUtil.isConfigSuccess(result)) {
                    error = true;
                    if (SNMPUtil.isTimeOut(result)) {
                        SNMPUtil.showStatus(UIUtil.getFrame(MACSpoofingStatusNew_Screen.this), "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.OK_OPTION);
                    } else {
                        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(MACSpoofingStatusNew_Screen.this), result);
                    }
                } else {
                    wait = false;
                }
                CONFIG_ACTION = "";
                return;
            }
            
            // For a write: re-enable controls, then reload on success or on a non-timeout failure;
            // a timeout keeps the current list.
            setBtnState(true);
            permitBtn.setEnabled(false);
            denyBtn.setEnabled(false);
            
            if (!SNMPUtil.isConfigSuccess(result)) {
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(MACSpoofingStatusNew_Screen.this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.OK_OPTION);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(MACSpoofingStatusNew_Screen.this), result);
                    startQueryThread();
                }
            } else {
                startQueryThread();
            }
            setNormalCursor();
        }
    

    /**
     * Fills the table with every row of the selected MAC group, numbered from 1.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setBtnState(false);
        
        clearScreen();

        if (jComboBox1.getSelectedItem() != null && !jComboBox1.getSelectedItem().toString().equals("none"))  {
            MacValue mac = (MacValue) jComboBox1.getSelectedItem();
            
            for (int i = 0; i < mac.size(); i ++ ) {
                String[] nodeStr = (String[]) mac.get(i);
                String[] rowStr = new String[jTable1.getColumnCount()];
                
                rowStr[0] = "" + (i + 1);
                rowStr[1] = nodeStr[4];
                rowStr[2] = nodeStr[0];
                rowStr[3] = nodeStr[1];
                rowStr[4] = nodeStr[2];
                
                // The same two status codes getValue keeps, shown as labels.
                if (nodeStr[3].equals("2")) {
                	rowStr[5] = "learned-spoofed-active";
                } else if (nodeStr[3].equals("3")) {
                	rowStr[5] = "learned-spoofed-inactive";
                } else {
                	rowStr[5] = "";
                }
                
                // rowStr has seven cells because the model has seven columns; column 6 gets the
                // VLAN ID even when hidden.
                rowStr[6] = nodeStr[5];
                
                DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                model.addRow(rowStr);
                
            }
        }
        
        setBtnState(true);
        permitBtn.setEnabled(false);
        denyBtn.setEnabled(false);
        setNormalCursor();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Exports the column names as the first row followed by every model row, including the VLAN ID
     * column even when it is hidden.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        dlg.addExportHeader("Title", "MAC Spoofing Status");
        dlg.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector dv = model.getDataVector();
        Vector explist = new Vector();
        Vector title = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
        	title.add(model.getColumnName(i));
        }
        explist.add(0, title);
        for (int i = 0; i < dv.size(); i ++ ) {
        	explist.add(i+1, dv.get(i));
        }
        
        dlg.setExportData(explist);
        dlg.setVisible(true);
    } 
    
    /**
     * Group of String[] rows sharing one MAC. toString returns the MAC of the first row, which
     * serves both as the combo box label and as the key getValue matches on; an empty group gives
     * null.
     */
    private static class MacValue extends Vector {
        public String toString() {
            if (this == null) return null;
            else if (this.size() == 0) return null;
            else
                return ((String[]) get(0))[2];
        }
    }
    
    /**
     * Turns hex pairs into decimal OID components, e.g. "00:11:0a:ff:01:02" gives
     * ".0.17.10.255.1.2"; a part that is not hex throws NumberFormatException.
     */
    public String getMacOid(String MacAddress) {
    	String oid = "";

    	String[] addr = MacAddress.split(":");
    	
    	for (int i=0; i < addr.length; i ++) {
    		int o = Integer.parseInt(addr[i], 16);
    		
    		oid = oid + "." + o;
    	}
    	
    	return oid;
    }
    
    /**
     * Reads the selected row's current action and sets the buttons: 0 enables both, 1 only Deny, 2
     * only Permit; any other value leaves them unchanged.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        int row = jTable1.getSelectedRow();
        if (row != -1) {
        	String ifIndex = "";
      
        	// GE1 and GE2 use interface index 0; other slot-port text is prefixed "1-" and
        	// converted by IfIndex.S_S_PtoIfIndex. The permit and deny handlers repeat this rule,
        	// so keep all three in step.
        	if (jTable1.getValueAt(row,1).toString().equals("GE1") || jTable1.getValueAt(row,1).toString().equals("GE2")) {
	            ifIndex = "0";
           	} else {
	            ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(row,1).toString());
           	}
           
            String macoid = getMacOid(jTable1.getValueAt(row,4).toString());
            // The entry's OID is this column followed by the six MAC components and the interface
            // index.
            String oids = ".1.3.6.1.4.1.3646.1300.100.1.9.3.1.2" + macoid + "." + ifIndex;

            Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
	            if (obj == null || obj instanceof SnmpNull) {
	                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
	                    SNMPUtil.showStatus(UIUtil.getFrame(MACSpoofingStatusNew_Screen.this), "Query Result",
                                   "Time out. Maybe device is unreachable or SNMP community is read only.",
                                   JOptionPane.OK_OPTION);
	                    isTimeout=true;
	                    setNormalCursor();
	                    refreshBtn.setEnabled(true);
	                    return;
	                } else {
                        // A failure other than a timeout leaves Deny as the only choice.
                        permitBtn.setEnabled(false);
	                    denyBtn.setEnabled(true);
	                    return;
	                }
	            } 
            SnmpVar[] sv = (SnmpVar[]) obj;
            if (sv != null && sv.length > 0) { 
            	if (
            			sv[0].toString().equals("0")) {
        			permitBtn.setEnabled(true);
        			denyBtn.setEnabled(true);
            	} else if (sv[0].toString().equals("1")) {
            		permitBtn.setEnabled(false);
        			denyBtn.setEnabled(true);
            	} else if (sv[0].toString().equals("2")){
            		permitBtn.setEnabled(true);
        			denyBtn.setEnabled(false);
            	}
                    
            }
        }
    }
      
    /**
     * Permit is two-phase: FdbCheck.checkFdb starts a check with the row's MAC, interface index,
     * VPI and VCI, this method blocks in waitForResponce until setResult reports it, then reads
     * the outcome; the action is written as 1 only when FdbCheck.checkResult returns -1.
     */
    public void permitBtn_actionPerformed(ActionEvent e) {
        int row = jTable1.getSelectedRow();
        if (row != -1) {
            String ifIndex = "";

            if (jTable1.getValueAt(row,1).toString().equals("GE1") || jTable1.getValueAt(row,1).toString().equals("GE2")) {
                    ifIndex = "0";
            } else {
                    ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(row,1).toString());
            }

            String macoid = getMacOid(jTable1.getValueAt(row,4).toString());
            String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.100.1.9.3.1.2" + macoid + "." + ifIndex};

            SnmpVar[] values = new SnmpVar[] { new
                                                       SnmpInt(1)
            };

            try {
                // Set before checkFdb because setResult reads them when the check's result
                // arrives.
                wait = true;
                error = false;
                CONFIG_ACTION = "Check FDB";

                FdbCheck.checkFdb(miniDslamUtil, 5, jTable1.getValueAt(row,4).toString(), Integer.parseInt(ifIndex), Integer.parseInt(jTable1.getValueAt(row,2).toString()), Integer.parseInt(jTable1.getValueAt(row,3).toString()), 1,
                                     							Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

                if (!waitForResponce()) { CONFIG_ACTION = ""; return; }

                int result = FdbCheck.getCheckResult(miniDslamUtil,
                                                             Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                // -999 from getCheckResult is reported as a failed check and ends the permit.
                if (result == -999) {
                    JOptionPane.showMessageDialog(UIUtil.getWindow(
                            MACSpoofingStatusNew_Screen.this), "Check FDB Failed!");
                    return;
                }
                if (FdbCheck.checkResult(UIUtil.getWindow(
                        MACSpoofingStatusNew_Screen.this), result) == -1) {
                    setBtnState(false);
                    setBusyCursor();
                    // This write's result reaches setResult with CONFIG_ACTION already reset, so
                    // it takes the path that re-enables controls and reloads.
                    miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Modify Spoofed Action Permit");
                }
            }catch (Exception ex) {
                // Rows whose VPI and VCI cells are empty make Integer.parseInt throw and end here
                // with the action reset.
                CONFIG_ACTION = "";
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Deny writes 2 with no FDB check; the controls stay disabled until setResult handles the
     * write result.
     */
    public void denyBtn_actionPerformed(ActionEvent e) {
        int row = jTable1.getSelectedRow();
        if (row != -1) {
            setBtnState(false);
            setBusyCursor();
        
            String ifIndex = "";
            
            if (jTable1.getValueAt(row,1).toString().equals("GE1") || jTable1.getValueAt(row,1).toString().equals("GE2")) {
                    ifIndex = "0";
            } else {
                    ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(row,1).toString());
            }
            
            String macoid = getMacOid(jTable1.getValueAt(row,4).toString());
            String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.100.1.9.3.1.2" + macoid + "." + ifIndex};

            SnmpVar[] values = new SnmpVar[] {new
                                                       SnmpInt(2)};
            try {
            	miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Modify Spoofed Action Deny");
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
}
