package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Italian bundle, selected by the _it suffix. Regional Italian locales such as it_CH also resolve
 * here before falling back to the base class.
 */
public class HomeQueriesLogResourceBundle_it extends ListResourceBundle{

    public HomeQueriesLogResourceBundle_it(){}

    @Override
    protected Object[][] getContents()
    {
        // If a key appears twice in the array, the later row silently replaces the earlier one.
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
        { "LOG-ENTER-METHOD",              "Accesso a metodo {0}"},
        { "LOG-EXIT-METHOD",               "Uscita dal metodo {0}"},
        { "LOG-FETCH-VALUE",               "Recupero del valore di {0}"},
        { "LOG-VALUE-OBTAINED",            "Valore di input {0}"},
        { "LOG-OUTPUT-OBTAINED",           "Il valore calcolato di {0} è {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "Il valore predefinito {0} è nullo. Verrà utilizzato il valore come {1}."},

    };
}
