/*
 * Decides whether an Oracle home location may be used by an installer validation step, and reports
 * the result as a status code on a validation HandlerOutput. An existing directory with content
 * passes at once. An empty or missing one passes only if every requested component, each with a
 * version range, is found in some inventory/ContentsXML/comps.xml under the middleware home's
 * subdirectories. executeHandler reads every value from HandlerInput items, and the
 * setHandlerOutputError/setHandlerOutputHeader helpers attach bundle messages to the output. The
 * inner SAX parser collects COMP name;version pairs and EXT_NAME text found inside TL_LIST. The
 * logger field is assigned at the start of executeHandler and then shared by the helpers and the
 * parser.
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

/**
 * This class executes the handler for checking if the given oracle home type is present in the middleware home or not
 */

public class WarnIfRequiredOracleHomeTypeIsPresent
  implements BaseHandler
{
   /**
    * Stays null until executeHandler copies it from the input. The helper methods and
    * parseCompsXML.parse use it without a null check, so they may only run after that assignment
    * or after the fallback set up in the catch block.
    */
   private Logger logger                   = null;
   /**
    * Bundle holding the LOG-ENTER-METHOD, LOG-FETCH-VALUE and LOG-EXIT-METHOD templates. The
    * method name or item name is substituted into each template through replaceString.
    */
   private String logResourceBundleName    = 
    "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";

  /**
   * Returns the description of this handler.
   *
   * @return Description of this handler
   */
  public String getDescription()
  {
     return "Checks if the given oracle home type is present in the middleware home or not.";
  }

  /**
   * Validates the oracle home. A non-empty oracle home passes; for an empty one, the middleware home
   * is searched for the components listed in "componentList" (name[:startVersion[:endVersion]], comma separated).
   * Unexpected exceptions are handled and reported through the returned HandlerOutput.
   *
   * @param input - the data used in the execution of this handler
   * @param outputFactory - factory that can be used to return the output of the execution.
   *
   * @return output object describing the result of the validation.
   */
  public HandlerOutput executeHandler(HandlerInput  input,
                                      HandlerOutputFactory outputFactory)
  throws HandlerException
  {
     // Every return path, the catch block included, hands back this same object with a status set
     // on it. Status 0 means passed, 1 means some components were not found, and 3 means an input
     // or location error.
     HandlerOutput output      = HandlerOutputFactory.getOutputForValidationHandler();
     boolean isHandlerPassed   = true;
     // Runs before the try block so the INST message ids looked up by the helpers resolve on every
     // path, the exception path included.
     MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",
                               getClass().getClassLoader());
    
     try
     {
        // A null input makes this throw before logger is set. The catch block below handles that
        // case with its own console logger.
        logger = input.getLogger();

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                    "LOG-ENTER-METHOD",
                                              getClass().getClassLoader()), 
                                              new String [] {"executeHandler"}));

        String oracleHome       = null;
        String OracleHomeType 	= null;

        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                                                    "LOG-FETCH-VALUE"),
                                                                                    new String [] {"OracleHomeType"}));

        // Optional item. When it is absent, the products.xml fallback below is attempted instead.
        GenericDataItem OracleHomeTypeProperty = input.get("OracleHomeType");

        if(OracleHomeTypeProperty != null)
        {
           OracleHomeType = OracleHomeTypeProperty.getValue();
 			
           // Values of items marked secure are never traced. The same guard recurs for each input
           // read below.
           if(!(OracleHomeTypeProperty.isSecure()))
	   		logger.log(ODLLevel.TRACE, "OracleHomeType : " + OracleHomeType);
        }

 		// Checking if oracle home type has any match token string
    
 		if(OracleHomeType!=null)
	 		OracleHomeType = processErrorMsgString(OracleHomeType);
 		else
 		{
		  // fall back to the external name from products.xml in the stage directory
			String externalName = "";
			// Without this system property, nothing is parsed and externalName stays empty.
			String stageDir = System.getProperty("SHIPHOME_STAGE_DIR");
			String fileLoc = "";
      
			if(stageDir != null)
			{
				fileLoc = stageDir + File.separator + "products.xml";
				parseCompsXML parseXML = null;
				parseXML = new parseCompsXML();
				// The component loop resets this flag to true before it starts, so this assignment
				// has no bearing on the final status.
				isHandlerPassed = false;
				try
				{
					// Any failure, parse or otherwise, is swallowed and leaves externalName empty,
					// so a bad products.xml never aborts the handler.
					parseXML.parse(fileLoc);
					externalName = parseXML.getExternalName();
				
					if((externalName == null) || (externalName.trim().length()==0))
						externalName = "";
				}
				catch(ParseException e)
				{
					externalName = "";
				}
				catch(Exception e)
				{
					externalName = "";
				}
									
			}
 		}

 		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                    "LOG-FETCH-VALUE"),
                                                    new String [] {"oracleHome"}));

        GenericDataItem oracleHomeProperty = input.get("oracleHome");

        if(oracleHomeProperty != null)
        {
           oracleHome = oracleHomeProperty.getValue();

           if(!(oracleHomeProperty.isSecure()))
	   		logger.log(ODLLevel.TRACE, "Oracle Home : " + oracleHome);
        }

        // A null or blank oracle home skips all checks and goes to the INST-07059 error with
        // status 3 at the end of this method.
        if(oracleHome != null && oracleHome.trim().length() != 0) 
        {
           boolean isEmptyDirectory = true;

           try
           {
              File file = new File(oracleHome);

              // A path that does not exist counts as empty, so a new location goes on to the
              // component check instead of passing.
              if(file!=null && file.exists())
              {
                 String contents[] = file.list();

                 // list() returns null for a plain file, so a file at this path is also treated as
                 // an empty directory.
                 if(null != contents && contents.length > 0)
				    isEmptyDirectory = false;
                 else
				    isEmptyDirectory = true;
              }
              else
              {
                 isEmptyDirectory = true;
              }
           }
           catch (Exception e)
           {
	      		// Any failure while inspecting the path falls back to treating it as empty.
	      		isEmptyDirectory = true;
           }

           // A directory that already has content passes with status 0 at once, without reading
           // the middleware home or the component list.
           if(isEmptyDirectory==false)
	   	   {
	         output.setStatus (0);
	         return output;
	   	   }

           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                         "LOG-FETCH-VALUE"),
                                                         new String [] {"isCheckPointEnabled"}));

           String strIsCheckPointEnabled    = null;
 		   boolean isCheckPointEnabled      = false;

           GenericDataItem isCheckPointEnabledProperty = input.get("isCheckPointEnabled");

           if(isCheckPointEnabledProperty != null)
           {
	 	      strIsCheckPointEnabled = isCheckPointEnabledProperty.getValue();
 			   
 			  // Boolean.parseBoolean yields true only for "true" in any case; null or any other
 			  // text gives false.
 			  isCheckPointEnabled = Boolean.parseBoolean(strIsCheckPointEnabled);
 			
           	  if(!(isCheckPointEnabledProperty.isSecure()))
	     	  logger.log(ODLLevel.TRACE, "Is Checkpoint Enabled : " + strIsCheckPointEnabled);
           }

           String middlewareHome = null;

           logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                         "LOG-FETCH-VALUE"),
                                                         new String [] {"middlewareHome"}));

           GenericDataItem middlewareHomeProperty = input.get("middlewareHome");

           if(middlewareHomeProperty != null)
           {
	 	      middlewareHome = middlewareHomeProperty.getValue();
 			
           	  if(!(middlewareHomeProperty.isSecure()))
	      	  logger.log(ODLLevel.TRACE, "middlewareHome: " + middlewareHome);
           }

           // Substitutes "Middleware" into the INST-07533 text and into its cause and action
           // parameters.
           String arguments[] = {"Middleware"};
           String params[][] = new String[1][1];
           params[0] = new String[]{"Middleware"};

           // A missing or empty middleware home stops the check with status 3. No component lookup
           // is possible without it.
           if ((middlewareHome == null) || (middlewareHome.length() == 0))  
           {
	     
	     		setHandlerOutputError(output, "INST-07533", arguments, params, params);
 		    	setHandlerOutputHeader(output, "INST-07533", arguments, params, params, "Error in validating Middleware Home Location");
 			
 			 output.setStatus(3);
		     logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
			 "LOG-EXIT-METHOD"), new String [] {"executeHandler"}));
		     return ( output );
           }

 		   // reading components list to be parsed
 		
 		   logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                         "LOG-FETCH-VALUE"),
                                                         new String [] {"componentList"}));

           String strComponentList 			   = null;
           // These three parallel vectors share one index per component, so entry k of each
           // describes the same component.
           java.util.Vector componentNameList        = new java.util.Vector(1);
           java.util.Vector componentStartVersionList = new java.util.Vector(1);
           java.util.Vector componentEndVersionList   = new java.util.Vector(1);

           GenericDataItem componentListProperty = input.get("componentList");

           if(componentListProperty != null)
           {
	 	      strComponentList = componentListProperty.getValue();
 			
           	  if(!(componentListProperty.isSecure()))
	     	  logger.log(ODLLevel.TRACE, "Component List : " + strComponentList);
           }

           // No component list means nothing is required, so an empty oracle home passes with
           // status 0.
           if((strComponentList == null) || (strComponentList.trim().length() == 0))
		      {
	         output.setStatus (0);
	         logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                       "LOG-EXIT-METHOD"), new String [] {"executeHandler"}));
	         return (output);
           }
 			
           try
           {
				// Parsing the component strings
 			    String[] strArrayComponents = strComponentList.split(",");
			
 			    for(int i=0;i<strArrayComponents.length;i++)
 			    {
					String[] strArrayComponentsVersion = strArrayComponents[i].trim().split(":");
					if( strArrayComponentsVersion.length == 1)
					{
	    				componentNameList.add(strArrayComponentsVersion[0].trim());
	       				componentStartVersionList.add("0.0.0.0");
	    			    componentEndVersionList.add("999.999.999.999");
	       			}
	   				 else if(strArrayComponentsVersion.length == 2)
	   				 {
	        			componentNameList.add(strArrayComponentsVersion[0].trim());
						componentStartVersionList.add(strArrayComponentsVersion[1].trim());
						componentEndVersionList.add("999.999.999.999");
	   				 }
	   				 else 
	   				 {
	       				componentNameList.add(strArrayComponentsVersion[0].trim());
						componentStartVersionList.add(strArrayComponentsVersion[1].trim());
						componentEndVersionList.add(strArrayComponentsVersion[2].trim());
	   				 }
	  			}
                logger.info(componentNameList.toString());
            }
            catch(Exception e)
            {
                // An exception here is only logged. Entries added before it remain and are still
                // checked.
                logger.info("Exception " + e.getMessage());
            }

            // Filled after the loop with the names that were not found, for the INST-07563 cause
            // and action texts.
            String params1[][] = new String[1][1];
	        String componentNotFound = "";

			try {			  
 		    	int comps = componentNameList.size();

		    	boolean isAllComponentsPresent   		= true;
		    	// Starts true and can only be turned false by a component that is not found, so
		    	// each component must match for the check to pass.
		    	isHandlerPassed   = true;
 		
		    	// lets first check comps.xml under all middleware homes
	       		
           	    for(int k=0; k<comps; k++)
           	    {
					boolean componentFound = false;
					String componentName = (String) componentNameList.get(k);
					String componentStartVersion = (String) componentStartVersionList.get(k);
					String componentEndVersion = (String) componentEndVersionList.get(k);
					// Both bounds are built for every component, even when no comps.xml is found
					// to compare against.
					OiiiVersion startVersion = new OiiiVersion(componentStartVersion);
					OiiiVersion endVersion = new OiiiVersion(componentEndVersion);
					File middleware = new File(middlewareHome);
				
					// A middleware home that does not exist, or one with no entries, ends the
					// handler with INST-07292 and status 3 on the first component checked.
					if(middleware!=null && middleware.exists())
					{
 					    String contents[] = middleware.list();
					
					    if(null != contents && contents.length > 0)
						{
 						   int i=0;

						   // Stops at the first subdirectory whose comps.xml holds a match, so
						   // later homes are not parsed for this component.
						   while (i<contents.length && componentFound == false)
						   {
						
 							 // Builds <middlewareHome>/<entry>/inventory/ContentsXML/comps.xml.
 							 // Entries without that file are skipped.
 							 String fileLoc = middlewareHome + File.separator + contents[i] + 
										   File.separator + "inventory" + File.separator + "ContentsXML" +
										   File.separator + "comps.xml";
                             
	             		     File file = new File (fileLoc);

						     if(file != null && file.exists())
						     {
								 if(componentName != null && componentName.trim().length() > 0)
								 {
									 try
 								     {
								       parseCompsXML parseXML = null;

								       // A fresh parser is made for each file because the parser's
								       // component vector only grows and is never cleared.
								       parseXML = new parseCompsXML();
								       parseXML.parse(fileLoc);
									
								       java.util.Vector data = (java.util.Vector) parseXML.getData();

								       if(data != null)
								       {
								         int size = data.size();


								         for(int j=0;j<size;j++)
								         {
									       String componentInfo = null;
									
									       componentInfo = (String)data.get(j);
									
									       if(componentInfo != null)
									       {
												// Each entry has the form "NAME;VER" as stored by
												// parseCompsXML.startElement. Index 0 is the name
												// and index 1 the version.
												String[] componentInfoArray = componentInfo.split(";");
											        
												OiiiVersion versionId = new OiiiVersion(componentInfoArray[1]);
				
												// check that the versionId lies within the requested range
												
												if(componentName.equals(componentInfoArray[0]))
												{
													if(versionId.laterThan(startVersion) || versionId.equals(startVersion))
													{
														if(!versionId.laterThan(endVersion) || versionId.equals(endVersion))
														{
															componentFound = true;
														} 	
													}
												}
									       }
								         }
								       }
         							}
							        catch(ParseException e)
							        {
                         			  // A comps.xml that fails to parse is logged and treated as
                         			  // not holding the component, and the scan moves on to the
                         			  // next home.
                         			  logger.info("Parse error while parsing " + fileLoc);
                         			  logger.info(e.getLocalizedMessage());
							        }
							        catch(Exception e)
							        {
                         			  logger.info("Parse error while parsing " + fileLoc);
                         			  logger.info(e.getLocalizedMessage());
							        }						
								 }
						      }
							  i++;
 						  }

						  if(!componentFound)
						  {
							// Names build up with a leading space. Two missing components "a" and
							// "b" give " a b".
							componentNotFound = (componentNotFound + " " + componentName);
						  }
							
						  // Once false, the flag stays false for the remaining components, but the
						  // loop still runs to collect every missing name.
						  if(isHandlerPassed)
						  {
							  isHandlerPassed = (isHandlerPassed && componentFound);
						  }
							
						 } // if contents check
						else 
						{
				 
	 						setHandlerOutputError(output, "INST-07292", null, (String[][])null, (String[][])null);
 							setHandlerOutputHeader(output, "INST-07292", null, (String[][])null, (String[][])null, "Error in validating Oracle Home Location");
 			
 							 output.setStatus(3);
					 
							 logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
 	   		     				"LOG-EXIT-METHOD"), new String [] {"executeHandler"}));

				    		 return ( output );
						  }
					}
				   else
				   {
	 				
	 					setHandlerOutputError(output, "INST-07292", null, (String[][])null, (String[][])null);
 						setHandlerOutputHeader(output, "INST-07292", null, (String[][])null, (String[][])null, "Error in validating Oracle Home Location");
 			
 						output.setStatus(3);
				 
						logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
 							"LOG-EXIT-METHOD"), new String [] {"executeHandler"}));

				    	return ( output );
				   }
	     	  }
			}
			catch(Exception e)
			{
				// Rethrown to the outer catch, which reports INST-07058 with status 3.
				throw e;
			}

        String arguments1[] = {componentNotFound};
        params1[0] = new String[]{componentNotFound};
		
		// Reached only when every component had a non-empty middleware home to search.
		if(isHandlerPassed)
        {	
		  output.setStatus (0);
		}
		else
		{
			setHandlerOutputError(output, "INST-07563", arguments1, params1, params1);
 			setHandlerOutputHeader(output, "INST-07563", arguments1, params1, params1, "Error in validating Oracle Home Location");
 			
			// Status 1 marks components that are missing, as distinct from status 3 for input or
			// location errors.
			output.setStatus(1);
		}

		logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                      "LOG-EXIT-METHOD"), new String [] {"executeHandler"}));

        return (output);

        }
        else
        {
			// Branch for a null or blank oracle home value.
			setHandlerOutputError(output, "INST-07059", null, (String [][]) null, (String [][]) null);
			setHandlerOutputHeader(output, "INST-07059", null, (String [][]) null, (String [][]) null, "Error in validating Oracle Home Location");
 		
		   output.setStatus(3);
	 	   logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                                                          "LOG-EXIT-METHOD"),
                                                          new String [] {"executeHandler"}));

           return output;
        }
	  }
      catch (Exception e)
      {
	 
		 if(logger != null)
         logger.log (ODLLevel.SEVERE, "Exception", e);
		 else
		 {
            // Fallback logger when the exception came before input.getLogger(). A console handler
            // is added only if none is attached yet, and parent handlers are turned off so nothing
            // is printed twice.
            logger = Logger.getLogger ("Exception");
            if (logger.getHandlers().length == 0) logger.addHandler (new ConsoleHandler ());
            logger.setUseParentHandlers (false);
		 if(input == null )
             logger.info("HandlerInput is null");
			 
             logger.log (ODLLevel.SEVERE, "Exception", e);
 
		 }

		 // By this point logger is non-null on both branches, which these helpers require.
		 setHandlerOutputError(output, "INST-07058", null, (String [][]) null, (String [][]) null);
		 setHandlerOutputHeader(output, "INST-07058", null, (String [][]) null, (String [][]) null, "Error in validating Oracle Home Location");
 		
         logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,
                "LOG-EXIT-METHOD"), new String [] {"executeHandler"}));
         output.setStatus(3);
           
         return (output); 
      }
   }
    
  /**
   * Create a handler error object.
   *
   * @param  ErrorMsg - the text describing the error
   * @param  FixMsg - how to fix the error
   *
   * @return HandlerError object
   */
  public static HandlerError createErrorObject(String ErrorMsg,String FixMsg)
  {
    // Builds an error from raw text without a message-bundle lookup, unlike setHandlerOutputError.
    HandlerError err = new HandlerError ();

    err.addErrorMessageAndFix(ErrorMsg, FixMsg);

    return (err);
  }

  /**
   * Appends the handler error message to the HandleroutputObject.
   *
   * @param  HandlerOutput, errorID, text params, causeParams and actionParameters
   *
   * @return void
   * @throws none
   */

 private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
  {

    // Any failure, such as an unknown id or empty cause or action arrays, is logged as a warning
    // and no error is added to the output.
    try
    {
      // load the messages from the resource bundle
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

      // create a handler error object
      HandlerError err = new HandlerError();
      // The shown text is the id followed by the first cause, e.g. "INST-07292: <cause>", and the
      // fix is the first action.
      err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
      err.setErrorCode(errID);

      // add the error message to the handler object
      output.addError(err);

      // log the cause and action
      logger.info("Error:" + msg.getMesgText());

      logger.info("Cause:" + msg.getMesgCause()[0]);
      logger.info("Action:" + msg.getMesgAction()[0]);
    }
    catch(Exception e)
    {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
    }

  }

  /**
   * Sets the message for the HandlerOutput.
   *
   * @param HandlerOutput, errorId, text params, cause and action params, default message
   *
   * @return void
   * @throws none
   */
 private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
 {
    // When the lookup fails, defaultMsg is used instead, so the output always receives a message.
    try
    {
      // load the messages from the resource bundle
      Message msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

      // set the message output
      logger.info("message from handler.." + msg.getMesgText());
      output.setMessage(msg.getMesgText());

    }
    catch(Exception e)
    {
      logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
      output.setMessage(defaultMsg);
    }

 }

  /**
   * Adds in the handler progress listener to execute handler.
   *
   * @param listener - the handler progress listener
   *
   * @return void
   */
  public void addListener(HandlerProgressListener listener)
  {
  }

  /**
   * Removes the handler progress listener.
   *
   * @param listener - the handler progress listener
   *
   * @return void
   */
  public void removeListener(HandlerProgressListener listener)
  {
  }


