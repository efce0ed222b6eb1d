/*
 * Serializable record of an IP traffic profile holding a name and four int settings:
 * ProfileDsBcastFilter, ProfileUsRateLimit, ProfileMaxDsRate and ProfileDsPriority. getProperties
 * writes all five into a new Properties as strings, and setProperties reads back any that are
 * present, so the pair forms a round trip for storage.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class IPTrafficProfileTemplate implements Serializable {
	
    /**
     * The int fields start at 0, and the name at null, until they are set.
     */
    private int ProfileDsBcastFilter;
	
	public int getProfileDsBcastFilter() {
		return ProfileDsBcastFilter;
	}

	private String ProfileName;

	private int ProfileUsRateLimit;
	private int ProfileMaxDsRate;

	private int ProfileDsPriority;

	public String getProfileName() {
		return ProfileName;
	}

	public int getProfileUsRateLimit() {
		return ProfileUsRateLimit;
	}

	public int getProfileMaxDsRate() {
		return ProfileMaxDsRate;
	}

	public int getProfileDsPriority() {
		return ProfileDsPriority;
	}

	public void setProfileDsBcastFilter(int profileDsBcastFilter) {
		ProfileDsBcastFilter = profileDsBcastFilter;
	}

	public void setProfileName(String profileName) {
		ProfileName = profileName;
	}

	public void setProfileUsRateLimit(int profileUsRateLimit) {
		ProfileUsRateLimit = profileUsRateLimit;
	}

	public void setProfileMaxDsRate(int profileMaxDsRate) {
		ProfileMaxDsRate = profileMaxDsRate;
	}

	public void setProfileDsPriority(int profileDsPriority) {
		ProfileDsPriority = profileDsPriority;
	}
	
	public Properties getProperties(){
		Properties p = new Properties();
		
		// + "" keeps a null name from making Properties.put throw, but stores it as the text
		// "null", which setProperties then reads back as a four-letter name.
		p.put("ProfileName", this.getProfileName()+"" );
		p.put("ProfileDsBcastFilter", this.getProfileDsBcastFilter()+"" );
		p.put("ProfileUsRateLimit", this.getProfileUsRateLimit()+"" );
		p.put("ProfileMaxDsRate", this.getProfileMaxDsRate()+"" );
		p.put("ProfileDsPriority", this.getProfileDsPriority()+"" );
		
		return p;
	}
	
	/**
	 * Keys are read in a different order than getProperties writes them, and the order does not
	 * matter because each field is set on its own. Each key found is removed from the caller's
	 * map, and absent keys keep their current values. A non-numeric value throws
	 * NumberFormatException after the earlier fields are set.
	 */
	public void setProperties(Properties p){
		
		String ProfileName = p.getProperty("ProfileName");
		if (ProfileName != null)
		{
			this.ProfileName = ProfileName;
			p.remove("ProfileName");
		}

		String ProfileUsRateLimit = p.getProperty("ProfileUsRateLimit");
		if (ProfileUsRateLimit != null)
		{
			this.ProfileUsRateLimit = Integer.parseInt(ProfileUsRateLimit);
			p.remove("ProfileUsRateLimit");
		}
		
		String ProfileMaxDsRate = p.getProperty("ProfileMaxDsRate");
		if (ProfileMaxDsRate != null)
		{
			this.ProfileMaxDsRate = Integer.parseInt(ProfileMaxDsRate);
			p.remove("ProfileMaxDsRate");
		}
		
		String ProfileDsPriority = p.getProperty("ProfileDsPriority");
		if (ProfileDsPriority != null)
		{
			this.ProfileDsPriority = Integer.parseInt(ProfileDsPriority);
			p.remove("ProfileDsPriority");
		}
		
		String ProfileDsBcastFilter = p.getProperty("ProfileDsBcastFilter");
		if (ProfileDsBcastFilter != null)
		{
			this.ProfileDsBcastFilter = Integer.parseInt(ProfileDsBcastFilter);
			p.remove("ProfileDsBcastFilter");
		}
	}
}
