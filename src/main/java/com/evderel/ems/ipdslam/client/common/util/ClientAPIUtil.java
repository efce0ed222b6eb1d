/*
 * Holds one cached RMI stub per server API in static fields and hands each out through a lazy
 * getter. Every getter looks its stub up only while the field is null. It tries NmsUtil's registry
 * lookup on the host named by the applet's BE_HOST_ADDRESS parameter first, then a java.rmi.Naming
 * lookup on SNMPUtil.debugServerIP, and returns whatever the field then holds, possibly null.
 * reinitializeAPIs overwrites the fields from a chosen host, and the getters keep returning those
 * handles because they skip lookups for non-null fields. Lookup exceptions are caught and printed
 * or logged, never passed to the caller.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.mapdb.MapAPI;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.security.authorization.AuthorizationEngine;
import com.adventnet.security.authorization.CustomViewScopeAPI;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.DslamPollAPI;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.rmi.Naming;

import org.apache.log4j.Logger;

/**
 * Caches RMI handles to the server APIs. Each handle is looked up from the applet's
 * BE_HOST_ADDRESS parameter first and, failing that, from the debug server.
 */
public final class ClientAPIUtil {
   /**
    * Getters write debug lines through this logger, and reinitializeAPIs writes its error line
    * here too.
    */
   private static Logger logger = AskeyLogger.getLogger(ClientAPIUtil.class.getName());
   /**
    * Each handle starts null and is set either by its getter or by reinitializeAPIs. A getter
    * whose two lookups both fail leaves it null, so the next call tries both again. A non-null
    * handle is never checked again and stays until reinitializeAPIs overwrites it.
    */
   private static EventAPI eventAPI = null;
   private static TopoAPI topoAPI = null;
   private static AlertAPI alertAPI = null;
   private static MapAPI mapAPI = null;
   private static RemoteAPIInterface remoteAPI = null;
   private static AMARemoteBackRestoreInterface backRestoreAPI = null;
   private static AlarmDefinitionAPI alarmDefinitionAPI = null;
   private static AMSAutoBackupAPI autobackupAPI = null;
   private static DslamPollAPI dslamPollAPI = null;
   private static UserStorageAPI userStorageAPI = null;
   private static AMSDiscoveryAPI amsDiscoveryAPI = null;
   private static CustomViewScopeAPI customViewScopeAPI = null;
   private static AuthorizationEngine authorizationEngine = null;

