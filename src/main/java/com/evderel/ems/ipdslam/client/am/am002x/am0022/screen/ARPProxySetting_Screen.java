/*
 * A Swing panel that reads and writes two device settings over SNMP: an administrative state,
 * shown as Enable/Disable radio buttons, and a life time, shown in a spinner. The submit path also
 * sends a third value set to half the life time. customInit hands the parameter object to the
 * SNMPUtil and starts a background thread whose run() queries both OIDs and fills the controls.
 * Submit asks for confirmation and sends a multi-value set; its outcome arrives in setResult,
 * which re-queries the device on success. Refresh and Submit stay disabled while a query or set is
 * pending, and Commit hands the parameter object to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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

public class ARPProxySetting_Screen extends JPanel
 implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Filled by setProperties; customInit passes it to the SNMPUtil and commitBtn_actionPerformed
     * passes it to the CommitDialog, so setProperties has to come first.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; jbInit passes whatever value it holds
     * to the SNMPUtil constructor.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * stopQueryThread only clears this reference, and run() never reads it, so a query already
     * under way still runs to the end.
     */
    private Thread queryThread = null;
    /**
     * Order matters: run() reads element 0 of the reply as the SnmpInt admin state and element 1
     * as the life time, and configure writes these same two OIDs as its first two targets.
     */
    private String[] queryOIDList = new String[] {
                                    ".1.3.6.1.4.1.3646.1300.101.17.1.1.0",
        ".1.3.6.1.4.1.3646.1300.101.17.2.2.0"};

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,
        new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Boot Partition");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border4 = BorderFactory.createEtchedBorder(Color.white,
        new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "ARP Proxy Setting");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    NumberJSpinner jSpinner1 = new NumberJSpinner(20, 20,86400,1,"Life Time");

    JLabel jLabel3 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    
    public ARPProxySetting_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit builds the SNMPUtil from this field.
     */
    public ARPProxySetting_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stand-alone harness with no applet; SNMPUtil.initForTest is called only after the frame is
     * visible.
     */
    public static void main(String[] args) {
        JFrame myFrame = new JFrame();
        myFrame.setTitle("ARP Proxry Setting Test");
        myFrame.setSize(800, 600);
        ARPProxySetting_Screen testScreen = new ARPProxySetting_Screen();
        myFrame.getContentPane().add(testScreen);
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        myFrame.setVisible(true);
        myFrame.show();
        SNMPUtil.initForTest(testScreen);
    }

    /**
     * Each button gets a key adapter, so Enter works, and an action adapter. The method ends by
     * creating the SNMPUtil and registering this panel as its ConfigResultListener, so that set
     * outcomes reach setResult.
     */
    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout2);
        jPanel2.setBorder(border1);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ARPProxySetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new ARPProxySetting_Screen_commitBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new ARPProxySetting_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new ARPProxySetting_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ARPProxySetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ARPProxySetting_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setBorder(border5);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Administrative State:");
        jLabel2.setText("Life Time:");
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        jPanel3.setMinimumSize(new Dimension(400, 300));
        jPanel3.setPreferredSize(new Dimension(400, 300));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jLabel3.setText("* Aging time is a half  of\"Life Time\".");
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
       jSpinner1.setBounds(1, 1, 1, 1);
        this.add(jPanel3,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);
        jPanel1.add(jRadioButton1,
                    new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(50, 52, 51, 0), 0, 0));
        jPanel1.add(jSpinner1,
                    new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH,
                                           new Insets(35, 52, 0, 43), 134, 1));
        jPanel1.add(jRadioButton2,
                    new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(50, 25, 51, 43), 0, 0));
        jPanel1.add(jLabel3,
                    new GridBagConstraints(0, 2, 3, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(34, 19, 42, 66), 109, 5));
        jPanel1.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(50, 19, 0, 0), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(36, 19, 0, 57), 0, 0));
        // Runs after every component has been added, so the font setting covers the whole tree
        // that exists at this point.
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);

        miniDslamUtil.setConfigResultListener(this);
        // The group makes the two radio buttons mutually exclusive, so configure can treat "not
        // Enable" as Disable.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Commit is not touched here, so it stays usable while a query or set is pending.
     */
    public void setBtnState(boolean enable) {
        refreshBtn.setEnabled(enable);
        submitBtn.setEnabled(enable);
    }

    /**
     * Empty, so run() leaves the previous values on screen until new ones arrive.
     */
    public void clearScreen() {
    }

    public void setProperties(Properties p) {
        po.setParameters(p);
    }

    /**
     * The applet argument is ignored; the SNMPUtil keeps the applet given to the constructor. po
     * must already hold the properties before the query starts.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }
    
    /**
     * Runs on queryThread: Refresh and Submit are disabled, then both OIDs are read in one
     * request.
     */
    public void run() {
            setBusyCursor();
            setBtnState(false);
            this.clearScreen();
        try {
            Object value = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
            // On an empty reply, only Refresh is re-enabled before returning, so Submit stays
            // disabled until a query succeeds.
            if (value == null || value instanceof SnmpNull) {
                // error code 22: SNMP request timed out
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            SnmpVar[] result = (SnmpVar[]) value;
            // A value of 1 selects Enable; any other value, for example 2, selects Disable.
            int adminState = ((SnmpInt)result[0]).intValue();
            if(adminState==1)
                jRadioButton1.setSelected(true);
            else
                jRadioButton2.setSelected(true);
            
            // The life time is parsed from the variable's string form. A non-numeric string throws
            // NumberFormatException, which is caught below.
            jSpinner1.setValue(new Integer(result[1].toString()));

        } catch (Exception e) {
            // Any failure while filling the controls, such as a cast error, is only printed;
            // control then falls through to re-enable both buttons.
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
      }
      
    /**
     * Each call creates a new thread. Refresh is disabled while run() executes, so repeated clicks
     * cannot start overlapping queries.
     */
    public void startQueryThread() {
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        queryThread = null;
    }


    /**
     * Any answer other than Yes returns before the buttons or the cursor change.
     */
    public void configure() {
        int ret = JOptionPane.showConfirmDialog(this,
                                                "Are you sure to submit the data?",
                                                "Submit",
                                                JOptionPane.YES_NO_OPTION,
                                                JOptionPane.QUESTION_MESSAGE,
                                                null);
        // Only Yes writes; No, or closing the dialog (CLOSED_OPTION), cancels.
        if (ret != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        // Enable maps to 1; otherwise 2 is sent.
        int adminState = jRadioButton1.isSelected()?1:2;
        // Parses the spinner value through its string form.
        int lifetime = new Integer(jSpinner1.getValue().toString()).intValue();
        // the aging time is half of the life time
        SnmpVar[] values = new SnmpVar[] {
                           new SnmpInt(adminState),
            new SnmpGauge(lifetime),
            new SnmpGauge((lifetime / 2))};        
         // Must stay in step with values: admin state, life time, then the halved value.
         String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.101.17.1.1.0",
                                      ".1.3.6.1.4.1.3646.1300.101.17.2.2.0",
                                      ".1.3.6.1.4.1.3646.1300.101.17.2.1.0"
                                      };
        try {
            // Buttons stay disabled after a normal return; setResult restores them once the
            // outcome is reported to the registered listener. Only a thrown exception restores
            // them here.
            miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "ARP Proxry Setting");
        } catch (Exception ex) {
            setBtnState(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                                String.valueOf(ex.getMessage()), 0);
        }
    }

    /**
     * Re-enables both buttons first. On a timeout Submit is disabled again. On success the cursor
     * stays busy until the follow-up query in run() resets it.
     */
    public void setResult(ConfigResultEvent e) {
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(e);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) { //timeout
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                submitBtn.setEnabled(false);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
            setNormalCursor();
        } else {
            // Re-reading the device after a successful set shows the values it actually holds.
            this.startQueryThread();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // The whole dialog lifecycle (create, set the parameter object, commit, destroy) runs here
        // in sequence.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enter triggers the button only while it is enabled, so keyboard use follows the same enable
     * rules as the mouse.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * Same Enter handling as Refresh. doClick runs submitBtn_actionPerformed, and from there the
     * confirmation dialog.
     */
    void submitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (submitBtn.isEnabled()) {
                submitBtn.doClick();
            }
        }
    }

    /**
     * Same Enter handling. Commit is never disabled by setBtnState, so in practice Enter always
     * fires it.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.isEnabled()) {
                commitBtn.doClick();
            }
        }
    }

}
