/*
 * Receives remote calls for an observer object and turns each into a local call. dispatch picks
 * one of two operations, by operation number or by method hash, and reads the single argument from
 * the call's input stream. It then calls deleteObject or update on the target and writes the
 * reply. Unmarshalling failures become UnmarshalException, and reply-writing failures become
 * MarshalException.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.XMLNode;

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

public final class IPDSLAMChassisTopoEventObserver_Skel
  implements Skeleton
{
  /**
   * The array order fixes the operation numbers: index 0 is deleteObject and index 1 is update,
   * the same order the stub sends through newCall.
   */
  private static final Operation[] operations = { new Operation("boolean deleteObject(com.adventnet.nms.util.XMLNode)"), new Operation("void update(com.adventnet.nms.topodb.TopoNotificationEvent)") };

  private static final long interfaceHash = 4596959749375166046L;

  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    int methodIndex;
    if (opnum < 0)
    {
      // a negative operation number means the method is identified by its hash
      if (hash == -660577118082282305L)
        methodIndex = 0;
      else if (hash == -609419594532153303L)
        methodIndex = 1;
      else
        throw new UnmarshalException("invalid method hash");
    }
    else
    {
      // When an explicit operation number is sent, the caller's interface hash must equal this
      // class's interfaceHash value. A caller built against a different method set is refused here
      // instead of being routed to the wrong method.
      if (hash != 4596959749375166046L)
        throw new SkeletonMismatchException("interface hash mismatch");
      methodIndex = opnum;
    }

    IPDSLAMChassisTopoEventObserver observer = (IPDSLAMChassisTopoEventObserver)remote;

    switch (methodIndex)
    {
    case 0:
      XMLNode node = null;
      try
      {
        ObjectInput in = call.getInputStream();
        node = (XMLNode)in.readObject();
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
        // The stream is released in finally, so reading is finished before the target method runs,
        // even when unmarshalling fails.
        call.releaseInputStream();
      }
      boolean deleted = observer.deleteObject(node);
      try
      {
        // Passing true marks a normal return; the boolean from deleteObject is then written as the
        // only result.
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(deleted);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1:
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
        call.releaseInputStream();
      }
      observer.update(event);
      try
      {
        // A void method still opens a result stream, so the caller gets a normal-return reply with
        // no value.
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
    // A copy is returned, so callers can't change the shared static table.
    return (Operation[])operations.clone();
  }
}
