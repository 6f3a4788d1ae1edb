package oracle.as.install.common.handlers.homeQueries;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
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
 This class is used to get the 
 components installed in the OracleHome.
 
 input: oracleHome
 
 Computed values: 
 
 Components, list of components installed in the OracleHome
 ComponentsWithVersion, list of components with their versions installed in the OracleHome
 */

public class GetComponentsInstalledInOracleHome implements BaseHandler {
  // ---------------------------------------------------------------------
  // Member Attributes
  // ---------------------------------------------------------------------
  private Logger logger = null;
  private String logResourceBundleName =
    "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";
  private File tmpInvPtrLoc = null;

  /**
   * Platform id and group are read once, when the class loads, and are shared by every handler
   * instance.
   */
  private static final int curPlatId = OiixPlatform.getCurrentPlatform();
  private static final int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
  private static String strPlatformGroup = null;

  static {
    // Groups -3 and -2 map to "WINDOWS" and -1 maps to "UNIX". Any other group leaves
    // strPlatformGroup null, and setInvLocation then fails, so executeHandler reports INST-07058
    // with status 3.
    switch (curPlatGroup) {
    case -3:
      strPlatformGroup = "WINDOWS";
      break;
    case -2:
      strPlatformGroup = "WINDOWS";
      break;
    case -1:
      strPlatformGroup = "UNIX";
      break;
    default:
      break;
    }
  }


  public GetComponentsInstalledInOracleHome() {
    super();
  }

  /**
   * This method provides a brief text description of the task performed by a handler.
   * @return String a string with the description of this handler.
   */
  public String getDescription() {
    return null;
  }

  /**
   * This method computes the components installed in the given Oracle Home.
   * @param in HandlerInput input to this handler.
   * @param factory HandlerOutputFactory used to construct the output of this handler.
   * @return HandlerOutput with the computed value(s).
   */
  public HandlerOutput executeHandler(HandlerInput in,
                                      HandlerOutputFactory factory) {
    // The output is created before the try so the catch block can still fill in an error and
    // return it.
    ComputationHandlerOutput c =
      HandlerOutputFactory.getOutputForComputationHandler();

    // The resource bundle is loaded first because the INST-07059 and INST-07058 lookups in
    // setHandlerOutputError and setHandlerOutputHeader depend on it.
    MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",
                             this.getClass().getClassLoader());

