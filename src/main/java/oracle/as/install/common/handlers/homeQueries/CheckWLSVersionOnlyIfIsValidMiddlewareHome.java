/*
 * Install-time validation of a Middleware home: it checks that the location is given, exists, is
 * readable, writable when asked, and not empty, then, if the home holds registry.xml, compares the
 * version recorded there for a named component with a required version. executeHandler copies the
 * input items into instance fields, walks these checks in order and returns at the first one that
 * fails, with the silent-install flag deciding whether a missing home or an unexpected exception
 * ends with status 3 or with status 0 plus a warning. The version check runs the inner SAX helper
 * parseCompsXML over registry.xml; its startElement callback writes the outer isValid field, which
 * executeHandler reads after parsing. Failures are reported through setHandlerOutputError and
 * setHandlerOutputHeader, which share the logger field with the rest of the class.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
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
import oracle.as.install.engine.parsers.EngineSAXParserHelper;
import oracle.as.install.engine.parsers.exception.ParseException;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

/**
 * This handler validates a given Middleware Home and, if it has a registry,
 * the version of the given server component.
 *
 */
public class CheckWLSVersionOnlyIfIsValidMiddlewareHome implements BaseHandler
{

    /**
     * logger.
     */
    private Logger logger = null;

    /**
     * Resource Bundle Name.
     */
    private String logResourceBundleName = 
        "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";

    public CheckWLSVersionOnlyIfIsValidMiddlewareHome()
    {
        super();
    }

    /**
     * Return a short description of what the handler does
     */
    public String getDescription()
    {
        String description = "Verifies if it a valid Middleware Home";
        return description;
    }

