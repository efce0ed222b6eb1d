/*
 * Swing panel that asks the user to confirm a device reboot, sends it as a single SNMP set, and
 * then waits for the device to return. The reboot button leads to confirmation and then
 * configure(), whose outcome comes back in setResult. On success, setResult sets the reboot flag
 * and starts a one-second timer that advances the progress bar. The wait ends either with success,
 * when a "ColdStart" event or topology notification or a true "powerOn" property change arrives,
 * or with a warning after 300 timer ticks. customInit registers the screen with the event and
 * topology observers, and destroy removes it again.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.IPDSLAMTopoEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class RebootScreen extends JPanel implements ParameterChangeListener,
		CustomInterface, ConfigResultListener, PropertyChangeListener,
		UpdateEvent, UpdateTopoEvent {
	private java.applet.Applet applet = null;
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private AMADslamCard card;

	private IPDSLAMTopoEventObserver observer = null;
	private EventAPI eventAPI = null;
	private AskeyCommonEventObserver eventObserver = null;
	private TopoAPI topoAPI = null;

	// true while waiting for the device to come back after a reboot
	boolean reboot = false;

	private boolean firsttime = true;

	/**
	 * The single OID that configure() sets to the integer 2 to request the reboot.
	 */
	private static final String[] oidList = { ".1.3.6.1.4.1.3646.1300.8.1.6.6.2.0" };

	// progress state shown while the device is rebooting
	int count = 0;
	/**
	 * The progress bar gains 10 on each one-second tick toward its maximum of 3000.
	 */
	int step = 10;

	int maxValue = 3000;

	/**
	 * 3000 / 10 = 300 ticks, so the wait gives up about five minutes after start().
	 */
	int stepCount = maxValue / step;

	/**
	 * Guards start() and stop() so that a running timer is not scheduled twice and an idle one is
	 * not cancelled twice.
	 */
	private boolean running = false;

	Timer timer = new Timer();

	/**
	 * Body of each tick, shared by every timer that start() creates. A TimerTask can be scheduled
	 * only once, so start() wraps this body in a fresh task each time.
	 */
	private TimerTask task = new TimerTask() {
		public void run() {
			count++;
			// Stops the increase at 3000, for example 2990 + 10, so the bar never passes its
			// maximum.
			if (jProgressBar1.getValue() <= (maxValue - step)) {
				jProgressBar1.setValue(jProgressBar1.getValue() + step);
			}

			// The first run happens right away, so the 300th run, about 299 seconds after start(),
			// ends the wait with a warning instead of a success message.
			if (count >= stepCount) {

				SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
						"Reboot Status",
						"Maybe reboot failed; or reboot success, but can not access the device now.",
						"", JOptionPane.WARNING_MESSAGE);
				setNormalCursor();

				// timed out, treat the reboot as failed
				reboot = false;

				jProgressBar1.setValue(0);
				// Stops the wait so that the next reboot's start() schedules it afresh.
				stop();
			}
		}
	};

	/* Declare the components of the reboot screen */
	JPanel upPanel = new JPanel();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JButton rebootBtn = new JButton();

	JPanel jPanel3 = new JPanel();

	JPanel jPanel4 = new JPanel();

	GridLayout gridLayout1 = new GridLayout();

	Border border1 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

	Border border2 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

	Border border3 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

	JEditorPane jEditorPane1 = new JEditorPane();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JLabel jLabel1 = new JLabel();

	JProgressBar jProgressBar1 = new JProgressBar(0, maxValue);

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	public RebootScreen(Applet applet) {
		// Any exception from building the UI is printed, and the constructor still returns a
		// possibly partly built panel.
		try {
			this.applet = applet;
			/* Init components and panels */
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		// Standalone run with a null applet, using SNMPUtil's test initialisation instead of a
		// real parameter setup.
		RebootScreen standaloneRun = new RebootScreen(null);
		JFrame jframe = new JFrame();
		jframe.setTitle("NE Configuration Backup File List");

		jframe.setSize(576, 380);

		/** Set the container pane */
		jframe.getContentPane().add(standaloneRun);
		/** Set the jframe behavior when close the frame */
		jframe.setDefaultCloseOperation(jframe.EXIT_ON_CLOSE);
		jframe.setVisible(true);
		SNMPUtil.initForTest(standaloneRun);
		jframe.show();
	}

	/** UI initializing method */
	private void jbInit() throws Exception {

		this.setLayout(gridBagLayout1);
		upPanel.setBorder(border1);
		upPanel.setMinimumSize(new Dimension(495, 320));
		upPanel.setPreferredSize(new Dimension(495, 320));
		upPanel.setLayout(borderLayout1);
		rebootBtn.setText("Reboot");
		// Action and key events from the button go through adapter objects that are built with
		// this screen.
		rebootBtn
				.addActionListener(new AMA1011RebootScreen_rebootBtn_actionAdapter(
						this));

		rebootBtn.addKeyListener(new AMA1011RebootScreen_rebootBtn_keyAdapter(
				this));

		jPanel1.setLayout(new BorderLayout());
		gridLayout1.setColumns(1);
		gridLayout1.setRows(0);
		jPanel2.setBorder(border1);
		jPanel3.setBorder(border2);
		jPanel3.setLayout(gridBagLayout1);
		jPanel4.setBorder(border3);
		jPanel4.setLayout(gridBagLayout2);
		jEditorPane1.setBackground(SystemColor.control);
		jEditorPane1.setBackground(UIManager.getColor("Label.background"));

		jEditorPane1.setBorder(BorderFactory.createEtchedBorder());
		jEditorPane1.setDisabledTextColor(Color.black);
		jEditorPane1.setEditable(false);
		jEditorPane1
				.setText("You need to reboot the device for the changed parameters to take effect.");
		jLabel1.setText("Reboot status: ");
		this.add(upPanel);
		jPanel3.setPreferredSize(new Dimension(491, 400));
		// upPanel holds the message and status area in its centre and the reboot button along its
		// bottom edge.
		upPanel.add(jPanel1, BorderLayout.CENTER);
		upPanel.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(rebootBtn);
		jPanel1.add(jPanel3, BorderLayout.CENTER);
		jPanel1.add(jPanel4, BorderLayout.SOUTH);

		jPanel3.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(45, 12, 45, 12), 0, 26));

		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						45, 15, 0, 373), 0, 0));

		jPanel4.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(6, 12, 45, 12), 0, 0));

		// Runs last, so setAllComponentFont reaches every component already added above.
		paraInit();

	}

	/* Stop the reboot progress timer */
	public void stop() {
		if (!running) {
			return; // Just return if not running
		}
		// reset the counter for restart
		count = 0;
		running = false;
		// A cancelled Timer cannot schedule again, so start() makes a new one.
		timer.cancel();
	}

	/* Start the reboot progress timer */
	public void start() {
		// When already running, only the tick count is reset, so the timeout restarts while the
		// progress bar keeps its current value.
		if (running) { // restart it
			count = 0;
		} else {
			running = true; // Must be put before schedule
			// The previous timer is cancelled and replaced with a new one before scheduling,
			// because a cancelled Timer cannot take new tasks.
			timer.cancel();
			timer = new Timer();
			/* Run the task immediately, then once every second */
			timer.schedule(new TimerTask() {
				public void run() {
					task.run();
				}
			}, 0, 1000);
		}
	}

	/* Parameters initializing method */
	private void paraInit() {
		this.setPreferredSize(new Dimension(576, 385));
		this.setSize(new Dimension(576, 385));
		this.setBorder(BorderFactory.createEtchedBorder());
		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);

		// Registration here lets setResult receive the outcome of the set that configure() issues.
		snmpUtil.setConfigResultListener(this);
	}

	private void configure() {

		// If setValues throws, the cursor and button are restored so the screen is not left busy
		// with the reboot button disabled.
		SnmpVar[] varbinds = new SnmpVar[] { new SnmpInt(2) };
		try {
			snmpUtil.setValues(oidList, varbinds, SNMPUtil.SET_MULTIPLE_VALUE,
					"RebootConfiguration");
		} catch (Exception ex) {
			setNormalCursor();
			rebootBtn.setEnabled(true);
			ex.printStackTrace();
		}
	}

	private void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	final void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/* Handle with reboot button action */
	public void rebootBtn_actionPerformed(ActionEvent event) {
		// The event argument is never read, so rebootBtn_keyPressed can pass null.
		int nRetValue = JOptionPane.showConfirmDialog(this,
				"Are you sure that you want to \"Reboot\" system? " +
				"Maybe some parameters configured have not committed to device. ",
				"Confirm Reboot Action", JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE);
		if (nRetValue == JOptionPane.YES_OPTION) {
			setBusyCursor();
			// Disabling the button stops a second reboot request while this one is pending. The
			// button is enabled again by a failed result, an exception in configure, or the device
			// coming back.
			rebootBtn.setEnabled(false);
			configure();
		} else {
			rebootBtn.setEnabled(true);
		}

	}

	/**
	 * Registers this screen with the current parameter object so that parameterChanged is called
	 * when its values change. A null object is skipped.
	 */
	private void initializeParameters() {
		try {
			if (po != null) {
				po.addParameterChangeListener(this);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void propertyChange(PropertyChangeEvent e) {

		System.out.println("propertyChange");
		// The new value must be a Boolean. A true value ends a pending reboot with success and
		// enables the button, while a false value disables the button.
		if (e.getPropertyName().equals("powerOn")) {
			if (((Boolean) e.getNewValue()).booleanValue()) {
				if (reboot) {
					stop();
					JOptionPane.showMessageDialog(UIUtil.getFrame(this),
							"Reboot succeed!");
					reboot = false;
					jProgressBar1.setValue(0);
					setNormalCursor();
				}
				rebootBtn.setEnabled(true);
			} else if (!((Boolean) e.getNewValue()).booleanValue()) {
				rebootBtn.setEnabled(false);
			}
		}
	}

	/**
	 * Setting po to null afterwards makes later setProperties calls do nothing.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
		if (observer != null) {
			observer.removeListener(this);
		}
		if (eventObserver != null) {
			eventObserver.removeListener(this);
		}
	}

	public void parameterChanged(ParameterObject paramObj) {
		// Rebuilds the SNMP helper on every parameter change; the new instance gets this screen as
		// config result listener and the new parameter object.
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);
		snmpUtil.setParameterObject(paramObj);
	}

	public void setParameterObject(ParameterObject paramObj) {
		// The stored object is also pushed into snmpUtil on the next customInit call.
		this.po = paramObj;
		initializeParameters();
	}

	public void setProperties(Properties props) {
		if (po != null)
			po.setParameters(props);
	}

	public void customInit(java.applet.Applet p) {

		// Hands the current parameter object to the SNMP helper before any reboot set is sent.
		if (snmpUtil != null)
			snmpUtil.setParameterObject(po);

		// Remove Listener, in case the UI has be added two time before.
		try {
			// The APIs and observers are looked up only once and kept, so repeated customInit
			// calls reuse the same instances.
			if (topoAPI == null) {
				topoAPI = ClientAPIUtil.getTopoAPI();
			}

			if (observer == null) {
				observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);
			}
			if (eventAPI == null) {
				eventAPI = ClientAPIUtil.getEventAPI();
				
			}
			if (eventObserver == null) {
				eventObserver = AskeyCommonEventObserver
						.getInstance(eventAPI);
			}
			eventObserver.removeListener(this);
			eventObserver.addListener(this);
			observer.removeListener(this);
			observer.addListener(this);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		rebootBtn.setEnabled(true);
	}

	public void setResult(ConfigResultEvent event) {
		// Success only confirms that the set was accepted. The reboot still counts as pending
		// until a cold start, a power-on change, or the 300-tick timeout.
		if (SNMPUtil.isConfigSuccess(event)) {
			reboot = true;
			start();
		} else {
			reboot = false;
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
			// On failure the button follows the card's power state, for example enabled if the
			// card reports power on. With no card it stays disabled.
			if (card != null)
				rebootBtn.setEnabled(card.isPowerOn());
			else
				rebootBtn.setEnabled(false);
			setNormalCursor();
		}
	}

	public void rebootBtn_keyPressed(KeyEvent e) {
		// Enter triggers the reboot only while the button both has focus and is enabled, so a
		// pending reboot cannot be repeated from the keyboard.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && rebootBtn.hasFocus()
				&& rebootBtn.isEnabled()) {
			rebootBtn_actionPerformed(null);
		}
	}

	public void updateEvent(Event evt) {
		// a cold start means the device came back after the reboot

		if (evt.getCategory().equals("ColdStart")) {
			if (reboot) {
				stop();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this),
						"Reboot succeed!");
				reboot = false;
				jProgressBar1.setValue(0);
				setNormalCursor();
			}
			rebootBtn.setEnabled(true);

		}

	}

	public void updateEvent(TopoNotificationEvent evt) {
		// a cold start means the device came back after the reboot

		if (evt.getUpdateType().equals("ColdStart")) {
			if (reboot) {
				stop();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this),
						"Reboot succeed!");
				reboot = false;
				jProgressBar1.setValue(0);
				setNormalCursor();
			}
			rebootBtn.setEnabled(true);

		}

	}

	/**
	 * Check the device reboot status within a thread
	 */
	static class ShowRebootStatusThread extends Thread {
		private final RebootScreen screen;


		ShowRebootStatusThread(RebootScreen rebootScreen) {
			screen = rebootScreen;
		}

		/**
		 * Moves the bar through 10, 20 and so on up to 2700, one step per second, then shows a
		 * warning. An interrupt prints the stack trace and skips both the warning and the cursor
		 * reset.
		 */
		public void run() {
			try {
				for (int i = 1; i <= 270; i++) {
					screen.jProgressBar1.setValue(i * 10);
					Thread.sleep(1000);
				}
				SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1),
						"Reboot Status",
						"Maybe Reboot failed, or can not access device now.",
						"", JOptionPane.WARNING_MESSAGE);
				screen.setNormalCursor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
