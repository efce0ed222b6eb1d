/*
 * Wraps SNMP reads and SNMP configuration tasks for one managed device in a single helper object,
 * plus static helpers that turn configuration results into dialogs. Target settings arrive through
 * setParameterObject or setProperties. Reads go through queryValues, which builds an SnmpTarget on
 * first use, dispatches on a query type and records any failure in the last-error fields that the
 * getLast methods return. Writes go through setValues, which turns OIDs and values into an
 * SnmpTaskGenerator task and sends it through a ConfigClient, registering a result listener if one
 * was set. When the device is flagged as remote, every read and write puts a ticket OID in front
 * of the request, and reads drop the matching leading binding from the response.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.utilbeans.OptionDialog;
import com.adventnet.management.config.ConfigClient;
import com.adventnet.management.config.ConfigClientAPI;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.config.snmp.SnmpAttribute;
import com.adventnet.management.config.snmp.SnmpDevice;
import com.adventnet.management.config.snmp.SnmpTaskGenerator;
import com.adventnet.management.config.xml.AttributeResult;
import com.adventnet.management.config.xml.Device;
import com.adventnet.management.config.xml.DeviceResult;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Window;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Serves as both a ConfigResultListener, whose setResult shows the outcome of a configuration task
 * in a dialog, and a CustomInterface, fed by setProperties and customInit. A maintainer must keep
 * the target fields set before the first query or task, because both paths read them directly.
 */
public class SNMPUtil implements ConfigResultListener,CustomInterface{
 // Error Code
    public static final int TIMEOUT      = 22;
    /**
     * Error code stored by queryScalarValue when the agent answers with an SnmpNull value; TIMEOUT
     * above replaces the status of group members whose message is "timed out", and EXCEPTION marks
     * a query that threw.
     */
    public static final int NOSUCHVARIABLE = 2;
    public static final int EXCEPTION  = 900;

    public static final int timeout_count = 0;
    



  // constant
    public static final int SET_SCALAR_VALUE        = 1;
    /**
     * Selectors for the num argument of setValues: scalar sets only the first OID/value pair,
     * multiple sends all pairs as one attribute list, and multi-group ignores the arrays and sends
     * the collected group attributes.
     */
    public static final int SET_MULTIPLE_VALUE      = 2;
    public static final int SET_MULTI_GROUP_VALUE   = 3;


    // snmp option
    public static int CONFIGTASK_RETRIES  = 2;
    /**
     * These four settings are public, static and non-final, so changing one affects every instance
     * created or queried afterwards; the CONFIGTASK pair goes into each SnmpDevice of a
     * configuration task, and the SNMPTARGET pair into a newly built SnmpTarget.
     */
    public static int SNMPTARGET_RETRIES  = 1;
    public static int CONFIGTASK_TIME_OUT = 15000 ;
    public static int SNMPTARGET_TIME_OUT = 3;
  
    /**
     * Selectors for the type argument of queryValues; each maps to one private query method, and
     * any other value makes queryValues return null without touching the target.
     */
    public static final int QUERY_TYPE_SCALAR      = 1;
    public static final int QUERY_TYPE_MULTI       = 2;
    public static final int QUERY_TYPE_SCALAR_NEXT = 3;
    public static final int QUERY_TYPE_MULTI_NEXT  = 4;
    public static final int QUERY_TYPE_BULK        = 5;
    public static final int QUERY_TYPE_MULTI_ROWS  = 6;

    /**
     * Slot indexes into the Vector built by getConfigResult: success flag (Boolean), error string,
     * detail text, fail count (Integer) and a Hashtable from device name to a Vector of failure
     * maps.
     */
    public static final int CONFIG_RESULT_SUCCESS_STATUS   = 0;
    public static final int CONFIG_RESULT_ERROR_STRING     = 1;
    public static final int CONFIG_RESULT_DETAIL_MESSAGE   = 2;
    public static final int CONFIG_RESULT_FAIL_COUNT       = 3;
    public static final int CONFIG_RESULT_FAIL_ATTRIBUTE   = 4;

    /**
     * Values of the "type" key in the failure maps of getConfigResult, telling a single attribute
     * failure apart from a group entry whose "group" key holds its member failures.
     */
    private static final int ATTRIBUTE = 0;
    private static final int GROUPATTRIBUTE = 1;

    /**
     * The time out status description for configuration.
     */
    public static final String CONFIGURATION_TIMEOUT_STATUS_DESCRIPTION = "Time out. Maybe device is unreachable or SNMP community is read only.";
    /**
     * The time out status description for query. 
     */
    public static final String QUERY_TIMEOUT_STATUS_DESCRIPTION         = "Time out. Maybe device is unreachable. if not, please try it again.";
    /**
     * Last-error state of the most recent query; initSnmpTarget resets these to 0 or null at the
     * start of every queryValues call, so the -1 values are only seen before the first query.
     */
    private String errorString = null;
    private int errorCode = -1;
    private int errorIndex = -1;
    private int exceptionCode = -1;

    /**
     * Kept after executeTask so that releaseResources can deregister the result listener from the
     * same client.
     */
    private ConfigClient configclient = null;
    private String configTaskName = null;
    /**
     * When true, createSnmpTaskGenerator overrides the device timeout with
     * configtaskTimeoutResetAmount; set by resetConfigtaskTimeout and cleared by
     * setDeflautConfigtaskTimeout.
     */
    private boolean configtaskTimeoutResetStatus = false;
    private int configtaskTimeoutResetAmount = -1;
    /**
     * Holds Object[][] pairs of parallel SnmpOID[] and SnmpVar[] arrays, one pair per group;
     * setMultiGroupValues casts each element to that shape, and nothing clears it except
     * resetGroupAttributes, so groups stay queued across executions.
     */
    private Vector groupAttributes = null;
    private ConfigResultListener configResultListener = null;

    /**
     * Static and shared by all instances; each constructor resets it from IPDSLAMConstants.debug,
     * so a setDebug call only holds if it comes after the last construction.
     */
    private static boolean debug = IPDSLAMConstants.debug;


    /**
     * Leaves applet null, so the SnmpTarget later built by initSnmpTarget is constructed with a
     * null applet.
     */
    public SNMPUtil() {
      debug = IPDSLAMConstants.debug;
      try {

        jbInit();
      }
        catch(Exception e) {
          e.printStackTrace();

        }
     }

    /**
     * Target settings read by initSnmpTarget and createSnmpTaskGenerator; targetPort is kept as
     * text and parsed with Integer.parseInt when pushed into the SnmpTarget, so a non-numeric port
     * fails there.
     */
    private String targetHost = null;
    private String community = null;
    private String writeCommunity = null;
    private String targetPort = null;
    private int version = -1;


    /**
     * Passed to the SnmpTarget constructor on first query; snmpTarget itself is created by
     * initSnmpTarget and nulled by releaseResources.
     */
    private Applet applet = null;
    private SnmpTarget snmpTarget = null;




    public String getTargetPort(){
        return targetPort ;

    }

    public void setTargetPort(String p){
        this.targetPort = p;

    }



    /**
     * Unlike the no-arg constructor this one does not call jbInit; it only records the applet and
     * re-reads the shared debug flag.
     */
    public SNMPUtil (Applet applet){
        debug = IPDSLAMConstants.debug;
        this.applet = applet;
    }

    /**
     * Changes the flag for every instance, but a later constructor call overwrites it again from
     * IPDSLAMConstants.debug.
     */
    public static void setDebug(boolean d){
        debug=d;
    }

    public String getLastErrorString(){
        return errorString;
    }

    public int getLastErrorCode(){
        return errorCode;
    }

    public int getLastExceptionCode(){
        return exceptionCode;
    }

    public int getLastErrorIndex(){
        return errorIndex;
    }




    /**
     * A null description means success and shows "Success" with dialog type 2; any other text is
     * shown as the message with type 1, always under the title "Result".
     */
    public static void showStatus(Window parent, String description){
        if(description == null){
            showStatus(parent,"Result","Success","",2);
        }else {
            showStatus(parent,"Result",description,"",1);
        }
    }

