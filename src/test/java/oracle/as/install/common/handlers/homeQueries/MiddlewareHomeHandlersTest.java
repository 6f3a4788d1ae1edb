/*
 * Checks the handlers that work on a Middleware home: which Oracle homes of which component types
 * and versions it contains, whether an Oracle home sits inside it, whether it is a valid home with
 * a WebLogic registry.xml, which homes bea/beahomelist names, and which default location to
 * propose for a new home. The fixture is a Middleware home mw holding one Oracle home, Oracle_SOA1
 * with oracle.as.soa.top 11.1.1.6.0, plus the path of a sibling Oracle_WC1 that is never created
 * and plays the new home. Assertions read status 0 as a pass, 1 as a warning and 3 as a failure.
 */
package oracle.as.install.common.handlers.homeQueries;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

import org.junit.Before;
import org.junit.Test;

/** The handlers that look at a Middleware home, the Oracle homes in it, and where new homes go. */
public class MiddlewareHomeHandlersTest extends HandlerTestSupport {

    private File middlewareHome;
    /**
     * Kept as a ready "oracleHome=..." input rather than as a File.
     */
    private String soaHome;
    /**
     * Never created on disk, so handlers see an Oracle home that is still to be installed into mw.
     */
    private String newHome;

    @Before
    public void middlewareHome() throws Exception {
        middlewareHome = file("mw");
        soaHome = "oracleHome=" + oracleHome("mw/Oracle_SOA1", "oracle.as.soa.top:11.1.1.6.0");
        newHome = "oracleHome=" + file("mw/Oracle_WC1");
    }

    /**
     * Puts the new home and the Middleware home ahead of the caller's inputs, so each call checks
     * from the point of view of installing Oracle_WC1 into mw.
     */
    private HandlerOutput inMiddlewareHome(BaseHandler handler, String... inputs) throws Exception {
        // Two slots more than the caller gave, for the fixed entries; arraycopy places the
        // caller's inputs after them in their order.
        String[] all = new String[inputs.length + 2];
        all[0] = newHome;
        all[1] = "middlewareHome=" + middlewareHome;
        System.arraycopy(inputs, 0, all, 2, inputs.length);
        return run(handler, all);
    }

