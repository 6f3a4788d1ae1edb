// Stand-in for the installer engine's output of a computing handler: a handler output that also keeps computed values.
package oracle.as.install.engine.modules.handler.definition;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComputationHandlerOutput extends HandlerOutput {

    private final Map<String, Object> computedValues = new LinkedHashMap<String, Object>();

    /** The value is a String, a String[] or a Vector. */
    public void addSingleComputedValue(String name, Object value) {
        computedValues.put(name, value);
    }

    public Map<String, Object> getComputedValues() {
        return computedValues;
    }
}
