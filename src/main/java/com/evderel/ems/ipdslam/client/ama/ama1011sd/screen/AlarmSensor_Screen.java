/*
 * Reads four sensor values from a device over SNMP on a background thread and shows them in
 * read-only fields. The constructor lays out the panel and creates the SNMPUtil; setProperties
 * loads the given properties into the ParameterObject, and customInit hands that object to
 * SNMPUtil and starts the first query. Each query thread runs run() once: one multi-OID request,
 * then either an error dialog or an update of the four fields. The Refresh button starts a new
 * thread, and stopQueryThread, also reached through destroy, sets a stop flag that run checks
 * before touching the display.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This Panel is to support alarm sensor management.
 */
public class AlarmSensor_Screen extends JPanel implements CustomInterface, Runnable {
    //////////////// fields for base process and network access ////////////////////
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; jbInit passes it to the SNMPUtil
     * constructor either way.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;

    //////////////////// fields for data refreshing ////////////////////////////
    private boolean isThreadStop=false;
    /**
     * Refers to the latest worker started by startQueryThread; stopQueryThread interrupts it and
     * then drops the reference.
     */
    private Thread queryThread = null;

    //////////////////////// OID Constants ///////////////////////////////
    private String[] queryOIDList = 
    {
            ".1.3.6.1.4.1.3646.1300.8.2.2.2.1.0",//fan alarm
            ".1.3.6.1.4.1.3646.1300.8.2.2.2.2.0",//temperature
            ".1.3.6.1.4.1.3646.1300.8.2.2.2.3.0",//local temperature
            ".1.3.6.1.4.1.3646.1300.8.2.2.2.4.0"//remote temperature
    };
    
    BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton refreshBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField fanTF = new JTextField();
	JTextField TempraTF = new JTextField();
	JTextField localTempraTF = new JTextField();
	JTextField RemoteTempraTF = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public AlarmSensor_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The applet is stored before jbInit, so the SNMPUtil created in jbInit receives it.
	 */
	public AlarmSensor_Screen(Applet applet){
		try {
            this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
        
	}
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		refreshBtn.setText("Refresh");
        // Each click reaches refreshBtn_actionPerformed through the adapter and starts another
        // query thread.
        refreshBtn.addActionListener(new AlarmSensor_Screen_refreshBtn_actionAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
		jLabel1.setText("Fan:");
		jLabel2.setText("Temperature:");
		jLabel3.setText("Local temperature:");
		jLabel4.setText("Remote temperature:");
		fanTF.setEditable(false);
		TempraTF.setEditable(false);
		localTempraTF.setEditable(false);
		RemoteTempraTF.setEditable(false);
		this.add(jPanel1,  BorderLayout.CENTER);
		this.add(jPanel2,  BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel1.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 22, 0, 0), 107, 0));
		jPanel1.add(jLabel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(57, 22, 0, 0), 57, 0));
		jPanel1.add(jLabel3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(58, 22, 0, 0), 28, 0));
		jPanel1.add(jLabel4,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(57, 22, 50, 0), 14, 0));
		jPanel1.add(fanTF,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 11, 0, 131), 167, 0));
		jPanel1.add(TempraTF,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(54, 11, 0, 131), 167, 0));
		jPanel1.add(localTempraTF,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(55, 11, 0, 131), 167, 0));
		jPanel1.add(RemoteTempraTF,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(54, 11, 50, 131), 167, 0));
        
        // Created here, so every constructor leaves a non-null SNMPUtil for customInit and run,
        // unless an earlier step in jbInit throws.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);

        UIUtil.setAllComponentFont(this);
	}

    public void setProperties(Properties properties){
        po.setParameters(properties);
    }

    public void customInit(Applet applet){
    	// The ParameterObject is handed over before the thread starts, so the first query in run
    	// already has it.
    	miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }
    
    /**
     * utility method to stop thread.
     */
    public void stopQueryThread(){
        // The flag is set before the interrupt so that, if queryValues returns anyway, run sees it
        // and exits without updating the display.
        isThreadStop=true;
        if(queryThread!=null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void destroy(){
        stopQueryThread();
    }

    public void run() {
    	try {
	    	// One request fetches all four OIDs; the code treats null or SnmpNull as failure and
	    	// otherwise casts the result to SnmpVar[] in queryOIDList order.
	    	Object result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI);

	        //process return result
	        // if one is cancelled, return immediately
	        if(isThreadStop){
	            return;
	        }
  
	        // show error message, return immediately
	        if(result==null||result instanceof SnmpNull)
	        {
	            // 22: time out
	            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
	            {
	                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
	                    "Time out. Maybe device is unreachable or SNMP community is read only.",0);
	            }else if(miniDslamUtil.getLastErrorString()!=null)
	            {
	                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
	                    miniDslamUtil.getLastErrorString(),0);
	               
	            }else
	            {
	                return;
	            }
	            // Reached only after one of the two dialogs above was shown.
	            refreshBtn.setEnabled(true);
	            return;
	        }

	        //process return value
	        SnmpVar[] all = 
	            (SnmpVar[])result;//get attribute values from network element
	        // Exactly the string "1" shows Alarm; any other value, such as "0" or "2", shows
	        // Normal.
	        if(all[0].toString().equals("1"))
	        		fanTF.setText("Alarm");
	        else
	        		fanTF.setText("Normal");
	        if(all[1].toString().equals("1"))
	        		TempraTF.setText("Alarm");
	        else
	        		TempraTF.setText("Normal");
	        // The two temperatures are shown as the raw SnmpVar text, with no scaling or unit
	        // added.
	        localTempraTF.setText(all[2].toString());
	        RemoteTempraTF.setText(all[3].toString());
    	}catch (Exception e) {
    		// Any failure in the query or display is printed; the thread then ends.
    		e.printStackTrace();
		}
    }

    /**
     * utility method to start thread.
     */
    public void startQueryThread(){
        // Clears the stop flag and starts a new thread that runs run() once; an earlier thread is
        // not interrupted, so quick repeated calls can each run a query.
        isThreadStop=false;       
        queryThread=null;
        queryThread=new Thread(this);	        
        queryThread.start();
    }
    
    // test on itself
    public static void main(String args[]){
        // Standalone test: shows the panel in a frame using the no-argument constructor, then
        // turns on debug and calls SNMPUtil.initForTest with the panel.
        JFrame frame = new JFrame();
        frame.setTitle("Alarm Definition List Test");
        frame.setSize(600, 480);
        AlarmSensor_Screen panel = new AlarmSensor_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        IPDSLAMConstants.debug = true;
        SNMPUtil.initForTest(panel);
    }
    //////////////////////// Event Handlers //////////////////////////////
	public void refreshBtn_actionPerformed(ActionEvent e) {
		// Starts a further one-shot query; the fields change only when it returns with data.
		startQueryThread();
	}
}
