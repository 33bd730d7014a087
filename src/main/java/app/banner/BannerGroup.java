/*
 * Models one banner section of the home list: getData exposes the BannerEntry list, and the
 * presenter field is filled by BannerItemHolder when it binds. The holder is itself passed as a
 * BannerController, so code holding the group can later stop, start or destroy the carousel
 * through getPresenter.
 */
package app.banner;

import android.content.Context;
import android.view.View;

import java.util.List;

import gamezone.home.SectionItem;

public class BannerGroup extends SectionItem {
    private List<BannerHolder.BannerEntry> items;
    private BannerController presenter;

    public BannerGroup(List<BannerHolder.BannerEntry> items) {
        super(0);
        this.items = items;
    }

    @Override
    public Object getData() {
        return items;
    }

    public BannerController getPresenter() {
        return presenter;
    }

    public void setPresenter(BannerController presenter) {
        this.presenter = presenter;
    }

    public static class BannerItemHolder extends BannerHolder {
        public BannerItemHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        protected void bindItem(int position, SectionItem item) {
            super.bindItem(position, item);
            BannerGroup bannerItem = (BannerGroup) item;
            // Binding stores this holder as the group's controller, so getPresenter returns null
            // until the group has been bound once, and returns the most recent holder if it is
            // rebound.
            bannerItem.setPresenter(this);
        }

        @Override
        public void setBanners(List<BannerEntry> items) {
            super.setBanners(items);
        }
    }
}