    @Test
    public void checkIfRequiredOracleHomeTypeIsPresentFindsTheRequiredHome() throws Exception {
        HandlerOutput output = inMiddlewareHome(new CheckIfRequiredOracleHomeTypeIsPresent(),
                                                "componentList=oracle.as.soa.top:11.1.1.2");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void requiredHomesOutOfRangeOrAbsentAreNamedByTheirExternalNames() throws Exception {
        stage("oracle.wc.top", "Oracle WebCenter");
        HandlerOutput output = inMiddlewareHome(new CheckIfRequiredOracleHomeTypeIsPresent(),
                                                "componentList=oracle.as.soa.top:11.1.1.2:11.1.1.5, oracle.wc.top");
        assertEquals(3, output.getStatus());
        assertEquals(asList("INST-07536"), codes(output));
        // The SOA component appears by its component name and the WebCenter one by the stage's
        // external name; only the end of the message is compared.
        assertTrue(errorMessage(output), errorMessage(output).endsWith("not installed:  oracle.as.soa.top Oracle WebCenter."));
    }

    @Test
    public void checkIfAnyOfRequiredOracleHomeTypeIsPresentFindsOneOfThem() throws Exception {
        // Only oracle.as.soa.top has a home here, and one match is enough for this handler.
        HandlerOutput output = inMiddlewareHome(new CheckIfAnyOfRequiredOracleHomeTypeIsPresent(),
                                                "componentList=oracle.wc.top,oracle.as.soa.top");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void warnIfRequiredOracleHomeTypeIsPresentFindsTheHome() throws Exception {
        HandlerOutput output = inMiddlewareHome(new WarnIfRequiredOracleHomeTypeIsPresent(),
                                                "componentList=oracle.as.soa.top:11.1.1.6.0:11.1.1.6.0");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void homesNotFoundFailOrWarnWithINST07563() throws Exception {
        // With no listed component present, this handler fails with INST-07563 and a summary
        // naming the components.
        HandlerOutput failed = inMiddlewareHome(new CheckIfAnyOfRequiredOracleHomeTypeIsPresent(), "componentList=oracle.wc.top");
        assertEquals(3, failed.getStatus());
        assertEquals(asList("INST-07563"), codes(failed));
        assertEquals("Oracle homes not found in Middleware home for the following components:  oracle.wc.top",
                     failed.getMessage());

        HandlerOutput warned = inMiddlewareHome(new WarnIfRequiredOracleHomeTypeIsPresent(),
                                                "componentList=oracle.as.soa.top:11.1.1.7,oracle.wc.top");
        assertEquals(1, warned.getStatus());
        assertEquals(asList("INST-07563"), codes(warned));
        assertTrue(errorMessage(warned), errorMessage(warned).endsWith("installed in it:  oracle.as.soa.top oracle.wc.top."));
    }

    @Test
    public void anOracleHomeWithContentsPassesAtOnce() throws Exception {
        // Each handler is expected to pass when oracleHome already holds a comps.xml, whatever
        // componentName or componentList asks for and with no middlewareHome given.
        for (BaseHandler handler : new BaseHandler[] { new CheckIfRequiredOracleHomeTypeIsPresent(),
            new CheckIfAnyOfRequiredOracleHomeTypeIsPresent(), new WarnIfRequiredOracleHomeTypeIsPresent(),
            new CheckIfGivenOracleHomeTypeIsAlreadyPresent() }) {
            HandlerOutput output = run(handler, soaHome, "componentName=oracle.as.soa.top", "componentList=oracle.wc.top");
            assertEquals(handler.getClass().getSimpleName(), 0, output.getStatus());
        }
    }

    @Test
    public void missingOrInvalidHomesOfTheMiddlewareHomeFamily() throws Exception {
        // For each handler: no oracleHome gives INST-07059, no middlewareHome gives INST-07533,
        // and a nonexistent middlewareHome gives INST-07292.
        for (BaseHandler handler : new BaseHandler[] { new CheckIfRequiredOracleHomeTypeIsPresent(),
            new CheckIfAnyOfRequiredOracleHomeTypeIsPresent(), new WarnIfRequiredOracleHomeTypeIsPresent() }) {
            String name = handler.getClass().getSimpleName();
            assertEquals(name, asList("INST-07059"), codes(run(handler, "componentList=oracle.wc.top")));
            HandlerOutput noMiddlewareHome = run(handler, newHome, "componentList=oracle.wc.top");
            assertEquals(name, 3, noMiddlewareHome.getStatus());
            assertEquals(name, asList("INST-07533"), codes(noMiddlewareHome));
            assertEquals(name, asList("INST-07292"), codes(run(handler, newHome, "middlewareHome=" + file("nowhere"),
                                                               "componentList=oracle.wc.top")));
        }
        // This handler shares INST-07533 and INST-07292, but allowEmptyDirectory=true lets the
        // nonexistent Middleware home pass.
        CheckIfGivenOracleHomeTypeIsAlreadyPresent given = new CheckIfGivenOracleHomeTypeIsAlreadyPresent();
        assertEquals(asList("INST-07533"), codes(run(given, newHome, "componentName=oracle.wc.top")));
        String nowhere = "middlewareHome=" + file("nowhere");
        assertEquals(asList("INST-07292"), codes(run(given, newHome, nowhere, "componentName=oracle.wc.top")));
        assertEquals(0, run(given, newHome, nowhere, "componentName=oracle.wc.top", "allowEmptyDirectory=true").getStatus());
    }

    @Test
    public void checkIfGivenOracleHomeTypeIsAlreadyPresentPassesForANewType() throws Exception {
        // mw holds no oracle.wc.top home, so adding one is accepted.
        HandlerOutput output = inMiddlewareHome(new CheckIfGivenOracleHomeTypeIsAlreadyPresent(), "componentName=oracle.wc.top");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void aSecondHomeOfTheSameTypeIsRefused() throws Exception {
        HandlerOutput byScreenName = inMiddlewareHome(new CheckIfGivenOracleHomeTypeIsAlreadyPresent(),
                                                      "componentName=oracle.as.soa.top", "OracleHomeType=@OracleHomePage.SOA");
        assertEquals(3, byScreenName.getStatus());
        assertEquals(asList("INST-07290"), codes(byScreenName));
        assertEquals("INST-07290: Specified Middleware home already has a SOA home. "
                     + "Only one SOA home location can reside under a Middleware home.", errorMessage(byScreenName));

        // Without OracleHomeType, the stage's external name takes its place in the message.
        stage("oracle.as.soa.top", "Oracle SOA Suite");
        HandlerOutput byStageName = inMiddlewareHome(new CheckIfGivenOracleHomeTypeIsAlreadyPresent(),
                                                     "componentName=oracle.as.soa.top");
        assertTrue(errorMessage(byStageName), errorMessage(byStageName).contains("already has a Oracle SOA Suite home"));

        assertEquals(0, inMiddlewareHome(new CheckIfGivenOracleHomeTypeIsAlreadyPresent(), "componentName=oracle.as.soa.top",
                                         "componentEndVersion=11.1.1.5").getStatus());
    }

    @Test
    public void checkIfOHInsideFMHPassesForADirectChild() throws Exception {
        // Oracle_WC1 sits directly under mw, so the check passes.
        HandlerOutput output = run(new CheckIfOHInsideFMH(), newHome, "fmwHome=" + middlewareHome);
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void anOracleHomeOutsideTheMiddlewareHomeIsReportedForTheInstallMode() throws Exception {
        // This path lies under elsewhere, not under mw.
        String outside = "oracleHome=" + file("elsewhere/Oracle_WC1");
        String fmwHome = "fmwHome=" + middlewareHome;
        HandlerOutput gui = run(new CheckIfOHInsideFMH(), outside, fmwHome);
        assertEquals(3, gui.getStatus());
        assertEquals(asList("INST-07534"), codes(gui));

        // With install mode SILENT the code changes from INST-07534 to INST-07307; restore clears
        // the property after the test.
        System.setProperty("oracle.install.engine.install_mode", "SILENT");
        assertEquals(asList("INST-07307"), codes(run(new CheckIfOHInsideFMH(), outside, fmwHome)));

        // Without fmwHome the code is INST-07533, and without oracleHome it is INST-07059.
        assertEquals(asList("INST-07533"), codes(run(new CheckIfOHInsideFMH(), outside)));
        assertEquals(asList("INST-07059"), codes(run(new CheckIfOHInsideFMH(), fmwHome)));
    }

    @Test
    public void isValidMiddlewareHomePassesWithARegistry() throws Exception {
        registry(middlewareHome, "WebLogic Server", "10.3.6.0");
        // Passes on a home with registry.xml in the test's temporary folder, with
        // needWritable=true as well.
        HandlerOutput output = run(new IsValidMiddlewareHome(), "homeLocation=" + middlewareHome, "needWritable=true");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void anInvalidMiddlewareHomeFailsOrOnlyWarnsInASilentInstall() throws Exception {
        file("empty").mkdirs();
        String gui = "isSilentInstall=false";
        // A nonexistent path gives INST-07521, an empty directory INST-07523, and a directory with
        // content but no registry.xml INST-07524.
        assertEquals(asList("INST-07521"), codes(run(new IsValidMiddlewareHome(), "homeLocation=" + file("nowhere"), gui)));
        assertEquals(asList("INST-07523"), codes(run(new IsValidMiddlewareHome(), "homeLocation=" + file("empty"), gui)));
        HandlerOutput noRegistry = run(new IsValidMiddlewareHome(), "homeLocation=" + middlewareHome, gui);
        assertEquals(3, noRegistry.getStatus());
        assertEquals(asList("INST-07524"), codes(noRegistry));

        // Without isSilentInstall=false the same missing home gives status 0 yet still lists
        // INST-07521.
        HandlerOutput silent = run(new IsValidMiddlewareHome(), "homeLocation=" + file("nowhere"));
        assertEquals(0, silent.getStatus());
        assertEquals(asList("INST-07521"), codes(silent));

        // With no homeLocation at all, both handlers report INST-07520.
        assertEquals(asList("INST-07520"), codes(run(new IsValidMiddlewareHome())));
        assertEquals(asList("INST-07520"), codes(run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome())));
    }

    @Test
    public void checkWLSVersionOnlyIfIsValidMiddlewareHomeAcceptsTheRequiredVersion() throws Exception {
        registry(middlewareHome, "WebLogic Server", "10.3.6.0");
        HandlerOutput output = run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome(), "homeLocation=" + middlewareHome,
                                   "reqVersion=10.3.6.0", "serverName=WebLogic Server");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void webLogicMustHaveTheRequiredMajorVersionAndNoOlderRest() throws Exception {
        String home = "homeLocation=" + middlewareHome;
        // Before any registry.xml exists, the version check passes.
        assertEquals(0, run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome(), home, "reqVersion=10.3.6.0").getStatus());

        registry(middlewareHome, "WebLogic Server", "10.3.6.0");
        String server = "serverName=WebLogic Server";
        assertEquals(0, run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome(), home, server, "reqVersion=10.3.5.9").getStatus());
        HandlerOutput older = run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome(), home, server, "reqVersion=10.3.7");
        assertEquals(3, older.getStatus());
        assertEquals(asList("INST-07527"), codes(older));
        assertEquals("Error in validating Middleware home location", older.getMessage());
        assertEquals(3, run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome(), home, server, "reqVersion=11.1.1.0").getStatus());
        assertEquals(3, run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome(), home, server, "reqVersion=9.2.0.0").getStatus());
        assertEquals(3, run(new CheckWLSVersionOnlyIfIsValidMiddlewareHome(), home, "serverName=Coherence",
                            "reqVersion=10.3.6.0").getStatus());
    }

