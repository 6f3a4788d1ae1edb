// Stand-in for Oracle Universal Installer's platform table: the running platform and its family.
package oracle.sysman.oii.oiix;

public class OiixPlatform {

    private static final int UNIX = 1;
    private static final int WINDOWS = 2;

    public static int getCurrentPlatform() {
        return System.getProperty("os.name").startsWith("Windows") ? WINDOWS : UNIX;
    }

    /** -1 for the Unix family, -2 for Windows. */
    public static int getPlatGroup(int platform) {
        return platform == WINDOWS ? -2 : -1;
    }
}
