/*
 * Client-side RMI proxy for a remote bean object: each business and EJBObject method forwards its
 * call through the inherited RemoteRef and returns the remote result. The static initializer runs
 * first and picks one call path for the whole class. If RemoteRef offers invoke(Remote, Method,
 * Object[], long), every method passes a cached reflective Method, boxed arguments and a
 * per-method long. Otherwise it opens a RemoteCall by index into the operations table, writes
 * arguments to the call's stream, invokes, reads any result and releases the call with done. Every
 * method maps failures the same way.
 */
package lb;

import java.io.IOException;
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

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Implements Manager for the business calls and EJBObject for the lifecycle calls, so one stub
 * instance serves both interfaces over the same remote reference.
 */
public final class JOnASManager500198477Remote_Stub extends RemoteStub implements Manager, Remote, EJBObject {

    /**
     * Signatures for the index-based path; a method's position in this array is the operation
     * number it passes to newCall, so this order must stay in step with the indices 0 to 10 used
     * by the methods below.
     */
    private static final Operation[] operations;
    /**
     * Passed with every newCall on the index-based path to identify this operations table to the
     * receiving side.
     */
    private static final long interfaceHash = 7333660307467710413L;
    private static final long serialVersionUID = 2L;
    /**
     * Set once by the static initializer and read first by every method to choose between the two
     * call paths; false when the runtime's RemoteRef lacks the Method-based invoke.
     */
    private static boolean useNewInvoke;
    /**
     * These reflective handles are used only on the Method-based path and are looked up in the
     * static initializer from Manager or EJBObject.
     */
    private static Method checkAccountMethod;
    private static Method checkAllMethod;
    private static Method createAllMethod;
    private static Method getEJBHomeMethod;
    private static Method getHandleMethod;
    private static Method getPrimaryKeyMethod;
    private static Method isIdenticalMethod;
    private static Method movementMethod;
    private static Method removeMethod;
    private static Method setAccountsMethod;
    private static Method setValueMethod;
    
    /**
     * Class objects cached on first use through loadClass and reused by later lookups in the
     * static initializer.
     */
    static Class remoteRefClass;
	static Class remoteClass;
	static Class methodClass;
	static Class objectArrayClass;
	
	/**
	 * Same cache for the two declaring interfaces: checkAccount, checkAll, createAll, movement,
	 * setAccounts and setValue come from Manager, the other five from EJBObject.
	 */
	static Class managerClass;
	static Class ejbObjectClass;

    /**
     * Leaves the inherited ref null, so this instance can make no calls until a reference is
     * supplied by other means.
     */
    public JOnASManager500198477Remote_Stub() {
    }

