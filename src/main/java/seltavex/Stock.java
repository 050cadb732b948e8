package seltavex;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Stock entity bean; it has no business methods.
 */
public interface Stock extends EJBObject {
}
