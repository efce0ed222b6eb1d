/*
 * Keeps one shared observer that forwards topology notifications and object deletions to a list of
 * UpdateChassisTopoEvent listeners. getInstance creates it and stores the first non-null TopoAPI.
 * While the list is non-empty, the observer is registered with that API as both action listener
 * and topology listener. When the list empties, both registrations are removed, and a flag makes
 * each transition happen once.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoActionListener;
import com.adventnet.nms.topodb.TopoListener;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateChassisTopoEvent;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class IPDSLAMChassisTopoEventObserver  extends UnicastRemoteObject 
implements TopoActionListener,TopoListener {

	private Vector listeners=null;
	private static IPDSLAMChassisTopoEventObserver  observer =null;
	private boolean register=false;

	private static TopoAPI topoAPI=null;
	/**
	 * This constructor is public, so instances made here bypass the shared one that getInstance
	 * returns.
	 */
	public IPDSLAMChassisTopoEventObserver() throws RemoteException
	{
		listeners=new Vector();
	}

	public static IPDSLAMChassisTopoEventObserver getInstance(TopoAPI topoAPI)  throws RemoteException
	{
		
		if(observer==null)
		{
			observer = new IPDSLAMChassisTopoEventObserver();
		}
	
		if(topoAPI!=null)
		{
			if(IPDSLAMChassisTopoEventObserver.topoAPI == null)
				IPDSLAMChassisTopoEventObserver.topoAPI=topoAPI;
		}
		else
		{
			System.out.println("Internal Error:TopoAPI is null while getting ChassisTopoEventObserver instance");
		}
		return observer;
	}

	public Vector getListeners()
	{
		return this.listeners;
	}

	public void setListener(Vector listeners)
	{
		// Null empties the current vector in place; otherwise the caller's vector is kept by
		// reference, so its later changes affect dispatch.
		if(listeners==null)
			this.listeners.setSize(0);
		else
			this.listeners=listeners;
		if(this.listeners.size()==0)
			unregister();
		else
			register();
	}

	
	private void register()
	{
		try
		{
			if(!register)
			{
				System.out.println("Register ChassisTopoEventObserver");
	            topoAPI.register(this);
	            topoAPI.addTopoListener(this);
	            // Set only after both calls succeed; a RemoteException leaves it false, so the
	            // next register repeats both.
	            register =true;
			}
		}
		catch (RemoteException e)
		{
			
			e.printStackTrace();
		}

	}

	private void unregister()
	{
		try
		{
			if(register)
			{
				System.out.println("Unregister ChassisTopoEventObserver");
				topoAPI.unregister(this);
				 topoAPI.removeTopoListener(this);
				register =false;
			}
		}
		catch (RemoteException e)
		{
			
			e.printStackTrace();
		}
		
	}
	/**
	 * Duplicates are allowed, and each entry gets its own callback.
	 */
	public void addListener(UpdateChassisTopoEvent listener)
	{
		this.listeners.add(listener);
		register();

	}
	public void removeListener(UpdateChassisTopoEvent listener)
	{
		this.listeners.remove(listener);
		if(this.listeners.size()==0)
			unregister();

	}


	/**
	 * Listeners are called in list order on the calling thread; an exception from one skips the
	 * rest.
	 */
	public void update(TopoNotificationEvent topoEvent) throws RemoteException {
		 				
		 for(int i=0;i<listeners.size();i++)
		 {
		    	
		    	((UpdateChassisTopoEvent)listeners.elementAt(i)).updateEvent(topoEvent);
		 }
	}

	@Override
	public boolean deleteObject(XMLNode node) {
		 for(int i=0;i<listeners.size();i++)
		    { 
		         ((UpdateChassisTopoEvent)listeners.elementAt(i)).deleteObjectEvent(node);   
		    }
		// Returns false whatever the listeners do.
		return false;
	}
	
	public static void main(String x[])
	{
		
	}
}
