/*
 * Shared TopoListener that fans out topology deleteObject callbacks to a list of local
 * UpdateTopoBulkOperEvent listeners. getInstance creates the single observer and keeps the first
 * non-null TopoAPI. register and unregister then add or remove the observer with that TopoAPI as
 * the listener list becomes non-empty or empty. The register flag keeps either step from running
 * twice in a row. getInstance must receive a TopoAPI before any listener is added, because
 * registration calls it.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoListener;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoBulkOperEvent;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class TopoBulkOperationEventObserver extends UnicastRemoteObject implements TopoListener {
  private Vector listeners=null;
  private static TopoBulkOperationEventObserver observer=null;
  private boolean register =false;
  private static TopoAPI topoAPI=null;
  
  public TopoBulkOperationEventObserver() throws RemoteException {
    listeners =new Vector();
  }

  /**
   * Not synchronized. The first call creates the instance, and once a TopoAPI is stored, later
   * arguments are ignored.
   */
  public static TopoBulkOperationEventObserver getInstance(TopoAPI topoapi) throws RemoteException{
        if(observer==null)
          observer =new TopoBulkOperationEventObserver();

        if(topoapi!=null){
          if (topoAPI==null)
            topoAPI = topoapi;
        }
        else{
          System.out.println("Internal Error:TopoAPI is null while getting TopoEventObserver instance");
    }
    return observer;
  }

  public Vector getListeners() {
    return listeners;
  }

  /**
   * A null argument empties the current list in place; otherwise the given Vector itself becomes
   * the list. The resulting size then decides whether to register or unregister.
   */
  public void setListener(Vector listeners){
		if(listeners==null)
			this.listeners.setSize(0);
		else
	  this.listeners =listeners;
	  if(this.listeners.size()==0)
	  	unregister();
	  else
    	register();
	}

  private void register(){
    try {
      if(!register){
				System.out.println("Register TopoEventObserver");
        topoAPI.addTopoListener(this);
        register=true;
      }
    }
    catch(RemoteException he) {
      he.printStackTrace();
    }
  }

  private void unregister(){
    try{
			if(register){
				System.out.println("Unregister TopoEventObserver");
	      topoAPI.removeTopoListener(this);
	      register=false;
			}
    }
    catch(RemoteException he) {
      he.printStackTrace();
    }
  }


  public void addListener(UpdateTopoBulkOperEvent listener) {
    listeners.add(listener);
    register();
	}

  public void removeListener(UpdateTopoBulkOperEvent listener) {
 	  listeners.remove(listener);
  	// Removing the last listener drops the registration; removing one that is not in the list
  	// leaves the list unchanged.
  	if(listeners.size()==0)
    	unregister();
  }

	/**
	 * Prints a node and then its whole subtree recursively, depth first.
	 */
	public void print(XMLNode xmlNode){
		System.out.println("================================");
   	System.out.println("XMLNode: "+xmlNode);
		System.out.println("Node Name: "+xmlNode.getNodeName());
		System.out.println(xmlNode.getNodeType());
		System.out.println(xmlNode.getNodeValue());
		System.out.println(xmlNode.getAttributeList());
		Vector vc=xmlNode.getChildNodes();
		for(int i=0;i<vc.size();i++)
			print((XMLNode)vc.get(i));
	}

  /**
   * Calls each listener in list order and returns true unless one of them throws.
   */
  public boolean deleteObject( XMLNode xmlNode ) {
		for (int i=0;i<listeners.size();i++) {
	      ((UpdateTopoBulkOperEvent)listeners.elementAt(i)).deleteObject( xmlNode );
   	}

		return true;
	}


  public static void main(String argv[]) {
  }



}
