/*
 * Shows a panel with Enable and Disable radio buttons for one integer SNMP value, reads that value
 * on a background thread and writes it back on Submit. Callers set up the panel in order: the
 * constructor builds the UI and the SNMPUtil, setProperties fills the ParameterObject, and
 * customInit hands it to SNMPUtil and starts the first read. run stores the device value in the
 * field value, and config compares the selection against it to skip unchanged writes. The outcome
 * of a write arrives through setResult, which this panel registers for, and a successful write
 * triggers a new read. destroy stops the thread and releases the SNMPUtil.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class PPPoESetting_Screen extends
		JPanel implements CustomInterface,Runnable,ConfigResultListener
{
	/**
	 * Cleared by startQueryThread and set by stopQueryThread; run checks it once, before sending
	 * the query.
	 */
	boolean isThreadStop = false;
	/**
	 * Filled by setProperties, then shared with SNMPUtil in customInit and with CommitDialog on
	 * each commit.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the no-argument constructor is used, as main does.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * The most recently started query thread, which stopQueryThread interrupts and joins.
	 */
	private Thread queryThread = null;
	/**
	 * Last value read from the device: 1 selects Enable and any other value selects Disable. It
	 * starts at 0, so config always sends a set before the first successful read, because the
	 * selection maps to 1 or 2.
	 */
	private int value = 0;	
	
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JButton submitBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	Border border3;
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JButton commitBtn = new JButton();
     BorderLayout borderLayout1 = new BorderLayout();
     JPanel jPanel4 = new JPanel();
     GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	/**
	 * Border shown around the radio-button row in jPanel2.
	 */
	Border border5 = new TitledBorder(border4,"PPPoE Sub-option");
        
	/**
	 * Leaves applet null, so SNMPUtil and CommitDialog receive null.
	 */
	public PPPoESetting_Screen()
	{
		try {
			jbInit();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The applet is stored before jbInit because jbInit passes it to the SNMPUtil constructor.
	 */
	public PPPoESetting_Screen(Applet applet)
	{
		try{
			this.applet = applet;
			jbInit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Builds jPanel4 > jPanel1 (titled), with the radio row in the center and the button row at
	 * the south, then creates the SNMPUtil that customInit and destroy depend on. The font pass
	 * comes last so it reaches every component already added.
	 */
	void jbInit() throws Exception
	{
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"PPPoE Setting");
		border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"PPPoE Sub-option 1 & 2");
		border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		jPanel1.setLayout(borderLayout2);
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new PPPoESetting_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new PPPoESetting_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setActionCommand("jButton2");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new PPPoESetting_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new PPPoESetting_Screen_refreshBtn_actionAdapter(this));
		jPanel1.setBorder(titledBorder1);
		jPanel2.setBorder(border5);
		jPanel2.setLayout(gridBagLayout1);
		jLabel1.setText("Administrative State: ");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jPanel3.setBorder(border3);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new PPPoESetting_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new PPPoESetting_Screen_commitBtn_actionAdapter(this));
		this.setLayout(borderLayout1);
		jPanel4.setLayout(gridBagLayout2);
		// Row 0 holds the label, then Enable and Disable, each radio button with a 10-pixel left
		// inset.
		jPanel2.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jRadioButton1,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		jPanel2.add(jRadioButton2,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		jPanel1.add(jPanel3,  BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(submitBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel1.add(jPanel2,  BorderLayout.CENTER);
		// Grouping the radios makes them exclusive, which lets config read only jRadioButton1.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		this.add(jPanel4, BorderLayout.CENTER);
		// The weights of 1.0 with fill NONE keep jPanel1 centered, and the ipadx/ipady values of
		// 144 and 205 widen its preferred size.
		jPanel4.add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 144, 205));
		
		miniDslamUtil = new SNMPUtil(applet);
    	miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    	miniDslamUtil.setConfigResultListener(this);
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
	/**
	 * Must precede customInit, which passes po to SNMPUtil.
	 */
	public void setProperties(Properties p)
    {
        po.setParameters(p);
    }
    /**
     * The applet argument is not used; SNMPUtil keeps the applet given to the constructor.
     */
    public void customInit(Applet applet)
    {
         miniDslamUtil.setParameterObject(po);
         startQueryThread();
    }
    /**
     * Listeners are removed first, then the join in stopQueryThread waits for a running query to
     * end before SNMPUtil resources are released.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    public void startQueryThread()
    {
        // Clears the flag left by a previous stopQueryThread; otherwise the new thread's run would
        // return at once.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
	
	/**
	 * Blocks the caller until run returns, because join follows the interrupt. A stop that comes
	 * after run's flag check waits for the query to finish.
	 */
	public void stopQueryThread()
    {
        try
        {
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
     * Disables all buttons and shows the busy cursor during the read. On an empty or SnmpNull
     * result it reports the error and re-enables only Refresh, so a retry is possible.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.101.1.20.1.0"};
        Object oids = null;
        try
        {
            if(isThreadStop)
            {
                return;
            }
            // A multi query returns an SnmpVar array, which the cast on the next lines relies on.
            oids = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
            if(oids == null || oids instanceof SnmpNull)
            {
               // error code 22 means the request timed out
               if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result",
						miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			}
                refreshBtn.setEnabled(true);
                return;
            }
            SnmpVar[] values = (SnmpVar[]) oids;
         	// Expects the first variable to be an SnmpInt. Any exception here is printed, and the
         	// code after the catch still re-enables the buttons and restores the cursor.
         	value = ((SnmpInt)values[0]).intValue();
		// For example, a read of 1 selects Enable, and 2 (or 0, or any other value) selects
		// Disable.
		if(value == 1)
		{
		  jRadioButton1.setSelected(true);
		}
		else
		{
		  jRadioButton2.setSelected(true);
		}
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }
    /**
     * Maps the selection to 1 for Enable or 2 for Disable and sends it only when it differs from
     * the last value read.
     */
    public void config()
    {
      	setBusyCursor();
        setBtnState(false);
		int i = 2;
		if(jRadioButton1.isSelected())
		{
		 i=1;
		}
		// For example, with value 1 and Enable still selected, i is 1, so nothing is sent and the
		// UI is restored immediately.
		if(i == value)
		{
			setNormalCursor();
        		setBtnState(true);
        		return;
		}	
        String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.101.1.20.1.0" };
        // On the success path the buttons stay disabled; setResult re-enables them when the result
        // arrives.
        SnmpVar[] values = new SnmpVar[] { new SnmpInt(i) };
        try
        {
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,"PPPoESetting");
        }
        catch (Exception e)
        {
            // If setValues throws, the error is reported and the cursor and buttons are restored.
            e.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                e.toString(),JOptionPane.ERROR_MESSAGE);
            setBtnState(true);
            setNormalCursor();
        }
    }  
   /**
    * The three buttons are always toggled together, so no action can start while a read or write
    * is pending.
    */
   public void setBtnState(boolean state)
   {
		submitBtn.setEnabled(state);
      	commitBtn.setEnabled(state);
      	refreshBtn.setEnabled(state);
   }
   /**
    * Re-enables the buttons before checking the outcome. A timeout gets a fixed message, other
    * failures get the per-variable result dialog, and success starts a fresh read so the radios
    * and value match the device.
    */
   public void setResult(ConfigResultEvent evt)
   {
       setBtnState(true);
       Vector vector = SNMPUtil.getConfigResult(evt);
       if(!SNMPUtil.isConfigSuccess(vector))
       {
       	if(SNMPUtil.isTimeOut(vector))
	   	{
			SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
				"Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
	   	}
	   	else
	   	{
	   		SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),vector);
	   	}
       }
	   else
	   {
		 // run disables the buttons again while the new read runs.
		 startQueryThread();
 	   }
       setNormalCursor();
   }	
  /**
   * Standalone launch with no applet. Because setProperties and customInit are never called, no
   * query is started here.
   */
  public  static void main(String[] args)
    {
        JFrame jframe = new JFrame();
        jframe.setTitle("Static Link Aggregation");
        jframe.setSize(800, 600);
        PPPoESetting_Screen screen = new PPPoESetting_Screen();
        jframe.getContentPane().add(screen);
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jframe.setVisible(true);
        jframe.show();
        SNMPUtil.initForTest(screen);
    }

    /**
     * Each click starts a new query thread; run disables the buttons until it ends.
     */
    void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    void submitBtn_actionPerformed(ActionEvent e)
    {
       config();
    }

    /**
     * Passes the same ParameterObject so the commit targets the same device parameters, and
     * destroys the dialog as soon as commit returns.
     */
    void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }

    /**
     * Pressing Enter on the focused button calls doClick, which fires the same action listener.
     * The isEnabled check ignores Enter while a read or write has the buttons disabled.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
         if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
        {
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
        {
            commitBtn.doClick();
        }
    }

      
}
