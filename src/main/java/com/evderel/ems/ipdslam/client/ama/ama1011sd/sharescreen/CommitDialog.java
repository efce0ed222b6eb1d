/*
 * Modal dialog that asks the user to confirm a commit, sends an SNMP set of integer 2 to a fixed
 * scalar on a worker thread, and reports the outcome. commit() confirms, queues startThread and
 * shows the dialog. The worker's startcommit calls SNMPUtil.setValues. SNMPUtil calls back
 * setResult, which setupDefaultValue registers; setResult checks the set result, then polls a
 * second scalar until it answers. init must have run before commit, since it creates the SNMPUtil.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class CommitDialog extends JDialog implements Runnable, ConfigResultListener, ParameterChangeListener {
	/**
	 * Guards init so components and SNMPUtil are built once, although init runs from the
	 * constructors and from every setVisible(true).
	 */
	private boolean initialized = false;
	private Applet applet = null;
	/**
	 * Toggled only by start and stop; nothing in this class reads it.
	 */
	private boolean running = false;
	JPanel Top = null;
	JPanel jPanel1 = null;
	JPanel jPanel2 = null;
	JLabel JLabel1 = null;
	JButton okButton = null;
	/**
	 * Parameter store that getParameter checks first; initVariables creates one when none was set.
	 */
	private ParameterObject po = null;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	private Thread commitThread = null;
	private boolean debug = false;

	/**
	 * Created in setupDefaultValue with this dialog as its result listener; null until init has
	 * run.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Component owner;

	/**
	 * Showing runs init (a no-op after the first call) and start; for a modal dialog,
	 * super.setVisible(true) blocks until the dialog is hidden.
	 */
	public void setVisible(boolean flag) {
		if (flag) {
			init();
			start();
		} else {
			stop();
		}
		super.setVisible(flag);
	}

	public void stop() {
		if (!(this.running)) {
			return;
		}
		this.running = false;
	}

	public void start() {
		if (this.running) {
			return;
		}
		this.running = true;
	}

	public void init() {
		if (this.initialized) {
			return;
		}

		this.setSize(this.getPreferredSize().width + 344, this.getPreferredSize().height + 84);
		this.setTitle("Commit");
		Container parent = this.getContentPane();
		parent.setLayout(new BorderLayout());

		// initVariables creates the components that setUpGUI lays out and setUpProperties styles.
		// An exception skips the remaining steps, yet initialized is still set, so init is never
		// retried.
		try {
			initVariables();
			setUpGUI(parent);
			setUpProperties();
			setUpConnections();
		} catch (Exception exception) {
			this.showStatus("Error in init method", exception);
		}

		this.initialized = true;
	}

	public void setDebug(boolean flag) {
		this.debug = flag;
	}

	/**
	 * Lookup order is the parameter object, then the applet or Utility, then the defaults below;
	 * unknown names return null.
	 */
	public String getParameter(String parameterName) {
		String parameterValue = null;
		if ((po != null) && (this.po.getParameter(parameterName) != null)) {
			parameterValue = (String) (this.po.getParameter(parameterName));
			return parameterValue;
		}
		if (applet != null) {
			parameterValue = applet.getParameter(parameterName);
		} else {
			parameterValue = (String) (Utility.getParameter(parameterName));
		}

		if (parameterValue == null) {
			if (parameterName.equals("MS_HOST")) {
				parameterValue = "localhost";
			}

			if (parameterName.equals("WriteCommunity")) {
				parameterValue = "YOUR_COMMUNITY";
			}

			if (parameterName.equals("ReadCommunity")) {
				parameterValue = "YOUR_COMMUNITY";
			}

			if (parameterName.equals("ManagedObjectName")) {
				parameterValue = "managed-device.example";
			}

			if (parameterName.equals("CLIENT_CLASS_NAME")) {
				parameterValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (parameterName.equals("URLPREFIX")) {
				parameterValue = "./projects/MiniDslamChassis/xml";
			}

			if (parameterName.equals("CLIENT_SERVER")) {
				parameterValue = "TCP";
			}

			if (parameterName.equals("MS_MODE")) {
				parameterValue = "3";
			}

			if (parameterName.equals("HOST")) {
				parameterValue = "localhost";
			}

			if (parameterName.equals("PORT")) {
				parameterValue = "161";
			}

			if (parameterName.equals("MS_PORT")) {
				parameterValue = "9001";
			}
		}

		return parameterValue;
	}

	public void setUpProperties() {
		// Runs before the label styling, so SNMPUtil exists even if that styling throws.
		this.setupDefaultValue();

		try {
			JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			this.JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			// The int is ARGB 0xFF000000, opaque black.
			this.JLabel1.setForeground(new Color(-16777216));
			this.JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			this.JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			this.JLabel1.setText("Committing changes, please wait .....");
			this.okButton.setText("OK");
		} catch (Exception exception) {
			this.showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(this.JLabel1).toString(),
					exception);
		}

		Top.setPreferredSize(new Dimension(220, 80));
		Top.setMinimumSize(new Dimension(220, 80));
	}

	public void initVariables() {
		if (this.po == null) {
			this.po = new ParameterObject();
		}

		Top = new JPanel();
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		JLabel1 = new JLabel();
		okButton = new JButton();
		// OK stays hidden until setResult reports success.
		this.okButton.setVisible(false);
		initializeParameters();
	}

	public void setUpGUI(Container parent) {
		parent.add(Top, BorderLayout.CENTER);
		Top.setLayout(gridBagLayout1);
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setLayout(gridBagLayout3);
		Top.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		Top.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
				0, 0, 0, 0), 0, 0));
		jPanel1.add(this.JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(okButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(20, 10, 0, 10), 0, 0));
		this.okButton.addActionListener(new CommitActionAdapter(this));
	}

	public void setUpConnections() {
	}

	public void showStatus(String s) {
		System.out.println(new StringBuffer().append("Internal Error :").append(s).toString());
	}

	public void showStatus(String s, Exception e) {
		System.out.println(new StringBuffer().append("Internal Error :").append(s).toString());
		e.printStackTrace();
	}

	/**
	 * Only this constructor calls jbInit, so only dialogs built here get the Enter-key handler on
	 * OK.
	 */
	public CommitDialog() {
		init();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public CommitDialog(Component owner, Applet applet) {
		// Modal on the frame that contains owner; init builds everything at construction time.
		super(UIUtil.getFrame(owner), true);
		this.owner = owner;
		this.applet = applet;
		init();
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	public void setProperties(Properties properties) {
		// Properties set before init created po are dropped.
		if (this.po != null) {
			this.po.setParameters(properties);
		}
	}

	private void initializeParameters() {
		if (this.po != null) {
			this.po.addParameterChangeListener(this);
		}
	}

	public void destroy() {
		if (this.po != null) {
			this.po.removeParameterChangeListener(this);
		}
	}

	public void setParameterObject(ParameterObject po) {
		this.po = po;
	}

	public void parameterChanged(ParameterObject parameterObject) {
	}

	/**
	 * Returns true whether the user confirms or not; on No nothing is sent.
	 */
	public boolean commit() {
		miniDslamUtil.setDebug(this.debug);
		miniDslamUtil.setParameterObject(this.po);
		JFrame owner = UIUtil.getFrame(this.owner);
		int n = JOptionPane.showConfirmDialog(owner, "Are you sure to commit change?", "Confirm Dialog", JOptionPane.YES_NO_OPTION);
		if (JOptionPane.YES_OPTION == n) {
			// The thread start is queued before the dialog opens, because setVisible(true) on a
			// modal dialog blocks until it is hidden; it runs once the dialog is showing, so a
			// quick result cannot hide it first.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					startThread();
				}
			});
			// Replaced with the system default so that later restores return to it.
			defaultCursor = Cursor.getDefaultCursor();
			this.setCursor(waitCursor);
			this.setLocationRelativeTo(owner);
			this.setModal(true);
			this.pack();
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			// Centering on the screen overrides setLocationRelativeTo above, e.g. a 300-pixel-wide
			// dialog on a 1920-pixel screen gets x = 960 - 150 = 810.
			this.setLocation(new Point(d.width / 2 - this.getSize().width / 2, d.height / 2 - this.getSize().height / 2));
			// The close box does nothing, so the user cannot dismiss the dialog while the commit
			// runs.
			this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			this.setVisible(true);
		}
		return true;
	}

	public void setupDefaultValue() {
		this.miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Stops any live earlier worker before starting a new one, so at most one commit thread runs.
	 */
	public void startThread() {
		if ((commitThread != null) && commitThread.isAlive()) {
			commitThread.stop();
		}

		commitThread = null;
		commitThread = new Thread(this);
		commitThread.start();
	}

	public void run() {
		this.startcommit();
	}

	public void stopShowDialog() {
		if ((commitThread != null) && commitThread.isAlive()) {
			commitThread.stop();
		}
	}

	public void startcommit() {
		// The set runs under the task name "Commit"; its outcome arrives in setResult.
		String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.6.4.0";
		SnmpVar value = new SnmpInt(2);
		try {
			miniDslamUtil.setValues(oid, value, "Commit");
		} catch (Exception e) {
			// On failure the dialog is hidden and the cursor restored on the event thread, then
			// the error is shown.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					CommitDialog.this.setVisible(false);
					CommitDialog.this.setCursor(defaultCursor);
				}
			});
			SNMPUtil.showStatus(this, e.toString());
		}
	}

	/**
	 * Works in three stages: the set's attribute status, the event's error string, then polling
	 * for the device's task result. Each failure hides the dialog and reports it.
	 */
	public void setResult(ConfigResultEvent ce) {
		String caption = null;
		String detail = null;
		String failMsg = "Commit Result";
		String errStr = "";
		String failStr = null;

		String queryTaskResultOID = ".1.3.6.1.4.1.3646.1300.8.1.6.6.3.0";
		SnmpVar errCode = null;

		// check snmp config result
		DeviceResult result[] = ce.getConfigResult();
		if (result != null) {
			// Only the first device result and its first attribute are examined.
			AttributeResult attrs[] = result[0].getAttributeResults();
			AttributeResult attr = attrs[0];
			if (attr.getStatus() != 0) {
				caption = "Commit Fail";
				detail = new StringBuffer().append("Task Name:").append(result[0].getTaskName()).append("\r\n").toString();
				detail += new StringBuffer().append("Device Name:").append(result[0].getDeviceName()).append("\r\n").toString();
				detail += new StringBuffer().append(attr.getIdentifier()).append(",").append(attr.getMessage()).append("\r\n")
						.toString();
				this.setVisible(false);
				this.setCursor(defaultCursor);
				stopShowDialog();
				// A timeout is recognised by the text "Timed Out" in the message, and gets its own
				// explanation.
				if (detail.indexOf("Timed Out") != -1) {
					SNMPUtil.showStatus(this, "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					SNMPUtil.showStatus(this, failMsg, caption, detail);
				}
				return;
			}
		}

		if (ce.getErrorString() != null) {
			caption = "Commit Fail";
			detail = ce.getErrorString();
			this.setVisible(false);
			this.setCursor(defaultCursor);
			stopShowDialog();
			SNMPUtil.showStatus(this, failMsg, caption, detail);
			return;
		}

		// poll the commit result once a second until the device answers
		int delay = 0;
		// A null reply means no answer yet. delay counts completed sleeps, so the timeout hits on
		// the query made at delay 301, after about 301 seconds. Any non-null reply other than "0"
		// is a failure.
		while (true) {
			errCode = (SnmpVar) miniDslamUtil.queryValues(queryTaskResultOID, SNMPUtil.QUERY_TYPE_SCALAR);
			if (null != errCode) {
				if (errCode.toString().equals("0")) {
					break;
				} else {
					failStr = "Commit Failed!";

					break;
				}
			} else {
				if (delay > 300) {
					failStr = "Time Out When Query Commit Result ";
					break;
				}
				try {
					Thread.sleep(1000);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			delay++;
		}

		// Both outcomes restore the cursor and stop the worker; success keeps the dialog open with
		// OK shown, failure hides it before the error shows.
		this.setCursor(defaultCursor);
		stopShowDialog();

		// On success the dialog stays open showing the message until OK is clicked or Enter is
		// pressed on it.
		if (null == failStr) {
			JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			JLabel1.setText("Commit   Success");
			okButton.setVisible(true);
		} else {
			this.setVisible(false);
			SNMPUtil.showStatus(this, failMsg, failStr, errStr);
		}
	}

	private void jbInit() throws Exception {
		this.okButton.addKeyListener(new CommitDialog_okButton_keyAdapter(this));
	}

	public void okButton_keyPressed(KeyEvent e) {
		// OK is hidden until success, so this only hides the dialog after a successful commit.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && okButton.hasFocus() && okButton.isEnabled()) {
			setVisible(false);
		}
	}

}
