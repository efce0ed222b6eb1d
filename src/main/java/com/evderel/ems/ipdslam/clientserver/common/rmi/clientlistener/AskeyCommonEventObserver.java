/*
 * Keeps one shared observer that stays registered with the event API while it has at least one
 * UpdateEvent listener, and passes each received Event to all of them in list order. getInstance
 * creates the instance and stores the first non-null EventAPI; later ones are ignored. Listener
 * changes drive register and deregister calls, and a flag makes each happen once per transition.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.EventObserver;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class AskeyCommonEventObserver extends UnicastRemoteObject 
implements EventObserver{

	/**
	 * Must hold only UpdateEvent objects, since update casts each element.
	 */
	private Vector listeners=null;
	private static AskeyCommonEventObserver  observer =null;
	private static EventAPI eventAPI;
	private boolean register=false;

	private AskeyCommonEventObserver() throws RemoteException
	{
		listeners=new Vector();
	
	}

	public static AskeyCommonEventObserver getInstance(EventAPI eventAPI)  throws RemoteException
	{
		
		if(observer==null)
		{
			observer = new AskeyCommonEventObserver();
		}
	
		if(eventAPI!=null)
		{
			if(AskeyCommonEventObserver.eventAPI==null)
				AskeyCommonEventObserver.eventAPI=eventAPI;
		}
		else
		{
			System.out.println("Internal Error:EventAPI null while getting AskeyCommonEventObserver instance");
		}
		return observer;
	}

	public Vector getListeners()
	{
		return this.listeners;
	}

	public void setListener(Vector listeners)
	{
		// Null empties the current vector in place; a non-null vector is kept by reference, so the
		// caller's later changes affect dispatch.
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
			// Uses the EventAPI stored by getInstance; on RemoteException the flag stays false, so
			// a later call retries.
			if(!register)
			{
				System.out.println("Register AskeyCommonEventObserver");
	            eventAPI.registerForEvents(this);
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
				System.out.println("Unregister AskeyCommonEventObserver");
				eventAPI.deregisterForEvents(this);
				register =false;
			}
		}
		catch (RemoteException e)
		{
			
			e.printStackTrace();
		}
		
	}
	public void addListener(UpdateEvent listener)
	{
		// Duplicates are allowed and get each event once per entry; removeListener drops only the
		// first match.
		this.listeners.add(listener);
		register();

	}
	public void removeListener(UpdateEvent listener)
	{
		this.listeners.remove(listener);
		if(this.listeners.size()==0)
			unregister();

	}


	public void update(Event event)  throws RemoteException
	{
		for(int i=0;i<listeners.size();i++)
        {
         ((UpdateEvent)listeners.elementAt(i)).updateEvent(event);   
        }

	}

	
}
