/*
 * Holds the installer's user-facing error texts for home-location and component checks, as a
 * class-based resource bundle. Each error has three keys built from one message number: the number
 * plus "-ERR", "-CAUSE" and "-ACTION". ResourceBundle loads the class by name, calls getContents
 * once to build its key lookup, and callers then read texts by key. Values keep their {0} and {1}
 * placeholders; the bundle returns them unfilled, so any formatting, such as with MessageFormat,
 * happens after lookup.
 */
package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, this class only has to supply key/value pairs. The parent
 * class keeps the key-to-text map and answers getString, getObject and getKeys. A key found
 * neither here nor in a parent bundle makes getString throw MissingResourceException and does not
 * return null. So a caller asking for a triple key that this table lacks, such as an "-ACTION" for
 * a number it does not list, fails at lookup time.
 */
public class HomeQueriesResourceBundle extends ListResourceBundle{

    /**
     * ResourceBundle.getBundle creates class-based bundles by reflection through a public
     * no-argument constructor. That is why this constructor must stay public and take no
     * parameters; the class holds no per-instance state to set up.
     */
    public HomeQueriesResourceBundle(){}

    /**
     * ListResourceBundle calls this lazily, the first time a key is looked up or the keys are
     * listed, and caches the map it builds. Later edits to the returned rows are therefore not
     * seen by an instance that has already loaded. While building that map it throws
     * NullPointerException for any row whose key or value is null, so every row needs a non-null
     * string on both sides. An empty string still counts as a valid value.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static table itself, so every instance of this bundle reads the same
        // rows. Row order does not affect lookup, since the parent stores the rows in a hash map
        // by key. That is why INST-07308 can come before INST-07307, and INST-07563 between
        // INST-07536 and INST-07539, with no change in results. If two rows used the same key, the
        // later row would replace the earlier one while the map is built. Each row is a
        // two-element array with the key at index 0 and the text at index 1. In a CAUSE text such
        // as "{0} has not been installed in the specified {1}", position 0 and position 1 are the
        // caller's first and second arguments. Some texts repeat {0}, for example INST-07290, so a
        // single argument fills both places.
        return contents;
    }
    /** ------------------------------------------------------------------------------
     * Message IDs for errors have the form:
     *      {PREFIX}-{Message ID}-ERR  and {PREFIX}-{Message ID}-CAUSE and {PREFIX}-{Message ID}-ACTION
     * ------------------------------------------------------------------------------
     */
    public static final Object[][] contents = {

         // ERROR Messages
            { "INST-07020-ERR" ,            "Error in obtaining default {0} location" },
            { "INST-07020-CAUSE" ,          "An unexpected error occurred while obtaining default home location" },
            { "INST-07020-ACTION" ,         "Provide a valid value" },

            { "INST-07021-ERR" ,            "Error in obtaining available Oracle homes" },
            { "INST-07021-CAUSE" ,          "An unexpected error occurred while obtaining available Oracle homes" },
            { "INST-07021-ACTION" ,         "Provide a valid value" },

            { "INST-07058-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07058-CAUSE" ,          "An unexpected error occurred while validating Oracle home location" },
            { "INST-07058-ACTION" ,         "Provide a valid value" },

            { "INST-07059-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07059-CAUSE" ,          "Oracle home location Specified is missing. Provide a valid Oracle home location" },
            { "INST-07059-ACTION" ,         "" },

            { "INST-07060-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07060-CAUSE" ,          "The Oracle home location specified is not a valid {0} home location" },
            { "INST-07060-ACTION" ,         "Provide a valid {0} home location" },

            { "INST-07072-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07072-CAUSE" ,          "The Oracle home location specified is an existing Oracle home" },
            { "INST-07072-ACTION" ,         "Provide an empty or nonexistent directory location" },

            { "INST-07073-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07073-CAUSE" ,          "The Oracle home location specified is not a valid {0} home location" },
            { "INST-07073-ACTION" ,         "Provide an empty or nonexistent directory location or a valid {0} home location" },

            { "INST-07096-ERR" ,            "Required component not found in Oracle home" },
            { "INST-07096-CAUSE" ,          "One or more of the required components required for the install options selected may be missing from the Oracle home" },
            { "INST-07096-ACTION" ,         "Specify a valid Oracle home with all required Components" },

            { "INST-07097-ERR" ,            "Error in validating component name" },
            { "INST-07097-CAUSE" ,          "Component name specified is not correct" },
            { "INST-07097-ACTION" ,         "Provide a valid component name" },

            { "INST-07098-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07098-CAUSE" ,          "Component {0} is not available in the Oracle home but selected for configuration." },
            { "INST-07098-ACTION" ,         "Deselect the above component for configuration" },

            { "INST-07099-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07099-CAUSE" ,          "Components {0} are not available in the Oracle home but selected for configuration." },
            { "INST-07099-ACTION" ,         "Deselect the above components for configuration" },

            { "INST-07124-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07124-CAUSE" ,          "Component {0} is not available in the Oracle home but selected for installation." },
            { "INST-07124-ACTION" ,         "Deselect the above component" },

            { "INST-07125-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07125-CAUSE" ,          "Components {0} are not available in the Oracle home but selected for installation." },
            { "INST-07125-ACTION" ,         "Deselect the above components" },

            { "INST-07290-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07290-CAUSE" ,          "Specified Middleware home already has a {0} home. Only one {0} home location can reside under a Middleware home." },
            { "INST-07290-ACTION" ,         "Provide a different Middleware home location" },

            { "INST-07291-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07291-CAUSE" ,          "Top Component name specified is null." },
            { "INST-07291-ACTION" ,         "Provide a valid component name" },

            { "INST-07292-ERR" ,            "Error in validating Middleware home location" },
            { "INST-07292-CAUSE" ,          "Middleware home location specified is not a valid location. Provide a valid Middleware home location" },
            { "INST-07292-ACTION" ,         "Provide a valid Middleware home location." },

            { "INST-07308-ERR" ,            "Oracle Universal Content Management is already installed and configured at location {0}" },
            { "INST-07308-CAUSE" ,          "Oracle Universal Content Management is already installed and configured at location {0}" },
            { "INST-07308-ACTION" ,         "Either select not to configure again or uninstall Oracle Universal Content Management and then try to reconfigure" },

            { "INST-07307-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07307-CAUSE" ,          "Oracle home location specified is not inside Middleware home location. Provide a valid location for Oracle home." },
            { "INST-07307-ACTION" ,         "" },

            { "INST-07414-ERR" ,            "Error in validating {0}" },
            { "INST-07414-CAUSE" ,          "Specified {0} is not valid" },
            { "INST-07414-ACTION" ,         "Provide a valid value {0}" },

            { "INST-07415-ERR" ,            "Error in validating Home Type" },
            { "INST-07415-CAUSE" ,          "Home Type Specified is not Correct" },
            { "INST-07415-ACTION" ,         "Provide a valid a valid Home Type" },

			{ "INST-07416-ERR",             "Error in validating {0}" },
            { "INST-07416-CAUSE",           "An unexpected error occurred while validating {0}" },
            { "INST-07416-ACTION",          "Provide a valid value" },

            { "INST-07417-ERR",             "Error in validating the {0}" },
            { "INST-07417-CAUSE",           "{0} has not been installed in the specified {1}. Provide a different Location" },
            { "INST-07417-ACTION",          "Provide a different {0}" },

            { "INST-07519-ERR" ,            "{0} found in Oracle home" },
            { "INST-07519-CAUSE" ,          "This Oracle home already contains a version of {0}." },
            { "INST-07519-ACTION" ,         "If you are updating an existing installation to the latest version, use the Install Software - Do Not Configure option on the Select Installation Type screen." },

            { "INST-07520-ERR" ,            "Error in validating {0} home location" },
            { "INST-07520-CAUSE" ,          "Enter a valid value for {0} home location" },
            { "INST-07520-ACTION" ,         "" },

            { "INST-07521-ERR" ,            "Error in validating {0} home location" },
            { "INST-07521-CAUSE" ,          "Specified {0} home location does not exist" },
            { "INST-07521-ACTION" ,         "Provide an exisiting {0} home location" },

            { "INST-07522-ERR" ,            "Error in validating {0} home location" },
            { "INST-07522-CAUSE" ,          "Specified {0} home location does not have read/write permissions" },
            { "INST-07522-ACTION" ,         "Provide read/write permissions for the {0} home location" },

            { "INST-07523-ERR" ,            "Error in validating {0} home location" },
            { "INST-07523-CAUSE" ,          "Specified {0} home location is either not valid or empty" },
            { "INST-07523-ACTION" ,         "Enter a valid {0} home location" },

            { "INST-07524-ERR" ,            "Error in validating {0} home location" },
            { "INST-07524-CAUSE" ,          "Specified {0} home location is not a valid location" },
            { "INST-07524-ACTION" ,         "Enter a valid {0} home location" },

            { "INST-07525-ERR" ,            "Error in validating {0} home location" },
            { "INST-07525-CAUSE" ,          "An unexpected error occurred during the validation of {0} home location" },
            { "INST-07525-ACTION" ,         "Check the values" },

            { "INST-07526-ERR" ,            "Error in validating {0} home location" },
            { "INST-07526-CAUSE" ,          "Specified {0} home location is not a valid location" },
            { "INST-07526-ACTION" ,         "Enter a valid {0} home location" },

            { "INST-07527-ERR" ,            "Error in validating Middleware home location" },
            { "INST-07527-CAUSE" ,          "Specified Oracle Middleware home location does not have appropriate version of WebLogic server" },
            { "INST-07527-ACTION" ,         "Provide a Oracle Middleware home location which contains WebLogic server with a supported version" },

            { "INST-07530-ERR" ,            "Patchset component found in Oracle home" },
            { "INST-07530-CAUSE" ,          "This Patchset has already been applied to the Oracle home" },
            { "INST-07530-ACTION" ,         "Specify an Oracle home where the patchset has not already been applied." },

            { "INST-07531-ERR" ,            "Error in validating contents of Oracle home" },
            { "INST-07531-CAUSE" ,          "The Oracle home provided does not contain {0}." },
            { "INST-07531-ACTION" ,         "In order to patch your existing version please provide an Oracle home that contains the product mentioned above. If you choose to continue, only the oracle_common directory and any components that both products have in common will be patched." },

            { "INST-07532-ERR" ,            "Error in validating contents of Oracle home" },
            { "INST-07532-CAUSE" ,          "The Oracle home provided does not contain {0}." },
            { "INST-07532-ACTION" ,         "In order to patch your existing version please provide an Oracle home that contains the product mentioned above. If you choose to continue, only the oracle_common directory and any components that both products have in common will be patched." },

            { "INST-07533-ERR" ,            "Error in validating Middleware home location" },
            { "INST-07533-CAUSE" ,          "Middleware home location specified is missing." },
            { "INST-07533-ACTION" ,         "Provide a valid Middleware home location" },

            { "INST-07534-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07534-CAUSE" ,          "Oracle home location specified is not inside Middleware home location. Provide a directory name only for Oracle home." },
            { "INST-07534-ACTION" ,         "Provide a different Oracle home location which is inside Middleware home." },

            { "INST-07536-ERR" ,            "Error in validating Oracle home location" },
            { "INST-07536-CAUSE" ,          "Middleware home location specified does not have the required Oracle homes installed in it. The Oracle homes for the following components are not installed: {0}." },
            { "INST-07536-ACTION" ,         "Provide a different Middleware home location or install the required Oracle Products and try the install again" },

            { "INST-07563-ERR" ,            "Oracle homes not found in Middleware home for the following components: {0}" },
            { "INST-07563-CAUSE" ,          "Middleware home location specified does not have the Oracle homes of the following components installed in it: {0}." },
            { "INST-07563-ACTION" ,         "Provide a different Middleware home location or install the Oracle Products of the above components" },

            { "INST-07539-ERR" ,            "{0} found in Oracle home" },
            { "INST-07539-CAUSE" ,          "This Oracle home already contains a version of {0} which cannot be updated by this installation" },
            { "INST-07539-ACTION" ,         "Specify either a new Oracle Home Directory or an Oracle Home which can be updated by this installer." },
    };
}
