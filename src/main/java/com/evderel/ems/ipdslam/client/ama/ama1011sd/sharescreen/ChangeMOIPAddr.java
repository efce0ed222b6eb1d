/*
 * Moves a managed device in the topology database from an old IP address to a new one and then
 * posts an event announcing the change. Both entry points run the same four steps in a fixed
 * order: changeMO, updateUserStorage, updateTree, modifyPO. The steps share state only through the
 * ParameterObject. changeMO stores NewIP and OldIP and sets the NoChange and ChangeMOName flags.
 * updateTree reads those flags along with the still-unchanged HOST and ManagedObjectName, and
 * modifyPO then rewrites those two values and sets NoChange to "1". Running modifyPO before
 * updateTree would make the event skip, and repeating the sequence with the same addresses on the
 * same object changes nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.IpAddress;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * Changes the IP address of a Managed Object based on the available inputs in the
 * ParameterObject
 */
public class ChangeMOIPAddr
{
	/**
	 * Standalone run that looks up the three APIs by RMI name on the local host. It fills HOST and
	 * ManagedObjectName with the same value it passes as the original address, so the host check
	 * in changeMO passes.
	 */
	public static void main(String args[])
	{
		TopoAPI topoAPI = null;
		UserStorageAPI userStorageAPI = null;
		EventAPI eventAPI = null;

		ParameterObject mo = null;

		try
		{
			topoAPI = (TopoAPI) Naming.lookup("//localhost/TopoAPI");
			userStorageAPI = (UserStorageAPI) Naming.lookup("//localhost/UserStorageAPI");
			eventAPI = (EventAPI) Naming.lookup("//localhost/EventAPI");
			mo = new ParameterObject();
			mo.setParameter("ManagedObjectName", "10.8.1.170");
			mo.setParameter("HOST", "10.8.1.170");

			// change the IP address of an MO
			changeMO(topoAPI, mo, "10.8.1.170", "255.255.255.0", "10.8.1.193", "255.255.255.0");
			// Change user storage data
			updateUserStorage(userStorageAPI, mo);
			// Update the association tree node if necessary
			updateTree(eventAPI, mo);
			// Update the given parameter object 
			modifyPO(mo);			
		}
		catch (Exception e)
		{
			// An exception from any step stops the later steps and is only printed, so the caller
			// sees no failure.
			e.printStackTrace();
		}
	}

