package junk.scan;

import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

/** A found item replaced by an updated one. */
public class ItemChange {
    public static class ItemChangePair {
        public final BaseJunkBean oldItem;
        public final BaseJunkBean newItem;

        public ItemChangePair(BaseJunkBean oldItem, BaseJunkBean newItem) {
            this.oldItem = oldItem;
            this.newItem = newItem;
        }
    }
}