    @Test
    public void getAvailableMiddlewareHomesKeepsTheHomesWithARegistry() throws Exception {
        registry(middlewareHome, "WebLogic Server", "10.3.6.0");
        file("empty").mkdirs();
        // Four ';' separated entries: a home with registry.xml, an empty directory, a nonexistent
        // path and an Oracle home; only the first is kept.
        write(new File(System.getProperty("user.home"), "bea/beahomelist"),
              middlewareHome + ";" + file("empty") + ";" + file("nowhere") + ";" + file("mw/Oracle_SOA1") + "\n");
        HandlerOutput output = run(new GetAvailableMiddlewareHomes());
        assertEquals(0, output.getStatus());
        assertArrayEquals(new String[] { middlewareHome.getPath() }, (String[]) computed(output, "MiddlewareHomeNames"));
    }

    @Test
    public void withoutAValidListedHomeTheDefaultMiddlewareHomeIsOffered() throws Exception {
        // The default offered is Middleware under the temporary user.home.
        String[] defaultHome = { System.getProperty("user.home") + File.separator + "Middleware" };
        assertArrayEquals(defaultHome, (String[]) computed(run(new GetAvailableMiddlewareHomes()), "MiddlewareHomeNames"));

        // A list holding only unusable entries falls back to the same default.
        write(new File(System.getProperty("user.home"), "bea/beahomelist"), file("nowhere") + ";" + file("mw/Oracle_SOA1"));
        assertArrayEquals(defaultHome, (String[]) computed(run(new GetAvailableMiddlewareHomes()), "MiddlewareHomeNames"));
    }