	/**
	 * Runs the same sequence as main, but the APIs come from ClientAPIUtil and the caller's object
	 * is changed in place. After a move, HOST holds the new address, and so does ManagedObjectName
	 * if the device was renamed. Unlike changeMO, newIP is the second argument here.
	 */
	public static void changeIPAddr(String originalIP, String newIP, String originalNetmask,
			String newNetmask, ParameterObject mo)
	{
		TopoAPI topoAPI = null;
		UserStorageAPI userStorageAPI = null;
		EventAPI eventAPI = null;
		try
		{
			topoAPI = ClientAPIUtil.getTopoAPI();
			userStorageAPI = ClientAPIUtil.getUserStorageAPI();
			eventAPI = ClientAPIUtil.getEventAPI();
			
			// change the IP address of an MO
			changeMO(topoAPI, mo, originalIP, originalNetmask, newIP, newNetmask);
			// Change user storage data
			updateUserStorage(userStorageAPI, mo);
			// Update the association tree node if necessary
			updateTree(eventAPI, mo);
			// Update the given parameter object 
			modifyPO(mo);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void updateUserStorage(UserStorageAPI userstoreapi, ParameterObject po) throws Exception
	{
		//TODO: add code
	}

	// change the ParameterObject parameters - host and mo to have the new ip address
	// Also change the mo name if the flag is specified
	private static void modifyPO(ParameterObject po)
	{
		// NoChange "1" comes either from changeMO when nothing was moved or from an earlier
		// modifyPO; in both cases the object is left as it is.
		String nochangeFlag = (String) po.getParameter("NoChange");
		if (nochangeFlag != null && nochangeFlag.equals("1"))
		{
			return;
		}
		// NewIP is the InetAddress stored by changeMO, so changeMO must have run first;
		// getHostAddress gives its dotted text form.
		String newIP = ((InetAddress) po.getParameter("NewIP")).getHostAddress();
		po.setParameter("HOST", newIP);
		String chgMO = (String) po.getParameter("ChangeMOName");
		if (chgMO != null && chgMO.equals("1"))
		{
			po.setParameter("ManagedObjectName", newIP);
		}
		// Resetting both flags makes any later updateTree or modifyPO on this object return at
		// once.
		po.setParameter("ChangeMOName", "0");
		po.setParameter("NoChange", "1");
	}

	/**
	 * Builds and posts one Topology event describing the move. It must run before modifyPO because
	 * it reads HOST and ManagedObjectName as the old values.
	 */
	public static void updateTree(EventAPI eventAPI, ParameterObject po) throws Exception
	{
		String nochangeFlag = (String) po.getParameter("NoChange");
		if (nochangeFlag != null && nochangeFlag.equals("1"))
		{
			return;
		}
		Event aEvent = new Event();
		String moname = (String) po.getParameter("ManagedObjectName");
		String newName = ((InetAddress) po.getParameter("NewIP")).getHostAddress();
		// HOST still holds the old address here, so the text reads old==>new.
		String error = "Management Port IP Address Changed: " + po.getParameter("HOST") + "==>"
				+ newName;
		String chgMO = (String) po.getParameter("ChangeMOName");
		// When changeMO chose to rename the device, the event is attached to the new name instead
		// of the old one.
		if (chgMO != null && chgMO.equals("1"))
		{
			moname = newName;
		}
		aEvent.setText(error);
		aEvent.setCategory("Topology");
		aEvent.setSeverity(4);
		aEvent.setTime((new Date()).getTime());
		aEvent.setNode(moname);
		aEvent.setSource(moname);
		aEvent.setEntity(moname + "_" + "IPAddressChanged");
		aEvent.setGroupName(moname);
		// OLDMONAME and OLDIP come from the object's own values, which modifyPO has not yet
		// replaced.
		aEvent.setUserProperty("OLDMONAME", (String) po.getParameter("ManagedObjectName"));
		aEvent.setUserProperty("NEWMONAME", newName);
		aEvent.setUserProperty("OLDIP", (String) po.getParameter("HOST"));
		aEvent.setUserProperty("NEWIP", newName);
		eventAPI.addEvent(aEvent);
	}

	/**
	 * Change the IP address info from originalIP to newIP for the properties specified in mo_info
	 * 
	 */
	private static void changeMO(TopoAPI topoAPI, ParameterObject mo_info, String originalIP,
			String originalNetmask, String newIP, String newNetmask) throws Exception
	{
		Date now = new Date();
		String monamestring = (String) mo_info.getParameter("ManagedObjectName");
		String hoststring = (String) mo_info.getParameter("HOST");
		InetAddress newip = null;
		InetAddress oldip = null;
		// getByName accepts dotted addresses or host names. An unresolvable one throws
		// UnknownHostException, which aborts the whole sequence in the caller.
		oldip = InetAddress.getByName(originalIP);
		newip = InetAddress.getByName(newIP);
		String newIPString = newip.getHostAddress();
		// Stored here for updateTree and modifyPO, which read NewIP later.
		mo_info.setParameter("NewIP", newip);
		mo_info.setParameter("OldIP", oldip);
		InetAddress hostip = InetAddress.getByName(hoststring);
		InetAddress subnetmask = InetAddress.getByName(newNetmask);
		byte[] maskbytes = subnetmask.getAddress();
		byte[] newipbytes = newip.getAddress();
		// ANDs each byte of the new address with the matching mask byte to get the network address
		// used as the new parent net. For example, a byte of 37 under a mask byte of 255 stays 37
		// and under 0 becomes 0, so a 24-bit mask zeroes only the last byte.
		byte[] resultbytes = new byte[newipbytes.length];
		for (int i = 0; i < newipbytes.length; i++)
		{
			byte abyte = newipbytes[i];
			byte subnetbyte = maskbytes[i];
			resultbytes[i] = ((byte) (abyte & subnetbyte));
		}
		InetAddress resultip = InetAddress.getByAddress(resultbytes);
		String newnetip = resultip.getHostAddress();
		// Nothing is moved when the old and new addresses are equal, or when HOST does not resolve
		// to the old address; NoChange "1" then makes updateTree and modifyPO skip.
		boolean problemfound = true;
		// change all properties only if the address changes and the host has the old address
		if (!oldip.equals(newip) && hostip.equals(oldip))
		{
			problemfound = false;
		}
		if (problemfound)
		{
			mo_info.setParameter("NoChange", "1");
			return;
		}
		boolean changeMOName = false;
		mo_info.setParameter("NoChange", "0");
		InetAddress namemObject = null;
		boolean problem = false;
		try
		{
			// If the object name resolves and differs from the new address, the device is renamed
			// (ChangeMOName "1"). If it equals the new address or cannot be resolved, the name is
			// kept.
			namemObject = InetAddress.getByName(monamestring);
			problem = true;
		}
		catch (UnknownHostException e)
		{
			problem = false;
		}
		if (problem)
		{
			if (namemObject.equals(newip))
			{
				changeMOName = false;
				mo_info.setParameter("ChangeMOName", "0");
			}
			else
			{
				changeMOName = true;
				mo_info.setParameter("ChangeMOName", "1");
			}
		}
		else
		{
			changeMOName = false;
			mo_info.setParameter("ChangeMOName", "0");
		}
		ManagedObject mo = null;
		// If no object has this name, the topology is left alone, but NoChange is already "0", so
		// the event and the parameter update still happen.
		if (topoAPI.isManagedObjectPresent(monamestring))
		{
			if (!changeMOName)
			{
				// the name stays, so only the address of the existing device is updated
				mo = (IPDSLAMDevice) topoAPI.getByName(monamestring);
				((IPDSLAMDevice) mo).setIpAddress(newIPString);
				((IPDSLAMDevice) mo).setNetmask(newNetmask);
				topoAPI.updateObject(mo, true, true);
				topoAPI.unlock(mo);
			}
			else {
				// Rename path. Children are copied under new names, a new device object is
				// created, the remaining children are copied, and only then is the old device
				// deleted; deleting earlier would remove the objects the copies are cloned from.
				Properties props = new Properties();
				props.setProperty("parentNode", monamestring);
				// find the objects whose parent node is the device
				Vector names = topoAPI.getObjectNamesWithProps(props);
				for (int i = 0; i < names.size(); i++)
				{
					String aName = (String) names.elementAt(i);
					if (topoAPI.isManagedObjectPresent(aName))
					{
						ManagedObject oldmo = topoAPI.getByName(aName);
						ManagedObject newmo = (ManagedObject) oldmo.clone();
						// replaceAll treats the old name as a regular expression, so dots in it
						// match any character; each match in the child's name becomes the new
						// address.
						String newMOName = aName.replaceAll(monamestring, newIPString);
						newmo.setName(newMOName);
						if (newmo instanceof IpAddress)
						{
							// only change the router IP address but not any sub
							// ipaddresses
							InetAddress tempiparg2 = InetAddress
									.getByName(((IpAddress) oldmo).getIpAddress());
							// hostip is the old address, so interfaces with other addresses keep
							// them but still take the new name set above.
							if (tempiparg2.equals(hostip))
							{
								((IpAddress) newmo).setParentNode(newIPString);
								((IpAddress) newmo).setIpAddress(newIPString);
								((IpAddress) newmo).setParentNet(newnetip);
								((IpAddress) newmo).setNetmask(newNetmask);
								((IpAddress) newmo).setStatusUpdateTime(new Date().getTime());
							}
						}
						else
						{
							// change the parentKey
							newmo.setParentKey(newIPString);
						}
						// A child that already exists under the new name is locked and updated;
						// otherwise the copy is added as a new object.
						if (topoAPI.isManagedObjectPresent(newMOName))
						{
							ManagedObject mo2 = topoAPI.lock(newmo,
									3, 5);
							topoAPI.updateObject(mo2, false, true);
						}
						else
						{
							topoAPI.addObject(newmo, false, false);
						}
					}
				}
				//Modify the Device Model - begin
				IPDSLAMDevice oldDeviceMo = (IPDSLAMDevice) topoAPI.getByName(monamestring);
				IPDSLAMDevice newDeviceMo = new IPDSLAMDevice();
				// The new device copies every property of the old one except name, which is
				// replaced by the new address along with the IP and netmask.
				Properties props1 = oldDeviceMo.getProperties();
				props1.remove("name");
				newDeviceMo.setProperties(props1);
				newDeviceMo.setName(newIPString);
				newDeviceMo.setNetmask(newNetmask);
				newDeviceMo.setIpAddress(newIPString);
				topoAPI.addObject(newDeviceMo, false, false);
				//Modify the Device Model - end
				
				Properties props2 = new Properties();
				props2.setProperty("parentKey", monamestring);
				// Second pass over objects whose parentKey is the old name, applying the same
				// renaming and address rules as the first pass.
				Vector names2 = topoAPI.getObjectNamesWithProps(props2, true);
				for (int i = 0; i < names2.size(); i++)
				{
					String aName = (String) names2.elementAt(i);
					if (topoAPI.isManagedObjectPresent(aName))
					{

						ManagedObject newmo = (ManagedObject) (topoAPI
								.getByName(aName)).clone();
						String newMOName = aName.replaceAll(monamestring, newIPString);
						newmo.setName(newMOName);

						// As above, only the interface carrying the host's own address moves.
						if (newmo instanceof IpAddress)
						{
							if (InetAddress.getByName(((IpAddress) newmo).getIpAddress()).equals(hostip))
							{
								((IpAddress) newmo).setParentNode(newIPString);
								((IpAddress) newmo).setIpAddress(newIPString);
								((IpAddress) newmo).setParentNet(newnetip);
								((IpAddress) newmo).setNetmask(newNetmask);
								((IpAddress) newmo).setStatusUpdateTime(new Date().getTime());
							}
						}
						else
						{
							// change the parentKey
							newmo.setParentKey(newIPString);
						}
						if (topoAPI.isManagedObjectPresent(newMOName))
						{
							ManagedObject mo2 = topoAPI.lock(newmo,
									3, 5);
							topoAPI.updateObject(mo2, true, true);
						}
						else
						{
							topoAPI.addObject(newmo);
						}
					}
				}
				// Runs last, after all copies exist, and removes the old device together with the
				// sub-elements it still holds.
				topoAPI.deleteObjectAndSubElements(monamestring);
			}
		}
	}
}
