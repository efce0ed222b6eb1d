/*
 * Holds one named set of configuration values as a serializable object and converts it to and from
 * a java.util.Properties map whose keys are the field names. getProperties builds a new map with
 * every numeric field as decimal text and each String field only when it is non-null.
 * setProperties reads the same keys back, overwrites only the fields whose keys are present, and
 * deletes each key it uses from the map it was given. equals compares the configuration fields but
 * not profileName or profileDescription, while getKey returns profileName alone, so two templates
 * with different keys can still be equal.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.util.Properties;

public class AMAProfileTemplate
implements java.io.Serializable{
	/**
	 * These String fields and pmState start as null and stay null until set. getProperties leaves
	 * a null one out of the map, and setProperties never sets one back to null, because it only
	 * assigns values it finds.
	 */
	private String profileName;
	private String profileDescription;
	private String standard;
	private String lineType;
	private String psdMaskType;
	private String rateMode;
	private String dmtCfgMode;
	private String dmtTrellisOp;
	/**
	 * The numeric fields start at 0 and have no separate unset state, so getProperties always
	 * exports them and writes "0" for any field that was never set.
	 */
	private int atucTargetMargin;
	private int atucMaxMargin;
	private int atucMinMargin;
	private int atucDownMargin;
	private int atucUpMargin;
	/**
	 * These time and rate fields are long, but setProperties fills them from Integer.parseInt
	 * results, which widen to long on assignment.
	 */
	private long atucUpTime;
	private long atucDownTime;
	private long atucMinTXRate;
	private long atucMaxTXRate;
	private int atucMaxDelay;
	private int aturTargetMargin;
	private int aturMaxMargin;
	private int aturMinMargin;
	private int aturDownMargin;
	private int aturUpMargin;
	private long aturUpTime;
	private long aturDownTime;
	private long aturMinTXRate;
	private long aturMaxTXRate;
	private int aturMaxDelay;
	/**
	 * pmState is a String placed among the numeric fields. It is handled like the other Strings:
	 * exported only when non-null and compared with sameText in equals.
	 */
	private String pmState;
	private int l0Time;
	private int l2Time;
	private int l2ATPR;
	private long l2MinRate;
	private long l2ExitThresholdRate;
	private long l2EntryThresholdRate;
	private long l2EntryRateMinTime;

	
	/**
	 * Each setter stores its argument as given. No setter checks for null, for ranges, or for
	 * order between related values such as the min, target and max margins.
	 */
	public void setProfileName(String profileName){
		this.profileName=profileName;
	}
	public void setProfileDescription(String profileDescription){
		this.profileDescription=profileDescription;
	}
	public void setStandard(String standard){
		this.standard=standard;
	}
	public void setLineType(String lineType){
		this.lineType=lineType;
	}
	public void setRateMode(String rateMode){
		this.rateMode=rateMode;
	}
	public void setDmtCfgMode(String dmtCfgMode){
		this.dmtCfgMode=dmtCfgMode;
	}
	public void setDmtTrellisOp(String dmtTrellisOp){
		this.dmtTrellisOp=dmtTrellisOp;
	}
	public void setAtucTargetMargin(int atucTargetMargin){
		this.atucTargetMargin=atucTargetMargin;
	}
	public void setAtucMaxMargin(int atucMaxMargin){
		this.atucMaxMargin=atucMaxMargin;
	}
	public void setAtucMinMargin(int atucMinMargin){
		this.atucMinMargin=atucMinMargin;
	}
	public void setAtucDownMargin(int atucDownMargin){
		this.atucDownMargin=atucDownMargin;
	}
	public void setAtucUpMargin(int atucUpMargin){
		this.atucUpMargin=atucUpMargin;
	}
	public void setAtucUpTime(long atucUpTime){
		this.atucUpTime=atucUpTime;
	}
	public void setAtucDownTime(long atucDownTime){
		this.atucDownTime=atucDownTime;
	}
	public void setAtucMinTXRate(long atucMinTXRate){
		this.atucMinTXRate=atucMinTXRate;
	}
	public void setAtucMaxTXRate(long atucMaxTXRate){
		this.atucMaxTXRate=atucMaxTXRate;
	}
	public void setAtucMaxDelay(int atucMaxDelay){
		this.atucMaxDelay=atucMaxDelay;
	}
	public void setAturTargetMargin(int aturTargetMargin){
		this.aturTargetMargin=aturTargetMargin;
	}
	public void setAturMaxMargin(int aturMaxMargin){
		this.aturMaxMargin=aturMaxMargin;
	}
	public void setAturMinMargin(int aturMinMargin){
		this.aturMinMargin=aturMinMargin;
	}
	public void setAturDownMargin(int aturDownMargin){
		this.aturDownMargin=aturDownMargin;
	}
	public void setAturUpMargin(int aturUpMargin){
		this.aturUpMargin=aturUpMargin;
	}
	public void setAturUpTime(long aturUpTime){
		this.aturUpTime=aturUpTime;
	}
	public void setAturDownTime(long aturDownTime){
		this.aturDownTime=aturDownTime;
	}
	public void setAturMinTXRate(long aturMinTXRate){
		this.aturMinTXRate=aturMinTXRate;
	}
	public void setAturMaxTXRate(long aturMaxTXRate){
		this.aturMaxTXRate=aturMaxTXRate;
	}
	public void setAturMaxDelay(int aturMaxDelay){
		this.aturMaxDelay=aturMaxDelay;
	}
	public void setPmState(String pmState){
		this.pmState=pmState;
	}
	public void setL0Time(int l0Time){
		this.l0Time=l0Time;
	}
	public void setL2Time(int l2Time){
		this.l2Time=l2Time;
	}
	public void setL2ATPR(int l2ATPR){
		this.l2ATPR=l2ATPR;
	}
	public void setL2MinRate(long l2MinRate){
		this.l2MinRate=l2MinRate;
	}
	public void setL2ExitThresholdRate(long l2ExitThresholdRate){
		this.l2ExitThresholdRate=l2ExitThresholdRate;
	}
	public void setL2EntryThresholdRate(long l2EntryThresholdRate){
		this.l2EntryThresholdRate=l2EntryThresholdRate;
	}
	public void setL2EntryRateMinTime(long l2EntryRateMinTime){
		this.l2EntryRateMinTime=l2EntryRateMinTime;
	}
	public void setPsdMaskType(String psdMaskType){
		this.psdMaskType=psdMaskType;
	}

	/**
	 * Getters return the stored field directly, so a String getter returns null when its field was
	 * never set or was set to null.
	 */
	public String getProfileName(){
		return profileName;
	}
	public String getProfileDescription(){
		return profileDescription;
	}
	public String getStandard(){
		return standard;
	}
	public String getLineType(){
		return lineType;
	}
	public String getRateMode(){
		return rateMode;
	}
	public String getDmtCfgMode(){
		return dmtCfgMode;
	}
	public String getDmtTrellisOp(){
		return dmtTrellisOp;
	}
	public int getAtucTargetMargin(){
		return atucTargetMargin;
	}
	public int getAtucMaxMargin(){
		return atucMaxMargin;
	}
	public int getAtucMinMargin(){
		return atucMinMargin;
	}
	public int getAtucDownMargin(){
		return atucDownMargin;
	}
	public int getAtucUpMargin(){
		return atucUpMargin;
	}
	public long getAtucUpTime(){
		return atucUpTime;
	}
	public long getAtucDownTime(){
		return atucDownTime;
	}
	public long getAtucMinTXRate(){
		return atucMinTXRate;
	}
	public long getAtucMaxTXRate(){
		return atucMaxTXRate;
	}
	public int getAtucMaxDelay(){
		return atucMaxDelay;
	}
	public int getAturTargetMargin(){
		return aturTargetMargin;
	}
	public int getAturMaxMargin(){
		return aturMaxMargin;
	}
	public int getAturMinMargin(){
		return aturMinMargin;
	}
	public int getAturDownMargin(){
		return aturDownMargin;
	}
	public int getAturUpMargin(){
		return aturUpMargin;
	}
	public long getAturUpTime(){
		return aturUpTime;
	}
	public long getAturDownTime(){
		return aturDownTime;
	}
	public long getAturMinTXRate(){
		return aturMinTXRate;
	}
	public long getAturMaxTXRate(){
		return aturMaxTXRate;
	}
	public int getAturMaxDelay(){
		return aturMaxDelay;
	}
	public String getPmState(){
		return pmState;
	}
	public int getL0Time(){
		return l0Time;
	}
	public int getL2Time(){
		return l2Time;
	}
	public int getL2ATPR(){
		return l2ATPR;
	}
	public long getL2MinRate(){
		return l2MinRate;
	}
	public long getL2ExitThresholdRate(){
		return l2ExitThresholdRate;
	}
	public long getL2EntryThresholdRate(){
		return l2EntryThresholdRate;
	}
	public long getL2EntryRateMinTime(){
		return l2EntryRateMinTime;
	}
	public String getPsdMaskType(){
		return psdMaskType;
	}

	/**
	 * Builds a new Properties object on every call, so later changes to the returned map do not
	 * touch this template. The String fields need their null checks because Properties is a
	 * Hashtable, and its put throws NullPointerException when given a null value.
	 */
	public Properties getProperties(){
		Properties properties=new Properties();
		// The order of the put calls has no effect on the result, since a Hashtable keeps no
		// insertion order.
		if(profileName != null){
			properties.put("profileName",profileName);
		}
		if(profileDescription != null){
			properties.put("profileDescription",profileDescription);
		}
		if(standard != null){
			properties.put("standard",standard);
		}
		if(lineType != null){
			properties.put("lineType",lineType);
		}
		if(psdMaskType != null){
			properties.put("psdMaskType",psdMaskType);
		}
		if(rateMode != null){
			properties.put("rateMode",rateMode);
		}
		if(dmtCfgMode != null){
			properties.put("dmtCfgMode",dmtCfgMode);
		}
		if(dmtTrellisOp != null){
			properties.put("dmtTrellisOp",dmtTrellisOp);
		}
		if(pmState != null){
			properties.put("pmState",pmState);
		}
		// All 27 numeric fields are always written, so the map holds between 27 and 36 entries,
		// depending on how many String fields are non-null. String.valueOf turns an atucMaxTXRate
		// of 8000 into "8000", which setProperties parses back to 8000.
		properties.put("atucTargetMargin",String.valueOf(atucTargetMargin));
		properties.put("atucMaxMargin",String.valueOf(atucMaxMargin));
		properties.put("atucMinMargin",String.valueOf(atucMinMargin));
		properties.put("atucDownMargin",String.valueOf(atucDownMargin));
		properties.put("atucUpMargin",String.valueOf(atucUpMargin));
		properties.put("atucUpTime",String.valueOf(atucUpTime));
		properties.put("atucDownTime",String.valueOf(atucDownTime));
		properties.put("atucMinTXRate",String.valueOf(atucMinTXRate));
		properties.put("atucMaxTXRate",String.valueOf(atucMaxTXRate));
		properties.put("atucMaxDelay",String.valueOf(atucMaxDelay));
		properties.put("aturTargetMargin",String.valueOf(aturTargetMargin));
		properties.put("aturMaxMargin",String.valueOf(aturMaxMargin));
		properties.put("aturMinMargin",String.valueOf(aturMinMargin));
		properties.put("aturDownMargin",String.valueOf(aturDownMargin));
		properties.put("aturUpMargin",String.valueOf(aturUpMargin));
		properties.put("aturUpTime",String.valueOf(aturUpTime));
		properties.put("aturDownTime",String.valueOf(aturDownTime));
		properties.put("aturMinTXRate",String.valueOf(aturMinTXRate));
		properties.put("aturMaxTXRate",String.valueOf(aturMaxTXRate));
		properties.put("aturMaxDelay",String.valueOf(aturMaxDelay));
		properties.put("l0Time",String.valueOf(l0Time));
		properties.put("l2Time",String.valueOf(l2Time));
		properties.put("l2ATPR",String.valueOf(l2ATPR));
		properties.put("l2MinRate",String.valueOf(l2MinRate));
		properties.put("l2ExitThresholdRate",String.valueOf(l2ExitThresholdRate));
		properties.put("l2EntryThresholdRate",String.valueOf(l2EntryThresholdRate));
		properties.put("l2EntryRateMinTime",String.valueOf(l2EntryRateMinTime));
		return properties;
	}

	/**
	 * Copies values from the given map into this template one known key at a time and removes each
	 * key it uses, so on return the caller's map holds only keys this class does not read. A
	 * missing key leaves its field unchanged. A null argument throws NullPointerException at the
	 * first getProperty call.
	 */
	public void setProperties(Properties properties){
		// getProperty also searches the map's defaults, but remove only affects the main table. A
		// key found only in the defaults is therefore applied and left in place.
		String profileName1 = properties.getProperty("profileName");
		if(profileName1 != null){
			profileName = profileName1;
			properties.remove("profileName");
		}
		String profileDescription1 = properties.getProperty("profileDescription");
		if(profileDescription1 != null){
			profileDescription = profileDescription1;
			properties.remove("profileDescription");
		}
		String standard1 = properties.getProperty("standard");
		if(standard1 != null){
			standard = standard1;
			properties.remove("standard");
		}
		String lineType1 = properties.getProperty("lineType");
		if(lineType1 != null){
			lineType = lineType1;
			properties.remove("lineType");
		}
		String psdMaskType1 = properties.getProperty("psdMaskType");
		if(psdMaskType1 != null){
			psdMaskType = psdMaskType1;
			properties.remove("psdMaskType");
		}
		String rateMode1 = properties.getProperty("rateMode");
		if(rateMode1 != null){
			rateMode = rateMode1;
			properties.remove("rateMode");
		}
		String dmtCfgMode1 = properties.getProperty("dmtCfgMode");
		if(dmtCfgMode1 != null){
			dmtCfgMode = dmtCfgMode1;
			properties.remove("dmtCfgMode");
		}
		String dmtTrellisOp1 = properties.getProperty("dmtTrellisOp");
		if(dmtTrellisOp1 != null){
			dmtTrellisOp = dmtTrellisOp1;
			properties.remove("dmtTrellisOp");
		}
		// All String keys are read before any numeric key, so a malformed number never stops the
		// String fields from being applied.
		String pmState1 = properties.getProperty("pmState");
		if(pmState1 != null){			
			pmState = pmState1;
			properties.remove("pmState");
		}
		// Numeric values go through Integer.parseInt, and text such as "12.5" or "abc" throws
		// NumberFormatException. The template and the map are then left partly updated: every
		// String field and every earlier numeric field is already assigned, its key is already
		// removed, and no later key is read.
		String atucTargetMargin1 = properties.getProperty("atucTargetMargin");
		if(atucTargetMargin1 != null){
			atucTargetMargin = Integer.parseInt(atucTargetMargin1);
			properties.remove("atucTargetMargin");
		}
		String atucMaxMargin1 = properties.getProperty("atucMaxMargin");
		if(atucMaxMargin1 != null){
			atucMaxMargin = Integer.parseInt(atucMaxMargin1);
			properties.remove("atucMaxMargin");
		}
		String atucMinMargin1 = properties.getProperty("atucMinMargin");
		if(atucMinMargin1 != null){
			atucMinMargin = Integer.parseInt(atucMinMargin1);
			properties.remove("atucMinMargin");
		}
		String atucDownMargin1 = properties.getProperty("atucDownMargin");
		if(atucDownMargin1 != null){
			atucDownMargin = Integer.parseInt(atucDownMargin1);
			properties.remove("atucDownMargin");
		}
		String atucUpMargin1 = properties.getProperty("atucUpMargin");
		if(atucUpMargin1 != null){
			atucUpMargin = Integer.parseInt(atucUpMargin1);
			properties.remove("atucUpMargin");
		}
		String atucUpTime1 = properties.getProperty("atucUpTime");
		if(atucUpTime1 != null){
			atucUpTime = Integer.parseInt(atucUpTime1);
			properties.remove("atucUpTime");
		}
		String atucDownTime1 = properties.getProperty("atucDownTime");
		if(atucDownTime1 != null){
			atucDownTime = Integer.parseInt(atucDownTime1);
			properties.remove("atucDownTime");
		}
		String atucMinTXRate1 = properties.getProperty("atucMinTXRate");
		if(atucMinTXRate1 != null){
			atucMinTXRate = Integer.parseInt(atucMinTXRate1);
			properties.remove("atucMinTXRate");
		}
		String atucMaxTXRate1 = properties.getProperty("atucMaxTXRate");
		if(atucMaxTXRate1 != null){
			atucMaxTXRate = Integer.parseInt(atucMaxTXRate1);
			properties.remove("atucMaxTXRate");
		}
		String atucMaxDelay1 = properties.getProperty("atucMaxDelay");
		if(atucMaxDelay1 != null){
			atucMaxDelay = Integer.parseInt(atucMaxDelay1);
			properties.remove("atucMaxDelay");
		}
		String aturTargetMargin1 = properties.getProperty("aturTargetMargin");
		if(aturTargetMargin1 != null){
			aturTargetMargin = Integer.parseInt(aturTargetMargin1);
			properties.remove("aturTargetMargin");
		}
		String aturMaxMargin1 = properties.getProperty("aturMaxMargin");
		if(aturMaxMargin1 != null){
			aturMaxMargin = Integer.parseInt(aturMaxMargin1);
			properties.remove("aturMaxMargin");
		}
		String aturMinMargin1 = properties.getProperty("aturMinMargin");
		if(aturMinMargin1 != null){
			aturMinMargin = Integer.parseInt(aturMinMargin1);
			properties.remove("aturMinMargin");
		}
		String aturDownMargin1 = properties.getProperty("aturDownMargin");
		if(aturDownMargin1 != null){
			aturDownMargin = Integer.parseInt(aturDownMargin1);
			properties.remove("aturDownMargin");
		}
		String aturUpMargin1 = properties.getProperty("aturUpMargin");
		if(aturUpMargin1 != null){
			aturUpMargin = Integer.parseInt(aturUpMargin1);
			properties.remove("aturUpMargin");
		}
		String aturUpTime1 = properties.getProperty("aturUpTime");
		if(aturUpTime1 != null){
			aturUpTime = Integer.parseInt(aturUpTime1);
			properties.remove("aturUpTime");
		}
		String aturDownTime1 = properties.getProperty("aturDownTime");
		if(aturDownTime1 != null){
			aturDownTime = Integer.parseInt(aturDownTime1);
			properties.remove("aturDownTime");
		}
		String aturMinTXRate1 = properties.getProperty("aturMinTXRate");
		if(aturMinTXRate1 != null){
			aturMinTXRate = Integer.parseInt(aturMinTXRate1);
			properties.remove("aturMinTXRate");
		}
		String aturMaxTXRate1 = properties.getProperty("aturMaxTXRate");
		if(aturMaxTXRate1 != null){
			aturMaxTXRate = Integer.parseInt(aturMaxTXRate1);
			properties.remove("aturMaxTXRate");
		}
		String aturMaxDelayl1 = properties.getProperty("aturMaxDelay");
		if(aturMaxDelayl1 != null){
			aturMaxDelay = Integer.parseInt(aturMaxDelayl1);
			properties.remove("aturMaxDelay");
		}
		String l0Time1 = properties.getProperty("l0Time");
		if(l0Time1 != null){
			l0Time = Integer.parseInt(l0Time1);
			properties.remove("l0Time");
		}
		String l2Time1 = properties.getProperty("l2Time");
		if(l2Time1 != null){
			l2Time = Integer.parseInt(l2Time1);
			properties.remove("l2Time");
		}
		String l2ATPR1 = properties.getProperty("l2ATPR");
		if(l2ATPR1 != null){
			l2ATPR = Integer.parseInt(l2ATPR1);
			properties.remove("l2ATPR");
		}
		String l2MinRate1 = properties.getProperty("l2MinRate");
		if(l2MinRate1 != null){
			l2MinRate = Integer.parseInt(l2MinRate1);
			properties.remove("l2MinRate");
		}
		String l2ExitThresholdRate1 = properties.getProperty("l2ExitThresholdRate");
		if(l2ExitThresholdRate1 != null){
			l2ExitThresholdRate = Integer.parseInt(l2ExitThresholdRate1);
			properties.remove("l2ExitThresholdRate");
		}
		String l2EntryThresholdRate1 = properties.getProperty("l2EntryThresholdRate");
		if(l2EntryThresholdRate1 != null){
			l2EntryThresholdRate = Integer.parseInt(l2EntryThresholdRate1);
			properties.remove("l2EntryThresholdRate");
		}
		// This is the last key read, so when the method returns normally, every key this class
		// knows has been removed from the map.
		String l2EntryRateMinTime1 = properties.getProperty("l2EntryRateMinTime");
		if(l2EntryRateMinTime1 != null){
			l2EntryRateMinTime = Integer.parseInt(l2EntryRateMinTime1);
			properties.remove("l2EntryRateMinTime");
		}
	}
	/**
	 * Returns false for null, because instanceof is false for null, and for any object not of this
	 * type; subclasses pass the instanceof test. profileName and profileDescription take no part,
	 * so templates that differ only in name or description compare equal. Numeric fields are
	 * compared with == and String fields with sameText.
	 */
	public boolean equals(Object obj){
		if(obj instanceof AMAProfileTemplate == false){
			return false;
		}
		AMAProfileTemplate amapt = (AMAProfileTemplate)obj;
		// String fields are compared with sameText. standard, lineType, psdMaskType, rateMode,
		// dmtCfgMode, dmtTrellisOp and pmState may be null on either template; a null field
		// matches only a null field on the other template.
		if(sameText(amapt.standard, standard)
			&& sameText(amapt.lineType, lineType)
			&& sameText(amapt.psdMaskType, psdMaskType)
			&& sameText(amapt.rateMode, rateMode)
			&& sameText(amapt.dmtCfgMode, dmtCfgMode)
			&& sameText(amapt.dmtTrellisOp, dmtTrellisOp)
			&& amapt.atucTargetMargin == atucTargetMargin
			&& amapt.atucMaxMargin == atucMaxMargin
			&& amapt.atucMinMargin == atucMinMargin
			&& amapt.atucDownMargin == atucDownMargin
			&& amapt.atucUpMargin == atucUpMargin
			&& amapt.atucUpTime == atucUpTime
			&& amapt.atucDownTime == atucDownTime
			&& amapt.atucMinTXRate == atucMinTXRate
			&& amapt.atucMaxTXRate == atucMaxTXRate
			&& amapt.atucMaxDelay == atucMaxDelay
			&& amapt.aturTargetMargin == aturTargetMargin
			&& amapt.aturMaxMargin == aturMaxMargin
			&& amapt.aturMinMargin == aturMinMargin
			&& amapt.aturDownMargin == aturDownMargin
			&& amapt.aturUpMargin == aturUpMargin
			&& amapt.aturUpTime == aturUpTime
			&& amapt.aturDownTime == aturDownTime
			&& amapt.aturMinTXRate == aturMinTXRate
			&& amapt.aturMaxTXRate == aturMaxTXRate
			&& amapt.aturMaxDelay == aturMaxDelay
			&& sameText(amapt.pmState, pmState)
			&& amapt.l0Time == l0Time
			&& amapt.l2Time == l2Time
			&& amapt.l2ATPR == l2ATPR
			&& amapt.l2MinRate == l2MinRate
			&& amapt.l2ExitThresholdRate == l2ExitThresholdRate
			&& amapt.l2EntryThresholdRate == l2EntryThresholdRate
			&& amapt.l2EntryRateMinTime == l2EntryRateMinTime){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * The key is profileName alone. It is null until set, and equals ignores it, so equal
	 * templates can have different keys.
	 */
	public String getKey(){
		return profileName;
	}
	/**
	 * Non-null values are compared with String.equals, which is case-sensitive, so "Auto" and
	 * "auto" do not match.
	 */
	private static boolean sameText(String a, String b){
		return a == null ? b == null : a.equals(b);
	}
}
