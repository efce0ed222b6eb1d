/*
 * Shows and changes a single enable/disable administrative state on a device over SNMP. At startup
 * and on Refresh, run() executes on a background thread. It reads one OID, selects the Enable or
 * Disable radio button and stores the reading in value. Submit calls config(), which sends an SNMP
 * set only when the chosen state differs from value. The result arrives asynchronously in
 * setResult, which reports any failure and then re-reads the state. setProperties must be called
 * before customInit, because customInit passes po to the SNMP helper just before the first query.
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

public class RemoteCPEManagement_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Stop request checked once by run() before it queries; stopQueryThread sets it and
	 * startQueryThread clears it.
	 */
	boolean isThreadStop=false;
    /**
     * Filled by setProperties and shared with both the SNMP helper (in customInit) and the commit
     * dialog.
     */
    private ParameterObject po=new ParameterObject();
    private Applet applet=null;
    private SNMPUtil miniDslamUtil=null;
    private Thread queryThread=null;
    /**
     * Last state read by run(): 1 shows Enable and any other number shows Disable. It stays 0
     * until a query succeeds, so a submit before any read always differs from it and sends a set.
     */
    private int value=0;

    public RemoteCPEManagement_Screen()
    {
        super();

        try
        {
            jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit builds the SNMP helper from it; the
     * no-argument constructor leaves it null.
     */
    public RemoteCPEManagement_Screen(Applet applet)
    {
        super();

        try
        {
            this.applet = applet;
            jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    JPanel      jPanel1                 = new JPanel();
    Border      border1                 =
        BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white,new Color(148, 145, 140));
    Border      border2;
    GridBagLayout gridBagLayout1        = new GridBagLayout();
    BorderLayout borderLayout1          = new BorderLayout();
    JPanel      jPanel2                 = new JPanel();
    JPanel      jPanel3                 = new JPanel();
    Border      border3;
    Border      border4;
    JButton      refreshBtn              = new JButton();
    /**
     * Field initializers, including those declared below this method such as submitBtn and the
     * radio buttons, run before the constructor body, so every component already exists when this
     * runs.
     */
    private void jbInit() throws Exception
    {
        border3             = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
        border4             = new TitledBorder(border3, "Wireless");

        border2 = new TitledBorder(border1,"Remote CPE Management Setting");
        this.setLayout(gridBagLayout1);
        jPanel1.setBorder(border2);
        jPanel1.setMinimumSize(new Dimension(170, 124));
        jPanel1.setPreferredSize(new Dimension(170, 124));
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border1);

        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RemoteCPEManagement_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new RemoteCPEManagement_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new RemoteCPEManagement_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new RemoteCPEManagement_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new RemoteCPEManagement_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new RemoteCPEManagement_Screen_commitBtn_actionAdapter(this));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jLabel1.setText("Administrative State: ");
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel1,    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(23, 45, 32, 41), 292, 208));
        // Grouping makes the radio buttons mutually exclusive, so selecting one in run() clears
        // the other.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);

        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
             ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 13, 82, 0), 0, 0));
        // Placement follows gridx rather than the order of add calls: label in column 0, Enable in
        // 1, Disable in 2.
        jPanel2.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(39, 7, 82, 12), 0, 0));
        jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(39, 10, 82, 0), 0, 0));

        
      	// The helper reports asynchronous set results back through setResult, because this screen
      	// registers itself as its listener.
      	this.miniDslamUtil = new SNMPUtil(applet);
		this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);        
        this.miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
    }

    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setProperties(Properties properties)
    {
        po.setParameters(properties);
    }

    /**
     * The applet argument is ignored here. The helper receives po, which setProperties must
     * already have filled, and then the first read starts.
     */
    public void customInit(Applet applet)
    {
        this.miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy()
    {
    	stopQueryThread();
    }

	/**
	 * Clears the stop flag and runs run() on a fresh thread; any earlier thread reference is
	 * replaced, not joined.
	 */
	public void startQueryThread(){
		isThreadStop=false;
		queryThread=null;
		queryThread=new Thread(this);
		queryThread.start();
	}
	
	/**
	 * Interrupts the query thread and waits in join for it to finish; any exception from this,
	 * such as an interrupt of the caller, is only printed.
	 */
	public void stopQueryThread(){
		try{
			isThreadStop=true;
			if(queryThread!=null){
			queryThread.interrupt();
			queryThread.join();
			}
			queryThread=null;
		}catch(Exception e){e.printStackTrace();};
	}

    /**
     * Buttons are disabled first so no second submit, refresh or commit starts while this one is
     * being decided.
     */
    public void config()
    {
        this.setBusyCursor();
        this.setBtnState(false);

        int state;

        // administrative state: 1 = enable, 2 = disable
        if (this.jRadioButton1.isSelected())
        {
            state = 1;
        }
        else
        {
            state = 2;
        }

        // Example: value is 1 and Enable is selected, so no SNMP set is sent and the screen is
        // restored at once.
        if(state==this.value){
	        this.setBtnState(true);
    	    this.setNormalCursor();
	        return;
        }
        String[] oids =
        {
            ".1.3.6.1.4.1.3646.1300.101.2.1.17.1.0"
        };
        SnmpVar[] vars =
        {
            new SnmpInt(state)
        };

        try
        {
            // On success the outcome is delivered later to setResult rather than returned here.
            this.miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "RemoteCPEManagementSetting");
        }
        catch (Exception exception1)
        {
            // A failure to send is shown with the exception text and the cursor is reset;
            // setResult will not be called for it.
            exception1.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                String.valueOf(exception1), 0);
            this.setNormalCursor();
        }
        // Buttons come back as soon as the set has been issued, without waiting for setResult.
        this.setBtnState(true);
    }

    /**
     * Runs on the query thread started by startQueryThread. It reads the administrative state and
     * reflects it in the radio buttons and in value.
     */
    public void run()
    {
        this.setBusyCursor();
        this.setBtnState(false);

        String[] oids =
        {
            ".1.3.6.1.4.1.3646.1300.101.2.1.17.1.0"
        };


        try
        {
        // A pending stop request ends the thread before any SNMP traffic is sent.
        if(isThreadStop)return;
            Object obj = this.miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

            // A null or SnmpNull result means the query failed; a timeout gets a fixed explanatory
            // message, and any other error shows the helper's last error string.
            if ((obj == null) || (obj instanceof SnmpNull))
            {
                if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(
                        UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    SNMPUtil.showStatus(
                        UIUtil.getFrame(this), "Query Result",
                        this.miniDslamUtil.getLastErrorString(),
                        JOptionPane.ERROR_MESSAGE);
                }

                // Only Refresh is re-enabled, so Submit and Commit stay disabled until a later
                // query succeeds and calls setBtnState(true).
                this.refreshBtn.setEnabled(true);

                return;
            }

            // The single requested OID is expected back as an SnmpInt in element 0; a reply of 2
            // selects Disable.
            SnmpVar[] temp = (SnmpVar[])obj;
            this.value = ((SnmpInt)temp[0]).intValue();

            if (this.value == 1)
            {
                this.jRadioButton1.setSelected(true);
            }
            else
            {
                this.jRadioButton2.setSelected(true);
            }
        }
        catch (Exception exception)
        {
            // Exceptions such as a failed cast are only printed, and execution still falls through
            // to restore the buttons and cursor.
            exception.printStackTrace();
        }

        this.setBtnState(true);
        this.setNormalCursor();
    }

    /**
     * Enables or disables Submit, Commit and Refresh together.
     */
    public void setBtnState(boolean state)
    {
        this.submitBtn.setEnabled(state);
        this.commitBtn.setEnabled(state);
        this.refreshBtn.setEnabled(state);
    }

    /**
     * Called by the SNMP helper when a set completes. The result vector is checked for success,
     * and a timeout is reported differently from other errors.
     */
    public void setResult(ConfigResultEvent event)
    {
        this.setBtnState(true);

        java.util.Vector vector = SNMPUtil.getConfigResult(event);

        if (!SNMPUtil.isConfigSuccess(vector))
        {
            if (SNMPUtil.isTimeOut(vector))
            {
                SNMPUtil.showStatus(
                    UIUtil.getFrame(this), "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                    JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
            }
        }
        
        // The state is re-read whether the set succeeded or failed, so the radio buttons and value
        // follow the device.
        this.startQueryThread();

    }

    /**
     * Stand-alone launcher. It uses the no-argument constructor, so the screen has no applet.
     */
    public static void main(String[] args)
    {
        JFrame contftFrame = new JFrame();
        contftFrame.setTitle("Remote CPE Management");
        contftFrame.setSize(800, 600);
        RemoteCPEManagement_Screen screen      = new RemoteCPEManagement_Screen();
        contftFrame.getContentPane().add(screen);
        contftFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        contftFrame.setVisible(true);
        contftFrame.show();
        SNMPUtil.initForTest(screen);
    }

    GridBagLayout gridBagLayout2  = new GridBagLayout();
    ButtonGroup buttonGroup1    = new ButtonGroup();
    JButton submitBtn             = new JButton();
    JButton commitBtn             = new JButton();
    JRadioButton jRadioButton1  = new JRadioButton();
    JRadioButton jRadioButton2  = new JRadioButton();
    JLabel      jLabel1         = new JLabel();
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
		this.startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e)
    {
		this.config();
    }

    /**
     * The dialog shares this screen's parameter object; commit and destroy run one after the other
     * on the event thread.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(this.po);
        dialog.commit();
        dialog.destroy();
    }

    /**
     * Enter on the focused button triggers a click only while that button is enabled, so the
     * keyboard honours the same disabled state as the mouse.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.refreshBtn.isEnabled())
        {
            this.refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.submitBtn.isEnabled())
        {
            this.submitBtn.doClick();
        }
    }
    void commitBtn_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.commitBtn.isEnabled())
        {
            this.commitBtn.doClick();
        }
    }
}
