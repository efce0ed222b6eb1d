/*
 * Runs the operating system's ping command against one host on a background thread and streams its
 * output into a read-only text area. The Ping button or customInit sets host and num_try, calls
 * stopPingThread to end any earlier worker, then starts a new Thread(this) whose run calls
 * ping(host). ping builds an argument array from os.name, executes it, and appends each output
 * line to the text area. The worker and the event thread share host, num_try, the volatile stop
 * flag and pingProcess. setProperties must come before customInit, and before a Ping with an empty
 * host field, because both read HOST from props.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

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
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class PingFromClient_Screen
extends JPanel
implements CustomInterface, Runnable, ParameterChangeListener
{

    /**
     * Read once at class load; it chooses the command form in ping and which controls jbInit
     * hides.
     */
    private static String osname = System.getProperty("os.name");

    private static String PING_CMD = "ping ";

    private static Runtime rt = Runtime.getRuntime();

    Properties props = null;

    /**
     * Count of echo requests; zero or below means continual. Only the Windows and SunOS/Solaris
     * branches of ping use it.
     */
    private int num_try = 4;

    private java.applet.Applet applet;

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

    JCheckBox continusCmb = new JCheckBox();

    JLabel hostLbl = new JLabel();

    JTextField hostField = new JTextField();

    JButton stopBtn = new JButton();

    /**
     * Worker running ping; it is replaced on each start, after stopPingThread has ended the
     * previous one.
     */
    private Thread thread;

    /**
     * Target read by run when the worker starts; it is set from hostField or by parameterChanged.
     */
    private String host;

    /**
     * Volatile so the worker sees a value set on the event thread; ping checks it before each
     * readLine.
     */
    private volatile boolean stop = false;
    /**
     * Volatile so stopPingThread, on another thread, can destroy the process the worker started.
     */
    private volatile Process pingProcess;

    JButton clearBtn = new JButton();

    JScrollPane jScrollPane1 = new JScrollPane();

    JTextArea jTextArea1 = new JTextArea();

    /**
     * Any exception from jbInit is only printed, so the panel may be left partly built.
     */
    public PingFromClient_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PingFromClient_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bottom bar is one grid row whose columns 0 to 7 hold Host label, host field, Continual,
     * Repeat label, count field, Ping, Stop and Clear.
     */
    private void jbInit()
    throws Exception {
        border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panel1.setLayout(borderLayout3);
        setBackground(SystemColor.control);
        setFont(new Font("Serif", 0, 11));
        setForeground(Color.black);
        setBorder(null);
        setPreferredSize(new Dimension(700, 300));
        setLayout(borderLayout2);
        pingBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        pingBtn.setText("Ping");
        pingBtn.addKeyListener(new PingFromClient_Screen_pingBtn_keyAdapter(this));
        pingBtn.addActionListener(new PingFromClient_Screen_pingBtn_actionAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setMinimumSize(new Dimension(231, 25));
        jPanel1.setPreferredSize(new Dimension(500, 40));
        timesField.setMinimumSize(new Dimension(6, 24));
        timesField.setPreferredSize(new Dimension(70, 25));
        timesField.setText("3");
        timesLbl.setFont(new java.awt.Font("Dialog", 0, 13));
        timesLbl.setMinimumSize(new Dimension(69, 19));
        timesLbl.setText("Repeat time:");
        continusCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        continusCmb.setForeground(Color.black);
        continusCmb.setMaximumSize(new Dimension(120, 27));
        continusCmb.setMinimumSize(new Dimension(120, 27));
        continusCmb.setPreferredSize(new Dimension(90, 25));
        continusCmb.setHorizontalAlignment(SwingConstants.CENTER);
        continusCmb.setHorizontalTextPosition(SwingConstants.TRAILING);
        continusCmb.setText("Continual");
        continusCmb.addItemListener(new PingFromClient_Screen_continusCmb_itemAdapter(this));
        hostLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        hostLbl.setPreferredSize(new Dimension(40, 16));
        hostLbl.setText("Host:");
        hostField.setFont(new java.awt.Font("SansSerif", 0, 12));
        hostField.setPreferredSize(new Dimension(100, 25));
        hostField.setText("");
        stopBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        stopBtn.setText("Stop");
        stopBtn.addKeyListener(new PingFromClient_Screen_stopBtn_keyAdapter(this));
        stopBtn.addActionListener(new PingFromClient_Screen_stopBtn_actionAdapter(this));
        clearBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        clearBtn.setText("Clear");
        clearBtn.addKeyListener(new PingFromClient_Screen_clearBtn_keyAdapter(this));
        clearBtn.addActionListener(new PingFromClient_Screen_clearBtn_actionAdapter(this));
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jTextArea1.setBackground(Color.black);
        jTextArea1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jTextArea1.setForeground(Color.white);
        jTextArea1.setCaretColor(Color.white);
        jTextArea1.setEditable(false);
        add(panel1, BorderLayout.CENTER);
        add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(timesField, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        jPanel1.add(timesLbl, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        jPanel1.add(pingBtn, new GridBagConstraints(5, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel1.add(continusCmb, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        jPanel1.add(hostLbl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(hostField, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(stopBtn, new GridBagConstraints(6, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel1.add(clearBtn, new GridBagConstraints(7, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        panel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTextArea1, null);
        
        // keep the scroll bar at the bottom whenever the maximum grows
        jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel() {
            // When text is appended the maximum grows, and passing the new maximum as the value
            // pins the view to the end. For example, max going from 400 to 420 makes the value
            // 420. Other range changes, such as the user dragging, pass through unchanged.
            public void setRangeProperties(int value, int extent, int min, int max, boolean adjusting) {
                if (max > getMaximum()) {
                    value = max;
                }
                super.setRangeProperties(value, extent, min, max, adjusting);
            }
        });

        // 非Windows/SunOS hide UI
        if (!osname.startsWith("Windows")
                        && !osname.startsWith("SunOS")
                        && !osname.startsWith("Solaris"))
        {
            // On these systems ping never reads num_try, so the count and continual controls would
            // have no effect; they are hidden along with Stop.
            continusCmb.setVisible(false);
            timesLbl.setVisible(false);
            timesField.setVisible(false);
            stopBtn.setVisible(false);
        }
    }

    /**
     * Resets to 3 non-continual requests and takes the host from props, which throws
     * NullPointerException if setProperties has not run. The old worker is stopped before the area
     * is cleared and a new one started, so two pings never write at once.
     */
    public void customInit(Applet applet) {
        hostField.setText(props.getProperty("HOST"));
        host = hostField.getText();

        continusCmb.setSelected(false);
        num_try = 3;
        timesField.setText("3");
        stopPingThread();
        thread = new Thread(this);
        jTextArea1.setText("");
        thread.start();
    }

    public void destroy() {
        if (po != null) {}
    }

    /**
     * Changes only the host used by the next run; hostField keeps its text, and the Ping button
     * overwrites host from that field.
     */
    public void parameterChanged(ParameterObject object) {
        host = (String)object.getParameter("HOST");
    }

    /**
     * Registers this panel on the new object so that HOST changes reach parameterChanged.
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
     * Also keeps props for the HOST lookups in customInit and pingBtn_actionPerformed.
     */
    public void setProperties(Properties props) {
        if (po != null) {
            po.setParameters(props);
        }
        this.props = props;
    }

    public void run() {
        ping(host);
    }

    /**
     * Messages go to standard output only, never to the text area.
     */
    public void showStatus(String s) {
        System.out.println("Internal Error :" + s);
    }

    public void showStatus(String s, Exception e) {
        System.out.println("Internal Error :" + s);
        e.printStackTrace();
    }

    public void ping(String host) {
        String[] command;
        // String.valueOf turns a null host into the text "null", which passes the check below.
        String target = String.valueOf(host).trim();

        // An empty target or one starting with '-' is refused, so the host can never be read as a
        // ping option.
        if (target.length() == 0 || target.startsWith("-")) {
            showStatus("Ping failed! Invalid host: " + target);
            return;
        }

        // Example: with num_try 3 the command is ping -n 3 host; with num_try -1 it is ping host
        // -t, which runs until it is stopped.
        if (osname.startsWith("Windows")) {
            PING_CMD = "ping ";
            if (num_try <= 0) {
                command = new String[] { "ping", target, "-t" };
            } else {
                command = new String[] { "ping", "-n", String.valueOf(num_try), target };
            }
        } else if (osname.startsWith("SunOS") || osname.startsWith("Solaris")) {
            // With continual on, -s makes ping send requests until stopped; otherwise the count
            // follows the host.
            PING_CMD = "/usr/sbin/ping ";
            if (num_try <= 0) {
                command = new String[] { "/usr/sbin/ping", "-s", target };
            }
            else {
                command = new String[] { "/usr/sbin/ping", target, String.valueOf(num_try) };
            }
        } else if (osname.startsWith("Linux")) {
            // Always sends exactly one request with a one-second deadline, whatever num_try holds.
            PING_CMD = "/bin/ping -c 1 -w 1 ";
            command = new String[] { "/bin/ping", "-c", "1", "-w", "1", target };
        } else if (osname.startsWith("FreeBSD")) {
            PING_CMD = "/sbin/ping -c 1";
            command = new String[] { "/sbin/ping", "-c", "1", target };
        } else {
            PING_CMD = "ping ";
            command = new String[] { "ping", target };
        }

        try {
            // The array form runs without a shell, so the target stays a single argument.
            Process pro = rt.exec(command);
            // Published so that stopPingThread can destroy the process while the worker is blocked
            // in readLine.
            pingProcess = pro;
            String str = null;
            BufferedReader in = new BufferedReader(new InputStreamReader(pro.getInputStream()));
            int emptyLineCnt = 0;
            boolean trimBlankLine = true;

            boolean printLine = true;

            // The stop flag is checked only between lines; stopPingThread also destroys the
            // process, which ends the stream at once.
            while (!stop && (str = in.readLine()) != null) {
                // The counter toggles on each blank line in a run and resets on text. For example,
                // three blank lines in a row print only the second.
                if (str.length() == 0) {
                    // suppress every other consecutive blank line
                    emptyLineCnt = (emptyLineCnt == 0) ? 1 : 0;
                } else {
                    emptyLineCnt = 0;
                }
                // trimBlankLine is always true here, so printLine simply follows the blank-line
                // counter.
                if (trimBlankLine) {
                    printLine = (emptyLineCnt == 0) ? true : false;
                }
                if (printLine) {
                    jTextArea1.append(str);
                    jTextArea1.append("\n");

                    jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
                }
            }
            // Reached when the output ends or stop is seen; a continual ping stopped by the flag
            // is ended here.
            pro.destroy();
        } catch (IOException e) {
            showStatus("Ping failed!", e);
        }
    }

    /**
     * Signals the running thread to stop and waits until it exits, so two pings never write to the
     * text area at once. The process is destroyed, so the wait does not hang on a silent ping.
     */
    private void stopPingThread() {

        if (thread != null && thread.isAlive()) {
            stop = true;
            Process p = pingProcess;
            if (p != null) p.destroy();
            try {
                thread.join();
            } catch (InterruptedException e) {}
        }
        // Cleared after the join, and also when no worker was alive, so the next worker starts
        // with the flag down even after the Stop button left it raised.
        stop = false;
        thread = null;
    }

    /**
     * Standalone entry point that shows the panel in a frame; closing the frame exits the JVM.
     */
    public static void main(String[] args) {
        JFrame jFrame = new JFrame();
        jFrame.setTitle("Ping NE from Client");
        jFrame.setSize(500, 500);
        final PingFromClient_Screen panel = new PingFromClient_Screen();
        jFrame.getContentPane().add(panel);

        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(panel);
        jFrame.setVisible(true);
        jFrame.show();

    }

    /**
     * Continual gives -1. An empty or non-numeric count gives 3 and resets the field, so "abc"
     * becomes 3. An entered "0" or a negative number also counts as continual, because ping treats
     * values of zero or below that way.
     */
    public void pingBtn_actionPerformed(ActionEvent e) {
        if (continusCmb.isSelected()) {
            num_try = -1;
        } else {
            String timesStr = timesField.getText();
            if (timesStr == null || timesStr.equals("")) {
                num_try = 3;
                timesField.setText("3");
            } else {
                try {
                    num_try = Integer.parseInt(timesStr);
                } catch (NumberFormatException err) {
                    num_try = 3;
                    timesField.setText("3");
                }
            }
        }
        if (hostField.getText() == null || hostField.getText().equals("")) {
            hostField.setText(props.getProperty("HOST"));
        }
        host = hostField.getText();

        stopPingThread();
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Only raises the flag: the worker leaves its loop when the next output line arrives and then
     * destroys the process. The flag stays raised until stopPingThread clears it at the next
     * start.
     */
    public void stopBtn_actionPerformed(ActionEvent e) {
        if (thread.isAlive()) {
            stop = true;
        }
    }

    /**
     * The checkbox state is read only when Ping is pressed, so nothing needs to happen on change.
     */
    public void continusCmb_itemStateChanged(ItemEvent e) {
    }

    /**
     * A running ping keeps appending after the area is cleared.
     */
    public void clearBtn_actionPerformed(ActionEvent e) {
        jTextArea1.setText("");
    }

    /**
     * Enter on the focused button is turned into doClick, which fires the same action listeners as
     * a mouse click, and only while the button is enabled.
     */
    void pingBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (pingBtn.isEnabled()) {
                pingBtn.doClick();
            }
        }
    }

    void stopBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (stopBtn.isEnabled()) {
                stopBtn.doClick();
            }
        }
    }

    void clearBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (clearBtn.isEnabled()) {
                clearBtn.doClick();
            }
        }
    }

}
