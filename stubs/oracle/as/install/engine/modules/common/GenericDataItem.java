// Stand-in for the installer engine's data item: one named input value handed to a handler.
package oracle.as.install.engine.modules.common;

public class GenericDataItem {

    private final String name;
    private final String value;
    private final boolean secure;

    public GenericDataItem(String name, String value, boolean secure) {
        this.name = name;
        this.value = value;
        this.secure = secure;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /** A secure item (a password, say) is never written to the log. */
    public boolean isSecure() {
        return secure;
    }
}