    /**
     * Status 3 marks each blocking failure and status 0 everything else; in silent mode a missing
     * home or an unexpected exception also ends with status 0, but the error entry and message are
     * still set so the warning is visible.
     */
    public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory) throws HandlerException
    {
        System.out.println("executing CHECKWLSVERSIONONLYIF");
        HandlerOutput output =
            HandlerOutputFactory.getOutputForValidationHandler();
        String resourceBundle =
            "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle";
        // Loads the catalogue for the INST- message IDs before the try, so a failure here reaches
        // the caller as an exception instead of an INST-07525 output.
        MessageUtil.loadResource(resourceBundle,
                                 this.getClass().getClassLoader());

        // default when no silent flag is set
        boolean isSilentInstall = true;
        
        // isSilentInstall is declared before the try so the outer catch can read it; its default
        // of true means an absent isSilentInstall item lets a missing home or an exception pass
        // with a warning.
        try
        {
            // isHandlerPassed starts true and is cleared by the file-probe catch and by a failed
            // version check; needWritableDirectory stays false unless the needWritable item says
            // true.
            boolean isHandlerPassed = true;
            boolean needWritableDirectory = false;

            /*
         * Obtaining a logger from HandlerInput.
         */
            logger = input.getLogger();
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-ENTER-METHOD",
                                                                                         this.getClass().getClassLoader()),
                                                          new String[] { "executeHandler" }));

            // Fetch the Middleware Home location from user input.
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] { "homeLocation" }));
            // The value lands in the homeLocation field, which keeps its previous value, initially
            // an empty string, when the item is absent; the same holds for mwReqVersion and
            // serverName below.
            GenericDataItem homeLocationProperty = 
                input.get("homeLocation");
            if (homeLocationProperty != null)
            {
                homeLocation = homeLocationProperty.getValue();
                if (!homeLocationProperty.isSecure())
                    logger.log(ODLLevel.TRACE, 
                               "homeLocation: " + homeLocation);
            }
            System.out.println("executing CHECKWLSVERSIONONLYIF homeLocation: " +
                               homeLocation);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] { "mwHomeReqVersion" }));
            // The reqVersion item gives the dotted version that the registry entry for serverName
            // is compared with in parseCompsXML.startElement.
            GenericDataItem mwHomeReqVersionProperty = 
                input.get("reqVersion");
            if (mwHomeReqVersionProperty != null)
            {
                mwReqVersion = mwHomeReqVersionProperty.getValue();
                if (!mwHomeReqVersionProperty.isSecure())
                    logger.log(ODLLevel.TRACE, 
                               "mwHomeReqVersion: " + mwReqVersion);
            }
            System.out.println("executing CHECKWLSVERSIONONLYIF mwHomeReqVersion: " +
                               mwReqVersion);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] { "serverName" }));
            // serverName must equal the component name attribute in registry.xml exactly, case
            // included, for the version check to apply.
            GenericDataItem serverNameProperty = input.get("serverName");
            if (serverNameProperty != null)
            {
                serverName = serverNameProperty.getValue();
                if (!serverNameProperty.isSecure())
                    logger.log(ODLLevel.TRACE, 
                               "serverName: " + serverName);
            }
            System.out.println("executing CHECKWLSVERSIONONLYIF serverName: " +
                               serverName);
            // Check if a writable directory is needed
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-FETCH-VALUE"),
                                                          new String[] { "needWritable" }));
            GenericDataItem needWritableDirectoryProperty = 
                input.get("needWritable");
            if (needWritableDirectoryProperty != null)
            {
                String strNeedWritableDirectory = 
                    needWritableDirectoryProperty.getValue();
                // Boolean.parseBoolean gives true only for "true" in any letter case, so values
                // such as "yes" or "1" leave the writable check off.
                needWritableDirectory =
                        Boolean.parseBoolean(strNeedWritableDirectory);
                if (!needWritableDirectoryProperty.isSecure())
                    logger.log(ODLLevel.TRACE, 
                               "Need Writable Directory : " +  strNeedWritableDirectory);
            }
            System.out.println("needWritableDirectory: " + needWritableDirectory);
            // Check if silent install is set
            GenericDataItem isSilentInstallProperty = 
                input.get("isSilentInstall");
            if (isSilentInstallProperty != null)
            {
                String silentInstall = isSilentInstallProperty.getValue();
                // A present item that is not "true", e.g. "false" or "no", turns silent mode off;
                // only an absent item keeps the default of true.
                isSilentInstall = Boolean.parseBoolean(silentInstall);
                if (!isSilentInstallProperty.isSecure())
                    logger.log(ODLLevel.TRACE, 
                               "Silent Install : " + isSilentInstall);
            }
            // "Middleware" is the single text parameter and the one-row cause and action parameter
            // for the messages raised in the try block.
            String arguments[] = new String[1];
            arguments[0] = "Middleware";
            String arguments1[][] = new String[1][1];
            arguments1[0] = new String[] { "Middleware" };
            // Only null or zero length fails here; a value made of spaces is passed on and handled
            // as a path.
            if (homeLocation == null || homeLocation.length() == 0)
            {
                setHandlerOutputError(output, "INST-07520", arguments, 
                                      arguments1, arguments1);
                setHandlerOutputHeader(output, "INST-07520", arguments,
                                       arguments1, arguments1,
                                       "Error in validating Middleware home location");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                             "LOG-EXIT-METHOD"),
                                                              new String[] { "executeHandler" }));
                return output;
            }
            // The flags start by assuming an existing, readable, writable, non-empty home, and the
            // probe below only clears them.
            boolean isEmptyDirectory = false;
            boolean isReadableDirectory = true;
            boolean isWritableDirectory = true;
            boolean exists = true;
            try
            {
                File file = new File(homeLocation);
                if (file != null)
                {
                    if (file.exists())
                    {
                        if (!file.canRead())
                            isReadableDirectory = false;
                        // Writability is tested only when needWritable was true, so otherwise
                        // isWritableDirectory stays true.
                        if (needWritableDirectory)
                            if (!GenericFileUtils.canWrite(file))
                                isWritableDirectory = false;
                        // File.list returns null for a path that is not a directory or cannot be
                        // listed, so a plain file at homeLocation counts as empty here.
                        String[] contents = file.list();
                        if (null != contents && contents.length > 0)
                            isEmptyDirectory = false;
                        else
                            isEmptyDirectory = true;
                    }
                    else
                        exists = false;
                }
            }
            catch (Exception e)
            {
                // A failed probe clears isReadableDirectory while exists stays true, which sends
                // execution to the INST-07522 branch below.
                logger.log(ODLLevel.WARNING, "Exception", e);
                isHandlerPassed = false;
                isReadableDirectory = false;
            }
            // A missing home fails with status 3 only when isSilentInstall is false; in silent
            // mode the same INST-07521 error and message are set but the status is 0.
            if (!exists)
            {
                if (!isSilentInstall)
                {
                    setHandlerOutputError(output, "INST-07521", arguments,
                                          arguments1, arguments1);
                    setHandlerOutputHeader(output, "INST-07521", arguments,
                                           arguments1, arguments1,
                                           "Error in validating Middleware home location");
                    output.setStatus(3);
                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                 "LOG-EXIT-METHOD"),
                                                                  new String[] { "executeHandler" }));
                    return output;
                }
                else
                {
                    setHandlerOutputError(output, "INST-07521", arguments,
                                          arguments1, arguments1);
                    setHandlerOutputHeader(output, "INST-07521", arguments,
                                           arguments1, arguments1,
                                           "WARNING: Error in validating Middleware home location. Continuing with Install.");
                    output.setStatus(0);
                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                 "LOG-EXIT-METHOD"),
                                                                  new String[] { "executeHandler" }));
                    return output;
                }
            }
            // For an existing home, an empty listing gives INST-07523, and an unreadable home, or
            // a non-writable one when writability was asked for, gives INST-07522; only a
            // readable, non-empty home that passed any writable check continues.
            if (isReadableDirectory && isWritableDirectory)
            {
                if (isEmptyDirectory)
                {
                    String arguments4[][] = new String[1][1];
                    arguments4[0] = new String[] { "Middleware" };
                    setHandlerOutputError(output, "INST-07523", arguments,
                                          arguments4, arguments4);
                    setHandlerOutputHeader(output, "INST-07523", arguments,
                                           arguments4, arguments4,
                                           "Error in validating Middleware home location");
                    output.setStatus(3);
                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                                 "LOG-EXIT-METHOD"),
                                                                  new String[] { "executeHandler" }));
                          return output;
                }
            }
            else
            {
                
                String arguments2[][] = new String[1][1];
                arguments2[0] = new String[]{ "Middleware" };
                setHandlerOutputError(output, "INST-07522", arguments, arguments2,
                                      arguments2);
                setHandlerOutputHeader(output, "INST-07522", arguments, arguments2,
                                       arguments2,
                                       "Error in validating Middleware home location");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                             "LOG-EXIT-METHOD"),
                                                              new String[] { "executeHandler" }));
                return output;
            }

            logger.log(ODLLevel.TRACE, 
                       "Testing to see if there is a registry file.");

            // A home without registry.xml passes at once with status 0, so the version check below
            // runs only for homes that have one.
            File registry = new File(homeLocation + File.separator + "registry.xml");
            if (!registry.exists())
            {
                isHandlerPassed = true;
                output.setStatus(0);
                return output;
            }

            if (!isHandlerPassed)
            {
                // Return an error.
                if (!isSilentInstall)
                {
                    setHandlerOutputHeader(output, "INST-07524",
                                           arguments, arguments1, arguments1,
                                           "Error in validating Middleware home location");

                    output.setStatus(3);
                    return output;
                }
                else
                {
                    setHandlerOutputHeader(output, "INST-07524",
                                           arguments, arguments1, arguments1,
                                           "Error in validating Middleware home location");

                    output.setStatus(0);
                    return output;
                }
            }
            output.setStatus(0);

