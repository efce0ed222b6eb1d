/*
 * Forwards each AlarmDefinitionAPI method over Java RMI to a remote object, through the RemoteRef
 * that RemoteStub holds as ref. A static initializer picks one of two call paths once, when the
 * class loads. One path is the reflective RemoteRef.invoke, given a Method and a per-method hash.
 * The other is the older operation-based path: it opens a RemoteCall by index into the operations
 * table, writes the arguments to its output stream, invokes, reads any return value and then calls
 * done. In both paths, RuntimeException and RemoteException reach the caller unchanged and any
 * other checked exception is wrapped in UnexpectedException.
 */
package com.evderel.ems.ipdslam.server.rmi;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;

/**
 * Extends RemoteStub, which supplies the inherited ref field that every remote method below sends
 * its calls through.
 */
public final class AlarmDefinitionAPIImpl_Stub
    extends RemoteStub
    implements AlarmDefinitionAPI, Remote
{
    /**
     * An entry's position in this array is the operation number passed to newCall on the legacy
     * path. For example, getAlarmDefinition(String, int, int) is entry 3 and its method passes 3.
     * Inserting or reordering entries shifts every later number, so this order must match the
     * order the server side expects.
     */
    private static final Operation[] operations = {
	new Operation("void addAlarmDefinition(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition)"),
	new Operation("void deleteAlarmDefinition(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition)"),
	new Operation("void deleteAlarmDefinitionList(java.lang.String)"),
	new Operation("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition getAlarmDefinition(java.lang.String, int, int)"),
	new Operation("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition getAlarmDefinition(java.lang.String, java.lang.Integer, java.lang.Integer)"),
	new Operation("java.util.Map getAlarmDefinitionList()"),
	new Operation("java.util.Map getAlarmDefinitionList(java.lang.String)"),
	new Operation("java.util.Map getAlarmDefinitionList(java.lang.String, int)"),
	new Operation("boolean isEmpty(java.lang.String)"),
	new Operation("void modifyAlarmDefinition(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition)")
    };
    
    /**
     * Sent with every legacy newCall so the server side can check that the caller was built
     * against the same interface; the reflective path does not use it.
     */
    private static final long interfaceHash = 1014673743938846732L;
    
    /**
     * Fixes the serialized form of stub instances, which are serialized when a remote reference is
     * passed between JVMs.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set only by the static initializer and read by every remote method to choose its path. It
     * ends up true only when RemoteRef has the four-argument invoke and every interface Method
     * lookup succeeded.
     */
    private static boolean useNewInvoke;
    /**
     * The numeric suffix of each Method field matches the index used in operations. For example,
     * _3 and index 3 both denote the (String, int, int) overload. These fields are only
     * dereferenced when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_addAlarmDefinition_0;
    private static java.lang.reflect.Method $method_deleteAlarmDefinition_1;
    private static java.lang.reflect.Method $method_deleteAlarmDefinitionList_2;
    private static java.lang.reflect.Method $method_getAlarmDefinition_3;
    private static java.lang.reflect.Method $method_getAlarmDefinition_4;
    private static java.lang.reflect.Method $method_getAlarmDefinitionList_5;
    private static java.lang.reflect.Method $method_getAlarmDefinitionList_6;
    private static java.lang.reflect.Method $method_getAlarmDefinitionList_7;
    private static java.lang.reflect.Method $method_isEmpty_8;
    private static java.lang.reflect.Method $method_modifyAlarmDefinition_9;
    
    // Lazily loaded class literals used by the static initializer
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class alarmDefinitionAPIClass;
    static Class alarmDefinitionClass;
    static Class	stringClass;
    static Class	integerClass;
    
    // Use the reflective RemoteRef.invoke when available, otherwise fall back to the operation-based calls
    static {
	// Probes for RemoteRef.invoke(Remote, Method, Object[], long). If it is absent, getMethod
	// throws NoSuchMethodException and control jumps straight to the catch, skipping every Method
	// lookup below.
	try {
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod(
		"invoke",
		new java.lang.Class[] {
		    remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")),
		    methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")),
		    objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")),
		    java.lang.Long.TYPE
		});

	    // Set before the interface lookups. If any later lookup throws NoSuchMethodException, the
	    // catch resets it to false, so a true value also means all ten Method fields were
	    // assigned.
	    useNewInvoke = true;
	    // Each lookup repeats the cached-or-load expression; only the first evaluation calls
	    // loadClass, and later ones reuse alarmDefinitionAPIClass.
	    $method_addAlarmDefinition_0 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("addAlarmDefinition",
                         new java.lang.Class[] {alarmDefinitionClass != null ? alarmDefinitionClass : (alarmDefinitionClass = loadClass("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition"))});
	    $method_deleteAlarmDefinition_1 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("deleteAlarmDefinition",
                         new java.lang.Class[] {alarmDefinitionClass != null ? alarmDefinitionClass : (alarmDefinitionClass = loadClass("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition"))});
	    $method_deleteAlarmDefinitionList_2 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("deleteAlarmDefinitionList",
                         new java.lang.Class[] {stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
	    // Integer.TYPE is the primitive int class, so this matches the (String, int, int)
	    // overload. The next lookup uses java.lang.Integer and so finds the boxed overload.
	    $method_getAlarmDefinition_3 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("getAlarmDefinition",
                         new java.lang.Class[] {stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
	    $method_getAlarmDefinition_4 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("getAlarmDefinition",
                         new java.lang.Class[] {stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")), integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))});
	    // An empty parameter array selects the no-argument getAlarmDefinitionList overload.
	    $method_getAlarmDefinitionList_5 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("getAlarmDefinitionList",
                         new java.lang.Class[] {});
	    $method_getAlarmDefinitionList_6 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("getAlarmDefinitionList",
                         new java.lang.Class[] {stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
	    $method_getAlarmDefinitionList_7 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("getAlarmDefinitionList",
                         new java.lang.Class[] {stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
	    $method_isEmpty_8 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("isEmpty",
                         new java.lang.Class[] {stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
	    $method_modifyAlarmDefinition_9 = (alarmDefinitionAPIClass != null ? alarmDefinitionAPIClass : (alarmDefinitionAPIClass = loadClass("com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI")))
                   .getMethod("modifyAlarmDefinition",
                         new java.lang.Class[] {alarmDefinitionClass != null ? alarmDefinitionClass : (alarmDefinitionClass = loadClass("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition"))});
	} catch (NoSuchMethodException e) {
	    // Only NoSuchMethodException is handled here. A class that loadClass cannot find raises
	    // NoClassDefFoundError, which escapes the initializer and leaves this class uninitialized.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves ref to be supplied later, as when RMI restores a serialized stub; ref must be set
     * before any remote method is called.
     */
    public AlarmDefinitionAPIImpl_Stub() {
	super();
    }
    
    /**
     * Binds the stub to the given reference, which every remote method then uses.
     */
    public AlarmDefinitionAPIImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Sends one AlarmDefinition and returns once the server finishes; nothing is read back because
     * the method is void.
     */
    public void addAlarmDefinition(AlarmDefinition definition)
	throws RemoteException
    {
	// Both paths share this outer exception policy. The method declares only RemoteException, so
	// RuntimeException and RemoteException are caught first and rethrown, while any other checked
	// exception is wrapped in UnexpectedException.
	try {
	
	if (useNewInvoke) {
	// The long is the method hash that the reflective invoke takes alongside the Method; it must
	// match the value the server uses for addAlarmDefinition.
	ref.invoke(this, $method_addAlarmDefinition_0, new java.lang.Object[]{ definition}, 4244506888882335619L); 
	} else {	
	    // Index 0 selects the addAlarmDefinition entry in operations.
	    RemoteCall call = ref.newCall(this, operations, 0,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(definition);
	    } catch (IOException e) {
		// MarshalException is a RemoteException, so the outer handler rethrows it unchanged
		// instead of wrapping it.
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // done releases the call after invoke returns; with no return value, there is nothing to
	    // read first.
	    ref.done(call);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
	/**
	 * Used by the static initializer only. It converts ClassNotFoundException into
	 * NoClassDefFoundError, an Error that the initializer's handler does not catch.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
    /**
     * Same flow as addAlarmDefinition, but with index 1 in operations and this method's own hash.
     */
    public void deleteAlarmDefinition(AlarmDefinition definition)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	ref.invoke(this, $method_deleteAlarmDefinition_1, new java.lang.Object[]{ definition}, 4786316994307199947L); 
	} else {		
	    RemoteCall call = ref.newCall(this, operations, 1,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(definition);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Sends only the name string, using index 2 in operations.
     */
    public void deleteAlarmDefinitionList(String name)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	ref.invoke(this, $method_deleteAlarmDefinitionList_2, new java.lang.Object[]{ name}, -7551713282134491426L); 
	} else {			
	    RemoteCall call = ref.newCall(this, operations, 2,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(name);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Returns the AlarmDefinition the server produces for nodeName, cardNo and portNo.
     */
    public AlarmDefinition getAlarmDefinition(String nodeName, int cardNo,
					      int portNo)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	// This inner try applies the same policy as the outer one, so the reflective branch surfaces
	// exceptions the same way the legacy branch does.
	try { 
	    // The reflective invoke takes only objects, so cardNo and portNo are boxed into Integer
	    // instances here.
	    Object executable = ref.invoke(this, $method_getAlarmDefinition_3, new java.lang.Object[]{ nodeName, new java.lang.Integer(cardNo), new java.lang.Integer(portNo)}, 1956105429261168530L); 
	    // A null result passes the cast as null. A result of another type fails with
	    // ClassCastException, which reaches the caller as a RuntimeException.
	    return ((AlarmDefinition) executable); 
	} catch (RuntimeException e) { 
	    throw e; 
	} catch (RemoteException e) { 
	    throw e; 
	} catch (Exception e) { 
	    throw new UnexpectedException("undeclared checked exception", e); 
	}
	} else {	
	    RemoteCall call = ref.newCall(this, operations, 3,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		// The arguments are written in the order nodeName, cardNo, portNo, with the ints as raw
		// values; the server must read them in the same order and form.
		out.writeObject(nodeName);
		out.writeInt(cardNo);
		out.writeInt(portNo);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    Object executable;
	    try {
		ObjectInput in = call.getInputStream();
		// Reading happens inside the try whose finally calls done, so the call is released whether
		// unmarshalling succeeds or fails.
		executable = (Object) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		// Raised when the returned object's class cannot be loaded on this side.
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return ((AlarmDefinition) executable);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Unlike the int overload, cardNo and portNo are sent as objects through writeObject, so null
     * values can be passed; this uses index 4.
     */
    public AlarmDefinition getAlarmDefinition(String deviceName, Integer cardNo,
					      Integer portNo)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	try { 
	    Object executable = ref.invoke(this, $method_getAlarmDefinition_4, new java.lang.Object[]{ deviceName, cardNo, portNo}, -4020027936293172507L); 
	    return ((AlarmDefinition) executable); 
	} catch (RuntimeException e) { 
	    throw e; 
	} catch (RemoteException e) { 
	    throw e; 
	} catch (Exception e) { 
	    throw new UnexpectedException("undeclared checked exception", e); 
	}
	} else {	
	    RemoteCall call = ref.newCall(this, operations, 4,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(deviceName);
		out.writeObject(cardNo);
		out.writeObject(portNo);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    Object executable;
	    try {
		ObjectInput in = call.getInputStream();
		executable = (Object) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return ((AlarmDefinition) executable);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Map getAlarmDefinitionList()
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	try { 
	    // With no arguments, null is passed where the argument array would go.
	    Object executable = ref.invoke(this, $method_getAlarmDefinitionList_5, null, -2389603963146307628L); 
	    return ((Map) executable); 
	} catch (RuntimeException e) { 
	    throw e; 
	} catch (RemoteException e) { 
	    throw e; 
	} catch (Exception e) { 
	    throw new UnexpectedException("undeclared checked exception", e); 
	}
	} else {			
	    // Index 5. There is nothing to marshal, so invoke follows newCall without opening the
	    // output stream.
	    RemoteCall call = ref.newCall(this, operations, 5,
					  interfaceHash);
	    ref.invoke(call);
	    Object executable;
	    try {
		ObjectInput in = call.getInputStream();
		executable = (Object) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    // The cast to the raw Map is unchecked; the key and value types are whatever the server
	    // returned.
	    return ((Map) executable);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Sends nodeName alone and returns the server's Map, using index 6.
     */
    public Map getAlarmDefinitionList(String nodeName)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	try { 
	    Object executable = ref.invoke(this, $method_getAlarmDefinitionList_6, new java.lang.Object[]{ nodeName}, 1806374345340131130L); 
	    return ((Map) executable); 
	} catch (RuntimeException e) { 
	    throw e; 
	} catch (RemoteException e) { 
	    throw e; 
	} catch (Exception e) { 
	    throw new UnexpectedException("undeclared checked exception", e); 
	}
	} else {			
	    RemoteCall call = ref.newCall(this, operations, 6,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(nodeName);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    Object executable;
	    try {
		ObjectInput in = call.getInputStream();
		executable = (Object) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return ((Map) executable);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Uses index 7. The reflective path boxes cardNo, while the legacy path writes nodeName and
     * then cardNo as a raw int.
     */
    public Map getAlarmDefinitionList(String nodeName, int cardNo)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	try { 
	    Object executable = ref.invoke(this, $method_getAlarmDefinitionList_7, new java.lang.Object[]{ nodeName, new java.lang.Integer(cardNo)}, 1555431745354441163L); 
	    return ((Map) executable); 
	} catch (RuntimeException e) { 
	    throw e; 
	} catch (RemoteException e) { 
	    throw e; 
	} catch (Exception e) { 
	    throw new UnexpectedException("undeclared checked exception", e); 
	}
	} else {
	    RemoteCall call = ref.newCall(this, operations, 7,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(nodeName);
		out.writeInt(cardNo);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    Object executable;
	    try {
		ObjectInput in = call.getInputStream();
		executable = (Object) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return ((Map) executable);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Returns the server's boolean answer for nodeName, using index 8.
     */
    public boolean isEmpty(String nodeName)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	try { 
	    Object executable = ref.invoke(this, $method_isEmpty_8, new java.lang.Object[]{ nodeName}, -6435182784555278806L); 
	    // The reflective invoke returns the primitive result boxed as Boolean, which is unboxed
	    // here.
	    return ((Boolean) executable).booleanValue(); 
	} catch (RuntimeException e) { 
	    throw e; 
	} catch (RemoteException e) { 
	    throw e; 
	} catch (Exception e) { 
	    throw new UnexpectedException("undeclared checked exception", e); 
	}
	} else {			
	    RemoteCall call = ref.newCall(this, operations, 8,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(nodeName);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		ObjectInput in = call.getInputStream();
		// The legacy path reads a raw boolean rather than an object, so only IOException can arise
		// and there is no ClassNotFoundException handler.
		$result = in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same one-argument flow as addAlarmDefinition, with index 9, the last entry in operations.
     */
    public void modifyAlarmDefinition(AlarmDefinition definition)
	throws RemoteException
    {
	try {
	
	if (useNewInvoke) {
	ref.invoke(this, $method_modifyAlarmDefinition_9, new java.lang.Object[]{ definition}, -8074107911923257680L); 
	} else {						
	    RemoteCall call = ref.newCall(this, operations, 9,
					  interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(definition);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // As in the other void methods, done follows invoke directly because no return value is
	    // read.
	    ref.done(call);
     }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
