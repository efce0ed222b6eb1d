/*
 * Swing panel that reads time-server settings from a device over SNMP, shows them for editing and
 * writes back only the fields the user changed. A background thread, started by customInit or the
 * Refresh button, runs run(), which queries eight OIDs, caches the first five as strings in
 * valueList and fills the combo, spinners and text fields. Submit calls config(), which compares
 * getInputValues() with valueList and sends one multi-value SET. The SET result arrives in
 * setResult, which re-queries on success. Buttons are disabled and the busy cursor shown before
 * each request, and both are restored when its result or failure is handled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class TimeServer_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Checked once at the start of run(); stopQueryThread sets it so that a thread which has not
	 * yet queried returns without contacting the device.
	 */
	boolean isThreadStop = false;
	/**
	 * Connection parameters filled by setProperties; customInit gives this object to the SNMP
	 * helper and the Commit button gives it to CommitDialog, so setProperties has to be called
	 * before either.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * SNMP helper created in jbInit; every query and SET on this screen goes through it, and
	 * destroy releases it.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Last values read from the device for the five editable fields, in the same order as
	 * getInputValues; until the first query fills it every entry is null, so equals returns false
	 * and every field counts as changed.
	 */
	private String[] valueList = new String[5];
	/**
	 * Indexed directly by the integer status read for each server in run(), so status 0 shows Not
	 * Set and status 4 shows No Response from Server.
	 */
	static public String[] timeServerStatus =
		new String[] {
			"Not Set",
			"Network Time",
			"Backup Mode",
			"Fail to Resolve Domain Name",
			"No Response from Server" };
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JComboBox netTPCmb = new JComboBox();
	JLabel jLabel2 = new JLabel();
	/**
	 * Hour part of the update period; run fills it with the device's minute count divided by 60,
	 * and getInputValues multiplies it back by 60.
	 */
	NumberJSpinner jSpinner1 =
		new NumberJSpinner(0, 0, 23, 1, "hour");
	JLabel jLabel3 = new JLabel();
	NumberJSpinner jSpinner2 =
		new NumberJSpinner(0, 0, 59, 1, "minute");
	JLabel jLabel4 = new JLabel();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JTextField firstServerStatusTF = new JTextField();
	JTextField secondServerStatusTF = new JTextField();
	JTextField thirdServerStatusTF = new JTextField();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	Border border3;
	JTextField firstServerTF = new JTextField();
	JTextField secondServerTF = new JTextField();
	JTextField thirdServerTF = new JTextField();
	JButton adjustBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Builds the panel with no applet, as main does for standalone testing; jbInit then creates
     * the SNMP helper with the null applet field.
     */
    public TimeServer_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	/**
	 * The applet is stored before jbInit because jbInit creates the SNMP helper from it.
	 */
	public TimeServer_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Lays out the components, wires each button to its adapter and creates the SNMP helper with
	 * this panel as its config result listener, so the outcome of every SET comes back through
	 * setResult.
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"Time Server Information");
		border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		this.setLayout(borderLayout1);
		jPanel1.setLayout(gridBagLayout3);
		refreshBtn.setText("Refresh");
		// The key adapters make Enter on a focused button act as a click, but only while that
		// button is enabled.
		refreshBtn.addKeyListener(new TimeServer_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new TimeServer_Screen_refreshBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new TimeServer_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new TimeServer_Screen_submitBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new TimeServer_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new TimeServer_Screen_commitBtn_actionAdapter(this));
		jLabel1.setText("Network Timing Protocol: ");
		jPanel2.setLayout(gridBagLayout1);
		jLabel2.setText("Update Period: ");
		jLabel3.setOpaque(false);
		jLabel3.setText("hour");
		jLabel4.setText("minute");
		jPanel4.setLayout(gridBagLayout2);
		jSpinner1.setMinimumSize(new Dimension(80, 22));
		jSpinner1.setPreferredSize(new Dimension(80, 22));
		jSpinner2.setMinimumSize(new Dimension(80, 22));
		jSpinner2.setPreferredSize(new Dimension(80, 22));
		jLabel5.setAlignmentX((float) 0.0);
		jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel5.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabel5.setText("Status");
		jLabel6.setText("The First Server: ");
		jLabel7.setText("The Second Server: ");
		jLabel8.setText("The Third Server: ");
		firstServerStatusTF.setEditable(false);
		firstServerStatusTF.setText("");
		secondServerStatusTF.setEditable(false);
		secondServerStatusTF.setText("");
		thirdServerStatusTF.setEnabled(true);
		thirdServerStatusTF.setEditable(false);
		thirdServerStatusTF.setText("");
		jPanel1.setBorder(titledBorder1);
		jPanel2.setBorder(border2);
		jPanel3.setBorder(border3);
		thirdServerTF.setSelectionStart(11);
		thirdServerTF.setText("");
		secondServerTF.setText("");
		firstServerTF.setText("");
		adjustBtn.setText("Adjust Time");
		// Adjust Time has only an action adapter, so pressing Enter on it does nothing.
		adjustBtn.addActionListener(new TimeServer_Screen_adjustBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		// The button row sits in row 1 of jPanel1, below the editing panel in row 0, which takes
		// all the spare height.
		jPanel1.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(refreshBtn, null);
		jPanel3.add(submitBtn, null);
		jPanel3.add(adjustBtn, null);              
		jPanel3.add(commitBtn, null);
		jPanel1.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -99, -62));
		jPanel4.add(jPanel2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(42, 100, 0, 0), 0, 0));
		jPanel2.add(netTPCmb, new GridBagConstraints(1, 0, 4, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(42, 0, 0, 150), 201, 0));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 100, 0, 55), 0, 0));
		jPanel2.add(jLabel5, new GridBagConstraints(3, 2, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 8, 0, 150), 102, 0));
		jPanel2.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 100, 0, 48), 0, 0));
		jPanel2.add(jLabel7, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 100, 0, 30), 0, 0));
		jPanel2.add(jLabel8, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 100, 42, 44), 0, 0));
		jPanel2.add(firstServerStatusTF, new GridBagConstraints(3, 3, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 8, 0, 150), 126, 0));
		jPanel2.add(secondServerStatusTF, new GridBagConstraints(3, 4, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 8, 0, 150), 126, 0));
		jPanel2.add(thirdServerStatusTF, new GridBagConstraints(3, 5, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 8, 42, 150), 126, 0));
		jPanel2.add(firstServerTF, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 101, 0));
		jPanel2.add(secondServerTF, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 0, 0, 0), 101, 0));
		jPanel2.add(thirdServerTF, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 0, 42, 0), 101, 0));
		jPanel2.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(26, 0, 0, 0), 0, 0));
		jPanel2.add(jSpinner2, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(26, 8, 0, 0), 0, 0));
		jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.5, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 0, 0, 0), 7, -2));
		jPanel2.add(jLabel4, new GridBagConstraints(4, 1, 1, 1, 0.5, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 0, 0, 144), 2, 0));
		// Item order matters: index 0 is none and index 1 is SNTP, and the selected index is the
		// integer written to and read from the device.
		netTPCmb.addItem("none");
		netTPCmb.addItem("SNTP");
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Registers this panel so that asynchronous SET results are delivered to setResult.
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
	}
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}
	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}
	public void setProperties(Properties p) {
		po.setParameters(p);
	}
	/**
	 * Expected after setProperties; passes the parameters to the helper and starts the first
	 * query.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}
	/**
	 * Removes listeners, stops any query thread and then releases the helper; the helper is not
	 * usable after this.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	/**
	 * Clears the stop flag so the new thread proceeds past its check, then starts a fresh thread
	 * running run().
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	/**
	 * Sets the flag and interrupts the thread; run reads the flag only before sending its query,
	 * so a query that has already been sent still completes.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}
    /**
     * Returns the five editable values as strings in valueList order: combo index, update period
     * in minutes, then the three server names. For example, 2 hours and 30 minutes gives 2*60+30 =
     * 150.
     */
    public String[] getInputValues(){
        String[] tmp = new String[5];
        tmp[0] = ""+netTPCmb.getSelectedIndex();
        int tmphour = ((Integer)jSpinner1.getValue()).intValue();
        int tmpMin = ((Integer)jSpinner2.getValue()).intValue();
        tmp[1] = ""+(tmphour*60+tmpMin);
        tmp[2] = firstServerTF.getText();
        tmp[3] = secondServerTF.getText();
        tmp[4] = thirdServerTF.getText();
		return tmp;
	}	
	/**
	 * Counts positions where the input differs from valueList by string equality; both config
	 * builders size their arrays with this count, so all three must see the same valueList.
	 */
	public int getChangedCount(String [] inputValues){
		int count = 0;
		for(int i=0;i<inputValues.length;i++){
			if(!inputValues[i].equals(valueList[i])){
				count++;
			}
		}
		return count;
	}	
	
	/**
	 * Returns the OIDs of changed fields only, in field order, so element k pairs with element k
	 * of getConfigVar. For example, if only the update period and the second server changed, it
	 * returns the second and fourth OIDs.
	 */
	public String[] getConfigOIDs(String [] inputValues){
		String[] configOIDs =
			new String[] {
				".1.3.6.1.4.1.3646.1300.100.1.22.1.0", //netTPCmb
				".1.3.6.1.4.1.3646.1300.100.1.22.2.0", //Update Period
				".1.3.6.1.4.1.3646.1300.100.1.22.3.0", //first Server
				".1.3.6.1.4.1.3646.1300.100.1.22.4.0", //second Server
				".1.3.6.1.4.1.3646.1300.100.1.22.5.0", //third Server
			};
		  SnmpVar[] setValue =null;
		  String[] tmp = new String[getChangedCount(inputValues)];
		  for(int i=0,k=0;i<inputValues.length;i++){
			  if(!inputValues[i].equals(this.valueList[i])){
				  tmp[k] = configOIDs[i];
				  k++;
			  }
		  }
		  return tmp;
	}			
	/**
	 * Builds values for the changed fields in the order getConfigOIDs uses: the protocol as a
	 * signed integer, the period as an unsigned integer and the server names as strings. Both
	 * numeric entries come from int values in getInputValues, so they parse as integers.
	 */
	public SnmpVar[] getConfigVar(String [] inputValues){
		SnmpVar[] setValue = null;
		setValue = new SnmpVar[getChangedCount(inputValues)];
		int y =0;
		for(int i=0;i<inputValues.length;i++){
			if(!inputValues[i].equals(this.valueList[i])){
				if(i==0){
					setValue[y] = new SnmpInt(Integer.parseInt(inputValues[i]));
				}else if(i==1){
					setValue[y] = new SnmpUnsignedInt(Integer.parseInt(inputValues[i]));
				}else{
					setValue[y] = new SnmpString(inputValues[i]);
				}
				y++;
			}
		}
		return setValue;
	}
	/**
	 * If nothing changed, it restores the buttons and cursor and returns without a request. After
	 * a successful dispatch the buttons stay disabled until setResult runs; they are restored here
	 * only when setValues throws.
	 */
	public void config() {
		setBusyCursor();
		setBtnState(false);
		String[] inputValues = getInputValues();
		if(getChangedCount(inputValues) == 0){
			setBtnState(true);
			setNormalCursor();
			return;
		}
		String[] configOIDs = getConfigOIDs(inputValues);
		SnmpVar[] setValue = getConfigVar(inputValues);
		try {
			miniDslamUtil.setValues(configOIDs, setValue, SNMPUtil.SET_MULTIPLE_VALUE,"TimeServerSetting");
		} catch (Exception e) {
			setBtnState(true);
			setNormalCursor();
		}
	}
	/**
	 * Queries eight OIDs in one request: the five editable fields, followed by the three server
	 * statuses shown in the status fields.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		String[] queryOIDs =
		new String[] {
			".1.3.6.1.4.1.3646.1300.100.1.22.1.0",    //0
			".1.3.6.1.4.1.3646.1300.100.1.22.2.0",    //1
			".1.3.6.1.4.1.3646.1300.100.1.22.3.0",    //2
			".1.3.6.1.4.1.3646.1300.100.1.22.4.0",    //3
			".1.3.6.1.4.1.3646.1300.100.1.22.5.0",    //4
			".1.3.6.1.4.1.3646.1300.100.1.22.6.0",    //5
			".1.3.6.1.4.1.3646.1300.100.1.22.7.0",    //6
			".1.3.6.1.4.1.3646.1300.100.1.22.8.0"};//7
		try {
			// Lets a thread stopped before reaching this point return without querying.
			if (isThreadStop) {
				setBtnState(true);
				return;
			}
			Object qObj =
			miniDslamUtil.queryValues(
				queryOIDs,
				SNMPUtil.QUERY_TYPE_MULTI);
			// A null or SnmpNull result means the query failed. A timeout gets its own message,
			// and other errors show the helper's last error text; only Refresh is re-enabled so
			// the user can retry.
			if (qObj == null || qObj instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						 JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result",
						miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				return;
			}				
			SnmpVar[] values = (SnmpVar[]) qObj;
			// Subtracting 3 leaves out the three trailing status values, so with eight results
			// indices 0 to 4 are cached for comparison by later submits.
			for(int i=0;i<values.length-3;i++){
				valueList[i] = values[i].toString();
			}
			SnmpInt tmpInt = (SnmpInt)values[0];
			netTPCmb.setSelectedIndex(tmpInt.intValue());
            SnmpUnsignedInt tmpSnmpUInt = (SnmpUnsignedInt)values[1];
            // The device holds the period in minutes; for example, 150 splits into 2 hours and 30
            // minutes.
            int hour = (int)(tmpSnmpUInt.longValue()/60);
            int min = (int)(tmpSnmpUInt.longValue()%60);
            jSpinner1.setValue(new Integer(hour));
            jSpinner2.setValue(new Integer(min));
            firstServerTF.setText(valueList[2]);
            secondServerTF.setText(valueList[3]);
            thirdServerTF.setText(valueList[4]);
			tmpInt = (SnmpInt)values[5];
			firstServerStatusTF.setText(timeServerStatus[tmpInt.intValue()]);
			tmpInt = (SnmpInt)values[6];
			secondServerStatusTF.setText(timeServerStatus[tmpInt.intValue()]);
			tmpInt = (SnmpInt)values[7];
			thirdServerStatusTF.setText(timeServerStatus[tmpInt.intValue()]);
			setBtnState(true);
			// With protocol none (index 0), Adjust Time stays disabled after the other buttons are
			// re-enabled.
			if(netTPCmb.getSelectedIndex()==0){
				adjustBtn.setEnabled(false);
			}
			setNormalCursor();
		} catch (Exception e) {
			e.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
	}
	/**
	 * Used to block all four buttons while a request is in flight and to release them together
	 * afterwards.
	 */
	public void setBtnState(boolean enabled) {
		submitBtn.setEnabled(enabled);
		commitBtn.setEnabled(enabled);
		refreshBtn.setEnabled(enabled);
		adjustBtn.setEnabled(enabled);
	}	
	/**
	 * Called by the SNMP helper with the outcome of a SET from config or Adjust Time. On success
	 * it re-queries, so the fields and valueList match the device; on failure it shows a timeout
	 * message or the per-variable result and leaves the edited fields unchanged.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector v = SNMPUtil.getConfigResult(event);

		if (!SNMPUtil.isConfigSuccess(v)) {
			if (SNMPUtil.isTimeOut(v)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
			}
		} else {
			startQueryThread();
		}
		setNormalCursor();
	}	
	/**
	 * Standalone test harness: shows the panel in an 800 by 600 frame, then hands it to
	 * SNMPUtil.initForTest.
	 */
	public static void main(String args[]) {
		JFrame f = new JFrame();
		f.setTitle("Time Server");
		f.setSize(800, 600);
		TimeServer_Screen c = new TimeServer_Screen();
		f.getContentPane().add(c);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		SNMPUtil.initForTest(c);
	}
	public void submitBtn_actionPerformed(ActionEvent e) {
		this.config();
	}
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}
	/**
	 * Opens a CommitDialog with the same connection parameters, runs its commit and destroys it;
	 * this button does not send the screen's edited fields, which only Submit does.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dialog =
			new CommitDialog(
				UIUtil.getFrame(this),
				applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}
	/**
	 * Enter clicks the button only when it is enabled, so a request in flight cannot be repeated
	 * from the keyboard.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER
			&& refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}
	void submitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER
			&& submitBtn.isEnabled()) {
			submitBtn.doClick();
		}	
	}
	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER
			&& commitBtn.isEnabled()) {
			commitBtn.doClick();
		}	
	}
	/**
	 * Sends a single SET of integer 1 to the same OID that config uses for the protocol field; the
	 * buttons stay disabled until setResult runs, which re-queries on success.
	 */
	public void adjustBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		try {
		miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.100.1.22.1.0", new SnmpInt(1), "AdjustTime");
		} catch (Exception ex) {
			setBtnState(true);
			setNormalCursor();
		}
	}
}
