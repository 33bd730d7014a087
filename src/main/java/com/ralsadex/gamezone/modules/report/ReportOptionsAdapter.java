/*
 * Shows each ReportOptions as a row with its name and a checkbox that reflects its selected flag,
 * and reports row taps by position to a listener. The adapter keeps the list it is given rather
 * than a copy, so the activity can toggle flags in it and call notifyDataSetChanged to redraw the
 * checkboxes.
 */
package com.ralsadex.gamezone.modules.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.pojo.ReportOptions;

import java.util.ArrayList;

public class ReportOptionsAdapter extends RecyclerView.Adapter<ReportOptionsAdapter.ViewHolder>
{
    Context               context;
    /**
     * The same list the activity mutates; getItemCount and onBindViewHolder read it directly.
     */
    ArrayList<ReportOptions> options;
    /**
     * Click listener for this adapter instance.
     */
    private OnItemClickListener listener;
    
    /**
     * 适配器构造函数
     *
     * @param context 上下文
     * @param options 反馈选项列表
     */
    public ReportOptionsAdapter(Context context, ArrayList<ReportOptions> options)
    {
        this.context = context;
        this.options = options;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // 设置选项文本
        holder.contentText.setText(options.get(position).getName());
        
        // 设置复选框选中状态
        if (options.get(position).isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        
        // 设置选项点击事件
        holder.layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes the position captured at bind time. setOnItemClickListener must be called
                // before any row is tapped, because the listener is used without a check.
                listener.onItemClick(position);
            }
        });
    }
    
    @Override
    public int getItemCount()
    {
        return options.size();
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // With no parent passed, the root layout attributes of the item layout are not applied.
        View view = View.inflate(parent.getContext(), R.layout.report_options_list_item, null);
        return new ViewHolder(view);
    }
    
    /**
     * 设置选项点击监听器
     *
     * @param listener 点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }
    
    /**
     * 选项点击接口
     */
    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }
    
    class ViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout layout;
        TextView       contentText;
        CheckBox       checkBox;
        
        public ViewHolder(View itemView)
        {
            super(itemView);
            
            layout = (RelativeLayout) itemView.findViewById(R.id.layout_item);
            contentText = (TextView) itemView.findViewById(R.id.report_content_text);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_report);
            checkBox.setClickable(false); // 禁用复选框直接点击，通过整行点击触发
        }
    }
}
