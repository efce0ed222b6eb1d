/*
 * Receives alert-database change notifications and alert-action notifications as a remote object
 * and forwards each one to a single local UpdateAlarm, dropping the call when none was given.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.alertdb.AlertListener;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateAlarm;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class AskeyAlertListener  extends UnicastRemoteObject
 implements AlertListener {
		
		
	/**
	 * Target of both callbacks; null is allowed and turns them into no-ops.
	 */
	private UpdateAlarm localListener;

	
	/**
	 * The UnicastRemoteObject superclass constructor exports the object, which is why this can
	 * throw RemoteException.
	 */
	public AskeyAlertListener(UpdateAlarm localListener) throws RemoteException
	{
		this.localListener=localListener;
	}

	
	/**Listens to AlertDbchange.
	 * @param node AlertDbchange information in XMLNode.
	 */
	public void  update (XMLNode node) throws RemoteException
	{
	
		if(localListener!=null)
			localListener.update(node);
	
	}
	
	
	/**Listens to AlertAction performed.
	 * @param action AlertAction information in AlertInformer.
	 */
	public void listenAlert(AlertActionInformer action) throws RemoteException
	{
	
		if(localListener!=null)
			localListener.listenAlert (action);
	}

}