    public static void showStatus(Window parent, String description,String message,String detailMessage){
        showStatus(parent,description,message,detailMessage,1);
    }

    public static void showStatus(Window parent, String description,String message,int type){
        showStatus(parent,description,message,null,type);
    }

    /**
     * Builds a modal OptionDialog owned by parent when it is a JFrame or JDialog, and an unowned
     * modal dialog for any other window, including null. Because it is modal, setVisible blocks
     * the caller until the dialog is closed.
     */
    public static void showStatus(Window parent, String description,String message,String detailMessage,int type){

      
        ImageIcon error = new ImageIcon("images/wrong.png");
        OptionDialog dialog = null;
        if(parent instanceof JFrame){
            dialog = new OptionDialog((JFrame)parent,description,true);
        }else if(parent instanceof JDialog){
            dialog = new OptionDialog((JDialog)parent,description,true);
        }else {
            dialog = new OptionDialog();
            dialog.setModal(true);
        }
        // The error icon is attached only when debug is off.
        if(!debug){dialog.setErrorIcon(error);}

        dialog.setTitle(description);

        dialog.setMessage(message);


        // A null detail message only switches the details section off; the null is still passed to
        // setDetailedMessage below.
        if(detailMessage == null){
            dialog.setDetailsNeeded(false);

        }


        dialog.setDetailedMessage(detailMessage);

        dialog.setDialogType(type);
        
        UIUtil.centerWindow(dialog);

        dialog.setVisible(true);

    }


    /***************Help method*********************/
    public static boolean isConfigSuccess(ConfigResultEvent ev){
        // Unlike the Vector overload, this one treats the event as failed when it carries any
        // error string, even if its error code is 0, and it rebuilds the result Vector on each
        // call.
        boolean success = false;
        if(   (ev.getErrorString() == null) && (getFailCount(getConfigResult(ev)) == 0)){
            success = true;
        }
        return success;
    }

    /**
     * Success needs both slot 0 true (the event's error code was 0) and a fail count of 0 in slot
     * 3.
     */
    public static boolean isConfigSuccess(Vector v){
        if(getSuccessStatus(v) && (getFailCount(v) == 0)){
            return true;
        }else{
            return false;
        }

    }

    /**
     * The getters below cast fixed slots of a Vector from getConfigResult; a Vector of any other
     * shape throws ClassCastException or ArrayIndexOutOfBoundsException.
     */
    public static boolean getSuccessStatus(Vector v){
        return  ((Boolean)v.get(CONFIG_RESULT_SUCCESS_STATUS)).booleanValue();
    }

    public static String getErrorString(Vector v){
        return ((String)v.get(CONFIG_RESULT_ERROR_STRING));
    }

    public static String getDetailMessage(Vector v){
        return (String)v.elementAt(CONFIG_RESULT_DETAIL_MESSAGE);
    }

    /**
     * Maps each device name to a Vector of failure maps with keys "index", "type", "status",
     * "identifier", "label" and "message", or "index", "type" and "group" for a group.
     */
    public static Hashtable getFailAttributes(Vector v){
        return ((Hashtable)v.get(CONFIG_RESULT_FAIL_ATTRIBUTE));
    }

    /**
     * Counts failed attributes, group members included; getConfigResult stores 0 when the event
     * holds no results.
     */
    public static int getFailCount(Vector v){
        return ((Integer)v.get(CONFIG_RESULT_FAIL_COUNT)).intValue();
    }

