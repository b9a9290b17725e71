package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.walk.R;

import me.hgj.jetpackmvvm.base.Ktx;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.server.WalkServer;
import unnamed.WallpaperEntity;

/** Wallpapers: the task type "bizhi" opens the server's pages; a wallpaper opened is saved. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private final WalkServer server = StandInServers.walk();
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final OpenedPages controllers = new OpenedPages();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Ktx.class, "com.garrilix.walk.KtxInstaller");
    }

    @After
    public void tearDown() {
        server.state().wallpaperCount = 45;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StandInServers.await(done, 100, 20);
    }

    /** The screen {@code from} started, set up. */
    private Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The wallpaper list, as the home task of type "bizhi" opens it. */
    private Activity openList() throws ClassNotFoundException {
        ActivityController<DispatchActivity> dispatch = Robolectric.buildActivity(DispatchActivity.class,
                new Intent(app, DispatchActivity.class).putExtra(DispatchActivity.EXTRA_TYPE, "bizhi")).setup();
        controllers.add(dispatch);
        return next(dispatch.get());
    }

    @Test
    public void listPagesOnScrollAndTheOpenedWallpaperIsSaved() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = openList();
        RecyclerView grid = list.findViewById(R.id.rvWallpaper);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        await(() -> adapter.getData().size() == 20);
        assertEquals(20, adapter.getData().size());

        grid.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 40);
        assertEquals(40, adapter.getData().size());

        grid.scrollToPosition(0);
        await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = next(list);
        await(() -> detail.findViewById(R.id.llDownload) != null);
        detail.findViewById(R.id.llDownload).performClick();
        await(() -> "下载成功，请到相册内查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载成功，请到相册内查看", ShadowToast.getTextOfLatestToast());

        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertTrue(inserts.stream().anyMatch(s -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(s.getUri())
                && s.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("jxcd_")));
        List<String> saved = new ArrayList<>();
        for (int i = 0; i < 50 && !saved.contains("2"); i++) {
            saved.clear();
            for (WallpaperEntity e : Executors.newSingleThreadExecutor().submit(
                    () -> DatabaseManager.Companion.getInstance().wallpaperDao().getWallpaperList(0, 0)).get()) {
                saved.add(e.getWallpaperId());
            }
            Thread.sleep(50);
        }
        assertTrue(saved.toString(), saved.contains("2"));
    }

    @Test
    public void emptyFirstPageSaysThereAreNone() throws Exception {
        server.state().wallpaperCount = 0;
        Activity list = openList();
        View empty = list.findViewById(R.id.tvEmpty);
        await(empty::isShown);
        assertTrue(empty.isShown());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rvWallpaper)).getAdapter()).getData().size());
    }
}
