/*
 * Client-side proxy that forwards the five schedule operations of AMSAutoBackupAPI to a remote
 * object through the RemoteRef that RemoteStub holds. The static initializer runs once when the
 * class loads and checks whether RemoteRef has the four-argument invoke. If it does, it sets
 * useNewInvoke and looks up the Method objects that each call then passes to that invoke.
 * Otherwise each call uses the operation-number protocol instead: newCall with an index into
 * operations, write the argument, invoke, read any return value, then done. The flag and the
 * Method fields are shared by all instances and are written only by the static initializer.
 */
package com.evderel.ems.ipdslam.server.common;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

public final class DslamAutoBackup_Stub extends RemoteStub implements AMSAutoBackupAPI, Remote {
   /**
    * Operation table for the fallback path; the index passed to each newCall (0 add, 1 delete, 2
    * get one, 3 get many, 4 update) must match the position of that method's signature here and on
    * the receiving side.
    */
   private static final Operation[] operations = new Operation[]{new Operation("void addAutoSchedule(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule)"), new Operation("void deleteAutoSchedule(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule)"), new Operation("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule getAutoSchedule(java.lang.String)"), new Operation("java.util.Vector getAutoSchedules(java.util.Properties)"), new Operation("void updateAutoSchedule(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule)")};
   private static final long interfaceHash = -5651421255402649370L;
   private static final long serialVersionUID = 2L;
   /**
    * Ends up true only when the four-argument RemoteRef.invoke exists and all five API Method
    * lookups succeed; a NoSuchMethodException from any lookup resets it to false.
    */
   private static boolean useNewInvoke;
   /**
    * Method handles for the five API operations, filled in by the static initializer and read only
    * on the useNewInvoke path.
    */
   private static Method $method_addAutoSchedule_0;
   private static Method $method_deleteAutoSchedule_1;
   private static Method $method_getAutoSchedule_2;
   private static Method $method_getAutoSchedules_3;
   private static Method $method_updateAutoSchedule_4;
   /**
    * Cached Class objects; each is loaded through class$ the first time the static initializer
    * needs it and reused for later lookups.
    */
   static Class class$java$rmi$server$RemoteRef;
   static Class class$java$rmi$Remote;
   static Class class$java$lang$reflect$Method;
   static Class array$Ljava$lang$Object;
   static Class class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI;
   static Class class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule;
   static Class class$java$lang$String;
   static Class class$java$util$Properties;

   /**
    * Builds a stub with no RemoteRef; calls through it need ref to be set first, as RemoteObject
    * deserialization does.
    */
   public DslamAutoBackup_Stub() {
   }

   /**
    * Binds the stub to the given reference; every remote method routes through this ref.
    */
   public DslamAutoBackup_Stub(RemoteRef ref) {
      super(ref);
   }

   /**
    * Sends the schedule to the remote object and returns nothing. On the new path the argument
    * array and this method's hash go in one invoke call; on the old path the schedule is
    * serialized onto the call's output stream as operation 0 before invoke, and done ends the call
    * afterwards.
    */
   public void addAutoSchedule(AutoSchedule schedule) throws Exception {
      if (useNewInvoke) {
         this.ref.invoke(this, $method_addAutoSchedule_0, new Object[]{schedule}, 1432702020551716853L);
      } else {
         // Operation 0 together with the interface hash, which the receiving side compares to
         // reject a stub built for a different interface.
         RemoteCall call = this.ref.newCall(this, operations, 0, -5651421255402649370L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(schedule);
         } catch (IOException e) {
            // A write failure surfaces as MarshalException with the IOException as cause, before
            // invoke sends anything.
            throw new MarshalException("error marshalling arguments", e);
         }

         // A void operation has no return value to read, so done follows invoke directly.
         this.ref.invoke(call);
         this.ref.done(call);
      }

   }

   /**
    * Loads a class by name for the cached Class fields. A missing class becomes
    * NoClassDefFoundError, which the static initializer's catch does not handle, so initialization
    * of the stub class fails.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Same flow as addAutoSchedule, but as operation 1 with its own method hash.
    */
   public void deleteAutoSchedule(AutoSchedule schedule) throws Exception {
      if (useNewInvoke) {
         this.ref.invoke(this, $method_deleteAutoSchedule_1, new Object[]{schedule}, -1142549739048536808L);
      } else {
         RemoteCall call = this.ref.newCall(this, operations, 1, -5651421255402649370L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(schedule);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);
         this.ref.done(call);
      }

   }

