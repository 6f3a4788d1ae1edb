// Stand-in for Oracle Diagnostic Logging's levels: TRACE below INFO, and INFO, WARNING and SEVERE as java.util.logging has them.
package oracle.core.ojdl.logging;

import java.util.logging.Level;

public class ODLLevel extends Level {

    public static final Level TRACE = new ODLLevel("TRACE", Level.FINE.intValue());

    protected ODLLevel(String name, int value) {
        super(name, value);
    }
}
