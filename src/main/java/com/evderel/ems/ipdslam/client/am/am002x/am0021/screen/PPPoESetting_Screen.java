/*
 * Shows one device setting, an SNMP integer read and written at a single OID, as an Enable/Disable
 * radio pair in a Swing panel. The caller passes properties through setProperties() into the
 * shared ParameterObject. customInit() then hands that object to the SNMPUtil helper and starts a
 * background thread whose run() reads the value, stores it in value and selects a radio button.
 * Submit calls config(), which sends an asynchronous set; the panel is registered as the
 * ConfigResultListener, so the helper reports back through setResult(), which re-reads the device
 * on success. destroy() detaches listeners, stops the thread and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PPPoESetting_Screen
	extends JPanel
	implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Stop request that run() checks only before it queries; stopQueryThread() sets it and
	 * startQueryThread() clears it.
	 */
	boolean isThreadStop = false;
	/**
	 * Holds the properties from setProperties(); shared with the SNMP helper in customInit() and
	 * with the commit dialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * SNMP helper created in jbInit() with this panel registered as its set-result listener.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Last value read from the device; it stays 0 until a query succeeds, and config() compares
	 * the selection against it to skip unchanged sets.
	 */
	private int value = 0;

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JButton submitBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
    JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	Border border3;
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JButton commitBtn = new JButton();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4, "PPPoE Sub-option");

	//Construct the panel
	public PPPoESetting_Screen() {
		// Any exception from building the UI is printed and swallowed, so the panel may come back
		// only partly built.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	//Construct the panel
	public PPPoESetting_Screen(Applet applet) {
		try {
			// Stored before jbInit() so the SNMP helper created there receives this applet; the
			// no-argument constructor leaves it null.
			this.applet = applet;
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//Component initialization
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"PPPoE Setting");
		border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "PPPoE Sub-option 1 & 2");
		border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
		jPanel1.setLayout(borderLayout2);
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new PPPoESetting_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new PPPoESetting_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setActionCommand("jButton2");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new PPPoESetting_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new PPPoESetting_Screen_refreshBtn_actionAdapter(this));
		jPanel1.setBorder(titledBorder1);
		jPanel2.setBorder(border5);
		jPanel2.setLayout(gridBagLayout1);
		jLabel1.setText("Administrative State: ");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jPanel3.setBorder(border3);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new PPPoESetting_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new PPPoESetting_Screen_commitBtn_actionAdapter(this));
		this.setLayout(borderLayout1);
		jPanel4.setLayout(gridBagLayout2);
		// The label and the two radio buttons share one row in columns 0 to 2, and each button
		// sits 10 pixels right of the cell before it.
		jPanel2.add(jLabel1,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
								, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		jPanel2.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
																,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		jPanel1.add(jPanel3,  BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(submitBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		// Grouping makes Enable and Disable mutually exclusive.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		this.add(jPanel4,  BorderLayout.CENTER);
		jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
																										,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 144, 205));
		this.miniDslamUtil = new SNMPUtil(applet);
		this.miniDslamUtil.setDebug( IPDSLAMConstants.debug) ;
		// Registering this panel here is what routes completed sets to setResult().
		this.miniDslamUtil.setConfigResultListener(this);
		// Applied last so the font reaches every component added above.
		UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	public void setProperties(Properties props) {
		po.setParameters(props);
	}
	/**
	 * Call setProperties() first so that po already holds the properties when the helper receives
	 * it and the first query runs.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);

		// do the initialize from device, you can get the properties from ParamterObject po.
		startQueryThread();
	}

	/**
	 * Listeners are removed first, then the thread is stopped and joined, and only then are the
	 * helper's resources released, so no query is still using it.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	//===========================================
	//  Thread for refresh
	public void startQueryThread() {
		// Clears any earlier stop request so the new thread goes on to run its query.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		try {
			isThreadStop = true;
			if (queryThread != null) {
				// interrupt() wakes a blocked thread and join() waits until run() returns, so the
				// caller continues only after the query thread has ended.
				queryThread.interrupt();
				queryThread.join();
			}
			queryThread = null;
		} catch ( Exception e ) {
			e.printStackTrace() ;
		}
	}

	/**
	 * Reads the setting once per thread; the buttons stay disabled and the busy cursor shows while
	 * the query runs.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.7.1.20.1.0" };
		Object results = null;

		try {
			// A stop requested before the query begins ends the thread here, with the buttons
			// still disabled.
			if ( isThreadStop ) {
				return ;
			}

			results = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			// A null or SnmpNull result means no value came back; the last error code then picks
			// which message is shown.
			if ( ( results == null ) || (results instanceof SnmpNull)) {
				long status = miniDslamUtil.getLastErrorCode() ;
				// 22: request timed out
				if (status == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					SNMPUtil.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(), 0);
				}
				// Only Refresh is re-enabled after a failed read, so Submit and Commit stay off
				// until a query succeeds.
				refreshBtn.setEnabled(true);
				return;
			}
			SnmpVar[] list = (SnmpVar[]) results;
			// Querying one OID gives a one-element array. A result of 1 selects Enable, and any
			// other number, such as 2 or 0, selects Disable.
			value = ((SnmpInt)list[0]).intValue() ;
			if (value==1) {
				jRadioButton1.setSelected (true);
			} else {
				jRadioButton2.setSelected (true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Enable maps to 1, and anything else, including no selection, maps to 2. The set is sent
	 * asynchronously. Buttons stay disabled until setResult() runs or the send throws.
	 */
	public void config() {
		setBusyCursor();
		setBtnState(false);
		int temp;
		if(jRadioButton1.isSelected()){
			temp= 1;
		}else{
			temp= 2;
		}

		String oids[] = { ".1.3.6.1.4.1.3646.1300.7.1.20.1.0"};
		SnmpVar[] vars = new SnmpVar[]{
			new SnmpInt(temp)
		};
		// Example: the device read 1 and Enable is still selected, so temp is 1, nothing is sent
		// and the controls come back at once. Before any successful read, value is 0, so a set is
		// always sent.
		if (temp == value) {
			setNormalCursor();
			setBtnState(true);
			return ;
		}
		try {
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "PPPoESetting");
		} catch (Exception ex) {
			ex.printStackTrace();
			setBtnState(true);
			setNormalCursor();
		}
	}

	/**
	 * Submit, Commit and Refresh are toggled together so that no second query or set starts while
	 * one is pending.
	 */
	public void setBtnState( boolean state ) {
		submitBtn.setEnabled( state ) ;
		commitBtn.setEnabled( state ) ;
		refreshBtn.setEnabled( state ) ;
	}

	/**
	 * The SNMP helper calls this when the set started in config() completes; the buttons come back
	 * whatever the outcome.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector vector = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(vector)) {
			if (SNMPUtil.isTimeOut(vector)) {
				SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
			}
		}else{
		  // On success the device is read again, which refreshes value and the radio buttons; the
		  // new thread disables the buttons again while it runs.
		  startQueryThread();
		}
		setNormalCursor();
	}

	//===========================================
	public static void main( String[] args ) {
		// Standalone test harness: the panel is built without an applet, so its helper gets a null
		// applet.
		JFrame frame = new JFrame();
    frame.setTitle("Static Link Aggregation");
    frame.setSize(800, 600);
    PPPoESetting_Screen staticScreen = new PPPoESetting_Screen();
    frame.getContentPane().add(staticScreen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible( true );
    frame.show();
    SNMPUtil.initForTest( staticScreen ) ;
	}

	void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	void submitBtn_actionPerformed(ActionEvent e) {
		config() ;
	}

	void commitBtn_actionPerformed(ActionEvent e) {
		// The dialog gets the same parameter object as the SNMP helper and is destroyed as soon as
		// commit() returns.
		CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
		dlg.setParameterObject(po);
		dlg.commit();
		dlg.destroy();
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Releasing Enter on a focused button acts as a click, but only while the button is
		// enabled, so it cannot start a second request while one runs.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled())
			refreshBtn.doClick();
	}

	void submitBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled())
			submitBtn.doClick();
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled())
			commitBtn.doClick();
	}
}
