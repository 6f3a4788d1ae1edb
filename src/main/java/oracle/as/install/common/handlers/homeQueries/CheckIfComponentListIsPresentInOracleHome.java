/*
 * Decides whether every component named in a comma-separated input list is installed in a given
 * Oracle home, and reports the missing ones as handler errors. executeHandler reads the home, the
 * list and two boolean flags from HandlerInput. It then points the oracle.installer.invPtrLoc
 * system property at an inventory, opens an inventory session and collects the home's installed
 * components. If the inventory has no entry for the home, it reads the home's own comps.xml
 * instead. checkIfComponentsPresent builds the missing-components string through the shared
 * missingComponents field, and clearInvSettings restores the property and closes the session on
 * both the success and failure paths.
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
 * This class define functionality of handler. 
 * It finds out the comma separated list of components   
 * is installed into oracle home.
 */
public class CheckIfComponentListIsPresentInOracleHome implements BaseHandler {
  /**
   * Creates a new instance of CheckIfComponentListIsPresentInOracleHome.
   */
  public CheckIfComponentListIsPresentInOracleHome() {
  }

  /**
   * No description available for this handler
   * 
   * @return handler description
   */
  public String getDescription() {
    return null; 
  }

  /**
   * This method defines business logic under this handler.
   * 
   * @param in HandlerInput
   * @param factory
   * @return HandlerOutput
   * 
   */
  public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory factory) {
  	
    //Handler's output object containing message status, errors and details.
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
    // Loads the bundle that MessageUtil.getMessage draws the INST message ids from, so it has to
    // run before setHandlerOutputError or setHandlerOutputHeader is called.
    MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",this.getClass().getClassLoader());
    try {
      // The logger is kept in a field that every helper and the inner parser log through, so none
      // of them can run before this assignment.
      logger = in.getLogger();
      // Resets the accumulator to an empty string; addMissingComponent calls length() on it, and
      // this also drops names left over from an earlier run of the same instance.
      setMissingComponents("");
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                      "LOG-ENTER-METHOD",this.getClass().getClassLoader()),
                                                    new String[] { "executeHandler" }));

      //Step 1: fetch HandlerInput parameters
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                      "LOG-FETCH-VALUE"), new String[] { "oracleHome" }));
      String oracleHome = null;
	  
      GenericDataItem oracleHomeProperty = in.get("oracleHome");
      if (oracleHomeProperty != null) {
        oracleHome = oracleHomeProperty.getValue();
        if (!oracleHomeProperty.isSecure())
          logger.log(ODLLevel.TRACE, "Oracle Home : " + oracleHome);
      }
      
      // A blank home fails with INST-07059 and status 3 and returns before the system property or
      // inventory are touched, which is why no clearInvSettings call is needed here.
      if ((oracleHome == null) || (oracleHome.trim().length() == 0)){
        setHandlerOutputError(output,"INST-07059",null,null,null);
        setHandlerOutputHeader(output,"INST-07059",null,null,null,"Error in validating Oracle Home Location");
        output.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
        return output;
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                      "LOG-FETCH-VALUE"), new String[] { "componentList" }));
	  
      String strComponentList = null;
	  
      Vector componentList = new Vector(1);
	  
      GenericDataItem componentListProperty = in.get("componentList");
      if (componentListProperty != null) {
        strComponentList = componentListProperty.getValue();
        if (!componentListProperty.isSecure())
          logger.log(ODLLevel.TRACE, "Component List : " + strComponentList);
      }
      
      // An absent or blank component list counts as success: status 0 with no errors and no
      // inventory access.
      if ((strComponentList == null) || (strComponentList.trim().length() == 0)){
          output.setStatus(0);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-EXIT-METHOD"),
                                                      new String[] { "executeHandler" }));
          return output;
        
      }
      
      try  
      {
          // For input "A, B ,C" the split gives "A", " B ", "C", and trimming stores A, B and C;
          // an empty piece such as in "A,,B" is kept as an empty string.
          String[] strArrayComponents = strComponentList.split(",");  
		  
          for(int i = 0; i<strArrayComponents.length; i++)
          {  
            componentList.add(strArrayComponents[i].trim());  
          }  
          logger.info(componentList.toString()); 
      }
      catch(Exception e)
      {
         // Only logs, so the vector may be partly filled if an entry failed.
         logger.info("Exception "+ e.getMessage()); 
      }
	  
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                      "LOG-FETCH-VALUE"), new String[] { "isComponentsWithVersion" }));
      
      
      String strIsComponentsWithVersion = null;
      boolean isComponentsWithVersion = false;
      GenericDataItem isComponentsWithVersionProperty = in.get("isComponentsWithVersion");
      if (isComponentsWithVersionProperty != null) {
          strIsComponentsWithVersion = isComponentsWithVersionProperty.getValue();
          // Boolean.parseBoolean yields true only for "true" in any case; any other value, or an
          // absent item, leaves the flag false.
          isComponentsWithVersion = Boolean.parseBoolean(strIsComponentsWithVersion);
          if (!isComponentsWithVersionProperty.isSecure())
            logger.log(ODLLevel.TRACE, "Is Components With Version : " + strIsComponentsWithVersion);
      }
      
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                      "LOG-FETCH-VALUE"), new String[] { "isComponentForInstallation" }));
      
      
      String strIsComponentForInstallation = null;
      boolean isComponentForInstallation = false;
      GenericDataItem isComponentForInstallationProperty = in.get("isComponentForInstallation");
      if (isComponentForInstallationProperty != null) {
          strIsComponentForInstallation = isComponentForInstallationProperty.getValue();
          isComponentForInstallation = Boolean.parseBoolean(strIsComponentForInstallation);
          if (!isComponentForInstallationProperty.isSecure())
            logger.log(ODLLevel.TRACE, "Is Component For Installation : " + strIsComponentForInstallation);
      }
      

       // Saved before setInvLocation overwrites the property, so clearInvSettings can put back the
       // earlier value or clear it if there was none.
       originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
      
      Vector Components = new Vector(1); 
      Vector ComponentsWithVersion = new Vector(1); 
      
      // Must run before the session below is created, since it changes the pointer property that
      // clearInvSettings later restores.
      setInvLocation();
      
      // Every failure here is only logged; the session may stay null, and the code then falls
      // through to the comps.xml path.
      try {
        session = new OiicStandardInventorySession("", version);
        session.initSession(0);
      } catch (OiiiInventoryDoesNotExistException e) {
        logger.log(ODLLevel.WARNING, "Exception", e);
      } catch (OiitTargetLockNotAvailableException e) {
        logger.log(ODLLevel.WARNING, "Exception", e);
      } catch (java.io.IOException e) {
        logger.log(ODLLevel.WARNING, "Exception", e);
      } catch (Exception e) {
        logger.log(ODLLevel.WARNING, "Exception", e);
      }
      OiiiOracleHomeInfo homeInfo = null;
      Vector ComponentsInstalled = null;
      // inv is a field and is reassigned only when the whole chain is non-null.
      if ((session != null && session.getInstallAreaControl() != null) && (session.getInstallAreaControl().getInstallInventory() != null)  )
        inv = session.getInstallAreaControl().getInstallInventory();
      if (inv != null){
          // homeInfo is null when no registered home matches this location string, which leaves
          // ComponentsInstalled null and selects the comps.xml fallback.
          homeInfo = inv.getHomeWithLocation(oracleHome);
          if (homeInfo != null) {
            
              ComponentsInstalled = inv.getAllCompsVect(homeInfo.getIndex());
          }  
      }
      if (ComponentsInstalled != null ) {
        int size = ComponentsInstalled.size();
        for (int i = 0; i < size; i++) {
          try {
            // Each entry adds its plain name and a "name;version" form; an entry that throws is
            // logged and skipped, and the loop continues with the rest.
            OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry)ComponentsInstalled.get(i);
            OiiiCompInstallID installId = invEntry.getCompInstallID();
            if (installId != null){
                Components.add(installId.getName());
               
                ComponentsWithVersion.add(installId.getName()+";"+installId.getVersion().getVerString());
            }
          } catch (Exception e) {
            logger.log(ODLLevel.WARNING, "Exception", e);
          }
        }
      } else {
          // No inventory entry for this home: fall back to the home's own comps.xml
          try{
          // For a home at /u01/home this reads /u01/home/inventory/ContentsXML/comps.xml.
          String fileLoc = oracleHome+File.separator+"inventory"+File.separator+"ContentsXML"+File.separator+"comps.xml";
          File file = new File(fileLoc);
          // If the file is absent, both vectors stay empty, so every required component is later
          // reported missing.
          if (file != null && file.exists() ){
              parseCompsXML parseXML = null;
              parseXML = new parseCompsXML();
              parseXML.parse(fileLoc);
              Components = (Vector)parseXML.getData();
              ComponentsWithVersion = parseXML.getComponentsWithVersion();
          }
          }catch(ParseException pe){
            logger.log(ODLLevel.WARNING, "Exception", pe);
          }catch(Exception e){
            logger.log(ODLLevel.WARNING, "Exception", e);
          }
      }
        // Guards so that the comparison below always receives a vector.
        if (Components == null)
            Components = new Vector(1);
        if (ComponentsWithVersion == null)
            ComponentsWithVersion = new Vector(1);
        boolean isAllComponentsPresent = true;
        // With the flag set, required entries must be written exactly in the "NAME;VER" form built
        // above, because matching is plain string equality.
        if (isComponentsWithVersion)
            isAllComponentsPresent = checkIfComponentsPresent(componentList,ComponentsWithVersion);
        else
            isAllComponentsPresent = checkIfComponentsPresent(componentList,Components);
        System.out.println("isAllComponentsPresent:"+isAllComponentsPresent);
        if (!isAllComponentsPresent){
            String strMissingComponents = getMissingComponents();
            System.out.println("strMissingComponents:"+strMissingComponents);
            // The message id depends on whether the accumulated string has a comma. Missing "B"
            // alone gives INST-07098 (INST-07124 for installation), while "B, C" gives INST-07099
            // (INST-07125).
            if ((strMissingComponents!=null)&&(strMissingComponents.length()>0)){
                String[][] causeParam = new String[1][1];
                causeParam[0]= new String[]{strMissingComponents};
                if (!isComponentForInstallation)
                {
                  if (strMissingComponents.indexOf(",")!=-1)
                    setHandlerOutputError(output,"INST-07099",null,causeParam,null);
                  else
                    setHandlerOutputError(output,"INST-07098",null,causeParam,null);
                }else
                {
                  if (strMissingComponents.indexOf(",")!=-1)
                    setHandlerOutputError(output,"INST-07125",null,causeParam,null);
                  else
                    setHandlerOutputError(output,"INST-07124",null,causeParam,null);
                }
            } 
            // The header is INST-07059 whichever error was added, and status 3 matches the other
            // failure returns.
            setHandlerOutputHeader(output,"INST-07059",null,null,null,"Error in validating Oracle Home Location");
            output.setStatus(3);
        }else
            output.setStatus(0);
      // Restores the property, deletes the temporary pointer file and closes the session on the
      // normal path; the catch block below repeats this for failures.
      clearInvSettings(originalInvLoc);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                  "LOG-EXIT-METHOD"),
                                                    new String[] { "executeHandler" }));
    } catch (Exception e) {
      // The logger is null only when in.getLogger was never reached or failed, for example when in
      // is null. A console logger is then built, and parent handlers are switched off so the
      // output is not repeated through the root logger.
      if (logger != null)
        logger.log(ODLLevel.SEVERE, "Exception", e);
      else {
        logger = Logger.getLogger("Exception");
        if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
        logger.setUseParentHandlers(false);
        if (in == null)
          logger.info("HandlerInput is null");
        logger.log(ODLLevel.SEVERE, "Exception", e);  
      }
        
      // Any unexpected exception is reported as the generic INST-07058 with status 3.
      setHandlerOutputError(output,"INST-07058",null,null,null);
      setHandlerOutputHeader(output,"INST-07058",null,null,null,"Error in validating Oracle Home Location");
      output.setStatus(3);
      clearInvSettings(originalInvLoc);
      logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                "LOG-EXIT-METHOD"),
                                                  new String[] { "executeHandler" }));
    }
    return output;
  }

  
  /**
   * Returns true when every required name is contained in the available list, appending each
   * absent one to missingComponents. An empty or null required list is true, and an empty or null
   * available list marks all required names missing. It relies on the logger and the reset
   * accumulator set up by executeHandler.
   */
  public boolean checkIfComponentsPresent(Vector requiredComponentList,Vector availableComponentList)
  {
    logger.info("Entering checkIfComponentsPresent");
    logger.info("availableComponentList:"+availableComponentList);
    logger.info("requiredComponentList:"+requiredComponentList);
    
        
    if ((requiredComponentList == null)||(requiredComponentList.size()==0))
        return true;
    if ((availableComponentList == null)||(availableComponentList.size()==0)){
        
        int size = requiredComponentList.size();
        for (int i = 0; i < size; i++) {
          String Component = (String)requiredComponentList.get(i);
          addMissingComponent(Component);
        }
        return false;
    }    
    
    int size = requiredComponentList.size();
    boolean isAllComponentsPresent = true;
    for (int i = 0; i < size; i++) {
      String Component = (String)requiredComponentList.get(i);
      // Vector.contains compares with equals, so matching is case-sensitive and exact, including
      // the version part when it is present.
      if (!availableComponentList.contains(Component)){
          addMissingComponent(Component);
          isAllComponentsPresent=false;
      }
    }
    return isAllComponentsPresent;
    
  }
  /**
   * Sets the oracle.installer.invPtrLoc property according to the platform group from the static
   * block. On Windows it uses %ProgramFiles%\Oracle, then %SYSTEMDRIVE%\Program Files\Oracle, then
   * a fixed C: path. On Unix it writes a temporary pointer file. Any exception is wrapped and
   * rethrown to executeHandler's outer catch.
   */
  public void setInvLocation() throws Exception {
          logger.info("Setting up Inventory details");
          logger.info("InventoryManager.getInstance().getInventoryLocation() :"+InventoryManager.getInstance().getInventoryLocation());;
          try{
          String osGroupName =  strPlatformGroup;
          if( osGroupName.equalsIgnoreCase("Windows" )) //Windows Platform
          {
            String programFiles=System.getenv("ProgramFiles");
            logger.info("Program Files Location :"+programFiles);
            if (programFiles != null){
                System.setProperty("oracle.installer.invPtrLoc",programFiles+File.separator+"Oracle");
                }else{

                  String systemDrive = System.getenv("SYSTEMDRIVE");
                  if (systemDrive != null){
                      System.setProperty("oracle.installer.invPtrLoc",systemDrive+ File.separator +"Program Files"+File.separator+"Oracle");
                  }
                  else{
                      System.setProperty("oracle.installer.invPtrLoc","C:\\Program Files\\Oracle");
                  }
                }

          }else if( osGroupName.equalsIgnoreCase("Unix" ) )
            {
                // The engine's inventory location is used if known; otherwise it falls back to
                // oraInventory under the user's home directory.
                String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();

                logger.info("inv prt loc from engine: " + invPtrLoc);
                if (invPtrLoc == null){
                    invPtrLoc = System.getProperty("user.home")+ File.separator +"oraInventory";

                }
                // Write a temporary inventory pointer file pointing at the inventory
                String tempdir = System.getProperty("java.io.tmpdir");
                // Produces a name such as <tmpdir>/tmpInvPtrLoc1700000000000, which is kept in
                // tmpInvPtrLoc so clearInvSettings can delete it.
                tempdir = tempdir+ File.separator +"tmpInvPtrLoc"+System.currentTimeMillis();
                tmpInvPtrLoc = new File(tempdir);

                // The property is pointed at the new file only when the write succeeds; after an
                // IOException it keeps its earlier value.
                try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpInvPtrLoc))) {
                  out.write("inventory_loc=" + invPtrLoc);
                  out.close();
                  System.setProperty("oracle.installer.invPtrLoc",tempdir);
                } catch (IOException e) {
                  logger.log(ODLLevel.WARNING, "Exception", e);
                }

                logger.info("tempdir:" + tempdir);
            }
            
        }catch(Exception e){
          throw new Exception(e);
        }  
  }
          
  /**
   * Adds a HandlerError built from the message's text, its first cause and its first action. If
   * the lookup fails, it only logs a warning and adds no error.
   */
  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams,
                                    String[][]causeParams,
                                    String[][]actionParams)
  {
      try{
          Message m = MessageUtil.getMessage(errID, txtParams,causeParams,actionParams);
          HandlerError err = new HandlerError();
          // Only the first cause and action entries are used, prefixed with the id, e.g.
          // "INST-07098: <cause>".
          err.addErrorMessageAndFix(errID+": "+m.getMesgCause()[0],m.getMesgAction()[0]);    
          err.setErrorCode(errID);    
          output.addError(err);
          logger.info("Error:"+m.getMesgText());
          logger.info("Cause:"+m.getMesgCause()[0] );
          logger.info("Action:"+m.getMesgAction()[0]);
          
      }catch(Exception e){
          logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
      }
  }

    /**
     * Sets the output's summary message from the id's text, or falls back to defaultMsg when the
     * message lookup throws.
     */
    private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams,
                                      String[][]causeParams,
                                      String[][]actionParams,String defaultMsg)
    {
        try{
            Message m = MessageUtil.getMessage(errID, txtParams,causeParams,actionParams);
            output.setMessage(m.getMesgText());
        }catch(Exception e){
            logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
            output.setMessage(defaultMsg);
        }
    }

    /**
     * Restores or clears the pointer property and deletes the temporary file. It then closes the
     * current session and opens a fresh one under the restored pointer, reloading inv from it.
     * That new session is closed again, and any failure still ends with a close attempt.
     */
    public void clearInvSettings(String originalInvLoc) {
            logger.info("Clearing inventory details");
        try{
            if (originalInvLoc != null){
                System.setProperty("oracle.installer.invPtrLoc",originalInvLoc);
            }else{
                System.clearProperty("oracle.installer.invPtrLoc");
            }
            try{
                if (tmpInvPtrLoc != null)
                    tmpInvPtrLoc.delete();
                }catch(Exception oiiie){
                }
                
            closeInventorySession();
            session = new OiicStandardInventorySession("", version);
            try {
              session.initSession(0);
            } catch (OiiiInventoryDoesNotExistException e) {
            } catch (OiitTargetLockNotAvailableException e) {
            } catch (java.io.IOException e) {
            }
            inv = session.getInstallAreaControl().getInstallInventory();
            closeInventorySession();
        }catch(Exception e){
            closeInventorySession();
        }
        
    }
    /**
     * endSession failures, including a null session, are caught and only printed.
     */
    public void closeInventorySession(){
      try{
          session.endSession();
      }catch(Exception e){
        e.printStackTrace();
      }
    }
  /**
   * Represents the current PlatformId
   */
  private static final int curPlatId = OiixPlatform.getCurrentPlatform();

  /**
   * The static block maps this group to a name: -3 and -2 to "WINDOWS" and -1 to "UNIX"; any other
   * group leaves the name null.
   */
  private static final int curPlatGroup =  OiixPlatform.getPlatGroup(curPlatId);

  private static String strPlatformGroup;

  static {
    strPlatformGroup = null;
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
  
  private String version = "";
  
  private OiiiInstallInventory inv = null;
  private OiicStandardInventorySession session = null;
  private Logger logger = null;
  private String logResourceBundleName = 
    "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";
  private File tmpInvPtrLoc = null;
  
  private String originalInvLoc = null;
  
  /**
   * Holds missing names joined with ", "; executeHandler sets it to an empty string before use.
   */
  private String missingComponents = null;
  

  public void addListener(HandlerProgressListener handlerProgressListener) {
  }

  public void removeListener(HandlerProgressListener handlerProgressListener) {
  }


  public void setMissingComponents(String  missingComponents){
      this.missingComponents = missingComponents;
  }
  public String getMissingComponents(){
      return this.missingComponents;
  }
  /**
   * Joins with a comma and space: appending "B" then "C" to an empty string gives "B, C", the
   * comma that executeHandler later tests for.
   */
  public void addMissingComponent(String missingComponent){
     if (missingComponents.length()>0) missingComponents = missingComponents+", "; 
     missingComponents = missingComponents+missingComponent;
  }

  /**
   * SAX handler for comps.xml. Each COMP element adds its NAME attribute to one vector and
   * "NAME;VER" to the other, mirroring what the inventory path builds. If VER is absent, the
   * second entry ends in ";null".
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
        logger.info(ODLLevel.INFO +
                                "Begin parsing: "+configFile);
        // Registers this object on the reader inherited from EngineSAXParserHelper, so
        // startElement receives the parse events.
        reader.setContentHandler(this);
        inputStream = (new FileInputStream(configFile));

        //check whether the stream is readable
        try {
          // An unreadable stream is turned into a FileNotFoundException, which the outer catch
          // then wraps in a ParseException like every other failure.
          inputStream.available();

        } catch (Exception e) {
          logger.log(ODLLevel.SEVERE, "INST-2003", new Object[] { configFile });

          FileNotFoundException notFound = new FileNotFoundException(configFile);

          logger.throwing(this.getClass().getName(), "parse", notFound);
          throw notFound;
        }

        // The finally block closes the stream whether parsing succeeds or fails.
        reader.parse(new InputSource(inputStream));

        logger.log(ODLLevel.INFO, "Finished parsing: "+configFile);

      } catch(Exception x) {
        throw new ParseException(x);
      } finally {
        try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
      }
    }

    public void startElement(String uri, String localName,
                             String qName, Attributes attrs) {
      // Matches on the local name, ignoring case, so both COMP and comp elements are collected.
      if ( "COMP".equalsIgnoreCase(localName) ) {
        ComponentsWithVersion.add( attrs.getValue("NAME")+";"+attrs.getValue("VER") );
        Components.add( attrs.getValue("NAME") );
      }
    }

    public void endElement(String uri, String localName, String qName) {
    }

    public Object getData() {
      return Components;
    }
    public Vector getComponentsWithVersion()
    {
      return ComponentsWithVersion;
    }

    
  }


}
