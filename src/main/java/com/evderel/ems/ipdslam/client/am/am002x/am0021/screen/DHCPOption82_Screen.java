/*
 * Shows, for one slot, the agent circuit ID and agent remote ID that the device reports over SNMP
 * for each xDSL port, and lets the user edit the remote ID of a chosen row and write it back. The
 * host must call setProperties before customInit, because customInit reads cardIndex and portIndex
 * from props and hands the parameter object to the SNMP helper. customInit then fills the
 * selectors, builds the edit dialog and starts the first query. Each query runs run() on a new
 * background thread, which posts its table changes to the event thread. A write is sent by modify,
 * and its outcome comes back through setResult, which queries again on success.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

/**
 * The instance itself is the Runnable body of every query thread, and it is registered as the SNMP
 * helper's config result listener so that write outcomes reach setResult.
 */
public class DHCPOption82_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener 
{
	/**
	 * 1-based slot number read from props in customInit; values outside 1..14 select the first
	 * slot instead.
	 */
	private int cardIndex;
	/**
	 * 1-based port number read from props in customInit; values outside 1..48 select "<All>".
	 */
	private int portIndex;
	Properties props = null;
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run checks it only before each SNMP
	 * query, so a query already sent still completes.
	 */
	boolean isThreadStop = false;
	/**
	 * Filled from props in setProperties and shared with the SNMP helper in customInit and with
	 * each commit dialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Created in jbInit with this panel as its config result listener, so every write started by
	 * modify reports to setResult.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Most recently started query thread, kept so that stopQueryThread can interrupt it.
	 */
	private Thread queryThread = null;
	// agent circuit ID and agent remote ID columns
	private String[] queryOIDList = { 
			".1.3.6.1.4.1.3646.1300.7.7.4.1.1",
			".1.3.6.1.4.1.3646.1300.7.7.4.1.2" };
	private boolean isQueryEnd = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    /**
     * Built in customInit around jPanel3; stays null until then, and modifyBtn or a double-click
     * shows it.
     */
    JDialog Dlg = null;
    BorderLayout borderLayout3 = new BorderLayout();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"xDSL Port");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Agent ID");
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"xDSL Port");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8,"Agent ID");
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    /**
     * Holds the row's Slot-Port text; modify turns it back into an ifindex.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    /**
     * Remote ID, the only field left editable and the only value modify writes.
     */
    JTextField jTextField3 = new JTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton refreshBtn = new JButton();
    JPanel jPanel8 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel3 = new JLabel();
    /**
     * Shelf selector; it holds just "1" and is hidden in customInit, and queries always use shelf
     * "1".
     */
    JComboBox jComboBox1 = new JComboBox<Object>();
    JLabel jLabel4 = new JLabel();
    /**
     * Slot selector: the item at index i stands for slot i + 1.
     */
    JComboBox jComboBox2 = new JComboBox<Object>();
    JLabel jLabel5 = new JLabel();
    /**
     * Port selector: index 0 is "<All>", and index n is port n.
     */
    JComboBox jComboBox3 = new JComboBox<Object>();
    JButton commitBtn = new JButton();

    /**
     * Leaves applet null, so the SNMP helper is built with a null applet; main uses this form.
     */
    public DHCPOption82_Screen() 
    {
        try 
        {
            jbInit();
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    public DHCPOption82_Screen(Applet applet) 
    {
        // Stored before jbInit, because jbInit passes the applet to the SNMPUtil constructor.
        this.applet = applet;
        try 
        {
            jbInit();
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the main panel, with the selector bar to the north, the table in the center and the
     * action buttons to the south. It also builds the edit panel jPanel3, which is never added to
     * this panel and is later placed in the dialog. The adapters route button events to the
     * matching *_actionPerformed and *_keyReleased methods.
     */
    private void jbInit() throws Exception 
    {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new DHCPOption82_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new DHCPOption82_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new DHCPOption82_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new DHCPOption82_Screen_modifyBtn_actionAdapter(this));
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
        this.add(jPanel1,  BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel8, BorderLayout.NORTH);
        jPanel8.add(jLabel3, null);
        jPanel8.add(jComboBox1, null);
        jPanel8.add(jLabel4, null);
        jPanel8.add(jComboBox2, null);
        jPanel8.add(jLabel5, null);
        jPanel8.add(jComboBox3, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jPanel6, null);
        jPanel4.add(jPanel7, null);
        jPanel3.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn, null);
        jPanel5.add(cancelBtn, null);
        // Row 0 pairs jLabel1 ("Circuit ID") with jTextField2, and row 1 pairs jLabel2 ("Remote
        // ID") with jTextField3.
        jPanel7.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 22, 26, 52), 240, 0));
        jPanel7.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 22, 0, 52), 240, 0));
        jPanel7.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 20, 0, 6), 0, 0));
        jPanel7.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 20, 26, 0), 0, 0));
        jPanel6.add(jTextField1,               new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(31, 100, 48, 52), 240, 0));
        // Slot-Port and Circuit ID are shown read-only, so the dialog can change only the remote
        // ID.
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        initTable(jTable1);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        // jPanel3 needs its own font call because it is not a child of this panel.
        UIUtil.setAllComponentFont(jPanel3);
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Installs a model whose cells can never be edited and gives it four columns; run adds rows of
     * four strings in this same column order.
     */
    void initTable(MultiColorTable table) 
    {
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column) 
            {
                return false;
            }
        });

        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("Agent Circuit ID");
        model.addColumn("Agent Remote ID");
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
     * to get parameters at initialization of server manager
     */
    public void setProperties(Properties props) 
    {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * after properties is configured
     */
    public void customInit(Applet applet) 
    {
    	jComboBox1.setVisible(false);
    	jLabel3.setVisible(false);
    	miniDslamUtil.setParameterObject(po);
        // The dialog's owner is the frame that UIUtil finds for this panel.
        Dlg = new JDialog(UIUtil.getFrame(this));
        Dlg.getContentPane().setLayout(borderLayout3);
        Dlg.getContentPane().add(jPanel3,BorderLayout.CENTER);    
        
        jComboBox1.addItem("1");
        // Slots 1..14 go to indices 0..13.
        for (int i=1;i<=14;i++)   	 	
        {
         	jComboBox2.addItem(new Card(i));
        }
        jComboBox3.addItem("<All>");
     	// Ports 1..48 go to indices 1..48, after "<All>", so a port's combo index equals its
     	// number.
     	for (int i=1;i<49;i++)
     	{
     		jComboBox3.addItem(new Port(i));
     	}
     	// Example: cardIndex 3 selects index 2, which is slot 3; portIndex 5 selects index 5,
     	// which is port 5; portIndex 0 or 60 selects "<All>".
     	cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        if (cardIndex >= 1 && cardIndex  <= 14)
        {
        	jComboBox2.setSelectedIndex(cardIndex - 1);
        }
        else
        {
        	jComboBox2.setSelectedIndex(0);
        }
        if ( portIndex >= 1 && portIndex <= 48 ) 
        {
        	jComboBox3.setSelectedIndex(portIndex);
        }
        else
        {
        	jComboBox3.setSelectedIndex(0);
        }
         
        // The listeners are attached after the initial selections are set, so those selections
        // start no query; only the final startQueryThread call does.
        jComboBox2.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
        	startQueryThread();
          }
        });
        jComboBox3.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
        	startQueryThread();  
          }
        });
        Dlg.pack();    
        startQueryThread();    
    }

    /**
     * Releases listeners, the query thread and SNMP resources.
     */
    public void destroy() 
    {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(jPanel3); 
        stopQueryThread();    
        miniDslamUtil.releaseResources();             
    }

    /**
     * begin to query data on a new thread
     * 
     */
    public void startQueryThread() 
    {   	
        // Clearing the flag first lets the new thread's checks pass after an earlier
        // stopQueryThread.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();    
    }

    /**
     * stop querying data contained in the current thread.
     * 
     */
    public void stopQueryThread() 
    {
        // The flag makes run return at its next check, which comes before the next port's query,
        // so rows added before that point stay in the table.
        isThreadStop = true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;                
    }

    /**
     * clear all table rows
     * 
     */
    public void clearScreen() 
    {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }
    
    /**
     * Queries the agent IDs of the selected port, or of all ports of the
     * selected slot, and fills the table.
     */
    public void run() 
    {
    	// All selectors and buttons, modify included, stay disabled while the scan runs.
    	setBusyCursor();
    	setBtnState(false);
        // invokeLater runs its tasks in the order they are posted, so this clear always happens
        // before any row that this run adds later.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                clearScreen();
            }
        });
        int snmpResult = 0;
        // Holds one OID per column; it is rebuilt for each port with that port's ifindex appended.
        String[] o = new String[queryOIDList.length];
        if (jComboBox3.getSelectedIndex() != 0) 
        {
        	// Example: slot index 2 and port index 5 give SSPtoIfIndex("1", "3", "5").
        	String ifindex = IfIndex.SSPtoIfIndex("1", 
    				Integer.toString(jComboBox2.getSelectedIndex() + 1),
    				Integer.toString(jComboBox3.getSelectedIndex()));
        	for (int i = 0; i < queryOIDList.length; i++) 
        	{
    			// Both columns are requested for the same port in a single queryValues call.
    			o[i] = queryOIDList[i] + "." + ifindex;
    		}
        	try 
        	{
        		if (isThreadStop) 
                {
        			return;
                }
	            // On success the result is cast to SnmpVar[], with values in the order of o:
	            // circuit ID first, then remote ID.
	            Object tmpObject = miniDslamUtil.queryValues(o, SNMPUtil.QUERY_TYPE_MULTI);
	            if(tmpObject == null || tmpObject instanceof SnmpNull) 
	            {
	            	if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) 
	            	{
	            		SNMPUtil.showStatus(UIUtil.getFrame(this), 
	            				"Query Result",
	            				"Time out. Maybe device is unreachable or SNMP community is read only.", 
	            				0);
	            	} 
	            	else if (miniDslamUtil.getLastErrorString() != null) 
	            	{
	            		SNMPUtil.showStatus(UIUtil.getFrame(this), 
	    						"Query Result", 
	    						miniDslamUtil.getLastErrorString(), 
	    						0);
	            	} 
	            	refreshBtn.setEnabled(true);   
	            	setNormalCursor();
	            	// Returns only when an error string is set. Otherwise processing falls through
	            	// with a null or SnmpNull result into the cast below, and the resulting
	            	// exception is caught and printed. The cursor is reset above, and the other
	            	// buttons and combo boxes are enabled again on that return path.
	            	if (miniDslamUtil.getLastErrorString() != null) 
	            	{
	            		exportBtn.setEnabled(true);
	            		commitBtn.setEnabled(true);
	            		jComboBox2.setEnabled(true);
	            		jComboBox3.setEnabled(true);
	            		return;
	            	}
	            	snmpResult = 1;
	            }
	            SnmpVar[] vars = (SnmpVar[]) tmpObject;
	            final String[] row = new String[4];
	            // A single-port query produces exactly one row, so it is numbered 1.
	            row[0] = String.valueOf(1);
	            // The first two characters are dropped; modify adds "1-" back in front of the
	            // Slot-Port text before converting it to an ifindex.
	            row[1] = IfIndex.IfIndextoS_S_P(ifindex).substring(2);
	            row[2] = vars[0].toString();
	            row[3] = vars[1].toString();
	            SwingUtilities.invokeLater(new Runnable() {
	                public void run() {
	                    ((DefaultTableModel) jTable1.getModel()).addRow(row);
	                }
	            });
            } 
        	catch (Exception e) 
                {
                    e.printStackTrace();
                }   
        } 
        else
        {
	        // Queries ports 1..48 of the selected slot, one call per port.
	        for (int j=1;j<=48;j++)
	        {	        	
	        	String ifindex = IfIndex.SSPtoIfIndex("1", 
	    				Integer.toString(jComboBox2.getSelectedIndex() + 1),
	    				j + "");
	        	for (int i = 0; i < queryOIDList.length; i++) 
	        	{
	    			o[i] = queryOIDList[i] + "." + ifindex;
	    		}
	            try {
	            	// This check runs before each port, so a stop ends the scan between ports.
	            	if (isThreadStop) 
	                {
	            		return;
	                }
	            	Object tmpObject = miniDslamUtil.queryValues(o, SNMPUtil.QUERY_TYPE_MULTI);
		            if(tmpObject == null || tmpObject instanceof SnmpNull) 
		            {
		            	 if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) 
		            	 {
		            		 SNMPUtil.showStatus(UIUtil.getFrame(this), 
		            				 "Query Result",
		    						 "Time out. Maybe device is unreachable or SNMP community is read only.", 
		    						 0);
		            	 } 
		            	 else if (miniDslamUtil.getLastErrorString() != null) 
		            	 {
		            		 SNMPUtil.showStatus(UIUtil.getFrame(this), 
		            				 "Query Result", 
		            				 miniDslamUtil.getLastErrorString(), 
		            				 0);
		            	 } 
		            	 refreshBtn.setEnabled(true);
		            	 // A failure that has an error string abandons the whole scan at this
		            	 // port. In that case the cursor is reset, and the combo boxes, export
		            	 // and commit are enabled again.
		            	 if (miniDslamUtil.getLastErrorString() != null) 
		            	 {
		            		 exportBtn.setEnabled(true);
		            		 commitBtn.setEnabled(true);
		            		 jComboBox2.setEnabled(true);
		            		 jComboBox3.setEnabled(true);
		            		 setNormalCursor();
		            		 return;
		            	 }
		            	 snmpResult = 1;
		             }
		             // If the result was null and no error string was set, vars[0] throws below;
		             // the exception is caught and printed, that port is skipped, and the scan
		             // goes on.
		             SnmpVar[] vars = (SnmpVar[]) tmpObject;
		             final String[] row = new String[4];
		             row[1] = IfIndex.IfIndextoS_S_P(ifindex).substring(2);
		             row[2] = vars[0].toString();
		             row[3] = vars[1].toString();
		             SwingUtilities.invokeLater(new Runnable() {
		                 public void run() {
		                     // The number is taken on the event thread when the row is added, so
		                     // it follows the rows actually shown. For example, if port 3 fails,
		                     // ports 1, 2 and 4 are numbered 1, 2 and 3.
		                     row[0] = String.valueOf(jTable1.getRowCount() + 1);
		                     ((DefaultTableModel) jTable1.getModel()).addRow(row);
		                 }
		             });
	            }
	             catch (Exception e) 
	             {
	                 e.printStackTrace();
	             }   
	        }
        }       
        
        // Reached after a finished scan or a single-port failure without an error string. Both
        // branches enable the same controls; modify stays disabled until the table gains focus
        // with a row selected.
        if (snmpResult != 0) 
        {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
            jComboBox2.setEnabled(true);
            jComboBox3.setEnabled(true);
        } 
        else 
        {
            refreshBtn.setEnabled(true);    
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
            jComboBox2.setEnabled(true);
            jComboBox3.setEnabled(true);
        }
        exportBtn.requestFocus();            
        setNormalCursor();      
    }
    
    /**
     * sets the enable state of the selection boxes and buttons.
     */
    public void setBtnState(boolean enabled) 
    {    	
    	jComboBox3.setEnabled(enabled);
    	jComboBox2.setEnabled(enabled);
    	exportBtn.setEnabled(enabled);  
    	commitBtn.setEnabled(enabled);
    	refreshBtn.setEnabled(enabled);
    	modifyBtn.setEnabled(enabled);
    }

    /**
     * show configuration result.
     * 
     */
    public void setResult(ConfigResultEvent cre) 
    {    	
    	setBtnState(true);            
        Vector tmpVector = SNMPUtil.getConfigResult(cre);
        if(!SNMPUtil.isConfigSuccess(tmpVector)) 
        {
	         if (SNMPUtil.isTimeOut(tmpVector)) 
	         {
	        	 SNMPUtil.showStatus(UIUtil.getFrame(this),
	                         "Configuration Result",
	                         "Time out. Maybe device is unreachable or SNMP community is read only.",
	                         0);
	                      
	         }
	         else
	         {
	        	 SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), tmpVector);
	         }
        }
        else
        {
        	startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Runs the screen standalone for testing.
     * 
     * @param args
     *            String[]
     */
    public static void main(String[] args) 
    {
        // Runs without setProperties or customInit, so the selectors stay empty, no query starts
        // and Dlg stays null.
        JFrame frame = new JFrame();
        frame.setTitle("Agent ID for DHCP Option82");
        frame.setSize(800, 600);
        DHCPOption82_Screen thisClass = new DHCPOption82_Screen();
        frame.getContentPane().add(thisClass);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();        
        SNMPUtil.initForTest(thisClass);
    }
	/**
	 * Copies columns 1 to 3 of the selected row into the dialog fields. It needs a selected row:
	 * with none, getSelectedRow returns -1 and getValueAt fails.
	 */
	public void refreshDlg() 
	{		
		int selectRow = jTable1.getSelectedRow();		
		jTextField1.setText(jTable1.getValueAt(selectRow, 1).toString());
		jTextField2.setText(jTable1.getValueAt(selectRow, 2).toString());
		jTextField3.setText(jTable1.getValueAt(selectRow, 3).toString());				
	}

	public void modifyBtn_actionPerformed(ActionEvent e) 
	{		
		Dlg.setTitle("Agent ID for DHCP Option82");
		refreshDlg();	
		UIUtil.centerWindow(Dlg);
		Dlg.setVisible(true);
	}

	public void cancelBtn_actionPerformed(ActionEvent e) 
	{
		Dlg.setVisible(false);		
	}

	public void exportBtn_actionPerformed(ActionEvent e) 
	{
		// The export table's first entry holds the column names, and each later entry is one of
		// the model's row vectors, added as the same object; 3 rows give 4 entries.
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title", "DHCP Option82");
		exportDialog.addDefaultExportHeader(props);

		DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
		Vector tablevector = model.getDataVector();
		Vector table = new Vector();
		Vector columnNames = new Vector();
		for (int i = 0; i < model.getColumnCount(); i++) 
		{
			columnNames.add(model.getColumnName(i));
		}
		table.add(0, columnNames);
		for (int i = 0; i < tablevector.size(); i++) 
		{
			table.add(i + 1, tablevector.get(i));
		}
		exportDialog.setExportData(table);
		exportDialog.setVisible(true);
	}
	
    /**
     * Writes only the remote ID column for the port named in jTextField1. Buttons and cursor stay
     * busy until setResult runs, or until the catch below restores them.
     */
    public void modify()
    {
    	setBusyCursor();
        setBtnState(false);
    	// Reverses the prefix dropped in run: for example, Slot-Port text "3-5" becomes
    	// S_S_PtoIfIndex("1-3-5").
    	String ifindex = IfIndex.S_S_PtoIfIndex("1-" + jTextField1.getText());
    	
    	SnmpVar[] value = { new SnmpString(jTextField3.getText())		 
	    };
    
    	// The same column OID that run reads as Agent Remote ID, with the port's ifindex appended.
    	String[] oid = {".1.3.6.1.4.1.3646.1300.7.7.4.1.2."+ifindex};
                
    	try 
    	{
			// The outcome arrives asynchronously in setResult, which restores the buttons and
			// cursor. If the call throws, they are restored here and the error shown.
			miniDslamUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Option82 modify");
		} catch(Exception e) {
			e.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					e.toString(), JOptionPane.ERROR_MESSAGE);
		}
		// The dialog is hidden whether or not the call threw.
		Dlg.setVisible(false);
    }	    

	public void okBtn_actionPerformed(ActionEvent e) 
	{
		// Counts String characters: 63 is accepted and 64 is refused; the dialog stays open so the
		// text can be corrected.
		int length = 63;
		if (jTextField3.getText().length() > length) 
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Agent Remote ID is too long! Its proper length must be no more than " + length + ".",
					"Invalid Agent Remote ID", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);			
            setBtnState(true);
            setNormalCursor();
            return;
		}
		modify();
	}

	/**
	 * Turns modify on only when a row is selected and refresh is enabled; run keeps refresh
	 * disabled while a scan is running.
	 */
	public void jTable1_focusGained(FocusEvent e) 
	{
		if(jTable1.getSelectedRow() != -1 && refreshBtn.isEnabled())
        {
        	modifyBtn.setEnabled(true);
        	
        }		
	}

	public void jTable1_mouseClicked(MouseEvent e) 
	{
		// A double-click opens the dialog only while modify is enabled, so it does nothing during
		// a scan or before the table first gains focus with a selection.
		if (e.getClickCount()>=2 && modifyBtn.isEnabled())
	    {
	    	Dlg.setTitle("Agent ID for DHCP Option82");
			refreshDlg();	
			UIUtil.centerWindow(Dlg);
			Dlg.setVisible(true);
	    }		
	}	

	public void refreshBtn_actionPerformed(ActionEvent e) 
	{
		startQueryThread();	
	}
    
    /**
     * Each click creates a commit dialog using the shared parameter object, runs commit, and
     * destroys the dialog.
     */
    public void commitBtn_actionPerformed(ActionEvent e) 
    {
    	CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }   
    
    /**
     * Key code 10 is Enter; releasing Enter on an enabled button clicks it, and the same pattern
     * repeats for each button below.
     */
    void refreshBtn_keyReleased(KeyEvent e) 
    {
    	if (e.getKeyCode() == 10 && refreshBtn.isEnabled())
	    {
	    	refreshBtn.doClick();
	    }
	}
	
	void modifyBtn_keyReleased(KeyEvent e) 
	{
		if (e.getKeyCode() == 10 && modifyBtn.isEnabled())
	    {
	    	modifyBtn.doClick();
	    }
	}	
	void commitBtn_keyReleased(KeyEvent e) 
	{
		if (e.getKeyCode() == 10 && commitBtn.isEnabled())
	    {
	    	commitBtn.doClick();
	    }
	}	

	void exportBtn_keyReleased(KeyEvent e) 
	{
		if (e.getKeyCode() == 10 && exportBtn.isEnabled())
	    {
	    	exportBtn.doClick();
	    }
	}	
	
	void okBtn_keyReleased(KeyEvent e) 
	{
		if (e.getKeyCode() == 10 && okBtn.isEnabled())
	    {
	    	okBtn.doClick();
	    }
	}	
	
	void cancelBtn_keyReleased(KeyEvent e) 
	{
		if (e.getKeyCode() == 10 && cancelBtn.isEnabled())
	    {
	    	cancelBtn.doClick();
	    }
	}	
}
