package com.garrilix.answer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.garrilix.walk.home.activity.StandInServers;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.home.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import unnamed.AdCacheManager;
import unnamed.KvStore;

/** The quiz page's background music: it plays once the page has its data, and the sound switch keeps it off. */
@RunWith(RobolectricTestRunner.class)
public class QuizMusicTest {

    private static MediaPlayer bgm() {
        try {
            Field f = AdCacheManager.class.getDeclaredField("bgmPlayer");
            f.setAccessible(true);
            return (MediaPlayer) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void quizMusicPlaysUntilTheSwitchTurnsItOff() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
        AnswerHomeFragment page = (AnswerHomeFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag("home_page_" + AnswerHomeFragment.class.getName());
        assertNotNull(page);
        StandInServers.awaitDue(() -> bgm() != null && bgm().isPlaying(), 300);
        assertTrue(bgm().isPlaying());

        Thread.sleep(800);
        page.getMDatabind().includeHomeTopBar.ivSwitchBg.performClick();
        assertFalse(bgm().isPlaying());
        // Coming back to the page leaves the music off.
        home.pause().resume();
        assertFalse(bgm().isPlaying());
    }
}
