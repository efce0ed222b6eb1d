/*
 * Serves remote calls on an AlarmDefinitionAPIImpl. dispatch resolves the operation to an index
 * from 0 to 9 and unmarshals that method's arguments, which are AlarmDefinition objects, strings,
 * ints or Integers. It then invokes the matching method and marshals any return value. The index
 * comes either straight from the caller, checked against the interface hash, or from a per-method
 * hash. The four void methods still open the result stream so the caller learns that the call
 * completed. The operations array holds the signatures in index order, and getOperations returns a
 * copy.
 */
package com.evderel.ems.ipdslam.server.rmi;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Map;

public final class AlarmDefinitionAPIImpl_Skel implements Skeleton {
   /**
    * Index in this array equals the case number in dispatch. Entries 3 and 4 are the two
    * getAlarmDefinition overloads, told apart only by int versus Integer parameters.
    */
   private static final Operation[] operations = new Operation[]{
      new Operation("void addAlarmDefinition(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition)"),
      new Operation("void deleteAlarmDefinition(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition)"),
      new Operation("void deleteAlarmDefinitionList(java.lang.String)"),
      new Operation("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition getAlarmDefinition(java.lang.String, int, int)"),
      new Operation("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition getAlarmDefinition(java.lang.String, java.lang.Integer, java.lang.Integer)"),
      new Operation("java.util.Map getAlarmDefinitionList()"),
      new Operation("java.util.Map getAlarmDefinitionList(java.lang.String)"),
      new Operation("java.util.Map getAlarmDefinitionList(java.lang.String, int)"),
      new Operation("boolean isEmpty(java.lang.String)"),
      new Operation("void modifyAlarmDefinition(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition)")
   };
   /**
    * Hash of the whole remote interface. dispatch compares calls with a non-negative operation
    * number against this same value, written there as a literal.
    */
   private static final long interfaceHash = 1014673743938846732L;

   /**
    * Resolves opnum, unmarshals the arguments, invokes the server method and marshals the result.
    * Stream read failures become UnmarshalException and write failures become MarshalException.
    * Exceptions from the server method pass out of dispatch uncaught.
    */
   @Override
   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      // a negative operation number means the method is identified by its hash
      if (opnum < 0) {
         // Maps each known method hash to its index in operations. For example, hash
         // -7551713282134491426 resolves to 2, deleteAlarmDefinitionList(String).
         if (hash == 4244506888882335619L) {
            opnum = 0;
         } else if (hash == 4786316994307199947L) {
            opnum = 1;
         } else if (hash == -7551713282134491426L) {
            opnum = 2;
         } else if (hash == 1956105429261168530L) {
            opnum = 3;
         } else if (hash == -4020027936293172507L) {
            opnum = 4;
         } else if (hash == -2389603963146307628L) {
            opnum = 5;
         } else if (hash == 1806374345340131130L) {
            opnum = 6;
         } else if (hash == 1555431745354441163L) {
            opnum = 7;
         } else if (hash == -6435182784555278806L) {
            opnum = 8;
         } else {
            // Final table entry: an unmatched hash is rejected here, before any argument is read.
            if (hash != -8074107911923257680L) {
               throw new UnmarshalException("invalid method hash");
            }

            opnum = 9;
         }
      } else if (hash != 1014673743938846732L) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      // remote must be an AlarmDefinitionAPIImpl; any other Remote fails the cast with
      // ClassCastException.
      AlarmDefinitionAPIImpl server = (AlarmDefinitionAPIImpl)remote;

      switch (opnum) {
         case 0: {
            AlarmDefinition definition;
            try {
               // The argument arrives as a serialized AlarmDefinition. Only IOException and
               // ClassNotFoundException are caught, so if the stream holds some other type, the
               // cast fails with ClassCastException rather than UnmarshalException.
               definition = (AlarmDefinition)call.getInputStream().readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               // Released in finally so the argument stream is freed whether or not the read
               // succeeds, and before the server method runs.
               call.releaseInputStream();
            }

            server.addAlarmDefinition(definition);

            try {
               // Nothing is written after the header. Opening the result stream with true is
               // itself what tells the caller that the void method returned normally.
               call.getResultStream(true);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            // Unlike the other file's cases, break follows the try, so it runs only when the
            // result stream opened without error.
            break;
         }
         case 1: {
            AlarmDefinition definition;
            try {
               definition = (AlarmDefinition)call.getInputStream().readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            server.deleteAlarmDefinition(definition);

            try {
               call.getResultStream(true);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 2: {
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

            server.deleteAlarmDefinitionList(arg0);

            try {
               call.getResultStream(true);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 3: {
            String arg0;
            int arg1;
            int arg2;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               // Both ints are read as primitives. The Integer overload in case 4 reads objects
               // instead, which keeps the two overloads distinct on the stream and lets case 4's
               // values be null.
               arg1 = in.readInt();
               arg2 = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            AlarmDefinition definition = server.getAlarmDefinition(arg0, arg1, arg2);

            try {
               call.getResultStream(true).writeObject(definition);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 4: {
            String arg0;
            Integer arg1;
            Integer arg2;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               // Integer arguments are read with readObject and cast, so they must have been
               // written as objects, not with writeInt.
               arg1 = (Integer)in.readObject();
               arg2 = (Integer)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            AlarmDefinition definition = server.getAlarmDefinition(arg0, arg1, arg2);

            try {
               call.getResultStream(true).writeObject(definition);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 5: {
            // getAlarmDefinitionList() takes no arguments, so the input stream is released without
            // being read.
            call.releaseInputStream();
            Map definitions = server.getAlarmDefinitionList();

            try {
               // The map is written as a single object, so its keys and values must be
               // serializable. Otherwise the write throws an IOException, which is reported as
               // MarshalException.
               call.getResultStream(true).writeObject(definitions);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 6: {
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

            Map definitions = server.getAlarmDefinitionList(arg0);

            try {
               call.getResultStream(true).writeObject(definitions);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 7: {
            String arg0;
            int arg1;
            try {
               ObjectInput in = call.getInputStream();
               arg0 = (String)in.readObject();
               // The second argument of this overload is a primitive int following the string.
               arg1 = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            Map definitions = server.getAlarmDefinitionList(arg0, arg1);

            try {
               call.getResultStream(true).writeObject(definitions);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 8: {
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

            boolean empty = server.isEmpty(arg0);

            try {
               // The result is written as a primitive boolean, so the caller reads it with
               // readBoolean.
               call.getResultStream(true).writeBoolean(empty);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 9: {
            AlarmDefinition definition;
            try {
               definition = (AlarmDefinition)call.getInputStream().readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            // modifyAlarmDefinition is void, like add and delete, so only the result header
            // follows.
            server.modifyAlarmDefinition(definition);

            try {
               call.getResultStream(true);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         // Reached only for a non-negative opnum above 9 that passed the interface hash check.
         default:
            throw new UnmarshalException("invalid method number");
      }
   }

   /**
    * Returns a clone so that callers cannot alter the shared operations table.
    */
   @Override
   public Operation[] getOperations() {
      try {
         return operations.clone();
      } catch (Throwable thrown) {
         // The original throwable is rethrown unchanged. The throw keyword only lets the catch
         // block end without a return value.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * The unchecked cast to T is erased, so any Throwable escapes undeclared, and the
    * RuntimeException return is never produced.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