/**
  * Resolves a key of the form "@page.variable" to its translated label with any & or : removed.
  * @param key : the key to resolve
  * @return returns processed string, or the key itself if it is not of that form.
*/

public String processErrorMsgString (String key)
  {
	// Null or blank keys come back unchanged.
	if((key==null) || (key.trim().length()==0))
	{
	 return key;
	}
	else
	{
	  String pageName = null;
	  String varName = null;
	  if(key.trim().startsWith("@"))
	  {
		try
		{
		  // For "@page.var" this gives page "page" and variable "var". A key with no dot makes
		  // indexOf return -1, substring throws, and the key is returned unchanged.
		  pageName = key.trim().substring(1,key.trim().indexOf("."));
		  varName = key.trim().substring(key.trim().indexOf(".")+1);

		  String temp = (String)getTranslatedResourceVal(varName,pageName);

		  if(temp!=null)
		  {
  		    // Removes ampersands and colons from the label, e.g. "&Home:" becomes "Home". Neither
  		    // character is special in a regex, so replaceAll removes them literally.
  		    temp = temp.replaceAll("&", "");
    		temp = temp.replaceAll(":", "");
		  }

		  // Returns null if the resource lookup itself gave null.
		  return temp;
		}
		catch(Exception e)
	    {
		 return key;
		}
	  }
	  else
	  {
	    return key;
	  }
    }

}

