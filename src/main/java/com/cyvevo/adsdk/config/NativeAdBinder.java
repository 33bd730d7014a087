/*
 * Fills an inflated native-ad layout from an ATNativeMaterial and registers its parts with an
 * ATNativePrepareInfo. Each asset (title, description, icon, call to action, main media, ad-choice
 * logo, source, domain, warning) is shown when the material supplies it and hidden otherwise. Most
 * shown views are also collected into a click list that is handed to the prepare info at the end.
 * A caller-supplied prepare info is filled in place; with null, a fresh one is used. Any
 * exception, such as a missing view ID, is printed and stops binding at that point.
 */
package com.cyvevo.adsdk.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.cyvevo.adsdk.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBinder {
    public static void bindSelfRenderView(Context context,
                                    ATNativeMaterial unitData,
                                    View adNativeView,
                                    ATNativePrepareInfo nativePrepareInfo,
                                    boolean bannerEnable) {
        try {
            final ATNativeMaterial nativeMaterial = unitData;
            final View nativeAdView = adNativeView;
            // Pads all four sides by 5dp; the 10dp later subtracted from the screen width equals
            // this padding on both sides.
            int p = dip2px(context, 5);
            adNativeView.setPadding(p, p, p, p);

            TextView mTitleView = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
            TextView mDescView = (TextView) nativeAdView.findViewById(R.id.native_ad_desc);
            TextView mAdCtaView = (TextView) nativeAdView.findViewById(R.id.native_ad_install_btn);
            TextView mAdFromView = (TextView) nativeAdView.findViewById(R.id.native_ad_from);
            FrameLayout mAdIconView = (FrameLayout) nativeAdView.findViewById(R.id.native_ad_image);

            FrameLayout mainImageView = (FrameLayout) nativeAdView.findViewById(R.id.native_ad_content_image_area);
            ATNativeImageView choiceView = (ATNativeImageView) nativeAdView.findViewById(R.id.native_ad_logo);
            View closeView = nativeAdView.findViewById(R.id.native_ad_close);

            TextView mDomain = (TextView) nativeAdView.findViewById(R.id.native_ad_domain);
            TextView mWarning = (TextView) nativeAdView.findViewById(R.id.native_ad_warning);
            FrameLayout loadingFrame = (FrameLayout) nativeAdView.findViewById(R.id.native_ad_content_image_loading);
            // The loading placeholder is hidden up front, and nothing here shows it again.
            loadingFrame.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = mainImageView.getLayoutParams();
            // Sets the media container's height before its child is sized below: 150dp when
            // bannerEnable is true, 220dp otherwise.
            if(bannerEnable) {
                lp.height = dip2px(context, 150);
            }else {
                lp.height = dip2px(context, 220);
            }
            mainImageView.setLayoutParams(lp);
            ATNativePrepareInfo nativeViewHelper;
            if (nativePrepareInfo == null) {
                nativeViewHelper = new ATNativePrepareInfo();
            } else {
                ATNativePrepareInfo prepareInfo = nativePrepareInfo;
                nativeViewHelper = prepareInfo;
            }
            // Collects the views that count as ad clicks; only assets that are actually shown get
            // added.
            List<View> clickViewList = new ArrayList<View>();
            String title = nativeMaterial.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mTitleView.setText(title);
                nativeViewHelper.setTitleView(mTitleView);
                clickViewList.add(mTitleView);
                mTitleView.setVisibility(View.VISIBLE);
            } else {
                mTitleView.setVisibility(View.GONE);
            }
            String text = nativeMaterial.getDescriptionText();
            if (!TextUtils.isEmpty(text)) {
                mDescView.setText(text);
                nativeViewHelper.setDescView(mDescView);
                clickViewList.add(mDescView);
                mDescView.setVisibility(View.VISIBLE);
            } else {
                mDescView.setVisibility(View.GONE);
            }


            View adIconView = nativeMaterial.getAdIconView();
            String iconImageUrl = nativeMaterial.getIconImageUrl();
            // Clears the icon slot first, so rebinding a reused layout does not stack a second
            // icon.
            mAdIconView.removeAllViews();
            ATNativeImageView mImageView = new ATNativeImageView(context);
            // A ready-made icon view from the material wins over an icon URL. With neither, the
            // slot becomes INVISIBLE, so it still takes up its space, unlike the GONE used for the
            // text fields.
            if (adIconView != null) {
                mAdIconView.addView(adIconView);
                nativeViewHelper.setIconView(adIconView);
                clickViewList.add(adIconView);
                mAdIconView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(iconImageUrl)) {
                mAdIconView.addView(mImageView);
                mImageView.setImage(iconImageUrl);
                nativeViewHelper.setIconView(mImageView);
                clickViewList.add(mImageView);
                mAdIconView.setVisibility(View.VISIBLE);
            } else {
                mAdIconView.setVisibility(View.INVISIBLE);
            }


            String callToAction = nativeMaterial.getCallToActionText();
            if (!TextUtils.isEmpty(callToAction)) {
                mAdCtaView.setText(callToAction);
                nativeViewHelper.setCtaView(mAdCtaView);
                clickViewList.add(mAdCtaView);
                mAdCtaView.setVisibility(View.VISIBLE);
            } else {
                mAdCtaView.setVisibility(View.GONE);
            }


            View mediaView = nativeMaterial.getAdMediaView(mainImageView);
            int mainImageHeight = nativeMaterial.getMainImageHeight();
            int mainImageWidth = nativeMaterial.getMainImageWidth();

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Target width is the screen width less 10dp. Example at density 3 on a 1080px screen:
            // 1080 - 30 = 1050.
            int showWidth = dm.widthPixels - dip2px(context, 10);

            FrameLayout.LayoutParams mainLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With known dimensions the height keeps the image's aspect ratio. For a 1200x628
            // image at width 1050: 628 * 1050 / 1200 = 549, using integer division. Multiplying
            // before dividing keeps precision.
            if (mainImageWidth > 0 && mainImageHeight > 0) {
                int targetImageHeight = mainImageHeight * showWidth / mainImageWidth;
                mainLayoutParams.width = showWidth;
                mainLayoutParams.height = targetImageHeight;
            } else {
                // Without dimensions the height uses a 600:1024 ratio, so 1050 * 600 / 1024 = 615.
                mainLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mainLayoutParams.height = showWidth * 600 / 1024;
            }

            mainImageView.removeAllViews();
            if (mediaView != null) {
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise. So the media view is detached from any earlier container first.
                if (mediaView.getParent() != null) {
                    ((ViewGroup)  mediaView.getParent()).removeView(mediaView);
                }
                mainLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                mediaView.setLayoutParams(mainLayoutParams);
                mainImageView.addView(mediaView, mainLayoutParams);
                clickViewList.add(mediaView);
                mainImageView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(nativeMaterial.getMainImageUrl())) {
                ATNativeImageView mainImage = new ATNativeImageView(context);
                mainImage.setImage(nativeMaterial.getMainImageUrl());
                mainImage.setLayoutParams(mainLayoutParams);
                mainImageView.addView(mainImage, mainLayoutParams);
                nativeViewHelper.setMainImageView(mainImage);
                clickViewList.add(mainImage);
                mainImageView.setVisibility(View.VISIBLE);
            } else {
                mainImageView.removeAllViews();
                mainImageView.setVisibility(View.GONE);
            }

            String adChoiceIconUrl = nativeMaterial.getAdChoiceIconUrl();
            Bitmap adLogoBitmap = nativeMaterial.getAdLogo();
            // The ad-choice URL is preferred over the logo bitmap. Only the URL path registers
            // choiceView as the ad logo view, and neither path adds it to the click list.
            if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                choiceView.setImage(adChoiceIconUrl);
                nativeViewHelper.setAdLogoView(choiceView);
                choiceView.setVisibility(View.VISIBLE);
            } else if (adLogoBitmap != null) {
                choiceView.setImageBitmap(adLogoBitmap);
                choiceView.setVisibility(View.VISIBLE);
            } else {
                // Clearing the bitmap keeps a logo from an earlier bind out of the reused view.
                choiceView.setImageBitmap(null);
                choiceView.setVisibility(View.GONE);
            }

            String adFrom = nativeMaterial.getAdFrom();
            if (!TextUtils.isEmpty(adFrom)) {
                mAdFromView.setText(adFrom);
                mAdFromView.setVisibility(View.VISIBLE);
            } else {
                mAdFromView.setVisibility(View.GONE);
            }
            // Registered even when hidden, and never added to the click list.
            nativeViewHelper.setAdFromView(mAdFromView);


            // Layout for the choice view placed by the ad library: 40x10dp, anchored bottom right.
            FrameLayout.LayoutParams ctaLayoutParams = new FrameLayout.LayoutParams(dip2px(context, 40), dip2px(context, 10));
            ctaLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            nativeViewHelper.setChoiceViewLayoutParams(ctaLayoutParams);

            // The close view is registered but kept out of clickViewList.
            nativeViewHelper.setCloseView(closeView);


            String domain = nativeMaterial.getDomain();
            if (!TextUtils.isEmpty(domain)) {
                mDomain.setVisibility(View.VISIBLE);
                mDomain.setText(domain);
                clickViewList.add(mDomain);
                nativeViewHelper.setDomainView(mDomain);
            } else {
                mDomain.setVisibility(View.GONE);
            }


            String warning = nativeMaterial.getWarning();
            if (!TextUtils.isEmpty(warning)) {
                mWarning.setVisibility(View.VISIBLE);
                mWarning.setText(warning);
                clickViewList.add(mWarning);
                nativeViewHelper.setWarningView(mWarning);
            } else {
                mWarning.setVisibility(View.GONE);
            }


            // Runs only after every asset has been processed. An exception earlier skips this call
            // and leaves the click list unset.
            nativeViewHelper.setClickViewList(clickViewList);
            // When the prepare info is the extended type, the CTA button becomes its only creative
            // click view. It is also in the general list if it was shown.
            if (nativeViewHelper instanceof ATNativePrepareExInfo) {
                List<View> creativeClickViewList = new ArrayList<View>();
                creativeClickViewList.add(mAdCtaView);
                ATNativePrepareExInfo exInfo = ((ATNativePrepareExInfo) nativeViewHelper);
                exInfo.setCreativeClickViewList(creativeClickViewList);
            }
        }catch (Throwable ignore){
            ignore.printStackTrace();
        }

    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating so positive values round to the nearest
     * pixel. Example: 5dp at density 2.75 is 13.75 + 0.5 = 14.25, which becomes 14.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
