/*
 * Checks whether a named component, with an optional version, is recorded as installed in a given
 * Oracle home, first through an installer inventory session and then by reading the home's
 * comps.xml file. executeHandler reads its input items, saves the inventory pointer system
 * property, points it at a location chosen by setInvLocation, opens a session and scans the home's
 * components. A match adds an error and a header message and returns status 3 with
 * isComponentPresent "true"; otherwise the result is status 0 with "false". The logger, session,
 * inv, originalInvLoc and tmpInvPtrLoc fields carry per-run state from executeHandler into
 * clearInvSettings, which the finally block calls on every exit.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.install.util.InventoryManager;
import oracle.as.install.engine.modules.install.util.OracleHomeTypeUtil;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

/**
 * Install-engine handler driven through executeHandler; addListener and removeListener are empty,
 * so no progress events are ever sent.
 */
public class EnsureComponentNotInstalledInOracleHome implements BaseHandler {
	
	
	/**
	 * Set from the HandlerInput at the start of each executeHandler call; the helper methods and
	 * clearInvSettings log through it, so they depend on that assignment.
	 */
	private Logger logger = null;
	/**
	 * The Resource Bundle for the log messages *
	 */
	private String logResourceBundleName = null;

	/**
	 * Inventory reached through the session; executeHandler reads components from it, and
	 * clearInvSettings reloads it once the pointer has been restored.
	 */
	private OiiiInstallInventory inv = null;
	private OiicStandardInventorySession session = null;
	/**
	 * Value of oracle.installer.invPtrLoc before this run changes it; null means the property was
	 * unset, and cleanup then clears it instead of restoring it.
	 */
	private String originalInvLoc = null;
	/**
	 * Temporary pointer file written only for the Unix group; clearInvSettings deletes it.
	 */
	private File tmpInvPtrLoc = null;
	/**
	 * Passed unchanged to both session constructors; nothing shown reassigns it.
	 */
	private String version = "";
	/**
	 * Platform id and group are computed once at class load and feed the static block below.
	 */
	private static final int curPlatId = OiixPlatform.getCurrentPlatform();
	private static final int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
	private static String strPlatformGroup = null;
	
	static {
		
		// Map the platform group code to its family name
		switch (curPlatGroup)
		{
		// Group code -1 maps to UNIX, and -2 and -3 map to WINDOWS; any other code leaves
		// strPlatformGroup null.
		case -1:
			strPlatformGroup = "UNIX";
			break;
		case -3:
		case -2:
			strPlatformGroup = "WINDOWS";
			break;
		}
		
	}
	
    /**
     * The bundle name set here supplies the LOG-EXIT-METHOD text logged when executeHandler
     * finishes.
     */
    public EnsureComponentNotInstalledInOracleHome(){
		super();
		logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";
    }


	public String getDescription() {
		return "Checks if a particular Component is NOT installed in Oracle Home";
	}

