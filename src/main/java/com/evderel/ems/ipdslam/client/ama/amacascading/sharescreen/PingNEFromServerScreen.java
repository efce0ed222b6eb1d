/*
 * A Swing panel that asks the server, through its remote back-up/restore interface, to ping the
 * network element's IP and then shows the reply text. The host comes from the HOST property, so
 * setProperties must run before customInit and before any Ping, or props is null. Ping starts a
 * ServerPing thread, which puts the panel in a busy state, calls ping, writes any non-null result
 * into the read-only text area, and restores the normal state on both success and failure. Clear
 * empties the area, and Enter on a focused, enabled button acts like a click.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;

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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 从服务器Ping网元IP地址
 * 
 */
public class PingNEFromServerScreen extends JPanel implements CustomInterface {
	/**
	 * The hosting container supplies props through setProperties; the HOST key is read both for
	 * display and by the ping thread.
	 */
	Properties props = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder("NE");
	TitledBorder titledBorder2 = new TitledBorder("Result");
	JLabel jLabel3 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea jTextArea1 = new JTextArea();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1, "NE");
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border4 = new TitledBorder(border3, "Result");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public PingNEFromServerScreen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet argument is not used; both constructors only build the layout.
	 */
	public PingNEFromServerScreen(Applet a) {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String args[]) {
		PingNEFromServerScreen x = new PingNEFromServerScreen();
		JFrame f = new JFrame();

		f.setTitle("Ping NE from Server");
		f.setSize(400, 500);
		f.getContentPane().add(x);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(x);
		f.setVisible(true);

		f.show();
	}

	public void setProperties(Properties props) {
		this.props = props;
	}

	/**
	 * Throws NullPointerException if setProperties has not been called first; the field only
	 * displays HOST and cannot be edited.
	 */
	public void customInit(Applet a) {
		jTextField1.setText(props.getProperty("HOST"));
	}

	public void destroy() {
	}

	/**
	 * Places the IP row at the top, the scrolling result area in the centre, and the Ping and
	 * Clear buttons at the bottom, with each button wired to one action adapter and one key
	 * adapter.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jButton2.setText("Clear");
		jButton2
				.addKeyListener(new PingNEFromServerScreen_jButton2_keyAdapter(
						this));
		jButton2
				.addActionListener(new PingNEFromServer_Screen_jButton2_actionAdapter(
						this));
		jButton3.setText("Ping");
		jButton3
				.addKeyListener(new PingNEFromServerScreen_jButton3_keyAdapter(
						this));
		jButton3
				.addActionListener(new PingNEFromServer_Screen_jButton3_actionAdapter(
						this));
		jPanel3.setBorder(border2);
		jPanel3.setMinimumSize(new Dimension(411, 100));
		jPanel3.setPreferredSize(new Dimension(411, 100));
		jPanel3.setLayout(gridBagLayout1);
		jPanel2.setBorder(border4);
		jPanel2.setLayout(gridBagLayout2);
		jLabel3.setText("IP");
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButton3, null);
		jPanel1.add(jButton2, null);
		this.add(jPanel3, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);
		jPanel2.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 388, 146));
		jPanel3.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						11, 21, 11, 0), 0, 0));
		jPanel3.add(jTextField1, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						11, 38, 5, 29), 92, 0));
		jTextArea1.setEditable(false);
		jTextField1.setEditable(false);
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * 设置对话框为繁忙操作状态。
	 * <p>
	 * 禁止按钮操作，设置指针为繁忙状态。
	 */
	private void setBusyCursor() {
		// Disabling both buttons, which also blocks the Enter handlers that check isEnabled, keeps
		// a second ping or a clear from starting while a ping runs.
		jButton3.setEnabled(false);
		jButton2.setEnabled(false);
		this.setCursor(UIUtil.getBusyCursor());

		jTextArea1.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * 释放繁忙操作状态。
	 * <p>
	 * 允许按钮操作，设置指针为平时状态。
	 */
	private void setNormalCursor() {
		jButton3.setEnabled(true);
		jButton2.setEnabled(true);
		jTextArea1.setCursor(UIUtil.getNormalCursor());
		this.setCursor(UIUtil.getNormalCursor());
	}

	void jButton3_actionPerformed(ActionEvent e) {
		new ServerPing(this).start();
	}

	void jButton2_actionPerformed(ActionEvent e) {
		jTextArea1.setText("");
	}

	/**
	 * Only Enter counts, and only while this button has focus and is enabled; the click handler
	 * then gets null instead of an action event.
	 */
	public void jButton3_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.hasFocus()
				&& jButton3.isEnabled()) {
			jButton3_actionPerformed(null);
		}
	}

	public void jButton2_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.hasFocus()
				&& jButton2.isEnabled()) {
			jButton2_actionPerformed(null);
		}
	}

	static class ServerPing extends Thread {
		private PingNEFromServerScreen v;

		ServerPing(PingNEFromServerScreen view) {
			v = view;
		}

		public void run() {
			try {
				v.setBusyCursor();

				AMARemoteBackRestoreInterface backRestoreInterface = ClientAPIUtil
						.getBackRestoreInterface();
				// The host comes from props, not from the text field, so the ping target is
				// whatever HOST holds when the thread runs.
				String host = v.props.getProperty("HOST");
				System.out.println("IP Host: " + host);
				String ret = backRestoreInterface.ping(host, 3);
				// A null reply leaves the previous text in place.
				if (ret != null) {
					v.jTextArea1.setText(ret);
				}
				v.setNormalCursor();
			} catch (Exception e) {
				// Failures in the interface lookup or the remote call still restore the buttons
				// and cursor; the error is only printed.
				v.setNormalCursor();
				e.printStackTrace();
			}
		}
	}
}
