/*
 * Wraps an integer GVRP status code so it can be shown by label and matched by code in selection
 * widgets.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

class GvrpStatus
{
	private int status = -1;
	
	public static final int ENABLE = 1;
	public static final int DISALBE = 2;

	public GvrpStatus(int status)
	{
		this.status = status;
	}

	public int getStatus()
	{
		return status;
	}

	public String toString()
	{
		// Any code other than ENABLE, including DISALBE and the default -1, shows as "Disable".
		return (status == ENABLE)?"Enable":"Disable";
	}
									 
	public boolean equals(Object obj)
	{
		if (!(obj instanceof GvrpStatus) )
			return false;
		GvrpStatus gvrpStatus = (GvrpStatus)obj;
		return gvrpStatus.getStatus() == status;
	}
}
