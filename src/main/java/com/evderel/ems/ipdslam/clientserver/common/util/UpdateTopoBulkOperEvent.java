package com.evderel.ems.ipdslam.clientserver.common.util;

import com.adventnet.nms.util.XMLNode;

/**
 * ************************************************************************************
 * ****************************** Description ****************************************
 * ************************************************************************************
 * Class description :
 * Interface for any client (GUI) that needs to receive/implement BulkOper Topo updates for updating its resources 
 * ************************************************************************************
 */
public interface UpdateTopoBulkOperEvent
{		
	/**
	 * To delete Objects from TopoDB dynamically
	 */
	public boolean deleteObject(XMLNode arg);
}
