// Stand-in for Oracle Universal Installer's inventory entry of one component installed in an Oracle home.
package oracle.sysman.oii.oiii;

public class OiiiInstallCompInvEntry {

    private final OiiiCompInstallID compInstallID;

    public OiiiInstallCompInvEntry(OiiiCompInstallID compInstallID) {
        this.compInstallID = compInstallID;
    }

    public OiiiCompInstallID getCompInstallID() {
        return compInstallID;
    }
}
