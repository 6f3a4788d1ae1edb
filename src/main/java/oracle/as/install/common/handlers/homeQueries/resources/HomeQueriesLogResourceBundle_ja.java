package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Japanese bundle. The placeholders sit at different positions than in English; only the index
 * ties each one to its argument, not its place in the sentence.
 */
public class HomeQueriesLogResourceBundle_ja extends ListResourceBundle{

    /**
     * Must stay public and argument-free for getBundle.
     */
    public HomeQueriesLogResourceBundle_ja(){}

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
        { "LOG-ENTER-METHOD",              "メソッド{0}の入力中"},
        { "LOG-EXIT-METHOD",               "メソッド{0}の停止中"},
        { "LOG-FETCH-VALUE",               "{0}の値のフェッチ中"},
        { "LOG-VALUE-OBTAINED",            "入力{0}の値"},
        { "LOG-OUTPUT-OBTAINED",           "{0}の計算された値は{1}です"},
        { "LOG-DEFAULT-VALUE-NULL",        "デフォルトの{0}はNULLです。値は{1}とみなされます"},

    };
}
