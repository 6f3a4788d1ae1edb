// Stand-in for the installer engine's inventory manager: the central Oracle inventory that the engine was started with.
package oracle.as.install.engine.modules.install.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class InventoryManager {

    private static final InventoryManager INSTANCE = new InventoryManager();

    public static InventoryManager getInstance() {
        return INSTANCE;
    }

    /**
     * The inventory_loc= line of the pointer file that the property oracle.install.inventory_ptr.location
     * names, else of /etc/oraInst.loc on Unix; null when there is none. Read at each call.
     */
    public String getInventoryLocation() {
        String pointerFile = System.getProperty("oracle.install.inventory_ptr.location");
        if (pointerFile == null) {
            if (File.separatorChar != '/') {
                return null;
            }
            pointerFile = "/etc/oraInst.loc";
        }
        Properties pointer = new Properties();
        try (Reader reader = new FileReader(pointerFile)) {
            pointer.load(reader);
        } catch (IOException e) {
            return null;
        }
        return pointer.getProperty("inventory_loc");
    }
}
