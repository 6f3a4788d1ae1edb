// Stand-in for Oracle Universal Installer's exception for a central inventory that is not there.
package oracle.sysman.oii.oiii;

public class OiiiInventoryDoesNotExistException extends Exception {

    public OiiiInventoryDoesNotExistException(String message) {
        super(message);
    }
}
