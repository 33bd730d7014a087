package com.ralrobex.spaceplus.junk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SizeFormatter;
import listener.OnItemClickListener;
import model.JunkCategory;
import o7.BaseViewAdapter;

/**
 * One card of the deep-clean screen: icon, title, description and, once the card's scan has
 * reported, its total size.
 */
public class JunkItemBinder extends BaseViewAdapter<JunkCategory, JunkItemBinder.CardHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    protected CardHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CardHolder(inflater.inflate(R.layout.junk_item_advanced_card, parent, false));
    }

    @Override
    protected void bindItem(@NonNull CardHolder holder, @NonNull JunkCategory item, int position, Context context) {
        holder.icon.setImageResource(item.iconRes);
        holder.itemView.setBackground(item.backgroundDrawable);
        holder.title.setText(item.titleText);
        holder.description.setText(item.description);
        holder.size.setText(item.status >= 1 ? SizeFormatter.formatSize(item.size) : "");
    }

    class CardHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView description;
        final TextView size;

        CardHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_junkIcon);
            title = (TextView) itemView.findViewById(R.id.tv_junkName);
            description = (TextView) itemView.findViewById(R.id.tv_junkType);
            size = (TextView) itemView.findViewById(R.id.tv_junkSize);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
