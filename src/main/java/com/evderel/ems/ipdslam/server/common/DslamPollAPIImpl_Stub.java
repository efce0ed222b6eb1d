/*
 * Client proxy for the two poll-interval operations, talking to the receiving side through the
 * RemoteRef that RemoteStub holds. The static initializer chooses between two call styles. One is
 * the four-argument RemoteRef.invoke, using Method objects it looks up on DslamPollAPI; the other
 * is the older newCall protocol with operation numbers 0 and 1. Each public method narrows
 * failures to RemoteException: runtime and remote exceptions pass through unchanged, and any other
 * exception is wrapped in UnexpectedException.
 */
package com.evderel.ems.ipdslam.server.common;

import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.DslamPollAPI;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class DslamPollAPIImpl_Stub extends RemoteStub implements DslamPollAPI, Remote {
   /**
    * Lists the operations in the same order as DslamPollAPIImpl_Skel, since the old path sends
    * only the index.
    */
   private static final Operation[] operations = new Operation[]{new Operation("int getPollInterval()"), new Operation("void setPollInterval(int)")};
   private static final long interfaceHash = -343617925325846320L;
   private static final long serialVersionUID = 2L;
   /**
    * Shared by all instances and set only by the static initializer.
    */
   private static boolean useNewInvoke;
   private static Method $method_getPollInterval_0;
   private static Method $method_setPollInterval_1;
   static Class class$java$rmi$server$RemoteRef;
   static Class class$java$rmi$Remote;
   static Class class$java$lang$reflect$Method;
   static Class array$Ljava$lang$Object;
   static Class class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$DslamPollAPI;

   public DslamPollAPIImpl_Stub() {
   }

   public DslamPollAPIImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * On the method-based path the int comes back boxed as an Integer and is unboxed. On the old
    * path operation 0 sends no arguments, so invoke follows newCall directly and the raw int is
    * read from the input stream.
    */
   public int getPollInterval() throws RemoteException {
      try {
         if(useNewInvoke) {
            Integer result = (Integer)this.ref.invoke(this, $method_getPollInterval_0, (Object[])null, -1653145131710187181L);
            return result.intValue();
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 0, -343617925325846320L);
            this.ref.invoke(call);

            int result;
            try {
               ObjectInput in = call.getInputStream();
               result = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               // Ends the call whether or not reading succeeded.
               this.ref.done(call);
            }

            return result;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         // Example: a checked exception from the remote implementation that is neither runtime nor
         // remote arrives here and is wrapped, which keeps to the declared throws RemoteException.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void setPollInterval(int interval) throws RemoteException {
      try {
         if(useNewInvoke) {
            // The argument is boxed into the Object array that invoke takes.
            this.ref.invoke(this, $method_setPollInterval_1, new Object[]{new Integer(interval)}, 9101949346079750328L);
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 1, -343617925325846320L);

            try {
               ObjectOutput out = call.getOutputStream();
               // Written as a raw int, matching the readInt in the skeleton's case 1.
               out.writeInt(interval);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            this.ref.invoke(call);
            this.ref.done(call);
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   static {
      // Example: if the four-argument invoke exists, useNewInvoke is set and getPollInterval() and
      // setPollInterval(int) are resolved on DslamPollAPI. A NoSuchMethodException at any step
      // resets the flag, so both methods use newCall.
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
         remoteRefClass.getMethod("invoke", paramTypes);
         useNewInvoke = true;
         Class apiClass = class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$DslamPollAPI != null?class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$DslamPollAPI:(class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$DslamPollAPI = class$("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.DslamPollAPI"));
         // An empty parameter array selects the no-argument getPollInterval.
         paramTypes = new Class[0];
         $method_getPollInterval_0 = apiClass.getMethod("getPollInterval", paramTypes);
         apiClass = class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$DslamPollAPI != null?class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$DslamPollAPI:(class$com$askey$ems$ipdslam$clientserver$common$rmi$remoteobject$DslamPollAPI = class$("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.DslamPollAPI"));
         paramTypes = new Class[1];
         // Integer.TYPE is primitive int, so this finds setPollInterval(int) and not an Integer
         // overload.
         paramType = Integer.TYPE;
         paramTypes[0] = paramType;
         $method_setPollInterval_1 = apiClass.getMethod("setPollInterval", paramTypes);
      } catch (NoSuchMethodException e) {
         useNewInvoke = false;
      }

   }
}
