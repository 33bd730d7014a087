/*
 * Builds HeadAnimView rows from HeaderItem data for a RecyclerView and starts each row's animation
 * once, when the row is first attached. createHolder configures a new view with the entry page,
 * page code and single-animator flag held by the adapter. bindItem copies the item's images,
 * color, title and description onto that view. HeadAnimHolder.bindAndPlay, called from
 * AnimatedResultAdapter on attach, hands over the listeners and schedules the animation. The flag
 * is read only in createHolder, so setSingleAnimator must be called before holders are created to
 * reach them.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ads.HeaderItem;

import app.ui.ResourceUtils;

import o7.BaseViewAdapter;

public class HeadAnimAdapter extends BaseViewAdapter<HeaderItem, HeadAnimAdapter.HeadAnimHolder> {

	private String enterPage;
	private HeadAnimView.AntivirusResultAnimatorListener antivirusListener = null;
	private String pageCode;
	private HeadAnimView.AnimatorSetEndListener animatorSetEndListener;
	private boolean singleAnimator;

	public HeadAnimAdapter(String enterPage, String pageCode) {
		this.enterPage = enterPage;
		this.pageCode = pageCode;
	}

	@Override
	protected void bindItem(@NonNull HeadAnimHolder holder, @NonNull HeaderItem headerItem, int position, Context context) {
		holder.headView.setImageResourceId(headerItem.getImageResId());
		holder.headView.setSmallImageResourceId(headerItem.getSmallImageResId());
		holder.headView.setBackgroundColor(ResourceUtils.getColor2(headerItem.getBackgroundColor()));
		// A non-null spannable description wins over the plain one; the two go to different
		// HeadAnimView overloads, which keep them in separate fields.
		if (headerItem.getSpannableDescription() != null) {
			holder.headView.setDescription(headerItem.getSpannableDescription());
		} else {
			holder.headView.setDescription(headerItem.getDescription());
		}
		if (headerItem.getSpannableTitle()!= null) {
			holder.headView.setTitle(headerItem.getSpannableTitle());
		} else {
			holder.headView.setTitle(headerItem.getTitle());
		}
		holder.headView.setIsHasOneItem(headerItem.getItemCount());

	}

	@NonNull
	@Override
	protected HeadAnimHolder createHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
		HeadAnimView headView = new HeadAnimView(layoutInflater.getContext());
		headView.setEnter(enterPage);
		headView.setPageCode(pageCode);
		headView.setSingalAnimator(singleAnimator);
		return new HeadAnimHolder(headView);
	}

	public void setAntivirusListener(HeadAnimView.AntivirusResultAnimatorListener antivirusResultAnimatorListener) {
		antivirusListener = antivirusResultAnimatorListener;
	}

	/**
	 * 是否为单独一个本动画，默认false。
	 */
	public void setSingleAnimator(boolean singleAnimator){
		this.singleAnimator = singleAnimator;
	}

	/**
	 * This is an inner class, so bindAndPlay reads the adapter's listeners at play time; a
	 * listener set after the holder was created still applies if it is set before the first
	 * attach.
	 */
	public class HeadAnimHolder extends RecyclerView.ViewHolder {
		public HeadAnimView headView;
		private boolean attached = false;

		public HeadAnimHolder(View itemView) {
			super(itemView);
			headView = (HeadAnimView) itemView;
			RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			headView.setLayoutParams(params);
		}

		public void bindAndPlay(long delay) {
			// 只播放一次
			if (!attached && headView != null) {
				// The flag is set before playing, so a later rebind or reattach of this recycled
				// holder never starts the animation again.
				attached = true;
				if (antivirusListener != null) {
					headView.setAntivirusResultAnimatorListener(antivirusListener);
				}
				if (animatorSetEndListener!= null) {
					headView.setOnAnimatorSetEndListener(animatorSetEndListener);
				}
				headView.startDelayed(delay);
			}
		}
	}
}
