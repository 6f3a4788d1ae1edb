/*
 * Isolates each handler test from the machine and from the previous test. Before each test it
 * saves and clears the listed system properties, the installer arguments held by DataManager and
 * the default locale, then points user.home and the inventory pointer into a JUnit temporary
 * folder; after each test it puts all of them back. Subclasses lay out files with the helpers (an
 * Oracle home's comps.xml, a central inventory with oraInst.loc, a stage's products.xml, a
 * registry.xml), run a handler on "name=value" inputs through run, and read the result with codes,
 * errorMessage and computed. The inventory and stage helpers set system properties too, so they
 * depend on isolate having saved them first.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import oracle.as.install.engine.datamodel.DataManager;
import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs handlers the way the engine and RunHandler do, on files laid out in a temporary folder,
 * and puts back every setting that a test changes.
 */
public abstract class HandlerTestSupport {

    /**
     * Every system property that a test or helper may change; isolate saves and clears each one
     * and restore resets it, so a new helper that sets another property needs its name added here.
     */
    private static final String[] SETTINGS = { "user.home", "oracle.installer.invPtrLoc",
        "oracle.install.inventory_ptr.location", "SHIPHOME_STAGE_DIR", "oracle.install.engine.install_mode" };

    /**
     * Gives each test a fresh root folder that JUnit deletes afterwards; every helper path is
     * resolved against it through file.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * A property that was not set is stored with a null value, so restore can tell clearing it
     * apart from setting it back.
     */
    private final Map<String, String> savedSettings = new HashMap<String, String>();
    /**
     * Held as Object because it only goes back into DataManager unchanged.
     */
    private Object savedInstallerArgs;
    private Locale savedLocale;

    @Before
    public void isolate() throws IOException {
        // The value is saved before it is cleared, so restore sees the machine's value and not the
        // cleared one.
        for (String name : SETTINGS) {
            savedSettings.put(name, System.getProperty(name));
            System.clearProperty(name);
        }
        savedInstallerArgs = DataManager.getInstance().getProperty("OUI_RUNTIME_ARGS");
        savedLocale = Locale.getDefault();
        // English is the default so that the expected message texts match; a test may switch to
        // another locale, and restore undoes that.
        Locale.setDefault(Locale.ENGLISH);
        // A per-test user home keeps lookups under user.home, such as bea/beahomelist and default
        // home locations, inside the temporary folder.
        System.setProperty("user.home", temp.newFolder("user").getPath());
        // no central inventory unless a test lays one out, whatever this machine has
        System.setProperty("oracle.install.inventory_ptr.location", file("noOraInst.loc").getPath());
        // Starts every test with an empty argument array, so only tests that call installerArgs
        // themselves run with flags such as -silent.
        installerArgs();
    }

    @After
    public void restore() {
        // There is one entry per name in SETTINGS; a null value means the property was absent
        // before the test, so it is cleared again instead of set.
        for (Map.Entry<String, String> setting : savedSettings.entrySet()) {
            if (setting.getValue() == null) {
                System.clearProperty(setting.getKey());
            } else {
                System.setProperty(setting.getKey(), setting.getValue());
            }
        }
        // Called unconditionally, so a null that was there before the test is put back as null.
        DataManager.getInstance().setProperty("OUI_RUNTIME_ARGS", savedInstallerArgs);
        Locale.setDefault(savedLocale);
    }

    /**
     * Replaces the whole runtime argument list; with no arguments it stores an empty array, not
     * null.
     */
    protected void installerArgs(String... args) {
        DataManager.getInstance().setProperty("OUI_RUNTIME_ARGS", args);
    }

    /** Runs the handler on the named inputs, each "name=value". */
    protected static HandlerOutput run(BaseHandler handler, String... inputs) throws Exception {
        // An anonymous logger with parent handlers switched off keeps the handlers' log output out
        // of the test console.
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        HandlerInput input = new HandlerInput(logger);
        for (String nameAndValue : inputs) {
            // The limit of 2 splits at the first '=' only, so a value may contain '=': "x=a=b"
            // gives name "x" and value "a=b". An input without '=' throws
            // ArrayIndexOutOfBoundsException at parts[1].
            String[] parts = nameAndValue.split("=", 2);
            input.add(new GenericDataItem(parts[0], parts[1], false));
        }
        // A new HandlerOutputFactory for every run, so nothing from one call's output reaches the
        // next.
        return handler.executeHandler(input, new HandlerOutputFactory());
    }

    /**
     * Only builds the path under the temporary root; nothing is created on disk.
     */
    protected File file(String path) {
        return new File(temp.getRoot(), path);
    }

