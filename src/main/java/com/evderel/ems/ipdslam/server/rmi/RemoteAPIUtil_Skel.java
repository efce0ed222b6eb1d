/*
 * Receives remote calls aimed at a RemoteAPIUtil server object and turns each one into a local
 * method call. dispatch first settles which method is meant. When the operation number is
 * negative, it looks the method up by a per-method hash. Otherwise it uses the caller's operation
 * number after checking the interface hash. It then reads the arguments from the call's input
 * stream in parameter order, releases that stream, invokes the matching RemoteAPIUtil method and
 * writes any return value to the result stream. The static operations table lists the same methods
 * in the index order the switch uses, and getOperations hands out copies of it.
 */
package com.evderel.ems.ipdslam.server.rmi;

import java.io.File;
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
import java.util.Properties;

public final class RemoteAPIUtil_Skel implements Skeleton {

   /**
    * Entry i describes the method run as operation number i, so this table and the switch cases in
    * dispatch must stay in the same order: 0 is backup and 18 is writeFlash. Array return types
    * put the brackets after the parameter list, as in entry 5, which returns byte[]. The two
    * snmpping overloads sit at 16 and 17 and differ only by parameter list.
    */
   private static final Operation[] operations = new Operation[]{
         new Operation("boolean backup(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
         new Operation("void createDIR(java.lang.String)"),
         new Operation("void databaseBackup()"),
         new Operation("void deleteBackupFile(java.lang.String, java.lang.String)"),
         new Operation("boolean firmwareUpgrade(java.util.Properties, byte[])"),
         new Operation("byte getAMA1021SDSeltFile(java.lang.String, int)[]"),
         new Operation("byte getAMASeltFile(java.lang.String)[]"),
         new Operation("java.io.File getBgImageFiles()[]"),
         new Operation("java.lang.String getDatabaseBackupSetting()[]"),
         new Operation("java.lang.String getFiles(java.lang.String)[]"),
         new Operation("java.lang.String ping(java.util.Properties, int)"),
         new Operation("boolean reboot(java.lang.String)"),
         new Operation("boolean restore(java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
         new Operation("void saveBgImageFile(java.lang.String, byte[])"),
         new Operation("void setDatabaseBackupSetting(java.lang.String[])"),
         new Operation("boolean shdslFirmwareUpgrade(java.util.Properties, byte[])"),
         new Operation("boolean snmpping(java.lang.String)"),
         new Operation("boolean snmpping(java.lang.String, java.lang.String, int, int)"),
         new Operation("boolean writeFlash(java.lang.String)")
   };

   /**
    * The interface hash that callers must send when they name a method by number; dispatch
    * compares against the same literal value, so changing one without the other would make every
    * numbered call fail with SkeletonMismatchException.
    */
   private static final long interfaceHash = 3535041440697132013L;

   public Operation[] getOperations() {
      try {
         // Cloning gives each caller its own array, so it cannot replace or reorder entries in the
         // shared static table; the clone is shallow, so the Operation objects themselves are
         // shared.
         return (Operation[]) operations.clone();
      } catch (Throwable e) {
         // rethrow throws the caught throwable unchanged rather than wrapping it, so the caller
         // sees the original type.
         throw rethrow(e);
      }
   }

   /**
    * obj must be a RemoteAPIUtil, because the cast below fails with ClassCastException otherwise.
    * Exceptions thrown by the server methods are not caught here and leave dispatch as they are.
    */
   public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
         throws Exception {
      // A negative operation number means the method is identified by its hash
      if (opnum < 0) {
         // Each known method hash maps to one fixed index in the operations table. An unknown hash
         // throws before any argument is read, so the input stream is left untouched in that case.
         if (hash == 9129312534859683089L) {
            opnum = 0;
         } else if (hash == -6299795038393150327L) {
            opnum = 1;
         } else if (hash == -2439509246120139001L) {
            opnum = 2;
         } else if (hash == 4683992754093193381L) {
            opnum = 3;
         } else if (hash == 7515803471041942263L) {
            opnum = 4;
         } else if (hash == 2225967363094178633L) {
            opnum = 5;
         } else if (hash == 5417071525459183416L) {
            opnum = 6;
         } else if (hash == 196240859434356369L) {
            opnum = 7;
         } else if (hash == -1097560250031375841L) {
            opnum = 8;
         } else if (hash == -1356890367220971832L) {
            opnum = 9;
         } else if (hash == 1428193303729652495L) {
            opnum = 10;
         } else if (hash == -5896578721441766161L) {
            opnum = 11;
         } else if (hash == 3012021966829396055L) {
            opnum = 12;
         } else if (hash == 8837080948603937847L) {
            opnum = 13;
         } else if (hash == -4184170097583021423L) {
            opnum = 14;
         } else if (hash == -8228662175158186618L) {
            opnum = 15;
         } else if (hash == 5437660779285658080L) {
            opnum = 16;
         } else if (hash == 7733034041832524188L) {
            opnum = 17;
         } else if (hash == 8827039165346953934L) {
            opnum = 18;
         } else {
            throw new UnmarshalException("invalid method hash");
         }
      } else {
         // When opnum is zero or more, the hash parameter carries the interface hash instead of a
         // method hash; a mismatch means the caller was built against a different method list, so
         // its operation numbers cannot be trusted.
         if (hash != 3535041440697132013L) {
            throw new SkeletonMismatchException("interface hash mismatch");
         }
      }

      RemoteAPIUtil server = (RemoteAPIUtil) obj;
      // Every case follows the same order. First it reads the arguments exactly as the caller
      // wrote them, then releases the input stream in a finally block so it is released even when
      // reading fails. Next it calls the server and finally opens the result stream with true,
      // meaning a normal return, before writing the result.
      switch (opnum) {
         case 0: {
            String param1;
            String param2;
            String param3;
            String param4;
            String param5;
            boolean result;
            try {
               ObjectInput in = call.getInputStream();
               // Each cast checks the type read from the stream; a value of the wrong type raises
               // ClassCastException, which neither handler below catches, so it leaves dispatch as
               // is rather than as an UnmarshalException.
               param1 = (String) in.readObject();
               param2 = (String) in.readObject();
               param3 = (String) in.readObject();
               param4 = (String) in.readObject();
               param5 = (String) in.readObject();
            } catch (IOException e) {
               // IOException and ClassNotFoundException are both wrapped the same way, keeping the
               // original as the cause.
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            // The server is called only after the input stream is released; if it throws, the
            // result stream is never opened here.
            result = server.backup(param1, param2, param3, param4, param5);

            try {
               ObjectOutput out = call.getResultStream(true);
               // A primitive boolean result goes out with writeBoolean rather than writeObject, so
               // the caller must read it back as a primitive.
               out.writeBoolean(result);
               // The break sits inside the try and is reached only when writing succeeded; on
               // IOException the catch throws instead, so control never falls through into the
               // next case.
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 1: {
            String param;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            server.createDIR(param);

            try {
               // createDIR returns nothing, yet the result stream is still opened to signal a
               // normal return; nothing is written to it.
               call.getResultStream(true);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 2: {
            // databaseBackup takes no arguments, so the input stream is released at once without
            // reading.
            call.releaseInputStream();
            server.databaseBackup();

            try {
               call.getResultStream(true);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 3: {
            String param1;
            String param2;
            try {
               ObjectInput in = call.getInputStream();
               param1 = (String) in.readObject();
               param2 = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            server.deleteBackupFile(param1, param2);

            try {
               call.getResultStream(true);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 4: {
            Properties props;
            byte[] data;
            boolean result;
            try {
               ObjectInput in = call.getInputStream();
               props = (Properties) in.readObject();
               // The byte array arrives as a single serialized object, not as raw bytes, so it may
               // be null if the caller sent null.
               data = (byte[]) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            result = server.firmwareUpgrade(props, data);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 5: {
            String param;
            int number;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
               // The int is read as a primitive with readInt and must come after the string,
               // matching the order of the parameters in the signature.
               number = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            byte[] result = server.getAMA1021SDSeltFile(param, number);

            try {
               ObjectOutput out = call.getResultStream(true);
               // The byte array result is written as one object; a null result travels as a null
               // reference.
               out.writeObject(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 6: {
            String param;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            byte[] result = server.getAMASeltFile(param);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeObject(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 7: {
            call.releaseInputStream();
            // getBgImageFiles also takes no arguments, so the stream is released before the server
            // call.
            File[] result = server.getBgImageFiles();

            try {
               ObjectOutput out = call.getResultStream(true);
               // File is serializable and carries its path, so the caller receives File objects
               // that describe paths rather than the file contents.
               out.writeObject(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 8: {
            call.releaseInputStream();
            // The String array result is produced without any input and sent as a single object
            // below.
            String[] result = server.getDatabaseBackupSetting();

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeObject(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 9: {
            String param;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            String[] result = server.getFiles(param);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeObject(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 10: {
            Properties props;
            int number;
            try {
               ObjectInput in = call.getInputStream();
               // The Properties argument is read as an object first, then the int as a primitive,
               // in the parameter order of ping.
               props = (Properties) in.readObject();
               number = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            // ping returns a String, so unlike the boolean methods its result goes out with
            // writeObject and may be null.
            String result = server.ping(props, number);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeObject(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 11: {
            String param;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.reboot(param);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 12: {
            String param1;
            String param2;
            String param3;
            String param4;
            try {
               ObjectInput in = call.getInputStream();
               param1 = (String) in.readObject();
               param2 = (String) in.readObject();
               param3 = (String) in.readObject();
               param4 = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            // restore takes four strings, read in the same positional order as the caller supplied
            // them.
            boolean result = server.restore(param1, param2, param3, param4);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 13: {
            String param;
            byte[] data;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
               // The byte array follows the string in the stream, so swapping these reads would
               // throw ClassCastException on the first cast.
               data = (byte[]) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            server.saveBgImageFile(param, data);

            try {
               // saveBgImageFile returns nothing, so only the normal-return marker is sent.
               call.getResultStream(true);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 14: {
            String[] settings;
            try {
               ObjectInput in = call.getInputStream();
               // The whole settings array is read as one object, so its length comes from the
               // serialized data, not from a separate count.
               settings = (String[]) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            server.setDatabaseBackupSetting(settings);

            try {
               call.getResultStream(true);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 15: {
            Properties props;
            byte[] data;
            try {
               ObjectInput in = call.getInputStream();
               // Same argument layout as firmwareUpgrade in case 4, a Properties object then a
               // byte array, but routed to shdslFirmwareUpgrade.
               props = (Properties) in.readObject();
               data = (byte[]) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            boolean result = server.shdslFirmwareUpgrade(props, data);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 16: {
            String param;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            // This is the one-string overload of snmpping; the four-argument overload is index 17.
            boolean result = server.snmpping(param);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 17: {
            String param1;
            String param2;
            int number1;
            int number2;
            try {
               ObjectInput in = call.getInputStream();
               param1 = (String) in.readObject();
               param2 = (String) in.readObject();
               // The two ints are read as primitives after both strings, in the order they appear
               // in the signature.
               number1 = in.readInt();
               number2 = in.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            // Index 17 selects the four-argument snmpping overload, so a caller sending index 16
            // with these arguments would have its reads fail.
            boolean result = server.snmpping(param1, param2, number1, number2);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 18: {
            String param;
            try {
               ObjectInput in = call.getInputStream();
               param = (String) in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            // writeFlash receives a single string and its boolean result is sent back like the
            // other boolean methods.
            boolean result = server.writeFlash(param);

            try {
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         // Reached when a caller passes the interface-hash check but sends an operation number
         // outside 0 to 18, or when a new table entry lacks a case.
         default:
            throw new UnmarshalException("invalid method number");
      }

   }

   /**
    * The cast to the type variable T is unchecked and erased, so any throwable, checked or not, is
    * thrown without being declared. The method never returns normally. The RuntimeException return
    * type only lets callers write "throw rethrow(e)", so the compiler treats that statement as
    * ending the method.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
