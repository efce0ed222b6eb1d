/*
 * Maps display strings to numeric codes and back for line profile settings, with one pair of
 * arrays per setting where the string at index i belongs with the number at index i. Two generic
 * linear searches do the mapping in each direction. Each named getter only fixes which pair of
 * arrays to search.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

public class ProfileConstants
{
    /**
     * Each *_OPTION array must keep the same length and order as its *_VALUE partner; for example
     * STANDARD_OPTION[1] "adsl2" pairs with STANDARD_VALUE[1], which is 26.
     */
    public static final String[] STANDARD_OPTION = new String[] {
            "adsl", "adsl2", "adsl2Plus", "readsl2", "adsl2Auto",
            "adsl2PlusAuto"};

    public static final int[] STANDARD_VALUE = new int[] {4, 26, 27, 28, 29, 30};


    public static final String[] LINE_TYPE_OPTION = new String[] {
            "fastOnly", "interleavedOnly"};

    public static final int[] LINE_TYPE_VALUE = new int[] {2, 3};

    public static final String[] PSD_MASK_TYPE_OPTION = new String[] {
            "adsl", "hsadslM1", "hsadslM2", "msk2Rfi", "flatMskRfi",
            "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1", "adsl2NonovlpM2", "adsl2NonovlpFlat"};

    /**
     * Positions line up one to one: "msk2Rfi" is 32768 and "adsl2NonovlpFlat" is 259.
     */
    public static final int[] PSD_MASK_TYPE_VALUE = new int[] {0, 3, 4, 32768, 32771,
            32772, 49152,  275, 291, 259};

    public static final String[] ATUC_CONF_RATE_MODE_OPTION = new String[] {
            "fixed", "adaptAtStartup", "adaptAtRuntime"};

    public static final int[] ATUC_CONF_RATE_MODE_VAULE = new int[] {1, 2, 3};

    public static final String[] DMT_CONF_MODE_OPTION = new String[] {
            "ecMode", "fdmMode"};

    public static final int[] DMT_CONF_MODE_VALUE = new int[] {1, 2};

    public static final String[] DMT_TRELLIS_OPTION = new String[] {
            "on", "off"};

    public static final int[] DMT_TRELLIS_VALUE = new int[] {1, 2};

    public static final String[] PM_STATE_OPTION = new String[] {
            "Disable", "L2 Enable", "L3 Enable"};

    /**
     * Not ascending: 2 is "L2 Enable" and 1 is "L3 Enable", so getPmStateString(1) returns "L3
     * Enable".
     */
    public static final int[] PM_STATE_VALUE = new int[] {0, 2, 1};

    /**
     * Returns the option at the first index whose value equals input, or an empty string when none
     * does. The loop runs over value's length, so an option array shorter than its value array
     * throws ArrayIndexOutOfBoundsException on a late match.
     */
    public static String getStringByValue(String[] option, int[] value, int input) {
        for (int i = 0; i < value.length; i++)
            if (value[i] == input)
                return option[i];
        return "";
    }

    /**
     * Case-sensitive exact match where the first hit wins. An unknown or null input returns 0, the
     * same as the real codes for "adsl" in PSD_MASK_TYPE and "Disable" in PM_STATE.
     */
    public static int getValueByString(String[] option, int[] value, String input) {
        for (int i = 0; i < option.length; i++)
            if (option[i].equals(input))
                return value[i];
        return 0;
    }

    public static String getLineTypeString(int lineType) {
        return getStringByValue(LINE_TYPE_OPTION, LINE_TYPE_VALUE, lineType);
    }

    public static String getStandardString(int standard) {
        return getStringByValue(STANDARD_OPTION, STANDARD_VALUE, standard);
    }

    public static String getPsdMaskTypeString(int psdMaskType) {
        return getStringByValue(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE, psdMaskType);
    }

    public static String getRateModeString(int rateMode) {
        return getStringByValue(ATUC_CONF_RATE_MODE_OPTION, ATUC_CONF_RATE_MODE_VAULE, rateMode);
    }

    public static String getDmtConfModeString(int dmtConfMode) {
        return getStringByValue(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE, dmtConfMode);
    }

    public static String getDmtTrellisString(int dmtTrellis) {
        return getStringByValue(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, dmtTrellis);
    }

    public static String getPmStateString(int pmState) {
        return getStringByValue(PM_STATE_OPTION, PM_STATE_VALUE, pmState);
    }

    public static int getPmStateValue(String pmState) {
        return getValueByString(PM_STATE_OPTION, PM_STATE_VALUE, pmState);
    }

    public static int getDmtTrellisValue(String dmtTrellis) {
        return getValueByString(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, dmtTrellis);
    }

    public static int getDmtConfModeValue(String dmtConfMode) {
        return getValueByString(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE, dmtConfMode);
    }

    public static int getRateModeValue(String rateMode) {
        return getValueByString(ATUC_CONF_RATE_MODE_OPTION, ATUC_CONF_RATE_MODE_VAULE, rateMode);
    }

    public static int getPsdMaskTypeValue(String psdMaskType) {
        return getValueByString(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE, psdMaskType);
    }

    public static int getStandardValue(String standard) {
        return getValueByString(STANDARD_OPTION, STANDARD_VALUE, standard);
    }

    public static int getLineTypeValue(String lineType) {
        return getValueByString(LINE_TYPE_OPTION, LINE_TYPE_VALUE, lineType);
    }
}
