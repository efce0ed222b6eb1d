/*
 * A Swing panel that reads one SNMP integer from the device into a spinner and writes the
 * spinner's value back. Refresh runs run() on a new background thread through startQueryThread.
 * Submit calls configure(), which hands the write to SNMPUtil; the outcome comes back through
 * setResult, which on success starts another query so the spinner shows the value the device now
 * holds. The screen shares its ParameterObject with the SNMP helper and the commit dialog.
 * customInit hands that object to the helper and starts the first query, and destroy stops the
 * query thread and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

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

public class MacAging_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Holds the parameters given to setProperties. The same object goes to the SNMP helper in
     * customInit and to each commit dialog, so all three work from one set of values.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    
    /**
     * The thread running the current query. stopQueryThread sets isThreadStop so that a query
     * returning after the stop leaves the spinner untouched.
     */
    private Thread queryThread = null;
    private boolean isThreadStop = false;
    
    /**
     * A single OID, used both to read the spinner value in run and to write it in configure. Its
     * entry at index 0 pairs with the value at index 0 of the write.
     */
    private String[] queryOIDList = {".1.3.6.1.2.1.17.4.2.0"};
    
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1,"MAC Aging Setting");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JPanel jPanel2 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3,"Unicast MAC Aging");
    JLabel jLabel1 = new JLabel();
    NumberJSpinner jSpinner1 = new NumberJSpinner(10,10,1000,1,"Aging Time");
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton commitBtn = new JButton();
    Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"Unicast MAC Aging");
    BorderLayout borderLayout1 = new BorderLayout();
    
    
    public MacAging_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The applet is stored before jbInit runs because jbInit passes it to the SNMP helper. The
     * no-argument constructor leaves it null, so the helper is built with null there.
     */
    public MacAging_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * main
     **/
    public static void main(String[] args) {
        // A stand-alone harness: the screen is built without an applet, shown in a frame, and then
        // given to SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setTitle("MAC Aging Test");
        frame.setSize(600,480);
        MacAging_Screen screen = new MacAging_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
        
        SNMPUtil.initForTest(screen);
    }
    
    /**
     * Builds the components and the SNMP helper.
     * @throws Exception
     */
    private void jbInit() throws Exception{
        // jPanel4 holds the button row at the bottom and jPanel1 in the centre. jPanel1 places the
        // two radio buttons around jPanel2, which puts the label and the spinner side by side.
        setLayout(gridBagLayout3);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout1);
        jRadioButton1.setText("Disable MAC Aging");
        jRadioButton1.addActionListener(new MacAging_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Enable MAC Aging");
        jRadioButton2.addActionListener(new MacAging_Screen_jRadioButton2_actionAdapter(this));
        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout2);
        jLabel1.setText("Aging Time (sec): ");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new MacAging_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new MacAging_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new MacAging_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new MacAging_Screen_submitBtn_actionAdapter(this));
        jPanel3.setBorder(border5);
        jSpinner1.setMinimumSize(new Dimension(200, 22));
        jSpinner1.setPreferredSize(new Dimension(200, 22));
        jPanel4.setBorder(border1);
        jPanel4.setMinimumSize(new Dimension(457, 340));
        jPanel4.setPreferredSize(new Dimension(457, 340));
        jPanel4.setLayout(borderLayout2);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new MacAging_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new MacAging_Screen_commitBtn_actionAdapter(this));
        
        jPanel3.add(refreshBtn);
        jPanel3.add(submitBtn);
        jPanel3.add(commitBtn);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
        jPanel2.add(jSpinner1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 30, 0, 15), 0, 0));
        jPanel4.add(jPanel3, BorderLayout.SOUTH);
        this.add(jPanel4,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jRadioButton1, BorderLayout.NORTH);
        jPanel1.add(jRadioButton2, BorderLayout.WEST);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        
        UIUtil.setAllComponentFont(this);
        
        // The helper is created last and registers this screen as its config result listener,
        // which is how setResult receives the outcome of the write started in configure.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    
    
    
    /**
     * setBusyCursor
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }
    
    
    
    /**
     * setNormalCursor
     */      
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * setBtnState
     * @param state boolean
     */
    public void setBtnState(boolean state) {
        // Only refresh and submit are toggled, so commit stays usable while a query or a write is
        // in progress.
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
    }
    
    /**
     * clearScreen
     */
    public void clearScreen() {
    }
    
    /**
     * setProperties
     * @param prop Properties
     */
    public void setProperties(Properties prop) {
        po.setParameters(prop);
    }
    
    

    /**
     * customInit
     *
     * @param applet Applet
     */
    public void customInit(Applet applet) {
        // The radio buttons are hidden, so in normal use they never change the spinner's enabled
        // state. The parameters are then passed to the helper before the first query starts.
        jRadioButton1.setVisible(false);
        jRadioButton2.setVisible(false);
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }
    
    /**
     * destroy
     */
    public void destroy() {
        // Listeners are removed and the query thread is flagged to stop before the helper's
        // resources are released.
        RemoveListener.removeAllListener(this);
        
        stopQueryThread();
        
        miniDslamUtil.releaseResources();
        
    }
    
    
    
    /**
     * startQueryThread
     */
    public void startQueryThread() {
        // The flag is cleared and a new thread is created and started on every call, whether from
        // customInit, refresh or a successful write.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    
    
    
    /**
     * stopQueryThread
     */
    public void stopQueryThread() {
        // The flag is set before the interrupt. run checks it only after queryValues returns, so a
        // late reply is dropped even if the interrupt does not end the query.
        isThreadStop = true;
        if (queryThread != null) queryThread.interrupt();
        queryThread = null;
    }
    
    
    /**
     * run
     */
    public void run() {
        // Runs on the query thread. The buttons are disabled for the whole query; on success or on
        // an exception they are re-enabled and the cursor is reset at the end.
        this.setBusyCursor();
        this.setBtnState(false);
        this.clearScreen();
        
        try {
            Object result = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
            
            if (isThreadStop) return;
            
            // A null or SnmpNull result means the query failed. Only refresh is re-enabled so the
            // user can retry, while submit stays disabled.
            if (result == null || (result instanceof SnmpNull)) {
                
                // 22 is the timeout error code
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                return ;
                
            }
            
            // With one OID the result holds one value, read as an integer. For example, a reply of
            // 300 sets the spinner to 300.
            SnmpVar[] sv = (SnmpVar[]) result;
            int agingStatus = ((SnmpInt)sv[0]).intValue();
            jSpinner1.getModel().setValue(new Integer(agingStatus));
        }
        catch (Exception e) {
            // Any exception, such as a reply that is not an SnmpInt, is printed and then falls
            // through to re-enable the buttons.
            e.printStackTrace();
        }
        // *** Finished, reset the cursor
        setBtnState(true);
        setNormalCursor();
    }
    
    
    
    /**
     * configure
     */
    public void configure() {
        // Any answer but Yes, including closing the dialog, returns without touching the buttons
        // or the cursor.
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to submit the data?", "Submit",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
            return;
        }
        
        setBusyCursor();
        setBtnState(false);
        
        int state = jRadioButton2.isSelected() ? 1 : 2;
        // The spinner value is unboxed to an int and wrapped as the SnmpInt written to the OID at
        // the same index. For example, 300 becomes SnmpInt(300).
        int agingTime = (Integer)jSpinner1.getModel().getValue();
        SnmpVar[] value = new SnmpVar[]{new SnmpInt(agingTime)};
        try {
            // When this call does not throw, the buttons and cursor stay as set above; resetting
            // them is left to setResult and to the query it starts.
            miniDslamUtil.setValues(queryOIDList, value, SNMPUtil.SET_MULTIPLE_VALUE, "MACandIGMPConfiguration");
        }catch (Exception x) {
            // When the write throws, the error is shown, the buttons are re-enabled and the cursor is reset.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", x.toString(), JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }
    }
    
    
    /**
     * setResult
     * @param e ConfigResultEvent
     */
    public void setResult(ConfigResultEvent e) {
        // The buttons are re-enabled first on every outcome. On success the cursor is reset by the
        // query that follows; on failure it is reset at the end of this method.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(e);
        
        if (SNMPUtil.isConfigSuccess(result)) {
            startQueryThread(); // *** Call the refresh button
        }
        else {
            // After a timeout, submit is disabled again and only refresh stays usable, as after a
            // failed query in run.
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                submitBtn.setEnabled(false);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
            
            setNormalCursor();
        }
    }
    
    
    public void refreshBtn_actionPerformed (ActionEvent e) {
        startQueryThread();
    }
    
    public void submitBtn_actionPerformed (ActionEvent e) {
        configure();
    }
    
    /**
     * The two radio buttons tie the spinner's enabled state to the chosen option: disabling aging
     * greys it out and enabling aging restores it.
     */
    public void jRadioButton1_actionPerformed(ActionEvent e) {
        jSpinner1.setEnabled(false);
    }
    
    public void jRadioButton2_actionPerformed(ActionEvent e) {
        jSpinner1.setEnabled(true);
    }
    
    public void commitBtn_actionPerformed(ActionEvent e) {
        // A new dialog is made on each click, given the same parameter object, used once and
        // destroyed.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
        dlg = null;
    }
    
    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter triggers the same action as a mouse click, but only while the button is enabled,
        // so a disabled button ignores it.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }
    
    void submitBtn_keyReleased(KeyEvent e) {
        // The same Enter rule as refresh, applied to submit.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled()) {
            submitBtn.doClick();
        }
    }
    
    void commitBtn_keyReleased (KeyEvent e) {
        // The same Enter rule, applied to commit.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }
    
}
