/*
 * Decides whether a path given as "oracleHome" is an installed home, and reports status 0 or 3
 * through a validation HandlerOutput. executeHandler rejects a blank path and then calls
 * checkIfOracleHome. That method points the JVM-wide system property oracle.installer.invPtrLoc at
 * a location that depends on the platform, opens an inventory session and looks up the home by its
 * location. If the lookup finds nothing or fails with a caught exception, the path is still
 * accepted when inventory/ContentsXML/comps.xml exists under it. Before each of its returns,
 * checkIfOracleHome calls clearInvSettings, which restores the property, deletes any temporary
 * pointer file, and opens and closes a session. The session, inv and logger fields are instance
 * state shared by these methods.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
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
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * This class implements a handler that validates an existing Oracle home.
 * The Oracle home is valid if it is registered in the inventory or if it
 * contains inventory/ContentsXML/comps.xml.
 */


public class ValidateExistingOracleHome implements BaseHandler {

	/**
	 * Instance variable to hold the logger
	 */
	private Logger logger = null;

	/**
	 * The name of the logger resource bundle file
	 */
	private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";

	/**
	 * The platform and its group are fixed once at class load; the static block below maps the
	 * group to strPlatformGroup.
	 */
	private static final int curPlatId = OiixPlatform.getCurrentPlatform();
	
	private static final int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
	
	/**
	 * Set only by the static block; it stays null for any group other than the three mapped there.
	 */
	private static String strPlatformGroup = null;
	
	
	/**
	 * This method provides the description of the handler.
	 * 
	 */
	public String getDescription()
	{
		// Callers get null rather than a description text.
		return null;
	}

