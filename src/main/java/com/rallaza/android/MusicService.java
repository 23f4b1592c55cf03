/*
 * Plays the bundled audio track on a loop for as long as the service runs. onCreate prepares the
 * player, onStartCommand starts it, and onError or onDestroy stop and release it. Every path that
 * releases the player also sets the field to null, and the other methods check for null first.
 */
package com.rallaza.android;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.pokemoncoloringpages.game.R;

/**
 * Service class for background music.
 */
public class MusicService extends Service implements MediaPlayer.OnErrorListener {


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    MediaPlayer mediaPlayer;
    private int serviceState;
    private final IBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        serviceState = 0;

        // MediaPlayer.create returns null when the resource cannot be prepared; the service then
        // stays up without sound.
        mediaPlayer = MediaPlayer.create(this, R.raw.audio);
        if(mediaPlayer == null)
            return;
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setLooping(true);
        // This second listener replaces the one set above; it releases the player through onError
        // and returns true to report the error as handled.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Delegate to the service so the player is released
                MusicService.this.onError(MusicService.this.mediaPlayer, what, extra);
                return true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                mediaPlayer = null;
            }
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                mediaPlayer = null;
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mediaPlayer != null)
            mediaPlayer.start();

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


    public class LocalBinder extends Binder {
    }


}
