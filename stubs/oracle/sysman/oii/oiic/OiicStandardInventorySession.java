// Stand-in for Oracle Universal Installer's inventory session: opens the central inventory that the pointer file names.
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

public class OiicStandardInventorySession {

    private OiicInstallAreaControl installAreaControl;

    /** Neither argument is used here: the inventory is the one that the pointer file names. */
    public OiicStandardInventorySession(String oracleHome, String version) {
    }

    /**
     * Reads the pointer file named by the property oracle.installer.invPtrLoc (a line
     * inventory_loc=<dir>), then <dir>/ContentsXML/inventory.xml. No lock is taken here.
     */
    public void initSession(int mode)
        throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException {
        String pointerFile = System.getProperty("oracle.installer.invPtrLoc");
        if (pointerFile == null || !new File(pointerFile).isFile()) {
            throw new OiiiInventoryDoesNotExistException("No inventory pointer file: " + pointerFile);
        }
        Properties pointer = new Properties();
        try (Reader reader = new FileReader(pointerFile)) {
            pointer.load(reader);
        }
        String inventoryLocation = pointer.getProperty("inventory_loc");
        if (inventoryLocation == null) {
            throw new OiiiInventoryDoesNotExistException("No inventory_loc in " + pointerFile);
        }
        File inventoryXml = new File(inventoryLocation + File.separator + "ContentsXML", "inventory.xml");
        if (!inventoryXml.isFile()) {
            throw new OiiiInventoryDoesNotExistException("No inventory at " + inventoryLocation);
        }
        try {
            installAreaControl = new OiicInstallAreaControl(new OiiiInstallInventory(inventoryXml));
        } catch (Exception e) {
            throw new IOException("Cannot read " + inventoryXml, e);
        }
    }

    /** The opened inventory's control, or null before initSession or after endSession. */
    public OiicInstallAreaControl getInstallAreaControl() {
        return installAreaControl;
    }

    public void endSession() {
        installAreaControl = null;
    }
}