	public HandlerOutput executeHandler(HandlerInput in,
			HandlerOutputFactory factory) {
		ComputationHandlerOutput output = HandlerOutputFactory
				.getOutputForComputationHandler();

		// Loads the message bundle on each call, before any lookup, so that MessageUtil.getMessage
		// in the two output helpers can resolve the error IDs.
		MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle", this.getClass().getClassLoader());
		
		String oracleHome = null;
		String componentName = null;
		String componentNameVersion = null;
		String productName = null;
		String versionString = "";
		boolean b_regularInstall = false;

		try {
			logger = in.getLogger();

			GenericDataItem oracleHomeProperty = null;
			// Every input item is optional: an absent item leaves its local null, and values of
			// items marked secure are never logged.
			oracleHomeProperty = in.get("oracleHome");
			if (oracleHomeProperty != null) {
				logger.log(ODLLevel.TRACE,"Getting Oracle Home Property Value");
				oracleHome = oracleHomeProperty.getValue();
				if( ! oracleHomeProperty.isSecure() ) logger.log(ODLLevel.TRACE,"Oracle Home obtained " + oracleHome);
			}

			GenericDataItem componentNameProperty = null;
			componentNameProperty = in.get("componentName");
			if (componentNameProperty != null) {
				componentNameVersion = componentNameProperty.getValue();
				if( ! componentNameProperty.isSecure() ) {
					logger.log(ODLLevel.TRACE,"Component Name and Version obtained " + componentNameVersion);
					System.out.println("Component Name and Version obtained"+ componentNameVersion);
				}
			}

			GenericDataItem productNameProperty = null;
			productNameProperty = in.get("productName");
			if (productNameProperty != null) {
				productName = productNameProperty.getValue();
				if( ! productNameProperty.isSecure() ) {
					logger.log(ODLLevel.TRACE,"Product Name obtained " + productName);
					System.out.println("Product Name obtained"+ productName);
				}
			}

			GenericDataItem regularInstallProperty = null;
			regularInstallProperty = in.get("notAPatchSet");
			if (regularInstallProperty != null) {
				// parseBoolean gives true only for "true" in any letter case, so an absent item or
				// any other text counts as a patch set and selects the INST-07530 message.
				b_regularInstall = Boolean.parseBoolean(regularInstallProperty.getValue());
				if( ! regularInstallProperty.isSecure() ) {
					logger.log(ODLLevel.TRACE,"regular install is " + b_regularInstall);
					System.out.println("regular install is "+ b_regularInstall);
				}
			}

			// A blank home or component ends the run with status 0 and no isComponentPresent
			// value; the finally block still runs for these early returns.
			if (oracleHome == null || oracleHome.trim().length() == 0) {
				logger.log(ODLLevel.TRACE,"Oracle Home Invalid");
				output.setStatus(0);
				return output;
			} // if end

			if (componentNameVersion == null || componentNameVersion.trim().length() == 0) {
				logger.log(ODLLevel.TRACE,"Component Name Version Invalid");
				output.setStatus(0);
				return output;
			} // if end

			if (componentNameVersion.indexOf(":") > 0) {
				String []nameVersionStringArr = componentNameVersion.split(":");
				if (nameVersionStringArr == null || nameVersionStringArr.length < 2) {
					logger.log(ODLLevel.INFO, "Unable to find version in " + componentNameVersion);
					output.setStatus(0);
					return output;
					
				}
				versionString = nameVersionStringArr[1];
				componentName = nameVersionStringArr[0];
			}
			else {
				logger.log(ODLLevel.INFO, "No version provided in " + componentNameVersion);
				componentName = componentNameVersion;
				// A null version makes both scans below match on the component name alone.
				versionString = null;
			}


			// Read before setInvLocation overwrites the property, so that clearInvSettings can put
			// it back.
			originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
			logger.log(ODLLevel.TRACE,"Original Inv Location " + originalInvLoc + "Now resetting");
			setInvLocation();

			// Any failure while opening the session is swallowed; the null checks below decide
			// whether an inventory can be used, and the comps.xml scan runs either way.
			try {
				session = new OiicStandardInventorySession("", version);
				session.initSession(0);
			} catch (OiiiInventoryDoesNotExistException e1) {
				// Inventory may not exist; ignored
			} catch (OiitTargetLockNotAvailableException e1) {
				// Inventory lock not available; ignored
			} catch (IOException e1) {
				// Ignored
			} catch (Exception e1) {
				// Ignored
			} // try-catch

			OiiiOracleHomeInfo homeInfo = null;
			Vector ComponentsInstalled = null;
			if (session != null && session.getInstallAreaControl() != null
					&& session.getInstallAreaControl().getInstallInventory() != null) {
				inv = session.getInstallAreaControl().getInstallInventory();
			}
			if (inv != null) {
				// A location the inventory does not know returns null, so the inventory scan is
				// skipped and only the file scan remains.
				homeInfo = inv.getHomeWithLocation(oracleHome);
				if (homeInfo != null) {
					ComponentsInstalled = inv.getAllCompsVect(homeInfo.getIndex());
				}
			}
			if (ComponentsInstalled != null) {
				logger.info("ComponentsInstalled is not null");
				logger.log(ODLLevel.TRACE,"Found Components in Oiii oracleHome");
				int size = ComponentsInstalled.size();
				// Each entry is checked inside its own try, so an entry that throws is logged and
				// skipped rather than ending the loop.
				for (int i = 0; i < size; i++) {
					try {
						OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry) ComponentsInstalled.get(i);
						OiiiCompInstallID installId = invEntry.getCompInstallID();

						// Names must be equal exactly, letter case included. When a version was
						// given, the entry's version string must also be equal: with input
						// "x:2.0", an entry named x at version 1.0 is passed over.
						if (installId != null && installId.getName().equals(componentName)) {
							boolean found = true;
							if( versionString != null ) {
								logger.info("versionString not null");
								logger.log(ODLLevel.TRACE,"Checking component version");
								if( installId.getVersion().getVerString().equals(versionString) ) logger.log(ODLLevel.TRACE,"Found Component with version " + versionString);
								else {
									logger.log(ODLLevel.TRACE,"Found Component with incorrect version ");
									found = false;
								}
							}
							
							if( found ) {
								output.addSingleComputedValue("isComponentPresent", "true");
	
								// A regular install reports INST-07539 naming the component, with
								// productName replacing the top component's external name when it
								// is given; otherwise INST-07530 is reported with no parameters.
								if( b_regularInstall ) {
									String componentExternalName = OracleHomeTypeUtil.getTopComponentExternalName(componentName);
									if( productName != null ) componentExternalName = productName;
	
									// The one-element array fills the message text placeholder,
									// and the same one-row array serves as both the cause and the
									// action parameters.
									String arguments1[] = new String[1];
									arguments1[0] = componentExternalName;
									String [][] params1 = new String[1][1];
									params1[0] = new String[] { componentExternalName };
	
									setHandlerOutputError(output, "INST-07539", arguments1, params1, params1);
									setHandlerOutputHeader(output, "INST-07539", arguments1, params1, params1, "Error found forbidden component");
	
								}
								else {
									setHandlerOutputError(output, "INST-07530", null , (String [][])null, (String [][])null);
									setHandlerOutputHeader(output, "INST-07530", null , (String [][])null, (String [][])null, "Error when determining whether patchset can be installed");
								}
	
								// The first match returns at once with status 3; the finally block
								// still restores the inventory settings.
								output.setStatus(3);
								return output;
							}
						}
					} catch (Exception e) {
						logger.log(ODLLevel.TRACE,"Exception dd " + e);
						e.printStackTrace();
					}
				}
			}
			// Reached when the inventory could not be read or held no match, so a component
			// recorded only in comps.xml is still found.
			try {

				logger.info("Try parsing comps.xml");

				logger.log(ODLLevel.TRACE,"Try parsing comps.xml");

				// Example: a home of /u01/home gives /u01/home/inventory/ContentsXML/comps.xml.
				String fileLoc = oracleHome + File.separator
						+ "inventory" + File.separator + "ContentsXML"
						+ File.separator + "comps.xml";

				File file = new File(fileLoc);
				if (file != null) {
					// A missing file skips the scan and leads to the not-found result below.
					if (file.exists()) {

						parseCompsXML parseXML = null;
						parseXML = new parseCompsXML();
						parseXML.parse(fileLoc);
						Vector ComponentsWithVersion = parseXML
								.getComponentsWithVersion();

						logger.log(ODLLevel.TRACE,"Trying getComponentsWithVersion");

						if (ComponentsWithVersion != null) {
							logger.log(ODLLevel.TRACE,"ComponentsWithVersion found components ");
							String str = null;
							String strToCompare = null;
							String[] nameVersionStringArr = null;

							Iterator iter = ComponentsWithVersion.iterator();
							while (iter.hasNext()) {
								str = (String) iter.next();
								logger.log(ODLLevel.TRACE,"Entry "+str);

								// With a version, each "NAME:VER" entry is compared whole against
								// "name:version".
								if( versionString != null ) {
									strToCompare = componentName + ":" + versionString;
									logger.log(ODLLevel.TRACE,"COMPARE with "+strToCompare);
								}
								else {
									logger.info("Null version. Strip version");
									logger.log(ODLLevel.TRACE,"Null version check component.");
									nameVersionStringArr = str.split(":");
									strToCompare = componentName;
									str = nameVersionStringArr[0];
									logger.log(ODLLevel.TRACE,"COMPARE with "+strToCompare);
								}
									

								// This match branch builds the same messages, value and status as
								// the inventory match above.
								if (str.equals(strToCompare)) {
									logger.log(ODLLevel.TRACE,"Found Component ");
									if( b_regularInstall ) {
										String componentExternalName = OracleHomeTypeUtil.getTopComponentExternalName(componentName);
										if( productName != null ) componentExternalName = productName;

										String arguments1[] = new String[1];
										arguments1[0] = componentExternalName;
										String [][] params1 = new String[1][1];
										params1[0] = new String[] { componentExternalName };

										setHandlerOutputError(output, "INST-07539", arguments1, params1, params1);
										setHandlerOutputHeader(output, "INST-07539", arguments1, params1, params1, "Error found forbidden component");
									}
									else {
										setHandlerOutputError(output, "INST-07530", null , (String [][])null, (String [][])null);
										setHandlerOutputHeader(output, "INST-07530", null , (String [][])null, (String [][])null, "Error when determining whether patchset can be installed");
									}

									output.addSingleComputedValue(
											"isComponentPresent", "true");
									output
											.setStatus(3);
									return output;
								} // if end
							} // while end

						}// if end
						else {
							logger.info(ODLLevel.TRACE + "ComponentsWithVersion is NULL");
							output.setStatus(0);
							return output;
						}

					} // if end
				} // if end

			} catch (ParseException e) {
				// Parse errors and other failures in the file scan are only logged, and control
				// falls through to the not-found result.
				logger.log(ODLLevel.TRACE,"Parse Exception" + e);
			} catch (Exception e) {
				logger.log(ODLLevel.TRACE,"Exception " + e);
			}

		} catch (Exception e) {
			// This catch handles failures outside the inner handlers, such as a null HandlerInput
			// or an exception from setInvLocation, and answers "false" with status 0.
			if (logger != null) {
				logger.log(ODLLevel.SEVERE, "Exception", e);
			} else {
				// When no logger was obtained from the input, a console logger is built instead; a
				// handler is added only if none is present, so repeated failures do not print
				// twice.
				logger = Logger.getLogger("Exception");
				if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
				logger.setUseParentHandlers(false);
				if( in == null ) logger.info("HandlerInput is null");
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
			output.addSingleComputedValue("isComponentPresent", "false");
			output.setStatus(0);
			logger.info(GenericResourceUtil.replaceString(
					GenericResourceUtil.getMessage(logResourceBundleName,
							"LOG-EXIT-METHOD"),
					new String[] { "executeHandler" }));
			return output;
		} finally {
			// Runs on every return path, including the early ones, restoring the pointer property
			// and removing the temporary file.
			clearInvSettings(originalInvLoc);
		} // try-catch end

		// Reached only when neither scan found a match.
		logger.log(ODLLevel.TRACE,"Did not Find Component");
		output.addSingleComputedValue("isComponentPresent", "false");
		output.setStatus(0);

		logger.info(GenericResourceUtil.replaceString(
				GenericResourceUtil.getMessage(logResourceBundleName,
						"LOG-EXIT-METHOD"),
				new String[] { "executeHandler" }));

		return output;

	} // public HandlerOutput executeHandler() end

