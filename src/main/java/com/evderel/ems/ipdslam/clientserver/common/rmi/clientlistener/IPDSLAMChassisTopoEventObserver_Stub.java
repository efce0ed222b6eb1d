/*
 * Stands on the calling side for a remote observer: deleteObject and update each send their one
 * argument to the remote object, and deleteObject also reads back a boolean. The static
 * initializer picks one of two call paths when the class loads. If RemoteRef offers the reflective
 * invoke and both listener methods resolve, calls go through invoke with a Method and a per-method
 * hash. Otherwise they go through newCall with an operation index and the interface hash, which is
 * the form the matching skeleton's switch handles. The lazily filled Class fields cache the
 * lookups made through class$.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.topodb.TopoActionListener;
import com.adventnet.nms.topodb.TopoListener;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.NmsException;
import com.adventnet.nms.util.XMLNode;

import java.io.IOException;
import java.io.ObjectInput;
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

public final class IPDSLAMChassisTopoEventObserver_Stub extends RemoteStub
  implements TopoActionListener, TopoListener, Remote
{
  /**
   * Index positions are the operation numbers passed to newCall: 0 for deleteObject and 1 for
   * update, matching the skeleton's switch cases.
   */
  private static final Operation[] operations = { new Operation("boolean deleteObject(com.adventnet.nms.util.XMLNode)"), new Operation("void update(com.adventnet.nms.topodb.TopoNotificationEvent)") };

  private static final long interfaceHash = 4596959749375166046L;
  private static final long serialVersionUID = 2L;
  /**
   * Set only by the static initializer; it ends up true only when every reflective lookup there
   * succeeds.
   */
  private static boolean useNewInvoke;
  private static Method $method_deleteObject_0;
  private static Method $method_update_1;
  /**
   * Each of these fields caches a Class the first time the static initializer needs it; null means
   * it has not been loaded yet.
   */
  static Class class$java$rmi$server$RemoteRef;
  static Class class$java$rmi$Remote;
  static Class class$java$lang$reflect$Method;
  static Class array$Ljava$lang$Object;
  static Class class$com$adventnet$nms$topodb$TopoListener;
  static Class class$com$adventnet$nms$util$XMLNode;
  static Class class$com$adventnet$nms$topodb$TopoActionListener;
  static Class class$com$adventnet$nms$topodb$TopoNotificationEvent;

  public IPDSLAMChassisTopoEventObserver_Stub()
  {
  }

  public IPDSLAMChassisTopoEventObserver_Stub(RemoteRef ref)
  {
    super(ref);
  }

  /**
   * A missing class becomes NoClassDefFoundError. That error is not caught as
   * NoSuchMethodException, so it aborts class initialization instead of falling back to the
   * newCall path.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public boolean deleteObject(XMLNode node)
    throws NmsException, RemoteException
  {
    // Runtime, remote and NmsException failures pass through unchanged; any other checked
    // exception is wrapped in UnexpectedException because the method can't declare it.
    try
    {
      if (useNewInvoke) {
        // The hash names deleteObject without an operation number and is the value the skeleton
        // maps to index 0. The reply arrives boxed, so the Boolean is unwrapped.
        Object result = this.ref.invoke(this, $method_deleteObject_0, new Object[] { node }, -660577118082282305L);
        return ((Boolean)result).booleanValue(); }
      // Operation 0 plus the interface hash is the indexed route; the skeleton refuses it with
      // SkeletonMismatchException if its own interface hash differs.
      RemoteCall call = this.ref.newCall(this, operations, 0, 4596959749375166046L);
      try
      {
        ObjectOutput out = call.getOutputStream();
        out.writeObject(node);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      // Sends the call and waits for the reply; a remote failure surfaces here, before any result
      // is read.
      this.ref.invoke(call);

      try
      {
        ObjectInput in = call.getInputStream();
        return in.readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally {
        // done runs whether or not reading the boolean succeeds, so once invoke has returned the
        // call's resources are released.
        this.ref.done(call);
      } } catch (RuntimeException e) { throw e; } catch (RemoteException e) { throw e; } catch (NmsException e) { throw e; } catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
  }

  public void update(TopoNotificationEvent event)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // This hash is what a skeleton uses to find update when no operation number is sent.
        this.ref.invoke(this, $method_update_1, new Object[] { event }, -609419594532153303L);
      }
      else
      {
        // Operation 1 selects update in the skeleton; no result is read because the method is
        // void.
        RemoteCall call = this.ref.newCall(this, operations, 1, 4596959749375166046L);
        try
        {
          ObjectOutput out = call.getOutputStream();
          out.writeObject(event);
        } catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        this.ref.invoke(call);
        this.ref.done(call);
      } } catch (RuntimeException e) { throw e; } catch (RemoteException e) { throw e; } catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
  }

  static
  {
    try
    {
      // the 1.2 stub protocol is used only if RemoteRef offers invoke(Remote, Method, Object[], long)
      Class declaringClass = class$java$rmi$server$RemoteRef != null ? class$java$rmi$server$RemoteRef : (class$java$rmi$server$RemoteRef = class$("java.rmi.server.RemoteRef"));
      Class[] invokeParams = new Class[4];
      Class remoteClass = class$java$rmi$Remote != null ? class$java$rmi$Remote : (class$java$rmi$Remote = class$("java.rmi.Remote"));

      invokeParams[0] = remoteClass;
      Class methodClass = class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method : (class$java$lang$reflect$Method = class$("java.lang.reflect.Method"));

      invokeParams[1] = methodClass;
      Class objectArrayClass = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"));

      invokeParams[2] = objectArrayClass;

      invokeParams[3] = Long.TYPE;
      declaringClass.getMethod("invoke", invokeParams);
      // Set before the listener methods are looked up. If either getMethod below throws
      // NoSuchMethodException, the catch resets it to false, so the reflective path is used only
      // when all three lookups succeed.
      useNewInvoke = true;

      declaringClass = class$com$adventnet$nms$topodb$TopoListener != null ? class$com$adventnet$nms$topodb$TopoListener : (class$com$adventnet$nms$topodb$TopoListener = class$("com.adventnet.nms.topodb.TopoListener"));

      Class[] methodParams = new Class[1];
      Class xmlNodeClass = class$com$adventnet$nms$util$XMLNode != null ? class$com$adventnet$nms$util$XMLNode : (class$com$adventnet$nms$util$XMLNode = class$("com.adventnet.nms.util.XMLNode"));

      methodParams[0] = xmlNodeClass;
      // deleteObject is resolved on TopoListener and update on TopoActionListener, so the Method
      // objects passed to invoke belong to those interfaces.
      $method_deleteObject_0 = declaringClass.getMethod("deleteObject", methodParams);

      declaringClass = class$com$adventnet$nms$topodb$TopoActionListener != null ? class$com$adventnet$nms$topodb$TopoActionListener : (class$com$adventnet$nms$topodb$TopoActionListener = class$("com.adventnet.nms.topodb.TopoActionListener"));

      methodParams = new Class[1];
      Class eventClass = class$com$adventnet$nms$topodb$TopoNotificationEvent != null ? class$com$adventnet$nms$topodb$TopoNotificationEvent : (class$com$adventnet$nms$topodb$TopoNotificationEvent = class$("com.adventnet.nms.topodb.TopoNotificationEvent"));

      methodParams[0] = eventClass;
      $method_update_1 = declaringClass.getMethod("update", methodParams);
    }
    catch (NoSuchMethodException e)
    {
      useNewInvoke = false;
    }
  }
}
