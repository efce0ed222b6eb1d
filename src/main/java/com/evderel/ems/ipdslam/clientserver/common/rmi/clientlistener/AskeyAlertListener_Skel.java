/*
 * Dispatches incoming remote calls for AskeyAlertListener. It maps each call to one of two
 * operations, reads the single serialized argument, invokes the matching method on the listener
 * and sends back an empty normal return. Operation numbers and hashes must agree with
 * AskeyAlertListener_Stub, which sends 0 for listenAlert and 1 for update.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.util.XMLNode;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class AskeyAlertListener_Skel
  implements Skeleton
{
  /**
   * Array order defines the operation numbers: 0 is listenAlert, 1 is update.
   */
  private static final Operation[] operations = {
    new Operation("void listenAlert(com.adventnet.nms.alertdb.AlertActionInformer)"), 
    new Operation("void update(com.adventnet.nms.util.XMLNode)") };

  private static final long interfaceHash = 5322313758311229400L;

  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // A negative opnum means the caller named the method by its method hash, which is mapped to an
    // index here; a non-negative index is accepted only with the matching interface hash.
    if (opnum < 0)
    {
      if (hash == 2792744275879250272L)
        opnum = 0;
      else if (hash == -4944996154046040567L)
        opnum = 1;
      else
        throw new UnmarshalException("invalid method hash");
    }
    else
    {
      if (hash != 5322313758311229400L)
        throw new SkeletonMismatchException("interface hash mismatch");
    }

    AskeyAlertListener listener = (AskeyAlertListener)remote;
    switch (opnum)
    {
    case 0:
      AlertActionInformer informer;
      try
      {
        ObjectInput in = call.getInputStream();
        informer = (AlertActionInformer)in.readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
         throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        // The argument stream is released before the listener runs and before the result stream is
        // requested.
        call.releaseInputStream();
      }
      listener.listenAlert(informer);
      try
      {
        // true marks a normal return; nothing is written because the method is void.
        call.getResultStream(true);
        return;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    case 1:
      XMLNode node;
      try
      {
        ObjectInput in = call.getInputStream();
        node = (XMLNode)in.readObject();
      }
      catch (IOException e)
      {
         throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      listener.update(node);
      try
      {
        call.getResultStream(true);
        return;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    }
    // Reached for any opnum other than 0 or 1.
    throw new UnmarshalException("invalid method number");
  }

  public Operation[] getOperations()
  {
    // Cloned so callers cannot alter the shared static array.
    return (Operation[])operations.clone();
  }

}
