package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * French bundle. In MessageFormat-style formatting a doubled apostrophe prints as one. A single
 * apostrophe would open a quoted run and leave {0} unreplaced, so "l''élément" and "l''entrée"
 * must stay doubled.
 */
public class HomeQueriesLogResourceBundle_fr extends ListResourceBundle{

    public HomeQueriesLogResourceBundle_fr(){}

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
        { "LOG-ENTER-METHOD",              "Entrée de la méthode {0}"},
        { "LOG-EXIT-METHOD",               "Sortie de la méthode {0}"},
        { "LOG-FETCH-VALUE",               "Extraction de la valeur de l''élément {0}"},
        { "LOG-VALUE-OBTAINED",            "Valeur de l''entrée {0}"},
        { "LOG-OUTPUT-OBTAINED",           "La valeur calculée pour {0} est {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "La valeur par défaut {0} est NULL. Elle est considérée comme {1}"},

    };
}
