/*
 * Keeps one named line profile as a name plus a flat set of int settings, and turns it to and from
 * a java.util.Properties map. The ints fall into an Atuc-prefixed group, a matching Atur-prefixed
 * group, per-channel rate and delay fields for each group, and a tail of line-type, PSD, power,
 * L3, INP and line-standard fields. getProperties writes every field under a key spelled exactly
 * like the field, as decimal text. setProperties reads back whichever of those keys are present,
 * so feeding one instance's getProperties output into another instance's setProperties copies
 * every value across. Keys missing from the input leave their fields untouched, which makes
 * setProperties a merge onto the current state rather than a reset.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

/**
 * Plain mutable holder with no constructor logic, so a fresh instance has a null ProfileName and
 * every int at 0 until a setter or setProperties assigns it. Being Serializable lets the whole
 * profile also travel as a Java object, alongside the text form built by getProperties.
 */
public class LineProfileTemplate implements Serializable {

	/**
	 * The only non-int field; setProperties copies its text as-is instead of parsing it, and it is
	 * the only value that can be null.
	 */
	private String ProfileName;
	/**
	 * Atuc-side settings; each is stored exactly as given, with no range or consistency checks
	 * between related values such as the min, target and max margins.
	 */
	private int AtucConfRateMode;
	private int AtucConfRateChanRatio;
	private int AtucConfTargetSnrMgn;
	private int AtucConfMaxSnrMgn;
	private int AtucConfMinSnrMgn;
	private int AtucConfDownshiftSnrMgn;
	private int AtucConfUpshiftSnrMgn;
	private int AtucConfMinUpshiftTime;
	private int AtucConfMinDownshiftTime;
	
	/**
	 * Per-channel minimum and maximum rates plus the delay limit for the Atuc side, kept
	 * separately for the fast and interleave channels.
	 */
	private int AtucChanConfFastMinTxRate;
	private int AtucChanConfInterleaveMinTxRate;
	private int AtucChanConfFastMaxTxRate;
	private int AtucChanConfInterleaveMaxTxRate;
	private int AtucChanConfMaxInterleaveDelay;
	
	/**
	 * Mirrors the Atuc fields one for one, under keys that differ only in the Atur prefix, so each
	 * setting exists once per group.
	 */
	private int AturConfRateMode;
	private int AturConfRateChanRatio;
	private int AturConfTargetSnrMgn;
	private int AturConfMaxSnrMgn;
	private int AturConfMinSnrMgn;
	private int AturConfDownshiftSnrMgn;
	private int AturConfUpshiftSnrMgn;
	private int AturConfMinUpshiftTime;
	private int AturConfMinDownshiftTime;
	
	/**
	 * Channel fields for the Atur side, laid out like the Atuc channel fields.
	 */
	private int AturChanConfFastMinTxRate;
	private int AturChanConfInterleaveMinTxRate;
	private int AturChanConfFastMaxTxRate;
	private int AturChanConfInterleaveMaxTxRate;
	private int AturChanConfMaxInterleaveDelay;
	/**
	 * These remaining fields belong to neither prefix group except the paired PSD and INP values,
	 * and each still round-trips through its own key of the same name.
	 */
	private int ConfProfileLineType;
	private int AtucConfMaxNominalPSD;
	private int AturConfMaxNominalPSD;
	private int PowerMode;
	private int PowerL2MinRate;
	private int PowerL2MaxRate;
	private int PowerL2Time;
	private int PowerL0Time;
	private int CpeL3State;
	private int AtucMinINP;
	private int AturMinINP;	
	private int LineStandard;
	
