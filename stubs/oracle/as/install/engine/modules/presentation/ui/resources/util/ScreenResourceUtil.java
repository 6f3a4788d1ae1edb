// Stand-in for the installer engine's lookup of screen labels; with no screens here, a label is its own key.
package oracle.as.install.engine.modules.presentation.ui.resources.util;

public class ScreenResourceUtil {

    public static String getResourceValue(String key, String pageName) {
        return key;
    }
}
