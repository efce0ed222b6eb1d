/*
 * Shows, for one slot of shelf 1, the agent circuit ID and agent remote ID that the device holds
 * for each port, read over SNMP into a read-only table, and lets the user edit a port's remote ID
 * through a dialog, commit the configuration, or export the table. The host must call
 * setProperties before customInit, which builds the dialog, fills the slot and port selectors and
 * starts the first query. Each query runs in a new thread through run(), which does its SNMP reads
 * off the event thread and hands every table and button change to SwingUtilities.invokeLater. An
 * edit goes out through modify(), and its outcome comes back in setResult, which re-queries on
 * success; destroy detaches listeners, stops the query thread and releases SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class DHCPOption82_Screen extends JPanel implements CustomInterface ,Runnable,ConfigResultListener{

	/**
	 * Parameters supplied by the host; customInit reads the integer properties "cardIndex" and
	 * "portIndex" from it, so it must be set first.
	 */
	Properties		   props = null;
	/**
	 * Checked by run() just before each SNMP query, so stopQueryThread ends a query loop at the
	 * next port rather than mid-request.
	 */
	boolean            isThreadStop        = false;
	private ParameterObject po = new ParameterObject();
	private Applet      applet               = null;
	private SNMPUtil    miniDslamUtil = null; 
	private Thread      queryThread          = null;
	/**
	 * Base OIDs, each extended in run() with "." and a port's interface index; the first result
	 * fills the Agent Circuit ID column and the second the Agent Remote ID column, and modify()
	 * writes back to the second.
	 */
	private String []           queryOIDList        = new String[]{".1.3.6.1.4.1.3646.1300.101.7.4.1.1",".1.3.6.1.4.1.3646.1300.101.7.4.1.2"};
	private boolean     isQueryEnd           = false;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	MultiColorTable jTable1 = new MultiColorTable();
	JButton exportBtn = new JButton();
	JButton modifyBtn = new JButton();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField3 = new JTextField();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JButton refreshBtn = new JButton();
    JPanel jPanel8 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
	/**
	 * Edit dialog built in customInit around jPanel3; it stays null until then, so the Modify
	 * button and double-click depend on customInit having run.
	 */
	JDialog Dlg = null;

    /**
     * Initial slot taken from the properties; 1 to 14 selects that slot, anything else falls back
     * to slot 1.
     */
    private int cardIndex;
    /**
     * Initial port taken from the properties; 1 to 48 selects that port, anything else selects
     * "<All>".
     */
    private int portIndex;
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel5 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    JButton commitBtn = new JButton();
	public DHCPOption82_Screen(){
		try{
			jbInit();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	public DHCPOption82_Screen(Applet applet){
		this.applet = applet;

		try{
			jbInit();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Field initializers, including the borders declared at the end of the class, run before any
	 * constructor body, so border1, border7 and border9 are already set when this method uses
	 * them.
	 */
	private void jbInit() throws Exception{
		setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new DHCPOption82_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new DHCPOption82_Screen_exportBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new DHCPOption82_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new DHCPOption82_Screen_modifyBtn_actionAdapter(this));

		// jPanel3 and its children form the content of the edit dialog and are never added to this
		// panel; customInit puts them into Dlg.
		jPanel3.setLayout(borderLayout4);
		jPanel4.setLayout(gridLayout1);
		gridLayout1.setRows(2);
		jPanel5.setBorder(border1);
		jPanel6.setBorder(border7);
		jPanel6.setLayout(gridBagLayout2);
		jPanel7.setBorder(border9);
		jPanel7.setLayout(gridBagLayout1);
		okBtn.setText("OK");
		okBtn.addActionListener(new DHCPOption82_Screen_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new DHCPOption82_Screen_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new DHCPOption82_Screen_cancelBtn_actionAdapter(this));
		jLabel1.setText("Circuit ID: ");
		jLabel2.setText("Remote ID: ");
		jTable1.addFocusListener(new DHCPOption82_Screen_jTable1_focusAdapter(this));
		jTable1.addMouseListener(new DHCPOption82_Screen_jTable1_mouseAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new DHCPOption82_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new DHCPOption82_Screen_refreshBtn_actionAdapter(this));
        jPanel8.setBorder(border1);
        jPanel8.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel3.setText("Shelf: ");
        jLabel4.setText("Slot: ");
        jLabel5.setText("Port: ");

        jComboBox1.setEnabled(false);
        jComboBox1.setMinimumSize(new Dimension(100, 24));
        jComboBox1.setPreferredSize(new Dimension(100, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
         jComboBox2.setPreferredSize(new Dimension(100, 24));
         jComboBox3.setMinimumSize(new Dimension(100, 24));
          jComboBox3.setPreferredSize(new Dimension(100, 24));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new DHCPOption82_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new DHCPOption82_Screen_commitBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
		jPanel2.add(modifyBtn);
        jPanel2.add(commitBtn);
		jPanel2.add(exportBtn);
		this.add(jPanel8, BorderLayout.NORTH);
		jPanel8.add(jLabel3);
		jPanel8.add(jComboBox1);
		jPanel8.add(jLabel4);
		jPanel8.add(jComboBox2);
		jPanel8.add(jLabel5);
		jPanel8.add(jComboBox3);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		// jPanel6 holds the read-only slot-port field under an "xDSL Port" border, and jPanel7
		// holds circuit ID and remote ID under an "Agent ID" border.
		jPanel3.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jPanel6);
		jPanel4.add(jPanel7);
		jPanel3.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(okBtn);
		jPanel5.add(cancelBtn);
		jPanel7.add(jTextField3,       new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 22, 26, 52), 240, 0));
        jPanel7.add(jTextField2      ,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 22, 0, 52), 240, 0));
		jPanel7.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 20, 0, 6), 0, 0));
		jPanel7.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 20, 26, 0), 0, 0));
		
		jPanel6.add(jTextField1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(31, 100, 48, 52), 240, 0));
		// Slot-port and circuit ID are shown only; jTextField3, the remote ID, is the one editable
		// field, and it is the only value modify() sends.
		jTextField1.setEditable(false);
		jTextField2.setEditable(false);
		
		initTable(this.jTable1);

		// With the no-argument constructor the applet is still null here; the utility is
		// registered so that the outcome of a set arrives in setResult.
		this.miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		this.miniDslamUtil.setConfigResultListener(this);
		
		// jPanel3 is styled separately because it lives in the dialog, outside this panel's
		// component tree.
		UIUtil.setAllComponentFont(jPanel3);
		UIUtil.setAllComponentFont(this);
	}

	void initTable(MultiColorTable table){
		// Cells are never editable; the remote ID is changed only through the dialog and an SNMP
		// set, followed by a re-query.
		table.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int rowIndex, int vColIndex){
				return false;
			}
		});

		DefaultTableModel model = (DefaultTableModel)table.getModel();
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("Agent Circuit ID");
		model.addColumn("Agent Remote ID");
	}

	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setProperties(Properties prop){
		this.props = prop;
		po.setParameters(prop);
       
	}

	/**
	 * Shelf selection is hidden and fixed at "1"; run() and modify() both hard-code shelf 1.
	 */
	public void customInit(Applet applet){
              jComboBox1.setVisible(false);
              jLabel3.setVisible(false);
		miniDslamUtil.setParameterObject(po);
		
		this.Dlg = new JDialog(UIUtil.getFrame(this));
		Dlg.getContentPane().setLayout( this.borderLayout3 );
    	Dlg.getContentPane().add( this.jPanel3, BorderLayout.CENTER );
        // Slot items 1 to 14 sit at combo indices 0 to 13; port index 0 is "<All>" and ports 1 to
        // 48 sit at indices 1 to 48, so a port's combo index equals its number.
        jComboBox1.addItem("1");
        for (int i=1;i<15;i++)
            jComboBox2.addItem(new Card(i));
        jComboBox3.addItem("<All>");    
        for (int i=1;i<49;i++)
            jComboBox3.addItem(new Port(i));    	
            
                  
    		// parseInt needs both properties present and numeric; a null or non-numeric value
    		// throws here, before the dialog is packed or any query starts.
    		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    		portIndex = Integer.parseInt(props.getProperty("portIndex"));
    		
    		// Example: cardIndex 3 selects combo index 2 (slot 3); portIndex 5 selects index 5
    		// (port 5), while portIndex 0 or 49 selects "<All>".
    		if(cardIndex >=1 && cardIndex <= 14){
    			jComboBox2.setSelectedIndex(cardIndex - 1);
    		}else{
    			jComboBox2.setSelectedIndex(0);	
    		}
    		if(portIndex >=1 && portIndex <= 48){
    			jComboBox3.setSelectedIndex(portIndex);
    		}else{
    			jComboBox3.setSelectedIndex(0);	
    		}
    		// Listeners are added only after the initial selections, so setting those selections
    		// starts no query; the single startQueryThread call below does.
    		jComboBox2.addActionListener(new ActionListener(){
    			public void actionPerformed(ActionEvent e) {
    				startQueryThread();
    			}
    		});
    		jComboBox3.addActionListener(new ActionListener(){
    			public void actionPerformed(ActionEvent e) {
    				startQueryThread();
    			}
    		});
		this.Dlg.pack();  
		startQueryThread();
	}

	public void destroy(){
		// jPanel3 is cleared on its own because it sits in the dialog rather than under this
		// panel.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(jPanel3);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Each call makes a fresh thread running run() and clears the stop flag so the new thread
	 * proceeds past its isThreadStop checks.
	 */
	public void startQueryThread(){
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread(){
		isThreadStop = true;
		if (queryThread != null){
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void clearScreen(){
		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
		model.setRowCount(0);
	}

	/**
	 * Runs on the query thread; every Swing change goes through invokeLater so components are
	 * touched only on the event thread.
	 */
	public void run(){
		boolean errorFlag = false;
		// Disables the controls, including modifyBtn, and clears the old rows before results
		// arrive; modifyBtn is re-enabled only by jTable1_focusGained.
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				setBusyCursor();
				setBtnState(false);
				clearScreen();
			}
		});
		String [] realQueryOIDList = new String[queryOIDList.length];
                // A single selected port means one query; "<All>" means one query per port, 48 in
                // all.
                if (jComboBox3.getSelectedIndex() != 0){
                    // Shelf is always "1", slot is the combo index plus one and port is the combo
                    // index; for slot index 2 and port index 5 the arguments are "1", "3", "5".
                    String sspString = IfIndex.SSPtoIfIndex("1",Integer.toString(jComboBox2.getSelectedIndex()+1),Integer.toString(jComboBox3.getSelectedIndex()));
                    
                    for(int i=0; i< this.queryOIDList.length; i++){
            			realQueryOIDList[i] = new StringBuffer().append(this.queryOIDList[i]).append(".").append(sspString).toString();
            		}
            		try{
            			if( isThreadStop ){
            				return;
            			}
					// The two OIDs are read in one multi-value request, so snmpVars[0] and
					// snmpVars[1] line up with queryOIDList in order.
					Object retObj = miniDslamUtil.queryValues(realQueryOIDList,SNMPUtil.QUERY_TYPE_MULTI);

            			if( retObj == null || retObj instanceof SnmpNull ) {
            				// A timeout gets a fixed message; other failures are shown only when
            				// an error string exists.
            				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
            					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
            							"Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.OK_OPTION);
            				}else{
            					if(miniDslamUtil.getLastErrorString() != null){
            						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
            								miniDslamUtil.getLastErrorString(),JOptionPane.OK_OPTION);
            					}
            				}
            				SwingUtilities.invokeLater(new Runnable(){
            					public void run(){
            						refreshBtn.setEnabled(true);
            						setNormalCursor();
            					}
            				});
            				// With an error string the thread returns at once, with the buttons and
            				// combo boxes re-enabled; without one it records the error and goes on to
            				// read the result.
            				if(miniDslamUtil.getLastErrorString() != null){
            					SwingUtilities.invokeLater(new Runnable(){
            						public void run(){
            							exportBtn.setEnabled(true);
            							commitBtn.setEnabled(true);
            							jComboBox2.setEnabled(true);
            							jComboBox3.setEnabled(true);
            						}
            					});
            					return;
            				}else{
            					errorFlag = true;
            				}
            			}
                            
            			// When the error flag was set, the cast and row building still run inside
            			// this try, so an exception from a missing result is printed and no row is
            			// added.
            			SnmpVar [] snmpVars = (SnmpVar[]) retObj;
    						
            				String [] row = new String[4];
            
            				row[0] = "1";  
            				
            				// substring(2) drops the first two characters of the converted index;
            				// modify() puts "1-" back in front of the dialog's slot-port text
            				// before converting it, so this column holds the form without that
            				// prefix.
            				row[1] = IfIndex.IfIndextoS_S_P(sspString).substring(2);
            				row[2] = snmpVars[0].toString();
            				row[3] = snmpVars[1].toString();
            				// The single-port row keeps the fixed number "1" set above, so
            				// numbering by row count is turned off.
            				addRowLater(row, false);
            	
            		}catch(Exception e){
            			e.printStackTrace();
            		}  
                    
                }else{
           		// Ports 1 to 48 of the selected slot, each with its own request; an error with a
           		// message returns before later ports, while an exception in one port is printed
           		// and the loop moves on.
           		for(int i=1; i< 49; i++){
                    String sspString1 = IfIndex.SSPtoIfIndex("1",Integer.toString(jComboBox2.getSelectedIndex()+1),Integer.toString(i));
                    
                    for(int j=0; j< this.queryOIDList.length; j++){
            			realQueryOIDList[j] = new StringBuffer().append(this.queryOIDList[j]).append(".").append(sspString1).toString();
            		}
            		try{
            			if( isThreadStop ){
            				return;
            			}
					Object retObj = miniDslamUtil.queryValues(realQueryOIDList,SNMPUtil.QUERY_TYPE_MULTI);

            			if( retObj == null || retObj instanceof SnmpNull ) {
            				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
            					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
            							"Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.OK_OPTION);
            				}else{
            					if(miniDslamUtil.getLastErrorString() != null){
            						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
            								miniDslamUtil.getLastErrorString(),JOptionPane.OK_OPTION);
            					}
            				}
            				SwingUtilities.invokeLater(new Runnable(){
            					public void run(){
            						refreshBtn.setEnabled(true);
            						setNormalCursor();
            					}
            				});
            				if(miniDslamUtil.getLastErrorString() != null){
            					SwingUtilities.invokeLater(new Runnable(){
            						public void run(){
            							exportBtn.setEnabled(true);
            							commitBtn.setEnabled(true);
            							jComboBox2.setEnabled(true);
            							jComboBox3.setEnabled(true);
            						}
            					});
            					return;
            				}else{
            					errorFlag = true;
            				}
            			}
                            
            			SnmpVar [] snmpVars = (SnmpVar[]) retObj;
    						
            				String [] row = new String[4];
            
            				// Rows are numbered from the current row count when added, so the
            				// numbers stay consecutive however many rows came before.
            				row[1] = IfIndex.IfIndextoS_S_P(sspString1).substring(2);
            				row[2] = snmpVars[0].toString();
            				row[3] = snmpVars[1].toString();
            				// Row numbers are assigned on the event thread, after the rows queued
            				// earlier have been added.
            				addRowLater(row, true);
            	
            		}catch(Exception e){
            			e.printStackTrace();
            		}  
                    
                }
            	}
		
		// Both branches below enable the same controls; modifyBtn stays disabled until the table
		// gains focus with a row selected.
		final boolean failed = errorFlag;
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
		if ( failed ) {
                    refreshBtn.setEnabled(true);
                    exportBtn.setEnabled(true);   
                    commitBtn.setEnabled(true);
                    jComboBox2.setEnabled(true);	
                    jComboBox3.setEnabled(true); 	
		}else {
                    refreshBtn.setEnabled(true);
                    exportBtn.setEnabled(true);
                    commitBtn.setEnabled(true);
                    jComboBox2.setEnabled(true);	
                    jComboBox3.setEnabled(true); 	
		}		
		exportBtn.requestFocus();
		setNormalCursor();
			}
		});
	}

	/**
	 * Queues the row for the event thread; when numberByRowCount is set, column 0 becomes the
	 * table's row count plus one at the moment of adding, e.g. "4" when three rows are already
	 * shown.
	 */
	private void addRowLater(final String [] row, final boolean numberByRowCount){
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				if (numberByRowCount){
					row[0] = String.valueOf(jTable1.getRowCount()+1);
				}
				((DefaultTableModel)jTable1.getModel()).addRow(row);
			}
		});
	}

	/**
	 * Also disables modifyBtn, which only jTable1_focusGained turns back on.
	 */
	public void setBtnState(boolean isEnabled){
            jComboBox3.setEnabled(isEnabled);
            jComboBox2.setEnabled(isEnabled);
            exportBtn.setEnabled(isEnabled);
            commitBtn.setEnabled(isEnabled);
            refreshBtn.setEnabled(isEnabled);
            modifyBtn.setEnabled(isEnabled);		
	}

	/**
	 * Called with the outcome of the set issued by modify(); a success starts a fresh query so the
	 * table shows the device's new values, while a failure shows a timeout message or the
	 * per-value result.
	 */
	public void setResult(ConfigResultEvent e){
		setBtnState(true);
		Vector configResult = SNMPUtil.getConfigResult(e);
		if (SNMPUtil.isConfigSuccess(configResult)){
			startQueryThread();
		}else{
			if(SNMPUtil.isTimeOut(configResult)){
				SNMPUtil.showStatus( UIUtil.getFrame( this ),"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.OK_OPTION);
			}else{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),configResult);

			}
		}
		setNormalCursor();
	}

	/**
	 * Standalone test frame; customInit is not called, so no query runs, the selectors stay empty
	 * and the edit dialog is never built.
	 */
	public static void main(String[] args){
		JFrame frame = new JFrame();
		frame.setTitle("Agent ID for DHCP Option82");
		frame.setSize(800,600);
		DHCPOption82_Screen option82Screen = new DHCPOption82_Screen();
		frame.getContentPane().add(option82Screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(option82Screen);
	}

	/**
	 * Needs a selected row; with none, getSelectedRow returns -1 and getValueAt fails. Columns 1
	 * to 3 (slot-port, circuit ID, remote ID) go to the three dialog fields, skipping the row
	 * number.
	 */
	public void refreshDlg(){
		int selected = jTable1.getSelectedRow();
		this.jTextField1.setText(jTable1.getValueAt(selected,1).toString());
		this.jTextField2.setText(jTable1.getValueAt(selected,2).toString());
		this.jTextField3.setText(jTable1.getValueAt(selected,3).toString());
	}

	public void modifyBtn_actionPerformed(ActionEvent e){
		Dlg.setTitle( "Agent ID for DHCP Option82" );
		this.refreshDlg();
		UIUtil.centerWindow( Dlg );
		Dlg.setVisible( true );
	}

	public void cancelBtn_actionPerformed(ActionEvent e){
		Dlg.setVisible( false );
	}

	public void exportBtn_actionPerformed(ActionEvent e){
		// The export data is a Vector whose element 0 is the column-name row and whose later
		// elements are the model's own row vectors, added as the same objects in table order.
		ExportDialog exportDialog =ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title", "DHCP Option82");
		exportDialog.addDefaultExportHeader(this.props);
		
		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
		Vector tempData = model.getDataVector();
		Vector data = new Vector();
		
		Vector tempColumn = new Vector();
		for(int i=0; i<model.getColumnCount(); i++){
			tempColumn.add(model.getColumnName(i));
		}
		data.add(0, tempColumn);				
		for(int j=0; j<tempData.size(); j++){
			data.add(j+1, tempData.get(j));
		}
		exportDialog.setExportData(data);
		
		exportDialog.setVisible(true);
	}

	/**
	 * Sends one SNMP set for the dialog's port; the result is not checked here but arrives later
	 * in setResult, which re-enables the buttons.
	 */
	public void modify(){
		setBusyCursor();
		setBtnState(false);
		
		// Prefixing "1-" restores the shelf removed by substring(2) in run(); e.g. slot-port text
		// "3-5" becomes "1-3-5" before conversion.
		String []ids = new String[]{"1"+"-"+jTextField1.getText()};
		
		String sspString = IfIndex.S_S_PtoIfIndex(ids[0]);
		SnmpVar [] vars = new SnmpVar[]{new SnmpString(jTextField3.getText())};
		// the edited value is the Agent Remote ID
		String [] oids = new String[]{new StringBuffer().append(".1.3.6.1.4.1.3646.1300.101.7.4.1.2").append(".").append(sspString).toString()};
		
		// If setValues throws, no result will reach setResult, so the controls and cursor are
		// restored here and the exception text shown; the dialog is hidden in either case.
		try{
			miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"DHCP Option82 modify");
		}catch(Exception e){
			e.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
					e.toString(),JOptionPane.OK_OPTION);
		}
		Dlg.setVisible(false);
	}

	public void okBtn_actionPerformed(ActionEvent e){
		// Remote IDs over 63 characters are rejected before any SNMP set; the dialog stays open so
		// the user can shorten the text.
		if ( jTextField3.getText().length() > 63 ){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Agent Remote ID is too long! Its proper length must be no more than 63.",
					"Invalid Agent Remote ID",JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,null);				
			setBtnState(true);
			setNormalCursor();
			return;
		}
		modify();
	}
	
	public void jTable1_focusGained(FocusEvent e){
		// The Modify button becomes usable only when a row is selected and no query is running,
		// since refreshBtn is disabled during a query.
		if ( jTable1.getSelectedRow() != -1 && this.refreshBtn.isEnabled() ){
			modifyBtn.setEnabled(true);
		}
	}

	public void jTable1_mouseClicked(MouseEvent e){
		// A double-click opens the edit dialog only when Modify itself would be allowed, so it is
		// blocked during a query or when no row selection enabled it.
		if ( e.getClickCount() >= 2 && this.modifyBtn.isEnabled() ){
			Dlg.setTitle( "Agent ID for DHCP Option82" );
			this.refreshDlg();
			UIUtil.centerWindow( Dlg );
			Dlg.setVisible( true );
		}
	}
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		this.startQueryThread();
	}
	
	 public void commitBtn_actionPerformed(ActionEvent e)
	  {
                // Commit uses the same parameter object as the queries; the dialog is created,
                // used and destroyed within this one call.
                CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),applet);
                commitDialog.setParameterObject(po);
                commitDialog.commit();
                commitDialog.destroy();
	  }
	
	/**
	 * Enter on a focused button acts as a click, but only while the button is enabled, so a
	 * disabled button stays inert during a query.
	 */
	void refreshBtn_keyReleased(KeyEvent e){
		if( e.getKeyCode() == KeyEvent.VK_ENTER && this.refreshBtn.isEnabled()){
			this.refreshBtn.doClick();
		}
	}
	void modifyBtn_keyReleased(KeyEvent e){
		if( e.getKeyCode() == KeyEvent.VK_ENTER && this.modifyBtn.isEnabled()){
			this.modifyBtn.doClick();
		}
	}
    void commitBtn_keyReleased(KeyEvent e){
      if( e.getKeyCode() == KeyEvent.VK_ENTER && this.commitBtn.isEnabled()){
          this.commitBtn.doClick();
      }
    }
	void exportBtn_keyReleased(KeyEvent e){
		if( e.getKeyCode() == KeyEvent.VK_ENTER && this.exportBtn.isEnabled()){
			this.exportBtn.doClick();
		}
	}

	void okBtn_keyReleased(KeyEvent e){
		if( e.getKeyCode() == KeyEvent.VK_ENTER && this.okBtn.isEnabled()){
			this.okBtn.doClick();
		}
	}
	void cancelBtn_keyReleased(KeyEvent e){
		if( e.getKeyCode() == KeyEvent.VK_ENTER && this.cancelBtn.isEnabled()){
			this.cancelBtn.doClick();
		}
	}
	/**
	 * Declared after the methods but initialized before any constructor body runs, so jbInit sees
	 * them; border1, border7 and border9 are applied, and the others serve as the inner borders of
	 * the titled ones.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"xDSL Port");
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4,"Agent ID");
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6,"xDSL Port");
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8,"Agent ID");
}
