/*
 * Checks whether a directory passed as the "oracleHome" input item is registered as a home in an
 * Oracle central inventory, and reports the result as a validation handler output. executeHandler
 * rejects a missing or blank value, otherwise calls checkIfOracleHome, and turns the answer into
 * status 0 or status 3 with an error and header message. checkIfOracleHome repoints the JVM-wide
 * system property oracle.installer.invPtrLoc, opens an inventory session and looks the home up.
 * clearInvSettings then restores the property, deletes any temporary pointer file and cycles the
 * session. The logger, session and inventory are instance fields shared by all these methods.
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

public class ValidateOracleHomeInInventory implements BaseHandler
{

    /**
     * Set from the input at the start of executeHandler; the helper methods all log through it, so
     * they rely on executeHandler having set it first.
     */
    private Logger logger = null;
    private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle";
    /**
     * Both platform values are computed once at class load and decide which inventory pointer
     * strategy checkIfOracleHome uses.
     */
    private static final int curPlatId = OiixPlatform.getCurrentPlatform();
    private static final int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
    /**
     * Stays null for any group other than -3, -2 or -1; then osGroupName.equalsIgnoreCase in
     * checkIfOracleHome throws NullPointerException, which executeHandler's catch reports as
     * INST-07021.
     */
    private static String strPlatformGroup = null;
    static {
        // platform groups -3 and -2 are Windows, -1 is Unix
        switch(curPlatGroup){
        case -3:
            strPlatformGroup = "WINDOWS";
            break;
        case -2:
            strPlatformGroup = "WINDOWS";
            break;
        case -1:
            strPlatformGroup = "UNIX";
            break;
        }
    }


    public String getDescription()
    {
        return null;
    }

   /*
     * @param   HandlerInput - object
     *          HandlerOutputFactory - object
     * @purpose checks if the given oracle home is valid and configured in any 
     *          oracle inventory.
     * @return  HandlerOutput - object
     */

    public HandlerOutput executeHandler(HandlerInput input, HandlerOutputFactory outputFactory)
    {
      // Created before the try so the catch block can still attach an error and status to the same
      // object.
      HandlerOutput output = HandlerOutputFactory.getOutputForValidationHandler();  
      // Loads the bundle that MessageUtil.getMessage uses to resolve the INST codes; it runs
      // outside the try, so an exception thrown here is not caught by this method.
      MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",this.getClass().getClassLoader());
      try
      {
          // A null input fails here with logger still null, which is the case the catch block's
          // fallback logger covers.
          logger = input.getLogger();
          String oracleHome = null;
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-ENTER-METHOD", this.getClass().getClassLoader()), new String[] {"executeHandler"}));

          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-FETCH-VALUE"), new String[] {"oracleHome"}));
          GenericDataItem oracleHomeProperty = input.get("oracleHome");

          if (oracleHomeProperty != null)
          {
              oracleHome = oracleHomeProperty.getValue();
              // The value is written to the trace log only when the item is not marked secure.
              if (!oracleHomeProperty.isSecure())
              {
                  logger.log(ODLLevel.TRACE, "Oracle Home : " + oracleHome);
              }
          }
          // Null, empty or whitespace-only values such as "   " all end here as INST-07059 without
          // touching the inventory.
          if (oracleHome == null || oracleHome.trim().length() == 0)
          {
              // The error is added before the header text; the header falls back to the literal
              // default message if the code cannot be resolved.
              setHandlerOutputError(output, "INST-07059", null, (String[][]) null, (String[][]) null);
              setHandlerOutputHeader(output, "INST-07059", null, (String[][]) null, (String[][]) null, "Error in validating Oracle Home Location");
              // status 3: failure, 0: success
              output.setStatus(3);
              logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
              return output;
          }
          logger.info("Checking for validity of home location");

           // checkIfOracleHome returns false both when the home is not registered and when the
           // inventory is missing, locked or unreadable, so all of these map to INST-07072.
           if(checkIfOracleHome(oracleHome))
          {
              output.setStatus(0);
          }
          else
          {
              setHandlerOutputError(output, "INST-07072", null, (String[][]) null, (String[][]) null);
              setHandlerOutputHeader(output, "INST-07072", null, (String[][]) null, (String[][]) null, "Error in validating Oracle Home Location");
              output.setStatus(3);
          }
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
      }
      catch (Exception e)
      {

          if (logger != null)
          {
              logger.log(oracle.core.ojdl.logging.ODLLevel.SEVERE, "Exception", e);
          }
          else
          {
              // Fallback when input.getLogger was never reached; the named logger is shared across
              // calls, so the console handler is added only when it has none, and parent handlers
              // are turned off so each record is printed once.
              logger = Logger.getLogger("Exception");
              if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
              logger.setUseParentHandlers(false);
              if (input == null)

              {
                  logger.info("HandlerInput is null");
              }
              logger.log(oracle.core.ojdl.logging.ODLLevel.SEVERE, "Exception", e);
          }
          setHandlerOutputError(output, "INST-07021", null, (String[][]) null, (String[][]) null);
          setHandlerOutputHeader(output, "INST-07021", null, (String[][]) null, (String[][]) null, "Error in validating Oracle Home Location");
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName, "LOG-EXIT-METHOD"), new String[] {"executeHandler"}));
          output.setStatus(3);
      }
      return output;
    }

    /**
     * Passed unchanged to every OiicStandardInventorySession constructor in this class.
     */
    private String version = "";
    private OiiiInstallInventory inv = null;
    /**
     * Replaced by each check and again in clearInvSettings; closeInventorySession ends whichever
     * session is current.
     */
    private OiicStandardInventorySession session = null;

    private File tmpInvPtrLoc = null;
    private boolean checkIfOracleHome(String oracleHome)
    {   
        String osGroupName = "";
        logger.info("Setting up inventory details");
        // Kept so clearInvSettings can put the property back, or clear it if it was unset.
        String originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
        logger.info("originalInvLoc:" + originalInvLoc);
        logger.info("InventoryManager.getInstance().getInventoryLocation() :" + InventoryManager.getInstance().getInventoryLocation());
        File tmpInvPtrLoc = null;
        osGroupName = strPlatformGroup;
        /*Default Values for inventory location.
         * Windows : "C:\Program Files\Oracle"
         * Unix    : "<home dir>/oraInventory"
         *  
         */
        if (osGroupName.equalsIgnoreCase("Windows"))
        {
            // On Windows the property is set to a directory, tried in order: ProgramFiles +
            // "\Oracle", then SYSTEMDRIVE + "\Program Files\Oracle" (for "C:" giving "C:\Program
            // Files\Oracle"), then the literal path.
            String programFiles = System.getenv("ProgramFiles");
            logger.info("Program Files Location :" + programFiles);
            if (programFiles != null)
            {
                System.setProperty("oracle.installer.invPtrLoc", programFiles + File.separator + "Oracle");
            }
            else
            {
              String systemDrive = System.getenv("SYSTEMDRIVE");
              if (systemDrive != null)
              {
                  System.setProperty("oracle.installer.invPtrLoc", systemDrive + File.separator + "Program Files" + File.separator + "Oracle");
              }
              else
              {
                  System.setProperty("oracle.installer.invPtrLoc", "C:\\Program Files\\Oracle");
              }
            }
        } 
        else
            if (osGroupName.equalsIgnoreCase("Unix"))
            {
                // On Unix the property must name a pointer file, so a one-line file is written;
                // with no known location and user.home "/home/u" it contains
                // "inventory_loc=/home/u/oraInventory".
                String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();

                if (invPtrLoc == null)
                {
                    //default oraInventory is assumed
                    invPtrLoc = System.getProperty("user.home") + File.separator + "oraInventory";
                }
                String tempdir = System.getProperty("java.io.tmpdir");
                // The millisecond suffix gives a new name per call, e.g.
                // "<tmpdir>/tmpInvPtrLoc<millis>".
                tempdir = tempdir + File.separator + "tmpInvPtrLoc" + System.currentTimeMillis();
                tmpInvPtrLoc = new File(tempdir);
                try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpInvPtrLoc)))
                {
                    out.write("inventory_loc=" + invPtrLoc);
                    out.close();
                    // The property is switched only after the write succeeds; on IOException it
                    // keeps its previous value, but the file reference is still passed on for
                    // deletion.
                    System.setProperty("oracle.installer.invPtrLoc", tempdir);
                }
                catch (IOException e)
                {
                    logger.log(ODLLevel.WARNING, "Exception", e);
                }

            }

        /*Looking up the oracle home in the inventory */

        try
        {

            // Opens a session against whatever pointer is now set; getHomeWithLocation returns
            // null when no home is registered at that exact location.
            session = new OiicStandardInventorySession("", version);
                // Start Standard Session
            session.initSession(0);
            inv=
                session.getInstallAreaControl().getInstallInventory();

            OiiiOracleHomeInfo homeInfo = inv.getHomeWithLocation(oracleHome);
            if (homeInfo != null)
            {
                // Cleanup happens before returning true here, and at the end of the method for the
                // not-found case and for each of the three caught exceptions.
                clearInvSettings(originalInvLoc,tmpInvPtrLoc);
                logger.info("Valid Oracle home");
                return true;
            }
        }
        catch (OiiiInventoryDoesNotExistException e)
        {
            logger.log(ODLLevel.WARNING, "Exception", e);
        }
        catch (OiitTargetLockNotAvailableException e)
        {
            logger.log(ODLLevel.WARNING, "Exception", e);
        }
        catch (IOException e)
        {
            logger.log(ODLLevel.WARNING, "Exception", e);
        }
        clearInvSettings(originalInvLoc,tmpInvPtrLoc);
        return false;

    }

    /**
     * This method shall be called at the end of the handler execution to free up
     * the inventory session.
     */

    public void closeInventorySession()
    {
        // Any exception from endSession is ignored, so this can be called repeatedly or when the
        // session was never started.
        try
        {
            if (session != null)
            {
                session.endSession();
            }
        }
        catch(Exception e)
        {
            //do nothing
        }
    }
    /**
     * @param originalInvLoc, tmpInvPtrLoc 
     * This method shall be called to clear the inventory location set and invoke
     * the original inventory location
     */
    public void clearInvSettings(String originalInvLoc,File tmpInvPtrLoc)
    {
        // Restores the pointer, removes the temporary file, then opens and ends a fresh session so
        // the inventory is reread from the restored location.
        logger.info("Clearing inventory details");

        try
        {
            logger.info("before setting inv Ptr:" + System.getProperty("oracle.installer.invPtrLoc"));
            // A null original value means the property did not exist before, so it is removed
            // rather than set.
            if (originalInvLoc != null)
            {
            System.setProperty("oracle.installer.invPtrLoc", originalInvLoc);
            }
            else
            {
                System.clearProperty("oracle.installer.invPtrLoc");
            }
            
            logger.info("after setting inv Ptr:" + System.getProperty("oracle.installer.invPtrLoc"));
            try
            {
                if (tmpInvPtrLoc != null)
                {
                    // The boolean result of delete is ignored; a file that cannot be removed stays
                    // in the temp directory.
                    tmpInvPtrLoc.delete();
                }
            }
            catch (Exception e)
            {
                //file not deleted - do nothing
            }
            // The lookup session must end before a new one is opened against the restored pointer.
            closeInventorySession();
            session = new OiicStandardInventorySession("", version);
            // Start Standard Session
            try
            {
                // Start-up failures are ignored so that getInstallAreaControl is still attempted;
                // any later exception only ends the session.
                session.initSession(0);
            }
            catch (OiiiInventoryDoesNotExistException e)
            {
                ;
            }
            catch (OiitTargetLockNotAvailableException e)
            {
                ;
            }
            catch (IOException e)
            {
                ;
            }
            inv=
                    session.getInstallAreaControl().getInstallInventory();
            closeInventorySession();
        }
        catch (Exception e)
        {
            closeInventorySession();
        }
    }
   /**
    * @param HandlerOutput,errID,txtParams,causeParams,actionParams.
    * sets the error messages etc. 
    */

    private void setHandlerOutputError(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams)
    {

        Message msg;
        try
        {
            // Only the first cause and action entries are used; a missing code or empty arrays
            // throw, are logged, and leave no error on the output.
            msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            HandlerError err = new HandlerError();
            // The fix text reads like "INST-07072: <cause>", paired with the first action.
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
    * @param HandlerOutput,errID,txtParams,causeParams,actionParams,defaultMsg.
    * sets the error messages etc. 
    */
    private void setHandlerOutputHeader(HandlerOutput output, String errID, String[] txtParams, String[][] causeParams, String[][] actionParams, String defaultMsg)
    {
        Message msg;
        try
        {

            // On any lookup failure the header uses defaultMsg instead of the resolved text.
            msg = MessageUtil.getMessage(errID, txtParams, causeParams, actionParams);
            output.setMessage(msg.getMesgText());
        }
        catch (Exception e)
        {
            logger.log(ODLLevel.WARNING, "Resource Loading Exception", e);
            output.setMessage(defaultMsg);
        }
    }

    /**
     * Listeners are neither stored nor notified, so this handler sends no progress events.
     */
    public void addListener(HandlerProgressListener listener)
    {

    }

    public void removeListener(HandlerProgressListener listener)
    {

    }
}