	/**
	 * Restores the pointer property, deletes the temporary file, ends the run's session, then
	 * opens a fresh session under the restored pointer to reload inv before ending that one as
	 * well. Any exception ends the session and is otherwise ignored.
	 */
	public void clearInvSettings(String originalInvLoc) {
		logger.info("Clearing inventory details");
		try {
			// Restore the original inventory pointer location
			if (originalInvLoc != null)
				System
						.setProperty("oracle.installer.invPtrLoc",
								originalInvLoc);
			else
				System.clearProperty("oracle.installer.invPtrLoc");

			try {
				// The result of delete is not checked, so a file that cannot be removed stays
				// behind silently.
				if (tmpInvPtrLoc != null)
					tmpInvPtrLoc.delete();
				// Failure to delete the temporary pointer file is ignored
			} catch (Exception e) {
			}
			closeInventorySession();

			session = new OiicStandardInventorySession("", version);
			try {
				session.initSession(0);
			} catch (OiiiInventoryDoesNotExistException e1) {
				// Inventory may not exist; ignored
			} catch (OiitTargetLockNotAvailableException e1) {
				// Inventory lock not available; ignored
			} catch (IOException e1) {
				// Ignored
			}// try-catch

			inv = session.getInstallAreaControl().getInstallInventory();
			closeInventorySession();
		} // try-catch end
		// Errors are ignored
		catch (Exception e) {
			closeInventorySession();
		} // try-catch end
	} // public void clearInvSettings() end

