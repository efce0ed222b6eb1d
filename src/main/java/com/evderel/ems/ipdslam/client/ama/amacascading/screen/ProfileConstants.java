/*
 * Maps profile setting display strings to integer codes and back, using pairs of parallel arrays.
 * Index i of each OPTION array goes with index i of its VALUE array, so both must keep the same
 * length and order. Each named getter passes one pair to one of two linear-scan lookups. An
 * unknown code yields "" and an unknown string yields 0.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

public class ProfileConstants {
	public final static String[] STANDARD_OPTION = { "adsl", "adsl2",
			"adsl2Plus", "readsl2", "adsl2Auto", "adsl2PlusAuto"};
	public final static int[] STANDARD_VALUE = { 4, 26, 27, 28, 29, 30};
	public final static String[] LINE_TYPE_OPTION = { "fastOnly",
			"interleavedOnly"};
	public final static int[] LINE_TYPE_VALUE = { 2, 3};
	public final static String[] PSD_MASK_TYPE_OPTION = { "adsl", "hsadslM1",
			"hsadslM2", "msk2Rfi", "flatMskRfi", "cabMsk2Rfi", "coMsk2Rfi0",
			"adsl2NonovlpM1", "adsl2NonovlpM2", "adsl2NonovlpFlat"};
	public final static int[] PSD_MASK_TYPE_VALUE = {0, 3, 4, 0x8000, 0x8003,
			0x8004, 0xc000, 0x113, 0x123, 0x103};
	public final static String[] ATUC_CONF_RATE_MODE_OPTION = { "fixed",
			"adaptAtStartup", "adaptAtRuntime"};
	public final static int[] ATUC_CONF_RATE_MODE_VAULE = { 1, 2, 3};
	public final static String[] DMT_CONF_MODE_OPTION = { "ecMode", "fdmMode" };
	public final static int[] DMT_CONF_MODE_VALUE = {1, 2};
	public final static String[] DMT_TRELLIS_OPTION = { "on", "off" };
	public final static int[] DMT_TRELLIS_VALUE = {1, 2};
	public final static String[] PM_STATE_OPTION = { "Disable", "L2 Enable", "L3 Enable"};
	/**
	 * Codes are not in index order here: "L2 Enable" is 2 and "L3 Enable" is 1.
	 */
	public final static int[] PM_STATE_VALUE = {0, 2, 1};

	/**
	 * Scans the value array for the first equal code and returns the option at that index. For
	 * example, 27 sits at index 2 of STANDARD_VALUE, so getStandardString(27) returns "adsl2Plus".
	 * No match returns "". If option is shorter than value, a match past its end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getStringByValue(String[] option, int[] value,
			int target) {

		for (int i = 0; i < value.length; i++) {
			if (value[i] == target) {
				return option[i];
			}
		}
		return "";
	}

	/**
	 * Uses a case-sensitive equals, and the first matching string wins. A null or unknown target
	 * returns 0. That 0 is also the code of "adsl" in PSD_MASK_TYPE_VALUE and of "Disable" in
	 * PM_STATE_VALUE, so callers cannot tell a miss from those options.
	 */
	public static int getValueByString(String[] option, int[] value,
			String target) {
		for (int i = 0; i < option.length; i++) {
			if (option[i].equals(target)) {
				return value[i];
			}
		}
		return 0;
	}

	public static String getLineTypeString(int value) {
		return getStringByValue(LINE_TYPE_OPTION, LINE_TYPE_VALUE, value);
	}

	public static String getStandardString(int value) {
		return getStringByValue(STANDARD_OPTION, STANDARD_VALUE, value);
	}

	public static String getPsdMaskTypeString(int value) {
		return getStringByValue(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE,
				value);
	}

	public static String getRateModeString(int value) {
		return getStringByValue(ATUC_CONF_RATE_MODE_OPTION,
				ATUC_CONF_RATE_MODE_VAULE, value);
	}

	public static String getDmtConfModeString(int value) {
		return getStringByValue(DMT_CONF_MODE_OPTION,
				DMT_CONF_MODE_VALUE, value);
	}

	public static String getDmtTrellisString(int value) {
		return getStringByValue(DMT_TRELLIS_OPTION,
				DMT_TRELLIS_VALUE, value);
	}

	public static String getPmStateString(int value) {
		return getStringByValue(PM_STATE_OPTION,
				PM_STATE_VALUE, value);
	}
	
	public static int getPmStateValue(String optStr) {
		return getValueByString(PM_STATE_OPTION,
				PM_STATE_VALUE, optStr);
	}
	
	public static int getDmtTrellisValue(String optStr) {
		return getValueByString(DMT_TRELLIS_OPTION,
				DMT_TRELLIS_VALUE, optStr);
	}
	
	public static int getDmtConfModeValue(String optStr) {
		return getValueByString(DMT_CONF_MODE_OPTION,
				DMT_CONF_MODE_VALUE, optStr);
	}
	
	public static int getRateModeValue(String optStr) {
		return getValueByString(ATUC_CONF_RATE_MODE_OPTION,
				ATUC_CONF_RATE_MODE_VAULE, optStr);
	}

	public static int getPsdMaskTypeValue(String optStr) {
		return getValueByString(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE,
				optStr);
	}

	public static int getStandardValue(String optStr){
		return getValueByString(STANDARD_OPTION, STANDARD_VALUE, optStr);
	}
	
	public static int getLineTypeValue(String optStr){
		return getValueByString(LINE_TYPE_OPTION, LINE_TYPE_VALUE, optStr);
	}
}
