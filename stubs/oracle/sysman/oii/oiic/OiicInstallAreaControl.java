// Stand-in for Oracle Universal Installer's control of an install area: hands on its inventory.
package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiii.OiiiInstallInventory;

public class OiicInstallAreaControl {

    private final OiiiInstallInventory installInventory;

    OiicInstallAreaControl(OiiiInstallInventory installInventory) {
        this.installInventory = installInventory;
    }

    public OiiiInstallInventory getInstallInventory() {
        return installInventory;
    }
}
