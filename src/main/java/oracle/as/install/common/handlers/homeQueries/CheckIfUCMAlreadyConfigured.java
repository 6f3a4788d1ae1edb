/*
 * Install-time validation that fails when the given Oracle home is blank or already has a ucm
 * entry directly under it, and passes otherwise. executeHandler reads the oracleHome item from the
 * HandlerInput, checks the path, and returns a validation HandlerOutput whose status and headline
 * message reflect the outcome. Each failure goes through setHandlerOutputError, which adds a
 * HandlerError built from the message catalogue, and setHandlerOutputHeader, which sets the
 * headline with a fixed English fallback. Both helpers log through the logger field, so
 * executeHandler assigns it before calling them, and the exception path creates one when it is
 * still null.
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
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
 * This handler checks whether the Oracle Home specified by the user already
 * has Oracle Universal Content Management configured.
 * 
 */
public class CheckIfUCMAlreadyConfigured implements BaseHandler {

   
    /**
     * logger.
     */
    private Logger logger          = null;
    
    /**
     * Resource Bundle Name.
     */    
    private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";
    
    /**
     * Set by executeHandler only when the oracleHome item is present; otherwise it keeps whatever
     * an earlier call on the same instance stored, starting from null.
     */
    private String oracleHome = null;

    /**
     * Default constructor which instantiates the handler object.
     */
    public CheckIfUCMAlreadyConfigured() {
    }

    @Override
    /**
     * Return a short description of what the handler does. 
     */
    public String getDescription() {
    	String description = "Checks if the given home has Oracle Universal Content Management configured or not.";
    	return description;
	}

    /**
     * Returns status 0 when the home is non-blank and has no ucm entry, and status 3 with an error
     * entry and headline otherwise; exceptions inside the try are caught and become an INST-07058
     * result rather than being thrown.
     */
    @Override    
    public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) {
        // Created before the try so every return path, including the catch block, fills in the
        // same object.
        HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();
        String resourceBundle =
          "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle";        
        // Loads the catalogue that the INST- message IDs are resolved from; it sits before the
        // try, so a failure here reaches the caller instead of producing an INST-07058 output.
        MessageUtil.loadResource(resourceBundle,this.getClass().getClassLoader());

        try
        {
            // Assigned first because the helpers and the catch block log through this field; if
            // input is null this call throws and the catch block builds its own logger.
            logger =  input.getLogger();
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()),
            new String[]{"executeHandler"}));
            
            // Fetch the Oracle Home entered by the user
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[]{"OracleHomeType"}));
            GenericDataItem oracleHomeProperty = input.get("oracleHome");
            if (oracleHomeProperty != null)
            {
              oracleHome = oracleHomeProperty.getValue();
              // The path is traced only when the item is not marked secure.
              if(!oracleHomeProperty.isSecure()){
            	  logger.log(ODLLevel.TRACE, "Oracle Home : " + oracleHome);
              }
            }
            
            // Whitespace-only paths count as missing, e.g. a value of two spaces trims to length 0
            // and yields INST-07059.
            if(oracleHome == null || oracleHome.trim().length() ==0) {
            	setHandlerOutputError(output,"INST-07059",null,null,null);
            	setHandlerOutputHeader(output, "INST-07059", null,null,null,"Error in validating Oracle Home Location");
            	output.setStatus(3);
            	logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
            	new String[]{"executeHandler"}));
            	return output;
            }
            
            // File.exists is true for a file as well as a directory, so any entry named ucm
            // directly under the home triggers INST-07308.
            File ucmDirectory  = new File(oracleHome + File.separator +"ucm");
            if(ucmDirectory.exists()) {
            	String[] arguments = new String[1];
            	arguments[0]=ucmDirectory.getCanonicalPath();
            	// The canonical path is passed as the single text parameter and as the one-row
            	// cause and action parameters, so each part of the INST-07308 message can name the
            	// directory.
            	String arguments1[][] = new String[1][1];
            	arguments1[0]= new String[]{ucmDirectory.getCanonicalPath()};
            	
            	setHandlerOutputError(output,"INST-07308",arguments,arguments1,arguments1);
            	setHandlerOutputHeader(output, "INST-07308", arguments,arguments1,arguments1,"Oracle Universal Content Management is already installed and configured");
            	output.setStatus(3);
            	logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
            	new String[]{"executeHandler"}));
            	return output;
            }
            output.setStatus(0);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
            		new String[]{"executeHandler"}));
            return output;
        } catch(Exception e) {
            // If the exception came before the logger was assigned, a console logger named
            // Exception is built so the helpers below, which use the logger field, still have
            // somewhere to write.
            if(logger!=null)
              logger.log(ODLLevel.SEVERE, "Exception", e);
            else
            {
                logger= Logger.getLogger("Exception");
                ConsoleHandler logHandler= new ConsoleHandler();
                // The console handler is added only when none exist and parent handlers are
                // switched off, so repeated fallbacks do not print each record more than once.
                if (logger.getHandlers().length == 0) logger.addHandler(logHandler);
                logger.setUseParentHandlers(false);
                if(input==null)
                  logger.info("HandlerInput is null");
                logger.log(ODLLevel.SEVERE, "Exception", e);  
            }
            
            String arguments[][] = null;
            setHandlerOutputError(output,"INST-07058",null,arguments,arguments);
            setHandlerOutputHeader(output, "INST-07058", null,arguments,arguments,"Error in validating Oracle Home Location");
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
            new String[]{"executeHandler"}));           
            output.setStatus(3);
            return output;
        }
	}

    /**
     * Listeners are not stored and no progress events are sent.
     */
    @Override
	public void addListener(HandlerProgressListener handlerProgressListener)
	{
		;
	}

	@Override
	public void removeListener(HandlerProgressListener handlerProgressListener)
	{
		;
	}

	
	 /**
	     * Set this set of errors into the specified HandlerOutput
	     *
	     * @param output  the HandlerOutput to which these errors should be added
	     * @param errID  the Message ID for the error message
	     * @param txtParams  parameters for the text message, if any
	     * @param causeParams parameters for the cause message, if any
	     * @param actionParams parameters for the action message, if any
	     */
	   private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams){
	       // Any failure while resolving or reading the message, such as an empty cause or action
	       // array, is logged as a warning and no HandlerError is added; the caller's status still
	       // stands.
	       try {
	    	   Message msg = MessageUtil.getMessage
	           (errID, txtParams, causeParams, actionParams);                
	         HandlerError err = new HandlerError();
	         // add the calls to the Error Message and Fix to the error object
	         err.addErrorMessageAndFix(errID+ ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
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
	    * Sets the output headline from the catalogue text for errID, falling back to defaultMsg
	    * when the lookup or formatting throws.
	    */
	   private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams,  String[][] causeParams, String[][] actionParams, String defaultMsg) {

		      try {
		        Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
		        logger.info("message from handler.." + msg.getMesgText());
		        output.setMessage(msg.getMesgText());
		      } catch(Exception e) {
		    	   logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
		          output.setMessage( defaultMsg);
		      }
		   }

}
