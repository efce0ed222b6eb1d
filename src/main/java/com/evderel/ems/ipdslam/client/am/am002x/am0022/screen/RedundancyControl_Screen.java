/*
 * Swing panel that reads two values from the device over SNMP on a background thread and writes
 * them back, or sends a one-off sync write. customInit hands the stored properties to the
 * SNMPUtil, sets default widget values and starts the query thread, whose run() fills the radio
 * buttons and spinner. OK sends both values through config() and Sync Now sends one value through
 * syncNow(). Both disable the buttons and wait for SNMPUtil to call setResult, which re-enables
 * them, reports failures and re-queries on success. The sync flag ties a syncNow write to its
 * completion dialog in setResult.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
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

public class RedundancyControl_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{

    /**
     * Set by stopQueryThread and cleared by startQueryThread; run() checks it only once, before it
     * issues the query.
     */
    boolean isThreadStop = false;
    /**
     * Filled by setProperties; customInit gives this same object to miniDslamUtil.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; jbInit passes it to the SNMPUtil
     * constructor.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Replaced with a new thread on each startQueryThread call; stopQueryThread interrupts it and
     * sets it to null.
     */
    private Thread queryThread = null;
    /**
     * True from the start of syncNow until setResult handles the result or setValues throws, so
     * the completion dialog follows only a sync write.
     */
    private boolean sync = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0,
        Color.white, new Color(148, 145, 140));
    JButton syncBtn = new JButton();
    JButton okBtn = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    NumberJSpinner jSpinner1 = new NumberJSpinner(300, 30, 3600, 1, "Period");
    /**
     * Groups the Enable and Disable radio buttons so that selecting one deselects the other.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Leaves applet null; an exception from jbInit is printed and the panel is left as far as it
     * got.
     */
    public RedundancyControl_Screen()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public RedundancyControl_Screen(Applet applet)
    {
        try
        {
            this.applet = applet;
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the widgets and also creates the SNMPUtil with this panel as its config result
     * listener, which is how setResult receives write outcomes.
     */
    private void jbInit()
        throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout2);
        syncBtn.setText("Sync Now");
        syncBtn.addKeyListener(new
            RedundancyControl_Screen_syncBtn_keyAdapter(this));
        syncBtn.addActionListener(new
            RedundancyControl_Screen_syncBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new
            RedundancyControl_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new
            RedundancyControl_Screen_okBtn_actionAdapter(this));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jLabel1.setText("Admin Status: ");
        jLabel2.setText("Period (sec): ");
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(syncBtn);
        jPanel2.add(okBtn);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        this.add(jPanel1, BorderLayout.CENTER);
        // Column 0 holds the two labels in rows 0 and 1, the radio buttons start in row 0 of
        // columns 1 and 2, and the spinner spans columns 1 and 2 of row 1 and takes the extra
        // width.
        jPanel3.add(jRadioButton2,
                    new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(40, 15, 106, 7), 14, 0));
        jPanel3.add(jLabel2,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(51, 16, 45, 6), 0, -3));
        jPanel3.add(jRadioButton1,
                    new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(40, 15, 106, 0), 0, 0));
        jPanel3.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(40, 16, 0, 0), 0, 0));
        jPanel3.add(jSpinner1,
                    new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(46, 15, 45, 27), 102,
                                           2));
        jPanel1.add(jPanel3,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(36, 58, 38, 54), 0, 4));
        // Uses whatever applet was passed in, so a panel built with the no-argument constructor
        // gives the util a null applet.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

        // Runs last so the font reaches every component added above.
        UIUtil.setAllComponentFont(this);
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setProperties(Properties p)
    {
        po.setParameters(p);
    }

    /**
     * Disable and 300 are shown until the background query replaces them, and they stay if the
     * query fails.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        jRadioButton2.setSelected(true);
        jSpinner1.setValue(new Integer(300));
        startQueryThread();
    }

    public void destroy()
    {
        stopQueryThread();
    }

    /**
     * Always starts a new thread and does not stop one that is already running.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Only interrupts; a run() already past its isThreadStop check goes on with its query.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if (this.queryThread != null)
            this.queryThread.interrupt();
        this.queryThread = null;
    }

    /* -------------------------
       Method: run()
       Purpose: Query the Status for AM0022
       Description: Query the Redundancy control (adminStatus and syncPeriod)
       -------------------------- */
    public void run()
    {
        // Buttons stay disabled during the query, so OK and Sync Now cannot start a write while
        // values are still being read.
        setBusyCursor();
        setBtnState(false);

        String[] oidArr = {".1.3.6.1.4.1.3646.1300.101.1.16.4.1.0",
            ".1.3.6.1.4.1.3646.1300.101.1.16.4.2.0"};
        Object valObj = null;

        try
        {
            if (isThreadStop)
            {
                return;
            }
            // One request for both OIDs; failure comes back as null or SnmpNull, otherwise the
            // code reads the result as an SnmpVar array indexed like oidArr.
            valObj = this.miniDslamUtil.queryValues(oidArr, SNMPUtil.QUERY_TYPE_MULTI);
            if ( (valObj == null) || (valObj instanceof SnmpNull))
            {
                // A timeout gets a fixed message; any other error shows the util's last error
                // string.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                else
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                // Restored here because the return skips the restore at the end of the method.
                setBtnState(true);
                setNormalCursor();
                return;
            }

            SnmpVar[] vars = (SnmpVar[]) valObj;
            // A first value of "1" selects Enable and "2" selects Disable; any other value, for
            // example "3", leaves the current selection.
            if (vars[0].toString().equals("1"))
                this.jRadioButton1.setSelected(true);
            else if (vars[0].toString().equals("2"))
                this.jRadioButton2.setSelected(true);

            // The second value becomes the spinner period; a non-numeric string throws
            // NumberFormatException, which the catch below handles, leaving the spinner unchanged.
            this.jSpinner1.setValue(new Integer(vars[1].toString()));
        }
        catch (Exception ex)
        {
            // Any failure here, such as a bad cast or a short array, is printed and falls through
            // to restore the buttons and cursor.
            ex.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    public void setBtnState(boolean b)
    {
        okBtn.setEnabled(b);
        syncBtn.setEnabled(b);
    }

    /**
     * Called through ConfigResultListener after a config() or syncNow() write. Buttons are
     * re-enabled first, so they come back even when the result is a failure. On success,
     * startQueryThread re-reads the device, and that thread disables the buttons again while it
     * runs.
     */
    public void setResult(ConfigResultEvent e)
    {
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(e);

        if (!SNMPUtil.isConfigSuccess(result))
        {
            if (SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            }
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
        else
            startQueryThread();

        if (sync)
        {
            // This dialog appears only when the sync write succeeded; the flag is cleared either
            // way. The -1 and 1 arguments are the JOptionPane constants
            // DEFAULT_OPTION and INFORMATION_MESSAGE.
            if (SNMPUtil.isConfigSuccess(result))
                JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Complete synchornizing configuration.",
                                              "Redundancy Control",
                                              -1,
                                              1);
            sync = false;
        }
        setNormalCursor();
    }

    /**
     * Standalone harness: it uses the no-argument constructor, so applet is null, then lets
     * SNMPUtil.initForTest prepare the panel.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("DHCP Setting");
        frame.setSize(800, 600);
        RedundancyControl_Screen actScreen = new RedundancyControl_Screen();
        frame.getContentPane().add(actScreen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(actScreen);
    }

    /**
     * Maps Enable to 1 and Disable to 2, and sends 0 if neither is selected. For example, Enable
     * with a period of 600 sends SnmpInt(1) and SnmpInt(600) to the two OIDs in that order.
     */
    public void config()
    {
        setBusyCursor();
        setBtnState(false);

        int adminStatus = 0;
        if (this.jRadioButton1.isSelected())
            adminStatus = 1;
        else if (this.jRadioButton2.isSelected())
            adminStatus = 2;

        String[] oidArr = {".1.3.6.1.4.1.3646.1300.101.1.16.4.1.0",
            ".1.3.6.1.4.1.3646.1300.101.1.16.4.2.0"};
        // The spinner value reaches the int through toString and Integer.parseInt.
        SnmpVar[] valVars = {new SnmpInt(adminStatus),
            new SnmpInt(Integer.parseInt(this.jSpinner1.getValue().toString()))};

        try
        {
            // The buttons remain disabled until setResult() runs. If setValues throws, the
            // buttons and cursor are restored here.
            this.miniDslamUtil.setValues(oidArr, valVars, SNMPUtil.SET_MULTIPLE_VALUE,
                                             "Redundancy Control Config");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void okBtn_actionPerformed(ActionEvent e)
    {
        config();
    }

    /**
     * sync is set before the write so that setResult, which may arrive on another thread, already
     * sees it.
     */
    public void syncNow()
    {
        sync = true;
        setBusyCursor();
        setBtnState(false);

        // Writes the single value 1 to this OID; nothing is read back here.
        String[] oidArr = {".1.3.6.1.4.1.3646.1300.101.1.16.4.3.0"};
        SnmpVar[] valVars = {new SnmpInt(1)};

        try
        {
            this.miniDslamUtil.setValues(oidArr, valVars, SNMPUtil.SET_MULTIPLE_VALUE,
                                             "Redundancy Control Sync Now");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Cleared on failure so a later OK result does not show the sync completion dialog.
            sync = false;
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void syncBtn_actionPerformed(ActionEvent e)
    {
        syncNow();
    }

    /**
     * Enter triggers the button only while it is enabled, so key presses during a pending query or
     * write are ignored. doClick goes through the same action listener as a mouse click.
     */
    public void okBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
            okBtn.doClick();
    }

    public void syncBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && syncBtn.isEnabled())
            syncBtn.doClick();
    }

}
