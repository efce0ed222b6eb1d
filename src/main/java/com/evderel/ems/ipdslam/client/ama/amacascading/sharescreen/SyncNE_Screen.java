/*
 * Panel with a "Sync NE" button, a progress bar and a read-only description that asks the server
 * to rediscover one device. setProperties builds the device name from ManagedObjectName and PORT,
 * and customInit then passes the parameters to the SNMP helper. Pressing the button starts two
 * threads that share the end flag. The worker looks up the device and rediscovers it, then sets
 * end. The progress thread advances the bar every half second until end is set. The worker
 * finishes with either a success dialog through showMesage or a failure dialog, and either path
 * re-enables the button.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class SyncNE_Screen extends JPanel implements CustomInterface{
	private Properties props = null;
	private String devicename;
	ParameterObject po = new ParameterObject();
	SNMPUtil miniDslamUtil = new SNMPUtil();
	Applet applet = null;
	/**
	 * Shared between the worker and progress threads. The worker sets it when the sync finishes or
	 * fails, and the progress loop polls it to stop.
	 */
	boolean end = false;

	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton syncBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JProgressBar jProgressBar1 = new JProgressBar();
	XYLayout xYLayout2 = new XYLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JEditorPane jEditorPane1 = new JEditorPane();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	public SyncNE_Screen() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public SyncNE_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the layout. jPanel1 uses absolute XY placement: jPanel2 fills the top 346x230 area,
	 * holding the description (jPanel4) in the centre and the progress bar (jPanel5) at the
	 * bottom, and jPanel3 with the button sits just below at y 230. Both constructors catch any
	 * exception from here and print it, so the panel can still be returned partly built.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(xYLayout2);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		syncBtn.setText("Sync NE");
		syncBtn.addActionListener(new SyncNE_Screen_syncBtn_actionAdapter(this));
		jPanel5.setBorder(border1);
		jPanel5.setLayout(borderLayout3);
		jPanel4.setLayout(gridBagLayout2);
		jEditorPane1.setBorder(border2);
		jEditorPane1.setToolTipText("");
		jEditorPane1.setEditable(false);
		jEditorPane1.setText("  This \"Sync NE\" button is used to sync the  alarms on the NE. This action will take several secs.");
		jPanel2.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(jProgressBar1, BorderLayout.CENTER);
		jPanel2.add(jPanel4,  BorderLayout.CENTER);

		// Placed at y 230, which is the height given to jPanel2 below. The button row therefore
		// starts where the upper block ends.
		jPanel1.add(jPanel3, new XYConstraints(0, 230, 346, -1));
		jPanel3.add(syncBtn);
		jPanel1.add(jPanel2, new XYConstraints(0, 0, 346, 230));
		this.add(jPanel1,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 28, 8, 22), 0, 0));
		jPanel4.add(jEditorPane1,     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(83, 32, 81, 32), 0, 2));
		UIUtil.setAllComponentFont(this);
	}

	public static void main(String[] args) {
	    
	    JFrame frame = new JFrame();
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    
	    SyncNE_Screen alarmDefinitionList = new SyncNE_Screen();
	    frame.getContentPane().add(alarmDefinitionList,BorderLayout.CENTER);
	    frame.pack();
	    // setSize after pack overrides the packed size, so the test frame opens at 400x300.
	    frame.setSize(400, 300);
	    
	    frame.setVisible(true);
	    SNMPUtil.initForTest(alarmDefinitionList);
	}
	
	/**
	 * Stores the properties and builds the device name from them
	 * @param props
	 */
	public void setProperties(Properties props) {
		this.props = props;
	 po.setParameters(props); 
       // Same naming rule as SyncDevice. For example, "dslam1" and "161" give "dslam1_161". A
       // missing property appears as the text "null" inside the name.
       devicename = props.getProperty("ManagedObjectName") + "_"+ props.getProperty("PORT");
	}
	
	public void customInit(Applet applet) {
        jEditorPane1.setBackground(this.getBackground());
        // Hands the ParameterObject filled in setProperties to the SNMP helper, so setProperties
        // has to run before this.
        miniDslamUtil.setParameterObject(po);
	}
	
	public void destroy() {	}
	
	/**
	 * Jumps the bar to 100 to show completion. Because the message dialog is modal, the button is
	 * re-enabled and the bar reset to 0 only after the user closes it.
	 */
	void showMesage(){
		jProgressBar1.setValue(100);
		JOptionPane.showMessageDialog(this,"Sync NE finished!");
		syncBtn.setEnabled(true);
		jProgressBar1.setValue(0);
	}
	
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * The button is disabled until showMesage runs or the sync fails, so only one sync can be started at a time; the
	 * rediscover call runs off the event thread to keep the screen responsive.
	 */
	public void syncBtn_actionPerformed(ActionEvent e) {
		// Reset before either thread starts. A flag left true by a previous sync would make the
		// progress loop exit at once.
		end=false;
		setBusyCursor();
		syncBtn.setEnabled(false);
		Thread runner = new Thread(
			new Runnable(){
				public void run(){
					try {
					    AMSDiscoveryAPI amsAPI = ClientAPIUtil.getAMSDiscoveryAPI();
					    TopoAPI api = ClientAPIUtil.getTopoAPI();
					    System.out.println("Sync devicename:"+devicename);
					    IPDSLAMDevice dmo= (IPDSLAMDevice)api.getByName(devicename);
					    // A lookup that finds nothing skips the rediscovery but still reaches the
					    // success dialog below. The only trace of the miss is the console line.
					    if(dmo!=null){
					    	amsAPI.rediscover(dmo);
					    }else{
					    	System.out.println("device is null");
					    }

						// Set before the dialog so the progress loop stops advancing while
						// showMesage moves the bar to 100.
						end=true;
						setNormalCursor();
						showMesage();
					} catch (Exception ex) {
						ex.printStackTrace();
						end=true;
						setNormalCursor();
						jProgressBar1.setValue(0);
						JOptionPane.showMessageDialog(SyncNE_Screen.this,"Sync NE failed!");
						syncBtn.setEnabled(true);
					}
			   }	
			}
		);
		
		// advances the progress bar until the sync ends
		new Thread(
			new Runnable(){
				public void run(){
					int i=0;
					// Stops either when end is set or after reaching 97, which takes about 49
					// seconds at 500 ms per step. After that the bar stays at 97 until the worker
					// finishes.
					while((!end) && i!=98){
						jProgressBar1.setValue(i);
						i++;
						try{
							Thread.sleep(500);
						}catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}			
		}).start();
		
		// Started after the progress thread, though the order does not affect correctness. The two
		// threads coordinate only through end.
		runner.start();
	}

}
