/*
 * Holds typed references to the views of the game_report layout, so callers can reach them without
 * calling findViewById. Either inflate overload inflates the layout and passes the tree to bind,
 * which finds twelve children by id in a fixed order and stops at the first one missing. The root
 * RelativeLayout is held twice: privately as rootView, returned by getRoot, and publicly as
 * reportLayout. All fields are final and set once in the private constructor.
 */
package com.ralsadex.gamezone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.widget.CustomRecycleView;
import com.ralsadex.gamezone.widget.MyEditText;

public final class GameReportLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnClickReport;

  @NonNull
  public final MyEditText etCommentComment;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout reportContentLayout;

  @NonNull
  public final TextView reportContentNum;

  @NonNull
  public final RelativeLayout reportDesLayout;

  /**
   * This is the root view itself, so it is the same object that getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final CustomRecycleView reportRecycler;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textNumRight;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so any kind of view that carries the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, after each lookup has returned
   * non-null.
   */
  private GameReportLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnClickReport, @NonNull MyEditText etCommentComment,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout reportContentLayout,
      @NonNull TextView reportContentNum, @NonNull RelativeLayout reportDesLayout,
      @NonNull RelativeLayout reportLayout, @NonNull CustomRecycleView reportRecycler,
      @NonNull TextView textContent, @NonNull TextView textNumRight, @NonNull TextView textTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.back = back;
    this.btnClickReport = btnClickReport;
    this.etCommentComment = etCommentComment;
    this.layoutTitle = layoutTitle;
    this.reportContentLayout = reportContentLayout;
    this.reportContentNum = reportContentNum;
    this.reportDesLayout = reportDesLayout;
    this.reportLayout = reportLayout;
    this.reportRecycler = reportRecycler;
    this.textContent = textContent;
    this.textNumRight = textNumRight;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not applied until the caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes the layout parameters, and
    // the addView below attaches when asked. If attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.game_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameReportLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break keeps id at the value assigned just before the failed lookup. For example, if back,
    // btn_click_report and et_comment_comment are found but layout_title is not, id is
    // R.id.layout_title when the exception is built.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_click_report;
      TextView btnClickReport = ViewBindings.findChildViewById(rootView, id);
      if (btnClickReport == null) {
        break missingId;
      }

      id = R.id.et_comment_comment;
      // findChildViewById returns a generic type, so a view with this id that is not a MyEditText
      // fails with a ClassCastException at this assignment rather than with the missing-view
      // message.
      MyEditText etCommentComment = ViewBindings.findChildViewById(rootView, id);
      if (etCommentComment == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.report_content_layout;
      RelativeLayout reportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLayout == null) {
        break missingId;
      }

      id = R.id.report_content_num;
      TextView reportContentNum = ViewBindings.findChildViewById(rootView, id);
      if (reportContentNum == null) {
        break missingId;
      }

      id = R.id.report_des_layout;
      RelativeLayout reportDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportDesLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot break out. A root of another type
      // throws a ClassCastException here, but only after the seven lookups above have succeeded.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      id = R.id.report_recycler;
      CustomRecycleView reportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reportRecycler == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_num_right;
      TextView textNumRight = ViewBindings.findChildViewById(rootView, id);
      if (textNumRight == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded; the root is cast again for
      // the private field.
      return new GameReportLayoutBinding((RelativeLayout) rootView, back, btnClickReport,
          etCommentComment, layoutTitle, reportContentLayout, reportContentNum, reportDesLayout,
          reportLayout, reportRecycler, textContent, textNumRight, textTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
