/*
 * Holds the alarm state of one DSLAM position as a ManagedObject: a physical index with its shelf,
 * slot and port parts, planned and online vender types, an alarm list, the last alarm change value
 * and a severity. setPhysicalIndex splits a five-digit index into the three parts, and the shelf,
 * slot and port setters can also set each part on its own. getProperties and setProperties map
 * every field to and from decimal strings on top of the superclass map, so the object can be
 * stored and rebuilt from a Properties set.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb;

import com.adventnet.nms.topodb.ManagedObject;

import java.rmi.RemoteException;
import java.util.Properties;

public class DslamAlarm extends ManagedObject {

	/**
	 * The fields are public, so other code may assign them directly and skip the splitting done by
	 * setPhysicalIndex.
	 */
	public int physicalIndex;
	/**
	 * Shelf, slot and port stay 0 until they are set by their setters, by a five-digit physical
	 * index or by setProperties.
	 */
	public int shelfIndex = 0;
	public int slotIndex = 0;
	public int portIndex = 0;
	public int plannedVenderType;
	public int onlineVenderType;
	public long alarmList;
	public long alarmLastChange;
	public int alarmSeverity;
	
	/**
	 * Example: 10203 becomes "10203", giving shelf 1, slot "02" = 2 and port "03" = 3. An index of
	 * any other length, such as 1203, leaves the three parts as they were. A five-character
	 * negative value such as -1234 makes the first parse throw NumberFormatException.
	 */
	public void setPhysicalIndex (int physicalIndex)
	{//a five-digit index also sets the shelf, slot and port index
		this.physicalIndex = physicalIndex;
		String phyIndex = this.physicalIndex+"";
		if(phyIndex.length() == 5){
			this.shelfIndex = Integer.parseInt(phyIndex.substring(0,1));
			this.slotIndex = Integer.parseInt(phyIndex.substring(1,3));
			this.portIndex = Integer.parseInt(phyIndex.substring(3,5));
		}
	}
	
	public int getPhysicalIndex()
	{
		return this.physicalIndex;
	}
	
	public void setShelfIndex(int shelfIndex)
	{
		this.shelfIndex = shelfIndex;
	}
	
	public int getShelfIndex()
	{
		return this.shelfIndex;
	}
	
	public void setSlotIndex (int slotIndex)
	{
		this.slotIndex = slotIndex;
	}
	
	public int getSlotIndex()
	{
		return this.slotIndex;
	}
	
	public void setPortIndex(int portIndex)
	{
		this.portIndex = portIndex;
	}
	
	public int getPortIndex()
	{
		return this.portIndex;
	}
	
	public void setPlannedVenderType (int plannedVenderType)
	{
		this.plannedVenderType = plannedVenderType;
	}
	
	public int getPlannedVenderType()
	{
		return this.plannedVenderType;
	}
	
	public void setOnlineVenderType(int onlineVenderType)
	{
		this.onlineVenderType = onlineVenderType;
	}
	
	public int getOnlineVenderType()
	{
		return this.onlineVenderType;
	}
	
	public void setAlarmList (long alarmList)
	{
		this.alarmList = alarmList;
	}
	
	public long getAlarmList()
	{
		return this.alarmList;
	}
	
	public void setAlarmLastChange (long alarmLastChange)
	{
		this.alarmLastChange = alarmLastChange;
	}
	
	public long getAlarmLastChange()
	{
		return this.alarmLastChange;
	}
	
	public void setAlarmSeverity (int alarmSeverity )
	{
		this.alarmSeverity = alarmSeverity;
	}
	
	public int getAlarmSeverity ()
	{
		return this.alarmSeverity;
	}
	
	public Properties getProperties(){
		Properties p = super.getProperties();
		p.put("physicalIndex", this.getPhysicalIndex()+"");
		p.put("plannedVenderType", this.getPlannedVenderType()+"");
		p.put("onlineVenderType", this.getOnlineVenderType()+"");
		p.put("shelfIndex", this.getShelfIndex()+"");
		p.put("slotIndex", this.getSlotIndex()+"");
		p.put("portIndex", this.getPortIndex()+"");
	    p.put("alarmList", this.getAlarmList()+"");
	    p.put("alarmLastChange", this.getAlarmLastChange()+"");
	    p.put("alarmSeverity", this.getAlarmSeverity()+"");
		return p;
	}
	
	/**
	 * Each key that is present is parsed, assigned and removed from the caller's map, so
	 * super.setProperties only sees the keys this class does not own. A missing key keeps the
	 * current value. A bad number throws NumberFormatException after the earlier fields are
	 * already set.
	 */
	public void setProperties(Properties p){
		String physicalIndex = p.getProperty("physicalIndex");
		if (physicalIndex != null)
		{
			// This is assigned directly rather than through setPhysicalIndex, so here shelf, slot
			// and port come only from their own keys.
			this.physicalIndex = Integer.parseInt(physicalIndex);
			p.remove("physicalIndex");
		}
		String plannedVenderType = p.getProperty("plannedVenderType");
		if (plannedVenderType != null)
		{
			this.setPlannedVenderType(Integer.parseInt(plannedVenderType));
			p.remove("plannedVenderType");
		}
		String onlineVenderType = p.getProperty("onlineVenderType");
		if (onlineVenderType != null)
		{
			this.setOnlineVenderType(Integer.parseInt(onlineVenderType));
			p.remove("onlineVenderType");
		}
		String shelfIndex = p.getProperty("shelfIndex");
		if (shelfIndex != null)
		{
			this.setShelfIndex(Integer.parseInt(shelfIndex));
			p.remove("shelfIndex");
		}
		String slotIndex = p.getProperty("slotIndex");
		if (slotIndex != null)
		{
			this.setSlotIndex(Integer.parseInt(slotIndex));
			p.remove("slotIndex");
		}
		String portIndex = p.getProperty("portIndex");
		if (portIndex != null)
		{
			this.setPortIndex(Integer.parseInt(portIndex));
			p.remove("portIndex");
		}
		String  alarmList = p.getProperty("alarmList");
	    if (alarmList != null) {
			  this.setAlarmList(Long.parseLong(alarmList));
			  p.remove("alarmList");
		}
	    String  alarmLastChange = p.getProperty("alarmLastChange");
	    if (alarmLastChange != null) {
			  this.setAlarmLastChange(Long.parseLong(alarmLastChange));
			  p.remove("alarmLastChange");
		}
	    String  alarmSeverity = p.getProperty("alarmSeverity");
	    if (alarmSeverity != null) {
			  this.setAlarmSeverity(Integer.parseInt(alarmSeverity));
			  p.remove("alarmSeverity");
		}
		super.setProperties(p);
	}
	
	public Object clone(){
		return super.clone();
	}

	public int checkStatus() throws RemoteException {
		return super.checkStatus();
	}
}
