/*
 * Checks whether an Oracle home named in the handler input holds at least one of a comma-separated
 * list of components, and reports the missing ones through the handler output's errors, message
 * and status. executeHandler reads the inputs and points the oracle.installer.invPtrLoc system
 * property at an inventory chosen by platform group (setInvLocation). It then opens an inventory
 * session and collects the home's installed component names, falling back to parsing the home's
 * comps.xml with the inner SAX handler when the inventory has no entry for the home.
 * checkIfComponentsPresent compares the requested and installed lists and fills the
 * missingComponents and missingProductNames fields, which executeHandler reads to pick error
 * codes. clearInvSettings then restores or clears the property, deletes any temporary pointer file
 * and ends the session.
 */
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
 * Holds per-run state in instance fields (logger, missing lists, inventory session, saved property
 * value), so these are overwritten on each executeHandler call.
 */
public class CheckIfGivenComponentListIsPresentInOracleHome implements BaseHandler {

  /**
   * Taken from the handler input at the start of each run; the final catch block creates a console
   * logger when it is still null.
   */
  private Logger logger = null;
  private String logResourceBundleName =
      "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";

  /**
   * Temporary inventory pointer file written on the Unix path of setInvLocation and deleted by
   * clearInvSettings.
   */
  private File tmpInvPtrLoc = null;
  /**
   * Comma-and-space joined list built by addMissingComponent, e.g. "a, b"; executeHandler resets
   * it to an empty string first.
   */
  private String missingComponents = null;
  private String missingProductNames = null;
  /**
   * Raw productNameList input value, kept as the cause parameter when no missing product names
   * were collected.
   */
  private String reqProductsList = null;
  /**
   * Version taken from the first entry of a versioned component list, appended to the missing
   * product names in the error cause.
   */
  private String reqProductVersion = "";

  /**
    * Returns the description of the handler
    *  @return handler description
    */
  public String getDescription() {
    return null;
  }


  /**
   * @see BaseHandler#executeHandler(HandlerInput, HandlerOutputFactory)
   */
  public HandlerOutput executeHandler(HandlerInput in,
               HandlerOutputFactory factory) {

    // Created before anything else so the catch block at the end can still attach errors and a
    // status to it.
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();

    MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",
                             this.getClass().getClassLoader());

