/*
 * Empty marker interface that lets Banner and AdBanner share one collection type.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

@Keep
public interface IBanner {
}
