/*
 * Acts as the client-side proxy for a remote AlertListener: each call serializes its one argument
 * and sends it through the RemoteRef to the exported listener. It picks once, at class load,
 * between the reflective RemoteRef.invoke with a per-method hash and the older newCall, invoke and
 * done sequence keyed by operation index and interface hash. Both paths must match
 * AskeyAlertListener_Skel.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.alertdb.AlertListener;
import com.adventnet.nms.util.XMLNode;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class AskeyAlertListener_Stub extends RemoteStub implements AlertListener, Remote
{
  private static final Operation[] operations = {  new Operation("void listenAlert(com.adventnet.nms.alertdb.AlertActionInformer)"),     new Operation("void update(com.adventnet.nms.util.XMLNode)") };

  private static final long interfaceHash = 5322313758311229400L;
  private static final long serialVersionUID = 2L;
  /**
   * True only if the four-argument RemoteRef.invoke exists and both AlertListener methods were
   * found; a NoSuchMethodException from any of those lookups resets it to false.
   */
  private static boolean useNewInvoke;
  private static Method $method_listenAlert_0;
  private static Method $method_update_1;

  static
  {
    // Use the reflective RemoteRef.invoke when the runtime offers it
    try
    {
      RemoteRef.class.getMethod("invoke", new Class[] { Remote.class, Method.class, Object[].class, Long.TYPE });
      useNewInvoke = true;
      $method_listenAlert_0 = AlertListener.class.getMethod("listenAlert", new Class[] { AlertActionInformer.class });
      $method_update_1 = AlertListener.class.getMethod("update", new Class[] { XMLNode.class });
    }
    catch (NoSuchMethodException e)
    {
      useNewInvoke = false;
    }
  }

  public AskeyAlertListener_Stub()
  {
  }

  /**
   * Wraps the reference that locates the exported remote listener; every call goes through it.
   */
  public AskeyAlertListener_Stub(RemoteRef ref)
  {
    super(ref);
  }

  public void listenAlert(AlertActionInformer informer)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke)
      {
        // This method hash must equal the one the skeleton maps to opnum 0.
        this.ref.invoke(this, $method_listenAlert_0, new Object[] { informer }, 2792744275879250272L);
      }
      else
      {
        // Older path: index 0 selects listenAlert in the operations array shared with the
        // skeleton.
        RemoteCall call = this.ref.newCall(this, operations, 0, 5322313758311229400L);
        try
        {
          ObjectOutput out = call.getOutputStream();
          out.writeObject(informer);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
        // done lets the reference release the call's resources; it is skipped if invoke throws.
        this.ref.invoke(call);
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void update(XMLNode node)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke)
      {
        // This hash must match the skeleton's mapping to opnum 1, and the older path below uses
        // index 1.
        this.ref.invoke(this, $method_update_1, new Object[] { node }, -4944996154046040567L);
      }
      else
      {
        RemoteCall call = this.ref.newCall(this, operations, 1, 5322313758311229400L);
        try
        {
          ObjectOutput out = call.getOutputStream();
          out.writeObject(node);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
        this.ref.invoke(call);
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

}
