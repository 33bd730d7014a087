package app.process;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.R;

/** The advice text shown for a process the clean keeps. */
public class KeepAdviceResolver {

    public static int getKeepAdvice(ProcessModel process) {
        return R.string.junk_boost_keep_advice;
    }
}
