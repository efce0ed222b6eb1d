/*
 * Panel that asks a device to reboot over SNMP and tracks the reboot until the device reports back
 * or a timeout expires. A confirmed click on the Reboot button sets the OID in oidList through
 * SNMPUtil, and the outcome arrives in setResult. On success, setResult sets the shared reboot
 * flag and starts a once-a-second RebootTimerTask that advances the progress bar. A powerOn
 * property change or a ColdStart event from either observer ends a pending reboot with a success
 * message, while the timer task ends it with a status message after stepCount ticks. customInit
 * registers this panel with the observers and destroy removes it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

public class RebootScreen extends JPanel implements ParameterChangeListener, CustomInterface,
        ConfigResultListener, PropertyChangeListener, UpdateEvent, UpdateTopoEvent {

    /**
     * Host applet, null when run from main; each SNMPUtil built here receives it.
     */
    private Applet applet = null;
    /**
     * Replaced by setParameterObject and set to null by destroy, after which setProperties no
     * longer forwards anything.
     */
    private ParameterObject po = new ParameterObject();

    private SNMPUtil snmpUtil = null;
    /**
     * When this is null, a failed set leaves the Reboot button disabled; otherwise the card's
     * power state decides.
     */
    private AMADslamCard card;
    private IPDSLAMTopoEventObserver observer = null;
    private EventAPI eventAPI = null;
    private AskeyCommonEventObserver eventObserver = null;
    private TopoAPI topoAPI = null;

    /**
     * True from a successful SNMP set until success or timeout; the success handlers show their
     * dialog only while it is true, and RebootTimerTask clears it on timeout.
     */
    boolean reboot = false;
    private boolean firsttime = true;
    private static final String oidList[] = { ".1.3.6.1.4.1.3646.1300.8.1.6.6.2.0" };

    // reboot process
    int count = 0;
    /**
     * count is the number of timer ticks since the last start, step is the progress added per tick
     * and maxValue is the bar maximum; stepCount = 3000 / 10 = 300 ticks is the timeout, about
     * five minutes at one tick per second.
     */
    int step = 10;
    int maxValue = 3000;
    int stepCount = maxValue / step;
    /**
     * Guards start and stop so the current task is scheduled at most once on the current timer.
     */
    private boolean running = false;

    Timer timer = new Timer();
    private TimerTask task = new RebootTimerTask(this);

    JPanel upPanel = new JPanel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton rebootBtn = new JButton();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    JEditorPane jEditorPane1 = new JEditorPane();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    /**
     * The bar maximum equals maxValue, so 300 steps of 10 fill it.
     */
    JProgressBar jProgressBar1 = new JProgressBar(JProgressBar.HORIZONTAL, maxValue);
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * An exception from jbInit is only printed, which leaves a partly built panel.
     */
    public RebootScreen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Runs the panel alone in a frame with no applet, prepared by SNMPUtil.initForTest.
     */
    public static void main(String[] args) {

        RebootScreen dslamConfigurationBackupScreen = new RebootScreen(null);

        JFrame frame = new JFrame();
        frame.setTitle("NE Configuration Backup File List");
        frame.setSize(576, 380);
        frame.getContentPane().add(dslamConfigurationBackupScreen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        SNMPUtil.initForTest(dslamConfigurationBackupScreen);
        frame.show();

    }

    /**
     * Component initialization
     * 
     * @throws Exception
     */
    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);

        upPanel.setBorder(border1);
        upPanel.setMinimumSize(new Dimension(495, 320));
        upPanel.setPreferredSize(new Dimension(495, 320));
        upPanel.setLayout(borderLayout1);
        rebootBtn.setText("Reboot");
        // Clicks and key events reach this screen through adapter objects that hold a reference to
        // it.
        rebootBtn.addActionListener(new AMA1011RebootScreen_rebootBtn_actionAdapter(this));
        rebootBtn.addKeyListener(new AMA1011RebootScreen_rebootBtn_keyAdapter(this));
        jPanel1.setLayout(new java.awt.BorderLayout());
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
        jEditorPane1.setText("You need to reboot the device for the changed parameters to take effect.");
        jLabel1.setText("Reboot status: ");

        this.add(upPanel);
        jPanel3.setPreferredSize(new Dimension(491, 400));
        upPanel.add(jPanel1, BorderLayout.CENTER);
        upPanel.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(rebootBtn);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
        jPanel3
                .add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(45, 12, 45, 12), 0, 26));
        jPanel4
                .add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(45, 15, 0, 373), 0, 0));
        jPanel4.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(6, 12, 45, 12), 0, 0));

        // Runs last, once every component is in place, so the size, font and listener setup apply
        // to the finished panel.
        paraInit();

    }

    /**
     * Ends the timeout ticks and resets count; calling it when nothing is running does nothing.
     */
    public void stop() {
        if (!running)
            return;

        count = 0;
        running = false;
        timer.cancel();
        // a cancelled timer cannot be reused, so prepare a fresh one for the next reboot
        timer = new Timer();
        // A TimerTask can be scheduled only once, so the task is rebuilt along with the timer.
        task = new RebootTimerTask(this);
    }

    /**
     * Called on each successful set; if the task is already ticking, this only resets count, which
     * restarts the 300-tick window but leaves the bar where it is.
     */
    public void start() {
        if (running) {
            count = 0;
            return;
        }

        running = true;
        // The first tick runs at once, then one follows every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Registers this screen as the SNMP result listener, so the outcome of configure arrives in
     * setResult.
     */
    private void paraInit() {
        this.setPreferredSize(new Dimension(576, 385));
        this.setSize(new Dimension(576, 385));
        this.setBorder(BorderFactory.createEtchedBorder());

        snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
    }

    /**
     * Sends the integer 2 to the OID in oidList under the label RebootConfiguration; success or
     * failure comes back through setResult.
     */
    private void configure() {

        SnmpVar[] snmpVar = { new SnmpInt(2) };
        try {

            snmpUtil.setValues(oidList, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "RebootConfiguration");

        } catch (Exception ex) {
            // An exception means no result will arrive, so the busy cursor and disabled button set
            // by rebootBtn_actionPerformed are undone here.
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

    /**
     * On yes, the button stays disabled until setResult, a powerOn change or a ColdStart event
     * enables it, so a second reboot cannot be sent in the meantime.
     */
    public void rebootBtn_actionPerformed(ActionEvent e) {

        if (JOptionPane.showConfirmDialog(this, "Are you sure that you want to \"Reboot\" system? "
                + "Maybe some parameters configured have not committed to device. ",
                "Confirm Reboot Action", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {

            setBusyCursor();
            rebootBtn.setEnabled(false);
            configure();
        } else {
            rebootBtn.setEnabled(true);
        }
    }

    /**
     * Subscribes to the parameter object so that parameterChanged runs on its changes;
     * setParameterObject calls this.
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

    /**
     * A powerOn value of true finishes a pending reboot and enables the button, and false disables
     * it. Example: the set succeeds, reboot is true, and the device reports powerOn true; the
     * timer stops, a success dialog shows and the bar returns to 0.
     */
    public void propertyChange(PropertyChangeEvent evt) {

        if (evt.getPropertyName().equals("powerOn")) {
            if (((Boolean) evt.getNewValue()).booleanValue()) {
                if (reboot) {
                    stop();
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Reboot succeed!");
                    reboot = false;
                    jProgressBar1.setValue(0);
                    setNormalCursor();
                }
                rebootBtn.setEnabled(true);
            } else {
                if (!((Boolean) evt.getNewValue()).booleanValue()) {
                    rebootBtn.setEnabled(false);
                }

            }

        }

    }

    /**
     * Detaches from the parameter object and from both observers.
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

    /**
     * Any parameter change replaces the SNMP helper; the new one gets the same result listener as
     * the one built in paraInit, and the parameter object that customInit gives it.
     */
    public void parameterChanged(ParameterObject parameterObject) {

        snmpUtil = new SNMPUtil(applet);
        snmpUtil.setConfigResultListener(this);
        snmpUtil.setParameterObject(parameterObject);
    }

    /**
     * Stores the new object and subscribes to it; customInit later hands it to the SNMP helper.
     */
    public void setParameterObject(ParameterObject parameterObject) {

        po = parameterObject;
        initializeParameters();
    }

    public void setProperties(Properties p) {

        if (po != null)
            po.setParameters(p);

    }

    /**
     * Looks up the topology and event APIs and their observer instances only while the fields are
     * still null, then registers this screen on both observers.
     */
    public void customInit(Applet applet2) {

        if (snmpUtil != null) {

            snmpUtil.setParameterObject(po);

        }

        try {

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
                eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
            }
            // Removing first means a repeated customInit does not add this screen a second time.
            eventObserver.removeListener(this);
            eventObserver.addListener(this);

            observer.removeListener(this);
            observer.addListener(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs even when the lookups above threw.
        rebootBtn.setEnabled(true);

    }

    /**
     * On success the reboot is treated as under way and the timeout starts; on failure the result
     * is shown and the busy state is undone.
     */
    public void setResult(ConfigResultEvent evt) {

        if (SNMPUtil.isConfigSuccess(evt)) {
            reboot = true;
            start();
        } else {
            reboot = false;
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), evt);

            // With no card the button stays disabled; otherwise it follows the card's power state.
            if (card != null)
                rebootBtn.setEnabled(card.isPowerOn());
            else
                rebootBtn.setEnabled(false);

            setNormalCursor();
        }
    }

    /**
     * Enter on the focused, enabled button acts like a click; the action handler never reads its
     * event, so null is passed.
     */
    public void rebootBtn_keyPressed(KeyEvent e) {

        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (rebootBtn.hasFocus()) && (rebootBtn.isEnabled())) {
            rebootBtn_actionPerformed(null);
        }

    }

    /**
     * A ColdStart event category ends a pending reboot the same way as a powerOn change, and the
     * button is enabled even when no reboot is pending.
     */
    public void updateEvent(Event event) {

        {
            if ((event.getCategory().equals("ColdStart"))) {
                if (reboot) {
                    stop();
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Reboot succeed!");
                    reboot = false;
                    jProgressBar1.setValue(0);
                    setNormalCursor();
                }

                rebootBtn.setEnabled(true);
            }

        }

    }

    /**
     * Topology updates whose update type is ColdStart get the same handling.
     */
    public void updateEvent(TopoNotificationEvent evt) {

        {

            if ((evt.getUpdateType().equals("ColdStart"))) {
                if (reboot) {
                    stop();
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Reboot succeed!");
                    reboot = false;
                    jProgressBar1.setValue(0);
                    setNormalCursor();
                }
                rebootBtn.setEnabled(true);
            }

        }

    }

    /**
     * Thread-based progress display: 270 one-second steps set the bar to i*10, ending at 2700 of
     * 3000 after about four and a half minutes, then it shows a timeout status and restores the
     * cursor.
     */
    static class ShowRebootStatusThread extends Thread {

        private final RebootScreen screen;

        ShowRebootStatusThread(RebootScreen rebootScreen) {
            screen = rebootScreen;
        }

        public void run() {

            try {
                for (int i = 1; i <= 270; i++) {
                    screen.jProgressBar1.setValue(i * 10);
                    Thread.sleep(1000);
                }

                SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Reboot Status",
                        "Maybe Reboot failed, or can not access device now.", "", 2);
                screen.setNormalCursor();

            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

    }

}