//Checking versions

             try
             {
    			 // A new parser is built on each call; its parse method resets isValid to false
    			 // before reading, so the result reflects only this registry.
    			 parseCompsXML parseXML = null;
    			 parseXML = new parseCompsXML();
                 String registryFile = homeLocation +File.separator +"registry.xml";


    			 parseXML.parse(registryFile);
            // isValid stays false when no component element matches serverName with both version
            // and InstallDir attributes, so such a registry fails the check.
            if (!isValid())
            {
                // The error entry uses INST-07527, while the headline set further down comes from
                // INST-07526.
                setHandlerOutputError(output, "INST-07527", arguments,
                                      arguments1, arguments1); 
                isHandlerPassed = false;                                       

            } 

          	else
             {
                isHandlerPassed = true;
              }

              }
             catch (ParseException e)
             {
                    // parse wraps each failure, including an unreadable file, in ParseException,
                    // and both catches end in the same INST-07526 failure as an invalid version.
                    isHandlerPassed = false;
                    logger.log(ODLLevel.SEVERE, "Exception", e);
             }
            catch(Exception e)
            {
                    isHandlerPassed = false;
                    logger.log(ODLLevel.SEVERE, "Exception", e);
            }

  
              // Success keeps status 0; a failure replaces it with 3 and the INST-07526 headline
              // without adding a further error entry.
              if(isHandlerPassed) { 
                     output.setStatus(0);

                    }

              else
                   {
                         setHandlerOutputHeader(output, "INST-07526",
	                                      arguments, arguments1, arguments1,
	                                      "Error in validating Middleware home location");
	       				 output.setStatus(3);
                   }

            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                         "LOG-EXIT-METHOD"),
                                                          new String[] { "executeHandler" }));
            return output;
        }

        catch (Exception e)
        {
            // If no logger was assigned yet, for example because input was null, a console logger
            // named Exception is created so the helpers, which log through the field, have
            // somewhere to write.
            if (logger != null)
                logger.log(ODLLevel.SEVERE, "Exception", e);
            else
            {
                logger = Logger.getLogger("Exception");
                ConsoleHandler logHandler = new ConsoleHandler();
                // The console handler is added only once and parent handlers are disabled, so
                // records are not printed twice across repeated fallbacks.
                if (logger.getHandlers().length == 0) logger.addHandler(logHandler);
                logger.setUseParentHandlers(false);
                if (input == null)
                    logger.info("HandlerInput is null");
                logger.log(ODLLevel.SEVERE, "Exception", e);
            }
            // The message parameters are rebuilt here because those declared in the try block are
            // out of scope.
            String arguments[] = new String[1];
            arguments[0] = "Middleware";
            String arguments1[][] = new String[1][1];
            arguments1[0] = new String[] { "Middleware" };
            // As with a missing home, silent mode reports INST-07525 but returns status 0, while
            // interactive mode returns 3.
            if (!isSilentInstall)
            {
                setHandlerOutputError(output, "INST-07525", arguments,
                                      arguments1, arguments1);
                setHandlerOutputHeader(output, "INST-07525", arguments,
                                       arguments1, arguments1,
                                       "Error in validating Middleware home location");
                output.setStatus(3);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                             "LOG-EXIT-METHOD"),
                                                              new String[] { "executeHandler" }));
                return output;
            } //if
            else
            {
                setHandlerOutputError(output, "INST-07525", arguments,
                                      arguments1, arguments1);
                setHandlerOutputHeader(output, "INST-07525", arguments,
                                       arguments1, arguments1,
                                       "WARNING:Error in validating Middleware home location");
                output.setStatus(0);
                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                             "LOG-EXIT-METHOD"),
                                                              new String[] { "executeHandler" }));
                return output;
            } //else
        } //catch
    } //execute

    //Instance variables
  private String homeLocation = "";
  /**
   * These fields are shared between executeHandler and the inner parser and keep their values
   * between calls on the same instance.
   */
  private String mwReqVersion = "";
  private String serverName = "";
  /**
   * Written by parseCompsXML.parse and startElement, and read through isValid() once parsing ends.
   */
  private boolean isValid = false;


