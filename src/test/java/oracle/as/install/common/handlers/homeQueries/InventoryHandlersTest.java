/*
 * Checks the handlers that inspect a single Oracle home, each test laying out files with
 * HandlerTestSupport and asserting status, error codes, messages and computed values. In these
 * assertions status 0 is a pass and 3 a failure. Most tests list the home in a central inventory
 * first; others write an inventory with no homes, or none at all, to show the handlers reading the
 * home's own comps.xml instead. The shared fixture is one home, mw/Oracle_SOA1, holding
 * oracle.as.soa.top and oracle.jrf at 11.1.1.6.0, created before every test.
 */
package oracle.as.install.common.handlers.homeQueries;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import java.io.File;

import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;

import org.junit.Before;
import org.junit.Test;

/** The handlers that look at one Oracle home, through the central inventory or the home's own comps.xml. */
public class InventoryHandlersTest extends HandlerTestSupport {

    /**
     * Rebuilt for each test, so a test that changes the home's files cannot affect another.
     */
    private File soaHome;

    @Before
    public void soaHome() throws Exception {
        soaHome = oracleHome("mw/Oracle_SOA1", "oracle.as.soa.top:11.1.1.6.0", "oracle.jrf:11.1.1.6.0");
    }

    @Test
    public void checkIfOracleHomeFindsTheComponentInAnInventoriedHome() throws Exception {
        inventory(soaHome);
        // A pass here means status 0 and also no errors at all, not only no failure.
        HandlerOutput output = run(new CheckIfOracleHome(), "oracleHome=" + soaHome, "componentName=oracle.jrf");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));

        // The second run leaves out componentName and still passes once a stage names the top
        // component.
        stage("oracle.as.soa.top", "Oracle SOA Suite");
        assertEquals(0, run(new CheckIfOracleHome(), "oracleHome=" + soaHome).getStatus());
    }

    @Test
    public void componentVersionRangeIsInclusive() throws Exception {
        inventory(soaHome);
        assertEquals(0, run(new CheckIfOracleHome(), "oracleHome=" + soaHome, "componentName=oracle.jrf",
                            "componentStartVersion=11.1.1.6", "componentEndVersion=11.1.1.6.0").getStatus());

        // 11.1.1.6.1 is above the installed 11.1.1.6.0, so the check fails; OracleHomeType
        // supplies the word SOA in the message asserted below.
        HandlerOutput tooOld = run(new CheckIfOracleHome(), "oracleHome=" + soaHome, "componentName=oracle.jrf",
                                   "componentStartVersion=11.1.1.6.1", "OracleHomeType=SOA");
        assertEquals(3, tooOld.getStatus());
        assertEquals(asList("INST-07060"), codes(tooOld));
        assertEquals("INST-07060: The Oracle home location specified is not a valid SOA home location", errorMessage(tooOld));

        // An end of 11.1.1.5.9 lies below 11.1.1.6.0, so the range fails from the other side.
        assertEquals(3, run(new CheckIfOracleHome(), "oracleHome=" + soaHome, "componentName=oracle.jrf",
                            "componentEndVersion=11.1.1.5.9").getStatus());
    }

    @Test
    public void aHomeThatTheInventoryDoesNotListFallsBackToItsCompsXml() throws Exception {
        // The inventory exists but lists no homes, so the handlers below can only succeed by
        // reading the home's comps.xml.
        inventory();
        assertEquals(0, run(new CheckIfOracleHome(), "oracleHome=" + soaHome, "componentName=oracle.jrf",
                            "componentStartVersion=11.1.1.6").getStatus());
        assertEquals(3, run(new CheckIfOracleHome(), "oracleHome=" + soaHome, "componentName=oracle.jrf",
                            "componentStartVersion=11.1.1.7").getStatus());
        assertEquals(0, run(new ValidateExistingOracleHome(), "oracleHome=" + soaHome).getStatus());
        // Component names come back in the order comps.xml lists them.
        assertEquals(asList("oracle.as.soa.top", "oracle.jrf"),
                     computed(run(new GetComponentsInstalledInOracleHome(), "oracleHome=" + soaHome), "Components"));
        assertEquals("true", computed(run(new CheckIfComponentInstalledInOracleHome(), "oracleHome=" + soaHome,
                                          "componentName=oracle.jrf", "homeType=SOA"), "isComponentPresent"));

        // Unlike the handlers above, this one needs the inventory listing and reports INST-07072
        // without it.
        HandlerOutput notListed = run(new ValidateOracleHomeInInventory(), "oracleHome=" + soaHome);
        assertEquals(3, notListed.getStatus());
        assertEquals(asList("INST-07072"), codes(notListed));
    }

    @Test
    public void aDirectoryWithoutCompsXmlIsNoOracleHome() throws Exception {
        // The directory exists and has content but no inventory/ContentsXML/comps.xml.
        write(file("plain/readme.txt"), "not a home");
        String plain = "oracleHome=" + file("plain");
        assertEquals(asList("INST-07060"), codes(run(new CheckIfOracleHome(), plain)));
        // allowEmptyDirectory=true changes the code from INST-07060 to INST-07073, because this
        // directory is not empty.
        assertEquals(asList("INST-07073"), codes(run(new CheckIfOracleHome(), plain, "allowEmptyDirectory=true")));
        assertEquals(asList("INST-07072"), codes(run(new ValidateExistingOracleHome(), plain)));
    }

    @Test
    public void anEmptyDirectoryPassesOnlyWhereItIsAllowed() throws Exception {
        // The path is never created, and the tests treat it as an empty directory.
        String missing = "oracleHome=" + file("new/Oracle_Home");
        HandlerOutput allowed = run(new CheckIfOracleHome(), missing, "allowEmptyDirectory=true");
        assertEquals(0, allowed.getStatus());
        assertEquals(emptyList(), codes(allowed));

        HandlerOutput refused = run(new CheckIfOracleHome(), missing);
        assertEquals(3, refused.getStatus());
        assertEquals(asList("INST-07060"), codes(refused));
    }

    @Test
    public void silentWithForcePassesAtOnce() throws Exception {
        // With both -silent and -force, these two handlers pass even with no oracleHome input.
        installerArgs("-silent", "-force");
        assertEquals(0, run(new CheckIfOracleHome()).getStatus());
        assertEquals(0, run(new CheckIfGivenOracleHomeTypeIsAlreadyPresent()).getStatus());

        // -silent alone is not enough: the missing home is reported by each handler under its own
        // code.
        installerArgs("-silent");
        HandlerOutput noHome = run(new CheckIfOracleHome());
        assertEquals(3, noHome.getStatus());
        assertEquals(asList("INST-07060"), codes(noHome));
        assertEquals(asList("INST-07291"), codes(run(new CheckIfGivenOracleHomeTypeIsAlreadyPresent())));
    }

    @Test
    public void validateOracleHomeInInventoryPassesForAListedHome() throws Exception {
        inventory(soaHome);
        HandlerOutput output = run(new ValidateOracleHomeInInventory(), "oracleHome=" + soaHome);
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void validateExistingOracleHomePassesForAListedHome() throws Exception {
        inventory(soaHome);
        assertEquals(0, run(new ValidateExistingOracleHome(), "oracleHome=" + soaHome).getStatus());
    }

    @Test
    public void getAvailabelOracleHomesListsTheInventoriedHomes() throws Exception {
        File oldHome = oracleHome("old/Oracle_Old", "oracle.jrf:10.3.0.0");
        inventory(soaHome, oldHome);
        HandlerOutput output = run(new GetAvailabelOracleHomes());
        assertEquals(0, output.getStatus());
        // Names and locations are parallel lists in inventory IDX order, which follows the order
        // given to inventory.
        assertEquals(asList("Oracle_SOA1", "Oracle_Old"), computed(output, "OracleHomeNames"));
        assertEquals(asList(soaHome.getPath(), oldHome.getPath()), computed(output, "OracleHomeLocations"));
    }

    @Test
    public void getAvailabelOracleHomesKeepsTheHomesWithTheComponentInRange() throws Exception {
        inventory(soaHome, oracleHome("old/Oracle_Old", "oracle.jrf:10.3.0.0"));
        assertEquals(asList("Oracle_SOA1"), computed(run(new GetAvailabelOracleHomes(), "componentName=oracle.jrf",
                                                         "componentStartVersion=11.1.1"), "OracleHomeNames"));
        assertEquals(asList("Oracle_Old"), computed(run(new GetAvailabelOracleHomes(), "componentName=oracle.jrf",
                                                        "componentEndVersion=11"), "OracleHomeNames"));
    }

    @Test
    public void getAvailabelOracleHomesWithoutAnInventoryListsNone() throws Exception {
        // No inventory is laid out, so the pointer from isolate names a missing file; the handler
        // still passes and returns empty lists.
        HandlerOutput output = run(new GetAvailabelOracleHomes());
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), computed(output, "OracleHomeNames"));
    }

    @Test
    public void getComponentsInstalledInOracleHomeReadsTheInventoriedHome() throws Exception {
        inventory(soaHome);
        HandlerOutput output = run(new GetComponentsInstalledInOracleHome(), "oracleHome=" + soaHome);
        assertEquals(0, output.getStatus());
        assertEquals(asList("oracle.as.soa.top", "oracle.jrf"), computed(output, "Components"));
        // Each entry joins name and version with ';', the same form componentList takes when
        // isComponentsWithVersion is true.
        assertEquals(asList("oracle.as.soa.top;11.1.1.6.0", "oracle.jrf;11.1.1.6.0"),
                     computed(output, "ComponentsWithVersion"));
    }

    @Test
    public void checkIfComponentInstalledInOracleHomeFindsTheComponent() throws Exception {
        inventory(soaHome);
        // homeType supplies the home word that the failure messages use, as the next test shows.
        HandlerOutput output = run(new CheckIfComponentInstalledInOracleHome(), "oracleHome=" + soaHome,
                                   "componentName=oracle.jrf", "homeType=SOA");
        assertEquals(0, output.getStatus());
        assertEquals("true", computed(output, "isComponentPresent"));
    }

    @Test
    public void checkIfComponentInstalledInOracleHomeReportsAnAbsentComponent() throws Exception {
        inventory(soaHome);
        HandlerOutput output = run(new CheckIfComponentInstalledInOracleHome(), "oracleHome=" + soaHome,
                                   "componentName=oracle.wc", "homeType=SOA");
        assertEquals(3, output.getStatus());
        assertEquals("false", computed(output, "isComponentPresent"));
        assertEquals(asList("INST-07417"), codes(output));
        // Both the summary message and the error text carry the homeType value SOA and the
        // component name.
        assertEquals("Error in validating the SOA", output.getMessage());
        assertEquals("INST-07417: oracle.wc has not been installed in the specified SOA. Provide a different Location",
                     errorMessage(output));
    }

    @Test
    public void ensureComponentNotInstalledInOracleHomePassesWithoutTheComponent() throws Exception {
        inventory(soaHome);
        // componentName here is "name:version"; with notAPatchSet=true a found component is
        // reported as INST-07539 rather than INST-07530, as the next test shows.
        HandlerOutput output = run(new EnsureComponentNotInstalledInOracleHome(), "oracleHome=" + soaHome,
                                   "componentName=oracle.wc.top:11.1.1.6.0", "notAPatchSet=true");
        assertEquals(0, output.getStatus());
        assertEquals("false", computed(output, "isComponentPresent"));
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void ensureComponentNotInstalledInOracleHomeReportsTheComponentOfThatVersion() throws Exception {
        inventory(soaHome);
        // The stage gives oracle.as.soa.top the external name that appears in the summary message.
        stage("oracle.as.soa.top", "Oracle SOA Suite");
        HandlerOutput regular = run(new EnsureComponentNotInstalledInOracleHome(), "oracleHome=" + soaHome,
                                    "componentName=oracle.as.soa.top:11.1.1.6.0", "notAPatchSet=true");
        assertEquals(3, regular.getStatus());
        assertEquals("true", computed(regular, "isComponentPresent"));
        assertEquals(asList("INST-07539"), codes(regular));
        assertEquals("Oracle SOA Suite found in Oracle home", regular.getMessage());

        // Without notAPatchSet the same finding is reported under INST-07530.
        HandlerOutput patchset = run(new EnsureComponentNotInstalledInOracleHome(), "oracleHome=" + soaHome,
                                     "componentName=oracle.as.soa.top:11.1.1.6.0");
        assertEquals(asList("INST-07530"), codes(patchset));

        // Only the exact installed version counts as present, so 11.1.1.7.0 passes.
        HandlerOutput otherVersion = run(new EnsureComponentNotInstalledInOracleHome(), "oracleHome=" + soaHome,
                                         "componentName=oracle.as.soa.top:11.1.1.7.0", "notAPatchSet=true");
        assertEquals(0, otherVersion.getStatus());
        assertEquals("false", computed(otherVersion, "isComponentPresent"));

        // Replaces the inventory with an empty one so the lookup falls back to comps.xml;
        // componentName has no version and productName gives the name used in the message.
        inventory();
        HandlerOutput fromCompsXml = run(new EnsureComponentNotInstalledInOracleHome(), "oracleHome=" + soaHome,
                                         "componentName=oracle.jrf", "notAPatchSet=true", "productName=JRF");
        assertEquals(3, fromCompsXml.getStatus());
        assertEquals("JRF found in Oracle home", fromCompsXml.getMessage());
    }

    @Test
    public void checkIfComponentListIsPresentInOracleHomePassesWithAllComponents() throws Exception {
        inventory(soaHome);
        // The list allows a space after each comma, and its order need not follow comps.xml.
        HandlerOutput output = run(new CheckIfComponentListIsPresentInOracleHome(), "oracleHome=" + soaHome,
                                   "componentList=oracle.jrf, oracle.as.soa.top");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void componentListNamesTheMissingComponentOrComponents() throws Exception {
        // No inventory is laid out in this test, so the home can only be read from its comps.xml.
        String home = "oracleHome=" + soaHome;
        HandlerOutput one = run(new CheckIfComponentListIsPresentInOracleHome(), home, "componentList=oracle.jrf,oracle.wc");
        assertEquals(3, one.getStatus());
        assertEquals(asList("INST-07098"), codes(one));
        // One missing component gives INST-07098; two give INST-07099 with the names joined by ",
        // " in list order.
        assertEquals("INST-07098: Component oracle.wc is not available in the Oracle home but selected for configuration.",
                     errorMessage(one));
        HandlerOutput many = run(new CheckIfComponentListIsPresentInOracleHome(), home, "componentList=oracle.wc,oracle.bi");
        assertEquals("INST-07099: Components oracle.wc, oracle.bi are not available in the Oracle home but selected for configuration.",
                     errorMessage(many));
        // isComponentForInstallation=true switches the codes to INST-07124 for one missing
        // component and INST-07125 for several.
        assertEquals(asList("INST-07124"), codes(run(new CheckIfComponentListIsPresentInOracleHome(), home,
                                                     "componentList=oracle.wc", "isComponentForInstallation=true")));
        assertEquals(asList("INST-07125"), codes(run(new CheckIfComponentListIsPresentInOracleHome(), home,
                                                     "componentList=oracle.wc,oracle.bi", "isComponentForInstallation=true")));
    }

    @Test
    public void componentListWithVersionsMatchesNameAndVersion() throws Exception {
        inventory(soaHome);
        String home = "oracleHome=" + soaHome;
        // With isComponentsWithVersion each entry is "name;version" and both parts must match, so
        // a different version counts as missing.
        assertEquals(0, run(new CheckIfComponentListIsPresentInOracleHome(), home, "isComponentsWithVersion=true",
                            "componentList=oracle.jrf;11.1.1.6.0").getStatus());
        assertEquals(asList("INST-07098"), codes(run(new CheckIfComponentListIsPresentInOracleHome(), home,
                                                     "isComponentsWithVersion=true", "componentList=oracle.jrf;11.1.1.7.0")));
    }

    @Test
    public void checkIfGivenComponentListIsPresentInOracleHomeNeedsOneOfThem() throws Exception {
        inventory(soaHome);
        // Passes because oracle.jrf is present even though oracle.wc.top is not: one present
        // component is enough.
        HandlerOutput output = run(new CheckIfGivenComponentListIsPresentInOracleHome(), "oracleHome=" + soaHome,
                                   "componentList=oracle.wc.top,oracle.jrf", "productNameList=WebCenter,JRF");
        assertEquals(0, output.getStatus());
        assertEquals(emptyList(), codes(output));
    }

    @Test
    public void givenComponentListNamesTheMissingProductOrProducts() throws Exception {
        String home = "oracleHome=" + soaHome;
        HandlerOutput one = run(new CheckIfGivenComponentListIsPresentInOracleHome(), home,
                                "componentList=oracle.wc.top", "productNameList=WebCenter");
        assertEquals(3, one.getStatus());
        // productNameList runs parallel to componentList, and the message uses the product name
        // instead of the component name.
        assertEquals("INST-07531: The Oracle home provided does not contain WebCenter.", errorMessage(one));
        HandlerOutput many = run(new CheckIfGivenComponentListIsPresentInOracleHome(), home,
                                 "componentList=oracle.wc.top,oracle.bi.top", "productNameList=WebCenter,BI");
        assertEquals(asList("INST-07532"), codes(many));
        assertEquals("INST-07532: The Oracle home provided does not contain WebCenter, BI.", errorMessage(many));
        // productNameList is shorter than componentList, so the second component has no product
        // name and appears by its own name: "WebCenter, oracle.bi.top".
        HandlerOutput withoutProductNames = run(new CheckIfGivenComponentListIsPresentInOracleHome(), home,
                                                "componentList=oracle.wc.top,oracle.bi.top", "productNameList=WebCenter");
        assertEquals(3, withoutProductNames.getStatus());
        assertEquals("INST-07532: The Oracle home provided does not contain WebCenter, oracle.bi.top.",
                     errorMessage(withoutProductNames));
        // With isComponentsWithVersion the version after ':' is appended to the product name in
        // the message.
        HandlerOutput withVersion = run(new CheckIfGivenComponentListIsPresentInOracleHome(), home,
                                        "componentList=oracle.wc.top:11.1.1.6.0", "productNameList=WebCenter",
                                        "isComponentsWithVersion=true");
        assertEquals("INST-07531: The Oracle home provided does not contain WebCenter 11.1.1.6.0.", errorMessage(withVersion));
        assertEquals(asList("INST-07124"), codes(run(new CheckIfGivenComponentListIsPresentInOracleHome(), home,
                                                     "componentList=oracle.wc.top", "productNameList=WebCenter",
                                                     "isComponentForInstallation=true")));
    }

    @Test
    public void aMissingOracleHomeIsReported() throws Exception {
        // Each handler gets a componentList but no oracleHome and is expected to fail with
        // INST-07059; the class name labels any assertion failure.
        for (BaseHandler handler : new BaseHandler[] { new CheckIfComponentListIsPresentInOracleHome(),
            new CheckIfGivenComponentListIsPresentInOracleHome(), new GetComponentsInstalledInOracleHome(),
            new ValidateExistingOracleHome(), new ValidateOracleHomeInInventory(), new CheckIfUCMAlreadyConfigured() }) {
            HandlerOutput output = run(handler, "componentList=oracle.jrf");
            assertEquals(handler.getClass().getSimpleName(), 3, output.getStatus());
            assertEquals(handler.getClass().getSimpleName(), asList("INST-07059"), codes(output));
        }
        // EnsureComponentNotInstalledInOracleHome instead passes when no oracleHome is given.
        assertEquals(0, run(new EnsureComponentNotInstalledInOracleHome(), "componentName=oracle.jrf").getStatus());

        String home = "oracleHome=" + soaHome;
        // CheckIfComponentInstalledInOracleHome reports each missing input under its own code:
        // INST-07414 without oracleHome, INST-07097 without componentName, INST-07415 without
        // homeType.
        assertEquals(asList("INST-07414"), codes(run(new CheckIfComponentInstalledInOracleHome(), "homeType=SOA",
                                                     "componentName=oracle.jrf")));
        assertEquals(asList("INST-07097"), codes(run(new CheckIfComponentInstalledInOracleHome(), home, "homeType=SOA")));
        assertEquals(asList("INST-07415"), codes(run(new CheckIfComponentInstalledInOracleHome(), home,
                                                     "componentName=oracle.jrf")));
    }
}
