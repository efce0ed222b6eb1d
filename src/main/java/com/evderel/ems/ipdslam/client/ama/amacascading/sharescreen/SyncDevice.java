/*
 * Triggers a rediscovery of one device on a background thread when the screen framework calls
 * customInit. setProperties must be called first: the thread reads ManagedObjectName and PORT from
 * the stored props to build the topology name it looks up. The thread fetches the discovery and
 * topology APIs, finds the device by that name, asks for a rediscovery and waits five seconds
 * before logging completion. Any failure, including missing props, is caught and printed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * Syncs the selected device by rediscovering it in a background thread.
 */
public class SyncDevice implements CustomInterface {
	//Properties, read for ManagedObjectName and PORT
	Properties props = null;
	/**
	 * Receives the same properties in setProperties, so it mirrors props.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	
	public SyncDevice() {
	}
	/**
	 * constructor,used to set the applet
	 */
	public SyncDevice(Applet applet){
		this.applet=applet;
	}
	
	/**
	 * Test entry point
	 */
	public static void main(String[] args) {
	    
	    JFrame frame = new JFrame();
	    
	    frame.setTitle("Alarm Definition List Test");
	    frame.setSize(600,480);
	    
	    SyncDevice device=new SyncDevice();
	    IPDSLAMConstants.debug = true;
		SNMPUtil.initForTest(device);
	}
	
	/**
	 * Stores the properties for SyncThread and copies them into the ParameterObject. props must
	 * not be null, because toString is called on it right away.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		System.out.println(props.toString());
		po.setParameters(props);
	}

	/**
	 * Starts a new thread on each call without checking for one already running, so repeated calls
	 * can request overlapping rediscoveries.
	 */
	public void customInit(Applet applet) {
		SyncThread syncThread = new SyncThread(this);
		syncThread.start();
	}

	public void destroy() {}
    
	/**
	 * Rediscovers the device named by the properties
	 */
	static class SyncThread extends Thread {
		/**
		 * Holds the owning SyncDevice so that run can read its props at run time instead of at
		 * construction.
		 */
		private final SyncDevice device;
		
		SyncThread(final SyncDevice device) {
			this.device = device;
		}
		
		public void run() {
			try {
				System.out.println("Sync 1");
				AMSDiscoveryAPI amsAPI=ClientAPIUtil.getAMSDiscoveryAPI();
				System.out.println("Sync 2");
				TopoAPI api = ClientAPIUtil.getTopoAPI();
				System.out.println("Sync 3");
			    // The topology name is the managed object name and port joined by an underscore.
			    // For example, "dslam1" and "161" give "dslam1_161". A null lookup result reaches
			    // rediscover unchecked, and any exception it throws is caught below.
			    IPDSLAMDevice dmo= (IPDSLAMDevice)api.getByName(device.props.getProperty("ManagedObjectName")+"_"+device.props.getProperty("PORT"));
				amsAPI.rediscover(dmo);
				// Fixed five-second pause before "Sync Complete" is logged. Completion is
				// therefore a timed wait, not a confirmation from the server.
				Thread.sleep(5000);
				System.out.println("Sync Complete");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
