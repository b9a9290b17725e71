/*
 * Bound service that owns one MediaPlayer. Clients bind to get a LocalBinder. On destroy it stops
 * and releases the player.
 */
package com.garrilix.mvvm.music

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder

class MusicService : Service() {
    private var mediaPlayer: MediaPlayer? = null
    private var localBinder: LocalBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        // Android calls onCreate before onBind, so the binder is already built when this returns
        // it.
        return localBinder
    }

    inner class LocalBinder : Binder() {

    }

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer()
        localBinder = LocalBinder()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Skipped entirely if the player is already null, so a repeated teardown does not touch it
        // again.
        mediaPlayer?.apply {
            stop()
            release()
            mediaPlayer = null
            MusicServiceRegistry.unregisterBinder(null)
        }
    }
}
