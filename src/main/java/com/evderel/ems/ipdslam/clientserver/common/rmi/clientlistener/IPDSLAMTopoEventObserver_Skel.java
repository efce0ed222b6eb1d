/*
 * Dispatches incoming remote calls for the topology observer, which exposes one operation, update.
 * dispatch resolves it by operation number or by hash, reads the TopoNotificationEvent argument,
 * calls update on the target and sends an empty normal reply.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.topodb.TopoNotificationEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class IPDSLAMTopoEventObserver_Skel
  implements Skeleton
{
  /**
   * Only index 0 exists, so any other operation number falls through to the default branch and is
   * rejected.
   */
  private static final Operation[] operations = { new Operation("void update(com.adventnet.nms.topodb.TopoNotificationEvent)") };

  private static final long interfaceHash = 3691913889662238183L;

  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    int methodIndex;
    if (opnum < 0)
    {
      // a negative operation number means the method is identified by its hash
      if (hash == -609419594532153303L)
        methodIndex = 0;
      else
        throw new UnmarshalException("invalid method hash");
    }
    else
    {
      // This interface hash differs from the chassis observer's, so indexed calls meant for that
      // two-method interface are refused here.
      if (hash != 3691913889662238183L)
        throw new SkeletonMismatchException("interface hash mismatch");
      methodIndex = opnum;
    }

    IPDSLAMTopoEventObserver observer = (IPDSLAMTopoEventObserver)remote;

    switch (methodIndex)
    {
    case 0:
      TopoNotificationEvent event = null;
      try
      {
        ObjectInput in = call.getInputStream();
        event = (TopoNotificationEvent)in.readObject();
      }
      catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        // Released before update runs, so the stream is not held while the event is passed on to
        // the listeners.
        call.releaseInputStream();
      }
      observer.update(event);
      try
      {
        // Passing true marks a normal return; update has no value to send back.
        call.getResultStream(true);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default:
      throw new UnmarshalException("invalid method number");
    }
  }

  public Operation[] getOperations()
  {
    return (Operation[])operations.clone();
  }
}
