/*
 * Maps between display names and integer codes for several profile settings, stored as pairs of
 * parallel arrays in which position i of a name array names the code at position i of its value
 * array. Two linear-search helpers do the lookup in either direction, and each typed getter only
 * picks which array pair to pass them. Lookups are case sensitive, take the first match, and
 * return "" or 0 when nothing matches.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

public class ProfileConstants
{

    // Standard enumeration
    public static final String[] STANDARD_OPTION =
    { "adsl", "adsl2", "adsl2Plus", "readsl2", "adsl2Auto", "adsl2PlusAuto" };

    /**
     * Each value array must stay in step with its name array, in both length and order; inserting
     * a name without its code shifts every later pairing.
     */
    public static final int[] STANDARD_VALUE =
    { 4, 26, 27, 28, 29, 30 };

    // Line Type enumeration
    public static final String[] LINE_TYPE_OPTION =
    { "fastOnly", "interleavedOnly" };

    public static final int[] LINE_TYPE_VALUE =
    { 2, 3 };

    // PSD MASK enumeration
    public static final String[] PSD_MASK_TYPE_OPTION =
    { "adsl", "hsadslM1", "hsadslM2", "msk2Rfi", "flatMskRfi", "cabMsk2Rfi",
        "coMsk2Rfi0", "adsl2NonovlpM1", "adsl2NonovlpM2", "adsl2NonovlpFlat" };

    public static final int[] PSD_MASK_TYPE_VALUE =
    { 0, 3, 4, 32768, 32771, 32772, 49152, 275, 291, 259 };

    // ATUC Conf Rate Mode enumeration
    public static final String[] ATUC_CONF_RATE_MODE_OPTION =
    { "fixed", "adaptAtStartup", "adaptAtRuntime" };

    public static final int[] ATUC_CONF_RATE_MODE_VAULE =
    { 1, 2, 3 };

    // DMT Conf Mode enumeration
    public static final String[] DMT_CONF_MODE_OPTION =
    { "ecMode", "fdmMode" };

    public static final int[] DMT_CONF_MODE_VALUE =
    { 1, 2 };

    // DMT Trellis enumeration
    public static final String[] DMT_TRELLIS_OPTION =
    { "on", "off" };

    public static final int[] DMT_TRELLIS_VALUE =
    { 1, 2 };

    // Power Management State
    public static final String[] PM_STATE_OPTION =
    { "Disable", "L2 Enable", "L3 Enable" };

    /**
     * The order here is not numeric: "L2 Enable" is 2 and "L3 Enable" is 1, so a name's list
     * position is not its code.
     */
    public static final int[] PM_STATE_VALUE =
    { 0, 2, 1 };

    /**
     * Searches integerValue and returns the name at the first matching index; stringValue must be
     * at least as long as integerValue, or a match near the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getStringByValue(String[] stringValue,
            int[] integerValue, int rawValue)
    {
        for (int i = 0; i < integerValue.length; i++)
        {
            if (integerValue[i] == rawValue)
            {
                return stringValue[i];
            }
        }

        // An unknown code, such as getLineTypeString(1), reaches this line and yields an empty
        // string instead of throwing.
        return "";
    }

    /**
     * Uses equals, so matching is exact and case sensitive: "disable" does not match "Disable". A
     * null description matches nothing, while a null entry in stringValue would throw
     * NullPointerException.
     */
    public static int getValueByString(String[] stringValue,
            int[] integerValue, String description)
    {
        for (int i = 0; i < stringValue.length; i++)
        {
            if (stringValue[i].equals(description))
            {
                return integerValue[i];
            }
        }

        // 0 is also a real code in some tables, so an unmatched name returns the same number as
        // "Disable" in PM_STATE or "adsl" in PSD_MASK_TYPE.
        return 0;
    }

    public static String getLineTypeString(int val)
    {
        return getStringByValue(LINE_TYPE_OPTION, LINE_TYPE_VALUE, val);
    }

    public static String getStandardString(int val)
    {
        return getStringByValue(STANDARD_OPTION, STANDARD_VALUE, val);
    }

    public static String getPsdMaskTypeString(int val)
    {
        return getStringByValue(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE, val);
    }

    public static String getRateModeString(int val)
    {
        return getStringByValue(ATUC_CONF_RATE_MODE_OPTION,
                ATUC_CONF_RATE_MODE_VAULE, val);
    }

    public static String getDmtConfModeString(int val)
    {
        return getStringByValue(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE, val);
    }

    public static String getDmtTrellisString(int val)
    {
        return getStringByValue(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, val);
    }

    public static String getPmStateString(int val)
    {
        // For example, a code of 1 matches index 2 of PM_STATE_VALUE and returns "L3 Enable".
        return getStringByValue(PM_STATE_OPTION, PM_STATE_VALUE, val);
    }

    public static int getPmStateValue(String state)
    {
        return getValueByString(PM_STATE_OPTION, PM_STATE_VALUE, state);
    }

    public static int getDmtTrellisValue(String trellis)
    {
        return getValueByString(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, trellis);
    }

    public static int getDmtConfModeValue(String dmtConfMode)
    {
        return getValueByString(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE,
                dmtConfMode);
    }

    public static int getRateModeValue(String rateMode)
    {
        return getValueByString(ATUC_CONF_RATE_MODE_OPTION,
                ATUC_CONF_RATE_MODE_VAULE, rateMode);
    }

    public static int getPsdMaskTypeValue(String psdMaskType)
    {
        // For example, "msk2Rfi" sits at index 3, so this returns 32768.
        return getValueByString(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE,
                psdMaskType);
    }

    public static int getStandardValue(String standard)
    {
        return getValueByString(STANDARD_OPTION, STANDARD_VALUE, standard);
    }

    public static int getLineTypeValue(String lineType)
    {
        return getValueByString(LINE_TYPE_OPTION, LINE_TYPE_VALUE, lineType);
    }

}
