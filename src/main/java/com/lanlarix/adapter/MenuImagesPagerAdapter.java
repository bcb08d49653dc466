/*
 * Creates each page's ImageView on demand, starts a Picasso load into it, and removes it when the
 * pager drops the page; the view itself serves as the page key.
 */
package com.lanlarix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanlarix.model.response.MenuImagesModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page per menu image, loaded from the image's path (the server sends the whole URL).
 */
public class MenuImagesPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<MenuImagesModel> images;

    public MenuImagesPagerAdapter(Activity activity, List<MenuImagesModel> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view as its key, so matching by identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Picasso loads asynchronously, so the page is added at once and the image fills in when
        // it arrives.
        Picasso.get().load(images.get(position).getImagePath()).into(imageView);
        // Each page fills the pager in both directions, and FIT_CENTER scales the whole image to
        // fit without cropping.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Reverses the addView in instantiateItem, using the view that was returned as the key.
        container.removeView((View) object);
    }
}