	/**
	 * Each getter returns its field directly; getProperties reads the values through these
	 * getters, while setProperties assigns the fields directly without them.
	 */
	public int getLineStandard() {
		return LineStandard;
	}
	public int getPowerMode() {
		return PowerMode;
	}
	public int getAtucMinINP() {
		return AtucMinINP;
	}
	public int getAturMinINP() {
		return AturMinINP;
	}
	public int getPowerL2MinRate() {
		return PowerL2MinRate;
	}
	public int getPowerL2MaxRate() {
		return PowerL2MaxRate;
	}
	public int getPowerL2Time() {
		return PowerL2Time;
	}
	public int getPowerL0Time() {
		return PowerL0Time;
	}
	/**
	 * May return null when no name has been set or loaded.
	 */
	public String getProfileName() {
		return ProfileName;
	}
	public int getAtucConfRateMode() {
		return AtucConfRateMode;
	}
	public int getAtucConfRateChanRatio() {
		return AtucConfRateChanRatio;
	}
	public int getAtucConfTargetSnrMgn() {
		return AtucConfTargetSnrMgn;
	}
	public int getAtucConfMaxSnrMgn() {
		return AtucConfMaxSnrMgn;
	}
	public int getAtucConfMinSnrMgn() {
		return AtucConfMinSnrMgn;
	}
	public int getAtucConfDownshiftSnrMgn() {
		return AtucConfDownshiftSnrMgn;
	}
	public int getAtucConfUpshiftSnrMgn() {
		return AtucConfUpshiftSnrMgn;
	}
	public int getAtucConfMinUpshiftTime() {
		return AtucConfMinUpshiftTime;
	}
	public int getAtucConfMinDownshiftTime() {
		return AtucConfMinDownshiftTime;
	}
	public int getAtucChanConfFastMinTxRate() {
		return AtucChanConfFastMinTxRate;
	}
	public int getAtucChanConfInterleaveMinTxRate() {
		return AtucChanConfInterleaveMinTxRate;
	}
	public int getAtucChanConfFastMaxTxRate() {
		return AtucChanConfFastMaxTxRate;
	}
	public int getAtucChanConfInterleaveMaxTxRate() {
		return AtucChanConfInterleaveMaxTxRate;
	}
	public int getAtucChanConfMaxInterleaveDelay() {
		return AtucChanConfMaxInterleaveDelay;
	}
	public int getAturConfRateMode() {
		return AturConfRateMode;
	}
	public int getAturConfRateChanRatio() {
		return AturConfRateChanRatio;
	}
	public int getAturConfTargetSnrMgn() {
		return AturConfTargetSnrMgn;
	}
	public int getAturConfMaxSnrMgn() {
		return AturConfMaxSnrMgn;
	}
	public int getAturConfMinSnrMgn() {
		return AturConfMinSnrMgn;
	}
	public int getAturConfDownshiftSnrMgn() {
		return AturConfDownshiftSnrMgn;
	}
	public int getAturConfUpshiftSnrMgn() {
		return AturConfUpshiftSnrMgn;
	}
	public int getAturConfMinUpshiftTime() {
		return AturConfMinUpshiftTime;
	}
	public int getAturConfMinDownshiftTime() {
		return AturConfMinDownshiftTime;
	}
	public int getAturChanConfFastMinTxRate() {
		return AturChanConfFastMinTxRate;
	}
	public int getAturChanConfInterleaveMinTxRate() {
		return AturChanConfInterleaveMinTxRate;
	}
	public int getAturChanConfFastMaxTxRate() {
		return AturChanConfFastMaxTxRate;
	}
	public int getAturChanConfInterleaveMaxTxRate() {
		return AturChanConfInterleaveMaxTxRate;
	}
	public int getAturChanConfMaxInterleaveDelay() {
		return AturChanConfMaxInterleaveDelay;
	}
	public int getConfProfileLineType() {
		return ConfProfileLineType;
	}
	public int getAtucConfMaxNominalPSD() {
		return AtucConfMaxNominalPSD;
	}
	public int getAturConfMaxNominalPSD() {
		return AturConfMaxNominalPSD;
	}
	public int getCpeL3State() {
		return CpeL3State;
	}
	/**
	 * Setters assign without validation, so any int, including negatives and 0, is accepted and
	 * later written out unchanged by getProperties.
	 */
	public void setLineStandard(int value)
	{
		LineStandard = value;
	}
	public void setAtucMinINP(int value)
	{
		AtucMinINP = value;
	}
	public void setAturMinINP(int value)
	{
		AturMinINP = value;
	}	
	public  void setPowerMode(int value) {
		PowerMode = value;
	}
	public void setPowerL2MinRate(int value) {
		PowerL2MinRate = value;
	}
	public void setPowerL2MaxRate(int value) {
		PowerL2MaxRate = value;
	}
	public void setPowerL2Time(int value) {
		PowerL2Time = value;
	}
	public void setPowerL0Time(int value) {
		PowerL0Time = value;
	}
	/**
	 * A null argument is kept as null here, but it changes form once it passes through
	 * getProperties.
	 */
	public void setProfileName(String profileName) {
		ProfileName = profileName;
	}
	public void setAtucConfRateMode(int atucConfRateMode) {
		AtucConfRateMode = atucConfRateMode;
	}
	public void setAtucConfRateChanRatio(int atucConfRateChanRatio) {
		AtucConfRateChanRatio = atucConfRateChanRatio;
	}
	public void setAtucConfTargetSnrMgn(int atucConfTargetSnrMgn) {
		AtucConfTargetSnrMgn = atucConfTargetSnrMgn;
	}
	public void setAtucConfMaxSnrMgn(int atucConfMaxSnrMgn) {
		AtucConfMaxSnrMgn = atucConfMaxSnrMgn;
	}
	public void setAtucConfMinSnrMgn(int atucConfMinSnrMgn) {
		AtucConfMinSnrMgn = atucConfMinSnrMgn;
	}
	public void setAtucConfDownshiftSnrMgn(int atucConfDownshiftSnrMgn) {
		AtucConfDownshiftSnrMgn = atucConfDownshiftSnrMgn;
	}
	public void setAtucConfUpshiftSnrMgn(int atucConfUpshiftSnrMgn) {
		AtucConfUpshiftSnrMgn = atucConfUpshiftSnrMgn;
	}
	public void setAtucConfMinUpshiftTime(int atucConfMinUpshiftTime) {
		AtucConfMinUpshiftTime = atucConfMinUpshiftTime;
	}
	public void setAtucConfMinDownshiftTime(int atucConfMinDownshiftTime) {
		AtucConfMinDownshiftTime = atucConfMinDownshiftTime;
	}
	public void setAtucChanConfFastMinTxRate(int atucChanConfFastMinTxRate) {
		AtucChanConfFastMinTxRate = atucChanConfFastMinTxRate;
	}
	public void setAtucChanConfInterleaveMinTxRate(int atucChanConfInterleaveMinTxRate) {
		AtucChanConfInterleaveMinTxRate = atucChanConfInterleaveMinTxRate;
	}
	public void setAtucChanConfFastMaxTxRate(int atucChanConfFastMaxTxRate) {
		AtucChanConfFastMaxTxRate = atucChanConfFastMaxTxRate;
	}
	public void setAtucChanConfInterleaveMaxTxRate(int atucChanConfInterleaveMaxTxRate) {
		AtucChanConfInterleaveMaxTxRate = atucChanConfInterleaveMaxTxRate;
	}
	public void setAtucChanConfMaxInterleaveDelay(int atucChanConfMaxInterleaveDelay) {
		AtucChanConfMaxInterleaveDelay = atucChanConfMaxInterleaveDelay;
	}
	public void setAturConfRateMode(int aturConfRateMode) {
		AturConfRateMode = aturConfRateMode;
	}
	public void setAturConfRateChanRatio(int aturConfRateChanRatio) {
		AturConfRateChanRatio = aturConfRateChanRatio;
	}
	public void setAturConfTargetSnrMgn(int aturConfTargetSnrMgn) {
		AturConfTargetSnrMgn = aturConfTargetSnrMgn;
	}
	public void setAturConfMaxSnrMgn(int aturConfMaxSnrMgn) {
		AturConfMaxSnrMgn = aturConfMaxSnrMgn;
	}
	public void setAturConfMinSnrMgn(int aturConfMinSnrMgn) {
		AturConfMinSnrMgn = aturConfMinSnrMgn;
	}
	public void setAturConfDownshiftSnrMgn(int aturConfDownshiftSnrMgn) {
		AturConfDownshiftSnrMgn = aturConfDownshiftSnrMgn;
	}
	public void setAturConfUpshiftSnrMgn(int aturConfUpshiftSnrMgn) {
		AturConfUpshiftSnrMgn = aturConfUpshiftSnrMgn;
	}
	public void setAturConfMinUpshiftTime(int aturConfMinUpshiftTime) {
		AturConfMinUpshiftTime = aturConfMinUpshiftTime;
	}
	public void setAturConfMinDownshiftTime(int aturConfMinDownshiftTime) {
		AturConfMinDownshiftTime = aturConfMinDownshiftTime;
	}
	public void setAturChanConfFastMinTxRate(int aturChanConfFastMinTxRate) {
		AturChanConfFastMinTxRate = aturChanConfFastMinTxRate;
	}
	public void setAturChanConfInterleaveMinTxRate(int aturChanConfInterleaveMinTxRate) {
		AturChanConfInterleaveMinTxRate = aturChanConfInterleaveMinTxRate;
	}
	public void setAturChanConfFastMaxTxRate(int aturChanConfFastMaxTxRate) {
		AturChanConfFastMaxTxRate = aturChanConfFastMaxTxRate;
	}
	public void setAturChanConfInterleaveMaxTxRate(int aturChanConfInterleaveMaxTxRate) {
		AturChanConfInterleaveMaxTxRate = aturChanConfInterleaveMaxTxRate;
	}
	public void setAturChanConfMaxInterleaveDelay(int aturChanConfMaxInterleaveDelay) {
		AturChanConfMaxInterleaveDelay = aturChanConfMaxInterleaveDelay;
	}
	public void setConfProfileLineType(int confProfileLineType) {
		ConfProfileLineType = confProfileLineType;
	}
	public void setAtucConfMaxNominalPSD(int atucConfMaxNominalPSD) {
		AtucConfMaxNominalPSD = atucConfMaxNominalPSD;
	}
	public void setAturConfMaxNominalPSD(int aturConfMaxNominalPSD) {
		AturConfMaxNominalPSD = aturConfMaxNominalPSD;
	}
	public void setCpeL3State(int cpeL3State) {
		CpeL3State = cpeL3State;
	}
	/**
	 * Builds a new Properties on every call, so the caller owns the result and changing it never
	 * touches this object. Each int becomes its decimal text through string concatenation, for
	 * example 1500 becomes "1500" and -3 becomes "-3", which is exactly the form Integer.parseInt
	 * in setProperties reads back. Values go in through put, but since every value is a String,
	 * getProperty still returns them.
	 */
	public Properties getProperties() {
		Properties properties = new Properties();

		// Concatenating with an empty string turns a null name into the four-character text null,
		// and setProperties then loads that text as the name rather than restoring null.
		properties.put("ProfileName", "" + getProfileName());
		// The order of puts does not matter because Properties is a hash table; it differs from
		// the order setProperties uses, and each key is handled on its own either way.
		properties.put("AtucMinINP", "" + getAtucMinINP());
		properties.put("AturMinINP", "" + getAturMinINP());
		properties
				.put("AtucConfRateMode", "" + getAtucConfRateMode());
		properties.put("AtucConfRateChanRatio", ""
				+ getAtucConfRateChanRatio());
		properties.put("AtucConfTargetSnrMgn", ""
				+ getAtucConfTargetSnrMgn());
		properties.put("AtucConfMaxSnrMgn", ""
				+ getAtucConfMaxSnrMgn());
		properties.put("AtucConfMinSnrMgn", ""
				+ getAtucConfMinSnrMgn());
		properties.put("AtucConfDownshiftSnrMgn",
				"" + getAtucConfDownshiftSnrMgn());
		properties.put("AtucConfUpshiftSnrMgn",
				"" + getAtucConfUpshiftSnrMgn());
		properties.put("AtucConfMinUpshiftTime",
				"" + getAtucConfMinUpshiftTime());
		properties.put("AtucConfMinDownshiftTime", ""
				+ getAtucConfMinDownshiftTime());
		properties.put("AtucChanConfFastMinTxRate", ""
				+ getAtucChanConfFastMinTxRate());
		properties
				.put("AtucChanConfInterleaveMinTxRate", ""
						+ getAtucChanConfInterleaveMinTxRate());
		properties.put("AtucChanConfFastMaxTxRate", ""
				+ getAtucChanConfFastMaxTxRate());
		properties
				.put("AtucChanConfInterleaveMaxTxRate", ""
						+ getAtucChanConfInterleaveMaxTxRate());
		properties.put("AtucChanConfMaxInterleaveDelay",
				"" + getAtucChanConfMaxInterleaveDelay());
		properties.put("AturConfRateMode", ""
				+ getAturConfRateMode());
		properties.put("AturConfRateChanRatio", ""
				+ getAturConfRateChanRatio());
		properties.put("AturConfTargetSnrMgn", ""
				+ getAturConfTargetSnrMgn());
		properties.put("AturConfMaxSnrMgn", ""
				+ getAturConfMaxSnrMgn());
		properties.put("AturConfMinSnrMgn", ""
				+ getAturConfMinSnrMgn());
		properties.put("AturConfDownshiftSnrMgn",
				"" + getAturConfDownshiftSnrMgn());
		properties.put("AturConfUpshiftSnrMgn",
				"" + getAturConfUpshiftSnrMgn());
		properties.put("AturConfMinUpshiftTime",
				"" + getAturConfMinUpshiftTime());
		properties.put("AturConfMinDownshiftTime", ""
				+ getAturConfMinDownshiftTime());
		properties.put("AturChanConfFastMinTxRate", ""
				+ getAturChanConfFastMinTxRate());
		properties
				.put("AturChanConfInterleaveMinTxRate", ""
						+ getAturChanConfInterleaveMinTxRate());
		properties.put("AturChanConfFastMaxTxRate", ""
				+ getAturChanConfFastMaxTxRate());
		properties
				.put("AturChanConfInterleaveMaxTxRate", ""
						+ getAturChanConfInterleaveMaxTxRate());
		properties.put("AturChanConfMaxInterleaveDelay",
				"" + getAturChanConfMaxInterleaveDelay());
		properties.put("ConfProfileLineType", ""
				+ getConfProfileLineType());
		properties.put("AtucConfMaxNominalPSD", ""
				+ getAtucConfMaxNominalPSD());
		properties.put("AturConfMaxNominalPSD", ""
				+ getAturConfMaxNominalPSD());
		properties.put("PowerMode", ""
				+ getPowerMode());
		properties.put("PowerL2MinRate", ""
				+ getPowerL2MinRate());
		properties.put("PowerL2MaxRate", ""
				+ getPowerL2MaxRate());
		properties.put("PowerL2Time", ""
				+ getPowerL2Time());
		properties.put("PowerL0Time", ""
				+ getPowerL0Time());
		// Any new field has to be added both here and in setProperties under an identical key, or
		// the round trip silently drops it.
		properties.put("CpeL3State", "" + getCpeL3State());
		// The key count here matches the number of fields, so a full round trip covers the whole
		// object.
		properties.put("LineStandard", "" + getLineStandard());
		
		return properties;
	}

