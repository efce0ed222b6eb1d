/*
 * Serializable alarm definition keyed by a device type instead of a name, with the same alarm
 * fields as AlarmDefinition: vender type, alarm type, name, description, severity, filtered value
 * and suppressed-by value. getProperties writes all eight fields into a new Properties as strings,
 * and setProperties reads back whatever keys are present, so the two form a round trip for
 * storage.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class AlarmDefinitionTemplate implements Serializable {

	/**
	 * Every field starts at the Java default, 0 or null, until it is set by a setter or by
	 * setProperties.
	 */
	private int deviceType;
	private int venderType;
	private int alarmType; 
	private String alarmName;
	private String alarmDescription;
	private int alarmSeverity;
	private int alarmFiltered;
	private long alarmSuppressedby;
	
	public void setDeviceType (int deviceType)
	{
		this.deviceType = deviceType;
	}
	
	public int getDeviceType()
	{
		return this.deviceType;
	}

	public void setVenderType(int venderType)
	{
		this.venderType = venderType;
	}
	
	public int getVenderType()
	{
		return this.venderType;
	}
	
	public void setAlarmType (int alarmType)
	{
		this.alarmType = alarmType;
	}
	
	public int getAlarmType()
	{
		return this.alarmType;
	}

	public void setAlarmName(String alarmName)
	{
		this.alarmName = alarmName;
	}
	
	public String getAlarmName()
	{
		return this.alarmName;
	}
	
	public void setAlarmDescription(String alarmDescription)
	{
		this.alarmDescription = alarmDescription;
	}
	
	public String getAlarmDescription()
	{
		return this.alarmDescription;
	}

	public void setAlarmSeverity(int alarmSeverity)
	{
		this.alarmSeverity = alarmSeverity;
	}
	
	public int getAlarmSeverity()
	{
		return this.alarmSeverity;
	}
	
	public void setAlarmFiltered (int  alarmFiltered)
	{
		this.alarmFiltered = alarmFiltered;
	}
	
	public int getAlarmFiltered()
	{
		return this.alarmFiltered;
	}

	public void setAlarmSuppressedby(long alarmSuppressedby)
	{
		this.alarmSuppressedby = alarmSuppressedby;
	}
	
	public long getAlarmSuppressedby()
	{
		return this.alarmSuppressedby;
	}
	
	/**
	 * Every value gets + "", so nothing here throws on null. A null alarmName is stored as the
	 * text "null" and, after setProperties, comes back as that text rather than as null.
	 */
	public Properties getProperties(){
		Properties p = new Properties();
		
		p.put("deviceType", this.getDeviceType()+"" );
		p.put("venderType", this.getVenderType()+"" );
		p.put("alarmType", this.getAlarmType()+"" );
		p.put("alarmName", this.getAlarmName()+"" );
		p.put("alarmDescription", this.getAlarmDescription()+"");
		p.put("alarmSeverity", this.getAlarmSeverity()+"");
		p.put("alarmFiltered", this.getAlarmFiltered()+"");
		p.put("alarmSuppressedby", this.getAlarmSuppressedby()+"");
		
		return p;
	}
	
	/**
	 * Each key found is parsed into its field and removed from the caller's map, leaving only
	 * unknown keys behind. Absent keys keep the current values. A bad number throws
	 * NumberFormatException after the earlier fields are already assigned.
	 */
	public void setProperties(Properties p){
		
		String deviceType = p.getProperty("deviceType");
		if (deviceType != null)
		{
			this.deviceType = Integer.parseInt(deviceType);
			p.remove("deviceType");
		}
		
		String venderType = p.getProperty("venderType");
		if (venderType != null)
		{
			this.venderType = Integer.parseInt(venderType);
			p.remove("venderType");
		}
		
		String alarmType = p.getProperty("alarmType");
		if (alarmType != null)
		{
			this.alarmType = Integer.parseInt(alarmType);
			p.remove("alarmType");
		}
		
		String alarmName = p.getProperty("alarmName");
		if (alarmName != null)
		{
			this.alarmName = alarmName;
			p.remove("alarmName");
		}
		
		String alarmDescription = p.getProperty("alarmDescription");
		if (alarmDescription != null)
		{
			this.alarmDescription = alarmDescription;
			p.remove("alarmDescription");
		}
		
		String alarmSeverity = p.getProperty("alarmSeverity");
		if (alarmSeverity != null)
		{
			this.alarmSeverity = Integer.parseInt(alarmSeverity);
			p.remove("alarmSeverity");
		}
		
	    String alarmFiltered = p.getProperty("alarmFiltered");
	    if (alarmFiltered != null)
	    {
	    	this.alarmFiltered = Integer.parseInt(alarmFiltered);
	    	p.remove("alarmFiltered");
	    }
	    
	    String alarmSuppressedby = p.getProperty("alarmSuppressedby");
	    if (alarmSuppressedby != null)
	    {
	    	// Long.parseLong matches the long field, so a value written by getProperties above the
	    	// int range reads back unchanged.
	    	this.alarmSuppressedby = Long.parseLong(alarmSuppressedby);
	    	p.remove("alarmSuppressedby");
	    }
	}
}