    try {
      this.logger = in.getLogger();
      // Resets the missing lists to empty strings because the add methods append to them and
      // expect non-null values.
      this.setMissingComponents("");
      this.setMissingProductNames("");
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-ENTER-METHOD",
                                                                        this.getClass().getClassLoader()),
          new String[] {
              "executeHandler" }));
      // Fetch oracle home location from in
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-FETCH-VALUE"),
                  new String[] { "oracleHome" }));
      String oracleHome = null;
      GenericDataItem oracleHomeProperty = in.get("oracleHome");
      if (oracleHomeProperty != null) {
        oracleHome = oracleHomeProperty.getValue();
        if (!oracleHomeProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Oracle Home : " + oracleHome);
        }
      } 
      // Rejects a missing or blank home before the inventory property is changed, so this early
      // return has nothing to restore.
      if (oracleHome == null || oracleHome.trim().length() == 0) {
        setHandlerOutputError(output, "INST-07059", null, null, null);
        setHandlerOutputHeader(output, "INST-07059", null, null, null,
                                     "Error in validating Oracle Home Location");
        // The same status value is set on every failure path below; success paths set 0.
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                          "LOG-EXIT-METHOD"),
                    new String[] { "executeHandler" }));
        
        return output;
      }

      // Fetch components List as input from in
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-FETCH-VALUE"),
                  new String[] { "componentList" }));
      String strComponentList = null;
      // Filled in step with productNameList so both vectors have the same length, which
      // checkIfComponentsPresent relies on when it reads the product name at each component's
      // index.
      Vector componentList = new Vector(1);
      GenericDataItem componentListProperty = in.get("componentList");
      if (componentListProperty != null) {
        strComponentList = componentListProperty.getValue();
        if (!componentListProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Component List : " + strComponentList);
        }
      } 

      // Fetch products name List as input from in
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-FETCH-VALUE"),
                  new String[] { "productNameList" }));
      String strProductNameList = null;
      Vector productNameList = new Vector(1);
      GenericDataItem productNameListProperty = in.get("productNameList");
      if (productNameListProperty != null) {
        strProductNameList = productNameListProperty.getValue();
        reqProductsList = strProductNameList;
        
        if (!productNameListProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Product Name List : " + strProductNameList);
        }
      } 


      // With nothing to check the run passes at once, again before any inventory setup.
      if (strComponentList == null || strComponentList.trim().length() == 0) {
        output.setStatus(0);
        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                          "LOG-EXIT-METHOD"),
                    new String[] { "executeHandler" }));
        return output;
      } else {
        try {
          // Example: components "a, b" with product names "A" give componentList [a, b] and
          // productNameList [A, b]; each entry is trimmed. Any exception here is only logged and
          // leaves the vectors as filled so far.
          String[] strArrayComponents = strComponentList.split(",");
          // a component without a product name is named by itself
          String[] strArrayProductNames = (strProductNameList == null ? strComponentList : strProductNameList).split(",");
          for (int i = 0; i < strArrayComponents.length; i++) {
            componentList.add(strArrayComponents[i].trim());
            productNameList.add((i < strArrayProductNames.length ? strArrayProductNames[i] : strArrayComponents[i]).trim());
          } 
          // Debug information
          logger.info(componentList.toString());
        } catch (Exception e) {
          logger.info("Exception " + e.getMessage());
        } 
      } 

      // Fetch isComponentsWithVersion as input from in
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-FETCH-VALUE"),
                  new String[] { "isComponentsWithVersion" }));
      String strIsComponentsWithVersion = null;
      boolean isComponentsWithVersion = false;
      GenericDataItem isComponentsWithVersionProperty = in.get("isComponentsWithVersion");
      if (isComponentsWithVersionProperty != null) {
        strIsComponentsWithVersion = isComponentsWithVersionProperty.getValue();
        // Boolean.parseBoolean yields true only for "true" in any letter case; any other value, or
        // a missing item, leaves version mode off.
        isComponentsWithVersion = Boolean.parseBoolean(strIsComponentsWithVersion);
        if(isComponentsWithVersion) {
          // Example: "oracle.ohs2:11.1.1.0.0,oracle.as.soasuite:11.0.0.0.0" splits on ":" into
          // three parts; the second part split on "," gives "11.1.1.0.0", so only the first listed
          // component's version is kept.
          String[] versionString = strComponentList.split(":");
          if (versionString.length > 1) {
            this.reqProductVersion = versionString[1].split(",")[0];
          }
          else {
            logger.log(ODLLevel.INFO,"Unable to find version in " + strComponentList+"\nLooking for component names and version Eg: oracle.ohs2:11.1.1.0.0,oracle.as.soasuite:11.0.0.0.0");	        
          }
        }
        if (!isComponentsWithVersionProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Is Components With Version : " + strIsComponentsWithVersion);
        }
      } 
      
      // Fetch isComponentForInstallation as input from in
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-FETCH-VALUE"),
                  new String[] { "isComponentForInstallation" }));
      String strIsComponentForInstallation = null;
      boolean isComponentForInstallation = false;
      GenericDataItem isComponentForInstallationProperty = in.get("isComponentForInstallation");
      if (isComponentForInstallationProperty != null) {
        strIsComponentForInstallation = isComponentForInstallationProperty.getValue();
        isComponentForInstallation = Boolean.parseBoolean(strIsComponentForInstallation);
        if (!isComponentForInstallationProperty.isSecure()) {
          logger.log(ODLLevel.TRACE, "Is Component For Installation : " + strIsComponentForInstallation);
        }
      } 
      //Set up the inventory details
      this.originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");      
      
      Vector Components = new Vector(1);
      Vector ComponentsWithVersion = new Vector(1);      
      // Any failure here is rethrown as a wrapped Exception and lands in the outer catch, which
      // still calls clearInvSettings.
      setInvLocation();
      try {
        // Session setup failures are only logged; the null checks below then skip the inventory
        // and fall through to comps.xml.
        session = new OiicStandardInventorySession("", version);
        session.initSession(0);      
      } catch(OiiiInventoryDoesNotExistException e) {
        logger.log(ODLLevel.WARNING, "Exception", e);
      } catch(OiitTargetLockNotAvailableException e) {
        logger.log(ODLLevel.WARNING, "Exception", e);
      } catch(IOException e) {
        logger.log(ODLLevel.WARNING, "Exception", e);
      } catch(Exception e) {
        logger.log(ODLLevel.WARNING, "Exception", e);        
      }
      OiiiOracleHomeInfo homeInfo = null;
      Vector ComponentsInstalled = null;
      if(session !=null && session.getInstallAreaControl()!=null && session.getInstallAreaControl().getInstallInventory()!=null) {
        inv = session.getInstallAreaControl().getInstallInventory();
      }
      
      if(inv != null) {
        // Looks up the inventory entry whose location matches the home; when none is found the
        // installed list stays null and comps.xml is used instead.
        homeInfo = inv.getHomeWithLocation(oracleHome);
        if(homeInfo != null) {
          ComponentsInstalled = inv.getAllCompsVect(homeInfo.getIndex());
        }
      }
      if(ComponentsInstalled != null) {
        int size = ComponentsInstalled.size();
        for (int i=0; i<size; i++) {
          try{
            OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry)ComponentsInstalled.get(i);
            OiiiCompInstallID installId = invEntry.getCompInstallID();
            if(installId != null) { 
              Components.add(installId.getName());              
              // Builds "name:version" strings in the same shape as a versioned component list
              // input, so version mode can compare them by plain string equality.
              ComponentsWithVersion.add(installId.getName()+":"+installId.getVersion().getVerString());              
            }
          }catch (Exception e) {
            logger.log(ODLLevel.WARNING, "Exception", e);
          }
        }
      } else {
        //try and get information from comps.xml
        logger.info("GET INFO Parse comps.xml");
        try {   //comps.xml
          // Fallback source: <oracleHome>/inventory/ContentsXML/comps.xml; if that file is absent
          // both vectors stay empty and every requested component counts as missing.
          String fileLoc = oracleHome+File.separator+"inventory"+File.separator+"ContentsXML"+File.separator+"comps.xml";        
          File file = new File(fileLoc);
          logger.info("Looking at file " + fileLoc);
          if(file != null && file.exists()) {
            parseCompsXML parseXML = null;
            parseXML = new parseCompsXML();
            parseXML.parse(fileLoc);
            Components = (Vector)parseXML.getData();               
            ComponentsWithVersion = parseXML.getComponentsWithVersion();        
          }
        }catch (ParseException e) {          
          logger.log(ODLLevel.WARNING, "Exception", e);
        }catch (Exception e) {
          logger.log(ODLLevel.WARNING, "Exception", e);
        }
      }
      // Guarantees non-null vectors for checkIfComponentsPresent.
      if(Components == null) { Components = new Vector(1); }
      if(ComponentsWithVersion == null) { logger.info(ODLLevel.INFO+"ComponentsWithVersion is NULL"); ComponentsWithVersion = new Vector(1); }
      
      boolean isOneComponentPresent = false;
      // For components with version check
      if (isComponentsWithVersion) {
        // In version mode each requested "name:version" entry must match an installed
        // "name:version" string exactly, so a different version counts as missing.
        isOneComponentPresent = checkIfComponentsPresent(componentList, ComponentsWithVersion, productNameList);
        
      } else {
        isOneComponentPresent = checkIfComponentsPresent(componentList, Components, productNameList);
      }

      // Fails only when none of the requested components is present; if at least one is found the
      // run passes even though the missing lists may be non-empty.
      if (!isOneComponentPresent) {
        String strMissingComponents = this.getMissingComponents();
        logger.info(ODLLevel.INFO+"strMissingComponents:"+strMissingComponents);
        String strMissingProductNames = this.getMissingProductNames();
        // Only the first row is used, and it is replaced by a one-element array holding the
        // missing list, e.g. "Product A 11.1.1.0.0" in version mode.
        String[][] causeParam = new String [1][2];
        if (strMissingProductNames == null) {
          causeParam[0] = new String[]{reqProductsList};
        }
        if ( strMissingProductNames!= null && strMissingProductNames.length() > 0) {
          causeParam[0] = new String[]{strMissingProductNames};
          if (isComponentsWithVersion && this.reqProductVersion != null) {
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(
                                                                                       logResourceBundleName,
                                                                                       "LOG-FETCH-VALUE"),
                                                        new String[] { "Add version to Product Name this.reqProductVersion : " + this.reqProductVersion }));
            causeParam[0] = new String[]{strMissingProductNames + " " + this.reqProductVersion};
          }
          
          // Picks between two codes by whether the list holds a comma, that is more than one
          // missing entry; the installation case counts missing component names instead of product
          // names.
          if (!isComponentForInstallation) {
            if (strMissingProductNames.indexOf(",") != -1){
              setHandlerOutputError(output, "INST-07532", null, causeParam, null); 
            } else {
              setHandlerOutputError(output, "INST-07531", null, causeParam, null);
            }
          } else {
              if (strMissingComponents.indexOf(",") != -1){
                setHandlerOutputError(output, "INST-07125", null, causeParam, null); 
              } else {
                setHandlerOutputError(output, "INST-07124", null, causeParam, null);
              }
          }
        }
        // The header message is set on every failure, even when no error detail was added above.
        setHandlerOutputHeader(output, "INST-07059", null, null, null,
                                     "Error in validating Oracle Home Location");
        output.setStatus(3);

      } else {
        output.setStatus(0);
      }
      // Runs on both outcomes of the normal path so the system property and temporary file do not
      // outlast the handler call.
      clearInvSettings(originalInvLoc);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-EXIT-METHOD"),
                  new String[] { "executeHandler" }));
      
      return output;
    } catch (Exception e) {

      // A null logger here means the failure came before in.getLogger() returned, e.g. a null
      // input, so a console logger is set up to record it.
      if (this.logger != null) {
        this.logger.log(ODLLevel.SEVERE, "Exception", e);

      } else {
        this.logger = Logger.getLogger("Exception");
        if (this.logger.getHandlers().length == 0) this.logger.addHandler(new ConsoleHandler());
        this.logger.setUseParentHandlers(false);
        if(in == null) {
          logger.info("HandlerInput is null");
        }
        this.logger.log(ODLLevel.SEVERE, "Exception", e);
      }      
      setHandlerOutputError(output, "INST-07058", null, null, null);
      setHandlerOutputHeader(output, "INST-07058", null, null, null,
                                   "Error in validating Oracle Home Location");
      output.setStatus(3);
      clearInvSettings(originalInvLoc);
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                        "LOG-EXIT-METHOD"),
                  new String[] { "executeHandler" }));
      return output;
    }
  }

  /**
   * Returns true when the required list is null or empty, false when nothing is installed (marking
   * every required entry missing), and otherwise true if any one required entry is found. Example:
   * required [a, b], available [b] adds "a" to the missing lists and returns true. Matching uses
   * Vector.contains, so it is exact and case-sensitive. requiredProductNameList must be at least
   * as long as the required list.
   */
  public boolean checkIfComponentsPresent(Vector requiredComponentList, Vector availableComponentList, 
                                          Vector requiredProductNameList) {
    logger.info("Entering checkIfComponentsPresent");
    logger.info("availableComponentList:"+availableComponentList);
    logger.info("requiredComponentList:"+requiredComponentList);
    logger.info("requiredProductNameList:"+requiredProductNameList);
    boolean isOneComponentPresent = false;
    String Component = null;
    String ProductName = null;
    int size;
    if(requiredComponentList == null || requiredComponentList.size() == 0) return true;
    
    if (availableComponentList == null || availableComponentList.size() == 0) {
        logger.info("availableComponentList is BLANK");
        size = requiredComponentList.size();
        for (int i = 0; i < size; i++) {
          Component = (String)requiredComponentList.get(i);
          ProductName = (String)requiredProductNameList.get(i);
                    
          addMissingComponent(Component);
          addMissingProductName(ProductName);          
        }
        return false;
    }
    
    size = requiredComponentList.size();
    for (int i = 0; i < size; i++) {
      Component = (String)requiredComponentList.get(i);
      ProductName = (String)requiredProductNameList.get(i);
      if (!availableComponentList.contains(Component)) {
        addMissingComponent(Component);
        addMissingProductName(ProductName);
      } else {
        isOneComponentPresent = true;
      } 
    } 
    return isOneComponentPresent;
  }  
  
  
  /**
   * Sets oracle.installer.invPtrLoc by platform group name: on Windows to an Oracle directory
   * under Program Files (from ProgramFiles, then SYSTEMDRIVE, then a fixed C: path), on Unix to a
   * new temporary file whose single line is "inventory_loc=<path>". Any exception is rethrown
   * wrapped.
   */
  public void setInvLocation() throws Exception {
     logger.info("Setting up Inventory details");
     logger.info("InventoryManager.getInstance().getInventoryLocation() :"+InventoryManager.getInstance().getInventoryLocation());
      try {
        String osGroupName = strPlatformGroup;
        if(osGroupName.equalsIgnoreCase("Windows")) {
          String programFiles = System.getenv("ProgramFiles");
          logger.info("Program Files Location :" + programFiles);
          if (programFiles != null) {
            System.setProperty("oracle.installer.invPtrLoc", programFiles+File.separator+"Oracle");
          } else {
            String systemDrive = System.getenv("SYSTEMDRIVE");
            if (systemDrive != null) {
              System.setProperty("oracle.installer.invPtrLoc", systemDrive+File.separator+"Program Files"+File.separator+"Oracle");      
            } else {
              System.setProperty("oracle.installer.invPtrLoc", "C:\\Program Files\\Oracle");
            }
          }
        } else if(osGroupName.equalsIgnoreCase("Unix")) {
            String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();
            logger.info("inv prt loc from engine: "+invPtrLoc);
            if (invPtrLoc == null) {
                // Falls back to an oraInventory directory in the user's home when the engine
                // reports no inventory location.
                invPtrLoc = System.getProperty("user.home")+File.separator+"oraInventory";
            }
            String tempdir = System.getProperty("java.io.tmpdir");
            // The current time in milliseconds is added to the file name so separate runs get
            // separate temporary files.
            tempdir = tempdir + File.separator +"tmpInvPtrLoc"+System.currentTimeMillis();
            tmpInvPtrLoc = new File(tempdir);
            try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpInvPtrLoc))) {
              out.write("inventory_loc=" + invPtrLoc);
              out.close();
              // The property is changed only after the write succeeds; on an IOException it keeps
              // its previous value.
              System.setProperty("oracle.installer.invPtrLoc", tempdir);
             }
           catch (IOException e) {logger.log(ODLLevel.WARNING, "Exception", e);}
           logger.info("tempdir:"+tempdir);
      }
    } catch (Exception e) { throw new Exception(e); }
  }  
  /**
   * Computed once when the class loads and shared by all instances.
   */
  private static final int curPlatId;
  private static final int curPlatGroup;
  
  static {
          curPlatId = OiixPlatform.getCurrentPlatform();
          curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
  }
  /**
   * Declared after the first static block; static initializers run in text order, so curPlatGroup
   * is already set when the switch below reads it, and this null initializer runs before the
   * switch.
   */
  private static String strPlatformGroup = null;
  
  static {
    // Maps the platform group number to "UNIX" or "WINDOWS"; any other value leaves the group name
    // null.
    switch(curPlatGroup) {
      case -1:
        strPlatformGroup = "UNIX";
        break;
      case -2:
        strPlatformGroup = "WINDOWS";
        break;
      case -3:
        strPlatformGroup = "WINDOWS";
        break;
      default: 
      break;
    }
  }  

  /**
   *  Helper method to set an error in the HandlerOutput. The error messages are read from a properties file. The
   *  properties keys are prefixed with the error key (parameter).
   *
   *  @param  output the HandlerOutput object
   *  @param  errID the key in the properties
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams) {
    try {
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

      HandlerError err = new HandlerError();
      // Uses only the first cause and first action line of the loaded message; any failure to load
      // or read the message is logged and no error is added.
      err.addErrorMessageAndFix(errID + ": "+msg.getMesgCause()[0], msg.getMesgAction()[0]);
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
   *  Helper method to set the message of the HandlerOutput. The message text is read from a properties file; if
   *  it cannot be loaded, the given default message is used.
   *
   *  @param  output the HandlerOutput object
   *  @param  errID the key in the properties
   */
  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg) {
    try {
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
      output.setMessage(msg.getMesgText());
    } catch (Exception e) {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      output.setMessage(defaultMsg);
    } 

  }  
  
  private String version = "";
  private OiiiInstallInventory inv = null;
  private OiicStandardInventorySession session = null;  
  private String originalInvLoc = null;
  
  /**
   * Puts back the property value saved before setInvLocation, or clears it when there was none,
   * deletes the temporary file and ends the current session. It then opens a fresh session under
   * the restored settings, reads its inventory into the inv field and ends it again. Any exception
   * ends the session and is not passed on.
   */
  public void clearInvSettings(String originalInvLoc) {
    logger.info("Clearing inventory details");
    try {
		if (originalInvLoc != null) {System.setProperty("oracle.installer.invPtrLoc", originalInvLoc);} 
		else { System.clearProperty("oracle.installer.invPtrLoc");}
		try {
		if(tmpInvPtrLoc != null) tmpInvPtrLoc.delete();
		} catch(Exception e) {}
		closeInventorySession();
		session = new OiicStandardInventorySession("", version);
        try {
           session.initSession(0);
        }
        catch (OiiiInventoryDoesNotExistException e) {}
        catch (OiitTargetLockNotAvailableException e) {}
        catch (IOException e) {}
        // Lock and missing-inventory failures above are ignored, so this read may still fail; the
        // outer catch then closes the session.
        inv = session.getInstallAreaControl().getInstallInventory();
		closeInventorySession();
    }
     catch (Exception e) {
		closeInventorySession();
    }
  }
  
  /**
   * Errors from ending the session, including a null session, are printed to standard error and
   * not passed on.
   */
  public void closeInventorySession() {
    try {
      session.endSession();
    }
    catch (Exception e) {
      e.printStackTrace();
    }    
  }
  
  /**
   * No progress events are sent, so registered listeners are not kept.
   */
  @Override
  public void addListener(HandlerProgressListener handlerProgressListener) {

  }

  @Override
  public void removeListener(HandlerProgressListener handlerProgressListener) {

  }

  public void setMissingComponents(String missingComponents) {
    this.missingComponents = missingComponents;
  }

  public void setMissingProductNames(String missingProductNames) {
    this.missingProductNames = missingProductNames;
  }

  public String getMissingComponents() {
    return missingComponents;
  }

  public String getMissingProductNames() {
    return missingProductNames;
  }

  /**
   * Example: an empty list plus "a" gives "a"; adding "b" gives "a, b". Expects the field to be
   * non-null, as executeHandler sets it first.
   */
  public void addMissingComponent(String missingComponent) {
    if (missingComponents.length() > 0) {
      missingComponents += ", ";        
    }
      missingComponents += missingComponent;
  }

  public void addMissingProductName(String missingProductName) {
    if (missingProductNames.length() > 0) {
      missingProductNames += ", ";        
    }
      missingProductNames += missingProductName;
  }
  
  /**
   * SAX content handler for comps.xml: each element whose local name is COMP, in any letter case,
   * adds its NAME attribute to Components and "NAME:VER" to ComponentsWithVersion.
   */
  private class parseCompsXML extends EngineSAXParserHelper {
    private Vector Components = null;
    private Vector ComponentsWithVersion =null;
    
    public parseCompsXML() throws Exception {
      Components = new Vector(1);
      ComponentsWithVersion =new Vector(1);
    }
    
    public void parse(String configFile) throws ParseException {
      Logger logger = Logger.getLogger("oracle.as.install.engine");
      InputStream inputStream = null;
      try {
        logger.info(ODLLevel.INFO+"Begin parsing: " + configFile);
        // Registers this object as the content handler of the helper's reader so the callbacks
        // below receive the parse events.
        reader.setContentHandler(this);
        // Performs a simple check to see if a file exists at the specified location
        inputStream = new FileInputStream(configFile);
        try {
          // Reading available() probes the opened stream; if it throws, a FileNotFoundException is
          // raised, which the outer catch wraps in a ParseException like any other failure.
          inputStream.available();
        } catch (Exception e) {
          logger.log(ODLLevel.SEVERE,"INST-2003", new Object[] { configFile });
          FileNotFoundException f = new FileNotFoundException(configFile);
          logger.throwing(this.getClass().getName(), "parse", f);
          throw f;
        }
        reader.parse(new InputSource(inputStream));
        logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
      } catch(Exception x) {
        throw new ParseException(x);
      } finally {
        // Closes the stream on both success and failure; errors while closing are ignored.
        try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
      }
    }

    public void startElement(String uri, String localName, String qName, Attributes attrs) {
      Logger logger = Logger.getLogger("oracle.as.install.engine");
      if ("COMP".equalsIgnoreCase(localName)) {
          // A missing attribute gives null from getValue, so the string form then holds "null" in
          // its place and a null name is added to Components.
          ComponentsWithVersion.add(attrs.getValue("NAME")+":"+attrs.getValue("VER"));
          Components.add(attrs.getValue("NAME"));
          logger.info(ODLLevel.INFO+"Add component "+ attrs.getValue("NAME"));
      } 
    }

    public void endElement(String uri, String localName, String qName) {
    }
    
    public Object getData() {
        return Components;
    }
    
    public Vector getComponentsWithVersion() {        
      return ComponentsWithVersion;
    }
  }
}
