package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese bundle. For that locale the _pt_BR class is tried first, then a plain _pt
 * class, then the base class.
 */
public class HomeQueriesLogResourceBundle_pt_BR extends ListResourceBundle{

    /**
     * Reflection creates this through the public no-argument constructor.
     */
    public HomeQueriesLogResourceBundle_pt_BR(){}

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
        { "LOG-ENTER-METHOD",              "Informando o método {0}"},
        { "LOG-EXIT-METHOD",               "Saindo do método {0}"},
        { "LOG-FETCH-VALUE",               "Extraindo o valor de {0}"},
        { "LOG-VALUE-OBTAINED",            "Valor de entrada {0}"},
        { "LOG-OUTPUT-OBTAINED",           "O Valor Calculado de {0} é {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "O default {0} é nulo. Obtendo o valor como {1}"},

    };
}
