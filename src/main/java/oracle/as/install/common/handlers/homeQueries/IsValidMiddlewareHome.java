/*
 * Checks that a path given in the handler input under "homeLocation" is a usable home directory,
 * and reports the result through a validation HandlerOutput. executeHandler reads three inputs
 * ("homeLocation", "needWritable" and "isSilentInstall"), then runs its checks in a fixed order
 * and returns at the first one that fails. setHandlerOutputError attaches a coded error, and
 * setHandlerOutputHeader sets the headline message; both resolve INST- IDs through the bundle
 * loaded at the start of each run. The logger field is assigned from the input on each call and is
 * shared by both helpers. The silent-install flag lets a missing directory, a missing registry.xml
 * or an unexpected exception end with status 0 while the error stays attached.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.File;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.install.engine.modules.util.fileutils.GenericFileUtils;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * This is a handler to check if it is a valid middleware home.
 * This class will take input the Middleware home location.
 * It checks that the location exists, is readable (and writable if requested),
 * is not empty and contains a registry.xml.
 * This class will report an error if the Middleware home
 * verification fails.
 **/

public class IsValidMiddlewareHome implements BaseHandler
{
	/**
	 * Assigned at the start of executeHandler; both helpers log through it, so they must run only
	 * after it is set, which is why the outer catch builds a fallback logger when it is still
	 * null.
	 */
	private Logger logger = null;
	private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";
	
	/**
	 * Returns a fixed text.
	 */
	public String getDescription()
	{
		String description = "Verifies if it a valid Middleware Home";
		return description;
	}