    try {

      /* Retrieving logger instance */
      logger = in.getLogger();
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName,
                                                                                  "LOG-ENTER-METHOD",
                                                                                  this.getClass().getClassLoader()),
                                                   new String[] { "executeHandler" }));

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName,
                                                                                  "LOG-FETCH-VALUE"),
                                                   new String[]{ "oracleHome" }));

      /* Fetching the Oracle Home */
      GenericDataItem oracleHomeProperty = null;
      String oracleHome = null;
      // If the "oracleHome" item is missing, oracleHome stays null and is rejected by the
      // validation below.
      oracleHomeProperty = in.get("oracleHome");
      if (oracleHomeProperty != null) {
        oracleHome = oracleHomeProperty.getValue();
        // The home path is traced only when the item is not marked secure.
        if (!oracleHomeProperty.isSecure())
          logger.log(ODLLevel.TRACE, "Oracle Home : " + oracleHome);
      }

      /* Validating Oracle Home Location */
      if ((oracleHome == null) || (oracleHome.trim().length() == 0)) {
        // A null or blank home returns status 3 before the inventory pointer property is changed,
        // so there is nothing to restore on this path.
        this.setHandlerOutputError(c, "INST-07059", null, null, null);
        this.setHandlerOutputHeader(c, "INST-07059", null, null, null, "Error in validating Oracle Home Location");
        c.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName,
                                                                                    "LOG-EXIT-METHOD"),
                                                     new String[] { "executeHandler" }));

        return c;
      } else {

        // The current pointer property is saved before setInvLocation overwrites it.
        // clearInvSettings later restores it, or clears the property if it was unset.
        originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
        Vector Components = new Vector(1);
        Vector ComponentsWithVersion = new Vector(1);

        //set inv location
        setInvLocation();
        try {
        // Session failures are only logged. The code then continues with whatever session and
        // inventory it has, and falls back to comps.xml when no component list is found.
        session =
            new OiicStandardInventorySession("", version);
          session.initSession(0);
        } catch (OiiiInventoryDoesNotExistException e) {
          logger.log(ODLLevel.WARNING, "Exception", e);
        } catch (OiitTargetLockNotAvailableException e) {
          logger.log(ODLLevel.WARNING, "Exception", e);
        } catch (IOException e) {
          logger.log(ODLLevel.WARNING, "Exception", e);
        } catch (Exception e) {
          logger.log(ODLLevel.WARNING, "Exception", e);
        }


        OiiiOracleHomeInfo homeInfo = null;
        Vector ComponentsInstalled = null;
        // Each link in the chain is null-checked so a session without an install area or inventory
        // leaves the inventory lookup skipped.
        if (session != null && session.getInstallAreaControl() != null && 
            session.getInstallAreaControl().getInstallInventory() != null)
          inv = session.getInstallAreaControl().getInstallInventory();

        if (inv != null) {
          // The home is matched by its location string as passed in, not by home name.
          homeInfo = inv.getHomeWithLocation(oracleHome);

          if (homeInfo != null) {
            ComponentsInstalled = inv.getAllCompsVect(homeInfo.getIndex());
          }
        }

        // The list is null when there is no inventory or the home is not registered in it. An
        // empty list from the inventory does not trigger the comps.xml fallback.
        if (ComponentsInstalled != null) {

          int size = ComponentsInstalled.size();


          for (int i = 0; i < size; i++) {
            try {
              // A failure on one entry, such as a bad cast or a missing version, is logged and
              // skipped, and the remaining entries are still read.
              OiiiInstallCompInvEntry invEntry =
                (OiiiInstallCompInvEntry)ComponentsInstalled.get(i);
              OiiiCompInstallID installId = invEntry.getCompInstallID();
              // Entries without an install ID are left out of both lists. Each versioned entry is
              // "name;version", e.g. name "abc" with version "1.0" gives "abc;1.0".
              if (installId != null) {
                Components.add(installId.getName());
                ComponentsWithVersion.add(installId.getName() + ";" +
                                          installId.getVersion().getVerString());
              }
            } catch (Exception e) {
              logger.log(ODLLevel.WARNING, "Exception", e);
            }
          }

        } else {

          // No inventory entry for the home; fall back to the home's own comps.xml
          try {
            // The path is <oracleHome>/inventory/ContentsXML/comps.xml. If the file is missing,
            // both lists stay empty and the handler still returns status 0.
            String fileLoc =
              oracleHome + File.separator + "inventory" + File.separator +
              "ContentsXML" + File.separator + "comps.xml";
            File file = new File(fileLoc);
            if (file != null && file.exists()) {
              parseCompsXML parseXML = null;
              parseXML = new parseCompsXML();
              parseXML.parse(fileLoc);
              Components = (Vector)parseXML.getData();
              ComponentsWithVersion = parseXML.getComponentsWithVersion();
            }
          } catch (ParseException e) {
            // Parse errors propagate to the outer catch, which reports INST-07058 with status 3.
            throw e;
          } catch (Exception e) {
            throw e;
          }

        }

        // This guarantees both computed values are non-null vectors, possibly empty.
        if (Components == null) {
          Components = new Vector(1);
        }
        if (ComponentsWithVersion == null) {
          ComponentsWithVersion = new Vector(1);
        }
        c.addSingleComputedValue("Components", Components);
        c.addSingleComputedValue("ComponentsWithVersion",
                                 ComponentsWithVersion);
        // The pointer property is restored before success is reported. The catch block restores it
        // as well, so both exits leave the property as it was found.
        clearInvSettings(originalInvLoc);

        c.setStatus(0);

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName,
                                                                                    "LOG-OUTPUT-OBTAINED"),
                                                     new String[] { "Components",
                                                                    Components.toString() }));

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName,
                                                                                    "LOG-OUTPUT-OBTAINED"),
                                                     new String[] { "ComponentsWithVersion",
                                                                    ComponentsWithVersion.toString() }));


        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName,
                                                                                    "LOG-EXIT-METHOD"),
                                                     new String[] { "executeHandler" }));

        return c;
      }

    } catch (Exception e) {

      // The logger is null only if the input or its logger could not be obtained. In that case a
      // console logger named "Exception" is set up so the failure is still reported.
      if (logger != null) {
        logger.log(ODLLevel.SEVERE, "Exception", e);
      } else {
        logger = Logger.getLogger("Exception");
        if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (in == null)
          logger.info("HandlerInput is null");
        logger.log(ODLLevel.SEVERE, "Exception", e);
      }

      // Every unexpected failure, including comps.xml parse errors and setInvLocation errors, ends
      // with INST-07058 and status 3.
      this.setHandlerOutputError(c, "INST-07058", null, null, null);
      this.setHandlerOutputHeader(c, "INST-07058", null, null, null, "Error in validating Oracle Home Location");
      c.setStatus(3);

      // Restores the pointer property even when setInvLocation failed part way through.
      clearInvSettings(originalInvLoc);

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(this.logResourceBundleName,
                                                                                  "LOG-EXIT-METHOD"),
                                                   new String[] { "executeHandler" }));
      return c;

    }
  }

  /**This method sets the environment required to view the inventory
   * @exception throws Exception if any error while setting up the inventory location.
   */
  public void setInvLocation() throws Exception {
    // On Windows the pointer property is set to an Oracle directory under Program Files. On Unix
    // it is set to a temporary file that contains "inventory_loc=<inventory path>".
    logger.info("Setting up Inventory details");
    logger.info("InventoryManager.getInstance().getInventoryLocation() :" +
                InventoryManager.getInstance().getInventoryLocation());
    try {
      String osGroupName = strPlatformGroup;

      // Depends on strPlatformGroup being non-null. The resulting exception is wrapped and
      // rethrown below.
      if (osGroupName.equalsIgnoreCase("Windows")) {
        String programFiles = System.getenv("ProgramFiles");
        logger.info("Program Files Location :" + programFiles);
        // Fallback order is ProgramFiles, then SYSTEMDRIVE plus "Program Files", then the literal
        // C: path.
        if (programFiles != null) {
          System.setProperty("oracle.installer.invPtrLoc",
                             programFiles + File.separator + "Oracle");
        } else {
          String systemDrive = System.getenv("SYSTEMDRIVE");
          if (systemDrive != null) {
            System.setProperty("oracle.installer.invPtrLoc",
                               systemDrive + File.separator + "Program Files" +
                               File.separator + "Oracle");
          } else {
            System.setProperty("oracle.installer.invPtrLoc",
                               "C:\\Program Files\\Oracle");
          }
        }
      } else if (osGroupName.equalsIgnoreCase("Unix")) {
        //get InventoryLoc from InstaLLEngine.
        String invPtrLoc =
          InventoryManager.getInstance().getInventoryLocation();
        logger.info("inv prt loc from engine: " + invPtrLoc);
        // If the engine has no inventory location, <user.home>/oraInventory is used.
        if (invPtrLoc == null) {
          invPtrLoc =
              System.getProperty("user.home") + File.separator + "oraInventory";
        }
        String tempdir = System.getProperty("java.io.tmpdir");
        // The file name ends in the current time in milliseconds, e.g.
        // <tmpdir>/tmpInvPtrLoc<millis>, so separate runs get separate files.
        tempdir =
            tempdir + File.separator + "tmpInvPtrLoc" + System.currentTimeMillis();
        tmpInvPtrLoc = new File(tempdir);
        try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpInvPtrLoc))) {
          out.write("inventory_loc=" + invPtrLoc);
          // The file is flushed and closed before the property points at it. If the write fails,
          // the property is left unchanged and the failure is only logged.
          out.close();
          System.setProperty("oracle.installer.invPtrLoc", tempdir);
        } catch (IOException e) {
          logger.log(ODLLevel.WARNING, "Exception", e);
        }
        logger.info("tempdir:" + tempdir);
      }
    } catch (Exception e) {
      Exception ex = null;
      ex = new Exception(e);
      throw ex;
    }


  }
  // ---------------------------------------------------------------------
  // String Message methods
  // ---------------------------------------------------------------------

  /**
   * This method sets up the HandlerOutput for error, using values from the Message object.
   * @param v HandlerOutput
   * @param errID String errId for message lookup
   * @param txtParams String[] parameters for main message text
   * @param causeParams String[][] parameters for cause clauses
   * @param actionParams String[][] parameters & indexes for action clauses
   */
  private void setHandlerOutputError(HandlerOutput v, String errID,
                                     String[] txtParams,
                                     String[][] causeParams,
                                     String[][] actionParams) {

    // Only the first cause and the first action of the message are used. If the lookup fails, it
    // is logged and no error is added, but the caller still sets status 3.
    Message msg;
    HandlerError err;

    try {
      /* First get the Message object from the MessageUtil, then create our error */
      msg =
MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

      err = new HandlerError();
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      v.addError(err);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  /** WARNING - This method is used for setting the return message for HandlerOutput.
   * The only place it should be used is if the environment is not fully initialized and
   * when initializing it would be very complex and would not provide benefit.
   * @param v HandlerOutput
   * @param errID String errID for message lookup
   * @param txtParams String[] parameters for main message text
   * @param causeParams String[][] parameters for cause clauses
   * @param actionParams String[][] parameters & indexes for action clauses
   * @param defaultMsg String default string to set the message to, if message could not be looked up
   */
  private void setHandlerOutputHeader(HandlerOutput v, String errID,
                                      String[] txtParams,
                                      String[][] causeParams,
                                      String[][] actionParams,
                                      String defaultMsg) {

    // defaultMsg is used only when the message lookup throws.
    try {
      Message msg =
        MessageUtil.getMessage(errID, txtParams,
                                                   causeParams, actionParams);
      v.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      v.setMessage(defaultMsg);
    }
  }

  /**This method restores the inventory pointer setting changed to open the inventory
     * @param originalInvLoc the inventory pointer location to restore, or null to clear it
     */
    public void clearInvSettings(String originalInvLoc) {
      // Order of steps: restore the property, delete the temporary pointer file, end the current
      // session, then open a new session under the restored pointer, refresh inv from it, and end
      // that session too.
      logger.info("Clearing inventory details");
      try {
        if (originalInvLoc != null) {
          System.setProperty("oracle.installer.invPtrLoc", originalInvLoc);
        } else {
          System.clearProperty("oracle.installer.invPtrLoc");
        }

          try {
              if (this.tmpInvPtrLoc != null) {
                  // The delete result is ignored, and tmpInvPtrLoc keeps its value, so a later
                  // call tries the delete again.
                  this.tmpInvPtrLoc.delete();
              }
          }
          catch(Exception e) {

          }
        closeInventorySession();

        session =
            new OiicStandardInventorySession("", version);
        // Checked initialisation failures are ignored here. If the session then has no install
        // area, the outer catch just ends the session.
        try {
          session.initSession(0);
        } catch (OiiiInventoryDoesNotExistException e) {
        } catch (OiitTargetLockNotAvailableException e) {
        } catch (IOException e) {
        }
        inv = session.getInstallAreaControl().getInstallInventory();
        closeInventorySession();

      } catch (Exception e) {
        closeInventorySession();
      }

    }

    /**This method closes the inventory session
     */
    public void closeInventorySession() {

      try {
        // A null or already-ended session throws here, and the exception is only printed to
        // standard error.
        session.endSession();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }


    private String version = "";
    private OiiiInstallInventory inv = null;
    private OiicStandardInventorySession session = null;
    private String originalInvLoc = null;

    /**
     * SAX handler that collects the NAME and VER attributes of every COMP element in comps.xml, in
     * document order.
     */
    private class parseCompsXML extends EngineSAXParserHelper {

      private Vector Components = null;
      private Vector ComponentsWithVersion = null;


      public parseCompsXML() throws Exception {
        this.Components = new Vector(1);
        this.ComponentsWithVersion = new Vector(1);
      }


      public void parse(String configFile) throws ParseException {

        InputStream is = null;
        try {

          logger.info(ODLLevel.TRACE + "Begin parsing: " + configFile);

          // Add ourselves to the parser to handle the events
          reader.setContentHandler(this);

          /* Try and get the file, don't know whether it is there or not */
          is = new FileInputStream(configFile);

          // available() is called only to confirm the stream can be read. A failure is turned into
          // a FileNotFoundException, which the outer catch wraps as a ParseException.
          try {
            /* Don't need to get what is in the stream, only want to see whether it exists... */
            is.available();
          }

          /* Couldn't read the file.  Log it and throw to indicate the error */
          catch (Exception ex) {
            logger.log(ODLLevel.SEVERE, "INST-2003",
                             new Object[] { configFile });
            FileNotFoundException f = new FileNotFoundException(configFile);
            logger.throwing(this.getClass().getName(), "parse", f);
            throw f;
          }

          // Parse the specified resource
          reader.parse(new InputSource(is));

          logger.log(ODLLevel.TRACE, "Finished parsing: " + configFile);
        } catch (Exception x) {
          throw new ParseException(x);
        } finally {
          // The stream is always closed. Errors from close are ignored.
          try { if (is != null) is.close(); } catch (Exception e) { }
        }
      }

      /**
       * Receive notification of the start of an element during a parse of the
       * comps.xml file.
       *
       * @param uri         -
       * @param localName   -
       * @param qName       - Name of the element starting
       * @param attrs       - Attributes (if any) specified for the element that just started
       */
      public void startElement(String uri, String localName, String qName,
                               Attributes attrs) {

        /* If a COMP element, record the component name and version */
        if ("COMP".equalsIgnoreCase(localName)) {
          // A missing attribute yields null. A COMP element without VER is recorded as "name;null"
          // and still adds its name to the list.
          ComponentsWithVersion.add(attrs.getValue("NAME") + ";" +
                                    attrs.getValue("VER"));
          Components.add(attrs.getValue("NAME"));
        }

      }


      /**
       * Receive notification of the end of an element during a parse of the
       * comps.xml file.
       *
       * @param uri         -
       * @param localName   -
       * @param qName       - Name of the element just ended
       */
      public void endElement(String uri, String localName, String qName) {

      }

      /**
       * Get the names of the components found in the parsed file
       */

      public Object getData() {
        // Returns the collected vector itself, not a copy.
        return this.Components;
      }

      public Vector getComponentsWithVersion() {
        return this.ComponentsWithVersion;
      }
    }
    public void addListener( HandlerProgressListener handlerProgressListener ) {
    }
    
    public void removeListener( HandlerProgressListener handlerProgressListener ) {
    }
}