/**
     * Returns translated resource bundle value for a key
     */
    public final Object getTranslatedResourceVal(String key, String pageName)
    {
	try
	{
            // Page data comes from the DataManager singleton, not from the handler input.
            SinglePageData singlePageData =
                    DataManager.getInstance().getPageData().getPageData(pageName);
	    if(singlePageData == null)
	    {
	        // An unknown page returns the variable name itself.
	        return key;
            }

            PageDataItem pageDataItem = singlePageData.getPageDataItemByName(key);
            // An unknown variable leaves pageDataItem null. The resulting exception is caught, and
            // the key is returned.
            return ScreenResourceUtil.getResourceValue (pageDataItem.getExternalName(), pageName);
       }
       catch(Exception e)
       {
         return key;
       }
    }

/**
 * A SAX parser for comps.xml and products.xml. Each COMP element inside TL_LIST is stored as "NAME;VER"
 * and returned by getData(); the text of EXT_NAME inside TL_LIST is returned by getExternalName().
 */
private class parseCompsXML extends EngineSAXParserHelper
{
    /**
     * Holds "NAME;VER" strings in document order and only grows across parse calls.
     */
    private java.util.Vector Components = null;
	public parseCompsXML() throws Exception {
    
	     // Resets all parse state. The throws clause lets the superclass constructor's exceptions
	     // propagate.
	     isTopComp = false;
		 externalName = "";
		 isExternalName = false;
		 Components = new java.util.Vector(1);
    }

