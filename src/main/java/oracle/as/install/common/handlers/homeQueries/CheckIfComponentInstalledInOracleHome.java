/*
 * Answers whether a named component is installed in a given home, returning a computed value
 * "isComponentPresent" plus error messages on a handler output. executeHandler reads three inputs,
 * temporarily points the installer's inventory pointer system property at a platform-specific
 * location (setInvLocation), and opens an inventory session to list the home's components. If the
 * inventory has no entry for the home, the home's own comps.xml is read instead with the inner SAX
 * parser. A finally block always restores the original property, deletes any temporary pointer
 * file and closes the session through clearInvSettings. Shared instance fields carry the session,
 * inventory and saved property between these methods.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;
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
 * The handler keeps per-call state in instance fields, so two overlapping executeHandler calls on
 * one instance would overwrite each other's session, saved property and temporary file.
 */
public class CheckIfComponentInstalledInOracleHome implements BaseHandler {
    /**
     * Set from the HandlerInput at the start of each executeHandler call; helper methods log
     * through it and assume it is already set.
     */
    private Logger logger=null;

    /**
     * Bundle used only to look up the "LOG-EXIT-METHOD" message logged when executeHandler leaves
     * on its error and not-found paths.
     */
    private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";

    /**
     * Stays null when no session yields an install inventory, which sends executeHandler to the
     * comps.xml fallback.
     */
    private OiiiInstallInventory  inv  = null;
    private OiicStandardInventorySession session  = null;

    /**
     * Holds the pointer property value seen before setInvLocation changes it, so clearInvSettings
     * can put it back or clear it when it was unset.
     */
    private String originalInvLoc = null;
    /**
     * Created only on the Unix branch of setInvLocation; deleted in clearInvSettings.
     */
    private File tmpInvPtrLoc = null;
    /**
     * Passed as the second argument to every OiicStandardInventorySession constructed here; it is
     * never changed from the empty string.
     */
    private String version = "";

    /**
     * Both platform values are computed once, when the class loads, so the group name below is
     * fixed for the whole run.
     */
    private static final int curPlatId=OiixPlatform.getCurrentPlatform();
    private static final int curPlatGroup=OiixPlatform.getPlatGroup(curPlatId);
    private static String    strPlatformGroup=null;

    /**
     * Maps the platform group codes to the names setInvLocation tests: -3 and -2 become "WINDOWS"
     * and -1 becomes "UNIX". Any other code leaves strPlatformGroup null.
     */
    static
    {
        switch(curPlatGroup)
        {
            case -3 :
                strPlatformGroup = "WINDOWS";
                break;
            case -2 :
                strPlatformGroup = "WINDOWS";
                break;
            case -1 :
                strPlatformGroup = "UNIX";
                break;
            default:
        }
    }
    public CheckIfComponentInstalledInOracleHome()
    {
    }

    public String getDescription()
    {
        return "Checks if a particular Component is installed in Oracle Home";
    }

