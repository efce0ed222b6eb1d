/*
 * Sends one SNMP set that asks the device to format one of three targets, chosen with a radio
 * button, and reports the result. jbInit builds the panel and an SNMPUtil that reports back to
 * this screen as its ConfigResultListener. setProperties fills the parameter object, and
 * customInit hands that object to SNMPUtil. Pressing Format disables the button and shows a busy
 * cursor before the send. setResult restores both when the set completes, or the catch block does
 * so if the send throws.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FormatFileSystem_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Set by startQueryThread and stopQueryThread; the empty run body never reads it.
	 */
	boolean isThreadStop = false;

	/**
	 * Holds the properties given to setProperties; customInit passes this same object to SNMPUtil.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the screen is built through the no-arg constructor, as main does.
	 */
	private Applet applet = null;

	/**
	 * Created at the end of jbInit; it sends the format set and delivers its outcome to setResult.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout1 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton formatBtn = new JButton();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	public FormatFileSystem_Screen() {
	    try {
	      jbInit();
	    } catch (final Exception e) {
	      e.printStackTrace();
	    }
	}

	public FormatFileSystem_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
	    } catch (final Exception e) {
	      e.printStackTrace();
	    }
	}

	/**
	 * Lays out three mutually exclusive radio buttons in one row above the Format button, then
	 * creates the SNMPUtil and registers this screen for its results.
	 */
	private void jbInit() throws Exception {
	    this.setLayout(gridBagLayout1);
	    jPanel1.setBorder(border1);
	    jPanel1.setLayout(borderLayout1);
	    jPanel3.setBorder(border1);
	    jPanel2.setBorder(border1);
	    jPanel2.setLayout(gridBagLayout2);
	    formatBtn.setText("Format");
	    formatBtn
	        .addActionListener(new FormatFileSystem_Screen_formatBtn_actionAdapter(
	            this));
	    jRadioButton1.setText("opCodeA:");
	    jRadioButton2.setText("opCodeB:");
	    jRadioButton3.setText("cfg");
	    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
	        , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 34, 42, 39), 323, 223));
	    jPanel1.add(jPanel2,  BorderLayout.CENTER);
	    jPanel1.add(jPanel3,  BorderLayout.SOUTH);
	    jPanel3.add(formatBtn);
	    buttonGroup1.add(jRadioButton1);
	    buttonGroup1.add(jRadioButton2);
	    buttonGroup1.add(jRadioButton3);
	    // Added first but placed in grid column 2, so cfg still appears to the right of the two
	    // opCode buttons.
	    jPanel2.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(76, 33, 79, 41), 0, 0));
	    jPanel2.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(76, 24, 79, 0), 0, 0));
	    jPanel2.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(76, 34, 79, 0), 0, 0));

	    // The applet is passed as is, so SNMPUtil gets null when the no-arg constructor was used.
	    miniDslamUtil = new SNMPUtil(applet);
	    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
	    // Without this registration SNMPUtil has no listener to call, and setResult would not run.
	    miniDslamUtil.setConfigResultListener(this);

	    UIUtil.setAllComponentFont(this);
  }
  
  public void setBusyCursor() {
	  this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
	  this.setCursor(UIUtil.getNormalCursor());
  }

    public void setProperties(Properties properties) {
        po.setParameters(properties);
    }

    /**
     * Preselects opCodeA, so a press with no user choice sends 1.
     */
    public void customInit(Applet applet) {
    	miniDslamUtil.setParameterObject(po);
    	jRadioButton1.setSelected(true);
    }

    public void destroy() {
    	stopQueryThread();
    }

    /**
     * run has an empty body, so the thread started here returns at once.
     */
    public void startQueryThread() {
    	isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * With no thread started, this only sets the flag and clears the reference.
     */
    public void stopQueryThread() {
    	isThreadStop = true;

        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    public void run() {

    }
    
  public void setBtnState(boolean enabled) {
	  formatBtn.setEnabled(enabled);
  }

    /**
     * Re-enables Format first, so the button comes back whatever the outcome. A failure is split
     * into a timeout, shown as a status message, and any other failure, shown through
     * showSingleConfigResult. Success opens a dialog. The busy cursor is cleared last.
     */
    public void setResult(ConfigResultEvent event) {
    	setBtnState(true);
        Vector configResult = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(configResult)) {
        	if(SNMPUtil.isTimeOut(configResult)){
        		SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);   
        	}else{
	               SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
        	}
        }else{
          JOptionPane.showMessageDialog(this, "Format Finished!");
        }

        setNormalCursor();
    }

	/**
	 * Test harness that shows the screen in an 800 by 600 frame with no applet, then calls
	 * SNMPUtil.initForTest on it.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(800, 600);
		FormatFileSystem_Screen fs = new FormatFileSystem_Screen();
		frame.getContentPane().add(fs);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		
		SNMPUtil.initForTest(fs);
	}

/**
 * Disables the button and sets the busy cursor before sending. Both stay that way until setResult
 * or the catch block below restores them.
 */
public void formatBtn_actionPerformed(ActionEvent e) {
	setBusyCursor();
	setBtnState(false);
	// 1 = opCodeA, 2 = opCodeB, 3 = cfg
	int value = 0;
	// Anything other than the first two buttons, including no selection at all, falls through to
	// 3.
	if (jRadioButton1.isSelected())
		value = 1;
	else if (jRadioButton2.isSelected())
		value = 2;
	else
		value = 3;

	// The OID and value arrays pair by index, with one entry each here.
	String oid[] = { ".1.3.6.1.4.1.3646.1300.7.1.16.6.1.0"	};
	SnmpVar var[] = { new SnmpInt(value) };
	try{
	// If the send throws, the catch restores the cursor and the button and shows the error.
	miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE,"Format File System");
	}catch(Exception ex){
		setNormalCursor();
		setBtnState(true);
		SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), 0);
	}	
}
}
