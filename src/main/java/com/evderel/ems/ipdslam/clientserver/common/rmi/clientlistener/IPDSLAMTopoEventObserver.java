/*
 * Receives topology notifications as a remote object and passes each one to local UpdateTopoEvent
 * listeners. getInstance hands out one shared instance and records the first non-null TopoAPI. The
 * observer registers itself with that TopoAPI when it gains listeners and unregisters when the
 * list becomes empty. The register flag keeps either call from repeating.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoActionListener;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoEvent;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class IPDSLAMTopoEventObserver extends UnicastRemoteObject
  implements TopoActionListener
{
  private Vector listeners = null;
  private static IPDSLAMTopoEventObserver observer = null;
  /**
   * Tracks whether topoAPI currently holds this observer, so repeated add or remove calls don't
   * register or unregister twice.
   */
  private boolean register = false;
  private static TopoAPI topoAPI = null;

  public IPDSLAMTopoEventObserver()
    throws RemoteException
  {
    this.listeners = new Vector();
  }

  public static IPDSLAMTopoEventObserver getInstance(TopoAPI api)
    throws RemoteException
  {
    if (observer == null) {
      observer = new IPDSLAMTopoEventObserver();
    }
    // Only the first non-null api is kept: later ones are ignored, and a null api leaves any
    // earlier one in place.
    if (api != null) {
      if (topoAPI == null)
        topoAPI = api;
    }
    else {
      System.out.println("Internal Error:TopoAPI is null while getting TopoEventObserver instance");
    }
    return observer;
  }

  public Vector getListeners()
  {
    // Returns the live Vector, so changes made through it don't trigger register or unregister.
    return this.listeners;
  }

  public void setListener(Vector newListeners) {
    if (newListeners == null) {
      // A null argument clears the current list in place instead of replacing it, which then leads
      // to unregister below.
      this.listeners.setSize(0);
    }
    else {
      this.listeners = newListeners;
    }
    if (this.listeners.size() == 0)
      unregister();
    else
      register();
  }

  private void register()
  {
    try {
      if (!this.register) {
        System.out.println("Register TopoEventObserver");
        // Needs topoAPI to have been set through getInstance first; only RemoteException is caught
        // here.
        topoAPI.register(this);
        this.register = true;
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  private void unregister() {
    try {
      if (this.register) {
        System.out.println("Unregister TopoEventObserver");
        topoAPI.unregister(this);
        this.register = false;
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  public void addListener(UpdateTopoEvent listener) {
    this.listeners.add(listener);
    register();
  }

  public void removeListener(UpdateTopoEvent listener) {
    this.listeners.remove(listener);
    if (this.listeners.size() == 0)
      unregister();
  }

  public void update(TopoNotificationEvent event)
    throws RemoteException
  {
    // Listeners are called in list order on the calling thread, and each element must be an
    // UpdateTopoEvent or the cast throws ClassCastException.
    for (int i = 0; i < this.listeners.size(); i++) {
      UpdateTopoEvent listener = (UpdateTopoEvent)this.listeners.elementAt(i);
      listener.updateEvent(event);
    }
  }

  public boolean deleteObject(XMLNode node){
	  
	  return false;
  }
  
  public static void main(String[] args)
  {
  }
}
