/*
 * Base for process filters: keeps the context passed at construction and declares evaluate, which
 * inspects one process entry and may modify it.
 */
package processfilter;

import android.content.Context;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

/**
 * 过滤器
 */
public abstract class ProcessFilter {

    Context context ;

    public abstract boolean evaluate(ProcessModel.ProcessEntry procSets);

    public ProcessFilter(Context context) {
        this.context = context ;
    }

}
