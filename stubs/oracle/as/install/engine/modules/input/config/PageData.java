// Stand-in for the installer engine's screen data; this stand-in has no screens.
package oracle.as.install.engine.modules.input.config;

public class PageData {

    /** The data of that screen; there are no screens here, so there is none. */
    public SinglePageData getPageData(String pageName) {
        return null;
    }
}
