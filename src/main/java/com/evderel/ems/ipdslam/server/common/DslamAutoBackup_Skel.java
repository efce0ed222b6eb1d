/*
 * Serves incoming remote calls for an auto schedule store. dispatch resolves a method number or
 * method hash to one of five operations, reads that operation's single argument off the call, runs
 * it on the target object and answers the caller. The three void operations answer with an empty
 * normal-return stream, while getAutoSchedule and getAutoSchedules write their returned object.
 * Indices and hashes form the contract with the client stub, so the operations table, the hash
 * checks and the switch cases must stay in step.
 */
package com.evderel.ems.ipdslam.server.common;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Properties;
import java.util.Vector;

public final class DslamAutoBackup_Skel
    implements Skeleton
{
    /**
     * Position is the operation number: 0 add, 1 delete, 2 get one, 3 get many and 4 update,
     * matching the switch cases below.
     */
    private static final Operation[] operations = {
	new Operation("void addAutoSchedule(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule)"),
	new Operation("void deleteAutoSchedule(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule)"),
	new Operation("com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule getAutoSchedule(java.lang.String)"),
	new Operation("java.util.Vector getAutoSchedules(java.util.Properties)"),
	new Operation("void updateAutoSchedule(com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule)")
    };
    
    private static final long interfaceHash = -5651421255402649370L;
    
    /**
     * Returns a copy so the shared table can't be altered through it.
     */
    public Operation[] getOperations() {
	return (Operation[]) operations.clone();
    }
    
    public void dispatch(Remote remote, RemoteCall remoteCall, int methodIndex, long l)
	throws Exception
    {
	// A negative index means l holds a method hash. For example, the hash in the first test
	// selects 0, which is addAutoSchedule. A hash with no match is rejected before any argument is
	// read.
	if (methodIndex < 0) {
            if (l == 1432702020551716853L) {
		methodIndex = 0;
            } else if (l == -1142549739048536808L) {
		methodIndex = 1;
            } else if (l == 7166487656767973874L) {
		methodIndex = 2;
            } else if (l == -5971666745871381533L) {
		methodIndex = 3;
            } else if (l == 7291954264199026315L) {
		methodIndex = 4;
            } else {
		throw new UnmarshalException("invalid method hash");
            }
        } else {
            
	    // A non-negative index is used as given, and l must then be the interface hash; any other
	    // value means the two sides were built from different interfaces.
	    if (l != -5651421255402649370L)
		throw new SkeletonMismatchException("interface hash mismatch");
            
	}
	// A ClassCastException follows if the registered object isn't of this type.
	DslamAutoBackup dslamautobackup = (DslamAutoBackup) remote;
        
	switch (methodIndex) {
            
	case 0:
        {
	    AutoSchedule autoschedule;
	    try {
		java.io.ObjectInput objectinput = remoteCall.getInputStream();
		// Each case reads exactly one argument, in the type its operation signature names; a
		// mismatched cast fails with ClassCastException rather than an UnmarshalException.
		autoschedule = (AutoSchedule) objectinput.readObject();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   ioexception);
	    } catch (java.lang.ClassNotFoundException classnotfoundexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   classnotfoundexception);
	    } finally {
		// Released in every outcome, so the stream is freed before the implementation runs.
		remoteCall.releaseInputStream();
	    }
	    // An exception thrown here leaves dispatch before any result stream is opened.
	    dslamautobackup.addAutoSchedule(autoschedule);
	    try {
		// Nothing is written for a void method, but the result stream must still be opened with
		// true so the caller sees a normal return.
		remoteCall.getResultStream(true);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling return", ioexception);
	    }
	}
        break;
        
	case 1:
        {
	    AutoSchedule autoschedule;
	    try {
		java.io.ObjectInput objectinput = remoteCall.getInputStream();
		autoschedule = (AutoSchedule) objectinput.readObject();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   ioexception);
	    } catch (java.lang.ClassNotFoundException classnotfoundexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   classnotfoundexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    dslamautobackup.deleteAutoSchedule(autoschedule);
	    try {
		remoteCall.getResultStream(true);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling return", ioexception);
	    }
	}
        break;
        
	case 2:
        {
	    String s;
	    try {
		java.io.ObjectInput objectinput = remoteCall.getInputStream();
		s = (java.lang.String) objectinput.readObject();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   ioexception);
	    } catch (java.lang.ClassNotFoundException classnotfoundexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   classnotfoundexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    // A null result is written as a null reference and reaches the caller as null.
	    AutoSchedule autoschedule = dslamautobackup.getAutoSchedule(s);
	    try {
		java.io.ObjectOutput objectoutput =
		    remoteCall.getResultStream(true);
		objectoutput.writeObject(autoschedule);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling return", ioexception);
	    }
	}
        break;
        
	case 3:
        {
	    Properties properties;
	    try {
		java.io.ObjectInput objectinput = remoteCall.getInputStream();
		properties = (java.util.Properties) objectinput.readObject();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   ioexception);
	    } catch (java.lang.ClassNotFoundException classnotfoundexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   classnotfoundexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    // The returned Vector is serialized together with its elements, so each element must be
	    // serializable or writing fails with a MarshalException.
	    Vector vector = dslamautobackup.getAutoSchedules(properties);
	    try {
		java.io.ObjectOutput objectoutput =
		    remoteCall.getResultStream(true);
		objectoutput.writeObject(vector);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling return", ioexception);
	    }
	}
        break;
        
	case 4:
        {
	    AutoSchedule autoschedule;
	    try {
		java.io.ObjectInput objectinput = remoteCall.getInputStream();
		autoschedule = (AutoSchedule) objectinput.readObject();
	    } catch (java.io.IOException ioexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   ioexception);
	    } catch (java.lang.ClassNotFoundException classnotfoundexception) {
		throw
		    new UnmarshalException("error unmarshalling arguments",
					   classnotfoundexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    dslamautobackup.updateAutoSchedule(autoschedule);
	    try {
		// As with add and delete, an empty normal-return stream tells the caller the update
		// completed.
		remoteCall.getResultStream(true);
	    } catch (java.io.IOException ioexception) {
		throw
		    new MarshalException("error marshalling return", ioexception);
	    }
	}
        break;
        
	default:
	    // Reached only for a non-negative index above 4, since the hash checks map only to 0
	    // through 4.
	    throw new UnmarshalException("invalid method number");
        
	}
        
    }
}
