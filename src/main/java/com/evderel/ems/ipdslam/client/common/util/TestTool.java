/*
 * Builds a Swing applet for tests by filling client connection properties for one fixed device and
 * passing them to the client framework, which supplies the applet instance. Any failure while
 * constructing the framework yields null instead of an applet.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;

import java.util.Properties;

import javax.swing.JApplet;

public class TestTool
{
	private static final String MAIN_IPDSLAM_CHASSIS_NAME = IPDSLAMChassis.class.getName();
	private static final String HOST = "HOST";
	private static final String MS_HOST = "MS_HOST";//MS : Multiple Server mode;
	private static final String MANAGED_OBJECT_NAME = "ManagedObjectName";

	public static JApplet getAppletForTest()
	{
		Properties props = new Properties();
		props.setProperty(MANAGED_OBJECT_NAME, "203.0.113.53");
		props.setProperty(HOST, "203.0.113.53");
		props.setProperty("COMMUNITY", "public");
		props.setProperty("WRITECOMMUNITY", "<WRITE_COMMUNITY>");
		props.setProperty("PORT", "161");
		props.setProperty("DEVICE_TYPE", "2");
		props.setProperty("USERNAME", "root");
		props.setProperty("PASSWORD", "<PASSWORD>");
		props.setProperty("HOSTNAME", "203.0.113.119");
		props.setProperty("WEB-SERVER-PORT", "9090");
		props.setProperty("LANGUAGE", "en");
		props.setProperty("COUNTRY", "US");
		ClientFrameWorkAPI frameWorker = null;
		try
		{
			frameWorker = new ClientFrameWorkAPI(props);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Returning early keeps the final call from running on a framework that was never
			// built, so callers must handle a null applet.
			return null;
		}

		return frameWorker.getAppletInstance();
	}
}
