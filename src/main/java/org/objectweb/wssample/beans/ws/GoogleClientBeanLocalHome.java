/*
 * Local home for that search bean; create() hands back a new local interface or throws
 * CreateException.
 */
package org.objectweb.wssample.beans.ws;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface GoogleClientBeanLocalHome extends EJBLocalHome {

  /**
   * Create GoogleClient Bean Local interface
   */
  public GoogleClientBeanLocal create() throws CreateException ;

}
