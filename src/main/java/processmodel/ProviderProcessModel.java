package processmodel;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

/**
 * Provider processes' own type; as a residual whitelist row it carries its row id and the stored
 * checked flag (0/1).
 */
public class ProviderProcessModel extends ProcessModel {
    public int checked;
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
