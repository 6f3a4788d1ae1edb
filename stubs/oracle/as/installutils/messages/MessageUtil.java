// Stand-in for the installer utilities' message lookup: <id>-ERR, -CAUSE and -ACTION from the loaded resource bundle.
package oracle.as.installutils.messages;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class MessageUtil {

    private static ResourceBundle bundle;

    /** Makes that bundle, for the default locale, the one that messages come from. */
    public static void loadResource(String bundleName, ClassLoader loader) {
        bundle = ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader);
    }

    /**
     * Reads the message; a missing key throws MissingResourceException. The cause and
     * action are formatted with the first row of their parameters.
     */
    public static Message getMessage(String id, String[] textParams, String[][] causeParams,
                                     String[][] actionParams) {
        String text = format(bundle.getString(id + "-ERR"), textParams);
        String cause = format(bundle.getString(id + "-CAUSE"), causeParams == null ? null : causeParams[0]);
        String action = format(bundle.getString(id + "-ACTION"), actionParams == null ? null : actionParams[0]);
        return new Message(text, new String[] { cause }, new String[] { action });
    }

    /**
     * Only a text with a placeholder takes parameters, and only such texts double their apostrophes
     * for MessageFormat; any other text stands as it is, even where the handler hands parameters.
     */
    private static String format(String pattern, String[] params) {
        return params == null || pattern.indexOf('{') < 0 ? pattern : MessageFormat.format(pattern, (Object[]) params);
    }
}
