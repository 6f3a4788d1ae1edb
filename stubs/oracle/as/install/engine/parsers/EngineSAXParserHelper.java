// Stand-in for the installer engine's base of its SAX parsers: a handler of SAX events with a namespace-aware reader.
package oracle.as.install.engine.parsers;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class EngineSAXParserHelper extends DefaultHandler {

    /** Namespace-aware, so that startElement receives the element's local name. */
    protected XMLReader reader;

    public EngineSAXParserHelper() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        reader = factory.newSAXParser().getXMLReader();
    }
}
