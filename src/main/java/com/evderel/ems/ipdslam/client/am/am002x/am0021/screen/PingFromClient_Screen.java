/*
 * Runs the operating system's ping command against one host on a background thread and streams its
 * output into a read-only text area inside a Swing panel. The host comes from the host field,
 * which falls back to the HOST property, or from HOST changes sent through the ParameterObject
 * listener. pingBtn_actionPerformed and customInit both call stopPingThread before starting a new
 * thread whose run() calls ping(host). The thread, the stop flag and the live process are the
 * state shared between the UI thread and that worker. setProperties must be called before
 * customInit, and before a ping with an empty host field, because both read props.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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

public class PingFromClient_Screen extends JPanel implements CustomInterface, Runnable, ParameterChangeListener {

    /**
     * Holds the HOST value that customInit and an empty host field fall back to; it stays null
     * until setProperties is called.
     */
    java.util.Properties props = null;

    /*="For Executing Native Commands"*/
    private static String PING_CMD = "ping ";

    /**
     * Read once when the class loads; it picks the ping command line in ping() and decides which
     * controls jbInit hides.
     */
    private static String osname = System.getProperty("os.name");
    private static Runtime rt = Runtime.getRuntime();

    /*="No Of Tries"*/
    private int num_try = 4;

    /**
     * Kept from the constructor; customInit takes its own applet argument and does not use this
     * field.
     */
    private Applet applet;

    /*="Used for setting the parameter to customizer"*/
    private ParameterObject po = new ParameterObject();

    public PingFromClient_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public PingFromClient_Screen(Applet _applet) {
        applet = _applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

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
     * Worker running ping(); stopPingThread ends and clears it before any new worker is started,
     * so at most one ping runs from these entry points.
     */
    private Thread thread;
    private String host;
    /**
     * This flag is checked between output lines, so stopPingThread also destroys the ping process
     * to end a silent ping at once.
     */
    private volatile boolean stop = false;
    /**
     * Volatile so the UI thread in stopPingThread sees the process the worker started and can
     * destroy it.
     */
    private volatile Process pingProcess;
    JButton clearBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();

    /**
     * Builds the bottom row in grid columns 0 to 7 (host label, host field, Continual, Repeat
     * label, count field, Ping, Stop, Clear) and puts the output area in the centre.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),BorderFactory.createEmptyBorder(1,1,1,1));
        panel1.setLayout(borderLayout3);
        this.setBackground(SystemColor.control);
        this.setFont(new java.awt.Font("Serif", 0, 11));
        this.setForeground(Color.black);
        this.setBorder(null);
        this.setPreferredSize(new Dimension(700, 300));
        this.setLayout(borderLayout2);
        pingBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        pingBtn.setText("Ping");
        pingBtn.addKeyListener(new PingFromClient_Screen_pingBtn_keyAdapter(this));
        pingBtn.addActionListener(new PingFromClient_Screen_pingBtn_actionAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setMinimumSize(new Dimension(231, 25));
        jPanel1.setPreferredSize(new Dimension(500, 40));
        timesField.setMinimumSize(new Dimension(6, 24));
        timesField.setPreferredSize(new Dimension(70, 25));
        // The count shown at start; pingBtn_actionPerformed reads this field, not the num_try
        // default, when Continual is unchecked.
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
        jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jTextArea1.setBackground(Color.black);
        jTextArea1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jTextArea1.setForeground(Color.white);
        jTextArea1.setCaretColor(Color.white);
        jTextArea1.setEditable(false);
        this.add(panel1,  BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(timesField,         new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        jPanel1.add(timesLbl,      new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        jPanel1.add(pingBtn,      new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel1.add(continusCmb,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        jPanel1.add(hostLbl,              new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(hostField,            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(stopBtn,     new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel1.add(clearBtn,       new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        panel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTextArea1, null);

        // Keeps the output scrolled to the bottom whenever the text grows
        jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel() {
            // When the maximum grows because text was appended, the value is moved to the new
            // maximum, so the view sticks to the last line; for example, a maximum going from 200
            // to 216 sets the value to 216.
            public void setRangeProperties(int value, int extent, int min, int max, boolean adjusting) {
                if ( max > getMaximum())
                    value=max;
                super.setRangeProperties(value,extent,min,max,adjusting);
            }
        });

        // Only the Windows and Solaris command lines use num_try, so the count, Continual and Stop
        // controls are hidden on every other system.
        if (!(osname.startsWith("Windows") || osname.startsWith("SunOS") || osname.startsWith("Solaris"))) {
            continusCmb.setVisible(false);
            timesLbl.setVisible(false);
            timesField.setVisible(false);
            stopBtn.setVisible(false);
        }
    }

    /**
     * Resets to a three-try, non-continual ping of the HOST property, clears the output and starts
     * a new worker after stopping any old one.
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

    /*="Applets destroy method"*/
    public void destroy() {
        if ( po != null ) {
        }
    }

    /**
     * Changes only the host used by the next run(); the host field text is left as it was.
     */
    public void parameterChanged(ParameterObject po) {
        host = (String)po.getParameter("HOST");
    }

    //Method used for setting object to customizer
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    //method used for initialising parameters from object
    private void initializeParameters() {
        // Registers this panel so that later HOST changes reach parameterChanged.
        if ( po != null ) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Passes the properties to the parameter object when one is set, and keeps them for HOST
     * lookups.
     */
    public void setProperties (java.util.Properties props) {
        if ( po != null ) {
            po.setParameters(props) ;
        }
        this.props = props;
    }

    /*="Runnable's method"*/
    public void run() {
        ping(host);
    }

    /*="To show the status"*/
    public void showStatus(String msg) {
        // Prints to standard output only; nothing is shown in the text area.
        System.out.println("Internal Error :" + msg);
    }

    public void showStatus (String msg , Exception e) {
        System.out.println("Internal Error :" + msg);
        e.printStackTrace();
    }

    /*="Runs the native ping command and shows its output"*/
    public void ping(String addr) {
        Process p;
        String[] CMD;
        // A null address becomes the text "null" here; trimming stops surrounding spaces from
        // failing the whitespace check below.
        String target = String.valueOf(addr).trim();
        // Rejects a target that ping could read as an option or that would split into several
        // words, for example "-f" or "a b".
        if ( target.startsWith("-") || target.matches(".*\\s.*") ) {
            showStatus("Invalid host: " + target);
            return;
        }
        // num_try of zero or less means run until stopped, for example Windows "ping host -t",
        // while 5 gives "ping -n 5 host".
        if ( osname.startsWith("Windows") ) {
            PING_CMD = "ping ";
            if ( num_try <= 0 )
                CMD = new String[] { "ping", target, "-t" };
            else
                CMD = new String[] { "ping", "-n", String.valueOf(num_try), target };
        }
        else if ( osname.startsWith("SunOS") || osname.startsWith("Solaris") ) {
            PING_CMD = "/usr/sbin/ping ";
            if ( num_try <= 0 )
                CMD = new String[] { "/usr/sbin/ping", "-s", target };
            else
                CMD = new String[] { "/usr/sbin/ping", target, String.valueOf(num_try) };
        }
        else if ( osname.startsWith("Linux") ) {
            PING_CMD = "/bin/ping -c 1 -w 1 ";
            CMD = new String[] { "/bin/ping", "-c", "1", "-w", "1", target };
        }
        else if ( osname.startsWith("FreeBSD") ) {
            PING_CMD = "/sbin/ping -c 1";
            CMD = new String[] { "/sbin/ping", "-c", "1", target };
        }
        else {
            PING_CMD = "ping ";
            CMD = new String[] { "ping", target };
        }

        try {
            // Each array element is passed as its own argument with no shell, so the host cannot
            // add further commands.
            p = rt.exec(CMD);
            pingProcess = p;

            BufferedReader in = new BufferedReader(new InputStreamReader (p.getInputStream()));

            String line = null;
            boolean lastLineBlank = false;

            // The stop flag is only checked after a line arrives, so a silent ping is ended by
            // destroying the process, which makes readLine return null.
            while (!stop && (line = in.readLine()) != null) {
                // A blank line flips the flag, so in a run of blank lines the first is dropped,
                // the second shown and so on; "a", "", "", "b" prints "a", one blank, "b".
                if ( line.length() == 0)
                    lastLineBlank = !lastLineBlank;
                else
                    lastLineBlank = false;
                if ( lastLineBlank == false ) {
                    jTextArea1.append(line);
                    jTextArea1.append("\n");
                    jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
                }
            }

            // Ends the process when the loop quit early on the stop flag; a ping that already
            // exited is unaffected.
            p.destroy();
        } catch (IOException ioe) {
            showStatus("Ping failed!", ioe);
        }
    }

    /**
     * Stops the running ping and waits for it to end. The process is destroyed, so the wait does
     * not hang on a silent ping. An interrupt during the join is ignored, and the flag and thread
     * are reset either way.
     */
    private void stopPingThread() {
        if ( thread != null && thread.isAlive() ) {
            stop = true;
            Process pp = pingProcess;
            if ( pp != null ) pp.destroy();
            try {
                thread.join();
            } catch ( InterruptedException ie ) {
            }
        }
        // Done even when no worker is alive, so a stop flag left by the Stop button does not end
        // the next ping before it reads any output.
        stop = false;
        thread = null;
    }

    //---------------------------MAIN Method Defined For TEsting----------------------------------//
    public static void main(String prm[]) {
        JFrame jf = new JFrame();
        jf.setTitle("Ping NE from Client"); jf.setSize(500,500);

        PingFromClient_Screen ping = new PingFromClient_Screen();
        jf.getContentPane().add(ping);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(ping);
        jf.setVisible(true);
        jf.show();
    }
    //---------------------------------------------------------------------------------------------//

    public void pingBtn_actionPerformed(ActionEvent e) {
        // Continual sets -1 so ping() picks the run-until-stopped command; a count of "0" or below
        // does the same.
        if ( continusCmb.isSelected() )
            num_try=-1;
        else {
            String numStr = timesField.getText();
            if ( numStr == null || numStr.equals(""))  {
                num_try = 3;
                timesField.setText("3");
            }
            else {
                // Non-numeric text such as "abc" falls back to 3 and rewrites the field, so the
                // field matches the count used.
                try {
                    num_try = (Integer.parseInt(numStr));
                } catch (NumberFormatException nfe) {
                    num_try = 3;
                    timesField.setText("3");
                }
            }
        }
        // An empty field is refilled from the HOST property, which needs setProperties to have
        // run.
        if ( hostField.getText() == null  ||  hostField.getText().equals("")) {
            hostField.setText(props.getProperty("HOST"));
        }
        host = hostField.getText();
        // Stops the current worker and waits for it before reusing the shared thread and stop
        // fields.
        stopPingThread();
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Only raises the flag; the worker sees it after its next output line and then destroys the
     * process.
     */
    public void stopBtn_actionPerformed(ActionEvent e) {
        if (thread != null && thread.isAlive())
            stop = true;
    }

    public void clearBtn_actionPerformed(ActionEvent e) {
        jTextArea1.setText("");
    }

    public void continusCmb_itemStateChanged(ItemEvent e) {

    }

    void pingBtn_keyReleased(KeyEvent e) { // when ENTER is pressed the Ping button is fired.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && pingBtn.isEnabled()) {
            pingBtn.doClick();
        }
    }

    /**
     * Enter released on the Stop button clicks it, but only while the button is enabled.
     */
    void stopBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && stopBtn.isEnabled()) {
            stopBtn.doClick();
        }
    }

    /**
     * Enter released on the Clear button clicks it, but only while the button is enabled.
     */
    void clearBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && clearBtn.isEnabled()) {
            clearBtn.doClick();
        }
    }
}
