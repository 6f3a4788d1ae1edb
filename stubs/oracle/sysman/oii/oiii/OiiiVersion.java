// Stand-in for Oracle Universal Installer's dotted version, compared part by part with missing trailing parts as 0.
package oracle.sysman.oii.oiii;

public class OiiiVersion {

    private final String text;
    private final int[] parts;

    public OiiiVersion(String version) {
        text = version;
        String[] fields = version.split("\\.");
        parts = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            parts[i] = Integer.parseInt(fields[i].trim());
        }
    }

    /** The text that this version was made from. */
    public String getVerString() {
        return text;
    }

    public boolean laterThan(OiiiVersion other) {
        return compareTo(other) > 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OiiiVersion && compareTo((OiiiVersion) other) == 0;
    }

    private int compareTo(OiiiVersion other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int difference = Integer.compare(part(i), other.part(i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private int part(int i) {
        return i < parts.length ? parts[i] : 0;
    }
}
