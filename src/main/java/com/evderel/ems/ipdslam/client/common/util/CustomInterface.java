/*
 * Declares hooks for custom modules: a properties setter, applet-based initialization, and
 * teardown through destroy.
 */
package com.evderel.ems.ipdslam.client.common.util;

import java.applet.Applet;
import java.util.Properties;

public interface CustomInterface {
	
	public void setProperties(Properties properties);
	
	public void customInit(Applet applet);

	public void destroy();
}