/**
 * Set this set of errors into the specified HandlerOutput
 *
 * @param output  the HandlerOutput to which these errors should be added
 * @param errID  the Message ID for the error message
 * @param txtParams  parameters for the text message, if any
 * @param causeParams parameters for the cause message, if any
 * @param actionParams parameters for the action message, if any
 */
private void setHandlerOutputError(HandlerOutput output, String errID,
                                     String[] txtParams,  String[][] causeParams,
                                     String[][] actionParams){
    // Any failure while resolving the message, including an empty cause or action array, is logged
    // as a warning; because addError comes last, the output then gets no error entry.
    try {
      Message msg = MessageUtil.getMessage
      (errID, txtParams, causeParams, actionParams);
      HandlerError err = new HandlerError();
      // add the calls to the Error Message and Fix to the error object
      err.addErrorMessageAndFix(errID +": " + msg.getMesgCause()[0],
                                msg.getMesgAction()[0]);
      err.setErrorCode(errID);
      logger.info("Error:" + msg.getMesgText());
      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
      output.addError(err);
    } catch (Exception e) {
        logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
    }
}


/**
 * Sets the headline text from the catalogue for errID, or defaultMsg when the lookup throws.
 */
private void setHandlerOutputHeader(HandlerOutput output, String errID,
                                      String[] txtParams,  String[][] causeParams,
                                      String[][] actionParams, String defaultMsg)
{
    try {
      Message msg = MessageUtil.getMessage
      (errID, txtParams, causeParams, actionParams);
      output.setMessage(msg.getMesgText());
    } catch(Exception e){
      logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
      output.setMessage(defaultMsg);
    }
}

