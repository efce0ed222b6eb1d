/*
 * Server-side dispatcher for the poll-interval remote object. dispatch maps the incoming operation
 * number or method hash to 0 (getPollInterval) or 1 (setPollInterval), checks the interface hash,
 * reads any int argument, calls DslamPollAPIImpl and writes the result back. The remote argument
 * is cast to DslamPollAPIImpl.
 */
package com.evderel.ems.ipdslam.server.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class DslamPollAPIImpl_Skel implements Skeleton {
   private static final Operation[] operations = new Operation[]{new Operation("int getPollInterval()"), new Operation("void setPollInterval(int)")};
   private static final long interfaceHash = -343617925325846320L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      // A negative opnum means the method is identified by its hash
      if (opnum < 0) {
         // These hashes match the ones DslamPollAPIImpl_Stub sends on its method-based path, so
         // each stub call reaches the matching case.
         if (hash == -1653145131710187181L) {
            opnum = 0;
         } else {
            if (hash != 9101949346079750328L) {
               throw new UnmarshalException("invalid method hash");
            }

            opnum = 1;
         }
      } else if (hash != -343617925325846320L) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      DslamPollAPIImpl impl = (DslamPollAPIImpl)remote;
      switch(opnum) {
      case 0:
         // getPollInterval takes no arguments, so the input stream is released before the call.
         call.releaseInputStream();
         int pollInterval = impl.getPollInterval();

         try {
            ObjectOutput out = call.getResultStream(true);
            out.writeInt(pollInterval);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         int interval;
         try {
            ObjectInput in = call.getInputStream();
            interval = in.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            // Released even when reading fails, and always before the implementation runs.
            call.releaseInputStream();
         }

         impl.setPollInterval(interval);

         try {
            // Opening an empty normal result signals that the void call completed.
            call.getResultStream(true);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      default:
         throw new UnmarshalException("invalid method number");
      }

   }

   public Operation[] getOperations() {
      // Returns a copy so callers cannot alter the shared table.
      return (Operation[])operations.clone();
   }
}
