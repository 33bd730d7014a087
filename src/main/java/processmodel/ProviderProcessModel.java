package processmodel;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

/**
 * Adds no members to ProcessModel; it gives provider processes their own type.
 */
public class ProviderProcessModel extends ProcessModel {

}
