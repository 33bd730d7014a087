package homeitem

import androidx.lifecycle.LifecycleOwner
import autoscroll.AutoScrollService
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.ralsadex.gamezone.databinding.ItemHomeBannerBinding
import com.ralsadex.gamezone.pojo.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import event.EventBusHelper
import itemmodel.BannerListModel

/** The banner carousel; it is the AutoScrollService the page starts and stops. */
class BannerViewHolder(binding: ItemHomeBannerBinding, owner: LifecycleOwner) :
    BaseViewHolder<BannerListModel, ItemHomeBannerBinding>(binding), AutoScrollService {
    private val adapter = object : BannerImageAdapter<Banner>(mutableListOf()) {
        override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
            // An ad banner (isAD) has no picture of its own.
            if (!data.isAD) Glide.with(holder.imageView).load(data.bannerUrl).into(holder.imageView)
            else {
                Glide.with(holder.imageView).clear(holder.imageView)
                holder.imageView.setImageDrawable(null)
            }
        }
    }

    init {
        binding.homeBanner.setAdapter(adapter)
        bindLifecycle(owner)
        EventBusHelper.register(AutoScrollService::class.java, this)
    }

    override fun bind(data: BannerListModel) {
        binding.homeBanner.setDatas(data.getItems())
    }

    override fun bindLifecycle(owner: LifecycleOwner) {
        binding.homeBanner.addBannerLifecycleObserver(owner)
    }

    override fun startScroll() {
        binding.homeBanner.start()
    }

    override fun stopScroll() {
        binding.homeBanner.stop()
    }

    override fun destroy() {
        binding.homeBanner.destroy()
        EventBusHelper.unregister(AutoScrollService::class.java, this)
    }
}
