package homeitem

import android.view.View
import base.BaseViewHolder
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.ItemTipsBinding

/** The row shown instead of the sections: loading (errorType 1), or the load error with retry. */
class TipsViewHolder(binding: ItemTipsBinding) : BaseViewHolder<LoadingModel, ItemTipsBinding>(binding) {
    override fun bind(data: LoadingModel) {
        val loading = data.errorType() == 1
        binding.tipsProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.tipsText.setText(if (loading) R.string.gz_loading else R.string.gz_load_failed)
        binding.tipsRetry.visibility = if (loading) View.GONE else View.VISIBLE
        binding.tipsRetry.setOnClickListener { data.retry?.invoke() }
    }
}
