/*
 * Describes one game entry and can be carried in an Android Parcel, for example inside an Intent
 * or Bundle. writeToParcel and the Parcel constructor handle the fields in the same fixed order,
 * and CREATOR is the hook the Parcelable framework calls to rebuild instances. Fields are
 * package-private, so code in this package can reach them without the getters. The @Nullable marks
 * show which references may be absent.
 */
package com.ralsadex.gamezone.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public class MiniGamesInfo implements Parcelable {

    int id;
    String name;
    String code;
    String iconUrl;

    @Nullable
    String detailIconUrl;
    @Nullable
    String recommendUrl;
    String link;

    @Nullable
    String remark;
    String source;
    /**
     * color is an int and colorValue a string; the setters do not keep the two in step.
     */
    int color;
    String colorValue;

    /**
     * 是否横版图标
     */
    boolean landscape;

    /**
     * Boxed so it can be null; writeToParcel adds a presence byte before it for that reason.
     */
    Integer position;

    @Nullable
    List<String> categories;

    @Nullable
    List<String> tags;

    public
    @Nullable
    List<String> getCategories() {
        return categories;
    }

    public String getCode() {
        return code;
    }

    public int getColor() {
        return color;
    }

    public String getColorValue() {
        return colorValue;
    }

    public
    @Nullable
    String getDetailIconUrl() {
        return detailIconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }

    public
    @Nullable
    String getRecommendUrl() {
        return recommendUrl;
    }

    public
    @Nullable
    String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public
    @Nullable
    List<String> getTags() {
        return tags;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setCategories(
            @Nullable List<String> categories) {
        this.categories = categories;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setDetailIconUrl(
            @Nullable String localDetailIconUrl) {
        this.detailIconUrl = localDetailIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setRecommendUrl(
            @Nullable String localRecommendUrl) {
        this.recommendUrl = localRecommendUrl;
    }

    public void setRemark(
            @Nullable String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTags(
            @Nullable List<String> tags) {
        this.tags = tags;
    }

    /**
     * Lists every field for debugging; null references print as null, and lists print through
     * their own toString, for example categories=[a, b].
     */
    @NonNull
    @Override
    public String toString() {
        return "MiniGamesInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", detailIconUrl='" + detailIconUrl + '\'' +
                ", recommendUrl='" + recommendUrl + '\'' +
                ", link='" + link + '\'' +
                ", remark='" + remark + '\'' +
                ", source='" + source + '\'' +
                ", color=" + color +
                ", colorValue='" + colorValue + '\'' +
                ", landscape=" + landscape +
                ", position=" + position +
                ", categories=" + categories +
                ", tags=" + tags +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor must read back identically;
     * adding, removing or reordering a field means changing both places, or every later value is
     * read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.iconUrl);
        dest.writeString(this.detailIconUrl);
        dest.writeString(this.recommendUrl);
        dest.writeString(this.link);
        dest.writeString(this.remark);
        dest.writeString(this.source);
        dest.writeInt(this.color);
        dest.writeString(this.colorValue);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.landscape ? (byte) 1 : (byte) 0);
        // Presence flag then value: null writes only byte 0, while position 7 writes byte 1
        // followed by int 7.
        if (this.position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.position);
        }
        // writeStringList accepts null lists and createStringArrayList returns null for them, so
        // null categories or tags survive the round trip; non-null lists come back as new
        // ArrayList objects.
        dest.writeStringList(this.categories);
        dest.writeStringList(this.tags);
    }

    /**
     * Leaves every field at its default value, for callers that fill the object through setters.
     */
    public MiniGamesInfo() {}

    /**
     * Reads back in exactly the order writeToParcel used; being protected, it is reached from
     * outside through CREATOR.
     */
    protected MiniGamesInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.iconUrl = in.readString();
        this.detailIconUrl = in.readString();
        this.recommendUrl = in.readString();
        this.link = in.readString();
        this.remark = in.readString();
        this.source = in.readString();
        this.color = in.readInt();
        this.colorValue = in.readString();
        this.landscape = in.readByte() != 0;
        // Mirrors the presence byte written for position: 0 means null and no int follows.
        if (in.readByte() == 0) {
            this.position = null;
        } else {
            this.position = in.readInt();
        }
        this.categories = in.createStringArrayList();
        this.tags = in.createStringArrayList();
    }

    /**
     * The Parcelable framework looks this static field up by name to rebuild MiniGamesInfo objects
     * from a parcel.
     */
    public static final Creator<MiniGamesInfo> CREATOR = new Creator<MiniGamesInfo>() {
        @Override
        public MiniGamesInfo createFromParcel(Parcel source) {
            return new MiniGamesInfo(source);
        }

        @Override
        public MiniGamesInfo[] newArray(int size) {
            return new MiniGamesInfo[size];
        }
    };
}
