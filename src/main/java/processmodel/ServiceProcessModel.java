/*
 * ProcessModel subclass with no added members, giving service processes their own type for table
 * registration.
 */
package processmodel;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

public class ServiceProcessModel extends ProcessModel {

}
