/*
 * Gives typed, non-null access to the fifteen child views of the disgnosticlib_activity_second
 * layout, whose root must be a LinearLayout. Inflating builds the view tree, and bind then checks
 * each required id one after another. An instance therefore exists only when all fifteen are
 * present. If one is absent, bind stops at it and throws a NullPointerException naming its
 * resource, and the ids after it are left unchecked. The fields are final and are set once in the
 * private constructor.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import androidx.viewbinding.ViewBindings;

public final class DisgnosticlibActivitySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button imBtnClick;

  @NonNull
  public final ImageView imgVersionShow;

  /**
   * A LinearLayout here, while the view with the same iv_back id in the privacy policy binding is
   * an ImageView. The lookup returns whatever view carries the id in this tree, and if its type
   * does not match, bind fails with a ClassCastException when it assigns the result.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final RelativeLayout layoutUpdateVersion;

  @NonNull
  public final LinearLayout ppsAnalysis;

  @NonNull
  public final TextView ppsDataVersionName;

  @NonNull
  public final LinearLayout ppsFeedback;

  @NonNull
  public final TextView ppsPrivacyPolicy;

  @NonNull
  public final TextView ppsTermsService;

  @NonNull
  public final LinearLayout ppsThirdPrivacyPolicy;

  @NonNull
  public final TextView textAnalysis;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textFeedbackDetail;

  /**
   * tv_title and txt_title are separate ids and both are required, so a layout that keeps only one
   * of them fails in bind.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance can only come from bind after every argument has passed its null
   * check.
   */
  private DisgnosticlibActivitySecondBinding(@NonNull LinearLayout rootView,
      @NonNull Button imBtnClick, @NonNull ImageView imgVersionShow, @NonNull LinearLayout ivBack,
      @NonNull RelativeLayout layoutUpdateVersion, @NonNull LinearLayout ppsAnalysis,
      @NonNull TextView ppsDataVersionName, @NonNull LinearLayout ppsFeedback,
      @NonNull TextView ppsPrivacyPolicy, @NonNull TextView ppsTermsService,
      @NonNull LinearLayout ppsThirdPrivacyPolicy, @NonNull TextView textAnalysis,
      @NonNull TextView textFeedback, @NonNull TextView textFeedbackDetail,
      @NonNull TextView tvTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imBtnClick = imBtnClick;
    this.imgVersionShow = imgVersionShow;
    this.ivBack = ivBack;
    this.layoutUpdateVersion = layoutUpdateVersion;
    this.ppsAnalysis = ppsAnalysis;
    this.ppsDataVersionName = ppsDataVersionName;
    this.ppsFeedback = ppsFeedback;
    this.ppsPrivacyPolicy = ppsPrivacyPolicy;
    this.ppsTermsService = ppsTermsService;
    this.ppsThirdPrivacyPolicy = ppsThirdPrivacyPolicy;
    this.textAnalysis = textAnalysis;
    this.textFeedback = textFeedback;
    this.textFeedbackDetail = textFeedbackDetail;
    this.tvTitle = tvTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisgnosticlibActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisgnosticlibActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never lets the inflater attach. The code adds
    // the view itself when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.disgnosticlib_activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisgnosticlibActivitySecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step sets id before its lookup, so whichever step breaks leaves exactly its own id for
    // the message below. For example, if pps_feedback is absent, the first six lookups succeed and
    // the error names pps_feedback.
    missingId: {
      id = R.id.im_btn_click;
      Button imBtnClick = ViewBindings.findChildViewById(rootView, id);
      if (imBtnClick == null) {
        break missingId;
      }

      id = R.id.img_version_show;
      ImageView imgVersionShow = ViewBindings.findChildViewById(rootView, id);
      if (imgVersionShow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_update_version;
      RelativeLayout layoutUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateVersion == null) {
        break missingId;
      }

      id = R.id.pps_analysis;
      LinearLayout ppsAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ppsAnalysis == null) {
        break missingId;
      }

      id = R.id.pps_data_version_name;
      TextView ppsDataVersionName = ViewBindings.findChildViewById(rootView, id);
      if (ppsDataVersionName == null) {
        break missingId;
      }

      id = R.id.pps_feedback;
      LinearLayout ppsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ppsFeedback == null) {
        break missingId;
      }

      id = R.id.pps_privacy_policy;
      TextView ppsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ppsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.pps_terms_service;
      TextView ppsTermsService = ViewBindings.findChildViewById(rootView, id);
      if (ppsTermsService == null) {
        break missingId;
      }

      id = R.id.pps_third_privacy_policy;
      LinearLayout ppsThirdPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ppsThirdPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_analysis;
      TextView textAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (textAnalysis == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_feedback_detail;
      TextView textFeedbackDetail = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DisgnosticlibActivitySecondBinding((LinearLayout) rootView, imBtnClick,
          imgVersionShow, ivBack, layoutUpdateVersion, ppsAnalysis, ppsDataVersionName, ppsFeedback,
          ppsPrivacyPolicy, ppsTermsService, ppsThirdPrivacyPolicy, textAnalysis, textFeedback,
          textFeedbackDetail, tvTitle, txtTitle);
    }
    // Converts the id left by the failed step into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
