/*
 * Checks whether a directory given as handler input is an existing installation home and, if
 * asked, whether it holds a named component whose version falls in an inclusive range.
 * executeHandler reads the optional inputs, handles blank and empty directories, then looks the
 * home up in the central inventory through an inventory session. If that lookup fails, it parses
 * the home's own inventory/ContentsXML/comps.xml with the inner SAX parser instead. Before the
 * session opens, the inventory pointer system property is redirected; clearInvSettings then
 * restores it and ends the session through the shared session and inv fields. Failures are
 * reported through setHandlerOutputError and setHandlerOutputHeader, which build text from message
 * keys in a bundle loaded at the start.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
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
import oracle.as.install.engine.modules.install.util.InventoryManager;
import oracle.as.install.engine.modules.presentation.ui.resources.util.ScreenResourceUtil;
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
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds mutable per-run state: executeHandler assigns logger, session and inv, and the helper
 * methods and inner parser read them afterwards.
 */
public class CheckIfOracleHome implements BaseHandler
{
  /**
   * Stays null until executeHandler takes the logger from its input. setHandlerOutputError,
   * setHandlerOutputHeader, clearInvSettings and the parser all log through it, so they depend on
   * that assignment having happened first.
   */
  private Logger logger = null;
  /**
   * Bundle holding the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD texts used for trace
   * logging in executeHandler.
   */
  private  String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";
  /**
   * Computed once when the class loads; the platform group derived from it feeds the static block
   * below.
   */
  private static final int curPlatId    = OiixPlatform.getCurrentPlatform();
  private static final int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
  /**
   * Holds WINDOWS or UNIX for the three group ids handled in the static block, and null for any
   * other group; executeHandler uses it to choose how to set the inventory pointer.
   */
  private static String strPlatformGroup=null;
  