	/**
	 * Checks that the "oracleHome" input is set and refers to a valid Oracle home.
	 * 
	 * @param input Input to the handler
	 * @param outputFactory Output factory of the handler 
	 */
	public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory)
	{
		HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();

		MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle", this.getClass().getClassLoader());

		try
		{
			logger = input.getLogger();
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] { "executeHandler" }));		
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] { "oracleHome" }));
	        
			String oracleHome = null;
	       
			GenericDataItem oracleHomeProperty = input.get("oracleHome");
			if (oracleHomeProperty != null)
			{
				oracleHome = oracleHomeProperty.getValue();
				if (!oracleHomeProperty.isSecure())
				{
					logger.log(ODLLevel.TRACE, "Oracle Home : " + oracleHome);					
				}
			}
		
			// Trimming means a path made only of whitespace is rejected with INST-07059 before any
			// inventory work.
			if ((oracleHome == null) || (oracleHome.trim().length() == 0))
			{   
                // The INST- IDs in this class are looked up with null substitution parameters.
                setHandlerOutputError(output, "INST-07059", null, null, null);	
                setHandlerOutputHeader(output, "INST-07059", null, null, null,"Error in validating Oracle Home Location");
				output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                return output; 
           }
		   logger.info("Checking if the value passed is a valid oracle home");
		   // Either registration in the inventory or the presence of comps.xml is enough to pass.
		   if(checkIfOracleHome(oracleHome)){
				   output.setStatus(0);
				}else{
				 setHandlerOutputError(output, "INST-07072", null, null, null);	   
				 setHandlerOutputHeader(output, "INST-07072", null, null, null,"Error in validating Oracle Home Location");
				 output.setStatus(3);
			 }
			
           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
           return output; 
       
        }
		catch (Exception e)
		{
			// When the logger was never assigned, a console-only logger named "Exception" is
			// created so that the helpers below can still log.
			if (logger != null)
			{
				logger.log(ODLLevel.SEVERE, "Exception", e);
			} 
			else
			{
				logger = Logger.getLogger("Exception");
				if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
				logger.setUseParentHandlers(false);
				if (input == null)
				{
					logger.info("HandlerInput is null");
				}
				logger.log(ODLLevel.SEVERE, "Exception", e);
			}
            // Unlike the middleware-home handler, there is no silent-mode downgrade here; any
            // exception that reaches this catch ends with INST-07021 and status 3.
            setHandlerOutputError(output, "INST-07021", null, null, null);	
			setHandlerOutputHeader(output, "INST-07021", null, null, null,"Error in validating Oracle Home Location");
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(	logResourceBundleName, "LOG-EXIT-METHOD"), new String[] { "executeHandler" }));   
			output.setStatus(3);
			return output;
		}
	}

	/**
	 * Passed as the version to every inventory session this class opens; it is never changed from
	 * "".
	 */
	private String version = "";
	
	/**
	 * Overwritten each time checkIfOracleHome or clearInvSettings opens a session.
	 */
	private OiiiInstallInventory inv = null;
	
	private OiicStandardInventorySession session = null;
	
	// Maps the current platform group to its OS family name
	static
    {
        switch(curPlatGroup)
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
	
	
	private boolean checkIfOracleHome(String oracleHome){
		logger.info("Setting up the inventory details");
		// Saved so that clearInvSettings can put it back; null means the property was unset, and
		// it is then cleared afterwards.
		String originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
		logger.info("originalInvLoc:"+originalInvLoc);
		logger.info("InventoryManager.getInstance().getInventoryLocation() :"+InventoryManager.getInstance().getInventoryLocation());
		File tmpInvPtrLoc = null;	
		String osGroupName = strPlatformGroup;
		// On Windows the property is pointed at an Oracle folder under the ProgramFiles
		// environment variable, then under SYSTEMDRIVE, then at a fixed path; no file is written,
		// so tmpInvPtrLoc stays null and nothing is deleted later.
		if(osGroupName.equalsIgnoreCase("Windows"))
		{
		    String programFiles = System.getenv("ProgramFiles");
		    logger.info("Program Files Location :" + programFiles);
		    
		    if (programFiles != null)
		    {
		        System.setProperty("oracle.installer.invPtrLoc", programFiles 
		                + File.separator + "Oracle");
		    } 
		    else
		    {
		        String systemDrive = System.getenv("SYSTEMDRIVE");
	
		        if (systemDrive != null)
		        {
		            System.setProperty("oracle.installer.invPtrLoc", systemDrive
		                    + File.separator + "Program Files" + File.separator
		                    + "Oracle");
		            
		        } else
		        {
		            System.setProperty("oracle.installer.invPtrLoc",
		                    "C:\\Program Files\\Oracle");
		        }
		    }
		} else if (osGroupName.equalsIgnoreCase("Unix"))
		{
			 // Point the installer at a temporary inventory pointer file
			 String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();
		        // Falls back to oraInventory under the user's home when InventoryManager reports
		        // no location.
		        if (null == invPtrLoc)
		        {
		            invPtrLoc = System.getProperty("user.home") + File.separator
		                    + "oraInventory";
		        }
		        
		        String tempdir = System.getProperty("java.io.tmpdir");
		        // The suffix from the millisecond clock gives each run its own file name under
		        // java.io.tmpdir, for example tmpInvPtrLoc followed by the current time in
		        // milliseconds.
		        tempdir = tempdir + File.separator + "tmpInvPtrLoc"
		                + System.currentTimeMillis();
		        tmpInvPtrLoc  = new File(tempdir);
		        try (BufferedWriter out = new BufferedWriter(new FileWriter(
		                    tmpInvPtrLoc)))
		        {
		            // The file holds one inventory_loc= line; the property is switched to it only
		            // after the write succeeds, so after an IOException the original property is
		            // still in place.
		            out.write("inventory_loc=" + invPtrLoc);
		            out.close();
		            System.setProperty("oracle.installer.invPtrLoc", tempdir);
		        } catch (IOException e)
		        {
		        	logger.log(ODLLevel.WARNING, "Exception", e);
		        }
		       
		}
		boolean isHomeParsingNeeded = false;
		try {
			// The session reads the inventory through the property set above; a non-null result
			// from getHomeWithLocation means the path is registered.
			session = new OiicStandardInventorySession("", version);
			session.initSession(0);
			inv = session.getInstallAreaControl().getInstallInventory();
			OiiiOracleHomeInfo homeInfo = inv.getHomeWithLocation(oracleHome);	
			if(homeInfo != null){
			logger.info("Valid Oracle Home");
			// The settings are restored before returning, so the property does not stay pointed at
			// the temporary file.
			clearInvSettings(originalInvLoc,tmpInvPtrLoc);
			return true;
			}
		} catch (OiiiInventoryDoesNotExistException e) {
			logger.log(ODLLevel.WARNING,"Exception",e);
		} catch (OiitTargetLockNotAvailableException e) {
			logger.log(ODLLevel.WARNING,"Exception",e);
		} catch (IOException e) {
			logger.log(ODLLevel.WARNING,"Exception",e);		
		}
		logger.info("Oracle home not present in the inventory. Trying to parse the oracle home");
		
		try
		{
		 	// For example, the home /opt/home is accepted if
		 	// /opt/home/inventory/ContentsXML/comps.xml exists.
		 	String fileLoc = oracleHome + File.separator + "inventory" + File.separator + "ContentsXML" + File.separator + "comps.xml";
		 	File file = new File(fileLoc);
		 	if(file != null && file.exists())
		    {
		    	clearInvSettings(originalInvLoc,tmpInvPtrLoc);
			 	logger.info("Valid Oracle Home");
			 	return true;
		    }
	    }
		catch(Exception e)
		{
			
		}
		// Reached when neither the inventory lookup nor the file check matched.
		clearInvSettings(originalInvLoc,tmpInvPtrLoc);
		return false;
	}
	
	/**
	 * Any failure while ending the session is ignored, so this method can be called whether or not
	 * a session was opened.
	 */
	public void closeInventorySession(){
		try{
		if(session != null )
			session.endSession();
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Undoes what checkIfOracleHome set up: it restores or clears the property, deletes the
	 * temporary pointer file if one was made, and then opens a session under the restored settings
	 * and closes it again.
	 */
	public void clearInvSettings(String originalInvLoc, File tmpInvPtrLoc) {
		logger.info("Clearing inventory details");
		try{
			logger.info("before setting inv Ptr:"
					+ System.getProperty("oracle.installer.invPtrLoc"));

			if (originalInvLoc != null) {
				System.setProperty("oracle.installer.invPtrLoc", originalInvLoc);
			} else {
				System.clearProperty("oracle.installer.invPtrLoc");
			}
			logger.info("after setting inv Ptr:"
					+ System.getProperty("oracle.installer.invPtrLoc"));
			try {
				if (tmpInvPtrLoc != null) {
					tmpInvPtrLoc.delete();
				}
			} catch (Exception e) {
			}

			closeInventorySession();

			// The lookup exceptions are ignored here so that the close that follows still runs.
			session = new OiicStandardInventorySession("", version);
			try {
				session.initSession(0);
			} catch (OiiiInventoryDoesNotExistException e) {
			} catch (OiitTargetLockNotAvailableException e) {
			} catch (IOException e) {
			}
			inv = session.getInstallAreaControl().getInstallInventory();
			closeInventorySession();
			
		}catch(Exception e){
			// Any other failure still ends the session before the method returns.
			closeInventorySession();
		}
	}
	

	/**
	 * This method adds the handler related messages to error.
	 * 
	 * @param errID
	 *            which indicates the message in the Resource bundle
	 */
	private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
	{
		try
		{
			// Assumes at least one cause entry and one action entry; if the lookup fails, no error
			// is added and only a warning is logged.
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
			HandlerError err = new HandlerError();
			err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
			err.setErrorCode(errID);
			output.addError(err);
			logger.info("Error:" + msg.getMesgText());
			logger.info("Cause:" + msg.getMesgCause()[0]);
			logger.info("Action:" + msg.getMesgAction()[0]);
		}
		catch (Exception e)
		{
			logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
		}
	}

	/**
	 * This method sets the Error message on the UI
	 * 
	 * @param errID
	 *            which indicates the message in the Resource bundle
	 * @param defaultMsg
	 *            The message used if the resource cannot be loaded
	 */
	private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
	{
		try
		{
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
			// defaultMsg is used only when the message lookup throws.
			output.setMessage(msg.getMesgText());
		}
		catch (Exception e)
		{
			logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
			output.setMessage(defaultMsg);
		}
	}

	/**
	 * Listeners are not stored, so registering or removing one has no effect.
	 */
	@Override
	public void addListener(HandlerProgressListener listener) {
		
	}

	@Override
	public void removeListener(HandlerProgressListener listener) {
		
	}

}
