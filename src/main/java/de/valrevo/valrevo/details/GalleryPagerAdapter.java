/*
 * Feeds a ViewPager one ImageView page for each URL in the list it was given. The pager asks for
 * each page when it needs it. The page is added to the pager's container and Picasso loads its
 * picture asynchronously. The page is removed again when the pager discards it.
 */
package de.valrevo.valrevo.details;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.valrevo.valrevo.R;

import java.util.ArrayList;

/**
 * One page per picture URL, each loaded with Picasso.
 */
public class GalleryPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<String> mImageUrls;

    public GalleryPagerAdapter(Context context, ArrayList<String> imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // The fotofolgt drawable is shown when loading fails. fit and centerInside scale the
        // picture to the view's measured size without cropping it.
        Picasso.with(mContext)
                .load(mImageUrls.get(position))
                .error(R.drawable.fotofolgt)
                .fit()
                .centerInside()
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