    /**
     * Status is set to 3 on every error and not-found path and to 0 only when the component is
     * found. Early returns inside the try still pass through the finally block, so inventory
     * settings are restored on every exit from the try.
     */
    public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory f)
    {
        ComputationHandlerOutput c=HandlerOutputFactory.getOutputForComputationHandler();
        // The message bundle must be loaded before setHandlerOutputError and
        // setHandlerOutputHeader call MessageUtil.getMessage, or they fall back to stdout output
        // and the default header text.
        MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",this.getClass().getClassLoader());
        String oracleHome=null;
        String componentName=null;
        String homeType=null;
        try
        {
            // If in is null this throws, and the outer catch builds a console logger because
            // logger is still null.
            logger = in.getLogger();
            // Each of the three inputs is optional at this point; a missing item leaves its
            // variable null, and the checks below turn null or blank values into errors.
            GenericDataItem oracleHomeProperty =  in.get("oracleHome");
            logger.log(ODLLevel.TRACE, "Oracle Home Property ="+oracleHomeProperty);
            if (oracleHomeProperty != null)
            {
                logger.log(ODLLevel.TRACE, "Getting Oracle Home Property Value");
                oracleHome = oracleHomeProperty.getValue();
                logger.log(ODLLevel.TRACE, "oracle Home="+oracleHome);
                // Secure items are still read, but their values are logged by the "obtained" lines
                // only when the item is not marked secure.
                if (!oracleHomeProperty.isSecure())
                {
                    logger.log(ODLLevel.TRACE, "Oracle Home obtained "+ oracleHome);
                }
            }

            GenericDataItem componentNameProperty =  in.get("componentName");

            logger.log(ODLLevel.TRACE, "Oracle Home Property ="+componentNameProperty);
            if (componentNameProperty != null)
            {
                componentName = componentNameProperty.getValue();
                if (!componentNameProperty.isSecure())
                {
                    logger.log(ODLLevel.TRACE, "Component Name obtained "+ componentName);
                }
            }

            GenericDataItem homeTypeProperty = in.get("homeType");
            logger.log(ODLLevel.TRACE, "Home Type Property ="+homeTypeProperty);
            if (homeTypeProperty != null)
            {
                homeType = homeTypeProperty.getValue();
                if (!homeTypeProperty.isSecure())
                {
                    logger.log(ODLLevel.TRACE, "Home Type obtained "+ homeType);
                }
            }
            // A value made only of whitespace, such as "  ", trims to length 0 and is rejected the
            // same as null. These early returns happen before originalInvLoc is captured, so the
            // finally block passes clearInvSettings whatever that field held before.
            if(oracleHome == null || oracleHome.trim().length() == 0)
            {
                logger.log(ODLLevel.TRACE, "Oracle Home Invalid");
                setHandlerOutputError(c, "INST-07414", null, null, null);
                setHandlerOutputHeader(c, "INST-07414", null, null, null, "Error when checking whether a particular component is installed");
                c.setStatus(3);
                return c;
            }
            if(componentName == null || componentName.trim().length() == 0)
            {
                logger.log(ODLLevel.TRACE, "Component Name Invalid");
                setHandlerOutputError(c, "INST-07097", null, null, null);
                setHandlerOutputHeader(c, "INST-07097", null, null, null, "Error when checking whether a particular component is installed");
                c.setStatus(3);
                return c;
            }
            if(homeType == null || homeType.trim().length() == 0)
            {
                logger.log(ODLLevel.TRACE, "Home Type Invalid");
                setHandlerOutputError(c, "INST-07415", null, null, null);
                setHandlerOutputHeader(c, "INST-07415", null, null, null, "Error when checking whether a particular component is installed");
                c.setStatus(3);
                return c;
            }
            // Must be read before setInvLocation overwrites the property; otherwise the original
            // value could not be restored.
            originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
            logger.log(ODLLevel.TRACE, "Original Inv Location "+originalInvLoc+ "Now resetting");
            setInvLocation();
	
            // Any failure while opening the session is ignored here; the null checks that follow
            // decide whether inventory data is used or the comps.xml fallback runs.
            try {
                session  = new  OiicStandardInventorySession("",version);
                session.initSession(0);
            } catch (OiiiInventoryDoesNotExistException ioe) {

            } catch (OiitTargetLockNotAvailableException e) {

            } catch (IOException e) {

            } catch (Exception e) {
            }

            OiiiOracleHomeInfo homeInfo = null;
            Vector ComponentsInstalled = null;
            // Each link in the chain is checked for null, so a session without an install area
            // control or without an inventory leaves inv as it was.
            if(session != null && (session.getInstallAreaControl()!=null) &&  session.getInstallAreaControl().getInstallInventory() != null) {
                inv = session.getInstallAreaControl().getInstallInventory();
            }
            if(inv != null) {
               // The home is matched by its location string. When no home matches,
               // ComponentsInstalled stays null and the comps.xml fallback runs.
               homeInfo = inv.getHomeWithLocation(oracleHome);
               if(homeInfo != null)
               ComponentsInstalled = inv.getAllCompsVect(homeInfo.getIndex());
            }

            // A non-null but empty list skips both the loop and the fallback, so control reaches
            // the "Did not Find Component" path.
            if(ComponentsInstalled != null) {
                    int size = ComponentsInstalled.size();
                    for (int i = 0; i < size; i++) {
                        try {
                            OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry)ComponentsInstalled.get(i);
                            OiiiCompInstallID installId = invEntry.getCompInstallID();
                            // The match is an exact, case-sensitive equals on the component name.
                            // An exception for one entry is logged and the loop moves on to the
                            // next entry.
                            if(installId != null && installId.getName().equals(componentName)) {
                                logger.log(ODLLevel.TRACE,"Found Component ");
                                c.addSingleComputedValue("isComponentPresent","true");
                                c.setStatus(0);
                                return c;
                            }
                        }
                        catch(Exception e) {
                            logger.log(ODLLevel.TRACE,"Exception dd " +e);
                            e.printStackTrace();
                        }
                    }
            }
            else {
                // No inventory entry for the home: fall back to the home's own comps.xml
                try {
                    // For a home of "/u01/home" on Unix this builds
                    // "/u01/home/inventory/ContentsXML/comps.xml".
                    String fileLoc = oracleHome + File.separator + "inventory" + File.separator + "ContentsXML" + File.separator + "comps.xml";
                    File file = new File(fileLoc);
                    // When the file does not exist nothing is searched, and control falls through
                    // to the not-found result.
                    if(file != null && file.exists()) {
                        parseCompsXML parseXML  = null;
                        parseXML = new parseCompsXML();
                        parseXML.parse(fileLoc);
                        Vector Components = (Vector)parseXML.getData();
                        Iterator iter = Components.iterator();
                        while(iter.hasNext()) {
                            String str = (String)iter.next();
                            // Compares against the NAME attributes collected by parseCompsXML,
                            // again exactly and case-sensitively.
                            if(str.equals(componentName)) {
                                logger.log(ODLLevel.TRACE,"Found Component ");
                                c.addSingleComputedValue("isComponentPresent","true");
                                c.setStatus(0);
                                return c;
                            }
                        }
                    }
                }
                catch(ParseException e1) {
                    // Parse and other fallback failures are logged only at trace level and end in
                    // the normal not-found result, not in an error status.
                    logger.log(ODLLevel.TRACE,"Parse Exception" +e1);
                }
                catch(Exception e1) {
                    logger.log(ODLLevel.TRACE,"Exception " +e1);

                }
            }
        }
        catch(Exception e)
        {
            // When the failure happened before in.getLogger() succeeded, a named JDK logger with a
            // console handler is used instead. The handler is added only if none exists, so
            // repeated failures do not stack handlers.
            if (logger != null)
                logger.log(ODLLevel.SEVERE,"Exception",e);
            else
            {
                logger = Logger.getLogger("Exception");
                if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
                logger.setUseParentHandlers(false);
                if (in == null)
                logger.info("HandlerInput is null");
                logger.log(ODLLevel.SEVERE,"Exception", e);
            }

            // Any unexpected exception in the main lookup becomes INST-07416 with
            // "isComponentPresent" set to "false".
            setHandlerOutputError(c, "INST-07416", null, null, null);
            setHandlerOutputHeader(c, "INST-07416", null, null, null, "Error when checking whether a particular component is installed");
            c.addSingleComputedValue("isComponentPresent","false");
            c.setStatus(3);
            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
            new String[] {"executeHandler"}));
            return c;
        }finally {
            // Runs after every return inside the try, including the found paths, so the property
            // and temporary file are restored before the caller sees the output.
            clearInvSettings(originalInvLoc);
        }

        // Reached only when neither the inventory nor comps.xml produced a match, or when the
        // fallback swallowed an exception.
        logger.log(ODLLevel.TRACE,"Did not Find Component");

        // homeType is a single text argument, for example "X", so the message can name the home
        // type checked.
        String[] arguments=new String[1];
        arguments[0]=new String(homeType);

        // The cause takes two parameters in order, component name then home type; the action takes
        // only the home type.
        String[][] causeParam=null;
        causeParam=new String[1][2];
        causeParam[0]=new String[] {componentName,homeType};

        String[][] actionParam=null;
        actionParam=new String[1][1];
        actionParam[0]=new String[] {homeType};

        setHandlerOutputError(c,"INST-07417",arguments,causeParam,actionParam);
        // The fallback header embeds both values, for example "Error when checking whether A has
        // been installed in X".
        setHandlerOutputHeader(c,"INST-07417",arguments,null,null,"Error when checking whether " + componentName +" has been installed in "+homeType);
        c.addSingleComputedValue("isComponentPresent","false");
        c.setStatus(3);
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"),
        new String[] {"executeHandler"}));
        return c;
    }


    /**
     * Restores the pointer property, deletes the temporary pointer file, ends the lookup session,
     * then opens and closes a second session so inv is reloaded under the restored pointer. Any
     * failure along the way is absorbed, and the session is closed in the catch.
     */
    public void clearInvSettings(String originalInvLoc) {
        logger.info("Clearing inventory details");
        try {
            // A null saved value means the property was unset before, so it is cleared rather than
            // set to a value.
            if(originalInvLoc != null)
            System.setProperty("oracle.installer.invPtrLoc",originalInvLoc);
            else
            System.clearProperty("oracle.installer.invPtrLoc");

	    try {
            	// The file is deleted only after the property no longer names it.
            	if(tmpInvPtrLoc != null)
		    tmpInvPtrLoc.delete();
  	    } catch(Exception ex) {
		   
   	    }
            closeInventorySession();
            // This second session uses the restored property; its inventory is read into inv and
            // the session is closed again at once.
            session  = new  OiicStandardInventorySession("",version);
            try {
                session.initSession(0);
            } catch (OiiiInventoryDoesNotExistException ioe) {
            } catch (OiitTargetLockNotAvailableException e) {

            } catch (IOException e) {

            }
            // If initSession failed above, getInstallAreaControl may throw here; the outer catch
            // then only closes the session.
            inv = session.getInstallAreaControl().getInstallInventory();
            closeInventorySession();
        } catch(Exception e) {
            closeInventorySession();

        }
    }

    /**
     * Errors from ending the session, including a session that was never created, are printed to
     * stderr and not passed on.
     */
    public void closeInventorySession() {
        try {
            session.endSession();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the inventory pointer property at a platform-specific location. Any exception is
     * rethrown wrapped in a plain Exception, which executeHandler's outer catch turns into
     * INST-07416.
     */
    public void setInvLocation() throws Exception {
        try {
            String osGroupName=strPlatformGroup;
            // On Windows the property names a directory rather than a pointer file, with a
            // fallback order of ProgramFiles, then SYSTEMDRIVE, then a fixed path. For example,
            // ProgramFiles "C:\Program Files" gives "C:\Program Files\Oracle".
            if( osGroupName.equalsIgnoreCase("Windows")){
                String programFiles = System.getenv("ProgramFiles");
                if(programFiles != null)
                System.setProperty("oracle.installer.invPtrLoc",programFiles + File.separator + "Oracle");
                else {
                    String systemDrive = System.getenv("SYSTEMDRIVE");
                    if(systemDrive != null)
                    System.setProperty("oracle.installer.invPtrLoc",systemDrive + File.separator + "Program Files" + File.separator + "Oracle");
                    else
                    System.setProperty("oracle.installer.invPtrLoc","C:\\Program Files\\Oracle");
                }
            }
            else if(osGroupName.equalsIgnoreCase("Unix") ){
                // On Unix a pointer file is written that names the inventory; when
                // InventoryManager reports no location, "oraInventory" under the user's home
                // directory is used.
                String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();
                if(invPtrLoc == null) {
                    invPtrLoc = System.getProperty("user.home") + File.separator + "oraInventory";
                }
                String tempdir = System.getProperty("java.io.tmpdir");
                // The timestamp suffix gives a distinct file name per call; for example, tmpdir
                // "/tmp" and 12345 give "/tmp/tmpInvPtrLoc12345".
                tempdir = tempdir + File.separator + "tmpInvPtrLoc" + System.currentTimeMillis();
                tmpInvPtrLoc = new File(tempdir);
                // The file holds one line such as "inventory_loc=/home/u/oraInventory". The
                // property is set only after the write succeeds; on an IOException only a warning
                // is logged and the property keeps its earlier value.
                try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpInvPtrLoc))) {
                    out.write("inventory_loc="+invPtrLoc);
                    out.close();
                    System.setProperty("oracle.installer.invPtrLoc",tempdir);
                }
                catch (IOException e) {logger.log(ODLLevel.WARNING, "Exception", e);}
            }
        } catch (Exception oe) {
            throw new  Exception(oe);
        }
   }



   /**
    * Only the first cause and first action entries of the resolved message are used, and the cause
    * text is prefixed with the error ID, as in "INST-07417: <cause>".
    */
   private void setHandlerOutputError( HandlerOutput v,
                                       String        errID,
                                       String[]      txtParams,
                                       String[][]    causeParams,
                                       String[][]    actionParams
   )
   {
        try{
            logger.log(ODLLevel.TRACE,"Entered into the Set Handler OUtput Errot");
            Message  msg= null;
            msg=MessageUtil.getMessage(
                                            errID,
                                            txtParams,
                                            causeParams,
                                            actionParams
                                       );
            logger.log(ODLLevel.TRACE,"Got the message");
            HandlerError err=new HandlerError();
            logger.log(ODLLevel.TRACE,"msg.getCause="+msg.getMesgCause()[0]);
            logger.log(ODLLevel.TRACE,"msg.getCause="+msg.getMesgAction()[0]);
            err.addErrorMessageAndFix(errID+": "+msg.getMesgCause()[0], msg.getMesgAction()[0] );

            err.setErrorCode(errID);
            logger.log(ODLLevel.TRACE,"added error message and fix");
            v.addError(err);
            logger.log(ODLLevel.TRACE,"added error to the Handler output");
            logger.log(ODLLevel.TRACE,"Error ="+msg.getMesgText());
            logger.log(ODLLevel.TRACE,"Cause ="+msg.getMesgCause()[0]);
            logger.log(ODLLevel.TRACE,"Action ="+msg.getMesgAction()[0]);
        }
        catch(Exception e)
        {
            // If the message cannot be resolved, no error is added to the output and the failure
            // is only printed to stdout.
            System.out.println("Resource Loading exception setHandlerOUtputError"+e);
        }


   }

   /**
    * Sets the output's headline message from the message text; defaultMsg is used only when
    * resolving the message throws.
    */
   private void setHandlerOutputHeader( HandlerOutput v,
                                       String        errID,
                                       String[]      txtParams,
                                       String[][]    causeParams,
                                       String[][]    actionParams,
                                       String        defaultMsg
   )
   {
        try{
            Message  msg= null;
            msg = MessageUtil.getMessage( errID,
                                          txtParams,
                                          causeParams,
                                          actionParams
                                        );
            v.setMessage(msg.getMesgText());
        }
        catch(Exception e)
        {
            logger.log(ODLLevel.TRACE,"Resource Loading exception setHandlerOutputHeader" +e);
            v.setMessage(defaultMsg);

        }


   }
    /**
     * Progress listeners are accepted but not stored, so this handler sends no progress events.
     */
    public void addListener(HandlerProgressListener l)
    {}
    public void removeListener(HandlerProgressListener l)
    {}

    /**
     * SAX handler for a comps.xml file that records each COMP element's NAME attribute. The reader
     * it drives comes from EngineSAXParserHelper, and parse must run before getData returns
     * anything.
     */
    private class parseCompsXML extends EngineSAXParserHelper
        {
            /**
             * NAME values in document order; duplicates are kept.
             */
            private Vector Components = null;
            /**
             * Same entries as Components but in "NAME;VER" form; executeHandler only reads
             * Components.
             */
            private Vector ComponentsWithVersion = null;

            /**
             * Initial capacity 1; the vectors grow as COMP elements are found.
             */
            public parseCompsXML() throws Exception
            {
                Components = new Vector(1);
                ComponentsWithVersion=new Vector(1);
            }
            public void parse(String configFile) throws ParseException
            {
                InputStream inputStream = null;
                try
                {
                    // The handler must be registered on the reader before parsing, or no
                    // startElement callbacks would reach this object.
                    reader.setContentHandler(this);
                    inputStream = new FileInputStream(configFile);

                    // if input stream cannot be read throw FileNotFoundException
                    try
                    {
                        // A stream that fails available() is reported as FileNotFoundException
                        // carrying the path, which the outer catch then wraps like any other
                        // failure.
                        inputStream.available();
                    }
                    catch(Exception x)
                    {
                        FileNotFoundException f = new FileNotFoundException(configFile);
                        throw f;
                    }
                    reader.parse(new InputSource(inputStream));
                }
                catch (Exception x)
                {
                    // Every failure, including I/O and SAX errors, reaches the caller as a
                    // ParseException.
                    throw new ParseException(x);
                }
                finally
                {
                    // The stream is closed on all paths, and close errors are ignored so they
                    // cannot hide the real result.
                    try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
                }
            }
            /**
             * Matches on localName, ignoring case, so "comp" and "COMP" both count; other elements
             * are skipped.
             */
            public void startElement(
                                        final String uri,
                                        final String localName,
                                        final String qName,
                                        final Attributes attrs)
            {
                // check if the tag is COMP, and if so, add to list.
                if("COMP".equalsIgnoreCase(localName))
                {
                    // An element with NAME "a" and VER "1.0" adds "a;1.0" here and "a" to
                    // Components.
                    ComponentsWithVersion.add( attrs.getValue("NAME") + ";"+ attrs.getValue("VER"));
                    Components.add( attrs.getValue("NAME"));
                }
            }
            public void endElement(
                                    final String uri,
                                    final String localName,
                                    final String qName)
            {
            }

            /**
             * Returns the live vector, not a copy, typed as Object; executeHandler casts it back
             * to Vector.
             */
            public Object getData()
            {
                return Components;
            }
            /**
             * Also the live vector; it has no caller in this class.
             */
            public Vector getComponentsWithVersion()
            {
                return ComponentsWithVersion;
            }

        }
}