    /** An Oracle home whose comps.xml lists the top components, each "name:version". */
    protected File oracleHome(String path, String... components) throws IOException {
        // The home directory is created only as a parent of comps.xml, when write calls mkdirs.
        File home = file(path);
        StringBuilder comps = new StringBuilder("<PRD_LIST><TL_LIST>");
        for (String component : components) {
            // "oracle.jrf:11.1.1.6.0" gives name oracle.jrf and version 11.1.1.6.0; an entry
            // without ':' throws at index 1, and anything after a second ':' is dropped.
            String[] nameAndVersion = component.split(":");
            // Names and versions are appended as they are, so they must not contain quotes or '<'.
            comps.append("<COMP NAME=\"").append(nameAndVersion[0]).append("\" VER=\"").append(nameAndVersion[1])
                 .append("\"/>");
        }
        write(new File(home, "inventory/ContentsXML/comps.xml"), comps.append("</TL_LIST></PRD_LIST>").toString());
        return home;
    }

    /** A central inventory listing these homes, named after their directories, and the engine's pointer to it. */
    protected void inventory(File... homes) throws IOException {
        // With no homes it still writes an inventory with an empty HOME_LIST plus the pointer to
        // it, which tests use for a home the inventory does not list.
        StringBuilder inventory = new StringBuilder("<INVENTORY><HOME_LIST>");
        for (int i = 0; i < homes.length; i++) {
            // The home name is the last path element, so mw/Oracle_SOA1 becomes Oracle_SOA1, and
            // IDX counts from 1 in argument order.
            inventory.append("<HOME NAME=\"").append(homes[i].getName()).append("\" LOC=\"").append(homes[i].getPath())
                     .append("\" TYPE=\"O\" IDX=\"").append(i + 1).append("\"/>");
        }
        write(file("oraInventory/ContentsXML/inventory.xml"), inventory.append("</HOME_LIST></INVENTORY>").toString());
        // inventory_loc names the directory that holds ContentsXML/inventory.xml, not the XML file
        // itself.
        write(file("oraInst.loc"), "inventory_loc=" + file("oraInventory").getPath() + "\ninst_group=oinstall\n");
        // Replaces the pointer to the nonexistent noOraInst.loc set in isolate; restore resets it
        // after the test.
        System.setProperty("oracle.install.inventory_ptr.location", file("oraInst.loc").getPath());
    }

    /** A stage whose products.xml gives the top component its external name. */
    protected void stage(String componentName, String externalName) throws IOException {
        // The version is fixed at 11.1.1.6.0; only the component name and the external name vary.
        write(file("stage/products.xml"), "<PRD_LIST><TL_LIST><COMP NAME=\"" + componentName
              + "\" VER=\"11.1.1.6.0\"><EXT_NAME>" + externalName + "</EXT_NAME></COMP></TL_LIST></PRD_LIST>");
        // Handlers find the stage through this property, which isolate cleared, so a test without
        // stage has none.
        System.setProperty("SHIPHOME_STAGE_DIR", file("stage").getPath());
    }

    /** A Middleware home's registry.xml with one installed server component. */
    protected static void registry(File middlewareHome, String serverName, String version) throws IOException {
        // InstallDir is the Middleware home path joined to wlserver_10.3 with a forward slash.
        write(new File(middlewareHome, "registry.xml"), "<bea-product-information><host><product name=\"WebLogic Platform\">"
              + "<release level=\"10.3\"><component name=\"" + serverName + "\" version=\"" + version + "\" InstallDir=\""
              + middlewareHome + "/wlserver_10.3\"/></release></product></host></bea-product-information>");
    }

    protected static void write(File file, String text) throws IOException {
        // The result of mkdirs is ignored; if the directories cannot be created, Files.write
        // throws the IOException instead.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Error codes in the order the output lists them; an output without errors gives an empty
     * list, which tests compare with emptyList().
     */
    protected static List<String> codes(HandlerOutput output) {
        List<String> codes = new ArrayList<String>();
        for (HandlerError error : output.getErrors()) {
            codes.add(error.getErrorCode());
        }
        return codes;
    }

    /** The message of the first error: "<code>: <cause>". */
    protected static String errorMessage(HandlerOutput output) {
        // Takes element 0 of the first message-and-fix entry of the first error; with no errors it
        // throws IndexOutOfBoundsException, so call it only on a failed output.
        return output.getErrors().get(0).getMessagesAndFixes().get(0)[0];
    }

    protected static Object computed(HandlerOutput output, String name) {
        // Throws ClassCastException for an output that is not a ComputationHandlerOutput; a name
        // that was not computed gives null.
        return ((ComputationHandlerOutput) output).getComputedValues().get(name);
    }
}