	/**
	 * Failures while ending the session are printed and ignored, so cleanup always carries on.
	 */
	public void closeInventorySession() {
		try {
			session.endSession();
		} catch (Exception e) {
			// Something went wrong
			e.printStackTrace();
		}
	} // public void closeInventorySession() end

	/**
	 * Sets the Inv Location Property
	 * @exception  Exception  General Exception
	 */
	public void setInvLocation() throws Exception {
		// On Windows the pointer becomes ProgramFiles\Oracle, falling back to SYSTEMDRIVE\Program
		// Files\Oracle and then to a fixed C: path. On Unix a temporary file holding one
		// "inventory_loc=<dir>" line is written, and the property is pointed at that file.
		try
		{
			String osGroupName = strPlatformGroup;

			if (osGroupName.equalsIgnoreCase("Windows")) {

				String programFiles = System.getenv("ProgramFiles");
				if (programFiles != null) {

					System.setProperty("oracle.installer.invPtrLoc",
							programFiles + File.separator + "Oracle");

				} else {
					String systemDrive = System.getenv("SYSTEMDRIVE");
					if (systemDrive != null) {
						System.setProperty("oracle.installer.invPtrLoc",
								systemDrive + File.separator + "Program Files"
										+ File.separator + "Oracle");
					} else {
						System.setProperty("oracle.installer.invPtrLoc",
								"C:\\Program Files\\Oracle");
					}
				}
			} else if (osGroupName.equalsIgnoreCase("Unix")) {
				// Uses the location known to InventoryManager, or else oraInventory under the
				// user's home directory.
				String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();
				if (invPtrLoc == null) {
					invPtrLoc = System.getProperty("user.home")
							+ File.separator + "oraInventory";
				}
				String tempdir = System.getProperty("java.io.tmpdir");
				// The current time in milliseconds is appended to keep the file name distinct from
				// run to run, for example tmpInvPtrLoc followed by those digits in java.io.tmpdir.
				tempdir = tempdir + File.separator + "tmpInvPtrLoc" + System.currentTimeMillis();
				tmpInvPtrLoc = new File(tempdir);
				try (BufferedWriter out = new BufferedWriter(new FileWriter(
							tmpInvPtrLoc))) { // Create file
					out.write("inventory_loc=" + invPtrLoc);
					// Close the output stream
					out.close();
					System.setProperty("oracle.installer.invPtrLoc", tempdir);
				} catch (IOException e) {// Catch exception if any
					// If the write fails, the property is left unchanged, so the session opens
					// with the pointer that was already set.
					logger.log(ODLLevel.WARNING, "Exception", e);
				}
			}
		}
		catch (Exception e) {
			// Any failure is wrapped and rethrown, to be handled by executeHandler's outer catch.
			throw new Exception(e);
		} // catch end
	} // public void setInvLocation() end

