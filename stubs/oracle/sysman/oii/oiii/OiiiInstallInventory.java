// Stand-in for Oracle Universal Installer's central inventory: the homes of inventory.xml and the components of each home's comps.xml.
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OiiiInstallInventory {

    private final Vector<OiiiOracleHomeInfo> homes = new Vector<OiiiOracleHomeInfo>();

    /** Reads each HOME element (NAME, LOC, IDX) under HOME_LIST of inventory.xml. */
    public OiiiInstallInventory(File inventoryXml) throws Exception {
        NodeList homeElements = elements(inventoryXml, "HOME");
        for (int i = 0; i < homeElements.getLength(); i++) {
            Element home = (Element) homeElements.item(i);
            if ("HOME_LIST".equals(home.getParentNode().getNodeName())) {
                homes.add(new OiiiOracleHomeInfo(home.getAttribute("NAME"), home.getAttribute("LOC"),
                                                 Integer.parseInt(home.getAttribute("IDX"))));
            }
        }
    }

    public Vector getHomes() {
        return homes;
    }

    /** The home in that directory, paths compared canonically, or null. */
    public OiiiOracleHomeInfo getHomeWithLocation(String path) {
        for (OiiiOracleHomeInfo home : homes) {
            if (canonical(home.getLocation()).equals(canonical(path))) {
                return home;
            }
        }
        return null;
    }

    /**
     * An OiiiInstallCompInvEntry for each COMP element (NAME, VER) of inventory/ContentsXML/comps.xml
     * in the home with that index; null when there is no such home or its comps.xml can't be read.
     */
    public Vector getAllCompsVect(int index) {
        for (OiiiOracleHomeInfo home : homes) {
            if (home.getIndex() == index) {
                try {
                    File compsXml = new File(home.getLocation(), "inventory" + File.separator + "ContentsXML"
                                             + File.separator + "comps.xml");
                    NodeList compElements = elements(compsXml, "COMP");
                    Vector<OiiiInstallCompInvEntry> comps = new Vector<OiiiInstallCompInvEntry>();
                    for (int i = 0; i < compElements.getLength(); i++) {
                        Element comp = (Element) compElements.item(i);
                        comps.add(new OiiiInstallCompInvEntry(new OiiiCompInstallID(
                            comp.getAttribute("NAME"), new OiiiVersion(comp.getAttribute("VER")))));
                    }
                    return comps;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static NodeList elements(File xml, String tagName) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName(tagName);
    }

    private static String canonical(String path) {
        File file = new File(path);
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }
}
