/*
 * A Swing panel that shows a device's date, time, uptime and time zone read over SNMP, and offers
 * a modal dialog for setting the date, time and zone. customInit creates the dialog and starts a
 * background thread that queries three OIDs about once a second and writes the answers into
 * read-only fields. destroy removes listeners, stops that thread and releases the SNMP helper.
 * Modify copies the shown values into the dialog. OK validates them and sends a two-variable SET,
 * whose outcome comes back through setResult. isThreadStop controls the polling loop, and
 * setProperties must supply the properties before customInit and before any configuration result
 * arrives.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 *         Screen for viewing and setting the device system time.
 */

public class SystemTime_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {
	/**
	 * Set by setProperties; syncNE reads its HOST entry to find the device to rediscover.
	 */
	Properties props = null;
	/**
	 * Loop flag for run: startQueryThread clears it and stopQueryThread sets it; run checks it
	 * before each query and after an exception, to decide whether to wait.
	 */
	boolean isThreadStop = false;

	/**
	 * Filled from props in setProperties and handed to miniDslamUtil in customInit, so
	 * setProperties has to come first for queries to use those parameters.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Created at the end of jbInit with this screen as its configuration result listener, and used
	 * both for the polling query and for the SET.
	 */
	private SNMPUtil miniDslamUtil = null;

	private Thread queryThread = null;

	/**
	 * Created only in customInit, so the Modify, OK and Cancel handlers rely on customInit having
	 * run.
	 */
	JDialog cfgDlg = null;
	
	// system time, sysUpTime, time zone
	private String queryOIDList[] = {".1.3.6.1.4.1.3646.1300.7.1.2.1.0",
			   		".1.3.6.1.2.1.1.3.0",
			   		".1.3.6.1.4.1.3646.1300.7.1.2.2.0"};

	/**
	 * sp is disabled and shows the polled zone; sp2 is the editable copy in the dialog, seeded
	 * from sp when Modify opens it. Both are built with the same arguments.
	 */
	NumberJSpinner sp = new NumberJSpinner(0,-12,13,1,"TimeZone");
	NumberJSpinner sp2 = new NumberJSpinner(0,-12,13,1,"TimeZone");


	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField3 = new JTextField();

	JButton refreshBtn = new JButton();
	JButton modifyBtn = new JButton();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel cfgPanel = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JTextField jTextField4 = new JTextField();
	JTextField jTextField5 = new JTextField();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel9 = new JLabel();

	public SystemTime_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SystemTime_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds two separate trees: this panel, with read-only fields and the Refresh and Modify
	 * buttons, and cfgPanel, which is never added here and is placed into cfgDlg later.
	 */
	private void jbInit() throws Exception {
		sp.setEnabled(false);
		this.setLayout(gridBagLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setMinimumSize(new Dimension(350, 205));
		jPanel1.setPreferredSize(new Dimension(350, 205));
		jPanel1.setLayout(gridBagLayout2);

		jLabel1.setText("Date: ");
		jLabel2.setText("Time: ");
		jLabel3.setText("Up Time: ");

		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new SystemTime_Screen_refreshBtn_keyAdapter(
				this));
		refreshBtn.addActionListener(new SystemTime_Screen_refreshBtn_actionAdapter(
				this));

		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new SystemTime_Screen_modifyBtn_keyAdapter(
				this));
		modifyBtn.addActionListener(new SystemTime_Screen_modifyBtn_actionAdapter(
				this));

		jPanel3.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel3.setMinimumSize(new Dimension(500, 300));
		jPanel3.setPreferredSize(new Dimension(500, 300));

		jTextField1.setMinimumSize(new Dimension(500, 24));
		jTextField1.setPreferredSize(new Dimension(500, 24));
		jTextField1.setEditable(false);

		jTextField2.setMinimumSize(new Dimension(500, 24));
		jTextField2.setPreferredSize(new Dimension(500, 24));
		jTextField2.setEditable(false);