	/**
	 * Sets the HandlerOutput with error
	 * 
	 * @param output
	 *            -HandlerOutput that will be used by the Engine
	 * @param errID
	 *            - Error Code
	 * @param txtParams
	 *            - Error message parameter
	 * @param causeParams
	 *            - Error cause Parameter
	 * @param actionParams
	 *            - Error Action Parameter
	 */
	private void setHandlerOutputError(HandlerOutput output, String errID,
			String[] txtParams, String[][] causeParams, String[][] actionParams) {
		// Only the first cause and the first action of the message are used: the error reads "ID:
		// cause" and the action serves as the fix. Any failure, such as an ID missing from the
		// bundle, is printed, and no error is added.
		try {
			logger.log(ODLLevel.TRACE,"Entered into the Set Handler OUtput Errot");
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams,
					actionParams);
			logger.log(ODLLevel.TRACE,"Got the message");
			HandlerError err = new HandlerError();
			logger.log(ODLLevel.TRACE,"msg.getCause=" + msg.getMesgCause()[0]);
			logger.log(ODLLevel.TRACE,"msg.getCause=" + msg.getMesgAction()[0]);
			err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg
					.getMesgAction()[0]);
			err.setErrorCode(errID);
			logger.log(ODLLevel.TRACE,"added error message and fix");
			output.addError(err);
			logger.log(ODLLevel.TRACE,"added error to the Handler output");
			logger.log(ODLLevel.TRACE,"Error =" + msg.getMesgText());
			logger.log(ODLLevel.TRACE,"Cause =" + msg.getMesgCause()[0]);
			logger.log(ODLLevel.TRACE,"Action =" + msg.getMesgAction()[0]);
		} catch (Exception e) {
			System.out.println("Resource Loading exception setHandlerOUtputError" + e);
		}
	} // private void setHandlerOutputError(HandlerOutput output, String errID,
	// String[] txtParams, String[][] causeParams, String[][] actionParams)
	// end

	/**
	 * This method used to add the message to the Handler Output.
	 */
	private void setHandlerOutputHeader(HandlerOutput output, String errID,
			String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg) {
		// Uses the bundle's message text as the output message, falling back to defaultMsg when
		// the lookup fails.
		try {
			Message msg =  MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
			output.setMessage(msg.getMesgText());
		} catch (Exception e) {
			logger.log(ODLLevel.TRACE,"Resource Loading exception setHandlerOutputHeader" + e);
			output.setMessage(defaultMsg);
		}
	} // private void setHandlerOutputHeader() end

	public void addListener(HandlerProgressListener listener) {  }
	public void removeListener(HandlerProgressListener listener) {  }

	/**
	 * SAX helper over the inherited reader that records each COMP and PATCHSET element while a
	 * comps.xml file is parsed.
	 */
	private class parseCompsXML extends EngineSAXParserHelper {

		private Vector Components = null;
		private Vector ComponentsWithVersion = null;

		public parseCompsXML() throws Exception {
			Components = new Vector(1);
			ComponentsWithVersion = new Vector(1);
		}

		public void parse(String configFile) throws ParseException {
			InputStream inputStream = null;
			try {
				// Registers this object as the content handler so that the parser calls
				// startElement below.
				reader.setContentHandler(this);
				try {
					// Do not resolve external entities
					reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception e) {
					// Parser does not support these features
				}
				inputStream = new FileInputStream(configFile);

				try {
					// A failing available() probe is turned into FileNotFoundException, which the
					// outer catch then wraps as ParseException.
					inputStream.available();
				} catch (Exception e) {
					FileNotFoundException notFound = new FileNotFoundException(
							configFile);
					throw notFound;
				}
				reader.parse(new InputSource(inputStream));

			} catch (Exception x) {
				// Every failure reaches the caller as ParseException, and the finally block always
				// closes the stream.
				throw new ParseException(x);
			} finally {
				try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
			}
		}

	    public void startElement(String uri, String localName, String qName, Attributes attrs)
	    {
	        // Element names are matched by local name in any letter case. Example: COMP with
	        // NAME="a" and VER="1.0" adds "a:1.0", and a missing attribute appears as the text
	        // "null".
	        if (("COMP").equalsIgnoreCase(localName)) {
                ComponentsWithVersion.add(attrs.getValue("NAME") + ":" + attrs.getValue("VER"));
                Components.add(attrs.getValue("NAME"));
                }
	    	
	        if (("PATCHSET").equalsIgnoreCase(localName)) {
                ComponentsWithVersion.add(attrs.getValue("NAME") + ":" + attrs.getValue("VER"));
                Components.add(attrs.getValue("NAME"));
                }
	    }

		public void endElement(String uri, String localName, String qName) {
		}

		/**
		 * Returns the name-only list; executeHandler uses the name-and-version list instead.
		 */
		public Object getData() {
			return Components;
		}

		public Vector getComponentsWithVersion() {
			return ComponentsWithVersion;
		}

	}

} // public class EnsureComponentNotInstalledInOracleHome end
