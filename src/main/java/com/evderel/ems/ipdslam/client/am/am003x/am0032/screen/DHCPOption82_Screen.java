/*
 * Reads two SNMP values per DSL port of a chosen slot into a read-only table, labelled Agent
 * Circuit ID and Agent Remote ID, and lets the user rewrite the remote ID of one row. Loading runs
 * on a background thread (run), which queries one port or all 48 ports of the selected slot and
 * posts rows and button states back to the Swing event thread with invokeLater. Editing goes
 * through a dialog filled from the selected row. modify sends an SNMP set, and its outcome arrives
 * in setResult, which restores the buttons and queries again on success. setProperties must be
 * called before customInit, which fills the selectors, builds the dialog and starts the first
 * query; destroy stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Acts as the Runnable for its own query thread and as the ConfigResultListener that receives the
 * result of the SNMP set sent by modify.
 */
public class DHCPOption82_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Read from the properties in customInit and used only to choose the initial slot and port
	 * selection.
	 */
	private int cardIndex , portIndex ;
	Properties props = null;
	/**
	 * Written by stopQueryThread and reset by run; the worker reads it before each SNMP query, so
	 * a stop request takes effect between queries.
	 */
	boolean isThreadStop = false;
	/**
	 * Holds the properties passed to setProperties and is handed to both the SNMP helper and the
	 * commit dialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;

	/**
	 * Each query appends "." plus the port's ifIndex to both OIDs; the value for entry 0 fills the
	 * circuit column, entry 1 the remote column, and modify writes the same OID as entry 1.
	 */
	private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.100.7.4.1.1", ".1.3.6.1.4.1.3646.1300.100.7.4.1.2"};
	private boolean isQueryEnd = false;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	MultiColorTable jTable1 = new MultiColorTable();
	JButton exportBtn = new JButton();
	JButton modifyBtn = new JButton();
  /**
   * Created in customInit, so the modify and double-click handlers need customInit to have run
   * first.
   */
  JDialog Dlg = null;
	BorderLayout borderLayout3 = new BorderLayout();
	Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"xDSL Port");
	Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4,"Agent ID");
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6,"xDSL Port");
	Border border8 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8,"Agent ID");
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	/**
	 * Dialog fields filled by refreshDlg: slot-port, circuit ID and remote ID, in that order.
	 */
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
	JLabel jLabel3 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JComboBox jComboBox2 = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JComboBox jComboBox3 = new JComboBox();
	JButton commitBtn = new JButton();

  /**
   * Leaves applet null, and jbInit passes that null to the SNMP helper.
   */
  public DHCPOption82_Screen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
    	ex.printStackTrace();
    }
  }
  public DHCPOption82_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
    	ex.printStackTrace();
    }
  }
  /**
   * Builds the main panel and also jPanel3, the dialog content, which is not added to this panel
   * and is placed in Dlg later by customInit.
   */
  private void jbInit() throws Exception {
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
    this.add(jPanel2, java.awt.BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);
    this.add(jPanel8,  BorderLayout.NORTH);
		jPanel8.add(jLabel3, null);
		jPanel8.add(jComboBox1, null);
		jPanel8.add(jLabel4, null);
		jPanel8.add(jComboBox2, null);
		jPanel8.add(jLabel5, null);
		jPanel8.add(jComboBox3, null);
		jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel3.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jPanel6, null);
    jPanel4.add(jPanel7, null);
    jPanel3.add(jPanel5,  BorderLayout.SOUTH);
    jPanel5.add(okBtn, null);
    jPanel5.add(cancelBtn, null);
    jPanel7.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 22, 26, 52), 240, 0));
    jPanel7.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 22, 0, 52), 240, 0));
    jPanel7.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 20, 0, 6), 0, 0));
    jPanel7.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 20, 26, 0), 0, 0));
    jPanel6.add(jTextField1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(31, 100, 48, 52), 240, 0));
    // The slot-port and circuit ID fields are read-only, so only the remote ID in jTextField3 can
    // be edited, matching modify, which writes only that value.
    jTextField1.setEditable(false);
    jTextField2.setEditable(false);

    initTable(jTable1);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    // Registering this panel routes the outcome of setValues calls to setResult.
    miniDslamUtil.setConfigResultListener(this);

    // jPanel3 needs its own call because it is not inside this panel's component tree.
    UIUtil.setAllComponentFont(jPanel3);
    UIUtil.setAllComponentFont(this);
  }

  void initTable(MultiColorTable table){
		// No cell is editable; changes are made only through the dialog.
		table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
      }
    });
    DefaultTableModel m = (DefaultTableModel)table.getModel();
    // Column order matches the value arrays built in run and the indices 1 to 3 that refreshDlg
    // reads.
    m.addColumn("No.");
    m.addColumn("Slot-Port");
    m.addColumn("Agent Circuit ID");
    m.addColumn("Agent Remote ID");
	}

	  public void setBusyCursor() {
	    setCursor(UIUtil.getBusyCursor());
	  }

	  public void setNormalCursor() {
	    setCursor(UIUtil.getNormalCursor());
	  }

	  public void setProperties(Properties prop) {
	    this.props = prop;
	    po.setParameters(prop);
	  }

	  public void customInit(Applet applet) {
	    // The shelf is fixed to "1" and hidden.
	    jComboBox1.setVisible(false);
	    jLabel3.setVisible(false);
	    miniDslamUtil.setParameterObject(po);
	    Dlg = new JDialog(UIUtil.getFrame(this));
	    Dlg.getContentPane().setLayout(borderLayout3);
	    Dlg.getContentPane().add(jPanel3,  BorderLayout.CENTER);
	    int i;
	    jComboBox1.addItem("1");
	    jComboBox2.addItem(new Card(1));
	    jComboBox2.addItem(new Card(2));
	    jComboBox2.addItem(new Card(3));
	    jComboBox2.addItem(new Card(4));
	    jComboBox3.addItem("<All>");
	    // "<All>" sits at index 0, so port n ends up at combo index n.
	    for (i = 1; i < 49; i++)
	      jComboBox3.addItem(new Port(i));

	    // props must already be set by setProperties; a missing or non-numeric value makes
	    // parseInt throw.
	    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
	    portIndex = Integer.parseInt(props.getProperty("portIndex"));
	    // Slot n sits at index n-1 while port n sits at index n, so cardIndex 3 with portIndex 5
	    // selects index 2 and index 5; values outside 1-4 or 1-48 fall back to slot 1 and "<All>".
	    if( cardIndex >= 1 && cardIndex <= 4 )
	      jComboBox2.setSelectedIndex(cardIndex - 1);
	    else
	    	jComboBox2.setSelectedIndex(0);
	    if( portIndex >= 1 && portIndex <= 48 )
	      jComboBox3.setSelectedIndex(portIndex);
	    else
	    	jComboBox3.setSelectedIndex(0);
	    // The listeners are added only after the initial selection, so the setSelectedIndex calls
	    // above start no query. Each later change stops the running query and starts a new one.
	    jComboBox2.addActionListener(new ActionListener(){
	      public void actionPerformed(ActionEvent e) {
	    		stopQueryThread();
	    		startQueryThread();
	      }
	    });
	    jComboBox3.addActionListener(new ActionListener(){
	      public void actionPerformed(ActionEvent e) {
	    		stopQueryThread();
	    		startQueryThread();
	      }
	    });
	    Dlg.pack();
	    // Starts the first query once the selectors and dialog are ready.
	    startQueryThread();
	  }

	  public void destroy() {
	    // jPanel3 is cleared separately because it belongs to the dialog, not to this panel.
	    RemoveListener.removeAllListener(this);
	    RemoveListener.removeAllListener(jPanel3);
	    stopQueryThread();
	    miniDslamUtil.releaseResources();
	  }

	  public void startQueryThread() {
	    // Dropping the reference does not stop a thread already running, so callers that may
	    // overlap one call stopQueryThread first.
	    queryThread = null;
	    queryThread = new Thread(this);
	    queryThread.start();
	  }

	  public void stopQueryThread() {
	    try {
	      isThreadStop = true;
	      if (queryThread != null) {
	        queryThread.interrupt();
	        // join blocks the caller until run returns. From a combo box listener, that caller is
	        // the event thread. Because the flag is checked only before each query, the wait lasts
	        // until the current query returns unless queryValues reacts to the interrupt.
	        queryThread.join();
	      }
	      queryThread = null;
	    }
	    catch(Exception ex) {
	    }
	  }

	  public void clearScreen() {
	  	// Any active cell edit is ended before all rows are removed.
	  	if(jTable1.isEditing())
	  		jTable1.getCellEditor().stopCellEditing();
	  	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	  }

	  public void run() {
	    // Cleared here instead of in startQueryThread, so a stop requested before the new thread
	    // reaches this line is lost.
	    isThreadStop = false;
	    // set when a query returned no data and no error text
	    boolean isEmptyResult = false;
	    // run executes off the event thread, so every Swing change is posted with invokeLater.
	    SwingUtilities.invokeLater(new Runnable() {
	      public void run() {
	        setBusyCursor();
	        setBtnState(false);
	        clearScreen();
	      }
	    });
	    int i;
	    Object result;
	    String[] oidStr = new String[queryOIDList.length];
	    // Index 0 is "<All>"; any other index is a single port.
	    if(jComboBox3.getSelectedIndex() != 0)
	    {
	      // The slot number is the combo index plus 1 and the port number is the combo index
	      // itself. Slot index 1 with port index 7 gives SSPtoIfIndex("1", "2", "7").
	      String ifIndex = IfIndex.SSPtoIfIndex("1",
	    		Integer.toString(jComboBox2.getSelectedIndex()+1), Integer.toString(jComboBox3.getSelectedIndex()));
		    for (i = 0; i < queryOIDList.length; i++)
		      oidStr[i] = queryOIDList[i] + "." + ifIndex;
		    try {
		        if (isThreadStop == true)
		          return;
		        // Blocks until the device answers. The two results are read as reps[0] and
		        // reps[1], in the order of oidStr.
		        result = miniDslamUtil.queryValues(oidStr, SNMPUtil.QUERY_TYPE_MULTI);
		        SnmpVar[] reps;
		        // A null or SnmpNull result means the query failed. A timeout gets a fixed
		        // message; any other failure shows the helper's error text if there is one.
		        if (result == null || result instanceof SnmpNull) {
		          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
		          }
		          else if(miniDslamUtil.getLastErrorString() != null)
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
		          // Refresh and the normal cursor are restored before deciding whether to stop.
		          SwingUtilities.invokeLater(new Runnable() {
		            public void run() {
		              refreshBtn.setEnabled(true);
		              setNormalCursor();
		            }
		          });
		          // A failure with error text ends the query here, with the buttons and combo
		          // boxes enabled again.
		          if(miniDslamUtil.getLastErrorString() != null) {
		            enableAfterErrorLater();
		            return;
		          }
		          isEmptyResult = true;
		        }
		        reps = (SnmpVar[]) result;
		        String[] value = new String[4];
		        value[0] = "1";
		        // substring(2) drops the first two characters of the shelf-slot-port string,
		        // leaving the slot-port shown in the table; modify puts "1-" back in front before
		        // converting it.
		        value[1] = IfIndex.IfIndextoS_S_P(ifIndex).substring(2);
		        value[2] = reps[0].toString();
		        value[3] = reps[1].toString();
		        addRowLater(value, false);
		    }
		    catch (Exception ex) {
		    	ex.printStackTrace();
		    }
	    }
	    else {
		    // Runs 48 queries one after another, one per port. The stop flag is checked before
		    // each, so a stop lands between ports.
		    for(int j = 1; j <= 48; j++)
		    {
		      String ifIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(jComboBox2.getSelectedIndex()+1), ""+j);
		      for (int l = 0; l < queryOIDList.length; l++)
		    	  oidStr[l] = queryOIDList[l] + "." + ifIndex;
		      try {
			        if (isThreadStop == true)
			          return;
			        result = miniDslamUtil.queryValues(oidStr, SNMPUtil.QUERY_TYPE_MULTI);
			        SnmpVar[] reps;
			        if (result == null || result instanceof SnmpNull) {
			          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
			            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			          }
			          else if(miniDslamUtil.getLastErrorString() != null)
			            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
			          // Unlike the single-port branch, the cursor is left busy here unless the
			          // error branch below restores it.
			          SwingUtilities.invokeLater(new Runnable() {
			            public void run() {
			              refreshBtn.setEnabled(true);
			            }
			          });
			          // A failure with error text stops the whole loop, so rows for the later
			          // ports are never added; the buttons, combo boxes and cursor are restored.
			          if(miniDslamUtil.getLastErrorString() != null) {
			            enableAfterErrorLater();
			            return;
			          }
			          isEmptyResult = true;
			        }
			        reps = (SnmpVar[]) result;
			        String[] value = new String[4];
			        // The row number is taken from the current row count when the row is added, which
			        // keeps it in order. This works because clearScreen emptied the table first.
			        value[1] = IfIndex.IfIndextoS_S_P(ifIndex).substring(2);
			        value[2] = reps[0].toString();
			        value[3] = reps[1].toString();
			        addRowLater(value, true);
			    }
			    catch (Exception ex) {
			    	ex.printStackTrace();
			    }
		    }
	    }

		  // Copied into a final local so the anonymous Runnable can read it.
		  final boolean empty = isEmptyResult;
		  // invokeLater runs tasks in posting order, so this runs after every row task queued
		  // above and the buttons come back only once the table is filled. modifyBtn is not
		  // enabled here; jTable1_focusGained turns it on when a row is selected.
		  SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
		  if(empty){
		    refreshBtn.setEnabled(true);
		    exportBtn.setEnabled(true);
		    commitBtn.setEnabled(true);
		    jComboBox2.setEnabled(true);
		    jComboBox3.setEnabled(true);
		  }
		  else {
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
	   * Leaves refreshBtn alone because callers have already posted its re-enable; modifyBtn also
	   * stays disabled.
	   */
	  private void enableAfterErrorLater() {
	    SwingUtilities.invokeLater(new Runnable() {
	      public void run() {
	        exportBtn.setEnabled(true);
	        commitBtn.setEnabled(true);
	        jComboBox2.setEnabled(true);
	        jComboBox3.setEnabled(true);
	        setNormalCursor();
	      }
	    });
	  }

	  /**
	   * When numberByRowCount is true, row[0] is filled on the event thread from the row count at
	   * that moment.
	   */
	  private void addRowLater(final String[] row, final boolean numberByRowCount) {
	    SwingUtilities.invokeLater(new Runnable() {
	      public void run() {
	        if (numberByRowCount)
	          row[0] = String.valueOf(jTable1.getRowCount()+1);
	        ((DefaultTableModel) jTable1.getModel()).addRow(row);
	      }
	    });
	  }

	  /**
	   * Also covers modifyBtn, so enabling everything here turns on Modify whether or not a row is
	   * selected.
	   */
	  public void setBtnState(boolean b) {
    	jComboBox3.setEnabled(b);
    	jComboBox2.setEnabled(b);
	    exportBtn.setEnabled(b);
	    commitBtn.setEnabled(b);
	    refreshBtn.setEnabled(b);
	    modifyBtn.setEnabled(b);
	  }

	  /**
	   * Called through the listener registered in jbInit once a set from modify completes. On
	   * failure, a timeout gets a fixed message and any other failure shows the returned result.
	   * On success a new query re-reads the stored values.
	   */
	  public void setResult(ConfigResultEvent evt) {
	    setBtnState(true);
	    Vector data = SNMPUtil.getConfigResult(evt);
	    if (!SNMPUtil.isConfigSuccess(data)) {
	      if (SNMPUtil.isTimeOut(data))
	        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
	      else
	        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), data);
	    }
	    else{
	    	startQueryThread();
	    }
	    setNormalCursor();
	  }

  /**
   * Shows the panel in a frame for testing. It calls neither setProperties nor customInit itself,
   * so it builds no dialog and starts no query.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("Agent ID");
    f.setSize(800, 600);
    DHCPOption82_Screen panel = new DHCPOption82_Screen();
    f.getContentPane().add(panel);
    f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(panel);
  }
	 /**
	  * Copies columns 1 to 3 of the selected row into the dialog fields. getSelectedRow returns -1
	  * when nothing is selected, so a row must be selected before this runs.
	  */
	 public void refreshDlg(){
	 	int row = jTable1.getSelectedRow();
	 	jTextField1.setText(jTable1.getValueAt(row, 1).toString());
	 	jTextField2.setText(jTable1.getValueAt(row, 2).toString());
	 	jTextField3.setText(jTable1.getValueAt(row, 3).toString());
	 }

  public void modifyBtn_actionPerformed(ActionEvent e) {
    Dlg.setTitle("Agent ID");
    refreshDlg();
    UIUtil.centerWindow(Dlg);
    Dlg.setVisible(true);
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    Dlg.setVisible(false);
  }

  /**
   * Builds the export data with a header row of column names at index 0 followed by the table
   * rows. Three table rows give a vector of four entries.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDlg.addExportHeader("Title", "Port Agent ID");
    exportDlg.addDefaultExportHeader(props);
    DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
    Vector t1 = m.getDataVector();
    Vector t2 = new Vector(), t3 = new Vector();
    for (int i = 0; i < m.getColumnCount(); i++)
      t3.add(m.getColumnName(i));
    t2.add(0, t3);
    for (int i = 0; i < t1.size(); i++)
      t2.add(i+1, t1.get(i));
    exportDlg.setExportData(t2);
    exportDlg.setVisible(true);
  }

  /**
   * Disables the buttons and shows a busy cursor until setResult, or the catch block below,
   * restores them.
   */
  public void modify(){
  	setBusyCursor();
  	setBtnState(false);
  	// Rebuilds the full shelf-slot-port string from the slot-port shown in the dialog, then
  	// converts it back to an ifIndex.
  	String ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTextField1.getText());
  	SnmpVar[] setValue = new SnmpVar[1];
  	setValue[0] = new SnmpString(jTextField3.getText());
  	String[] varName = new String[1];
  	varName[0] =  ".1.3.6.1.4.1.3646.1300.100.7.4.1.2." + ifIndex;
    try {
    	// The outcome is reported to setResult. An exception thrown here instead restores the
    	// buttons and cursor at once and shows the error.
    	miniDslamUtil.setValues(varName, setValue, SNMPUtil.SET_MULTIPLE_VALUE, "AgentIDmodify");
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
      setBtnState(true);
      setNormalCursor();
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
          ex1.toString(), JOptionPane.ERROR_MESSAGE);
    }
		// The dialog closes whether the set was sent or threw.
		Dlg.setVisible(false);
  }

  public void okBtn_actionPerformed(ActionEvent e) {
  	// A remote ID of 64 characters or more is rejected with a warning and the dialog stays open;
  	// 63 characters are accepted.
  	if(jTextField3.getText().length() > 63){
  		JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Agent Remote ID is too long! Its proper length must be no more than 63.", "Invalid Agent Remote ID", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
  		setBtnState(true);
  		setNormalCursor();
  		return;
  	}
  	modify();
  }

  /**
   * Enables Modify only when a row is selected and no query is running, since refreshBtn is
   * disabled during a query.
   */
  public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1){
      if (refreshBtn.isEnabled())
				modifyBtn.setEnabled(true);
		}
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    // A double-click opens the same dialog as the Modify button, but only while that button is
    // enabled.
    if( e.getClickCount() >= 2 && modifyBtn.isEnabled()) {
      Dlg.setTitle("Agent ID");
      refreshDlg();
      UIUtil.centerWindow(Dlg);
      Dlg.setVisible(true);
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
  }

  /**
   * Builds a new commit dialog with the shared parameters for each click, runs the commit and then
   * destroys it.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
    dlg.setParameterObject(po);
    dlg.commit();
    dlg.destroy();
  }
  /**
   * Enter on a focused, enabled button fires the same action as a mouse click; the three handlers
   * below follow the same rule.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
      refreshBtn.doClick();
    }
  }
  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
      modifyBtn.doClick();
    }
  }
  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()){
      commitBtn.doClick();
    }
  }
  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()){
      exportBtn.doClick();
    }
  }

}
