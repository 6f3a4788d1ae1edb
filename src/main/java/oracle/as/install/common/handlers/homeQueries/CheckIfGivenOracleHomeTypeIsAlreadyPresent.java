/*
 * Validates an Oracle home location during installation by reading handler inputs and inspecting
 * directories on disk. executeHandler reads the component name, version range, home type,
 * oracleHome and middlewareHome inputs. A non-empty oracleHome passes at once. An empty or missing
 * one triggers a scan of each child of middlewareHome for an inventory/ContentsXML/comps.xml that
 * already lists the component within the version range. The inner SAX handler parseCompsXML reads
 * top-level components from comps.xml and external names from products.xml, while
 * setHandlerOutputError and setHandlerOutputHeader turn INST message IDs from the bundle loaded in
 * executeHandler into output errors and text.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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
 * The logger field is assigned by executeHandler and then shared with the output helpers and the
 * inner parser, so they rely on executeHandler having set it first.
 */
public class CheckIfGivenOracleHomeTypeIsAlreadyPresent implements BaseHandler{

    private Logger logger = null;
    /**
     * Bundle for the LOG-ENTER-METHOD, LOG-EXIT-METHOD and LOG-FETCH-VALUE log texts; it is
     * separate from the user-facing message bundle loaded in executeHandler.
     */
    private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";

	public String getDescription() {
		return "Checks if the given home is an oracle home or not.";
	}
		
