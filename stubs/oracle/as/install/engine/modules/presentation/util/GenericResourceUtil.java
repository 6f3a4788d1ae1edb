// Stand-in for the installer engine's resource utility: reads a string from a bundle and fills in its parameters.
package oracle.as.install.engine.modules.presentation.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class GenericResourceUtil {

    private static ClassLoader loader = GenericResourceUtil.class.getClassLoader();

    /** Reads the key from the bundle through that class loader, which later calls without one go on to use. */
    public static String getMessage(String bundleName, String key, ClassLoader classLoader) {
        loader = classLoader;
        return getMessage(bundleName, key);
    }

    public static String getMessage(String bundleName, String key) {
        return ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader).getString(key);
    }

    public static String replaceString(String text, String[] args) {
        return MessageFormat.format(text, (Object[]) args);
    }
}
