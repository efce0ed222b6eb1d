/*
 * Shows one SNMP scalar as an Enable/Disable radio pair and writes it back to the device.
 * customInit hands the stored parameters to the SNMP helper and starts a background thread whose
 * run method reads the scalar and selects a radio button. Submit asks for confirmation and writes
 * 1 or 2 through the helper, which reports the outcome to setResult because this panel is its
 * config result listener. A successful write starts another query, so the radios show the value
 * the device now holds. Commit hands the same parameters to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Broadcat Settings
 * Panel
 * 1. BroadCast
 *    Query OID: .1.3.6.1.4.1.3646.1300.101.7.5.1.0
 *
 **/
public class DHCPBroadcastSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{
    /**
     * Filled by setProperties and shared with the SNMP helper in customInit and with CommitDialog
     * on commit, so setProperties has to run before customInit for queries to use the intended
     * parameters.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;

    /**
     * Built in jbInit with this panel as its config result listener; queries return values
     * directly, while writes report back through setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds the most recent thread made by startQueryThread; each refresh or successful write
     * creates a fresh thread rather than reusing this one.
     */
    private Thread queryThread = null;

    //Panel
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Boot Partition");
    JLabel jLabel1 = new JLabel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"ARP Proxy Setting");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    ButtonGroup buttonGroup1=new ButtonGroup();
    XYLayout xYLayout1 = new XYLayout();
    Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"ARP Broadcast Control Setting");
    Border border8 = BorderFactory.createEtchedBorder(Color.white,Color.blue);
    Border border9 = new TitledBorder(border8,"ARP Broadcast Control Setting");
    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,Color.blue);
    Border border11 = new TitledBorder(border10,"ARP Broadcast Control Setting");
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(226, 226, 226));
    Border border13 = new TitledBorder(border12,"ARP Broadcast Control Setting");
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14,"ARP Broadcast Control Setting");
    Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border17 = new TitledBorder(border16,"ARP Broadcast Control Setting");
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border19 = new TitledBorder(border18,"DHCP Broadcast Control Setting");

    /**Construct the panel*/
    public DHCPBroadcastSetting_Screen() {
        try {
            jbInit();
        }catch(Exception e) {
            // A failure in jbInit is only printed, so construction still returns a panel that may
            // be only partly built.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so jbInit can give it to SNMPUtil and commitBtn_actionPerformed can give it
     * to CommitDialog.
     */
    public DHCPBroadcastSetting_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**Main method*/
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("ARP Broadcast Control Setting Test");
        f.setSize(800,600);
        DHCPBroadcastSetting_Screen panel = new DHCPBroadcastSetting_Screen();
        f.getContentPane().add(panel);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();

        SNMPUtil.initForTest(panel);
    }

    /**
     * Each button gets a key adapter, so Enter clicks it, and an action adapter that calls the
     * matching handler. jPanel1 places its label and radios at fixed XY positions, jPanel3 puts
     * jPanel1 in the centre above the button bar, and the outer GridBag centres jPanel3 at 400x300
     * without stretching it.
     */
    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout2);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new DHCPBroadcastSetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new DHCPBroadcastSetting_Screen_commitBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new DHCPBroadcastSetting_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new DHCPBroadcastSetting_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new DHCPBroadcastSetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new DHCPBroadcastSetting_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setLayout(xYLayout1);
        jLabel1.setText("Administrative State:");
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        jPanel3.setMinimumSize(new Dimension(400, 300));
        jPanel3.setPreferredSize(new Dimension(400, 300));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jPanel1.setBorder(border19);
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);

        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Registering here is what routes every setValues outcome to setResult.
        miniDslamUtil.setConfigResultListener(this);
        // The group keeps the two radios mutually exclusive, but neither is selected until a query
        // succeeds; if Submit is pressed before that, configure sends 2, because jRadioButton1 is
        // not selected.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel1.add(jLabel1,  new XYConstraints(23, 103, -1, -1));
        jPanel1.add(jRadioButton1, new XYConstraints(182, 99, -1, -1));
        jPanel1.add(jRadioButton2, new XYConstraints(272, 99, -1, -1));
        this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }


    //Begin My Function
    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Only refresh and submit are toggled, so commit stays usable while a query or write is
     * running.
     */
    public void setBtnState(boolean state){
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
    }

    public void clearScreen(){
        //no need to clear
    }
    //End My Function

    /**CustomInterface Interface**/
    /**setProperties*/
    public void setProperties(Properties p) {
        // The parameters are only stored here; they reach the SNMP helper later in customInit.
        po.setParameters(p);
    }

    /**Snmp Thread Functions*/
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * Each call starts a new thread on this panel's run, so two quick refreshes can query at the
     * same time.
     */
    public void startQueryThread() {
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        queryThread = null;
    }

    /**
     * Thread Function
     **/
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try {
            // A single scalar read; a null or SnmpNull result means the read failed and the
            // helper's last error explains why.
            Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.7.5.1.0",
                    SNMPUtil.QUERY_TYPE_SCALAR);
            if (obj == null || obj instanceof SnmpNull) {
                // The helper's error code separates a timeout, which gets a fixed hint about
                // reachability or a read-only community, from other errors, which show the
                // helper's own message.
                int errorCode = miniDslamUtil.getLastErrorCode();
                // 22: request timed out
                if (errorCode == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                // On failure only refresh comes back so the user can retry; submit stays disabled
                // until a later query succeeds and reaches setBtnState(true).
                refreshBtn.setEnabled(true);

                return;
            }

            SnmpVar var = (SnmpVar) obj;
            // The value must be an SnmpInt: 1 selects Enable, and any other integer, such as 2 or
            // 0, selects Disable. A non-integer value throws, the exception is printed below, and
            // the buttons and cursor are still restored.
            int result = ((SnmpInt) var).intValue();
            if (result == 1) jRadioButton1.setSelected(true);
            else jRadioButton2.setSelected(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Runs only after the user confirms; the write's outcome arrives later in setResult, which is
     * what re-enables the buttons.
     */
    public void configure(){
        int answer = JOptionPane.showConfirmDialog(this,
                "Are you sure to submit the data?",
                "Submit", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null);
        // Any answer other than YES_OPTION, including closing the dialog, cancels the submit.
        if (answer != JOptionPane.YES_OPTION)
            return;
        setBusyCursor();
        setBtnState(false);
        // Encodes Enable as 1 and Disable as 2, the reverse of how run decodes the value.
        int value = 0;
        if(jRadioButton1.isSelected()) value = 1;
        else value = 2;
        try {
            // The last argument is a text label passed along with the write.
            miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.101.7.5.1.0",
                    new SnmpInt(value), "DHCP Broadcast Control Setting");
        } catch (Exception e) {
            setNormalCursor();
        }
    }

    /**
     * Re-enables the buttons first. On success it starts a new query, which reads the value back
     * and resets the cursor. On a timeout it disables submit again so only refresh is left; any
     * other failure shows the per-variable result.
     */
    public void setResult(ConfigResultEvent event) {
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(result)) {
            startQueryThread();
        } else {
            if (SNMPUtil.isTimeOut(result)){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                submitBtn.setEnabled(false);
            }
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            setNormalCursor();
        }
    }

    /**
     * Enter only triggers doClick when the button is enabled, so the keyboard cannot get past
     * setBtnState.
     */
    void refreshBtn_keyReleased(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            if(refreshBtn.isEnabled()) refreshBtn.doClick();
        }
    }
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Same Enter handling for submit, so a disabled submit ignores the key.
     */
    void submitBtn_keyReleased(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            if(submitBtn.isEnabled()) submitBtn.doClick();
        }
    }
    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    /**
     * Same Enter handling for commit; commit is never disabled by setBtnState.
     */
    void commitBtn_keyReleased(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            if(commitBtn.isEnabled()) commitBtn.doClick();
        }
    }
    /**
     * Builds a CommitDialog on the enclosing frame with the shared parameters, runs commit, and
     * then destroys it; this does not touch the buttons or cursor.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }
}
