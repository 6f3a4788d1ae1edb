// Stand-in for the installer engine's file utilities.
package oracle.as.install.engine.modules.util.fileutils;

import java.io.File;
import java.io.IOException;

public class GenericFileUtils {

    /** Whether the file, or a new file in the directory, can really be written. */
    public static boolean canWrite(File file) {
        if (!file.isDirectory()) {
            return file.canWrite();
        }
        try {
            return File.createTempFile("canWrite", null, file).delete();
        } catch (IOException e) {
            return false;
        }
    }
}
