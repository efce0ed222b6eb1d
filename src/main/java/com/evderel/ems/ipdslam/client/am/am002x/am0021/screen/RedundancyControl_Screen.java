/*
 * Shows a device's redundancy settings (an admin status as an Enable/Disable radio pair and a
 * period in a spinner), reads them over SNMP and writes them back or triggers a one-shot sync.
 * customInit sets defaults and starts a background thread whose run() issues one multi-get and
 * fills the controls. config() and syncNow() issue sets through the same SNMPUtil, which reports
 * back through setResult because jbInit registers this panel as its listener. A successful set
 * starts a fresh query so the controls show the device's values. The buttons are disabled while a
 * request is pending. setProperties must come before customInit, since customInit hands the
 * parameter object to the helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.border.EtchedBorder;

public class RedundancyControl_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
	/*** 判断是否停止，用于O Uer強制打X程式的拦时使用
	 */	
	boolean isThreadStop = false;
	/**
	 * Filled by setProperties and passed to the SNMP helper in customInit, so properties set later
	 * are not seen by the helper.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the panel is built with the no-argument constructor, and is passed as is to
	 * SNMPUtil in jbInit.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
    /** 判断是否sync now */
	private boolean sync=false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton syncBtn = new JButton();
    JButton okBtn = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * Holds the value read from and written to the second OID; customInit resets it to 300 before
     * the first query.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(300,30,3600,1,"Period");
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Used by main. Exceptions from jbInit are printed, not rethrown, so a partly built panel can
	 * still be returned.
	 */
	public RedundancyControl_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public RedundancyControl_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the form grid: row 0 holds the status label and both radios, and row 1 holds the
	 * period label and the spinner across two columns. The SNMP helper is created last, with this
	 * panel as its result listener, so setResult receives the outcome of config and syncNow.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout2);
        syncBtn.setText("Sync Now");
        syncBtn.addKeyListener(new RedundancyControl_Screen_syncBtn_keyAdapter(this));
        syncBtn.addActionListener(new RedundancyControl_Screen_syncBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new RedundancyControl_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new RedundancyControl_Screen_okBtn_actionAdapter(this));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jLabel1.setText("Admin Status: ");
        jLabel2.setText("Period (sec): ");
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(syncBtn, null);
        jPanel2.add(okBtn, null);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        this.add(jPanel1,  BorderLayout.CENTER);
        jPanel3.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 15, 106, 7), 14, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(51, 16, 45, 6), 0, -3));
        jPanel3.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 15, 106, 0), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 16, 0, 0), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(46, 15, 45, 27), 102, 2));
        jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(36, 58, 38, 54), 0, 4));

        miniDslamUtil  =new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
	}	
	
	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}
	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	public void setProperties(Properties properties){
    	po.setParameters(properties);
	}
	
	/**
	 * The helper gets the parameter object before the query thread starts. The Disable/300
	 * defaults stay on screen if the query fails.
	 */
	public void customInit(Applet applet){
		miniDslamUtil.setParameterObject(po);
		jRadioButton2.setSelected(true);
		jSpinner1.setValue(new Integer(300));
		startQueryThread();
	}
	
	public void destroy(){
		stopQueryThread();
	}
	
	/**
	 * The stop flag is cleared first so the new thread does not exit at its first check. Any
	 * earlier thread reference is simply replaced.
	 */
	public void startQueryThread(){
		isThreadStop =false;
		queryThread=null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * run checks the flag only before its query, so a query already under way still finishes.
	 */
	public void stopQueryThread(){
		isThreadStop =true;
		if (queryThread!=null){
			queryThread.interrupt();
		}
		queryThread =null;
	}
	
	/**
	 * Disables both buttons and shows a busy cursor, then reads both values in one request. On a
	 * null or SnmpNull reply it shows an error and returns with the controls restored. Exceptions
	 * are printed, and the buttons and cursor are restored after the catch.
	 */
	public void run(){
		setBusyCursor();
		setBtnState(false);
		// These are the same two OIDs, in the same order, that config writes: index 0 is the admin
		// status and index 1 is the period.
		String oids[]={".1.3.6.1.4.1.3646.1300.7.1.16.4.1.0",".1.3.6.1.4.1.3646.1300.7.1.16.4.2.0"};
		try{
			// The body runs once; return and exceptions are the only other exits.
			do{
				// Returning here leaves the buttons disabled and the cursor busy.
				if (isThreadStop) {
					return;
				}
				Object obj = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
				if (obj==null||obj instanceof SnmpNull){
					// error code 22: request timed out
					if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
					else{
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
					}
					setBtnState(true);
					setNormalCursor();
					return;
				}
				SnmpVar[] ret = (SnmpVar[]) obj;
				// A reply of "1" selects Enable and "2" selects Disable. Any other value keeps the
				// current selection.
				if (ret[0].toString().equals("1")) {
					jRadioButton1.setSelected(true);
				}else if (ret[0].toString().equals("2")) {
					jRadioButton2.setSelected(true);
				}
				// Non-numeric text throws NumberFormatException, which the catch below prints,
				// leaving the spinner unchanged.
				jSpinner1.setValue(new Integer(ret[1].toString()));
			}while(false);
		}catch(Exception e){
			e.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
	}
	
	/**
	 * Both buttons are always toggled together so a second request cannot start while one is
	 * pending.
	 */
	public void setBtnState(boolean state){
		okBtn.setEnabled(state);
		syncBtn.setEnabled(state);
	}
	
	/**
	 * Receives the outcome of both config and syncNow. A failure shows either a fixed timeout
	 * message or the detailed result. A success starts a new query thread, which disables the
	 * buttons again until it finishes.
	 */
	public void setResult(ConfigResultEvent event){
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)){
		    if(SNMPUtil.isTimeOut(result))
		        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
		    else
		        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
		}else{
			startQueryThread();
		}
		// The completion message appears only after a successful sync; the flag is cleared either
		// way.
		if(sync){
			if (SNMPUtil.isConfigSuccess(result))
				JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                        "Complete synchornizing configuration.",
                        "Redundancy Control",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null);
			sync=false;
		}
		setNormalCursor();
	}
	
    /**
     * Stand-alone harness built with the no-argument constructor. customInit is not called, so no
     * query runs on start.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("DHCP Setting");
        frame.setSize(800,600);
        RedundancyControl_Screen screen =new RedundancyControl_Screen();

        frame.getContentPane().add(screen );

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);	
    }
    
    /**
     * Writes both values in one set request. The local named period carries the status code: 1 for
     * Enable, 2 for Disable, and 0 if neither is selected. For example, Enable with the spinner at
     * 600 sends SnmpInt(1) and SnmpInt(600). The result arrives in setResult; if setValues throws,
     * the controls are restored here instead.
     */
    public void config(){
        setBusyCursor();
        setBtnState(false);
		int period=0;
    	if (jRadioButton1.isSelected())
    		period=1;
    	else if(jRadioButton2.isSelected()){
    		period=2;
    	}
		String oid[]={".1.3.6.1.4.1.3646.1300.7.1.16.4.1.0",".1.3.6.1.4.1.3646.1300.7.1.16.4.2.0"};
		SnmpVar[] var = new SnmpVar[] {
				new SnmpInt(period),
				new SnmpInt(Integer.parseInt(jSpinner1.getValue().toString()))
			};
        try {
        	miniDslamUtil.setValues(oid,var,SNMPUtil.SET_MULTIPLE_VALUE,"Redundancy Control Config"); 
        } catch (Exception e) {
			e.printStackTrace();
			setBtnState(true);
			setNormalCursor();
        } 
    }
    
    public void okBtn_actionPerformed(ActionEvent e) {
    	config();
    }

	/**
	 * The sync flag is raised before sending so setResult shows the completion dialog for this
	 * request. If setValues throws, the flag is cleared here with the controls.
	 */
	public void syncNow(){
		sync=true;
        setBusyCursor();
        setBtnState(false);
		String oid[]={".1.3.6.1.4.1.3646.1300.7.1.16.4.3.0"};
		SnmpVar[] var = new SnmpVar[] {
				new SnmpInt(1)
			};
        try {
        	miniDslamUtil.setValues(oid,var,SNMPUtil.SET_MULTIPLE_VALUE,"Redundancy Control Sync Now"); 
        } catch (Exception e) {
			e.printStackTrace();
			sync=false;
			setBtnState(true);
			setNormalCursor();
        } 
	}
	
	public void syncBtn_actionPerformed(ActionEvent e) {
		syncNow();
	}

	/**
	 * Releasing Enter on the enabled OK button clicks it, which runs config through the action
	 * adapter. Because a disabled button is ignored, no request is sent while one is pending.
	 */
	public void okBtn_keyReleased(KeyEvent e) {
		if((e.getKeyCode() == KeyEvent.VK_ENTER)&&(okBtn.isEnabled())) {
			okBtn.doClick();
		 }
	}

	/**
	 * Releasing Enter on the enabled Sync Now button clicks it, which runs syncNow through the
	 * action adapter.
	 */
	public void syncBtn_keyReleased(KeyEvent e) {
		if((e.getKeyCode() == KeyEvent.VK_ENTER)&&(syncBtn.isEnabled())) {
			syncBtn.doClick();
		 }
	}
}
