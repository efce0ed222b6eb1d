/*
 * Client-side proxy that forwards the AlertListener calls listenAlert and update to a remote
 * object over RMI. The static initializer runs once at class load. It checks whether RemoteRef has
 * the four-argument reflective invoke and, if so, resolves both interface Method objects and sets
 * useNewInvoke. Each call then takes one of two paths: the reflective invoke with a per-method
 * hash, or the older newCall path, which selects the operation by index, writes the single
 * argument, invokes and marks the call done. Checked exceptions the interface does not declare are
 * wrapped in UnexpectedException.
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

public final class TestAlertListener_Stub extends RemoteStub implements AlertListener, Remote
{
  /**
   * Array order matters because newCall selects by index, 0 for listenAlert and 1 for update.
   * Reordering this array would route calls to the wrong remote method.
   */
  private static final Operation operations[] = { new Operation("void listenAlert(com.adventnet.nms.alertdb.AlertActionInformer)"), new Operation("void update(com.adventnet.nms.util.XMLNode)") };
  private static final long interfaceHash = 5322313758311229400L;
  private static final long serialVersionUID = 2L;
  /**
   * Set to true by the static initializer only after RemoteRef.invoke(Remote, Method, Object[],
   * long) is found. It is reset to false if any later lookup throws NoSuchMethodException, and
   * while it is false the Method fields are not used.
   */
  private static boolean useNewInvoke;
  private static Method $method_listenAlert_0;
  private static Method $method_update_1;
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class alertListenerClass;
  static Class alertActionInformerClass;
  static Class xmlNodeClass;
  
  public TestAlertListener_Stub()
  {
  }
  
  public TestAlertListener_Stub(RemoteRef ref)
  {
    super(ref);
  }
  
  /**
   * Turns a missing class into NoClassDefFoundError, which is an Error. The static initializer's
   * NoSuchMethodException handler does not catch it, so the stub class fails to initialize.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  public void listenAlert( AlertActionInformer informer)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // The long argument is the per-method hash that lets the remote side pick listenAlert. The
        // method is void, so the returned value is ignored.
        this.ref.invoke(this, $method_listenAlert_0,
                        new Object[] { informer }, 2792744275879250272L);
      } else {
        // Legacy path: operation 0 in operations, together with the interface hash, which is the
        // same value held in interfaceHash.
        RemoteCall call = this.ref.newCall(this, operations, 0, 5322313758311229400L);
        try
        {
          ObjectOutput out = call.getOutputStream();
          out.writeObject(informer);
        }
        catch (IOException e)
        {
          // Only serializing the argument is wrapped as MarshalException; failures from invoke go
          // to the outer handlers.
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
      // Any other checked exception, which listenAlert does not declare, is wrapped here. The two
      // earlier catches keep runtime and remote failures from reaching this point.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public void update( XMLNode node)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        this.ref.invoke(this, $method_update_1, new Object[] { node }, -4944996154046040567L);
      } else {
        // Index 1 selects update in operations.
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
  
  // Use reflective invocation when RemoteRef offers invoke(Remote, Method, Object[], long)
  static
  {
    try
    {
      Class[] parameterTypes;
      if (remoteRefClass == null) {
        remoteRefClass = loadClass("java.rmi.server.RemoteRef");
      }
      if (remoteClass == null) {
        remoteClass = loadClass("java.rmi.Remote");
      }
      if (methodClass == null) {
        methodClass = loadClass("java.lang.reflect.Method");
      }
      if (objectArrayClass == null) {
        objectArrayClass = loadClass("[Ljava.lang.Object;");
      }
      parameterTypes = new Class[] { remoteClass, methodClass, objectArrayClass, Long.TYPE };

      // Only probes for the method. A NoSuchMethodException here skips every later lookup and
      // leaves useNewInvoke false.
      remoteRefClass.getMethod("invoke", parameterTypes);
      useNewInvoke = true;
      if (alertListenerClass == null) {
        alertListenerClass = loadClass("com.adventnet.nms.alertdb.AlertListener");
      }
      if (alertActionInformerClass == null) {
        alertActionInformerClass = loadClass("com.adventnet.nms.alertdb.AlertActionInformer");
      }
      parameterTypes = new Class[] { alertActionInformerClass };

      $method_listenAlert_0 = alertListenerClass.getMethod("listenAlert", parameterTypes);
      
      if (alertListenerClass == null) {
        alertListenerClass = loadClass("com.adventnet.nms.alertdb.AlertListener");
      }
      if (xmlNodeClass == null) {
        xmlNodeClass = loadClass("com.adventnet.nms.util.XMLNode");
      }
      parameterTypes = new Class[] { xmlNodeClass };

      $method_update_1 = alertListenerClass.getMethod("update", parameterTypes);
    }
    catch (NoSuchMethodException e)
    {
      useNewInvoke = false;
    }
  }
}