	/**
	 * True from a TL_LIST start tag until its end tag. COMP and EXT_NAME elements are only
	 * recorded while it is set.
	 */
	private boolean isTopComp = false;
	private boolean isExternalName = false;
	private String externalName = "";

	
    /**
     * Parses the input file
     * @param configFile the file to parse
     * @throws ParseException
     */
    public void parse (String configFile) throws ParseException {

        InputStream inputStream = null;
        try {
            logger.info (ODLLevel.INFO+"Begin parsing: " + configFile);
            // The inherited reader sends its SAX events to this object's startElement, characters
            // and endElement.
            reader.setContentHandler (this);

            // Check if file exists
            inputStream = new FileInputStream (configFile);

            try {
                inputStream.available();
            } catch (Exception e)  {
                logger.log (ODLLevel.SEVERE, "INST-2003",
                            new Object[] {configFile});
                FileNotFoundException f = new FileNotFoundException (configFile);

                logger.throwing (this.getClass ().getName (), "parse", f);
                throw f;
            }

            reader.parse (new InputSource (inputStream));
            logger.log (ODLLevel.INFO, "Finished parsing: " + configFile);
        } catch (Exception x) {
            // Every failure, the FileNotFoundException raised above included, reaches the caller
            // wrapped in a ParseException.
            throw new ParseException (x);
        } finally {
            // The stream is closed whether or not parsing succeeded, and close errors are ignored.
            try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
        }
    }
    