		jTextField3.setMinimumSize(new Dimension(500, 24));
		jTextField3.setPreferredSize(new Dimension(500, 24));
		jTextField3.setEditable(false);

		cfgPanel.setLayout(borderLayout2);
		jPanel5.setBorder(border1);
		jPanel4.setBorder(border1);
		// Null layout so that the setBounds rectangles below place the dialog's labels, fields and
		// spinner absolutely.
		jPanel4.setLayout(null);

		okBtn.setText("OK");
		okBtn.addActionListener(new SystemTime_Screen_okBtn_actionAdapter(this));

		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(new SystemTime_Screen_cancelBtn_actionAdapter(
				this));

		jLabel4.setText("Date: ");
		jLabel4.setBounds(new Rectangle(42, 63, 113, 18));
		jLabel5.setText("Time: ");
		jLabel5.setBounds(new Rectangle(42, 134, 113, 18));

		jTextField4.setText("");
		jTextField4.setBounds(new Rectangle(168, 61, 172, 23));
		jTextField5.setText("");
		jTextField5.setBounds(new Rectangle(168, 132, 172, 23));
		jLabel6.setText("(yyyy-mm-dd)");
		jLabel6.setBounds(new Rectangle(168, 90, 72, 24));
		jLabel7.setText("(hh:mm:ss)");
		jLabel7.setBounds(new Rectangle(168, 160, 64, 24));
		jLabel8.setText("TimeZone(GMT):");
		sp2.setBounds(new Rectangle(168, 202, 172, 23));
		jLabel9.setText("TimeZone(GMT):");
		jLabel9.setBounds(new Rectangle(42, 204, 113, 18));
		
		jPanel2.add(refreshBtn);
		jPanel2.add(modifyBtn);
		jPanel3.add(jPanel1, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.CENTER);
		cfgPanel.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(okBtn);
		jPanel5.add(cancelBtn);
		jPanel3.add(jPanel2, BorderLayout.SOUTH);
		
