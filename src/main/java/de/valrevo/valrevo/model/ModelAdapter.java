/*
 * Shows an array of model entries as RecyclerView rows with name and amount, and greys out and
 * disables rows whose amount is zero. setItems swaps the array and refreshes the list; until it is
 * called, getItemCount reports zero, so no row is bound. Tapping an enabled row opens
 * DetailsActivity when the amount is exactly one and FilterActivity otherwise, passing the entry's
 * identifier and name as extras.
 */
package de.valrevo.valrevo.model;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.valrevo.valrevo.R;
import de.valrevo.valrevo.details.DetailsActivity;
import de.valrevo.valrevo.filter.FilterActivity;
import de.valrevo.valrevo.network.ModelResponseItem;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {

    public static final String INTENT = "modelListFragment";
    private final Context mContext;
    private final LayoutInflater mInflater;
    private ModelResponseItem[] mItems;

    public ModelAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.model_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is zero while mItems is null.
        final ModelResponseItem item = mItems[position];
        // Rows are recycled, so both branches reset colour and click handling; a zero-amount row
        // must drop any listener left from an earlier binding.
        if (item.amount == 0) {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.model_list_disabled));
            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.model_list_disabled));
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        } else {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.model_list_enabled));
            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.model_list_enabled));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // For example, amount 1 opens DetailsActivity directly, while amount 5 falls
                    // through to FilterActivity.
                    if (item.amount == 1) {
                        intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra(DetailsActivity.MODEL, item.identifier);
                        intent.putExtra(DetailsActivity.MODEL_NAME, item.name);
                        intent.putExtra(DetailsActivity.MODEL_LIST_FRAGMENT, true);
                    } else {
                        intent = new Intent(mContext, FilterActivity.class);
                        intent.putExtra(FilterActivity.ID, item.identifier);
                        intent.putExtra(FilterActivity.NAME, item.name);
                    }
                    mContext.startActivity(intent);
                }
            });
        }
        holder.mName.setText(item.name);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        holder.mAmount.setText(String.valueOf(item.amount));
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.length;
    }

    /**
     * Stores the given array reference as is and redraws every row; passing null empties the list.
     */
    public void setItems(ModelResponseItem[] items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.amount)
        TextView mAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
