/*
 * Listens for client failover when initialised with an applet and logs both the pre- and
 * post-failover notifications. After a failover it reinitialises the client APIs against the new
 * host carried in the event. stop removes the listener again.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.failover.FailOverEvent;
import com.adventnet.nms.failover.FailOverListener;
import com.adventnet.nms.startclient.AbstractBaseNmsPanel;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.PureClientUtils;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.util.Properties;

import javax.swing.JApplet;

import org.apache.log4j.Logger;

public class FailOverNotifier extends AbstractBaseNmsPanel implements FailOverListener{
    
    private Logger logger = AskeyLogger.getLogger(this.getClass());

    public void init(JApplet client) {
        // Stores the applet in a static NmsClientUtil field shared across the client before
        // registering this panel as a listener with argument 1.
        NmsClientUtil.applet = client;
        PureClientUtils.addFailOverListener(this,1);
    }
    
    public void init(Properties prop){
        super.init(prop);
    }
 
    /**
     * Properties passed here are ignored.
     */
    public void setProperties(Properties prop){
    }

    public String key()
    {
        // Fixed identifier returned for this panel.
        return "FailOverNotifier";
    }
    
    public void stop(){
        // Passes the same argument 1 used at registration in init when removing this listener.
        PureClientUtils.removeFailOverListener(this,1);
    }
    
    public void preFailOverNotification(FailOverEvent foe){
        logger.debug("PreFailOverNotification");
    }
    
    public void postFailOverNotification(FailOverEvent foe){
        logger.debug("PostFailOverNotification");
        logger.debug("ClinetAPIUtil.reinitializeAPIs()");
        // Only this post-failover callback acts; getNewHost supplies the host that the APIs are
        // rebuilt against.
        ClientAPIUtil.reinitializeAPIs(foe.getNewHost());
    }
    
    

  
  
}
