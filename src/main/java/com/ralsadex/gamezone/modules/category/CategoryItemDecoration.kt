/*
 * Sets the spacing around each game cell in a category's nested RecyclerView. getItemOffsets reads
 * margin sizes from dimension resources on every call and asks computeInsets for horizontal
 * insets, based on the item's position and the total item count. For the NORMAL type only, it adds
 * a half-margin top inset from computeBottomInsets, then mirrors left and right when AppContext
 * reports right-to-left.
 */
package com.ralsadex.gamezone.modules.category

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.gamezone.R
import util2.AppContext

class CategoryItemDecoration(
    private val context: Context,
    private val gameType: GameItemAdapter.GameType
) : RecyclerView.ItemDecoration() {
    /**
     * Adds each side rather than overwriting, so the Rects from both helpers add up in outRect.
     */
    private fun addOffsets(target: Rect, offsets: Rect) {
        target.left += offsets.left
        target.top += offsets.top
        target.right += offsets.right
        target.bottom += offsets.bottom
    }

    private fun swapLeftRight(rect: Rect) {
        val left = rect.left
        rect.left = rect.right
        rect.right = left
    }

    /**
     * With spanCount 4 and 10 items, rem is 2, so positions 8 and 9 form the final group and get
     * rightMargin plus otherLeftMargin. Positions 0 to 3 get leftMargin only, and positions 4 to 7
     * get otherLeftMargin only.
     */
    private fun computeInsets(
        rightMargin: Int,
        leftMargin: Int,
        otherLeftMargin: Int,
        type: GameItemAdapter.GameType,
        @IntRange(from = 0L) position: Int,
        state: RecyclerView.State
    ): Rect {
        val rect = Rect(0, 0, 0, 0)
        val rem = state.itemCount % type.spanCount
        // An exact multiple, such as 8 items with spanCount 4, makes the whole last group of 4
        // count instead of zero.
        val remCount = if (rem == 0) type.spanCount else rem
        val isInAnyLastRow = state.itemCount - position <= remCount
        // This check runs first, so when the item count is at most spanCount, every item takes
        // this branch and none gets a right inset.
        if (position < type.spanCount) {
            rect.left = leftMargin
        } else if (isInAnyLastRow) {
            rect.right = rightMargin
            rect.left = otherLeftMargin
        } else {
            rect.left = otherLeftMargin
        }
        return rect
    }

    /**
     * With spanCount 2 and a 20px margin, odd positions get a 10px top inset and even positions
     * get none.
     */
    private fun computeBottomInsets(
        bottomMargin: Int,
        @IntRange(from = 0L) position: Int,
        type: GameItemAdapter.GameType
    ): Rect {
        val rect = Rect(0, 0, 0, 0)
        if (position % type.spanCount != 0) {
            rect.top = bottomMargin / 2
        }
        return rect
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position (RecyclerView.NO_POSITION) leaves outRect unchanged.
        if (itemPosition == -1) {
            return
        }
        val rightMargin =
            context.resources.getDimensionPixelSize(R.dimen.game_category_margin_start)
        val leftMargin =
            context.resources.getDimensionPixelSize(R.dimen.game_category_margin_start)
        val otherLeftMargin =
            context.resources.getDimensionPixelSize(R.dimen.game_category_other_margin_start)
        addOffsets(
            outRect,
            computeInsets(rightMargin, leftMargin, otherLeftMargin, gameType, itemPosition, state)
        )
        if (gameType == GameItemAdapter.GameType.NORMAL) {
            val bottomMargin =
                context.resources.getDimensionPixelSize(R.dimen.game_category_normal_bottom)
            addOffsets(outRect, computeBottomInsets(bottomMargin, itemPosition, gameType))
        }
        // mirror horizontal insets for right-to-left layouts
        if (AppContext.isRtl()) {
            // This runs after both helpers, so the combined horizontal insets are mirrored while
            // top and bottom stay as computed.
            swapLeftRight(outRect)
        }
    }
}
