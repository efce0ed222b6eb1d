/*
 * Shows a modal dialog that asks the user to confirm, then resets a network element over SNMP and
 * waits for the element to answer again. When the user confirms, startThread launches two threads.
 * SnmpPingThread pings the host over and over and keeps the latest result. A worker running run()
 * first reads a value keyed by the write community, where a reply of 1 is reported as read only.
 * It then sends the reset set and ticks a progress bar every 100 ms for up to 180 seconds, until
 * the ping thread reports success. The threads share isResetEnd, isTimeout and the ping thread's
 * status and end flags, so HOST and WRITECOMMUNITY must be in po before customInit or reset runs.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

public class ResetNEDialog extends JDialog implements CustomInterface,Runnable , ConfigResultListener {
    private Logger logger =AskeyLogger.getLogger(this.getClass().getName());
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * startThread creates both threads fresh and the stop methods set them to null, so a finished
     * Thread object, which Java cannot restart, is never reused.
     */
    private Thread resetThread = null;
    private SnmpPingThread snmpPingThread = null;
    Properties props = null;
    /**
     * run() writes the integer 1 to this object to trigger the reset.
     */
    private String resetOID = new String(".1.3.6.1.4.1.3646.1300.101.1.14.0");
    /**
     * Shared stop flag. run() sets it on a ping success or when the wait ends, and stopThread and
     * stopSnmpPingThread also set it. It is read on each tick of the wait loop and cleared only in
     * startThread.
     */
    private boolean isResetEnd = false;
    /**
     * True when the wait loop ran the full three minutes without a successful ping, or when the
     * reset set failed; selects the failure message.
     */
    private boolean isTimeout = false;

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
     * Creates new form ResetNEDialog
     */
    public ResetNEDialog(Frame frame, String title, boolean modal) {
        super(frame,title,modal);
        try{
            // Disposing on close is the idle setting; customInit and reset switch to
            // DO_NOTHING_ON_CLOSE while a reset runs, and run() puts this setting back on every
            // exit path.
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            // Any exception from building the UI is printed here, so the constructor never throws.
            jbInit();
            this.pack();
        }catch(Exception ex){ex.printStackTrace();}
    }

    public ResetNEDialog() {
        // Every constructor delegates with modal set to false; initDlg makes the dialog modal
        // later, just before it is shown.
        this(new Frame(), "ResetNEDialog",false);
    }

    public ResetNEDialog(Applet applet){
        this(new Frame(),"ResetNEDialog",false);
        this.applet = applet;
    }

    public ResetNEDialog(Frame frame) {
        this(frame,"ResetNEDialog", false);
    }

    public ResetNEDialog(Frame frame,Applet applet) {
        this(frame,"ResetNEDialog", false);
        this.applet = applet;
    }

    public static void main(String args[]) {
        ResetNEDialog dialog = new ResetNEDialog();
        dialog.pack();
        dialog.setSize(400,300);
        SNMPUtil.initForTest(dialog);

    }


    private void jbInit() throws Exception{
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
        // jLabel2 shows the elapsed seconds with one decimal, starting from 0.0.
        jLabel2.setText("0.0");
        jPanel1.setBorder(border1);
        getContentPane().add(panel1);
        panel1.add(jPanel1,java.awt.BorderLayout.CENTER);
        panel1.add(jPanel2,java.awt.BorderLayout.SOUTH);
        jPanel2.add(okBtn);
        jPanel1.add(jProgressBar1,new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
        jPanel1.add(jLabel1,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
        jPanel1.add(jLabel2,new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 20), 0, 0));
        setVisible(false);
        UIUtil.setAllComponentFont(panel1);
        // The SNMPUtil is created here with no ParameterObject; customInit and reset push po into
        // it before any query is made.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Makes dlg modal, fixes its size at 400x300 and centers it. On a 1920x1080 screen the origin
     * is (960-200, 540-150) = (760, 390). Because of the modal flag, the later setVisible(true)
     * blocks its caller.
     */
    public void initDlg(JDialog dlg){
        dlg.setModal(true);
        dlg.setTitle("Reseting...");
        dlg.pack();
        dlg.setSize(400,300);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        dlg.setLocation(new Point((screenSize.width/2)-(dlg.getSize().width/2),(screenSize.height/2)-(dlg.getSize().height/2)));
    }

    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean enable){
    	okBtn.setEnabled(enable);
    }

    /**
     * Copies the properties into the current po, so a later setParameterObject call replaces these
     * values; run() reads HOST and WRITECOMMUNITY from it.
     */
    public void setProperties(Properties props){
        this.po.setParameters(props);
        this.props = props;
    }

    // implemented from CustomInterface
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
		initDlg(this);
		// showConfirmDialog returns 0 (YES_OPTION) only for Yes. No, or closing the confirm box,
		// disposes this dialog without touching the device.
		if (JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to reset the NE?", "Confirm Dialog", JOptionPane.YES_NO_OPTION) != 0) {
			stopShowDialog();
		} else {
			// The threads must start before setVisible(true), because the modal dialog blocks that
			// call until run() hides the dialog or it is disposed.
			startThread();
			// Closing the window is ignored while the reset runs.
			this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			this.setVisible(true);
		}
    }

    // implemented from CustomInterface
    public void destroy() {
        stopShowDialog();
    }

	public void setParameterObject(ParameterObject po){
        this.po = po;
	}

    public void startThread(){

        // Both flags are cleared so that a second run starts from a clean state. The ping thread
        // starts first, so it is already pinging when the worker sends the reset.
        isResetEnd = false;
        isTimeout = false;

        snmpPingThread = null;
        snmpPingThread = new SnmpPingThread(this);
        snmpPingThread.setParameterObject(this.po);
        snmpPingThread.start();

        resetThread = null;
        resetThread = new Thread(this);
        resetThread.start();
    }

    /**
     * Ends both threads. The interrupt breaks the ping thread's sleep, and its end flag stops the
     * loop if the interrupt lands during a ping. Interrupting the worker makes its sleep throw,
     * which breaks the wait loop.
     */
    public void stopThread(){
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
     * Ends only the ping thread. run() calls this from the worker thread on every exit path, so
     * the worker is not interrupted.
     */
    public void stopSnmpPingThread(){
        isResetEnd = true;
        if(snmpPingThread != null){
            snmpPingThread.interrupt();
            snmpPingThread.setSnmpPingEnd(true);
        }
        snmpPingThread = null;
    }

	public void stopShowDialog(){
        stopThread();
		this.dispose();
	}

    /**
     * Runs the same confirm-and-start flow as customInit. It returns true in both branches, only
     * after the modal dialog has been hidden or disposed.
     */
    public boolean reset() {
        miniDslamUtil.setParameterObject(po);
		initDlg(this);
		if (JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to reset the NE?", "Confirm Dialog", JOptionPane.YES_NO_OPTION) != 0) {
			stopShowDialog();
		} else {
			startThread();
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            this.setVisible(true);
		}
        return true;
    }

    public void run(){

        setBusyCursor();
        // The OK button stays disabled until one of the exit paths below turns it back on.
        setBtnState(false);

        logger.debug("Mo: "+po.getParameter("ManagedObjectName"));
        logger.debug("Host: "+po.getParameter("HOST"));
        logger.debug("Community: "+po.getParameter("WRITECOMMUNITY"));


        String oidArr[] = new String[1];
        // The write community, converted by SNMPUtil.strToOid, is appended to the base OID. A
        // scalar read of that one object decides whether the reset may go ahead.
        oidArr[0] = ".1.3.6.1.4.1.3646.1300.101.1.7.1.1.2."+SNMPUtil.strToOid(po.getParameter("WRITECOMMUNITY").toString());
        // The status starts at 1, so a failed query or a non-integer reply, whose exception is
        // only printed below, takes the read-only branch.
        int reset_status = 1;
        try {
            Object snmpObj = miniDslamUtil.queryValues(oidArr,SNMPUtil.QUERY_TYPE_SCALAR);
            if(snmpObj == null || snmpObj instanceof SnmpNull ){
                // A null or SnmpNull reply is split by the last error code: a timeout gets the
                // unreachable message, and any other code gets the missing-community message.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    // timeout
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Reset Timeout","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else{
                    // not exist
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Reset Error","SNMP community does not exist",0);
                }
                // On this early exit the dialog stays visible with its message, and the re-enabled
                // OK button is how the user closes it.
                stopSnmpPingThread();
                this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                setBtnState(true);
                setNormalCursor();
                return;
            }else{
                reset_status = ((SnmpInt)((SnmpVar)snmpObj)).intValue();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only a value other than 1 lets the reset go ahead.
        if(reset_status == 1){
  			SNMPUtil.showStatus(UIUtil.getWindow(this),"Reset Timeout","SNMP community is read only.",0);

            stopSnmpPingThread();
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        SnmpInt resetValue = new SnmpInt(1);
        try {
            miniDslamUtil.setValues(resetOID,resetValue,"Reset");

            int count =0;
            int delay =100;
            // The loop counts 100 ms ticks, and 3*60*10 = 1800 ticks make 180 seconds.
            int waittime = 3*60*10;
            int wait_seconds = 0;
            int percent_seconds = 0;
            while( wait_seconds <= waittime){
                // Integer percent of the wait: tick 900 gives 100*900/1800 = 50.
                percent_seconds = (100 * wait_seconds) / waittime;

                if(isResetEnd)
                    jProgressBar1.setValue(100);
                else {
                    jProgressBar1.setValue(percent_seconds);
                    // Turns ticks into seconds with one decimal: tick 905 gives 905/10 = 90 and
                    // 905-900 = 5, so the label reads 90.5.
                    jLabel2.setText(String.valueOf(wait_seconds/10)+"."+String.valueOf((wait_seconds -(wait_seconds/10)*10 )));
                }

                // Pings count only from tick 100 (10 s) on; otherwise a success the ping thread
                // recorded before the reset took effect would end the wait at once.
                if(wait_seconds >= 100 && snmpPingThread.getSnmpPingStatus())
                    isResetEnd = true;

                if(isResetEnd){
                    jProgressBar1.setValue(100);
                    break;
                }

                // Because the loop condition is <=, ticks 0 through 1800 are all checked, and
                // reaching 1800 without a ping success is treated as a timeout.
                if(wait_seconds == waittime){
                    isTimeout = true;
                    isResetEnd = true;
                    break;
                }

                try {
                    Thread.sleep(delay); //100 milliseconds
                    wait_seconds++;
                } catch (InterruptedException ie) {
                    // An interrupt, such as one from stopThread, leaves the loop with isTimeout
                    // unchanged.
                    break;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // An exception from the reset set, or from anything else in the wait, selects the
            // failure message.
            isTimeout = true;
        }

        if(isTimeout){
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Reset Timeout","Time out. Maybe device is unreachable after finishing reset. ",0);
            jLabel1.setText("Reset Failed");
        }else{
            jLabel1.setText("Reset Success");
        }

        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        stopSnmpPingThread();
        setBtnState(true);
        setNormalCursor();
        // Hiding the dialog releases the blocked setVisible(true) in customInit or reset.
        this.setVisible(false);
    }

    public void setResult(ConfigResultEvent event) {
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        // Stops both threads and closes the dialog; the button is enabled only after run() has
        // finished.
        this.stopShowDialog();
        this.dispose();
    }

    void okBtn_keyReleased(KeyEvent e) {
        // Enter acts only while the button is enabled, so it cannot close the dialog during a
        // reset.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
            okBtn.doClick();
    }


    /**
     * Pings HOST with WRITECOMMUNITY about every 100 ms and keeps only the latest result, so
     * getSnmpPingStatus reflects the most recent attempt rather than any earlier success.
     */
    static class SnmpPingThread extends Thread{
        private boolean snmpPingStatus = false;
        private boolean isEnd = false;
        public ParameterObject po = null;
        private final ResetNEDialog owner;
        SnmpPingThread(ResetNEDialog owner){
            this.owner = owner;
        }
        public void setParameterObject(ParameterObject po){
            this.po = po;
        }

        public boolean getSnmpPingStatus(){
            return snmpPingStatus;
        }

        public void setSnmpPingEnd(boolean flag){
            isEnd = flag;
        }

        public void run(){
                owner.logger.debug("SnmpPingThread Start");
                try{
                        // A null po is only logged. The first getParameter below then throws
                        // NullPointerException, the outer catch prints it, and the thread ends
                        // with its status still false.
                        if(po == null) owner.logger.debug("Snmp Ping Parameter Object is null");

                        while(isEnd == false){
                            try{
                                // A new SnmpPing object is built for each attempt.
                                SnmpPing snmpPing = new SnmpPing();
                                if(snmpPing.snmpping(po.getParameter("HOST").toString(),po.getParameter("WRITECOMMUNITY").toString())){
                                    owner.logger.debug("Snmp Ping Success!");
                                     snmpPingStatus = true;
                                }else{
                                    owner.logger.debug("Snmp Ping Failed!");
                                    snmpPingStatus = false;
                                }
                                Thread.sleep(100);
                            }catch(InterruptedException ie){
                                // An interrupt during the sleep ends the loop; setSnmpPingEnd
                                // covers an interrupt that arrives during a ping.
                                break;
                            }
                        }
                }catch(Exception e){ e.printStackTrace(); }
                owner.logger.debug("SnmpPingThread End");
         }
    }
}
