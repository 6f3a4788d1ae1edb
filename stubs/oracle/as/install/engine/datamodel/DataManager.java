// Stand-in for the installer engine's data manager: the engine's properties and its screens' data.
package oracle.as.install.engine.datamodel;

import java.util.HashMap;
import java.util.Map;

import oracle.as.install.engine.modules.input.config.PageData;

public class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    private final Map<String, Object> properties = new HashMap<String, Object>();
    private final PageData pageData = new PageData();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** "OUI_RUNTIME_ARGS" is the installer's own command line, a String[]. */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public PageData getPageData() {
        return pageData;
    }
}
