/*
 * Modal progress dialog that asks for confirmation, then sends a reset over SNMP and waits for the
 * device to answer again. On Yes, startThread launches SnmpPingThread, which pings the host with
 * the write community every 100 ms, and a reset thread running run(), while the caller blocks in
 * setVisible(true). run first reads a value keyed by the write community to reject a read-only
 * community, then sets resetOID to 1 and polls for up to 1800 ticks of 100 ms, updating the bar
 * and the seconds label. The two threads share the isResetEnd flag and the ping status, and the
 * stop methods raise isResetEnd and end the pinger.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.util.SnmpPing;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

public class ResetNEDialog extends JDialog implements CustomInterface,Runnable,ConfigResultListener{
    private Logger        logger            = AskeyLogger.getLogger(getClass().getName());
    private ParameterObject po                = new ParameterObject();
    private Applet         applet            = null;
    /**
     * Built in jbInit with this dialog as its config result listener; run uses it for both the
     * community query and the reset set.
     */
    private SNMPUtil        miniDslamUtil     = null;
    private Thread         resetThread       = null;
    private SnmpPingThread snmpPingThread    = null;
    Properties             props             = null;
    /**
     * Scalar OID that run writes with SnmpInt 1 to start the reset.
     */
    private String         resetOID          = new String(".1.3.6.1.4.1.3646.1300.100.1.14.0");
    /**
     * Set true when the wait loop should stop: by ping success, by timeout, or by stopThread or
     * stopSnmpPingThread. The loop reads it on each tick.
     */
    private boolean        isResetEnd        = false;
    /**
     * Set only when the 1800-tick wait runs out or the reset request throws; it decides between
     * the failure and success text.
     */
    private boolean        isTimeout         = false;
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton okBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();


    /**
     * Every other constructor funnels here, so jbInit and pack run once per dialog; a jbInit
     * failure is only printed.
     */
    public ResetNEDialog(Frame frame, String title, boolean modal) {
      super(frame, title, modal);
      try {
        {
           // Closing disposes the dialog until a reset is started, when customInit or reset switch
           // to DO_NOTHING_ON_CLOSE.
           setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        }
        jbInit();
        pack();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
    public ResetNEDialog() {
      this(new Frame(), "ResetNEDialog", false);
    }
    public ResetNEDialog(Applet applet) {
      this(new Frame(), "ResetNEDialog", false);
      this.applet = applet;
    }
    public ResetNEDialog(Frame frame) {
        this(frame, "ResetNEDialog", false);
    }
    public ResetNEDialog(Frame frame, Applet applet) {
        this(frame, "ResetNEDialog", false);
        this.applet = applet;
    }
    /**
     * Stand-alone launch: builds an unattached dialog, sizes it 400x300 and hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        ResetNEDialog dialog = new ResetNEDialog();
        dialog.pack();
      dialog.setSize(400,300);
        SNMPUtil.initForTest(dialog);
    }
    /**
     * Lays out the message label (row 0), progress bar (row 1) and elapsed-seconds label (row 2)
     * in jPanel1, with the OK button in a bordered strip below, then registers this dialog as
     * config result listener of a new SNMPUtil.
     */
    private void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        okBtn.setText("OK");
        okBtn.addKeyListener(new ResetNEDialog_okBtn_keyAdapter(this));
        okBtn.addActionListener(new ResetNEDialog_okBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabel1.setMaximumSize(new Dimension(206, 50));
        jLabel1.setMinimumSize(new Dimension(206, 50));
        jLabel1.setPreferredSize(new Dimension(206, 50));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Resetting NE, please wait .....");
        jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabel2.setMaximumSize(new Dimension(80, 22));
        jLabel2.setMinimumSize(new Dimension(80, 22));
        jLabel2.setPreferredSize(new Dimension(80, 22));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("0.0");
        jPanel1.setBorder(border1);
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.CENTER);
        panel1.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(okBtn);
        jPanel1.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 20), 0, 0));
        // Stays hidden until customInit or reset is confirmed.
        setVisible(false);
        UIUtil.setAllComponentFont(panel1);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    /**
     * Makes the given dialog modal, sizes it 400x300 and centres it on screen; on a 1280x1024
     * screen the top-left lands at (640-200, 512-150) = (440, 362). Being modal is what makes the
     * later setVisible(true) block its caller.
     */
    public void initDlg(JDialog frame){
        frame.setModal(true);
        frame.setTitle("Reseting...");
        frame.pack();
        frame.setSize(400,300);
        int h = frame.getSize().height, w = frame.getSize().width;
        Dimension localDimension = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation(new Point(localDimension.width / 2 - w / 2, localDimension.height / 2 - h / 2));
    }
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
    public void setBtnState(boolean enabled) {
        okBtn.setEnabled(enabled);
    }
    //implement the interface;
    public void setProperties(Properties props) {
        // Loads the properties into po, from which run and the ping thread read HOST and
        // WRITECOMMUNITY; the raw object is kept in props.
        po.setParameters(props);
        this.props = props;
    }
    /**
     * Same confirm-then-start flow as reset, entered through CustomInterface. startThread must
     * come before setVisible(true), because the modal dialog blocks there until run hides it or it
     * is disposed. On No, the dialog is disposed without starting anything.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        initDlg(this);
        int yesNo = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                                  "Are you sure to reset the NE?","Confirm Dialog",
                                                  JOptionPane.YES_NO_OPTION
                                                  );

        if(yesNo == JOptionPane.YES_OPTION) {
            startThread();
            // Closing is blocked while the threads run; run restores DISPOSE_ON_CLOSE when it
            // finishes or bails out.
            setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            setVisible(true);
        }
        else
            stopShowDialog();
    }
    public void destroy()
    {
        stopShowDialog();
    }
    //implement over;
    public void setParameterObject(ParameterObject po){
        // Replaces po; call this before startThread, since the ping thread takes its reference at
        // that point.
        this.po = po;
    }
    /**
     * Clears both flags so a dialog can be started again. It starts the pinger before the reset
     * thread so that the ping status is already being refreshed while run queries and waits.
     * Earlier thread references are dropped here, not stopped.
     */
    public void startThread() {
        isResetEnd = false;
        isTimeout = false;
        snmpPingThread = null;
        snmpPingThread = new SnmpPingThread(this);
        snmpPingThread.setParameterObject(po);
        snmpPingThread.start();
        resetThread = null;
        resetThread = new Thread(this);
        resetThread.start();
    }
    /**
     * Raising isResetEnd makes run's loop set the bar to 100 and break on its next tick; interrupt
     * also cuts short a sleep in either thread.
     */
    public void stopThread() {
      isResetEnd = true;
      if(snmpPingThread != null){
        snmpPingThread.interrupt();
        snmpPingThread.setSnmpPingEnd(true);
      }
      snmpPingThread = null;
      if(resetThread != null)
        resetThread.interrupt();
      resetThread = null;
    }
    /**
     * Like stopThread but leaves resetThread alone; run calls this from the reset thread itself,
     * so it ends only the pinger without interrupting the current thread.
     */
    public void stopSnmpPingThread() {
    isResetEnd = true;
    if(snmpPingThread != null){
      snmpPingThread.interrupt();
      snmpPingThread.setSnmpPingEnd(true);
    }
    snmpPingThread = null;
  }
    /**
     * Used for No, for destroy and for OK: stops both threads, then disposes, which also releases
     * a caller blocked in setVisible(true).
     */
    public void stopShowDialog() {
      stopThread();
      dispose();
    }
    /**
     * Same flow as customInit, but it returns true whether confirmed or not; with Yes it returns
     * only after the modal dialog is hidden or disposed.
     */
    public boolean reset() {
        miniDslamUtil.setParameterObject(po);
        initDlg(this);
        int yesNo = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                                  "Are you sure to reset the NE?","Confirm Dialog",
                                                  JOptionPane.YES_NO_OPTION
                                                  );

        if(yesNo == JOptionPane.YES_OPTION) {
            startThread();
            setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            setVisible(true);
        }
        else
            stopShowDialog();

        return true;
    }
    /**
     * Body of the reset thread. It disables OK and shows a busy cursor, checks the community,
     * sends the reset, then waits for the pinger; each return path re-enables OK and restores the
     * cursor.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        logger.debug("Mo: "+ po.getParameter("ManagedObjectName"));
        logger.debug("Host: "+ po.getParameter("HOST"));
        logger.debug("Community: ****");
        // The queried OID is a fixed prefix plus the write community encoded by SNMPUtil.strToOid,
        // so the value read is the one indexed by that community.
        String oids[] = {
            ".1.3.6.1.4.1.3646.1300.100.1.7.1.1.2."+
            SNMPUtil.strToOid(po.getParameter("WRITECOMMUNITY").toString())};
        Object o = null;
        // Defaults to 1, the value treated as read-only, so a query that throws, or a reply that
        // is not an SnmpInt, also ends in the read-only message.
        int status = 1;
        try {
            o = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_SCALAR);
            // A null or SnmpNull reply takes the error branch; getLastErrorCode separates a
            // timeout from a missing community.
            if(o != null && !(o instanceof SnmpNull)){
                status = ((SnmpInt) ((SnmpVar) o)).intValue();
            }else{
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)//Time Out
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Reset Timeout",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Reset Error",
                                        "SNMP community does not exist", 0);
                // Ends only the pinger and unlocks the dialog; the reset is never sent on this
                // path.
                stopSnmpPingThread();
                setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                setBtnState(true);
                setNormalCursor();
                return;
            }

        }catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any value other than 1 lets the reset go ahead.
        if(status==1) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Reset Timeout",
                        "SNMP community is read only.", 0);
            stopSnmpPingThread();
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        SnmpInt resetValue = new SnmpInt(1);
        try {
            // Writes 1 to resetOID; if this throws, the catch below marks a timeout and the wait
            // loop is skipped.
            miniDslamUtil.setValues(resetOID,resetValue,"Reset");
            int backAfterTO = 0;
            // Counts are in ticks of delaytime ms: timeout = 600 * 3 = 1800 ticks of 100 ms, which
            // is 180 seconds.
            int progressTimeout = 600;
            int delaytime = 100;
            int timeout = progressTimeout * 3; //3 minutes
            int j1 = 0;
            int j2 = 0;
            while(j2 <= timeout) {
                // Percent done by ticks: j2 = 900 gives 100*900/1800 = 50.
                j1 = 100 * j2 / timeout;
                if(!isResetEnd) {
                    jProgressBar1.setValue(j1);
                    int strCount = j2;
                    // Shows ticks as seconds with one decimal: j2 = 123 prints 12, then ".", then
                    // 123 - 120 = 3, giving "12.3".
                    jLabel2.setText(new StringBuffer()
                                    .append(String.valueOf( strCount / 10))
                                    .append(".")
                                    .append(String.valueOf(strCount - 10 *
                        (strCount / 10))).toString());
                }
                else {
                    jProgressBar1.setValue(100);
                }
                // Ping success is ignored for the first 100 ticks (about 10 seconds); an earlier
                // success from the pinger does not end the wait.
                if(j2 >= 100 && snmpPingThread.getSnmpPingStatus() == true)
                    isResetEnd = true;
                // isResetEnd can also be raised by stopThread from another thread, which likewise
                // ends the loop as success unless isTimeout was set.
                if(isResetEnd) {
                    jProgressBar1.setValue(100);
                    break;
                }
                else if(j2 == timeout) {
                    // Reached at j2 == 1800 with no ping success counted.
                    isTimeout = true;
                    isResetEnd = true;
                    break;
                }
                try {
                    // j2 advances only after a full sleep; an interrupt breaks out of the loop
                    // instead.
                    Thread.sleep(delaytime);
                    j2++;
                }
                catch(InterruptedException interruptedexception) {
                    break;
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
            isTimeout = true;
        }
        // Shows the failure dialog and text on timeout; otherwise reports success.
        if(isTimeout) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Reset Timeout",
                      "Time out. Maybe device is unreachable after finishing reset. ", 0);
            jLabel1.setText("Reset Failed");
        }
        else
      jLabel1.setText("Reset Success");

        // Restores closing, stops the pinger and hides the dialog, which returns control to the
        // caller blocked in setVisible(true).
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        stopSnmpPingThread();
        setBtnState(true);
        setNormalCursor();
        setVisible(false);
    }
    /**
     * Background pinger. Until isEnd is set or it is interrupted, it pings HOST with
     * WRITECOMMUNITY every 100 ms and stores the latest outcome in snmpPingStatus, which run
     * polls.
     */
    static class SnmpPingThread extends Thread {
        /**
         * Holds the outcome of the latest ping only; a later failure turns it back to false.
         */
        private boolean       snmpPingStatus;
        /**
         * Stop flag set through setSnmpPingEnd; it is checked once per pass, so a ping in progress
         * finishes first.
         */
        private boolean       isEnd;
        public  ParameterObject po;
        private final ResetNEDialog resetNEDialog;

        SnmpPingThread(ResetNEDialog resetNEDialog){
            this.resetNEDialog = resetNEDialog;
            snmpPingStatus = false;
            isEnd          = false;
            po             = null;
        }
        public void setParameterObject(ParameterObject po) {
            this.po = po;
        }
        public boolean getSnmpPingStatus(){
            return snmpPingStatus;
        }
        public void setSnmpPingEnd(boolean isEnd){
            this.isEnd = isEnd;
        }
        public void run(){
            resetNEDialog.logger.debug("SnmpPingThread Start");
            boolean pingSuccess = false;
            try{
                if(po == null)
                    resetNEDialog.logger.debug("Snmp Ping Parameter Object is null");
                while(!isEnd){
                    try{
                        // Each pass builds a new SnmpPing and reads HOST and WRITECOMMUNITY from
                        // po again.
                        pingSuccess = new SnmpPing().snmpping(po.getParameter("HOST").toString(),po.getParameter("WRITECOMMUNITY").toString());
                        if(pingSuccess){
                            resetNEDialog.logger.debug("Snmp Ping Success!");
                            snmpPingStatus = true;
                        }
                        else{
                            resetNEDialog.logger.debug("Snmp Ping Failed!");
                            snmpPingStatus = false;
                        }
                        // An interrupt from stopThread or stopSnmpPingThread during this sleep
                        // ends the loop at once.
                        Thread.sleep(100);
                    }
                    catch(InterruptedException interruptedexception) {
                        break;
                    }
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            resetNEDialog.logger.debug("SnmpPingThread End");
        }
    }
  /**
   * Config results sent by miniDslamUtil to this listener are ignored.
   */
  public void setResult(ConfigResultEvent configresultevent)
  {}

    public void okBtn_actionPerformed(ActionEvent e) {
      // OK is enabled only after run finishes or bails out, so this normally just disposes the
      // finished dialog and clears the thread references.
      stopShowDialog();
      this.dispose();
  }
  void okBtn_keyReleased(KeyEvent e) {
    // Enter on the focused OK button clicks it only while it is enabled, so Enter during a reset
    // does nothing.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
      okBtn.doClick();
  }

}
