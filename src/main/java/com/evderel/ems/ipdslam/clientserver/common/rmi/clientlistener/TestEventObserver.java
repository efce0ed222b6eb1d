/*
 * Remote event observer that looks up an EventAPI over RMI, registers itself for events, and plays
 * an audio clip when an incoming event's properties pass a severity filter. The full constructor
 * does the lookup and the registration before it stores the filter properties, play mode, audio
 * file, severity threshold and Audio object. An event that arrives during registration therefore
 * sees the defaults. update passes each event through isPropertyMatch and, on a match, calls
 * playAudioFile, where mode decides whether the clip plays once, repeats while on stays true, or
 * does not play.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.EventObserver;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.AccessControlException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TestEventObserver extends UnicastRemoteObject implements EventObserver {

    public EventAPI eapi = null;
    // 0 = silent, 1 = play once, 2 = play continuously
    int mode = 0;
    /**
     * volatile so that a write from another thread ends the mode 2 loop; playAudioFile sets it
     * back to true when it returns.
     */
    volatile boolean on = true;
    private String audioFile = null;
    /**
     * Minimum value each filtered property must reach in isPropertyMatch; it is 4 until the
     * constructor overwrites it.
     */
    int severity= 4;
    Audio notifier = null;
    public   Logger logger = AskeyLogger.getLogger(this.getClass().getName());
 Properties prop=new Properties();

    public TestEventObserver() throws RemoteException {}

    public TestEventObserver(String iposServer,Properties props,int mod,boolean ol,String audfile,int sev,Audio aud) throws Exception 
    {
    	// A failed lookup is only logged and leaves eapi null; register then prints the resulting
    	// exception and throws it on, so the constructor fails.
    	getEventAPI(iposServer);

    	try{
    		register();
    	}
    	catch(Exception ee){
    		throw ee;
    	}
    	prop=props;
    	mode=mod;
    	on=ol;
    	audioFile=audfile;
    	severity=sev;
    	notifier=aud;
    }

      
    public void getEventAPI(String iposServer) throws RemoteException 
    {		
			try{
 				// Builds an RMI name of the form //host/EventAPI. Any failure is caught and
 				// logged, so this method never throws and eapi keeps its previous value, which is
 				// null on first use.
 				eapi = (EventAPI)Naming.
					lookup("//" + iposServer + "/EventAPI");
                logger.debug("EventAPI handle is successfully got. ");
            }catch(Exception e) {
                logger.debug("Exception occured while getting EventAPI handle"+e);
            }
    }

    public void register() throws Exception 
	{
		boolean result = true;
		
		try {
			// Passes this exported object so the server can call update on it.
			result = eapi.registerForEvents(this);
			if(result)
                logger.debug("Successfully registered as EventObserver");
             else 
                logger.debug("Failed in registering as EventObserver");	
        }
         catch( Exception e ) 
		 {
			e.printStackTrace();
			throw e;
		 }

    }
   public void playAudioFile()
    {
    	if(mode==0)
    	{
    		return;
    	}
    	else if(mode==1)
    	{
			try 
			{	
				
				com.adventnet.nms.util.NmsClientUtil.getClientType();
				// The clip is resolved against the applet's document base by plain string
				// concatenation: for a base ending in /app/ and file a.au, the URL is that base
				// followed by ../a.au.
				String docBase = NmsClientUtil.applet.getDocumentBase().
												toString();
				URL url = new URL(docBase + "../" + audioFile);
				notifier = new Audio(url);
				notifier.play();
				}
			catch ( AccessControlException e ) 
			{
				e.printStackTrace();
			}
			catch (MalformedURLException e) 
			{
				e.printStackTrace();
			}
    	}	
    	else if(mode==2)
    	{
			try 
			{
				com.adventnet.nms.util.NmsClientUtil.getClientType();
				String docBase = NmsClientUtil.applet.getDocumentBase().
												toString();
				URL url = new URL(docBase + "../" + audioFile);
				notifier = new Audio(url);


			
				// Replays the clip until on becomes false, which blocks the calling thread, the
				// update call, for that whole time.
				while(on)
				{
					notifier.play();
				}
			}
			catch ( AccessControlException e ) 
			{
				e.printStackTrace();
			}
			catch (MalformedURLException e) 
			{
				e.printStackTrace();
			}
		}
		// Reset so that the next mode 2 playback loops again after a stop.
		on=true;

    }
    
	/**
	 * Returns true only if every key in orgProp is present in prop with a value that, parsed as an
	 * int, is at least severity. For example, with severity 4 a value of 3 fails and 5 passes. An
	 * empty orgProp matches every event, and a non-numeric value throws NumberFormatException.
	 */
	boolean isPropertyMatch(Properties prop,Properties orgProp)
    {
    	Enumeration en=orgProp.keys();
    	
    	while(en.hasMoreElements())
  		{
  	  		// Getting data 
  	  		String key = (String) en.nextElement();
  	  		String temp=orgProp.getProperty(key);
  	  		Vector reqdSet=formVector(temp);
  	  		
  	  		String stVal=prop.getProperty(key);
  	  		
  	  		if(stVal==null)
  	  		{
  	  			return false;
  	  		}
  	  		if(Integer.parseInt(stVal)<severity)
  	  		{
  	  			return false;
  	  		}
    	}	
		return true;	
}
    /**
     * Splits a comma-separated list into trimmed tokens. StringTokenizer skips empty tokens
     * between adjacent commas.
     */
    private Vector formVector(String str)
	{
		Vector v1 = new Vector();
		StringTokenizer st = new StringTokenizer(str, ",");
		while (st.hasMoreTokens()) 
		{
		    String k=st.nextToken().trim();
			v1.addElement(k);
		}
		return v1;
    }
    public void update(Event event) 
	{
		if(isPropertyMatch(event.getProperties(),prop))
		{
			playAudioFile();
		}
		logger.debug("Notification received for Event ");	
		}
    
}