  // map the platform group id to a platform family name
  static	
  {
    // Groups -3 and -2 both map to WINDOWS and -1 maps to UNIX; any other group leaves the field
    // null.
    switch (CheckIfOracleHome.curPlatGroup)
    {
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

  /**
   * Return the description of the handler
   */
  @Override
  public String getDescription() 
  {
    return "Checks if the given home is an oracle home or not.";
  }

 
  /**
   * Execute the Handler- Checks if the given home is an oracle home or not.
   */
  public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException
  {
    // Both flags come from the installer's runtime arguments, matched exactly and with case
    // counting.
    boolean isSilent =false;
    boolean isForce = false;
    // Reads the argument array stored under OUI_RUNTIME_ARGS; each argument is also echoed to
    // standard output while it is scanned.
    String[] args = (String[])DataManager.getInstance().getProperty("OUI_RUNTIME_ARGS");
    int length = args.length;

    for (int i = 0; i < length; i++) {
      System.out.println(" "+args[i]);
      if(args[i].equals("-silent")){
        isSilent = true;
      }
      if(args[i].equals("-force")){
        isForce = true;
      }
    }
    // Created before the try block so the catch block at the end can still fill in an error and
    // return it.
    HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
    // When both -silent and -force are present, every check is skipped and status 0 is returned,
    // with no logging and no message.
    if ((isSilent) && (isForce)){
      output.setStatus(0);
      return output;
    }
       
    // Only the component checks turn this false. A home that passes the directory tests, when no
    // componentName is given, keeps the default and passes.
    boolean isHandlerPassed = true; // handler returns true by default..
    // Loads the bundle with the INST message keys. Every call to setHandlerOutputError or
    // setHandlerOutputHeader depends on this load, so it must come before them.
    MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",this.getClass().getClassLoader());
    try {
    	// Until this assignment the logger field may be null, which is why the catch block checks
    	// it before logging.
    	logger = input.getLogger();

    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-ENTER-METHOD",this.getClass().getClassLoader()),new String[]{"executeHandler"})); 

    	// variable used to read the value of the property
    	// for which handler executes
    	GenericDataItem paramValue;
    	String oracleHome = null;
    	boolean allowEmptyDirectory = false;
    	boolean isEmptyDirectory = true;
    	// Default error key. It becomes INST-07073 when allowEmptyDirectory is true, so every
    	// later failure detail uses that key instead.
    	String strErr = "INST-07060";
    	
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"allowEmptyDirectory"})); 
    	// Each optional input is read the same way: a null item means not supplied and the default
    	// is kept. A value is logged at TRACE only when the item is not marked secure.
    	paramValue = input.get("allowEmptyDirectory");
    	if(paramValue!=null)
    	{
    		String strAllowEmptyDirectory = paramValue.getValue();
    		// Boolean.parseBoolean yields true only for the text true in any case; any other text,
    		// including null, yields false.
    		allowEmptyDirectory = Boolean.parseBoolean(strAllowEmptyDirectory);
    	    if(!paramValue.isSecure())
    	    	logger.log(ODLLevel.TRACE,"Allow Empty Directory : "+strAllowEmptyDirectory);		
    	}    	
    	
    	if(allowEmptyDirectory)
    		strErr = "INST-07073";
    		
    	String componentName = null;
    	String componentStartVersion = "0.0.0.0";
    	String componentEndVersion = "999.999.999.999";
    	
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"componentName"})); 
    	paramValue = input.get("componentName");
    	if(paramValue!=null)
    	{
    		componentName = paramValue.getValue();
    	    if(!paramValue.isSecure())
    	    	logger.log(ODLLevel.TRACE,"Component Name is : "+componentName);
    	}
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"componentStartVersion"})); 
    	paramValue = input.get("componentStartVersion");
    	if(paramValue!=null)
    	{
    		componentStartVersion = paramValue.getValue();
    	    if(!paramValue.isSecure())
    	    	logger.log(ODLLevel.TRACE,"Component Start Version is : "+componentStartVersion);
    	}
    	else
    	{
    		logger.log(ODLLevel.TRACE,"Component Start Version is null taking the default value 0.0.0.0 ");
    	}
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"componentEndVersion"})); 
    	paramValue = input.get("componentEndVersion");
    	if(paramValue!=null)
    	{
    		componentEndVersion = paramValue.getValue();
    	    if(!paramValue.isSecure())
    	    	logger.log(ODLLevel.TRACE,"Component End Version is : "+componentEndVersion);
    	}
    	else
    	{
    		logger.log(ODLLevel.TRACE,"Component End Version is null taking the default value 999.999.999.999"); 
    	}
    	// Optional display name for the home type, used as the parameter in error texts.
    	String OracleHomeType = null;
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"OracleHomeType"})); 
    	paramValue = input.get("OracleHomeType");
    	if(paramValue!=null)
    	{
    		OracleHomeType = paramValue.getValue();
    	    if(!paramValue.isSecure())
    	    	logger.log(ODLLevel.TRACE,"OracleHomeType : "+OracleHomeType);
    	}
    	String[] textParams ;
    	
    	// One single-row array serves as both the cause and the action parameters in the later
    	// message calls.
    	String[][] errorParams = new String[1][1];
    	
    	if(OracleHomeType != null)
    	{
    		// Resolves an @page.item reference to the translated label text; plain text passes
    		// through unchanged.
    		OracleHomeType = processErrorMsgString(OracleHomeType);
    		textParams = new String[]{OracleHomeType};
    		errorParams[0] = new String[]{OracleHomeType};
    	}
    	else
    	{
    		// Fallback display name read from products.xml in the SHIPHOME_STAGE_DIR directory. It
    		// stays an empty string when the property is unset or parsing throws.
    		String externalName = "";
    		// read the name of the product from the stage products.xml
    		String stageDir = System.getProperty("SHIPHOME_STAGE_DIR");
    		if (stageDir != null){
    			String fileLoc = stageDir  + File.separator + "products.xml";
    			parseCompsXML parseXML = null;
    			parseXML = new parseCompsXML();
                try {
                    parseXML.parse(fileLoc); // parse the given XML
                    HashMap<String, String> ComponentNameMap = parseXML.getComponentNameMap();
                    // A non-empty name map means EXT_NAME text was found, so the name is looked up
                    // by componentName. An absent componentName or an unknown key leaves it null,
                    // which is normalised to empty below. An empty map falls back to the parser's
                    // last external name.
                    if (ComponentNameMap != null && ComponentNameMap.size() != 0) {
                    	if(componentName!=null)
                    		externalName = ComponentNameMap.get(componentName);
                    } else {
                    	externalName = parseXML.getExternalName();
                    }
                    if(externalName == null || externalName.trim().length()==0) {
                    	externalName = "";
                    }
                }
                catch(ParseException e) {
                	externalName = "";
                    e.printStackTrace();
                }
                catch (Exception e) {
                	externalName = "";
                    e.printStackTrace();
                }
    		}
    		textParams = new String[]{externalName};
    		errorParams[0] = new String[]{externalName};
    	}
    	
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"oracleHome"})); 
    	paramValue = input.get("oracleHome");
    	if(paramValue!=null)
    	{
    		oracleHome = paramValue.getValue();
    		if(!paramValue.isSecure())
    			logger.log(ODLLevel.TRACE,"Oracle Home : "+oracleHome);
    	}
    	// A missing or blank home fails at once with the strErr detail and an INST-07059 header,
    	// before any filesystem or inventory access.
    	if(oracleHome == null || oracleHome.trim().length()==0)
    	{
    		setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
    		setHandlerOutputHeader(output, "INST-07059", textParams,errorParams,errorParams, "Error in validating Oracle Home Location");
    		output.setStatus(3);
    		logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
			return output;
    	}
    	
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"isCheckPointEnabled"})); 
    	String strIsCheckPointEnabled = null;
    	boolean isCheckPointEnabled = false;
    	// A true value only matters together with allowEmptyDirectory, where it lets a non-empty
    	// directory pass without the inventory check.
    	paramValue = input.get("isCheckPointEnabled");
    	if(paramValue!=null)
    	{
    		strIsCheckPointEnabled = paramValue.getValue();
    	    isCheckPointEnabled = Boolean.parseBoolean(strIsCheckPointEnabled);
    	    if(!paramValue.isSecure())
    	    	logger.log(ODLLevel.TRACE,"Is Checkpoint Enabled : "+strIsCheckPointEnabled);
    	}    	
    	if(allowEmptyDirectory)
    		strErr = "INST-07073";
    	try
        { 	        	
	        // The directory counts as empty when it does not exist, when list returns null (for
	        // example when the path is a regular file), when it has no entries, or when any
	        // exception is thrown.
	        File file = new File(oracleHome);
	        if (file != null && file.exists() ) 
	        { 	            
	            String[] contents = file.list();
	            if (null != contents && contents.length > 0) 
	            	isEmptyDirectory =  false;
	        	else
	        		isEmptyDirectory = true;	        		
	        } 
	        else
        	{
        		isEmptyDirectory = true;	        		
        	}
        } catch (Exception e) 
        {
        	isEmptyDirectory = true;
        } 
    	// Decision table: allowed and empty passes; allowed with checkpoint enabled passes even if
    	// not empty; not allowed and empty fails with strErr; allowed, not empty and no checkpoint
    	// falls through to the full inventory check, as does not allowed and not empty.
    	if(allowEmptyDirectory && isEmptyDirectory)
    	{
    		output.setStatus(0);
    		logger.info(GenericResourceUtil.replaceString(
            		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
    		return output;
    	}
    	else if(isCheckPointEnabled && allowEmptyDirectory)
    	{
    		output.setStatus(0);
    		logger.info(GenericResourceUtil.replaceString(
            		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
    		return output;
    	}
    	if(!allowEmptyDirectory && isEmptyDirectory)
    	{
    		// Null parameters here, so the error and header texts carry no product name.
    		setHandlerOutputError(output,strErr,null,(String[][]) null,(String[][])null);
    		setHandlerOutputHeader(output, strErr, null,(String[][]) null, (String[][])null,"Error in validating Oracle Home Location");
    		output.setStatus(3);
    		logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
			return output;
    	}
    	
	 	// Both bounds are parsed once here and shared by the inventory check and the comps.xml
	 	// check.
	 	OiiiVersion startVersion= new OiiiVersion(componentStartVersion);
	 	OiiiVersion endVersion = new OiiiVersion(componentEndVersion);
    	 // Saved so clearInvSettings can put the property back, or clear it if it was unset, once
    	 // the session is finished.
    	 String originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
    	 logger.info("originalInvLoc:"+originalInvLoc);
         logger.info("EngineConstants.INVENTORY_PTR_LOCATION:" + System.getProperty("oracle.install.inventory_ptr.location"));
         logger.info("InventoryManager.getInstance().getInventoryLocation(): "+ InventoryManager.getInstance().getInventoryLocation());
         File tmpInvPtrLoc = null;
       
         String osGroupName = strPlatformGroup;
        
         // On Windows the pointer property is set to the Oracle folder under ProgramFiles. If that
         // is missing, it uses SYSTEMDRIVE plus Program Files. If both are missing, it uses a
         // fixed C: path.
         if (osGroupName.equalsIgnoreCase("Windows")){
        	 String programFiles = System.getenv("ProgramFiles");
        	 logger.info("Program Files Location :"+programFiles);
        	 if (programFiles!=null){
        		 System.setProperty("oracle.installer.invPtrLoc",programFiles+ File.separator+"Oracle" );
        	 } else {
        		 // ask for SystemDrive env variable
        		 String systemDrive = System.getenv("SYSTEMDRIVE");
        		 if (systemDrive!=null){
        			 System.setProperty("oracle.installer.invPtrLoc", systemDrive+ File.separator + "Program Files" + File.separator + "Oracle");
        		 } else {
        		    // if systemDrive is null , set it to  default of C drive
        		    System.setProperty("oracle.installer.invPtrLoc", "C:\\Program Files\\Oracle");
        		 }
        	 }
         } else if (osGroupName.equalsIgnoreCase("Unix")){
         		// write an inventory pointer file into a temp location
        		String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();
        		// When InventoryManager reports no location, the oraInventory directory under the
        		// user's home is used instead.
        		if (invPtrLoc == null)
        			invPtrLoc = System.getProperty("user.home") + File.separator + "oraInventory";
		        String tempdir = System.getProperty("java.io.tmpdir");
				// Temp file name is tmpInvPtrLoc followed by the current milliseconds, placed in
				// java.io.tmpdir.
				tempdir = tempdir+File.separator+"tmpInvPtrLoc"+System.currentTimeMillis();
        		tmpInvPtrLoc =  new File(tempdir);
        		
        		// Writes a one-line pointer file of the form inventory_loc=<dir>, and points the
        		// property at it only if the write succeeds. On IOException the property is left
        		// as it was, but tmpInvPtrLoc is still set, so clearInvSettings will try to delete
        		// it.
        		try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpInvPtrLoc))) {
        			out.write("inventory_loc="+invPtrLoc);
        			out.close();
				// point the inventory pointer property at the temp file
				System.setProperty("oracle.installer.invPtrLoc", tempdir);
        		} catch (IOException e) { logger.log(ODLLevel.WARNING, "Exception", e); }
        }       
    	
            	    	
        // Any failure to open the session, reach the inventory, or find the home sets this flag,
        // so the home's own comps.xml becomes the source of truth.
        boolean isHomeParsingNeeded = false;
        OiiiOracleHomeInfo homeInfo=null;
        try
        {
            // session and inv are kept in fields because clearInvSettings and
            // closeInventorySession end the session later; the name argument and version are both
            // empty strings.
            session = new OiicStandardInventorySession("", version);
            session.initSession(0) ;            
            
            if (session != null &&  session.getInstallAreaControl() != null)
            	inv = session.getInstallAreaControl().getInstallInventory();
            else
                logger.info("Session is null");
            
            if (inv != null)
            	homeInfo = inv.getHomeWithLocation(oracleHome);
            else 
                logger.info("Inventory is null");
            
            if(homeInfo == null){
            	isHomeParsingNeeded= true;	            	
            }
                       
        }
        catch (OiiiInventoryDoesNotExistException e)
        {
        	isHomeParsingNeeded = true;	
        } 
        catch (OiitTargetLockNotAvailableException e)
        {
        	isHomeParsingNeeded = true;
        } 
        catch (IOException e)
        {	            	 	        	
        	isHomeParsingNeeded = true;
        }catch(Exception e)
        {
        	isHomeParsingNeeded = true;
        }
        
	 			            		        				
		if(isHomeParsingNeeded)
		{	
			logger.info("Oracle home not present in the inventory. Trying to parse the oracle home");
			// Looks for the home-local component list at <home>/inventory/ContentsXML/comps.xml.
			String fileLoc = oracleHome + File.separator +"inventory"+File.separator+"ContentsXML"+File.separator+"comps.xml";
			File file = new File(fileLoc); 
			if(file != null && file.exists())
			{
				isHandlerPassed=true;
				// With no componentName, the mere existence of comps.xml is enough to pass.
				if(componentName != null && componentName.trim().length() > 0)
				{
					isHandlerPassed=false;
					try{
						parseCompsXML parseXML = null;
						parseXML = new parseCompsXML();
						isHandlerPassed = false;
						
						parseXML.parse(fileLoc); //parse the given XML.
						// Each entry is a NAME;VER string built by the parser's startElement for
						// every COMP element inside TL_LIST.
						Vector data = (Vector) parseXML.getData();
						
						if (data != null) 
						{	      
							int size = data.size();
							for(int i=0;i<size;i++)
							{
								String componentInfo = (String) data.get(i);
								if(componentInfo!=null)
								{
									// Index 0 is the component name and index 1 its version; for
									// example, compA;2.1 against bounds 1.0 and 3.0 passes.
									String[] componentInfoArray = componentInfo.split(";");
									OiiiVersion versionId = new OiiiVersion(componentInfoArray[1]);
									if(componentName.equals(componentInfoArray[0]))
			                    	{
			                    		// Bounds are inclusive: a version equal to either bound
			                    		// passes, and one later than the end bound fails. Once any
			                    		// matching entry passes, later entries never reset the
			                    		// flag.
			                    		if((versionId.laterThan(startVersion) || versionId.equals(startVersion)) 
			                    			&& (!versionId.laterThan(endVersion) || versionId.equals(endVersion))) 
			                    		{
			                    			isHandlerPassed = true;
			                    		}		                    			
			                    	}
								}
							}	
							if(!isHandlerPassed )
							{
								setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
								setHandlerOutputHeader(output,strErr,textParams,errorParams,errorParams,"Error in validating Oracle Home Location");
							}
						}
						else
						{
							logger.info("No components found from the xml");	
							setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
							setHandlerOutputHeader(output,strErr,textParams,errorParams,errorParams,"Error in validating Oracle Home Location");
							isHandlerPassed=false;
						}
					}catch(ParseException e)
					{
						logger.info("Parse error while parsing "+fileLoc);
						setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
						setHandlerOutputHeader(output,strErr,textParams,errorParams,errorParams,"Error in validating Oracle Home Location");
						isHandlerPassed=false;
					}catch(Exception e)
					{
						// Only the error detail is added here; the final failure branch supplies
						// the INST-07058 header for every failed check.
						logger.log(ODLLevel.WARNING, "Exception", e);
						setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
						isHandlerPassed=false;
					}
				}	        	            	
     		}   
			else
			{
				// Without comps.xml the directory is not treated as a home, whatever else it
				// contains.
				logger.info("Inventory not found in the Oracle Home");
				setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
				setHandlerOutputHeader(output,strErr,textParams,errorParams,errorParams,"Error in validating Oracle Home Location");
				isHandlerPassed=false;
			}
		}
		else
		{		
			logger.info("Home information is present in the inventory..");
			if(componentName!=null && componentName.trim().length() > 0)
	        {
				isHandlerPassed=false;
	        	// Fetches the component entries registered for this home's index, then compares
	        	// each entry's install-id name and version with the request.
	        	Vector ComponentsInstalled = inv.getAllCompsVect(homeInfo.getIndex());
	            if(ComponentsInstalled != null)
	            {
	            	int size = ComponentsInstalled.size();            
	            	for(int i=0;i<size;i++){
		                try
		                {
		                	OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry) ComponentsInstalled.get(i);
		                	OiiiCompInstallID installId = invEntry.getCompInstallID();
		                	OiiiVersion versionId = installId.getVersion();
		                	if(componentName.equals(installId.getName()))
		                	{
		                		if((versionId.laterThan(startVersion) || versionId.equals(startVersion)) 
		                			&& (!versionId.laterThan(endVersion) || versionId.equals(endVersion))) 
		                		{
		                			isHandlerPassed = true;
		                			logger.info("Component present in the Oracle Home");
		                		}
		                		
		                	}           	
		                }catch(Exception e)
		                {	                	
		                	// A failure on one entry is logged and the loop moves on to the next
		                	// one.
		                	logger.info("Exception occured" + e.getMessage());
		                }	                
	            	}
	            	
	            	if(!isHandlerPassed){
	            		logger.info("No Component present in the given Oracle Home. Components is not present in the list");
	            		setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
						setHandlerOutputHeader(output,strErr,textParams,errorParams,errorParams,"Error in validating Oracle Home Location");
	            	}
	            }
	            else{
	            	logger.info("No Component present in the given Oracle Home. Components are null");
	            	setHandlerOutputError(output,strErr,textParams,errorParams,errorParams);
					setHandlerOutputHeader(output,strErr,textParams,errorParams,errorParams,"Error in validating Oracle Home Location");	            	
	            	isHandlerPassed = false;
	            }
	        }
		}
		
		// Runs on every path that reached the inventory step, before the status is set, so the
		// pointer property and temp file are handled before returning.
		clearInvSettings( originalInvLoc,tmpInvPtrLoc);
		
    	// Status 0 on success; otherwise an INST-07058 header is added and status 3 is set.
    	if(isHandlerPassed)
    	{      
    		output.setStatus(0);
    	}
    	else
    	{
    		setHandlerOutputHeader(output, "INST-07058", null,(String[][])  null,(String[][])  null, "Error in validating Oracle Home Location");
    		output.setStatus(3);
    	}
    	
    	logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
    	return output;
	} catch (Exception e) {
		// If the exception struck before the logger was assigned, a console-backed logger named
		// Exception is built so the failure is still recorded.
		if(logger!=null)
		{
			logger.log(ODLLevel.SEVERE,"Exception", e);
		}
		else
		{
			logger = Logger.getLogger("Exception");
			// Adds a console handler only when none is attached, so repeated failures do not stack
			// handlers. Turning off parent handlers stops each record from printing twice.
			if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
	    	logger.setUseParentHandlers(false);
			if(input == null)
				logger.info("HandlerInput is null");
			logger.log(ODLLevel.SEVERE,"Exception", e);
		}    	
		// Any unexpected exception is reported with the generic INST-07058 detail and header,
		// replacing the specific messages.
		setHandlerOutputError(output, "INST-07058", null, (String[][]) null, (String[][]) null);
		setHandlerOutputHeader(output, "INST-07058", null, (String[][]) null, (String[][]) null,"Error in validating Oracle Home Location");
		logger.info(GenericResourceUtil.replaceString(
        		GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
		output.setStatus(3);
    	return output;
	}    
  }
  
  /**
   * Restores the pointer property to its saved value, or clears it when none was saved, and
   * deletes the temp pointer file. It then ends the current session and opens a fresh one under
   * the restored pointer, reading inv from it before ending that one too. Any exception in these
   * steps just ends the session.
   */
  public void clearInvSettings(String originalInvLoc,File tmpInvPtrLoc){
	   
	   	logger.info("Clearing inventory details");
	   	
	   	try {
	   	   if (originalInvLoc != null){
           	 System.setProperty("oracle.installer.invPtrLoc", originalInvLoc);
	   	   }   	
          else{
           	 System.clearProperty("oracle.installer.invPtrLoc");
          }
           
          try{
           	if(tmpInvPtrLoc!=null)
           		tmpInvPtrLoc.delete();
          }catch (Exception e) {
        	  // if delete fails , ignore the exception
		  }

		  
	       // close the session
		  closeInventorySession();
          
          // Starts the new session after the property is restored, so the inventory reloads under
          // the original pointer; the three listed init failures are swallowed.
          session = new OiicStandardInventorySession( "", version );
          
          try {
			session.initSession(0);
		  } catch (OiiiInventoryDoesNotExistException e) {

		  } catch (OiitTargetLockNotAvailableException e) {

		  } catch (IOException e) {

		  }
	       
          // If the install area control is null, the resulting NullPointerException lands in the
          // outer catch, which ends the session.
          inv = session.getInstallAreaControl().getInstallInventory();
          
          closeInventorySession();
          
	   } catch (Exception e) {
			closeInventorySession();
			
		}

      
  }

  /**
   * Create the HandlerError Object
   * @param ErrorMsg Error Msg to be populated in Error Object 
   * @param FixMsg Fix msg to be populated in Error Object.
   */
  public static HandlerError createErrorObject(String ErrorMsg, String FixMsg)
  {
    // Builds a HandlerError holding exactly one message and action pair.
    HandlerError err = new HandlerError();
    err.addErrorMessageAndFix(ErrorMsg, FixMsg);
    return err;
  }


  /**
   * function to process the strings which can be resource strings or
   * direct strings, and return the given string or resource string value.
   */
  public String processErrorMsgString(String key)
  {
    String temp = key;
    String pageName = null;
    String varName = null;
    
    // Null or blank keys are returned as they are.
    if ((key == null) || (key.trim().length() == 0))
      return key;

    if (key.trim().startsWith("@"))
    {
      try
      {
        // Splits at the first dot: @Page1.homeLabel gives page Page1 and item homeLabel. A key
        // with no dot makes indexOf return -1, so substring throws and the original key is
        // returned.
        pageName = key.trim().substring(1, key.trim().indexOf("."));
        varName = key.trim().substring(key.trim().indexOf(".") + 1);
        temp = (String) getTranslatedResourceVal(varName, pageName);
        if (temp != null)
        {
          // Strips mnemonic and label punctuation, so &Home Type: becomes Home Type. Both
          // characters are literal in regex, so replaceAll works here. A null translation is
          // returned as null.
          temp = temp.replaceAll("&", "");
          temp = temp.replaceAll(":", "");
        }
        return temp;
      }catch (Exception e)
      {
        return key;
      }
    }
    return key;
  }
  
  public final Object getTranslatedResourceVal(String key, String pageName)
  {
    try
    {
    	// Returns the key itself when the page is unknown or when any lookup throws.
    	SinglePageData singlePageData = DataManager.getInstance().getPageData().getPageData(pageName);
        if (singlePageData == null)
        {
       	    return key;
        }
	    // An unknown item name gives a null pageDataItem, and the resulting exception sends the
	    // key back unchanged.
	    PageDataItem pageDataItem = singlePageData.getPageDataItemByName(key);
		return ScreenResourceUtil.getResourceValue(pageDataItem.getExternalName(), pageName);
	}
    catch (Exception e)
    {
   	    return key;
    }
  }
    
  public void closeInventorySession()
  {
	 try
     {
        // Ends whatever session the field holds. Errors are printed and not rethrown, which lets
        // clearInvSettings call this more than once.
        session.endSession();
     }catch(Exception e)
     {
        e.printStackTrace();
     }
  }

  private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
  {
	 try
     {
        // Builds the message for errID with its parameters. The added HandlerError has the text
        // errID: first cause, the first action, and error code errID; for example INST-07060
        // yields INST-07060: <cause>.
        Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
        HandlerError err = new HandlerError();
        err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
        err.setErrorCode(errID);
        output.addError(err);
        logger.info("Error:" + msg.getMesgText());
        logger.info("Cause:" + msg.getMesgCause()[0]);
        logger.info("Action:" + msg.getMesgAction()[0]);
     }catch(Exception e)
     {
        // If message lookup fails, only a warning is logged and no error is added to the output.
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
     }
  }

  private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
  {
	 try
     {
        // Sets the output's headline text from the message key; on any lookup failure, defaultMsg
        // is used instead.
        Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
        logger.info("message from handler.." + msg.getMesgText());
        output.setMessage(msg.getMesgText());
     }catch(Exception e)
     {
        logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
        output.setMessage(defaultMsg);
     }
  }
	
	/**
	 * Add a Progress Event listener to hear the progress of the handler.
	 */
	public void addListener (HandlerProgressListener listener)
	{
	}
	
	/**
	 * Remove the listener 
	 */
	public void removeListener (HandlerProgressListener listener)
	{
	}
	
	/**
	 * Empty version string passed to both inventory session constructors.
	 */
	private String version = "";
	/**
	 * Inventory read from the current session; executeHandler and clearInvSettings both assign it.
	 */
	private OiiiInstallInventory inv   = null;
	/**
	 * Current inventory session, opened in executeHandler and clearInvSettings and ended by
	 * closeInventorySession.
	 */
	private OiicStandardInventorySession session   = null;

  
  /**
   * Class to read the components details from the
   * comps.xml
   */
  private class parseCompsXML extends EngineSAXParserHelper {
        /**
         * NAME;VER strings in document order, one per COMP element found inside TL_LIST.
         */
        private Vector Components          = null;
        /**
         * Maps each component name to the EXT_NAME text that follows its COMP element.
         */
        private HashMap<String,String> ComponentNameMap = null;
        /**
         * True between the TL_LIST start and end tags; elements outside that span are ignored.
         */
        private boolean isTopComp          = false;
        private boolean isExternalName     = false;
        private String externalName        = "";
        private String compName        	 = "";
        
        /**
         * Constructor.
         * 
         * @throws Exception
         *             ---- Cannot create the SAX Parser.<br>
         */
        public parseCompsXML() throws Exception {
              super();
              isTopComp = false;
              externalName        		= "";
              isExternalName      		= false;
              Components 			  	= new Vector(1);
              ComponentNameMap          = new HashMap();
              compName = "";
        }
        
        /**
         * Main method defined in the Parser class to parse the XML.
         */
        public void parse(String configFile) throws ParseException {
              InputStream inputStream = null;
              try {
                  // Uses the reader inherited from EngineSAXParserHelper, registering this object
                  // as its content handler.
                  logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);
                  
                  reader.setContentHandler(this);
                  inputStream = new FileInputStream(configFile);
                  
                  //Checking whether the supplied file inputStream is valid or not.
                  try
                  {
                    // Probes the stream before parsing; a failure is logged and rethrown as
                    // FileNotFoundException.
                    inputStream.available();
                  }
                  catch(Exception e)
                  {
                    logger.log(ODLLevel.SEVERE, "INST-2003", new Object[]{configFile});
                    
                    FileNotFoundException notFound = new FileNotFoundException(configFile);                    
                    
                    logger.throwing(this.getClass().getName(), "parse", notFound);
                    throw notFound;
                    
                  }

                  reader.parse(new InputSource(inputStream));

                  logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
              } catch (Exception ex) {
                  // Every failure, including the one above, is wrapped in ParseException; the
                  // stream is closed in finally either way.
                  throw new ParseException(ex);
              } finally {
                  try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
              }
        }
        
        public void startElement(String uri,String localName, String qName, Attributes attrs) {
              // Tag names are compared with localName, ignoring case.
              if ("TL_LIST".equalsIgnoreCase(localName))
              {                   	
                  isTopComp = true;
              }


              if (isTopComp && "COMP".equalsIgnoreCase(localName))
              {
            	  // String concatenation turns a missing attribute into the text null inside the
            	  // entry. compName remembers the latest COMP, so the EXT_NAME text that follows
            	  // is stored under it.
            	  Components.add(attrs.getValue("NAME")+";"+attrs.getValue("VER"));
            	  compName = attrs.getValue("NAME");
              }
              else if (true == isTopComp
                          && "EXT_NAME".equalsIgnoreCase(localName)) 
              {
                  // A new EXT_NAME start clears the previous text before the characters callbacks
                  // append to it.
                  isExternalName = true;
                  externalName = "";
              }          
        }        
        
        public void characters(char[] ch, int start, int length)
                    throws SAXException {            

              if (true == isTopComp && true == isExternalName) 
              {
                  // SAX may deliver one text node in several chunks, so each chunk is appended and
                  // the map entry rewritten, keeping it equal to the full text read so far.
                  externalName += new String(ch, start, length);
                  ComponentNameMap.put(compName,externalName);
              }
        }

        public void endElement(String uri,String localName, String qName) 
        {
              // Leaving TL_LIST stops all collection; an EXT_NAME end clears the text flag only
              // while still inside TL_LIST.
              if ("TL_LIST".equalsIgnoreCase(localName))
              {
                  isTopComp = false;
              }
              
              if (true == isTopComp && "EXT_NAME".equalsIgnoreCase(localName)) 
              {
                  isExternalName = false;
              } 
        }                   
        
        public Object getData() 
        {
              // Returns the parser's own Vector of NAME;VER entries, which executeHandler reads by
              // index.
              return Components;
        }
        
        public String getExternalName(){
        	// Text of the last EXT_NAME seen inside TL_LIST, or empty if none was found.
        	return externalName;
        }
        
        public HashMap<String,String> getComponentNameMap(){
        	return ComponentNameMap;
        }
  }
}
