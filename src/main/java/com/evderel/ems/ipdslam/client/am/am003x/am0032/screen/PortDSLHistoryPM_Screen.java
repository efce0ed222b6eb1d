/*
 * Shows per-interval history performance counters for one DSL port of a chosen slot, read over
 * SNMP into a read-only table that can be exported or charted. The host calls setProperties and
 * then customInit, which picks the starting slot and port, wires the combo boxes and starts the
 * first query; later slot or port changes and Refresh call startThread again. startThread looks up
 * the slot's planned card type through the topology API, sets matching column headers and runs run
 * on a new worker, which walks the device tables with repeated multi-next requests and queues rows
 * onto the event thread. The queryThread field ties a worker to the screen: a worker that is no
 * longer queryThread stops, and its queued rows are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.Date;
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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Panel hosted through CustomInterface; it is also the Runnable that each query worker executes,
 * so all workers share its fields.
 */
public class PortDSLHistoryPM_Screen 
	extends JPanel
	implements Runnable, CustomInterface
{

	
	/**
	 * Column OIDs for the ADSL walk; run appends the port's ifIndex to each. The first nine feed
	 * the ATUC row and the last five feed the ATUR row, in table-column order, so reordering them
	 * moves values into other columns.
	 */
	String[] oidList1 = {".1.3.6.1.2.1.10.94.1.1.8.1.3",
						 ".1.3.6.1.2.1.10.94.1.1.8.1.6",
						 ".1.3.6.1.2.1.10.94.3.1.19.1.3",
				         ".1.3.6.1.2.1.10.94.3.1.19.1.4",
						 ".1.3.6.1.4.1.3646.1300.100.2.1.12.1.1",
						 ".1.3.6.1.4.1.3646.1300.100.2.1.12.1.2",
						 ".1.3.6.1.4.1.3646.1300.100.2.1.12.1.3",
			 			 ".1.3.6.1.2.1.10.94.1.1.8.1.7",
						 ".1.3.6.1.4.1.3646.1300.100.2.1.12.1.4",
						 
						 ".1.3.6.1.2.1.10.94.1.1.9.1.3",
 						 ".1.3.6.1.2.1.10.94.1.1.9.1.5",
 						 ".1.3.6.1.2.1.10.94.3.1.21.1.1",
						 ".1.3.6.1.2.1.10.94.3.1.21.1.2",
						 ".1.3.6.1.4.1.3646.1300.100.2.1.13.1.1"
						};
	
	/**
	 * Column OIDs for the SHDSL walk, in the same order as the SHDSL row's counter columns.
	 */
	String[] oidList2 = {".1.3.6.1.2.1.10.48.1.6.1.2",
						 ".1.3.6.1.2.1.10.48.1.6.1.3",
						 ".1.3.6.1.2.1.10.48.1.6.1.6",
						 ".1.3.6.1.2.1.10.48.1.6.1.5",
						 ".1.3.6.1.2.1.10.48.1.6.1.4"
					 	}; 
	
	
	/**
	 * Replaced in jbInit by an instance built with the applet, so this first instance is only used
	 * until jbInit runs.
	 */
	SNMPUtil miniDslamUtil = new SNMPUtil();
	
	/**
	 * Identifies the one worker whose results count; it is read by workers and written on the
	 * event thread, hence volatile.
	 */
	volatile Thread queryThread = null;
	Properties props = new Properties();
	private ParameterObject po = new ParameterObject();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	/**
	 * Result of queryCardPlannedVenderType; run, setTableHeader and graphBtn_actionPerformed all
	 * branch on it, and 0x1 marks a failed lookup.
	 */
	private int cardPlannedVenderType;
	/**
	 * One-based slot number, kept in step with jComboBox1 (index + 1).
	 */
	int cardIndex;
	/**
	 * One-based port number, kept in step with jComboBox2 (index + 1).
	 */
	int portIndex;
	/**
	 * Set by stopThread and cleared by startThread; workers check it after each SNMP reply.
	 */
	boolean isThreadStop = false;
	

	/**
	 * Builds the UI without an applet, so jbInit gives SNMPUtil a null applet; main uses this
	 * form.
	 */
	public PortDSLHistoryPM_Screen ()
	{
		try
		{
			// Layout failures are only printed, leaving a partly built panel.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	Applet applet = null;
	/**
	 * The field initializer for applet runs before this body, so the assignment below is in place
	 * when jbInit passes it to SNMPUtil.
	 */
	public PortDSLHistoryPM_Screen (Applet applet)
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

	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton exportBtn = new JButton();
	JButton graphBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JComboBox jComboBox2 = new JComboBox();
	Border border1;
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	FlowLayout flowLayout1 = new FlowLayout();
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	
	/**
	 * Builds the layout, fills the slot and port lists and creates the SNMP helper; no query is
	 * made until customInit.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		this.setLayout(borderLayout1);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new PortDSLHistoryPM_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new PortDSLHistoryPM_Screen_refreshBtn_actionAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new PortDSLHistoryPM_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new PortDSLHistoryPM_Screen_exportBtn_actionAdapter(this));
		graphBtn.setText("Graph");
		graphBtn.addKeyListener(new PortDSLHistoryPM_Screen_graphBtn_keyAdapter(this));
		graphBtn.addActionListener(new PortDSLHistoryPM_Screen_graphBtn_actionAdapter(this));
		jPanel1.setLayout(borderLayout2);
		jLabel1.setText("Slot: ");
		jLabel2.setText("Port: ");
		jComboBox1.setMinimumSize(new Dimension(100, 24));
		jComboBox1.setPreferredSize(new Dimension(100, 24));
		jComboBox2.setMinimumSize(new Dimension(100, 24));
		jComboBox2.setPreferredSize(new Dimension(100, 24));
		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(8);
		jPanel4.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel3.setBorder(border2);
		jPanel2.setBorder(border2);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel2.add(graphBtn, null);
		jPanel1.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, null);
		jPanel3.add(jComboBox1, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(jComboBox2, null);
		jPanel1.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		
		// The model must exist before the loop below, which installs a MultiColorTableCellRenderer
		// on each column present at this point.
		this.initTableHeader();
		for(int i=0; i<jTable1.getColumnCount(); i++){
			jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		
		// Slot list holds numbers 1 to 4 and port list 1 to 48, so combo index i always stands for
		// number i + 1.
		for(int i=0; i<4; i++){ 
			jComboBox1.addItem(new Card(i+1));
		}
		for(int i=0; i<48; i++){
			jComboBox2.addItem(new Port(i+1));
		}
		
		UIUtil.setAllComponentFont(this);
		
		this.miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
	}
	
	/**
	 * Model whose cells are never editable; column headers are set later by setTableHeader.
	 */
	void initTableHeader(){
		jTable1.setModel(new DefaultTableModel(){
							public boolean isCellEditable(int row, int column) {
								 return false;
							}
						});
	}
	
	/**
	 * ADSL cards get 11 columns, SHDSL cards 7, and any other type, including the 0x1 failure
	 * value, an empty header.
	 */
	public void setTableHeader(){
		if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule) setTable1();
		else if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule) setTable2();
		else setTable3();
	}
	/**
	 * Eleven headers, matching the eleven values of each ATUC and ATUR row built in run.
	 */
	public void setTable1(){
		((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]{"Create Time", "Side", "LOSs (sec)", 
																				  "ESs (sec)", "SESs (sec)", "UASs (sec)", 
																				  "TxCells", "RxCells", "CVs", 
																				  "Inits", "FailedInits"});
		jTable1.repaint();
	}
	/**
	 * Seven headers, matching the seven values of each SHDSL row built in run.
	 */
	public void setTable2(){
		((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]{"Create Time", "Side", "ESs (sec)", 
																				  "SESs (sec)", "UASs (sec)", "LOSWs (sec)", 
																				  "CRCs"});
		jTable1.repaint();
	}
	public void setTable3(){
		((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]{});
		jTable1.repaint();
	}
	

	/**
	 * Must be called before customInit, which reads both props and po.
	 */
	public void setProperties (Properties props)
	{
		this.po.setParameters(props);
		this.props = props;
	}
	
	/**
	 * Parses the starting slot and port; a missing value or 0 becomes 1, and a non-numeric one
	 * throws NumberFormatException out of this method.
	 */
	public void customInit(Applet applet)
	{
		this.miniDslamUtil.setParameterObject(po); 
		
		String cardIndex_str = this.props.getProperty("cardIndex");
		String portIndex_str = this.props.getProperty("portIndex");
		if(cardIndex_str == null) cardIndex = 1;
		else{
			cardIndex = Integer.parseInt(cardIndex_str);
			if (cardIndex == 0) cardIndex = 1;
		}
		if(portIndex_str == null) portIndex = 1;
		else{
			portIndex = Integer.parseInt(portIndex_str);
			if (portIndex == 0) portIndex = 1;
		}
		// JComboBox rejects an index outside its list, so cardIndex must be 1 to 4 here and
		// portIndex 1 to 48 below.
		this.jComboBox1.setSelectedIndex(cardIndex-1);
		// Listeners are attached after the initial selection so that selection does not start a
		// query; the single startThread at the end does.
		this.jComboBox1.addActionListener(new ActionListener(){
											public void actionPerformed(ActionEvent evt){
												cardIndex = jComboBox1.getSelectedIndex()+1;
												// The running query is stopped before a new one
												// starts; rows are added on the event thread and only
												// for the current queryThread.
												stopThread();
												startThread();
											}
										  });
		this.jComboBox2.setSelectedIndex(portIndex-1);
		this.jComboBox2.addActionListener(new ActionListener(){
											public void actionPerformed(ActionEvent evt){
												portIndex = jComboBox2.getSelectedIndex()+1;
												stopThread();
												startThread();
											}
										  });
		// Buttons stay disabled until a worker finishes its walk.
		this.setBtnState(false);
		
		this.startThread(); 
	}
	
	/**
	 * Finds the topology object for the selected slot, for example one named ManagedObjectName +
	 * "_LC2" for slot 2 with type LC, and reads its planned card type.
	 */
	public void queryCardPlannedVenderType(){
		try{
			Properties criteria = new Properties();
			criteria.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
			criteria.setProperty("type", "LC");
			criteria.setProperty("name", po.getParameter("ManagedObjectName").toString()+"_LC"+(jComboBox1.getSelectedIndex()+1)); 
			Vector vector = topoAPI.getObjects("DslamAlarm", criteria);
			// Exactly one match is required; none or several set the type to 0x1 and throw, which
			// is caught just below, so run then shows the invalid-entity warning.
			if(vector.size() == 1){
				cardPlannedVenderType = ((DslamAlarm) vector.get(0)).getPlannedVenderType();
			}
			else{cardPlannedVenderType = 0x1; throw new Exception("An exception occured in getCardPlannedVenderType()");}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Stops any worker before the SNMP helper's resources are released.
	 */
	public void destroy()
	{
		this.stopThread();
		this.miniDslamUtil.releaseResources();
	}

	
	void setBtnState(boolean isEnabled){
		refreshBtn.setEnabled(isEnabled);
		exportBtn.setEnabled(isEnabled);
		graphBtn.setEnabled(isEnabled);
	}
	
	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	public void clearScreen(){
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	}

	// Adds the row on the event thread, only while the calling worker is still the current query.
	private void addRowLater(final Object[] row){
		// Captured here on the worker because inside the Runnable currentThread would be the event
		// thread.
		final Thread worker = Thread.currentThread();
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				// A worker replaced by stopThread or startThread still queues rows; this check
				// drops them.
				if (queryThread == worker)
					((DefaultTableModel)jTable1.getModel()).addRow(row);
			}
		});
	}
	
	/**
	 * Steps run in this order because run branches on cardPlannedVenderType and fills columns set
	 * by setTableHeader, so both must be ready before the worker starts.
	 */
	public void startThread(){
		// Cleared at once even right after stopThread, so an older worker is stopped by the
		// queryThread identity check instead.
		isThreadStop = false;
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		queryCardPlannedVenderType();
		setTableHeader();
		queryThread = null;
		// Assigned before start, so the new worker already sees itself as queryThread on its first
		// check.
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * Sets the stop flag before interrupting and does not wait for the worker; rows it queues
	 * afterwards are dropped because it is no longer queryThread.
	 */
	public void stopThread(){
		try{
			isThreadStop = true;
			if (queryThread != null && queryThread.isAlive()){
				queryThread.interrupt();
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
		queryThread = null;
	}
	
	/**
	 * Worker body: walks the history table for the current slot type and port, adding rows until
	 * the walk leaves this port's entries, then enables the buttons.
	 */
	public void run(){
		if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule){
			try{
				String[] oidList = new String[oidList1.length];
				// Built from "1", the slot number and the port number; every column OID in the
				// walk is suffixed with it.
				String adslIfIndex = IfIndex.SSPtoIfIndex("1", cardIndex+"", portIndex+"");
				
				for(int i=0; i<oidList1.length; i++){ 
					oidList[i] = oidList1[i]+"."+adslIfIndex;
				}
				// Rounds up to a 900000 ms (15 minute) boundary: at 10:07, now is 10:22 and minute
				// becomes 10:15; the first loop pass moves it to 10:00, the next to 9:45, one step
				// per returned interval.
				long now = (new Date()).getTime()+900000;
				long minute = now - (now%900000);
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
				boolean isDone = false;
				while(!isDone) {
					minute -= 900000;
					// Each pass sends one multi-next request for all fourteen columns and returns
					// the next entry of each.
					Object objlist = this.miniDslamUtil.queryValues(oidList, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					String[] value = null;
					// Checked after the blocking request so a stopped or replaced worker exits
					// without touching the table.
					if(isThreadStop || queryThread != Thread.currentThread())
						return;
					if(objlist == null || (objlist instanceof SnmpNull)){
						// 22: the SNMP request timed out
						if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
						}
						else if (this.miniDslamUtil.getLastErrorIndex() != 0){
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
						}
						// Only Refresh is re-enabled on failure, since Export and Graph would act
						// on a partial table.
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
					else{	
						SnmpVarBind[] entrys = (SnmpVarBind[])objlist;
						DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
						// The first column's next OID no longer carries this column and port, so
						// the walk has passed the port's last interval.
						if(!entrys[0].getObjectID().toString().startsWith(oidList1[0]+"."+adslIfIndex)){
							isDone = true;
							continue;
						}
						else {
							value = new String[] {df.format(new Date(minute)), "ATUC", 
												  entrys[0].getVariable().toString(), 
												  entrys[1].getVariable().toString(), 
												  entrys[2].getVariable().toString(),
												  entrys[3].getVariable().toString(), 
												  entrys[4].getVariable().toString(), 
												  entrys[5].getVariable().toString(),
												  entrys[6].getVariable().toString(), 
												  entrys[7].getVariable().toString(), 
												  entrys[8].getVariable().toString()};
							addRowLater(value);
							// The far-end row fills only the columns with a matching OID; the
							// other four show "--".
							value = new String[] {df.format(new Date(minute)), "ATUR", 
												  entrys[9].getVariable().toString(), 
												  entrys[10].getVariable().toString(), 
												  entrys[11].getVariable().toString(), 
												  entrys[12].getVariable().toString(), 
												  "--", 
												  "--",
												  entrys[13].getVariable().toString(), 
												  "--", 
												  "--"}; 
							addRowLater(value);
							// Feeding each returned OID back as the next request makes the
							// following multi-next continue after this interval.
							oidList[0] = entrys[0].getObjectID().toString();
							oidList[1] = entrys[1].getObjectID().toString();
							oidList[2] = entrys[2].getObjectID().toString();
							oidList[3] = entrys[3].getObjectID().toString();
							oidList[4] = entrys[4].getObjectID().toString();
							oidList[5] = entrys[5].getObjectID().toString();
							oidList[6] = entrys[6].getObjectID().toString();
							oidList[7] = entrys[7].getObjectID().toString();
							oidList[8] = entrys[8].getObjectID().toString();
							oidList[9] = entrys[9].getObjectID().toString();
							oidList[10] = entrys[10].getObjectID().toString();
							oidList[11] = entrys[11].getObjectID().toString();
							oidList[12] = entrys[12].getObjectID().toString();
							oidList[13] = entrys[13].getObjectID().toString();
						}
					}
				}
			}
			catch(Exception ex){
				ex.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		}
		else if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule){
			try{
				String[] oidList = new String[oidList2.length];
				String shdslIfIndex = IfIndex.SSPtoIfIndex("1", cardIndex+"", portIndex+"");
				
				for(int i=0; i<oidList2.length; i++){ 
					oidList[i] = oidList2[i]+"."+shdslIfIndex;
				}
				// Same rounding as the ADSL branch, but minute is never decremented here; each
				// row's time comes from the returned OID instead.
				long now = (new Date()).getTime()+900000;
				long minute = now - (now%900000);
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
				boolean isDone = false;
				while(!isDone) {
					Object objlist = this.miniDslamUtil.queryValues(oidList, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					String[] value = null;
					if(isThreadStop || queryThread != Thread.currentThread())
						return;
					if(objlist == null || (objlist instanceof SnmpNull)){
						// 22: the SNMP request timed out
						if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
						}
						else if (this.miniDslamUtil.getLastErrorIndex() != 0){
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
						}
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
					else{	
						SnmpVarBind[] entrys = (SnmpVarBind[])objlist;
						DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
						if(!entrys[0].getObjectID().toString().startsWith(oidList2[0]+"."+shdslIfIndex)){
							isDone = true;
							continue;
						}
						else {
							int[] OID = entrys[0].getObjectID().toIntArray();
							// Time steps back 900000 ms per unit of OID element 16: with minute
							// 10:15, a value of 1 gives 10:00 and 3 gives 9:30. Element 13 picks
							// the side: 1 is STUC, 2 is STUR, others Unknown.
							value = new String[] {df.format(new Date(minute-(900000*OID[16]))),
												  OID[13]==0x1 ? "STUC" : (OID[13]==0x2 ? "STUR" : "Unknown"), 
												  entrys[0].getVariable().toString(), 
												  entrys[1].getVariable().toString(), 
												  entrys[2].getVariable().toString(),
												  entrys[3].getVariable().toString(), 
												  entrys[4].getVariable().toString()};
							addRowLater(value);
							oidList[0] = entrys[0].getObjectID().toString();
							oidList[1] = entrys[1].getObjectID().toString();
							oidList[2] = entrys[2].getObjectID().toString();
							oidList[3] = entrys[3].getObjectID().toString();
							oidList[4] = entrys[4].getObjectID().toString();
						}
					}
				}
			}
			catch(Exception ex){
				ex.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		}
		else if(cardPlannedVenderType == 0x1){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
										  "Entity type of "+jComboBox1.getSelectedItem()+" is invalid!",
										  "No Entity",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE
										  );
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}
		// Reached only after a finished ADSL or SHDSL walk or an unhandled card type.
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Re-reads both selections from the combo items before starting a new query.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		cardIndex = ((Card)jComboBox1.getSelectedItem()).getIndex();
		portIndex = ((Port)jComboBox2.getSelectedItem()).getIndex();
		startThread();
	}
	
	
	/**
	 * Stand-alone frame for running the screen outside the host, with SNMPUtil set up by
	 * initForTest.
	 */
	public static void main(String[] args)
	{
	    javax.swing.JFrame f = new javax.swing.JFrame();
	    f.setTitle("History PM");
	    f.setSize(600, 480);
	    PortDSLHistoryPM_Screen adslPortHistoryPM = new PortDSLHistoryPM_Screen();
	    f.getContentPane().add(adslPortHistoryPM);
	    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    SNMPUtil.initForTest(adslPortHistoryPM);
	    f.setVisible(true);
	    f.show();
	}


	
	/**
	 * Exports what the table holds now: a header row of the current column names, then each table
	 * row in order.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title", "xDSL History Performance");
		exportDialog.addDefaultExportHeader(this.props);
		
		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
		Vector alltabledata = model.getDataVector();
		Vector exportdata = new Vector();
		Vector header = new Vector();
		for(int i=0; i<model.getColumnCount(); i++){
			header.add(model.getColumnName(i));
		}
		exportdata.add(header);
		for(int i=0; i<alltabledata.size(); i++){
			exportdata.add(alltabledata.get(i));
		}
		exportDialog.setExportData(exportdata);
		exportDialog.setVisible(true);
	}
	
	/**
	 * Rebuilds chart data from the table, so it charts only what the last walk added.
	 */
	void graphBtn_actionPerformed(ActionEvent e) {
		if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule){
			try{
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
				Vector alltabledata = ((DefaultTableModel)jTable1.getModel()).getDataVector();
				Vector datahere = new Vector();
				// Rows come in ATUC, ATUR pairs; each pair becomes one point of 15 values: the
				// parsed time, nine ATUC counters and the ATUR columns 2 to 5 and 8. An odd last
				// row is dropped by the integer division.
				for(int i=0; i<alltabledata.size()/2; i++){
					Vector data = new Vector();
					Vector data1 = (Vector)alltabledata.get(i*2);
					Vector data2 = (Vector)alltabledata.get(i*2+1);
					// Parses the time text with the same MEDIUM format run used to write it; any
					// other text throws and the chart is not shown.
					data.add(df.parse(data1.get(0).toString()));
					data.add(data1.get(2));
					data.add(data1.get(3));
					data.add(data1.get(4));
					data.add(data1.get(5));
					data.add(data1.get(6));
					data.add(data1.get(7));
					data.add(data1.get(8));
					data.add(data1.get(9));
					data.add(data1.get(10));
					data.add(data2.get(2));
					data.add(data2.get(3));
					data.add(data2.get(4));
					data.add(data2.get(5));
					data.add(data2.get(8));
					datahere.add(data);
				}
				JDialog jd = new JDialog(UIUtil.getFrame(this));
				jd.setTitle("ADSL History Performance");
				xDSLHistoryPerfChart_Screen peftoShow = new xDSLHistoryPerfChart_Screen();
				jd.setContentPane(peftoShow);
				jd.pack();
				jd.setModal(true);
				peftoShow.paintChart(datahere, new Card(cardIndex), new Port(portIndex));
				UIUtil.centerWindow(jd);
				jd.setVisible(true);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
		// Each SHDSL row is one point: the parsed time, columns 2 to 6, then the side label last.
		if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule){
			try{
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
				Vector alltabledata = ((DefaultTableModel)jTable1.getModel()).getDataVector();
				Vector datahere = new Vector();
				for(int i=0; i<alltabledata.size(); i++){
					Vector data = new Vector();
					Vector data1 = (Vector)alltabledata.get(i);
					data.add(df.parse(data1.get(0).toString()));
					data.add(data1.get(2));
					data.add(data1.get(3));
					data.add(data1.get(4));
					data.add(data1.get(5));
					data.add(data1.get(6));
					data.add(data1.get(1));
					datahere.add(data);
				}
				JDialog jd = new JDialog(UIUtil.getFrame(this));
				jd.setTitle("SHDSL History Performance");
				xDSLHistoryPerfChart_Screen2 peftoShow = new xDSLHistoryPerfChart_Screen2();
				jd.setContentPane(peftoShow);
				jd.pack();
				jd.setModal(true);
				peftoShow.paintChart(datahere, new Card(cardIndex), new Port(portIndex));
				UIUtil.centerWindow(jd);
				jd.setVisible(true);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Enter on a focused enabled button acts like a click; the other two key handlers below work
	 * the same way.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if((e.getKeyCode() == KeyEvent.VK_ENTER) && (refreshBtn.isEnabled())) {
			refreshBtn.doClick();
		}
	}
	void exportBtn_keyReleased(KeyEvent e) {
		if((e.getKeyCode() == KeyEvent.VK_ENTER) && (exportBtn.isEnabled())) {
			exportBtn.doClick();
		}
	}
	void graphBtn_keyReleased(KeyEvent e) {
		if((e.getKeyCode() == KeyEvent.VK_ENTER) && (graphBtn.isEnabled())) {
			graphBtn.doClick();
		}
	}
	
}
