/*
 * Contract for loading images into an XPopup ImageViewerPopupView. Implementations load a source
 * object into a PhotoView, resolve it to a File for a Context, and create the View for a given
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface ImageViewerLoader {

  void loadImage(@NonNull Object url, @NonNull PhotoView view, @Nullable ImageView view2);

  File getImageFile(@NonNull Context context, @NonNull Object object);

  View createView(int position, @NonNull Object object, @NonNull ImageViewerPopupView parent, @NonNull PhotoView snapshotView, @NonNull ProgressBar progressView);
}
