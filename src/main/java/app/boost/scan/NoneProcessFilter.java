/*
 * A ProcessFilter whose evaluate returns false for every entry without touching it.
 */
package app.boost.scan;

import android.content.Context;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import processfilter.ProcessFilter;

/**
 * NoneProcessFilter不做任何处理，放在过滤链的最后一个
 *
 */
public class NoneProcessFilter extends ProcessFilter{

    public NoneProcessFilter(Context context) {
        super(context);
    }

    @Override
    public boolean evaluate(ProcessModel.ProcessEntry pr) {
        return false;
    }
}
