/*
 * Local EJB view whose single method runs a search for a service name and returns its result.
 */
package org.objectweb.wssample.beans.ws;

import javax.ejb.EJBLocalObject;

import org.objectweb.wssample.genbean.google.GoogleSearchResult;

public interface GoogleClientBeanLocal extends EJBLocalObject {

  /**
   * Perform the search
   */
  public GoogleSearchResult executeQuery(String serviceName) ;  
}
