/*
 * Dispatches incoming remote calls for AskeyCommonEventObserver. It accepts one operation, reads a
 * serialized Event, passes it to update on the observer and returns an empty normal result.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.eventdb.Event;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class AskeyCommonEventObserver_Skel
  implements Skeleton
{
  private static final Operation[] operations = {
    new Operation("void update(com.adventnet.nms.eventdb.Event)") };

  private static final long interfaceHash = 6357026187778083220L;

  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // A negative opnum names the method by hash, and only one hash is accepted; a non-negative
    // opnum is valid only with the matching interface hash.
    if (opnum < 0)
    {
      if (hash == -5672171538891138496L)
        opnum = 0;
      else
       throw new UnmarshalException("invalid method hash");
    }
    else
    {
      if (hash != 6357026187778083220L)
        throw new SkeletonMismatchException("interface hash mismatch");
       }
    
    AskeyCommonEventObserver observer = (AskeyCommonEventObserver)remote;
    switch (opnum)
    {
    case 0:
      Event event;
      try
      {
        ObjectInput in = call.getInputStream();
        event = (Event)in.readObject();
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
        // The argument stream is released before update runs and before the result stream is
        // requested.
        call.releaseInputStream();
      }
      observer.update(event);
      try
      {
        // true marks a normal return with no value written, since update is void.
        call.getResultStream(true);
        return;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    }
    // Reached for any opnum other than 0.
    throw new UnmarshalException("invalid method number");
  }

  public Operation[] getOperations()
  {
    // Cloned so callers cannot change the shared static array.
    return (Operation[])operations.clone();
  }

}