	/**
	 * For each known key it reads the value, parses it to int when needed, assigns the field, and
	 * then removes that key from the caller's map. The caller's Properties is therefore changed:
	 * once the call returns, it holds only keys this class does not recognise, which a caller can
	 * inspect as leftovers. If a value does not parse, for example "12.5", "" or " 7",
	 * Integer.parseInt throws NumberFormatException and the method stops at that key. Fields read
	 * earlier stay updated and their keys stay removed, while that key and all later ones remain
	 * in the map with their fields unchanged.
	 */
	public void setProperties(Properties properties) {
		String value;
		
		// getProperty also looks in the map's defaults, so a value that exists only there is
		// loaded. The remove call below, however, deletes only from the map's own table, so that
		// default entry is left behind.
		value = properties.getProperty("ProfileName");
		if (value != null) {
			this.ProfileName = value;
			// Removal comes after the assignment, so a key is taken out only once its value has
			// been consumed successfully.
			properties.remove("ProfileName");
		}

		// getProperty returns null when a key is absent or was stored with a non-String value, and
		// in both cases the field is skipped and the entry is left in place.
		value = properties.getProperty("AtucConfRateMode");
		if (value != null) {
			// parseInt accepts an optional sign, so "-5" gives -5 and "+5" gives 5, while text
			// outside the int range, such as "3000000000", throws just as a malformed number does.
			this.AtucConfRateMode = Integer.parseInt(value);
			properties.remove("AtucConfRateMode");
		}

		value = properties.getProperty("AtucConfRateChanRatio");
		if (value != null) {
			this.AtucConfRateChanRatio = Integer.parseInt(value);
			properties.remove("AtucConfRateChanRatio");
		}

		value = properties.getProperty("AtucConfTargetSnrMgn");
		if (value != null) {
			this.AtucConfTargetSnrMgn = Integer
					.parseInt(value);
			properties.remove("AtucConfTargetSnrMgn");
		}

		value = properties.getProperty("AtucConfMaxSnrMgn");
		if (value != null) {
			this.AtucConfMaxSnrMgn = Integer
					.parseInt(value);
			properties.remove("AtucConfMaxSnrMgn");
		}
				
		value = properties.getProperty("AtucConfMinSnrMgn");
		if (value != null) {
			this.AtucConfMinSnrMgn = Integer
					.parseInt(value);
			properties.remove("AtucConfMinSnrMgn");
		}		

		// The numeric keys from here on all follow the same look up, parse, assign and remove
		// pattern; only the key string and the target field change.
		value = properties.getProperty("AtucConfDownshiftSnrMgn");
		if (value != null) {
			this.AtucConfDownshiftSnrMgn = Integer
					.parseInt(value);
			properties.remove("AtucConfDownshiftSnrMgn");
		}
				
		value = properties.getProperty("AtucConfUpshiftSnrMgn");
		if (value != null) {
			this.AtucConfUpshiftSnrMgn = Integer.parseInt(value);
			properties.remove("AtucConfUpshiftSnrMgn");
		}
		
		value = properties.getProperty("AtucConfMinUpshiftTime");
		if (value != null) {
			this.AtucConfMinUpshiftTime = Integer
					.parseInt(value);
			properties.remove("AtucConfMinUpshiftTime");
		}		

		value = properties.getProperty("AtucConfMinDownshiftTime");
		if (value != null) {
			this.AtucConfMinDownshiftTime = Integer
					.parseInt(value);
			properties.remove("AtucConfMinDownshiftTime");
		}
		
		value = properties.getProperty("AtucChanConfFastMinTxRate");
		if (value != null) {
			this.AtucChanConfFastMinTxRate = Integer
					.parseInt(value);
			properties.remove("AtucChanConfFastMinTxRate");
		}				

		value = properties.getProperty("AtucChanConfInterleaveMinTxRate");
		if (value != null) {
			this.AtucChanConfInterleaveMinTxRate = Integer
					.parseInt(value);
			properties.remove("AtucChanConfInterleaveMinTxRate");
		}		

		value = properties.getProperty("AtucChanConfFastMaxTxRate");
		if (value != null) {
			this.AtucChanConfFastMaxTxRate = Integer
					.parseInt(value);
			properties.remove("AtucChanConfFastMaxTxRate");
		}				

		value = properties.getProperty("AtucChanConfInterleaveMaxTxRate");
		if (value != null) {
			this.AtucChanConfInterleaveMaxTxRate = Integer
					.parseInt(value);
			properties.remove("AtucChanConfInterleaveMaxTxRate");
		}		

		value = properties.getProperty("AtucChanConfMaxInterleaveDelay");
		if (value != null) {
			this.AtucChanConfMaxInterleaveDelay = Integer
					.parseInt(value);
			properties.remove("AtucChanConfMaxInterleaveDelay");
		}
		
		// The Atur group is read in the same order as the Atuc group above, key for key, so the
		// two sections can be compared line by line when a field is added.
		value = properties.getProperty("AturConfRateMode");
		if (value != null) {
			this.AturConfRateMode = Integer
					.parseInt(value);
			properties.remove("AturConfRateMode");
		}
		
		value = properties.getProperty("AturConfRateChanRatio");
		if (value != null) {
			this.AturConfRateChanRatio = Integer
					.parseInt(value);
			properties.remove("AturConfRateChanRatio");
		}

		value = properties.getProperty("AturConfTargetSnrMgn");
		if (value != null) {
			this.AturConfTargetSnrMgn = Integer
					.parseInt(value);
			properties.remove("AturConfTargetSnrMgn");
		}

		value = properties.getProperty("AturConfMaxSnrMgn");
		if (value != null) {
			this.AturConfMaxSnrMgn = Integer
					.parseInt(value);
			properties.remove("AturConfMaxSnrMgn");
		}
				
		value = properties.getProperty("AturConfMinSnrMgn");
		if (value != null) {
			this.AturConfMinSnrMgn = Integer
					.parseInt(value);
			properties.remove("AturConfMinSnrMgn");
		}
		
		value = properties.getProperty("AturConfDownshiftSnrMgn");
		if (value != null) {
			this.AturConfDownshiftSnrMgn = Integer
					.parseInt(value);
			properties.remove("AturConfDownshiftSnrMgn");
		}

		value = properties.getProperty("AturConfUpshiftSnrMgn");
		if (value != null) {
			this.AturConfUpshiftSnrMgn = Integer
					.parseInt(value);
			properties.remove("AturConfUpshiftSnrMgn");
		}
		
		value = properties.getProperty("AturConfMinUpshiftTime");
		if (value != null) {
			this.AturConfMinUpshiftTime = Integer
					.parseInt(value);
			properties.remove("AturConfMinUpshiftTime");
		}

		value = properties.getProperty("AturConfMinDownshiftTime");
		if (value != null) {
			this.AturConfMinDownshiftTime = Integer
					.parseInt(value);
			properties.remove("AturConfMinDownshiftTime");
		}

		value = properties.getProperty("AturChanConfFastMinTxRate");
		if (value != null) {
			this.AturChanConfFastMinTxRate = Integer
					.parseInt(value);
			properties.remove("AturChanConfFastMinTxRate");
		}

		value = properties.getProperty("AturChanConfInterleaveMinTxRate");
		if (value != null) {
			this.AturChanConfInterleaveMinTxRate = Integer
					.parseInt(value);
			properties.remove("AturChanConfInterleaveMinTxRate");
		}

		value = properties.getProperty("AturChanConfFastMaxTxRate");
		if (value != null) {
			this.AturChanConfFastMaxTxRate = Integer
					.parseInt(value);
			properties.remove("AturChanConfFastMaxTxRate");
		}

		value = properties.getProperty("AturChanConfInterleaveMaxTxRate");
		if (value != null) {
			this.AturChanConfInterleaveMaxTxRate = Integer
					.parseInt(value);
			properties.remove("AturChanConfInterleaveMaxTxRate");
		}

		value = properties.getProperty("AturChanConfMaxInterleaveDelay");
		if (value != null) {
			this.AturChanConfMaxInterleaveDelay = Integer
					.parseInt(value);
			properties.remove("AturChanConfMaxInterleaveDelay");
		}

		// Keys for the fields that belong to neither group follow, in the order their fields are
		// declared except for the INP pair, which comes near the end.
		value = properties.getProperty("ConfProfileLineType");
		if (value != null) {
			this.ConfProfileLineType = Integer
					.parseInt(value);
			properties.remove("ConfProfileLineType");
		}

		value = properties.getProperty("AtucConfMaxNominalPSD");
		if (value != null) {
			this.AtucConfMaxNominalPSD = Integer
					.parseInt(value);
			properties.remove("AtucConfMaxNominalPSD");
		}
		
		value = properties.getProperty("AturConfMaxNominalPSD");
		if (value != null) {
			this.AturConfMaxNominalPSD = Integer
					.parseInt(value);
			properties.remove("AturConfMaxNominalPSD");
		}

		// The power fields are parsed like the others, and nothing checks their values against
		// each other, so a min rate above the max rate is stored as given.
		value = properties.getProperty("PowerMode");
		if (value != null) {
			this.PowerMode = Integer
					.parseInt(value);
			properties.remove("PowerMode");
		}
		
		value = properties.getProperty("PowerL2MinRate");
		if (value != null) {
			this.PowerL2MinRate = Integer
					.parseInt(value);
			properties.remove("PowerL2MinRate");
		}
		
		value = properties.getProperty("PowerL2MaxRate");
		if (value != null) {
			this.PowerL2MaxRate = Integer
					.parseInt(value);
			properties.remove("PowerL2MaxRate");
		}
		
		value = properties.getProperty("PowerL2Time");
		if (value != null) {
			this.PowerL2Time = Integer
					.parseInt(value);
			properties.remove("PowerL2Time");
		}
		
		value = properties.getProperty("PowerL0Time");
		if (value != null) {
			this.PowerL0Time = Integer
					.parseInt(value);
			properties.remove("PowerL0Time");
		}

		value = properties.getProperty("CpeL3State");
		if (value != null) {
			this.CpeL3State = Integer
					.parseInt(value);
			properties.remove("CpeL3State");
		}
		
		// AtucMinINP is written near the start of getProperties but read here near the end, which
		// has no effect on the result because each key is independent of the others.
		value = properties.getProperty("AtucMinINP");
		if (value != null) {
			this.AtucMinINP = Integer
					.parseInt(value);
			properties.remove("AtucMinINP");
		}

		value = properties.getProperty("AturMinINP");
		if (value != null) {
			this.AturMinINP = Integer
					.parseInt(value);
			properties.remove("AturMinINP");
		}

		// The last key read, so a parse failure in any earlier key leaves this field at its
		// previous value and its entry still in the map.
		value = properties.getProperty("LineStandard");
		if (value != null) {
			this.LineStandard = Integer
					.parseInt(value);
			properties.remove("LineStandard");
		}		
	}	
}
