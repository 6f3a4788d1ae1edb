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
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

/**
    This class is used to get a valid unique name for the home.
    
    input: defaultHomeName, homeNamePattern
    
    where, 
    
    defaultHomeName - home, the default name of the Oracle Home which is to be suffixed
    homeNamePattern - "" empty string, the default Pattern of the Oracle Home which is to be prefixed before '\' (in case of windows)
 
    All inputs are optional and if not passed, they are taken to be the default values. 
 
    Computed values: 
 
    HomeLocation, the first home location that does not exist yet
 
 */

public class GetDefaultHomeLocation  implements BaseHandler {
    // ---------------------------------------------------------------------
    // Member Attributes
    // ---------------------------------------------------------------------
    private Logger logger = null;
    private String logResourceBundleName =
      "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";


    /**
     * Stateless apart from the logger, which each execution sets from its input.
     */
    public GetDefaultHomeLocation() {
        super();
    }


    /**
     * This method provides a brief text description of the task performed by a handler.
     * @return String a string with the description of this handler.
     */
    public String getDescription() {
        return "This gets the default Home Location.";
    }

    /**
     * This method computes the default home location.
     * @param in HandlerInput input to this handler.
     * @param f HandlerOutputFactory used to construct the output of this handler.
     * @throws HandlerException HandlerException raised during the execution of the handler
     * @return HandlerOutput with the computed value(s).
     */
    public HandlerOutput executeHandler(HandlerInput in,
                                        HandlerOutputFactory f) throws HandlerException {
        ComputationHandlerOutput c =  HandlerOutputFactory.getOutputForComputationHandler();

        MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",
                                 this.getClass().getClassLoader());

        try {
            // Every value below is derived from the JVM's user.home and os.name properties, and
            // from the two optional inputs.
            String userHome = System.getProperty("user.home");
            String osName = System.getProperty("os.name");
            String startDir = null;
            int index;
            // Defaults used when an input is not passed: name "home" and an empty pattern.
            String homeName = "home";
            String homeNamePattern = "";

            /* Retrieving logger instance */
            logger = in.getLogger();
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.
                                                          getMessage(this.logResourceBundleName,
                                                                     "LOG-ENTER-METHOD",
                                                                     this.getClass().getClassLoader()),
                                                          new String[]{ "executeHandler"
                                                          }));
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.
                                                          getMessage(this.logResourceBundleName,
                                                                     "LOG-FETCH-VALUE"),
                                                          new String[]{ "defaultHomeName"
                                                          }));
            GenericDataItem homeNameProperty = null;
            homeNameProperty = in.get("defaultHomeName");
            if (homeNameProperty != null) {
                homeName = homeNameProperty.getValue();
                if (!homeNameProperty.isSecure())
                    logger.log(ODLLevel.TRACE,
                               "Default Home Name is : " + homeName + "_");
            }

            else {
                logger.info("Default Home Name value is not passed. Taking the default value: home");
            }
            
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.
                                                          getMessage(this.logResourceBundleName,
                                                                     "LOG-FETCH-VALUE"),
                                                          new String[]{ "homeNamePattern"
                                                          }));
            GenericDataItem homeNamePatternProperty = null;
            homeNamePatternProperty = in.get("homeNamePattern");
            if (homeNamePatternProperty != null) {
                homeNamePattern = homeNamePatternProperty.getValue();
                if (!homeNamePatternProperty.isSecure())
                    logger.log(ODLLevel.TRACE,
                               "Default Home pattern is : " + homeNamePattern);
            }

            else {
                logger.info("Default Home name pattern is not passed");
            }

            // Windows is detected by a case-sensitive "Windows" substring in os.name. The start
            // directory is the first two characters of user.home, e.g. "C:\Users\me" gives "C:". A
            // user.home shorter than two characters throws, and the handler then reports
            // INST-07020.
            if (osName.indexOf("Windows") != -1) {
                startDir = userHome.substring(0, 2);
                // Forward slashes in the pattern become backslashes only on Windows.
                if (homeNamePattern != null)
                    homeNamePattern = replaceFileSeparator(homeNamePattern);
            }

            else {
                startDir = userHome;
            }

            /* Find the default Oracle Home name */           
            index=1;

            // Example on Windows, with user.home "C:\Users\me", pattern "Oracle/Middleware" and
            // name "home": the base is "C:\Oracle\Middleware\home_". An empty pattern leaves two
            // separators in a row, e.g. "C:\\home_" on Windows or "/home/me//home_" elsewhere.
            String homeLocation = startDir + File.separator + homeNamePattern +
                                  File.separator + homeName + "_";
            logger.info("Derived home Location" + homeLocation);
            // Indexes are tried in order from 1. The first path that does not exist wins, so if
            // home_1 and home_2 exist the result is home_3. Any existing file, not only a
            // directory, counts as taken.
            while (new File(homeLocation + index).exists()) {
                index++;
            }

            logger.info("The computed value is.." + homeLocation + index);
            // The existence check is made only when the value is computed, and nothing is created
            // at the chosen path.
            c.addSingleComputedValue("HomeLocation", homeLocation + index);
            c.setStatus(0);

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.
                                                          getMessage(this.logResourceBundleName,
                                                                     "LOG-EXIT-METHOD"),
                                                          new String[]{ "executeHandler"
                                                          }));
            return c;
        } catch (Exception e) {

            if (logger != null) {
                logger.log(ODLLevel.SEVERE, "Exception", e);
            } else {
                // Reached only when the input or its logger was unavailable. A console logger
                // named "Exception" is used so the failure is still reported.
                logger = Logger.getLogger("Exception");
                if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
                logger.setUseParentHandlers(false);
                if (in == null){
                    logger.info("HandlerInput is null");
                }
                logger.log(ODLLevel.SEVERE, "Exception", e);
            }

            // Any failure yields INST-07020. The header lookup passes "home" as its text
            // parameter.
            this.setHandlerOutputError(c, "INST-07020", null, null, null);
            this.setHandlerOutputHeader(c, "INST-07020",
                                        new String[]{ "home" },
                                        null, null,
                                        "Error in obtaining default home location");

            c.setStatus(3);

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.
                                                          getMessage(this.logResourceBundleName,
                                                                     "LOG-EXIT-METHOD"),
                                                          new String[]{ "executeHandler"
                                                          }));

            return c;
        }
    }

    /**
     * This method replaces ALL '/' with '\' in the given string.
     * @param homeNamePattern - String to make the translations to.
     * @return String translated string with all '/' replaced
     */
    public String replaceFileSeparator(String homeNamePattern) {
        // Maps every '/' to '\', e.g. "a/b/c" becomes "a\b\c". The caller only passes a non-null
        // pattern.
        char[] temp = homeNamePattern.toCharArray();
        int i;

        for (i = 0; i < temp.length; i++) {
            if (temp[i] == '/') {
                temp[i] = '\\';
            }
        }

        return new String(temp);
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
                                          String[][] actionParams, String defaultMsg) {

        try {
            Message msg =
        MessageUtil.getMessage(errID, txtParams,
                                                       causeParams,
                                                       actionParams);
            v.setMessage(msg.getMesgText());
        } catch (Exception e) {
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
            v.setMessage(defaultMsg);
        }
    }
    public void addListener( HandlerProgressListener handlerProgressListener ) {
    }
    
    public void removeListener( HandlerProgressListener handlerProgressListener ) {
    }
}
