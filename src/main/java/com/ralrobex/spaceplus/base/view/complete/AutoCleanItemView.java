/*
 * Builds a card that shows a title, a prompt, an action button and a result prompt as HTML-parsed
 * text, and can animate itself into a compact "opened" state. Each setter stores its text and
 * binds it at once. Clicks on the main layout reach the outside listener only while the action
 * button is visible. animateOpen captures its start values from the current layout, so it only
 * gives sensible sizes after the card has been measured. When the animation ends it hides the
 * button, and from then on clicks are no longer passed on.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrobex.result.R;

import app.ui.DrawableUtil;

import image.ImageConfig;
import image.ImageLoader;

/**
 * 自动清理 添加卡片
 **/
public class AutoCleanItemView extends CardView {

  protected View mainLayout;
  protected View bgLayout;

  /**
   * Start and end values captured by animateOpen; each frame interpolates between them.
   */
  public int startHeight;
  public int endHeight;

  public float startY;
  public int startViewHeight = 0;
  public float endViewHeight = 0;


  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }

  public void animateOpen() {

    // These reads use the current layout, so before layout the heights and y are 0 and the card
    // would grow from zero.
    startHeight = buttonContainer.getHeight();
    endHeight = (int) (getResources().getDimension(R.dimen.result_auto_clean_open_view_end_height));
    startY = buttonContainer.getY();
    startViewHeight = getHeight();
    endViewHeight = (getResources().getDimension(R.dimen.result_auto_clean_open_view_end_height));

    startPaddingLeft = buttonContainer.getPaddingLeft();
    startPaddingBottom = rootView.getPaddingBottom();
    // One progress value from 0 to 1 drives every property, so size, padding, position and fades
    // all stay in step.
    animator = ValueAnimator.ofFloat(0, 1);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        // For example, startViewHeight 400, endViewHeight 200 and v 0.5 give a height of 300.
        int h = (int) lerp(startViewHeight, endViewHeight, v);
        ViewGroup.LayoutParams params = AutoCleanItemView.this.getLayoutParams();
        params.height = h;
        AutoCleanItemView.this.setLayoutParams(params);

        // The bottom padding shrinks to 0 while the left, top and right padding stay as they are.
        int bottom = (int) lerp(startPaddingBottom, 0, v);
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
            rootView.getPaddingRight(), bottom);

        float y = lerp(startY, 0, v);
        buttonContainer.setY(y);

        // The button container grows or shrinks to the same dimension used as the card's end
        // height, moving up to y 0.
        int height = (int) lerp(startHeight, endHeight, v);
        ViewGroup.LayoutParams lp = buttonContainer.getLayoutParams();
        lp.height = height;
        buttonContainer.setLayoutParams(lp);
        int left = (int) lerp(startPaddingLeft, 0, v);
        buttonContainer.setPadding(left, 0, left, 0);

        // f fades the title, prompt, icon, background and button from 1 to 0, while the result
        // prompt fades in as 1 - f.
        float f = lerp(1, 0, v);
        actionButton.setAlpha(f);

        titleView.setAlpha(f);
        promptView.setAlpha(f);
        iconView.setAlpha(f);
        bgLayout.setAlpha(f);
        resultPromptView.setAlpha(1 - f);
      }
    });


    animator.setDuration(300L);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Hiding the button also stops bindClickListener from forwarding clicks.
        actionButton.setVisibility(View.GONE);

        if (mainLayout != null)
          mainLayout.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Made visible at the start so its fade-in from alpha 0 can be seen.
        resultPromptView.setVisibility(View.VISIBLE);
      }
    });
    animator.start();
  }

  /**
   * Linear interpolation: per 0 gives first and per 1 gives last; for example, lerp(10, 0, 0.25)
   * is 7.5.
   */
  private float lerp(float first, float last, float per) {
    return first + (last - first) * per;
  }

  private View rootView;
  private View buttonContainer;
  private TextView resultPromptView;
  private TextView titleView;
  private TextView promptView;
  private TextView actionButton;
  private ImageView iconView;
  public int startPaddingLeft = 0;
  public int startPaddingBottom = 0;
  private ValueAnimator animator = null;
  /**
   * Created by applyTexts during initViews, so it is set before any setIconImage call.
   */
  private ImageConfig.ImageOptions imageOptions;
  private String title = "";
  private String prompt = "";
  private String actionName = "";
  private String resultPrompt = "";
  private OnClickListener openClickListener = null;

  private Context viewContext;

  public AutoCleanItemView(Context context) {
    this(context, null);
  }

  public AutoCleanItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);

  }

  public AutoCleanItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * The same card background drawable serves as both the placeholder and the error image.
   */
  private ImageConfig.ImageOptions createImageOptions() {
    ImageConfig.ImageOptions options = new ImageConfig.ImageOptions();
    options.placeholderResId = R.drawable.result_card_bg;
    options.errorResId = R.drawable.result_card_bg;
    return options;
  }

  private void loadIcon(ImageView imageView, String imageUrl, int defaultResource) {
    // A null or empty URL shows the default resource and skips the loader.
    if (TextUtils.isEmpty(imageUrl)) {
      imageView.setImageResource(defaultResource);
      return;
    }
    ImageLoader.getInstance().load(imageView, imageUrl, imageOptions);
  }

  private Spanned toSpanned(String text) {
    return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
  }

  private void bindClickListener() {
    // If the layout has no main_layout view, no click forwarding is set up.
    if (mainLayout == null) return;
    mainLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (openClickListener != null && actionButton != null && actionButton.getVisibility() == View.VISIBLE)
          openClickListener.onClick(v);
      }
    });
  }

  private void applyTexts() {
    bindText(titleView, title);
    bindText(promptView, prompt);
    bindText(actionButton, actionName);
    bindText(resultPromptView, resultPrompt);
    imageOptions = createImageOptions();
  }

  private void initViews() {
    viewContext = getContext();
    // Inflated with this card as the root, so the layout's views become children of the card
    // itself.
    View view = LayoutInflater.from(viewContext).inflate(R.layout.result_recommend_card_for_setting, this);
    rootView = findViewById(R.id.rootView);
    buttonContainer = view.findViewById(R.id.btn_container);
    resultPromptView = view.findViewById(R.id.tv_already_open);
    titleView = view.findViewById(R.id.recommend_main);
    promptView = view.findViewById(R.id.recommend_text);
    actionButton = view.findViewById(R.id.result_card_button);
    iconView = view.findViewById(R.id.result_card_icon);
    mainLayout = view.findViewById(R.id.main_layout);
    bgLayout = view.findViewById(R.id.lay_bg);
    // Binds the initial empty strings and builds the image options before the click listener is
    // attached.
    applyTexts();
    bindClickListener();
  }

  private void bindText(TextView v, String text) {
    if (v == null) return;
    String s = text;
    // Null is shown as empty text.
    if (s == null) s = "";
    v.setText(toSpanned(s));
  }

  public void setActionName(String actionName) {
    this.actionName = actionName;
    bindText(actionButton, actionName);
  }

  public void setIcon(int icon) {
    iconView.setImageResource(icon);
  }

  public void setIconImage(String imgURL, int defRes) {
    loadIcon(iconView, imgURL, defRes);
  }

  public void setIconBackGround(int color) {
    ShapeDrawable shapeDrawable = DrawableUtil.createShapeDrawable(color);
    // The background is replaced only when DrawableUtil returns a drawable.
    if (shapeDrawable != null) {
      bgLayout.setBackground(shapeDrawable);
    }
  }

  public void setOpenAutoCleanClickListener(OnClickListener listener) {
    openClickListener = listener;
  }

  public void setPrompt(String prompt) {
    this.prompt = prompt;
    bindText(promptView, prompt);
  }

  public void setResultPrompt(String resultPrompt) {
    this.resultPrompt = resultPrompt;
    bindText(resultPromptView, resultPrompt);
  }

  public void setTitle(String title) {
    // Unlike the other setters, this one also stores null as "" in the field.
    if (title == null) title = "";
    this.title = title;
    bindText(titleView, title);
  }
}
