/*
 * Field-less IBanner type that can share an IBanner-typed list with Banner objects.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

@Keep
public class AdBanner implements IBanner {}
