package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese bundle. A zh_CN lookup never reaches the zh_TW class, so each region needs
 * its own class.
 */
public class HomeQueriesLogResourceBundle_zh_CN extends ListResourceBundle{

    public HomeQueriesLogResourceBundle_zh_CN(){}

    @Override
    protected Object[][] getContents()
    {
        // Worked example: LOG-OUTPUT-OBTAINED with "x" and "5" gives "x 的计算值为 5".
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
        { "LOG-ENTER-METHOD",              "输入方法 {0}"},
        { "LOG-EXIT-METHOD",               "退出方法 {0}"},
        { "LOG-FETCH-VALUE",               "提取 {0} 的值"},
        { "LOG-VALUE-OBTAINED",            "输入 {0} 的值"},
        { "LOG-OUTPUT-OBTAINED",           "{0} 的计算值为 {1}"},
        { "LOG-DEFAULT-VALUE-NULL",        "默认 {0} 为空值。将值视为 {1}"},

    };
}
