// Stand-in for the installer engine's handler input: the named input items and the engine's logger.
package oracle.as.install.engine.modules.handler.definition;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.as.install.engine.modules.common.GenericDataItem;

public class HandlerInput {

    private final Map<String, GenericDataItem> items = new HashMap<String, GenericDataItem>();
    private final Logger logger;

    public HandlerInput(Logger logger) {
        this.logger = logger;
    }

    public void add(GenericDataItem item) {
        items.put(item.getName(), item);
    }

    /** The item of that name, or null when it was not given. */
    public GenericDataItem get(String name) {
        return items.get(name);
    }

    public Logger getLogger() {
        return logger;
    }
}
