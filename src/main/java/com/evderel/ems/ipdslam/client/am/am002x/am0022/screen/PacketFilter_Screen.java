/*
 * Swing panel that reads and writes one SNMP integer on the device and shows it as a Forward/Drop
 * radio pair for NetBIOS / NetBEUI traffic. customInit hands the ParameterObject filled by
 * setProperties to SNMPUtil and starts a background thread; run queries the value and selects the
 * matching radio button. Submit calls config, which sends the chosen value as an SNMP set and
 * leaves the buttons disabled until SNMPUtil calls setResult. A successful set starts a new query
 * so the screen rereads the device, and failures open a status dialog. Commit passes the same
 * ParameterObject to a CommitDialog.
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 *设置包过滤
 */
public class PacketFilter_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
	
    /**
     * Set to false by startQueryThread and to true by stopQueryThread; run checks it once, before
     * sending the query.
     */
    boolean isThreadStop=false;
    /**
     * Receives its parameters in setProperties; the same object is given to SNMPUtil in customInit
     * and to CommitDialog on commit.
     */
    private ParameterObject po=new ParameterObject();
    /**
     * Stays null under the no-argument constructor; passed to SNMPUtil and CommitDialog.
     */
    private Applet applet=null;
	/**
	 * Created at the end of jbInit; used for both the query and the set, and released in destroy.
	 */
	private SNMPUtil miniDslamUtil=null;
	private Thread queryThread=null;
	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	BorderLayout borderLayout1 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"Packet Filter Setting");
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	/**
	 * Forward choice, written to and read from the device as 2.
	 */
	JRadioButton jRadioButton1 = new JRadioButton();
	/**
	 * Drop choice, written to and read from the device as 1.
	 */
	JRadioButton jRadioButton2 = new JRadioButton();
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	ButtonGroup buttonGroup1 = new ButtonGroup();

	public PacketFilter_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * constructor with applet
	 * @param applet Applet
	 */
	public PacketFilter_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the outer bordered panel with the titled radio area in the centre and the three
	 * buttons along the bottom, then creates the SNMP helper.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setMinimumSize(new Dimension(150, 150));
		jPanel1.setPreferredSize(new Dimension(150, 150));
		jPanel1.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border3);
		jPanel2.setLayout(gridBagLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new PacketFilter_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new PacketFilter_Screen_refreshBtn_actionAdapter(this));
		
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new PacketFilter_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new PacketFilter_Screen_submitBtn_actionAdapter(this));
		
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new PacketFilter_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new PacketFilter_Screen_commitBtn_actionAdapter(this));
		
		jRadioButton1.setText("Forward");
		
		jRadioButton2.setText("Drop");
		
		jLabel1.setText("NetBIOS / NetBEUI : ");
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 64, 45, 67), 265, 216));
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(submitBtn);
        jPanel3.add(commitBtn);
        jPanel2.add(jRadioButton2,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(12, 26, 47, 49), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 13, 0, 0), 0, 0));
        jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(34, 26, 0, 31), 0, 0));
		// Grouping makes the two choices mutually exclusive; Forward starts selected, so config
		// has a value even before the first query answers.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jRadioButton1.setSelected(true);

		// The helper is created last and receives the applet field, which is null when the
		// no-argument constructor was used.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Registering this panel routes the results of setValues to setResult.
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * set busy cursor
	 */
	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * set normal cursor
	 */
	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setProperties(Properties props) {
		po.setParameters(props);
	}
	
	/**
	 * The applet argument is not used; the field set by the constructor is kept.
	 */
	public void customInit(Applet applet){
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * Listeners are removed first, then the query thread is flagged and interrupted, and the SNMP
	 * helper is released last.
	 */
	public void destroy(){
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Clears the stop flag and starts a new thread running run; the field then refers only to the
	 * newest thread.
	 */
	public void startQueryThread(){
	    isThreadStop = false;
	    queryThread = null;
	    queryThread = new Thread(this);
	    queryThread.start();
	}
	
	/**
	 * Raises the stop flag and interrupts the thread; what the interrupt does to a query that is
	 * already running depends on SNMPUtil.
	 */
	public void stopQueryThread(){
	    isThreadStop = true;
	    if(queryThread != null)
	      queryThread.interrupt();
	    queryThread = null;    
	}

	/**
	 * Disables the buttons and shows the busy cursor, queries the single OID, then selects a radio
	 * button from the reply: "2" selects Forward, "1" selects Drop, and any other text leaves the
	 * current choice unchanged.
	 */
	public void run(){
		setBusyCursor();
		setBtnState(false);
		String[] oids={".1.3.6.1.4.1.3646.1300.101.1.25.1.0"};
		try{
              if(isThreadStop)
                return;
              Object varBinds = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

              // A null or SnmpNull result counts as failure; a timeout gets a fixed message, and
              // any other error shows SNMPUtil's last error string.
              if (varBinds == null || (varBinds instanceof SnmpNull)){

                // 22: SNMP request timed out
                if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                      "Time out. Maybe device is unreachable or SNMP community is read only.",
                                      0);
                }
                else {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.
                                      getLastErrorString(), 0);
                }
                // On this path only Refresh is re-enabled, and the method returns before the
                // cursor reset at the end.
                refreshBtn.setEnabled(true);
                return;
              }
              // The cast relies on QUERY_TYPE_MULTI returning an SnmpVar array; any exception from
              // here is printed by the catch below.
              SnmpVar[] vars = (SnmpVar[])varBinds;
              
	          if (vars[0].toString().equals("2")) {
				  jRadioButton1.setSelected(true);
			  } else if (vars[0].toString().equals("1")) {
				  jRadioButton2.setSelected(true);
			  }		
		}
		catch(Exception e){
		  e.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
	}

	public void setBtnState(boolean state){
		submitBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}

	/**
	 * Callback for the set sent by config: it re-enables the buttons, then on success starts a new
	 * query so the radio buttons show what the device now holds. A timeout gets a fixed message,
	 * and any other failure is shown through showSingleConfigResult.
	 */
	public void setResult(ConfigResultEvent evt){
		setBtnState(true);
		Vector result=SNMPUtil.getConfigResult(evt);
		if(SNMPUtil.isConfigSuccess(result)){
	      startQueryThread();
		}
		else{
		  if (SNMPUtil.isTimeOut(result)) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
		  }
		  else {
		    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
		  }
		}
		setNormalCursor();
	}
	
	/**
	 * Standalone test entry: opens the panel in an 800x600 frame with no applet, then calls
	 * SNMPUtil.initForTest with the panel.
	 */
	public static void main(String[] args) {
	PacketFilter_Screen panel=new PacketFilter_Screen();
	 JFrame f=new JFrame();
	 f.setTitle("Packet Filter");
	 f.setSize(800,600);
	 f.getContentPane().add(panel);
	 f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	 f.setVisible(true);
	 f.show();
	 
	 SNMPUtil.initForTest(panel);
	}

	/**
	 * Maps the selection to an SNMP integer (Forward gives 2, Drop gives 1, neither gives 0) and
	 * sends it as a set. The buttons stay disabled until setResult runs, unless setValues throws.
	 */
	public void config(){
		setBusyCursor();
			
		setBtnState(false);
		String[] oids={".1.3.6.1.4.1.3646.1300.101.1.25.1.0"};
		// 2 = forward, 1 = drop
		int value = 0;
		if (jRadioButton1.isSelected()) value = 2;
		else if (jRadioButton2.isSelected()) value = 1;
	  
		SnmpVar vars[] = new SnmpVar[1];
		vars[0] = new SnmpInt(value);

		
		try{
			  
		  // The label string is the description passed to SNMPUtil with the set.
		  miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Packet Filter Setting");
		}
		catch(Exception e){
		  setBtnState(true);
		  setNormalCursor();
		}
		
	}
		
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	//update the data to the board
	public void submitBtn_actionPerformed(ActionEvent e) {
	      config();
	}

	/**
	 * Creates a dialog bound to the shared ParameterObject, calls commit, then destroys the
	 * dialog.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dialog=new CommitDialog(UIUtil.getFrame(this),applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}
	
	//excute this function while pushing ENTER
	public void refreshBtn_keyReleased(KeyEvent e) {
		// Enter clicks the button only while it is enabled, so the keyboard cannot start an action
		// while a query or set has the buttons disabled.
		if(e.getKeyCode()==KeyEvent.VK_ENTER){
			if(refreshBtn.isEnabled())
				refreshBtn.doClick();
		}
	}

	//excute this function while pushing ENTER
	public void submitBtn_keyReleased(KeyEvent e) {
		// Same Enter handling as Refresh: the click is skipped while the buttons are disabled.
		if(e.getKeyCode()==KeyEvent.VK_ENTER){
			if(submitBtn.isEnabled())
				submitBtn.doClick();
		}
	}

	//excute this function while pushing ENTER
	public void commitBtn_keyReleased(KeyEvent e) {
		// Same Enter handling: the commit click is skipped while the buttons are disabled.
		if(e.getKeyCode()==KeyEvent.VK_ENTER){
			if(commitBtn.isEnabled())
				commitBtn.doClick();
		}
	}
}
