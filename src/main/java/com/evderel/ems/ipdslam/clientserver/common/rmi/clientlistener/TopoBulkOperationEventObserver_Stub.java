/*
 * Client-side proxy that forwards deleteObject(XMLNode) to a remote TopoListener over RMI and
 * returns its boolean answer. At class load the static initializer looks for RemoteRef's
 * reflective invoke; if it is present, it resolves the deleteObject Method and sets useNewInvoke.
 * Calls then either use that reflective invoke and unbox the returned Boolean, or take the older
 * newCall path. That path writes the node, invokes, reads one boolean and releases the call in a
 * finally block. NmsException, which the method declares, passes through along with runtime and
 * remote exceptions; other checked exceptions are wrapped.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.topodb.TopoListener;
import com.adventnet.nms.util.NmsException;
import com.adventnet.nms.util.XMLNode;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class TopoBulkOperationEventObserver_Stub extends RemoteStub implements TopoListener, Remote
{
  /**
   * There is a single entry, so newCall uses index 0, the same index the skeleton dispatches.
   */
  private static final Operation[] operations = { new Operation("boolean deleteObject(com.adventnet.nms.util.XMLNode)") };
  private static final long interfaceHash = 894212126035704833L;
  private static final long serialVersionUID = 2L;
  private static boolean useNewInvoke;
  private static Method $method_deleteObject_0;
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class topoListenerClass;
  static Class xmlNodeClass;
  
  public TopoBulkOperationEventObserver_Stub() {}
  
  public TopoBulkOperationEventObserver_Stub(RemoteRef ref)
  {
    super(ref);
  }
  
  /**
   * Turns a missing class into NoClassDefFoundError, which escapes the static initializer's
   * handler and stops the class from initializing.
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
  
  public boolean deleteObject(XMLNode node)
    throws NmsException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // This hash matches the one TopoBulkOperationEventObserver_Skel accepts when opnum is
        // negative. The result arrives boxed as a Boolean.
        return ((Boolean)this.ref.invoke(this, $method_deleteObject_0, new Object[] { node }, -660577118082282305L)).booleanValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 0, 894212126035704833L);
      try
      {
        ObjectOutput out = call.getOutputStream();
        out.writeObject(node);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      // Server errors surface from invoke; only reading the reply is wrapped as
      // UnmarshalException.
      this.ref.invoke(call);
      try
      {
        java.io.ObjectInput in = call.getInputStream();
        return in.readBoolean();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        // done runs whether or not the boolean was read, so the call is released in both cases.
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
    catch (NmsException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Only checked exceptions other than RemoteException and NmsException reach this point.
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

      // Probe only: if RemoteRef lacks this method, NoSuchMethodException skips the Method lookup
      // and useNewInvoke stays false.
      remoteRefClass.getMethod("invoke", parameterTypes);
      useNewInvoke = true;
      if (topoListenerClass == null) {
        topoListenerClass = loadClass("com.adventnet.nms.topodb.TopoListener");
      }
      if (xmlNodeClass == null) {
        xmlNodeClass = loadClass("com.adventnet.nms.util.XMLNode");
      }
      parameterTypes = new Class[] { xmlNodeClass };

      $method_deleteObject_0 = topoListenerClass.getMethod("deleteObject", parameterTypes);
    }
    catch (NoSuchMethodException e)
    {
      useNewInvoke = false;
    }
  }
}
