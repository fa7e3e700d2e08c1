// Stand-in for Youth Banner 1.x (not served by the package registry): only the members this app calls.
// Shows its images in a ViewPager, each filled by the ImageLoader, and advances every 3 s while auto play runs.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /**
     * Youth Banner 1.x waits 2000 ms between pages by default; this stub waits 3000.
     */
    private static final long DELAY_MS = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                // Wrapping scrolls back across every page, unlike Youth Banner, which loops
                // seamlessly on to the first.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, DELAY_MS);
        }
    };
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private boolean autoPlay;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : new ArrayList<>(images);
        return this;
    }

    /** Shows the images set so far, from the first, and starts auto play. */
    public Banner start() {
        // No indicator is drawn, unlike Youth Banner, which shows circle indicators by default.
        pager.setAdapter(new ImagesAdapter(images));
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, DELAY_MS);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(advance);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps autoPlay, so the banner resumes when shown again.
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private class ImagesAdapter extends PagerAdapter {
        private final List<?> items;

        ImagesAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), items.get(position), view);
            }
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
