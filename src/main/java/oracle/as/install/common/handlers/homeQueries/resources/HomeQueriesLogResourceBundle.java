package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Root of the log bundle family. getBundle falls back here for any locale without its own class,
 * and for any key a locale class lacks.
 */
public class HomeQueriesLogResourceBundle extends ListResourceBundle{

    /**
     * getBundle creates bundles by reflection, so the class and this no-argument constructor must
     * stay public.
     */
    public HomeQueriesLogResourceBundle(){}

    @Override
    protected Object[][] getContents()
    {
        return contents;
    }
    /** ------------------------------------------------------------------------------
     *  NOTE ABOUT LOG MESSAGES:
     *  1) NO message IDs are required for the log messages unless they are used as CAs
     *  2) NO PREFIX/SUFFIX is required for the log messages
     * ------------------------------------------------------------------------------
     */
    public static final Object[][] contents = {
        // LOG Messages
        { "LOG-ENTER-METHOD",              "Entering method {0}"},
        { "LOG-EXIT-METHOD",               "Exiting method {0}"},
        { "LOG-FETCH-VALUE",               "Fetching the value of {0}"},
        { "LOG-VALUE-OBTAINED",            "Value of input {0}"},
        { "LOG-OUTPUT-OBTAINED",           "Computed Value of {0} is {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "Default {0} is null. Taking the value as {1}"},

    };
}
