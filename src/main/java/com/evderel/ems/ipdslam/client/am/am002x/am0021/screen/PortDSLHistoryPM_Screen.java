/*
 * Lists the per-15-minute history counters of one ADSL or SHDSL port, read by SNMP, as one row per
 * interval and side, with Export and Graph working on the shown rows. customInit takes slot and
 * port from the properties given to setProperties, selects them in the two combos and calls
 * startThread. startThread reads the slot's planned card type from the topology database, sets
 * matching columns and starts a worker in run, which walks the port's interval table with repeated
 * get-next requests and queues rows through addRowLater. Changing slot or port, or Refresh,
 * retires the worker by replacing or clearing queryThread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
 * This class shows PM histogram that'll expose the per-15-minute interval
 * performance data collected by the line.
 */
public class PortDSLHistoryPM_Screen extends JPanel implements Runnable, CustomInterface
{
	// ATUC interval counters (first nine) followed by ATUR interval counters
	String[] oidList1 = {
		".1.3.6.1.2.1.10.94.1.1.8.1.3",
		".1.3.6.1.2.1.10.94.1.1.8.1.6",
		".1.3.6.1.2.1.10.94.3.1.19.1.3",
		".1.3.6.1.2.1.10.94.3.1.19.1.4",
		".1.3.6.1.4.1.3646.1300.7.2.1.12.1.1",
		".1.3.6.1.4.1.3646.1300.7.2.1.12.1.2",
		".1.3.6.1.4.1.3646.1300.7.2.1.12.1.3",
		".1.3.6.1.2.1.10.94.1.1.8.1.7",
		".1.3.6.1.4.1.3646.1300.7.2.1.12.1.4",
		".1.3.6.1.2.1.10.94.1.1.9.1.3",
		".1.3.6.1.2.1.10.94.1.1.9.1.5",
		".1.3.6.1.2.1.10.94.3.1.21.1.1",
		".1.3.6.1.2.1.10.94.3.1.21.1.2",
		".1.3.6.1.4.1.3646.1300.7.2.1.13.1.1"
	};
	
	/**
	 * SHDSL interval columns in the same order as the counter columns of setTable2; the first
	 * one's OID also ends the walk and supplies each row's side and interval offset.
	 */
	String[] oidList2 = {
		".1.3.6.1.2.1.10.48.1.6.1.2",			// shdslEndpointES
		".1.3.6.1.2.1.10.48.1.6.1.3",			// shdslEndpointSES    
		".1.3.6.1.2.1.10.48.1.6.1.6",			// shdslEndpointUAS 
		".1.3.6.1.2.1.10.48.1.6.1.5",			// shdslEndpointLOSW
		".1.3.6.1.2.1.10.48.1.6.1.4",			// shdslEndpointCRCanomalies
	};
	
	/**
	 * Replaced in jbInit by a helper built with the applet; customInit gives it po and destroy
	 * releases it.
	 */
	SNMPUtil miniDslamUtil = new SNMPUtil();
	/**
	 * The worker whose rows are current; run and the tasks queued by addRowLater compare it with
	 * their own thread to learn they were retired, hence volatile.
	 */
	volatile Thread queryThread = null;
	/**
	 * Set by setProperties; customInit reads cardIndex and portIndex from it and Export passes it
	 * to the dialog's default headers.
	 */
	Properties props = new Properties();
	/**
	 * The same properties as a ParameterObject, used by the SNMP helper and for ManagedObjectName
	 * in the card lookup.
	 */
	private ParameterObject po = new ParameterObject();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	/**
	 * Refreshed in each startThread; picks the columns, the branch of run and the chart. 1 marks a
	 * slot whose LC object was not found exactly once.
	 */
	private int cardPlannedVenderType;
	
	/**
	 * cardIndex and portIndex are 1-based, always one more than the matching combo's selection
	 * index.
	 */
	int cardIndex;
	int portIndex;
	/**
	 * Set by stopThread, cleared by startThread, checked by run after each query.
	 */
	boolean isThreadStop= false;
  Applet applet = null;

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
	/**
	 * Slot combo; item i is Card(i+1), for slots 1 to 14.
	 */
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel2 = new JLabel();
	/**
	 * Port combo; item i is Port(i+1), for ports 1 to 48.
	 */
	JComboBox jComboBox2 = new JComboBox();
	FlowLayout flowLayout1 = new FlowLayout();
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	Border border1,border2;

