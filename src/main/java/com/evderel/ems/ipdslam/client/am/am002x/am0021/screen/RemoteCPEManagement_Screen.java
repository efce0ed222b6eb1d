/*
 * Shows one Remote CPE Management administrative state as an Enable/Disable radio pair, reads it
 * from the device over SNMP on a background thread, and writes a changed choice back. The host
 * sets parameters through setProperties and then calls customInit, which hands them to the SNMP
 * helper and starts the first query. Submit sends the new value. The helper reports back through
 * setResult, which re-enables the buttons and queries again so the radios show the device's state.
 * The value field holds the last state read and lets Submit skip unchanged settings.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class RemoteCPEManagement_Screen extends JPanel implements CustomInterface ,Runnable,ConfigResultListener
{
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, before
	 * sending its query.
	 */
	boolean isThreadStop = false;
	
    /**
     * Holds the parameters given to setProperties; the same object goes to the SNMP helper in
     * customInit and to the commit dialog.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Null when built with the no-argument constructor, as in main; it is passed on to SNMPUtil
     * and CommitDialog.
     */
    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;
    /**
     * Refers only to the most recently started query thread.
     */
    private Thread queryThread = null;
    /**
     * Last administrative state read by run; it stays 0 until the first successful query, so a
     * Submit before that always differs from the selection and is sent.
     */
    private int value = 0;
        
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1,"Remote CPE Management Setting");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3,"Wireless");
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public RemoteCPEManagement_Screen()
    {
        try
        {
            jbInit();
        }	
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public RemoteCPEManagement_Screen(java.applet.Applet applet)
    {	
        try
        {
        	this.applet= applet;
            jbInit();
        }	
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception   
    {        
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
        // The ipadx 292 and ipady 208 add internal padding to the panel's 170x124 minimum size,
        // and NONE keeps the panel from stretching with the screen.
        this.add(jPanel1,        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(23, 45, 32, 41), 292, 208));
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel2.add(jLabel1,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 13, 82, 0), 0, 0));
        // Grid columns, not the order of the add calls, place the widgets: the label is in column
        // 0, Enable in 1 and Disable in 2.
        jPanel2.add(jRadioButton2,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(39, 7, 82, 12), 0, 0));
        jPanel2.add(jRadioButton1,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(39, 10, 82, 0), 0, 0));
        // Must run after the applet field is set in the constructor; registering this screen as
        // listener routes Submit results to setResult.
        this.miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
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

    public void setProperties(Properties p)
    {
        po.setParameters(p);
    }

    /**
     * Call after setProperties so the helper receives the filled parameter object before the first
     * query starts.
     */
    public void customInit(java.applet.Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
		startQueryThread();
    }

    public void destroy()
    {
        stopQueryThread();
    }
    
    /**
     * An earlier thread that is still running is not stopped; the field is overwritten, so
     * stopQueryThread waits only for the newest one.
     */
    public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	public void stopQueryThread()
	{
		try 
		{  
			// The flag is set before the interrupt so a thread that has not yet reached its check
			// returns without querying; join then blocks the caller until run ends.
			isThreadStop = true;
			if(queryThread != null)
			{
            	queryThread.interrupt();
            	queryThread.join();
			}
            queryThread = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares the selection with the last read state and sends a SET only when they differ.
	 */
	public void config()
	{
		setBusyCursor();
		setBtnState(false);

		// 1 = enable, 2 = disable
		int tmp = 0;
		if(jRadioButton1.isSelected())
		{
			tmp = 1;
		}
		else
		{
			tmp = 2;
		}
		// Example: run read 1 and Enable is still chosen, so tmp is 1 and nothing is sent;
		// choosing Disable gives 2, and the SET goes out.
		if(tmp == value)
		{
			setBtnState(true);
			setNormalCursor();
			return;
		}
		String[] oids = new String[] {	".1.3.6.1.4.1.3646.1300.7.2.1.17.1.0" };
		SnmpVar[] vars = new SnmpVar[] {
				new SnmpInt(tmp) };
		try 
		{
			// Results arrive through setResult. On success the cursor stays busy until the query
			// that setResult starts finishes and run resets it.
			miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"RemoteCPEManagementSetting");
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",String.valueOf(e),0);
			setNormalCursor();
		}
		// The buttons come back as soon as setValues returns, whether or not it threw.
		setBtnState(true);
	}
	/**
	 * Runs on the query thread: it disables the buttons, reads the single OID and mirrors the
	 * value into the radio pair.
	 */
	public void run() 
	{
		setBusyCursor();
		setBtnState(false);

		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.7.2.1.17.1.0" };
		try
		{
			if(isThreadStop)
				return;

			Object objectReturn = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
			// On failure a timeout gets its own hint, and other errors show the helper's last
			// error text. Only Refresh is re-enabled here, so Submit and Commit stay disabled and
			// the cursor stays busy until a later query succeeds.
			if(objectReturn == null || objectReturn instanceof SnmpNull)
			{
				int errorCode = miniDslamUtil.getLastErrorCode();
				if(errorCode == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
				}
				this.refreshBtn.setEnabled(true);
				return;
			}
			else
			{
				SnmpVar[] snmpVarArray = (SnmpVar[])objectReturn;
				// Only the first returned variable is read, and it must be an SnmpInt; 1 selects
				// Enable and any other value selects Disable. Any other type throws, the catch
				// below prints it, and the buttons are still re-enabled.
				value = ((SnmpInt) snmpVarArray[0]).intValue();
				if(value == 1)
				{
					jRadioButton1.setSelected(true);
				}
				else
				{
					jRadioButton2.setSelected(true);	
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
    }
		
    public void setBtnState(boolean state)
    {	
    	this.submitBtn.setEnabled(state);
    	this.commitBtn.setEnabled(state);
    	this.refreshBtn.setEnabled(state);
    }
    
    /**
     * Re-enables the buttons first and shows a timeout note or the detailed result only when the
     * SET failed. In every case it starts a new query so the radios show what the device now
     * holds.
     */
    public void setResult(ConfigResultEvent configresultevent)
    {
    	setBtnState(true);
		Vector v = SNMPUtil.getConfigResult(configresultevent);
		if(!SNMPUtil.isConfigSuccess(v))
		{
			if(SNMPUtil.isTimeOut(v))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),v);
			}
		}
		startQueryThread();
    }
    
    /**
     * Standalone test harness: no applet is passed, so the SNMP helper is built with a null
     * applet.
     */
    public static void main(String[] args)
    {
    	JFrame f = new JFrame();
    	f.setTitle("Remote CPE Management");
		f.setSize(800,600);
		RemoteCPEManagement_Screen cdd = new RemoteCPEManagement_Screen();
		f.getContentPane().add(cdd);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		SNMPUtil.initForTest(cdd);
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        this.startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e)
    {
        config();
    }

    /**
     * Commits through a new CommitDialog that gets the same parameter object; destroy is called
     * right after commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();
    }

    /**
     * Releasing Enter on an enabled Refresh button calls doClick, which fires the action listener;
     * a disabled button ignores the key. The Submit and Commit key handlers follow the same rule.
     */
    void refreshBtn_keyReleased(KeyEvent e) 
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(refreshBtn.isEnabled()){
                refreshBtn.doClick();
            }
        }
    }

    void submitBtn_keyReleased(KeyEvent e) 
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(submitBtn.isEnabled()){
                submitBtn.doClick();
            }
        }
    }

    void commitBtn_keyReleased(KeyEvent e) 
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(commitBtn.isEnabled()){
                commitBtn.doClick();
            }
        }
    }
}
