package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * German bundle, found by the _de suffix. Keys must match the base class exactly; a key that
 * doesn't match is looked up in the base instead and shows in English.
 */
public class HomeQueriesLogResourceBundle_de extends ListResourceBundle{

    public HomeQueriesLogResourceBundle_de(){}

    @Override
    protected Object[][] getContents()
    {
        // ListResourceBundle reads this array once, on the first lookup.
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
        { "LOG-ENTER-METHOD",              "Methode {0} wird eingegeben"},
        { "LOG-EXIT-METHOD",               "Methode {0} wird beendet"},
        { "LOG-FETCH-VALUE",               "Wert von {0} wird abgerufen"},
        { "LOG-VALUE-OBTAINED",            "Wert der Eingabe {0}"},
        { "LOG-OUTPUT-OBTAINED",           "Berechneter Wert von {0} ist {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "Standard {0} ist null. Der Wert wird als {1} übernommen"},

    };
}
