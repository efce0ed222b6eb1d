/*
 * Sends SNMP configuration tasks to a configuration server and reports their results in dialogs
 * over the applet. Every public entry point builds a task with SnmpTaskGenerator, gets a
 * ConfigClient for localhost port 7050 with the current NMS user name and password, registers this
 * object as result listener, then runs or saves the task. Outcomes come back through setResult.
 * preConfigure saves a task with no devices under an id, configure runs the task saved under that
 * id against given devices, and configureDevice builds and runs a task in one call.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import com.adventnet.management.config.ConfigClient;
import com.adventnet.management.config.ConfigClientAPI;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.config.snmp.SnmpDevice;
import com.adventnet.management.config.snmp.SnmpTaskGenerator;
import com.adventnet.nms.util.NmsClientUtil;

import java.applet.Applet;

import javax.swing.JOptionPane;

public class ConfigApi implements ConfigResultListener   {

    private ConfigClient ccl = null;
    private ConfigClientAPI configClientAPI;
    /**
     * Parent component for the result dialogs shown by setResult.
     */
    private Applet applet = null;

    public ConfigApi(Applet applet)
    {
        this.applet = applet;
    }

    /**
     * Builds a new, sequential task with no overwrite, rollback or persistence from three parallel
     * arrays of OIDs, types and values, and runs it at once on the given devices.
     */
    public void configureDevice( String id, String[] attributeOids, String[] attributeTypes, 
        String[] attributeValues,  SnmpDevice[] devices )
    {
        SnmpTaskGenerator taskGenerator=new SnmpTaskGenerator();
        taskGenerator.setTaskName(id);
        taskGenerator.setOverwrite(false);
        taskGenerator.setSequential(true);
        taskGenerator.setRollback(false);
        taskGenerator.setPersistence(false);
        taskGenerator.setNewTask(true);
        taskGenerator.addAttributes( attributeOids,attributeTypes,attributeValues);
        taskGenerator.setDevices(devices);
        
        try
        {
            ConfigClient configClient = ConfigClient.getInstance(
                "com.adventnet.management.config.DefaultConfigClientImpl", "localhost", "7050", NmsClientUtil.getUserName(), NmsClientUtil.getUserPassword() );

            // Each call registers this object again on the client it gets.
            String regObj = configClient.registerResultListener( this );
        
            ConfigClientAPI configClientAPI=new ConfigClientAPI(configClient,regObj);
            String task = taskGenerator.getTask();
            configClientAPI.executeTask( task );
        }
        catch( Exception ex )
        {
            // Connection or execution failures are only printed; the caller gets no error back.
            ex.printStackTrace();
        }
    }
    public void setResult(ConfigResultEvent evnt ){ 
    	// work id 13: pre-configuration result, work id 1: configuration result
    	if ( evnt.getWorkID() == 13 ) {
       	  // A failed pre-configuration is only printed to standard output; no dialog is shown.
       	  if ( evnt.getErrorCode() != 0 ){
            	System.out.println( "Error " + evnt.getErrorCode() + ":" + evnt.getErrorString());
       	  }
          else{
					JOptionPane.showMessageDialog(applet, "Pre Configure Successfully!","Success",JOptionPane.INFORMATION_MESSAGE);  
          }
       }else{
          // Work ids other than 13 and 1 are ignored.
          if (evnt.getWorkID() == 1){
          if ( evnt.getErrorCode() == 0 ){
					JOptionPane.showMessageDialog(applet, "Configurated Successfully!","SUCCESS",JOptionPane.INFORMATION_MESSAGE);  
          }else{
					JOptionPane.showMessageDialog(applet, "Configurtion Failed!","FAILED",JOptionPane.WARNING_MESSAGE);  	      	
          }
       }
    }
   }
   /**
    * Unlike configureDevice, it turns overwrite on, names no devices, turns on client debug output
    * and saves the task rather than executing it.
    */
   public void preConfigure( String id, String[] attributeOids, String[] attributeTypes, 
        String[] attributeValues )
    {
        SnmpTaskGenerator taskGenerator=new SnmpTaskGenerator();
        taskGenerator.setTaskName(id);
        taskGenerator.setOverwrite(true);
        taskGenerator.setSequential(true);
        taskGenerator.setRollback(false);
        taskGenerator.setPersistence(false);
        taskGenerator.setNewTask(true);
        taskGenerator.addAttributes( attributeOids,attributeTypes,attributeValues);
        String task = taskGenerator.getTask();
        try
        {
            ConfigClient configClient = ConfigClient.getInstance(
                "com.adventnet.management.config.DefaultConfigClientImpl", "localhost", "7050", NmsClientUtil.getUserName(), NmsClientUtil.getUserPassword() );

            String regObj = configClient.registerResultListener( this );
        
            ConfigClientAPI configClientAPI=new ConfigClientAPI(configClient,regObj);
    		    configClientAPI.setDebug(true);
            configClientAPI.saveTask( task );
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }
    /**
     * Adds no attributes and marks the task as not new, so it runs a task already saved under this
     * id, as preConfigure does, on the given devices.
     */
    public void configure(String id,  SnmpDevice[] devices )
    {
        SnmpTaskGenerator taskGenerator=new SnmpTaskGenerator();
        taskGenerator.setTaskName(id);
        taskGenerator.setNewTask(false);
        taskGenerator.setPersistence(false);
        taskGenerator.setOverwrite(false);
        taskGenerator.setDevices(devices);
        String task = taskGenerator.getTask();
        try
        {
            ConfigClient configClient = ConfigClient.getInstance(
                "com.adventnet.management.config.DefaultConfigClientImpl", "localhost", "7050", NmsClientUtil.getUserName(), NmsClientUtil.getUserPassword() );

            String regObj = configClient.registerResultListener( this );
        
            ConfigClientAPI configClientAPI=new ConfigClientAPI(configClient,regObj);
            configClientAPI.executeTask( task );
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }
}
