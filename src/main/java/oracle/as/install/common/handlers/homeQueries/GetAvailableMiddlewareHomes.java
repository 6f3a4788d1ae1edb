/*
 * Offers candidate Middleware home directories by reading a semicolon-separated beahomelist file
 * whose path depends on the platform group. executeHandler chooses that path and a default home.
 * getmiddlewareHomes then reads the file and keeps only entries that are existing, non-empty,
 * readable and writable directories containing registry.xml. The result is stored as the
 * "MiddlewareHomeNames" string array in the shared computation output. When the file is missing,
 * empty or unreadable, or yields no valid home, the array holds only the default home, which is a
 * field that must be set before getmiddlewareHomes runs.
 */
package oracle.as.install.common.handlers.homeQueries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Logger;

import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;
import oracle.as.install.engine.modules.handler.event.HandlerProgressListener;
import oracle.as.install.engine.modules.handler.exception.HandlerException;
import oracle.as.install.engine.modules.presentation.util.GenericResourceUtil;
import oracle.as.install.engine.modules.util.fileutils.GenericFileUtils;
import oracle.as.installutils.messages.MessageUtil;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.oii.oiix.OiixPlatform;

public class GetAvailableMiddlewareHomes implements BaseHandler
{
    /**
     * Taken from the handler input at the start of executeHandler and used by getmiddlewareHomes.
     */
    private Logger logger=null; 
    
    private String logResourceBundleName = "oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesLogResourceBundle" ;
    
    /* get the platform group for running. depending on the platform group we can
     * get the whole suit of platforms */
    private static final int curPlatId      = OiixPlatform.getCurrentPlatform();
    private static final int curPlatGroup   = OiixPlatform.getPlatGroup(curPlatId);
    
    private static String strPlatformGroup = null;
    static {
        // Same mapping as for the inventory handler: -3 and -2 give "WINDOWS", -1 gives "UNIX",
        // and any other group leaves the label null.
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
        return "Get the list of available Middleware Homes";
    }
    

