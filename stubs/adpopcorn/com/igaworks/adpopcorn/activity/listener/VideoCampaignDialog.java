/*
 * Stand-in for the ad SDK's video campaign dialog, which is served nowhere we reach: it plays
 * videoUrl in its videoView with VideoErrorListener set, and holds what that listener reads
 * (context, retryCount, messages) and calls (onPlaybackError, showErrorDialog).
 */
package com.igaworks.adpopcorn.activity.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

public class VideoCampaignDialog extends Dialog {
    final Context context;
    final String videoUrl;
    final VideoView videoView;
    final Messages messages = new Messages();
    int retryCount = 0;

    static class Messages {
        String videoErrorMessage = "동영상을 재생할 수 없습니다.";
        String ioErrorMessage = "네트워크 오류로 동영상을 불러오지 못했습니다.";
        String unsupportedErrorMessage = "지원하지 않는 동영상 형식입니다.";
        String timeoutErrorMessage = "동영상을 불러오는 시간이 초과되었습니다.";
    }

    public VideoCampaignDialog(Context context, String videoUrl) {
        super(context);
        this.context = context;
        this.videoUrl = videoUrl;
        videoView = new VideoView(context);
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        setContentView(videoView);
    }

    void onPlaybackError() {
        videoView.stopPlayback();
    }

    void showErrorDialog(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("확인", null).show();
    }
}
