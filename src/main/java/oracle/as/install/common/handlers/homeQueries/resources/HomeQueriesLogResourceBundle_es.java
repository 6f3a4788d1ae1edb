package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Spanish bundle. Placeholder numbers keep their base meaning: in LOG-OUTPUT-OBTAINED, {0} is the
 * name and {1} the computed value, whatever the word order.
 */
public class HomeQueriesLogResourceBundle_es extends ListResourceBundle{

    public HomeQueriesLogResourceBundle_es(){}

    @Override
    protected Object[][] getContents()
    {
        // A null key or value in the array makes the first lookup throw NullPointerException.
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
        { "LOG-ENTER-METHOD",              "Entrando en el método {0}"},
        { "LOG-EXIT-METHOD",               "Saliendo del método {0}"},
        { "LOG-FETCH-VALUE",               "Recuperando el valor de {0}"},
        { "LOG-VALUE-OBTAINED",            "Valor de entrada {0}"},
        { "LOG-OUTPUT-OBTAINED",           "El valor calculado de {0} es {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "{0} por defecto es nulo. Tomando el valor como {1}"},

    };
}