	/**
     * Receive notification of the start of an element. <BR>
     * It is initially called when the parser start parsing a document. The parser parses a XML file linearly and
     * will call this method an element(s) are encountered.
     * @param uri the Namespace URI
     * @param localName the name of the element
     * @param qName the qualified( prefixed) name
     * @param attrs the attributes of the specified element
      */
	public void startElement(String uri, String localName,
                             String qName, Attributes attrs) {
          
		// Element names are compared without regard to case, so tl_list matches as well.
		if (TL_LIST.equalsIgnoreCase(localName))
		{
           isTopComp = true;
		}

        if(isTopComp && COMP.equalsIgnoreCase(localName))
		{
		   // <COMP NAME="x" VER="1.0"> is stored as "x;1.0". A missing attribute is concatenated
		   // as the text "null".
		   Components.add(attrs.getValue(NAME)+";"+attrs.getValue(VERSION));
		}

        if(isTopComp && EXTERNAL_NAME.equalsIgnoreCase(localName))
	    {
	       isExternalName = true;
	       // Cleared at each EXT_NAME start, so only the text of the last EXT_NAME inside TL_LIST
	       // is kept.
	       externalName = "";
	    }

		    
	}
	
	public void characters (char ch[], int start, int length)
      throws SAXException {

       // SAX may deliver one text node in several chunks, so the text is appended rather than
       // assigned.
       if(isTopComp && isExternalName)
		{
			externalName += new String(ch, start, length);
		}		
	}


