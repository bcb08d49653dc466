// Stand-in for gifprogressbar's GifView (lal.adhish.gifprogressbar), which no registry serves.
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for gifprogressbar's GifView: an ImageView showing the loader image it is given
 * (setImageResource) as a still picture.
 */
public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
