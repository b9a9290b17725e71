/*
 * Callback for page changes in an image-viewer popup, given the popup and the new page's position.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface ImageViewerListener {

    void onPageChanged(@NonNull final ImageViewerPopupView pv, final int position);
}
