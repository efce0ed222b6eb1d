/*
 * Moves a managed device in the topology database to a new management IP address and records the
 * change. changeMO resolves the addresses and compares them with the parameter object's HOST. It
 * then either edits the device in place, or clones it and its child objects under the new address
 * and deletes the old tree. It leaves its decision in the parameter object as NoChange,
 * ChangeMOName, NewIP and OldIP, which updateTree and modifyPO then read, so both must run after
 * changeMO and updateTree must run before modifyPO. main and changeIPAddr drive the same sequence
 * and differ only in how they obtain the remote APIs.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;

import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

public class ChangeMOIPAddr
{
  public static void main(String[] args)
  {
    com.adventnet.nms.topodb.TopoAPI topoAPI = null;
    com.adventnet.nms.store.UserStorageAPI userStorageAPI = null;
    com.adventnet.nms.eventdb.EventAPI eventAPI = null;
    try
    {
      topoAPI = (com.adventnet.nms.topodb.TopoAPI) java.rmi.Naming
          .lookup("//localhost/TopoAPI");
      userStorageAPI = (com.adventnet.nms.store.UserStorageAPI) java.rmi.Naming
          .lookup("//localhost/UserStorageAPI");
      eventAPI = (com.adventnet.nms.eventdb.EventAPI) java.rmi.Naming
          .lookup("//localhost/EventAPI");

      // The object name and HOST both start equal to the old address, so changeMO's check that
      // HOST matches oldIP passes.
      ParameterObject po = new ParameterObject();
      po.setParameter("ManagedObjectName", "10.8.1.170");
      po.setParameter("HOST", "10.8.1.170");
      String oldIP;
      String hostIP;
      String newIP;
      String netMask;

      oldIP = "10.8.1.170";
      hostIP = "255.255.255.0";
      newIP = "10.8.1.193";
      netMask = "255.255.255.0";

      changeMO(topoAPI, po, oldIP, hostIP, newIP, netMask);

      updateUserStorage(userStorageAPI, po);
      // updateTree has to come before modifyPO because it reads the old HOST and
      // ManagedObjectName, which modifyPO overwrites.
      updateTree(eventAPI, po);
      modifyPO(po);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Runs the same sequence as main, but takes the remote APIs from ClientAPIUtil. Any exception is
   * printed and swallowed, so the remaining steps are skipped and the caller gets no sign of
   * failure.
   */
  public static void changeIPAddr(String oldIP, String hostIP, String newIP,
      String netMask, ParameterObject po)
  {
    com.adventnet.nms.topodb.TopoAPI topoAPI = null;
    com.adventnet.nms.store.UserStorageAPI userStorageAPI = null;
    com.adventnet.nms.eventdb.EventAPI eventAPI = null;
    try
    {
      topoAPI = com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil
          .getTopoAPI();

      userStorageAPI = com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil
          .getUserStorageAPI();

      eventAPI = com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil
          .getEventAPI();

      // newIP and hostIP are passed in swapped order relative to main, so changeMO receives hostIP
      // as its newIP parameter: the callers pass the new address second and the old mask third.
      changeMO(topoAPI, po, oldIP, newIP, hostIP, netMask);
      updateUserStorage(userStorageAPI, po);
      updateTree(eventAPI, po);
      modifyPO(po);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private static void updateUserStorage(
      com.adventnet.nms.store.UserStorageAPI userStorageAPI,
      ParameterObject po) throws Exception
  {
  }

  /**
   * Applies the change to the parameter object itself. Once past the NoChange check, HOST becomes
   * the new address, and the object name does too only when changeMO decided to rename. Afterwards
   * ChangeMOName is 0 and NoChange is 1, so a repeated call, or a later updateTree on the same
   * object, does nothing.
   */
  private static void modifyPO(ParameterObject po)
  {
    String noChange = (String) po.getParameter("NoChange");
    if (noChange != null && noChange.equals("1"))
      return;

    // Relies on changeMO having stored NewIP as an InetAddress; if it is absent this line throws a
    // NullPointerException.
    String newIPStr = ( (java.net.InetAddress) po.getParameter("NewIP"))
        .getHostAddress();
    po.setParameter("HOST", newIPStr);

    String changeMOName = (String) po.getParameter("ChangeMOName");
    if (changeMOName != null && changeMOName.equals("1"))
    {
      po.setParameter("ManagedObjectName", newIPStr);
    }

    po.setParameter("ChangeMOName", "0");
    po.setParameter("NoChange", "1");
  }

  public static void updateTree(com.adventnet.nms.eventdb.EventAPI eventAPI,
      ParameterObject po) throws Exception
  {
    String noChange = (String) po.getParameter("NoChange");
    if (noChange != null && noChange.equals("1"))
      return;

    com.adventnet.nms.eventdb.Event event = new com.adventnet.nms.eventdb.Event();

    String oldMOName = (String) po.getParameter("ManagedObjectName");
    String newMOName = ( (java.net.InetAddress) po.getParameter("NewIP"))
        .getHostAddress();
    int severity = 4;
    String text = "Management Port IP Address Changed: "
        + (String) po.getParameter("HOST") + "==>" + newMOName;

    String newSysName = null;
    // The event is filed under the new name only if changeMO chose to rename the object; otherwise
    // it goes under the unchanged old name.
    String changeMOName = (String) po.getParameter("ChangeMOName");
    if (changeMOName != null && changeMOName.equals("1"))
    {
      newSysName = newMOName;
    }
    else
    {
      newSysName = oldMOName;
    }
    event.setText(text);
    event.setCategory("Topology");
    event.setSeverity(severity);
    event.setTime( (new java.util.Date()).getTime());
    event.setNode(newSysName);
    event.setSource(newSysName);
    event.setEntity(newSysName + "_IPAddressChanged");
    event.setGroupName(newSysName);
    event.setUserProperty("OLDMONAME", oldMOName);
    event.setUserProperty("NEWMONAME", newMOName);
    event.setUserProperty("OLDIP", (String) po.getParameter("HOST"));
    event.setUserProperty("NEWIP", newMOName);
    eventAPI.addEvent(event);
  }

  /**
   * Decides whether a move is needed and performs it. It returns early with NoChange=1 when the
   * old and new addresses are equal, or when oldIP differs from the object's current HOST.
   * Otherwise it sets NoChange=0 and ChangeMOName before touching the database.
   * InetAddress.getByName throws UnknownHostException for any address string it cannot resolve.
   */
  private static void changeMO(com.adventnet.nms.topodb.TopoAPI topoAPI,
      ParameterObject po, String oldIP, String hostIP, String newIP,
      String netMask) throws Exception
  {
    String oldMOName = (String) po.getParameter("ManagedObjectName");
    String oldIPAddr = (String) po.getParameter("HOST");
    InetAddress oldIPAddrA = InetAddress.getByName(oldIP);
    InetAddress newIPAddrA = InetAddress.getByName(newIP);
    String newIPAddr = newIPAddrA.getHostAddress();
    // NewIP and OldIP are stored before either early return, so later steps find NewIP whenever
    // this method returns normally.
    po.setParameter("NewIP", newIPAddrA);
    po.setParameter("OldIP", oldIPAddrA);
    InetAddress oldIPAddrACurrent = InetAddress.getByName(oldIPAddr);
    byte[] smb = InetAddress.getByName(netMask).getAddress();
    byte[] nb = newIPAddrA.getAddress();
    // network address of the new IP under the given mask
    byte[] NetB = new byte[nb.length];
    for (int i = 0; i < nb.length; i++)
    {
      NetB[i] = (byte) (nb[i] & smb[i]);
    }
    String newIPNet = InetAddress.getByAddress(NetB).getHostAddress();

    if (oldIPAddrA.equals(newIPAddrA))
    {
	  po.setParameter("NoChange", "1");
      return;
    }

	// Proceeds only if oldIP is the same address the parameter object records as HOST; a
	// mismatched request is marked NoChange.
	if(!oldIPAddrACurrent.equals(oldIPAddrA))
		{
			   po.setParameter("NoChange", "1");
				return;
		}


    // isHostName ends up true only when the current object name resolves to an address other than
    // the new one, meaning the object must be re-created under a new name; ChangeMOName records
    // the same decision as "1" or "0". An IP-literal name resolves to itself, so it qualifies.
    boolean isHostName = false;
    po.setParameter("NoChange", "0");
    InetAddress oldMOAddr = null;
    try
    {
      oldMOAddr = InetAddress.getByName(oldMOName);
      isHostName = true;
    }
    catch (java.net.UnknownHostException ex)
    {
      // A name that cannot be resolved is kept, and only the device's address fields are edited.
      isHostName = false;
    }
    if (isHostName)
    {
      if (oldMOAddr.equals(newIPAddrA))
      {
        isHostName = false;
         po.setParameter("ChangeMOName", "0");
      }
      else
      {
        isHostName = true;
         po.setParameter("ChangeMOName", "1");
      }
    }
    else
    {
       po.setParameter("ChangeMOName", "0");
    }


    // If the named object is absent, the database is left unchanged, yet NoChange stays 0, so the
    // event and the parameter updates still happen.
    if (topoAPI.isManagedObjectPresent(oldMOName))
    {
      // Keep-name path: edits the existing device's address and mask in place, then unlocks it.
      if (isHostName == false)
      {
        com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice
            newDevice =
            (com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice)
            topoAPI.getByName(oldMOName);
        newDevice.setIpAddress(newIPAddr);
        newDevice.setNetmask(netMask);
        topoAPI.updateObject(newDevice, true, true);
        topoAPI.unlock(newDevice);
      }
      else
      {
        // Rename path, step one: copies each still-present object whose parentNode is the old name
        // under a name with the old name replaced by the new address. The originals stay until
        // deleteObjectAndSubElements at the end.
        Properties props = new Properties();
        props.setProperty("parentNode", oldMOName);
        java.util.Vector vecOldName = topoAPI.getObjectNamesWithProps(props);

        String oldName;
        String newName;
        com.adventnet.nms.topodb.ManagedObject mo;
        com.adventnet.nms.topodb.ManagedObject oldMO;

        for (int i=0; i<vecOldName.size(); i++) {
        	oldName = (String)vecOldName.elementAt(i);
        	if (!topoAPI.isManagedObjectPresent(oldName)) {
        		continue;
        	}
        	oldMO = topoAPI.getByName(oldName);
        	mo = (com.adventnet.nms.topodb.ManagedObject) oldMO.clone();

        	newName = oldName.replaceAll(oldMOName, newIPAddr);
        	mo.setName(newName);

    		boolean isIPAddress = (mo instanceof com.adventnet.nms.topodb.IpAddress);

    		// Only an IpAddress entry matching the current old address is repointed to the new
    		// address, net and mask. Other IpAddress entries change only their name, and objects
    		// of other types just have their parentKey moved to the new address.
    		if (isIPAddress == true) {
    			String s = ( (com.adventnet.nms.topodb.IpAddress) oldMO).getIpAddress();
                InetAddress oldInetAddress = InetAddress.getByName(s);
				if(oldInetAddress.equals(oldIPAddrACurrent))
				{
                  ( (com.adventnet.nms.topodb.IpAddress) mo).setParentNode(newIPAddr);
                  ( (com.adventnet.nms.topodb.IpAddress) mo).setIpAddress(newIPAddr);
                  ( (com.adventnet.nms.topodb.IpAddress) mo).setParentNet(newIPNet);
                  ( (com.adventnet.nms.topodb.IpAddress) mo).setNetmask(netMask);
                  ( (com.adventnet.nms.topodb.IpAddress) mo).setStatusUpdateTime(new Date().
                  getTime());
				}
    		}
    		else {
        		mo.setParentKey(newIPAddr);
    		}

        	// If an object with the new name already exists, it is locked and overwritten with the
        	// clone; otherwise the clone is added.
        	if (topoAPI.isManagedObjectPresent(newName))
        	{
        		topoAPI.updateObject(topoAPI.lock(mo, 3, 5), false, true);
        	}
        	else
        	{
        		topoAPI.addObject(mo, false, false);
        	}

       	}

        // Step two: builds the new device from the old device's properties minus name, so setName
        // gives it the new address as its name.
        String parentNode = oldMOName;

        com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice
            oldDevice =
            (com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice)
            topoAPI.getByName(parentNode);

        com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice
            newDevice =
            new com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.
            IPDSLAMDevice();

        Properties deviceProps = oldDevice.getProperties();
        deviceProps.remove("name");
        newDevice.setProperties(deviceProps);
        newDevice.setName(newIPAddr);
        newDevice.setNetmask(netMask);
        newDevice.setIpAddress(newIPAddr);
        topoAPI.addObject(newDevice, false, false);

        // Step three repeats step one for objects whose parentKey is the old name, passing the
        // API's other flag settings when updating or adding.
        Properties props1 = new Properties();
        props1.setProperty("parentKey", parentNode);
        java.util.Vector vecParentName = topoAPI.getObjectNamesWithProps(
            props1, true);

        for (int i=0; i<vecParentName.size(); i++) {
        	oldName = (String)vecParentName.elementAt(i);
        	if (!topoAPI.isManagedObjectPresent(oldName)) {
        		continue;
        	}

        	oldMO = topoAPI.getByName(oldName);
        	mo = (com.adventnet.nms.topodb.ManagedObject) oldMO.clone();

        	newName = oldName.replaceAll(oldMOName, newIPAddr);
        	mo.setName(newName);

    		boolean isIPAddress = (mo instanceof com.adventnet.nms.topodb.IpAddress);

    		if (isIPAddress == true) {
    			String s = ( (com.adventnet.nms.topodb.IpAddress) oldMO).getIpAddress();
    			if(InetAddress.getByName(s).equals(oldIPAddrACurrent))
    			{
    			( (com.adventnet.nms.topodb.IpAddress) mo).setParentNode(newIPAddr);
    			( (com.adventnet.nms.topodb.IpAddress) mo).setIpAddress(newIPAddr);
    			( (com.adventnet.nms.topodb.IpAddress) mo).setParentNet(newIPNet);
    			( (com.adventnet.nms.topodb.IpAddress) mo).setNetmask(netMask);
    			( (com.adventnet.nms.topodb.IpAddress) mo).setStatusUpdateTime(new Date().
    					getTime());
    			}
    		}
    		else {
	    		mo.setParentKey(newIPAddr);
    		}

    		if (topoAPI.isManagedObjectPresent(newName))
    		{
    			topoAPI.updateObject(topoAPI.lock(mo, 3, 5), true, true);
    		}
    		else
    		{
    			topoAPI.addObject(mo);
    		}

    	}

      // Deleting last keeps the old objects readable while they are cloned; this call removes the
      // old device and its sub-elements once the copies exist under the new name.
      topoAPI.deleteObjectAndSubElements(oldMOName);
   }
 }
 }
}
