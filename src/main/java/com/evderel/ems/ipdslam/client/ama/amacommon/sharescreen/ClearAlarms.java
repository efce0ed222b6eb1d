/*
 * All the work happens in customInit: it builds a source pattern from ManagedObjectName and
 * PortIndex, looks up AlertAPI over RMI, fetches the matching alerts and clears each one with
 * severity below 5 by checking it out, clearing it and unlocking it. setProperties must run first,
 * because customInit reads props directly. Any exception in customInit is printed and ends the
 * loop, leaving the remaining alerts as they were.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.Utility;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.rmi.Naming;
import java.util.Properties;
import java.util.Vector;

/**
 * Clears every uncleared alert whose source matches a pattern built from the managed object name
 * and an optional port index.
 */
public class ClearAlarms implements CustomInterface {
	private Applet applet;
	private Properties props;
	private AlertAPI alertAPI;
	private String criteria;
	private boolean master;
	private int deviceType;

	public ClearAlarms() {
	}

	public ClearAlarms(Applet applet) {
		this.applet = applet;
	}

	public void setProperties(Properties props) {
		this.props = props;
	}

	public void customInit(Applet applet) {
		try {
			String ipAddrStr = props.getProperty("ManagedObjectName");
			// DEVICE_TYPE from props wins; otherwise getParameter supplies the applet or Utility
			// value, which defaults to "5".
			deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE", getParameter("DEVICE_TYPE")));
			String portIndex = props.getProperty("PortIndex");
			master = false;
			if (portIndex == null || portIndex.length() == 0) {
				// a stand-alone device: every source of the node, with master mode, which skips
				// sources containing "600" further down.
				master = true;
				criteria = "*" + ipAddrStr + "*";
			} else {
				// A non-numeric PortIndex throws NumberFormatException, caught at the end of the
				// method, so no alert is cleared.
				int portNo = Integer.parseInt(portIndex);
				if (portNo == 1 || portNo == 2 || portNo == 3) {
					criteria = ipAddrStr + "_EthernetPort" + portNo;
				} else if (portNo >= AMAIndexUtil.getMinDslIfIndex(deviceType) && portNo <= AMAIndexUtil.getMaxDslIfIndex(deviceType)) {
					portNo -= AMAIndexUtil.getMinDslIfIndex(deviceType);
					portNo += 1;
					criteria = ipAddrStr + "_AdslPort" + portNo;
				} else {
					// Out-of-range indexes also match the whole node, but master stays false, so
					// sources containing "600" are not skipped on this path.
					criteria = "*" + ipAddrStr + "*";
				}
			}

			initAlertAPI();
			// alertAPI stays null when the RMI lookup failed, and then no alert is touched.
			if (alertAPI != null) {
				Alert criteriaAlert = new Alert();
				criteriaAlert.setSource(criteria);
				Vector alerts = alertAPI.getAlerts(criteriaAlert, null);
				int n = alerts.size();
				for (int i = 0; i < n; i++) {
					Alert aAlert = (Alert) (alerts.elementAt(i));
					int severity = aAlert.getSeverity();
					// only alerts that are not yet cleared
					if ((severity < 5)) {
						if (master) {
							if (aAlert.getSource().indexOf("600") < 0) {
								clearOneAlert(aAlert);
							}
						} else {
							clearOneAlert(aAlert);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null from checkOutIfAvailable skips the alert; unlock runs in finally only for an alert
	 * that was checked out, so a failed clear still releases it.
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
	 * Missing values fall back to built-in connection defaults, and DEVICE_TYPE defaults to "5";
	 * any other unknown name returns null.
	 */
	public String getParameter(String parameterName) {
		String parameterValue = null;
		if (applet != null) {
			parameterValue = applet.getParameter(parameterName);
		} else {
			parameterValue = (String) (Utility.getParameter(parameterName));
		}

		if (parameterValue == null) {
			if (parameterName.equals("MS_HOST")) {
				parameterValue = "localhost";
			}

			if (parameterName.equals("ManagedObjectName")) {
				parameterValue = "10.8.1.170";
			}

			if (parameterName.equals("URLPREFIX")) {
				parameterValue = "./projects/MiniDslamChassis/xml";
			}

			if (parameterName.equals("CLIENT_CLASS_NAME")) {
				parameterValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (parameterName.equals("CLIENT_SERVER")) {
				parameterValue = "TCP";
			}

			if (parameterName.equals("MS_MODE")) {
				parameterValue = "3";
			}

			if (parameterName.equals("HOST")) {
				parameterValue = "10.8.1.170";
			}

			if (parameterName.equals("PORT")) {
				parameterValue = "161";
			}

			if (parameterName.equals("MS_PORT")) {
				parameterValue = "9001";
			}

			if (parameterName.equals("COMMUNITY")) {
				parameterValue = "read";
			}

			if (parameterName.equals("WRITECOMMUNITY")) {
				parameterValue = "read";
			}

			if (parameterName.equals("DEVICE_TYPE")) {
				parameterValue = String.valueOf(5);
			}
		}

		return parameterValue;
	}

	private void initAlertAPI() {
		try {
			String hostname = null;
			if (applet != null) {
				// The host comes from the code base of NmsClientUtil.applet, not of this.applet,
				// which only decides whether the host is looked up.
				hostname = NmsClientUtil.applet.getCodeBase().getHost();
			}
			// The RMI name is //host/AlertAPI, using localhost when there is no applet or no host.
			alertAPI = (AlertAPI) (Naming.lookup("//" + ((hostname == null) ? "localhost" : hostname) + "/AlertAPI"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String args[]) {
		SNMPUtil.initForTest(new ClearAlarms());
	}

}