    @Test
    public void getDefaultHomeLocationProposesTheFirstFreeName() throws Exception {
        File userHome = new File(System.getProperty("user.home"));
        HandlerOutput output = run(new GetDefaultHomeLocation(), "defaultHomeName=Oracle_Home");
        assertEquals(0, output.getStatus());
        // The first free name adds _1 to defaultHomeName; once that directory exists the handler
        // proposes _2, and without defaultHomeName the base is home.
        assertEquals(new File(userHome, "Oracle_Home_1"), new File((String) computed(output, "HomeLocation")));

        new File(userHome, "Oracle_Home_1").mkdirs();
        assertEquals(new File(userHome, "Oracle_Home_2"),
                     new File((String) computed(run(new GetDefaultHomeLocation(), "defaultHomeName=Oracle_Home"), "HomeLocation")));
        assertEquals(new File(userHome, "home_1"), new File((String) computed(run(new GetDefaultHomeLocation()), "HomeLocation")));
    }

    @Test
    public void checkIfUCMAlreadyConfiguredPassesWithoutUCM() throws Exception {
        // No ucm directory exists under the Oracle home, so nothing is configured.
        HandlerOutput output = run(new CheckIfUCMAlreadyConfigured(), soaHome);
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void aConfiguredUCMIsReportedWithItsLocation() throws Exception {
        // Only an empty ucm directory is created; the message names its canonical path, so the
        // test builds the expected text with getCanonicalPath.
        File ucm = file("mw/Oracle_SOA1/ucm");
        ucm.mkdirs();
        HandlerOutput output = run(new CheckIfUCMAlreadyConfigured(), soaHome);
        assertEquals(3, output.getStatus());
        assertEquals(asList("INST-07308"), codes(output));
        assertEquals("Oracle Universal Content Management is already installed and configured at location "
                     + ucm.getCanonicalPath(), output.getMessage());
    }

    @Test
    public void translatedMessagesKeepTheirApostrophesAndFallBackToEnglish() throws Exception {
        // Under French, messages with apostrophes come out intact, while the INST-07563 summary is
        // expected in English.
        Locale.setDefault(Locale.FRENCH);
        HandlerOutput noMiddlewareHome = run(new WarnIfRequiredOracleHomeTypeIsPresent(), newHome);
        assertEquals("Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware",
                     noMiddlewareHome.getMessage());
        HandlerOutput missing = run(new CheckIfComponentListIsPresentInOracleHome(), soaHome, "componentList=oracle.wc");
        assertTrue(errorMessage(missing), errorMessage(missing).startsWith("INST-07098: Le composant oracle.wc n'est pas"));
        HandlerOutput notFound = inMiddlewareHome(new WarnIfRequiredOracleHomeTypeIsPresent(), "componentList=oracle.wc.top");
        assertEquals(asList("INST-07563"), codes(notFound));
        assertTrue(notFound.getMessage(), notFound.getMessage().startsWith("Oracle homes not found"));
    }
}
