/*
 * Translates the integer codes of line-profile settings into display labels and back: standard,
 * line type, PSD mask type, rate mode, DMT mode, trellis and power management state. Each OPTION
 * array is paired by index with its VALUE array. Every typed getter passes one such pair to
 * getStringByValue or getValueByString, which scan in a straight line and stop at the first match.
 * A lookup that finds nothing falls back to an empty string or to 0 and does not throw, so callers
 * see no error for unknown codes.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

public class ProfileConstants {
  // ---------------------------------------------------------
  // Standard::=int
  // {adsl(4),adsl2(26),adsl2Plus(27),
  // readsl2(28),adsl2Auto(29),
  // adsl2PlusAuto(30)}
  // ---------------------------------------------------------
  public final static String[] STANDARD_OPTION = { "adsl",       // 4
                                                   "adsl2",      // 26
                                                   "adsl2Plus",  // 27
                                                   "readsl2",    // 28
                                                   "adsl2Auto",         // 29
                                                   "adsl2PlusAuto" }; // 30

  /**
   * Paired by index with STANDARD_OPTION, so reordering one array without the other changes every
   * mapping; for example, index 2 pairs 27 with adsl2Plus.
   */
  public final static int[] STANDARD_VALUE = { 4, 26, 27, 28, 29, 30 };

  // -----------------------------------------------
  // LineType ::= INTEGER (2,3)
  // -----------------------------------------------
  public final static String[] LINE_TYPE_OPTION = { "fastOnly", "interleavedOnly" };

  /**
   * 2 maps to fastOnly and 3 to interleavedOnly; any other code comes back from getLineTypeString
   * as an empty string.
   */
  public final static int[] LINE_TYPE_VALUE = { 2, 3 };

  // ---------------------------------------------------------------------
  // psdMaskType
  // ::=INTEGER
  // {adsl(0),hsadslM1(3),hsadslM2(4),msk2Rfi(0x8000),flatMskRfi(0x8003),
  // cabMsk2Rfi(0x8004),coMsk2Rfi0(0xC000),
  // adsl2NonovlpM1(0x113),adsl2NonovlpM2(0x123),adsl2NonovlpFlat(0x103)
  // -- ADSL2 Nonoverlap mask types
  // }
  // ---------------------------------------------------------------------
  public final static String[] PSD_MASK_TYPE_OPTION = { "adsl",           // 0
                                                       "hsadslM1",        // 3
                                                       "hsadslM2",        // 4
                                                       "msk2Rfi",         // 0x8000
                                                       "flatMskRfi",      // 0x8003
                                                       "cabMsk2Rfi",      // 0x8004
                                                       "coMsk2Rfi0",      // 0xC000
                                                       "adsl2NonovlpM1",  // 0x113
                                                       "adsl2NonovlpM2",  // 0x123
                                                       "adsl2NonovlpFlat" }; // 0x103

  /**
   * Decimal forms of the hex codes beside PSD_MASK_TYPE_OPTION, in the same order: 0x8000 is
   * 32768, 0xC000 is 49152, 0x113 is 275, 0x123 is 291 and 0x103 is 259.
   */
  public final static int[] PSD_MASK_TYPE_VALUE = { 0, 3, 4, 32768,
                                                    32771, 32772, 49152, 275, 291, 259 };

  // ---------------------------------------------------------------------
  // atucConfRateMode ::= INTEGER
  // {fixed (1),
  // adaptAtStartup (2),
  // adaptAtRuntime (3)}
  // ---------------------------------------------------------------------
  public final static String[] ATUC_CONF_RATE_MODE_OPTION = { "fixed",       // 1
                                                             "adaptAtStartup", // 2
                                                             "adaptAtRuntime" }; // 3

  /**
   * Paired by index with ATUC_CONF_RATE_MODE_OPTION: 1 is fixed, 2 is adaptAtStartup and 3 is
   * adaptAtRuntime.
   */
  public final static int[] ATUC_CONF_RATE_MODE_VAULE = { 1, 2, 3 };

  // ---------------------------------------------------------------------
  // dmtConfMode ::= INTEGER
  // {ecMode(1),
  // fdmMode(2)}
  // ---------------------------------------------------------------------
  public final static String[] DMT_CONF_MODE_OPTION = { "ecMode", "fdmMode" };

  public final static int[] DMT_CONF_MODE_VALUE = { 1, 2 };

  // ---------------------------------------------------------------------
  // dmtTrellis ::= INTEGER {on (1), off (2)}
  // ---------------------------------------------------------------------
  public final static String[] DMT_TRELLIS_OPTION = { "on", "off" };

  public final static int[] DMT_TRELLIS_VALUE = { 1, 2 };

  // ---------------------------------------------------------------------
  // "adsl2 power management mode"
  // ::= INTEGER
  // {disabled(0),
  // l3enabled(1),
  // l2enabled(2)
  // }
  // ---------------------------------------------------------------------
  public final static String[] PM_STATE_OPTION = { "Disable", "L2 Enable", "L3 Enable" };

  /**
   * The labels run Disable, L2, L3 but the codes run 0, 2, 1, matching l2enabled(2) and
   * l3enabled(1) above; keep both arrays aligned when editing either one.
   */
  public final static int[] PM_STATE_VALUE = { 0, 2, 1 };

  /**
   * Scans value for the first entry equal to intputvalue and returns the label at the same index
   * in string, or an empty string when none matches. The loop runs over value.length, so string
   * must be at least as long. Example: PSD_MASK_TYPE_VALUE with 291 stops at index 8 and yields
   * adsl2NonovlpM2.
   */
  public static String getStringByValue(String[] string, int[] value, int intputvalue) {
    String retstring = "";
    for (int i = 0; i < value.length; i++) {
      if (value[i] == intputvalue) {
        retstring = string[i];
        break;
      }
    }
    return retstring;
  }

  /**
   * Reverse lookup that compares inputstring with each label using exact, case-sensitive equals
   * and returns the paired code. It returns 0 when nothing matches, including for a null input.
   * Because 0 is also the code for adsl in the PSD mask table and for Disable in the power table,
   * a 0 result alone cannot tell a miss from those labels. Example: PM_STATE_OPTION with L2 Enable
   * matches index 1 and returns 2.
   */
  public static int getValueByString(String[] string, int[] value, String inputstring) {
    int retvalue = 0;
    for (int i = 0; i < string.length; i++) {
      if (string[i].equals(inputstring)) {
        retvalue = value[i];
        break;
      }
    }
    return retvalue;
  }

  /**
   * Each typed getter from here on binds one OPTION/VALUE pair to the generic lookups, so a new
   * setting needs both arrays plus a matching pair of getters.
   */
  public static String getLineTypeString(int linetype) {
    return getStringByValue(LINE_TYPE_OPTION, LINE_TYPE_VALUE, linetype);
  }

  public static String getStandardString(int standard) {
    return getStringByValue(STANDARD_OPTION, STANDARD_VALUE, standard);
  }

  public static String getPsdMaskTypeString(int masktype) {
    return getStringByValue(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE, masktype);
  }

  public static String getRateModeString(int mode) {
    return getStringByValue(ATUC_CONF_RATE_MODE_OPTION, ATUC_CONF_RATE_MODE_VAULE, mode);
  }

  public static String getDmtConfModeString(int mode) {
    return getStringByValue(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE, mode);
  }

  public static String getDmtTrellisString(int mode) {
    return getStringByValue(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, mode);
  }

  public static String getPmStateString(int mode) {
    return getStringByValue(PM_STATE_OPTION, PM_STATE_VALUE, mode);
  }

  /**
   * The value getters mirror the string getters above and share the 0-on-miss behaviour of
   * getValueByString.
   */
  public static int getPmStateValue(String inputstring) {
    return getValueByString(PM_STATE_OPTION, PM_STATE_VALUE, inputstring);
  }

  public static int getDmtTrellisValue(String inputstring) {
    return getValueByString(DMT_TRELLIS_OPTION, DMT_TRELLIS_VALUE, inputstring);
  }

  public static int getDmtConfModeValue(String inputstring) {
    return getValueByString(DMT_CONF_MODE_OPTION, DMT_CONF_MODE_VALUE, inputstring);
  }

  public static int getRateModeValue(String inputstring) {
    return getValueByString(ATUC_CONF_RATE_MODE_OPTION, ATUC_CONF_RATE_MODE_VAULE, inputstring);
  }

  public static int getPsdMaskTypeValue(String inputstring) {
    return getValueByString(PSD_MASK_TYPE_OPTION, PSD_MASK_TYPE_VALUE, inputstring);
  }

  public static int getStandardValue(String inputstring) {
    return getValueByString(STANDARD_OPTION, STANDARD_VALUE, inputstring);
  }

  public static int getLineTypeValue(String inputstring) {
    return getValueByString(LINE_TYPE_OPTION, LINE_TYPE_VALUE, inputstring);
  }

}
