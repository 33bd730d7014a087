package app.result.ads;

import android.text.SpannableStringBuilder;

import com.ralrobex.result.R;

/** Head of the result page: its texts, images and the number of cards under it. */
public class HeaderItem {
    private CharSequence title;
    private SpannableStringBuilder spannableTitle;
    private CharSequence description;
    private SpannableStringBuilder spannableDescription;
    private int imageResId;
    private int smallImageResId;
    private int titleColor;
    private int backgroundColor = R.color.result_head_background;
    private int itemCount;

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        this.spannableTitle = null;
    }

    public SpannableStringBuilder getSpannableTitle() {
        return spannableTitle;
    }

    public void setSpannableTitle(String title, SpannableStringBuilder spannableTitle) {
        this.title = title;
        this.spannableTitle = spannableTitle;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public SpannableStringBuilder getSpannableDescription() {
        return spannableDescription;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setIcon(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getSmallImageResId() {
        return smallImageResId;
    }

    public void setHeadIcon(int smallImageResId) {
        this.smallImageResId = smallImageResId;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setRecommendCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