	public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException
	{
		HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
	    
		// Must run before any helper call, because both helpers resolve INST- IDs through
		// MessageUtil; if a lookup throws, the helper logs a warning, adds no error entry and uses
		// the default header text.
		MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",this.getClass().getClassLoader());
	
		
		// Declared outside the try so the outer catch can read it; it defaults to true, so a
		// failure before the input is read ends with status 0.
		boolean  isSilentInstall = true;
		try
		{
			boolean isHandlerPassed = true;
			boolean needWritableDirectory = false;
			logger=input.getLogger();
			
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-ENTER-METHOD",this.getClass().getClassLoader()), new String[] {"executeHandler"}));
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] {"homeLocation"}));
			// Stored in the homeLocation field rather than a local; if the item is absent the
			// field keeps its current value, which on a new instance is "" and fails the emptiness
			// check below.
			GenericDataItem homeLocationProperty = input.get("homeLocation");
			if(homeLocationProperty!=null){
				homeLocation = homeLocationProperty.getValue();
				// Values marked secure are used but never traced to the log.
				if(!homeLocationProperty.isSecure()){
					logger.log(ODLLevel.TRACE,"homeLocation: " + homeLocation);
				}
			}
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[] {"needWritable"}));
			GenericDataItem needWritableDirectoryProperty = input.get("needWritable");
			if(needWritableDirectoryProperty!=null){
				String strNeedWritableDirectory = needWritableDirectoryProperty.getValue();			
				// Boolean.parseBoolean returns true only for "true" in any letter case, so any
				// other value, including null, skips the writability check.
				needWritableDirectory = Boolean.parseBoolean(strNeedWritableDirectory);
				if(!needWritableDirectoryProperty.isSecure()){
					logger.log(ODLLevel.TRACE,"Need Writable Directory : " +strNeedWritableDirectory );
				}
			}
			System.out.println("needWritableDirectory: "+needWritableDirectory);
			GenericDataItem isSilentInstallProperty  = input.get("isSilentInstall");
					
			if(isSilentInstallProperty != null){
				String silentInstall = isSilentInstallProperty.getValue();
				// An absent item leaves the default true, so silent mode is assumed unless the
				// input says otherwise.
				isSilentInstall = Boolean.parseBoolean(silentInstall);
				if(!isSilentInstallProperty.isSecure()){
					logger.log(ODLLevel.TRACE,"Silent Install : "+isSilentInstall);
				}
			}
			// arguments supplies the message text substitution, and params is passed as both the
			// cause and action parameters, so every INST- ID below gets the single "Middleware"
			// value.
			String[] arguments = { "Middleware" };
			String[][] params = new String[1][1];
			params[0] = (new String[] { "Middleware" });
			// An empty path always fails with status 3, even in silent mode.
			if((homeLocation==null) || (homeLocation.length()==0))
			{
			setHandlerOutputError(output, "INST-07520", arguments, params, params);	
			setHandlerOutputHeader(output, "INST-07520", arguments, params, params,"Error in validating Middleware home location");
		    output.setStatus(3);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"}));			   	
			return output;
			}
			else
			{
				// The flags start in the passing state so that only checks that actually run can
				// change them; exists stays true if the probe throws, which routes that case to
				// the INST-07522 branch.
				boolean isEmptyDirectory = false;
				boolean isReadableDirectory = true;
			    boolean isWritableDirectory = true;
			    boolean exists = true;
			    try {
			    	File file = new File(homeLocation);
			    	if(file != null && file.exists()){
			    		if (!file.canRead())
			    		{
			    			isReadableDirectory = false;
			    		}
			    		// Writability is tested only when needWritable was "true", and it uses
			    		// GenericFileUtils.canWrite.
			    		if ((needWritableDirectory) && !GenericFileUtils.canWrite(file))
			    		{
			    			isWritableDirectory = false;
			    		} 
			    		// File.list returns null when the path is not a directory or cannot be
			    		// listed, so a plain file is treated as an empty directory.
			    		String []contents = file.list();
			    		if (null != contents && contents.length > 0)
			    		{
			    			isEmptyDirectory = false;
			    		}
			    		else
			    		{
			    			isEmptyDirectory = true;
			    		}
			    	}
			    	else{
			    		exists = false;
			    	}
			    } catch (Exception e) {
			    	// A probe failure marks the home unreadable, so it is reported as INST-07522
			    	// below.
			    	logger.log(ODLLevel.WARNING, "Exception", e);
			    	isHandlerPassed = false;
			    	isReadableDirectory = false;
				}
				
				 // The order decides which single error is reported. For example, an unreadable
				 // directory that also lists as empty gets INST-07522, not INST-07523.
				 if (!exists)
			        {
			    	 // In silent mode the same INST-07521 error and header are attached, but the
			    	 // status is 0 so that installation can proceed.
			    	 if (!isSilentInstall) {
			    			setHandlerOutputError(output, "INST-07521", arguments, params, params);	
			    			setHandlerOutputHeader(output, "INST-07521", arguments, params, params,"Error in validating Middleware home location");
			    			output.setStatus(3);
							logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"}));			   	
							return output;
			    	} else {
			    			setHandlerOutputError(output, "INST-07521", arguments, params, params);	
			    			setHandlerOutputHeader(output, "INST-07521", arguments, params, params,"WARNING: Error in validating Middleware home location. Continuing with Install.");
			    			output.setStatus(0);
							logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"}));	
							return output;
			    			}
			        }
				 else if (!isReadableDirectory || !isWritableDirectory)
			        {
					 setHandlerOutputError(output, "INST-07522", arguments, params, params);	
					 setHandlerOutputHeader(output, "INST-07522", arguments, params, params,"Error in validating Middleware home location");
					 output.setStatus(3);
					 logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"}));			   
					 return output;
			        }
				 else if(isEmptyDirectory)
			        {
					 setHandlerOutputError(output, "INST-07523", arguments, params, params);	
			    	 setHandlerOutputHeader(output, "INST-07523", arguments, params, params,"Error in validating Middleware home location");
					 output.setStatus(3);
					 logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"}));			   
					 return output;
			        }
				
			// Reached only for an existing, readable, non-empty directory that is also writable
			// when that was requested; registry.xml must sit directly inside it.
			File registry = new File(homeLocation + File.separator+"registry.xml");
		    if(!registry.exists())
		    {
		    	setHandlerOutputError(output, "INST-07524", arguments, params, params);
		     	isHandlerPassed = false;
		     }
		
		// By this point only the registry check can have cleared isHandlerPassed, because a probe
		// exception already returned through INST-07522.
		if(isHandlerPassed){
				output.setStatus(0);
			}else{
				// Without silent mode the missing registry gives status 3; in silent mode the
				// INST-07524 error and header stay but the status is 0.
				if(!isSilentInstall){
					setHandlerOutputHeader(output, "INST-07524", arguments, params, params,"Error in validating Middleware home location");
					output.setStatus(3);
				}else{
					setHandlerOutputHeader(output, "INST-07524", arguments, params, params,"Error in validating Middleware home location");
					output.setStatus(0);
				}
			}
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"})); 
			return output;
	    }
			}
		catch(Exception e)
		{
			// When the failure happened before the logger was assigned, a logger named "Exception"
			// is used, so the helpers below still have one; a console handler is added only if it
			// has none, so repeated failures do not stack handlers.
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
		String[] arguments = { "Middleware" };
		String[][] causeParams = new String[1][1];
		causeParams[0] = (new String[] { "Middleware" });
		// As with a missing directory, silent mode turns INST-07525 into status 0 while keeping
		// the error attached.
		if (!isSilentInstall) {			
			setHandlerOutputError(output, "INST-07525", arguments, causeParams, causeParams);	
			setHandlerOutputHeader(output, "INST-07525", arguments, causeParams, causeParams,"Error in validating Middleware home location");
			output.setStatus(3);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"}));			   	
			return output;
		}
		else
		{
			setHandlerOutputError(output, "INST-07525", arguments, causeParams, causeParams);	
			setHandlerOutputHeader(output, "INST-07525", arguments, causeParams, causeParams, "WARNING:Error in validating Middleware home location");
			output.setStatus(0);
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] {"executeHandler"}));	
			return output;
		}
				
	}
		}


	/**
	 * The middleware home location
	 */
	private String homeLocation="";

	/**
	 * This method set the handler error.
	 * 
	 * @param output
	 * @param errID
	 * @param txtParams
	 * @param causeParams
	 * @param actionParams
	 */
	private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
	{
		try
		{		
			// Assumes the message has at least one cause entry and one action entry; if either is
			// missing, the lookup throws and the catch drops the error.
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
			HandlerError err = new HandlerError();
			err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0], msg.getMesgAction()[0]);
			err.setErrorCode(errID);
			logger.info("Error:"+msg.getMesgText());
			logger.info("Cause:"+msg.getMesgCause()[0]);
			logger.info("Action:"+msg.getMesgAction()[0]);
			// The error is added only after every lookup succeeds, so a failure never leaves a
			// partial entry.
			output.addError(err);
		}
		catch (Exception e)
		{
			logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
		}

	}

	/**
	 * This method sets the Error message on the UI
	 * @param output
	 * @param errID
	 * @param defaultMsg
	 */
	private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
	{
		try
		{
			Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);		
			// The header uses the message text, while the error entry uses cause and action;
			// defaultMsg is used only when this lookup throws.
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
	public void addListener(HandlerProgressListener listener)
	{

	}

	@Override
	public void removeListener(HandlerProgressListener listener)
	{

	}

}
