package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

/**
 * Serializable schedule entry for one network element and module; weekday, hours and minute are
 * stored as given, with no range checks.
 */
public class AutoSchedule implements Serializable {

	public static final String AUTO_BACKUP_CONFIGURATION = "AUTO_BACKUP_CONFIGURATION";
	public static final String AUTO_WRITEFLASH = "AUTO_WRITEFLASH";
	
	private String neName;
	private String module;

	private int weekday;

	private int hours;

	private int minute;
	private long latestBackupTime;
	// login name and password the auto backup uses on the NE
	private String autoBackupNeName;
	private String password;

	public String toString (){
		return "neName:"+neName+"  module:"+module+"  weekday:"+weekday+"  hours:"+hours+"  minute:"+minute+"  latestBackupTime:"+latestBackupTime;
	}
	
	public String getAutoBackupNeName(){
		return autoBackupNeName;
	}

	public void setAutoBackupNeName(String name){
		this.autoBackupNeName = name;
	}

	public String getPassword(){
		return password;
	}

	public void setPassword(String password){
		this.password = password;
	}

	/**
	 * Key joins neName and module with a tab, so two entries collide only when both parts match,
	 * unless a name itself contains a tab; null parts appear as "null".
	 */
	public String getKey(){
		return neName+"\t"+module;
	}
	
	public int getHours()
	{
		return hours;
	}
	
	public long getLatestBackupTime (){
		return this.latestBackupTime;
	}
	public int getMinute(){
		return minute;
	}
	
	public String getModule(){
		return module;
	}
	
	public String getNeName()
	{
		return neName;
	}

	public int getWeekday(){
		return this.weekday;
	}
	
	public void setWeekday(int weekday){
		this.weekday = weekday;
	}
	public void setNeName (String name){
		this.neName = name;
	}
	
	public void setModule (String module){
		this.module = module;
	}
	
	public void setMinute (int m){
		this.minute = m;
	}
	
	public void setLatestBackupTime (long time){
		this.latestBackupTime = time;
	}
	
	public void setHours (int hours){
		this.hours = hours;
	}
	
	/**
	 * neName and module are put without conversion, so a null one makes Properties.put throw
	 * NullPointerException; login name and password are put only when set (a write-flash schedule
	 * has none); the other fields are written as decimal strings.
	 */
	public Properties getProperties(){
		Properties p = new Properties();
		
		p.put("neName", this.getNeName() );
		p.put("module", this.getModule());
		p.put("weekday", this.getWeekday()+"");

		p.put("hours", this.getHours()+"");
		p.put("minute", this.getMinute()+"");
		p.put("latestBackupTime", this.getLatestBackupTime()+"");
		if (this.getAutoBackupNeName() != null)
			p.put("autoBackupNeName", this.getAutoBackupNeName());
		if (this.getPassword() != null)
			p.put("password", this.getPassword());
		
		return p;
	}
	
	/**
	 * Only keys present overwrite fields (login name and password included), and each one read is
	 * removed from the caller's map; a bad number throws NumberFormatException after earlier fields
	 * are set.
	 */
	public void setProperties(Properties p){
		
		String name = p.getProperty("neName");
		if (name != null)
		{
			this.neName = name;
			p.remove("neName");
		}
		
		String module = p.getProperty("module");
		if (module != null)
		{
			this.module = module;
			p.remove("module");
		}
		
		String weekday = p.getProperty("weekday");
		if (weekday != null)
		{
			this.weekday = Integer.parseInt(weekday);
			p.remove("weekday");
		}
		
		String h = p.getProperty("hours");
		if (h != null)
		{
			this.hours = Integer.parseInt(h);
			p.remove("hours");
		}
		
		String m = p.getProperty("minute");
		if (m != null)
		{
			this.minute = Integer.parseInt(m);
			p.remove("minute");
		}
		
		String time = p.getProperty("latestBackupTime");
		if (time != null)
		{
			this.latestBackupTime = Long.parseLong(time);
			p.remove("latestBackupTime");
		}
		
		String loginName = p.getProperty("autoBackupNeName");
		if (loginName != null)
		{
			this.autoBackupNeName = loginName;
			p.remove("autoBackupNeName");
		}
		
		String password = p.getProperty("password");
		if (password != null)
		{
			this.password = password;
			p.remove("password");
		}
	}
}
