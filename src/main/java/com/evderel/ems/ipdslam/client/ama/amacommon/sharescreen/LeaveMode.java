/*
 * Wraps an integer leave-mode code (1 Normal, 2 Fast, 3 FastNormal) so widgets can show its label
 * and match entries by code.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

class LeaveMode
{
	public static final int NORMAL = 1;
	public static final int FAST = 2;
  public static final int FAST_NORMAL = 3;
	private int leaveMode = -1;

	public LeaveMode(int leaveMode)
	{
		this.leaveMode = leaveMode;
	}

	public int getLeaveMode()
	{
		return leaveMode;
	}

	public String toString()
	{
		if (leaveMode == NORMAL)
			return "Normal";
		else if (leaveMode == FAST)
			return "Fast";
    else if (leaveMode == FAST_NORMAL)
			return "FastNormal";
		// Codes outside 1–3, including the default -1, have no label and return null.
		return null;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof LeaveMode) )
			return false;
		LeaveMode lvMode = (LeaveMode)obj;
		return lvMode.getLeaveMode() == leaveMode;
	}
}
