// Stand-in for Oracle Universal Installer's entry of one Oracle home in the central inventory.
package oracle.sysman.oii.oiii;

public class OiiiOracleHomeInfo {

    private final String name;
    private final String location;
    private final int index;

    public OiiiOracleHomeInfo(String name, String location, int index) {
        this.name = name;
        this.location = location;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public int getIndex() {
        return index;
    }
}
