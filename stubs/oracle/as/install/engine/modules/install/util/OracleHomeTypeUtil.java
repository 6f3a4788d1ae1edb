// Stand-in for the installer engine's Oracle home type utility: the external names of the stage's top components.
package oracle.as.install.engine.modules.install.util;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OracleHomeTypeUtil {

    /**
     * The EXT_NAME of that top component (a COMP in TL_LIST) in products.xml of the stage
     * directory SHIPHOME_STAGE_DIR, else the component's name itself.
     */
    public static String getTopComponentExternalName(String componentName) {
        String stageDir = System.getProperty("SHIPHOME_STAGE_DIR");
        if (stageDir == null) {
            return componentName;
        }
        try {
            Document products = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(stageDir, "products.xml"));
            NodeList topLists = products.getElementsByTagName("TL_LIST");
            for (int i = 0; i < topLists.getLength(); i++) {
                NodeList comps = ((Element) topLists.item(i)).getElementsByTagName("COMP");
                for (int j = 0; j < comps.getLength(); j++) {
                    Element comp = (Element) comps.item(j);
                    NodeList externalNames = comp.getElementsByTagName("EXT_NAME");
                    if (componentName.equals(comp.getAttribute("NAME")) && externalNames.getLength() > 0) {
                        return externalNames.item(0).getTextContent();
                    }
                }
            }
        } catch (Exception e) {
            // no readable products.xml: the component goes by its own name
        }
        return componentName;
    }
}
