/*
 * Shows a list of PrivacyInfo entries as rows with one text label each, filled from the source
 * name, and reports row taps by adapter position to a listener set through setOnItemClickListener.
 * The adapter keeps the list reference it is given, so a caller who changes that list must notify
 * the adapter for the rows to update.
 */
package com.ralsadex.gamezone.modules.privacy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.pojo.PrivacyInfo;

import java.util.ArrayList;

public class PrivacyAdapter extends RecyclerView.Adapter<PrivacyAdapter.PrivacyViewHolder> {

  /**
   * Click listener for this adapter instance.
   */
  private OnItemClickListener itemClickListener;
  Context context;
  ArrayList<PrivacyInfo> items;

  public PrivacyAdapter(Context context, ArrayList<PrivacyInfo> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public PrivacyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with a null root means layout parameters from the row XML are not resolved against
    // the parent.
    View contentView = View.inflate(parent.getContext(), R.layout.privacy_list_item, null);
    PrivacyViewHolder holder = new PrivacyViewHolder(contentView);
    return holder;
  }

  @Override
  public void onBindViewHolder(PrivacyViewHolder holder, int position) {
    holder.nameView.setText(items.get(position).getSourceName());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  class PrivacyViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;

    public PrivacyViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.text_name);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Passes the holder's current adapter position, which the activity uses to index its own
          // list.
          itemClickListener.onItemClick(getAdapterPosition());
        }
      });
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public interface OnItemClickListener {

    void onItemClick(int position);
  }
}
