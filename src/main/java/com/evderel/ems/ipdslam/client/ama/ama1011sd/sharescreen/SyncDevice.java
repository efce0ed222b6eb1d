/*
 * Resyncs one device with the server: setProperties stores the property set naming the device, and
 * customInit starts a SyncThread that reads those properties, looks the device up through the
 * topology API and asks the discovery API to rediscover it. The thread reads the props field of
 * its SyncDevice, so setProperties has to run before customInit. Any exception inside the thread
 * is only printed, never passed back to the caller.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
 * Sync device.
 */
public class SyncDevice implements CustomInterface {
  Properties props = null;

  private ParameterObject po = new ParameterObject();
  private Applet applet = null;

  /**
   * Constructor for SyncDevice
   */
  public SyncDevice() {}

    public SyncDevice(Applet applet)
    {
        this.applet = applet;
    }



     public static void main(String[] args) {
         JFrame jFrame = new JFrame();
         jFrame.setTitle("Alarm Definition List Test");
         jFrame.setSize(600, 480);
         SyncDevice simpleString = new SyncDevice ();
         IPDSLAMConstants.debug = true;
         SNMPUtil.initForTest(simpleString);
    }

  /**
   * Used to set properties of interface component. The properties
   * "ManagedObjectName" and "PORT" name the device to sync.
   *
   * @param props
   */
  public void setProperties(Properties props) {
      this.props = props;
      System.out.println(props.toString());
      po.setParameters(props);
  }

  /**
   * Starts the sync of the device in a background thread.
   * @param applet not used
   */
  public void customInit(Applet applet) {
      // Returns at once; the lookup, the rediscovery and the five-second wait all run on the new
      // thread, so the caller is not blocked.
      new SyncThread(this).start();
  }

  /**
   * Currently does not do anything
   */
  public void destroy() {
  }

  static class SyncThread extends Thread {
      private final SyncDevice device;

      SyncThread(SyncDevice device) {
          this.device = device;
      }
    public void run()
    {
      try
      {
          System.out.println("Sync 1");
          AMSDiscoveryAPI disc = ClientAPIUtil.getAMSDiscoveryAPI();
          System.out.println("Sync 2");
          TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
          System.out.println("Sync 3");
          // The topology name is ManagedObjectName and PORT joined by an underscore, so dslam1 and
          // 161 give dslam1_161; a missing property shows up as the text null in the name.
          IPDSLAMDevice miniHostPort = (IPDSLAMDevice)topoAPI.getByName(device.props.getProperty("ManagedObjectName")+"_"+device.props.getProperty("PORT"));
          disc.rediscover(miniHostPort);

           // Waits five seconds after the rediscovery call returns before printing the completion
           // message.
           Thread.sleep(5000);

          System.out.println("Sync Complete");
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
     }
   }

}
