package com.ralsadex.gamezone.widget

import android.content.Context
import androidx.annotation.StringRes
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/** The home list's footer, with the game zone's "no more games" text. */
class CusClassicsFooter(context: Context) : ClassicsFooter(context) {
    fun setTextNothing(@StringRes text: Int) {
        mTextNothing = context.getString(text)
    }
}
