/*
 * Shows one editable time-out value in minutes, read from and written to a device over SNMP
 * through an SNMPUtil helper. Reads run on a background thread (run) started by customInit, by the
 * Refresh button and by every setResult; the spinner is filled from the first returned variable.
 * Submit sends the spinner value with setValues, and the helper reports the outcome to setResult
 * because jbInit registers this panel as its ConfigResultListener. Commit opens a CommitDialog
 * with the same ParameterObject. Buttons and cursor are switched to busy while a read or write is
 * outstanding and restored when it ends.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class TelnetTimeout_Screen extends JPanel 
	implements CustomInterface,Runnable, ConfigResultListener{

	Properties props = null;
	boolean isThreadStop = false;
	/**
	 * Holds the connection parameters; filled by setProperties, then shared with the SNMP helper
	 * in customInit and with CommitDialog in commitBtn_actionPerformed.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when built with the no-argument constructor, as main does; passed on to SNMPUtil
	 * and CommitDialog.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;		
	/**
	 * Reference to the latest query thread; replaced on each startQueryThread and cleared by
	 * stopQueryThread.
	 */
	private Thread queryThread = null;
	
	/**
	 * Constructor.
	 */
	public TelnetTimeout_Screen(){
		try {
			jbInit();
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Constructor with the hosting applet.
	 */
	public TelnetTimeout_Screen(Applet appl){

		applet = appl;
		
		try {
			jbInit();
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		
	}
	
	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(
				148,
				145,
				140));
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(
				148,
				145,
				140));
	Border border3 =  new TitledBorder(border2,"Telnet Time-out");
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();

	

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,1440,1,"");

	private void jbInit() throws Exception {
	      setLayout(gridBagLayout2);  
	      jPanel1.setBorder(border1);
	      jPanel1.setLayout(borderLayout1);
	      jPanel3.setBorder(border3);
	      jPanel3.setLayout(gridBagLayout1);
	      jPanel2.setBorder(border1);
	      refreshBtn.setText("Refresh");
	      refreshBtn.addActionListener(new TelnetTimeout_Screen_refreshBtn_actionAdapter(this));
	      submitBtn.setToolTipText("");
	      submitBtn.setText("Submit");	    
	      submitBtn.addActionListener(new TelnetTimeout_Screen_submitBtn_actionAdapter(this));
	      commitBtn.setText("Commit");
	      commitBtn.addActionListener(new TelnetTimeout_Screen_commitBtn_actionAdapter(this));
	      jLabel1.setText("Time-out (minutes):");
	      jPanel1.add(jPanel2, BorderLayout.SOUTH);
	      jPanel2.add(refreshBtn, null);
	      jPanel2.add(submitBtn, null);
	      jPanel2.add(commitBtn, null);
	      jPanel1.add(jPanel3, BorderLayout.CENTER);
	      jPanel3.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(81, 33, 80, 0), 0, 0));
	      jPanel3.add(jSpinner1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(81, 19, 80, 42), 98, 0));	      
	      add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 27, 26, 30), 0, 0));
	      // The helper is created after the layout, using whatever applet the constructor stored;
	      // registering this panel as result listener is what routes write outcomes to setResult.
	      miniDslamUtil = new SNMPUtil(applet);
	      miniDslamUtil.setDebug(IPDSLAMConstants.debug);
	      miniDslamUtil.setConfigResultListener(this);
	      
	      UIUtil.setAllComponentFont(jPanel3);
	      UIUtil.setAllComponentFont(this);
	}
	
	public void setBusyCursor(){
		setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor(){
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Set the AM Properties.
	 */
	public void setProperties(Properties props) {
		
		this.props = props;

		po.setParameters(props);
		
	}

	/**
	 * Provide the Custom Initialization methods.
	 */
	public void customInit(Applet applet) {		
		// Gives the helper the ParameterObject filled by setProperties, then starts the first
		// read.
		miniDslamUtil.setParameterObject(po);

		startQueryThread();
	}

	/**
	 * Provide the Destroy Methods.
	 */
	public void destroy() {
		stopQueryThread();
	}

	/**
	 * Query Agent Object Thread Code.
	 */	
	public void startQueryThread() {
		// Each call creates and starts a new thread running run(); the previous reference is
		// simply overwritten.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		isThreadStop = true;
		// Interrupts the current query thread, if one exists, and forgets it.
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Provide the Methods in Runnable
	 */
	public void run(){
		
			setBusyCursor();
			setBtnState(false);
			
			try{
				//query the telnet time-out value
				Object areaArr = null;				
				// Reads the same OID that submitBtn_actionPerformed writes; a null or SnmpNull
				// result means the read failed.
				areaArr = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.1.16.7.0", SNMPUtil.QUERY_TYPE_MULTI);
				
				if((areaArr == null) || (areaArr instanceof SnmpNull)){					
					// A timeout gets a fixed hint; any other failure shows the helper's last error
					// text.
					if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
					else
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
				  
					// On this failure path only Refresh is re-enabled, so Submit and Commit stay
					// disabled until a later read succeeds or a write result arrives.
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				SnmpVar nodes[] = (SnmpVar[])areaArr;
				String node_name="";
				
					// Only the first variable is used: a returned value of 30 sets the spinner to
					// 30. A non-numeric value throws NumberFormatException, which the catch prints
					// before the buttons are restored.
					node_name=nodes[0].toString();
					jSpinner1.setValue(new Integer(Integer.parseInt(node_name)));
					
			} catch (Exception e){
				e.printStackTrace();
			}			
			
			setBtnState(true);
			setNormalCursor();		

	}	
	
	public void setBtnState(boolean state){
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
		submitBtn.setEnabled(state);
	}

	public void setResult(ConfigResultEvent event) {
		// Buttons come back first, then a failed write shows either a timeout hint or the helper's
		// detailed result; in every case a fresh read follows so the spinner shows the device's
		// current value.
		setBtnState(true);
		Vector v = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(v)) {
			//check for time out exception
			if (SNMPUtil.isTimeOut(v)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
			}
			else {
				
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),v);
			}
		}

		startQueryThread();
		setNormalCursor();		
	}

	/**
	 * Standalone harness: shows the panel without an applet in an 800x600 frame, then calls
	 * SNMPUtil.initForTest on it.
	 */
	public static void main(String[] args){
		JFrame jFrame1 = new JFrame();
		jFrame1.setSize(800, 600);
		TelnetTimeout_Screen test = new TelnetTimeout_Screen();	
		jFrame1.getContentPane().add(test, null);
		jFrame1.setDefaultCloseOperation(jFrame1.EXIT_ON_CLOSE);
		jFrame1.setVisible(true);
		jFrame1.show();
		SNMPUtil.initForTest(test);
	}	
	

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {

		// The cursor and buttons stay busy until setResult runs; only an exception from setValues
		// resets the cursor and buttons here.
		setBusyCursor();
		setBtnState(false);

		String[] a_mf={".1.3.6.1.4.1.3646.1300.101.1.16.7.0"};
		// Converts the spinner value through its string form, so a value of 30 becomes
		// SnmpInt(30).
		SnmpVar[] a_value ={new SnmpInt(Integer.parseInt(jSpinner1.getValue().toString()))};
	
		
		try {			
			miniDslamUtil.setValues(a_mf,a_value,SNMPUtil.SET_MULTIPLE_VALUE,"Telnet Time-out Setting");
		}
		catch (Exception e1) {
			e1.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",e1.toString(),0);
		}	
		
		
	}

	public void commitBtn_actionPerformed(ActionEvent e) {

		// Runs commit and then destroy in sequence on the calling thread with the shared
		// ParameterObject; button state is not changed.
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();

	}


}
