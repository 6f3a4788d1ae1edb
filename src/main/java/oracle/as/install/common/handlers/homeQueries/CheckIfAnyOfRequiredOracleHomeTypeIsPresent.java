/*
 * Validation handler for an installer step that decides whether an Oracle home location is
 * acceptable, given the components already installed under a middleware home. executeHandler reads
 * its settings from HandlerInput and fails with a message-coded error when the Oracle home or
 * middleware home is blank. It passes at once when the Oracle home directory already has contents.
 * Otherwise it parses the requested component list and scans each child of the middleware home for
 * inventory/ContentsXML/comps.xml, using the inner SAX helper to collect top-level components and
 * their versions; the check passes if at least one requested component lies in its version range.
 * The error and header helpers turn INST message IDs into HandlerError entries and the output
 * message, and they log through the logger field that executeHandler assigns first.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import oracle.as.install.engine.datamodel.DataManager;
import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.input.config.SinglePageData;
import oracle.as.install.engine.modules.input.config.pagedata.PageDataItem;
import oracle.as.install.engine.modules.presentation.ui.resources.util.ScreenResourceUtil;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.oii.oiii.OiiiVersion;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CheckIfAnyOfRequiredOracleHomeTypeIsPresent
  implements BaseHandler {

  /**
   * Set from the HandlerInput at the start of each executeHandler call; setHandlerOutputError,
   * setHandlerOutputHeader and the parser helper all log through it, so they must run after it is
   * assigned.
   */
  private Logger logger = null;
  /**
   * Bundle holding the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD templates; the method
   * name or property name is substituted into each one.
   */
  private String logResourceBundleName = 
                 "oracle.as.install.common.handlers."
    + "homeQueries.resources.HomeQueriesLogResourceBundle";

  public CheckIfAnyOfRequiredOracleHomeTypeIsPresent() {
  }

  /**
   * Returns the description of the handler.
   * @return handler description.
   */
  public String getDescription() {
    return "Checks if the given oracle home type is present in the middleware home or not.";
  }

  /**
   * Executes the handler.
   * @param input inputs to the handler.
   * @param factory factory to generate the output.
   * @return the result of the handler execution.
   * @throws HandlerException if any error occurs during the execution.
   */
  public HandlerOutput executeHandler(HandlerInput input,
                                      HandlerOutputFactory factory) throws
    HandlerException {

    // One output object is built up and returned on every path, including the exception path; in
    // this handler, status 0 marks a pass and status 3 a failure.
    HandlerOutput output =
      HandlerOutputFactory.getOutputForValidationHandler();
    boolean isHandlerPassed = true;
    // Becomes true once any requested component is found and stays true, so later misses cannot
    // turn the result back into a failure.
    boolean oneComponentFound = false;
    // Loads the bundle that MessageUtil.getMessage reads the INST IDs from; this must happen
    // before any setHandlerOutputError or setHandlerOutputHeader call, or those end in their catch
    // blocks.
    MessageUtil.loadResource("oracle.as.install."
                             + "common.handlers.homeQueries.resources.HomeQueriesResourceBundle",
                             this.getClass().getClassLoader());
    try {
      // With a null input this throws, and the outer catch then works with whatever logger the
      // field holds, creating a console logger if it is still null.
      logger = input.getLogger();
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-ENTER-METHOD",
                                                                                   this.getClass().getClassLoader()),
                                                    new String[] { "executeHandler" }));
      String oracleHome = null;
      String OracleHomeType = null;

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "OracleHomeType" }));
      GenericDataItem OracleHomeTypeProperty =
        input.get("OracleHomeType");
      // Values flagged secure are used but not written to the trace log; the same rule applies to
      // every property read below.
      if (OracleHomeTypeProperty != null) {
        OracleHomeType = OracleHomeTypeProperty.getValue();
        if (!OracleHomeTypeProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "OracleHomeType : "
                                     + OracleHomeType);
        }
      }

      //check if it can be staticText string
      if (OracleHomeType != null) {
        // A value of the form @page.var is replaced by the translated label of that page item; any
        // other value is kept as it is.
        OracleHomeType = processErrorMsgString(OracleHomeType); 
      }    
      else
      { 
       //get the ora product name from products.xml
       String externalName = "";
       // Without this system property, products.xml is not read.
       String stageDir = System.getProperty("SHIPHOME_STAGE_DIR");
       
       if (stageDir !=  null)
       {
        String fileLoc = stageDir + File.separator + "products.xml"; 

        parseCompsXML parseXML = null;
        parseXML = new parseCompsXML();    	
       
       isHandlerPassed = false;
       
        try 
        {
          // products.xml is read with the same SAX helper as comps.xml, so only EXT_NAME text
          // inside TL_LIST is captured; a missing file or bad XML arrives as ParseException and
          // leaves the name empty.
          parseXML.parse(fileLoc);
          externalName = parseXML.getExternalName();
          if (externalName ==  null)
           externalName = "";
          // A whitespace-only name is normalised to the empty string, as is any failure below.
          if (externalName.trim().length() == 0)
          {
           externalName = "";
          }
        } catch (ParseException e) {
        externalName = "";
      
          } catch (Exception e) {
        externalName = "";
       
       }
      }
      }  

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "oracleHome" }));
      GenericDataItem oracleHomeProperty =
        input.get("oracleHome");
      if (oracleHomeProperty != null) {
        oracleHome = oracleHomeProperty.getValue();
        if (!oracleHomeProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Oracle Home : "
                                     + oracleHome);
        }
      }

      // The Oracle home is mandatory: null or blank yields INST-07059 and status 3 before any
      // directory is inspected.
      if ((oracleHome == null) ||
          (oracleHome.trim().length() ==
           0)) { //This check is to see if the Oracle home is null

        setHandlerOutputError(output, "INST-07059",
                              (String[])null , (String[][])null , (String[][])null);
        setHandlerOutputHeader(output, "INST-07059",
                               (String[])null , (String[][])null ,
                               (String[][])null ,
                               "Error in validating Oracle Home Location");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                     "LOG-EXIT-METHOD"),
                                                      new String[] { "executeHandler" }));
        return output;
      }
      // Starts as empty, so a missing path, an unlistable directory or any exception while listing
      // all fall through to the component check.
      boolean isEmptyDirectory = true;
      try {
        File file = new File(oracleHome);
        if (file !=
            null) { //if file is null then we should consider it as empty directory      
          if (file.exists()) { //Check if the directory exists
            // File.list returns null when the path is not a directory or cannot be read; that case
            // is treated as empty too.
            String[] contents = file.list();
            if (null != contents && contents.length >
                0) { //Check for list of files in the directory
              isEmptyDirectory = false;
            } else {
              isEmptyDirectory = true;
            }
          } else {
            isEmptyDirectory = true;
          }
        } else {
          isEmptyDirectory = true;
        }
      } catch (Exception e) {
        //Lets consider it as empty directory
        isEmptyDirectory = true;
      }

      // The Oracle Home already has some contents
      if (!isEmptyDirectory) {

        // An Oracle home with existing contents passes straight away; the middleware and component
        // checks only apply to an empty or absent location.
        output.setStatus(0);
        return output; //Return from here
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "isCheckPointEnabled" }));

      String strIsCheckPointEnabled = null;
      boolean isCheckPointEnabled = false;

      GenericDataItem isCheckPointEnabledProperty =
        input.get("isCheckPointEnabled");
      if (isCheckPointEnabledProperty != null) {
        strIsCheckPointEnabled =
            isCheckPointEnabledProperty.getValue();
        // parseBoolean gives true only for the text true in any letter case; any other text, or
        // null, gives false.
        isCheckPointEnabled =
            Boolean.parseBoolean(strIsCheckPointEnabled);
        if (!isCheckPointEnabledProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Is Checkpoint Enabled : " +
                     strIsCheckPointEnabled);
        }
      }

      String middlewareHome = null;

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "middlewareHome" }));
      GenericDataItem middlewareHomeProperty =
        input.get("middlewareHome");
      if (middlewareHomeProperty != null) {
        middlewareHome = middlewareHomeProperty.getValue();
        if (!middlewareHomeProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "middlewareHome: " +
                     middlewareHome);
        }
      }

      // Argument and cause/action parameters that fill the INST-07533 message with the word
      // Middleware.
      String[] arguments = { "Middleware" };
      String[][] params = new String[1][1];
      params[0] = new String[] { "Middleware" };

      // Unlike the Oracle home check, only null or a zero-length value fails here; a value made of
      // spaces goes on to the directory checks.
      if ((middlewareHome ==
           null) || (middlewareHome.length() ==
                     0)) { //This check is to see if the middleware home is null  
        setHandlerOutputError(output, "INST-07533", arguments,
                              params, params);
        setHandlerOutputHeader(output, "INST-07533", arguments,
                               params, params,
                               "Error in validating Middleware Home Location");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                     "LOG-EXIT-METHOD"),
                                                      new String[] { "executeHandler" }));
        return output;
      }

      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-FETCH-VALUE"),
                                                    new String[] { "componentList" }));
      String strComponentList = null;
      // Three parallel vectors: index k in each holds the name, lowest version and highest version
      // of the k-th requested component.
      Vector componentNameList = new Vector(1);
      Vector componentStartVersionList = new Vector(1);
      Vector componentEndVersionList = new Vector(1);
      GenericDataItem componentListProperty =
        input.get("componentList");
      if (componentListProperty != null) {
        strComponentList = componentListProperty.getValue();
        if (!componentListProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Component List : " +
                     strComponentList);
        }
      }

      // No requested components means there is nothing to verify, so the handler passes.
      if ((strComponentList == null) ||
          (strComponentList.trim().length() == 0)) {
        output.setStatus(0);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                     "LOG-EXIT-METHOD"),
                                                      new String[] { "executeHandler" }));
        return output;
      }

      // Entries are comma separated, each as name[:startVersion[:endVersion]]
      try {
        
        // A list made only of commas splits into an empty array, which leaves the vectors empty
        // and lets the handler pass below.
        String[] strArrayComponents = strComponentList.split(",");
        
        for (int i = 0; i < strArrayComponents.length; i++) {
          String[] strArrayComponentsVersion =
            strArrayComponents[i].trim().split(":");

          if (strArrayComponentsVersion.length == 1) {
            componentNameList.add(strArrayComponentsVersion[0].trim());
            componentStartVersionList.add("0.0.0.0");
            componentEndVersionList.add("999.999.999.999");
          }

          else if (strArrayComponentsVersion.length == 2) {
            componentNameList.add(strArrayComponentsVersion[0].trim());
            componentStartVersionList.add(strArrayComponentsVersion[1].trim());
            componentEndVersionList.add("999.999.999.999");
          } else {
            // Three or more parts give the name, lower bound and upper bound; parts after the
            // third are ignored.
            componentNameList.add(strArrayComponentsVersion[0].trim());
            componentStartVersionList.add(strArrayComponentsVersion[1].trim());
            componentEndVersionList.add(strArrayComponentsVersion[2].trim());
          }
        }

        logger.info(componentNameList.toString());
      }

      catch (Exception e) {
        // A failure part-way keeps the entries added so far, and the search below runs on just
        // those.
        logger.info("Exception " + e.getMessage());
      }

      String[][] params1 = new String[1][1];

      String componentNotFound = "";
      try {
        int comps = componentNameList.size();
        boolean isAllComponentsPresent = true;
        // Reset before the search; with no entries the loop does not run, and this true value
        // becomes the result.
        isHandlerPassed = true;
        for (int k = 0; k < comps; k++) {
          boolean componentFound = false;

          String componentName = (String)componentNameList.get(k);
          String componentStartVersion =
            (String)componentStartVersionList.get(k);
          String componentEndVersion =
            (String)componentEndVersionList.get(k);
          // The bounds are built as OiiiVersion objects so that the range test below uses its
          // laterThan and equals comparisons.
          OiiiVersion startVersion =
            new OiiiVersion(componentStartVersion);
          OiiiVersion endVersion =
            new OiiiVersion(componentEndVersion);

          // The middleware home is listed again for each component; an empty or missing directory
          // ends the handler on the first component.
          File middleware = new File(middlewareHome);
          if (middleware != null) {
            if (middleware.exists()) {
              String[] contents = middleware.list();
              if (null != contents &&
                  contents.length >
                  0) { //there are contents in the list of files in the middleware directory

                // Each direct child of the middleware home is treated as a possible home whose
                // inventory lists its installed components; the scan stops at the first child with
                // a match.
                for (int i = 0;
                     (i < contents.length) && (!componentFound); i++) {
                  String fileLoc =
                    middlewareHome + File.separator + contents[i] +
                    File.separator + "inventory" + File.separator +
                    "ContentsXML" + File.separator + "comps.xml";
                  File file = new File(fileLoc);
                  if (file != null && file.exists()) {

                    // An empty name is not searched, so it ends up reported as not found.
                    if (componentName != null &&
                        componentName.trim().length() > 0) {

                      try {
                        parseCompsXML parseXML = null;
                        parseXML = new parseCompsXML();
                        parseXML.parse(fileLoc);

                        // Entries are NAME:VER strings for the top-level components of that
                        // inventory.
                        Vector data = (Vector)parseXML.getData();
                        if (data != null) {
                          int size = data.size();

                          for (int j = 0; j < size; j++) {
                            String componentInfo =
                              (String)data.get(j);
                            if (componentInfo != null) {
                              String[] componentInfoArray =
                                componentInfo.split(":");

                              OiiiVersion versionId =
                                new OiiiVersion(componentInfoArray[1]);
                              // Name matches and version lies within [startVersion, endVersion]
                              if ((componentName.equals(componentInfoArray[0])) &&
                                  (versionId.laterThan(startVersion) ||
                                   versionId.equals(startVersion)) &&
                                  (!versionId.laterThan(endVersion) ||
                                   versionId.equals(endVersion))) {
                                componentFound = true;

                                logger.info("Found the component " +
                                            componentName);
                                break;
                              }
                            }
                          }
                        } else {
                          logger.info("No components found from the xml");
                        }
                      } catch (ParseException e) {
                        // A bad comps.xml only skips that child; the scan moves on to the next
                        // one.
                        logger.info("Parse error while parsing " +
                                    fileLoc);
                        logger.info(e.getLocalizedMessage());
                      } catch (Exception e) {
                        logger.info("Parse error while parsing " +
                                    fileLoc);
                        logger.info(e.getLocalizedMessage());
                      }
                    }
                  } else {
                    //There is no comps.xml
                    logger.info("Inventory not found in the Oracle Home");
                  }
                } //control comes here only after all conents are traversed 

                // Missed names are appended with a leading space, so misses A and C give " A C"
                // for the INST-07563 message.
                if (!componentFound) {
                  componentNotFound +=
                      (" " + componentName);
                } else {
                  oneComponentFound = true;
                }
                logger.info("onecomponentFound=" +
                            oneComponentFound);
                // The result tracks whether any component so far was found, so a list A,B with
                // only A installed passes.
                isHandlerPassed = oneComponentFound;
              } else { //No contents
                // this should never happen and that is the Middleware Home can never be empty ideally.
                logger.info("Middleware has no contents list report INST-07292");
                // An empty middleware home ends the handler with INST-07292 and status 3.
                setHandlerOutputError(output, "INST-07292",
                                      (String[])null , (String[][])null ,
                                      (String[][])null);
                setHandlerOutputHeader(output, "INST-07292",
                                       (String[])null , (String[][])null ,
                                       (String[][])null ,
                                       "Error in validating Oracle Home Location");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                             "LOG-EXIT-METHOD"),
                                                              new String[] { "executeHandler" }));
                return output;
              }
            } else { //Middleware Home directory does not exist
              // this should never happen and that is the Middleware Home can never be empty ideally.
              logger.info("Middleware directory does not exist report INST-07292");
              // A missing middleware directory is reported with the same INST-07292 error.
              setHandlerOutputError(output, "INST-07292",
                                    (String[])null , (String[][])null ,
                                    (String[][])null);
              setHandlerOutputHeader(output, "INST-07292",
                                     (String[])null , (String[][])null ,
                                     (String[][])null ,
                                     "Error in validating Oracle Home Location");
              output.setStatus(3);
              logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                           "LOG-EXIT-METHOD"),
                                                            new String[] { "executeHandler" }));
              return output;
            }
          }
        } //outside for loop.

      } catch (Exception e) {
        // Rethrown so that the outer catch reports it as INST-07058.
        throw e;
      }
      arguments = new String[] { componentNotFound };
      params1[0] = new String[] { componentNotFound };
      // Fails with INST-07563 only when no requested component was found in any inventory; the
      // message lists every missed name.
      if (isHandlerPassed) {
        output.setStatus(0);
      } else {
        setHandlerOutputError(output, "INST-07563", arguments, params1,
                              params1);
        setHandlerOutputHeader(output, "INST-07563", arguments,
                               params1, params1,
                               "Error in validating Oracle Home Location");
        output.setStatus(3);
      }
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
      return output;
    }
    catch (Exception e) {
      // When no logger has been set yet, a console-backed java.util.logging logger is created so
      // the failure is still recorded.
      if (logger != null) {
        logger.log(ODLLevel.SEVERE, "Exception", e);
      } else { 
        logger = Logger.getLogger("Exception");
        // Adds a console handler only when none is attached, since Logger.getLogger can hand back
        // the same named logger on later calls.
        if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (input == null) {
          logger.info("HandlerInput is null");
        }
        logger.log(ODLLevel.SEVERE, "Exception", e);
        
      }
      // Any unexpected failure becomes INST-07058 with status 3 instead of an exception thrown to
      // the caller.
      setHandlerOutputError(output, "INST-07058",
                            (String[])null , (String[][])null ,
                            (String[][])null);
      setHandlerOutputHeader(output, "INST-07058",
                             (String[])null , (String[][])null ,
                             (String[][])null ,
                             "Error in validating Oracle Home Location");
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                   "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));

      output.setStatus(3);
      return output;
    }
  }

  /**
   * Builds an error with message and fix text but, unlike setHandlerOutputError, sets no error
   * code.
   */
  public static HandlerError createErrorObject(String ErrorMsg,
                                               String FixMsg) {
    HandlerError err = new HandlerError();
    err.addErrorMessageAndFix(ErrorMsg, FixMsg);
    return err;
  }

  /**
   * Looks up errID in the bundle loaded by executeHandler and fills its text, cause and action
   * with the given parameters. It adds one HandlerError whose message is the ID plus the first
   * cause and whose fix is the first action. Any failure, such as an unknown ID, is logged as a
   * warning and no error is added.
   */
  private void setHandlerOutputError(HandlerOutput output,
                                     String errID,
                                     String[] txtParams,                                   
                                     String[][] causeParams,
                                     String[][] actionParams) {

    try {
      Message msg = null;

      msg =
          MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      HandlerError err = new HandlerError();
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      output.addError(err);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }
  }

  /**
   * Sets the output's headline message to the text of errID; if the lookup fails, defaultMsg is
   * used so the output still carries a message.
   */
  private void setHandlerOutputHeader(HandlerOutput output,
                                      String errID,
                                      String[] txtParams,
                                      String[][] causeParams,
                                      String[][] actionParams,
                                      String defaultMsg) {                                                           
    try {
      Message msg = null;
      msg =
          MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      logger.info("message from handler.." + msg.getMesgText());
      output.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      output.setMessage(defaultMsg);
    }
  }

  /**
   * Progress listeners are not used by this handler.
   * @param listener for progress events
   */
  public void addListener(HandlerProgressListener listener) {
    // do nothing
  }

  /**
   * Progress listeners are not used by this handler.
   * @param listener to remove from listeners.
   */
  public void removeListener(HandlerProgressListener listener) {
    ;
  }
 
  public String processErrorMsgString(String key)
  {
    if((key == null) || (key.trim().length() == 0))
      return key;
    String pageName = null;
    String varName  = null;
    if (key.trim().startsWith("@"))
    { 
      try
      {
        pageName = key.trim().substring(1,key.trim().indexOf("."));
        varName  = key.trim().substring(key.trim().indexOf(".")+1);
        String temp = (String)getTranslatedResourceVal(varName, pageName);
        if (temp != null){
          temp=temp.replaceAll("&","");
          temp=temp.replaceAll(":","");
        }
        return temp;
      }
      catch(Exception e)                                                  
      {
        return key;
      }
    }
    else return key;
  }
 
  /**
   * Finds the page in the DataManager singleton, then the named item on it, and returns the screen
   * resource for that item's external name. A missing page or any exception returns key itself, so
   * callers fall back to the raw name.
   */
  public final Object getTranslatedResourceVal(String key, String pageName)
  {
    try
    {
     SinglePageData singlePageData = DataManager.getInstance().
          getPageData().getPageData(pageName);

     if (singlePageData == null) // Did not find page
       return key;
     PageDataItem pageDataItem = singlePageData.getPageDataItemByName(key);

     return ScreenResourceUtil.getResourceValue(pageDataItem.
                                      getExternalName(), pageName);
    } catch (Exception e) {
      return key;
    }
  }

  /**
   * SAX content handler that keeps state flags while the inherited reader walks an inventory or
   * products XML file.
   */
  private class parseCompsXML extends EngineSAXParserHelper {

    //Top level components found, each stored as "NAME:VER"
    private Vector Components = null;
    /**
     * True between the opening and closing TL_LIST tags; COMP and EXT_NAME elements are only
     * picked up while it is set.
     */
    private boolean isTopComp = false;
    /**
     * True while inside an EXT_NAME element, so that characters appends its text.
     */
    private boolean isExternalName = false;
    private String externalName = "";

    public parseCompsXML() throws Exception {
        
      isTopComp = false;
      externalName = "";
      isExternalName = false;
      Components = new Vector(1);
    }

    /**
     * Registers this object as the reader's content handler, so the callbacks fill this instance's
     * fields. A missing or unreadable file, or malformed XML, is wrapped in a ParseException. The
     * stream is closed in the finally block in every case, and errors from close are ignored.
     */
    public void parse(String configFile) throws ParseException {
      InputStream inputStream = null;
      try {

        logger.info(
            ODLLevel.INFO + "Begin parsing: " + configFile);
        reader.setContentHandler(this);

        inputStream = new FileInputStream(configFile);
        try {
          // The available call only probes that the stream can be read; its result is discarded.
          inputStream.available();
        } catch (Exception x) {
          logger.log(ODLLevel.SEVERE, 
                                "INST-2003", new Object[] { configFile });

          FileNotFoundException ex =
            new FileNotFoundException(configFile);
          logger.throwing(
                    this.getClass().getName(), "parse", ex);
          throw ex;
        }

        reader.parse(new InputSource(inputStream));

        logger.log(ODLLevel.INFO, 
                                "Finished parsing: " + configFile);
      } catch (Exception x) {
        throw new ParseException(x);
      } finally {
        try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
      }
    }

    /**
     * Elements are matched on localName, ignoring case. Every COMP inside TL_LIST, at any depth,
     * is stored as NAME:VER, with the text null standing in for an absent attribute.
     */
    public void startElement(String uri, String localName,
                             String qName, Attributes attrs) {

      if ("TL_LIST".equalsIgnoreCase(localName)) {
        isTopComp = true;
      }

      if (isTopComp && "COMP".equalsIgnoreCase(localName)) {
        Components.add(attrs.getValue("NAME") + ":" +
                       attrs.getValue("VER"));
      }

      if (isTopComp && "EXT_NAME".equalsIgnoreCase(localName)) {
        isExternalName = true;
        // Each new EXT_NAME resets the buffer, so the last one inside TL_LIST wins.
        externalName = "";
      }

    }

    /**
     * SAX may deliver one text node in several calls, so the text is appended instead of assigned.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
      if (isTopComp && isExternalName) {
        externalName += new String(ch, start, length);
      }
    }

    public void endElement(String uri, String localName, String qName) {

      if ("TL_LIST".equalsIgnoreCase(localName)) {
        isTopComp = false;
      }

      // isExternalName is cleared only while still inside TL_LIST.
      if (isTopComp && "EXT_NAME".equalsIgnoreCase(localName)) {
        isExternalName = false;
      }
    }

    /**
     * Returns the live vector of NAME:VER strings, which is empty if no COMP was seen.
     */
    public Object getData() {
      return Components;
    }

    public String getExternalName() {
      return externalName;
    }
    
  }
}
