/*
 * A Swing panel that asks a remote server to ping a host and shows the returned text in a black,
 * read-only output area that stays scrolled to the bottom. customInit and the Ping button set up
 * the host and repeat count, drop the reference to any earlier thread, and start a new Thread on
 * this panel; its run calls ping. ping makes a blocking remote call and appends the result only if
 * the calling thread is still the one stored in thread. setProperties must run before customInit,
 * and before a click with a blank host, because both read HOST from props. Separate adapter
 * classes route button clicks and Enter key releases back to the handler methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class PingFromServer_Screen extends JPanel implements CustomInterface, Runnable,
		ParameterChangeListener {
	/**
	 * Set by setProperties and read for its HOST entry by customInit and the Ping button, so a
	 * null value makes either of them throw.
	 */
	Properties props = null;

	/**
	 * Repeat count passed to the remote ping. It starts at 4, but customInit and the Ping button
	 * always overwrite it before starting a thread.
	 */
	private int num_try = 4;

	private Applet applet;

	private ParameterObject po = new ParameterObject();

	JPanel panel1 = new JPanel();

	JPanel jPanel1 = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	Border border1;

	BorderLayout borderLayout3 = new BorderLayout();

	JButton pingBtn = new JButton();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JTextField timesField = new JTextField();

	JLabel timesLbl = new JLabel();

	JLabel hostLbl = new JLabel();

	JTextField hostField = new JTextField();

	/**
	 * Marks the one ping thread whose output is accepted. It is volatile so a worker comparing
	 * itself in ping sees a reassignment made on the UI thread.
	 */
	private volatile Thread thread;

	/**
	 * Written by customInit, the Ping button and parameterChanged, and handed to ping by run.
	 */
	private String host;

	private boolean stop = false;

	JButton clearBtn = new JButton();

	JScrollPane jScrollPane1 = new JScrollPane();

	JTextArea jTextArea1 = new JTextArea();

	public PingFromServer_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PingFromServer_Screen(Applet app) {
		applet = app;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140)), BorderFactory.createEmptyBorder(1, 1, 1, 1));
		panel1.setLayout(borderLayout3);
		setBackground(SystemColor.control);
		setFont(new java.awt.Font("Serif", 0, 11));
		setForeground(Color.black);
		setBorder(null);
		setPreferredSize(new Dimension(700, 300));
		setLayout(borderLayout2);
		pingBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		pingBtn.setText("Ping");
		pingBtn.addKeyListener(new PingFromServer_Screen_pingBtn_keyAdapter(this));
		pingBtn.addActionListener(new PingFromServer_Screen_pingBtn_actionAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
		jPanel1.setMinimumSize(new Dimension(231, 25));
		jPanel1.setPreferredSize(new Dimension(500, 40));
		timesField.setMinimumSize(new Dimension(6, 24));
		timesField.setPreferredSize(new Dimension(70, 25));
		timesField.setText("3");
		timesLbl.setFont(new java.awt.Font("Dialog", 0, 13));
		timesLbl.setMinimumSize(new Dimension(69, 19));
		timesLbl.setText("Repeat times:");
		hostLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		hostLbl.setPreferredSize(new Dimension(40, 16));
		hostLbl.setText("Host:");
		hostField.setFont(new java.awt.Font("SansSerif", 0, 12));
		hostField.setPreferredSize(new Dimension(100, 25));
		hostField.setText("");
		clearBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		clearBtn.setText("Clear");
		clearBtn.addKeyListener(new PingFromServer_Screen_clearBtn_keyAdapter(this));
		clearBtn.addActionListener(new PingFromServer_Screen_clearBtn_actionAdapter(this));
		jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jTextArea1.setBackground(Color.black);
		jTextArea1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jTextArea1.setForeground(Color.white);
		jTextArea1.setCaretColor(Color.white);
		jTextArea1.setEditable(false);
		this.add(panel1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.SOUTH);

		jPanel1
				.add(timesField, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1
				.add(timesLbl, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1
				.add(pingBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		jPanel1
				.add(hostLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1
				.add(hostField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1
				.add(clearBtn, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		panel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);
		// Jump to the bottom whenever the content grows, so new output stays visible
		jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel() {
			
			// When the maximum grows, for example from 400 to 460 after text is appended, the
			// value passed on becomes 460 instead of the caller's value. If the maximum stays the
			// same or shrinks, the requested value passes through unchanged.
			public void setRangeProperties(int value, int extent, int min, int max, boolean adjusting) {
				if (max > this.getMaximum()) {
					value = max;
				}
				super.setRangeProperties(value, extent, min, max, adjusting);
			}
		});
	}

	/**
	 * Starts a ping as soon as the screen is initialised: it fills the host field from HOST,
	 * resets the count to 3, empties the output, then launches the thread.
	 */
	public void customInit(java.applet.Applet applet) {
		hostField.setText(props.getProperty("HOST"));
		host = hostField.getText();
		num_try = 3;
		timesField.setText("3");
		// Drops any earlier ping thread before starting a new one; only the current thread
		// appends, so two pings never append to the area at the same time.
		stopPingThread();
		thread = new Thread(this);
		jTextArea1.setText("");
		thread.start();
	}

	public void destroy() {
		if (po != null) {
		}
	}

	// Listen to parameter events
	public void parameterChanged(ParameterObject po) {
		// Updates only the host variable. The text field is left as it is, and ping sends the text
		// field's contents.
		host = (String) po.getParameter("HOST");

	}

	/**
	 * Registers this panel as a listener on the new parameter object, so later HOST changes reach
	 * parameterChanged.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Passes the properties to the parameter object when one is set. po starts non-null, so it is
	 * skipped only after setParameterObject(null). The properties are kept for the HOST fallbacks.
	 */
	public void setProperties(Properties props) {
		if (po != null) {
			po.setParameters(props);
		}
		this.props = props;
	}

	/**
	 * Body of every ping thread, so each button press or customInit runs exactly one ping.
	 */
	public void run() {
		ping(host);
	}

	public void showStatus(String message) {
		System.out.println("Internal Error :" + message);
	}

	public void showStatus(String message, Exception e) {
		System.out.println("Internal Error :" + message);
		e.printStackTrace();
	}

	/**
	 * Gets the remote interface, sends the current host field text under the key "IP" together
	 * with num_try, and appends the reply. Exceptions are printed and swallowed, so a failed call
	 * leaves the output area unchanged.
	 */
	public void ping(String host) {
		try {
			RemoteAPIInterface api = ClientAPIUtil.getRemoteAPIInterface();
			String str = null;
			// This local shadows the props field; only the single "IP" entry goes to the server.
			Properties props = new Properties();
			props.setProperty("IP", hostField.getText());
			// Blocks until the server replies; a thread dropped by stopPingThread still waits
			// here, but its result is not appended.
			str = api.ping(props, num_try);
			// Output from a dropped thread is discarded. If Ping is pressed twice, the first
			// thread's reply arrives after thread has been reassigned, fails the identity check
			// and is ignored.
			if (str != null && Thread.currentThread() == thread) {
				jTextArea1.append(str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the flag and drops the running thread without waiting; its ping finishes in the
	 * background and its output is discarded.
	 */
	private void stopPingThread() {
		stop = false;
		thread = null;
	}
	/**
	 * Standalone entry point: builds a frame around a new panel and calls SNMPUtil.initForTest on
	 * it before showing the frame.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("Ping NE from Client");
		frame.setSize(500, 500);
		PingFromServer_Screen ping = new PingFromServer_Screen();
		frame.getContentPane().add(ping);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(ping);
		frame.setVisible(true);
		frame.show();
	}

	/**
	 * An empty or non-numeric count, such as "abc", becomes 3 and the field is reset to "3". A
	 * count that parses, such as "5", is used as typed.
	 */
	public void pingBtn_actionPerformed(ActionEvent e) {
		String times = timesField.getText();
		if (times == null || times.equals("")) {
			num_try = 3;
			timesField.setText("3");
		} else {
			try {
				num_try = Integer.parseInt(times);
			} catch (NumberFormatException ex) {
				num_try = 3;
				timesField.setText("3");
			}
		}
		// A host made only of spaces counts as blank and is replaced by HOST from props.
		if (hostField.getText() == null || hostField.getText().trim().equals("")) {
			hostField.setText(props.getProperty("HOST"));
		}
		host = hostField.getText();
		// The old reference is dropped before the new thread is stored, so only the newest thread
		// passes the check in ping and appends.
		stopPingThread();
		thread = new Thread(this);
		thread.start();
	}

	public void stopBtn_actionPerformed(ActionEvent e) {
		if (thread.isAlive()) {
			stop = true;
		}
	}

	public void clearBtn_actionPerformed(ActionEvent e) {
		jTextArea1.setText("");
	}

	/**
	 * Releasing Enter on the focused, enabled button calls doClick, which runs the same action
	 * listener as a mouse click.
	 */
	void pingBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && pingBtn.isEnabled())
			pingBtn.doClick();
	}

	/**
	 * Same Enter handling for the Clear button.
	 */
	void clearBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && clearBtn.isEnabled())
			clearBtn.doClick();
	}
}
