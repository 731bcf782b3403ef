/*
 * Turns an array of search results into list rows: onCreateViewHolder inflates a row and injects
 * its views, onBindViewHolder loads the item's photo through Picasso and formats model, mileage,
 * price, power and registration text, and a row click serializes that item to JSON and opens
 * DetailsActivity with it. The model name from setModelName is shared by every row title and the
 * click intent, so it should be set before the adapter is attached.
 */
package de.valrevo.valrevo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.valrevo.valrevo.details.DetailsActivity;
import de.valrevo.valrevo.network.SearchResponseItem;

import java.text.DecimalFormat;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private SearchResponseItem[] mItems;
    private final Context mContext;
    /**
     * The %d is replaced with the item id, giving one photo URL per result.
     */
    private static final String IMAGE_URL = "http://www.offers.example/vwwa/fn/bilder/%d_1.jpg";
    private String mModelName;

    /**
     * Non-static so clicks can read the adapter's items, context and model name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.image)
        ImageView mImage;
        @InjectView(R.id.full_model)
        TextView mFullModel;
        @InjectView(R.id.mileage)
        TextView mMileage;
        @InjectView(R.id.price)
        TextView mPrice;
        @InjectView(R.id.erstzulassung)
        TextView mRegistration;
        @InjectView(R.id.infoMotor)
        TextView mMotorInfo;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getPosition gives the row's current position in mItems, so the clicked item is found
            // without storing it in the holder.
            SearchResponseItem item = mItems[getPosition()];

            Intent intent = new Intent(mContext, DetailsActivity.class);
            intent.putExtra(DetailsActivity.MODEL_NAME, mModelName);
            intent.putExtra(DetailsActivity.ITEM, new Gson().toJson(item));
            mContext.startActivity(intent);
        }
    }

    public SearchAdapter(Context context, SearchResponseItem[] searchResponseItem) {

        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mItems = searchResponseItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new ViewHolder(mInflater.inflate(R.layout.search_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        SearchResponseItem item = mItems[i];
        String url = String.format(IMAGE_URL, item.id);

        // If the photo fails to load, the fotofolgt drawable is shown; fit scales it to the image
        // view's size and centerCrop fills that area.
        Picasso.with(mContext)
                .load(url)
                .error(R.drawable.fotofolgt)
                .fit()
                .centerCrop()
                .into(viewHolder.mImage);

        viewHolder.mFullModel.setText(mModelName + " " + item.getModelInformation());

        // Rounds to a whole number with thousands grouping, e.g. a mileage of 123456 becomes
        // 123,456 in an English locale.
        DecimalFormat df = new DecimalFormat("#,###,##0");
        String mileage = df.format(Double.valueOf(item.mileage));

        viewHolder.mMileage.setText(mileage + " km");
        // A null or empty negotiatingBasis omits the prefix; with any other value and price 9500
        // the text is VB 9500 €.
        viewHolder.mPrice.setText((TextUtils.isEmpty(item.negotiatingBasis)?"":"VB ") + item.price + " €");
        viewHolder.mMotorInfo.setText(item.kw + " KW / " + item.ps + " PS");
        viewHolder.mRegistration.setText("EZ: " + item.registration);
    }

    @Override
    public int getItemCount() {

        return mItems== null ? 0 : mItems.length;
    }

    @Override
    public long getItemId(int position) {

        return mItems==null ? 0 : mItems[position].id;
    }

    public void setModelName(String model){

        this.mModelName = model;
    }
}
