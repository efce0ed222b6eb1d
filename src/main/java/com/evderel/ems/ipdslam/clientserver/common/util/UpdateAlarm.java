package com.evderel.ems.ipdslam.clientserver.common.util;

import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.util.XMLNode;

/**
 * ************************************************************************************
 * ****************************** Description ****************************************
 * ************************************************************************************
 * Class description :
 * Interface for any client (GUI) that needs to receive/implement Alarm updates for updating its resources 
 * ************************************************************************************
 */
public interface UpdateAlarm
{
	/**
	 * Use this method to listen for alert actions of any component 
	 */
    public void listenAlert(AlertActionInformer informer);
    
	/**
	 * Use this method to update any component 
	 */
    public void update(XMLNode arg); 
}