	public PortDSLHistoryPM_Screen()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public PortDSLHistoryPM_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the layout and fills both combos, which customInit needs before it can select the
	 * configured slot and port.
	 */
	void jbInit() throws Exception
	{
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		setLayout(borderLayout1);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new java.awt.event.KeyAdapter()
			{
				public void keyReleased(KeyEvent e)
				{
					refreshBtn_keyReleased(e);
				}
			});
		refreshBtn.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					refreshBtn_actionPerformed(e);
				}
			});
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new java.awt.event.KeyAdapter()
			{
				public void keyReleased(KeyEvent e)
				{
					exportBtn_keyReleased(e);
				}
			});
		exportBtn.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					exportBtn_actionPerformed(e);
				}
			});
		graphBtn.setText("Graph");
		graphBtn.addKeyListener(new java.awt.event.KeyAdapter()
			{
				public void keyReleased(KeyEvent e)
				{
					graphBtn_keyReleased(e);
				}
			});
		graphBtn.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					graphBtn_actionPerformed(e);
				}
			});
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
		add(jPanel1, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.SOUTH);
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
		initTableHeader();
		for( int column = 0 ; column < jTable1.getColumnCount() ; column++ ) {
			jTable1.getColumnModel().getColumn(column).setCellRenderer( new MultiColorTableCellRenderer() );
		}
		
		for(int i=0;i<14;i++)
			jComboBox1.addItem(new Card(i+1));
		for(int i=0;i<48;i++)
			jComboBox2.addItem(new Port(i+1));
		
		// Set the font for the components in this screen component.
		UIUtil.setAllComponentFont( this );

		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);	// Set the debug flag
  }

	/**
	 * Starts with a read-only model and no columns; setTable1, setTable2 or setTable3 set the
	 * columns once the card type is known.
	 */
	void initTableHeader() {
		jTable1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		});
	}
  
	/**
	 * ADSL gets 11 columns, SHDSL 7, and any other type, including the lookup failure value 1, an
	 * empty header.
	 */
	public void setTableHeader() {
		if( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule)
			setTable1();
		else if ( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule)
			setTable2();
		else
			setTable3();
	}
	
	/**
	 * Column order matches the 11 values run builds for each ADSL row.
	 */
	public void setTable1(){
		((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers( new String[] { "Create Time", "Side", "LOSs (sec)", "ESs (sec)" ,"SESs (sec)" ,"UASs (sec)" , "TxCells" ,"RxCells" ,"CVs", "Inits", "FailedInits"} );
		jTable1.repaint();
	}
	
	/**
	 * SHDSL rows are built 11 long with the last four null; DefaultTableModel trims each added row
	 * to these 7 columns.
	 */
	public void setTable2(){
		((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers( new String[] { "Create Time", "Side", "ESs (sec)" ,"SESs (sec)" ,"UASs (sec)" , "LOSWs (sec)" ,"CRCs"} );
		jTable1.repaint();
	}
	
	public void setTable3(){
		((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers( new String[] {} );
		jTable1.repaint();
	}

	/**
	 * Call before customInit; without it props is empty, so slot and port default to 1 and po has
	 * no ManagedObjectName for the card lookup.
	 */
	public void setProperties(Properties props1){
		po.setParameters(props1);
		props = props1;
	}
  /**
   * Initialize the component.
   * @param applet The applet object.
   */
  public void customInit( Applet applet )
  {

  	miniDslamUtil.setParameterObject(po);
		
		// A missing or zero index falls back to 1; a non-numeric one makes Integer.parseInt throw
		// out of customInit.
		String sCardIndex = props.getProperty("cardIndex");
		String sPortIndex = props.getProperty("portIndex");
		if( sCardIndex == null )
			cardIndex = 1;	// Default
		else
		{
			cardIndex = Integer.parseInt( sCardIndex );
			if ( cardIndex == 0 )
				cardIndex = 1; // Default
		}
		
		if( sPortIndex == null )
			portIndex = 1;
		else
		{
			portIndex = Integer.parseInt( sPortIndex );
			if ( portIndex == 0 )
				portIndex = 1; // Default
		}
		
		// Selecting before the listener is attached keeps this from starting a query, so only the
		// startThread call at the end runs one; cardIndex outside 1-14 makes setSelectedIndex
		// throw.
		jComboBox1.setSelectedIndex(cardIndex-1);
		
		// A new slot may hold another card type, so the worker is stopped and startThread looks
		// the type up again.
		jComboBox1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				cardIndex = jComboBox1.getSelectedIndex()+1;
				stopThread();
				startThread();
			}
		});
		
		// portIndex outside 1-48 throws here; this listener is likewise attached after the
		// selection.
		jComboBox2.setSelectedIndex(portIndex-1);
		jComboBox2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				portIndex = jComboBox2.getSelectedIndex()+1;
				stopThread();
				startThread();
			}
		});
		setBtnState(false);
		startThread();
	}
	
	/**
	 * Finds the topology object of type LC under ManagedObjectName whose name ends in _LC plus the
	 * slot taken from the combo, e.g. _LC3 for slot 3. Exactly one match sets the type; any other
	 * count sets 1; other failures are only printed and keep the previous type.
	 */
	public void queryCardPlannedVenderType(){
		try{
			// 取出LC物件資訊
			Properties p = new Properties();
			p.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
			p.setProperty("type","LC");
			p.setProperty("name",po.getParameter("ManagedObjectName").toString()+"_LC"+(jComboBox1.getSelectedIndex()+1));
			Vector v = topoAPI.getObjects("DslamAlarm",p);
			if( v.size() != 1) {
				cardPlannedVenderType = 1;	// Invalid value.
				throw(new Exception("An exception occured in getCardPlannedVenderType()"));
			}
			DslamAlarm da = (DslamAlarm)v.elementAt(0);
			cardPlannedVenderType = da.getPlannedVenderType();
		}catch(Exception ex){ ex.printStackTrace(); }
	}
	
	public void destroy()
	{
		stopThread();
		miniDslamUtil.releaseResources();
	}
	
	void setBtnState( boolean enable ){refreshBtn.setEnabled(enable);exportBtn.setEnabled(enable);graphBtn.setEnabled(enable);}
	public void setBusyCursor()	{setCursor( UIUtil.getBusyCursor());}	// Set busy cursor.
	public void setNormalCursor(){setCursor( UIUtil.getNormalCursor());}	// Set normal cursor.
	
	public void clearScreen(){((DefaultTableModel)jTable1.getModel()).setRowCount(0);}

	/**
	 * run is off the event thread, so rows go through invokeLater; each queued add checks that its
	 * worker is still queryThread, so rows a retired worker already queued never reach the table.
	 */
	private void addRowLater(final Object[] row) {
		final Thread worker = Thread.currentThread();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (queryThread == worker)
					((DefaultTableModel)jTable1.getModel()).addRow(row);
			}
		});
	}
		
	/**
	 * Order matters: clear rows, look up the card type and set columns before the worker starts,
	 * since run branches on that type and its rows must fit the columns. Replacing queryThread
	 * alone retires an earlier worker at its next check, which is how Refresh works without
	 * stopThread.
	 */
	public void startThread()
	{
		isThreadStop = false;
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		queryCardPlannedVenderType();
		setTableHeader();
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag before the interrupt, so a worker returning from its query exits
	 * instead of adding rows. The caller does not wait for the worker to end.
	 */
	public void stopThread()
	{ 
		try
		{
			isThreadStop = true;
			if( queryThread != null && queryThread.isAlive())
			{
				queryThread.interrupt();
			}
		}catch (Exception ex){ 
			ex.printStackTrace();
		}
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
		// With queryThread null, rows the old worker already queued are dropped as well.
		queryThread = null;
	}

  /**
   * Three outcomes by card type: ADSL and SHDSL walk their interval tables, 1 shows a warning, and
   * any other type ends at once with no rows and all buttons enabled.
   */
  public void run() {
		
		// ADSL card
		if( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule ) {
			try{
				String oids[] = new String[oidList1.length];
				// Interface index for shelf 1, this slot and port; appended to each column so the
				// first get-next lands on this port's first interval entry.
				String portIndexs = IfIndex.SSPtoIfIndex("1",""+cardIndex,""+portIndex);
				
				for(int i=0;i<oidList1.length;i++)
					oids[i] = oidList1[i]+"."+portIndexs;
				// itTime starts at the 15-minute boundary after now and each pass steps back
				// 900000 ms first: at 10:07, temp is 10:22 and itTime 10:15, so rows get 10:00,
				// 09:45 and so on.
				long temp = new Date().getTime()+900000L ; ;
				long itTime = temp -(temp%900000L);
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
				boolean isFinish =false;
				while(!isFinish){
					itTime-=900000L;
					// One get-next over all 14 columns; a null or SnmpNull result or an exception
					// ends the walk below.
					Object tmp = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					// Checked right after the blocking query, so a retired worker returns without
					// adding rows or touching buttons and cursor, which belong to the new worker.
					if(isThreadStop || queryThread != Thread.currentThread())
						return;
					//如果有結果且不為null
					if(tmp!=null && !(tmp instanceof SnmpNull)){
						DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
						SnmpVarBind[] vbs = (SnmpVarBind[])tmp;
						// The walk ends once the first column's next OID no longer starts with
						// that column plus this port's index; the loop then falls through to
						// enable all buttons.
						if( !(vbs[0].getObjectID().toString()).startsWith(oidList1[0]+"."+portIndexs)){
							isFinish = true;
							continue;
						}
						// Varbinds 0-8 fill the ATUC row and 9-13 the ATUR row, which shows --
						// where ATUR has no counter; both get the same interval time.
						String[] tmp1 = new String[11];
						tmp1[0] = df.format(new Date(itTime));
						tmp1[1] = "ATUC";
						tmp1[2] = vbs[0].getVariable().toString();
						tmp1[3] = vbs[1].getVariable().toString();
						tmp1[4] = vbs[2].getVariable().toString();
						tmp1[5] = vbs[3].getVariable().toString();
						tmp1[6] = vbs[4].getVariable().toString();
						tmp1[7] = vbs[5].getVariable().toString();
						tmp1[8] = vbs[6].getVariable().toString();
						tmp1[9] = vbs[7].getVariable().toString();
						tmp1[10] = vbs[8].getVariable().toString();
						addRowLater(tmp1);
						
						String[] tmp2 = new String[11];
						tmp2[0] = df.format(new Date(itTime));
						tmp2[1] = "ATUR";
						tmp2[2] = vbs[9].getVariable().toString();
						tmp2[3] = vbs[10].getVariable().toString();
						tmp2[4] = vbs[11].getVariable().toString();
						tmp2[5] = vbs[12].getVariable().toString();
						tmp2[6] = "--";
						tmp2[7] = "--";
						tmp2[8] = vbs[13].getVariable().toString();
						tmp2[9] = "--";
						tmp2[10] = "--";
						addRowLater(tmp2);
						
						// Each returned OID becomes the next request's start point, so all 14
						// columns move on one interval together.
						oids[0] = vbs[0].getObjectID().toString();
						oids[1] = vbs[1].getObjectID().toString();
						oids[2] = vbs[2].getObjectID().toString();
						oids[3] = vbs[3].getObjectID().toString();
						oids[4] = vbs[4].getObjectID().toString();
						oids[5] = vbs[5].getObjectID().toString();
						oids[6] = vbs[6].getObjectID().toString();
						oids[7] = vbs[7].getObjectID().toString();
						oids[8] = vbs[8].getObjectID().toString();
						oids[9] = vbs[9].getObjectID().toString();
						oids[10] = vbs[10].getObjectID().toString();
						oids[11] = vbs[11].getObjectID().toString();
						oids[12] = vbs[12].getObjectID().toString();
						oids[13] = vbs[13].getObjectID().toString();
					}else{
						// No answer ends the walk: a timeout or a nonzero error index is reported,
						// anything else passes silently; only Refresh is re-enabled, so Export and
						// Graph stay disabled.
						if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						else if(miniDslamUtil.getLastErrorIndex() != 0)
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				}
			}catch(Exception ex) {
				// An exception, for example from a response shorter than 14 varbinds, ends the
				// walk the same way.
				ex.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		}
		
		// SHDSL card
		else if( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule ) {
			try{
				// Same walk over the five SHDSL columns, but each row is one side and its time and
				// side come from its own OID instead of a running count.
				String oids[] = new String[oidList2.length];
				String portIndexs = IfIndex.SSPtoIfIndex("1",""+cardIndex,""+portIndex);
				
				for(int i=0;i<oidList2.length;i++)
					oids[i] = oidList2[i]+"."+portIndexs;
				long temp = new Date().getTime()+900000L ; ;
				long itTime = temp -(temp%900000L);
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
				boolean isFinish =false;
				while(!isFinish){
					Object tmp = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					if(isThreadStop || queryThread != Thread.currentThread())
						return;
					//如果有結果且不為null
					if(tmp!=null && !(tmp instanceof SnmpNull)){
						DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
						SnmpVarBind[] vbs = (SnmpVarBind[])tmp;
						if( !(vbs[0].getObjectID().toString()).startsWith(oidList2[0]+"."+portIndexs)){
							isFinish = true;
							continue;
						}
						// Counting from zero, the 12 column components fill 0-11; with a
						// one-component port index, ts[13] picks the side and ts[16] is taken as
						// intervals back from the boundary after now: at 10:07, 1 gives 10:00 and
						// 3 gives 09:30.
						int[] ts = vbs[0].getObjectID().toIntArray();
						//時間用偏移
						itTime = temp -(temp%900000L) - ( ts[16] * 900000L);
						String[] tmp1 = new String[11];
						tmp1[0] = df.format(new Date(itTime));
						if(ts[13]==1)
							tmp1[1] = "STUC";
						else if (ts[13]==2)
							tmp1[1] = "STUR";
						else
							tmp1[1] = "Unknown";
						tmp1[2] = vbs[0].getVariable().toString();
						tmp1[3] = vbs[1].getVariable().toString();
						tmp1[4] = vbs[2].getVariable().toString();
						tmp1[5] = vbs[3].getVariable().toString();
						tmp1[6] = vbs[4].getVariable().toString();
						addRowLater(tmp1);
						
						oids[0] = vbs[0].getObjectID().toString();
						oids[1] = vbs[1].getObjectID().toString();
						oids[2] = vbs[2].getObjectID().toString();
						oids[3] = vbs[3].getObjectID().toString();
						oids[4] = vbs[4].getObjectID().toString();
					}else{
						if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						else if(miniDslamUtil.getLastErrorIndex() != 0)
							SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				}
			}catch(Exception ex) {
				ex.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		}
		
		else if( cardPlannedVenderType == 1 ) {		// Invalid entity type
			// Reached when the slot's LC object was not found exactly once; the modal warning
			// names the selected slot and only Refresh is re-enabled.
			JOptionPane.showConfirmDialog(UIUtil.getFrame( this ),
			"Entity type of "+ jComboBox1.getSelectedItem() +" is invalid!",
			"No Entity",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null);
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}
		
    // Reached after a walk that ended normally, or for a type that is none of the three; only this
    // path enables Export and Graph.
    setBtnState(true);
    setNormalCursor();
	}

	/**
	 * Perform the refresh operation.
	 */
	void refreshBtn_actionPerformed(ActionEvent e)
	{
		// Update the setting for request
		cardIndex = ((Card)jComboBox1.getSelectedItem()).getIndex();
		// Read from the items' getIndex while the combo listeners use selection index plus one;
		// both agree since item i holds number i+1.
		portIndex = ((Port)jComboBox2.getSelectedItem()).getIndex();
		startThread();
  }

	public static void main(String[] args)
	{
		JFrame f = new JFrame();
		f.setTitle("History PM");
		f.setSize(600,480);
		PortDSLHistoryPM_Screen pi = new PortDSLHistoryPM_Screen();
		f.getContentPane().add(pi);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(pi);

		f.setVisible(true);
		f.show();
	}

	/**
	 * Export the query result to a file.
	 */
	void exportBtn_actionPerformed(ActionEvent e)
	{
		// Export the table to a file
		ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
		// Exports what the table shows for either card type: a row of column names followed by the
		// table rows.
		ed.addExportHeader("Title", "xDSL History Performance" );
		ed.addDefaultExportHeader(props);
		DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
		// getDataVector gives the model's own row vectors, which go into the export list as they
		// are.
		Vector vc = m.getDataVector();

		// Build the data structure for export
		Vector rows = new Vector();

		//insert the column header
		Vector tr0 = new Vector();
    for(int i=0;i<m.getColumnCount();i++)
      tr0.add(m.getColumnName(i));
		rows.add(tr0);

		//insert the data from the table
		for(int i=0;i<vc.size();i++)
		{
			Vector tr = (Vector)vc.get(i);
			rows.add(tr);
		}
		ed.setExportData(rows);
		ed.setVisible(true);
	}
	
	/**
	 * Turns the shown rows back into chart data, parsing each time cell with the same MEDIUM
	 * date-time format run wrote it with; any other card type does nothing.
	 */
	void graphBtn_actionPerformed(ActionEvent e) {
		// ADSL card
		if( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule ) {
			JDialog	cd;	// Chart dialog
			xDSLHistoryPerfChart_Screen	chart;	// The statistics chart screen

			try
			{
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
				DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
				Vector vc = m.getDataVector();
				Vector tr = new Vector();

				// Each interval is an ATUC row followed by an ATUR row
				for(int i=0;i<vc.size()/2;i++){
					// An odd last row is left out; each entry holds the time, the nine ATUC values
					// and the ATUR LOSs, ESs, SESs, UASs and CVs.
					Vector tmp = new Vector();
					Vector atucRow = (Vector)vc.get(i*2);
					Vector aturRow = (Vector)vc.get(i*2+1);
					tmp.add(df.parse(atucRow.get(0).toString()));//time
					tmp.add(atucRow.get(2));//lossATUC
					tmp.add(atucRow.get(3));//esATUC
					tmp.add(atucRow.get(4));//sesATUC
					tmp.add(atucRow.get(5));//uasATUC
					tmp.add(atucRow.get(6));//txCellsATUC
					tmp.add(atucRow.get(7));//rxCellsATUC
					tmp.add(atucRow.get(8));//cvsATUC
					tmp.add(atucRow.get(9));//initsATUC
					tmp.add(atucRow.get(10));//failedInitsATUC
					
					tmp.add(aturRow.get(2));//lossATUR
					tmp.add(aturRow.get(3));//esATUR
					tmp.add(aturRow.get(4));//sesATUR
					tmp.add(aturRow.get(5));//uasATUR
					
					tmp.add(aturRow.get(8));//cvsATUR
					tr.add(tmp);
			}
				

				// Create the chart dialog
				cd = new JDialog( UIUtil.getFrame(this));
				cd.setTitle("ADSL History Performance");
				chart = new xDSLHistoryPerfChart_Screen();
				cd.setContentPane(chart);
				cd.pack();
				cd.setModal(true);

				chart.paintChart(tr,new Card(cardIndex),new Port(portIndex));

				UIUtil.centerWindow(cd);
				// The dialog is modal, so this returns only after the chart is closed.
				cd.setVisible(true);
			}catch(Exception ex){ ex.printStackTrace(); }
		}
		
		// SHDSL card
		if( cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule ) {
			JDialog	cd;	// Chart dialog
			xDSLHistoryPerfChart_Screen2	chart;	// The statistics chart screen
			
			try
			{
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
				DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
				Vector vc = m.getDataVector();
				Vector tr = new Vector();
				
				// Each row is one side; its entry holds the time, the five counters in column
				// order and the side label last.
				for(int i=0;i<vc.size();i++){
					Vector tmp = new Vector();
					Vector row = (Vector)vc.get(i);
					tmp.add(df.parse(row.get(0).toString()));//time
					tmp.add(row.get(2));//es
					tmp.add(row.get(3));//ses
					tmp.add(row.get(4));//uas
					tmp.add(row.get(5));//losw
					tmp.add(row.get(6));//crc
					tmp.add(row.get(1));//side
					tr.add(tmp);
				}
				
				// Create the chart dialog
				cd = new JDialog( UIUtil.getFrame(this));
				cd.setTitle("SHDSL History Performance");
				chart = new xDSLHistoryPerfChart_Screen2();
				cd.setContentPane(chart);
				cd.pack();
				cd.setModal(true);
				
				chart.paintChart(tr,new Card(cardIndex),new Port(portIndex));
				
				UIUtil.centerWindow(cd);
				cd.setVisible(true);
			}catch(Exception ex){ ex.printStackTrace(); }
		}
	}
	/**
	 * Enter clicks the focused button only while it is enabled; Export and Graph follow the same
	 * rule.
	 */
	void refreshBtn_keyReleased(KeyEvent e)
	{
		if( e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
	   refreshBtn.doClick();
  }

	void exportBtn_keyReleased(KeyEvent e)
	{
		if( e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
			exportBtn.doClick();
	}
	void graphBtn_keyReleased(KeyEvent e)
	{
		if( e.getKeyCode() == KeyEvent.VK_ENTER && graphBtn.isEnabled())
			graphBtn.doClick();
	}
}
