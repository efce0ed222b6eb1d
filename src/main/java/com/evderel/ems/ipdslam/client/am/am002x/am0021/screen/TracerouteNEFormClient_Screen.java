/*
 * Launches the platform trace command on a worker thread and streams its output into a read-only
 * text area. customInit or the Trace Route button calls startTrace. startTrace copies the host
 * field into host, stops and joins any earlier worker, then starts a thread whose run calls
 * traceroute. traceroute checks the target, execs the command and hands each output line to append
 * for the event thread. The stop flag and the process field are shared by the event thread and the
 * worker, hence both are volatile.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Runs the operating system's trace route command from this client to the NE (its HOST property,
 * or the host typed in) on a background thread and streams the output into a text area, the way
 * Ping NE from Client runs ping. Only one trace runs at a time.
 */
public class TracerouteNEFormClient_Screen extends JPanel implements CustomInterface, Runnable {

  /**
   * Filled by setProperties. customInit reads HOST from it without a null check, so setProperties
   * must be called first.
   */
  java.util.Properties props = null;
  /**
   * Read once at class load. A value starting with "Windows" selects tracert; any other value
   * selects traceroute.
   */
  private static String osname = System.getProperty("os.name");
  private Applet applet;
  private ParameterObject po = new ParameterObject();
  private Thread thread;
  /**
   * Written by startTrace before thread.start(), which makes the value visible to the worker when
   * run reads it.
   */
  private String host;
  /** Checked between output lines; the running command is then destroyed. */
  private volatile boolean stop = false;
  /**
   * Set by the worker after exec, so stopTraceThread can destroy the process and make a pending
   * readLine return.
   */
  private volatile Process process;

  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel1 = new JPanel();
  JLabel hostLbl = new JLabel();
  JTextField hostField = new JTextField();
  JButton traceBtn = new JButton();
  JButton stopBtn = new JButton();
  JButton clearBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();

  public TracerouteNEFormClient_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public TracerouteNEFormClient_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(700, 300));
    jPanel1.setLayout(flowLayout1);
    hostLbl.setText("Host:");
    hostField.setPreferredSize(new Dimension(120, 25));
    traceBtn.setText("Trace Route");
    traceBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        traceBtn_actionPerformed(e);
      }
    });
    stopBtn.setText("Stop");
    stopBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Only raises the flag. The worker sees it before its next readLine, and the next
        // startTrace clears it.
        stop = true;
      }
    });
    clearBtn.setText("Clear");
    clearBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jTextArea1.setText("");
      }
    });
    jTextArea1.setBackground(Color.black);
    jTextArea1.setForeground(Color.white);
    jTextArea1.setCaretColor(Color.white);
    jTextArea1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jTextArea1.setEditable(false);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1, null);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(hostLbl);
    jPanel1.add(hostField);
    jPanel1.add(traceBtn);
    jPanel1.add(stopBtn);
    jPanel1.add(clearBtn);
  }

  public void setProperties(java.util.Properties props) {
    if (po != null) {
      po.setParameters(props);
    }
    this.props = props;
  }

  /** Starts a trace to the NE at once, as Ping NE from Client starts a ping. */
  public void customInit(Applet applet) {
    hostField.setText(props.getProperty("HOST"));
    startTrace();
  }

  public void destroy() {
    stopTraceThread();
  }

  public void traceBtn_actionPerformed(ActionEvent e) {
    // An empty field falls back to the HOST property. With no properties the field stays empty,
    // and traceroute then reports an invalid host.
    if (hostField.getText() == null || hostField.getText().trim().equals("")) {
      hostField.setText(props == null ? "" : props.getProperty("HOST"));
    }
    startTrace();
  }

  private void startTrace() {
    host = hostField.getText();
    // Runs on the caller's thread and waits for any earlier worker to end before the new one is
    // started.
    stopTraceThread();
    thread = new Thread(this);
    thread.start();
  }

  /** Asks the running trace to end and waits for it. */
  private void stopTraceThread() {
    if (thread != null && thread.isAlive()) {
      stop = true;
      // Read once, so the null check and destroy act on the same process. Destroying it makes the
      // worker's readLine return.
      Process running = process;
      if (running != null)
        running.destroy();
      try {
        thread.join();
      } catch (InterruptedException ie) {
      }
    }
    // Cleared even when no worker was alive, which undoes a flag left set by the Stop button.
    stop = false;
    thread = null;
  }

  public void run() {
    traceroute(host);
  }

  /** Runs tracert (Windows) or traceroute with numeric output and appends each line. */
  public void traceroute(String addr) {
    String target = String.valueOf(addr).trim();
    // A host that begins with "-" or contains whitespace could be read as an option: refused.
    if (target.length() == 0 || target.startsWith("-") || target.matches(".*\\s.*")) {
      append("Invalid host: " + target);
      return;
    }
    String[] cmd;
    if (osname.startsWith("Windows"))
      cmd = new String[] { "tracert", "-d", target };
    else
      cmd = new String[] { "traceroute", "-n", target };
    Process p = null;
    try {
      // Passing an array runs the command directly, with each element as one argument, so no shell
      // ever parses the host.
      p = Runtime.getRuntime().exec(cmd);
      process = p;
      BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
      String line;
      // The flag is tested before each read, so once it is set no further line is read. End of
      // output ends the loop normally.
      while (!stop && (line = in.readLine()) != null) {
        append(line);
      }
    } catch (IOException ioe) {
      append("Trace route failed: " + ioe.getMessage());
    } finally {
      // Runs after a normal end, a stop or a failure, so no process is left running when the
      // worker returns.
      if (p != null)
        p.destroy();
    }
  }

  private void append(final String line) {
    // Called from the worker thread, so the text area is updated on the event thread. Moving the
    // caret to the end keeps the newest line in view.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        jTextArea1.append(line);
        jTextArea1.append("\n");
        jTextArea1.setCaretPosition(jTextArea1.getDocument().getLength());
      }
    });
  }

  public static void main(String[] args) {
    JFrame jf = new JFrame();
    jf.setTitle("Trace Route NE from Client");
    jf.setSize(500, 500);
    TracerouteNEFormClient_Screen screen = new TracerouteNEFormClient_Screen();
    jf.getContentPane().add(screen);
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    SNMPUtil.initForTest(screen);
    jf.setVisible(true);
  }
}
