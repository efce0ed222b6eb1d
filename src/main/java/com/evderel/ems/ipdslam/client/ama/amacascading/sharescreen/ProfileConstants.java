/*
 * Maps DSL profile settings between display names and integer codes using parallel arrays: per
 * setting, one String array of names and one int array of codes, where index i of one pairs with
 * index i of the other. Two generic linear searches, getStringByValue and getValueByString, do
 * every lookup, and each per-setting getter passes its own pair of arrays to one of them. The
 * arrays are public and their contents writable, so the pairing holds only while both arrays of a
 * pair are kept in step.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

public class ProfileConstants {
    /**
     * Entry i names the code at STANDARD_VALUE[i], so both arrays must keep the same length and
     * order; for example, index 2 pairs "adsl2Plus" with 27.
     */
    public static final String[] STANDARD_OPTION = {
    	"adsl", 
    	"adsl2", 
    	"adsl2Plus",
    	"readsl2",
    	"adsl2Auto",
    	"adsl2PlusAuto"
    };
    public static final int[] STANDARD_VALUE = {
    	4, 
    	26, 
    	27, 
    	28,
    	29,
    	30
    };
    
    public static final String[] LINE_TYPE_OPTION = {
    	"fastOnly",
    	"interleavedOnly"
    };
    public static final int[] LINE_TYPE_VALUE = {
    	2,
    	3
    };
    
    
    public static final String[] PSD_MASK_TYPE_OPTION = {
    	"adsl",
    	"hsadslM1",
    	"hsadslM2",
    	"msk2Rfi",
    	"flatMskRfi",
    	"cabMsk2Rfi",
    	"coMsk2Rfi0",
    	"adsl2NonovlpM1",
    	"adsl2NonovlpM2",
    	"adsl2NonovlpFlat"
	};
    /**
     * Codes are neither ascending nor contiguous, so lookups rely only on index position; index 0
     * pairs "adsl" with 0.
     */
    public static final int[] PSD_MASK_TYPE_VALUE = {
    	0,
    	3,
    	4,
    	32768,
    	32771,
    	32772,
    	49152,
    	275,
    	291,
    	259
	};
    

    public static final String[] ATUC_CONF_RATE_MODE_OPTION = {
        "fixed",
        "adaptAtStartup",
        "adaptAtRuntime"
    };
    /**
     * Paired with ATUC_CONF_RATE_MODE_OPTION and referenced under this exact spelling by
     * getRateModeString and getRateModeValue.
     */
    public static final int[] ATUC_CONF_RATE_MODE_VAULE = {
        1,
        2,
        3
    };
    

    public static final String[] DMT_CONF_MODE_OPTION = {
    	"ecMode",
    	"fdmMode"
    };
    public static final int[] DMT_CONF_MODE_VALUE = {
    	1,
    	2
    };
    
    
    public static final String[] DMT_TRELLIS_OPTION = {
    	"on",
    	"off"
    };
    public static final int[] DMT_TRELLIS_VALUE = {
    	1,
    	2
    };
    
    public final static String[] PM_STATE_OPTION = {
            "Disable",
            "L2 Enable",
            "L3 Enable"
        };

    /**
     * Codes are not in option order: "L2 Enable" maps to 2 and "L3 Enable" to 1, so reordering
     * either array alone swaps those two states.
     */
    public final static int[] PM_STATE_VALUE = {
            0,
            2,
            1
        };

    /**
     * Scans values from index 0 and returns the option at the first matching index, so a
     * duplicated code yields its earliest name. An unmatched code returns the empty string, not
     * null. options must be at least as long as values, or a match past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getStringByValue(String[] options, int[] values, int value)
    {
    	for (int i = 0; i < values.length; i++)
    	{
    		if (values[i] == value)
    		{
    			return options[i];
    		}
    	}
    	return "";
    }
    
    /**
     * Matching uses equals, so it is case-sensitive and a null name matches nothing; the first
     * equal entry wins. An unmatched name returns 0, the same result as a real code 0 such as
     * "adsl" in the PSD mask table or "Disable" in the power state table.
     */
    public static int getValueByString(String[] options, int[] values, String name)
    {
    	for (int i = 0; i < options.length; i++)
    	{
    		if (options[i].equals(name))
    		{
    			return values[i];
    		}
    	}
    	return 0;
    }
    
    public static String getLineTypeString(int value)
    {
    	return getStringByValue(LINE_TYPE_OPTION, LINE_TYPE_VALUE, value);
    }
    
    /**
     * For example, getStandardString(27) walks STANDARD_VALUE to index 2 and returns "adsl2Plus".
     */
    public static String getStandardString(int value)
    {
    	return getStringByValue(STANDARD_OPTION, STANDARD_VALUE, value);
    }
    
    public static String getPsdMaskTypeString(int value)
    {
    	return getStringByValue(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE, value);
    }
    
    public static String getRateModeString(int value) {
        return getStringByValue(ATUC_CONF_RATE_MODE_OPTION, ATUC_CONF_RATE_MODE_VAULE, value);
    }
    
    public static String getDmtConfModeString(int value)
    {
    	return getStringByValue(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE, value);
    }
    
    public static String getDmtTrellisString(int value)
    {
    	return getStringByValue(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, value);
    }
    
    public static String getPmStateString(int value)
    {
    	return getStringByValue(PM_STATE_OPTION, PM_STATE_VALUE, value);
    }

    /**
     * For example, getPmStateValue("L3 Enable") finds index 2 in PM_STATE_OPTION and returns
     * PM_STATE_VALUE[2], which is 1.
     */
    public static int getPmStateValue(String name)
    {
    	return getValueByString(PM_STATE_OPTION, PM_STATE_VALUE, name);
    }
    
    public static int getDmtTrellisValue(String name)
    {
    	return getValueByString(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, name);
    }
    
    public static int getDmtConfModeValue(String name)
    {
    	return getValueByString(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE, name); 
    }
    
    public static int getRateModeValue(String name)
    {
        return getValueByString(ATUC_CONF_RATE_MODE_OPTION, ATUC_CONF_RATE_MODE_VAULE, name); 
    }

    public static int getPsdMaskTypeValue(String name)
    {
    	return getValueByString(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE, name); 
    }

    public static int getStandardValue(String name)
    {
    	return getValueByString(STANDARD_OPTION, STANDARD_VALUE, name); 
    }
    
    public static int getLineTypeValue(String name)
    {
    	return getValueByString(LINE_TYPE_OPTION, LINE_TYPE_VALUE, name); 
    }
}