   /**
    * Fetches one schedule by name. The old path writes the name as operation 2, invokes, then
    * reads one object and casts it to AutoSchedule; the finally block ends the call whether
    * reading succeeds or not.
    */
   public AutoSchedule getAutoSchedule(String name) throws Exception {
      if (useNewInvoke) {
         AutoSchedule result = (AutoSchedule)this.ref.invoke(this, $method_getAutoSchedule_2, new Object[]{name}, 7166487656767973874L);
         return result;
      } else {
         RemoteCall call = this.ref.newCall(this, operations, 2, -5651421255402649370L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(name);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         AutoSchedule result;
         try {
            ObjectInput in = call.getInputStream();
            Object value = in.readObject();
            // A reply of another type throws ClassCastException here; the catch blocks below do
            // not wrap it, though the finally block still runs.
            result = (AutoSchedule)value;
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } finally {
            this.ref.done(call);
         }

         return result;
      }
   }

   /**
    * Queries schedules using the given Properties as operation 3 and returns the Vector read back;
    * the types of its elements are not checked here.
    */
   public Vector getAutoSchedules(Properties properties) throws Exception {
      if (useNewInvoke) {
         Vector result = (Vector)this.ref.invoke(this, $method_getAutoSchedules_3, new Object[]{properties}, -5971666745871381533L);
         return result;
      } else {
         RemoteCall call = this.ref.newCall(this, operations, 3, -5651421255402649370L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(properties);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);

         Vector result;
         try {
            ObjectInput in = call.getInputStream();
            Object value = in.readObject();
            result = (Vector)value;
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
         } finally {
            this.ref.done(call);
         }

         return result;
      }
   }

   /**
    * Operation 4 with its own method hash; the flow is otherwise identical to addAutoSchedule.
    */
   public void updateAutoSchedule(AutoSchedule schedule) throws Exception {
      if (useNewInvoke) {
         this.ref.invoke(this, $method_updateAutoSchedule_4, new Object[]{schedule}, 7291954264199026315L);
      } else {
         RemoteCall call = this.ref.newCall(this, operations, 4, -5651421255402649370L);

         try {
            ObjectOutput out = call.getOutputStream();
            out.writeObject(schedule);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         this.ref.invoke(call);
         this.ref.done(call);
      }

   }

   static {
      // Example: when RemoteRef has the four-argument invoke, useNewInvoke becomes true and the
      // five getMethod lookups follow. If one of those lookups throws NoSuchMethodException, the
      // flag drops back to false and every method uses newCall.
      try {
         // Use the method-based invoke when RemoteRef provides invoke(Remote, Method, Object[], long)
         Class remoteRefClass = class$java$rmi$server$RemoteRef != null?class$java$rmi$server$RemoteRef:(class$java$rmi$server$RemoteRef = class$("java.rmi.server.RemoteRef"));
         Class[] paramTypes = new Class[4];
         Class paramType = class$java$rmi$Remote != null?class$java$rmi$Remote:(class$java$rmi$Remote = class$("java.rmi.Remote"));
         paramTypes[0] = paramType;
         paramType = class$java$lang$reflect$Method != null?class$java$lang$reflect$Method:(class$java$lang$reflect$Method = class$("java.lang.reflect.Method"));
         paramTypes[1] = paramType;
         paramType = array$Ljava$lang$Object != null?array$Ljava$lang$Object:(array$Ljava$lang$Object = class$("[Ljava.lang.Object;"));
         paramTypes[2] = paramType;
         paramTypes[3] = Long.TYPE;
         // The result is discarded; the call serves only as a probe, throwing
         // NoSuchMethodException when the method is absent.
         remoteRefClass.getMethod("invoke", paramTypes);
         // Set before the API lookups so the catch below can undo it if any of them fails.
         useNewInvoke = true;
         Class apiClass = class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI != null?class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI:(class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI = class$("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI"));
         paramTypes = new Class[1];
         paramType = class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule != null?class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule:(class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule = class$("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule"));
         paramTypes[0] = paramType;
         // Lookups go through the API interface, so the Method sent to invoke names the interface
         // method, not an implementation class.
         $method_addAutoSchedule_0 = apiClass.getMethod("addAutoSchedule", paramTypes);
         apiClass = class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI != null?class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI:(class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI = class$("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI"));
         paramTypes = new Class[1];
         paramType = class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule != null?class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule:(class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule = class$("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule"));
         paramTypes[0] = paramType;
         $method_deleteAutoSchedule_1 = apiClass.getMethod("deleteAutoSchedule", paramTypes);
         apiClass = class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI != null?class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI:(class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI = class$("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI"));
         paramTypes = new Class[1];
         paramType = class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String"));
         paramTypes[0] = paramType;
         $method_getAutoSchedule_2 = apiClass.getMethod("getAutoSchedule", paramTypes);
         apiClass = class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI != null?class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI:(class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI = class$("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI"));
         paramTypes = new Class[1];
         paramType = class$java$util$Properties != null?class$java$util$Properties:(class$java$util$Properties = class$("java.util.Properties"));
         paramTypes[0] = paramType;
         $method_getAutoSchedules_3 = apiClass.getMethod("getAutoSchedules", paramTypes);
         apiClass = class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI != null?class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI:(class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$AMSAutoBackupAPI = class$("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI"));
         paramTypes = new Class[1];
         paramType = class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule != null?class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule:(class$com$askey$ems$ipdslam$clientserver$am$amcommon$userstoragedb$AutoSchedule = class$("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule"));
         paramTypes[0] = paramType;
         $method_updateAutoSchedule_4 = apiClass.getMethod("updateAutoSchedule", paramTypes);
      } catch (NoSuchMethodException e) {
         useNewInvoke = false;
      }

   }
}
