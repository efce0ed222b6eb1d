/*
 * Builds a Swing panel that asks the server, through the remote API, to ping a host a chosen
 * number of times, and shows the returned text in a scrolling, read-only console. The host and
 * repeat count come from one row of fields at the bottom. A click on Ping, or Enter on it, checks
 * those fields, drops any earlier ping and starts a new thread whose run calls ping. The host, the
 * count and the current thread are fields shared between the event thread and the ping thread, and
 * a result is appended only if its thread is still the current one. The Properties given to
 * setProperties supply the default HOST, so they must be set before customInit runs, or before
 * Ping is pressed with an empty host field.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class PingFromServer_Screen
    extends JPanel
    implements CustomInterface, Runnable, ParameterChangeListener {

    /**
     * Supplies the default HOST and stays null until setProperties is called; customInit and a
     * Ping with a blank host both read it.
     */
    Properties props = null;

    /**
     * Repeat count sent with each ping; Ping sets it from the times field, falling back to 3.
     */
    private int num_try = 4;

    private Applet applet;
    /**
     * Starts non-null, so setProperties forwards properties to it even if setParameterObject is
     * never called; this screen only listens to it after setParameterObject.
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
     * At most one ping thread is kept; a new ping drops the previous one, whose output is then
     * discarded.
     */
    private volatile Thread thread;
    /**
     * Written by customInit, Ping and parameterChanged and handed to ping by run; ping itself
     * sends the host field's current text.
     */
    private String host;
    /**
     * Set by the Stop button and cleared when the ping thread is dropped; run does not read
     * it, so a running ping is never cut short.
     */
    private boolean stop = false;
    JButton clearBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();

    public PingFromServer_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PingFromServer_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        border1 = BorderFactory.createCompoundBorder(BorderFactory.
            createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                                     BorderFactory.
            createEmptyBorder(1, 1, 1, 1));
        panel1.setLayout(borderLayout3);
        this.setBackground(SystemColor.control);
        this.setFont(new Font("Serif", 0, 11));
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
        // The shown default of 3 matches the count used when the field is blank or cannot be
        // parsed.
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
        // Read-only: only ping adds text, and only Clear and customInit empty it.
        jTextArea1.setEditable(false);
        this.add(panel1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.SOUTH);
        // All controls sit in one GridBag row: host label and field at columns 0 and 1, repeat
        // label and field at 3 and 4, Ping at 5, Clear at 7; columns 2 and 6 hold nothing.
        jPanel1.add(timesField,
                    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 5, 0, 5), 0, 0));
        jPanel1.add(timesLbl,
                    new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.EAST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 5, 0, 5), 0, 0));
        jPanel1.add(pingBtn,
                    new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 5, 0, 0), 0, 0));
        jPanel1.add(hostLbl,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(hostField,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(clearBtn,
                    new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
                                                               , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 5, 0, 0), 0, 0));
        panel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTextArea1, null);
        // keeps the output scrolled to the bottom as text is appended
        jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel() {
            @Override
            public void setRangeProperties(int value, int extent,
                                           int min, int max, boolean adjusting) {
                // Only a rise in the maximum, as when appended text makes the area taller, moves
                // the value to the end; other updates, such as the user dragging the bar, pass
                // through unchanged.
                if (max > getMaximum()) {
                    value = max;
                }
                super.setRangeProperties(value, extent, min, max, adjusting);
            }
        });
    }

    /**
     * Prepares the screen when it is opened: it loads HOST from props, resets the count to 3,
     * clears the console and starts a first ping at once, so the default host is pinged without a
     * click.
     */
    public void customInit(Applet applet) {
        hostField.setText(props.getProperty("HOST"));
        host = hostField.getText();
        num_try = 3;
        timesField.setText("3");
        // Drops any earlier ping; only the current thread appends, so two threads never append
        // to the output at once.
        stopPingThread();
        thread = new Thread(this);
        // The console is cleared before the start, so the new thread's output is not mixed with
        // earlier text.
        jTextArea1.setText("");
        thread.start();
    }

    public void destroy() {
        if (po != null) {
        }
    }

    /**
     * Keeps host in step with the shared HOST parameter; the host field on screen is left as it
     * is.
     */
    public void parameterChanged(ParameterObject paramObj) {
        host = (String) paramObj.getParameter("HOST");
    }

    public void setParameterObject(ParameterObject po) {
        this.po = po;
        // Registering here is what lets later HOST changes reach parameterChanged.
        initializeParameters();
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    public void setProperties(Properties props) {
        if (po != null) {
            // The properties go to the parameter object first and are then kept locally for the
            // HOST fallback.
            po.setParameters(props);
        }
        this.props = props;
    }

    /**
     * Thread body started by customInit and Ping; host is read when the thread runs, not when it
     * is created.
     */
    public void run() {
        ping(host);
    }

    /**
     * Writes to standard output, not to the on-screen console.
     */
    public void showStatus(String msg) {
        System.out.println("Internal Error :" + msg);
    }

    public void showStatus(String msg, Exception e) {
        System.out.println("Internal Error :" + msg);
        e.printStackTrace();
    }

    /**
     * Sends the host field's current text as the IP property together with num_try, and waits for
     * the remote call to return its whole output as one string.
     */
    public void ping(String s) {
        try {
            RemoteAPIInterface api = ClientAPIUtil.getRemoteAPIInterface();
            Properties prop = new Properties();
            prop.setProperty("IP", hostField.getText());
            String result = api.ping(prop, num_try);
            // Example: Ping is clicked twice; the second click replaces thread, so the first
            // thread fails this test and its late result is dropped, and only the second thread's
            // text appears. A null result appends nothing.
            if (result != null && Thread.currentThread() == thread)    {
              jTextArea1.append(result);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the running ping without waiting; it finishes in the background and its output is
     * discarded.
     */
    private void stopPingThread() {
        // Resetting the flag means the next thread starts with stop false.
        stop = false;
        thread = null;
    }

    /**
     * Stand-alone test that shows the panel in a 500 by 500 frame; closing the frame exits the
     * JVM.
     */
    public static void main(String[] args) {
        javax.swing.JFrame frame;
        frame = new javax.swing.JFrame();
        frame.setTitle("Ping NE from Client");
        frame.setSize(500, 500);
        PingFromServer_Screen panel = new PingFromServer_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(panel);
        frame.setVisible(true);
        frame.show();
    }

    public void pingBtn_actionPerformed(ActionEvent e) {
        // Example: "5" gives 5 pings; "", null or "abc" give 3 and rewrite the field to "3"; "0"
        // or "-2" parse and are passed on unchanged.
        String tmp = timesField.getText();
        if (tmp != null && !tmp.equals("")) {
            try {
                num_try = Integer.parseInt(tmp);
            }
            catch (NumberFormatException ex) {
                num_try = 3;
                timesField.setText("3");
            }
        } else {
            num_try = 3;
            timesField.setText("3");
        }

        // A blank or all-space host falls back to the HOST property, which then also appears in
        // the field.
        if (hostField.getText() == null ||
            hostField.getText().trim().equals("")) {
            hostField.setText(props.getProperty("HOST"));
        }
        host = hostField.getText();
        // The old thread is dropped before the new one is assigned, so the old one's result fails
        // the current-thread check in ping.
        stopPingThread();
        thread = new Thread(this);
        thread.start();
    }

    public void stopBtn_actionPerformed(ActionEvent e) {
        // Sets stop only while the current ping thread is still alive; thread must be non-null
        // when this runs.
        if (thread.isAlive()) {
            stop = true;
        }
    }


    public void clearBtn_actionPerformed(ActionEvent e) {
        // Clears only the console; a ping still running appends its result when that arrives.
        jTextArea1.setText("");
    }

    void pingBtn_keyReleased(KeyEvent e) {
        // Releasing Enter on the focused, enabled Ping button acts as a click: doClick fires the
        // action listeners and so reaches pingBtn_actionPerformed.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && pingBtn.isEnabled()) {
            pingBtn.doClick();
        }
    }

    void clearBtn_keyReleased(KeyEvent e) {
        // Same Enter-to-click mapping for the Clear button.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && clearBtn.isEnabled()) {
            clearBtn.doClick();
        }
    }

}