    /**
     * The outputFactory parameter is not used. Status 0 is set once the list has been stored; I/O
     * failures are handled inside getmiddlewareHomes and lead to the default home.
     */
    public HandlerOutput executeHandler(HandlerInput in, HandlerOutputFactory outputFactory) throws HandlerException
    {
        MessageUtil.loadResource("oracle.as.install.common.handlers.homeQueries.resources.HomeQueriesResourceBundle",this.getClass().getClassLoader());
        logger = in.getLogger();
        
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage( logResourceBundleName ,"LOG-ENTER-METHOD", this.getClass().getClassLoader()),new String[]{"executeHandler"}));
        
        c =  HandlerOutputFactory.getOutputForComputationHandler();
        // Stays empty only when the label matches neither branch, in which case FileReader fails
        // and the not-found branch runs.
        String beaHomeList_filename = "";
        // decide the beahomelist location based on the platform.

        
        String osGroupName = strPlatformGroup;
        if(osGroupName.equalsIgnoreCase("Windows"))
        {
        	// Windows example: SYSTEMDRIVE "C:" gives C:\bea\beahomelist, while the default home
        	// stays the fixed C:\Middleware.
        	default_beaHome="C:\\Middleware";
        	String systemDrive = System.getenv("SYSTEMDRIVE");
            if (systemDrive != null) {
            	beaHomeList_filename = systemDrive + File.separator + "bea\\beahomelist";
            }
            else {
            	beaHomeList_filename = "C:\\bea\\beahomelist";
            }
        }
        else if(osGroupName.equalsIgnoreCase("Unix"))
        {
        	// Unix example: user.home /home/u gives /home/u/bea/beahomelist and the default home
        	// /home/u/Middleware.
        	beaHomeList_filename =System.getProperty("user.home") + File.separator + "bea/beahomelist";
        	default_beaHome=System.getProperty("user.home") + File.separator + "Middleware";
        }

                
        // default_beaHome has to be assigned above, because every fallback in getmiddlewareHomes
        // reads it.
        getmiddlewareHomes(beaHomeList_filename);
        c.setStatus( 0 );
        logger.info(GenericResourceUtil.replaceString(GenericResourceUtil.getMessage(logResourceBundleName,"LOG-EXIT-METHOD"),new String[]{"executeHandler"}));
       
        return c;      
    }
    
    private void getmiddlewareHomes(String fileName) 
    {
        StringBuffer  middlewareHomeListString = new StringBuffer(128);
        String regex = ";";
        logger.info(  "filename is " +  fileName);
       
        try 
        {
            FileReader inFile = new FileReader(fileName);
            BufferedReader reader = new BufferedReader(inFile);
            String line = null;
            // Lines are joined without a separator, so "a;b" followed by "c" becomes "a;bc"; an
            // entry that ends one line needs a trailing ';' to stay separate.
            while ((line = reader.readLine()) != null) 
            {
                // append line by line 
            	middlewareHomeListString.append(line);
            }
           
            reader.close(); 
            inFile.close();
            String tempMiddlewareHomeListString=middlewareHomeListString.toString().trim();
            
            if(tempMiddlewareHomeListString!=null && tempMiddlewareHomeListString.length()!=0)
            {           	
            	// Example: "/u/mw1;;/u/mw2;" splits into "/u/mw1", "" and "/u/mw2", because split
            	// drops the trailing empty piece; the empty entry fails exists() and is rejected.
            	String[] mdlwrHomes = tempMiddlewareHomeListString.split(regex);
            	boolean isEmptyDirectory = false;
            	boolean isHandlerPassed = false;
            	StringBuffer tempBuffer = new StringBuffer();
                if(mdlwrHomes != null)
                {                  
                    for (String homeLocation : mdlwrHomes) 
                    {                    	
                        isEmptyDirectory = false;
                        isHandlerPassed = false;
                    	try
                    	{
                    		File file = new File(homeLocation);
                    		
                            if(file != null && file.exists())
                            {
                                String[] contents = file.list();

                                // A directory is usable only when list() returns at least one name
                                // and it is both readable and writable; a plain file gets null
                                // from list() and is rejected.
                                if(null != contents && contents.length > 0 && file.canRead() && GenericFileUtils.canWrite(file))
                                {
                                    isEmptyDirectory = false;
                                }
                                else
                                {
                                    isEmptyDirectory = true;
                                }                                
                            }
                            else
                            {
                                isEmptyDirectory = true;
                            }
                        }
                    	catch(Exception e1)
                    	{
                    	    // Any exception while checking an entry marks it unusable instead of
                    	    // ending the scan.
                    	    isEmptyDirectory = true;
                    	}                      	
                        
                    	if(!isEmptyDirectory)
                    	{
                        	// The registry.xml file directly under the directory is what decides
                        	// whether an otherwise usable directory is kept.
                        	File registry = new File(homeLocation+File.separator+"registry.xml");
                        	
                        	//Checking whether it is a new Middleware Home or not
                        	if(!registry.exists())
                        	{
                        		System.out.println("Registry does not exist ");
                        		isHandlerPassed = false;
                        	}
                        	else
                        	{
        
                        		//add the MiddlewareHome
                        		isHandlerPassed = true;
                        	}
                    	}
                    	
                    	//Appending the MiddlewareHomes , just in case if the user want to modify the Middleware Home
                    	if(isHandlerPassed)
                    	{
                    		tempBuffer.append(homeLocation+";");
                    	}
                    }
                    System.out.println("Temp Buffer: " + tempBuffer);
                    // none of them valid: offer the default home, as without a list
                    mdlwrHomes = tempBuffer.length() > 0 ? tempBuffer.toString().split(";") : new String[] { default_beaHome };
                    c.addSingleComputedValue("MiddlewareHomeNames",mdlwrHomes);    
                }
                else
                {
                    logger.info( "The Beahosts was not found, A middleware Home is mandatory.");  
                    String[] defaultBeaHomeArray =  new String[1];
                    defaultBeaHomeArray[0]= default_beaHome;
                    c.addSingleComputedValue("MiddlewareHomeNames",defaultBeaHomeArray);    
                }             
            }
            else
            {
                logger.info( "The Beahosts was not found, A middleware Home is mandatory.");  
                String[] defaultBeaHomeArray =  new String[1];
                defaultBeaHomeArray[0]= default_beaHome;
                c.addSingleComputedValue("MiddlewareHomeNames",defaultBeaHomeArray);   
            }
            
        } 
        
        
        catch (FileNotFoundException e)
        {
            // A missing file is logged at info level without the exception, and only the default
            // home is offered.
            logger.info( "The Beahosts was not found, A middleware Home is mandatory.");  
            String[] defaultBeaHomeArray =  new String[1];
            defaultBeaHomeArray[0]= default_beaHome;
            c.addSingleComputedValue("MiddlewareHomeNames",defaultBeaHomeArray);    
        }
        catch (IOException ioe)
        {
            // Other read errors are logged as warnings, then the same single default home is
            // offered.
            logger.log(ODLLevel.WARNING,"Exception",ioe);
            logger.info( "The Beahosts was not found, A middleware Home is mandatory.");  
            String[] defaultBeaHomeArray =  new String[1];
            defaultBeaHomeArray[0]= default_beaHome;
            c.addSingleComputedValue("MiddlewareHomeNames",defaultBeaHomeArray);
        }
    }
    
    /**
     * Progress listeners are accepted and ignored.
     */
    public void addListener(HandlerProgressListener handlerProgressListener) {
    }

    public void removeListener(HandlerProgressListener l) {
    }
  
    /**
     * Created on each executeHandler call before getmiddlewareHomes fills it.
     */
    private ComputationHandlerOutput c = null;
    /**
     * Set per platform in executeHandler and used by every fallback branch.
     */
    private String default_beaHome=null;
    

}
