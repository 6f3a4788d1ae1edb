/*
 * Checks that the oracleHome path from the handler input sits directly inside the fmwHome path and
 * reports the result on a computation handler output. executeHandler reads both values, rejects
 * empty ones, and then compares the canonical path of the Oracle Home's parent with the canonical
 * FMW Home path. Every failure fills the output with a coded error, a header message and status 3,
 * and success sets status 0. The two private helpers look up text through MessageUtil, so the
 * bundle loaded at the start of executeHandler must be loaded first. Both helpers also use the
 * logger field that executeHandler sets.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.File;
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
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

public class CheckIfOHInsideFMH implements BaseHandler
{
    /**
     * Assigned from the input at the start of each executeHandler call, or to a console fallback
     * in the outer catch; the private helpers log through it, so it must be set before they run.
     */
    private Logger logger = null;
    /**
     * Used only to build the exit-method log line on the exception paths.
     */
    private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";

    public CheckIfOHInsideFMH()
    {
        super();
    }

    public String getDescription()
    {
        return "Checks if Oracle Home is installed inside FMW Home";
    }

    public HandlerOutput executeHandler(HandlerInput input,
                                        HandlerOutputFactory outputFactory)
    {
        ComputationHandlerOutput output =
            HandlerOutputFactory.getOutputForComputationHandler();

        // Must run before any helper call, because the helpers resolve INST codes through
        // MessageUtil; if lookup fails, the header falls back to its default text and the error
        // helper prints to stdout instead.
        MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle", this.getClass().getClassLoader());
        try
        {
            String oracleHome = null;
            String fmwHome= null;
            logger = input.getLogger();
            // A missing item leaves oracleHome null, which the empty check below rejects.
            GenericDataItem oracleHomeProperty = input.get("oracleHome");
            logger.log(ODLLevel.TRACE, "Oracle Home Property ="+oracleHomeProperty);
            if (oracleHomeProperty != null)
            {
                logger.log(ODLLevel.TRACE, "Getting Oracle Home Property Value");
                oracleHome = oracleHomeProperty.getValue();
                logger.log(ODLLevel.TRACE, "oracle Home="+oracleHome);
                if(!oracleHomeProperty.isSecure())
                logger.log(ODLLevel.TRACE, "Oracle Home obtained "+ oracleHome);
            }

            GenericDataItem fmwHomeProperty = input.get("fmwHome");
            logger.log(ODLLevel.TRACE, "Fsuion MW Home Property ="+fmwHomeProperty);
            if (fmwHomeProperty != null)
            {
                logger.log(ODLLevel.TRACE, "Getting Fusion MW Home Property Value");
                fmwHome = fmwHomeProperty.getValue();
                logger.log(ODLLevel.TRACE, "fmwHome="+fmwHome);
                if(!fmwHomeProperty.isSecure())
                logger.log(ODLLevel.TRACE, "FMW Home obtained "+ fmwHome);
            }

            // A whitespace-only value such as "  " counts as empty; returning here means FMW Home
            // is never checked, so each call reports at most one error.
            if(oracleHome == null || oracleHome.trim().length() == 0)
            {
                logger.log(ODLLevel.TRACE, "Oracle Home Invalid");
                setHandlerOutputError(output, "INST-07059",
                                      (String[])null, (String[][])null,
                                      (String[][])null);
                setHandlerOutputHeader(output, "INST-07059",
                                       (String[])null, (String[][])null,
                                       (String[][])null,
                                       "Error in validating Oracle Home Location");
                output.setStatus(3);
                return output;
            }

            if(fmwHome == null || fmwHome.trim().length() == 0)
            {
                logger.log(ODLLevel.TRACE, "FMW Home Invalid");
                setHandlerOutputError(output, "INST-07533",
                                      (String[])null, (String[][])null,
                                      (String[][])null);
                setHandlerOutputHeader(output, "INST-07533",
                                       (String[])null, (String[][])null,
                                       (String[][])null,
                                       "Error in validating FMW Home Location");
                output.setStatus(3);
                return output;
            }

            try {
                  // The directories need not exist, since only path strings are compared.
                  File mwHomeDir = new File(fmwHome);
                  File oracleHomeDir = new File(oracleHome);

                  // The Oracle Home must be a direct child of the FMW Home
                  if(!oracleHomeDir.getParentFile().getCanonicalPath().equals(mwHomeDir.getCanonicalPath()))
                  {
                      logger.log(ODLLevel.TRACE, "Oracle Home Invalid");

                      // Only the exact value "SILENT" selects INST-07307; any other mode,
                      // including the default "GUI", gets INST-07534.
                      String installMode = System.getProperty("oracle.install.engine.install_mode","GUI");
                      boolean isSilentInstall = installMode.equals("SILENT");

                      if (isSilentInstall)
                      {
                        setHandlerOutputError(output, "INST-07307",
                                              (String[])null, (String[][])null,
                                              (String[][])null);
                        setHandlerOutputHeader(output, "INST-07307",
                                                (String[])null, (String[][])null,
                                               (String[][])null,
                                                "Error in validating Oracle Home Location");
                      }
                      else
                      {
                          setHandlerOutputError(output, "INST-07534",
                                                (String[])null, (String[][])null,
                                                (String[][])null);
                          setHandlerOutputHeader(output, "INST-07534",
                                                  (String[])null, (String[][])null,
                                                 (String[][])null,
                                                  "Error in validating Oracle Home Location");
                       }
                      output.setStatus(3);
                      return output;
                  }

              }
              catch(Exception e) {

              // Reached on an IOException from canonicalisation or a NullPointerException from a
              // parentless Oracle Home path.
              setHandlerOutputError(output, "INST-07058",
                  (String[])null, (String[][])null,
                  (String[][])null);
              setHandlerOutputHeader(output, "INST-07058",
                  (String[])null, (String[][])null,
                  (String[][])null,
                  "Error in validating Oracle Home Location");
              output.setStatus(3);
              // Fills the LOG-EXIT-METHOD template from the log bundle with the method name.
              logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
          {
            "executeHandler"
          }));
              return output;

              }
        }
        catch (Exception e)
        {
            // The outer catch also covers a null input, where input.getLogger throws before logger
            // is assigned, hence the fallback branch.
            if (logger != null) {
                logger.log(ODLLevel.SEVERE,"Exception",e);
            } 
            else 
            {
                logger = Logger.getLogger("Exception");
                // The console handler is added only when none is attached, so repeated failures do
                // not print each record several times; turning off parent handlers keeps it from
                // also going to the root logger.
                if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
                logger.setUseParentHandlers(false);
                if (input == null)
                    logger.info("HandlerInput is null");
                logger.log(ODLLevel.SEVERE,"Exception",e);
            }
            // The logger is set on both branches above, so the helpers can log safely here.
            setHandlerOutputError(output, "INST-07058", (String[])null, (String[][])null,
                                  (String[][])null);
            setHandlerOutputHeader(output, "INST-07058", (String[])null, (String[][])null,
                                   (String[][])null, "Error in validating Oracle Home Location");
            output.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[]
            {
                "executeHandler"
            }));
            return output;
        }
         // Reached only when both paths are non-empty and the Oracle Home's parent matches the FMW
         // Home.
         output.setStatus(0);
        return output;
    }

    /**
     * Listeners are ignored because this handler sends no progress events.
     */
    public void addListener(HandlerProgressListener handlerProgressListener)
    {
    }

    public void removeListener(HandlerProgressListener handlerProgressListener)
    {
    }


    /**
     * Builds one HandlerError whose message is the error code joined to the first cause line, with
     * the first action line as the fix. Any failure, such as empty cause or action arrays, is
     * printed to stdout and no error is added. The caller still sets status 3.
     */
    private void setHandlerOutputError(HandlerOutput output, String errID,
                                       String[] txtParams,
                                       String[][] causeParams,
                                       String[][] actionParams)
    {
        try
        {
        logger.log(ODLLevel.TRACE, "Entered into the Set Handler OUtput Errot");
            // The null parameter arrays passed by every caller mean the bundle text is used
            // without substitution.
            Message msg =
                MessageUtil.getMessage(errID, txtParams, causeParams,
                                       actionParams);
        logger.log(ODLLevel.TRACE, "Got the message");
        HandlerError err = new HandlerError();       
        logger.log(ODLLevel.TRACE, "msg.getCause="+msg.getMesgCause()[0]);
        logger.log(ODLLevel.TRACE, "msg.getCause="+msg.getMesgAction()[0]);
        err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0],msg.getMesgAction()[0]);
        err.setErrorCode(errID);
        logger.log(ODLLevel.TRACE, "added error message and fix");
        output.addError(err);        
        logger.log(ODLLevel.TRACE, "added error to the Handler output");       
        logger.log(ODLLevel.TRACE, "Error =" + msg.getMesgText());
        logger.log(ODLLevel.TRACE,
                   "Cause =" + msg.getMesgCause()[0]);
        logger.log(ODLLevel.TRACE,                   
                       "Action =" + msg.getMesgAction()[0]);
        }
        catch (Exception e) {            
            System.out.println("Resource Loading exception setHandlerOUtputError" + e);
        }
    }
 
    
    /**
     * Sets the output's headline to the bundle message text for errID, falling back to defaultMsg
     * when the lookup or text retrieval throws.
     */
    private void setHandlerOutputHeader(HandlerOutput output, String errID,
                                        String[] txtParams,
                                        String[][] causeParams,
                                        String[][] actionParams,
                                        String defaultMsg)
    {
        try
        {
            Message msg =
                MessageUtil.getMessage(errID, txtParams, causeParams,
                                       actionParams);
            output.setMessage(msg.getMesgText());
        }
        catch (Exception e)
        {       
          // Relies on logger having been set by executeHandler before this helper runs.
          logger.log(ODLLevel.TRACE, "Resource Loading exception setHandlerOutputHeader" + e);            
            output.setMessage(defaultMsg);
        }
    }
   
}
