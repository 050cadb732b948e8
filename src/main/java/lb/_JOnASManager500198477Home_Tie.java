/*
 * Server-side CORBA tie for a bean home: the ORB hands each incoming request to _invoke, which
 * reads the arguments from the request stream, calls the matching method on the target home, and
 * writes the result or an EJB exception into a reply from the response handler. The target must be
 * set through setTarget before requests arrive, and deactivate disconnects the tie and drops it. A
 * name the tie does not recognize yields BAD_OPERATION.
 */
package lb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _JOnASManager500198477Home_Tie extends ObjectImpl implements Tie {

    /**
     * Home that receives every dispatched call; null until setTarget and again after deactivate.
     */
    private JOnASManager500198477Home target = null;
    /**
     * Repository ids returned by _ids, naming the remote interfaces this object reports.
     */
    private static final String _type_ids[] = {
        "RMI:lb.ManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Classes loaded on first use and passed to write_value as the type of the value being
     * written.
     */
    static Class createExceptionClass;
    static Class ejbMetaDataClass;
    static Class removeExceptionClass;

    public _JOnASManager500198477Home_Tie() {
    }

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Any SystemException passes through to the ORB; any other Throwable that escapes the dispatch
     * is wrapped in UnknownException.
     */
    public OutputStream _invoke(String method, InputStream inputstream, ResponseHandler responsehandler) throws SystemException {
            try {
                org.omg.CORBA_2_3.portable.InputStream inputstream_2_3 = (org.omg.CORBA_2_3.portable.InputStream)inputstream;
                // Dispatch on the operation name length first, then on the name itself
                label1: {
                    // Switching on length narrows the candidates: "create" is 6, "_get_homeHandle"
                    // 15, "_get_EJBMetaData" 16, and both remove names are 24, so case 24 still
                    // compares two strings.
                    switch(method.length()) {
                    case 6:
                        if(method.equals("create")) {
                           
                            // The int argument is read as a CORBA long, which is 32 bits.
                            int createArg = inputstream_2_3.read_long();
                            
                            Manager result;
                            try {
                               
								result = target.create(createArg);
							} catch (CreateException ejbex) {
								 // The repository id is written first, ahead of the exception
								 // value, in the exception reply.
								 String id = "IDL:javax/ejb/CreateEx:1.0";
								 org.omg.CORBA_2_3.portable.OutputStream out =
								 (org.omg.CORBA_2_3.portable.OutputStream) responsehandler.createExceptionReply();
								 out.write_string(id);
								 out.write_value(ejbex, createExceptionClass != null ?
								 createExceptionClass :
								 (createExceptionClass = loadClass("javax.ejb.CreateException")));
								 return out;
							}
							OutputStream out =
							responsehandler.createReply();
							// The created object goes back as a remote object reference rather
							// than as a value.
							Util.writeRemoteObject(out, result);
							return out;
							
                        } else {
                            break label1;
                        }

                    case 15:
                        if(method.equals("_get_homeHandle")) {
                            HomeHandle _homehandle = target.getHomeHandle();
                            OutputStream outputstream_homehandle = responsehandler.createReply();
                            // Written as an abstract object, so the handle goes as a reference if
                            // it is remote and as a value otherwise.
                            Util.writeAbstractObject(outputstream_homehandle, _homehandle);
                            return outputstream_homehandle;
                        } else {
                            break label1;
                        }

                    case 16:
                        if(method.equals("_get_EJBMetaData")) {
                            EJBMetaData _result = target.getEJBMetaData();
                           
                            org.omg.CORBA_2_3.portable.OutputStream out =
                            (org.omg.CORBA_2_3.portable.OutputStream) responsehandler.createReply();
                            // Cast because write_value takes a Serializable value.
                            out.write_value((Serializable)_result,
                            ejbMetaDataClass != null ?
                            ejbMetaDataClass :
                            (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                            return out;
                        } else {
                            break label1;
                        }

                    case 24:
                        if(method.equals("remove__java_lang_Object")) {
                            // The key is read as an IDL any.
                            java.lang.Object primaryKey = Util.readAny(inputstream_2_3);
                            try {
                            	target.remove(primaryKey);
                            } catch (RemoveException ejbex) {
								String id = "IDL:javax/ejb/RemoveEx:1.0";
								org.omg.CORBA_2_3.portable.OutputStream out =
								(org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
								out.write_string(id);
								out.write_value(ejbex,removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
								return out;
							}
								
							// Success reply with no body, since remove returns nothing.
							return responsehandler.createReply();
							
                        } else if(method.equals("remove__javax_ejb_Handle")) {
                            // Read as an abstract interface, the counterpart of writing a handle
                            // with writeAbstractObject.
                            Handle handle = (Handle)inputstream_2_3.read_abstract_interface();
                            try {
                            	target.remove(handle);
                            } catch (RemoveException ejbex) {
								String id = "IDL:javax/ejb/RemoveEx:1.0";
								org.omg.CORBA_2_3.portable.OutputStream out =
								(org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
								out.write_string(id);
								out.write_value(ejbex,
								removeExceptionClass != null ?
								removeExceptionClass :
								(removeExceptionClass = loadClass("javax.ejb.RemoveException")));
								return out;
							}
								
							return responsehandler.createReply();
                        } else {
                            break label1;
                        }

                    default:
                        break label1;
                    }
                }
				// Reached only through break label1, when the name matches no known operation.
				throw new BAD_OPERATION ();			

            } catch(SystemException systemexception) {
                throw systemexception;
            } catch(Throwable throwable) {
                throw new UnknownException(throwable);
            }
        
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Disconnects from the ORB, clears the delegate and drops the target, so the old home receives
     * no further requests through this tie.
     */
    public void deactivate() {
        _orb().disconnect(this);
        _set_delegate(null);
        target = null;
    }

    public Remote getTarget() {
        return target;
    }

    public ORB orb() {
        return _orb();
    }

    /**
     * Connecting registers this tie with the given ORB and gives it the delegate that orb() then
     * reads through _orb().
     */
    public void orb(ORB orb1) {
        orb1.connect(this);
    }

    /**
     * The cast throws ClassCastException unless the object is a JOnASManager500198477Home.
     */
    public void setTarget(Remote remote) {
        target = (JOnASManager500198477Home)remote;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }
}
