package com.evderel.ems.ipdslam.clientserver.common.util;

import com.adventnet.nms.eventdb.Event;

/**
 * ************************************************************************************
 * ****************************** Description ****************************************
 * ************************************************************************************
 * Class description :
 * Interface for any client (GUI) that needs to receive/implement Event updates for updating its resources 
 * ************************************************************************************
 */
public interface UpdateEvent
{			
	/**
	 * Updates for any component 
	 */
    public void updateEvent(Event event);
}
