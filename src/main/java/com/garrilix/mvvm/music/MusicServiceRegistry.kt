/*
 * Receives the binder from MusicService's teardown when it is unregistered.
 */
package com.garrilix.mvvm.music

object MusicServiceRegistry {

    fun unregisterBinder(binder: MusicService.LocalBinder?) {
    }
}