/**
 * Adds the specified HandlerProgressListener to register to receive progress messages.
 *
 * @param listener the HandlerProgressListener to register for progress messages
 **/
  public void addListener(HandlerProgressListener listener)
  {

  }

  /**
   * Removes the specified HandlerProgressListener.
   */
  public void removeListener(HandlerProgressListener listener)
  {

  }

  /**
   * Inner class that parses the registry XML file and checks the version
   * of the given server component against the required version.
   */
  private class parseCompsXML extends EngineSAXParserHelper
  {
      /**
       * Holds the name attribute of the most recent component element, whether or not it matched
       * serverName; getData returns it.
       */
      private String componentName = null;

      /**
       * As an inner class, each instance is tied to the handler and reads and writes its
       * serverName, mwReqVersion, logger and isValid fields directly.
       */
      public parseCompsXML() throws Exception
      {
          super();
          componentName = "";
      }

      /**
    *Parses the XML document specified by the given file location.
       *@param configFile The location of the config file
    */
      public void parse(String configFile) throws ParseException
      {
         InputStream inputStream = null;
         try
         {
		  logger.info(ODLLevel.INFO + "Begin parsing: " + configFile );
		  // Registers this helper as the SAX content handler on the reader inherited from
		  // EngineSAXParserHelper, so element callbacks reach startElement below.
		  reader.setContentHandler(this);
		  // Reset before reading so a result from an earlier parse cannot carry over; it stays
		  // false if no element sets it.
		  isValid = false;
		  inputStream = new FileInputStream(configFile);

		  try
		  {
			// available() serves as a probe that the opened stream can be read; a failure is
			// logged and rethrown as FileNotFoundException, which the outer catch then wraps in
			// ParseException.
			inputStream.available();
		  }
		  catch (Exception e)
		  {

			logger.log(ODLLevel.SEVERE, "INST-2003", new Object[]{configFile});
			FileNotFoundException fe = new FileNotFoundException(configFile);
			logger.throwing(this.getClass().getName(),"parse",fe);
			throw fe;
		  }

		  reader.parse(new InputSource(inputStream));


				logger.log(ODLLevel.INFO,"Finished parsing: " + configFile);
			}
			catch (Exception ex)
			{
				// Each failure, including a FileNotFoundException from opening the file, leaves
				// this method as ParseException.
				throw new ParseException(ex);
			}
			finally
			{
				// The stream is closed on every path, and close errors are ignored so they cannot
				// replace the parse outcome.
				try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
			}

      }
      /**
    * This method is invoked when an XML element begins.
       *
    *@param nsURI Namespace URI
       *@param lName Local name
       *@param qName Qualified name
       *@param attrs XML element attributes
    */
      public void startElement(String nsURI, String lName, String qName,Attributes attrs)
      {
          // The local name is matched case-insensitively, so Component or COMPONENT elements are
          // checked too.
          if( "component".equalsIgnoreCase(lName))
          {
             componentName = attrs.getValue("name");
             if(componentName != null)
               {
                  // Components with other names only update componentName. When several matching
                  // components carry version and InstallDir, each one overwrites isValid, so the
                  // last one decides.
                  if(serverName.equals(componentName))
                    {
                     String ver = attrs.getValue("version");
                     String installDir = attrs.getValue("InstallDir");

                    // An entry lacking either attribute is skipped and leaves isValid as it was.
                    if( (ver != null) && (installDir !=null))
                    {
                     String versionNumber[] = ver.split("\\.");
                     String reqVersionNumber[] = mwReqVersion.split("\\.");
                       // A non-numeric part makes Integer.parseInt throw, and the catch then sets
                       // isValid true; e.g. an empty required version splits into one empty part,
                       // so every matching component with a numeric major passes.
                       try{
                                     // Only an installed major equal to the required major can
                                     // pass; a lower or a higher major sets isValid false, e.g.
                                     // required 10.3.2 rejects both 9.9 and 11.1.
                                     if(Integer.parseInt(versionNumber[0]) <= Integer.parseInt(reqVersionNumber[0]))
                                     {
                                       if(Integer.parseInt(versionNumber[0]) >= Integer.parseInt(reqVersionNumber[0]))
                                       {
                                                           for (int iCtr = 1; iCtr < reqVersionNumber.length; ++iCtr)
                                    {
                                                              // a part that the installed version lacks counts as 0
                                                              int installedPart = iCtr < versionNumber.length ? Integer.parseInt(versionNumber[iCtr]) : 0;
                                                              if(installedPart > Integer.parseInt(reqVersionNumber[iCtr])) {isValid=true; return;}
                                                              else if(installedPart < Integer.parseInt(reqVersionNumber[iCtr])) {isValid=false; return;}
                                     }//for
                                                          // Reached when every required part matched, e.g.
                                                          // installed 10.3.2 against required 10.3.2.
                                                          isValid = true;
                                                          return;
                                        }
                                                       isValid = false;
                                                       return;
                                     }

                                     else
                                     {
                                         isValid = false;
                                         return;
                                     }
                    }catch(Exception e) {logger.log(ODLLevel.SEVERE,"Unable to parse registry.xml file. Exception",e); isValid = true; return;}

                    }

                }

                }
     }
  }

       /**
        * End tags need no handling because each check is completed within startElement.
        */
       public void endElement(String s, String s1, String s2)
        {
            //No implementation is needed in here.
        }

      /**
       * Returns the last component name seen, an empty string if no component element was read, or
       * null if the last one had no name attribute.
       */
      public Object getData()
      {
				return componentName;
	  }
	}

    /**
     * Reports the outcome of the last parse: false until a matching component has passed or has
     * hit a number-format error.
     */
    public boolean isValid()
    {
    	return isValid;

    }

}