		this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						10, 16, 13, 15), 0, 0));

		
		jPanel1.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 10, 0, 42), -343, 0));
		
		jPanel1.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(27, 10, 0, 42), -343, 0));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(38, 49, 0, 0), 71, 0));
		jPanel1.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 49, 22, 0), 11, 0));
		jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 49, 0, 0), 50, 0));
		jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 49, 0, 0), 69, 0));

		jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(38, 10, 0, 42), 0, 0));
		jPanel4.add(jTextField5, null);
		jPanel4.add(jTextField4, null);
		jPanel4.add(sp2, null);
		jPanel4.add(jLabel4, null);
		jPanel4.add(jLabel9, null);
		jPanel4.add(jLabel5, null);
		jPanel4.add(jLabel7, null);
		jPanel4.add(jLabel6, null);
		jPanel1.add(sp, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 10, 22, 42), 106, 4));

		UIUtil.setAllComponentFont(this);
		// cfgPanel is outside this panel's tree, so its fonts need a separate call.
		UIUtil.setAllComponentFont(cfgPanel);
		// Passes the applet field, which is null when the no-argument constructor was used.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());		
	}

	/** Set properties.
	 * @param props properties
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}
	
	/**
	 * Because the dialog is modal, setVisible(true) in modifyBtn_actionPerformed blocks until OK
	 * or Cancel hides it. The fixed size set after pack replaces the packed size.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(400, 350);
	}

	/** 
	 * Set up the configuration dialog and start polling the device.
	 */
	public void customInit(Applet applet) {		
		// Order matters: the helper needs the parameter object before the first query, and the
		// dialog must exist before Modify is used. Refresh is hidden because polling keeps the
		// fields current.
		miniDslamUtil.setParameterObject(po);
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		refreshBtn.setVisible(false);
		initCfgDialog();
		startQueryThread();
	}
	
	public void destroy() {
		// Listeners are removed from both trees because cfgPanel is separate, and the thread is
		// stopped before the helper releases its resources.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	
	// Polls the device once a second until the thread is stopped.
	public void run() {		
		// Errors with code 22 or any other message except one starting with "Response" show a
		// dialog and then wait one second before the next query.
		while(!this.isThreadStop) {			
			try {
				// One request for all three OIDs; the returned array follows queryOIDList order,
				// with index 0 the system time, 1 the uptime and 2 the zone.
				Object value = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
				if(value == null || value instanceof SnmpNull) {
					if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
						long sleepInterval = Long.parseLong("1000");
						Thread.sleep(sleepInterval);
						continue;
					} else if(miniDslamUtil.getLastErrorString().startsWith("Response")) {
						long sleepInterval = Long.parseLong("1000");
						Thread.sleep(sleepInterval);
						continue;
					} else {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(),
								JOptionPane.ERROR_MESSAGE);
						long sleepInterval = Long.parseLong("1000");
						Thread.sleep(sleepInterval);
						continue;
					}					
				}
				
				// The time value is read as "yyyy-mm-dd hh:mm:ss": characters 0 to 9 are the date,
				// index 10 the separator and 11 onward the time, the same shape that configure
				// sends.
				SnmpVar vars[] = (SnmpVar[])value;
			jTextField1.setText(vars[0].toString().substring(0, 10));
			jTextField2.setText(vars[0].toString().substring(11));
			// Drops the last character of the uptime text. A string shorter than one character
			// throws, and the catch waits one second before the next query.
			jTextField3.setText(vars[1].toString().substring(0, vars[1].toString().length()-1));
			// A zone that is not an integer throws NumberFormatException into the catch, after the
			// date, time and uptime fields were already updated.
			sp.setValue(new Integer(vars[2].toString()));

			long sleepInterval = Long.parseLong("1000");			
			Thread.sleep(sleepInterval);
			} catch (Exception e) {
				if (!isThreadStop) {
					try {
						Thread.sleep(Long.parseLong("1000"));
					} catch (InterruptedException ie) {
					}
				}
				continue;
			}
		}
	}
	
	public void syncNE() {
		try {
			// Looks up the device by the HOST property and asks for its rediscovery; any
			// exception, such as props still being null, is only printed.
			ClientAPIUtil.getAMSDiscoveryAPI().rediscover((IPDSLAMDevice) ClientAPIUtil.getTopoAPI().getByName(props.getProperty("HOST")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback for the SET started in configure: rediscovery runs whatever the outcome, and a
	 * dialog appears only when the result is not a success, with fixed text for a timeout.
	 */
	public void setResult(ConfigResultEvent pEv) {
		syncNE();
		refreshBtn.setEnabled(true);

		Vector result = SNMPUtil.getConfigResult(pEv);
		if(!SNMPUtil.isConfigSuccess(result)) {
			if(SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		}
	}

	public void startQueryThread() {
		// Each call starts a new thread and drops the reference to any earlier one.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	public void stopQueryThread() {
		// Setting the flag before the interrupt lets a thread woken from sleep see the stop and
		// leave instead of waiting again.
		isThreadStop = true;
		if(queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Runs without an applet; customInit is not called here, so this method neither creates the
	 * dialog nor starts polling.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("System Time");
		frame.setSize(400, 360);
		SystemTime_Screen screen = new SystemTime_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screen);
	}
	public void refreshBtn_actionPerformed(ActionEvent e) {
	}
	
	public void modifyBtn_actionPerformed(ActionEvent e) {
		// Seeds the dialog from the last polled values, so the user edits the current device time
		// rather than blank fields.
		jTextField4.setText(jTextField1.getText());
		jTextField5.setText(jTextField2.getText());
		sp2.setValue(sp.getValue());
		cfgDlg.setTitle("System Time");
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
	}
	
	public void cancelBtn_actionPerformed(ActionEvent e) {
		// Hides the dialog without sending anything and leaves the polling flag cleared.
		this.isThreadStop = false;
		cfgDlg.setVisible(false);
	}
	
	public void okBtn_actionPerformed(ActionEvent e) {
		// The busy cursor covers validation and the SET; each rejection path restores it before
		// the warning and returns with the dialog still open.
		cfgPanel.setCursor(UIUtil.getBusyCursor());
		String strOne = jTextField4.getText();
		String strTwo = jTextField5.getText();
		try{
			Calendar now = new GregorianCalendar();
			// Sets the calendar to day 1 of the entered year and month, with -1 because Calendar
			// months start at zero, so that getActualMaximum below gives that month's length. Text
			// shorter than seven characters, or with non-digits, throws here and reaches the
			// catch.
			now.set(Integer.parseInt(strOne.substring(0, 4)), Integer.parseInt(strOne.substring(0, 7).substring(5))-1, 1); 
				
			// Date rules: exactly 10 characters, dashes at 4 and 7, year 1990 to 2099, month 1 to
			// 12, and day 1 to the month's last day. For month 04 with day 31 the calendar maximum
			// is 30, so the entry is rejected.
			if( strOne.length() != 10 || strOne.charAt(4) != '-' || strOne.charAt(7) != '-' || 
			Integer.parseInt(strOne.substring(0, 4)) < 1990 || Integer.parseInt(strOne.substring(0, 4)) > 2099 || 
			Integer.parseInt(strOne.substring(0, 7).substring(5)) <= 0 || Integer.parseInt(strOne.substring(0, 7).substring(5)) > 12 || 
			(Integer.parseInt(strOne.substring(8))) > now.getActualMaximum(Calendar.DAY_OF_MONTH) || (Integer.parseInt(strOne.substring(8))) <= 0 ){
				cfgPanel.setCursor(UIUtil.getNormalCursor());
				JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The value is invalid!",
							"System Time", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
				 return;
			}

			// Time rules: exactly 8 characters, colons at 2 and 5, hour 0 to 23, and minute and
			// second 0 to 59. "24:00:00" fails on the hour and "9:05:00" on the length; non-digit
			// parts throw and reach the catch.
			if( strTwo.length() != 8 || strTwo.charAt(2) != ':' || strTwo.charAt(5) != ':' ||
			Integer.parseInt(strTwo.substring(0, 2)) > 23 || Integer.parseInt(strTwo.substring(0, 2)) < 0 || 
			Integer.parseInt(strTwo.substring(0, 5).substring(3)) < 0 || Integer.parseInt(strTwo.substring(0, 5).substring(3)) > 59 || 
			Integer.parseInt(strTwo.substring(6)) < 0 || Integer.parseInt(strTwo.substring(6)) > 59 ){
				cfgPanel.setCursor(UIUtil.getNormalCursor());
				JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The value is invalid!",
							"System Time", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
				 return;
			}
		}catch(Exception e1){
			cfgPanel.setCursor(UIUtil.getNormalCursor());
			JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The value is invalid!",
					"System Time", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			 return;
		}
			
		configure();
		isThreadStop = false;
		cfgDlg.setVisible(false);
		cfgPanel.setCursor(UIUtil.getNormalCursor());
	}
	
	public void configure() {
		// Date and time are joined by one space into the text the poll later splits, and the zone
		// comes from sp2 as an int; the order must match oids.
		SnmpVar[] varss = new SnmpVar[]{
				 new SnmpString(jTextField4.getText()+" "+jTextField5.getText()),
				 new SnmpInt(Integer.parseInt(sp2.getValue().toString()))
		};
		
		// system time, time zone
		String[] oids = new String[]{
										".1.3.6.1.4.1.3646.1300.7.1.2.1.0",
										".1.3.6.1.4.1.3646.1300.7.1.2.2.0"
		};
		
		try {
			// Exceptions from the send are dropped here; the outcome is reported through
			// setResult.
			miniDslamUtil.setValues(oids, varss, SNMPUtil.SET_MULTIPLE_VALUE, "System Time Modify");
		} catch (Exception ex) {			
		}
	}
	
	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter on the enabled button calls doClick, which fires its action listeners as a mouse
		// click would.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		// Same Enter handling as for Refresh, so the keyboard can open the dialog.
		if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}
	
}
