/*
 * Wraps an integer IGMP on/off code for selection widgets: toString gives its label and equals
 * compares only the codes.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

class IGMPStatus
{
	public static final int ENABLE = 1;
	public static final int DISABLE = 0;
	private int status = -1;

	public IGMPStatus(int status)
	{
		this.status = status;
	}

	public int getIGMPStatus()
	{
		return status;
	}

	public String toString()
	{
		if (status == DISABLE)
			return "Disable";
		else if (status == ENABLE)
			return "Enable";
		// Codes other than DISABLE and ENABLE, such as the default -1, yield null instead of a
		// label.
		return null;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof IGMPStatus) )
			return false;
		IGMPStatus igmpStatus = (IGMPStatus)obj;
		return igmpStatus.getIGMPStatus() == status;
	}
}
