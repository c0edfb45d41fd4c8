/*
 * A dialog whose whole content is a VideoView playing the teaching_video raw resource, with
 * standard media controls. Playback starts in onStart, once the dialog is showing, and stops when
 * the dialog is dismissed.
 */
package ybrm.yinbiaorumen.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import cn.devler.phonetics.R;

/** Plays the teaching video while the dialog shows. */
public class VideoDialogFragment extends DialogFragment {

    private VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new VideoView(getContext());
        // An android.resource URI made of the package name and the resource id points the view at
        // the bundled clip.
        videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/" + R.raw.teaching_video));
        videoView.setMediaController(new MediaController(getContext()));
        return videoView;
    }

    @Override
    public void onStart() {
        super.onStart();
        videoView.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // stopPlayback ends playback, so the video does not go on after the dialog closes.
        videoView.stopPlayback();
        super.onDismiss(dialog);
    }
}
