/*
 * Turns a device's slot and port coordinates into a component name string, and into a type string,
 * for a set of device-type codes. The int-based transToModuleName builds the name from a parent
 * name, slot, port and type code. getModuleType returns the matching category for the same
 * coordinates. The alarm-based transToModuleName reads shelf, slot and port from an alarm, builds
 * the name from the device's name, and writes the category onto the alarm as it goes. All three
 * methods are static and keep no state, so the slot tables are repeated in each method and have to
 * be changed together to stay consistent.
 */
package com.evderel.ems.ipdslam.clientserver.common.util;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;

/**
 * ************************************************************************************
 * ****************************** Description ****************************************
 * ************************************************************************************
 * Class description :
 * This Util class is used to know the name of the module the particular port belongs to.
 * ************************************************************************************
 */
public class IPDSLAMUtil
{
	/**
	 * <p>Returns name of the module the port belongs to</p>
	 * @param parentDeviceName - name of the Device
	 * @param slotId - slot index of the module
	 * @param portId - port index within the slot
	 * @param objId - device type
	 * @return name of the module the port belongs to
	 */    
	public static String transToModuleName(String parentDeviceName, int slotId, int portId, int objId)
	{    
	    // Starts empty, so any unrecognised type code or slot (for example type 1 with slot 15)
	    // makes the method return an empty string rather than the parent name.
	    String componentName = "";
	    // Each branch handles one type code with its own slot layout; codes 1 and 11 share one
	    // layout and codes 2 and 12 share another.
	    if(objId == 1) // D4000 Device
	    {
	    	// Slot 0 and the 99/99 pair are plain ifs, not part of the else-if chain below. That
	    	// chain never matches 0 or 99, so the name set here is the one that is returned.
	    	if(slotId == 0) // D4000 Device
	    	{
	    		componentName = parentDeviceName + "_Chassis";
	    	}
	    	// Slot 99 with port 99 means the whole device and yields the bare parent name; for
	    	// example "DSL1" stays "DSL1".
	    	if(slotId == 99 && portId == 99) // D4000 Device
	    	{
	    		componentName = parentDeviceName;
	    	}
	    	
	    	// Slots 1 to 14 are line cards, and port 0 stands for the card itself. For example,
	    	// parent "DSL1", slot 3, port 0 gives "DSL1_LC3", while port 7 gives "DSL1_LC3_Port7".
	    	if(slotId >=1 && slotId <= 14) // D4000_LC1
	    	{
	    		if(portId == 0) // D4000_LC1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId;
	        	}
	    		else // D4000_LC1_Port1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId + "_Port" + portId;
	        	}
	    	}
	    	else if(slotId == 21 || slotId == 22) // D4000_NC1
	    	{
	    		if(portId == 0) // D4000_NC1
	    		{
	    			// The two network-card slots 21 and 22 are renumbered by subtracting 20, so
	    			// slot 21 becomes "_NC1" and slot 22 with port 2 becomes "_NC2_GE2".
	    			componentName = parentDeviceName + "_NC" + (slotId-20);
	    		}
	    		else // D4000_NC1_GE1
	    		{
	    			componentName = parentDeviceName + "_NC" + (slotId-20) + "_GE" + portId;
	    		}
	    	}
	    	else if(slotId == 23) // D4000_Fan
	    	{
	    		componentName = parentDeviceName + "_Fan";
	    	}
	    	else if(slotId == 24) // D4000_RelayCard
	    	{
	    		// Relay-card ports split into three ranges: 0 is the card, 1 to 4 are input ports
	    		// numbered as-is, and anything above 4 is an output port.
	    		if(portId == 0) // D4000_RelayCard
	    		{
	    			componentName = parentDeviceName + "_RelayCard";
	    		}
	    		else if(portId <= 4) // D4000_RelayCard_RelayInputPort1
	    		{
	    			componentName = parentDeviceName + "_RelayCard_RelayInputPort" + portId;
	    		}
	    		else // D4000_RelayCard_RelayOutputPort1
	    		{
	    			// Output ports are renumbered from 1 by subtracting 4, so port 5 gives
	    			// "RelayOutputPort1" and port 8 gives "RelayOutputPort4".
	    			componentName = parentDeviceName + "_RelayCard_RelayOutputPort" + (portId-4);
	    		}
	    	}
	    }
	    else if(objId == 2) // D2000 Device
	    {
	    	// This smaller layout has line cards only in slots 1 to 4, one network card in slot 5,
	    	// power in slots 6 and 7, the fan in slot 8 and the relay card in slot 9.
	    	if(slotId == 0) // D2000_Chassis
	    	{
	    		componentName = parentDeviceName + "_Chassis";
	    	}
	    	if(slotId == 99 && portId == 99) // D2000 Device
	    	{
	    		componentName = parentDeviceName;
	    	}
	    	
	    	if(slotId >=1 && slotId <= 4) // D2000_LC1
	    	{
	    		if(portId == 0) // D2000_LC1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId;
	        	}
	    		else // D2000_LC1_Port1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId + "_Port" + portId;
	        	}
	    	}
	    	else if(slotId == 5) // D2000_NC
	    	{
	    		if(portId == 0) // D2000_NC
	    		{
	    			// With a single network-card slot, the name carries no card index: slot 5,
	    			// port 2 gives "_NC_GE2", not "_NC1_GE2".
	    			componentName = parentDeviceName + "_NC";
	    		}
	    		else // D2000_NC_GE1
	    		{
	    			componentName = parentDeviceName + "_NC_GE" + portId;
	    		}
	    	}
	    	else if(slotId == 6 || slotId == 7) // D2000_Power1
	    	{
	    		// Power slots are renumbered by subtracting 5, so slot 6 gives "_Power1" and slot
	    		// 7 gives "_Power2".
	    		componentName = parentDeviceName + "_Power" + (slotId-5);
	    	}
	    	else if(slotId == 8) // D2000_Fan
	    	{
	    		componentName = parentDeviceName + "_Fan";
	    	}
	    	else if(slotId == 9) // D2000_RelayCard
	    	{
	    		if(portId == 0) // D2000_RelayCard
	    		{
	    			componentName = parentDeviceName + "_RelayCard";
	    		}
	    		else if(portId <= 4) // D2000_RelayCard_RelayInputPort1
	    		{
	    			componentName = parentDeviceName + "_RelayCard_RelayInputPort" + portId;
	    		}
	    		else // D2000_RelayCard_RelayOutputPort1
	    		{
	    			componentName = parentDeviceName + "_RelayCard_RelayOutputPort" + (portId-4);
	    		}
	    	}
	    }
	    else if(objId == 11) // SP4000 Device
	    {
	    	// The branch for code 11 repeats the code 1 branch line for line, so edits to either
	    	// slot table need to be made in both.
	    	if(slotId == 0) // SP4000 Device
	    	{
	    		componentName = parentDeviceName + "_Chassis";
	    	}
	    	if(slotId == 99 && portId == 99) // SP4000 Device
	    	{
	    		componentName = parentDeviceName;
	    	}
	    	
	    	if(slotId >=1 && slotId <= 14) // SP4000_LC1
	    	{
	    		if(portId == 0) // SP4000_LC1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId;
	        	}
	    		else // SP4000_LC1_Port1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId + "_Port" + portId;
	        	}
	    	}
	    	else if(slotId == 21 || slotId == 22) // SP4000_NC1
	    	{
	    		if(portId == 0) // SP4000_NC1
	    		{
	    			componentName = parentDeviceName + "_NC" + (slotId-20);
	    		}
	    		else // SP4000_NC1_GE1
	    		{
	    			componentName = parentDeviceName + "_NC" + (slotId-20) + "_GE" + portId;
	    		}
	    	}
	    	else if(slotId == 23) // SP4000_Fan
	    	{
	    		componentName = parentDeviceName + "_Fan";
	    	}
	    	else if(slotId == 24) // SP4000_RelayCard
	    	{
	    		if(portId == 0) // SP4000_RelayCard
	    		{
	    			componentName = parentDeviceName + "_RelayCard";
	    		}
	    		else if(portId <= 4) // SP4000_RelayCard_RelayInputPort1
	    		{
	    			componentName = parentDeviceName + "_RelayCard_RelayInputPort" + portId;
	    		}
	    		else // SP4000_RelayCard_RelayOutputPort1
	    		{
	    			componentName = parentDeviceName + "_RelayCard_RelayOutputPort" + (portId-4);
	    		}
	    	}
	    }
	    else if(objId == 12) // SP2000 Device
	    {
	    	// The branch for code 12 repeats the code 2 branch line for line, with the same slot
	    	// numbers and suffixes.
	    	if(slotId == 0) // SP2000_Chassis
	    	{
	    		componentName = parentDeviceName + "_Chassis";
	    	}
	    	if(slotId == 99 && portId == 99) // SP2000 Device
	    	{
	    		componentName = parentDeviceName;
	    	}
	    	
	    	if(slotId >=1 && slotId <= 4) // SP2000_LC1
	    	{
	    		if(portId == 0) // SP2000_LC1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId;
	        	}
	    		else // SP2000_LC1_Port1
	        	{
	        		componentName = parentDeviceName + "_LC" + slotId + "_Port" + portId;
	        	}
	    	}
	    	else if(slotId == 5) // SP2000_NC
	    	{
	    		if(portId == 0) // SP2000_NC
	    		{
	    			componentName = parentDeviceName + "_NC";
	    		}
	    		else // SP2000_NC_GE1
	    		{
	    			componentName = parentDeviceName + "_NC_GE" + portId;
	    		}
	    	}
	    	else if(slotId == 6 || slotId == 7) // SP2000_Power1
	    	{
	    		componentName = parentDeviceName + "_Power" + (slotId-5);
	    	}
	    	else if(slotId == 8) // SP2000_Fan
	    	{
	    		componentName = parentDeviceName + "_Fan";
	    	}
	    	else if(slotId == 9) // SP2000_RelayCard
	    	{
	    		if(portId == 0) // SP2000_RelayCard
	    		{
	    			componentName = parentDeviceName + "_RelayCard";
	    		}
	    		else if(portId <= 4) // SP2000_RelayCard_RelayInputPort1
	    		{
	    			componentName = parentDeviceName + "_RelayCard_RelayInputPort" + portId;
	    		}
	    		else // SP2000_RelayCard_RelayOutputPort1
	    		{
	    			componentName = parentDeviceName + "_RelayCard_RelayOutputPort" + (portId-4);
	    		}
	    	}
	    }
	    else if(objId == 4 || objId == 6 || objId == 5 || objId == 7 || objId == 8 || objId == 9 || objId == 10) // D1000 || 2ph Device || 2ph nolink device || 4ph Device || 4ph nolink device
	    {
	    	// For type codes 4 to 10, slots 0 and 1 both name the device itself, and the port is
	    	// ignored.
	    	if(slotId == 0 || slotId == 1) // D1000 Device || 2 Phone Device || 4 Phone Device
	    	{
	    		componentName = parentDeviceName;
	    	}    	
	    	else if(slotId == 2 || slotId == 3) // D1000_ADSL1 || 2Phone_ADSL1 || 4Phone_ADSL1
	    	{
	    		// Slots 2 and 3 both produce "_AdslPort" followed by the port number, and the slot
	    		// does not enter the name. For example, slot 2 port 1 and slot 3 port 1 both give
	    		// "_AdslPort1".
	    		componentName = parentDeviceName + "_AdslPort" + portId;
	    	}
	    	else if(slotId == 4) // D1000_EthernetPort // 2Phone_EthernetPort
	    	{
	    		componentName = parentDeviceName + "_EthernetPort" + portId;
	    	}  
	    }
	    // The returned value is the last name assigned above, or an empty string if no branch
	    // matched.
	    return componentName;
    }
	
	/**
	 * <p>Returns the module type of the given slot and port of a device type</p>
	 * @return module type, or "IPDSLAMDevice" if none matches
	 */
	public static String getModuleType(int slotId, int portId, int objId)
	{    
		// Uses the same layouts as the int-based transToModuleName but returns as soon as a branch
		// matches. The strings returned are the same ones the alarm-based method writes with
		// setType.
		if(objId == 1) // D4000 Device
	    {
	    	// No 99/99 check exists here, so the whole-device coordinates fall through to the
	    	// final "IPDSLAMDevice" return.
	    	if(slotId == 0) // D4000 Device
	    	{
	    		return "Chassis";
	    	}
	    	if(slotId >=1 && slotId <= 14) // D4000_LC1
	    	{
	    		if(portId == 0) // D4000_LC1
	        	{
	    			return "LC";
	        	}
	    		else // D4000_LC1_Port1
	        	{
	        		return "LCPort";
	        	}
	    	}
	    	else if(slotId == 21 || slotId == 22) // D4000_NC1
	    	{
	    		if(portId == 0) // D4000_NC1
	    		{
	    			return "NC";
	    		}
	    		else // D4000_NC1_GE1
	    		{
	    			return "GEPort";
	    		}
	    	}
	    	else if(slotId == 23) // D4000_Fan
	    	{
	    		return "Fan";
	    	}
	    	else if(slotId == 24) // D4000_RelayCard
	    	{
	    		if(portId == 0) // D4000_RelayCard
	    		{
	    			return "RelayCard";
	    		}
	    		else if(portId >= 0 && portId <= 4) // D4000_RelayCard_RelayInputPort1
	    		{
	    			return "RelayInputPort";
	    		}
	    		else if(portId >= 5 && portId <= 8) // D4000_RelayCard_RelayOutputPort1
	    		{
	    			return "RelayOutputPort";
	    		}
	    	}
	    }
		else if(objId == 2) // D2000 Device
	    {
	    	if(slotId == 0) // D2000 Device
	    	{
	    		return "Chassis";
	    	}
	    	if(slotId >=1 && slotId <= 4) // D2000_LC1
	    	{
	    		if(portId == 0) // D2000_LC1
	        	{
	    			return "LC";
	        	}
	    		else // D2000_LC1_Port1
	        	{
	        		return "LCPort";
	        	}
	    	}
	    	else if(slotId == 5) // D2000_NC
	    	{
	    		if(portId == 0) // D2000_NC
	    		{
	    			return "NC";
	    		}
	    		else // D2000_NC_GE1
	    		{
	    			return "GEPort";
	    		}
	    	}
	    	else if(slotId == 6 || slotId == 7) // D2000_Power1
	    	{
	    		return "Power";
	    	}
	    	else if(slotId == 8) // D2000_Fan
	    	{
	    		return "Fan";
	    	}
	    	else if(slotId == 9) // D2000_RelayCard
	    	{
	    		if(portId == 0) // D2000_RelayCard
	    		{
	    			return "RelayCard";
	    		}
	    		else if(portId >= 0 && portId <= 4) // D2000_RelayCard_RelayInputPort1
	    		{
	    			return "RelayInputPort";
	    		}
	    		else if(portId >= 5) // D2000_RelayCard_RelayOutputPort1
	    		{
	    			return "RelayOutputPort";
	    		}
	    	}
	    }
		else if(objId == 11) // SP4000 Device
	    {
	    	if(slotId == 0) // SP4000 Device
	    	{
	    		return "Chassis";
	    	}
	    	if(slotId >=1 && slotId <= 14) // SP4000_LC1
	    	{
	    		if(portId == 0) // SP4000_LC1
	        	{
	    			return "LC";
	        	}
	    		else // SP4000_LC1_Port1
	        	{
	        		return "LCPort";
	        	}
	    	}
	    	else if(slotId == 21 || slotId == 22) // SP4000_NC1
	    	{
	    		if(portId == 0) // SP4000_NC1
	    		{
	    			return "NC";
	    		}
	    		else // SP4000_NC1_GE1
	    		{
	    			return "GEPort";
	    		}
	    	}
	    	else if(slotId == 23) // SP4000_Fan
	    	{
	    		return "Fan";
	    	}
	    	else if(slotId == 24) // SP4000_RelayCard
	    	{
	    		if(portId == 0) // SP4000_RelayCard
	    		{
	    			return "RelayCard";
	    		}
	    		else if(portId >= 0 && portId <= 4) // SP4000_RelayCard_RelayInputPort1
	    		{
	    			return "RelayInputPort";
	    		}
	    		else if(portId >= 5 && portId <= 8) // SP4000_RelayCard_RelayOutputPort1
	    		{
	    			return "RelayOutputPort";
	    		}
	    	}
	    }
		else if(objId == 12) // SP2000 Device
	    {
	    	if(slotId == 0) // SP2000 Device
	    	{
	    		return "Chassis";
	    	}
	    	if(slotId >=1 && slotId <= 4) // SP2000_LC1
	    	{
	    		if(portId == 0) // SP2000_LC1
	        	{
	    			return "LC";
	        	}
	    		else // SP2000_LC1_Port1
	        	{
	        		return "LCPort";
	        	}
	    	}
	    	else if(slotId == 5) // SP2000_NC
	    	{
	    		if(portId == 0) // SP2000_NC
	    		{
	    			return "NC";
	    		}
	    		else // SP2000_NC_GE1
	    		{
	    			return "GEPort";
	    		}
	    	}
	    	else if(slotId == 6 || slotId == 7) // SP2000_Power1
	    	{
	    		return "Power";
	    	}
	    	else if(slotId == 8) // SP2000_Fan
	    	{
	    		return "Fan";
	    	}
	    	else if(slotId == 9) // SP2000_RelayCard
	    	{
	    		if(portId == 0) // SP2000_RelayCard
	    		{
	    			return "RelayCard";
	    		}
	    		else if(portId >= 0 && portId <= 4) // SP2000_RelayCard_RelayInputPort1
	    		{
	    			return "RelayInputPort";
	    		}
	    		else if(portId >= 5) // SP2000_RelayCard_RelayOutputPort1
	    		{
	    			return "RelayOutputPort";
	    		}
	    	}
	    }
	    // Reached for any unmatched coordinates. This includes type codes 4 to 10, which have no
	    // branch here, slot 99, and slots outside the layouts, such as slot 10 for type 2.
	    return "IPDSLAMDevice";
    }
	
	/**
	 * <p>Returns name of the module the alarm belongs to</p>
	 * @param alarm - DslamAlarm Object
	 * @param device - IPDSLAMDevice Object
	 * @return name of the module the alarm belongs to
	 */
	public static String transToModuleName(DslamAlarm alarm, IPDSLAMDevice device)
	{
		// Starts from the device's own name, so unmatched alarms return that name rather than an
		// empty string. This call sits outside the try, so a null device throws to the caller
		// instead of being caught.
		String componentName = device.getName();
		try
		{
			// The device type is compared with named constants rather than the raw codes used in
			// the two methods above. Other device types return the device name unchanged and leave
			// the alarm untouched.
			int objType = device.getDeviceType();
		    if(objType == IPDSLAMConstants.DeviceTypeConstants.AM0021) // D4000 Device
		    {
		    	// Only shelf 1 is mapped; an alarm from any other shelf keeps the plain device
		    	// name and its existing type.
		    	if(alarm.getShelfIndex() == 1) // D4000 Shelf
		    	{
			    	// Unlike the int-based method, the chassis name needs port 0 as well as slot
			    	// 0. No setType call follows, so the alarm's type is left as it was.
			    	if(alarm.getSlotIndex() == 0 && alarm.getPortIndex() == 0) // D4000 Device
			    	{
			    		componentName = device.getName() + "_Chassis";
			    	}
			    	if(alarm.getSlotIndex() >=1 && alarm.getSlotIndex() <= 14) // D4000_LC1
			    	{
			    		if(alarm.getPortIndex() == 0) // D4000_LC1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex();
			        		// The alarm is changed as a side effect: besides returning the name,
			        		// each recognised slot writes the matching category string onto the
			        		// alarm.
			        		alarm.setType("LC");
			        	}
			    		else // D4000_LC1_Port1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex() + "_Port" + alarm.getPortIndex();
			        		alarm.setType("LCPort");
			        	}
			    	}
			    	else if(alarm.getSlotIndex() == 21 || alarm.getSlotIndex() == 22) // D4000_NC1
			    	{
			    		if(alarm.getPortIndex() == 0) // D4000_NC1
			    		{
			    			componentName = device.getName() + "_NC" + (alarm.getSlotIndex()-20);
			    			alarm.setType("NC");
			    		}
			    		else // D4000_NC1_GE1
			    		{
			    			componentName = device.getName() + "_NC" + (alarm.getSlotIndex()-20) + "_GE" + alarm.getPortIndex();
			    			alarm.setType("GEPort");
			    		}
			    	}
			    	else if(alarm.getSlotIndex() == 23) // D4000_Fan
			    	{
			    		componentName = device.getName() + "_Fan";
			    		alarm.setType("Fan");
			    	}
			    	else if(alarm.getSlotIndex() == 24) // D4000_RelayCard
			    	{
			    		if(alarm.getPortIndex() == 0) // D4000_RelayCard
			    		{
			    			componentName = device.getName() + "_RelayCard";
			    			alarm.setType("RelayCard");
			    		}
			    		else if(alarm.getPortIndex() >= 0 && alarm.getPortIndex() <= 4) // D4000_RelayCard_RelayInputPort1
			    		{
			    			// Port 0 is caught by the branch above, so this branch handles relay
			    			// ports 1 to 4, for example port 3 giving
			    			// "_RelayCard_RelayInputPort3".
			    			componentName = device.getName() + "_RelayCard_RelayInputPort" + alarm.getPortIndex();
			    			alarm.setType("RelayInputPort");
			    		}
			    		else if(alarm.getPortIndex() >= 5 && alarm.getPortIndex() <= 8) // D4000_RelayCard_RelayOutputPort1
			    		{
			    			// Port 6 gives "_RelayCard_RelayOutputPort2". A port above 8 matches
			    			// no branch and keeps the device name with the type unchanged.
			    			componentName = device.getName() + "_RelayCard_RelayOutputPort" + (alarm.getPortIndex()-4);
			    			alarm.setType("RelayOutputPort");
			    		}
			    	}
		    	}
		    }
		    else if(objType == IPDSLAMConstants.DeviceTypeConstants.AM0031) // D2000 Device
		    {
		    	// As with the larger layout, only shelf 1 is translated, and slot 0 with port 0
		    	// names the chassis without setting a type.
		    	if(alarm.getShelfIndex() == 1) // D2000 Shelf
		    	{
			    	if(alarm.getSlotIndex() == 0 && alarm.getPortIndex() == 0) // D2000 Device
			    	{
			    		componentName = device.getName() + "_Chassis";
			    	}
			    	if(alarm.getSlotIndex() >=1 && alarm.getSlotIndex() <= 4) // D2000_LC1
			    	{
			    		if(alarm.getPortIndex() == 0) // D2000_LC1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex();
			        		alarm.setType("LC");
			        	}
			    		else // D2000_LC1_Port1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex() + "_Port" + alarm.getPortIndex();
			        		alarm.setType("LCPort");
			        	}
			    	}
			    	else if(alarm.getSlotIndex() == 5) // D2000_NC
			    	{
			    		if(alarm.getPortIndex() == 0) // D2000_NC
			    		{
			    			componentName = device.getName() + "_NC";
			    			alarm.setType("NC");
			    		}
			    		else // D2000_NC_GE1
			    		{
			    			componentName = device.getName() + "_NC_GE" + alarm.getPortIndex();
			    			alarm.setType("GEPort");
			    		}
			    	}
			    	else if(alarm.getSlotIndex() == 6 || alarm.getSlotIndex() == 7) // D2000_Power1
			    	{
			    		// Slot 7 gives the device name plus "_Power2", and the alarm type becomes
			    		// "Power".
			    		componentName = device.getName() + "_Power" + (alarm.getSlotIndex()-5);
			    		alarm.setType("Power");
			    	}
			    	else if(alarm.getSlotIndex() == 8) // D2000_Fan
			    	{
			    		componentName = device.getName() + "_Fan";
			    		alarm.setType("Fan");
			    	}
		    		else if(alarm.getSlotIndex() == 9) // D2000_RelayCard
			    	{
		    		if(alarm.getPortIndex() == 0) // D2000_RelayCard
		    		{
		    			componentName = device.getName() + "_RelayCard";
		    			alarm.setType("RelayCard");
		    		}
		    		else if(alarm.getPortIndex() >= 0 && alarm.getPortIndex() <= 4) // D2000_RelayCard_RelayInputPort1
		    		{
		    			componentName = device.getName() + "_RelayCard_RelayInputPort" + alarm.getPortIndex();
		    			alarm.setType("RelayInputPort");
		    		}
		    		else if(alarm.getPortIndex() >= 5 && alarm.getPortIndex() <= 8) // D2000_RelayCard_RelayOutputPort1
		    		{
		    			// Here output ports stop at 8, whereas getModuleType accepts any port from
		    			// 5 upward for the same layout, so port 9 gets no type from this method.
		    			componentName = device.getName() + "_RelayCard_RelayOutputPort" + (alarm.getPortIndex()-4);
		    			alarm.setType("RelayOutputPort");
		    		}
			    	}     	
		    	}
		    }
		    else if(objType == IPDSLAMConstants.DeviceTypeConstants.AM0022) // SP4000 Device
		    {
		    	// Same shelf, slot and port rules as the first device-type branch, with the same
		    	// strings written to the alarm.
		    	if(alarm.getShelfIndex() == 1) // SP4000 Shelf
		    	{
			    	if(alarm.getSlotIndex() == 0 && alarm.getPortIndex() == 0) // SP4000 Device
			    	{
			    		componentName = device.getName() + "_Chassis";
			    	}
			    	if(alarm.getSlotIndex() >=1 && alarm.getSlotIndex() <= 14) // SP4000_LC1
			    	{
			    		if(alarm.getPortIndex() == 0) // SP4000_LC1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex();
			        		alarm.setType("LC");
			        	}
			    		else // SP4000_LC1_Port1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex() + "_Port" + alarm.getPortIndex();
			        		alarm.setType("LCPort");
			        	}
			    	}
			    	else if(alarm.getSlotIndex() == 21 || alarm.getSlotIndex() == 22) // SP4000_NC1
			    	{
			    		if(alarm.getPortIndex() == 0) // SP4000_NC1
			    		{
			    			componentName = device.getName() + "_NC" + (alarm.getSlotIndex()-20);
			    			alarm.setType("NC");
			    		}
			    		else // SP4000_NC1_GE1
			    		{
			    			componentName = device.getName() + "_NC" + (alarm.getSlotIndex()-20) + "_GE" + alarm.getPortIndex();
			    			alarm.setType("GEPort");
			    		}
			    	}
			    	else if(alarm.getSlotIndex() == 23) // SP4000_Fan
			    	{
			    		componentName = device.getName() + "_Fan";
			    		alarm.setType("Fan");
			    	}
			    	else if(alarm.getSlotIndex() == 24) // SP4000_RelayCard
			    	{
			    		if(alarm.getPortIndex() == 0) // SP4000_RelayCard
			    		{
			    			componentName = device.getName() + "_RelayCard";
			    			alarm.setType("RelayCard");
			    		}
			    		else if(alarm.getPortIndex() >= 0 && alarm.getPortIndex() <= 4) // SP4000_RelayCard_RelayInputPort1
			    		{
			    			componentName = device.getName() + "_RelayCard_RelayInputPort" + alarm.getPortIndex();
			    			alarm.setType("RelayInputPort");
			    		}
			    		else if(alarm.getPortIndex() >= 5 && alarm.getPortIndex() <= 8) // SP4000_RelayCard_RelayOutputPort1
			    		{
			    			componentName = device.getName() + "_RelayCard_RelayOutputPort" + (alarm.getPortIndex()-4);
			    			alarm.setType("RelayOutputPort");
			    		}
			    	}
		    	}
		    }
		    else if(objType == IPDSLAMConstants.DeviceTypeConstants.AM0032) // SP2000 Device
		    {
		    	// Same rules as the second device-type branch: line cards 1 to 4, network card 5,
		    	// power 6 and 7, fan 8, relay card 9.
		    	if(alarm.getShelfIndex() == 1) // SP2000 Shelf
		    	{
			    	if(alarm.getSlotIndex() == 0 && alarm.getPortIndex() == 0) // SP2000 Device
			    	{
			    		componentName = device.getName() + "_Chassis";
			    	}
			    	if(alarm.getSlotIndex() >=1 && alarm.getSlotIndex() <= 4) // SP2000_LC1
			    	{
			    		if(alarm.getPortIndex() == 0) // SP2000_LC1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex();
			        		alarm.setType("LC");
			        	}
			    		else // SP2000_LC1_Port1
			        	{
			        		componentName = device.getName() + "_LC" + alarm.getSlotIndex() + "_Port" + alarm.getPortIndex();
			        		alarm.setType("LCPort");
			        	}
			    	}
			    	else if(alarm.getSlotIndex() == 5) // SP2000_NC
			    	{
			    		if(alarm.getPortIndex() == 0) // SP2000_NC
			    		{
			    			componentName = device.getName() + "_NC";
			    			alarm.setType("NC");
			    		}
			    		else // SP2000_NC_GE1
			    		{
			    			componentName = device.getName() + "_NC_GE" + alarm.getPortIndex();
			    			alarm.setType("GEPort");
			    		}
			    	}
			    	else if(alarm.getSlotIndex() == 6 || alarm.getSlotIndex() == 7) // SP2000_Power1
			    	{
			    		componentName = device.getName() + "_Power" + (alarm.getSlotIndex()-5);
			    		alarm.setType("Power");
			    	}
			    	else if(alarm.getSlotIndex() == 8) // SP2000_Fan
			    	{
			    		componentName = device.getName() + "_Fan";
			    		alarm.setType("Fan");
			    	}
		    		else if(alarm.getSlotIndex() == 9) // SP2000_RelayCard
			    	{
		    		if(alarm.getPortIndex() == 0) // SP2000_RelayCard
		    		{
		    			componentName = device.getName() + "_RelayCard";
		    			alarm.setType("RelayCard");
		    		}
		    		else if(alarm.getPortIndex() >= 0 && alarm.getPortIndex() <= 4) // SP2000_RelayCard_RelayInputPort1
		    		{
		    			componentName = device.getName() + "_RelayCard_RelayInputPort" + alarm.getPortIndex();
		    			alarm.setType("RelayInputPort");
		    		}
		    		else if(alarm.getPortIndex() >= 5 && alarm.getPortIndex() <= 8) // SP2000_RelayCard_RelayOutputPort1
		    		{
		    			componentName = device.getName() + "_RelayCard_RelayOutputPort" + (alarm.getPortIndex()-4);
		    			alarm.setType("RelayOutputPort");
		    		}
			    	}  
		    	}
		    }
		}
		catch (Exception e)
		{
			// Any exception is only printed. The method still returns whatever name had been
			// assigned, and because the name is assigned before setType, a failure inside setType
			// still returns the new name.
			e.printStackTrace();
		}
	   // Either the device name, or the component name for a recognised shelf-1 slot.
	   return componentName;
	}
}
