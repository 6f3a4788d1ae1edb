// Stand-in for Oracle Universal Installer's exception for an inventory lock held by another installer; no lock is taken here.
package oracle.sysman.oii.oiit;

public class OiitTargetLockNotAvailableException extends Exception {
}
