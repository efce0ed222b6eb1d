/*
 * Serves remote calls on an AMARemoteBackRestoreImpl through the RMI skeleton protocol. dispatch
 * turns the incoming operation into an index from 0 to 8 and reads that method's arguments from
 * the call's input stream in declared order. It then invokes the matching method on the server
 * object and writes its return value to the result stream. The index comes either straight from
 * the caller, checked against the interface hash, or from a per-method hash mapped by a fixed
 * table. The operations array lists the method signatures in the same index order, and
 * getOperations hands out a copy of it.
 */
package com.evderel.ems.ipdslam.server.rmi;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class AMARemoteBackRestoreImpl_Skel implements Skeleton {
   /**
    * Position in this array is the operation number that dispatch switches on, so entry 3, the
    * getFiles signature, pairs with case 3. Reordering entries without reordering the cases would
    * send calls to the wrong method.
    */
   private static final Operation[] operations = new Operation[]{
      new Operation("boolean backup(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
      new Operation("boolean backup(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)"),
      new Operation("boolean deleteBackupFile(java.lang.String, java.lang.String)"),
      new Operation("java.lang.String getFiles(java.lang.String)[]"),
      new Operation("java.lang.String ping(java.lang.String, int)"),
      new Operation("boolean restore(java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
      new Operation("boolean restore(java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)"),
      new Operation("boolean snmpping(java.lang.String)"),
      new Operation("boolean tftp(java.lang.String, java.lang.String, int)")
   };
   /**
    * Hash of the remote interface as a whole. dispatch checks calls that carry a non-negative
    * operation number against this same value, written there as a literal.
    */
   private static final long interfaceHash = -1381855621432892053L;

   /**
    * Handles one call from start to finish: resolve opnum, unmarshal the arguments, invoke, then
    * marshal the result. Read failures become UnmarshalException and write failures become
    * MarshalException. An exception thrown by the server method itself is not caught here and
    * propagates out of dispatch.
    */
   @Override
   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      // a negative operation number means the method is identified by its hash
      if (opnum < 0) {
         // Each known method hash maps to the index of its signature in operations. For example, a
         // call carrying hash 5437660779285658080 resolves to 7, the snmpping(String) entry.
         if (hash == 9129312534859683089L) {
            opnum = 0;
         } else if (hash == -8046208448797542297L) {
            opnum = 1;
         } else if (hash == 3582208031079441979L) {
            opnum = 2;
         } else if (hash == -1356890367220971832L) {
            opnum = 3;
         } else if (hash == 1802974556750301084L) {
            opnum = 4;
         } else if (hash == 3012021966829396055L) {
            opnum = 5;
         } else if (hash == -3772274998248793408L) {
            opnum = 6;
         } else if (hash == 5437660779285658080L) {
            opnum = 7;
         } else {
            // Last entry of the table: a hash not matched by any branch above is rejected here,
            // before any argument is read.
            if (hash != 1423586095374115757L) {
               throw new UnmarshalException("invalid method hash");
            }

            opnum = 8;
         }
      } else if (hash != -1381855621432892053L) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      // The cast requires remote to be an AMARemoteBackRestoreImpl; any other Remote fails with
      // ClassCastException before arguments are read.
      AMARemoteBackRestoreImpl server = (AMARemoteBackRestoreImpl)remote;
      switch (opnum) {
         case 0: {
            String arg0;
            String arg1;
            String arg2;
            String arg3;
            String arg4;
            try {
               ObjectInput in = call.getInputStream();
               // Five strings are read in the order the caller wrote them. The two backup
               // overloads differ only by a trailing int, so each case must read exactly its own
               // argument list or the stream falls out of step.
               arg0 = (String)in.readObject();
               arg1 = (String)in.readObject();
               arg2 = (String)in.readObject();
               arg3 = (String)in.readObject();
               arg4 = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               // The argument stream is released in finally, so it is freed even when
               // unmarshalling fails, and always before the server method runs and the result
               // stream is opened.
               call.releaseInputStream();
            }

            boolean result = server.backup(arg0, arg1, arg2, arg3, arg4);

            try {
               // getResultStream(true) marks a normal return. The boolean is then written as a
               // primitive, so the caller must read it with readBoolean.
               call.getResultStream(true).writeBoolean(result);
               // The break sits inside the try, so a failed write skips it and the
               // MarshalException ends the call instead.
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 1: {
            String arg0;
            String arg1;
            String arg2;
            String arg3;
            String arg4;
            int arg5;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               arg1 = (String)in.readObject();
               arg2 = (String)in.readObject();
               arg3 = (String)in.readObject();
               arg4 = (String)in.readObject();
               // The sixth argument is a primitive int read with readInt, not an Integer object,
               // matching how the caller wrote it after the five strings.
               arg5 = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.backup(arg0, arg1, arg2, arg3, arg4, arg5);

            try {
               call.getResultStream(true).writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 2: {
            String arg0;
            String arg1;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               arg1 = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.deleteBackupFile(arg0, arg1);

            try {
               call.getResultStream(true).writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 3: {
            String arg0;
            try {
               // The single string argument is read straight off the stream without keeping a
               // local reference to it.
               arg0 = (String)call.getInputStream().readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            String[] files = server.getFiles(arg0);

            try {
               // The String array is written as one object, and its elements travel inside that
               // serialized array.
               call.getResultStream(true).writeObject(files);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 4: {
            String arg0;
            int arg1;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               // ping takes a string followed by a primitive int, read with readInt.
               arg1 = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            String reply = server.ping(arg0, arg1);

            try {
               // The string reply is written with writeObject, unlike the boolean results, which
               // are written as primitives.
               call.getResultStream(true).writeObject(reply);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 5: {
            String arg0;
            String arg1;
            String arg2;
            String arg3;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               arg1 = (String)in.readObject();
               arg2 = (String)in.readObject();
               arg3 = (String)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.restore(arg0, arg1, arg2, arg3);

            try {
               call.getResultStream(true).writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 6: {
            String arg0;
            String arg1;
            String arg2;
            String arg3;
            int arg4;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               arg1 = (String)in.readObject();
               arg2 = (String)in.readObject();
               arg3 = (String)in.readObject();
               // The fifth restore argument is a primitive int, the only difference from the
               // four-string overload in case 5.
               arg4 = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.restore(arg0, arg1, arg2, arg3, arg4);

            try {
               call.getResultStream(true).writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 7: {
            String arg0;
            try {
               arg0 = (String)call.getInputStream().readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.snmpping(arg0);

            try {
               call.getResultStream(true).writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 8: {
            String arg0;
            String arg1;
            int arg2;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               arg1 = (String)in.readObject();
               // tftp reads two strings and then a primitive int, in that order.
               arg2 = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.tftp(arg0, arg1, arg2);

            try {
               call.getResultStream(true).writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         // Reached only for a non-negative opnum above 8 that passed the interface hash check; the
         // hash table above yields only 0 to 8.
         default:
            throw new UnmarshalException("invalid method number");
      }
   }

   /**
    * Returns a clone, so a caller that edits the returned array cannot change the table that
    * dispatch and later callers depend on.
    */
   @Override
   public Operation[] getOperations() {
      try {
         return operations.clone();
      } catch (Throwable thrown) {
         // rethrowUnchecked rethrows the caught throwable as it is. The throw keyword here only
         // lets the method end without a return statement.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * The cast to T is unchecked and erased, so any Throwable, checked or not, escapes without
    * being declared. The RuntimeException return type is never actually produced.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
