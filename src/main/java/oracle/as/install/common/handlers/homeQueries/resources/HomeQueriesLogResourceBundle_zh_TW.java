package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese bundle. The keys, and the meaning of {0} and {1}, must equal the base class.
 */
public class HomeQueriesLogResourceBundle_zh_TW extends ListResourceBundle{

    public HomeQueriesLogResourceBundle_zh_TW(){}

    @Override
    protected Object[][] getContents()
    {
        // Edits to this array after the first lookup have no effect; its rows are already copied
        // into a lookup map.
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
        { "LOG-ENTER-METHOD",              "正在進入 {0}"},
        { "LOG-EXIT-METHOD",               "正在結束 {0}"},
        { "LOG-FETCH-VALUE",               "正在擷取 {0} 的值"},
        { "LOG-VALUE-OBTAINED",            "{0} 的輸入值"},
        { "LOG-OUTPUT-OBTAINED",           "{0} 的計算值為 {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "預設的 {0} 為空值. 使用 {1} 當作值."},

    };
}