    /**
     * Every call on this stub goes through this reference.
     */
    public JOnASManager500198477Remote_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * On both paths the account number travels as a plain int and the reply is a single boolean.
     */
    public boolean checkAccount(int account) throws RemoteException {
        try {
            if(useNewInvoke) {
                // The int is boxed because the Method-based invoke takes Object arguments; the
                // trailing long is this method's hash, a different constant for each method.
                Object obj = ref.invoke(this, checkAccountMethod, new Object[] {
                    new Integer(account)
                }, 9164041982787609222L);
                // The reply arrives boxed, so it is cast to Boolean and unwrapped.
                return ((Boolean)obj).booleanValue();
            }
            // Index 0 matches "boolean checkAccount(int)" in the operations table.
            RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
            try {
                java.io.ObjectOutput objectoutput = call.getOutputStream();
                // Arguments must be written to the call's stream, in declared order, before invoke
                // sends it.
                objectoutput.writeInt(account);
            } catch(IOException ioexception) {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            // Sends the call and waits for the reply; a failure thrown here skips the reading
            // block and goes to the handlers below.
            ref.invoke(call);
            boolean result;
            try {
                java.io.ObjectInput input = call.getInputStream();
                result = input.readBoolean();
            } catch(IOException ioexception) {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            } finally {
                // In finally so the call is released whether the boolean is read or unmarshalling
                // fails.
                ref.done(call);
            }
            return result;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
        
    }

    /**
     * Takes no arguments, so the Method-based path passes null for the argument array and the
     * index-based path writes nothing before invoke; index 1 selects "boolean checkAll()".
     */
    public boolean checkAll() throws RemoteException {
        try {
            if(useNewInvoke) {
                Object obj = ref.invoke(this, checkAllMethod, null, 6214367956804065630L);
                return ((Boolean)obj).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
            ref.invoke(call);
            boolean result;
            try {
                java.io.ObjectInput input = call.getInputStream();
                result = input.readBoolean();
            } catch(IOException ioexception) {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            } finally {
                ref.done(call);
            }
            return result;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Resolves a class by name for the initializer's caches; a missing class becomes
     * NoClassDefFoundError, an Error, so it escapes the NoSuchMethodException handler and fails
     * class initialization.
     */
    static Class loadClass(String s) {
        
        try {
        	return Class.forName(s);
        } catch (ClassNotFoundException ex) {
        	throw new NoClassDefFoundError(ex.getMessage());	
        }
    }
    /**
     * Returns nothing, so neither path reads a reply; on the index-based path, index 2, done
     * follows invoke directly.
     */
    public void createAll(int value) throws RemoteException {
        try {
            if(useNewInvoke) {
                ref.invoke(this, createAllMethod, new Object[] {
                    new Integer(value)
                }, 7492563164419153375L);
                return;
            }
            RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
            try {
                java.io.ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeInt(value);
            } catch(IOException ioexception) {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(call);
            // Not in a finally block here, so it runs only when invoke returns normally.
            ref.done(call);
            return;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Index 3; the reply is a serialized object, so readObject can also fail with
     * ClassNotFoundException when the returned class cannot be loaded locally, and that is wrapped
     * as UnmarshalException just like an IOException.
     */
    public EJBHome getEJBHome() throws RemoteException {
        try {
            if(useNewInvoke) {
                Object obj = ref.invoke(this, getEJBHomeMethod, null, 3163754803894080547L);
                return (EJBHome)obj;
            }
            RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
            ref.invoke(call);
            EJBHome result;
            try {
                java.io.ObjectInput input = call.getInputStream();
                result = (EJBHome)input.readObject();
            } catch(IOException ioexception) {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            } catch(ClassNotFoundException classnotfoundexception) {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            } finally {
                ref.done(call);
            }
            return result;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as getEJBHome with index 4, casting the reply to Handle.
     */
    public Handle getHandle() throws RemoteException {
        try {
            if(useNewInvoke) {
                Object obj = ref.invoke(this, getHandleMethod, null, -1299374689989208114L);
                return (Handle)obj;
            }
            RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
            ref.invoke(call);
            Handle result;
            try {
                java.io.ObjectInput input = call.getInputStream();
                result = (Handle)input.readObject();
            } catch(IOException ioexception) {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            } catch(ClassNotFoundException classnotfoundexception) {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            } finally {
                ref.done(call);
            }
            return result;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Index 5; the key is returned uncast, as a plain Object.
     */
    public Object getPrimaryKey() throws RemoteException {
        try {
            if(useNewInvoke) {
                Object obj = ref.invoke(this, getPrimaryKeyMethod, null, 4840115071604865751L);
                return obj;
            }
            RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
            ref.invoke(call);
            Object result;
            try {
                java.io.ObjectInput input = call.getInputStream();
                result = input.readObject();
            } catch(IOException ioexception) {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            } catch(ClassNotFoundException classnotfoundexception) {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            } finally {
                ref.done(call);
            }
            return result;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Index 6; the other object is written with writeObject rather than a primitive write, and the
     * boolean reply is read as in checkAccount.
     */
    public boolean isIdentical(EJBObject other) throws RemoteException {
        try {
            if(useNewInvoke) {
                Object obj = ref.invoke(this, isIdenticalMethod, new Object[] {
                    other
                }, -5909123752501984271L);
                return ((Boolean)obj).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
            try {
                java.io.ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeObject(other);
            } catch(IOException ioexception) {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(call);
            boolean result;
            try {
                java.io.ObjectInput input = call.getInputStream();
                result = input.readBoolean();
            } catch(IOException ioexception) {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            } finally {
                ref.done(call);
            }
            return result;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Index 7; no arguments and no reply.
     */
    public void movement() throws RemoteException {
        try {
            if(useNewInvoke) {
                ref.invoke(this, movementMethod, null, 8135660038791011219L);
                return;
            }
            RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
            ref.invoke(call);
            ref.done(call);
            return;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Index 8. RemoveException has its own handler ahead of the catch-all so it reaches the caller
     * as declared instead of being wrapped in UnexpectedException.
     */
    public void remove() throws RemoteException, RemoveException {
        try {
            if(useNewInvoke) {
                ref.invoke(this, removeMethod, null, -5013858639939630501L);
                return;
            }
            RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
            ref.invoke(call);
            ref.done(call);
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(RemoveException removeexception) {
            throw removeexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Index 9; the two ints are written first then second, and on the Method-based path they are
     * boxed into a two-element array in that same order.
     */
    public void setAccounts(int first, int second) throws RemoteException {
        try {
            if(useNewInvoke) {
                ref.invoke(this, setAccountsMethod, new Object[] {
                    new Integer(first), new Integer(second)
                }, -5141461922794804355L);
                return;
            }
            RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
            try {
                java.io.ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeInt(first);
                objectoutput.writeInt(second);
            } catch(IOException ioexception) {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(call);
            ref.done(call);
            return;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Index 10, the last entry of the operations table.
     */
    public void setValue(int value) throws RemoteException {
        try {
            if(useNewInvoke) {
                ref.invoke(this, setValueMethod, new Object[] {
                    new Integer(value)
                }, -5025626303433644755L);
                return;
            }
            RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
            try {
                java.io.ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeInt(value);
            } catch(IOException ioexception) {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(call);
            ref.done(call);
            return;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    static {
        // Runs once when the class is initialized, before any stub method can run, so useNewInvoke
        // and the Method fields are settled by first use.
        operations = (new Operation[] {
            new Operation("boolean checkAccount(int)"), new Operation("boolean checkAll()"), new Operation("void createAll(int)"), new Operation("javax.ejb.EJBHome getEJBHome()"), new Operation("javax.ejb.Handle getHandle()"), 
            new Operation("java.lang.Object getPrimaryKey()"), new Operation("boolean isIdentical(javax.ejb.EJBObject)"), new Operation("void movement()"), new Operation("void remove()"), new Operation("void setAccounts(int, int)"), 
            new Operation("void setValue(int)")
        });
        // The probe only needs getMethod to succeed; if RemoteRef lacks this four-argument invoke,
        // NoSuchMethodException jumps to the handler and the index-based path is used.
        try {
            // Probe for the JDK 1.2 RemoteRef.invoke(Remote, Method, Object[], long) variant
            Class refType = remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"));
            
            Class remoteType = remoteClass != null ? remoteClass :  (remoteClass = loadClass("java.rmi.Remote"));
            Class methodType = methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method"));
            // Binary name of Object[], the form Class.forName takes for array types.
            Class argsType = objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"));
            refType.getMethod("invoke", new Class[] {
            remoteType, methodType, argsType, Long.TYPE
            });
            // Set right after the probe succeeds and before the Method lookups below.
            useNewInvoke = true;
            // Primitive int parameters are described with Integer.TYPE so the lookups match the
            // int signatures rather than Integer ones.
            checkAccountMethod = (managerClass != null ? managerClass : (managerClass = loadClass("lb.Manager"))).getMethod("checkAccount", new Class[] {
                Integer.TYPE
            });
            checkAllMethod = (managerClass != null ? managerClass : (managerClass = loadClass("lb.Manager"))).getMethod("checkAll", new Class[0]);
            createAllMethod = (managerClass != null ? managerClass : (managerClass = loadClass("lb.Manager"))).getMethod("createAll", new Class[] {
                Integer.TYPE
            });
            getEJBHomeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[0]);
            getHandleMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[0]);
            getPrimaryKeyMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[0]);
            // isIdentical takes an EJBObject parameter, so the same cached class serves as both
            // the declaring type and the parameter type.
            isIdenticalMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")))
            });
            movementMethod = (managerClass != null ? managerClass : (managerClass = loadClass("lb.Manager"))).getMethod("movement", new Class[0]);
            removeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("remove", new Class[0]);
            setAccountsMethod = (managerClass != null ? managerClass : (managerClass = loadClass("lb.Manager"))).getMethod("setAccounts", new Class[] {Integer.TYPE, Integer.TYPE});
            setValueMethod = (managerClass != null ? managerClass : (managerClass = loadClass("lb.Manager"))).getMethod("setValue", new Class[] {
                Integer.TYPE
            });
        } catch(NoSuchMethodException nosuchmethodexception) {
            // With this false, every method takes the index-based path and the Method fields are
            // not read.
            useNewInvoke = false;
        }
    }
}
