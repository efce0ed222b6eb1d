/*
 * Dispatches incoming remote calls for the alert listener across two operations: listenAlert at
 * index 0 and update at index 1. dispatch resolves the index from the operation number or the
 * method hash, reads the one argument and calls the listener. Both methods are void, so it then
 * opens a normal-return reply with no value.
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

public final class TestAlertListener_Skel
  implements Skeleton
{
  /**
   * Array order defines the operation numbers a caller must send: 0 for listenAlert and 1 for
   * update.
   */
  private static final Operation[] operations = { new Operation("void listenAlert(com.adventnet.nms.alertdb.AlertActionInformer)"), new Operation("void update(com.adventnet.nms.util.XMLNode)") };

  private static final long interfaceHash = 5322313758311229400L;

  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    int methodIndex;
    if (opnum < 0)
    {
      // a negative operation number means the method is identified by its hash
      if (hash == 2792744275879250272L)
        methodIndex = 0;
      else if (hash == -4944996154046040567L)
        methodIndex = 1;
      else
        throw new UnmarshalException("invalid method hash");
    }
    else
    {
      // An explicit operation number is used only when the interface hash matches; otherwise
      // SkeletonMismatchException refuses the call instead of running the wrong method.
      if (hash != 5322313758311229400L)
        throw new SkeletonMismatchException("interface hash mismatch");
      methodIndex = opnum;
    }

    // A target of any other type throws ClassCastException here, before any argument is read.
    TestAlertListener listener = (TestAlertListener)remote;

    switch (methodIndex)
    {
    case 0:
      AlertActionInformer informer = null;
      try
      {
        ObjectInput in = call.getInputStream();
        informer = (AlertActionInformer)in.readObject();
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
        // Released in finally, so reading is finished before listenAlert does its work, even when
        // unmarshalling fails.
        call.releaseInputStream();
      }
      listener.listenAlert(informer);
      try
      {
        // Passing true marks a normal return; nothing is written because listenAlert is void.
        call.getResultStream(true);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1:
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
        call.releaseInputStream();
      }
      listener.update(node);
      try
      {
        // Same normal-return reply with no value as for listenAlert, since update is void too.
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
    // Returns a copy, so callers can't change the shared static array.
    return (Operation[])operations.clone();
  }
}
