/*
 * Server-side dispatcher that receives an RMI call for update(Event) and runs it on a
 * TestEventObserver. dispatch validates the hash, reads the Event argument and releases the input
 * stream. It then calls update and opens an empty result stream to acknowledge the void return.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.eventdb.Event;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class TestEventObserver_Skel implements Skeleton
{
  private static final Operation[] operations = { new Operation("void update(com.adventnet.nms.eventdb.Event)") };
  private static final long interfaceHash = 6357026187778083220L;
  
  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // A negative opnum means the caller named the method by its hash, which must match update's.
    // Otherwise the caller sent an operation index, and the interface hash must match.
    if (opnum < 0)
    {
      if (hash != -5672171538891138496L) {
        throw new UnmarshalException("invalid method hash");
      }
      opnum = 0;
    }
    else
    {
      if (hash != 6357026187778083220L) {
        throw new SkeletonMismatchException("interface hash mismatch");
      }
    }
    // The cast requires the exported object to be a TestEventObserver; any other type fails with
    // ClassCastException.
    TestEventObserver observer = (TestEventObserver)remote;
    switch (opnum)
    {
    case 0: 
      Event event;
      try
      {
        event = (Event)call.getInputStream().readObject();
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
      observer.update(event);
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
    // Reached only for an opnum other than 0.
    throw new UnmarshalException("invalid method number");
  }
  
  public Operation[] getOperations()
  {
    return (Operation[])operations.clone();
  }
}