   /**
    * Replaces the cached handles from the given host, in this order. Any failure ends the whole
    * block and is logged, so the handles before it hold the new host and the rest keep their old value.
    */
   public static void reinitializeAPIs(String hostAddress) {
      try {
         // No field is cleared before its lookup. A handle whose lookup is never reached therefore
         // keeps its old host, and the getters will not look it up again because it is non-null.
         amsDiscoveryAPI = (AMSDiscoveryAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AMSDiscoveryAPI");
         topoAPI = (TopoAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "TopoAPI");
         eventAPI = (EventAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "EventAPI");
         alertAPI = (AlertAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AlertAPI");
         mapAPI = (MapAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "MapAPI");
         remoteAPI = (RemoteAPIInterface)NmsUtil.lookupObjectInRegistry(hostAddress, "RemoteAPIInterface");
         backRestoreAPI = (AMARemoteBackRestoreInterface)NmsUtil.lookupObjectInRegistry(hostAddress, "AMARemoteBackRestoreInterface");
         alarmDefinitionAPI = (AlarmDefinitionAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AlarmDefinitionAPI");
         dslamPollAPI = (DslamPollAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "DslamPollAPI");
         autobackupAPI = (AMSAutoBackupAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AMSAutoBackupAPI");
         userStorageAPI = (UserStorageAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "UserStorageAPI");
         // The registry names differ from the types for these two: the CustomViewScopeAPI is bound
         // as NmsAuthAdminAPI and the AuthorizationEngine as NmsAuthEngineAPI, the same names
         // their getters use.
         customViewScopeAPI = (CustomViewScopeAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "NmsAuthAdminAPI");
         authorizationEngine = (AuthorizationEngine)NmsUtil.lookupObjectInRegistry(hostAddress, "NmsAuthEngineAPI");
      } catch (Exception e) {
         // The exception is only logged, so the caller cannot tell how many handles were replaced.
         logger.error("reinitializeAPIs failed for " + hostAddress, e);
      }

   }

   /**
    * Returns the stub registered as NmsAuthEngineAPI, doing the lookups only while the cached
    * field is null.
    */
   public static AuthorizationEngine getAuthorizationEngine() {
      String hostAddress;
      if(authorizationEngine == null) {
         try {
            // If NmsClientUtil.applet is null, the NullPointerException lands in the catch below
            // and control goes on to the debug-server lookup.
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get AuthorizationEngine from " + hostAddress);
            authorizationEngine = (AuthorizationEngine)NmsUtil.lookupObjectInRegistry(hostAddress, "NmsAuthEngineAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(authorizationEngine == null) {
         try {
            authorizationEngine = (AuthorizationEngine)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/NmsAuthEngineAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Can be null when both lookups failed, so callers need a null check before using it.
      return authorizationEngine;
   }

   /**
    * Same two-step lookup as getAuthorizationEngine, under the registry name NmsAuthAdminAPI
    * instead of the type name.
    */
   public static CustomViewScopeAPI getCustomViewScopeAPI() {
      String hostAddress;
      if(customViewScopeAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get CustomViewScopeAPI from " + hostAddress);
            customViewScopeAPI = (CustomViewScopeAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "NmsAuthAdminAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Fallback runs only when the host lookup left the field null.
      if(customViewScopeAPI == null) {
         try {
            customViewScopeAPI = (CustomViewScopeAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/NmsAuthAdminAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Null here means both lookups failed; the next call tries both again.
      return customViewScopeAPI;
   }

   /**
    * One of three getters, with getTopoAPI and getEventAPI, whose host-lookup failure is dropped
    * without any output and whose debug line follows the lookup.
    */
   public static AMSDiscoveryAPI getAMSDiscoveryAPI() {
      String hostAddress;
      if(amsDiscoveryAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            amsDiscoveryAPI = (AMSDiscoveryAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AMSDiscoveryAPI");
            // Reached only when the lookup above did not throw.
            logger.debug("get AMSDiscoveryAPI from " + hostAddress);
         } catch (Exception e) {
            // The host failure is discarded here; only a failure of the fallback below is printed.
            ;
         }
      }

      if(amsDiscoveryAPI == null) {
         try {
            amsDiscoveryAPI = (AMSDiscoveryAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/AMSDiscoveryAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return amsDiscoveryAPI;
   }

   /**
    * Same pattern as getAMSDiscoveryAPI, for the stub registered as TopoAPI.
    */
   public static TopoAPI getTopoAPI() {
      String hostAddress;
      if(topoAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            topoAPI = (TopoAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "TopoAPI");
            logger.debug("get TopoAPI from " + hostAddress);
         } catch (Exception e) {
            // Discarded so the fallback below runs quietly when no applet host is reachable.
            ;
         }
      }

      if(topoAPI == null) {
         try {
            // Reached only when the field is still null, which includes a null applet reference
            // above.
            topoAPI = (TopoAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/TopoAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return topoAPI;
   }

   /**
    * Same pattern as getAMSDiscoveryAPI, for the stub registered as EventAPI.
    */
   public static EventAPI getEventAPI() {
      String hostAddress;
      if(eventAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            eventAPI = (EventAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "EventAPI");
            // Logged only when the lookup above returned without throwing.
            logger.debug("get EventAPI from " + hostAddress);
         } catch (Exception e) {
            ;
         }
      }

      if(eventAPI == null) {
         try {
            eventAPI = (EventAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/EventAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return eventAPI;
   }

   /**
    * Looks up AlertAPI; unlike getTopoAPI, the debug line comes before the lookup and a host
    * failure is printed.
    */
   public static AlertAPI getAlertAPI() {
      String hostAddress;
      if(alertAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get Alert API from " + hostAddress);
            alertAPI = (AlertAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AlertAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(alertAPI == null) {
         try {
            // Tried only when the host lookup threw or left the field null.
            alertAPI = (AlertAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/AlertAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return alertAPI;
   }

   /**
    * Looks up UserStorageAPI by the same two steps; a cached handle returns at once.
    */
   public static UserStorageAPI getUserStorageAPI() {
      String hostAddress;
      if(userStorageAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get UserStorageAPI from " + hostAddress);
            userStorageAPI = (UserStorageAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "UserStorageAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(userStorageAPI == null) {
         try {
            userStorageAPI = (UserStorageAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/UserStorageAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return userStorageAPI;
   }

   /**
    * Looks up MapAPI by the same two steps, host first and debug server second.
    */
   public static MapAPI getMapAPI() {
      String hostAddress;
      if(mapAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get MapAPI from " + hostAddress);
            mapAPI = (MapAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "MapAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // A handle that reinitializeAPIs set is non-null here, so neither lookup runs.
      if(mapAPI == null) {
         try {
            mapAPI = (MapAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/MapAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return mapAPI;
   }

   /**
    * The field is named remoteAPI but the registry name is RemoteAPIInterface.
    */
   public static RemoteAPIInterface getRemoteAPIInterface() {
      String hostAddress;
      if(remoteAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get RemoteAPI from " + hostAddress);
            remoteAPI = (RemoteAPIInterface)NmsUtil.lookupObjectInRegistry(hostAddress, "RemoteAPIInterface");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(remoteAPI == null) {
         try {
            // Tried only when the field is still null after the host attempt.
            remoteAPI = (RemoteAPIInterface)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/RemoteAPIInterface");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return remoteAPI;
   }

   /**
    * reinitializeAPIs also replaces this handle when the host changes.
    */
   public static AMSAutoBackupAPI getAMSAutoBackupAPI() {
      String hostAddress;
      // A non-null handle skips both lookups, whether it was set here or by reinitializeAPIs.
      if(autobackupAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get AMSAutoBackupAPI from " + hostAddress);
            autobackupAPI = (AMSAutoBackupAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AMSAutoBackupAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(autobackupAPI == null) {
         try {
            autobackupAPI = (AMSAutoBackupAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/AMSAutoBackupAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return autobackupAPI;
   }

   /**
    * Looks up AlarmDefinitionAPI by the same host-then-debug-server steps.
    */
   public static AlarmDefinitionAPI getAlarmDefinitionAPI() {
      String hostAddress;
      if(alarmDefinitionAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get AlarmDefinitionAPI from " + hostAddress);
            alarmDefinitionAPI = (AlarmDefinitionAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "AlarmDefinitionAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(alarmDefinitionAPI == null) {
         try {
            // Runs only when the host step threw or left the field null.
            alarmDefinitionAPI = (AlarmDefinitionAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/AlarmDefinitionAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return alarmDefinitionAPI;
   }

   /**
    * Caches the stub registered as AMARemoteBackRestoreInterface in the backRestoreAPI field.
    */
   public static AMARemoteBackRestoreInterface getBackRestoreInterface() {
      String hostAddress;
      if(backRestoreAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get AMARemoteBackRestoreInterface from " + hostAddress);
            backRestoreAPI = (AMARemoteBackRestoreInterface)NmsUtil.lookupObjectInRegistry(hostAddress, "AMARemoteBackRestoreInterface");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(backRestoreAPI == null) {
         try {
            backRestoreAPI = (AMARemoteBackRestoreInterface)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/AMARemoteBackRestoreInterface");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return backRestoreAPI;
   }

   /**
    * Looks up DslamPollAPI by the same two steps; the result can be null.
    */
   public static DslamPollAPI getDslamPollAPI() {
      String hostAddress;
      if(dslamPollAPI == null) {
         try {
            hostAddress = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
            logger.debug("get DslamPollAPI from " + hostAddress);
            dslamPollAPI = (DslamPollAPI)NmsUtil.lookupObjectInRegistry(hostAddress, "DslamPollAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(dslamPollAPI == null) {
         try {
            // Tried only when the host lookup left the field null; a failure here is printed and
            // null is returned.
            dslamPollAPI = (DslamPollAPI)Naming.lookup("rmi://" + SNMPUtil.debugServerIP + "/DslamPollAPI");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return dslamPollAPI;
   }

}