	public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory)
	throws HandlerException {
		HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();

                boolean isSilent = false;
                boolean isForce = false;
		// Installer run arguments come from a shared DataManager property. Each argument is echoed
		// to standard output while the loop looks for the -silent and -force flags.
		String[] args = (String[]) DataManager.getInstance().getProperty("OUI_RUNTIME_ARGS");

                for(int i=0,length=args.length; i<length; i++)    {    
                    System.out.println(" " +args[i]);
                    if(args[i].equals("-silent"))
                     {
                            isSilent=true;
                     }
                    if(args[i].equals("-force"))
                     {
                            isForce =true;
                     }
                }
                 // Only both flags together bypass validation; either one alone still runs every
                 // check below.
                 if(isSilent && isForce)
                     {
                       output.setStatus(0);
                       return output;
                     }
                 
		boolean isHandlerPassed = true;
                //Set the translation string
                MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle", getClass().getClassLoader());
                try
                {
                    // Everything after this uses the installer-supplied logger. If getting it
                    // throws, the outer catch builds a console logger instead.
                    logger = input.getLogger();
                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-ENTER-METHOD", getClass().getClassLoader()), new String[] { "executeHandler" }));

                    String oracleHome = null;
                    String componentName = null;
                    // These defaults span every version, so omitting both bounds makes any
                    // installed version of the component count as a match in the scan below.
                    String componentStartVersion = "0.0.0.0";
                    String componentEndVersion = "999.999.999.999";

                    componentName = null;
                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"componentName"}));
                    GenericDataItem componentNameProperty =  input.get("componentName");
                    if( componentNameProperty != null)
                    {
                         componentName        = componentNameProperty.getValue();
                         // Values flagged secure are never written to the trace log; the same
                         // guard repeats for every input read below.
                         if(!componentNameProperty.isSecure())
                            logger.log(ODLLevel.TRACE,"Component Name is : " + componentName );
                    }

                    // The component name is mandatory because the comps.xml scan matches on it. A
                    // missing or empty value fails with INST-07291 before any other input is read.
                    if( (componentName == null) || (componentName.length() == 0))
                    {
                        setHandlerOutputError(output, "INST-07291", null, (String[][]) null, (String[][]) null);
                        setHandlerOutputHeader(output, "INST-07291", null, (String[][]) null, (String[][]) null, "Error in validating Oracle Home Location");
                        output.setStatus(3);
                        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                        return output;
                    }

                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"componentStartVersion"}));
                    GenericDataItem componentStartVersionProperty =  input.get("componentStartVersion");
                    if( componentStartVersionProperty != null)
                     {
                         componentStartVersion        = componentStartVersionProperty.getValue();
                         if(!componentStartVersionProperty.isSecure())
                           	logger.log(ODLLevel.TRACE,"Component Start Version is : " + componentStartVersion );
                     }
                    else
 		      logger.log(ODLLevel.TRACE,"Component Start Version is null taking the default value 0.0.0.0 ");


                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"componentEndVersion"}));
                    GenericDataItem componentEndVersionProperty =  input.get("componentEndVersion");
                    if( componentEndVersionProperty != null)
                     {
                        componentEndVersion= componentEndVersionProperty.getValue();
                       if(!componentEndVersionProperty.isSecure())
                           logger.log(ODLLevel.TRACE,"Component End Version is : " + componentEndVersion );
                     }
                    else
                      logger.log(ODLLevel.TRACE,"Component End Version is null taking the default value 999.999.999.999");

                    String OracleHomeType = null;

                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"OracleHomeType"}));
                    GenericDataItem OracleHomeTypeProperty =  input.get("OracleHomeType");
                    if( OracleHomeTypeProperty != null)
                    {
                        OracleHomeType        = OracleHomeTypeProperty.getValue();
                        if(!OracleHomeTypeProperty.isSecure())
                           logger.log(ODLLevel.TRACE,"OracleHomeType : " + OracleHomeType );
                    }

                   // Parsed with Boolean.parseBoolean, so only a case-insensitive "true" enables
                   // it; any other text, or no input, leaves it false. It decides whether an empty
                   // or missing middleware home passes.
                   boolean allowEmptyDirectory = false; 

                   String strErr = "INST-07060";  

                   logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"allowEmptyDirectory"}));
                   GenericDataItem allowEmptyDirectoryProperty =  input.get("allowEmptyDirectory");
                   if( allowEmptyDirectoryProperty != null)
                     {
                        String strAllowEmptyDirectory = allowEmptyDirectoryProperty.getValue();
                        allowEmptyDirectory= Boolean.parseBoolean(strAllowEmptyDirectory);
                        if(!allowEmptyDirectoryProperty.isSecure())
                          logger.log(ODLLevel.TRACE,"Allow Empty Directory : " + strAllowEmptyDirectory );
                     }
                   else
                      logger.info("allowEmptyDirectory value not passed. Taking the default value: false ");

                  if (allowEmptyDirectory)
                      strErr = "INST-07073";

                  String[] errorArguments ;
                  String[][] errorParams = new String[1][1];
                  // The name shown in the INST-07290 message comes from OracleHomeType when that
                  // input is given, and otherwise from the component's external name in
                  // products.xml.
                  if( OracleHomeType != null)
                    {
                        // Turns an "@page.variable" key into its translated label; plain text is
                        // kept as it is.
                        OracleHomeType = processErrorMsgString(OracleHomeType);
                        errorArguments = new String[] {OracleHomeType};
                        errorParams[0] = new String[] {OracleHomeType};
                  }
                 else
                    {
                        String externalName ="";
                        // The stage directory comes from a JVM system property. Without it, the
                        // external name stays empty and the message argument is an empty string.
                        String stageDir = System.getProperty("SHIPHOME_STAGE_DIR");
                        if(stageDir != null)
                         {
                            String fileLoc = stageDir +File.separator +"products.xml";
                            parseCompsXML parseXML = null;
                            parseXML = new parseCompsXML();
                            isHandlerPassed = false;

                            try
                            {
                                //Read the external name of the component from products.xml
                                parseXML.parse(fileLoc);

                                HashMap<String,String> ComponentNameMap = parseXML.getComponentNameMap();
                                // A products.xml with EXT_NAME entries yields a
                                // name-to-external-name map, which is looked up by componentName;
                                // a component absent from the map gives null. With an empty map,
                                // the text of the last EXT_NAME read is used instead.
                                if(ComponentNameMap != null && ComponentNameMap.size() != 0 )
                                {
                                    if(componentName !=null)
                                        externalName = ComponentNameMap .get(componentName);
                                }
                                else
                                    externalName = parseXML.getExternalName();

                                // Null or blank names become empty, so the message argument is
                                // never null.
                                if(externalName == null || externalName.trim().length() == 0)
                                    externalName = "";
                            }
                            catch(ParseException e)
                            {     externalName = "";}
                        catch(Exception e)
                          {    externalName = "";}
                     }
                        // Parse errors above are swallowed, so a missing or malformed products.xml
                        // only blanks the name shown in the message and does not fail the handler.
                        errorArguments = new String[] {externalName};
                        errorParams[0] = new String[] {externalName};

                    }

                    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"oracleHome"}));
                    GenericDataItem oracleHomeProperty =  input.get("oracleHome");
                    if( oracleHomeProperty != null)
                     {
                         oracleHome        = oracleHomeProperty.getValue();
                         if(!oracleHomeProperty.isSecure())
                               logger.log(ODLLevel.TRACE,"Oracle Home : " + oracleHome );
                     }

                    // A null or blank oracleHome fails with INST-07059 in the final else branch.
                    if (oracleHome != null && oracleHome.trim().length() != 0)
                     {
                          boolean isEmptyDirectory = true;
                          try
                           {
                                // Counts as empty when the path does not exist, when it is not a
                                // directory (File.list returns null), when it has no entries, or
                                // when any exception occurs while checking.
                                File file = new File(oracleHome);
                                if (file != null && file.exists())
                                {
                                    String[] contents = file.list();
                                    if (null == contents || contents.length <= 0)
                                      isEmptyDirectory = true;
                                     else
                                      isEmptyDirectory = false;
                                }
                                else
                                   isEmptyDirectory = true;
                           }
                           catch (Exception e)
                           {
                                isEmptyDirectory = true;
                           }


                           // A home that already has content passes immediately, without looking
                           // at the middleware home. Only an empty or missing oracleHome leads to
                           // the duplicate-component scan.
                           if(isEmptyDirectory == false)
                            {
                               output.setStatus(0);
                                return output;
                            }
                            else
                            {
                                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"isCheckPointEnabled"}));
                                String  strIsCheckPointEnabled = null;
                                boolean isCheckPointEnabled = false;
                                GenericDataItem isCheckPointEnabledProperty =  input.get("isCheckPointEnabled");
                                if (isCheckPointEnabledProperty != null)
                                {
                                  strIsCheckPointEnabled =isCheckPointEnabledProperty.getValue();
                                  isCheckPointEnabled = Boolean.parseBoolean(strIsCheckPointEnabled);
                                  if(!isCheckPointEnabledProperty.isSecure())
                                    logger.log(ODLLevel.TRACE,"Is Checkpoint Enabled : " + strIsCheckPointEnabled);
                                }
                                String middlewareHome = null;
                                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"), new String[]{"middlewareHome"}));
                                GenericDataItem middlewareHomeProperty =  input.get("middlewareHome");
                                if( middlewareHomeProperty != null)
                                 {
                                  middlewareHome = middlewareHomeProperty.getValue();
                                     if(!middlewareHomeProperty.isSecure())
                                         logger.log(ODLLevel.TRACE,"middlewareHome: " +middlewareHome);
                                  }
                                // Argument for INST-07533, which is reported when the
                                // middlewareHome input is missing or empty.
                                String[] arguments = new String[] {"Middleware"};
                                String[][] params = new String[1][1];
                                params[0] = new String[] {"Middleware"};

                                if (middlewareHome != null && middlewareHome.length() != 0)
                                 {
                                 // Built outside the inner try, so if constructing either version
                                 // throws, the exception reaches the outer catch and yields
                                 // INST-07058.
                                 OiiiVersion startVersion = new OiiiVersion(componentStartVersion);
                                 OiiiVersion endVersion = new OiiiVersion(componentEndVersion);

                                  // Starts true and is cleared by the first comps.xml match; the
                                  // directory loop stops as soon as it turns false.
                                  isHandlerPassed = true;
                                       try
                                         {
                                            File middleware = new File(middlewareHome);
                                            // An empty or missing middleware home has no
                                            // inventories to clash with, so allowEmptyDirectory
                                            // alone decides: true passes with status 0, false
                                            // fails with INST-07292.
                                            if (middleware != null && middleware.exists()){
                                               String[] contents = middleware.list();
                                                if (null == contents || contents.length <= 0)
                                                    {
                                                    // middleware home is empty
                                                    if(allowEmptyDirectory == true)
                                                       {
                                                         output.setStatus(0);
                                                         return output;
                                                       }
                                                     else
                                                      {
                                                       setHandlerOutputError(output, "INST-07292", null, (String[][]) null, (String[][]) null);
                                                       setHandlerOutputHeader(output, "INST-07292", null, (String[][]) null, (String[][]) null,  "Error in validating Oracle Home Location");
                                                       output.setStatus(3);
                                                       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                                                       return output;

                                                      }
                                                }
                                             else {
                                                    /* For all the contents in Middleware home we check for comps.xml, if we find any comps.xml we will
                                                     * parse them and get the top level components and then check if the input component name and its version
                                                     * already exists in this home or its subdirectories. If matches then the flag is set to false and we will break
                                                     * out of the loop
                                                    */
                                                    for (int i = 0; i < contents.length && isHandlerPassed; i++)
                                                    {
                                                        // Only direct children of the middleware home are
                                                        // probed, each at
                                                        // <child>/inventory/ContentsXML/comps.xml. For
                                                        // example, /mw with child oh1 gives
                                                        // /mw/oh1/inventory/ContentsXML/comps.xml. Deeper
                                                        // directories are not visited.
                                                        String fileLoc = middlewareHome + File.separator + contents[i] + File.separator + "inventory"
                                                        + File.separator + "ContentsXML" + File.separator + "comps.xml";
                                                        File file = new File(fileLoc);
                                                        // The trim test is stricter than the earlier length
                                                        // check. An all-blank component name such as three
                                                        // spaces skips every comps.xml, and the handler then
                                                        // passes.
                                                        if (file != null && file.exists() && componentName!=null &&  componentName.trim().length( ) > 0)
                                                        {
                                                            //Read the comps.xml
                                                            try
                                                            {
                                                                parseCompsXML parseXML = null;
                                                                // A fresh parser is used for each file, so entries
                                                                // from one comps.xml never carry into the next.
                                                                parseXML = new parseCompsXML();
                                                                parseXML.parse(fileLoc);
                                                                Vector data = (Vector)parseXML.getData();
                                                                if (data != null)
                                                                {
                                                                    int size = data.size();
                                                                    for (int j = 0; j < size; j++)
                                                                    {
                                                                        String componentInfo = (String)data.get(j);
                                                                        if (componentInfo != null)
                                                                        {
                                                                           // Each entry is "NAME;VER" as built by
                                                                           // parseCompsXML.startElement; a missing attribute
                                                                           // appears as the text null.
                                                                           String[] componentInfoArray = componentInfo.split(";");
                                                                           OiiiVersion versionId =  new OiiiVersion(componentInfoArray[1]);
                                                                           if ((componentName.equals(componentInfoArray[0]))
                                                                              &&
                                                                               ((versionId.laterThan(startVersion) ||
                                                                                 versionId.equals(startVersion)) &&
                                                                                 (!versionId.laterThan(endVersion) ||
                                                                                 versionId.equals(endVersion))))
                                                                            {
                                                                                  // Clearing the flag ends the directory loop after
                                                                                  // this file. The remaining entries in this file are
                                                                                  // still checked but cannot set the flag back.
                                                                                  isHandlerPassed = false;
                                                                             }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            catch(ParseException e)
                                                            { logger.info("Parse error while parsing " + fileLoc);
                                                              // A comps.xml that cannot be read or parsed is only
                                                              // logged, and scanning continues with the next
                                                              // child.
                                                              logger.info(e.getLocalizedMessage());
                                                            }
                                                            catch(Exception e)
                                                            {
                                                                // Any other exception is logged the same way.
                                                                // Because the loop over entries sits inside this
                                                                // try, such an exception also abandons the remaining
                                                                // entries of that file.
                                                                logger.info("Parse error while parsing " + fileLoc);
                                                                logger.info(e.getLocalizedMessage());
                                                            }
                                                        }
                                                    }
                                               }
                                            }
                                            else
                                            {
                                                // middleware home does not exist
                                                if(allowEmptyDirectory == true)
                                                   {
                                                     output.setStatus(0);
                                                     return output;
                                                   }
                                                 else
                                                  {
                                                   setHandlerOutputError(output, "INST-07292", null, (String[][]) null, (String[][]) null);
                                                   setHandlerOutputHeader(output, "INST-07292", null, (String[][]) null, (String[][]) null,  "Error in validating Oracle Home Location");
                                                   output.setStatus(3);
                                                   logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                                                   return output;
                                                  }
                                            }
                                      }
                                        catch (Exception e)
                                        {
                                            // ignored; the result is decided by isHandlerPassed
                                        }

                                        //If isHandlerPassed is true then return success else fail.
                                        if (isHandlerPassed){
                                            output.setStatus(0);
                                        }
                                        else
                                        {
                                            // errorArguments fills the message text, and
                                            // errorParams fills both cause and action, with the
                                            // home type or external name chosen earlier.
                                            setHandlerOutputError(output, "INST-07290", errorArguments, errorParams, errorParams);
                                            setHandlerOutputHeader(output, "INST-07290", errorArguments, errorParams, errorParams, "Error in validating Oracle Home Location");
                                            output.setStatus(3);
                                        }
                                       logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                                      return output;

                                }

                                // Reached only when oracleHome is empty or missing and no
                                // middleware home was given, so there is nothing to scan.
                                setHandlerOutputError(output, "INST-07533", arguments, params, params);
                                setHandlerOutputHeader(output, "INST-07533", arguments, params, params, "Error in validating Middleware Home Location");
                                output.setStatus(3);
                                logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                                return output;
                         }
                   } // ending of oracleHome !=null
                   else
                    {
                        // Missing or blank oracleHome input; no directory is inspected.
                        setHandlerOutputError(output, "INST-07059", null, (String[][]) null, (String[][]) null);
                        setHandlerOutputHeader(output, "INST-07059", null, (String[][]) null, (String[][]) null, "Error in validating Oracle Home Location");
                        output.setStatus(3);
                        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
                        return output;
                
                   }
           }
           catch(Exception e)
           {
               // logger is null here only if the failure came before input.getLogger returned a
               // value. A console logger is then created, so this exception and the helpers below
               // still have a logger to use.
               if (logger != null) {
                    logger.log(ODLLevel.SEVERE, "Exception", e);
                                                 }
               else
               {
                    logger = Logger.getLogger("Exception");
                    // A handler is added only if the named logger has none yet, so handlers do not
                    // stack across runs. Parent handlers are turned off so each record is printed
                    // once.
                    if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
                    logger.setUseParentHandlers(false);
                    if(input == null)
                       logger.info("HandlerInput is null");

                    logger.log(ODLLevel.SEVERE, "Exception", e);
               }
               // Any unexpected exception, including one caused by a null input, ends as
               // INST-07058 with status 3.
               setHandlerOutputError(output, "INST-07058", null, (String[][]) null, (String[][]) null);
               setHandlerOutputHeader(output, "INST-07058", null, (String[][]) null, (String[][]) null, "Error in validating Oracle Home Location");
               logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"), new String[] { "executeHandler" }));
               output.setStatus(3);
            }
            return output;
	}

	/**
	 * SAX handler used for both products.xml and comps.xml. COMP and EXT_NAME elements count only
	 * while inside a TL_LIST element, and results are read through the getters after parse
	 * returns. It logs through the outer logger field, so that field must already be set.
	 */
	private class parseCompsXML extends EngineSAXParserHelper
	{
		/**
		 * One "NAME;VER" string per top-level COMP, in document order.
		 */
		private Vector Components = null;
		private boolean isTopComp = false;
                 private boolean isExternalName = false;
		/**
		 * Text of the most recent EXT_NAME; each new EXT_NAME start resets it to empty.
		 */
		private String externalName = "";

                 /**
                  * Maps a component NAME to its EXT_NAME text, keyed by the most recent COMP seen
                  * before that EXT_NAME.
                  */
                 private HashMap<String,String> ComponentNameMap = null;
                 private String compName = "";

		public parseCompsXML() throws Exception
		{
			isTopComp = false;
                          externalName = ""; 
                         isExternalName = false;
			Components = new Vector(1);

                        ComponentNameMap = new HashMap<String,String>();
                        compName = "";
		}
                
		/**
		 * Registers this object as the content handler of the inherited reader, opens the file and
		 * parses it. Every failure, including a missing file, is rethrown wrapped in
		 * ParseException, and the stream is closed in every case.
		 */
		public void parse(String configFile) throws ParseException {
			InputStream inputStream = null;
			try {
				logger.info(ODLLevel.INFO + "Begin parsing: " + configFile);
				reader.setContentHandler(this);

				inputStream = new FileInputStream(configFile);
				try {
				// available() serves as an early probe that the stream is readable; if it fails, a
				// FileNotFoundException is thrown, which the outer catch wraps.
				inputStream.available();
				} catch(Exception e) {
					logger.log(ODLLevel.SEVERE, "INST-2003", new Object[] {configFile});
					FileNotFoundException notFound = new FileNotFoundException(configFile);
					logger.throwing(this.getClass().getName(), "parse", notFound);
					throw notFound;
				}

				reader.parse(new InputSource(inputStream));
				logger.log(ODLLevel.INFO, "Finished parsing: " + configFile);
			}
			catch(Exception e) {
				throw new ParseException(e);
			} finally {
				try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
			}
		}

		/**
		 * Element names are compared by localName, without regard to case.
		 */
		public void startElement(String uri, String localName, String qName, Attributes attrs) {
			if ("TL_LIST".equalsIgnoreCase(localName)){
				isTopComp = true;
			}

			if (isTopComp == true && "COMP".equalsIgnoreCase(localName)) {
				// Example: <COMP NAME="a" VER="1.0"> inside TL_LIST adds "a;1.0" and makes "a" the
				// key for any EXT_NAME that follows.
				Components.add(attrs.getValue("NAME") + ";" + attrs.getValue("VER"));
                                compName = attrs.getValue("NAME");
			}

                        if (isTopComp == true && "EXT_NAME".equalsIgnoreCase( localName))
                        {
                              isExternalName = true;
                              externalName = "";
                        }

		}

                  /**
                   * Text can arrive in several chunks. Each chunk is appended, and the map entry
                   * is rewritten with the accumulated text, so the map ends with the full name.
                   * Text is collected only between an EXT_NAME start and end inside TL_LIST.
                   */
                  public void characters (char ch[], int start, int length)
                             throws SAXException {
                    if(isTopComp == true && isExternalName == true)
                     {
                        externalName += new String(ch, start, length);
                        ComponentNameMap.put(compName, externalName);
                    }
                }
 

		public void endElement(String uri, String localName, String qName) {
			if ("TL_LIST".equalsIgnoreCase(localName)) {
				// Leaving TL_LIST stops COMP and EXT_NAME collection until the next TL_LIST
				// starts.
				isTopComp = false;
			}

                        if(isTopComp == true && "EXT_NAME".equalsIgnoreCase(localName))
                                isExternalName = false;
		}

		/**
		 * Returns the same Vector the parser fills; callers cast it back to Vector.
		 */
		public Object getData()
		{
			return Components;
		}
                
                public String getExternalName()
                {

                    return externalName;
                }
                 
                public HashMap<String,String> getComponentNameMap()
                {
                    return ComponentNameMap;

                }

	}

	/**
	 * Builds a HandlerError holding one message and fix pair, with no error code set.
	 */
	public static HandlerError createErrorObject(String ErrorMsg, String FixMsg) {
	        HandlerError err = new HandlerError();
        	err.addErrorMessageAndFix(ErrorMsg,FixMsg);
	return err;
	}

    /**
     * Resolves errID with its text, cause and action parameters, then adds an error whose message
     * is "ID: cause" and whose fix is the action, tagged with errID. Only the first cause line and
     * the first action line are used. If resolving or building fails, a warning is logged and the
     * exception goes no further.
     */
    private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams,
            String[][] actionParams) {
        try{
            //Get the screen message
            Message msg =
                    MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

            HandlerError err = new HandlerError();
            err.addErrorMessageAndFix(errID + ": "+ msg.getMesgCause()[0],
                    msg.getMesgAction()[0]);
            err.setErrorCode(errID);
            output.addError(err);
            logger.info("Error:" + msg.getMesgText());
            logger.info("Cause:" + msg.getMesgCause()[0]);
            logger.info("Action:" + msg.getMesgAction()[0]);

        }catch (Exception e) {
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
        }
    }

    /**
     * Sets the output's summary message to the resolved text. If resolution fails, defaultMsg is
     * used instead, so the output still gets a message.
     */
    private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams,
            String[][] actionParams, String defaultMsg) {
        try{
            //Get the screen message
            Message msg =
                    MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);

            logger.info("message from handler.." + msg.getMesgText());
            output.setMessage(msg.getMesgText());

        }catch (Exception e) {
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
            output.setMessage(defaultMsg);
        }
    }

        /**
         * Listeners are accepted and ignored; this handler sends no progress events.
         */
        public void addListener(HandlerProgressListener listener) {}
        public void removeListener(HandlerProgressListener listener) {}

        // Resolves keys of the form "@page.variable" to their translated text
        public String processErrorMsgString ( String key)
    {
        // Null or blank keys are returned unchanged.
        if(key == null || key.trim().length()==0 )
         return key;

        String pageName = null;
        String varName = null;

        // Example: "@homePage.homeType" gives pageName homePage and varName homeType, and "@a.b.c"
        // splits at the first dot into a and b.c. A key with no dot makes substring throw, so the
        // key is returned as given.
        if( key.trim().startsWith("@") )
        {
            try
            {
                pageName = key.trim().substring(1, key.trim().indexOf("."));
                varName = key.trim().substring(key.trim().indexOf(".") +1 );

                String temp =  (String) getTranslatedResourceVal(varName, pageName);
                if (temp != null)
                {
                  // Every & and : is removed from the translated text before it goes into the
                  // message.
                  temp = temp.replaceAll("&","");
                  temp = temp.replaceAll(":","");
                }
                return temp;
            }
            catch(Exception e){
            	return key;
            }
        }
        else
            return key;
     }

    /**
     * Finds the page's data item by name and returns the screen resource for that item's external
     * name. The key itself comes back when the page is unknown or when any step throws, for
     * example when no item has that name.
     */
    public final Object getTranslatedResourceVal(String key,String pageName)
	{
        try{
            SinglePageData singlePageData = DataManager.getInstance().getPageData().getPageData(pageName);
            if(singlePageData == null)
        	return key;
            PageDataItem pageDataItem = singlePageData.getPageDataItemByName(key);
            return ScreenResourceUtil.getResourceValue(pageDataItem.getExternalName(),pageName);
            }
        catch(Exception e){
          return key;
        }
	}

}
