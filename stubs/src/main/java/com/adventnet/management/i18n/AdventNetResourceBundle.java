/* Stand-in for the host library type com.adventnet.management.i18n.AdventNetResourceBundle: only the members this project calls. */
package com.adventnet.management.i18n;

/**
 * The host's string table. The project only hands the shared instance to AboutDialog, which shows
 * its texts as given, so the table holds no entries.
 */
public class AdventNetResourceBundle {

    private static final AdventNetResourceBundle INSTANCE = new AdventNetResourceBundle();

    private AdventNetResourceBundle() {
    }

    public static AdventNetResourceBundle getInstance() {
        return INSTANCE;
    }
}
