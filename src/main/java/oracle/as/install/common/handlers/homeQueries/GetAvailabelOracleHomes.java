/*
 * Lists the Oracle homes registered in the central inventory and returns their names and locations
 * as two parallel vectors. It can instead keep only the homes that hold a given component within
 * an inclusive version range. executeHandler first points the "oracle.installer.invPtrLoc" system
 * property at a location chosen by platform group, opens an inventory session and passes the
 * inventory's home vector to one of two getOracleHomes overloads, which write "OracleHomeNames"
 * and "OracleHomeLocations" into the shared computation output. The inventory, the session and the
 * output are instance fields, so the filtered overload needs inv set before it runs.
 * clearInvSettings runs afterwards to restore the property, delete the temporary pointer file and
 * close the session. Failures inside the inventory lookup yield empty lists, while an exception
 * reaching the outer catch sets status 3 and attaches message INST-07021.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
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
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.install.util.InventoryManager;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.installutils.messages.Message;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class GetAvailabelOracleHomes implements BaseHandler
{
	/**
	 * Taken from the handler input inside executeHandler's try, so it is still null if that try
	 * fails before in.getLogger() returns; the outer catch checks for this case.
	 */
	private Logger logger = null ;
	
	/**
	 * Bundle used only for the enter, fetch, output and exit log lines; the user-facing error text
	 * comes from the separate HomeQueriesResourceBundle loaded at the start of executeHandler.
	 */
	private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle" ;
    
    /* get the platform group for running. depending on the platform group we can
     * get the whole suit of platforms */
    private static final int curPlatId      = OiixPlatform.getCurrentPlatform();
    /**
     * Computed once when the class loads, from the platform the JVM runs on; only the switch below
     * reads it.
     */
    private static final int curPlatGroup   = OiixPlatform.getPlatGroup(curPlatId);
    
    private static String strPlatformGroup = null;
    static {
        // Maps the group to the label compared in executeHandler: -3 and -2 give "WINDOWS", -1
        // gives "UNIX", and any other group leaves the label null.
        switch(curPlatGroup) {
        case -3:
            strPlatformGroup = "WINDOWS";
            break;
        case -2:
            strPlatformGroup = "WINDOWS";
            break;
        case -1:
            strPlatformGroup = "UNIX";
        }
    }
    
    public String getDescription() {
		return "Get the list of available Oracle Home";
	}

	/**
	 * Returns the shared output with status 0 whenever the end of the try is reached, including
	 * when the inventory could not be read, and with status 3 when an exception escapes to the
	 * outer catch. The outputFactory parameter is not used; the output comes from the static
	 * factory method instead.
	 */
	public HandlerOutput executeHandler( HandlerInput in, HandlerOutputFactory outputFactory ) throws HandlerException 
	{
		  // Created before the try so that the outer catch can still set the status and error on
		  // it.
		  c = HandlerOutputFactory.getOutputForComputationHandler();
          // Loads the bundle in which setHandlerOutputError and setHandlerOutputHeader look up
          // INST-07021, so it has to happen before either of them is called.
          MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",this.getClass().getClassLoader());
		  try
		  {
			logger = in.getLogger();
			
			logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage( logResourceBundleName ,"LOG-ENTER-METHOD", this.getClass().getClassLoader()),new String[]{"executeHandler"}));
			
			// Changing the Inventory location as per the OS
			String originalInvLoc = System.getProperty("oracle.installer.invPtrLoc");
			
			// Checking for the location where inventory is present . 
			logger.info("InventoryManager.getInstance().getInventoryLocation(): " + InventoryManager.getInstance().getInventoryLocation() );
			
			// Only the Unix branch assigns this; clearInvSettings deletes the file whenever it is
			// non-null, even if writing it failed.
			File tmpInvPtrLoc = null;
			
	          String osGroupName = strPlatformGroup;
	          // On Windows the property names a directory, ProgramFiles\Oracle, with
	          // SYSTEMDRIVE\Program Files\Oracle and then a fixed C: path as fallbacks; for
	          // example, ProgramFiles "C:\Program Files" gives "C:\Program Files\Oracle".
	          if(osGroupName.equalsIgnoreCase("Windows"))
	          {
	              String programFiles = System.getenv("ProgramFiles");
	              logger.info("Program Files Location :" + programFiles);
	              if(programFiles != null)
	              {
	            	  System.setProperty("oracle.installer.invPtrLoc", programFiles + File.separator + "Oracle");
	              }
	              else
	              {
	            	  String systemDrive = System.getenv("SYSTEMDRIVE");
	            	  if (systemDrive != null) {
	            		  System.setProperty("oracle.installer.invPtrLoc", systemDrive + File.separator + "Program Files" + File.separator + "Oracle");
	            	  }
	            	  else {
	            		  System.setProperty("oracle.installer.invPtrLoc", "C:\\Program Files\\Oracle");
	            	  }
	              }
	          }
	          else if(osGroupName.equalsIgnoreCase("Unix"))
	          {
	              // On Unix the property names a generated pointer file instead, whose single line
	              // is inventory_loc= followed by the inventory path; the path defaults to
	              // oraInventory under the user's home when the manager reports none.
	              String invPtrLoc = InventoryManager.getInstance().getInventoryLocation();
	              if(invPtrLoc == null)
	              {
	            	  invPtrLoc = System.getProperty("user.home") + File.separator + "oraInventory";
	              }
	              String tempdir = System.getProperty("java.io.tmpdir");
	              // The millisecond suffix keeps the name distinct from one run to the next; for
	              // example, tmpdir /tmp and time 12345 give /tmp/tmpInvPtrLoc12345.
	              tempdir = tempdir + File.separator + "tmpInvPtrLoc" + System.currentTimeMillis();
	              tmpInvPtrLoc = new File(tempdir);
	              
	              try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpInvPtrLoc)))
	              {
	                  out.write("inventory_loc=" + invPtrLoc);
	                  out.close();
	                  // The property switches to the file only after the write succeeds; on
	                  // IOException it keeps its earlier value and the run goes on.
	                  System.setProperty("oracle.installer.invPtrLoc", tempdir);
	              } 
	              catch (IOException e)
	              {
	            	  logger.log(ODLLevel.WARNING, "Exception", e);
	              }
	          }
			String componentName = null;
		    String componentStartVersion = "0.0.0.0";
		    String componentEndVersion = "999.999.999.999";
		    
		    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"componentName"}));
		    GenericDataItem componentNameProperty = in.get("componentName");

		    if (componentNameProperty != null) 
		    {
		      componentName = componentNameProperty.getValue();
		      // The value goes to the trace log only when the item is not marked secure; the same
		      // rule applies to both version bounds below.
		      if (!componentNameProperty.isSecure())
		        logger.log(ODLLevel.TRACE,"Component Name is : " + componentName);
		    }    
		    
		    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"componentStartVersion"}));
		    GenericDataItem componentStartVersionProperty = in.get("componentStartVersion");

		    if (componentStartVersionProperty != null) 
		    {
		      componentStartVersion = componentStartVersionProperty.getValue();
		      if (!componentStartVersionProperty.isSecure())
		        logger.log(ODLLevel.TRACE,"Component Start Version is : " + componentStartVersion);
		    }    
		    else
		    {
                logger.log(ODLLevel.TRACE,"Component Start Version is null taking the default value 0.0.0.0 " );
		    }
		    
		    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-FETCH-VALUE"),new String[]{"componentEndVersion"}));
		    GenericDataItem componentEndVersionProperty = in.get("componentEndVersion");

		    if (componentEndVersionProperty != null) 
		    {
		      componentEndVersion = componentEndVersionProperty.getValue();
		      if (!componentEndVersionProperty.isSecure())
		        logger.log(ODLLevel.TRACE,"Component End Version is : " + componentEndVersion);
		    }    
		    else
		    {
                logger.log(ODLLevel.TRACE,"Component End Version is null taking the default value 999.999.999.999 " );
		    }		    
	          	
			logger.info("Trying to get the inventory session");
			
			try 
	        {           
	            // The empty version field is passed in; initSession can throw the
	            // inventory-missing, lock and I/O exceptions caught below, and each of them leads
	            // to empty lists.
	            session = new OiicStandardInventorySession("", version);
	            session.initSession(0);
	        
	            if (session!=null && session.getInstallAreaControl()!=null)
	            {
	              // Stored in the field rather than a local because the filtered getOracleHomes
	              // overload reads each home's components through it.
	              inv = session.getInstallAreaControl().getInstallInventory();
	            }
	            else
	            {
	            	logger.info("session is null");	
	            }
	         
	            if (inv!=null)
	            {
	              Vector homes = inv.getHomes();
	              
	              //filtering the home in case the component name is passed.
	              if(componentName != null && componentName.trim().length()>0)
	              {
	                  // A non-blank component name selects the version-filtered overload; a null
	                  // or whitespace-only name lists every home.
	                  getOracleHomes(homes,componentName,componentStartVersion,componentEndVersion);             
	              }
	              else
	              {
	                  getOracleHomes(homes);
	              }
	              
	            }
	            else
	            {
	                // On this path neither output key is added, unlike the exception paths below,
	                // which add both as empty vectors.
	                logger.info("Inventory is null.");	
	            }
	          
	          } 	  
	          catch (OiiiInventoryDoesNotExistException  e) 
	          {
	        	logger.log(ODLLevel.WARNING,"Exception",e);
	            // Every failure path stores two empty vectors (capacity 1, size 0), so callers
	            // still find both keys.
	            c.addSingleComputedValue("OracleHomeNames", new Vector(1));
	            c.addSingleComputedValue("OracleHomeLocations", new Vector(1));
	          } 
	          catch (OiitTargetLockNotAvailableException e) 
	          {
	        	logger.log(ODLLevel.WARNING,"Exception",e);
  	            c.addSingleComputedValue("OracleHomeNames", new Vector(1));
  	            c.addSingleComputedValue("OracleHomeLocations", new Vector(1));
	          } 
	          catch (IOException e1) 
	          {
	        	logger.log(ODLLevel.WARNING,"Exception",e1);
	            c.addSingleComputedValue("OracleHomeNames", new Vector(1));
	            c.addSingleComputedValue("OracleHomeLocations",new Vector(1));
	          }
	          catch (Exception e1)
	          {
		        logger.log(ODLLevel.WARNING,"Exception",e1);
	            c.addSingleComputedValue("OracleHomeNames", new Vector(1));
	            c.addSingleComputedValue("OracleHomeLocations",new Vector(1));
	          }
	            
	          // Runs after both success and caught failure, so the property is restored before the
	          // output is returned.
	          clearInvSettings(originalInvLoc,tmpInvPtrLoc);
	          
	          // Status 0 is also set when the lists came from one of the exception branches above.
	          c.setStatus( 0 );
	            logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-OUTPUT-OBTAINED"),new String[]{"OracleHomeNames","[]"}));
		        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-OUTPUT-OBTAINED"),new String[]{"OracleHomeLocations","[]"}));    
		        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
	            
	            return c;      
		  }
		  catch(Exception e)
		  {
			  
			  // The logger is null when the failure came before in.getLogger() returned, for
			  // example when the input itself is null.
			  if (logger != null)
			  {
				logger.log(ODLLevel.SEVERE,"Exception",e); 
			  }
			  else 
			  {
			    logger = Logger.getLogger("Exception");	
                // A console handler is added only if the named logger has none yet, so repeated
                // failures do not stack handlers and print each line twice.
                if (logger.getHandlers().length == 0) logger.addHandler(new ConsoleHandler());
                // Messages should not be logged to the parent handlers
                logger.setUseParentHandlers(false);
                
                if (in==null)
                {
                    logger.info("HandlerInput is null");
                }
                
                logger.log(ODLLevel.SEVERE,"Exception",e);
			  }
			  
				// Both calls look up INST-07021 in the bundle loaded at entry; if the lookup
				// throws, no error entry is added, but the header falls back to the literal text
				// given.
				setHandlerOutputError(c, "INST-07021", null,
 			                          null,
 			                          null);
  			 setHandlerOutputHeader(c, "INST-07021", null,
			                         null,
			                         null,
			                         "Error in obtaining available Oracle homes");
	          // Status 3 marks the failure path, in contrast to the 0 set on every path through
	          // the try.
	          c.setStatus( 3 );
	          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));

			  return c ;
		  }		  
		  
	}
	
	  /**
	   * Close the inventory session 
	   */
	  public void closeInventorySession() 
	  {
	    // Exceptions from endSession are swallowed, and the field still refers to the ended
	    // session afterwards.
	    try
	    {
	      if (session != null)
	      {
	        session.endSession();
	      }
	    }
	    catch(Exception e)
	    {
	    
	    }	    
	  }
	  
	    /**
	     * Restores the pointer property, deletes the temporary pointer file, then ends the working
	     * session and opens a new one under the restored setting, reading its inventory into inv
	     * before ending that session too. Exceptions from initSession are ignored, so
	     * getInstallAreaControl can then throw; the outer catch still ends the session. logger
	     * must already be set.
	     */
	    public void clearInvSettings(String originalInvLoc,File tmpInvPtrLoc)
	    {
	        logger.info("Clearing inventory details");
	        
	        try
	        {
	            if(originalInvLoc != null)
	            {
	                System.setProperty("oracle.installer.invPtrLoc",originalInvLoc);
	            }
	            else
	            {
	                System.clearProperty("oracle.installer.invPtrLoc");
	            }
	            
	            try 
	            {
	                if(tmpInvPtrLoc != null)
	                {
	                    tmpInvPtrLoc.delete();
	                }
	            }
	            catch(Exception e)
	            {
	                /*consume the exception */
	            }   
	            // Ends the earlier session before the field is replaced by the new one.
	            closeInventorySession();
	            
	            session = new OiicStandardInventorySession("", version);
	            
	            try
	            {
	                session.initSession(0);
	            }
	            catch(OiiiInventoryDoesNotExistException e)
	            {
	                
	            }
	            catch(OiitTargetLockNotAvailableException e)
	            {

	            }
	            catch(IOException e)
	            {
	                
	            }
	            
	            // inv now holds the inventory read through the new session, not the one the lists
	            // were built from.
	            inv = session.getInstallAreaControl().getInstallInventory();
	            closeInventorySession();
	        }
	        catch(Exception e)
	        {
	            closeInventorySession();
	        }
	        
	    }
	  
	  /**
	   * Copies each home's name and location, in inventory order, into two parallel vectors, so
	   * index i in both lists refers to the same home; an empty homes vector gives two empty
	   * lists.
	   */
	  private void getOracleHomes(Vector homes)
	  {
	    Vector oracleHomeNames = new Vector(2); 
	    Vector oracleHomeLocations = new Vector(2); 
	    OiiiOracleHomeInfo homeInfo = null;
	    
	    for (int i = 0; i < homes.size(); i++)
	    {
	      // The cast expects every element to be OiiiOracleHomeInfo; any other type throws
	      // ClassCastException, which executeHandler's inner catch turns into empty lists.
	      homeInfo = (OiiiOracleHomeInfo)homes.elementAt(i);
	      oracleHomeNames.add(homeInfo.getName());
	      oracleHomeLocations.add(homeInfo.getLocation());
	    }
	    
	    c.addSingleComputedValue("OracleHomeNames",oracleHomeNames);
	    c.addSingleComputedValue("OracleHomeLocations",oracleHomeLocations);
	    logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-OUTPUT-OBTAINED"),new String[]{"OracleHomeNames",oracleHomeNames.toString()}));
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-OUTPUT-OBTAINED"),new String[]{"OracleHomeLocations",oracleHomeLocations.toString()}));    
	  }
	  
	   /**
	    * Uses the inv field, so it must run after executeHandler has set it; the version strings
	    * are parsed into OiiiVersion before the loop.
	    */
	   private void getOracleHomes(Vector homes,String componentName,String _startVersion, String _endVersion)
	    {
	      // A null name returns at once without adding either output key.
	      if (componentName == null) return;
	      
	      Vector oracleHomeNames = new Vector(2); 
	      Vector oracleHomeLocations = new Vector(2); 
	      OiiiOracleHomeInfo homeInfo = null;
	      
	      OiiiVersion startVersion = new OiiiVersion(_startVersion);
	      OiiiVersion endVersion = new OiiiVersion(_endVersion);
	      OiiiCompInstallID installId = null;
	      OiiiVersion versionId = null;
	      boolean isComponentPresent = false;
	      int size = 0;
	      
	      for (int i = 0; i < homes.size(); i++)
	      {
	        homeInfo = (OiiiOracleHomeInfo)homes.elementAt(i);
	        
	        // Reset for each home so that a match in one home is not carried over to the next.
	        isComponentPresent = false;
                
    		// The components are looked up by the home's index in the inventory.
    		Vector ComponentsInstalled= inv.getAllCompsVect(homeInfo.getIndex());
 
    		OiiiInstallCompInvEntry invEntry = null;
    		
    		if(ComponentsInstalled != null)
    		{
    			size= ComponentsInstalled.size();
    			   // An exception on one entry stops the scan of that home's remaining entries,
    			   // but a match found before it still counts.
    			   try
    			   {
    					for (int j = 0 ; j < size ; j++)
    					{
    						invEntry = (OiiiInstallCompInvEntry)ComponentsInstalled.get(j);
    						
    						installId = invEntry.getCompInstallID();
    						versionId = installId.getVersion();

    						if ((componentName.equals(installId.getName())) && ((versionId.laterThan(startVersion)) || (versionId.equals(startVersion))) && ((!versionId.laterThan(endVersion)) || (versionId.equals(endVersion))))
    						{
    							isComponentPresent = true;
    						}
    						
    					}
    				} 
    			   	catch (Exception e) 
    			   	{  
    			   		logger.log(ODLLevel.WARNING, "Exception", e);
    				}
    			}    				
    			
    			if (isComponentPresent)
    			{
    				oracleHomeNames.add(homeInfo.getName());
    				oracleHomeLocations.add(homeInfo.getLocation());			
    			}
	      }
	      
	      c.addSingleComputedValue("OracleHomeNames",oracleHomeNames);
          c.addSingleComputedValue("OracleHomeLocations",oracleHomeLocations);
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-OUTPUT-OBTAINED"),new String[]{"OracleHomeNames",oracleHomeNames.toString()}));
          logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-OUTPUT-OBTAINED"),new String[]{"OracleHomeLocations",oracleHomeLocations.toString()}));    
	      
	      
	    }		
	  
	  private void setHandlerOutputError(HandlerOutput output,
              String errID,
              String [] txtParams,
              String [][] causeParams,
              String [][] actionParams)
     {  
             // Only the first cause and the first action are used, recorded as "ID: cause" with
             // its fix, together with the error code. If the lookup throws or either array is
             // empty, the exception is logged and no error is added to the output.
             try{
                 Message msg =  MessageUtil.getMessage(  errID,
                                               txtParams,
                                               causeParams,
                                               actionParams);
                 
                 HandlerError err = new HandlerError();
                 err.addErrorMessageAndFix(errID + ": " + msg.getMesgCause()[0], msg.getMesgAction()[0]);
                 err.setErrorCode(errID);
                 output.addError(err);
                 logger.info("Error:" + msg.getMesgText());
                 logger.info("Cause:" + msg.getMesgCause()[0]);
                 logger.info("Action:" + msg.getMesgAction()[0]);
                 
         } catch(Exception e)
         {  
        	 logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);  
         }  
     }  
  
	  
 
   /** Populate the given HandlerOutput with the message specified by the
    *  given params. 
    */
   private void setHandlerOutputHeader(HandlerOutput output,
                                       String errID,
                                       String [] txtParams,
                                       String [][] causeParams,
                                       String [][] actionParams,
                                       String defaultMsg)
   {
     // On any exception the literal defaultMsg becomes the output message, so the output carries
     // the fallback text instead of none.
     try{
       Message msg =  MessageUtil.getMessage( errID,
                                              txtParams,
                                              causeParams,
                                              actionParams);
       
       output.setMessage(msg.getMesgText());
     } catch(Exception e)
     { 
    	logger.log(ODLLevel.WARNING,"Resource Loading Exception",e);
       output.setMessage(defaultMsg);
     } 
   }

	  
    /**
     * Progress listeners are accepted and ignored; this handler reports no progress.
     */
    public void addListener(HandlerProgressListener l) {
    }

    public void removeListener(HandlerProgressListener l) {
    }
    
    /**
     * Passed unchanged to each new OiicStandardInventorySession.
     */
    private String version = "";
    /**
     * Shared by executeHandler, clearInvSettings and the filtered overload, and overwritten by
     * clearInvSettings.
     */
    private OiiiInstallInventory inv = null;
    /**
     * Replaced in clearInvSettings; closeInventorySession ends whichever session is current.
     */
    private OiicStandardInventorySession session = null;
    /**
     * Created fresh on each executeHandler call, so values from an earlier call are not carried
     * over.
     */
    private ComputationHandlerOutput c = null;

}
