package com.evderel.ems.ipdslam.clientserver.common.util;

import com.adventnet.nms.topodb.TopoNotificationEvent;

/**
 * ************************************************************************************
 * ****************************** Description ****************************************
 * ************************************************************************************
 * Class description :
 * Interface for any client (GUI) that needs to receive/implement Topo updates for updating its resources 
 * ************************************************************************************
 */
public interface UpdateTopoEvent
{			
	/**
	 * Updates for any component 
	 */
    public void updateEvent(TopoNotificationEvent topoevent);
}