	/**
     * Receive notification of the end of an element. <BR>
     * It is called when the parser has finished parsing an element.
     * @param uri the Namespace URI
     * @param localName the name of the element
     * @param qName the qualified( prefixed) name
     */
	public void endElement(String uri, String localName, String qName) {    	  

        // Leaving TL_LIST stops recording of both COMP and EXT_NAME.
        if (TL_LIST.equalsIgnoreCase(localName))
        {
           isTopComp = false;
        }

		// Ends text capture at the EXT_NAME end tag. This is checked only while inside TL_LIST.
		if(isTopComp && EXTERNAL_NAME.equalsIgnoreCase(localName))
		{
 			isExternalName = false;
		}

    }

  /**
   * Returns the parser's own vector. The caller casts it to Vector and reads it by index.
   */
  public Object getData()
     {
           return Components;
     }

    public String getExternalName()
     {
           return externalName;
     }


	// XML element and attribute names
	
 	public static final String TL_LIST                 = "TL_LIST";
	/**
	 * Tag and attribute names the handlers match, tags without regard to case.
	 */
	public static final String COMP	       = "COMP";
	public static final String NAME	   	   = "NAME";

	public static final String VERSION        = "VER";
	public static final String EXTERNAL_NAME = "EXT_NAME";

}
	
}
