/*
 * A Swing panel that asks the remote API interface to ping a host and shows the returned text in a
 * read-only output area. The Ping button and customInit both settle the repeat count and host,
 * then start a fresh thread whose run calls ping. ping sends the host field's text and the count,
 * and appends the result only if its thread is still the one held in thread. setProperties must be
 * called before customInit, and before Ping with a blank host field, because both read HOST from
 * props. The parameter object path only updates host, through parameterChanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

public class PingFromServer_Screen extends JPanel implements
		CustomInterface, Runnable, ParameterChangeListener {
	/**
	 * Set by setProperties; its HOST entry seeds the host field in customInit and refills the
	 * field when Ping is pressed with it blank.
	 */
	Properties props = null;
	/**
	 * Repeat count sent with each remote ping; the declared 4 is replaced by 3 in customInit and
	 * by the parsed field value on Ping.
	 */
	private int num_try = 4;
	private Applet applet;
	/**
	 * Replaced by setParameterObject; setProperties forwards its properties here only while this
	 * is non-null.
	 */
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
	 * The thread whose result ping will accept; volatile so a worker comparing itself against it
	 * sees the latest assignment made on the event thread.
	 */
	private volatile Thread thread;
	/**
	 * Latest host taken from the field or from parameterChanged, handed to ping by run.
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
	public PingFromServer_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out the output area in the centre and a single control row at the bottom; GridBag
	 * columns 0 and 1 hold the host label and field, 3 and 4 the repeat label and field, 5 Ping
	 * and 7 Clear.
	 */
	private void jbInit() throws Exception {
		border1 = BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
			BorderFactory.createEmptyBorder(1, 1, 1, 1));
		panel1.setLayout(borderLayout3);
		
		this.setBackground(SystemColor.control);
		this.setFont(new java.awt.Font("Serif", 0, 11));
		this.setForeground(Color.black);
		this.setBorder(null);
		this.setPreferredSize(new Dimension(700, 300));
		this.setLayout(borderLayout2);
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
		// Output only; text arrives through ping's append and is wiped by Clear and by customInit.
		jTextArea1.setEditable(false);
		this.add(panel1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(timesField, new GridBagConstraints(4, 0, 1, 1, 0, 0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1.add(timesLbl, new GridBagConstraints(3, 0, 1, 1, 0, 0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1.add(pingBtn, new GridBagConstraints(5, 0, 1, 1, 0, 0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		jPanel1.add(hostLbl, new GridBagConstraints(0, 0, 1, 1, 0, 0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(hostField, new GridBagConstraints(1, 0, 1, 1, 0, 0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(clearBtn, new GridBagConstraints(7, 0, 1, 1, 0, 0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		panel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);
		// Keeps the output scrolled to the bottom whenever the text grows
		jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel() {
			public void setRangeProperties(int newValue, int newExtent,
					int newMin, int newMax, boolean adjusting) {
				// Only growth moves the view: if the maximum rises from 400 to 460 the value jumps
				// to 460, while an unchanged or smaller maximum leaves the user's scroll position
				// alone.
				if(newMax > this.getMaximum()) {
					newValue = newMax;
				}
				super.setRangeProperties(newValue, newExtent, newMin, newMax,
						adjusting);
			}
		});	
	}

	public void customInit(Applet applet) {
		// Startup path: resets host and count, clears old output and runs one ping without any
		// button press.
		hostField.setText(props.getProperty("HOST"));
		host = hostField.getText();
		num_try = 3;
		timesField.setText("3");
		// Any earlier ping thread is dropped before a new one starts; only the current thread
		// appends, so two threads never append to the text area at once.
		stopPingThread();
		thread = new Thread(this);
		jTextArea1.setText("");
		thread.start();
	}

	public void destroy() {
		if (po != null){
		}
	}

	/**
	 * ParameterChangeListener interface methods
	 */
	public void parameterChanged(ParameterObject prop) {
		// Updates the host variable only; the host field and any running ping are left as they
		// are.
		host = (String) prop.getParameter("HOST");
	}

	// Set Parameter Object
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		// Registers this panel as a listener on the new object so its HOST changes reach
		// parameterChanged.
		initializeParameters();
	}

	// Add Panel Observer To Parameter Object
	private void initializeParameters() {
		if (po != null){
			po.addParameterChangeListener(this);
		}
	}

	public void setProperties(Properties prop) {
		if (po != null){
			// Pushes the same properties into the parameter object, then keeps them locally for
			// the HOST fallback.
			po.setParameters(prop);
		}
		props = prop;
	}

	public void run() {
		// Thread body: one remote ping per started thread, and the thread ends when ping returns.
		ping(host);
	}

	public void showStatus(String msg) {
		System.out.println("Internal Error :" + msg);
	}
	public void showStatus(String msg, Exception e) {
		System.out.println("Internal Error :" + msg);
		e.printStackTrace();
	}

	public void ping(String host) {
		try {
			// Looked up on every ping rather than cached.
			RemoteAPIInterface rai = ClientAPIUtil
					.getRemoteAPIInterface();
			Properties pingProp = new Properties();
			// The IP sent is read from the host field at call time, not from the host argument.
			pingProp.setProperty("IP",hostField.getText());
			// The remote call blocks only this worker thread, so the panel stays responsive while
			// it runs.
			String result = rai.ping(pingProp, num_try);
			// A null result appends nothing; a thread superseded by a later Ping or customInit
			// fails this identity test and drops its text.
			if (null != result && Thread.currentThread() == thread)
				jTextArea1.append(result);

		} catch (Exception e) {
			// Failures are only printed to the console; the output area shows nothing for them.
			e.printStackTrace();
		}
	}

	/**
	 * Clears stop and drops the thread without waiting; its ping finishes in the background and
	 * its output is discarded.
	 */
	private void stopPingThread() {
		// Reset so the next thread does not start already flagged to stop.
		stop = false;
		thread = null;
	}

	public static void main(String[] args) {
		// Standalone test frame; the panel is built without an applet and takes the frame's 500 by
		// 500 size rather than its 700 by 300 preferred size.
		final int FRAME_W = 500;
		final int FRAME_H = 500;
		JFrame frame = new JFrame();
		frame.setTitle("Ping NE from Client");
		frame.setSize(FRAME_W, FRAME_H);
		PingFromServer_Screen pingPanel = new PingFromServer_Screen();
		frame.getContentPane().add(pingPanel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(pingPanel);
		frame.setVisible(true);
		frame.show();
	}

	public void pingBtn_actionPerformed(ActionEvent e) {
		String temp = this.timesField.getText();
		// Count parsing: empty text or text like abc falls back to 3 and rewrites the field; 5
		// gives 5, and any other integer, including 0 or a negative one, is passed on unchanged.
		if( temp == null || temp.equals("")){
			num_try = 3;
			timesField.setText("3");
		}else{
			try{
				num_try = Integer.parseInt(temp);
			} catch (NumberFormatException ex){
				num_try = 3;
				timesField.setText("3");
			}
		}

		// Whitespace-only text counts as blank and is refilled from HOST in props.
		if(hostField.getText() == null || hostField.getText().trim().equals("") ){
			hostField.setText(props.getProperty("HOST"));
		}

		host = hostField.getText();

		// Runs before the new assignment; with the order reversed, the new thread would be cleared
		// and its own result dropped.
		stopPingThread();

		thread = new Thread(this);
		thread.start();
	}

	public void stopBtn_actionPerformed(ActionEvent e) {
		// Raises stop only while the current ping thread is still running.
		if(thread.isAlive() ) {
			stop = true;
		}
	}
	public void clearBtn_actionPerformed(ActionEvent e) {
		jTextArea1.setText("");
	}
	void pingBtn_keyReleased(KeyEvent e) {
		// Key code 10 is Enter: releasing Enter on the focused, enabled button fires the same
		// action listeners as a mouse click.
		if (e.getKeyCode() == 10 && pingBtn.isEnabled()) {
			pingBtn.doClick();
		}
	}
	void clearBtn_keyReleased(KeyEvent e) {
		// Same Enter handling as the Ping button, routed to the clear action.
		if (e.getKeyCode() == 10 && clearBtn.isEnabled()) {
			clearBtn.doClick();
		}
	}
}
