package com.ralsadex.gamezone.modules.homepage.items

import base.ModelCache
import com.ralsadex.gamezone.databinding.ItemHorizontal2Binding
import com.ralsadex.gamezone.databinding.ItemHorizontal5HalfBinding
import home.items.GameItemViewHolder
import home.items.MiniGameViewHolder
import home.items.RecommendAppViewHolder2
import multitype.MultiTypeAdapter

/** The cells of the home sections: recommended apps (10), mini games (20), games (30). */
class CellAdapter : MultiTypeAdapter() {
    init {
        register(10) { inflater, parent, _ ->
            RecommendAppViewHolder2(ItemHorizontal5HalfBinding.inflate(inflater, parent, false))
        }
        register(20) { inflater, parent, _ ->
            MiniGameViewHolder(ItemHorizontal5HalfBinding.inflate(inflater, parent, false))
        }
        register(30) { inflater, parent, _ ->
            GameItemViewHolder(ItemHorizontal2Binding.inflate(inflater, parent, false))
        }
    }

    fun gameList(): List<ModelCache> = currentList()
}
