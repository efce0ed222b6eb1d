/*
 * Modal "Commit" dialog that asks for confirmation, sends a commit SET through SNMPUtil on a
 * worker thread, and reports the result. commit() queues startThread, then shows the dialog
 * modally with a wait cursor. The thread's run calls startcommit, which sets the commit OID to 2.
 * Results come back through setResult, because this dialog is the SNMPUtil ConfigResultListener.
 * setResult reports the error, or polls a status OID once a second, and on success shows "Commit
 * Success" with an OK button. The OK button, or Enter on the keyboard, hides the dialog.
 * Parameters are read from the ParameterObject, then from the applet or Utility, then from fixed
 * defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.config.xml.AttributeResult;
import com.adventnet.management.config.xml.DeviceResult;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CommitDialog extends JDialog implements  Runnable,
      ConfigResultListener, ParameterChangeListener {

	private boolean initialized = false;
	private Applet applet = null;
	/**
	 * Only keeps start and stop from repeating; nothing else shown reads it.
	 */
	private boolean running = false;

	JPanel Top = null;

	JPanel jPanel1 = null;

	JPanel jPanel2 = null;

	JLabel JLabel1 = null;

	JButton okButton = null;

	private ParameterObject po = null;

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Worker that runs startcommit; replaced on each startThread.
	 */
	private Thread commitThread = null;

	private boolean debug = false;

	/**
	 * Created in setupDefaultValue during init; commit needs init to have run first.
	 */
	private SNMPUtil miniDslamUtil = null;

	private Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	
	private Component owner;

	/**
	 * Showing triggers the one-time init before the super call makes the dialog visible.
	 */
	public void setVisible(boolean flag) 
	{

		if (flag) 
		{
			init();
			start();
		} 
		else 
		{
			stop();
		}

		super.setVisible(flag);
	}

	public void stop() 
	{
		if (!running)
			return;
		running = false;
	}

	public void start() 
	{
		if (running)
			return;
		running = true;
	}

	public void init() 
	{
		if (initialized) 
		{
			return;
		}

		// Size is derived before any component is added; commit later calls pack(), which resizes
		// to the content.
		setSize((getPreferredSize()).width + 344,
				(getPreferredSize()).height + 84);
		setTitle("Commit");
		Container container = getContentPane();
		container.setLayout(new BorderLayout());

		try 
		{
			initVariables();
			setUpGUI(container);
			setUpProperties();
			setUpConnections();

		} 
		catch (Exception e) 
		{
			showStatus("Error in init method", e);
		}

		// Set even when a step above threw, so a failed init is not retried.
		initialized = true;
	}

	public void setDebug( boolean on ) {
		this.debug = on;
	}

	/**
	 * A non-null ParameterObject value takes precedence over applet and Utility values; unknown
	 * keys with no value anywhere return null.
	 */
	public String getParameter(String str) 
	{
		String param = null;

		if (po != null && po.getParameter(str) != null)
			return (String) po.getParameter(str);

		if (applet != null)
			param = applet.getParameter(str);
		else
			param = (String) Utility.getParameter(str);

		if (param == null) 
		{
			if (str.equals("MS_HOST"))
				param = "localhost";

			if (str.equals("WriteCommunity"))
				param = "COMMUNITY_PLACEHOLDER";
			if (str.equals("ReadCommunity"))
				param = "COMMUNITY_PLACEHOLDER";

			if (str.equals("ManagedObjectName"))
				param = "jancker";

			if (str.equals("CLIENT_CLASS_NAME"))
				param = "com.adventnet.management.transport.TcpClientTransportImpl";

			if (str.equals("URLPREFIX"))
				param = "./projects/MiniDslamChassis/xml";

			if (str.equals("CLIENT_SERVER"))
				param = "TCP";

			if (str.equals("MS_MODE"))
				param = "3";

			if (str.equals("HOST"))
				param = "localhost";

			if (str.equals("PORT"))
				param = "161";

			if (str.equals("MS_PORT"))
				param = "9001";
		}

		return param;
	}

	public void setUpProperties() 
	{
		// Builds the SNMPUtil and registers this dialog as its result listener before the labels
		// are styled.
		setupDefaultValue();

		try 
		{
			JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel1.setForeground(new Color(-16777216));
			JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			JLabel1.setText("Committing changes, please wait .....");
			okButton.setText("OK");
		} 
		catch (Exception e) 
		{
			showStatus("Exception while setting properties for bean " + JLabel1, e);
		}

		Top.setPreferredSize(new Dimension(220, 80));
		Top.setMinimumSize(new Dimension(220, 80));
	}

	/**
	 * Keeps an existing ParameterObject, so one set through setParameterObject before init
	 * survives; the OK button stays hidden until a commit succeeds.
	 */
	public void initVariables() 
	{
		if (po == null) 
		{
			po = new ParameterObject();
		}

		Top = new JPanel();
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		JLabel1 = new JLabel();
		okButton = new JButton();
		okButton.setVisible(false);
		
		initializeParameters();
	}

	public void setUpGUI(Container container) 
	{
		container.add(Top, BorderLayout.CENTER);
		Top.setLayout(gridBagLayout1);
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setLayout(gridBagLayout3);
		Top.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		Top.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(okButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						20, 10, 0, 10), 0, 0));

		// OK hides the dialog through CommitActionAdapter.
		okButton.addActionListener(new CommitActionAdapter(this));
	}
	
	public void setUpConnections() {
	}

	public void showStatus(String string) 
	{
		System.out.println("Internal Error :" + string);
	}

	public void showStatus(String string, Exception e) 
	{
		System.out.println("Internal Error :" + string);
		e.printStackTrace();
	}

	/**
	 * Only this constructor calls jbInit, so Enter-key handling on OK is added here and not in the
	 * two-argument constructor.
	 */
	public CommitDialog() {
		super();
		init();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public CommitDialog(Component owner, Applet applet) 
	{
		// Modal dialog owned by the frame that holds owner; commit later switches the close
		// operation to DO_NOTHING_ON_CLOSE.
		super(UIUtil.getFrame(owner), true);
		this.owner = owner;
		
		this.applet = applet;
		
		init();
		
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Merges the properties into the ParameterObject, which exists once init has run.
	 */
	public void setProperties(Properties prop) {
		if (po != null)
			po.setParameters(prop);
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	public void destroy() {
		if (po != null)
			po.removeParameterChangeListener(this);
	}

	/**
	 * Sets the ParameterObject that this dialog should use.
	 * 
	 * @param po
	 *            ParameterObject that this should use.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
	}

	public void parameterChanged(ParameterObject source) {
	}

	/**
	 * Returns true whatever the user answers and whatever the commit outcome; only a result of 0
	 * (YES_OPTION) starts the commit.
	 */
	public boolean commit() 
	{
		SNMPUtil.setDebug(debug);
        miniDslamUtil.setParameterObject(po);
        
        JFrame jframe = UIUtil.getFrame(owner);
		int result = JOptionPane.showConfirmDialog(jframe,	"Are you sure to commit change?", 
				"Confirm Dialog", JOptionPane.YES_NO_OPTION);
		
		if (result == 0)
		{
			// The worker start is queued before the modal setVisible(true), which blocks this
			// caller until the dialog is hidden; it runs once the dialog is showing, so a quick
			// result cannot hide it first.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					startThread();
				}
			});
			// Replaces the stored cursor with the system default so later failure and success
			// paths can restore it.
			defaultCursor = Cursor.getDefaultCursor();
			setCursor(waitCursor);
			setLocationRelativeTo(jframe);
			setModal(true);
			pack();
			Dimension scrSize  = Toolkit.getDefaultToolkit().getScreenSize();
			// Centres on the screen and overrides setLocationRelativeTo; e.g. a 1920x1080 screen
			// and a 300x120 dialog give (810, 480).
			setLocation(new Point((scrSize.width/2)-(getSize().width/2), (scrSize.height/2)-(getSize().height/2)));
			// Blocks the close button while the commit runs.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setVisible(true);
		}
			
		return true;
	}

	public void setupDefaultValue() 
	{
		miniDslamUtil = new SNMPUtil( applet );
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Stops a still-running earlier worker before starting a new thread that enters run().
	 */
	public void startThread() 
	{
		if ((commitThread != null) && (commitThread.isAlive()))
		{
			commitThread.stop();
		}
		commitThread = null;

		commitThread = new Thread(this);
		commitThread.start();
	}

	public void run() {
		startcommit();
	}

	public void stopShowDialog() 
	{
		if ((commitThread != null) && (commitThread.isAlive())) 
		{			
			commitThread.stop();
		}
	}

	/**
	 * Sends integer 2 to the commit OID under the task name "Commit"; the outcome arrives later
	 * through setResult. If setValues throws, the dialog is hidden and the cursor restored on the
	 * event thread before the status is shown.
	 */
	public void startcommit() 
	{
		String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.6.4.0";

		SnmpInt data = new SnmpInt(2);
		try {
			miniDslamUtil.setValues(oid, data, "Commit");
		} catch (Exception e) {
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					CommitDialog.this.setVisible(false);
					CommitDialog.this.setCursor(defaultCursor);
				}
			});
			SNMPUtil.showStatus(this, e.toString());
		}

	}

	/**
	 * Reads only the first device result and its first attribute. A non-zero status, or else a
	 * non-null error string, hides the dialog and reports the failure. Otherwise it polls the
	 * status OID until a value arrives or the wait runs out.
	 */
	public void setResult(ConfigResultEvent values) 
	{
		String queryoid = ".1.3.6.1.4.1.3646.1300.8.1.6.6.3.0";

		DeviceResult[] status = null;
		DeviceResult deviceResult = null;
		AttributeResult msg = null;

		String errorTitle = null;
		String errorMsg = "Commit Result";
		String commitState = null;

		status = values.getConfigResult();
		if (status != null) 
		{
			deviceResult = status[0];
			AttributeResult[] attr = deviceResult.getAttributeResults();
			msg = attr[0];
			if (msg.getStatus() != 0) 
			{
				errorTitle = "Commit Fail";
				commitState = "Task Name:" + deviceResult.getTaskName() + "\r\n";
				commitState += ("Device Name:" + deviceResult.getDeviceName() + "\r\n");
				commitState += (msg.getIdentifier() + "," + msg.getMessage() + "\r\n");

				setVisible(false);
				setCursor(defaultCursor);
				stopShowDialog();

				// A timeout message gets a fixed explanation instead of the raw task, device and
				// message text.
				if( commitState.indexOf( "Timed Out" ) != -1 )
				{
					SNMPUtil.showStatus(this,
							"Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				}
				else
				{
					SNMPUtil.showStatus(this, errorMsg, errorTitle, commitState );
				}
				return;
			}
		}

		if (values.getErrorString() != null) 
		{
			errorTitle = "Commit Fail";
			commitState = values.getErrorString();
			setVisible(false);
			setCursor(defaultCursor);

			stopShowDialog();

			SNMPUtil.showStatus(this, errorMsg, errorTitle, commitState);
			return;
		}

		int timeOut = 0;
		commitState = "";
		
		// poll the commit status once a second until the device answers or about 300 tries pass
		while (true) 
		{
			// A non-null value ends the loop, and any value other than "0" marks the commit as
			// failed.
			Object object = miniDslamUtil.queryValues(queryoid, SNMPUtil.QUERY_TYPE_SCALAR);
			if (object != null) {
				if (!((SnmpVar) object).toString().equals("0"))
				{
					errorTitle = "Commit Failed!";
				}
				// The limit is checked before sleeping: timeOut reaches 301 after 301 one-second
				// sleeps and 302 queries, about five minutes.
				break;
			} else if (timeOut > 300) {
				errorTitle = "Time Out When Query Commit Result ";
				break;
			}
			try {
				Thread.sleep(1000);

			} catch (Exception e) {
				e.printStackTrace();
			}
			timeOut++;
		}

		setCursor(defaultCursor);

		stopShowDialog();

		// On success the dialog stays open with the label changed and OK shown; on failure it is
		// hidden and the report carries an empty commitState.
		if (errorTitle == null) 
		{
			JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			JLabel1.setText("Commit   Success");
			okButton.setVisible(true);
		} 
		else 
		{
			setVisible(false);
			SNMPUtil.showStatus(this, errorMsg, errorTitle, commitState);
		}
	}

	private void jbInit() throws Exception 
	{
		okButton.addKeyListener(new CommitDialog_okButton_keyAdapter(this));
	}

	/**
	 * Hides the dialog only for Enter, and only while OK has focus and is enabled.
	 */
	public void okButton_keyPressed(KeyEvent e) 
	{
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && okButton.hasFocus()){
			if (okButton.isEnabled()) {
	            
				setVisible(false);
			}
		}
	}

}
