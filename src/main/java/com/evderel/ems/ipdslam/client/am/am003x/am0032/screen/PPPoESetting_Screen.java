/*
 * Shows and edits one integer SNMP setting on the device as an Enable/Disable radio pair. A
 * background query thread reads the value, stores it in value and selects the matching button.
 * Submit sends 1 or 2 through the SNMP helper, and only when it differs from value; the helper
 * then reports back through setResult, which re-reads the device on success. The ParameterObject
 * po is filled by setProperties, handed to the helper by customInit, and also passed to the commit
 * dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class PPPoESetting_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
    /**
     * Read once by run, just before it sends its query. stopQueryThread sets it and
     * startQueryThread clears it, so a stop only prevents the query if it lands before that check.
     */
    boolean isThreadStop = false;
    /**
     * Connection parameters shared by the SNMP helper and the commit dialog, filled from the
     * Properties given to setProperties.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;

    private Thread queryThread = null;
    /**
     * Last value read from the device: 1 shows as Enable and any other number as Disable. It stays
     * 0 until a query succeeds, so config then sends either choice, because neither 1 nor 2 equals
     * 0.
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
    Border border4    = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                            Color.white, new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4, "PPPoE Sub-option");

    public PPPoESetting_Screen() {
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public PPPoESetting_Screen(Applet applet) {
	try {
	    this.applet = applet;
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Puts the label and radio pair in jPanel2 and the three buttons in jPanel3 below it, then
     * centers the titled group in jPanel4. Every button gets an action adapter and a key adapter
     * that call back into this class. The SNMP helper is built last, with the applet from the
     * constructor, which is null for the no-argument one.
     */
    void jbInit() throws Exception {
	border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));
	titledBorder1 = new TitledBorder(border1,"PPPoE Setting");
	border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,
		      new Color(148, 145, 140)),"PPPoE Sub-option 1 & 2");
	border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));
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
	jPanel2.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	jPanel2.add(jRadioButton1,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
	jPanel2.add(jRadioButton2,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
		      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
	jPanel1.add(jPanel3, BorderLayout.SOUTH);
	jPanel3.add(refreshBtn, null);
	jPanel3.add(submitBtn, null);
	jPanel3.add(commitBtn, null);
	jPanel1.add(jPanel2, BorderLayout.CENTER);
	// Grouping makes the two choices exclusive, so selecting one from run clears the other.
	buttonGroup1.add(jRadioButton1);
	buttonGroup1.add(jRadioButton2);
	this.add(jPanel4,  BorderLayout.CENTER);
	// Fill NONE keeps jPanel1 from stretching with the window, and the internal padding of 144 by
	// 205 pixels makes it larger than its minimum size.
	jPanel4.add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
		      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 144, 205));

      miniDslamUtil = new SNMPUtil(applet);
      miniDslamUtil.setDebug(IPDSLAMConstants.debug);
      // Registers this screen so that setResult receives the outcome of each set started by
      // config.
      miniDslamUtil.setConfigResultListener(this);
      UIUtil.setAllComponentFont(this);
    	}

    public void setBusyCursor(){
      this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
      this.setCursor(UIUtil.getNormalCursor());
    }

    public void setProperties(Properties p){
	po.setParameters(p);
    }

    /**
     * Gives the helper po and starts the first query at once, so po should already hold its
     * parameters from setProperties.
     */
    public void customInit(Applet applet){
	miniDslamUtil.setParameterObject(po);
	startQueryThread();
    }

    /**
     * The query thread is stopped and joined before the helper's resources are released, so a
     * running query has ended first.
     */
    public void destroy(){
      RemoveListener.removeAllListener(this);
	stopQueryThread();
	miniDslamUtil.releaseResources();
    }

    /**
     * The stop flag is cleared first so that a thread started after a stop still performs its
     * query.
     */
    public void startQueryThread(){
	isThreadStop = false;
	queryThread = null;
	queryThread = new Thread(this);
	queryThread.start();
    }

    public void stopQueryThread(){
	try{
	    isThreadStop = true;
	    if(queryThread!=null){
		queryThread.interrupt();
		queryThread.join();
	    }
	    queryThread = null;
	}catch(Exception e){
	    e.printStackTrace();
	}
    }

    /**
     * Runs on the query thread. It reads the single OID, then selects Enable when the device
     * returns 1 and Disable for any other number, such as 2. A reply that is not an SnmpVar array
     * holding an SnmpInt throws; the exception is printed, and control falls through to restoring
     * the buttons and cursor.
     */
    public void run(){
	setBusyCursor();
	setBtnState(false);
        String[] oids = new String[1];
        oids[0] = ".1.3.6.1.4.1.3646.1300.100.1.20.1.0";
        try{
            if (isThreadStop)
                return;
            Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull reply means no usable value. The helper's last error code
            // separates a timeout from other failures, and on this path only Refresh is
            // re-enabled.
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() ==
                  SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.
                                    getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                }
                else {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Query Result",
                                    miniDslamUtil.
                                    getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
              return;
            }
            value = ((SnmpInt)((SnmpVar[])obj)[0]).intValue();
            if (value == 1) {
                jRadioButton1.setSelected(true);
            }
            else {
                jRadioButton2.setSelected(true);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
		setBtnState(true);
		setNormalCursor();
    }

    /**
     * Maps the selection to 1 for Enable or 2 for Disable. For example, after a query read 1,
     * choosing Disable sends SnmpInt(2), while leaving Enable selected returns at once with the
     * buttons restored. After a send that does not throw, the buttons stay disabled until
     * setResult runs.
     */
    public void config(){
	setBusyCursor();
	setBtnState(false);
	int value = 0;
	// If neither button is selected, as before any query, this falls to 2.
	if(jRadioButton1.isSelected())
	    value = 1;
	else
	    value = 2;
	if(value == this.value){
	    setNormalCursor();
	    setBtnState(true);
	    return;
	}
	String[] oids = new String[1];
	oids[0] = ".1.3.6.1.4.1.3646.1300.100.1.20.1.0";
	SnmpVar[] vars = new SnmpVar[1];
	vars[0] = new SnmpInt(value);
	try{
		// The outcome arrives later through setResult, not as a return value.
		miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,"PPPoESetting");
	}catch(Exception e){
		e.printStackTrace();
		SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",e.toString(),0);
		setBtnState(true);
		setNormalCursor();
	}
    }

    public void setBtnState(boolean state){
	submitBtn.setEnabled(state);
	commitBtn.setEnabled(state);
	refreshBtn.setEnabled(state);
    }

    /**
     * Called by the helper with the outcome of a set. On success it starts a fresh query so the
     * buttons and value match the device. On failure it shows either a timeout message or the
     * per-variable results, and value is left unchanged.
     */
    public void setResult(ConfigResultEvent cre) {
	setBtnState(true);
	Vector resultVector = SNMPUtil.getConfigResult(cre);
	if(!SNMPUtil.isConfigSuccess(resultVector)){
	    if(SNMPUtil.isTimeOut(resultVector)){
		SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
				"Time out. Maybe device is unreachable or SNMP community is read only.",0);
	    }else
	    	SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),resultVector);
	}else{
		startQueryThread();
	}

	setNormalCursor();
    }

    /**
     * Test harness: shows the screen in an 800 by 600 window and hands it to SNMPUtil.initForTest.
     */
    public static void main(String[] args){
	JFrame frame = new JFrame();
	frame.setTitle("Static Link Aggregation");
	frame.setSize(800,600);
	PPPoESetting_Screen comp = new PPPoESetting_Screen();
	frame.getContentPane().add(comp);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setVisible(true);
	frame.show();
	SNMPUtil.initForTest(comp);
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
	startQueryThread();
    }

    void submitBtn_actionPerformed(ActionEvent e) {
	config();
    }

    /**
     * Builds a commit dialog on the same po, then runs commit and destroy within this one click.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
	CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),applet);
	commitDialog.setParameterObject(po);
	commitDialog.commit();
	commitDialog.destroy();
    }

    /**
     * Enter on a focused button clicks it only while the button is enabled, so Enter does nothing
     * during a query or set. Submit and Commit follow the same pattern below.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
	if(e.getKeyCode()==KeyEvent.VK_ENTER){
	    if(refreshBtn.isEnabled())
		refreshBtn.doClick();
	}
    }

    void submitBtn_keyReleased(KeyEvent e) {
	if(e.getKeyCode()==KeyEvent.VK_ENTER){
	    if(submitBtn.isEnabled())
		submitBtn.doClick();
	}
    }

    void commitBtn_keyReleased(KeyEvent e) {
	if(e.getKeyCode()==KeyEvent.VK_ENTER){
	    if(commitBtn.isEnabled())
		commitBtn.doClick();
	}
    }
}