    public static boolean isAttributeSuccess(Vector v){
        if(getFailCount(v) == 0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Builds a fresh result Vector from the event and applies the Vector test below.
     */
    public static boolean isTimeOut(ConfigResultEvent ev){
        return isTimeOut(getConfigResult(ev));
    }
    /**
     * The match is case-sensitive on the detail text, so "Timed Out" counts while a message
     * reading "timed out" does not. Example: fail count 1 and detail "  1.3.6.1.2.1.1.5.0: Timed
     * Out" gives true; fail count 0 gives false whatever the text says.
     */
    public static boolean isTimeOut(Vector v){
        boolean timeout = false;
        if((getFailCount(v) != 0) && (((String)v.elementAt(CONFIG_RESULT_DETAIL_MESSAGE)).indexOf("Timed Out") != -1)){
            timeout = true;
        }
        return timeout;
    }

    /**
     * Walks every device and attribute result of the event, counting failures and writing them
     * into a detail text and a per-device failure table. Example: device "d1" with two plain
     * attributes where the second fails with message "Timed Out" gives fail count 1, detail
     * "Device Name: d1" plus "  <identifier>: Timed Out", and a table entry "d1" holding one map
     * with index 1.
     */
    public static Vector getConfigResult(ConfigResultEvent ev){
        StringBuffer sb = new StringBuffer();
        Vector status = new Vector();
        int fc = 0;
        boolean newLine=false;
        Hashtable fail = new Hashtable();

        // A null result array leaves the count at 0, the detail text empty and the table empty;
        // only the event's error code then decides slot 0.
        DeviceResult[] rs = ev.getConfigResult();
        if(rs != null){

          for(int i=0;i < rs.length;i++){
              // Reset per device so the device-name header is written once, before that device's
              // first failure only.
              newLine = true;  //cause to show device name only once
              Vector failTmp = new Vector();
              DeviceResult dr = rs[i];
              String devicename = dr.getDeviceName();
              AttributeResult[] atts = dr.getAttributeResults();
              if(atts != null){
                  int index=0;
                  for(index=0;index<atts.length;index++){
                      // attribute type 3 is a group attribute
                      if(atts[index].getAttributeType()==3){
                          // Group members are recorded with their index inside the group; the
                          // group entry itself carries the group's index among the device's
                          // attributes.
                          AttributeResult[] atres=atts[index].getGroupResult();
                          Hashtable failTmpGroup=new Hashtable();
                          Vector failTmpGroupAttributes=new Vector();
                          int j=0;
                          for(j=0;j<atres.length;j++){
                              AttributeResult ar=atres[j];
                              String identifier=ar.getIdentifier(); //attribute
                              String label=ar.getLabel(); //attribute alias name
                              int statusCode=ar.getStatus(); //success:0, error:!0
                              String statusMessage=ar.getMessage(); //error message
                              if(statusCode!=0){ //if not succeed
                                  fc++;
                                  if(newLine){
                                    sb.append("Device Name: "+devicename+"\n");
                                    newLine = false;
                                  }
                                  sb.append(identifier+": "+statusMessage+"\n");
                                  // Only group members get this rewrite: a message equal to "timed
                                  // out", ignoring case, replaces the agent status with TIMEOUT in
                                  // the failure map. This line throws NullPointerException if a
                                  // failing member has no message.
                                  if(statusMessage.equalsIgnoreCase("timed out")){
                                      statusCode=TIMEOUT;
                                  }
                                  // Member failures are tagged ATTRIBUTE even inside a group; only
                                  // the wrapping map below carries GROUPATTRIBUTE.
                                  Hashtable failTmpAttribute=new Hashtable();
                                  failTmpAttribute.put("index",new Integer(j));
                                  failTmpAttribute.put("type",new Integer(ATTRIBUTE));
                                  failTmpAttribute.put("status",new Integer(statusCode));
                                  failTmpAttribute.put("identifier",identifier);
                                  failTmpAttribute.put("label",label);
                                  failTmpAttribute.put("message",statusMessage);
                                  failTmpGroupAttributes.add(failTmpAttribute);
                              }
                          }
                          // A group whose members all succeeded adds nothing, so the device's
                          // failure Vector only holds groups that actually failed.
                          if(failTmpGroupAttributes.size()>0){
                              failTmpGroup.put("index",new Integer(index));
                              failTmpGroup.put("type",new Integer(GROUPATTRIBUTE));

                              failTmpGroup.put("group",failTmpGroupAttributes);
                              failTmp.add(failTmpGroup);
                          }
                      }else{
                              AttributeResult ar=atts[index];
                              String identifier=ar.getIdentifier();
                              String label=ar.getLabel();
                              int statusCode=ar.getStatus();
                              String message=ar.getMessage();
                              if(statusCode!=0){ //non-zero status means failure
                                if(newLine){
                                    // Plain attributes get two-space indented lines ending in
                                    // "\r\n", while group members above use unindented lines
                                    // ending in "\n".
                                    sb.append("Device Name: "+devicename+"\r\n");
                                    newLine = false;
                                }
                                sb.append("  "+identifier+": "+message+"\r\n");
                                fc++;
                                Hashtable failTmpAttribute=new Hashtable();
                                failTmpAttribute.put("index",new Integer(index));
                                failTmpAttribute.put("type",new Integer(ATTRIBUTE));
                                failTmpAttribute.put("status",new Integer(ar.getStatus()));
                                failTmpAttribute.put("identifier",ar.getIdentifier());
                                failTmpAttribute.put("label",ar.getLabel());
                                failTmpAttribute.put("message",ar.getMessage());
                                failTmp.add(failTmpAttribute);
                              }
                      }
                      // Runs after every attribute, putting the same Vector under the device name
                      // each time; devices without failures never enter the table.
                      if(failTmp.size()!=0){
                          fail.put(devicename,failTmp);
                      }
                    }
              }
          }
        }
        // Slot 0 follows the error code, not the error string; on success slot 1 is an empty
        // string rather than null.
        if(ev.getErrorCode() == 0){
            status.add(new Boolean(true));
            status.add("");
        }else {
            status.add(new Boolean(false));
            status.add(ev.getErrorString());
        }
        // Appended after slots 0 and 1 so the order matches the CONFIG_RESULT_* indexes.
        status.add(sb.toString());
        status.add(new Integer(fc));
        status.add(fail);

        return status;

    }

    /**
     * When the event has an error code, only its error string is shown and the details stay null,
     * which turns off the dialog's details section.
     */
    public static void showSingleConfigResult(Window parent, ConfigResultEvent ev) {
        String detailMessage = null;
        String statusMessage = null;
        int fc = 0;
        String description = "Configuration Result";

        // Example: error code 0 with three failed attributes shows "Configuration: Config Fail
        // (3)" with the detail text from getConfigResult.
        if (ev.getErrorCode() == 0) {
            Vector r = getConfigResult(ev);
            fc = getFailCount(r);
            detailMessage = getDetailMessage(r);

            if (fc == 0) {
                statusMessage = "Configuration: Task successfully finished";
            } else {
                statusMessage = "Configuration: Config Fail (" + fc + ")";
            }
        } else {
            statusMessage = ev.getErrorString();

        }

        showStatus(parent, description, statusMessage, detailMessage);

    }

    /**
     * Same decision as the event overload, but read from a Vector from getConfigResult; a false
     * slot 0 shows the stored error string without details.
     */
    public static void showSingleConfigResult(Window parent,Vector ev){
        String detailMessage = null;
        String statusMessage = null;
        int fc = 0;
        String description = "Configuration Result";

        if(!getSuccessStatus(ev)){
            statusMessage = getErrorString(ev);
        }else{
            fc = getFailCount(ev);
            detailMessage = getDetailMessage(ev);

            if(fc == 0){
                statusMessage = "Configuration: Task successfully finished";
            }else {
                statusMessage = "Configuration: Config Fail ("+fc+")";
            }

        }
        showStatus(parent,description,statusMessage,detailMessage);

    }



    /**
     * Adds up the fail counts of all events. An event with an error code adds its error string to
     * the details and counts as one failure.
     */
    public static void showMultiConfigResult(Window parent,Vector ev){
        Vector status =null;
        StringBuffer sb = new StringBuffer();
        String statusMessage = null;
        int fc = 0;
        String description = "Configuration Result";

        // A null list shows nothing; an empty list shows the success message with empty details.
        if(ev == null){
            return;
        }

        // Each element must be a ConfigResultEvent, or the cast throws.
        for(int i=0;i<ev.size();i++){
            ConfigResultEvent cre = (ConfigResultEvent)ev.elementAt(i);
            // Example: events with fail counts 0 and 2 plus one event with an error code give fc 3
            // and "Configuration: Config Fail(3)".
            if(cre.getErrorCode() == 0){
                status = getConfigResult(cre);
                fc += getFailCount(status);
                sb.append(getDetailMessage(status));
            }else{
                sb.append(cre.getErrorString());
                fc++;
            }
            sb.append("\r\n");
        }

        if(fc == 0){
            statusMessage = "Configuration: Task successfully finished";
        }else {
            statusMessage = "Configuration: Config Fail("+fc+")";

        }
        showStatus(parent,description,statusMessage,sb.toString());

    }



  /*************** Help ************************** */


    public static void initForTest(CustomInterface ci){
        // Fills the keys read by setProperties with fixed local values, then hands them to the
        // given CustomInterface before calling customInit with a null applet.
        Properties p = new Properties();
        p.setProperty("ManagedObjectName", "203.0.113.240");
        p.setProperty("HOST", "203.0.113.240");
        p.setProperty("COMMUNITY", "public");
        p.setProperty("WRITECOMMUNITY", "public");
        p.setProperty("PORT", "161");
        p.setProperty("Location", "Example Site");
        p.setProperty("cardIndex", "00");
        p.setProperty("portIndex", "00");
        p.setProperty("ports", "48");
        p.setProperty("DEVICE_TYPE","4");
        // Order matters here: the properties are set before customInit, so an implementation can
        // read them during initialisation.
        ci.setProperties(p);
        ci.customInit(null);
    }

    /**
     * Builds a client framework instance from fixed connection properties and returns its applet;
     * any constructor failure is printed and reported as null.
     */
    public static JApplet getAppletForTest(){
        Properties p = new Properties();
        p.setProperty("USERNAME", "root");
        p.setProperty("PASSWORD", "public");
        p.setProperty("HOSTNAME", "203.0.113.162");
        p.setProperty("WEB-SERVER-PORT", "9090");
        p.setProperty("LANGUAGE", "en");
        p.setProperty("COUNTRY", "US");
        ClientFrameWorkAPI api = null;
        try{
          api = new ClientFrameWorkAPI(p);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        return api.getAppletInstance();

    }

    /**
     * Only one listener is held; executeTask registers it with the config client, and a listener
     * set after a task was sent is not registered for that task.
     */
    public void setConfigResultListener(ConfigResultListener conf){
        this.configResultListener = conf;
    }

    public void removeConfigResultListener(){
        this.configResultListener = null;
    }

    /**
     * Listener callback: turns the event into a result Vector and shows one of three dialogs,
     * passing a null parent so each dialog is unowned.
     */
    public void setResult(ConfigResultEvent e){


        Vector conf = getConfigResult(e);
        // A timeout is only recognised on a failed result, which also needs a non-zero fail count
        // for isTimeOut to hold.
        if (!isConfigSuccess(conf)){
            if(isTimeOut(conf)){

                // Timeouts replace the per-attribute details with the fixed configuration timeout
                // text and dialog type 0.
                showStatus(null,"Configuration Result",CONFIGURATION_TIMEOUT_STATUS_DESCRIPTION, 0);
            }else{
                showSingleConfigResult(null,conf);

            }
        }else{
            showStatus(null,"Success","","");
        }
    }

    /**
     * Reads target settings from a ParameterObject; a blank community falls back to "public", a
     * blank write community to the read community, a blank port to "161" and a missing SNMP
     * version to 0.
     */
    public void setParameterObject(ParameterObject po){

        targetHost = (String)po.getParameter("HOST");
        community = (String)po.getParameter("COMMUNITY");
        writeCommunity = (String)po.getParameter("WRITECOMMUNITY");
        targetPort = (String)po.getParameter("PORT");
        
        // IS_REMOTE changes the remote flag only when present, so an absent key leaves the
        // previous value in place.
        if(po.getParameter("IS_REMOTE")!=null){
            if(po.getParameter("IS_REMOTE").toString().equalsIgnoreCase("true")){
                isAmRemoteNe=true;
            }else{
                isAmRemoteNe=false;
            }
        }
        // REMOTE_ID and DEVICE_TYPE are parsed with Integer.parseInt, so non-numeric text throws
        // NumberFormatException out of this method.
        if(po.getParameter("REMOTE_ID")!=null){
            remoteId=Integer.parseInt(po.getParameter("REMOTE_ID").toString());
        }
        
        if(po.getParameter("DEVICE_TYPE")!=null){
            deviceType=Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
        }

        String temp = (String)po.getParameter("SNMPVERSION");
        if(temp != null){
            version = Integer.parseInt(temp);
        }else {
            version = 0;
        }

        // These fallbacks apply to both null and empty values, unlike setProperties, whose
        // defaults apply only when a key is absent.
        if(community == null || community.length() == 0){
            community = "public";
        }
        if(writeCommunity == null || writeCommunity.length() == 0){
            writeCommunity = community;
        }
        if(targetPort == null || targetPort.length() == 0){
            targetPort = "161";
        }

        // An already built target is updated in place so later queries use the new settings;
        // without a target, initSnmpTarget reads the fields on first query.
        if(this.snmpTarget != null){
            this.snmpTarget.setTargetHost(targetHost);
            this.snmpTarget.setTargetPort(Integer.parseInt(targetPort));
            this.snmpTarget.setCommunity(community);
            this.snmpTarget.setWriteCommunity(writeCommunity);
            this.snmpTarget.setSnmpVersion(version);
        }

    }


    /**
     * Builds the SnmpTarget on first use from the stored target fields, then applies per-query
     * overrides from pr and clears the last-error state.
     */
    private void initSnmpTarget(Properties pr){
        // The stored settings are applied only when the target is created; after that, only
        // setParameterObject, setProperties and the pr overrides change it.
        if(this.snmpTarget == null){
            if(debug){
            System.out.println("TargetHost    : "+this.targetHost);
            System.out.println("TargetPort    : "+this.targetPort);
            System.out.println("Community     : "+this.community);
            System.out.println("WriteCommunity: "+this.writeCommunity);
            }

            this.snmpTarget = new SnmpTarget(applet);
            this.snmpTarget.setTargetHost(targetHost);
            this.snmpTarget.setCommunity(community);
            this.snmpTarget.setWriteCommunity(writeCommunity);
            this.snmpTarget.setTargetPort(Integer.parseInt(targetPort));
            this.snmpTarget.setSnmpVersion(version);
            this.snmpTarget.setRetries(SNMPTARGET_RETRIES);
            this.snmpTarget.setTimeout(SNMPTARGET_TIME_OUT);
        }

        // Each recognised key is applied and then removed from the caller's Properties, so passing
        // the same object again does not reapply it. Values must be numeric text except
        // AttemptComplete, which is read as a Boolean.
        if(pr != null){
            if(debug){
                System.out.println("Version      :"+pr.get("Version"));
                System.out.println("Retries      :"+pr.get("Retries"));
                System.out.println("Timeout      :"+pr.get("Timeout"));
                System.out.println("NonRepeaters  :"+pr.get("NonRepeaters"));
                System.out.println("MaxRepetitions:"+pr.get("MaxRepetitions"));
                System.out.println("VarBindCount  :"+pr.get("VarBindCount"));

            }

            // Overrides stay set on the shared target for later queries; a later call without the
            // key does not restore the default.
            if(pr.get("Version") != null){
                this.snmpTarget.setSnmpVersion(Integer.parseInt((String)pr.remove("Version")));
            }
            if(pr.get("Retries") != null){
                this.snmpTarget.setRetries(Integer.parseInt((String)pr.remove("Retries")));
            }
            if(pr.get("Timeout") != null){
                this.snmpTarget.setTimeout(Integer.parseInt((String)pr.remove("Timeout")));
            }

            if(pr.get("NonRepeaters") != null){
                this.snmpTarget.setNonRepeaters(Integer.parseInt((String)pr.remove("NonRepeaters")));
            }

            if(pr.get("MaxRepetitions") != null){
                this.snmpTarget.setMaxRepetitions(Integer.parseInt((String)pr.remove("MaxRepetitions")));
            }

            if(pr.get("AttemptComplete") != null){
                this.snmpTarget.setAttemptComplete(new Boolean((String)pr.remove("AttemptComplete")).booleanValue());
            }

            if(pr.get("VarBindCount") != null){
                this.snmpTarget.setVarBindCount(Integer.parseInt((String)pr.remove("VarBindCount")));
            }


        }
        // Error state is cleared before every query, so the getLast methods only describe the
        // latest queryValues call.
        this.errorCode = 0;
        this.errorIndex = 0;
        this.exceptionCode = 0;
        this.errorString = null;

    }

  
    /**
     * Single-value set: wraps the OID and value into one-element arrays for the SET_SCALAR_VALUE
     * path.
     */
    public void setValues(String oid,SnmpVar var,String taskname) throws Exception {
        setValues(new SnmpOID[]{new SnmpOID(oid)},
                new SnmpVar[]{var},SET_SCALAR_VALUE,taskname);
    }

    
    /**
     * Converts OID strings to SnmpOID objects and delegates; vars must be at least as long as oids
     * for the multi-value path.
     */
    public void setValues(String[] oids,SnmpVar[] vars,int num,String taskname) throws Exception{
        SnmpOID[] ois = new SnmpOID[oids.length];
        for(int i=0;i<oids.length;i++){
            ois[i] = new SnmpOID(oids[i]);
        }

        setValues(ois,vars,num,taskname);

    }
    /**
     * Sends the queued group attributes; the session id is appended here because
     * setMultiGroupValues does not add it.
     */
    public void setValues(String taskname) throws Exception{
        setMultiGroupValues(taskname+" ("+NmsClientUtil.sessionId+")");
    }

    /**
     * Example: taskname "Port Config" becomes "Port Config (<sessionId>)" before it is sent.
     * Exceptions are printed and rethrown to the caller.
     */
    public void setValues(SnmpOID[] oids,SnmpVar[] vars,int num,String taskname) throws Exception{
        taskname = taskname + " ("+NmsClientUtil.sessionId+")";
        try{
            // An unknown num does nothing and sends no task.
            switch (num){
                case SNMPUtil.SET_SCALAR_VALUE:
                    setScalarValue(oids[0],vars[0],taskname);
                    break;
                case SNMPUtil.SET_MULTIPLE_VALUE:
                    setMultipleScalarValues(oids,vars,taskname);
                    break;
                case SNMPUtil.SET_MULTI_GROUP_VALUE:
                    setMultiGroupValues(taskname);
                    break;
                default:
                   break;
            }
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The only way to empty the group queue; it leaves the field null so the next add creates a
     * new Vector.
     */
    public void resetGroupAttributes(){
        if(groupAttributes != null){
            groupAttributes.clear();
        }
        groupAttributes = null;
    }

    /**
     * Every element added must already be an Object[][] pair of SnmpOID[] and SnmpVar[], or
     * setMultiGroupValues fails when it casts.
     */
    public void addGroupAttributes(Vector vec){
        if(groupAttributes == null){
            groupAttributes = new Vector();
        }
        
        groupAttributes.addAll(vec);
    }

    /**
     * Queues a one-member group.
     */
    public void addGroupAttribute(String oid,SnmpVar var){
        if(groupAttributes == null){
            groupAttributes = new Vector();
        }
        SnmpOID[] ois = new SnmpOID[]{new SnmpOID(oid)};
        SnmpVar[] vars = new SnmpVar[]{var};
        // Slot 0 holds the OIDs and slot 1 the values, matched by index.
        Object[][] obj = new  Object[][]{ois,vars};

        groupAttributes.add(obj);


    }

    /**
     * Uses the size of oids for both arrays, so vars must hold at least as many elements, each an
     * SnmpVar; oid elements are turned into SnmpOID through toString.
     */
    public void addGroupAttribute(Vector oids,Vector vars){
        if(groupAttributes == null){
            groupAttributes = new Vector();
        }
        // The arrays are filled element by element, so later changes to the caller's Vectors do
        // not alter the queued group.
        SnmpOID[] ois = new SnmpOID[oids.size()];
        SnmpVar[] vars2 = new SnmpVar[oids.size()];
        for(int i=0;i<oids.size();i++){
            ois[i] = new SnmpOID(oids.get(i).toString());
            vars2[i] = (SnmpVar)vars.get(i);

        }
        
        Object[][] obj = new  Object[][]{ois,vars2};;
        groupAttributes.add(obj);


    }

    /**
     * Only the OIDs are converted; the vars array is stored as passed, so later changes to it show
     * in the queued group.
     */
    public void addGroupAttribute(String[] oids,SnmpVar[] vars){
        if(groupAttributes == null){
            groupAttributes = new Vector();
        }
        SnmpOID[] ois = new SnmpOID[oids.length];
        for(int i=0;i<oids.length;i++){
            ois[i] = new SnmpOID(oids[i]);

        }
        Object[][] obj = new  Object[][]{ois,vars};;
        groupAttributes.add(obj);

    }
    /**
     * Stores both arrays as given; their lengths must match for setMultiGroupValues.
     */
    public void addGroupAttribute(SnmpOID[] ois,SnmpVar[] vars){
        if(groupAttributes == null){
            groupAttributes = new Vector();
        }
        Object[][] obj = new  Object[][]{ois,vars};;
        groupAttributes.add(obj);

    }
 

   
 
    /**
     * Builds and sends a task that sets one value. For a remote NE the task sets two values in
     * order: the ticket OID with integer 0, then the requested OID.
     */
    private void setScalarValue(SnmpOID oid, SnmpVar var, String taskName) throws Exception{
        SnmpTaskGenerator stg = createSnmpTaskGenerator(taskName);
        
        // Device types 1, 2, 11 and 12 each select their own ticket prefix.
        if(isAmRemoteNe){
            String remoteDevicePrefix="";
            if(deviceType==1){
                remoteDevicePrefix=AM0021_REMOTE_TICKET_1;
            }else if(deviceType==2){
                remoteDevicePrefix=AM0031_REMOTE_TICKET_1;
            }else if(deviceType==11){
                remoteDevicePrefix=AM0022_REMOTE_TICKET_1;
            }else if(deviceType==12){
                remoteDevicePrefix=AM0032_REMOTE_TICKET_1;
            }
            String oids[]=new String[2];
            // Example: with remoteId 3 the ticket OID is the selected prefix, then "3", then
            // REMOTE_TICKET_2.
            oids[0]=remoteDevicePrefix+remoteId+REMOTE_TICKET_2;
            oids[1]=oid.toString();
            SnmpVar[] vars1 = new SnmpVar[2];
            // The ticket is always set to integer 0; its type and text come from the SnmpInt like
            // any other value.
            vars1[0] = new SnmpInt(0);
            vars1[1] = var;
            String[] value = new String[2];
            value[0] = vars1[0].toString();
            value[1] = vars1[1].toString();

            byte[] type = new byte[2];
            type[0]=vars1[0].getType();
            type[1]=vars1[1].getType();

            stg.addAttributes(oids,type,value);
        }else{
            // The generator receives the value as its type byte plus its string form.
            stg.addAttribute(oid.toString(),var.getType(),var.toString());

        }
        String task = stg.getTask();


        if(debug){
            System.out.println(task);
        }
        executeTask(task);

    }
  
    /**
     * Turns each queued pair into one SnmpAttribute group and sends all groups in one task;
     * without queued groups it throws instead of sending an empty task.
     */
    private void setMultiGroupValues(String taskname) throws Exception{
        SnmpTaskGenerator stg = createSnmpTaskGenerator(taskname);

         if(groupAttributes != null){
            for(int i=0;(groupAttributes != null) && (i<groupAttributes.size()) ;i++){
                Object obj[][] = (Object[][])groupAttributes.get(i);
                SnmpOID[] ois = (SnmpOID[])obj[0];
                SnmpVar[] vars = (SnmpVar[])obj[1];

                // For a remote NE each group grows by one: slot 0 is the ticket set to integer 0
                // and the requested attributes follow, so every group is sent with its own ticket.
                if(isAmRemoteNe){
                    SnmpAttribute[] snmpGroup = new SnmpAttribute[ois.length+1];
                    SnmpInt si=new SnmpInt(0);
                    String remoteDevicePrefix="";
                    if(deviceType==1){
                        remoteDevicePrefix=AM0021_REMOTE_TICKET_1;
                    }else if(deviceType==2){
                        remoteDevicePrefix=AM0031_REMOTE_TICKET_1;
                    }else if(deviceType==11){
                        remoteDevicePrefix=AM0022_REMOTE_TICKET_1;
                    }else if(deviceType==12){
                        remoteDevicePrefix=AM0032_REMOTE_TICKET_1;
                    }
                    // Every attribute gets a null label, so failure maps from getConfigResult
                    // carry a null "label" for these tasks.
                    snmpGroup[0] = new SnmpAttribute(remoteDevicePrefix+remoteId+REMOTE_TICKET_2,null, si.getType() , si.toString());
                    for(int j=0;j<ois.length;j++){
                      snmpGroup[j+1] = new SnmpAttribute(ois[j].toString(),null, vars[j].getType() , vars[j].toString());
                    }
                    stg.addGroupAttribute(snmpGroup,null);
                }else{
                SnmpAttribute[] snmpGroup = new SnmpAttribute[ois.length];
                for(int j=0;j<ois.length;j++){
                  snmpGroup[j] = new SnmpAttribute(ois[j].toString(),null, vars[j].getType() , vars[j].toString());
                }
                stg.addGroupAttribute(snmpGroup,null);
                }
            }
            String task = stg.getTask();

            executeTask(task);

        }else{
            // Reached when nothing was queued or resetGroupAttributes ran since the last add.
            throw new Exception("No Object ID Exception");
        }
    }
  
  
    /**
     * Sends all OID/value pairs as one attribute list in one task; vars must be at least as long
     * as oids.
     */
    private void setMultipleScalarValues(SnmpOID[] oids,SnmpVar[] vars,String taskname) throws Exception{
        SnmpTaskGenerator stg = createSnmpTaskGenerator(taskname);


        // For a remote NE the arrays are one longer, with the integer-0 ticket in slot 0, so the
        // request starts with the ticket.
        if(isAmRemoteNe){
            String oids1[]=new String[oids.length+1];
            byte[] type1 = new byte[vars.length+1];
            String[] value1 = new String[vars.length+1];
        
            SnmpInt si=new SnmpInt(0);
            String remoteDevicePrefix="";
            if(deviceType==1){
                remoteDevicePrefix=AM0021_REMOTE_TICKET_1;
            }else if(deviceType==2){
                remoteDevicePrefix=AM0031_REMOTE_TICKET_1;
            }else if(deviceType==11){
                remoteDevicePrefix=AM0022_REMOTE_TICKET_1;
            }else if(deviceType==12){
                remoteDevicePrefix=AM0032_REMOTE_TICKET_1;
            }
            // Each requested entry moves up by one slot to make room for the ticket.
            oids1[0]=remoteDevicePrefix+remoteId+REMOTE_TICKET_2;
            type1[0]=si.getType();
            value1[0]=si.toString();
            for(int i=0;i<oids.length;i++){
                oids1[i+1]=oids[i].toString();
                type1[i+1]=vars[i].getType();
                value1[i+1]=vars[i].toString();
            }
            stg.addAttributes(oids1,type1,value1);

        }else{
            String[] oids2 = new String[oids.length];
            byte[] type2 = new byte[vars.length];
            String[] value2 = new String[vars.length];
        
            for(int i=0;i<oids.length;i++){
                oids2[i] = oids[i].toString();
                type2[i] = vars[i].getType();
                value2[i] = vars[i].toString();
            }

            stg.addAttributes(oids2,type2,value2);
        }
        
        String task = stg.getTask();

        if(debug){
            System.out.println(task);
        }
        executeTask(task);
    }


    /**
     * Every task is marked new, overwriting, sequential and not persistent, and targets one
     * SnmpDevice built from the stored host, port and write community.
     */
    private SnmpTaskGenerator createSnmpTaskGenerator(String taskname){
        SnmpTaskGenerator stg = new SnmpTaskGenerator();
        stg.setTaskName(taskname);
        stg.setNewTask(true);
        stg.setOverwrite(true);
        stg.setSequential(true);
        stg.setPersistence(false);
        // The SNMP version passed here is always "v2c", whatever version the query side uses.
        SnmpDevice sd = new SnmpDevice(targetHost,
                                   targetPort,
                                   writeCommunity,
                                   "v2c",
                                   CONFIGTASK_RETRIES,
                                   CONFIGTASK_TIME_OUT);
        // A reset timeout replaces CONFIGTASK_TIME_OUT for every task built until
        // setDeflautConfigtaskTimeout is called.
        if(configtaskTimeoutResetStatus){
            sd.setTimeout(configtaskTimeoutResetAmount);
        }
        stg.setDevices(new Device[]{sd});
        return stg;

    }

    /**
     * Sends task, the generated task text, to the configuration server. In debug mode it
     * connects to debugServerIP with fixed credentials; otherwise it uses the applet's host and
     * the logged-in user. Port 7051 is used in both cases. The result listener is registered only
     * if one was set beforehand.
     */
    private void executeTask(String task) throws Exception{
        String hostname =null;
        String port =null;
        String userName =null;
        String password=null;
        if(debug ){
            hostname = SNMPUtil.debugServerIP;
            port = "7051";
            userName = "root";
            password = "public";

        }else {
         hostname = NmsClientUtil.applet.getDocumentBase().getHost();
         port = "7051";
         userName = NmsClientUtil.getUserName();
         password = NmsClientUtil.getUserPassword();
        }
        // The client is fetched from the host, port and user chosen above and kept in configclient
        // for releaseResources.
        configclient = ConfigClient.getInstance("com.adventnet.management.config.DefaultConfigClientImpl",
                hostname,
                port,
                userName,
                password);


        // With no listener the ConfigClientAPI gets a null registration id.
        String regid = null;
        if(configResultListener != null){
            regid = configclient.registerResultListener(configResultListener);
        }


        ConfigClientAPI configclientapi = new ConfigClientAPI(configclient,regid);
        configclientapi.executeTask(task);

    }

    /**
     * Single-OID entry point for any query type; the one-element array suits the scalar types,
     * which read only element 0.
     */
    public Object queryValues(String oids,int type){
        return queryValues(new SnmpOID[]{new SnmpOID(oids)},type);

    }
    public Object queryValues(String oid){
        return queryValues(new SnmpOID[]{new SnmpOID(oid)},QUERY_TYPE_SCALAR);

    }




    /**
     * A null array stays null, so queryValues then throws inside initSnmpTarget or the query
     * method instead of failing here.
     */
    public Object queryValues(String[] oids,int type){
        SnmpOID[] ois = null;
        if(oids != null){
            ois = new SnmpOID[oids.length];
            for(int i=0;i<oids.length;i++){
                ois[i] = new SnmpOID(oids[i]);
            }
        }
        return queryValues(ois,type);
    }


    /**
     * Passes no per-query overrides, so the target keeps its current settings.
     */
    public Object queryValues(SnmpOID[] oids,int type){
        return queryValues( oids,null,type);
    }



    /**
     * Get-next on all OIDs at once, returning an SnmpVarBind[] or null. For a remote NE the ticket
     * binding in slot 0 is removed before returning.
     */
    private Object queryMultiScalarNextValues(SnmpOID[] oids){

        if(oids!=null){
            snmpTarget.setSnmpOIDList(oids);
        }
        // Must follow the OID list update above, because it puts the ticket in front of whatever
        // list the target holds at that moment.
        checkForAmRemoteNe();
        
        SnmpVarBind[] vars=null;
        if(isAmRemoteNe){
            vars = snmpTarget.snmpGetNextVariableBindings();
            if(vars==null ||snmpTarget.getErrorCode()!=0){
                errorIndex = snmpTarget.getErrorIndex();
                errorCode = snmpTarget.getErrorCode();
                errorString = snmpTarget.getErrorString();
                return null;
            }

            // Example: a reply of ticket plus two bindings becomes a two-element array holding
            // only the requested bindings.
            SnmpVarBind[] tempVars=new SnmpVarBind[vars.length-1];
            for(int i=1;i<vars.length;i++){
                tempVars[i-1]=vars[i];
            }
            vars=tempVars;
        }else{
            vars = snmpTarget.snmpGetNextVariableBindings();
        }

      // On failure the bindings are still returned as received, so callers should check
      // getLastErrorCode as well as null.
      if(vars == null || (snmpTarget.getErrorCode() !=  0)){
           errorIndex = snmpTarget.getErrorIndex();
           errorCode = snmpTarget.getErrorCode();
           errorString = snmpTarget.getErrorString();
       }
        return vars;

    }
    /**
     * Get-next for one OID, returning one SnmpVarBind or null.
     */
    private Object queryScalarNextValue(SnmpOID oid) throws Exception{
      if(oid!=null){
          
          snmpTarget.setSnmpOID(oid);
      }


      checkForAmRemoteNe();
      SnmpVarBind vars =null;
      if(isAmRemoteNe){
          SnmpVarBind[] vars1= snmpTarget.snmpGetNextVariableBindings();
          if(vars1==null ||snmpTarget.getErrorCode()!=0){
            errorIndex = snmpTarget.getErrorIndex();
            errorCode = snmpTarget.getErrorCode();
            errorString = snmpTarget.getErrorString();
            return null;
          }
          // Slot 0 is the ticket, so slot 1 holds the answer for the requested OID.
          vars=vars1[1];
      }else{
       vars = snmpTarget.snmpGetNextVariableBinding();
      }

      if(vars == null || (snmpTarget.getErrorCode() !=  0)){
           errorIndex = snmpTarget.getErrorIndex();
           errorCode = snmpTarget.getErrorCode();
           errorString = snmpTarget.getErrorString();
      }
      
      return vars;
  }

    /**
     * Get for one OID, returning an SnmpVar, or null on any failure.
     */
    private Object queryScalarValue(SnmpOID oid){
        if(oid!=null){
            
            snmpTarget.setSnmpOID(oid);
        }
        checkForAmRemoteNe();
        SnmpVar vars=null;
        if(isAmRemoteNe){
            SnmpVar[] vars1=snmpTarget.snmpGetVariables();
            if(vars1==null ||snmpTarget.getErrorCode()!=0){
                errorIndex = snmpTarget.getErrorIndex();
                errorCode = snmpTarget.getErrorCode();
                errorString = snmpTarget.getErrorString();
                return null;
            }
            // Skips the ticket value in slot 0.
            vars=vars1[1];
        }else{

            vars = snmpTarget.snmpGetVariable();
        }

        // An SnmpNull answer means the agent has no such variable: it is reported as
        // NOSUCHVARIABLE with error index 1 and null is returned.
        if(vars instanceof SnmpNull){

            errorIndex = 1;
            errorCode = NOSUCHVARIABLE;
            errorString = "No such variable!";
            return null;

        }

      // Unlike the multi-value queries, this one always returns null on a target error.
      if(vars == null || (snmpTarget.getErrorCode() !=  0)){
           errorIndex = snmpTarget.getErrorIndex();
           errorCode = snmpTarget.getErrorCode();
           errorString = snmpTarget.getErrorString();
           vars = null;
      }

      return vars;
    }


    /**
     * Get for all OIDs at once, returning an SnmpVar[] aligned with the requested OIDs. For a
     * remote NE the ticket value in slot 0 is removed first.
     */
    private Object queryMultiScalarValues(SnmpOID[] oids) throws Exception{
        if(oids!=null){
            snmpTarget.setSnmpOIDList(oids);
        }

        checkForAmRemoteNe();
        SnmpVar[] vars=null;
        if(isAmRemoteNe){
            SnmpVar[] vars1= snmpTarget.snmpGetVariables();
            if(vars1==null ||snmpTarget.getErrorCode()!=0){
                errorIndex = snmpTarget.getErrorIndex();
                errorCode = snmpTarget.getErrorCode();
                errorString = snmpTarget.getErrorString();
                return null;
            }

            // Shifts every value down by one so index 0 again matches the first requested OID.
            SnmpVar[] tempVars=new SnmpVar[vars1.length-1];
            for(int i=1;i<vars1.length;i++){
                tempVars[i-1]=vars1[i];
            }
            vars=tempVars;
        }else{
         vars = snmpTarget.snmpGetVariables();
        }
      if(vars == null
        || (snmpTarget.getErrorCode() !=  0)){
           errorIndex = snmpTarget.getErrorIndex();
           errorCode = snmpTarget.getErrorCode();
           errorString = snmpTarget.getErrorString();
      }
      return vars;

    }

      /**
       * Walks the requested columns and returns every row found; the remote path walks them step
       * by step with get-next, since each request there must start with the ticket.
       */
      private Object queryMultiRowsValues(SnmpOID[] oids)throws Exception{

        if(oids!=null){
            snmpTarget.setSnmpOIDList(oids);
        }
        checkForAmRemoteNe();
         Object vars=null;
         if(isAmRemoteNe){
             vars=amRemoteSnmpGetAllVariableBindings();
         }else{
            vars = snmpTarget.snmpGetAllVariableBindings();
         }
      // Only the target's error code is checked here, so a null result with error code 0 leaves
      // the error state cleared.
      if(snmpTarget.getErrorCode() != 0){
           errorIndex = snmpTarget.getErrorIndex();
           errorCode = snmpTarget.getErrorCode();
           errorString = snmpTarget.getErrorString();
      }
      return vars;

    }

    /**
     * Walks a table with repeated get-next requests whose slot 0 stays the ticket OID, returning
     * SnmpVarBind[][] rows without the ticket, or null when the first request fails or no row is
     * found.
     */
    private Object amRemoteSnmpGetAllVariableBindings(){
          SnmpOID[] oids=snmpTarget.getSnmpOIDList();
          SnmpOID[] tempOids=new SnmpOID[oids.length];
          for(int i=0;i<oids.length;i++){
              tempOids[i]=oids[i];
          }

          Vector allTables = new Vector();
          boolean Attemptcomplete=false;
          // Loops until any column's next OID leaves that column's starting subtree. Example: base
          // .1.3.6.1.2.1.2.2.1.2 followed by .1.3.6.1.2.1.2.2.1.3.1 ends the walk.
          while(!Attemptcomplete) {

                 snmpTarget.setSnmpOIDList(tempOids);
                 SnmpVarBind[] vbs = snmpTarget.snmpGetNextVariableBindings();
                 if(vbs==null){
                   return null;
                 }
                 // Slot 0 is never advanced, so every request keeps sending the ticket OID first.
                 for(int i=1;i<oids.length;i++){
                     tempOids[i]=vbs[i].getObjectID();
                 }

                  // The check covers every column, so the walk ends as soon as any one of them
                  // runs out, even if the others still have rows.
                  for (int i = 1; i < oids.length; i++) {
                 if (!tempOids[i].toString().startsWith(oids[i].toString()))//next id beyond the oid's name space
                     Attemptcomplete = true;

                  }
                  // The row that crossed the boundary is dropped, so only rows inside all subtrees
                  // are kept.
                  if(!Attemptcomplete){
                     allTables.add(vbs);
                  }

            }
            // Each row keeps its full length minus one, so the result matches the non-remote shape
            // of one binding per requested column.
            if(allTables.size()>0){
              SnmpVarBind[][] rf =new SnmpVarBind[allTables.size()][];
              // drop the leading remote ticket binding from each row
              for(int i=0;i<allTables.size();i++){
                  SnmpVarBind[] vbs=(SnmpVarBind[])allTables.elementAt(i);
                  rf[i]=new SnmpVarBind[vbs.length-1];
                  for(int m=1;m<vbs.length;m++){
                      rf[i][m-1]=vbs[m];
                  }
              }

              return rf;
            }else{
              return null;
            }

    }

      /**
       * Deregisters the listener only if a task was sent, then releases the SnmpTarget; the next
       * queryValues builds a new target from the stored fields.
       */
      public void releaseResources(){
          if(this.configResultListener != null){

              if(this.configclient!=null){
                this.configclient.deregisterResultListener(this.configResultListener);
              }
          }
          this.configResultListener = null;
          if(snmpTarget != null){
              snmpTarget.releaseResources();

          }
          // The target is nulled even when it was already null, so the state after this is the
          // same as for a fresh instance.
          this.snmpTarget = null;


      }



      /*****************CustomInterface*******************/
    public void setTargetPort(Properties p){
        // Falls back to "161" only when the key is missing; an empty value is kept.
        this.targetPort = p.getProperty("PORT","161");

    }

    /**
     * The defaults apply only to missing keys: a missing write community becomes the community,
     * which itself defaults to "public". The remote flags, remote id and device type are not read
     * here, so they keep their earlier values.
     */
    public void setProperties(Properties p){

        targetHost = p.getProperty("HOST") ;
        community = p.getProperty("COMMUNITY","public") ;
        // Uses the community already chosen above, so this line must stay after it.
        writeCommunity = p.getProperty("WRITECOMMUNITY",community) ;
        targetPort = p.getProperty("PORT","161");
        String temp = p.getProperty("SNMPVERSION");
        if(temp != null){
            version = Integer.parseInt(temp);
        }else {
            version = 0;
        }

        if(this.snmpTarget != null){
            this.snmpTarget.setTargetHost(targetHost);
            this.snmpTarget.setTargetPort(Integer.parseInt(targetPort));
            this.snmpTarget.setCommunity(community);
            this.snmpTarget.setWriteCommunity(writeCommunity);
            this.snmpTarget.setSnmpVersion(version);
        }


    }

    /**
     * Stored for the next target built by initSnmpTarget; an existing target keeps its version
     * until setProperties, setParameterObject or a "Version" override changes it.
     */
    public void setSnmpVersion(int version){
        this.version = version;

    }

    /**
     * Empty: initialisation happens on demand in initSnmpTarget and createSnmpTaskGenerator.
     */
    public void customInit(Applet a){

    }
    public void destroy(){
        this.releaseResources();

    }

    /**
     * Labels the seven Led thresholds from "Critical" to "Unknown", colours them with severity
     * colours 1 to 7 and gives them values 1 to 7. Any exception is printed and the bean is left
     * partly set.
     */
    public static void setDefaultLedProperty(Led led) {
        try {
            led.setThresholdLabel1("Critical");
            led.setThresholdLabel2("Major");
            led.setThresholdLabel3("Minor");
            led.setThresholdLabel4("Warning");
            led.setThresholdLabel5("Clear");
            led.setThresholdLabel6("Information");
            led.setThresholdLabel7("Unknown");

            led.setThresholdColor1(NmsClientUtil.severityInfo.getColor(1));
            led.setThresholdColor2(NmsClientUtil.severityInfo.getColor(2));
            led.setThresholdColor3(NmsClientUtil.severityInfo.getColor(3));
            led.setThresholdColor4(NmsClientUtil.severityInfo.getColor(4));
            led.setThresholdColor5(NmsClientUtil.severityInfo.getColor(5));
            led.setThresholdColor6(NmsClientUtil.severityInfo.getColor(6));
            led.setThresholdColor7(NmsClientUtil.severityInfo.getColor(7));

            led.setThresholdValue1(1L);
            led.setThresholdValue2(2L);
            led.setThresholdValue3(3L);
            led.setThresholdValue4(4L);
            led.setThresholdValue5(5L);
            led.setThresholdValue6(6L);
            led.setThresholdValue7(7L);

            led.setBgColor(new Color(221,221,217,255));

            // Starts the Led at value 7, the threshold labelled "Unknown".
            led.setResult(7L);

        } catch (Exception ex) {
            System.out.println("Exception while setting properties for bean " +
                               led + ": ");
            ex.printStackTrace();
        }
    }

    public static void println(String st){
        System.out.println(st);
    }

    /**
     * Single-OID form with per-query overrides.
     */
    public Object queryValues(String oid, Properties pr, int type) {
        return queryValues(new SnmpOID[]{new SnmpOID(oid)},pr,type);
    }


    /**
     * Main query dispatcher: prepares the target, runs the query chosen by type and returns its
     * raw result, whose class depends on the type (SnmpVar, SnmpVarBind, their arrays, or
     * SnmpVarBind[][] for bulk and remote rows).
     */
    public Object queryValues(SnmpOID[] oids, Properties pr, int type) {
        // Runs before the switch so the target exists and the last-error state is cleared for this
        // query.
        initSnmpTarget(pr);
        Object o = null;

        try{
            // The scalar types read only oids[0]; the others pass the whole array.
            switch (type) {
                case QUERY_TYPE_SCALAR:
                    o = queryScalarValue(oids[0]);
                    break;
                case QUERY_TYPE_SCALAR_NEXT:
                    o = queryScalarNextValue(oids[0]);
                    break;
                case QUERY_TYPE_MULTI_NEXT:
                    o = queryMultiScalarNextValues(oids);
                    break;
                case QUERY_TYPE_MULTI_ROWS:
                    o = queryMultiRowsValues(oids);
                    break;
                case QUERY_TYPE_MULTI:
                    o = queryMultiScalarValues(oids);
                    break;
                case QUERY_TYPE_BULK:
                    o = queryMultiBulkValues(oids);
                    break;
                // An unknown type leaves the target unused and returns null with the error state
                // cleared.
                default:
                    break;
            }

        }catch(Exception e){
            // Any exception becomes errorCode EXCEPTION with the exception text, and the target's
            // exception code is copied; the method then returns null.
            this.exceptionCode = snmpTarget.getExceptionCode();
            this.errorString = "Internal Exception :\n"+e;
            this.errorCode = EXCEPTION;
            e.printStackTrace();
        }

        return o;
     }

    // prepends the remote ticket OID to the target's OID list for a remote NE
    private void checkForAmRemoteNe(){
        if(isAmRemoteNe){
            // Builds a list one longer than the current one, so calling this twice without
            // resetting the OID list adds the ticket twice.
            SnmpOID[] oids=snmpTarget.getSnmpOIDList();
            SnmpOID[] tempOids=new SnmpOID[oids.length+1];
            String remoteDevicePrefix="";
            if(deviceType==1){
                remoteDevicePrefix=AM0021_REMOTE_TICKET_1;
            }else if(deviceType==2){
                remoteDevicePrefix=AM0031_REMOTE_TICKET_1;
            }else if(deviceType==11){
                remoteDevicePrefix=AM0022_REMOTE_TICKET_1;
            }else if(deviceType==12){
                remoteDevicePrefix=AM0032_REMOTE_TICKET_1;
            }
            // The same prefix, remote id and suffix used on the write path, so reads and writes
            // address the same ticket.
            tempOids[0]=new SnmpOID(remoteDevicePrefix+remoteId+REMOTE_TICKET_2);
            for(int i=0;i<oids.length;i++){
                tempOids[i+1]=oids[i];
            }
            snmpTarget.setSnmpOIDList(tempOids);
        }
    }


    /**
     * Bulk get on all OIDs, returning SnmpVarBind[][] rows; it uses the NonRepeaters and
     * MaxRepetitions set on the target, which initSnmpTarget takes from pr.
     */
    private Object queryMultiBulkValues(SnmpOID[] oids){
        if(oids!=null){
            snmpTarget.setSnmpOIDList(oids);
        }

        checkForAmRemoteNe();
        SnmpVarBind[][] vars=null;
        if(isAmRemoteNe){
            SnmpVarBind[][] vars1= snmpTarget.snmpGetBulkVariableBindings();

        if(vars1==null ||snmpTarget.getErrorCode()!=0){
            errorIndex = snmpTarget.getErrorIndex();
            errorCode = snmpTarget.getErrorCode();
            errorString = snmpTarget.getErrorString();
            return null;
        }
        // Each row loses its first binding, the ticket, while the row count stays the same.
        SnmpVarBind[][] tempVars=new SnmpVarBind[vars1.length][];
        for(int i=0;i<vars1.length;i++){
            tempVars[i]=new SnmpVarBind[vars1[i].length-1];
            for(int j=1;j<vars1[i].length;j++){
                tempVars[i][j-1]=vars1[i][j];
            }

        }
        vars=tempVars;
        }else{
            vars = snmpTarget.snmpGetBulkVariableBindings();
        }
      if(vars == null || (snmpTarget.getErrorCode() !=  0)){
           errorIndex = snmpTarget.getErrorIndex();
           errorCode = snmpTarget.getErrorCode();
           errorString = snmpTarget.getErrorString();
      }

      return vars;

   }

   /**
    * Converts the strings to SnmpOID objects and delegates; a null array throws
    * NullPointerException here.
    */
   public Object queryValues(String[] oids, Properties pr, int type) {
        SnmpOID[] ois = new SnmpOID[oids.length];
        for(int i=0;i<oids.length;i++){
            ois[i] = new SnmpOID(oids[i]);
        }
        return this.queryValues(ois,pr,type);
    }


    public String getTaskName() {
        return configTaskName;
    }

    /**
     * Example: "Backup" is stored as "Backup (<sessionId>)". The stored name is only returned by
     * getTaskName; setValues takes its own task name.
     */
    public void setTaskName(String name){
        configTaskName = name+" ("+NmsClientUtil.sessionId+")";
    }

    /**
     * Applies to every later task from this instance until cleared.
     */
    public void resetConfigtaskTimeout(int amount) {
        configtaskTimeoutResetStatus = true;
        configtaskTimeoutResetAmount = amount;
    }

    /**
     * Only the flag is cleared; the stored amount stays but is ignored.
     */
    public void setDeflautConfigtaskTimeout() {
        configtaskTimeoutResetStatus = false;
    }


   /**
    * Joins the character codes of s with dots. Example: "ab" gives "97.98" and "A1" gives "65.49".
    */
   public static String strToOid(String s) {
        int asicllValue;
        String oid = null;

        for (int i = 0; i < s.length(); i++) {
            // Each char widens to its int code, so characters beyond ASCII become their UTF-16
            // code unit values.
            asicllValue = s.charAt(i); //change to asiclValue
            if (oid == null) {
                oid = String.valueOf(asicllValue);
            } else {
                oid = oid + "." + String.valueOf(asicllValue);
            }
        }
        return oid;
    }

    /**
     * Empty; called only by the no-arg constructor.
     */
    private void jbInit() throws Exception {

              }


  
    /**
     * Config server host used by executeTask when debug is on; public and static, so it can be
     * changed for all instances.
     */
    public static String debugServerIP = "localhost";


    
    /********parameter for remote NE ****/
    private boolean isAmRemoteNe=false;
    /**
     * Set from REMOTE_ID and DEVICE_TYPE in setParameterObject; the device type picks one of the
     * four prefixes below, and the remote id sits between the prefix and REMOTE_TICKET_2.
     */
    private int remoteId=-1;
    private int deviceType=-1;
    /**
     * Prefixes of the ticket OID, chosen by device type: 2 for this one, 1 for AM0021, 12 for
     * AM0032 and 11 for AM0022.
     */
    public static final String AM0031_REMOTE_TICKET_1=".1.3.6.1.4.1.3646.1300.6.1.26.1.1.5.";
    public static final String AM0021_REMOTE_TICKET_1=".1.3.6.1.4.1.3646.1300.7.1.26.1.1.5.";

    public static final String AM0032_REMOTE_TICKET_1=".1.3.6.1.4.1.3646.1300.100.1.26.1.1.5.";
    public static final String AM0022_REMOTE_TICKET_1=".1.3.6.1.4.1.3646.1300.101.1.26.1.1.5.";
    /**
     * Fixed suffix that ends every ticket OID after the remote id.
     */
    public static final String REMOTE_TICKET_2=".0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0";
}
