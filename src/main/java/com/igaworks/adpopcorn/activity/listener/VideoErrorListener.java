/*
 * Handles media player errors for a video dialog. It logs the codes, tells the dialog playback
 * failed, and picks a message from the extra code. Then it either reloads the video URL for
 * another attempt or shows an error dialog.
 */
package com.igaworks.adpopcorn.activity.listener;

import android.media.MediaPlayer;
import android.net.Uri;

import com.igaworks.adpopcorn.cores.common.Logger;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final VideoCampaignDialog dialog ;

    VideoErrorListener( VideoCampaignDialog videoCampaignDialog ) {
        this.dialog = videoCampaignDialog;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.log( this.dialog.context, "APVideoCampaignDialog", "onError : what : "+what + ", extra : "+extra, 3);
        this.dialog.onPlaybackError();
        String errorMessage = this.dialog.messages.videoErrorMessage ;
        // Codes with no match keep the generic video message set above.
        if( extra == MediaPlayer.MEDIA_ERROR_IO ) {
            errorMessage = this.dialog.messages.ioErrorMessage ;
        } else if( extra == MediaPlayer.MEDIA_ERROR_MALFORMED ) {
            errorMessage = this.dialog.messages.videoErrorMessage ;
        } else if( extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED ) {
            errorMessage =this.dialog.messages.unsupportedErrorMessage ;
        } else if( extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT ) {
            errorMessage = this.dialog.messages.timeoutErrorMessage ;
        }
        try {
            // Retry playback once before showing the error
            if( this.dialog.retryCount < 1 ) {
                // retryCount lives on the dialog, so it persists across errors. If it starts at 0,
                // the first error raises it to 1 and reloads the URI; the next error finds 1 and
                // shows the message.
                this.dialog.retryCount++;
                this.dialog.videoView.setVideoURI( Uri.parse( this.dialog.videoUrl ) );
            } else {
                this.dialog.showErrorDialog( errorMessage );
            }
        } catch (Exception e) {
            // If reloading throws, the error is shown at once instead of retrying.
            this.dialog.showErrorDialog( errorMessage );
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
