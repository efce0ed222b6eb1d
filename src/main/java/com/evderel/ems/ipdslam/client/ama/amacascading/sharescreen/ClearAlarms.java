/*
 * Clears the active alarms of one managed object through an AlertAPI found by RMI lookup.
 * setProperties must run before customInit, because customInit reads the ManagedObjectName,
 * DEVICE_TYPE and PortIndex properties. From those values and the chassis page held in
 * AMA1021SDChassis.currentPagePort, customInit builds a source criteria string. It then fetches
 * the matching alerts and clears each one whose severity is below 5, through clearOneAlert.
 * getParameter supplies defaults: applet parameters first, then Utility, then fixed values.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.Utility;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.rmi.Naming;
import java.util.Properties;
import java.util.Vector;

public class ClearAlarms implements  CustomInterface {

	private Applet applet = null;
	private Properties props;
	private AlertAPI alertAPI;
	/**
	 * Source pattern built by customInit and used as the alert template's source; it is rebuilt on
	 * every customInit call.
	 */
	private String criteria;
	/**
	 * True only for the system-wide case, where alerts from every page match and the "600" source
	 * filter applies.
	 */
	private boolean master;
	private int deviceType;

	public ClearAlarms(Applet applet) {
		this.applet = applet;
	}

	public ClearAlarms() {
		super();
	}

	/**
	 * Runs nothing itself; it only passes a fresh instance to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		ClearAlarms obj = new ClearAlarms();
		SNMPUtil.initForTest(obj);
	}

	public void setProperties(Properties prop) {
		props = prop;
	}

	/**
	 * Any exception, including a null props when setProperties was not called first or a
	 * non-numeric index, is printed, and no alert is cleared.
	 */
	public void customInit(Applet applet) {
		try {
			String name = props.getProperty("ManagedObjectName");
			
			// The property wins; otherwise getParameter falls back to applet, Utility, then "5".
			deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE", getParameter("DEVICE_TYPE")));

			String portIndex = props.getProperty("PortIndex"); 
			Alert alert = null;
			
			// if port index is not null, means the port is uni port
			// otherwise, it is system
			int pageType = AMA1021SDChassis.currentPagePort;
			this.master = false;
			
			// With no port index the criteria is a page-wide pattern, e.g. name "dev" on page 3
			// gives "*dev_3*"; on page 161 it widens to "*dev*".
			if (portIndex == null || portIndex.length() == 0) {
				criteria = "*" + name + "_" + pageType + "*";
				
				if (pageType == 161)
				{
					this.master = true;
					criteria = "*" + name + "*";
				}
			}
			else {
				// A non-numeric PortIndex throws NumberFormatException here and ends customInit
				// through the catch.
				int index = Integer.parseInt(portIndex);
				// uni port
				if (index == 1
						|| index == 2
						|| index == 3)
				{
					// Indexes 1 to 3 name an Ethernet port directly, e.g. "dev_3_EthernetPort2".
					criteria = name + "_" + pageType + "_" + "EthernetPort" + index;
				}

				else {
					// DSL interface indexes are renumbered from 1, so min maps to AdslPort1 and
					// min+4 to AdslPort5; an index outside both ranges falls back to the page-wide
					// pattern.
					if (index >= AMAIndexUtil.getMinDslIfIndex(deviceType)
							&& index <= AMAIndexUtil
									.getMaxDslIfIndex(deviceType)) {
						index = (index - AMAIndexUtil
								.getMinDslIfIndex(deviceType)) + 1;
						criteria = name + "_" + pageType + "_" + "AdslPort" + index;
					} else
						criteria = "*" + name + "_" + pageType + "*";
				}
			}
			// The lookup is repeated on every customInit; if it fails, alertAPI keeps its previous
			// value, which is null on the first call, and clearing is skipped.
			initAlertAPI();
			if (alertAPI != null) {

				alert = new Alert();
				alert.setSource(criteria);
				// The template Alert carries only the criteria as its source; no severity filter
				// is passed, so the severity test below does that work.
				Vector alarms = alertAPI.getAlerts(alert, null);
				
				int size = alarms.size();
				for (int i = 0; i < size; ++i) {
					alert = (Alert) alarms.elementAt(i);
					
					// only alarms with severity below 5 are cleared
					if ( alert.getSeverity() < 5 ) 
					{

						if (this.master) 
						{
							// at master level, sources containing "600" are left alone
							if ( alert.getSource().indexOf("600") < 0 ) 
							{
								clearOneAlert(alert);
							}
						} 
						else 
						{
							clearOneAlert(alert);
						}
					
					}
					
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Clears one alert while it is checked out by entity; a null checkout means the alert is
	 * unavailable and is skipped. The finally block unlocks whenever checkout succeeded, even if
	 * clearAlert threw, and errors are printed rather than rethrown, so the caller's loop goes on
	 * with the next alert.
	 */
	private void clearOneAlert(Alert aAlert) {
		Alert al = null;
		try {
			al = alertAPI.checkOutIfAvailable(aAlert.getEntity());
			if (al != null) {
				alertAPI.clearAlert(al, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (al != null) {
				try {
					alertAPI.unlock(al);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void destroy() {

	}

	/**
	 * Unknown keys with no applet or Utility value return null.
	 */
	public String getParameter(String str) {
		String param = null;

		if (applet != null)
			param = applet.getParameter(str);
		else
			param = (String) Utility.getParameter(str);

		if (param == null) {
			if (str.equals("MS_HOST"))
				param = "localhost";

			if (str.equals("ManagedObjectName"))
				param = "10.8.1.170";

			if (str.equals("URLPREFIX"))
				param = "./projects/MiniDslamChassis/xml";

			if (str.equals("CLIENT_CLASS_NAME"))
				param = "com.adventnet.management.transport.TcpClientTransportImpl";

			if (str.equals("CLIENT_SERVER"))
				param = "TCP";

			if (str.equals("MS_MODE"))
				param = "3";

			if (str.equals("HOST"))
				param = "10.8.1.170";

			if (str.equals("PORT"))
				param = "161";

			if (str.equals("MS_PORT"))
				param = "9001";

			if (str.equals("COMMUNITY"))
				param = "read";
			if (str.equals("WRITECOMMUNITY"))
				param = "read";
			if (str.equals("DEVICE_TYPE"))
				param = String.valueOf(5);

		}

		return param;
	}

	/**
	 * The host comes from the shared NmsClientUtil.applet codebase, not this.applet, and it is
	 * read only when this instance was built with an applet; otherwise "localhost" is used.
	 */
	private void initAlertAPI() {
		try {
			String host = null;
			if (applet != null) {
				host = NmsClientUtil.applet.getCodeBase().getHost();
			}
			alertAPI = (AlertAPI) Naming.lookup("//"
					+ (host != null ? host : "localhost") + "/AlertAPI");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
