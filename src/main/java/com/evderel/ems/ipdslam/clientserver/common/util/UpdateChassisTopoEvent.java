package com.evderel.ems.ipdslam.clientserver.common.util;

import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.XMLNode;

/**
 * ************************************************************************************
 * ****************************** Description ****************************************
 * ************************************************************************************
 * Class description :
 * Interface for any client (GUI) that needs to receive/implement Topo updates for updating its resources 
 * ************************************************************************************
 */
public interface UpdateChassisTopoEvent
{			
	/**
	 * Updates for a topology notification event
	 */
    public void updateEvent(TopoNotificationEvent evt);
    
    /**
	 * Updates for the deletion of an object 
	 */
    public void deleteObjectEvent(XMLNode arg);
}
