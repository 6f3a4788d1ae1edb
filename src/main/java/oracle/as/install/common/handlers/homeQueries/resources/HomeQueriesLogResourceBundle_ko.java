package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * Korean bundle. Keys match the base class one for one; a key that no bundle in the chain defines
 * makes getString throw MissingResourceException.
 */
public class HomeQueriesLogResourceBundle_ko extends ListResourceBundle{

    public HomeQueriesLogResourceBundle_ko(){}

    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy.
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
        { "LOG-ENTER-METHOD",              "{0} 메소드 시작 중"},
        { "LOG-EXIT-METHOD",               "{0} 메소드 종료 중"},
        { "LOG-FETCH-VALUE",               "{0}의 값을 인출하는 중"},
        { "LOG-VALUE-OBTAINED",            "{0} 입력의 값"},
        { "LOG-OUTPUT-OBTAINED",           "{0}의 계산된 값은 {1}입니다."},
        { "LOG-DEFAULT-VALUE-NULL",        "기본 {0}이(가) 널입니다. 값을 {1}(으)로 사용합니다."},

    };
}
