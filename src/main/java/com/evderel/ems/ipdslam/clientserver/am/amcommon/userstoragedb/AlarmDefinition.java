/*
 * Serializable record of one alarm definition: a name, vender type, alarm type, alarm name and
 * description, severity, a filtered value and a suppressed-by value. It has no superclass map, so
 * getProperties builds a new Properties holding only these eight keys, and setProperties reads
 * them back.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class AlarmDefinition implements Serializable {

	private String name;
	private int venderType;
	private int alarmType;
	private String alarmName;
	private String alarmDescription;
	private int alarmSeverity;
	private int alarmFiltered;
	/**
	 * This is kept as a long, unlike the other number fields, and is written and read as a long
	 * decimal string.
	 */
	private long alarmSuppressedby;

	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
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
	
	public Properties getProperties(){
		Properties p = new Properties();
		
		// This is put without + "", so a null name makes Properties.put throw
		// NullPointerException. A null alarm name or description below is stored as the text
		// "null" instead.
		p.put("name", this.getName() );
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
	 * Keys that are present are parsed into fields and removed from the caller's map. Keys left
	 * over stay in the map for the caller, since no superclass takes them. A missing key keeps the
	 * old value. A non-numeric number field throws NumberFormatException after the earlier fields
	 * are set.
	 */
	public void setProperties(Properties p){
		
		String name = p.getProperty("name");
		if (name != null)
		{
			this.name = name;
			p.remove("name");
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
	    	// Long.parseLong matches the long field, so a value above the int range round-trips
	    	// unchanged.
	    	this.alarmSuppressedby = Long.parseLong(alarmSuppressedby);
	    	p.remove("alarmSuppressedby");
	    }
	}
}
