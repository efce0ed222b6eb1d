/*
 * Server-side dispatcher for the single remote operation deleteObject(XMLNode) on a
 * TopoBulkOperationEventObserver. dispatch checks the method or interface hash, deserializes the
 * XMLNode and releases the input stream before running deleteObject. It then writes the boolean
 * result to the result stream. The hashes checked here equal the ones
 * TopoBulkOperationEventObserver_Stub sends.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.util.XMLNode;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class TopoBulkOperationEventObserver_Skel implements Skeleton
{
  private static final Operation[] operations = { new Operation("boolean deleteObject(com.adventnet.nms.util.XMLNode)") };
  private static final long interfaceHash = 894212126035704833L;
  
  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // An opnum below zero means hash-based dispatch; any other value is an operation index, and
    // its interface hash must match.
    if (opnum < 0)
    {
      if (hash != -660577118082282305L) {
        throw new UnmarshalException("invalid method hash");
      }
      opnum = 0;
    }
    else
    {
      if (hash != 894212126035704833L) {
        throw new SkeletonMismatchException("interface hash mismatch");
      }
    }
    TopoBulkOperationEventObserver observer = (TopoBulkOperationEventObserver)remote;
    switch (opnum)
    {
    case 0: 
      XMLNode node;
      boolean result;
      try
      {
        node = (XMLNode)call.getInputStream().readObject();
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
        // Runs on both success and failure, so the stream is released before deleteObject runs or
        // before the error is reported.
        call.releaseInputStream();
      }
      result = observer.deleteObject(node);
      try
      {
        // getResultStream(true) signals a normal return before the boolean is written.
        call.getResultStream(true).writeBoolean(result);
        return;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    }
    throw new UnmarshalException("invalid method number");
  }
  
  public Operation[] getOperations()
  {
    return (Operation[])operations.clone();
  }
}
